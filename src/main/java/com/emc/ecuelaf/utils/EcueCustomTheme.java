/*
 * Paints collapsible panes with colors and icons read once from UIManager when the painter is
 * built, then reused on every paint. Pane backgrounds get a flat fill only when opaque. Title
 * panes of named view-block panes, but not details panes, get a mirrored two-half gradient with a
 * bottom border line; other title panes get one gradient. Both title-pane paths then mark the
 * component non-opaque.
 */
package com.emc.ecuelaf.utils;

import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.guitoolkit.viewblock.FxDetailsViewBlockPane;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.basic.BasicPainter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class EcueCustomTheme extends BasicPainter {
	
	private Color borderColor = null;
	private Color FxCollapsibleGadget_Color_One = null;
	private Color FxCollapsibleGadget_Color_Two = null;
	private ImageIcon          _collapsibleUpIcon = null;
	private ImageIcon          _collapsibleDownIcon = null;
	private Color CollapsiblePaneTitlePaneBackground_One = null;
	private Color CollapsiblePaneTitlePaneBackground_Two = null;
	
	/**
	 * Values are read only here, so later UIManager changes don't reach this instance; an icon
	 * that isn't an ImageIcon makes the cast throw.
	 */
	public EcueCustomTheme(){
		
		borderColor = UIManager.getDefaults().getColor("ViewBlockPane.border.color");
		FxCollapsibleGadget_Color_One = UIManager.getColor("FxCollapsibleGadget.start");
		FxCollapsibleGadget_Color_Two = UIManager.getColor("FxCollapsibleGadget.end");
		CollapsiblePaneTitlePaneBackground_One = UIManager.getColor("CollapsiblePaneTitlePaneBackground.start");
		CollapsiblePaneTitlePaneBackground_Two = UIManager.getColor("CollapsiblePaneTitlePaneBackground.end");
		_collapsibleDownIcon = (ImageIcon) UIManager.getIcon("CollapsiblePane.downIcon");
		_collapsibleUpIcon = (ImageIcon) UIManager.getIcon("CollapsiblePane.upIcon");
	}
	
	@Override
	public void paintCollapsiblePanesBackground(JComponent c, Graphics g, Rectangle rect, int orientation, int state) {
		if (c.isOpaque()) {
			// The check fails only when getBackground returns null, which sends painting to the
			// text-field background.
			if (c.getBackground() instanceof Color) {
				g.setColor(c.getBackground());
				g.fillRect(rect.x, rect.y, rect.width, rect.height);
			}
			else {
				g.setColor(UIDefaultsLookup.getColor("TextField.background"));
                g.fillRect(rect.x, rect.y, rect.width, rect.height);
			}
		}
		
	}
	
	public void paintCollapsiblePaneTitlePaneBackground(JComponent c, Graphics g, Rectangle rect, int orientation, int state) {
		// A pane without a name takes the single-gradient path even if it is a view-block pane.
		if(c != null && c.getName() != null && c instanceof FxViewBlockPane && !(c instanceof FxDetailsViewBlockPane)) {
			// With height 31 each half is 15 rows, so the gradients cover rows 0 to 29 and the
			// border line paints row 30.
			Rectangle topHalf = new Rectangle(rect.x, rect.y, rect.width, rect.height/2);
			FxSwingUtilities.fillGradient((Graphics2D) g, topHalf, FxCollapsibleGadget_Color_One, FxCollapsibleGadget_Color_Two, true);
			Rectangle bottomHalf = new Rectangle(rect.x, rect.y + rect.height/2, rect.width, rect.height/2);
			// Colors are swapped from the top half, so the band mirrors around its middle.
			FxSwingUtilities.fillGradient((Graphics2D) g, bottomHalf, FxCollapsibleGadget_Color_Two, FxCollapsibleGadget_Color_One, true);
			g.setColor(borderColor);
	        g.drawLine(rect.x, rect.y + rect.height - 1, rect.x + rect.width, rect.y + rect.height - 1);
	        // If the same component later reaches paintCollapsiblePanesBackground, its isOpaque
	        // check then skips the fill.
	        c.setOpaque(false);
		} else {
			FxSwingUtilities.fillGradient((Graphics2D) g, rect, CollapsiblePaneTitlePaneBackground_One, CollapsiblePaneTitlePaneBackground_Two, true);
			c.setOpaque(false);
		}
	}
	

	@Override
	public ImageIcon getCollapsiblePaneUpIcon() {
		return _collapsibleUpIcon;
	}
	
	@Override
	public ImageIcon getCollapsiblePaneDownIcon() {
	return _collapsibleDownIcon;
	}
}
