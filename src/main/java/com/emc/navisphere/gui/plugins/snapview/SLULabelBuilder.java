/*
 * Builds the display label and the sort keys for a snapshot LU node in the tree. loadLabel wraps
 * the node's object and picks a resource format by CIMOM version and by whether host drive info is
 * non-blank, then fills it with MessageFormat. loadCompareStrings delegates to loadCompairStrings,
 * which derives the keys from the Name property and falls back to the default keys when Name is
 * empty.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

public class SLULabelBuilder extends DefaultNaviNodeDisplayBuilder {
    private static JNfxResourceManager rscMgr = new JNfxResourceManager("SnapViewNodes");
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    public SLULabelBuilder() {
    }
    
    public String loadLabel() {
        INaviObject naviObject = getNaviObject();
        String sluLabel = "";
        JEV_SLU obj = JEV_SLUFactory.Create(naviObject);
        if (obj != null) {
            try {
                // At version 6.24.0 or later the format takes three arguments (name, drive types,
                // host info); older versions use five, adding TLUName and session status.
                if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.24.0")) {
                    String labelFormat = rscMgr.getString("SLU_NODE_LABEL");
                    String hostInfo = "";
                    // Null or whitespace-only host drive info keeps the plain format, and hostInfo
                    // stays "" for the last placeholder.
                    if ((obj.HostDriveInfo() != null) 
                            && (obj.HostDriveInfo().trim().length() > 0)) {
                        labelFormat = rscMgr.getString("SLU_NODE_LABEL_HOST_INFO");
                        hostInfo = obj.HostDriveInfo();
                    }
                    sluLabel = MessageFormat.format(labelFormat, 
                            new String[] { 
                                obj.Name(),
                                DiskUtils.getDriveTypesAsString(naviObject),
                                hostInfo});
                } else {
                    String labelFormat = rscMgr.getString("JNFX_SLU_NODE_LABEL");
                    String hostInfo = "";
                    if ((obj.HostDriveInfo() != null) 
                            && (obj.HostDriveInfo().trim().length() > 0)) {
                        labelFormat = rscMgr.getString("JNFX_SLU_NODE_LABEL_HOST_INFO");
                        hostInfo = obj.HostDriveInfo();
                    }
                    // The chosen word is itself a resource key, so it is localized below before it
                    // goes into the label.
                    String status = obj.AreSessionsActive() ? "ACTIVE" : "INACTIVE";
                    sluLabel = MessageFormat.format(labelFormat, 
                            new String[] { 
                                obj.Name(), obj.TLUName(),
                                rscMgr.getString(status),
                                DiskUtils.getDriveTypesAsString(naviObject),
                                hostInfo});
                }
            } catch (Exception e) {             
                // The format call is the only assignment to sluLabel, so any exception leaves the
                // empty string to be returned.
                e.printStackTrace();
                JNfxLog.ERROR(e.toString(), "SLULabelBuilder::getLabel");
            }
        }
        // Also empty when the factory yields no wrapper for the node's object.
        return sluLabel;
    }
    
    protected void loadCompareStrings() {
        loadCompairStrings();
    }
    
    protected void loadCompairStrings() {
        INaviObject naviObject = getNaviObject();
        // Only EV_SLU objects are handled; for any other class this method sets no compare
        // strings.
        if (naviObject != null && naviObject.getInstanceName().getClassName().equals("EV_SLU"))
        {
            String name = getNaviObject().getPropertyValueByName("Name");
            if (name != null && name.length() > 0) {
                _compareStrings = JNfxStringUtils.getSplitStringNumeric(name);
            } else {
                _logger.log(FxCoreLevel.ERROR, 
                        "The Name property is missing in the NaviObject");
                // A missing or empty Name falls back to the base class's default compare strings.
                super.loadCompareStrings();
            }
        }
    }
}
