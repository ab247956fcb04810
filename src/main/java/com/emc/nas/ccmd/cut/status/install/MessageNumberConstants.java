/*
 * Lists the install step's message codes, which the install MessageFactory reads unqualified.
 * Unlike the download and upgrade sets, these seven values run consecutively with no gaps.
 */
package com.emc.nas.ccmd.cut.status.install;

public interface MessageNumberConstants {

    public static final long ERROR_NOT_ENOUGH_SPACE = 15569584129L;
    public static final long ERROR_STANDBY_CS_UNAVAILABLE = 15569584130L;
    public static final long ERROR_UPLOAD_FAILED = 15569584131L;
    public static final long ERROR_INSTALL_FAILED = 15569584132L;
    public static final long ERROR_RESTART_TOMCAT_FAILED = 15569584133L;
    public static final long ERROR_FAILOVER_CS_START_FAILED = 15569584134L;
    public static final long ERROR_FAILOVER_CS_TIMEOUT = 15569584135L;
    
}
