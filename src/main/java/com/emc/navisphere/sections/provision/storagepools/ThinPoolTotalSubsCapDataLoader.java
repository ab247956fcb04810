package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.Request;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Fills the subscribed capacity column and its percentage of total capacity, using one
 * GetTotalSubscribedCapacity method call per pool row.
 */
public class ThinPoolTotalSubsCapDataLoader extends NaviDefaultAsyncDataLoader {

	public ThinPoolTotalSubsCapDataLoader(Node node) throws Exception {
		super(node);
	}

	public Object loadData(){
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
	 * Builds the method request that asks the given pool for its total subscribed capacity.
	 * @param instance the instance name of the pool.
	 * @return the method request.
	 */
	protected Request getRequest(INaviInstanceName instance) {
		long[] subscribedCapacity = {0};
		// The parameter is sent with 0, and the value that is used is read back from the out
		// parameters in _analyze.
		INaviActualParameter[] params = { new Param("totalSubscribedCapacity", subscribedCapacity[0], true) };

		return new MethodRequest(
				instance, 
				"GetTotalSubscribedCapacity", 
				params
		);
	}
	
	/**
	 * Builds one batch holding a request for each row of the group.
	 * @param index the group id, when not using groups, this value is set to zero.
	 * @return the batch instance.
	 * @see #setBatchRequest(boolean)
	 */
	protected BatchRequest createBatchRequest(int index) {
		BatchMethodRequest batchRequest = new BatchMethodRequest();
		int amtOfRows = _batchRequestGroups[index].size();
		MethodRequest[] request = new MethodRequest[amtOfRows];
		
		// Request i is built from row i of the group, and extractData relies on this order to
		// match answers to rows.
		for(int i=0; i<amtOfRows; i++) {
			batchRequest.setPriority(10);
			request[i] = (MethodRequest)getRequest(((INaviObject)((FxTableRow)_batchRequestGroups[index].get(i)).getDataObject()).getInstanceName());
			batchRequest.addRequest(request[i]);
		}
		
		return batchRequest;
	}
	
	/**
	 * Writes the total subscribed capacity into the first column and its percentage of the
	 * total capacity into the second column.
	 * @param index the group id.
	 * @param batchRequestIn the completed batch.
	 * @param colheads the column names.
	 */
	protected void extractData(int index, BatchRequest batchRequestIn, String[] colheads) {
		IRequest[] iRequestArr = batchRequestIn.getRequests();
		int amtOfRows = batchRequestIn.getRequests().length;		
				
		for(int i=0; i<amtOfRows; i++) {
			MethodRequest request = (MethodRequest)iRequestArr[i];
			INaviInstanceName instanceName = request.getInstanceName();
			INaviValue[] value = request.getResponseValues();
			ParamArrayList parameters = request.getOutParameters();

			// If _analyze throws, the unavailable text is what the following steps work with.
			String startRebuildResult = _bundle.getString("THINPOOL_STR_UNAVAILABLE");
			try {
				// Only the first response value is examined, and _analyze reads it as a Navi_Error
				// to decide success.
				startRebuildResult = _analyze(instanceName, value[0], parameters);
			}
			catch(Exception e) {
    			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "ThinPoolTotalSubsCapDataLoader class - extractData: ", e);
			}

			FxTableRow row = (FxTableRow)this._batchRequestGroups[index].get(i);	
			int columnIndex=-1;
			double divPercent = 0.0;

			if((columnIndex=getTableModel().findColumn(colheads[0]))!=-1) {
				row.setValueAt(startRebuildResult, columnIndex);
				// The total capacity column is located by its localized title from the
				// NaviProvision_ThinPool bundle, so that title must match the table header.
				String subscribedCapacity_STR = FxResourceBundle.getBundle("com.emc.navisphere.gui.wrappers.resources.NaviProvision_ThinPool").getString("TOTALCAPACITY_NAME");
				int columnIndex_Total = getTableModel().findColumn(subscribedCapacity_STR);
				if(columnIndex_Total!=-1) {
					Object size = row.getValueAt(columnIndex_Total);
					// The total cell may contain grouping commas, so "1,024.5" becomes "1024.5"
					// before it is parsed as a Double.
					if((size instanceof String) && (((String)size).contains(","))){								
						size = ((String)size).replace(",", "");
					}
					Double dTotalCap = new Double(size.toString());

					// When the capacity is unavailable, no percentage is computed and the
					// unavailable text is written into the percentage column.
					if(!(startRebuildResult.equalsIgnoreCase(_bundle.getString("THINPOOL_STR_UNAVAILABLE")))){
						if(startRebuildResult.contains(","))
							startRebuildResult = startRebuildResult.replace(",", "");
						Double dSubscribedCap=new Double(startRebuildResult);
						int columnIndex1 = getTableModel().findColumn(colheads[1]);
						FxCoreDecimalFormat fcdf = new FxCoreDecimalFormat("###,###.###");
						// Zero of zero shows as 0 instead of the NaN a plain division would give.
						// In any other case, 512 subscribed of 1,024 total gives 50.
						if((dSubscribedCap.longValue() == 0) && (dTotalCap.doubleValue() == 0)){
							divPercent = 0.0;
						}
						else{
							divPercent = dSubscribedCap/dTotalCap * 100;
						}
						Double dress = new Double(divPercent);
	    				row.setValueAt(fcdf.format(dress), columnIndex1);
					}
					else
						row.setValueAt(startRebuildResult, getTableModel().findColumn(colheads[1]));
				}
			}
		}
	}
	
	/**
	 * Returns the subscribed capacity as formatted text, or the unavailable text when there is no
	 * response value or the call reports no success.
	 */
	protected String _analyze(INaviInstanceName instanceName, INaviValue value, ParamArrayList paramsIn) {
		long[] totalSubscribedCapacity = {0};

		JNavi_Error result = null;
		if (value != null) {
			result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
		}
		try {
			if( (result == null) || (!result.success()) ) {
				return _bundle.getString("THINPOOL_STR_UNAVAILABLE");
			}
		}
		catch(Exception e) {
			// If success() throws, the error is logged and the out parameters are still read.
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "ThinPoolTotalSubsCapDataLoader class - _analyze: result.success ", e);
		}
		INaviActualParameter[] params = (INaviActualParameter[])paramsIn.toArray(new INaviActualParameter[paramsIn.size()]);

		// Only the parameter named totalSubscribedCapacity is used, and an array value supplies
		// its first element. If no such parameter is found, 0 is formatted.
		for(int j = 0; j < params.length; j++) {
			if(params[j] != null) {
				if(params[j].getName().compareTo("totalSubscribedCapacity") == 0) {
					try {
						if(params[j].getValue().getType().isArray()) {
							totalSubscribedCapacity[0] = (params[j].getValue().getAsArray()[0].getAsUInt64());
						}
						else {
							totalSubscribedCapacity[0] = (params[j].getValue().getAsUInt64());
						}
					}
					catch(Exception e) {
						FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "ThinPoolTotalSubsCapDataLoader class - _analyze: getProperties ", e);
					}
				}
			}
		}		
		
		// The raw value is divided by 1048576 and then by 2. For example, 4194304 gives 2 and
		// 3145728 gives 1.5.
		double sizeValue = totalSubscribedCapacity[0] / 1048576.0 / 2.0;
		String gbValue = new FxCoreDecimalFormat("###,###.###").format(sizeValue);

		return gbValue;
	}
}
