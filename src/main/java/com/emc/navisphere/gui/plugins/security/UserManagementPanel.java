/*
 * Shows the storage system's user accounts in a one-selection table, either the globally or the
 * locally persisted ones, and lets the user add, modify or delete them through the parent dialog.
 * The constructor builds the table and registers add and remove observers on the security admin
 * object; populate() must then be called to run GetUserList, turn each returned account into a
 * table row through _addAccount and attach a change observer to each listed account except the
 * logged-in user's own. Observer callbacks arrive in update(), which repopulates the table or
 * closes the dialog. Column layout, role texts and the system-account status row all depend on the
 * server version, checked against the subsystem or else the security object.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/******************************Start of Class UserManagementPanel****************************************/
public class UserManagementPanel extends JPanel implements INaviObserver {

    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    /**
     * Inner panel that carries the etched titled border and the table; it always sits in the
     * CENTER of this panel, with the status row below it only on servers at or above 7.31.10.
     */
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border2;
    TitledBorder titledBorder1;
    Border border3;

    /**
     * Cells are read back by position through the USER_TABLE_COLUMN_* constants, so those
     * constants must stay in step with the header order built in _initTable.
     */
    private JNfxTable _userTable = new JNfxTable(true);
    private JNfxTableModel _tableModel = new JNfxTableModel();
    private JLabel _typeLabel = new JLabel();
    private JLabel _typeValue = new JLabel();
    /**
     * Only handed on to AddUserDialog; every query, delete and observer registration in this panel
     * goes through _securityAdmin instead.
     */
    private INaviObject _securityAuth = null;
    /**
     * Target of GetUserList and DeleteUser and owner of the add and remove observers; when it is
     * null populate() only toggles the wait cursor and leaves the table empty.
     */
    private INaviObject _securityAdmin = null;
    private UserManagementDialog _parentDialog;
    private JNfxResourceManager _rscMgr = null;

    /**
     * Compared with the session scope from NaviSecurityInformation; throughout this panel scope 1
     * means local and scope 0 means global.
     */
    private final int SCOPE_LOCAL = 1;

    /**
     * Column 0 holds the user name and column 1 the role in every layout; on 7.31.0 and later
     * servers those two are the only columns.
     */
    private final int USER_TABLE_COLUMN_USERNAME = 0;
    private final int USER_TABLE_COLUMN_ROLE = 1;
    /**
     * Scope column of the older local layout (name, role, scope), which has three columns.
     */
    private final int USER_TABLE_COLUMN_SCOPE = 2;
    /**
     * Scope column of the older global layout (name, role, mapped role, scope), which has four
     * columns, so scope sits one place further right than in the local layout.
     */
    private final int USER_TABLE_COLUMN_SCOPE_GLOBAL = 3;
    /**
     * Inclusive range of DeleteUser error codes that are turned into text by SecurityHelper; for
     * example 0x4905 falls inside it, while 0x4910 falls outside and is reported from the returned
     * value instead.
     */
    private final int PERSISTANCE_PROVIDER_ERROR_LOW = 0x4900;
    private final int PERSISTANCE_PROVIDER_ERROR_HIG = 0x490F;
    private SecurityHelper _securityHelper = null;

    /**
     * Add and remove observers live on the admin object and are registered once per panel; the
     * per-account change observers are kept separately.
     */
    private CIMObserverProperty _obsAddition = null;
    private CIMObserverProperty _obsRemoval = null;
    /**
     * Holds only the change observer registered most recently; the full set, one per account, is
     * kept in _accountObservers.
     */
    private CIMObserverProperty _obsChange = null;
    /**
     * Keyed by object identity, so an observer can only be found and removed with the same
     * INaviObject instance that was registered, not with an equal copy fetched later.
     */
    private IdentityHashMap _accountObservers = new IdentityHashMap();

    /**
     * Accounts that currently carry a change observer; it is emptied only after their observers
     * are deregistered, since this is the sole list used to find them again.
     */
    private Vector _userAccounts = new Vector();
    /**
     * Raw account objects kept for the system-account checks; it is filled only on the global
     * panel and only for servers at or above 7.31.25, so on older servers every search of it finds
     * nothing.
     */
    private ArrayList _accountsList = new ArrayList();

    // for Delete user dialog
    private String _dStrUser;
    /**
     * Scope code sent with DeleteUser: 0 on the global panel, 1 on the local one; set in OnDelete
     * and read by the background worker.
     */
    private int _dScope;
    private String _dStrTitle;
    private boolean _dBDeleteLoggedInUser;

    // for Add User dialog
    private AddUserDialog _addUserDialog = null;

    /**
     * Values below are copied from the selected row in OnModify and passed unchanged to
     * ModifyUserDialog.
     */
    private ModifyUserDialog _modifyUserDialog = null;
    private boolean _mBModifyLoggedInUser = false;
    private String _mUserName;
    private String _mRole;
    private String _mScope;

    /* true if this panel lists the globally persisted user accounts,
     * otherwise it lists the locally persisted user accounts. */
    private boolean _bForGlobal = false;

    /**
     * Title used for every error box raised when a delete fails; chosen in OnDelete according to
     * the panel type.
     */
    private String _strMessageTitle = null;

    private NaviSecurityInformation _info = NaviSecurityInformation.getInstance();
    /**
     * Every version check uses the subsystem when one is selected and falls back to the security
     * admin object from _info otherwise.
     */
    private INaviObject _subsystem = null;
    private INaviObject _securityObj = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Raised in populate() once any listed account has type 1 and passed to AddUserDialog; it is
     * lowered by a failure reading the type or after a confirmed system-account delete finishes.
     */
    private boolean _isSystemAccount = false;
    /**
     * Set in OnDelete only when the confirmation text included the system-account warning, so the
     * worker knows to lower _isSystemAccount afterwards.
     */
    private boolean _canDeleteSystemAccount = false;

