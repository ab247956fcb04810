/*
 * Shows a dialog where the user connects or disconnects storage-system ports, held as target map
 * entries (TMEs), to one storage group, and then applies those choices. onInit finds the group's
 * parent subsystem, builds the title, the buttons and a SanCopyConnectionsPanel, and registers
 * server addition and removal observers on the group so that update() can refresh the panel. onOk
 * and onApply ask the panel for changed ports through _confirmModification, which fills
 * _listChangedItems. _applyChanges then remaps each changed TME either to the group's virtual
 * array or back to the default one. Observers are dropped through _cleanUp when the dialog closes
 * or OK succeeds.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
* Dialog for connecting storage systems to a storage group.
*/

public class SanCopyConnectionsDialog
    extends JNfxDialog
    implements INaviObserver
{

    /**
     * Created in _setPanel. Most later methods dereference it, so they rely on onInit having
     * reached that step.
     */
    private SanCopyConnectionsPanel _sanCopyConnectionsPanel = null;

    /**
     * Found in onInit. Used for the title and for the Poll call after a fully successful apply.
     */
    private JEV_Subsystem _wObjectSubsystem = null;
    /**
     * The group this dialog edits. Its WWName is the target that _connectTMEToUserVA passes to
     * ChangeVirtualArray.
     */
    private JEV_VirtualArray _wObjStorageGroup = null;
    private JNaviSC_SCFeature _wdmfFeature = null;

    private String _subsystemName = "";
    private String _strTitle = "";
    private String _strStorageGroupName = "";
    public JNfxResourceManager _rscMgr = null;
    /**
     * Placed around each entry of the combined error message built in _applyChanges.
     */
    private String strNewLine = System.getProperty("line.separator");

    /**
     * Holds HBAPortInfo entries that the panel adds in _confirmModification. It is cleared before
     * each fill, so a second Apply does not pick up entries from the first.
     */
    ArrayList _listChangedItems = new ArrayList();

    /**
     * Both properties are built in _registerObservers and route notifications to update().
     */
    private CIMObserverProperty _obsServerAddition = null;
    private CIMObserverProperty _obsServerRemoval = null;
    /**
     * Keeps every registration, so _deregisterObservers can remove them all with one call.
     */
    private ObserverManager _observerManager = new ObserverManager();

    /**
     * Only stores the group. All lookups and UI setup wait for onInit.
     */
    public SanCopyConnectionsDialog(JEV_VirtualArray wobjVA)   {
        _wObjStorageGroup = wobjVA;
    }

    void jbInit() throws Exception {
        onInit();
    }

    /**
     * The steps depend on their order: the title needs the subsystem and the refreshed Name, the
     * panel needs both objects, and the width comes from the built panel. Any exception is logged
     * and leaves the dialog partly built. The wait cursor set here is reset only in
     * onReceivedData.
     */
    public void onInit()
    {
        try  {
            setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );
            _rscMgr  = new JNfxResourceManager("DataMover");
            if(_rscMgr == null) return;

            // If the group has no parent subsystem, setup stops here, so no panel is created and
            // no observers are registered.
            _wObjectSubsystem = _getParentSubsystem();
            if(null == _wObjectSubsystem) return;

            // Refreshes Name and WWName, so the title and later remap calls read current values.
            String[] astrPropertyNames =
                new String[] { "Name", "WWName" };
            _wObjStorageGroup.refreshProperties(
                astrPropertyNames );

            _setDialogHeader();
            _setButtons();
            _setPanel();

            // Adds 20 pixels to the panel's preferred width. For example, a panel that prefers 500
            // pixels gives a 520 by 240 dialog.
            int iPreferredWidth =
                (int)_sanCopyConnectionsPanel.getPreferredSize().getWidth() + 20;
            setPreferredSize( new Dimension(
                iPreferredWidth, 240) );
            // Registered last, so notifications reach update() only after the panel exists.
            _registerObservers();
        } catch(Exception e)   {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsDialog.onInit()");
        }
    }

    public void onRequestData()
    {
        // The modified flag is cleared after loading, so freshly fetched data does not count as a
        // user edit.
        _sanCopyConnectionsPanel.getControlsDataFromServer();
        this.setModifiedFlag(false);
    }

    public void onReceivedData()
    {
        // The cursor returns to default here, ending the wait cursor set in onInit.
        _sanCopyConnectionsPanel.updateControls();
        _registerHelp();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Refreshes the panel only for update types 2 and 3, the types registered in
     * _registerObservers, and only when the observed object's ObjectType is 126 and the info
     * object's is 148. All other notifications are ignored, and any exception is logged.
     */
    public void update( INaviObject observedObject,
                        INaviObject obsInfo,
                        CIMObserverProperty observerProperty)
    {
        try {
            int iUpdateType = observerProperty.getType();
            if ((iUpdateType == 3) || (iUpdateType == 2)) {
                int iGenNumPropOccType = DataMoverHelper.getPropertyValueAsInt(
                    observedObject,
                    "ObjectType");
                int iGenNumPropOccessorType =
                    DataMoverHelper.getPropertyValueAsInt(
                        obsInfo,
                        "ObjectType");
                if((iGenNumPropOccType==126)
                    && (iGenNumPropOccessorType==148)) {
                        _sanCopyConnectionsPanel.update();
                }
            }
        } catch(Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), " SessionStatusDialog.update()");
        }
    }

    /**
     * Applies the confirmed connection changes.
     * @return A boolean indicating whether the dialog may close.
     */
    public boolean onOk() {
        // Starts true, so a confirmation result other than 16, 64 or -1, or an exception, still
        // lets the dialog clean up and close.
        boolean bSuccess = true;

        try {
            // Gets -1 when the panel reports no changes; otherwise gets the confirmation box's
            // result.
            int iActionedOnModifications = _confirmModification();
            if (16 == iActionedOnModifications) {
               // A failed apply returns false, which keeps the dialog open and the observers
               // registered.
               bSuccess = _applyChanges();
            } else if (64 == iActionedOnModifications) {
                // A result of 64 keeps the dialog open without applying anything.
                bSuccess = false;
            } else if (-1 == iActionedOnModifications) {
                bSuccess = true;
            }
        } catch(Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "SanCopyConnectionsDialog.onOk()");
        }

        // Observers are removed only when the dialog is about to close.
        if(bSuccess) {
            _cleanUp();
        }

        return bSuccess;
    }

    /**
     * Unlike onOk, the result starts false and becomes true only when an apply ran and succeeded.
     * With no changes, the modified flag is cleared but false is still returned. No cleanup
     * happens here, because the dialog stays open.
     */
    public boolean onApply()
    {
        boolean bSuccess = false;

        try {
            int iActionedOnModifications = _confirmModification();
            if (16 == iActionedOnModifications) {
               bSuccess = _applyChanges();
            } else if (-1 == iActionedOnModifications) {
                this.setModifiedFlag(false);
            }
        } catch(Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                "SanCopyConnectionsDialog.onApply()");
        }

        return bSuccess;
    }

    public void onHelp()
    {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        // Help is shown for the dialog's help button when a help instance exists; otherwise a
        // message goes to standard error.
        if (jNfxHelp != null) {
            jNfxHelp.showHelpForComponent(this.getHelpButton());
        } else {
            System.err.println("Data Mover - SanCopyConnectionsDialog: "
            + "Unable to launch Help Manager.");
        }
    }

    public boolean onClose()
    {
        // Always deregisters the observers and always lets the dialog close.
        _cleanUp();

        return true;
    }

    public void onEngineeringMode()
    {
        // Passes the inherited _engMode flag on to the panel.
        _sanCopyConnectionsPanel.setEngMode(_engMode);
    }

    public boolean getEnginMode()
    {
        return _engMode;
    }

    private void _setPanel()
    {
        // The panel gets this dialog, is added, and only then receives the group and subsystem.
        // onRequestData and onReceivedData need this to have run.
        _sanCopyConnectionsPanel = new SanCopyConnectionsPanel(this);
        addPanel(_sanCopyConnectionsPanel);
        _sanCopyConnectionsPanel.setObject(_wObjStorageGroup,
                                           _wObjectSubsystem );
    }

    private void _registerHelp()
    {
        String strHelpTopicID = _rscMgr.getString("DM_SANCOPY_CONNECTIONS_HELP_TOPIC");
        // The F1 link is set only when the resource gives a non-empty topic id.
        if (strHelpTopicID.length() > 0) {
            this.setF1HelpLink(strHelpTopicID);
        } else {
            System.out.println("SanCopyConnectionsDialog._registerHelp: "
                        + "Could not initialize help");
        }
    }

    /**
     * Registers two observer properties for "EV_Server" on the group's object, both delivered to
     * update(). The types match the checks made there.
     */
    private void _registerObservers()
    {
        // 2 = additions
        _obsServerAddition =
            new CIMObserverProperty(2,
                              null,
                              "EV_Server",
                              this);
        _observerManager.registerObserver(_wObjStorageGroup.getNaviObject(),
                                          _obsServerAddition);

        // 3 = removals
        _obsServerRemoval =
            new CIMObserverProperty(3,
                              null,
                              "EV_Server",
                              this);
        _observerManager.registerObserver(_wObjStorageGroup.getNaviObject(),
                                          _obsServerRemoval);
    }

    private void _deregisterObservers()
    {
        // Removes every registration held by the manager, which includes both made in
        // _registerObservers.
        _observerManager.deregisterAllObservers();
    }

    /**
     * Sets up the header for this dialog.
     * @exception A connection error has occurred while delivering the
     * request to the subsystem.
     */
    private void _setDialogHeader()
        throws Exception
    {
        // Now get chosen subsystem's name, and Storage Group's Name property
        _strStorageGroupName = _wObjStorageGroup.Name();
        // Needs _wObjectSubsystem to be non-null; onInit checks this before calling here.
        _subsystemName = _wObjectSubsystem.Name();

        // Placeholder 0 takes the subsystem name and placeholder 1 takes the group name.
        String strPattern = _rscMgr.getString("DM_CONNECTIONS_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strPattern);

        _strTitle = fmt.format(
            new Object[] {_subsystemName, _strStorageGroupName });

        // The formatted title is kept in _strTitle and reused as the caption of every message box
        // this dialog shows.
        this.setTitle(_strTitle);
        this.setTitleIcon( _rscMgr.getIcon("JNFX_ICON_DMF_16") );
    }

    private void _setButtons()
    {
       // OK, Apply, Cancel and Help
       showButtons(15);
    }

    /**
     * Save the current storage-system to storage-group connections. Must
     * update the TME m:n mapping to point to the storage-group's virtual array.
     * @return boolean true if all changes were successfully applied.
     */
    private boolean _applyChanges()
        throws Exception
    {
        boolean bSuccess = false;
        String errorMessage = "";

        // For each changed port, every TME whose bPrevConnected differs from bCurrConnected is
        // connected or disconnected. A success copies the current state into bPrevConnected; a
        // failure appends a formatted line to errorMessage. Overall success is judged only by
        // errorMessage being empty at the end. Null entries are skipped.
        for (int i = 0; i < _listChangedItems.size(); i++) {
            HBAPortInfo objHBAPortInfo = (HBAPortInfo) _listChangedItems.get(i);
            if (null != objHBAPortInfo) {
                boolean bChangesApplied = false;
                boolean bAllChangesApplied = true;
                // grab the tmes for this hba, and update their m:n mapping
                ArrayList listTME = objHBAPortInfo.objTmeInfoList;
                // Checked once per port, before its TMEs are processed. This limits the
                // already-connected warning to at most one per port.
                boolean bWarnedAlreadyConnected = _isAnyTMEObjectConnected(listTME);
                boolean bOkToConnect = true;

                for (int zz = 0; zz < listTME.size(); zz++) {
                    TMEInfo objTMEInfo = (TMEInfo) listTME.get(zz);
                    JEV_TargetMapEntry wobjTME = objTMEInfo.wobjTME;

                    // Apply the current settings to the storage system
                    // only if they have changed.
                    if (objTMEInfo.bPrevConnected != objTMEInfo.bCurrConnected) {
                        // desired new mapping
                        if (objTMEInfo.bCurrConnected) {
                            // Shows the warning once and then clears the flag, so later TMEs of
                            // the same port reuse the first answer.
                            if (bWarnedAlreadyConnected) {
                                // warn once in a loop about changing an
                                // already connected system.
                                bOkToConnect = _showWarningAlreadyConnected(
                                    objHBAPortInfo.strPortName,
                                    objHBAPortInfo.strStorageSystemName);
                                bWarnedAlreadyConnected = false;
                            }
                            // Declining the warning returns false at once. Remaining TMEs and
                            // ports are left unprocessed, no summary box appears, and TMEs already
                            // remapped in this call keep their new state.
                            if (bOkToConnect) {
                                // attempt change
                                String strErrorDescription =
                                    _connectTMEToUserVA(wobjTME);
                                // An empty description means success. Updating bPrevConnected
                                // stops a later Apply from resending this change.
                                if (strErrorDescription.length() == 0) {
                                    objTMEInfo.bPrevConnected =
                                                        objTMEInfo.bCurrConnected;
                                    listTME.set(zz, objTMEInfo);
                                    bChangesApplied = true;
                                } else {
                                    // Each error entry is framed by line separators. The pattern
                                    // takes the port name, the storage system name and the error
                                    // description.
                                    errorMessage += strNewLine;
                                    String strPattern = _rscMgr.getString(
                                        "DM_CONNECTIONS_DLG_CONNECT_ERROR");
                                    MessageFormat fmt = new MessageFormat(strPattern);
                                    errorMessage += fmt.format(
                                        new Object[] {
                                            objHBAPortInfo.strPortName,
                                            objHBAPortInfo.strStorageSystemName,
                                            strErrorDescription });
                                    bAllChangesApplied = false;
                                    errorMessage += strNewLine;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            // disconnect the storage sytem from the
                            // storage-group. Result should be that it remains
                            // visible.
                            String strErrorDescription =
                                _disconnectTMEFromUserVA(wobjTME);
                            // Same success handling as for connects. A disconnect failure adds
                            // only to errorMessage.
                            if (strErrorDescription.length() == 0) {
                                objTMEInfo.bPrevConnected =
                                                objTMEInfo.bCurrConnected;
                                listTME.set(zz, objTMEInfo);
                                bChangesApplied = true;
                            } else {
                                errorMessage += strNewLine;
                                String strPattern = _rscMgr.getString(
                                    "DM_CONNECTIONS_DLG_DISCONNECT_ERROR");
                                MessageFormat fmt = new MessageFormat(strPattern);
                                errorMessage += fmt.format(
                                    new Object[] {
                                        objHBAPortInfo.strPortName,
                                        objHBAPortInfo.strStorageSystemName,
                                        strErrorDescription });
                                errorMessage += strNewLine;
                            }
                        }
                    }
                }

                // The panel is refreshed only for ports where at least one TME changed. bConnected
                // is false if any connect for that port failed.
                if(bChangesApplied)
                {
                    boolean bConnected = (bAllChangesApplied);

                    _sanCopyConnectionsPanel.refreshChanges(
                        objHBAPortInfo,
                        bConnected);
                }
            }
        }

        // Only an empty error text counts as success. It resets the panel's dirty flag, shows the
        // success box and asks the subsystem to poll again.
        if (errorMessage.length() == 0) {
            bSuccess = true;
            _sanCopyConnectionsPanel.resetDirtyFlag();
            JNfxMessageBox.showMessage( _rscMgr.getString(
                "DM_CONNECTIONS_DLG_STR_SUCCESS"), _strTitle );

            // Take this opportunity to let the subsytem
            // repoll the TargetMapEntry and HasVirtualArray
            // associations from each of its systems
            _wObjectSubsystem.Poll(true,
                                   true,
                                   new String[]{""},
                                   new String[]{""});
        } else {
            // Puts the resource heading in front of the collected per-port errors before showing
            // them in one error box.
            String strPattern = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_ERROR");
            errorMessage = strPattern + strNewLine + errorMessage;
            JNfxMessageBox.showErrorMessage(errorMessage, _strTitle);
        }

        return bSuccess;
    }

    /**
     * Check if any of the given TMEs that are to be connected are actually
     * already connected to a storage group.
     * @return true if any such TME is already connected.
     */
    private boolean _isAnyTMEObjectConnected(
        ArrayList listTME)
    {
        // Looks only at TMEs about to be newly connected and returns true for the first one that
        // _isTMEConnectedToSG reports as connected. TMEs being disconnected or left unchanged are
        // ignored.
        for (int zz = 0; zz < listTME.size(); zz++) {
            TMEInfo objTMEInfo = (TMEInfo) listTME.get(zz);
            JEV_TargetMapEntry wobjTME = objTMEInfo.wobjTME;
            if (objTMEInfo.bPrevConnected != objTMEInfo.bCurrConnected) {
                boolean bIFacePropertyValue = objTMEInfo.bCurrConnected;
                if (bIFacePropertyValue) {
                    boolean bCurrentlyConnected = _isTMEConnectedToSG(wobjTME);
                    if (bCurrentlyConnected) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean _showWarningAlreadyConnected(
        String strPortName,
        String strStorageSystemName) {
        // Only a warning result of 64 stops the connect. Any other result lets it go ahead.
        boolean bContinue = true;
        String strPattern =
            _rscMgr.getString("DM_SANCOPY_CONNECTIONS_WARNING_ALREADY_CONNECTED");
                MessageFormat fmt = new MessageFormat(strPattern);
                String strMessage = fmt.format(
                    new Object[] {
                        strPortName,
                        strStorageSystemName });
        int iActionedOn = JNfxMessageBox.showWarningMessage(
            strMessage,
            _strTitle);
        if (64 == iActionedOn) {
            bContinue = false;
        }

        return bContinue;
    }

    /**
     * @param wobjTME object containing the TME EMCBase.
     * @return String empty string on success, error message otherwise.
     */
    private String _connectTMEToUserVA(JEV_TargetMapEntry wobjTME)
    {
        JEV_ERROR objCmdResults;
        // Remaps the TME to the group's virtual array by its WWName. A null TME or a thrown
        // exception falls through to the unknown-exception text, which is never empty here, so the
        // caller counts it as a failure.
        if (null != wobjTME) {
            String strErrorDescription = "";
            try {
                objCmdResults =
                    wobjTME.ChangeVirtualArray(
                        _wObjStorageGroup.WWName());
                return _getResults(objCmdResults);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
                    "SanCopyConnectionsDialog._connectTMEToUserVA()");
            }
        }

        return _rscMgr.getString("DM_CONNECTIONS_DLG_UNKNOWN_EXCEPTION");
    }

    /**
     * @param objCmdResults JEV_ERROR containing results for command
     * @return String empty string on success, error description otherwise.
     */
    private String _getResults(JEV_ERROR objCmdResults) {
        // An empty string means success. If Success() or Why() throws, the exception is logged
        // and the unknown-exception text is returned, so callers count it as a failure.
        String strErrorDescription = "";
        try {
            if (objCmdResults.Success()) {
                strErrorDescription = "";
            } else {
                strErrorDescription = objCmdResults.Why();
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
                "SanCopyConnectionsDialog._getResults()");
            strErrorDescription = _rscMgr.getString("DM_CONNECTIONS_DLG_UNKNOWN_EXCEPTION");
        }
        return strErrorDescription;
    }

    /**
     * Connects a storage system defined by wobjTME back to the default virtual
     * array to make it visible again.
     * @param wobjTME JEV_TargetMapEntry Object containing the name of the
     * virtual array to disconnect from.
     * @return String empty string on success, error message otherwise.
     */
    private String _disconnectTMEFromUserVA(JEV_TargetMapEntry wobjTME)
    {
        JEV_ERROR objCmdResults;

        if (null != wobjTME) {
            try {
                // Maps the TME back to the default virtual array. It follows the same rules as
                // connecting: _getResults gives the outcome, and a null TME or an exception
                // returns the unknown-exception text.
                objCmdResults = wobjTME.MapToDefaultVirtualArray();
                return _getResults(objCmdResults);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
                    "SanCopyConnectionsDialog._disconnectTMEFromUserVA()");
            }
        }

        return _rscMgr.getString("DM_CONNECTIONS_DLG_UNKNOWN_EXCEPTION");
    }

    /**
     * @param wobjTME JEV_TargetMapEntry wobj conatining the virtual
     * array currently associated with the TME.
     * @return boolean true if the virtual array type is the user type (3)
     * or cannot be determined, false otherwise.
     */
    private boolean _isTMEConnectedToSG(
        JEV_TargetMapEntry wobjTME)
    {
        // Starts true, so a null TME, an empty or null virtual array result, or a failed VAType
        // read all count as connected. Only a readable virtual array whose type is not 3 gives
        // false. For example, VAType 3 gives true and any other value gives false.
        boolean bConnected = true;

        if (null != wobjTME) {
            String[] sa = new String[1];
            sa[0] = "VAType";
            JEV_VirtualArray a[] = wobjTME.EV_HasVirtualArray(sa);
            int iType = 0;
            if (a.length > 0 && null != a[0]) {
                try {
                    iType = (int)a[0].VAType();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), 
                        "SanCopyConnectionsDialog._isTMEConnectedToSG()");
                    return bConnected;
                }
                if (iType == 3) {
                    bConnected = true;
                } else {
                    bConnected = false;
                }
            }
        }

        return bConnected;
    }

    private int _confirmModification()
    {
        // Cleared before the panel fills it, so the list reflects only the changes pending now.
        _listChangedItems.clear();

        // check the changes
        String strChangedSystemList = _sanCopyConnectionsPanel.getChanges(
            _listChangedItems);

        // The panel returns a text list of changed systems. An empty string means nothing changed,
        // and -1 is returned without prompting.
        if(strChangedSystemList.length() > 0) {
            String strPattern =
                _rscMgr.getString("DM_CONNECTIONS_DLG_STR_CONFIRM");
            // Placeholder 0 takes the storage group name and placeholder 1 takes the
            // changed-system list.
            MessageFormat fmt = new MessageFormat(strPattern);
            String strMessage = fmt.format(
                new Object[] {_strStorageGroupName, strChangedSystemList});
            return JNfxMessageBox.showConfirmationMessage(
                strMessage,
                _strTitle);
        }

        return -1;
    }

    private void _cleanUp()
    {
        // The only cleanup is deregistering observers. Both onOk and onClose call this.
        _deregisterObservers();
    }

    private JEV_Subsystem _getParentSubsystem()
    {
        String s[] = new String[1];
        s[0] = "Name";

        // Uses only the first parent subsystem. An empty array or a null first entry returns null,
        // which makes onInit stop early.
        JEV_SPSubsystem subsystems[] = _wObjStorageGroup.EV_HasParentSubsystem(s);
        if(subsystems.length != 0 && null != subsystems[0]) {
            return subsystems[0];
        }

        return null;
    }
}
