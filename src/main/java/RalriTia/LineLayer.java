package RalriTia;

import java.util.Vector;

//! @cond InternalDoc

/// <summary>
/// The layer that draws lines, with optional data symbols and data labels.
/// </summary>
public class LineLayer extends Layer
{
    private int lineWidth; //for computing hot spot only
    private int highlightColor;
    private int highlightWidth;
    private double[] sizeX = null;
    private double[] sizeY = null;
    private int sizeXType;
    private int sizeYType;

    /// <summary>
    /// For rendering the lines
    /// </summary>
    private Vector lines = new Vector();

    LineLayer()
    {
        dataCombineMethod = 0;
        lineWidth = 5;
        highlightColor = 0xff000000;
        highlightWidth = -1;
    }

    public LineObj getLine(int dataSet)
    {
        if ((0 <= dataSet) && (dataSet < dataSets.size()))
        {
            while (lines.size() <= dataSet)
                lines.add(createLine());
            return (LineObj)lines.elementAt(dataSet);
        }
        return null;
    }

    // internal methods
    void offsetLines()
    {
        super.offsetLines();

        if (dataSets.size() <= 0)
            return;
        int dx = offsetX / dataSets.size();
        int dy = offsetY / dataSets.size();

        // the offsets run the other way when the axes are swapped
        if (swapAxes)
        {
            dx = - dx;
            dy = - dy;
        }

        for(int dataSet = 0; dataSet < dataSets.size(); ++dataSet)
        {
            PolylineObj line = (PolylineObj)getLine(dataSet);
            int extraX = dx * dataSet;
            int extraY = dy * dataSet;

            DataSet d = getDataSet(dataSet);
            for(int i = 0; i < (d.values == null ? 0 : d.values.length); ++i)
            {
                int pos = (chart.xAxis().isReversed()) ? (d.values.length - i - 1) : i;
                double v = d.values[pos];
                double xv = getXValue(pos);
                if (1.7E308 != xv)
                    xv = getXPixel(xv) + extraX;
                if (1.7E308 != v)
                    v = getYPixel(v, d.scale) - extraY;
                line.addPoint(xv, v);
            }

            positionLine(extraX, extraY, line);
        }
    }

    /// <summary>
    /// Create a line
    /// </summary>
    /// <returns>the line</returns>
    PolylineObj createLine()
    {
        return new PolylineObj();
    }

    /// <summary>
    /// Configure a line
    /// </summary>
    /// <param name="extraX">the x offset of this line</param>
    /// <param name="extraY">the y offset of this line</param>
    /// <param name="pt">the line</param>
    void positionLine(int extraX, int extraY, PolylineObj pt)
    {
        pt.setOffset(plotLeft + extraX, plotBottom - extraY, plotWidth, plotHeight);
    }

    /// <summary>
    /// Draw the line segments of all data sets, the last data set first, and then the data symbols and labels. With a
    /// depth offset, each segment is drawn as a surface whose colors depend on which side of it faces the viewer.
    /// </summary>
    void drawLines()
    {
        if (dataSets.size() <= 0)
            return;
        int dx = offsetX / dataSets.size();
        int dy = offsetY / dataSets.size();
        OrientedDrawer dr = (OrientedDrawer)getDrawer(dx, dy);

        // half of the highlight color, computed when first needed
        int halfHighlightColor = -1;

        for(int dataSet = dataSets.size() - 1; dataSet >= 0; --dataSet)
        {
            DataSet d = getDataSet(dataSet);
            canvas.useColor(d.color, 0xffff0007);

            // Get the polyline object of interest
            PolylineObj polyLine = (PolylineObj)getLine(dataSet);

            // Vector points would be the vector of points in the polyline object.
            Vector points = polyLine.points;

            dr.flush();

            for(int i = 0; i < points.size() - 1; ++i)
            {
                PolylinePoint srcPoint = (PolylinePoint)points.elementAt(i);
                PolylinePoint destPoint = (PolylinePoint)points.elementAt(i + 1);

                int lineColor = srcPoint.highlighted ? highlightColor : d.color;
                int widthAux = (srcPoint.highlighted && (highlightWidth != -1)) ? highlightWidth : d.lineWidth;
                if ((widthAux <= 0) || (srcPoint.highlighted && (lineColor == 0xff000000) && !FLAG))
                    continue;

                if ((0 == dx) && (0 == dy))
                {
                    // no depth offset, so draw a flat line
                    dr.drawLine(srcPoint.x, srcPoint.y, destPoint.x, destPoint.y, lineColor, widthAux);
                    if (!FLAG)
                        continue;
                }

                // The cross product with the depth offset tells which side of the segment faces the viewer.
                boolean below = (((srcPoint.y - destPoint.y) * offsetX) > ((destPoint.x - srcPoint.x) *
                    offsetY)) ^ swapAxes;

                // Now we know which side shows, we can decide on the surface color and line color
                int surfaceColor = below ? d.areaBelow : d.areaAbove;
                if (below)
                {
                    if (srcPoint.highlighted)
                    {
                        if (halfHighlightColor == -1)
                            halfHighlightColor = canvas.halfColor(highlightColor);

                        lineColor = halfHighlightColor;
                        if (FLAG)
                            lineColor = d.altColor;
                    }
                    else
                        lineColor = d.altColor;
                }

                //draw the surface with the segment in the chosen line color
                dr.drawSurface( (int)srcPoint.x, (int)srcPoint.y, (int)destPoint.x, (int)destPoint.y, surfaceColor,
                    lineColor);
            }
        } 

        drawDataSymbols();
    }