    public UserManagementPanel(UserManagementDialog dialog, INaviObject securityAuth,
            INaviObject securityAdmin, boolean forGlobal)
    throws Exception {
        // The fields must be assigned before jbInit, because _initTable chooses its headers from
        // _bForGlobal and registers observers on _securityAdmin.
        _parentDialog = dialog;
        _securityAuth = securityAuth;
        _securityAdmin = securityAdmin;
        _bForGlobal = forGlobal;

        jbInit();
    }

    void jbInit()
    throws Exception {
        // Create an instance of JNfxResourceManager using the bundle name.
        _rscMgr = new JNfxResourceManager("Security");
        // Subsystem and security object are fetched before _initTable runs, since its version
        // checks need one of them to be non-null to pick a column layout.
        _securityHelper = new SecurityHelper();
        _subsystem = NaviScope.getSelectedSubsystemScope();
        _securityObj = _info.getSecurityAdminObject();

        border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));

        // Title text comes from the Security resource bundle; the compound border adds 10 pixels
        // of padding on the left, right and bottom inside the etched title frame.
        titledBorder1 = new TitledBorder(border2, _rscMgr
                .getString("SECURITY_STR_BORDER_TITLE_USERS"));
        border3 = BorderFactory.createCompoundBorder(titledBorder1,
                BorderFactory.createEmptyBorder(0, 10, 10, 10));

        this.setBorder(border1);
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(border3);

        // Besides building the table, this registers the add and remove observers, so
        // notifications can arrive before populate() is first called.
        _initTable();

        jPanel1.add(_userTable.getComp(), BorderLayout.CENTER);

        // The status row holds the icon and text that _handleSystemAccount fills for a selected
        // system account, so it is added only where those checks run.
        if (_versionManager
                .IsCimomAtLeastVersion(_subsystem != null ? _subsystem : _securityObj,
                        "7.31.10")) {
            JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
            statusPanel.add(_typeLabel);
            statusPanel.add(_typeValue);
            this.add(jPanel1, BorderLayout.CENTER);
            this.add(statusPanel, BorderLayout.SOUTH);
        }
        else {
            this.add(jPanel1, BorderLayout.CENTER);
        }
        // Both buttons start disabled because no row is selected yet; the selection handlers
        // enable them later.
        _parentDialog.SetButtonState(false, false);
    }    

    /**
     * Rebuilds the whole table from a fresh GetUserList call, also resetting the observers and the
     * system-account list; called at start and after every add, remove or change notification.
     */
    public void populate() {
        _parentDialog.setWaitCursor(true);

        if (null != _securityAdmin) {
            // clear up the table first
            _tableModel.removeAllRows();
            // Cleared on every rebuild so stale objects from an earlier listing are never matched
            // by the system-account checks.
            _accountsList.clear();

            // De-register and remove all elements from Vector: _userAccounts
            if(_userAccounts.size() > 0) {
                // Observers are removed before the list is emptied; doing it the other way round
                // would leave them registered with no way to reach them.
                _deRegisterAllUserAccountObservers();
                _userAccounts.removeAllElements();
            }
            NaviSecurityInformation instance = NaviSecurityInformation
            .getInstance();
            int scope = instance.getScope();

            /* if the current scope is local, only list the local persisted
             * accounts, otherwise list all the local and global persisted
             * user accounts. */
            Param scopeParam = new Param("listType", "NAV_LIST_ALL");
            // A local session asks only for local accounts, any other scope asks for all;
            // _addAccount then keeps only the scope this panel shows, so a local session sees no
            // rows on the global panel.
            if (SCOPE_LOCAL == scope) {
                scopeParam = new Param("listType", "NAV_LIST_LOCAL");
            }

            INaviActualParameter[] params = { scopeParam };
            ParamArrayList outResults = new ParamArrayList();

            // execute GetUserList method.
            INaviValue returnValue = _securityAdmin.executeMethod("GetUserList",
                    params, outResults);

            try {
                if (returnValue != null) {
                    INaviObject objReturn = returnValue.getAsObject();
                    boolean bSuccess = objReturn.getPropertyByName("success")
                    .getValue().getAsBool();

                    // The returned object carries a success flag; when it is false nothing is
                    // listed, though the table has already been cleared above.
                    if (bSuccess && null != outResults) {
                        int i, numResults, numAccounts;
                        INaviValue[] array;
                        numResults = outResults.size();
                        // At least two output parameters are needed: the first holds the array of
                        // account objects and the last an integer error code, so a result of one
                        // or zero entries lists nothing.
                        if (numResults > 1) {
                            // The first element in the returned array is the array of account property objects.
                            INaviActualParameter pMgr[] = (INaviActualParameter[]) outResults
                            .toArray(new INaviActualParameter[numResults]);

                            int nErrorCode = pMgr[numResults - 1].getValue()
                            .getAsInt();
                            array = pMgr[0].getValue().getAsArray();
                            numAccounts = array.length;

                            // use the INaviObject pointer in the array as input to addAccount
                            for (i = 0; i < numAccounts; i++) {
                                INaviValue val = array[i];
                                INaviObject obj = val.getAsObject();

                                // Null entries in the array are skipped and get neither a row nor
                                // an observer.
                                if (obj != null) {
                                    // Populate the accounts table first.
                                    _addAccount(obj);

                                    // Check whether it is a system account.
                                    String strUserName = obj.getPropertyByName(
                                    "userName").getValue().getAsString();

                                    if (_versionManager
                                            .IsCimomAtLeastVersion(
                                                    (_subsystem != null) ? _subsystem
                                                            : _securityObj,
                                                            "7.31.25")) {
                                        // A type value of 1 marks a system account; once the flag
                                        // is raised, later accounts only keep it raised, and an
                                        // exception while reading the type assigns false.
                                        try{
                                            if (obj.getPropertyByName("type")
                                                    .getValue().getAsInt() == 1 &&
                                                    !_isSystemAccount) {
                                                _isSystemAccount = true;
                                            }
                                        }catch(Exception e) {
                                            _isSystemAccount = false;
                                        }
                                        if (_bForGlobal) {
                                            // Objects of both scopes are stored here, but only
                                            // objects whose user name also matches a global
                                            // administrator row are ever looked up.
                                            _accountsList.add(obj);
                                        }
                                    }

                                    // add account register observers.
                                    int nScope = obj.getPropertyByName("scope")
                                    .getValue().getAsInt();
                                    // The logged-in user's own account, meaning same name compared
                                    // case-sensitively and same scope, is not observed; for
                                    // example a session of user "admin" with scope 0 still
                                    // observes an account "admin" with scope 1.
                                    if ((0 != strUserName.compareTo(instance
                                            .getUsername()))
                                            || (nScope != instance.getScope())) {
                                        _userAccounts.add(obj);
                                        _registerAccountChangeObserver(obj);
                                    }
                                }
                            }
                        } // end if (numResults > 1)
                    } //end if (bSuccess && null != outResults)
                } //end if (returnValue != null)
            } catch (NaviAPIException e) {
                // A NaviAPIException while reading the results is treated as lost access: the
                // cursor is reset, any open modal dialog is closed, observers are released and the
                // window destroyed before the message box is shown.
                _parentDialog.setWaitCursor(false);

                SecurityUtilities.getInstance().closeOpenningModalDialog();
                onClose();
                _parentDialog.destroyWindow();
                // Access denied, notify the use through the message box.
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("SECURITY_STR_ACCESS_DENIED"), _rscMgr
                        .getString("SECURITY_STR_ACCESS_DENIED_MESSAGE_BOX_TITLE"));
                // Returning here skips the final cursor reset, which is why the cursor is reset at
                // the top of this handler.
                return;
            }//end catch (NaviAPIException e)
        }
        _parentDialog.setWaitCursor(false);
    }

    /**
     * Confirms and then deletes the selected user; the confirmation text warns when the row is the
     * logged-in user or a global system account, and the call itself runs on a background worker.
     */
    public void OnDelete() {
        _dBDeleteLoggedInUser = _isLoggedInUserSelected();
        // Reset on every delete so a system-account warning given for an earlier row does not
        // carry over to this one.
        _canDeleteSystemAccount = false;

        // get selected row numbers
        int row = _userTable.getSelectedRow();
        String strRole;

        // Assumes a selected row; the delete button is enabled only while a row is selected.
        _dStrUser = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_USERNAME);

        strRole = "";
        if(_bForGlobal) {
            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_ROLE);
            }
            else {
                strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_SCOPE_GLOBAL);
            }
        } else {
            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_ROLE);
            }
            else {
                strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_SCOPE);
            }
        }

        if(_bForGlobal) {
            _dStrTitle = _rscMgr.getString("SECURITY_STR_DELETE_GLOBAL_USER_CON_TITLE");
            _strMessageTitle = _rscMgr.getString("SECURITY_STR_DELETE_GLOBAL_USER_MESSAGE");
            // The scope code follows the panel, not the row, because each panel lists only
            // accounts of its own scope.
            _dScope = 0; // global scope
        } else {
            _dStrTitle = _rscMgr.getString("SECURITY_STR_DELETE_LOCAL_USER_CON_TITLE");
            _strMessageTitle = _rscMgr.getString("SECURITY_STR_DELETE_LOCAL_USER_MESSAGE");
            _dScope = 1; // local scope
        }

        String strNewLine = _rscMgr.getString("SECURITY_STR_NEW_LINE");
        String strMessage = _rscMgr.getString("SECURITY_STR_DELETE_USER_MESSAGE2");
        // MessageFormat replaces {0} in the resource text with the user name, for example a
        // pattern "Delete {0}?" with user "user1" gives "Delete user1?".
        String msg2 = new MessageFormat(strMessage).format(new Object[] {_dStrUser});

        if(_dBDeleteLoggedInUser) {
            // added message if the logged user will be deleted.
            strMessage = msg2 + strNewLine + strNewLine;
            msg2 = strMessage + _rscMgr.getString("SECURITY_STR_DELETE_CUR_USER");
        }

        if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                : _securityObj,
                "7.31.10")) {
            // The system-account warning is only added on the global panel for 7.31.10 and later
            // servers, and it also arms the flag reset carried out after the delete.
            if (_bForGlobal && _isSystemAccountToBeDeleted()) {
                msg2 = msg2 + strNewLine + _rscMgr.getString("SECURITY_STR_DELETE_SYSTEM_ACCOUNT");
                _canDeleteSystemAccount = true;
            }
        }

        int retCode = JNfxMessageBox.showConfirmationMessage(msg2, _dStrTitle);

        // Only a confirmation result of 16 proceeds; any other result deletes nothing, though the
        // _d fields above already hold this row's values.
        if(retCode == 16){
            /* Delete the user on a worker thread so the event dispatching
             * thread is not blocked. */
                _parentDialog.setWaitCursor(true);
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    // Written by the background method and read in done(), hence volatile.
                    private volatile INaviValue returnErr = null;

                    @Override
                    public Object doInBackground() {
                        Param param1 = new Param("username", _dStrUser);
                        Param param2 = new Param("scope", _dScope);
                        INaviActualParameter[] params = { param1, param2 };
                        ParamArrayList outResults = new ParamArrayList();
                        // The values captured in _dStrUser and _dScope are used, so they must not
                        // change between confirmation and this call; a removal notification that
                        // reaches update() repopulates the table.
                        returnErr = _securityAdmin.executeMethod("DeleteUser", params, outResults);
                        return null;
                    }

                    @Override
                    public void done() {
                        // This runs before the result is examined, so the system-account flag is
                        // lowered and pushed to an open AddUserDialog whenever the warning was
                        // shown, whatever the delete returned.
                        if (_canDeleteSystemAccount) {
                            _isSystemAccount = false;
                            if (_addUserDialog != null) {
                                _addUserDialog.setSystemAccountFlag(_isSystemAccount);
                            }
                        }

                        // A null result shows no message; a non-null one shows the returned error,
                        // translated by SecurityHelper when its code lies in the provider range.
                        if (null != returnErr) {
                            try {
                                INaviObject objReturn = returnErr.getAsObject();
                                int nRet = objReturn.getPropertyByName("errorCode").getValue().getAsInt();

                                /* error codes 0x4900 -- 0x490F are persistence provider
                                 * specific errors. */
                                if (nRet >= PERSISTANCE_PROVIDER_ERROR_LOW && nRet <= PERSISTANCE_PROVIDER_ERROR_HIG) {
                                    JNfxMessageBox.showErrorMessage(_securityHelper._errorCodeToString(nRet),
                                            _strMessageTitle);
                                    _parentDialog.setWaitCursor(false);
                                } else {
                                    _parentDialog.setWaitCursor(false);
                                    JNfxMessageBox.showErrorMessage(returnErr, _strMessageTitle);
                                }
                            } catch (Exception e) {
                                _parentDialog.setWaitCursor(false);
                                // The command failed; report access denied and close the parent dialog.
                                JNfxMessageBox.showErrorMessage(
                                        _rscMgr.getString("SECURITY_STR_ACCESS_DENIED"), _rscMgr
                                                .getString("SECURITY_STR_ACCESS_DENIED_MESSAGE_BOX_TITLE"));
                                onClose();
                                _parentDialog.destroyWindow();
                                return;
                            }
                        }
                        // The deleted row leaves no selection behind, so both buttons are disabled
                        // until a new row is chosen.
                        _parentDialog.SetButtonState(false, false);
                        _parentDialog.setWaitCursor(false);

                        if (_versionManager.IsCimomAtLeastVersion(
                                (_subsystem != null) ? _subsystem : _securityObj,
                                "7.31.10")) {
                            // Status text for a system account refers to the deleted row, so it is
                            // cleared on servers that show the status row.
                            _clearInformationMessage();
                        }
                        revalidate();
                    }
                };

            worker.execute();
        }
    }

    /**
     * Opens the modal add-user dialog; the table is not updated here but through the addition
     * observer, whose callback calls populate().
     */
    public void OnAddUser() {
        String strAuth = null;
        int authServer = -1;
        int authIdx = -1;

        // Buttons are disabled first because the selection is not kept across the modal dialog.
        _parentDialog.SetButtonState(false, false);
        try {
            // A null authentication string and -1 server and index values are passed, together
            // with the panel type so the dialog adds an account of the matching scope.
            _addUserDialog = new AddUserDialog(_securityAuth,_securityAdmin, false, false, strAuth,
                    authServer, authIdx, _bForGlobal);
            // Registered with SecurityUtilities, the same helper whose closeOpenningModalDialog
            // call runs in populate's access-denied path.
            SecurityUtilities.getInstance().setOpenningDialog(_addUserDialog);
            // The dialog learns whether a system account already exists before it is shown; the
            // delete worker keeps this flag current while the dialog object is held.
            _addUserDialog.setSystemAccountFlag(_isSystemAccount);
            _addUserDialog.showModalWindow(null);
        } catch (Exception e) {
        }

        this.revalidate();
    }

    /**
     * Opens the modify dialog for the selected row; with no selection it does nothing.
     */
    public void OnModify() {
        int row;
        JTable tbl = _userTable;

        if (tbl.getSelectedRowCount() > 0) {
            row = tbl.getSelectedRow();
            _mUserName = (String)tbl.getValueAt(row, USER_TABLE_COLUMN_USERNAME);
            _mRole = (String)tbl.getValueAt(row, USER_TABLE_COLUMN_ROLE);

            // Older servers show a scope column, read from the index that fits the panel layout;
            // on 7.31.0 and later there is none, so _mScope keeps whatever value it already had.
            if (!_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                      : _securityObj,
                                      "7.31.0")){
                if(_bForGlobal) {
                    _mScope = (String)tbl.getValueAt(row, USER_TABLE_COLUMN_SCOPE_GLOBAL);
                } else {
                    _mScope = (String)tbl.getValueAt(row, USER_TABLE_COLUMN_SCOPE);
                }
            }

            JNfxLog.DEBUG("onModify", "UserManagementPanel");

            //Check if the user to be modified is the current logged in user.
            _mBModifyLoggedInUser = _isLoggedInUserSelected();

            try {
                _modifyUserDialog = new ModifyUserDialog(_securityAdmin, _mUserName,
                        _mRole, _mScope, _mBModifyLoggedInUser, _bForGlobal);
                SecurityUtilities.getInstance().setOpenningDialog(_modifyUserDialog);
                _modifyUserDialog.showModalWindow(null);
                this.revalidate();
            } catch (Exception e) {
                JNfxLog.ERROR("Modify user dialog failure: " + e.getMessage(), "UserManagementPanel::OnModify");
                JNfxMessageBox.showErrorMessage(e.toString(), _rscMgr.getString("SECURITY_STR_BORDER_TITLE_USERS"));
            }
        }
    }

    /**
     * Picks one of four header layouts from panel type and server version: two columns on 7.31.0
     * and later, otherwise four for global (name, role, mapped role, scope) or three for local
     * (name, role, scope).
     */
    private void _initTable() {
        String[] header;

        if (_bForGlobal) {
            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                header = new String[] {
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_USER_NAME"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_STORAGE_DOMAIN_ROLE")
                };
            }
            else {
                header = new String[] {
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_USER_NAME"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_STORAGE_DOMAIN_ROLE"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_CELERRA_MAPPED_ROLE"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_SCOPE")
                };
            }
        } else {
            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                header = new String[] {
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_USER_NAME"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_ROLE")};
            }
            else {
                header = new String[] {
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_USER_NAME"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_ROLE"),
                        _rscMgr.getString("SECURITY_STR_USER_TABLE_HEADER_SCOPE") };
            }
        }

        _tableModel.setHeader(header);
        _userTable.setModel(_tableModel);
        _userTable.setTableSortable();
        _userTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        ListSelectionModel rowSelectionModel = _userTable.getSelectionModel();
        // Single selection is what lets every handler read just getSelectedRow().
        rowSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Both the selection listener and the mouse listener update the button state; the listener
        // also updates the system-account status row.
        rowSelectionModel.addListSelectionListener(new userListListener());

        _userTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                userList_mouseClicked(e);
            }
        });

        // Registered here so additions and removals are watched for the whole life of the panel,
        // until onClose deregisters them.
        _registerSecurityAdminObserver();
    }

    /**
     * Turns one account object into a table row of the current layout, or into nothing when its
     * scope belongs to the other panel; scopes other than 0 and 1 are shown on both panels with
     * the unknown-scope text.
     */
    private void _addAccount(INaviObject obj) {
        try {
            String strUser = "";
            String strCelerraRole = "";
            String strRole = "";
            String strScope = "";
            int nScope;

            strUser = obj.getPropertyByName("userName").getValue().getAsString();
            nScope = obj.getPropertyByName("scope").getValue().getAsInt();

            // Example: on the global panel an account with scope 1 returns here without a row,
            // while one with scope 0 continues with the global scope text.
            switch (nScope) {
            case 1: // local scope
                if (!_bForGlobal) {
                    strScope = _rscMgr.getString("SECURITY_STR_SCOPE_LOCAL");
                }
                else {
                    return;
                }
                break;
            case 0: // global scope
                if (_bForGlobal) {
                    strScope = _rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL");
                }
                else {
                    return;
                }
                break;
            default:
                strScope = _rscMgr.getString("SECURITY_STR_UNKNOWN");
            }

            // Raw role names are matched ignoring case and mapped to resource texts; pairs such as
            // storageadmin and Manager map to the same text, the resource chosen by server
            // version.
            strRole = obj.getPropertyByName("role").getValue().getAsString();
            if (_bForGlobal) {
                if (strRole.compareToIgnoreCase("Administrator") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_ADMINISTRATOR");
                    }

                    // On 7.31.0 and later the mapped-role text is computed but the two-column row
                    // below leaves it out.
                    strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_ADMINISTRATOR");

                } else if (strRole.compareToIgnoreCase("storageadmin") == 0
                        || strRole.compareToIgnoreCase("Manager") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_MANAGER");
                        strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_MANAGER");
                    }

                } else if (strRole.compareToIgnoreCase("operator") == 0
                        || strRole.compareToIgnoreCase("Monitor") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_OPERATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_MONITOR");
                        strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_MONITOR");
                    }

                } else if (strRole.compareToIgnoreCase("Securityadministrator") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_SEC_ADMINISTRATOR");
                    }

                    strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_SEC_ADMINISTRATOR");

                } else if (strRole.compareToIgnoreCase("dataprotection") == 0
                        || strRole.compareToIgnoreCase("replication") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION");
                        strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_REPLICATION");
                    }

                } else if (strRole.compareToIgnoreCase("localdataprotection") == 0
                        || strRole.compareToIgnoreCase("localreplicationonly") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION");
                        strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_LOCAL_REPLICATION");
                    }

                } else if (strRole.compareToIgnoreCase("datarecovery") == 0
                        || strRole.compareToIgnoreCase("replicationandrecovery") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY");
                        strCelerraRole = _rscMgr.getString("SECURITY_STR_CELERRA_REPLICATION_RECOVERY");
                    }

                } else if (strRole.compareToIgnoreCase("sanadmin") == 0) {
                    // These four roles use the same text for both role columns and do not depend
                    // on the server version.
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR");
                    strCelerraRole = strRole;

                } else if (strRole.compareToIgnoreCase("networkadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR");
                    strCelerraRole = strRole;

                } else if (strRole.compareToIgnoreCase("nasadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR");
                    strCelerraRole = strRole;

                } else if (strRole.compareToIgnoreCase("vmadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_VM_ADMINISTRATOR");
                    strCelerraRole = strRole;
                } else {
                    // unknown role: show the raw role name in both columns
                    strCelerraRole = strRole;
                }

                // Example on an older server: raw role "Manager" with scope 0 gives the four cells
                // user name, manager text, mapped manager text and global scope text.
                if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                         : _securityObj,
                        "7.31.0")) {
                    _tableModel.addRow(new String [] {strUser, strRole});
                }
                else {
                    _tableModel.addRow(new String [] {strUser, strRole, strCelerraRole, strScope});
                }

            } else {
                // Same role mapping for the local panel without the mapped-role column; a role not
                // matched here keeps its raw name.
                if (strRole.compareToIgnoreCase("Administrator") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_ADMINISTRATOR");
                    }

                } else if (strRole.compareToIgnoreCase("storageadmin") == 0 ||
                        strRole.compareToIgnoreCase("Manager") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_MANAGER");
                    }
                } else if (strRole.compareToIgnoreCase("operator") == 0
                        || strRole.compareToIgnoreCase("Monitor") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_OPERATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_MONITOR");
                    }
                } else if (strRole.compareToIgnoreCase("Securityadministrator") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_SEC_ADMINISTRATOR");
                    }
                } else if (strRole.compareToIgnoreCase("dataprotection") == 0
                        || strRole.compareToIgnoreCase("replication") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION");
                    }

                } else if (strRole.compareToIgnoreCase("localdataprotection") == 0
                        || strRole.compareToIgnoreCase("localreplicationonly") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION");
                    }
                } else if (strRole.compareToIgnoreCase("datarecovery") == 0
                        || strRole.compareToIgnoreCase("replicationandrecovery") == 0) {

                    if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                             : _securityObj,
                            "7.31.0")) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY");
                    }
                    else {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY");
                    }
                } else if (strRole.compareToIgnoreCase("sanadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR");

                } else if (strRole.compareToIgnoreCase("networkadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR");

                } else if (strRole.compareToIgnoreCase("nasadmin") == 0) {
                    strRole = _rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR");

                } else if (strRole.compareToIgnoreCase("vmadmin") == 0) {
                        strRole = _rscMgr.getString("SECURITY_STR_ROLE_VM_ADMINISTRATOR");
                }

                if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                         : _securityObj,
                        "7.31.0")) {
                    _tableModel.addRow(new String [] {strUser, strRole});
                }
                else {
                    _tableModel.addRow(new String [] {strUser, strRole, strScope});
                }
            }//end else
        } catch (NaviAPIException e) {
            JNfxLog.ERROR("get account info failure: " + e.getMessage(), "UserManagementPanel::_addAccount");
        }//end catch
    }//end _addAccount

    /**
     * True when the selected row shows the administrator text and the matching entry in
     * _accountsList, found by trimmed user name ignoring case, has type 1; the first name match
     * with type 1 ends the search.
     */
    private boolean _isSystemAccountToBeDeleted(){
        boolean isSystemAccountToBeDeleted = false;
        int row = _userTable.getSelectedRow();
        String strUser = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_USERNAME);
        String strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_ROLE);
        // Compared with the 7.31.0 and later administrator text; with an empty _accountsList the
        // method returns false.
        if (strRole.equalsIgnoreCase(_rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR"))) {
            int accountNum = _accountsList.size();
            for (int i=0; i<accountNum; i++) {
                INaviObject rootAccount = (INaviObject)_accountsList.get(i);
                try {
                    String userName = rootAccount.getPropertyByName("userName").
                    getValue().getAsString();
                    if (strUser.trim().equalsIgnoreCase(userName.trim())){
                        if(rootAccount.getPropertyByName("type").getValue().getAsInt() == 1){
                            isSystemAccountToBeDeleted = true;
                            break;
                        }
                    }
                } catch (NaviAPIException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSystemAccountToBeDeleted;
    }

    /**
     * Resets the status row set by _handleSystemAccount; the label itself stays enabled.
     */
    private void _clearInformationMessage(){
        _typeLabel.setIcon(null);
        _typeValue.setText("");
    }
    /*
     * This method returns true if the row of user selected in
     * the table is for logged in user.
     */
    private boolean _isLoggedInUserSelected() {
        String strLoggedUser = _info.getUsername();
        String strRole = "";

        // Only the session's first role is considered; its numeric code is mapped with the same
        // version-dependent resource choice that _addAccount uses.
        int role = _info.getFirstRole();

        switch (role) {
        case 0: // administrator

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_ADMINISTRATOR");
            }

            break;
        case 4: // security administrator

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_SEC_ADMINISTRATOR");
            }
            break;
        case 1: // storage administrator / manager

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_MANAGER");
            }
            break;

        case 2: // operator / monitor

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_OPERATOR");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_MONITOR");
            }

            break;
        case 8: // data protection / replication

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION");
            }

            break;
        case 16: // local data protection / local replication

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION");
            }
            break;
        case 32: // data recovery / replication and recovery

            if (_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                     : _securityObj,
                    "7.31.0")) {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY");
            }
            else {
                strRole = _rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY");
            }

            break;
        case 64: // SAN administrator
            strRole = _rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR");
            break;

        case 128: // network administrator
            strRole = _rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR");
            break;

        case 256: // NAS administrator
            strRole = _rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR");
            break;

        default:
            strRole = _rscMgr.getString("SECURITY_STR_UNKNOWN");
        }

        String strScope = "";
        int nCurrentScope;

        // Session scope 1 maps to the local text and 0 to the global text, matching the scope
        // cells _addAccount writes.
        nCurrentScope = _info.getScope();
        switch (nCurrentScope) {
        case 1: // local scope
            strScope = _rscMgr.getString("SECURITY_STR_SCOPE_LOCAL");
            break;
        case 0: // global scope
            strScope = _rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL");
            break;
        default:
            strScope = _rscMgr.getString("SECURITY_STR_UNKNOWN");
        }// end switch(currentScope)

        String strTableUserName = "";
        String strTableRole = "";
        String strTableScope = "";

        int row = _userTable.getSelectedRow();
        strTableUserName = (String) _userTable.getValueAt(row,
                USER_TABLE_COLUMN_USERNAME);
        strTableRole = (String) _userTable.getValueAt(row,
                USER_TABLE_COLUMN_ROLE);
        strTableScope = "";

        // Older layouts have a scope cell to read; on 7.31.0 and later the row scope is taken from
        // the panel type, since each panel shows a single scope.
        if (!_versionManager.IsCimomAtLeastVersion((_subsystem != null) ? _subsystem
                                                                  : _securityObj,
                                  "7.31.0")) {
            if (_bForGlobal) {
                strTableScope = (String)_userTable.getValueAt(row,
                        USER_TABLE_COLUMN_SCOPE_GLOBAL);
            } else {
                strTableScope = (String)_userTable.getValueAt(row,
                        USER_TABLE_COLUMN_SCOPE);
            }
        }
        else {
            if (_bForGlobal) {
                strTableScope = _rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL");
            } else {
                strTableScope = _rscMgr.getString("SECURITY_STR_SCOPE_LOCAL");
            }
        }

        boolean bLoggedIn;
        // Example: session "admin" with role 0 and scope 0, on the global panel of a 7.31.0
        // server, matches only a row whose cells are exactly "admin" and the administrator text,
        // because the panel supplies the global scope text.
        bLoggedIn = strTableUserName != null
        && strTableRole != null
        && strTableScope != null
        && 0 == strTableUserName.compareTo(strLoggedUser)
        && 0 == strTableRole.compareTo(strRole)
        && 0 == strTableScope.compareTo(strScope);

        return bLoggedIn;
    }//end _isLoggedInUserSelected()

    /**
     * Holds when the session has role 0 and scope 0.
     */
    private boolean _isLoggedInUserAGlobalAdmin() {
        /* returns true if the current login user is an Administrator
         * for the scope of GLOBAL. */
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (instance.hasRole(0)
                && (instance.getScope() == 0)) {
            return true;
        }

        return false;
    }

    /**
     * Any click with no selection disables both buttons; with a selection the second argument,
     * which controls delete, stays false while the last global administrator is selected.
     */
    void userList_mouseClicked(MouseEvent e) {
        if (_userTable.getSelectedRowCount() == 0) {
            _parentDialog.SetButtonState(false, false);
            return;
        }

        //Disable delete button if the selected user is the last global Administrator.
        if(_isSelectedUserTheLastGlobalAdmin()) {
            _parentDialog.SetButtonState(true, false);
        } else {
            _parentDialog.SetButtonState(true, true);
        }
    }

    /*
     * This method returns true if the selected user is the logged in
     * global Administrator and no other global Administrator is listed.
     */
    private boolean _isSelectedUserTheLastGlobalAdmin() {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        // Check if the selected user is the current logged in user.
        if (!_isLoggedInUserSelected()) {
            return false;
        }
        // Check if the logged in user is a global admin.
        if (!_isLoggedInUserAGlobalAdmin()) {
            // If the logged in user is not a global admin, then this is not the last global admin
            return false;
        }
        int numGlobalAdmin = 0;
        // Get a count of # of Admin scope accounts which are on the panel.
        int numberAccounts = _userTable.getRowCount();
        // The selected row counts itself, so one further administrator row brings the count to 2
        // and returns false at once; on the local panel nothing is counted.
        for(int i=0; i< numberAccounts; i++) {
            String row1Role = (String)_userTable.getValueAt(i, USER_TABLE_COLUMN_ROLE);
            // if global admin account is found
            if((row1Role.compareToIgnoreCase(_rscMgr.
                    getString("SECURITY_STR_ROLE_ADMINISTRATOR")) == 0) && _bForGlobal) {
                numGlobalAdmin++;
            }
            // if more then one global admin account is found then return false
            if(numGlobalAdmin > 1) {
                return false;
            }
        }
        //No other global Administrator was found.
        return true;
    }

    /**
     * Registers type 2 (account added) and type 3 (account removed) observers for the
     * NaviSec_SecurityAccount class with this panel as the callback that receives them in
     * update().
     */
    private void _registerSecurityAdminObserver() {
        if (null != _securityAdmin) {
            /*
             * registering for added and deleted operation here , the account
             * change observers are registered when accounts detected.
             */
            _obsAddition = new CIMObserverProperty(2, null,
                    "NaviSec_SecurityAccount", this);
            _obsRemoval = new CIMObserverProperty(3, null,
                    "NaviSec_SecurityAccount", this);

            try {
                if (null != _obsAddition) {
                    boolean bSuccess = _securityAdmin.registerNetworkObserver(_obsAddition)
                    .getAsBool();
                    // A field is nulled on failed registration so that
                    // _deRegisterSecurityAdminObserver skips observers that were never accepted.
                    if (!bSuccess) {
                        _obsAddition = null;
                    }
                }
                if (null != _obsRemoval) {
                    boolean bSuccess = _securityAdmin.registerNetworkObserver(_obsRemoval)
                    .getAsBool();
                    if (!bSuccess) {
                        _obsRemoval = null;
                    }
                }
            } catch (NaviAPIException e) {
            }
        }
    }

    /**
     * Deregisters only the add and remove observers that registered successfully; per-account
     * observers are released by _deRegisterAllUserAccountObservers.
     */
    public void _deRegisterSecurityAdminObserver() {
        INaviProperty[] props = new INaviProperty[0];
        if (null != _obsAddition) {
            _securityAdmin.deregisterNetworkObserver(_obsAddition);
        }
        if (null != _obsRemoval) {
            _securityAdmin.deregisterNetworkObserver(_obsRemoval);
        }
    }

    private void _deRegisterAccountChangeObserver(INaviObject obj) {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (null == obj) {
            return;
        }
        // The map entry is removed first, so a second call for the same object finds no observer
        // and deregisters nothing.
        CIMObserverProperty obsChange = (CIMObserverProperty)_accountObservers.remove(obj);

        int scope;
        String strUser = instance.getUsername();
        scope = instance.getScope();

        // deregister account change observers.
        try {
            String userName;
            int nScope;
            userName = obj.getPropertyByName("username").getValue().getAsString();
            nScope = obj.getPropertyByName("scope").getValue().getAsInt();

            // Mirrors the filter used in populate(): the session's own account, meaning same name
            // and same scope, is skipped.
            if (null != obsChange && ((0 != strUser.compareTo(userName)) || (nScope != scope))) {
                boolean bSuccess = obj.deregisterNetworkObserver(obsChange).getAsBool();

                if (!bSuccess) {
                    JNfxLog.DEBUG("User Account change observer deregistration failure", "UserManagementPanel::_deRegisterAccountChangeObserver");
                } else {
                    String strUserName = obj.getPropertyByName("userName")
                    .getValue().getAsString();
                    JNfxLog.DEBUG(strUserName + " has been deregistered successfully!", "UserManagementPanel::_deRegisterAccountChangeObserver");
                }
            }//end if ((0 != strUser.compareTo(userName)) || (nScope != scope))

        } catch (NaviAPIException e) {
            JNfxLog.ERROR("Observer Deresgiteration failure: " + e.getMessage(), "UserManagementPanel::_deRegisterAccountChangeObserver");
        }//end catch (NaviAPIException e)
    }

    /**
     * Deregisters observers for every tracked account but leaves _userAccounts intact; each caller
     * empties the list itself right after this call.
     */
    public void _deRegisterAllUserAccountObservers() {
        int sz = _userAccounts.size();

        for (int i = 0; i < sz; i++) {
            INaviObject obj = (INaviObject)_userAccounts.get(i);
            _deRegisterAccountChangeObserver(obj);
        }
    }

    /**
     * Releases every observer this panel holds; it must run before the parent window is destroyed
     * so no callback reaches a disposed panel.
     */
    public void onClose() {
        // de-register user [add, delete] observers.
        _deRegisterSecurityAdminObserver();

        // de-register all user account observers.
        _deRegisterAllUserAccountObservers();
        _userAccounts.removeAllElements();
    }

    /**
     * Registers a type 1 (account modified) observer that watches the UserName, role and scope
     * properties of one account.
     */
    private void _registerAccountChangeObserver(INaviObject obj) {
        INaviProperty[] props = new INaviProperty[3];

        props[0] = obj.getPropertyByName("UserName");
        props[1] = obj.getPropertyByName("role");
        props[2] = obj.getPropertyByName("scope");
        _obsChange = new CIMObserverProperty(1, props, null,
                this);

        try {
            boolean bSuccess = obj.registerNetworkObserver(_obsChange).getAsBool();
            if (!bSuccess) {
                _obsChange = null;
            } else {
                // Only a successful registration is stored, so _deRegisterAccountChangeObserver
                // later touches only observers the server accepted.
                _accountObservers.put(obj, _obsChange);
                String strUserName = obj.getPropertyByName("userName")
                .getValue().getAsString();
                String strMessageBoxText = strUserName + " has been registered successfully!";
            }
        } catch (NaviAPIException e) {
        }
    }

    /**
     * A change to the session's own account, matched by name and scope, closes the dialog; a
     * change to any other account refetches the whole list.
     */
    private void _onAccountChange(INaviObject subject) {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (null == instance) {
            return;
        }

        String strUser = null;
        String strRole = null;
        int scope; // logged in user scope.

        strUser = instance.getUsername();
        scope = instance.getScope();

        try {
            String userName;
            int nScope;

            userName = subject.getPropertyByName("userName").getValue().getAsString();
            strRole = subject.getPropertyByName("role").getValue().getAsString();
            nScope = subject.getPropertyByName("scope").getValue().getAsInt();

            if (0 == userName.compareTo(strUser) && nScope == scope) {
                onClose();
                _parentDialog.destroyWindow();
            } else {
                populate();
            }
        } catch (NaviAPIException e) {
        }
    }

    /**
     * Rather than inserting a row, the whole list is fetched again so rows, observers and
     * system-account state stay consistent.
     */
    private void _onAccountAdded() {
        populate();
    }

    /**
     * The removed account is not used; the table and observers are rebuilt from a fresh listing.
     */
    private void _onAccountRemoved(INaviObject subject) {
        populate();
    }

    /**
     * Entry point for every observer callback, synchronized so notifications are handled one at a
     * time; after logout it only drops the account observers, otherwise it dispatches on the
     * observer type.
     */
    public synchronized void update(INaviObject subject, INaviObject request,
            CIMObserverProperty observerProp) {
        boolean isLoggedIn = NaviSecurityInformation.getInstance().isLoggedIn();
        if(false == isLoggedIn && _userAccounts.size() > 0){
            _deRegisterAllUserAccountObservers();
            _userAccounts.removeAllElements();
        }

        if(true == isLoggedIn) {
            // Type values match those given to the CIMObserverProperty constructors: 2 added, 3
            // removed, 1 modified; other types are ignored.
            int action = observerProp.getType();
            switch (action) {
            case 2: // account created
                UserManagementPanel.this._onAccountAdded();
                break;
            case 3: // account deleted
                UserManagementPanel.this._onAccountRemoved(subject);
                break;
            case 1: // account modified
                UserManagementPanel.this._onAccountChange(subject);
                break;
            default:
                return;
            }
        }
    }

    /**
     * Converts a scope text back to its code ignoring case: the global text gives 0, the local
     * text gives 1, and any other string gives -1.
     */
    private int _scopeStringToInt(String strScope) {
        int nScope = -1;

        if (strScope.compareToIgnoreCase(_rscMgr
                .getString("SECURITY_STR_SCOPE_GLOBAL")) == 0) {

            nScope = 0;

        } else if (strScope.compareToIgnoreCase(_rscMgr
                .getString("SECURITY_STR_SCOPE_LOCAL")) == 0) {

            nScope = 1;
        }

        return nScope;
    }

    /**
     * Fills the status row for a selected global administrator row: the information icon and text
     * when its account has type 1, cleared otherwise; a row that is not a global administrator row
     * also clears it.
     */
    private void _handleSystemAccount(int row) {
        String strUser = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_USERNAME);
        String strRole = (String)_userTable.getValueAt(row, USER_TABLE_COLUMN_ROLE);
        if (strRole.
                compareToIgnoreCase(_rscMgr.
                        getString("SECURITY_STR_ROLE_ADMINISTRATOR")) == 0 && _bForGlobal) {

            _typeLabel.setEnabled(true);
            int accountNum = _accountsList.size();
            for(int i=0; i<accountNum; i++) {
                INaviObject rootAccount = (INaviObject)_accountsList.get(i);
                try {
                    String userName = rootAccount.getPropertyByName("userName").
                    getValue().getAsString();
                    // The first account whose trimmed name matches ignoring case decides the
                    // result; when no name matches, the status row keeps its previous content.
                    if (strUser.trim().equalsIgnoreCase(userName.trim())){
                        if(rootAccount.getPropertyByName("type").getValue().getAsInt() == 1){
                            _typeLabel.setIcon(_rscMgr.getIcon("SECURITY_ICON_INFORMATION"));
                            _typeValue.setText(_rscMgr.getString("SECURTIY_STR_MESSAGE_INFORMATION"));
                        }else{
                            _clearInformationMessage();
                        }
                        return;
                    }
                } catch (NaviAPIException e) {
                    JNfxLog.ERROR("get account info failure: " + e.getMessage(), "UserManagementPanel::_handleSystemAccount");
                }
            }
        }else{
            _clearInformationMessage();
        }
    }

    /**
     * Private class to implement Listener for row selection in the user table.
     */
    private class userListListener implements ListSelectionListener {
        /**
         * Finds the first selected row, selects it alone again, updates the system-account status
         * on 7.31.10 and later global panels and sets the buttons; when no row is selected, for
         * instance after the table is cleared, nothing changes.
         */
        public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();

            int rows = _tableModel.getRowCount();

            for (int i = 0; i < rows; i++) {
                if (lsm.isSelectedIndex(i)) {
                    _userTable.setRowSelectionInterval(i, i);

                    if (_versionManager.IsCimomAtLeastVersion(
                            (_subsystem != null) ? _subsystem : _securityObj,
                            "7.31.10")) {
                        if (_bForGlobal) {
                            _handleSystemAccount(i);
                        }
                    }

                    //Disable delete button if the selected user is the last global Administrator.
                    if(_isSelectedUserTheLastGlobalAdmin()) {
                        _parentDialog.SetButtonState(true, false);
                    } else {
                        _parentDialog.SetButtonState(true, true);
                    }
                    break;
                }//end if (lsm.isSelectedIndex(i))
            }//end for
        }//end valueChanged
    }// end private class userListListener implements ListSelectionListener

}//End of Class UserManagementPanel
