/*
 * Reads the properties of a remote EV_Resume object and calls its methods on behalf of the GUI,
 * using the _naviObject handle inherited from JEV_Object. Each property getter calls testProperty
 * with a property name, then reads that same name through getPropertyByName(...).getValue() and
 * converts it to long, String, boolean or a String array. If the read fails, the getter logs an
 * error under the "EV_Resume" category and rethrows the original exception. The method wrappers
 * build a Param array, call executeMethod, and convert the result only when it is non-null;
 * otherwise they return null, false or 0.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * EV_ResumeAuto wraps the EV_Resume class.
 */
public class JEV_ResumeAuto extends JEV_Object {

   /**
    * Constructor.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    */
   public JEV_ResumeAuto( INaviObject naviObject ) {
      // Only passes the object on to JEV_Object; this class keeps no state of its own beyond what
      // the base class holds.
      super( naviObject );
   }

   /**
    * Constructor.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param preload Set to true if all properties are immediately loaded.
    *
    */
   public JEV_ResumeAuto( INaviObject naviObject, boolean preload ) {
      // The preload flag goes to the base class unchanged, so whether properties are fetched now
      // or later is decided there.
      super( naviObject, preload );
   }

   /**
    * Constructor.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param properties A list of properties that will be loaded immediately .
    *
    */
   public JEV_ResumeAuto( INaviObject naviObject, String[] properties ) {
      // The list of names to load immediately is handed to the base class as given.
      super( naviObject, properties );
   }

   /**
    * Constructor.
    *
    * @param naviObject a <code>INaviObject</code>
    *
    * @param preload Set to true if all properties are immediately loaded.
    *
    * @param properties A list of properties that will be loaded immediately .
    *
    */
   public JEV_ResumeAuto( INaviObject naviObject, boolean preload, String[] properties ) {
      // Combines both options; the base class decides how preload and the property list interact.
      super( naviObject, preload, properties );
   }

