/*
 * Parses strings of name=value entries joined by NVP_SEPARATOR into NameValuePair lists and finds
 * entries by position or name. An entry whose value equals NVP_NULL_VALUE becomes a null value.
 * Each string lookup parses the whole string again.
 */
package com.emc.celerra.startup.util;

import java.util.ArrayList;
import java.util.List;

public class NvpUtils
{
    /**
     * Passed to CollectionUtil as the only separator character, so commas and newlines stay inside
     * entries.
     */
    public static final String NVP_SEPARATOR = String.valueOf((char) 29);

    /**
     * CollectionUtil.trimIt keeps this marker through trimming so that it can be matched here.
     */
    public static final String NVP_NULL_VALUE = String.valueOf((char) 28);

    /**
     * Null gives null and "" gives an empty list. Empty entries are dropped, and every remaining
     * entry must contain "=".
     */
    public static List parseNvpsToList(String nvpList)
    {
        if (nvpList == null)
        {
            return null;
        }

        if (nvpList.length() == 0)
        {
            return new ArrayList();
        }

        List nvps = CollectionUtil.parseStringToList(nvpList, NVP_SEPARATOR);
        ArrayList list = new ArrayList();

        String name = null;
        String value = null;
        String nvp = null;
        int idx = 0;

        for (int i = 0; i < nvps.size(); i++)
        {
            nvp = (String) nvps.get(i);
            // Splits at the first "=", so the value itself may contain "=".
            idx = nvp.indexOf("=");
            name = nvp.substring(0, idx);
            value = nvp.substring(idx + 1, nvp.length());

            // null values come as special characters
            // so need to convert them back as null here
            if (value.toString().equals(NVP_NULL_VALUE))
            {
                value = null;
            }

            list.add(new NameValuePair(name, value));
        }

        return list;
    }

    /**
     * Returns null past the end of the list; idx is expected to be zero or more.
     */
    public static NameValuePair nvpAt(String nvpList, int idx)
    {
        if (nvpList == null || nvpList.length() == 0)
        {
            return null;
        }

        List nvps = parseNvpsToList(nvpList);

        if (nvps == null || idx > nvps.size() - 1)
        {
            return null;
        }

        return (NameValuePair) nvps.get(idx);

    }

    /**
     * Returns the first pair with a matching name, so with duplicate names the later ones are
     * never found. Returns null when there is no match.
     */
    public static NameValuePair nvpAt(List nvps, String name)
    {
        if (nvps == null || nvps.size() == 0)
        {
            return null;
        }

        NameValuePair nvpitem = null;
        NameValuePair foundNvp = null;

        for (int i = 0; i < nvps.size(); i++)
        {
            nvpitem = (NameValuePair) nvps.get(i);
            if (nvpitem.getName().equals(name))
            {

                foundNvp = nvpitem;
                break;
            }
        }

        return foundNvp;
    }

    public static NameValuePair nvpAt(String nvpList, String name)
    {
        // A null string parses to null, so the lookup returns null.
        List nvps = NvpUtils.parseNvpsToList(nvpList);
        return nvpAt(nvps, name);
    }
}