    /// <summary>
    /// Find the hot spot of a data point. If there is a line width and a neighbouring point, the hot spot follows the
    /// line from the mid-point with the previous point to the mid-point with the next point. Otherwise it is the
    /// symbol area, or twice the line width where the symbol has no size.
    /// </summary>
    /// <param name="dataSet">the data set index</param>
    /// <param name="i">the point index</param>
    /// <returns>if dataSet >= 0, returns the points {x1, y1, x2, y2, ...} of the hot spot, or null if the point has
    /// no value. If dataSet &lt; 0, returns the minimal rectangle {left, top, right, bottom} containing the hot spots
    /// of point i in all data sets, or null if there is no hot spot.</returns>
    int[] getHotSpot(int dataSet, int i)
    {
        if (dataSet >= 0)
        {
            // Data Set
            DataSet d = getDataSet(dataSet);

            // X, Y coordinates
            double xValue = getXValue(i);
            double yValue = d.values[i];

            // no hot spot for a missing value
            if ((1.7E308 == xValue) || (1.7E308 == yValue))
                return null;

            int xCoor = getXCoor(xValue);
            int yCoor = getYCoor(yValue, d.scale);

            // Default hot spot is centered on the data point
            int hotSpotLeft = xCoor;
            int hotSpotRight = xCoor;
            int hotSpotTop = yCoor;
            int hotSpotBottom = yCoor;

            // as we define hot spot as mid-points between data points, need to compute previous mid-point
            if ((i > 0) && (d.values[i - 1] != 1.7E308) && (getXValue(i - 1) != 1.7E308))
            {
                hotSpotLeft = (getXCoor(getXValue(i - 1)) + xCoor) / 2;
                hotSpotTop = (getYCoor(d.values[i - 1], d.scale) + yCoor) / 2;
            }

            // as we define hot spot as mid-points between data points, need to compute next mid-point
            if (((i + 1) < d.values.length) && (d.values[i + 1] != 1.7E308) && (getXValue(i + 1) != 1.7E308))
            {
                hotSpotRight = (getXCoor(getXValue(i + 1)) + xCoor) / 2;
                hotSpotBottom = (getYCoor(d.values[i + 1], d.scale) + yCoor) / 2;
            }

            int dx = offsetX / dataSets.size() * dataSet;
            int dy = offsetY / dataSets.size() * dataSet;
            if (swapAxes)
            {
                dx = -dx;
                dy = -dy;
            }

            xCoor += dx;
            hotSpotLeft += dx;
            hotSpotRight += dx;
            yCoor -= dy;
            hotSpotTop -= dy;
            hotSpotBottom -= dy;

            if ((lineWidth != 0) && ((hotSpotLeft != xCoor) || (hotSpotTop != yCoor) || (hotSpotRight !=
                xCoor) || (hotSpotBottom != yCoor)))
                return getLinePolygon(hotSpotLeft, hotSpotTop, xCoor, yCoor, hotSpotRight, hotSpotBottom);
            else
            {
                SymbolSize symbolSize = getSymbolSize(d, i);
                int width = symbolSize.width;
                int height = symbolSize.height;
                if (width == 0) width = 2 * lineWidth;
                if (height == 0) height = 2 * lineWidth;

                return clampPoints(new int[]{xCoor - width / 2, yCoor - height / 2, xCoor + (width + 1) / 2,
                    yCoor + (height + 1) / 2});
            }
        }

        int hotSpotLeft = Integer.MAX_VALUE;
        int hotSpotTop = Integer.MAX_VALUE;
        int hotSpotRight = -2147483647;
        int hotSpotBottom = -2147483647;
        for(int j = 0; j < dataSets.size(); ++j)
        {
            if ((getDataSet(j).values == null) || (i >= getDataSet(j).values.length) && !FLAG)
                continue;

            int[] hotSpot = getHotSpot(j, i);
            if (hotSpot == null)
                continue;

            for(int k = 0; k < hotSpot.length; k += 2)
            {
                hotSpotLeft = Math.min(hotSpotLeft, hotSpot[k]);
                hotSpotRight = Math.max(hotSpotRight, hotSpot[k]);
                hotSpotTop = Math.min(hotSpotTop, hotSpot[k + 1]);
                hotSpotBottom = Math.max(hotSpotBottom, hotSpot[k + 1]);
            }
        }

        if (hotSpotLeft > hotSpotRight)
            return null;

        else
        {
            return new int[]{ Math.max(0, hotSpotLeft), Math.max(0, hotSpotTop), Math.max(0, hotSpotRight), Math.max(0,
                hotSpotBottom)};
        }
    }

