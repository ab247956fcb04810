package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The capabilities of an element.<br>
 * This is an auto-generated class, it should not be directly modified under normal circumstances.
 */
	




public class JCIM_CapabilitiesAuto extends JCIM_ManagedElement
{

	
		// JCIM_Capabilities Constructor
        public JCIM_CapabilitiesAuto(INaviObject naviObject)
        {
            // Adds no members of its own. Each constructor passes its arguments unchanged to
            // JCIM_ManagedElement, so property loading works as that class does it.
            super(naviObject);
        }

		// JCIM_Capabilities Constructor
        public JCIM_CapabilitiesAuto(INaviObject naviObject,boolean initProps)
        {      
            // initProps and propNames are passed on exactly as given, with no defaults applied
            // here.
            super(naviObject,initProps);
        }

		// JCIM_Capabilities Constructor
        public JCIM_CapabilitiesAuto(INaviObject naviObject,String[] propNames)
        {                  
            super(naviObject, propNames);
        }
        
		// JCIM_Capabilities Constructor
        public JCIM_CapabilitiesAuto(INaviObject naviObject,boolean initProps, String[] propNames)
        {      
            super(naviObject,initProps,propNames);
        }
        
        
}
