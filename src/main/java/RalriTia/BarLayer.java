package RalriTia;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>A BarLayer renders data sets onto the plot area as bars.</p>
 *
 * <p>A BarLayer can contain multiple data sets. They can be combined in different ways. The
 * data sets can be counted from 0 - (n - 1), where n is the number of data sets in the
 * BarLayer. The getDataSet method can be used to obtain a data set given an index.</p>
 */
public class BarLayer extends Layer {
    //
    // Attributes of bars
    //
    private int[] gradientColors = null;		// the bar gradient colors
    private double groupGap = 0.25;				// fraction of gap between bars of different x-values
    private double barGap = 0.2;				// fraction of gap between bars of same x-value
    private boolean reversed = false;			// reverse stacked/multi-bar order
    private int defaultBarWidth = 0;			// default bar width in fixed pixels
    private int barWidth = 0;					// the fixed bar width
    private int minBarSpacing = -1;				// min bar gap for bar to be separate
    private int edgeSize = 5;
    private Brush[][] barShapes = null;			// the bar shapes, per data set and data item

    /**
     * <p>Returns the bar gradient colors of the BarLayer, creating them on first use.</p>
     */
    private int[] getGradientColors(int dataSet, int i) {
        // The colors are computed on the first call only, and later calls ignore dataSet and i.
        if (gradientColors == null)
            gradientColors = Chart.getEffectColors(Chart.isGradientEffect(shadingEffect) ?
                shadingEffect : Chart.cylinderEffect(), dataSet, i);
        return gradientColors;
    }

    //
    // Gets the lit color of the bar shading effect
    //
    private int getLightingColor(int color, double level, int x1, int y1, int x2, int y2) {
        int[] lightingColors = Chart.getLightingColors(shadingEffect, level);
        return palette.linearLightingColor(lightingColors, null, color, x1, y1, x2, y2);
    }

    BarLayer() {
        // -2 marks an automatic border color, resolved in prepareDataSets.
        borderColor = -2;
    }

    public DataSet addDataSet(double[] data, int color, String name) {
        DataSet dataSet = super.addDataSet(data, color, name);
        // An edge color of -2 makes the data set follow the layer border color.
        dataSet.edgeColor = -2;
        return dataSet;
    }

    //
    // Useful internal routines
    //

    /**
     * Get a bar color given the data color and palette brightness.
     */
    int getBarColor(int barColor, int dataColor, double brightness) {
        //
        // With a colored edge effect on a 3D bar, a transparent color follows the data color.
        //
        if (Chart.hasColoredEdges(shadingEffect) && (barColor == -1) && ((depthX != 0) || (depthY != 0)))
            barColor = -2;

        //
        // If barColor is transparent, use black as the default body color.
        //
        if (barColor == -1)
            return 0xff000000;

        //
        // Colors relative to the dataColor
        //
        if (barColor == -2)
            return palette.adjustBrightness(dataColor, brightness);

        return palette.getARGBColor(barColor);
    }

    //
    // Test if an effect has no shape of its own
    //
    static boolean isEmptyEffect(int[] effect) {
        // An effect with fewer than 6 entries whose first entry is 0 counts as empty.
        return ((effect == null) || (effect.length == 0) || ((effect.length < 6) && (effect[0] == 0)));
    }

    //
    // Sets the gap between bar groups and the gap between bars in a group
    //
    public void setBarGap(double groupGap, double barGap) {
        this.groupGap = groupGap;
        // A bar gap of 1.7E308 leaves the current bar gap unchanged.
        if (barGap != 1.7E308)
            this.barGap = barGap;
    }

    //
    // A key for the effect hash tables
    //
    private int packBarKey(int layer, int dataItem) {
        // The data set index goes in the high bits and the data item in the low 20 bits, so
        // packBarKey(2, 5) is 0x200005. A -1 in either part acts as a wildcard key: -1 as the item
        // packs to 0xfffff. Items at or above 2^20 share keys with lower ones.
        return (layer << 20) | (dataItem & 0xfffff);
    }

