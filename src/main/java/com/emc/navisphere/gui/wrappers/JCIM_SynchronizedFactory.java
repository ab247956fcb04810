/*
 * Picks the wrapper for a navi object by its CIM class name. All four Create overloads end in the
 * four-argument one, which builds a JCIM_Synchronized only when the class name equals
 * "CIM_Synchronized" exactly (case-sensitive) and otherwise returns whatever
 * JCIM_StorageSynchronizedFactory produces for the same arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SynchronizedFactory
{

   public static JCIM_Synchronized Create( 
      INaviObject naviObject) {
		
		// The one-argument form means no property fetch and no association types.
		return Create( naviObject, false, null);
	}

	public static JCIM_Synchronized Create( 
      INaviObject naviObject, 
      boolean getProperties) 
   {
		return Create( naviObject, getProperties, null);
	}
	
    public static JCIM_Synchronized Create(
      INaviObject naviObject, 
      String[] associationTypes) 
   {
	    
		// Supplying association types turns getProperties on.
		return Create( naviObject, true, associationTypes);
	}
	
	public static JCIM_Synchronized Create(
      INaviObject naviObject, 
      boolean getProperties, 
      String[] assocTypes)
   {
	    
		JCIM_Synchronized naviObj = null;
		
		// A null naviObject fails here with a NullPointerException.
		if ( naviObject.getInstanceName().getClassName().equals( "CIM_Synchronized")) {
			naviObj = new JCIM_Synchronized( naviObject, getProperties, assocTypes);
		}
		// Not this exact class: let the subclass factory try
		if ( naviObj == null) {
			naviObj = JCIM_StorageSynchronizedFactory.Create(
               naviObject, 
               getProperties, 
               assocTypes);
		}
		return naviObj;
   }
}
