package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A small triangle drawn with a bevel, used by JNfxSortButtonRenderer to show the sort
 * direction of a column: DOWN (0) points down, UP (1) points up.
 */
public class JNfxBevelArrowIcon implements Icon
{
    public static final int DOWN = 0;
    public static final int UP   = 1;

    private static final int DEFAULT_SIZE = 11;

    private int   _direction = DOWN;
    private int   _size      = DEFAULT_SIZE;
    private Color _edge1     = null;   // left/top edge
    private Color _edge2     = null;   // right/bottom edge
    private Color _fill      = null;

    /**
     * @param direction     DOWN or UP
     * @param isRaisedView  raised bevel (light left edge) rather than lowered
     * @param isPressedView drawn as pressed (shadow colors)
     */
    public JNfxBevelArrowIcon(int direction, boolean isRaisedView, boolean isPressedView)
    {
        _direction = direction;

        Color light = UIManager.getColor("controlLtHighlight");
        Color shadow = UIManager.getColor("controlShadow");
        Color dark = UIManager.getColor("controlDkShadow");
        if (light == null) light = Color.white;
        if (shadow == null) shadow = Color.gray;
        if (dark == null) dark = Color.darkGray;

        if (isRaisedView)
        {
            _edge1 = isPressedView ? dark : light;
            _edge2 = isPressedView ? light : dark;
        }
        else
        {
            _edge1 = isPressedView ? light : shadow;
            _edge2 = isPressedView ? shadow : light;
        }
        _fill = isPressedView ? dark : shadow;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        int w = _size;
        int h = _size / 2 + 1;
        int top = y + (_size - h) / 2;

        int[] xs = {x, x + w - 1, x + w / 2};
        int[] ys = (_direction == UP) ? new int[] {top + h - 1, top + h - 1, top}
                                      : new int[] {top, top, top + h - 1};

        g.setColor(_fill);
        g.fillPolygon(xs, ys, 3);

        // bevel: left edge and the flat edge in one color, right edge in the other
        g.setColor(_edge1);
        g.drawLine(xs[0], ys[0], xs[2], ys[2]);
        g.drawLine(xs[0], ys[0], xs[1], ys[1]);
        g.setColor(_edge2);
        g.drawLine(xs[1], ys[1], xs[2], ys[2]);
    }

    public int getIconWidth()
    {
        return _size;
    }

    public int getIconHeight()
    {
        return _size;
    }
}
