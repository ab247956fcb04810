package RalriTia;

//
// ###############################################################################
//
//  This class is used by DrawArea to construct radial color ramps. Radial color
//  ramps consists of one or more color stops in a circular area, with the colors from
//  the center to the circumference. Colors are linearly interpolated between the stops
//  to produce a continuous gradient fill.
//
// ###############################################################################
class RadialRamp extends ColorRamp
{
    //
    // ###############################################################################
    //
    //  Constructor
    //
    // ###############################################################################

    RadialRamp(int[] colorGradient, int centerX, int centerY, int radiusX, int radiusY, boolean repeating)
    {
        super(colorGradient, 0, 1, centerX, centerY, repeating);
        setScale(radiusX, radiusY);
    }

    private void setScale(int scaledX, int scaledY)
    {
        dx = (int)Math.round(4096 * 255.0 / scaledX);
        dy = (int)Math.round(4096 * 255.0 / scaledY);
    }

    //
    // ###############################################################################
    //
    //  Final rendering
    //
    // ###############################################################################

    int combine(int xPos, int yPos)
    {
        int xVal = ((xPos - originX) * dx) >> 12;
        int yVal = ((yPos - originY) * dy) >> 12;

        int p = xVal * xVal + yVal * yVal;
        // At or beyond the outermost entry of the color table
        if (p >= 64960)
            return cyclic ? colors[(int)Math.round(Math.sqrt(p)) & 0xff] : colors[255];
        else
            return colors[(int)Math.round(Math.sqrt(p))];
    }
}
