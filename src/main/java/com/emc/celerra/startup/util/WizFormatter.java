package com.emc.celerra.startup.util;

import java.util.List;
import java.util.Vector;

/**
 * Class that contains some useful utilities to process APL data table strings.
 * 
 * 
 */

public class WizFormatter {

    /**
     * Returned by getMsgSeverityInt for any severity text it does not recognise, null included.
     */
    public static final int UNKNOWN = -1;

    public static final int OK = 0;

    /** debug message */
    public static final int DEBUG = 1;

    /** informational message */
    public static final int INFO = 2;

    /** warning message */
    public static final int WARNING = 3;

    /** error condition */
    public static final int ERROR = 4;

    /** critical error condition */
    public static final int CRITICAL = 5;


    /**
     * static method to get the query results from an APL data string retrieved
     * from the middleware service. To transform the string to 2 dimensional
     * array (List), please send the needed property[ies] in the 'props' param,
     * otherwise only the property value in the 1st column will be stored in the
     * return list.
     * 
     * @param bufFromMiddleware
     *                String data retrieved form middleware service.
     * @param props
     *                Property list used in the APL query.
     * @param retInfo
     *                Return list for storing the info retrieved from the
     *                server.
     * @param retMsgs
     *                Return list for storing the messages returned from the
     *                server.
     */
    public static void getListInRightFormat(String bufFromMiddleware, List props,
                                            List retInfo, List retMsgs) {
        // Does nothing, messages included, when the buffer is null or no properties are given.
        // Results are appended; retInfo and retMsgs are never cleared.
        String propName = null;

        // return empty if the input data format is incorrect
        if ((bufFromMiddleware != null) && (props != null) && (props.size() > 0)) {

            // parse the APL data string to a WizAPLDataTable data object
            WizAPLDataTable valTable = new WizAPLDataTable(bufFromMiddleware);

            if (valTable.hasQueryInfo()) {

                // only one property need to be retrieved
                if (props.size() == 1) {

                    // Single property: retInfo receives plain Strings, not rows. Every matching
                    // column in every row adds a value, so rows without the property add nothing
                    // and list positions need not match row numbers.
                    for (int i = 0; i < valTable.getQueryNumRows(); i++) {
                        for (int j = 0; j < valTable.getQueryNumCols(i); j++) {
                            String tmpStr = valTable.getQueryNameAt(i, j);
                            if ((tmpStr != null) && tmpStr.equals((String) props.get(0))) {
                                retInfo.add(valTable.getQueryValueAt(i, j));
                            }

                        }
                    }
                }   // return all the requested properties
                else {
                    // Several properties: each row adds a List with exactly props.size() values,
                    // in the order of props.
                    for (int i = 0; i < valTable.getQueryNumRows(); i++) {
                        List colList = new Vector();

                        // find the matched property
                        for (int k = 0; k < props.size(); k++) {
                            int chkFlag = 0;

                            for (int j = 0; j < valTable.getQueryNumCols(i); j++) {
                                String tmpStr = valTable.getQueryNameAt(i, j);
                                if ((tmpStr != null) && tmpStr.equals((String) props.get(k))) {
                                    colList.add(valTable.getQueryValueAt(i, j));
                                    // 2 marks a found property. Only the first matching column of
                                    // a row is used.
                                    chkFlag = 2;
                                    break;
                                }
                            }

                            // if the matched property is not found in the data table
                            // set the value for this property to ""
                            if (chkFlag != 2) {
                                // Keeps columns aligned: for props [name, type] and a row holding
                                // only type=ufs, the row becomes ["", "ufs"].
                                colList.add("");
                            }
                        }

                        retInfo.add(colList);
                    }
                }
            }

            // Messages are collected even when the response holds no query rows.
            WizFormatter.getMessages(bufFromMiddleware, retMsgs);
        }
    }


    /**
     * static method to get the error or information messages from an APL data
     * string retrieved from the middleware service.
     * 
     * @param bufFromMiddleware
     *                String data retrieved form server (APL data table
     *                string).
     * @param retMsgs
     *                Return list for storing the messages returned from the
     *                string buffer.
     */
    public static void getMessages(String bufFromMiddleware, List retMsgs) {

        // return empty if the input string buffer format is incorrect
        if (bufFromMiddleware != null) {

            // parse the APL data string to a WizAPLDataTable data object
            WizAPLDataTable valTable = new WizAPLDataTable(bufFromMiddleware);

            if (valTable.hasMessages()) {

                for (int i = 0; i < valTable.msgResult.size(); i++) {

                    retMsgs.add(valTable.msgResult.get(i));
                }
            }
        }
    }

