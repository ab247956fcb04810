/*
 * Gives typed Java access to a remote external-server object held in the inherited _naviObject.
 * The getters read the ServerKey, ServerType and Protocol properties by name. Destroy runs the
 * remote method of that name. The two association methods follow a named association and wrap each
 * related object through its factory. The constructors only pass their arguments to JEV_BASE, and
 * every other member reads _naviObject, so it must be set before any call. A failure while reading
 * a value is logged and then rethrown.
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
public class JNaviCA_ExternalServerAuto extends JEV_BASE {

    /**
     * pairs with static Create() to establish object
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype constructor
     */
    public JNaviCA_ExternalServerAuto(	INaviObject namedValueObject) {
	super(namedValueObject);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param ghost a <code>boolean</code> value
     */
    public JNaviCA_ExternalServerAuto(	INaviObject namedValueObject, boolean ghost) {
	super(namedValueObject, ghost);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerAuto(	INaviObject namedValueObject, 
				String[] propertiesToValidate) {
	super(namedValueObject, propertiesToValidate);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerAuto(	INaviObject namedValueObject, 
				boolean forceValidation,
				String[] propertiesToValidate) {
	super(namedValueObject, forceValidation, propertiesToValidate);
    }
    
    public String  ServerKey()
    throws Exception
    {
		// The placeholder is only the starting value: a failed read rethrows, so the method never
		// returns it from a failed read.
		String	returnValue = "unavailable";
		// testProperty runs before the try, so anything it throws goes straight to the caller
		// without the log entry below.
		testProperty("ServerKey");
		try {
			returnValue = this._naviObject.getPropertyByName("ServerKey").getValue().getAsString();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property ServerKey in class NaviCA_ExternalServer", "NaviCA_ExternalServer");
			throw exception;
		}
		return(returnValue);
    }
    		
    public long  ServerType()
    throws Exception
    {
		long	returnValue = (long)0;
		testProperty("ServerType");
		try {
			// The value is read with getAsInt and assigned to the long return type.
			returnValue = this._naviObject.getPropertyByName("ServerType").getValue().getAsInt();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property ServerType in class NaviCA_ExternalServer", "NaviCA_ExternalServer");
			throw exception;
		}
		return(returnValue);
    }
    		
    public long  Protocol()
    throws Exception
    {
		long	returnValue = (long)0;
		testProperty("Protocol");
		try {
			returnValue = this._naviObject.getPropertyByName("Protocol").getValue().getAsInt();
		}
		catch(Exception exception) {
			JNfxLog.ERROR("Exception detected obtaining property Protocol in class NaviCA_ExternalServer", "NaviCA_ExternalServer");
			throw exception;
		}
		return(returnValue);
    }
    		
    public JNavi_Error Destroy()
    throws Exception {
		// This stays null when executeMethod returns no value, so callers must handle a null
		// result.
		JNavi_Error returnValue = null;
		// Destroy sends no inputs. The output list is passed to executeMethod but is never read
		// afterwards.
		INaviActualParameter[] inputParameter = {
		};
		ParamArrayList	outputParameterList = new ParamArrayList();
		INaviValue returnedValue = this._naviObject.executeMethod("Destroy",inputParameter,outputParameterList);
		if (returnedValue != null) {
			try {
				// The returned value is copied into an object of class Navi_Error and wrapped by
				// JNavi_ErrorFactory. If that step fails, the failure is logged and rethrown.
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue, "Navi_Error"), true);
			}
			catch(Exception exception) {
				JNfxLog.ERROR("Exception generated in method Destroy obtaining return result","Destroy");
				throw exception;
			}
		}
		return returnValue;
    }
    		
    public JNaviCA_CAFeature[]  NaviCA_CommonAuthExternalServerForFeature(String[]            propertiesToFetch)
    {
		// The method returns null, not an empty array, when the association yields null or no
		// objects.
		JNaviCA_CAFeature[] result = null;
		// This asks for objects of class NaviCA_CAFeature linked through
		// NaviCA_CommonAuthExternalServerForFeature. Only the listed properties are fetched, and
		// the values are converted to objects.
		INaviObject[] namedValueObjects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviCA_CommonAuthExternalServerForFeature" ,"NaviCA_CAFeature", propertiesToFetch));
		if ((namedValueObjects != null) && (namedValueObjects.length != 0)) {
			int n = namedValueObjects.length;
			result = new JNaviCA_CAFeature[n];
			for(int i = 0; i < n; i++) { 
				result[i] = JNaviCA_CAFeatureFactory.Create(namedValueObjects[i], propertiesToFetch);
			}
		}
		return result;
    }
     		
    public JNaviCA_ExternalServerRoleMappingEntity[]  NaviCA_RoleMappingForExternalServer(String[]            propertiesToFetch)
    {
		JNaviCA_ExternalServerRoleMappingEntity[] result = null;
		// This follows the same pattern across NaviCA_RoleMappingForExternalServer, keeping only
		// objects of class NaviCA_ExternalServerRoleMappingEntity.
		INaviObject[] namedValueObjects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviCA_RoleMappingForExternalServer" ,"NaviCA_ExternalServerRoleMappingEntity", propertiesToFetch));
		if ((namedValueObjects != null) && (namedValueObjects.length != 0)) {
			int n = namedValueObjects.length;
			result = new JNaviCA_ExternalServerRoleMappingEntity[n];
			for(int i = 0; i < n; i++) { 
				// This factory overload always turns validation on for propertiesToFetch. Objects
				// whose class name is not NaviCA_ExternalServerRoleMappingEntity are handed to the
				// LDAP role-mapping factory. For example, two associated objects give a
				// two-element array.
				result[i] = JNaviCA_ExternalServerRoleMappingEntityFactory.Create(namedValueObjects[i], propertiesToFetch);
			}
		}
		return result;
    }
	
}
