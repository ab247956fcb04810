// Stand-in for com.jidesoft.dashboard.GadgetEvent (commercial JIDE Dashboard, not served): a gadget component was created, shown, hidden or disposed.
package com.jidesoft.dashboard;

import java.awt.AWTEvent;

public class GadgetEvent extends AWTEvent
{
	public static final int GADGET_COMPONENT_CREATED = 13199;
	public static final int GADGET_COMPONENT_SHOWN = 13201;
	public static final int GADGET_COMPONENT_HIDDEN = 13202;
	public static final int GADGET_COMPONENT_DISPOSED = 13203;

	private final GadgetComponent _gadgetComponent;

	public GadgetEvent(Gadget source, int id, GadgetComponent gadgetComponent)
	{
		super(source, id);
		_gadgetComponent = gadgetComponent;
	}

	public Gadget getGadget()
	{
		return (Gadget) getSource();
	}

	public GadgetComponent getGadgetComponent()
	{
		return _gadgetComponent;
	}
}
