package RalriTia;

/**
 * <p>Base class for layers that draw one box per x position, such as
 * BoxWhiskerLayer.</p>
 */
abstract public class BaseBoxLayer extends Layer
{
    //
    // The gap between boxes as a ratio of the space available to each box. If
    // it is 1.7e308, the box width is defaultGap pixels instead.
    //
    private double dataGap;
    private int defaultGap;
    int leftOffset;
    int rightOffset;
    private int minLabelSpacing; // The minimum height in pixels of the bounds returned by getBoxBounds.

    // 
    // Constructor.
    //
    BaseBoxLayer()
    {
        dataGap = 0;
        defaultGap = 1;
        minLabelSpacing = 5;
    }

    /**
     * <p>Set the gap between the boxes.</p>
     *
     * @param gap The gap between the boxes as a ratio of the space available
     * to each box.
     */
    public void setDataGap(double gap)
    {
        dataGap = gap;
    }

    //
    // Apply the plane color to all datasets that do not have their own color.
    //
    void applyDefaultColor(int planeColor)
    {
        for (int i = 0; i < dataSets.size(); ++i)
        {
            if (getDataSet(i).color == -1)
                getDataSet(i).color = planeColor;
        }
    }

    void drawLayer()
    {
        if ((pointCount > 0) && dataSets.size() >= 2)
        {
            updateOffsets();

            for (int i = 0; i < pointCount; ++i)
            {
                double x = getXValue(i);
                if (x == 1.7e308)
                    continue;

                // Draw the box at its x coordinate
                int xCoor = getXCoor(x);
                BoundsTracker bounds = new BoundsTracker(drawArea, swapXY);
                drawBox(bounds, i, xCoor);

                // Draw the data label
                TextLabel label = getDataLabel(0, i);
                if (label == null)
                    continue;

                AnchorPoint anchor = new AnchorPoint(this, xCoor, 0);
                if (!bounds.getAnchorPosition(anchor, label.position))
                    continue;

                int labelIncX = anchor.x;
                int labelIncY = anchor.y;
                for (int j = 0; j < dataSets.size(); ++j)
                {
                    double y = getValue(j, i);
                    if (y == 1.7e308)
                        continue;

                    // Only the first data set that has a value gets the label
                    drawDataLabel(j, i, y, label, labelIncX, labelIncY, label.position);
                    break;
                }
            }
        }
    }

    //
    // To be implemented by derived classes.
    //
    abstract void drawBox(BoundsTracker tracker, int xIndex, int xCoor);

    //
    // Box layers accept no layer names.
    //
    boolean acceptsName(String name)
    {
        return false;
    }

    int[] getBoxBounds(int boxIndex, int valueIndex)
    {
        double x = getXValue(valueIndex);
        if (x == 1.7e308)
            return null;

        //
        // Find the y range of the boxes including the whiskers
        //
        double top = -1.7e308;
        double bottom = 1.7e308;
        for (int i = 0; i < dataSets.size(); ++i)
        {
            double y = getValue(i, valueIndex);
            if (y == 1.7e308)
                continue;

            top = Math.max(top, y);
            bottom = Math.min(bottom, y);
        }

        if (bottom > top)
            return null;

        int xCoor = getXCoor(x);
        int yTop = getYCoor(top, getDataSet(0).yAxis);
        int yBottom = getYCoor(bottom, getDataSet(0).yAxis);

        //
        // If the gap between yTop and yBottom is less than minLabelSpacing, add
        // padding.
        //
        int padding = minLabelSpacing - Math.abs(yTop - yBottom);
        if (padding > 0)
        {
            if (yTop < yBottom)
            {
                yTop -= padding / 2;
                yBottom += padding - padding / 2;
            }
            else
            {
                yBottom -= padding / 2;
                yTop += padding - padding / 2;
            }
        }

        //
        // Update the box offsets
        //
        updateOffsets();

        //
        // Obtain initial bounds
        //
        int[] bounds = new int[] {Math.max(plotLeft, xCoor - leftOffset), yTop,
            Math.min(plotLeft + plotWidth, xCoor + rightOffset), yBottom};

        //
        // With swapped axes, transpose the bounds.
        //
        return swapXY ? AngleMath.transpose(bounds) : bounds;
    }

    //
    // For boxLayer
    //
    boolean applyMatchingOption(ParamReader p, String[] paramKey, String name, int i)
    {
        for (int j = 0; j < paramKey.length; ++j)
        {
            if (name.equals(paramKey[j]))
            {
                // This is an option which matches a attribute.
                p.append(formatter.format(p.getFormat(), getValue(j, i)));
                return true;
            }
        }
        return false;
    }

    //
    // Update leftOffset/rightOffset from the box width
    //
    private void updateOffsets()
    {
        if (1.7e308 != dataGap)
        {
            int boxWidth = (int)(Math.abs(getXCoor(getMaxX() + 0.5) -
                getXCoor(getMinX() - 0.5)) * (1 - dataGap) / pointCount);
            if (boxWidth <= 0)
                boxWidth = 1;

            leftOffset = (boxWidth - 1) / 2;
            rightOffset = leftOffset;
            if ((lineWidth & 1) == 0 && (boxWidth & 1) == 0)
            {
                //
                // Even box width with even line width: the extra pixel goes
                // to the left side
                //
                ++leftOffset;
            }
        }
        else
        {
            leftOffset = defaultGap / 2;
            rightOffset = defaultGap - leftOffset - 1;
        }
    }
}
