/*
 * Wraps a NaviSec_CertificateFeature object: two property readers, plus typed calls that run
 * remote methods on the wrapped object to add, remove, list, parse and validate certificates and
 * to set the expiration-notification value. Each method call packs its inputs as named Param
 * objects, calls executeMethod with an empty ParamArrayList that receives the output parameters,
 * and converts a non-null return value into a JNavi_Error. Methods with outputs then walk the
 * returned list by parameter name and write into caller-supplied containers. Each output
 * certificate is wrapped through JNaviSec_Certificate.Create with async initialization on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * All state lives in the wrapped _naviObject inherited from JEV_Feature; this class holds no
 * fields of its own.
 */
public class JNaviSec_CertificateFeature extends JEV_Feature {
  public static JNaviSec_CertificateFeature Create(INaviObject obj) {
    return Create(obj, false, null);
  }

  public static JNaviSec_CertificateFeature Create(INaviObject obj,
      boolean flagInitAsyncAttribs) {
    return Create(obj, flagInitAsyncAttribs, null);
  }

  public static JNaviSec_CertificateFeature Create(INaviObject obj,
      String[] asyncAttribs) {
    return Create(obj, true, asyncAttribs);
  }

  /**
   * Returns null unless the object's class name is exactly NaviSec_CertificateFeature.
   */
  public static JNaviSec_CertificateFeature Create(INaviObject obj,
      boolean flagInitAsyncAttribs, String[] asyncAttribs) {
    JNaviSec_CertificateFeature retObj = null;
    if (obj.getInstanceName().getClassName().equals("NaviSec_CertificateFeature")) {
      retObj = new JNaviSec_CertificateFeature(obj, flagInitAsyncAttribs,
                                               asyncAttribs);
    }
    return retObj;
  }

  public JNaviSec_CertificateFeature(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviSec_CertificateFeature(INaviObject naviObject,
      boolean flagInitAsyncAttribs) {
    super(naviObject, flagInitAsyncAttribs);
  }

  public JNaviSec_CertificateFeature(INaviObject naviObject, String[] asyncAttribs) {
    super(naviObject, asyncAttribs);
  }

  public JNaviSec_CertificateFeature(INaviObject naviObject,
      boolean flagInitAsyncAttribs, String[] asyncAttribs) {
    super(naviObject, flagInitAsyncAttribs, asyncAttribs);
  }

  /**
   * Reads the string property "key"; a failure is logged and rethrown.
   */
  public String key() throws Exception {
    //getting property "key"
    String propval = "unavailable";
    this.testProperty("key");
    try {
      propval = _naviObject.getPropertyByName("key").getValue().getAsString();
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property key in class NaviSec_CertificateFeature",
                    "NaviSec_CertificateFeature");
      throw e;
    }
    return propval;
  }

