/*
 * Picks the wrapper for a navi object by its CIM class name. Every Create overload funnels into
 * the four-argument one, which returns a JCIM_SystemSpecificCollection only for the exact name
 * "CIM_SystemSpecificCollection".
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SystemSpecificCollectionFactory
{

   public static JCIM_SystemSpecificCollection Create( 
      INaviObject naviObject) {
		
		// The one-argument form fetches no properties and passes null association types.
		return Create( naviObject, false, null);
	}

	public static JCIM_SystemSpecificCollection Create( 
      INaviObject naviObject, 
      boolean getProperties) 
   {
		return Create( naviObject, getProperties, null);
	}
	
    public static JCIM_SystemSpecificCollection Create(
      INaviObject naviObject, 
      String[] associationTypes) 
   {
	    
		// Supplying association types turns getProperties on.
		return Create( naviObject, true, associationTypes);
	}
	
	public static JCIM_SystemSpecificCollection Create(
      INaviObject naviObject, 
      boolean getProperties, 
      String[] assocTypes)
   {
	    
		JCIM_SystemSpecificCollection naviObj = null;
		
		if ( naviObject.getInstanceName().getClassName().equals( "CIM_SystemSpecificCollection")) {
			naviObj = new JCIM_SystemSpecificCollection( naviObject, getProperties, assocTypes);
		}
		// Not this exact class: let the subclass factory try
		if ( naviObj == null) {
			// Any other class name goes to JEMC_UEM_ReplicationGroup_ExpFactory with the original
			// arguments, and its result is returned as is.
			naviObj = JEMC_UEM_ReplicationGroup_ExpFactory.Create(
               naviObject, 
               getProperties, 
               assocTypes);
		}
		return naviObj;
   }
}
