package com.emc.guitoolkit.login;

import com.emc.services.loginservice.IFxPasswordCredential;

/**
 * IFxLoginActionHandler is an interface to alert the implementor when the login dialogue should be displayed and collect data from the user
 * <p>
 * This interface groups all the handlers for the login dialogue and interface.
 * <p>
 */
public interface IFxLoginActionHandler {

    /**
     * Responds to the user's clicking the login button, by returning a string that is the result of trying to login.
     * <p>Return null for successful logins and those cases not needing any further user attention. Alternatively, return a String as the result of a
     * login attempt.
     *
     * @param credential The credential entered by the user
     * @return Null on success, or a String describing failure otherwise
     */
    public String performLoginAction(IFxPasswordCredential credential);

    /**
     * Responds to the user's clicking the cancel button
     */
    public void performCancelAction();

    /**
     * Responds to the user's requesting help from the dialog
     */
    public void performHelpAction();
}
