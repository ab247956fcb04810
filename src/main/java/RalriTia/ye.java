package RalriTia;

//
// A color source for fading a single color for use inside a shape
//
class ye extends te
{
    // The parent direct graphics context.
    private DrawArea b;

    // The color to fade in comptible ARGB format
    private int c;

    // The fading factor
    private int d;

    ye(DrawArea area, int color, int t)
    {
        b = area;
        c = color;
        d = t;
    }

    int c(int x, int y)
    {
        return a(b.getARGBColor(c, x, y), d);
    }

    // Scale the RGB components of an ARGB format color. Factors above 1024 lighten the color towards white.
    static int a(int color, int alpha)
    {
        int a = color & 0xFF000000;
        if (a == 0xFF000000)
            return color;
        else if (alpha <= 0)
            return a;

        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        if (alpha <= 1024)
            return a | (r * alpha >> 10) << 16 | (g * alpha >> 10) << 8 | b * alpha >> 10;
        else
        {
            return a | (0xFF - ((0xFF - r) << 10) / alpha) << 16 |
                (0xFF - ((0xFF - g) << 10) / alpha) << 8 |
                (0xFF - ((0xFF - b) << 10) / alpha);
        }
    }

    // Scale the brightness of an ARGB format color and blend it towards white. Note that it is possible the
    // brightness exceed 255 (100%), which will be clipped in output.
    static int b(int color, int brightness, int blendAlpha)
    {
        // Get the alpha component
        int a = color & 0xFF000000;
        if (a == 0xFF000000)
            return color;

        // Get the RGB components
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Apply brightness blend
        int rnd = 255 * 1024 * blendAlpha;
        r = wd.b(0, ((brightness * r) * (1024 - blendAlpha) + rnd) >> 20, 255);
        g = wd.b(0, ((brightness * g) * (1024 - blendAlpha) + rnd) >> 20, 255);
        b = wd.b(0, ((brightness * b) * (1024 - blendAlpha) + rnd) >> 20, 255);

        // Combine the components
        return a | (r << 16) | (g << 8) | b;
    }
}
