package com.emc.guitoolkit.chartingpanel;

import org.w3c.dom.Node;

/**
 * 
 * The data model for the Bar chart.
 */
public class FxBarChartDataModel extends FxAbstractChartModel<double[][], Object[][]> {

    /**
     * A one dimensional object array representing the labels for the X-Axis.
     */
    private Object[] _xAxisLabels = null;

    /**
     * The title for the Y-Axis.
     */
    private String _yAxisTitle = null;

    /**
     * The title for the X-Axis.
     */
    private String _xAxisTitle = null;

    /**
     * The maximum length that the label on the bar can be before it is
     * truncated. Defaults to 10.
     */
    private int _maxLabelLength = 10;

    /**
     * Constructs the data model from an XML node.
     * 
     * @param modelNode
     *            The XML node.
     * @throws Exception
     */
    public FxBarChartDataModel(Node modelNode) throws Exception {
        // Reads the loadRows attribute; other fields keep their defaults, including a maximum
        // label length of 10.
        super(modelNode);
    }

    /**
     * Constructs an empty data model.
     */
    public FxBarChartDataModel() {

    }

    /**
     * @return the label for the X-Axis for each of the dataset.
     */
    public Object[] getXAxisLabels() {
        // Returns the stored array itself; null until labels are set.
        return _xAxisLabels;
    }

    /**
     * @return title for the Y-Axis.
     */
    public String getYAxisTitle() {
        return _yAxisTitle;
    }

    /**
     * @return title for the X-Axis.
     */
    public String getXAxisTitle() {
        return _xAxisTitle;
    }

    /**
     * 
     * @return the maximum length that the label on the bar can be before it is
     *         truncated.
     */
    public int getMaxLabelLength() {
        return _maxLabelLength;
    }

    /**
     * Set the label used for the X-Axis. This labels represents categories in
     * each of the dataset.
     * 
     * @param xAxisLabels
     */
    public void setXAxisLabels(Object[] xAxisLabels) {
        // The array is stored, not copied, so later changes by the caller show up in this model.
        this._xAxisLabels = xAxisLabels;
    }

    /**
     * Set the Y-Axis title.
     * 
     * @param yAxisLabels
     */
    public void setYAxisTitle(String yAxisLabels) {
        this._yAxisTitle = yAxisLabels;
    }

    /**
     * Set the X-Axis title.
     * 
     * @param xAxisLabels
     */
    public void setXAxisTitle(String xAxisLabels) {
        this._xAxisTitle = xAxisLabels;
    }

    /**
     * Set the maximum length before the label on the bar is truncated.
     * 
     * @param maxLabelLength
     */
    public void setMaxLabelLength(int maxLabelLength) {
        // No range check; zero or negative values are stored as given.
        this._maxLabelLength = maxLabelLength;
    }

}
