/*
 * Holds the wizard's navigation state and tells observers about changes: each setter changes one
 * flag, then broadcasts one of the action strings so listeners can update buttons or react to
 * cancel and finish. The enable, abort and finish flags are static, so every instance reads and
 * writes the same values. The no-argument constructor resets them for all instances, including
 * ones created earlier. Only the conversion path belongs to each instance; the copy constructor
 * and clone carry it over, and aborting clears it.
 */
package cap.wizard.ConversionReadinessCheck;

import java.util.Observable;

/**
 * @see ConversionWizard
 *
 */
public class ConversionWizardData extends Observable {
	//
	// Action messages sent to observers
	//
	public final static String WZD_ACTION_ENABLEBACK = "EnablePrevious";
	public final static String WZD_ACTION_ENABLECANCEL = "EnableCancel";
	public final static String WZD_ACTION_ENABLEFINISH = "EnableFinish";
	public final static String WZD_ACTION_ENABLENEXT = "EnableNext";
	public final static String WZD_ACTION_ENABLERESET = "EnableReset";
	public final static String WZD_ACTION_CANCEL = "Cancel";
	public final static String WZD_ACTION_FINISH = "Finish";

	// When user navigates from one panel to another by Back, Next, Finish,
	// Cancel button...
	private static boolean enableBack = true;
	private static boolean enableCancel = true;
	private static boolean enableFinish = true;
	private static boolean enableNext = true;
	private static boolean enableReset = true;
	private static boolean isAborted = false;
	private static boolean isFinished = false;

	// relevant getters
	public boolean getEnableBack() {
		return enableBack;
	}

	public boolean getEnableCancel() {
		return enableCancel;
	}

	public boolean getEnableFinish() {
		return enableFinish;
	}

	public boolean getEnableNext() {
		return enableNext;
	}

	public boolean getEnableReset() {
		return enableReset;
	}

	public boolean getIsAborted() {
		return isAborted;
	}

	public boolean getIsFinished() {
		return isFinished;
	}

	public ConversionWizardData() {
		enableBack = true;
		enableCancel = true;
		enableFinish = true;
		enableNext = true;
		enableReset = true;
		isAborted = false;
		isFinished = false;
	}

	/**
	 * Copy Constructor
	 *
	 * @param org
	 */
	public ConversionWizardData(ConversionWizardData org) {
		// Only the path reference is copied; the flags need no copying because they are static and
		// already shared.
		this._convPath = org._convPath;
	}

	/**
	 * The copy constructor copies the conversion path, and the returned object reads the same
	 * static flags as this one.
	 */
	@Override
	public Object clone() {
		return new ConversionWizardData(this);
	}

	// relevant setters, they will notify the observers if changed

	public void setEnableBack(final boolean enable) {
		// Comparing first means that setting the current value again sends no notification.
		// setChanged is needed because Observable's notifyObservers does nothing unless the
		// changed flag is set, and it clears that flag afterward.
		if (enableBack != enable) {
			enableBack = enable;
			setChanged();
			notifyObservers(WZD_ACTION_ENABLEBACK);
		}
	}

	public void setEnableCancel(final boolean enabled) {
		if (enableCancel != enabled) {
			enableCancel = enabled;
			setChanged();
			notifyObservers(WZD_ACTION_ENABLECANCEL);
		}
	}

	public void setEnableFinish(final boolean enable) {
		if (enableFinish != enable) {
			enableFinish = enable;
			setChanged();
			notifyObservers(WZD_ACTION_ENABLEFINISH);
		}
	}

	public void setEnableNext(final boolean enable) {
		if (enableNext != enable) {
			enableNext = enable;
			setChanged();
			notifyObservers(WZD_ACTION_ENABLENEXT);
		}
	}

	public void setEnableReset(final boolean enable) {
		if (enableReset != enable) {
			enableReset = enable;
			setChanged();
			notifyObservers(WZD_ACTION_ENABLERESET);
		}
	}

	public void setIsAborted(final boolean aborted) {
		if (isAborted != aborted) {
			isAborted = aborted;
			setChanged();
			notifyObservers(WZD_ACTION_CANCEL);
			// The path is cleared after notification, so observers handling the Cancel action can
			// still read it. It is cleared only when the abort flag actually changes, so calling
			// setIsAborted(true) a second time keeps any path set in between.
			_convPath = null;
		}
	}

	public void setIsFinished(final boolean finished) {
		if (isFinished != finished) {
			isFinished = finished;
			setChanged();
			notifyObservers(WZD_ACTION_FINISH);
		}
	}

	/**
	 * Unlike the flags, this path is per instance, and its setter sends no notification.
	 */
	private ConversionPath _convPath = null;
	public void setConversionPath(ConversionPath convPath) {
		this._convPath = convPath;
	}

	public ConversionPath getConversionPath() {
		return this._convPath;
	}

}
