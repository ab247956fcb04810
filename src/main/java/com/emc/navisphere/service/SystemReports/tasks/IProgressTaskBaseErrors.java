package com.emc.navisphere.service.SystemReports.tasks;

/**
 * Base interface for Progress task errors.  This way all the progress tasks have access to these
 * error messages. 
 *
 */
public interface IProgressTaskBaseErrors {
    /**
     * Short headline passed first to setErrorMessage along with each detailed message.
     */
    String getQuickError();
    String getNoWizardData();
    String getNoCXMLFile();
}
