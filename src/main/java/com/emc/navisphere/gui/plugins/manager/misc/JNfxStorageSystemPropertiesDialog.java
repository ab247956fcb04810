package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

public class JNfxStorageSystemPropertiesDialog
   extends JNfxTabbedDialog
   implements INaviObserver, INaviTopLevelObjectListener
{

        // Constants        
   public static final int PREFERRED_WIDTH = 450;
   public static final int PREFERRED_HEIGHT = 420;
   
   public static final int MAX_ARRAYNAME_AX = 32; //maximum characters allowed for Name in AX arrays
   public static final int MAX_ARRAYNAME_NONAX = 64; //maximum characters allowed for Name in non-AX arrays 

    /**
     * Set this value to limit the amount of read cache that is allocated to this panel
     */
   public final static long MAX_READ_CACHE_LIMIT = 0;
 
        // Resource Manager        
   protected JNfxResourceManager _rscMgr = null;

        // Subsystem Object        
   private INaviObject _subsystemObject = null;

        // Class members
   protected JNfxStorageSystemPropertiesGeneralPage _generalPage = null;
   protected JNfxStorageSystemPropertiesCachePage _cachePage = null;
   protected JNfxStorageSystemPropertiesEFDCachePage _efdCachePage = null;
   protected JNfxStorageSystemPropertiesMemoryPage _memoryPage = null;
   private JNfxStorageSystemPropertiesManagementControlPage _managementControlPage = null;
   private JNfxStorageSystemPropertiesSoftwarePage _softwarePage = null;
   private JNfxStorageSystemPropertiesEnergyInfoReportPage _environmentInfoPage = null;
   private JNfxStorageSystemPropertiesEncryptionPage _encryptionReportPage = null;
   
   private CIMObserverProperty _storageSystemObserver = null;
   private JNfxVersionManager  _versionManager = null;

        //read cache limit
   protected int _spaMaxReadCacheLimit = 0;
   protected int _spbMaxReadCacheLimit = 0;
        // Access Logix subsystem
   private boolean _accessLogixSubsystem = false;

        // "Nothing Changed" flag
   private boolean _nothingChanged = true;
    private boolean _disableUpdate = false;

        // "Changes Saved" flag        
   private boolean _changesSaved = false;

   // Serial number change warning
    private boolean _displaySerialNoChangeWarning = false;

        // VA Feature object        
   private INaviObject _vafeature = null;

        // Subsystem SP objects
   private INaviObject[] _aObjSubsystemSPs = null;

        // Error list        
   private ArrayList<String[]> _errorList = new ArrayList<String[]>();

        // Check for enabled caches
   private StringBuffer _strMessageBuffer = new StringBuffer();

        // Subsystem info        
   private SubsystemInfo _subInfoHelper = new SubsystemInfo();

        // Property to set the special tab
        // if user has launched this dialog
   private int _nInitialTabSelected = 0;

// Manager for class' NaviObjects
   private TopLevelObjectManager _topMgr = null;
   
   /** Logger */
   private IFxCoreLogger _logger = null;

  
    /**
         * Constructor
         * @param subsystem  a <code>INaviObject</code> object
         * @exception java.lang.Exception
         */
   public JNfxStorageSystemPropertiesDialog(INaviObject subsystem)
      throws Exception
   {
      // The UI is built later in onInit and onRequestData. Other methods use _logger directly
      // rather than through _getLogger, so it must be set here.
      super();
      // Initialize the logger before use
      _getLogger();
      _subsystemObject = subsystem;
      _versionManager = JNfxVersionManager.getInstance();
    
   }
    /**
     * Get the log manager that will be used for all logging
     * @return logger for this class 
     */
    private IFxCoreLogger _getLogger() 
    {
        if ( _logger == null )
        {
            // coreLogger is named by using class name
            FxCoreLogManager.getInstance();
             // getClass gives the runtime class, so a subclass logs under its own name.
             _logger = FxCoreLogManager.getCoreLogger(
                                               this.getClass().getName());
        }
        return _logger;
    }
    
    /**
         * Constructor
         * @param tab an index of the tab to display on launch
         * @param subsystem  a <code>INaviObject</code> object
         * @exception java.lang.Exception
         */
   public JNfxStorageSystemPropertiesDialog(int tab, INaviObject subsystem)
      throws Exception
   {
      super();
      _getLogger();
      // The index counts only the tabs actually added. The EFD cache, memory, management control,
      // software and encryption tabs depend on the subsystem, so one index can select different
      // pages on different subsystems.
      _nInitialTabSelected = tab;
      _subsystemObject = subsystem;
      _versionManager = JNfxVersionManager.getInstance();
    
   }

   /**
    * <b>onInit</b> Initialize this dialog
    */
   public void onInit()
   {
      // Errors are logged only at debug level. The dialog continues with whatever title and icons
      // were set.
      try 
      {
         jbInit();
      }
      catch (Exception e) 
      {
          _logger.debug("Exception occurred", 
                 "JNfxStorageSystemPropertiesDialog","onInit()");
      }
   }

   /**
    * <b>jbInit</b> Place dialog controls and other initialization stuff. Errors are thrown to the <b>onInit</b> caller
    * @exception java.lang.Exception
    */
   private void jbInit()
      throws Exception
   {
        // Resource Manager for properties
      _rscMgr = new JNfxResourceManager("StorageSystemProperties");

      // Cleared in onReceivedData once data has been fetched.
      setWaitCursor(true);

      setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));

        // Set up dialog style
      showButtons(15);

        //Set up title bar
      String str = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES2");
      
      MessageFormat mf = new MessageFormat(str);
      setTitle(mf.format(new Object[] {_subsystemObject.getPropertyValueByName("Name")}));
      
      setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));

        // Set up description area
      setDescriptionString(_subsystemObject.getPropertyValueByName("Name"));
      setDescriptionIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY_32"));
   }

   /**
    * <b>onRequestData</b> Called to fetch the dialog data.
    * This method creates the multi-tabbed dialog
    */
   public void onRequestData()
   {
        // Refresh properties
      _subsystemObject.refreshProperties(null);

        // Refresh the current global cache config values
      _subsystemObject.refreshProperties(new String[] 
      {
         "IsGWCASupported", 
         "IsGWCAEnabled"  
      });

        // See if this is a VA (access logix) subsystem.  If yes, store VA Feature object
      try
      {
         Param prmFeatureID = new Param("FeatureID", 2);
         INaviActualParameter[] paramsFeatureID = new INaviActualParameter[]
         {
            prmFeatureID
         };
         
         // A non-null returned object marks this as an access logix subsystem. Together with the
         // K10 check, that decides whether the management control tab is added.
         INaviValue rval = _subsystemObject.executeMethod("GetFeatureByID", paramsFeatureID, new ParamArrayList());
         if (rval != null)
         {
            _vafeature = rval.getAsObject();
            if (_vafeature != null)
            {
               _accessLogixSubsystem = true;
            }
         }

            // Get SPs on this box
         String[] strSPProperties = new String[] 
         {
            "DeviceSuffix", 
            "IsEmpty", 
            "IsStatisticsLoggingEnabled",
            "ModelNumber"                 
         };
            // Get SPA and SPB objects, based on device suffix
         _aObjSubsystemSPs = CIMAPI.NaviValuesToNaviObjects(_subsystemObject.associators("EV_HasSP", "", strSPProperties));
         
         //read cache limit is supported only for 7.32 version and beyond
         if ( _versionManager.IsCimomAtLeastVersion( _subsystemObject, 
                                                     "7.32.0" ) )
          { 
           // Below 7.32.0, or with no SPs, both read cache limits stay 0.
           if ( _aObjSubsystemSPs != null && _aObjSubsystemSPs.length > 0 )
           {                                            
              for ( int count = 0; count < _aObjSubsystemSPs.length; count ++ ) 
               {

                  if ( _aObjSubsystemSPs[count] == null )
                  {  
                      continue;
                  }
                  // A missing property or a failed conversion throws. The outer catch then leaves
                  // later SP limits at 0, but page creation below still runs.
                  int devSuffix  =  // 1=SPA or 2=SPB
                       _aObjSubsystemSPs[count].getPropertyByName(
                                  "DeviceSuffix").getValue().getAsInt();

                  // Suffix values other than 1 and 2 are ignored.
                  if ( devSuffix == 1 )
                  {//SPA
                      // safeLongToInt throws when the size does not fit an int. That exception is
                      // caught below like any other.
                      _spaMaxReadCacheLimit = 
                              JNfxStorageSystemPropertiesDialog.safeLongToInt (
                            JEV_SPDeviceFactory.Create(
                                _aObjSubsystemSPs[count]).GetReadCacheMaxSize(
                                 MAX_READ_CACHE_LIMIT ));
                  }                           
                  else if ( devSuffix == 2 )
                  {//SPB                               
                      _spbMaxReadCacheLimit = 
                               JNfxStorageSystemPropertiesDialog.safeLongToInt( 
                           JEV_SPDeviceFactory.Create(
                              _aObjSubsystemSPs[count]).GetReadCacheMaxSize
                                       (MAX_READ_CACHE_LIMIT));
                   }
              }
     }
   }
    
 
   }
   
    catch (Exception e)
    {
        String strMsg = new MessageFormat(e.toString()).format
                                     (new Object[]{"Exception thrown: "});
        _logger.error(strMsg, "JNfxStorageSystemPropertiesDialog", "onRequestData()");
     } 

        // Add the tab pages
      _addPages();

        // Update the page to show correct values
      _updateControls(false);

        // Register for network and TopLevelObject changes
      _registerObservers();
      
      // Without a message service there is no tab listener. _unsubscribeTabListener handles that
      // null.
      IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
      if(msgService != null)
      {
          // Register for tab change events
          _tabListener = new PropertyTabSubscriber();
          msgService.subscribe("SystemPropertyTab", _tabListener);
      }
   }

   /**
    * <b>onReceivedData</b> Called after onRequestData has finished and it's time to wrap up GUI stuff
    */
   public void onReceivedData()
   {
      setWaitCursor(false);
   }
   /**
    * Converts long to int, throwing if the value does not fit
    * @param l
    * @return 
    */
   public static int safeLongToInt(long l)
   {
       // Example: 2147483647L returns 2147483647, while 2147483648L throws
       // IllegalArgumentException.
       if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE)
       {
           //this condition should never occur if using this for what it's
           //intended.
           throw new IllegalArgumentException
               (l + " cannot be cast to int without changing its value.");
       }
       return (int) l;
   }
        
        
    
        
        /**
     * Add the tab pages
     * 
     */
   protected void _addPages()
   {
        // Add the General page
      _generalPage = new JNfxStorageSystemPropertiesGeneralPage(this);
      addTab(_generalPage, _rscMgr.getString("JNFX_STR_GENERAL"));

        // Add the Cache page
      _cachePage = new JNfxStorageSystemPropertiesCachePage(this);
      addTab(_cachePage, _rscMgr.getString("JNFX_STR_CACHE"));

      // Add the EFD Cache page
      _efdCachePage = new JNfxStorageSystemPropertiesEFDCachePage(this);
      // The EFD page is always constructed, so _efdCachePage is never null after this, but its tab
      // is added only when the feature is enabled.
      if ( true ==  _efdCachePage.isEFDCacheFeatureEnabled())
        addTab(_efdCachePage, _rscMgr.getString("JNFX_STR_EFD_CACHE"));
      
        // Add the Memory Page 
      _memoryPage = new JNfxStorageSystemPropertiesMemoryPage(this);
            //hide the memory tab
      if (false == JNfxVersionManager.getInstance().
                            doesCimomSupport(_subsystemObject,
                                             16)){
          // _memoryPage exists even when this tab is hidden. Other methods call it without a null
          // check and rely on that.
          addTab(_memoryPage, _rscMgr.getString("JNFX_STR_MEMORY"));
      }
        // Add the Management and Control page if this is a VA Subsystem before K10
      if (_accessLogixSubsystem && !JEV_Subsystem.IsK10OrBeyond(_subsystemObject))
      {
         // Exists only for access logix subsystems before K10. It stays null otherwise, hence the
         // null checks elsewhere.
         _managementControlPage = new JNfxStorageSystemPropertiesManagementControlPage(this);
         addTab(_managementControlPage, _rscMgr.getString("JNFX_STR_MANAGEMENT_CONTROL"));
      }


        // Add the Software Page if this is a K10 or later Subsystem
       if (JEV_Subsystem.IsK10OrBeyond(_subsystemObject))
      {
         // Exists only for K10 or later. It stays null otherwise.
         _softwarePage = new JNfxStorageSystemPropertiesSoftwarePage(this);
         addTab(_softwarePage, _rscMgr.getString("JNFX_STR_SOFTWARE"));
      }
         
      if(_subsystemObject != null)
      {
         _environmentInfoPage = new JNfxStorageSystemPropertiesEnergyInfoReportPage(this);
         addTab(_environmentInfoPage, _rscMgr.getString("JNFX_STR_ENVIRONMENT_TAB"));
      }
         
      if (CBEUtilities.isEncryptionPossible(_subsystemObject))
      {
         _encryptionReportPage = new JNfxStorageSystemPropertiesEncryptionPage(this);
         addTab(_encryptionReportPage, _rscMgr.getString("JNFX_STR_ENCRYPTION_TAB"));
      }
        //Set the inital tab 
        setTopTab(_nInitialTabSelected);
   }
   
   /**
    * <b>onClose</b> Called when the user presses Close (Custom Close method called when window close
    * button is pressed)
    * @return boolean True if the window may close
    */
   @Override
   public boolean onClose()
   {
      // Observers and the tab listener are removed before the base class closes the window.
      _deregisterObservers();
      _unsubscribeTabListener();
      return super.onClose();
   }

   /**
    * <b>onOkPreTask</b> Called when the user presses OK. Disables UI while storage system is updated in background
    * @return boolean True if the dialog may continue
    */
   public boolean onOkPreTask()
   {
        // Reset flag
      _changesSaved = false;

      // Without modifications the dialog proceeds without validation or confirmation. A failed
      // validation returns false before _disableUpdate is touched.
      if (isModified())
      {
         
         if(!validateChanges()){
                 return false;
             }
                 
            // Tell observer to ignore status refresh
         _disableUpdate = true;

            // Confirm any changes
         if (_confirmChanges())
         {
                // Disable buttons
               setEnabled(7, false);

                // Set cursor
               setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Tell Progress Dialog to proceed   
               return true;
         }
         else
         {   
               
            // Returns true when no page produced confirmation text. It returns false when the user
            // declined real changes, which keeps the dialog open.
            _disableUpdate = false;
                // Determine if changes were made that need to be saved.
            return _nothingChanged;
         }
      }
      else
      {
            // Nothing was changed, so everything is fine.
            return true;
      }
   }

   /**
    * <b>validate the controls</b>Used to validate the control contents.
    */
   public boolean validateChanges()
   {
       
       // Only the general page is validated, and only once initialized, since an unshown page
       // holds no edits.
       if ( _generalPage.isInitialized() && !_generalPage.isStorageSystemNameLegit() ) {
           //Show an error message box        
           int maxLen = getMaxStorageSystemNameLength ();
           String strTitle = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");

           MessageFormat fmtMsg =
              new MessageFormat(_rscMgr.getString ("JNFX_STR_NAME_CONTAINS_BLANK"));
           // Example: the limit is formatted as the string "32" or "64" into the message pattern.
           String strMsg = fmtMsg.format(new Object[] {Integer.toString (maxLen)});

           JNfxMessageBox.showErrorMessage(strMsg, strTitle);
           return false;
       }
       return true;

   }

   /**
    * <b>onOkTask</b> Called to do the actual OK processing.
    */
   public void onOkTask()
   {   
        // Set flag as needed
        if (!_nothingChanged)
      {
            // A false result leaves _changesSaved false, so onOkTaskFinished returns false and the
            // dialog stays open to show the errors.
            if (_applyChanges())
         {
            _changesSaved = true;

            // Poll the storage system in the background.
            _pollAndWait();

            // We have already applied the change.
            _deregisterObservers();
            
            
            // Runs after the poll so the refreshed WriteCacheEnable reflects the applied state.
            // Any error is queued in _errorList for _displayResult.
            if (_cachePage.writeCacheEnabled.isSelected())
            {
               _checkWriteCacheEnable();
            }
         }

            // Enable status update
         _disableUpdate = false;
      }
      else
      {
            // Deregister observers
         _deregisterObservers();
      }
      
   }

   /**
    * <b>onOkTaskFinished</b> Called to let the dialog know if it can close
    * @return boolean True if it can close
    */
   public boolean onOkTaskFinished()
   {
      // set change event flag to false
      setChangeEventFlag(false);
        // Look for changes made while progress dialog was proceeding
      if (!_nothingChanged)
      {
            // Re-enable buttons
         setEnabled(7, true);

            // Reset cursor
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            // Display the result
         _displayResult();
         // Publishing lets scope listeners see a new name. The reset means a later Apply with no
         // new edits is treated as no change.
         if(_changesSaved){
           _publishScopePropertiesChangeEvent();  
           _nothingChanged = true;
         }
         // False keeps the dialog open after an apply failure or a refusal because caches must be
         // disabled first.
         return _changesSaved;
            
      }
      return true;
   }

   /**
    * <b>onApplyPreTask</b> Called when the user presses Apply. Disables UI while storage system is updated in background
    * @return boolean True if the dialog may continue
    */
   public boolean onApplyPreTask()
   {
        // Reset flag
      _changesSaved = false;
        
      // There is no isModified check here. _confirmChanges itself detects when there is nothing to
      // apply.
      if(!validateChanges()){
                 return false;
             }      

        // Check for changes and confirm them
      if (_confirmChanges())
      {
            // Disable buttons
         setEnabled(7, false);

            // Set cursor
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Notify OnApplyPreTaskFinished to proceed   
         return true;
      }
      else
      {
            // Determine if changes were made that need to be saved.
         return (_nothingChanged);
      }
   }

   /**
    * <b>onApplyTask</b> Do the actual Apply processing
    */
   public void onApplyTask()
   {
      // Set flag as needed
      if (!_nothingChanged)
      {
            // Tell observer to ignore status refresh
         _disableUpdate = true;

            // Apply changes
         if (_applyChanges())
         {
                // Enable for next caching apply
            _disableUpdate = false;

                // Poll storage system and block activity
            _pollAndWait();

                // Reset state
            _changesSaved = true;
            // Unlike onOkTask, observers stay registered and _disableUpdate is already false
            // during the poll, so observer refreshes reach the pages.
            if (_cachePage.writeCacheEnabled.isSelected())
            {
               _checkWriteCacheEnable();
            }
         }
            // enable status updates.
         _disableUpdate = false;
      }
   }

   /**
    * <b>onApplyTaskFinished</b> Called to let the dialog know if it can close
    * @return boolean True if it can close
    */
   public boolean onApplyTaskFinished()
   {
      // set change event flag to false
      setChangeEventFlag(false);
        // Look for changes made while progress dialog was proceeding
      if (!_nothingChanged)
      {
            // Re-enable buttons
         setEnabled(7, true);

            // Reset cursor
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         _displayResult();

        if(_changesSaved){
           _publishScopePropertiesChangeEvent();  
           _nothingChanged = true;
         }
         return _changesSaved;
      }
      return true;
   }

   /**
    * After the name change, we need to send scope property changed event so that listeners get notified about the name
    * change.
    */
   private void _publishScopePropertiesChangeEvent()
   {
      if (_subsystemObject != null)
      {
         // The cluster is taken before the display builder check, so the event below fires even
         // when there is no display builder.
         ICimomCluster co = _subsystemObject.getInstanceName().getCimomCluster();
         IFxDisplayBuilder db = _subsystemObject.getDisplayBuilder();
         if (db != null)
         {
            if ((co != null) && (co instanceof NaviDomainMember))
            {
               ((NaviDomainMember) co).setDisplayBuilder(db);
               ((NaviDomainMember) co).putPropertyValue("SCOPE_NAME", db.getLocalizedText());
            }
         }

         IFxScopeService ss = (IFxScopeService) FxServiceFactory.getService("ScopeService");
         ss.fireScopePropertyChanged(co);
      }
   }

   /**
    * <b>_pollAndWait</b> Execute a forced poll of the storage system and refresh its name
    */
   private void _pollAndWait()
   {
        // Set the Wait Cursor
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Poll the storage system as needed
      try
      {
            // Poll the storage system.
         SubsystemInfo.pollSubsystem(_subsystemObject);

            // Refresh the storage system properties.
            // Get the property attribute tokens to be refreshed.
         String[] propertyTokens = new String[] 
         {
            "name"
         };

            // Refresh the properties.  
         _subsystemObject.refreshProperties(propertyTokens);
      }
      catch (Exception e)
      {
         // The exception is only logged. The cursor reset after the catch still runs.
         String strMsg = "Exception thrown: " + e.toString();
         
         _logger.error(strMsg, "JNfxStorageSystemPropertiesDialog", "_pollAndWait()");
      } 

        // Reset the Cursor
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * <b>onCancel</b> Called when the dialog Cancel button is pressed <b>Description</b> Must perform any cleanup as
    * required.
    */
   @Override
   public void onCancel()
   {
        // Deregister the Observer objects if able
      _deregisterObservers();
   }

   /**
    * <b>onHelp</b> Called to request help for this dialog. This method calls the showHelpForComponent method of the
    * <b>JNfxHelp</b> class
    * @see com.emc.navisphere.gui.common.utilities.JNfxHelp#showHelpForComponent
    */
   public void onHelp()
   {
      JPanel helpContext = null;
      // Compared against the title of every known tab in turn, and the first match wins.
      int nSelectedIndex = getTopTab(0);

      // Determine which Dialog Page has the focus and then retrieve the Help context off the actual panel

      if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
         helpContext = _generalPage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_CACHE")))
         helpContext = _cachePage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_EFD_CACHE")))
         helpContext = _efdCachePage;      
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_MEMORY")))
         helpContext = _memoryPage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_MANAGEMENT_CONTROL")))
         helpContext = _managementControlPage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_SOFTWARE")))
         helpContext = _softwarePage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_ENVIRONMENT_TAB")))
         helpContext = _environmentInfoPage;
      else if (nSelectedIndex == indexOfTab(_rscMgr.getString("JNFX_STR_ENCRYPTION_TAB")))
         helpContext = _encryptionReportPage;

      // If we were unable to determine what page this is, log an error
      if (helpContext == null)
      {
         _logger.error("Subsystem Properties Dialog: Unable to find context for help.", "JNfxStorageSystemPropertiesDialog"
                 , "onHelp()");
      }
      else
      {
         // Show help
         JNfxHelp hlpMgr = JNfxHelp.getInstance();
         if (hlpMgr != null)
         {
            hlpMgr.showHelpForComponent(helpContext);
         }
         else
         {
             // Log an error. No other option available.
             _logger.error("Subsystem Properties Dialog: Unable to launch Help Manager.", "JNfxStorageSystemPropertiesDialog"
                     , "onHelp()");
         }
      }
   }

   /**
    * <b>onTabSelected</b> Called whenever the user selects a page <b>Description</b> Inherited from the parent Override
    * to set the Help tag when the user changes pages
    * @param tab : an int value indicating the the tab was selected
    */
   public void onTabSelected(int tab)
   {
      // Pages populate their controls only on first selection. Only initialized pages take part in
      // confirm, apply and update, and the environment and encryption pages are never populated
      // here.
      StringBuffer strSubModuleName = new StringBuffer();
      
      if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_GENERAL")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB"));
            // Make sure the general page has been initialized
         if (!_generalPage.isInitialized())
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize general
            _generalPage.populateControls();
            _generalPage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_CACHE")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_CACHE_TAB"));
            // Make sure the cache page has been initialized
         if (!_cachePage.isInitialized() )
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize cache
            _cachePage.populateControls();
            _cachePage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_EFD_CACHE")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_EFD_CACHE_TAB"));
            // Make sure the cache page has been initialized
         if (!_efdCachePage.isInitialized() )
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize cache
            _efdCachePage.populateControls();
            _efdCachePage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         } 
         
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_MEMORY")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_MEMORY_TAB"));
            // Make sure the memory page has been initialized
         if (!_memoryPage.isInitialized() )
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize memory
            _memoryPage.populateControls();
            _memoryPage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_MANAGEMENT_CONTROL")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_MANAGEMENT_CONTROL_TAB"));
            // Make sure the management and control page has been initialized
         if (!_managementControlPage.isInitialized() )
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize management and control
            _managementControlPage.populateControls();
            _managementControlPage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_SOFTWARE")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_SOFTWARE_TAB"));
            // Make sure the software page has been initialized
         if (!_softwarePage.isInitialized() )
         {
                // Set the Wait Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // Initialize Software page
            _softwarePage.populateControls();
            _softwarePage.updateControls();

                // Reset the Cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_ENVIRONMENT_TAB")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_ENVIRONMENT_TAB"));
      }
      else if (tab == indexOfTab(_rscMgr.getString("JNFX_STR_ENCRYPTION_TAB")))
      {
         strSubModuleName.append(_rscMgr.getString("JNFX_STR_HELP_ENCRYPTION_TAB"));
         
      }
      else
      {  
         _logger.error("Unable to recognize the tab selected", "JNfxStorageSystemPropertiesDialog"
                 , "onTabSelected()");
    
      }
        // Now initialize the Help hook
      if (strSubModuleName.length() > 0)
      {
         setF1HelpLink(strSubModuleName.toString());
      }
      else
      {
         _logger.error("Could not initialize help", "JNfxStorageSystemPropertiesDialog"
                 , "onTabSelected()");
         
      }
   }
   
   /**
    * Every observed property change refreshes the dialog unless _disableUpdate is set. Passing
    * true skips the management control page.
    */
   public void update(INaviObject naviobject, INaviObject naviObject, CIMObserverProperty observerProperty)
   {  
      _updateControls(true);
   }

      // INaviTopLevelObjectListener
   public void notifyObjectAdded(INaviObject topLevelObjectList, String scopeInternalName, IFxDomainScope parentScope)
   {
   }

   public void notifyObjectRemoved(INaviObject topLevelObjectList, String scopeInternalName, IFxDomainScope parentScope)
   {
      // Closes the dialog when its own subsystem is removed. Additions are ignored.
      if (topLevelObjectList != null && topLevelObjectList.equals(_subsystemObject))
         closeWindow();
   }

   /**
    * Used by the pages. It holds null until onRequestData has fetched the SPs.
    */
   INaviObject[] getSubsystemSPs()
   {
      return _aObjSubsystemSPs;
   }

   /**
    * Resets both flags before asking the pages. Pages may call displaySerialNoChangeWarning while
    * building their text, so a flag from an earlier run must not carry over. _nothingChanged goes
    * back to true only when no page returns any text. The EFD cache page never takes part in
    * confirmation.
    */
   private boolean _confirmChanges()
   {
      ArrayList changeList = new ArrayList();
      _displaySerialNoChangeWarning = false; 
      _nothingChanged = false;
      if (_generalPage.isInitialized())
         {
                changeList.add(_generalPage.confirmChanges());
}
      if (_cachePage.isInitialized())
         {
                changeList.add(_cachePage.confirmChanges());
}
      if (_memoryPage.isInitialized())
         {
                changeList.add(_memoryPage.confirmChanges());
}
      if (null != _managementControlPage && _managementControlPage.isInitialized())
   {
                changeList.add(_managementControlPage.confirmChanges());
    }
      if (null != _softwarePage && _softwarePage.isInitialized())
   {
                changeList.add(_softwarePage.confirmChanges());
    }

      // Create the Title that will be used on the confirmation popup
      String strTitle = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");

        // Rebuild the string from the array
      StringBuffer finalMsg = new StringBuffer();
      for (int i = 0; i < changeList.size(); i++)
      {
         String[] strArray = (String[]) changeList.get(i);
         if (strArray != null)
         {
            for (int j = 0; j < strArray.length; j++)
            {
               finalMsg.append(strArray[j]);
               finalMsg.append("\n");
            }
         }
      }
      
      if (finalMsg.length() == 0)
      {
            // There are no changes.
         _nothingChanged = true;
         return false;
      }

        // Display the confirmations string.
      int msgButton = JNfxMessageBox.showConfirmationMessage(finalMsg.toString(), strTitle);
      // The serial number warning appears only after the first message returns 16. Its result then
      // replaces msgButton, so the warning's answer decides whether the changes go ahead.
      if (msgButton == 16 && _displaySerialNoChangeWarning)
   {
            msgButton = JNfxMessageBox.showWarningMessage(_rscMgr.getString("JNFX_STR_SERIAL_NO_CHANGE_REBOOT"), strTitle);
}
      if (msgButton == 16)
         return true;

      return false;
   }

   /**
    * Applies pages in a fixed order: memory, cache, general, management control, software. Only
    * initialized pages are applied. If caches must be disabled first, nothing is applied and
    * _strMessageBuffer carries the reason. A page returning null is neither success nor error, and
    * its modified flag stays as it was. An empty array clears the flag, and a non-empty one is
    * queued as an error.
    */
   private boolean _applyChanges()

   {
      String[] appResults = null;
        // Check for caches that must be disabled
      if (_checkForEnabledCaches())
         return false;

        // Apply changes.

      if (_memoryPage.isInitialized())
      {
         appResults = _memoryPage.applyChanges();
         if ( appResults != null )
         {
            if (appResults.length == 0)
                _memoryPage.setModified( false );
            else
                _errorList.add(appResults);
         }
      }
      if (_cachePage.isInitialized())
      {
         appResults = _cachePage.applyChanges();
         if ( appResults != null )
         {
            if (appResults.length == 0)
                _cachePage.setModified( false );
            else
                _errorList.add(appResults);
         }
      }
      if (_generalPage.isInitialized())
      {
         appResults =_generalPage.applyChanges();
         if ( appResults != null )
         {
            if (appResults.length == 0)
                _generalPage.setModified( false );
            else
                _errorList.add(appResults);
         }
         
      }
      if (null != _managementControlPage && _managementControlPage.isInitialized())
      {
         appResults = _managementControlPage.applyChanges();
         if ( appResults != null )
         {
            if (appResults.length == 0)
                _managementControlPage.setModified( false );
            else
                _errorList.add(appResults);
         }
      }
      if (null != _softwarePage && _softwarePage.isInitialized())
      {
         appResults = _softwarePage.applyChanges();
         if ( appResults != null )
         {
            if (appResults.length == 0)
                _softwarePage.setModified( false );
            else
                _errorList.add(appResults);
         }

      }
        // Fail if any page reported errors
      if (_errorList.size() != 0)
         return false;

      return true;
   }

   /**
    * The cache-disable message takes precedence over page errors. Success is shown only when both
    * are empty, and only success sets the change event flag. _errorList is cleared here.
    * _strMessageBuffer is cleared at the start of the next _checkForEnabledCaches.
    */
   private void _displayResult()
   {
      // Create the Title that will be used on the result popup
      String strTitle = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");

        // Rebuild the string from the array
      StringBuffer finalMsg = new StringBuffer();
      String strMessage = null;

      for (int i = 0; i < _errorList.size(); i++)
      {
         String[] strArray = _errorList.get(i);
         if (strArray != null)
         {
            for (int j = 0; j < strArray.length; j++)
            {
               finalMsg.append(strArray[j]);
               finalMsg.append("\n");
            }
         }
      }


      if (_strMessageBuffer.length() >  0)
      {
         // Display the message.
         JNfxMessageBox.showErrorMessage (new MessageFormat (_rscMgr.getString("JNFX_STR_DISABLE_REQUIRED")).format(
                  new Object[] {_strMessageBuffer.toString()}), _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES"));
      }
      else if (finalMsg.toString().length() == 0)
      {
         strTitle = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");
         strMessage = _rscMgr.getString("JNFX_STR_UPDATE_SUCCESS");
         JNfxMessageBox.showMessage(strMessage, strTitle);
         this.setChangeEventFlag(true);
      }
      else
      {
         JNfxMessageBox.showErrorMessage(finalMsg.toString(), strTitle);
      }

      _errorList.clear();
   }

    /**
     * <b>getSubsystem</b> Get the Storage system being processed
     * @return INavi              Array Object
     */
   public INaviObject getSubsystem()
   {
      return _subsystemObject;
   }

    /**
     * <b>getVaFeatureObject</b> Get the VA feature object
     * @return INavi              VA feature Object
     */
   public INaviObject getVaFeatureObject()
   {
      return _vafeature;
   }

    /**
     * <b>displaySerialNoChangeWarning</b> Sets whether the serial number change warning should be shown
     * @param displaySerialNoChangeWarning
     */
   public void displaySerialNoChangeWarning(boolean displaySerialNoChangeWarning)  
   {
      _displaySerialNoChangeWarning = displaySerialNoChangeWarning;
   }

    /**
     * Enable engineering information when engineering mode has been entered
     */
    public void onEngineeringMode()
   {
      // Enable Controls/Fields
    _generalPage.onEngineeringMode();
    // The EFD cache, environment and encryption pages are not notified.
    _cachePage.onEngineeringMode();
    _memoryPage.onEngineeringMode();

    if (null != _managementControlPage)
        _managementControlPage.onEngineeringMode();

    if (null != _softwarePage)
        _softwarePage.onEngineeringMode();
    }

   public boolean isSystemAccessLogix()
   {
      return _accessLogixSubsystem;
   }

   
   /**
    *  <b>_updateControls</b>
    *  Updates the title, description and the initialized pages.
    *  Invoked from onRequestData and from the network observer.
    */
   private void _updateControls( boolean fromObserver )
   {
        // Don't start update if already inside.
        if (_disableUpdate)
            return;

        // Set the name in the Title bar
        String str = _rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES2");
        MessageFormat mf = new MessageFormat(str);
        Object[] args = new Object[1];

        args[0] = _subsystemObject.getPropertyValueByName("Name");
        setTitle(mf.format(args));

        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));

        // Put Name at top of page
        setDescriptionString(_subsystemObject.getPropertyValueByName("Name"));
        setDescriptionIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY_32"));

        // Uninitialized pages are skipped, since they populate themselves on first selection.
        if(_generalPage.isInitialized())
            _generalPage.updateControls();

        if(_cachePage.isInitialized())
            _cachePage.updateControls();

        if(_memoryPage.isInitialized())
            _memoryPage.updateControls();

        // The management control page is refreshed only on the initial call, never on observer
        // notifications.
        if(null != _managementControlPage   
           && !fromObserver 
           && _managementControlPage.isInitialized())
        {
            _managementControlPage.updateControls();
        }
   }



    /**
    *  <b>_registerObservers</b>
    *
    *  <p>
    *  This method will register whatever observers we want for this specific
    *  class's iterable list.
    *  This method is invoked from onRequestData
    */
   private void _registerObservers()
   {
        // Register for properties changes
      _storageSystemObserver = new CIMObserverProperty(1, null, "", this);
      // The same observer object is passed to deregisterNetworkObserver later. This field must
      // keep that instance.
      _subsystemObject.registerNetworkObserver(_storageSystemObserver);

        // Get the top-level object manager
      _topMgr = TopLevelObjectManager.getInstance();

        // Register to know when an object disappears from underneath us
      if (_topMgr != null)
      {
         // Lets notifyObjectRemoved close the dialog when this subsystem disappears.
         _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
      }

        // Management Control page has its own registration needs
      if (_managementControlPage != null)
         _managementControlPage.registerObservers();

   }


    /**
    *  <b>_deregisterObservers</b>
    *
    *  The purpose for this method is to deregister whatever observers we are
    *  listening on.
    */
   protected void _deregisterObservers()
   {
        // Deregister for properties changes
      _subsystemObject.deregisterNetworkObserver(_storageSystemObserver);

        // Management Control page has its own registration needs
      if (_managementControlPage != null)
         _managementControlPage.deregisterObservers();

        // Deregister from the object manager
      if (_topMgr != null)
      {
         _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
      }

      if (_softwarePage != null)
         _softwarePage.deregisterObservers();

      // The EFD page is deregistered only when its feature is enabled, the same condition under
      // which its tab is added.
      if (null != _efdCachePage && _efdCachePage.isEFDCacheFeatureEnabled())
      {
          _efdCachePage.deregisterObservers();
      }
   }

    /**
         * Check if the write cache is disabled, if yes, add an error message
         */
   private void _checkWriteCacheEnable()
   {

        // The apply of the write cache enable may not have happened yet.
        // Get the property attributes to be refreshed and do it.
    Vector changeList = new Vector();

        try
        {
           // The cached value may predate the apply, so it is refreshed before being read.
           _subsystemObject.refreshProperties(new String[] { "WriteCacheEnable" });
                if (_subsystemObject.getPropertyByName("WriteCacheEnable").getValue().getAsBool() == false)
           {
              // Unchecks the box to match the array and queues a single-entry error.
              _cachePage.writeCacheEnabled.setSelected(false);
                        String msg = _rscMgr.getString("JNFX_STR_ENABLE_WRITE_CACHE");
                        String exceptionMsg = _rscMgr.getString("JNFX_STR_ENABLE_WRITE_CACHE_EXCEPTION");

                        // The message variant depends on GWCA support and state, which were
                        // refreshed in onRequestData.
                        if (_isGWCAEnabled(_subsystemObject))
                        {
                            exceptionMsg = _rscMgr.getString("JNFX_STR_ENABLE_WRITE_CACHE_EXCEPTION_GWCA_ENABLED");
                        }

                        changeList.add(msg + " - " + exceptionMsg);
                        _errorList.add((String[]) changeList.toArray(new String[changeList.size()]));
            }
        }
        catch (Exception e)
        {
            String strMsg = new MessageFormat(e.toString()).format
                                     (new Object[]{"Exception thrown: "});
            
            _logger.debug(strMsg, "JNfxStorageSystemPropertiesDialog", "_checkWriteCacheEnable()");
        }
   }
 
        /**
         * isGWCAEnabled Checks if GWCA is enabled
         * @param subsystem  pointer to subsystem
         */
   private boolean _isGWCAEnabled(INaviObject subsystem)
   {
        try           
           {
                // Returns false below CIMOM 6.28.0 and on any exception.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem,
                                                           "6.28.0"))
            {
                    if ((subsystem.getPropertyByName("IsGWCASupported").getValue().getAsBool())
                        && (subsystem.getPropertyByName("IsGWCAEnabled").getValue().getAsBool()))
            {
                return true;
            }
           }
                return false;
        }
        catch (Exception e)
        {
           return false;
        }
   }
    /**
         * _checkForEnabledCaches Checks whether read or write caches that are currently enabled must be disabled
         * before the requested page size or cache changes can be applied, and collects the messages.
         * @return true if caches must be disabled first
         */
   private boolean _checkForEnabledCaches()
   {
      // A page size change needs all three cache states at 8. A read cache change on one SP needs
      // only that SP's state at 8. Example: page size changed, SPA read state 8, SPB read state 8,
      // write state not 8 gives only the page size message. Messages are appended in the order
      // page size, SPA, SPB, write, with no separator.
      boolean pagePropertyChange = false;
      boolean spaPropertyChange = false;
      boolean spbPropertyChange = false;
      boolean writePropertyChange = false;

      boolean spaReadDisabled = false;
      boolean spbReadDisabled = false;
      boolean writeDisabled = false;

        // Clear the buf when we check this
      _strMessageBuffer.delete(0, _strMessageBuffer.length());
      try
      {
                if (_cachePage.isInitialized())
                {
               pagePropertyChange = _cachePage.hasPageSizeChanged();
            }

                // Check if memory page is initialized so we can get change state of read and write cache. 
            
                if (_memoryPage.isInitialized())
                {
               spaPropertyChange = _memoryPage.HasSPAReadCacheChanged();
               spbPropertyChange = _memoryPage.HasSPBReadCacheChanged();
               writePropertyChange = _memoryPage.HasWriteCacheChanged();
            }
            
            
            // Any exception in this block, including a failed cast, is only logged at debug level
            // and returns false. The changes are then applied without this check.
            CIMObject subsystem = (CIMObject) _subsystemObject;
            Param prmSPIndex = new Param("SPIndex", 1);
            INaviActualParameter[] params = new INaviActualParameter[] { prmSPIndex };
            ParamArrayList outParams = null;
            int spaReadState = subsystem.executeMethod("GetReadCacheState", params, outParams).getAsInt();
                if (spaReadState != 8)
                {
               spaReadDisabled = true;
            }
                
            Param prmSPIndex1 = new Param("SPIndex", 2);
            int spbReadState = subsystem.executeMethod("GetReadCacheState", new INaviActualParameter[] { prmSPIndex1 },
                                                       outParams).getAsInt();
                if (spbReadState != 8)
                {
               spbReadDisabled = true;
            }

            int writeState = subsystem.getIntProperty("WriteCacheState");
                if (writeState != 8)
			{
               writeDisabled = true;
		}

                // If this is true, we need to check the caches.
                if (pagePropertyChange)
			{
                    if (spaReadDisabled || spbReadDisabled || writeDisabled)
			{
                  _strMessageBuffer.append(_rscMgr.getString("JNFX_STR_DISABLE_FOR_PAGE_SIZE"));
			}
		}

            // If statements here cover if page properties change
                if (spaPropertyChange && spaReadDisabled)
                {
                _strMessageBuffer.append(_rscMgr.getString("JNFX_STR_DISABLE_FOR_SPA_READ"));
                }

                if (spbPropertyChange && spbReadDisabled)
                {
                _strMessageBuffer.append(_rscMgr.getString("JNFX_STR_DISABLE_FOR_SPB_READ"));
                }

                if (writePropertyChange && writeDisabled)
                {
                  _strMessageBuffer.append(_rscMgr.getString("JNFX_STR_DISABLE_FOR_WRITE"));
		}
                // True means nothing is applied, and _displayResult shows the collected text.
                if (_strMessageBuffer.toString().length() > 0)
                {
                    return true;
		}
      }
      catch (Exception e)
      {
            String strMsg = new MessageFormat(e.toString()).format
                                     (new Object[]{"Exception thrown: "});
            _logger.debug(strMsg, "JNfxStorageSystemPropertiesDialog", "_checkForEnabledCaches()");
      }
      return false;
   }

    /**
    * <b>getMaxStorageSystemNameLength</b> Get max length of storage system name
    * @return int 
    */
   public int getMaxStorageSystemNameLength()
   {
      // Those two subsystem types allow 32 characters and all others 64. validateChanges reports
      // this limit.
      if (SubsystemInfo.isPiranhaSubsys(_subsystemObject) || SubsystemInfo.isBigfootSubsys(_subsystemObject))
         return MAX_ARRAYNAME_AX;
      return MAX_ARRAYNAME_NONAX;
   }
   
   private void _unsubscribeTabListener()
   {
      if(_tabListener != null)
      {          
          // The listener is cleared only when the service is available. Without a service it stays
          // set.
          IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
          if(msgService != null)
          {
              msgService.unSubscribe(_tabListener);
              _tabListener = null;
          }
      }
   }
   
   private PropertyTabSubscriber _tabListener;
  
   BorderLayout borderLayout1 = new BorderLayout();

     /**
    * Local class definition for receiving messages related to property tab selection 
    * from other components that are wishing to tell the system the appropriate 
    * tab to be displayed.
    */
   private class PropertyTabSubscriber extends FxMessageSubscriber
   {
      public PropertyTabSubscriber()
      {
         // Messages are delivered on the event dispatch thread, so setTopTab runs on the Swing
         // thread.
         super( -1L,
                IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
      }

      public final void onProcessMessage(IFxMessage msg)
      {
         if(msg != null)
         {
            // Messages arriving before any tab has been added are dropped.
            if(getTabCount() != 0)
            {
               int nSelectedIndex = getTopTab(0);
               // Indexes 0 and 1 are General and Cache because _addPages always adds those two
               // first. Message ids other than 1 and 2 are ignored.
               if(msg.getId() == 1)
               {
                   if(nSelectedIndex != 0)
                       setTopTab(0); //set to general tab
               }
               else if(msg.getId() ==  2)
               {
                   if(nSelectedIndex != 1)
                       setTopTab(1); //set to cache tab
               }

            }
         }
      }
   };
}
