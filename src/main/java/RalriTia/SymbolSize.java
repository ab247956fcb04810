package RalriTia;

//
// The size of a data symbol in pixels.
//
class SymbolSize
{
    int width;
    int height;

    SymbolSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
