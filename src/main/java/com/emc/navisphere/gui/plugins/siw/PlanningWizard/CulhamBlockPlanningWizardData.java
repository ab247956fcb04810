/*
 * Carries the wizard-wide state for the Culham block-preparation planning wizard beyond what
 * PlanningWizardData holds. This state is a flag for concatenated-file preparation, the Culham
 * scope and the callback that receives the completion notice; all three are plain get/set pairs.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;

public class CulhamBlockPlanningWizardData extends PlanningWizardData {
    private boolean _concatFilePreparation = false;
    private ICulhamScope _culhamScope = null;
    /**
     * Defaults to a NaviToolCallBackAdapter, so getNaviToolCallback returns non-null unless a
     * caller sets null.
     */
    private INaviToolCallback _callback = new NaviToolCallBackAdapter();

    public CulhamBlockPlanningWizardData(IMergedScope scope,
                                         String wizardName,
                                         String sessionId) {
        super(scope, 10, wizardName, "PlanningWizard",
                sessionId);
    }

    public boolean isConcatFilePreparation() {
        return _concatFilePreparation;
    }

    public void setConcatFilePreparation(boolean concat) {
        _concatFilePreparation = concat;
    }

    public ICulhamScope getCulhamScope() {
        return _culhamScope;
    }

    public void setCulhamScope(ICulhamScope scope) {
        _culhamScope = scope;
    }

    public INaviToolCallback getNaviToolCallback() {
        return _callback;
    }

    public void setNaviToolCallback(INaviToolCallback callback) {
        _callback = callback;
    }
}
