package RalriTia;

//
// The label style of an axis, copied for each tick label.
//
class n extends m
{
    n(DrawArea d)
    {
        super(d);
    }
}
