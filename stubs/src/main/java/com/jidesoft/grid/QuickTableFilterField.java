// Stand-in for com.jidesoft.grid.QuickTableFilterField (commercial JIDE Grids, not served): a text field that narrows a table to the rows containing its text.
package com.jidesoft.grid;

import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.swing.JidePopupMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.OverlayLayout;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;

/**
 * getDisplayTableModel() wraps the given table model (createDisplayTableModel) and shows the
 * rows where a searched column's text matches the typed text. The matching options (columns,
 * case, start/end anchoring, * and ? wildcards) are set by methods or the context menu.
 */
public class QuickTableFilterField extends JPanel
{
	protected JTextField _textField = null;
	protected JLabel _hintLabel = null;
	private JLabel _label = null;
	private AbstractButton _button = null;

	private TableModel _tableModel = null;
	private FilterableTableModel _displayTableModel = null;
	private JTable _table = null;
	private int[] _searchingColumns = null;
	private String[] _columnNames = null;
	private boolean _caseSensitive = false;
	private boolean _wildcardEnabled = false;
	private boolean _fromStart = false;
	private boolean _fromEnd = false;
	private final QuickFilter _filter = new QuickFilter();

	public QuickTableFilterField()
	{
		this(null);
	}

	public QuickTableFilterField(TableModel tableModel)
	{
		this(tableModel, null);
	}

	public QuickTableFilterField(TableModel tableModel, int[] columnIndices)
	{
		this(tableModel, columnIndices, null);
	}

	/** columnNames label the searchable columns in the context menu. */
	public QuickTableFilterField(TableModel tableModel, int[] columnIndices, String[] columnNames)
	{
		super(new BorderLayout(2, 0));
		_columnNames = columnNames;
		_searchingColumns = columnIndices;
		initComponent();
		setTableModel(tableModel);
	}

