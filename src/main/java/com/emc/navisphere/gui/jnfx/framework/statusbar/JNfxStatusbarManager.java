package com.emc.navisphere.gui.jnfx.framework.statusbar;

import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JPanel;

import org.w3c.dom.Node;

/**
 * Builds a BorderLayout panel with a FlowLayout container on the WEST side for "Left" widgets and
 * one on the EAST side for "Right" widgets, then docks the panel at SOUTH of the holder. Widget
 * positions are 1-based within their side.
 */
public class JNfxStatusbarManager implements INfxStatusbarManager
{
    /**
     * Wrapper pane of lower screen buttons and status panel
     */
    private Container _statusbarHolder = null;

    // The left and right containers are flowLayout and they are within a JPanel.
    /**
     * JPanel for statusbar
     */
    private JPanel _statusbarPanel = null;

    /**
     * Container attached at left side
     */
    private Container _leftContainer = null;

    /**
     * Container attached at right side
     */
    private Container _rightContainer = null;

    /**
     * Widget contained in the statusbar
     */
    private ArrayList _widgetInstanceArray = null;

    /**
     * JnfxStatusbarManager constructor for Widget type definition from dom
     * 
     * @param statusbarHolder the component containing the panel
     * @param widgetType DOM node containing widgets information
     */
    public JNfxStatusbarManager(Container statusbarHolder, Node widgetType)
    {
        // Both constructors build the same panel, so a change to the layout here must be made in
        // both.
        _statusbarPanel = new JPanel(new BorderLayout(5, 5));
        _leftContainer = new Container();
        _rightContainer = new Container();
        _leftContainer.setLayout(new FlowLayout());
        _rightContainer.setLayout(new FlowLayout());

        _statusbarPanel.add(_leftContainer, BorderLayout.WEST);
        _statusbarPanel.add(_rightContainer, BorderLayout.EAST);
        _statusbarHolder = statusbarHolder;

        // Widgets are parsed and placed before _addStatusbar, so the panel is already filled when
        // it is docked.
        JNfxStatusbarXMLParser xmlParser = new JNfxStatusbarXMLParser();
        xmlParser.parse(widgetType);
        _widgetInstanceArray = xmlParser.getWidgetInstanceArray();
        // Widgets are placed in position order within each side, and each position counts only the
        // widgets already on that side.
        _addWidgetInstanceArray();
        _addStatusbar();
    }

    /**
     * JnfxStatusbarManager constructor for widgets definition
     * 
     * @param statusbarHolder the container containing the panel
     * @param widgets the widget included in the statusbar
     */
    public JNfxStatusbarManager(Container statusbarHolder,
            JNfxAbstractStatusbarWidget[] widgets)
    {
        _statusbarPanel = new JPanel(new BorderLayout(5, 5));
        _leftContainer = new Container();
        _rightContainer = new Container();
        _leftContainer.setLayout(new FlowLayout());
        _rightContainer.setLayout(new FlowLayout());

        _statusbarPanel.add(_leftContainer, BorderLayout.WEST);
        _statusbarPanel.add(_rightContainer, BorderLayout.EAST);
        _statusbarHolder = statusbarHolder;

        // Location must be exactly "Left" or "Right" (case-sensitive). Other values are logged and
        // the widget is skipped. These widgets are not recorded in _widgetInstanceArray.
        for (int i = 0; i < widgets.length; i++)
        {
            if ("Left".equals(widgets[i].getWidgetLocation()))
            {
                addWidget(widgets[i], _leftContainer, widgets[i]
                        .getWidgetPosition());
            }
            else if ("Right".equals(widgets[i].getWidgetLocation()))
            {
                addWidget(widgets[i], _rightContainer, widgets[i]
                        .getWidgetPosition());
            }
            else
            {
                JNfxLog.ERROR("JnfxStatusbarManager constructor",
                        "location doesn't match");
            }
        }
        _addStatusbar();
    }

    @Override
    public void unInitialize()
    {
        // Only the DOM constructor sets this list, so only widgets parsed from the DOM get unInit
        // here.
        if (_widgetInstanceArray != null)
        {
            for (int i = 0; i < _widgetInstanceArray.size(); i++)
            {
                JNfxAbstractStatusbarWidget statusbarWidget = (JNfxAbstractStatusbarWidget) _widgetInstanceArray
                        .get(i);
                statusbarWidget.unInit();
            }
        }

        // The children are emptied before the panel is detached from the holder.
        _leftContainer.removeAll();
        _rightContainer.removeAll();
        _statusbarPanel.removeAll();
        _statusbarHolder.remove(_statusbarPanel);
    }

