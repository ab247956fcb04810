// Stand-in for the MSBChart chart library's LinePlotter (lines of LineDataSeries over the X and Y scales); own code written from its callers.
package MSBChart;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class LinePlotter extends Plotter
{
    /** Draws each line serie: value i at x = i on XScale, joined in its style, clipped to the plot. */
    public void plot(Graphics g)
    {
        if (XScale == null || YScale == null)
            return;
        Graphics pg = g.create();
        pg.clipRect(x - 2, y - 2, width + 4, height + 4);
        for (Object s : series)
        {
            if (!(s instanceof LineDataSerie))
                continue;
            LineDataSerie serie = (LineDataSerie)s;
            if (serie.values == null)
                continue;
            int lastX = 0, lastY = 0;
            for (int i = 0; i < serie.values.length; i++)
            {
                int px = XScale.getScreenCoord(i);
                int py = YScale.getScreenCoord(serie.values[i]);
                if (i > 0)
                    serie.style.draw(pg, lastX, lastY, px, py);
                if (serie.drawPoint)
                {
                    pg.setColor(serie.style.color);
                    pg.fillRect(px - 2, py - 2, 5, 5);
                }
                if (serie.valueFont != null)
                {
                    pg.setFont(serie.valueFont);
                    pg.setColor(serie.style.color);
                    String text = Double.toString(serie.values[i]);
                    FontMetrics fm = pg.getFontMetrics();
                    pg.drawString(text, px - fm.stringWidth(text) / 2, py - 4);
                }
                lastX = px;
                lastY = py;
            }
        }
        pg.dispose();
    }
}
