// Stand-in for com.jidesoft.dashboard.Gadget (commercial JIDE Dashboard, not served): a kind of dashboard content that makes its components.
package com.jidesoft.dashboard;

import javax.swing.Icon;

public interface Gadget
{
	String getKey();

	String getName();

	String getDescription();

	Icon getIcon();

	Icon getLargeIcon();

	GadgetManager getGadgetManager();

	void setGadgetManager(GadgetManager gadgetManager);

	GadgetComponent createGadgetComponent();

	void disposeGadgetComponent(GadgetComponent gadgetComponent);
}
