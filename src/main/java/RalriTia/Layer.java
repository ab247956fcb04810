package RalriTia;

import java.util.Vector;

/**
 * <p>The base class of the layers of an XYChart. A layer holds data sets and
 * draws them on the plot area.</p>
 *
 * <p>Coordinates in layers are along the x-axis (x) and the value axis (y).
 * When the axes are swapped, x runs down the plot area and y across it.</p>
 */
public abstract class Layer
{
    //
    // Flags read by the layers and text classes. They are always false.
    //
    static boolean flowFlag = false;
    static boolean altFlow = false;
    static boolean alternateFlow = false;
    static boolean controlFlag = false;
    static boolean fallThrough = false;
    static boolean FLAG = false;

    //
    // The chart, its drawing area (under several names) and formatter
    //
    XYChart chart;
    DrawArea drawArea;
    DrawArea area;
    DrawArea canvas;
    DrawArea palette;
    ValueFormatter formatter;
    private mf context;
    private int layerIndex;

    //
    // The data sets and the starts of the data groups
    //
    Vector dataSets = new Vector();
    Vector groups = new Vector();
    int pointCount = 0;

    //
    // Drawing options
    //
    int dataCombineMethod = 0;
    int borderColor = -1;
    int lineWidth = 1;
    int effect = 0;
    int shadingEffect = 0;
    int boxEffect = 0;

    //
    // The 3D depth of the layer, and the offsets of the 3D bars
    //
    int depthX = 0;
    int depthY = 0;
    int offsetX = 0;
    int offsetY = 0;

    //
    // The plot area: its extent along the x-axis (plotLeft, plotWidth) and
    // along the value axis (plotBottom, plotHeight), in layer coordinates
    //
    int plotLeft;
    int plotWidth;
    int plotBottom;
    int plotHeight;
    boolean swapXY = false;
    boolean swapAxes = false;
    private int plotX;
    private int plotY;
    private int plotW;
    private int plotH;

    //
    // Labels and extra fields
    //
    private TextLabel dataLabelStyle = null;
    private TextLabel aggregateLabelStyle = null;
    private String dataLabelFormat = null;
    private String aggregateLabelFormat = null;
    private ExtraFieldSet extraFields = new ExtraFieldSet();
    private static TextLabel noLabel = new TextLabel();

    static
    {
        noLabel.fillColor = 0xff000000;
    }

    //
    // Set up the layer as the index-th layer of the chart
    //
    void b(int index, XYChart chart, DrawArea d, mf context)
    {
        this.layerIndex = index;
        this.chart = chart;
        this.drawArea = this.area = this.canvas = this.palette = d;
        this.formatter = chart.formatter;
        this.context = context;
    }

    //
    // Set the plot area of the layer
    //
    void b(int x, int y, int width, int height, boolean swap)
    {
        plotX = x;
        plotY = y;
        plotW = width;
        plotH = height;
        swapXY = swapAxes = swap;
        plotLeft = swap ? y : x;
        plotWidth = swap ? height : width;
        plotBottom = swap ? x : y + height;
        plotHeight = swap ? width : height;
    }

    //
    // Data
    //

    /**
     * <p>Add a data set to the layer.</p>
     *
     * @param data The values. 1.7E308 marks a missing value.
     * @param color The color, or -1 for an automatic color.
     * @param name The name shown in the legend.
     *
     * @return The DataSet object.
     */
    public DataSet addDataSet(double[] data, int color, String name)
    {
        // The values are copied, so the caller may reuse its array
        data = (data == null) ? null : data.clone();
        if (chart != null)
            data = chart.filterData(data);
        DataSet d = new DataSet(data, color, name, (chart == null) ? null : chart.yAxis());
        d.lineWidth = lineWidth;
        dataSets.add(d);
        pointCount = Math.max(pointCount, d.data.length);
        normalizeGroups();
        return d;
    }

    public DataSet addDataSet(double[] data, int color)
    {
        return addDataSet(data, color, null);
    }

    public DataSet addDataSet(double[] data)
    {
        return addDataSet(data, -1, null);
    }

    /**
     * <p>Start a new data group. Data sets added later belong to it.</p>
     */
    public void addDataGroup()
    {
        groups.add(Integer.valueOf(dataSets.size()));
    }

    /**
     * <p>Add an extra field, referred to as {dsdiFieldN} in labels and
     * image maps.</p>
     *
     * @param texts The texts of the field.
     */
    public void addExtraField(String[] texts)
    {
        extraFields.addFields(texts);
    }

    public DataSet getDataSet(int i)
    {
        return ((i >= 0) && (i < dataSets.size())) ? (DataSet)dataSets.elementAt(i) : null;
    }

    public void setDataCombineMethod(int method)
    {
        dataCombineMethod = method;
    }

