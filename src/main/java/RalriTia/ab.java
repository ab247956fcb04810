package RalriTia;

//
// A colored band on an axis from value b to value c.
//
class ab
{
    double b;
    double c;
    int d;

    ab(double from, double to, int color)
    {
        b = from;
        c = to;
        d = color;
    }
}
