/*
 * Contract for a ResourceBundle-backed string provider, with lookup, bundle-state queries and
 * teardown.
 */
package com.emc.clariion.svcframework.Resource;

import java.util.ResourceBundle;

public interface IResourceManager{
    public ResourceBundle getRscBundle();
    public String getString(String str);
    public boolean isPackageBundleSet();
    public boolean isFxPackageBundleSet();
    public void unInitialize();
}
