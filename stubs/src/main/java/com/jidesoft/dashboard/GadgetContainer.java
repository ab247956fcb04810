// Stand-in for com.jidesoft.dashboard.GadgetContainer (commercial JIDE Dashboard, not served): one column of a dashboard, gadget components top to bottom.
package com.jidesoft.dashboard;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class GadgetContainer extends JPanel
{
	public GadgetContainer()
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
	}
}
