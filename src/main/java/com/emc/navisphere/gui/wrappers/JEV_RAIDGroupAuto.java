/*
 * Wraps one remote RAID group object, held in the inherited _naviObject, behind typed Java calls.
 * Property getters read a named property from that object and convert its value to long, boolean,
 * String or long[]. Method wrappers pack their arguments into named Param objects, run the remote
 * method by name through executeMethod, and convert the returned value, usually into a JEV_ERROR
 * or a number. Association getters follow a named association to related objects and wrap each
 * through a factory. Several calls take one-slot arrays whose slot 0 is sent as input and later
 * overwritten from the output parameter of the same name, and conversion failures are logged
 * through JNfxLog and rethrown.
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
 * The class declares no fields of its own; every accessor works on _naviObject from JEV_Object,
 * which the constructors below set up, so a maintainer must look there for how the wrapped object
 * is obtained or cached.
 */
public class JEV_RAIDGroupAuto extends JEV_Object {
   /**
    * Each constructor only forwards its arguments to the matching JEV_Object constructor; the
    * reuse flag and the property-name list are handled there, not in this class.
    */
   public JEV_RAIDGroupAuto(INaviObject obj)
   {
      super(obj);
   }

   public JEV_RAIDGroupAuto(INaviObject obj, boolean reuse)
   {
      super(obj, reuse);
   }

   /**
    * The properties array is handed to the superclass as given. The association getters further
    * down take their own PropertyNames argument on every call, separate from this one.
    */
   public JEV_RAIDGroupAuto(INaviObject obj, String[] properties)
   {
      super(obj, properties);
   }

   /**
    * Combines the reuse flag and the property list in one call to the superclass, in that argument
    * order.
    */
   public JEV_RAIDGroupAuto(INaviObject obj, boolean reuse, String[] properties)
   {
      super(obj, reuse, properties);
   }


