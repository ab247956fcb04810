/*
 * Shows one message label, with the warning icon when requested, and runs the supplied Runnable
 * when action() is called.
 */
package com.emc.navisphere.gui.plugins.siw.common.displayaction;

import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * 纯消息显示实现类
 * 
 */
public class PlainMessageAction implements IDisplayAction {

	private String _message = null;
	private Runnable _runnable = null;
	private boolean _displayWarning = false;
	
	public PlainMessageAction(String message, boolean displayWarning, Runnable runnable) {
		this._message = message;
		this._displayWarning = displayWarning;
		this._runnable = runnable;
	}
	
	public void action() {
		// Runs synchronously on whichever thread calls action().
		_runnable.run();
	}

	public JComponent[] getDisplayables() {
		// message label
		JLabel label = new JLabel(_message);
		// Keeps the text aligned to the top of the label when the warning icon is present.
		label.setVerticalTextPosition(JLabel.TOP);
		
		if(_displayWarning) {
			label.setIcon(ISiwConstants.WARNING_ICON);
		}
		
		return new JComponent[] { label };
	
	}

}
