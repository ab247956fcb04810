package RalriTia;

//
// Base class of graphical primitives, with helpers for drawing ellipses.
//
abstract class yd
{
    //
    // Implemented in subclasses.
    //
    abstract vd b(double minSize, int fillColor, int edgeColor);

    //
    // Implemented in subclasses.
    //
    abstract void c(boolean smooth);

    //
    // Implemented in subclasses.
    //
    abstract rc b(double angle);

    //
    // Implemented in subclasses.
    //
    abstract rc b(int n, double coor1, double coor2);

    //
    // Implemented in subclasses.
    //
    abstract int[] b(int minX, int minY, int maxX);

    //
    // Helper to choose the number of sampling points for a circle or arc. The number depends on the size of
    // the circle or arc.
    //
    static int c(int minY, int maxX)
    {
        // Use the larger of the two sizes
        int midpoint = Math.max(minY, maxX);
        int value;

        // If the size is big enough, we can sample the size by 1/4.
        if (midpoint >= 44)
            value = midpoint / 4;
        else if (midpoint >= 10)
            value = 10;
        else
            value = Math.max(4, midpoint);

        return value;
    }

    static void b(DrawArea d, int cx, int cy, int rx, int ry, boolean n, int fillColor, int edgeColor)
    {
        int maxpoints = 2 * c(rx, ry);

        int pointCount = 0;
        double[] x = new double[maxpoints];
        double[] y = new double[maxpoints];

        for (int j = 0; j < maxpoints; ++j)
        {
            // Generate the angular parameter
            double angle = 2 * Math.PI * j / maxpoints;

            // Generate the coordinates in screen space. Note that the screen space has y upside down.
            double a = rx * Math.cos(angle);
            double b = ry * Math.sin(angle);
            y[pointCount] = cy - b;
            x[pointCount] = cx + a + (n ? b : 0);
            ++pointCount;
        }
        d.polygon(x, y, fillColor != Chart.Transparent ? fillColor : edgeColor, edgeColor);
    }
}
