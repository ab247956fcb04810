// Stand-in for the MSBChart chart library's PiePlotter (a pie from the last added PieDataSerie); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class PiePlotter extends Plotter
{
    /**
     * Draws one slice per positive value of the serie added last, sized by its share of the sum,
     * clockwise from twelve o'clock in the serie's fill styles.
     */
    public void plot(Graphics g)
    {
        PieDataSerie serie = null;
        for (Object s : series)
            if (s instanceof PieDataSerie)
                serie = (PieDataSerie)s;
        int d = Math.min(width, height) - 1;
        if (d <= 0)
            return;
        int px = x + (width - d) / 2;
        int py = y + (height - d) / 2;
        double sum = 0.0;
        if (serie != null && serie.values != null)
            for (double v : serie.values)
                if (v > 0)
                    sum += v;
        if (sum > 0)
        {
            double done = 0.0;
            for (int i = 0; i < serie.values.length; i++)
            {
                double v = serie.values[i];
                if (v <= 0)
                    continue;
                int from = (int)Math.round(done / sum * 360.0);
                done += v;
                int to = (int)Math.round(done / sum * 360.0);
                FillStyle style = (serie.styles != null && serie.styles.length > 0) ? serie.styles[i % serie.styles.length] : null;
                g.setColor(style != null ? style.color : Color.getHSBColor(i / 7f, 0.6f, 0.9f));
                g.fillArc(px, py, d, d, 90 - from, -(to - from));
                if (serie.valueFont != null)
                {
                    double mid = Math.toRadians(90 - (from + to) / 2.0);
                    String text = (v == Math.rint(v)) ? Long.toString((long)v) : Double.toString(v);
                    g.setFont(serie.valueFont);
                    g.setColor(Color.black);
                    FontMetrics fm = g.getFontMetrics();
                    int tx = px + d / 2 + (int)(Math.cos(mid) * d * 0.33);
                    int ty = py + d / 2 - (int)(Math.sin(mid) * d * 0.33);
                    g.drawString(text, tx - fm.stringWidth(text) / 2, ty + fm.getAscent() / 2);
                }
            }
        }
        g.setColor(Color.black);
        g.drawOval(px, py, d, d);
    }
}
