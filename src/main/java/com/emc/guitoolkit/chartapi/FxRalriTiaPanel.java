/*
 * Keeps one FxChartSettings object and redraws the chart in its first ChartViewer child whenever
 * that redraw is requested. componentResized writes the panel's new size into the stored settings:
 * width, height, plot area, pie radius and pie center. It then calls updateChart, which picks one
 * update method by the settings' chart type. Each update method builds a new chart from the
 * settings and installs it in the viewer it finds. FxRalriTiaAdapter must call setChartSettings
 * and add the ChartViewer before a resize can redraw anything. Until then a resize either does
 * nothing or finds no viewer to draw into.
 */
package com.emc.guitoolkit.chartapi;

import RalriTia.BarLayer;
import RalriTia.Chart;
import RalriTia.ChartViewer;
import RalriTia.LegendBox;
import RalriTia.LineLayer;
import RalriTia.PieChart;
import RalriTia.XYChart;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxPanel;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.UIManager;

/**
 * Panel class for generating a chart using the RalriTia chart engine.
 */
@SuppressWarnings("serial")
public class FxRalriTiaPanel extends FxPanel implements IFxChartPanel,
        ComponentListener {
    /**
     * Null until setChartSettings is called, and componentResized does nothing while it stays
     * null. The field holds the caller's object itself, so the writes made on resize are seen by
     * anyone else holding that same settings object.
     */
    protected FxChartSettings _chartSettings = null;

    /**
     * Empty constructor to setup component listener.
     */
    public FxRalriTiaPanel() {
        // Registering the panel as its own listener is what routes size changes to
        // componentResized, which rebuilds the chart.
        this.addComponentListener(this);
    }

    /**
     * Returns the chart settings used by this panel.
     * 
     * @return the chart settings for this panel
     */
    public FxChartSettings getChartSettings() {
        return _chartSettings;
    }

    /**
     * Sets the chart settings used by this panel.
     * 
     * @param chartSettings
     *            the settings of the chart
     */
    public void setChartSettings(FxChartSettings chartSettings) {
        // Only the reference is stored, so later resizes overwrite width, height, plot area,
        // radius and center in the caller's object.
        _chartSettings = chartSettings;
    }

    /**
     * Updates the chart with the specified chart data.
     * 
     * @param chartSettings
     *            the settings of the chart
     */
    public void updateChart(FxChartSettings chartSettings) {
        // The settings and their chart type must not be null, because switching on a null enum
        // throws NullPointerException. Settings prepared by FxRalriTiaAdapter always have the type
        // set by the build method that made the panel.
        FxChartType chartType = chartSettings.getChartType();

        switch (chartType) {
        case BARCHART:
            updateBarChart(chartSettings);
            break;
        case PIECHART:
            updatePieChart(chartSettings);
            break;
        case STACKEDBARCHART:
            updateStackedBarChart(chartSettings);
            break;
        case LINECHART:
            updateLineChart(chartSettings);
            break;
        case MULTIBARCHART:
            updateMultiBarChart(chartSettings);
            break;
        default:
            // All five FxChartType constants have a case above. This branch is reached only for a
            // constant without its own case, and it logs the error and leaves the current chart
            // unchanged.
            FxCoreLogManager.getCoreLogger(this).error("Chart Type Not Found");
            return;
        }
    }

    protected void updateBarChart(FxChartSettings chartSettings) {
        // The viewer is looked up again on every update. If the panel has no ChartViewer child,
        // the settings are read but nothing is drawn.
        ChartViewer chartViewerPanel = getChartViewerPanel(getComponents());

        if (chartViewerPanel != null) {
            XYChart newChart = new XYChart(chartSettings.getWidth(),
                    chartSettings.getHeight(), Chart.CColor(chartSettings
                            .getBackgroundColor()), 0x000000, 0);
            newChart.addTitle(chartSettings.getTitle());

            int[] plotArea = chartSettings.getPlotArea();
            newChart.setPlotArea(plotArea[0], plotArea[1], plotArea[2],
                    plotArea[3]);

            // Both branches add the same bar layer from the bar data and colors. The only
            // difference is the set3D call.
            if (chartSettings.getChart3D()) {
                BarLayer layerTimeSeries = newChart.addBarLayer3(
                        chartSettings.getBarChartData(),
                        chartSettings.getColors());
                layerTimeSeries.set3D();
            } else {
                BarLayer layerTimeSeries = newChart.addBarLayer3(
                        chartSettings.getBarChartData(),
                        chartSettings.getColors());
            }

            // Set the labels on the x axis.
            newChart.xAxis().setLabels(chartSettings.getGraphLabels());
            newChart.xAxis().setTitle(chartSettings.getXLabel());
            newChart.yAxis().setTitle(chartSettings.getYLabel());

            // The old child components are cleared and the new chart is handed to the viewer.
            // revalidate then marks the viewer for a new layout at the current size.
            chartViewerPanel.removeAll();
            chartViewerPanel.setChart(newChart);
            chartViewerPanel.revalidate();
        }
    }

    protected void updatePieChart(FxChartSettings chartSettings) {
        ChartViewer chartViewerPanel = getChartViewerPanel(getComponents());

        if (chartViewerPanel != null) {
            // Create the PieChart using information from chartSettings.
            PieChart newChart = new PieChart(chartSettings.getWidth(),
                    chartSettings.getHeight(),
                    Chart.CColor(chartSettings.getBackgroundColor()));
            // The center and radius used here come from componentResized when a resize triggered
            // this redraw. For a 900x600 panel they are (450, 300) with radius 200.
            newChart.setPieSize(chartSettings.getCenterX(),
                    chartSettings.getCenterY(), chartSettings.getRadius());
            newChart.setData(chartSettings.getPieChartData(),
                    chartSettings.getGraphLabels());

            if (chartSettings.getChart3D() == true) {
                newChart.set3D();
            }

            newChart.setColors(chartSettings.getColors());
            newChart.addTitle(chartSettings.getTitle());

            chartViewerPanel.removeAll();
            chartViewerPanel.setChart(newChart);
            chartViewerPanel.revalidate();
        }
    }

    protected void updateStackedBarChart(FxChartSettings chartSettings) {
        ChartViewer chartViewerPanel = getChartViewerPanel(getComponents());

        if (chartViewerPanel != null) {
            // Create the BarChart using information from chartSettings.
            XYChart newChart = new XYChart(chartSettings.getWidth(),
                    chartSettings.getHeight(), Chart.CColor(chartSettings
                            .getBackgroundColor()), 0x000000, 0);
            int[] plotArea = chartSettings.getPlotArea();
            newChart.setPlotArea(plotArea[0], plotArea[1], plotArea[2],
                    plotArea[3]);
            if (chartSettings.getLegend()) {
                newChart.addLegend(chartSettings.getLegendX(),
                        chartSettings.getLegendY());
            }
            newChart.addTitle(chartSettings.getTitle());
            newChart.yAxis().setTitle(chartSettings.getYLabel())
                    .setFontAngle(0);

            // Generate the labels for the category scale.
            newChart.xAxis().setLabels(chartSettings.getGraphLabels());

            // Data combine method 1: stacked bars.
            BarLayer layer = newChart.addBarLayer2(1,
                    chartSettings.get3DDepth());

            // Each row is one data set. With addBarLayer2 method 1, the rows are stacked on top of
            // each other within each category.
            double[][] dataSets = chartSettings.getStackedBarChartData();

            // Get the colors and legend labels
            String[] legendLabels = chartSettings.getLegendLabels();
            int[] colors = chartSettings.getColors();

            // i walks the data sets while k walks the legend labels and wraps back to 0. For
            // example, with five data sets and the four default labels, the fifth set gets
            // "LegendLabel1". Colors are indexed by i with no wrap, so colors must have at least
            // as many entries as there are data sets. The defaults have 5 colors for 3 sets.
            for (int i = 0, k = 0; i < dataSets.length; i++, k++) {
                if (k >= legendLabels.length) {
                    k = 0;
                }

                layer.addDataSet(dataSets[i], colors[i], legendLabels[k]);
            }

            layer.setAggregateLabelStyle();
            layer.setDataLabelStyle();

            if (chartSettings.getLegend()) {
                newChart.addLegend(chartSettings.getLegendX(),
                        chartSettings.getLegendY());
            }

            // The match ignores case, so "HORIZONTAL" and "horizontal" both swap the axes. Any
            // other text keeps the default vertical layout. A null orientation would throw
            // NullPointerException here.
            String orientation = chartSettings.getOrientation();
            if (orientation.equalsIgnoreCase("Horizontal")) {
                newChart.swapXY();
            }

            chartViewerPanel.removeAll();
            chartViewerPanel.setChart(newChart);
            chartViewerPanel.revalidate();
        }
    }

    protected void updateLineChart(FxChartSettings chartSettings) {
        ChartViewer chartViewerPanel = getChartViewerPanel(getComponents());

        if (chartViewerPanel != null) {
            // Create the XYChart using information from chartSettings.
            XYChart newChart = new XYChart(chartSettings.getWidth(),
                    chartSettings.getHeight(), Chart.CColor(chartSettings
                            .getBackgroundColor()), 0x000000, 0);
            newChart.addTitle(chartSettings.getTitle());

            // Set the plot area from the chart settings.
            int[] plotArea = chartSettings.getPlotArea();
            newChart.setPlotArea(plotArea[0], plotArea[1], plotArea[2],
                    plotArea[3]);

            // Set the labels on the x axis.
            newChart.xAxis().setLabels(chartSettings.getGraphLabels());
            newChart.xAxis().setTitle(chartSettings.getXLabel());
            newChart.yAxis().setTitle(chartSettings.getYLabel());

            // Add a line layer to the XYChart
            LineLayer layer = newChart.addLineLayer2();
            // The line width comes from the settings, 2 by default, and applies to every data set
            // added to this layer.
            layer.setLineWidth(chartSettings.getLineChartLineWidth());

            // Get the data sets
            double[][] dataSets = chartSettings.getLineChartData();
            // Get the colors and legend labels
            String[] legendLabels = chartSettings.getLegendLabels();
            int[] colors = chartSettings.getColors();

            // The label-wrapping loop works the same way as in updateStackedBarChart. The first
            // color goes to the first line, the second color to the second line, and so on.
            for (int i = 0, k = 0; i < dataSets.length; i++, k++) {
                if (k >= legendLabels.length) {
                    k = 0;
                }

                layer.addDataSet(dataSets[i], colors[i], legendLabels[k]);
            }

            layer.setAggregateLabelStyle();
            layer.setDataLabelStyle();

            // Unlike the bar updates, this legend uses the bold chart font from UIManager at size
            // 9. Its background color is set explicitly, as in FxRalriTiaAdapter.
            if (chartSettings.getLegend()) {
                LegendBox legendBox = newChart
                        .addLegend(
                                chartSettings.getLegendX(),
                                chartSettings.getLegendY(),
                                false,
                                UIManager.getDefaults().getString(
                                        "ChartFontBold"), 9.0);
                legendBox.setBackground(0xff000000);
            }

            String orientation = chartSettings.getOrientation();
            if (orientation.equalsIgnoreCase("Horizontal")) {
                // Here the swap is set explicitly in both directions instead of only when the
                // layout is horizontal.
                newChart.swapXY(true);
            } else {
                newChart.swapXY(false);
            }

            // The step is applied after the axes may have been swapped. It uses the settings'
            // label step, which is 2 by default.
            newChart.xAxis().setLabelStep(chartSettings.getLabelStep());

            chartViewerPanel.removeAll();
            chartViewerPanel.setChart(newChart);
            chartViewerPanel.revalidate();
        }
    }

    protected void updateMultiBarChart(FxChartSettings chartSettings) {
        ChartViewer chartViewerPanel = getChartViewerPanel(getComponents());

        if (chartViewerPanel != null) {
            // Create the BarChart using information from chartSettings.
            XYChart newChart = new XYChart(chartSettings.getWidth(),
                    chartSettings.getHeight(), Chart.CColor(chartSettings
                            .getBackgroundColor()), 0x000000, 0);
            int[] plotArea = chartSettings.getPlotArea();
            newChart.setPlotArea(plotArea[0], plotArea[1], plotArea[2],
                    plotArea[3]);
            if (chartSettings.getLegend()) {
                newChart.addLegend(chartSettings.getLegendX(),
                        chartSettings.getLegendY());
            }
            newChart.addTitle(chartSettings.getTitle());
            newChart.yAxis().setTitle(chartSettings.getYLabel())
                    .setFontAngle(0);

            // Generate the labels for the category scale.
            newChart.xAxis().setLabels(chartSettings.getGraphLabels());

            // Data combine method 3: side-by-side bars.
            BarLayer layer = newChart.addBarLayer2(3,
                    chartSettings.get3DDepth());

            // With addBarLayer2 method 3, the data set rows are drawn side by side in each
            // category instead of stacked.
            double[][] dataSets = chartSettings.getMultiBarChartData();

            // Get the colors and legend labels
            String[] legendLabels = chartSettings.getLegendLabels();
            int[] colors = chartSettings.getColors();

            // This loop works like the one in updateStackedBarChart. Labels wrap through
            // legendLabels, and colors must have one entry per data set.
            for (int i = 0, k = 0; i < dataSets.length; i++, k++) {
                if (k >= legendLabels.length) {
                    k = 0;
                }

                layer.addDataSet(dataSets[i], colors[i], legendLabels[k]);
            }

            layer.setAggregateLabelStyle();
            layer.setDataLabelStyle();

            if (chartSettings.getLegend()) {
                newChart.addLegend(chartSettings.getLegendX(),
                        chartSettings.getLegendY());
            }

            String orientation = chartSettings.getOrientation();
            if (orientation.equalsIgnoreCase("Horizontal")) {
                newChart.swapXY();
            }

            chartViewerPanel.removeAll();
            chartViewerPanel.setChart(newChart);
            chartViewerPanel.revalidate();
        }
    }

    /**
     * Only resizing affects the chart, so the shown, hidden and moved callbacks are left empty to
     * satisfy ComponentListener.
     */
    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
        // Before setChartSettings has been called there is nothing to resize, so the event is
        // ignored.
        if (_chartSettings != null) {
            int[] plotArea = _chartSettings.getPlotArea();
            // The plot area size comes from the panel's current width and height. Example:
            // settings at 700x500 resized to 900x600 give {50, 30, 800, 500}.
            int[] newPlotArea = { plotArea[0], plotArea[1],
                    getWidth() - 100,
                    getHeight() - 100 };

            // Set the widths and heights for the chart
            _chartSettings.setWidth(getWidth());
            // From now on, width and height follow the panel rather than the values first
            // configured. Any later updateChart call uses the panel's last size.
            _chartSettings.setHeight(getHeight());
            _chartSettings.setPlotArea(newPlotArea);

            // The radius is a third of the smaller side. For 900x600 that is 600 / 3 = 200, and
            // for 400x800 it is 400 / 3 = 133 with integer division.
            if (getWidth() > getHeight()) {
                _chartSettings.setRadius(getHeight() / 3);
            } else {
                _chartSettings.setRadius(getWidth() / 3);
            }

            // The pie is centered in the panel. For 900x600 this gives (450, 300), which replaces
            // any center from the original settings.
            _chartSettings.setCenterX(getWidth() / 2);
            _chartSettings.setCenterY(getHeight() / 2);

            // The redraw uses whatever chart type the build method recorded, so a panel built as a
            // line chart is rebuilt as a line chart.
            updateChart(_chartSettings);
        }
    }

    /**
     * Returns the first ChartViewer among the specified components.
     * 
     * @param panelComponents
     *            the components on the panel
     * @return the chart viewer, or null if there is none
     */
    protected ChartViewer getChartViewerPanel(Component[] panelComponents) {
        ChartViewer chartPanel = null;

        // The scan stops at the first ChartViewer in component order, so any later viewers are
        // never updated.
        for (int i = 0; i < panelComponents.length; i++) {
            Component component = panelComponents[i];

            if (component instanceof ChartViewer) {
                chartPanel = (ChartViewer) component;
                break;
            }
        }

        return chartPanel;
    }

    public Object getChartViewer() {
        // The result is typed as Object to meet IFxChartPanel, and it is null when the panel holds
        // no ChartViewer.
        return getChartViewerPanel(getComponents());
    }
}
