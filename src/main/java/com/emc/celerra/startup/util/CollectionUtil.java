/*
 * Joins lists of strings into one string and splits strings back into lists. Splitting comes in
 * two kinds: splitting on any of a set of characters through StringTokenizer, optionally keeping
 * empty fields, and splitting on one whole separator string. Every split piece passes through
 * trimIt, which trims whitespace but keeps a trailing NvpUtils null marker. The splitters return
 * null for null input, and the joiners cast every element to String.
 */
package com.emc.celerra.startup.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *This is a utility class for collections.
 *
 */
public class CollectionUtil {

    /**
     * Appends the separator after every element, including the last, so ["a","b"] with "|" gives
     * "a|b|". An empty list gives "".
     */
    static public String listToString(List l, String seperator) {
        Iterator iterator = l.iterator();
        StringBuffer out = new StringBuffer();

        while (iterator.hasNext()) {
            out.append((String) iterator.next()).append(seperator);
        }
        return out.toString();
    }

    /**
     * Checks hasNext after each append, so commas fall only between elements: ["a","b"] gives
     * "a,b".
     */
    static public String listToString(List l) {
        Iterator iterator = l.iterator();
        StringBuffer out = new StringBuffer();

        while (iterator.hasNext()) {
            out.append((String) iterator.next());

            if (iterator.hasNext())
                out.append(",");
        }
        return out.substring(0);
    }


    /**
     * Copies the array elements into a new ArrayList in order. A null array throws
     * NullPointerException.
     */
    static public ArrayList toFastList(Object[] arr) {

        ArrayList values = new ArrayList();
        for (int i = 0; i < arr.length; i++)
            values.add((arr[i]));
        return values;
    }

    static public ArrayList parseStringToList(String input, String separators) {
        return parseStringToList(input, separators, false);
    }

    //Uses the default separators ",\n\t\r"
    static public ArrayList parseStringToList(String input) {
        return parseStringToList(input, null);
    }

    /**
     * Matches the separator as a whole string, not as a set of characters, and keeps empty pieces.
     * For "a::b" with "::" the loop adds "a", and the tail check adds "b". For "a::b::" the loop
     * adds "a" and "b", then breaks when start reaches the end, so no empty last token is added.
     * Empty input gives an empty list.
     */
    static public ArrayList parseStringToListWithStringSeparator(String input, String separator) {
        if (input == null) {
            return null;
        }
        int idx = -1;
        int start = 0;
        String token;
        ArrayList result = new ArrayList();
        String sep = separator;
        if (sep == null) {
            sep = ",";
        }
        while ((idx = input.indexOf(sep, start)) != -1) {
            token = trimIt(input.substring(start, idx));
            result.add(token);
            start = idx + sep.length();
            if (start >= input.length()) {
                break;
            }
        }
        // After the loop, idx is -1 when no further separator was found. It holds the last match
        // when the loop broke at the end of the input, and in that case start equals the length,
        // so nothing is added.
        if (idx < input.length() - 1 && start < input.length()) {
            token = trimIt(input.substring(start));
            result.add(token);
        }
        return result;
    }

    //the string is going to tokenized based on the
    //specified 'separators' string.
    //'separators' is a list of characters that
    //are used as tokens/separators.
    static public ArrayList parseStringToList(String input, String separators, boolean includeEmptyString) {

        // Null input returns null rather than an empty list.
        if (input == null) {
            return null;
        }

        String seps;

        if (separators == null) { //default value
            seps = ",\n\t\r";
        } else {
            seps = separators;
        }

        java.util.StringTokenizer strtok;

        java.util.ArrayList list = new java.util.ArrayList();

        String token;

        // Asks the tokenizer to return the separators too, so adjacent separators can produce
        // empty fields. "a,,b" gives "a","","b". "a," gives "a","". Empty input gives a single "".
        if (includeEmptyString) {
            // Holds each separator as a one-character string, so a returned token can be tested
            // for being a separator.
            Vector sepList = new Vector();
            for (int i = 0; i < seps.length(); i++) {
                char c = seps.charAt(i);
                Character ch = new Character(c);
                sepList.add(ch.toString());
            }

            String currToken;
            token = "";
            strtok = new StringTokenizer(input, seps, true); // want the separators also
            while (strtok.hasMoreTokens()) {
                currToken = strtok.nextToken();

                if (sepList.contains(currToken)) {
                    token = trimIt(token);
                    list.add(token);
                    token = "";
                } else {
                    token = currToken;
                }
            }

            token = trimIt(token);
            list.add(token);
        } else {
            // Runs of separators are skipped here, so "a,,b" gives "a","b" and empty input gives
            // an empty list.
            strtok = new java.util.StringTokenizer(input, seps);
            while (strtok.hasMoreTokens()) {

                token = strtok.nextToken();
                token = trimIt(token);
                list.add(token);
            }
        }

        return list;
    }

    /**
     * trim() strips the marker as well, because its code (28) is below 0x20, so this restores it.
     * If only whitespace and the marker remain, it returns the marker alone. If the marker stood
     * after the text, it is appended back. Example: " ab" plus the marker becomes "ab" plus the
     * marker.
     */
    private static String trimIt(String token) {
        if (token == null) {
            return null;
        }

        String trimmedValue = token.trim();
        if (token.indexOf(NvpUtils.NVP_NULL_VALUE) == -1) {
            return trimmedValue;
        }

        if (trimmedValue.length() == 0) {
            return NvpUtils.NVP_NULL_VALUE;
        }

        // The text before the trimmed content is all at or below 0x20, so token1 starts exactly
        // where that content starts. A marker index at or beyond the trimmed length therefore
        // means it came after the text.
        String token1 = token.substring(token.indexOf(trimmedValue.charAt(0)));
        if (token1.lastIndexOf(NvpUtils.NVP_NULL_VALUE) >= trimmedValue.length()) {
            return trimmedValue + NvpUtils.NVP_NULL_VALUE;
        }

        return trimmedValue;
    }

    /**
     * Comma-joins without a trailing comma: ["x","y"] gives "x,y", and an empty array gives "".
     */
    public static String convertStringArrayToString(String[] list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.length; i++) {
            if (i < list.length - 1) {
                sb.append(list[i]).append(",");
            } else {
                sb.append(list[i]);
            }
        }
        return sb.toString();
    }
}
