/*
 * Fills table columns for rows whose data objects lead to pooled Navi objects, set up from an XML
 * node that gives the column keys, the batch mode and the group size. loadData marks each key
 * LOADING, fills the cells, then marks each key COMPLETED in a map that getState reads. In per-row
 * mode, each row's object goes to getAndSaveDataInfo and the first key's value is written to the
 * model. In batch mode, rows are split into groups, and each group runs createBatchRequest, send,
 * extractData and a column-updated notification in that order. The base hooks return empty
 * results, so subclasses supply the real data.
 */
package com.emc.navisphere.common.asyncloader;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.FxDefaultAsyncDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.Request;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.row.NaviTableRowWrapper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public class NaviDefaultAsyncDataLoader extends FxDefaultAsyncDataLoader
{
    /**
     * Picks the grouped batch path or the per-row path in loadData; set from the useBatchRequest
     * attribute or through setBatchRequest.
     */
    private boolean _bUseBatchRequest = false;
    private final int DEFAULT_GROUP_SIZE = 100;
    /**
     * Rows per batch group; must be positive, because createRequestGroups divides by it and zero
     * throws ArithmeticException.
     */
    protected int _groupSize = DEFAULT_GROUP_SIZE;
    protected static final String GROUP_SIZE_KEY = "async_loading_group_size";
    protected FxResourceBundle _bundle = null;

    /**
     * Indexed like the iGroupIndex passed to createBatchRequest and extractData; elements are
     * NaviTableRowWrapper objects when only valid rows are taken, otherwise the entries of the
     * model's getRows list.
     */
    protected ArrayList[] _batchRequestGroups = null;
    /**
     * Null until the first loadData, then replaced by a fresh map on each run, so states from an
     * earlier run are dropped.
     */
    protected HashMap<String, AsyncLoaderState> _asyncColKeyToState = null;

    public NaviDefaultAsyncDataLoader(Node xmlNode) throws Exception
    {
        super(xmlNode);

        // Each comma-separated key is upper-cased and looked up in the bundle from
        // getResourceBundle, which a subclass can override; with no bundle every entry stays null,
        // but the array is still set as the column keys.
        if (FxXMLLoader.getAttributeValue(xmlNode, "column_key") != null)
        {
            String[] colKeys = FxXMLLoader.getAttributeValue(xmlNode,
                    "column_key").split(",");

            if (colKeys != null && colKeys.length > 0)
            {
                _bundle = getResourceBundle();

                String[] colValueKeys;
                colValueKeys = new String[colKeys.length];
                for (int i = 0; i < colKeys.length; i++)
                {
                    if (_bundle != null)
                        colValueKeys[i] = _bundle.getString(colKeys[i]
                                .toUpperCase());
                }

                super.setColumnKeys(colValueKeys);
            }
        }

        // Missing attributes leave batch mode off and the group size at DEFAULT_GROUP_SIZE.
        _bUseBatchRequest = FxXMLLoader.getAttributeValueAsBoolean(xmlNode,
                "useBatchRequest", false);
        _groupSize = FxXMLLoader.getAttributeValueAsInt(xmlNode,
                GROUP_SIZE_KEY, DEFAULT_GROUP_SIZE);
    }

    /**
     * UNDEFINED comes back only before the first run or for a null key; once the map exists, a key
     * that was never loaded gives null.
     */
    public AsyncLoaderState getState(String columnKey)
    {    
        if (_asyncColKeyToState != null && columnKey != null)
            return _asyncColKeyToState.get(columnKey);

        return AsyncLoaderState.UNDEFINED;
    }

    public void setBatchRequest(boolean bUseBatchRequest)
    {
        _bUseBatchRequest = bUseBatchRequest;

    }

    public int getBatchGroupSize()
    {
        return _groupSize;
    }

    public void setBatchGroupSize(int groupSize)
    {
        _groupSize = groupSize;
    }

    // can be overwritten by the child classes
    public Object loadData()
    {     
        // Uses the keys already set on the base loader; without any, the error is logged and no
        // state is recorded.
        String[] colKeys = super.getColumnKeys();

        if (colKeys == null || colKeys.length == 0)
        {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "NaviDefaultAsyncDataLoader class - loadData: ", "Can not get the column key"); //NON-NLS
            return null;
        }

        _asyncColKeyToState = new HashMap<String, AsyncLoaderState>();

        // loading state
        updateAsyncState(colKeys, AsyncLoaderState.LOADING);

        // Batch mode passes false, so every model row is requested, not only rows that have a data
        // object.
        if (_bUseBatchRequest == true)
        {
            processData(colKeys, false);
        }
        else
        {
            processData(colKeys);
        }

        // completed state
        updateAsyncState(colKeys, AsyncLoaderState.COMPLETED);

        // Every key reads COMPLETED here even if the run was stopped early or a batch failed; the
        // method always returns null.
        return null;
    }

    /**
     * Needs the state map to exist already, as loadData creates it first; a new state for a key
     * replaces the old one.
     */
    protected void updateAsyncState(String[] colKeys, AsyncLoaderState state)
    {

        if (colKeys != null && colKeys.length > 0)
        {
            for (int i = 0; i < colKeys.length; i++)
            {
                _asyncColKeyToState.put(colKeys[i], state);
            }
        }

    }

    protected void fireTableColumnChanged()
    {
        // invokeLater queues the notification on the Swing event dispatch thread and returns at
        // once, so the loader does not wait for listeners.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                getTableModel()
                        .fireAsyncTableColumnUpdated(NaviDefaultAsyncDataLoader.this);
            }
        });
    }

    // group the request so that the table model is updated after each group;
    // if bValidRowsOnly is true, only rows with a data object are requested
    protected void processData(String[] colKeys, boolean bValidRowsOnly)
    {
        // Null means the model had no rows; an empty array means filtering left no rows.
        _batchRequestGroups = createBatchRequestGroups(bValidRowsOnly);
        if (_batchRequestGroups == null || _batchRequestGroups.length == 0)
            return;

        for (int i = 0; i < _batchRequestGroups.length; i++)
        {
            // A stop request is checked only between groups, so a group that was already sent
            // finishes.
            if (isAskedToStop())
            {
                return;
            }

            try
            {
                // The request for group i is built, sent, and its answers extracted; an exception
                // in any step is logged and ends the run, so later groups stay unloaded.
                BatchRequest batchReq = createBatchRequest(i);
                batchReq.send();
                extractData(i, batchReq, colKeys);

                // notify the table after each batch call
                fireTableColumnChanged();

            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "NaviDefaultAsynDataLoader class - processData: ", e); //NON-NLS
                return;
            }
        }
    }

    protected ArrayList[] createBatchRequestGroups(boolean bValidRowsOnly)
    {
        int tableModelRowCnt = getTableModel().getRowCount();
        if (tableModelRowCnt < 1)
            return null;
        return createRequestGroups(getTableRows(tableModelRowCnt, bValidRowsOnly));
    }

    protected List getTableRows(int tableModelRowCnt, boolean bValidRowsOnly)
    {
        if (bValidRowsOnly)
            return getValidTableRows(tableModelRowCnt);
        return getTableModel().getRows();
    }

    protected ArrayList<NaviTableRowWrapper> getValidTableRows(int tableModelRowCnt)
    {
        ArrayList<NaviTableRowWrapper> list = new ArrayList<NaviTableRowWrapper>();
        for (int i = 0; i < tableModelRowCnt; i++)
        {
            FxTableRow row = getTableModel().getRowAt(i);
            if (row != null && row.getDataObject() != null)
            {
                // The model index i travels with the row, because once a row is skipped, positions
                // in the filtered list no longer match model rows.
                list.add(new NaviTableRowWrapper(row, i));
            }
        }
        return list;
    }

    // create the request groups
    protected ArrayList[] createRequestGroups(List rowsList)
    {

        int iRowTotalCnt = rowsList.size();
        int iInGroup = 0;

        // Row count divided by group size, rounded up: 250 rows with size 100 give 2, plus 1 for
        // the remainder of 50, so 3 groups of 100, 100 and 50; an empty list gives zero groups.
        int iGroupCnt = iRowTotalCnt / _groupSize;

        if ((iRowTotalCnt % _groupSize) != 0)
        {
            iGroupCnt++;
        }

        ArrayList requestGroups[] = new ArrayList[iGroupCnt];

        int iIndex = 0;
        for (int i = 0; i < requestGroups.length; i++)
        {

            requestGroups[i] = new ArrayList();
            iInGroup = 0;
            // Rows are taken in list order, each exactly once, so only the last group can be
            // short.
            while (iInGroup < _groupSize && iIndex < iRowTotalCnt)
            {
                requestGroups[i].add(rowsList.get(iIndex));

                iIndex++;
                iInGroup++;
            }
        }

        return requestGroups;
    }

    // create a new batchRequest
    // need to overwrite by the child class
    protected BatchRequest createBatchRequest(int iGroupIndex)
    {
        // use the default batch request       
        return new BatchMethodRequest();
    }

    /**
     * One associator request per object, all sharing the same associator class, result class and
     * roles; a null or empty array gives a batch with no requests.
     */
    protected BatchRequest buildBatchRequest(INaviObject naviObjs[],
            String strAssociatorClassName, String strResultClassName,
            String[] strResultRoles)
    {

        BatchAssociatorRequest batchReq = new BatchAssociatorRequest();

        if (naviObjs != null && naviObjs.length > 0)
        {
            for (int i = 0; i < naviObjs.length; i++)
            {
                batchReq.addRequest(new AssociatorRequest(naviObjs[i]
                        .getInstanceName(), strAssociatorClassName,
                        strResultClassName, strResultRoles));

            }
        }

        return batchReq;
    }

    protected Request getRequest(INaviInstanceName naviInstanceName)
    {
        MethodRequest associatorReq = new MethodRequest(naviInstanceName,
                null, null);
        return associatorReq;
    }

    //  extract the data and set the data into related naviObjs
    protected void extractData(int iGroupIndex, BatchRequest batchReq,
            String[] strsColKeys)
    {
    }

    /**
     * A failure on one row is logged and the loop moves on to the next row, unlike the batch path,
     * which stops. The row count is read once, so rows added during the run are not visited.
     */
    protected void processData(String[] colKeys)
    {

        int tableRowsCnt = getTableModel().getRowCount();

        for (int i = 0; i < tableRowsCnt; i++)
        {
            if (isAskedToStop())
            {
                return;
            }

            FxTableRow row = getTableModel().getRowAt(i);
            if (row != null)
            {
                HashMap results = new HashMap();

                Object tableObj = row.getDataObject();
                INaviInstanceName naviInstanceName = null;

                // The instance name comes from the first match: the data object itself, the action
                // object of an action source, or a Navi object's instance name; anything else
                // leaves the row unloaded.
                if (tableObj != null)
                {
                    if (tableObj instanceof INaviInstanceName)
                    {
                        naviInstanceName = (INaviInstanceName) tableObj;
                    }
                    else if (tableObj instanceof IFxExtendedActionSource)
                    {
                        IFxExtendedActionSource source = (IFxExtendedActionSource) tableObj;

                        if (source.getActionObject() instanceof INaviInstanceName)
                        {
                            naviInstanceName = (INaviInstanceName) source
                                    .getActionObject();
                        }
                    }
                    else if (tableObj instanceof INaviObject)
                    {
                        naviInstanceName = ((INaviObject) tableObj)
                                .getInstanceName();
                    }

                }

                try
                {
                    if (naviInstanceName != null)
                    {
                        INaviObject naviObj = getNaviObject(naviInstanceName);
                        if (naviObj == null)
                        {
                            FxCoreLogManager.getCoreLogger(this).log(
                                    FxCoreLevel.DEBUG,
                                    "NaviDefaultAsyncDataLoader class - processData: ", "Can not get the table row navi object"); //NON-NLS
                        }
                        else
                        {
                            results = getAndSaveDataInfo(naviObj, colKeys);
                        }

                    }

                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(this).log(
                            FxCoreLevel.ERROR,
                            "NaviDefaultAsyncDataLoader class - processData: ", e); //NON-NLS
                }

                // Results start as an empty map, so a row with no instance name, no pooled object
                // or a failed lookup is not written, and neither is a row whose hook returns null
                // or an empty map.
                if (results != null && results.isEmpty() == false)
                {

                    // update table
                    updateTableModel(results, i, colKeys);
                }
            }
        }

    }

    // get the data from the naviObjs
    // child need to overwrite this to get the real data info
    protected HashMap<String, Object> getAndSaveDataInfo(INaviObject naviObj,
            String[] colKeys)
    {

        // With this empty result, the per-row path writes nothing until a subclass overrides the
        // method.
        HashMap<String, Object> results = new HashMap<String, Object>();

        return results;
    }

    // update table model
    protected void updateTableModel(HashMap<String, Object> results,
            int iTableRowIndex, String[] colKeys)
    {

        // Only the first key is written, with its value taken from the map; other keys are
        // ignored, and a key with no entry writes null.
        int iColIndex = getTableModel().findColumn(colKeys[0]);

        getTableModel().setValueAt(results.get(colKeys[0]), iTableRowIndex,
                iColIndex);

    }

    // update table model with one value, written in the column of the first key
    protected void updateTableModel(Object value, int iTableRowIndex, String[] colKeys)
    {
        getTableModel().setValueAt(value, iTableRowIndex, getTableModel().findColumn(colKeys[0]));
    }

    protected FxResourceBundle getResourceBundle()
    {
        return _bundle;
    }

    protected INaviObject getNaviObject(INaviInstanceName naviInstanceName)
    {
        // A null name gives null without touching the pool.
        INaviObject naviObj = null;

        // take the object from the object pool, creating it there if it is not yet present
        if (naviInstanceName != null)
            naviObj = ObjectPool.getInstance().getOrCreateObject(
                    naviInstanceName);

        return naviObj;
    }

}
