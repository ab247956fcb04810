/*
 * Wraps one CIM object that carries RAID group properties and turns typed Java calls into property
 * reads and remote method calls on it. The simple getters read named properties through
 * CloneViewUtility.GetProperty, each with its own fallback value. GetCapacityAsIfBound,
 * HasFreeSpace, ConvertRAIDMapToLUNMap and the Bind* methods work the same way: each packs its
 * arguments into named Param objects, calls executeMethod, and turns the returned INaviValue into
 * a Java value or an ErrorWrapper. GetLunArray follows the EV_HasLun association to wrap the
 * related LUNs. The only state is the wrapped object, set by a constructor and used by every call.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Holds nothing but the wrapped object, so every answer comes from that object or from a remote
 * call made through it; nothing is cached in the wrapper.
 */
public class RGWrapper {	
	
	/**
	 * Package-private, so other classes in this package can read or replace it directly. Every
	 * method dereferences it without a null check, so a wrapper built around null throws
	 * NullPointerException on its first call.
	 */
	CIMObject _cimObject = null;

    /**
     * Stores the given reference as is; no copy is made and no validation is done.
     */
    public RGWrapper(CIMObject o)
	{
        _cimObject = o;
	}

    /**
     * Takes the generic interface but casts it to CIMObject, so the argument must really be a
     * CIMObject or this throws ClassCastException; a null argument passes the cast and is stored
     * as null.
     */
    public RGWrapper(INaviObject o)
    {
        _cimObject = (CIMObject)o;
    }

    /**
     * Returns the same instance the wrapper uses, so calls made on it act on exactly the object
     * every method here works with.
     */
    public CIMObject getCIMObject() {
        return _cimObject;
    }

    /**
     * Passes -1 as the fallback value, as the other code- or ID-style getters here do
     * (LegalRAIDTypes, LegalNumberOfLUNs, RAIDGroupID); the count-style getters pass 0 instead.
     */
    public int GetRaidType()
    {
        return CloneViewUtility.GetProperty(_cimObject, "RAIDType", -1);
    }

    /**
     * Count-style getter with 0 as the fallback, matching NumberOfLUNs and
     * LargestUnboundSegmentSize.
     */
    public int GetNumberOfDisks()
    {
        return CloneViewUtility.GetProperty(_cimObject, "NumberOfDisks", 0);
    }

    /**
     * Returned as an int, whereas GetCapacityAsIfBound and the capacity argument of the bind
     * methods use long.
     */
    public int GetLargestUnboundSegmentSize()
    {
        return CloneViewUtility.GetProperty(_cimObject, "LargestUnboundSegmentSize", 0);
    }

    /**
     * The property comes back as one int and is returned unchanged; any decoding of it is left to
     * the caller.
     */
    public int GetLegalRAIDTypes()
    {
        return CloneViewUtility.GetProperty(_cimObject, "LegalRAIDTypes", -1);
    }

    public int GetLegalNumberOfLUNs()
    {
        return CloneViewUtility.GetProperty(_cimObject, "LegalNumberOfLUNs", -1);
    }

    /**
     * Lower-case "get" prefix, unlike its neighbours, but it works the same way: it reads
     * RAIDGroupID with -1 as the fallback.
     */
    public int getRAIDGroupId()
    {
        return CloneViewUtility.GetProperty(_cimObject, "RAIDGroupID", -1);
    }

    public int GetNumberOfLUNs()
    {
        return CloneViewUtility.GetProperty(_cimObject, "NumberOfLUNs", 0);
    }

