package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.util.HashMap;

/**
 * A TargetAccountTuple simply describes the information needed to
 * uniquely identify a CHAP account on a target iSCSI storage system.
 */
public class TargetAccountTuple implements Comparable {
    private static final boolean DEBUG = false;
    private AccountTxState _txState = AccountTxState.PENDING;
    private static final JNfxResourceManager _rscMgr =
        new JNfxResourceManager("IscsiInitiatorRsc");
    private JNaviConnection_Feature _targetSystemConnectionFeature =
        null;
    private String _iqn = "";
    private String _userName = "";
    private String _password = "";
    private boolean _isAsciiPassword = true;
    private String _definedFor = "";
    private String _origPassword = "";
    private boolean _origIsAsciiPassword = true;
    private String _targetPortIpAddress = "";
    private String _targetSystemName = null;
    private StatusMsg _statusMsg = new StatusMsg(true, "");

    /**
     * Constructor.
     *
     * @param targetPortIpAddress the IP address of the target port on which
     * the CHAP account will be registered. This argument MUST match the
     * IP address contained as a key in targetPortHashMap.
     * @param iqn the IQN of the target port on which CHAP will be registered.
     * @param userName the CHAP username for the account on the target storage
     * system
     * @param password the plain text password for the account on the target storage
     * system
     * @param isAsciiPassword true when the plain text password is ASCII
     * @param targetPortHashMap a HashMap<String, NetworkVirtualPort> containing the
     * NetworkVirtualPort whose IP address is targetPortIpAddress
     */
    public TargetAccountTuple(String targetPortIpAddress,
                              String iqn,
                              String userName,
                              String password,
                              boolean isAsciiPassword,
                              HashMap<String, NetworkVirtualPort> targetPortHashMap) {

        _setTargetPortIpAddress(targetPortIpAddress);
        _setIqn(iqn);
        _setUserName(userName);
        _setPassword(password);
        _setIsAsciiPassword(isAsciiPassword);
        NetworkVirtualPort targetPort =
            targetPortHashMap.get(targetPortIpAddress);

        if (null != targetPort) {
            _setTargetSystem(SubsystemInfo.getConnectionFeature(targetPort.getParentSPPort().getSubsystemObject()));
            _setTargetSystemName(targetPort.getStorageSystemName());
        }
        else {
            // No port known for this address: the target system is unknown
            _setTargetSystem(null);
            _setTargetSystemName(_rscMgr.getString("UNKNOWN_STORAGE_SYSTEM_NAME"));
        }
        _setDefinedFor(_rscMgr.getString("PROPAGATION_DEFINED_FOR_STRING"));
    }

