package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * @stereotype class 
 */
public class JNaviCA_LDAPFeature extends JNaviCA_LDAPFeatureAuto {

    /**
     * pairs with static Create() to establish object
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype constructor
     */
    public JNaviCA_LDAPFeature(	INaviObject namedValueObject) {
	// Constructors forward to the generated base class unchanged; this subclass adds nothing of
	// its own.
	super(namedValueObject);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param ghost a <code>boolean</code> value
     */
    public JNaviCA_LDAPFeature(	INaviObject namedValueObject, boolean ghost) {
	super(namedValueObject, ghost);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_LDAPFeature(	INaviObject namedValueObject, 
				String[] propertiesToValidate) {
	super(namedValueObject, propertiesToValidate);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_LDAPFeature(	INaviObject namedValueObject, 
				boolean forceValidation,
				String[] propertiesToValidate) {
	// This form carries both the validation flag and the property list to the base class.
	super(namedValueObject, forceValidation, propertiesToValidate);
    }
    
	
}
