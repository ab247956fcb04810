/*
 * Fetches one file from the system: the path, expected size, checksum and file type come from a
 * nested work item, and CelerraFileHandler.transferFileFromCelerra is called with those values.
 * Once the transfer returns, the optional status job is told that one nested work item has
 * completed, and the run is logged. Any failure is rethrown as a CelerraException, so callers
 * handle a single exception type.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.FileType;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.math.BigInteger;

/**
 * Details
 * Transfers the file described by a nested work item of an upgrade task from the Celerra,
 * checking it against the expected size and checksum, and notifies the task status job.
 */


public class GetFileJob extends JobAdapter implements ICelerraJob
{

    private CelerraAPI m_celerraApi = null;
    private NestedWorkType m_nestedWork = null;
    private GetUpgradeTaskStatusJob m_taskStatusJob = null;
    private CutHost m_cutHost = null;

    /**
     * taskStatusJob may be null, and the run then skips the completion notice; nestedWork and
     * cutHost are read on every run and must be set.
     */
    public GetFileJob(CelerraAPI apiFetcher, NestedWorkType nestedWork,
            GetUpgradeTaskStatusJob taskStatusJob, CutHost cutHost) {
        this.m_celerraApi = apiFetcher;
        this.m_nestedWork = nestedWork;
        this.m_taskStatusJob = taskStatusJob;
        this.m_cutHost = cutHost;
    }

    @Override
    protected int _runModule() throws Exception {
        String sourcePath;
        long sizeBytes;
        long checksum;
        FileType sourceType;

        try {
            /* Create action */
            CelerraAction celerraAction = new CelerraAction();

            sourcePath = m_nestedWork.getPath();
            sizeBytes = m_nestedWork.getSize().longValue();
            // The checksum arrives as a decimal string and goes through BigInteger so it can
            // become a long, so "12345" becomes 12345L. A non-numeric string throws
            // NumberFormatException here, and the catch below wraps it as a get-file failure.
            checksum = (new BigInteger(m_nestedWork.getChecksum()))
                    .longValue();
            sourceType = m_nestedWork.getFileType();
            /*
             * Get the file from celerra
             */
            
            CelerraFileHandler.transferFileFromCelerra(sourcePath, sourceType,
                                            sizeBytes, checksum, m_cutHost);

            /* Notify the task status job */
            if(m_taskStatusJob != null){
                // Reached only when the transfer returned without throwing, so a failed copy is
                // never counted as completed work.
                m_taskStatusJob.nestedWorkCompleted();
            }

            m_cutHost.getLogger().debug("GetFile run successfully");

        } catch (Exception e) {
            CelerraException ce = null;
            // A CelerraException is rethrown as it is; anything else is wrapped with the
            // get-file-failed display message and kept as the cause.
            if (e instanceof CelerraException) {
                ce = (CelerraException) e;
            } else {
                MessageInstanceInterface ccmdMessage = MessageFactory
                        .makeErrorGetFileFromCelerraFailed();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, e);
            }
            throw ce;
        }

        return 2;
    }

    public Object getUpdatedDataObject() {
        return null;
    }

}
