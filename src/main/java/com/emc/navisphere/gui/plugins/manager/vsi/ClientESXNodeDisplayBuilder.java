/*
 * Holds an IP address and an OS name for an ESX server node on top of the default Navi node
 * display. Callers fill both through the setters, and both start as empty strings.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;

/**
 * The NodeDisplayBuilder for ESX server nodes in a Tree
 */
public class ClientESXNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder {

    private String _ipAddr = "";
    private String _osName = "";
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");

    public String getIPAddress() {
        return _ipAddr;
    }

    public void setIPAddress(String _ips) {
        _ipAddr = _ips;
    }

    public String getOSName() {
        return _osName;
    }

    /**
     * Stores its argument as the OS name that getOSName returns.
     */
    public void setIsDefinedString(String _str) {
        _osName = _str;
    }
}
