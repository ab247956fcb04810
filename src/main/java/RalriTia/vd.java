package RalriTia;

//
// A segment of a shape built by yd, giving its bounds.
//
class vd extends Brush
{
    vd(CanvasPrimitive owner, int y1, int y2, int order)
    {
        super(owner, y1, y2, order);
    }
}
