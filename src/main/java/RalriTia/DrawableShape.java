package RalriTia;

//
// A shape drawn in a legend key, such as a bar icon or a symbol.
//
abstract class DrawableShape
{
    abstract int getWidth();

    abstract int getHeight();

    //
    // Draw the shape with its top left corner at (x, y)
    //
    void draw(DrawArea d, int x, int y)
    {
        drawSymbol(d, x, y);
    }

    void drawSymbol(DrawArea d, int x, int y)
    {
    }
}
