/*
 * Contract for the runtime properties service, registered under RUNTIMEPROPERTIES_SERVICE_NAME. It
 * offers typed lookups with defaults, removal, a persisted setter, and two local setters that
 * report whether they stored a value.
 */
package com.emc.core.services.runtimepropertiesservice;

import com.emc.core.servicemgr.IFxService;

public interface IFxRuntimePropertiesService extends IFxService {
	// Define an interface for serialization and deserialization of the
	// Metadata properties
	public static final String RUNTIMEPROPERTIES_SERVICE_NAME = "RuntimePropertiesService";

	public abstract String getPersistenceDirectory();

	public abstract String getRuntimeProperty(String strKey, String defaultVal);

	public abstract int getRuntimeProperty(String strKey, int defaultVal);

	public abstract boolean getRuntimeProperty(String strKey, boolean defaultVal);

	public abstract void removeRuntimeProperty(String strKey);

	public abstract void setRuntimeProperty(String strKey, String strValue);

	public abstract boolean setLocalRuntimeProperty(String strKey, String strValue);

	/**
	 * When bKeepOld is true, the new value is appended to an existing one instead of replacing it.
	 */
	public abstract boolean setLocalRuntimeProperty(String strKey, String strValue, boolean bKeepOld);
}