    /**
     * Delete the CHAP account unless the account has a state of IN_USE.
     * If the account has any other state, then delete it, even if the
     * delete attempt will fail. This method makes no attempt to check
     * whether the account is still in use. If the account is still in
     * use, Navisphere will not allow it to be deleted.
     * </P>
     */
    public boolean delete() {
	// Returns true without touching the array when the account is IN_USE, so a rollback of such a
	// tuple reports success.
	final String location = "TargetAccountTuple.delete()";
        if (getTxState() == AccountTxState.IN_USE) {
            _setStatusMsg(true,
                          _rscMgr.getString("PROPAGATION_ACCOUNT_IN_USE_MESSAGE"));
            return true;
        }
        // Without a connection feature there is no array to ask, so the tuple is marked FAILED
        // rather than left PENDING.
        JNaviConnection_Feature targetCps = getTargetSystemConnectionFeature();

        if (null == targetCps) {
	    JNfxLog.ERROR("No Connection Provider feature for target "+
			  "system", location);
            setTxState(AccountTxState.FAILED);
            _setStatusMsg(false,
                          _rscMgr.getString("NO_TARGET_SYSTEM_MESSAGE"));
            return false;
        }
        // Lists every CHAP account on the target system; the matching account is found below with
        // matches().
        JNaviConnection_UserAccount[] targetUsers =
            targetCps.NaviConnection_FeatureHasUserAccount(null);

        // An empty or missing list means the account cannot be found at all, so this is FAILED,
        // unlike the NOT_NEEDED case for a list that merely lacks this account.
        if ((null == targetUsers) || (targetUsers.length <= 0)) {
            setTxState(AccountTxState.FAILED);
            _setStatusMsg(false,
                          _rscMgr.getString("PROPAGATION_DELETE_NO_" +
                                            "ACCOUNT_OR_NO_" +
                                            "CONNECTION"));
            return false;
        }
        JNaviConnection_UserAccount targetUser = null;

        // Stops at the first matching account; any later match is ignored.
        for (int u = 0; (u < targetUsers.length) && (null == targetUser); ++u) {
            if (this.matches(targetUsers[u])) {
                targetUser = targetUsers[u];
            }
        }
        // The account is already absent, so deleting it is not needed, but the call still returns
        // false.
        if (null == targetUser) {
            setTxState(AccountTxState.NOT_NEEDED);
            _setStatusMsg(false, _rscMgr.getString("PROPAGATION_NO_SUCH_ACCOUNT"));
            return false;
        }
	try {
            // Keep the plain text password, so that reversing this
            // deletion can re-create the account with the old password
            _origPassword = targetUser.password();
            _origIsAsciiPassword = targetUser.ascii();
	    // The password is read before the delete because it cannot be read from the account once
	    // it is gone.
	    JNavi_Error res = targetUser.deleteUser();
            if (res.success()) {
                setTxState(AccountTxState.DELETED);
                _setStatusMsg(true, "");
                return true;
            } else {
		setTxState(AccountTxState.FAILED);
		_setStatusMsg(res);
		JNfxLog.ERROR("Failed to remove iscsi Account " +_userName,
			     location);
		return false;
	    }
	} catch (Exception e) {
	    JNfxLog.ERROR(e.toString(), location);
	    setTxState(AccountTxState.FAILED);
	    _setStatusMsg(false, _rscMgr.getString("PROPAGATION_EXCEPTION"));
	    JNfxLog.ERROR("Exception when removing iscsi Account " +
                          _userName + e.getMessage(), location);
	}
	// Only an exception reaches this line; every other path has already returned.
	return false;
    }
    /**
     * Create the account on the target storage system. This method will
     * <B>not</B> simply return true if the account already exists on
     * the target system. Instead interpret the return value as any other
     * "boolean success" value would be interpreted.
     *
     * @return true if the account is successfully created on (or simply
     * exists on) the target system.
     */
    public boolean create() {
        // Uses the password given to the constructor; rollback() calls _create() with the saved
        // original password instead.
        return _create(_password, _isAsciiPassword);
    }
    /**
     * Create the account on the target storage system. This method will
     * <B>not</B> simply return true if the account already exists on
     * the target system. Instead interpret the return value as any other
     * "boolean success" value would be interpreted.
     *
     * @param pw the plaintext password for the CHAP account on the
     * target system
     * @param isAsciiPassword true iff <B>pw</B> is an ASCII password
     *
     * @return true if the account is successfully created on (or simply
     * exists on) the target system.
     */
    private boolean _create(String pw,
			    boolean isAsciiPassword) {
	final String location = "TargetAccountTuple._create()";
        JNaviConnection_Feature targetCps = getTargetSystemConnectionFeature();

        if (null == targetCps) {
	    JNfxLog.ERROR("No Connection Provider feature for target "+
			  "system", location);
            setTxState(AccountTxState.FAILED);
            _setStatusMsg(false,
                          _rscMgr.getString("NO_TARGET_SYSTEM_MESSAGE"));
            return false;
        }
	try {
	    // The third argument is always false here; only the IQN, user name and password come from
	    // this tuple.
	    JNavi_Error res = targetCps.addUser(getIqn(), getUserName(),
                                                false, pw,
                                                isAsciiPassword);

	    // A null result is treated like having no target system and uses the same message.
	    if (null == res) {
                setTxState(AccountTxState.FAILED);
                _setStatusMsg(false,
                              _rscMgr.getString("NO_TARGET_SYSTEM_MESSAGE"));
		JNfxLog.ERROR("Cannot get result of " +
			      "NaviConnection_Feature.addUser()",
			      location);
		return false;
	    } else if (res.success()) {
                setTxState(AccountTxState.CREATED);
                _setStatusMsg(true, "");
            } else {
                long errCode = res.errorCode();
                // Which error code means an invalid user name depends on this revision check: at
                // or above "6.30.0" it is 0x525F, below it 0x715C8040.
                boolean reqdRevOrGreater =
		    JNfxVersionManager.getInstance().IsCimomAtLeastMinimumRevision("6.30.0");

		// The code logs this as an account that already exists. It is NOT_NEEDED with a success
		// status, so create() returns true.
		if(errCode == 0x5202) {
                    setTxState(AccountTxState.NOT_NEEDED);
		    _setStatusMsg(true,
				  _rscMgr.getString("PROPAGATED_ACCOUNT_EXISTS_MESSAGE"));
		    JNfxLog.ERROR("An account " + _userName +
				  "already exists on " + _targetSystemName,
				  location);
                } else if(errCode ==  0x5242) {
                    setTxState(AccountTxState.IN_USE);
		    _setStatusMsg(res);
		    JNfxLog.ERROR("An account " + _userName +
				  "with a different password exists  on " +
				  _targetSystemName, location);
                } else if(reqdRevOrGreater && errCode == 0x525F){
                    setTxState(AccountTxState.INVALID_USER_NAME);
		    _setStatusMsg(res);
		    JNfxLog.ERROR("Invalid characters are found in account " +
				  _userName, location);
                } else if(!reqdRevOrGreater && errCode == 0x715C8040) {
                    setTxState(AccountTxState.INVALID_USER_NAME);
		    // need to fake up a StatusMsg with
		    // appropriate error code
		    getStatusMsg().set(0x525FL);
		    JNfxLog.ERROR("Invalid characters are found in account " +
				  _userName, location);
                } else {
                    setTxState(AccountTxState.FAILED);
		    _setStatusMsg(res);
		    JNfxLog.ERROR("Failed to create iSCSI account on " +
				  _targetSystemName + "because " +
				  res.why() + "(" + res.errorCode() + ")",
				  location);
		}
	    }
	} catch (Exception e) {
	    JNfxLog.ERROR(e.toString(), location);
	    setTxState(AccountTxState.FAILED);
	    _setStatusMsg(false, _rscMgr.getString("PROPAGATION_EXCEPTION"));
	    JNfxLog.ERROR("Excepetion when creating iSCSI account" +
			  getUserName(), location);
	}
	// The result is the status message's success flag, not the tx state. An existing identical
	// account counts as success.
	return getStatusMsg().success();
    }

