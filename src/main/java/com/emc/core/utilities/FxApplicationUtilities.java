package com.emc.core.utilities;

import com.emc.core.logging.FxCoreLogManager;

import java.net.URL;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * The FxApplicationUtilities class provides some shared common utility functions for applications
 * that are useful to all applications.
 */
public class FxApplicationUtilities {

    /**
     * Standard constructor
     */
    public FxApplicationUtilities() {
        super();
    }

    /**
     * Convert command line arguments into a map of names and values
     *
     * @param argv - the command line argument vector
     * @return a map with proper key names and values
     */
    public static Map<String, String> parseArguments(String argv[]) {
        // Only arguments of the form -Pname=value are kept, and both parts are URL-decoded, so
        // "-Pmy+key=a%20b" maps "my key" to "a b". A later repeat of a name overwrites the earlier
        // value.
        Hashtable argMap = new Hashtable<String, String>();
        if (argv != null) {
            for (int ii = 0; ii < argv.length; ii++) {
                String arg = argv[ii];
                if ((arg != null) && (arg.startsWith("-P"))) {
                    String nameVal = arg.replaceFirst("-P", "");
                    String[] toks = nameVal.split("=");
                    try {
                        // An argument with no '=' has no toks[1], so the exception is logged and
                        // that argument is skipped. Any text after a second '=' is dropped.
                        argMap.put(URLDecoder.decode(toks[0], "UTF-8"), URLDecoder.decode(toks[1], "UTF-8"));
                    } catch (Exception decodeEx) {
                        FxCoreLogManager.getCoreLogger(FxApplicationUtilities.class.getName())
                                .exception(decodeEx);
                    }
                }
            }
        }
        return argMap;
    }

    /**
     * Extract all query arguments from an URL as a map of key value strings
     *
     * @param appURL - the URL to extract arguments from
     * @return a map with proper key names and values
     */
    public static Map<String, String> parseQuery(URL appURL) {
        return parseQuery(appURL.getQuery());
    }

    // CHECKSTYLE:OFF
    public static Map<String, String> parseQuery(String queryStrIn) {
        Hashtable argMap = new Hashtable<String, String>();
        if (queryStrIn != null) {
            String queryStr = queryStrIn;

            // Everything up to the first '?' is discarded, so a full URL string parses the same as
            // its bare query.
            int qInd = queryStr.indexOf("?");
            if (qInd > -1)
                queryStr = queryStr.substring(qInd + 1);

            String[] toks = queryStr.split("&");
            for (int ii = 0; ii < toks.length; ii++) {
                // A pair like "a=" splits to a single token because split drops trailing empty
                // strings, so it is skipped.
                String[] nameValuePair = toks[ii].split("=");
                if (isValidNameValuePair(nameValuePair)) {
                    try {
                        argMap.put(URLDecoder.decode(nameValuePair[0], "UTF-8"), URLDecoder.decode(
                                nameValuePair[1], "UTF-8"));
                        System.out.println(nameValuePair[0] + "  " + nameValuePair[1]);
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(FxApplicationUtilities.class.getName())
                                .exception(e);
                    }
                }
            }
        }
        return argMap;
    }
    // CHECKSTYLE:ON

    // CHECKSTYLE:OFF
    private static boolean isValidNameValuePair(String[] nameValuePair) {
        boolean valid = true;

        if (nameValuePair.length < 2) {
            valid = false;
        }

        return valid;
        }
    // CHECKSTYLE:ON

}
