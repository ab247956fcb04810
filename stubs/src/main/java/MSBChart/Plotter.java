// Stand-in for the MSBChart chart library's Plotter (the plot area of a chart and its series); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public abstract class Plotter extends ChartComponent
{
    /** Pixels of the strip above the plot that belong to it (3D-looking plotters); 0 here. */
    public int depth = 0;
    public int visibleWidth;
    public int visibleHeight;
    public Scale XScale;
    public Scale YScale;
    public Color background = Color.white;
    /** Series handed over by Chart.addSerie, in order. */
    List<Object> series = new ArrayList<Object>();

    /**
     * Fills the plot area, width by height pixels from (x, y). The scroll offsets only pick
     * which part a scrolling chart shows later, so the fill itself does not move with them.
     */
    public void plotBackground(Graphics g, int width, int height, int offsetX, int offsetY)
    {
        g.setColor(background);
        g.fillRect(x, y, width, height);
    }

    public abstract void plot(Graphics g);
}
