package com.emc.navisphere.service.svcframework.utility;

/*******************************************************************************
 * StringParsers converts strings to primitive values.
 * 
 */
public class StringParsers {

    /***************************************************************************
     * parseInt takes in a string and converts it to an integer. If parsing
     * fails, the method returns a - 1;
     * 
     * @param integer
     *            String of the integer
     * @return Integer integer value or -1
     */
    public static int parseInt(String integer) {

        // -1 doubles as the failure value, so a genuine "-1" input cannot be told apart from bad
        // input. Null also gives -1, since Integer.parseInt throws NumberFormatException for it.
        int retVal = -1;
        try {
            retVal = Integer.parseInt(integer);
        } catch (NumberFormatException ne) {
            Logger.report(ne);
            return retVal;
        }
        return retVal;
    }

    /***************************************************************************
     * parseBoolean takes in a string and converts it to an boolean. If parsing
     * fails, the method returns a FALSE;
     * 
     * @param bool
     *            String of the boolean
     * @return BOOLEAN boolean value TRUE or FALSE
     */
    public static boolean parseBoolean(String bool) {

        // Boolean.parseBoolean never throws: null and any text other than "true" in any case give
        // false.
        boolean retVal = false;
        try {
            retVal = Boolean.parseBoolean(bool);
        } catch (Exception e) {
            Logger.report(e);
            return retVal;
        }
        return retVal;
    }

    /***************************************************************************
     * parseLong takes in a string and converts it to a long. If parsing
     * fails, the method returns a -1;
     * 
     * @param longVal
     *            String of the long
     * @return LONG long value or -1
     */
    public static long parseLong(String longVal) {

        // Null input throws NumberFormatException and so also gives -1.
        long retVal = -1;
        try {
            retVal = Long.parseLong(longVal);
        } catch (Exception e) {
            Logger.report(e);
            return retVal;
        }
        return retVal;
    }

    /***************************************************************************
     * parseFloat takes in a string and converts it to an float. If parsing
     * fails, the method returns a -1;
     * 
     * @param floatVal
     *            String of the float
     * @return float float value or -1
     */
    public static float parseFloat(String floatVal) {

        // Null input throws NullPointerException here, which the broad catch also turns into -1.
        float retVal = (float) -1;
        try {
            retVal = Float.parseFloat(floatVal);
        } catch (Exception e) {
            Logger.report(e);
            return retVal;
        }
        return retVal;
    }

    /**
     * parseDouble takes in a string and converts it to an double. If parsing
     * fails, the method returns a -1;
     * 
     * @param dblVal
     *            String of the double
     * @return double double value or -1
     */
    public static double parseDouble(String dblVal) {

        double retVal = (double) -1;
        try {
            retVal = Double.parseDouble(dblVal);
        } catch (Exception e) {
            Logger.report(e);
            return retVal;
        }
        return retVal;
    }

    /**
     * parseChar takes in a string and returns the first character. If the
     * string is empty, the method returns a 'X';
     * 
     * @param chrVal
     *            String of the char
     * @return char char value or X
     */
    public static char parseChar(String chrVal) {

        char retVal = 'X';

        // A null string is not handled and throws NullPointerException; only the empty string
        // gives 'X'.
        char[] cArray = chrVal.toCharArray();
        if (cArray.length > 0) {
            retVal = cArray[0];
        }
        return retVal;
    }

}
