/*
 * Wraps a CIM_Collection INaviObject; each constructor hands its arguments unchanged to
 * JCIM_CollectionAuto, which passes them on to JCIM_ManagedElement.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for CIM_Collection objects.
 */
public class JCIM_Collection extends JCIM_CollectionAuto{

	// JCIM_Collection Constructor
        public JCIM_Collection(INaviObject naviObject)
        {
                super(naviObject);
        }
                                                                                                                                                        
        // JCIM_Collection Constructor
        public JCIM_Collection(INaviObject naviObject,boolean initProps)
        {
        super(naviObject, initProps);
        }  
        
    // JCIM_Collection Constructor
    public JCIM_Collection(INaviObject naviObject,String[] propNames)
        {
    	super(naviObject, propNames);
                }
                
        // JCIM_Collection Constructor
    public JCIM_Collection(INaviObject naviObject,boolean initProps, String[] propNames)
    {
        // JCIM_CollectionFactory uses this form when the object's class name is exactly
        // CIM_Collection, passing initProps and propNames through from its own overloads.
        super(naviObject,initProps, propNames);
    }
   
}
