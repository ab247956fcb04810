/*
 * Wraps one remote-mirror feature object, held in the inherited _naviObject, so callers get typed
 * Java values for its properties, remote methods and associations. Property getters call
 * testProperty first, then read the named property and convert it with getAsBool, getAsUInt or
 * getAsArray. Method wrappers pack arguments into named Param objects and pass them to
 * executeMethod with an empty ParamArrayList that the call fills with output parameters. They then
 * convert the return value through factory classes and copy selected outputs back into element 0
 * of one-element arrays the caller supplied. Association methods fetch related mirror or LU
 * objects with associators and wrap each one. Conversion failures are logged through JNfxLog and
 * rethrown unchanged, while exceptions from testProperty or executeMethod pass up without a log
 * entry.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every value comes through the _naviObject, testProperty and
 * getNaviObject members it inherits from JEV_Feature. Each wrapper method builds all of its state
 * in locals and touches the caller's arrays only at element 0.
 */
public class JEV_RemoteMirrorFeatureAuto extends JEV_Feature {
  

  /**
   * All four constructors hand their arguments unchanged to the matching JEV_Feature constructor.
   * What cachedRead and associationNameList change is decided there, not here, so adding a
   * constructor only means picking the right super call.
   */
  public JEV_RemoteMirrorFeatureAuto(INaviObject obj) {
    super(obj);
  }

  public JEV_RemoteMirrorFeatureAuto(INaviObject obj, boolean cachedRead ) {
    super(obj,cachedRead);
  }

  public JEV_RemoteMirrorFeatureAuto(INaviObject obj, String[] associationNameList) {
    super(obj,associationNameList);
  }

