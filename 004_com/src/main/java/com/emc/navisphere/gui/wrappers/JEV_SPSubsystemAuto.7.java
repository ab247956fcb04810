package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each method forwards one bind request by name to the underlying Navi object, sends a fixed
 * positional parameter list, and turns the returned value into a JEV_ERROR. Disk, PrimaryHalf and
 * SecondaryHalf arguments act as in/out holders. Element 0 is sent as input and may be replaced by
 * the output parameter of the same name.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem 
{
/* 
 * BindLUNwithWWN( WWN, raidType, DiskList, Disk, PrimaryHalf,
 *    SecondaryHalf, LunNumber, RebuildTimeInHours, VerifyTimeinHours,
 *    ElementSize, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, IsNMinusOneGoEnabled, StripeCount, BindAlignOffset,
 *    ndbPassword, isNoInitVerify, parityElements ):EV_ERROR
 */
public JEV_ERROR BindLUNwithWWN(String wwn, long raidType, JEV_DiskDevice[] DiskList, JEV_DiskDevice[] Disk, JEV_DiskDevice[] PrimaryHalf, JEV_DiskDevice[] SecondaryHalf, long lunNumber, int rebuildTime, int verifyTime, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, boolean nMinusOneGoEnabled, long stripeCount, long bindAlignOffset, long ndbPassword, boolean isNoInitVerify, long parityElements) throws Exception 
{
   // This stays null when executeMethod returns no value, so callers must handle a null result as
   // well as an error object.
   JEV_ERROR result = null;

   // This must equal the number of slots filled below: WWN and raidType at 0..1, DiskList at 2,
   // the three holders at 3..5, and 14 settings at 6..19. A larger size sends null entries. A
   // smaller one throws ArrayIndexOutOfBoundsException.
   final int NUMPARAMS = 20;
   Param[] paramList = new Param[NUMPARAMS];

   paramList[0] = new Param ("WWN", wwn);
   paramList[1] = new Param ("raidType", raidType);

   // Each DiskList entry is sent by instance name only. A null array or a null element throws
   // before anything is sent. An empty DiskList is sent as an empty array.
   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[2] = pDiskList;

   // Disk, PrimaryHalf and SecondaryHalf must each have a non-null element 0, whatever raidType
   // is. Otherwise this line or one of the next two throws before the call is made.
   paramList[3] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[4] = new Param ("PrimaryHalf", PrimaryHalf[0].getNaviObject().getInstanceName());
   paramList[5] = new Param ("SecondaryHalf", SecondaryHalf[0].getNaviObject().getInstanceName());
   paramList[6] = new Param ("LunNumber", lunNumber);
   paramList[7] = new Param ("RebuildTimeInHours", rebuildTime);
   // This key is spelled "VerifyTimeinHours" here and in BindRAID5LUNwithWWN, but
   // "VerifyTimeInHours" in the RAID1 and RAID3 wrappers. Keep each spelling with its own method.
   paramList[8] = new Param ("VerifyTimeinHours", verifyTime);
   paramList[9] = new Param ("ElementSize", elementSize);
   paramList[10] = new Param ("ReadCacheEnabled", readCache);
   paramList[11] = new Param ("WriteCacheEnabled", writeCache);
   paramList[12] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[13] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[14] = new Param ("IsNMinusOneGoEnabled", nMinusOneGoEnabled);
   // StripeCount is the only parameter built with the extra boolean argument, in every wrapper
   // here. Keep that form when editing it.
   paramList[15] = new Param ("StripeCount", stripeCount, true);
   paramList[16] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[17] = new Param ("ndbPassword", ndbPassword);
   paramList[18] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[19] = new Param ("parityElements", parityElements);

   ParamArrayList optionalList = new ParamArrayList(); 
   // Output parameters come back through optionalList, not through the return value.
   INaviValue ev = _naviObject.executeMethod("BindLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         // A conversion failure is logged and rethrown, so no output parameter is copied back into
         // the holders in that case.
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindLUNwithWWN obtaining return result", "BindLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   // Outputs may be absent or in any order. A holder whose name is not returned keeps the caller's
   // input device.
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      // Null entries are skipped rather than ending the loop.
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            // A returned array contributes only its first element. A null or empty array leaves
            // Disk[0] unchanged.
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindLUNwithWWN", "BindLUNwithWWN");
            // On failure Disk[0] becomes null rather than keeping the input device. Holders
            // already filled by earlier iterations keep their new values, and later outputs are
            // not read.
            Disk[0] = null;
            throw e;
         }
      }

      // This is tested independently of the Disk check. The name match is exact and
      // case-sensitive, so only one branch can apply to a given entry.
      if (outParms[r].getName().compareTo("PrimaryHalf") == 0)
      {
         try
         {
            // The same array rule applies here: only element 0 is used, and a null or empty array
            // leaves PrimaryHalf[0] as given.
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter PrimaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
            PrimaryHalf[0] = null;
            throw e;
         }
      }

      if (outParms[r].getName().compareTo("SecondaryHalf") == 0)
      {
         try
         {
            // The same array rule applies here: only element 0 is used, and a null or empty array
            // leaves SecondaryHalf[0] as given.
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter SecondaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
            SecondaryHalf[0] = null;
            throw e;
         }
      }
   }

   // This can be a non-null error object even when holders were updated. Callers should check
   // both.
   return result; 
}

