package RalriTia;

import java.awt.Color;

/**
 * <p>Constants and static helpers shared by all RalriTia charts: colors,
 * alignments, the default palette and the bar shading effects.</p>
 */
public class Chart
{
    //
    // The transparent color
    //
    public static final int Transparent = 0xff000000;

    //
    // The alignment positions, laid out like a numeric keypad
    //
    public static final int BottomLeft = 1;
    public static final int BottomCenter = 2;
    public static final int BottomRight = 3;
    public static final int Left = 4;
    public static final int Center = 5;
    public static final int Right = 6;
    public static final int TopLeft = 7;
    public static final int TopCenter = 8;
    public static final int TopRight = 9;

    //
    // The default palette: background, line and text colors, five reserved
    // entries, then the data colors starting at index 8 (0xffff0008).
    //
    public static final int[] defaultPalette = {
        0xffffff, 0x000000, 0x000000, 0x808080, 0x808080, 0x808080, 0x808080, 0x808080,
        0x3366cc, 0xdc3912, 0xff9900, 0x109618, 0x990099, 0x0099c6, 0xdd4477, 0x66aa00,
        0xb82e2e, 0x316395, 0x994499, 0x22aa99, 0xaaaa11, 0x6633cc, 0xe67300, 0x8b0707};

    /**
     * <p>Convert a java.awt.Color into a RalriTia color value. The alpha
     * channel is inverted: 0 is opaque and 0xff is fully transparent.</p>
     *
     * @param c The color.
     *
     * @return The color as an integer.
     */
    public static int CColor(Color c)
    {
        if (c == null)
            return Transparent;
        return ((255 - c.getAlpha()) << 24) | (c.getRGB() & 0xffffff);
    }

    //
    // The bar shading effect used as the default cylinder effect
    //
    static int cylinderEffect()
    {
        return 0;
    }

    //
    // Test if an effect is a gradient effect
    //
    static boolean isGradientEffect(int effect)
    {
        return (effect & 0x10000) != 0;
    }

    //
    // The gradient colors of an effect, as position/brightness pairs
    //
    static int[] getEffectColors(int effect, int width, int height)
    {
        return new int[] {0, 256, 256, 256};
    }

    //
    // The lighting colors of an effect at the given level, as
    // position/brightness pairs
    //
    static int[] getLightingColors(int effect, double level)
    {
        int b = (int)Math.round(256 * level);
        return new int[] {0, b, 256, b};
    }

    //
    // Test if an effect colors the edges with the data color
    //
    static boolean hasColoredEdges(int effect)
    {
        return (effect & 0x20000) != 0;
    }

    //
    // Test if an effect shades the bar surfaces
    //
    static boolean isShaded(int effect)
    {
        return (effect & 0x40000) != 0;
    }

    //
    // The outline of a built-in symbol as x, y pairs scaled to -500 .. 500,
    // or null for a symbol drawn as a circle.
    //
    static int[] symbolPath(int symbol)
    {
        switch (symbol)
        {
            case 1:
                // square
                return new int[] {-500, 0, 500, 0, 500, 1000, -500, 1000};
            case 2:
                // diamond
                return new int[] {0, 0, 500, 500, 0, 1000, -500, 500};
            case 3:
                // triangle
                return new int[] {-500, 0, 500, 0, 0, 1000};
            default:
                return null;
        }
    }
}