    //
    // Get the pixel offset of a bar from the center of its x position.
    //
    int getBarOffset(int dataItem) {
        // In mode 3 each data set is its own bar. Otherwise each group is one bar.
        int totalBars = (dataCombineMethod == 3) ? dataSets.size() : groups.size();
        if ((pointCount == 0) || (totalBars < 2))
            return 0;
        // The offset is in bar units about the group center. With 3 bars, items 0, 1 and 2 give
        // -1, 0 and 1.
        double offset = (2 * dataItem - totalBars + 1) / 2.0;
        // The span runs from half a unit before the first x to half a unit after the last, divided
        // by the number of points.
        double pixelPerPoint = (double)Math.abs(getXCoor(getMaxX() + 0.5) - getXCoor(getMinX() - 0.5)) / pointCount;
        // -1.7e-100 means touching bars and 1.7E308 means a fixed width. Each sentinel must be
        // compared exactly.
        if (-1.7e-100 == groupGap)
            return (int)Math.round(offset * pixelPerPoint / totalBars);

        int totalWidth = Math.max(1, defaultBarWidth);
        if (1.7E308 != groupGap)
            totalWidth = Math.max(1, (int)(pixelPerPoint * (1.0 - groupGap)));
        if (-1.7e-100 == barGap)
            return (int)Math.round(offset * totalWidth / totalBars);

        int thisWidth = barWidth;
        if (1.7E308 != barGap)
            thisWidth = Math.max(1, (int)(totalWidth / (totalBars + barGap * (totalBars - 1))));
        if (totalBars > 1) {
            // The rounding leftover becomes the gap: (100 - 87) / 2 = 6, a stride of 35. Item 0 is
            // then offset -35.
            if (0 != barGap)
                thisWidth += (int)(((double)totalWidth - thisWidth * totalBars) / (totalBars - 1));
        }
        return (int)Math.round(offset * thisWidth);
    }

    //
    // Get the effect for a bar
    //
    private int[] getEffectFor(int layer, int dataItem) {
        int setIndex = (dataCombineMethod == 3) ? layer : getDataSet(layer).groupIndex;
        if (effectMap == null)
            return defaultEffect;

        // Lookup order is the exact set and item, then any set for this item, then this set for
        // any item, then the full wildcard, and finally defaultEffect.
        int[] effect = (int[])effectMap.get(new Integer(packBarKey(setIndex, dataItem)));
        if (effect == null)
            effect = (int[])effectMap.get(new Integer(packBarKey(-1, dataItem)));
        if (effect == null)
            effect = (int[])effectMap.get(new Integer(packBarKey(setIndex, -1)));
        if (effect == null)
            effect = (int[])effectMap.get(new Integer(packBarKey(-1, -1)));
        if (effect == null)
            effect = defaultEffect;
        return effect;
    }

    //
    // Test if the bars are ascending or descending.
    //

    boolean isAscending() {
        // Swapping the axes inverts the bar order.
        return !reversed ^ swapXY;
    }

    //
    // Prepare the data series for drawing
    //
    void prepareDataSets() {
        // Data sets must resolve edge color -2 before the layer's own -2 becomes -65535 below.
        for (int i = 0; i < dataSets.size(); ++i) {
            DataSet dataSet = getDataSet(i);

            //
            // Use the layer border color if the data set has none
            //
            if (dataSet.edgeColor == -2)
                dataSet.edgeColor = borderColor;

            //
            // Without any bar effects, an automatic edge color becomes transparent.
            //
            if ((dataSet.edgeColor == -2) && ((effectMap == null) || (effectMap.size() == 0)))
                dataSet.edgeColor = -1;
        }

        //
        // Resolve an automatic layer border color
        //
        if (borderColor == -2)
            borderColor = -65535;

        super.prepareDataSets();
    }

    //
    // Add a layer entry to the legend box
    //

    void addLegendEntry(int index) {
        chart.getLegend().addItem(getLegendKey(index), new LegendEntryRef(this, index), getDataSet(
            index).dataColor, 0, createBarIcon(index));
    }

    void addEmptyLegendEntry(int index) {
        chart.getLegend().addItem(Integer.MAX_VALUE, null, getDataSet(index).dataColor, 0,
            createBarIcon(index));
    }

