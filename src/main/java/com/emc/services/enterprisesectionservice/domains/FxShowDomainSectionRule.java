package com.emc.services.enterprisesectionservice.domains;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.services.enterprisesectionservice.FxEnterpriseSectionService;

/**
 * <pre>
 * Returns the domain section button visibility of the enterprise section service.
 * </pre>
 */
public class FxShowDomainSectionRule implements IFxRule{

    public boolean validateRules() {
        // The rule passes exactly when the enterprise section service reports the domain section
        // button as visible.
        return ((FxEnterpriseSectionService)FxServiceFactory.getService("EnterpriseSectionService")).getDomainSectionButtonVisibility();
    }
    
}
