/*
 * Sits between JCIM_Collection and JCIM_SystemSpecificCollection and declares no property getters,
 * so all its accessors are inherited. Its four constructors only pass naviObject, getProperties
 * and associationTypes upward, unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SystemSpecificCollectionAuto extends JCIM_Collection
{

    public JCIM_SystemSpecificCollectionAuto( INaviObject naviObject ) {
      
       super( naviObject);
    }

    public JCIM_SystemSpecificCollectionAuto( INaviObject naviObject, boolean getProperties ) {
     
       super( naviObject, getProperties );
    }

	public JCIM_SystemSpecificCollectionAuto( 
      INaviObject naviObject, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         associationTypes);
	}
	
	public JCIM_SystemSpecificCollectionAuto( 
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         getProperties, 
         associationTypes);
	}

}
