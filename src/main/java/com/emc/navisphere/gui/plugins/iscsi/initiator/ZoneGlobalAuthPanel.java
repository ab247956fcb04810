package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessagePanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneGlobalAuth;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Edits the zone global authentication through an enable check box and a user name and password
 * panel. Listeners write each edit into _zga at once, and isChangedWrt against the snapshot in
 * _zgaInitial decides whether anything counts as changed.
 */
public class ZoneGlobalAuthPanel extends JPanel {

    private static final boolean DEBUG = false;

    private static final int HGAP = 0;
    private static final int VGAP = 10;

    private ZoneGlobalAuthDialog _parentDialog = null;

    private static JNfxResourceManager _rscMgr = null;

    // state variables
    private ZonesTree _zt = null;
    /**
     * The live object that the listeners and readScreen write into. It is fetched from the parent
     * dialog in onReceivedData.
     */
    private ZoneGlobalAuth _zga = null;
    /**
     * Stays null until the first edit, a delete or reInitStateVariables. After that it is a clone
     * of _zga, so later edits never reach it.
     */
    private ZoneGlobalAuth _zgaInitial = null;
    private JNaviConnection_ZoneGlobalAuth _dbGlobalAuth = null;
    private ZonesTree.SystemList _zgaTargetList = null;

    /**
     * Built when the snapshot is taken, so it holds the global-credential accounts as they were
     * before any edit. effectChanges deletes them only when the snapshot is usable.
     */
    private TargetAccountList _acctsToDeleteList = null;
    /**
     * Rebuilt in effectChanges from the edited state. On a pending delete it is made from the
     * zones tree alone, so nothing is created.
     */
    private TargetAccountList _acctsToCreateList = null;

    /**
     * Replaced by the result of syncToDatabase. It is reset to success only by
     * reInitStateVariables.
     */
    private StatusMsg _result = new StatusMsg(true, "");

    /**
     * Starts true. Only conditionallyAskAboutPropagation changes it.
     */
    private boolean _isPropagationWanted = true;

    // display widgets
    private JCheckBox _enableGlobalAuthCheckBox = null;
    private IscsiZoneCredentialPanel _nameAndPasswordPanel = null;

    private EnableGlobalAuthCheckBoxListener _globalAuthCheckBoxListener =
               new EnableGlobalAuthCheckBoxListener();
    private NameAndPasswordPanelListener _nameAndPasswordPanelListener =
               new NameAndPasswordPanelListener();


    // **********************************************
    // ZoneGlobalAuthPanel
    //
    // **
    public ZoneGlobalAuthPanel(ZoneGlobalAuthDialog parentDialog) {
        super();
        // The resource manager is static but assigned in every constructor, so all instances share
        // the latest one.
        _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
        _parentDialog = parentDialog;
        // Each onInit call creates new widgets and registers the same listener instances on them.
        onInit();
    }

    private void jbInit() throws Exception {
        this.onInit();
    }

    public void onInit() {
        this.setLayout(new BorderLayout(HGAP, VGAP));

        // create the "enable global authentication" check box
        String itemText = _rscMgr.getString(
                    "INITIATOR_CREDS_ENABLE_CREDS_CHECKBOX_TEXT");
        _enableGlobalAuthCheckBox = new JCheckBox(itemText);

        // create the panel that holds the "enable global authentication" check box
        JPanel checkBoxPanel = new JPanel();
        checkBoxPanel.setLayout(new GridLayout(1,1,HGAP,VGAP));
        checkBoxPanel.add(_enableGlobalAuthCheckBox);

        // create the panel that houses the global name and password information
        String borderText = _rscMgr.getString(
                   "INITIATOR_CREDS_DEFAULT_CREDS_PANEL_BORDER_TITLE");
        Border etchedBdr = BorderFactory.createEtchedBorder(
                          Color.white, new Color(165,163,151));
        TitledBorder titledBdr = new TitledBorder(etchedBdr, borderText);
        _nameAndPasswordPanel = new IscsiZoneCredentialPanel();
        _nameAndPasswordPanel.setBorder(titledBdr);

        // register listeners
        _registerListeners();

        // add check box and name and password panels
        this.add(checkBoxPanel, BorderLayout.NORTH);
        this.add(_nameAndPasswordPanel, BorderLayout.CENTER);
    }

