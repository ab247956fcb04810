package com.emc.guitoolkit.chartapi;

/**
 * This IFxChartAdapter adds abstraction over any charting tool / API.
 * Classes implementing this interface will submit implementation details to the factory
 * in charting panel, thus supporting different charting API libraries through common interface.
 */
public interface IFxChartAdapter {
	/**
	 * Builds bar chart using the given settings   
	 * 
	 * @param settings - settings which includes chart options, data values and legend labels 
	 * 
	 * */
	IFxChartPanel buildBarChart(FxChartSettings settings);
	
	/**
	 * Builds pie chart using the given settings
	 * 
	 * @param settings - settings contains chart options, data values and legend labels
	 *  
	 * Note: ToolTipValues field in the settings is ignored
	 * 
	 * */
	IFxChartPanel buildPieChart(FxChartSettings settings);
	
	
	/**
	 * Builds stacked bar chart using the given settings
	 * 	
	 * @param settings  - settings contains chart options, data values and legend labels
	 *  
	 * 
	 * */
	IFxChartPanel buildStackedBarChart(FxChartSettings settings);
	
	/**
	 * Builds line chart using the given settings
	 * 
	 * @param settings - settings which includes chart options, data values and legend labels
	 * 
	 * */
	IFxChartPanel buildLineChart(FxChartSettings settings);
	
	
	/**
	 * Builds multi bar chart using the given settings
	 * 
	 * @param settings - This includes chart options, data values and legend labels
	 * 
	 * */
	IFxChartPanel buildMultiBarChart(FxChartSettings settings);
}
