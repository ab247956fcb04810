// Stand-in for com.jidesoft.dashboard.SingleDashboardHolder (commercial JIDE Dashboard, not served): holds one dashboard and its gadget palette.
package com.jidesoft.dashboard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A BorderLayout panel: the dashboard in the center, the palette (while shown) at the top.
 */
public class SingleDashboardHolder extends JPanel implements GadgetPaletteInstaller
{
	private final GadgetManager _manager;
	private final Dashboard _dashboard;
	private GadgetPalette _palette = null;

	public SingleDashboardHolder(GadgetManager gadgetManager)
	{
		super(new BorderLayout());
		_manager = gadgetManager;
		_dashboard = new Dashboard("Default", 2);
		gadgetManager.addDashboard(_dashboard);
		add(_dashboard, BorderLayout.CENTER);
	}

	public Dashboard getActiveDashboard()
	{
		return _dashboard;
	}

	public void setColumnCount(int columnCount)
	{
		_dashboard.setColumnCount(columnCount);
	}

	/** The components of all gadgets on the dashboard, column by column. */
	public GadgetComponent[] getGadgetComponents()
	{
		List<GadgetComponent> list = new ArrayList<GadgetComponent>();
		for (int c = 0; c < _dashboard.getColumnCount(); c++)
		{
			for (Component component : _dashboard.getGadgetContainer(c).getComponents())
			{
				if (component instanceof GadgetComponent)
					list.add((GadgetComponent) component);
			}
		}
		return list.toArray(new GadgetComponent[0]);
	}

	protected GadgetPalette createGadgetPalette()
	{
		return new GadgetPalette(_manager, this);
	}

	/** The nearest container, from component up, laid out by BorderLayout (the palette goes there). */
	public Container getValidParent(Component component)
	{
		Container c = component instanceof Container ? (Container) component : component.getParent();
		while (c != null && !(c.getLayout() instanceof BorderLayout))
			c = c.getParent();
		return c;
	}

	public void showPalette(Component component)
	{
		if (_palette != null)
			return;
		Container parent = getValidParent(component);
		if (parent == null)
			return;
		_palette = createGadgetPalette();
		parent.add(_palette, BorderLayout.NORTH);
		parent.revalidate();
		parent.repaint();
	}

	public void hidePalette()
	{
		if (_palette == null)
			return;
		Container parent = _palette.getParent();
		if (parent != null)
		{
			parent.remove(_palette);
			parent.revalidate();
			parent.repaint();
		}
		_palette = null;
	}

	public boolean isPaletteVisible()
	{
		return _palette != null;
	}

	public void togglePalette(Component component)
	{
		if (isPaletteVisible())
			hidePalette();
		else
			showPalette(component);
	}
}