    //
    // conditionallyWarnOfUnmanagedTargets()
    //
    // **
    public void conditionallyWarnOfUnmanagedTargets() {
        String methodName =
                "ZoneGlobalAuthPanel.conditionallyWarnOfUnmanagedTargets";

        //
        // Warn the user if he's modified zga in a way that will affect
        // target systems *not* under management. First step is to get
        // the list of such affected systems, if any.
        //
        if (_zga == null) {
            JNfxLog.ERROR("null zone global auth", methodName);
            return;
        }
        if (_zga.isChangedWrt(_zgaInitial) == false) {
            return;
        }
        if (_zt == null) {
            JNfxLog.ERROR("null zones tree", methodName);
            return;
        }
        ZonesTree.SystemList unmanagedTargets =
            _zt.getGlobalAuthTargetSystems(false); // false->get list of only non-managed
        // With no unmanaged targets the warning dialog is skipped.
        if (unmanagedTargets.size() <= 0) {
            return;
        }

        //
        // Now that we have the list of unmanaged target systems, we
        // need to build a GUI representation for them to show to the
        // user:
        //
        JNfxTable unmgdTargTable = PropagationHelper.makeTargListTable(unmanagedTargets);

        //
        // The final step is to show that list of unmanaged systems in a
        // warning dialog:
        //
        JPanel unmgdTargWarnPanel = new JPanel();
        unmgdTargWarnPanel.setLayout(new BorderLayout());
        String unmgdTargWarnMsgLine1 = _rscMgr.getString(
            "UNMANAGED_GLOBAL_AUTH_TARGETS_INTRO_TEXT");
        WrapTextArea unmgdTargWarnMsgVis =
            new WrapTextArea(unmgdTargWarnMsgLine1);

        unmgdTargWarnPanel.add(unmgdTargWarnMsgVis, BorderLayout.NORTH);
        unmgdTargWarnPanel.add(unmgdTargTable, BorderLayout.CENTER);

        String unmgdTargDialogTitle = _rscMgr.getString(
            "UNMANAGED_TARGETS_WARNING_TITLE");

        // now, warn the user:
        JNfxMessagePanel.showMessage(unmgdTargWarnPanel,
                                    unmgdTargDialogTitle);
    }

    //
    // warnOfDelete()
    //
    // **
    public boolean warnOfDelete() {
        //
        // Warn the user if he chooses the "delete" button and asks if she
        // really means it. This confirmation appears even if there are
        // no changes made to the global authentication. (A normal "confirm"
        // dialog happens only if there *are* changes made.)
        //
        boolean deleteOk = false;
        String dialogTitle = _rscMgr.getString(
               "GLOBAL_AUTH_DELETION_WARNING_TITLE");
        String warnMsg = _rscMgr.getString(
               "GLOBAL_AUTH_DELETION_WARNING_MESSAGE");
        int response = JNfxMessageBox.showWarningMessage(warnMsg,
                                                         dialogTitle);
        // 16 is the "yes" response
        if (response == 16) {
            deleteOk = true;
        }
        return deleteOk;
    }

    //
    // confirmWithUser()
    //
    // **
    public boolean confirmWithUser() {

        //
        // First, find out if the user's even made any changes. If no changes
        // were made, there's no reason to ask for confirmation. (And we're
        // happy to continue.)
        //
        if (_zga != null) {
            // When _zga is null this check is skipped and the confirmation dialog still appears.
            if (_zga.isChangedWrt(_zgaInitial) == false) {
                return true;
            }
        }

        //
        // Next, ask the user to confirm the change, showing the list of
        // all target systems affected by global authentication.
        //
        JPanel confirmPanel = new JPanel();
        confirmPanel.setLayout(new BorderLayout());
        String confirmMsgTitle = _rscMgr.getString(
                   "GLOBAL_AUTH_CONFIRM_DIALOG_TITLE");
        String confirmMsgLine =  _rscMgr.getString(
                    "GLOBAL_AUTH_INTRO_TO_CONFIRM_MESSAGE");

        // display the list of target systems
        _zgaTargetList = _zt.getGlobalAuthTargetSystems(true); // true -> all systems
        // With no affected targets the change is accepted without a dialog.
        if (_zgaTargetList.size() <= 0) {
            return true;
        }
        JNfxTable targetListTable = PropagationHelper.makeTargListTable(_zgaTargetList);

        String propAndConfTargMsgLine1 = _rscMgr.getString(
               "GLOBAL_AUTH_INTRO_TO_PROP_TARGETS_MESSAGE");
        WrapTextArea propAndConfTargMsg =
             new WrapTextArea(propAndConfTargMsgLine1);

        JPanel targListTablePanel = new JPanel(new BorderLayout());
        targListTablePanel.add(propAndConfTargMsg, BorderLayout.NORTH);
        targListTablePanel.add(targetListTable, BorderLayout.CENTER);
        confirmPanel.add(targListTablePanel, BorderLayout.CENTER);

        WrapTextArea confMsgLine = new WrapTextArea(confirmMsgLine);
        confirmPanel.add(confMsgLine, BorderLayout.NORTH);

        // now, ask the user:
        int icmResponse =
            JNfxMessagePanel.showConfirmationMessage(confirmPanel,
                                                   confirmMsgTitle);

        // 16 is the "yes" response
        return (icmResponse == 16);
    }

