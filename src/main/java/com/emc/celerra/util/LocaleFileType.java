package com.emc.celerra.util;

import com.emc.celerra.jaxb.FileType;
import com.emc.celerra.jaxb.Locale;

/**
 * The LANG_PKG file type of one language package. CelerraFileHandler finds the package file by
 * the locale id it carries.
 */
public class LocaleFileType extends FileType
{
    private Locale locale = null;

    public LocaleFileType(Locale locale)
    {
        this.locale = locale;
        setId("LANG_PKG");
    }

    public Locale getLocale()
    {
        return locale;
    }

    public String toString()
    {
        return getId() + (locale != null ? " " + locale.getId() : "");
    }
}
