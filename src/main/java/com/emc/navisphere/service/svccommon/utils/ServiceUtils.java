/*
 * Converts text to and from XML-escaped form and copies a fixed set of report files between
 * directories. All members are static and share no state. handleSpecialCharacters and
 * decodeSpecialCharacters handle the same five named entities and decimal references in opposite
 * directions. copyCXFFiles builds source and destination paths and hands each pair to copyFile.
 */
package com.emc.navisphere.service.svccommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceUtils {

    /**
     * Each name is appended directly to a directory string, so paths are formed by concatenation,
     * not by File(parent, child).
     */
    private static final String ARRAY_CONFIG_HTML = "//ArrayConfig.html";

    private static final String ARRAY_CONFIG_XSL = "//ArrayConfig.xsl";

    private static final String SMS_REPOSITORY_CATALOG_XSL = "//SmsRepositoryCatalog.xsl";

    private static final String ARRAY_CONFIG_TO_XLS = "//ArrayConfigToXLS.js";

    /**
     * Escapes the five XML special characters and writes any character above 127 as a decimal
     * reference. Input is trimmed first, and null returns null. Example: ` a<"é" ` gives
     * `a&lt;&quot;&#233;&quot;`.
     */
    public static String handleSpecialCharacters(String sXmlData) {

        if (sXmlData == null) {
            return null;
        }

        char[] array = sXmlData.trim().toCharArray();

        StringBuffer sb = new StringBuffer();

        int imax = array.length;

        for (int i = 0; i < imax; i++) {
            char tmp = array[i];

            switch (array[i]) {

                case ('"'): {

                    sb.append("&quot;");

                    break;

                }
                case ('\''): {

                    sb.append("&apos;");
                    break;

                }
                case ('<'): {

                    sb.append("&lt;");
                    break;

                }
                case ('>'): {

                    sb.append("&gt;");
                    break;

                }
                // '&' is always escaped, so text that is already escaped gets escaped again, e.g.
                // "&lt;" becomes "&amp;lt;".
                case ('&'): {

                    sb.append("&amp;");
                    break;

                }
                default : {

                    // non-ASCII characters become numeric character references
                    if (Character.isHighSurrogate(tmp) && i + 1 < imax && Character.isLowSurrogate(array[i + 1])) {

                        // A valid surrogate pair is merged into one code point, and ++i skips its
                        // low half, so U+1F600 becomes "&#128512;" rather than two references.
                        sb.append("&#" + Character.toCodePoint(tmp, array[++i]) + ";");

                    } else if (Integer.valueOf(tmp).intValue() > 127) {

                        // Any other char above 127, including a lone surrogate, is written as its
                        // UTF-16 value, e.g. 'ñ' gives "&#241;".
                        sb.append("&#" + Integer.valueOf(tmp) + ";");

                    } else {

                        sb.append(tmp);

                    }

                }

            }
        }

        return sb.toString();
    }

    /**
     * Returns a new buffer with &amp;, &lt;, &gt;, &apos;, &quot; and decimal &#n; references
     * replaced by their characters. Example: "a&lt;b&#233;" appends "a", then '<', then "b", then
     * code point 233, giving "a<bé". Each entity and the text before it are deleted from the
     * argument, so afterwards the argument holds only the text after the last entity.
     */
    public static StringBuffer decodeSpecialCharacters(StringBuffer sbXmlData) {

        StringBuffer sb = new StringBuffer();

        int iAmpIndex = 0;

        int iSemicolonIndex = 0;

        // Stays 0 because every step deletes what it consumed, so unread text always starts at
        // index 0 of sbData.
        int iBeginIndex = 0;

        String strSpecialChar = "";

        StringBuffer sbData = sbXmlData;

        while (iAmpIndex != -1) {

            iAmpIndex = sbData.indexOf("&");

            if (iAmpIndex != -1) {

                sb.append(sbData.substring(iBeginIndex, iAmpIndex));

                sbData.delete(iBeginIndex, iAmpIndex + 1);

                // Each '&' needs a later ';'. Without one, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException.
                iSemicolonIndex = sbData.indexOf(";");

                strSpecialChar = sbData.substring(iBeginIndex, iSemicolonIndex);

                if (strSpecialChar.compareTo("amp") == 0) {

                    sb.append('&');

                } else if (strSpecialChar.compareTo("lt") == 0) {

                    sb.append('<');

                } else if (strSpecialChar.compareTo("gt") == 0) {

                    sb.append('>');

                } else if (strSpecialChar.compareTo("apos") == 0) {

                    sb.append('\'');

                } else if (strSpecialChar.compareTo("quot") == 0) {

                    sb.append('"');

                } else if (true == strSpecialChar.startsWith("#")) {

                    sb.appendCodePoint(Integer.parseInt(strSpecialChar.substring(1)));

                }

                sbData.delete(iBeginIndex, iSemicolonIndex + 1);

            }

        }

        // Adds the text after the last entity, which is the whole input when it has no '&'.
        sb.append(sbData);

        return (sb);

    }

    /**
     * Copies the HTML and XSL files only as a pair. The JavaScript file is copied only with that
     * pair, and the catalog XSL is copied on its own. Missing sources are skipped. An IOException
     * propagates and leaves earlier copies in place.
     */
    public static void copyCXFFiles(String sourceDirectory, String outputDirectory) throws IOException {
        File htmlFile = new File(sourceDirectory + ARRAY_CONFIG_HTML);
        File xslFile = new File(sourceDirectory + ARRAY_CONFIG_XSL);
        File xlsLFile = new File(sourceDirectory + ARRAY_CONFIG_TO_XLS);
        File smsRepositoryFile = new File(sourceDirectory + SMS_REPOSITORY_CATALOG_XSL);

        if (htmlFile.exists() && xslFile.exists()) {
            File destFile1 = new File(outputDirectory + ARRAY_CONFIG_HTML);
            File destFile2 = new File(outputDirectory + ARRAY_CONFIG_XSL);
            copyFile(htmlFile, destFile1);
            copyFile(xslFile, destFile2);
            if (xlsLFile.exists()) {
                File destFile3 = new File(outputDirectory + ARRAY_CONFIG_TO_XLS);
                copyFile(xlsLFile, destFile3);
            }
        }
        if (smsRepositoryFile.exists()) {
            File destFile4 = new File(outputDirectory + SMS_REPOSITORY_CATALOG_XSL);
            copyFile(smsRepositoryFile, destFile4);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, truncating any existing destination. The
     * nested finally blocks close the input even when opening the output fails.
     */
    public static void copyFile(File sourceFile, File destinationFile) throws IOException {
        FileInputStream in = new FileInputStream(sourceFile);
        try {
            FileOutputStream out = new FileOutputStream(destinationFile);
            try {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

}