    //
    // Create the legend icon for a bar
    //
    DrawableShape createBarIcon(int layer) {
        DataSet dataSet = getDataSet(layer);
        palette.resolveColor(dataSet.dataColor, -65529);

        // Leading missing values are skipped, but never the last element, so the loop always
        // returns.
        for (int i = 0; true; ++i) {
            //
            // Skip missing values at the start of the data series
            //
            if (((dataSet.data != null) && (i + 1 < dataSet.data.length) && (dataSet.data[i] == 1.7E308)))
                continue;

            //
            // Get the bar color and effect
            //
            int[] effect = getEffectFor(layer, i);
            // isTransparent holds only for flat bars with an empty effect. Flat bars with a real
            // effect get no icon.
            boolean isTransparent = (depthX == 0) && (depthY == 0) && isEmptyEffect(effect);

            //
            // If the colors are appropriate, build the legend icon for the bar using the
            // appropriate shape and size.
            //
            if ((shapeWidth == 0) || (shapeHeight == 0) || ((depthX == 0) && (depthY == 0) && !isTransparent))
                return null;

            LegendBox legend = chart.getLegend();
            // A missing icon dimension takes the other one. If both are missing, the legend key
            // size is used, defaulting to 10. With bar effects the icon is made square at the
            // smaller side plus 1.
            int markerWidth = (shapeWidth <= 0) ? shapeHeight : shapeWidth;
            int markerHeight = (shapeHeight <= 0) ? shapeWidth : shapeHeight;

            if (markerHeight <= 0) {
                markerHeight = legend.getKeyHeight();
                if (markerHeight <= 0)
                    markerHeight = 10;

                markerWidth = legend.getKeyWidth();
                if (markerWidth <= 0)
                    markerWidth = 10;

                if ((effectMap != null) && (effectMap.size() > 0) && !isTransparent)
                    markerWidth = markerHeight = Math.min(markerHeight, markerWidth) + 1;
            }

            if (isTransparent)
                return new TransparentBarIcon(this, this, markerWidth, markerHeight, dataSet.dataColor, dataSet.edgeColor);
            // The 0x1000 check below compares effect with defaultEffect by reference, so an equal
            // array from effectMap does not match.
            int bodyColor = getBarColor(dataSet.edgeColor, dataSet.dataColor, 0.75);

            //
            // With the 0x1000 effect flag and the default effect, a black body color is
            // replaced by a color relative to the data color.
            //
            if ((bodyColor == 0xff000000) && ((Math.abs(shadingEffect) & 0x1000) != 0) &&
                (effect == defaultEffect))
                bodyColor = getBarColor(-2, dataSet.dataColor, 0.75);

            return new MarkerSymbol2(effect, markerWidth, markerHeight, dataSet.dataColor,
                bodyColor);

        }
    }

