package com.emc.navisphere.sections.sectionServices.constellation.BlockDataProviderService;

import com.emc.core.servicemgr.IFxService;

/**
 * This is the service interface which communicates the capacity information.
 */

public interface IBlockDataProviderService extends IFxService {
    /**
     * This is the service id used by the service manager
     */
    public static final String SERVICE_ID = "BlockDataProviderService";
}
