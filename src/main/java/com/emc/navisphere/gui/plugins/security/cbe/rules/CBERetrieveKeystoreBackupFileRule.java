package com.emc.navisphere.gui.plugins.security.cbe.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import org.w3c.dom.Node;

/**
 * Passes only once encryption is activated, so this rule and the activation wizard rule never pass
 * together.
 */
public class CBERetrieveKeystoreBackupFileRule implements IFxRule {

    private static IFxCoreLogger _logger = null;

    public CBERetrieveKeystoreBackupFileRule() {

    }

    /**
     * instanceNode is unused. Construction only assigns the logger, which is static and shared by
     * all instances.
     */
    public CBERetrieveKeystoreBackupFileRule(Node instanceNode) throws Exception {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    /**
     * Actually performs the rule test and returns <b>true</b> if the rule passes or <b>false</b>
     * if the rule fails. <p> This method may be overridden in order to customize the rule validation
     * test.
     */
    public boolean validateRules() {
        if (CBEUtilities.isEncryptionActivated(CBEUtilities.getSubsystemObject())) {
            return true;
        }

        return false;
    }

}
