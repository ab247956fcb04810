// Stand-in for com.jidesoft.dashboard.GadgetPaletteButton (commercial JIDE Dashboard, not served): a palette button choosing one gadget.
package com.jidesoft.dashboard;

import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class GadgetPaletteButton extends JToggleButton
{
	private final Gadget _gadget;

	public GadgetPaletteButton(GadgetPalette palette, Gadget gadget)
	{
		super(gadget.getName(), gadget.getLargeIcon() != null ? gadget.getLargeIcon() : gadget.getIcon());
		_gadget = gadget;
		setToolTipText(gadget.getDescription());
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
	}

	public Gadget getGadget()
	{
		return _gadget;
	}
}
