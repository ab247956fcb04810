/*
 * Wraps a single CIM object that stands for a RAID group, reading its properties by name and
 * invoking its server-side methods on the caller's behalf. The getters pass straight to the
 * object's typed property accessors. GetCapacityAsIfBound and the Bind methods build arrays of
 * named Param values, call executeMethod, and turn a non-null return into a result (a number or an
 * ErrorWrapper). The Bind methods ask the shared version manager whether the CIM server behind the
 * object is at least 6.4.0, 6.5.0 or 6.7.0, and send shorter parameter lists to older servers.
 * GetLunArray follows the EV_HasLun association and wraps each related object in a LunWrapper.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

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
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

/**
 * This class is a wrapper call for the CIM raid_group raid groups
 */
public class RGWrapper
{
  /**
   * The wrapped object that every method reads from or calls into. It is set only by the
   * constructors and never checked for null, so a wrapper built around null fails with a
   * NullPointerException on its first call. It has package access, not private.
   */
  CIMObject _cimObject = null;
  /**
   * One version manager shared by every wrapper, fetched once when the class loads. Each Bind
   * method queries it with this wrapper's _cimObject to pick the capacity parameter form and the
   * length of the parameter list.
   */
  private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  /**
   * Constructor
   */
  public RGWrapper(CIMObject cimObject)
  {
    // Keeps the caller's reference as given; no copy is made and no validation is done.
    _cimObject = cimObject;
  }

  /**
   * Constructor
   */
  public RGWrapper(INaviObject obj)
  {
    // The cast throws ClassCastException at construction if obj is not a CIMObject, so a wrong
    // type fails here and not at a later call.
    _cimObject = (CIMObject)obj;
  }

  /**
   * CIM access
   */
  public CIMObject getCIMObject()
  {
    // Returns the wrapped instance itself, so callers share it with this wrapper.
    return (_cimObject);
  }

//***************************************************************
//***************************************************************

/**
* This method returns the RAID Type of this DiskRAIDGroup instance.
*/
  public int GetRaidType()
    throws NaviAPIException, Exception
  {
    // Reads the RAIDType property as an int; any NaviAPIException or other failure from the
    // accessor reaches the caller unchanged.
    return(_cimObject.getIntProperty("RAIDType"));
  }

//***************************************************************
//***************************************************************

/**
* This method returns the total number of disks currently participating in the
*Raid Group.
*/
  public int GetNumberOfDisks()
    throws NaviAPIException, Exception{

    // Reads NumberOfDisks as an int with no range check or caching; each call asks the object
    // again.
    return(_cimObject.getIntProperty("NumberOfDisks"));
  }

//***************************************************************
//***************************************************************

/**
* This method returns the largest Lun, in blocks, that can currently be bound.
*/
  public long GetLargestUnboundSegmentSize()
    throws NaviAPIException, Exception{

    // Unlike the int getters, this uses the 64-bit accessor and returns long, so a block count
    // above Integer.MAX_VALUE is not truncated here.
    return(_cimObject.getUInt64Property("LargestUnboundSegmentSize"));
  }

//***************************************************************
//***************************************************************

/**
* This method returns the bit mask (field) of RAID Types that this RAID Group
*may support.
*/
  public int GetLegalRAIDTypes()
    throws NaviAPIException, Exception{

    // Returned as a raw int mask, not decoded; callers test individual bits themselves.
    return(_cimObject.getIntProperty("LegalRAIDTypes"));
  }

