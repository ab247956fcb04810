package com.emc.celerra.util;

import com.emc.celerra.startup.util.ConnectionManager;
import com.emc.celerra.startup.util.NvpUtils;
import com.emc.celerra.startup.util.WizAPLDataTable;
import com.emc.celerra.startup.util.WizFormatter;
import com.emc.uniman.login.LoginUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Builds form-encoded requests and POSTs them to a middleware URL. Callers always get a String
 * back, because a failed connection becomes an error message in the response format.
 */
public class WizClientRequest
{
  private static Logger s_logger = Logger.getLogger(WizClientRequest.class);
  /**
   * Gets the data for command object
   * 
   * @param command
   *          - get,list, etc
   * @param objectName
   *          - object to perform the request on
   * @param optionalArg
   * @param properties
   *          list of properties to return, null to return the default properties
   * @param hostAddr
   *          - URL of the server
   * @return the server response
   */
  private static String getData(String command, String objectName, String optionalArg, List properties, String hostAddr)
  {
    String requiredProps = null;
    String newReqProps = null;
    String requestStr = null;
    String retStr = null;

    // We need to form-encode the objectName and the optionalArg
    objectName = encode(objectName);
    if (null != optionalArg && !optionalArg.equals(""))
      optionalArg = encode(optionalArg);

    // Build the properties string of required props.
    if ((null != properties) && (properties.size() > 0))
    {
      // Joins the property names with commas, e.g. ["name","size"] gives "name,size," and then
      // "name,size" once the trailing comma is cut.
      for (int i = 0; i < properties.size(); i++)
      {
        String tmpStr = (String) properties.get(i);
        if (null != requiredProps)
          requiredProps = requiredProps.concat(tmpStr);
        else
          requiredProps = tmpStr;
        requiredProps = requiredProps.concat(",");
      }
    }
    // If there is at least one required prop.
    if (null != requiredProps)
    {
      // The loop always ends with a comma, so this branch runs whenever any property was given.
      if (requiredProps.endsWith(","))
      {
        int strLength = requiredProps.length();
        newReqProps = requiredProps.substring(0, strLength - 1); // remove last ','.
      }

      // If there are optional arguments.
      //
      if ((null != optionalArg) && !optionalArg.equals(""))
      {
        requestStr = "object=" + objectName + "&command=" + command + "&optionalArg=" + optionalArg +
            "&properties=" + encode(newReqProps);
      }
      else
      {
        requestStr = "object=" + objectName + "&command=" + command + "&properties=" + encode(newReqProps);
      }

    }
    // No specific props are specified. Return the default props
    else
    {
      // Without a properties field the server returns its default properties.
      requestStr = "object=" + objectName + "&command=" + command;
    }
    retStr = getDataFromMiddleware(hostAddr, requestStr);
    return retStr;
  }// method

