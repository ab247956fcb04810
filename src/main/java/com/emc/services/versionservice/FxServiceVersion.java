package com.emc.services.versionservice;

/**
 * Name, vendor and version of a service, a service group or the application. The version is
 * dotted, for example "1.2.3.4"; the display version keeps its first three parts.
 */
public class FxServiceVersion
{
    private String _name = null;
    private String _vendor = null;
    private String _version = null;

    public FxServiceVersion(String name, String vendor, String version)
    {
        _name = name;
        _vendor = vendor;
        _version = version;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * @return the name shown to the user; services and groups are shown by their names
     */
    public String getLocalizedName()
    {
        return _name;
    }

    public String getVendor()
    {
        return _vendor;
    }

    public void setVendor(String vendor)
    {
        _vendor = vendor;
    }

    public String getVersion()
    {
        return _version;
    }

    /**
     * @return the first three parts of the version, "1.2.3" for "1.2.3.4"
     */
    public String getDisplayVersion()
    {
        return _getParts(3);
    }

    /**
     * @return the first part of the version, "1" for "1.2.3.4"
     */
    public String getDisplayMajorVersion()
    {
        return _getParts(1);
    }

    private String _getParts(int count)
    {
        String display = _version;
        if (_version != null)
        {
            String[] parts = _version.split("\\.");
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < parts.length && i < count; i++)
            {
                if (i > 0)
                {
                    buffer.append('.');
                }
                buffer.append(parts[i]);
            }
            display = buffer.toString();
        }
        return display;
    }

    public String toString()
    {
        return _name + " " + _version;
    }
}