    public void conditionallyAskAboutPropagation() {
        //
        // If the global authentication values have been changed, we have to
        // ask the user if she wants to propagate the change to the target
        // systems. (It is possible to have only a delete pending.)
        //
        if (       ( !_zga.isDeletePending() )
                && ( !_zga.isEnabled() || !_zga.isChangedWrt(_zgaInitial) )
           )       // if
        {
            _isPropagationWanted = false;
        } else if (_zgaTargetList.size() <= 0) {
            // even if propagation is wanted, no propagation can happen
            // if there aren't any target systems!
            _isPropagationWanted = false;
        } else {
            // propagation would be nice, but it might not be wanted
            String windowTitle = null;
            String msgText = _rscMgr.getString(
                   "ZGA_PROPAGATION_CONFIRMATION_QUESTION");
            windowTitle = _rscMgr.getString("PROPAGATION_CONFIRMATION_TITLE");

            int confirmPropUser = JNfxMessageBox.showConfirmationMessage2(msgText, windowTitle);
            _isPropagationWanted = (confirmPropUser == 16);
        }
    }

    // **
    public void onClose() {
        // deregister listeners
        _deregisterListeners();
    }

    // onRequestData()
    //
    // This method gets called from the ZoneGlobalAuthDialog to do any
    // necessary interaction with the database to populate this display
    // before the user sees it.
    // **
    public void onRequestData() {
        //
        // we do not make use of any just-in-time database interaction to
        // populate the panel.
        //
    }

    public void onReceivedData() {
        _zga = _parentDialog.getGlobalAuth();
        if (_zga != null) {
          _dbGlobalAuth = _zga.getProviderZgaWrapper();
        }
        _zt = _parentDialog.getZonesTree();
    }

    public void reInitStateVariables() {
        // reset state variables
        onReceivedData();
        // Order matters: the fresh zga and zones tree must be loaded before the snapshot clones
        // zga and builds the delete list from the tree.
        _setInitialZgaState();
        _result = new StatusMsg(true, "");
    }

    public void onDeleteButtonClicked() {
        // as a courtesy, clear the credentials on the panel
        _ensureInitialZgaStateIsSaved();
        _nameAndPasswordPanel.setUserNameField("");
        _nameAndPasswordPanel.setPasswordField("");
        _nameAndPasswordPanel.setConfirmField("");

        // and clear the check box
        _enableGlobalAuthCheckBox.setSelected(false);
        _nameAndPasswordPanel.setEnabled(false);
    }

    public void updateDisplay() throws Exception {
        // With no stored authentication the box is cleared, the password mode is ASCII and the
        // fields are disabled. Any text already in the fields stays.
        if (_dbGlobalAuth == null) {
            _enableGlobalAuthCheckBox.setSelected(false);
            _nameAndPasswordPanel.setPasswordIsHex(false);
            _nameAndPasswordPanel.setEnabled(false);
            return;
        }

        // An authUsage of 1 maps to a checked box, matching the 1 or 0 that readScreen and the
        // check box listener write.
        boolean enableCheckBox = (_dbGlobalAuth.authUsage() == 1L);
        _enableGlobalAuthCheckBox.setSelected(enableCheckBox);
        _nameAndPasswordPanel.setEnabled(enableCheckBox);
        _nameAndPasswordPanel.setUserNameField(_dbGlobalAuth.userName());
        _nameAndPasswordPanel.setPasswordField(_dbGlobalAuth.password());
        // The confirm field gets the same stored password, so passwordsMatch holds until the user
        // edits one field.
        _nameAndPasswordPanel.setConfirmField(_dbGlobalAuth.password());
        // ascii() true means the password is not hex.
        _nameAndPasswordPanel.setPasswordIsHex(!_dbGlobalAuth.ascii());
    }

