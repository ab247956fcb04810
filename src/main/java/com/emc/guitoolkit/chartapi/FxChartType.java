package com.emc.guitoolkit.chartapi;

/**
 * An enumeration of the different types of charts that the API produces.
 */
public enum FxChartType {
    /**
     * updateChart dispatches on these values; any value it does not handle only logs an error.
     */
    BARCHART, PIECHART, STACKEDBARCHART, LINECHART, MULTIBARCHART;
}
