package RalriTia;

//
// A font that supplies glyph images for the text layout of WrappedText.
//
abstract class FontBase
{
    // Metrics in pixels
    int ascent;
    int descent;
    int height;
    int fontHeight;
    int defaultCharMetric;
    int maxCharMetric;

    //
    // Load a font by name at a size in points
    //
    static FontBase loadFont(String name, int style, double size, double xScale, double yScale, StringBuffer log)
    {
        return FontLoader.getFont(name, size * Math.max(xScale, yScale), log);
    }

    //
    // The glyph of a character, or null if the font has none
    //
    Glyph findGlyph(char c, int variant)
    {
        return getGlyph(c, variant);
    }

    Glyph getGlyph(char c, int variant)
    {
        return null;
    }

    String getFontName()
    {
        return getFamily();
    }

    String getFamily()
    {
        return "";
    }

    int getStyle()
    {
        return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
    }

    boolean isBold()
    {
        return false;
    }

    boolean isItalic()
    {
        return false;
    }
}
