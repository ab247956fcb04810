/*
 * Wraps an EV_Host object: five getters read host properties through testProperty and
 * getPropertyByName, and four methods call executeMethod on the inherited _naviObject.
 * AddHostConnection uses its one-element array as an in-out slot. It sends the first connection's
 * instance name and replaces that slot with a wrapper built from the returned hostConnection
 * output parameter. GetDeviceName and UpdateEVHost map a missing result to unavailable and false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_HostAuto extends JEV_Object {

  public JEV_HostAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_HostAuto(INaviObject naviObject, boolean clone) {
    super(naviObject, clone);
  }

  public JEV_HostAuto(INaviObject naviObject, String[] propNames) {
    super(naviObject, propNames);
  }

  public JEV_HostAuto(INaviObject naviObject, boolean clone, String[] propNames) {
    super(naviObject, clone, propNames);
  }

  /**
   * The getters follow one pattern: testProperty runs outside the try, then the property is read
   * and converted. Any read failure is logged under EV_Host and rethrown rather than answered with
   * the starting default.
   */
  public String HostName() throws Exception {
    String value = "unavailable";
    testProperty("HostName");
    try {
      value = _naviObject.getPropertyByName("HostName").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_Host","EV_Host");
      throw(e);
    }
    return value;
  }

  public String IPAddress() throws Exception {
    String value = "unavailable";
    testProperty("IPAddress");
    try {
      value = _naviObject.getPropertyByName("IPAddress").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IPAddress in class EV_Host","EV_Host");
      throw(e);
    }
    return value;
  }

  public String HostID() throws Exception {
    String value = "unavailable";
    testProperty("HostID");
    try {
      value = _naviObject.getPropertyByName("HostID").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_Host","EV_Host");
      throw(e);
    }
    return value;
  }

  /**
   * Read with getAsUInt into a long; this is the only numeric property of the class.
   */
  public long NumberOfDevices() throws Exception {
    long value = 0;
    testProperty("NumberOfDevices");
    try {
      value = _naviObject.getPropertyByName("NumberOfDevices").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfDevices in class EV_Host","EV_Host");
      throw(e);
    }
    return value;
  }

  public String ApplicationRevision() throws Exception {
    String value = "unavailable";
    testProperty("ApplicationRevision");
    try {
      value = _naviObject.getPropertyByName("ApplicationRevision").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ApplicationRevision in class EV_Host","EV_Host");
      throw(e);
    }
    return value;
  }

  /**
   * Only hostConnection[0] is used, both as input and as output. An empty array fails with
   * ArrayIndexOutOfBoundsException, and a null first element with NullPointerException, before
   * anything is sent. A null server result leaves the return value at 0.
   */
  public long AddHostConnection(JEV_HostConnection[] hostConnection) throws Exception {
    long ret = 0;
    Param  param_hostConnection = new Param("hostConnection",hostConnection[0].getNaviObject().getInstanceName());
    INaviValue result = null;
    INaviActualParameter[] inparms = {param_hostConnection};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("AddHostConnection",inparms,outputParams);
    if (result != null ) {
      try {
        ret = result.getAsUInt();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method AddHostConnection" + "obtaining return result","AddHostConnection");
        throw(e);
      }
    }

    // Scans every output parameter, skipping null entries and names other than hostConnection; if
    // more than one matches, the last one processed decides hostConnection[0].
    INaviActualParameter[] myoutputParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i =0; i < myoutputParams.length;i++) {
      if (myoutputParams[i] == null || (myoutputParams[i].getName().compareTo("hostConnection") != 0)) {
        continue;
      }
      try {
        // An array-valued output uses its first element, and an empty array leaves
        // hostConnection[0] as the caller passed it; a single value is wrapped directly. Either
        // way, the new wrapper is built with clone set to true.
        if (myoutputParams[i].getValue().getType().isArray()) {
          INaviValue[] aV = myoutputParams[i].getValue().getAsArray();
          if (aV != null && aV.length > 0) {
            hostConnection[0] = JEV_HostConnectionFactory.Create(myoutputParams[i].getValue().getAsArray()[0].getAsObject(),true);
          }
        } else {
          hostConnection[0] = JEV_HostConnectionFactory.Create(myoutputParams[i].getValue().getAsObject(),true);
        }
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception retrieving output parameter hostConnection " + "in method AddHostConnection","AddHostConnection");
        // Clearing the slot before rethrowing means that after a failed conversion the caller
        // finds null there instead of the connection it sent.
        hostConnection[0] = null;
        throw(e);
      }
    }
    return ret;
  }

  /**
   * The result and output parameters are ignored; only an exception signals failure.
   */
  public void SetHostID(String hostID) throws Exception {

    Param  param_hostID = new Param("hostID",hostID);
    INaviActualParameter[] inparms = {param_hostID};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetHostID",inparms,outputParams);
  }

  /**
   * The index is passed through unchecked. A null server result returns the text unavailable, so
   * callers cannot tell a missing answer from a device literally named unavailable.
   */
  public String GetDeviceName(long index) throws Exception {
    String ret = "unavailable";
    Param  param_index = new Param("index",index);
    INaviValue result = null;
    INaviActualParameter[] inparms = {param_index};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("GetDeviceName",inparms,outputParams);
    if (result != null ) {
      try {
        ret = result.getAsString();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method GetDeviceName" + "obtaining return result","GetDeviceName");
        throw(e);
      }
    }
    return ret;
  }

  /**
   * Sends the JEV_Server's instance name as updateSource. A null result returns false, just as a
   * server reply of false does.
   */
  public boolean UpdateEVHost(JEV_Server updateSource) throws Exception {
    boolean ret = false;
    Param  param_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
    INaviValue result = null;
    INaviActualParameter[] inparms = {param_updateSource};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("UpdateEVHost",inparms,outputParams);
    if (result != null ) {
      try {
        ret = result.getAsBool();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method UpdateEVHost" + "obtaining return result","UpdateEVHost");
        throw(e);
      }
    }
    return ret;
  }

}
