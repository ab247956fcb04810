package RalriTia;

//
// An edge of an outline in whole pixels.
//
abstract class PixelEdge
{
    int color;

    abstract int getMinY();

    abstract int getMaxY();

    abstract boolean coversY(int y);

    abstract IntSpan getPointAt(int y);

    abstract void draw(DrawArea d);
}