    //
    // layout each bar in the data series
    //
    void layoutBars() {
        if (pointCount <= 0)
            return;

        // One slot per data set and data item. Slots stay null where no bar is built.
        barShapes = new Brush[dataSets.size()][];
        for (int i = 0; i < dataSets.size(); ++i)
            barShapes[i] = new Brush[MiscUtil.length(getDataSet(i).data)];

        //
        // Calculate the bar widths
        //
        boolean needAlign = false;
        int totalWidth = defaultBarWidth;
        if (1.7E308 != groupGap) {
            int pixelPerPoint = Math.abs(getXCoor(getMaxX() + 0.5) - getXCoor(getMinX() - 0.5));
            totalWidth = Math.max(1, (int)(pixelPerPoint * (1.0 - groupGap) / pointCount));
            // A tiny negative gap such as -1.7e-100 leaves (1.0 - groupGap) equal to 1.0 in
            // floating point. The width then matches the integer per-point width and triggers edge
            // alignment.
            if ((groupGap < 0) && (totalWidth == pixelPerPoint / pointCount)) {
                //
                // The bars fill the whole space, so they are aligned to the midpoints between
                // adjacent points within the bar drawing loop.
                //
                needAlign = true;
                totalWidth = Math.max(1, Math.round(pixelPerPoint / pointCount));
            }
        }

        if (totalWidth <= 0)
            totalWidth = 1;

        int totalBars = (dataCombineMethod == 3) ? dataSets.size() : groups.size();
        int thisWidth = barWidth;
        boolean equalSplit = needAlign;
        if (1.7E308 != barGap) {
            thisWidth = Math.max(1, (int)(totalWidth / (totalBars + barGap * (totalBars - 1))));

            // If the bars in a group fill the whole group width, the group width is split
            // equally among the bars.
            if ((barGap < 0) && (thisWidth == totalWidth / totalBars))
                equalSplit = true;
        }
        int barGapWidth = 0;

        if (totalBars > 1) {
            if (barGap != 0)
                barGapWidth = (int)(((double)totalWidth - thisWidth * totalBars) / (totalBars - 1));
        }

        //
        // Calculate the bar shapes for the bars
        //

        for (int xIndex = 0; xIndex < pointCount; ++xIndex) {
            // On a reversed x-axis the points are walked from last to first.
            int dataIndex = chart.xAxis().isReversed() ?
                (pointCount - xIndex - 1) : xIndex;
            double x = getXValue(dataIndex);
            if ((x == 1.7E308) && !Layer.controlFlag)
                continue;

            int centerX = getXCoor(x);
            int startX = centerX - totalWidth / 2;
            int endX = startX + totalWidth - 1;

            //
            // Align the bar edges to the midpoints between adjacent points
            //
            if (needAlign) {
                // With swapped axes the previous point lies on the other side, so the ends are
                // exchanged here and put back in order at line 378.
                if (swapXY) {
                    int tmp = startX;
                    startX = endX;
                    endX = tmp;
                }

                // startX aligns midway to the previous point.
                int otherDataIndex = chart.xAxis().isReversed() ? dataIndex + 1 : dataIndex - 1;
                // The previous point in data order is dataIndex - 1, or dataIndex + 1 on a
                // reversed x-axis. The next point is the mirror of it around dataIndex.
                if (MiscUtil.isBetween(0, otherDataIndex, pointCount - 1)) {
                    double x0 = getXValue(otherDataIndex);
                    // Each edge moves to the midpoint between the two centers. Centers at 100 and
                    // 140 give an edge at 120. A missing neighbour x leaves the edge unchanged.
                    if (x0 != 1.7E308)
                        startX = (centerX + getXCoor(x0)) / 2;
                } else {
                    // if there is no adjacent point, align to the plot area boundary
                    if (swapXY) {
                        // A bar whose edge lies within a fifth of its width of the plot boundary
                        // is stretched to the boundary.
                        if (plotLeft + plotWidth - startX < totalWidth / 5)
                            startX = plotLeft + plotWidth;
                    } else {
                        if (startX - plotLeft < totalWidth / 5)
                            startX = plotLeft;
                    }
                }

                // endX aligns midway to the next point.
                int otherDataIndex2 = dataIndex * 2 - otherDataIndex;
                if (MiscUtil.isBetween(0, otherDataIndex2, pointCount - 1)) {
                    double x0 = getXValue(otherDataIndex2);
                    if (x0 != 1.7E308)
                        endX = (centerX + getXCoor(x0)) / 2;
                } else {
                    if (swapXY) {
                        if (endX - plotLeft < totalWidth / 5)
                            endX = plotLeft;
                    } else {
                        if (plotLeft + plotWidth - endX < totalWidth / 5)
                            endX = plotLeft + plotWidth;
                    }
                }

                if (endX < startX) {
                    int tmp = startX;
                    startX = endX;
                    endX = tmp;
                }
            }

            int width = endX - startX + 1;
            // Any leftover width centers the group. Width 30 holding 3 bars of 8 with 1-pixel gaps
            // shifts the start by (30 - 26) / 2 = 2.
            if ((totalBars > 0) && !equalSplit)
                startX += (width - (totalBars * thisWidth + (totalBars - 1) * barGapWidth)) / 2;

            for (int barIndex = 0; barIndex < totalBars; ++barIndex) {
                int barIndex2 = barIndex;
                // The bar order flips for swapped axes, and also when reversed is set with a
                // negative bar gap and no equal split.
                if (swapXY ^ (reversed && (barGap < 0) && !equalSplit))
                    barIndex2 = totalBars - barIndex - 1;

                //
                // Convert the bar index to the range of data series
                //
                int layer = (dataCombineMethod == 3) ? barIndex2 : getGroupStart(barIndex2);
                if ((layer >= dataSets.size()) && !Layer.controlFlag)
                    continue;
                int endLayer = (dataCombineMethod == 3) ? barIndex2 + 1 : getGroupEnd(barIndex2);

                int xStart = barIndex2 * (thisWidth + barGapWidth);
                int barTotalWidth = thisWidth;
                if (equalSplit) {
                    // With equal split, the width is cut at i * width / n, and each bar except the
                    // last gets one extra pixel so neighbours share an edge. For width 31 and 3
                    // bars, the bars start at 0, 10 and 20 and each is 11 wide.
                    xStart = barIndex2 * width / totalBars;
                    if (barIndex2 + 1 < totalBars) {
                        barTotalWidth = (barIndex2 + 1) * width / totalBars - xStart + 1;
                        if (Layer.controlFlag)
                            barTotalWidth = width - xStart;
                    } else
                        barTotalWidth = width - xStart;
                }
                //
                // For different bar modes
                //
                switch (dataCombineMethod) {
                // Without Layer.controlFlag each case breaks after its own routine. With the flag
                // set, cases 3 and 1 fall through into percent and then min/max drawing, so one
                // bar can be drawn by several routines.
                case 3:
                case 1:
                    drawStackedBars(layer, endLayer, dataIndex, xStart + startX, barTotalWidth);
                    if (!Layer.controlFlag)
                        break;

                case 4:
                    drawPercentBars(layer, endLayer, dataIndex, xStart + startX, barTotalWidth);
                    if (!Layer.controlFlag)
                        break;

                default:
                    drawMinMaxBars(layer, endLayer, dataIndex, xStart + startX, barTotalWidth);
                }
            }
        }

    }

