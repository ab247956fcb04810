/*
 * Builds version records for the application, its services and its service groups from the
 * configuration the service manager holds. startup creates the application version from its own
 * properties. Later calls look up service and group configurations through the manager and give
 * each record the application vendor. When a configuration has no "version" attribute, the record
 * takes the application version. startup must run first, because the lookup methods use the
 * manager and the application version it sets.
 */
package com.emc.services.versionservice;

import com.emc.core.servicemgr.IFxServiceConfiguration;
import com.emc.core.servicemgr.IFxServiceManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Version service implementation. The application version comes from the attributes of the
 * service's own configuration element: applicationName, extendedApplicationName, vendor,
 * version, copyright and icon (a class path image). A service takes the "version" attribute of
 * its configuration element, or the application version; a service group takes the version of
 * its first service.
 */
public class FxVersionService implements IFxVersionService
{
    private IFxServiceManager _manager = null;
    private FxApplicationVersion _applicationVersion = null;

    public FxVersionService()
    {
    }

    @Override
    public String getName()
    {
        return VERSION_SERVICE_NAME;
    }

    @Override
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        _manager = manager;
        // Missing attributes leave the matching fields null; the localized application name takes
        // applicationName.
        _applicationVersion = new FxApplicationVersion(propertyMap.get("applicationName"),
                                                       propertyMap.get("vendor"),
                                                       propertyMap.get("version"));
        _applicationVersion.setLocalizedExtendedApplicationName(propertyMap.get("extendedApplicationName"));
        _applicationVersion.setCopyrightText1(propertyMap.get("copyright"));

        String icon = propertyMap.get("icon");
        if (icon != null)
        {
            // The icon is a resource path resolved through the service class loader; if it does
            // not resolve, the application has no icon.
            URL iconURL = manager.getServiceClassLoader().getResource(icon);
            if (iconURL != null)
            {
                _applicationVersion.setApplicationIcon(new ImageIcon(iconURL));
            }
        }
    }

    @Override
    public void shutDown()
    {
        _manager = null;
    }

    @Override
    public FxApplicationVersion getApplicationVersion()
    {
        // The plugin versions are rebuilt from the group versions on each call and replace the
        // previous array.
        FxServiceVersion[] groups = getGroupVersions();
        FxPluginVersion[] plugins = new FxPluginVersion[groups.length];
        for (int i = 0; i < groups.length; i++)
        {
            // Each group becomes a plugin with the same name, vendor and version.
            plugins[i] = new FxPluginVersion(groups[i].getName(), groups[i].getVendor(), groups[i].getVersion());
        }
        _applicationVersion.setPluginVersions(plugins);
        return _applicationVersion;
    }

    /**
     * The application runs locally, so it is the same for every system.
     */
    @Override
    public FxApplicationVersion getApplicationVersion(URL systemURL)
    {
        return getApplicationVersion();
    }

    @Override
    public FxServiceVersion getServiceVersion(String serviceID)
    {
        FxServiceVersion version = null;
        // Returns null when the manager has no configuration for the ID.
        IFxServiceConfiguration config = _manager.getServiceConfiguration(serviceID);
        if (config != null)
        {
            version = _getVersion(serviceID, config);
        }
        return version;
    }

    @Override
    public FxServiceVersion[] getServiceVersions()
    {
        IFxServiceConfiguration[] configs = _manager.getServiceConfigurationFiles();
        FxServiceVersion[] versions = new FxServiceVersion[configs.length];
        for (int i = 0; i < configs.length; i++)
        {
            versions[i] = _getVersion(configs[i].getServiceID(), configs[i]);
        }
        return versions;
    }

    @Override
    public FxServiceVersion getGroupVersion(String groupName)
    {
        FxServiceVersion version = null;
        String[] serviceIDs = _manager.getServiceNames(groupName);
        if (serviceIDs.length > 0)
        {
            version = _getVersion(groupName, _manager.getServiceConfiguration(serviceIDs[0]));
        }
        return version;
    }

    @Override
    public FxServiceVersion[] getGroupVersions()
    {
        List<FxServiceVersion> versions = new ArrayList<FxServiceVersion>();
        for (String group : _manager.getGroupNames())
        {
            FxServiceVersion version = getGroupVersion(group);
            // Groups without services are left out, so the array can be shorter than the list of
            // group names.
            if (version != null)
            {
                versions.add(version);
            }
        }
        return versions.toArray(new FxServiceVersion[versions.size()]);
    }

    private FxServiceVersion _getVersion(String name, IFxServiceConfiguration config)
    {
        // The vendor is always the application's and is never read from the configuration.
        String version = config.getPropertyMap().get("version");
        if (version == null)
        {
            version = _applicationVersion.getVersion();
        }
        return new FxServiceVersion(name, _applicationVersion.getVendor(), version);
    }
}
