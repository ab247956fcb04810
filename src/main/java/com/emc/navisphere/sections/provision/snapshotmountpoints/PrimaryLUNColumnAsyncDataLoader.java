/*
 * Fills one table column with the name of the base LU behind each row's LU. Rows come in batch
 * groups from the base loader. Each group's data objects are resolved and sent as one associator
 * batch, and the first response object's Name is mapped per object. Each row's cell is then set
 * from that map, with a column-changed event after every group. The map field is shared across
 * groups and rebuilt for each, so groups run in sequence.
 */
package com.emc.navisphere.sections.provision.snapshotmountpoints;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.common.table.row.NaviTableRowWrapper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;

import org.w3c.dom.Node;

public class PrimaryLUNColumnAsyncDataLoader extends NaviDefaultAsyncDataLoader {
    /**
     * The keys are the array elements the requests were built from, which are also the ones used
     * for lookup, so equality semantics of INaviObject do not matter here.
     */
    private HashMap<INaviObject, String> _primaryLUMap = new HashMap<INaviObject, String>();

    public PrimaryLUNColumnAsyncDataLoader(Node componentXml)
    throws Exception {
        super(componentXml);
    }

    /**
     * Fetches the luntable bundle afresh and assigns it to the inherited _bundle before returning
     * it.
     */
    protected FxResourceBundle getResourceBundle() {
        _bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.provision.resources.luntable");

        return _bundle;
    }

    protected void processData(String[] saColId) {
        // If there are no groups, the method returns at once, without sending a request or firing
        // a column event.
        _batchRequestGroups = createBatchRequestGroups(true);

        if (_batchRequestGroups == null || _batchRequestGroups.length == 0) {
            return;
        }

        // Copies just the first column id. An empty saColId throws here, outside the per-group
        // error handling.
        String saColIds[] = new String[1];
        saColIds[0] = saColId[0];

        for (int i = 0; i < _batchRequestGroups.length; ++i) {
            // A stop request skips a group's work, but fireTableColumnChanged below still runs for
            // it.
            if (!isAskedToStop()) {
                try {
                    int len = _batchRequestGroups[i].size();
                    INaviObject[] naviObjArray = new INaviObject[len];

                    // Instance names go through the shared object pool. Rows holding neither type
                    // leave a null slot, which makes the request build throw, so that group is
                    // logged and skipped.
                    for (int n = 0; n < naviObjArray.length; ++n) {
                        NaviTableRowWrapper row = (NaviTableRowWrapper) _batchRequestGroups[i]
                        .get(n);

                        if (row.getRow().getDataObject() instanceof INaviInstanceName) {
                            naviObjArray[n] = ObjectPool
                            .getInstance()
                            .getOrCreateObject(
                                    (INaviInstanceName) row.getRow()
                                    .getDataObject());
                        } else if (row.getRow().getDataObject() instanceof INaviObject) {
                            naviObjArray[n] = (INaviObject) row.getRow()
                            .getDataObject();
                        }
                    }

                    // The builder never returns null, so the batch is always sent.
                    BatchRequest batchRequest = _buildPrimaryLUNBatchRequest(naviObjArray);

                    if (batchRequest != null) {
                        batchRequest.setPriority(1);
                        batchRequest.send();

                        IRequest[] requests = batchRequest.getRequests();

                        // _primaryLUMap is cleared for each group, so it holds only this group's
                        // names.
                        _getPrimaryLUInfo(requests, naviObjArray);

                        // Walks the group's rows again in the same order, so row n matches
                        // naviObjArray[n].
                        for (int n = 0; n < naviObjArray.length; ++n) {
                            NaviTableRowWrapper row = (NaviTableRowWrapper) _batchRequestGroups[i]
                            .get(n);

                            int rowModelIdx = row.getRowModelIndex();
                            // A row with no result reads null.
                            Object primaryLUName = _primaryLUMap
                            .get(naviObjArray[n]);

                            updateTableModel(primaryLUName, rowModelIdx,
                                    saColIds);
                        }
                    }
                }

                catch (Exception ex) {
                    // An exception ends the current group only; rows written before it keep their
                    // values and later groups still load.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "PrimaryLUNColumnAsyncDataLoader - processData :", ex);
                }
            }

            // One event per group, so the column refreshes as each group completes.
            fireTableColumnChanged();
        }
    }

    /**
     * One request per LU, following the base-MLU association to the MLU class and asking only for
     * Name. Null or empty input gives an empty batch.
     */
    private BatchRequest _buildPrimaryLUNBatchRequest(INaviObject[] _naviObjArray) {
        BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();

        if (_naviObjArray != null && _naviObjArray.length > 0) {
            for (int i = 0; i < _naviObjArray.length; i++) {
                INaviObject luObj = _naviObjArray[i];

                batchRequest.addRequest(new AssociatorRequest(luObj
                        .getInstanceName(), "EV_HasBaseMLU", "EV_MLU",
                        new String[] { "Name" }));
            }
        }

        return batchRequest;
    }

    private void _getPrimaryLUInfo(IRequest[] reqArray, INaviObject[] naviObjArray) {
        _primaryLUMap.clear();

        if (naviObjArray == null || naviObjArray.length < 1) {
            return;
        }

        // Index i serves both the request and naviObjArray, so requests must keep the order in
        // which objects were added.
        for (int i = 0; i < reqArray.length; ++i) {
            INaviObject[] lunInstObjArray = reqArray[i].getResponseObjects();
            try {
                if (lunInstObjArray != null && lunInstObjArray.length > 0) {
                    // Only the first associated object is used. For example, a request answered
                    // with two MLUs maps its LU to the first one's Name.
                    _primaryLUMap.put(naviObjArray[i], lunInstObjArray[0]
                    .getPropertyValueByName("Name"));
                }
            } catch (Exception ex) {
                // A failure reading one response is logged, and that row's cell later reads null.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "PrimaryLUNColumnAsyncDataLoader ", ex);
            }
        }
    }

    /**
     * Resolves the column index from its id each time, then sets the cell at the model row index.
     */
    protected void updateTableModel(Object sc, int rowIdx, String[] saColIds) {
        int colId = getTableModel().findColumn(saColIds[0]);

        getTableModel().setValueAt(sc, rowIdx, colId);
    }
}
