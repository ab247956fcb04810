/*
 * Fails the welcome check while a disk firmware update is running. It first asks the service to
 * refresh its overall status and then reads that status. A refresh error gives a failure with its
 * own title and message, a RUNNING status gives a failure with an unauthorized icon, and any other
 * status passes.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert.welcome;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUOverallStatus;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;

/**
 * 
 * Check if there is any on-going DFU  
 * 
 * 
 */
public class OnGogingODFUChecker implements IChecker {

    private AbstractService _odfuService = null;
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    public OnGogingODFUChecker(AbstractService odfuService) {
        _odfuService = odfuService;
    }
    
    @Override
    public CheckerResult check() {
        try {
            // If this refresh throws, the status is never read and the check fails at once.
            _odfuService.updateDFUOverallStatus();
        } catch (ODFUException e) {
            _logger.error("Failed to update the DFU overall status.");
            return CheckerResult.createFailedResult(
                    _rscMgr.getString("FAIL_TO_CHECK_ONGOINGODFU_TITLE"), 
                    _rscMgr.getString("FAIL_TO_CHECK_ONGOINGODFU_MESSAGE"));
        }
        DFUOverallStatus status = _odfuService.getDFUOverallStatus();
        // Only RUNNING blocks; every other overall status falls through to the passed result.
        if (DFUConstant.DFUOverallStatusType.RUNNING == status.getOverallStatus()){
            CheckerResult result = CheckerResult.createFailedResult(
                    _rscMgr.getString("ONGOING_DFU_TITLE"),
                    _rscMgr.getString("ONGOING_DFU_MESSAGE"));
            // Only this failure is given the unauthorized icon; the refresh failure above returns
            // its result as created.
            result.setIcon(_rscMgr.getIcon("UNAUTHORIZED_LARGE_ICON"));
            return result;
        }
        return CheckerResult.createPassedResult(); 
    }

}
