package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;


/**
 * This is the definition class for the EV_RAIDGROUPFEATURE_AUTO wrapper class.
 */


public class JEV_RAIDGroupFeatureAuto extends JEV_Feature{
    
    /**
     * This constructor is used when explicitly creating a JEV_RAIDGroupFeatureAuto
     * object from within Java. Its parameters include:
     * @param wrappedObjectNavi        the internal NAVI object that this Java object
     *                                 manages and delegates to.
     */
    public JEV_RAIDGroupFeatureAuto(INaviObject wrappedObjectNavi) {
        // The wrapped object is handed to the superclass, which holds it as _naviObject for every
        // call below.
        super(wrappedObjectNavi);
    }
    
    /**
     * This constructor is used when explicitly creating a JEV_RAIDGroupFeatureAuto
     * object from within Java. Its parameters include:
     * @param wrappedObjectNavi        the internal NAVI object that this Java object
     *                                 manages and delegates to.
     * @param fullyPopulated           True = All NAVI properties are "displayed";
     *                                 False = Only retrieve key properties
     */
    public JEV_RAIDGroupFeatureAuto(INaviObject wrappedObjectNavi, boolean fullyPopulated) {
        // fullyPopulated is passed on unchanged to the superclass.
        super(wrappedObjectNavi, fullyPopulated);
    }
    
    /**
     * This constructor is used when explicitly creating a JEV_RAIDGroupFeatureAuto
     * object from within Java. Its parameters include:
     * @param wrappedObjectNavi        the internal NAVI object that this Java object
     *                                 manages and delegates to.
     * @param keys                     key values
     */
    public JEV_RAIDGroupFeatureAuto(INaviObject wrappedObjectNavi, String[] keys) {
        // keys is passed on unchanged to the superclass.
        super(wrappedObjectNavi, keys);
    }


    /**
     * This constructor is used when explicitly creating a JEV_RAIDGroupFeatureAuto
     * object from within Java. Its parameters include:
     * @param wrappedObjectNavi        the internal NAVI object that this Java object
     *                                 manages and delegates to.
     * @param fullyPopulated           True = All NAVI properties are "displayed";
     *                                 False = Only retrieve key properties
     * @param keys                     key values
     */
    public JEV_RAIDGroupFeatureAuto(INaviObject wrappedObjectNavi, boolean fullyPopulated, String[] keys) {
        // Both flag and keys go to the superclass. This class adds no state of its own.
        super(wrappedObjectNavi, fullyPopulated, keys);
    }

    /**
     * @property NumberOfRAIDGroups
     * This property specifies the number of RAID Groups.
     *
     * 
     * @exception   Exception raised by underlying CIMAPI
     * @return long propertyValue 
     * 
     */

    public long NumberOfRAIDGroups() throws Exception {
        
        long propertyValue = 0;
        
        // The inherited testProperty check runs first, outside the try, so an exception it raises
        // is not logged here.
        testProperty("NumberOfRAIDGroups");
        
        try {
            // Any failure in getting the property, its value or the uint conversion is logged and
            // rethrown, never replaced by a default. The 0 above is returned only if no exception
            // occurs, so it is never the answer to a failure.
            propertyValue = _naviObject.getPropertyByName("NumberOfRAIDGroups").getValue().getAsUInt();

        } catch (Exception ex) {
            // The log text names EV_RAIDGroupFeature. Searches of the log for this property should
            // use that name.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfRAIDGroups " +
                          "in class EV_RAIDGroupFeature","EV_RAIDGroupFeature");
            throw ex;
        }
        
