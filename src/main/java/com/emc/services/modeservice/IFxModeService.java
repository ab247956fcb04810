package com.emc.services.modeservice;

import com.emc.core.servicemgr.IFxService;

/**
 * This interface is used by dialogs and wizards to interact with the mode service
 * in the FX system. The purpose of this service is to provide a simple way for
 * application developers to hook structural and content changes into a file for
 * internal developers. This service is configured internally with default modes
 * that the developers may choose to take affect during runtime.
 *
 * {@docRoot}
 */
public interface IFxModeService extends IFxService
{

     /** The key to be entered for Simulator mode: Ctrl+ Shift + F7 */
    public String SIM_MODE = "SIM_MODE";

     /** The key to be entered for DEBUG mode: Ctrl+ Shift + F8 */
    public String DEBUG_MODE = "DEBUG_MODE";

     /** The key to be entered for INSTRUMENT mode: Ctrl+ Shift + F11 */
    public String INSTR_MODE = "INSTR_MODE";

     /** The key to be entered for Engineeing mode: Ctrl+ Shift + F12 */
    public String ENG_MODE = "ENG_MODE";

     /**
      * This key represents the presence of development mode. The mode is active when the
      * package carries no specification vendor or version, or when the developmentMode
      * runtime property is set.
      */
    public String DEVELOPMENT_MODE = "DEVELOPMENT_MODE";

    /**
     * The name of this service when registering it with the {@link com.emc.core.servicemgr.IFxServiceManager}.
     */
    public static final String MODE_SERVICE_NAME = "ModeService";

    /**
     * Adds the mode to the list of supported modes in the application. The arguments
     * such as the key and key name must be unique as well.
     * @param mode the mode to add
     * @return true if successful, else false
     */
    public boolean addMode(FxMode mode);

    /**
     * Removes the mode to the list of supported modes in the application.
     * @param mode the mode to remove
     * @return true if successful, else false
     */
    public boolean removeMode(FxMode mode);

    /**
     * Removes the listed mode that already exists.
     * @param strMode	the mode name, also the same as the key for this implementation
     */
    public boolean removeMode(String strMode);

    /**
     * Gets the mode corresponding to the name. An instance of an FxMode class.
     * This mode may be active or inactive.
     * @param strMode	the mode name, also the same as the key for this implementation
     * @return the mode if successful, else null
     */
    public FxMode getMode(String strMode);

    /**
     * Sets the active state of a mode and publishes a state change message.
     * @param strKey the key for the mode to search against in the service
     * @param bActive the new state of the mode
     */
    public void setModeActiveState(String strKey, boolean bActive);
}
