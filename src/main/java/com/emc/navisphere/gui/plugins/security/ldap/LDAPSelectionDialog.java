package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Arrays;

/** 
 *<CODE><PRE>
 *
 * DESCRIPTION: Dialog showing the configured LDAP servers and the LDAP cache
 *              synchronization rate.
 *     
 * 
 *</PRE></CODE>
 */
public class LDAPSelectionDialog 
    extends JNfxDialog
    implements INaviObserver
{

    // members

    // LDAP selection panel
    private  LDAPSelectionPanel         _ldapSelectionPanel     = null;
    // manager for this dialog resources, like Strings
    private  JNfxResourceManager        _rscMgr                 = null;
    // observers
    private  CIMObserverProperty        _obsFeatureEnter        = null;
    /**
     * Type 6: a configured server was removed from the feature.
     */
    private  CIMObserverProperty        _obsFeatureLeave        = null;
    /**
     * Type 1: the "tokenExpiration" property of the feature changed.
     */
    private  CIMObserverProperty        _obsFeatureChange       = null;
    // manager used for registering and deregistering naviobservers
    private JNfxObserverManager         _observerManager        = null;
    // LDAP Manager Feature Instance 
    private  JNaviCA_LDAPFeature        _wLDAPFeature           = null;    
    // LDAP servers configured
    private  JNaviCA_LDAPServer[]       _ldapServers            = null;    // list to store the configured servers
    // Error Object
    private  JNavi_Error                _errorObj               = null;    // To get a return of change LDAP cache sync rate setting
    // Dialog Size
    private static int  PREFERRED_DIALOG_WIDTH       = 415;
    private static int  PREFERRED_DIALOG_HEIGHT      = 370;
    // Dialog Title
    private boolean     _isTitleForBlockSystem       = false;
    /**
     * This is empty until onInit resolves the title for the block or non-block case.
     */
    private String      _strTitle                    = "";
    
        
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Constructor
    * 
    *</PRE></CODE>
    */
    public LDAPSelectionDialog(boolean isForBlockSystem) 
    {
        // Only the flag is kept here. The title string is resolved in onInit, once the resource
        // manager is available.
        _isTitleForBlockSystem = isForBlockSystem;
    }

    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Initialization code.
    *      
    *</PRE></CODE>
    */
    public void onInit()
    {
        
                // Initialize LDAP manager resource handler
                _rscMgr = LDAPUtilities.getRscMgr();
                // Without the resource manager no title, panel or help is set up, and the dialog
                // is left without its panel.
                if (null == _rscMgr)
                {
                    JNfxLog.ERROR("Could not open Security string resource file", 
                                                      "LDAPSelectionDialog:onInit");
                    
                    return;
                }

                // Dialog title
                if (_isTitleForBlockSystem)
                {
                    _strTitle = _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_FOR_BLOCK_DIALOG_TITLE");
                }
                else
                {
                    _strTitle = _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DIALOG_TITLE");
                }
                
                // The panel receives this dialog so it can read the servers and feature through
                // the protected getters.
                _ldapSelectionPanel = new LDAPSelectionPanel(this);
                
                setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, 
                                               PREFERRED_DIALOG_HEIGHT));
                setTitle(_strTitle);
                setButtonLocation(BorderLayout.SOUTH);            
                showButtons(15);
                addPanel(_ldapSelectionPanel);
                
                // Registering help
                _registerHelp();
                
    }
  
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Component initialization, delegates to onInit().
    * 
    *</PRE></CODE>
    */
    private void jbInit() throws Exception 
    {                
        // All component setup lives in onInit, so both entry points build the same dialog.
        onInit();                
    }

    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: getter for JNaviCA_LDAPServer[]
    * 
    *</PRE></CODE>
    */    
    protected JNaviCA_LDAPServer[] getLDAPServers()
    {
        
        // This is null until onRequestData runs. Afterwards update() may replace it with a fresh
        // array at any time.
        return _ldapServers;
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: getter for JNaviCA_LDAPFeature
    * 
    *</PRE></CODE>
    */    
    protected JNaviCA_LDAPFeature getLDAPFeature()
    {
        
        // This is null until onRequestData has looked up the feature.
        return _wLDAPFeature;
        
    }


    /** 
    *  <CODE><PRE>
    * 
    *  DESCRIPTION:
    *              Register to the observer manager for getting notifications for LDAP
    *              Feature enter / leave, and also to check the LDAP cach sync rate value.
    *			
    * 
    *  </PRE></CODE>
    */
    private void _registerObservers()
    {
        
        // A new manager is created on every call. Deregistration always goes through the most
        // recent one.
        if (null != _observerManager)
        {
            _observerManager.deregisterAllObservers();
        }
        _observerManager = new JNfxObserverManager();
        
        // Each registration has its own try block, so a failure in one is logged and the others
        // are still attempted.
        try
         {
             // notify if a new server is configured
             _obsFeatureEnter  = new CIMObserverProperty(5, null, "NaviCA_LDAPServer", this);
             if(false == _observerManager.registerObserver(_wLDAPFeature.getNaviObject(), _obsFeatureEnter))
             {  
                 JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
             }
         }
         catch (Exception excep)
         {
             JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
         }
         
         try
         {           
             // notify if one configured server is removed
             _obsFeatureLeave  = new CIMObserverProperty(6, null, "NaviCA_LDAPServer", this);
             if(false == _observerManager.registerObserver(_wLDAPFeature.getNaviObject(), _obsFeatureLeave))
             {  
                 JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
             }
         }
         catch (Exception excep)
         {
             JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
         }
         
         try
         {           
             // notify if LDAP Cache sync rate changes
             INaviProperty[] targetproperty = null;
             // The change observer watches only the "tokenExpiration" property of the feature,
             // which holds the cache sync rate. update() checks for this same name among the
             // changed properties.
             INaviProperty prop = _wLDAPFeature.getNaviObject().getPropertyByName("tokenExpiration");
             targetproperty = new INaviProperty[]{ prop };
             // Type 1 reports property changes. It takes a property list but no class name, unlike
             // the enter/leave observers, which take a class name and no property list.
             _obsFeatureChange = new CIMObserverProperty(1, targetproperty,null, this);
          
             if(false == _observerManager.registerObserver(_wLDAPFeature.getNaviObject(), _obsFeatureChange))
             {  
                 JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
             }
         }
         catch (Exception excep)
         {
             JNfxLog.ERROR("LDAP Feature Enter Observer registration failure",
                           "LDAPSelectionDialog::_registerObservers()");
         }
                                   
    }
  
     
    /** 
    *  <CODE><PRE>
    * 
    *  DESCRIPTION:
    *              Deregister from the observer manager 
    *			
    * 
    *  </PRE></CODE>
    */    
    private void _deregisterObserver()
    {
        
        // This relies on _registerObservers having created the manager, which happens in
        // onRequestData.
        _observerManager.deregisterAllObservers();
        
    }
    

    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Register help
    *      
    *</PRE></CODE>
    */
    private void _registerHelp()
    {        
        String strHelpId = _rscMgr.getString("LDAP_HELP_SELECT_SERVICE_ID");
        JNfxHelp hMgr = JNfxHelp.getInstance();

        // Help is registered only when a help manager exists and the resource holds a non-empty
        // id.
        if (null != hMgr && strHelpId.length() > 0)
        {
            hMgr.registerComponent(this, strHelpId);
        } 
        else
        {
            JNfxLog.ERROR("Coult not register for help", 
                          "LDAPSelectionDialog");
        }                        
    }     

    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Fetches the LDAP feature, registers the observers and
    *              reads the configured LDAP servers.
    *      
    *</PRE></CODE>
    */
    public void onRequestData()
    {
        
         // Indicate top-level container is busy
         setWaitCursor(true);
        
         // create the _wLDAPFeature if not already created
         if ( null == _wLDAPFeature ) 
         {
             // The feature is looked up only once and reused on later data requests. The wire
             // instance is then narrowed to the one managing revision "7.32.0".
             _wLDAPFeature = LDAPUtilities.getLDAPFeatureWire();
             // Get the feature according to the required revision
             _wLDAPFeature = LDAPUtilities.getLDAPFeatureManagingRev("7.32.0", _wLDAPFeature); 
         }
                             
         // This must follow the feature lookup, since every registration uses
         // _wLDAPFeature.getNaviObject().
         _registerObservers();
         
         // Servers are read after the observers are in place, so a server added or removed from
         // then on raises an enter or leave event instead of going unseen.
         _ldapServers = LDAPUtilities.getLDAPServices( _wLDAPFeature );                  
        
    }
    

     /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method is the entry point for initializing the 
    *              dialog data from the local variables that are built from OE data.
    *      
    *</PRE></CODE>
    */
    public void onReceivedData()
    {
        
        // populate table
        _ldapSelectionPanel.populateTable();
        
        // populate the cache combo box values
        _ldapSelectionPanel.populateCacheField();

        // populate cache combo box
        _ldapSelectionPanel.populateData();
        
        // backup the cache vales
        _ldapSelectionPanel.backupCacheValue();
        
        // set cursor to default mode
        setWaitCursor(false);
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method launches appropriate help for active dialog
    * component.
    *      
    *</PRE></CODE>
    */
    public void onHelp()
    {

        JNfxHelp hMgr = JNfxHelp.getInstance();

        try
        {
            if (null != hMgr)
            {
                hMgr.showHelpForComponent(this);
            }
            else
            {
                JNfxLog.ERROR("LDAPSelectionDialog: Error in onHelp, no Help Manager",
                                                   "LDAPSelectionDialog:onHelp()");
            }
        }
        catch (Exception excep)
        {
            JNfxLog.ERROR("Exception occured in LDAPSelectionDialog::onHelp", 
                          excep.getMessage());
        }

    }    
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called first upon receiving an ok action from the user.
    *      
    *</PRE></CODE>
    */
    public boolean onOkPreTask()
    {
        
        // This stays false unless the user confirms. Validation failure returns false, and an
        // unchanged value returns true without asking.
        boolean okayToClose = false;
        
        // Validate the user input
        if(!validateSynchronizationRate())
            return okayToClose;
        
        // Check if any updation is necessary to the LDAP cache sync rate
        if(!isModified())
        {
            // no pre tasks pending
            return true;
        }
            
        // ask for confirmation to change the LDAP cache sync rate
        int rc = JNfxMessageBox.showConfirmationMessage(
                    new MessageFormat(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CONFIRM_CHANGE_SYNC_RATE"))
                    .format(new Object[]{_ldapSelectionPanel.getUserSpecifiedCacheValue()}),
                _strTitle);
        
        // 16 is the "yes" answer
        if(rc == 16)
        {
            // continue with modifying the LDAP cache sync rate
            okayToClose = true;
        }
                
        return okayToClose;
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called after onOkPreTask() and it does the business action
    * of the dialog.
    *      
    *</PRE></CODE>
    */    
    public void onOkTask()
    {        
        // check if any update action performed
        if(!isModified())
        {
            // no applicable action to take
            return;
        }
        
        // get the new LDAP cache sync rate
        String cacheTimeoutValue = _ldapSelectionPanel.getCacheValue();
        // _errorObj is cleared first, so a result from an earlier Ok or Apply is never reported
        // again. It stays null when the value is null or SetTokenTimeout throws, and
        // onOkTaskFinished then shows the generic failure message.
        _errorObj = null; 
        
        if(cacheTimeoutValue != null)
        {
            // The value is expected to be a decimal number of type long, as passed by
            // validateSynchronizationRate.
            long cacheUpdationtimeout = Long.parseLong(cacheTimeoutValue);
            try
            {
                _errorObj = _wLDAPFeature.SetTokenTimeout(cacheUpdationtimeout);                                      
            }
            catch(Exception excep)
            {
                JNfxLog.ERROR(excep.getMessage(), 
                              "LDAPSelectionDialog::onOkTask");
            }
        }
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called after onOkTask() and reports the result
    * of the change to the user.
    *      
    *</PRE></CODE>
    */     
    public boolean onOkTaskFinished()
    {
        // check if any update action performed
        if(!isModified())
        {
            // de-register observers
            _deregisterObserver();
            
            // no applicable action to take
            return true;
        }
        
        // A null result, or an exception from success() or why(), falls through to the generic
        // cache-setting failure message below.
        if(_errorObj != null)
        {
            try
            {
                if(_errorObj.success())
                {
                    JNfxMessageBox.showMessage(_rscMgr.getString("LDAP_SECURITY_STR_SUCCESS"),
                                                                 _strTitle);
                    
                    // de-register observers
                    _deregisterObserver();
                    
                    return true;
                }
                else
                {
                    JNfxMessageBox.showErrorMessage(_errorObj.why(),
                                                    _strTitle);
                    return false;
                }
            }
            catch(Exception excep)
            {
                JNfxLog.ERROR(excep.getMessage(), 
                              "LDAPSelectionDialog::onOkTaskFinished");
            }
        }

        JNfxMessageBox.showErrorMessage(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CACHE_SETTING_FAILED"), 
                                        _strTitle);
        
        return false;
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called first upon receiving an apply action from the user.
    *      
    *</PRE></CODE>
    */ 
    public  boolean onApplyPreTask()
    {        
        // This stays false unless the user confirms. Validation failure returns false, and an
        // unchanged value returns true without asking.
        boolean okayToClose = false;
        
        // Validate the user input
        if(!validateSynchronizationRate())
            return okayToClose;
        
        // Check if any updation is necessary to the LDAP cache sync rate
        if(!isModified())
        {
            // no pre tasks pending
            return true;
        }
            
        // ask for confirmation to change the LDAP cache sync rate
        int rc = JNfxMessageBox.showConfirmationMessage(
                    new MessageFormat(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CONFIRM_CHANGE_SYNC_RATE"))
                    .format(new Object[]{_ldapSelectionPanel.getUserSpecifiedCacheValue()}),
                _strTitle);
        
        // 16 is the "yes" answer
        if(rc == 16)
        {
            // continue with modifying the LDAP cache sync rate
            okayToClose = true;
        }
                
        return okayToClose;
        
    }


    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called after onApplyPreTask() and it does the business action
    * of the dialog.
    *      
    *</PRE></CODE>
    */         
    public void onApplyTask()
    {
        
        // check if any update action performed
        if(!isModified())
        {
            // no applicable action to take
            return;
        }
        
        // get the new LDAP cache sync rate
        String cacheTimeoutValue = _ldapSelectionPanel.getCacheValue();
        // _errorObj is cleared first, so a result from an earlier Ok or Apply is never reported
        // again. It stays null when the value is null or SetTokenTimeout throws, and
        // onApplyTaskFinished then shows the generic failure message.
        _errorObj = null; 
        
        if(cacheTimeoutValue != null)
        {
            long cacheUpdationtimeout = Long.parseLong(cacheTimeoutValue);
            try
            {
                _errorObj = _wLDAPFeature.SetTokenTimeout(cacheUpdationtimeout);                                      
            }
            catch(Exception excep)
            {
                JNfxLog.ERROR(excep.getMessage(), 
                              "LDAPSelectionDialog::onOkTask");
            }
        }
        
    }
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be called after onApplyTask() and reports the result
    * of the change to the user.
    *      
    *</PRE></CODE>
    */ 
    public boolean onApplyTaskFinished()
    {
        
        // check if any update action performed
        if(!isModified())
        {
            // no applicable action to take
            return true;
        }
        
        // A null result, or an exception from success() or why(), falls through to the generic
        // cache-setting failure message below.
        if(_errorObj != null)
        {
            try
            {
                if(_errorObj.success())
                {
                    JNfxMessageBox.showMessage(_rscMgr.getString("LDAP_SECURITY_STR_SUCCESS"),
                                                                 _strTitle);                                       
                   // Unlike the Ok path, observers stay registered after a successful Apply, so
                   // the dialog keeps receiving server and sync-rate events.
                   return true;
                }
                else
                {
                    JNfxMessageBox.showErrorMessage(_errorObj.why(),
                                                    _strTitle);
                    return false;
                }
            }
            catch(Exception excep)
            {
                JNfxLog.ERROR(excep.getMessage(), 
                              "LDAPSelectionDialog::onOkTaskFinished");
            }
        }

        JNfxMessageBox.showErrorMessage(_rscMgr.getString("LDAP_SECURITY_STR_SELECTION_CACHE_SETTING_FAILED"), 
                                        _strTitle);
        
       return false;
        
    }
    

    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be executed when user enters the Cancel action or pressed close.
    * 
    * Add any clean up code that needs to be executed upon user entering cancel action.
    *      
    *</PRE></CODE>
    */ 
    @Override
    public boolean onClose()
    {        
        
        // Observers are dropped on every close, whatever was changed.
        _deregisterObserver();

        return true;
        
    }   
    
    
    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: Called for CIM events of the registered observers. Refreshes the
    *              cache field when the sync rate changes, and reloads the server
    *              table when a server is added to or removed from the LDAP feature.
    * 
    *</PRE></CODE>
    */
    public void update(INaviObject oSource, INaviObject oTarget, CIMObserverProperty o)
    {               
        try
        {
            if( o.getType() == 1)
            {
                  String[] changes = o.getChangedProperties();
                  // The list must be sorted before the binary search, because binarySearch on an
                  // unsorted array gives undefined results. The sort reorders the array returned
                  // by getChangedProperties in place. A null list throws here and is caught below.
                  Arrays.sort(changes);
                  // A non-negative index means "tokenExpiration" is among the changed properties.
                  // Only that property refreshes the cache field; other property changes on the
                  // feature are ignored.
                  if (Arrays.binarySearch(changes, "tokenExpiration") >= 0)
                  {
                            _ldapSelectionPanel.populateCacheField();
                  }            
            }
                                                 
            // Types 5 and 6 are the enter and leave observers registered on the feature for
            // "NaviCA_LDAPServer" instances. The source must be the LDAP feature itself, and
            // compareTo returning 0 means an exact class name match.
            if( (o.getType() == 5 || o.getType() == 6) && 
                oSource != null &&
                oSource.getInstanceName().getClassName().compareTo("NaviCA_LDAPFeature") == 0)
            {
                // execute a seperate thread to refresh the browser table
                FxCoreSwingWorker task = new FxCoreSwingWorker()
                                               {                                                                                                                         
                                                   // This runs away from done(), so it only refetches
                                                   // the server list and touches no panel component. It
                                                   // replaces the _ldapServers reference that
                                                   // getLDAPServers hands out.
                                                   public Object doInBackground()
                                                   {
                                                                                                                                                                                                                     
                                                       _ldapServers = LDAPUtilities.getLDAPServices( _wLDAPFeature );
                                                      
                                                       return null;
                                                   }

                                                   // This runs after doInBackground has assigned the
                                                   // new list, so the table is rebuilt from the
                                                   // refreshed servers. It also clears the wait cursor
                                                   // set just before execute.
                                                   public void done()
                                                   {
                                                                                                                                                              
                                                       _ldapSelectionPanel.populateTable();                                                       
                                                       // populate cache combo box
                                                       _ldapSelectionPanel.populateData();
                                                                                                           
                                                       // set cursor to default mode
                                                       setWaitCursor(false);

                                                   }
                                               };
            
                // Indicate top-level container is busy
                setWaitCursor(true);
            
                task.execute();
            }
                        
        }
        catch(Exception excep)
        {
            JNfxLog.ERROR(excep.getMessage(), 
                          "LDAPSelectionDialog::update()");
            // An exception after the wait cursor was set would leave no done() to clear it, so it
            // is reset here.
            setWaitCursor(false);
        }
                
    }
    

    /** 
    * <CODE><PRE>
    * 
    * DESCRIPTION: This method will be executed when user clicks Ok or Apply action.
    * 
    * This does a validation on the LDAP cash sync rate value specified by the user. 
    *      
    *</PRE></CODE>
    */
    private  boolean validateSynchronizationRate()
    {
        String status = _ldapSelectionPanel.isCacheValid();
        
        // An empty status string means the input is valid; otherwise it holds the message to show.
        if (!status.isEmpty()) 
        {
            JNfxMessageBox.showErrorMessage(status, 
                               _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_DIALOG_TITLE"));
            // After the error, the field is put back to the last backed-up value rather than left
            // holding the rejected input.
            _ldapSelectionPanel.restoreCacheValue();
            return false;
        }
        return true;
    }
    
    
}