    //  readScreen()
    //
    // This method gets called from the ZoneGlobalAuthDialog to store the
    // user input once she presses the OK button.
    // **
    public boolean readScreen() {
        if (_zga == null) {
            JNfxLog.ERROR("null zone global auth",
                          "ZoneGlobalAuthPanel.readScreen");
            return false;
        }

        // first, process the check box
        _zga.setAuthUsage(_enableGlobalAuthCheckBox.isSelected() ? 1 : 0);
        // next, get the user name and password fields
        _zga.setUserName(_nameAndPasswordPanel.getUserNameField());
        _zga.setPassword(_nameAndPasswordPanel.getPasswordField());
        _zga.setIsAsciiPassword(!_nameAndPasswordPanel.getPasswordIsHex());

        //
        // The last things to verify are the password and password confirm fields.
        // They *must* contain the same field.
        //
        boolean inputValid = _nameAndPasswordPanel.passwordsMatch()
                             || !_enableGlobalAuthCheckBox.isSelected();
        // A mismatch makes readScreen return false only when the box is set, and only then is the
        // error message shown.
        if (inputValid == false) {
            if (_enableGlobalAuthCheckBox.isSelected()) {
                // the mismatch is only reported when the enable
                // checkbox is set
                String msgPanelTitle = _rscMgr.getString(
                    "GLOBAL_AUTH_RESULTS_DIALOG_TITLE");
                String mmMsg = _rscMgr.getString(
                    "INITIATOR_CREDS_PASSWORD_MISMATCH_MESSAGE");
                JNfxMessageBox.showErrorMessage(mmMsg, msgPanelTitle);
                _nameAndPasswordPanel.requestFocusInWindow();
            }
        }

        //
        // It also must be the case that if global authentication is
        // enabled, the user name is supplied.
        //
        if (_nameAndPasswordPanel.getUserNameField().compareTo("") == 0
            && _enableGlobalAuthCheckBox.isSelected()) {
            String msgPanelTitle = _rscMgr.getString(
                "GLOBAL_AUTH_RESULTS_DIALOG_TITLE");
            String msg = _rscMgr.getString(
                "INITIATOR_CREDS_USER_NAME_EMPTY");
            JNfxMessageBox.showErrorMessage(msg, msgPanelTitle);
            inputValid = false;
            _nameAndPasswordPanel.requestFocusInWindow();
        }

        // and we're done!
        return inputValid;
    }


