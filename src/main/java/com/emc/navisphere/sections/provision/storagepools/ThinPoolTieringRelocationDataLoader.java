package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.Request;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Fills the relocation columns of the pool table from one relocation estimate request per pool
 * row.
 */
public class ThinPoolTieringRelocationDataLoader extends NaviDefaultAsyncDataLoader {

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	/**
	 * Positions in the columnNames array passed to extractData, in the order moved up, moved down,
	 * estimated time.
	 */
	private final int MOVE_UP_INDEX=0;
	private final int MOVE_DOWN_INDEX=1;
	private final int EST_TIME_INDEX=2;

	private AutoTieringHelper _atHelper = new AutoTieringHelper();
	
	public ThinPoolTieringRelocationDataLoader(Node node) throws Exception {
		super(node);
	}

	public Object loadData(){
		//If you do not wish to use batches, set this to false.
		setBatchRequest(true);
		return super.loadData();
	}

	/**
	 * This method is used to initialize the resource bundle.
	 * @return the resource bundle of this section.
	 */
	protected FxResourceBundle getResourceBundle(){
		//initialize the resource bundle that service this section
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.thinpooltable");
		return _bundle;
	}	
	
	/**
	 * Builds the request for the relocation estimate associated with the given pool.
	 * @param instance the instance name of the pool.
	 * @return the associator request.
	 */
	protected Request getRequest(INaviInstanceName instance) {
		// Only these three properties are requested, and extractData reads no others from the
		// estimate.
		String[] properties = new String[]{
				"EstTimeToComplete",
				"DataToBeMovedUp",
				"DataToBeMovedDown"
				};
		return new AssociatorRequest(
				instance, 
				"NaviStorage_HasRelocationEstimate", 
				"NaviAutoTiering_RelocationEstimate",
				properties
				);
	}	
	
	/**
	 * Builds one batch holding a request for each row of the group.
	 * @param index the group id, when not using groups, this value is set to zero.
	 * @return the batch instance.
	 * @see #setBatchRequest(boolean)
	 */
	protected BatchRequest createBatchRequest(int index) {
		BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
		int amtOfRows = _batchRequestGroups[index].size();
		AssociatorRequest[] request = new AssociatorRequest[amtOfRows];
		
		// Request i is built from row i of the group, and extractData relies on this order to
		// write each answer back to the same row.
		for(int i=0; i<amtOfRows; i++) {
			batchRequest.setPriority(5);
			request[i] = (AssociatorRequest)getRequest(((INaviObject)((FxTableRow)_batchRequestGroups[index].get(i)).getDataObject()).getInstanceName());
			batchRequest.addRequest(request[i]);
		}
			
		return batchRequest;
	}
	
	/**
	 * Writes the data to be moved up, the data to be moved down and the estimated time
	 * to complete into the matching columns of each row.
	 * @param index the group id.
	 * @param batchRequestIn the completed batch.
	 * @param columnNames the column names, in the order: moved up, moved down, estimated time.
	 */
	protected void extractData(int index, BatchRequest batchRequestIn, String[] columnNames) {
		IRequest[] iRequestArr = batchRequestIn.getRequests();
		int amtRequests = batchRequestIn.getRequests().length;		
				
		for(int i=0; i<amtRequests; i++) {
			INaviObject relocationObjs[] = CIMAPI.NaviValuesToNaviObjects(((AssociatorRequest)iRequestArr[i]).getResponseValues());			
			
			// Errors are caught per request, so a failing pool is logged and the remaining rows
			// are still filled.
			try {
				// When no estimate is returned, the row keeps whatever values it already held.
				if(relocationObjs != null) {
					// If a pool returns several estimates, each one overwrites the same cells, so
					// the last one wins.
					for(int j=0; j<relocationObjs.length; j++) {
						
						long dataToBeMovedUp = relocationObjs[j].getPropertyByName(
								"DataToBeMovedUP").getValue().getAsUInt64();
						long dataToBeMovedDown = relocationObjs[j].getPropertyByName(
								"DataToBeMovedDown").getValue().getAsUInt64();
						String estimateTimeToComplete = relocationObjs[j].getPropertyByName(
								"EstTimeToComplete").getValue().getAsString();
						
						String dataToBeMovedUpValue = _atHelper.bytesToGBString(dataToBeMovedUp);
						String dataToBeMovedDownValue = _atHelper.bytesToGBString(dataToBeMovedDown);
						
						// The estimate arrives as a CIM datetime string and is converted to
						// minutes, then to an hours text.
						int minutes = _atHelper.convertCIMDateTimeToMinutes(estimateTimeToComplete);
						String estTimeToCompleteValue = _atHelper.minutesToHoursString(minutes);
						
						FxTableRow row = (FxTableRow)this._batchRequestGroups[index].get(i);
						int columnIndex=-1;
						
						// A column that is not in the table model is skipped instead of being
						// treated as an error.
						if((columnIndex=getTableModel().findColumn(columnNames[MOVE_UP_INDEX]))!=-1) {
							row.setValueAt(dataToBeMovedUpValue, columnIndex);
						}
						if((columnIndex=getTableModel().findColumn(columnNames[MOVE_DOWN_INDEX]))!=-1) {
							row.setValueAt(dataToBeMovedDownValue, columnIndex);
						}
						if((columnIndex=getTableModel().findColumn(columnNames[EST_TIME_INDEX]))!=-1) {
							row.setValueAt(estTimeToCompleteValue, columnIndex);
						}
					}
				}			
			}
			catch(Exception e) {
				_logger.log(FxCoreLevel.ERROR, "Exception in ThinPoolTieringRelocationDataLoader::extractData", e);
			}
		}
	}	
}
