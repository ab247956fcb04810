package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.services.scopeservice.IFxScope;

/**
 * This is the interface to manage notification message from 
 * storage software upgrade
 * 
 *
 */
public interface StorageSoftwareUpgradeStateListener  {

    /**
     * This method, receives messages from storage software upgrade,
     * for a specific scope. Checking software upgrade versions finished,
     * and indicate if need to display the widget
     * 
     * @param scope Scope
     * @param needDisplay true if you need to display the widget
     */
    public void onStateChange(IFxScope scope, boolean needDisplay);
    
}