   // Properties
   public long RAIDGroupID()  throws Exception
      {
         // Every property getter follows this shape. The 0L start value is never returned: the try
         // block either returns the converted value or the catch rethrows, so a caller gets a real
         // value or an exception.
         long longValue =  0L;
         // testProperty runs before the try block, so anything it throws reaches the caller
         // without the JNfxLog entry that the catch below writes.
         this.testProperty("RAIDGroupID");
         try{
             // The property is fetched by its exact name string; if getPropertyByName returns
             // null, the chained getValue call throws a NullPointerException, which the catch logs
             // and rethrows like any other failure.
             INaviValue returnValue = this._naviObject.getPropertyByName("RAIDGroupID").getValue();
             // Counts and identifiers in this class go through getAsUInt; the capacity-type
             // properties further down use getAsUInt64 instead, so each getter's accessor has to
             // match its property.
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             // The log line names the property and a class tag; the same exception object is then
             // rethrown, so callers see its original type and message.
             JNfxLog.ERROR("Exception detected obtaining property RAIDGroupID in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Same read, convert and rethrow path as RAIDGroupID, applied to the NumberOfDisks property.
    */
   public long NumberOfDisks()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("NumberOfDisks");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("NumberOfDisks").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * The legal count is returned as stored; nothing in this class compares it with NumberOfLUNs,
    * so any limit check belongs to the caller.
    */
   public long LegalNumberOfLUNs()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("LegalNumberOfLUNs");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("LegalNumberOfLUNs").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property LegalNumberOfLUNs in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Current LUN count, read with getAsUInt. GetLUNNumberAt takes an index into the LUN list, and
    * no method here checks that index against this number.
    */
   public long NumberOfLUNs()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("NumberOfLUNs");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("NumberOfLUNs").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Reads the group-wide property. GetNumberOfBoundPartitions further down is a different route:
    * it asks the remote object for a count for one disk through a method call.
    */
   public long NumberOfBoundPartitions()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("NumberOfBoundPartitions");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("NumberOfBoundPartitions").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property NumberOfBoundPartitions in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Count of internal LUNs read straight from the property; GetInternalLUNNumberAt takes an index
    * and does not check it against this value.
    */
   public long NumberOfInternalLUNs()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("NumberOfInternalLUNs");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("NumberOfInternalLUNs").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property NumberOfInternalLUNs in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Array-valued property: each element is converted with getAsUInt into a new long[] of the same
    * length. For example, remote elements 0, 7 and 12 come back as long[]{0, 7, 12}.
    */
   public long[] LUNNumberList()  throws Exception
      {
         // The null start value is never returned. Unlike the method-based GetLUNNumberList, this
         // getter gives back an array, possibly of length zero, or throws.
         long[] longValues =  null;
         this.testProperty("LUNNumberList");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("LUNNumberList").getValue();

         // If getAsArray returns null, reading values.length throws inside the try, so the failure
         // is logged and rethrown rather than turned into a null result.
         INaviValue[] values = returnValue.getAsArray();
         int i, vcount = values.length;
         longValues = new long[vcount];
         for (i = 0; i < vcount; i++) {
            // One element that fails to convert aborts the whole read; the partly filled array is
            // dropped and no partial result reaches the caller.
            longValues[i] = values[i].getAsUInt();
         }
         return longValues;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property LUNNumberList in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Partition count of the group, read with getAsUInt; EV_HasRAIDGroupPartition further down
    * returns the partition objects themselves through an association.
    */
   public long NumberOfRAIDGroupPartitions()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("NumberOfRAIDGroupPartitions");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("NumberOfRAIDGroupPartitions").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property NumberOfRAIDGroupPartitions in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Capacity values go through getAsUInt64, as do LogicalCapacity, RGFreeSpace and
    * LargestUnboundSegmentSize; each result is stored in a signed Java long.
    */
   public long RawCapacity()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("RawCapacity");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RawCapacity").getValue();
             longValue = returnValue.getAsUInt64();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RawCapacity in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read independently of RawCapacity with the same 64-bit accessor; no relation between the two
    * figures is computed or checked here.
    */
   public long LogicalCapacity()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("LogicalCapacity");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("LogicalCapacity").getValue();
             longValue = returnValue.getAsUInt64();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property LogicalCapacity in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Returns free space as one figure. HasFreeSpace below sends a requested amount to the remote
    * object and lets it answer, rather than comparing against this value locally.
    */
   public long RGFreeSpace()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("RGFreeSpace");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RGFreeSpace").getValue();
             longValue = returnValue.getAsUInt64();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RGFreeSpace in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Size of the largest unbound segment, read with the 64-bit accessor.
    * EV_HasLargestUnboundPartition returns the matching partition object or objects through an
    * association instead of a number.
    */
   public long LargestUnboundSegmentSize()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("LargestUnboundSegmentSize");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("LargestUnboundSegmentSize").getValue();
             longValue = returnValue.getAsUInt64();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property LargestUnboundSegmentSize in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read with getAsUInt and returned unchanged; no range check is applied, so whatever number the
    * property holds is what the caller sees.
    */
   public long PercentExpanded()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("PercentExpanded");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("PercentExpanded").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property PercentExpanded in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read independently of IsDefragmenting; nothing in this method ties the percentage to that
    * flag.
    */
   public long PercentDefragmented()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("PercentDefragmented");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("PercentDefragmented").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property PercentDefragmented in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * The current priority as stored. ChangeOperationPriority below sends a new value through a
    * remote method instead of writing this property.
    */
   public long OperationPriority()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("OperationPriority");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("OperationPriority").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property OperationPriority in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * A single drive-type code via getAsUInt. DriveTypeList and GetDriveTypeList give the list
    * form, the first from a property and the second from a remote method call.
    */
   public long DriveType()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("DriveType");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("DriveType").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property DriveType in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Same element-by-element conversion as LUNNumberList; an empty remote array produces a
    * zero-length long[] rather than null.
    */
   public long[] DriveTypeList()  throws Exception
      {
         // The null start value cannot escape: the try either returns the filled array or the
         // catch rethrows.
         long[] longValues =  null;
         this.testProperty("DriveTypeList");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("DriveTypeList").getValue();

         INaviValue[] values = returnValue.getAsArray();
         int i, vcount = values.length;
         longValues = new long[vcount];
         for (i = 0; i < vcount; i++) {
            longValues[i] = values[i].getAsUInt();
         }
         return longValues;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Boolean properties use getAsBool. The false start value is overwritten or the method throws,
    * so a false result always comes from the property itself.
    */
   public boolean IsLUNExpansionEnabled()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsLUNExpansionEnabled");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsLUNExpansionEnabled").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsLUNExpansionEnabled in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * RGRaidType and RAIDType are separate property names, each read on its own; this class does
    * not relate or reconcile them.
    */
   public long RGRaidType()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("RGRaidType");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RGRaidType").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RGRaidType in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Returned as a raw number with no bit decoding here. ConvertRAIDMapToLUNMap below hands a
    * bitmap to the remote object for conversion instead of doing it locally.
    */
   public long StateBitmap()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("StateBitmap");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("StateBitmap").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property StateBitmap in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Returned as one long; how it relates to the raidType argument of GetCapacityAsIfBound or
    * BindLUN is not worked out in this class.
    */
   public long LegalRAIDTypes()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("LegalRAIDTypes");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("LegalRAIDTypes").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property LegalRAIDTypes in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Separate from RGRaidType; both use getAsUInt and neither reading affects the other.
    */
   public long RAIDType()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("RAIDType");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RAIDType").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RAIDType in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Each status flag below is fetched by its own call, so a caller that needs several flags pays
    * one property read per flag.
    */
   public boolean IsDefragmenting()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsDefragmenting");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsDefragmenting").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsDefragmenting in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read independently of PercentExpanded; no link between the flag and the percentage is
    * enforced here.
    */
   public boolean IsExpanding()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsExpanding");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsExpanding").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsExpanding in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Boolean read with the usual log-and-rethrow handling; a failure never turns into a default
    * false.
    */
   public boolean IsBusy()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsBusy");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsBusy").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsBusy in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Flag read only. SetImplicitRemoval and ChangeRAIDGroup below send a removeGroup input through
    * remote methods rather than writing this property.
    */
   public boolean WillBeRemoved()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("WillBeRemoved");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("WillBeRemoved").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property WillBeRemoved in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Same boolean path; the log line on failure names HasOperationHalted so it can be told apart
    * from the other flags.
    */
   public boolean HasOperationHalted()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("HasOperationHalted");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("HasOperationHalted").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property HasOperationHalted in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read on its own through getAsBool; nothing in this class combines it with IsBusy or the other
    * state flags.
    */
   public boolean IsTransitioning()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsTransitioning");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsTransitioning").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * String property: the "unavailable" start value is never handed back, because success returns
    * getAsString's result and failure rethrows. SetAAOKey below writes through a remote method,
    * not a property setter.
    */
   public String AAOKey()  throws Exception
      {
         String stringValue =  "unavailable";
         this.testProperty("AAOKey");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("AAOKey").getValue();
             stringValue =  returnValue.getAsString();
             return stringValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Uses getAsUInt, not the getAsUInt64 accessor of RawCapacity and the other capacity
    * properties.
    */
   public long MinHotSpareSize()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("MinHotSpareSize");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("MinHotSpareSize").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property MinHotSpareSize in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read independently of MinHotSpareSize with the same accessor; no check that the minimum is at
    * most the maximum happens here.
    */
   public long MaxHotSpareSize()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("MaxHotSpareSize");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("MaxHotSpareSize").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property MaxHotSpareSize in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Boolean read through getAsBool; like the other flags, a failed read throws instead of
    * reporting false.
    */
   public boolean IsPrivate()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsPrivate");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsPrivate").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsPrivate in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Reads the stored setting only. ModifyPowerSavingSetting below sends a change through a remote
    * method.
    */
   public boolean RGUserDefinedPowerSaving()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("RGUserDefinedPowerSaving");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RGUserDefinedPowerSaving").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RGUserDefinedPowerSaving in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * A number, not a flag, although it sits among the power-saving properties; read with
    * getAsUInt.
    */
   public long RGUserDefinedLatencyTolerance()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("RGUserDefinedLatencyTolerance");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("RGUserDefinedLatencyTolerance").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property RGUserDefinedLatencyTolerance in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Hardware eligibility is a separate property from IsRGPowerSavingEligible; each is read and
    * returned independently.
    */
   public boolean IsRGHardwarePowerSavingEligible()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsRGHardwarePowerSavingEligible");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsRGHardwarePowerSavingEligible").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsRGHardwarePowerSavingEligible in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Read on its own; this class does not derive it from the hardware eligibility flag or from the
    * user setting.
    */
   public boolean IsRGPowerSavingEligible()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsRGPowerSavingEligible");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsRGPowerSavingEligible").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsRGPowerSavingEligible in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * Standby state read through getAsBool; nothing here relates it to the power-saving setting or
    * eligibility flags.
    */
   public boolean IsRGInStandByState()  throws Exception
      {
         boolean booleanValue =  false;
         this.testProperty("IsRGInStandByState");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("IsRGInStandByState").getValue();
             booleanValue =  returnValue.getAsBool();;
             return booleanValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property IsRGInStandByState in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }
   /**
    * The group's element size as stored. The bind methods take their own elementSize argument, and
    * nothing here compares the two.
    */
   public long ElementSize()  throws Exception
      {
         long longValue =  0L;
         this.testProperty("ElementSize");
         try{
             INaviValue returnValue = this._naviObject.getPropertyByName("ElementSize").getValue();
             longValue = returnValue.getAsUInt();;
             return longValue;
         } catch(Exception e){
             JNfxLog.ERROR("Exception detected obtaining property ElementSize in class EV_RAIDGroup", "EV_RAIDGroup");
             throw e;
         }
      }


   // Methods
   public long GetNumberOfBoundPartitions(long whichDisk)  throws Exception
      {
      // Starts at 0L, which is what the caller gets when executeMethod returns null; unlike the
      // property getters, a missing remote result is not treated as an error.
      long longValue =  0L;
      // The string "whichDisk" is what travels as the parameter name; renaming the Java argument
      // does not change it.
      Param whichDisk_p = new Param("whichDisk", whichDisk);

      // Arguments go in a positional array; in methods with several inputs, the order of this
      // array is the order passed to executeMethod.
      INaviActualParameter[] _params = new INaviActualParameter[] {whichDisk_p};
      // Receives any output parameters from the call; this wrapper never reads them.
      ParamArrayList outParams = new ParamArrayList();
      // Exceptions thrown by executeMethod itself are outside any try and propagate without a
      // JNfxLog entry; only conversion of the result is logged.
      INaviValue theReturnValue = this._naviObject.executeMethod("GetNumberOfBoundPartitions", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt();
         } catch (Exception e) {
            // The log tag is the method name, not the class tag used by the property getters.
            JNfxLog.ERROR("Exception generated in method GetNumberOfBoundPartitions obtaining return result", "GetNumberOfBoundPartitions");
            throw e;
         }   }

       return(longValue);

      }

   /**
    * Asks the remote object for the LUN number at position whichLUN. No bounds check against
    * NumberOfLUNs is made before sending.
    */
   public long GetLUNNumberAt(long whichLUN)  throws Exception
      {
      // A null remote result returns 0L, which the caller cannot tell apart from a LUN numbered 0.
      long longValue =  0L;
      Param whichLUN_p = new Param("whichLUN", whichLUN);

      INaviActualParameter[] _params = new INaviActualParameter[] {whichLUN_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetLUNNumberAt", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetLUNNumberAt obtaining return result", "GetLUNNumberAt");
            throw e;
         }   }

       return(longValue);

      }

   /**
    * No inputs, so the parameter array is empty. Returns null when the remote call gives no value,
    * whereas the LUNNumberList property getter returns an array or throws.
    */
   public long[] GetLUNNumberList()  throws Exception
      {
      long[] longValues =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetLUNNumberList", _params, outParams);
      if (theReturnValue != null) {
         try {
         // A returned array of two values 3 and 8 becomes long[]{3, 8}; a zero-length array gives
         // a zero-length result, distinct from the null returned when there is no value at all.
         INaviValue[] values = theReturnValue.getAsArray();
         int i, vcount = values.length;
         longValues = new long[vcount];
         for (i = 0; i < vcount; i++) {
            longValues[i] = values[i].getAsUInt();
         }
       } catch (Exception e) {
         // Failure to convert any element is logged and rethrown; the caller never receives a
         // partly filled array.
         JNfxLog.ERROR("Exception generated in method GetLUNNumberList obtaining return result", "GetLUNNumberList");
         throw e;
      }   }

       return(longValues);

      }

   /**
    * Sends a RAID type code and reads the answer with getAsUInt64, the same accessor as the
    * capacity properties. Returns 0L when there is no result, so 0 can mean either no value or a
    * zero capacity.
    */
   public long GetCapacityAsIfBound(long raidType)  throws Exception
      {
      long longValue =  0L;
      Param raidType_p = new Param("raidType", raidType);

      INaviActualParameter[] _params = new INaviActualParameter[] {raidType_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetCapacityAsIfBound", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt64();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetCapacityAsIfBound obtaining return result", "GetCapacityAsIfBound");
            throw e;
         }   }

       return(longValue);

      }

   /**
    * Method-call counterpart of the DriveTypeList property: same element conversion, but null
    * comes back when executeMethod returns null.
    */
   public long[] GetDriveTypeList()  throws Exception
      {
      long[] longValues =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetDriveTypeList", _params, outParams);
      if (theReturnValue != null) {
         try {
         // Each element goes through getAsUInt; for example, an array holding 2 and 5 becomes
         // long[]{2, 5}.
         INaviValue[] values = theReturnValue.getAsArray();
         int i, vcount = values.length;
         longValues = new long[vcount];
         for (i = 0; i < vcount; i++) {
            longValues[i] = values[i].getAsUInt();
         }
       } catch (Exception e) {
         JNfxLog.ERROR("Exception generated in method GetDriveTypeList obtaining return result", "GetDriveTypeList");
         throw e;
      }   }

       return(longValues);

      }

   /**
    * Each array element is taken as an object with getAsObject and wrapped by
    * JEV_DiskDeviceFactory. An element that is not an object makes conversion throw, which is
    * logged and rethrown, discarding the partly filled array.
    */
   public JEV_DiskDevice[] GetExpansionDisks()  throws Exception
      {
      // Null is returned when the remote call gives no value; EV_HasExpansionDisks below reaches
      // disks through an association instead and also returns null when there are none.
      JEV_DiskDevice[] JEV_DiskDeviceValues =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetExpansionDisks", _params, outParams);
      if (theReturnValue != null) {
         try {
         INaviValue[] values = theReturnValue.getAsArray();
         int i, vcount = values.length;
         JEV_DiskDeviceValues = new JEV_DiskDevice[vcount];
         for (i = 0; i < vcount; i++) {
            JEV_DiskDeviceValues[i] = JEV_DiskDeviceFactory.Create(values[i].getAsObject(), true);
         }
       } catch (Exception e) {
         JNfxLog.ERROR("Exception generated in method GetExpansionDisks obtaining return result", "GetExpansionDisks");
         throw e;
      }   }

       return(JEV_DiskDeviceValues);

      }

   /**
    * evenRequired is a one-slot holder: slot 0 is sent as input and, when an output of the same
    * name comes back, slot 0 is overwritten with it. A null or empty array throws before the
    * remote call.
    */
   public long GetLegalNumberOfDisks(boolean[] evenRequired)  throws Exception
      {
      long longValue =  0L;
      // Only evenRequired[0] is read; further elements are ignored and never written.
      Param evenRequired_p = new Param("evenRequired", evenRequired[0]);

      INaviActualParameter[] _params = new INaviActualParameter[] {evenRequired_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetLegalNumberOfDisks", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetLegalNumberOfDisks obtaining return result", "GetLegalNumberOfDisks");
            throw e;
         }   }

      // Outputs are copied into an array so each can be matched by name. The return value was
      // converted first, so a failure there skips this step and leaves evenRequired untouched.
      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      // Every entry is scanned; if the same name appeared twice, the later one would win, because
      // each match overwrites slot 0.
      for (int i = 0; i < params.length; i ++) {
         // Null entries in the output list are skipped.
         if (params[i] != null) {
            // compareTo returning 0 means an exact, case-sensitive match on the name.
            if (params[i].getName().compareTo("evenRequired") == 0) {
               try {
               // An output may come as a scalar or wrapped in an array; in the array case only
               // element 0 is used. An array holding true sets evenRequired[0] to true, while an
               // empty array makes the [0] access throw into the catch below.
               if(params[i].getValue().getType().isArray()) {
                  evenRequired[0] = params[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  evenRequired[0] = params[i].getValue().getAsBool();
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter evenRequired in method GetLegalNumberOfDisks", "GetLegalNumberOfDisks");
               // Slot 0 is set to false before rethrowing, so after a failed read the caller's
               // holder no longer carries its input value.
               evenRequired[0] = false;
               throw e;
             } 	}
      }   }
       return(longValue);

      }

   /**
    * The other group is sent by its instance name through getNaviObject().getInstanceName(); a
    * null compareTo throws NullPointerException before any remote call.
    */
   public boolean CompareInternals(JEV_RAIDGroup compareTo)  throws Exception
      {
      // false is returned both when the remote answer is false and when there is no answer at all.
      boolean booleanValue =  false;
      Param compareTo_p = new Param("compareTo", compareTo.getNaviObject().getInstanceName());

      INaviActualParameter[] _params = new INaviActualParameter[] {compareTo_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("CompareInternals", _params, outParams);
      if (theReturnValue != null) {
         try {
            booleanValue =  theReturnValue.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method CompareInternals obtaining return result", "CompareInternals");
            throw e;
         }   }

       return(booleanValue);

      }

   /**
    * The return value is unwrapped with getAsObject and wrapped by JEV_SPSubsystemFactory, or null
    * when nothing comes back. EV_HasParentSubsystem below reaches the same kind of object through
    * an association and returns an array.
    */
   public JEV_SPSubsystem GetParentSubsystem()  throws Exception
      {
      JEV_SPSubsystem JEV_SPSubsystemValue =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetParentSubsystem", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_SPSubsystemValue = JEV_SPSubsystemFactory.Create(theReturnValue.getAsObject(), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetParentSubsystem obtaining return result", "GetParentSubsystem");
            throw e;
         }   }

       return(JEV_SPSubsystemValue);

      }

   /**
    * Result handling shared by every JEV_ERROR-returning call: the value is copied into an object
    * of class EV_ERROR by WrapperUtility.CopyObjectFromValue and then wrapped by JEV_ERRORFactory.
    * A null remote value yields a null JEV_ERROR, so callers must check before using it.
    */
   public JEV_ERROR Defragment()  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("Defragment", _params, outParams);
      if (theReturnValue != null) {
         try {
            // Copying and wrapping happen in one expression, so a failure in either is caught by
            // the same handler and logged with this method's name.
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method Defragment obtaining return result", "Defragment");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Disks are sent by instance name, not as objects: each diskList element adds one Value holding
    * its name, in the same order. A null element throws NullPointerException while the list is
    * built, before the remote call.
    */
   public JEV_ERROR ExpandToDisks(JEV_DiskDevice[] diskList, boolean expandLUNs)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      // i and diskListCnt are declared at method scope, which is why the output loop further down
      // uses i2: Java does not let a nested block declare another local named i in this method.
      int i, diskListCnt = diskList.length;
      Value[] diskList_nv = new Value[diskListCnt];
      for (i = 0; i < diskListCnt; i++) {
         diskList_nv[i] = new Value(diskList[i].getNaviObject().getInstanceName());
      }
      // The name list travels as one Param with the type label "array", not as one Param per disk.
      Param diskList_p = new Param("diskList", diskList_nv, "array");
      // expandLUNs follows diskList in the parameter array, giving the remote method two inputs in
      // that order.
      Param expandLUNs_p = new Param("expandLUNs", expandLUNs);

      INaviActualParameter[] _params = new INaviActualParameter[] {diskList_p, expandLUNs_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("ExpandToDisks", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ExpandToDisks obtaining return result", "ExpandToDisks");
            throw e;
         }   }

      // Output handling writes only diskList[0], not the whole array; the other entries the caller
      // supplied stay as they were.
      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i2 = 0; i2 < params.length; i2 ++) {
         if (params[i2] != null) {
            if (params[i2].getName().compareTo("diskList") == 0) {
               try {
               if(params[i2].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i2].getValue().getAsArray();
                     // Unlike the scalar holders in GetLegalNumberOfDisks and IsRgOwnedByBothSPs,
                     // an empty array here is checked and simply leaves diskList[0] unchanged.
                     if(arrayValue != null && arrayValue.length > 0) {
                        // getAsArray is called a second time instead of reusing arrayValue; only
                        // element 0 is wrapped into a JEV_DiskDevice.
                        diskList[0] = JEV_DiskDeviceFactory.Create(params[i2].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  // A scalar output is read as a single object and wrapped the same way.
                  diskList[0] = JEV_DiskDeviceFactory.Create(params[i2].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter diskList in method ExpandToDisks", "ExpandToDisks");
               // Slot 0 is cleared to null before rethrowing, so it does not keep the disk that
               // was sent in.
               diskList[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Sends the new priority as the single input; the current value is read through the
    * OperationPriority property, not through this method.
    */
   public JEV_ERROR ChangeOperationPriority(long priority)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param priority_p = new Param("priority", priority);

      INaviActualParameter[] _params = new INaviActualParameter[] {priority_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("ChangeOperationPriority", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ChangeOperationPriority obtaining return result", "ChangeOperationPriority");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Two inputs in fixed order, removeGroup then priority. SetImplicitRemoval below sends only the
    * removeGroup flag.
    */
   public JEV_ERROR ChangeRAIDGroup(boolean removeGroup, long priority)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param removeGroup_p = new Param("removeGroup", removeGroup);
      Param priority_p = new Param("priority", priority);

      INaviActualParameter[] _params = new INaviActualParameter[] {removeGroup_p, priority_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("ChangeRAIDGroup", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ChangeRAIDGroup obtaining return result", "ChangeRAIDGroup");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * whichSP is sent as a number unchanged; no check on its value happens in this method.
    */
   public JEV_ERROR Trespass(long whichSP)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param whichSP_p = new Param("whichSP", whichSP);

      INaviActualParameter[] _params = new INaviActualParameter[] {whichSP_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("Trespass", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method Trespass obtaining return result", "Trespass");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * No inputs; the outcome is only what the returned JEV_ERROR carries, and this wrapper object
    * itself is left as it is afterwards.
    */
   public JEV_ERROR Destroy()  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      INaviActualParameter[] _params = new INaviActualParameter[] {};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("Destroy", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method Destroy obtaining return result", "Destroy");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Twelve inputs packed in fixed order. useThisPartition is an in/out holder: slot 0 must hold a
    * partition before the call, because its instance name is read unconditionally, so a null
    * array, an empty array or a null slot 0 throws before anything is sent.
    */
   public JEV_ERROR BindDiskLUN(long LunNumber, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      // Null is returned if executeMethod gives no value; the output scan below still runs in that
      // case.
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      // capacity uses the three-argument Param constructor, the same form as requestedFreeSpace in
      // HasFreeSpace; every other numeric input here uses the two-argument form.
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      // Only the partition's instance name goes to the remote side, not the wrapper object.
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      // This array fixes the position of each argument; adding a parameter means building its
      // Param above and placing it at the right point here.
      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindDiskLUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindDiskLUN obtaining return result", "BindDiskLUN");
            throw e;
         }   }

      // After the result is converted, outputs are scanned for useThisPartition so the partition
      // reported back can replace the caller's slot 0.
      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            // Outputs with any other name are ignored; only useThisPartition is copied back.
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     // An empty array output leaves slot 0 holding the partition the caller sent.
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindDiskLUN", "BindDiskLUN");
               // Slot 0 is cleared to null before rethrowing, so a failed read does not leave the
               // input partition looking like the result.
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Four inputs and no partition holder, so nothing is written back to the caller. The owner goes
    * out as "SPOwner", not "SPDefaultOwner" as in the other bind calls.
    */
   public JEV_ERROR BindHotSpareLUN(long LunNumber, long SPOwner, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param SPOwner_p = new Param("SPOwner", SPOwner);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, SPOwner_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindHotSpareLUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindHotSpareLUN obtaining return result", "BindHotSpareLUN");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Same inputs as BindDiskLUN plus BindAlignOffset, placed right after useThisPartition; this
    * variant has no rebuild or verify time inputs.
    */
   public JEV_ERROR BindRAID0LUN(long LunNumber, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      // As in BindDiskLUN, slot 0 of useThisPartition must be non-null, since its instance name is
      // read before the call.
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID0LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID0LUN obtaining return result", "BindRAID0LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID0LUN", "BindRAID0LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Adds RebuildTimeInHours and VerifyTimeInHours as int values right after LunNumber; unlike
    * BindRAID0LUN it sends no BindAlignOffset.
    */
   public JEV_ERROR BindRAID1LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      // Fourteen inputs; the two time values sit in positions two and three, ahead of the cache
      // flags.
      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID1LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID1LUN obtaining return result", "BindRAID1LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID1LUN", "BindRAID1LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Carries IsNMinusOneGoEnabled between SPDefaultOwner and bindSizeQualifier, as BindLUN does;
    * the RAID5, Hi5, 1_0 and 6 variants have no such input.
    */
   public JEV_ERROR BindRAID3LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param IsNMinusOneGoEnabled_p = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      // Sixteen inputs in all; BindLUN below sends the same list in the same order, with raidType
      // in front.
      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, IsNMinusOneGoEnabled_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID3LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID3LUN obtaining return result", "BindRAID3LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID3LUN", "BindRAID3LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * The verify-time input goes out under the name "VerifyTimeinHours" with a lower-case "in",
    * unlike "VerifyTimeInHours" in BindRAID1LUN; the string, not the Java argument name, is what
    * is sent.
    */
   public JEV_ERROR BindRAID5LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      // Changing this string changes the parameter name the remote method receives.
      Param VerifyTimeinHours_p = new Param("VerifyTimeinHours", VerifyTimeinHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeinHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID5LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID5LUN obtaining return result", "BindRAID5LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID5LUN", "BindRAID5LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Inputs and their names match BindRAID5LUN one for one, including "VerifyTimeinHours"; only
    * the remote method name differs.
    */
   public JEV_ERROR BindRAIDHi5LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeinHours_p = new Param("VerifyTimeinHours", VerifyTimeinHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeinHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAIDHi5LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAIDHi5LUN obtaining return result", "BindRAIDHi5LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAIDHi5LUN", "BindRAIDHi5LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Same inputs as BindRAID5LUN, except that the verify-time name is spelled "VerifyTimeInHours"
    * here.
    */
   public JEV_ERROR BindRAID1_0LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID1_0LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID1_0LUN obtaining return result", "BindRAID1_0LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID1_0LUN", "BindRAID1_0LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Takes no elementSize, so its parameter array has fourteen entries and useThisPartition comes
    * right after partitionLocation.
    */
   public JEV_ERROR BindRAID6LUN(long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long bindSizeQualifier, long capacity, long partitionLocation, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      // The partition holder is read before the call here too, so slot 0 must already hold a
      // partition.
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindRAID6LUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindRAID6LUN obtaining return result", "BindRAID6LUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindRAID6LUN", "BindRAID6LUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Identifies the LUN only by number; no local check that LunNumber appears in LUNNumberList is
    * made before sending.
    */
   public JEV_ERROR UnbindNumberedLUN(long LunNumber)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param LunNumber_p = new Param("LunNumber", LunNumber);

      INaviActualParameter[] _params = new INaviActualParameter[] {LunNumber_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("UnbindNumberedLUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method UnbindNumberedLUN obtaining return result", "UnbindNumberedLUN");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Sends only the removeGroup flag; ChangeRAIDGroup above sends the same flag together with a
    * priority.
    */
   public JEV_ERROR SetImplicitRemoval(boolean removeGroup)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param removeGroup_p = new Param("removeGroup", removeGroup);

      INaviActualParameter[] _params = new INaviActualParameter[] {removeGroup_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("SetImplicitRemoval", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method SetImplicitRemoval obtaining return result", "SetImplicitRemoval");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * The single boolean goes out under the name "enableOnDisableOff"; the outcome comes back only
    * through the returned JEV_ERROR.
    */
   public JEV_ERROR ModifyPowerSavingSetting(boolean enableOnDisableOff)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param enableOnDisableOff_p = new Param("enableOnDisableOff", enableOnDisableOff);

      INaviActualParameter[] _params = new INaviActualParameter[] {enableOnDisableOff_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("ModifyPowerSavingSetting", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ModifyPowerSavingSetting obtaining return result", "ModifyPowerSavingSetting");
            throw e;
         }   }

       return(JEV_ERRORValue);

      }

   /**
    * Like CompareInternals, the other group goes out by instance name, a null argument throws
    * before the call, and the boolean answer is false when nothing comes back.
    */
   public boolean UpdateRAIDGroup(JEV_RAIDGroup updateSource)  throws Exception
      {
      boolean booleanValue =  false;
      Param updateSource_p = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

      INaviActualParameter[] _params = new INaviActualParameter[] {updateSource_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("UpdateRAIDGroup", _params, outParams);
      if (theReturnValue != null) {
         try {
            booleanValue =  theReturnValue.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method UpdateRAIDGroup obtaining return result", "UpdateRAIDGroup");
            throw e;
         }   }

       return(booleanValue);

      }

   /**
    * The bitmap goes out as a number and the converted map comes back through getAsUInt; all bit
    * handling happens remotely, and 0L is returned when there is no result.
    */
   public long ConvertRAIDMapToLUNMap(long bitmap)  throws Exception
      {
      long longValue =  0L;
      Param bitmap_p = new Param("bitmap", bitmap);

      INaviActualParameter[] _params = new INaviActualParameter[] {bitmap_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("ConvertRAIDMapToLUNMap", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ConvertRAIDMapToLUNMap obtaining return result", "ConvertRAIDMapToLUNMap");
            throw e;
         }   }

       return(longValue);

      }

   /**
    * requestedFreeSpace uses the same three-argument Param form as capacity in the bind calls; a
    * missing answer yields false, as does a remote "no".
    */
   public boolean HasFreeSpace(long requestedFreeSpace)  throws Exception
      {
      boolean booleanValue =  false;
      Param requestedFreeSpace_p = new Param("requestedFreeSpace", requestedFreeSpace, true);

      INaviActualParameter[] _params = new INaviActualParameter[] {requestedFreeSpace_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("HasFreeSpace", _params, outParams);
      if (theReturnValue != null) {
         try {
            booleanValue =  theReturnValue.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method HasFreeSpace obtaining return result", "HasFreeSpace");
            throw e;
         }   }

       return(booleanValue);

      }

   /**
    * The return value and output list are both ignored, so the only failure a caller sees is an
    * exception from executeMethod itself; nothing is logged here.
    */
   public void SetAAOKey(String aaoKey)  throws Exception
      {
       Param aaoKey_p = new Param("aaoKey", aaoKey);

      INaviActualParameter[] _params = new INaviActualParameter[] {aaoKey_p};
      ParamArrayList outParams = new ParamArrayList();
      this._naviObject.executeMethod("SetAAOKey", _params, outParams);

      return;

      }

   /**
    * General form of the RAID-specific binds: raidType is sent first, followed by the sixteen
    * inputs of BindRAID3LUN in the same order, seventeen in all.
    */
   public JEV_ERROR BindLUN(long raidType, long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param raidType_p = new Param("raidType", raidType);
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param IsNMinusOneGoEnabled_p = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      // The partition holder follows the same rule as in the other binds: slot 0 is read before
      // the call and may be replaced from the output afterwards.
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);

      INaviActualParameter[] _params = new INaviActualParameter[] {raidType_p, LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, IsNMinusOneGoEnabled_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindLUN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindLUN obtaining return result", "BindLUN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindLUN", "BindLUN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * ownerSp is an in/out holder like evenRequired: slot 0 is sent, then overwritten from the
    * output of the same name. A null or empty array throws before the remote call.
    */
   public boolean IsRgOwnedByBothSPs(long[] ownerSp)  throws Exception
      {
      boolean booleanValue =  false;
      // Only ownerSp[0] is sent; any further elements are ignored.
      Param ownerSp_p = new Param("ownerSp", ownerSp[0]);

      INaviActualParameter[] _params = new INaviActualParameter[] {ownerSp_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("IsRgOwnedByBothSPs", _params, outParams);
      if (theReturnValue != null) {
         try {
            booleanValue =  theReturnValue.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method IsRgOwnedByBothSPs obtaining return result", "IsRgOwnedByBothSPs");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("ownerSp") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  // Element 0 of an array output, or the scalar itself, goes through getAsUInt; an
                  // output array holding 1 sets ownerSp[0] to 1. There is no length check, so an
                  // empty array throws into the catch.
                  ownerSp[0] = params[i].getValue().getAsArray()[0].getAsUInt();
               }else{
                  ownerSp[0] = params[i].getValue().getAsUInt();
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter ownerSp in method IsRgOwnedByBothSPs", "IsRgOwnedByBothSPs");
               // Reset to 0 on failure before rethrowing, so the caller's input value is not kept.
               ownerSp[0] = 0;
               throw e;
             } 	}
      }   }
       return(booleanValue);

      }

   /**
    * Same inputs as BindLUN, with WWN sent first and parityElements added last, nineteen inputs in
    * all.
    */
   public JEV_ERROR BindLUNwithWWN(String WWN, long raidType, long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName, long parityElements)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param WWN_p = new Param("WWN", WWN);
      Param raidType_p = new Param("raidType", raidType);
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param IsNMinusOneGoEnabled_p = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      // As in the other binds, slot 0 of useThisPartition supplies the instance name sent and may
      // be replaced from the output.
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);
      Param parityElements_p = new Param("parityElements", parityElements);

      INaviActualParameter[] _params = new INaviActualParameter[] {WWN_p, raidType_p, LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, IsNMinusOneGoEnabled_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p, parityElements_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindLUNwithWWN", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindLUNwithWWN obtaining return result", "BindLUNwithWWN");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindLUNwithWWN", "BindLUNwithWWN");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Extends BindLUNwithWWN by one trailing input, EFDCacheSetting; every input before it is
    * identical in name and position.
    */
   public JEV_ERROR BindLUNwithWWNA(String WWN, long raidType, long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, boolean isNoInitVerify, String UserLunName, long parityElements, long EFDCacheSetting)  throws Exception
      {
      JEV_ERROR JEV_ERRORValue =  null;
      Param WWN_p = new Param("WWN", WWN);
      Param raidType_p = new Param("raidType", raidType);
      Param LunNumber_p = new Param("LunNumber", LunNumber);
      Param RebuildTimeInHours_p = new Param("RebuildTimeInHours", RebuildTimeInHours);
      Param VerifyTimeInHours_p = new Param("VerifyTimeInHours", VerifyTimeInHours);
      Param ReadCacheEnabled_p = new Param("ReadCacheEnabled", ReadCacheEnabled);
      Param WriteCacheEnabled_p = new Param("WriteCacheEnabled", WriteCacheEnabled);
      Param AutoAssignEnabled_p = new Param("AutoAssignEnabled", AutoAssignEnabled);
      Param SPDefaultOwner_p = new Param("SPDefaultOwner", SPDefaultOwner);
      Param IsNMinusOneGoEnabled_p = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
      Param bindSizeQualifier_p = new Param("bindSizeQualifier", bindSizeQualifier);
      Param capacity_p = new Param("capacity", capacity, true);
      Param partitionLocation_p = new Param("partitionLocation", partitionLocation);
      Param elementSize_p = new Param("elementSize", elementSize);
      Param useThisPartition_p = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
      Param BindAlignOffset_p = new Param("BindAlignOffset", BindAlignOffset);
      Param isNoInitVerify_p = new Param("isNoInitVerify", isNoInitVerify);
      Param UserLunName_p = new Param("UserLunName", UserLunName);
      Param parityElements_p = new Param("parityElements", parityElements);
      Param EFDCacheSetting_p = new Param("EFDCacheSetting", EFDCacheSetting);

      // Twenty inputs; EFDCacheSetting is the last entry, after parityElements.
      INaviActualParameter[] _params = new INaviActualParameter[] {WWN_p, raidType_p, LunNumber_p, RebuildTimeInHours_p, VerifyTimeInHours_p, ReadCacheEnabled_p, WriteCacheEnabled_p, AutoAssignEnabled_p, SPDefaultOwner_p, IsNMinusOneGoEnabled_p, bindSizeQualifier_p, capacity_p, partitionLocation_p, elementSize_p, useThisPartition_p, BindAlignOffset_p, isNoInitVerify_p, UserLunName_p, parityElements_p, EFDCacheSetting_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("BindLUNwithWWNA", _params, outParams);
      if (theReturnValue != null) {
         try {
            JEV_ERRORValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(theReturnValue, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method BindLUNwithWWNA obtaining return result", "BindLUNwithWWNA");
            throw e;
         }   }

      INaviActualParameter[] params = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

      for (int i = 0; i < params.length; i ++) {
         if (params[i] != null) {
            if (params[i].getName().compareTo("useThisPartition") == 0) {
               try {
               if(params[i].getValue().getType().isArray()) {
                  {
                     INaviValue[] arrayValue = params[i].getValue().getAsArray();
                     if(arrayValue != null && arrayValue.length > 0) {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  }
               }else{
                  useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(params[i].getValue().getAsObject(), true);
               }
             } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method BindLUNwithWWNA", "BindLUNwithWWNA");
               useThisPartition[0] = null;
               throw e;
             } 	}
      }   }
       return(JEV_ERRORValue);

      }

   /**
    * Index lookup among internal LUNs; returns 0L when no value comes back, which cannot be told
    * apart from an internal LUN numbered 0.
    */
   public long GetInternalLUNNumberAt(long whichLUN)  throws Exception
      {
      long longValue =  0L;
      Param whichLUN_p = new Param("whichLUN", whichLUN);

      INaviActualParameter[] _params = new INaviActualParameter[] {whichLUN_p};
      ParamArrayList outParams = new ParamArrayList();
      INaviValue theReturnValue = this._naviObject.executeMethod("GetInternalLUNNumberAt", _params, outParams);
      if (theReturnValue != null) {
         try {
            longValue = theReturnValue.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetInternalLUNNumberAt obtaining return result", "GetInternalLUNNumberAt");
            throw e;
         }   }

       return(longValue);

      }


   // Associations
  
    public JEV_DiskDevice[] EV_HasDisk(String[] PropertyNames) {
    // Follows the EV_HasDisk association to EV_DiskDevice objects, requesting the given
    // PropertyNames, and wraps each with JEV_DiskDeviceFactory. Returns null, not an empty array,
    // when nothing is found.
    JEV_DiskDevice[] JEV_DiskDeviceValues =  null;
    // associators returns values, which CIMAPI.NaviValuesToNaviObjects turns into objects before
    // they are wrapped.
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDisk", "EV_DiskDevice", PropertyNames));
    // A null result and a zero-length result both fall through to the null return.
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_DiskDeviceValues = new JEV_DiskDevice[vcount];
        for (i = 0; i < vcount; i++) {
           // The same PropertyNames are passed to the factory as were requested, so each wrapper
           // is built with that property list.
           JEV_DiskDeviceValues[i] = JEV_DiskDeviceFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_DiskDeviceValues);
   } 

 
    /**
     * The association getters have no throws clause, so they cannot throw checked exceptions, and
     * unlike the property and method wrappers they write no log entries.
     */
    public JEV_LUN[] EV_HasLun(String[] PropertyNames) {
    // Null when the EV_HasLun association yields nothing; callers must check before iterating.
    JEV_LUN[] JEV_LUNValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLun", "EV_LUN", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_LUNValues = new JEV_LUN[vcount];
        for (i = 0; i < vcount; i++) {
           // Each related object is wrapped in order by JEV_LUNFactory with the requested
           // PropertyNames.
           JEV_LUNValues[i] = JEV_LUNFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_LUNValues);
   } 

 
    /**
     * Same pattern for the EV_HasInternalLUN association, returning JEV_InternalLUN wrappers.
     */
    public JEV_InternalLUN[] EV_HasInternalLUN(String[] PropertyNames) {
    JEV_InternalLUN[] JEV_InternalLUNValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalLUN", "EV_InternalLUN", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_InternalLUNValues = new JEV_InternalLUN[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_InternalLUNValues[i] = JEV_InternalLUNFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_InternalLUNValues);
   } 

 
    /**
     * Returns the group's partitions through EV_HasRAIDGroupPartition; NumberOfRAIDGroupPartitions
     * gives only their count, from a property.
     */
    public JEV_RAIDGroupPartition[] EV_HasRAIDGroupPartition(String[] PropertyNames) {
    JEV_RAIDGroupPartition[] JEV_RAIDGroupPartitionValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRAIDGroupPartition", "EV_RAIDGroupPartition", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_RAIDGroupPartitionValues = new JEV_RAIDGroupPartition[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_RAIDGroupPartitionValues[i] = JEV_RAIDGroupPartitionFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_RAIDGroupPartitionValues);
   } 

 
    /**
     * Targets the same EV_RAIDGroupPartition class as the previous getter but through
     * EV_HasLargestUnboundPartition, and still returns an array, not a single partition.
     */
    public JEV_RAIDGroupPartition[] EV_HasLargestUnboundPartition(String[] PropertyNames) {
    JEV_RAIDGroupPartition[] JEV_RAIDGroupPartitionValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLargestUnboundPartition", "EV_RAIDGroupPartition", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_RAIDGroupPartitionValues = new JEV_RAIDGroupPartition[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_RAIDGroupPartitionValues[i] = JEV_RAIDGroupPartitionFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_RAIDGroupPartitionValues);
   } 

 
    /**
     * Association route to expansion disks; GetExpansionDisks above gets them through a remote
     * method call instead.
     */
    public JEV_DiskDevice[] EV_HasExpansionDisks(String[] PropertyNames) {
    JEV_DiskDevice[] JEV_DiskDeviceValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasExpansionDisks", "EV_DiskDevice", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_DiskDeviceValues = new JEV_DiskDevice[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_DiskDeviceValues[i] = JEV_DiskDeviceFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_DiskDeviceValues);
   } 

 
    /**
     * Follows EV_HasParentFeature to EV_RAIDGroupFeature objects, with the same null-when-empty
     * rule.
     */
    public JEV_RAIDGroupFeature[] EV_HasParentFeature(String[] PropertyNames) {
    JEV_RAIDGroupFeature[] JEV_RAIDGroupFeatureValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature", "EV_RAIDGroupFeature", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_RAIDGroupFeatureValues = new JEV_RAIDGroupFeature[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_RAIDGroupFeatureValues[i] = JEV_RAIDGroupFeatureFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_RAIDGroupFeatureValues);
   } 

 
    /**
     * Association route to the parent subsystem, returned as an array; GetParentSubsystem above
     * returns a single object from a method call.
     */
    public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] PropertyNames) {
    JEV_SPSubsystem[] JEV_SPSubsystemValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JEV_SPSubsystemValues = new JEV_SPSubsystem[vcount];
        for (i = 0; i < vcount; i++) {
           JEV_SPSubsystemValues[i] = JEV_SPSubsystemFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JEV_SPSubsystemValues);
   } 

 
    /**
     * Follows NaviProvision_DiskPoolHasRaidGroup to NaviProvision_DiskPool objects and wraps them
     * with JNaviProvision_DiskPoolFactory.
     */
    public JNaviProvision_DiskPool[] NaviProvision_DiskPoolHasRaidGroup(String[] PropertyNames) {
    JNaviProvision_DiskPool[] JNaviProvision_DiskPoolValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_DiskPoolHasRaidGroup", "NaviProvision_DiskPool", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JNaviProvision_DiskPoolValues = new JNaviProvision_DiskPool[vcount];
        for (i = 0; i < vcount; i++) {
           JNaviProvision_DiskPoolValues[i] = JNaviProvision_DiskPoolFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JNaviProvision_DiskPoolValues);
   } 

 
    /**
     * Same pattern for the NaviProvision_ThinPoolHasRAIDGroups association, wrapping each result
     * with JNaviProvision_ThinPoolFactory.
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasRAIDGroups(String[] PropertyNames) {
    JNaviProvision_ThinPool[] JNaviProvision_ThinPoolValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasRAIDGroups", "NaviProvision_ThinPool", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JNaviProvision_ThinPoolValues = new JNaviProvision_ThinPool[vcount];
        for (i = 0; i < vcount; i++) {
           JNaviProvision_ThinPoolValues[i] = JNaviProvision_ThinPoolFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JNaviProvision_ThinPoolValues);
   } 

 
    /**
     * Follows Navi_RAIDGroupHasMetricSummary to Navi_MetricSummary objects; as with every
     * association getter here, null means none were found.
     */
    public JNavi_MetricSummary[] Navi_RAIDGroupHasMetricSummary(String[] PropertyNames) {
    JNavi_MetricSummary[] JNavi_MetricSummaryValues =  null;
    INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_RAIDGroupHasMetricSummary", "Navi_MetricSummary", PropertyNames));
    if (naviObjs != null && naviObjs.length != 0) {
        int i, vcount = naviObjs.length;
        JNavi_MetricSummaryValues = new JNavi_MetricSummary[vcount];
        for (i = 0; i < vcount; i++) {
           JNavi_MetricSummaryValues[i] = JNavi_MetricSummaryFactory.Create(naviObjs[i], PropertyNames);
        }
     }
    return(JNavi_MetricSummaryValues);
   } 

 
}
