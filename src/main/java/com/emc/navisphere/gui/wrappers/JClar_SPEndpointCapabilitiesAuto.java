/*
 * Exposes seven boolean capability flags of a Clar_SPEndpointCapabilities object, covering DHCP,
 * DHCPv6, DNS, DNS registration, IPv6, IPSec and whether TCP listening ports can be set, plus the
 * link back to network ports. Every getter follows one sequence: testProperty on the name, read
 * the value as a boolean, and on failure log under the class name and rethrow. A false result
 * therefore means the property was read as false, never that the read threw.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_SPEndpointCapabilitiesAuto extends JCIM_Capabilities {
   public JClar_SPEndpointCapabilitiesAuto(INaviObject object) {
      super(object);
   }

   public JClar_SPEndpointCapabilitiesAuto(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SPEndpointCapabilitiesAuto(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SPEndpointCapabilitiesAuto(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }

   /**
    * The log call names both the property and the class, so a failure can be traced to this exact
    * capability read before the exception reaches the caller.
    */
   public boolean DHCPSupported() throws Exception {
      int unused = 0;
      this.testProperty("DHCPSupported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("DHCPSupported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property DHCPSupported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Reads a separate property from DHCPSupported, and the wrapper does no cross-check between the
    * two, so either can be true while the other is false.
    */
   public boolean DHCPv6Supported() throws Exception {
      int unused = 0;
      this.testProperty("DHCPv6Supported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("DHCPv6Supported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property DHCPv6Supported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Reports only DNS support itself; whether the endpoint can register with DNS is a different
    * property, read below.
    */
   public boolean DNSSupported() throws Exception {
      int unused = 0;
      this.testProperty("DNSSupported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("DNSSupported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property DNSSupported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Read on its own, with no check against DNSSupported, so callers that need both must test
    * both.
    */
   public boolean DNSRegistrationSupported() throws Exception {
      int unused = 0;
      this.testProperty("DNSRegistrationSupported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("DNSRegistrationSupported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property DNSRegistrationSupported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Follows the same test, read and rethrow sequence; a missing or unreadable property surfaces
    * as an exception, not as false.
    */
   public boolean IPv6Supported() throws Exception {
      int unused = 0;
      this.testProperty("IPv6Supported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("IPv6Supported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property IPv6Supported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Follows the same sequence for the IPSec flag, with the failure logged under the capabilities
    * class name.
    */
   public boolean IPSecSupported() throws Exception {
      int unused = 0;
      this.testProperty("IPSecSupported");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("IPSecSupported").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property IPSecSupported in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Tells whether the endpoint's TCP listening ports may be changed; callers can read it before
    * offering port edits.
    */
   public boolean TCPListeningPortsSettable() throws Exception {
      int unused = 0;
      this.testProperty("TCPListeningPortsSettable");
      boolean value = false;

      try {
         value = this._naviObject.getPropertyByName("TCPListeningPortsSettable").getValue().getAsBool();
      } catch (Exception ex) {
         JNfxLog.ERROR("Exception detected obtaining property TCPListeningPortsSettable in class Clar_SPEndpointCapabilities", "Clar_SPEndpointCapabilities");
         throw ex;
      }

      return value;
   }

   /**
    * Lists the Clar_NetworkPort objects linked through Clar_NetworkPortHas_SPEndpointCapabilities,
    * wrapped by their factory with the same property names; the result is null, not an empty
    * array, when none are returned.
    */
   public JClar_NetworkPort[] Clar_NetworkPortHas_SPEndpointCapabilities(String[] propertyNames) {
      JClar_NetworkPort[] ports = null;
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Clar_NetworkPortHas_SPEndpointCapabilities", "Clar_NetworkPort", propertyNames));
      if (objects != null && objects.length != 0) {
         int length = objects.length;
         ports = new JClar_NetworkPort[length];

         for(int i = 0; i < length; ++i) {
            ports[i] = JClar_NetworkPortFactory.Create(objects[i], propertyNames);
         }
      }

      return ports;
   }
}
