package RalriTia;

//
// The cursor of a rich text block, with its vertical alignment.
//
class tf extends TextCursor
{
    int vAlign;

    tf(String fontName, int fontStyle, double fontHeight, double fontWidth, int vAlign)
    {
        super(fontName, fontStyle, fontHeight, fontWidth);
        this.vAlign = vAlign;
    }

    // Continue with a new piece of text
    void b(String s)
    {
        setText(s);
    }
}
