/*
 * Wizard step that lets the user pick an initiator type, a failover mode and an array
 * communication path for the subsystems held in FailoverWizardData. jbInit builds the form and
 * calls _populateControls, which updateDisplay also reruns. _populateControls fills the combo
 * boxes from each subsystem's properties and CIMOM version. When exactly one subsystem is present,
 * it also preselects values read from that array's initiator options. updateDataModel writes the
 * controls back into the data model and sets _validData, which getNext then turns into an
 * "invalid" comment for the wizard state machine.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class SpecifySettingsStep
       extends   JNfxWizardStep
{  
   JTextArea    jInstructionText    = new JTextArea();
   JTextArea    jDescriptionText    = new JTextArea();
   JPanel       mainPanel           = new JPanel();

   /**
    * Read back by updateDataModel: jFailoverMode holds Integer items, while jInitiatorType and
    * jArrayCommPath hold resource strings.
    */
   JComboBox    jInitiatorType      = new JComboBox();
   JComboBox    jFailoverMode       = new JComboBox();
   JComboBox    jArrayCommPath      = new JComboBox();
      
   /**
    * Stays null until _populateControls fetches the shared SubsystemFeatureCacheManager instance.
    */
   private SubsystemFeatureCacheManager _subSystemMgr = null;
   private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
   
   private final JNfxResourceManager _rscMgr = new JNfxResourceManager("FailoverWizard");   
   /**
    * Used here only to ask isPiranhaSubsys for each subsystem.
    */
   private SubsystemInfo             _subInfoHelper = new SubsystemInfo();

   /**
    * Makes a text area act as a read-only, transparent, word-wrapping label; any text passed to
    * the JTextArea constructor is replaced by the resource string for the given key.
    */
   protected void setTextAreaProperties(JTextArea theArea, String theRscString) 
   {
       theArea.setEditable(false);
       theArea.setOpaque(false);
       theArea.setLineWrap(true);
       theArea.setWrapStyleWord(true);
       theArea.setText(_rscMgr.getString(theRscString));   
   }

   /**
    * Puts the instructions at the top, the description at the bottom and the form in the centre,
    * then fills the combo boxes, which already exist because they are field initialisers.
    */
   protected void jbInit() throws Exception
   {
      setTextAreaProperties(jInstructionText, "WIZARD_SPECIFYSETTINGS_STEP_INSTRUCTION");
      setTextAreaProperties(jDescriptionText, "WIZARD_SPECIFYSETTINGS_STEP_DESCRIPTION");
      this.setLayout(new BorderLayout());

      mainPanel.setLayout(new BorderLayout());
      JPanel mainControlsPanel = new JPanel();
      // With a nonzero row count GridLayout derives the columns from the component count: six
      // components over six rows gives (6 + 6 - 1) / 6 = 1 column, so descriptions and control
      // rows stack vertically.
      mainControlsPanel.setLayout(new GridLayout(6, 2, 5, 5));
      mainPanel.setBorder( BorderFactory.createEmptyBorder( 25, 0, 0, 0 ) );                
      add(mainPanel, BorderLayout.CENTER);     
      // One empty-border instance is shared by all three control rows, giving each 12 pixels above
      // and below.
      Border aRowBorder = BorderFactory.createEmptyBorder(12, 0, 12, 0);

      JTextArea aFailoverDescText = new JTextArea();
      setTextAreaProperties(aFailoverDescText, "WIZARD_SPECIFYSETTINGS_STEP_INITIATOR_DESCRIPTION");
      mainControlsPanel.add(aFailoverDescText);
      
      // Initiator Type
      BorderLayout aBorderLayout1 = new BorderLayout();
      aBorderLayout1.setHgap(5);
      JPanel aFailoverPanel = new JPanel(aBorderLayout1);
      JLabel aLabel = new JLabel (_rscMgr.getString("FAILOVER_WIZARD_STR_INITIATORTYPE")) ;
      aFailoverPanel.add(aLabel, BorderLayout.WEST);
      aFailoverPanel.add(jInitiatorType, BorderLayout.CENTER);
      mainControlsPanel.add(aFailoverPanel);      
      aFailoverPanel.setBorder(aRowBorder);

      // Failover Mode Desc
      JTextArea aArrayCommPathDescText = new JTextArea(_rscMgr.getString("WIZARD_SPECIFYSETTINGS_STEP_FAILOVER_DESCRIPTION"));
      setTextAreaProperties(aArrayCommPathDescText, "WIZARD_SPECIFYSETTINGS_STEP_FAILOVER_DESCRIPTION");
      mainControlsPanel.add(aArrayCommPathDescText);
      
      // Failover Mode
      BorderLayout aBorderLayout2 = new BorderLayout();
      aBorderLayout2.setHgap(5);
      aFailoverPanel = new JPanel(aBorderLayout2);
      aFailoverPanel.add (new JLabel (_rscMgr.getString ("FAILOVER_WIZARD_STR_FAILOVERMODE")),BorderLayout.WEST);
      aFailoverPanel.add(jFailoverMode, BorderLayout.CENTER);
      mainControlsPanel.add(aFailoverPanel);      
      aFailoverPanel.setBorder(aRowBorder);

      // ArrayCommPath Desc
      JTextArea aFailoverModeDescText = new JTextArea(_rscMgr.getString("WIZARD_SPECIFYSETTINGS_STEP_COMMPATH_DESCRIPTION"));
      setTextAreaProperties(aFailoverModeDescText, "WIZARD_SPECIFYSETTINGS_STEP_COMMPATH_DESCRIPTION");
      mainControlsPanel.add(aFailoverModeDescText);

      // ArrayCommPath
      BorderLayout aBorderLayout3 = new BorderLayout();
      aBorderLayout3.setHgap(5);
      aFailoverPanel = new JPanel(aBorderLayout3);
      aFailoverPanel.add (new JLabel (_rscMgr.getString ("FAILOVER_WIZARD_STR_ARRAYCOMMPATH")),BorderLayout.WEST);
      aFailoverPanel.add(jArrayCommPath, BorderLayout.CENTER);
      mainControlsPanel.add(aFailoverPanel);      
      aFailoverPanel.setBorder(aRowBorder);

      mainPanel.add(mainControlsPanel, BorderLayout.NORTH);
      add(jDescriptionText, BorderLayout.SOUTH);
      add(jInstructionText, BorderLayout.NORTH);
      
      // Every text area takes the label's font so that descriptions and labels render alike.
      Font aFont = aLabel.getFont();
      jDescriptionText.setFont(aFont);
      jInstructionText.setFont(aFont);
      aFailoverDescText.setFont(aFont);
      aArrayCommPathDescText.setFont(aFont);
      aFailoverModeDescText.setFont(aFont);
      
      _populateControls();
   }
   
   /**
    * Clears all three combo boxes before refilling them, so repeated calls from updateDisplay do
    * not duplicate items; it also resets any choice the user made.
    */
   private void _populateControls()
   {
      
      jFailoverMode.removeAllItems();
      jInitiatorType.removeAllItems();
      jArrayCommPath.removeAllItems();
      
      // go find the subsystem
      INaviObject[] aSubsystems;
      // Each flag becomes true when at least one subsystem reports the feature or version, and
      // nothing resets it within a call.
      boolean aIsPNRSupported = false;
      boolean aIsLUNZSupported = false;
      boolean isPiranha = false;
      boolean isCimomReleaseMR4 = false;
      boolean isCimomAtLeast6_26 = false;
      
      try
      {  
         aSubsystems = ((FailoverWizardData)getDataModel()).getSubsystems();
         _subSystemMgr = SubsystemFeatureCacheManager.getInstance();
         
         for (int i = 0; i < aSubsystems.length; i++)
         {  try
            {  
               // Refreshes the three properties before reading them. An exception for one
               // subsystem is swallowed so the loop continues with the next, and any flags that
               // subsystem already set stay set.
               aSubsystems[i].refreshProperties
                  (new String[]{"IsPNRSupported", "IsLUNZSupported", "NaviSubsystemType"});
               if (aSubsystems[i].getPropertyByName
                  ("IsPNRSupported").getValue().getAsBool())
               {
                  aIsPNRSupported = true;
               }      
               if (aSubsystems[i].getPropertyByName
                  ("IsLUNZSupported").getValue().getAsBool())
               {
                  aIsLUNZSupported = true;
               } 

               // Two separate thresholds: 6.18.0 enables failover mode 3 and 6.26.0 enables mode 4
               // below.
               if (_versionManager.IsCimomAtLeastVersion(aSubsystems[i],"6.18.0"))
               {
                   isCimomReleaseMR4 = true;
               }   
               if (_versionManager.IsCimomAtLeastVersion(aSubsystems[i],"6.26.0"))
               {
                   isCimomAtLeast6_26 = true;
               }  
               // Once one subsystem is found to be Piranha, the helper is not asked about the
               // rest.
               if(!isPiranha)
               {
                  if(_subInfoHelper.isPiranhaSubsys(aSubsystems[i]))
                     isPiranha = true;
               }
            }
            catch (Exception ex1) 
            { /* went into the for loop but failed 
                  to get the value of the property */
            }
         }

      
         // Modes 0 and 2 are added unconditionally once the loop ends. Mode 1 needs PNR support,
         // mode 3 a CIMOM of at least 6.18.0 and mode 4 at least 6.26.0. Example: one array with
         // PNR and a CIMOM of 6.20.0 gives the items 0, 1, 2, 3 in that order.
         jFailoverMode.addItem(new Integer(0));
         
         if(aIsPNRSupported)
            jFailoverMode.addItem(new Integer(1));
         
         jFailoverMode.addItem(new Integer(2));
         // Editable, so the user may type a value, which updateDataModel parses with
         // Integer.decode.
         jFailoverMode.setEditable(true);
                  
         if(isCimomReleaseMR4)
            jFailoverMode.addItem(new Integer(3));
         
         if(isCimomAtLeast6_26)
            jFailoverMode.addItem(new Integer(4));
         
         // Order matters: index 0 means enabled and index 1 disabled, and updateDataModel maps
         // index 0 to true.
         jArrayCommPath.addItem (_rscMgr.getString("FAILOVER_WIZARD_ENABLED_STR"));
         jArrayCommPath.addItem (_rscMgr.getString("FAILOVER_WIZARD_DISABLED_STR"));         

         // Without LUNZ support on any subsystem, the path is forced to disabled and cannot be
         // changed.
         if(aIsLUNZSupported)
         {
            jArrayCommPath.setSelectedIndex(0);
            jArrayCommPath.setEnabled(true);
         }
         else
         {
            jArrayCommPath.setSelectedIndex(1);
            jArrayCommPath.setEnabled(false);
         }
      }
      catch (Exception ex)
      {
         // Logged only; the initiator list below is still filled.
         JNfxLog.ERROR("Failed to populate FailoverMode and ArrayCommPath: " + ex, "SpecifySettingsStep::_populateControls()");
         
      }
      
      //now populate the initiator types
      String[] aInitiatorStrings = InitiatorHelper.getInitiatorStrings();
      // The placeholder label comes first and stays selected; updateDataModel rejects it as an
      // initiator choice.
      jInitiatorType.addItem (_rscMgr.getString("FAILOVER_WIZARD_STR_SELECT_INITIATOR_LABEL"));
      for(int i=0;i<aInitiatorStrings.length;++i)
         jInitiatorType.addItem (aInitiatorStrings[i]);
      
      jInitiatorType.setSelectedItem (_rscMgr.getString("FAILOVER_WIZARD_STR_SELECT_INITIATOR_LABEL"));
      jInitiatorType.setEditable(true);
      
      //if Piranha, disable all the controls
      if(isPiranha)
      {
         // If any subsystem is Piranha, all three controls are locked. The failover mode is fixed
         // to the second item, which is mode 1 when PNR is supported and mode 2 otherwise.
         jArrayCommPath.setEditable(false);
         jArrayCommPath.setEnabled(false);

         jInitiatorType.setEditable(false);
         jInitiatorType.setEnabled(false);

         //select the second failover mode entry
         jFailoverMode.setSelectedIndex(1);
         jFailoverMode.setEditable(false);
         jFailoverMode.setEnabled(false);
      }
      
      //determine the current settings from the array (based on the TME)
      aSubsystems = ((FailoverWizardData)getDataModel()).getSubsystems();
      // Reassigned because the compiler cannot treat the assignment inside the earlier try as
      // definite.
      _subSystemMgr = SubsystemFeatureCacheManager.getInstance();
      
      try
      {
         // Current settings are read back only for a single subsystem; with several, the defaults
         // chosen above remain.
         if (aSubsystems.length == 1)
         {
            INaviObject naviViewPort = _subSystemMgr.getSubsystemFeatureByName(aSubsystems[0], "EV_VirtualArrayFeature");
            JEV_HBAPort hbaport = null;
            String[] tmeProps;
            // PortalGroupID is requested only when doesCimomSupport reports 13 for the view port,
            // so that GetInitiatorOptionsA can read it below.
            if(_versionManager.doesCimomSupport(naviViewPort, 13))
            {
               tmeProps = new String[]{"spPortID", "IsDefined", "HBAPortWWN", "TargetWWN", "PortalGroupID"};
            }
            else
            { 
               tmeProps = new String[]{"spPortID", "IsDefined", "HBAPortWWN", "TargetWWN"};
            }
            // Lists the target map entries of the subsystem's EV_VirtualArrayFeature object with
            // the chosen properties.
            INaviObject[] tViews = CIMAPI.NaviValuesToNaviObjects(naviViewPort.associators("EV_HasTargetMapEntry", "EV_TargetMapEntry", tmeProps));
            
            // Defaults to the first entry; the loop replaces it with the first entry whose host
            // matches the wizard's host. An empty result makes this index throw, and the silent
            // outer catch leaves the controls as populated above.
            INaviObject view = tViews[0];
            
            for(int i=0; i<tViews.length; i++)
            {
            	if(_determineChangeTME(tViews[i]))
            	{
            		view = tViews[i];
            		break;
            	}
            }
            // Takes the first HBA port associated with the chosen entry, together with its host
            // and driver properties.
            INaviObject hba = view.associators("EV_HasHostInitiatorPort", "EV_HBAPort", new String[]{"HostName", "IPAddress", "HostID", "HBAModelDescription", "DeviceDriverName", "VendorDescription"})[0].getAsObject();
            int spPort = view.getPropertyByName("SPPortID").getValue().getAsInt();
            
            // Fallback options, so the failover mode match below still runs if reading the options
            // fails.
            InitiatorOptionsWrapper tOpts = new InitiatorOptionsWrapper(false, 0, false);               
            try  
            {
               
               hbaport = JEV_HBAPortFactory.Create(hba);
               // A four-element array is handed to the chosen getter and then interpreted by
               // InitiatorOptionsWrapper.
               long[] options = new long[4];
               if(_versionManager.doesCimomSupport(hba, 13))
               {
                  hbaport.GetInitiatorOptionsA
                     (spPort, view.getPropertyByName("PortalGroupID").getValue().getAsUInt(), options);
               }
               else
               {
                  hbaport.GetInitiatorOptions(spPort, options);
               }
               tOpts = new InitiatorOptionsWrapper(options);
               // Overrides the LUNZ-based default with the array's actual setting.
               if (tOpts.getSupportsLunZ())
                  jArrayCommPath.setSelectedIndex(0);
               else
                  jArrayCommPath.setSelectedIndex(1);            
            } 
            catch (Exception ex)
            {
               JNfxLog.ERROR("Failed to get ArrayCommPath", "SpecifySettingsStep::_populateControls()");
            }
            
            try 
            {
               // Converts the array's auto-trespass mode to a client mode and selects the Integer
               // item equal to it. If no item matches, the selection from above is kept.
               for (int i = 0; i < jFailoverMode.getItemCount(); i++) {
                  if (((Integer)jFailoverMode.getItemAt(i)).intValue() == InitiatorHelper.getClientModeFromFlareMode(tOpts.getAutoTrespassMode())) {
                     jFailoverMode.setSelectedIndex(i);
                     break;
                  }
               }
            } 
            catch (Exception ex) 
            {
               JNfxLog.ERROR("Failed to get FailoverMode", "SpecifySettingsStep::_populateControls()");
            }
         }
      }
      catch (Exception ex)
      {}
   }


   /**
    * Rebuilds every control from the data model's subsystems, which discards earlier selections on
    * this step.
    */
   public void updateDisplay()
   {
      _populateControls();
   }
   
   /**
    * Starts by assuming the data is valid. It clears _validData for the placeholder initiator, for
    * an initiator string that maps to -1, for a failover mode that does not parse, and for a mode
    * with no flare mapping.
    */
   public void updateDataModel( boolean validateData )
   {
   
     FailoverWizardData dataModel = (FailoverWizardData)getDataModel();
     int aInitiatorType = -1;
     int aFailoverMode  = -1;
     boolean aArrayCommPath = true;
     boolean aInitiatorTypeValid = false;
     _validData = true;
      
     try 
     {
            // A null selection throws here and is caught by the general catch, which marks the
            // data invalid.
            if (!jInitiatorType.getSelectedItem().equals (_rscMgr.getString("FAILOVER_WIZARD_STR_SELECT_INITIATOR_LABEL")))
            {
               aInitiatorTypeValid = true;
               aInitiatorType = InitiatorHelper.getInitiatorForString(jInitiatorType.getSelectedItem().toString());
               if (aInitiatorType == -1)
               {
                  _validData = false;
               }
            }
            else
            {
               _validData = false;
               aInitiatorTypeValid = false;
            }

            // Integer.decode also accepts forms such as "0x3". Typed text such as "abc" throws
            // NumberFormatException, which skips the three setters below.
            aFailoverMode  = Integer.decode(jFailoverMode.getSelectedItem().toString()).intValue();
            if(InitiatorHelper.getFlareModeFromClientMode(aFailoverMode) == -1)
            {
               _validData = false;
            }
            // Index 0 is the enabled entry, so only that index yields true.
            aArrayCommPath = jArrayCommPath.getSelectedIndex() == 0;
      
            // Values are written even when invalid, for example an initiator type of -1.
            dataModel.setInitiatorType(aInitiatorType);
            dataModel.setFailoverMode(aFailoverMode);
            dataModel.setArrayCommPath(aArrayCommPath);
     }
     catch (NumberFormatException ex)
     {
        _validData = false;     
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        _validData = false;
    }
    
    // Messages appear only when validateData is set. The missing-initiator message takes
    // precedence over the general invalid-settings one.
    if(validateData && !aInitiatorTypeValid){
       JNfxMessageBox.showErrorMessage( new String
          (_rscMgr.getString("FAILOVER_WIZARD_STR_SELECT_INITIATOR_WARNING")),
          new String (_rscMgr.getString ("WIZARD_TITLE_STR")));
     }else if (validateData && !_validData)   {
          JNfxMessageBox.showErrorMessage( new String
          (_rscMgr.getString("FAILOVER_WIZARD_STR_INVALID_SETTINGS")),
          new String (_rscMgr.getString ("WIZARD_TITLE_STR")));
     }
               
   }

   /**
    * Uses up the _validData flag: when it is false it is reset to true and a single "invalid"
    * comment is passed to the state machine. A NullPointerException, such as a missing state
    * machine, returns null.
    */
   public String getNext(boolean forward)
   {
      FailoverWizardData dataModel =
         (FailoverWizardData)getDataModel();

      ArrayList comments = new ArrayList();
      comments.clear();
      String nextState = "";

      try
      {
         if (!_validData)
         {
            _validData = true;
            comments.add("invalid");
         }

         nextState = dataModel.getStateMachine().getNext(forward, comments);

      }
      catch (NullPointerException ex)
      {
         System.out.println("EmTypeStep: Error occurred in getNext()" + ex.getMessage());
         return null;
      }

      return nextState;
   }

   /**
    * Returns true when the first HBA port of the given entry belongs to the wizard's host. It
    * compares host names first, ignoring case, then compares IP addresses after decodeIPv6Host is
    * applied to the stored host name. Any exception, such as no associated port or a null name,
    * yields false.
    */
   private boolean _determineChangeTME(INaviObject inVirtualPort)
   {
	   FailoverWizardData dataModel = (FailoverWizardData)getDataModel();
	   boolean result = false;
	   try 
	   {
		   INaviObject HBAInitiatorPort 	= inVirtualPort.associators("EV_HasHostInitiatorPort", "EV_HBAPort", new String[]{"HostName", "IPAddress"})[0].getAsObject();
		   String hostname = HBAInitiatorPort.getPropertyByName("HostName").getValue().getAsString();
		   String ip       = HBAInitiatorPort.getPropertyByName("IPAddress").getValue().getAsString();
		   if(dataModel.getHostName().compareToIgnoreCase(hostname) == 0)
		   {
			   result = true;
		   }else
		   {
			   //try IPs
			   if(NetUtil.areIPAddressesEqual(CIMAPI.decodeIPv6Host(dataModel.getHostName()), ip))
			   {
				   result = true;
			   }else
			   {
				   result = false;
			   }
		   }
	   } catch(Exception ex) 
	   {
		   result = false;		   	      
	   }
	   return result;
   }
}
