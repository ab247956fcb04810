/*
 * Shows a status dialog listing the outcome of UI access changes. onInit loads the Security
 * resources, sets the size and title, and adds a ConfigureUIStatusPanel built on the shared
 * per-system Hashtable. onReceivedData then has that panel fill its rows. OK and Close both end by
 * calling closeWindow on the confirmation dialog that opened this one, but only Close clears the
 * panel first.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.util.Hashtable;

public class ConfigureUIStatusDialog extends JNfxDialog {
    // Resource Manager ...
    private JNfxResourceManager _rscMgr = null;
    private ConfigureUIConfirmationDialog _parent = null;
    private Hashtable _allSubSysWebAccessInfoTable = null;
    private ConfigureUIStatusPanel _configureUIStatusPanel = null;
    
    /**
     * Only stores references. The panel is created in onInit, so onReceivedData and onClose depend
     * on onInit having run first.
     */
    public ConfigureUIStatusDialog(ConfigureUIConfirmationDialog parentDialog, Hashtable allSubSysWebAccessInfoTable) {
        _parent = parentDialog;
        _allSubSysWebAccessInfoTable = allSubSysWebAccessInfoTable;
    }

    public void onInit() {
        try { 
            _rscMgr = new JNfxResourceManager("Security");
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Exception occured in ConfigureUIStatusDialog::onInit", ex.getMessage());
        }
        setPreferredSize(new Dimension(500, 300));
        setTitle(_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_STATUS_TITLE"));                
        _configureUIStatusPanel = new ConfigureUIStatusPanel(this, _allSubSysWebAccessInfoTable);
        addPanel(_configureUIStatusPanel);        
        showButtons(1);
    }

    public void onRequestData() {          
    }
    
    public void onReceivedData() {	
        // The wait cursor covers only the table fill and is reset once populateTables returns.
        setWaitCursor(true);
        _configureUIStatusPanel.populateTables();        
        setWaitCursor(false);
    }
        
    @Override
    public boolean onOk() {                       
        _parent.closeWindow();
        return true;
    }
        
    @Override
    public boolean onClose() {
        // Clears the panel's rows and its Hashtable reference before the parent closes.
        _configureUIStatusPanel.cleanUP();
        _parent.closeWindow();
        return true;
    }
}
