package com.emc.celerra.startup.util;

import com.emc.celerra.startup.baseutil.i18n.MessageRetriever;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * A class that provides a set of public static methods to send
 * command/query to the designated middleware and parsing the retrieved result
 * into set of lists.
 * 
 */
public class WizClientRequest {

    /** Logger used to output errors */
    private static Logger s_logger =
            Logger.getLogger(WizClientRequest.class);

    /** Retrieves the localized framework messages */
    protected static MessageRetriever s_mr = new MessageRetriever(
            "com.emc.celerra.startup.framework.resource.frameworkStrings");

    /**
     * method used to create a request string
     * 
     * @param command -
     *            May be used to specify the name of the operation that will be
     *            performed (e.g. query).
     * @param objectName -
     *            may be used to specify the domain entity that this command is
     *            associated with.
     * @param optionalArg -
     *            may be used to specify any additional information for this
     *            command. e.g. specify an 'srvn:nnnn' server name
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. netmask, ipaddr
     * @param hostAddr -
     *            address of the middleware service
     * @return A string containing the information associated
     */
    private static String getData(String command, String objectName, String optionalArg,
                                  List properties, String hostAddr) {

        // Builds a form-encoded body such as
        // "object=X&command=list&optionalArg=srvn:1&properties=netmask,ipaddr" and posts it to
        // hostAddr; the values are form-encoded.
        String requiredProps = null;
        String newReqProps = null;
        String requestStr = null;
        String retStr = null;

        // We need to form-encode the objectName and the optionalArg
        objectName = encode(objectName);
        if (optionalArg != null && !optionalArg.equals("")) {
            // The argument is form-encoded, so an argument like "a=b" is sent as "a%3Db".
            optionalArg = encode(optionalArg);
        }

        // Each property is followed by a comma, so ["netmask","ipaddr"] gives "netmask,ipaddr,".
        // requiredProps stays null when the list is null or empty.
        if (properties != null && properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                String tmpStr = (String) properties.get(i);
                if (requiredProps != null) {
                    requiredProps = requiredProps.concat(tmpStr);
                } else
                    requiredProps = tmpStr;

                requiredProps = requiredProps.concat(",");
            }
        }

        if (requiredProps != null) {
            // get rid of the last comma
            if (requiredProps.endsWith(",")) {
                int strLength = requiredProps.length();
                // Drops the final comma: "netmask,ipaddr," becomes "netmask,ipaddr". The loop
                // always ends with a comma, so this branch is always taken.
                newReqProps = requiredProps.substring(0, strLength - 1);
            }

            if ((optionalArg != null) && (!optionalArg.equals(""))) {
                requestStr =
                        "object=" + objectName + "&command=" + command + "&optionalArg=" + optionalArg
                                + "&properties=" + encode(newReqProps);
            } else {
                requestStr =
                        "object=" + objectName + "&command=" + command + "&properties=" + encode(newReqProps);
            }
        } else
            requestStr = "object=" + objectName + "&command=" + command;

        // The result is never null, because a failed connection returns an error message block
        // instead.
        retStr = getDataFromMiddleware(hostAddr, requestStr);

