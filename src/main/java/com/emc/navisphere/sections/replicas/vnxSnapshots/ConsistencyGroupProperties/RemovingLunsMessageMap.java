package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 *
 *	Extends FxAbstractMessageMap for the messages of removing LUNs
 *  from a consistency group
 *
 */

public class RemovingLunsMessageMap extends FxAbstractMessageMap {
    /**
     * The category name that getCategory returns for these messages.
     */
    public static final String CATEGORY = "RemovingLunsFromConsistencyGroup";
    public static final long REMOVING_LUNS_ACTION = 1;


    public RemovingLunsMessageMap(){
        super();
    }

    public String getCategory() {
        return CATEGORY;
    }

}
