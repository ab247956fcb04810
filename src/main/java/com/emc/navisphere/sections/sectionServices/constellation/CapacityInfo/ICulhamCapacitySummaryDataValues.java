package com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo;

/**
 * Encapsulation of all the data values needed for a CapacitySummaryChart display.
 */
public interface ICulhamCapacitySummaryDataValues
{
	/**
	 * Returns the data values, sorted order.
	 * 
	 * @return data values.
	 */
	public double[] getDataValues();
	
	/**
	 * Returns an appopriate tooltip for each data value.
	 * @return array of tooltips.
	 */
	public String [] getToolTipValues();
	
    /**
     * Returns the label for the data values.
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
     * Return are array of customizable colors.
     * 
     * @return array of custom colors.
     */
    public int [] getCustomColors();
    
    /**
     * Returns the raw disk.
     * 
     * @return raw disk.
     */
    public double getFreeRawDisk();

    /**
     * Returns the NAS filesystem pool.
     * 
     * @return NAS pool.
     */
    public double getFreeFilePool();

    /**
     * Returns the pool allocated for block
     * 
     * @return the block data.
     */
    public double getUsedForBlock();

    /**
     * Returns the block pool.
     * 
     * @return the block pool data.
     */
    public double getFreeBlockPool();

    /**
     * Returns pool allocated to file.
     * 
     * @return NAS pool data.
     */
    public double getUsedForFile();

    /**
     * Adds to the capacity
     * 
     * @param d contains the already calculate value
     */
    void addToCapacity(ICulhamCapacitySummaryDataValues d);
}