  public int getRAIDGroupId()
    throws NaviAPIException, Exception{

    // Reads the RAIDGroupID property as an int, in the same way as the other getters.
    return(_cimObject.getIntProperty("RAIDGroupID"));
  }


//***************************************************************
//***************************************************************

/**
* This method returns the total number of Luns currently bound to this RAID
*Group.
*/
  public int GetNumberOfLUNs()
    throws NaviAPIException, Exception{

    // Counts only LUNs already bound; GetLunArray fetches the LUN objects themselves.
    return(_cimObject.getIntProperty("NumberOfLUNs"));
  }

//***************************************************************
//***************************************************************

/**
* This method returns the total number of Luns that can legally be bound to this
*Raid Group. This will take into account the currently allocated Luns and the
*Segments of Disk which have not yet been allocated to any Luns yet.
*/
  public int GetLegalNumberOfLUNs()
    throws NaviAPIException, Exception{

    // Reads a value the object reports; nothing here computes it from NumberOfLUNs or segment
    // sizes.
    return(_cimObject.getIntProperty("LegalNumberOfLUNs"));
  }

//***************************************************************
//***************************************************************

/**
* This method returns True is the RAID Group is in the process of changing type
*or expanding its membership.
*/
  public boolean IsTransitioning()
    throws NaviAPIException, Exception{

    // Read fresh on every call, so a caller polling for the end of a transition sees the current
    // property value each time.
    return(_cimObject.getBooleanProperty("IsTransitioning"));
  }

//***************************************************************
//***************************************************************

/**
* Register for notification on property changes.
*/

  public INaviValue registerNetworkObserver(CIMObserverProperty obv){
    // Passes the observer through and returns whatever value the wrapped object gives back,
    // without looking at it.
    return(_cimObject.registerNetworkObserver(obv));
  }

//***************************************************************
//***************************************************************

/**
* Deregister from notification on property changes.
*/

  public INaviValue deregisterNetworkObserver(CIMObserverProperty obv){
    // Mirrors registerNetworkObserver; callers pass the same observer they registered so it can be
    // removed.
    return(_cimObject.deregisterNetworkObserver(obv));
  }

  public INaviInstanceName getInstanceName()
  {
    // Returns the object's instance name, which identifies this RAID group to the CIM server.
    return _cimObject.getInstanceName();
  }

/**
* This method returns the capacity of a RAID Group if it were to be bound as
*RAIDType, found in rtype
*/

  public long GetCapacityAsIfBound(int rtype)
    throws NaviAPIException, Exception{

    // Starts at -1 so that a null return from the method call comes back as -1 rather than 0; for
    // example, if executeMethod gives null, the caller gets -1, and otherwise the value comes from
    // result.getAsUInt64().
    long capacity = -1;
    // The requested RAID type goes out as the single input parameter named raidType; the value is
    // not checked against GetLegalRAIDTypes here.
    Param p1 = new Param("raidType", rtype);
    INaviActualParameter[] params = new INaviActualParameter[] {p1};
    // Receives any output parameters of the call; this method reads only the return value, not
    // this list.
    ParamArrayList out = new ParamArrayList();
    INaviValue result = _cimObject.executeMethod("GetCapacityAsIfBound",
                                  params,
                                  out);
    if(result != null)
      capacity = result.getAsUInt64();

    return(capacity);
  }

//***************************************************************
//***************************************************************

/**
* This method is used to retrieve an array of Luns bound to this Raid Group.
*/

