package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Property accessors for a NaviiSNS_DiscoveryDomains object. Log messages name that CIM class, not
 * this wrapper class.
 */
public class JNaviiSNS_DiscoveryDomainsAuto extends JEV_BASE {



   public JNaviiSNS_DiscoveryDomainsAuto(INaviObject objectName) {

    super(objectName);

    }


   public JNaviiSNS_DiscoveryDomainsAuto(INaviObject objectName, boolean isLocal) {

    super(objectName, isLocal);

    }


   public JNaviiSNS_DiscoveryDomainsAuto(INaviObject objectName, String[] desiredProperties) {

    super(objectName, desiredProperties);

    }


   public JNaviiSNS_DiscoveryDomainsAuto(INaviObject objectName, boolean isLocal, String[] desiredProperties) {

    super(objectName, isLocal, desiredProperties);

    }


   /**
    *
    * Property accessor for property IPAddress
    *
    * @return String containing value of IPAddress
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public String IPAddress() throws Exception {

      // This initial value is never returned. The try below either assigns the property value or
      // rethrows.
      String sRC = "unavailable";

      //verify property
      testProperty("IPAddress");
      try {
         sRC = _naviObject.getPropertyByName("IPAddress").getValue().getAsString();
      }
      catch(Exception e) {
         // The failure is logged and then rethrown unchanged, so callers still see the original
         // exception.
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "IPAddress in class "
                       + "NaviiSNS_DiscoveryDomains",
                       "NaviiSNS_DiscoveryDomains");
         throw e;
      }
      return sRC;

    }


   /**
    *
    * Property accessor for property SCSIName
    *
    * @return String containing value of SCSIName
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public String SCSIName() throws Exception {

      String sRC = "unavailable";

      //verify property
      testProperty("SCSIName");
      try {
         sRC = _naviObject.getPropertyByName("SCSIName").getValue().getAsString();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "SCSIName in class "
                       + "NaviiSNS_DiscoveryDomains",
                       "NaviiSNS_DiscoveryDomains");
         throw e;
      }
      return sRC;

    }


   /**
    *
    * Property accessor for property IPPortNumber
    *
    * @return UnsignedInteger32 containing value of IPPortNumber
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public long IPPortNumber() throws Exception {

      // The port is read as an unsigned 32-bit value, so it is held in a long. A value such as
      // 4294967295 would turn negative in an int.
      long lRC = 0;

      //verify property
      testProperty("IPPortNumber");
      try {
         lRC = _naviObject.getPropertyByName("IPPortNumber").getValue().getAsUInt();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "IPPortNumber in class "
                       + "NaviiSNS_DiscoveryDomains",
                       "NaviiSNS_DiscoveryDomains");
         throw e;
      }
      return lRC;

    }


}
