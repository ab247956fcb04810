/*
 * Simulator contract that stores responses by key and returns them by key, with queries for the
 * current mode. The four int constants are implicitly public static final.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INfxSimulator
{
    static int SIMULATION_PLAYBACK_MODE = 2;
    static int SIMULATION_APPEND_MODE = 3;
    static int SIMULATION_LEARNING_MODE = 1;
    static int SIMULATION_DEFAULT_MODE = 0;

    boolean isLearningMode();

    void putResponse( String aKey,
                      String aResponse );

    String getResonse( String aKey );

    boolean isPlaybackMode();

    boolean isAppendMode();

    void operationUnsupported( String aRequest,
                               boolean notThrowException );
}
