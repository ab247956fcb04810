package com.emc.navisphere.gui.common.utilities;

/**
 * This is the class which stores the names, resource bundle path and standard values used by the framework.
 * Whenever the framework has a representation for standard items, it will store it in here,
 * and use the internal value in its code.
 * For example, whenever the framework needs to reference a manager by name, it uses the constant
 * found in this class.
 */


public class JNfxConstants
{

    /**
     * MDI Frame Type
     * Refers to the desktop type (multiple document, single document)
     */
    public static final int FRAME_MDI = 1;
    public static final int FRAME_SDI = 2;

    /**
     * Engineering Mode
     */
    public static final boolean ENG_MODE_OFF = false;
    public static final boolean ENG_MODE_ON = true;

    //
    //
    //	Dialog Modality Types
    //
    //
	public static final int MODALITY_MODELESS = 1;
	public static final int MODALITY_MODAL = 2;

	/**
	 * Compass Orientations for the Desktop
	 */
	public static final String NORTH = "North";
	/**
	 * These strings match the java.awt.BorderLayout constraint names, so they can be passed
	 * straight to a BorderLayout as constraints, as the debug dialog does.
	 */
	public static final String SOUTH = "South";
	public static final String EAST = "East";
	public static final String WEST = "West";
	public static final String CENTER = "Center";
	
	/**
	 * User Actions
	 */
	public static final int WINDOW_CLOSED = -1;
	/**
	 * Button codes are distinct powers of two so several can be summed into one mask;
	 * showButtons(OK_BUTTON + CANCEL_BUTTON) passes 3. WINDOW_CLOSED is -1, outside any such mask.
	 */
	public static final int OK_BUTTON = 1;
	public static final int CANCEL_BUTTON = 2;
	public static final int APPLY_BUTTON = 4;
	public static final int HELP_BUTTON = 8;
	public static final int YES_BUTTON = 16;
	public static final int YES_TO_ALL_BUTTON = 32;
	public static final int NO_BUTTON = 64;
	public static final int REFRESH_BUTTON = 128;
	public static final int IGNORE_BUTTON = 256;
	public static final int RETRY_BUTTON = 512;
		
	


    /**
     * Log and manager names.
     */
	public static final String JNFX_LOG_NAME = "NavisphereLog";
	public static final String JNFX_WINDOW_MANAGER_NAME = "JNfxWindowManager";
	public static final String JNFX_HELP_MANAGER_NAME = "JNfxHelpManager";
	public static final String JNFX_MAINFRAME_NAME = "JNfxMain";
	public static final String JNFX_RESOURCE_MANAGER_NAME = "JNfxResourceManager";
	public static final String JNFX_MAIN_MENU_MANAGER_NAME = "JNfxMainMenuManager";
	public static final String JNFX_MAIN_TOOLBAR_MANAGER_NAME = "JNfxMainToolbarManager";
	public static final String JNFX_POPUP_MENU_MANAGER_NAME = "JNfxPopupMenuManager";
	public static final String JNFX_SELECTED_OBJECTS_INFO_NAME = "JNfxSelectedObjectsInfo";
	public static final String JNFX_MODE_MANAGER_NAME = "JNfxModeManager";
	public static final String JNFX_MAIN_OUTLOOKBAR_MANAGER_NAME = "JNfxMainOutlookBarManager";
	public static final String JNFX_MAIN_VIEWERBAR_MANAGER_NAME = "JNfxMainViewerbarManager";
	public static final String JNFX_FRAMEWORK_XML_FILENAME = "UI.xml";
	public static final String JNFX_SAVE_AND_RESTORE_NAME = "JNfxSaveAndRestore";

    /**
     * Main Resource Bundle for GUI Strings
     */
	public final static String JNFX_RESOURCE_BUNDLE_PATH = "com.emc.navisphere.gui.common.resources.bundles.JNfxRsc";


    /**
     * Application Name - used in window titles, dialogs, etc.
     */
	public static final String APPLICATION_TITLE = "Navisphere";

	//Object States
	public static final int STATE_NORMAL			= 0;
	public static final int STATE_TRANSITIONING	= 1;
	public static final int STATE_FAULTED			= 2;
	public static final int STATE_INACCESSIBLE	= 3;
	public static final int STATE_UNSUPPORTED		= 4;
	public static final int STATE_EMPTY			= 5;
	public static final int STATE_DISABLED			= 6;
	public static final int STATE_HEARTBEAT_FAILED	= 7;
	public static final int STATE_DEGRADED			= 8;
	public static final int STATE_UNMANAGED		= 9;
	public static final int STATE_UNREACHABLE		= 10;
	public static final int STATE_NEED_ATTENTION	= 11;

	/**
	 * State codes run 0 to 17 without gaps; a new state should take the next free value so it
	 * stays distinct.
	 */
	public static final int STATE_ARRAY_UNSUPPORTED	= 12;
	public static final int STATE_REMOVED = 13;
	public static final int STATE_SPINNING_UP = 14;
	public static final int STATE_SPUN_DOWN = 15;
	public static final int STATE_SPINNING_DOWN = 16;
	public static final int STATE_OFFLINE = 17;
	/**
	 * Set well apart from the consecutive state codes, so states added after 17 do not reach it
	 * for a long way.
	 */
	public static final int INITIATOR_NOT_GOOD = 90;


	/**
	 * By its name this is in gigabytes; 2048 is 2 x 1024, two of the TB units used by
	 * JNfxConversions.
	 */
	public static final long MAX_ALLOWED_GB = 2048;
        
        /**
         * Unlike the constants above these are not final, so an assignment anywhere changes the
         * value for every reader. The three WWNs share their leading bytes and differ only in the
         * last one.
         */
        public static String STR_MANAGEMENT_WWN = "60:06:01:60:"
                                                + "00:00:00:00:"
                                                + "00:00:00:00:"
                                                + "00:00:00:02";
        
        public static String STR_PHYSICAL_WWN   = "60:06:01:60:"
                                                + "00:00:00:00:"
                                                + "00:00:00:00:"
                                                + "00:00:00:01";

        public static String STR_DEFAULT_WWN    = "60:06:01:60:"
                                                + "00:00:00:00:"
                                                + "00:00:00:00:"
                                                + "00:00:00:03";
        
}
