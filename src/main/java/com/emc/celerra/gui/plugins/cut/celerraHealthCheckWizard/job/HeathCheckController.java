package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.simulator.XMLResponseSimulator;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.puhc.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Drives the health-check job chain on one JobProcessor: list job, then perform job, then one
 * status job per check in m_checkList order, then the summary job. Each job's events are turned
 * into UpdateGUIEvents and delivered to registered listeners on the Swing thread.
 */
public class HeathCheckController implements ISVCEventListener {

	private String m_mode;
	private CelerraAPI m_celerraAPI = null;
	private JobProcessor m_jobProcessor;
	private CutHost m_cutHost;
	private List<Check> m_checkList = null;
	/*
	 * Listeners register and unregister through addUpdateGUIListener and
	 * removeUpdateGUIListener; callers must remove themselves when done.
	 */
	private ArrayList<IUpdateGUIListener> m_guiListeners;

	public final static JNfxResourceManager RESOURCE_MGR = new JNfxResourceManager(
			"CelerraHealthCheckWizard");

	public HeathCheckController(List<Check> jobsList, String mode,
			CelerraAPI celerraAPI, CutHost cutHost) {
		m_checkList = jobsList;
		m_mode = mode;
		m_celerraAPI = celerraAPI;
		m_guiListeners = new ArrayList<IUpdateGUIListener>();
		m_cutHost = cutHost;
		// The first job starts before the constructor returns, so listeners can only be added
		// afterwards. An event reaches whichever listeners are registered when its queued runnable
		// runs.
		startFirstJob();
	}

	private void startFirstJob() {
		// Each start builds a fresh processor, so reStart drops the previous one rather than
		// reusing it.
		m_jobProcessor = new JobProcessor("HealthCheck", -1);
		CleanupHealthCheckJob cleanupJob = new CleanupHealthCheckJob(
				m_celerraAPI, m_jobProcessor, m_cutHost);
		GetHealthCheckListJob firstJob = new GetHealthCheckListJob(
				m_celerraAPI, m_mode, m_checkList, cleanupJob, m_cutHost);

		// The controller must listen to every job it adds; eventOccurred is the only place the
		// next job gets queued.
		firstJob.addEventListener(this);
		m_jobProcessor.add(firstJob);

		m_jobProcessor.start();
	}

	public void addUpdateGUIListener(IUpdateGUIListener l) {
		m_guiListeners.add(l);
	}

	public void removeUpdateGUIListener(IUpdateGUIListener l) {
		m_guiListeners.remove(l);
	}

	/**
	 * Execute within the Swing thread, fire the events on all of the listeners
	 * 
	 * @param eventList
	 */
	private void fireEventsForGUI(List<UpdateGUIEvent> eventList) {
		for (int j = 0; j < eventList.size(); j++) {
			final UpdateGUIEvent e = eventList.get(j);
			// The listener list is read when the runnable runs, not when the event is queued. The
			// events are queued in list order, so listeners see them in that order.
			Runnable r = new Runnable() {
				public void run() {
					for (int i = 0; i < m_guiListeners.size(); i++) {
						IUpdateGUIListener l = m_guiListeners.get(i);
						l.updateGUI(e);
					}
				}
			};
			SwingUtilities.invokeLater(r);
		}
	}

