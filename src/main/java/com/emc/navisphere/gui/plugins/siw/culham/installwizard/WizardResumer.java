/*
 * Waits for a login message and, the first time one arrives with payload true, starts the upgrade
 * resume action using the wizard data given to the constructor. The superclass constructor
 * receives message id 1 and the map "LoginServiceMap", and isLoginMessage checks the same id.
 * onProcessMessage unregisters first and then runs the resume. It is synchronized and keeps a
 * flag, so the resume starts at most once even if unregistering fails.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeResumeAction;

/**
 * Login message listener.
 * Handles the upgrade resumption upon receiving the login message.
 */
public class WizardResumer extends CertificateListener {

    private IFxCoreLogger   _logger = FxCoreLogManager.getCoreLogger(this);
    private JNfxWizardData  _data = null;
    /**
     * Set only after start returns normally, so a second login message that still arrives is
     * skipped.
     */
    private boolean         _handled = false;

    public WizardResumer(JNfxWizardData data) {
        super(1L,                  // Message ID for login events
              "LoginServiceMap");  // Message map ID
        _data = data;
    }

    /**
     * Returns true only when the id is 1 and the payload is a Boolean holding true. A null
     * message, another id, a non-Boolean payload or false all give false; for example, id 1 with
     * Boolean.FALSE logs the receipt but returns false.
     */
    private boolean isLoginMessage(IFxMessage message)
    {
        boolean isLoggedIn = false;
        if (message != null
            && 1L == message.getId())
        {
            Object payload = message.getPayload();
            if (payload != null && payload instanceof Boolean)
            {
                _logger.info("Received login message.");
                isLoggedIn = ((Boolean) payload).booleanValue();
            }
        }
        return isLoggedIn;
    }

    public synchronized void onProcessMessage(IFxMessage message)
    {
        if (!isLoginMessage(message))
        {
            return;
        }

        try
        {
            // A failure here is only logged and the resume still goes ahead.
            unregister();
        }
        catch (Exception e)
        {
            _logger.exception("Failed to unregister Install Software resume handler due to exception.", e);
        }

        try
        {
            if (!_handled)
            {
                _logger.logalways("Handling the upgrade resume action.");
                (new CulhamUpgradeResumeAction()).start(_data);
                _handled = true;
            }
            else
            {
                _logger.info("Skip the upgrade resume action since it has been handled.");
            }
        }
        catch (Exception e)
        {
            // When start throws, _handled stays false, so a later message reaching this listener
            // would try the resume again.
            JNfxMessageBox.showErrorMessage(_data.getResources().getString("FAIL_RESUME_INSTALL_CURRENT_SYSTEM"), "");
            _logger.exception("Failed to handle upgrade resumption due to exception.", e);
        }
    }
}
