/*
 * Fills the percent-subscribed column of a pool table from a batch of method requests, with one
 * request per row of a subsystem's row group. For each request, the subscribed capacity from
 * _analyze is divided by the row's total capacity and written as a formatted percentage. If the
 * analysis throws, the unavailable text is written instead. Rows and requests are matched by
 * position, so the inherited _batchRequestGroups must keep rows in request order.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.sections.provision.storagepools.ThinPoolTotalSubsCapDataLoader;
import com.emc.utilities.i18n.FxCoreDecimalFormat;

import org.w3c.dom.Node;

public class ThinPoolPctSubscribedAsyncLoader extends ThinPoolTotalSubsCapDataLoader {

    public ThinPoolPctSubscribedAsyncLoader(Node xmlModule) throws Exception {
	super(xmlModule);
    }

    /**
     * subSysIndex picks the row group for this batch, and colNames[0] names the column that
     * receives the result.
     */
    protected void extractData(int subSysIndex, BatchRequest batchRequest, String[] colNames) {

	IRequest[] requests = batchRequest.getRequests();

	for (int idx = 0, requestLen = batchRequest.getRequests().length; idx < requestLen; idx++) {
	    MethodRequest methRequest = (MethodRequest) requests[idx];
	    INaviInstanceName objName = methRequest.getInstanceName();
	    INaviValue[] naviVal = methRequest.getResponseValues();
	    ParamArrayList paramIn = methRequest.getOutParameters();
	    String val = "";

	    try {
		// Only the first response value is used. An empty response array also throws inside this
		// try block and so gives the unavailable text.
		val = _analyze(objName, naviVal[0], paramIn);
	    } catch (Exception e) {
		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		logger.log(FxCoreLevel.ERROR, "ThinPoolPctSubscribedAsyncLoader class - extractData: ",
			e);
		val = _bundle.getString("THINPOOL_STR_UNAVAILABLE");
	    }

	    // The row at the same index as the request is the one updated.
	    FxTableRow naviTableRow = (FxTableRow) _batchRequestGroups[subSysIndex].get(idx);

	    String colName = _bundle.getString("TOTALCAPACITY");
	    int colIdx = getTableModel().findColumn(colName);

	    // If the total capacity column is missing, the row is left untouched and not even the
	    // unavailable text is written.
	    if (colIdx != -1) {
		Object subscribedCapacity = naviTableRow.getValueAt(colIdx);
		// Thousands separators are stripped so Double can parse the text; for example "1,024.5"
		// becomes "1024.5".
		if (subscribedCapacity instanceof String && ((String) subscribedCapacity).contains(","))
		    subscribedCapacity = ((String) subscribedCapacity).replace(",", "");

		Double totalCapacity = new Double(subscribedCapacity.toString());

		if (!val.equalsIgnoreCase(_bundle.getString("THINPOOL_STR_UNAVAILABLE"))) {
		    if (val.contains(",")) {
			// strip thousands separators before parsing
			val = val.replace(",", "");
		    }
		    Double userCapacity = new Double(val);
		    int colNum = getTableModel().findColumn(colNames[0]);
		    FxCoreDecimalFormat fmt = new FxCoreDecimalFormat("###,###.###");
		    double dCapPercent = 0;
		    // Only the 0-of-0 case is skipped, which leaves 0 rather than NaN. Worked example: 250
		    // of 1000 gives 25, and 1 of 3 gives 33.333 under the three-decimal pattern.
		    if (!(userCapacity.longValue() == 0 && totalCapacity == 0)) {
			dCapPercent = (userCapacity.doubleValue() / totalCapacity.doubleValue()) * 100;
		    }
		    Double fDCapPercent = new Double(dCapPercent);
		    naviTableRow.setValueAt(fmt.format(fDCapPercent), colNum);
		}
		else {
		    // When the analysis fails, the unavailable text is copied into the percent column as
		    // it is.
		    naviTableRow.setValueAt(val, getTableModel().findColumn(colNames[0]));
		}
	    }
	}

    }// End of extractData method

}// End of class