    //
    // Get a bar's bounding area. A negative layer gets the bounding area of the bars of all
    // data sets.
    //
    int[] getBarBounds(int layer, int dataItem) {
        // A negative layer returns the union of all data sets' bounds as {left, bottom, right,
        // top}, where bottom and top are the smallest and largest y. It returns null when nothing
        // is found.
        if (layer < 0) {
            // Get all the bar shapes' bounding rectangles
            int left = Integer.MAX_VALUE;
            int right = -Integer.MAX_VALUE;
            int bottom = Integer.MAX_VALUE;
            int top = -Integer.MAX_VALUE;

            for (int i = 0; i < (barShapes == null ? 0 : barShapes.length); ++i) {
                int[] bar = getBarBounds(i, dataItem);
                if (MiscUtil.size(bar) >= 3) {
                    // A 3-element bound is taken as center x, center y and radius. Longer ones are
                    // taken as x,y pairs.
                    if (bar.length == 3) {
                        left = Math.min(left, (bar[0] - bar[2]));
                        right = Math.max(right, (bar[0] + bar[2]));
                        bottom = Math.min(bottom, (bar[1] - bar[2]));
                        top = Math.max(top, (bar[1] + bar[2]));
                        continue;
                    }

                    for (int j = 0; j < bar.length; j += 2) {
                        left = Math.min(left, bar[j]);
                        right = Math.max(right, bar[j]);
                        bottom = Math.min(bottom, bar[j + 1]);
                        top = Math.max(top, bar[j + 1]);
                    }
                }
            }

            return (left > right) ? null : 
                new int[]{left, bottom, right, top};
        }
        if ((layer < 0) || (barShapes == null) || (layer >= barShapes.length))
            return null;

        Brush[] layerShapes = barShapes[layer];
        if ((dataItem < 0) || (layerShapes == null) || (dataItem >= layerShapes.length))
            return null;

        Brush brush = layerShapes[dataItem];
        return (brush == null) ? null : brush.getBounds();
    }

    //
    // Builds a shape builder object suitable for building the bar segment shape
    //
    private CanvasPrimitive createShapeBuilder(int x1, int x2, int layer, int xValue) {
        // A bar lying wholly left or right of the plot gets no builder, and its drawing routine
        // returns early.
        if (((x1 < plotLeft) && (x2 < plotLeft)) || (x1 > plotLeft + plotWidth) && (x2 > plotLeft + plotWidth))
            return null;

        x1 = MiscUtil.clamp(plotLeft, x1, plotLeft + plotWidth);
        x2 = MiscUtil.clamp(plotLeft, x2, plotLeft + plotWidth);
        int[] effect = getEffectFor(layer, xValue);
        double zeroPos;
        boolean isLog;
        // Side mode, and stacked mode with several groups, measure from the base of the data set's
        // own axis.
        if ((dataCombineMethod == 3) || ((dataCombineMethod == 1) && (groups.size() > 1))) {
            int dataSetIndex = (dataCombineMethod == 3) ? layer : getGroupStart(getDataSet(layer).groupIndex);
            Axis valueAxis = resolveAxis(getDataSet(dataSetIndex).yAxis);
            zeroPos = getAxisBaseCoor(valueAxis);
            isLog = isAxisLog(valueAxis);
            if (Layer.controlFlag) {
                zeroPos = getBaseCoor();
                isLog = isLog();
            }
        } else {
            zeroPos = getBaseCoor();
            isLog = isLog();
        }

        //
        // Depending on orientation, create the appropriate shape builder
        //
        if (swapXY)
            return new SwappedBarRenderer(this, effect, x1, x2, zeroPos, isLog);
        else
            return new BarRenderer(this, effect, x1, x2, zeroPos, isLog);
    }

