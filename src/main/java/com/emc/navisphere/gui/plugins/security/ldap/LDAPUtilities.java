package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JNaviCA_ExternalServer;
import com.emc.navisphere.gui.wrappers.JNaviCA_ExternalServerRoleMappingEntity;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerRoleMappingEntity;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerRoleMappingEntityFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

/**
 * LDAP Security Constants and Utility methods
 */
public class LDAPUtilities {
	/**
	 * This is the platform line separator, so text built with it differs between operating
	 * systems.
	 */
	protected static String strLineSeparator = System.getProperty("line.separator");
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("LDAPSecurity");

	/** Constants for LDAP Feature */
	/** Add, Modify or Duplicate modes
	 */
	protected static class LDAPConfigureMode
	{
		/**
		 * These constants only choose how the configure dialog behaves; DUPLICATE is kept separate
		 * from ADD and MODIFY.
		 */
		protected static final int ADD 			= 0;
		protected static final int MODIFY   	= 1;
		protected static final int DUPLICATE 	= 2;
	}
	
	/** Identifiers for tabs in the aggregating multitab panel
	 * 
	 */
	protected static class LDAPConfigureTabs 
	{
		/**
		 * These values are tab indices in the aggregating panel, so they must follow the order in
		 * which the tabs are added.
		 */
		protected static final int SERVER_TAB			= 0;
		protected static final int ROLE_MAPPING_TAB		= 1;
		protected static final int ADVANCED_TAB			= 2;
	}
	
	/** Ordered List of LDAP Properties
	 */
	protected static class PropertyList
	{
		//The order of properties in this array defines the order of properties in the server properties dialog.
		protected static final String[] LDAPPropertyListA =
		{
			"serverType",
			"protocol",
			"providerUrl",
			"portNumber",
			"bindDn",
			"bindpassword",
			"userSearchPath",
			"groupSearchPath",
			"userIDAttribute",
			"userNameAttribute",
			"groupNameAttribute",
			"userObjectClass",
			"groupObjectClass",
			"groupMemberAttribute",
			"ServerCertFile",
			"bypassCertificateVerification",
			"ldapTimeout",
			"ldapDebugLevel"
		};
	}
	
	/** protocol enumerations
	 */
	protected static class protocol 
	{
		protected static final int PROTOCOL_UNKNOWN = -1;
		protected static final int PROTOCOL_LDAP  	= 0;
		protected static final int PROTOCOL_LDAPS  	= 1;
	}


	/** High-availability ranking enumerations
	 */
	protected static class rank 
	{
		protected static final int RANK_UNKNOWN 	= -1;
		protected static final int RANK_PRIMARY  	= 0;
		protected static final int RANK_ALTERNATE	= 1;
	}

	/** Array Indeces within the Role Mapping Table
	 */
	protected static class roleMappingColumns 
	{
		protected static final int TYPE 	= 0;
		protected static final int NAME 	= 1;
		protected static final int ROLE 	= 2; 
	}
	
	/** Type enumerations for Role-mapping table
	 */
	protected static class roleMappingTypes  
	{
		protected static final int UNKNOWN_TYPE = -1;
		protected static final int GROUP 		= 0;
		protected static final int USER 		= 1;

		/**
		 * These strings are looked up once, the first time the nested class is used, and do not
		 * change afterward. The getTypeEnum and getTypeString lookups compare against these fixed
		 * values.
		 */
		protected static final String GROUP_STR = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_GROUP");
		protected static final String USER_STR = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_USER");
		protected static final String UNKNOWN_STR = _rscMgr.getString("LDAP_SECURITY_STR_UNKNOWN");
	}

	/** Role enumerations for Role-Mapping Table
	 */
	protected static class roles 
	{
		/**
		 * ADMIN, STORAGE_ADMIN and OPERATOR are 0, 1 and 2, and the rest are powers of two from 4
		 * up. getRoleEnum and getRoleString both depend on these values, so a new role needs a
		 * value here and a branch in each.
		 */
		protected static final int UNKNOWN_ROLE 		= -1;
		protected static final int ADMIN 				= 0;
		protected static final int STORAGE_ADMIN 		= 1;
		protected static final int OPERATOR 			= 2;
		protected static final int SEC_ADMIN 			= 4;
		protected static final int DATA_PROTECTION 		= 8;
		protected static final int LOCAL_DATA_PROTECTION = 16;
		protected static final int DATA_RECOVERY 		= 32;
		protected static final int SAN_ADMIN 			= 64;
		protected static final int NETWORK_ADMIN 		= 128;
		protected static final int NAS_ADMIN 			= 256;
		protected static final int VM_ADMIN 			= 512;

