package com.emc.guitoolkit.chartapi;

import RalriTia.BarLayer;
import RalriTia.Chart;
import RalriTia.ChartViewer;
import RalriTia.HotSpotAdapter;
import RalriTia.HotSpotEvent;
import RalriTia.HotSpotListener;
import RalriTia.Layer;
import RalriTia.LegendBox;
import RalriTia.LineLayer;
import RalriTia.PieChart;
import RalriTia.XYChart;

import java.util.ArrayList;

import javax.swing.UIManager;

/**
 * The RalriTia adapter of the FxChartAPI.
 */
public class FxRalriTiaAdapter implements IFxChartAdapter {
    /** The list of listeners for the current chart. */
    private ArrayList<IFxChartEventHandler> _eventListeners = new ArrayList<IFxChartEventHandler>();

    /**
     * Empty constructor.
     */
    public FxRalriTiaAdapter() {
        // Do nothing.
    }

    /**
     * Builds a new pie chart.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return a chart panel containing a pie chart
     * @required chartSettings property: centerX, centerY, radius, chart3D,
     *           backgroundColor
     */
    public IFxChartPanel buildPieChart(FxChartSettings chartSettings) {
        // Create the chart panel.
        FxRalriTiaPanel displayPanel = new FxRalriTiaPanel();
        // A null argument falls back to the default settings, so the chart is still drawn.
        if (chartSettings == null) {
            chartSettings = new FxChartSettings();
        }

        // Overwrites any chart type the caller set, because FxRalriTiaPanel.updateChart
        // chooses the redraw by this value.
        chartSettings.setChartType(FxChartType.PIECHART);
        displayPanel.setChartSettings(chartSettings);

        // Create the PieChart using information from chartSettings.
        PieChart chart = new PieChart(chartSettings.getWidth(),
                chartSettings.getHeight(),
                Chart.CColor(chartSettings.getBackgroundColor()));
        chart.setPieSize(chartSettings.getCenterX(), chartSettings.getCenterY(),
                chartSettings.getRadius());
        // Values and labels pair by index. The defaults give five sectors with five labels.
        chart.setData(chartSettings.getPieChartData(),
                chartSettings.getGraphLabels());

        if (chartSettings.getChart3D() == true) {
            chart.set3D();
        }

        // Palette entry 0xffff0008 is the first data color.
        chart.setColors2(0xffff0008, chartSettings.getColors());

        chart.setLineColor(0x000000);

        if (chartSettings.getLegend() == true) {
            LegendBox legendBox = chart.addLegend(
                    chartSettings.getLegendX(),
                    chartSettings.getLegendY(),
                    true,
                    UIManager.getDefaults().getString("ChartFontBold"),
                    9.0);
            legendBox.setBackground(0xff000000);
        }

        chart.addTitle(chartSettings.getTitle());

        // RalriTia replaces {value} with each sector's value, so with the default data the
        // largest label reads "245 GB".
        chart.setLabelFormat("{value} GB");

        // One tooltip per sector, in data order. With the default empty list, an empty extra field
        // is added.
        String[] toolTipArray = chartSettings.getToolTips().toArray(
                new String[0]);
        chart.addExtraField(toolTipArray);

        final ChartViewer viewer = new ChartViewer();
        viewer.setImage(chart.makeImage());
        // Every sector area gets "clickable" as its link, which is what lets the viewer raise hot
        // spot events for it.
        String xXMLCode = chart.getHTMLImageMap("clickable", "",
                chartSettings.getToolTipFormat());
        viewer.setImageMap(xXMLCode);

        // Forward hot spot clicks to all registered event handlers.
        HotSpotListener hotSpotListener = new HotSpotAdapter() {
            // Handlers run in registration order, and a handler registered twice runs twice.
            public void hotSpotClicked(HotSpotEvent e) {
                for (int i = 0; i < _eventListeners.size(); i++) {
                    _eventListeners.get(i).handleChartClickEvent(e);
                }
            }
        };

        viewer.addHotSpotListener(hotSpotListener);

        displayPanel.add(viewer);
        return displayPanel;
    }

