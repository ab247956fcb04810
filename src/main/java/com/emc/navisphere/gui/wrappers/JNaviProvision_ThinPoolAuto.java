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
 *
 *  This class is a GUI wrapper of the NaviProvision_ThinPool class.
 */

public class JNaviProvision_ThinPoolAuto extends JEV_Object
{
    /**
     * Creates an instance of the NaviProvision_ThinPool class.
     * @param naviObject The object to be wrapped.
     */
    public JNaviProvision_ThinPoolAuto(INaviObject naviObject)
    {
        // This class exposes the NaviProvision_ThinPool object through named getters, remote
        // method calls and association lookups. Every name is a string, so renaming a Java member
        // never changes what is fetched or run. Each constructor only passes its arguments to
        // JEV_Object.
        super(naviObject);
    }

    /**
     * Creates an instance of the NaviProvision_ThinPool class.
     * @param naviObject The object to be wrapped.
     * @param useAllProperties Controls which properties are retrieved from context.
     */
    public JNaviProvision_ThinPoolAuto(INaviObject naviObject, boolean useAllProperties)
    {
        // This passes the flag through unchanged. The getters depend on which properties the base
        // class retrieves.
        super(naviObject, useAllProperties);
    }

    /**
     * Creates an instance of the NaviProvision_ThinPool class.
     * @param naviObject The object to be wrapped.
     * @param properties An array of the names of the properties that should be retrieved from
     * context.
     */
    public JNaviProvision_ThinPoolAuto(INaviObject naviObject, String[] properties)
    {
        // This passes the property name array through unchanged.
        super(naviObject, properties);
    }

    /**
     * Creates an instance of the NaviProvision_ThinPool class.
     * @param naviObject The object to be wrapped.
     * @param useAllProperties Controls which properties are retrieved from context.
     * @param properties An array of the names of the properties that should be retrieved from
     * context.
     */
    public JNaviProvision_ThinPoolAuto(INaviObject naviObject, boolean useAllProperties,
        String[] properties)
    {
        // This passes both the flag and the property names through unchanged.
        super(naviObject, useAllProperties, properties);
    }

