package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps an OSLS_Error object. Success, Where, Why and Severity are derived from other accessors
 * instead of being read by name.
 */
public class JOSLS_Error extends JEV_Object {



   public JOSLS_Error(INaviObject objectName) {

    super(objectName);

    }


   public JOSLS_Error(INaviObject objectName, boolean isLocal) {

    super(objectName, isLocal);

    }


   public JOSLS_Error(INaviObject objectName, String[] desiredProperties) {

    super(objectName, desiredProperties);

    }


   public JOSLS_Error(INaviObject objectName, boolean isLocal, String[] desiredProperties) {

    super(objectName, isLocal, desiredProperties);

    }


   /**
    *
    * Property accessor for property CIMStatusCode
    *
    * @return UnsignedInteger32 containing value of CIMStatusCode
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public long CIMStatusCode() throws Exception {

      // CIMStatusCode is unsigned 32-bit, so it is held in a long to keep values above 2147483647
      // positive.
      long lRC = 0;

      //verify property
      testProperty("CIMStatusCode");
      try {
         lRC = _naviObject.getPropertyByName("CIMStatusCode").getValue().getAsUInt();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "CIMStatusCode in class "
                       + "OSLS_Error",
                       "OSLS_Error");
         throw e;
      }
      return lRC;

    }


   /**
    *
    * Property accessor for property ErrorSourceFormat
    *
    * @return UnsignedInteger32 containing value of ErrorSourceFormat
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public long ErrorSourceFormat() throws Exception {

      // Unsigned 32-bit value, held in a long for the same reason as CIMStatusCode.
      long lRC = 0;

      //verify property
      testProperty("ErrorSourceFormat");
      try {
         lRC = _naviObject.getPropertyByName("ErrorSourceFormat").getValue().getAsUInt();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "ErrorSourceFormat in class "
                       + "OSLS_Error",
                       "OSLS_Error");
         throw e;
      }
      return lRC;

    }


   /**
    *
    * Property accessor for property Message
    *
    * @return String containing value of Message
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    * Description:  A human readable error description
    *
    */
   public String Message() throws Exception {

      // This initial value is never returned. The try either assigns the property or rethrows.
      String sRC = "unavailable";

      //verify property
      testProperty("Message");
      try {
         sRC = _naviObject.getPropertyByName("Message").getValue().getAsString();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "Message in class "
                       + "OSLS_Error",
                       "OSLS_Error");
         throw e;
      }
      return sRC;

    }


   /**
    *
    * Property accessor for property OwningEntity
    *
    * @return String containing value of OwningEntity
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public String OwningEntity() throws Exception {

      String sRC = "unavailable";

      //verify property
      testProperty("OwningEntity");
      try {
         sRC = _naviObject.getPropertyByName("OwningEntity").getValue().getAsString();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "OwningEntity in class "
                       + "OSLS_Error",
                       "OSLS_Error");
         throw e;
      }
      return sRC;

    }


   /**
    *
    * Property accessor for property PerceivedSeverity
    *
    * @return int containing value of PerceivedSeverity
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public int PerceivedSeverity() throws Exception {

      int iRC = 0;

      //verify property
      testProperty("PerceivedSeverity");
      try {
         iRC = _naviObject.getPropertyByName("PerceivedSeverity").getValue().getAsInt();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "PerceivedSeverity in class "
                       + "OSLS_Error",
                       "OSLS_Error");
         throw e;
      }
      return iRC;

    }


   /**
    *
    * Property accessor for property Success - Derived-Artificial Property.
    *
    * Computes success from the ErrorCode property.
    *
    * @return Boolean true if ErrorCode is 0 else false.
    * @ErrorsThrown:  Exception thrown
    *
    */
   public boolean Success() throws Exception {

      boolean isSuccessful = false;
      try {
         // Success is true only when ErrorCode is exactly 0: 0 gives true, 5 gives false. If
         // ErrorCode fails, it logs first, and this handler logs again before rethrowing.
         isSuccessful = (ErrorCode() == 0);
      }
      catch (Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                        + "Success in class OSLS_Error", "OSLS_Error");
         throw e;
      }
      return isSuccessful;
   }


   /**
    *
    * Property accessor for property Where - Derived-Artificial Property.
    *
    * @return String containing the value of OwningEntity.
    * @ErrorsThrown:  Exception thrown
    *
    */
   public String Where() throws Exception {

      // Delegates to OwningEntity, so it has the same checks and exceptions.
      return OwningEntity();
   }


   /**
    *
    * Property accessor for property Why - Derived-Artificial Property.
    *
    * @return String describing the error.
    * @ErrorsThrown:  Exception thrown
    *
    */
   public String Why() throws Exception {

      // Delegates to Message, so a failure is logged under Message.
      return Message();
   }


   /**
    *
    * Property accessor for property ErrorCode
    *
    * @return UnsignedInteger32 containing value of ErrorCode
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    * Description:  Error code stored in CIM Error Object per CIM Standards.
    *               Refer to CIM Error Object to obtain error code.
    *
    */
   public long ErrorCode() throws Exception {

      long lRC = 0;

      //verify property
      testProperty("ErrorCode");
      try {
         // The code is unsigned 32-bit and held in a long. The log text points to the CIM Error
         // Object as the place the code is stored.
         lRC = _naviObject.getPropertyByName("ErrorCode").getValue().getAsUInt();
      }
      catch(Exception e) {

         JNfxLog.ERROR("Exception detected obtaining property "
                       + "ErrorCode in class "
                       + "OSLS_Error, Error code is stored in CIM" +
                          " Error Object per CIM Standards.  " +
                          "Refer to CIM Error Object to obtain error code.",
                       "OSLS_Error");
         throw e;
      }
      return lRC;

    }


   /**
    *
    * Property accessor for property MessageID
    *
    * @return String containing value of MessageID
    * @ErrorsThrown:  Any exception raised while obtaining the property
    *
    */
   public String MessageID() throws Exception {

      String sRC = "unavailable";

      //verify property
      testProperty("MessageID");
      try {
         sRC = _naviObject.getPropertyByName("MessageID").getValue().getAsString();
      }
      catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property "
                       + "MessageID in class "
                       + "EMC_UEM_Error",
                       "EMC_UEM_Error");
         throw e;
      }
      return sRC;

    }


   /**
    *
    * Property accessor for property Severity - Derived-Artificial Property.
    *
    * @return int containing the value of PerceivedSeverity.
    * @ErrorsThrown:  Exception thrown
    *
    */
   public int Severity() throws Exception {

      // Delegates to PerceivedSeverity and returns its int unchanged.
      return PerceivedSeverity();
   }


}