    /// <summary>
    /// Compute the polygon covering the line through the mid-point with the previous point, the data point and the
    /// mid-point with the next point, widened by the line width.
    /// </summary>
    /// <param name="innerX">the x-coor of the mid-point with the previous point</param>
    /// <param name="innerY">the y-coor of the mid-point with the previous point</param>
    /// <param name="outerX">the x-coor of the data point</param>
    /// <param name="outerY">the y-coor of the data point</param>
    /// <param name="x2">the x-coor of the mid-point with the next point</param>
    /// <param name="y2">the y-coor of the mid-point with the next point</param>
    /// <returns>the points of the polygon representing the line portion</returns>
    int[] getLinePolygon(int innerX, int innerY, int outerX, int outerY, int x2, int y2)
    {
        if (((x2 == outerX) && (y2 == outerY)) || ((innerX == outerX) && (innerY == outerY)))
            return getDiamondPoints(innerX, innerY, x2, y2);

        if (innerX == outerX)
            --innerX;
        if (x2 == outerX)
            ++x2;

        // the neighbours lie on opposite sides horizontally
        if (((innerX < outerX) && (x2 > outerX)) || ((innerX > outerX) && (x2 < outerX)))
            return getWidePolygon(innerX, innerY, outerX, outerY, x2, y2);

        // the neighbours lie on opposite sides vertically
        if (((innerY < outerY) && (y2 > outerY)) || ((innerY > outerY) && (y2 < outerY)))
            return getTallPolygon(innerX, innerY, outerX, outerY, x2, y2);

        if ((Math.abs(outerX - innerX) + Math.abs(outerY - innerY)) >= (Math.abs(outerX - x2) + Math.abs(outerY -
            y2)))
        {
            // keep the farther neighbour in (x2, y2)
            int swapTempVar = innerX;
            innerX = x2;
            x2 = swapTempVar;

            swapTempVar = innerY;
            innerY = y2;
            y2 = swapTempVar;
        }

        if (Math.abs(x2 - outerX) > Math.abs(y2 - outerY))
            return getWidePolygon(outerX + ((x2 >= outerX) ? -lineWidth : lineWidth), outerY, outerX, outerY, x2,
                y2);
        else
            return getTallPolygon(outerX, outerY + ((y2 >= outerY) ? -lineWidth : lineWidth), outerX, outerY, x2,
                y2);
    }

