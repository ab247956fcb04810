package com.emc.guitoolkit.action;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

/**
 * 
 * Class that represents an action that can be performed,
 * and the action handler is responsible for doing the actual action. 
 * The displayable is so that when it is listed with other IFxDisplayable instances it will 
 * be displayed and sorted correctly
 *
 */
public final class FxActionInformation implements IFxDisplayable {

	private IFxDisplayable _displayable = null;
	private IFxActionHandler _handler = null;

	/**
	 * Creates a action information instance.
	 * 
	 * @param displayable an IFxDisplayable instance that will provide information on how to display the action
	 * @param actionHandler an action handler for the action.
	 */
	public FxActionInformation(IFxDisplayable displayable,
			IFxActionHandler actionHandler) {
		// The handler is stored before the check, but a null displayable still rejects the whole
		// instance, so _displayable is never null after construction.
		_displayable = displayable;
		_handler = actionHandler;
		if (_displayable == null) {
			throw (new IllegalArgumentException("Null displayalbe"));
		}
	}

	/**
	 *  Creates a action information instance without an action handler.
	 *  
	 * @param displayable an IFxDisplayable instance that will provide information on how to display the action
	 */
	public FxActionInformation(IFxDisplayable displayable) {
		// This constructor leaves the handler null, so getActionHandler returns null for instances
		// built this way.
		_displayable = displayable;
		if (_displayable == null) {
			throw (new IllegalArgumentException("Null displayalbe"));
		}
	}

	/**
	 * Gets the action handler
	 * 
	 * @return the action handler instance
	 */
	public IFxActionHandler getActionHandler() {
		return _handler;
	}

	/**
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getDisplayBuilder()
	 */
	public IFxDisplayBuilder getDisplayBuilder() {
		// Delegates to the wrapped displayable so this item renders and sorts the same way it
		// does.
		return _displayable.getDisplayBuilder();
	}

	/**
	 * 
	 * @return the displayable instance.
	 */
	public IFxDisplayable getDisplayable() {
		return _displayable;
	}

	/**
	 * Gets a text representation, which will be the localized text used for display.
	 * 
	 * @return a string representation of the information item
	 */
	public String toString() {
		// Returns null, not an empty string, when there is no display builder.
		String returnValue = null;
		if ((_displayable != null)
				&& (null != _displayable.getDisplayBuilder())) {
			returnValue = _displayable.getDisplayBuilder().getLocalizedText();
		}
		return returnValue;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object compareItem) {
		// A null or non-displayable argument compares as equal (0).
		int returnValue = 0;
		if (compareItem != null) {
			if ((compareItem != null)
					&& (compareItem instanceof IFxDisplayable)) {
				IFxDisplayable displayable = (IFxDisplayable) compareItem;
				returnValue = this.getDisplayBuilder().compareTo(
						displayable.getDisplayBuilder());
			}
		}
		return returnValue;
	}
}