		protected static final String ROLE_ADMIN  				= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_ADMIN");
		protected static final String ROLE_STORAGE_ADMIN  		= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_STORAGE_ADMIN");
		protected static final String ROLE_OPERATOR  			= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_OPERATOR");
		protected static final String ROLE_SEC_ADMIN  			= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_SEC_ADMIN");
		protected static final String ROLE_DATA_PROTECTION  	= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_DATA_PROTECTION");
		protected static final String ROLE_LOCAL_DATA_PROTECTION = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION");
		protected static final String ROLE_DATA_RECOVERY  		= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_DATA_RECOVERY");
		protected static final String ROLE_SAN_ADMIN  			= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_SAN_ADMIN");
		protected static final String ROLE_NETWORK_ADMIN  		= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_NETWORK_ADMIN");
		protected static final String ROLE_NAS_ADMIN  			= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_NAS_ADMIN");
		protected static final String ROLE_VM_ADMIN  			= _rscMgr.getString("LDAP_SECURITY_STR_ROLE_VM_ADMIN");
		protected static final String UNKNOWN_STR  				= _rscMgr.getString("LDAP_SECURITY_STR_UNKNOWN");
		
	}
	
	/**
	 * LDAP server type enumerations
	 */
	protected static class serverType
	{
		protected static final int SERVER_TYPE_UNKNOWN = -1;
		protected static final int SERVER_TYPE_LDAP_DIRECTORY = 0;
		protected static final int SERVER_TYPE_ACTIVE_DIRECTORY = 1;	
	}

	/** Internal limits on either parameter values or allocation of sizes for data structures.
	 */
	protected static class limits 
	{
		protected static final int MAX_SERVICES = 2;
		protected static final int MAX_USER_MAPPINGS = 128;
		protected static final int MAX_GRP_MAPPINGS = 24;

		protected static final int MAX_BINDPASS_LENGTH = 512;
		protected static final int MAX_DOMAIN_NAME_LENGTH = 64;
		protected static final int MAX_BINDDN_LENGTH = 512;
		protected static final int MAX_USER_PATH_LENGTH = 512;
		protected static final int MAX_GRP_PATH_LENGTH = 512;
		protected static final int MAX_USERID_ATT_LENGTH = 128;
		protected static final int MAX_USERNAME_ATT_LENGTH = 128;
		protected static final int MAX_GRPNAME_ATT_LENGTH = 128;
		protected static final int MAX_USEROBJ_CLASS_LENGTH = 128;
		protected static final int MAX_GRPOBJ_CLASS_LENGTH = 128;
		protected static final int MAX_GRPMEM_ATT_LENGTH = 128;
		protected static final int MAX_LDAP_USERNAME_LENGTH = 64;
	}

	// Private constructor to avoid class instantiation
	private LDAPUtilities() {}

	/**
	 * Get the enum for role string.
	 * 
	 * @param strRole - Role string
	 * 
	 * @return Role Enum
	 */
	protected static int getRoleEnum(String strRole)
	{

		// Matching is against the localized display strings, so only text taken from the same
		// resource bundle maps back to an enum; any other text, including a different case, gives
		// UNKNOWN_ROLE. A null strRole throws NullPointerException.
		if (strRole.equals(roles.ROLE_ADMIN)) return roles.ADMIN;
		else if(strRole.equals(roles.ROLE_STORAGE_ADMIN)) return roles.STORAGE_ADMIN; 
		else if(strRole.equals(roles.ROLE_OPERATOR)) return roles.OPERATOR; 
		else if(strRole.equals(roles.ROLE_SEC_ADMIN)) return roles.SEC_ADMIN; 
		else if(strRole.equals(roles.ROLE_DATA_PROTECTION)) return roles.DATA_PROTECTION; 
		else if(strRole.equals(roles.ROLE_LOCAL_DATA_PROTECTION)) return roles.LOCAL_DATA_PROTECTION; 
		else if(strRole.equals(roles.ROLE_DATA_RECOVERY)) return roles.DATA_RECOVERY; 
		else if(strRole.equals(roles.ROLE_SAN_ADMIN)) return roles.SAN_ADMIN; 
		else if(strRole.equals(roles.ROLE_NETWORK_ADMIN)) return roles.NETWORK_ADMIN; 
		else if(strRole.equals(roles.ROLE_NAS_ADMIN)) return roles.NAS_ADMIN; 
		else if(strRole.equals(roles.ROLE_VM_ADMIN)) return roles.VM_ADMIN;
		else 
		{
			return roles.UNKNOWN_ROLE;
		}
	}