    /// <summary>
    /// Used to set the substitution parameters in data labels. The empty parameter and the two size parameters are
    /// taken from the symbol sizes; other parameters are handled by the base class.
    /// </summary>
    /// <param name="p">the label being formatted</param>
    /// <param name="s">the substitution parameter</param>
    /// <param name="dataSet">the layer's data set</param>
    /// <param name="dataItem">the item index of the tag in the data set</param>
    /// <param name="value">the data value</param>
    void setDataLabel(ParamReader p, String s, int dataSet, int dataItem, double value)
    {
        if (dataItem >= 0)
        {
            if (s.equals(""))
            {
                double v = 0;
                if ((sizeX != null) && (sizeX.length > dataItem))
                {
                    v = sizeX[dataItem];
                    if (!FLAG)
                    {
                        p.setText(formatter.format(p.getFormat(), v));
                        return;
                    }
                }
                if ((sizeY != null) && (sizeY.length > dataItem))
                    v = sizeY[dataItem];
                p.setText(formatter.format(p.getFormat(), v));
                return;
            }
            if (s.equals(keys[0]))
            {
                double v = 0;
                if ((sizeX != null) && (sizeX.length > dataItem))
                    v = sizeX[dataItem];
                p.setText(formatter.format(p.getFormat(), v));
                return;
            }
            if (s.equals(keys[1]))
            {
                double v = 0;
                if ((sizeY != null) && (sizeY.length > dataItem))
                    v = sizeY[dataItem];
                p.setText(formatter.format(p.getFormat(), v));
                return;
            }
        }

        super.setDataLabel(p, s, dataSet, dataItem, value);
    }

    /// <summary>
    /// The ordered point list for the band covering a straight segment, widened by the line width across the
    /// segment's main direction.
    /// </summary>
    /// <param name="left">the x-axis coordinate of the first point</param>
    /// <param name="top">the y-axis coordinate of the first point</param>
    /// <param name="right">the x-axis coordinate of the second point</param>
    /// <param name="bottom">the y-axis coordinate of the second point</param>
    /// <returns>the ordered list of points specified as {x1, y1, x2, y2, ...}</returns>
    int[] getDiamondPoints(int left, int top, int right, int bottom)
    {
        int[] ret = new int[8];

        if (Math.abs(left - right) >= Math.abs(top - bottom))
        {
            ret[0] = left;
            ret[1] = top - lineWidth;
            ret[2] = right;
            ret[3] = bottom - lineWidth;
            ret[4] = right;
            ret[5] = bottom + lineWidth;
            ret[6] = left;
            ret[7] = top + lineWidth;
            if (!FLAG)
                return clampPoints(ret);
        }

        ret[0] = left - lineWidth;
        ret[1] = top;
        ret[2] = right - lineWidth;
        ret[3] = bottom;
        ret[4] = right + lineWidth;
        ret[5] = bottom;
        ret[6] = left + lineWidth;
        ret[7] = top;
        return clampPoints(ret);
    }

    /// <summary>
    /// The ordered point list for the polygon covering the line through three points, widened vertically by the line
    /// width.
    /// </summary>
    /// <param name="left">the x-axis coordinate of the first point</param>
    /// <param name="top">the y-axis coordinate of the first point</param>
    /// <param name="right">the x-axis coordinate of the middle point</param>
    /// <param name="bottom">the y-axis coordinate of the middle point</param>
    /// <param name="x4">the x-axis coordinate of the last point</param>
    /// <param name="y4">the y-axis coordinate of the last point</param>
    /// <returns>the ordered list of points specified as {x1, y1, x2, y2, ...}</returns>
    private int[] getWidePolygon(int left, int top, int right, int bottom, int x4, int y4)
    {
        int[] ret = new int[12];

        ret[0] = left;
        ret[1] = top - lineWidth;
        ret[2] = right;
        ret[3] = bottom - lineWidth;
        ret[4] = x4;
        ret[5] = y4 - lineWidth;
        ret[6] = x4;
        ret[7] = y4 + lineWidth;
        ret[8] = right;
        ret[9] = bottom + lineWidth;
        ret[10] = left;
        ret[11] = top + lineWidth;
        return clampPoints(ret);
    }

