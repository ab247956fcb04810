/*
 * Wraps a disk-partition object held in the inherited _naviObject, exposing its properties as
 * typed getters and forwarding three of its methods. Each getter calls testProperty with the
 * property name, then reads the property through getPropertyByName and converts it with getAsUInt
 * or getAsString. Any exception from the lookup or the conversion is logged under the
 * EV_DiskPartition category and rethrown unchanged. The method wrappers build a Param array and
 * pass it with an empty ParamArrayList to executeMethod; only UpdateDiskPartition reads the
 * result. The constructors only forward to JEV_Partition, so all setup happens there.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_Partition rather than JEV_Object, so the _naviObject field and the testProperty
 * method used below are reached through JEV_Partition.
 */
public class JEV_DiskPartitionAuto
   extends JEV_Partition
{
    /**
     * The four constructors match JEV_Partition's one for one and add no state, so a new field
     * here would have to be initialized in each of them.
     */
    public JEV_DiskPartitionAuto( INaviObject naviObject )
    {
       super( naviObject);
    }

    
    public JEV_DiskPartitionAuto( INaviObject naviObject, boolean fPropsFilledIn )
    {
       super(naviObject, fPropsFilledIn );
    }

    public JEV_DiskPartitionAuto(  INaviObject naviObject, String[] astrWantedProperties )
    {
       super(naviObject, astrWantedProperties );
    }

    
    public JEV_DiskPartitionAuto(  INaviObject naviObject, boolean fPropsFilledIn, String[] astrWantedProperties )
    {
       super( naviObject, fPropsFilledIn, astrWantedProperties );
    }

    /**
     * Order matters here: testProperty runs before the try, so anything it throws escapes without
     * the log line below. The 0 seed is never returned, because the only path that skips the
     * assignment throws.
     */
    public long ParentDiskPrefix() throws Exception
    {
        long dwValue = 0;

        testProperty( "ParentDiskPrefix" );
        
        try
        {
            // If getPropertyByName returns null, the chained getValue throws a
            // NullPointerException, which is caught and logged like any other read failure.
            dwValue = _naviObject.getPropertyByName( "ParentDiskPrefix" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           // The message and category name EV_DiskPartition, not this Java class, so log searches
           // must use that name.
           JNfxLog.ERROR(
             "Exception detected obtaining property ParentDiskPrefix in class EV_DiskPartition",
             "EV_DiskPartition" );
           // Rethrowing keeps the original exception, so callers can tell a failed read from a
           // real value of 0.
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Same read, log and rethrow sequence as ParentDiskPrefix, applied to the suffix property.
     */
    public long ParentDiskSuffix() throws Exception
    {
        long dwValue = 0;

        testProperty( "ParentDiskSuffix" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "ParentDiskSuffix" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property ParentDiskSuffix in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long ParentDiskBusID() throws Exception
    {
        long dwValue = 0;

        testProperty( "ParentDiskBusID" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "ParentDiskBusID" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property ParentDiskBusID in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long LunNumber() throws Exception
    {
        long dwValue = 0;

        testProperty( "LunNumber" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "LunNumber" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property LunNumber in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * HotSpareLunNumber and the HotSpareDisk getters below follow the same pattern, each reading
     * its own property name; none derives its value from the ParentDisk getters.
     */
    public long HotSpareLunNumber() throws Exception
    {
        long dwValue = 0;

        testProperty( "HotSpareLunNumber" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "HotSpareLunNumber" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property HotSpareLunNumber in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long HotSpareDiskPrefix() throws Exception
    {
        long dwValue = 0;

        testProperty( "HotSpareDiskPrefix" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "HotSpareDiskPrefix" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property HotSpareDiskPrefix in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long HotSpareDiskSuffix() throws Exception
    {
        long dwValue = 0;

        testProperty( "HotSpareDiskSuffix" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "HotSpareDiskSuffix" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property HotSpareDiskSuffix in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long HotSpareDiskBusID() throws Exception
    {
        long dwValue = 0;

        testProperty( "HotSpareDiskBusID" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "HotSpareDiskBusID" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property HotSpareDiskBusID in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long BindAlignOffset() throws Exception
    {
        long dwValue = 0;

        testProperty( "BindAlignOffset" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "BindAlignOffset" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property BindAlignOffset in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * The only string property in this class. Its 'unavailable' seed never reaches the caller,
     * because a failed read throws rather than falling through.
     */
    public String AAOKey() throws Exception
    {
        String dwValue = "unavailable";

        testProperty( "AAOKey" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "AAOKey" ).
                    getValue().getAsString();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AAOKey in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Each location part is a separate property read, so a caller assembling a full location makes
     * four calls, and each can throw on its own.
     */
    public long ParentDiskBank() throws Exception
    {
        long dwValue = 0;

        testProperty( "ParentDiskBank" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "ParentDiskBank" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property ParentDiskBank in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    public long HotSpareDiskBank() throws Exception
    {
        long dwValue = 0;

        testProperty( "HotSpareDiskBank" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "HotSpareDiskBank" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property HotSpareDiskBank in class EV_DiskPartition",
             "EV_DiskPartition" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Sends only the other wrapper's instance name, as RightHandSide, to this object's
     * UpdateDiskPartition method; no property values are copied by this wrapper. A null argument
     * throws NullPointerException before any call is made.
     */
    public boolean UpdateDiskPartition( JEV_DiskPartition ev_diskpartition ) throws Exception
    {
        boolean fReturnValue = false;

            Param prm_rhs =
                new Param( "RightHandSide",
                         ev_diskpartition.getNaviObject().getInstanceName() );
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_rhs };
            ParamArrayList outParams = new ParamArrayList();
        
            // Exceptions from executeMethod are not caught here, so they propagate without a log
            // entry, unlike failures converting the result.
            INaviValue returnValue =
                    _naviObject.executeMethod( "UpdateDiskPartition", inParams, outParams );
        
            // A null result is reported as false, the same as an explicit false, so callers cannot
            // tell the two apart.
            if ( returnValue != null )
            {
                try
                {
                    fReturnValue = returnValue.getAsBool();
                }
                catch ( Exception ex )
                {
                  JNfxLog.ERROR(
                          "Exception generated in method UpdateDiskPartition obtaining return result",
                          "UpdateDiskPartition" );
                  throw ex;
                }
            }
        
        return fReturnValue;
    }

    /**
     * Packs the four values in the order devicePrefix, deviceSuffix, busID, bank. The
     * executeMethod result is discarded, so success shows only as the absence of an exception.
     */
    public void InitializeLocation( long dwDevicePrefix,
         long dwDeviceSuffix, long dwBusID, long dwBank ) throws Exception
    {

            Param prm_devicePrefix =
                new Param( "devicePrefix", dwDevicePrefix );
            Param prm_deviceSuffix =
                new Param( "deviceSuffix", dwDeviceSuffix );
            Param prm_busID =
                new Param( "busID", dwBusID );
            Param prm_bank =
                new Param( "bank", dwBank );
            INaviActualParameter[] inParams = new INaviActualParameter[] 
                  {prm_devicePrefix, prm_deviceSuffix, prm_busID, prm_bank };
            ParamArrayList outParams = new ParamArrayList();
        
            _naviObject.executeMethod( "InitializeLocation",
                                                        inParams, outParams );

    }

    /**
     * Sends the key as the single aaoKey parameter. As with InitializeLocation, only an exception
     * signals failure.
     */
    public void SetAAOKey( String szAAOKey ) throws Exception
    {

            Param prm_aaoKey =
                new Param( "aaoKey", szAAOKey ); 
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_aaoKey };
            ParamArrayList outParams = new ParamArrayList();
        
            _naviObject.executeMethod( "SetAAOKey", inParams, outParams );

    }


};