    /**
     * Builds a new bar chart.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return a chart panel containing a bar chart
     * @required chartSettings property: height, width, backgroundColor, colors
     */
    public IFxChartPanel buildBarChart(FxChartSettings chartSettings) {
        // Create the chart panel.
        FxRalriTiaPanel displayPanel = new FxRalriTiaPanel();
        if (chartSettings == null) {
            chartSettings = new FxChartSettings();
        }

        chartSettings.setChartType(FxChartType.BARCHART);
        displayPanel.setChartSettings(chartSettings);

        // Create the BarChart using information from chartSettings.
        XYChart chart = createXYChart(chartSettings);

        // Both branches add the same layer with one color per bar. Only the 3D branch calls set3D.
        if (chartSettings.getChart3D() == true) {
            BarLayer layerTimeSeries = chart.addBarLayer3(
                    chartSettings.getBarChartData(),
                    chartSettings.getColors());
            layerTimeSeries.set3D();
        } else {
            BarLayer layerTimeSeries = chart.addBarLayer3(
                    chartSettings.getBarChartData(),
                    chartSettings.getColors());
        }

        final ChartViewer viewer = new ChartViewer();
        viewer.setChart(chart);
        displayPanel.add(viewer);
        return displayPanel;
    }

    /**
     * Builds a new stackedBar chart.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return a chart panel containing a stackedBar chart
     * @required chartSettings property: height, width, backgroundColor, colors
     */
    public IFxChartPanel buildStackedBarChart(FxChartSettings chartSettings) {
        // Create the chart panel.
        FxRalriTiaPanel displayPanel = new FxRalriTiaPanel();
        if (chartSettings == null) {
            chartSettings = new FxChartSettings();
        }

        chartSettings.setChartType(FxChartType.STACKEDBARCHART);
        displayPanel.setChartSettings(chartSettings);

        // Create the BarChart using information from chartSettings.
        XYChart chart = createXYChart(chartSettings);

        // Data combine method 1: stacked bars.
        BarLayer layer = chart.addBarLayer2(1,
                chartSettings.get3DDepth());
        addDataLayer(chartSettings.getStackedBarChartData(), layer,
                chartSettings);

        final ChartViewer viewer = new ChartViewer();
        viewer.setChart(chart);
        displayPanel.add(viewer);
        return displayPanel;
    }

    /**
     * Builds a new line chart.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return a chart panel containing a line chart
     */
    public IFxChartPanel buildLineChart(FxChartSettings chartSettings) {
        // Create the chart panel.
        FxRalriTiaPanel displayPanel = new FxRalriTiaPanel();
        if (chartSettings == null) {
            chartSettings = new FxChartSettings();
        }

        chartSettings.setChartType(FxChartType.LINECHART);
        displayPanel.setChartSettings(chartSettings);

        // Create the XYChart using information from chartSettings.
        XYChart chart = createXYChart(chartSettings);

        LineLayer layer = chart.addLineLayer2();
        layer.setLineWidth(chartSettings.getLineChartLineWidth());
        addDataLayer(chartSettings.getLineChartData(), layer, chartSettings);

        // Set the step value for the labels on the x-axis
        chart.xAxis().setLabelStep(chartSettings.getLabelStep());

        final ChartViewer viewer = new ChartViewer();
        viewer.setChart(chart);
        displayPanel.add(viewer);
        return displayPanel;
    }