	/**
	 * Get the role string for role enum.
	 * 
	 * @param nRole - Role Enum
	 * 
	 * @return Role string
	 */
	protected static String getRoleString(long nRole)
	{
		// Only the low 32 bits of nRole are switched on, so 4294967297 (2^32 + 1) reads as 1 and
		// returns the storage admin string. Only exact single values match; a sum such as 4 + 8 =
		// 12 falls to the default and returns the unknown string.
		switch(new Long(nRole).intValue()){
		case  roles.ADMIN:
			return roles.ROLE_ADMIN ; 

		case roles.STORAGE_ADMIN:
			return roles.ROLE_STORAGE_ADMIN;

		case roles.OPERATOR:
			return roles.ROLE_OPERATOR;

		case roles.SEC_ADMIN:
			return roles.ROLE_SEC_ADMIN;

		case roles.DATA_PROTECTION:
			return roles.ROLE_DATA_PROTECTION;

		case roles.LOCAL_DATA_PROTECTION:
			return roles.ROLE_LOCAL_DATA_PROTECTION;

		case roles.DATA_RECOVERY:
			return roles.ROLE_DATA_RECOVERY;

		case roles.SAN_ADMIN:
			return roles.ROLE_SAN_ADMIN;

		case roles.NETWORK_ADMIN:
			return roles.ROLE_NETWORK_ADMIN;

		case roles.NAS_ADMIN:
			return roles.ROLE_NAS_ADMIN;

		case roles.VM_ADMIN:
			return roles.ROLE_VM_ADMIN;

		default:
			return roles.UNKNOWN_STR;
		}
	}

	/**
	 * Get the person type enum for type string.
	 * 
	 * @param strType - Type string
	 * 
	 * @return Type Enum
	 */
	protected static int getTypeEnum(String strType)
	{
		// Like getRoleEnum, this compares against localized strings, so a null strType throws
		// NullPointerException and any unmatched text gives UNKNOWN_TYPE.
		if (strType.equals(roleMappingTypes.GROUP_STR)) 
		{
			return roleMappingTypes.GROUP;
		}
		else if(strType.equals(roleMappingTypes.USER_STR)) 
		{
			return roleMappingTypes.USER;
		}
		else 
		{
			return roleMappingTypes.UNKNOWN_TYPE;
		}	
	}
	
	/**
	 * Get the person type string for type enum.
	 * 
	 * @param nType - Type Enum
	 * 
	 * @return Type string
	 */
	protected static String getTypeString(long nType)
	{
		switch(new Long(nType).intValue())
		{
		case roleMappingTypes.GROUP:
			return roleMappingTypes.GROUP_STR;

		case roleMappingTypes.USER:
			return roleMappingTypes.USER_STR;

		default:
			return roleMappingTypes.UNKNOWN_STR;

		}
	}
	
	/**
	 * Get the Ranking string for a LDAP service.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Ranking string
	 */
	protected static String getRanking(JNaviCA_LDAPServer ldapServer)
	{
		int rank = LDAPUtilities.rank.RANK_UNKNOWN;
		try
		{
		    // A sequence number of 0 means primary and 1 means alternate. Any other value, or a
		    // failure reading it, gives the unknown-service text.
		    rank = new Long(ldapServer.SequenceNumber()).intValue();
		}
		catch(Exception ex)
		{
	            JNfxLog.ERROR( ex.getMessage(), "LDAPUtilities::identifyRanking");
		    return _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_UNKNOWN_SERVICE");
		}
		
		if(rank == LDAPUtilities.rank.RANK_PRIMARY) return _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_PRIMARY_SERVICE");
		else if(rank == LDAPUtilities.rank.RANK_ALTERNATE) return _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_ALTERNATE_SERVICE");
		return _rscMgr.getString("LDAP_SECURITY_STR_SELECTION_UNKNOWN_SERVICE");
	}
	
