package RalriTia;

//
// Writes the paths of contour surfaces and lines.
//
class PathWriter
{
    // A surface of the given id spanning (x1, y1) - (x2, y2)
    static void writeSurface(DrawParams p, long id, double x1, double y1, double x2, double y2, boolean resampled)
    {
        p.append(id, 0).append(' ').append(x1, 4).append(' ').append(y1, 4).append(' ').append(x2, 4).append(' ')
            .append(y2, 4).append(resampled ? " 1" : " 0");
    }

    // A contour line at a position with a color and opacity
    static void writeContourLine(DrawParams p, double pos, int color, double opacity)
    {
        p.append(' ').append(pos, 3).append(' ').append(color, 0).append(' ').append(opacity, 3);
    }
}
