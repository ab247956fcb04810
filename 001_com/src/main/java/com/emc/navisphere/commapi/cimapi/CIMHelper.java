package com.emc.navisphere.commapi.cimapi;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Class for miscellaneous static methods.
 *
 */
public class CIMHelper {

    /** Private contructor as static methods only. */
    private CIMHelper() {
        super();
    }

    /**
     * Reads the response from the <code>BufferedReader in</code>.
     * @param in the BufferedReader for reading.
     * @return the string of data read from <code>in</code>
     */
    public static String readResponseString(BufferedReader in) {

        // Read response from CIMOM
        StringBuffer sb = new StringBuffer(1000);
        final int BUFLEN = 4096;
        char[] ibuf = new char[BUFLEN];
        int numread = 0;
        int count = 0;
        try {
            // Reads until end of stream; an IOException ends the loop and is rethrown unchecked
            // so that a partial response is never returned as complete.
            while ((numread = in.read(ibuf, 0, BUFLEN)) != -1) {
                sb.append(ibuf, 0, numread);
                count += numread;
            }
        } catch (IOException e) {
            throw new RuntimeException("Error reading response", e);
        }

        return sb.toString();
    }
}

//end CIMHelper
