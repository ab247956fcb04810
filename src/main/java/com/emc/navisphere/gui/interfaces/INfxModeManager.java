/*
 * Reports the engineering, instrumentation and debug modes as booleans and the simulation mode as
 * an int. It keeps add and remove methods for a listener of each mode's changes.
 */
package com.emc.navisphere.gui.interfaces;

/*
Mode Manager
*/

public interface INfxModeManager
{
    // These mask parameters are used with the bit wise operation to read the
    // relevant mode bits.
    public static final int MODE_MASK_DEFAULT = 0x0000;
    /**
     * Each mode has its own bit: debug 1, engineering 2, simulation 4, SIW 8, and instrumentation
     * 0x10 (16).
     */
    public static final int MODE_MASK_DEBUG = 0x0001;
    public static final int MODE_MASK_ENGINEERING = 0x0002;
    public static final int MODE_MASK_SIMULATION = 0x0004;
    /**
     * Each UNMASK value is its MASK's complement within 0x7. For example, 0x7 with bit 0x1 cleared
     * is 0x6, so ANDing with MODE_UNMASK_DEBUG clears the debug bit and keeps engineering and
     * simulation. The SIW and instrumentation bits lie outside 0x7, so any UNMASK also clears
     * them.
     */
    public static final int MODE_UNMASK_DEFAULT = 0x0007;
    public static final int MODE_UNMASK_DEBUG = 0x0006;
    public static final int MODE_UNMASK_ENGINEERING = 0x0005;
    public static final int MODE_UNMASK_SIMULATION = 0x0003;
    public static final int MODE_MASK_INSTRUMENTATION = 0x00010;
    public static final int MODE_MASK_SIW = 0x00008;

    public boolean getEngineeringMode();
    public void addEngModeListener(INfxEngineeringModeListener listener);
    public void removeEngModeListener(INfxEngineeringModeListener listener);

    public boolean getInstrumentationMode();
    public void addInstrumentationModeListener(INfxInstruModeListener listener);
    public void removeInstrumentationModeListener(INfxInstruModeListener listener);

    public boolean getDebugMode();
    public void addDebugModeListener(INfxDebugModeListener listener);
    public void removeDebugModeListener(INfxDebugModeListener listener);

    /**
     * Returns an int, unlike the boolean getters for the other modes.
     */
    public int getSimulationMode();
    public void addSimulationModeListener(INfxSimulationModeListener listener);
    public void removeSimulationModeListener(INfxSimulationModeListener listener);
}
