package RalriTia;

//
// A value of a bar: the data value, the coordinate its segment reaches,
// and its data set. Segments sort by the size of their values.
//
class BarSegment implements Comparable
{
    double value;
    double coord;
    int layer;

    BarSegment(double value, double coord, int layer)
    {
        this.value = value;
        this.coord = coord;
        this.layer = layer;
    }

    public int compareTo(Object o)
    {
        return Double.compare(Math.abs(value), Math.abs(((BarSegment)o).value));
    }
}
