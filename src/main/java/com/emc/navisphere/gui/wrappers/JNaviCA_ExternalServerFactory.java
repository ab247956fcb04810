package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * @stereotype class 
 */
public class JNaviCA_ExternalServerFactory
{

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype static 
     */
    public static JNaviCA_ExternalServer Create(INaviObject namedValueObject) {
	// Creates with forced validation off and no property list.
	return Create(namedValueObject, false, null);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     */
    public static JNaviCA_ExternalServer Create(INaviObject namedValueObject, boolean forceValidation) {
	return Create(namedValueObject, forceValidation, null);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public static JNaviCA_ExternalServer Create(INaviObject namedValueObject, String[] propertiesToValidate) {
	// Supplying property names always turns forced validation on.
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
    public static JNaviCA_ExternalServer Create(INaviObject namedValueObject, boolean forceValidation, String[] propertiesToValidate)
    {
	JNaviCA_ExternalServer returnObject = null;
	// Only an exact, case-sensitive class-name match builds the base wrapper here. A null
	// namedValueObject fails at this call.
	if (namedValueObject.getInstanceName().getClassName().equals("NaviCA_ExternalServer")) { 
		returnObject = new JNaviCA_ExternalServer(namedValueObject, forceValidation, propertiesToValidate);
	}
	if (returnObject != null) {
		return returnObject;
	}

	// other class names are handled by the subclass factory
	returnObject = JNaviCA_LDAPServerFactory.Create(namedValueObject, forceValidation, propertiesToValidate);

	// Any other class name gets whatever the LDAP server factory returns, passed back as is.
	return returnObject;
    }


}
