package RalriTia;

//
// An axis label: a text style positioned by an anchor point.
//
class m extends TextStyle
{
    m(DrawArea d)
    {
        super(d);
    }

    // The height of one text line in pixels
    double a()
    {
        return getFontHeight() * 96 / 72;
    }

    // A copy of this label
    TextBox a_2()
    {
        return copy();
    }

    // The extent of the label along a horizontal axis beyond its anchor
    double b()
    {
        return a();
    }

    // Place the label with its alignment point at (x, y)
    void b(int x, int y, int alignment)
    {
        setOffset(x, y, alignment);
    }

    // Draw the label with the given alignment
    void b(DrawArea d, int alignment)
    {
        drawAligned(d, alignment);
    }

    double c()
    {
        return getFontAngle();
    }

    int h()
    {
        return getFontColor();
    }

    // The alignment, -1 for automatic
    int i()
    {
        return getAlignment();
    }

    String v()
    {
        return getText();
    }

    // The bounding polygon of the drawn label
    int[] w()
    {
        return getRotatedBounds();
    }
}
