package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * @stereotype class 
 */
public class JNaviCA_ExternalServerRoleMappingEntity extends JNaviCA_ExternalServerRoleMappingEntityAuto {

    /**
     * pairs with static Create() to establish object
     * @param namedValueObject a <code>namedValueObject</code> value
     * @stereotype constructor
     */
    public JNaviCA_ExternalServerRoleMappingEntity(	INaviObject namedValueObject) {
	// All constructors forward to the generated base class; this subclass adds no state or
	// behaviour.
	super(namedValueObject);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param ghost a <code>boolean</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntity(	INaviObject namedValueObject, boolean ghost) {
	// The ghost flag reaches the base class unchanged.
	super(namedValueObject, ghost);
    }

    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntity(	INaviObject namedValueObject, 
				String[] propertiesToValidate) {
	super(namedValueObject, propertiesToValidate);
    }
    
    /**
     * @param namedValueObject a <code>namedValueObject</code> value
     * @param forceValidation a <code>boolean</code> value
     * @param propertiesToValidate an <code>array</code> value
     */
    public JNaviCA_ExternalServerRoleMappingEntity(	INaviObject namedValueObject, 
				boolean forceValidation,
				String[] propertiesToValidate) {
	// The factory builds instances through this form, so its validation choices arrive here.
	super(namedValueObject, forceValidation, propertiesToValidate);
    }
    
	
}
