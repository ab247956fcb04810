/*
 * Repeatedly queries the server for the status of one upgrade task until it reports "succeeded" or
 * "failed". Each reply's status and failure are copied into the job's own Task, which
 * getUpdatedDataObject returns. When a reply carries nested work, the job sets its in-progress
 * flag and hands the work to the controller. Queries pause until nestedWorkCompleted clears the
 * flag. Errors from the query are rethrown as CelerraException; other exception types are wrapped
 * in an unknown-status message that names the task.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.CelerraRecurringJobAdapter;
import com.emc.celerra.jaxb.GetStatusUpgradetaskRequest;
import com.emc.celerra.jaxb.GetStatusUpgradetaskResponse;
import com.emc.celerra.jaxb.MessageType;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;

public class GetUpgradeTaskStatusJob extends CelerraRecurringJobAdapter {
	// We don't want any other job/thread changing the task, so make this final
	private final Task m_task;
	private final UpgradeController m_upgradeController;
	/**
	 * While true, isProcessComplete sends no request and returns false. It is set when a reply
	 * holds nested work and cleared only by nestedWorkCompleted.
	 */
	private boolean m_nestedWorkInProgress;
	// added for logging
	private CutHost m_cutHost = null;


	public GetUpgradeTaskStatusJob(UpgradeController upgradeController, Task task, CutHost cutHost) {
		m_upgradeController = upgradeController;
		m_task = task;

		m_nestedWorkInProgress = false;
		m_cutHost = cutHost;

		// Delay between status queries
		setDelay(1000);

		// log the task start
		m_cutHost.getLogger().debug(
				"Start task id:" + m_task.getId() + " name:" + m_task.getName() + "\n description:" + m_task.getDescription());
	}

	public boolean isProcessComplete() throws Exception {
		boolean done = false;
		GetStatusUpgradetaskResponse taskStatusResponse = null;

		// If nested work is pending, taskStatusResponse stays null. The nested-work block below is
		// then skipped too, so the same work is not handed to the controller twice.
		if (!m_nestedWorkInProgress) {
			// Query status until the task has succeeded or failed

			// setup request data
			GetStatusUpgradetaskRequest request = new GetStatusUpgradetaskRequest();
			request.setId(m_task.getId());
			request.setAction("getStatusUpgradeTask");

			// setup action
			m_upgradeController.getCelerraAPI();

			com.emc.celerra.util.CelerraAction action = new com.emc.celerra.util.CelerraAction();
			action.setAction("getStatusUpgradeTask");
			action.setRequest(request);

			// run action
			try {
				// A CelerraException is rethrown unchanged. Any other exception becomes the cause
				// of a new CelerraException.
				taskStatusResponse = (GetStatusUpgradetaskResponse) CelerraAPI.executeAction(m_cutHost, action);
			} catch (Exception e) {
				CelerraException ce;
				if (e instanceof CelerraException) {
					ce = (CelerraException) e;
				} else {
					MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUnknownGetUpgradeTaskStatus(m_task.getName());
					DisplayMessage message = new DisplayMessage(ccmdMessage);
					ce = new CelerraException(message, e);
				}
				throw ce;
			}

			/*
			 * Get the updated task so we can see the progress. The status in
			 * the returned task is also updated and is stored in this job's
			 * task object.
			 */
			Task task = taskStatusResponse.getTask();
			// A reply without a task leaves done false and m_task unchanged, so the next poll
			// simply retries.
			if (task != null) {
				done = isTaskCompleted(task);
				m_task.setStatus(task.getStatus());
				// save error information if present
				m_task.setFailure(task.getFailure());
			}
		}

		if (taskStatusResponse != null) {
			NestedWorkType nestedWork = taskStatusResponse.getNestedWork();
			if (nestedWork != null) {
				// The flag is set before the controller is called, so later polls do not query
				// while the nested work is outstanding.
				m_nestedWorkInProgress = true;
				m_upgradeController.handleNestedWork(this, nestedWork);
			}
		}
		if (done) {
			logTaskEnd(m_task);
		}
		return done;
	}

	public void nestedWorkCompleted() {
		m_nestedWorkInProgress = false;
	}

	@Override
	public Object getUpdatedDataObject() {
		return m_task;
	}

	private boolean isTaskCompleted(Task task) {
		boolean completed = false;
		if (task != null) {
			String status = task.getStatus();
			if (status != null) {
				// Only these two exact strings end polling. A null status or any other value, such
				// as "running", returns false.
				completed = status.equals("succeeded")
						|| status.equals("failed");
			}
		}
		return completed;
	}

	@Override
	protected String createJobName() {
		String name = "GetUpgradeTaskStatusJob";
		if (m_task != null) {
			name += " (" + m_task.getId() + ")";
		}
		return name;
	}

	protected void logTaskEnd(Task task) {
		StringBuilder sb = new StringBuilder();
		sb.append("End task id:").append(task.getId()).append(" name:").append(task.getName());

		MessageType failure = task.getFailure();
		if (failure != null) {
			// Failure fields are appended straight after the task name, each later field on its
			// own line.
			sb.append(failure.getId());
			sb.append("\n");
			sb.append(failure.getShortDescription());
			sb.append("\n");
			sb.append(failure.getLongDescription());
			sb.append("\n");
			sb.append(failure.getAction());
		}
		m_cutHost.getLogger().debug(sb.toString());
	}
}