    public void set3D(int depth)
    {
        depthX = depthY = offsetX = offsetY = Math.max(0, depth);
    }

    public void set3D()
    {
        set3D(8);
    }

    public void setLineWidth(int width)
    {
        lineWidth = width;
        for (int i = 0; i < dataSets.size(); ++i)
            getDataSet(i).lineWidth = width;
    }

    public void setBorderColor(int color)
    {
        borderColor = color;
    }

    public TextBox setDataLabelStyle()
    {
        if (dataLabelStyle == null)
            dataLabelStyle = new TextLabel();
        return dataLabelStyle;
    }

    public void setDataLabelFormat(String format)
    {
        setDataLabelStyle();
        dataLabelFormat = format;
    }

    public TextBox setAggregateLabelStyle(String font, double fontSize)
    {
        if (aggregateLabelStyle == null)
            aggregateLabelStyle = new TextLabel();
        aggregateLabelStyle.setFontStyle(font);
        aggregateLabelStyle.setFontSize(fontSize);
        return aggregateLabelStyle;
    }

    public TextBox setAggregateLabelStyle()
    {
        if (aggregateLabelStyle == null)
            aggregateLabelStyle = new TextLabel();
        return aggregateLabelStyle;
    }

    public void setAggregateLabelFormat(String format)
    {
        setAggregateLabelStyle();
        aggregateLabelFormat = format;
    }

    //
    // Make the group starts valid: the first group starts at 0, each group
    // holds at least one data set, and each data set knows its group.
    //
    private void normalizeGroups()
    {
        Vector v = new Vector();
        v.add(Integer.valueOf(0));
        for (int i = 0; i < groups.size(); ++i)
        {
            int start = ((Integer)groups.elementAt(i)).intValue();
            if ((start > ((Integer)v.lastElement()).intValue()) && (start < dataSets.size()))
                v.add(Integer.valueOf(start));
        }
        groups = v;
        for (int g = 0; g < groups.size(); ++g)
            for (int i = getGroupStart(g); i < getGroupEnd(g); ++i)
                getDataSet(i).groupIndex = g;
    }

    int getGroupStart(int group)
    {
        return ((group >= 0) && (group < groups.size())) ? ((Integer)groups.elementAt(group)).intValue() :
            dataSets.size();
    }

    int getGroupEnd(int group)
    {
        return (group + 1 < groups.size()) ? getGroupStart(group + 1) : dataSets.size();
    }

    double getValue(int dataSet, int i)
    {
        DataSet d = getDataSet(dataSet);
        return ((d == null) || (i < 0) || (i >= d.data.length)) ? 1.7E308 : d.data[i];
    }

    double getXValue(int i)
    {
        return ((i >= 0) && (i < pointCount)) ? i : 1.7E308;
    }

    int getMinX()
    {
        return 0;
    }

    int getMaxX()
    {
        return Math.max(0, pointCount - 1);
    }

    // The sum of the absolute values of data sets start to end - 1 at i
    double getLayerBarTotal(int start, int end, int i)
    {
        double total = 0;
        for (int k = start; k < end; ++k)
            if (getValue(k, i) != 1.7E308)
                total += Math.abs(getValue(k, i));
        return total;
    }

    // The number of values of data sets start to end - 1 at i
    int getValueCount(int start, int end, int i)
    {
        int count = 0;
        for (int k = start; k < end; ++k)
            if (getValue(k, i) != 1.7E308)
                ++count;
        return count;
    }

