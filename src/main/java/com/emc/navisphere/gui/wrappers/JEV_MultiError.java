/*
 * Wraps a multi-error object and turns it into display text. ExtendedErrors reads the
 * "ExtendedErrors" array property and wraps each element as a JEV_ExtendedError.
 * getExtendedErrorText walks that array, counts failures and successes through one-element out
 * arrays, and joins the text of the failed entries. getMainErrorText covers only the top-level
 * error and uses buildErrorString to assemble its reason and, when verbose, labeled When, Where
 * and Who values. The text methods log exceptions through JNfxLog instead of throwing them, so
 * callers get whatever text was built before the failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_MultiError extends JEV_MultiErrorAuto {
    public JEV_MultiError(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_MultiError(INaviObject naviObject, boolean loadJproperties) {
        super(naviObject, loadJproperties);
    }

    public JEV_MultiError(INaviObject naviObject, String[] selectedProperties) {
        super(naviObject,selectedProperties);
    }

    public JEV_MultiError(INaviObject naviObject, boolean loadJproperties, String[] selectedProperties) {
        super(naviObject, loadJproperties, selectedProperties);
    }



    /**
     * Returns null, not an empty array, when the property is missing or its value cannot be read
     * as an array; that failure is logged and swallowed. An exception while wrapping an element
     * still propagates to the caller, and an empty property array yields a zero-length result.
     */
    public JEV_ExtendedError[] ExtendedErrors() throws Exception {
        JEV_ExtendedError[] naviEEErrors = null;
        INaviValue[] naviArrayValue;
        INaviProperty naviProperty = getNaviObject().getPropertyByName("ExtendedErrors");

        if (null == naviProperty) {
            return naviEEErrors;
        } else {
            try {
                INaviValue arrayValue = naviProperty.getValue();
                naviArrayValue = arrayValue.getAsArray();
            } catch (Exception e) {
                JNfxLog.handleException(e,
                        "JEV_MultiError.ExtendedErrors()");
                return naviEEErrors;
            }
            int index = 0;
            // One wrapper is made per array element in the same order, so index i of the result
            // matches index i of the property value.
            naviEEErrors = new JEV_ExtendedError[naviArrayValue.length];
            while (index < naviArrayValue.length) {
                naviEEErrors[index] =
                        new JEV_ExtendedError(naviArrayValue[index].getAsObject());
                index++;
            }
            return naviEEErrors;
        }
    }

    /**
     * Returns the failed extended errors as one string and counts
     * failed and successful operations into the given arrays.
     */
    public String getExtendedErrorText(boolean includeSuccess,
                                       boolean verboseOutput,
                                       int numFailedOperations[],
                                       int numSuccessfulOperations[]) {
        StringBuffer sb = new StringBuffer(50);
        JEV_ExtendedError[] extendedErrors = null;
        String retVal = null;
        String newLine = System.getProperty("line.separator");
        JNfxResourceManager JRM = JNfxResourceManager.getInstance();
        // The counters are reset before anything else, so a caller reusing the arrays starts from
        // zero; a null array just skips that count, and only element 0 of each array is used.
        if (numFailedOperations != null) {
            numFailedOperations[0] = 0;
        }
        if (numSuccessfulOperations != null) {
            numSuccessfulOperations[0] = 0;
        }
        try {
            // If this throws, the catch below leaves retVal null, so callers must handle null as
            // well as an empty string; counts already made stay in the arrays.
            extendedErrors = this.ExtendedErrors();
            if (extendedErrors != null) {
                for (int i = 0; i < extendedErrors.length; i++) {
                    // Each failed entry adds, when verbose, its operational details and a colon
                    // label, then its error string, a line break, its reason and a blank line. For
                    // two failures in non-verbose mode the text is string1, why1, blank, string2,
                    // why2, blank.
                    if (!extendedErrors[i].Success()) {
                        if (numFailedOperations != null) {
                            numFailedOperations[0]++;
                        }
                        if (verboseOutput) {
                            sb.append(extendedErrors[i].OperationalDetails());
                            sb.append(JRM.getString("JNFX_STR_COLON"));
                        }
                        sb.append(extendedErrors[i].ExtendedErrorString());
                        sb.append(newLine);
                        sb.append(extendedErrors[i].Why());
                        sb.append(newLine);
                        sb.append(newLine);
                    } else if (numSuccessfulOperations != null) {
                        numSuccessfulOperations[0]++;
                    }
                }
            }
            // strip leading newlines
            int newLineLength = newLine.length();
            retVal = sb.toString();
            // Only breaks at the very start are removed, for example when the first entry's error
            // string is empty; the two breaks after the last entry stay in the result.
            while (retVal.startsWith(newLine)) {
                retVal = retVal.substring(newLineLength);
            }

        } catch (Exception e) {
            JNfxLog.handleException(e, "JEV_MultiError.getMultiErrorText()");
        }
        return retVal;
    }

    /**
     * Returns an empty string when the error reports success, and otherwise the built error text
     * followed by one line break. If Success throws, the exception is logged and the empty buffer
     * is returned.
     */
    public String getMainErrorText(boolean verboseOutput) {
        StringBuffer sb = new StringBuffer();
        String newLine = System.getProperty("line.separator");
        try {
            if (!Success()) {
                String[] errorString = new String[1];
                // The text comes back through the one-element array; the returned success flag is
                // ignored because failure was already checked above.
                buildErrorString(verboseOutput, errorString);
                sb.append(errorString[0]);
                sb.append(newLine);
            }
        } catch (Exception e) {
            JNfxLog.handleException(e, "JEV_MultiError.getMainErrorText()");
        }
        return sb.toString();
    }


    /**
     * Returns the Success result and stores the text in errorString[0] after the try block, so the
     * slot is set even after a logged exception, holding whatever was appended before it. Success
     * gives the localized success string; failure gives the Why text, plus, when verbose, a dashed
     * separator and label-value lines.
     */
    private boolean buildErrorString(boolean verbose, String[] errorString) {
        boolean bRetVal = false;
        StringBuffer newEventString = new StringBuffer(40);
        String newLine = System.getProperty("line.separator");
        JNfxResourceManager JRM = JNfxResourceManager.getInstance();
        new JNfxResourceManager("ServerErrorMessages");
        try {
            bRetVal = Success();
            if (bRetVal) {
                newEventString.append(JRM.getString("JNFX_STR_SUCCESS"));
            } else {
                String why = "", who = "", where = "", when = "";
                why = Why();
                String equalsString = newLine + "-----------------------------";
                equalsString += newLine;
                newEventString.append(why);

                if (verbose) {
                    newEventString.append(equalsString);
                    // Concatenating with an empty string turns When's result into text, whatever
                    // its type.
                    when = When() + "";
                    String strWhen = JRM.getString("JNFX_STR_WHEN");
                    // Each label falls back to a fixed placeholder when the resource lookup
                    // returns null, and the value is appended directly after the label with no
                    // separator.
                    if (null == strWhen) {
                        strWhen = "When??";
                    }
                    newEventString.append(newLine);
                    newEventString.append(newLine);
                    newEventString.append(strWhen);
                    newEventString.append(when);

                    where = Where();
                    String strWhere = JRM.getString("JNFX_STR_WHERE");
                    if (null == strWhere) {
                        strWhere = "Where??";
                    }
                    newEventString.append(newLine);
                    newEventString.append(strWhere);
                    newEventString.append(where);

                    who = Who();
                    String strWho = JRM.getString("JNFX_STR_WHO");
                    if (null == strWho) {
                        strWho = "Who??";
                    }
                    newEventString.append(newLine);
                    newEventString.append(strWho);
                    newEventString.append(who);
                }
            }
        } catch (Exception e) {
            JNfxLog.handleException(e, "JEV_MultiError" +
                    "._getErrorString()");
        }
        errorString[0] = newEventString.toString();
        return bRetVal;
    }

}
