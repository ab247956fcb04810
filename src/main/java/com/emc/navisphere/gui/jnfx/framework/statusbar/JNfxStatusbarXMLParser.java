package com.emc.navisphere.gui.jnfx.framework.statusbar;

import com.emc.navisphere.gui.jnfx.framework.JNfxFrameworkDomNodeInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * A common xml parser for a JNfxStatusbarWidget definition.
 * 
 */
public class JNfxStatusbarXMLParser
{
    /**
     * Widget instances created from the parsed xml.
     */
    private ArrayList _widgetInstanceArray = null;

    /**
     * Constructor.
     */
    public JNfxStatusbarXMLParser()
    {
        // The list is created here, so getWidgetInstanceArray never returns null.
        _widgetInstanceArray = new ArrayList();
    }

    /**
     * Parses a DOM of a StatusbarWidget type and constructs a JNfxAbstractStatusbarWidget object out of it.
     * 
     * @param typeDefDom the DOM that has the type def in it.
     */
    public void parse(Node typeDefDom)
    {
        // A null DOM leaves the list empty.
        if (null == typeDefDom)
        {
            return;
        }
        JNfxFrameworkDomNodeInfo domInfo = null;
        // Only direct children named "Widget" are read. Widgets are appended in document order.
        Node node = typeDefDom.getFirstChild();

        while (null != node)
        {
            JNfxAbstractStatusbarWidget widget = null;
            String location = null;
            String position = null;
            if (node.getNodeName().equals("Widget"))
            {
                domInfo = new JNfxFrameworkDomNodeInfo(node);
                if (domInfo.getClassName() != null)
                {
                    widget = _getClassInstance(domInfo.getClassName());
                }

                if (domInfo.getLocation() != null)
                {
                    location = domInfo.getLocation();
                }
                if (domInfo.getPosition() != null)
                {
                    position = domInfo.getPosition();
                }
                // Position must parse as a decimal int, or Integer.parseInt throws
                // NumberFormatException.
                if (widget != null && position != null)
                {
                    widget.init(location, Integer.parseInt(position));
                    _widgetInstanceArray.add(widget);
                }
            }
            node = node.getNextSibling();
        }
    }

    /**
     * Return the widget arraylist parsed out of xml
     * 
     * @return ArrayList holding widgets instance defined in the xml.
     */
    public ArrayList getWidgetInstanceArray()
    {
        // Returns the parser's own list, so later parse calls add to the list the caller holds.
        return _widgetInstanceArray;
    }

    /**
     * Create an JNfxAbstractStatusbarWidget instance
     * 
     * @param clsName String the name of the class
     * @return JNfxAbstractStatusbarWidget a new instance of the JNfxAbstractStatusbarWidget with the
     *         name
     */
    private JNfxAbstractStatusbarWidget _getClassInstance(String clsName)
    {
        // Loads the class by name and builds it with its no-argument constructor. Any failure,
        // including a failed cast, is logged and yields null.
        JNfxAbstractStatusbarWidget widgetInstance = null;
        if (null == clsName)
        {
            return null;
        }
        try
        {
            widgetInstance = (JNfxAbstractStatusbarWidget) Class.forName(clsName)
                    .newInstance();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Couldn't get widget instance",
                    "JnfxStatusbarManager._getClassInstance()");
        }
        return widgetInstance;
    }
}