/* 
 * BindDiskLUNwithWWN( Disk, LunNumber, ReadCacheEnabled, WriteCacheEnabled, 
 *    AutoAssignEnabled, SPDefaultOwner, StripeCount, ElementSize, ndbPassword,
 *    isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindDiskLUNwithWWN(JEV_DiskDevice[] Disk, long lunNumber, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   JEV_ERROR result = null;

   final int NUMPARAMS = 11;
   Param[] paramList = new Param[NUMPARAMS];

   // Disk must have a non-null element 0. It is sent by name and may be overwritten by a returned
   // Disk output.
   paramList[0] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("ReadCacheEnabled", readCache);
   paramList[3] = new Param ("WriteCacheEnabled", writeCache);
   paramList[4] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[5] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[6] = new Param ("StripeCount", stripeCount, true);
   paramList[7] = new Param ("ElementSize", elementSize);
   paramList[8] = new Param ("ndbPassword", ndbPassword);
   paramList[9] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[10] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   // Only a "Disk" output is copied back here. Any other returned names are ignored.
   INaviValue ev = _naviObject.executeMethod("BindDiskLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindDiskLUNwithWWN obtaining return result", "BindDiskLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              // Only element 0 of an array output is used. A null or empty array keeps the
              // caller's Disk[0].
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindDiskLUNwithWWN", "BindDiskLUNwithWWN");
            // Disk[0] is cleared, not restored, when the returned value cannot be converted.
            Disk[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindHotSpareLUNwithWWN( Disk, LunNumber, SPOwner, ndbPassword, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindHotSpareLUNwithWWN(JEV_DiskDevice[] Disk, long lunNumber, long spDefaultOwner, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   JEV_ERROR result = null;

   final int NUMPARAMS = 6;
   Param[] paramList = new Param[NUMPARAMS];

   // Disk must have a non-null element 0. The call may replace it through the "Disk" output.
   paramList[0] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("LunNumber", lunNumber);
   // This key is "SPOwner" here, but "SPDefaultOwner" in every other wrapper, although the Java
   // argument is named spDefaultOwner.
   paramList[2] = new Param ("SPOwner", spDefaultOwner);
   paramList[3] = new Param ("ndbPassword", ndbPassword);
   paramList[4] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[5] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindHotSpareLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindHotSpareLUNwithWWN obtaining return result", "BindHotSpareLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindHotSpareLUNwithWWN", "BindHotSpareLUNwithWWN");
            Disk[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindRAID0LUNwithWWN( DiskList, LunNumber, ElementSize, ReadCacheEnabled,
 *    WriteCacheEnabled, AutoAssignEnabled, SPDefaultOwner, StripeCount,
 *    ndbPassword, bindAlignOffset, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID0LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify, String wwn) throws Exception 
{
   JEV_ERROR result = null;

   final int NUMPARAMS = 12;
   Param[] paramList = new Param[NUMPARAMS];

   // DiskList is input only. After the call this method never reads optionalList, so nothing is
   // copied back to the caller.
   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("ElementSize", elementSize);
   paramList[3] = new Param ("ReadCacheEnabled", readCache);
   paramList[4] = new Param ("WriteCacheEnabled", writeCache);
   paramList[5] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[6] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[7] = new Param ("StripeCount", stripeCount, true);
   paramList[8] = new Param ("ndbPassword", ndbPassword);
   // This key is "bindAlignOffset" with a lowercase b here, but "BindAlignOffset" in the other
   // wrappers. Keep it as spelled.
   paramList[9] = new Param ("bindAlignOffset", bindAlignOffset);
   paramList[10] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[11] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID0LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID0LUNwithWWN obtaining return result", "BindRAID0LUNwithWWN"); 
         throw pmex; 
      }

   }

   // This is null when the call returns no value.
   return result; 
}

/* 
 * BindRAID1LUNwithWWN( PrimaryHalf, SecondaryHalf, LunNumber, RebuildTimeInHours,
 *    VerifyTimeInHours, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, StripeCount, ElementSize, ndbPassword, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID1LUNwithWWN(JEV_DiskDevice[] PrimaryHalf, JEV_DiskDevice[] SecondaryHalf, long lunNumber, int rebuildTime, int verifyTime, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   JEV_ERROR result = null;

   final int NUMPARAMS = 14;
   Param[] paramList = new Param[NUMPARAMS];

   // Both holders must have a non-null element 0. Either may be replaced by a returned output of
   // the same name.
   paramList[0] = new Param ("PrimaryHalf", PrimaryHalf[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("SecondaryHalf", SecondaryHalf[0].getNaviObject().getInstanceName());
   paramList[2] = new Param ("LunNumber", lunNumber);
   paramList[3] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[4] = new Param ("VerifyTimeInHours", verifyTime);
   paramList[5] = new Param ("ReadCacheEnabled", readCache);
   paramList[6] = new Param ("WriteCacheEnabled", writeCache);
   paramList[7] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[8] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("ElementSize", elementSize);
   paramList[11] = new Param ("ndbPassword", ndbPassword);
   paramList[12] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[13] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID1LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID1LUNwithWWN obtaining return result", "BindRAID1LUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("PrimaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              // Only the first element of an array output is used. A null or empty array keeps the
              // caller's PrimaryHalf[0].
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter PrimaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
            // On failure PrimaryHalf[0] becomes null. A SecondaryHalf output later in the list is
            // then not read.
            PrimaryHalf[0] = null;
            throw e;
         }
      }

      if (outParms[r].getName().compareTo("SecondaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              // Only the first element of an array output is used. A null or empty array keeps the
              // caller's SecondaryHalf[0].
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter SecondaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
            SecondaryHalf[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindRAID3LUNwithWWN( DiskList, LunNumber, RebuildTimeInHours, VerifyTimeInHours,
 *    ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled, SPDefaultOwner,
 *    IsNMinusOneGoEnabled, StripeCount, BindAlignOffset, ElementSize, ndbPassword,
 *    isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID3LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, int rebuildTime, int verifyTime, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, boolean nMinusOneGoEnabled, long stripeCount, long bindAlignOffset, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   JEV_ERROR result = null;

   // RAID3 and RAID5 both send 15 parameters, but in different orders. For example, ElementSize is
   // slot 11 here and slot 4 in BindRAID5LUNwithWWN, so slots cannot be copied between them.
   final int NUMPARAMS = 15;
   Param[] paramList = new Param[NUMPARAMS];

   // DiskList is input only. Nothing from optionalList is copied back after the call.
   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[3] = new Param ("VerifyTimeInHours", verifyTime);
   paramList[4] = new Param ("ReadCacheEnabled", readCache);
   paramList[5] = new Param ("WriteCacheEnabled", writeCache);
   paramList[6] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[7] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[8] = new Param ("IsNMinusOneGoEnabled", nMinusOneGoEnabled);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[11] = new Param ("ElementSize", elementSize);
   paramList[12] = new Param ("ndbPassword", ndbPassword);
   paramList[13] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[14] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID3LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID3LUNwithWWN obtaining return result", "BindRAID3LUNwithWWN"); 
         throw pmex; 
      }

   }

   // This is null when the call returns no value.
   return result; 
}

/* 
 * BindRAID5LUNwithWWN( DiskList, LunNumber, RebuildTimeInHours, VerifyTimeinHours,
 *    ElementSize, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, StripeCount, BindAlignOffset, ndbPassword, isNoInitVerify,
 *    WWN, parityElements ):EV_ERROR
 */
public JEV_ERROR BindRAID5LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, int rebuildTime, int verifyTime, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long bindAlignOffset, long ndbPassword, boolean isNoInitVerify, String wwn, long parityElements) throws Exception 
{
   JEV_ERROR result = null;

   final int NUMPARAMS = 15;
   Param[] paramList = new Param[NUMPARAMS];

   // DiskList is input only. Nothing from optionalList is copied back after the call.
   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[3] = new Param ("VerifyTimeinHours", verifyTime);
   paramList[4] = new Param ("ElementSize", elementSize);
   paramList[5] = new Param ("ReadCacheEnabled", readCache);
   paramList[6] = new Param ("WriteCacheEnabled", writeCache);
   paramList[7] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[8] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[11] = new Param ("ndbPassword", ndbPassword);
   paramList[12] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[13] = new Param ("WWN", wwn);
   // parityElements is the last slot here. In BindLUNwithWWN it is also the last slot, but there
   // it is slot 19.
   paramList[14] = new Param ("parityElements", parityElements);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID5LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID5LUNwithWWN obtaining return result", "BindRAID5LUNwithWWN"); 
         throw pmex; 
      }

   }

   // This is null when the call returns no value.
   return result; 
}

}
