package RalriTia;

//
// Options of the font rendering.
//
class RenderConfig
{
    // Keep glyph images within the font height
    static boolean clampGlyphOffset = true;

    // Use only the fonts of the system, not font files
    static boolean disableFontFiles = true;

    // Smooth fonts from 10 points instead of 8
    static boolean largerSmoothingSize = false;

    // Map standard font names to Java fonts before looking them up
    static boolean parseNamesFirst = false;
}
