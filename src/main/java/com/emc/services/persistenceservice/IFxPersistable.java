/*
 * Contract for an object that exposes its settings as a Serializable value and accepts them back.
 */
package com.emc.services.persistenceservice;

import java.io.Serializable;

public interface IFxPersistable
{
	public Serializable getSettings();

	public boolean setSettings(Serializable data);

	public String getPersistenceKey();

	public boolean getIsSelfPersistance();
}
