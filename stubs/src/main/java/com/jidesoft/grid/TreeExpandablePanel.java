// Stand-in for com.jidesoft.grid.TreeExpandablePanel (commercial JIDE Grids, not served): a tree cell: indent, expand handle, then the actual renderer.
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TreeExpandablePanel extends JPanel
{
	static final int INDENT = 16;

	private Component _actualRenderer = null;
	private int _level = 0;
	private boolean _handle = false;
	private boolean _expanded = false;
	private boolean _treeLines = false;

	private final JComponent _gutter = new JComponent()
	{
		@Override
		protected void paintComponent(Graphics g)
		{
			int x = (_level - 1) * INDENT;
			int y = getHeight() / 2;
			g.setColor(_actualRenderer == null ? getForeground() : _actualRenderer.getForeground());
			if (_handle)
			{
				if (_expanded)
					g.fillPolygon(new int[] { x + 4, x + 12, x + 8 }, new int[] { y - 2, y - 2, y + 3 }, 3);
				else
					g.fillPolygon(new int[] { x + 6, x + 6, x + 11 }, new int[] { y - 4, y + 4, y }, 3);
			}
			else if (_treeLines && _level > 1)
				g.drawLine(x - INDENT / 2, y, x + INDENT / 2, y);
		}
	};

	public TreeExpandablePanel()
	{
		super(new BorderLayout());
		add(_gutter, BorderLayout.WEST);
	}

	/** level counts the indent steps including the handle's own step. */
	void setup(Component actual, int level, boolean handle, boolean expanded, boolean treeLines)
	{
		// A renderer shared with other columns is taken away by the table's CellRendererPane
		// whenever it paints a plain cell, so it is put back here.
		if (actual.getParent() != this)
		{
			if (_actualRenderer != null && _actualRenderer.getParent() == this)
				remove(_actualRenderer);
			add(actual, BorderLayout.CENTER);
			_actualRenderer = actual;
		}
		_level = level;
		_handle = handle;
		_expanded = expanded;
		_treeLines = treeLines;
		_gutter.setPreferredSize(new Dimension(level * INDENT, 1));
		setBackground(actual.getBackground());
	}

	public Component getActualRenderer()
	{
		return _actualRenderer;
	}

	@Override
	public void setBackground(Color bg)
	{
		super.setBackground(bg);
		if (_actualRenderer != null)
			_actualRenderer.setBackground(bg);
	}
}
