package com.emc.nas.ccmd.cs_platform.internal.cus;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.common.MessageParameterImpl;
import com.emc.nas.ccmd.common.MessageParameterList;

/**
 * <tt>MessageFactory</tt> class creates complex messages with specific messageID
 * and parameter set by messageCategory. It is the factory for the messages which are
 * related to cs_platform component.
 * 
 * @see MessageInstanceInterface
 */
public abstract class MessageFactory implements MessageNumberConstants {

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_CANNOT_INSTALL_CS. 
     */
    public static MessageInstanceInterface makeCriticalCus_cannot_install_cs() {
        // Each call builds a new instance, so no two callers share a message object. Messages that
        // take no arguments never get a parameter list set.
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_CANNOT_INSTALL_CS);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_INSTALL_ON_CS_ONLY. 
     */
    public static MessageInstanceInterface makeCriticalCus_install_on_cs_only() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_INSTALL_ON_CS_ONLY);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_IM_WAS_NOT_SENT. 
     */
    public static MessageInstanceInterface makeCriticalCus_im_was_not_sent() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_IM_WAS_NOT_SENT);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_FATAL_ERROR. 
     */
    public static MessageInstanceInterface makeCriticalCus_fatal_error() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_FATAL_ERROR);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_DONOT_KNOW_IF_SETUP_AS_DUAL_CS. 
     */
    public static MessageInstanceInterface makeCriticalCus_donot_know_if_setup_as_dual_cs() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_DONOT_KNOW_IF_SETUP_AS_DUAL_CS);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_DO_NOT_SUPPORT_DUAL_CS. 
     */
    public static MessageInstanceInterface makeCriticalCus_do_not_support_dual_cs() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_DO_NOT_SUPPORT_DUAL_CS);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_IM_FILE_DOES_NOT_EXIST. 
     */
    public static MessageInstanceInterface makeCriticalCus_im_file_does_not_exist(String file_name) {
        // The message carries one parameter named "file_name". The value is passed to
        // MessageParameterImpl as given; nothing here checks it for null or empty.
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_IM_FILE_DOES_NOT_EXIST);
        MessageParameterList paramList = new MessageParameterList();
        // Every parameter in both factories is built with the same two trailing values, 8 and 8. A
        // new factory method should use them too, so its parameters match the rest.
        MessageParameterImpl file_nameParam = new MessageParameterImpl("file_name", file_name,
                8, 8);
        paramList.add(file_nameParam);
        // The list is set on the message once, after all of its parameters have been added.
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_POSTSEND_WITHOUT_PRESEND. 
     */
    public static MessageInstanceInterface makeCriticalCus_postsend_without_presend(String id) {
        // This has the same shape as the method above, with one parameter named "id".
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_POSTSEND_WITHOUT_PRESEND);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl idParam = new MessageParameterImpl("id", id, 8,
                8);
        paramList.add(idParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_FAILED_TO_SEND_IM. 
     */
    public static MessageInstanceInterface makeCriticalCus_failed_to_send_im() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_FAILED_TO_SEND_IM);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_FAILED_TO_SEND_PKG. 
     */
    public static MessageInstanceInterface makeCriticalCus_failed_to_send_pkg(String pkg_name) {
        // Only the message ID differs from the next method. Both take one parameter named
        // "pkg_name".
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_FAILED_TO_SEND_PKG);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl pkg_nameParam = new MessageParameterImpl("pkg_name", pkg_name,
                8, 8);
        paramList.add(pkg_nameParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_NAS_PKG_NOT_FOUND. 
     */
    public static MessageInstanceInterface makeCriticalCus_nas_pkg_not_found(String pkg_name) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_NAS_PKG_NOT_FOUND);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl pkg_nameParam = new MessageParameterImpl("pkg_name", pkg_name,
                8, 8);
        paramList.add(pkg_nameParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_COULDNOT_UNTAR_IM. 
     */
    public static MessageInstanceInterface makeCriticalCus_couldnot_untar_im(String im_tar_file, String error) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_COULDNOT_UNTAR_IM);
        MessageParameterList paramList = new MessageParameterList();
        // Parameters are added in argument order, "im_tar_file" first and then "error". Changing
        // the order changes the list the message carries.
        MessageParameterImpl im_tar_fileParam = new MessageParameterImpl("im_tar_file", im_tar_file,
                8, 8);
        paramList.add(im_tar_fileParam);
        MessageParameterImpl errorParam = new MessageParameterImpl("error", error, 8,
                8);
        paramList.add(errorParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_PUHC_ERROR. 
     */
    public static MessageInstanceInterface makeCriticalCus_puhc_error(String id, String description) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_PUHC_ERROR);
        MessageParameterList paramList = new MessageParameterList();
        // The order is "id" then "description", matching the argument order.
        MessageParameterImpl idParam = new MessageParameterImpl("id", id, 8,
                8);
        paramList.add(idParam);
        MessageParameterImpl descriptionParam = new MessageParameterImpl("description", description,
                8, 8);
        paramList.add(descriptionParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_UNEXPECTED_INFO. 
     */
    public static MessageInstanceInterface makeCriticalCus_unexpected_info(String class_) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_UNEXPECTED_INFO);
        MessageParameterList paramList = new MessageParameterList();
        // class is a reserved word in Java, so the argument is named class_. The parameter name
        // string stays "class".
        MessageParameterImpl classParam = new MessageParameterImpl("class", class_, 8,
                8);
        paramList.add(classParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_WRONG_MSG_TYPE_FROM_HC. 
     */
    public static MessageInstanceInterface makeCriticalCus_wrong_msg_type_from_hc(String correct_msg,
            String invalid_msg) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_WRONG_MSG_TYPE_FROM_HC);
        MessageParameterList paramList = new MessageParameterList();
        // "correct_msg" is added before "invalid_msg". The IM variant below uses the same names,
        // in the same order, under a different ID.
        MessageParameterImpl correct_msgParam = new MessageParameterImpl("correct_msg", correct_msg,
                8, 8);
        paramList.add(correct_msgParam);
        MessageParameterImpl invalid_msgParam = new MessageParameterImpl("invalid_msg", invalid_msg,
                8, 8);
        paramList.add(invalid_msgParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_IM_ERROR. 
     */
    public static MessageInstanceInterface makeCriticalCus_im_error(String error) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_IM_ERROR);
        MessageParameterList paramList = new MessageParameterList();
        // The single "error" parameter has the same name as the second parameter of the untar
        // message.
        MessageParameterImpl errorParam = new MessageParameterImpl("error", error, 8,
                8);
        paramList.add(errorParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_WRONG_MSG_TYPE_FROM_IM. 
     */
    public static MessageInstanceInterface makeCriticalCus_wrong_msg_type_from_im(String correct_msg,
            String invalid_msg) {
        // This mirrors the HC variant above. Only the message ID differs.
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_WRONG_MSG_TYPE_FROM_IM);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl correct_msgParam = new MessageParameterImpl("correct_msg", correct_msg,
                8, 8);
        paramList.add(correct_msgParam);
        MessageParameterImpl invalid_msgParam = new MessageParameterImpl("invalid_msg", invalid_msg,
                8, 8);
        paramList.add(invalid_msgParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_NO_LOCK_ON_IM. 
     */
    public static MessageInstanceInterface makeCriticalCus_no_lock_on_im() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_NO_LOCK_ON_IM);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_PUTFILE_LOC_NOT_DEFINED. 
     */
    public static MessageInstanceInterface makeCriticalCus_putfile_loc_not_defined() {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_PUTFILE_LOC_NOT_DEFINED);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_NOT_ABLE_TO_CREATE_DIR_LANGUAGE_PACK. 
     */
    public static MessageInstanceInterface makeCriticalCus_not_able_to_create_dir_language_pack(String langpack_dir) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_NOT_ABLE_TO_CREATE_DIR_LANGUAGE_PACK);
        MessageParameterList paramList = new MessageParameterList();
        // Parameter name strings are used exactly as written. This one is "langpack_dir", while
        // the next method uses "lang_pack_dir".
        MessageParameterImpl langpack_dirParam = new MessageParameterImpl("langpack_dir", langpack_dir,
                8, 8);
        paramList.add(langpack_dirParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_LANG_PACK_DIR_DOES_NOT_EXIST. 
     */
    public static MessageInstanceInterface makeCriticalCus_lang_pack_dir_does_not_exist(String lang_pack_dir) {
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_LANG_PACK_DIR_DOES_NOT_EXIST);
        MessageParameterList paramList = new MessageParameterList();
        MessageParameterImpl lang_pack_dirParam = new MessageParameterImpl("lang_pack_dir", lang_pack_dir,
                8, 8);
        paramList.add(lang_pack_dirParam);
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * This message is used to get appropriate one message for CRITICAL_CUS_LANG_PACK_DOES_NOT_EXIST. 
     */
    public static MessageInstanceInterface makeCriticalCus_lang_pack_does_not_exist() {
        // There are no arguments, so no parameter list is created.
        MessageInstanceImpl retval = new MessageInstanceImpl(CRITICAL_CUS_LANG_PACK_DOES_NOT_EXIST);
        return retval;
    }
}