    /**
     * Reverse the previous tx (create or delete of the account on the
     * array) which was made on this object. If the rollback attempt is
     * successful, then set state to ROLLBACK_OK, else set state to
     * ROLLBACK_FAILED.
     *
     * @return true rollback worked
     */
    public boolean rollback() {
        // With no create or delete to undo, ok stays true and the state is left unchanged.
        boolean ok = true;
	boolean needToRollback = false;

        if (getAccountTxState() == AccountTxState.CREATED) {
	    needToRollback = true;
            // delete() looks the account up again by IQN and user name, so it removes it whatever
            // password it now has.
            ok = delete(); // Even though it was just created, somebody may have
                           // modified the pw on this end. So, we need to
                           // delete this guy, no matter what
        } else if (getAccountTxState() == AccountTxState.DELETED) {
	    needToRollback = true;
            // write the account (again) on the target system, taking
            // extra care to use the same password the account had before
            ok = _create(_origPassword, _origIsAsciiPassword);
        }
	if (needToRollback) {
	    // A successful rollback replaces CREATED or DELETED, so calling rollback() again does
	    // nothing.
	    setTxState((ok)
		       ? AccountTxState.ROLLBACK_OK
		       : AccountTxState.ROLLBACK_FAILED);
	}
        return ok;
    }
    /**
     * A failed refresh is only logged; the feature is kept, so delete() and _create() still try to
     * use it.
     */
    protected void _setTargetSystem(JNaviConnection_Feature targetSysCps ) {
        this._targetSystemConnectionFeature = targetSysCps;
	if (null != this._targetSystemConnectionFeature) {
	    try {
		this._targetSystemConnectionFeature.refreshProperties(null);
	    } catch (Exception e){
		JNfxLog.ERROR(e.toString(), "TargetAccountTuple._setTargetSystem()");
	    }
	}
    }
    protected void _setTargetSystemName(String targetSystemName) {
        this._targetSystemName = targetSystemName;
    }
    protected void _setTargetPortIpAddress(String ipAddress) {
        this._targetPortIpAddress = ipAddress;
    }
    protected void _setIqn(String iqn) {
        this._iqn = iqn;
    }
    protected void _setUserName(String userName) {
        this._userName = userName;
    }
    private void _setStatusMsg(boolean success, String msg) {
        getStatusMsg().set(success, msg);
    }

