package RalriTia;

//
// An edge of an outline, straight or curved.
//
abstract class Edge
{
    abstract double getMinY();

    abstract double getMaxY();

    abstract void draw(DrawArea d);
}
