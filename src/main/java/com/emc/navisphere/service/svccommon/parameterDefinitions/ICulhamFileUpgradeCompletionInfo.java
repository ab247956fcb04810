/*
 * Exposes what a finished file upgrade hands on: its result strings, the wizard window that ran
 * it, and the Culham scope it worked on.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;

import java.util.List;

/**
 * Completion information of the culham file upgrade.
 */
public interface ICulhamFileUpgradeCompletionInfo {
	public List<String> getCulhamFileUpgradeResults();
	
	public JNfxWizard getCulhamFileUpgradeWindow();
	
	public ICulhamScope getScope();
}