    /// <summary>
    /// The ordered point list for the polygon covering the line through three points, widened horizontally by the
    /// line width.
    /// </summary>
    /// <param name="left">the x-axis coordinate of the first point</param>
    /// <param name="top">the y-axis coordinate of the first point</param>
    /// <param name="right">the x-axis coordinate of the middle point</param>
    /// <param name="bottom">the y-axis coordinate of the middle point</param>
    /// <param name="x4">the x-axis coordinate of the last point</param>
    /// <param name="y4">the y-axis coordinate of the last point</param>
    /// <returns>the ordered list of points specified as {x1, y1, x2, y2, ...}</returns>
    private int[] getTallPolygon(int left, int top, int right, int bottom, int x4, int y4)
    {
        int[] ret = new int[12];

        ret[0] = left - lineWidth;
        ret[1] = top;
        ret[2] = right - lineWidth;
        ret[3] = bottom;
        ret[4] = x4 - lineWidth;
        ret[5] = y4;
        ret[6] = x4 + lineWidth;
        ret[7] = y4;
        ret[8] = right + lineWidth;
        ret[9] = bottom;
        ret[10] = left + lineWidth;
        ret[11] = top;
        return clampPoints(ret);
    }

    /// <summary>
    /// Clamp negative coordinates to 0, and swap x and y of each point when the axes are swapped.
    /// </summary>
    /// <param name="data">an ordered list of points specified as {x1, y1, x2, y2, ...}</param>
    /// <returns>the same list, adjusted in place</returns>
    private int[] clampPoints(int[] data)
    {
        for(int i = 0; i < data.length; i += 2)
        {
            data[i] = Math.max(0, data[i]);
            data[i + 1] = Math.max(0, data[i + 1]);

            if (swapAxes)
            {
                int temp = data[i];
                data[i] = data[i + 1];
                data[i + 1] = temp;
            }
        }
        return data;
    }

    public void setDataCombineMethod(int method)
    {
        // has no effect for a line layer
    }

    /// <summary>
    /// Add a legend entry for a data set to the legend box
    /// </summary>
    void addLegendEntry(int dataSet)
    {
        DataSet d = getDataSet(dataSet);

        chart.getLegend().addEntry(getSymbolName(dataSet), new LegendSymbolDrawer(this, dataSet), d.color, d.lineWidth,
            d.getDrawArea());
    }

    /// <summary>
    /// Add a dummy legend entry just as a text to the legend box
    /// </summary>
    void addLegendText(int dataSet)
    {
        DataSet d = getDataSet(dataSet);

        chart.getLegend().addEntry(Integer.MAX_VALUE, null, d.color, d.lineWidth, d.getDrawArea());
    }

    /// <summary>
    /// Draw the data symbols
    /// </summary>
    private void drawDataSymbols()
    {
        int dx = offsetX / dataSets.size();
        int dy = offsetY / dataSets.size();

        // the offsets run the other way when the axes are swapped
        if (swapAxes)
        {
            dx = - dx;
            dy = - dy;
        }

        // Iterate through all the data sets in this layer
        for(int dataSet = dataSets.size() - 1; dataSet >= 0; --dataSet)
        {
            DataSet d = getDataSet(dataSet);
            canvas.useColor(d.color, 0xffff0007);

            DrawArea da = d.getDrawArea();

            for(int i = 0; i < (d.values == null ? 0 : d.values.length); ++i)
            {
                int pos = (chart.xAxis().isReversed()) ? (d.values.length - i - 1) : i;
                TextLabel dataLabel = getDataLabel(dataSet, pos);
                if ((null == da) && (null == dataLabel) && !FLAG)
                    continue;

                double v = d.values[pos];
                double xv = getXValue(pos);
                if ((1.7E308 == xv) || ((1.7E308 == v) && !FLAG))
                    continue;

                int xCoor = getXCoor(xv) + dx * dataSet;
                int yCoor = getYCoor(v, d.scale) - dy * dataSet;
                if (swapAxes)
                {
                    int temp = xCoor;
                    xCoor = yCoor;
                    yCoor = temp;
                }

                // Compute the symbol width/height for this point
                SymbolSize symbolSize = getSymbolSize(d, pos);
                int width = symbolSize.width;
                int height = symbolSize.height;

                // Draw the symbol
                if ((width > 0) && (height > 0))
                    d.symbol.drawSymbol(canvas, xCoor, yCoor, width, height);

                // draw the data label
                if ((null != dataLabel) || FLAG)
                {
                    int alignment = dataLabel.alignment;

                    if (null != da)
                    {
                        // move the label off the symbol drawing
                        switch (alignment)
                        {
                            case 1:
                            case 2:
                            case 3:
                                yCoor -= height / 2;
                                break;

                            case 7:
                            case 8:
                            case 9:
                                yCoor += height / 2;

                                if (FLAG)
                                    yCoor -= height / 2;
                                break;
                        }

                        switch (alignment)
                        {
                            case 4:
                                xCoor += width / 2;

                                if (FLAG)
                                    xCoor -= width / 2;
                                break;

                            case 6:
                                xCoor -= width / 2;
                                break;
                        }
                    }

                    // adjust label position so that it is within the plot area
                    boolean atLeftEdge = xCoor <= (plotLeft + 1);
                    if (atLeftEdge)
                    {
                        switch (dataLabel.alignment)
                        {
                            case 2:
                            case 3:
                                alignment = 1;
                                break;

                            case 8:
                            case 9:
                                alignment = 7;

                                if (FLAG)
                                    alignment = 1;
                                break;
                        }
                    }
                    if ((!atLeftEdge || FLAG) && (xCoor >= ((plotLeft + plotWidth) - 2)))
                    {
                        switch (dataLabel.alignment)
                        {
                            case 1:
                            case 2:
                                alignment = 3;
                                break;

                            case 7:
                            case 8:
                                alignment = 9;

                                if (FLAG)
                                    alignment = 3;
                                break;
                        }
                    }

                    // Draw the label
                    drawDataLabel(dataSet, pos, v, dataLabel, xCoor, yCoor, alignment);
                }
            }
        }
    }