    /**
     * @see INfxStatusbarManager#addWidget(JNfxAbstractStatusbarWidget,
     *      Container, int)
     */
    @Override
    public void addWidget(JNfxAbstractStatusbarWidget widget,
            Container container, int position)
    {
        // A null widget or container is ignored without logging.
        if (null == widget || null == container || null == Integer.valueOf(position))
        {
            return;
        }

        // Positions are 1-based, so 0 and negative values are rejected.
        if (position <= 0)
        {
            JNfxLog.ERROR("position must be larger than 0",
                    "JnfxStatusbarManager.addWidget()");
            return;
        }

        if (widget instanceof INfxStatusbarWidget)
        {
            // A position one past the last component appends the widget. For example, with 2
            // components, position 3 lands at index 2.
            if (position - 1 == container.getComponentCount())
            {
                try
                {
                    container.add(widget, position - 1);
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR(
                            "Widget couldn't be added to the container",
                            "JnfxStatusbarManager.addWidget()");
                }
            }
            else if (position - 1 < container.getComponentCount())
            {
                // A position inside the current range inserts the widget and shifts the later ones
                // right. For example, position 1 with 2 components puts it first.
                _updateContainer(container, widget, position);
            }
            else
            {
                // A larger position collapses to an append. For example, position 5 with 1
                // component lands at index 1.
                container.add(widget, container.getComponentCount());
                JNfxLog.WARNING(
                        "Requested widget position higher than available - appended",
                        "JnfxStatusbarManager.addWidget()");
            }
        }
        else
        {
            JNfxLog.ERROR("widget has wrong type",
                    "JnfxStatusbarManager.addWidget()");
        }
    }

    /**
     * @see INfxStatusbarManager#removeWidget(Container, int)
     */
    @Override
    public void removeWidget(Container container, int position)
    {
        if (null == container || null == Integer.valueOf(position))
        {
            return;
        }

        // The position is 1-based, so position 1 removes index 0. Positions beyond the component
        // count are logged.
        if (container.getComponentCount() >= position)
        {
            container.remove(position - 1);
        }
        else
        {
            JNfxLog.ERROR("position doesn't match",
                    "JnfxStatusbarManager.removeWidget()");
        }
    }

    /**
     * Show the statusbar panel.
     */
    @Override
    public void showStatusbar()
    {
        _statusbarPanel.setVisible(true);
    }

    /**
     * Hide the statusbar panel.
     */
    @Override
    public void hideStatusbar()
    {
        _statusbarPanel.setVisible(false);
    }

    /**
     * Add statusbar to the parent container
     */
    private void _addStatusbar()
    {
        // Children are validated, and the panel is revalidated, before it is shown and docked.
        _leftContainer.validate();
        _rightContainer.validate();
        _statusbarPanel.revalidate();
        _statusbarPanel.setVisible(true);
        // Panel to be docked is added to the parent container
        _statusbarHolder.add(_statusbarPanel, BorderLayout.SOUTH);
    }

    /**
     * Update the arraylist according to the newly added widget.
     * 
     * @param container Container the container been added
     * @param widget Widget The widget been added
     * @param position int The widget's position within the container
     */
    private void _updateContainer(Container container, INfxStatusbarWidget widget,
            int position)
    {
        // Rebuilds the container so the widget sits at index position - 1. Callers pass only
        // positions where position - 1 is below the component count. Components are re-added
        // without constraints, which FlowLayout does not need.
        ArrayList widgetArray = new ArrayList();
        Component[] componentList = container.getComponents();
        for (int i = 0; i < componentList.length; i++)
        {
            widgetArray.add(componentList[i]);
        }
        container.removeAll();
        widgetArray.add(position - 1, widget);

        for (int i = 0; i < widgetArray.size(); i++)
        {
            try
            {
                container.add((Component) widgetArray.get(i));
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Type cast error",
                        "JnfxStatusbarmanager._updateContainer");
                continue;
            }
        }
    }

    /**
     * add widget to corresponding container according to widget's position
     */
    private void _addWidgetInstanceArray()
    {
        // Splits the parsed widgets into left and right by exact location, and drops null entries
        // and other locations. Each side is sorted by position before placement. For example, if
        // the Left widgets are listed with positions 2 and then 1, position 1 is placed first.
        JNfxAbstractStatusbarWidget statusWidget = null;
        JNfxAbstractStatusbarWidget statusbarWidget = null;
        ArrayList leftArray = new ArrayList();
        ArrayList rightArray = new ArrayList();

        for (int i = 0; i < _widgetInstanceArray.size(); i++)
        {
            statusWidget = (JNfxAbstractStatusbarWidget) _widgetInstanceArray.get(i);
            if (null != statusWidget)
            {
                String location = statusWidget.getWidgetLocation();
                // Every non-null widget must have a non-null location here.
                if (location.equals("Left"))
                {
                    leftArray.add(statusWidget);
                }
                if (location.equals("Right"))
                {
                    rightArray.add(statusWidget);
                }
            }
        }

        if (leftArray.size() > 1)
        {
            Collections.sort(leftArray);
        }
        if (rightArray.size() > 1)
        {
            Collections.sort(rightArray);
        }

        for (int i = 0; i < leftArray.size(); i++)
        {
            statusbarWidget = (JNfxAbstractStatusbarWidget) leftArray.get(i);
            int position = statusbarWidget.getWidgetPosition();
            addWidget(statusbarWidget, _leftContainer, position);
        }

        for (int i = 0; i < rightArray.size(); i++)
        {
            statusbarWidget = (JNfxAbstractStatusbarWidget) rightArray.get(i);
            int position = statusbarWidget.getWidgetPosition();
            addWidget(statusbarWidget, _rightContainer, position);
        }
    }
}
