// Stand-in for the MSBChart chart library's FillStyle (solid fill colour); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.Graphics;

public class FillStyle
{
    public Color color;

    public FillStyle(Color color)
    {
        this.color = color;
    }

    public void draw(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }
}
