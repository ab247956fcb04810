// Stand-in for com.jidesoft.pane.CollapsiblePanes (commercial JIDE Components, not served): a column of collapsible panes.
package com.jidesoft.pane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Added panes are stacked top to bottom at full width with a gap between them; addExpansion adds
 * a filler taking the space left below.
 */
public class CollapsiblePanes extends JPanel
{
	private int _gap = 0;
	private int _count = 0;

	public CollapsiblePanes()
	{
		super(new GridBagLayout());
	}

	public void setGap(int gap)
	{
		_gap = gap;
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index)
	{
		if (!(constraints instanceof GridBagConstraints))
		{
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = _count;
			c.weightx = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.NORTH;
			c.insets = new Insets(_count == 0 ? 0 : _gap, 0, 0, 0);
			constraints = c;
		}
		_count++;
		super.addImpl(comp, constraints, index);
	}

	/** Adds the filler below the panes. */
	public void addExpansion()
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = _count;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		add(Box.createGlue(), c);
	}
}
