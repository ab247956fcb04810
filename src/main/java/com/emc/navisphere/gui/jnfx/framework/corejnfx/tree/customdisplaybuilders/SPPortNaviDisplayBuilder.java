/*
 * Builds the tree label for a port node and, while loading it, caches the port's IP address and
 * initiator name for the two getters. loadLabel returns the inherited label unchanged. The getters
 * return a single space until loadLabel has run on a port of type 2.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;

public class SPPortNaviDisplayBuilder extends DefaultNaviNodeDisplayBuilder {


    /**
     * Both values start as a single space and keep their last values if a later load finds a port
     * of another type or fails.
     */
    private String _strIPAddress = " ";
    private String _strInitiator = " ";

    public SPPortNaviDisplayBuilder() {
        super();
    }

    public String loadLabel() {

        String strLabel = super.loadLabel();
        INaviObject naviObject = getNaviObject();

        try {
            JEV_SPPort spPort = JEV_SPPortFactory.Create(naviObject);
            if (spPort != null) {
                // port type 2: ports that carry an IP address and initiator name
                if (spPort.PortType() == 2L) {
                    if (spPort.PortIPAddress() != null)
                        _strIPAddress = spPort.PortIPAddress();

                    // The initiator name is taken from the port's WWN, with no null check, unlike
                    // the IP address.
                    _strInitiator = spPort.PortWWN();


                }
            }

        } catch (Exception e) {
            // Any failure while wrapping or reading the port is logged and swallowed, so the base
            // label is still returned.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName())
                    .log(FxCoreLevel.ERROR, "loadLabel Error", e);
        }

        return strLabel;
    }

    public String getIPAddress() {
        return _strIPAddress;
    }

    public String getInitiatorName() {
        return _strInitiator;
    }


}
