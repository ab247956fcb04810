/*
 * Gathers CommandResultItem objects into separate fail, success and warning lists and summarizes
 * them. addResultItem places each item in a list by its type. getResultType maps which lists are
 * non-empty to one combined type. Each message getter joins one list's messages after a prefix.
 * The prefixes and the fully-success message are read when the getters run, so they must be set
 * before the messages are fetched.
 */
package com.emc.navisphere.gui.common.command;

import java.util.ArrayList;
import java.util.List;

/**
 * This class organizes the command execution result
 */
public class CommandResultSet {

	protected List<CommandResultItem> _successList = new ArrayList<CommandResultItem>();
	protected List<CommandResultItem> _failList = new ArrayList<CommandResultItem>();
	protected List<CommandResultItem> _warningList = new ArrayList<CommandResultItem>();

	protected String _failMessagePrefix = "";
	protected String _successMessagePrefix = "";
	protected String _warningMessagePrefix = "";
	private String NEW_LINE = System.getProperty("line.separator");

	protected String _fullySuccessMessage = "";

	/**
	 * Add one command result
	 *
	 * @param item
	 */
	public void addResultItem(CommandResultItem item) {
		// Only Fail, Success and Warning items are stored; an item with a combined type such as
		// Partial_Success matches no branch and is not added to any list.
		if (item.getResultType() == CommandResultType.Fail) {
			_failList.add(item);
		} else if (item.getResultType() == CommandResultType.Success) {
			_successList.add(item);
		} else if (item.getResultType() == CommandResultType.Warning) {
			_warningList.add(item);
		}
	}

	/**
	 * Get one of seven possible results
	 *
	 * @return <code>CommandResultType</code>
	 */
	public CommandResultType getResultType() {

		// The result depends only on which lists are non-empty, not on their sizes; for example, 3
		// fails, 1 success and 0 warnings give Partial_Success.
		if ((_failList.size() > 0 && _successList.size() == 0) && _warningList.size() == 0) {
			return CommandResultType.Fail;
		} else if (_failList.size() > 0 && _successList.size() > 0 && _warningList.size() == 0) {
			return CommandResultType.Partial_Success;
		} else if (_failList.size() > 0 && _successList.size() > 0 && _warningList.size() > 0) {
			return CommandResultType.Partial_Success_with_Warning;
		} else if (_failList.size() > 0 && _successList.size() == 0 && _warningList.size() > 0) {
			return CommandResultType.Fail_with_Warning;
		} else if (_failList.size() == 0 && _successList.size() == 0 && _warningList.size() > 0) {
			return CommandResultType.Warning;
		} else if (_failList.size() == 0 && _successList.size() > 0 && _warningList.size() > 0) {
			return CommandResultType.Success_with_Warning;
		}
		// Reached when there are no fails and no warnings, whether or not there are successes, so
		// an empty set also reports Success.
		return CommandResultType.Success;
	}

	/**
	 * Get fail messages
	 *
	 * @return <code>String</code>
	 */
	public String getFailMessage() {
		// The prefix comes first and the separator goes only between messages. An empty list
		// yields just the prefix. For example, prefix "Failed: " with messages a and b gives
		// "Failed: a", a line break, then "b".
		StringBuffer buffer = new StringBuffer(_failMessagePrefix);
		for (int i = 0; i < _failList.size(); i++) {
			buffer.append(_failList.get(i).getMessage());
			if (i != _failList.size() - 1)
				buffer.append(NEW_LINE);
		}
		return buffer.toString();
	}

	/**
	 * Get success messages
	 *
	 * @return <code>String</code>
	 */
	public String getSuccessMessage() {
		// When nothing failed and some item succeeded, the per-item messages are replaced by the
		// single fully-success message, which stays empty unless it was set. In other cases the
		// success items are listed the same way failures are.
		if(getResultType() == CommandResultType.Success || getResultType() == CommandResultType.Success_with_Warning)
			return _fullySuccessMessage;
		else
		{
			StringBuffer buffer = new StringBuffer(_successMessagePrefix);
			for (int i = 0; i < _successList.size(); i++) {
				buffer.append(_successList.get(i).getMessage());
				if (i != _successList.size() - 1)
					buffer.append(NEW_LINE);
			}
			return buffer.toString();
		}
	}

	/**
	 * Get warning messages
	 *
	 * @return <code>String</code>
	 */
	public String getWarningMessage() {
		StringBuffer buffer = new StringBuffer(_warningMessagePrefix);
		for (int i = 0; i < _warningList.size(); i++) {
			buffer.append(_warningList.get(i).getMessage());
			if (i != _warningList.size() - 1)
				buffer.append(NEW_LINE);
		}
		return buffer.toString();
	}

	/**
	 * Get mixed messages
	 *
	 * @return <code>String</code>
	 */
	public String getMessage() {
	    // The three sections are always joined with separators, even when a section is empty, so
	    // the result can contain blank lines.
	    return getFailMessage() + NEW_LINE + getSuccessMessage() + NEW_LINE + getWarningMessage();
	}

	/**
	 * Get all result items
	 *
	 * @return <code>List<CommandResultItem></code>
	 */
	public List<CommandResultItem> getResultItems() {
		// Builds a new list in fail, success, warning order, so adding to or removing from it does
		// not change this set.
		List<CommandResultItem> list = new ArrayList<CommandResultItem>();
		list.addAll(_failList);
		list.addAll(_successList);
		list.addAll(_warningList);
		return list;
	}

	/**
	 * Add all results from a set
	 *
	 * @param AnotherResultSet
	 */
	public void addAll(CommandResultSet AnotherResultSet) {
		// Each copied item goes back through addResultItem, so it lands in the list that matches
		// its own type.
		List<CommandResultItem> items = AnotherResultSet.getResultItems();
		for (CommandResultItem item : items) {
			addResultItem(item);
		}
	}

	public void setFailMessagePrefix(String message_prefix) {
		this._failMessagePrefix = message_prefix;
	}

	public void setSuccessMessagePrefix(String message_prefix) {
		this._successMessagePrefix = message_prefix;
	}

	public void setWarningMessagePrefix(String message_prefix) {
		this._warningMessagePrefix = message_prefix;
	}

	/**
	 * Gives a fully success message
	 * @param message
	 */
	public void setFullySuccessMessage(String message)
	{
		_fullySuccessMessage = message;
	}
}
