/*
 * Three property keys, with defaults set on construction: the given window name, a report manager
 * flag of "true" and tabs "true"; GenericWindow compares the tabs value with "true", ignoring
 * case.
 */
package com.emc.clariion.svcframework.WindowManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;

public class WindowProperties extends FrmkProperties
{
    public static final String WINDOW_NAME            = "Window_Name";
    public static final String NEEDS_REPORT_MANAGER   = "Needs_Report_Manager";
    public static final String USES_TABS              = "uses_tabs";
    
    public WindowProperties (String windowName)
    {
        super ();
        
        setProperty (WINDOW_NAME, windowName);
        setProperty (NEEDS_REPORT_MANAGER, Boolean.toString(true));
        setProperty (USES_TABS, Boolean.toString(true));
    }
}
