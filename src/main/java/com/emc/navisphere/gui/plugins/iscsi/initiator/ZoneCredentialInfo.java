package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Zone;
import com.emc.navisphere.logging.JNfxLog;

/*************************************************************************/
/**
 * The ZoneCredentialInfo is a special-purpose class that holds
 * authentication info with policy values. A given instance of this
 * class may use one of three possible policies for choosing the
 * credential of a zone (hence the name "Zone Credential Info").
 * <OL>
 *   <LI> Zone-Specific credential for the given zone, held by the
 *   IscsiInitiatorCredential base class.
 *   <LI> Array-Shared, i.e. global, credential taken from the
 *   ZoneGlobalAuth.
 *   <LI> None, i.e. no auth.
 * </OL>
 */

public class ZoneCredentialInfo extends IscsiInitiatorCredential {

    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
    public static final int POLICY_UNDEFINED = -1;
    public static final int POLICY_NONE = 0;
    public static final int POLICY_ZONE_SPECIFIC = 1;
    public static final int POLICY_ARRAY_SHARED = 2;
    private static final String _policyUndefinedString =
	_rscMgr.getString("ZONES_STR_CRED_POLICY_UNDEFINED");
    private static final String _policyNoneString =
	_rscMgr.getString("ZONES_STR_CRED_POLICY_NONE");
    private static final String _policyZoneSpecificString =
	_rscMgr.getString("ZONES_STR_CRED_POLICY_ZONE_SPECIFIC");
    private static final String _policyArraySharedString =
	_rscMgr.getString("ZONES_STR_CRED_POLICY_ARRAY_SHARED");

    private static final int DEFAULT_POLICY = POLICY_NONE;

    /**
     * The ZoneGlobalAuth which reflects the global auth creds.
     */
    private ZoneGlobalAuth _zga = null;

    /**
     * We need a reference back to the main object, so that we can call
     * getZoneWrapper().
     */
    private IscsiZone _owningZone = null;


    /**
     * Constructor.
     * @param zga the ZoneGlobalAuth providing the array-shared
     * credentials.
     * @param owningZone an IscsiZone that references this object.  The
     * constructor must never be called with a null IscsiZone.
     */
    public ZoneCredentialInfo(ZoneGlobalAuth zga, IscsiZone owningZone) {
	super();
	this._owningZone = owningZone;

	// A null zone is only logged; isInSync() then always returns false.
	if (null == this._owningZone) {
	    JNfxLog.ERROR("null owning zone",
			  "ZoneCredentialInfo constructor");
	}
	this._zga = zga;
	// Every new instance starts with no credentials, whatever the base class set.
	super.setAuthUsage(POLICY_NONE);
    }

