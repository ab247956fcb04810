package RalriTia;

//
// A segment of a bar, giving its bounds once the bar is laid out.
//
class Brush
{
    private CanvasPrimitive owner;
    private int from;
    private int to;
    private int order;

    //
    // A segment from one coordinate to another on the value axis, and its
    // order in the bar
    //
    Brush(CanvasPrimitive owner, int from, int to, int order)
    {
        this.owner = owner;
        this.from = from;
        this.to = to;
        this.order = order;
    }

    int[] getBounds()
    {
        return owner.createPoints(Math.min(from, to), Math.max(from, to), order);
    }
}
