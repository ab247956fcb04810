/*
 * Wraps a NaviSec_Certificate management object so the GUI can read certificate properties and get
 * display-ready text derived from them. Each raw getter reads one named property from the wrapped
 * object, logs any failure, and rethrows it. The derived getters build on subject() and issuer(),
 * which swap escaped commas for a marker so that splitting on ',' only breaks between name fields;
 * each derived getter then turns the marker back into a plain comma. Dates are reformatted and
 * missing values become a localized "not available" string looked up through the class's shared
 * static resource manager.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.SimpleDateFormat;

public class JNaviSec_Certificate extends JEV_BASE implements IFxActionSource {
  /**
   * Marker that subject() and issuer() put in place of each backslash-escaped comma; the CN/O/OU
   * extractors turn it back into a bare ',' just before they return.
   */
  private String comma = "<--comma-->";

  /**
   * Shared by every instance; getRscMgr() rebuilds it if it is ever null.
   */
  private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Certificate");


  /**
   * Same as Create(obj, false, null): no async attribute setup.
   */
  public static JNaviSec_Certificate Create(INaviObject obj) {
    return Create(obj, false, null);
  }

  public static JNaviSec_Certificate Create(INaviObject obj,
                                            boolean flagInitAsyncAttribs) {
    return Create(obj, flagInitAsyncAttribs, null);
  }

  /**
   * Passing an attribute list always turns async initialization on.
   */
  public static JNaviSec_Certificate Create(INaviObject obj,
                                            String[] asyncAttribs) {
    return Create(obj, true, asyncAttribs);
  }

  /**
   * Returns null, not an exception, when the object's class name is anything other than
   * NaviSec_Certificate, so callers must null-check; obj and its instance name must be non-null.
   */
  public static JNaviSec_Certificate Create(INaviObject obj,
                                            boolean flagInitAsyncAttribs,
                                            String[] asyncAttribs) {
    JNaviSec_Certificate retObj = null;
    if (obj.getInstanceName().getClassName().equals("NaviSec_Certificate")) {
      retObj = new JNaviSec_Certificate(obj, flagInitAsyncAttribs, asyncAttribs);
    }
    return retObj;
  }

  /**
   * Each constructor passes its arguments unchanged to JEV_BASE and does not check the object's
   * class; Create is the path that does.
   */
  public JNaviSec_Certificate(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviSec_Certificate(INaviObject naviObject,
                              boolean flagInitAsyncAttribs) {
    super(naviObject, flagInitAsyncAttribs);
  }

  public JNaviSec_Certificate(INaviObject naviObject, String[] asyncAttribs) {
    super(naviObject, asyncAttribs);
  }

  public JNaviSec_Certificate(INaviObject naviObject,
                              boolean flagInitAsyncAttribs,
                              String[] asyncAttribs) {
    super(naviObject, flagInitAsyncAttribs, asyncAttribs);
  }

  /**
   * Returns the Subject text with escaped commas still in place; a failed read is logged and
   * rethrown, so callers get either the property text or the exception.
   */
  public String subjectRaw() throws Exception {
    //getting property "Subject"
    String propval = "unavailable";
    // Runs before the read, so anything testProperty throws escapes without the log entry below.
    this.testProperty("Subject");
    try {
      propval = _naviObject.getPropertyByName("Subject").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property Subject in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  /**
   * For example, "CN=a\,b,O=X" becomes "CN=a" + marker + "b,O=X", so a later split on ',' sees
   * only two fields.
   */
  public String subject() throws Exception {
    return subjectRaw().replace("\\,", comma);
  }

  public String issuerRaw() throws Exception {
    //getting property "issuer"
    String propval = "unavailable";
    this.testProperty("issuer");
    try {
      propval = _naviObject.getPropertyByName("issuer").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property issuer in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  /**
   * Same escaping as subject(), applied to the issuer property.
   */
  public String issuer() throws Exception {
    return issuerRaw().replace("\\,", comma);
  }

  public String serial() throws Exception {
    //getting property "serial"
    String propval = "unavailable";
    this.testProperty("serial");
    try {
      propval = _naviObject.getPropertyByName("serial").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property serial in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String startDate() throws Exception {
    //getting property "startDate"
    String propval = "unavailable";
    this.testProperty("startDate");
    try {
      propval = _naviObject.getPropertyByName("startDate").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property startDate in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String expirationDate() throws Exception {
    //getting property "expirationDate"
    String propval = "unavailable";
    this.testProperty("expirationDate");
    try {
      propval = _naviObject.getPropertyByName("expirationDate").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property expirationDate in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String friendlyName() throws Exception {
    //getting property "friendlyName"
    String propval = "unavailable";
    this.testProperty("friendlyName");
    try {
      propval = _naviObject.getPropertyByName("friendlyName").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property friendlyName in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String usage() throws Exception {
    //getting property "usage"
    String propval = "unavailable";
    this.testProperty("usage");
    try {
      propval = _naviObject.getPropertyByName("usage").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property usage in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String purpose() throws Exception {
    //getting property "purpose"
    String propval = "unavailable";
    this.testProperty("purpose");
    try {
      propval = _naviObject.getPropertyByName("purpose").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property purpose in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String sha1Fingerprint() throws Exception {
    //getting property "sha1Fingerprint"
    String propval = "unavailable";
    this.testProperty("sha1Fingerprint");
    try {
      propval = _naviObject.
          getPropertyByName("sha1Fingerprint").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property sha1Fingerprint in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  public String md5Fingerprint() throws Exception {
    //getting property "md5Fingerprint"
    String propval = "unavailable";
    this.testProperty("md5Fingerprint");
    try {
      propval = _naviObject.getPropertyByName("md5Fingerprint").getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property md5Fingerprint in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return propval;
  }

  /**
   * Reads the boolean privKey property; false is only the starting value and is replaced on
   * success, since failures are rethrown.
   */
  public boolean privKey() throws Exception {
    //getting property "privKey"
    boolean proptype = false;
    this.testProperty("privKey");
    try {
      proptype = _naviObject.getPropertyByName("privKey").getValue().getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property privKey in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return proptype;
  }

  public boolean trusted() throws Exception {
    //getting property "trusted"
    boolean proptype = false;
    this.testProperty("trusted");
    try {
      proptype = _naviObject.getPropertyByName("trusted").getValue().getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property trusted in class NaviSec_Certificate",
                    "NaviSec_Certificate");
      throw e;
    }
    return proptype;
  }

  /**
   * Extracts the text after the first "CN=" in the issuer, up to the next unescaped comma or the
   * end of the string. With no CN= field it returns the localized not-available text. Example:
   * "O=X,CN=Root\,CA" gives "Root,CA".
   */
  public String issuerCommonName() throws Exception {

    String CN = "";

    try {
      String issuerCN = issuer();
      String issuerCN_tag = "CN=";

      int idx1 = issuerCN.indexOf(issuerCN_tag);
      // When idx1 is -1, indexOf treats the negative start as 0; the result is unused in that case
      // because the idx1 branch is checked first.
      int idx2 = issuerCN.indexOf(',', idx1);
      if (idx1 == -1) {
        CN = getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      } else if (idx2 == -1) {
        CN = issuerCN.substring(idx1 + issuerCN_tag.length());
      } else {
        CN = issuerCN.substring(idx1 + issuerCN_tag.length(), idx2);
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property issuerCommonName in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }

    // Restores escaped commas inside the value as plain commas; the resource text contains no
    // marker and passes through as it is.
    return CN.replace(comma, ",");
  }

  /**
   * Same extraction as issuerCommonName, but for the first occurrence of "O=" in the issuer.
   */
  public String issuerOrganization() throws Exception {

    String O = "";

    try {
      String issuerO = issuer();
      String issuerO_tag = "O=";

      int idx1 = issuerO.indexOf(issuerO_tag);
      int idx2 = issuerO.indexOf(',', idx1);

      if (idx1 == -1) {
        O = getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      } else if (idx2 == -1) {
        O = issuerO.substring(idx1 + issuerO_tag.length());
      } else {
        O = issuerO.substring(idx1 + issuerO_tag.length(), idx2);
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property issuerOrganization in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }

    return O.replace(comma, ",");
  }

  /**
   * Same extraction for the first "OU=" in the issuer.
   */
  public String issuerOrganizationUnit() throws Exception {

    String OU = "";

    try {
      String issuerOU = issuer();
      String issuerOU_tag = "OU=";

      int idx1 = issuerOU.indexOf(issuerOU_tag);
      int idx2 = issuerOU.indexOf(',', idx1);

      if (idx1 == -1) {
        OU = getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      } else if (idx2 == -1) {
        OU = issuerOU.substring(idx1 + issuerOU_tag.length());
      } else {
        OU = issuerOU.substring(idx1 + issuerOU_tag.length(), idx2);
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property issuerOrganizationUnit in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }

    return OU.replace(comma, ",");
  }

  /**
   * Unlike the issuer extractors, this collects every CN in the subject and joins them with ", ".
   * Example: "CN=h1,O=X,CN=h2" produces "h1, h2". If there is no CN at all, the result is the
   * not-available text.
   */
  public String subjectCommonName() throws Exception {

    StringBuffer CN = new StringBuffer();
    try {
      String subjectCN = subject();
      String subjectCN_tag = "CN=";

      int idx1 = subjectCN.indexOf(subjectCN_tag);
      int idx2 = -1;

      while (idx1 != -1) {

        // Adds a separator only between values, never before the first one.
        if (CN.length() != 0) {
          CN.append(", ");
        }

        // The search starts at the tag itself; escaped commas inside the value are already markers
        // and do not stop it.
        idx2 = subjectCN.indexOf(',', idx1);
        if (idx2 == -1) {
          CN.append(subjectCN.substring(idx1 + subjectCN_tag.length()));
          // The last CN ran to the end of the string, so there is nothing left to scan.
          break;
        } else {
          CN.append(subjectCN.substring(idx1 + subjectCN_tag.length(), idx2));
        }

        // The next search starts at the comma that ended this value, so the same CN is not found
        // twice.
        idx1 = subjectCN.indexOf(subjectCN_tag, idx2);
      }

    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property subjectCommonName in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }
    // The empty check comes after the loop, so a subject whose only CN values are empty also
    // reports not-available.
    if (CN.length() == 0) {
      return _rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
    } else {
      return CN.toString().replace(comma, ",");
    }
  }

  /**
   * Extracts the first "O=" field from the subject, the same way issuerOrganization does.
   */
  public String subjectOrganization() throws Exception {

    String O = "";

    try {
      String subjectO = subject();
      String subjectO_tag = "O=";

      int idx1 = subjectO.indexOf(subjectO_tag);
      int idx2 = subjectO.indexOf(',', idx1);

      if (idx1 == -1) {
        O = getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      } else if (idx2 == -1) {
        O = subjectO.substring(idx1 + subjectO_tag.length());
      } else {
        O = subjectO.substring(idx1 + subjectO_tag.length(), idx2);
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property subjectOrganization in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }

    return O.replace(comma, ",");
  }

  /**
   * Extracts the first "OU=" field from the subject.
   */
  public String subjectOrganizationUnit() throws Exception {

    String OU = "";

    try {
      String subjectOU = subject();
      String subjectOU_tag = "OU=";

      int idx1 = subjectOU.indexOf(subjectOU_tag);
      int idx2 = subjectOU.indexOf(',', idx1);

      if (idx1 == -1) {
        OU = getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      } else if (idx2 == -1) {
        OU = subjectOU.substring(idx1 + subjectOU_tag.length());
      } else {
        OU = subjectOU.substring(idx1 + subjectOU_tag.length(), idx2);
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property subjectOrganizationUnit in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }

    return OU.replace(comma, ",");
  }

  /**
   * Turns the raw startDate into display text in one of three ways. Fewer than 8 characters gives
   * not-available. A value containing ':' is returned unchanged. Otherwise the first eight
   * characters are read as yyyyMMdd and written as MM/dd/yyyy.
   */
  public String startDateString() throws Exception {
    try {
      String d = startDate();
      // Checked first so that substring(0, 8) below can never go out of range.
      if (d.length() < 8) {
        return getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      }
      // Values with a colon are taken to be already readable and are passed through without
      // parsing.
      if (d.indexOf(":")!=-1){
        return d;
      }else{
        // A new SimpleDateFormat is made on every call; the parser's default leniency decides how
        // out-of-range digits are handled, and text it cannot parse throws ParseException, which
        // is logged and rethrown.
        SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd");        
        return new SimpleDateFormat("MM/dd/yyyy").
            format(parser.parse(d.substring(0, 8)));
      }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property startDateString in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }
  }

  /**
   * Same three-way formatting as startDateString, applied to expirationDate.
   */
  public String expirationDateString() throws Exception {
    try {
      String d = expirationDate();
      if (d.length() < 8) {
        return getRscMgr().getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
      }
      if (d.indexOf(":")!=-1){
         return d;
       }else{
      SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd");
      return new SimpleDateFormat("MM/dd/yyyy").
          format(parser.parse(d.substring(0, 8)));
       }
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property expirationDateString in class NaviSec_Certificate",
                    "NaviSec_Certificate");

      throw e;
    }
  }

  /**
   * Static accessor used by the extractors; it may still return null if constructing the manager
   * throws.
   */
  public static JNfxResourceManager getRscMgr() {
    try {
      if (_rscMgr == null) {
        _rscMgr = new JNfxResourceManager("Certificate");
      }
    }
    catch (Exception e) {
      // Construction failures are logged and swallowed here instead of propagating to the caller.
      JNfxLog.ERROR(e.getMessage(),
                    "JNaviSec_CertificateAuto::getRscMgr");
    }
    return _rscMgr;
  }

    /**
     * Returns the instance name as text, giving each certificate wrapper a key for the action
     * framework.
     */
    public String getKey()  {
      //IFxActionSource interface method
      return getInstanceName().toString();
    }
}
