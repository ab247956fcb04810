package com.emc.services.versionservice;

import javax.swing.ImageIcon;

/**
 * Version of the application, with the names, icon and copyright shown to the user and the
 * versions of its parts.
 */
public class FxApplicationVersion extends FxServiceVersion
{
    private String _localizedApplicationName = null;
    private String _localizedExtendedApplicationName = null;
    private String _copyrightText1 = null;
    private ImageIcon _applicationIcon = null;
    /**
     * Starts as an empty array, so callers can iterate before any plugin versions are set.
     */
    private FxPluginVersion[] _pluginVersions = new FxPluginVersion[0];

    public FxApplicationVersion(String name, String vendor, String version)
    {
        super(name, vendor, version);
        _localizedApplicationName = name;
    }

    public String getLocalizedApplicationName()
    {
        return _localizedApplicationName;
    }

    public void setLocalizedApplicationName(String name)
    {
        _localizedApplicationName = name;
    }

    public String getLocalizedExtendedApplicationName()
    {
        return _localizedExtendedApplicationName;
    }

    public void setLocalizedExtendedApplicationName(String name)
    {
        _localizedExtendedApplicationName = name;
    }

    /**
     * The localized vendor is the base class vendor, so setting it through either setter changes
     * both.
     */
    public String getLocalizedVendor()
    {
        return getVendor();
    }

    public void setLocalizedApplicationVendor(String vendor)
    {
        setVendor(vendor);
    }

    public String getCopyrightText1()
    {
        return _copyrightText1;
    }

    public void setCopyrightText1(String copyright)
    {
        _copyrightText1 = copyright;
    }

    /**
     * @return the application icon, or null when none is configured
     */
    public ImageIcon getApplicationIcon()
    {
        return _applicationIcon;
    }

    public void setApplicationIcon(ImageIcon icon)
    {
        _applicationIcon = icon;
    }

    public FxPluginVersion[] getPluginVersions()
    {
        return _pluginVersions;
    }

    public void setPluginVersions(FxPluginVersion[] pluginVersions)
    {
        // The array passed is stored as it is; FxVersionService replaces it on every
        // getApplicationVersion call.
        _pluginVersions = pluginVersions;
    }
}
