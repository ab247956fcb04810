package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**--------------------------------------------------------------------------
 *
 *  Description: 
 *
 *  A blank icon of a given size.
 *
 *  If a color is specified, this is a debugging option used to show the
 *  border of the icon as an outline of that color.
 *
 * -------------------------------------------------------------------------
 **/

public class JNfxBlankIcon implements javax.swing.Icon {

    private Color	fillColor;
    private int		size;

    /**
     * Defaults to an 11x11 icon with no outline, which only reserves space beside a label.
     */
    public JNfxBlankIcon() {
	this(null, 11);
    }

    /**---------------------------------------------------------------------
     * Constructor takes specs of resultant icon and draws to specs (mostly
     * for debugging).
     *
     * @param	fillColor - Color or NULL if none
     * @param	size - size of icon
     *
     * ---------------------------------------------------------------------
     **/
    public JNfxBlankIcon(Color fillColor, int size) {
	// A null fillColor means nothing is ever painted; size is used for both width and height.
	this.fillColor = fillColor;
	this.size = size;
    }

    /**---------------------------------------------------------------------
     * This is where icon would be drawn.  For the blank one, this only does
     * something if a color is specified, and then it draws an outline of that
     * color.
     *
     * @param	component - component to which icon is being drawn
     * @param	g - graphics to which icon is being drawn
     * @param	x - where to draw icon
     * @param	y - where to draw icon
     * ---------------------------------------------------------------------
     **/
    public void paintIcon(Component component, Graphics g, int x, int y) {
	if (fillColor != null) {
	    g.setColor(fillColor);
	    // drawRect covers width + 1 pixels, so size - 1 keeps the outline inside the icon; e.g.
	    // size 11 at x = 0 draws from 0 to 10.
	    g.drawRect(x, y, size - 1, size - 1);
	}
    }

    /**---------------------------------------------------------------------
     * Part of the icon interface, gets the width of the icon
     *
     * @return	the width specified in construction of the icon
     *
     * ---------------------------------------------------------------------
     **/
    public int getIconWidth() {
	return size;
    }

    /**---------------------------------------------------------------------
     * Part of the icon interface, gets the height of the icon
     *
     * @return	the height specified in construction of the icon
     *
     * ---------------------------------------------------------------------
     **/
    public int getIconHeight() {
	return size;
    }
}
