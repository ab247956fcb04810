/*
 * Decides whether a selected software file is the wrong base for the hardware by passing major and
 * minor revision, platform key and model to SoftwareToPlatformMapping.isWrongSwForHw. A match
 * gives a warning in engineering mode and a failure otherwise. A failure carries a different
 * instruction when the minor revision is 33 or more. Each message is the formatted message text, a
 * blank line and then the instruction.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.common.SoftwareToPlatformMapping;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;

import java.io.IOException;
import java.text.MessageFormat;

public class WrongBaseChecker implements IFileSelectionChecker {
    private String _majorRev;
    private String _platformKey;
    private String _minorRev;
    private String _hwModel;
    private String _filePath;
    private boolean _isEngineeringMode;

    private static JNfxResourceManager _commRscMgr = new JNfxResourceManager("SIWCommon");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

    public WrongBaseChecker(String majorRev, String minorRev, String platformKey, String hwModel, String filePath, boolean isEngineeringMode) {
        _majorRev = majorRev;
        _minorRev = minorRev;
        _platformKey = platformKey;
        _hwModel = hwModel;
        _filePath = filePath;
        _isEngineeringMode = isEngineeringMode;
    }

    public CheckerResult check() throws FileProcessException {
        CheckerResult.CheckerResultType checkResultType = null;
        SoftwareToPlatformMapping swToPrdMapping;
        try {
            // If the mapping cannot be loaded, the exception is logged and the file passes rather
            // than being blocked.
            swToPrdMapping = SoftwareToPlatformMapping.getInstance();
        } catch (IOException e) {
            _logger.exception(e);
            return CheckerResult.createPassedResult();
        }
        if (!swToPrdMapping.isWrongSwForHw(_majorRev, _minorRev, _platformKey, _hwModel)) {
            return CheckerResult.createPassedResult();
        }

        // In engineering mode a wrong base only warns, so the minor revision is never parsed.
        if (_isEngineeringMode) {
            return new CheckerResult(CheckerResult.CheckerResultType.WARNING, "", _createMessage("WRONG_BASE_CHECKER_WARNING_MSG",
                    "WRONG_BASE_CHECKER_WARNING_INSTRUCTION"), null);
        }

        // Special handling for R33 on VNX1
        int minorVer = 32;
        // An unparsable minor revision keeps the default of 32 and gets the general instruction;
        // for example, "33" parses to 33 and selects the R33 instruction.
        try {
            minorVer = Integer.parseInt(_minorRev);
        } catch (NumberFormatException ex) {
            _logger.exception("Cannot convert minor version " + _minorRev + " to integer.", ex);
        }
        if (minorVer >= 33) {
            return new CheckerResult(CheckerResult.CheckerResultType.FAILED, "", _createMessage("WRONG_BASE_CHECKER_ERROR_MSG",
                    "WRONG_BASE_CHECKER_ERROR_R33_ON_VNX1_INSTRUCTION"), null);
        } else {
            return new CheckerResult(CheckerResult.CheckerResultType.FAILED, "", _createMessage("WRONG_BASE_CHECKER_ERROR_MSG",
                    "WRONG_BASE_CHECKER_ERROR_GENERAL_INSTRUCTION"), null);
        }
    }

    /**
     * Formats the message key with the file path as {0}. The instruction is used as read, without
     * formatting, and is appended after a blank line.
     */
    private String _createMessage(String message, String instruction) {
        String errorMessage = MessageFormat.format(_commRscMgr.getString(message), _filePath);
        String errorInstruction = _commRscMgr.getString(instruction);

        return errorMessage + "\n\n" + errorInstruction;
    }
}
