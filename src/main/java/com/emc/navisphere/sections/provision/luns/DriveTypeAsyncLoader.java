package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.common.table.row.NaviTableRowWrapper;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * Async data loader for table cells.
 * Loads data for table cells asynchronously and updates the table model.
 * In this case, load the DriveType property.
 */
public class DriveTypeAsyncLoader extends NaviDefaultAsyncDataLoader {
    /**
     * Constructor.
     * @param config Constructor node config
     * @throws Exception Exception loading properties
     */
    public DriveTypeAsyncLoader(Node config) throws Exception {
        super(config);
    }

    /**
     * Get resource bundle.
     * @return Resource bundle
     */
    protected FxResourceBundle getResourceBundle() {
        _bundle = FxResourceBundle.getBundle(
                "com.emc.navisphere.sections.provision.resources.luntable");

        return _bundle;
    }

    /**
     * This implementation is used for cases where valid table row needs to be
     * processed individually instead batching the request.
     * Override default processData with one row at a time.
     * @param columnNames Column names
     */
    protected void processData(String[] columnNames) {
        HashMap info = null;
        INaviObject obj = null;

        int numRows = getTableModel().getRowCount();

        for (int i = 0; i < numRows; i++) {
            // A stop request ends the loop before the next row, leaving all later rows untouched.
            if (isAskedToStop()) {
                return;
            }

            FxTableRow row = getTableModel().getRowAt(i);
            if (row == null) {
                // Continue
            } else {
                // A fresh map per row, so a row whose object is missing or fails gets an empty
                // map, not the previous row's values.
                info = new HashMap();
                obj = null;
                Object dataObject = row.getDataObject();
                if (dataObject instanceof CLARiiONTreeNode) {
                    // Defensive:
                    // _getTreeNodeObject will log an error message if it fails
                    // to get obj.
                    obj = _getTreeNodeObject(dataObject);
                } else if (dataObject instanceof INaviObject) {
                    obj = (INaviObject) row.getDataObject();
                }

                try {
                    if (obj != null) {
                        // Rows that are not EV_ConcreteLU are skipped without any table update.
                        if (obj.classIsA("EV_ConcreteLU")) {
                            info = getAndSaveDataInfo(obj, columnNames);
                        } else {
                            continue;
                        }
                    } else {
                        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                                "DriveTypeAsyncLoader class - processData: ",
                                "Can not get the table row navi object");
                    }
                } catch (Exception ex) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "DriveTypeAsyncLoader class - processData: ", ex);
                }
                // Reached for null objects and after errors too, with whatever info holds at that
                // point.
                updateTableModel(info, i, columnNames);
            }
        }
    }

    /**
     * Get the info and save it to a hashmap.
     * @param obj Navi object
     * @param propName Property names
     * @return HashMap that contains the property name and value pairs
     */
    protected HashMap<String, Object> getAndSaveDataInfo(INaviObject obj, String[] propName) {
        HashMap<String, Object> info = new HashMap<>();

        if (obj != null) {
            String[] values = null;
            // Only DriveType is requested and only the first value is stored, under the first
            // column name. Example: propName {"Drive Type"} gives one entry "Drive Type" mapped to
            // values[0]; a null result leaves the map empty.
            String[] propKeys = {"DriveType"};

            values = MappedRAIDUtility.getDriveTypes(new INaviObject[]{obj},
                    propKeys);

            if (info != null && values != null) {
                info.put(propName[0], values[0]);
            }
        }

        return info;
    }

    /**
     * Default implementation for processing data. This implementation is used
     * for cases where data is retrieved in bulk for all selected table rows.
     * @param propName Property names
     * @param batchSupported Indicate whether asks the cim server multiple object
     *                       properties in one request or not
     */
    protected void processData(String[] propName, boolean batchSupported) {
        // Only valid rows are grouped; with no group there is nothing to request or refresh.
        _batchRequestGroups = createBatchRequestGroups(true);
        if (_batchRequestGroups == null || _batchRequestGroups.length == 0) {
            // If no valid table rows is found, then there is nothing to do.
            return;
        }

        // Only the first column name is filled; its model column index is looked up once for all
        // groups.
        int columnIndex = getTableModel().findColumn(propName[0]);

        for (int i = 0; i < _batchRequestGroups.length; i++) {
            // After a stop request each remaining group is skipped but still fires a column
            // change.
            if (isAskedToStop()) {
                // If asked to stop, skip the request for this group
                fireTableColumnChanged();
                continue;
            }

            // Send in one request for each group
            try {
                // copy the rows to the array so keep the order
                INaviObject[] objList =
                        new INaviObject[_batchRequestGroups[i].size()];
                NaviTableRowWrapper wrapper = null;
                // objList keeps the group's order, so propValues[index] maps back to entry index
                // of the same group and to its row model index.
                for (int j = 0; j < objList.length; j++) {
                    wrapper = (NaviTableRowWrapper) _batchRequestGroups[i].get(j);
                    Object dataObject = wrapper.getRow().getDataObject();
                    if (dataObject instanceof CLARiiONTreeNode) {
                        // Defensive:
                        // _getTreeNodeObject will log an error message if it
                        // fails to get obj.
                        objList[j] = _getTreeNodeObject(dataObject);
                    } else {
                        // Any other data object is cast directly; if the cast fails the whole
                        // group is logged and skipped.
                        objList[j] =
                                (INaviObject) wrapper.getRow().getDataObject();
                    }
                }

                // The batch requests both DriveType and DriveTypeList, while the single-row path
                // requests only DriveType.
                String[] propKeys = {"DriveType", "DriveTypeList"};

                String[] propValues = MappedRAIDUtility.getDriveTypes(objList,
                        propKeys);

                if (propValues != null) {
                    // set each value at its row model index in the column
                    for (int index = 0; index < propValues.length; index++) {
                        NaviTableRowWrapper row =
                                (NaviTableRowWrapper) _batchRequestGroups[i].get(
                                        index);
                        int rowModelIndex = row.getRowModelIndex();
                        getTableModel().setValueAt(propValues[index],
                                                   rowModelIndex, columnIndex);
                    }
                }
            } catch (Exception ex) {
                // A failing group is logged and the loop goes on with the next group.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "DriveTypeAsyncLoader class - processData: ", ex);
            }

            // Fired after every group, so the column refreshes as each batch completes.
            fireTableColumnChanged();
        }
    }

    /**
     * Collect valid wrapper in an array list.
     * This list is used to make batch request by numBatch number objects a time.
     * @param numRows Number of rows
     * @return List contains wrapped objects
     */
    protected ArrayList<NaviTableRowWrapper> getValidTableRows(int numRows) {
        ArrayList<NaviTableRowWrapper> result = new ArrayList<>();

        for (int i = 0; i < numRows; i++) {
            FxTableRow row = getTableModel().getRowAt(i);
            if (row == null || row.getDataObject() == null) {
                // continue
            } else {
                // The wrapper records i, the row's model index, which the batch path later writes
                // its value back to.
                NaviTableRowWrapper wrapper = new NaviTableRowWrapper(row, i);

                // Check the object is LUN.
                INaviObject obj = null;

                try {
                    Object dataObject = row.getDataObject();
                    if (dataObject instanceof CLARiiONTreeNode) {
                        // Defensive:
                        // _getTreeNodeObject will log an error message if it
                        // fails to get obj.
                        obj = _getTreeNodeObject(dataObject);
                    } else if (dataObject instanceof INaviObject) {
                        obj = (INaviObject) row.getDataObject();
                    }

                    // Only EV_ConcreteLU rows are kept; null rows, rows without data, other
                    // classes and rows that throw are left out.
                    if (obj != null && obj.classIsA("EV_ConcreteLU")) {
                        result.add(wrapper);
                    }
                } catch (Exception ex) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "DriveTypeAsynLoader class - processData: ", ex);
                }
            }
        }

        return result;
    }

    /**
     * Get the navi object from the CLARiiONTreeNode.
     * @param treeNodeObj The CLARiiONTreeNode object
     * @return the INaviObject from the specified CLARiiONTreeNode object.
     */
    private INaviObject _getTreeNodeObject(Object treeNodeObj) {
        INaviObject navObject = null;

        // The tree node's own object wins; otherwise its user object's instance name is resolved
        // through the object pool.
        INaviObject treeNodeObject = ((CLARiiONTreeNode) treeNodeObj).getTreeNodeObject();
        if (treeNodeObject != null) {
            navObject = treeNodeObject;
        } else {
            CIMInstanceName instName = (CIMInstanceName) ((ExtendedUserObject)
                    ((CLARiiONTreeNode) treeNodeObj).getUserObject()).getObject();
            navObject = ObjectPool.getInstance().getOrCreateObject(instName);
        }

        // A null result is logged and returned, so callers must handle null.
        if (navObject == null) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "DriveTypeAsyncLoader class - _getTreeNodeObject: Can't get object.");
        }

        return navObject;
    }
}
