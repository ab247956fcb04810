/*
 * Shows and edits the properties of one mirror group. It resolves the group, its parent subsystem,
 * a multi-host container object and the mirror feature from the first entry of _naviObjects, then
 * hands the group to a GroupPropertiesPanel that holds the editable controls. The framework
 * callbacks run in order: onInit builds the panel and the buttons, onRequestData loads the objects
 * and registers network observers, and onReceivedData sets the title, icon and help and fills the
 * panel. OK and Apply validate and then apply through the panel, while OK, Cancel and Close run
 * _cleanup, which closes the panel and removes the observers. Observer callbacks retitle the
 * dialog when the subsystem changes and close it when the subsystem or this group is removed.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_MultiHostRAIDXX;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.text.MessageFormat;

public class GroupPropertiesDialog
    extends JNfxDialog
    implements INaviObserver, INaviTopLevelObjectListener
{

    /**
     * Group being shown. It is built in onRequestData from the first entry of _naviObjects and
     * passed to the panel's initialize.
     */
    private JNavi_MirrorGroup _group = null;
    private JEV_Subsystem _subsystem = null;
    private JNavi_MirrorFeature _feature = null;
    /**
     * Refers to the same object as _syncUtility and is read only by _testCreateGroup.
     */
    private BaseViewUtility _utility = null;
    private PeriodicViewUtility _periodicUtility = null;
    private SyncViewUtility _syncUtility = null;
    private GroupPropertiesPanel _propertiesGroupPanel = null;
    private JNfxResourceManager _rscMgr = null;

    /**
     * Observer descriptors are kept so that update() can match incoming operations against them
     * and deregistration can pass the same instances back. Each one stays null when its
     * registration step was skipped.
     */
    private CIMObserverProperty _subsystemRemovalProperty = 
    	null, _subsystemChangeProperty = null,
                                _groupChangeProperty = null,
                                _groupRemovalProperty = null;

    /**
     * Container whose network observer delivers subsystem removal. It stays null when the
     * enumeration in onRequestData finds no instance.
     */
    private JEV_MultiHostRAIDXX _multiRaidxx = null;
    /**
     * While this is true, update() ignores every notification.
     */
    private boolean _closeFlag = false;

    /**
     * Caption for the error boxes. It starts as the unformatted resource title and is replaced by
     * the formatted title in _setDialogTitle.
     */
    private String _dialogTitle = "";
    private TopLevelObjectManager _topMgr = null;

    /**
     * Only stores the utilities, with the sync utility also serving as _utility. The panel and
     * buttons are built later in onInit.
     */
    public GroupPropertiesDialog(PeriodicViewUtility periodicUtility,
        SyncViewUtility syncUtility)
        throws Exception
    {
        _utility = syncUtility;
        _periodicUtility = periodicUtility;
        _syncUtility = syncUtility;

    }

    private void jbInit()
        throws Exception
    {
        onInit();
    }

    /**
     * The resource manager is created first because the panel title and every later error message
     * read their strings from it. The panel receives both utilities and this dialog.
     */
    public void onInit()
    {
        try
        {
            setPreferredSize(new Dimension(560, 540));

            _rscMgr = new JNfxResourceManager("GroupProperties");
            _dialogTitle = _rscMgr.getString("GROUPPROPERTIES_DIALOG_TITLE");
            _propertiesGroupPanel = new GroupPropertiesPanel(this,
                _periodicUtility,
                _syncUtility);
            
            _propertiesGroupPanel.setDialogTitle(_dialogTitle);

            // Kept so that _registerSubsystemObservers can add a top-level listener for
            // EV_Subsystem and the deregister step can remove it.
            _topMgr = TopLevelObjectManager.getInstance();

            addPanel(_propertiesGroupPanel);

            setButtonLocation("South");

            showButtons(
                15);
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPPROPERTIES_UNKNOWN_EXCEPTION"), _dialogTitle);
        }
    }

    /**
     * When validation fails, it returns false before applying anything. A successful apply closes
     * the panel and removes the observers before true is returned. An exception shows the generic
     * error and returns false.
     */
    public boolean onOk()
    {
        boolean result = false;

        if (!_validUpdatefeild())
        {
            return false;
        }

        try
        {
            if (_applyChanges())
            {
                _cleanup();

                result = true;
            }
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPPROPERTIES_UNKNOWN_EXCEPTION"), _dialogTitle);
        }

        return result;

    }

    /**
     * Cleanup runs before the base class handles the cancel.
     */
    public void onCancel()
    {
        _cleanup();
        super.onCancel();
    }

    /**
     * When applyChanges returns false, the modified flag is set back to true so the edits still
     * count as pending, and the layout is revalidated. On success the flag is cleared. An
     * exception leaves result false and the flag untouched.
     */
    public boolean onApply()
    {
        boolean result = false;

        if (!_validUpdatefeild())
        {
            return false;
        }

        try
        {
            result = _applyChanges();
            
            if(false == result)
            {
            	setModifiedFlag(true);
                revalidate();
            	
            	return result ;
            }
            setModifiedFlag(false);
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPPROPERTIES_UNKNOWN_EXCEPTION"), _dialogTitle);
        }

        return result;
    }

    public boolean onClose()
    {

        _cleanup();

        return true;
    }

    /**
     * The panel reference is nulled after it is closed, so a repeat call does not close it again.
     * The observer removal that follows is guarded by the null checks on each descriptor.
     */
    private void _cleanup()
    {
        if (_propertiesGroupPanel != null)
        {
            _propertiesGroupPanel.onClose();

            _propertiesGroupPanel = null;
        }

        _deregisterObservers();
    }

    public void onHelp()
    {
        JNfxHelp nfxHelp = JNfxHelp.getInstance();
        if (null != nfxHelp)
        {
            nfxHelp.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("An error occurred in onHelp",
                "Create Group Dialog");
        }
    }

    /**
     * Looks up EV_MultiHostRAIDXX instances on the same CIMOM cluster as the selected object and
     * keeps the first one. It then wraps and refreshes the group and its parent subsystem, and
     * takes the mirror feature from the periodic utility for Navi_PMGroup and from the sync
     * utility otherwise. Observers are registered only after all four fields are set, because
     * registration reads each of them.
     */
    public void onRequestData()
    {
        setWaitCursor(true);
        try
        {
            if (_naviObjects[0] != null)
            {
                ICimomCluster cimomProps = _naviObjects[0].getInstanceName().getCimomCluster();

                INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance()
                    .enumerateInstances("EV_MultiHostRAIDXX", null, cimomProps));

                if ((objects.length > 0) && (null != objects[0]))
                {
                    _multiRaidxx = new JEV_MultiHostRAIDXX(objects[0],
                        true);
                }
                else
                {
                    JNfxLog.ERROR("Group Properties: Multihost RAIDXX unavailable",
                        "onInit");
                }

                if (_naviObjects[0] != null)
                {
                    _group = JNavi_MirrorGroupFactory.Create(_naviObjects[0]);
                    _group.refreshProperties(null);
                    _subsystem = _group.GetParentSubsystem();
                    _subsystem.refreshProperties(null);

                    // The class name is compared ignoring case. _feature stays null when the
                    // matching utility was not supplied.
                    if (_naviObjects[0].getInstanceName()
                        .getClassName()
                        .compareToIgnoreCase("Navi_PMGroup") == 0)
                    {
                        if (_periodicUtility != null)
                        {
                            _feature = _periodicUtility.GetRMFeature(_subsystem);
                        }
                    }
                    else
                    {
                        if (_syncUtility != null)
                        {
                            _feature = _syncUtility.GetRMFeature(_subsystem);
                        }
                    }
                } // if naviObjects != null

                _registerObservers();
            } // if naviObjects != null
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPPROPERTIES_UNKNOWN_EXCEPTION"), _dialogTitle);
        }

        // This block is a separate try, so the panel is still initialised when the lookup above
        // threw, in which case _group may still be null.
        try
        {
            if (true == isEnabled())
            {
                setEnabled(13, false);
            }

            _propertiesGroupPanel.initialize(_group);
        }
        catch (Exception exception)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUPPROPERTIES_UNKNOWN_EXCEPTION"), _dialogTitle);
        }

        setWaitCursor(false);
    }

    /**
     * The title and the panel population sit in separate try blocks, so a failure in one does not
     * skip the other. The icon is set only when _subsystem is set.
     */
    public void onReceivedData()
    {
        setWaitCursor(true);

        try
        {
            _setDialogTitle();
        }
        catch (Exception exception)
        {
            JNfxLog.ERROR("An unknown exception occurred in onReceivedData",
                "Create Group Dialog");
        }

        if (_subsystem != null)
        {
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY",
                _subsystem.getNaviObject()));
        }

        try
        {
            _propertiesGroupPanel.populateControls();
        }
        catch (Exception exception)
        {
            _handleException(exception,
                "onReceivedData");
        }

        // The help topic comes from the panel. When the topic is null or empty, help is not
        // registered and only an error is logged.
        String helpTopic = _propertiesGroupPanel.getHelpTopic();

        if ((helpTopic != null) && (helpTopic.length() > 0))
        {
            JNfxHelp.getInstance().registerComponent(this,
                helpTopic);
            setF1HelpLink(helpTopic);
        }
        else
        {
            JNfxLog.ERROR("GroupProperties: Could not initialize help.",
                "onReceivedData");
        }

        setEnabled(11, true);

        setWaitCursor(false);
    }

    /**
     * Each descriptor is checked on its own with isMatch. A change of the subsystem's name
     * retitles the dialog. Removal of this subsystem, or of a group with the same GroupID, removes
     * the observers, closes the panel and closes the window. Any exception is only logged.
     */
    public void update(INaviObject source, INaviObject instance,
        CIMObserverProperty operation)
    {
        if (!_closeFlag)
        {
            try
            {
                if (operation.isMatch(_subsystemChangeProperty))
                {
                    _setDialogTitle();
                }
                
                // The removal of any other subsystem is ignored.
                if (operation.isMatch(_subsystemRemovalProperty) && null != instance
                    && instance.getInstanceName().equals(_subsystem.getInstanceName()))
                {
                    _deregisterObservers();

                    if (_propertiesGroupPanel != null)
                    {
                        _propertiesGroupPanel.onClose();
                    }

                    closeWindow();
                }
                
                if (operation.isMatch(_groupRemovalProperty))
                {
                    // The removed instance is wrapped and compared by GroupID, so the removal of a
                    // different group of the same class leaves the dialog open.
                    JNavi_MirrorGroup group = 
                    JNavi_MirrorGroupFactory.Create(instance, true);
                    
                    if (_group.GroupID().equals(group.GroupID()))
                    {
                        _deregisterObservers(); 

                        if (_propertiesGroupPanel != null)
                        {
                            _propertiesGroupPanel.onClose();
                        }

                        closeWindow();
                    }
                }
                
                if (operation.isMatch(_groupChangeProperty))
                {
                }
            }
            catch (Exception exception)
            {
                JNfxLog.ERROR("An unknown exception occurred in Update",
                    "Create Group Dialog");
            }
        }
    }

    /*
     * called by onRequestData();
     */
    private void _registerObservers()
    {
        _registerSubsystemObservers();
        _registerGroupObservers();
    }

    /**
     * Registers a Name-property observer on the subsystem, and, when the container exists, an
     * EV_Subsystem observer on it that update() treats as subsystem removal. Both results pass
     * through _processRegDeregError. It also adds a top-level EV_Subsystem listener that feeds
     * notifyObjectRemoved. Nothing is registered when _subsystem is null.
     */
    private void _registerSubsystemObservers()
    {
        if (_subsystem == null)
        {
            return;
        }
        INaviProperty[] naviProps = new INaviProperty[1];
        naviProps[0] = _subsystem.getNaviObject().getPropertyByName("Name");
        
        _subsystemChangeProperty = new CIMObserverProperty(
        		1,
            naviProps,
            null,
            this);

        INaviValue value = null;

        value = _subsystem.registerNetworkObserver(_subsystemChangeProperty);
        
        if (null != _subsystem)
        {

            _processRegDeregError(value, 
            		"register subsystem change observer");
            
        }
        
        if (_multiRaidxx != null)
        {
            _subsystemRemovalProperty = new CIMObserverProperty(
            		3,
                null,
                "EV_Subsystem",
                this);

            value = null;
            value = _multiRaidxx.registerNetworkObserver(_subsystemRemovalProperty);

            _processRegDeregError(value,
            		"register subsystem removal observer");
        }

        if (_topMgr != null)
        {
            _topMgr.addTopLevelObjectListener("EV_Subsystem",
                this);
        }
    }

    /**
     * Watches the group's own Name property. On the feature it registers an observer for the
     * group's own class, Navi_PMGroup or Navi_SyncGroup, which update() treats as group removal.
     * Nothing is registered when _group is null.
     */
    private void _registerGroupObservers()
    {
        if (_group == null)
        {
            return;
        }
        
        INaviProperty[] naviProps = new INaviProperty[1];
        naviProps[0] = _group.getNaviObject().getPropertyByName("Name");
        
        _groupChangeProperty = new CIMObserverProperty(
        		1, 
                naviProps, 
                null, 
                this);

        _group.registerNetworkObserver(_groupChangeProperty);
        
        if (_naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase(
            "Navi_PMGroup") == 0)
        {
            _groupRemovalProperty = new CIMObserverProperty(
            		6, 
                null, 
                "Navi_PMGroup",
                this);
        }
        else
        {
            _groupRemovalProperty = new CIMObserverProperty(
            		6, 
                null, 
                "Navi_SyncGroup",
                this);
        }
        	
        _feature.registerNetworkObserver(_groupRemovalProperty);
        
    }

    /*
     * Called from _cleanup() and update()
     */
    private void _deregisterObservers()
    {
        _deregisterSubsystemObservers();
        _deregisterGroupObservers();
    }

    /**
     * Each network deregistration is skipped when its descriptor was never created. The top-level
     * listener is removed whenever the manager exists.
     */
    private void _deregisterSubsystemObservers()
    {
        if (_subsystemChangeProperty != null)
        {
            _subsystem.deregisterNetworkObserver(_subsystemChangeProperty);
        }
        
        if (_subsystemRemovalProperty != null)
        {
            _multiRaidxx.deregisterNetworkObserver(_subsystemRemovalProperty);
        }
        
        if (_topMgr != null)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem",
                this);
        }
    }

    private void _deregisterGroupObservers()
    {
        if (_groupChangeProperty != null)
        {
            _group.deregisterNetworkObserver(_groupChangeProperty);
        }
        
        if (_groupRemovalProperty != null)
        {
            _feature.deregisterNetworkObserver(_groupRemovalProperty);
        }
    }

    /**
     * The resource title is used as a MessageFormat pattern, with the subsystem name as argument 0
     * and the group name as argument 1. The result becomes the window title and the error caption,
     * and is also pushed to the panel.
     */
    private void _setDialogTitle()
        throws NaviAPIException, Exception
    {
        String groupName = _group.Name();

        String s = _rscMgr.getString("GROUPPROPERTIES_DIALOG_TITLE");
        MessageFormat tempFormat = new MessageFormat(s);

        String sTitle = tempFormat.format(new Object[]
            {
                _subsystem.Name(), groupName});
        setTitle(sTitle);
        _dialogTitle = sTitle;
        _propertiesGroupPanel.setDialogTitle(_dialogTitle);
    }

    private boolean _applyChanges()
        throws NaviAPIException, Exception
    {
        return _propertiesGroupPanel.applyChanges();
    }

    /**
     * Maps the utility's test code as follows: 2 stays 2, 1 becomes 3, and any other value becomes
     * 0. For example, a tempResult of 1 returns 3.
     */
    private int _testCreateGroup(INaviObject subsystemObj)
        throws Exception
    {
        int result = 0;

        int tempResult = _utility.testCreateGroup(subsystemObj);

        if (2 == tempResult)
        {
            result = 2;
        }
        else if (1 == tempResult)
        {
            result = 3;
        }

        return result;
    }

    private void _disableFields()
    {
        setEnabled(13, false);

        setEnabled(2, true);
    }

    /**
     * Java picks this overload only for arguments typed as NaviAPIException. Only the origin is
     * logged.
     */
    private void _handleException(NaviAPIException exception, String origin)
    {
        JNfxLog.ERROR("caught exception " + origin, "CreateGroupDialog");
    }

    /**
     * onReceivedData passes an Exception-typed variable, so its calls arrive here.
     */
    private void _handleException(Exception exception, String origin)
    {
        JNfxLog.ERROR("caught navi exception " + origin, "CreateGroupDialog");
    }

    /**
     * The returned value is read as a boolean. False is logged as a failure, and a value that
     * cannot be read is logged as an exception. Nothing is returned or rethrown, so a failed
     * registration never stops the dialog.
     */
    private void _processRegDeregError(INaviValue errorVal, String operation)
    {
        int returnCode = 0;

        try
        {
            boolean err = errorVal.getAsBool();

            returnCode = 0;

            if (!err)
            {
                JNfxLog.ERROR("Failed to " + operation, "CreateGroupDialog");
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred in " + operation,
                "CreateGroupDialog");
            return;
        }
    }

    /**
     * Added top-level objects are ignored.
     */
    public void notifyObjectAdded(INaviObject navi, String objectType,
        IFxDomainScope domainScope)
    {
    }

    /**
     * Closes the window only when the removed top-level object equals this dialog's subsystem
     * object.
     */
    public void notifyObjectRemoved(INaviObject navi, String objectType,
        IFxDomainScope domainScope)
    {
        if (navi != null && navi.equals(_subsystem.getNaviObject()))
        {
            closeWindow();
        }
    }

    /**
     * Returns true when there is no panel, such as after _cleanup has nulled it. Only a panel that
     * rejects its fields blocks OK or Apply.
     */
    private boolean _validUpdatefeild()
    {
        boolean result = true;
        if (_propertiesGroupPanel != null)
        {
            if (!_propertiesGroupPanel.validateField())
            {
                result = false;
            }
        }

        return result;
    }

}
