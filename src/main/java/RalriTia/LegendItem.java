/*
 * Holds one legend row: the key color, line width and shape, and a label read from its ChartSymbol
 * when laid out. layout must run before getWidth, getHeight or draw, because it creates the text
 * and sets the size; until then the text is null and the size is zero. The position is relative
 * and is added to the origin passed to draw. Items sort by their sort key.
 */
package RalriTia;

//
// An entry of a legend box: a key in the entry color and the text.
//
class LegendItem implements Comparable
{
    private LegendBox legend;
    private int sortKey;
    private ChartSymbol symbol;
    private int color;
    private int lineWidth;
    private DrawableShape shape;

    private TTFText text = null;
    private int width = 0;
    private int height = 0;
    private int posX = 0;
    private int posY = 0;

    LegendItem(LegendBox legend, int sortKey, ChartSymbol symbol, int color, int lineWidth, DrawableShape shape)
    {
        this.legend = legend;
        this.sortKey = sortKey;
        this.symbol = symbol;
        this.color = color;
        this.lineWidth = lineWidth;
        this.shape = shape;
    }

    //
    // The size of the key shape
    //
    ItemMetrics measure(DrawArea d)
    {
        // Without a shape the key size is zero; the flag is true only when lineWidth is positive.
        return new ItemMetrics((shape == null) ? 0 : shape.getWidth(), (shape == null) ? 0 : shape.getHeight(),
            lineWidth > 0, false);
    }

    //
    // Lay out the text, wrapped to fit maxWidth with the key
    //
    void layout(DrawArea d, int maxWidth, int maxLines)
    {
        String label = (symbol == null) ? null : symbol.getLabel();
        // With symbolWidth 10 and textGap 4, the text wraps within maxWidth - 14, but never below
        // 1.
        int keyWidth = legend.symbolWidth + legend.textGap;
        text = d.createText((label == null) ? "" : label, legend.fontName, legend.fontStyle, legend.getFontSize(),
            legend.getFontSizeAlt(), 0, false, Math.max(1, maxWidth - keyWidth), maxLines);
        width = keyWidth + text.getWidth();
        height = Math.max(legend.symbolHeight, text.getHeight());
    }

    int getWidth()
    {
        return width;
    }

    int getHeight()
    {
        return height;
    }

    void setPosition(int x, int y)
    {
        posX = x;
        posY = y;
    }

    void offsetPosition(int dx, int dy)
    {
        posX += dx;
        posY += dy;
    }

    void draw(DrawArea d, int x, int y, int textColor, boolean showLines)
    {
        legend.drawRow(d, x + posX, y + posY, color, showLines ? lineWidth : 0, shape, text, textColor);
    }

    public int compareTo(Object o)
    {
        return Integer.compare(sortKey, ((LegendItem)o).sortKey);
    }
}
