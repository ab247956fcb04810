package com.emc.navisphere.gui.plugins.security.cbe.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import org.w3c.dom.Node;

/**
 * Passes only while encryption is not yet activated on the current subsystem.
 */
public class CBEActivationWizardRule implements IFxRule {

    private static IFxCoreLogger _logger = null;

    public CBEActivationWizardRule() {

    }

    /**
     * instanceNode is not read. Only the static logger is assigned.
     */
    public CBEActivationWizardRule(Node instanceNode) throws Exception {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    /**
     * Actually performs the rule test and returns <b>true</b> if the rule passes or <b>false</b>
     * if the rule fails. <p> This method may be overridden in order to customize the rule validation
     * test.
     */
    @Override
    public boolean validateRules() {
        // This is the exact inverse of CBERetrieveKeystoreBackupFileRule.
        if (CBEUtilities.isEncryptionActivated(CBEUtilities.getSubsystemObject())) {
            return false;
        }

        return true;
    }
}
