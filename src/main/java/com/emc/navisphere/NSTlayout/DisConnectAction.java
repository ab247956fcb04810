/*
 * Disconnect menu action that returns the console to the base scope, and is visible only while
 * NSTbase counts at least one non-base scope; it also implements the login service's
 * logout-handler contract.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxLogoutHandler;

public class DisConnectAction implements IFxActionHandler,
        IFxLogoutHandler{
    private IFxServiceManager _mgr = FxServiceFactory.getInstance();
    private IFxLoginService _logService = (IFxLoginService) _mgr.getService("LoginService");
    
    /**
     * An ordinary method, not a constructor, so registration with the login service happens only
     * when something calls it.
     */
    public void DisconnectionAction() {
        _logService.registerLogoutHandler(this);
    };

    public void performAction(IFxActionSource[] srcArray) {
        // Passes false to restoreBase, where the dialog controller passes true.
        NSTbase.restoreBase(false);
    }

    public int getDisplayEffectMask(IFxActionSource[] srcArray) {
        // 0: no display effect; 3: enabled and visible
        return NSTbase.getCountOfNonNSTbaseScope() == 0 ? 0 : 3;
    }

    public boolean allowLogout() {
        return false;
    }

    public void performLogoutAction() {

    }

}
