/*
 * Decides whether each host action, identified by the key from getKey(), is hidden, disabled or
 * enabled for the current selection, and carries out the chosen action. getDisplayEffectMask and
 * performAction both turn the action sources into navi objects and branch on the same key strings.
 * _isStorageSection reads the navigation service, so host removal is offered and performed
 * differently in the Storage Groups section than elsewhere. The VC server properties action builds
 * a CredentialsData from the selected poll target and the ESX servers under its tree node, then
 * opens a credentials dialog. A confirmed removal ends by firing a change event to the action's
 * listeners.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.manager.hostconnections.UpdateHostConnectionsDialog;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsData;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsDialog;
import com.emc.navisphere.gui.plugins.manager.vsi.ESXNodeBuilder;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass;
import com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo.ImportVSIWizardData;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTargetFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * The host actions on the toolbar
 */
public class HostActions extends JNfxAction
{
    /**
     * Resource bundle "HostProperties" supplies the titles and message patterns used by the
     * removal and VC properties actions.
     */
    private JNfxResourceManager _rscMgr = 
            new JNfxResourceManager("HostProperties");
    /**
     * Maps an IPAddress string to a Vector of the EV_Server objects that share it; only
     * cacheEVServerObjects fills it.
     */
    private Hashtable _serverHash = new Hashtable();
    /**
     * Set lazily from TopLevelObjectManager.getInstance() on the first call to
     * cacheEVServerObjects.
     */
    private TopLevelObjectManager _topMgr = null;
    /**
     * Becomes true only after cacheEVServerObjects has looped over at least one server, so it
     * stays false when no EV_Server instances exist.
     */
    private boolean _serverObjectscached = false;
    
    /**
     * Compared with the last element of the current navigation path to detect the Storage Groups
     * section.
     */
    private static final String _storagGroups = "STORAGEGROUPS";
    /**
     * Shared by the removal and disconnect paths for host name lookup, poll target removal and
     * host disconnection.
     */
    private com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass _vsiHelper =
        new com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass();
    
    /**
     * HostActions Constructor
     */
    public HostActions()
    {
        super();
    }

    /**
     * HostActions Constructor
     */
    public HostActions(Node node) throws Exception
    {
        // Builds the action from a DOM node handed unchanged to JNfxAction; any exception from
        // that constructor propagates to the caller.
        super(node);
    }