    /**
     * If the error object cannot be read, the generic exception message is used instead.
     */
    private void _setStatusMsg(JNavi_Error err) {
        try {
	    getStatusMsg().set(err);
	} catch (Exception e) {
	    getStatusMsg().set(false, _rscMgr.getString("PROPAGATION_EXCEPTION"));
	}
    }
    private void _setPassword(String pw) {
        this._password = pw;
    }
    private void _setIsAsciiPassword(boolean isAsciiPassword) {
        this._isAsciiPassword = isAsciiPassword;
    }
    protected void _setDefinedFor(String definedFor) {
        this._definedFor = definedFor;
    }
    public JNaviConnection_Feature getTargetSystemConnectionFeature() {
        return _targetSystemConnectionFeature;
    }
    public String getTargetPortIpAddress() {
        return _targetPortIpAddress;
    }
    public String getIqn() {
        return _iqn;
    }
    public String getUserName() {
        return _userName;
    }
    public String getTargetSystemName() {
        return _targetSystemName;
    }
    public String getDefinedFor() {
        return _definedFor;
    }
    public StatusMsg getStatusMsg() {
        return _statusMsg;
    }
    public AccountTxState getAccountTxState() {
        return _txState;
    }
    /**
     * @return true iff tuple is "equal to" this
     */
    public boolean equals(TargetAccountTuple tuple) {
        if (null == tuple) {
            return false;
        } else {
            return (0 == this.compareTo(tuple));
        }
    }
    /**
     * Comparison compares, in this order:
     * <OL>
     *   <LI> target system connection feature name, 
     *   <LI> iqn,
     *   <LI> username,
     *   <LI> defined-for string.
     * </OL>
     *
     * @return less than zero if "this" is less than tuple, etc.
     */
    @Override
    public int compareTo(Object obj) {
        // obj must be a TargetAccountTuple, or the cast throws ClassCastException.
        TargetAccountTuple tuple = (TargetAccountTuple)obj;
        JNaviConnection_Feature cps0 = this.getTargetSystemConnectionFeature();
        JNaviConnection_Feature cps1 = tuple.getTargetSystemConnectionFeature();

        int val = 0;

        // A tuple without a connection feature sorts before one with it
        if (cps0 != cps1) {
            if (null == cps0) {
                return -1;
            } else if (null == cps1) {
                return 1;
            }
            String cpsName0 = cps0.getInstanceName().toString();
            String cpsName1 = cps1.getInstanceName().toString();

            if (0 != (val = cpsName0.compareTo(cpsName1))) {
                return val;
            }
        }
        // These comparisons are case-sensitive, even though matches() compares the IQN ignoring
        // case.
        if (0 != (val = this.getIqn().compareTo(tuple.getIqn()))) {
            return val;
        }
        if (0 != (val = this.getUserName().compareTo(tuple.getUserName()))) {
            return val;
        }
        return this.getDefinedFor().compareTo(tuple.getDefinedFor());
    }
    /**
     * @return true iff CHAP account on (some) storage system matches
     * this tuple.
     */
    public boolean matches(JNaviConnection_UserAccount acct) {

        if (null == acct) {
            return false;
        }
	try {
	  //
	  // Case-insensitive validation of IQN
	  //
	  if (getIqn().compareToIgnoreCase(acct.initiatorName()) != 0) {
	    return false;
	  }
	  if (!getUserName().equals(acct.userName())) {
	    return false;
	  }
	  // only return true for non-local users
	  return (acct.local())
	    ? false
	    : true;
	} catch (Exception e) {
	    // Any failure reading the account counts as no match, so delete() goes on to the next
	    // account.
	    JNfxLog.ERROR(e.toString(), "TargetAccountTuple.matches");
	    return false;
	}
    }
    public AccountTxState getTxState() {
        return _txState;
    }
    public void setTxState(AccountTxState state) {
        this._txState = state;
    }
    /**
     * The AccountTxState is an enum representing the following states:
     * <OL>
     *   <LI> PENDING - not stored to the array
     *   <LI> CREATED - stored to the array
     *   <LI> MODIFIED - stored to the array, but existing account was
     *   modified
     *   <LI> DELETED - existing account deleted
     *   <LI> IN_USE - deletion failed for reason of account is in use
     *   <LI> FAILED - failed for some reason other than account is already
     *   there
     *   <LI> INVALID_USER_NAME - selected account's user name contains
     *   invalid characters.
     *   <LI> NOT_NEEDED - propagation not needed, for example because a
     *   config change is expressly not desired, or because a given
     *   action is already performed
     *   <LI> ROLLBACK_OK - the previous tx was reversed
     *   <LI> ROLLBACK_FAILED - reversing the previous tx failed
     * </OL>
     */
    public static final class AccountTxState {
        private String _name;
        public static final AccountTxState PENDING = new AccountTxState("PENDING");
        public static final AccountTxState CREATED = new AccountTxState("CREATED");
        public static final AccountTxState MODIFIED = new AccountTxState("MODIFIED");
        public static final AccountTxState DELETED = new AccountTxState("DELETED");
        public static final AccountTxState IN_USE = new AccountTxState("IN_USE");
        public static final AccountTxState FAILED = new AccountTxState("FAILED");
        /**
         * The toString() text is "INVALID_NAME", which differs from the constant's name.
         */
        public static final AccountTxState INVALID_USER_NAME = new AccountTxState("INVALID_NAME");
        public static final AccountTxState NOT_NEEDED = new AccountTxState("NOT_NEEDED");
        public static final AccountTxState ROLLBACK_OK = new AccountTxState("ROLLBACK_OK");
        public static final AccountTxState ROLLBACK_FAILED = new AccountTxState("ROLLBACK_FAILED");

        private AccountTxState(String name) {
            _name = name;
        }
        @Override
        public String toString() {
            return _name;
        }
    }
}
