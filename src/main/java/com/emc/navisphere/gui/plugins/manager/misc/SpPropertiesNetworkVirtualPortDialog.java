package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CalMgmtPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Dialog for an SP's network virtual port settings. It watches the SP for IsManaged changes and
 * closes itself when the owning subsystem is removed, so every exit path must call
 * _deRegisterObserver.
 */
public class SpPropertiesNetworkVirtualPortDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener
{
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public static final int PREFERRED_DIALOG_WIDTH = 400;
    public static final int PREFERRED_DIALOG_HEIGHT = 477;
    
    protected String _strSPName;
    protected String _strSubSystemName;

    protected boolean _isManaged;
    
    private CIMObserverProperty _spDeviceChange = null;
    private boolean _virtualPortPanelChanged = false;
    private String[]  _applyChangesMessages = null;
    protected CalMgmtPort _calMgmtPort = null;

    protected INaviObject _objectSP = null;
    protected INaviObject _objectSubSystem = null;

    protected JNfxResourceManager rscMgr = null;
    protected SpPropertiesUtility spUtil = null;

    protected SpPropertiesNetworkVirtualPortPanel _spNetworkVirtualPortPanel = null;
    
    protected JLabel spUnmanagedLabel = new JLabel();
    
    protected SPPort.List spPorts = null;
    
    protected SubsystemInfo subInfoHelper = null;
    
    private TopLevelObjectManager _topMgr = null;
    /************************************************************************
    *
    * Constructor
    *
    * @params
    * objectSP        - the SP whose network virtual port settings are shown.
    * spUtility       - helper used to read object properties.
    * objectSubSystem - the subsystem that owns the SP.
    * port            - the management port to configure.
    *
    ***********************************************************************/
    public SpPropertiesNetworkVirtualPortDialog(INaviObject objectSP, SpPropertiesUtility spUtility, INaviObject objectSubSystem, CalMgmtPort port) throws Exception
    {
        // Save the passed in Navi objects.
        _objectSP = objectSP;
        // The constructor only stores its arguments. Building, loading and observer registration
        // happen later in onInit, onRequestData and onReceivedData, and a null SP is reported only
        // in onInit.
        spUtil = spUtility;
        _objectSubSystem = objectSubSystem;
        _calMgmtPort = port;
    }
    public boolean onOkPreTask()
    {
    	// This flag is read by onOkTask and onOkTaskFinished, so this method must run before
    	// either of them.
    	_onOkHasModifications = isModified();
        if (!_onOkHasModifications) return true;
        boolean isOK = true;
        // Only K10-or-beyond subsystems go through _confirmChanges. For others, modifications pass
        // through here without validation or confirmation.
        if (JEV_Subsystem.IsK10OrBeyond(_objectSubSystem))
        {
            isOK = _confirmChanges();
        }
        else
        {
            _virtualPortPanelChanged = _spNetworkVirtualPortPanel != null && _spNetworkVirtualPortPanel.GetChanges().length() != 0;
        }
        return isOK;
    }
    
    public void onOkTask()
    { 
        if (!_onOkHasModifications)
        {
            // With nothing modified, OK just stops observing. onOkTaskFinished then returns true
            // straight away.
            _deRegisterObserver();
            return;
        }

        setWaitCursor(true);
        // The modified flag is cleared before the apply runs and set again in onOkTaskFinished
        // from the result.
        setModifiedFlag(false);
        // Disable the Apply (2) and Cancel (1) buttons while applying
        setEnabled(2, false);
        setEnabled(1, false);
        
        // The result is kept in a field because the finished callback reads it.
        _applyTaskSuccess = _applyChanges();
    }
    public boolean onOkTaskFinished()
    {
        if (!_onOkHasModifications) return true;
        
        _applyTaskSuccess = _applyChangesFinished() && _applyTaskSuccess;
        // Set modified flag to false if apply succeeded
        // or set it to true if it didn't.. or maybe it never
        // even got reset to false yet.
        // If this returns false then the modified
        // flag will stay true. This is how we want it so that
        // they can make corrections and try again or hit cancel.
        setModifiedFlag(!_applyTaskSuccess); //the opposite
        // Apply and Cancel are re-enabled whatever the result, so the user can correct the
        // settings or cancel.
        setEnabled(2, true);
        setEnabled(1, true);
        setWaitCursor(false);
        if (_applyTaskSuccess)
        {
            // Observers are removed only after a successful apply. After a failure the dialog
            // stays open and keeps observing.
            _deRegisterObserver();
        }
        return _applyTaskSuccess;
    }
    
