package RalriTia;

/**
 * <p>A data set of a layer: the values, their color and name, and the axis
 * they are plotted against.</p>
 */
public class DataSet
{
    //
    // The values. 1.7E308 marks a missing value.
    //
    double[] data;
    double[] values;

    //
    // The name shown in the legend
    //
    String name;

    //
    // Colors: the data color, the color used for drawing (the same unless a
    // layer derives it), the edge color, and for line layers the color of
    // the lower side and of the areas above and below the line. -1 means
    // automatic.
    //
    int dataColor;
    int color;
    int edgeColor = -1;
    int altColor = -1;
    int areaAbove = -1;
    int areaBelow = -1;
    int lineWidth = 1;

    //
    // The value axis of the data set
    //
    Axis yAxis;
    Axis scale;

    //
    // The group of the data set in the layer
    //
    int groupIndex = 0;

    //
    // The symbol drawn at each value, if any
    //
    MarkerSymbol symbol = null;

    DataSet(double[] data, int color, String name, Axis yAxis)
    {
        this.data = (data == null) ? new double[0] : data;
        this.values = this.data;
        this.dataColor = color;
        this.color = color;
        this.name = name;
        this.yAxis = yAxis;
        this.scale = yAxis;
    }

    /**
     * <p>Set the color of the data set.</p>
     *
     * @param color The color.
     */
    public void setDataColor(int color)
    {
        this.dataColor = color;
        this.color = color;
    }

    /**
     * <p>Set the color and the edge color of the data set.</p>
     *
     * @param color The color.
     * @param edgeColor The edge color.
     */
    public void setDataColor(int color, int edgeColor)
    {
        setDataColor(color);
        this.edgeColor = edgeColor;
    }

    /**
     * <p>Plot the data set against another value axis.</p>
     *
     * @param axis The axis.
     */
    public void setUseYAxis(Axis axis)
    {
        yAxis = axis;
        scale = axis;
    }

    //
    // The image of the symbol, if any
    //
    DrawArea getDrawArea()
    {
        return (symbol == null) ? null : symbol.getImage();
    }
}
