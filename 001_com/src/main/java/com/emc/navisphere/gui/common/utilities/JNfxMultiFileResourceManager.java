package com.emc.navisphere.gui.common.utilities;

import java.util.ResourceBundle;

/** A class used to retrieve Strings and Objects from all
 *  Property Resource Bundles in a Locale.
 */
public class JNfxMultiFileResourceManager
{

    /**
     * A slot stays null where its file id was null.
     */
    ResourceBundle bundles[] = null;

    public JNfxMultiFileResourceManager(String [] propertyFileIds)
    {
        if (propertyFileIds!=null)
        {
            bundles = new ResourceBundle[propertyFileIds.length];
            for(int i=0;i<propertyFileIds.length;i++)
            {
               String fileId = propertyFileIds[i];
               if (fileId != null)
               {
                   JNfxResourceManager rcMgr = new JNfxResourceManager(fileId);
                   bundles[i] = rcMgr.getRscBundle();
               }
           }
        }
    }

    /**
     * Searches the bundles in the order of the ids given. The first bundle holding the key wins,
     * and null is returned when none has it.
     */
    public String getString(String key)
    {

        String value = null;
        for(int i=0; bundles != null && i<bundles.length;i++)
        {
            ResourceBundle bundle = bundles[i];
            if (bundle != null)
            {
                try
                {
                    value = bundle.getString(key);
                }
                // A key missing from this bundle falls through to the next one
                catch (Exception ex) {  }

                if (value!=null)
                {
                   return value;
                }
            }
        }
        return value;

    }
}
