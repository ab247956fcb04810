// Stand-in for the MSBChart chart library's LineStyle (width, colour, 1 solid / 2 dashed / 3 dotted); own code written from its callers.
package MSBChart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class LineStyle
{
    public static final int NORMAL = 1;
    public static final int DASHED = 2;
    public static final int DOTS = 3;

    public float width;
    public Color color;
    public int type;

    public LineStyle(float width, Color color, int type)
    {
        this.width = width;
        this.color = color;
        this.type = type;
    }

    public void draw(Graphics g, int x1, int y1, int x2, int y2)
    {
        g.setColor(color);
        if (!(g instanceof Graphics2D))
        {
            g.drawLine(x1, y1, x2, y2);
            return;
        }
        Graphics2D g2 = (Graphics2D)g;
        Stroke old = g2.getStroke();
        g2.setStroke(stroke());
        g2.drawLine(x1, y1, x2, y2);
        g2.setStroke(old);
    }

    public void drawRect(Graphics g, int x, int y, int w, int h)
    {
        draw(g, x, y, x + w, y);
        draw(g, x + w, y, x + w, y + h);
        draw(g, x + w, y + h, x, y + h);
        draw(g, x, y + h, x, y);
    }

    private Stroke stroke()
    {
        float[] dash = null;
        if (type == DASHED)
            dash = new float[] { 6f * Math.max(1f, width), 4f * Math.max(1f, width) };
        else if (type == DOTS)
            dash = new float[] { Math.max(1f, width), 3f * Math.max(1f, width) };
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f);
    }
}
