// Stand-in for com.jidesoft.dashboard.GadgetComponent (commercial JIDE Dashboard, not served): the component a gadget shows on a dashboard.
package com.jidesoft.dashboard;

import java.util.Map;

/** Implemented by Swing components. */
public interface GadgetComponent
{
	Gadget getGadget();

	@SuppressWarnings("rawtypes")
	Map getSettings();

	/** null resets the component's settings. */
	@SuppressWarnings("rawtypes")
	void setSettings(Map settings);
}
