// Stand-in for the MSBChart chart library's ChartListener; own code written from its callers.
package MSBChart;

/** Listener a chart keeps for its owner. The callers only store it, so it declares no events. */
public interface ChartListener
{
}
