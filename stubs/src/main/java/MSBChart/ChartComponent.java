// Stand-in for the MSBChart chart library's ChartComponent (a placed part of a chart); own code written from its callers.
package MSBChart;

/** A rectangle of a chart in pixels; the chart sets the bounds before drawing. */
public class ChartComponent
{
    public int x, y, width, height;
}
