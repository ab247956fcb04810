package RalriTia;

//
//        Gradient shading is implemented by a lookup-table for speed. It
//        interpolates linearly between the stops of the gradient.
//
class GradientShader
    extends IntCombiner
{
    // /
    // <summary>
    // Create a GradientShader along an angle
    // </summary>
    // <param name="d">The DrawArea to apply the GradientShader on.</param>
    // <param name="gradient">The gradient as a series of color stops.</param>
    // <param name="opacities">The opacities as a series of opacity stops.
    // </param>
    // <param name="index">The colormap index of the source.</param>
    // <param name="angle">The angle of the linear gradient.</param>
    // <param name="scale">The scale of the linear gradient. A negative
    // value means 1.</param>
    // <param name="orgX">The x-origin coordinate of the linear gradient.
    // </param>
    // <param name="orgY">The y-origin coordinate of the linear gradient.
    // </param>
    // /
    GradientShader(DrawArea d, int[] gradient, int[] opacities, int index,
        double angle, double scale, int orgX, int orgY)
    {
        addTable = new int[256];
        scaleTable = new int[256];
        buildTables(gradient, opacities);

        area = d;
        sourceIndex = index;
        originX = orgX;
        originY = orgY;

        if (scale < 0) scale = 1;
        double radAngle = Math.toRadians(angle);
        // 2^12 is interpolation scale.
        dirX = (int)Math.round(4096.0 * Math.sin(radAngle) / scale);
        dirY = (int)Math.round(4096.0 * Math.cos(radAngle) / scale);
        repeat = false;
    }

    // /
    // <summary>
    // Create a GradientShader running from a start point to an end point
    // </summary>
    // <param name="d">The DrawArea to apply the GradientShader on.</param>
    // <param name="gradient">The gradient as a series of color stops.</param>
    // <param name="opacities">The opacities as a series of opacity stops.
    // </param>
    // <param name="sourceIndex">The colormap index of the source.</param>
    // <param name="startX">The start x coordinate of the gradient.
    // </param>
    // <param name="startY">The start y coordinate of the gradient.
    // </param>
    // <param name="endX">The end x coordinate of the gradient.
    // </param>
    // <param name="endY">The end y coordinate of the gradient.
    // </param>
    // <param name="repeat">Set to true to repeat the gradient beyond the
    // end point. Otherwise, the end colors are extended.</param>
    // /
    GradientShader(DrawArea d, int[] gradient, int[] opacities,
        int sourceIndex, int startX, int startY, int endX, int endY,
        boolean repeat)
    {
        addTable = new int[256];
        scaleTable = new int[256];
        buildTables(gradient, opacities);

        area = d;
        this.sourceIndex = sourceIndex;
        originX = startX;
        originY = startY;
        // create scaling such that 255 unit is where the end point is.
        int dist_square = (endX - startX) * (endX - startX) +
            (endY - startY) * (endY - startY);
        dirX = (int)Math.round((endX - startX) * 4096.0 * 255 / dist_square);
        dirY = (int)Math.round((endY - startY) * 4096.0 * 255 / dist_square);
        this.repeat = repeat;
    }

    // /
    // <summary>
    // Returns the shaded color of the pixel.
    // </summary>
    // <param name="x">The x-coordinate of the pixel.</param>
    // <param name="y">The y-coordinate of the pixel.
    // </param>
    // <returns>The shaded color.</returns>
    // /
    int combine(int x, int y)
    {
        // The shift floors negative values. With repeat, the index wraps modulo 256 (-1 becomes
        // 255); otherwise it is clamped to 0..255.
        int index = ((x - originX) * dirX + (y - originY) * dirY) >> 12;
        if (repeat)
            return shadePixel(x, y, index & 0xff);
        else
            return shadePixel(x, y, index < 0 ? 0 : (index > 255 ? 255 : index));
    }

    // /
    // <summary>
    // Combine the source color with a particular shading index and output
    // the result.
    // </summary>
    // <param name="x">The x-coordinate of the pixel.</param>
    // <param name="y">The y-coordinate of the pixel.</param>
    // <param name="index">The shading index for the source color.</param>
    // <returns>The result color.</returns>
    // /
    int shadePixel(int x, int y, int index)
    {
        int color = area.getARGBColor(sourceIndex, x, y);
        int destAlpha = (color & 0xff000000);
        if (destAlpha == 0xff000000)
            // The source is transparent, so the result is still completely
            // transparent
            return color;

        int destR = ((color >> 16) & 0xff);
        int destG = ((color >> 8) & 0xff);
        int destB = (color & 0xff);

        // Each channel becomes channel * s / 1024 + a, clamped to 0..255. An s of 1024 with an a
        // of 0 leaves the channel unchanged.
        int a = addTable[index];
        int s = scaleTable[index];

        return destAlpha | (StringUtil.clamp(0, ((destR * s) >> 10) + a, 255) << 16) |
            (StringUtil.clamp(0, ((destG * s) >> 10) + a, 255) << 8) |
                StringUtil.clamp(0, ((destB * s) >> 10) + a, 255);
    }

    // /
    // <summary>
    // Build the interpolation tables used for interpolating between the
    // colors and opacities.
    // </summary>
    // /
    private void buildTables(int[] gradient, int[] opacities)
    {
        int j = 0;
        int b1 = 0;
        int b2 = -1;
        int span = 1;
        int c1 = 0;
        int a1 = 0;
        int c2 = 0;
        int a2 = 0;
        for (int i = 0; i < 256; ++i) {
            // gradient holds (position, value) pairs. The next pair of stops is loaded once i
            // passes the current end stop and a further stop exists. With fewer than two stops,
            // both tables stay zero.
            if ((i > b2) && (j + 4 <= gradient.length)) {
                j += 2;
                b1 = gradient[j - 2];
                b2 = gradient[j];
                // At least 1, so stops at equal positions don't divide by zero.
                span = Math.max(1, b2 - b1);
                if ((opacities == null) || (opacities.length < j + 2)) {
                    c1 = gradient[j - 1];
                    if (c1 <= 1024) {
                        a1 = 0;
                    } else {
                        // A value above 1024 blends toward 255 with k = 1024 / value: the scale
                        // becomes 1024k and 255(1 - k) is added. Example: 2048 gives an add of 128
                        // and a scale of 512. Values up to 1024 only scale.
                        a1 = 255 - 261120 / c1;
                        c1 = 1048576 / c1;
                    }

                    c2 = gradient[j + 1];
                    if (c2 <= 1024) {
                        a2 = 0;
                    } else {
                        a2 = 255 - 261120 / c2;
                        c2 = 1048576 / c2;
                    }
                } else {
                    // Opacity o in 0..1024 scales the value by (1024 - o) / 1024 and adds 255 * o
                    // / 1024. At o = 1024 the scale is 0 and the add is 255.
                    c1 = (gradient[j - 1] * (1024 - opacities[j - 1])) >> 10;
                    a1 = 255 * opacities[j - 1] >> 10;

                    c2 = (gradient[j + 1] * (1024 - opacities[j + 1])) >> 10;
                    a2 = 255 * opacities[j + 1] >> 10;
                }
            }

            addTable[i] = interpolate(a1, a2, span, i - b1);
            scaleTable[i] = interpolate(c1, c2, span, i - b1);
        }
    }

    // /
    // <summary>
    // Interpolate linearly between two values, rounded.
    // </summary>
    // <param name="a1">The value at the start.</param>
    // <param name="a2">The value at the end.</param>
    // <param name="b1">The distance between start and end.</param>
    // <param name="b2">The distance from the start.</param>
    // <returns>The interpolated value.</returns>
    // /
    private static final int interpolate(int a1, int a2, int b1, int b2)
    {
        // Rounds to nearest for non-negative results. Example: 0 to 255 over a span of 100, at 50,
        // gives (12750 + 50) / 100 = 128.
        return (a1 * (b1 - b2) + a2 * b2 + b1 / 2) / b1;
    }

    DrawArea area;

    int sourceIndex;

    int[] addTable;

    int[] scaleTable;

    int dirX;

    int dirY;

    int originX;

    int originY;

    boolean repeat;
}
