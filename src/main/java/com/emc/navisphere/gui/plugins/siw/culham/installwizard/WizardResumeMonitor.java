/*
 * Keeps one lazily created instance that remembers the current wizard data and registers a
 * WizardResumer for it at most once per data object. setData with a different object resets the
 * handled flag. installResumeDialog then registers the resumer, marks the data handled and shows a
 * notice. setData should run first, because installResumeDialog reads _data.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;

public class WizardResumeMonitor {
    private static WizardResumeMonitor fINSTANCE = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private JNfxWizardData _data = null;
    /**
     * Reset only when different data arrives.
     */
    private boolean _handled = false;

    public static WizardResumeMonitor getInstance() {
        if (fINSTANCE == null) {
            fINSTANCE = new WizardResumeMonitor();
        }

        return fINSTANCE;
    }

    private WizardResumeMonitor() {
    }

    public synchronized void setData(JNfxWizardData data) {
        if (_data != data) {
            this._data = data;
            this._handled = false;
            _logger.info("Set new wizard data: " + data);
        }
    }

    /**
     * If anything in the try block throws, an error is shown and logged. When registration itself
     * throws, the flag stays unset, so a later call tries again.
     */
    public synchronized void installResumeDialog() {
        try {
            if (!_handled) {
                _logger.warning("Register wizard resume handler.");
                new WizardResumer(this._data).register();
                this._handled = true;
                JNfxMessageBox.showMessage(_data.getResources().getString(
                        "TO_RESUME_INSTALL_NOTIFICATION"), "");
            } else {
                _logger.info("Skip registering wizard resume handler since it has been handled.");
            }
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_data.getResources().getString("FAIL_REGISTER_RESUME_HANDLER"), "");
            _logger.exception("Failed to register Install Software resume handler due to exception.", e);
        }
    }
}