  /**
   * The widest form, combining the cached-read flag and the association name list. It is still
   * forwarded without checks, so a null list reaches the superclass as null.
   */
  public JEV_RemoteMirrorFeatureAuto(INaviObject obj, boolean cachedRead, String[] associationNameList ) {
    super(obj,cachedRead,associationNameList);
  }


 		
  /** 
  EV_RemoteMirrorFeature.IsWriteIntentLogAllocated
  Description: TRUE if WIL is allocated. 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean IsWriteIntentLogAllocated() throws Exception 
  {
  	// One constant serves both as the property lookup key and in the log text, so the message
  	// always names the property that was actually requested.
  	final String propertyName = "IsWriteIntentLogAllocated";
  	// The false default is never returned. The try block either assigns value or rethrows, so the
  	// initializer only satisfies Java's definite-assignment rule.
  	boolean value = false;
  	// testProperty runs before and outside the try, so anything it throws reaches the caller
  	// without the JNfxLog entry written below.
  	testProperty(propertyName );
  	try 
    {
      // Each part of the chain (lookup by name, getValue, getAsBool) can throw. Whichever part
      // fails, the one catch below handles it, so the caller cannot tell a missing property from a
      // value of the wrong type.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } 
    catch (Exception e) 
    {
      // The log text and the category both hard-code EV_RemoteMirrorFeature rather than this Java
      // class name. Keep the wording as it is if log filters depend on it.
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      // Rethrows the same exception object, so the caller sees the original type and stack trace;
      // the log line is the only side effect of the catch.
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.CanWriteIntentLogBeAllocated
  Description: TRUE if a WIL can be allocated. 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean CanWriteIntentLogBeAllocated() throws Exception 
  {
  	final String propertyName = "CanWriteIntentLogBeAllocated";
  	boolean value = false;
  	// Same order as the other boolean getters: testProperty first, then the read inside the try.
  	// Only failures in the read get a log entry.
  	testProperty(propertyName );
  	try 
    {
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.CanWriteIntentLogBeDeallocated
  Description: TRUE if a WIL can be deallocated. 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean CanWriteIntentLogBeDeallocated() throws Exception 
  {
  	final String propertyName = "CanWriteIntentLogBeDeallocated";
  	boolean value = false;
  	testProperty(propertyName );
  	try 
    {
      // Read as a boolean like the two properties before it. A value stored under another type
      // fails in getAsBool and goes through the log-and-rethrow path.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.SizeOfWILLUN
  Description: This is size of each WIL. 
  *  @return   long  
  * @throws Exception
  */
  public long SizeOfWILLUN() throws Exception 
  {
  	final String propertyName = "SizeOfWILLUN";
  	// The zero default is never returned. Success overwrites it, and failure leaves the method by
  	// rethrowing.
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // getAsUInt is stored straight into the long return type with no range check or scaling
      // here, so callers get exactly what the conversion produces.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.SizeOfWILLUNInBlocks
  Description: This is size of each WIL in blocks. 
  *  @return   long  
  * @throws Exception
  */
  public long SizeOfWILLUNInBlocks() throws Exception 
  {
  	final String propertyName = "SizeOfWILLUNInBlocks";
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // Same unsigned read as SizeOfWILLUN, but under the separate SizeOfWILLUNInBlocks name. The
      // two values are fetched independently, and neither is derived from the other in this class.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.CanCreateRemoteMirror
  Description: TRUE if a mirror can be created. 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean CanCreateRemoteMirror() throws Exception 
  {
  	final String propertyName = "CanCreateRemoteMirror";
  	boolean value = false;
  	testProperty(propertyName );
  	try 
    {
      // Boolean capability flag read fresh through _naviObject on each call. This class keeps no
      // copy to refresh.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.MaxPotentialRMBasedOnWIL
  Description: The maximum number or remote mirror sessions that this array can 
  currently support. 
  *  @return   long  
  * @throws Exception
  */
  public long MaxPotentialRMBasedOnWIL() throws Exception 
  {
  	final String propertyName = "MaxPotentialRMBasedOnWIL";
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // Unsigned count read the same way as the size properties. It is not compared here with
      // NumberOfRemoteMirrors, so any headroom check is left to the caller.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.NumberOfRemoteMirrors
  Description: The actual number of Remote Mirror sessions that have been 
  created. 
  *  @return   long  
  * @throws Exception
  */
  public long NumberOfRemoteMirrors() throws Exception 
  {
  	final String propertyName = "NumberOfRemoteMirrors";
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // The current mirror count, read independently of MaxPotentialRMBasedOnWIL. Two separate
      // calls may see values from different moments.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.MaxRemoteImagesPerMirror
  Description: The maximum number of remote images per mirror. 
  *  @return   long  
  * @throws Exception
  */
  public long MaxRemoteImagesPerMirror() throws Exception 
  {
  	final String propertyName = "MaxRemoteImagesPerMirror";
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // Limit value read with getAsUInt. Zero is a possible stored value and is returned as is.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.MaxLUsPerImage
  Description: The maximum number of LUs per image. 
  *  @return   long  
  * @throws Exception
  */
  public long MaxLUsPerImage() throws Exception 
  {
  	final String propertyName = "MaxLUsPerImage";
  	long value = (long)0;
  	testProperty(propertyName );
  	try 
    {
      // Same unsigned-read pattern as the other limit properties, with the same log-and-rethrow on
      // failure.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.IsExplicitConnectionUsed
  Description: TRUE if an explicit connection is used  
  *  @return   boolean  
  * @throws Exception
  */
  public boolean IsExplicitConnectionUsed() throws Exception 
  {
  	final String propertyName = "IsExplicitConnectionUsed";
  	boolean value = false;
  	testProperty(propertyName );
  	try 
    {
      // Boolean flag read like the other boolean getters. A failure in any part of the chain is
      // logged and rethrown.
      value = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(value);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.ListOfAllMirrorableArrayWWNs
  Description: list of all arrays that can be mirrored to. 
  *  @return   java.lang.String[]  
  * @throws Exception
  */
  public String[] ListOfAllMirrorableArrayWWNs() throws Exception
  {
  final String propertyName = "ListOfAllMirrorableArrayWWNs";
  // Stays null only until the try succeeds. An exception leaves the method by rethrowing, so null
  // is never returned from here.
  String[] returnValue = null;
  testProperty(propertyName );
  try 
  {
   // getAsArray yields the property's elements as INaviValue objects. If the value is not an
   // array, the exception is caught below and logged.
   INaviValue naviValues[] = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
   int numResults = naviValues.length;
   // The result is sized to the source exactly. For example, three stored WWNs give a String[3],
   // and an empty property gives a zero-length array rather than null.
   returnValue = new String[numResults];
   for (int i = 0; i < numResults; i++) 
   {
    // Elements are converted one by one in source order. If element 1 of 3 is not a string,
    // getAsString throws, and the half-filled array is dropped when the exception is rethrown.
    returnValue[i] = naviValues[i].getAsString();
   }
  } 
  catch (Exception e) 
  {
   JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                 "EV_RemoteMirrorFeature");
   throw e;
   }
  return(returnValue); 
  }

  /** 
  EV_RemoteMirrorFeature.ListOfMirrorEnabledArrayWWNs
  Description: list of arrays that have RM enabled 
  *  @return   java.lang.String[]  
  * @throws Exception
  */
  public String[] ListOfMirrorEnabledArrayWWNs() throws Exception 
  {
  	final String propertyName = "ListOfMirrorEnabledArrayWWNs";
  	String[] returnValue = null;
  	testProperty(propertyName );
  	try 
    {
      // Identical in shape to ListOfAllMirrorableArrayWWNs, but for the RM-enabled list. An empty
      // property yields String[0].
      INaviValue naviValues[] = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
      int numResults = naviValues.length;
      returnValue = new String[numResults];
      for (int i = 0; i < numResults; i++) {
        // Order is kept from the stored array. The code does not sort it and does not remove
        // duplicates.
        returnValue[i] = naviValues[i].getAsString();
      }
    } 
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RemoteMirrorFeature",
                    "EV_RemoteMirrorFeature");
      throw e;
    }
    return(returnValue);  		
  }
  																
  /** 
  EV_RemoteMirrorFeature.AllocateIntentLog(EV_LU[], EV_LU[], boolean, boolean)
  Description: Remote Mirror: Allocate the intent log LUNs 
  *	@param lunA LU in/out; element 0 is replaced by the returned LU 
  *	@param lunB LU in/out; element 0 is replaced by the returned LU 
  *	@param unbindCurrAlloc boolean 
  *	@param modifyLUVisibility boolean 
  *  @return   JEV_MultiError EV_MultiError
  * @throws Exception
  */
  public JEV_MultiError AllocateIntentLog(
  		JEV_LU lunA[], 
  		JEV_LU lunB[], 
  		boolean unbindCurrAlloc, 
  		boolean modifyLUVisibility 
  		) throws Exception 
  {
   // Stays null when executeMethod returns null, so a null JEV_MultiError means no return value
   // was delivered. It does not report any error or success by itself.
   JEV_MultiError _retVal = null;
   final String methodName = "AllocateIntentLog";
  	
    // Only element 0 of each LU array is sent, as that LU's instance name. Callers must pass
    // arrays with a usable element 0, and any further elements are ignored.
    Param parmLunA = new Param("lunA", lunA[0].getNaviObject().getInstanceName());
    Param parmLunB = new Param("lunB", lunB[0].getNaviObject().getInstanceName());
    Param parmUnbindCurrAlloc = new Param("unbindCurrAlloc", unbindCurrAlloc);
    Param parmModifyLUVisibility = new Param("modifyLUVisibility", modifyLUVisibility);

    // Parameters are matched by the names given to Param. This array order is simply the order
    // they are handed over.
    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmLunA, 
    			parmLunB, 
    			parmUnbindCurrAlloc, 
    			parmModifyLUVisibility 
    			};
    
    // Starts empty. executeMethod adds the output parameters, which the loop after the call reads
    // back by name.
    ParamArrayList outputArr = new ParamArrayList();

    // The remote call sits outside any try, so its own exceptions reach the caller without a log
    // entry and before any output parameter is copied.
    INaviValue returnResult = _naviObject.executeMethod("AllocateIntentLog", 
                                                      params, outputArr);


  
    // A null return skips conversion but does not skip the output loop below, so lunA and lunB can
    // still be updated when _retVal stays null.
    if (returnResult != null) 
    {
      try 
      {
        // The result is first copied as an EV_MultiError object and then wrapped by the factory
        // with the flag true. Method wrappers returning EV_ERROR use the same two steps with their
        // own type name.
        _retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_MultiError"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    // params is reused to hold the output parameters. The presized array makes toArray fill an
    // array of the exact size instead of allocating a second one.
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      // Null slots in the output list are skipped rather than treated as failures.
      if (params[i] == null) {
        continue;
      }

      // compareTo == 0 is an exact, case-sensitive name match. Outputs with other names are
      // ignored, and if a name repeats, the later entry wins.
      if (params[i].getName().compareTo("lunA") == 0) {
        try 
        {
          // Outputs may come back as an array or as a single object, and both forms end up as one
          // JEV_LU in lunA[0].
          if (params[i].getValue().getType().isArray()) 
          {
            INaviValue[] values = params[i].getValue().getAsArray();
            // For example, an empty array output leaves lunA[0] holding the LU the caller passed
            // in. An array of two objects uses only the first.
            if ((values != null) && (values.length > 0))
            {
              // The array is fetched again through getAsArray rather than reusing values, so the
              // element read is the one just checked to exist.
              lunA[0] = 
                JEV_LUFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          } 
          else 
          {
            lunA[0] = JEV_LUFactory.Create(params[i].getValue().getAsObject(), true);
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "lunA" + " in method " + methodName, methodName);

          // Cleared before the rethrow, so a caller that catches the exception finds null in
          // lunA[0] rather than the LU it sent.
          lunA[0] = null;
          throw e;
        }
      }

      // A separate if rather than else-if, but a parameter has only one name, so at most one of
      // the two branches runs for each output.
      if (params[i].getName().compareTo("lunB") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            INaviValue[] values = params[i].getValue().getAsArray();
            if ((values != null) && (values.length > 0))
            {
              lunB[0] = 
                JEV_LUFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          } 
          else 
          {
            lunB[0] = JEV_LUFactory.Create(params[i].getValue().getAsObject(), true);
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "lunB" + " in method " + methodName, methodName);

          // Same clearing rule as lunA. If the failure is on lunB, lunA[0] may already hold a new
          // LU from an earlier output in this loop.
          lunB[0] = null;
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.DeallocateWriteIntentLog(boolean, boolean)
  Description: Remote Mirror: unallocate the WIL set. 
  *	@param unbindCurrAlloc boolean 
  *	@param makePublic boolean 
  *  @return   JEV_MultiError EV_MultiError
  * @throws Exception
  */
  public JEV_MultiError DeallocateWriteIntentLog(
  		boolean unbindCurrAlloc, 
  		boolean makePublic 
  		) throws Exception 
  {
   JEV_MultiError _retVal = null;
   final String methodName = "DeallocateWriteIntentLog";
  	
    // Both flags are sent by name. This method passes no in/out arrays, so nothing is read back
    // from the output list.
    Param parmUnbindCurrAlloc = new Param("unbindCurrAlloc", unbindCurrAlloc);
    Param parmMakePublic = new Param("makePublic", makePublic);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmUnbindCurrAlloc, 
    			parmMakePublic 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    // outputArr is filled by the call but not examined afterwards; only the return value matters
    // to the caller.
    INaviValue returnResult = _naviObject.executeMethod("DeallocateWriteIntentLog", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // The same EV_MultiError conversion as AllocateIntentLog. A null return from the remote
        // side leaves _retVal null.
        _retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_MultiError"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.BindIntentLogLUN(long[], long, long, long)
  Description: Bind a LUN on a specific SP and RAID group to use as a WIL. 
  *	@param lunNumber long in/out; element 0 is replaced by the returned LUN number 
  *	@param rgID long RAID group to bind on 
  *	@param raidTypeToUse long 
  *	@param whichSP long 
  *  @return   JEV_ERROR EV_ERROR
  * @throws Exception
  */
  public JEV_ERROR BindIntentLogLUN(
  		long lunNumber[], 
  		long rgID, 
  		long raidTypeToUse, 
  		long whichSP 
  		) throws Exception 
  {
   JEV_ERROR _retVal = null;
   final String methodName = "BindIntentLogLUN";
  	
    // Only lunNumber[0] is sent, as a long. The caller's array must have at least one element, and
    // it later receives the returned number.
    Param parmLunNumber = new Param("lunNumber", lunNumber[0]);
    Param parmRgID = new Param("rgID", rgID);
    Param parmRaidTypeToUse = new Param("raidTypeToUse", raidTypeToUse);
    Param parmWhichSP = new Param("whichSP", whichSP);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmLunNumber, 
    			parmRgID, 
    			parmRaidTypeToUse, 
    			parmWhichSP 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    // A remote exception passes up here, and then lunNumber[0] keeps the value the caller
    // supplied.
    INaviValue returnResult = _naviObject.executeMethod("BindIntentLogLUN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // The return value is converted to JEV_ERROR, not JEV_MultiError as in the intent-log
        // allocate and deallocate wrappers.
        _retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_ERROR"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      if (params[i] == null) {
        continue;
      }

      if (params[i].getName().compareTo("lunNumber") == 0) {
        try 
        {
          // Unlike the LU outputs, the array form here reads element 0 directly with no length
          // check before the access.
          if (params[i].getValue().getType().isArray()) 
          {
            lunNumber[0] = params[i].getValue().getAsArray()[0].getAsUInt();
          } 
          else 
          {
            // Example: a scalar output of 17 leaves lunNumber[0] equal to 17 once the loop
            // finishes, whatever was sent in.
            lunNumber[0] = params[i].getValue().getAsUInt();
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "lunNumber" + " in method " + methodName, methodName);

          // Reset to 0 before the rethrow, so after a failed read the array no longer holds the
          // number that was sent.
          lunNumber[0] = (long)0;
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.CreateMirror(String[], String, String, 
EV_LU[], long, long, boolean, boolean, long, long, boolean)
  Description: Create a mirror of supplied LUs 
  *	@param mirrorWWN String in/out; element 0 is replaced by the returned WWN, 
  or set to unavailable if reading it fails. 
  *	@param mirrorName String Name for mirror 
  *	@param description String Description for mirror 
  *	@param LUs EV_LU[] LUs to mirror; element 0 is replaced by the returned LU 
  *	@param minimumImages long 
  *	@param synchronizationDelay long 
  *	@param activationPolicyManual boolean 
  *	@param useWriteIntentLog boolean 
  *	@param writePolicy long 
  *	@param synchronizationPriority long 
  *	@param addDriver boolean 
  *  @return   JEV_ERROR EV_ERROR
  * @throws Exception
  */
  public JEV_ERROR CreateMirror(
  		String mirrorWWN[], 
  		String mirrorName, 
  		String description, 
  		JEV_LU LUs[], 
  		long minimumImages, 
  		long synchronizationDelay, 
  		boolean activationPolicyManual, 
  		boolean useWriteIntentLog, 
  		long writePolicy, 
  		long synchronizationPriority, 
  		boolean addDriver 
  		) throws Exception 
  {
   JEV_ERROR _retVal = null;
   final String methodName = "CreateMirror";
  	
    // mirrorWWN[0] is sent as an input value. The same slot later takes the WWN returned by the
    // call.
    Param parmMirrorWWN = new Param("mirrorWWN", mirrorWWN[0]);
    Param parmMirrorName = new Param("mirrorName", mirrorName);
    Param parmDescription = new Param("description", description);
    // One Value is built for each LU, holding its instance name. For example, three LUs give a
    // three-element array, and every element must be non-null.
    Value LUsValues[] = new Value[LUs.length];
    for(int i = 0; i < LUs.length; i++)
    {
      LUsValues[i] = new Value(LUs[i].getNaviObject().getInstanceName());
    }
    // The third argument "array" marks the parameter as an array of values rather than a single
    // value.
    Param parmLUs = new Param("LUs", LUsValues, "array");
    Param parmMinimumImages = new Param("minimumImages", minimumImages);
    Param parmSynchronizationDelay = new Param("synchronizationDelay", synchronizationDelay);
    Param parmActivationPolicyManual = new Param("activationPolicyManual", activationPolicyManual);
    Param parmUseWriteIntentLog = new Param("useWriteIntentLog", useWriteIntentLog);
    Param parmWritePolicy = new Param("writePolicy", writePolicy);
    Param parmSynchronizationPriority = new Param("synchronizationPriority", synchronizationPriority);
    Param parmAddDriver = new Param("addDriver", addDriver);

    // Eleven parameters are sent, matched by name. Renaming any Param string changes what the
    // remote method receives.
    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMirrorWWN, 
    			parmMirrorName, 
    			parmDescription, 
    			parmLUs, 
    			parmMinimumImages, 
    			parmSynchronizationDelay, 
    			parmActivationPolicyManual, 
    			parmUseWriteIntentLog, 
    			parmWritePolicy, 
    			parmSynchronizationPriority, 
    			parmAddDriver 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("CreateMirror", 
                                                      params, outputArr);


  
    // As in the other wrappers, a null return leaves _retVal null while output parameters are
    // still processed.
    if (returnResult != null) 
    {
      try 
      {
        _retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_ERROR"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      if (params[i] == null) {
        continue;
      }

      // mirrorWWN may arrive in either form. Both write a String into mirrorWWN[0].
      if (params[i].getName().compareTo("mirrorWWN") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            mirrorWWN[0] = params[i].getValue().getAsArray()[0].getAsString();
          } 
          else 
          {
            mirrorWWN[0] = params[i].getValue().getAsString();
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "mirrorWWN" + " in method " + methodName, methodName);

          // On a failed read the slot gets the literal "unavailable" rather than null, and then
          // the exception is rethrown.
          mirrorWWN[0] = "unavailable";
          throw e;
        }
      }

      // Only LUs[0] can change. For example, with three LUs sent and an array of three returned,
      // LUs[1] and LUs[2] keep the caller's objects.
      if (params[i].getName().compareTo("LUs") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            INaviValue[] values = params[i].getValue().getAsArray();
            // An empty returned array leaves LUs[0] unchanged rather than clearing it.
            if ((values != null) && (values.length > 0))
            {
              LUs[0] = 
                JEV_LUFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          } 
          else 
          {
            LUs[0] = JEV_LUFactory.Create(params[i].getValue().getAsObject(), true);
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "LUs" + " in method " + methodName, methodName);

          // Cleared before the rethrow. A mirrorWWN read earlier in the same loop may already have
          // been replaced.
          LUs[0] = null;
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.CreateMirrorA(String[], String, String, 
String[], long, long, boolean, boolean, long, long, boolean)
  Description: Create a mirror of the LUs identified by WWN 
  *	@param mirrorWWN String in/out; element 0 is replaced by the returned WWN, 
  or set to unavailable if reading it fails. 
  *	@param mirrorName String Name for mirror 
  *	@param description String Description for mirror 
  *	@param luWWNs String[] WWNs of the LUs to mirror; element 0 is replaced by 
  the returned value 
  *	@param minimumImages long 
  *	@param synchronizationDelay long 
  *	@param activationPolicyManual boolean 
  *	@param useWriteIntentLog boolean 
  *	@param writePolicy long 
  *	@param synchronizationPriority long 
  *	@param addDriver boolean 
  *  @return   JEV_ERROR EV_ERROR
  * @throws Exception
  */
  public JEV_ERROR CreateMirrorA(
  		String mirrorWWN[], 
  		String mirrorName, 
  		String description, 
  		String luWWNs[], 
  		long minimumImages, 
  		long synchronizationDelay, 
  		boolean activationPolicyManual, 
  		boolean useWriteIntentLog, 
  		long writePolicy, 
  		long synchronizationPriority, 
  		boolean addDriver 
  		) throws Exception 
  {
   JEV_ERROR _retVal = null;
   final String methodName = "CreateMirrorA";
  	
    // Same parameter layout as CreateMirror, except that the LUs are identified by WWN strings
    // instead of wrapped LU objects.
    Param parmMirrorWWN = new Param("mirrorWWN", mirrorWWN[0]);
    Param parmMirrorName = new Param("mirrorName", mirrorName);
    Param parmDescription = new Param("description", description);
    Value luWWNsValues[] = new Value[luWWNs.length];
    for(int i = 0; i < luWWNs.length; i++)
    {
      // Each WWN string is wrapped as it is, with no lookup of instance names. An array with three
      // WWNs gives three Values.
      luWWNsValues[i] = new Value(luWWNs[i]);
    }
    // Sent under the name luWWNs, not LUs. The output loop matches the same name when it reads the
    // value back.
    Param parmLuWWNs = new Param("luWWNs", luWWNsValues, "array");
    Param parmMinimumImages = new Param("minimumImages", minimumImages);
    Param parmSynchronizationDelay = new Param("synchronizationDelay", synchronizationDelay);
    Param parmActivationPolicyManual = new Param("activationPolicyManual", activationPolicyManual);
    Param parmUseWriteIntentLog = new Param("useWriteIntentLog", useWriteIntentLog);
    Param parmWritePolicy = new Param("writePolicy", writePolicy);
    Param parmSynchronizationPriority = new Param("synchronizationPriority", synchronizationPriority);
    Param parmAddDriver = new Param("addDriver", addDriver);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMirrorWWN, 
    			parmMirrorName, 
    			parmDescription, 
    			parmLuWWNs, 
    			parmMinimumImages, 
    			parmSynchronizationDelay, 
    			parmActivationPolicyManual, 
    			parmUseWriteIntentLog, 
    			parmWritePolicy, 
    			parmSynchronizationPriority, 
    			parmAddDriver 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    // Calls the remote method CreateMirrorA. The conversion and output handling below follow
    // CreateMirror step for step.
    INaviValue returnResult = _naviObject.executeMethod("CreateMirrorA", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        _retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_ERROR"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      if (params[i] == null) {
        continue;
      }

      if (params[i].getName().compareTo("mirrorWWN") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            mirrorWWN[0] = params[i].getValue().getAsArray()[0].getAsString();
          } 
          else 
          {
            mirrorWWN[0] = params[i].getValue().getAsString();
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "mirrorWWN" + " in method " + methodName, methodName);

          mirrorWWN[0] = "unavailable";
          throw e;
        }
      }

      // The returned luWWNs value overwrites only luWWNs[0], as a String. The other elements stay
      // as sent.
      if (params[i].getName().compareTo("luWWNs") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            luWWNs[0] = params[i].getValue().getAsArray()[0].getAsString();
          } 
          else 
          {
            luWWNs[0] = params[i].getValue().getAsString();
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "luWWNs" + " in method " + methodName, methodName);

          // Set to "unavailable" on a failed read, the same rule as mirrorWWN, before rethrowing.
          luWWNs[0] = "unavailable";
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.AddRemoteDriverToLUN(String)
  Description: Add a Remote Mirror driver to this LUN. 
  *	@param luWWN String 
  *  @return   JEV_ERROR EV_ERROR
  * @throws Exception
  */
  public JEV_ERROR AddRemoteDriverToLUN(
  		String luWWN 
  		) throws Exception 
  {
   JEV_ERROR _retVal = null;
   final String methodName = "AddRemoteDriverToLUN";
  	
    // A single WWN string is the only parameter. No output parameter is read back, and the caller
    // gets just the JEV_ERROR.
    Param parmLuWWN = new Param("luWWN", luWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmLuWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("AddRemoteDriverToLUN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // Converted to JEV_ERROR. If the remote call returns null, the method returns null rather
        // than an error object.
        _retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_ERROR"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.RemoveRMDriverFromLUN(String)
  Description: Remove a Remote Mirror driver from a LUN. 
  *	@param luWWN String 
  *  @return   JEV_ERROR EV_ERROR
  * @throws Exception
  */
  public JEV_ERROR RemoveRMDriverFromLUN(
  		String luWWN 
  		) throws Exception 
  {
   JEV_ERROR _retVal = null;
   final String methodName = "RemoveRMDriverFromLUN";
  	
    // Same shape as AddRemoteDriverToLUN, sending one luWWN and reading no outputs.
    Param parmLuWWN = new Param("luWWN", luWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmLuWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("RemoveRMDriverFromLUN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        _retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_ERROR"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.DestroyRemoteMirror(String, boolean, boolean)
  Description: Destroy a mirror session. 
  *	@param mirrorWWN String 
  *	@param isOrphan boolean 
  *	@param removeDriver boolean 
  *  @return   JEV_MultiError EV_MultiError
  * @throws Exception
  */
  public JEV_MultiError DestroyRemoteMirror(
  		String mirrorWWN, 
  		boolean isOrphan, 
  		boolean removeDriver 
  		) throws Exception 
  {
   JEV_MultiError _retVal = null;
   final String methodName = "DestroyRemoteMirror";
  	
    // The mirror is given by WWN string. The two flags are sent as booleans under their own names.
    Param parmMirrorWWN = new Param("mirrorWWN", mirrorWWN);
    Param parmIsOrphan = new Param("isOrphan", isOrphan);
    Param parmRemoveDriver = new Param("removeDriver", removeDriver);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMirrorWWN, 
    			parmIsOrphan, 
    			parmRemoveDriver 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("DestroyRemoteMirror", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // Converted to JEV_MultiError, like the connection enable and disable wrappers.
        _retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_MultiError"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.IsRMNameADuplicate(String)
  Description: Check whether proposed RM name already exists or not 
  *	@param rmName String 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean IsRMNameADuplicate(
  		String rmName 
  		) throws Exception 
  {
   boolean _retVal = false;
   final String methodName = "IsRMNameADuplicate";
  	
    // The proposed name is sent as it is. No trimming or case folding happens on this side.
    Param parmRmName = new Param("rmName", rmName);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRmName 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("IsRMNameADuplicate", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A null return leaves false, which the caller cannot tell from a real "not a duplicate"
        // answer.
        _retVal = returnResult.getAsBool();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetPossibleWILRAIDGroups(long)
  Description: Return a list of RAID Groups that are suitable for use as WIL. 
  *	@param numLogs long Number of WILs to be created 
  *  @return   JEV_RAIDGroup[]  EV_RAIDGroup
  * @throws Exception
  */
  public JEV_RAIDGroup[] GetPossibleWILRAIDGroups(
  		long numLogs 
  		) throws Exception 
  {
   JEV_RAIDGroup[] _retVal = null;
   final String methodName = "GetPossibleWILRAIDGroups";
  	
    // numLogs is sent as a long. The remote side decides which groups qualify.
    Param parmNumLogs = new Param("numLogs", numLogs);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmNumLogs 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetPossibleWILRAIDGroups", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A null return gives a null array, while an empty returned array gives a zero-length
        // JEV_RAIDGroup array.
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_RAIDGroup[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          // Each element is wrapped with the factory flag true. For example, two returned objects
          // give a JEV_RAIDGroup[2] in the same order.
          _retVal[i] = JEV_RAIDGroupFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRAIDTypeForWIL(EV_RAIDGroup[])
  Description: Return the RAID Type for the WIL 
  *	@param rg EV_RAIDGroup[] in/out; element 0 is replaced by the returned RAID Group 
  *  @return   long  
  * @throws Exception
  */
  public long GetRAIDTypeForWIL(
  		JEV_RAIDGroup rg[] 
  		) throws Exception 
  {
   long _retVal = (long)0;
   final String methodName = "GetRAIDTypeForWIL";
  	
    // rg[0] must be non-null, since its instance name is read here. Later elements are never sent.
    Param parmRg = new Param("rg", rg[0].getNaviObject().getInstanceName());

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRg 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRAIDTypeForWIL", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A null return leaves 0, so the caller cannot tell a missing result from a returned 0.
        _retVal = returnResult.getAsUInt();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      if (params[i] == null) {
        continue;
      }

      // The rg output may replace rg[0] with a freshly wrapped group, and an empty array output
      // leaves it unchanged.
      if (params[i].getName().compareTo("rg") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            INaviValue[] values = params[i].getValue().getAsArray();
            if ((values != null) && (values.length > 0))
            {
              rg[0] = 
                JEV_RAIDGroupFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          } 
          else 
          {
            rg[0] = JEV_RAIDGroupFactory.Create(params[i].getValue().getAsObject(), true);
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "rg" + " in method " + methodName, methodName);

          // Cleared to null before the rethrow, so a caller that catches sees no group in rg[0].
          rg[0] = null;
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetWriteIntentLogLUN(long)
  Description: Returns the WIL on the specified SP 
  *	@param whichSP long 
  *  @return   JEV_LU  EV_LU
  * @throws Exception
  */
  public JEV_LU GetWriteIntentLogLUN(
  		long whichSP 
  		) throws Exception 
  {
   JEV_LU _retVal = null;
   final String methodName = "GetWriteIntentLogLUN";
  	
    // Only the SP selector is sent. The method returns a single wrapped LU and reads no outputs.
    Param parmWhichSP = new Param("whichSP", whichSP);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmWhichSP 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetWriteIntentLogLUN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // getAsObject is converted directly by the factory, with no CopyObjectFromValue step,
        // unlike the EV_ERROR results.
        _retVal = JEV_LUFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteMirrorsList()
  Description: Get information about all mirrors 
  *  @return   JEV_RemoteMirror(EV_RemoteMirror)[]  
  * @throws Exception
  */
  public JEV_RemoteMirror[] GetRemoteMirrorsList() throws Exception 
  {
   JEV_RemoteMirror[] _retVal = null;
   final String methodName = "GetRemoteMirrorsList";
  	
    // An empty parameter array is still passed, because executeMethod takes an array even when the
    // remote method needs no input.
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRemoteMirrorsList", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A null return gives a null result rather than an empty array. Callers must check for
        // both.
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_RemoteMirror[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          // Each mirror object is wrapped with the flag true, and the order of the returned array
          // is kept.
          _retVal[i] = JEV_RemoteMirrorFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteMirrorByName(String)
  Description: Returns the mirror with the specified userName 
  *	@param userName String mirror user name 
  *  @return   JEV_RemoteMirror  EV_RemoteMirror
  * @throws Exception
  */
  public JEV_RemoteMirror GetRemoteMirrorByName(
  		String userName 
  		) throws Exception 
  {
   JEV_RemoteMirror _retVal = null;
   final String methodName = "GetRemoteMirrorByName";
  	
    // Sent under the parameter name userName. A lookup with no match shows up here only as
    // whatever the remote call returns.
    Param parmUserName = new Param("userName", userName);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmUserName 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRemoteMirrorByName", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // If the returned value is not an object, getAsObject or the factory throws, and the
        // exception is logged and rethrown.
        _retVal = JEV_RemoteMirrorFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteMirrorByWWN(String)
  Description: Returns the mirror with the specified WWN 
  *	@param mirrorWWN String mirror WWN 
  *  @return   JEV_RemoteMirror  EV_RemoteMirror
  * @throws Exception
  */
  public JEV_RemoteMirror GetRemoteMirrorByWWN(
  		String mirrorWWN 
  		) throws Exception 
  {
   JEV_RemoteMirror _retVal = null;
   final String methodName = "GetRemoteMirrorByWWN";
  	
    Param parmMirrorWWN = new Param("mirrorWWN", mirrorWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMirrorWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRemoteMirrorByWWN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // Same conversion as GetRemoteMirrorByName, but the key is a WWN.
        _retVal = JEV_RemoteMirrorFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteMirrorByWWNA(String)
  Description: Returns the mirror with the specified WWN 
  *	@param mirrorWWN String mirror WWN 
  *  @return   JEV_RemoteMirror  EV_RemoteMirror
  * @throws Exception
  */
  public JEV_RemoteMirror GetRemoteMirrorByWWNA(
  		String mirrorWWN 
  		) throws Exception 
  {
   JEV_RemoteMirror _retVal = null;
   final String methodName = "GetRemoteMirrorByWWNA";
  	
    Param parmMirrorWWN = new Param("mirrorWWN", mirrorWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMirrorWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    // Differs from GetRemoteMirrorByWWN only in the remote method name, GetRemoteMirrorByWWNA. The
    // conversion is the same.
    INaviValue returnResult = _naviObject.executeMethod("GetRemoteMirrorByWWNA", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        _retVal = JEV_RemoteMirrorFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetAllAvailableLUNs(boolean)
  Description: Provides a list of LUNs that are not currently mirrors on this array. 
  *	@param includeUnmarkedLUs boolean 
  *  @return   JEV_LU[]  EV_LU
  * @throws Exception
  */
  public JEV_LU[] GetAllAvailableLUNs(
  		boolean includeUnmarkedLUs 
  		) throws Exception 
  {
   JEV_LU[] _retVal = null;
   final String methodName = "GetAllAvailableLUNs";
  	
    // The flag is sent as a boolean. The filtering is done remotely, not in this wrapper.
    Param parmIncludeUnmarkedLUs = new Param("includeUnmarkedLUs", includeUnmarkedLUs);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmIncludeUnmarkedLUs 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetAllAvailableLUNs", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_LU[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          // Each returned object becomes a JEV_LU in the same position. For example, five objects
          // give a JEV_LU[5].
          _retVal[i] = JEV_LUFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetAllMirrorableLUNs()
  Description: Provides a list of mirrorable LUNs on this array 
  *  @return   JEV_LU[]  EV_LU
  * @throws Exception
  */
  public JEV_LU[] GetAllMirrorableLUNs() throws Exception 
  {
   JEV_LU[] _retVal = null;
   final String methodName = "GetAllMirrorableLUNs";
  	
    // Takes no input, so an empty parameter array is sent.
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetAllMirrorableLUNs", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_LU[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          _retVal[i] = JEV_LUFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteLUNsWithMasterSize(long)
  Description: Provides a list of remote LUNs that are the same size as the 
  specified master size. 
  *	@param masterSize long Master LUN capacity 
  *  @return   JEV_LU[]  EV_LU
  * @throws Exception
  */
  public JEV_LU[] GetRemoteLUNsWithMasterSize(
  		long masterSize 
  		) throws Exception 
  {
   JEV_LU[] _retVal = null;
   final String methodName = "GetRemoteLUNsWithMasterSize";
  	
    // Built with the three-argument Param constructor and true, unlike the other long parameters.
    // GetAutoSelectRemoteLUN builds masterSize the same way, so keep the two in step.
    Param parmMasterSize = new Param("masterSize", masterSize, true);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMasterSize 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRemoteLUNsWithMasterSize", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_LU[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          // The same LU-array conversion as the other list methods. A null return from the remote
          // side gives null here.
          _retVal[i] = JEV_LUFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetAllRemoteLus()
  Description: Return LUs on remote systems. 
  *  @return   JEV_LU[]  EV_LU
  * @throws Exception
  */
  public JEV_LU[] GetAllRemoteLus() throws Exception 
  {
   JEV_LU[] _retVal = null;
   final String methodName = "GetAllRemoteLus";
  	
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetAllRemoteLus", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // Same conversion as GetAllMirrorableLUNs, but for the GetAllRemoteLus remote method.
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new JEV_LU[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          _retVal[i] = JEV_LUFactory.Create(returnValues[i].getAsObject(), true);
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetAutoSelectRemoteLUN(long, long, 
long, long)
  Description: Auto select a remote LUN for the given master. 
  *	@param masterSize long Master LUN capacity 
  *	@param masterRAIDType long 
  *	@param masterRGID long Master RAID Group ID 
  *	@param masterLUNNumber long Master LUN number 
  *  @return   JEV_LU  EV_LU
  * @throws Exception
  */
  public JEV_LU GetAutoSelectRemoteLUN(
  		long masterSize, 
  		long masterRAIDType, 
  		long masterRGID, 
  		long masterLUNNumber 
  		) throws Exception 
  {
   JEV_LU _retVal = null;
   final String methodName = "GetAutoSelectRemoteLUN";
  	
    // masterSize again uses the three-argument Param form with true. The other three values are
    // plain long parameters.
    Param parmMasterSize = new Param("masterSize", masterSize, true);
    Param parmMasterRAIDType = new Param("masterRAIDType", masterRAIDType);
    Param parmMasterRGID = new Param("masterRGID", masterRGID);
    Param parmMasterLUNNumber = new Param("masterLUNNumber", masterLUNNumber);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmMasterSize, 
    			parmMasterRAIDType, 
    			parmMasterRGID, 
    			parmMasterLUNNumber 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetAutoSelectRemoteLUN", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A single wrapped LU. A null return leaves null, so the caller must check before use.
        _retVal = JEV_LUFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetAutoSelectWILRAIDGroup(boolean, long, 
EV_RAIDGroup[])
  Description: Return the appropriate RAID Group to allocate a WIL on. 
  *	@param bothSPs boolean Consider both SPs 
  *	@param whichSP long SP to consider 
  *	@param accommodateBothSPs EV_RAIDGroup[] in/out; element 0 is replaced by the 
  returned RAID Group 
  *  @return   JEV_RAIDGroup  EV_RAIDGroup
  * @throws Exception
  */
  public JEV_RAIDGroup GetAutoSelectWILRAIDGroup(
  		boolean bothSPs, 
  		long whichSP, 
  		JEV_RAIDGroup accommodateBothSPs[] 
  		) throws Exception 
  {
   JEV_RAIDGroup _retVal = null;
   final String methodName = "GetAutoSelectWILRAIDGroup";
  	
    Param parmBothSPs = new Param("bothSPs", bothSPs);
    Param parmWhichSP = new Param("whichSP", whichSP);
    // accommodateBothSPs[0] must be non-null, since its instance name is sent. The same slot may
    // be replaced by the output loop.
    Param parmAccommodateBothSPs = new Param("accommodateBothSPs", accommodateBothSPs[0].getNaviObject().getInstanceName());

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmBothSPs, 
    			parmWhichSP, 
    			parmAccommodateBothSPs 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetAutoSelectWILRAIDGroup", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // The chosen group is the return value. accommodateBothSPs[0] may change separately
        // through the output parameter below.
        _retVal = JEV_RAIDGroupFactory.Create(returnResult.getAsObject(), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }
    params = (INaviActualParameter[])(INaviActualParameter[])outputArr.toArray
      (new INaviActualParameter[outputArr.size()]);
    for (int i = 0; i < params.length; i++) {
      if (params[i] == null) {
        continue;
      }

      // Matched by exact name. An empty array output keeps the caller's group, and a scalar output
      // replaces it.
      if (params[i].getName().compareTo("accommodateBothSPs") == 0) {
        try 
        {
          if (params[i].getValue().getType().isArray()) 
          {
            INaviValue[] values = params[i].getValue().getAsArray();
            if ((values != null) && (values.length > 0))
            {
              accommodateBothSPs[0] = 
                JEV_RAIDGroupFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          } 
          else 
          {
            accommodateBothSPs[0] = JEV_RAIDGroupFactory.Create(params[i].getValue().getAsObject(), true);
          }
        } 
        catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter " + "accommodateBothSPs" + " in method " + methodName, methodName);

          // Cleared to null before the rethrow, even though _retVal may already hold the converted
          // group.
          accommodateBothSPs[0] = null;
          throw e;
        }
      }
    }

    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.UpdateRMFeature(EV_RemoteMirrorFeature)
  Description: Update RM with appropriate information from updateSource. 
  *	@param updateSource EV_RemoteMirrorFeature source of data to update RM 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean UpdateRMFeature(
  		JEV_RemoteMirrorFeature updateSource 
  		) throws Exception 
  {
   boolean _retVal = false;
   final String methodName = "UpdateRMFeature";
  	
    // updateSource must be non-null, since its instance name is read before the call. Only that
    // name is sent, not the object's data.
    Param parmUpdateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmUpdateSource 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("UpdateRMFeature", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // A null return gives false, the same as an explicit false from the remote side.
        _retVal = returnResult.getAsBool();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  						
	/** 
	EV_RemoteMirrorFeature.CallUpdate(JEV_Feature)
	 													
	*	@param updateSource EV_Feature source of data to update 
	*  @return   boolean  
	* @throws Exception
	*/
  @Override
  public boolean CallUpdate(
  		JEV_Feature updateSource 
  		) throws Exception 
  {
   boolean _retVal = false;
   final String methodName = "CallUpdate";
  	
    // Overrides the JEV_Feature version. It accepts any feature, sends its instance name, and
    // calls the remote CallUpdate rather than UpdateRMFeature.
    Param parmUpdateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmUpdateSource 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("CallUpdate", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // The result is read as a boolean. Conversion failures are logged under the method name
        // CallUpdate and rethrown.
        _retVal = returnResult.getAsBool();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
		  																
	/** 
  EV_RemoteMirrorFeature.GetStatus()
  Description: Returns the feature status strings. 
  *  @return   java.lang.String[]  - EV_Feature
  * @throws Exception
  */
  @Override
  public String[] GetStatus() throws Exception 
  {
   String[] _retVal = null;
   final String methodName = "GetStatus";
  	
    // Takes no input. The overridden GetStatus has the same contract: a string array, or null when
    // there is no return value.
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetStatus", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new String[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          // Each status entry is converted with getAsString in order. A non-string element aborts
          // the whole call.
          _retVal[i] = returnValues[i].getAsString();
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
 																
  /** 
  EV_RemoteMirrorFeature.GetListOfAllMirrorableArrayWWNs()
  Description: list of all arrays that can be mirrored to. 
  *  @return   java.lang.String[]  
  * @throws Exception
  */
  public String[] GetListOfAllMirrorableArrayWWNs() throws Exception 
  {
   String[] _retVal = null;
   final String methodName = "GetListOfAllMirrorableArrayWWNs";
  	
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    // Gets the list through the remote method rather than the property read by
    // ListOfAllMirrorableArrayWWNs. Unlike that getter, it skips testProperty and returns null on
    // a null result instead of failing.
    INaviValue returnResult = _naviObject.executeMethod("GetListOfAllMirrorableArrayWWNs", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new String[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          _retVal[i] = returnValues[i].getAsString();
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetListOfMirrorEnabledArrayWWNs()
  Description: List of arrays that have RM enabled. 
  *  @return   java.lang.String[]  
  * @throws Exception
  */
  public String[] GetListOfMirrorEnabledArrayWWNs() throws Exception 
  {
   String[] _retVal = null;
   final String methodName = "GetListOfMirrorEnabledArrayWWNs";
  	
    INaviActualParameter params[] = new INaviActualParameter[] {
    };

    ParamArrayList outputArr = new ParamArrayList();

    // The method form of ListOfMirrorEnabledArrayWWNs, with the same null-versus-empty rule as
    // GetListOfAllMirrorableArrayWWNs.
    INaviValue returnResult = _naviObject.executeMethod("GetListOfMirrorEnabledArrayWWNs", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        INaviValue[] returnValues = returnResult.getAsArray();
        int numberReturnValues = returnValues.length;
        _retVal = new String[numberReturnValues];
        for(int i = 0; i < numberReturnValues; i++)
        {
          _retVal[i] = returnValues[i].getAsString();
        }
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.GetRemoteMirrorConnectionState(String)
  Description: Connection state of identified remote array. 
  *	@param remoteArrayWWN String WWN of the remote array 
  *  @return   long  
  * @throws Exception
  */
  public long GetRemoteMirrorConnectionState(
  		String remoteArrayWWN 
  		) throws Exception 
  {
   long _retVal = (long)0;
   final String methodName = "GetRemoteMirrorConnectionState";
  	
    // The remote array's WWN is the only input, sent as a plain string.
    Param parmRemoteArrayWWN = new Param("remoteArrayWWN", remoteArrayWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRemoteArrayWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("GetRemoteMirrorConnectionState", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // The state is read with getAsUInt into a long, and a null return gives 0.
        _retVal = returnResult.getAsUInt();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.CanAttemptEnablingRMConnection(String , 
long)
  Description: Whether enabling the connection to the identified remote array 
  can be attempted. 
  *	@param remoteArrayWWN String WWN of the remote array 
  *	@param whichSP long 
  *  @return   boolean  
  * @throws Exception
  */
  public boolean CanAttemptEnablingRMConnection(
  		String remoteArrayWWN, 
  		long whichSP 
  		) throws Exception 
  {
   boolean _retVal = false;
   final String methodName = "CanAttemptEnablingRMConnection";
  	
    // Both the WWN and the SP selector are sent. The yes/no answer comes only from the return
    // value.
    Param parmRemoteArrayWWN = new Param("remoteArrayWWN", remoteArrayWWN);
    Param parmWhichSP = new Param("whichSP", whichSP);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRemoteArrayWWN, 
    			parmWhichSP 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("CanAttemptEnablingRMConnection", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        _retVal = returnResult.getAsBool();
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.EnableRemoteMirrorConnection(String)
  Description: Attempt creating remote mirror connection identified by WWN of the 
  remote array. 
  *	@param remoteArrayWWN String WWN of the remote array 
  *  @return   JEV_MultiError EV_MultiError
  * @throws Exception
  */
  public JEV_MultiError EnableRemoteMirrorConnection(
  		String remoteArrayWWN 
  		) throws Exception 
  {
   JEV_MultiError _retVal = null;
   final String methodName = "EnableRemoteMirrorConnection";
  	
    Param parmRemoteArrayWWN = new Param("remoteArrayWWN", remoteArrayWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRemoteArrayWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    // Output parameters are not read, so the JEV_MultiError return is the only result the caller
    // gets.
    INaviValue returnResult = _naviObject.executeMethod("EnableRemoteMirrorConnection", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        _retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_MultiError"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
  																
  /** 
  EV_RemoteMirrorFeature.DisableRemoteMirrorConnection(String)
  Description: Attempt removing remote mirror connection identified by WWN of the 
  remote array. 
  *	@param remoteArrayWWN String WWN of the remote array 
  *  @return   JEV_MultiError EV_MultiError
  * @throws Exception
  */
  public JEV_MultiError DisableRemoteMirrorConnection(
  		String remoteArrayWWN 
  		) throws Exception 
  {
   JEV_MultiError _retVal = null;
   final String methodName = "DisableRemoteMirrorConnection";
  	
    Param parmRemoteArrayWWN = new Param("remoteArrayWWN", remoteArrayWWN);

    INaviActualParameter params[] = new INaviActualParameter[] {
    			parmRemoteArrayWWN 
    			};
    
    ParamArrayList outputArr = new ParamArrayList();

    INaviValue returnResult = _naviObject.executeMethod("DisableRemoteMirrorConnection", 
                                                      params, outputArr);


  
    if (returnResult != null) 
    {
      try 
      {
        // Same MultiError conversion as EnableRemoteMirrorConnection, differing only in the remote
        // method name.
        _retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnResult,
                                                                         "EV_MultiError"), true);
      } 
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + methodName +"obtaining return result", methodName);
        throw e;
      }
    }


    return(_retVal); 
  }
 										  																
  /** 
  EV_RemoteMirrorFeature.EV_HasRemoteMirrorsList(String[])
  Description: Get all the mirrors associated with this array   
  *  @return   JEV_RemoteMirror(EV_RemoteMirror)[]  
  */
	public JEV_RemoteMirror[] EV_HasRemoteMirrorsList(String associationNames[])
	{
		JEV_RemoteMirror[] _retVal = null;
		// associators takes the association name, the target class and the caller's name list.
		// CIMAPI.NaviValuesToNaviObjects then turns the returned values into objects before they
		// are wrapped.
		INaviObject[] res=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRemoteMirrorsList", "EV_RemoteMirror", associationNames));
		// Both a null result and an empty result return null, never a zero-length array, so
		// callers must check for null.
		if((res!=null)&&(res.length !=0))
		{
			int resCount = res.length;
			_retVal = new JEV_RemoteMirror[resCount];
			for(int i=0;i<resCount;i++)
			{
				// Wrapped by passing the association name list on to the factory, rather than the
				// flag true used by the method wrappers. There is no try/catch and no throws
				// clause here.
				_retVal[i] = JEV_RemoteMirrorFactory.Create(res[i], associationNames);
			}
		}
		return(_retVal);
	}
  																
  /** 
  EV_RemoteMirrorFeature.EV_HasRemoteMirror(String[])
  Description: Get the mirrors associated through EV_HasRemoteMirror   
  *  @return   JEV_RemoteMirror(EV_RemoteMirror)[]  
  */
	public JEV_RemoteMirror[] EV_HasRemoteMirror(String associationNames[])
	{
		JEV_RemoteMirror[] _retVal = null;
		// Same steps as EV_HasRemoteMirrorsList, but through the EV_HasRemoteMirror association
		// name.
		INaviObject[] res=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRemoteMirror", "EV_RemoteMirror", associationNames));
		if((res!=null)&&(res.length !=0))
		{
			int resCount = res.length;
			_retVal = new JEV_RemoteMirror[resCount];
			for(int i=0;i<resCount;i++)
			{
				_retVal[i] = JEV_RemoteMirrorFactory.Create(res[i], associationNames);
			}
		}
		return(_retVal);
	}
  																
  /** 
  EV_RemoteMirrorFeature.EV_HasAllMirrorableLUNs(String[])
  Description: Get the list of all mirrorable LUs   
  *  @return   JEV_LU(EV_LU)[]  
  */
	public JEV_LU[] EV_HasAllMirrorableLUNs(String associationNames[])
	{
		JEV_LU[] _retVal = null;
		// Same steps for LUs, using EV_HasAllMirrorableLUNs and target class EV_LU. An empty
		// result returns null.
		INaviObject[] res=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAllMirrorableLUNs", "EV_LU", associationNames));
		if((res!=null)&&(res.length !=0))
		{
			int resCount = res.length;
			_retVal = new JEV_LU[resCount];
			for(int i=0;i<resCount;i++)
			{
				_retVal[i] = JEV_LUFactory.Create(res[i], associationNames);
			}
		}
		return(_retVal);
	}
  																
  /** 
  EV_RemoteMirrorFeature.EV_HasAllRemoteLus(String[])
  Description: LUs on remote arrays.   
  *  @return   JEV_LU(EV_LU)[]  
  */
	public JEV_LU[] EV_HasAllRemoteLus(String associationNames[])
	{
		JEV_LU[] _retVal = null;
		// Same association pattern through EV_HasAllRemoteLus. Each LU gets the caller's
		// association name list.
		INaviObject[] res=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAllRemoteLus", "EV_LU", associationNames));
		if((res!=null)&&(res.length !=0))
		{
			int resCount = res.length;
			_retVal = new JEV_LU[resCount];
			for(int i=0;i<resCount;i++)
			{
				_retVal[i] = JEV_LUFactory.Create(res[i], associationNames);
			}
		}
		return(_retVal);
	}
  


	
}
