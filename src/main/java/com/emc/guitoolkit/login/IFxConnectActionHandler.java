package com.emc.guitoolkit.login;

/**
 * IFxConnectActionHandler is an interface to alert the implementor when the login dialogue should collect fresh data from the user
 */
public interface IFxConnectActionHandler {

    /**
     * Responds to the user's clicking the login button, by returning a string that is the result of trying to establish a connection.
     * <p>Return null for those cases not needing any further user attention. Alternatively, return a String as the result of a
     * connection attempt.
     *
     * @param connection An object representing the connection to log into
     * @return Null on success, or a String describing failure otherwise
     */
    public String performConnectAction(IFxConnection connection);

    /**
     * Responds to the user's clicking the cancel button
     */
    public void performCancelAction();

    /**
     * Responds to the user's requesting help from the dialog
     */
    public void performHelpAction();
}
