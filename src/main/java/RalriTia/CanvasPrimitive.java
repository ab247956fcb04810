package RalriTia;

//
// Builds and draws one bar of a bar layer from its segments.
//
abstract class CanvasPrimitive
{
    //
    // Add a segment reaching the given coordinate on the value axis. Returns
    // the brush that gives the bounds of the segment.
    //
    abstract Brush createFill(double coord, int color, int edgeColor);

    //
    // The position and alignment of a label at the outer end of the bar
    //
    abstract Matrix createTransform(double coord);

    //
    // The position of a label with the given alignment inside the part of
    // the bar between two coordinates
    //
    abstract Matrix createTransformAt(int alignment, double coord1, double coord2);

    //
    // Draw the segments of the bar
    //
    abstract void setSmooth(boolean smooth);

    //
    // The outline of a segment: a rectangle {left, top, right, bottom} or a
    // polygon of x, y pairs
    //
    int[] createPoints(int y1, int y2, int order)
    {
        return null;
    }

    //
    // Draw the bar once all its segments are added. Touching bars are kept
    // within their own x range.
    //
    void setTouching(boolean touching)
    {
        setSmooth(touching);
    }

    //
    // The number of points used to draw an ellipse or arc of the given radii
    //
    static int sampleCount(int rx, int ry)
    {
        int size = Math.max(rx, ry);
        if (size >= 44)
            return size / 4;
        if (size >= 10)
            return 10;
        return Math.max(4, size);
    }

    //
    // Fill an ellipse, optionally skewed for the top of a 3D bar
    //
    static void fillEllipse(DrawArea d, int cx, int cy, int rx, int ry, boolean skew, int edgeColor, int fillColor)
    {
        int n = 2 * sampleCount(rx, ry);
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; ++i)
        {
            double angle = 2 * Math.PI * i / n;
            double a = rx * Math.cos(angle);
            double b = ry * Math.sin(angle);
            x[i] = cx + a + (skew ? b : 0);
            y[i] = cy - b;
        }
        d.polygon(x, y, edgeColor, fillColor);
    }
}
