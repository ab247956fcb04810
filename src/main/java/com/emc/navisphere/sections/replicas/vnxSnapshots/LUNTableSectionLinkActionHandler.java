/*
 * Action handler that asks the navigation framework to move the current selection to the LUN
 * section, using the stack built by NaviSectionNavigationHelper. The action sources passed in are
 * not read.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScopeService;

public class LUNTableSectionLinkActionHandler extends FxDefaultActionHandler {

	public LUNTableSectionLinkActionHandler() {
		super();
	}

	public void performAction (IFxActionSource[] actionSource) {
		IFxScopeService scopeService = 
			(IFxScopeService) FxServiceFactory.getService("ScopeService");
		
		// Navigation is requested only when the "ScopeService" service is available. The service
		// is not otherwise used.
		if (scopeService != null) {
			Object [] navigationstack = NaviSectionNavigationHelper.getLUNNavigationStack();
			FxNavigationInformation navigationInformation = new FxNavigationInformation(navigationstack);

			FxNavigationInformation.requestCurrentSelection(navigationInformation);
		}
	}

	public int getDisplayEffectMask(IFxActionSource[] actionSource) {
		// The same mask is returned whatever the sources are.
		return 3;
	}
}
