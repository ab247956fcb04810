/*
 * Gathers the string keys, table names, version markers, model names and form names that the
 * plug-in's classes share, plus one icon loaded when the class is first initialized. Other classes
 * read these constants. In particular, the domain-member parser matches several of them against
 * incoming property names, and the version comparison uses them to split and limit version
 * strings.
 */
package com.emc.uniman.util;

import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.ImageIcon;

/**
 * Holds information common to Celerra UniMan plug-in.
 **/	
public class CelerraConstants
{
	// Key names for system details
	public static final String location = "location";
	/**
	 * serial, version and name label the matching fields in IConstellationDomainMemberImpl's
	 * property map and its toString output.
	 */
	public static final String serial = "serial";
	public static final String version = "version";
	
	// Keys for other collected data
	public static final String hostname= "hostname";
	public static final String address= "address";
	public static final String status = "status";
	public static final String isGateway = "isGateway";
	
	// Tables
	public static final String systemCmd = "system";
	public static final String controlStationCmd = "controlStation";
	public static final String managementAddr = "managementAddr";
	public static final String storageSystemCmd = "storageSystem";
	public static final String userCmd = "adminUser";
	public static final String userGroupCmd = "adminGroup";
	public static final String userRoleCmd = "adminRole";
	
	// User table col names
	public static final String groups = "groups";
	public static final String role = "role";
	public static final String uid = "uid";
	
	public static final String name = "name";
	
	public static final String section = "MONITOR";
	public static final String subSection = "STATUS";

	// Form definitions
	public static final String COOKIE_NAME = "Ticket";
	public static final String TICKET_NAME = "Ticket";
	public static final String USER_PARAM_NAME = "user";

	public static final String UPGRADE_NAS_DOWN_MODE = "upgrade";
	
	public static final String NAS_56 = "5.6";
	public static final String NAS_6 = "6.";
    public static final String NAS_7 = "7.";
    public static final String NAS_8 = "8.";
    
	/**
	 * Written with four numbers, the count that compareVersion reads.
	 */
	public static final String VERSION_DUAL_CS_SUPPORT = "7.0.50.0";
    public static final int MAX_NAS_VERSION_LENGTH = 4;
    /**
     * Both separators go inside one regex character class in parseVersion, so "-" and "." split a
     * version alike. The hyphen comes first inside the brackets, where it is taken literally
     * rather than as a range.
     */
    public static final String RESPIN_SEPARATOR = "-";
    public static final String VERSION_SEPARATOR = ".";
	
	// ImageIcon instances shared by the dialogs
	public static final ImageIcon CELERRA_ICON =  FxResourceBundle.getIconFromPath("com/emc/celerra/common/resources/icons/celerra_n_16_16.gif");
	
	/**
	 * Default value of IConstellationDomainMemberImpl's type field, reported under the hwType key.
	 */
	public static final String CULHAM = "culham";
	/**
	 * getNodeType returns CLARIION for an address that equals a member's SP_A or SP_B value and
	 * CELERRA for any other address.
	 */
	public static final String CELERRA = "celerra";
	public static final String CLARIION = "clariion";
	/**
	 * spa, spb, celerraIP and model are the output keys of getSystemPropertiesHashMap and the
	 * labels in toString.
	 */
	public static final String SPA = "spa";
	public static final String SPB = "spb";
	public static final String CELERRA_IP = "celerraIP";
    /**
     * setProperty matches these three names case-insensitively against incoming property names.
     * They are also used as output keys in getSystemPropertiesHashMap, so renaming one changes
     * both the parsed input name and the map key.
     */
    public static final String CS_SECURE_PORT = "CelerraIP_securePort";
    public static final String SPA_SECURE_PORT = "SP_A_securePort";
    public static final String SPB_SECURE_PORT = "SP_B_securePort";
	public static final String MODEL = "model";

	public static final String LOGIN_OK = "";
	public static final String LOGIN_FAIL = "LOGIN_FAIL";
	
	public static final String[] CULHAM_MODEL_NUMBERS = { "VNX5100", "VNX5200", "VNX5300", "VNX5150", "VNX-VSS100", "VNX5500", "VNX5700", "VNX7500", "VNX5400", "VNX-F5000", "VNX5600", "VNX5800", "VNX7600", "VNX-F7000", "VNX8000"};
	
	public static final String VNX_GATEWAY_MODEL_KEY = "VG";
	
	// Displayed model name for the VG50 gateway
    public static final String DISPLAYED_VNX_VX10_VG50 = "VMAX VG50";

    // Prefix to model name when retrieved, only if model string contains VG. 
	public static final String VNX_GATEWAY_MODEL_PREFIX = "VNX ";
	
	/**
	 * hwType and systemType are keys in the member property map. hwType carries the type field and
	 * systemType carries the parsed systemtype value.
	 */
	public static final String CULHAM_HARDWARE_TYPE = "hwType";
	public static final String CULHAM_SYSTEM_TYPE = "systemType";
	public static final String CULHAM_NODE_TYPE = "nodeType";

	public static final String SECONDARY_CS_INFO_UNAVAILABLE = "Unavailable";
}
