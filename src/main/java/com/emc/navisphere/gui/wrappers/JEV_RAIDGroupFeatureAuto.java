/*
 * Wraps a remote RAID group feature object, held in the inherited _naviObject, and turns most Java
 * calls into a named remote method invocation on it. Nearly every method follows the same path: it
 * packs its arguments into an array of named Param values in a fixed order, calls executeMethod
 * with an empty ParamArrayList that collects output parameters, and converts a non-null result
 * through a factory or a getAs accessor. Methods with in/out arguments then scan the collected
 * outputs by name and write them back into the single-element arrays the caller passed. Conversion
 * failures are logged through JNfxLog and rethrown, and a null result leaves the Java default
 * (null, 0 or false). NumberOfRAIDGroups reads a property instead, and EV_HasRAIDGroup follows an
 * association instead.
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

public class JEV_RAIDGroupFeatureAuto extends JEV_Feature
{
  /**
   * The four constructors hand their arguments unchanged to the matching JEV_Feature constructors.
   * Every method below dereferences _naviObject directly, so whatever the base constructor stores
   * there must be non-null before any of them is called.
   */
  public JEV_RAIDGroupFeatureAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  /**
   * The boolean is only forwarded; no method in this class reads it afterwards.
   */
  public JEV_RAIDGroupFeatureAuto(INaviObject naviObject,boolean flag)
  {
    super(naviObject, flag);
  }

  /**
   * The key array is only forwarded as well; EV_HasRAIDGroup takes its own key argument rather
   * than reading this one.
   */
  public JEV_RAIDGroupFeatureAuto(INaviObject naviObject,String[] key)
  {
    super(naviObject, key);
  }

  /**
   * Combines both forwarded extras; apart from that it matches the other constructors.
   */
  public JEV_RAIDGroupFeatureAuto(INaviObject naviObject,boolean flag,String[] key)
  {
    super(naviObject, flag, key);
  }

  /** 
  * 
  * Retrieves value of property  NumberOfRAIDGroups  in class   EV_RAIDGroupFeature .
  * 
  * @return  Returns value of property NumberOfRAIDGroups of type uint32
  * */
  public long NumberOfRAIDGroups() 
  throws Exception 
  {
    // Starts at 0, but that default is not returned on failure: if the lookup chain below throws,
    // the exception is rethrown, so the caller gets either the read value or an exception.
    long propertyValue = 0;
    // The same string serves as the property lookup key and inside the log text, so renaming it
    // changes both the remote lookup and what is logged.
    String propertyName = "NumberOfRAIDGroups";

    // The inherited check runs outside the try block, so an exception it raises reaches the caller
    // without the error log entry written below, and no read is attempted.
    testProperty( propertyName );
    try
    {
      // Looks up the property by name, takes its value and converts it with getAsUInt. The result
      // is stored in a Java long, which holds every unsigned 32-bit count as a non-negative
      // number; for example 4294967295 stays positive instead of wrapping to -1 as it would in an
      // int.
      propertyValue = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    }
    catch (Exception e )
    {
      // Logs with the remote class name as the category, then rethrows the same exception object
      // so the caller still sees the original cause and stack.
      JNfxLog.ERROR( "Exception detected obtaining property " + propertyName + " in class EV_RAIDGroupFeature", "EV_RAIDGroupFeature" );
      throw e;
    }
    return propertyValue;
  }
  /** 
  * 
  * Executes method  CreateRAIDGroup  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR CreateRAIDGroup(
    JEV_DiskDevice[] diskList,
    long rgNumber,
    long priority,
    boolean implicitlyRemove,
    long raidType ) 
  throws Exception 
  {
    // Stays null when the remote call gives back no value, so callers must check for null before
    // reading the error wrapper; no exception marks that case.
    JEV_ERROR returnValue = null;
    String methodName = "CreateRAIDGroup";
    // Five slots, one per argument; the index of each Param fixes the position at which it is
    // sent, so reordering these lines changes the request.
    INaviActualParameter parameters[] = new INaviActualParameter[5];
    // Disks are sent by instance name, not as wrapper objects: a list of three disks becomes a
    // three-element Value array of their three names. A null diskList or a null entry in it throws
    // before the remote call; an empty list sends an empty array.
    Value[] paramtmp0 = new Value[diskList.length];
    for( int paramtmp0i = 0; paramtmp0i < diskList.length; paramtmp0i++){
      paramtmp0[paramtmp0i] = new Value( diskList[paramtmp0i].getNaviObject().getInstanceName() );
    }
    // This Param carries the extra type string "array" along with the name and values; the scalar
    // Params below are built without a type string.
    parameters[0] = new Param( "diskList", paramtmp0, "array" );
    parameters[1] = new Param( "rgNumber", rgNumber );
    parameters[2] = new Param( "priority", priority );
    parameters[3] = new Param( "implicitlyRemove", implicitlyRemove );
    parameters[4] = new Param( "raidType", raidType );
    // Starts empty and is handed to executeMethod as the holder for output parameters; this method
    // does not read it afterwards because it has no in/out arguments.
    ParamArrayList paramArrayList = new ParamArrayList();
    // Runs the remote method named by methodName on the wrapped object. An exception from the call
    // itself is not inside a try block, so it reaches the caller without the log entry used for
    // conversion failures.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // The raw result is first copied out as an EV_ERROR object and then wrapped by the
        // factory; both steps sit inside the try, so a failure in either is logged before being
        // rethrown.
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        // Logs under the method name as the category, unlike the property reader above, which logs
        // under the remote class name.
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  CreateRAIDGroupWithPowerSavingSetting  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR CreateRAIDGroupWithPowerSavingSetting(
    JEV_DiskDevice[] diskList,
    long rgNumber,
    long priority,
    boolean implicitlyRemove,
    long raidType,
    boolean powerSavingEnable ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "CreateRAIDGroupWithPowerSavingSetting";
    // Six parameters: the five of CreateRAIDGroup in the same order and positions, plus
    // powerSavingEnable at index 5.
    INaviActualParameter parameters[] = new INaviActualParameter[6];
    // Builds the disk-name array the same way as CreateRAIDGroup, so the same null and empty-list
    // behaviour applies.
    Value[] paramtmp0 = new Value[diskList.length];
    for( int paramtmp0i = 0; paramtmp0i < diskList.length; paramtmp0i++){
      paramtmp0[paramtmp0i] = new Value( diskList[paramtmp0i].getNaviObject().getInstanceName() );
    }
    parameters[0] = new Param( "diskList", paramtmp0, "array" );
    parameters[1] = new Param( "rgNumber", rgNumber );
    parameters[2] = new Param( "priority", priority );
    parameters[3] = new Param( "implicitlyRemove", implicitlyRemove );
    parameters[4] = new Param( "raidType", raidType );
    // Sent under the request name powerSavingEnable; the element-size variant below sends its flag
    // as powerSavingSettingEnable, so the quoted strings are not interchangeable between the two
    // methods.
    parameters[5] = new Param( "powerSavingEnable", powerSavingEnable );
    ParamArrayList paramArrayList = new ParamArrayList();
    // A null result skips the conversion block entirely and the method returns null.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  CreateRAIDGroupWithElementSize  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR CreateRAIDGroupWithElementSize(
    JEV_DiskDevice[] diskList,
    long rgNumber,
    long priority,
    boolean implicitlyRemove,
    long raidType,
    boolean powerSavingSettingEnable,
    long elementSize ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "CreateRAIDGroupWithElementSize";
    // Seven parameters, with the power-saving flag at index 5 and elementSize last at index 6.
    INaviActualParameter parameters[] = new INaviActualParameter[7];
    // Same instance-name conversion as the other create methods; each disk wrapper must be
    // non-null with a non-null wrapped object.
    Value[] paramtmp0 = new Value[diskList.length];
    for( int paramtmp0i = 0; paramtmp0i < diskList.length; paramtmp0i++){
      paramtmp0[paramtmp0i] = new Value( diskList[paramtmp0i].getNaviObject().getInstanceName() );
    }
    parameters[0] = new Param( "diskList", paramtmp0, "array" );
    parameters[1] = new Param( "rgNumber", rgNumber );
    parameters[2] = new Param( "priority", priority );
    parameters[3] = new Param( "implicitlyRemove", implicitlyRemove );
    parameters[4] = new Param( "raidType", raidType );
    // The request name here is powerSavingSettingEnable, matching this method's Java parameter
    // rather than the name used by CreateRAIDGroupWithPowerSavingSetting.
    parameters[5] = new Param( "powerSavingSettingEnable", powerSavingSettingEnable );
    // elementSize is a long built with the two-argument Param form, whereas capacity in the bind
    // methods uses the three-argument form with true.
    parameters[6] = new Param( "elementSize", elementSize );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  DestroyRAIDGroup  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR DestroyRAIDGroup(
    long raidGroupNumber ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "DestroyRAIDGroup";
    // A single parameter: the group to destroy is identified by its number alone, with no disk
    // list or key.
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "raidGroupNumber", raidGroupNumber );
    ParamArrayList paramArrayList = new ParamArrayList();
    // The output holder is passed but not read afterwards, because this method has no argument
    // that receives a value back.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Null means no value came back from the call, not a confirmed outcome; a non-null result
    // means an EV_ERROR value was returned and wrapped.
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindDiskLUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindDiskLUN(
    long RgNum,
    long LunNumber,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindDiskLUN";
    // Fourteen parameters. This bind variant sends no rebuild or verify times, so useThisPartition
    // sits at index 10.
    INaviActualParameter parameters[] = new INaviActualParameter[14];
    // The Java argument is RgNum but the request name is rgNumber; only the quoted string goes
    // into the request, so it must keep this exact spelling.
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[3] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[4] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[5] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[6] = new Param( "bindSizeQualifier", bindSizeQualifier );
    // capacity uses the three-argument Param form with true, as do memSize, freeSpace and
    // maxBindCapPerLUN elsewhere in this class; the other longs use the two-argument form.
    parameters[7] = new Param( "capacity", capacity, true);
    parameters[8] = new Param( "partitionLocation", partitionLocation );
    parameters[9] = new Param( "elementSize", elementSize );
    // Only element 0 of useThisPartition is sent, by instance name. The array must be non-null
    // with at least one element, and that element must be non-null, or this line throws before the
    // remote call. The same slot may be overwritten by the partition that comes back below.
    parameters[10] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[11] = new Param( "ndbPassword", ndbPassword );
    parameters[12] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[13] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    // executeMethod fills paramArrayList with any output parameters; the loop after the result
    // conversion reads them.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Copies the collected outputs into an array. This runs only if the return value converted
    // without error; if that conversion threw, useThisPartition[0] is left as the caller passed
    // it.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      // Names are compared exactly and case-sensitively with compareTo, and null entries are
      // skipped. If two entries carry this name, the later one wins because the loop keeps going
      // after a match.
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          // The output may arrive as a single value or as an array. For an array only element 0 is
          // used; a null or empty array leaves useThisPartition[0] unchanged, so the caller keeps
          // the partition it passed in.
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            // A scalar output is converted straight to an object and wrapped, replacing the
            // caller's element.
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          // On a conversion failure the slot is cleared to null before rethrowing, so a null
          // element after an exception signals an unreadable output; the JEV_ERROR built above is
          // lost because the method exits by exception.
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindHotSpareLUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindHotSpareLUN(
    long RgNum,
    long LunNumber,
    long SPOwner,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindHotSpareLUN";
    // Six parameters. Unlike the data-LUN bind methods, no partition, capacity or cache flags are
    // sent, so there are no output parameters to copy back.
    INaviActualParameter parameters[] = new INaviActualParameter[6];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    // The owner goes out under the name SPOwner, not SPDefaultOwner as in the other bind methods.
    parameters[2] = new Param( "SPOwner", SPOwner );
    parameters[3] = new Param( "ndbPassword", ndbPassword );
    parameters[4] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[5] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    // The result is converted exactly as in the other error-returning methods; a null result
    // returns null.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID0LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID0LUN(
    long RgNum,
    long LunNumber,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    long BindAlignOffset,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID0LUN";
    // Fifteen parameters: the RGBindDiskLUN set plus BindAlignOffset, inserted at index 12 between
    // ndbPassword and isNoInitVerify.
    INaviActualParameter parameters[] = new INaviActualParameter[15];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[3] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[4] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[5] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[6] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[7] = new Param( "capacity", capacity, true);
    parameters[8] = new Param( "partitionLocation", partitionLocation );
    parameters[9] = new Param( "elementSize", elementSize );
    // Same precondition as the other bind methods: useThisPartition[0] must be a non-null wrapper,
    // or the request is never built.
    parameters[10] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[11] = new Param( "ndbPassword", ndbPassword );
    // The Java parameter is capitalised here, while the RAID3, RAID5 and Hi5 variants spell it
    // bindAlignOffset; all of them send the request name BindAlignOffset.
    parameters[12] = new Param( "BindAlignOffset", BindAlignOffset );
    parameters[13] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[14] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Output handling matches RGBindDiskLUN: only useThisPartition is looked for, and outputs with
    // any other name are ignored.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          // Logged with this method's name, which is what distinguishes these entries from the
          // other bind variants that log the same text.
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID1LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID1LUN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID1LUN";
    // Sixteen parameters. RebuildTimeInHours and VerifyTimeInHours are added at indexes 2 and 3,
    // which shifts useThisPartition to index 12.
    INaviActualParameter parameters[] = new INaviActualParameter[16];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    // The two time values are Java ints, not longs, so they go through the Param overload that
    // accepts an int.
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    // Sent as VerifyTimeInHours with a capital I; the RAID5, Hi5 and RAID6 methods send
    // VerifyTimeinHours with a lower-case i, so each request name must stay exactly as written.
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "ndbPassword", ndbPassword );
    parameters[14] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[15] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    // The result and outputs are handled in the same order as elsewhere: the return value is
    // converted first, then outputs are copied back.
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      // Only the useThisPartition output is copied back; RGBindLUNwithWWNRockies is the method
      // that also reads LunNumber and UserLunName outputs.
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          // Cleared before the rethrow so the caller can tell from a null element that the
          // partition output was not read.
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID3LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID3LUN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    boolean isNMinusOneGoEnabled,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID3LUN";
    // Eighteen parameters, the most of the bind methods without a WWN: IsNMinusOneGoEnabled is
    // added at index 8 and BindAlignOffset at index 14.
    INaviActualParameter parameters[] = new INaviActualParameter[18];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    // The Java name starts with a lower-case i, but the request name is IsNMinusOneGoEnabled; only
    // the quoted string is placed in the request.
    parameters[8] = new Param( "IsNMinusOneGoEnabled", isNMinusOneGoEnabled );
    parameters[9] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[10] = new Param( "capacity", capacity, true);
    parameters[11] = new Param( "partitionLocation", partitionLocation );
    parameters[12] = new Param( "elementSize", elementSize );
    parameters[13] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    // Here BindAlignOffset comes before ndbPassword, the reverse of RGBindRAID0LUN, where
    // ndbPassword comes first; each method keeps its own order.
    parameters[14] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[15] = new Param( "ndbPassword", ndbPassword );
    parameters[16] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[17] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      // Reads the partition output as the other bind methods do; a conversion failure clears the
      // slot and rethrows.
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID5LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID5LUN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID5LUN";
    // Seventeen parameters: the RAID1 set plus BindAlignOffset at index 13, ahead of ndbPassword.
    INaviActualParameter parameters[] = new INaviActualParameter[17];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    // Sent as VerifyTimeinHours with a lower-case i, which differs from the RAID1 and RAID3
    // methods; copying the string from another variant would change the name that is sent.
    parameters[3] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    // Element 0's instance name is sent; after the call the same slot may be replaced by a new
    // wrapper built from the output.
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[14] = new Param( "ndbPassword", ndbPassword );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // For example, if the outputs hold a null entry, an entry named rgKey and one named
    // useThisPartition, only the third is converted; the other two pass through the loop
    // untouched.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAIDHi5LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAIDHi5LUN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    // This string is both the remote method name and the log category, so the request and the log
    // entries stay in step.
    String methodName = "RGBindRAIDHi5LUN";
    // The same seventeen parameters in the same order as RGBindRAID5LUN, including the lower-case
    // VerifyTimeinHours; only the remote method name differs.
    INaviActualParameter parameters[] = new INaviActualParameter[17];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[14] = new Param( "ndbPassword", ndbPassword );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Output handling repeats the RAID5 logic; an output carrying an empty array leaves the
    // caller's partition in place.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          // The log text names this method, so it is the only way to tell which bind variant
          // failed to read its partition output.
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID1_0LUN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID1_0LUN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    long bindAlignOffset,
    boolean isNoInitVerify,
    String UserLunName ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID1_0LUN";
    // Seventeen parameters, but ndbPassword at index 13 comes before BindAlignOffset at index 14,
    // the reverse of the RAID5 order, and VerifyTimeInHours uses a capital I.
    INaviActualParameter parameters[] = new INaviActualParameter[17];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    // Requires a non-null first element in useThisPartition, as in every bind method that sends a
    // partition.
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "ndbPassword", ndbPassword );
    parameters[14] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // As with the other bind methods, outputs are read only if the return value converted cleanly.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          // The slot is set to null before the exception propagates, so the caller's array
          // reflects the failed read.
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRAIDGroupByNumber  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  Returns EV_RAIDGroup object for given RAID Group Number.
  * */
  public JEV_RAIDGroup GetRAIDGroupByNumber(
    long rgNumber ) 
  throws Exception 
  {
    // A null result yields null with no exception, so callers must check the returned reference
    // before using it.
    JEV_RAIDGroup returnValue = null;
    String methodName = "GetRAIDGroupByNumber";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "rgNumber", rgNumber );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Unlike the bind methods, the result is read directly as an object and wrapped by
        // JEV_RAIDGroupFactory, with no EV_ERROR copy step.
        returnValue = JEV_RAIDGroupFactory.Create(rc.getAsObject(), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRAIDGroupByNumberA  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  Returns EV_RAIDGroup object for given RAID Group Number.
  * */
  public JEV_RAIDGroup GetRAIDGroupByNumberA(
    long rgNumber ) 
  throws Exception 
  {
    JEV_RAIDGroup returnValue = null;
    // Differs from GetRAIDGroupByNumber only in the remote method name it sends; the parameter,
    // null handling and conversion are the same.
    String methodName = "GetRAIDGroupByNumberA";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "rgNumber", rgNumber );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_RAIDGroupFactory.Create(rc.getAsObject(), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRAIDGroupByKey  in class   EV_RAIDGroupFeature .
  * 
  * @param rgKey  String key of EV_RAIDGroup object; updated from the output parameter.
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  Returns the EV_RAIDGroup object representing given rgKey.
  * */
  public JEV_RAIDGroup GetRAIDGroupByKey(
    String[] rgKey ) 
  throws Exception 
  {
    JEV_RAIDGroup returnValue = null;
    String methodName = "GetRAIDGroupByKey";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // Only rgKey[0] is sent, so the array must hold at least one element; whatever is in that
    // element, null included, is passed to Param as is.
    parameters[0] = new Param( "rgKey", rgKey[0] );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_RAIDGroupFactory.Create(rc.getAsObject(), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // A key output, if present, overwrites rgKey[0] so the caller sees the key reported back. If
    // no output named rgKey arrives, the caller's value stays.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("rgKey") == 0)) {
        try {
          // For an array-valued output, element 0 is read with no length check, so an empty array
          // throws here and lands in the catch block below.
          if( output_params[i].getValue().getType().isArray() ){
            rgKey[0] = output_params[i].getValue().getAsArray()[0].getAsString();
          }
          else
          {
            rgKey[0] = output_params[i].getValue().getAsString();
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter rgKey in method " + methodName, methodName);
          // On any failure the slot is set to the literal "unavailable" before rethrowing, so a
          // caller that catches the exception finds that text instead of its original key.
          rgKey[0] = "unavailable";
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetAvailableRAIDGroupIDs  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  Array of RAID Group IDs.
  * */
  public long[] GetAvailableRAIDGroupIDs() 
  throws Exception 
  {
    long[] returnValue = null;
    String methodName = "GetAvailableRAIDGroupIDs";
    // A zero-length parameter array: this call sends no inputs.
    INaviActualParameter parameters[] = new INaviActualParameter[0];
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Expects an array result. Each element is converted with getAsUInt in order, so three
        // returned IDs 0, 5 and 7 become long[]{0, 5, 7}. If getAsArray yields null, reading its
        // length throws inside the try and is logged and rethrown.
        INaviValue[] valueArray = rc.getAsArray();
        int vSize = valueArray.length;
        returnValue = new long[vSize];
        for (int i = 0; i < vSize; i++)
        {
          returnValue[i] = valueArray[i].getAsUInt();
        }
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Null, not an empty array, when the call returns no value; an empty remote array gives a
    // zero-length result, so the two cases stay distinguishable.
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRGMinNumberOfDisks  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  The minimum number of disks for this RAID type.
  * */
  public long GetRGMinNumberOfDisks(
    long raidType ) 
  throws Exception 
  {
    // Defaults to 0 when no value comes back, so a 0 result cannot be told apart from an absent
    // one.
    long returnValue = 0;
    String methodName = "GetRGMinNumberOfDisks";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // The RAID type is the only input, sent under the same request name raidType used by the
    // create and WWN bind methods.
    parameters[0] = new Param( "raidType", raidType );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Read as an unsigned 32-bit value into a long, so every count the conversion returns is
        // non-negative.
        returnValue = rc.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRGMaxNumberOfDisks  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  The maximum number of disks for this RAID type.
  * */
  public long GetRGMaxNumberOfDisks(
    long raidType ) 
  throws Exception 
  {
    long returnValue = 0;
    // Same shape as GetRGMinNumberOfDisks with a different remote method name; checking a count
    // against both bounds takes two separate executeMethod calls.
    String methodName = "GetRGMaxNumberOfDisks";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "raidType", raidType );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = rc.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // 0 when no value came back, the same default as the minimum query.
    return returnValue;
  }
  /** 
  * 
  * Executes method  IsProactiveSpareSupported  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public boolean IsProactiveSpareSupported(
    long type ) 
  throws Exception 
  {
    // false is also the result when no value comes back, so false means either a false answer or
    // no answer.
    boolean returnValue = false;
    String methodName = "IsProactiveSpareSupported";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // Sent under the name type, not raidType as in the disk-count queries.
    parameters[0] = new Param( "type", type );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Any exception from getAsBool is logged under this method's name and rethrown.
        returnValue = rc.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  CanRaidGroupDefrag  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public boolean CanRaidGroupDefrag(
    long type ) 
  throws Exception 
  {
    boolean returnValue = false;
    // Same single type parameter and boolean conversion as IsProactiveSpareSupported; only the
    // remote method name differs.
    String methodName = "CanRaidGroupDefrag";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "type", type );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = rc.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Returns false if no value came back.
    return returnValue;
  }
  /** 
  * 
  * Executes method  CanRaidGroupExpand  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public boolean CanRaidGroupExpand(
    long type ) 
  throws Exception 
  {
    boolean returnValue = false;
    // The third of the type-keyed boolean queries; checking all three costs three separate
    // executeMethod calls.
    String methodName = "CanRaidGroupExpand";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    parameters[0] = new Param( "type", type );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = rc.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  UpdateRGFeature  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public boolean UpdateRGFeature(
    JEV_RAIDGroupFeature rightHandSide ) 
  throws Exception 
  {
    boolean returnValue = false;
    String methodName = "UpdateRGFeature";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // The other feature is sent by instance name under the request name RightHandSide, with a
    // capital R; a null rightHandSide throws here before any call.
    parameters[0] = new Param( "RightHandSide", rightHandSide.getNaviObject().getInstanceName() );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // The boolean comes straight from the remote result; false is also returned when no value
        // comes back.
        returnValue = rc.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  CallUpdate  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  @Override
  public boolean CallUpdate(
    JEV_Feature updateSource ) 
  throws Exception 
  {
    // Overrides the JEV_Feature version so that the update runs as the remote CallUpdate method on
    // this feature.
    boolean returnValue = false;
    String methodName = "CallUpdate";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // Accepts any JEV_Feature, not only a RAID group feature; only its instance name is sent,
    // under updateSource.
    parameters[0] = new Param( "updateSource", updateSource.getNaviObject().getInstanceName() );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = rc.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetStatus  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * @return  Returns the current status strings of the object.
  * */
  @Override
  public String[] GetStatus() 
  throws Exception 
  {
    // Overrides the base version; the strings come from the remote call rather than from any local
    // state.
    String[] returnValue = null;
    String methodName = "GetStatus";
    INaviActualParameter parameters[] = new INaviActualParameter[0];
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Each element is converted with getAsString, keeping remote order; two status values give
        // a two-element array. A null result returns null rather than an empty array.
        INaviValue[] valueArray = rc.getAsArray();
        int vSize = valueArray.length;
        returnValue = new String[vSize];
        for (int i = 0; i < vSize; i++)
        {
          returnValue[i] = valueArray[i].getAsString();
        }
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetRAIDGroupsByFreeSpace  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_RAIDGroup[] GetRAIDGroupsByFreeSpace(
    long freeSpace ) 
  throws Exception 
  {
    JEV_RAIDGroup[] returnValue = null;
    String methodName = "GetRAIDGroupsByFreeSpace";
    INaviActualParameter parameters[] = new INaviActualParameter[1];
    // freeSpace uses the three-argument Param form with true, like capacity in the bind methods.
    parameters[0] = new Param( "freeSpace", freeSpace, true);
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // Each element of the returned array is converted to an object and wrapped; a failure on
        // any element discards the partly filled array because the exception is rethrown.
        INaviValue[] valueArray = rc.getAsArray();
        int vSize = valueArray.length;
        returnValue = new JEV_RAIDGroup[vSize];
        for (int i = 0; i < vSize; i++)
        {
          returnValue[i] = JEV_RAIDGroupFactory.Create(valueArray[i].getAsObject(), true);
        }
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Null when no value came back; zero-length when the remote array is empty.
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindLUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindLUNwithWWN(
    String WWN,
    long raidType,
    long rgNumber,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    boolean isNMinusOneGoEnabled,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    long parityElements ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindLUNwithWWN";
    // Twenty-one parameters: WWN and raidType lead at indexes 0 and 1, which moves rgNumber to
    // index 2; parityElements closes the list at index 20.
    INaviActualParameter parameters[] = new INaviActualParameter[21];
    // The WWN string comes first here, whereas the RGBind...withWWN methods further down send it
    // at or near the end.
    parameters[0] = new Param( "WWN", WWN );
    // raidType is sent as an input here, which the RAID0, RAID1, RAID3 and RAID5 bind methods do
    // not send.
    parameters[1] = new Param( "raidType", raidType );
    parameters[2] = new Param( "rgNumber", rgNumber );
    parameters[3] = new Param( "LunNumber", LunNumber );
    parameters[4] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    // VerifyTimeinHours with a lower-case i, as in the RAID5 methods.
    parameters[5] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[6] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[7] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[8] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[9] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[10] = new Param( "IsNMinusOneGoEnabled", isNMinusOneGoEnabled );
    parameters[11] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[12] = new Param( "capacity", capacity, true);
    parameters[13] = new Param( "partitionLocation", partitionLocation );
    parameters[14] = new Param( "elementSize", elementSize );
    parameters[15] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[16] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[17] = new Param( "ndbPassword", ndbPassword );
    parameters[18] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[19] = new Param( "UserLunName", UserLunName );
    // The Java name parityElements matches the request name here; RGBindLUNwithWWNA and the
    // Rockies variant take ParityElements but still send parityElements.
    parameters[20] = new Param( "parityElements", parityElements );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Only useThisPartition is copied back; LunNumber and UserLunName are plain inputs here,
    // unlike in the Rockies variant.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          // Logs with this method's name before clearing the slot and rethrowing.
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindLUNwithWWNRockies  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindLUNwithWWNRockies(
    String WWN,
    long raidType,
    long rgNumber,
    long[] LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    boolean isNMinusOneGoEnabled,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String[] UserLunName,
    long ParityElements,
    long EFDCacheSetting,
    String namePrefix ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindLUNwithWWNRockies";
    // Twenty-three parameters: the RGBindLUNwithWWN set in the same order, plus EFDCacheSetting
    // and namePrefix at indexes 21 and 22.
    INaviActualParameter parameters[] = new INaviActualParameter[23];
    parameters[0] = new Param( "WWN", WWN );
    parameters[1] = new Param( "raidType", raidType );
    parameters[2] = new Param( "rgNumber", rgNumber );
    // LunNumber is a long array so it can carry a value back; only element 0 is sent, and the
    // array must have at least one element.
    parameters[3] = new Param( "LunNumber", LunNumber[0] );
    parameters[4] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[5] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[6] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[7] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[8] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[9] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[10] = new Param( "IsNMinusOneGoEnabled", isNMinusOneGoEnabled );
    parameters[11] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[12] = new Param( "capacity", capacity, true);
    parameters[13] = new Param( "partitionLocation", partitionLocation );
    parameters[14] = new Param( "elementSize", elementSize );
    parameters[15] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[16] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[17] = new Param( "ndbPassword", ndbPassword );
    parameters[18] = new Param( "isNoInitVerify", isNoInitVerify );
    // UserLunName is likewise a one-element in/out array; element 0 is sent as the name.
    parameters[19] = new Param( "UserLunName", UserLunName[0] );
    parameters[20] = new Param( "parityElements", ParityElements );
    parameters[21] = new Param( "EFDCacheSetting", EFDCacheSetting );
    // namePrefix is sent as given and is not read back.
    parameters[22] = new Param( "namePrefix", namePrefix );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // Three outputs are recognised. Each entry is tested against all three names with separate if
    // statements, so the order in which outputs arrive does not matter, and an entry matching none
    // is ignored.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if (output_params[i] != null) {
        if (output_params[i].getName().compareTo("LunNumber") == 0) {
          try {
            // An array-valued LunNumber output gives its first element, read with no length check,
            // so an empty array throws and goes to the catch below.
            if( output_params[i].getValue().getType().isArray() ){
              LunNumber[0] = output_params[i].getValue().getAsArray()[0].getAsUInt();
            }
            else
            {
              LunNumber[0] = output_params[i].getValue().getAsUInt();
            }
          }
          catch (Exception e)
          {
            JNfxLog.ERROR( "Exception retrieving output parameter LunNumber in method " + methodName, methodName);
            // On failure LunNumber[0] is set to 0 and the exception rethrown, which stops the
            // loop; if LunNumber fails first, a UserLunName output later in the list is never read
            // and UserLunName[0] keeps the caller's value.
            LunNumber[0] = 0;
            throw e;
          }
        }
        // Partition handling is the same as in the other bind methods, including the empty-array
        // guard; the LunNumber and UserLunName branches read element 0 directly.
        if (output_params[i].getName().compareTo("useThisPartition") == 0) {
          try {
            if( output_params[i].getValue().getType().isArray() ){
              INaviValue[] valueArray = output_params[i].getValue().getAsArray();
              if (valueArray != null && valueArray.length > 0)
              {
                useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
              }
            }
            else
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
            }
          }
          catch (Exception e)
          {
            JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
            useThisPartition[0] = null;
            throw e;
          }
        }
        if (output_params[i].getName().compareTo("UserLunName") == 0) {
          try {
            if( output_params[i].getValue().getType().isArray() ){
              UserLunName[0] = output_params[i].getValue().getAsArray()[0].getAsString();
            }
            else
            {
              UserLunName[0] = output_params[i].getValue().getAsString();
            }
          }
          catch (Exception e)
          {
            JNfxLog.ERROR( "Exception retrieving output parameter UserLunName in method " + methodName, methodName);
            // On failure the name slot is set to "unavailable", the same marker GetRAIDGroupByKey
            // uses for a key, and the exception is rethrown.
            UserLunName[0] = "unavailable";
            throw e;
          }
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindLUNwithWWNA  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindLUNwithWWNA(
    String WWN,
    long raidType,
    long rgNumber,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    boolean isNMinusOneGoEnabled,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    long ParityElements,
    long EFDCacheSetting ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindLUNwithWWNA";
    // Twenty-two parameters: the RGBindLUNwithWWN set plus EFDCacheSetting at index 21, with
    // scalar LunNumber and UserLunName instead of the Rockies arrays and no namePrefix.
    INaviActualParameter parameters[] = new INaviActualParameter[22];
    parameters[0] = new Param( "WWN", WWN );
    parameters[1] = new Param( "raidType", raidType );
    parameters[2] = new Param( "rgNumber", rgNumber );
    parameters[3] = new Param( "LunNumber", LunNumber );
    parameters[4] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[5] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[6] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[7] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[8] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[9] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[10] = new Param( "IsNMinusOneGoEnabled", isNMinusOneGoEnabled );
    parameters[11] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[12] = new Param( "capacity", capacity, true);
    parameters[13] = new Param( "partitionLocation", partitionLocation );
    parameters[14] = new Param( "elementSize", elementSize );
    parameters[15] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[16] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[17] = new Param( "ndbPassword", ndbPassword );
    parameters[18] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[19] = new Param( "UserLunName", UserLunName );
    parameters[20] = new Param( "parityElements", ParityElements );
    // EFDCacheSetting is a long sent with the two-argument Param form.
    parameters[21] = new Param( "EFDCacheSetting", EFDCacheSetting );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      // Only useThisPartition is read back, so the scalar LunNumber and UserLunName arguments
      // cannot receive values.
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindDiskLUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindDiskLUNwithWWN(
    long RgNum,
    long LunNumber,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindDiskLUNwithWWN";
    // Fifteen parameters: RGBindDiskLUN's fourteen in the same order, then WWN at index 14.
    INaviActualParameter parameters[] = new INaviActualParameter[15];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[3] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[4] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[5] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[6] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[7] = new Param( "capacity", capacity, true);
    parameters[8] = new Param( "partitionLocation", partitionLocation );
    parameters[9] = new Param( "elementSize", elementSize );
    parameters[10] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[11] = new Param( "ndbPassword", ndbPassword );
    parameters[12] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[13] = new Param( "UserLunName", UserLunName );
    // WWN goes last, after UserLunName, which keeps every earlier index identical to
    // RGBindDiskLUN.
    parameters[14] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // The output scan is the same as in RGBindDiskLUN, so the caller's partition array behaves the
    // same way.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindHotSpareLUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindHotSpareLUNwithWWN(
    long RgNum,
    long LunNumber,
    long SPOwner,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindHotSpareLUNwithWWN";
    // Seven parameters: RGBindHotSpareLUN's six plus WWN at index 6; there is no partition
    // argument, so no output loop follows.
    INaviActualParameter parameters[] = new INaviActualParameter[7];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "SPOwner", SPOwner );
    parameters[3] = new Param( "ndbPassword", ndbPassword );
    parameters[4] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[5] = new Param( "UserLunName", UserLunName );
    parameters[6] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID0LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID0LUNwithWWN(
    long RgNum,
    long LunNumber,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    long BindAlignOffset,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID0LUNwithWWN";
    // Sixteen parameters: the RGBindRAID0LUN order with WWN appended at index 15.
    INaviActualParameter parameters[] = new INaviActualParameter[16];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[3] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[4] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[5] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[6] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[7] = new Param( "capacity", capacity, true);
    parameters[8] = new Param( "partitionLocation", partitionLocation );
    parameters[9] = new Param( "elementSize", elementSize );
    parameters[10] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[11] = new Param( "ndbPassword", ndbPassword );
    // BindAlignOffset keeps index 12 between ndbPassword and isNoInitVerify, as in RGBindRAID0LUN.
    parameters[12] = new Param( "BindAlignOffset", BindAlignOffset );
    parameters[13] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[14] = new Param( "UserLunName", UserLunName );
    parameters[15] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // The partition output is copied back into the caller's array, or the slot is cleared if
    // reading it fails.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID1LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID1LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID1LUNwithWWN";
    INaviActualParameter parameters[] = new INaviActualParameter[17];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "ndbPassword", ndbPassword );
    parameters[14] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[15] = new Param( "UserLunName", UserLunName );
    parameters[16] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // The outputs are scanned by exact name after the result conversion, as in the other bind
    // methods.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID3LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID3LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    boolean isNMinusOneGoEnabled,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID3LUNwithWWN";
    // Nineteen parameters: the RAID3 set plus WWN at index 18, with IsNMinusOneGoEnabled still at
    // index 8.
    INaviActualParameter parameters[] = new INaviActualParameter[19];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "IsNMinusOneGoEnabled", isNMinusOneGoEnabled );
    parameters[9] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[10] = new Param( "capacity", capacity, true);
    parameters[11] = new Param( "partitionLocation", partitionLocation );
    parameters[12] = new Param( "elementSize", elementSize );
    // The partition instance name goes in at index 13; element 0 must be a non-null wrapper.
    parameters[13] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[14] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[15] = new Param( "ndbPassword", ndbPassword );
    parameters[16] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[17] = new Param( "UserLunName", UserLunName );
    parameters[18] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID5LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID5LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN,
    long parityElements ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID5LUNwithWWN";
    // Nineteen parameters: the RAID5 seventeen, then WWN at index 17 and parityElements at index
    // 18; RGBindRAIDHi5LUNwithWWN sends no parityElements.
    INaviActualParameter parameters[] = new INaviActualParameter[19];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[14] = new Param( "ndbPassword", ndbPassword );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    parameters[17] = new Param( "WWN", WWN );
    // parityElements is a long sent with the two-argument Param form, after the WWN.
    parameters[18] = new Param( "parityElements", parityElements );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAIDHi5LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAIDHi5LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAIDHi5LUNwithWWN";
    // Eighteen parameters: the Hi5 set with WWN appended at index 17.
    INaviActualParameter parameters[] = new INaviActualParameter[18];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    // Uses the lower-case VerifyTimeinHours spelling, the same as RGBindRAIDHi5LUN.
    parameters[3] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[14] = new Param( "ndbPassword", ndbPassword );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    parameters[17] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID1_0LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID1_0LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    long elementSize,
    JEV_RAIDGroupPartition[] useThisPartition,
    long ndbPassword,
    long bindAlignOffset,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID1_0LUNwithWWN";
    // Eighteen parameters in RGBindRAID1_0LUN order, with ndbPassword before BindAlignOffset, then
    // WWN at index 17.
    INaviActualParameter parameters[] = new INaviActualParameter[18];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeInHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    parameters[11] = new Param( "elementSize", elementSize );
    parameters[12] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[13] = new Param( "ndbPassword", ndbPassword );
    // BindAlignOffset sits at index 14 after ndbPassword, the order that distinguishes the RAID1_0
    // methods from the RAID5 ones.
    parameters[14] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[15] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[16] = new Param( "UserLunName", UserLunName );
    parameters[17] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  RGBindRAID6LUNwithWWN  in class   EV_RAIDGroupFeature .
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR RGBindRAID6LUNwithWWN(
    long RgNum,
    long LunNumber,
    int RebuildTimeInHours,
    int VerifyTimeInHours,
    boolean ReadCacheEnabled,
    boolean WriteCacheEnabled,
    boolean AutoAssignEnabled,
    long SPDefaultOwner,
    long bindSizeQualifier,
    long capacity,
    long partitionLocation,
    JEV_RAIDGroupPartition[] useThisPartition,
    long bindAlignOffset,
    long ndbPassword,
    boolean isNoInitVerify,
    String UserLunName,
    String WWN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "RGBindRAID6LUNwithWWN";
    // Seventeen parameters. No elementSize is sent, so useThisPartition sits at index 11 rather
    // than at index 12 as in the RAID5 methods.
    INaviActualParameter parameters[] = new INaviActualParameter[17];
    parameters[0] = new Param( "rgNumber", RgNum );
    parameters[1] = new Param( "LunNumber", LunNumber );
    parameters[2] = new Param( "RebuildTimeInHours", RebuildTimeInHours );
    parameters[3] = new Param( "VerifyTimeinHours", VerifyTimeInHours );
    parameters[4] = new Param( "ReadCacheEnabled", ReadCacheEnabled );
    parameters[5] = new Param( "WriteCacheEnabled", WriteCacheEnabled );
    parameters[6] = new Param( "AutoAssignEnabled", AutoAssignEnabled );
    parameters[7] = new Param( "SPDefaultOwner", SPDefaultOwner );
    parameters[8] = new Param( "bindSizeQualifier", bindSizeQualifier );
    parameters[9] = new Param( "capacity", capacity, true);
    parameters[10] = new Param( "partitionLocation", partitionLocation );
    // Element 0 must be a non-null wrapper, as in every bind method with a partition argument.
    parameters[11] = new Param( "useThisPartition", useThisPartition[0].getNaviObject().getInstanceName() );
    parameters[12] = new Param( "BindAlignOffset", bindAlignOffset );
    parameters[13] = new Param( "ndbPassword", ndbPassword );
    parameters[14] = new Param( "isNoInitVerify", isNoInitVerify );
    parameters[15] = new Param( "UserLunName", UserLunName );
    parameters[16] = new Param( "WWN", WWN );
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    // The partition output is copied back exactly as in the other bind methods.
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("useThisPartition") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            INaviValue[] valueArray = output_params[i].getValue().getAsArray();
            if (valueArray != null && valueArray.length > 0)
            {
              useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsArray()[0].getAsObject(), true);
            }
          }
          else
          {
            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(output_params[i].getValue().getAsObject(), true);
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter useThisPartition in method " + methodName, methodName);
          useThisPartition[0] = null;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Executes method  GetMaxBindCapacityPerLUN  in class   EV_RAIDGroupFeature .
  * 
  * @param maxBindCapPerLUN  updated from the output parameter of the same name.
  * 
  * @throws Exception when the operation encounters a problem.
  * */
  public JEV_ERROR GetMaxBindCapacityPerLUN(
    long RGId,
    long LUNCount,
    long raidType,
    long memSize,
    long bindSizeQualifier,
    long[] maxBindCapPerLUN ) 
  throws Exception 
  {
    JEV_ERROR returnValue = null;
    String methodName = "GetMaxBindCapacityPerLUN";
    // Six parameters; maxBindCapPerLUN is sent as an input at index 5 and also read back as an
    // output.
    INaviActualParameter parameters[] = new INaviActualParameter[6];
    parameters[0] = new Param( "RGId", RGId );
    parameters[1] = new Param( "LUNCount", LUNCount );
    parameters[2] = new Param( "raidType", raidType );
    // memSize uses the three-argument Param form with true, as does maxBindCapPerLUN two lines
    // below.
    parameters[3] = new Param( "memSize", memSize, true);
    parameters[4] = new Param( "bindSizeQualifier", bindSizeQualifier );
    // The caller's current value in maxBindCapPerLUN[0] is sent, so the array must have at least
    // one element.
    parameters[5] = new Param( "maxBindCapPerLUN", maxBindCapPerLUN[0], true);
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue rc = _naviObject.executeMethod( methodName, parameters, paramArrayList);
    if (rc != null)
    {
      try
      {
        // The returned EV_ERROR is separate from the capacity, which arrives only through the
        // output parameter.
        returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName);
        throw e;
      }
    }
    INaviActualParameter[] output_params = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
    for( int i = 0; i < output_params.length; i++ ) {
      if ((output_params[i] != null) && (output_params[i].getName().compareTo("maxBindCapPerLUN") == 0)) {
        try {
          if( output_params[i].getValue().getType().isArray() ){
            // Read with getAsUInt64, unlike the getAsUInt used elsewhere in this class; an
            // array-valued output gives its element 0 with no length check.
            maxBindCapPerLUN[0] = output_params[i].getValue().getAsArray()[0].getAsUInt64();
          }
          else
          {
            maxBindCapPerLUN[0] = output_params[i].getValue().getAsUInt64();
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR( "Exception retrieving output parameter maxBindCapPerLUN in method " + methodName, methodName);
          // A failure zeroes the slot before rethrowing, so 0 after an exception means the output
          // could not be read.
          maxBindCapPerLUN[0] = 0;
          throw e;
        }
      }
    }
    return returnValue;
  }
  /** 
  * 
  * Retrieves association  EV_HasRAIDGroup  to  EV_RAIDGroup  from class  EV_RAIDGroupFeature .
  * 
  * @return Returns the associated RAID groups, or null if there are none.
  * */
  public JEV_RAIDGroup[] EV_HasRAIDGroup(String[] key)
  {
    // Declares no checked exceptions, so the lookup and the factory calls run without the
    // log-and-rethrow wrapping the other methods use.
    JEV_RAIDGroup returnValue[] = null;
    // Follows the EV_HasRAIDGroup association to EV_RAIDGroup objects, passing the caller's key
    // array through; this is an association lookup rather than an executeMethod call.
    INaviValue navi[] = _naviObject.associators( "EV_HasRAIDGroup", 
                                            "EV_RAIDGroup", 
                                             key );
    // Converts the raw values into wrapped objects before they are turned into RAID group
    // wrappers.
    INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(navi);
    // Null and empty results both leave returnValue null, so callers get null, not a zero-length
    // array, when there are no groups.
    if (objects == null || objects.length == 0)
    {
    }
    else
    {
      int numReturns = objects.length;
      returnValue = new JEV_RAIDGroup[numReturns];
      for(int returnsCnt = 0; returnsCnt < numReturns; returnsCnt++)
      {
        // Each object is wrapped with the same key array the lookup received, in the order the
        // association returned them; two associated objects give a two-element array.
        returnValue[returnsCnt] = JEV_RAIDGroupFactory.Create(objects[returnsCnt], key);
      }
    }
    return returnValue;
  }
}
