/*
 * Records one line segment with its width and later replays it through DrawArea.line, always in
 * the edge color passed to b, since the segment keeps no color of its own.
 */
package RalriTia;

//
// A recorded line.
//
class gf extends ff
{
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private int lineWidth;

    gf(double x1, double y1, double x2, double y2, int lineWidth, boolean lineWidthCompensation)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.lineWidth = lineWidth;
    }

    void b(DrawArea d, int edgeColor)
    {
        d.line(x1, y1, x2, y2, edgeColor, lineWidth);
    }
}
