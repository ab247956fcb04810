package com.emc.navisphere.gui.common.utilities;

import java.util.ResourceBundle;

/**
 * This class facilitates the use of several resource bundles ( a.k.a. properties
 * files) from a single call. The bundles are searched in the order given in
 * the string array. The first match is returned.
 */
public class JNfxMultiFileResourceManager
{
    //The resource bundles to be used.
    ResourceBundle _bundles[] = null;

    /**
     * Constructor that takes a list of file names.
     * @param messageFiles - Array of properties file names without path or extension
     */
    public JNfxMultiFileResourceManager(String[] messageFiles)
    {
        // A null array leaves _bundles null.
        if (messageFiles != null)
        {
            // There is one slot per file name, in the same order, so search priority follows the
            // array.
            _bundles = new ResourceBundle[messageFiles.length];

            for (int i=0; i < messageFiles.length; i++)
            {
				String file = messageFiles[i];
				// A null name leaves a null slot, which getString skips.
				if (file == null)
					continue;
                JNfxResourceManager rm = new JNfxResourceManager(file);
                _bundles[i] = rm.getRscBundle();
            }
        }
    }

    /**
     * Retreive a string associated with the given key. Bundles will be
     * searched in the order the file names array was given. The first string
     * found will be returned.
     * @param code The key of the entry to be returned
     * @return The string that belongs to the ID, or null if no entry is found.
     */
    public String getString(String code)
    {
        String ret = null;

        for (int i=0; _bundles != null && i < _bundles.length; i++)
        {
            ResourceBundle bundle = _bundles[i];
            if (bundle != null)
            {
                try
                {
                    // A missing key throws MissingResourceException, which is treated as not
                    // found, and the search moves on. For files {"A","B"} with the key in both,
                    // A's value is returned.
                    ret = bundle.getString(code);
                }
                catch (Exception e)
                {
                    ret  = null;
                }
                if (ret != null)
                    break;
            }
        }
        return(ret);
    }



}