        return retStr;
    }

    private static String encode(String value) {
        if (value == null)
            return value;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * method used to get a list of objects information associated with specified
     * optional arguments and properties.
     * 
     * @param objectName -
     *            may be used to specify the domain entity that this command is
     *            associated with.
     * @param optionalArg -
     *            may be used to specify any additional information for this
     *            command. e.g. specify an 'srvn:nnnn' server name
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. netmask, ipaddr
     * @param hostAddr -
     *            address of the middleware service
     * @return A string containing the result string associated
     */
    public static String getList(String objectName, String optionalArg, List properties,
                                String hostAddr) {
        // Same as getData with the command fixed to "list".
        return getData("list", objectName, optionalArg, properties, hostAddr);
    }


    /**
     * method used to get a list of objects model information associated with specified
     * optional arguments and properties.
     * 
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. name, type, description
     * @param hostAddr -
     *            address of the middleware service
     * @return A string containing the result string associated
     */
    public static String getModel(List properties,
                                  String hostAddr) {
        // The object is fixed to "alert", and the empty optionalArg keeps the optionalArg
        // parameter out of the body.
        return getData("model", "alert", "", properties, hostAddr);
    }


    /**
     * Method to be used when you want to execute a list query and know how
     * long it takes to execute the query in seconds.
     * 
     * The measured time is placed into a Vector that you have to pass
     * into this method.
     * 
     * @param objectName -
     *            may be used to specify the entity that this command is
     *            associated with.
     * @param optionalArg -
     *            may be used to specify any additional information for this
     *            command. e.g. specify a 'srvn:nnnnnn' server id string.
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. fs_dedup or fs_maxio property
     * @param hostAddr -
     *            address of the middleware service
     * @param results -
     *            Vector that will receive the elapsed time in seconds as a
     *            string
     * @return number of records found
     */
    public static int getTimedList(String objectName, String optionalArg, List properties,
                                   String hostAddr, Vector results) {

        // Builds the same body as getData with the command fixed to "list", then times the round
        // trip.
        String requiredProps = null;
        String newReqProps = null;
        String requestStr = null;
        String retStr = null;
        long start = 0;
        long stop = 0;

        // We need to form-encode the objectName and the optionalArg
        objectName = encode(objectName);
        if ((optionalArg != null) && (!optionalArg.equals(""))) {
            optionalArg = encode(optionalArg);
        }

        if (properties != null && properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                String tmpStr = (String) properties.get(i);
                if (requiredProps != null) {
                    requiredProps = requiredProps.concat(tmpStr);
                } else
                    requiredProps = tmpStr;

                requiredProps = requiredProps.concat(",");
            }
        }

        if (requiredProps != null) {
            // get rid of the last comma
            if (requiredProps.endsWith(",")) {
                int strLength = requiredProps.length();
                newReqProps = requiredProps.substring(0, strLength - 1);
            }

            if ((optionalArg != null) && (!optionalArg.equals(""))) {
                requestStr =
                        "object=" + objectName + "&command=list&optionalArg=" + optionalArg
                                + "&properties=" + encode(newReqProps);
            } else {
                requestStr = "object=" + objectName + "&command=list&properties=" + encode(newReqProps);
            }
        } else
            requestStr = "object=" + objectName + "&command=list";

        // The measured time covers connecting, sending and reading the whole response. Building
        // the request and parsing are not included.
        start = System.currentTimeMillis();
        retStr = getDataFromMiddleware(hostAddr, requestStr);
        stop = System.currentTimeMillis();

        // Elapsed time of the request in milliseconds
        long time = stop - start;

        // Check how many rows we will return as result
        WizAPLDataTable data = new WizAPLDataTable(retStr);
        // Row count taken from the raw response. It is returned whether or not the response holds
        // an error.
        int rows = data.getQueryNumRows();

        // Check if any error message is stored.
        // We have to return an elapse time of 0 secs

        if (objectName.indexOf("alert") == -1 && (retStr.indexOf("Error") != -1 || retStr.indexOf("Critical") != -1)) {
            // The check is a plain substring search on the whole response, so the word "Error" or
            // "Critical" anywhere in the text reports 0 seconds. Objects whose name contains
            // "alert" keep the measured time. objectName must not be null.
            time = 0;
        }

        // Will return the time in seconds (113333/1000.0 is 113.333 seconds)
        double timeDouble = Double.parseDouble(Long.toString(time)) / 1000.0;
        // One string is appended and the Vector is not cleared first. For example, 1500 ms gives
        // "1.5".
        results.add(Double.toString(timeDouble));

        return rows;
    }

    /**
     * method used to get the result string associated with a command.
     * 
     * @param objectName -
     *            may be used to specify the domain entity that this command is
     *            associated with.
     * @param cmd -
     *            may be used to specify the name of the operation that will be
     *            performed (e.g. set).
     * @param propsAndValues -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. netmask, ipaddr. The property[ies] are
     *            joined with "$$$"
     * @param hostAddr -
     *            address of the middleware service
     * @return A string containing the result string associated
     */
    public static String doCommand(String objectName, String cmd, List propsAndValues,
                                   String hostAddr) {

        // Starts as "" rather than null so concat can be used from the first entry.
        String requiredProps = "";
        String newReqProps = null;

        String requestStr = null;
        String retStr = null;

        if (propsAndValues != null && propsAndValues.size() > 0) {
            for (int i = 0; i < propsAndValues.size(); i++) {
                String tmpStr = (String) propsAndValues.get(i);
                requiredProps = requiredProps.concat(tmpStr);
                if (i != (propsAndValues.size() - 1)) {
                    // "$$$" goes between entries, never after the last one: ["name=fs1","size=10"]
                    // gives "name=fs1$$$size=10".
                    requiredProps = requiredProps.concat("$$$");
                }
            }

            // The string is still empty only when every entry was an empty string.
            if (!requiredProps.equals("")) {
                // get rid of a trailing space or separator
                if (requiredProps.endsWith(" ")) {
                    // At most one suffix is removed: a single trailing space, or else a trailing
                    // "$$$" that came from the last entry itself.
                    int strLength = requiredProps.length();
                    newReqProps = requiredProps.substring(0, strLength - 1);
                } else if (requiredProps.endsWith("$$$")) {
                    int strLength = requiredProps.length();
                    newReqProps =
                            requiredProps.substring(0, strLength - 3);
                } else
                    newReqProps = requiredProps;

                // Encode the property value to handle some special characters
                try {
                    // The whole joined string is encoded, so "=" becomes %3D and "$$$" becomes
                    // %24%24%24 inside the properties value. "UTF-8" is always supported, so the
                    // catch does not run in practice; if it did, the raw string would be sent.
                    newReqProps = URLEncoder.encode(newReqProps, "UTF-8");
                } catch (Exception e) {
                    // Do nothing !!
                }

                requestStr = "object=" + objectName + "&command=" + cmd + "&properties=" + newReqProps;
            }//if (!requiredProps.equals(""))

            retStr = getDataFromMiddleware(hostAddr, requestStr);
        }
        // Null when propsAndValues is null or empty; no request is sent then.
        return retStr;
    }

    /**
     * method used to get a list of objects information associated with specified
     * optional arguments and properties. The retrieved result will be formatted
     * into a two-dimension List.
     * 
     * @param objectName -
     *            may be used to specify the domain entity that this command is
     *            associated with.
     * @param optionalArg -
     *            may be used to specify any additional information for this
     *            command. e.g. specify an 'srvn:nnnn' server name
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. netmask, ipaddr
     * @param hostAddr -
     *            address of the middleware service
     * @param dataOut -
     *            A List of dataOut (for used with coming controls)
     * @param retMsgs -
     *            A List of processing messages returned form the middleware.
     * @param query -
     *            optional string use to filter data output.
     * @return A string containing the result string associated
     */
    public static String getListAndFormat(String objectName,
                                          String optionalArg,
                                          List properties,
                                          String hostAddr,
                                          List dataOut,
                                          List retMsgs,
                                          String query) {

        // The raw response is kept and returned, so callers can inspect it alongside the parsed
        // rows in dataOut and the messages in retMsgs.
        String buffer = getList(objectName, optionalArg, properties, hostAddr);

        // parse the result into a 2-dimension List then return back to the panel
        WizFormatter.getListInRightFormat(buffer, properties, dataOut, retMsgs, query);

        return buffer;
    }

    /**
     * method used to get a list of objects information associated with specified
     * optional arguments and properties. The retrieved result will be formatted
     * into a two-dimension List.
     * 
     * @param objectName -
     *            may be used to specify the domain entity that this command is
     *            associated with.
     * @param optionalArg -
     *            may be used to specify any additional information for this
     *            command. e.g. specify an 'srvn:nnnn' server name
     * @param properties -
     *            may be used to specify the property[ies] that are required by
     *            this command. e.g. netmask, ipaddr
     * @param hostAddr -
     *            address of the middleware service
     * @param dataOut -
     *            A List of dataOut (for used with coming controls)
     * @param retMsgs -
     *            A List of processing messages returned form the middleware.
     * @param query -
     *            optional string list use to filter data output.
     * @return A string containing the result string associated
     */
    public static String getListAndFormat(String objectName,
                                          String optionalArg,
                                          List properties,
                                          String hostAddr,
                                          List dataOut,
                                          List retMsgs,
                                          List query) {

        // Same as the String-query overload, except that a row is kept if any column contains any
        // of the query strings.
        String buffer = getList(objectName, optionalArg, properties, hostAddr);

        // parse the result into a 2-dimension List then return back to the panel
        WizFormatter.getListInRightFormat(buffer, properties, dataOut, retMsgs, query);

        return buffer;
    }

    /**
     * This method sends request to the given address using the given http
     * connection, and gets the data from this address.
     * 
     * @param serverURL -
     *            http address
     * @param request -
     *            a request String which contains the query parameters
     * @return A string containing the result string associated
     */
    private static String getDataFromMiddleware(String serverURL, String request) {
        // Never returns null. On any failure the body ends with a message block of Error severity,
        // in place of or after what was already read.
        final StringBuffer buffer = new StringBuffer();
        HttpURLConnection conn = null;
        BufferedReader input = null;
        String bufferTmp = "";

        try {
            // Delete last char if it's a ?
            if (serverURL.endsWith("?")) {
                // The parameters travel in the POST body, not in a query string, so a trailing "?"
                // on the address is removed.
                serverURL = serverURL.substring(0, serverURL.length() - 1);
            }

            // Next step we need to connect with APL engine.

            final URL url = new URL(serverURL);

            // The cast requires the manager to return an HTTP connection; anything else throws and
            // is reported as a connection failure.
            conn = (HttpURLConnection) ConnectionManager.getInstance().openConnection(url);

            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            // setDoOutput must be true before getOutputStream, or no body can be written.
            conn.setDoOutput(true);
            // Caching is disabled so every query reaches the middleware.
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // Send request to server
            final DataOutputStream printout = new DataOutputStream(conn.getOutputStream());

            // writeBytes sends only the low byte of each char, so the request must be plain ASCII;
            // other characters are changed on the wire.
            printout.writeBytes(request);
            printout.flush();
            // Closing the stream finishes the body before the response is read.
            printout.close();

            // Reading Server response.
            input =
                    new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

            // readLine strips line terminators and each line is re-added with "\n", so CRLF
            // responses come back with LF and end in "\n".
            for (bufferTmp = input.readLine(); null != bufferTmp; bufferTmp = input.readLine()) {
                buffer.append(bufferTmp).append("\n");

            }
        } catch (final Exception ex) {
            // Also reached when getInputStream throws for an HTTP error status, not only when the
            // host cannot be reached.
            s_logger.error("Connection to APL failed", ex);

            // The connection to APL has failed => display an error message
            final String errStr =
                    new StringBuilder().append(WizAPLDataTable.SERVER_QUERY_MSG_SEPERATOR).append("\n").append("msgInfo").append("\n")
                            .append("severity=Error").append(NvpUtils.NVP_SEPARATOR).append("message=").append(s_mr.getMessage("connection.err.msg")).toString();

            // The block has the same shape as a middleware message (separator line, "msgInfo",
            // severity and message pairs), so callers parse it like any server error. It also
            // contains "Error", which getTimedList checks for.
            buffer.append(errStr);

        }
        finally {
            // make sure we close the connection
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (final ClassCastException ce) {
                    // ignored
                }
            }
        }
        return buffer.toString();
    }

}
