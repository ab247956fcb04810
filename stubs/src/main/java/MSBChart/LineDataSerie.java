// Stand-in for the MSBChart chart library's LineDataSerie (y values at x = 0, 1, 2 ...); own code written from its callers.
package MSBChart;

import java.awt.Font;

public class LineDataSerie
{
    public double[] values;
    public LineStyle style;
    public boolean drawPoint = true;
    /** Font of the value printed at each point; null prints no values. */
    public Font valueFont = new Font("Dialog", Font.PLAIN, 10);

    public LineDataSerie(double[] values, LineStyle style)
    {
        this.values = values;
        this.style = style;
    }
}