        return propertyValue;
    }
    
    // **********************
    // METHODS
    // **********************

    /**
     * @method CreateRAIDGroup
     * This method creates a RAID group from a physical list of disk.
     *
     * @param diskList                   The input physical disk list.
     * @param rgNumber                   RAID group number to be created.
     * @param priority                   Priority value for the RAID Group
     * @param implicitlyRemove           Want the disks explicitly removed from storage group ?
     * @param raidType                   RAID type of the group to be created
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR CreateRAIDGroup(JEV_DiskDevice[] diskList, long rgNumber, long priority, boolean implicitlyRemove, long raidType) throws Exception {
        INaviValue retval = null;
        // Returns the server's EV_ERROR, or null when none is returned. Exceptions from the call
        // itself propagate without being logged here.
        JEV_ERROR returnedObject = null;

        
        Value[] inDiskList = new Value[diskList.length];
        for( int i = 0 ; i < diskList.length ; i++ )
        {
            // Each disk is sent by instance name. A null entry, or a disk without a wrapped
            // object, throws here before the server is contacted. An empty diskList sends an empty
            // array.
            inDiskList[i] = new Value(diskList[i].getNaviObject().getInstanceName());
        }
        // The third argument marks this parameter as an array. The other inputs are scalars.
        INaviActualParameter disklist = new Param("diskList",inDiskList, "array");
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter priority1 = new Param("priority",priority);
        INaviActualParameter implicitlyRemove1 = new Param("implicitlyRemove",implicitlyRemove);
        INaviActualParameter raidtype = new Param("raidType",raidType);
        // The arguments are built in the javadoc order. Adding a parameter means creating its
        // Param and adding it to this array as well.
        INaviActualParameter[] inArgs = {disklist,rgnumber,priority1,implicitlyRemove1,raidtype };
        ParamArrayList parms = new ParamArrayList();
        

        // parms starts empty and receives any output parameters from the call. This method does
        // not read them.
        retval = _naviObject.executeMethod("CreateRAIDGroup", inArgs, parms);

        if(retval != null)
        {
            try
            {
                // The returned value is copied into an EV_ERROR object before wrapping. The server
                // method name string and the type name "EV_ERROR" must match what the server
                // returns.
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                // The error is wrapped fully populated. The return is null when the server sends
                // no value, so callers check for null before reading any error.
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "CreateRAIDGroup" +
                              "obtaining return result",
                              "CreateRAIDGroup");
                throw ex;
            }

        }


        
        return returnedObject;
    }
    
    
    /**
     * @method CreateRAIDGroupWithPowerSavingSetting
     * This method creates a RAID group from a physical list of disk.
     *
     * @param diskList                   The input physical disk list.
     * @param rgNumber                   RAID group number to be created.
     * @param priority                   Priority value for the RAID Group
     * @param implicitlyRemove           Want the disks explicitly removed from storage group ?
     * @param raidType                   RAID type of the group to be created
     * @param powerSavingEnable          Want the disks explicitly power saving enabled ?                               
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR CreateRAIDGroupWithPowerSavingSetting
                                        (JEV_DiskDevice[] diskList, 
                                         long rgNumber, 
                                         long priority,
                                         boolean implicitlyRemove, 
                                         long raidType,
                                         boolean powerSavingEnable) 
                                                    throws Exception 
    {
        INaviValue retval = null;
        // Returns the EV_ERROR from the server, or null when none is returned.
        JEV_ERROR returnedObject = null;

        
        Value[] inDiskList = new Value[diskList.length];
        for( int i = 0 ; i < diskList.length ; i++ )
        {
            // Disks are sent by instance name, as in CreateRAIDGroup. A null entry throws before
            // the call, and an empty list sends an empty array.
            inDiskList[i] = new Value(diskList[i].getNaviObject().getInstanceName());
        }
        INaviActualParameter disklist = new Param("diskList",inDiskList, "array");
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter priority1 = new Param("priority",priority);
        INaviActualParameter implicitlyRemove1 = new Param("implicitlyRemove",implicitlyRemove);
        INaviActualParameter raidtype = new Param("raidType",raidType);
        // This is the only difference from CreateRAIDGroup. The flag is appended as the last
        // argument.
        INaviActualParameter powersavingenable = new Param("powerSavingEnable",powerSavingEnable);
        INaviActualParameter[] inArgs = {disklist,rgnumber,priority1,implicitlyRemove1,raidtype,powersavingenable };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("CreateRAIDGroupWithPowerSavingSetting", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "CreateRAIDGroupWithPowerSavingSetting" +
                              "obtaining return result",
                              "CreateRAIDGroupWithPowerSavingSetting");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method DestroyRAIDGroup
     * This method destroy the raid group
     *
     * @param raidGroupNumber                   RAID group number to be destroyed.
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR DestroyRAIDGroup(long raidGroupNumber) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR from the server, or null. Only the group number is sent.
        JEV_ERROR returnedObject = null;

        
        // The group is identified by number alone. Nothing in this wrapper checks that it exists
        // first.
        INaviActualParameter raidgroupnumber = new Param("raidGroupNumber",raidGroupNumber);
        INaviActualParameter[] inArgs = {raidgroupnumber };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("DestroyRAIDGroup", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "DestroyRAIDGroup" +
                              "obtaining return result",
                              "DestroyRAIDGroup");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindDiskLUN
     * RGBindDiskLuns can be used for binding a RaidGroupPartition as
     *      the diskpartition.
     *      
     * @param rgNumber                   RAID Group Number to be used.  
     * @param lunNumber                  Requested Lun Number.
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password of the NDB
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindDiskLUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
                                         boolean AutoAssignEnabled, 
                                         long SPDefaultOwner, 
                                         long bindSizeQualifier,
                                         long capacity, 
                                         long partitionLocation, 
                                         long elementSize, 
                                         JEV_RAIDGroupPartition[] useThisPartition,
                                         long ndbPassword, 
                                         boolean isNoInitVerify, 
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null if none. useThisPartition[0] may also have been replaced
        // on return.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        // The names sent are the strings given here, not the Java parameter names. This one begins
        // with a capital L, while rgNumber begins in lower case. Each name must stay exactly as
        // written for the server to match it.
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        // capacity is built with the three-argument Param constructor, unlike the other numeric
        // inputs of this method. Keep that form when editing. freeSpace in
        // GetRAIDGroupsByFreeSpace is built the same way.
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // The partition travels in both directions through useThisPartition. Only element 0 is
        // read here, and it is sent by instance name. The caller must pass an array with at least
        // one element whose wrapped object is set, or an exception is raised before anything
        // reaches the server. After the call the same slot may be overwritten with the partition
        // the server reports back, so the caller should read useThisPartition[0] again rather than
        // keep its own reference.
        INaviActualParameter usethispartition = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // Argument order follows the method's parameters, with useThisPartition sent between
        // elementSize and ndbPassword.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindDiskLUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindDiskLUN" +
                              "obtaining return result",
                              "RGBindDiskLUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Output parameters are processed even when retval was null, so a bind that returns no
        // EV_ERROR can still replace the caller's partition. If turning retval into an EV_ERROR
        // threw above, this loop is never reached and useThisPartition[0] still holds the
        // partition the caller passed in.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            // A null entry in the outputs is skipped, not treated as an error.
            if( outArgs[counter] == null )
            {
                continue;
            }
            // Only an output named exactly "useThisPartition" is used. compareTo is
            // case-sensitive, and outputs under any other name are ignored.
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    // The server may return the partition either as a one-element array or as a
                    // single object, and both shapes are accepted. With an array, only element 0
                    // is used.
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        // A null or zero-length array leaves useThisPartition[0] as the caller set
                        // it. The call then succeeds with the input partition unchanged.
                        if( outArray != null && outArray.length > 0 )
                        {
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        // A single object value is wrapped fully populated and replaces the
                        // caller's partition.
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindDiskLUN","RGBindDiskLUN");
                    // The slot is cleared before rethrowing. After this failure the caller's array
                    // holds null, not the partition it passed in or a partly built one, and the
                    // exception still propagates.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method RGBindHotSpareLUN
     * RGBindHotSpareLUn can be used for creating a HotSpare LUN.
     *
     * @param rgNumber                   Raid Group Number for the HotSpare Lun.
     * @param lunNumber                  Requested LUN Number.
     * @param SPOwner                    Owner SP
     * @param ndbPassword                Password of the NDB.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name        
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindHotSpareLUN(long rgNumber, long lunNumber, long SPOwner, long ndbPassword, boolean isNoInitVerify, String userLunName) throws Exception {
        // Returns the EV_ERROR, or null. No partition is sent and no outputs are read.
        INaviValue retval = null;
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        // The owner is sent as "SPOwner", not "SPDefaultOwner" as in the other bind methods.
        INaviActualParameter spowner = new Param("SPOwner",SPOwner);
        INaviActualParameter ndbpassword1 = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,spowner,ndbpassword1,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindHotSpareLUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindHotSpareLUN" +
                              "obtaining return result",
                              "RGBindHotSpareLUN");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID0LUN
     * RGBindRAID0LUN can be used for creating a RAID0 LUN.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R0 LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password of the NDB
     * @param BindAlignOffset            Bind Align Offset
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID0LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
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
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced by the output step.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Only element 0 is read, and it must be non-null with a wrapped object or the method
        // throws before the call.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // ndbPassword is sent before BindAlignOffset here, the same as in RAID1_0 but the reverse
        // of RAID3 and RAID5.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,bindalignoffset,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID0LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID0LUN" +
                              "obtaining return result",
                              "RGBindRAID0LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Output handling here is the same as in RGBindDiskLUN. Only "useThisPartition" is read,
        // and it overwrites element 0.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first element of an array output is used. A null or empty
                            // array leaves the input partition in place.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID0LUN","RGBindRAID0LUN");
                    // The slot is cleared to null before the exception propagates.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method RGBindRAID1LUN
     * RGBindRAID1LUN can be used for creating a RAID1 LUN.
     * @param rgNumber                   Raid Group Number
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password of the NDB
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name        
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID1LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         int RebuildTimeInHours, 
                                         int VerifyTimeInHours, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
                                         boolean AutoAssignEnabled, 
                                         long SPDefaultOwner, 
                                         long bindSizeQualifier,
                                         long capacity, 
                                         long partitionLocation, 
                                         long elementSize,
                                         JEV_RAIDGroupPartition[] useThisPartition, 
                                         long ndbPassword, 
                                         boolean isNoInitVerify, 
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced afterwards.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        // The rebuild and verify times are int, not long like the other numbers, and are sent as
        // given.
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // The partition must be present in element 0 before the call.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // The times follow lunNumber, and useThisPartition comes right after elementSize.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID1LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID1LUN" +
                              "obtaining return result",
                              "RGBindRAID1LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // The loop runs whether or not an EV_ERROR came back, so the partition can change even on
        // a null result.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Element 0 of an array output is used, and an empty array is ignored.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID1LUN","RGBindRAID1LUN");
                    // After a failure to read the output, element 0 is null rather than the input
                    // partition.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method RGBindRAID3LUN
     * RGBindRAID3LUN can be used for creating a RAID3 LUN.
     *
     * @param rgNumber                   Raid Group Number
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param isNMinusOneGoEnabled       N-1 go enabled ?
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset            Bind Align Offset
     * @param ndbPassword                Password of the NDB
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID3LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         int RebuildTimeInHours, 
                                         int VerifyTimeInHours, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
                                         boolean AutoAssignEnabled, 
                                         long SPDefaultOwner, 
                                         boolean isNMinusOneGoEnabled, 
                                         long bindSizeQualifier,
                                         long capacity, 
                                         long partitionLocation, 
                                         long elementSize, 
                                         JEV_RAIDGroupPartition[] useThisPartition, 
                                         long BindAlignOffset, 
                                         long ndbPassword, 
                                         boolean isNoInitVerify, 
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter isnminusonego_enabled = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must be set before calling, or the method throws before the server is
        // contacted.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // BindAlignOffset is sent before ndbPassword in this method.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,isnminusonego_enabled,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID3LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID3LUN" +
                              "obtaining return result",
                              "RGBindRAID3LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the "useThisPartition" output is used, and null entries are skipped.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first returned partition is kept, and an empty array leaves
                            // the input unchanged.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID3LUN","RGBindRAID3LUN");
                    // The slot is nulled before rethrowing.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID5LUN
     * RGBindRAID5LUNs can be used for creating a RAID5 LUN.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R5 LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours 
     * @param VerifyTimeinHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset            Bind Align Offset
     * @param ndbPassword                Password of the NDB
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID5LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         int RebuildTimeInHours, 
                                         int VerifyTimeinHours, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
                                         boolean AutoAssignEnabled, 
                                         long SPDefaultOwner, 
                                         long bindSizeQualifier,
                                         long capacity, 
                                         long partitionLocation, 
                                         long elementSize, 
                                         JEV_RAIDGroupPartition[] useThisPartition, 
                                         long BindAlignOffset, 
                                         long ndbPassword, 
                                         boolean isNoInitVerify, 
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        // This method sends the verify time under "VerifyTimeinHours" with a lower-case i. The
        // RAID1, RAID3 and RAID1_0 methods send "VerifyTimeInHours". Each method keeps its own
        // spelling, so copying a line from one method to another changes the name the server
        // receives.
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeinHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must hold a wrapped partition before the call.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // BindAlignOffset precedes ndbPassword, as in the RAID3 bind.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID5LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID5LUN" +
                              "obtaining return result",
                              "RGBindRAID5LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Outputs are handled as in the other binds: only the partition, written to element 0.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element of an array output replaces the caller's
                            // partition, and an empty array leaves it unchanged.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID5LUN","RGBindRAID5LUN");
                    // Element 0 becomes null when reading the output fails.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method RGBindRAIDHi5LUN
     * RGBindRAIDHi5LUN can be used for creating a RAID 5 LUN on existing RAID 3 Raidgroup.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R5 LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours 
     * @param VerifyTimeinHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset            Bind Align Offset
     * @param ndbPassword                Password of the NDB
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAIDHi5LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         int RebuildTimeInHours, 
                                         int VerifyTimeinHours, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
                                         boolean AutoAssignEnabled, 
                                         long SPDefaultOwner, 
                                         long bindSizeQualifier,
                                         long capacity, 
                                         long partitionLocation, 
                                         long elementSize, 
                                         JEV_RAIDGroupPartition[] useThisPartition, 
                                         long BindAlignOffset, 
                                         long ndbPassword, 
                                         boolean isNoInitVerify, 
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. The argument list matches RGBindRAID5LUN, and only the
        // server method name differs.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeinHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // The partition in element 0 is required, since it is read without a check.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        // The argument set is the same as the RAID5 bind, but the server method "RGBindRAIDHi5LUN"
        // is invoked.
        retval = _naviObject.executeMethod("RGBindRAIDHi5LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAIDHi5LUN" +
                              "obtaining return result",
                              "RGBindRAIDHi5LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the "useThisPartition" output is read. It replaces element 0 or leaves it as is
        // when empty.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first array element is used, and an empty or null array changes
                            // nothing.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAIDHi5LUN","RGBindRAIDHi5LUN");
                    // Element 0 is cleared before the exception propagates.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method RGBindRAID1_0LUN
     * RGBindRAID1_0LUN can be used for creating a RAID10 LUN.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R10 LUN.
     * @param lunNumber                  Requested Lun number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password of the NDB
     * @param BindAlignOffset            Bind Align Offset
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID1_0LUN
                                        (long rgNumber, 
                                         long lunNumber, 
                                         int RebuildTimeInHours, 
                                         int VerifyTimeInHours, 
                                         boolean readCacheEnabled, 
                                         boolean writeCacheEnabled, 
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
                                         String userLunName) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must be non-null with a wrapped object.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // ndbPassword precedes BindAlignOffset here, the reverse of the RAID3 and RAID5 binds.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,bindalignoffset,isnoinitverify,userlunname };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID1_0LUN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID1_0LUN" +
                              "obtaining return result",
                              "RGBindRAID1_0LUN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Outputs are handled as in the other binds. Only the partition is taken back.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first element of an array output is kept.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID1_0LUN","RGBindRAID1_0LUN");
                    // Element 0 becomes null when the output cannot be read.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        

        
        return returnedObject;
    }

    /**
     * @method GetRAIDGroupByNumber
     * This method returns a new EV_RAIDGROUP object if a RG exists for the given parameter else NULL.
     *
     * @param rgNumber                   RG Number
     *
     * 
     * @return  JEV_RAIDGroup
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_RAIDGroup GetRAIDGroupByNumber(long rgNumber) throws Exception {
        INaviValue retval = null;
        // Returns null when the server reports no group for rgNumber. Otherwise the result is a
        // fully populated wrapper.
        JEV_RAIDGroup returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter[] inArgs = {rgnumber };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRAIDGroupByNumber", inArgs, parms);

        if(retval != null)
        {
            try
            {
                // The returned value is used as the object directly. The bind methods instead copy
                // their EV_ERROR through WrapperUtility, so the two paths are not interchangeable.
                INaviObject naviObj = retval.getAsObject();
                returnedObject = JEV_RAIDGroupFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRAIDGroupByNumber" +
                              "obtaining return result",
                              "GetRAIDGroupByNumber");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method GetRAIDGroupByNumberA
     * This method returns a new EV_RAIDGROUP object if a RG exists for the given parameter else NULL.
     *
     * @param rgNumber                   RG Number
     *
     * 
     * @return  JEV_RAIDGroup
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_RAIDGroup GetRAIDGroupByNumberA(long rgNumber) throws Exception {
        INaviValue retval = null;
        // This is the same call pattern as GetRAIDGroupByNumber but invokes the server method
        // "GetRAIDGroupByNumberA". Null means no group was returned.
        JEV_RAIDGroup returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter[] inArgs = {rgnumber };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRAIDGroupByNumberA", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = retval.getAsObject();
                returnedObject = JEV_RAIDGroupFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRAIDGroupByNumberA" +
                              "obtaining return result",
                              "GetRAIDGroupByNumberA");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method GetRAIDGroupByKey
     * This method returns a new EV_RAIDGROUP object if a RG exists for the given parameter else NULL.
     *
     * @param rgKey                   RG Key
     *
     * 
     * @return  JEV_RAIDGroup
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_RAIDGroup GetRAIDGroupByKey(String[] rgKey) throws Exception {
        INaviValue retval = null;
        // Returns null when no group is found. The caller's rgKey[0] may still be rewritten by the
        // output step below.
        JEV_RAIDGroup returnedObject = null;

        
        // Only rgKey[0] is sent; any further elements are ignored. The array must have at least
        // one element, and that same slot is overwritten below with the key the server reports.
        INaviActualParameter rgkey = new Param("rgKey",rgKey[0]);
        INaviActualParameter[] inArgs = {rgkey };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRAIDGroupByKey", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = retval.getAsObject();
                returnedObject = JEV_RAIDGroupFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRAIDGroupByKey" +
                              "obtaining return result",
                              "GetRAIDGroupByKey");
                throw ex;
            }

        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            // The key comes back under the same name "rgKey" and replaces the caller's rgKey[0].
            // Any other output name is skipped.
            if( outArgs[counter].getName().compareTo("rgKey") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        // There is no length check here. An empty output array raises an exception
                        // inside this try, and the handler below then sets the slot to
                        // "unavailable" and rethrows.
                        rgKey[0] = outArgs[counter].getValue().getAsArray()[0].getAsString();
                    }
                    else 
                    {
                        rgKey[0] = outArgs[counter].getValue().getAsString();
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter rgKey in method " +
                            "GetRAIDGroupByKey","GetRAIDGroupByKey");
                    // On any failure to read the output key, the caller's slot holds the marker
                    // "unavailable" rather than the key it sent. The exception is still rethrown,
                    // so callers that catch it must not reuse rgKey[0] as a real key.
                    rgKey[0] = "unavailable";
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method GetAvailableRAIDGroupIDs
     * Returns an uint32 array indicating valid raid group id values.
     *
     * 
     * @return  long[]
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public long[] GetAvailableRAIDGroupIDs() throws Exception {
        INaviValue retval = null;
        // The result is null when the server returns no value at all, and a possibly empty array
        // otherwise. Callers must handle both.
        long[] returnedObject = null;

        
        // This call takes no inputs, so an empty argument array is sent.
        INaviActualParameter[] inArgs = {};
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetAvailableRAIDGroupIDs", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviValue[] naviArray = retval.getAsArray();
                // If the server returns a value that yields a null array, reading its length
                // throws inside this try. That is logged and rethrown like any other conversion
                // failure. An empty array gives an empty long[], not null.
                int len = naviArray.length;
                returnedObject = new long[len];

                for(int i = 0; i < len; i++)
                {
                    // Each ID is held in a long, which covers the whole uint32 range the javadoc
                    // names, 0 to 4294967295. For example, the ID 3000000000 fits.
                    returnedObject[i] = naviArray[i].getAsUInt();
                }
             } 
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetAvailableRAIDGroupIDs" +
                              "obtaining return result",
                              "GetAvailableRAIDGroupIDs");
                throw ex;
            }
        }

        return returnedObject;
    }

    /**
     * @method GetRGMinNumberOfDisks
     * Returns an uint32 indicating minimum no of disks for a RAIDGroup of type specified.
     *
     * @param raidType                   RAID Type
     *
     * 
     * @return  long
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public long GetRGMinNumberOfDisks(long raidType) throws Exception {
        INaviValue retval = null;
        // The method returns 0 when the server gives no result, which a caller cannot tell apart
        // from a real count of 0.
        long returnedObject = 0;

        
        INaviActualParameter raidtype = new Param("raidType",raidType);
        INaviActualParameter[] inArgs = {raidtype };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRGMinNumberOfDisks", inArgs, parms);

        if(retval != null)
        {
            try
            {
                // Held as a long so the full uint32 range fits, for example 4294967295.
                returnedObject = retval.getAsUInt();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRGMinNumberOfDisks" +
                              "obtaining return result",
                              "GetRGMinNumberOfDisks");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method GetRGMaxNumberOfDisks
     * Returns an uint32 indicating maximum no of disks for a RAIDGroup of type specified.
     *
     * @param raidType                   RAID Type
     *
     * 
     * @return  long
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public long GetRGMaxNumberOfDisks(long raidType) throws Exception {
        INaviValue retval = null;
        // The method returns 0 when no result comes back, which is the same as a reported maximum
        // of 0.
        long returnedObject = 0;

        
        INaviActualParameter raidtype = new Param("raidType",raidType);
        INaviActualParameter[] inArgs = {raidtype };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRGMaxNumberOfDisks", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsUInt();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRGMaxNumberOfDisks" +
                              "obtaining return result",
                              "GetRGMaxNumberOfDisks");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method IsProactiveSpareSupported
     * Checks whether proactive sparing is supported for the RAID type specified.
     *
     * @param type                   RAID Type
     *
     * 
     * @return  boolean
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public boolean IsProactiveSpareSupported(long type) throws Exception {
        INaviValue retval = null;
        // The method returns false both when the server says false and when it returns nothing, so
        // the two cases look the same to callers.
        boolean returnedObject = false;

        
        INaviActualParameter type1 = new Param("type",type);
        // The RAID type is sent under the name "type", not "raidType".
        INaviActualParameter[] inArgs = {type1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("IsProactiveSpareSupported", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "IsProactiveSpareSupported" +
                              "obtaining return result",
                              "IsProactiveSpareSupported");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method CanRaidGroupDefrag
     * This method checks the raid group defragmentation capability.
     *
     * @param type                   RAID Type
     *
     * 
     * @return  boolean
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public boolean CanRaidGroupDefrag(long type) throws Exception {
        INaviValue retval = null;
        // A missing result reads as false, the same as "cannot defragment".
        boolean returnedObject = false;

        
        INaviActualParameter type1 = new Param("type",type);
        // The RAID type is sent under the name "type".
        INaviActualParameter[] inArgs = {type1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("CanRaidGroupDefrag", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "CanRaidGroupDefrag" +
                              "obtaining return result",
                              "CanRaidGroupDefrag");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method CanRaidGroupExpand
     * This method checks the raid group expansion capability.
     *
     * @param type                   RAID Type
     *
     * 
     * @return  boolean
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public boolean CanRaidGroupExpand(long type) throws Exception {
        INaviValue retval = null;
        // A missing result reads as false, the same as "cannot expand".
        boolean returnedObject = false;

        
        INaviActualParameter type1 = new Param("type",type);
        // The RAID type is sent under the name "type".
        INaviActualParameter[] inArgs = {type1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("CanRaidGroupExpand", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "CanRaidGroupExpand" +
                              "obtaining return result",
                              "CanRaidGroupExpand");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method UpdateRGFeature
     *  Updates the embedded information to reflect the newly sent information.
     *
     * @param RightHandSide                   Feature holding the new information
     *
     * 
     * @return  boolean
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public boolean UpdateRGFeature(JEV_RAIDGroupFeature RightHandSide) throws Exception {
        INaviValue retval = null;
        // A missing result reads as false. Callers cannot tell "not updated" from "no answer".
        boolean returnedObject = false;

        
        // The other feature is sent by its instance name, not as an object. A null RightHandSide,
        // or one without a wrapped object, throws before the call is made.
        INaviActualParameter righthandside = new Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] inArgs = {righthandside };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("UpdateRGFeature", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "UpdateRGFeature" +
                              "obtaining return result",
                              "UpdateRGFeature");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method CallUpdate
     *  Invokes the CallUpdate method with the given source feature.
     *
     * @param updateSource                   Source feature of the update
     *
     * 
     * @return  boolean
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    @Override
    public boolean CallUpdate(JEV_Feature updateSource) throws Exception {
        INaviValue retval = null;
        // This overrides the inherited CallUpdate. The work is done by the server method of the
        // same name on this object.
        boolean returnedObject = false;

        
        // The source feature is sent by instance name only. A null updateSource throws before the
        // call, and false is returned when no result comes back.
        INaviActualParameter updatesource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inArgs = {updatesource };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("CallUpdate", inArgs, parms);

        if(retval != null)
        {
            try
            {
                returnedObject = retval.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "CallUpdate" +
                              "obtaining return result",
                              "CallUpdate");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method GetStatus
     * Returns the status strings of this feature.
     *
     * 
     * @return  String[]
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    @Override
    public String[] GetStatus() throws Exception {
        INaviValue retval = null;
        // This overrides the inherited GetStatus. The result is null when no value comes back, and
        // may be an empty array when the server reports no status.
        String[] returnedObject = null;

        
        // This call takes no inputs, so an empty argument array is sent.
        INaviActualParameter[] inArgs = {};
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetStatus", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviValue[] naviArray = retval.getAsArray();
                int len = naviArray.length;
                returnedObject = new String[len];

                for(int i = 0; i < len; i++)
                {
                    // Each element is read as a string. A non-string element throws, and the whole
                    // result is discarded after logging.
                    returnedObject[i] = naviArray[i].getAsString();
                }
             } 
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetStatus" +
                              "obtaining return result",
                              "GetStatus");
                throw ex;
            }
        }

        return returnedObject;
    }

    /**
     * @method GetRAIDGroupsByFreeSpace
     * This method returns the EV_RAIDGROUP objects matching the given free space.
     *
     * @param freeSpace                   Free space
     *
     * 
     * @return  JEV_RAIDGroup[]
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_RAIDGroup[] GetRAIDGroupsByFreeSpace(long freeSpace) throws Exception {
        INaviValue retval = null;
        // The result is null when no value comes back. Otherwise it holds one wrapper per returned
        // RAID group, in server order.
        JEV_RAIDGroup[] returnedObject = null;

        
        INaviActualParameter freespace = new Param("freeSpace",freeSpace,true);
        INaviActualParameter[] inArgs = {freespace };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("GetRAIDGroupsByFreeSpace", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviValue[] naviArray = retval.getAsArray();
                // If the returned array is null, this line throws inside the try, and the error is
                // logged and rethrown.
                int len = naviArray.length;
                returnedObject = new JEV_RAIDGroup[len];

                for(int i = 0; i < len; i++)
                {
                    // Each group is wrapped fully populated. If any one element fails to convert,
                    // the exception discards the whole array, so no partial list is ever returned.
                    returnedObject[i] = JEV_RAIDGroupFactory.Create(naviArray[i].getAsObject(), true);
                }
             } 
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "GetRAIDGroupsByFreeSpace" +
                              "obtaining return result",
                              "GetRAIDGroupsByFreeSpace");
                throw ex;
            }
        }

        return returnedObject;
    }

    /**
     * @method RGBindLUNwithWWN
     * RGBindLUN can be used for creating LUN's with different RAID types on a RAID Group.
     *
     * @param wwn                   WWN for the LUN
     * @param raidType                   RAID type of lun to be created.
     * @param rgNumber                   RG to which the LUN should be associated
     * @param lunNumber                   LUN number to be used for the newly created RAID.
     * @param RebuildTimeInHours                   Rebuild time in hours
     * @param VerifyTimeinHours                   Verify Time in Hours
     * @param readCacheEnabled                   ReadCache Enabled value for the newly created raid 
     * @param writeCacheEnabled                   WriteCache Enabled value for the newly created raid 
     * @param AutoAssignEnabled                   AutoAssign Enabled value for the newly created raid 
     * @param SPDefaultOwner                   Which SP Owns this newly created raid
     * @param isNMinusOneGoEnabled                   Is N-1 go enabled
     * @param bindSizeQualifier                   Bind size qualifier
     * @param capacity                   Capacity of the newly created RAID
     * @param partitionLocation                   Partition location
     * @param elementSize                   Element Size of the newly created RAID
     * @param useThisPartition                   Use this partition to put the newly created raid      
     * @param BindAlignOffset                   Bind Align offset
     * @param ndbPassword                   Password used to Open the NDB, if any.
     * @param isNoInitVerify                   Is No Init Verify
     * @param userLunName                   User defined name for the Lun to be created.
     * @param parityElements                   Parity Elements
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindLUNwithWWN(String wwn, long raidType, long rgNumber, long lunNumber, int RebuildTimeInHours, 
                                       int VerifyTimeinHours, boolean readCacheEnabled, boolean writeCacheEnabled, 
                                       boolean AutoAssignEnabled, long SPDefaultOwner, boolean isNMinusOneGoEnabled, 
                                       long bindSizeQualifier, long capacity, long partitionLocation, long elementSize, 
                                       JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset, long ndbPassword, 
                                       boolean isNoInitVerify, String userLunName, long parityElements) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced by the output step.
        JEV_ERROR returnedObject = null;

        // Here the WWN is the first argument and raidType the second. The per-type WWN methods
        // instead send the WWN near the end, so the order is not shared between variants.
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // The RAID type travels as a number, and this one method covers all types the server
        // accepts.
        INaviActualParameter raidtype = new Param("raidType",raidType);
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeinHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        // Sent as "IsNMinusOneGoEnabled" with a capital I.
        INaviActualParameter isnminusonego_enabled = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must hold a wrapped partition, or the call never happens.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword1 = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        // parityElements is sent only by this method and RGBindRAID5LUNwithWWN, as the last
        // argument.
        INaviActualParameter parityelements = new Param("parityElements",parityElements);
        // The order is WWN, raidType, then the shared bind inputs, ending with parityElements.
        INaviActualParameter[] inArgs = {wwn1,raidtype,rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,isnminusonego_enabled,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword1,isnoinitverify,userlunname,parityelements };
        ParamArrayList parms = new ParamArrayList();

        retval = _naviObject.executeMethod("RGBindLUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindLUNwithWWN" +
                              "obtaining return result",
                              "RGBindLUNwithWWN");
                throw ex;
            }
        }
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        // The output step is the same as in the other binds. It runs whether or not an EV_ERROR
        // was returned.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element is used, and an empty array keeps the input
                            // partition.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindLUNwithWWN","RGBindLUNwithWWN");
                    // Element 0 is nulled before rethrowing.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }

        return returnedObject;
    }

    /**
     * @method RGBindDiskLUNwithWWN
     * RGBindDiskLuns can be used for binding a RaidGroupPartition as               
     *      the diskpartition.
     *                                                                                                                
     * @param rgNumber                   RAID Group Number to be used.  
     * @param lunNumber                  Requested Lun Number.
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                   Password to open the NDB if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindDiskLUNwithWWN(long rgNumber, long lunNumber, 
                                           boolean readCacheEnabled, 
                                           boolean writeCacheEnabled, 
                                           boolean AutoAssignEnabled, 
                                           long SPDefaultOwner, 
                                           long bindSizeQualifier,
                                           long capacity, 
                                           long partitionLocation, 
                                           long elementSize, 
                                           JEV_RAIDGroupPartition[] useThisPartition,
                                           long ndbPassword, 
                                           boolean isNoInitVerify, 
                                           String userLunName, String wwn) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 is read without a check and must be set.
        INaviActualParameter usethispartition = new Param("useThisPartition", useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // The WWN is the last argument, after UserLunName.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindDiskLUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindDiskLUNwithWWN" +
                              "obtaining return result",
                              "RGBindDiskLUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the "useThisPartition" output is read, and null entries are skipped.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first array element is used.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindDiskLUNwithWWN","RGBindDiskLUNwithWWN");
                    // Element 0 becomes null on failure.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindHotSpareLUNwithWWN
     * RGBindHotSpareLuns can be used for binding a RaidGroupPartition as a hot spare.
     *                                                                                           
     * @param rgNumber                   RAID Group Number to be used.  
     * @param lunNumber                  Requested Lun Number.
     * @param SPOwner                    Owner SP
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name                    
     * @param wwn                   WWN of the hot spare thats being bound.
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindHotSpareLUNwithWWN(long rgNumber, long lunNumber, long SPOwner, long ndbPassword, boolean isNoInitVerify, String userLunName, String wwn) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. No partition is involved.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        // Sent as "SPOwner", as in RGBindHotSpareLUN.
        INaviActualParameter spowner = new Param("SPOwner",SPOwner);
        INaviActualParameter ndbpassword1 = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // This is the same list as RGBindHotSpareLUN with the WWN added at the end.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,spowner,ndbpassword1,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindHotSpareLUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindHotSpareLUNwithWWN" +
                              "obtaining return result",
                              "RGBindHotSpareLUNwithWWN");
                throw ex;
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID0LUNwithWWN
     * RGBindRAID0Luns can be used for binding a RaidGroupPartition as RG Based Raid 0.
     *                                                                                          
     * @param rgNumber                   RAID Group Number to be used.  
     * @param lunNumber                  Requested Lun Number.
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password to open the NDB, if any.
     * @param BindAlignOffset                   Bind Align offset
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID0LUNwithWWN(long rgNumber, long lunNumber, 
                                            boolean readCacheEnabled, 
                                            boolean writeCacheEnabled, 
                                            boolean AutoAssignEnabled, 
                                            long SPDefaultOwner, 
                                            long bindSizeQualifier,
                                            long capacity, 
                                            long partitionLocation, 
                                            long elementSize, 
                                            JEV_RAIDGroupPartition[] useThisPartition,
                                            long ndbPassword, long BindAlignOffset, 
                                            boolean isNoInitVerify, 
                                            String userLunName, String wwn)
                                            throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must hold a wrapped partition.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // ndbPassword, then BindAlignOffset, then the WWN last.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,bindalignoffset,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID0LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID0LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID0LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // The partition output replaces element 0, and other outputs are ignored.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element only, and an empty array leaves the input
                            // unchanged.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID0LUNwithWWN","RGBindRAID0LUNwithWWN");
                    // Element 0 is set to null before the exception propagates.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID1LUNwithWWN
     * RGBindRAID1LUNs can be used for creating a RAID1 LUN on a RAID Group.
     *                                                                                              
     * @param rgNumber                   Raid Group Number fo be used for creating the R1  LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID1LUNwithWWN(long rgNumber, long lunNumber, 
                                            int RebuildTimeInHours, 
                                            int VerifyTimeInHours, 
                                            boolean readCacheEnabled, 
                                            boolean writeCacheEnabled, 
                                            boolean AutoAssignEnabled, 
                                            long SPDefaultOwner, 
                                            long bindSizeQualifier,
                                            long capacity, 
                                            long partitionLocation, 
                                            long elementSize,
                                            JEV_RAIDGroupPartition[] useThisPartition, 
                                            long ndbPassword, 
                                            boolean isNoInitVerify, 
                                            String userLunName, String wwn) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 is required before the call.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // This is the same order as RGBindRAID1LUN with the WWN appended.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID1LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID1LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID1LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // The output step is as in RGBindRAID1LUN.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first returned partition is kept.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID1LUNwithWWN","RGBindRAID1LUNwithWWN");
                    // Element 0 becomes null on failure.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID3LUNwithWWN
     * RGBindRAID3LUNs can be used for creating a RAID3 LUN on a RAID Group.
     *                                                                                              
     * @param rgNumber                   Raid Group Number for the R3 LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param isNMinusOneGoEnabled       N-1 go enabled ?
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset            Bind Align offset
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID3LUNwithWWN(long rgNumber, long lunNumber, 
                                            int RebuildTimeInHours, 
                                            int VerifyTimeInHours, 
                                            boolean readCacheEnabled, 
                                            boolean writeCacheEnabled, 
                                            boolean AutoAssignEnabled, 
                                            long SPDefaultOwner, 
                                            boolean isNMinusOneGoEnabled, 
                                            long bindSizeQualifier,
                                            long capacity, 
                                            long partitionLocation, 
                                            long elementSize, 
                                            JEV_RAIDGroupPartition[] useThisPartition,
                                            long BindAlignOffset, 
                                            long ndbPassword, 
                                            boolean isNoInitVerify, 
                                            String userLunName, String wwn) throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        // Sent as "IsNMinusOneGoEnabled".
        INaviActualParameter isnminusonego_enabled = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must be set.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // This is the same order as RGBindRAID3LUN with the WWN appended.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,isnminusonego_enabled,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID3LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID3LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID3LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the partition output is used.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element only, and an empty array changes nothing.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID3LUNwithWWN","RGBindRAID3LUNwithWWN");
                    // Element 0 is nulled before rethrowing.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        
        return returnedObject;
    }

    /**
     * @method RGBindRAID5LUNwithWWN
     * RGBindRAID5LUNs can be used for creating a RAID5 LUN on a RAID Group.
     *                                                                                              
     * @param rgNumber                   Raid Group Number fo be used for creating the R5  LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset            Bind Align offset
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     * @param parityElements                   # elements involved in the parity
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID5LUNwithWWN(long rgNumber, long lunNumber, 
                                            int RebuildTimeInHours, 
                                            int VerifyTimeInHours, 
                                            boolean readCacheEnabled, 
                                            boolean writeCacheEnabled, 
                                            boolean AutoAssignEnabled, 
                                            long SPDefaultOwner, 
                                            long bindSizeQualifier,
                                            long capacity, 
                                            long partitionLocation, 
                                            long elementSize, 
                                            JEV_RAIDGroupPartition[] useThisPartition,
                                            long BindAlignOffset, 
                                            long ndbPassword, 
                                            boolean isNoInitVerify, 
                                            String userLunName,
                                            String wwn, long parityElements)
                                            throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        // The Java parameter is VerifyTimeInHours, but the name sent is "VerifyTimeinHours" with a
        // lower-case i. The string, not the parameter, is what reaches the server.
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must hold a wrapped partition.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        INaviActualParameter parityelements = new Param("parityElements",parityElements);
        // This is the RAID5 order with the WWN and then parityElements appended.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname,wwn1,parityelements };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID5LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID5LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID5LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // The partition output replaces element 0.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first array element is used.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID5LUNwithWWN","RGBindRAID5LUNwithWWN");
                    // Element 0 becomes null on failure.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }
        
        return returnedObject;
    }

    /**
     * @method RGBindRAIDHi5LUNwithWWN
     * RGBindRAIDHi5LUN can be used for creating a RAID 5 LUN on existing RAID 3 Raidgroup.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R5 LUN.
     * @param lunNumber                  Requested LUN Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours 
     * @param VerifyTimeinHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset                   Bind Align offset
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAIDHi5LUNwithWWN(long rgNumber, long lunNumber, 
                                              int RebuildTimeInHours, 
                                              int VerifyTimeinHours, 
                                              boolean readCacheEnabled, 
                                              boolean writeCacheEnabled, 
                                              boolean AutoAssignEnabled, 
                                              long SPDefaultOwner, 
                                              long bindSizeQualifier,
                                              long capacity, 
                                              long partitionLocation, 
                                              long elementSize, 
                                              JEV_RAIDGroupPartition[] useThisPartition,
                                              long BindAlignOffset, 
                                              long ndbPassword, 
                                              boolean isNoInitVerify,
                                              String userLunName, String wwn)
                                              throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. The arguments match RGBindRAID5LUNwithWWN without
        // parityElements.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeinHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 is required before the call.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        // The argument set is the same as the RAID5 WWN bind minus parityElements, but the server
        // method "RGBindRAIDHi5LUNwithWWN" is invoked.
        retval = _naviObject.executeMethod("RGBindRAIDHi5LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAIDHi5LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAIDHi5LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the partition output is read back.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element only, and an empty array keeps the input.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAIDHi5LUNwithWWN","RGBindRAIDHi5LUNwithWWN");
                    // Element 0 is nulled before rethrowing.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method RGBindRAID1_0LUNwithWWN
     * RGBindRAID1_0LUN can be used for creating a RAID10 LUN on a RAID Group.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R10 LUN.
     * @param lunNumber                  Requested Lun number.
     * @param RebuildTimeInHours         Rebuild Time in Hours
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param elementSize                Element size
     * @param useThisPartition           Which Partition to use for binding
     * @param ndbPassword                Password to open the NDB, if any.
     * @param BindAlignOffset                   Bind Align offset
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */

    public JEV_ERROR RGBindRAID1_0LUNwithWWN(long rgNumber, long lunNumber, 
                                              int RebuildTimeInHours, 
                                              int VerifyTimeInHours, 
                                              boolean readCacheEnabled, 
                                              boolean writeCacheEnabled, 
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
                                              String userLunName, String wwn)
                                              throws Exception {
        INaviValue retval = null;
        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        // Sent with a capital I, as in the RAID1_0 bind without WWN.
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeInHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        INaviActualParameter elementsize = new Param("elementSize",elementSize);
        // Element 0 must be set.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // This is the same order as RGBindRAID1_0LUN with the WWN appended.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,elementsize,usethispartition,ndbpassword,bindalignoffset,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID1_0LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID1_0LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID1_0LUNwithWWN");
                throw ex;
            }
        }
        

        
        // Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // The output step is as in the other binds.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // Only the first array element is kept.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID1_0LUNwithWWN","RGBindRAID1_0LUNwithWWN");
                    // Element 0 becomes null on failure.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }
        }

        return returnedObject;
        
    }
    
    /**
     * @method RGBindRAID6LUNwithWWN
     * RGBindRAID6LUN can be used for creating a RAID6 LUN on a RAID Group.
     *
     * @param rgNumber                   Raid Group Number fo be used for creating the R6 LUN.
     * @param lunNumber                  Requested Lun Number.
     * @param RebuildTimeInHours         Rebuild Time in Hours 
     * @param VerifyTimeInHours          Verify Time in Hours
     * @param readCacheEnabled           Read Cache Enabled ?
     * @param writeCacheEnabled          Write Cache Enabled ?
     * @param AutoAssignEnabled          AutoAssignEnabled ?
     * @param SPDefaultOwner             Owner SP
     * @param bindSizeQualifier          Bind Size qualifier
     * @param capacity                   Bind Size
     * @param partitionLocation          Partition Location
     * @param useThisPartition           Which Partition to use for binding
     * @param BindAlignOffset                   Bind Align offset
     * @param ndbPassword                Password to open the NDB, if any.
     * @param isNoInitVerify             No Init Verify flag
     * @param userLunName                User LUN Name 
     * @param wwn                   WWN of the Lun thats being bound
     *
     * 
     * @return  JEV_ERROR, or null if no result was returned
     * @exception   Exception raised by underlying CIMAPI
     * 
     */
    
    public JEV_ERROR RGBindRAID6LUNwithWWN(long rgNumber, long lunNumber, 
                                            int RebuildTimeInHours, 
                                            int VerifyTimeInHours, 
                                            boolean readCacheEnabled, 
                                            boolean writeCacheEnabled, 
                                            boolean AutoAssignEnabled, 
                                            long SPDefaultOwner, 
                                            long bindSizeQualifier,
                                            long capacity, 
                                            long partitionLocation, 
                                            JEV_RAIDGroupPartition[] useThisPartition,
                                            long BindAlignOffset, 
                                            long ndbPassword, 
                                            boolean isNoInitVerify,
                                            String userLunName, String wwn)
                                            throws Exception {
        INaviValue retval = null;

        // Returns the EV_ERROR, or null. useThisPartition[0] may be replaced.
        JEV_ERROR returnedObject = null;

        
        INaviActualParameter rgnumber = new Param("rgNumber",rgNumber);
        INaviActualParameter lunnumber = new Param("LunNumber",lunNumber);
        INaviActualParameter rebuildtimeinhours = new Param("RebuildTimeInHours",RebuildTimeInHours);
        // As in the RAID5 methods, the verify time is sent as "VerifyTimeinHours" with a
        // lower-case i, although the Java parameter spells it with a capital I.
        INaviActualParameter verifytimeinhours = new Param("VerifyTimeinHours",VerifyTimeInHours);
        INaviActualParameter readcacheenabled = new Param("ReadCacheEnabled",readCacheEnabled);
        INaviActualParameter writecacheenabled = new Param("WriteCacheEnabled",writeCacheEnabled);
        INaviActualParameter autoassignenabled = new Param("AutoAssignEnabled",AutoAssignEnabled);
        INaviActualParameter spdefaultowner = new Param("SPDefaultOwner",SPDefaultOwner);
        INaviActualParameter bindsizequalifier = new Param("bindSizeQualifier",bindSizeQualifier);
        INaviActualParameter capacity1 = new Param("capacity",capacity,true);
        INaviActualParameter partitionlocation = new Param("partitionLocation",partitionLocation);
        // This RAID6 bind sends no elementSize, so the argument list is one shorter than the RAID5
        // version. useThisPartition follows partitionLocation directly.
        INaviActualParameter usethispartition = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
        INaviActualParameter bindalignoffset = new Param("BindAlignOffset",BindAlignOffset);
        INaviActualParameter ndbpassword = new Param("ndbPassword",ndbPassword);
        INaviActualParameter isnoinitverify = new Param("isNoInitVerify",isNoInitVerify);
        INaviActualParameter userlunname = new Param("UserLunName",userLunName);
        INaviActualParameter wwn1 = new Param("WWN",wwn);
        // BindAlignOffset precedes ndbPassword, and the WWN is last.
        INaviActualParameter[] inArgs = {rgnumber,lunnumber,rebuildtimeinhours,verifytimeinhours,readcacheenabled,writecacheenabled,autoassignenabled,spdefaultowner,bindsizequalifier,capacity1,partitionlocation,usethispartition,bindalignoffset,ndbpassword,isnoinitverify,userlunname,wwn1 };
        ParamArrayList parms = new ParamArrayList();
        

        retval = _naviObject.executeMethod("RGBindRAID6LUNwithWWN", inArgs, parms);

        if(retval != null)
        {
            try
            {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(retval, "EV_ERROR");
                returnedObject = JEV_ERRORFactory.Create(naviObj, true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method " +
                              "RGBindRAID6LUNwithWWN" +
                              "obtaining return result",
                              "RGBindRAID6LUNwithWWN");
                throw ex;
            }
        }

// Processing output parameters
        
        INaviActualParameter outArgs[] = (INaviActualParameter[]) parms.toArray(new INaviActualParameter[parms.size()]);
        
        // Only the partition output is used, and other names are skipped.
        for( int counter = 0 ; counter < outArgs.length ; counter++ )
        {
            if( outArgs[counter] == null )
            {
                continue;
            }
            if( outArgs[counter].getName().compareTo("useThisPartition") == 0 ) 
            {
                try
                {
                    if( outArgs[counter].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray = outArgs[counter].getValue().getAsArray();
                        if( outArray != null && outArray.length > 0 )
                        {
                            // The first element only, and an empty array changes nothing.
                            useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else 
                    {
                        useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(outArgs[counter].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) 
                {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method " +
                            "RGBindRAID6LUNwithWWN","RGBindRAID6LUNwithWWN");
                    // Element 0 is nulled before rethrowing.
                    useThisPartition[0] = null;
                    throw ex;
                }
            }

        }


        
        return returnedObject;
    }

    /**
     * @method EV_HasRAIDGroup
     * Returns the RAID groups associated with this feature through EV_HasRAIDGroup.
     *                         
     * @param keys
     * @return the associated RAID groups, or null if there are none
     */
    public JEV_RAIDGroup [] EV_HasRAIDGroup(String [] keys)
    {
        // Returns null, not an empty array, when no group is associated. Unlike the methods above,
        // it declares no checked exception.
        JEV_RAIDGroup [] returnArray = null;
        INaviObject [] naviArray = null;
        
        //get a hold of associated classes
        INaviValue [] naviVal = _naviObject.associators("EV_HasRAIDGroup", "EV_RAIDGroup", keys);
        // The associated values are turned into objects before wrapping. A null or empty result
        // leaves returnArray null.
        naviArray = CIMAPI.NaviValuesToNaviObjects(naviVal);
        //wrap each associated object
        if ((naviArray != null) && (naviArray.length != 0))
        {
            int numOfElements = naviArray.length;
            returnArray = new JEV_RAIDGroup[numOfElements];
            for (int i = 0; i < numOfElements; i++)
            {
                    // The same keys used to query are passed to each wrapper.
                    returnArray[i]=JEV_RAIDGroupFactory.Create(naviArray[i],keys);
            }
        }
        return returnArray;
    }
}
