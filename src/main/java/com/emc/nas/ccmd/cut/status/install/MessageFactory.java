/*
 * Builds the install step's status messages from codes in this package's MessageNumberConstants.
 * Only the not-enough-space error carries data: it packs its two strings into a
 * MessageParameterList and attaches that list before returning. The other methods return a bare
 * instance. Each call creates new objects, and no state is kept.
 */
package com.emc.nas.ccmd.cut.status.install;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.common.MessageParameterImpl;
import com.emc.nas.ccmd.common.MessageParameterList;

public abstract class MessageFactory implements MessageNumberConstants {

    /**
     * Both strings are passed on as given, with no parsing or checks here, so their units and
     * format are whatever the caller supplies. They are added in the order free_space, then
     * required_space, each under its own name, with the same trailing 8, 8 arguments used for
     * every parameter in these factories. The upgrade factory's method of the same name differs:
     * it takes one need_space string and uses another code.
     */
    public static MessageInstanceInterface
    makeErrorNot_enough_space(String free_space, 
                              String required_space) {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_NOT_ENOUGH_SPACE);
        MessageParameterList paramList = new MessageParameterList();
        {
            MessageParameterImpl free_spaceParam = 
              new MessageParameterImpl("free_space", free_space, 8, 8);
            paramList.add(free_spaceParam);
        }
        {
            MessageParameterImpl required_spaceParam = 
              new MessageParameterImpl("required_space", required_space, 8, 8);
            paramList.add(required_spaceParam);
        }
        retval.setMessageParameterList(paramList);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorStandby_cs_unavailable() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_STANDBY_CS_UNAVAILABLE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUpload_failed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPLOAD_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInstall_failed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INSTALL_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorRestart_tomcat_failed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_RESTART_TOMCAT_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorFailover_cs_start_failed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_FAILOVER_CS_START_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorFailover_cs_timeout() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_FAILOVER_CS_TIMEOUT);
        return retval;
    }

}
