package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each method packs its arguments into Param objects and calls the remote method of the same name
 * through _naviObject.executeMethod. It then converts the reply. The method name strings are
 * matched as written, so keep their exact spelling and case, as in
 * "RetrievelunCapacityFromLunWWNs".
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem
{
    
    /**
     * A null wwnList throws NullPointerException before any remote call, while an empty one sends
     * an empty array. A missing reply returns null, not an empty array, so callers must test for
     * both.
     */
    public long[] RetrievelunCapacityFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] lunCapacity = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        // tempOutParam1 is handed to the call to fill, but it is not read in this method.
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunCapacityFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return lunCapacity;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            // The result length follows the reply, not wwnList. Three WWNs sent and two values
            // returned give a long[2], and the two arrays are not checked against each other.
            lunCapacity = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                lunCapacity[indexArray0] = resultValueArray0[indexArray0].getAsUInt64();
            }

            return lunCapacity;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunCapacityFromLunWWNs obtaining return result", "RetrievelunCapacityFromLunWWNs" );
            throw ex;
        }
    }
    
    public long[] RetrieveLunNumberFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] lunNumber = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveLunNumberFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return lunNumber;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            lunNumber = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                // This method reads with getAsUInt, while the capacity and timestamp methods use
                // getAsUInt64. Keep each getter matched to the method whose reply it reads.
                lunNumber[indexArray0] = resultValueArray0[indexArray0].getAsUInt();
            }

            return lunNumber;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveLunNumberFromLunWWNs obtaining return result", "RetrieveLunNumberFromLunWWNs" );
            throw ex;
        }
    }
    
    public long[] RetrievelunTimeStampFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] timestamp = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunTimeStampFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return timestamp;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            timestamp = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                timestamp[indexArray0] = resultValueArray0[indexArray0].getAsUInt64();
            }

            return timestamp;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunTimeStampFromLunWWNs obtaining return result", "RetrievelunTimeStampFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * The list is sent under the remote name "wwnList", whatever the Java argument is called.
     * Results are read with getAsUInt into the array named timestamp.
     */
    public long[] RetrievelunCurrentStateFromLunWWNs( java.lang.String[] lunWwnList ) throws java.lang.Exception
    {
        long[] timestamp = null;
		Value valueArray1[] = new Value[lunWwnList.length];
		for ( int indexArray1 = 0; indexArray1 < lunWwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( lunWwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunCurrentStateFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return timestamp;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            timestamp = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                timestamp[indexArray0] = resultValueArray0[indexArray0].getAsUInt();
            }

            return timestamp;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunCurrentStateFromLunWWNs obtaining return result", "RetrievelunCurrentStateFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * A single WWN is sent rather than an array. The method returns null when there is no reply,
     * and otherwise one string per returned element.
     */
    public java.lang.String[] RetrieveSnapLunWWNListFromBaseLunWWN( java.lang.String baseWWN ) throws java.lang.Exception
    {
        java.lang.String[] lunWWNList = null;
        Param param1 = new Param( "baswWWN", baseWWN );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveSnapLunWWNListFromBaseLunWWN", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return lunWWNList;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            lunWWNList = new java.lang.String[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                lunWWNList[indexArray0] = resultValueArray0[indexArray0].getAsString();
            }

            return lunWWNList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveSnapLunWWNListFromBaseLunWWN obtaining return result", "RetrieveSnapLunWWNListFromBaseLunWWN" );
            throw ex;
        }
    }
    
    /**
     * Each reply element is wrapped through JEV_MLUFactory.Create. A failure on any one element
     * discards the whole list and rethrows.
     */
    public JEV_MLU[] RetrieveListOfMLUsFromWWNList( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        JEV_MLU[] mluList = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveListOfMLUsFromWWNList", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            mluList = new JEV_MLU[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                mluList[indexArray0] = JEV_MLUFactory.Create( resultValueArray0[indexArray0].getAsObject(), true );
            }

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveListOfMLUsFromWWNList obtaining return result", "RetrieveListOfMLUsFromWWNList" );
            throw ex;
        }
    }
    
    /**
     * Returns one JEV_LU built by JEV_LUFactory, or null when the call gives no value. Unlike the
     * list methods, a lookup with no reply gives null rather than an exception.
     */
    public JEV_LU GetLUByLUNumber( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetLUByLUNumber", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetLUByLUNumber obtaining return result", "GetLUByLUNumber" );
            throw ex;
        }
    }
    
    /**
     * Same pattern as GetLUByLUNumber, but it calls the remote method "GetLUByLUNumberA".
     */
    public JEV_LU GetLUByLUNumberA( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetLUByLUNumberA", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetLUByLUNumberA obtaining return result", "GetLUByLUNumberA" );
            throw ex;
        }
    }
    
    
    /**
     * Same single-object pattern, keyed by a WWN string sent as "luWWN".
     */
    public JEV_LU GetCelerraDeviceByWWN( java.lang.String luWWN ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luWWN", luWWN );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetCelerraDeviceByWWN", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetCelerraDeviceByWWN obtaining return result", "GetCelerraDeviceByWWN" );
            throw ex;
        }
    }
    
    /**
     * Same single-object pattern, keyed by number and sent as "luNumber".
     */
    public JEV_LU GetCelerraDeviceByLUNumber( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetCelerraDeviceByLUNumber", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetCelerraDeviceByLUNumber obtaining return result", "GetCelerraDeviceByLUNumber" );
            throw ex;
        }
    }
    
    
    public JEV_ERROR BindDiskLUN( JEV_DiskDevice[] diskToUse, long lunNumber, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long rgStripeSize, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        // Only diskToUse[0] is sent, so the array needs a non-null first element. An empty array
        // throws before any remote call. The same slot also receives the "Disk" output parameter.
        Param param1 = new Param( "Disk", diskToUse[0].getNaviObject().getInstanceName() );
        
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        Param param3 = new Param( "ReadCacheEnabled", readCacheEnabled );

        Param param4 = new Param( "WriteCacheEnabled", writeCacheEnabled );

        Param param5 = new Param( "AutoAssignEnabled", autoAssignEnabled );

        Param param6 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        // StripeCount is the only parameter built with the extra true argument. Keep that argument
        // when reordering or editing this list.
        Param param7 = new Param( "StripeCount", rgStripeCount, true );
    	
        Param param8 = new Param( "ElementSize", rgStripeSize );
    	
        Param param9 = new Param( "ndbPassword", ndbPassword );
        
        Param param10 = new Param( "isNoInitVerify", isNoInitVerify );

    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindDiskLUN", tempParam1, tempOutParam1 );
        
        // Output parameters are copied even when the call returns no value. In that case the
        // method returns null, but diskToUse[0] may still be replaced. If building the JEV_ERROR
        // throws, the output loop never runs and the caller's array is left as it was.
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindDiskLUN obtaining return result", "BindDiskLUN" );
                throw ex;
            }
        }
        
        // Copy the returned "Disk" output parameter back into the caller's array
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        // Every entry named exactly "Disk" is applied, and the loop has no break. If the reply
        // held two such entries, the last one ends up in diskToUse[0]. Null entries are skipped,
        // and the name test is case-sensitive.
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            if( outParam1[parameterIndex1] != null && outParam1[parameterIndex1].getName().compareTo( "Disk" )== 0 )
            {
                try
                {
                    // An array-valued "Disk" uses only its first element. A reply of three disks
                    // replaces diskToUse[0] with the first and drops the other two. An empty array
                    // leaves the disk the caller passed in.
                    if( outParam1[parameterIndex1].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                        if( outArray0 != null && outArray0.length > 0 )
                        {
                            diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                        }
                    }
                    else
                    {
                        diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                    }
                }
                catch( Exception ex )
                {
                    JNfxLog.ERROR( "Exception retrieving output parameter Disk in method BindDiskLUN", "BindDiskLUN" );
                    // On a failed conversion the caller's slot is cleared before the rethrow.
                    // After an exception, diskToUse[0] is null rather than the disk that was sent.
                    diskToUse[0] = null;
                    throw ex;
                }
            }
        }
        return evError;
    }
        
    /**
     * Handles diskToUse[0] the same way as BindDiskLUN, sending it in and replacing it from the
     * "Disk" output parameter. It takes fewer bind settings.
     */
    public JEV_ERROR BindHotSpareLUN( JEV_DiskDevice[] diskToUse, long lunNumber, long sp_owner, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Param param1 = new Param( "Disk", diskToUse[0].getNaviObject().getInstanceName() );
        
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        Param param3 = new Param( "SPOwner", sp_owner );

        Param param4 = new Param( "ndbPassword", ndbPassword );
        
        Param param5 = new Param( "isNoInitVerify", isNoInitVerify );
    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindHotSpareLUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindHotSpareLUN obtaining return result", "BindHotSpareLUN" );
                throw ex;
            }
        }
        
        // Copy the returned "Disk" output parameter back into the caller's array
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            if( outParam1[parameterIndex1] != null && outParam1[parameterIndex1].getName().compareTo( "Disk" )== 0 )
            {
                try
                {
                    if( outParam1[parameterIndex1].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                        if( outArray0 != null && outArray0.length > 0 )
                        {
                            diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                        }
                    }
                    else
                    {
                        diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                    }
                }
                catch( Exception ex )
                {
                    JNfxLog.ERROR( "Exception retrieving output parameter Disk in method BindHotSpareLUN", "BindHotSpareLUN" );
                    diskToUse[0] = null;
                    throw ex;
                }
            }
        }
        return evError;
    }
    
    /**
     * Every disk is sent in one "DiskList" array; four disks give a four-element list. Unlike the
     * other Bind methods, this one reads no output parameters, so disksToUse is never changed.
     */
    public JEV_ERROR BindRAID0LUN( JEV_DiskDevice [] disksToUse, long lunNumber, long rgStripeSize, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Value[] valueArray1 = new Value[disksToUse.length];

        for ( int indexArray1 = 0; indexArray1 < disksToUse.length; indexArray1++ )
        {
            valueArray1[indexArray1] = new Value( disksToUse[indexArray1].getNaviObject().getInstanceName() );
        }
        Param param1 = new Param( "DiskList", valueArray1, "array" );
    	
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        Param param3 = new Param( "ElementSize", rgStripeSize );
    	
        Param param4 = new Param( "ReadCacheEnabled", readCacheEnabled );
    	
        Param param5 = new Param( "WriteCacheEnabled", writeCacheEnabled );
    	
        Param param6 = new Param( "AutoAssignEnabled", autoAssignEnabled );
    	
        Param param7 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        // As in BindDiskLUN, StripeCount alone takes the extra true argument.
        Param param8 = new Param( "StripeCount", rgStripeCount, true );
    	
        Param param9 = new Param( "ndbPassword", ndbPassword );
    	
        Param param10 = new Param( "bindAlignOffset", bindAlignOffset );
        
        Param param11 = new Param( "isNoInitVerify", isNoInitVerify );

    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindRAID0LUN", tempParam1, tempOutParam1 );
        
        // The reply is converted with the type name "EV_ERROR". A null evError means the call
        // returned no value, not that it succeeded.
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindRAID0LUN obtaining return result", "BindRAID0LUN" );
                throw ex;
            }
        }
        
        return evError;
    }
    
    /**
     * Only disk1[0] and disk2[0] are sent, as the primary and secondary mirror halves, so both
     * arrays need a first element. Each half is written back from its own output parameter.
     */
    public JEV_ERROR BindRAID1LUN( JEV_DiskDevice [] disk1, JEV_DiskDevice [] disk2, long lunNumber, int LUNRebuildTime, int LUNVerificationTime, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long rgStripeSize, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Param param1 = new Param( "PrimaryHalf", disk1[0].getNaviObject().getInstanceName() );
    	
        Param param2 = new Param( "SecondaryHalf", disk2[0].getNaviObject().getInstanceName() );
    	
        Param param3 = new Param( "LunNumber", lunNumber );
    	
        // Rebuild and verify times are passed as int hours, under the names RebuildTimeInHours and
        // VerifyTimeInHours.
        Param param4 = new Param( "RebuildTimeInHours", LUNRebuildTime );
    	
        Param param5 = new Param( "VerifyTimeInHours", LUNVerificationTime );
    	
        Param param6 = new Param( "ReadCacheEnabled", readCacheEnabled );
    	
        Param param7 = new Param( "WriteCacheEnabled", writeCacheEnabled );
    	
        Param param8 = new Param( "AutoAssignEnabled", autoAssignEnabled );
    	
        Param param9 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        // As in BindDiskLUN, StripeCount alone takes the extra true argument.
        Param param10 = new Param( "StripeCount", rgStripeCount, true );
    	
        Param param11 = new Param( "ElementSize", rgStripeSize );
    	
        Param param12 = new Param( "ndbPassword", ndbPassword );

        Param param13 = new Param( "isNoInitVerify", isNoInitVerify );
    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindRAID1LUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindRAID1LUN obtaining return result", "BindRAID1LUN" );
                throw ex;
            }
        }
        
        // Copy the returned mirror halves back into the caller's arrays
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            // The two name checks are exclusive, so one output entry updates at most one of
            // disk1[0] and disk2[0]. The order of entries in the reply decides which half is
            // written first.
            if( outParam1[parameterIndex1] != null )
            {
                if( outParam1[parameterIndex1].getName().compareTo( "PrimaryHalf" )== 0 )
                {
                    try
                    {
                        if( outParam1[parameterIndex1].getValue().getType().isArray() )
                        {
                            INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                            if( outArray0 != null && outArray0.length > 0 )
                            {
                                disk1[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                            }
                        }
                        else
                        {
                            disk1[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                        }
                    }
                    catch( Exception ex )
                    {
                        JNfxLog.ERROR( "Exception retrieving output parameter PrimaryHalf in method BindRAID1LUN", "BindRAID1LUN" );
                        disk1[0] = null;
                        throw ex;
                    }
                }
                if( outParam1[parameterIndex1].getName().compareTo( "SecondaryHalf" )== 0 )
                {
                    try
                    {
                        if( outParam1[parameterIndex1].getValue().getType().isArray() )
                        {
                            INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                            if( outArray0 != null && outArray0.length > 0 )
                            {
                                disk2[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                            }
                        }
                        else
                        {
                            disk2[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                        }
                    }
                    catch( Exception ex )
                    {
                        // If SecondaryHalf fails after PrimaryHalf was already applied, disk1[0]
                        // keeps its new value and only disk2[0] is set to null.
                        JNfxLog.ERROR( "Exception retrieving output parameter SecondaryHalf in method BindRAID1LUN", "BindRAID1LUN" );
                        disk2[0] = null;
                        throw ex;
                    }
                }
            }
        }
        return evError;
    }
    
}