	/**
	 * Get the Provider URL for a LDAP service.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return URL property (as a string)
	 */
	protected static String getProviderURL(JNaviCA_LDAPServer ldapServer)
	{
		// A failure is logged and gives null, so null means either no URL or a read error.
		String providerURL = null;
		try
		{
		    providerURL = ldapServer.ProviderUrl(); 
		}
		catch(Exception e)
		{
		    JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getProviderURL");
		}
		return providerURL;
	}

	/**
	 * Get the Binding Port Number for a LDAP service.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Port Number 
	 */
	protected static int getPortNumber(JNaviCA_LDAPServer ldapServer)
	{
		// -1 is returned when the port cannot be read; it is never a valid port.
		int port = -1;
		String protocol = null;
		try
		{
            port = new Long(ldapServer.PortNumber()).intValue();
		}
		catch(Exception e)
		{
            JNfxLog.ERROR( e.getMessage(), "LDAPUtilities::getProtocol");
		}
		return port;
	}
	
	/**
	 * Get the Server Type for a LDAP service.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Server Type 
	 */
	protected static int getServerType(JNaviCA_LDAPServer ldapServer)
	{
		// -1 matches serverType.SERVER_TYPE_UNKNOWN and is returned on a read failure.
		int serverType = -1;
		String protocol = null;
		try
		{
            serverType = new Long(ldapServer.ServerType()).intValue();
		}
		catch(Exception e)
		{
            JNfxLog.ERROR( e.getMessage(), "LDAPUtilities::getProtocol");
		}
		return serverType;
	}
	

	/**
	 * Get the protocol enum.
	 * 
	 * @param ldapServer - LDAP Service
	 * 
	 * @return Protocol 
	 */
	protected static int getProtocol(JNaviCA_LDAPServer ldapServer)
	{
		// This protocol refers to the nested constants class. From the next line on, the local
		// String named protocol hides it, so this line cannot move below that declaration.
		int proto = protocol.PROTOCOL_UNKNOWN;
		String protocol = null;
		try
		{
            proto = new Long(ldapServer.Protocol()).intValue();
		}
		catch(Exception e)
		{
            JNfxLog.ERROR( e.getMessage(), "LDAPUtilities::getProtocol");
		}
		return proto;
	}
	
	/**
	 * Get the Domain Name for a LDAP service.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Domain Name of server 
	 */
	public static String getDomainName(JNaviCA_LDAPServer ldapServer)
	{
		// Null is returned on a read failure, so callers must check for null before using the
		// name.
		String domainName = null;
		try
		{
            domainName = ldapServer.DomainName();
		}
		catch(Exception e)
		{
            JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getDomainName");
		}
		return domainName;
	}
	
	/**
	 * Get the Binding DN for a LDAP server.
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Binding DN of the server
	 */
	protected static String getBindDN(JNaviCA_LDAPServer ldapServer)
	{
		String domainName = null;
		try
		{
            domainName = ldapServer.BindDn();
		}
		catch(Exception e)
		{
            JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getBindDN");
		}
		return domainName;
	}

	
	/**
	 * Get the binding password text shown in place of the real password.
	 * 
	 * @return Default password value for display
	 */
	protected static String getBindPassword()
	{
		// This returns only fixed resource text and never reads the server, so the stored bind
		// password is never shown.
		return _rscMgr.getString("LDAP_SECURITY_STR_BINDPASSWORD_DEFAULT_TXT");
	}

	/**
	 * Get the User Search path (distinguished name) for the given LDAP service
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return User search path string
	 */
	protected static String getUserSearchPath(JNaviCA_LDAPServer ldapServer)
	{
		String userPath = null;
		try
		{
            userPath = ldapServer.UserSearchPath();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getUserSearchPath");
		}
		return userPath;
	}

