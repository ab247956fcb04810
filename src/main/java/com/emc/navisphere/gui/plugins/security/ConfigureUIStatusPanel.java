/*
 * Renders a three-column sortable table of per-system results for ConfigureUIStatusDialog. The
 * constructor builds the headers and column widths from the Security resource bundle. Later,
 * populateTables walks every value in the shared Hashtable and skips null entries and those with
 * operation 2. For each remaining entry it adds one row: an icon label, the operation name and the
 * status text, with the entry's objSubsys attached. cleanUP drops the Hashtable reference and
 * empties the model, so any later populateTables call adds nothing.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class ConfigureUIStatusPanel extends JNfxPanel {
            
    // Resource Manager ...
    private JNfxResourceManager _rscMgr = null;
    private ConfigureUIStatusDialog _parent = null;
    
    // Defines an Hashtable for holding the storage subsystems information
    private Hashtable _panelSubSysWebAccessInfoTable = null;
    
    // Table used to show the storage systems Web access specs
    private JNfxTable  _sysAccessStateTable = new JNfxTable();
    /**
     * Rows added through addRow carry the subsystem object alongside the three display cells.
     */
    private JNfxTableModel _sysAccessStateTableModel = new JNfxTableModel();
    BorderLayout tablePanelBorderLayout = new BorderLayout();
    
    /**
     * Exceptions from jbInit are logged and not rethrown, so construction always completes even if
     * table setup stopped partway.
     */
    public ConfigureUIStatusPanel(ConfigureUIStatusDialog parent, Hashtable subSysWebAccessInfoTable) {
        _parent = parent;
        _panelSubSysWebAccessInfoTable = subSysWebAccessInfoTable;
        try {
            jbInit();
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occured in ConfigureUIStatusPanel::ConfigureUIStatusPanel", ex.getMessage());
        }
    }

    private void jbInit() throws Exception {
        try { 
            _rscMgr = new JNfxResourceManager("Security"); 
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occured in ConfigureUIStatusPanel::jbInit", ex.getMessage());
        }
        setLayout(tablePanelBorderLayout);
        
        String strHeaderName = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_TABLE_HEADER");
        String strOperation = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION");
        String strOpStatus = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_STATUS");        
        // This header order must match the cell order built in _addTableRow: name label,
        // operation, status.
        _sysAccessStateTableModel.setHeader(new String[] {strHeaderName, strOperation, strOpStatus});
        _sysAccessStateTable.setModel(_sysAccessStateTableModel);
        // The widths total 565 pixels (125 + 140 + 300), more than the dialog's 500-pixel
        // preferred width. AUTO_RESIZE_OFF below keeps the columns at these widths instead of
        // shrinking them to fit.
        _sysAccessStateTable.setColWidth(0, 125); _sysAccessStateTable.setColWidth(1, 140); _sysAccessStateTable.setColWidth(2, 300);
        _sysAccessStateTable.setTableSortable();
        _sysAccessStateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        add(_sysAccessStateTable.getComp(), BorderLayout.CENTER);
    }            
        
    public void populateTables() {
        // Assert that the table storage is valid ...
        if(_panelSubSysWebAccessInfoTable != null) {
            // Clearing first means repeated calls rebuild the table instead of appending duplicate
            // rows.
            _sysAccessStateTableModel.removeAllRows();
            SubsystemWebAccessInfo subSysWebAccessInfo = null;
            // Hashtable.elements yields the values in no defined order, so row order follows the
            // hash layout until the user sorts.
            Enumeration enumeration = _panelSubSysWebAccessInfoTable.elements();            
            
            while(enumeration.hasMoreElements()) {
                // Every value in the Hashtable must be a SubsystemWebAccessInfo, or this cast
                // throws ClassCastException.
                subSysWebAccessInfo = (SubsystemWebAccessInfo)enumeration.nextElement();
                // operation 2 means nothing was selected for this system
                if((subSysWebAccessInfo != null) && (subSysWebAccessInfo.iOperationSelected != 2))  {
                    _addTableRow(subSysWebAccessInfo);
                }
            }
        }
    }
    
    /**
     * Builds the three cells from the helpers below and adds them as one row. A null entry adds
     * nothing.
     */
    private void _addTableRow(SubsystemWebAccessInfo subSysWebAccessInfo) {
        if(subSysWebAccessInfo != null) {                
            
            // get the JNfxIconLabel instance ...
            JNfxIconLabel subSysIconLabel = _getJNfxIconLabel(subSysWebAccessInfo);
            
            // get the operation name ...
            String strIPAddress = _getOperationName(subSysWebAccessInfo);    
            if(strIPAddress.length() < 0) {
                return;
            }
            
            // Get the operation status ...
            String strOpStatus = _getOperationStatus(subSysWebAccessInfo);    
        
            // OK now populate the table ...
            Object[] rowObj = new Object[] { subSysIconLabel, strIPAddress, strOpStatus};
            // objSubsys is attached to the row here and is also the key used for the icon lookup
            // in _getImageIcon.
            _sysAccessStateTableModel.addRow(rowObj, subSysWebAccessInfo.objSubsys);           
        }
    }
    
    /**
     * Returns a label showing strSubSysName with the array icon. It returns null when the entry is
     * null or when building the label throws, and the exception is only logged.
     */
    private JNfxIconLabel _getJNfxIconLabel(SubsystemWebAccessInfo subSysWebAccessInfo){
        JNfxIconLabel objIconLabel = null;

        try{
            if(subSysWebAccessInfo != null) {
                ImageIcon icon = _getImageIcon(subSysWebAccessInfo);
                // The icon may be null if the lookup failed, in which case the label carries the
                // name with no image.
                objIconLabel = new JNfxIconLabel(subSysWebAccessInfo.strSubSysName, icon);
            }
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occured in ConfigureUIStatusPanel::_getJNfxIconLabel", ex.getMessage());
        }
        return objIconLabel;
    }
    
    /**
     * Looks up the JNFX_ICON_ARRAY icon for this subsystem object. On an exception it logs and
     * returns null.
     */
    private ImageIcon _getImageIcon(SubsystemWebAccessInfo subSysWebAccessInfo) {
        ImageIcon subSysImageIcon = null;
        
        try {
            if(subSysWebAccessInfo != null) {
                subSysImageIcon = _rscMgr.getIcon("JNFX_ICON_ARRAY", subSysWebAccessInfo.objSubsys);
            }
            return subSysImageIcon;
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occured in ConfigureUIStatusPanel::_getImageIcon", ex.getMessage());
        }
        return subSysImageIcon;
    }
    
    /**
     * Operation 0 maps to the enable text and 1 to the disable text. Any other value yields an
     * empty string; populateTables filters out only 2.
     */
    private String _getOperationName(SubsystemWebAccessInfo subSysWebAccessInfo) {
        String strOpName = "";                
        if(subSysWebAccessInfo.iOperationSelected == 0) {
            strOpName = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_ENABLE");
        }
        else if(subSysWebAccessInfo.iOperationSelected == 1) {
            strOpName = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DISABLE");
        }
        return strOpName;
    }
    
    /**
     * Status 0 means success, and any other value is shown as failure. When strOperationError[2]
     * is non-empty it is appended, so status 1 with error "timeout" gives the failure text, then "
     * : ", then "timeout". A null or empty third element gives the bare failure text.
     */
    private String _getOperationStatus(SubsystemWebAccessInfo subSysWebAccessInfo) {
        String strOpStatus = "";                
        if(subSysWebAccessInfo.iOperationStatus == 0) {
            strOpStatus = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OP_COMPLETED_SUCCESS");
        }
        else {
            // For any non-zero status, strOperationError must have at least three elements, or
            // this index throws.
            if(subSysWebAccessInfo.strOperationError[2] != null) {
                if(subSysWebAccessInfo.strOperationError[2].length() > 0) {
                    MessageFormat msgFormat = new MessageFormat("");
                    // The {0}{1}{2} pattern simply joins the three arguments in order with nothing
                    // between them.
                    strOpStatus = msgFormat.format("{0}{1}{2}", _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OP_FAILURE"), " : ", subSysWebAccessInfo.strOperationError[2]);                        
                }
                else {
                    strOpStatus = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OP_FAILURE");                
                }
            }
            else {
                strOpStatus = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OP_FAILURE");                
            }
        }
        return strOpStatus;
    }
        
    /**
     * Called from the dialog's onClose. Once the reference is null, populateTables does nothing.
     */
    public void cleanUP() {
        _panelSubSysWebAccessInfoTable = null;
        if(_sysAccessStateTableModel.getRowCount() > 0) {
            _sysAccessStateTableModel.removeAllRows();
        }
    }
    
}
