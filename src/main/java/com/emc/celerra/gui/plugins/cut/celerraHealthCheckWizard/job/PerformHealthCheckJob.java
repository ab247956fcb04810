/*
 * Starts the health checks on the host in the given mode. It builds a RunHealthchecksRequest,
 * wraps it in a CelerraAction and sends it through the static CelerraAPI.executeAction. In the
 * controller's chain this job runs after GetHealthCheckListJob, and when it ends the per-check
 * status jobs or the summary job follow.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.RunHealthchecksRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

public class PerformHealthCheckJob extends JobAdapter implements ICelerraJob {

	private final String m_mode;
	private final CelerraAPI m_celerraApi;
	private final CutHost m_cutHost;

	public PerformHealthCheckJob(CelerraAPI api, String mode, CutHost cutHost) {
		m_celerraApi = api;
		m_mode = mode;
		m_cutHost = cutHost;
	}

	/**
	 * 
	 * @return int job status
	 * @throws Exception
	 */
	@Override
	protected int _runModule() throws Exception {
		// The action name is set on both the request and the wrapping action.
		RunHealthchecksRequest request = new RunHealthchecksRequest();

		request.setMode(m_mode);
		request.setAction("runHealthChecks");

		CelerraAction action = new CelerraAction();
		action.setAction("runHealthChecks");
		action.setRequest(request);

		try {
			// A CelerraException from the call is rethrown unchanged, so the debug log and the
			// return below are reached only when the call does not throw.
			CelerraAPI.executeAction(m_cutHost, action);
		} catch (CelerraException e) {
			throw e;
		}
		m_cutHost.getLogger().debug("Health checks are running");
		return 2;
	}

	/**
	 * There is no data to report, so the controller's start and end GUI events for this job carry
	 * null.
	 */
	public Object getUpdatedDataObject() {
		return null;
	}
}