    /**
     * static method to get the query results from an APL data string retrieved
     * from the middleware service. To transform the string to 2 dimensional
     * array (List), please send the needed property[ies] in the 'props' param,
     * otherwise only the property value in the 1st column will be stored in the
     * return list.
     * 
     * @param bufFromMiddleware
     *                String data retrieved form middleware service.
     * @param props
     *                Property list used in the APL query.
     * @param retInfo
     *                Return list for storing the info retrieved from the
     *                server.
     * @param retMsgs
     *                Return list for storing the messages returned from the
     *                server.
     * @param query
     *                String at specify which entries will be shown.
     */
    public static void getListInRightFormat(String bufFromMiddleware, List props,
                                            List retInfo, List retMsgs,
                                            String query) {

        // Filtering casts each entry of retInfo to a List, so it expects the row form produced
        // when several properties are requested. An empty query string keeps every row; query must
        // not be null.
        getListInRightFormat(bufFromMiddleware, props, retInfo, retMsgs);

        // Filter if needed
        if (!query.equals("")) {

            // For each row in return info
            for (int i = 0; i < retInfo.size(); i++) {

                boolean found = false;

                // Get a row in return info
                List tmp = (List) retInfo.get(i);

                // For each column in a row
                for (int j = 0; j < tmp.size(); j++) {

                    // And now we have to search the query element in this
                    // column value
                    if (((String) tmp.get(j)).lastIndexOf(query) != -1) {
                        // A plain, case-sensitive substring match in any column keeps the row.
                        found = true;
                    }

                }//For (int j=0; j<tmp.size();j++)


                // If we don't found the query in previous for loop,
                // then we have to delete the data

                if (!found) {

                    // Stepping i back after remove makes the next pass look at the row that moved
                    // into this slot.
                    retInfo.remove(i);
                    i--;
                }

            }//for (int i=0;i<retInfo.size();i++)


        }

    }

    /**
     * static method to get the query results from an APL data string retrieved
     * from the middleware service. To transform the string to 2 dimensional
     * array (List), please send the needed property[ies] in the 'props' param,
     * otherwise only the property value in the 1st column will be stored in the
     * return list.
     * 
     * @param bufFromMiddleware
     *                String data retrieved form middleware service.
     * @param props
     *                Property list used in the APL query.
     * @param retInfo
     *                Return list for storing the info retrieved from the
     *                server.
     * @param retMsgs
     *                Return list for storing the messages returned from the
     *                server.
     * @param query
     *                Strings that specify which entries will be shown.
     */
    public static void getListInRightFormat(String bufFromMiddleware, List props,
                                            List retInfo, List retMsgs,
                                            List query) {

        // An empty query list keeps every row.
        getListInRightFormat(bufFromMiddleware, props, retInfo, retMsgs);

        // Filter if needed
        if (query.size() > 0) {

            // For each row in return info
            for (int i = 0; i < retInfo.size(); i++) {

                boolean found = false;

                // Get a row in return info
                List tmp = (List) retInfo.get(i);

                // For each column in a row
                for (int j = 0; j < tmp.size(); j++) {

                    for (int h = 0; h < query.size(); h++) {
                        // And now we have to search the query element in this
                        // column value
                        if (((String) tmp.get(j)).lastIndexOf((String) query.get(h)) != -1) {
                            // A row is kept if any column contains any one of the query strings.
                            found = true;
                        }
                    }
                }//For (int j=0; j<tmp.size();j++)


                // If we don't found the query in previous for loop,
                // then we have to delete the data

                if (!found) {

                    retInfo.remove(i);
                    i--;
                }

            }//for (int i=0;i<retInfo.size();i++)
        }
    }

    /**
     * This method will parse the String provided by the middleware and put the
     * messages into the retMsgs List. The retMsgs List represents the list of
     * messages return by the middleware (0>*). The List is not cleared before
     * inserting new elements.
     * 
     * @param msgStringFromMiddleware
     *                String provided by the middleware
     * @param retMsgs
     *                List to which messages are inserted. Each entry is a
     *                message string of name value pairs as provided by the
     *                middleware.
     */
    public static void getMsgsInListFormat(String msgStringFromMiddleware, List retMsgs) {

        // Null or empty input adds nothing. Messages are appended without clearing retMsgs.
        if ((msgStringFromMiddleware != null) && (!msgStringFromMiddleware.equals(""))) {
            // parse the APL data string to a WizAPLDataTable data object
            WizAPLDataTable valTable = new WizAPLDataTable(msgStringFromMiddleware);
            if (valTable.hasMessages()) {
                for (int i = 0; i < valTable.msgResult.size(); i++) {
                    retMsgs.add(valTable.msgResult.get(i));
                }
            }
        }
    }

    /**
     * Get the severity for the message at the given row number from the msg
     * result List.
     * 
     * @param msgResult
     *                List of message strings, each one a list of name value
     *                pairs received from the middleware.
     * @param rowNum
     *                int Index of the row containing the message result. The
     *                msgResults contains 0>n possible messages.
     * @return String severity of message in the given row. OK represent that the
     *         middleware request has been successfully executed. Debug
     *         represents that the row is the debug information. Info represents
     *         that the request is successful but the user may need to be
     *         informed about something. Warning represents that a caution
     *         situation may exist. Probably a non-fatal error error represents
     *         that an error has been detected. Possibly fatal. Critical
     *         represents that a critical error has beed detected. Fatal.
     */
    public static String getMsgSeverityAt(List msgResult, int rowNum) {
        // Assumes severity is the first pair of the entry: "severity=Error<\t>message=..." returns
        // "Error".
        Object rowVal = msgResult.get(rowNum);
        List ntList =
                WizAPLDataTable.parseStringToList((String) rowVal, NvpUtils.NVP_SEPARATOR, false);
        NameValuePair nvp = NvpUtils.nvpAt((String) ntList.get(0), 0);
        String retval = (String) nvp.getValue();
        return retval;
    }

