package com.emc.navisphere.sections.sectionServices.ClariionScopePropertiesService;

import com.emc.core.servicemgr.IFxService;

/**
 *
 * The ClariionScopePropertiesService service definition. This service is responsible for adding additional scope properties to a Clariion
 * subsystem.
 */
public interface IClariionScopePropertiesService extends IFxService
{
    // Service name
    public static final String SCOPE_PROPERTIES_SERVICE = "ClariionScopePropertiesService";
}
