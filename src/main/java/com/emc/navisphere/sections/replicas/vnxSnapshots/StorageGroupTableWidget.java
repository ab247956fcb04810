/*
 * Shows a selectable table of storage groups, with rows defined by the XML description at
 * XML_FILE_PATH and bound to the navi object of a subsystem's provision feature. The object is
 * supplied at construction or later through setBlockSystem. updateView attaches a selection
 * listener that enables the parent panel's apply button and marks its page dirty once any row is
 * selected. validate and getStorageGroup both read the live table selection, and getStorageGroup
 * wraps the first selected row as a JEV_VirtualArray.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_Feature;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class StorageGroupTableWidget extends TableWidget 
{

    public static final String XML_FILE_PATH = 
        "culham/dataProtection/commonwidgets/StorageGroupTable.xml";

    private FxResourceBundle _groupBundle = null;
    
    private IFxCoreLogger _logger = null;
    
    /**
     * Receives apply-button and dirty-page updates from the selection listener; it is null after
     * the one-argument constructor, and then selections affect nothing outside the table.
     */
    private CreateVNXSnapshotMountPointPanel _parentPanel = null;

    private StorageGroupListListener _selectionListener;

    private static String widgetsBundle = 
        "com.emc.navisphere.sections.replicas.resources.StorageGroupTableWidget";
    
    public StorageGroupTableWidget(JEV_SPSubsystem system)
    {
        this(system,null);
    } 

    public StorageGroupTableWidget(JEV_SPSubsystem system, CreateVNXSnapshotMountPointPanel parent)
    {
        // The superclass starts with no object. One is set only when system is non-null and has a
        // provision feature; otherwise the table stays unbound until setBlockSystem supplies one.
        super(null, XML_FILE_PATH);
        if (system != null)
        {
            JNaviProvision_Feature feature = system.getProvisionFeature();
            if (null != feature)
                super.setObject(feature.getNaviObject());
        }
        _parentPanel = parent;
        
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        
        _groupBundle = FxResourceBundle.getBundle(widgetsBundle);
        
        setTitle(_groupBundle.getString("SELECT_STORAGE_GROUP_LABEL"));

        initialize();
    }   

    public void updateView(Object object)
    {
        super.updateView(object);

        FxTableControl tableControl = getTableControl();
        IFxTableModel tableModel = tableControl.getBaseModel();
        if (_selectionListener == null)
            _selectionListener = new StorageGroupListListener();
        // Removing before adding keeps one registration of the listener however often updateView
        // runs, so the parent is notified once per selection change. Swing's selection model
        // ignores the removal of a listener that is not registered, so the first call is harmless.
        tableControl.getTable().getSelectionModel().removeListSelectionListener(_selectionListener);
        tableControl.getTable().getSelectionModel().addListSelectionListener(_selectionListener);
        if (tableModel != null) {
            // Only NaviObjectXMLTableModel has the hourglass switch; a null model or any other
            // model type is left unchanged.
            if (tableModel instanceof NaviObjectXMLTableModel) {
                ((NaviObjectXMLTableModel)tableModel).setHourglassOnRefresh(false);
            }
        }
    }
    
    /**
     * A null system is logged and a system without a provision feature is ignored; in both cases
     * the previously bound object stays in place.
     */
    public void setBlockSystem(JEV_SPSubsystem system)
    {
        if (system != null)
        {
            JNaviProvision_Feature feature = system.getProvisionFeature();
            if (null != feature)
                super.setObject(feature.getNaviObject());
        }
        else
            _logger.error("Null system in StroageGroupTableWidget.setBlockSystem()");
    }
    
    /**
     * Returns true only when at least one row is selected; a null holder is logged and counts as
     * invalid before the selection is checked.
     */
    public boolean validate(String[] errorMessageHolder)
    {
        if (errorMessageHolder == null)
        {
            _logger.error("null error Message string in StorageGroupTableWidget.validate()");
            return false;
        }
        
        // A group MUST be selected.
        int[] selectedRows = _tableControl.getTable().getSelectedRows();
        if (selectedRows == null || selectedRows.length == 0)
        {
            return false;
        }

        return true;
    }
    
    /**
     * Returns null when the table control is absent, nothing is selected, no source objects come
     * back, or the first source is not an INaviObject.
     */
    public JEV_VirtualArray getStorageGroup()
    {
        if (_tableControl != null)
        {
        int[] selectedRows = _tableControl.getTable().getSelectedRows();
        if (selectedRows== null || selectedRows.length == 0)
        {
            return null;
        }
        
        // Only selectedRows[0] is wrapped, so when several rows are selected the others are
        // ignored.
        FxTableRow[] sRows = new FxTableRow[1];
        sRows[0] = (FxTableRow) _tableControl.getTable().getRowAt(selectedRows[0]);
        
        if (sRows == null || sRows.length < 1)
        {
            _logger.error("Could not find selected rows in StorageGroupTableWidget.getStorageGroup");
            return null;
        }
        
        IFxActionSource[] actionSrcArray = FxDefaultTable.getSourceObjects(sRows);
        if (actionSrcArray != null)
        {
            if (actionSrcArray[0] instanceof INaviObject)
                return JEV_VirtualArrayFactory.Create((INaviObject) actionSrcArray[0]);            
        } 
        }
        return null;
    }
     
    /**
     * Removes only row index 0 from the selection; selections on other rows stay as they are.
     */
    public void removeTableSelection()
    {
        _tableControl.getTable().getSelectionModel().removeSelectionInterval(0, 0);
    }
    
    private class StorageGroupListListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            // Reacts only while at least one row is selected; clearing the selection neither
            // disables the apply button nor resets the dirty flag.
            if (getTableControl().getTable().getSelectedRowCount() != 0){
                if (_parentPanel != null){
                    _parentPanel.enableApplyButton(true);
                    _parentPanel.setIsPageDirty(true);
                }
            }
        }
   	}
}
