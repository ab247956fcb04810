// Stand-in for the MSBChart chart library's Axis (axis line, ticks, labels and grid of a Scale); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Ticks run from scale.min every scaleTickInterval up to scale.max inclusive; the tick at min is
 * drawn only with tickAtBase. Every bigTickInterval-th tick is big and labelled: with the next
 * entry of tickLabels when they are set (a null or missing entry leaves the label out), else
 * with its value.
 */
public class Axis
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int orientation;
    public Scale scale;
    public LineStyle style = new LineStyle(1.0F, Color.black, LineStyle.NORMAL);
    public LineStyle gridStyle = null;
    public String[] tickLabels = null;
    public boolean IntegerScale = false;
    public boolean tickAtBase = false;
    public int bigTickInterval = 1;
    public double scaleTickInterval = 1.0D;
    public int tickPixels = 3;
    public int bigTickPixels = 6;
    public Color labelColor = Color.black;

    /** A vertical axis reverses its scale, so larger values are drawn higher up. */
    public Axis(int orientation, Scale scale)
    {
        this.orientation = orientation;
        this.scale = scale;
        if (orientation == VERTICAL)
            scale.reverse = true;
    }

    /** Grid lines across the plot at each tick but the one at min, drawn before the series. */
    public void drawGrid(Graphics g, Plotter plot)
    {
        if (gridStyle != null)
            walk(g, plot, true);
    }

    /** Axis line along the bottom (horizontal) or left (vertical) edge of the plot, ticks, labels. */
    public void draw(Graphics g, Plotter plot)
    {
        if (orientation == HORIZONTAL)
            style.draw(g, plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
        else
            style.draw(g, plot.x, plot.y, plot.x, plot.y + plot.height);
        walk(g, plot, false);
    }

    private void walk(Graphics g, Plotter plot, boolean grid)
    {
        if (scaleTickInterval <= 0.0D)
            return;
        double end = scale.max + Math.abs(scale.max - scale.min) * 1e-9;
        int count = 0;
        int big = 0;
        for (int k = 0; scale.min + k * scaleTickInterval <= end; k++)
        {
            double v = scale.min + k * scaleTickInterval;
            if (k == 0 && !tickAtBase)
                continue;
            count++;
            boolean isBig = bigTickInterval > 0 && count % bigTickInterval == 0;
            int pos = scale.getScreenCoord(v);
            if (grid)
            {
                if (k == 0)
                    continue;
                if (orientation == HORIZONTAL)
                    gridStyle.draw(g, pos, plot.y, pos, plot.y + plot.height);
                else
                    gridStyle.draw(g, plot.x, pos, plot.x + plot.width, pos);
                continue;
            }
            int size = isBig ? bigTickPixels : tickPixels;
            if (orientation == HORIZONTAL)
                style.draw(g, pos, plot.y + plot.height, pos, plot.y + plot.height + size);
            else
                style.draw(g, plot.x - size, pos, plot.x, pos);
            if (!isBig)
                continue;
            String label;
            if (tickLabels != null)
                label = (big < tickLabels.length) ? tickLabels[big] : null;
            else
                label = IntegerScale ? Integer.toString((int)v) : Double.toString(v);
            big++;
            if (label == null)
                continue;
            g.setColor(labelColor);
            FontMetrics fm = g.getFontMetrics();
            if (orientation == HORIZONTAL)
                g.drawString(label, pos - fm.stringWidth(label) / 2, plot.y + plot.height + size + fm.getAscent());
            else
                g.drawString(label, plot.x - size - 2 - fm.stringWidth(label), pos + (fm.getAscent() - fm.getDescent()) / 2);
        }
    }
}
