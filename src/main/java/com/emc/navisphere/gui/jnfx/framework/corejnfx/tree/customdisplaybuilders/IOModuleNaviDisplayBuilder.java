/*
 * Builds the tree label for an I/O module in one of two ways, chosen by the CIMOM version and the
 * object's class. SP sub-devices on CIMOM 6.26.0 or later show only their suffix. I/O module
 * devices on 6.28.0 or later show SP, slot and a status or transport text; on 6.29.0 and later,
 * subsystems that report IsFleetOrBeyond use the wrapper's SLIC label instead of the transport
 * table. Any other object, a null wrapper or an exception leaves the label empty.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDeviceFactory;

import java.text.MessageFormat;

public class IOModuleNaviDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
    
    /**
     * Only one branch runs. The SP sub-device test comes first, so an object matching both class
     * tests on a new enough CIMOM is labelled by its suffix.
     */
    public String loadLabel() 
    {
        String label = "";
        String suffix = "";
        String spValue = "";
        String transportType = "";
        long spID = 0;
        INaviObject naviObject = getNaviObject();
        JNfxResourceManager rscMgr = new JNfxResourceManager("FrameworkStorage");
        try
        {
            // Both the version and the class must match. Older CIMOMs skip both branches and
            // return an empty label.
            if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.26.0")
                    && naviObject.classIsA("EV_SPSubDevice"))
            {
                    JEV_SPSubDevice spSUbDeviceWrapper = JEV_SPSubDeviceFactory
                                    .Create(naviObject);
                    if (spSUbDeviceWrapper != null)
                    {
                        // The suffix is the only argument for JNFX_IO_MODULE_NODE_LABEL_FORMAT.
                        suffix = spSUbDeviceWrapper.SuffixAsString();
                        label = MessageFormat
                                        .format(
                                                        rscMgr
                                                                        .getString("JNFX_IO_MODULE_NODE_LABEL_FORMAT"),
                                                        new String[] { suffix });
                    }
                    else
                    {
                        FxCoreLogManager.getInstance();
                        FxCoreLogManager.getCoreLogger(this.getClass().getName())
                                        .log(FxCoreLevel.ERROR, "loadLabel Error",
                                                        "Creating EV_SPSUbDevice wrapper failed");
                    }
            }
            else if(_versionManager.IsCimomAtLeastVersion(naviObject, "6.28.0")
                    && naviObject.classIsA("EV_IOModuleDEVice"))
            {
                    // Reached only when the first condition fails and the CIMOM is at least
                    // 6.28.0.
                    JEV_IOModuleDevice ioModuleWrapper=JEV_IOModuleDeviceFactory
                                    .Create(naviObject);
                    if (ioModuleWrapper != null)
                    {
                         // SPID 1 and 2 select the SP A and SP B labels; any other value leaves
                         // spValue empty in the label.
                         spID = ioModuleWrapper.SPID();
                        if (spID == 1)
                            spValue = rscMgr.getString("JNFX_SPA_LABEL");
                        else if (spID == 2)
                            spValue = rscMgr.getString("JNFX_SPB_LABEL");
                        // device states: 11 unsupported, 16 missing, 1 empty
                        if(ioModuleWrapper.DeviceState()==11)
                            transportType=rscMgr.getString("JNFX_UNSUPPORTED_LABEL");
                        else if(ioModuleWrapper.DeviceState()==16)
                            transportType=rscMgr.getString("JNFX_MISSING_LABEL");
                        else if(ioModuleWrapper.DeviceState()==1)
                            transportType=rscMgr.getString("JNFX_EMPTY_LABEL");
                        else{
                                // TransportType is read before the version check, even on the path
                                // where the SLIC label replaces it.
                                long type = ioModuleWrapper.TransportType();
                                // Requires CIMOM 6.29.0 and a non-null subsystem that reports
                                // IsFleetOrBeyond. Otherwise the transport type is mapped through
                                // the table below, with any unlisted value shown as not
                                // applicable.
                                if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.29.0")
                                    && ioModuleWrapper.GetSubsystem() != null
                                    && ioModuleWrapper.GetSubsystem().IsFleetOrBeyond()) {
                                    transportType = ioModuleWrapper.SLICLabel();
                                }
                                    // transport types: 1 FC, 2 iSCSI, 0 unknown, 255 unsupported
                                    else 
                                        if(type == 1)
                                            transportType=rscMgr.getString("JNFX_FC_IO_MODULE");
                                        else if(type == 2)
                                            transportType=rscMgr.getString("JNFX_ISCSI_IO_MODULE");
                                        else if(type == 0)
                                            transportType=rscMgr.getString("JNFX_UNKNOWN_LABEL");
                                        else if(type == 255)
                                            transportType=rscMgr.getString("JNFX_UNSUPPORTED_LABEL");
                                        else
                                            transportType=rscMgr.getString("JNFX_NOT_APPLICABLE_LABEL");
                                }
                            // Example: SPID 2, slot text "0", device state 5 and transport type 1
                            // on an older CIMOM give arguments {SP B label, "0", FC label}. Device
                            // state 16 would put the missing label in the third place regardless
                            // of transport type.
                            label = MessageFormat
                                        .format(
                                                        rscMgr
                                                                        .getString("JNFX_IO_MODULE_NODE_NEW_LABEL_FORMAT"),
                                                        new String[] { spValue, ioModuleWrapper.SPSlotIDAsString(),transportType});
                        }
                    else
                    {
                        // A null wrapper is logged and the label stays empty.
                        FxCoreLogManager.getInstance();
                        FxCoreLogManager.getCoreLogger(this.getClass().getName())
                                        .log(FxCoreLevel.ERROR, "loadLabel Error",
                                                        "Creating EV_IOModuelDevice wrapper failed");
                    }
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
                            FxCoreLevel.ERROR, "loadLabel Error", e);
        }
            return label;
       
    }
    
 
}
