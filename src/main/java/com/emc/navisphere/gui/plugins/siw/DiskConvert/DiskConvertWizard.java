package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizard;
import com.emc.services.scopeservice.IFxScope;

public class DiskConvertWizard extends ODFUWizard {
	private static final long serialVersionUID = 361634654167591616L;

	JNfxResourceManager _rscMgr;

	public DiskConvertWizard() {
	}

	public DiskConvertWizard(DiskConvertWizardData data, IFxScope scope) {
		super(data, scope);
		_wizardTitleEntry = "DISK_CONVERT_WIZARD";
		_rscMgr = data.getResources();
	}

	/**
	 * With the no-arg constructor _rscMgr is null. The "ODFUWizard" bundle is then loaded lazily,
	 * the same bundle name the data class passes.
	 */
	public String getUndecoratedWizardTitle() {
		if (_rscMgr == null) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("DISK_CONVERT_WIZARD");
	}

	public String getCloseConfirmationMessage() {
		if (_rscMgr == null) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("WIZARD_ODFU_STEP_CANCEL_MESSAGE");
	}

	public String getCloseConfirmationTitle() {
		if (_rscMgr == null) {
			_rscMgr = new JNfxResourceManager("ODFUWizard");
		}
		return _rscMgr.getString("WIZARD_ODFU_STEP_CANCEL_TITLE");
	}
}
