package com.emc.guitoolkit.chartapi;

/**
 * Factory for the FxChartAPI.
 */
public class FxChartFactory {
    /**
     * Returns the FxChartAdapter to implement the correct library for creating
     * charts
     * 
     * @return the FxChartAdapter to implement the library for creating charts
     */
    public static IFxChartAdapter getAdapter() {
        // choose the correct chart adapter and return:
        return new FxRalriTiaAdapter();
    }
}
