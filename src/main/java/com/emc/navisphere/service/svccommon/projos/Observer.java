/*
 * Callback contract for receivers of notifications, with or without an int argument.
 */
package com.emc.navisphere.service.svccommon.projos;

public interface Observer {
    abstract void sendNotify(int argument);
    abstract void sendNotify();
}
