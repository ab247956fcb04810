package com.emc.clariion.utility;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that delegates work (on a separate thread) when the button is pressed.
 * This enables work to be done on a separate thread.  Note that this button can have
 * only one user assigned work to replace the actionPerformed().
 */

public class JWorkerButton extends JButton
{
	//////Private Data/////
	private WorkerButtonModel	_buttonModel = new WorkerButtonModel();
	/**
	 * While no worker is set, the button behaves as a plain JButton.
	 */
	private IButtonWorker		_workerIF = null;

	/**
	 * Creates a button with no set text or icon.
	 */
	public JWorkerButton()
	{
		this(null, null);
	}
	
	/**
	 * Creates a button with an icon.
	 *
	 * @param icon  the Icon image to display on the button
	 */
	public JWorkerButton(Icon icon)
	{
		this(null, icon);
	}
	
	/**
	 * Creates a button with text.
	 *
	 * @param text  the text of the button
	 */
	public JWorkerButton(String text)
	{
		this(text, null);
	}
	
	/**
	 * Creates a button where properties are taken from the
	 * Action supplied.
	 */
	public JWorkerButton(Action a)
	{
		this();
		setAction(a);
	}
	
	/**
	 * Creates a button with initial text and an icon.
	 *
	 * @param text  the text of the button
	 * @param icon  the Icon image to display on the button
	 */
	public JWorkerButton(String text, Icon icon)
	{
		super();
		// Installed before init so every constructor path, including the Action one, uses the
		// worker model.
		setModel(_buttonModel);
		init(text, icon);
	}
	
	public void setWorker(IButtonWorker worker)
	{
		_workerIF = worker;
	}
	
	/**
	 *    Provides the actual work to be done.
	 */
	private Object _performWork()
	{
		if (_workerIF != null)
			_workerIF.onPerformWork();
		return null;
	}
	
	/**
	 *	Subclassed to monitor for the button press.
	 */
	private class WorkerButtonModel extends DefaultButtonModel
	{
		AWTEvent		_currentEvent = null;
		public WorkerButtonModel()
		{
			super();
		}
		
		public void setPressed(boolean b)
		{
			// Intercepts only the release that completes a click: pressed, armed and enabled, now
			// releasing. Every other change goes to the default model.
			if ((_workerIF != null) && (!b && isPressed() && isEnabled() && isArmed()))
			{
				// Saved now because getCurrentEvent only reports the event being dispatched. Its
				// modifiers are needed after the work ends.
				_currentEvent = EventQueue.getCurrentEvent(); // save current event.
				_workerIF.onButtonPress();
				// Disabled while the work runs so a second click cannot start another worker.
				setEnabled(false);
				SwingWorker worker = new SwingWorker()
				{
					public Object construct() {
						return _performWork();
					}
					public void finished()		{	_buttonModel.endButtonPress();	}
				};
				worker.start();  //required for SwingWorker 3
			}
			else
			{
				super.setPressed(b);
			}
		}
		
		/**
		 *	Called by the swingworker when work is complete.
		 *  Re-enables the button and generates the action event
		 */
		public void endButtonPress()
		{
			// Runs after the work, so ActionListeners only see the action once onPerformWork has
			// returned.
			setEnabled(true);
			setArmed(true);
			// Carries the modifier keys of the original click, or 0 when the saved event had none.
			int modifiers = 0;
			if (_currentEvent instanceof InputEvent)
				modifiers = ((InputEvent) _currentEvent).getModifiers();
			else if (_currentEvent instanceof ActionEvent)
				modifiers = ((ActionEvent) _currentEvent).getModifiers();
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(), EventQueue.getMostRecentEventTime(), modifiers));
		}
	}
	
}
