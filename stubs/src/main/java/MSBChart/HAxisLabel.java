// Stand-in for the MSBChart chart library's HAxisLabel (horizontal axis caption); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class HAxisLabel extends ChartComponent
{
    public String text;
    public Color color;
    public Font font;

    public HAxisLabel(String text, Color color, Font font)
    {
        this.text = text;
        this.color = color;
        this.font = font;
    }

    /** Draws the text centred in the label's box. */
    public void draw(Graphics g)
    {
        if (text == null || text.length() == 0)
            return;
        if (font != null)
            g.setFont(font);
        g.setColor(color);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(text, x + (width - fm.stringWidth(text)) / 2, y + (height + fm.getAscent() - fm.getDescent()) / 2);
    }
}