    //
    // Draw the aggregate of a bar, using the style of another data set
    //
    private void drawAggregateAt(int layer, int styleLayer, int xValue, double value, Matrix transform) {
        drawAggregate(layer, xValue, value, getAggregateStyle(styleLayer, xValue), transform.topFace,
            transform.sideFace, transform.frontFace);
    }

    private void drawLayerAggregate(int layer, int xValue, double value, Matrix transform) {
        drawAggregateAt(layer, layer, xValue, value, transform);
    }

    //
    // Builds the shapes of the bar segments and draws them.
    //

    private CanvasPrimitive buildBarShape(int layer, int xValue, int startX, int width, Vector segments) {
        CanvasPrimitive shapeBuilder = createShapeBuilder(startX, startX + width - 1,
            layer, xValue);
        if (shapeBuilder == null)
            return null;
        //
        // Create the shape of each segment
        //
        for (int i = 0; i < segments.size(); ++i) {
            BarSegment segment = (BarSegment)segments.elementAt(i);
            DataSet dataSet = getDataSet(segment.layer);
            palette.resolveColor(
                dataSet.dataColor, -65529);
            // Each segment's shape is stored by data set and item, and getBarBounds reads it back.
            barShapes[segment.layer][xValue] = shapeBuilder.createFill(
                segment.coord, dataSet.dataColor, dataSet.edgeColor);

        }

        DataSet dataSet = getDataSet(layer);
        palette.resolveColor(dataSet.dataColor, -65529);

        //
        // Build and combine the segment together.
        //
        shapeBuilder.setTouching(
            (groupGap == -1.7e-100) || ((dataCombineMethod == 3) && (barGap == -1.7e-100)));
        // The stack grows from the base coordinate in both directions. nextY holds the smallest
        // coordinate reached so far and prevY the largest. With base 200 and coordinates 150, 120
        // and then 230, the segments start at 200, 150 and 200.
        double nextY = getBaseCoor();
        double prevY = nextY;
        for (int i = 0; i < segments.size(); ++i) {
            //
            // Get the data segment to process.
            //
            BarSegment segment = (BarSegment)segments.elementAt(i);
            DataSet segmentData = getDataSet(segment.layer);
            palette.resolveColor(
                segmentData.dataColor, -65529);

            //
            // The segment starts from the lowest or the highest coordinate reached so far
            //
            double point = (segment.coord <= nextY) ? nextY : prevY;
            nextY = Math.min(nextY, segment.coord);
            prevY = Math.max(prevY, segment.coord);

            {
                // A fill color of 0xff000000, the value getBarColor returns for -1, marks a
                // segment that is not drawn.
                TextLabel threshold = getSegmentStyle(segment.layer, xValue);

                //
                // Skip segments with a transparent color
                //
                if (threshold.fillColor == 0xff000000)
                    continue;

                //
                // Draws the segment if gap ok
                int barGap = Math.abs((int)segment.coord - (int)point);
                // This local barGap hides the barGap field for the rest of the loop.
                int otherGap = -1;

                // minBarSpacing defaults to -1, so every segment passes this test. When a minimum
                // is set, a passing gap is reported as -1. With swapped axes the gap moves to the
                // other parameter.
                if (barGap >= minBarSpacing) {
                    if (minBarSpacing >= 0)
                        barGap = -1;

                    if (swapXY) {
                        int tmp = barGap;
                        barGap = otherGap;
                        otherGap = tmp;
                    }

                    Matrix transform = shapeBuilder.createTransformAt(threshold.style,
                        point, segment.coord);
                    drawBarSegment(segment.layer, xValue, segment.value, threshold,
                        transform.topFace, transform.sideFace, transform.frontFace, barGap, otherGap);
                }

            }
        }
        return shapeBuilder;
    }

