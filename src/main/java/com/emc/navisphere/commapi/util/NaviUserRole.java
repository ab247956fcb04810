package com.emc.navisphere.commapi.util;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * This class represents the user role.
 * <p>
 * 
 * 
 */
public enum NaviUserRole {

	/**
	 * Ids reuse the NaviUserCredential role constants; each key is looked up in the "Security"
	 * resource set.
	 */
	ADMINISTRATOR(NaviUserCredential.USER_ROLE_ADMINISTRATOR,
			"SECURITY_STR_ROLE_ADMINISTRATOR"), STORAGE_ADMINISTRATOR(
			NaviUserCredential.USER_ROLE_STORAGE_ADMINISTRATOR,
			"SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR"), OPERATOR(
			NaviUserCredential.USER_ROLE_OPERATOR,
			"SECURITY_STR_ROLE_OPERATOR"), SECURITY_ADMINISTRATOR(
			NaviUserCredential.USER_ROLE_SECURITY_ADMINISTRATOR,
			"SECURITY_STR_ROLE_SEC_ADMINISTRATOR"), DATA_PROTECTION(
			NaviUserCredential.USER_ROLE_DATA_PROTECTION,
			"SECURITY_STR_ROLE_DATA_PROTECTION"), LOCAL_DATA_PROTECTION(
			NaviUserCredential.USER_ROLE_LOCAL_DATA_PROTECTION,
			"SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION"), DATA_RECOVERY(
			NaviUserCredential.USER_ROLE_DATA_RECOVERY,
			"SECURITY_STR_ROLE_DATA_RECOVERY"), SAN_ADMINISTRATOR(
			NaviUserCredential.USER_ROLE_SAN_ADMINISTRATOR,
			"SECURITY_STR_ROLE_SAN_ADMINISTRATOR"), NETWORK_ADMINISTRATOR(
			NaviUserCredential.USER_ROLE_NETWORK_ADMINISTRATOR,
			"SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR"), NAS_ADMINISTRATOR(
			NaviUserCredential.USER_ROLE_NAS_ADMINISTRATOR,
			"SECURITY_STR_ROLE_NAS_ADMINISTRATOR");

	/**
	 * The id associated with the role.
	 */
	private int _id;

	/**
	 * The key used to fetch the role name from the resource manager.
	 */
	private String _localizationKey;

	/**
	 * The resource manager.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Security");

	/**
	 * Constructor for the <b>NaviUserRole</b> enumeration.
	 * <p>
	 * 
	 * @param id
	 *            the id associated with the role.
	 * @param localizationKey
	 *            the id used to retrieve the localized role name.
	 */
	NaviUserRole(int id, String localizationKey) {
		_id = id;
		_localizationKey = localizationKey;
	}

	/**
	 * Get the localized string associated with the role.
	 * <p>
	 * 
	 * @return the localized string.
	 */
	public String getLocalizedString() {
		// The name is resolved on every call through the resource manager shared by all roles.
		return _rscMgr.getString(_localizationKey);
	}

	/**
	 * Get the id associated with the role.
	 * <p>
	 * 
	 * @return the id.
	 */
	public int getId() {
		return _id;
	}
}
