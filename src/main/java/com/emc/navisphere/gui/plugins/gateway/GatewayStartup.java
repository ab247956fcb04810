/*
 * Plugin entry point whose initialize registers a new GatewayConfigureAction with
 * DomainActionsController, so gateway systems are checked before domain actions; uninitialize
 * leaves that registration in place.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.gui.common.base.JNfxPlugin;
import com.emc.navisphere.gui.interfaces.INfxPlugin;
import com.emc.navisphere.gui.plugins.directory.DomainActionsController;

public class GatewayStartup extends JNfxPlugin {
    public INfxPlugin getInstance() {
        return null;
    }
    
    public void initialize() {
        DomainActionsController.registerActionListener(
            new GatewayConfigureAction()
        );
    }
    
    public void uninitialize() {
    }
}