    /**
     * Checks run in a fixed order: an empty selection hides, then any busy object hides, then the
     * key picks the rule; a key not listed below falls through to DISPOP_DISABLE.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] source)
    {
    	// convert the action sources into navicli managed objects
    	//
        INaviObject[] navis = getNaviObjects(source);

        String key = getKey();

        // If it gets down to here, and gets a null naviObject[] 
        // return 0 so it won't print in the Context menu.
        //
        if ( (null == navis) || (navis.length == 0) )
        {
            return DISPOP_HIDE;
        }
        else
        {
	        // An exception while reading states is swallowed, and the key rules are still applied.
	        try 
	        {
	        	// If any objects are in a busy state, hide the action
	        	//
	        	for ( int i = 0; i < navis.length; i++ )
	        	{
	        		INaviObject instance = navis[i];
	        		int state = JNfxResourceManager.getInstance().getState(instance);
	        		
	        		// A single object in state 4 hides the action for the whole selection, before
	        		// the key is even looked at.
	        		if ( state == 4 )
	        		{
	        			return DISPOP_HIDE;
	        		}
	        	}
	        }
	        catch (Exception e)
	        {
	        	
	        }
	        // Two or more selected objects count as a multi-selection, which most single-object
	        // actions below turn into DISPOP_DISABLE.
	        boolean bMulti = false;
	        if ( navis.length > 1 )
	        {
	            // More than one Host selected.
	            //
	            bMulti = true;
	        }
	        
	        
	        JNfxVersionManager mgr = JNfxVersionManager.getInstance();
	
            // Display properties
            //
	        if (0 == key.compareTo("MGR_SERVER_PROPERTIES"))
	        {
	        	
	            // Properties are enabled for exactly one host and disabled for several.
	            return bMulti ? DISPOP_DISABLE : DISPOP_ENABLE;
	        }
            // Update Now
            //
	        else if (0 == key.compareTo("MGR_SERVER_UPDATE_NOW"))
	        {
	            // Enabled only if every selected object reports a CIMOM of at least 6.1.0; for
	            // three hosts where the second is older, the loop stops at it and the action is
	            // disabled.
	            boolean bSupported = true;
	            
	            for (int i = 0; i < navis.length; i++)
	            {
	                if (!mgr.IsCimomAtLeastVersion(navis[i], "6.1.0"))
	                {
	                    bSupported = false;
	                    
	                    break;
	                }
	            }
	
	            return bSupported ? DISPOP_ENABLE : DISPOP_DISABLE;
	        }
            // Faults...
            //
	        else if (0 == key.compareTo("MGR_SERVER_FAULTS"))
	        {
	            // Because of short-circuit evaluation, a multi-selection disables without any
	            // version check; a single host is enabled only at CIMOM 6.1.0 or later.
	            return (bMulti || !mgr.IsCimomAtLeastVersion(navis[0], "6.1.0")) ? DISPOP_DISABLE : DISPOP_ENABLE;
	        }
	        else if ( 0 == key.compareTo("MGR_SERVER_CONNECTIVITY_STATUS"))
	        {
	         	// Always hidden from the menu, although performAction still handles this key if it
	         	// is invoked.
	         	return DISPOP_HIDE;
	        }
            // VC Server properties menu is only applicable when a single server is selected.
            //
            else if (0 == key.compareTo("MGR_VCSERVER_PROPERTIES"))
	        {
	            if (bMulti)
	            {
	                return DISPOP_DISABLE;
	            }
	            else
	            {
	                return DISPOP_ENABLE;
	            }
	        }
	        // VMIVC disconnect is only applicable when a single Vcserver is selected.
            //
            else if (0 == key.compareTo("MGR_VMIVC_REMOVE"))
	        {
	            if (bMulti)
	            {
	                return DISPOP_DISABLE;
	            }
	            else
	            {
	                return DISPOP_ENABLE;
	            }
	        }
            // Handle server disconnection
            else if(0 == key.compareTo("MGR_SERVER_REMOVE") )
            {
                // In the storage groups section the action is available for
                // a single selection. Elsewhere only a JNaviSrv_PollTarget
                // can be removed.
                if(_isStorageSection())
                {
                    // In the Storage Groups section any single selected host can be removed,
                    // whatever its type.
                    if(bMulti)
                    {
                        return DISPOP_DISABLE;
                    }
                    else
                    {
                        return DISPOP_ENABLE;
                    }
                }
                try
                {
                    // Outside Storage Groups only a JNaviSrv_PollTarget may be removed; any other
                    // type, or an exception here, gives DISPOP_DISABLE.
                    if ((navis[0] instanceof JNaviSrv_PollTarget))
                    {
                        if(bMulti)
                        {
                            return DISPOP_DISABLE;
                        }
                        else
                        {
                            return DISPOP_ENABLE;
                        }
                    }
                    return DISPOP_DISABLE;
                }
                catch (Exception csEx)
                {
                    csEx.printStackTrace();
    
                    return DISPOP_DISABLE;
                }
            }
            
            // Manage Virtual Machines dialog
            else if ( 0 == key.compareTo("MGR_SERVER_VIRTUAL_MACHINES") )
            {
              // This dialog should be enabled only for a single selection
            	if (bMulti)
	            {
	            	return DISPOP_DISABLE;
	            }
              
              // A single host is enabled only when HostPropUtils reports that it supports the
              // virtual machine tab.
              if(!HostPropUtils.isConfigVMTabSupported(navis[0]))
              {
                return DISPOP_DISABLE;
              }
	            else
	            { return DISPOP_ENABLE;
	            	
	            }
	                
            }
	        return DISPOP_DISABLE;
        }
    }

    /**
     * Actions that need one object use naviObjs[0]; getDisplayEffectMask keeps most of them
     * disabled for a multi-selection.
     */
    public void performAction(IFxActionSource[] source)
    {
    	// convert the action sources into navicli managed objects
    	// No dependencies and no management server involved, just use
    	// this baseline jnaviobject
    	//
    	INaviObject[] naviObjs = getNaviObjects(source);
    	// Sources are filtered through getValidNaviObjects; if nothing remains the error is logged
    	// and no action runs.
    	naviObjs = getValidNaviObjects(naviObjs, null, null, null);

    	if ( (null == naviObjs) || (naviObjs.length == 0))
        {
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger((Object)this);
            logger.log(FxCoreLevel.ERROR, "performAction with no sources:HostAction.");

            return;
        }
    	
    	final String selectedID = getKey();
    	// Final copies are needed because the anonymous worker below reads the key and the objects
    	// after this method has returned.
    	final INaviObject[] objsTemp = naviObjs;

        // Update Now
        //
        if (selectedID.compareTo("MGR_SERVER_UPDATE_NOW") == 0)
        {
	        // The catch does not rethrow, so the wait cursor is reset even when creating the
	        // dialog fails.
	        setWaitCursor(true);
	        
	        try
	        {
	            JNfxUpdateNowDialog updateDlg = new JNfxUpdateNowDialog(naviObjs, 2, false);
	
	            // The first object anchors the window, and the whole selection is handed to it.
	            updateDlg.showModelessWindow(naviObjs[0], naviObjs, false);
	        }
	        catch (Exception updtEx)
	        {
	            // display internal error message
	            //
	            JNfxMessageBox.showInternalErrorMessage("Storage System Update Dialog");
	        }
	        
	        setWaitCursor(false);
        }        
	        else if ( selectedID.compareTo("MGR_SERVER_REMOVE") == 0 )
	        {
	            JNavi_Error resultError = null;
	            String title =  null;
	            String message = null;
                int choice = -1;
                boolean boolStorageSection = false;
                // The section decides both the confirmation text and which removal call is made
                // below.
                boolStorageSection = _isStorageSection();
          
            try
            {
                // Only the first selected object is removed; when no JEV_Server can be created,
                // nothing is shown and nothing is removed.
                JEV_Server server = JEV_ServerFactory.Create(naviObjs[0]);
                if(server != null)
                {
                    if(!boolStorageSection)
                    {
                        // Outside Storage Groups the confirmation pattern is filled with the
                        // host's ipaddress property as its {0} argument.
                        String ipaddress =
                            naviObjs[0].getPropertyValueByName("ipaddress");
                        message = _rscMgr.getString("MGR_CONFIRM_ESX_REMOVAL_MESSAGE");
                        title = _rscMgr.getString("MGR_CONFIRM_ESX_REMOVAL_TITLE");
                        choice = JNfxMessageBox.showConfirmationMessage(
                                (new MessageFormat(message)).format(
                                new Object[] {ipaddress}), title);
                    }
                
                    else
                    {
                        title = _rscMgr.getString("MGR_CONFIRM_SERVER_REMOVAL_TITLE");
                        message = _rscMgr.getString("MGR_CONFIRM_SERVER_REMOVAL_MESSAGE");
                        // In Storage Groups the host name from the VSI helper fills the pattern
                        // through _getMessage.
                        choice = JNfxMessageBox.showConfirmationMessage(
                             _getMessage(_vsiHelper.getHostName(server), 
                             message), title);
                    }
              
                 // check to see if user canceled this operation
                 if ( choice != 16 )
                 {
                         return;
                 }
                 else
                 {   
                     if(!boolStorageSection)
                     {
                         // Credentials come from the server and the removal runs against the
                         // currently selected subsystem scope; if no subsystem is found,
                         // resultError stays null and no message appears.
                         CredentialsData credentialsdata = new CredentialsData(server);
                         JEV_SPSubsystem subsystem =
                             JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
                         if (subsystem != null)
                         { 
                             resultError = _vsiHelper.performRemovePollTarget(
                                     credentialsdata, subsystem);
                         }
                         
                         // A failed result shows its why() text as an error, and a successful one
                         // shows the removal message; both use the ESX removal title.
                         if(resultError != null)
                         {
                            //clean up was not possible. Update the message
                            if (resultError.success() == false)
                            {
                                title = _rscMgr.getString("MGR_CONFIRM_ESX_REMOVAL_TITLE");
                                JNfxMessageBox.showErrorMessage(resultError.why(), title);
                            }
                            else
                            {
                                title = _rscMgr.getString("MGR_CONFIRM_ESX_REMOVAL_TITLE");
                                message = _rscMgr.getString("MGR_CONFIRM_ESX_REMOVAL");
                                JNfxMessageBox.showMessage(message,title);
                            }
                         }
                    }
                    
                     else
                     {
                         title = _rscMgr.getString("MGR_CONFIRM_SERVER_REMOVAL_TITLE");
                         // A successful removal is told as a message, a failed one as its error.
                         INaviValue pt = _vsiHelper.disconnectHost(server);
                         if (new ErrorWrapper(pt).getSuccess())
                             JNfxMessageBox.showMessage(_getMessage(_vsiHelper.getHostName(server), _rscMgr.getString("MGR_SERVER_REMOVED")), title);
                         else
                             JNfxMessageBox.showErrorMessage(pt, title);                   
                     }
                
                    // Reached after either removal path, whatever its outcome, so listeners are
                    // told of the change even when the removal reported an error.
                    FxHourGlassService.setWaitCursor(false);
                    
                    super.fireChangeEvent();
                 }
                 
                }
             }
            catch (Exception vmEx)
            {
            	// Exceptions from the lookups, the dialogs or the removal are logged and the
            	// user sees an internal error message.
            	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
            			"Exception occured while removing ESX server in RemoveButtonAction:HostAction." + vmEx);
            	JNfxMessageBox.showInternalErrorMessage("Host Removal");
            }
	        }

