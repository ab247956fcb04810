/*
 * Contract for an object that can be returned to a reset state.
 */
package com.emc.services.persistenceservice;

public interface IFxResetable
{

	public void reset();

}
