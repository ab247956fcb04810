package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * @stereotype class 
 */
public class JNaviCA_ExternalServerRoleMappingEntityFactory
{

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype static 
     */
    public static JNaviCA_ExternalServerRoleMappingEntity Create(INaviObject namedValueObject) {
	// Forced validation off, no property list.
	return Create(namedValueObject, false, null);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     */
    public static JNaviCA_ExternalServerRoleMappingEntity Create(INaviObject namedValueObject, boolean forceValidation) {
	return Create(namedValueObject, forceValidation, null);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public static JNaviCA_ExternalServerRoleMappingEntity Create(INaviObject namedValueObject, String[] propertiesToValidate) {
	// Giving property names always forces validation.
	return Create(namedValueObject, true, propertiesToValidate);
    }

    /**
     * Create an object to return. 
     *
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     * @stereotype static 
     */
    public static JNaviCA_ExternalServerRoleMappingEntity Create(INaviObject namedValueObject, boolean forceValidation, String[] propertiesToValidate)
    {
	JNaviCA_ExternalServerRoleMappingEntity returnObject = null;
	// Only an exact, case-sensitive class-name match builds the base wrapper here. A null
	// namedValueObject fails at this call.
	if (namedValueObject.getInstanceName().getClassName().equals("NaviCA_ExternalServerRoleMappingEntity")) { 
		returnObject = new JNaviCA_ExternalServerRoleMappingEntity(namedValueObject, forceValidation, propertiesToValidate);
	}
	if (returnObject != null) {
		return returnObject;
	}

	// other class names are handled by the subclass factory
	returnObject = JNaviCA_LDAPServerRoleMappingEntityFactory.Create(namedValueObject, forceValidation, propertiesToValidate);

	// Other class names get the LDAP role-mapping factory's result unchanged.
	return returnObject;
    }


}