  public LunWrapper[] GetLunArray()
    throws NaviAPIException, Exception{

    // Fetches the objects linked to this RAID group through the EV_HasLun association; the second
    // and third arguments are passed as an empty string and null.
    INaviValue[] val = _cimObject.associators("EV_HasLun", "", null);
    // Turns the returned values into objects so that each can be handed to the LunWrapper
    // constructor.
    INaviObject[] vals = CIMAPI.NaviValuesToNaviObjects(val);
    // The result has exactly one slot per associated object, in the same order; with no bound LUNs
    // it is an empty array, not null.
    LunWrapper[] lun = new LunWrapper[vals.length];

    for(int i = 0; i < vals.length; i++){
      lun[i] = new LunWrapper(vals[i]);
    }

    return(lun);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type RAID0.
*/

  public ErrorWrapper BindRAID0LUN( int _lun
                                  , boolean _readCacheEnabled
                                  , boolean _writeCacheEnabled
                                  , boolean _autoAssign
                                  , int _spDefaultOwner
                                  , int _sizeQualifier
                                  , long _capacity
                                  , int _partitionLoc
                                  , int _elementSize
                                  , INaviObject _useThisPartition
                                  , int _bindAlignOffset
                                  , boolean _osVersionSupportLunName
                                  , boolean _isNoInitVerifyEnabled
                                  , String _userLunNumber
                                  )
    throws NaviAPIException, Exception{

    // Stays null when the method call returns no value, so callers must check for null before
    // reading the ErrorWrapper.
    ErrorWrapper result = null;
    ParamArrayList out = new ParamArrayList();
    // Each Param pairs the name the server method expects with a value; the name strings are sent
    // exactly as written.
    Param p1 = new Param("LunNumber", _lun);
    Param p2 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p3 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p4 = new Param("AutoAssignEnabled", _autoAssign);
    Param p5 = new Param("SPDefaultOwner", _spDefaultOwner);
    Param p6 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p7 = null;
   // For servers at version 6.4.0 or later the capacity Param is built with an extra true
   // argument; for older servers the two-argument form is used. The same split appears in every
   // Bind method that takes a capacity.
   if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
    p7 = new Param("capacity", _capacity, true);
   else
     p7 = new Param("capacity", _capacity);
    Param p8 = new Param("partitionLocation", _partitionLoc);
    Param p9 = new Param("elementSize", _elementSize);
    // The partition goes out as an object reference tagged with the class name
    // EV_RAIDGroupPartition, not as a plain value.
    Param p10 =  new Param( "useThisPartition"
                          , _useThisPartition
                          , "EV_RAIDGroupPartition"
                          );
    Param p11 = new Param("bindAlignOffset", _bindAlignOffset);
    Param p12 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    // The value sent as UserLunName comes from the argument named _userLunNumber.
    Param p13 = new Param("UserLunName", _userLunNumber);
    // Parameters are sent in the positional order p1 onward, and the shorter lists below drop only
    // trailing entries. Any parameter that only newer servers accept must therefore stay at the
    // end of the list.
    INaviActualParameter[] params = null;

      // At 6.7.0 or later all 13 parameters are sent. Below that, a true _osVersionSupportLunName
      // sends 12, leaving out UserLunName, and false sends 10, also leaving out bindAlignOffset
      // and isNoInitVerify. On a 6.7.0 server the flag is not read at all.
      if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
      {
            params = new INaviActualParameter[] { p1,  p2,  p3,  p4, p5, p6, p7, p8, p9,
                              p10, p11, p12, p13};
      }
     else
     {
      if(_osVersionSupportLunName == true)
      {
         params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                              p5,  p6,  p7,  p8,
                              p9,  p10, p11, p12};
      }
      else
      {
         params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                              p5,  p6,  p7,  p8,
                              p9,  p10
                              };
      }
   }

    // The server method name matches the RAID type; the out list is passed but not read
    // afterwards.
    INaviValue retval = _cimObject.executeMethod("BindRAID0LUN",
                                params,
                                out);

    // A non-null return is wrapped so callers can inspect the status; a null return leaves result
    // as null.
    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type RAID1.
*/

