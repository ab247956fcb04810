/*
 * Runs the subclass check through validate, then sends the ValidationData it left in data to all
 * observers.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.validator;

import com.emc.navisphere.gui.plugins.siw.common.patterns.AbstractSubject;
import com.emc.navisphere.gui.plugins.siw.common.ui.ValidationData;

public abstract class AbstractSubjectValidator 
	extends AbstractSubject<ValidationData> 
	implements IValidator {

	protected ValidationData data = null;

	@Override
	public boolean validate() {
		boolean res = doValidation();
		// A null data skips notification.
		if(data != null) {
			notifyAllObservers(data);
		}
		return res;
	}

	protected abstract boolean doValidation();
}
