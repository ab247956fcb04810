package com.emc.navisphere.sections.sectionServices.ClariionScopePropertiesService;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * CATEGORY holds the same string as IClariionScopePropertiesService.SCOPE_PROPERTIES_SERVICE,
 * which the service uses as the category when it publishes. Keep the two strings equal.
 */
public class ClariionScopePropertiesMessageMap extends FxAbstractMessageMap 
{
	/**
	 * CATEGORY - Message category for subscribers to subscribe to all the messages of the Clariion Scope Properties Service
	 */
	public static final String CATEGORY = "ClariionScopePropertiesService";
	
	/**
	 * Clariion Scope Properties Service messages enumeration
	 */

	/**
	 * Message published whenever the service has put the additional properties on a subsystem scope.
	 */
	public static final long CLARIION_SCOPE_PROPERTIES_LOADED = ( long )1 ;
	
	/** (non-Javadoc)
	 * @see com.emc.core.services.messageservice.FxAbstractMessageMap#getCategory()
	 */
	public String getCategory() 
	{
		return CATEGORY;
	}
}
