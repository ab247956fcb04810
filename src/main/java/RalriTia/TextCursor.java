package RalriTia;

//
// The state of a text scanner: the text, the position in it, and the font
// and colors of the next character.
//
class TextCursor implements Cloneable
{
    String fontName;
    int fontStyle;
    double fontSize;
    double fontWidth;

    int color = -1;
    int backgroundColor = 0xff000000;
    int underline = 0;
    double spacing = 0;
    double offsetX = 0;
    double offsetY = 0;

    // An embedded object waiting to be laid out
    int objectWidth = 0;
    int objectHeight = 0;

    private String text = "";
    private int pos = 0;

    TextCursor(String fontName, int fontStyle, double fontSize, double fontWidth)
    {
        this.fontName = fontName;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
        this.fontWidth = fontWidth;
    }

    void setText(String s)
    {
        text = (s == null) ? "" : s;
        pos = 0;
    }

    // The next character, or 0 at the end
    char nextChar()
    {
        return (pos < text.length()) ? text.charAt(pos++) : 0;
    }

    FontBase getFont(DrawArea d)
    {
        return FontBase.loadFont(fontName, fontStyle, (fontSize > 0) ? fontSize : fontWidth, 1, 1, null);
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
