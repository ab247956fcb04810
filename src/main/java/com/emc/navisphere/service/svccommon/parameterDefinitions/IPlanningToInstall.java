package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;

/**
 * Planning to Installation
 * 
 * Parameter ID`s:
 * 
 * "Mode" "XMLFile" "resourceFile" "selectedSubsystem"
 * 
 */
public interface IPlanningToInstall extends INaviTool
{

    // Planning to Install NaviTool constants. 
    public static final String NAVITOOL_ID = "PIW";

    /**
     * Interface mode
     */
    public static final String INTERFACE_MODE = "Mode";

    /**
     * XMLFile parameter.
     */

    public static final String XML_FILE = "XMLFile";

    /**
     * Resources file
     */
    public static final String RESOURCE_FILE = "resourceFile";

    /**
     *  This is the currently selected array. 
     */
    public static final String SELECTED_SUBSYSTEM = "selectedSubsystem";

    /**
     * Values associated with the parameters
     */

    /**
     * PIW interface mode
     */

    public static final int PIW_INTERFACE = 6;

    /**
     * Planning wizard interface xml file
     */
    public static final String XML_FILENAME = "/wizards/siw/PlanningWizardInterface.xml";

    /**
     * Planning wizard resource name
     */

    public static final String RESOURCE_FILENAME = "PlanningWizard";

}