    //
    // effectChanges()
    //
    // **
    public boolean effectChanges() {
        new StatusMsg(true, "");

        // Target accounts are touched only when the user wanted propagation and either a delete is
        // pending or global auth is enabled. Otherwise the code goes straight to the database
        // sync.
        if ( _isPropagationWanted &&
             (_zga.isDeletePending() || _zga.isEnabled())
           ) // if
        {
            // first step is to control the deletion of
            // current global authentication accounts
            if (_zga.isDeletePending()) {
                // when deleting the global authentication, we
                // don't create any new accounts
                _acctsToCreateList = new TargetAccountList(_zt);
            } else {
                // create a brand new list of the global accounts
                _acctsToCreateList = _buildGlobalAuthAcctList();
            }
            boolean allDeletionsSuccessful = true; // for now, we assume success
                                                   // despite pessimism in our hearts.
            if (_zgaInitial.isUsable()) {
                allDeletionsSuccessful = _acctsToDeleteList.deleteAccounts();
            }

            // Second step is to control the creation of any new accounts without
            // immediately committing changes to the database..
            boolean allCreationsSuccessful = _acctsToCreateList.createAccounts();

            if (allDeletionsSuccessful && allCreationsSuccessful) {
                ; // no action required
            } else {
                // not all changes to accounts in the target systems were
                // successful. Since this is an all-or-nothing operation,
                // I must decide whether or not to proceed with committing
                // changes with the database.
                boolean continueDespiteErrorsInProp =
                    PropagationHelper.continueDespitePropagationErrors(_acctsToDeleteList, _acctsToCreateList);

                if (continueDespiteErrorsInProp == false) {
                    //
                    // We have told the user that something went wrong in the
                    // change user procedure, and she has asked me to roll back.
                    //
                    _result.set(false, _rscMgr.getString(
                                "GLOBAL_AUTH_CHANGE_USER_ABORT_MESSAGE"));
                    // _result is already set to failure, so the method returns false whether or
                    // not the rollback fully succeeds.
                    if (PropagationHelper.rollbackPropagation(_acctsToDeleteList,
                                             _acctsToCreateList) == false) {
                        // show the user what we were able to roll back
                        PropagationHelper.reportRollbackErrors(
                                  _acctsToDeleteList, _acctsToCreateList);
                    }
                    // On an abort the database is never synced.
                    return _result.success(); // no more to do here.
                }
            }
        }

        try {
            // The sync result replaces _result. On an exception the existing _result object is
            // marked failed instead.
            _result = _zga.syncToDatabase();
        } catch (Exception e) {
            _result.set(false, _rscMgr.getString(
                         "SYNC_ZGA_INTERNAL_ERROR_MESSAGE"));
            JNfxLog.ERROR("Exception syncing zone global auth to database: " +
                          e.toString(), "ZoneGlobalAuthPanel.effectChanges()");
        }

        // if something went horribly wrong at the end, we better roll
        // back all the changes we've made with respect to changing users
        // in the initiator. We only do this if they failed to commit the
        // change to the db, *and* they allowed us to go ahead and
        // propagate it to the targets.
        if (_result.success() == false) {
            // This rollback uses the account lists held by _zga, not this panel's lists.
            if (_isPropagationWanted) {
                PropagationHelper.rollbackPropagation(_zga.getAcctsToDeleteList(), _zga.getAcctsToCreateList());
            }
        }

        return _result.success();
    }


    // showApplyResults()
    //
    // **
    public void showApplyResults() {
        String panelTitle = _rscMgr.getString(
            "GLOBAL_AUTH_RESULTS_DIALOG_TITLE");
        String msg = null;
        // what message are we showing? Success or failure at being
        // able to enable or disable global authentication?
        if (_result.success()) {
            msg = _rscMgr.getString(
                "GLOBAL_AUTH_SUCCESS_MESSAGE");
        } else {
            String failureMsgFormat = _rscMgr.getString(
                "GLOBAL_AUTH_FAILURE_MESSAGE_FORMAT");
            MessageFormat msgFormat = new MessageFormat(failureMsgFormat);
            Object resultSubstitution[] = new Object[1];
            String failureReason = _result.getMsg();
            resultSubstitution[0] = failureReason;
            // The single argument fills {0} in the format. For example, "Failed: {0}" with the
            // reason "timeout" gives "Failed: timeout".
            msg = msgFormat.format(resultSubstitution);
        }
        // now show the change propagation results
        PropagationHelper.showApplyResults(panelTitle, msg,
                                _isPropagationWanted && _zga.isEnabled(),
                                _acctsToDeleteList, _acctsToCreateList,
                                _result.success());
    }

    // isValidUserInput()
    //
    // **
    public boolean isValidUserInput() {
        // A cleared box is always valid. Unlike readScreen, an empty user name is not checked
        // here.
        boolean valid = false;
        if (_enableGlobalAuthCheckBox.isSelected() == false) {
            valid = true;
        } else {
            valid = _nameAndPasswordPanel.passwordsMatch();
        }
        return valid;
    }

    // _ensureInitialZgaStateIsSaved()
    //
    // **
    private void
    _ensureInitialZgaStateIsSaved() {
        // The snapshot is taken once. Later calls do nothing until reInitStateVariables replaces
        // it.
        if (_zgaInitial != null) {
            return;
        }

        // take a snapshot of zga as it was before any settings have
        // been changed
        _setInitialZgaState();
    }

    // _setInitialZgaState()
    //
    // **
    private void
    _setInitialZgaState() {
        // Cloned so that edits to _zga do not change the baseline. _zga must be non-null here.
        _zgaInitial = (ZoneGlobalAuth) _zga.clone();
        // take a snapshot of the current global authentication account
        // list
        _acctsToDeleteList = _buildGlobalAuthAcctList();
    }

