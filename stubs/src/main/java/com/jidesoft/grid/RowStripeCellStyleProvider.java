// Stand-in for com.jidesoft.grid.RowStripeCellStyleProvider (commercial JIDE Grids, not served): alternating row background colors.
package com.jidesoft.grid;

import java.awt.Color;

import javax.swing.table.TableModel;

public class RowStripeCellStyleProvider implements CellStyleProvider
{
	private final CellStyle[] _styles;

	public RowStripeCellStyleProvider(Color[] colors)
	{
		_styles = new CellStyle[colors.length];
		for (int i = 0; i < colors.length; i++)
		{
			_styles[i] = new CellStyle();
			_styles[i].setBackground(colors[i]);
		}
	}

	public CellStyle getCellStyleAt(TableModel model, int rowIndex, int columnIndex)
	{
		return (_styles.length == 0 || rowIndex < 0) ? null : _styles[rowIndex % _styles.length];
	}
}
