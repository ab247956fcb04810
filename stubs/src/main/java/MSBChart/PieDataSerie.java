// Stand-in for the MSBChart chart library's PieDataSerie (slice values and fills); own code written from its callers.
package MSBChart;

import java.awt.Font;

public class PieDataSerie
{
    public double[] values;
    public FillStyle[] styles;
    /** Font of the value printed on each slice; null prints no values. */
    public Font valueFont = new Font("Dialog", Font.PLAIN, 10);

    public PieDataSerie(double[] values, FillStyle[] styles)
    {
        this.values = values;
        this.styles = styles;
    }
}
