package RalriTia;

//
// A point where a label of a layer is anchored.
//
class AnchorPoint
{
    int x;
    int y;

    AnchorPoint(Layer layer, int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
