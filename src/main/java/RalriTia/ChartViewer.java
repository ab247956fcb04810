/*
 * Shows a chart image in a Swing component and turns the image map into clickable hot spots.
 * setImageMap parses each tab-separated map line into a Polygon plus a Hashtable of attributes,
 * kept in the parallel shapes and attributes vectors at the same index. Mouse moves, exits and
 * clicks are hit-tested against those polygons, and the result is sent to the registered listeners
 * as entered, exited or clicked events. setChart only draws the image, so hot spots exist only
 * after setImageMap is called.
 */
package RalriTia;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JComponent;

/**
 * <p>A Swing component that shows a chart image and raises hot spot events
 * for the areas of its image map.</p>
 */
public class ChartViewer extends JComponent
{
    private BaseChart chart = null;
    private Image image = null;
    private String imageMap = null;

    //
    // The hot spots: their shapes and attributes
    //
    private Vector shapes = new Vector();
    private Vector attributes = new Vector();
    /**
     * Index of the hot spot under the pointer, or -1 for none; setImageMap resets it because old
     * indexes no longer match the new shapes.
     */
    private int current = -1;

    private Cursor hotSpotCursor = null;
    private Vector listeners = new Vector();

    // An attribute: name=value, the value quoted or running to the next attribute
    private static final Pattern attribute =
        Pattern.compile("(\\w+)\\s*=\\s*('[^']*'|\"[^\"]*\"|.*?)(?=\\s+\\w+\\s*=|\\s*$)");

    public ChartViewer()
    {
        // One adapter handles both button and motion events, so it is registered as both kinds of
        // listener below.
        MouseAdapter m = new MouseAdapter()
        {
            public void mouseMoved(MouseEvent e)
            {
                moveTo(e);
            }

            public void mouseExited(MouseEvent e)
            {
                // Passing null counts as no hit, so the current spot gets an exited event whose
                // mouse event is null.
                moveTo(null);
            }

            public void mouseClicked(MouseEvent e)
            {
                int hit = hitTest(e.getX(), e.getY());
                if (hit >= 0)
                    fire(2, hit, e);
            }
        };
        addMouseListener(m);
        addMouseMotionListener(m);
    }

    /**
     * <p>Show a chart. The chart is drawn at once.</p>
     *
     * @param c The chart.
     */
    public void setChart(BaseChart c)
    {
        chart = c;
        setImage((c == null) ? null : c.makeImage());
    }

    public BaseChart getChart()
    {
        return chart;
    }

    public void setImage(Image img)
    {
        image = img;
        repaint();
    }

    public Image getImage()
    {
        return image;
    }

