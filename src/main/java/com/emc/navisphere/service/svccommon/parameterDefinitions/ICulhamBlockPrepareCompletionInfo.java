package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;

import java.util.List;

/**
 * Completion information of the culham block preparation.
 */
public interface ICulhamBlockPrepareCompletionInfo {
	/**
	 * Returns the packages chosen during block preparation, together with the wizard window that
	 * ran it.
	 */
	public List<String> getSelectedBlockPackages();
	
	public JNfxWizard getCulhamBlockPrepareWindow();	
}
