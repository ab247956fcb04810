/*
 * Exposes named properties of a software value object as strings or booleans. Every accessor reads
 * through one private lookup, which returns null when the property is absent.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PrimitiveValueObject;

public class SoftwareAuto
{
	private PlainValueObject _valueObj	= null;
	
	public SoftwareAuto (PlainValueObject valueObj) {
		_valueObj = valueObj;
	}

	/* begin wrappers for system expression properties */

	public String Name()
	{
		return _getPropertyByName("Name");
	}

	public String Revision()
	{
		return _getPropertyByName("Revision");
	}

	/**
	 * An absent property gives false. Otherwise Boolean.valueOf is true only for "true" ignoring
	 * case, so any other text also gives false. CommitRequired and IsInstallationComplete follow
	 * the same rule.
	 */
	public boolean IsActive()
	{
		String prop = _getPropertyByName("IsActive");
		if (prop != null) {
			return Boolean.valueOf(prop);
		} else
			return false;
	}

	public boolean CommitRequired()
	{
		String prop = _getPropertyByName("CommitRequired");
		if (prop != null) {
			return Boolean.valueOf(prop);
		} else
			return false;
	}

	public boolean IsInstallationComplete()
	{
		String prop = _getPropertyByName("IsInstallationComplete");
		if (prop != null) {
			return Boolean.valueOf(prop);
		} else
			return false;
	}

	/* end wrappers for system expression properties */

	private String _getPropertyByName(String name) {
		String value = null;
		// The value object given to the constructor is dereferenced on every lookup, so it must
		// not be null.
		PrimitiveValueObject prop = _valueObj.getProperty(name);
		if (prop != null)
			value = prop.getValueAsString();

		return value;
	}
}
