/*
 * Runs the reset step of the wizard and shows its progress. When the step is shown for a new bus
 * information object, it disables Next and Back and starts a timer that cycles an animated icon.
 * It also starts a background worker that calls resetBEBusSpeed and then polls pingSystem, first
 * until the system goes down and then until it comes back, rewriting one status table row per
 * state. _nCurrentState is shared: the worker sets it through _updateState, and _updateImage reads
 * it to freeze the icon on the first image once SYSTEM_RESTART_COMPLETE is reached. jbInit must
 * run before updateDisplay, because it builds the icons and the four table rows that the worker
 * later rewrites.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

public class BackendBusResetStep extends BackEndBusBaseStep implements
		closeValidation {
	/**
	 * Values 1 to 4 also serve as suffixes of the WIZARD_RESET_STATE_ resource keys and, minus
	 * one, as status table rows, so state 1 is row 0.
	 */
	public static final int SYSTEM_READY = 0;

	public static final int INITIATE_COMMAND = 1;

	public static final int SYSTEM_SHUTTING_DOWN = 2;

	public static final int SYSTEM_DOWN = 3;

	public static final int SYSTEM_RESTART_COMPLETE = 4;

	/**
	 * Set back to SYSTEM_READY whenever the data model returns a different bus information object;
	 * a reset starts only from this state.
	 */
	private int _nCurrentState = SYSTEM_READY;

	private Timer _imageUpdateTimer = null;

	private JLabel _iconLabel = null;

	private ImageIcon[] _icon = null;

	/**
	 * Index of the next icon frame to show; it wraps modulo the icon count.
	 */
	private int _nCurrentImage = 0;

	private FxCoreSwingWorker _resetWorker = null;

	private JNfxTableModel _statusTableModel = null;

	private boolean _bResetError = false;

	/**
	 * Poll interval in milliseconds while waiting for shutdown; STARTUP_SLEEP gives a 30 second
	 * interval while waiting for the restart.
	 */
	private final static int SHUTDOWN_SLEEP = 1000;

	private BackendBusInformation _currentInformation = null;

	private final static int STARTUP_SLEEP = 30000;

	private final static int IMAGE_UPDATE_SLEEP = 1000;

	protected void jbInit() throws Exception {
		super.jbInit();

		// The icon count comes from a resource, with 8 as the default; keys BEBUS_RESET_ICON_1 up
		// to the count fill slots 0 up to count minus 1.
		_icon = new ImageIcon[BackendBusWizardHelper.getResourceInt(
				"BEBUS_RESET_ICON_COUNT", 8)];
		for (int i = 1; i <= _icon.length; i++) {
			String resource = "BEBUS_RESET_ICON_" + Integer.toString(i);

			_icon[i - 1] = getResources().getIcon(resource);
		}

		JTextArea jDescription = new JTextArea();

		setDefaultProperties(jDescription);

		jDescription.setText(getDescription());
		jDescription.setMargin(new Insets(0, 20, 10, 0));

		JPanel topPanel = new JPanel(new BorderLayout());

		_iconLabel = new JLabel();
		_iconLabel.setOpaque(true);

		// Shows frame 0 at once and moves the index on to 1.
		_updateImage();

		topPanel.add(_iconLabel, BorderLayout.WEST);
		topPanel.add(jDescription, BorderLayout.CENTER);

		_statusTableModel = new JNfxTableModel();
		String[] headerString = new String[] { getResources().getString(
				"WIZARD_RESET_STEP_TABLE_HEADER") };
		_statusTableModel.setHeader(headerString);

		JNfxTable jStatusTable = new JNfxTable();

		jStatusTable.setModel(_statusTableModel);

		jStatusTable.setColWidth(0, 200);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().setBackground(Color.WHITE);

		scrollPane.getViewport().add(jStatusTable);

		String waitMessage = getResources().getString(
				"WIZARD_RESET_STATE_WAIT");

		// Adds four rows, one for each state from INITIATE_COMMAND to SYSTEM_RESTART_COMPLETE;
		// each shows the state name placed in the wait template, so each row index equals its
		// state minus one.
		for (int i = INITIATE_COMMAND; i <= SYSTEM_RESTART_COMPLETE; i++) {
			String stateKey = "WIZARD_RESET_STATE_" + i;
			String stateMessage = getResources().getString(stateKey);
			String values[] = { stateMessage };
			stateMessage = MessageFormat.format(waitMessage, values);

			_statusTableModel.addRow(new Object[] { stateMessage });
		}

		JTextArea jInstruction = new JTextArea();

		setDefaultProperties(jInstruction);

		jInstruction.setText(getResources().getString(
				"WIZARD_RESET_STEP_INSTRUCTION"));
		jInstruction.setMargin(new Insets(10, 0, 10, 0));

		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(scrollPane, BorderLayout.CENTER);

		BorderLayout borderLayout = new BorderLayout();
		this.setLayout(borderLayout);
		borderLayout.setVgap(10);

		this.add(topPanel, BorderLayout.NORTH);
		this.add(tablePanel, BorderLayout.CENTER);
		this.add(jInstruction, BorderLayout.SOUTH);
	}

	public void onDestroy() {
		super.onDestroy();

		// Stops a reset still in progress and the animation, so neither keeps going after the step
		// is torn down.
		if ((_resetWorker != null) && _resetWorker.isAlive()) {
			_resetWorker.cancel(true);
		}
		if ((_imageUpdateTimer != null) && _imageUpdateTimer.isRunning()) {
			_imageUpdateTimer.stop();
		}
	}

	public void updateDisplay() {
		// first update the current information
		if (_currentInformation != _dataModel.getBusInformation()) {
			_currentInformation = _dataModel.getBusInformation();

			_nCurrentState = SYSTEM_READY;
		}

		if (_nCurrentState == SYSTEM_READY) {
			// Next and Back stay disabled for the whole reset; done re-enables only Next.
			_dataModel.getWizardNavigator().setNextEnabled(false);

			_dataModel.getWizardNavigator().setBackEnabled(false);

			_imageUpdateTimer = new Timer(IMAGE_UPDATE_SLEEP,
					new ImageTimerAction());
			_imageUpdateTimer.start();

			_resetBackendLoop();
		}
	}

	public String getValidationMessage() {
		String cancelMessage = null;

		// only want this cancel dialog to appear if no reset error has
		// occurred!!!
		if (false == _bResetError) {
			cancelMessage = getResources().getString(
					"WIZARD_RESET_STEP_CANCEL_MESSAGE");
		}

		return cancelMessage;
	}

	/**
	 * Exits once pingSystem returns isFeasible, or on interruption before or during the sleep. In
	 * both exits the caller goes on to its next state update.
	 */
	private void _waitForSystem(final boolean isFeasible, long lSleepInterval) {
		// we continue to ping the system until the feasibility changes.
		// This method is called after we initiate a backend bus speed change
		// and the system either shuts down or returns.
		// We wait until the pinged state matches isFeasible.

		while (isFeasible != _dataModel.getBusInformation().pingSystem()) {
			if (Thread.interrupted()) {
				break;
			}

			try {
				Thread.sleep(lSleepInterval);
			} catch (InterruptedException exception) {
				break;
			} // try/catch
		} // while
	}

	/**
	 * Records nStep as the current state and rewrites row nStep minus 1. For example, nStep 2 with
	 * true places the WIZARD_RESET_STATE_2 text into the WIZARD_RESET_STATE_SUCCESS template on
	 * row 1.
	 */
	private void _updateState(int nStep, boolean bUpdateToSuccess) {
		_nCurrentState = nStep;

		String messageType = bUpdateToSuccess ? "SUCCESS" : "ERROR";
		String resourceKey = "WIZARD_RESET_STATE_" + Integer.toString(nStep);
		String stateValue = getResources().getString(resourceKey);
		Object[] replaceVals = { stateValue };

		String messageKey = "WIZARD_RESET_STATE_" + messageType;

		String updateValue = getResources().getString(messageKey);

		String value = MessageFormat.format(updateValue, replaceVals);

		// currently the state step is essentially the same
		// as the row in the table.
		_statusTableModel.updateRow(nStep - 1, new Object[] { value });
	}

	private void _resetBackendLoop() {
		_resetWorker = new FxCoreSwingWorker() {

			@SuppressWarnings("unchecked")
			public Object doInBackground() {
				// this is the place that we call into the BackendBusInformation
				// object and wait for status

				String errorString = _dataModel.getBusInformation()
						.resetBEBusSpeed();

				// A null result means the command was accepted; otherwise the string is the error
				// to report.
				if (null == errorString) {
					// start state first
					_updateState(INITIATE_COMMAND, true);

					// Polls every second until ping reports the system down, then marks shutting
					// down, then polls every 30 seconds until ping reports it up again.
					_waitForSystem(false, SHUTDOWN_SLEEP);
					_updateState(SYSTEM_SHUTTING_DOWN, true);

					_waitForSystem(true, STARTUP_SLEEP);
					_updateState(SYSTEM_DOWN, true);
					// Reaching SYSTEM_RESTART_COMPLETE also makes _updateImage settle on the first
					// icon.
					_updateState(SYSTEM_RESTART_COMPLETE, true);
				} else {
					// This flag makes getValidationMessage return null.
					_bResetError = true;

					// add the error
					_dataModel.addError(errorString);

					_updateState(INITIATE_COMMAND, false);

					// after updating the INITIATE STATE we have to
					// reset the other states.
					for (int i = SYSTEM_SHUTTING_DOWN; i <= SYSTEM_RESTART_COMPLETE; i++) {
						String stateKey = "WIZARD_RESET_STATE_" + Integer.toString(i);
						String state = getResources().getString(stateKey);

						_statusTableModel.updateRow(i - 1, new Object[] { state });
					}
				}

				return null;
			}

			// called after doInBackground
			public void done() {
				_dataModel.getWizardNavigator().setNextEnabled(true);

				// After stopping the timer, one last _updateImage shows frame 0 if the restart
				// completed; otherwise it shows one more frame of the cycle.
				_imageUpdateTimer.stop();

				_updateImage();
			}
		};

		_resetWorker.execute();
	}

	private class ImageTimerAction implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			_updateImage();
		}
	}

	private void _updateImage() {
		if (_nCurrentState != SYSTEM_RESTART_COMPLETE) {
			_iconLabel.setIcon(_icon[_nCurrentImage]);

			_nCurrentImage = (_nCurrentImage + 1) % _icon.length;
		} else {
			// set the image to the first one in the collection
			_nCurrentImage = 0;

			_iconLabel.setIcon(_icon[_nCurrentImage]);
		}
	}
}
