// Stand-in for the MSBChart chart library's VAxisLabel (vertical axis caption, text turned upwards); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VAxisLabel extends ChartComponent
{
    public String text;
    public Color color;
    public Font font;

    public VAxisLabel(String text, Color color, Font font)
    {
        this.text = text;
        this.color = color;
        this.font = font;
    }

    /** Draws the text reading bottom to top, centred in the label's box. */
    public void draw(Graphics g)
    {
        if (text == null || text.length() == 0)
            return;
        Font f = (font != null) ? font : g.getFont();
        Chart.drawVerticalText(g, f, color, text, x + width / 2, y + height / 2, true);
    }
}
