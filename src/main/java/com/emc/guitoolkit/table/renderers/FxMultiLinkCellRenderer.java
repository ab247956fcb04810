/*
 * Draws a cell as a vertical stack of links in an FxPanel, and also serves as its editor so the
 * links can be clicked. A single FxLink, a single FxActionInformation or an FxMultiLinkSourceArray
 * are all turned into one FxMultiLinkSourceArray. Action information entries become new links on
 * each render, bound to the row's data object and handler and enabled through the handler's
 * display mask. FxLink entries are reused as given. Editing renders the same panel as selected and
 * adds a mouse listener to the panel and its links; a press ends the edit, which removes them.
 */
package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxMultiLinkSourceArray;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.CellStyleProvider;
import com.jidesoft.swing.StyleRange;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * FxMultiLinkCellRenderer.
 */
@SuppressWarnings("serial")
public class FxMultiLinkCellRenderer extends FxAbstractMultiLineCellRenderer<FxPanel> implements
	TableCellRenderer, TableCellEditor {

	private MyMouseAdapter _mouseAdapter = new MyMouseAdapter();
	/**
	 * The raw value given to the editor, returned unchanged by getCellEditorValue.
	 */
	private Object editValue = null;
	/**
	 * Non-null only while an edit is open. stopCellEditing uses null to tell that no edit is open.
	 */
	private FxPanel _editPanel = null;
	/**
	 * Updated only when the table has a cell style provider. updateLink uses its background for
	 * unselected links.
	 */
	private CellStyle _tempCellStyle;
	/**
	 * Kept between calls. A value of any other type clears it, so the cell renders no links.
	 */
	private FxMultiLinkSourceArray _multiLinkSourceArray;

	public FxMultiLinkCellRenderer() {
		super(new FxPanel());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex,
		int vColIndex) {
		// The table must be an FxDefaultTable.
		FxPanel panel = getComponent();
		FxDefaultTable fxTable = (FxDefaultTable)table;
		CellStyleProvider provider = fxTable.getCellStyleProvider();
		
		if (value instanceof FxLink) {
			FxLink[] fxLinks = { (FxLink) value };
			this._multiLinkSourceArray = new FxMultiLinkSourceArray(fxLinks);
		} else if (value instanceof FxActionInformation) {
			FxActionInformation[] actionInformations = { (FxActionInformation) value };
			this._multiLinkSourceArray = new FxMultiLinkSourceArray(actionInformations);
		} else if (value instanceof FxMultiLinkSourceArray) {
			this._multiLinkSourceArray = (FxMultiLinkSourceArray)value;
		} else {
			this._multiLinkSourceArray = null;
		}
		
		if (provider != null) {
			_tempCellStyle = provider.getCellStyleAt(fxTable.getModel(), rowIndex, vColIndex);
		}

		// The panel is shared, so it is emptied before each rebuild.
		panel.removeAll();
		// False when the current value is not a recognized type.
		if (this._multiLinkSourceArray instanceof FxMultiLinkSourceArray) {
			// The layout has one row per entry in a single column. An empty array gives 0 rows
			// in one column.
			panel.setLayout(new GridLayout(this._multiLinkSourceArray.getActionInfoArray().length, 1));
			// What happens depends on the array's runtime type. Any type other than these two
			// leaves the panel empty.
			if (this._multiLinkSourceArray.getActionInfoArray() instanceof FxActionInformation[]) {
				FxActionInformation[] actionInformationArray = (FxActionInformation[])this._multiLinkSourceArray.getActionInfoArray();
				for (int i = 0; i < actionInformationArray.length; i++) {
					FxLink fxLink = new FxLink();
					fxLink.applyDisplayableObject(actionInformationArray[i], -1L);
					fxLink.setSourceObjects(getActionSource(table, rowIndex));
					fxLink.setActionHandler(actionInformationArray[i].getActionHandler());
					IFxActionHandler actionHandler = actionInformationArray[i].getActionHandler();
					// Entries with no handler add no link, but they still count in the grid rows.
					// For example, three entries with one null handler give three rows holding two
					// links.
					if (actionHandler != null) {
						// 1 is the enablement display effect
						boolean enumFlag = FxDefaultDisplayHandler.hasDisplayEffect(1, actionHandler.getDisplayEffectMask(getActionSource(table, rowIndex)));
						fxLink.setEnabled(enumFlag);
						updateLink(fxLink, isSelected, enumFlag, table);
						// Adding at index 0 reverses the order: entries a, b, c show top to bottom
						// as c, b, a.
						panel.add(fxLink, 0);
					}
				}
			} else if (this._multiLinkSourceArray.getActionInfoArray() instanceof FxLink[]) {
				FxLink[] fxLinkArray = (FxLink[])this._multiLinkSourceArray.getActionInfoArray();
				for (int i = 0; i < fxLinkArray.length; i++) {
					FxLink fxLink = fxLinkArray[i];
					if (fxLink != null) {
						// Given links keep their own enabled state.
						updateLink(fxLink, isSelected, fxLink.isEnabled(), table);
						panel.add(fxLink, 0);
					}
				}
			}

		}

		// Sizing uses the normalised array, which is null for values of other types.
		super.configureSize(table, this._multiLinkSourceArray, isSelected, hasFocus, rowIndex, vColIndex);
		return panel;
	}

	/**
	 * A selected, enabled link gets the underline style in the selection foreground. Every
	 * selected link gets the selection background. Unselected links get the default or disabled
	 * style, plus the cell style's background when there is one.
	 */
	private void updateLink(FxLink fxLink, boolean isSelected, boolean enableFlag, JTable table) {
		fxLink.setOpaque(true);

		if (isSelected) {
			if (enableFlag) {
				// style 8 underlines the link text
				fxLink.setStyleRanges(new StyleRange[] { new StyleRange(0, table.getSelectionForeground(), 8, table.getSelectionForeground()) });
			} else {
				fxLink.setDefaultDisabledStyle();
				fxLink.setBackground(table.getSelectionBackground());
			}
			
			fxLink.setBackground(table.getSelectionBackground());
		} else {
			if (enableFlag) {
				fxLink.setDefaultStyle();
			} else {
				fxLink.setDefaultDisabledStyle();
			}

			if (this._tempCellStyle != null) {
				fxLink.setBackground(_tempCellStyle.getBackground());
			}
		}
	}

	/**
	 * Always returns a one-element array, and the element is null when the row's data object is
	 * not an IFxActionSource.
	 */
	private IFxActionSource[] getActionSource(JTable table, int editRow) {
		IFxActionSource actionSource = null;
		FxDefaultTable fxTable = (FxDefaultTable)table;

		FxTableRow refreshRow = (FxTableRow) fxTable.getRowAt(editRow);
		Object obj = refreshRow.getDataObject();
		if (obj != null && obj instanceof IFxActionSource) {
			actionSource = (IFxActionSource) obj;
		}
		
		return new IFxActionSource[]{actionSource};
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Rendering with isSelected and hasFocus set to true gives the editor selection colours.
		this._editPanel = (FxPanel) getTableCellRendererComponent(table, value, true, true, row, column);
		this.editValue = value;
		// The listener goes on the panel and on each link, so a press on either one ends the edit.
		this._editPanel.addMouseListener(_mouseAdapter);
		for (int i = 0; i < this._editPanel.getComponentCount(); i++) {
			Component jComp = this._editPanel.getComponent(i);
			if (jComp instanceof FxLink)
				((FxLink) jComp).addMouseListener(_mouseAdapter);
		}
		return this._editPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue() {
    	return this.editValue;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#stopCellEditing()
	 */
	public boolean stopCellEditing() {
		// With no edit open, this returns true without notifying listeners.
		if (this._editPanel != null) {
			this._editPanel.removeMouseListener(_mouseAdapter);
			for (int i = 0; i < this._editPanel.getComponentCount(); i++) {
				Component jComp = this._editPanel.getComponent(i);
				if (jComp instanceof FxLink)
					((FxLink) jComp).removeMouseListener(_mouseAdapter);
			}
			// The field is cleared before the superclass notifies listeners, so a nested call
			// returns true straight away.
			this._editPanel = null;
			return super.stopCellEditing();
		}
		return true;
	}

	private final class MyMouseAdapter extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			stopCellEditing();
		}
	}

}
