package RalriTia;

//
// The flat side of a 3D pie sector along a radius, from (x1, y1) to
// (x2, y2) and going down by the depth of the pie.
//
class SectorRadialEdge extends ShapeElement
{
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private int dx;
    private int dy;
    private int fillColor;
    private int edgeColor;

    SectorRadialEdge(double x1, double y1, double x2, double y2, int dx, int dy, int fillColor, int edgeColor,
        double distance)
    {
        super(1, distance);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.dx = dx;
        this.dy = dy;
        this.fillColor = fillColor;
        this.edgeColor = edgeColor;
    }

    void draw(DrawArea d)
    {
        d.setColorEntry(fillColor, 0xffff0007);
        int color = d.adjustBrightness(fillColor, 0.7);
        d.polygon(new double[] {x1, x2, x2 + dx, x1 + dx}, new double[] {y1, y2, y2 - dy, y1 - dy},
            (edgeColor == 0xffff0007) ? color : edgeColor, color);
    }
}
