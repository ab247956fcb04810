package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a grouping of ManagedElements that are known to share some common characteristics.<br>
 * This is an auto-generated class, it should not be directly modified under normal circumstances.
 */
	
public class JCIM_CollectionAuto extends JCIM_ManagedElement
{

	
		// JCIM_Collection Constructor
        public JCIM_CollectionAuto(INaviObject naviObject)
        {
            // This layer has no members of its own. All four constructors forward unchanged to
            // JCIM_ManagedElement.
            super(naviObject);
        }

		// JCIM_Collection Constructor
        public JCIM_CollectionAuto(INaviObject naviObject,boolean initProps)
        {      
            super(naviObject,initProps);
        }

		// JCIM_Collection Constructor
        public JCIM_CollectionAuto(INaviObject naviObject,String[] propNames)
        {                  
            super(naviObject, propNames);
        }
        
		// JCIM_Collection Constructor
        public JCIM_CollectionAuto(INaviObject naviObject,boolean initProps, String[] propNames)
        {      
            // Neither initProps nor propNames is checked or defaulted here, so a null propNames
            // reaches the parent as null.
            super(naviObject,initProps,propNames);
        }
        
        
}
