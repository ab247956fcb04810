package com.emc.guitoolkit.chartapi;

/**
 * A chart panel to represent a chart. This interface performs as an abstraction layer above the actual library used to draw the chart
 *
 */
public interface IFxChartPanel {
	
	/**
	 * Updates the chart with the given settings 
	 * 
	 * */
	public void updateChart(FxChartSettings settings);
	
	/**
	 * Returns the chart settings for this chart
	 * 
	 * */
	public FxChartSettings getChartSettings();
	
	/**
	 * Sets the chart settings 
	 * Note: this doesn't lead to update the chart
	 * */
	public  void setChartSettings(FxChartSettings settings);
	
	/**
	 * Returns the charting library specific viewer 
	 * */
	public Object getChartViewer();
}