    // _buildGlobalAuthAcctList()
    //
    // This method builds a TargetAccountList that holds the target
    // accounts that are "used" by all zones that are defined to use
    // global credentials.
    //
    // **
    private TargetAccountList
    _buildGlobalAuthAcctList() {
        // first, we create a TreeSet, which automatically
        // ensures uniqueness of keys, so that we can
        // collect all accounts that are used by all zones
        // -- only when they are defined to use global creds.
        String methodName = "ZoneGlobalAuthPanel._buildGlobalAuthAcctsList";
        // With no zones tree the result is null, and callers store that null as their account
        // list.
        if (_zt == null) {
            JNfxLog.ERROR("null Zones Tree", methodName);
            return null;
        }
        // Accounts shared by several zones collapse into one entry. Two tuples are equal when
        // system name, IQN ignoring case, user name and definedFor all match. For example, the
        // same account listed with "IQN.X" and "iqn.x" is kept once.
        Comparator comparator = new TupleComparator();
        TreeSet allAccounts = new TreeSet(comparator);

        // build the collection of uniquely keyed accounts
        ArrayList zoneList = _zt.getAllZones();
        for (Iterator iter = zoneList.iterator(); iter.hasNext(); ) {
            IscsiZone z = (IscsiZone) iter.next();
            // Zones with their own credentials contribute no accounts.
            if (z.isUsingGlobalCreds() == false) {
                // this zone does not propagate to use Global Creds...
                continue;
            }
            allAccounts.addAll(z.getTargetAccounts());
        }
        // convert the set of target accounts to a list, to make it easier
        // to struggle through the collection.
        ArrayList svrAccountsTupArr = new ArrayList(allAccounts);

        // and save the result as a TargetAccountList
        TargetAccountList globalAuthAcctList =
              new TargetAccountList(_zt, svrAccountsTupArr);

        // all done
        return globalAuthAcctList;
    }

    // _registerListeners()
    //
    // **
    private void
    _registerListeners() {
        // add listener for global auth check box
        _enableGlobalAuthCheckBox.addActionListener(_globalAuthCheckBoxListener);
        // add listeners for input panels
        _nameAndPasswordPanel.addActionListener(_nameAndPasswordPanelListener);
        // One listener object handles both action and focus events from the fields.
        _nameAndPasswordPanel.addFieldFocusListener(_nameAndPasswordPanelListener);
    }

    // _deregisterListeners()
    //
    // **
    private void
    _deregisterListeners() {
        // zap global auth check box listener
        _enableGlobalAuthCheckBox.removeActionListener(_globalAuthCheckBoxListener);
        // zap listeners for input panels
        _nameAndPasswordPanel.removeActionListener(_nameAndPasswordPanelListener);
        // This mirrors _registerListeners so that onClose leaves no listeners on the widgets.
        _nameAndPasswordPanel.removeFieldFocusListener(_nameAndPasswordPanelListener);
    }

    //
    // EnableGlobalAuthCheckBoxListener listens for the case when the
    // `enable global authentication' check box is clicked. The effect
    // of the event transfers over to the enable/disable buttons.
    //
    // **
    private class EnableGlobalAuthCheckBoxListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // first, make sure the initial "clean" state is recorded
            _ensureInitialZgaStateIsSaved();

            // second, if they've clicked the check box to *disable*
            // the "enable global authentication" check box, and if they have
            // changes pending, check to see whether or not they are really
            // sure about the change. If they are, in fact, sure, update
            // the zga to reflect the disabled state.
            if (_enableGlobalAuthCheckBox.isSelected() == false) {
                // Disabling global authentication.
                if (_zga.isChangedWrt(_zgaInitial)) {
                    // Changes are pending. Are you sure you want to disable?
                    String title = _rscMgr.getString(
                        "ZGA_DISABLE_WHILE_CHANGES_PENDING_WARNING_TITLE");
                    String msg = _rscMgr.getString(
                        "ZGA_DISABLE_WHILE_CHANGES_PENDING_WARNING");
                    int question = JNfxMessageBox.showConfirmationMessage(
                        msg, title);

                    // cancel (64) implies that they are not sure they want to
                    // disable global authentication.
                    if (question == 64) {
                        _enableGlobalAuthCheckBox.setSelected(true);
                        return;
                    }
                }
            }

