/*
 * Holds the single message code used by the health-check MessageFactory.
 */
package com.emc.nas.ccmd.cut.status.puhc;

public interface MessageNumberConstants {
    public static final long ERROR_UNKNOWN_HEALTHCHECK_PROCESS = 15569453057L;
}