    @Override
    public boolean isLocalCredDefined() {
	// Only the zone-specific policy counts as a local credential; array-shared credentials do not.
	return isUsingZoneSpecificCreds();
    }
    /*************************************************************************/
    /**
     * Override the base class getUserName() in order handle policies.
     */
    @Override
    public String getUserName() {
	String result = null;

	// For the NONE policy and for unknown values the result is an empty string, so callers can
	// compare it without a null check.
	switch(this.getAuthUsage()) {
	  case POLICY_NONE:
	    result = "";
	    break;
	  case POLICY_ZONE_SPECIFIC:
	    result = super.getUserName();
	    break;
	  case POLICY_ARRAY_SHARED:
	    // With no ZoneGlobalAuth, the array-shared policy falls back to an empty user name instead
	    // of failing.
	    if (null == this._zga) {
                result = "";
		JNfxLog.ERROR("Navisphere error: no array-shared credentials",
			      "ZoneCredentialInfo.getUserName");
	    } else {
		result = this._zga.getUserName();
	    }
	    break;
	  default:
	    result = "";
	    JNfxLog.ERROR("Navisphere error: invalid auth usage",
			  "ZoneCredentialInfo.getUserName");
	}
	return result;
    }
    @Override
    public String getPassword() {
	String result = null;

	switch(this.getAuthUsage()) {
	  case POLICY_NONE:
	    result = "";
	    break;
	  case POLICY_ZONE_SPECIFIC:
	    result = super.getPassword();
	    break;
	  case POLICY_ARRAY_SHARED:
	    if (null == this._zga) {
                result = "";
		JNfxLog.ERROR("Navisphere error: no array-shared credentials",
			      "ZoneCredentialInfo.getPassword");
	    } else {
		result = this._zga.getPassword();
	    }
	    break;
	  default:
            result = "";
	    JNfxLog.ERROR("Non-fatal error: invalid auth usage",
			  "ZoneCredentialInfo.getPassword");
	}
	return result;
    }
    @Override
    public boolean isAsciiPassword() {
	boolean result = false;

	switch(this.getAuthUsage()) {
	  case POLICY_NONE:
	    // what would you return if you were asked to describe an
	    // empty password?
	    result = false;
	    break;
	  case POLICY_ZONE_SPECIFIC:
	    result = super.isAsciiPassword();
	    break;
	  case POLICY_ARRAY_SHARED:
	    // A missing ZoneGlobalAuth gives true here, while the NONE policy gives false for the same
	    // empty password.
	    if (null == this._zga) {
                result = true;
		JNfxLog.ERROR("Navisphere error: no array-shared credentials",
			      "ZoneCredentialInfo.isAsciiPassword");
	    } else {
		result = this._zga.isAsciiPassword();
	    }
	    break;
	  default:
            result = false;
	    JNfxLog.ERROR("Non-fatal error: invalid auth usage",
			  "ZoneCredentialInfo.isAsciiPassword");
	}
	return result;
    }
    /*************************************************************************/
    /**
     * Compare authentication usage policy and creds against the
     * owning zone's wrapper.
     * Returns true iff everything matches. If owningZone or its wrapper
     * is null, return false.
     * @throws Exception if reading the zone wrapper fails in some way
     */
    @Override
    public boolean isInSync() throws Exception {
	if (null == this._owningZone) {
	    JNfxLog.ERROR("_owningZone is null",
			  "ZoneCredentialInfo.isInSync()");
	    return false;
	}
	JNaviConnection_Zone ncz = this._owningZone.getZoneWrapper();
	boolean result = false;

	if (null != ncz) {
	    // The policy must match first. Credentials are compared only under the zone-specific
	    // policy, so array-shared or no-auth zones are in sync on the policy alone.
	    if (this.getAuthUsage() == ncz.authUsage()) {
		if (this.isUsingZoneSpecificCreds()) {
		    // The equals calls throw NullPointerException if a getter returns null; the method
		    // declares Exception for its callers.
		    result = this.getUserName().equals(ncz.userName())
			&& this.getPassword().equals(ncz.password())
			&& this.isAsciiPassword() == ncz.ascii();
		} else {
		    // no zone-specific creds to compare
		    result = true;
		}
	    }
	}
	return result;
    }
    @Override
    public Object clone() throws CloneNotSupportedException {
	return (ZoneCredentialInfo)super.clone();
    }

    /**
     * @return a String describing the currently set credentials policy.
     */
    public String getCredPolicyString() {
	return this._getCredPolicyString(this.getAuthUsage());
    }
    private String _getCredPolicyString(int usage) {
	String result = "";
	// An unknown policy value gives an empty string rather than the "undefined" text.
	switch(usage) {
	  case POLICY_UNDEFINED:
	    result = _policyUndefinedString;
	    break;
	  case POLICY_NONE:
	    result = _policyNoneString;
	    break;
	  case POLICY_ZONE_SPECIFIC:
	    result = _policyZoneSpecificString;
	    break;
	  case POLICY_ARRAY_SHARED:
	    result = _policyArraySharedString;
	    break;
	}
	return result;
    }
    public boolean isUsingNoCreds() {
	return this.getAuthUsage() == POLICY_NONE;
    }
    public boolean isUsingZoneSpecificCreds() {
	return this.getAuthUsage() == POLICY_ZONE_SPECIFIC;
    }
    public boolean isUsingGlobalCreds() {
	return this.getAuthUsage() == POLICY_ARRAY_SHARED;
    }
} //ZoneCredentialInfo
