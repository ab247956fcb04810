/*
 * Menu action that opens the URC wizard for the currently selected scope as a modeless window.
 */
package com.emc.navisphere.service.urc.gui.utils;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;
import com.emc.navisphere.service.urc.gui.wizard.URCWizard;
import com.emc.navisphere.service.urc.gui.wizard.URCWizardData;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * This class implements the action listener for the URC
 * Wizard actions 
 *
 */
public class URCWizardActions extends JNfxAction
{
    /**
     * Constructor
     * 
     * @param node the DOM node
     * @throws Exception
     */
    public URCWizardActions(Node node) throws Exception {
        super(node);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxAction#getDisplayEffectMask(com.emc.guitoolkit.action.IFxActionSource[])
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        // The same mask is returned for any set of action sources.
        return 0x3;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxAction#performAction(com.emc.guitoolkit.action.IFxActionSource[])
     */
    @Override
    public void performAction(IFxActionSource[] actionSources) {
        // The action sources are ignored; the wizard always uses the current scope.
        _launchWizard();
    }

    private void _launchWizard() {

        // A start entry is written to the SVC log before the wizard is built, so it is logged even
        // if the window fails to open.
        SVCLogger.addLogEntry(0,
                0, "DRU",
                "Successfully started");
        
        JNfxResourceManager rscMgr = new JNfxResourceManager("URCWizardRsc");
        
        IFxScope scope = ScopeUtility.getCurrentScope();

        URCWizardData data = new URCWizardData(scope);
        URCWizard wizard = new URCWizard(data);

        // A failure to open is printed and reported to the user with the URC_WIZARD_DIALOG string
        // from URCWizardRsc; it is not rethrown.
        try {
            wizard.showModelessWindow(null, null, false);
        } catch (Exception e) {
            e.printStackTrace();
            JNfxMessageBox.showInternalErrorMessage(rscMgr.getString("URC_WIZARD_DIALOG"));
        }
    }
}
