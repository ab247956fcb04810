/*
 * Holds the language pack wizard's shared state: the chosen packs, the tool callback, the planned
 * task list and three install flags. LanguagePackageWizard.onClose reads these flags and the
 * callback to decide whether to ask before closing. A set forward flag, or success with no
 * callback, closes without asking. Otherwise in-progress, then success, picks the warning text.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

public class LanguagePackageWizardData extends CelerraWizardData {
	
	/**
	 * Starts empty rather than null, so readers can iterate before any packs are chosen.
	 */
	private List<LanguagePackage> languagePackages = new ArrayList<LanguagePackage>();
	private INaviToolCallback _callback = null;
	/**
	 * Null until a task list is set; callers must check before use.
	 */
	private List<LanguagePackageTask> _taskList = null;
	
	private boolean _installInProgress = false; // Whether the installation is in progress
	private boolean _installSuccess = false; // Whether the installation is successful
	/**
	 * When true, LanguagePackageWizard.onClose skips every confirmation, whatever the other two
	 * flags say.
	 */
	private boolean _installForward = false;
	
	public
	LanguagePackageWizardData(String wizardName, CutHost cutHost, String wizardTitle,
			String pathToWizardXML, String parentRscFile, String childRscFile, IFxScope scope
	) {
		super(wizardName, cutHost, wizardTitle, pathToWizardXML, parentRscFile, childRscFile, scope);
	}

	public List<LanguagePackage> getLanguagePackageList() {
		return languagePackages;
	}
	
	public void setLanguagePackageList(List<LanguagePackage> packageList) {
		languagePackages = packageList;
	}
	
	public INaviToolCallback getNaviToolCallback() {
		return _callback;
	}
	
	public void setNaviToolCallback(INaviToolCallback callback) {
		_callback = callback;
	}
	
	public List<LanguagePackageTask> getTaskList() {
		return _taskList;
	}
	
	public void setTaskList(List<LanguagePackageTask> taskList) {
		_taskList = taskList;
	}
	
	public boolean isInstallInProgress() {
		return _installInProgress;
	}
	
	public void setInstallInProgress(boolean installInProgress) {
		_installInProgress = installInProgress;
	}
	
	public boolean isInstallSuccess() {
		return _installSuccess;
	}
	
	public void setInstallSuccess(boolean installSuccess) {
		_installSuccess = installSuccess;
	}
	
	public boolean isInstallForward() {
		return _installForward;
	}
	
	public void setInstallForward(boolean installForward) {
		_installForward = installForward;
	}
}
