/*
 * Draws a line border on any chosen sides of a component, one inset outline per pixel of
 * thickness. It keeps an extra mode in which the full border has rounded top corners and a square
 * bottom. When all four sides are selected it draws either that mixed shape, a plain rectangle or
 * a rounded rectangle. Otherwise each selected side is a separate straight line. Antialiasing is
 * switched on only while rounded shapes are drawn, and the caller's colour is restored at the end.
 */
package com.emc.ecuelaf.border;

import com.emc.ecuelaf.utils.FxColor;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.PartialLineBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * This class provides the default border for some of the components.
 */
public class EcuePartialLineBorder extends PartialLineBorder {

	/**
	 * Takes effect only together with roundedCorners on a four-sided border. Most constructors set
	 * it to the inverse of roundedCorners, so it can be true alongside rounded corners only
	 * through the FxColor constructor.
	 */
	private boolean _isLowerNonRounded;

	public EcuePartialLineBorder(Color lineColor) {
		super(lineColor);
		// roundedCorners is read here after the superclass constructor has set it.
		_isLowerNonRounded = !roundedCorners;
	}

	public EcuePartialLineBorder(Color lineColor, int thickness) {
		super(lineColor, thickness);
		_isLowerNonRounded = !roundedCorners;
	}

	public EcuePartialLineBorder(Color lineColor, int thickness,
			boolean roundedCorners) {
		super(lineColor, thickness, roundedCorners);
		_isLowerNonRounded = !roundedCorners;
	}

	public EcuePartialLineBorder(Color lineColor, int thickness,
			boolean roundedCorners, int sides) {
		super(lineColor, thickness, roundedCorners, sides);
		_isLowerNonRounded = !roundedCorners;
	}

	public EcuePartialLineBorder(Color lineColor, int thickness, int sides) {
		super(lineColor, thickness, sides);
		_isLowerNonRounded = !roundedCorners;
	}

	public EcuePartialLineBorder(FxColor lineColor, int thickness,
			boolean roundedCorners, boolean lowerNonRounded) {
		super(lineColor, thickness, roundedCorners);
		_isLowerNonRounded = lowerNonRounded;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		Color oldColor = g.getColor();
		g.setColor(lineColor);

		for (int i = 0; i < thickness; i++) {
			// 15: all four sides
			if (getSides() == 15) {
				// Mixed shape: a square bottom edge, side lines that stop short of the top
				// corners, and a top edge joined to them by arcs.
				if (_isLowerNonRounded && roundedCorners) {
					Object antialiasingHints = JideSwingUtilities
							.setupShapeAntialiasing(g);

					// draw lower non-rounded rectangle
					g.drawLine(x + i, y + i + height - i - i - 1, x + i
							+ width - i - i - 1, y + i + height - i - i - 1);
					// The side lines start getRoundedCornerSize() below the top, leaving room for
					// the corner arcs.
					g.drawLine(x + i, y + i + getRoundedCornerSize(), x + i, y
							+ i + height - i - i - 1);
					g.drawLine(x + i + width - i - i - 1, y + i
							+ getRoundedCornerSize(), x + i + width - i - i - 1,
							y + i + height - i - i - 1
									);

					// draw upper rounded rectangle
					g.drawLine(x + i + getRoundedCornerSize(), y + i,
							x + i + width - i - i - 1
									- getRoundedCornerSize(), y + i);
					// The corner arcs use a fixed diameter of 8+i rather than the rounded corner
					// size. Start 90 with sweep 90 gives the top-left quarter, and sweep -90 gives
					// the top-right quarter.
					g.drawArc(x + i, y + i, 8 + i, 8 + i, 90, 90);
					g.drawArc(x + i + width - 8 - i - 1, y + i, 8 + i, 8 + i,
							90, -90);

					JideSwingUtilities.restoreShapeAntialiasing(g,
							antialiasingHints);
				} else if (!roundedCorners) {
					g.drawRect(x + i, y + i, width - i - i - 1, height - i - i
							- 1);
				} else {
					Object antialiasingHints = JideSwingUtilities
							.setupShapeAntialiasing(g);
					g.drawRoundRect(x + i, y + i, width - i - i - 1, height - i
							- i - 1, getRoundedCornerSize(),
							getRoundedCornerSize());
					JideSwingUtilities.restoreShapeAntialiasing(g,
							antialiasingHints);
				}
			} else {
				// top side
				if ((getSides() & 1) != 0) {
					// Partial sides span the full width or height at every offset i, so two
					// adjoining sides overlap at their shared corner.
					g.drawLine(x, y + i, x + width - 1, y + i);
				}
				// bottom side
				if ((getSides() & 2) != 0) {
					g
							.drawLine(x, y + height - i - 1, x + width - 1, y
									+ height - i - 1);
				}
				// left side
				if ((getSides() & 8) != 0) {
					g.drawLine(x + i, y, x + i, y + height - 1);
				}
				// right side
				if ((getSides() & 4) != 0) {
					g.drawLine(x + width - i - 1, y, x + width - i - 1, y
							+ height - 1);
				}
			}
		}
		g.setColor(oldColor);
	}
}
