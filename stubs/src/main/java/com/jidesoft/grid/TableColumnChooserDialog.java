// Stand-in for com.jidesoft.grid.TableColumnChooserDialog (commercial JIDE Grids, not served): a dialog of check boxes choosing the visible columns.
package com.jidesoft.grid;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.StandardDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TableColumnChooserDialog extends StandardDialog
{
	protected JLabel _label = null;
	private final JTable _table;
	private int[] _fixedColumns = null;
	private int[] _hiddenColumns = null;
	private String[] _descriptions = null;
	private final List<JCheckBox> _boxes = new ArrayList<JCheckBox>();

	public TableColumnChooserDialog(Frame owner, String title, JTable table)
	{
		super(owner, title, true);
		_table = table;
	}

	public TableColumnChooserDialog(Dialog owner, String title, JTable table)
	{
		super(owner, title, true);
		_table = table;
	}

	/** Columns always shown (their boxes are disabled). */
	public void setFixedColumns(int[] fixedColumns)
	{
		_fixedColumns = fixedColumns;
	}

	/** Columns left out of the dialog. */
	public void setHiddenColumns(int[] hiddenColumns)
	{
		_hiddenColumns = hiddenColumns;
	}

	/** Tool tips of the column boxes, by model index. */
	public void setDescriptions(String[] descriptions)
	{
		_descriptions = descriptions;
	}

	@Override
	public JComponent createBannerPanel()
	{
		return null;
	}

	@Override
	public JComponent createContentPanel()
	{
		JPanel boxes = new JPanel(new GridLayout(0, 1));
		_boxes.clear();
		for (int i = 0; i < _table.getModel().getColumnCount(); i++)
		{
			if (TableColumnChooser.contains(_hiddenColumns, i))
				continue;
			JCheckBox box = new JCheckBox(_table.getModel().getColumnName(i), TableColumnChooser.isVisibleColumn(_table, i));
			box.putClientProperty("modelIndex", i);
			box.setEnabled(!TableColumnChooser.contains(_fixedColumns, i));
			if (_descriptions != null && i < _descriptions.length)
				box.setToolTipText(_descriptions[i]);
			_boxes.add(box);
			boxes.add(box);
		}
		if (_label == null)
			_label = new JLabel("Select the columns to show:");
		JPanel panel = new JPanel(new BorderLayout(0, 6));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(_label, BorderLayout.NORTH);
		panel.add(new JScrollPane(boxes), BorderLayout.CENTER);
		return panel;
	}

	/** Model indices of the checked (and the fixed) columns. */
	public int[] getSelectedColumns()
	{
		List<Integer> list = new ArrayList<Integer>();
		for (JCheckBox box : _boxes)
		{
			int index = (Integer) box.getClientProperty("modelIndex");
			if (box.isSelected() || TableColumnChooser.contains(_fixedColumns, index))
				list.add(index);
		}
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = list.get(i);
		return result;
	}

	@Override
	public ButtonPanel createButtonPanel()
	{
		ButtonPanel buttonPanel = new ButtonPanel();
		AbstractAction ok = new AbstractAction("OK")
		{
			public void actionPerformed(ActionEvent e)
			{
				TableColumnChooser.showColumns(_table, getSelectedColumns());
				setDialogResult(RESULT_AFFIRMED);
				setVisible(false);
			}
		};
		AbstractAction cancel = new AbstractAction("Cancel")
		{
			public void actionPerformed(ActionEvent e)
			{
				setDialogResult(RESULT_CANCELLED);
				setVisible(false);
			}
		};
		buttonPanel.addButton(new JButton(ok), ButtonPanel.AFFIRMATIVE_BUTTON);
		buttonPanel.addButton(new JButton(cancel), ButtonPanel.CANCEL_BUTTON);
		setDefaultAction(ok);
		setDefaultCancelAction(cancel);
		return buttonPanel;
	}
}
