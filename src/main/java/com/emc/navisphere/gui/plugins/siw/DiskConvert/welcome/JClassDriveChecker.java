/*
 * Passes only when no disk reported by the ODFU service is a J-class drive, and then returns a
 * success message and icon. A service error fails the check with its own localized title and
 * message. Finding any J-class drive fails it with an empty title and message.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert.welcome;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUService;

import java.util.List;

/**
 *
 * Check if there is any j2b drive in the current array
 *
 *
 */
public class JClassDriveChecker implements IChecker {

    private ODFUService _odfuService = null;
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    public JClassDriveChecker(ODFUService odfuService) {
        _odfuService = odfuService;
    }

    @Override
    public CheckerResult check() {
        List<DiskInfo> disks = null;
        try {
            disks = _odfuService.getAllDisks();
        } catch (ODFUException e) {
            _logger.error(e.getMessage());
            return CheckerResult.createFailedResult(_rscMgr.getString("FAIL_TO_GET_JCLASS_INFO_TITLE"),
                    _rscMgr.getString("FAIL_TO_GET_JCLASS_INFO_MESSAGE"));
        }
        // Stops at the first J-class drive; an empty disk list falls through to the passed result.
        for (DiskInfo disk : disks) {
            if (true == disk.isJClassDrive()) {
                return CheckerResult.createFailedResult("", "");
            }
        }
        return new CheckerResult(CheckerResult.CheckerResultType.PASSED,
                _rscMgr.getString("NO_JCLASS_DRIVE_MESSAGE"), "", _rscMgr.getIcon("SUCCESS_LARGE_ICON"));
    }

}
