package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper methods that invoke automated LUN binding, disk copy, service and query
 * operations on a storage processor through its remote method interface, and
 * convert the results back into wrapper objects.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem {

	/**
	 * Binds a LUN from the given disks through the remote "BindRAIDHi5LUNwithWWN" method and
	 * returns its error object. The remote side receives the names and positions given in parlist,
	 * so keep both exactly as they are when editing.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAIDHi5LUNwithWWN(JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify, String WWN )
		throws Exception
	{
        JEV_ERROR retval = null; 
	    //Begin Input Parameters:
		Value Ar0[] = new Value[DiskList.length];
		// Each disk is sent by its instance name, not as an object. An empty DiskList sends an
		// empty array, and a null entry throws before the remote call is made.
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
		Param par0 = new Param("DiskList", Ar0, "array");
		Param par1 = new Param("LunNumber", LunNumber);
		Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
		Param par3 = new Param("VerifyTimeinHours", VerifyTimeinHours);
		Param par4 = new Param("ElementSize", ElementSize);
		Param par5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
		Param par6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
		Param par7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
		Param par8 = new Param("SPDefaultOwner", SPDefaultOwner);
		// Only StripeCount is built with the extra true argument, here and in the other bind
		// methods. Keep it when parameters are added or moved.
		Param par9 = new Param("StripeCount", StripeCount,true);
		Param par10 = new Param("BindAlignOffset", BindAlignOffset);
		Param par11 = new Param("ndbPassword", ndbPassword);
		Param par12 = new Param("isNoInitVerify", isNoInitVerify);
		Param par13 = new Param("WWN", WWN);
		// The array length must equal the number of parameters filled in below, 14 here. An extra
		// slot would be sent as null.
		INaviActualParameter parlist[] = new INaviActualParameter[14];
		parlist[0] = par0;
  		parlist[1] = par1;
  		parlist[2] = par2;
  		parlist[3] = par3;
  		parlist[4] = par4;
  		parlist[5] = par5;
  		parlist[6] = par6;
  		parlist[7] = par7;
  		parlist[8] = par8;
  		parlist[9] = par9;
 		parlist[10] = par10;
 		parlist[11] = par11;
		parlist[12] = par12;
		parlist[13] = par13;
 		//End Input Parameters

		
		ParamArrayList outArguments = new ParamArrayList( );
		INaviValue retVal = _naviObject.executeMethod("BindRAIDHi5LUNwithWWN", parlist, outArguments);
		
		// With no reply, retval stays null. Callers cannot tell a null return from a missing error
		// object, so null must not be taken to mean the bind happened.
		if ( retVal != null )
		{
			try
			{ 
				// The reply is first converted under the "EV_ERROR" type name, and the factory
				// then builds the wrapper from that copy.
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				// The failure is logged and the same exception is rethrown, so the caller still
				// sees the original cause.
				JNfxLog.ERROR ("Exception generated in method BindRAIDHi5LUNwithWWN obtaining return result", "BindRAIDHi5LUNwithWWN");
				throw ex;
			}		
		}
 		return retval;
	}
 	
	/**
	 * RAID 1/0 variant with the same 14 parameters, except that ndbPassword goes in slot 10 and
	 * "bindAlignOffset" (lower-case b) in slot 11. This is the reverse of the Hi5 order, and the
	 * remote side receives it that way.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAID1_0LUNwithWWN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify, String WWN )
		throws Exception
	{
		JEV_ERROR retval = null;
	
		//Begin Input Parameters:
 		Value Ar0[] = new Value[DiskList.length];
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
		Param par0 = new Param("DiskList", Ar0, "array");
		Param par1 = new Param("LunNumber", LunNumber);
		Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
		Param par3 = new Param("VerifyTimeInHours", VerifyTimeInHours);
		Param par4 = new Param("ElementSize", ElementSize);
		Param par5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
		Param par6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
		Param par7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
		Param par8 = new Param("SPDefaultOwner", SPDefaultOwner);
		Param par9 = new Param("StripeCount", StripeCount,true);
		Param par10 = new Param("ndbPassword", ndbPassword);
		Param par11 = new Param("bindAlignOffset", bindAlignOffset);
		Param par12 = new Param("isNoInitVerify", isNoInitVerify);
		Param par13 = new Param("WWN", WWN);
		INaviActualParameter parlist[] = new INaviActualParameter[14];
		parlist[0] = par0;
		parlist[1] = par1;
		parlist[2] = par2;
		parlist[3] = par3;
		parlist[4] = par4;
		parlist[5] = par5;
		parlist[6] = par6;
		parlist[7] = par7;
		parlist[8] = par8;
		parlist[9] = par9;
		parlist[10] = par10;
		parlist[11] = par11;
		parlist[12] = par12; 
		parlist[13] = par13;
		//End Input Parameters
 
		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("BindRAID1_0LUNwithWWN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method BindRAID1_0LUNwithWWN obtaining return result", "BindRAID1_0LUNwithWWN");
				throw ex;
			}		
		}
		
		return retval;
	}
 	
	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAID6LUNwithWWN(	JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify, String WWN)
		throws Exception
	{
		JEV_ERROR retval = null;		
	
		//Begin Input Parameters:
 		Value Ar0[] = new Value[DiskList.length];
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
	 	Param par0 = new Param("DiskList", Ar0, "array");
	 	Param par1 = new Param("LunNumber", LunNumber);
	 	Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
	 	Param par3 = new Param("VerifyTimeInHours", VerifyTimeinHours);
	 	Param par4 = new Param("ReadCacheEnabled", ReadCacheEnabled);
	 	Param par5 = new Param("WriteCacheEnabled", WriteCacheEnabled);
	 	Param par6 = new Param("AutoAssignEnabled", AutoAssignEnabled);
	 	Param par7 = new Param("SPDefaultOwner", SPDefaultOwner);
	 	Param par8 = new Param("StripeCount", StripeCount, true);
	 	Param par9 = new Param("BindAlignOffset", BindAlignOffset);
	 	Param par10 = new Param("ndbPassword", ndbPassword);
	 	Param par11 = new Param("isNoInitVerify", isNoInitVerify);
	 	Param par12 = new Param("WWN", WWN);
   		// The length must stay in step with the 13 parameters above.
   		INaviActualParameter parlist[] = new INaviActualParameter[13];
  		parlist[0] = par0;
    	parlist[1] = par1;
    	parlist[2] = par2;
    	parlist[3] = par3;
    	parlist[4] = par4;
    	parlist[5] = par5;
    	parlist[6] = par6;
    	parlist[7] = par7;
    	parlist[8] = par8;
    	parlist[9] = par9;
    	parlist[10] = par10;
    	parlist[11] = par11;
    	parlist[12] = par12;
		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("BindRAID6LUNwithWWN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method BindRAID6LUNwithWWN obtaining return result", "BindRAID6LUNwithWWN");
				throw ex;
			}		
		}		

		return retval;
	}
 			 	
	/**
	 * Starts a proactive copy of one disk, sent by its instance name. A null DiskToCopy throws
	 * before the remote call.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartProactiveDiskCopy( JEV_DiskDevice DiskToCopy)
		throws Exception
	{
		JEV_ERROR retval = null;	 

		//Begin Input Parameters:
	 	Param par0 = new Param("DiskToCopy", DiskToCopy.getNaviObject().getInstanceName());
  		INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

   		ParamArrayList outArguments = new ParamArrayList( );
   		
   		//Execute Method
   		INaviValue retVal = _naviObject.executeMethod("StartProactiveDiskCopy", parlist, outArguments);
   		//Parse Return Value
  		if ( retVal != null )
  		{
 			try
 			{ 
 				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
 				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
 		
 			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartProactiveDiskCopy obtaining return result", "StartProactiveDiskCopy");
				throw ex;
			}		
 		}
		
		return retval;
	}

	/**
	 * Starts a disk copy. srcDisk and destDisk act as in/out holders: only element 0 of each is
	 * sent, and element 0 may be replaced from the output parameters. Each array needs at least
	 * one element, or the call fails before anything is sent.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartDiskCopy(	JEV_DiskDevice srcDisk[], JEV_DiskDevice destDisk[])
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
		Param par0 = new Param("srcDisk", srcDisk[0].getNaviObject().getInstanceName());
		Param par1 = new Param("destDisk", destDisk[0].getNaviObject().getInstanceName());
		INaviActualParameter parlist[] = new INaviActualParameter[2];
		parlist[0] = par0;
		parlist[1] = par1;
		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartDiskCopy", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartDiskCopy obtaining return result", "StartDiskCopy");
				throw ex;
			}		
		}
		
		//Now handle output arguments, if present
		// Get parameter srcDisk 
		// Get parameter destDisk 

		INaviActualParameter localOutputParam[] = (INaviActualParameter[]) outArguments.toArray( new INaviActualParameter[outArguments.size() ]  );
		// Output parameters are matched by exact, case-sensitive name. Null entries and other
		// names are skipped, so a holder with no matching output keeps the disk the caller passed
		// in.
		for ( int index=0;index < localOutputParam.length;index++ )
		{
			if (  localOutputParam[index] != null )
			{
				if ( localOutputParam[index].getName().compareTo( "srcDisk" ) == 0)
				{
					try
					{
						// For an array value only the first element is used. A null or empty array
						// leaves srcDisk[0] unchanged rather than clearing it.
						if (localOutputParam[index].getValue().getType().isArray() )
				        {
				           INaviValue valArray[] = localOutputParam[index].getValue().getAsArray();
				           if (valArray != null )
				           {
				        	   if( valArray.length > 0 )
				        	   {
						           srcDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsArray()[0].getAsObject() , true);
				        	   }
				           }
				        }
				        else
				        {
				           srcDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsObject(), true );
				        }
					}
			   		catch (Exception ex)
					{
						JNfxLog.ERROR ("Exception retrieving output parameter srcDisk in method StartDiskCopy", "StartDiskCopy");
						//Must set output argument to null if exception occurred
						srcDisk[0] = null;
						// Rethrowing ends the loop, so any output parameter later in the list is
						// not processed and its holder keeps its input value.
						throw ex;
					}
				
				}
				if ( localOutputParam[index].getName().compareTo( "destDisk" ) == 0)
				{
					try
					{
						// Same rule as srcDisk: only the first element of an array value is used,
						// and an empty array leaves destDisk[0] unchanged.
						if (localOutputParam[index].getValue().getType().isArray() )
				        {
				           INaviValue valArray[] = localOutputParam[index].getValue().getAsArray();
				           if (valArray != null )
				           {
				        	   if( valArray.length > 0 )
				        	   {
						           destDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsArray()[0].getAsObject() , true );
				        	   }
				           }
				        }
				        else
				        {
				           destDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsObject(), true );
				        }
					}
			   		catch (Exception ex)
					{
						JNfxLog.ERROR ("Exception retrieving output parameter destDisk in method StartDiskCopy", "StartDiskCopy");
						//Must set output argument to null if exception occurred
						destDisk[0] = null;
						throw ex;
					}
				
				}
			}
		}
  		return retval;
	}
	
	/**
	 * Starts a disk copy identified by two key strings, which are passed unchanged. Unlike
	 * StartDiskCopy, no output parameters are read back.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartDiskCopyByAAOKey(	String srcAAOKey, String destAAOKey)
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("srcAAOKey", srcAAOKey);
    	Param par1 = new Param("destAAOKey", destAAOKey);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
    	parlist[1] = par1;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartDiskCopyByAAOKey", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartDiskCopyByAAOKey obtaining return result", "StartDiskCopyByAAOKey");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * Sends expectedType as given and returns the error object, or null with no reply.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartPowerSupplyReq(long expectedType)
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("expectedType", expectedType);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
   		parlist[0] = par0;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartPowerSupplyReq", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartPowerSupplyReq obtaining return result", "StartPowerSupplyReq");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Takes no parameters and sends an empty parameter array. The result is handled like the other
	 * error-returning methods.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ShutdownSP( )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("ShutdownSP", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ShutdownSP obtaining return result", "ShutdownSP");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Same shape as ShutdownSP, but calls the remote "ShutdownPeerSP" method.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ShutdownPeerSP( )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("ShutdownPeerSP", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ShutdownPeerSP obtaining return result", "ShutdownPeerSP");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * The Java parameter lunNumber is sent under the name "LunNumber". The remote side matches the
	 * name string, not the Java name.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR FixFlareLUN(long lunNumber, long ndbPassword )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("LunNumber", lunNumber);
    	Param par1 = new Param("ndbPassword", ndbPassword);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
    	parlist[1] = par1;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("FixFlareLUN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method FixFlareLUN obtaining return result", "FixFlareLUN");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Returns one disk wrapper per element of the remote array. An empty remote array gives an
	 * empty Java array, while no reply gives null.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_DiskDevice[] GetAlertableDiskList( )
			throws Exception
	{
		JEV_DiskDevice[] retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetAlertableDiskList", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				// This assumes the reply is an array. A failure here or in any element conversion
				// is logged and rethrown, and no partial array is returned.
				INaviValue[] easyObjArray = retVal.getAsArray();
		  		int arraySize = easyObjArray.length;
		  		retval = new JEV_DiskDevice[arraySize];
		  		for (int i=0;i < arraySize; i++)
		  		{
					Object easyObj = easyObjArray[i].getAsObject();
					retval[i] = JEV_DiskDeviceFactory.Create(easyObj, true);

		  		}
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetAlertableDiskList obtaining return result", "GetAlertableDiskList");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * Builds the wrapper straight from getAsObject, without the EV_ERROR-style copy step the
	 * error-returning methods use.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_FRMUpgrade GetFRMUpgrade( )
			throws Exception
	{
		JEV_FRMUpgrade retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetFRMUpgrade", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = retVal.getAsObject();
				retval = JEV_FRMUpgradeFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetFRMUpgrade obtaining return result", "GetFRMUpgrade");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Returns the remote unsigned 64-bit value as a Java long. With no reply it returns 0, which
	 * callers cannot tell apart from a real zero.
	 */
	public long GetSubscribedCapacityForPool(String poolKey)
			throws Exception 
	{
		long retval = 0; 

		//Begin Input Parameters:
 		Param par0 = new Param("poolKey", poolKey);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
   		parlist[0] = par0;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetSubscribedCapacityForPool", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				retval = retVal.getAsUInt64();
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetSubscribedCapacityForPool obtaining return result", "GetSubscribedCapacityForPool");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Sends the pool key and WWN as given and returns the error object, or null with no reply.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ClearMigratedMLUList(	String poolKey, String wwn)
    		throws Exception
    {
    	JEV_ERROR retval = null; 

    	//Begin Input Parameters:
     	Param par0 = new Param("poolKey", poolKey);
    	Param par1 = new Param("wwn", wwn);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
       	parlist[1] = par1;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("ClearMigratedMLUList", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
 				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ClearMigratedMLUList obtaining return result", "ClearMigratedMLUList");
				throw ex;
			}		
 		}
 		
    	return retval;
    }
    
    /**
     * Returns the remote string array element by element. An empty remote array gives an empty
     * Java array, while no reply gives null.
     */
    public String[] GetMigratedMLUList()
                throws Exception {

        String retval[] = null;
		
        //Begin Input Parameters:
        INaviActualParameter parlist[] = new INaviActualParameter[0];
        // End Input Parameters
		
        ParamArrayList outArguments = new ParamArrayList();

        //Execute Method
        INaviValue retVal = _naviObject.executeMethod("GetMigratedMLUList", parlist, outArguments);

        //Parse Return Value
        if (retVal != null) {
            try {
                INaviValue[] easyObjArray = retVal.getAsArray();
                int arraySize = easyObjArray.length;
                retval = new String[arraySize];
                for (int i = 0; i < arraySize; i++) {
                    retval[i] = easyObjArray[i].getAsString();
                }
            } catch (Exception ex) {
				JNfxLog.ERROR ("Exception generated in method GetMigratedMLUList obtaining return result", "GetMigratedMLUList");
				throw ex;
			}		
        }

        return retval;
    }
    
    /**
     * The Java names differ from the names sent. isDedupEnabled goes as "dedupEnabled",
     * dedupMLUSpacePercentThreshold as "dedupPercentageThreshold" and dedupMLUFileLimit as
     * "dedupCountThreshold".
     */
    public long GetLighterMLUOwner(	String poolKey, boolean isDedupEnabled, long dedupMLUSpacePercentThreshold, long dedupMLUFileLimit)
    		throws Exception
    {
    	long retval = 0; 

    	//Begin Input Parameters:
     	Param par0 = new Param("poolKey", poolKey);
    	Param par1 = new Param("dedupEnabled", isDedupEnabled);
    	Param par2 = new Param("dedupPercentageThreshold", dedupMLUSpacePercentThreshold);
    	Param par3 = new Param("dedupCountThreshold", dedupMLUFileLimit);
    	INaviActualParameter parlist[] = new INaviActualParameter[4];
   		parlist[0] = par0;
    	parlist[1] = par1;
    	parlist[2] = par2;
    	parlist[3] = par3;
   	//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetLighterMLUOwner", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 		       // The unsigned int reply is widened into a long. With no reply the method returns
 		       // 0, the same as a real owner value of 0.
 		       retval = retVal.getAsUInt();
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetLighterMLUOwner obtaining return result", "GetLighterMLUOwner");
				throw ex;
			}		
 		}
   		 
    	return retval;
    }

	/**
	 * Looks up an internal FSL by number, which is sent under the name "luNumber". Returns null
	 * with no reply.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByNumber( long internalFSLNumber )
			throws Exception
	{
    	JEV_InternalFSL retval = null; 

    	//Begin Input Parameters:
	 	Param par0 = new Param("luNumber", internalFSLNumber);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByNumber", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				Object easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByNumber obtaining return result", "GetInternalFSLByNumber");
				throw ex;
			}		
 		}
 		
    	return retval;
	}
	
	/**
	 * Sends exactly the same "luNumber" parameter as GetInternalFSLByNumber. The only difference
	 * is the remote method name, "GetInternalFSLByNumberA".
	 */
	public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByNumberA( long internalFSLNumber )
			throws Exception
    {
    	JEV_InternalFSL retval = null; 

	   	//Begin Input Parameters:
	 	Param par0 = new Param("luNumber", internalFSLNumber);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByNumberA", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				Object easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByNumberA obtaining return result", "GetInternalFSLByNumberA");
				throw ex;
			}		
 		}
    	return retval;
    }
    
    
    /**
     * Looks up an internal FSL by WWN string and builds the wrapper from the reply object. Returns
     * null with no reply.
     */
    public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByWWN( String internalFSLWWN )
            throws Exception
    {
    	JEV_InternalFSL retval = null; 

	   	//Begin Input Parameters:
    	Param par0 = new Param("internalFSLWWN", internalFSLWWN);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByWWN", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				Object easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByWWN obtaining return result", "GetInternalFSLByWWN");
				throw ex;
			}		
 		}
        
    	return retval;
    }
     
}
