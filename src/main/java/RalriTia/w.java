package RalriTia;

//
// Receives the primitives of a shape: lines, boxes and polygons, and the
// effect applied to them.
//
abstract class w
{
    abstract void b(double x1, double y1, double x2, double y2, int lineWidth, boolean lineWidthCompensation);

    abstract void b(int minX, int minY, int maxX, int maxY, double startAngle, double endAngle, double r1,
        double r2, int color);

    abstract void b(int n, int fillColor, int edgeColor, int lineWidth, double coor1, double coor2, double coor3,
        double coor4, double coor5, double coor6, int m, boolean lineWidthCompensation);

    abstract void b(int defaultEdgeColor, boolean autoEdge, boolean replaceMode);

    //
    // Apply the effect on behalf of another area
    //
    void b(DrawArea d, int defaultEdgeColor, boolean autoEdge, boolean replaceMode)
    {
        b(defaultEdgeColor, autoEdge, replaceMode);
    }

    //
    // Start a new shape
    //
    void c()
    {
    }
}
