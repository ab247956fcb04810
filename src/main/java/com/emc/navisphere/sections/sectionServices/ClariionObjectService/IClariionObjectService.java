package com.emc.navisphere.sections.sectionServices.ClariionObjectService;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.cim.IFxObject;

/**
 * Service contract for associator queries on a storage system. Callers find it by
 * CLARIION_OBJECT_SERVICE.
 */
public interface IClariionObjectService extends IFxService {

	
	/**
	 * This is the name getName returns for the implementation.
	 */
	public static String CLARIION_OBJECT_SERVICE =  "ClariionObjectService";
	
	/**
	 * getObjectsForScope - Returns the associated objects for the object type,
	 * requested for the scope passed in.
	 * 
	 * @param scopeObj 	  	- IFxScope.
	 * @param objSectionKey - The section ID of a CLARiiON object type.
	 * @param objProperties - A list of properties to return for each object.
	 *  
	 * @return Array of Clariion objects which match the key passed.
	 */
	IFxObject[] getObjectsForScope(IFxScope scopeObj, String objSectionKey,
			String[] objProperties);
	
}
