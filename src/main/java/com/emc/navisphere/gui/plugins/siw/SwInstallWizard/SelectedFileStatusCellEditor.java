/*
 * Edits a status cell holding retry data by building the same stopped-status panel the renderer
 * draws, this time with a working resume link. Clicking the link marks the row WAITING when the
 * model row is a SelectedFileTableRow, records the click and stops editing. getCellEditorValue
 * then returns the waiting text instead of the original retry data.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.jidesoft.grid.ContextSensitiveCellEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public class SelectedFileStatusCellEditor extends ContextSensitiveCellEditor implements TableCellEditor
{
	public Object getCellEditorValue()
	{
		// The flag is reset each time editing starts, so an edit that ends without a click returns
		// the same retry data it began with.
		if (_retryClicked)
		{
			return _rscMgr.getString("SELECTED_FILE_STATUS_WAITING");
		}else {
			return _retryViewData;
		}
	}

	public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row, final int column)
	{
		if (value instanceof SelectedFileStatusRenderer.SelectedFileRetryViewData)
		{
			_retryClicked = false;
			_retryViewData = (SelectedFileStatusRenderer.SelectedFileRetryViewData)value;
			SelectedFileStatusRenderer.SelectedFileRetryView retryView = new SelectedFileStatusRenderer.SelectedFileRetryView();
			Component panel = retryView.createRetryView(table, value, isSelected, true, row, column);
			// getRetryLink throws unless createRetryView has run on that view, so the panel must
			// be built before the handler is attached.
			retryView.getRetryLink().setActionHandler(new IFxActionHandler(){

				public void performAction(IFxActionSource[] actionSources)
				{
					TableModel tableModel = table.getModel();
					if (tableModel instanceof IFxTableModel)
					{
						IFxTableModel fxTableModel = (IFxTableModel)tableModel;
						FxTableRow tableRow = fxTableModel.getRowAt(row);
						// Only a SelectedFileTableRow is updated; for any other row or model, the
						// click neither sets the flag nor ends editing.
						if (tableRow instanceof SelectedFileTableRow)
						{
							SelectedFileTableRow selectedFileRow = (SelectedFileTableRow)tableRow;
							selectedFileRow.setStatus(SelectedFileTableRow.EntryStatus.WAITING);
							_retryClicked = true;
							stopCellEditing();
						}						
					}					
				}

				public int getDisplayEffectMask(IFxActionSource[] actionSources) {
					return 1;
				}});
			if (isSelected)
				panel.setBackground(table.getSelectionBackground());
			else
				panel.setBackground(table.getBackground());
			return panel;
		}
		// Values other than retry data get no editor component.
		return null;
	}
	
	private static final long serialVersionUID = -9178237877351887887L;
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	private SelectedFileStatusRenderer.SelectedFileRetryViewData _retryViewData = null;
	private boolean _retryClicked = false;
}
