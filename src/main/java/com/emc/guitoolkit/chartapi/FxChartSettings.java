package com.emc.guitoolkit.chartapi;

import java.awt.Color;
import java.util.ArrayList;

/**
 * FxChartSettings is a class that allows FxChartPanels to be customized with
 * different data and settings.
 */
public class FxChartSettings {
    /** The height of the chart. */
    private int _height = 500;

    /** The width of the chart. */
    private int _width = 700;

    /** The colors for the chart. */
    private int[] _colors = { 0xFF8080, 0x80FF80, 0x8080FF, 0xFF6666,
            0xFFAAAA };

    /** The plot area for the chart. */
    private int[] _plotArea = { 50, 30, 600, 400 };

    private boolean _bToolTips = true;

    /**
     * One tooltip per pie sector, in data order. buildPieChart converts this list to an array, so
     * a null list set through setToolTips throws there.
     */
    private ArrayList<String> _toolTipArrayList = new ArrayList<String>();
    private String _toolTipFormat = new String();

    /** The orientation for the chart. */
    private String _orientation = "VERTICAL";

    // The title of the chart.
    private String _chartTitle = "Chart Title";

    // The data for a bar/pie chart.
    private double[] _barChartData = { 100, 125, 245, 147, 67 };
    /**
     * The default pie and bar data pair by index with the five default graph labels and five
     * default colors.
     */
    private double[] _pieChartData = { 100, 125, 245, 147, 67 };

    // The data for stacked bar/multibar charts.
    private double[][] _stackedBarChartData =
            { { 100, 125, 245, 147, 67 }, { 85, 156, 179, 211, 123 },
                    { 97, 87, 56, 267, 157 } };

    /**
     * Three series of five values. Each series takes one color and one legend label, and the
     * defaults supply five colors and four labels.
     */
    private double[][] _multiBarChartData =
            { { 100, 125, 245, 147, 67 }, { 85, 156, 179, 211, 123 },
                    { 97, 87, 56, 267, 157 } };

    // The data for a linechart.
    private double[][] _lineChartData =
            { { 30, 28, 40, 55, 75, 68, 54, 60, 50, 62, 75, 65, 75, 91, 60,
                    55, 53, 35, 50, 66, 56, 48, 52, 65, 62 },
                    { 50, 55, 47, 34, 42, 49, 63, 62, 73, 59, 56, 50, 64, 60,
                            67, 67, 58, 59, 73, 77, 84, 82, 80, 84, 98 },
                    { 36, 28, 25, 33, 38, 20, 22, 30, 25, 33, 30, 24, 28, 15,
                            21, 26, 46, 42, 48, 45, 43, 52, 64, 60, 70 } };

    // The xLabel and yLabel of the chart.
    private String _xLabel = "xLabel";
    private String _yLabel = "yLabel";

    // The graph labels.
    private String[] _graphLabels = { "graphLabel1", "graphLabel2",
            "graphLabel3", "graphLabel4", "graphLabel5" };

    // The center x and y coordinates (wrt the panel) and radius of the pie
    // chart.
    private int _centerX = 250;
    /**
     * The centre and radius are replaced on every panel resize with values derived from the panel
     * size.
     */
    private int _centerY = 300;
    private int _radius = 150;

    // Whether the legend should be displayed for the chart.
    private boolean _legend = false;

    // Whether the chart should be clickable (interactive) or not
    private boolean _clickable = false;

    // The type of the chart.
    private FxChartType _chartType = FxChartType.BARCHART;

    // The legend labels.
    private String[] _legendLabels = { "LegendLabel1", "LegendLabel2",
            "LegendLabel3", "LegendLabel4" };

    // The x and y coordinates (the top left corner wrt the panel) of the chart
    // legend
    private int _legendX = 400;
    private int _legendY = 100;

    // The background color of the chart.
    private Color _backgroundColor = Color.WHITE;

    // Step value for the labels on the x-axis (used by line chart only)
    private int _labelStep = 2;

    // Show the chart as 3D
    private boolean _set3D = true;

    // The depth of 3D bars or bar layer in a 3D view angle
    private int _3DDepth = 3;

    // Line width used to draw the line of the line graph
    private int _lineChartLineWidth = 2;

