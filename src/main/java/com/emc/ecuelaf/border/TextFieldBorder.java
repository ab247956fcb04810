package com.emc.ecuelaf.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * This class provides the default border for some of the components.
 */
public class TextFieldBorder extends EcueBorder {
	/**
	 * The colour key is resolved through FxColor by the EcueBorder constructor.
	 */
	public TextFieldBorder(String lineColorKey, int thickness,
			int roundingWidth, int roundingHeight, boolean roundedCorners) {
		super(lineColorKey, thickness, roundingWidth, roundingHeight,
				roundedCorners);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {

		// Text fields inside a panel, scroll pane or viewport get the
		// configured corners; all others get a plain rectangle.
		Color oldColor = g.getColor();
		// The parent is checked on every paint, so moving the field to another kind of container
		// changes its corners at the next repaint.
		if ((c.getParent() instanceof JPanel)
				|| (c.getParent() instanceof JScrollPane)
				|| (c.getParent() instanceof JViewport)) {
			g.setColor(lineColor);
			for (int i = 0; i < thickness; i++) {
				if (!roundedCorners) {
					g.drawRect(x + i, y + i, width - i - i - 1, height - i - i
							- 1);
				} else {
					g.drawRoundRect(x + i, y + i, width - i - i - 1, height - i
							- i - 1, roundingWidth, roundingHeight);
				}
			}
			g.setColor(oldColor);
		} else {
			g.setColor(lineColor);
			for (int i = 0; i < thickness; i++) {
				g.drawRect(x + i, y + i, width - i - i - 1, height - i - i - 1);
			}
			g.setColor(oldColor);
		}
	}
}
