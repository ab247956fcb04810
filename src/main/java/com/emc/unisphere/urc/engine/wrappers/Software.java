/*
 * Wraps a software value object, inheriting every property accessor from SoftwareAuto.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class Software extends SoftwareAuto
{
	public Software(PlainValueObject valueObj) {
		super(valueObj);
	}
}
