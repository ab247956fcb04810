package com.emc.core.services.threadservice;

import com.emc.core.servicemgr.FxServiceFactory;

/**
 * This object allows a priority and naming assignment to a Runnable object.
 * 
 */
public abstract class FxCoreNamedRunnable implements Runnable, Comparable<FxCoreNamedRunnable> {

	private String _strThreadName = null;
	private int _nPriority = Thread.NORM_PRIORITY;
	private String _strStack = null;
	private String _strOriginalThreadName = null;

	public FxCoreNamedRunnable(final String strThreadName, final int nPriority) {
		super();
		setThreadName(strThreadName);
		setPriority(nPriority);
	}

	public FxCoreNamedRunnable(final String strThreadName) {
		super();
		setThreadName(strThreadName);
	}

	public FxCoreNamedRunnable() {
		super();
	}

	public int getPriority() {
		return _nPriority;
	}

	/**
	 * Set the priority of this thread. Reasonable values are 1 ~ 10
	 * 
	 * @param nPriority
	 */
	public void setPriority(final int nPriority) {
		// Values outside Thread.MIN_PRIORITY..MAX_PRIORITY (1..10) are ignored, and the previous
		// priority is kept.
		if (nPriority >= Thread.MIN_PRIORITY && nPriority <= Thread.MAX_PRIORITY) {
			_nPriority = nPriority;
		}
	}

	public void setThreadName(final String strThreadName) {
		_strThreadName = strThreadName;
	}

	public String getThreadName() {
		return _strThreadName;
	}

	/**
	 * Holds the pool thread's own name while this task has renamed it, so the name can be restored
	 * afterwards.
	 */
	protected void setOriginalThreadName(final String strThreadName) {
		_strOriginalThreadName = strThreadName;
	}

	protected String getOriginalThreadName() {
		return _strOriginalThreadName;
	}

	/**
	 * This method is used to prioritize threads that are stacked.
	 */
	public int compareTo(final FxCoreNamedRunnable other) {
		// Higher priority sorts first, so 8 comes before 5 and a priority queue takes the
		// highest-priority task first. Equal priorities compare as 0, with no further order.
		int nRet = 0;
		int nPri = getPriority();
		int nOP = other.getPriority();
		if (nOP < nPri) {
			nRet = -1;
		} else if (nOP == nPri) {
			nRet = 0;
		} else {
			nRet = 1;
		}
		return nRet;
	}

	/**
	 * If the thread is stacked this should identify the caller
	 */
	public String toString() {
		String strRet = super.toString();
		if (_strStack != null) {
			strRet += "   Stack  " + _strStack;
		}
		return strRet;
	}

	/**
	 * This method executes the runnable using the thread service, if one is available
	 */
	public void execute() {
		// Does nothing when no thread service is registered.
		IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService(IFxThreadService.THREAD_SERVICE_NAME);
		if (null != threadService) {
			threadService.execute(this);
		}
	}
}
