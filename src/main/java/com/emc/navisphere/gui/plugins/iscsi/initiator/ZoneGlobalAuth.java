package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneGlobalAuth;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Represents state of global authentication.
 */
class ZoneGlobalAuth extends IscsiInitiatorCredential {
    /**
     * Shared resource bundle for the status messages set during create, modify, delete and enable.
     */
    private static final JNfxResourceManager _rscMgr =
            new JNfxResourceManager("IscsiInitiatorRsc");
    public static final int ZGA_UNDEFINED = -1;
    public static final int ZGA_DISABLED = 0;
    public static final int ZGA_ENABLED = 1;

    private ZonesTree _zonesTree = null;
    private JNaviConnection_ZoneGlobalAuth _providerZga = null;
    private boolean _isDeletePending = false;
    private TargetAccountList _deleteAcctsList = null;
    private TargetAccountList _createAcctsList = null;

    /**
     * Constructor.
     *
     * @param zonesTree Container object.
     */
    public ZoneGlobalAuth(ZonesTree zonesTree) {

        _zonesTree = zonesTree;
        // A new object starts enabled, so with no wrapper yet syncToDatabase creates the
        // credential unless usage is changed first.
        setAuthUsage(ZGA_ENABLED);

    }

    /**
     * Helper method for initializing properties from wrapper.
     *
     * @param pga the global authentication wrapper
     */
    public void setFromWrapper(JNaviConnection_ZoneGlobalAuth pga) {

        try {
            // Credentials are copied only when usage is enabled; a disabled entry keeps whatever
            // user name and password were already set locally.
            setAuthUsage((int) pga.authUsage());
            if (isLocalCredDefined()) {
                setUserName(pga.userName());
                setPassword(pga.password());
                setIsAsciiPassword(pga.ascii());
            }
            _providerZga = pga;
        } catch (Exception e) {
            // A read failure is logged and passed on to the caller; the wrapper is not kept.
            JNfxLog.ERROR("Exception caught attempting to read zone global " +
                    "auth from database", "ZoneGlobalAuth.setFromWrapper()");
            throw new IllegalStateException("Unable to read zone global auth from database", e);
        }

    }

    /**
     * Returns list of global-auth entries to delete.
     *
     * @return list of global-auth entries to delete
     */
    public TargetAccountList getAcctsToDeleteList() {

        return _deleteAcctsList;

    }

    /**
     * Returns list of global-auth entries to create.
     *
     * @return list of global-auth entries to create
     */
    public TargetAccountList getAcctsToCreateList() {

        return _createAcctsList;

    }

    /**
     * Helper method to clear saved wrapper.
     */
    public void clearWrapper() {

        _providerZga = null;

    }

    /**
     * Returns Connection Provider wrapper for global authentication object.
     *
     * @return the wrapper.
     */
    public JNaviConnection_ZoneGlobalAuth getProviderZgaWrapper() {

        return _providerZga;

    }

    /**
     * Returns true if local credential is defined.
     *
     * @return true if defined
     */
    @Override
    public boolean isLocalCredDefined() {

        // The local credential counts as defined only while usage is enabled, whatever the user
        // name holds.
        return isEnabled();

    }

    /**
     * Returns whether global authentication is enabled.
     *
     * @return true if global authentication is enabled
     */
    public boolean isEnabled() {

        return ((getAuthUsage() == ZGA_ENABLED) ? true : false);

    }

    /**
     * Checks if local data is in sync with that of Connection Provider.
     *
     * @return true if local data is in sync
     */
    @Override
    public boolean isInSync() throws Exception {

        // No wrapper means nothing is stored yet, so this is never in sync.
        if (_providerZga == null) {
            return false;
        }
        if (getAuthUsage() != _providerZga.authUsage()) {
            return false;
        }
        // Credentials are compared only while enabled; a disabled entry is in sync once the usage
        // values match.
        if (isEnabled()) {
            // User name and password must be non-null here, or equals throws out of this method.
            if (!getUserName().equals(_providerZga.userName())) {
                return false;
            }
            if (!getPassword().equals(_providerZga.password())) {
                return false;
            }
            if (isAsciiPassword() != _providerZga.ascii()) {
                return false;
            }
        }
        return true;

    }

    /**
     * Provide a means to save initial state of this object.
     *
     * @return this object's clone
     */
    @Override
    public Object clone() {

        /* Make shallow copy */
        ZoneGlobalAuth newObj = null;
        try {
            // Shallow copy: the clone shares the zones tree, the wrapper and both account lists
            // with this object. Returns null if cloning fails.
            newObj = (ZoneGlobalAuth) super.clone();
        } catch (CloneNotSupportedException e) {
            JNfxLog.ERROR("Exception saving initial state of zone global auth",
                    "ZoneGlobalAuth.clone()");
        }
        return newObj;

    }

    /**
     * Sets delete-pending flag for this object.
     *
     * @param isDeletePending true if this object is to be deleted
     */
    public void setDeletePending(boolean isDeletePending) {

        _isDeletePending = isDeletePending;

    }

    /**
     * Returns whether or not this object is delete-pending.
     *
     * @return true if delete-pending
     */
    public boolean isDeletePending() {

        return _isDeletePending;

    }

