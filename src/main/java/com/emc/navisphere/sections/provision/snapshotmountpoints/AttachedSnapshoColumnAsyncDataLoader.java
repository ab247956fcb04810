/*
 * Fills one table column with the name of the snapshot attached to each row's LU. The base loader
 * splits rows into batch groups. For each group, the code resolves each row's data object and
 * sends one associator batch with one request per object. It then rebuilds a shared object-to-name
 * map from the responses and writes each row's value into the table model. The map is rebuilt per
 * group, so groups must be handled one at a time, and a column-changed event follows each group.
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
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;

import org.w3c.dom.Node;

public class AttachedSnapshoColumnAsyncDataLoader extends
        NaviDefaultAsyncDataLoader {
    private INaviObject _lunObject = null;
    /**
     * The keys are the same array elements used to build the requests, so a lookup finds its entry
     * whatever equality INaviObject uses. A row with no snapshot has no entry.
     */
    private HashMap<INaviObject, String> _attachedSnapMap = new HashMap<INaviObject, String>();

    public AttachedSnapshoColumnAsyncDataLoader(Node componentXml)
    throws Exception {
        super(componentXml);
    }

    /**
     * Loads the luntable bundle again on each call and stores it in the inherited _bundle field
     * before returning it.
     */
    protected FxResourceBundle getResourceBundle() {
        _bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.provision.resources.luntable");

        return _bundle;
    }

    protected void processData(String[] saColId) {
        // Groups are rebuilt on every call and stored in the inherited field. Null or empty means
        // there is nothing to load, so no request is sent and no column event fires.
        _batchRequestGroups = createBatchRequestGroups(true);

        if (_batchRequestGroups == null || _batchRequestGroups.length == 0) {
            return;
        }

        // Only the first column id is kept. saColId must hold at least one element, or this throws
        // before any group runs.
        String saColIds[] = new String[1];
        saColIds[0] = saColId[0];

        for (int i = 0; i < _batchRequestGroups.length; ++i) {
            // A stop request skips the work for each remaining group, but the loop still runs to
            // its end.
            if (!isAskedToStop()) {
                try {
                    int len = _batchRequestGroups[i].size();
                    INaviObject[] naviObjArray = new INaviObject[len];

                    // A data object that is neither an instance name nor an object leaves a null
                    // slot. The request build then throws on it, and the whole group is logged and
                    // skipped.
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

                    BatchRequest batchRequest = _buildattAchedSnapBatchRequest(naviObjArray);

                    if (batchRequest != null) {
                        batchRequest.setPriority(1);
                        batchRequest.send();

                        IRequest[] requests = batchRequest.getRequests();

                        // Request i is paired with naviObjArray[i], so this relies on getRequests
                        // returning requests in the order they were added.
                        _attachedSnapMap(requests, naviObjArray);

                        for (int n = 0; n < naviObjArray.length; ++n) {
                            NaviTableRowWrapper row = (NaviTableRowWrapper) _batchRequestGroups[i]
                            .get(n);

                            int rowModelIdx = row.getRowModelIndex();
                            // For example, in a group of three rows where only the second has no
                            // snapshot, the map holds two entries and the second row's cell is set
                            // to null.
                            Object attachedsnap = _attachedSnapMap
                            .get(naviObjArray[n]);

                            updateTableModel(attachedsnap, rowModelIdx,
                                    saColIds);
                        }
                    }

                } catch (Exception ex) {
                    // A failure anywhere in a group is logged and the next group proceeds. Cells
                    // already written for this group keep their values.
                    FxCoreLogManager
                    .getCoreLogger(this)
                    .log(FxCoreLevel.ERROR,
                            "AttachedSnapshoColumnAsyncDataLoader - processData :",
                            ex);
                }
            }

            // Fires once per group, including groups skipped by a stop request or cut short by an
            // exception.
            fireTableColumnChanged();
        }
    }

    /**
     * Adds one request per LU that follows the snap-to-snap-LU association to the snap class,
     * asking for its name and snap-set membership. A null or empty array gives an empty batch,
     * never null.
     */
    private BatchRequest _buildattAchedSnapBatchRequest(
            INaviObject[] _naviObjArray) {
        BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();

        if (_naviObjArray != null && _naviObjArray.length > 0) {
            for (int i = 0; i < _naviObjArray.length; i++) {
                INaviObject luObj = _naviObjArray[i];

                batchRequest.addRequest(new AssociatorRequest(luObj
                        .getInstanceName(), "EMC_UEM_SnapToSnapLUAssoc",
                "EMC_UEM_Snap", new String[] { "ElementName",
                        "EMCSnapIsMemberOfSnapSet" }));
            }
        }

        return batchRequest;
    }

    private void _attachedSnapMap(IRequest[] reqArray, INaviObject[] naviObjArray) {
        // Cleared first, even when the method returns early below, so names from an earlier group
        // never reach this one.
        _attachedSnapMap.clear();

        if (naviObjArray == null || naviObjArray.length < 1) {
            return;
        }

        // Walks the requests and indexes naviObjArray with the same i, so both arrays must match
        // in length and order.
        for (int i = 0; i < reqArray.length; ++i) {
            INaviObject[] lunInstObjArray = reqArray[i].getResponseObjects();
            try {
                if (lunInstObjArray != null && lunInstObjArray.length > 0) {
                    // Only the first object the helper returns supplies the ElementName; any
                    // others are ignored.
                    INaviObject[] attachedSnap = VNXSnapshotHelper.getSnapandSnapSet(lunInstObjArray);
                    if (attachedSnap != null && attachedSnap.length > 0) {
                        _attachedSnapMap.put(naviObjArray[i],
                                attachedSnap[0]
                                        .getPropertyValueByName("ElementName"));
                    }
                }
            } catch (Exception ex) {
                // A failure on one request is logged and leaves only that row without a name.
                FxCoreLogManager
                        .getCoreLogger(this)
                        .log(
                                FxCoreLevel.ERROR,
                                "AttachedSnapshoColumnAsyncDataLoader ",
                                ex);
            }
        }
    }

    /**
     * Looks the column up by its id on each call, then writes the value as given, null included.
     */
    protected void updateTableModel(Object sc, int rowIdx, String[] saColIds) {
        int colId = getTableModel().findColumn(saColIds[0]);

        getTableModel().setValueAt(sc, rowIdx, colId);
    }

}
