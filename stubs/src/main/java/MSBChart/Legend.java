// Stand-in for the MSBChart chart library's Legend (colour boxes with names); own code written from its callers.
package MSBChart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class Legend extends ChartComponent
{
    /** One item a line when true, all items in one centred row when false. */
    public boolean verticalLayout = true;
    public Color color = Color.black;
    private List<String> _names = new ArrayList<String>();
    private List<FillStyle> _styles = new ArrayList<FillStyle>();

    public void addItem(String name, FillStyle style)
    {
        _names.add(name == null ? "" : name);
        _styles.add(style);
    }

    public void draw(Graphics g)
    {
        if (_names.isEmpty())
            return;
        FontMetrics fm = g.getFontMetrics();
        int box = fm.getAscent();
        int gap = box / 2 + 2;
        int rowHeight = fm.getHeight();
        int total = 0;
        for (String name : _names)
            total += box + gap + fm.stringWidth(name) + 2 * gap;
        int px = verticalLayout ? x : x + Math.max(0, (width - total) / 2);
        int py = verticalLayout ? y : y + (height - rowHeight) / 2;
        for (int i = 0; i < _names.size(); i++)
        {
            _styles.get(i).draw(g, px, py + (rowHeight - box) / 2, box, box);
            g.setColor(Color.black);
            g.drawRect(px, py + (rowHeight - box) / 2, box, box);
            g.setColor(color);
            g.drawString(_names.get(i), px + box + gap, py + fm.getAscent());
            if (verticalLayout)
                py += rowHeight;
            else
                px += box + gap + fm.stringWidth(_names.get(i)) + 2 * gap;
        }
    }
}
