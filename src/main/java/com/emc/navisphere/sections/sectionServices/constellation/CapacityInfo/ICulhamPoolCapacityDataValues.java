package com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo;

/**
 * Capacity data for a per-pool chart. Values and tooltips are two-dimensional arrays, ordered as
 * getDataValues describes.
 */
public interface ICulhamPoolCapacityDataValues
{
    /**
     * Returns the data values, pool order by dataset sorted order by capacity.
     * 
     * @return data values.
     */
    public double[][] getDataValues();

    /**
     * Returns an appopriate tooltip for each data value.
     * 
     * @return array of tooltips.
     */
    public String[][] getToolTipValues();

    /**
     * Returns the label for the data values.
     * 
     * @return label
     */
    public String getDataValueUnits();

    /**
     * Returns the labels for the display as appropriate for the chart.
     * 
     * @return array of labels.
     */
    public String[] getLegendLabels();

    /**
     * Returns the labels for the data value axis.
     * 
     * @return array of labels.
     */
    public String[] getAxisLabels();

    /**
     * Return are array of customizable colors.
     * 
     * @return array of custom colors.
     */
    public int[] getCustomColors();
}
