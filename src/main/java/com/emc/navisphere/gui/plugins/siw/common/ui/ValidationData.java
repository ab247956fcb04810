package com.emc.navisphere.gui.plugins.siw.common.ui;

/**
 * ValidationData.
 * This class holds data for whether a validation is in progress, 
 * if/how successful it was, and with what message.
 * 
 */
public class ValidationData {
	private boolean _isInProgress;
	private boolean _isSuccessful;
	private String  _stautusMessage;
	/**
	 * Stays 0 until setCompletedPercentage is called. The constructor does not set it.
	 */
	private int     _completedPercentage;

	/**
	 * Stays null until a page sets it.
	 */
	private String _actionCmd = null;


	/**
	 * Constructor.
	 * Initialize instance.
	 *
	 * @param startProgress - validation or any other operation is starting.
	 * @param isSuccess - validation/operation status;
	 * @param status    - current validation/operation status, or an error code accompanying
	 *                    an un-successful one.
	 */
	public ValidationData(boolean startProgress, boolean isSuccess, String status) {
		_isInProgress = startProgress;
		_isSuccessful = isSuccess;
		_stautusMessage = status;
	}

	public boolean isInProgress() {
		return _isInProgress;
	}

	public boolean isSuccessful() {
		// Success is reported only once the operation has finished. An in-progress instance built
		// with isSuccess true still returns false.
		return ((_isInProgress == false) && _isSuccessful);
	}

	public String getMessage() {
		return _stautusMessage;
	}

	public int getCompletedPercentage() {
		return _completedPercentage;
	}

	public void setCompletedPercentage(int completedPerc) {
		_completedPercentage = completedPerc;
	}

    /**
     * Set the action command of the posting wizard page which initiated the validation.
     */
    public void setActionCommand(String actionCmd) {
    	_actionCmd = actionCmd;
    }

    /**
     * Get the action command of the posting wizard page which initiated the validation.
     */
    public String getActionCommand() {
    	return _actionCmd;
    }
}
