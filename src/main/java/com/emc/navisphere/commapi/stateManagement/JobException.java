package com.emc.navisphere.commapi.stateManagement;

/**
 * A basic class for handling generic job exception.
 */
public class JobException extends Exception {

    /**
     * Checked job exception. When it reaches _continueAfterException unhandled, its own message
     * becomes the report message.
     */
    public JobException() {
    }

    /**
     * Constructor with exception message included
     */
    public JobException(String s) {
        super(s);
    }

    /**
     * Constructor with the causing Throwable
     */
    public JobException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructor with Throwable and a exception message
     */
    public JobException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