  public ErrorWrapper BindRAID1LUN( int _lun
                                  , int _rebuildTime
                                  , int _verifyTime
                                  , boolean _readCacheEnabled
                                  , boolean _writeCacheEnabled
                                  , boolean _autoAssign
                                  , int _spDefaultOwner
                                  , int _sizeQualifier
                                  , long _capacity
                                  , int _partitionLoc
                                  , int _elementSize
                                  , INaviObject _useThisPartition
                                  , boolean _isNoInitVerifyEnabled
                                  , String  _userLunName
                                  )
    throws NaviAPIException, Exception{

    ErrorWrapper result = null;
    Param p1 = new Param("LunNumber", _lun);
    // Unlike RAID0, the RAID1 call also carries rebuild and verify times in hours, which moves
    // every later parameter two places along.
    Param p2 = new Param("RebuildTimeInHours", _rebuildTime);
    Param p3 = new Param("VerifyTimeInHours", _verifyTime);
    Param p4 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p5 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p6 = new Param("AutoAssignEnabled", _autoAssign);
    Param p7 = new Param("SPDefaultOwner", _spDefaultOwner);
    Param p8 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p9 = null;
   // Same capacity form choice as in BindRAID0LUN: the three-argument Param for servers at 6.4.0
   // or later.
   if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
    p9 = new Param("capacity", _capacity, true);
   else
   p9 = new Param("capacity", _capacity);
    Param p10 = new Param("partitionLocation", _partitionLoc);
    Param p11 = new Param("elementSize", _elementSize);
    Param p12 =  new Param( "useThisPartition"
                          , _useThisPartition
                          , "EV_RAIDGroupPartition"
                          );
    Param p13 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p14 = new Param("UserLunName", _userLunName);
    // RAID1 sends no bind align offset, so p13 and p14 are isNoInitVerify and UserLunName.
    INaviActualParameter[] params = null;
    // Versions are tested from highest to lowest because a 6.7.0 server also passes the 6.5.0
    // test; testing 6.5.0 first would drop UserLunName for it. For example, a 6.6 server fails the
    // 6.7.0 check, passes 6.5.0, and gets 13 parameters without UserLunName.
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
    {

          params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                                     p5,  p6,  p7,  p8,
                                     p9, p10, p11, p12, p13, p14};

    }
    else
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.5.0"))
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                                     p5,  p6,  p7,  p8,
                                     p9, p10, p11, p12, p13};

    }
    else
    {
      // Servers below 6.5.0 get 12 parameters, leaving out both isNoInitVerify and UserLunName.
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                                     p5,  p6,  p7,  p8,
                                     p9, p10, p11, p12};

    }


    // Created only after the parameter list is chosen; like the other Bind methods, its contents
    // are never read here.
    ParamArrayList out = new ParamArrayList();
    INaviValue retval = _cimObject.executeMethod("BindRAID1LUN",
                                params,
                                out);

    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type RAID1_0.
*/

  public ErrorWrapper BindRAID1_0LUN( int _lun
                                    , int _rebuildTime
                                    , int _verifyTime
                                    , boolean _readCacheEnabled
                                    , boolean _writeCacheEnabled
                                    , boolean _autoAssign
                                    , int _spDefaultOwner
                                    , int _sizeQualifier
                                    , long _capacity
                                    , int _partitionLoc
                                    , int _elementSize
                                    , INaviObject _useThisPartition
                                    , int _bindAlignOffset
                                    , boolean _osVersionSupportBindAlignOffset
                                    , boolean _isNoInitVerifyEnabled
                                    , String _userLunName
                                    )
    throws NaviAPIException, Exception{

    ErrorWrapper result = null;
    ParamArrayList out = new ParamArrayList();
    Param p1 = new Param("LunNumber", _lun);
    Param p2 = new Param("RebuildTimeInHours", _rebuildTime);
    Param p3 = new Param("VerifyTimeInHours", _verifyTime);
    Param p4 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p5 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p6 = new Param("AutoAssignEnabled", _autoAssign);
    Param p7 = new Param("SPDefaultOwner", _spDefaultOwner);
    Param p8 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p9 = null;
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
      p9 = new Param("capacity", _capacity, true);
    else
      p9 = new Param("capacity", _capacity);
    Param p10 = new Param("partitionLocation", _partitionLoc);
    Param p11 = new Param("elementSize", _elementSize);
    Param p12 = new Param( "useThisPartition"
                        , _useThisPartition
                        , "EV_RAIDGroupPartition"
                        );
    // The align offset is sent under the lower-case name bindAlignOffset, as in BindRAID0LUN.
    Param p13 = new Param("bindAlignOffset", _bindAlignOffset);
    Param p14 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p15 = new Param("UserLunName", _userLunName);
    INaviActualParameter[] params = null;

      // Servers at 6.7.0 or later get all 15 parameters whatever the flag says. Below that, a true
      // _osVersionSupportBindAlignOffset sends 14, leaving out UserLunName, and false sends 12,
      // leaving out bindAlignOffset and isNoInitVerify as well.
      if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4, p5, p6, p7, p8, p9,
                                    p10, p11, p12, p13, p14, p15};

    }
    else
    {

      // This flag controls isNoInitVerify as well as bindAlignOffset, because both sit at
      // positions 13 and 14 and are kept or dropped together.
      if(_osVersionSupportBindAlignOffset == true)
      {
         params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                                     p5,  p6,  p7,  p8,
                                     p9, p10, p11, p12, p13, p14};
      }
      else
      {
        params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                                    p5,  p6,  p7,  p8,
                                    p9, p10, p11, p12};
      }

    }

    // The 15-, 14- or 12-entry array goes to BindRAID1_0LUN; the return value is handled the same
    // way as in the other Bind methods.
    INaviValue retval = _cimObject.executeMethod("BindRAID1_0LUN",
                                params,
                                out);

    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type RAID3.