        // Faults...
        //
        else if (selectedID.compareTo("MGR_SERVER_FAULTS") == 0)
        {
	        // Same cursor pattern as Update Now; the faults dialog is opened for the first object
	        // only.
	        setWaitCursor(true);

	        try
	        {
                JNfxFaultsDialog faultsDialog = new JNfxFaultsDialog(naviObjs[0], 2);
                faultsDialog.showModelessWindow(naviObjs[0], naviObjs, false);                
	        }
	        catch (Exception faultEx)
	        {
	            JNfxMessageBox.showInternalErrorMessage("Subsystem Faults Dialog");
	        }
	        
	        setWaitCursor(false);
        }
	    // display properties
	    //
	    else if( selectedID.compareTo("MGR_SERVER_PROPERTIES") == 0 ||
	             selectedID.compareTo("MGR_SERVER_VIRTUAL_MACHINES") == 0)
	    {
	        // The dialog is built in done() on the event thread once the worker finishes.
	        // done() catches its own exceptions, so it always resets the cursor.
	        FxCoreSwingWorker loadSubsystemWorker = new FxCoreSwingWorker()
	        {
	            // The background step loads nothing; it only turns on the wait cursor and returns
	            // null.
	            public Object doInBackground()
	            {
			        HostActions.this.setWaitCursor(true);

	                return null;
	            }
	        
	            public void done()
	            {
			        try
			        {
			        	HostPropertiesDialog hostDialog = null;
			        	// The virtual machines key passes the VM tab title string to the dialog
			        	// constructor; the properties key uses the one-argument form.
			        	if ( selectedID.compareTo("MGR_SERVER_VIRTUAL_MACHINES") == 0 )
			        		hostDialog = new HostPropertiesDialog(objsTemp[0],
			        			_rscMgr.getString("HOSTPROP_STR_VM_TAB_TITLE") );
			        	else
			        		hostDialog = new HostPropertiesDialog(objsTemp[0]);
			        	
			        	hostDialog.setTitleIcon(
			        			JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST_16"));
			            hostDialog.showModelessWindow(objsTemp[0], objsTemp, false);
			        }
			        catch (Exception propEx)
			        {
			        	// display internal error message
			            //
			            JNfxMessageBox.showInternalErrorMessage("Host Properties dialog");		        }

	                HostActions.this.setWaitCursor(false);
	            }
	        };
	        // execute() starts the worker, so performAction returns before the dialog exists.
	        loadSubsystemWorker.execute();
		}
	    else if (selectedID.compareTo("MGR_SERVER_CONNECTIVITY_STATUS") == 0)
	    {
	        // Reached only when this key is invoked directly, since getDisplayEffectMask always
	        // hides it.
	        setWaitCursor(true);
	       
		    try
		    {
		        UpdateHostConnectionsDialog updateHostConnnectionsDialog = new UpdateHostConnectionsDialog(naviObjs[0]);
		        updateHostConnnectionsDialog.setTitleIcon(
		        		JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST_16"));
		        updateHostConnnectionsDialog.showModelessWindow(naviObjs[0], naviObjs, false);		        
		    }
		    catch ( Exception updateHostEx )
		    {
		    	JNfxMessageBox.showInternalErrorMessage("Host Connectivity Status");
		    }
		    
		    setWaitCursor(false);
	    }
	    //handle Properties dialog for VC Server
	    else if(selectedID.compareTo("MGR_VCSERVER_PROPERTIES") == 0)
	    {
	        INaviObject vcObject = null; 
            CredentialsDialog dialogprop = null;
	        String title = null;
	        CredentialsData data = null;
            ExtendedCLARiiONTreeNode node = null;
            JEV_Server[] childobjects = null;
	            
            FxHourGlassService.setWaitCursor(true);
            
            // The source is either an instance name or a tree node; in the instance-name case node
            // stays null, so no child servers are gathered below.
            if (source[0] instanceof INaviInstanceName)
            {
                vcObject = ObjectPool.getInstance().getOrCreateObject(
                        (INaviInstanceName)source[0]);
            }
            else
            {
                node = (ExtendedCLARiiONTreeNode) source[0];
                vcObject = ObjectPool.getInstance().getOrCreateObject(
                        node.getInstanceName());                       
            }
	            
	        title = _rscMgr.getString("MGR_VCSERV_PROPERTIES");
	        
			if (vcObject != null)
			{
                
			    if (vcObject instanceof INaviObject)
			    {
		            // The poll target supplies the VC server name and its description.
		            JNaviSrv_PollTarget pollTarget = 
		                JNaviSrv_PollTargetFactory.Create(vcObject);
		            String vcServer = null;
		            
		            // Child ESX servers are collected only when the selection came from a tree
		            // node; otherwise null is passed into CredentialsData.
		            if(node != null)
		            {
		                childobjects = _getChildrenObjectsForSelectedTreeNode(node);  
		            }
		            //get the description from server object props
			        try
			        {
			            // If Server() or Description() throws, the error is logged and data stays
			            // null, yet the dialog below is still created.
			            vcServer = pollTarget.Server();
			            String Description = pollTarget.Description();
				        
			            data = new CredentialsData(vcServer, "", "",
			                    Description, true, childobjects);
					}
			        catch (Exception e)
			        {
			        	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
		        		 "Exception occured while fetching server and description property in " +
		        		 "editCredentialsButtonAction:HostAction." + e);
				    }
			    }
	            else if(vcObject instanceof CredentialsData)
	            { 
	                if(vcObject != null)
	                data = (CredentialsData) vcObject; 
	               
	            }
			    // The dialog works against the subsystem selected in the navigation scope.
			    JEV_SPSubsystem subsystem =
		            JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
			    
				try
				{
				    // A failure to create the dialog is only logged, leaving dialogprop null.
				    dialogprop = new CredentialsDialog(
				        1, subsystem, null, data);
				}
				catch (Exception crdEx)
				{
				    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
			        		"Exception occured while creating dialog in editCredentialsButtonAction:HostAction." + 
			        		crdEx);
				}
			}
			FxHourGlassService.setWaitCursor(false);
			try
			{
				
                // Any exception raised while showing the dialog is only logged.
                dialogprop.showModalWindow(null);
			}
			catch (Exception propEx)
			{
			    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
		        "Exception occured while launching Credential dialog in editCredentialsButtonAction:HostAction." + 
		        propEx);
			}
	    }
    }
    
    
    /**
     * Returns true only when the NavigationService exists, its current item is non-empty and the
     * last path element equals "STORAGEGROUPS"; a path containing STORAGEGROUPS earlier but ending
     * elsewhere gives false.
     */
    private boolean _isStorageSection()
    {
        // Walk through the current navigation path to determine if the 
        // selected navigation page item is "STORAGEGROUPS". If yes, then the 
        // current highlighted path is the Storage Groups section.
        IFxNavigationService tml = 
            (IFxNavigationService)FxServiceFactory.getService("NavigationService");
        if (tml != null)
        {
            FxNavigationInformation info = tml.getCurrentItem();
            if(info !=null)
            {
                if((info.size() > 0) && (info != null))
                {
                    String lastItem = (String) info.lastElement();
                    if(_storagGroups.equals(lastItem))
                    {
                        return true;
                    }
                }
            }   
        }
        return false;
    }
    
    
    /**
     * Fills {0} of a MessageFormat pattern with serverName, so "Remove {0}?" with "hostA" gives
     * "Remove hostA?"; single quotes in the pattern follow MessageFormat quoting rules.
     */
    private String _getMessage(String serverName, String message)
    {
    	Object[] args = new Object[1]; 
    	args[0] = serverName;
    	return (new MessageFormat(message)).format( args );
    }
    
    

    /**
     * Returns the ESX servers under a VC tree node in one of two ways: from the child nodes if the
     * node is expanded, or from the subsystem's virtual configuration if it is collapsed.
     */
    private JEV_Server[] _getChildrenObjectsForSelectedTreeNode(
            ExtendedCLARiiONTreeNode node) 
    {
        CIMInstanceName childobjectpath = null;
        JEV_Server childobject = null;
        JEV_Server[] childobjects = null;
        JNaviSrv_PollTarget pollTarget = null;
        INaviObject[] esxServerObjects = null;
        INaviObject serverNavi = null;
        
        if (node.isExpanded())
        {
            Enumeration children = node.children();
            ArrayList elemlist = new ArrayList();
            // Each child node's user object must hold a CIMInstanceName; the result keeps child
            // order, and an expanded node with no children gives an empty array.
            while (children.hasMoreElements())
            {
                // this is the child node selected
                ExtendedCLARiiONTreeNode childnode = 
                        (ExtendedCLARiiONTreeNode) children.nextElement();
                
                // Obtain the ObjectPath for the child node
                ExtendedUserObject eou = (ExtendedUserObject) childnode.getUserObject();
                childobjectpath = 
                    (CIMInstanceName) eou.getObject();
                
                // Obtain the navi object for the ObjectPath
                INaviInstanceName naviInstance = childobjectpath;

                serverNavi = ObjectPool.getInstance().getOrCreateObject(naviInstance);
                
                // Resolve the child object into a JEV_Server and add that to the 
                // childObjects. This will be the server attached to VC.
                childobject = JEV_ServerFactory.Create(serverNavi);
                elemlist.add(childobject);
            }
            childobjects = 
                (JEV_Server[]) elemlist.toArray(new JEV_Server[elemlist.size()]);
        } 
        else
        {
            // Obtain the child object path associated with the selected VC tree node
            ExtendedUserObject eou = 
                (ExtendedUserObject) node.getUserObject();
            childobjectpath = (CIMInstanceName) eou.getObject();
            
            // Obtain the navi object for the child object path
            INaviInstanceName navi = childobjectpath;
            // In the collapsed case the node's own instance name is the VC poll target, whose
            // Server() value selects which managed ESX servers to fetch.
            INaviObject vcObject = 
                ObjectPool.getInstance().getOrCreateObject(navi);

            // Resolve the VC object into a pollTarget
            pollTarget = JNaviSrv_PollTargetFactory.Create(vcObject); 
            
            // Obtain the JNaviSrv_VirtualConfig for this subsystem.
            // This will be used to obtain the server objects from getManagedESXServers method.
            JNaviSrv_VirtualConfig vcObjectNav = 
                ImportVSIWizardData.getVCObject(JEV_SubsystemFactory.Create(
                        NaviScope.getSelectedSubsystemScope()));
            
            // Without a virtual configuration, or when the lookup throws, esxServerObjects stays
            // null and the method returns null rather than an empty array.
            if(vcObjectNav != null)
            {
                try
                {
                    esxServerObjects = ESXNodeBuilder.getManagedESXServers(vcObjectNav,
                                                                  pollTarget.Server());
                }
                catch (Exception vsiEx)
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                       "_getChildrenObjectsForSelectedTreeNode:HostAction." + vsiEx);
                }                              
            }
            if(esxServerObjects != null)
            {
                // One JEV_Server is created for each returned navi object, in the same order.
                childobjects = new JEV_Server[esxServerObjects.length];
                for(int i = 0; i < esxServerObjects.length; i++)
                {
                    serverNavi = esxServerObjects[i];
                    childobjects[i] = JEV_ServerFactory.Create(serverNavi);
                }
            }
        }
        return childobjects;
    }
    
    /*
     * Caches the EV_Server objects, grouped by their IP address.
     */
    private void cacheEVServerObjects()
    {
        // Groups every top-level EV_Server instance by its IPAddress string; _serverHash is not
        // cleared first, so each call appends to the existing vectors.
        if (_topMgr == null)
        {
            _topMgr = TopLevelObjectManager.getInstance();
        }
        INaviObject[] list = _topMgr.getTopLevelObjectInstances("EV_Server");
        for (int j = 0; j < list.length; j++)
        {
            try
            {
                // A server whose IPAddress cannot be read is skipped silently.
                String ipAddress = 
                    list[j].getPropertyByName("IPAddress").getValue().getAsString();
                Vector vstr =  
                    (Vector) _serverHash.get(ipAddress);
                // The first server seen for an address creates its Vector, and later ones are
                // appended, so two servers sharing an address end up in one Vector in list order.
                if( vstr == null)
                {
                    vstr = new Vector();
                    
                    vstr.add(list[j]);
                    
                    _serverHash.put(ipAddress, vstr);
                }
                else if ( vstr != null )
                {
                    vstr.add(list[j]);
                }
            }
            catch (Exception ignore)
            {
            }
            _serverObjectscached = true;
        }
    }
    
}
