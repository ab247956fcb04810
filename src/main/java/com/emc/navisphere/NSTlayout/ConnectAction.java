/*
 * Handles the connect action by asking the login service to start its connection sequence; the
 * display effect mask is 0 when NSTbase counts any non-NSTbase scope, otherwise 3.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.loginservice.IFxLoginService;

public class ConnectAction implements IFxActionHandler {
	public ConnectAction() {
	}

	public void performAction(IFxActionSource[] srcArray) {
		IFxLoginService _loginService = (IFxLoginService) FxServiceFactory
				.getInstance().getService("LoginService");
		_loginService.launchConnectionSequence();
	}

	public int getDisplayEffectMask(IFxActionSource[] srcArray) {

		return NSTbase.getCountOfNonNSTbaseScope() > 0 ? 0
				: 3;
	}

}
