package com.emc.navisphere.gui.plugins.siw.common.task;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.gui.plugins.siw.common.IEngModeListener;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Title: AbstractTask </p>
 */
public abstract class AbstractTask implements ITask, IEngModeListener, ISiwConstants {

	// volatile for multi-thread
	private volatile boolean _cancelRequested = false;

	/**
	 * The fire methods iterate this list on the EDT in insertion order. Do not add or remove
	 * listeners from inside a callback.
	 */
	private List<ITaskListener> _listeners = new ArrayList<ITaskListener>();

	/* (non-Javadoc)
	 * @see ITask#start()
	 */
	public void start() {
		//fires the onTaskStarted
		fireTaskStarted();

		//start working thread to do the actual work
		getFxThreadService().execute(new Runnable() {
			// doRunTask runs on a thread-service thread, never on the caller's thread, so
			// subclasses must route UI work through runInEdt.
			public void run() {
				doRunTask();
			}
		});
	}

	/**
	 * Do the actual work here.<br>
	 * Use runInEdt and runOutsideEdt as necessary.
	 */
	protected abstract void doRunTask();

	/* (non-Javadoc)
	 * @see ITask#cancel()
	 */
	public void cancel() {
		// The flag is set before doCancel, so a subclass's doCancel and the worker both see the
		// request. Volatile makes the write visible to the worker thread.
		_cancelRequested = true;
		doCancel();
	}

	/**
	 * Override in sub-class to do actual work of cancelling the task.
	 */
	protected void doCancel() {
		// Empty operation here, may override in subclass
	}

	/* (non-Javadoc)
	 * @see ITask#addTaskListener(com.emc.navisphere.gui.plugins.siw.common.task.ITaskListener)
	 */
	public void addTaskListener(ITaskListener listener) {
		// A null listener is ignored, so the fire loops never meet null. Duplicates are kept and
		// notified once per add.
		if(listener != null) {
			_listeners.add(listener);
		}
	}

	/* (non-Javadoc)
	 * @see ITask#removeTaskListener(com.emc.navisphere.gui.plugins.siw.common.task.ITaskListener)
	 */
	public void removeTaskListener(ITaskListener listener) {
		// ArrayList.remove drops only the first match, so a listener added twice stays registered
		// once.
		_listeners.remove(listener);
	}

	/**
	 * cancel only sets this flag and calls doCancel, so doRunTask must poll it to stop early.
	 */
	protected final boolean isCancelRequested() {
		return _cancelRequested;
	}

	/**
	 * Listeners are called later on the EDT, not synchronously in the caller's thread.
	 */
	protected final void fireTaskStarted(final ITask actionSource, final TaskStartedInfo tsInfo) {
		runInEdt(new Runnable() {
			public void run() {
				for(ITaskListener listener : _listeners) {
					listener.onTaskStarted(actionSource, tsInfo);
				}
			}
		});
	}

	/**
	 * The started info is always null here, so listeners must accept a null tsInfo.
	 */
	protected final void fireTaskStarted() {
		fireTaskStarted(this,
				null);
	}

	protected final void fireTaskFinished(final ITask actionSource, final TaskFinishedInfo tfInfo) {
		runInEdt(new Runnable() {
			public void run() {
				for(ITaskListener listener : _listeners) {
					listener.onTaskFinished(actionSource, tfInfo);
				}
			}
		});
	}

	/**
	 * SUCCESS with skipWarning defaulted to true, so canContinue() is true.
	 */
	protected final void fireTaskFinished() {
		fireTaskFinished(this, new TaskFinishedInfo(TaskFinishedInfo.TaskFinishedType.SUCCESS));
	}

	/**
	 * skipWarning defaults to true, so this WARNING result also reports canContinue() as true.
	 */
	protected final void fireTaskFinishedWithWarning() {
		fireTaskFinished(this, new TaskFinishedInfo(TaskFinishedInfo.TaskFinishedType.WARNING));
	}

	protected final void fireTaskPaused(final ITask actionSource, final TaskPausedInfo tpInfo) {
		runInEdt(new Runnable() {
			public void run() {
				for(ITaskListener listener : _listeners) {
					listener.onTaskPaused(actionSource, tpInfo);
				}
			}
		});
	}

	/**
	 * Errors and warnings are reported as pauses, after which the user decides whether to continue
	 * or cancel.
	 */
	protected final void fireTaskError() {
		fireTaskPaused(this, new TaskPausedInfo(TaskPausedInfo.TaskPausedType.ERROR));
	}

	protected final void fireTaskWarning() {
		fireTaskPaused(this, new TaskPausedInfo(TaskPausedInfo.TaskPausedType.WARNING));
	}

	//
	// Thread service APIs
	//

	/**
	 * Executes the runnable in Event Dispatch Thread.
	 * 
	 * @param r
	 */
	protected final void runInEdt(Runnable r) {
		getFxThreadService().runInEDT(r);
	}

	/**
	 * Executes the runnable outside Event Dispatch Thread.
	 * 
	 * @param r
	 */
	protected final void runOutsideEdt(Runnable r) {
		getFxThreadService().runOutSideEDT(r);
	}

	protected final IFxThreadService getFxThreadService() {
		// The service is looked up by name on every call and not cached.
		return (IFxThreadService) FxServiceFactory.getService("ThreadService");
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.plugins.siw.common.IEngModeListener#onEngineeringMode(boolean)
	 */
	public void onEngineeringMode(boolean engmodeOn) {
		// Empty operation here, override in subclass if necessary
	}

	/**
	 * Returns the "Engineering" "Desktop" mode
	 * @return true : desktop mode engineering is on <br>
	 *          false : desktop model engineering is off
	 */
	protected final boolean getEngineeringMode()  {
		boolean isOn = false;
		IFxModeService modeService =
			(IFxModeService)FxServiceFactory.getService("ModeService");
		// A missing ENG_MODE entry counts as off.
		FxMode engMode = modeService.getMode("ENG_MODE");
		if (engMode != null && engMode.isModeActive()) {
			isOn = true;
		}

		return isOn;
	}
}