    /**
     * This is a helper function that encapsulates creating a new account
     * wrapper.
     *
     * @return status object
     */
    protected StatusMsg _createProviderZgaObject() throws Exception {

        JNaviConnection_ZoneGlobalAuth[] zgas = null;
        StatusMsg msg = new StatusMsg(true, "");

        // _zonesTree must be non-null, since it supplies the feature.
        JNaviConnection_Feature cf = _zonesTree.getConnectionFeature();
        if (cf == null) {
            JNfxLog.ERROR("Navisphere error: No Connection Provider feature",
                    "ZoneGlobalAuth._createProviderZgaObject");
            msg.set(false, _rscMgr.getString(
                            "CREATE_GLOBAL_AUTH_INTERNAL_ERROR_MESSAGE"));
            return msg;
        }
        // The create call takes the current user name, password and ASCII flag but no usage value;
        // usage is applied later by enableAuth.
        JNavi_Error err =
                cf.createZoneGlobalAuth(getUserName(), getPassword(),
                        isAsciiPassword());
        if (!err.success()) {
            msg.set(err);
            return msg;
        }
        // The new entry is fetched again and only the first element returned is kept. With null or
        // an empty result _providerZga stays null and a fetch error is returned.
        zgas = cf.NaviConnection_FeatureHasZoneGlobalAuth(null);
        if (zgas != null && zgas.length > 0) {
            _providerZga = zgas[0];
        } else {
            JNfxLog.ERROR("Error retrieving new iSCSI initiator array-shared " +
                            "authentication credentials",
                    "ZoneGlobalAuth._createProviderZgaObject()");
            msg.set(false, _rscMgr.getString(
                    "FETCH_NEW_GLOBAL_AUTH_ERROR_MESSAGE"));
            return msg;
        }
        return msg;

    }

    /**
     * Commits local data to database.
     *
     * @return status object
     */
    public StatusMsg syncToDatabase() throws Exception {

        JNavi_Error ee = null;
        StatusMsg msg = new StatusMsg(true, "");
        boolean wasCreated = false, isDeleted = false;
        final String enErr = "Error toggling iSCSI initiator array-shared " +
                "authentication ";

        /* First create if isEnabled() and if it doesn't already exist. */
        if (_providerZga == null) { // Create only if enabled by user
            // No stored entry and usage disabled: nothing to write, so success with an empty
            // message.
            if (!isEnabled()) {
                return msg;
            }
            msg = _createProviderZgaObject();
            if (!msg.success()) {
                return msg;
            } else {
                wasCreated = true;
            }
        }

        /* We now know global auth exists locally or in the array database. */
        if (!wasCreated && (isDeletePending() || isEnabled())) {
            String opMsg = "";

            // When delete is pending, destroy the credentials instead of
            // only toggling their usage.
            if (isDeletePending()) {
                // A pending delete wins over modify: the credential is destroyed, not just
                // switched off.
                ee = _providerZga.destroyAuth();
                if (ee.success()) {
                    opMsg = _rscMgr.getString("GLOBAL_AUTH_DELETED_MESSAGE");
                    isDeleted = true;
                }
            } else {
                // modify
                ee = _providerZga.modifyAuth(getUserName(), getPassword(),
                        isAsciiPassword());
                if (ee.success()) {
                    opMsg = _rscMgr.getString("GLOBAL_AUTH_MODIFIED_MESSAGE");
                }
            }

            if (ee.success()) {
                msg.set(true, opMsg);
            } else {
                msg.set(ee);
                // A destroy or modify failure returns before usage is touched.
                return msg;
            }
        }

        // Enable/disable credentials (i.e., array-sharing property).
        try {
            // After a destroy there is nothing left whose usage could be set.
            if (!isDeleted) {
                // Runs for both states, so this one call is what stores a disable as well as an
                // enable.
                ee = _providerZga.enableAuth(isEnabled());
                if (!ee.success()) {
                    JNfxLog.ERROR(enErr, "ZoneGlobalAuth.syncToDatabase()");
                    // The failure replaces any earlier success message without returning, so the
                    // cleanup below still runs.
                    msg.set(ee);
                }
            }
        } catch (Exception excp2) {
            JNfxLog.ERROR("Exception toggling iSCSI initiator array-shared " +
                            "authentication credential: " + excp2.toString(),
                    "ZoneGlobalAuth.syncToDatabase()");
            msg.set(false, _rscMgr.getString("ENABLE_GLOBAL_AUTH_ERROR_MESSAGE"));
        }

        // Clean up security account if new but enable/disable apply failed
        try {
            // Only an entry created in this call is rolled back; a pre-existing entry is never
            // destroyed on an enable failure.
            if (wasCreated && !msg.success()) {
                ee = _providerZga.destroyAuth();
                if (!ee.success()) {
                    JNfxLog.ERROR("Error cleaning up after failure to set " +
                                    "iSCSI initiator global authentication enablement",
                            "ZoneGlobalAuth.syncToDatabase()");
                }
            }
        } catch (Exception excp3) {
            JNfxLog.ERROR("Exception cleaning up after failure to set " +
                            "iSCSI initiator global authentication " +
                            "enablement",
                    "ZoneGlobalAuth.syncToDatabase");
        }
        return msg;

    }

    /**
     * Determines if local properties are different from those of argument.
     *
     * @return true if local properties are different
     */
    public boolean isChangedWrt(ZoneGlobalAuth gauth) {

        // A pending delete counts as a change even when every field matches.
        if (isDeletePending()) {
            return true;
        }

        return (super.isChangedWrt(gauth));

    }

    /**
     * Returns whether not global-auth credential is defined.
     *
     * @return true if global-auth credential is defined
     */
    public boolean isDefined() {

        String globalUname = getUserName();
        // Only the user name decides this; null or empty means undefined, and the password is not
        // checked.
        if (globalUname == null || globalUname.length() <= 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns whether global-auth credential is usable by targets.
     *
     * @return true if global-auth credential is usable
     */
    public boolean isUsable() {

        // Usable needs all three: enabled, not pending delete, and a non-empty user name.
        if (!isEnabled()) {
            return false;
        }
        if (isDeletePending()) {
            return false;
        }
        if (!isDefined()) {
            return false;
        }
        return true;

    }

}
