/*
 * Wizard data for the ODFU download wizard; it ties the given scope to the wizard's XML layout and
 * to the ODFUDownloadWizard resource bundle.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.download;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.services.scopeservice.IFxScope;

public class OdfuDownloadWizardData
extends PlanningWizardData {
    public OdfuDownloadWizardData(IFxScope scope) {
        super(scope, 8);
        this._doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/ODFUDownloadWizard.xml");
        this._rscMgr = new JNfxResourceManager("ODFUDownloadWizard");
    }
}