    /**
     * Builds a new multiBar chart.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return a chart panel containing a multiBar chart
     * @required chartSettings property: height, width, backgroundColor, colors
     */
    public IFxChartPanel buildMultiBarChart(FxChartSettings chartSettings) {
        // Create the chart panel.
        FxRalriTiaPanel displayPanel = new FxRalriTiaPanel();
        if (chartSettings == null) {
            chartSettings = new FxChartSettings();
        }

        chartSettings.setChartType(FxChartType.MULTIBARCHART);
        displayPanel.setChartSettings(chartSettings);

        // Create the BarChart using information from chartSettings.
        XYChart chart = createXYChart(chartSettings);

        // Data combine method 3: side-by-side bars.
        BarLayer layer = chart.addBarLayer2(3,
                chartSettings.get3DDepth());
        addDataLayer(chartSettings.getMultiBarChartData(), layer, chartSettings);

        final ChartViewer viewer = new ChartViewer();
        viewer.setChart(chart);
        displayPanel.add(viewer);
        return displayPanel;
    }

    /**
     * Placeholder for adding tool tips; currently does nothing.
     */
    public void addToolTips() {
    }

    /**
     * Adds a handler which is notified when a hot spot of a pie chart is
     * clicked.
     */
    public void addHotSpotListener(IFxChartEventHandler eventHandler) {
        // Only pie charts attach a hot spot listener, so these handlers never hear from other
        // chart types. Duplicates are kept.
        _eventListeners.add(eventHandler);
    }

    /**
     * Creates an XYChart using the settings in the specified FxChartSettings
     * object.
     * 
     * @param chartSettings
     *            the chart's settings
     * @return the new XYChart
     */
    public XYChart createXYChart(FxChartSettings chartSettings) {
        // Create the XYChart using information from chartSettings.
        XYChart chart = new XYChart(chartSettings.getWidth(),
                chartSettings.getHeight(),
                Chart.CColor(chartSettings.getBackgroundColor()), 0x000000, 0);

        // Set the plot area at specified position with the width and height.
        int[] plotArea = chartSettings.getPlotArea();
        // The plot area is {x, y, width, height}, so the array needs at least four entries.
        chart.setPlotArea(plotArea[0], plotArea[1], plotArea[2], plotArea[3]);
        chart.addTitle(chartSettings.getTitle());

        // Set the axis titles and the labels on the x axis.
        chart.xAxis().setTitle(chartSettings.getXLabel()).setFontAngle(0);

        chart.yAxis().setTitle(chartSettings.getYLabel());
        chart.xAxis().setLabels(chartSettings.getGraphLabels());

        // Show or hide the legend
        if (chartSettings.getLegend() == true) {
            LegendBox legendBox = chart.addLegend(
                    chartSettings.getLegendX(),
                    chartSettings.getLegendY(),
                    false,
                    UIManager.getDefaults().getString("ChartFontBold"),
                    9.0);
            legendBox.setBackground(0xff000000);
        }

        // Orientation of the chart
        String orientation = chartSettings.getOrientation();
        // Any orientation other than "Horizontal", in any letter case, keeps the default axes. A
        // null orientation throws here.
        if (orientation.equalsIgnoreCase("Horizontal")) {
            chart.swapXY();
        }
        return chart;
    }

    /**
     * Adds the specified dataSets on the specified dataLayer.
     * 
     * @param dataSets
     *            the data to graph
     * @param dataLayer
     *            the data layer to draw on
     * @param chartSettings
     *            the chart's settings
     */
    private void addDataLayer(double[][] dataSets, Layer dataLayer,
            FxChartSettings chartSettings) {
        // Get the colors and legend labels
        String[] legendLabels = chartSettings.getLegendLabels();
        int[] colors = chartSettings.getColors();

        // Legend labels repeat when there are fewer labels than data sets: with four labels, the
        // fifth data set gets the first label again. Colors do not repeat, so colors needs one
        // entry per data set. An empty label array throws on the first data set.
        for (int i = 0, k = 0; i < dataSets.length; i++, k++) {
            if (k >= legendLabels.length) {
                k = 0;
            }

            dataLayer.addDataSet(dataSets[i], colors[i], legendLabels[k]);
        }

        dataLayer.setAggregateLabelStyle();
        dataLayer.setDataLabelStyle();
    }
}
