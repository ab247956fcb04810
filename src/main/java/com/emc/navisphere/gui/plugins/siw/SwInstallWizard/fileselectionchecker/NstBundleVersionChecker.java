/*
 * Passes the selected install files only when SwInstallUtility.isVersionCompatible accepts them as
 * a set. Incompatibility is never reported as a failed CheckerResult. Instead it throws
 * FileProcessException with reason NST_BUNDLE_VERSION_INCOMPATIBLE and the service provider name,
 * so callers must catch it.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker;

import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.util.ArrayList;
import java.util.List;

public class NstBundleVersionChecker implements IFileSelectionChecker {

    private List<ISwInstallFile> _selectedFiles = new ArrayList<ISwInstallFile>();

    public NstBundleVersionChecker(List<ISwInstallFile> selectedFiles) {
        // The caller's list reference replaces the initial empty list, so a null argument is
        // stored as null.
        _selectedFiles = selectedFiles;
    }

    @Override
    public CheckerResult check() throws FileProcessException {
        boolean isCompatible = SwInstallUtility.isVersionCompatible(_selectedFiles);
        if (isCompatible) {
            return CheckerResult.createPassedResult();
        } else {
            throw new FileProcessException(FileProcessException.FileProcessExceptionReason.NST_BUNDLE_VERSION_INCOMPATIBLE, RegCustomdata.getInstance()
                    .getServiceProviderName());
        }

    }

}
