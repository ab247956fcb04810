/*
 * Gives typed Java access to a remote role-mapping object held in the inherited _naviObject. Four
 * getters read the RoleMappingEntityKey, Type, userID and Role properties by name, each calling
 * testProperty before reading. Destroy runs the remote method of that name and wraps any returned
 * value as a JNavi_Error. NaviCA_RoleMappingForExternalServer follows the association back to the
 * external servers. The constructors only pass their arguments to JEV_BASE, which must supply
 * _naviObject before any other call.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * @stereotype class 
 */
public class JNaviCA_ExternalServerRoleMappingEntityAuto extends JEV_BASE {

    /**
     * pairs with static Create() to establish object
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype constructor
     */
    public JNaviCA_ExternalServerRoleMappingEntityAuto(	INaviObject namedValueObject) {
	super(namedValueObject);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param ghost a <code>boolean</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntityAuto(	INaviObject namedValueObject, boolean ghost) {
	super(namedValueObject, ghost);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntityAuto(	INaviObject namedValueObject, 
				String[] propertiesToValidate) {
	super(namedValueObject, propertiesToValidate);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntityAuto(	INaviObject namedValueObject, 
				boolean forceValidation,
				String[] propertiesToValidate) {
	super(namedValueObject, forceValidation, propertiesToValidate);
    }
    
    public String  RoleMappingEntityKey()
    throws Exception
    {
		// "unavailable" is only the starting value: a failed read logs and rethrows instead of
		// returning it.
		String	returnValue = "unavailable";
		// testProperty is called outside the try, so its exceptions reach the caller without being
		// logged here.
		testProperty("RoleMappingEntityKey");
		try {
			returnValue = this._naviObject.getPropertyByName("RoleMappingEntityKey").getValue().getAsString();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property RoleMappingEntityKey in class NaviCA_ExternalServerRoleMappingEntity", "NaviCA_ExternalServerRoleMappingEntity");
			throw exception;
		}
		return(returnValue);
    }
    		
    public long  Type()
    throws Exception
    {
		long	returnValue = (long)0;
		testProperty("Type");
		try {
			// The value is read with getAsInt and assigned to the long return type.
			returnValue = this._naviObject.getPropertyByName("Type").getValue().getAsInt();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property Type in class NaviCA_ExternalServerRoleMappingEntity", "NaviCA_ExternalServerRoleMappingEntity");
			throw exception;
		}
		return(returnValue);
    }
    		
    public String  userID()
    throws Exception
    {
		String	returnValue = "unavailable";
		testProperty("userID");
		try {
			// The property name userID is looked up exactly as spelled here, lower-case u
			// included; changing the case changes which property is requested.
			returnValue = this._naviObject.getPropertyByName("userID").getValue().getAsString();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property userID in class NaviCA_ExternalServerRoleMappingEntity", "NaviCA_ExternalServerRoleMappingEntity");
			throw exception;
		}
		return(returnValue);
    }
    		
    public long  Role()
    throws Exception
    {
		long	returnValue = (long)0;
		testProperty("Role");
		try {
			// Role follows the same read-log-rethrow steps as Type.
			returnValue = this._naviObject.getPropertyByName("Role").getValue().getAsInt();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property Role in class NaviCA_ExternalServerRoleMappingEntity", "NaviCA_ExternalServerRoleMappingEntity");
			throw exception;
		}
		return(returnValue);
    }
    		
    public JNavi_Error Destroy()
    throws Exception {
		// The result stays null when executeMethod returns nothing. A non-null result means a
		// value came back from Destroy.
		JNavi_Error returnValue = null;
		INaviActualParameter[] inputParameter = {
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		// The input array is empty and the output list is never read after the call.
		INaviValue returnedValue = this._naviObject.executeMethod("Destroy",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				// The returned value is copied as a Navi_Error object before being wrapped. If the
				// copy fails, the failure is logged and rethrown.
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method Destroy obtaining return result","Destroy");
				throw exception;
			}
		}
		return returnValue;
    }
    		
    public JNaviCA_ExternalServer[]  NaviCA_RoleMappingForExternalServer(String[]            propertiesToFetch)
    {
		// The method returns null, not an empty array, when nothing is associated.
		JNaviCA_ExternalServer[] result = null;
		// This follows the same association used by the server wrapper, from the other end,
		// keeping objects of class NaviCA_ExternalServer.
		INaviObject[] namedValueObjects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviCA_RoleMappingForExternalServer" ,"NaviCA_ExternalServer", propertiesToFetch));
		if ((namedValueObjects != null) && (namedValueObjects.length != 0)) {
			int n = namedValueObjects.length;
			result = new JNaviCA_ExternalServer[n];
			for(int i = 0; i < n; i++) { 
				// This overload turns validation on for propertiesToFetch. Objects whose class
				// name is not NaviCA_ExternalServer are built by JNaviCA_LDAPServerFactory
				// instead, so the array may hold LDAP server wrappers. For example, one associated
				// LDAP server gives a one-element array.
				result[i] = JNaviCA_ExternalServerFactory.Create(namedValueObjects[i], propertiesToFetch);
			}
		}
		return result;
    }
	
}
