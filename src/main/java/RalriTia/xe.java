package RalriTia;

//
// A gradient for use inside a shape, scaled to the size of the draw area.
//
class xe extends ve
{
    private DrawArea a;
    private boolean i;

    // Offset index in 1/256 resolution
    private int j;

    xe(DrawArea area, int[] colors, double angle, double cx, double cy)
    {
        // The angle is turned by 180 degrees.
        super(colors, 180 + angle, cx, 0, 0, false);
        a = area;
        j = (int)Math.round(cy * 0x100);
    }

    //
    // Get the gradient color at the pixel (x, y)
    //
    int c(int x, int y)
    {
        if (! i)
        {
            i = true; // Only do this once
            b = b * 0x100 / a.getWidth();
            c = c * 0x100 / a.getHeight();
        }
        return g[((x * b + y * c) >> 12) + j & 0xFF];
    }
}
