/*
 * Shows the live status of one copy descriptor session in a tabbed dialog and lets the user change
 * its throttle. The framework lifecycle drives it: onInit wraps the descriptor and builds the
 * tabs, onRequestData refreshes properties and hands the shared wrappers to each tab, and
 * onReceivedData fills the controls and then registers observers. Observer callbacks arrive in
 * update and notifyObjectRemoved, which either refresh every tab or close the dialog. onOk and
 * onApply push a confirmed throttle change to the descriptor, and onOk and onClose drop every
 * observer registration.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_DMFStatus;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * Serves as both the property observer (update) and the top-level object listener
 * (notifyObjectRemoved), so either path can close the window while it is open.
 */
public class SessionStatusDialog extends JNfxTabbedDialog 
	implements INaviObserver, INaviTopLevelObjectListener
{
	private JNfxResourceManager _rscMgr = null;
	JNfxVersionManager _versionManager = null;
	/**
	 * Subsystem that owns the session; its navi object is used for most CIMOM version checks and
	 * for matching removal notices.
	 */
	private JEV_Subsystem _jevSubsystem = null;
	private String _strSubsystemName = "";
	/**
	 * Feature object that the descriptor-removal observer is attached to, and that is polled after
	 * a throttle change on newer CIMOMs.
	 */
	private JNaviSC_SCFeature _wSANCopyFeature = null;
	/**
	 * Wrapper around the first navi object given to the dialog; every tab reads the session from
	 * it.
	 */
	private JNaviSC_SCCopyDescriptor _wCopyDescriptor = null;
	private String _strCopyDescriptorName = "";	
	private String _strTitle = "";
	private JEV_DMFStatus _wCopyDescriptorStatus = null; 
	private SessionStatusCopyTab _SessionStatusCopyPage = null;
	private SessionStatusMarkTab _SessionStatusMarkPage = null;
	private SessionStatusSourceTab _SessionStatusSourcePage = null;
	private SessionStatusDestinationTab _SessionStatusDestinationPage = null;
	private TopLevelObjectManager _topMgr = null;
	
	/**
	 * Watches the feature for a removed descriptor; its type selects the branch taken in update.
	 */
	private CIMObserverProperty _obsCopyDescriptorRemoval = null;
	private CIMObserverProperty _obsCopyDescriptorChange = null;
	private CIMObserverProperty _obsDMFStatusChange = null;
	/**
	 * Holds every observer registration made by this dialog, so one deregisterAllObservers call
	 * releases all of them, including the per-destination ones.
	 */
	private ObserverManager _observerManager = new ObserverManager();
	/**
	 * Destinations found when observers are registered, each with its own failure-status observer.
	 */
	private JNaviSC_SCDestination[] _jevDMFDestinations = null;


    /**
     * A null argument leaves the matching field null; later methods use _jevSubsystem without
     * checking, so callers pass a subsystem.
     */
    public SessionStatusDialog(JEV_Subsystem jevSubsystem, JNaviSC_SCFeature wSANCopyFeature)
    {
        super();
        _rscMgr = new JNfxResourceManager("DataMover");
        try
        {
            if (jevSubsystem != null)
                _jevSubsystem = jevSubsystem;
            if (wSANCopyFeature != null)
                _wSANCopyFeature = wSANCopyFeature;        
        }
        catch(Exception e)
		{
			JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.SessionStatusDialog constructor");
		}
    }

    /**
     * Sets the wait cursor, which onReceivedData restores once the first load has finished.
     */
    public void onInit()
    {       
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Needs _naviObjects from the base dialog to be filled before onInit runs; this has to
        // happen before _addPages, which queries the descriptor.
        _wCopyDescriptor = JNaviSC_SCCopyDescriptorFactory.Create(_naviObjects[0]);
        _versionManager = JNfxVersionManager.getInstance();        
        _addPages();     
        _topMgr = TopLevelObjectManager.getInstance();
        setButtonLocation("South");//where should dialog buttons go?
        showButtons(15);
         try
         {
             setPreferredSize(new Dimension(445,385));
         }
         catch(Exception e)
         {
             JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.onInit() setPreferredSize call");
         }
    }

    /**
     * Adds tabs in the order copy, mark, source, destination. The mark tab is added only when the
     * CIMOM is at least 6.6.0 and the descriptor is incremental, and its field stays null
     * otherwise.
     */
    private void _addPages()
	{
        _SessionStatusCopyPage = new SessionStatusCopyTab(this); 
		addTab(_SessionStatusCopyPage, _rscMgr.getString("SESSION_STATUS_COPY_TAB_TITLE"));
        boolean _incrCopyFlag = false; 
        if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0"))
        {
            try
            {
                // If this throws, no mark tab is added and the error is only logged.
                _incrCopyFlag = _wCopyDescriptor.isIncrementalCopy();
                if(_incrCopyFlag)
                {
                    _SessionStatusMarkPage = new SessionStatusMarkTab(this); 
                    addTab(_SessionStatusMarkPage, _rscMgr.getString("SESSION_STATUS_MARK_TAB_TITLE"));
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._addPages()");
            }
         }
        _SessionStatusSourcePage = new SessionStatusSourceTab(this); 
		addTab(_SessionStatusSourcePage, _rscMgr.getString("SESSION_STATUS_SOURCE_TAB_TITLE"));
        int _multiDest = 0;
        try
        {
            // Passes 0 to the destination tab for an incremental copy and 1 otherwise; if the
            // check throws, the value stays 0.
            _multiDest = _wCopyDescriptor.isIncrementalCopy() ? 0 : 1;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._addPages()");
        }
        _SessionStatusDestinationPage = new SessionStatusDestinationTab(this, _multiDest); 
		addTab(_SessionStatusDestinationPage, _rscMgr.getString("SESSION_STATUS_DESTINATION_TAB_TITLE"));
	}

    /**
     * Refreshes the descriptor, builds the title, then hands each tab the objects it needs and
     * asks it to load its data.
     */
    public void onRequestData()
    {
        String[] pNames;

        try
        {
            // CIMOMs at 6.6.0 or later use the camel-case property names; older ones use the
            // capitalised names, and "DescriptorName" and "SourceWWN" appear in place of
            // "userName" and "srcWWN".
            if(_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0"))
            {            
                pNames = new String [] {"currentThrottle", "TransferCount", "sessionStatus", "SessionStatusString", "SourceFailureStatus", "completionTime", "userName", "srcWWN","CopySessionStatus" };
            }           
            else
            {
                pNames = new String [] {"CurrentThrottle", "TransferCount", "SessionStatus", "SessionStatusString", "SourceFailureStatus", "CompletionTime", "DescriptorName", "SourceWWN","CopySessionStatus" };
            }
            _wCopyDescriptor.refreshProperties(pNames);
            // The descriptor name read here goes into the title, so the header has to be built
            // after this step.
            _strCopyDescriptorName = _wCopyDescriptor.userName();                    
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.onRequestData()");
        }
        // Runs even when the refresh above failed, in which case the title falls back to the names
        // from the last successful read.
        _createDialogHeader();

        _SessionStatusCopyPage.setObjects ( _jevSubsystem, _strSubsystemName, _wSANCopyFeature, _wCopyDescriptor, _strCopyDescriptorName,_versionManager);
        _SessionStatusCopyPage.requestData();
        
        try
        {
            // Uses the same test as _addPages, so the mark tab is touched only when it was
            // created.
            if(_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0") && _wCopyDescriptor.isIncrementalCopy())
            {
                _SessionStatusMarkPage.setObjects ( _jevSubsystem, _wCopyDescriptor);
                _SessionStatusMarkPage.requestData();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.onRequestData()");
        }

        _SessionStatusSourcePage.setObjects ( _wCopyDescriptor, _jevSubsystem);
        _SessionStatusSourcePage.requestData();
        // _wCopyDescriptorStatus is passed as it stands when the tab is handed its objects.
        _SessionStatusDestinationPage.setObjects ( _wCopyDescriptor, _wCopyDescriptorStatus);
        _SessionStatusDestinationPage.requestData();
    }
    
    /**
     * Runs after onRequestData, applying the loaded data to the window title and to every tab.
     */
    public void onReceivedData()
    {
        setTitle(_strTitle);
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
        _SessionStatusCopyPage.updateControls();

        try
        {
            if(_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0") && _wCopyDescriptor.isIncrementalCopy())
            {
                _SessionStatusMarkPage.updateControls();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.onReceivedData()");
        }


        _SessionStatusSourcePage.updateControls();
        _SessionStatusDestinationPage.updateControls();

        // Observers start only after the first fill, so change callbacks never reach tabs whose
        // controls are not yet filled.
        _registerObservers();
        // Clears the modified flag after the programmatic fill, so loading data does not count as
        // a user edit.
        setModifiedFlag(false);	
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));		
    }

    /**
     * Builds _strTitle from a resource pattern, with argument 0 the subsystem name and argument 1
     * the descriptor name. If the name refresh throws, the previous _strSubsystemName is used,
     * which starts as the empty string.
     */
    private void _createDialogHeader()
    {
        try
        {
            String[] names = {"Name"};
            _jevSubsystem.refreshProperties(names);
            _strSubsystemName = _jevSubsystem.Name();
		}
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._createDialogHeader()");
        }
    	String formatStr = _rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE2");
        MessageFormat fmt = new MessageFormat(formatStr);
		Object[] args = {_strSubsystemName, _strCopyDescriptorName};
		_strTitle = fmt.format(args).toString();
    }
    
    /**
     * Forwards the engineering-mode flag to the copy tab, then reselects tab 0 so that
     * onTabSelected picks the matching help link.
     */
    public void onEngineeringMode()
	{
        _SessionStatusCopyPage.setEngMode(_engMode);
		onTabSelected(getTopTab(0)); //update the help file link
        
	}

    public boolean getEnginMode()
    {
        return _engMode;
    }

    public JEV_DMFStatus getStatusObject()
    {      
        String[] pNames = {"CurrentThrottle", "TransferCount", "SessionStatus", "SessionStatusString", "SourceFailureStatus", "CompletionTime" };
   
    	JEV_DMFStatus [] dmfStatus = null;			
        if(dmfStatus != null && dmfStatus.length > 0)
            return dmfStatus[0];
        return null;
    }

    /**
     * Registers three kinds of observer: removal of the descriptor on the feature, changes to
     * descriptor properties, and changes to status and destination properties. All of them go
     * through _observerManager except the top-level listener.
     */
    private void _registerObservers()
    {       
        if (_topMgr != null)
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);  

        // On CIMOMs at 6.24.0 or later, removal is watched on class NaviSC_SCCopyDescriptor with
        // type 6; otherwise it is watched on EV_CopyDescriptor with type 3. update handles both
        // types.
        if(_versionManager.IsCimomAtLeastVersion(_wCopyDescriptor.getNaviObject(), "6.24.0"))
        {
            _obsCopyDescriptorRemoval = new CIMObserverProperty(6, null, "NaviSC_SCCopyDescriptor", this);    
        }
        else
        {
            _obsCopyDescriptorRemoval = new CIMObserverProperty(3, null, "EV_CopyDescriptor", this);    
        }
        if (_wSANCopyFeature != null)
            _observerManager.registerObserver(_wSANCopyFeature.getNaviObject(), _obsCopyDescriptorRemoval);
        if (_wCopyDescriptor != null)
        {
            // Watches percent complete, session status and incremental copy length, using
            // camel-case names from 6.24.0 onwards.
            INaviProperty[] properties = new INaviProperty[3];
            if(_versionManager.IsCimomAtLeastVersion(_wCopyDescriptor.getNaviObject(), "6.24.0"))
            {
                properties[0] = _wCopyDescriptor.getNaviObject().getPropertyByName("percentComplete");
                properties[1] = _wCopyDescriptor.getNaviObject().getPropertyByName("sessionStatus");              
                properties[2] = _wCopyDescriptor.getNaviObject().getPropertyByName("incrementalCopyLength");
            }
            else
            {
                properties[0] = _wCopyDescriptor.getNaviObject().getPropertyByName("PercentComplete");
                properties[1] = _wCopyDescriptor.getNaviObject().getPropertyByName("CopySessionStatus");
                properties[2] = _wCopyDescriptor.getNaviObject().getPropertyByName("IncrementalCopyLength");
            }
            _obsCopyDescriptorChange = new CIMObserverProperty(1, properties, null, this);        
            _observerManager.registerObserver(_wCopyDescriptor.getNaviObject(), _obsCopyDescriptorChange);                    
        }
        // Status properties depend on the version and copy type. An incremental copy on 6.6.0 or
        // later watches seven values, including the mark fields that the mark tab shows; every
        // other case watches just transfer count and current throttle.
        INaviObject obj = _wCopyDescriptor.getStatusNaviObject();   
        if( null != obj)
        {
            INaviProperty[] properties = null;
            try
            {
                if(_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.24.0"))
                {
                
                    if (_wCopyDescriptor.isIncrementalCopy())
                    {
                        properties = new INaviProperty[7];
                        properties[0] = obj.getPropertyByName("blocksCopiedCount");
                        properties[1] = obj.getPropertyByName("currentThrottle");
                        properties[2] = obj.getPropertyByName("effectiveBandwidth");
                        properties[3] = obj.getPropertyByName("measuredLatency");
                        properties[4] = obj.getPropertyByName("isMarked");
                        properties[5] = obj.getPropertyByName("markTime");
                        properties[6] = obj.getPropertyByName("blocksModifiedSinceMark");
                    }
                    else
                    {
                        properties = new INaviProperty[2];
                        properties[0] = obj.getPropertyByName("blocksCopiedCount");
                        properties[1] = obj.getPropertyByName("currentThrottle");
                    }
                }
                else 
                {
                
                    if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0"))
                    {
                        if (_wCopyDescriptor.isIncrementalCopy())
                        {
                            properties = new INaviProperty[7];
                            properties[0] = obj.getPropertyByName("TransferCount");
                            properties[1] = obj.getPropertyByName("CurrentThrottle");
                            properties[2] = obj.getPropertyByName("effectiveBandwidthInMB");
                            properties[3] = obj.getPropertyByName("MeasuredLatency");
                            properties[4] = obj.getPropertyByName("IsMarked");
                            properties[5] = obj.getPropertyByName("MarkTime");
                            properties[6] = obj.getPropertyByName("BlocksModifiedSinceMark");
                        }
                        else
                        {
                            properties = new INaviProperty[2];
                            properties[0] = obj.getPropertyByName("TransferCount");
                            properties[1] = obj.getPropertyByName("CurrentThrottle");
                        }
                    }
                    else
                    {
                        properties = new INaviProperty[2];
                        properties[0] = obj.getPropertyByName("TransferCount");
                        properties[1] = obj.getPropertyByName("CurrentThrottle");
                    }
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._registerObservers()");
            }
            _obsDMFStatusChange = new CIMObserverProperty(1, properties, null, this);	        	
            _observerManager.registerObserver(obj, _obsDMFStatusChange);            
            // Destinations are registered only inside this branch, so a descriptor without a
            // status object gets no destination observers.
            _registerDestsObservers();
        }
    }

    /**
     * Fetches the descriptor's destinations together with their failure status, and gives each one
     * its own observer. The property name is "failureStatus" from 6.24.0 onwards and
     * "FailureStatus" before that.
     */
    private void _registerDestsObservers()
    {
    	String[] pNames = null;
        INaviProperty[] props;
        if(_versionManager.IsCimomAtLeastVersion(_wCopyDescriptor.getNaviObject(), "6.24.0"))
        {
            pNames = new String[] { "failureStatus" };
        }
        else
        {
            pNames = new String[] { "FailureStatus" };
        }
        _jevDMFDestinations = _wCopyDescriptor.NaviSC_SCCopyDescriptorHasDestination(pNames);

        if (_jevDMFDestinations != null)
        {
            for (int i=0; i<_jevDMFDestinations.length; i++)
            {
                // Refreshes the property before looking it up, so the observer is built on a
                // loaded value.
                _jevDMFDestinations[i].refreshProperties(pNames);
                props = new INaviProperty[1];
                if(_versionManager.IsCimomAtLeastVersion(_wCopyDescriptor.getNaviObject(), "6.24.0"))
                {
                    props[0] = _jevDMFDestinations[i].getNaviObject().getPropertyByName("failureStatus");
                }
                else
                {
                    props[0] = _jevDMFDestinations[i].getNaviObject().getPropertyByName("FailureStatus");
                }
                CIMObserverProperty dstObserver = new CIMObserverProperty(1, props, null, this);
                _observerManager.registerObserver(_jevDMFDestinations[i].getNaviObject(), dstObserver);
            }
        }
    }
	
	/**
	 * Removes the subsystem listener and every observer held by _observerManager. It is called
	 * when onOk succeeds and from onClose.
	 */
	private void _deregisterObservers()
    {
        if (_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);  
    	_observerManager.deregisterAllObservers();        	
	}

    /**
     * Dispatches on the observer type. Type 3 closes the window for certain ObjectType values,
     * type 1 refreshes all tabs, and type 6 closes the window when the changed descriptor is this
     * one. Any exception is logged and the dialog stays as it is.
     */
    public void update(INaviObject objectSource, INaviObject objectChangePos, CIMObserverProperty propertyUpdated)
    {
        try
        {
           	int type = propertyUpdated.getType();
            if (type == 3)
            {
                INaviProperty prop = objectSource.getPropertyByName("ObjectType");
                // A missing ObjectType property leaves the value at 0, which matches neither of
                // the closing values.
                int color = 0;
                if (prop != null)
                    color = prop.getValue().getAsInt();
                if ((color == 81) || (color == 0x103))
                    closeWindow();
            }
            else if (type == 1)
            {
                _SessionStatusCopyPage.update();
                // The mark tab exists only for incremental sessions on newer CIMOMs, so the null
                // check guards the other cases.
                if(_SessionStatusMarkPage != null)
                {
                    _SessionStatusMarkPage.update();
                }
                _SessionStatusSourcePage.update();
                _SessionStatusDestinationPage.update();
            }
            else if (propertyUpdated.getType() == 6)
            {
                if (objectChangePos.classIsA("NaviSC_SCCopyDescriptor"))
                {
                    try
                    {
                        // Matches descriptors by ID, so a change to some other descriptor on the
                        // same feature leaves this dialog open.
                        int descriptorId = DataMoverHelper.getPropertyValueAsInt(objectChangePos, "DescriptorID");
                        int naviId = (int) _wCopyDescriptor.descriptorID();
                        if(naviId == descriptorId)
                        {
                            closeWindow();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception occurred: "+ex.getMessage(),"SessionStatusDialog.update()");
                    }
                }
            }
		}
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog.update()");
        }
    }

    public void notifyObjectAdded(INaviObject naviObj, String naviID, IFxDomainScope fxDomainScope) {    }

    /**
     * Closes the dialog when its own subsystem is removed; other removed objects and other class
     * IDs are ignored.
     */
    public void notifyObjectRemoved(INaviObject naviObj, String naviID, IFxDomainScope fxDomainScope) 
    {
        if (naviID.equals("EV_Subsystem") && naviObj.equals(_jevSubsystem.getNaviObject()))
                closeWindow();
    }

    /**
     * Asks for confirmation when the throttle was edited. A reply of 16 applies the change, a
     * reply of 64 returns false, and -1 (nothing to confirm) or any other code continues.
     * Observers are released only when true is returned.
     */
    public boolean onOk()
    {
        setChangeEventFlag(false);
        boolean flag = true;
        int confirmed = _confirmChangeThrottle();
        switch(confirmed)
        {
            case 16:
                flag = _applyChanges();
                setChangeEventFlag(true);
                break;

            case 64:
                flag = false;
                break;

            case -1:
                flag = true;
                break;
        }

        // A session started from the copy tab also sets the change-event flag, even when no
        // throttle change was applied.
        if (_SessionStatusCopyPage.hasSessionStarted())
            setChangeEventFlag(true);
        if(flag)
        {
            _deregisterObservers();    
            return true;
        }
        else
        {
            return false;
        }

    }
    public boolean onClose()
    {
        _deregisterObservers();
        return true;
    }

    /**
     * Unlike onOk, only a confirmation reply of 16 does anything; every other reply, including -1,
     * returns false, and observers stay registered.
     */
    public boolean onApply()
    {
        boolean flag = false;
        setChangeEventFlag(false);
        int confirmed = _confirmChangeThrottle();
        switch(confirmed)
        {
            case 16:
                flag = _applyChanges();
                setChangeEventFlag(true);
                break;
        }
        return flag;
    }

    /**
     * Returns -1 unless the throttle changed and the copy page is dirty. Otherwise it returns the
     * message box's answer, shown under the same title as the dialog.
     */
    private int _confirmChangeThrottle()
    {
    	if(_SessionStatusCopyPage.hasThrottleChanged())
    	{
    		if(_SessionStatusCopyPage._bIsPageDirty)
    		{
	    		String strMessage = _rscMgr.getString("DM_SESSION_STATUS_CONFIRM_CHANGE_THROTTLE"); 
	        	String formatStr = _rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE2");
        		MessageFormat fmt = new MessageFormat(formatStr);
        		Object[] args = {_strSubsystemName, _strCopyDescriptorName};        		
	        	return JNfxMessageBox.showConfirmationMessage(strMessage, fmt.format(args).toString());
        	}
    	}
    	//If the throttle hasn't changed or the page wasn't dirty 
    	//then there is no need to confirm, so return that there 
        //is no confirmation to make.
        return -1;
    }

    /**
     * Sends the selected throttle to the descriptor and reports the result in a message box. On
     * success it clears the copy page's dirty flag and polls so other views pick up the new value.
     */
    private boolean _applyChanges()
    {
        if(_wCopyDescriptor != null)
        {
            JNavi_Error result = null;
            try
            {
                // The combo index starts at zero while the throttle starts at one; for example,
                // index 4 sends throttle 5.
                result = _wCopyDescriptor.Throttle(_SessionStatusCopyPage._activeThrottleJCombo.getSelectedIndex()+1);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._applyChanges()");
                // A failed call returns false at once and skips both the result box and the
                // polling.
                return false;
            }
            String title = _rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE");
            String message = _rscMgr.getString("DM_SESSION_STATUS_CHANGE_THROTTLE_RESULTS");
            // The code goes down the success path only when showErrorMessage returns true for the
            // result object.
            if(JNfxMessageBox.showErrorMessage(result.getNaviObject(), message, title))
            {
                _SessionStatusCopyPage._bIsPageDirty = false;
                try
                {
                    if(_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.24.0"))
                    {
                        // The feature is polled only on 6.24.0 or later; the subsystem below is
                        // polled on every version.
                        _wSANCopyFeature.Poll(true);
                    }
                    _jevSubsystem.Poll(true, true, new String[] { "" }, new String[] { "" });
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception occurred: "+e.getMessage()," SessionStatusDialog._applyChanges()");
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Maps the selected tab to its help resource by comparing the tab index with each tab title's
     * index. The copy tab has a separate engineering-mode help page.
     */
    public void onTabSelected(int nTabNumber)
	{ 
        String helpFileName = "";
		
		if(nTabNumber == indexOfTab(_rscMgr.getString("SESSION_STATUS_COPY_TAB_TITLE")))
        {
			if (_engMode)
				helpFileName = _rscMgr.getString("DM_SESSION_STATUS_COPY_TAB_ENGMODE_HELP");
			else
				helpFileName = _rscMgr.getString("DM_SESSION_STATUS_COPY_TAB_HELP");
			
		}
        else if(nTabNumber == indexOfTab(_rscMgr.getString("SESSION_STATUS_MARK_TAB_TITLE")))
            helpFileName = _rscMgr.getString("DM_SESSION_STATUS_MARK_TAB_HELP");
        else if(nTabNumber == indexOfTab(_rscMgr.getString("SESSION_STATUS_SOURCE_TAB_TITLE")))
			helpFileName = _rscMgr.getString("DM_SESSION_STATUS_SOURCE_TAB_HELP");
		else if(nTabNumber == indexOfTab(_rscMgr.getString("SESSION_STATUS_DESTINATION_TAB_TITLE")))
			helpFileName = _rscMgr.getString("DM_SESSION_STATUS_DESTINATION_TAB_HELP");
	
		// A tab that matches none of the titles leaves the name empty, so only a debug message is
		// logged and the help link stays as it was.
		if (helpFileName.length() > 0)
			setF1HelpLink(helpFileName);
		else
            JNfxLog.DEBUG("SessionStatusDialog.onTabSelected():"," Could not initialize help.");
	}

    public void onHelp()
	{
		//JNfxHelp instance => singleton object.
		JNfxHelp help = JNfxHelp.getInstance();
		// Without a help manager the error is logged and no help is shown.
		if (null != help)
		{
			help.showHelpForComponent(this);	
		}
		else
		{
            JNfxLog.ERROR("Error in onHelp, no Help Manager","SAN Copy SessionStatusDialog");
		}
	}
}