    // ///////////////////////////////////////////////////////////////

    /**
     * Returns the height of the chart.
     * 
     * @return the height of the chart
     */
    public int getHeight() {
        return _height;
    }

    /**
     * Returns the width of the chart.
     * 
     * @return the width of the chart
     */
    public int getWidth() {
        return _width;
    }

    /**
     * Returns the colors of the chart.
     * 
     * @return the colors of the chart
     */
    public int[] getColors() {
        // Returns the internal array, not a copy. Changes made through it alter these settings and
        // every chart later rebuilt from them. The other array and list getters behave the same
        // way.
        return _colors;
    }

    /**
     * Returns the plot area of the chart.
     * 
     * @return the plot area of the chart
     */
    public int[] getPlotArea() {
        // A resize replaces this array with a new one rather than editing it, so a reference taken
        // earlier keeps the old values.
        return _plotArea;
    }

    /**
     * Returns whether ToolTips are enabled for the chart.
     * 
     * @return whether ToolTips are enabled for the chart
     */
    public boolean getTooltip() {
        return _bToolTips;
    }

    /**
     * Returns the ToolTip format for the chart.
     * 
     * @return the format of the ToolTip for the chart
     */
    public String getToolTipFormat() {
        return _toolTipFormat;
    }

    /**
     * Returns the ToolTips for the chart.
     * 
     * @return the ToolTips for the chart
     */
    public ArrayList<String> getToolTips() {
        // The live list: adding to it changes the tooltips of the next pie chart built.
        return _toolTipArrayList;
    }

    /**
     * Returns the orientation for the chart.
     * 
     * @return the orientation for the chart
     */
    public String getOrientation() {
        // Compared case-insensitively with "Horizontal". The default "VERTICAL" and any other
        // value leave the axes unswapped.
        return _orientation;
    }

    /**
     * Returns the title of the chart.
     * 
     * @return the title of the chart
     */
    public String getTitle() {
        return _chartTitle;
    }

    /**
     * Returns the data for a bar chart.
     * 
     * @return the data for a bar chart
     */
    public double[] getBarChartData() {
        return _barChartData;
    }

    /**
     * Returns the data for a pie chart.
     * 
     * @return the data for a pie chart
     */
    public double[] getPieChartData() {
        return _pieChartData;
    }

    /**
     * Returns the data for a stackedBar chart.
     * 
     * @return the data for a stackedBar chart
     */
    public double[][] getStackedBarChartData() {
        return _stackedBarChartData;
    }

    /**
     * Returns the data for a multibar chart.
     * 
     * @return the data for a multibar chart
     */
    public double[][] getMultiBarChartData() {
        return _multiBarChartData;
    }

    /**
     * Returns the data for a linechart.
     * 
     * @return the data for a linechart
     */
    public double[][] getLineChartData() {
        return _lineChartData;
    }

    /**
     * Returns the xLabel for the chart.
     * 
     * @return the xLabel for the chart
     */
    public String getXLabel() {
        return _xLabel;
    }

    /**
     * Returns the yLabel for the chart.
     * 
     * @return the yLabel for the chart
     */
    public String getYLabel() {
        return _yLabel;
    }

    /**
     * Returns the graph labels for the chart.
     * 
     * @return the graph labels for the chart
     */
    public String[] getGraphLabels() {
        return _graphLabels;
    }

    /**
     * Returns the center x value for a pie chart.
     * 
     * @return the center x value for a pie chart
     */
    public int getCenterX() {
        return _centerX;
    }

    /**
     * Returns the center y value for a pie chart.
     * 
     * @return the center y value for a pie chart
     */
    public int getCenterY() {
        return _centerY;
    }

    /**
     * Returns the radius of a pie chart.
     * 
     * @return the radius of a pie chart
     */
    public int getRadius() {
        return _radius;
    }

    /**
     * Returns the legend or not for the chart.
     * 
     * @return the legend or not for the chart
     */
    public boolean getLegend() {
        return _legend;
    }

    public boolean getClickable() {
        return _clickable;
    }

    /**
     * Returns the chart type for the chart.
     * 
     * @return the chart type for the chart
     */
    public FxChartType getChartType() {
        // Each adapter build method sets this, and updateChart picks the redraw by it.
        return _chartType;
    }

