/*
 * Builds the upgrade step's status messages by wrapping codes from this package's
 * MessageNumberConstants in new MessageInstanceImpl objects. Most methods return the instance
 * bare. Three attach a MessageParameterList holding one named string: task for the task-status
 * error, blade for the blade-reboot-status error and need_space for the space error. Several
 * constant names also exist in the download or install interfaces with other values; this class
 * implements only its own interface, so here they resolve to the upgrade values. No state is kept
 * between calls.
 */
package com.emc.nas.ccmd.cut.status.upgrade;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.common.MessageParameterImpl;
import com.emc.nas.ccmd.common.MessageParameterList;

/**
 * The download, install and puhc packages each have a class with this same simple name. A caller
 * that uses more than one must qualify them by package, since two single-type imports of
 * MessageFactory would clash.
 */
public abstract class MessageFactory implements MessageNumberConstants {

    public static MessageInstanceInterface
    makeErrorUnknownUpgradeProcess() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_UPGRADE_PROCESS);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownGetUpgradeTasks() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_GET_UPGRADE_TASKS);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownStartUpgradeProcess() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_START_UPGRADE_PROCESS);
        return retval;
    }

    /**
     * The task string goes to MessageParameterImpl unchecked, with no null or empty test here,
     * under the name task. The list is attached to the instance only after its one entry has been
     * added.
     */
    public static MessageInstanceInterface
    makeErrorUnknownGetUpgradeTaskStatus(String task) {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_GET_UPGRADE_TASK_STATUS);
        MessageParameterList paramList = new MessageParameterList();
        {
            MessageParameterImpl taskParam = 
              new MessageParameterImpl("task", task, 8, 8);
            paramList.add(taskParam);
        }
        retval.setMessageParameterList(paramList);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownUpgradeSummary() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_UPGRADE_SUMMARY);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownGetRebootBlades() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_GET_REBOOT_BLADES);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownStartBladeReboot() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_START_BLADE_REBOOT);
        return retval;
    }

    /**
     * Follows the same pattern as the task-status error, passing the blade string unchecked under
     * the name blade. The list holds exactly one entry, so reporting several blades takes one
     * message per blade.
     */
    public static MessageInstanceInterface
    makeErrorUnknownBladeRebootStatus(String blade) {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_BLADE_REBOOT_STATUS);
        MessageParameterList paramList = new MessageParameterList();
        {
            MessageParameterImpl bladeParam = 
              new MessageParameterImpl("blade", blade, 8, 8);
            paramList.add(bladeParam);
        }
        retval.setMessageParameterList(paramList);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnknownSkipBladeReboot() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_SKIP_BLADE_REBOOT);
        return retval;
    }

    /**
     * Pause-pending and paused are built as errors, while a failed pause request is the warning
     * built by makeWarningUpgradePauseFailed.
     */
    public static MessageInstanceInterface
    makeErrorUpgradePausePending() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPGRADE_PAUSE_PENDING);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUpgradePaused() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPGRADE_PAUSED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorRebootCSTimeout() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_REBOOT_CSTIMEOUT);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorGetFileFromCelerraFailed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_GET_FILE_FROM_CELERRA_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorPutFileToCelerraFailed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_PUT_FILE_TO_CELERRA_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorTransferFileFromCelerraFailed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_TRANSFER_FILE_FROM_CELERRA_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUpgradeEstimatesFailure() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPGRADE_ESTIMATES_FAILURE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInvalidSelectedVersionPaused() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INVALID_SELECTED_VERSION_PAUSED);
        return retval;
    }

    /**
     * Yields 15569518613, while the download factory's method of the same name yields 15569387528.
     * Both take no arguments, yet they are not interchangeable.
     */
    public static MessageInstanceInterface
    makeErrorNoCelerraRepository() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_NO_CELERRA_REPOSITORY);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorUnableToFindUpgrade() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNABLE_TO_FIND_UPGRADE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInvalidFileType() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INVALID_FILE_TYPE);
        return retval;
    }

    /**
     * Resolves to the upgrade value 15569518617, not to the download package's 15569387535.
     */
    public static MessageInstanceInterface
    makeErrorUpgradeVersionLockedInUse() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPGRADE_VERSION_LOCKED_IN_USE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorSendUpgradeParametersFailed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_SEND_UPGRADE_PARAMETERS_FAILED);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorVnx_oe_do_not_support_dual_cs() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_VNX_OE_DO_NOT_SUPPORT_DUAL_CS);
        return retval;
    }

    /**
     * The install factory's method of the same name takes free and required space and uses
     * 15569584129. This one takes a single need_space string and uses 15569518620, so switching
     * between them means changing both the arguments and the import.
     */
    public static MessageInstanceInterface
    makeErrorNot_enough_space(String need_space) {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_NOT_ENOUGH_SPACE);
        MessageParameterList paramList = new MessageParameterList();
        {
            MessageParameterImpl need_spaceParam = 
              new MessageParameterImpl("need_space", need_space, 8, 8);
            paramList.add(need_spaceParam);
        }
        retval.setMessageParameterList(paramList);
        return retval;
    }

    /**
     * The three warnings are built exactly like the errors and carry no parameters. Only the code
     * passed in marks them as warnings.
     */
    public static MessageInstanceInterface
    makeWarningUpgradePauseFailed() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(WARNING_UPGRADE_PAUSE_FAILED);
        return retval;
    }

    //No upgrade packages found.
    public static MessageInstanceInterface
    makeWarningNoUpgradePkgFound() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(WARNING_NO_UPGRADE_PKG_FOUND);
        return retval;
    }
    
    //Invalid version identification for pre-6.0 celerra upgrade
    public static MessageInstanceInterface
    makeWarningInvalidPre6_0_Version() {
        // No version string is attached, so the offending version is not part of the message.
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(WARNING_INVALID_PRE6_0_VERSION);
        return retval;
    }

}
