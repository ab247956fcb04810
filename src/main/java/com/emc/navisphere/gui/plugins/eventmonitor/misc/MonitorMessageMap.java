/*
 * Message map for the MONITOR category that defines two action codes, each occupying its own bit
 * (1 and 2).
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class MonitorMessageMap
        extends FxAbstractMessageMap
{

    public static final String CATEGORY = "MONITOR";

    public static final long TEMPLATE_CHANGED_ACTION        = 0x0000000000000001L;
    public static final long MONITORING_SYSTEM_CHANGED_ACTION = 0x0000000000000002L;

    public String getCategory()
    {
        return CATEGORY;
    }
}