	/**
	 * Get the Group Search path (distinguished name) for the given LDAP service
	 * 
	 * @param ldapServer - Ldap service
	 * 
	 * @return Group search path string
	 */
	protected static String getGroupSearchPath(JNaviCA_LDAPServer ldapServer)
	{
		String groupPath = null;
		try
		{
            groupPath = ldapServer.GroupSearchPath();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getGroupSearchPath");
		}
		return groupPath;
	}
	/**
	 * Get the server certificate file path
	 * 
	 * @param ldapServer -LDAPServer 
	 *
	 * @return path to server certificate file
	 */
	protected static String getServerCertFile(JNaviCA_LDAPServer ldapServer)
	{
		String certFilePath = null;
		try
		{
            certFilePath = ldapServer.ServerCertFile();
		}
		catch(Exception e)
		{
	            JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getServerCertFile");
		}
		return certFilePath;
	}
	
	/**
	 * Get the resource manager, creating it if needed.
	 * 
	 * @return LDAP security resource manager
	 */
	protected static JNfxResourceManager getRscMgr()
	{
		try
		{
			// _rscMgr is set when the class loads, so it is rebuilt here only if something has set
			// it to null. A failure is logged and null is returned.
			if (_rscMgr == null)
			{
				_rscMgr = new JNfxResourceManager("LDAPSecurity");
			}
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getRscMgr");
		}
		return _rscMgr;
	}
	
	/**
	 * Return the List of currently managed LDAP Services on the
	 * target CLARiiON system/CPU
	 * 
	 * @param theFeature  - LDAP Feature 
	 *
	 * @return List of LDAP services
	 */
	public static JNaviCA_LDAPServer[] getLDAPServices(JNaviCA_LDAPFeature theFeature)
	{
		//Obtain a list of all the services from the wire
		JNaviCA_ExternalServer[] services = theFeature.NaviCA_CommonAuthExternalServerForFeature(null);
		// A null service list gives null rather than an empty array, so callers must check for
		// both.
		if(services != null)
		{
			
			JNaviCA_LDAPServer[] ldapServices = new JNaviCA_LDAPServer[services.length];
			for(int i = 0; i < services.length; i++)
			{
			    // Each external server is wrapped again as an LDAP server over the same underlying
			    // navi object.
			    ldapServices[i] = JNaviCA_LDAPServerFactory.Create(services[i].getNaviObject());
			}
			return ldapServices;
		}
		else
		{
            return null;
		}
	}
	
	
	/**
	 * Return the LDAP Roles
	 * 
	 * @param restRoles  - External server role mapping entities
	 *
	 * @return List of LDAP role mapping entities, or null if none given
	 */
	protected static JNaviCA_LDAPServerRoleMappingEntity[] getLDAPRoles(JNaviCA_ExternalServerRoleMappingEntity[] restRoles)
	{
		
		JNaviCA_LDAPServerRoleMappingEntity[] ldapRoles = null;
		
		// With null input the result is null. Otherwise there is one LDAP role entity per input
		// entry, in the same order.
		if(restRoles != null)
		{
			
			ldapRoles = new JNaviCA_LDAPServerRoleMappingEntity[restRoles.length];
			for(int i = 0; i < restRoles.length; i++)
			{
				ldapRoles[i] = JNaviCA_LDAPServerRoleMappingEntityFactory.Create(restRoles[i].getNaviObject());
			}
		}
		return ldapRoles;
	}
	
	/**
	 * Get a Server by URL from a feature
	 * 
	 * @param theURL
	 * @param theFeature
	 * 
	 * @return
	 * 		The server object if found, otherwise null
	 */
	protected static JNaviCA_LDAPServer getServerByURL(String theURL, JNaviCA_LDAPFeature theFeature)
	{
		try
		{
			JNaviCA_LDAPServer[] services = getLDAPServices(theFeature);
			
			// The first server whose provider URL equals theURL exactly is returned. Any exception
			// while listing servers or reading a URL is logged and gives null, the same result as
			// no match.
			for (int i = 0; i <services.length; i++)
			{
			    if (services[i].ProviderUrl().equals(theURL))
					return services[i];
			}
			
			return null;
		}
		catch(Exception e)
		{
	            JNfxLog.ERROR(e.getMessage(), "LDAPUtilities::getServerByURL");
		    return null;
		}
	}
	
