package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.RunUpgradetasksRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * A JobAdapter to be run on a separate thread, this class is responsible for
 * executing the RunUpgradetasksRequest
 */

public class PerformUpgradeTasksJob extends JobAdapter implements ICelerraJob {
	/**
	 * Standard constructor
	 */
	public PerformUpgradeTasksJob(CelerraAPI api, IAbstractJob cleanupJob, CutHost cutHost) {
		m_celerraApi = api;
		m_cleanupJob = cleanupJob;
		m_cutHost = cutHost;
	}

	/**
	 * This is the actual work of the module, this runs on the "worker thread"
	 * when this class has been selected by the "JobController" for
	 * execution and the ExecutionQueue has been initiated
	 */
	protected int _runModule() throws Exception {
	    // The request carries only the action name; no task ids or other parameters are sent.
	    RunUpgradetasksRequest request = new RunUpgradetasksRequest();
	    request.setAction("runUpgradeTasks");
	
	    CelerraAction action = new CelerraAction();
	    action.setAction("runUpgradeTasks");
	    action.setRequest(request);
	
	    try{
			CelerraAPI.executeAction(m_cutHost, action);
	    } catch (Exception e) {
			// Non-Celerra exceptions are wrapped with the upgrade-start message so callers only
			// see CelerraException.
			CelerraException ce;
			if (e instanceof CelerraException) {
				ce =((CelerraException)e);
			} else {
				MessageInstanceInterface ccmdMessage =
					MessageFactory.makeErrorUnknownStartUpgradeProcess();
				DisplayMessage message =
					new DisplayMessage(ccmdMessage);
				ce = new CelerraException(message, e);
			}
			throw ce;
	    }
	    
	    // if task started successfully log it
	    m_cutHost.getLogger().debug("Upgrade tasks are running");
		// Reached only when executeAction did not throw, so the log line above marks a successful
		// start.
		return 2;
	}

	// Data
	private final CelerraAPI m_celerraApi;
	private CutHost m_cutHost =  null;
	private IAbstractJob m_cleanupJob = null;
	/*
	 * (non-Javadoc)
	 * @see com.emc.celerra.commapi.events.ICelerraJob#getUpdatedDataObject()
	 */
	@Override
	public Object getUpdatedDataObject() {
		// This job produces no data object for listeners.
		return null;
	}

	/**
	 * Hands back the cleanup job given to the constructor unchanged; it may be null.
	 */
	public IAbstractJob performInitialization() {
		return m_cleanupJob;
	}

}
