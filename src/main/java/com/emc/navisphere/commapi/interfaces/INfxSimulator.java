package com.emc.navisphere.commapi.interfaces;

import com.emc.core.servicemgr.IFxService;

import java.io.File;

public interface INfxSimulator extends IFxService {

    /**
     * These int mode codes are the values that setsimulationMode takes and getsimulationMode
     * returns.
     */
    public static final int SIMULATION_DEFAULT_MODE  = 0; // normal user mode

    public static final int SIMULATION_LEARNING_MODE = 1; // store query responses in a file. Save file on exit.

    /**
     * Playback serves responses from the file, while learning and append modes record them.
     */
    public static final int SIMULATION_PLAYBACK_MODE = 2; // take query responses from the given file

    /**
     * Append differs from learning mode because it adds to existing file data instead of saving on
     * exit.
     */
    public static final int SIMULATION_APPEND_MODE = 3; // store query responses in file. Data is appended to file.

    public static final String CLARIION_SIMULATOR_SERVICE_NAME = "NaviSimulationService";

    public boolean isPlaybackMode();

    public boolean isLearningMode();

    public boolean isAppendMode();

    /**
     * Add the 'key' to the hashmap with 'value' for responses as value. Replaces
     * the value of the existing item if it exists with given new value.
     *
     * @param key
     * @param value
     */
    public void putResponse(String key, String value);

    /**
     * Get the response for the given 'key' from the hashmap.
     *
     * @param key
     */
    public String getResonse(String key);

    /**
     * Add the 'key' to the hashmap with 'value' for responses as value. Replaces
     * the value of the existing item if it exists with given new value.
     *
     * @param key
     * @param count
     * @param value
     */
    public void putResponse(String key, String count, String value);

    /**
     * Get the response for the given 'key' from the hashmap.
     *
     * @param key
     * @param count
     */
    public String getResponse(String key, String count);

    public void operationUnsupported(String operation, boolean condition);

    public void setsimulationMode(int simulationMode);

    /**
     * The simulation file can be given either as a path string or as a File.
     */
    public void setsimulationFileAsString(String simulationFile);

    public void setsimulationFileAsFile(File simulationFile);

    public int getsimulationMode();

}
