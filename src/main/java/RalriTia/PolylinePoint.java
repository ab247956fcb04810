package RalriTia;

//
// A point of a polyline, whether the line breaks after it, and whether its
// segment is highlighted.
//
class PolylinePoint
{
    double x;
    double y;
    boolean breakAfter = false;
    boolean highlighted = false;

    PolylinePoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}