    /**
    * Returns the value of the libraryName property.
    * @return the value of the libraryName property.
    */
    public String libraryName() throws Exception
    {
        // This default is replaced on success. Any failure is logged and rethrown, so a caller
        // never receives it on error.
        String retVal = "unavailable";

        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // log entry below.
        testProperty("libraryName");
        try
        {
            // The property is read by this string, and changing the string changes which property
            // is fetched.
            retVal = _naviObject.getPropertyByName("libraryName").
                getValue().getAsString();
        }
        catch(Exception ex)
        {
            // The log text names the wrapped class NaviProvision_ThinPool, not this Java class.
            JNfxLog.ERROR("Exception detected obtaining property" +
                " libraryName in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            // The original exception is rethrown unchanged after logging.
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the ThinPoolID property.
    * @return the value of the ThinPoolID property.
    */
    public long ThinPoolID() throws Exception
    {
        // The initial 0 is replaced or the method throws.
        long retVal = 0;

        testProperty("ThinPoolID");
        try
        {
            // The value is read as an unsigned int and converted to long.
            retVal = _naviObject.getPropertyByName("ThinPoolID").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " ThinPoolID in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the niceName property.
    * @return the value of the niceName property.
    */
    public String niceName() throws Exception
    {
        String retVal = "unavailable";

        testProperty("niceName");
        try
        {
            retVal = _naviObject.getPropertyByName("niceName").
                getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " niceName in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolDescription property.
    * @return the value of the poolDescription property.
    */
    public String poolDescription() throws Exception
    {
        String retVal = "unavailable";

        testProperty("poolDescription");
        try
        {
            retVal = _naviObject.getPropertyByName("poolDescription").
                getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolDescription in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the key property.
    * @return the value of the key property.
    */
    public String key() throws Exception
    {
        String retVal = "unavailable";

        testProperty("key");
        try
        {
            retVal = _naviObject.getPropertyByName("key").
                getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " key in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the raidType property.
    * @return the value of the raidType property.
    */
    public long raidType() throws Exception
    {
        long retVal = 0;

        testProperty("raidType");
        try
        {
            retVal = _naviObject.getPropertyByName("raidType").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " raidType in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the driveTypeList property.
    * @return the value of the driveTypeList property.
    */
    public long[] driveTypeList() throws Exception
    {
        // This is null only until the array is built. On failure the method throws rather than
        // returning null.
        long[] retVal = null;

        testProperty("driveTypeList");
        try
        {
            // A null element would throw inside the loop and go to the catch.
            INaviValue[] work = _naviObject.getPropertyByName("driveTypeList").
                getValue().getAsArray();
            // An empty array gives an empty result, not null.
            retVal = new long[work.length];
            // Elements are read with getAsInt and widened, while the scalar numeric getters use
            // getAsUInt.
            for (int index = 0; index < work.length; index++)
                retVal[index] = (long) work[index].getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " driveTypeList in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the timeStamp property.
    * @return the value of the timeStamp property.
    */
    public long timeStamp() throws Exception
    {
        long retVal = 0;

        testProperty("timeStamp");
        try
        {
            retVal = _naviObject.getPropertyByName("timeStamp").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " timeStamp in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolState property.
    * @return the value of the poolState property.
    */
    public long poolState() throws Exception
    {
        long retVal = 0;

        testProperty("poolState");
        try
        {
            retVal = _naviObject.getPropertyByName("poolState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolStatus property.
    * @return the value of the poolStatus property.
    */
    public long poolStatus() throws Exception
    {
        long retVal = 0;

        testProperty("poolStatus");
        try
        {
            retVal = _naviObject.getPropertyByName("poolStatus").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolStatus in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the lastActiveOpeErrorCode property.
    * @return the value of the lastActiveOpeErrorCode property.
    */
    public long lastActiveOpeErrorCode() throws Exception
    {
        long retVal = 0;

        testProperty("lastActiveOpeErrorCode");
        try
        {
            retVal = _naviObject.getPropertyByName("lastActiveOpeErrorCode").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " lastActiveOpeErrorCode in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the physicalCapacity property.
    * @return the value of the physicalCapacity property.
    */
    public long physicalCapacity() throws Exception
    {
        // The initial 0 is replaced or the method throws.
        long retVal = 0;

        testProperty("physicalCapacity");
        try
        {
            // The 64-bit value is held in a signed long, whose range ends at 2^63 - 1.
            retVal = _naviObject.getPropertyByName("physicalCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " physicalCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the totalCapacity property.
    * @return the value of the totalCapacity property.
    */
    public long totalCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("totalCapacity");
        try
        {
            // This is read as a 64-bit value into a signed long, like physicalCapacity.
            retVal = _naviObject.getPropertyByName("totalCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " totalCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the consumedCapacity property.
    * @return the value of the consumedCapacity property.
    */
    public long consumedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("consumedCapacity");
        try
        {
            // This is read as a 64-bit value into a signed long, like the other capacities.
            retVal = _naviObject.getPropertyByName("consumedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " consumedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the freeCapacity property.
    * @return the value of the freeCapacity property.
    */
    public long freeCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("freeCapacity");
        try
        {
            // This is read as a 64-bit value into a signed long, like the other capacities.
            retVal = _naviObject.getPropertyByName("freeCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " freeCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the freeSpaceThreshold property.
    * @return the value of the freeSpaceThreshold property.
    */
    public long freeSpaceThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("freeSpaceThreshold");
        try
        {
            // Thresholds are read as unsigned ints, not as 64-bit values like the capacities.
            retVal = _naviObject.getPropertyByName("freeSpaceThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " freeSpaceThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the restrictedSpaceThreshold property.
    * @return the value of the restrictedSpaceThreshold property.
    */
    public long restrictedSpaceThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("restrictedSpaceThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("restrictedSpaceThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " restrictedSpaceThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the prohibitedSpaceThreshold property.
    * @return the value of the prohibitedSpaceThreshold property.
    */
    public long prohibitedSpaceThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("prohibitedSpaceThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("prohibitedSpaceThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " prohibitedSpaceThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the activeOperation property.
    * @return the value of the activeOperation property.
    */
    public long activeOperation() throws Exception
    {
        long retVal = 0;

        testProperty("activeOperation");
        try
        {
            retVal = _naviObject.getPropertyByName("activeOperation").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " activeOperation in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the percentOfComplete property.
    * @return the value of the percentOfComplete property.
    */
    public long percentOfComplete() throws Exception
    {
        long retVal = 0;

        testProperty("percentOfComplete");
        try
        {
            retVal = _naviObject.getPropertyByName("percentOfComplete").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " percentOfComplete in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the FLUList property.
    * @return the value of the FLUList property.
    */
    public String[] FLUList() throws Exception
    {
        // This is null only until the array is built. On failure the method throws.
        String[] retVal = null;

        testProperty("FLUList");
        try
        {
            // An empty array gives an empty String array. A null element throws into the catch.
            INaviValue[] work = _naviObject.getPropertyByName("FLUList").
                getValue().getAsArray();
            retVal = new String[work.length];
            for (int index = 0; index < work.length; index++)
                retVal[index] = work[index].getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " FLUList in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the NumberOfLUs property.
    * @return the value of the NumberOfLUs property.
    */
    public long NumberOfLUs() throws Exception
    {
        long retVal = 0;

        testProperty("NumberOfLUs");
        try
        {
            // The count is read as an unsigned int and converted to long.
            retVal = _naviObject.getPropertyByName("NumberOfLUs").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " NumberOfLUs in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the VolumeId property.
    * @return the value of the VolumeId property.
    */
    public long VolumeId() throws Exception
    {
        long retVal = 0;

        testProperty("VolumeId");
        try
        {
            // Unlike the other IDs here, VolumeId is read as a 64-bit value.
            retVal = _naviObject.getPropertyByName("VolumeId").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " VolumeId in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the operationState property.
    * @return the value of the operationState property.
    */
    public long operationState() throws Exception
    {
        long retVal = 0;

        testProperty("operationState");
        try
        {
            retVal = _naviObject.getPropertyByName("operationState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " operationState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the IsFaulted property.
    * @return the value of the IsFaulted property.
    */
    public boolean IsFaulted() throws Exception
    {
        boolean retVal = false;

        testProperty("IsFaulted");
        try
        {
            // The value is read as a boolean. A value of another type throws into the catch.
            retVal = _naviObject.getPropertyByName("IsFaulted").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " IsFaulted in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the EFDCacheState property.
    * @return the value of the EFDCacheState property.
    */
    public long EFDCacheState() throws Exception
    {
        long retVal = 0;

        testProperty("EFDCacheState");
        try
        {
            retVal = _naviObject.getPropertyByName("EFDCacheState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " EFDCacheState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the EFDCacheCurrentState property.
    * @return the value of the EFDCacheCurrentState property.
    */
    public long EFDCacheCurrentState() throws Exception
    {
        long retVal = 0;

        testProperty("EFDCacheCurrentState");
        try
        {
            retVal = _naviObject.getPropertyByName("EFDCacheCurrentState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " EFDCacheCurrentState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the snapHarvestHighThreshold property.
    * @return the value of the snapHarvestHighThreshold property.
    */
    public long snapHarvestHighThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("snapHarvestHighThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("snapHarvestHighThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " snapHarvestHighThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the snapHarvestLowThreshold property.
    * @return the value of the snapHarvestLowThreshold property.
    */
    public long snapHarvestLowThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("snapHarvestLowThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("snapHarvestLowThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " snapHarvestLowThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolHarvestHighThreshold property.
    * @return the value of the poolHarvestHighThreshold property.
    */
    public long poolHarvestHighThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("poolHarvestHighThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("poolHarvestHighThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolHarvestHighThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolHarvestLowThreshold property.
    * @return the value of the poolHarvestLowThreshold property.
    */
    public long poolHarvestLowThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("poolHarvestLowThreshold");
        try
        {
            retVal = _naviObject.getPropertyByName("poolHarvestLowThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolHarvestLowThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the snapHarvestingEnabled property.
    * @return the value of the snapHarvestingEnabled property.
    */
    public boolean snapHarvestingEnabled() throws Exception
    {
        boolean retVal = false;

        testProperty("snapHarvestingEnabled");
        try
        {
            retVal = _naviObject.getPropertyByName("snapHarvestingEnabled").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " snapHarvestingEnabled in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolHarvestingEnabled property.
    * @return the value of the poolHarvestingEnabled property.
    */
    public boolean poolHarvestingEnabled() throws Exception
    {
        boolean retVal = false;

        testProperty("poolHarvestingEnabled");
        try
        {
            retVal = _naviObject.getPropertyByName("poolHarvestingEnabled").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolHarvestingEnabled in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the snapHarvestingState property.
    * @return the value of the snapHarvestingState property.
    */
    public long snapHarvestingState() throws Exception
    {
        long retVal = 0;

        testProperty("snapHarvestingState");
        try
        {
            retVal = _naviObject.getPropertyByName("snapHarvestingState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " snapHarvestingState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the poolHarvestingState property.
    * @return the value of the poolHarvestingState property.
    */
    public long poolHarvestingState() throws Exception
    {
        long retVal = 0;

        testProperty("poolHarvestingState");
        try
        {
            retVal = _naviObject.getPropertyByName("poolHarvestingState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " poolHarvestingState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the totalSubscribedCapacity property.
    * @return the value of the totalSubscribedCapacity property.
    */
    public long totalSubscribedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("totalSubscribedCapacity");
        try
        {
            // The subscribed capacities are read as 64-bit values into signed longs.
            retVal = _naviObject.getPropertyByName("totalSubscribedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " totalSubscribedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the primarySubscribedCapacity property.
    * @return the value of the primarySubscribedCapacity property.
    */
    public long primarySubscribedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("primarySubscribedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("primarySubscribedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " primarySubscribedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the secondarySubscribedCapacity property.
    * @return the value of the secondarySubscribedCapacity property.
    */
    public long secondarySubscribedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("secondarySubscribedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("secondarySubscribedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " secondarySubscribedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the metaDataSubscribedCapacity property.
    * @return the value of the metaDataSubscribedCapacity property.
    */
    public long metaDataSubscribedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("metaDataSubscribedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("metaDataSubscribedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " metaDataSubscribedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the primaryDataConsumedCapacity property.
    * @return the value of the primaryDataConsumedCapacity property.
    */
    public long primaryDataConsumedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("primaryDataConsumedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("primaryDataConsumedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " primaryDataConsumedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the secondaryDataConsumedCapacity property.
    * @return the value of the secondaryDataConsumedCapacity property.
    */
    public long secondaryDataConsumedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("secondaryDataConsumedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("secondaryDataConsumedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " secondaryDataConsumedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the metaDataConsumedCapacity property.
    * @return the value of the metaDataConsumedCapacity property.
    */
    public long metaDataConsumedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("metaDataConsumedCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("metaDataConsumedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " metaDataConsumedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the isDedupPaused property.
    * @return the value of the isDedupPaused property.
    */
    public boolean isDedupPaused() throws Exception
    {
        boolean retVal = false;

        testProperty("isDedupPaused");
        try
        {
            retVal = _naviObject.getPropertyByName("isDedupPaused").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " isDedupPaused in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupThrottle property.
    * @return the value of the dedupThrottle property.
    */
    public long dedupThrottle() throws Exception
    {
        long retVal = 0;

        testProperty("dedupThrottle");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupThrottle").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupThrottle in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupPercentComplete property.
    * @return the value of the dedupPercentComplete property.
    */
    public long dedupPercentComplete() throws Exception
    {
        long retVal = 0;

        testProperty("dedupPercentComplete");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupPercentComplete").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupPercentComplete in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupSizeRemaining property.
    * @return the value of the dedupSizeRemaining property.
    */
    public long dedupSizeRemaining() throws Exception
    {
        long retVal = 0;

        testProperty("dedupSizeRemaining");
        try
        {
            // The remaining size is read as a 64-bit value, unlike dedupPercentComplete.
            retVal = _naviObject.getPropertyByName("dedupSizeRemaining").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupSizeRemaining in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupOperationState property.
    * @return the value of the dedupOperationState property.
    */
    public long dedupOperationState() throws Exception
    {
        long retVal = 0;

        testProperty("dedupOperationState");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupOperationState").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupOperationState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the consumedFSLCapacity property.
    * @return the value of the consumedFSLCapacity property.
    */
    public long consumedFSLCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("consumedFSLCapacity");
        try
        {
            // This is read as a 64-bit value into a signed long.
            retVal = _naviObject.getPropertyByName("consumedFSLCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " consumedFSLCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the subscribedFSLCapacity property.
    * @return the value of the subscribedFSLCapacity property.
    */
    public long subscribedFSLCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("subscribedFSLCapacity");
        try
        {
            retVal = _naviObject.getPropertyByName("subscribedFSLCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " subscribedFSLCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the compressionSavings property.
    * @return the value of the compressionSavings property.
    */
    public long compressionSavings() throws Exception
    {
        long retVal = 0;

        testProperty("compressionSavings");
        try
        {
            // Savings are read as 64-bit values into signed longs.
            retVal = _naviObject.getPropertyByName("compressionSavings").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " compressionSavings in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupSavings property.
    * @return the value of the dedupSavings property.
    */
    public long dedupSavings() throws Exception
    {
        long retVal = 0;

        testProperty("dedupSavings");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupSavings").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupSavings in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the isExpungingState property.
    * @return the value of the isExpungingState property.
    */
    public boolean isExpungingState() throws Exception
    {
        boolean retVal = false;

        testProperty("isExpungingState");
        try
        {
            retVal = _naviObject.getPropertyByName("isExpungingState").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " isExpungingState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the isPreAllocReady property.
    * @return the value of the isPreAllocReady property.
    */
    public boolean isPreAllocReady() throws Exception
    {
        boolean retVal = false;

        testProperty("isPreAllocReady");
        try
        {
            retVal = _naviObject.getPropertyByName("isPreAllocReady").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " isPreAllocReady in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the scratchSpaceSize property.
    * @return the value of the scratchSpaceSize property.
    */
    public long scratchSpaceSize() throws Exception
    {
        long retVal = 0;

        testProperty("scratchSpaceSize");
        try
        {
            // This is read as a 64-bit value into a signed long.
            retVal = _naviObject.getPropertyByName("scratchSpaceSize").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " scratchSpaceSize in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupTierPreference property.
    * @return the value of the dedupTierPreference property.
    */
    public long dedupTierPreference() throws Exception
    {
        long retVal = 0;

        testProperty("dedupTierPreference");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupTierPreference").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupTierPreference in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupTieringPolicy property.
    * @return the value of the dedupTieringPolicy property.
    */
    public long dedupTieringPolicy() throws Exception
    {
        long retVal = 0;

        testProperty("dedupTieringPolicy");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupTieringPolicy").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupTieringPolicy in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the numberOfDeduplicatedLUs property.
    * @return the value of the numberOfDeduplicatedLUs property.
    */
    public long numberOfDeduplicatedLUs() throws Exception
    {
        long retVal = 0;

        testProperty("numberOfDeduplicatedLUs");
        try
        {
            retVal = _naviObject.getPropertyByName("numberOfDeduplicatedLUs").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " numberOfDeduplicatedLUs in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupSharedCapacity property.
    * @return the value of the dedupSharedCapacity property.
    */
    public long dedupSharedCapacity() throws Exception
    {
        long retVal = 0;

        testProperty("dedupSharedCapacity");
        try
        {
            // This is read as a 64-bit value into a signed long.
            retVal = _naviObject.getPropertyByName("dedupSharedCapacity").
                getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupSharedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupDomainThresholdExceeded property.
    * @return the value of the dedupDomainThresholdExceeded property.
    */
    public boolean dedupDomainThresholdExceeded() throws Exception
    {
        boolean retVal = false;

        testProperty("dedupDomainThresholdExceeded");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupDomainThresholdExceeded").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupDomainThresholdExceeded in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the dedupOperationStatus property.
    * @return the value of the dedupOperationStatus property.
    */
    public long dedupOperationStatus() throws Exception
    {
        long retVal = 0;

        testProperty("dedupOperationStatus");
        try
        {
            retVal = _naviObject.getPropertyByName("dedupOperationStatus").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " dedupOperationStatus in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the lowSpaceThreshold property.
    * @return the value of the lowSpaceThreshold property.
    */
    public long lowSpaceThreshold() throws Exception
    {
        long retVal = 0;

        testProperty("lowSpaceThreshold");
        try
        {
            // This is read as an unsigned int, like the other thresholds.
            retVal = _naviObject.getPropertyByName("lowSpaceThreshold").
                getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " lowSpaceThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the isLowSpaceThresholdReached property.
    * @return the value of the isLowSpaceThresholdReached property.
    */
    public boolean isLowSpaceThresholdReached() throws Exception
    {
        boolean retVal = false;

        testProperty("isLowSpaceThresholdReached");
        try
        {
            retVal = _naviObject.getPropertyByName("isLowSpaceThresholdReached").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " isLowSpaceThresholdReached in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the outOfSpace property.
    * @return the value of the outOfSpace property.
    */
    public boolean outOfSpace() throws Exception
    {
        boolean retVal = false;

        testProperty("outOfSpace");
        try
        {
            retVal = _naviObject.getPropertyByName("outOfSpace").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " outOfSpace in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
    * Returns the value of the thinpoolHasFileServiceLun property.
    * @return the value of the thinpoolHasFileServiceLun property.
    */
    public boolean thinpoolHasFileServiceLun() throws Exception
    {
        boolean retVal = false;

        testProperty("thinpoolHasFileServiceLun");
        try
        {
            retVal = _naviObject.getPropertyByName("thinpoolHasFileServiceLun").
                getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property" +
                " thinpoolHasFileServiceLun in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
            throw ex;
        }

        return retVal;
    }

    /**
     * This method will create a new thin LU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @return The status of the call
     */
    public JNavi_Error CreateThinLUWithNumber(String Name,
         long AlignmentOffset, long size, boolean AutoAssign,
         boolean AutoTrespass, long DefaultOwner, long Number)
        throws Exception
    {
        // retVal stays null when the remote call returns no value. Callers must handle null as
        // well as an error object.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name);
        // AlignmentOffset and size use the three-argument Param form in every create and restore
        // method here. A parameter added alongside them should keep the form its counterparts use.
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param Number_ = new Param("Number", Number);

        // The array order follows the Java signature. Nothing is reordered or checked, so a null
        // Name is handed on as is.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // The remote method is chosen by this string, so renaming the Java method does not change
        // what runs. Anything thrown by the call itself reaches the caller without being logged
        // here.
        INaviValue work = _naviObject.executeMethod("CreateThinLUWithNumber",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                // The returned value is copied into a Navi_Error object before wrapping. A value
                // that cannot be copied throws into the catch.
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                // The log names the remote method, and the exception is then rethrown unchanged.
                JNfxLog.ERROR("Exception generated in method " +
                    "CreateThinLUWithNumber obtaining return result",
                     "CreateThinLUWithNumber");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will create a new MLU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @param MLUType
     * @param TierPreference
     * @param AutoTiering
     * @return The status of the call
     */
    public JNavi_Error CreateMLUWithNumber(String Name,
         long AlignmentOffset, long size, boolean AutoAssign,
         boolean AutoTrespass, long DefaultOwner, long Number,
         long MLUType, long TierPreference, long AutoTiering) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name);
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param Number_ = new Param("Number", Number);
        // MLUType, TierPreference and AutoTiering follow the parameters shared with
        // CreateThinLUWithNumber, in the same order as the signature.
        Param MLUType_ = new Param("MLUType", MLUType);
        Param TierPreference_ = new Param("TierPreference", TierPreference);
        Param AutoTiering_ = new Param("AutoTiering", AutoTiering);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
            MLUType_,
            TierPreference_,
            AutoTiering_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // This remote name differs from the thin LU call. The parameter list sent must match what
        // this name expects.
        INaviValue work = _naviObject.executeMethod("CreateMLUWithNumber",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "CreateMLUWithNumber obtaining return result",
                     "CreateMLUWithNumber");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will create a new MLU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @param MLUType
     * @param TierPreference
     * @param AutoTiering
     * @param HarvestPriority
     * @param IgnoreThresholds
     * @param IsFileSystemLU
     * @param AllocationPolicy
     * @return The status of the call
     */
    public JNavi_Error CreateMLUWithNumberInyo(String Name,
         long AlignmentOffset, long size, boolean AutoAssign,
         boolean AutoTrespass, long DefaultOwner, long Number, long MLUType,
         long TierPreference, long AutoTiering, long HarvestPriority,
         boolean IgnoreThresholds, boolean IsFileSystemLU,
         long AllocationPolicy) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name);
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param Number_ = new Param("Number", Number);
        Param MLUType_ = new Param("MLUType", MLUType);
        Param TierPreference_ = new Param("TierPreference", TierPreference);
        Param AutoTiering_ = new Param("AutoTiering", AutoTiering);
        // These four parameters extend the CreateMLUWithNumber list. They are appended after
        // AutoTiering, and the array below keeps that order.
        Param HarvestPriority_ = new Param("HarvestPriority", HarvestPriority);
        Param IgnoreThresholds_ = new Param("IgnoreThresholds", IgnoreThresholds);
        Param IsFileSystemLU_ = new Param("IsFileSystemLU", IsFileSystemLU);
        Param AllocationPolicy_ = new Param("AllocationPolicy", AllocationPolicy);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
            MLUType_,
            TierPreference_,
            AutoTiering_,
            HarvestPriority_,
            IgnoreThresholds_,
            IsFileSystemLU_,
            AllocationPolicy_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // The suffix is part of the remote method name and is sent exactly as written.
        INaviValue work = _naviObject.executeMethod("CreateMLUWithNumberInyo",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "CreateMLUWithNumberInyo obtaining return result",
                     "CreateMLUWithNumberInyo");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will create a new MLU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @param MLUType
     * @param TierPreference
     * @param AutoTiering
     * @param HarvestPriority
     * @param IgnoreThresholds
     * @param IsFileSystemLU
     * @param AllocationPolicy
     * @param EnableDedup
     * @param NamePrefix
     * @param EnableSpaceReclaim
     * @return The status of the call
     */
    public JNavi_Error CreateMLUWithNumberRockies(String[] Name,
         long AlignmentOffset, long size, boolean AutoAssign,
         boolean AutoTrespass, long DefaultOwner, long[] Number,
         long MLUType, long TierPreference, long AutoTiering,
         long HarvestPriority, boolean IgnoreThresholds,
         boolean IsFileSystemLU, long AllocationPolicy, boolean EnableDedup,
         String NamePrefix, boolean EnableSpaceReclaim) throws Exception
    {
        // Name and Number are in-out slots. Only element 0 of each is sent, and element 0 is
        // overwritten from the output parameters after the call. Both arrays need at least one
        // element, or building the parameters throws before any remote call is made. No other
        // element is ever read or written.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name[0]);
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        // Number[0] is read here as the input value, so an empty Number array fails on this line.
        Param Number_ = new Param("Number", Number[0]);
        Param MLUType_ = new Param("MLUType", MLUType);
        Param TierPreference_ = new Param("TierPreference", TierPreference);
        Param AutoTiering_ = new Param("AutoTiering", AutoTiering);
        Param HarvestPriority_ = new Param("HarvestPriority", HarvestPriority);
        Param IgnoreThresholds_ = new Param("IgnoreThresholds", IgnoreThresholds);
        Param IsFileSystemLU_ = new Param("IsFileSystemLU", IsFileSystemLU);
        Param AllocationPolicy_ = new Param("AllocationPolicy", AllocationPolicy);
        Param EnableDedup_ = new Param("EnableDedup", EnableDedup);
        Param NamePrefix_ = new Param("NamePrefix", NamePrefix);
        Param EnableSpaceReclaim_ = new Param("EnableSpaceReclaim", EnableSpaceReclaim);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
            MLUType_,
            TierPreference_,
            AutoTiering_,
            HarvestPriority_,
            IgnoreThresholds_,
            IsFileSystemLU_,
            AllocationPolicy_,
            EnableDedup_,
            NamePrefix_,
            EnableSpaceReclaim_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // This call fills outList with the output parameters. They are read only after the return
        // value has been marshalled. If that marshalling throws, Name and Number keep their input
        // values.
        INaviValue work = _naviObject.executeMethod("CreateMLUWithNumberRockies",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "CreateMLUWithNumberRockies obtaining return result",
                     "CreateMLUWithNumberRockies");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Output parameters are matched by exact, case-sensitive name. Entries with any other name
        // are ignored and null entries are skipped. If the same name came back twice, the later
        // entry would win. When no matching entry arrives, Name[0] and Number[0] keep whatever the
        // caller passed in.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter Name
                if (outParams[index].getName().compareTo("Name") == 0)
                {
                    try
                    {
                        // The value may arrive as an array or as a scalar. For an array only
                        // element 0 is used, so extra elements are dropped. An empty array throws
                        // here and lands in the catch below.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            Name[0] =
                                outParams[index].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            Name[0] =
                                outParams[index].getValue().getAsString();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Name in method " +
                            "CreateMLUWithNumberRockies", "CreateMLUWithNumberRockies");
                        // Name[0] is overwritten before the rethrow. A caller that catches the
                        // exception finds "unavailable" in the slot instead of its own input.
                        Name[0] = "unavailable";
                        throw ex;
                    }
                }
                // Marshall parameter Number
                if (outParams[index].getName().compareTo("Number") == 0)
                {
                    try
                    {
                        // This uses the same array-or-scalar handling as Name. The value is read
                        // as an unsigned int and converted to long.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            Number[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Number[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Number in method " +
                            "CreateMLUWithNumberRockies", "CreateMLUWithNumberRockies");
                        // Number[0] is zeroed before the rethrow. A caught failure therefore
                        // leaves 0 in the slot rather than the number that was sent.
                        Number[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method will create a new Snap LU.
     * @param baseWWN
     * @param Name
     * @param Number
     * @param DefaultOwner
     * @param HarvestPriority
     * @param AllowAdvsnapAttach
     * @return The status of the call
     */
    public JNavi_Error CreateSnapLUWithNumber(String baseWWN, String Name,
        long[] Number, long DefaultOwner, long HarvestPriority,
        boolean AllowAdvsnapAttach) throws Exception
    {
        // Number is an in-out slot. Element 0 is sent and is later replaced by the returned
        // number, if one comes back. baseWWN and Name are input only.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param baseWWN_ = new Param("baseWWN", baseWWN);
        Param Name_ = new Param("Name", Name);
        // An empty Number array throws here, before anything is sent.
        Param Number_ = new Param("Number", Number[0]);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param HarvestPriority_ = new Param("HarvestPriority", HarvestPriority);
        Param AllowAdvsnapAttach_ = new Param("AllowAdvsnapAttach", AllowAdvsnapAttach);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            baseWWN_,
            Name_,
            Number_,
            DefaultOwner_,
            HarvestPriority_,
            AllowAdvsnapAttach_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("CreateSnapLUWithNumber",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "CreateSnapLUWithNumber obtaining return result",
                     "CreateSnapLUWithNumber");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Only an output named exactly "Number" is read. Without one, Number[0] keeps its input
        // value.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter Number
                if (outParams[index].getName().compareTo("Number") == 0)
                {
                    try
                    {
                        // For an array value only element 0 is used. An empty array throws into
                        // the catch below.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            Number[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Number[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Number in method " +
                            "CreateSnapLUWithNumber", "CreateSnapLUWithNumber");
                        // The slot is reset to 0 before the rethrow, so it no longer holds the
                        // requested number.
                        Number[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method will resume harvesting.
     * @return The status of the call
     */
    public JNavi_Error ResumeHarvesting() throws Exception
    {
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("ResumeHarvesting",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ResumeHarvesting obtaining return result",
                     "ResumeHarvesting");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will destroy the Thin Pool.
     * @param forceDestroy
     * @return The status of the call
     */
    public JNavi_Error DestroyThinPool(boolean forceDestroy) throws Exception
    {
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param forceDestroy_ = new Param("forceDestroy", forceDestroy);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            forceDestroy_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("DestroyThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "DestroyThinPool obtaining return result",
                     "DestroyThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will delete the process objects of the thin pool.
     * @param BatchMode
     * @return The status of the call
     */
    public JNavi_Error DeleteProcessObjects(boolean BatchMode) throws Exception
    {
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param BatchMode_ = new Param("BatchMode", BatchMode);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            BatchMode_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("DeleteProcessObjects",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "DeleteProcessObjects obtaining return result",
                     "DeleteProcessObjects");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will shrink the thin pool by disk.
     * @param DiskList
     * @return The status of the call
     */
    public JNavi_Error ShrinkThinPool(String[] DiskList) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] DiskList_wk = new Value[DiskList.length];
        // DiskList must not be null. Each entry is wrapped one to one, in order, and an empty list
        // is sent as an empty array.
        for (int index = 0; index < DiskList.length; index++)
        {
            DiskList_wk[index] = new Value(DiskList[index]);
        }
        Param DiskList_ = new Param("DiskList", DiskList_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            DiskList_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("ShrinkThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ShrinkThinPool obtaining return result",
                     "ShrinkThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will expand the thin pool by disk.
     * @param DiskList
     * @return The status of the call
     */
    public JNavi_Error ExpandThinPool(String[] DiskList) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] DiskList_wk = new Value[DiskList.length];
        // DiskList must not be null. Entries are wrapped in order, and an empty list is sent as an
        // empty array.
        for (int index = 0; index < DiskList.length; index++)
        {
            DiskList_wk[index] = new Value(DiskList[index]);
        }
        Param DiskList_ = new Param("DiskList", DiskList_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            DiskList_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("ExpandThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ExpandThinPool obtaining return result",
                     "ExpandThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will expand the thin pool by disk.
     * @param DiskList
     * @param InitialVerify
     * @param VerifyTimeInHours
     * @param RaidTypes
     * @param PerformRebalance
     * @return The status of the call
     */
    public JNavi_Error ExpandThinPoolInyo(String[] DiskList,
         boolean InitialVerify, int VerifyTimeInHours, long[] RaidTypes,
         boolean PerformRebalance) throws Exception
    {
        // retVal stays null when the remote call returns no value. DiskList and RaidTypes must
        // both be non-null.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] DiskList_wk = new Value[DiskList.length];
        for (int index = 0; index < DiskList.length; index++)
        {
            DiskList_wk[index] = new Value(DiskList[index]);
        }
        Param DiskList_ = new Param("DiskList", DiskList_wk, "array");
        Param InitialVerify_ = new Param("InitialVerify", InitialVerify);
        // VerifyTimeInHours is an int, unlike most numeric arguments here, so Param receives an
        // int value.
        Param VerifyTimeInHours_ = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Value[] RaidTypes_wk = new Value[RaidTypes.length];
        // No check ties the length of RaidTypes to the length of DiskList. Any pairing rule is
        // left to the remote method.
        for (int index = 0; index < RaidTypes.length; index++)
        {
            RaidTypes_wk[index] = new Value(RaidTypes[index]);
        }
        Param RaidTypes_ = new Param("RaidTypes", RaidTypes_wk, "array");
        Param PerformRebalance_ = new Param("PerformRebalance", PerformRebalance);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            DiskList_,
            InitialVerify_,
            VerifyTimeInHours_,
            RaidTypes_,
            PerformRebalance_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // The suffix is part of the remote method name and is sent exactly as written.
        INaviValue work = _naviObject.executeMethod("ExpandThinPoolInyo",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ExpandThinPoolInyo obtaining return result",
                     "ExpandThinPoolInyo");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will expand the thin pool by disk.
     * @param DiskList
     * @param InitialVerify
     * @param VerifyTimeInHours
     * @param RaidTypes
     * @param RaidModulus
     * @param PerformRebalance
     * @return The status of the call
     */
    public JNavi_Error ExpandThinPoolInyo2(String[] DiskList,
         boolean InitialVerify, int VerifyTimeInHours, long[] RaidTypes,
         long[] RaidModulus, boolean PerformRebalance) throws Exception
    {
        // retVal stays null when the remote call returns no value. DiskList, RaidTypes and
        // RaidModulus must all be non-null.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] DiskList_wk = new Value[DiskList.length];
        for (int index = 0; index < DiskList.length; index++)
        {
            DiskList_wk[index] = new Value(DiskList[index]);
        }
        Param DiskList_ = new Param("DiskList", DiskList_wk, "array");
        Param InitialVerify_ = new Param("InitialVerify", InitialVerify);
        Param VerifyTimeInHours_ = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Value[] RaidTypes_wk = new Value[RaidTypes.length];
        for (int index = 0; index < RaidTypes.length; index++)
        {
            RaidTypes_wk[index] = new Value(RaidTypes[index]);
        }
        Param RaidTypes_ = new Param("RaidTypes", RaidTypes_wk, "array");
        Value[] RaidModulus_wk = new Value[RaidModulus.length];
        // RaidModulus is wrapped independently of RaidTypes, and their lengths are not compared
        // here.
        for (int index = 0; index < RaidModulus.length; index++)
        {
            RaidModulus_wk[index] = new Value(RaidModulus[index]);
        }
        Param RaidModulus_ = new Param("RaidModulus", RaidModulus_wk, "array");
        Param PerformRebalance_ = new Param("PerformRebalance", PerformRebalance);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            DiskList_,
            InitialVerify_,
            VerifyTimeInHours_,
            RaidTypes_,
            RaidModulus_,
            PerformRebalance_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        // This sends one more parameter than ExpandThinPoolInyo. RaidModulus sits between
        // RaidTypes and PerformRebalance.
        INaviValue work = _naviObject.executeMethod("ExpandThinPoolInyo2",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ExpandThinPoolInyo2 obtaining return result",
                     "ExpandThinPoolInyo2");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set a threshold value.
     * @param thresholdIdentifier : identifies which threshold to set
     * @param threshold : identifies exact value
     * @return The status of the call
     */
    public JNavi_Error SetThreshold(long thresholdIdentifier,
        long threshold) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param thresholdIdentifier_ = new Param("thresholdIdentifier", thresholdIdentifier);
        // threshold uses the three-argument Param form, while thresholdIdentifier does not. Both
        // forms are kept the same in SetThresholdInyo.
        Param threshold_ = new Param("threshold", threshold, true);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            thresholdIdentifier_,
            threshold_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetThreshold",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetThreshold obtaining return result",
                     "SetThreshold");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Sets the thin pool space related thresholds and pool and snap harvest thresholds
     * @param thresholdIdentifier : identifies which threshold to set
     * @param threshold : identifies exact value
     * @param poolSpaceHarvestLowThreshold : identifies the pool space harvest low threshold
     * @param poolSpaceHarvestHighThreshold : identifies the pool space harvest high threshold
     * @param snapHarvestLowThreshold : identifies the snap harvest low threshold
     * @param snapHarvestHighThreshold : identifies the snap harvest high threshold
     * @return The status of the call
     */
    public JNavi_Error SetThresholdInyo(long thresholdIdentifier,
        long threshold, long poolSpaceHarvestLowThreshold,
        long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold,
        long snapHarvestHighThreshold) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param thresholdIdentifier_ = new Param("thresholdIdentifier", thresholdIdentifier);
        Param threshold_ = new Param("threshold", threshold, true);
        // The harvest thresholds are sent as poolSpaceHarvest... names, while the getters read
        // poolHarvestLowThreshold and poolHarvestHighThreshold. The two sets of names are separate
        // strings.
        Param poolSpaceHarvestLowThreshold_ = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
        Param poolSpaceHarvestHighThreshold_ = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
        // All four harvest values use the two-argument form, unlike threshold above.
        Param snapHarvestLowThreshold_ = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
        Param snapHarvestHighThreshold_ = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            thresholdIdentifier_,
            threshold_,
            poolSpaceHarvestLowThreshold_,
            poolSpaceHarvestHighThreshold_,
            snapHarvestLowThreshold_,
            snapHarvestHighThreshold_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetThresholdInyo",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetThresholdInyo obtaining return result",
                     "SetThresholdInyo");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Sets the low space threshold.
     * @param lowSpaceThreshold : identifies the Pool Low Threshold
     * @return The status of the call
     */
    public JNavi_Error SetLowSpaceThreshold(long lowSpaceThreshold) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param lowSpaceThreshold_ = new Param("lowSpaceThreshold", lowSpaceThreshold);

        // lowSpaceThreshold is built with the two-argument form, while threshold in SetThreshold
        // uses three.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            lowSpaceThreshold_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetLowSpaceThreshold",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetLowSpaceThreshold obtaining return result",
                     "SetLowSpaceThreshold");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set a new name and description for the thin pool.
     * @param thinPoolName
     * @param thinPoolDescription
     * @return The status of the call
     */
    public JNavi_Error SetProperties(String thinPoolName,
         String thinPoolDescription) throws Exception
    {
        // retVal stays null when the remote call returns no value. Neither string is checked, so
        // null values are passed on.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param thinPoolName_ = new Param("thinPoolName", thinPoolName);
        Param thinPoolDescription_ = new Param("thinPoolDescription", thinPoolDescription);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            thinPoolName_,
            thinPoolDescription_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetProperties",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetProperties obtaining return result",
                     "SetProperties");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set a new name and description for the thin pool.
     * @param thinPoolName
     * @param thinPoolDescription
     * @param poolHarvestingEnabled
     * @param snapHarvestingEnabled
     * @return The status of the call
     */
    public JNavi_Error SetPropertiesInyo(String thinPoolName,
         String thinPoolDescription, boolean poolHarvestingEnabled,
         boolean snapHarvestingEnabled) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param thinPoolName_ = new Param("thinPoolName", thinPoolName);
        Param thinPoolDescription_ = new Param("thinPoolDescription", thinPoolDescription);
        // The two flags are sent under the same names as the poolHarvestingEnabled and
        // snapHarvestingEnabled properties. Values read from those getters can be passed back
        // directly.
        Param poolHarvestingEnabled_ = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
        Param snapHarvestingEnabled_ = new Param("snapHarvestingEnabled", snapHarvestingEnabled);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            thinPoolName_,
            thinPoolDescription_,
            poolHarvestingEnabled_,
            snapHarvestingEnabled_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetPropertiesInyo",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetPropertiesInyo obtaining return result",
                     "SetPropertiesInyo");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set name, description, harvesting option for the thin pool.
     * @param thinPoolName
     * @param thinPoolDescription
     * @param poolHarvestingEnabled
     * @param snapHarvestingEnabled
     * @param dedupTierPreference
     * @param dedupTieringPolicy
     * @return The status of the call
     */
    public JNavi_Error SetPropertiesRockies(String thinPoolName,
         String thinPoolDescription, boolean poolHarvestingEnabled,
         boolean snapHarvestingEnabled, long dedupTierPreference,
         long dedupTieringPolicy) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param thinPoolName_ = new Param("thinPoolName", thinPoolName);
        Param thinPoolDescription_ = new Param("thinPoolDescription", thinPoolDescription);
        Param poolHarvestingEnabled_ = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
        Param snapHarvestingEnabled_ = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
        // dedupTierPreference and dedupTieringPolicy are longs, matching the types returned by the
        // getters of the same names.
        Param dedupTierPreference_ = new Param("dedupTierPreference", dedupTierPreference);
        Param dedupTieringPolicy_ = new Param("dedupTieringPolicy", dedupTieringPolicy);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            thinPoolName_,
            thinPoolDescription_,
            poolHarvestingEnabled_,
            snapHarvestingEnabled_,
            dedupTierPreference_,
            dedupTieringPolicy_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetPropertiesRockies",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetPropertiesRockies obtaining return result",
                     "SetPropertiesRockies");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will get properties for the thin pool.
     * @param mlus
     * @param blocks
     * @return The status of the call
     */
    public JNavi_Error GetPoolProperties(long mlus, long[] blocks) throws Exception
    {
        // mlus is input only. blocks is an in-out slot: element 0 is sent and then replaced by the
        // returned value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param mlus_ = new Param("mlus", mlus);
        // blocks[0] is sent with the three-argument Param form, like the other size-like values in
        // this class. An empty blocks array throws here before the call.
        Param blocks_ = new Param("blocks", blocks[0], true);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            mlus_,
            blocks_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetPoolProperties",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetPoolProperties obtaining return result",
                     "GetPoolProperties");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Only an output named exactly "blocks" updates blocks[0]. mlus is never read back.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter blocks
                if (outParams[index].getName().compareTo("blocks") == 0)
                {
                    try
                    {
                        // blocks is read with getAsUInt64, unlike the counts in the GetNumOf
                        // methods, which use getAsUInt. For an array value only element 0 counts.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            blocks[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt64();
                        }
                        else
                        {
                            blocks[0] =
                                outParams[index].getValue().getAsUInt64();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter blocks in method " +
                            "GetPoolProperties", "GetPoolProperties");
                        // The slot is reset to 0 before the rethrow, so 0 after a caught exception
                        // is not a real block count.
                        blocks[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method returns the number of thin LUs that have been added to the thin pool.
     * @param numOfThinLUs
     * @return The status of the call
     */
    public JNavi_Error GetNumOfThinLUs(long[] numOfThinLUs) throws Exception
    {
        // numOfThinLUs is an in-out slot. Whatever the caller leaves in element 0 is sent as the
        // input value. It is replaced only if an output of the same name comes back. The array
        // must have at least one element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param numOfThinLUs_ = new Param("numOfThinLUs", numOfThinLUs[0]);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            numOfThinLUs_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetNumOfThinLUs",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetNumOfThinLUs obtaining return result",
                     "GetNumOfThinLUs");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // The output name must match "numOfThinLUs" exactly, including case. Otherwise the slot
        // keeps its input value.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter numOfThinLUs
                if (outParams[index].getName().compareTo("numOfThinLUs") == 0)
                {
                    try
                    {
                        // An array result contributes only element 0. An empty array throws into
                        // the catch.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            numOfThinLUs[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            numOfThinLUs[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter numOfThinLUs in method " +
                            "GetNumOfThinLUs", "GetNumOfThinLUs");
                        // The slot is zeroed before the rethrow, so 0 after a caught exception is
                        // not a real count.
                        numOfThinLUs[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method returns the number of MLUs that have been added to the thin pool.
     * @param numOfMLUs
     * @return The status of the call
     */
    public JNavi_Error GetNumOfMLUs(long[] numOfMLUs) throws Exception
    {
        // numOfMLUs follows the same in-out rule: element 0 is sent, then replaced only by an
        // output named "numOfMLUs". The array needs at least one element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param numOfMLUs_ = new Param("numOfMLUs", numOfMLUs[0]);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            numOfMLUs_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetNumOfMLUs",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetNumOfMLUs obtaining return result",
                     "GetNumOfMLUs");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Output entries are matched by exact name. A missing entry leaves the caller's input in
        // the slot.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter numOfMLUs
                if (outParams[index].getName().compareTo("numOfMLUs") == 0)
                {
                    try
                    {
                        // Only element 0 of an array value is used. An empty array throws into the
                        // catch.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            numOfMLUs[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            numOfMLUs[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter numOfMLUs in method " +
                            "GetNumOfMLUs", "GetNumOfMLUs");
                        // The slot is zeroed before the rethrow.
                        numOfMLUs[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method returns the total number of DLUs that have been added to the thin pool.
     * @param numOfDLUs
     * @return The status of the call
     */
    public JNavi_Error GetNumOfDLUs(long[] numOfDLUs) throws Exception
    {
        // numOfDLUs follows the same in-out rule: element 0 is sent, then replaced only by an
        // output named "numOfDLUs". The array needs at least one element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param numOfDLUs_ = new Param("numOfDLUs", numOfDLUs[0]);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            numOfDLUs_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetNumOfDLUs",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetNumOfDLUs obtaining return result",
                     "GetNumOfDLUs");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Output entries are matched by exact name. A missing entry leaves the caller's input in
        // the slot.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter numOfDLUs
                if (outParams[index].getName().compareTo("numOfDLUs") == 0)
                {
                    try
                    {
                        // Only element 0 of an array value is used. An empty array throws into the
                        // catch.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            numOfDLUs[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            numOfDLUs[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter numOfDLUs in method " +
                            "GetNumOfDLUs", "GetNumOfDLUs");
                        // The slot is zeroed before the rethrow.
                        numOfDLUs[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method returns the total number of disks that have been added to the thin pool.
     * @param numOfDisks
     * @return The status of the call
     */
    public JNavi_Error GetNumOfDisks(long[] numOfDisks) throws Exception
    {
        // numOfDisks follows the same in-out rule: element 0 is sent, then replaced only by an
        // output named "numOfDisks". The array needs at least one element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param numOfDisks_ = new Param("numOfDisks", numOfDisks[0]);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            numOfDisks_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetNumOfDisks",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetNumOfDisks obtaining return result",
                     "GetNumOfDisks");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Output entries are matched by exact name. A missing entry leaves the caller's input in
        // the slot.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter numOfDisks
                if (outParams[index].getName().compareTo("numOfDisks") == 0)
                {
                    try
                    {
                        // Only element 0 of an array value is used. An empty array throws into the
                        // catch.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            numOfDisks[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            numOfDisks[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter numOfDisks in method " +
                            "GetNumOfDisks", "GetNumOfDisks");
                        // The slot is zeroed before the rethrow.
                        numOfDisks[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method returns the total subscribed capacity of thin luns that have been added to the thin pool.
     * @param totalSubscribedCapacity
     * @return The status of the call
     */
    public JNavi_Error GetTotalSubscribedCapacity(long[] totalSubscribedCapacity) throws Exception
    {
        // totalSubscribedCapacity is an in-out slot whose element 0 is sent with the
        // three-argument Param form. Unlike the counts, it is read back with getAsUInt64. The
        // array needs at least one element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param totalSubscribedCapacity_ = new Param("totalSubscribedCapacity", totalSubscribedCapacity[0], true);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            totalSubscribedCapacity_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetTotalSubscribedCapacity",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetTotalSubscribedCapacity obtaining return result",
                     "GetTotalSubscribedCapacity");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Only an output named exactly "totalSubscribedCapacity" updates the slot.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter totalSubscribedCapacity
                if (outParams[index].getName().compareTo("totalSubscribedCapacity") == 0)
                {
                    try
                    {
                        // The 64-bit value is held in a signed long, whose range ends at 2^63 - 1.
                        // For an array value only element 0 counts.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            totalSubscribedCapacity[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt64();
                        }
                        else
                        {
                            totalSubscribedCapacity[0] =
                                outParams[index].getValue().getAsUInt64();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter totalSubscribedCapacity in method " +
                            "GetTotalSubscribedCapacity", "GetTotalSubscribedCapacity");
                        // The slot is zeroed before the rethrow.
                        totalSubscribedCapacity[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * This method will undo a disk array thin pool expansion.
     * @return The status of the call
     */
    public JNavi_Error UndoThinPoolExpansion() throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // This takes no input parameters, but an empty array is still passed to executeMethod.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("UndoThinPoolExpansion",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "UndoThinPoolExpansion obtaining return result",
                     "UndoThinPoolExpansion");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will start a verify of the thin pool.
     * @return The status of the call
     */
    public JNavi_Error Verify() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("Verify",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "Verify obtaining return result",
                     "Verify");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will start a recover of the thin pool.
     * @return The status of the call
     */
    public JNavi_Error Recover() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("Recover",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "Recover obtaining return result",
                     "Recover");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will abort the verify process that is presently being used.
     * @return The status of the call
     */
    public JNavi_Error AbortVerify() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("AbortVerify",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "AbortVerify obtaining return result",
                     "AbortVerify");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will abort the recover process that is presently being used.
     * @return The status of the call
     */
    public JNavi_Error AbortRecover() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("AbortRecover",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "AbortRecover obtaining return result",
                     "AbortRecover");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will add tiering schedule to the pool
     * @param Schedules
     * @return The status of the call
     */
    public JNavi_Error AddTieringForPool(JNaviAutoTiering_Schedule[] Schedules)
        throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] Schedules_wk = new Value[Schedules.length];
        // Only each schedule's instance name is sent, not the schedule's properties. Schedules,
        // every element and its navi object must be non-null, or the loop throws before any remote
        // call.
        for (int index = 0; index < Schedules.length; index++)
        {
            Schedules_wk[index] = new Value(Schedules[index].
                getNaviObject().getInstanceName());
        }
        Param Schedules_ = new Param("Schedules", Schedules_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Schedules_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("AddTieringForPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "AddTieringForPool obtaining return result",
                     "AddTieringForPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will remove tiering schedule from the pool
     * @param Schedules
     * @return The status of the call
     */
    public JNavi_Error RemoveTieringForPool(JNaviAutoTiering_Schedule[] Schedules)
        throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] Schedules_wk = new Value[Schedules.length];
        // Schedules are identified by instance name only. A null element throws here before
        // anything is sent.
        for (int index = 0; index < Schedules.length; index++)
        {
            Schedules_wk[index] = new Value(Schedules[index].
                getNaviObject().getInstanceName());
        }
        Param Schedules_ = new Param("Schedules", Schedules_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Schedules_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("RemoveTieringForPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "RemoveTieringForPool obtaining return result",
                     "RemoveTieringForPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will start tiering task
     * @param TaskType
     * @param Throttle
     * @param DurationMinutes
     * @return The status of the call
     */
    public JNavi_Error StartTieringTaskForPool(long TaskType, long Throttle,
         long DurationMinutes) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param TaskType_ = new Param("TaskType", TaskType);
        // All three values use the two-argument Param form and are sent in signature order.
        Param Throttle_ = new Param("Throttle", Throttle);
        Param DurationMinutes_ = new Param("DurationMinutes", DurationMinutes);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            TaskType_,
            Throttle_,
            DurationMinutes_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("StartTieringTaskForPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "StartTieringTaskForPool obtaining return result",
                     "StartTieringTaskForPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will create a new thin LU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @param TLUwwID
     * @param TLUObjectID
     * @param RootSliceID
     * @param RootSliceOffset
     * @param RootSliceLength
     * @param MLUFileSystemID
     * @param FirstSliceID
     * @param FirstSliceOffset
     * @param FirstSliceLength
     * @param CBFSFileInodeNumber
     * @param CBFSFileGenNumber
     * @param RootPosition
     * @param FirstPosition
     * @param FileSystemObjectID
     * @param MLUObjectID
     * @param CBFSFileSystemID
     * @param TierPlacementPreference
     * @param AutoTieringPolicy
     * @return The status of the call
     */
    public JNavi_Error RestoreThinLU(String Name, long AlignmentOffset,
         long size, boolean AutoAssign, boolean AutoTrespass,
         long DefaultOwner, long Number, String TLUwwID, String TLUObjectID,
         long RootSliceID, long RootSliceOffset, long RootSliceLength,
         long MLUFileSystemID, long FirstSliceID, long FirstSliceOffset,
         long FirstSliceLength, long CBFSFileInodeNumber,
         long CBFSFileGenNumber, long RootPosition, long FirstPosition,
         long FileSystemObjectID, long MLUObjectID, long CBFSFileSystemID,
         long TierPlacementPreference, long AutoTieringPolicy) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name);
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param Number_ = new Param("Number", Number);
        // TLUwwID and TLUObjectID are strings and are passed without checks.
        Param TLUwwID_ = new Param("TLUwwID", TLUwwID);
        Param TLUObjectID_ = new Param("TLUObjectID", TLUObjectID);
        // The slice, position and object ID values use the three-argument form. MLUFileSystemID
        // and the two CBFS file numbers use two arguments, so each form should be kept as is.
        Param RootSliceID_ = new Param("RootSliceID", RootSliceID, true);
        Param RootSliceOffset_ = new Param("RootSliceOffset", RootSliceOffset, true);
        Param RootSliceLength_ = new Param("RootSliceLength", RootSliceLength, true);
        Param MLUFileSystemID_ = new Param("MLUFileSystemID", MLUFileSystemID);
        Param FirstSliceID_ = new Param("FirstSliceID", FirstSliceID, true);
        Param FirstSliceOffset_ = new Param("FirstSliceOffset", FirstSliceOffset, true);
        Param FirstSliceLength_ = new Param("FirstSliceLength", FirstSliceLength, true);
        Param CBFSFileInodeNumber_ = new Param("CBFSFileInodeNumber", CBFSFileInodeNumber);
        Param CBFSFileGenNumber_ = new Param("CBFSFileGenNumber", CBFSFileGenNumber);
        Param RootPosition_ = new Param("RootPosition", RootPosition, true);
        Param FirstPosition_ = new Param("FirstPosition", FirstPosition, true);
        Param FileSystemObjectID_ = new Param("FileSystemObjectID", FileSystemObjectID, true);
        Param MLUObjectID_ = new Param("MLUObjectID", MLUObjectID, true);
        Param CBFSFileSystemID_ = new Param("CBFSFileSystemID", CBFSFileSystemID, true);
        Param TierPlacementPreference_ = new Param("TierPlacementPreference", TierPlacementPreference);
        Param AutoTieringPolicy_ = new Param("AutoTieringPolicy", AutoTieringPolicy);

        // In this method MLUObjectID precedes CBFSFileSystemID, following the signature.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
            TLUwwID_,
            TLUObjectID_,
            RootSliceID_,
            RootSliceOffset_,
            RootSliceLength_,
            MLUFileSystemID_,
            FirstSliceID_,
            FirstSliceOffset_,
            FirstSliceLength_,
            CBFSFileInodeNumber_,
            CBFSFileGenNumber_,
            RootPosition_,
            FirstPosition_,
            FileSystemObjectID_,
            MLUObjectID_,
            CBFSFileSystemID_,
            TierPlacementPreference_,
            AutoTieringPolicy_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("RestoreThinLU",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "RestoreThinLU obtaining return result",
                     "RestoreThinLU");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will create a new MLU.
     * @param Name
     * @param AlignmentOffset
     * @param size
     * @param AutoAssign
     * @param AutoTrespass
     * @param DefaultOwner
     * @param Number
     * @param TLUwwID
     * @param TLUObjectID
     * @param RootSliceID
     * @param RootSliceOffset
     * @param RootSliceLength
     * @param MLUFileSystemID
     * @param FirstSliceID
     * @param FirstSliceOffset
     * @param FirstSliceLength
     * @param CBFSFileInodeNumber
     * @param CBFSFileGenNumber
     * @param RootPosition
     * @param FirstPosition
     * @param FileSystemObjectID
     * @param CBFSFileSystemID
     * @param MLUObjectID
     * @param FileObjectID
     * @param MLUType
     * @param TierPlacementPreference
     * @param AutoTieringPolicy
     * @param CompressionEnabled
     * @param CompressionRate
     * @param CompressionOriginalLunType
     * @param SecondSliceID
     * @param SecondSliceOffset
     * @param SecondSliceLength
     * @param SecondPosition
     * @param IsFileSystemLU
     * @param IoDisposition
     * @param FileMode
     * @param CompRevId
     * @param HarvestPriority
     * @param BaseWWN
     * @param AllowAdvsnapAttach
     * @param EnableDeduplication
     * @param IsFSL
     * @param AllocationPolicy
     * @return The status of the call
     */
    public JNavi_Error RestoreMLU(String Name, long AlignmentOffset,
         long size, boolean AutoAssign, boolean AutoTrespass,
         long DefaultOwner, long Number, String TLUwwID, String TLUObjectID,
         long RootSliceID, long RootSliceOffset, long RootSliceLength,
         long MLUFileSystemID, long FirstSliceID, long FirstSliceOffset,
         long FirstSliceLength, long CBFSFileInodeNumber,
         long CBFSFileGenNumber, long RootPosition, long FirstPosition,
         long FileSystemObjectID, long CBFSFileSystemID, long MLUObjectID,
         long FileObjectID, long MLUType, long TierPlacementPreference,
         long AutoTieringPolicy, boolean CompressionEnabled,
         long CompressionRate, long CompressionOriginalLunType,
         long SecondSliceID, long SecondSliceOffset, long SecondSliceLength,
         long SecondPosition, boolean IsFileSystemLU, long IoDisposition,
         long FileMode, int CompRevId, long HarvestPriority, String BaseWWN,
         boolean AllowAdvsnapAttach, boolean EnableDeduplication,
         boolean IsFSL, long AllocationPolicy)
        throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param Name_ = new Param("Name", Name);
        Param AlignmentOffset_ = new Param("AlignmentOffset", AlignmentOffset, true);
        Param size_ = new Param("size", size, true);
        Param AutoAssign_ = new Param("AutoAssign", AutoAssign);
        Param AutoTrespass_ = new Param("AutoTrespass", AutoTrespass);
        Param DefaultOwner_ = new Param("DefaultOwner", DefaultOwner);
        Param Number_ = new Param("Number", Number);
        Param TLUwwID_ = new Param("TLUwwID", TLUwwID);
        Param TLUObjectID_ = new Param("TLUObjectID", TLUObjectID);
        Param RootSliceID_ = new Param("RootSliceID", RootSliceID, true);
        Param RootSliceOffset_ = new Param("RootSliceOffset", RootSliceOffset, true);
        Param RootSliceLength_ = new Param("RootSliceLength", RootSliceLength, true);
        Param MLUFileSystemID_ = new Param("MLUFileSystemID", MLUFileSystemID);
        Param FirstSliceID_ = new Param("FirstSliceID", FirstSliceID, true);
        Param FirstSliceOffset_ = new Param("FirstSliceOffset", FirstSliceOffset, true);
        Param FirstSliceLength_ = new Param("FirstSliceLength", FirstSliceLength, true);
        Param CBFSFileInodeNumber_ = new Param("CBFSFileInodeNumber", CBFSFileInodeNumber);
        Param CBFSFileGenNumber_ = new Param("CBFSFileGenNumber", CBFSFileGenNumber);
        Param RootPosition_ = new Param("RootPosition", RootPosition, true);
        Param FirstPosition_ = new Param("FirstPosition", FirstPosition, true);
        Param FileSystemObjectID_ = new Param("FileSystemObjectID", FileSystemObjectID, true);
        // CBFSFileSystemID comes before MLUObjectID here, the reverse of RestoreThinLU. The array
        // below keeps this method's own order.
        Param CBFSFileSystemID_ = new Param("CBFSFileSystemID", CBFSFileSystemID, true);
        Param MLUObjectID_ = new Param("MLUObjectID", MLUObjectID, true);
        // FileObjectID exists only in this restore method and uses the three-argument form like
        // the other object IDs.
        Param FileObjectID_ = new Param("FileObjectID", FileObjectID, true);
        Param MLUType_ = new Param("MLUType", MLUType);
        Param TierPlacementPreference_ = new Param("TierPlacementPreference", TierPlacementPreference);
        Param AutoTieringPolicy_ = new Param("AutoTieringPolicy", AutoTieringPolicy);
        Param CompressionEnabled_ = new Param("CompressionEnabled", CompressionEnabled);
        Param CompressionRate_ = new Param("CompressionRate", CompressionRate);
        Param CompressionOriginalLunType_ = new Param("CompressionOriginalLunType", CompressionOriginalLunType);
        Param SecondSliceID_ = new Param("SecondSliceID", SecondSliceID, true);
        Param SecondSliceOffset_ = new Param("SecondSliceOffset", SecondSliceOffset, true);
        Param SecondSliceLength_ = new Param("SecondSliceLength", SecondSliceLength, true);
        Param SecondPosition_ = new Param("SecondPosition", SecondPosition, true);
        Param IsFileSystemLU_ = new Param("IsFileSystemLU", IsFileSystemLU);
        Param IoDisposition_ = new Param("IoDisposition", IoDisposition);
        // FileMode uses the three-argument form, while IoDisposition just above does not.
        Param FileMode_ = new Param("FileMode", FileMode, true);
        // CompRevId is an int, the only int among these parameters.
        Param CompRevId_ = new Param("CompRevId", CompRevId);
        Param HarvestPriority_ = new Param("HarvestPriority", HarvestPriority);
        Param BaseWWN_ = new Param("BaseWWN", BaseWWN);
        Param AllowAdvsnapAttach_ = new Param("AllowAdvsnapAttach", AllowAdvsnapAttach);
        Param EnableDeduplication_ = new Param("EnableDeduplication", EnableDeduplication);
        Param IsFSL_ = new Param("IsFSL", IsFSL);
        Param AllocationPolicy_ = new Param("AllocationPolicy", AllocationPolicy);

        // There are 44 entries, one per signature parameter, in signature order.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            Name_,
            AlignmentOffset_,
            size_,
            AutoAssign_,
            AutoTrespass_,
            DefaultOwner_,
            Number_,
            TLUwwID_,
            TLUObjectID_,
            RootSliceID_,
            RootSliceOffset_,
            RootSliceLength_,
            MLUFileSystemID_,
            FirstSliceID_,
            FirstSliceOffset_,
            FirstSliceLength_,
            CBFSFileInodeNumber_,
            CBFSFileGenNumber_,
            RootPosition_,
            FirstPosition_,
            FileSystemObjectID_,
            CBFSFileSystemID_,
            MLUObjectID_,
            FileObjectID_,
            MLUType_,
            TierPlacementPreference_,
            AutoTieringPolicy_,
            CompressionEnabled_,
            CompressionRate_,
            CompressionOriginalLunType_,
            SecondSliceID_,
            SecondSliceOffset_,
            SecondSliceLength_,
            SecondPosition_,
            IsFileSystemLU_,
            IoDisposition_,
            FileMode_,
            CompRevId_,
            HarvestPriority_,
            BaseWWN_,
            AllowAdvsnapAttach_,
            EnableDeduplication_,
            IsFSL_,
            AllocationPolicy_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("RestoreMLU",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "RestoreMLU obtaining return result",
                     "RestoreMLU");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will return the number of private RGs that have been added to the thin pool.
     * @param numOfPrivateRGs
     * @return The status of the call
     */
    public JNavi_Error GetNumOfPrivateRGs(long[] numOfPrivateRGs) throws Exception
    {
        // numOfPrivateRGs follows the same in-out rule as the other GetNumOf methods. Element 0 is
        // sent and is replaced only by an output of the same name. The array needs at least one
        // element.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param numOfPrivateRGs_ = new Param("numOfPrivateRGs", numOfPrivateRGs[0]);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            numOfPrivateRGs_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("GetNumOfPrivateRGs",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "GetNumOfPrivateRGs obtaining return result",
                     "GetNumOfPrivateRGs");
                throw ex;
            }
        }
        // Get the results of the output parameters
        INaviActualParameter[] outParams =
            (INaviActualParameter[]) outList.toArray(new INaviActualParameter[outList.size()]);
        // Output entries are matched by exact name. A missing entry leaves the caller's input in
        // the slot.
        for (int index = 0; index < outParams.length; index++)
        {
            if (null != outParams[index])
            {
                // Marshall parameter numOfPrivateRGs
                if (outParams[index].getName().compareTo("numOfPrivateRGs") == 0)
                {
                    try
                    {
                        // Only element 0 of an array value is used. An empty array throws into the
                        // catch.
                        if (outParams[index].getValue().getType().isArray())
                        {
                            numOfPrivateRGs[0] =
                                outParams[index].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            numOfPrivateRGs[0] =
                                outParams[index].getValue().getAsUInt();
                        }
                    }
                    catch(Exception ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter numOfPrivateRGs in method " +
                            "GetNumOfPrivateRGs", "GetNumOfPrivateRGs");
                        // The slot is zeroed before the rethrow.
                        numOfPrivateRGs[0] = 0;
                        throw ex;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Sets the EFD Cache on Thin Pool.
     * @param efdCacheSetting : the EFD cache setting
     * @return The status of the call
     */
    public JNavi_Error SetEFDCacheUsage(long efdCacheSetting) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param efdCacheSetting_ = new Param("EFDCacheSetting", efdCacheSetting);

        // The value is sent under the name "EFDCacheSetting", which differs in case from the Java
        // argument. The string is what the remote side receives.
        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            efdCacheSetting_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetEFDCacheUsage",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetEFDCacheUsage obtaining return result",
                     "SetEFDCacheUsage");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Set Dedup pause and dedup throttle on Thin Pool.
     * @param DedupPause : whether dedup is paused
     * @param DedupThrottle : the dedup throttle
     * @return The status of the call
     */
    public JNavi_Error SetDedupProperties(boolean DedupPause,
         int DedupThrottle) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param DedupPause_ = new Param("DedupPause", DedupPause);
        // DedupThrottle is an int here, while dedupThrottle() returns a long. A value read from
        // the getter needs narrowing before it can be passed back.
        Param DedupThrottle_ = new Param("DedupThrottle", DedupThrottle);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            DedupPause_,
            DedupThrottle_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetDedupProperties",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetDedupProperties obtaining return result",
                     "SetDedupProperties");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Start Dedup on Thin Pool.
     * @param option : the dedup start option
     * @return The status of the call
     */
    public JNavi_Error StartDedup(String option) throws Exception
    {
        // retVal stays null when the remote call returns no value. option is passed without
        // checks.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param option_ = new Param("option", option);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            option_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("StartDedup",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "StartDedup obtaining return result",
                     "StartDedup");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will add FLU(s) to thin pool.
     * @param fluWWN
     * @param isNDBCmd
     * @return The status of the call
     */
    public JNavi_Error AddFLUToThinPool(String fluWWN, boolean isNDBCmd)
        throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param fluWWN_ = new Param("fluWWN", fluWWN);
        Param isNDBCmd_ = new Param("isNDBCmd", isNDBCmd);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            fluWWN_,
            isNDBCmd_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("AddFLUToThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "AddFLUToThinPool obtaining return result",
                     "AddFLUToThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will remove a FLU from thin pool.
     * @param fluWWN
     * @return The status of the call
     */
    public JNavi_Error RemoveFLUFromThinPool(String fluWWN) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param fluWWN_ = new Param("fluWWN", fluWWN);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            fluWWN_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("RemoveFLUFromThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "RemoveFLUFromThinPool obtaining return result",
                     "RemoveFLUFromThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will activate FLUs.
     * @param isNDBCmd
     * @return The status of the call
     */
    public JNavi_Error ActivateFLUs(boolean isNDBCmd) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param isNDBCmd_ = new Param("isNDBCmd", isNDBCmd);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            isNDBCmd_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("ActivateFLUs",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "ActivateFLUs obtaining return result",
                     "ActivateFLUs");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will evacuate FLU(s) from thin pool.
     * @param FLUWWNList
     * @return The status of the call
     */
    public JNavi_Error EvacuateFLU(String[] FLUWWNList) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] FLUWWNList_wk = new Value[FLUWWNList.length];
        // FLUWWNList must not be null. Entries are wrapped in order, and an empty list is sent as
        // an empty array.
        for (int index = 0; index < FLUWWNList.length; index++)
        {
            FLUWWNList_wk[index] = new Value(FLUWWNList[index]);
        }
        Param FLUWWNList_ = new Param("FLUWWNList", FLUWWNList_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            FLUWWNList_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("EvacuateFLU",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "EvacuateFLU obtaining return result",
                     "EvacuateFLU");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will return true if the FLU(s) have been added to the pool, otherwise false.
     * @param FLUNumberList
     * @return The status of the call
     */
    public boolean AreFLUsAddedToThePool(String[] FLUNumberList)
        throws Exception
    {
        // false is also the result when the remote call returns no value. A false result alone
        // therefore does not show that any FLU is missing from the pool.
        boolean retVal = false;

        // Set up the input parameters
        Value[] FLUNumberList_wk = new Value[FLUNumberList.length];
        for (int index = 0; index < FLUNumberList.length; index++)
        {
            FLUNumberList_wk[index] = new Value(FLUNumberList[index]);
        }
        // The list must not be null. An empty list is sent as an empty array, and the answer for
        // that case comes from the remote method.
        Param FLUNumberList_ = new Param("FLUNumberList", FLUNumberList_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            FLUNumberList_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("AreFLUsAddedToThePool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                // The return value is read as a plain boolean rather than wrapped in a Navi_Error,
                // unlike most operations in this class.
                retVal = work.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "AreFLUsAddedToThePool obtaining return result",
                     "AreFLUsAddedToThePool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will return true if the FLU has been added to the pool, otherwise false.
     * @param fluNumber
     * @return The status of the call
     */
    public boolean IsFLUAddedToThePool(String fluNumber) throws Exception
    {
        // false is also the result when the remote call returns no value, so false does not by
        // itself mean the FLU is absent.
        boolean retVal = false;

        // Set up the input parameters
        Param fluNumber_ = new Param("fluNumber", fluNumber);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            fluNumber_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("IsFLUAddedToThePool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                // The result is read as a plain boolean. A value of another type throws into the
                // catch and is rethrown.
                retVal = work.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "IsFLUAddedToThePool obtaining return result",
                     "IsFLUAddedToThePool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set the thin pool in delete state.
     * @return The status of the call
     */
    public JNavi_Error SetDeleteState() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetDeleteState",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetDeleteState obtaining return result",
                     "SetDeleteState");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will delete the thin pool.
     * @return The status of the call
     */
    public JNavi_Error DeleteEmptyPool() throws Exception
    {
        // retVal stays null when the remote call returns no value. An empty parameter array is
        // passed.
        JNavi_Error retVal = null;

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("DeleteEmptyPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "DeleteEmptyPool obtaining return result",
                     "DeleteEmptyPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will return true if the FLU has been removed from the thin pool, otherwise false.
     * @param fluWWN
     * @return The status of the call
     */
    public boolean IsFLURemovedFromThinPool(String fluWWN)
        throws Exception
    {
        // false is also the result when the remote call returns no value, so false does not by
        // itself mean the FLU is still in the pool.
        boolean retVal = false;

        // Set up the input parameters
        Param fluWWN_ = new Param("fluWWN", fluWWN);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            fluWWN_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("IsFLURemovedFromThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                // The result is read as a plain boolean. A value of another type throws into the
                // catch and is rethrown.
                retVal = work.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "IsFLURemovedFromThinPool obtaining return result",
                     "IsFLURemovedFromThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Sets the EFD Cache on Thin Pool.
     * @param EFDCacheDesiredState : the desired EFD cache state
     * @param EFDCacheCurrentState : the current EFD cache state
     * @return The status of the call
     */
    public JNavi_Error SetEFDCacheUsageStatesOnThinPool(
         long EFDCacheDesiredState, long EFDCacheCurrentState) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param EFDCacheDesiredState_ = new Param("EFDCacheDesiredState", EFDCacheDesiredState);
        // The desired state is sent as "EFDCacheDesiredState", while the getter reads
        // "EFDCacheState". Only the current-state name matches a getter.
        Param EFDCacheCurrentState_ = new Param("EFDCacheCurrentState", EFDCacheCurrentState);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            EFDCacheDesiredState_,
            EFDCacheCurrentState_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetEFDCacheUsageStatesOnThinPool",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetEFDCacheUsageStatesOnThinPool obtaining return result",
                     "SetEFDCacheUsageStatesOnThinPool");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * Sets the EFD Cache on a FLU.
     * @param EFDCacheSetting : the EFD cache setting
     * @param fluWWN
     * @return The status of the call
     */
    public JNavi_Error SetEFDCacheUsageOnFLU(long EFDCacheSetting,
        String fluWWN) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Param EFDCacheSetting_ = new Param("EFDCacheSetting", EFDCacheSetting);
        Param fluWWN_ = new Param("fluWWN", fluWWN);

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            EFDCacheSetting_,
            fluWWN_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetEFDCacheUsageOnFLU",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetEFDCacheUsageOnFLU obtaining return result",
                     "SetEFDCacheUsageOnFLU");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     * This method will set the raid modulus for pool
     * @param RaidModulus
     * @return The status of the call
     */
    public JNavi_Error SetPoolRaidModulus(long[] RaidModulus) throws Exception
    {
        // retVal stays null when the remote call returns no value.
        JNavi_Error retVal = null;

        // Set up the input parameters
        Value[] RaidModulus_wk = new Value[RaidModulus.length];
        // RaidModulus must not be null. An empty array is sent as an empty array value.
        for (int index = 0; index < RaidModulus.length; index++)
        {
            RaidModulus_wk[index] = new Value(RaidModulus[index]);
        }
        Param RaidModulus_ = new Param("RaidModulus", RaidModulus_wk, "array");

        INaviActualParameter[] inParams = new INaviActualParameter[]
        {
            RaidModulus_,
        };

        // Set up for returning output parameters
        ParamArrayList outList = new ParamArrayList();

        INaviValue work = _naviObject.executeMethod("SetPoolRaidModulus",
             inParams, outList);

        // Marshal the return value
        if (null != work)
        {
            try
            {
                retVal = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(work,
                    "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                    "SetPoolRaidModulus obtaining return result",
                     "SetPoolRaidModulus");
                throw ex;
            }
        }
        return retVal;
    }

    /**
     *  This method will get the NaviProvision_ThinFeatures that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JNaviProvision_ThinFeature[] NaviProvision_ThinFeatureHasThinPools(
        String[] propertyNames)
    {
        // This returns null, not an empty array, when nothing is associated, so callers must check
        // for null before iterating. Unlike the operations above, it declares no checked
        // exception.
        JNaviProvision_ThinFeature[] retVal = null;

        // The association and result class are chosen by these strings, and propertyNames limits
        // what is fetched. The same propertyNames is handed to the factory for each object below.
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinFeatureHasThinPools",
            "NaviProvision_ThinFeature", propertyNames));

        // A null result and an empty result are treated alike, and both give null.
        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JNaviProvision_ThinFeature[count];
            for (int index = 0; index < count; index++)
            {
                // The cast requires the factory to return this wrapper type for each object. Any
                // other class would throw ClassCastException here.
                retVal[index] =
                    JNaviProvision_ThinFeatureFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the NaviProvision_DiskPools that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JNaviProvision_DiskPool[] NaviProvision_DiskPoolHasThinPools(
        String[] propertyNames)
    {
        // This follows the same pattern as the thin feature lookup: it yields null when no disk
        // pool is associated, and propertyNames is used for both the query and each wrapper.
        JNaviProvision_DiskPool[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_DiskPoolHasThinPools",
            "NaviProvision_DiskPool", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JNaviProvision_DiskPool[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JNaviProvision_DiskPoolFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_ThinLUs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_ThinLU[] NaviProvision_ThinPoolHasThinLUs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when the pool has no associated thin LUs.
        JEV_ThinLU[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasThinLUs",
            "EV_ThinLU", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_ThinLU[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_ThinLUFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_MLUs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_MLU[] NaviProvision_ThinPoolHasMLUs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when the pool has no associated MLUs.
        JEV_MLU[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasMLUs",
            "EV_MLU", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_MLU[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_MLUFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_DLUs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_DLU[] NaviProvision_ThinPoolHasDLUs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when the pool has no associated DLUs.
        JEV_DLU[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasDLUs",
            "EV_DLU", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_DLU[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_DLUFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_InternalLUNs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_InternalLUN[] NaviProvision_ThinPoolHasEVInternalLUNs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when there are no associated internal LUNs.
        JEV_InternalLUN[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasEVInternalLUNs",
            "EV_InternalLUN", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_InternalLUN[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_InternalLUNFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_InternalFSLs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_InternalFSL[] NaviProvision_ThinPoolHasEVInternalFSLs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when there are no associated internal FSLs.
        JEV_InternalFSL[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasEVInternalFSLs",
            "EV_InternalFSL", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_InternalFSL[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_InternalFSLFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the NaviProvision_ProcessObjects that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JNaviProvision_ProcessObject[] NaviProvision_ThinPoolHasProcessObject(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when there are no associated process objects.
        JNaviProvision_ProcessObject[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasProcessObject",
            "NaviProvision_ProcessObject", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JNaviProvision_ProcessObject[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JNaviProvision_ProcessObjectFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_DiskDevices that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_DiskDevice[] NaviProvision_ThinPoolHasDisks(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when no disks are associated.
        JEV_DiskDevice[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasDisks",
            "EV_DiskDevice", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_DiskDevice[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_DiskDeviceFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_RAIDGroups that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_RAIDGroup[] NaviProvision_ThinPoolHasRAIDGroups(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when no RAID groups are associated.
        JEV_RAIDGroup[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasRAIDGroups",
            "EV_RAIDGroup", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_RAIDGroup[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_RAIDGroupFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_SPSubsystems that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_SPSubsystem[] NaviProvision_ThinPoolHasParentSubsystem(
        String[] propertyNames)
    {
        // The result is still an array even though the association names a parent subsystem. It is
        // null when nothing is associated.
        JEV_SPSubsystem[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasParentSubsystem",
            "EV_SPSubsystem", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_SPSubsystem[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_SPSubsystemFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the NaviProvision_RecoveryInfo that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JNaviProvision_RecoveryInfo[] NaviProvision_ThinPoolHasRecoveryInfo(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when there is no associated recovery information.
        JNaviProvision_RecoveryInfo[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasRecoveryInfo",
            "NaviProvision_RecoveryInfo", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JNaviProvision_RecoveryInfo[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JNaviProvision_RecoveryInfoFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }

    /**
     *  This method will get the EV_SnapLUs that
     *  relate to this NaviProvision_ThinPool
     *  @param propertyNames the names of the properties that should be retrieved from context
     *  @return the requested objects
     */
    public JEV_SnapLU[] NaviProvision_ThinPoolHasSnapLUs(
        String[] propertyNames)
    {
        // It yields null, not an empty array, when the pool has no associated snap LUs.
        JEV_SnapLU[] retVal = null;

        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviProvision_ThinPoolHasSnapLUs",
            "EV_SnapLU", propertyNames));

        if ((null != objects) && (0 != objects.length))
        {
            int count = objects.length;
            retVal = new JEV_SnapLU[count];
            for (int index = 0; index < count; index++)
            {
                retVal[index] =
                    JEV_SnapLUFactory.Create(objects[index], propertyNames);
            }
        }
        return (retVal);
    }
}
