/*
 * Returns the WCA warning based only on the shared wizard data, ignoring the package list. It
 * returns a title and detail pair when isRequireDisableWca() is true, and null otherwise.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.AbstractList;

/**
 *	Gets a warning message when the wizard data requires WCA to be disabled.
 */
public class WriteCacheEvaluator implements IPackageWarningEvaluator {
	
	private SwInstallWizardData _data = null;

	public WriteCacheEvaluator(SwInstallWizardData data) {
		super();
		this._data = data;
	}
	
	@Override
	public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
		if (this._data == null){
			return null;
		}
		
		WarningItem wi = null;
		
		// The same wizard data yields the same kind of item on every call. The strings are looked
		// up from the bundle each time.
		if (this._data.isRequireDisableWca()){
			FxResourceBundle srcMgr = FxResourceBundle.getBundle("SWInstallationWizard");
			wi = new WarningItem(srcMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_WCA_WARNING_TITLE")
					, srcMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_WCA_WARNING_DETAIL"));
		}
		return wi;
	}

}