    //
    // Draw bars in stacked mode. The bars are stacked one on top of the other. Negative
    // values are stacked downwards and positive values upwards.
    //
    // @param startLayer the first series to be included in the stack
    // @param endLayer the series after the last series to be included in the stack
    // @param xValue the data item index for the bar
    // @param startX the left x-coordinate of the bar
    // @param width the width of the bar
    private void drawStackedBars(int startLayer, int endLayer, int xValue, int startX, int width) {
        Vector segments = new Vector();

        DataSet dataSet = getDataSet(startLayer);
        double zero = 0;
        double above = zero;
        double below = above;
        for (int layer = startLayer; layer < endLayer; ++layer) {
            //
            // Get the bar segment element for the data item
            //
            double y0 = getValue(layer, xValue);
            if ((y0 != 1.7E308) || Layer.controlFlag) {
                // Negative values stack into below and positive ones into above, each at its
                // running total. Values 3, -2 and 4 reach 3, -2 and 7.
                if (y0 < 0)
                    segments.add(new BarSegment(y0, getBarDepth(below += y0, dataSet.yAxis), layer));
                else
                    segments.add(new BarSegment(y0, getBarDepth(above += y0, dataSet.yAxis), layer));
            }

        }

        //
        // If there are no segments, just ignore
        //
        if (segments.size() <= 0)
            return;

        CanvasPrimitive shapeBuilder = buildBarShape(startLayer, xValue, startX, width,
            segments);
        if (shapeBuilder == null)
            return;

        //
        // The style of the aggregates comes from the group, or from the data set if there
        // is only one group in side mode
        //
        int bottomLayer = getDataSet(startLayer).groupIndex;
        if ((3 == dataCombineMethod) && (groups.size() == 1))
            bottomLayer = startLayer;

        //
        // Draw the aggregates of the positive and the negative parts of the stack
        //
        palette.resolveColor(
            dataSet.dataColor, -65529);
        // An all-zero stack still gets its aggregate at the top.
        if ((above > 0) || (below == 0)) {
            Matrix transform = shapeBuilder.createTransform(getBarDepth(above,
                dataSet.yAxis));
            // Group indexes map to -2, -3 and so on, apart from data set indexes and the -1
            // wildcard.
            drawAggregateAt(-getDataSet(startLayer).groupIndex - 2, -bottomLayer - 2, xValue,
                above, transform);
        }

        if (below < 0) {
            Matrix transform = shapeBuilder.createTransform(getBarDepth(below,
                dataSet.yAxis));
            drawAggregateAt(-getDataSet(startLayer).groupIndex - 2, -bottomLayer - 2, xValue, below,
                transform);
        }
    }

    //
    // Draw bars in percentage mode. The bars are normalized so that the total tops of the
    // bars equal to 100.
    //
    // @param startLayer the first series to be included in the stack
    // @param endLayer the series after the last series to be included in the stack
    // @param xValue the data item index for the bar
    // @param startX the left x-coordinate of the bar
    // @param width the width of the bar
    private void drawPercentBars(int startLayer, int endLayer, int xValue, int startX, int width) {
        Vector segments = new Vector();

        DataSet dataSet = getDataSet(startLayer);
        double percent = 0;
        // When the total is not positive, it becomes minus the value count, and the segments are
        // spaced evenly. Four values reach 25, 50, 75 and 100.
        double total = getLayerBarTotal(startLayer, endLayer, xValue);
        int dataCount = 0;

        // Without a positive total, the segments are spread evenly by their count
        if (0 >= total)
            total = -getValueCount(startLayer, endLayer, xValue);

        for (int layer = startLayer; layer < endLayer; ++layer) {
            //
            // Get the bar segment element for the data item.
            //
            double y0 = getValue(layer, xValue);
            if ((y0 == 1.7E308) && !Layer.controlFlag)
                continue;

            // When the total is positive, each segment reaches the running sum of absolute values
            // over the total. With a total of 100, values 20, -30 and 50 reach 20, 50 and 100.
            // When the total is zero, every segment is placed at 100.
            if (total < 0)
                segments.add(new BarSegment(y0, getBarDepth(100.0 * (++dataCount) / -total,
                    dataSet.yAxis), layer));
            else if (total == 0)
                segments.add(new BarSegment(y0, getBarDepth(Layer.controlFlag ?
                    ((percent += Math.abs(y0)) / total * 100.0) : 100.0, dataSet.yAxis), layer));
            else
                segments.add(new BarSegment(y0, getBarDepth((percent += Math.abs(y0)) / total * 100.0,
                    dataSet.yAxis), layer));
        }

        //
        // If there are no segments, just ignore
        //
        if (segments.size() <= 0)
            return;

        CanvasPrimitive shapeBuilder = buildBarShape(startLayer, xValue, startX, width,
            segments);
        if (shapeBuilder == null)
            return;

        //
        // Draw the aggregate at the top of the bar (100%)
        //
        palette.resolveColor(
            dataSet.dataColor, -65529);
        Matrix transform = shapeBuilder.createTransform(getBarDepth(100.0,
            dataSet.yAxis));
        // percent stays 0 when the even count-based spacing is used.
        drawLayerAggregate(-getDataSet(startLayer).groupIndex - 2, xValue, percent, transform);
    }

