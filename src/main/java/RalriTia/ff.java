package RalriTia;

//
// A recorded primitive of a shape.
//
abstract class ff
{
    //
    // Draw the primitive, using the edge color where it has none
    //
    abstract void b(DrawArea d, int edgeColor);
}