	protected void initComponent()
	{
		_label = new JLabel();
		_textField = new JTextField(12);
		_hintLabel = new JLabel();
		_hintLabel.setForeground(Color.GRAY);
		_hintLabel.setAlignmentX(0f);
		_textField.setAlignmentX(0f);
		_button = new JButton("x");
		_button.setMargin(new java.awt.Insets(0, 2, 0, 2));
		_button.setFocusable(false);
		_button.addActionListener(e -> setText(""));
		_textField.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) { applyFilter(); }
			public void removeUpdate(DocumentEvent e) { applyFilter(); }
			public void changedUpdate(DocumentEvent e) { applyFilter(); }
		});
		MouseAdapter menuOpener = new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (e.isPopupTrigger() || e.getComponent() == _label)
					createContextMenu().show(e.getComponent(), e.getX(), e.getY());
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
				if (e.isPopupTrigger())
					createContextMenu().show(e.getComponent(), e.getX(), e.getY());
			}
		};
		_label.addMouseListener(menuOpener);
		_textField.addMouseListener(menuOpener);
		JPanel field = new JPanel();
		field.setLayout(new OverlayLayout(field));
		field.setOpaque(false);
		field.add(_hintLabel);
		field.add(_textField);
		add(_label, BorderLayout.WEST);
		add(field, BorderLayout.CENTER);
		add(_button, BorderLayout.EAST);
	}

	/** The model shown by the table: the table model wrapped by a filterable model. */
	protected FilterableTableModel createDisplayTableModel(TableModel tableModel)
	{
		return TableModelWrapperUtils.getActualTableModel(tableModel) instanceof TreeTableModel ? new FilterableTreeTableModel(tableModel)
				: new FilterableTableModel(tableModel);
	}

	public void setTableModel(TableModel tableModel)
	{
		_tableModel = tableModel;
		_displayTableModel = tableModel == null ? null : createDisplayTableModel(tableModel);
		if (_displayTableModel != null)
		{
			_displayTableModel.addFilter(IFilterableTableModel.ROW_FILTER, _filter);
			_displayTableModel.setFiltersApplied(true);
		}
	}

	public TableModel getTableModel()
	{
		return _tableModel;
	}

	public FilterableTableModel getDisplayTableModel()
	{
		return _displayTableModel;
	}

	/** The table showing the display model; its first row is scrolled into view after filtering. */
	public void setTable(JTable table)
	{
		_table = table;
	}

	public JTextField getTextField()
	{
		return _textField;
	}

	public JLabel getLabel()
	{
		return _label;
	}

	public AbstractButton getButton()
	{
		return _button;
	}

	public String getSearchingText()
	{
		return _textField == null ? "" : _textField.getText();
	}

	public void setText(String text)
	{
		_textField.setText(text);
	}

	public void setHintText(String hintText)
	{
		_hintLabel.setText(hintText);
	}

	public void setFilterIcon(Icon icon)
	{
		_label.setIcon(icon);
	}

	/** Model columns searched; null or a -1 entry means all columns. */
	public void setSearchingColumnIndices(int[] columnIndices)
	{
		_searchingColumns = columnIndices;
		applyFilter();
	}

	public void setCaseSensitive(boolean caseSensitive)
	{
		_caseSensitive = caseSensitive;
		applyFilter();
	}

	public void setWildcardEnabled(boolean wildcardEnabled)
	{
		_wildcardEnabled = wildcardEnabled;
		applyFilter();
	}

	/** The text must match at the start of the cell text. */
	public void setFromStart(boolean fromStart)
	{
		_fromStart = fromStart;
		applyFilter();
	}

	/** The text must match at the end of the cell text. */
	public void setFromEnd(boolean fromEnd)
	{
		_fromEnd = fromEnd;
		applyFilter();
	}

	private void applyFilter()
	{
		if (_hintLabel != null)
			_hintLabel.setVisible(getSearchingText().length() == 0);
		if (_displayTableModel == null)
			return;
		_filter.prepare();
		_displayTableModel.refresh();
		if (_table != null && _table.getRowCount() > 0)
			_table.scrollRectToVisible(_table.getCellRect(0, 0, true));
	}

	/** The options menu; its items are named "Search.all", "Filter.caseSensitive" and so on. */
	protected JidePopupMenu createContextMenu()
	{
		JidePopupMenu menu = new JidePopupMenu();
		ButtonGroup columns = new ButtonGroup();
		boolean all = _searchingColumns == null || TableColumnChooser.contains(_searchingColumns, -1);
		menu.add(item(new JRadioButtonMenuItem("All columns", all), "Search.all", columns, e -> setSearchingColumnIndices(new int[] { -1 })));
		for (int i = 0; _displayTableModel != null && i < _displayTableModel.getColumnCount(); i++)
		{
			final int column = i;
			String name = (_columnNames != null && i < _columnNames.length) ? _columnNames[i] : _displayTableModel.getColumnName(i);
			menu.add(item(new JRadioButtonMenuItem(name, !all && TableColumnChooser.contains(_searchingColumns, i)), "Search.column" + i, columns, e -> setSearchingColumnIndices(new int[] { column })));
		}
		menu.addSeparator();
		ButtonGroup cases = new ButtonGroup();
		menu.add(item(new JRadioButtonMenuItem("Case sensitive", _caseSensitive), "Filter.caseSensitive", cases, e -> setCaseSensitive(true)));
		menu.add(item(new JRadioButtonMenuItem("Case insensitive", !_caseSensitive), "Filter.caseInsensitive", cases, e -> setCaseSensitive(false)));
		menu.addSeparator();
		ButtonGroup anchors = new ButtonGroup();
		menu.add(item(new JRadioButtonMenuItem("Match from start", _fromStart && !_fromEnd), "Filter.matchFromStart", anchors, e -> { _fromEnd = false; setFromStart(true); }));
		menu.add(item(new JRadioButtonMenuItem("Match exactly", _fromStart && _fromEnd), "Filter.matchExactly", anchors, e -> { _fromEnd = true; setFromStart(true); }));
		menu.add(item(new JRadioButtonMenuItem("Match anywhere", !_fromStart && !_fromEnd), "Filter.matchAnywhere", anchors, e -> { _fromEnd = false; setFromStart(false); }));
		menu.addSeparator();
		menu.add(item(new JCheckBoxMenuItem("Use wildcards (* and ?)", _wildcardEnabled), "Filter.useWildcards", null, e -> setWildcardEnabled(((JCheckBoxMenuItem) e.getSource()).isSelected())));
		if (_displayTableModel instanceof FilterableTreeTableModel)
		{
			final FilterableTreeTableModel tree = (FilterableTreeTableModel) _displayTableModel;
			menu.addSeparator();
			menu.add(item(new JCheckBoxMenuItem("Keep parent rows", tree.isKeepParentNode()), "Filter.keepParentRow", null, e -> tree.setKeepParentNode(((JCheckBoxMenuItem) e.getSource()).isSelected())));
			menu.add(item(new JCheckBoxMenuItem("Keep all children", tree.isKeepAllChildren()), "Filter.keepAllChildren", null, e -> tree.setKeepAllChildren(((JCheckBoxMenuItem) e.getSource()).isSelected())));
		}
		return menu;
	}

	private static JMenuItem item(JMenuItem item, String name, ButtonGroup group, ActionListener listener)
	{
		item.setName(name);
		if (group != null)
			group.add(item);
		item.addActionListener(listener);
		return item;
	}

	/** Row filter of the display model: hides rows where no searched cell matches the text. */
	private class QuickFilter extends AbstractTableFilter<Object> implements TableRowFilter<Object>
	{
		private Pattern _pattern = null;

		void prepare()
		{
			String text = getSearchingText();
			if (text.length() == 0)
			{
				_pattern = null;
				return;
			}
			String regex = Pattern.quote(text);
			if (_wildcardEnabled)
				regex = regex.replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
			regex = (_fromStart ? "^" : "") + regex + (_fromEnd ? "$" : "");
			_pattern = Pattern.compile(regex, _caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		}

		public boolean isValueFiltered(Object row)
		{
			TableModel model = _displayTableModel.getActualModel();
			if (_pattern == null || model == null)
				return false;
			boolean all = _searchingColumns == null || TableColumnChooser.contains(_searchingColumns, -1);
			for (int c = 0; c < model.getColumnCount(); c++)
			{
				if (!all && !TableColumnChooser.contains(_searchingColumns, c))
					continue;
				Object value = model.getValueAt(getRowIndex(), c);
				String text = value == null ? "" : ObjectConverterManager.toString(value);
				if (text != null && _pattern.matcher(text).find())
					return false;
			}
			return true;
		}
	}
}
