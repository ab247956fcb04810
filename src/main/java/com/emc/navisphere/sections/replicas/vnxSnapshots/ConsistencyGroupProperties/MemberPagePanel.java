/*
 * Shows a consistency group's member rows in a table widget built from an XML table definition,
 * and compares the current rows with a snapshot of the original ones. Rows are keyed by the string
 * form of column 1 in two maps: a per-instance original map, and a static current map that all
 * instances share and that each initialize call replaces. Every event from the table model runs
 * the dirty check. On its first run after a reset, that check fills in the original map, then
 * rebuilds the current map and hands both to the owning member page, which decides whether the
 * page is modified and dirty. resetMembers takes a new snapshot of the originals from the table,
 * and resetOriginalMembers puts those original rows back into the table.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 *
 * MemberPagePanel displays the members of the selected Consistency Group
 * and tracks changes to them against the original members
 *
 */
public class MemberPagePanel extends TableWidget implements INfxRefreshListener {
    /**
     * Table definition passed to the TableWidget constructor; column 1 of the rows it produces
     * supplies the keys of both member maps.
     */
    public static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/consistencyGroupMemberTable.xml";
    private INaviObject _cg;
    private ConsistencyGroupPropertiesMemberPage _memberPage = null;
    private boolean _isOriginal = true;
    private Hashtable<String, FxTableRow> _origMembersMap;
    /**
     * Static, so getCurrentMembers can read it without an instance; the latest initialize call on
     * any panel replaces it, and a dirty check on any panel clears and refills it.
     */
    private static Hashtable<String, FxTableRow> _currentMembersMap;

    public MemberPagePanel(ConsistencyGroupPropertiesMemberPage memberPage, INaviObject cg) {
        super(null, XML_FILE_PATH);
        _cg = cg;
        _memberPage = memberPage;
        super.setObject(_cg);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        _origMembersMap = new Hashtable<String, FxTableRow>();
        _currentMembersMap = new Hashtable<String, FxTableRow>();

    }

    @Override
    public void updateView(Object anObject) {
        super.updateView(anObject);
        FxTableControl tableControl = getTableControl();
        IFxTableModel tModel=tableControl.getBaseModel();
        if (tModel != null && tModel instanceof NaviObjectXMLTableModel) {
            ((NaviObjectXMLTableModel) tModel).setHourglassOnRefresh(false);
            // Attaches the listener that reruns the dirty check on every event from this model.
            tModel.addTableModelListener(new ChangeTableModelListener());
        }

        tableControl.setPreferredSize(new Dimension(330, 280));
    }

    /**
     * Sets the snapshot for which the table should be built.
     */
    public void setSnapshotSource(INaviObject cg) {
        super.setObject(cg);
    }

    public IFxTableModel getMemberTableModel(){
        FxTableControl tableControl = getTableControl();
        return tableControl.getBaseModel();
    }

    public void resetOriginalMembers(){
        // Row order comes from Hashtable iteration, not from the order the rows had in the table.
        List<FxTableRow> origRowList = new ArrayList<FxTableRow>(_origMembersMap.values());
        FxTableControl table=getTableControl();
        FxDefaultTableModel dm = table.getTable().getBaseModel();
        if(dm!=null){
            dm.clear();
            if(!origRowList.isEmpty()){
                for (int i = 0; i < origRowList.size(); i++)    {
                    dm.addRow(origRowList.get(i));
                }
                // The structure-change notice fires only when rows were re-added; an empty
                // original map leaves the model cleared without it.
                dm.fireTableStructureChanged();
            }
        }

    }

    public INaviObject getConsistencyGroup(){
        return _cg;
    }

    /**
     *  refreshes the Member table
     */
    public void update() {
        super.refresh();
    }

    public static INaviObject[] getCurrentMembers(){

        // The array length always equals the map size; a row whose data object is not an
        // INaviInstanceName leaves a null slot in it.
        INaviObject[] luns = new INaviObject[_currentMembersMap.size()];
        Collection<FxTableRow> values = _currentMembersMap.values();
        FxTableRow[] rows = values.toArray(new FxTableRow[values.size()]);
        for(int i=0; i<rows.length;i++){
            Object rowData = rows[i].getDataObject();
            if(rowData instanceof INaviInstanceName){
                luns[i] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)rowData);
            }
        }
        return luns;
    }

    public void resetMembers(){
        // Marks the next dirty check as the first after a reset, so that check also merges in any
        // row missing from the original map.
        _isOriginal = true;
        _origMembersMap.clear();
        _currentMembersMap.clear();
        IFxTableModel tModel=getMemberTableModel();
        for (int i=0; i < tModel.getRowCount();i++){
            FxTableRow row = tModel.getRowAt(i);
            Object val = row.getValueAt(1);
            // Keyed by the string in column 1; a repeated key keeps the later row, and a null cell
            // throws NullPointerException.
            _origMembersMap.put(val.toString(),row);
        }
    }

    private void _isMemberTableModelDirty(IFxTableModel tModel){
        FxTableRow row;
        String objectName;

        _currentMembersMap.clear();

        // Modified is lowered only when the general page has no pending edits, so this check does
        // not undo that page's state.
        if(!_memberPage.isGeneralPageDirty())
            _memberPage.setModified(false);

        _memberPage.setIsPageDirty(false);

        // For example, with originals {A,B} and a table holding A, B, C at the first event, the
        // originals become {A,B,C}.
        if(_isOriginal){
            for (int i=0; i < tModel.getRowCount();i++){
                row = tModel.getRowAt(i);
                objectName = row.getValueAt(1).toString();

                if(!_origMembersMap.containsKey(objectName))
                    _origMembersMap.put(objectName,row);
            }
            _isOriginal=false;
        }

        for (int i=0; i < tModel.getRowCount();i++){
            row = tModel.getRowAt(i);
            objectName = row.getValueAt(1).toString();

            // Here the first row with a given key wins, unlike resetMembers, where a later
            // duplicate replaces it.
            if(!_currentMembersMap.containsKey(objectName))
                _currentMembersMap.put(objectName,row);
        }

        _memberPage.setMembers(_origMembersMap,_currentMembersMap);

        // Both flags were lowered above and are raised only here, so the page's dirty flag
        // reflects the latest comparison.
        if(_memberPage._isMembersChanged(_origMembersMap,_currentMembersMap)){
            _memberPage.setModified(true);
            _memberPage.setIsPageDirty(true);
        }


    }

    /**
     * An inner class, so the callback can reach the panel's maps and member page.
     */
    private class ChangeTableModelListener implements TableModelListener{

        /**
        *  This method listens for table changed events and marks the page as modified
         * if the current members differ from the original members
        *
        * @param tableModelEvent
        */
        public void tableChanged(TableModelEvent tableModelEvent) {
            _isMemberTableModelDirty(getMemberTableModel());
        }


    }
}
