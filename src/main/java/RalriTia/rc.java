package RalriTia;

//
// The position and alignment of a label on a shape, as built by yd.
//
class rc extends Matrix
{
    rc(int x, int y, int alignment)
    {
        super(x, y, alignment);
    }
}
