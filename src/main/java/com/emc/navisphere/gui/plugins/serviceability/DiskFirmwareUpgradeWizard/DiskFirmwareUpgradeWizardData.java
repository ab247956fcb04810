/*
 * Holds the state that the disk firmware upgrade wizard's steps share. The constructor sets the
 * scope, loads the wizard layout and registers a DiskFWHelper, then gets the subsystem from that
 * helper and derives the target SP URL and the power-saving helper from the subsystem. The
 * remaining methods are plain accessors that steps fill in and read back. The firmware file is
 * kept as a path, with the File rebuilt from it on demand. The disk lists are stored by reference,
 * so later changes a caller makes to a list are seen here too.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.common.PowerSavingHelper;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

public class DiskFirmwareUpgradeWizardData extends SVCWizardData
{
   private JNfxResourceManager _rscMgr = null;

   // Engineering mode is always on.
   private boolean _engineeringMode = true;
   /**
    * Null until setWizardNavigator is called.
    */
   private WizardNavigator _nav = null;
   private boolean _systemReboot = true; // System Reboot
   private URL _urlTargetSP = null;
   private JEV_Subsystem _subsystem = null;
   private File _fwFile = null;
   private String _fwFilename = null;
   private String _vendorID = null;
   private String _productID = null;
   private String _firmwareVersion = null;
   private String _tla = null;
   private String _errorMessage = null;
   private String _summaryText = null;
   private ArrayList<JEV_DiskDevice> _firstPassDisks = null;
   private ArrayList<JEV_DiskDevice> _secondPassDisks = null;
   /**
    * Stays false unless a caller records that the wizard turned power saving off.
    */
   private boolean _isPowerSavingDisabledByWizard = false;
   private PowerSavingHelper _powerSavingHelper = null;

	/**
	* Standard Data constructor.
	* Loads the wizard layout and instantiates the associated helper.
	*
	* @param  scope  model path data object
	*/
	public DiskFirmwareUpgradeWizardData (IFxScope scope)
	{
		// The scope must be set before the helper is built, because DiskFWHelper is given _scope.
		super._scope = scope;

		_doc = WizardBuilder.getInstance().getWizardXmlDoc(
         "/wizards/serviceability/DiskFirmwareUpgradeWizard.xml");

      _rscMgr = new JNfxResourceManager("DiskFirmwareUpgradeWizard");

      super.setSVCHelper(new DiskFWHelper(_scope));

      // The helper must be registered before this call. A null subsystem makes the first call in
      // the try throw a NullPointerException, which the first catch handles.
      _subsystem = getSVCHelper().getSubsystem();
      try
      {
	      // Find the URL of the target SP
         _urlTargetSP =
            _subsystem.getInstanceName().getCimomCluster().
                  getActiveClusterMember().getURL();

         _powerSavingHelper = new PowerSavingHelper( _subsystem );
      }
      catch (NullPointerException npe)
      {
         // A NullPointerException anywhere in the lookup chain also leaves _powerSavingHelper
         // null, because that helper is created only after the URL has been read.
         _urlTargetSP = null;
         JNfxLog.ERROR("Unable to obtain secure URL from CIMOM cluster.",
            "DFU Firmware Upgrade");
      }
      catch ( Exception exception )
      {
         // Any other exception may come after the URL was stored, so _urlTargetSP can be non-null
         // while the power-saving helper is null.
         _powerSavingHelper = null;
         JNfxLog.ERROR( "Unable to create PowerSavingHelper",
                        "DFU Firmware Upgrade" );
      }


	}

   public JNfxResourceManager getResources()
   {
      return _rscMgr;
   }

   public void setEngineeringMode(boolean engineeringMode)
   {
      _engineeringMode = true;
   }

   public boolean getEngineeringMode()
   {
      return _engineeringMode;
   }

   public void setWizardNavigator(WizardNavigator nav)
   {
      _nav = nav;
   }

   public WizardNavigator getWizardNavigator()
   {
      return _nav;
   }

   public DiskFWHelper getHelper()
   {
      return (DiskFWHelper) super.getSVCHelper();
   }

   public JEV_Subsystem getSubsystem()
   {
      return _subsystem;
   }

   public NaviDomainMember getNaviDomainMember()
   {
	   // Throws ClassCastException when the cluster object is not a NaviDomainMember.
	   return (NaviDomainMember) getSubsystem().getInstanceName().getCimomCluster();
   }

   public boolean getSystemReboot()
   {
      return _systemReboot;
   }

   public void setSystemReboot(boolean systemReboot)
   {
      _systemReboot = systemReboot;
   }

   public void setFWFile(File fwFile)
   {
      _fwFile = fwFile;
      // fwFile must not be null. setFWFilename clears _fwFile, so only the absolute path is kept,
      // and getFWFile later builds a new File from that path.
      setFWFilename(_fwFile.getAbsolutePath());
   }
   public File getFWFile()
   {
      // Rebuilds the File lazily from the stored path. It returns null when no File is cached and
      // the path is null or empty.
      if (_fwFile == null && _fwFilename != null && _fwFilename.length() > 0)
      {
         _fwFile = new File(_fwFilename);
      }
      return _fwFile;
   }
   public void setFWFilename(String fwFilename)
   {
      _fwFilename = fwFilename;
      // Dropping the cached File keeps it consistent with the new path; the next getFWFile call
      // builds it again.
      _fwFile = null;
   }
   public String getFWFilename()
   {
      return _fwFilename;
   }
   public void setVendorID(String vendorID)
   {
      _vendorID = vendorID;
   }
   public String getVendorID()
   {
      return _vendorID;
   }
   public void setProductID(String productID)
   {
      _productID = productID;
   }
   public String getProductID()
   {
      return _productID;
   }
   public void setFirmwareVersion(String firmwareVersion)
   {
      _firmwareVersion = firmwareVersion;
   }
   public String getFirmwareVersion()
   {
      return _firmwareVersion;
   }

   public void setTLA(String tla)
   {
      _tla = tla;
   }
   public String getTLA()
   {
      return _tla;
   }

   public void setErrorMessage(String message)
   {
      _errorMessage = message;
   }

   public String getErrorMessage()
   {
      return _errorMessage;
   }


   public void setSummaryText(String summaryText)
   {
      _summaryText = summaryText;
   }
   public String getSummaryText()
   {
      return _summaryText;
   }

   public void setFirstPassDisks(ArrayList<JEV_DiskDevice> disks)
   {
      _firstPassDisks = disks;
   }
   public ArrayList<JEV_DiskDevice> getFirstPassDisks()
   {
      return _firstPassDisks;
   }
   public void setSecondPassDisks(ArrayList<JEV_DiskDevice> disks)
   {
      _secondPassDisks = disks;
   }
   public ArrayList<JEV_DiskDevice> getSecondPassDisks()
   {
      return _secondPassDisks;
   }

   /**
    * Return the URL to access the SP that this wizard is running on
    */
   public URL getTargetURL()
   {
      // Null when the URL lookup in the constructor failed.
      return _urlTargetSP;
   }

   /**
    * Return boolean to indicate whether power saving has been disabled
    * by the wizard.
    *
    * @return  boolean indicating if power saving has been disabled by this wizard
    */
   public boolean isPowerSavingDisabledByWizard()
   {
      return _isPowerSavingDisabledByWizard;
   }

   /**
    * Method to use to set _isPowerSavingDisabledByWizard field
    *
    * @param   powerSavingDisabled  indicates if power saving has been disabled by this wizard
    */
   public void setIsPowerSavingDisabledbyWizard( boolean powerSavingDisabled )
   {
      _isPowerSavingDisabledByWizard = powerSavingDisabled;
   }

   /**
    * Getter method to return the PowerSaving feature object.
    *
    * @return   PowerSaving feature object
    */
   public PowerSavingHelper getPowerSavingFeature()
   {
      // Null when the constructor could not create the helper.
      return _powerSavingHelper;
   }

}
