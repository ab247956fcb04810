/*
 * Ignores its action sources and asks navigation to select the all-scopes scope together with
 * "ALERTS", which shows alerts across every scope. Nothing happens if the service or the scope is
 * missing.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.navigationservice.FxNavigationInformation;

public final class FxAlertsShowAllActionHandler extends FxDefaultActionHandler
{	
	public void performAction(IFxActionSource[] sourceObjects)
	{	
		IFxAllScopesScopeService allScopesScopeService = (IFxAllScopesScopeService)FxServiceFactory.getService("AllScopesScopeService");
		if (allScopesScopeService != null)
		{
			IFxAllScopesScope allSc = allScopesScopeService.getAllScopesScope();
			if (allSc != null)
				FxNavigationInformation.requestCurrentSelection(new Object[]{allSc.getScopeUniqueID(), "ALERTS"});

		}				
	}
}
