package RalriTia;

//
// A part of a pie drawn in depth order: the sides (kind 1) before the tops
// (kind 2), and within a kind the parts farther from the viewer first. The
// distance is the angle of the part from the front of the pie.
//
abstract class ShapeElement implements Comparable
{
    private int kind;
    private double distance;

    ShapeElement(int kind, double distance)
    {
        this.kind = kind;
        this.distance = distance;
    }

    abstract void draw(DrawArea d);

    public int compareTo(Object o)
    {
        ShapeElement e = (ShapeElement)o;
        if (kind != e.kind)
            return Integer.compare(kind, e.kind);
        return Double.compare(e.distance, distance);
    }
}
