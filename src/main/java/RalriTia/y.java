package RalriTia;

class y extends w
{
    //
    // A container for the list of graphic primitives.
    //
    private ff[] c;

    //
    // The current size of the primitives array
    //
    private int d;

    //
    // The parent direct Graphics context.
    //
    private DrawArea b;

    //
    // When set, the primitives are not forwarded to the parent area.
    //
    private boolean e;

    //
    // Constructors.
    //
    y(DrawArea area, int maxCount, boolean noForward)
    {
        b = area;
        c = new ff[maxCount];
        d = 0;
        e = noForward;
        if (!e && (b.b != null))
            b.b.i.c();
    }

    //
    // Inherited.
    //
    void b(double x1, double y1, double x2, double y2, int lineWidth, boolean lineWidthCompensation)
    {
        // Create a new line edge, and add to the primitives array.
        c[d++] = new gf(x1, y1, x2, y2, lineWidth, lineWidthCompensation);

        // Forward to the parent, if necessary.
        if (!e && (b.b != null))
            b.b.i.b(x1, y1, x2, y2, lineWidth, lineWidthCompensation);
    }

    //
    // Inherited.
    //
    void b(int minX, int minY, int maxX, int maxY, double startAngle, double endAngle, double r1, double r2, int color)
    {
        // Create a new box edge, and add to the primitives array.
        c[d++] = new hf(minX, minY, maxX, maxY, startAngle, endAngle, r1, r2, color, false);

        // Forward to the parent, if necessary.
        if (!e && (b.b != null))
            b.b.i.b(minX, minY, maxX, maxY, startAngle, endAngle, r1, r2, color);
    }

    //
    // Inherited.
    //
    void b(int n, int fillColor, int edgeColor, int lineWidth, double coor1, double coor2, double coor3, double coor4, double coor5, double coor6, int m, boolean lineWidthCompensation)
    {
        d = DrawArea.b(b, c, d, n, fillColor, edgeColor, lineWidth, coor1, coor2, coor3, coor4, coor5 , coor6, m, lineWidthCompensation);
        // Forward to the parent, if necessary.
        if (!e && (b.b != null))
            b.b.i.b(n, fillColor, edgeColor, lineWidth, coor1, coor2, coor3, coor4, coor5 , coor6, m, lineWidthCompensation);
    }

    //
    // Inherited
    //
    void b(int defaultEdgeColor, boolean autoEdge, boolean replaceMode)
    {
        // Apply effect.
        DrawArea.b(b, c, d, defaultEdgeColor, autoEdge, replaceMode);
        // Forward to the parent, if necessary.
        if (!e && (b.b != null))
            b.b.i.b(b.b, defaultEdgeColor, autoEdge, replaceMode);
    }
}
