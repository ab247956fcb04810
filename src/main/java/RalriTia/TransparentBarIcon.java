/*
 * Holds a fixed key size and colors; drawSymbol paints one rectangle with (x, y) as its top left
 * corner.
 */
package RalriTia;

//
// The legend key of a flat bar: a rectangle in the bar colors.
//
class TransparentBarIcon extends DrawableShape
{
    private BarLayer layer;
    private int width;
    private int height;
    private int color;
    private int edgeColor;

    TransparentBarIcon(BarLayer layer, Object owner, int width, int height, int color, int edgeColor)
    {
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.color = color;
        this.edgeColor = edgeColor;
    }

    int getWidth()
    {
        return width;
    }

    int getHeight()
    {
        return height;
    }

    void drawSymbol(DrawArea d, int x, int y)
    {
        int edge = layer.getBarColor(edgeColor, color, 0.75);
        // The far corner is x + width - 1, so a 10 by 6 key at (0, 0) ends at (9, 5); a
        // getBarColor result of 0xff000000 falls back to the fill color.
        d.rect(x, y, x + width - 1, y + height - 1, (edge == 0xff000000) ? color : edge, color);
    }
}
