package com.emc.navisphere.gui.plugins.utilities.xml;

import java.util.HashMap;

/**
 * The utility for xml string
 */
public class XMLStringUtil {
    /**
     * Parallel to ESCAPED_TEXT: character i is replaced by entry i. The first three (newline,
     * carriage return, space) apply only when spaces are escaped.
     */
    private static final char[] SPECIAL_CHARACTERS =  { '\n', '\r', ' ', '<', '>',  '&', '"',  '\''};
    private static final String []  ESCAPED_TEXT =  {
        "&#10;",
        "&#10;",
        "&#160;",
        "&lt;",
        "&gt;",
        "&amp;",
        "&quot;",
        "&apos;",
    };


    // Hash map for transferring between special character and escaped text
    private HashMap<Character, String> _charToStrMap = new HashMap<Character, String>();
    private HashMap<String, Character> _strToCharMap = new HashMap<String, Character>();


    public XMLStringUtil() {
        this(false);
    }

    public XMLStringUtil(final boolean isSpaceEscaped) {
        // Uses the longer length, so both arrays must stay the same size or the loop throws
        // ArrayIndexOutOfBoundsException.
        int strSize = (SPECIAL_CHARACTERS.length >= ESCAPED_TEXT.length) ?
                SPECIAL_CHARACTERS.length : ESCAPED_TEXT.length;
                // Starting at 3 skips newline, carriage return and space.
                int start = (isSpaceEscaped) ? 0 : 3;
                for (int i = start; i < strSize; ++i) {
                    _charToStrMap.put(SPECIAL_CHARACTERS[i], ESCAPED_TEXT[i]);
                    _strToCharMap.put(ESCAPED_TEXT[i], SPECIAL_CHARACTERS[i]);
                }
    }


    /**
     * Null input returns an empty string.
     */
    public String escapeText(String orignalStr) {
        StringBuilder sb = new StringBuilder();
        String t;
        char ch;

        int strLength = (orignalStr != null) ? orignalStr.length() : 0;
        for (int i = 0; i < strLength; ++i) {
            ch = orignalStr.charAt(i);
            t = _charToStrMap.get(ch);

            if (t == null) {
                // Only unmapped characters reach here. Unmapped ASCII such as tab is copied as is;
                // above 127 becomes a decimal reference, so 'é' (233) is written as &#233;.
                if (ch > 127) {
                    //Non-ASCII characters
                    sb.append("&#");
                    sb.append(Integer.toString(ch, 10));
                    sb.append(';');
                } else {
                    //All other ASCII characters directly
                    sb.append(ch);
                }
            } else {
                sb.append(t);
            }
        }
        return sb.toString();
    }

}
