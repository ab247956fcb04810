/*
 * Reads the SPID of a Clar_SPEndpoint object and follows three associations from it, to virtual
 * ports, IP assignments and network-admin objects, on top of the protocol-endpoint wrapper it
 * extends. Each accessor works on the inherited _naviObject. The association methods request only
 * the given property names and wrap each result through the matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_SPEndpointAuto extends JCIM_ProtocolEndpoint {
   public JClar_SPEndpointAuto(INaviObject object) {
      super(object);
   }

   public JClar_SPEndpointAuto(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SPEndpointAuto(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SPEndpointAuto(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }

   /**
    * Checks the name with testProperty, then reads the value as an int; a failed read is logged
    * under Clar_SPEndpoint and rethrown rather than returning the zero default.
    */
   public int SPID() throws Exception {
      int unused = 0;
      this.testProperty("SPID");
      int value = 0;

      try {
         value = this._naviObject.getPropertyByName("SPID").getValue().getAsInt();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_SPEndpoint", "Clar_SPEndpoint");
         throw ex;
      }

      return value;
   }

   /**
    * Returns null rather than an empty array when no Clar_VirtualPort is linked. Otherwise the
    * array has one slot per associated object, in the order the association returned them, each
    * filled by JClar_VirtualPortFactory with the same property names.
    */
   public JClar_VirtualPort[] Clar_VirtualPortHas_SPEndpoint(String[] propertyNames) {
      JClar_VirtualPort[] ports = null;
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Clar_VirtualPortHas_SPEndpoint", "Clar_VirtualPort", propertyNames));
      if (objects != null && objects.length != 0) {
         int length = objects.length;
         ports = new JClar_VirtualPort[length];

         for(int i = 0; i < length; ++i) {
            ports[i] = JClar_VirtualPortFactory.Create(objects[i], propertyNames);
         }
      }

      return ports;
   }

   /**
    * Follows the same pattern for Clar_IPAssignment objects: null when none are linked, otherwise
    * one factory-built wrapper per object.
    */
   public JClar_IPAssignment[] Clar_SPEndpointHas_IPAssignment(String[] propertyNames) {
      JClar_IPAssignment[] assignments = null;
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Clar_SPEndpointHas_IPAssignment", "Clar_IPAssignment", propertyNames));
      if (objects != null && objects.length != 0) {
         int length = objects.length;
         assignments = new JClar_IPAssignment[length];

         for(int i = 0; i < length; ++i) {
            assignments[i] = JClar_IPAssignmentFactory.Create(objects[i], propertyNames);
         }
      }

      return assignments;
   }

   /**
    * Follows the same pattern for NaviNetwork_SPNetAdmin objects, so callers must treat a null
    * result as no linked admins.
    */
   public JNaviNetwork_SPNetAdmin[] NaviNetwork_SPNetAdminHas_SPEndpoint(String[] propertyNames) {
      JNaviNetwork_SPNetAdmin[] admins = null;
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviNetwork_SPNetAdminHas_SPEndpoint", "NaviNetwork_SPNetAdmin", propertyNames));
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
