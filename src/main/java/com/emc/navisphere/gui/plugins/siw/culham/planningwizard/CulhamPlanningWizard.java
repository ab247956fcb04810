/*
 * Planning wizard window: on init it sets a 680 by 540 preferred size and adds a listener that
 * closes the window when the user cancels or finishes. Its name is the planning title from
 * CulhamUpgradeConstants, called with null.
 */
package com.emc.navisphere.gui.plugins.siw.culham.planningwizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

public class CulhamPlanningWizard extends JNfxWizard implements IWizardTitle
{
    public CulhamPlanningWizard(CulhamPlanningWizardData data, IFxScope scope)
    {
        super(data, scope);
    }

    public void onInit()
    {
        super.onInit();
        setPreferredSize(new Dimension(680, 540));
        addWizardListener(new PlanningWizardListener());
    }

    public CulhamPlanningWizard()
    {
        super(null);
    }

    public String getWizardName()
    {
        return CulhamUpgradeConstants.getPlanningWizardTitle(null);
    }

    /**
     * Both outcomes only close the window, and the finished result is ignored.
     */
    private class PlanningWizardListener implements WizardListener {
        public void canceled() {
            closeWindow();
        }

        public void finished(Object result) {
            closeWindow();
        }
    }
}
