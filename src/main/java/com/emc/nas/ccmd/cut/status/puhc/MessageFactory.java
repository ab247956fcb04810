/*
 * Builds the one health-check status message: it wraps ERROR_UNKNOWN_HEALTHCHECK_PROCESS in a new
 * MessageInstanceImpl with no parameters.
 */
package com.emc.nas.ccmd.cut.status.puhc;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;

public abstract class MessageFactory implements MessageNumberConstants {

    public static MessageInstanceInterface
    makeErrorUnknownHealthcheckProcess() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_HEALTHCHECK_PROCESS);
        return retval;
    }

}