    /**
     * Get the severity integer for the message at the given row number from the
     * msg result List.
     * 
     * @param msgResult
     *                List List of messages extracted from an APL string.
     * @param rowNum
     *                int Index of the row containing the message result. The
     *                msgResults contains 0>n possible messages.
     * @return int severity of message in the given row. OK represent that the
     *         middleware request has been successfully executed. DEBUG
     *         represents that the row is the debug information. INFO represents
     *         that the request is successful but the user may need to be
     *         informed about something. WARNING represents that a caution
     *         situation may exist. Probably a non-fatal error error represents
     *         that an error has been detected. Possibly fatal. CRITICAL
     *         represents that a critical error has beed detected. Fatal.
     */
    public static int getMsgSeverityInt(List msgResult, int rowNum) {
        String severityString = getMsgSeverityAt(msgResult, rowNum);

        int retval = UNKNOWN;

        // Exact, case-sensitive matches; "error" or "ERROR" map to UNKNOWN.
        if ("OK".equals(severityString)) {
            retval = OK;
        } else if ("Debug".equals(severityString)) {
            retval = DEBUG;
        } else if ("Info".equals(severityString)) {
            retval = INFO;
        } else if ("Warning".equals(severityString)) {
            retval = WARNING;
        } else if ("Error".equals(severityString)) {
            retval = ERROR;
        } else if ("Critical".equals(severityString)) {
            retval = CRITICAL;
        }
        return retval;
    }

    /**
     * Get the message description at the given row number from the msg result
     * List.
     * 
     * Sample msgResult entry: "severity=Error<\t>message=Required property
     * is not set<\t>code=13690195971<\t>on=thiswiz<\t>messageID=13690195971"
     * Sample return value: "Required property is not set"
     * 
     * @param msgResult
     *                List of message strings, each one a list of name value
     *                pairs received from the middleware.
     * 
     * @param rowNum
     *                int Index in the List that contains the message.
     * @return String description of the message as found in the message
     *         property, or "Command Successful. " if it is OK.
     */
    public static String getMsgDescriptionAt(List msgResult, int rowNum) {
        Object rowVal = msgResult.get(rowNum);
        List ntList =
                WizAPLDataTable.parseStringToList((String) rowVal, NvpUtils.NVP_SEPARATOR, false);

        // Takes the second pair, expected to be message=. A value of exactly "OK" is replaced by
        // "Command Successful. ".
        NameValuePair nvp = NvpUtils.nvpAt((String) ntList.get(1), 0);
        return (((String) nvp.getValue()).equals("OK") ? "Command Successful. "
                : (String) nvp.getValue());
    }

    /**
     * Get the message id at the given row number from the msg result List.
     * 
     * Sample msgResult entry: "severity=Error<\t>message=Required property
     * is not set<\t>code=13690195971<\t>on=thiswiz<\t>messageID=13690195971"
     * Returns: "13690195971"
     * 
     * @param msgResult
     *                List of message strings, each one a list of name value
     *                pairs received from the middleware.
     * @param rowNum
     *                int Index in the List that contains the message.
     * @return String message id, the value of the fifth name value pair
     *         (messageID=), or "" if the message has no such pair.
     */
    public static String getMsgIdAt(List msgResult, int rowNum) {
        Object rowVal = msgResult.get(rowNum);
        List ntList =
                WizAPLDataTable.parseStringToList((String) rowVal, NvpUtils.NVP_SEPARATOR, false);
        // The id is the fifth pair; entries with fewer than five pairs give "".
        if (ntList.size() > 4) {
            NameValuePair nvp = NvpUtils.nvpAt((String) ntList.get(4), 0);
            return (String) nvp.getValue();
        }
        return "";
    }

    /**
     * Get the number of messages in the msg result List.
     * 
     * @param msgResult
     *                List of messages
     * @return number of messages
     */
    public int getMsgNumRows(List msgResult) {
        return msgResult.size();
    }

    /**
     * Returns true if the serve processed the request successfully. There is
     * currently only one message returned. If this is the case, and the message
     * severity code is "OK", a true will be returned. If the msgResults
     * contains more than 1 row, false will be returned.
     * 
     * @param msgResult
     *                List List of messages extracted from an APL string.
     * 
     * @return boolean true=Wizard Action executed successfully.
     */
    public static boolean isResultSuccessful(List msgResult) {
        // True only for exactly one message whose severity is "OK". An empty list, or several
        // messages including an OK, gives false.
        if (msgResult.size() == 1) {
            String sev = getMsgSeverityAt(msgResult, 0);
            if (sev != null && sev.equals("OK")) {
                return true;
            }
            return false;
        }
        return false;
    }
}
