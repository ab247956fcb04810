/*
 * Draws and edits table cells that hold either a menu button or action information. The label
 * comes from a JIDE ContextSensitiveCellRenderer and is placed into one shared button, which also
 * takes that label's colours. When an edit begins, the row's data object is captured, a button is
 * chosen and a menu listener and a mouse listener are attached. Selecting the menu opens a popup
 * through the menu service for the captured source. A mouse press or entry only ends the edit,
 * which removes the listeners.
 */
package com.emc.guitoolkit.table.renderers;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.services.menumanager.IFxMenuService;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;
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
 * FxMenuTableButtonCellRenderer.
 */
@SuppressWarnings("serial")
public class FxMenuTableButtonCellRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
	
	private JTable _table = null;
	/**
	 * The row's data object, captured when an edit begins. It is null when that object is not an
	 * IFxActionSource, and in that case no popup is shown.
	 */
	private IFxActionSource _actionSource = null;
	private FxMenuTableButton _editButton = null;
	private FxMenuTableButton _rendererButtonLabel = new FxMenuTableButton();
	/**
	 * Delegate that produces the label with selection-aware colours for each cell.
	 */
	private ContextSensitiveCellRenderer renderer = new ContextSensitiveCellRenderer();
	private MyMouseAdapter _mouseAdapter = new MyMouseAdapter();
	private FxActionInformation _actionInformation = null;
	private MyMenuHandler _menuHandler = new MyMenuHandler();
	
	public Component getTableCellRendererComponent(JTable table,
			                                       Object value,
			                                       boolean isSelected,
			                                       boolean hasFocus,
			                                       int row,
			                                       int column) {
		String text = null;
		String toolTip = null;
		Icon icon = null;
		
		if(value instanceof FxMenuTableButton){
			text = ((FxMenuTableButton)value).getLabel().getText();
			toolTip = ((FxMenuTableButton)value).getToolTipText();
			icon = ((FxMenuTableButton)value).getButton().getIcon();
		}else if(value instanceof FxActionInformation){
			IFxDisplayBuilder displayBuilder = ((IFxDisplayable)value).getDisplayBuilder();
			text = displayBuilder.getLocalizedText();
			toolTip = displayBuilder.getToolTip();
			icon = displayBuilder.getIcon();
		}
		
		// The cell's text is passed as the value. The label is made transparent so the shared
		// button's background shows, and it is installed into the button on every call.
		JLabel labelRender = (JLabel)renderer.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		labelRender.setOpaque(false);
		_rendererButtonLabel.setLabel(labelRender);
		_rendererButtonLabel.getButton().setContentAreaFilled(false);
		_rendererButtonLabel.getLabel().setText(text);
		
		if(icon != null)
			_rendererButtonLabel.getButton().setIcon(icon);
		else
			_rendererButtonLabel.getButton().setIcon(_rendererButtonLabel.getDefaultButtonIcon());
		
		_rendererButtonLabel.setToolTipText(toolTip);
		// Copying the label's colours keeps the button consistent with whatever the delegate chose
		// for this selection state.
		_rendererButtonLabel.setForeground(labelRender.getForeground());
		_rendererButtonLabel.setBackground(labelRender.getBackground());
		
		return _rendererButtonLabel;
	}
	
	/**
	 * The row lookup runs before the value check, so the table must be an FxDefaultTable even for
	 * values of other types.
	 */
	public Component getTableCellEditorComponent(JTable table, 
																																Object value, 
																																boolean isSelected, 
																																int row, 
																																int column) {
		// get IFxActionSource
		_actionSource = null;
		FxTableRow tableRow = (FxTableRow)((FxDefaultTable)table).getRowAt(row);
		Object obj = tableRow.getDataObject();
		if (obj != null && obj instanceof IFxActionSource) {
			_actionSource = (IFxActionSource)obj;
		}
		
		if(value instanceof FxMenuTableButton){
			_editButton = (FxMenuTableButton)value;
			_actionInformation = null;
		}else if(value instanceof FxActionInformation){
			_editButton = _rendererButtonLabel;
			_actionInformation = (FxActionInformation)value;
		}else{
			// For unrecognised values both fields are cleared and null is returned, so no listener
			// is attached.
			_editButton = null;
			_actionInformation = null;
		}
		
		if(_editButton != null){
			JMenu menuButton = (JMenu)_editButton.getButton();
			_editButton.getButton().setFocusable(false);
			_editButton.getButton().setContentAreaFilled(false);
			_editButton.getLabel().setOpaque(false);
			_editButton.getLabel().setBackground(table.getSelectionBackground());
			_editButton.getLabel().setForeground(table.getSelectionForeground());			
			_editButton.setBackground(table.getSelectionBackground());
			_editButton.setForeground(table.getSelectionForeground());
			
			// These listeners are removed in stopCellEditing and cancelCellEditing. Each edit must
			// end there, or they are added twice.
			menuButton.addMenuListener(_menuHandler);
			_table = table;
			_editButton.getLabel().addMouseListener(_mouseAdapter);
		}
		return _editButton;
	}

	/**
	 * Any event starts an edit, so one press reaches the listeners.
	 */
	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}
	
	public Object getCellEditorValue() {
		if(_actionInformation != null){
			return _actionInformation;
		}else{
			return _editButton;
		}
	}
	
	/**
	 * Requires an edit that began with a recognised value, because _editButton is used without a
	 * check.
	 */
	public boolean stopCellEditing(){
		JMenu menuButton = (JMenu)_editButton.getButton();
		menuButton.removeMenuListener(_menuHandler);
		_editButton.getLabel().removeMouseListener(_mouseAdapter);
		return super.stopCellEditing();
	}
	
	/**
	 * Also requires _editButton to be set from the current edit.
	 */
	public void cancelCellEditing(){
		JMenu menuButton = (JMenu)_editButton.getButton();
		menuButton.removeMenuListener(_menuHandler);
		_editButton.getLabel().removeMouseListener(_mouseAdapter);
		super.cancelCellEditing();
	}
	
	private final class MyMenuHandler implements MenuListener{
		public void menuSelected(MenuEvent e) {			
			// Without a source, selecting the menu does nothing and the edit stays open until the
			// menu is deselected or cancelled.
			if(_actionSource != null){
				stopCellEditing();
				IFxMenuService menuService = (IFxMenuService)FxServiceFactory.getService("MenuService");
				// The popup is anchored at the button's bottom edge, which is its y plus its
				// height.
				menuService.handlePopUp(_editButton.getX(), _editButton.getY() + _editButton.getHeight(), new IFxActionSource[]{_actionSource}, _table);
			}
		}

		public void menuDeselected(MenuEvent e) {
			stopCellEditing();
		}

		public void menuCanceled(MenuEvent e) {
			stopCellEditing();
		}
		
	}
	
	private final class MyMouseAdapter extends MouseAdapter{
		/**
		 * Both handlers only end the edit; no action runs from the label.
		 */
		public void mouseEntered(MouseEvent e) {
			stopCellEditing();
		};
		
		public void mousePressed(MouseEvent e){
			stopCellEditing();
		}
	}


}
