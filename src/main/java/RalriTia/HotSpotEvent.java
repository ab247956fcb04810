package RalriTia;

import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

/**
 * <p>A mouse event on a hot spot. The attributes of the hot spot are read
 * with get: "path" is its link without the query, each query parameter is
 * an attribute, and so is each extra attribute (such as "title").</p>
 */
public class HotSpotEvent extends EventObject
{
    private Hashtable attributes;
    private MouseEvent mouseEvent;

    public HotSpotEvent(Object source, Hashtable attributes, MouseEvent mouseEvent)
    {
        super(source);
        this.attributes = attributes;
        this.mouseEvent = mouseEvent;
    }

    /**
     * <p>Get an attribute of the hot spot.</p>
     *
     * @param key The name of the attribute.
     *
     * @return The value, or null if the hot spot has no such attribute.
     */
    public String get(String key)
    {
        return (String)attributes.get(key);
    }

    public Hashtable getAttrValues()
    {
        return attributes;
    }

    public MouseEvent getMouseEvent()
    {
        return mouseEvent;
    }
}
