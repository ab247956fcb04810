/*
 * Simulates a long job on the worker thread that AbstractTask.start launches. The job sleeps in
 * half-second steps until a 60-second budget is used up, and pushes percent done and estimated
 * seconds left to a ProgressPanel. Every Swing change is posted through runInEdt. The constructor
 * builds the panel and its first status. doRunTask shows the panel, loops, fires the finished
 * event and then swaps in a success label. _updateSpeed is shared between onEngineeringMode and
 * the loop, and in engineering mode it makes each tick count three times.
 */
package com.emc.navisphere.gui.plugins.siw.common.task;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessageLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * <p>Title: DemoTask</p>
 * A Demo Task to show how to use ITask and ProgressPanel
 */
public class DemoTask extends AbstractTask {

	private ProgressPanel _progressPanel = null;
	private FxPanel _mainPanel = null;
	private static final int TIME_TO_RUN_IN_SEC = 60;
	private static final long UPDATE_INTERVAL = 500; //0.5 second
	private static final long TIME_TO_RUN_IN_MILLS = TIME_TO_RUN_IN_SEC * 1000;
	private int _tickCount = 0;

	//when in engineering mode update speed is 3 times faster
	private static final int SPEED_IN_ENG_MODE = 3;
	private static final int DEFAULT_SPEED = 1;
	/**
	 * Set by the constructor and onEngineeringMode and read on every tick by the worker loop;
	 * volatile lets a change take effect on the next tick.
	 */
	private volatile int _updateSpeed = DEFAULT_SPEED;
	private String _taskTitle = null;

	private static final String TIME_REMAINING_FORMAT_PATTEN = "Estimated time remaining: {0} seconds";

	public DemoTask(String taskTitle) {
		if(getEngineeringMode()) {
			_updateSpeed = SPEED_IN_ENG_MODE;
		}
		_taskTitle = taskTitle;
		_mainPanel = new FxPanel(new BorderLayout());

		//set up progress panel
		_progressPanel = ProgressPanel.createMiniEmptyProgressPanel(false);
		_progressPanel.setName("Running Demo Task...");
		// The first estimate is 60/1 = 60 seconds, or 60/3 = 20 seconds in engineering mode.
		_progressPanel.setStatus(formatTimeRemainingMessage(TIME_TO_RUN_IN_SEC / _updateSpeed));
	}

	public JComponent getDisplayable() {
		return _mainPanel;
	}

	public String taskTitle() {
		return _taskTitle;
	}

	protected void doRunTask() {
		//add progress panel to main panel
		runInEdt(new Runnable() {
			public void run() {
				_mainPanel.add(_progressPanel, BorderLayout.CENTER);
				_mainPanel.revalidate();
				_mainPanel.repaint();
			}
		});

		/**
		 * ------------------ Actual Work Begins --------------
		 */
		int progress = 0;
		long elapsed;
		// The loop ends only when _calcProgress returns exactly 100.
		do {
			try {
				//sleep each interval
				Thread.sleep(UPDATE_INTERVAL);

				//calculate 'ticks'
				_tickCount += _updateSpeed;
				// At speed 3 each real half second adds 1500 ms, so 40 iterations reach 60000,
				// about 20 real seconds.
				elapsed = _tickCount * UPDATE_INTERVAL;

				//update time remaining
				_updateMessage(formatTimeRemainingMessage(
						(int)((TIME_TO_RUN_IN_MILLS - elapsed) / _updateSpeed / 1000)));

				//update progress
				progress = _calcProgress(elapsed);
				_updateProgress(progress);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		} while(progress != 100);
		/**
		 * ------------------ Actual Work End --------------
		 * ------------------ After Work Begins ---------------
		 */
		//fire task finished listeners
		fireTaskFinished();

		// Replaces the progress panel with the success label once the loop is done.
		runInEdt(new Runnable() {
			public void run() {
				_mainPanel.removeAll();

				//show 'Task Finished' message
				_mainPanel.add(ErrorMessageLabel
						.createScaledIconMessageLabel("Task finished successfully.  You may continue with what you want.",
								SUCCESS_ICON));
				_mainPanel.revalidate();
				_mainPanel.repaint();
			}
		});
		/**
		 * ------------------ After Work Ends --------------
		 */
	}

	/**
	 * The new speed applies from the next tick; _tickCount is not rescaled, so elapsed may skip
	 * past 60000.
	 */
	public void onEngineeringMode(boolean engmodeOn) {
		if(engmodeOn) {
			_updateSpeed = SPEED_IN_ENG_MODE;
		} else {
			_updateSpeed = DEFAULT_SPEED;
		}
		
		System.out.println("EDT:" + SwingUtilities.isEventDispatchThread());
	}

	/**
	 * Updates the progress. Works on event dispatch thread.
	 * 
	 * @param progress
	 */
	private void _updateProgress(final int progress) {
		runInEdt(new Runnable() {
			public void run() {
				_progressPanel.updateProgress(progress);
			}
		});
	}

	private void _updateMessage(final String msg) {
		runInEdt(new Runnable() {
			public void run() {
				_progressPanel.setStatus(msg);
			}
		});
	}

	private int _calcProgress(long elapsed) {

		// Mixing speeds can overshoot, for example 59500 + 1500 = 61000; the clamp keeps the
		// result at 100 so the loop can end.
		if(elapsed > TIME_TO_RUN_IN_MILLS) {
			return 100;
		}

		// Integer math truncates, for example 30000 * 100 / 60000 = 50.
		return (int)(elapsed * 100 / TIME_TO_RUN_IN_MILLS);
	}

	private String formatTimeRemainingMessage(int timeRemaining) {
		Object[] args = new Object[1];
		args[0] = timeRemaining;
		// MessageFormat formats the Integer with the default locale's number format.
		return MessageFormat.format(TIME_REMAINING_FORMAT_PATTEN, args);
	}
}
