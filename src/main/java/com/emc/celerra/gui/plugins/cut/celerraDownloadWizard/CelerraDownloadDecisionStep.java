package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.CelerraVersionChecker;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.INfxDecisionStep;

/*
 * Decides the first step of the navigation. The selection step is chosen only when
 * the wizard has been invoked from the CelerraVersionChecker.
 */

public class CelerraDownloadDecisionStep implements INfxDecisionStep {

	/**
	 * Step id returned when the wizard was opened from CelerraVersionChecker.
	 */
	public static final String FIRST_STEP = "selectionStep";

	public String decideNextStep() {
		// Look through the current call stack for the version checker
		String from = CelerraVersionChecker.class.getName();
		// Any frame of CelerraVersionChecker at any depth counts, but only on the calling thread's
		// stack.
		for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
			if (from.equals(element.getClassName())) {
				return FIRST_STEP;
			}
		}
		// null is returned whenever the checker is not on the stack.
		return null;
	}
}
