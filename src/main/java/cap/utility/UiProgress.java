package cap.utility;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implemented by the wizard panels that show the progress of a capture
 * process. The process reports its messages and its end through it.
 */
public interface UiProgress
	{
	/** Adds one line of progress text. */
	public void addMsg(String msg);

	/**
	 * The process failed.
	 * 
	 * @param goBack true to return to the previous wizard panel
	 */
	public void goFailure(boolean goBack);

	/** The process completed. */
	public void goFinish();

	/** @return the frame that owns the wizard, parent of message boxes */
	public JFrame getOwner();

	/** @return the panel showing the progress */
	public JPanel getPanel();
	}