	/**
	 * Get the LDAPFeature
	 * 
	 * @return theFeature
	 * 
	 */
	public static JNaviCA_LDAPFeature getLDAPFeature(INaviObject subSystem)
	{
		//Get the Feature Object
		if (subSystem != null)
		{
			// The lookup goes through the subsystem feature cache, so the result may not reflect a
			// change on the array since it was cached.
			INaviObject naviObject = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystem, "NaviCA_LDAPFeature");
			if (naviObject != null) return JNaviCA_LDAPFeatureFactory.Create(naviObject);
		}
		return null;
	}

	/**
	 * Gets the LDAP feature object on the first Domain CPU that supports a given revision
	 * 
	 * @param sRev The revision to check
	 * @return A LDAPFeature object, or null if none is found
	 */
	public static JNaviCA_LDAPFeature getLDAPFeatureManagingRev(String sRev)
	{
		INaviObject[] rootDomainMembers = null;
		int nCount = 0;
		
		// Get the root domain's members (DAEs and CPUs)
		rootDomainMembers = NaviDomain.getSubSystemsInDomain(NaviDomain.getRootDomain());
		if (rootDomainMembers == null) return null;
		
		// See if one of the CPUs is at least the given revision
		for (nCount = 0; nCount < rootDomainMembers.length; nCount++)
		{
			INaviObject naviObject = rootDomainMembers[nCount];
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, sRev))
				return getLDAPFeature(naviObject);
		}
		
		return null;
	}
	
	/**
	 * Gets the LDAP feature object that supports the given revision, or returns the passed-in value if it already is at that revision or higher
	 * @param revision
	 * @param oldFeature
	 * @return
	 */
    public static JNaviCA_LDAPFeature getLDAPFeatureManagingRev(String revision, JNaviCA_LDAPFeature oldFeature)
    {
        JNaviCA_LDAPFeature newFeature;
        // The old feature is kept whenever its CIMOM already meets the revision. If no replacement
        // is found, the old feature is still returned, even when it is null or below the revision,
        // so callers must check the revision themselves.
        if(null == oldFeature || false == JNfxVersionManager.getInstance().IsCimomAtLeastVersion(oldFeature.getNaviObject(), revision))
        {
            //oldFeature is null or doesn't manage
            newFeature = null;
            //get the first managing CPU in the root domain
            newFeature = getLDAPFeatureManagingRev(revision);
            if(newFeature != null)
                oldFeature = newFeature;
        }
        return oldFeature;
    }
	
	/**
	 * Get the LDAP feature by enumeration on the wire.
	 * 
	 * @return A LDAPFeature object, or null if none is found
	 */
	public static JNaviCA_LDAPFeature getLDAPFeatureWire()
	{
		INaviObject naviObject = null;
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue values[] = cimAPI.enumerateInstances("NaviCA_LDAPFeature", null);
		if (values != null)
		{
			INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
			if ((naviObjects != null) && (naviObjects.length > 0)) {
				// Only the first instance is used when several come back; the enumeration is not
				// limited to any scope.
				naviObject = naviObjects[0];
				}
		}
		if (naviObject == null)
		{
			JNfxLog.ERROR("Could not get NaviCA_LDAPFeature object", "LDAPUtilities::getLDAPFeatureWire()");
			return null;
		}
		else
			return JNaviCA_LDAPFeatureFactory.Create(naviObject);
	}

	public static JNaviCA_LDAPFeature getCurrentLDAPFeature()
	{
        INaviObject naviObject = null;
        INaviAPI cimAPI = CIMAPI.getInstance();
		try
        {
        	// The enumeration is limited to the current block scope. On NaviAPIException the stack
        	// trace is printed, and the method continues to the null check below and returns null.
        	INaviValue values[] = cimAPI.enumerateInstances("NaviCA_LDAPFeature", null,(IFxClusterScope)ScopeUtility.getCurrentBlockScope());
            if (values != null)
            {
                INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
                if ((naviObjects != null) && (naviObjects.length > 0)) 
                		naviObject = naviObjects[0];
            }
        } catch (NaviAPIException e)
        {
            e.printStackTrace();
        }
        if (naviObject == null)
        {
            JNfxLog.ERROR("Could not get NaviCA_LDAPFeature object", "LDAPUtilities::getLDAPFeatureWire()");
            return null;
        }
        else
            return JNaviCA_LDAPFeatureFactory.Create(naviObject);
    }
}
