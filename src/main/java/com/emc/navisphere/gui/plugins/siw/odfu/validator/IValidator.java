package com.emc.navisphere.gui.plugins.siw.odfu.validator;

public interface IValidator {
	
	/**
	 * Runs the validation.
	 * @return the result of the validation
	 */
	public boolean validate();

}
