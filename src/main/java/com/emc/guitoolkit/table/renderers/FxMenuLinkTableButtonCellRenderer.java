/*
 * Draws and edits table cells that hold either a menu-link button or action information, using one
 * object for both jobs. Rendering copies text, tooltip, icon and selection colours into one shared
 * button that is reused for every cell. An edit starts in getTableCellEditorComponent, which
 * records the table and row, picks the button to edit and attaches a menu listener and a mouse
 * listener. Those listeners look up the edited row's data object and then either open a popup
 * through the menu service or run a link click or action handler. Every path ends the edit with
 * stopCellEditing.
 */
package com.emc.guitoolkit.table.renderers;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxMenuLinkTableButton;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * FxMenuLinkTableButtonCellRenderer.
 */
@SuppressWarnings("serial")
public class FxMenuLinkTableButtonCellRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
	
	/**
	 * Set each time an edit attaches listeners. The listeners cast it to FxDefaultTable to reach
	 * the edited row.
	 */
	private JTable _table = null;
	private FxMenuLinkTableButton _editButton = null;
	/**
	 * Row of the current edit, and -1 before the first edit. The listeners use it to fetch the
	 * row's data object.
	 */
	private int    _nEditRow = -1;
	/**
	 * Shared by every rendered cell. It is also the editor component when the edited value is an
	 * FxActionInformation.
	 */
	private FxMenuLinkTableButton _rendererButtonLabel = new FxMenuLinkTableButton();
	private MyMouseAdapter _mouseAdapter = new MyMouseAdapter();
	/**
	 * Non-null only while the edited value is an FxActionInformation. getCellEditorValue then
	 * returns it instead of the button.
	 */
	private FxActionInformation _actionInformation = null;
	private MyMenuHandler _menuHandler = new MyMenuHandler();
	
	/**
	 * The component is shared, so every property is set again on each call. For any other value
	 * type, text and tooltip stay null and the default icon is shown.
	 */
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
		
		_rendererButtonLabel.getButton().setContentAreaFilled(false);
		_rendererButtonLabel.getLabel().setText(text);
		
		// Falling back to the default icon keeps an icon from a previously rendered cell from
		// showing here.
		if(icon != null)
			_rendererButtonLabel.getButton().setIcon(icon);
		else
			_rendererButtonLabel.getButton().setIcon(_rendererButtonLabel.getDefaultButtonIcon());
		
		_rendererButtonLabel.setToolTipText(toolTip);
		_rendererButtonLabel.setOpaque(true);
		
		// The label takes the foreground and the outer button takes the background. The label is
		// then made transparent so that background shows through.
		if(isSelected){
			_rendererButtonLabel.setBackground(table.getSelectionBackground());
			_rendererButtonLabel.getLabel().setForeground(table.getSelectionForeground());
		}else{
			_rendererButtonLabel.setBackground(table.getBackground());
			_rendererButtonLabel.getLabel().setForeground(table.getForeground());
		}
		_rendererButtonLabel.getLabel().setOpaque(false);
		
		return _rendererButtonLabel;
	}
	
	/**
	 * Edit state from the previous edit is cleared first. A value of any other type leaves
	 * _editButton null, so null is returned and no listener is attached.
	 */
	public Component getTableCellEditorComponent(JTable table,
                								 Object value,
							                     boolean isSelected,
							                     int row,
							                     int column) {
		_nEditRow = row;
		_editButton = null;
		_actionInformation = null;
		
		// The shared link keeps state between edits, so its handler and source objects are cleared
		// before reuse.
		FxLink renderLink = _rendererButtonLabel.getLink();
		renderLink.setActionHandler(null);
		renderLink.setSourceObjects(null);
		
		if(value instanceof FxMenuLinkTableButton){
			_editButton = (FxMenuLinkTableButton)value;
			_actionInformation = null;
		}else if(value instanceof FxActionInformation){
			_editButton = _rendererButtonLabel;
			_actionInformation = (FxActionInformation)value;
		}
		
		if(_editButton != null){
			// The button must be a JMenu, because its menu events are what open the popup.
			JMenu menuButton = (JMenu)_editButton.getButton();
			_editButton.getButton().setFocusable(false);
			_editButton.getButton().setContentAreaFilled(false);
			
			_editButton.getLabel().setOpaque(true);
			_editButton.getLabel().setBackground(table.getSelectionBackground());
			_editButton.getLabel().setForeground(table.getSelectionForeground());			
			_editButton.setBackground(table.getSelectionBackground());
			
			// These listeners are removed in stopCellEditing or cancelCellEditing. Each edit must end
			// there before the next one starts, or they are added twice.
			menuButton.addMenuListener(_menuHandler);
			_table = table;
			_editButton.getLabel().addMouseListener(_mouseAdapter);
		}
		
		return _editButton;
	}

	/**
	 * Any event starts an edit, so one press on the cell reaches the listeners.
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
	 * Detaches the listeners added when editing began, as stopCellEditing does.
	 */
	public void cancelCellEditing(){
		if(_editButton != null){
			JMenu menuButton = (JMenu)_editButton.getButton();
			menuButton.removeMenuListener(_menuHandler);
			_editButton.getLabel().removeMouseListener(_mouseAdapter);
		}
		super.cancelCellEditing();
	}
	
	private final class MyMenuHandler implements MenuListener{
		public void menuSelected(MenuEvent e) {			
			// A popup needs something to act on: either the button's own action source or action
			// information. The button's source is preferred; otherwise the row's data object is
			// used, and the array holds null if that object is not an IFxActionSource.
			if(_editButton.getActionSource() != null || _actionInformation != null){
				stopCellEditing();
				IFxActionSource actionSource = null;
				if(_editButton.getActionSource() != null){
					actionSource = _editButton.getActionSource();
				}else{
					FxTableRow row = (FxTableRow)((FxDefaultTable) _table).getRowAt(_nEditRow);
					Object obj = row.getDataObject();
					if (obj != null && obj instanceof IFxActionSource) {
						actionSource = (IFxActionSource) obj;
					}
				}
				IFxMenuService menuService = (IFxMenuService)FxServiceFactory.getService("MenuService");
				// The popup is anchored at the button's bottom edge. For example, a button at y 40
				// with height 20 passes y 60.
				menuService.handlePopUp(_editButton.getX(), _editButton.getY() + _editButton.getHeight(), new IFxActionSource[]{actionSource}, _table);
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
		 * Moving the pointer onto the label ends the edit.
		 */
		public void mouseEntered(MouseEvent e) {
			stopCellEditing();
		};
		
		public void mousePressed(MouseEvent e){
			
			Object radioButtonObject = null;
			if(e != null)
				radioButtonObject = e.getSource();
			// A press on the shared renderer label stands for the stored action information. Any
			// other source is kept as it is.
			if(radioButtonObject == _rendererButtonLabel.getLabel()){
				radioButtonObject = _actionInformation;
			}
			
			IFxActionSource actionSource = null;
			// The table must be an FxDefaultTable whose rows are FxTableRow. If the data object is
			// not an IFxActionSource, the action gets a one-element array holding null.
			FxTableRow row = (FxTableRow)((FxDefaultTable) _table).getRowAt(_nEditRow);
			Object obj = row.getDataObject();
			if (obj != null && obj instanceof IFxActionSource) {
				actionSource = (IFxActionSource) obj;
			}
			
			// An FxLink source is clicked with the row as its source object, while action
			// information runs its handler directly. Any other source runs nothing.
			if(radioButtonObject instanceof FxLink){
				FxLink link = (FxLink)radioButtonObject;
				link.setSourceObjects(new IFxActionSource[]{actionSource});
				link.handleClick();
			}else if(radioButtonObject instanceof FxActionInformation){
				FxActionInformation actionInformation = (FxActionInformation)radioButtonObject;
				IFxActionHandler actionHandler = actionInformation.getActionHandler();
				actionHandler.performAction(new IFxActionSource[]{actionSource});
			}
			
			stopCellEditing();
		}
	}

}