    /**
     * The boolean overload of GetProperty is used here with false as the fallback value.
     */
    public boolean IsTransitioning()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsTransitioning", false);
    }

    /**
     * Pure delegation: the filter goes straight to the wrapped object, and the returned INaviValue
     * is not inspected here, so any status it carries is for the caller to check.
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty filter) {
        return _cimObject.registerNetworkObserver(filter);
    }

    /**
     * Mirror of registerNetworkObserver; it also passes the result back unchecked.
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty filter) {
        return _cimObject.deregisterNetworkObserver(filter);
    }

    /**
     * Returns the wrapped object's instance name; the wrapper adds nothing of its own.
     */
    public INaviInstanceName getInstanceName(){
        return _cimObject.getInstanceName();
    }


    /**
     * Calls the remote GetCapacityAsIfBound method with a RAID type and returns its answer as a
     * long. It returns -1 when executeMethod gives null or when converting the answer throws; both
     * cases are only logged, so callers must treat -1 as "no answer" and not as a capacity.
     * Exceptions thrown by executeMethod itself are outside the try and propagate to the caller.
     */
    public long GetCapacityAsIfBound(int raidType)
    {
        // Starts at -1 so that each failure path below leaves a value no real capacity takes.
        long result = -1L;

        // The single argument goes under the key "raidType"; the same key pattern of one named
        // Param is used by HasFreeSpace and ConvertRAIDMapToLUNMap.
        Param        p0       = new Param("raidType", raidType);
        INaviActualParameter[] params   = new INaviActualParameter[] {p0};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("GetCapacityAsIfBound", params, retVals);
        // A null return skips the conversion entirely and leaves result at -1.
        if (retValue != null)
        {
        	try {
                // The result of getAsUInt is stored in a long; if the conversion throws, result
                // keeps its initial -1.
                result = retValue.getAsUInt();
	        }
	    	catch (NaviAPIException e)		{
	            JNfxLog.ERROR("NaviAPIException in GetCapacityAsIfBound()",
				              "RGWrapper");
            }
	    	catch (Exception e)	{
	            JNfxLog.ERROR("Exception in GetCapacityAsIfBound()",
                              "RGWrapper");
            }
        }
        return result;
    }

    /**
     * Follows the EV_HasLun association from the wrapped object and wraps each related object in a
     * LunWrapper. The output array has the same length and order as the association results, so no
     * associated LUNs gives an empty array, not null.
     */
    public LunWrapper[] GetLunArray()
    {
        INaviObject[]  instances = CIMAPI.NaviValuesToNaviObjects(_cimObject.associators("EV_HasLun", "", null));
        // Sized from the association results so each index i maps one-to-one to instances[i].
        LunWrapper[]   results   = new LunWrapper[instances.length];

        for (int i=0;i<instances.length;i++)
        {
            results[i] = new LunWrapper(instances[i]);
        }

        return results;
    }

    /**
     * Asks the remote BindRAID0LUN method to bind a LUN, sending ten named parameters. Unlike the
     * RAID1, RAID1_0, RAID3 and RAID5 variants, it sends no rebuild or verify times. It returns an
     * ErrorWrapper built from the remote return value, or null when executeMethod returns null, so
     * callers must check for null before inspecting the error.
     */
    public ErrorWrapper BindRAID0LUN(int           unboundLunNumber, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind)
    {
        // Stays null unless the remote call returns a value, which is the only way this method
        // reports "no result".
        ErrorWrapper eResult           = null;

        // The local is named NumberOfDisks but carries unboundLunNumber under the key LunNumber;
        // every bind method in this class builds this first parameter the same way.
        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        // The owner goes under the key SPDefaultOwner here and in every other bind method except
        // BindHotSpareLUN, which uses SPOwner.
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        // The three-argument Param form passes the class name EV_RAIDGroupPartition along with the
        // partition object; every bind method except BindHotSpareLUN sends the partition this way.
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        // The array follows the method's argument order, with the partition last.
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        // Exceptions from executeMethod are not caught in any bind method, so they reach the
        // caller directly.
        INaviValue            retValue = _cimObject.executeMethod("BindRAID0LUN", params, retVals);

        // Any non-null return, success or failure, is wrapped, and the ErrorWrapper is left for
        // the caller to interpret.
        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }


    /**
     * Same as BindRAID0LUN plus RebuildTimeInHours and VerifyTimeInHours, placed right after the
     * LUN number, for twelve parameters sent to the remote BindRAID1LUN method; it returns null
     * when the remote call returns null.
     */
    public ErrorWrapper BindRAID1LUN(int           unboundLunNumber, 
        int           rebuildTimeInHours, 
        int           verifyTimeInHours, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind)
    {
        ErrorWrapper eResult           = null;

        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param RebuildTimeInHours       = new Param("RebuildTimeInHours",rebuildTimeInHours);
        Param VerifyTimeInHours        = new Param("VerifyTimeInHours",verifyTimeInHours);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        // Rebuild and verify times sit in positions two and three of the array, before the cache
        // flags, in this method, in BindRAID1_0LUN, in BindRAID3LUN and in BindRAID5LUN.
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     RebuildTimeInHours,
                                                                     VerifyTimeInHours,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        INaviValue            retValue = _cimObject.executeMethod("BindRAID1LUN", params, retVals);

        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }

    /**
     * Its parameter list is identical to BindRAID1LUN's, and only the remote method name
     * BindRAID1_0LUN differs; a change to one list is not applied to the other automatically.
     */
    public ErrorWrapper BindRAID1_0LUN(int           unboundLunNumber, 
        int           rebuildTimeInHours, 
        int           verifyTimeInHours, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind)
    {
        ErrorWrapper eResult           = null;

        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param RebuildTimeInHours       = new Param("RebuildTimeInHours",rebuildTimeInHours);
        Param VerifyTimeInHours        = new Param("VerifyTimeInHours",verifyTimeInHours);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     RebuildTimeInHours,
                                                                     VerifyTimeInHours,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        INaviValue            retValue = _cimObject.executeMethod("BindRAID1_0LUN", params, retVals);

        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }

    /**
     * The widest bind call, with fourteen parameters: the BindRAID1LUN set plus
     * IsNMinusOneGoEnabled, which comes right after the default owner, and BindAlignOffset at the
     * very end, after the partition. It sends them to the remote BindRAID3LUN method and returns
     * null on a null return.
     */
    public ErrorWrapper BindRAID3LUN(int           unboundLunNumber, 
        int           rebuildTimeInHours, 
        int           verifyTimeInHours, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        boolean       isNMinusOneGoEnabled,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind,
        int           bindAlignOffset)
    {
        ErrorWrapper eResult           = null;

        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param RebuildTimeInHours       = new Param("RebuildTimeInHours",rebuildTimeInHours);
        Param VerifyTimeInHours        = new Param("VerifyTimeInHours",verifyTimeInHours);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        // The key sent is IsNMinusOneGoEnabled; the local's different capitalisation stays on the
        // Java side and is not sent to the remote method.
        Param IsNMinusOneGOEnabledObj  = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        // The alignment offset is the only parameter placed after the partition, here and in
        // BindRAID5LUN.
        Param bindAlignOffsetObj       = new Param("BindAlignOffset",bindAlignOffset);
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     RebuildTimeInHours,
                                                                     VerifyTimeInHours,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     IsNMinusOneGOEnabledObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj,
                                                                     bindAlignOffsetObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        INaviValue            retValue = _cimObject.executeMethod("BindRAID3LUN", params, retVals);

        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }

    /**
     * Takes the thirteen BindRAID3LUN parameters without IsNMinusOneGoEnabled, that is the
     * BindRAID1LUN set plus BindAlignOffset as the last entry, and sends them to the remote
     * BindRAID5LUN method.
     */
    public ErrorWrapper BindRAID5LUN(int           unboundLunNumber, 
        int           rebuildTimeInHours, 
        int           verifyTimeInHours, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind,
        int           bindAlignOffset)
    {
        ErrorWrapper eResult           = null;

        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param RebuildTimeInHours       = new Param("RebuildTimeInHours",rebuildTimeInHours);
        Param VerifyTimeInHours        = new Param("VerifyTimeInHours",verifyTimeInHours);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        Param bindAlignOffsetObj       = new Param("BindAlignOffset",bindAlignOffset);
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     RebuildTimeInHours,
                                                                     VerifyTimeInHours,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj,
                                                                     bindAlignOffsetObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        INaviValue            retValue = _cimObject.executeMethod("BindRAID5LUN", params, retVals);

        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }

    /**
     * Same ten parameters as BindRAID0LUN, sent to the remote BindDiskLUN method; it has no
     * rebuild, verify, N-minus-one or alignment settings.
     */
    public ErrorWrapper BindDiskLUN(int           unboundLunNumber, 
        boolean       readCacheEnabled, 
        boolean       writeCacheEnabled,
        boolean       autoAssignEnabled,
        int           DefaultOwner,
        int           bindSizeQualifier,
        long          capacity,
        int           partitionLocation, 
        int           elementSize,
        INaviObject   partitionToBind)
    {
        ErrorWrapper eResult           = null;

        Param NumberOfDisks            = new Param("LunNumber",unboundLunNumber);
        Param ReadCacheEnabled         = new Param("ReadCacheEnabled",readCacheEnabled);
        Param WriteCacheEnabled        = new Param("WriteCacheEnabled",writeCacheEnabled);
        Param AutoAssignEnabled        = new Param("AutoAssignEnabled",autoAssignEnabled);
        Param DefaultOwnerObj          = new Param("SPDefaultOwner",DefaultOwner);
        Param bindSizeQualifierObj     = new Param("bindSizeQualifier",bindSizeQualifier);
        Param capacityObj              = new Param("capacity",capacity);
        Param partitionLocationObj     = new Param("partitionLocation",partitionLocation);
        Param elementSizeObj           = new Param("elementSize",elementSize);
        Param partitionToBindObj       = new Param("useThisPartition",partitionToBind,"EV_RAIDGroupPartition");
        INaviActualParameter[] params  = new INaviActualParameter[] {NumberOfDisks,
                                                                     ReadCacheEnabled,
                                                                     WriteCacheEnabled,
                                                                     AutoAssignEnabled,
                                                                     DefaultOwnerObj,
                                                                     bindSizeQualifierObj,
                                                                     capacityObj,
                                                                     partitionLocationObj,
                                                                     elementSizeObj,
                                                                     partitionToBindObj
                                                                   };
        ParamArrayList        retVals  = new ParamArrayList();
        INaviValue            retValue = _cimObject.executeMethod("BindDiskLUN", params, retVals);

        if (retValue != null)
        {
            eResult = new ErrorWrapper(retValue);
        }

        return eResult;
    }


    /**
     * The smallest bind call: only a LUN number and an owner under the key SPOwner, with no
     * capacity, cache flags or partition. It returns null when the remote call returns null,
     * otherwise an ErrorWrapper.
     */
    public ErrorWrapper BindHotSpareLUN(int lunNumber,
        int spOwner)
    {
        ErrorWrapper eResult = null;
        Param LunNumber  = new Param("LunNumber",lunNumber);
        Param SPOwner = new Param("SPOwner",spOwner);
        INaviActualParameter[] params = new INaviActualParameter[] {LunNumber,SPOwner};
        ParamArrayList retVals = new ParamArrayList();
        INaviValue retValue = _cimObject.executeMethod("BindHotSpareLUN", params, retVals);

        if (retValue != null) {
            eResult = new ErrorWrapper(retValue);
        }
        return eResult;
    }


    /**
     * Asks the remote HasFreeSpace method whether requestedFreeSpace is available. It returns
     * false both for a real "no" and for every failure to get or read an answer, such as a null
     * return or a conversion exception, so false does not prove the space is lacking.
     */
    public boolean HasFreeSpace(long  requestedFreeSpace)
    {
        // Starts false so each failure path reports no free space.
        boolean result = false;

        Param        p0       = new Param("requestedFreeSpace", requestedFreeSpace);
        INaviActualParameter[] params   = new INaviActualParameter[] {p0};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("HasFreeSpace", params, retVals);
        if (retValue != null)
        {
        	try {
                // If getAsBool throws, result keeps its initial false and the error is only
                // logged.
                result = retValue.getAsBool();
	        }
	    	catch (NaviAPIException e)		{
	            JNfxLog.ERROR("NaviAPIException on executeMethod HasFreeSpace on Raid group (clone version)",
				              "RGWrapper");
            }
	    	catch (Exception e)	{
	            JNfxLog.ERROR("Exception on executeMethod HasFreeSpace on Raid group (clone version)",
                              "RGWrapper");
            }
        }
        return result;
    }
	
	/**
	 * Sends an int bitmap to the remote ConvertRAIDMapToLUNMap method and returns the converted
	 * int. It returns 0 both when executeMethod returns null and when the answer cannot be read as
	 * an int, and that 0 looks the same as a real result of 0.
	 */
	public int ConvertRAIDMapToLUNMap(int bitmap)
	{

        int result = 0;

        Param        bitmapObj   = new Param("bitmap", bitmap);

        INaviActualParameter[] params   = new INaviActualParameter[] {bitmapObj};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("ConvertRAIDMapToLUNMap", params, retVals);
        if (retValue != null)
        {
        	try {
                // Read with getAsInt (signed), unlike the unsigned read in GetCapacityAsIfBound.
                result = retValue.getAsInt();
	        }
	    	catch (NaviAPIException e)		{
	            JNfxLog.ERROR("NaviAPIException on executeMethod ConvertRAIDMapToLUNMap on Raid group (clone version)",
                              "RGWrapper");
            }
	    	catch (Exception e)	{
	            JNfxLog.ERROR("Exception on executeMethod ConvertRAIDMapToLUNMap on Raid group (clone version)",
                              "RGWrapper");
            }
        }
        // Holds 0 from the initialiser on either failure path.
        return result;
	}
}
