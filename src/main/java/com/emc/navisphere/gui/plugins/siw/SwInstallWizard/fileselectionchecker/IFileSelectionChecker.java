/*
 * Contract for one check on a file selection, which returns a CheckerResult or throws
 * FileProcessException.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker;

import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;

public interface IFileSelectionChecker {
    CheckerResult check() throws FileProcessException;
}
