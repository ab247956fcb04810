/*
 * Service interface whose SERVICE_ID names the NSTbase service.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.IFxService;

public interface INSTservice extends IFxService {
    String SERVICE_ID = "NSTbase";
}