    /**
     * Returns the values of the x legend labels.
     * 
     * @return the values of the x legend labels
     */
    public String[] getLegendLabels() {
        return _legendLabels;
    }

    /**
     * Returns the values of the legend's X.
     * 
     * @return the values of the legend's x
     */
    public int getLegendX() {
        return _legendX;
    }

    /**
     * Returns the values of the legend's Y.
     * 
     * @return the values of the legend's y
     */
    public int getLegendY() {
        return _legendY;
    }

    /**
     * Returns the background color of the chart.
     * 
     * @return the background color of the chart
     */
    public Color getBackgroundColor() {
        // Converted with Chart.CColor whenever a chart is created.
        return _backgroundColor;
    }

    /**
     * Returns the step value for the labels on the x-axis
     * 
     * @return the step value for the labels on the x-axis
     */
    public int getLabelStep() {
        return _labelStep;
    }

    /**
     * Return if the chart will be shown as 3D or not
     * 
     * @return if the chart will be shown as 3D or not
     */
    public boolean getChart3D() {
        // Defaults to true, so bar and pie charts draw in 3D unless turned off. Stacked and multi
        // bar charts do not read this flag; they use get3DDepth.
        return _set3D;
    }

    /**
     * Return if the depth of 3D bars or bar layer in a 3D view angle
     * 
     * @return the Depth of 3D bars.
     */
    public int get3DDepth() {
        // Passed as the depth to addBarLayer2 for stacked and multi bar charts.
        return _3DDepth;
    }

    /**
     * Return if the line width used to draw the line of the line graph
     * 
     * @return the Line width used to draw the line of the line graph
     */
    public int getLineChartLineWidth() {
        return _lineChartLineWidth;
    }

    // ///////////////////////////////////////////////////////////////

    /**
     * Sets the height of the chart.
     * 
     * @param height
     *            the height of the chart
     */
    public void setHeight(int height) {
        // No range check. Each resize replaces the value with the panel height.
        _height = height;
    }

    /**
     * Sets the width of the chart.
     * 
     * @param width
     *            the width of the chart
     */
    public void setWidth(int width) {
        _width = width;
    }

    /**
     * Sets the colors of the chart.
     * 
     * @param colors
     *            the colors for the chart
     */
    public void setColors(int[] colors) {
        // Stored by reference. The multi-series charts need at least one color per data set.
        _colors = colors;
    }

    /**
     * Sets the toolTip for the chart.
     * 
     * @param toolTipArrayList
     *            the toolTipArrayList for the chart
     */
    public void setToolTips(ArrayList<String> toolTipArrayList) {
        _toolTipArrayList = toolTipArrayList;
    }

    /**
     * Sets the toolTipFormat for the chart.
     * 
     * @param toolTipFormat
     *            the toolTipFormat for the chart
     */
    public void setToolTipFormat(String toolTipFormat) {
        _toolTipFormat = toolTipFormat;
    }

    /**
     * Sets the plot area of the chart.
     * 
     * @param plotArea
     *            the plot area of the chart
     */
    public void setPlotArea(int[] plotArea) {
        // Needs four entries {x, y, width, height}. A shorter array throws when a chart is built
        // or resized.
        _plotArea = plotArea;
    }

    /**
     * Sets the orientation for the chart.
     * 
     * @param orientation
     *            the orientation for the chart
     */
    public void setOrientation(String orientation) {
        // A null value throws when an XY chart is built.
        _orientation = orientation;
    }

    /**
     * Sets the title of the chart.
     * 
     * @param chartTitle
     *            the title of the chart
     */
    public void setTitle(String chartTitle) {
        _chartTitle = chartTitle;
    }

    /**
     * Sets the xLabel for the chart.
     * 
     * @param xLabel
     *            the xLabel for the chart
     */
    public void setXLabel(String xLabel) {
        _xLabel = xLabel;
    }

    /**
     * Sets the yLabel for the chart.
     * 
     * @param yLabel
     *            the yLabel for the chart
     */
    public void setYLabel(String yLabel) {
        _yLabel = yLabel;
    }