*/

  public ErrorWrapper BindRAID3LUN( int _lun
                                  , int _rebuildTime
                                  , int _verifyTime
                                  , boolean _readCacheEnabled
                                  , boolean _writeCacheEnabled
                                  , boolean _autoAssign
                                  , int _spDefaultOwner
                                  , boolean _isNMinusOneGoEnabled
                                  , int _sizeQualifier
                                  , long _capacity
                                  , int _partitionLoc
                                  , int _elementSize
                                  , INaviObject _useThisPartition
                                  , int _bindAlignOffset
                                  , boolean _isNoInitVerifyEnabled
                                  , String  _userLunName
                                  )
    throws NaviAPIException, Exception{

    ErrorWrapper result = null;
    Param p1 = new Param("LunNumber", _lun);
    Param p2 = new Param("RebuildTimeInHours", _rebuildTime);
    Param p3 = new Param("VerifyTimeInHours", _verifyTime);
    Param p4 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p5 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p6 = new Param("AutoAssignEnabled", _autoAssign);
    Param p7 = new Param("SPDefaultOwner", _spDefaultOwner);
    // Only RAID3 sends IsNMinusOneGoEnabled. It takes position 8, so the size qualifier, capacity
    // and every later parameter sit one place further along than in the RAID1 method.
    Param p8 = new Param("IsNMinusOneGoEnabled", _isNMinusOneGoEnabled);

    Param p9 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p10 = null;
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
      p10 = new Param("capacity", _capacity, true);
    else
      p10 = new Param("capacity", _capacity);
    Param p11 = new Param("partitionLocation", _partitionLoc);
    Param p12 = new Param("elementSize", _elementSize);
    Param p13 =  new Param( "useThisPartition"
                          , _useThisPartition
                          , "EV_RAIDGroupPartition"
                          );
    // Sent under the capitalised name BindAlignOffset; since names go out as written, the case
    // here differs from the RAID0 and RAID1_0 calls.
    Param p14 = new Param("BindAlignOffset", _bindAlignOffset);
    Param p15 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p16 = new Param("UserLunName", _userLunName);
    INaviActualParameter[] params = null;
    // 6.7.0 or later gets 16 parameters, 6.5.0 or later gets 15 (no UserLunName), and anything
    // older gets 14 (no isNoInitVerify either). BindAlignOffset is sent at every version.
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
    {
    params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                               p5,  p6,  p7,  p8,
                               p9,  p10, p11, p12,
                               p13, p14, p15, p16};
    }
    else
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.5.0"))
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                             p5,  p6,  p7,  p8,
                             p9,  p10, p11, p12,
                             p13, p14, p15};

    }
    else
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                             p5,  p6,  p7,  p8,
                             p9,  p10, p11, p12,
                             p13, p14};

    }

    ParamArrayList out = new ParamArrayList();
    // As with the other Bind methods, the choice of server method name is the only thing that
    // tells the server which RAID type to bind.
    INaviValue retval = _cimObject.executeMethod("BindRAID3LUN",
                                params,
                                out);

    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type RAID5.
