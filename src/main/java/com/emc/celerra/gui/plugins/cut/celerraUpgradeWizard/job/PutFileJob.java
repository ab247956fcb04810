package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.jaxb.FileType;
import com.emc.celerra.jaxb.Locale;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.jaxb.PresendFileResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.celerra.util.LocaleFileType;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Performs one nested file transfer requested during status polling, then lets the status job
 * resume querying.
 */
public class PutFileJob extends JobAdapter implements ICelerraJob {
	/**
	 * Standard constructor
	 */
	public PutFileJob(CelerraAPI api, NestedWorkType nestedWork,
			GetUpgradeTaskStatusJob taskStatusJob, CutHost cutHost) {
		m_celerraApi = api;
		m_nestedWork = nestedWork;
		m_taskStatusJob = taskStatusJob;
		m_cutHost = cutHost;
	}

	private CelerraAPI m_celerraApi = null;
	private NestedWorkType m_nestedWork = null;
	GetUpgradeTaskStatusJob m_taskStatusJob = null;
	private CutHost m_cutHost = null;


	/**
	 * This is the actual work of the module, this runs on the "worker thread"
	 * when this class has been selected by the "JobController" for execution
	 * and the ExecutionQueue has been initiated
	 */
	protected int _runModule() throws Exception {
		try {
			// nested work
			FileType fileType = m_nestedWork.getFileType();

			// language packages are sent as locale-specific file types
			Locale locale = m_nestedWork.getLocale();
			// Only LANG_PKG with a locale is replaced. LANG_PKG without a locale is sent as the
			// plain file type.
			if ("LANG_PKG".equals(fileType.getId()) && null != locale) {
				fileType = new LocaleFileType(locale);
			}

			m_cutHost.getLogger().debug("PutFileJob start transferring file " + fileType);

			// get source file and path
			File sourceFile = CelerraFileHandler.getSourceFileByType(m_cutHost, fileType);

			// This is thrown inside the outer try, so it also closes the SSH connection before
			// reaching the caller.
			if (null == sourceFile) {
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorUnableToFindUpgrade();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, "Unable to find upgrade file");

			}

			String sourcePath = sourceFile.getPath();

			// Get destination path and other values, throw CelerraException
			PresendFileResponse psRes = null;
			// preSendFile is expected to return a response; its directory becomes the transfer
			// destination.
			psRes = CelerraFileHandler.preSendFile(fileType, sourceFile,
					m_cutHost);
			String destinationPath = psRes.getDirectory() + "/";

			m_cutHost.getLogger().debug("sourcePath=" + sourcePath + " destinationPath="
					+ destinationPath);

			// check for terminate
			if (isTerminated()) {
				// we have to terminate, try to end gracefully
				m_cutHost.getLogger().debug("File transfer job aborted before actual transfer");
				// Returning here skips postSendFile and nestedWorkCompleted, so the status job
				// stays paused.
				return (2);
			}

			try {
				CelerraFileHandler.transferFileToCelerra(m_cutHost, sourcePath, destinationPath);
			} catch (IOException e) {
				m_cutHost.getLogger().error("PutFile transfer of upgrade to Celerra failed", e);
				// Rethrown to the outer catch, which turns an IOException into a file-transfer
				// DisplayMessage.
				throw e;
			}
			// check for terminate
			if (isTerminated()) {
				// we have to terminate, try to end gracefully
				m_cutHost.getLogger().debug("File transfer job aborted after actual transfer completed");
				// The file is already on the host, but postSendFile and nestedWorkCompleted are
				// skipped and the status job stays paused.
				return (2);
			}

			// invoke Celerra postSendFile
			CelerraFileHandler.postSendFile(fileType, m_cutHost);

			// if successful log it
			m_cutHost.getLogger().debug("PutFileJob end transferring file " + fileType);

			// Polling resumes only after postSendFile has succeeded.
			if (m_taskStatusJob != null) {
				m_taskStatusJob.nestedWorkCompleted();
			}

		} catch (Exception e) {

			// close the SSH connection on failure
			SSHConnection.closeConnection(m_cutHost);

			// We catch all other exceptions and throw a CelerraException instead
			CelerraException ce;
			// Every failure has already closed the SSH connection at this point. An existing
			// CelerraException is rethrown unchanged.
			if (e instanceof CelerraException) {
				ce = ((CelerraException) e);
			} else {
				if (e instanceof IOException) {
					// The text joins the exception message with the cause's message, when there is
					// a cause, separated by a space.
					DisplayMessage message = new DisplayMessage(3,
							"file_transfer_to_failure",
							e.getMessage() + (e.getCause() != null ? " " + e.getCause().getMessage() : ""));
					ce = new CelerraException(message, e);
					
				} else {
					MessageInstanceInterface ccmdMessage = MessageFactory
							.makeErrorPutFileToCelerraFailed();
					DisplayMessage message = new DisplayMessage(ccmdMessage);
					ce = new CelerraException(message, e);
				}
			}
			// report the failure through the CelerraException
			m_cutHost.getLogger().debug(ce.getDisplayMessage().getText());
			throw ce;
		}

		return (2);
	}

	// ICelerraJob methods
	@Override
	public Object getUpdatedDataObject() {
		return null;
	}
}