    /**
     * Sets the graph labels for the chart.
     * 
     * @param graphLabels
     *            the graph labels for the chart
     */
    public void setGraphLabels(String[] graphLabels) {
        _graphLabels = graphLabels;
    }

    /**
     * Sets the data for the bar chart.
     * 
     * @param barChartData
     *            the data for the bar chart
     */
    public void setBarChartData(double[] barChartData) {
        _barChartData = barChartData;
    }

    /**
     * Sets the data for the line chart.
     * 
     * @param lineChartData
     *            the data for the line chart
     */
    public void setLineChartData(double[][] lineChartData) {
        _lineChartData = lineChartData;
    }

    /**
     * Sets the data for the pie chart.
     * 
     * @param pieChartData
     *            the data for the pie chart
     */
    public void setPieChartData(double[] pieChartData) {
        _pieChartData = pieChartData;
    }

    /**
     * Sets the data for the stacked bar chart.
     * 
     * @param stackedBarChartData
     *            the data for the stacked bar chart
     */
    public void setStackedBarChartData(double[][] stackedBarChartData) {
        _stackedBarChartData = stackedBarChartData;
    }

    /**
     * Sets the data for the multi bar chart.
     * 
     * @param multiBarChartData
     *            the data for the multi bar chart
     */
    public void setMultiBarChartData(double[][] multiBarChartData) {
        _multiBarChartData = multiBarChartData;
    }

    /**
     * Sets the center x value for a pie chart.
     * 
     * @param centerX
     *            the center x value for a pie chart
     */
    public void setCenterX(int centerX) {
        _centerX = centerX;
    }

    /**
     * Sets the center y value for a pie chart.
     * 
     * @param centerY
     *            the center y value for a pie chart
     */
    public void setCenterY(int centerY) {
        _centerY = centerY;
    }

    /**
     * Sets the radius value of a pie chart.
     * 
     * @param radius
     *            the radius value of a pie chart
     */
    public void setRadius(int radius) {
        // Replaced with a third of the shorter panel side on every resize.
        _radius = radius;
    }

    /**
     * Sets the legend visibility of the chart.
     * 
     * @param legend
     *            the legend visibility of the chart.
     */
    public void setLegend(boolean legend) {
        _legend = legend;
    }

    public void setClickable(boolean clickable) {
        _clickable = clickable;
    }

    /**
     * Sets the type of the chart.
     * 
     * @param chartType
     *            the type of the char.
     */
    public void setChartType(FxChartType chartType) {
        // The adapter's build methods overwrite this with the type they build.
        _chartType = chartType;
    }

    /**
     * Sets the values of the x legend labels.
     * 
     * @param legendLabels
     *            the values of the x legend labels.
     */
    public void setLegendLabels(String[] legendLabels) {
        // May be shorter than the data sets, because labels repeat. It must not be empty when
        // there is data, since the first data set reads index 0.
        _legendLabels = legendLabels;
    }

    /**
     * Sets the x value for the legend location.
     * 
     * @param legendX
     *            the x value for the legend location.
     */
    public void setLegendX(int legendX) {
        _legendX = legendX;
    }

    /**
     * Sets the y value for the legend location.
     * 
     * @param legendY
     *            the y value for the legend location.
     */
    public void setLegendY(int legendY) {
        _legendY = legendY;
    }

    /**
     * Sets the step value for the labels on the x-axis (used by line chart
     * only).
     * 
     * @param labelStep
     *            the step value for the labels on the x-axis.
     */
    public void setLabelStep(int labelStep) {
        _labelStep = labelStep;
    }

    /**
     * Sets the value to show the chart as 3D or not.
     * 
     * @param set3D
     *            the value to show the chart as 3D or not.
     */
    public void setChart3D(boolean set3D) {
        _set3D = set3D;
    }

    /**
     * Sets the 3D chart's depth value.
     * 
     * @param depth
     *            the 3D chart's depth value.
     */
    public void set3DDepth(int depth) {
        _3DDepth = depth;
    }

    /**
     * Sets the line width used to draw the line of the line graph.
     * 
     * @param lineChartLineWidth
     *            the line width used to draw the line of the line graph.
     */
    public void setLineChartLineWidth(int lineChartLineWidth) {
        _lineChartLineWidth = lineChartLineWidth;
    }
}
