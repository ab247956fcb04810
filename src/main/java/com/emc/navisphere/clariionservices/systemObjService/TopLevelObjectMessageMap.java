/*
 * Names the message category and the add/remove message ids for four kinds of top-level objects.
 */
package com.emc.navisphere.clariionservices.systemObjService;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class TopLevelObjectMessageMap extends FxAbstractMessageMap {
    public static final String CATEGORY                             = "TopLevelObjectServiceMap";

    /**
     * Each id is a distinct power of two, so ids can be OR'd into one subscription bitfield, as
     * TopLevelObjectListener's constructor does.
     */
    public static final long SUBSYSTEM_ADDED                        = 1;
    public static final long SUBSYSTEM_REMOVED			    		= 2;
    public static final long SERVERS_ADDED                       	= 4;
    public static final long SERVERS_REMOVED                        = 8;
    public static final long EMSAS_ADDED                       		= 16;
    public static final long EMSAS_REMOVED                       	= 32;
    public static final long RAIDXX_ADDED                       	= 64;
    public static final long RAIDXX_REMOVED                       	= 128;

    public String getCategory() {
        return CATEGORY;
    }
}
