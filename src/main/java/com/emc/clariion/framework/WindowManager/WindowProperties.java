package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;

/**
 * A property container for window mananger properties.
 */
public class WindowProperties extends FrmkProperties {
    /**
     * Keys into the FrmkProperties store.
     */
    public static final String WINDOW_NAME = "Window_Name"; //$NON-NLS-1$
    public static final String NEEDS_REPORT_MANAGER = "Needs_Report_Manager"; //$NON-NLS-1$
    public static final String USES_TABS = "uses_tabs"; //$NON-NLS-1$

    /**
     * constructor. Sets properties to default values.
     * Sets Window_Name to windowName.
     */
    public WindowProperties( String windowName ) {
        setProperty( WINDOW_NAME, windowName );
        // Flags are stored as the strings "true"/"false", so readers must parse them.
        setProperty( NEEDS_REPORT_MANAGER, Boolean.toString( true ) );
        setProperty( USES_TABS, Boolean.toString( true ) );
    }
}