    /// <summary>
    /// Get the symbol size for a data point
    /// </summary>
    /// <param name="d">the data set</param>
    /// <param name="dataItem">the item in the data set</param>
    /// <returns>a SymbolSize value that contains the symbol size</returns>
    private SymbolSize getSymbolSize(DataSet d, int dataItem)
    {
        // x and y size in pixels
        int xs = (StringUtil.length(sizeX) <= dataItem) ? -1 : getSizeInPixels(d, dataItem, sizeX[dataItem],
            sizeXType);
        int ys = (StringUtil.length(sizeY) <= dataItem) ? -1 : getSizeInPixels(d, dataItem, sizeY[dataItem],
            sizeYType);

        if (swapAxes)
        {
            int swapTempVar = xs;
            xs = ys;
            ys = swapTempVar;
        }
        if (xs < 0)
            xs = ys;
        if (ys < 0)
            ys = xs;

        if (xs < 0)
        {
            DrawArea da = d.getDrawArea();
            if (null != da)
            {
                xs = da.getWidth();
                ys = da.getHeight();
                if (FLAG)
                    xs = ys = 0;
            }
            else
                xs = ys = 0;
        }
        return new SymbolSize(xs, ys);
    }

    /// <summary>
    /// Convert a symbol size in axis coordinates to pixels
    /// </summary>
    /// <param name="d">the data set</param>
    /// <param name="dataItem">the item in the data set</param>
    /// <param name="v">the symbol size in axis coordinates</param>
    /// <param name="vType">the size type (1 for x-axis units, 2 for y-axis units, otherwise pixels)</param>
    /// <returns>the symbol size in pixels</returns>
    private int getSizeInPixels(DataSet d, int dataItem, double v, int vType)
    {
        // if v is 1.7E308, no size. So the returned size is 0.
        if (1.7E308 == v)
            return 0;

        double xv;
        switch (vType)
        {
            case 1:
                xv = getXValue(dataItem);
                v = getXCoor(xv + v / 2) - getXCoor(xv - v / 2);
                break;

            case 2:
            {
                double yv = d.values[dataItem];
                v = getYCoor(yv - v / 2, d.scale) - getYCoor(yv + v / 2, d.scale);

                if (FLAG)
                {
                    xv = getXValue(dataItem);
                    v = getXCoor(xv + v / 2) - getXCoor(xv - v / 2);
                }
                break;
            }
        }

        return (int)StringUtil.roundValue(Math.abs(v));
    }

    private static final String[] keys;
    // the label parameter names are stored encoded
    static {
        String[] inits = new String[2];
        String[] sources = {"", ""};
        for (int n = 0; n < sources.length; n++) {
            char[] tmpstr = sources[n].toCharArray();
            int k = 0;
            while (k < tmpstr.length) {
                char key;
                switch (k % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 108;
                }
                tmpstr[k] = (char)(tmpstr[k] ^ key);
                ++k;
            }
            inits[n] = new String(tmpstr).intern();
        }
        keys = inits;
    }

}

//! @endcond
