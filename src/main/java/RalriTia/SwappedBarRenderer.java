package RalriTia;

import java.util.Vector;

//
// Draws one bar of a bar layer whose axes are swapped: the bar runs
// horizontally, from x1 to x2 down the plot area, and its segments reach
// along the value axis across it.
//
class SwappedBarRenderer extends CanvasPrimitive
{
    private BarLayer layer;
    private int top;
    private int bottom;
    private double baseValue;
    private double minValue;
    private double maxValue;
    private int counter = 0;

    // The segments as {from, to, color, edgeColor}
    private Vector segments = new Vector();

    SwappedBarRenderer(BarLayer layer, int[] effect, int x1, int x2, double baseValue, boolean isLog)
    {
        this.layer = layer;
        this.top = Math.min(x1, x2);
        this.bottom = Math.max(x1, x2);
        this.baseValue = baseValue;
        this.minValue = this.maxValue = baseValue;
    }

    Brush createFill(double coord, int color, int edgeColor)
    {
        ++counter;
        double from = (coord <= minValue) ? minValue : maxValue;
        segments.add(new int[] {(int)Math.round(from), (int)Math.round(coord), color, edgeColor});
        if (coord <= minValue)
            minValue = coord;
        else
            maxValue = coord;
        return new Brush(this, (int)Math.round(from), (int)Math.round(coord), counter);
    }

    // The segment as a rectangle in image coordinates
    int[] createPoints(int y1, int y2, int order)
    {
        return new int[] {Math.min(y1, y2), top, Math.max(y1, y2), bottom};
    }

    // A label beyond the end of the bar. Positions are in layer coordinates.
    Matrix createTransform(double coord)
    {
        int middle = (top + bottom) / 2;
        if (coord >= baseValue)
            return new Matrix(middle - layer.offsetY / 2, (int)Math.round(maxValue) + layer.offsetX + 2, 4);
        return new Matrix(middle, (int)Math.round(minValue) - 2, 6);
    }

    // A label in the middle of a segment
    Matrix createTransformAt(int alignment, double coord1, double coord2)
    {
        return new Matrix((top + bottom) / 2, (int)Math.round((coord1 + coord2) / 2), 5);
    }

    void setSmooth(boolean smooth)
    {
        DrawArea d = layer.area;
        int dx = layer.offsetX;
        int dy = layer.offsetY;
        for (int i = 0; i < segments.size(); ++i)
        {
            int[] s = (int[])segments.elementAt(i);
            int left = Math.min(s[0], s[1]);
            int right = Math.max(s[0], s[1]);
            if (right <= left)
                continue;
            d.setFillStyle(s[2], 0xffff0007);
            int edge = layer.getBarColor(s[3], s[2], 0.75);
            if (edge == 0xff000000)
                edge = s[2];
            d.rect(left, top, right, bottom, edge, s[2]);
            if ((dx != 0) || (dy != 0))
            {
                // The top face, and the face at the end of the bar
                d.surface(left, top, right, top, dx, dy, edge, d.adjustBrightness(s[2], 1.2));
                if (right == (int)Math.round(Math.max(minValue, maxValue)))
                    d.surface(right, bottom, right, top, dx, dy, edge, d.adjustBrightness(s[2], 0.75));
            }
        }
    }
}
