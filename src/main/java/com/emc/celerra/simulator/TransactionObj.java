package com.emc.celerra.simulator;

import java.util.ArrayList;

/**
 * What XMLResponseSimulator remembers of one request type and task id: the method, the index of
 * the last iteration answered, the iteration numbers that share the stored response, and that
 * response.
 */
public class TransactionObj {
	private String method = null;
	private int messageIndex = 0;
	private ArrayList<Integer> iterationsList = null;
	private String response = null;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public int getMessageIndex() {
		return messageIndex;
	}

	public void setMessageIndex(int messageIndex) {
		this.messageIndex = messageIndex;
	}

	public ArrayList<Integer> getIterationsList() {
		return iterationsList;
	}

	public void setIterationsList(ArrayList<Integer> iterationsList) {
		this.iterationsList = iterationsList;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