    /**
     * <p>Set the image map of the chart, as returned by getHTMLImageMap.</p>
     *
     * @param map The image map.
     */
    public void setImageMap(String map)
    {
        imageMap = map;
        shapes.clear();
        attributes.clear();
        current = -1;
        String[] areas = (map == null) ? new String[0] : map.split("\n");
        for (int i = 0; i < areas.length; ++i)
        {
            // The fields are coordinates, href and extra attributes; the limit of -1 keeps
            // trailing empty fields, so a line ending in an empty attribute field still has three
            // parts.
            String[] parts = areas[i].split("\t", -1);
            if (parts.length < 3)
                continue;
            String[] c = parts[0].split(",");
            int[] v = new int[c.length];
            for (int k = 0; k < c.length; ++k)
                v[k] = StringUtil.parseInt(c[k], 0);
            Polygon shape = new Polygon();
            // Four values are read as a rectangle and anything else as x, y pairs. For example,
            // "10,20,30,40" gives the corners (10,20), (31,20), (31,41) and (10,41); the +1 keeps
            // the right and bottom edges inside for Polygon.contains. An odd trailing value is
            // ignored.
            if (v.length == 4)
            {
                // A rectangle {left, top, right, bottom}
                shape.addPoint(Math.min(v[0], v[2]), Math.min(v[1], v[3]));
                shape.addPoint(Math.max(v[0], v[2]) + 1, Math.min(v[1], v[3]));
                shape.addPoint(Math.max(v[0], v[2]) + 1, Math.max(v[1], v[3]) + 1);
                shape.addPoint(Math.min(v[0], v[2]), Math.max(v[1], v[3]) + 1);
            }
            else
                for (int k = 0; k + 1 < v.length; k += 2)
                    shape.addPoint(v[k], v[k + 1]);

            Hashtable attrs = new Hashtable();
            String href = parts[1];
            int q = href.indexOf('?');
            // For "bar?x=1&y=2", path is "bar", x is "1" and y is "2"; parameters without a name
            // before '=' are skipped.
            attrs.put("path", (q < 0) ? href : href.substring(0, q));
            if (q >= 0)
            {
                String[] params = href.substring(q + 1).split("&");
                for (int k = 0; k < params.length; ++k)
                {
                    int eq = params[k].indexOf('=');
                    if (eq > 0)
                        attrs.put(params[k].substring(0, eq), params[k].substring(eq + 1));
                }
            }
            // Attributes found here replace query parameters of the same name, since both go into
            // one table.
            Matcher m = attribute.matcher(parts[2]);
            while (m.find())
            {
                String value = m.group(2);
                // Only quoted values are shortened, by removing their first and last characters.
                if ((value.length() >= 2) && ((value.charAt(0) == '\'') || (value.charAt(0) == '"')))
                    value = value.substring(1, value.length() - 1);
                attrs.put(m.group(1), value);
            }
            shapes.add(shape);
            attributes.add(attrs);
        }
    }

    public String getImageMap()
    {
        return imageMap;
    }

    /**
     * <p>Set the cursor shown over the hot spots.</p>
     *
     * @param c The cursor.
     */
    public void setHotSpotCursor(Cursor c)
    {
        hotSpotCursor = c;
        if (current >= 0)
            setCursor(c);
    }

    public Cursor getHotSpotCursor()
    {
        return hotSpotCursor;
    }

    public void addHotSpotListener(HotSpotListener l)
    {
        if (l != null)
            listeners.add(l);
    }

    public void removeHotSpotListener(HotSpotListener l)
    {
        listeners.remove(l);
    }

    //
    // The last hot spot containing the point, or -1
    //
    private int hitTest(int x, int y)
    {
        // Searching from the end makes later areas win where shapes overlap.
        for (int i = shapes.size() - 1; i >= 0; --i)
            if (((Polygon)shapes.elementAt(i)).contains(x, y))
                return i;
        return -1;
    }

    private void moveTo(MouseEvent e)
    {
        int hit = (e == null) ? -1 : hitTest(e.getX(), e.getY());
        // Staying on the same spot, or staying off all spots, sends no events.
        if (hit == current)
            return;
        if (current >= 0)
        {
            // The old spot is exited, and its cursor reset, before the new spot is entered.
            setCursor(null);
            fire(1, current, e);
        }
        current = hit;
        if (current >= 0)
        {
            if (hotSpotCursor != null)
                setCursor(hotSpotCursor);
            fire(0, current, e);
        }
    }

    //
    // Send an event to the listeners: 0 entered, 1 exited, 2 clicked
    //
    private void fire(int type, int hit, MouseEvent e)
    {
        HotSpotEvent event = new HotSpotEvent(this, (Hashtable)attributes.elementAt(hit), e);
        // Dispatching from a copy lets listeners add or remove listeners during the event.
        Object[] l = listeners.toArray();
        for (int i = 0; i < l.length; ++i)
        {
            if (type == 0)
                ((HotSpotListener)l[i]).hotSpotEntered(event);
            else if (type == 1)
                ((HotSpotListener)l[i]).hotSpotExited(event);
            else
                ((HotSpotListener)l[i]).hotSpotClicked(event);
        }
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (image != null)
            g.drawImage(image, 0, 0, this);
    }
}
