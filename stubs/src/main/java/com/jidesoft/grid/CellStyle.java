// Stand-in for com.jidesoft.grid.CellStyle (commercial JIDE Grids, not served): per-cell look given by a CellStyleProvider.
package com.jidesoft.grid;

import java.awt.Color;

public class CellStyle
{
	private Color _background = null;

	public Color getBackground()
	{
		return _background;
	}

	public void setBackground(Color background)
	{
		_background = background;
	}
}
