/*
 * Paints arrow buttons for scroll bars, spinners and combo boxes: a one-pixel border in an enabled
 * or disabled colour, plus a centred icon chosen by button kind, arrow direction and state. Border
 * colours are read from UIManager once, when the painter is built. Icon keys are built at paint
 * time, and the icon is looked up in the Synth style or in the global UIDefaults. Background and
 * border painting are deliberately no-ops; all drawing happens in the foreground method.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * This class is responsible for painting the default arrow button. It mainly:
 * paints the borders of the arrow button. paints the icons of the arrow button.
 */

public class ArrowButtonPainter extends ComponentPainter {

	private Color _borderEnabledColor;

	private Color _borderDisabledColor;

	/**
	 * Created on first use by getInstance and shared after that.
	 */
	private static ArrowButtonPainter _instance;

	/**
	 * Returns the instance of this painter.
	 * 
	 * @return Instance of ArrowButtonPainter
	 */
	public static ArrowButtonPainter getInstance() {
		if (_instance == null) {
			_instance = new ArrowButtonPainter();
		}
		return _instance;
	}

	/** Constructor */
	public ArrowButtonPainter() {
		loadDefaults();
	}

	public void paintBackground(SynthContext context, Graphics g, int x, int y,
			int w, int h) {
		// None
	}

	/**
	 * Takes a snapshot of the border colours; later UIManager changes are seen only if this is
	 * called again.
	 */
	public void loadDefaults() {

		UIDefaults table = UIManager.getDefaults();

		_borderEnabledColor = table
				.getColor("ECUE.ArrowButton.Border.color.Enabled");

		_borderDisabledColor = table
				.getColor("ECUE.ArrowButton.Border.color.Disabled");
	}

	/*
	 * Paints the foreground (image icons) for the arrow button.
	 */
	public void paintArrowButtonForeground(SynthContext context, Graphics g,
			int x, int y, int width, int height, int orientation) {

		Graphics2D g2 = (Graphics2D) g;
		Color color = null;

		StringBuilder imageToBeDrawnKey;
		// The key is built from three parts: a prefix from the component name, a direction from
		// the orientation and a suffix from the state. A pressed, north-facing spinner next button
		// gives "ECUE.Spinner.Button.North.Pressed".
		if (context.getComponent().getName().equals("ScrollBar.button")) {
			imageToBeDrawnKey = new StringBuilder("ECUE.Arrow.Button");
		} else if (context.getComponent().getName().startsWith("Spinner.nextButton")
				|| context.getComponent().getName().startsWith(
						"Spinner.previousButton")) {
			imageToBeDrawnKey = new StringBuilder("ECUE.Spinner.Button");
		} else {
			imageToBeDrawnKey = new StringBuilder("ECUE.Combobox.Button");
		}

		// Paints the border of the arrow button.
		if ((context.getComponentState() & SynthConstants.DISABLED) != 0) {
			color = _borderDisabledColor;
		} else {
			color = _borderEnabledColor;
		}

		g2.setColor(color);
		// Only the four compass orientations draw the border and add a direction to the key. Any
		// other value leaves both out.
		if (SwingConstants.SOUTH == orientation) {
			imageToBeDrawnKey.append(".South");
			g.drawRect(x, y, width - 1, height - 1);
		} else if (SwingConstants.NORTH == orientation) {
			imageToBeDrawnKey.append(".North");
			g.drawRect(x, y, width - 1, height - 1);
		} else if (SwingConstants.EAST == orientation) {
			imageToBeDrawnKey.append(".East");
			g.drawRect(x, y, width - 1, height - 1);
		} else if (SwingConstants.WEST == orientation) {
			imageToBeDrawnKey.append(".West");
			g.drawRect(x, y, width - 1, height - 1);
		}

		// The order of checks sets the precedence: disabled over pressed over hover over enabled.
		if ((context.getComponentState() & SynthConstants.DISABLED) != 0) {
			imageToBeDrawnKey.append(".Disabled");
		} else if ((context.getComponentState() & SynthConstants.PRESSED) != 0) {
			imageToBeDrawnKey.append(".Pressed");
		} else if ((context.getComponentState() & SynthConstants.MOUSE_OVER) != 0) {
			imageToBeDrawnKey.append(".HoverOver");
		} else {
			imageToBeDrawnKey.append(".Enabled");
		}

		ImageIcon imageToBeDrawn = null;
		// Spinner icons come from the global UIDefaults. All other buttons use the Synth style for
		// this context.
		if (!(context.getComponent().getName().startsWith("Spinner.nextButton") || context
				.getComponent().getName().startsWith("Spinner.previousButton"))) {
			imageToBeDrawn = (ImageIcon) context.getStyle().getIcon(context,
					imageToBeDrawnKey.toString());

		} else { // Case for spinner:
			UIDefaults table = UIManager.getDefaults();

			imageToBeDrawn = (ImageIcon) table.getIcon(imageToBeDrawnKey
					.toString());
		}

		if (imageToBeDrawn != null) {
			// The icon is centred in the button. A 20-pixel width and an 8-pixel icon put it at
			// x+6.
			g2.drawImage(imageToBeDrawn.getImage(), x
					+ ((width - imageToBeDrawn.getIconWidth()) / 2), y
					+ ((height - imageToBeDrawn.getIconHeight()) / 2),
					imageToBeDrawn.getIconWidth(),
					imageToBeDrawn.getIconHeight(), null);
		}
	}

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y,
			int width, int height) {
		// None
	}
}