  private static String encode(String value)
  {
    if (null == value)
      return value;
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e)
    {
      return value;
    }
  }// method

  public static String getList(String objectName, String optionalArg, List properties, String hostAddr)
  {
    return getData("list", objectName, optionalArg, properties, hostAddr);
  }// method

  public static String getModel(List properties, String hostAddr)
  {
    // Always queries the "alert" object, and the empty optionalArg keeps that field out of the
    // request.
    return getData("model", "alert", "", properties, hostAddr);
  }// method

  /*
   * Function returns the number of records and updates the results with query times
   */
  public static int getTimedList(String objectName, String optionalArg, List properties, String hostAddr, Vector results)
  {
    // Builds the same request as getData with the command fixed to "list", but also times the
    // round trip.
    String requiredProps = null;
    String newReqProps = null;
    String requestStr = null;
    String retStr = null;
    long start = 7387792066396291072L;
    long stop = 7387792066396291072L;

    // We need to form-encode the objectName and the optionalArg
    objectName = encode(objectName);
    if (null != optionalArg && !optionalArg.equals(""))
      optionalArg = encode(optionalArg);

    // Build the properties string of required props.
    if ((null != properties) && (properties.size() > 0))
    {
      for (int i = 0; i < properties.size(); i++)
      {
        String tmpStr = (String) properties.get(i);
        if (null != requiredProps)
          requiredProps = requiredProps.concat(tmpStr);
        else
          requiredProps = tmpStr;
        requiredProps = requiredProps.concat(",");
      }
    }
    // If there is at least one required prop.
    if (null != requiredProps)
    {
      if (requiredProps.endsWith(","))
      {
        int strLength = requiredProps.length();
        newReqProps = requiredProps.substring(0, strLength - 1); // remove last ','.
      }

      // If there are optional arguments.
      //
      if ((null != optionalArg) && !optionalArg.equals(""))
      {
        requestStr = "object=" + objectName + "&command=list&optionalArg=" + optionalArg + "&properties=" +
            encode(newReqProps);
      }
      else
      {
        requestStr = "object=" + objectName + "&command=list&properties=" + encode(newReqProps);
      }

    }
    // No specific props are specified. Return the default props
    else
    {
      requestStr = "object=" + objectName + "&command=list";
    }
    // Only the middleware call is timed, not building the request or parsing the reply.
    start = System.currentTimeMillis();
    retStr = getDataFromMiddleware(hostAddr, requestStr);
    stop = System.currentTimeMillis();
    long time = stop - start;
    WizAPLDataTable data = new WizAPLDataTable(retStr);
    int rows = data.getQueryNumRows();

    // If the query resulted in an error, replace the run time with a fixed marker value
    if (objectName.indexOf("alert") == -1)
    {
      if ((retStr.indexOf("Error") != -1) || (retStr.indexOf("Critical") != -1))
        time = 7387791757158645760L;
    }
    // Converts milliseconds to seconds, e.g. 1500 ms is added to results as "1.5".
    double timeDouble = (Double.parseDouble(Long.toString(time))) / 1000;
    results.add(Double.toString(timeDouble));
    return rows;
  }// method

  public static String doCommand(String objectName, String cmd, List propsAndValues, String hostAddr)
  {
    String requiredProps = "";
    String newReqProps = null;
    String requestStr = null;
    String retStr = null;

    // Build the properties string of required props.
    if ((null != propsAndValues) && (propsAndValues.size() > 0))
    {
      // Joins the entries with "$$$" and adds none after the last, e.g. ["a=1","b=2"] gives
      // "a=1$$$b=2".
      for (int i = 0; i < propsAndValues.size(); i++)
      {
        String tmpStr = (String) propsAndValues.get(i);
        requiredProps = requiredProps.concat(tmpStr);
        if (i != (propsAndValues.size() - 1))
          requiredProps = requiredProps.concat("$$$");

      }
      // If there is at least one required prop.
      if (!requiredProps.equals(""))
      {
        // Drops only a single trailing space.
        if (requiredProps.endsWith(" "))
        {
          int strLength = requiredProps.length();
          newReqProps = requiredProps.substring(0, strLength - 1); // remove last ' '.
        }
        else if (requiredProps.endsWith("$$$"))
        {
          int strLength = requiredProps.length();
          newReqProps = requiredProps.substring(0, strLength - 3); // remove last '$$$'..
        }
        else
        {
          newReqProps = requiredProps;
        }

        try
        { // encode the string
          // The whole string is encoded, so '=' and '$' become %3D and %24, and a space becomes
          // '+'.
          newReqProps = URLEncoder.encode(newReqProps, "UTF-8");
        } catch (Exception e)
        {
          // the properties are sent unencoded
        }
        requestStr = "object=" + objectName + "&command=" + cmd + "&properties=" + newReqProps;
      }
      // With a null or empty propsAndValues no request is sent and null is returned.
      retStr = getDataFromMiddleware(hostAddr, requestStr);
    }
    return retStr;
  }// method

  /**
   * Gets the list for an object and formats the returned list in the desired format
   * 
   * @param objectName
   *          - object to perform the request on
   * @param optionalArg
   * @param properties
   *          list of properties to return, null to return the default properties
   * @param hostAddr
   *          - URL of the server
   * @return the server response
   */

  public static String getListAndFormat(String objectName, String optionalArg, List properties, String hostAddr,
      List dataOut, List retMsgs, String query)
  {
    String buffer = getList(objectName, optionalArg, properties, hostAddr);
    WizFormatter.getListInRightFormat(buffer, properties, dataOut, retMsgs, query);
    return buffer;
  }

  public static String getListAndFormat(String objectName, String optionalArg, List properties, String hostAddr,
      List dataOut, List retMsgs, List query)
  {
    String buffer = getList(objectName, optionalArg, properties, hostAddr);
    WizFormatter.getListInRightFormat(buffer, properties, dataOut, retMsgs, query);
    return buffer;
  }

  /**
   * Communicates with middleware
   * 
   * @param serverURL
   *          - URL to communicate with
   * @param request
   *          the request string to send to the server
   * @return the response from the server, or an error message if the communication failed
   */
  private static String getDataFromMiddleware(String serverURL, String request)
  {
    StringBuffer buffer = new StringBuffer();
    HttpURLConnection conn = null;
    BufferedReader input = null;
    String bufferTmp = "";

    try
    {
      // The request goes in the POST body, so a trailing '?' on the URL is dropped.
      if (serverURL.endsWith("?"))
        serverURL = serverURL.substring(0, serverURL.length() - 1);

      URL url = new URL(serverURL);
      // set the security system to not use proxy
      LoginUtil.setByPassProxyForCSAddress(url.getHost());

      conn = (HttpURLConnection) ConnectionManager.getInstance().openConnection(url);

      conn.setAllowUserInteraction(false);
      conn.setRequestMethod("POST");
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setUseCaches(false);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

      // Send the request to the server
      DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
      printout.writeBytes(request);
      printout.flush();
      printout.close();

      // Reads the reply as UTF-8 and ends every line with "\n".
      input = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

      for (bufferTmp = input.readLine(); null != bufferTmp; bufferTmp = input.readLine())
      {
        buffer.append(bufferTmp).append("\n");
      }
    }
    catch (Exception ex)
    {
      // Any failure appends an error block in the same format WizAPLDataTable parses. Lines read
      // before the failure stay in front of it.
      s_logger.error("Connection to APL failed", ex);
      // cannot connect to the Server
      String errStr = WizAPLDataTable.SERVER_QUERY_MSG_SEPERATOR + "\n"
          + "msgInfo" + "\n"
          + "severity=Error" + NvpUtils.NVP_SEPARATOR + "message=Communication with VNX failed. Please try again.";
      buffer.append(errStr);
    } finally
    {
      // Runs on success and on failure alike.
      if (conn != null)
      {
        try
        {
          conn.disconnect();
        } catch (ClassCastException ce) {}
      }
    }

    return buffer.toString();
  }
}// class
