package com.emc.guitoolkit.utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads values of the Windows registry with the system's "reg query" command. On other systems
 * there is no registry and every value is absent.
 */
public final class RegUtil
{
    /** Root key HKEY_CURRENT_USER */
    private static final int HKEY_CURRENT_USER = 0x80000001;

    /** Root key HKEY_LOCAL_MACHINE */
    private static final int HKEY_LOCAL_MACHINE = 0x80000002;

    private RegUtil()
    {
    }

    /**
     * @param hkey the root key, HKEY_CURRENT_USER (0x80000001) or HKEY_LOCAL_MACHINE (0x80000002)
     * @param key the key path below the root, for example "SOFTWARE\\EMC"
     * @param valueName the value name; "" reads the default value of the key
     * @return the value, or null if the key, the value or the registry is missing
     */
    public static String queryValue(int hkey, String key, String valueName)
    {
        String value = null;
        String root = (hkey == HKEY_LOCAL_MACHINE) ? "HKLM" : (hkey == HKEY_CURRENT_USER) ? "HKCU" : null;
        if (root != null && key != null && System.getProperty("os.name", "").startsWith("Windows"))
        {
            String[] command = ((valueName == null) || (valueName.length() == 0))
                    ? new String[] { "reg", "query", root + "\\" + key, "/ve" }
                    : new String[] { "reg", "query", root + "\\" + key, "/v", valueName };
            try
            {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null)
                {
                    // a value line reads: <name>    REG_<type>    <data>
                    int typeStart = line.indexOf("REG_");
                    if (line.startsWith("    ") && typeStart > 0)
                    {
                        int dataStart = line.indexOf("    ", typeStart);
                        value = (dataStart > 0) ? line.substring(dataStart).trim() : "";
                    }
                }
                reader.close();
                if (process.waitFor() != 0)
                {
                    value = null;
                }
            }
            catch (IOException e)
            {
                value = null;
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                value = null;
            }
        }
        return value;
    }
}
