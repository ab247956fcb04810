package RalriTia;

//
// Where an edge crosses a scan line: the x position, the cosine of the
// edge (0 for a horizontal edge), and the x range of the edge.
//
class Span
{
    double x;
    double cosine;
    double minX;
    double maxX;

    Span(double x, double cosine, double minX, double maxX)
    {
        this.x = x;
        this.cosine = cosine;
        this.minX = minX;
        this.maxX = maxX;
    }
}
