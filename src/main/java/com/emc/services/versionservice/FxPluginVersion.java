package com.emc.services.versionservice;

/**
 * Version of a part (plugin) of the application, such as the "manager" service group.
 */
public class FxPluginVersion extends FxServiceVersion
{
    public FxPluginVersion(String name, String vendor, String version)
    {
        super(name, vendor, version);
    }
}
