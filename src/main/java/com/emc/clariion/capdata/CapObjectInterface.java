package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

/**
 * interface required to add ability to get to invisible Cap object
 */
public interface CapObjectInterface extends IGenericObject{
	/**
	 * CapObject loads this on demand, so it may return null.
	 */
	public Cap getCap();

}
