/*
 * Wraps a remote EV_DataEncryptionFeature object, held in the inherited _naviObject, and exposes
 * its properties as typed getters and its remote methods as ordinary Java calls. Each getter calls
 * testProperty with the property name, then reads that property and converts its value; a failure
 * during the read is logged and rethrown. Each method packs its arguments into named Param objects
 * and invokes executeMethod by name. A non-null reply becomes a JEV_ERROR, or a boolean for the
 * two update calls. Output arguments are one-element String arrays: slot 0 is sent as the input
 * value, then overwritten from the matching entry in the out-parameter list that executeMethod
 * fills.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DataEncryptionFeatureAuto extends JEV_Feature
{
 
  /**
   * The four constructors pass their arguments unchanged to JEV_Feature, and this class keeps no
   * state of its own beyond what that superclass holds.
   */
  public JEV_DataEncryptionFeatureAuto(INaviObject myObj)
  {
      super(myObj);
  }


  public JEV_DataEncryptionFeatureAuto(INaviObject myObj, boolean fAsynch)
  {
      super(myObj, fAsynch);
  }


  public JEV_DataEncryptionFeatureAuto(INaviObject myObj, String[] properties)
  {
      super(myObj, properties);
  }


  public JEV_DataEncryptionFeatureAuto(INaviObject myObj, boolean fAsynch,
                                       String[] properties)
  {
      super(myObj, fAsynch, properties);
  }

  //---------------------------------------------------------------------------
  //                              Properties
  //---------------------------------------------------------------------------


  /**
  Returns:    UInt - 
      
  */
  public long BackupStatus() throws Exception
  {
	  long returnValue = 0;
      // testProperty runs outside the try, so an exception it raises reaches the caller without
      // the log entry written below.
      testProperty("BackupStatus");
      try
      {
          // On failure the exception is logged and rethrown, so the caller gets the exception
          // rather than the 0 default.
          INaviProperty property = _naviObject.getPropertyByName("BackupStatus");
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          // The log text names EV_DataEncryptionFeature, which is the instance class name the
          // factory checks for, not this wrapper's Java name.
          JNfxLog.ERROR("Exception detected obtaining property BackupStatus in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    String - 
      
  */
  public String BackupStatusString() throws Exception
  {
	  String returnValue = "unavailable";
      // Same pattern as BackupStatus, but the value is read with getAsString and the default is
      // unavailable.
      testProperty("BackupStatusString");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("BackupStatusString");
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsString();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property BackupStatusString in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    UInt - 
      
  */
  public long PrimarySPID() throws Exception
  {
	  long returnValue = 0;
      testProperty("PrimarySPID");
      try
      {
          // Like the other numeric properties here except EncryptionPctCompleted, this value is
          // converted with getAsUInt.
          INaviProperty property = _naviObject.getPropertyByName("PrimarySPID");
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property PrimarySPID in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    UInt - 
      
  */
  public long EncryptionStatus() throws Exception
  {
	  long returnValue = 0;
      testProperty("EncryptionStatus");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("EncryptionStatus");
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property EncryptionStatus in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    String - 
      
  */
  public String EncryptionStatusString() throws Exception
  {
	  String returnValue = "unavailable";
      testProperty("EncryptionStatusString");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("EncryptionStatusString");
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsString();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property EncryptionStatusString in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    Double - 
      
  */
  public double EncryptionPctCompleted() throws Exception
  {
	  double returnValue = 0.0;
      testProperty("EncryptionPctCompleted");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("EncryptionPctCompleted");
          INaviValue propertyValue = property.getValue();
          // This is the only property in this class read with getAsDouble, so a fractional
          // percentage is preserved.
          returnValue = propertyValue.getAsDouble();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property EncryptionPctCompleted in class EV_DataEncryptionFeature", "EV_DataEncryptionFeature");
          throw exception;
      }
      return returnValue;
  }

  //---------------------------------------------------------------------------
  //                                Methods
  //---------------------------------------------------------------------------


  /**
    Parameter:  param name= cryptNonce type= <"ansi">String (direction INPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR EnableDataEncryption(java.lang.String param_cryptNonce)throws Exception
  {
      JEV_ERROR returnValue = null;
      // The nonce is sent as the single input argument under the name cryptNonce, the same name
      // RetrieveCryptNonce reads back as an output.
      Param param_0 = new Param("cryptNonce", param_cryptNonce);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      // executeMethod may fill outParamList, but this method reads only the returned value and
      // ignores any output parameters.
      INaviValue temp = _naviObject.executeMethod("EnableDataEncryption", argList, outParamList);
      // A null reply skips the conversion and leaves returnValue null, so callers must handle a
      // null JEV_ERROR as well as a populated one.
      if(temp !=null)
      {
          try
          {
              // The reply is copied into an object of class EV_ERROR and wrapped by
              // JEV_ERRORFactory with fAsynch true; any failure in either step is logged and
              // rethrown.
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method EnableDataEncryption obtaining return result", "EnableDataEncryption");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= backupFilename type= String (direction OUTPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR BackupKeys(String[] param_backupFilename) throws Exception
  {
      JEV_ERROR returnValue = null;
      // Slot 0 is read here even though backupFilename is an output, so param_backupFilename must
      // be non-null and hold at least one element.
      Param param_0 = new Param("backupFilename", param_backupFilename[0]);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("BackupKeys", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method BackupKeys obtaining return result", "BackupKeys");
              throw exception;
          }
      }
      //get all the OUT parameters
      INaviActualParameter outParams[] = new INaviActualParameter[outParamList.size()];
      outParams = (INaviActualParameter[])outParamList.toArray(outParams);
      for (int i=0; i < outParams.length; i++)
      {
          // Null entries in the returned list are skipped rather than dereferenced.
          if (outParams[i] == null)
              continue;
          if (outParams[i].getName().compareTo("backupFilename") == 0)
          {
              try
              {
                  INaviValue myVal = outParams[i].getValue();
                  // For an array-typed value only element 0 is kept. An empty array makes
                  // myValues[0] throw inside the try, which sends control to the catch below.
                  if (myVal.getType().isArray())
                  {
                      //assume its an array of size 1
                      INaviValue[] myValues = myVal.getAsArray();
                      param_backupFilename[0] = myValues[0].getAsString();
                  }
                  else
                  {
                      param_backupFilename[0] = myVal.getAsString();
                  }
              }
              catch(Exception exception)
              {
                  JNfxLog.ERROR("Exception retrieving output parameter backupFilename in method BackupKeys",
                  "BackupKeys");
                  // Slot 0 is set to unavailable before the rethrow, so a caller that catches the
                  // exception sees that marker instead of its old value; the JEV_ERROR already
                  // built is not returned.
                  param_backupFilename[0] = "unavailable";
                  throw exception;
              }
          }
      }
      // The reply and the output filename come from separate parts of the call, so a null
      // JEV_ERROR can be returned even when slot 0 was updated.
      return returnValue;
  }

  /**
    Parameter:  param name= password type= String (direction INPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR ChangePassword(java.lang.String param_password)throws Exception
  {
      JEV_ERROR returnValue = null;
      // The password travels as the single input argument, and nothing besides the JEV_ERROR reply
      // is read back.
      Param param_0 = new Param("password", param_password);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("ChangePassword", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method ChangePassword obtaining return result", "ChangePassword");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= backupFilename type= <"ansi">String (direction INPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR BackupFileRetrieved(java.lang.String param_backupFilename)throws Exception
  {
      JEV_ERROR returnValue = null;
      // The file name is a plain String input here, under the same backupFilename name that
      // BackupKeys writes back as output.
      Param param_0 = new Param("backupFilename", param_backupFilename);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("BackupFileRetrieved", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method BackupFileRetrieved obtaining return result", "BackupFileRetrieved");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= cryptNonce type= String (direction OUTPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR RetrieveCryptNonce(String[] param_cryptNonce) throws Exception
  {
      JEV_ERROR returnValue = null;
      // Same in/out handling as BackupKeys: slot 0 of param_cryptNonce is sent, so the array needs
      // at least one element, and it is replaced from the out parameter named cryptNonce.
      Param param_0 = new Param("cryptNonce", param_cryptNonce[0]);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("RetrieveCryptNonce", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method RetrieveCryptNonce obtaining return result", "RetrieveCryptNonce");
              throw exception;
          }
      }
      //get all the OUT parameters
      INaviActualParameter outParams[] = new INaviActualParameter[outParamList.size()];
      outParams = (INaviActualParameter[])outParamList.toArray(outParams);
      for (int i=0; i < outParams.length; i++)
      {
          if (outParams[i] == null)
              continue;
          if (outParams[i].getName().compareTo("cryptNonce") == 0)
          {
              try
              {
                  INaviValue myVal = outParams[i].getValue();
                  if (myVal.getType().isArray())
                  {
                      //assume its an array of size 1
                      INaviValue[] myValues = myVal.getAsArray();
                      // Only element 0 of an array-typed nonce value is copied to the caller.
                      param_cryptNonce[0] = myValues[0].getAsString();
                  }
                  else
                  {
                      param_cryptNonce[0] = myVal.getAsString();
                  }
              }
              catch(Exception exception)
              {
                  JNfxLog.ERROR("Exception retrieving output parameter cryptNonce in method RetrieveCryptNonce",
                  "RetrieveCryptNonce");
                  // The caller's slot holds unavailable after this failure, not its input value.
                  param_cryptNonce[0] = "unavailable";
                  throw exception;
              }
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= month type= UInt (direction INPUT)
    Parameter:  param name= year type= UInt (direction INPUT)
    Parameter:  param name= auditLogFilename type= String (direction OUTPUT)
    Parameter:  param name= cksumFilename type= String (direction OUTPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR RetrieveAuditLogAndCksum(long param_month, long param_year, String[] param_auditLogFilename, String[] param_cksumFilename) throws Exception
  {
      JEV_ERROR returnValue = null;
      // Arguments go out in the order month, year, auditLogFilename, cksumFilename. Both filename
      // slots are read as inputs, so each array must be non-null with at least one element.
      Param param_0 = new Param("month", param_month);
      Param param_1 = new Param("year", param_year);
      Param param_2 = new Param("auditLogFilename", param_auditLogFilename[0]);
      Param param_3 = new Param("cksumFilename", param_cksumFilename[0]);
      INaviActualParameter argList[] = {param_0, param_1, param_2, param_3};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("RetrieveAuditLogAndCksum", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method RetrieveAuditLogAndCksum obtaining return result", "RetrieveAuditLogAndCksum");
              throw exception;
          }
      }
      //get all the OUT parameters
      INaviActualParameter outParams[] = new INaviActualParameter[outParamList.size()];
      outParams = (INaviActualParameter[])outParamList.toArray(outParams);
      for (int i=0; i < outParams.length; i++)
      {
          if (outParams[i] == null)
              continue;
          // Each entry is tested against both names with separate ifs, so the two outputs may
          // arrive in either order. A failure on either name rethrows at once, so entries later in
          // the list are not read and their slots keep their input values.
          if (outParams[i].getName().compareTo("auditLogFilename") == 0)
          {
              try
              {
                  INaviValue myVal = outParams[i].getValue();
                  if (myVal.getType().isArray())
                  {
                      //assume its an array of size 1
                      INaviValue[] myValues = myVal.getAsArray();
                      param_auditLogFilename[0] = myValues[0].getAsString();
                  }
                  else
                  {
                      param_auditLogFilename[0] = myVal.getAsString();
                  }
              }
              catch(Exception exception)
              {
                  JNfxLog.ERROR("Exception retrieving output parameter auditLogFilename in method RetrieveAuditLogAndCksum",
                  "RetrieveAuditLogAndCksum");
                  param_auditLogFilename[0] = "unavailable";
                  throw exception;
              }
          }
          // An entry named cksumFilename is handled independently of auditLogFilename, with the
          // same first-element rule for array values.
          if (outParams[i].getName().compareTo("cksumFilename") == 0)
          {
              try
              {
                  INaviValue myVal = outParams[i].getValue();
                  if (myVal.getType().isArray())
                  {
                      //assume its an array of size 1
                      INaviValue[] myValues = myVal.getAsArray();
                      param_cksumFilename[0] = myValues[0].getAsString();
                  }
                  else
                  {
                      param_cksumFilename[0] = myVal.getAsString();
                  }
              }
              catch(Exception exception)
              {
                  JNfxLog.ERROR("Exception retrieving output parameter cksumFilename in method RetrieveAuditLogAndCksum",
                  "RetrieveAuditLogAndCksum");
                  // On failure only the checksum slot is marked unavailable; an audit log name
                  // already copied earlier in the loop stays in place.
                  param_cksumFilename[0] = "unavailable";
                  throw exception;
              }
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= auditLogFilename type= <"ansi">String (direction INPUT)
    Parameter:  param name= checksumFilename type= <"ansi">String (direction INPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR AuditLogAndCksumFilesRetrieved(java.lang.String param_auditLogFilename, java.lang.String param_checksumFilename)throws Exception
  {
      JEV_ERROR returnValue = null;
      Param param_0 = new Param("auditLogFilename", param_auditLogFilename);
      // The second argument is named checksumFilename here, while RetrieveAuditLogAndCksum and
      // RetrieveMatchingCksum send and read cksumFilename.
      Param param_1 = new Param("checksumFilename", param_checksumFilename);
      INaviActualParameter argList[] = {param_0, param_1};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("AuditLogAndCksumFilesRetrieved", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method AuditLogAndCksumFilesRetrieved obtaining return result", "AuditLogAndCksumFilesRetrieved");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= auditLogFilename type= <"ansi">String (direction INPUT)
    Parameter:  param name= cksumFilename type= String (direction OUTPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR RetrieveMatchingCksum(java.lang.String param_auditLogFilename, String[] param_cksumFilename)throws Exception
  {
      JEV_ERROR returnValue = null;
      // auditLogFilename is a plain input; only cksumFilename is taken from and written back into
      // the caller's array, which needs at least one element.
      Param param_0 = new Param("auditLogFilename", param_auditLogFilename);
      Param param_1 = new Param("cksumFilename", param_cksumFilename[0]);
      INaviActualParameter argList[] = {param_0, param_1};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("RetrieveMatchingCksum", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method RetrieveMatchingCksum obtaining return result", "RetrieveMatchingCksum");
              throw exception;
          }
      }
      //get all the OUT parameters
      INaviActualParameter outParams[] = new INaviActualParameter[outParamList.size()];
      outParams = (INaviActualParameter[])outParamList.toArray(outParams);
      for (int i=0; i < outParams.length; i++)
      {
          if (outParams[i] == null)
              continue;
          // Any output entry other than cksumFilename, including an echoed auditLogFilename, is
          // ignored.
          if (outParams[i].getName().compareTo("cksumFilename") == 0)
          {
              try
              {
                  INaviValue myVal = outParams[i].getValue();
                  if (myVal.getType().isArray())
                  {
                      //assume its an array of size 1
                      INaviValue[] myValues = myVal.getAsArray();
                      param_cksumFilename[0] = myValues[0].getAsString();
                  }
                  else
                  {
                      param_cksumFilename[0] = myVal.getAsString();
                  }
              }
              catch(Exception exception)
              {
                  JNfxLog.ERROR("Exception retrieving output parameter cksumFilename in method RetrieveMatchingCksum",
                  "RetrieveMatchingCksum");
                  param_cksumFilename[0] = "unavailable";
                  throw exception;
              }
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= checksumFilename type= <"ansi">String (direction INPUT)
                
    Returns:    EV_ERROR
  */
  public JEV_ERROR ChecksumFileRetrieved(java.lang.String param_checksumFilename)throws Exception
  {
      JEV_ERROR returnValue = null;
      // The name is sent under checksumFilename, the same argument name
      // AuditLogAndCksumFilesRetrieved uses.
      Param param_0 = new Param("checksumFilename", param_checksumFilename);
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("ChecksumFileRetrieved", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method ChecksumFileRetrieved obtaining return result", "ChecksumFileRetrieved");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Returns:    EV_ERROR
  */
  public JEV_ERROR RetrieveActivationStatus() throws Exception
  {
      JEV_ERROR returnValue = null;
      // An empty argument array is still passed, and the status comes back only through the
      // returned JEV_ERROR.
      INaviActualParameter argList[] = {};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("RetrieveActivationStatus", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              INaviObject tempObj = WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR");
              returnValue= JEV_ERRORFactory.Create(tempObj, true);
              
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method RetrieveActivationStatus obtaining return result", "RetrieveActivationStatus");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= updateSource type= REF EV_DataEncryptionFeature (direction INPUT)
                
    Returns:    Boolean
  */
  public boolean UpdateDataEncryptionFeature(JEV_DataEncryptionFeature param_updateSource)throws Exception
  {
      boolean returnValue = false;
      // The source is passed by reference as its instance name rather than by its property values,
      // so param_updateSource and its getNaviObject() must both be non-null.
      Param param_0 = new Param("updateSource", param_updateSource.getNaviObject().getInstanceName());
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("UpdateDataEncryptionFeature", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              // The reply is read as a boolean instead of an EV_ERROR; a null reply leaves the
              // result false.
              returnValue=temp.getAsBool();
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method UpdateDataEncryptionFeature obtaining return result", "UpdateDataEncryptionFeature");
              throw exception;
          }
      }
      return returnValue;
  }

  /**
    Parameter:  param name= updateSource type= REF EV_Feature (direction INPUT)
                
    Returns:    Boolean
  */
  @Override
  public boolean CallUpdate(JEV_Feature param_updateSource)throws Exception
  {
      boolean returnValue = false;
      // This overrides the JEV_Feature version. It accepts any JEV_Feature, sends that object's
      // instance name, and runs the remote method named CallUpdate on this object.
      Param param_0 = new Param("updateSource", param_updateSource.getNaviObject().getInstanceName());
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("CallUpdate", argList, outParamList);
      if(temp !=null)
      {
          try
          {
              returnValue=temp.getAsBool();
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method CallUpdate obtaining return result", "CallUpdate");
              throw exception;
          }
      }
      return returnValue;
  }


}
