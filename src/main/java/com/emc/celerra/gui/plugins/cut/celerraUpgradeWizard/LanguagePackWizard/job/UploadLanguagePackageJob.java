/*
 * Copies the task's language package file to the Control Station after checking that there is room
 * for it. The space check returns both the free bytes and the directory to copy into, so it must
 * run first. The local file length is compared with the free bytes, and the file is transferred
 * into that directory only if it fits. Each failure sets a message on the task, fires a
 * JobExceptionEvent and returns -1, and success returns 2.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step.LanguagePackageUtil;
import com.emc.celerra.jaxb.CheckLanguagePackSpaceResponse;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.MessageUtil;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.install.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.logging.LoggerFactory;

import java.io.File;

public class UploadLanguagePackageJob extends ProgressTrackableJobAdapter {

    private LanguagePackageTask _task;
    private CutHost _cutHost;
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);

    public UploadLanguagePackageJob(LanguagePackageTask task, CutHost cutHost) {
        super(task.getProgress());
        _task = task;
        _cutHost = cutHost;
    }

    @Override
    protected int executeCommand() throws Exception {

        // Remove the old failure state
        _task.setFailure(null);
        // Reset on each run because a retry reruns this same job and task.
        _task.setFailureRecoverable(true);

        // Check space on Control Station
        File packFile = new File(_task.getPackage().getFilePath());
        // Declared outside the try blocks because the transfer step below needs the target
        // directory from this response.
        CheckLanguagePackSpaceResponse spaceResponse = null;
        try {
            spaceResponse = CelerraAPIHelper.checkLanguagePackSpace(_cutHost);
        } catch (Exception ex) {
            // The space check failed, so the upload fails
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorUpload_failed();
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            _fireEvent(new JobExceptionEvent(this, ex));
            return -1;
        }

        long freeSpace = spaceResponse.getSpaceAvailableInByte().longValue();
        // File.length gives 0 for a missing file, so the space check passes and the failure
        // surfaces in the transfer instead.
        long requiredSpace = packFile.length();

        // Equal sizes pass. For example, 100 MB free against a 150 MB package fails here, and both
        // sizes go into the message after LanguagePackageUtil formats them.
        if (freeSpace < requiredSpace) {
            StringBuilder error = new StringBuilder();
            error.append("There is no enough space on Control Station to transfer the ");
            error.append(_task.getPackage().getLanguage()).append(" language package. ");
            _logger.error(error.toString());

            // Convert byte numbers to KB / MB /GB
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorNot_enough_space(LanguagePackageUtil.getSizeDescription(freeSpace), LanguagePackageUtil
                    .getSizeDescription(requiredSpace));
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            _fireEvent(new JobExceptionEvent(this, null));
            return -1;
        }

        // transfer the language pack from local path to the target directory given by the space check
        try {
            String targetDir = spaceResponse.getTargetDirectory();
            // Failures here get the same upload-failed message as a failed space check, which is
            // different from the not-enough-space message.
            CelerraFileHandler.transferFileToCelerra(_cutHost, _task.getPackage().getFilePath(), targetDir);
            return 2;
        } catch (Exception ex) {
            _logger.exception("Fail to transfer the " + _task.getPackage().getLanguage() + " language package to Control Station.", ex);
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorUpload_failed();
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            _fireEvent(new JobExceptionEvent(this, ex));
            return -1;
        }
    }

}
