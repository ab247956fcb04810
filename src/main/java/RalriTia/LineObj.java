package RalriTia;

/**
 * <p>A line drawn by a line layer.</p>
 */
public abstract class LineObj
{
    //
    // Add a point; 1.7E308 for x or y breaks the line
    //
    abstract void addPoint(double x, double y);
}
