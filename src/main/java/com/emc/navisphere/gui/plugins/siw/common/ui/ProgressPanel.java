package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Panel showing a name, a progress bar and a status line.
 */
public class ProgressPanel extends JPanel {
	/**
	 * INPLACE stacks name, bar and status vertically. BOTTOM puts name and status in the centre
	 * and the bar along the bottom edge.
	 */
	public static enum Layout {
		INPLACE, BOTTOM
	}

	private static final long serialVersionUID = 4911007682452049715L;

	private static final int DEFAULT_VERTICAL_GAP = 10;
	private static final int LESS_VERTIVAL_GAP = 2;
	private static final int LESS_PROGRESS_BAR_HEIGHT = 14;

	private JProgressBar _progressBar = new JProgressBar();
	private AlignedLabel _name = new AlignedLabel();
	private AlignedLabel _status = new AlignedLabel();

	/**
	 * Kept so that pause() and resume() know which way to stop or restart the bar.
	 */
	private boolean _isIndeterminate = true;

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param status
	 * @param isIndeterminate
	 * @param layout
	 */
	public ProgressPanel(String name, String status, boolean isIndeterminate,
			Layout layout) {
		this(name, status, isIndeterminate, layout, DEFAULT_VERTICAL_GAP);
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param status
	 * @param isIndeterminate
	 * @param layout
	 * @param vgap
	 */
	public ProgressPanel(String name, String status, boolean isIndeterminate,
			Layout layout, int vgap) {
		_name.setText(name);
		_status.setText(status);

		_isIndeterminate = isIndeterminate;
		_progressBar.setIndeterminate(isIndeterminate);

		// Any value other than INPLACE, including null, gets the BOTTOM layout.
		if (layout == Layout.INPLACE) {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			add(_name);
			// vgap pixels separate the name, bar and status. For example, the mini panels use a 2
			// pixel gap.
			add(Box.createRigidArea(new Dimension(0, vgap)));
			add(_progressBar);
			add(Box.createRigidArea(new Dimension(0, vgap)));
			add(_status);
		} else { // bottom
			setLayout(new BorderLayout());
			Box b = Box.createVerticalBox();
			if (_name != null) {
				b.add(_name);
				b.add(Box.createRigidArea(new Dimension(0, vgap)));
			}
			b.add(_status);
			add(b, BorderLayout.CENTER);
			add(_progressBar, BorderLayout.SOUTH);
		}
	}

	/**
	 * This procedure creates a mini progress panel which shows indeterminate
	 * progress.
	 * 
	 * @param name -
	 *            The name of the progress panel (Verification or an
	 *            installation step).
	 * @param status -
	 *            The progress panel's startus, in progressing fashion (e.g.,
	 *            "installing...").
	 */
	public static ProgressPanel createMiniIndeterminatePanel(String name,
			String status) {
		ProgressPanel panel = new ProgressPanel(name, status, true,
				Layout.INPLACE, LESS_VERTIVAL_GAP);
		// Only the preferred height is overridden. The width stays whatever the bar reports.
		panel.setProgressBarHeight(LESS_PROGRESS_BAR_HEIGHT);
		return panel;
	}

	/**
	 * This procedure creates a small progress panel with an empty status
	 * display.
	 * 
	 * @param isIndeterminate -
	 *            indeterminate progress or not.
	 * @return the new progress panel.
	 */
	public static ProgressPanel createMiniEmptyProgressPanel(
			boolean isIndeterminate) {
		// Empty strings keep the name and status rows in the layout so they can be filled in
		// later.
		ProgressPanel panel = new ProgressPanel("", "", isIndeterminate,
				Layout.INPLACE, LESS_VERTIVAL_GAP);
		panel.setProgressBarHeight(LESS_PROGRESS_BAR_HEIGHT);
		return panel;
	}

	/**
	 * set progress panel name.
	 */
	@Override
	public void setName(String name) {
		// Overrides Component.setName to change the displayed name text instead of the component
		// name.
		_name.setText(name);
	}

	/**
	 * Set progress panel status.
	 * 
	 * @param status
	 */
	public void setStatus(String status) {
		_status.setText(status);
	}

	/**
	 * Resume progress - enable the progress bar.
	 */
	public void resume() {
		// An indeterminate bar restarts its animation. A determinate bar is re-enabled with its
		// value kept.
		if (_isIndeterminate) {
			_progressBar.setIndeterminate(true);
		} else {
			_progressBar.setEnabled(true);
		}
	}

	/**
	 * Pause progress.
	 */
	public void pause() {
		if (_isIndeterminate) {
			// Stops the animation by switching to determinate mode. resume() switches it back.
			_progressBar.setIndeterminate(false);
		} else {
			_progressBar.setEnabled(false);
		}
	}


    /**
     * update progress bar.
     * @param progress
     */
    public void updateProgress(int progress)
    {
    	// Ignored for indeterminate panels. Values fall within the bar's model range, which is 0
    	// to 100 by default.
    	if (!_isIndeterminate) {
    		_progressBar.setValue(progress);
    		_progressBar.setStringPainted(true);
    	}
    }
    
    /**
     * Set progress bar height
     * @param pixels - progress bar height
     */
    public void setProgressBarHeight(int pixels)
    {
    	Dimension prefSize = _progressBar.getPreferredSize();
    	prefSize.height = pixels;
    	_progressBar.setPreferredSize(prefSize);
    }
}