    //
    // The range {min, max} of the values plotted against an axis, taking the
    // stacking of the values into account.
    //
    private double[] getRange(Axis axis)
    {
        double min = 1.7E308;
        double max = -1.7E308;
        normalizeGroups();
        if (dataCombineMethod == 4)
        {
            for (int k = 0; k < dataSets.size(); ++k)
                if (getDataSet(k).yAxis == axis)
                    return new double[] {0, 100};
            return new double[] {min, max};
        }
        for (int i = 0; i < pointCount; ++i)
        {
            for (int g = 0; g < groups.size(); ++g)
            {
                double above = 0;
                double below = 0;
                for (int k = getGroupStart(g); k < getGroupEnd(g); ++k)
                {
                    double v = getValue(k, i);
                    if ((v == 1.7E308) || (getDataSet(k).yAxis != axis))
                        continue;
                    if (dataCombineMethod == 1)
                    {
                        if (v < 0)
                            below += v;
                        else
                            above += v;
                        min = Math.min(min, below);
                        max = Math.max(max, above);
                    }
                    else
                    {
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                }
            }
        }
        return new double[] {min, max};
    }

    // The largest and smallest value plotted against an axis
    double e(Axis axis)
    {
        return getRange(axis)[1];
    }

    double f(Axis axis)
    {
        return getRange(axis)[0];
    }

    double g(Axis axis)
    {
        return f(axis);
    }

    double h(Axis axis)
    {
        return e(axis);
    }

    // Test if data is plotted against an axis
    boolean i(Axis axis)
    {
        for (int k = 0; k < dataSets.size(); ++k)
            if ((getDataSet(k).yAxis == axis) && (getDataSet(k).data.length > 0))
                return true;
        return false;
    }

    // The range of the x values
    double o()
    {
        return (pointCount > 0) ? getMinX() : 1.7E308;
    }

    double p()
    {
        return (pointCount > 0) ? getMaxX() : -1.7E308;
    }

    double q()
    {
        return o();
    }

    double r()
    {
        return p();
    }

    // Test if the x values are on a log scale
    boolean s()
    {
        return false;
    }

    // The 3D depth of the layer
    int t()
    {
        return depthX;
    }

    int u()
    {
        return depthY;
    }

    //
    // Coordinates
    //

    Axis resolveAxis(Axis a)
    {
        return (a != null) ? a : chart.yAxis();
    }

    double getXPixel(double x)
    {
        double offset = chart.xAxis().c(x);
        return swapXY ? plotY + plotH - offset : plotX + offset;
    }

    int getXCoor(double x)
    {
        return (int)Math.round(getXPixel(x));
    }

    double getYPixel(double v, Axis a)
    {
        double offset = resolveAxis(a).c(v);
        return swapXY ? plotX + offset : plotY + plotH - offset;
    }

    int getYCoor(double v, Axis a)
    {
        return (int)Math.round(getYPixel(v, a));
    }

    // The coordinate of a value, for the ends of bars
    double getBarDepth(double v, Axis a)
    {
        return getYPixel(v, a);
    }

    static int getBarDepth(BarLayer layer)
    {
        return BarLayer.edgeSizeOf(layer);
    }

    // The coordinate of the base of bars: zero, or the nearest end of the axis
    double getAxisBaseCoor(Axis a)
    {
        a = resolveAxis(a);
        double lo = Math.min(a.getMinValue(), a.getMaxValue());
        double hi = Math.max(a.getMinValue(), a.getMaxValue());
        return getYPixel(Math.max(lo, Math.min(0, hi)), a);
    }

    double getBaseCoor()
    {
        return getAxisBaseCoor(null);
    }

    boolean isLog()
    {
        return isAxisLog(null);
    }

    boolean isAxisLog(Axis a)
    {
        return resolveAxis(a).s();
    }

    static int[] getLayerGradientColors(BarLayer layer, int width, int height)
    {
        return BarLayer.gradientColorsOf(layer, width, height);
    }

    static int getLayerLightingColor(BarLayer layer, int color, double level, int x1, int y1, int x2, int y2)
    {
        return BarLayer.lightingColorOf(layer, color, level, x1, y1, x2, y2);
    }

    //
    // Draws lines along the x-axis, with the given 3D offsets
    //
    Object getDrawer(int dx, int dy)
    {
        return new OrientedDrawer(canvas, swapAxes, dx, dy);
    }

    //
    // Layout and drawing. PlotArea calls w() before the legend is laid out,
    // x() after the axes are scaled, and k() and n() to draw.
    //

    void w()
    {
        prepareDataSets();
        prepareColors();
        if (chart.legend != null)
            addLegendEntries();
    }

    void prepareDataSets()
    {
        normalizeGroups();
    }

    // Assign automatic colors to the data sets without one
    void prepareColors()
    {
        for (int i = 0; i < dataSets.size(); ++i)
        {
            DataSet d = getDataSet(i);
            if (d.color == -1)
                d.color = (d.dataColor != -1) ? d.dataColor : chart.autoColor();
            if (d.dataColor == -1)
                d.dataColor = d.color;
        }
    }

    void addLegendEntries()
    {
        for (int i = 0; i < dataSets.size(); ++i)
        {
            if (StringUtil.isEmpty(getDataSet(i).name))
                addEmptyLegendEntry(i);
            else
                addLegendEntry(i);
        }
    }

    void addLegendEntry(int i)
    {
        chart.getLegend().addItem(getLegendKey(i), new LegendEntryRef(this, i), getDataSet(i).dataColor, 0,
            (DrawableShape)null);
    }

    void addEmptyLegendEntry(int i)
    {
    }

    // The order of the legend entry of a data set
    int getLegendKey(int i)
    {
        return (layerIndex << 16) + i;
    }

    int getLegendText(int i)
    {
        return getLegendKey(i);
    }

    int getSymbolName(int i)
    {
        return getLegendKey(i);
    }

    // The name of a data set, as shown in the legend
    String getDataSetName(int i)
    {
        DataSet d = getDataSet(i);
        return (d == null) ? null : d.name;
    }

    void x()
    {
        offsetLines();
    }

    void offsetLines()
    {
    }

    void k()
    {
        layoutBars();
        drawLines();
        drawLayer();
    }

    void n()
    {
    }

    //
    // Each kind of layer draws itself in one of these
    //
    void layoutBars()
    {
    }

    void drawLines()
    {
    }

    void drawLayer()
    {
    }

    //
    // Labels
    //

    // The label style of the values, or null
    TextLabel getDataLabel(int dataSet, int i)
    {
        return dataLabelStyle;
    }

    // The label style of the bar segments; its fill color is transparent if
    // no labels are drawn
    TextLabel getSegmentStyle(int dataSet, int i)
    {
        return (dataLabelStyle != null) ? dataLabelStyle : noLabel;
    }

    TextLabel getAggregateStyle(int dataSet, int i)
    {
        return (aggregateLabelStyle != null) ? aggregateLabelStyle : noLabel;
    }

    //
    // Draw the label of a value with its alignment point at (x, y)
    //
    void drawDataLabel(int dataSet, int i, double value, TextLabel style, int x, int y, int alignment)
    {
        drawLabel(style, formatLabel(StringUtil.isEmpty(dataLabelFormat) ? "{value}" : dataLabelFormat, dataSet, i,
            value), x, y, alignment);
    }

    void drawBarSegment(int dataSet, int i, double value, TextLabel style, int x, int y, int alignment, int gap,
        int otherGap)
    {
        drawDataLabel(dataSet, i, value, style, x, y, alignment);
    }

    //
    // Draw the label of the total of a bar. Negative data set numbers stand
    // for groups.
    //
    void drawAggregate(int dataSet, int i, double value, TextLabel style, int x, int y, int alignment)
    {
        drawLabel(style, formatLabel(StringUtil.isEmpty(aggregateLabelFormat) ? "{value}" : aggregateLabelFormat,
            dataSet, i, value), x, y, alignment);
    }

    private void drawLabel(TextLabel style, String text, int x, int y, int alignment)
    {
        if ((style == null) || (style == noLabel) || StringUtil.isEmpty(text))
            return;
        TextLabel t = (TextLabel)style.clone();
        t.setText(text);
        t.setAlignment(alignment);
        if (swapXY)
        {
            int tmp = x;
            x = y;
            y = tmp;
        }
        t.setPos(x, y);
        t.drawText(drawArea, 0, 0);
    }

    //
    // Expand the parameters of a label template
    //
    String formatLabel(String template, int dataSet, int i, double value)
    {
        ParamReader p = new ParamReader(template);
        String token;
        while ((token = p.nextToken()) != null)
            setDataLabel(p, token, dataSet, i, value);
        return p.getResult(formatter);
    }

    void setDataLabel(ParamReader p, String token, int dataSet, int i, double value)
    {
        handleOption(p, token, dataSet, i, value);
    }

    //
    // Append the text of a parameter: value, label (of the x-axis),
    // dataSetName, dataSet, dataItem, or an extra field.
    //
    void handleOption(ParamReader p, String token, int dataSet, int i, double value)
    {
        if (token.equals("value"))
            p.append(formatter.format(p.getFormat(), value));
        else if (token.equals("label") || token.equals("xLabel"))
            p.append(chart.xAxis().b("{label}", i, 0));
        else if (token.equals("dataSetName"))
            p.append(getDataSetName(dataSet));
        else if (token.equals("dataSet"))
            p.append(Integer.toString(dataSet));
        else if (token.equals("dataItem") || token.equals("x"))
            p.append(Integer.toString(i));
        else if (!extraFields.handleField(p, formatter, i, dataSet, token))
            chart.parseExtraField(p, formatter, i, dataSet, token);
    }

    //
    // Image maps
    //

    // The outline of the bar of a data set at i, as a rectangle or polygon
    int[] getBarBounds(int dataSet, int i)
    {
        return null;
    }

    int[] getBoxBounds(int box, int i)
    {
        return null;
    }

    // The hot spot of a data set at i
    int[] getHotSpot(int dataSet, int i)
    {
        int[] r = getBarBounds(dataSet, i);
        return (r != null) ? r : getBoxBounds(dataSet, i);
    }

    String getHTMLImageMap(String url, String queryFormat, String extraAttr, int offsetX, int offsetY)
    {
        StringBuffer s = new StringBuffer();
        String href = kb.b(url, kb.c(queryFormat, ""));
        for (int ds = 0; ds < dataSets.size(); ++ds)
        {
            for (int i = 0; i < pointCount; ++i)
            {
                double v = getValue(ds, i);
                int[] coords = (v == 1.7E308) ? null : getHotSpot(ds, i);
                if (coords == null)
                    continue;
                kb.b(s, AngleMath.toImageCoor(coords, offsetX, offsetY), formatLabel(href, ds, i, v),
                    formatLabel(extraAttr, ds, i, v));
            }
        }
        return s.toString();
    }
}
