/*
 * Serves as both renderer and editor for table cells holding a menu button or action information.
 * Rendering restyles one shared split button from a label produced by a stock cell renderer.
 * Editing picks an editor button, records the table and the row's action source, and attaches a
 * menu, an action and a mouse handler. Deselecting or cancelling the menu, firing the button's
 * action, or entering or pressing the label stops editing, which detaches those handlers. A menu
 * selection then opens the menu service popup, and a button action clicks the split button or runs
 * the action handler, both with the row's action source.
 */
package com.emc.guitoolkit.table.renderers;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxSplitButton;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.guitoolkit.table.component.FxSplitMenuTableButton;
import com.emc.services.menumanager.IFxMenuService;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * This is the default cell renderer to display a button as a table cell value.
 */
public class FxSplitMenuTableButtonCellRenderer extends AbstractCellEditor implements TableCellRenderer,
		TableCellEditor {

	/**
	 * Table of the current edit, recorded only when an editor button exists; used as the popup
	 * owner.
	 */
	private JTable _table = null;

	/**
	 * Value being edited and returned by getCellEditorValue; null when the value is neither a
	 * split button nor action information.
	 */
	private Object _editObject = null;

	/**
	 * Passed as the single action source to popups, split button clicks and action handlers.
	 */
	private IFxActionSource _actionSource = null;

	/**
	 * Button used as the editor component.
	 */
	private FxSplitMenuTableButton _editButton = null;

	/**
	 * One button serves every rendered cell, so each render call must reset its text, icon,
	 * tooltip and colours.
	 */
	private FxSplitMenuTableButton _rendererButton = new FxSplitMenuTableButton();

	/**
	 * Reused as the editor for every FxActionInformation value.
	 */
	private FxSplitMenuTableButton _actionEditButton = new FxSplitMenuTableButton();
	
	/**
	 * Supplies a label coloured for the cell's selection and focus state.
	 */
	private ContextSensitiveCellRenderer renderer = new ContextSensitiveCellRenderer();

	/**
	 * Handlers are single instances so the same objects can be removed when editing stops or is
	 * cancelled.
	 */
	private MyMouseAdapter _mouseAdapter = new MyMouseAdapter();
	private MyMenuHandler _menuHandler = new MyMenuHandler();
	private MyActionHandler _actionHandler = new MyActionHandler();

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		String buttonText= null;
		String toolTipText= null;
		Icon buttonIcon= null;
		
		// Values of any other type leave text, tooltip and icon null, giving a blank button with
		// the default icon.
		if(value instanceof FxMenuTableButton) {
			FxMenuTableButton button= (FxMenuTableButton)value;
			buttonText= button.getLabel().getText();
			toolTipText= button.getToolTipText();
			buttonIcon= button.getButton().getIcon();
		}
		else if(value instanceof FxActionInformation) {
			IFxDisplayBuilder actionBuilder= ((IFxDisplayable)value).getDisplayBuilder();
			buttonText= actionBuilder.getLocalizedText();
			toolTipText= actionBuilder.getToolTip();
			buttonIcon= actionBuilder.getIcon();
		}

		// The label is made transparent so the button's background, copied from it below, is what
		// shows.
		JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, buttonText, isSelected, hasFocus, row, column);
		label.setOpaque(false);

		_rendererButton.setLabel(label);
		_rendererButton.getButton().setContentAreaFilled(false);
		_rendererButton.getLabel().setText(buttonText);
		if (buttonIcon != null) {
			_rendererButton.getButton().setIcon(buttonIcon);
		} else {
			// Falling back to the default icon keeps the shared button from showing the previous
			// cell's icon.
			_rendererButton.getButton().setIcon(_rendererButton.getDefaultButtonIcon());
		}
		_rendererButton.setToolTipText(toolTipText);
		_rendererButton.setForeground(label.getForeground());
		_rendererButton.setBackground(label.getBackground());
		return _rendererButton;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The table must be an FxDefaultTable whose rows are FxTableRow. The action source is
		// the row's data object when it is one; otherwise it is cleared.
		FxTableRow tableRow = (FxTableRow) ((FxDefaultTable) table).getRowAt(row);
		Object dataObject = tableRow.getDataObject();
		if (dataObject != null && dataObject instanceof IFxActionSource)
			_actionSource = (IFxActionSource) dataObject;
		else
			_actionSource = null;

		_editObject= value;
		if(value instanceof FxSplitMenuTableButton)
			_editButton = (FxSplitMenuTableButton)value;
		else if(value instanceof FxActionInformation) {
			// Action information is edited through a dedicated editor button, relabelled from its
			// display builder.
			_editButton= _actionEditButton;
			IFxDisplayBuilder actionBuilder= ((FxActionInformation)value).getDisplayBuilder();
			_editButton.getButton().setIcon(actionBuilder.getIcon());
			_editButton.getLabel().setText(actionBuilder.getLocalizedText());
		}
		else {
			_editButton= null;
			_editObject= null;
		}
		
		// The editor button always takes the table's selection colours, whatever the cell's own
		// state.
		if (_editButton != null) {
			// The editor button must be a JMenu, or this cast fails.
			JMenu button = (JMenu) _editButton.getButton();
			_editButton.getButton().setFocusable(false);
			_editButton.getButton().setContentAreaFilled(false);
			_editButton.getLabel().setOpaque(false);
			_editButton.getLabel().setBackground(table.getSelectionBackground());
			_editButton.getLabel().setForeground(table.getSelectionForeground());
			_editButton.setBackground(table.getSelectionBackground());
			_editButton.setForeground(table.getSelectionForeground());
			button.addMenuListener(_menuHandler);
			button.addActionListener(_actionHandler);
			_table = table;
			_editButton.getLabel().addMouseListener(_mouseAdapter);
		}

		return _editButton;
	}

	/**
	 * Any event starts editing, including a single click or a key press.
	 */
	@Override
	public boolean isCellEditable(EventObject eventObject) {
		// always true since we are an editor for this cell.
		return true;
	}

	@Override
	public Object getCellEditorValue() {
		return _editObject;
	}

	@Override
	public boolean stopCellEditing() {
		// Unlike cancelCellEditing, this does not check _editButton, so it must only run after an
		// edit set one.
		JMenu button = (JMenu) _editButton.getButton();
		button.removeMenuListener(_menuHandler);
		button.removeActionListener(_actionHandler);
		_editButton.getLabel().removeMouseListener(_mouseAdapter);
		return super.stopCellEditing();
	}

	@Override
	public void cancelCellEditing() {
		if (_editButton != null) {
			JMenu button = (JMenu) _editButton.getButton();
			button.removeMenuListener(_menuHandler);
			button.removeActionListener(_actionHandler);
			_editButton.getLabel().removeMouseListener(_mouseAdapter);
		}
		super.cancelCellEditing();
	}

	/**
	 * Stops cell editing when the menu is selected, deselected or canceled.
	 * On selection the popup menu for the row's action source is shown below
	 * the button.
	 */
	private final class MyMenuHandler implements MenuListener {
		public MyMenuHandler() {
		}

		@Override
		public void menuSelected(MenuEvent e) {
			// Does nothing, not even stopping the edit, when neither the button's action source
			// nor the edit object is set.
			if (_editButton.getActionSource() == null && _editObject == null)
				return;
			// Editing stops first, detaching the handlers before the popup appears.
			stopCellEditing();
			IFxMenuService menuService = (IFxMenuService) FxServiceFactory.getService("MenuService");
			// The popup sits at the button's left edge just below it; a button at y 40 and 20 high
			// puts it at y 60.
			menuService.handlePopUp(_editButton.getX(), _editButton.getY() + _editButton.getHeight(),
					new IFxActionSource[] { _actionSource }, _table);
		}

		@Override
		public void menuDeselected(MenuEvent e) {
			stopCellEditing();
		}

		@Override
		public void menuCanceled(MenuEvent e) {
			stopCellEditing();
		}
	}
	
	private final class MyActionHandler implements ActionListener {
		public MyActionHandler() {
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Editing stops before dispatching, so handlers are already detached when the action
			// runs.
			stopCellEditing();
			if (_editObject instanceof FxSplitMenuTableButton) {
				FxSplitButton button = (FxSplitButton)_editButton.getButton();
				// The split button gets the row's action source before the click is simulated.
				button.setSourceObjects(new IFxActionSource[] { _actionSource });
				button.doClick();
			}
			else if(_editObject instanceof FxActionInformation) {
				((FxActionInformation)_editObject).getActionHandler()
						.performAction(new IFxActionSource[] { _actionSource });
			}
		}
	}

	/**
	 * Stops table cell editing based on mouse events.
	 */
	private final class MyMouseAdapter extends MouseAdapter {
		public MyMouseAdapter() {
		}

		/**
		 * Moving the mouse onto the editor label ends the edit.
		 */
		@Override
		public void mouseEntered(MouseEvent e) {
			stopCellEditing();
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// Pressing on the label ends the edit rather than starting a menu action.
			stopCellEditing();
		}
	}
}
