package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Execute quiet mode functionality.
 * This class contains static methods.
 *
 */
public class QuietModeHelper
{
  /**
   * Shared by all the static methods. SetQuietMode and confirmQuietMode create it when null;
   * _getDataFromEmSA reads it without checking, so it relies on SetQuietMode having run first.
   */
  private static JNfxResourceManager _rscMgr = null;

  public QuietModeHelper()
  {
    //nothing to do here
    //empty constructor
  }

  public static void main(String[] arg_list)
  {
    new QuietModeHelper();
  }


  /**
   * Will open up dialogs for all Emsas for which Quiet Mode
   * functionality is applied to.
   * @param hostNames Array list of hostNames involved in quiet mode.
   */
  public static void showQuietModeDlg(ArrayList hostNames)
  {
    Vector vec = new Vector(2);
    EmUtil template = new EmUtil();
    ArrayList hostNameErr = new ArrayList();
    ArrayList returnErr = new ArrayList();

    try
    {
      //first, get hostname/IP address relationships
      ArrayList hostList = template.getHostsInfo();
      HostInfo hostInfo = null;

      //second, get EMSa/hostname relationship
      INaviObject emsaSet2[] =
          template.getEMSasByType(2);

      // The host table and the EMSa set have already been fetched at this point. A null list
      // returns without opening any dialog.
      if (null == hostNames)
      {
        return; //nothing to compare
      }
      for (int i = 0; i < hostNames.size(); i++)
      {
        String hostNameFromConfig = null;
        String hostName = (String) hostNames.get(i);

        //connect the host name to an IP, if applicable
        int numHostName = hostList.size();
        // There is no break, so every matching entry is applied. Once a match replaces hostName,
        // later entries are compared against that host name rather than the original text. An
        // entry matched by IP resolves to its host name.
        for (int j = 0; j < numHostName; j++)
        {
          boolean tst = false;
          String hostFromList = null;
          String IPFromList = null;
          hostInfo = (HostInfo) hostList.get(j);
          hostFromList = hostInfo.getHostName();
          IPFromList = hostInfo.getIP();
          if ((true == hostName.equals(hostFromList))
                                                                || (true ==
              hostName.equals(IPFromList)))
          {
            hostName = hostFromList;
            hostNameFromConfig = hostFromList;
          }
        }

        //now, see how host name in string matches up to an EMSa
        INaviObject emsaObject = null;
        // Case-sensitive match on the HostName property; the first EMSa that matches is used.
        for (int k = 0; k < emsaSet2.length; k++)
        {
          String emsaHostName = null;
          emsaHostName = ( (emsaSet2[k])).getPropertyValueByName(
              "HostName");
          if (true == hostName.equals(emsaHostName))
          {
            emsaObject = emsaSet2[k];
            break;
          }
        }
        //name was not found in EMSA
        if (null == emsaObject)
        {
          hostNameErr.add(hostNames.get(i));
          continue;
        }

        // Exceptions from one dialog are swallowed so that the remaining host names still get
        // their dialogs.
        try
        {
          QuietModeDlg qmd = new QuietModeDlg(emsaObject);
          qmd.showModalWindow(null);
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (NaviAPIException napie)
    {
      JNfxLog.DEBUG("Exception occurred",
                    "InsertTestEventHelper::_sendQMRequest()");
      if (null == _rscMgr)
      {
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
      }
      JNfxMessageBox.showErrorMessage(_rscMgr.getString(
          "MSG_MONITOR_BUSY_STR"), _rscMgr.getString(
          "QUIET_MODE_CFM_DLG_TITLE"));
    }
    vec.add(hostNameErr);
    vec.add(returnErr);
    return;
  }
  /**
   * Asks for confirmation with the EMSa host name as {0}. Only a return of 16 from
   * showConfirmationMessage counts as confirmed.
   */
  public static boolean confirmQuietMode(INaviObject emsaObject)
  {
    boolean retVal = false;
    if (null == _rscMgr)
    {
      _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    }

    //get host name for confirmation message
    String hostName = QuietModeHelper.getSP_Emsa_HostName(emsaObject);
    String message = _rscMgr.getString("QUIET_MODE_DLG_CFM");
    String title = _rscMgr.getString("QUIET_MODE_CFM_DLG_TITLE");
    MessageFormat messageFormat = new MessageFormat(message);

    Object params[] = new Object[1];
    params[0] = hostName;

    String msgFormatted = messageFormat.format(params);
    int returnVal = JNfxMessageBox.showConfirmationMessage(msgFormatted,
        title);
    if (returnVal == 16)
    {
      retVal = true;
    }

    return retVal;
  }


  /**
   * Returns a vector with element zero being hostNames that
   * neither matched an ip or hostname.
   * @param hostNames ArrayList of strings to send over quiet mode request.
   * @return Vector of quiet mode failures.
   */
  private static Vector _sendQMRequest(ArrayList hostNames)
  {
    Vector vec = new Vector(2);
    EmUtil template = new EmUtil();
    ArrayList hostNameErr = new ArrayList();
    ArrayList returnErr = new ArrayList();

    try
    {
      //first, get hostname/IP address relationships
      ArrayList hostList = template.getHostsInfo();
      HostInfo hostInfo = null;

      //second, get EMSa/hostname relationship
      INaviObject emsaSet2[] =
          template.getEMSasByType(2);

      if (null != hostNames)
      {
        for (int i = 0; i < hostNames.size(); i++)
        {
          String hostNameFromConfig = null;
          String hostName = (String) hostNames.get(i);

          //connect the host name to an IP, if applicable
          int numHostName = hostList.size();
          for (int j = 0; j < numHostName; j++)
          {
            boolean tst = false;
            String hostFromList = null;
            String IPFromList = null;
            hostInfo = (HostInfo) hostList.get(j);
            hostFromList = hostInfo.getHostName();
            IPFromList = hostInfo.getIP();
            if ((true == hostName.equals(hostFromList))
                                                                  || (true ==
                hostName.equals(IPFromList)))
            {
              hostName = hostFromList;
              hostNameFromConfig = hostFromList;
            }
          }

          //now, see how host name in string matches up to an EMSa
          INaviObject emsaObject = null;
          for (int k = 0; k < emsaSet2.length; k++)
          {
            String emsaHostName = null;
            emsaHostName = ( (emsaSet2[k])).getPropertyValueByName(
                "HostName");
            if (true == hostName.equals(emsaHostName))
            {
              emsaObject = emsaSet2[k];
              break;
            }
          }
          //name was not found in EMSA
          if (null == emsaObject)
          {
            hostNameErr.add(hostNames.get(i));
            continue;
          }

          // Uses the same host matching as showQuietModeDlg, then inserts a test event for each
          // matched EMSa.
          INaviValue retVal = template.insertTestEvent(emsaObject);
          ErrorWrapper errorWrapper = new ErrorWrapper(retVal);
          if (false == errorWrapper.getSuccess())
          {
            String formatString = _rscMgr.getString(
                "ERR_INSERT_TEST_EVENT_ON");
            MessageFormat messageFormat = new MessageFormat(formatString);
            Object params[] = new String[1];
            params[0] = hostName;
            String msgFormatted = messageFormat.format(params);
            // Element 1 holds pairs: each failed INaviValue followed by its formatted message.
            returnErr.add(retVal);
            returnErr.add(msgFormatted);
          }

        }
      }
    }
    catch (NaviAPIException napie)
    {
      JNfxLog.DEBUG("Exception occurred",
                    "InsertTestEventHelper::_sendQMRequest()");
    }
    vec.add(hostNameErr);
    vec.add(returnErr);
    return vec;
  }

  /**
   * Gets data by the type given.
   * @return List of strings
   */
  private static ArrayList _getData(INaviObject object, String verb)
  {
    ArrayList list = new ArrayList();

    // Verbs must match exactly. Any other verb gives an empty list, and a null verb throws
    // NullPointerException.
    if (0 == verb.compareTo("EM_EMSA_SET_QUIET_MODE"))
    {
      list = _getDataFromEmSA(object);
    }

    else if (0 == verb.compareTo("EM_SUB_SET_QUIET_MODE"))
    {
      list = _getDataFromSubsystem(object);
    }

    return list;
  }

  private static String getSP_Emsa_HostName(INaviObject emsaObject)
  {
    // the local agent when none is given, as EmUtil's quiet mode methods take it
    if (null == emsaObject)
    {
      emsaObject = new EmUtil().getEmSa();
    }
    //get the host name from the EM_SP object
    String hostName = emsaObject.getPropertyValueByName(
        "HostName");
    return hostName;
  }

  private static ArrayList _getDataFromSubsystem(INaviObject object)
  {
    ArrayList list = new ArrayList();
    // One IP per CIMOM that has a non-null URL. A null CIMOM array gives an empty list.
    ICimom array[] = object.getInstanceName().getCimomCluster().getAllCimoms();
    if (null == array)
    {
      return list;
    }
    for (int i = 0; i < array.length; i++)
    {
      ICimom cimom = null;
      cimom = array[i];
      String urlString = cimom.getURLasString();
      if (null != urlString)
      {
        list.add(JNfxNetUtils.getIPAddress(urlString));
      }
    }
    return list;
  }

  /**
   * Reports problems with JNfxMessageBoxes.
   * @param object NaviObject
   * @return ArrayList of strings, or null for a centralized EMSa.
   */
  private static ArrayList _getDataFromEmSA(INaviObject object)
  {
    ArrayList list = new ArrayList();
    EmUtil util = new EmUtil();
    // Returns an empty list when getEmconfig returns null. Returns null only for a centralized
    // EMSa, after showing its message. After any exception it shows the busy message and returns
    // an empty list.
    if (null == util.getEmconfig(object))
    {
      return list;
    }

    INaviProperty property = object.getPropertyByName(
        "IsCentralized");

    try
    {
      boolean bool = property.getValue().getAsBool();
      if (bool == false)
      {
        //use the host name of the emsa as the value
        String hostName = object.getPropertyValueByName(
            "HostName");
        list.add(hostName);
      }
      else
      {
        JNfxMessageBox.showMessage(_rscMgr.getString(
            "QUIET_MODE_CENTRALIZED_ERROR"),
                                   _rscMgr.getString(
            "QUIET_MODE_CFM_DLG_TITLE"));
        return null;
      }
    }
    catch (Exception e)
    {
      // Recreated here so the messages can still be shown if this runs before SetQuietMode has set
      // it.
      _rscMgr = new JNfxResourceManager("EventMonitorRsc");
      String resourceId = _rscMgr.getString(
          "ERR_INSERT_TEST_EVENT");
      JNfxMessageBox.showErrorMessage(_rscMgr.getString(
          "MSG_MONITOR_BUSY_STR"), resourceId);
      JNfxLog.DEBUG("Exception occurred", "InsertTestEventHelper::_getData()");
    }

    return list;
  }

  /**
   * A null result stops processing of the remaining objects, since the message has already been
   * shown. An empty list lets the loop continue but opens no dialog for that object.
   */
  public static void SetQuietMode(INaviObject navi[], String verb)
  {
    ArrayList array = null;
    if (null == _rscMgr)
    {
      _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    }

    try
    {
      for (int i = 0; i < navi.length; i++)
      {
        array = _getData(navi[i], verb);
        if (null == array)
        {
          //exit quietly -- already shown error message
          return;
        }
        QuietModeHelper.showQuietModeDlg(array);
      }
    }
    catch (Exception e)
    {
      JNfxLog.DEBUG("Exception occurred",
                    "InsertTestEventHelper::insertTestEvent()");
    }

  }

}
