/*
 * Draws a line border of a set colour and thickness by stacking one-pixel outlines from the outer
 * edge inward, each inset one more pixel on every side. When rounded corners are on, each outline
 * is a rounded rectangle whose arc size comes from two fields; only the colour-key constructor
 * sets them, so with the other constructors they stay 0.
 */
package com.emc.ecuelaf.border;

import com.emc.ecuelaf.utils.FxColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.LineBorder;

/**
 * This class provides the default border for some of the components.
 */
public class EcueBorder extends LineBorder {

	int roundingHeight;
	int roundingWidth;

	public EcueBorder(Color lineColor) {
		super(lineColor);
	}

	public EcueBorder(Color lineColor, int thickness, boolean roundedCorners) {
		super(lineColor, thickness, roundedCorners);
	}

	public EcueBorder(Color lineColor, int thickness) {
		super(lineColor, thickness);
	}

	public EcueBorder(String lineColorKey, int thickness, int roundingWidth,
			int roundingHeight, boolean roundedCorners) {
		super(new FxColor(lineColorKey), thickness,
				roundedCorners);
		this.roundingWidth = roundingWidth;
		this.roundingHeight = roundingHeight;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		Color oldColor = g.getColor();
		g.setColor(lineColor);
		// Pass i insets the outline by i on each side. For width 10 and thickness 2, the first
		// outline starts at x with width 9 and the second starts at x+1 with width 7.
		for (int i = 0; i < thickness; i++) {
			if (!roundedCorners) {
				g.drawRect(x + i, y + i, width - i - i - 1, height - i - i - 1);
			} else {
				g.drawRoundRect(x + i, y + i, width - i - i - 1, height - i
						- i - 1, roundingWidth, roundingHeight);
			}
		}
		g.setColor(oldColor);

	}
}