            // update the ZGA object with the selected state...
            _zga.setAuthUsage(_enableGlobalAuthCheckBox.isSelected() ? 1 : 0);
            // and set the text fields to be enabled as appropriate
            _nameAndPasswordPanel.setEnabled(_enableGlobalAuthCheckBox.isSelected());
            // update button states
            _parentDialog.setButtonStates();
            // and finally, update the dialog's changes pending status
            _parentDialog.setModifiedFlag(_zga.isChangedWrt(_zgaInitial));
        }
    }


    // NameAndPasswordPanelListener listens for activity in the three text
    // fields, updating the same fields in the ZGA object as appropriate
    // **
    private class NameAndPasswordPanelListener extends FocusAdapter implements ActionListener {

        /**
         * Gaining focus marks the dialog modified even if nothing is typed. focusLost recomputes
         * the flag from the actual values.
         */
        public void focusGained(FocusEvent fe) {
            // ensure initial state is saved
            _ensureInitialZgaStateIsSaved();
            // since they're working in a field somewhere, we assume
            // we've got to set the modified flag
            _parentDialog.setModifiedFlag(true);
        }
        public void focusLost(FocusEvent fe) {
            // Temporary focus losses, such as to another window, are ignored. The fields are read
            // only on a permanent focus change.
            if (fe.isTemporary()) {
                return;
            }

            // field has been changed. Update the ZGA object...
            _zga.setUserName(_nameAndPasswordPanel.getUserNameField());
            _zga.setPassword(_nameAndPasswordPanel.getPasswordField());
            _zga.setIsAsciiPassword(!_nameAndPasswordPanel.getPasswordIsHex());
            // and the dialog's modified status
            _parentDialog.setModifiedFlag(_zga.isChangedWrt(_zgaInitial) ||
                                          _nameAndPasswordPanel.passwordsMatch() == false);
        }
        public void actionPerformed(ActionEvent ae) {
            // first, make sure the initial "clean" state is recorded
            _ensureInitialZgaStateIsSaved();
            // then, update the ZGa objectwith the new values in the fields.
            _zga.setUserName(_nameAndPasswordPanel.getUserNameField());
            _zga.setPassword(_nameAndPasswordPanel.getPasswordField());
            _zga.setIsAsciiPassword(!_nameAndPasswordPanel.getPasswordIsHex());
            // and, finally, mark dialog modified if ZGa object and
            // values in 2 fields disagrees
            _parentDialog.setModifiedFlag(_zga.isChangedWrt(_zgaInitial) ||
                                          _nameAndPasswordPanel.passwordsMatch() == false);

        }
    }


    // TupleComparator
    //
    // This compare function is used to control membership within the
    // TreeSet data structure, which implies that ordering is fairly
    // arbitrary, but uniqueness is necessary. To respect the goals of
    // the implementation of the TreeSet class, most attributes of
    // interest are checked when comparing tuples, just in case the
    // code changes to use a different data structure.
    //
    // **
    private class TupleComparator implements Comparator {
        /**
         * Null tuples sort first. System name and user name compare case-sensitively, and IQN
         * compares ignoring case.
         */
        public int compare(Object lhsObj, Object rhsObj) {
            TargetAccountTuple lhs = (TargetAccountTuple) lhsObj;
            TargetAccountTuple rhs = (TargetAccountTuple) rhsObj;
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return -1;
            } else if (rhs == null) {
                return 1;
            }

            // tuples are not null. Compare system names
            int diff = lhs.getTargetSystemName().compareTo(
                       rhs.getTargetSystemName());
            if (diff != 0) {
                return diff;
            }

            // system names are the same. Compare IQNs
            diff = lhs.getIqn().compareToIgnoreCase(rhs.getIqn());
            if (diff != 0) {
                return diff;
            }
            // IQNs are the same. Compare user names
            diff = lhs.getUserName().compareTo(rhs.getUserName());
            if (diff != 0) {
                return diff;
            }
            // compare the type of definition
            diff = lhs.getDefinedFor().compareTo(rhs.getDefinedFor());
            if (diff != 0) {
                return diff;
            }

            // appears that they are the same.
            return 0;
        }
    }

}
