/*
 * Builds the fixed, ordered list of package warning evaluators for file selection, each fed from
 * the same SwInstallWizardData. The enabler handler gets a subsystem wrapper created from the
 * wizard's subsystems. It gets the new cache size through its setter, because its constructor
 * takes only the subsystem.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.util.ArrayList;
import java.util.List;

public class FileSelectionWarningEvaluatorFactory {

    public static final List<IPackageWarningEvaluator> createEvaluators(SwInstallWizardData wizardData) {
        List<IPackageWarningEvaluator> evaluators = new ArrayList<IPackageWarningEvaluator>();
        evaluators.add(new WriteCacheEvaluator(wizardData));
        evaluators.add(new PeerDownEvaulator(wizardData));
        ATCompEnablerHandler compEvaluator = new ATCompEnablerHandler(JEV_SubsystemFactory.Create(wizardData.getSubsystems()));
        // Without this call the handler keeps zero and uses the warning text without cache sizes.
        compEvaluator.setNewCacheSize(wizardData.getNewCacheSize());
        evaluators.add(compEvaluator);
        evaluators.add(new VNXCacheChangeEvaluator(wizardData.getSubsystems(), wizardData.getNewCacheSize()));
        evaluators.add(new UpgradePathHandler(wizardData));
        evaluators.add(new UnifiedNetworkServiceInspector(wizardData.getSubsystems(), wizardData.getScope()));

        return evaluators;
    }
}
