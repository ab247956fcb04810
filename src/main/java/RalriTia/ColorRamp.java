package RalriTia;

//
// ###############################################################################
//
//  This class is used by DrawArea to construct linear color ramps. Linear color
//  ramps consists of one or more color stops along a line, stretching from the
//  start color to the end color. Colors are linearly interpolated between the
//  stops to produce a continuous gradient fill.
//
// ###############################################################################
class ColorRamp extends IntCombiner
{
    // The color table, and the origin and direction of the ramp

    int[] colors = new int[256];

    int originX;
    int originY;

    int dx;
    int dy;

    boolean cyclic;

    //
    // ###############################################################################
    //
    //  Constructors
    //
    // ###############################################################################

    //
    // Constructor that fit a gradient ramp into the given [xStart, yStart], [xEnd,
    // yEnd] line segment.
    //
    ColorRamp(int xStart, int yStart, int xEnd, int yEnd, int[] colorGradient, boolean repeating)
    {
        buildRamp(colorGradient);
        setDirection(xStart, yStart, xEnd, yEnd, repeating);
    }

    //
    // Constructor that fit a gradient ramp into the given [xStart, yStart], [xEnd,
    // yEnd] line segment.
    //
    ColorRamp(int xStart, int yStart, int xEnd, int yEnd, int startColor, int endColor, boolean repeating)
    {
        buildRampFromEnds(startColor, endColor);
        setDirection(xStart, yStart, xEnd, yEnd, repeating);
    }

    //
    // Sets the direction of the ramp.
    //
    private void setDirection(int xStart, int yStart, int xEnd, int yEnd, boolean cyclic)
    {
        originX = xStart;
        originY = yStart;
        int d1 = ((xEnd - xStart) * (xEnd - xStart) + (yEnd - yStart) * (yEnd - yStart));
        dx = (int)Math.round((xEnd - xStart) * 4096.0 * 255.0 / d1);
        dy = (int)Math.round((yEnd - yStart) * 4096.0 * 255.0 / d1);

        this.cyclic = cyclic;
    }

    //
    // Constructor for building a ramp along a given direction, starting from
    // (originX, originY). A negative scale is treated as 1.
    //
    ColorRamp(int[] colorGradient, double angle, double scale, int originX, int originY, boolean cyclic)
    {
        buildRamp(colorGradient);

        this.originX = originX;
        this.originY = originY;

        if (scale < 0)
            scale = 1;

        angle = Math.toRadians(angle);
        dx = (int)Math.round(4096.0 * Math.sin(- angle) / scale);
        dy = (int)Math.round(4096.0 * Math.cos(- angle) / scale);
        this.cyclic = cyclic;
    }

    //
    // ###############################################################################
    //
    //  Final rendering
    //
    // ###############################################################################

    //
    // Returns the ramp color at (xPos, yPos)
    //
    int combine(int xPos, int yPos)
    {
        int p = ((xPos - originX) * dx + (yPos - originY) * dy) >> 12;
        return cyclic ? colors[p & 0xff] : colors[p < 0 ? 0 : p > 255 ? 255 : p];
    }

    //
    // Build the actual ramp. The gradient is a list of (position, color) pairs.
    //
    private void buildRamp(int[] colorGradient)
    {
        int posNext = 0;
        int posStart = 0;
        int posEnd = -1;
        int posRange = 1;

        int colorSa = 0, colorSr = 0, colorSg = 0, colorSb = 0;
        int colorEa = 0, colorEr = 0, colorEg = 0, colorEb = 0;

        for (int colori = 0; colori < 256; ++colori)
        {
            // See if it is time to advance to the next pair of stops
            if ((colori > posEnd) && (posNext + 4 <= colorGradient.length))
            {
                posNext += 2;
                posStart = colorGradient[posNext - 2];
                posEnd = colorGradient[posNext];
                posRange = Math.max(1, posEnd - posStart);

                int startColor = colorGradient[posNext - 1];
                int endColor = colorGradient[posNext + 1];
                if (startColor == 0xff000000)
                    startColor = 0xff000000 | (endColor & 0xFFFFFF);
                if (endColor == 0xff000000)
                    endColor = 0xff000000 | (startColor & 0xFFFFFF);

                colorSa = ((startColor >> 24) & 0xff);
                colorSr = ((startColor >> 16) & 0xff);
                colorSg = ((startColor >> 8) & 0xff);
                colorSb = startColor & 0xff;

                colorEa = ((endColor >> 24) & 0xff);
                colorEr = ((endColor >> 16) & 0xff);
                colorEg = ((endColor >> 8) & 0xff);
                colorEb = endColor & 0xff;
            }

            // Generate color depending on position relative to start
            int offset = colori - posStart;
            int alpha = interpolate(colorSa, colorEa, posRange, offset);
            int red = interpolate(colorSr, colorEr, posRange, offset);
            int green = interpolate(colorSg, colorEg, posRange, offset);
            int blue = interpolate(colorSb, colorEb, posRange, offset);

            colors[colori] = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
    }

    private void buildRampFromEnds(int startColor, int endColor)
    {
        if (startColor == 0xff000000)
            startColor = 0xff000000 | (endColor & 0xFFFFFF);
        if (endColor == 0xff000000)
            endColor = 0xff000000 | (startColor & 0xFFFFFF);

        int colorSa = ((startColor >> 24) & 0xff); int colorSr = ((startColor >> 16) & 0xff); int colorSg = ((startColor >> 8) & 0xff); int colorSb = startColor & 0xff;
        int colorEa = ((endColor >> 24) & 0xff); int colorEr = ((endColor >> 16) & 0xff); int colorEg = ((endColor >> 8) & 0xff); int colorEb = endColor & 0xff;

        int colori;
        int alpha, red, green, blue;
        for (colori = 0; colori < 256; ++colori)
        {
            // Generate color depending on position relative to start
            alpha = interpolate(colorSa, colorEa, 255, colori);
            red = interpolate(colorSr, colorEr, 255, colori);
            green = interpolate(colorSg, colorEg, 255, colori);
            blue = interpolate(colorSb, colorEb, 255, colori);

            colors[colori] = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
    }

    // Interpolation
    private static final int interpolate(int y1, int y2, int d, int i)
    {
        return (y1 * (d - i) + y2 * i + d / 2) / d;
    }
}
