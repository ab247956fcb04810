// Stand-in for com.jidesoft.dashboard.Dashboard (commercial JIDE Dashboard, not served): a page of GadgetContainer columns.
package com.jidesoft.dashboard;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Its first component is a panel holding one GadgetContainer per column.
 */
public class Dashboard extends JPanel
{
	private final String _key;
	private final JPanel _columns = new JPanel();

	public Dashboard(String key, int columnCount)
	{
		super(new BorderLayout());
		_key = key;
		setOpaque(false);
		_columns.setOpaque(false);
		add(_columns, BorderLayout.CENTER);
		setColumnCount(columnCount);
	}

	public String getKey()
	{
		return _key;
	}

	/** Adds or removes columns at the right; gadgets of removed columns move to the last one. */
	public void setColumnCount(int columnCount)
	{
		columnCount = Math.max(1, columnCount);
		_columns.setLayout(new GridLayout(1, columnCount, 13, 0));
		while (_columns.getComponentCount() < columnCount)
			_columns.add(new GadgetContainer());
		while (_columns.getComponentCount() > columnCount)
		{
			GadgetContainer removed = (GadgetContainer) _columns.getComponent(_columns.getComponentCount() - 1);
			_columns.remove(removed);
			GadgetContainer last = (GadgetContainer) _columns.getComponent(_columns.getComponentCount() - 1);
			while (removed.getComponentCount() > 0)
				last.add(removed.getComponent(0));
		}
		revalidate();
	}

	public int getColumnCount()
	{
		return _columns.getComponentCount();
	}

	public GadgetContainer getGadgetContainer(int column)
	{
		return (GadgetContainer) _columns.getComponent(Math.max(0, Math.min(column, getColumnCount() - 1)));
	}
}
