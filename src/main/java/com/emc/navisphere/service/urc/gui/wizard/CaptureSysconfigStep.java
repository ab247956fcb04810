/*
 * Runs a background capture of the array's system configuration as a wizard step, showing a
 * progress panel until the task reports back. When the result arrives, the step shows either an
 * error panel or a completion panel. setDataModel and setResources must run before onInit, because
 * onInit reads _data and _rscMgr. updateDisplay rebuilds the step through onInit only when
 * updateDataModel recorded a forward move. Next stays disabled until a successful result stores
 * the output file. stopCapture ends the task only while _captureInProgress is set.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.urc.gui.utils.CaptureResultEvent;
import com.emc.navisphere.service.urc.gui.utils.CaptureSysconfigTask;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class CaptureSysconfigStep extends JNfxWizardStep implements
		ISVCEventListener {

	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = null;
	private URCWizardData _data = null;

	private ProgressPanel _progressPanel = null;
	private ProgressPanel _progressPanelComplete = null;
	
	private FxPanel _progressContainer = null;
	private FxPanel _locationAndNextPanel = null;

	/**
	 * Set once the task starts in onInit and cleared by the first CaptureResultEvent, whatever its
	 * status; stopCapture and isCapturingInProgress read it.
	 */
	private boolean _captureInProgress = false;
	
	private CaptureSysconfigTask _captureTask = null;

	/**
	 * Flag to refresh this panel display. When Nexts to this panel -- true.
	 * Is referenced in updateDisplay().
	 */
	boolean _shouldRefreshDisplay = true;

	/**
	 * Constructor
	 */
	public CaptureSysconfigStep() {
		super();
	}

	protected void jbInit() throws Exception {
		// The logger is created here rather than in the constructor, so members that log depend on
		// jbInit having run.
		_logger = FxCoreLogManager.getCoreLogger(this);
	}

	public void onInit() {
		// Every call clears all components and starts a new task, so each forward entry into the
		// step begins a fresh capture.
		removeAll();
		setLayout(new BorderLayout());
		
		MessageFormat messageFormat = new MessageFormat(_rscMgr
				.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_GATHERING_TITLE"));
		Object[] obArray = { _data.getSVCHelper().getArrayName() };
		_progressPanel = new ProgressPanel(messageFormat.format(obArray), _rscMgr
				.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_GATHERING_WAIT_PROMPT"), true,
				ProgressPanel.Layout.INPLACE);
		_progressContainer = new FxPanel(new BorderLayout());
		_progressContainer.add(_progressPanel, BorderLayout.NORTH);
		add(_progressContainer, BorderLayout.NORTH);
		// Acts as a blank-line spacer between the progress area and the bottom panel.
		add(new JLabel("<HTML><BR/><HTML/>"), BorderLayout.CENTER);
		_locationAndNextPanel = new FxPanel(new BorderLayout());
		_locationAndNextPanel.setBorder(BorderFactory.createEmptyBorder(0,0,20,0));
		add(_locationAndNextPanel, BorderLayout.SOUTH);

		// Both buttons stay off while capturing; eventOccurred turns Back on for any result, but
		// turns Next on only for STATUS_SUCCEEDED.
		_data.getWizardNavigator().setNextEnabled(false);
		_data.getWizardNavigator().setBackEnabled(false);

		_captureTask = new CaptureSysconfigTask(_data);
		// The listener is registered before start, so a result reported early still reaches
		// eventOccurred.
		_captureTask.addEventListener(this);
		_captureTask.start();
		
		_captureInProgress=true;
	}

	/**
	 * Actual data models update will occur in this->eventOccurred();
	 */
	public void updateDataModel(boolean isReverse) {
		// Arriving back from a later step (isReverse true) keeps the current display and does not
		// restart the capture; arriving forward makes updateDisplay call onInit.
		_shouldRefreshDisplay = !isReverse;
		_logger.debug("Path for system configuration file: "
				+ _data.getSystemConfFile());
	}


	public void updateDisplay() {
		if (_shouldRefreshDisplay) {
			onInit();
		}
	}

	@Override
	public void setDataModel(JNfxWizardData data) {
		super.setDataModel(data);
		_data = (URCWizardData) data;
	}

	@Override
	public void setResources(JNfxResourceManager rm) {
		super.setResources(rm);
		_rscMgr = rm;
	}
	
	public boolean isCapturingInProgress() {
		return _captureInProgress;
	}

	public void eventOccurred(SVCEvent event) {
		
		CaptureResultEvent evt = null;
		if (event instanceof CaptureResultEvent) {
			evt = (CaptureResultEvent) event;
		}
		// Other event types are only logged, leaving the progress panel and _captureInProgress
		// unchanged.
		if (evt == null) {
			_logger.info("Not CaptureResultEvent, skip and return");
			return;
		}
	
		// The progress panel is removed for every status before the result panel is added.
		_progressContainer.removeAll();
		_data.getWizardNavigator().setBackEnabled(true);
		_captureInProgress = false;
		
		String arrayName = _data.getSVCHelper().getArrayName();
		
		CaptureResultEvent.CaptureResultStatus status = evt.getStatus(); 
		// Both failure statuses share one message, with the array name as argument {0} and the
		// service provider name as {1}.
		if (status == CaptureResultEvent.CaptureResultStatus.STATUS_FAILED
				|| status == CaptureResultEvent.CaptureResultStatus.STATUS_INVALID_IP_PORT) {
			String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
			Object[] objectArray = {arrayName, serviceProviderName};

			MessageFormat messageFormat = new MessageFormat(_rscMgr
					.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_GATHERING_FAILURE"));
			String failMessage = messageFormat.format(objectArray);
			ErrorMessagePanel errorPanel = new ErrorMessagePanel(failMessage);
			_progressContainer.add(errorPanel, BorderLayout.CENTER);
		} else {
			Object[] objectArray = {arrayName};
			MessageFormat messageFormat = new MessageFormat(_rscMgr
					.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_GATHERING_COMPLETE_TITLE"));
			String message = messageFormat.format(objectArray);
			_progressPanelComplete = new ProgressPanel(message, null, false,
					ProgressPanel.Layout.INPLACE);
			_progressPanelComplete.updateProgress(100);
			_progressContainer.add(_progressPanelComplete, BorderLayout.CENTER);
		}
		
		if (status == CaptureResultEvent.CaptureResultStatus.STATUS_SUCCEEDED) {
			_logger.info("finished");
			_data.getWizardNavigator().setNextEnabled(true);
			// Storing the output file in the shared data model is what makes the path logged by
			// updateDataModel available.
			_data.setSystemConfFile(evt.getOutputFile());
			
			Object[] objectArray = {_data.getSystemConfFile()};
			MessageFormat messageFormat = new MessageFormat(_rscMgr
					.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_CONFIG_SAVE_LOCATION"));
			String savePathMsg = messageFormat.format(objectArray);
			
			JTextArea savePathTextArea = BlendedTextArea.createBlendedTextArea(this);
			savePathTextArea.setText(savePathMsg);
			// Clearing first keeps a repeated success event from stacking a second set of labels.
			_locationAndNextPanel.removeAll();
			_locationAndNextPanel.add(savePathTextArea, BorderLayout.NORTH);
			_locationAndNextPanel.add(new JLabel("<HTML><BR/></HTML>"), BorderLayout.CENTER);
			JLabel nexLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
			_locationAndNextPanel.add(nexLabel, BorderLayout.SOUTH);
			_locationAndNextPanel.revalidate();
			_locationAndNextPanel.repaint();
		}

		this.revalidate();
		this.repaint();
	}

	public void stopCapture() {
		
		// A null task means onInit has not run yet, so there is nothing to stop.
		if (_captureTask == null) {
			return;
		}
		
		// After a result has arrived the flag is false, so a finished task is not terminated
		// again.
		if (_captureInProgress) {
			_captureTask.terminate("cancel sysconfig capturing");
		}
	}

}
