/*
 * Validates the "Resume Conversion" choice by looking for a J2B firmware file among those the
 * service reports as available. It stores its verdict and message in the inherited data field and
 * returns the same verdict. It returns true with the convert-from-array description when a J2B
 * file is found, false with the exception's message when the service fails, and false with the
 * no-file message otherwise.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert.welcome;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ui.ValidationData;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.validator.AbstractSubjectValidator;

import java.util.Iterator;

/**
 * Validate user's selection when selected "Resume Conversion".
 * 
 *
 */
public class ResumedConversionValidator extends AbstractSubjectValidator {
  
    private AbstractService _odfuService = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");
    
    public ResumedConversionValidator(AbstractService service) {
        _odfuService = service;
    }

    @Override
    protected boolean doValidation() {
        try {
            Iterator fwIterator = _odfuService.getAvailableFirmwareFilesInfo().iterator();
            while (fwIterator.hasNext()) {
                FirmwareFileInfo fwInfo = (FirmwareFileInfo) fwIterator.next();
                // Null entries are skipped; the first J2B file ends the search, so later files are
                // never examined.
                if (null != fwInfo && fwInfo.isJ2BFirmware()) {
                    data = new ValidationData(false, true,
                            _rscMgr.getString("CONVERT_FROM_ARRAY_OPTION_DESCRIPTION"));
                    return true;
                }
            }
        } catch (ODFUException e) {
            // A service error is logged and reported with its own message instead of the
            // message used when no J2B firmware file exists.
            _logger.error(e.toString());
            data = new ValidationData(false, false, e.getLocalizedMessage());
            return false;
        }
        // Reached when the list is empty or holds no J2B firmware.
        data = new ValidationData(false, false,
                _rscMgr.getString("CONVERT_FROM_ARRAY_OPTION_DESCRIPTION_NO_FDF_ON_ARRAY"));
        return false;
    }

}
