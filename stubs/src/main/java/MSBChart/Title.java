// Stand-in for the MSBChart chart library's Title (text centred above a chart); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Graphics;

public class Title extends ChartComponent
{
    public String text;
    public Color color = Color.black;

    public Title(String text)
    {
        this.text = text;
    }

    /** Height the title needs on g; 0 for an empty title. */
    public int getHeight(Graphics g)
    {
        return (text == null || text.length() == 0) ? 0 : g.getFontMetrics().getHeight();
    }

    public void draw(Graphics g)
    {
        if (text == null || text.length() == 0)
            return;
        g.setColor(color);
        int w = g.getFontMetrics().stringWidth(text);
        g.drawString(text, x + (width - w) / 2, y + g.getFontMetrics().getAscent());
    }
}