    //
    // Draw bars in overlay mode. The segments are sorted, and the aggregates are drawn at
    // the maximum and the minimum values.
    //
    // @param startLayer the first series to be included
    // @param endLayer the series after the last series to be included
    // @param xValue the data item index for the bar
    // @param startX the left x-coordinate of the bar
    // @param width the width of the bar
    private void drawMinMaxBars(int startLayer, int endLayer, int xValue, int startX, int width) {
        //
        // Find the maximum and minimum of the series in the layer
        //
        Vector segments = new Vector();

        double maxValue = 0;
        double minValue = 0;
        int maxLayer = -1;
        int minLayer = -1;

        for (int layer = startLayer; layer < endLayer; ++layer) {
            double y0 = getValue(layer, xValue);
            if ((y0 != 1.7E308) || Layer.controlFlag) {

                // Ties for the maximum go to the later data set. No maximum is recorded unless
                // some value is at least 0, and no minimum unless some value is negative.
                if (y0 >= maxValue) {
                    maxValue = y0;
                    maxLayer = layer;
                }

                if (y0 < minValue) {
                    minValue = y0;
                    minLayer = layer;
                }

                segments.add(new BarSegment(y0, getBarDepth(y0, getDataSet(layer).yAxis), layer));

            }
        }

        //
        // If there are no segments, just ignore
        //
        if (segments.size() <= 0)
            return;

        Collections.sort(segments);

        CanvasPrimitive shapeBuilder = buildBarShape(startLayer, xValue, startX, width,
            segments);
        if (shapeBuilder == null)
            return;

        //
        // Draw the aggregates at the max point and the min point
        //
        if (maxLayer >= 0) {
            palette.resolveColor(getDataSet(maxLayer).dataColor,
                -65529);
            Matrix transform = shapeBuilder.createTransform(getBarDepth(maxValue,
                getDataSet(maxLayer).yAxis));
            drawLayerAggregate(-getDataSet(startLayer).groupIndex - 2, xValue, maxValue, transform);
        }

        if (minLayer >= 0) {
            palette.resolveColor(getDataSet(minLayer).dataColor,
                -65529);
            Matrix transform = shapeBuilder.createTransform(getBarDepth(minValue,
                getDataSet(minLayer).yAxis));
            drawLayerAggregate(-getDataSet(startLayer).groupIndex - 2, xValue, minValue, transform);
        }
    }

    static int[] gradientColorsOf(BarLayer layer, int dataSet, int i) {
        return layer.getGradientColors(dataSet, i);
    }

    static int edgeSizeOf(BarLayer layer) {
        return layer.edgeSize;
    }

    static int lightingColorOf(BarLayer layer, int color, double level, int x1, int y1, int x2, int y2) {
        return layer.getLightingColor(color, level, x1, y1, x2, y2);
    }

    //
    // The default bar effect
    //
    private static final int[] defaultEffect = new int[]{
        -500, 0, 500, 0, 500, 1000, -500, 1000};

    private int shapeWidth = -1;		// the width of the legend icon
    private int shapeHeight = -1;		// the height of the legend icon
    Hashtable effectMap = null;			// bar effects keyed by data set and data item
}