*/

  public ErrorWrapper BindRAID5LUN( int _lun
                                  , int _rebuildTime
                                  , int _verifyTime
                                  , boolean _readCacheEnabled
                                  , boolean _writeCacheEnabled
                                  , boolean _autoAssign
                                  , int _spDefaultOwner
                                  , int _sizeQualifier
                                  , long _capacity
                                  , int _partitionLoc
                                  , int _elementSize
                                  , INaviObject _useThisPartition
                                  , int _bindAlignOffset
                                  , boolean _isNoInitVerifyEnabled
                                  , String _userLunName
			                             )
    throws NaviAPIException, Exception{

    ErrorWrapper result = null;
    Param p1 = new Param("LunNumber", _lun);
    Param p2 = new Param("RebuildTimeInHours", _rebuildTime);
    Param p3 = new Param("VerifyTimeInHours", _verifyTime);
    Param p4 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p5 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p6 = new Param("AutoAssignEnabled", _autoAssign);
    Param p7 = new Param("SPDefaultOwner", _spDefaultOwner);
    // RAID5 takes the same leading parameters as RAID1, and then the align offset at position 13.
    Param p8 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p9 = null;
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
      p9 = new Param("capacity", _capacity, true);
    else
      p9 = new Param("capacity", _capacity);
   Param p10 = new Param("partitionLocation", _partitionLoc);
    Param p11 = new Param("elementSize", _elementSize);
    Param p12 =  new Param( "useThisPartition"
                          , _useThisPartition
                          , "EV_RAIDGroupPartition"
                          );
    // Uses the capitalised name BindAlignOffset, as the RAID3 method does.
    Param p13 = new Param("BindAlignOffset", _bindAlignOffset);
    Param p14 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p15 = new Param("UserLunName", _userLunName);
    INaviActualParameter[] params = null;


      // Highest version first, for the same reason as in BindRAID1LUN: 6.7.0 or later sends 15,
      // 6.5.0 or later sends 14 without UserLunName, and older servers get 13, ending at
      // BindAlignOffset.
      if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
      { params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
			                                  p5,  p6,  p7,  p8,
			                                  p9,  p10, p11, p12,
			                                  p13, p14, p15};}
      else
      if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.5.0"))
      {params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
			                                   p5,  p6,  p7,  p8,
			                                   p9,  p10, p11, p12,
			                                   p13, p14};
      }
    else
	  {
        params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                             p5,  p6,  p7,  p8,
                             p9,  p10, p11, p12,
                             p13};

	  }


    ParamArrayList out = new ParamArrayList();
    // The parameters from the chosen branch are passed to BindRAID5LUN; a null return means the
    // caller gets null.
    INaviValue retval = _cimObject.executeMethod("BindRAID5LUN",
                                params,
                                out);

    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type individual Disk.
