package RalriTia;

/**
 * <p>Base class of the objects drawn on a chart, such as text boxes and
 * tables. Elements are drawn in the order of their z-order.</p>
 */
public abstract class ChartElement implements Comparable
{
    //
    // The drawing order. Elements above 0xfffe are drawn over the plot area.
    //
    int zOrder = 0x10000;

    //
    // Draw the element on the chart
    //
    void paint(DrawArea d)
    {
        draw(d);
    }

    //
    // Draw the element
    //
    void draw(DrawArea d)
    {
    }

    //
    // Move the element to the given position
    //
    void setOffset(int x, int y)
    {
    }

    void b(int x, int y)
    {
        setOffset(x, y);
    }

    void b(DrawArea d)
    {
        draw(d);
    }

    public int compareTo(Object o)
    {
        return Integer.compare(zOrder, ((ChartElement)o).zOrder);
    }
}