    public void onCancel()
    {
        _deRegisterObserver();
    }
    
    public boolean onApplyPreTask()
    {
        // This also returns false when nothing changed, and in that case _confirmChanges has
        // already cleared the modified flag.
        boolean confirmed = _confirmChanges();
        if (!confirmed) return false; //Return immediately
        
        setWaitCursor(true);
        setModifiedFlag(false);
        setEnabled(2, false);
        setEnabled(1, false);

        return true;
    }
    
    /**
     * These are shared between the pre-task, task and finished callbacks of both OK and Apply.
     */
    boolean _applyTaskSuccess = false;
    boolean _onOkHasModifications = false;
    public void onApplyTask()
    {
        _applyTaskSuccess = _applyChanges();
    }
    
    public boolean onApplyTaskFinished()
    {
        _applyTaskSuccess = _applyChangesFinished() && _applyTaskSuccess;
        // The panel is reloaded after every apply, successful or not, so it shows the SP's current
        // values.
        _spNetworkVirtualPortPanel.updatePanel();
        // Set modified flag to false if apply succeeded
        // or set it to true if it didn't.. or maybe it never
        // even got reset to false yet.
        // If this returns false then the modified
        // flag will stay true. This is how we want it so that
        // they can make corrections and try again.
        setModifiedFlag(!_applyTaskSuccess); //the opposite
        setEnabled(2, true);
        setEnabled(1, true);
        setWaitCursor(false);

        return _applyTaskSuccess;
    }
    public boolean onClose()
    {
        _deRegisterObserver();
        return super.onClose();
    }
    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (helpMgr != null)
        {
            helpMgr.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("SP Properties Dialog: Unable to launch Help Manager.", "SpPropertiesNetworkVirtualPortDialog.java.onHelp()");
        }
    }

    /************************************************************************
     *
     * Initialize the dialog box components.
     *
     ***********************************************************************/
    private void jbInit() throws Exception
    {
        // This only delegates, so the same setup runs from either entry point.
        this.onInit();
    }

    /************************************************************************
     * 
     * Initialize the dialog box components.
     * 
     * Initializes resources and sets up the dialog layout.
     *
     ***********************************************************************/
    public void onInit()
    {
        // Every later getString call needs this manager, so onInit must run before any other
        // dialog callback.
        rscMgr = new JNfxResourceManager("SPProperties");
        
        this.setWaitCursor(true);
        
        // DialogBox services
        this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        this.setButtonLocation("South");
        
        subInfoHelper = new SubsystemInfo();

        //----------------------------------------------------------------
        // Initialization of the property page is deferred until the onReceivedData
        // callback is invoked.
        //----------------------------------------------------------------
        if( _objectSP == null)
        {
            JNfxMessageBox.showErrorMessage(rscMgr.getString("SP_STR_UNABLE_TO_INIT"), 
                                   rscMgr.getString("SP_STR_SP_PROP_DLG"));
            JNfxLog.ERROR("Unable to initialize dialog.", "SpPropertiesNetworkVirtualPortDialog.java.onInit()");
        }
    }

    /************************************************************************
     *
     * Request the object's properties.
     *
     ***********************************************************************/
    public void onRequestData()
    {
        try
        {
            if(_objectSP != null)
            {
                _objectSP.refreshProperties(SpPropertiesUtility.PropertyList.SPPropertyList_B);
                // _objectSubSystem is not null-checked. Any exception here is logged, and the
                // observer registration below is then skipped.
                _objectSubSystem.refreshProperties(SpPropertiesUtility.PropertyList.SubSystemPropertyList_6_28);
                
                // _topMgr must be set before _registerObserver, which skips the subsystem listener
                // while it is null.
                _topMgr = TopLevelObjectManager.getInstance();
                
                _registerObserver();
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.toString(), "SpPropertiesNetworkVirtualPortDialog.onRequestData()");
        }
    }

    /************************************************************************
     *
     * Handle data returning from asynch method calls. 
     * Sets up the title, the property panel and the dialog buttons.
     *
     ***********************************************************************/
    public void onReceivedData()
    {
        // Without a subsystem, no panel and no buttons are set up, but the help link and cursor
        // below are still handled.
        if (_objectSubSystem != null)
        {
            _refreshDialogTitleAndCaption();

            // The panel is created only if the SP is managed when the data first arrives.
            _isManaged = spUtil.getValueAsBool(_objectSP, "IsManaged");
            if(_isManaged)
            {
                _spNetworkVirtualPortPanel = new SpPropertiesNetworkVirtualPortPanel(this, _calMgmtPort);
                this.add(_spNetworkVirtualPortPanel);
                _spNetworkVirtualPortPanel.onSelected();
            }
            else
            {
                String[] messageArgs = {spUtil.getValueAsString(_objectSP, "Name"), rscMgr.getString("SP_STR_UNMANAGED_NETWORK_PROPERTIES_NOT_AVAILABLE")};
                spUnmanagedLabel.setHorizontalAlignment(SwingConstants.CENTER);
                spUnmanagedLabel.setText(MessageFormat.format("{0} {1}", (Object[])messageArgs));
                add(spUnmanagedLabel);
            }

            // Only K10-or-beyond subsystems get the Apply button. onOkPreTask likewise confirms
            // only for them.
            if (JEV_Subsystem.IsK10OrBeyond(_objectSubSystem))
            {
                showButtons(15);
            }
            else
            {
                //don't enable Apply if we don't know whether we can handle it or not
                showButtons(9);
            }
        }
            
        String helpKey = rscMgr.getString("SP_STR_HELP_NETWORK_VIRTUAL_PORT_DIALOG");
        // An empty help key is only logged, and the dialog still opens.
        if (helpKey.length() > 0)
        {
            setF1HelpLink(helpKey);
        }
        else
        {
            JNfxLog.ERROR("Could not initialize help",
                          "SpPropertiesNetworkVirtualPortDialog::onReceivedData()");
        }

        this.setWaitCursor(false);
    }
    
    /**
     * Added objects are ignored. Only the removal of the owning subsystem matters here.
     */
    public void notifyObjectAdded(INaviObject object,String resultClass,IFxDomainScope scope) 
    {
    }
    
    public void notifyObjectRemoved(INaviObject object,String resultClass,IFxDomainScope scope) 
    {
        try
        {
            if (object != null)
            {
                // Ids are compared as strings. Any exception, including a null removed Id, is
                // swallowed and the dialog stays open.
                String strRemovedId = spUtil.getValueAsString(object, "Id");
                String strId = spUtil.getValueAsString(_objectSubSystem, "Id");
                if (strRemovedId.equals(strId))
                {
                    // The subsystem went away, so close the dialog
                    _deRegisterObserver();
                    dispose();
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /************************************************************************
     * 
     * Respond to notification of changes of a SP.
     * We are interested in IsManaged changes.
     * 
     * @params
     * clientObject     The observing object - not used
     * serverObject     The observed object - not used
     * changedProperty  The CIMObserverProperty describing the change
     *
     ***********************************************************************/
    public void update
    (
        INaviObject         clientObject, 
        INaviObject         serverObject, 
        CIMObserverProperty changedProperty
    )
    {
        try
        {
            // Only notifications matching the property registered in _registerObserver are
            // handled. IsManaged is then re-read from the SP.
            if( changedProperty.isMatch(_spDeviceChange) )
            {
                showIsManaged( spUtil.getValueAsBool(_objectSP, "IsManaged") );
            }
        }
        catch(Exception error)
        {
            // continue
        }
    }

    /************************************************************************
     * 
     * Show the appropriate screen for Managed/Unmanaged.
     * 
     * @params
     * isManaged a boolean describing whether the SP is now managed or not.
     * 
     ***********************************************************************/
    public void showIsManaged
    (
        boolean isManaged
    )
    {
        //---------------------------------------------------------------------------
        // Don't show the property page if we don't know about the SP or it is unmanged.
        //---------------------------------------------------------------------------
        
        if( isManaged && !_isManaged)
        {
            //---------------------------------------------------------------------------
            // We are going from the unmanaged state to a managed state.
            //---------------------------------------------------------------------------
            _isManaged = isManaged;
            // The unmanaged-to-managed swap happens only on a real change of state. Repeated calls
            // with the same state only refresh the title.
            remove(spUnmanagedLabel);
            boolean panelCreated = (_spNetworkVirtualPortPanel == null);
            if (panelCreated)
            {
                _spNetworkVirtualPortPanel = new SpPropertiesNetworkVirtualPortPanel(this, _calMgmtPort);
            }
            add(_spNetworkVirtualPortPanel);
            if (panelCreated)
            {
                _spNetworkVirtualPortPanel.onSelected();
            }

            this.revalidate();
            this.repaint();
            
            //The state has changed from unmanaged to managed... get the info async
            _spNetworkVirtualPortPanel.asynchRefreshAndUpdate();
        }
        else if( !isManaged && _isManaged )
        {
            //---------------------------------------------------------------------------
            // We are going to unmanaged so show the unmanaged label
            //---------------------------------------------------------------------------
            _isManaged = isManaged;
            remove(_spNetworkVirtualPortPanel);
            String strSpName = spUtil.getValueAsString(_objectSP, "Name");
            String strUnmanaged = rscMgr.getString("SP_STR_UNMANAGED_NETWORK_PROPERTIES_NOT_AVAILABLE");

            String[] messageArgs = {strSpName, strUnmanaged};
            // The label text is the SP name and the unmanaged text separated by one space, e.g.
            // "SP A" and "not available" give "SP A not available".
            String outString = MessageFormat.format("{0} {1}", (Object[])messageArgs);

            spUnmanagedLabel.setHorizontalAlignment(SwingConstants.CENTER);
            spUnmanagedLabel.setText(outString);

            add(spUnmanagedLabel);

           
           this.revalidate();
           this.repaint();
        }
        
        _populatePageControls();

        // The title re-reads IsManaged, so the unmanaged suffix follows the new state.
        _refreshDialogTitleAndCaption();
        
    }

    /************************************************************************
     * 
     * Utility to get the current managed status.
     * 
     * @return
     *  A boolean describing the current state.
     *
     ***********************************************************************/
    protected boolean getIsManaged()
    {
        return _isManaged;
    }

    /************************************************************************
     * 
     * Validate the changes and ask the user for confirmation.
     * 
     * @return
     *   A boolean describing whether the changes should be applied.
     *
     ***********************************************************************/
    private boolean _confirmChanges()
    {
        boolean isOK = false;
        StringBuffer message = new StringBuffer();
                        
        String messageTemplate = rscMgr.getString("STORAGEPROCESSOR_STR_NETWORK_DIALOG_TITLE2");
        MessageFormat msgFormat = new MessageFormat(messageTemplate);
        Object[] messageArgs = {_strSPName};
        
        String formattedTitle = msgFormat.format(messageArgs);

        String newLine = System.getProperty("line.separator");
        message.append(rscMgr.getString("SP_STR_CONFIRM_MULTIPLE_CHANGES"));
        message.append(newLine).append(newLine);

        // A panel that reports the peer IP rejects the change here without a message from this
        // dialog.
        if(_spNetworkVirtualPortPanel != null && _spNetworkVirtualPortPanel.equalsPeerIP())
        {
            return false;
        }
        
        //Do Network Virtual Port Settings Stuff
        if (_spNetworkVirtualPortPanel != null)
        {
            String networkVirtualPortStr = _spNetworkVirtualPortPanel.GetChanges();
            // The flag is reset on every confirmation and set only when the panel reports changes.
            // _applyChanges applies nothing unless it is true.
            _virtualPortPanelChanged = false;
            if (networkVirtualPortStr.length() != 0)
            {
                _virtualPortPanelChanged = true;

                //CHK the validity of the IPv4 settings if they were modified.
                if (!_spNetworkVirtualPortPanel.isValidIP())
                {
                    // Only an IPv4 failure shows a message from this method. The IPv6, VLAN and
                    // domain checks below just return false.
                    String errorMessage = rscMgr.getString("SP_STR_NETWORK_INVALID_IP_MESSAGE");
                    String errorTitle = rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IP_TITLE");
                    JNfxMessageBox.showMessage(errorMessage, errorTitle);
                    return false;
                }

                //CHK the validity of the IPv6 settings if they were modified.
                if (!_spNetworkVirtualPortPanel.isValidIPv6())
                {
                    return false;
                }
                
                //Check to make sure that the user has entered a VLAN number
                //if the port is configured as a VLAN port.
                
                if (!_spNetworkVirtualPortPanel.isValidVLANConfiguration()) 
                {
                	return false;
                }
                
                // The domain confirmation comes last, so the user is asked about it only once the
                // settings are valid.
                if (!_spNetworkVirtualPortPanel._confirmIPChangeIfInDomain())
                {
                    return false;
                }

                message.append(networkVirtualPortStr);
            }
        }
        
        // With no panel or no changes, the modified flag is cleared and false is returned, which
        // stops both OK and Apply.
        if (!_virtualPortPanelChanged)
        {
            setModifiedFlag(false);
            return false;
        }
        
        int answer = JNfxMessageBox.showConfirmationMessage(message.toString(), formattedTitle);
        // 16 is the "Yes" answer
        if (answer == 16)
        { 
            isOK = true;
        }
        return isOK;
    }
 
    /************************************************************************
     * 
     * After apply... show messages.
     * 
     * @return
     *   A boolean describing the success/failure of the operation.
     *
     ***********************************************************************/
    private boolean _applyChangesFinished()
    {
        boolean isOK = true;
        
        StringBuffer errorMsg = new StringBuffer();
        StringBuffer successMsg = new StringBuffer();
        // The array comes from the panel's Apply: index 0 holds success text and index 1 holds
        // error text. It needs at least two non-null entries.
        String messages[] = _applyChangesMessages;
        // With no messages, nothing is shown and true is returned.
        if (messages == null || messages.length == 0) return isOK;
        
        boolean bReportSuccess = false;
        if (messages[0].length() > 0)
        {
            successMsg.append(messages[0]);
            bReportSuccess = true;
        }
        if (messages[1].length() > 0)
        {
            errorMsg.append(messages[1]);
            bReportSuccess = true;
        }
        if (messages[0].length() <= 0 && messages[1].length() <= 0)
        {
            isOK = false;
        }
        
        String messageTemplate = rscMgr.getString("STORAGEPROCESSOR_STR_NETWORK_DIALOG_TITLE2");
        MessageFormat msgFormat = new MessageFormat(messageTemplate);
        Object[] messageArgs = {_strSPName};
        
        String formattedTitle = msgFormat.format(messageArgs);

        // A panel error with a non-zero code takes precedence over both message strings.
        JNavi_Error soa = _spNetworkVirtualPortPanel.getLastNaviError();
        if (soa != null)
        {
            try
            {
                if (soa.errorCode() != 0)
                {
                    JNfxMessageBox.showErrorMessage(soa.getNaviObject(), formattedTitle);
                    return false; //We are done here.
                }
            }
            catch(Exception e)
            {
                // If the error code can't be read, the method falls through to the message
                // strings.
                JNfxLog.ERROR("Exception getting error code: " + e.toString(),
                              "SpPropertiesNetworkVirtualPortDialog._applyChangesFinished()");
            }
        }
        
        // Put up message here
        if( errorMsg.length() != 0)
        {
            JNfxMessageBox.showErrorMessage(errorMsg.toString(), formattedTitle);
            return false;
        }
        else if( successMsg.length() != 0)
        {
            String strMessage = rscMgr.getString("JNFX_STR_SUCCESS");
            JNfxMessageBox.showMessage(strMessage, formattedTitle);
        }
        // False when both strings were empty.
        if (!bReportSuccess) return false;
        return isOK;
    }

    /************************************************************************
     * 
     * Apply changes of the prop page.
     * 
     * @return
     *   A boolean describing the success/failure of the operation.
     *
     ***********************************************************************/
    private boolean _applyChanges()
    {
        boolean isOK = true;
        
        StringBuffer errorMsg = new StringBuffer();
        StringBuffer successMsg = new StringBuffer();
        
        String messages[] = null;
        
        boolean bReportSuccess = false;
        
        // Only do Network Virtual Port stuff
        if (_virtualPortPanelChanged)
        {
            // isOK becomes false only when Apply returns two empty strings.
            _applyChangesMessages = _spNetworkVirtualPortPanel.Apply();
            messages = _applyChangesMessages;

            if (messages[0].length() > 0)
            {
                successMsg.append(messages[0]);
                bReportSuccess = true;
            }
            if (messages[1].length() > 0)
            {
                errorMsg.append(messages[1]);
                bReportSuccess = true;
            }
            if (messages[0].length() <= 0 && messages[1].length() <= 0)
            {
                isOK = false;
            }
        }
        
        return isOK;
    }

    /************************************************************************
     * 
     * Utility method to register for change notification of the SP.
     * 
     ***********************************************************************/
    private void _registerObserver()
    {
        // register observer
        if( _objectSP != null)
        {
            // This instance is kept so update() can match notifications against it and
            // deregistration can pass it back.
            _spDeviceChange = new CIMObserverProperty(1, null, null, this);
            _objectSP.registerNetworkObserver(_spDeviceChange);
        }
        
        if (_topMgr != null)
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
    }
    
    /************************************************************************
     * 
     * Utility method to deregister for change notification of the SP.
     * On the event dispatch thread the work is moved to a background task.
     * 
     ***********************************************************************/
    private void _deRegisterObserver()
    {
        // On the event dispatch thread, the removal is re-run on a worker thread. That nested call
        // is off the event dispatch thread and goes on to the actual removal. The method may run
        // more than once, from OK, Cancel or close.
        if (SwingUtilities.isEventDispatchThread())
        {
            FxCoreSwingWorker task = new FxCoreSwingWorker() {
                public Object doInBackground()
                {
                    _deRegisterObserver();
                    return null;
                }
                public void done()
                {
                }
            };
            task.execute();
            return;
        }
        
        // Removal order: the subsystem listener, then the SP observer, then the panel's own
        // observers.
        if (_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        
        if( (_objectSP != null) && (_spDeviceChange != null) )
            _objectSP.deregisterNetworkObserver(_spDeviceChange );
        
        if(_spNetworkVirtualPortPanel != null)
        {
            _spNetworkVirtualPortPanel.deregisterObservers();
        }
    }
    
    /************************************************************************
     * 
     * Populate the property page controls. Currently there is nothing
     * to populate.
     *  
     ***********************************************************************/
    private void _populatePageControls()
    { 
    }
       
    /************************************************************************
     * 
     * Utility method to find a SP name and initialize the dialog
     * title and caption.
     *  
     ***********************************************************************/
    private void _refreshDialogTitleAndCaption()
    {
        //----------------------------------------------------------------
        // Save the SP name for refresh.
        // Refresh the title bar.
        //----------------------------------------------------------------
        if( _objectSP != null )
        {
            String strSpName = spUtil.getValueAsString(_objectSP, "Name");
            // IsManaged is read from the SP, not from _isManaged.
            boolean isManaged = spUtil.getValueAsBool(_objectSP, "IsManaged");
            if( !isManaged )
            {
                MessageFormat msg = new MessageFormat("");
                String strManage = rscMgr.getString("SP_STR_UNMANAGED");
                String[] strings = {strSpName, strManage};
                // For example, "SP A" and the unmanaged text give "SP A" followed by a space and
                // that text.
                String out = MessageFormat.format("{0} {1}", (Object[])strings); 
                _strSPName = out;
            }
            else
            {
                _strSPName = strSpName;
            }
            
            if(_objectSubSystem != null)
            {
                _strSubSystemName = spUtil.getValueAsString(_objectSubSystem, "Name");
                String titleTemplate = rscMgr.getString("STORAGEPROCESSOR_STR_NETWORK_DIALOG_TITLE");
                MessageFormat msgFormat = new MessageFormat(titleTemplate);
                // In the template, {0} is the subsystem name and {1} is the SP name, which may
                // carry the unmanaged suffix.
                String[] messageArgs = {_strSubSystemName, _strSPName};
                
                String formattedTitle = msgFormat.format(messageArgs);
                
                setTitle( formattedTitle );
            }
            
            //----------------------------------------------------------
            // Set icons
            //----------------------------------------------------------
            String iconString = "STORAGEPROCESSOR_ICON_SP_16";
            setTitleIcon(rscMgr.getIcon(iconString, _objectSP));

            iconString = "STORAGEPROCESSOR_ICON_SP_32";
            rscMgr.getIcon(iconString, _objectSP);
        }
    }
}
