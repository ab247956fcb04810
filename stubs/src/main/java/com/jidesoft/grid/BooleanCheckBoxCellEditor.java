// Stand-in for com.jidesoft.grid.BooleanCheckBoxCellEditor (commercial JIDE Grids, not served): a check box editor for Boolean cells.
package com.jidesoft.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class BooleanCheckBoxCellEditor extends DefaultCellEditor
{
	private boolean _autoStopCellEditing = false;

	public BooleanCheckBoxCellEditor()
	{
		super(new JCheckBox());
		JCheckBox checkBox = (JCheckBox) getComponent();
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		// editing stops on a click only when auto stop is on
		checkBox.removeActionListener(delegate);
		checkBox.addActionListener(e -> {
			if (_autoStopCellEditing)
				stopCellEditing();
		});
	}

	public void setAutoStopCellEditing(boolean autoStopCellEditing)
	{
		_autoStopCellEditing = autoStopCellEditing;
	}
}
