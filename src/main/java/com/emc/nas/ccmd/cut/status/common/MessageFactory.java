package com.emc.nas.ccmd.cut.status.common;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.common.MessageParameterImpl;
import com.emc.nas.ccmd.common.MessageParameterList;

/**
 * <tt>MessageFactory</tt> class creates complex messages with specific messageID
 * and parameter set by messageCategory. It is the factory for the all message
 * related to CUT status. 
 * 
 * @see MessageInstanceInterface
 */
public abstract class MessageFactory implements MessageNumberConstants {

    /**
     * This message is used to get appropriate one message for ERROR_INVALID_MESSAGE_ID_FROM_CUS. 
     */
    public static MessageInstanceInterface makeErrorInvalidMessageIdFromCUS(String message_id) {
        // Each call returns a new instance. The single parameter is named "message_id", in snake
        // case, even though the method name is camel case.
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_INVALID_MESSAGE_ID_FROM_CUS);
        MessageParameterList paramList = new MessageParameterList();
        // The values 8 and 8 are the same ones the cs_platform factory uses for every parameter.
        // The argument is passed through unchecked, so a null or empty value reaches
        // MessageParameterImpl as given.
        MessageParameterImpl message_idParam = new MessageParameterImpl("message_id", message_id,
                8, 8);
        paramList.add(message_idParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_CUS_ERROR. 
     */
    public static MessageInstanceInterface makeErrorCusError() {
        // These ERROR_ messages take no arguments and so carry no parameter list.
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_CUS_ERROR);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_CUS_TIMEOUT. 
     */
    public static MessageInstanceInterface makeErrorCusTimeout() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_CUS_TIMEOUT);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_CUS_NULL_RESPONSE. 
     */
    public static MessageInstanceInterface makeErrorCusNullResponse() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_CUS_NULL_RESPONSE);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_CONNECTION_NULL. 
     */
    public static MessageInstanceInterface makeErrorConnectionNull() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_CONNECTION_NULL);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_SSH_CONNECTION_FAILED. 
     */
    public static MessageInstanceInterface makeErrorSshConnectionFailed() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_SSH_CONNECTION_FAILED);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_INTERNAL_ERROR. 
     */
    public static MessageInstanceInterface makeErrorInternalError() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_INTERNAL_ERROR);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_CUT_HOST_NULL. 
     */
    public static MessageInstanceInterface makeErrorCutHostNull() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_CUT_HOST_NULL);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_NULL_PRIMARY_LOGIN. 
     */
    public static MessageInstanceInterface makeErrorNullPrimaryLogin() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_NULL_PRIMARY_LOGIN);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_NO_CELERRA_REPOSITORY. 
     */
    public static MessageInstanceInterface makeErrorNoCelerraRepository() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_NO_CELERRA_REPOSITORY);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for ERROR_SSH_CONNECTION_FAILED_ON_VNX. 
     */
    public static MessageInstanceInterface makeErrorSshConnectionFailedOnVNX() {
        MessageInstanceImpl retval = new MessageInstanceImpl(ERROR_SSH_CONNECTION_FAILED_ON_VNX);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_WIZARD_ALREADY_RUNNING_ON_HOST. 
     */
    public static MessageInstanceInterface makeWarningWizardAlreadyRunningOnHost(String wizard_title, String host,
            String action) {
        // This is the only message here with three parameters. They are added in argument order:
        // "wizard_title", "host", "action".
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_WIZARD_ALREADY_RUNNING_ON_HOST);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl wizard_titleParam = new MessageParameterImpl("wizard_title", wizard_title,
                8, 8);
        paramList.add(wizard_titleParam);
        MessageParameterImpl hostParam = new MessageParameterImpl("host", host, 8,
                8);
        paramList.add(hostParam);
        MessageParameterImpl actionParam = new MessageParameterImpl("action", action, 8,
                8);
        paramList.add(actionParam);
        // The list is set on the message once, after all three parameters have been added.
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_XML_CREATE_ERROR. 
     */
    public static MessageInstanceInterface makeWarningXmlCreateError() {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_XML_CREATE_ERROR);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_XML_READ_ERROR. 
     */
    public static MessageInstanceInterface makeWarningXmlReadError() {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_XML_READ_ERROR);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_DUPLICATE_SCOPE. 
     */
    public static MessageInstanceInterface makeWarningDuplicateScope(String host) {
        // This method and the next two share the same shape, one "host" parameter, and differ only
        // in message ID. Callers choose the message by method, not by argument.
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_DUPLICATE_SCOPE);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl hostParam = new MessageParameterImpl("host", host, 8,
                8);
        paramList.add(hostParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_MISSING_ROLE_INFO. 
     */
    public static MessageInstanceInterface makeWarningMissingRoleInfo(String host) {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_MISSING_ROLE_INFO);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl hostParam = new MessageParameterImpl("host", host, 8,
                8);
        paramList.add(hostParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_CELERRA_VERSION_BEFORE56. 
     */
    public static MessageInstanceInterface makeWarningCelerraVersionBefore56(String host) {
        // The parameter is "host", as in the two methods above. The version appears only in the
        // method and constant name.
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_CELERRA_VERSION_BEFORE56);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl hostParam = new MessageParameterImpl("host", host, 8,
                8);
        paramList.add(hostParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_FAILURE_CHANGING_NASADMIN_PASSWORD. 
     */
    public static MessageInstanceInterface makeWarningFailureChangingNasadminPassword() {
        // The password and user messages take no arguments and never attach a parameter list.
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_FAILURE_CHANGING_NASADMIN_PASSWORD);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_FAILURE_ADD_NASADMIN_USER. 
     */
    public static MessageInstanceInterface makeWarningFailureAddNasadminUser() {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_FAILURE_ADD_NASADMIN_USER);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_EMPTY_PASSWORD. 
     */
    public static MessageInstanceInterface makeWarningEmptyPassword() {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_EMPTY_PASSWORD);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for WARNING_MISMATCHED_PASSWORDS. 
     */
    public static MessageInstanceInterface makeWarningMismatchedPasswords() {
        MessageInstanceImpl retval = new MessageInstanceImpl(WARNING_MISMATCHED_PASSWORDS);
        return retval;
    }
}
