package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;

/**
 * Subclasses must set _rscMgr and _dialogTitle before onInit and call addPanel from onInit. Every
 * later callback uses _userAcctPanel without a null check.
 */
public abstract class UserAcctDialog extends JNfxDialog 
{
    protected JNfxResourceManager _rscMgr;
    protected String                     _dialogTitle;
    private boolean                      _applyTaskSuccess = false;
    private UserAcctPanel           _userAcctPanel = null;
    private INaviObject               _obj = null;
    private String  _messageTitle = null;
    private String  _arrayName = null;

    private void jbInit() throws Exception {
        onInit();
    }

    public void onInit() {
        // With no navi objects, _obj stays null and is passed as is to getArrayName and the panel.
        if (_naviObjects != null && _naviObjects.length > 0)
          _obj = _naviObjects[0];

        // This wait cursor stays until onReceivedData resets it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        setTitle(_dialogTitle);
        setModifiedFlag(false);

        showButtons(15);
    }

    public void addPanel(UserAcctPanel userAcctPanel) {
        _userAcctPanel = userAcctPanel;

        // size the dialog from the panel's minimum size.
        Dimension panelSize = new Dimension(userAcctPanel.getMinimumSize());
        // Height grows by the panel height plus 15, and width is replaced by panel width plus 30.
        // E.g. dialog minimum 100 high with a 200x150 panel gives 230x265.
        Dimension dialogSize = new Dimension(getMinimumSize());
        dialogSize.height += panelSize.height + 15;
        dialogSize.width = panelSize.width + 30;
        super.addPanel(userAcctPanel);
        setPreferredSize(dialogSize);
    }

    /**
     * Queries the User Accounts and passes the returned information to the
     * UserAcctPanel.
     * <P>
     * @see UserAcctPanel
     * @see #onReceivedData()
     */
    public void onRequestData() {
        // Update the dialog title for the current array.
        _arrayName = IscsiHelper.getArrayName(_obj);

        // Get the User account information and pass it to the
        // UserAcctPanel.
        _userAcctPanel.init(_obj);
    }

    /**
     * Updates the UserAcctPanel with the new data. <P>
     * SIDE EFFECT: The cursor is reset to the default cursor. <P>
     * @see #onRequestData()
     */
    public void onReceivedData() {
        // Captured before the array name is prefixed, so getMessageTitle returns the plain dialog
        // title for message boxes.
        _messageTitle = getTitle();
        setTitle(_arrayName + " - " + _messageTitle);

        // Place the iSCSI icon in the top left corner of the dialog.
        setTitleIcon(_rscMgr.getIcon("USER_MGMT_ICON_KEY"));

        // update the panel with the received data.
        _userAcctPanel.updatePanel();

        // reset the cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * This is the FIRST routine called when Apply is pushed.
     * <P>
     * The routine sets the cursor to the "hourglass" cursor, and calls
     * the panel's preAction() routine to perform general validation. <P>
     * IF the panel is OK with the selections, the function returns TRUE.
     * <P>
     * SIDE EFFECT: The cursor is reset to the default cursor if preAction() fails.
     * <P>
     * @see #onOkPreTask
     * @see #onApplyTask()
     * @see #onApplyTaskFinished()
     */
    public boolean onApplyPreTask() {
        // Set the cursor to the wait cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Call the panel's preAction() method for general validation.
        // If it fails reset the wait cursor.
        boolean ok = _userAcctPanel.preAction();
        // Reset here because the action and finish steps do not run after a failed validation.
        if (!ok)
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return ok;
    }

    /**
     * This is the SECOND call made when Apply is pushed.
     * This routine calls the panel's action() routine, to execute the
     * required command.
     * Record the success or failure of the command.
     * <P>
     * @see #onApplyTaskFinished()
     */
    public void onApplyTask() {
        // Kept in a field because onApplyTaskFinished reads it; OK and Apply share this field.
        _applyTaskSuccess = _userAcctPanel.action();
    }

    /**
     * This is the THIRD call made when Apply is pushed.
     * This routine gives the panel the opportunity to display success
     * or failure information, and then update the panel to show changes.
     * <P>
     * Returns whether the operation succeeded.
     * <P>
     * SIDE EFFECT: The cursor is reset to the default cursor.<P>
     * @see #onApplyPreTask()
     * @see #onApplyTask()
     */
    public boolean onApplyTaskFinished() {
        // Display the last message, success or failure, labeled appropriately.
        _userAcctPanel.displayLastMsg(_applyTaskSuccess);

        // If the operation succeeded, refresh the panel.
        if (_applyTaskSuccess)
          _userAcctPanel.updatePanel();

        // Reset whether or not the action succeeded.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return _applyTaskSuccess;
    }

    /**
     * This call is made as the FIRST step when OK is pressed.
     * Please see onApplyPreTask() for details.
     * <P>
     * @see #onApplyPreTask
     * @see #onOkTask()
     * @see #onOkTaskFinished()
     */
    public boolean onOkPreTask() {
        // Set the cursor to the wait cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // OK runs the same panel validation as Apply.
        boolean ok = _userAcctPanel.preAction();
        if (!ok)
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return ok;
    }

    /**
     * This call is made as the SECOND step when OK is pressed.
     * Please see onApplyTask() for details.
     * <P>
     * @see #onApplyTask
     * @see #onOkTaskFinished()
     */
    public void onOkTask() {
        // onOkTaskFinished reads this result.
        _applyTaskSuccess = _userAcctPanel.action();
    }

    /**
     * This call is made as the THIRD step when OK is pressed.
     * Please see onApplyTaskFinished() for details.
     * <P>
     * @see #onApplyTaskFinished()
     * @see #onOkTask()
     */
    public boolean onOkTaskFinished() {
        // Display the last message, success or failure, labeled appropriately.
        _userAcctPanel.displayLastMsg(_applyTaskSuccess);

        // If the operation was successful, close the panel.
        if (_applyTaskSuccess)
          _userAcctPanel.onClose();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        return _applyTaskSuccess;
    }

    /**
     * Calls the panels onClose(). Once this call is made, the dialog should
     * not call any more methods on this panel. <P>
     * @see #onOkTaskFinished()
     * @see UserAcctPanel#onClose()
     */
    public void onCancel() {
        // The panel is closed before the base cancel handling runs.
        _userAcctPanel.onClose();
        super.onCancel();
    }

    /**
     * We have been notified that engineering mode has changed. Pass the
     * new value on to the panel.
     * <P>
     * @see UserAcctPanel#setEngineeringMode
     */
    public void onEngineeringMode() {
        // _engMode is the base dialog's current value.
        _userAcctPanel.setEngineeringMode(_engMode);
    }

    /**
     * Called when Help is pushed on the Dialog.
     * Pass control to JNfxHelp.
     * <P>
     * @see JNfxHelp
     * @see JNfxHelp#showHelpForComponent
     */
    public void onHelp() {
        // Without a help manager the request is only logged.
        JNfxHelp h = JNfxHelp.getInstance();
        if (h != null)
          h.showHelpForComponent(this);
        else
          JNfxLog.ERROR("No Help Manager", "UserAcctDialog::onHelp()");
    }

    /**
     * Returns the dialog's message title, captured before the array name
     * was prefixed to the dialog title.
     * <P>
     * @see UserAcctPanel#displayLastMsg(boolean)
     */
    public String getMessageTitle() {
        // Null until onReceivedData has run.
        return _messageTitle;
    }

}
