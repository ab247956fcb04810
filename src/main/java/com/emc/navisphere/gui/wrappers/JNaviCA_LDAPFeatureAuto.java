/*
 * Adds LDAP-specific access to the CA feature wrapper, working on the same inherited _naviObject.
 * Four getters read feature properties by name. Six methods each pack named Param inputs, run the
 * remote method of the same name, and wrap any returned value as a JNavi_Error. Out-parameters are
 * passed as one-element arrays, or for ListLDAPServer as a Vector. The first array slot supplies
 * the input, and after the call it is overwritten from the output entry with the matching name.
 * Output entries with other names, and null entries, are skipped.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * @stereotype class 
 */
public class JNaviCA_LDAPFeatureAuto extends JNaviCA_CAFeature {

    /**
     * pairs with static Create() to establish object
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype constructor
     */
    public JNaviCA_LDAPFeatureAuto(	INaviObject namedValueObject) {
	super(namedValueObject);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param ghost a <code>boolean</code> value
     */
    public JNaviCA_LDAPFeatureAuto(	INaviObject namedValueObject, boolean ghost) {
	super(namedValueObject, ghost);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_LDAPFeatureAuto(	INaviObject namedValueObject, 
				String[] propertiesToValidate) {
	super(namedValueObject, propertiesToValidate);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_LDAPFeatureAuto(	INaviObject namedValueObject, 
				boolean forceValidation,
				String[] propertiesToValidate) {
	super(namedValueObject, forceValidation, propertiesToValidate);
    }
    
    public boolean  IsFeatureInitialized()
    throws Exception
    {
		// false is only the starting value. A failed read rethrows, so the method never reports it
		// from a failed read.
		boolean	returnValue = false;
		// testProperty runs outside the try, so its exceptions are not logged by this method.
		testProperty("IsFeatureInitialized");
		try {
			returnValue = this._naviObject.getPropertyByName("IsFeatureInitialized").getValue().getAsBool();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property IsFeatureInitialized in class NaviCA_LDAPFeature", "NaviCA_LDAPFeature");
			throw exception;
		}
		return(returnValue);
    }
    		
    public String  ClearCacheObserverable()
    throws Exception
    {
		String	returnValue = "unavailable";
		testProperty("ClearCacheObserverable");
		try {
			// The property name ClearCacheObserverable must stay spelled exactly as written,
			// because the lookup is by string.
			returnValue = this._naviObject.getPropertyByName("ClearCacheObserverable").getValue().getAsString();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property ClearCacheObserverable in class NaviCA_LDAPFeature", "NaviCA_LDAPFeature");
			throw exception;
		}
		return(returnValue);
    }
    		
    public long  tokenExpiration()
    throws Exception
    {
		long	returnValue = (long)0;
		testProperty("tokenExpiration");
		try {
			// This is read with the unsigned accessor getAsUInt, unlike the getAsInt reads in the
			// sibling wrappers, and stored in the long result.
			returnValue = this._naviObject.getPropertyByName("tokenExpiration").getValue().getAsUInt();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property tokenExpiration in class NaviCA_LDAPFeature", "NaviCA_LDAPFeature");
			throw exception;
		}
		return(returnValue);
    }
    		
    public boolean  bypasscert()
    throws Exception
    {
		boolean	returnValue = false;
		testProperty("bypasscert");
		try {
			// This reads the same bypasscert property that SetLDAPBypassCert changes through the
			// remote method.
			returnValue = this._naviObject.getPropertyByName("bypasscert").getValue().getAsBool();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property bypasscert in class NaviCA_LDAPFeature", "NaviCA_LDAPFeature");
			throw exception;
		}
		return(returnValue);
    }
    		
    public JNavi_Error ListLDAPServer( Vector        ldapServerList
,long[]       numberOfEntries) 
    throws Exception {
		JNavi_Error returnValue = null;
		// Every element of ldapServerList must be a JEV_BASE wrapper, or the cast throws
		// ClassCastException before any remote call. Only each wrapper's instance name is sent.
		Value[] values = new Value[ldapServerList.size()];
		for(int i = 0; i < ldapServerList.size();i++){
			JEV_BASE temp = (JEV_BASE)ldapServerList.elementAt(i);
			values[i] = new Value(temp.getNaviObject().getInstanceName());
		}
		// The names are sent as one array-typed parameter. An empty Vector sends an empty array.
		Param ldapServerList_param = new Param("ldapServerList", values, "array");
		// numberOfEntries needs at least one element. Its first slot supplies the input count and
		// later receives the output count.
		Param numberOfEntries_param = new Param("numberOfEntries", numberOfEntries[0]);
		INaviActualParameter[] inputParameter = {
			ldapServerList_param
,			numberOfEntries_param
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("ListLDAPServer",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method ListLDAPServer obtaining return result","ListLDAPServer");
				throw exception;
			}
		}
		// Outputs are matched by name, so their position in the list does not matter.
		INaviActualParameter[]	outputParameterArray = 
								(INaviActualParameter[]) outputParameterList.toArray((INaviActualParameter[]) new INaviActualParameter[outputParameterList.size()]);
		for (int i = 0; i < outputParameterArray.length; i++) {
			if (outputParameterArray[i] == null) {
				continue;
			}
			if (outputParameterArray[i].getName().compareTo("ldapServerList") ==0) {
				try {
					// Returned servers are appended to the same Vector the caller passed in, after
					// the entries that were sent. Each is wrapped by JNaviCA_LDAPServerFactory
					// with the second argument true. For example, sending 2 servers and getting
					// back an array of 3 leaves 5 elements.
					if (outputParameterArray[i].getValue().getType().isArray()) {
						INaviValue[] arrayValue = outputParameterArray[i].getValue().getAsArray();
						for(int j = 0; j<arrayValue.length;j++)

							ldapServerList.add(JNaviCA_LDAPServerFactory.Create(outputParameterArray[i].getValue().getAsArray()[j].getAsObject(),true));
					}
					else {
						// A single non-array value adds exactly one server.
						ldapServerList.add(JNaviCA_LDAPServerFactory.Create(outputParameterArray[i].getValue().getAsObject(),true));
					}
				}
				catch(Exception exception) {
					JNfxLog.ERROR("Exception retrieving output parameter ldapServerList in method ListLDAPServer","ListLDAPServer");
					throw exception;
				}
			}
			if (outputParameterArray[i].getName().compareTo("numberOfEntries") ==0) {
				try {
					if (outputParameterArray[i].getValue().getType().isArray()) {
						// If the count comes back as an array, only its first element is used.
						numberOfEntries[0] = outputParameterArray[i].getValue().getAsArray()[0].getAsUInt();
					}
					else {
						numberOfEntries[0] = outputParameterArray[i].getValue().getAsUInt();
					}
				}
				catch(Exception exception) {
					JNfxLog.ERROR("Exception retrieving output parameter numberOfEntries in method ListLDAPServer","ListLDAPServer");
					// On a read failure the count is reset to 0 before rethrowing, so the caller's
					// input value is not left in place.
					numberOfEntries[0] = (long)0;
					throw exception;
				}
			}
		}
		// Callers must check both the returned error object and the updated Vector and count.
		return returnValue;
    }
     		
    public JNavi_Error AddExternalLDAPServer( long                    serverType
,long                    protocol
,String                  providerUrl
,long                    portNumber
,String                  bindDn
,String                  bindPassword
,String                  userSearchPath
,String                  groupSearchPath
,String                  userIdAttribute
,String                  userNameAttribute
,String                  groupNameAttribute
,String                  userObjectClass
,String                  groupObjectClass
,String                  groupMemberAttribute
,String[]                ServerCertFile
,long                    ldapTimeout
,long                    ldapDebugLevel
,long                    groupNestLevel
,String                  domainName) 
    throws Exception {
		JNavi_Error returnValue = null;
		// Each argument goes out as a Param under the name the remote method matches. bindPassword
		// is sent as bindpassword and userIdAttribute as userIDAttribute, so renaming a string
		// changes what the server receives.
		Param serverType_param = new Param("serverType", serverType);
		Param protocol_param = new Param("protocol", protocol);
		Param providerUrl_param = new Param("providerUrl", providerUrl);
		Param portNumber_param = new Param("portNumber", portNumber);
		Param bindDn_param = new Param("bindDn", bindDn);
		Param bindPassword_param = new Param("bindpassword", bindPassword);
		Param userSearchPath_param = new Param("userSearchPath", userSearchPath);
		Param groupSearchPath_param = new Param("groupSearchPath", groupSearchPath);
		Param userIdAttribute_param = new Param("userIDAttribute", userIdAttribute);
		Param userNameAttribute_param = new Param("userNameAttribute", userNameAttribute);
		Param groupNameAttribute_param = new Param("groupNameAttribute", groupNameAttribute);
		Param userObjectClass_param = new Param("userObjectClass", userObjectClass);
		Param groupObjectClass_param = new Param("groupObjectClass", groupObjectClass);
		Param groupMemberAttribute_param = new Param("groupMemberAttribute", groupMemberAttribute);
		// Only the first element of ServerCertFile is sent, and the array needs at least one
		// element. The same slot receives the ServerCertFile output after the call.
		Param ServerCertFile_param = new Param("ServerCertFile", ServerCertFile[0]);
		Param ldapTimeout_param = new Param("ldapTimeout", ldapTimeout,true);
		Param ldapDebugLevel_param = new Param("ldapDebugLevel", ldapDebugLevel);
		Param groupNestLevel_param = new Param("groupNestLevel", groupNestLevel);
		Param domainName_param = new Param("domainName", domainName);
		// The parameters are passed to executeMethod in the order of this array.
		INaviActualParameter[] inputParameter = {
			serverType_param
,			protocol_param
,			providerUrl_param
,			portNumber_param
,			bindDn_param
,			bindPassword_param
,			userSearchPath_param
,			groupSearchPath_param
,			userIdAttribute_param
,			userNameAttribute_param
,			groupNameAttribute_param
,			userObjectClass_param
,			groupObjectClass_param
,			groupMemberAttribute_param
,			ServerCertFile_param
,			ldapTimeout_param
,			ldapDebugLevel_param
,			groupNestLevel_param
,			domainName_param
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("AddExternalLDAPServer",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method AddExternalLDAPServer obtaining return result","AddExternalLDAPServer");
				throw exception;
			}
		}
		INaviActualParameter[]	outputParameterArray = 
								(INaviActualParameter[]) outputParameterList.toArray((INaviActualParameter[]) new INaviActualParameter[outputParameterList.size()]);
		for (int i = 0; i < outputParameterArray.length; i++) {
			if (outputParameterArray[i] == null) {
				continue;
			}
			if (outputParameterArray[i].getName().compareTo("ServerCertFile") ==0) {
				try {
					if (outputParameterArray[i].getValue().getType().isArray()) {
						// If the output comes back as an array, only its first element is copied
						// back.
						ServerCertFile[0] = outputParameterArray[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						ServerCertFile[0] = outputParameterArray[i].getValue().getAsString();
					}
				}
				catch(Exception exception) {
					JNfxLog.ERROR("Exception retrieving output parameter ServerCertFile in method AddExternalLDAPServer","AddExternalLDAPServer");
					// On failure the slot is set to "unavailable" before rethrowing, replacing
					// whatever path the caller sent.
					ServerCertFile[0] = "unavailable";
					throw exception;
				}
			}
		}
		return returnValue;
    }
    		
    public JNavi_Error SetLDAPBypassCert( boolean         bypasscert) 
    throws Exception {
		JNavi_Error returnValue = null;
		// Nothing is read back after this call; the new setting can be read with GetLDAPBypassCert
		// or the bypasscert getter.
		Param bypasscert_param = new Param("bypasscert", bypasscert);
		INaviActualParameter[] inputParameter = {
			bypasscert_param
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("SetLDAPBypassCert",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method SetLDAPBypassCert obtaining return result","SetLDAPBypassCert");
				throw exception;
			}
		}
		return returnValue;
    }
    		
    public JNavi_Error GetLDAPBypassCert( boolean[]       bypasscert) 
    throws Exception {
		JNavi_Error returnValue = null;
		// The current value of bypasscert[0] is also sent as input, so the array must hold at
		// least one element even though the call is a read.
		Param bypasscert_param = new Param("bypasscert", bypasscert[0]);
		INaviActualParameter[] inputParameter = {
			bypasscert_param
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("GetLDAPBypassCert",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method GetLDAPBypassCert obtaining return result","GetLDAPBypassCert");
				throw exception;
			}
		}
		INaviActualParameter[]	outputParameterArray = 
								(INaviActualParameter[]) outputParameterList.toArray((INaviActualParameter[]) new INaviActualParameter[outputParameterList.size()]);
		for (int i = 0; i < outputParameterArray.length; i++) {
			if (outputParameterArray[i] == null) {
				continue;
			}
			if (outputParameterArray[i].getName().compareTo("bypasscert") ==0) {
				try {
					if (outputParameterArray[i].getValue().getType().isArray()) {
						// If the output comes back as an array, only its first element is used.
						bypasscert[0] = outputParameterArray[i].getValue().getAsArray()[0].getAsBool();
					}
					else {
						bypasscert[0] = outputParameterArray[i].getValue().getAsBool();
					}
				}
				catch(Exception exception) {
					JNfxLog.ERROR("Exception retrieving output parameter bypasscert in method GetLDAPBypassCert","GetLDAPBypassCert");
					// On failure the slot is forced to false before the exception is rethrown.
					bypasscert[0] = false;
					throw exception;
				}
			}
		}
		return returnValue;
    }
    		
    public JNavi_Error ClearCache()
    throws Exception {
		JNavi_Error returnValue = null;
		// ClearCache takes no inputs, and its output list is never examined.
		INaviActualParameter[] inputParameter = {
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("ClearCache",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method ClearCache obtaining return result","ClearCache");
				throw exception;
			}
		}
		return returnValue;
    }
    		
    public JNavi_Error SetTokenTimeout( long                    seconds) 
    throws Exception {
		JNavi_Error returnValue = null;
		// seconds is passed through unchanged. No range check is done before the remote call.
		Param seconds_param = new Param("seconds", seconds);
		INaviActualParameter[] inputParameter = {
			seconds_param
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("SetTokenTimeout",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				// The return value is handled like every other method here: a null result means no
				// error object came back, and a failure while wrapping it is logged and rethrown.
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method SetTokenTimeout obtaining return result","SetTokenTimeout");
				throw exception;
			}
		}
		return returnValue;
    }
    		
	
}
