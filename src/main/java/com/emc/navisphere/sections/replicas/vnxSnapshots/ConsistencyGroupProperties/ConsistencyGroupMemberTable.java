/*
 * Keeps a table of a consistency group's member LUNs in step with two message topics: one adds
 * rows, the other removes the selected ones. initialize subscribes both handlers and then stores
 * the base and sortable models they use, so it must run before any message arrives. Adding builds
 * one row per LUN in the message's vector. Removing deletes whatever rows are selected when the
 * message comes. Either change sets a flag that isMemberTableDataChanged reports.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxSortableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.NaviDefaultTable;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.wrappers.JEV_MLU;

import java.util.Vector;

import javax.swing.SwingConstants;

import org.w3c.dom.Node;

public class ConsistencyGroupMemberTable extends NaviDefaultTable {
	private FxDefaultTableModel _model = null;
	private FxSortableTableModel _sortModel = null;
	/**
	 * Set after any add or remove and never cleared in this class.
	 */
	private boolean _isTableDataChanged = false;
	
	private final int _MEMBER_LUNS_TABLE_COLUMNS = 4;  // total table columns
	/**
	 * Indexes into each row's cell array, whose size is set by _MEMBER_LUNS_TABLE_COLUMNS.
	 */
	private static int _NAME_COLUMN = 0;
	private static int _ID_COLUMN = 1;
	private static int _CAPACITY_COLUMN = 2;
	private static int _HOST_INFO_COLUMN = 3;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	
	public ConsistencyGroupMemberTable(Node child) throws Exception {
		super(child);

	}
	
	public void initialize() {
		super.initialize();
		
		AddingLunsSubscriber subscriberAdd = new AddingLunsSubscriber();
		// If no message service is found, that topic is not subscribed and the table never reacts
		// to it.
		IFxMessageService serviceAdd = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (serviceAdd != null) {
			serviceAdd.subscribe("AddingLunsToConsistencyGroup", subscriberAdd);
		}
		
		RemovingLunsSubscriber subscriberRemove = new RemovingLunsSubscriber();
		IFxMessageService serviceRemove = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (serviceRemove != null) {
			serviceRemove.subscribe("RemovingLunsFromConsistencyGroup", subscriberRemove);
		}
		
		// Rows are added to and removed from the base model, while _sortModel maps on-screen row
		// indexes back to row objects.
		_model = getBaseModel();
		_sortModel = (FxSortableTableModel) FxSortableTableModel.getSortableModel(getModel());			
	}

	public boolean isMemberTableDataChanged() {
		return _isTableDataChanged;
	}
	
    private class AddingLunsSubscriber extends FxMessageSubscriber {

		public AddingLunsSubscriber() {
			// Handlers run on the Swing event thread, so they can change the table model directly.
			super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}

		public void onProcessMessage(IFxMessage msg) {
			if (msg != null) {
				// Only the first header is used, to find the Name property that supplies the row
				// icon.
				String colHeaders[] = { "Name", "LUNumber", "Capacity", "HostDriveInfo" };
					
				// A payload element that is not a JEV_MLU throws inside the try; rows added before
				// it stay in the model.
				Vector lunsVector = (Vector) msg.getPayload();
					
				if (lunsVector != null) {
					try {				
						for (int j = 0; j < lunsVector.size(); j++) {
							JEV_MLU mlu = (JEV_MLU) lunsVector.elementAt(j);
	
							INaviObject naviObject = mlu.getNaviObject();
	
							Object[] cellData = new Object[_MEMBER_LUNS_TABLE_COLUMNS];
	
							INaviProperty name = naviObject.getPropertyByName(colHeaders[0]);
	
							FxLabel label = new FxLabel(mlu.Name());
							// Without a Name property the label shows the name but no icon.
							if (name != null)
								label.setIcon(name.getDisplayBuilder().getIcon());
	
							label.setHorizontalAlignment(SwingConstants.LEFT);
	
							cellData[_NAME_COLUMN] = label;
							cellData[_ID_COLUMN] = mlu.LUNumber();
	
							// Convert capacity from blocks to gigabytes
							long mlCapBlocks = mlu.Capacity();
							// A capacity of zero or less is left at 0.0 and skips the conversion.
							double mlCapacityGBRounded = 0.0;
							if (mlCapBlocks > 0) {
								mlCapacityGBRounded = 
									CoreDecimalFormat.convertCapacity(mlCapBlocks, CoreDecimalFormat.UNIT.UNIT_BLOCK,
											CoreDecimalFormat.UNIT.UNIT_GIGABYTE);
							}
	
							// Rounded to three decimals and stored as a number, so the column sorts
							// and renders as a Number.
							cellData[_CAPACITY_COLUMN] = Double.valueOf(Math.round(mlCapacityGBRounded * 1000.0) / 1000.0);
							cellData[_HOST_INFO_COLUMN] = mlu.HostDriveInfo();
	
							// The instance name is passed as the row's key.
							FxTableRow tableRow = new FxTableRow(cellData, naviObject.getInstanceName());
	
							// Column types are attached to every row so that the ID and capacity
							// cells are handled as numbers.
							Class[] columnClass = new Class[_MEMBER_LUNS_TABLE_COLUMNS];
							columnClass[_NAME_COLUMN] = FxLabel.class;
							columnClass[_ID_COLUMN] = Number.class;
							columnClass[_CAPACITY_COLUMN] = Number.class;
							columnClass[_HOST_INFO_COLUMN] = String.class;
							tableRow.setClassTypes(columnClass);
	
							_model.addRow(tableRow);
						}
	
						// Fired once after the whole batch, not once per row.
						_model.fireTableStructureChanged();
						_isTableDataChanged = true;
					} catch (Exception err) {
						_logger.exception(err);
					}
				}
			}
		}
    }
    
	private class RemovingLunsSubscriber extends FxMessageSubscriber {
		
		public RemovingLunsSubscriber() {
			super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}
		
		public void onProcessMessage(IFxMessage msg) {
			if (msg != null) {
				Boolean lunsRemoved = (Boolean) msg.getPayload();  
					
				// A false payload changes nothing.
				if (lunsRemoved) {
					// These are on-screen indexes, which may differ from model order when the
					// table is sorted.
					int[] rowArray = getSelectedRows();
						
					FxTableRow[] selectedRows = new FxTableRow[rowArray.length];
					// All selected rows are resolved before any removal, because removing first
					// would shift the indexes. For example, selected rows 0 and 2 become two row
					// objects, and both are then deleted.
					for (int i = 0; i < rowArray.length; i++) {
						selectedRows[i] = _sortModel.getRowAt(rowArray[i]);
					}
						
					for (int j = 0; j < selectedRows.length; j++) {
						_model.removeRow(selectedRows[j]);
					}
						
					_model.fireTableStructureChanged();
					_isTableDataChanged = true;
				}
			}
	    }
    }
}
