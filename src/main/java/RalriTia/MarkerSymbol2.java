package RalriTia;

//
class MarkerSymbol2
    extends DrawableShape
{
    // /
    // <summary>
    // Create a user defined polygon symbol.
    // </summary>
    // <param name="polyPts">The x- and y-coordinates of the polygon,
    // scaled to between -500 and +500 inclusive.</param>
    // <param name="width">The width of the polygon symbol.</param>
    // <param name="height">The height of the polygon symbol.</param>
    // <param name="fill">The fill color of the symbol.</param>
    // <param name="border">The border color of the symbol.</param>
    // /
    MarkerSymbol2(int[] polyPts, int width, int height, int fill,
        int border)
    {
        polyPoints = polyPts;
        this.width = width;
        this.height = height;
        fillColor = fill;
        borderColor = border;
    }

    // /
    // <summary>
    // Get the width of the symbol.
    // </summary>
    // <returns>The width of the symbol.</returns>
    // /
    int getWidth()
    {
        return width;
    }

    // /
    // <summary>
    // Get the height of the symbol.
    // </summary>
    // <returns>The height of the symbol.</returns>
    // /
    int getHeight()
    {
        return height;
    }

    // /
    // <summary>
    // Draws the symbol. Without a polygon of at least three points, an
    // ellipse is drawn.
    // </summary>
    // <param name="d">The image to draw on.</param>
    // <param name="cx">The left x coordinate of the symbol.</param>
    // <param name="cy">The top y coordinate of the symbol.</param>
    // /
    void drawSymbol(DrawArea d, int cx, int cy)
    {
        // Fewer than three points draws an ellipse inscribed in the symbol box: width 11 gives
        // center cx + 5 and radius 5.
        if ((polyPoints == null) || (polyPoints.length < 6)) {
            d.circle(cx + ((width - 1) / 2), cy + ((height - 1) / 2),
                (width - 1) / 2, (height - 1) / 2, borderColor, fillColor);
            return;
        }

        // The scale (width - 1) / 1000 maps -500..500 to half the width on each side of the
        // center. Vertically, the origin is the bottom row, cy + height - 1.
        d.fillPolygon(polyPoints, cx + 0.5 * (width - 1), cy + height - 1, 0.0,
            (double)(width - 1) / 1000, (double)(height - 1) / 1000,
            borderColor, fillColor);
    }

    private int[] polyPoints; // The polygon points of the symbol, as an
                             // x-y array, scaled to -500 to 500.

    private int width; // The width of the symbol.

    private int height; // The height of the symbol.

    private int fillColor; // The fill color of the symbol.

    private int borderColor; // The border color of the symbol.

}
