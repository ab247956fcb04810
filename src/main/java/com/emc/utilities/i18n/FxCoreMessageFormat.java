package com.emc.utilities.i18n;

import com.emc.core.utilities.FxLocale;

import java.text.MessageFormat;

/**
 * MessageFormat in the locale of the application (see {@link FxLocale#getDefault()}), used for
 * the formatted strings of the resource bundles.
 */
public class FxCoreMessageFormat extends MessageFormat
{
    public FxCoreMessageFormat(String pattern)
    {
        super(pattern, FxLocale.getDefault().getBaseLocale());
    }

    /**
     * Formats a pattern with the given arguments.
     */
    public static String format(String pattern, Object[] arguments)
    {
        return new FxCoreMessageFormat(pattern).format(arguments);
    }

    /**
     * Formats a pattern with one argument.
     */
    public static String format(String pattern, Object argument)
    {
        return format(pattern, new Object[] { argument });
    }
}