   /**
    * Gets the ResumeType property.
    * @throws Exception
    */
   public long ResumeType() throws Exception {

      // The 0 only satisfies definite assignment: the read below either assigns result or throws,
      // so the caller never sees this default.
      long result = 0;
      // The name given to testProperty must match the name read on the next line exactly; renaming
      // one without the other would test one property and read another.
      testProperty( "ResumeType" );
      try {
          // The value is converted with getAsUInt and held in a long, the same type this getter
          // returns.
          result = _naviObject.
              getPropertyByName( "ResumeType" ).getValue().getAsUInt();
      }
      catch( Exception ex ) {
         // The message and category name EV_Resume rather than this wrapper class, so all resume
         // getters log under one category.
         JNfxLog.ERROR( "Exception detected obtaining property ResumeType in class EV_Resume",
            "EV_Resume" );
         // Rethrowing the same exception after logging lets the caller handle it; the log entry
         // only records which property failed.
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EnclosureId property.
    * @throws Exception
    */
   public long EnclosureId() throws Exception {

      // Same read pattern as ResumeType: test the property, convert it with getAsUInt, log and
      // rethrow on failure.
      long result = 0;
      testProperty( "EnclosureId" );
      try {
          result = _naviObject.
              getPropertyByName( "EnclosureId" ).getValue().getAsUInt();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EnclosureId in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the DeviceId property.
    * @throws Exception
    */
   public long DeviceId() throws Exception {

      long result = 0;
      testProperty( "DeviceId" );
      try {
          result = _naviObject.
              getPropertyByName( "DeviceId" ).getValue().getAsUInt();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property DeviceId in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the BusId property.
    * @throws Exception
    */
   public long BusId() throws Exception {

      // As with the other numeric getters, 0 is never actually returned, because a failed read
      // always throws.
      long result = 0;
      testProperty( "BusId" );
      try {
          result = _naviObject.
              getPropertyByName( "BusId" ).getValue().getAsUInt();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property BusId in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EMCPartNumber property.
    * @throws Exception
    */
   public String EMCPartNumber() throws Exception {

      // "unavailable" is only an initial value; the read either replaces it or throws, so the
      // string cannot reach the caller from this path.
      String result = "unavailable";
      testProperty( "EMCPartNumber" );
      try {
          // getAsString converts the stored value; any conversion error is caught below and
          // rethrown after logging.
          result = _naviObject.
              getPropertyByName( "EMCPartNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EMCPartNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the ArtworkRev property.
    * @throws Exception
    */
   public String ArtworkRev() throws Exception {

      // String getters from here on repeat the EMCPartNumber pattern and differ only in the
      // property name.
      String result = "unavailable";
      testProperty( "ArtworkRev" );
      try {
          result = _naviObject.
              getPropertyByName( "ArtworkRev" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property ArtworkRev in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the AssemblyRev property.
    * @throws Exception
    */
   public String AssemblyRev() throws Exception {

      String result = "unavailable";
      testProperty( "AssemblyRev" );
      try {
          result = _naviObject.
              getPropertyByName( "AssemblyRev" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property AssemblyRev in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EMCSerialNumber property.
    * @throws Exception
    */
   public String EMCSerialNumber() throws Exception {

      String result = "unavailable";
      testProperty( "EMCSerialNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "EMCSerialNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EMCSerialNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the VendorPartNumber property.
    * @throws Exception
    */
   public String VendorPartNumber() throws Exception {

      String result = "unavailable";
      testProperty( "VendorPartNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "VendorPartNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property VendorPartNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the VendorArtworkNumber property.
    * @throws Exception
    */
   public String VendorArtworkNumber() throws Exception {

      // Like the other string getters, the property name appears three times in this method: in
      // testProperty, in getPropertyByName and in the log text.
      String result = "unavailable";
      testProperty( "VendorArtworkNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "VendorArtworkNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property VendorArtworkNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the VendorAssemblyNumber property.
    * @throws Exception
    */
   public String VendorAssemblyNumber() throws Exception {

      String result = "unavailable";
      testProperty( "VendorAssemblyNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "VendorAssemblyNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property VendorAssemblyNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the VendorSerialNumber property.
    * @throws Exception
    */
   public String VendorSerialNumber() throws Exception {

      String result = "unavailable";
      testProperty( "VendorSerialNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "VendorSerialNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property VendorSerialNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the VendorName property.
    * @throws Exception
    */
   public String VendorName() throws Exception {

      String result = "unavailable";
      testProperty( "VendorName" );
      try {
          result = _naviObject.
              getPropertyByName( "VendorName" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property VendorName in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the LocationMfgSize property.
    * @throws Exception
    */
   public String LocationMfgSize() throws Exception {

      String result = "unavailable";
      testProperty( "LocationMfgSize" );
      try {
          result = _naviObject.
              getPropertyByName( "LocationMfgSize" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property LocationMfgSize in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the YearMfg property.
    * @throws Exception
    */
   public String YearMfg() throws Exception {

      // The date parts YearMfg, MonthMfg and DayMfg are each read as separate strings; nothing
      // here combines or validates them.
      String result = "unavailable";
      testProperty( "YearMfg" );
      try {
          result = _naviObject.
              getPropertyByName( "YearMfg" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property YearMfg in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the MonthMfg property.
    * @throws Exception
    */
   public String MonthMfg() throws Exception {

      String result = "unavailable";
      testProperty( "MonthMfg" );
      try {
          result = _naviObject.
              getPropertyByName( "MonthMfg" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property MonthMfg in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the DayMfg property.
    * @throws Exception
    */
   public String DayMfg() throws Exception {

      String result = "unavailable";
      testProperty( "DayMfg" );
      try {
          result = _naviObject.
              getPropertyByName( "DayMfg" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property DayMfg in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the AssemblyName property.
    * @throws Exception
    */
   public String AssemblyName() throws Exception {

      String result = "unavailable";
      testProperty( "AssemblyName" );
      try {
          result = _naviObject.
              getPropertyByName( "AssemblyName" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property AssemblyName in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the NameProgram property.
    * @throws Exception
    */
   public String[] NameProgram() throws Exception {

      // null is only the starting value; a successful read always replaces it with an array, and a
      // failed one throws.
      String returnValues[] = null;
      testProperty( "NameProgram" );
      try {

         //Get the property values
         INaviValue[] rawResults = 
             _naviObject.getPropertyByName( "NameProgram" ).getValue().getAsArray();
         
         //Create the return objects
         int len = rawResults.length;
         // The result has the same length and order as the raw values, so a property holding three
         // values yields three strings, and an empty property yields an empty array, not null.
         returnValues = new String[len];
         for ( int i = 0; i < len; i++ ) {
            // Each element is converted on its own; if element i fails to convert, the whole call
            // throws and the partly filled array is dropped.
            returnValues[i] = rawResults[i].getAsString();
        }
     }
     catch ( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property NameProgram in class EV_Resume",
            "EV_Resume" );
         // The exception is rethrown, so callers see a failure rather than a partial list.
         throw ex;
      }
      return returnValues;
   }
   /**
    * Gets the RevProgram property.
    * @throws Exception
    */
   public String[] RevProgram() throws Exception {

      // Same conversion as NameProgram, applied to the RevProgram property.
      String returnValues[] = null;
      testProperty( "RevProgram" );
      try {

         //Get the property values
         INaviValue[] rawResults = 
             _naviObject.getPropertyByName( "RevProgram" ).getValue().getAsArray();
         
         //Create the return objects
         int len = rawResults.length;
         returnValues = new String[len];
         for ( int i = 0; i < len; i++ ) {
            // Element i of the result comes from element i of the raw array, which keeps any
            // pairing with NameProgram entries by index.
            returnValues[i] = rawResults[i].getAsString();
        }
     }
     catch ( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property RevProgram in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return returnValues;
   }
   /**
    * Gets the IsFaulted property.
    * @throws Exception
    */
   public boolean IsFaulted() throws Exception {

      // false only satisfies definite assignment; a failed read throws instead of returning it.
      boolean result = false;
      testProperty( "IsFaulted" );
      try {
          // getAsBool converts the value; a conversion failure is logged and rethrown like the
          // other getters.
          result = _naviObject.
              getPropertyByName( "IsFaulted" ).getValue().getAsBool();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property IsFaulted in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EMCProductSerialNumber property.
    * @throws Exception
    */
   public String EMCProductSerialNumber() throws Exception {

      // The three EMCProduct getters follow the same string read pattern as EMCPartNumber.
      String result = "unavailable";
      testProperty( "EMCProductSerialNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "EMCProductSerialNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EMCProductSerialNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EMCProductPartNumber property.
    * @throws Exception
    */
   public String EMCProductPartNumber() throws Exception {

      String result = "unavailable";
      testProperty( "EMCProductPartNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "EMCProductPartNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EMCProductPartNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the EMCProductRevisionNumber property.
    * @throws Exception
    */
   public String EMCProductRevisionNumber() throws Exception {

      String result = "unavailable";
      testProperty( "EMCProductRevisionNumber" );
      try {
          result = _naviObject.
              getPropertyByName( "EMCProductRevisionNumber" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property EMCProductRevisionNumber in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * Gets the ResumeKey property.
    * @throws Exception
    */
   public String ResumeKey() throws Exception {

      // ResumeKey is read as a plain string; no parsing is done here.
      String result = "unavailable";
      testProperty( "ResumeKey" );
      try {
          result = _naviObject.
              getPropertyByName( "ResumeKey" ).getValue().getAsString();
      }
      catch( Exception ex ) {
         JNfxLog.ERROR( "Exception detected obtaining property ResumeKey in class EV_Resume",
            "EV_Resume" );
         throw ex;
      }
      return result;
   }

   /**
    * This method gets the program names.
    * @throws Exception
    */
   public String[] GetNameProgram() throws Exception {

      // Stays null when executeMethod returns null, so callers must check for null as well as an
      // empty array.
      String[] returnValues = null;
      // An empty parameter array makes the call with no input arguments.
      INaviActualParameter[] parameters = new INaviActualParameter[0];
      // A fresh ParamArrayList is passed to executeMethod each call; this method does not read it
      // afterwards.
      ParamArrayList returnArgs = new ParamArrayList();
      INaviValue[] result = null;
      INaviValue methodResult=null;
      // executeMethod is outside the try block, so its exceptions reach the caller without the log
      // entry below.
      methodResult =
         _naviObject.executeMethod( "GetNameProgram", parameters, returnArgs);

      // Conversion happens only for a non-null result; a null result skips straight to returning
      // null.
      if ( methodResult != null ) {
         try {
            result = methodResult.getAsArray();
            //Create the return objects
            int len = result.length;
            // The returned array matches the method result in length and order, for example three
            // values give three strings.
            returnValues = new String[len];
            for ( int i = 0; i < len; i++ ) {
                returnValues[i] = result[i].getAsString();
            }
         }
         catch( Exception ex ) {
            // Logged under the method name as category, unlike the property getters, which use
            // "EV_Resume".
            JNfxLog.ERROR( "Exception generated in method GetNameProgram" +
               "obtaining return result", "GetNameProgram" );
            throw ex;
         }
      }
      return returnValues;
   }

   /**
    * This method gets the program revisions.
    * @throws Exception
    */
   public String[] GetRevProgram() throws Exception {

      // Same call and conversion as GetNameProgram, using the GetRevProgram method.
      String[] returnValues = null;
      INaviActualParameter[] parameters = new INaviActualParameter[0];
      ParamArrayList returnArgs = new ParamArrayList();
      INaviValue[] result = null;
      INaviValue methodResult=null;
      methodResult =
         _naviObject.executeMethod( "GetRevProgram", parameters, returnArgs);

      // A null method result returns null rather than an empty array.
      if ( methodResult != null ) {
         try {
            result = methodResult.getAsArray();
            //Create the return objects
            int len = result.length;
            returnValues = new String[len];
            for ( int i = 0; i < len; i++ ) {
                returnValues[i] = result[i].getAsString();
            }
         }
         catch( Exception ex ) {
            JNfxLog.ERROR( "Exception generated in method GetRevProgram" +
               "obtaining return result", "GetRevProgram" );
            throw ex;
         }
      }
      return returnValues;
   }

   /**
    * This method updates the Resume with information 
    * from the supplied EV_Resume instance.
    *
    * @param resumeSource the resume source.
    * @throws Exception
    */
   public boolean UpdateResume( JEV_Resume resumeSource ) throws Exception { 

      // Stays false when executeMethod returns null, so a null reply and a false reply look the
      // same to the caller.
      boolean returnValue=false;
      Param param1 = null;
      // The source is passed by its instance name, not as an object, so resumeSource and its navi
      // object must be non-null here or a NullPointerException is thrown before the call.
      param1 = new Param("resumeSource", resumeSource.getNaviObject() .getInstanceName());
      INaviActualParameter[] parameters = 
         new INaviActualParameter[] { 
               param1};
      // As in the other method wrappers, returnArgs is created and passed but not read after the
      // call.
      ParamArrayList returnArgs = new ParamArrayList();
      INaviValue result = null;
      result =
         _naviObject.executeMethod( "UpdateResume", parameters, returnArgs);

      // The boolean is converted only when a result exists; a conversion failure is logged and
      // rethrown.
      if( result != null ) {
         try {
            returnValue=result.getAsBool();
         }
         catch( Exception ex ) {
            JNfxLog.ERROR( "Exception generated in method UpdateResume" +
               "obtaining return result", "UpdateResume" );
            throw ex;
         }
      }
      return returnValue;
   }

   /**
    * Converts the given resume type through the ResumeTypeConvert method.
    * @throws Exception
    */
   public long ResumeTypeConvert(long resumeType) throws Exception {

      // Returned unchanged as 0 when executeMethod gives back null.
      long returnValue=0;
      Param param1 = null;
      // The given long is sent as the single argument named "resumeType".
      param1 = new Param("resumeType", resumeType);
      INaviActualParameter[] parameters = new INaviActualParameter[] { 
               param1};
      ParamArrayList returnArgs = new ParamArrayList();
      INaviValue result = null;
      result =
         _naviObject.executeMethod( "ResumeTypeConvert", parameters, returnArgs);

      if( result != null ) {
         try {
            // The converted value comes back through getAsUInt, the same conversion ResumeType
            // uses for the property.
            returnValue=result.getAsUInt();
         }
         catch( Exception ex ) {
            JNfxLog.ERROR( "Exception generated in method ResumeTypeConvert" +
               "obtaining return result", "ResumeTypeConvert" );
            // Rethrown after logging so the caller can tell a failed conversion from a 0 result.
            throw ex;
         }
      }
      return returnValue;
   }

}
