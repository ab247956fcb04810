package RalriTia;

//
// The size of a legend key shape, and whether its entry draws a line.
//
class ItemMetrics
{
    int width;
    int height;
    boolean hasLine;
    boolean forceLine;

    ItemMetrics(int width, int height, boolean hasLine, boolean forceLine)
    {
        this.width = width;
        this.height = height;
        this.hasLine = hasLine;
        this.forceLine = forceLine;
    }
}
