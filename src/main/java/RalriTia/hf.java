package RalriTia;

//
// A recorded arc of the ellipse in a box, between two angles in degrees,
// filled between the radii r1 and r2 (as fractions of the box).
//
class hf extends ff
{
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;
    private double startAngle;
    private double endAngle;
    private double r1;
    private double r2;
    private int color;

    hf(int minX, int minY, int maxX, int maxY, double startAngle, double endAngle, double r1, double r2, int color,
        boolean flag)
    {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.r1 = r1;
        this.r2 = r2;
        this.color = color;
    }

    void b(DrawArea d, int edgeColor)
    {
        int rx = (maxX - minX) / 2;
        int ry = (maxY - minY) / 2;
        double outer = Math.max(r1, r2);
        double inner = Math.min(r1, r2);
        d.drawRingSector(minX + rx, minY + ry, (int)(rx * outer), (int)(ry * outer), (int)(rx * inner),
            (int)(ry * inner), startAngle, endAngle, edgeColor, edgeColor, edgeColor, edgeColor, 1, color);
    }
}
