// Stand-in for the MSBChart chart library's Chart (a Swing panel that lays out and paints title, legend, plotter and axes); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Margins are fractions of the panel size: topMargin above, bottomMargin below the plot (room for
 * the X axis labels), leftMargin on the left and on the right (room for the Y axis labels),
 * legendMargin the legend's height, axisMargin the part of each scale left free past its max.
 */
public class Chart extends JPanel
{
    /** Values of layout: where the legend goes. */
    public static final int LEGEND_TOP = 0;
    public static final int LEGEND_BOTTOM = 2;

    public Title title;
    public Plotter plotter;
    public Axis XAxis;
    public Axis YAxis;
    public Legend legend = null;
    public int layout = LEGEND_TOP;
    public double topMargin = 0.05D;
    public double bottomMargin = 0.05D;
    public double leftMargin = 0.05D;
    public double legendMargin = 0.2D;
    public double axisMargin = 0.05D;

    /** Each axis shares its Scale with the plotter. Title and axes may be null. */
    public Chart(Title title, Plotter plotter, Axis XAxis, Axis YAxis)
    {
        this.title = title;
        this.plotter = plotter;
        this.XAxis = XAxis;
        this.YAxis = YAxis;
        if (XAxis != null)
            plotter.XScale = XAxis.scale;
        if (YAxis != null)
            plotter.YScale = YAxis.scale;
    }

    public void addSerie(PieDataSerie serie)
    {
        plotter.series.add(serie);
        repaint();
    }

    public void addSerie(LineDataSerie serie)
    {
        plotter.series.add(serie);
        repaint();
    }

    /** Removes the child components and all series. */
    public void removeAll()
    {
        super.removeAll();
        plotter.series.clear();
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (g instanceof Graphics2D)
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int w = getWidth();
        int h = getHeight();
        int left = (int)(w * leftMargin);
        int top = (int)(h * topMargin);
        int bottom = h - (int)(h * bottomMargin);
        if (title != null)
        {
            title.x = 0;
            title.y = top;
            title.width = w;
            top += title.getHeight(g);
        }
        if (legend != null)
        {
            legend.x = left;
            legend.width = w - 2 * left;
            legend.height = (int)(h * legendMargin);
            if (layout == LEGEND_BOTTOM)
            {
                legend.y = h - legend.height;
                bottom -= legend.height;
            }
            else
            {
                legend.y = top;
                top += legend.height;
            }
        }
        plotter.x = left;
        plotter.y = top;
        plotter.width = plotter.visibleWidth = Math.max(0, w - 2 * left);
        plotter.height = plotter.visibleHeight = Math.max(0, bottom - top);
        if (plotter.XScale != null)
        {
            plotter.XScale.screenMin = plotter.x;
            plotter.XScale.screenMax = plotter.x + plotter.width;
            plotter.XScale.screenMaxMargin = plotter.XScale.screenMax - (int)(plotter.width * axisMargin);
        }
        if (plotter.YScale != null)
        {
            plotter.YScale.screenMin = plotter.y;
            plotter.YScale.screenMax = plotter.y + plotter.height;
            plotter.YScale.screenMaxMargin = plotter.YScale.screenMax - (int)(plotter.height * axisMargin);
        }
        if (XAxis != null || YAxis != null)
            plotter.plotBackground(g, plotter.width, plotter.height, 0, 0);
        if (XAxis != null)
            XAxis.drawGrid(g, plotter);
        if (YAxis != null)
            YAxis.drawGrid(g, plotter);
        plotter.plot(g);
        g.setFont(getFont());
        if (XAxis != null)
            XAxis.draw(g, plotter);
        if (YAxis != null)
            YAxis.draw(g, plotter);
        if (legend != null)
            legend.draw(g);
        if (title != null)
            title.draw(g);
    }

    /**
     * Draws text turned to read bottom to top, its line height centred on x. The text starts at
     * y and runs downwards from it, or is centred on y when centered is set. Returns false when
     * g cannot rotate.
     */
    public static boolean drawVerticalText(Graphics g, Font font, Color foreground, String text, int x, int y, boolean centered)
    {
        if (!(g instanceof Graphics2D))
            return false;
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setFont(font);
        g2.setColor(foreground);
        FontMetrics fm = g2.getFontMetrics();
        int textWidth = fm.stringWidth(text);
        g2.translate(x, y);
        g2.rotate(-Math.PI / 2);
        g2.drawString(text, centered ? -textWidth / 2 : -textWidth, (fm.getAscent() - fm.getDescent()) / 2);
        g2.dispose();
        return true;
    }
}
