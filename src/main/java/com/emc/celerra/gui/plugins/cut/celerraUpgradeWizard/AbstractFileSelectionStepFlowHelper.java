/*
 * Base for upgrade-wizard step flow helpers that keep the wizard data and an error flag. doGetNext
 * reports the flag to the next step as a list of strings, and going back is not supported unless a
 * subclass overrides getPrevious.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.IStepFlowHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFileSelectionStepFlowHelper implements
		IStepFlowHelper {

	private UpgradeWizardData _data;
	private boolean _bErrorOccurs = false;

	public AbstractFileSelectionStepFlowHelper(UpgradeWizardData data) {
	    _data = data;
	}

	/**
	 * Hook for derived classes; does nothing by default.
	 */
	protected void doUpdateDataModel(List<File> selFiles,
					 List<String> filesToCheck) { }

	/**
	 * Builds a new list on each call: a single "Error" entry when the error flag is set, otherwise
	 * an empty list.
	 */
	protected ArrayList<String> doGetNext() {
		ArrayList<String> userInputForNextStep = new ArrayList<String>();
		if (_bErrorOccurs) {
			userInputForNextStep.add("Error");
			return userInputForNextStep;
		}

		return userInputForNextStep;
	}

	/**
	 * Always throws, so a subclass that needs backward navigation must override this.
	 */
	public String getPrevious(boolean setStep) {
		throw new UnsupportedOperationException();
	}
}