  /**
   * Reads NotifyExpiration as an unsigned int, widened into a long so that values above
   * Integer.MAX_VALUE stay positive.
   */
  public long NotifyExpiration() throws Exception {
    //getting property "NotifyExpiration"
    long proptype = 0L;
    this.testProperty("NotifyExpiration");
    try {
      proptype = _naviObject.getPropertyByName("NotifyExpiration").getValue().
          getAsUInt();
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property NotifyExpiration in class NaviSec_CertificateFeature",
                    "NaviSec_CertificateFeature");
      throw e;
    }
    return proptype;
  }

  /**
   * Sends certificateString as the single input; the result is null when the call returns no
   * value, otherwise the converted error object.
   */
  public JNavi_Error AddCertificates(String certificateString) throws Exception {
    //executing method "AddCertificates"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("certificateString", certificateString);
    INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
    fcaParamList[0] = param0;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "AddCertificates", fcaParamList, retList);
    // A null return from executeMethod is passed back to the caller as a null JNavi_Error.
    if (naviRetval != null) {
      try {
        // Copies the returned value as a Navi_Error object and wraps it; a conversion failure is
        // logged and rethrown.
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method AddCertificates return result",
            "AddCertificates");
        throw e;
      }
    }
    return retval;
  }

  /**
   * Sends issuer and serialNumber as two named inputs, in that order; there are no outputs to
   * read.
   */
  public JNavi_Error RemoveCertificates(String issuer, String serialNumber) throws Exception {
    //executing method "RemoveCertificates"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("issuer", issuer);
    Param param1 = new Param("serialNumber", serialNumber);
    INaviActualParameter[] fcaParamList = new INaviActualParameter[2];
    fcaParamList[0] = param0;
    fcaParamList[1] = param1;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "RemoveCertificates", fcaParamList, retList);
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method RemoveCertificates return result",
            "RemoveCertificates");
        throw e;
      }
    }
    return retval;
  }

  /**
   * Takes no inputs and fills two outputs. Certificates are appended to certificateList without
   * clearing it first, and notifyExpiration[0] receives the notification value, so the caller must
   * pass an array of at least one element. Outputs are read even when a JNavi_Error is returned.
   */
  public JNavi_Error ListCertificates(ArrayList<JNaviSec_Certificate> certificateList,
      long[] notifyExpiration) throws Exception {
    //executing method "ListCertificates"
    JNavi_Error retval = null;
    //dim's
    INaviActualParameter[] fcaParamList = new INaviActualParameter[0];
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "ListCertificates", fcaParamList, retList);
    // The error object is built before outputs are read; if that conversion throws, the output
    // lists are never filled.
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method ListCertificates return result",
            "ListCertificates");
        throw e;
      }
    }
    INaviActualParameter[] naviRetList;
    // Copies the filled output list into an array so entries can be read by index.
    naviRetList = (INaviActualParameter[]) (INaviActualParameter[])
        retList.toArray(new INaviActualParameter[retList.size()]);
    //actual parameter assignment loop to client parameter list
    int i;
    // Entries are matched by name, so their order in the list does not matter; null entries and
    // names other than the two expected are skipped.
    for (i = 0; i < naviRetList.length; i++) {
      if (naviRetList[i] != null) {
        if (naviRetList[i].getName().compareTo("certificateList") == 0) {
          try {
            // The output can come back as an array of objects or as a single object; both forms
            // end up as list elements.
            if (naviRetList[i].getValue().getType().isArray()) {
              int k;
              for (k = 0; k < naviRetList[i].getValue().getAsArray().length;
                   k++) {
                // Create returns null for an element whose class is not NaviSec_Certificate, so
                // certificateList can receive null entries.
                certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                    getValue().getAsArray()[k].getAsObject(), true));
              }
            }
            else {
              certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                  getValue().getAsObject(), true));
            }
          }
          catch (Exception e) {

            JNfxLog.ERROR(
                "Exception retrieving output parameter certificateList in method ListCertificates",
                "ListCertificates");
            throw e;
          }
        }
        else if (naviRetList[i].getName().compareTo("notifyExpiration") == 0) {
          try {
            if (naviRetList[i].getValue().getType().isArray()) {
              // From an array value, only the first element is used.
              notifyExpiration[0] = naviRetList[i].getValue().getAsArray()[0].
                  getAsUInt();
            }
            else {
              notifyExpiration[0] = naviRetList[i].getValue().getAsUInt();
            }
          }
          catch (Exception e) {

             JNfxLog.ERROR(
                 "Exception retrieving output parameter notifyExpiration in method ListCertificates",
                 "ListCertificates");
             // Sets -1 before rethrowing so the caller's slot does not keep a stale value if it
             // catches the exception.
             notifyExpiration[0] = -1;
             throw e;
          }
        }
      }
    }
    return retval;
  }

  /**
   * Sends certificateString and appends each parsed certificate to the caller's list, reading only
   * the certificateList output. Example: three certificates in an array output add three wrappers
   * after whatever the list already held.
   */
  public JNavi_Error ParseCertificates(String certificateString,
      ArrayList<JNaviSec_Certificate> certificateList) throws Exception {
    //executing method "ParseCertificates"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("certificateString", certificateString);
    INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
    fcaParamList[0] = param0;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "ParseCertificates", fcaParamList, retList);
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method ParseCertificates return result",
            "ParseCertificates");
        throw e;
      }
    }
    INaviActualParameter[] naviRetList;
    naviRetList = (INaviActualParameter[]) (INaviActualParameter[])
        retList.toArray(new INaviActualParameter[retList.size()]);
    //actual parameter assignment loop to client parameter list
    int i;
    // Same name-matching loop as ListCertificates, but with no notifyExpiration branch.
    for (i = 0; i < naviRetList.length; i++) {
      if (naviRetList[i] != null) {
        if (naviRetList[i].getName().compareTo("certificateList") == 0) {
          try {
            if (naviRetList[i].getValue().getType().isArray()) {
              int k;
              for (k = 0; k < naviRetList[i].getValue().getAsArray().length;
                   k++) {
                certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                    getValue().getAsArray()[k].getAsObject(), true));
              }
            }
            else {
              certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                  getValue().getAsObject(), true));
            }
          }
          catch (Exception e) {
            JNfxLog.ERROR(
                "Exception retrieving output parameter certificateList in method ParseCertificates",
                "ParseCertificates");
            throw e;
          }
        }
      }
    }
    return retval;
  }

  /**
   * Same call pattern and output handling as ParseCertificates, but it calls the server method
   * ParseCertificatesEx.
   */
  public JNavi_Error ParseCertificatesEx(String certificateString,
                                           ArrayList<JNaviSec_Certificate>
                                           certificateList) throws Exception {
      //executing method "ParseCertificatesEx"
      JNavi_Error retval = null;
      //dim's
      Param param0 = new Param("certificateString", certificateString);
      INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
      fcaParamList[0] = param0;
      //out's
      ParamArrayList retList = new ParamArrayList();
      //execute it!
      INaviValue naviRetval = _naviObject.executeMethod(
          "ParseCertificatesEx", fcaParamList, retList);
      if (naviRetval != null) {
        try {
          retval = JNavi_ErrorFactory.Create(WrapperUtility.
                                             CopyObjectFromValue(
      naviRetval, "Navi_Error"), true);
}
catch (Exception e) {
  JNfxLog.ERROR(
          "Exception generated in method ParseCertificatesEx return result",
      "ParseCertificatesEx");
  throw e;
}
      }
      INaviActualParameter[] naviRetList;
      naviRetList = (INaviActualParameter[]) (INaviActualParameter[])
          retList.toArray(new INaviActualParameter[retList.size()]);
      //actual parameter assignment loop to client parameter list
      int i;
      for (i = 0; i < naviRetList.length; i++) {
        if (naviRetList[i] != null) {
          if (naviRetList[i].getName().compareTo("certificateList") == 0) {
            try {
              if (naviRetList[i].getValue().getType().isArray()) {
                int k;
                for (k = 0; k < naviRetList[i].getValue().getAsArray().length;
                     k++) {
                  certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                      getValue().getAsArray()[k].getAsObject(), true));
                }
              }
              else {
                certificateList.add(JNaviSec_Certificate.Create(naviRetList[i].
                    getValue().getAsObject(), true));
              }
            }
            catch (Exception e) {
              JNfxLog.ERROR(
                  "Exception retrieving output parameter certificateList in method ParseCertificatesEx",
                  "ParseCertificatesEx");
              throw e;
            }
          }
        }
      }
       return retval;
}

  /**
   * Sends certificateString to IsaValidChain and returns only the converted error object; no
   * output parameters are read.
   */
  public JNavi_Error IsaValidChain(String certificateString) throws Exception {
    //executing method "IsaValidChain"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("certificateString", certificateString);
    INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
    fcaParamList[0] = param0;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "IsaValidChain", fcaParamList, retList);
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method IsaValidChain return result",
            "IsaValidChain");
        throw e;
      }
    }
    return retval;
  }

  /**
   * Sends certificateString to ValidateCertificates; the result is returned as a JNavi_Error or
   * null.
   */
  public JNavi_Error ValidateCertificates(String certificateString) throws Exception {
    //executing method "ValidateCertificates"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("certificateString", certificateString);
    INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
    fcaParamList[0] = param0;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "ValidateCertificates", fcaParamList, retList);
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method ValidateCertificates return result",
            "ValidateCertificates");
        throw e;
      }
    }
    return retval;
  }

  /**
   * Sends notifyExpiration as one named long input; the value read back by NotifyExpiration() and
   * ListCertificates() is the one this call is meant to change on the server object.
   */
  public JNavi_Error SetNotifyExpiration(long notifyExpiration) throws Exception {
    //executing method "SetNotifyExpiration"
    JNavi_Error retval = null;
    //dim's
    Param param0 = new Param("notifyExpiration", notifyExpiration);
    // A one-element input array, in the same form as the other single-input calls.
    INaviActualParameter[] fcaParamList = new INaviActualParameter[1];
    fcaParamList[0] = param0;
    //out's
    ParamArrayList retList = new ParamArrayList();
    //execute it!
    INaviValue naviRetval = _naviObject.executeMethod(
        "SetNotifyExpiration", fcaParamList, retList);
    if (naviRetval != null) {
      try {
        retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
            naviRetval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR(
            "Exception generated in method SetNotifyExpiration return result",
            "SetNotifyExpiration");
        throw e;
      }
    }
    return retval;
  }
}
