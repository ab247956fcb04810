package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.common.commonwidgets.TableWidget;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A {@link TableWidget} class of hot spare policy table.
 *
 */

public class HotSparePolicyTableWidget extends TableWidget {
    private JTable _hotSparePolicyTable = null;
    private Map<String, Integer> _unusedDisksToUpdate = null;
    /**
     * TreeSet keeps the violated keys sorted and without duplicates. Each update adds or removes a
     * key, so the set holds only the latest state of each policy that was touched.
     */
    private Set<String> _violatedPolicies = new TreeSet<String>();

    /**
     * To construct a hot spare policy table.
     *
     * @param xmlPath optional.
     *                If assigned as "null", then the xmlPath
     *                will be defaulted to "culham/storage/commonwidgets/HotSparePolicyTable.xml".
     * @param unusedDisksToUpdate the map which indicates how the number of unused disks should be updated
     *                                                           on the hot spare policy table after loading is completed.
     *                                                           null means no update needed.
     *                                                           The key is the type-cap combination, which is the pair of Disk Type and Raw capacity,
     *                                                           built by helper method "HotSparePolicyUtil.getDiskTypeCapcity".
     *                                                           The value is the number of disks.
     *
     *                                                           The unusedDisksToUpdate can be updated immediately on the hot spare policy table
     *                                                           if the loading of the table is already completed. To do this, call updateUnusedDisks method directly.
     */
    public HotSparePolicyTableWidget(String xmlPath, Map<String, Integer> unusedDisksToUpdate) {
        super(null, xmlPath == null ?"culham/storage/commonwidgets/HotSparePolicyTable.xml" : xmlPath);
        _unusedDisksToUpdate = unusedDisksToUpdate;
        // When there is no table control, _hotSparePolicyTable stays null and updateUnusedDisks
        // always returns false without changing anything.
        if(_tableControl != null){
            _hotSparePolicyTable = _tableControl.getTable();
        }
        initialize();
    }

    /**
     *  when the all data loading completes, handle the unusedDisksToUpdate
     */
    @Override
    public void notifyLoadingChanged(IFxLoader.LOADING_STATE state, Date loadTime) {
        super.notifyLoadingChanged(state, loadTime);
        boolean cellUpdated = false;
        // The stored map is applied only once all data has loaded, and always in subtract mode. An
        // empty or null map skips the update and the notification.
        if (IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE == state
        && _unusedDisksToUpdate != null && _unusedDisksToUpdate.size() > 0) {
            cellUpdated = updateUnusedDisks(_unusedDisksToUpdate, true); // return true as long as one policy updated
            // if true, send loading notification
            if(cellUpdated) {
                // Listeners are notified only when at least one cell actually changed.
                sendLoadingStateNotification();
            }
        }
    }

    /**
     * To update the number of unused disks in hot spare policy table.
     *
     * @param unusedDisks the map which holds the unused disk number per disk type-cap combination
     * @param resetModifiedUnusedDiskNumber - indicate if the given disk numbers are subtracted from or added to the unused disks
     * true - subtract from unusedDisks
     * false - add to unusedDisks
     *
     * @return if any of unusedDisks cell get updated
     */
    public boolean updateUnusedDisks(Map<String, Integer> unusedDisks, boolean resetModifiedUnusedDiskNumber) {
        boolean hasDiskTableCellUpdated = false;
        if (unusedDisks != null && unusedDisks.size() > 0 && _hotSparePolicyTable != null) {
            int rowCount = _hotSparePolicyTable.getRowCount();
            TableModel model = getActualTableModel();
            // Values are read from the underlying model, but the update event is fired on the
            // table's own model for column 5. Rows from the JTable row count are used as indexes
            // into the underlying model.
            int columnIndex = 4; // the policy object is read from column 4; the unused disk column next to it is refreshed
            for (int row = 0; row < rowCount; row++) {
                Object value = model.getValueAt(row, columnIndex);
                if (value instanceof HotSparePolicy) {
                    HotSparePolicy hsp = (HotSparePolicy) value;
                    String key = HotSparePolicyUtil.getDiskTypeCapcity(hsp.getDiskTypeLong(), hsp.getRawCapacity());
                    // check if the disk type and raw capacity combo is in the unusedDisks
                    if (unusedDisks.containsKey(key)) {
                        long modifiedUnusedDisks;
                        if(resetModifiedUnusedDiskNumber) {
                            // Example: a modified count of 5 and a map value of 2 gives 3 when
                            // subtracting and 7 when adding. There is no clamping, so the result
                            // can go below zero. A key mapped to null throws on unboxing.
                            modifiedUnusedDisks = hsp.getModifiedUnusedDiskNumber() - unusedDisks.get(key);
                        } else {
                            modifiedUnusedDisks = hsp.getModifiedUnusedDiskNumber() + unusedDisks.get(key);
                        }
                        hsp.setModifiedUnusedDiskNumber(modifiedUnusedDisks);
                        hasDiskTableCellUpdated = true;
                        // to update the cell on the table
                        ((AbstractTableModel) _hotSparePolicyTable.getModel()).fireTableCellUpdated(row, columnIndex + 1);

                        // The violated set is keyed by getDiskTypeRawCapacity, not by the
                        // getDiskTypeCapcity key used for the map lookup.
                        String violatedPolicy = hsp.getDiskTypeRawCapacity();
                        if(hsp.hasViolationCausedByModification()){
                            _violatedPolicies.add(violatedPolicy);
                        } else {
                            _violatedPolicies.remove(violatedPolicy);
                        }
                    }
                }
            }
        }
        return hasDiskTableCellUpdated;
    }

    /**
     * To get the actual data model of the hot sparePolicy table.
     *
     * @return the actual table model behind the {@link IFxTableModel} of the table.
     */
    protected TableModel getActualTableModel() {
        // This assumes the table's model is an IFxTableModel; any other model throws
        // ClassCastException.
        return ((IFxTableModel)_hotSparePolicyTable.getModel()).getActualModel();
    }

    /**
     * To get the hot sparePolicies that are violated by the modification.
     *
     * @return the set of violated Disk type and Raw capacity pairs.
     */
    public Set<String> getViolatedPolicies() {
    	// This returns the live set, so later calls to updateUnusedDisks change what the caller
    	// holds.
    	return _violatedPolicies;
    }

}
