/*
 * Data model for the Import Virtual Server Info wizards. It loads the wizard layout XML, the
 * resource bundle and the selected storage system, and it defines the string keys and mode values
 * that the pages share through putWizardData and getWizardData. Static helpers go from a storage
 * array to its server feature, and from there to that feature's first virtual config object.
 * initiateServerProviderPoll asks the server feature to poll servers and reports success as 0 and
 * any failure as 2.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.logging.JNfxLog;

public class ImportVSIWizardData extends JNfxWizardData
{
	public static final String INVALID_STRING = "invalid"; 
	// ///////////////////////////////////////////////////
	// //// Basic Keys used by the this Wizard ////////////////
	public static final String MGMNT_MODE = "Management_Mode";
	public static final String ESX_CREDENTIALS = "ESX_Credentials";
	public static final String VCS_CREDENTIALS = "VCS_Credentials";

	public static final String ESX_REMOVALS = "ESX_Removals";
	public static final String VCS_REMOVALS = "VCS_Removals";

	public static final String VCS_EDITS = "VCS_Edits";

	// ////////////////////////////////////////////
	// ////// Basic Data Model Management /////////////
	// Static Values that can be stored in the data modle
	public static final String VCSONLY = "VCSOnly";
	public static final String ESXONLY = "ESXOnly";
	public static final String BOTH = "Both";

	// ////////////// Data ///////////////
	private static IFxCoreLogger _logger = null;

	/**
	 * Uses the full import layout, whereas the String constructor defaults to the quick import
	 * layout.
	 */
	public ImportVSIWizardData()
	{
		createImportVSIWizardData("/wizards/managerwizards/ImportVirtualServerInfo.xml");
	}
	public ImportVSIWizardData(String WizardXml)
	{
		// A null or empty path selects the quick import layout.
		if (WizardXml == null || WizardXml.isEmpty())
			WizardXml = new String("/wizards/managerwizards/QuickImportVirtualServerInfo.xml");
		createImportVSIWizardData(WizardXml);
	}
	/**
	 * Fills _doc and _rscMgr and stores the wizard name and storage system, so it must run before
	 * the wizard reads this model. It also replaces the shared static logger each time an instance
	 * is built.
	 */
	public void createImportVSIWizardData(String WizardXml)
	{
		// Open the Wizard File and get the Wizard named ImportVSIWizard
		_doc = WizardBuilder.getInstance().getWizardXmlDoc(WizardXml);

		// Save the Resources associated with this wizard
		_rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");

		// Store the data
		putWizardData("wizard name", "ImportVirtualServerInfoWizard");
		// initiateServerProviderPoll later casts the value under "storage system" to
		// JEV_SPSubsystem.
		WizardUtilities.getStorageSystem(this, "NaviSrv_ServerFeature");
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

	}
	/**
	 * static public getServerFeature(JEV_Subsystem array)
	 * 
	 * @return JNaviSrv_ServerFeature of the array, or null if none
	 */
	static public JNaviSrv_ServerFeature getServerFeature(JEV_Subsystem array)
	{
		JNaviSrv_ServerFeature serverFeature = null;
		try
		{
			// Looks the feature up in the shared subsystem feature cache. A null result leaves the
			// return value null, and so does any exception, which is also logged.
			INaviObject nf = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
					array.getNaviObject(), "NaviSrv_ServerFeature");
			if (nf != null)
				serverFeature = JNaviSrv_ServerFeatureFactory.Create(nf);

		}
		catch (Exception ex)
		{
			_logger.exception(ex);
		}
		return serverFeature;
	}
	/**
	 * static public getVCObject(JEV_Subsystem array)
	 * 
	 * @return JNaviSrv_VirtualConfig of the array's server feature, or null if none
	 */
	static public JNaviSrv_VirtualConfig getVCObject(JEV_Subsystem array)
	{
		JNaviSrv_VirtualConfig VCObject = null;
		try
		{
			JNaviSrv_ServerFeature serverFeature = getServerFeature(array);
			if (serverFeature != null)
			{
				// Asks the server feature for its virtual config objects, passing the single
				// property name "Vendor".
				JNaviSrv_VirtualConfig[] LIDs = serverFeature
						.NaviSrv_FeatureHasVirtualConfig(new String[]
						{
							"Vendor"
						});

				// Use the first virtual config
				if (LIDs != null && LIDs.length > 0)
				{
					// Only the first entry is used. A null or empty array is logged as an error,
					// and null is returned.
					VCObject = LIDs[0];
				}
				else
				{
					JNfxLog.ERROR("Invalid ESX Config Object encountered",
							"CredentialsPanel.okChangePreTask()");
				}
			}
		}
		catch (Exception ex)
		{
			_logger.exception(ex);
		}

		return VCObject;
	}
    /**
     * Return codes: 0 when the poll reports success; 2 when no server feature is found, when the
     * poll reports failure, or when an exception is thrown.
     */
    public int initiateServerProviderPoll ()
    {
		int retVal = 0; // success
		JEV_SPSubsystem array = (JEV_SPSubsystem) getWizardData("storage system");
        try
        {
			JNaviSrv_ServerFeature serverFeature = getServerFeature(array);	  			
			if (serverFeature == null)
				return 2;
			if (!serverFeature.PollServers(false).success())
				retVal = 2;
		}			
			catch (Exception ex)
			{
				_logger.exception(ex);
				retVal = 2;
			}

            return retVal;

    }
}
