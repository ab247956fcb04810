/*
 * Interprets a UEM error object. Success reports whether the numeric error code is zero. Why turns
 * the code into text by looking it up as a hex string in four resource bundles, then falls back to
 * the inherited Why. Lookup tries the lowercase hex spelling first and the uppercase one second. A
 * bundle counts as missing a key when it hands the key itself back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

public class JEMC_UEM_Error extends JEMC_UEM_ErrorAuto
{
    /**
     * Override bundles are consulted before their base bundles, so entries there take precedence.
     */
    public static final JNfxResourceManager SERVER_ERRORS_OVERRIDE_RES = new JNfxResourceManager("ServerErrorMessagesOverride");
    public static final JNfxResourceManager SERVER_ERRORS_RES = new JNfxResourceManager("ServerErrorMessages");
    public static final JNfxResourceManager UEM_ERRORS_OVERRIDE_RES = new JNfxResourceManager("UEMErrorCodesOverride");
    public static final JNfxResourceManager UEM_ERRORS_RES = new JNfxResourceManager("UEMErrorCodes");

    public JEMC_UEM_Error(final INaviObject object)
    {
        super(object);
    }

    public JEMC_UEM_Error(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_UEM_Error(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    public JEMC_UEM_Error(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }

    public boolean Success() throws Exception
    {
        boolean value;

        try
        {
            long errorCode = ErrorCode();

            // Only an exact zero counts as success; failures reading ErrorCode are logged and
            // rethrown.
            if (errorCode == 0)
            {
                value = true;
            }
            else
            {
                value = false;
            }
        }
        catch (final Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Success in class EMC_UEM_Error",
                    "EMC_UEM_Error");
            throw ex;
        }

        return value;
    }

    @Override
    public String Why() throws Exception
    {
        String value;

        StringBuffer sb = new StringBuffer("0x");
        // Example: error code 6699 gives the key 0x1a2b here, and 0x1A2B on the second try.
        String errorCode = sb.append(Long.toHexString(ErrorCode()).toLowerCase()).toString();
        value = getLocalizedWhy(errorCode);

        // Equality with the key means no bundle had a message. For codes whose hex form has no
        // letters, both spellings match, so the second lookup repeats the first.
        if (value.equals(errorCode))
        {
            sb.setLength(0);
            sb.append("0x");
            errorCode = sb.append(Long.toHexString(ErrorCode()).toUpperCase()).toString();
            value = getLocalizedWhy(errorCode);
        }

        // Still unresolved after both spellings, so the inherited Why text is used.
        if (value.equals(errorCode))
        {
            value = super.Why();
        }

        return value;
    }
    /**
     * Searches the server override, server, UEM override and UEM bundles in that order, and
     * returns the key itself when none knows it. A server bundle hit returns early with the
     * arguments appended. Override and UEM hits are run through MessageFormat instead.
     */
    private String getLocalizedWhy(String errorCode) throws Exception
    {
        String value;

        String messageArg[] = MessageArguments();

        value = SERVER_ERRORS_OVERRIDE_RES.getString(errorCode);
        if (value.equals(errorCode) == true)
        {
            value = SERVER_ERRORS_RES.getString(errorCode);
            if (value.equals(errorCode) == false)
            {
                // server messages get the arguments appended instead of formatted in
                if (messageArg != null)
                {
                    for (int i = 0; i < messageArg.length; i++)
                    {
                        // Example: the message Disk failed with arguments 3 and A gives Disk
                        // failed 3. A.
                        value += (" " + messageArg[i] + ".");
                    }
                }
                return value;
            }
            else
            {
                value = UEM_ERRORS_OVERRIDE_RES.getString(errorCode);
                if (value.equals(errorCode) == true)
                {
                    value = UEM_ERRORS_RES.getString(errorCode);
                }
            }
        }

        if (value.equals(errorCode) == false)
        {
            if (messageArg != null)
            {
                // Arguments fill the {0}, {1} placeholders. MessageFormat treats single quotes as
                // escapes, so apostrophes in these messages must be doubled.
                value = MessageFormat.format(value, (Object[])messageArg);
            }
        }

        return value;
    }

    @Override
    public String[] MessageArguments() throws Exception
    {
        String[] value = null;
        testProperty("MessageArguments");

        // When the property lookup returns null, the result is null arguments instead of a call to
        // the inherited accessor.
        if (_naviObject.getPropertyByName("MessageArguments") != null)
        {
            value = super.MessageArguments();
        }

        return value;
    }
}
