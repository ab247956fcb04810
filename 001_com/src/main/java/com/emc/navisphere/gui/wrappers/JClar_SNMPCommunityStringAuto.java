/*
 * Wraps a management object of CIM class Clar_SNMPCommunityString so the GUI can read its SPID,
 * push new settings as XML and walk to the network-admin objects linked to it. Every member works
 * through the _naviObject held by the parent wrapper, and the constructors only forward their
 * arguments to that parent.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_SNMPCommunityStringAuto extends JCIM_SNMPCommunityString {
   public JClar_SNMPCommunityStringAuto(INaviObject object) {
      super(object);
   }

   public JClar_SNMPCommunityStringAuto(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SNMPCommunityStringAuto(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SNMPCommunityStringAuto(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }

   /**
    * Runs testProperty on the name first, then reads the value as an int; a failed read is logged
    * under the class name and rethrown, so a caller never gets the zero default back from a failed
    * read.
    */
   public int SPID() throws Exception {
      int unused = 0;
      this.testProperty("SPID");
      int value = 0;

      try {
         value = this._naviObject.getPropertyByName("SPID").getValue().getAsInt();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_SNMPCommunityString", "Clar_SNMPCommunityString");
         throw ex;
      }

      return value;
   }

   /**
    * Sends the XML text as the single input parameter, named
    * Clar_SNMPCommunityStringSettingsAsXML, of the remote ModifySettings method.
    */
   public JNavi_Error ModifySettings(String settingsXml) throws Exception {
      JNavi_Error error = null;
      Param param = new Param("Clar_SNMPCommunityStringSettingsAsXML", settingsXml);
      INaviActualParameter[] parameters = new INaviActualParameter[]{param};
      ParamArrayList outParameters = new ParamArrayList();
      INaviValue value = this._naviObject.executeMethod("ModifySettings", parameters, outParameters);
      // No returned value means null comes back; otherwise the value is copied as a Navi_Error
      // object and wrapped by its factory, and a failure there is logged and rethrown.
      if (value != null) {
         try {
            error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception ex) {
            JNfxLog.ERROR("Exception generated in method ModifySettingsobtaining return result", "ModifySettings");
            throw ex;
         }
      }

      return error;
   }

   /**
    * Asks the association for NaviNetwork_SPNetAdmin objects with only the given property names,
    * then wraps each one through its factory with the same names.
    */
   public JNaviNetwork_SPNetAdmin[] NaviNetwork_SPNetAdminHas_SNMPCommunityString(String[] propertyNames) {
      JNaviNetwork_SPNetAdmin[] admins = null;
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviNetwork_SPNetAdminHas_SNMPCommunityString", "NaviNetwork_SPNetAdmin", propertyNames));
      // When nothing is linked the result is null, not an empty array, so callers must check for
      // null before looping.
      if (objects != null && objects.length != 0) {
         int length = objects.length;
         admins = new JNaviNetwork_SPNetAdmin[length];

         for(int i = 0; i < length; ++i) {
            admins[i] = JNaviNetwork_SPNetAdminFactory.Create(objects[i], propertyNames);
         }
      }

      return admins;
   }
}
