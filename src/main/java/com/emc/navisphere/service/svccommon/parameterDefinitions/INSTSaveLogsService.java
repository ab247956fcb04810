package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;

/**
 * Defines only the tool ID. There are no parameter or return keys.
 */
public interface INSTSaveLogsService extends INaviTool
{

    // NST Save Logs Service constants. 
    public static final String NAVITOOL_ID = "SaveLogs";

    /**
     * No parameter
     */

    /**
     * no return parameter
     */
}
