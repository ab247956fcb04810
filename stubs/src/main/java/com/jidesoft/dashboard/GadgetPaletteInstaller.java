// Stand-in for com.jidesoft.dashboard.GadgetPaletteInstaller (commercial JIDE Dashboard, not served): shows and hides a GadgetPalette.
package com.jidesoft.dashboard;

import java.awt.Component;

public interface GadgetPaletteInstaller
{
	void showPalette(Component component);

	void hidePalette();

	boolean isPaletteVisible();

	void togglePalette(Component component);
}
