package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.regex.Pattern;

import org.w3c.dom.Node;

/**
 * Display rule for the disk firmware section. The rule node passed in is not read.
 */
public class DiskFirmwareSectionDisplayRule implements IFxRule {

    private static IFxCoreLogger _logger = null;
    
    public DiskFirmwareSectionDisplayRule(Node ruleNode) throws Exception {
        // The logger is static but set per instance, so every new rule replaces it.
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    public boolean validateRules() {
        
        // The disk firmware section is shown in ENG_MODE, on AX4 systems,
        // or when the revision is at least 30.
        
        //Check if it is ENG mode.
        IFxService service = FxServiceFactory.getService("ModeService");
        boolean shouldShowDFW = false;
        if (service != null) {
            IFxModeService modeService = (IFxModeService) service;
            FxMode mode = modeService.getMode("ENG_MODE");
            if (mode != null) {
                if (mode != null && mode.isModeActive()) {
                    shouldShowDFW = true;
                    return shouldShowDFW;
                }
            }
        }
        
        boolean revisionMeet = false;
        // In this case, it is not ENG mode.
        service = FxServiceFactory.getService("ScopeService");
        IFxScope scope;
        if (service != null) {
            IFxScopeService scopeService = (IFxScopeService) service;
            scope = scopeService.getCurrentScope();
            if (scope != null) {
                Object obj = scope.getPropertyValue("SCOPE_MODEL");
                if (obj instanceof String) {
                    // matches() covers the whole string: the model must start with AX4 and have at
                    // least one more character, so "AX4" alone does not match.
                    if (Pattern.compile("AX4.+").matcher((String) obj).matches()) {
                        // It is AX4 system. Show the layout
                        revisionMeet = true;
                        return revisionMeet;
                    }
                } 
                
                // Disk firmware is available if the revision is at least 30
                try {
                     revisionMeet = NSTLayoutUtil.isRevisionAtLeast(scope, 30);
                }catch(ScopePropertyNotAvailableException e) {
                    revisionMeet = true;
                    // Property is not available, let the panel show, but catch this exception.
                    _logger.debug(e.getMessage());
                }
                
                return revisionMeet;   
            }
        }
        
        // No scope service or no current scope: the section is hidden.
        return false;
    }

}
