package com.emc.navisphere.gui.plugins.siw.InstallRules.exceptions;

/**
 * Thrown when a health check command cannot be run on the server.
 */
public class HealthCheckException extends Exception {
    private static final long serialVersionUID = 1L;

    public HealthCheckException(String message) {
        super(message);
    }
}
