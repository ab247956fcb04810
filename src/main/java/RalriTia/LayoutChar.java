package RalriTia;

//
// A character of a WrappedText with its font, colors and position. The
// character \uffff stands for an embedded object of a given size.
//
class LayoutChar implements Cloneable
{
    char ch;
    FontBase font;
    Glyph glyph;
    double spacing;
    int color;
    int bgColor;
    int underline;

    // The offset of the character, or the size of an object
    double offsetX;
    double offsetY;

    // Metrics of the line the character is on
    int ascender;
    int descender;
    int lineDistance;

    // The position after layout
    double startX;
    double startY;
    double endX;
    double endY;

    LayoutChar(char ch, FontBase font, double spacing, int color, int bgColor, int underline, double offsetX,
        double offsetY)
    {
        this.font = font;
        this.spacing = spacing;
        this.color = color;
        this.bgColor = bgColor;
        this.underline = underline;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        setChar(ch);
    }

    void setChar(char c)
    {
        ch = c;
        glyph = ((c == '\uffff') || (font == null)) ? null : font.findGlyph(c, -1);
        if (font != null)
        {
            ascender = font.ascent;
            descender = font.descent;
            lineDistance = Math.max(0, font.height - font.ascent - font.descent);
        }
        if (c == '\uffff')
            ascender = (int)Math.round(offsetY);
    }

    //
    // Place the character at (x, y); tabs advance to the next multiple of
    // the tab position
    //
    void layout(int tabPos, double x, double y)
    {
        startX = x;
        startY = y;
        double advance;
        if (ch == '\uffff')
            advance = offsetX;
        else if ((ch == '\t') && (tabPos > 0))
            advance = tabPos - x % tabPos;
        else
            advance = ((glyph == null) ? 0 : glyph.advance) + spacing;
        endX = x + advance;
        endY = y;
    }

    void layout(int tabPos, double x, int y)
    {
        layout(tabPos, x, (double)y);
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }
}