	public void eventOccurred(SVCEvent event) {

		ICelerraJob job = (ICelerraJob) event.getSource();
		Object dataObject = job.getUpdatedDataObject();
		ArrayList<UpdateGUIEvent> guiEvents = new ArrayList<UpdateGUIEvent>();

		/* JOB START */
		if (event instanceof JobStartEvent) {
			guiEvents.add(new UpdateGUIEvent((Object) job, 3, dataObject));
		}

		/* JOB END */
		else if (event instanceof JobEndEvent) {
			guiEvents.add(new UpdateGUIEvent((Object) job, 5, dataObject));
			// A null next job means the chain is finished.
			JobAdapter nextJob = getNextJob(job);

			if (nextJob != null) {
				nextJob.addEventListener(this);
				m_jobProcessor.add(nextJob);
			} else {
				/*
				 * Didn't find any more jobs in the chain so terminate the
				 * processor and clean up
				 */
				guiEvents.add(new UpdateGUIEvent(this, 2, null));
				// On success the completion event carries null data. The exception path uses the
				// same code with the CelerraException as data, so listeners tell the two apart by
				// the data.
				m_jobProcessor.terminate("PUHC completed successfully");
			}
		}

		/* JOB EXCEPTION */
		else if (event instanceof JobExceptionEvent) {
			JobExceptionEvent jobExceptionEvent = (JobExceptionEvent) event;
			Exception sourceException = jobExceptionEvent
					.getException();

			CelerraException celException;
			// Other exceptions are wrapped with a generic unknown-process message, so the log line
			// and the GUI always have display text.
			if (sourceException instanceof CelerraException) {
				celException = ((CelerraException) sourceException);
			} else {
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeErrorUnknownHealthcheckProcess();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				celException = new CelerraException(message, sourceException);
			}

			m_cutHost
					.getLogger()
					.info(
							"HealthcheckController exception. Error block returned from celerra "
							+ celException.getDisplayMessage().getText(),
							celException);
			guiEvents.add(new UpdateGUIEvent(this, 2, celException));
			// abort acts only while the processor status is 1, the same status reStart treats as
			// still running.
			abort();
		}

		/* JOB ABORT */
		else if (event instanceof JobAbortEvent) {
			// nothing to report on abort
		}

		/* JOB UPDATE */
		else if (event instanceof JobUpdateEvent) {
			/*
			 * We don't really care about anything but the
			 * GetHealthCheckStatusJob.
			 */
			if (job instanceof GetHealthCheckStatusJob) {
				guiEvents.add(new UpdateGUIEvent((Object) job, 4, dataObject));
			}
		} else {
			m_cutHost.getLogger().debug(
					"HeathCheckController Invalid event type:"
							+ event.toString());
		}

		// Now broadcast the event to all the GUI listeners
		fireEventsForGUI(guiEvents);
	}

	/**
	 * Returns the job that follows the given one, or null if there are no more
	 * jobs to execute in the chain.
	 * 
	 * @param job
	 * @return the next job, or null
	 */
	private JobAdapter getNextJob(ICelerraJob job) {
		Object dataObject = job.getUpdatedDataObject();
		JobAdapter nextJob = null;

		if (job instanceof GetHealthCheckListJob) {
			nextJob = new PerformHealthCheckJob(m_celerraAPI, m_mode, m_cutHost);
		} else if (job instanceof PerformHealthCheckJob) {
			// run the status on the first check in the list
			if (m_checkList.isEmpty()) {
				// no checks to run, go straight to the summary
				nextJob = new GetHealthCheckSummaryJob(m_celerraAPI, m_cutHost);
			} else {
				Check firstCheck = m_checkList.get(0);
				nextJob = new GetHealthCheckStatusJob(m_celerraAPI, firstCheck,
						m_cutHost);
			}
		} else if (job instanceof GetHealthCheckStatusJob) {
			Check currentCheck = (Check) dataObject;
			// indexOf matches by equals and returns the first match. A check listed twice sends
			// the chain back to the entry after its first copy and repeats forever. A data object
			// not in the list gives -1, which restarts at index 0.
			int currentIndex = m_checkList.indexOf(currentCheck);
			// just go to the next in the list if there is one
			if ((currentIndex + 1) < (m_checkList.size())) {
				Check nextCheck = m_checkList.get(currentIndex + 1);
				nextJob = new GetHealthCheckStatusJob(m_celerraAPI, nextCheck,
						m_cutHost);
			} else {
				// no more items left
				nextJob = new GetHealthCheckSummaryJob(m_celerraAPI, m_cutHost);
			}
		}
		return nextJob;
	}

	public void reStart() throws Exception {
		// Refuses to restart while the status is 1.
		if (m_jobProcessor.getStatus() == 1) {
			throw new Exception("Health Check is still running");
		}
		// The simulator cache is cleared only when a simulator is attached to the host.
		if (m_cutHost != null && m_cutHost.getSimulator() != null) {
			XMLResponseSimulator.clearCache();
		}
		startFirstJob();
	}

	public void abort() {
		if (m_jobProcessor.getStatus() == 1) {
			// Do a HARD abort of execution
			m_jobProcessor.setStatus(-1);
			m_jobProcessor.terminate("PUHC aborted due to cancel request");
		}
	}
}
