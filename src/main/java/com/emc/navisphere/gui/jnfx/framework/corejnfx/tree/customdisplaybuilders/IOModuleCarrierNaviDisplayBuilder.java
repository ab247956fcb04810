/*
 * Labels an I/O module carrier tree node as present or not present, using the carrier wrapper's
 * IsInserted flag. A missing wrapper or any exception is logged and gives an empty label.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDeviceFactory;

public class IOModuleCarrierNaviDisplayBuilder extends
                DefaultNaviNodeDisplayBuilder
{

    /**
     * A new resource manager for the FrameworkStorage bundle is created on each call, and label
     * starts empty so every failure path returns "".
     */
    @Override
    public String loadLabel()
    {
        String label = "";
        INaviObject naviObject = getNaviObject();
        JNfxResourceManager rscMgr = new JNfxResourceManager("FrameworkStorage");
       try
       {
           JEV_IOCarrierDevice ioCarrierWrapper = JEV_IOCarrierDeviceFactory
                           .Create(naviObject);
            if (ioCarrierWrapper != null)
            {
                // Not inserted gives the not-present label, and inserted gives the normal carrier
                // label. No other wrapper property affects the text.
                if (!ioCarrierWrapper.IsInserted())
                    label =  rscMgr.getString("JNFX_IO_MODULE_CARRIER_NOT_PRESENT_LABEL");
                else 
                    label =  rscMgr.getString("JNFX_IO_MODULE_CARRIER_NODE_LABEL");
            }
            else
            {
                // A null wrapper is logged as an error without throwing, and the empty label is
                // returned.
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName())
                                .log(FxCoreLevel.ERROR, "loadLabel Error",
                                                "Creating EV_IOCarrierDevice wrapper failed");
            }
       }
       catch(Exception e)
       {
           FxCoreLogManager.getInstance();
           FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
                           FxCoreLevel.ERROR, "loadLabel Error", e);
       }
        return label;
    }

}
