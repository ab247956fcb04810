package com.emc.navisphere.gui.plugins.siw.odfu.validator;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ui.ValidationData;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;

import java.util.ArrayList;
import java.util.List;

public class FDFInstallValidator extends AbstractSubjectValidator {
	
	private AbstractService _odfuService = null;
	private JNfxResourceManager _rscMgr = null;
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(FDFInstallValidator.class);
	
	public FDFInstallValidator(AbstractService odfuService) {
		_odfuService = odfuService;
		_rscMgr = new JNfxResourceManager("ODFUWizard");
	}

	/**
	 * doValidation - This method is to check whether the Install from system button to be enabled.
	 * The result is published through the ValidationData passed to the observers.
	 * Returns false if the service is missing or the firmware information can't be read.
	 */
	@Override
	protected boolean doValidation() {
		if(_odfuService == null) {
			_logger.error("Empty ODFU service is passed in. FDFInstallValidator terminated.");
			data = new ValidationData(false, false, _rscMgr.getString("INSTALL_FROM_SYSTEM_INTERNAL_ERROR_DESCRIPTION"));
			return false;
		}
		
		// On an exception the method returns before this list is used.
		List<?> infoList = new ArrayList<Object>();
		try {
			infoList = _odfuService.getAvailableFirmwareFilesInfo();
		}
		catch(ODFUException e) {
			_logger.error("Error while getting disk firmware information from array. FDFInstallValidator terminated.");
			data = new ValidationData(false, false, _rscMgr.getString("INSTALL_FROM_SYSTEM_EXCEPTION_DESCRIPTION"));
			return false;
		}
		
		// Enabled only when the array reports at least one firmware file.
		if(!infoList.isEmpty()) {
			data = new ValidationData(false, true, _rscMgr.getString("INSTALL_FROM_SYSTEM_ENABLE_DESCRIPTION"));
		}
		else {
			data = new ValidationData(false, false, _rscMgr.getString("INSTALL_FROM_SYSTEM_DISABLE_DESCRIPTION"));
		}
		return true;
	}

}