*/

  public ErrorWrapper BindDiskLUN( int _lun
                                 , boolean _readCacheEnabled
                                 , boolean _writeCacheEnabled
                                 , boolean _autoAssign
                                 , int _spDefaultOwner
                                 , int _sizeQualifier
                                 , long _capacity
                                 , int _partitionLoc
                                 , int _elementSize
                                 , INaviObject _useThisPartition
                                   , boolean _isNoInitVerifyEnabled
                                 , String _userLunName
                                 )
    throws NaviAPIException, Exception{

    ErrorWrapper result = null;
    // Binding on an individual disk carries no rebuild time, verify time or align offset, so its
    // list is the shortest of the capacity-based Bind methods.
    Param p1 = new Param("LunNumber", _lun);
    Param p2 = new Param("ReadCacheEnabled", _readCacheEnabled);
    Param p3 = new Param("WriteCacheEnabled", _writeCacheEnabled);
    Param p4 = new Param("AutoAssignEnabled", _autoAssign);
    Param p5 = new Param("SPDefaultOwner", _spDefaultOwner);
    Param p6 = new Param("bindSizeQualifier", _sizeQualifier);
    Param p7 = null;
    // Same version-dependent capacity Param as in the other Bind methods.
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.4.0"))
      p7 = new Param("capacity", _capacity, true);
    else
      p7 = new Param("capacity", _capacity);
    Param p8 = new Param("partitionLocation", _partitionLoc);
    Param p9 = new Param("elementSize", _elementSize);
    Param p10 =  new Param( "useThisPartition"
                          , _useThisPartition
                          , "EV_RAIDGroupPartition"
                          );
    Param p11 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p12 = new Param("UserLunName", _userLunName);
    INaviActualParameter[] params = null;


    // 6.7.0 or later sends all 12 parameters, 6.5.0 or later sends 11 without UserLunName, and
    // older servers get 10, which also leaves out isNoInitVerify.
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                               p5,  p6,  p7,  p8,
                               p9,  p10, p11, p12};
    }
    else
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.5.0"))
    {
      params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                               p5,  p6,  p7,  p8,
                               p9,  p10, p11};

    }
    else
    {
        params = new INaviActualParameter[] { p1,  p2,  p3,  p4,
                               p5,  p6,  p7,  p8,
                               p9,  p10};

    }

    ParamArrayList out = new ParamArrayList();
    // Calls BindDiskLUN with the chosen array and turns the return into an ErrorWrapper the same
    // way as the RAID Bind methods.
    INaviValue retval = _cimObject.executeMethod("BindDiskLUN",
                                params,
                                out);

    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

/**
* This method binds a new LUN onto this RAID Group of type Global Spare.
*/

  public ErrorWrapper BindHotSpareLUN(int _lun, int _spOwner, boolean _isNoInitVerifyEnabled, String _userLunName)
    throws NaviAPIException, Exception{

    // A hot spare bind takes no capacity, cache, partition or size arguments, so the capacity
    // version check does not apply here.
    ErrorWrapper result = null;
    Param p1 = new Param("LunNumber", _lun);
    // The owner is sent as SPOwner, not SPDefaultOwner as in the other Bind methods.
    Param p2 = new Param("SPOwner", _spOwner);
    Param p3 = new Param("isNoInitVerify", _isNoInitVerifyEnabled);
    Param p4 = new Param("UserLunName", _userLunName);
    INaviActualParameter[] params = null;
    // Four parameters go to 6.7.0 or later, three to 6.5.0 or later (no UserLunName), and only the
    // LUN number and owner to older servers. The highest version is checked first so a 6.7.0
    // server is not caught by the 6.5.0 branch.
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.7.0"))
    {params = new INaviActualParameter[] { p1,  p2, p3, p4 };
    }
      else
    if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.5.0"))
    { params = new INaviActualParameter[] { p1,  p2, p3  };
    }
    else
    {
      params = new INaviActualParameter[] { p1,  p2  };
    }

    ParamArrayList out = new ParamArrayList();
    // Calls BindHotSpareLUN with the chosen 4-, 3- or 2-entry array.
    INaviValue retval = _cimObject.executeMethod("BindHotSpareLUN",
                                params,
                                out);

    // As in the other Bind methods, the caller gets null if the server returns no value.
    if(retval != null)
      result = new ErrorWrapper(retval);

    return(result);
  }

//***************************************************************
//***************************************************************

}
