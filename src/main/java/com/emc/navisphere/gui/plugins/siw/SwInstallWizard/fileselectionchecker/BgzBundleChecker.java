/*
 * Warns about a selected file when BzrCheckStep.needBZRCheck reports that the given hardware model
 * and bundle revision have the background zeroing issue, and passes it otherwise. The decision
 * uses only the model and revision. The file path is used only to fill the warning text read from
 * the SIWCommon resource bundle.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.BzrCheckStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;

import java.text.MessageFormat;

public class BgzBundleChecker implements IFileSelectionChecker {
    private static JNfxResourceManager _commRscMgr = new JNfxResourceManager("SIWCommon");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    private String _hwModel = null;
    private String _bundleRev = null;
    private String _filePath = null;

    public BgzBundleChecker(String hwModel, String bundleRev, String filePath) {
        _hwModel = hwModel;
        _bundleRev = bundleRev;
        _filePath = filePath;
    }

    public CheckerResult check() throws FileProcessException {
        // The outcome is logged for every check, whether or not it leads to a warning.
        boolean isBgzHwDriveModel = BzrCheckStep.needBZRCheck(_hwModel, _bundleRev);
        _logger.info(_hwModel + "(" + _bundleRev + ") is background zeroing issue exist :" + isBgzHwDriveModel);

        if (isBgzHwDriveModel) {
            // The file path fills placeholder {0} of the message; the result gets an empty string
            // and null for its other two arguments.
            String warningMsg = MessageFormat.format(_commRscMgr.getString("BGZ_CHECKER_WARNING_MSG"), _filePath);
            return new CheckerResult(CheckerResult.CheckerResultType.WARNING, "", warningMsg, null);
        }

        return CheckerResult.createPassedResult();
    }
}
