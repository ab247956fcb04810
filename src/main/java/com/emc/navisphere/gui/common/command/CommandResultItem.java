/*
 * Holds the outcome of one command: a result type, a message, an optional source object that ties
 * the item back to the object it came from, and an optional error object. The error constructor
 * takes the type and message from that error, so CommandResultSet can sort the item into its fail,
 * success or warning list.
 */
package com.emc.navisphere.gui.common.command;

import com.emc.navisphere.gui.wrappers.JNavi_Error;

/**
 * This class represents a single command execution result
 */
public class CommandResultItem {

	private String _message = "";
	private CommandResultType _resultType = CommandResultType.Success;
	//使用这个字段标注该resultItem与原始传入对象之间的关系
	private Object _source;
    private JNavi_Error _errorObject;

	/**
	 * CommandResultItem Constructor
	 */
	public CommandResultItem(CommandResultType resultType, String message) {
		_resultType = resultType;
		_message = message;
	}

	/**
	 * CommandResultItem Constructor
	 */
	public CommandResultItem(CommandResultType resultType, String message, Object source) {
		_resultType = resultType;
		_message = message;
		_source = source;
	}

    /**
     * On success the message stays empty and only the type is set. A null error makes
     * error.success() throw NullPointerException, and any exception thrown by success() or why()
     * propagates to the caller.
     */
    public CommandResultItem(JNavi_Error error) throws Exception{
        _errorObject = error;
        if(error.success())
            _resultType = CommandResultType.Success;
        else
        {
            _resultType = CommandResultType.Fail;
            _message = error.why();
        }
    }

	public String getMessage() {
		return _message;
	}

	public CommandResultType getResultType() {
		return _resultType;
	}

	public Object getSource() {
		return _source;
	}

	public void setSource(Object source) {
		_source = source;
	}

    public JNavi_Error getErrorObject() {
        return _errorObject;
    }
    public void setErrorObject(JNavi_Error _anErrorObject) {
        this._errorObject = _anErrorObject;
    }
}
