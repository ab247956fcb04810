// Stand-in for com.jidesoft.dashboard.GadgetManager (commercial JIDE Dashboard, not served): keeps the gadgets and dashboards, shows and hides gadget components.
package com.jidesoft.dashboard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

public class GadgetManager
{
	private final Map<String, Gadget> _gadgets = new LinkedHashMap<String, Gadget>();
	private final Map<String, Dashboard> _dashboards = new LinkedHashMap<String, Dashboard>();
	private String _activeDashboardKey = null;
	private final List<GadgetListener> _listeners = new ArrayList<GadgetListener>();
	private final DragListener _dragListener = new DragListener();

	public void addGadget(Gadget gadget)
	{
		_gadgets.put(gadget.getKey(), gadget);
		gadget.setGadgetManager(this);
	}

	public void removeGadget(String key)
	{
		Gadget gadget = _gadgets.remove(key);
		if (gadget != null)
			gadget.setGadgetManager(null);
	}

	public Gadget getGadget(String key)
	{
		return _gadgets.get(key);
	}

	/** The keys of all gadgets, in the order they were added. */
	public String[] getGadgets()
	{
		return _gadgets.keySet().toArray(new String[0]);
	}

	public void addDashboard(Dashboard dashboard)
	{
		_dashboards.put(dashboard.getKey(), dashboard);
		if (_activeDashboardKey == null)
			_activeDashboardKey = dashboard.getKey();
	}

	public Dashboard getDashboard(String key)
	{
		return key == null ? null : _dashboards.get(key);
	}

	public String getActiveDashboardKey()
	{
		return _activeDashboardKey;
	}

	public GadgetComponent createGadgetComponent(Gadget gadget)
	{
		GadgetComponent component = gadget.createGadgetComponent();
		if (component != null)
			fireGadgetEvent(new GadgetEvent(gadget, GadgetEvent.GADGET_COMPONENT_CREATED, component));
		return component;
	}

	/** Makes a component of the gadget and puts it in the column at the row of the active dashboard. */
	public void showGadget(Gadget gadget, int column, int row)
	{
		Dashboard dashboard = getDashboard(getActiveDashboardKey());
		GadgetComponent component = dashboard == null ? null : createGadgetComponent(gadget);
		if (component == null)
			return;
		GadgetContainer container = dashboard.getGadgetContainer(column);
		container.add((Component) component, Math.max(0, Math.min(row, container.getComponentCount())));
		((Component) component).setVisible(true);
		container.revalidate();
		fireGadgetEvent(new GadgetEvent(gadget, GadgetEvent.GADGET_COMPONENT_SHOWN, component));
	}

	/** Takes the component off its dashboard and lets its gadget dispose of it. */
	public void hideGadget(GadgetComponent gadgetComponent)
	{
		Component component = (Component) gadgetComponent;
		Container parent = component.getParent();
		if (parent != null)
		{
			parent.remove(component);
			parent.revalidate();
			parent.repaint();
		}
		Gadget gadget = gadgetComponent.getGadget();
		fireGadgetEvent(new GadgetEvent(gadget, GadgetEvent.GADGET_COMPONENT_HIDDEN, gadgetComponent));
		if (gadget != null)
			gadget.disposeGadgetComponent(gadgetComponent);
		fireGadgetEvent(new GadgetEvent(gadget, GadgetEvent.GADGET_COMPONENT_DISPOSED, gadgetComponent));
	}

	public void addGadgetListener(GadgetListener listener)
	{
		_listeners.add(listener);
	}

	public void removeGadgetListener(GadgetListener listener)
	{
		_listeners.remove(listener);
	}

	public void fireGadgetEvent(GadgetEvent event)
	{
		for (GadgetListener listener : new ArrayList<GadgetListener>(_listeners))
			listener.eventHappened(event);
	}

	/** Lets the user drag the gadget component to another place of its dashboard. */
	public void installListeners(Component component)
	{
		uninstallListeners(component);
		component.addMouseListener(_dragListener);
	}

	public void uninstallListeners(Component component)
	{
		component.removeMouseListener(_dragListener);
	}

	/** On release, moves the component to the column and position under the mouse. */
	private class DragListener extends MouseAdapter
	{
		@Override
		public void mouseReleased(MouseEvent e)
		{
			Component component = e.getComponent();
			Dashboard dashboard = (Dashboard) SwingUtilities.getAncestorOfClass(Dashboard.class, component);
			if (dashboard == null || component.contains(e.getPoint()))
				return;
			Point p = SwingUtilities.convertPoint(component, e.getPoint(), dashboard);
			for (int c = 0; c < dashboard.getColumnCount(); c++)
			{
				GadgetContainer target = dashboard.getGadgetContainer(c);
				Point q = SwingUtilities.convertPoint(dashboard, p, target);
				if (q.x < 0 || q.x >= target.getWidth())
					continue;
				int index = 0;
				while (index < target.getComponentCount() && target.getComponent(index).getY() + target.getComponent(index).getHeight() / 2 < q.y)
					index++;
				Container old = component.getParent();
				if (old == target && target.getComponentZOrder(component) < index)
					index--;
				old.remove(component);
				target.add(component, index);
				old.revalidate();
				target.revalidate();
				dashboard.repaint();
				if (component instanceof GadgetComponent)
					fireGadgetEvent(new GadgetEvent(((GadgetComponent) component).getGadget(), GadgetEvent.GADGET_COMPONENT_SHOWN, (GadgetComponent) component));
				return;
			}
		}
	}
}
