/*
 * Declares the resource-bundle operations: looking up strings by id, checking bundle state, and
 * releasing resources.
 */
package com.emc.clariion.framework.Resource;

import java.util.ResourceBundle;

public interface IResourceManager {
	public void unInitialize();
	public boolean isPackageBundleSet();
	public boolean isFxPackageBundleSet();
	public ResourceBundle getRscBundle();
	public String getString(String id);
}
