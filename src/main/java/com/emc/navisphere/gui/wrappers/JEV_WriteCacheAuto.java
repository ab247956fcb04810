/*
 * Exposes the properties and two callable methods of a write-cache object held in the inherited
 * _naviObject. Each property getter calls testProperty with the property name. It then reads that
 * property by the same name and converts it to a long with getAsUInt or to a boolean with
 * getAsBool. Any lookup or conversion exception is logged under the tag EV_WriteCache and
 * rethrown. The two methods build a one-element parameter array, call executeMethod on the same
 * object and convert its result, falling back to false or 0 when no value comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_WriteCacheAuto extends JEV_MemoryPartition
{
  /**
   * All four constructors pass their arguments through unchanged to JEV_MemoryPartition, so what
   * fetchPropertiesFlag and propList do is decided there, not in this class.
   */
  public JEV_WriteCacheAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_WriteCacheAuto(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    super(naviObject, fetchPropertiesFlag);
  }

  public JEV_WriteCacheAuto(INaviObject naviObject, String[] propList)
  {
    super(naviObject, propList);
  }

  public JEV_WriteCacheAuto(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    super(naviObject, fetchPropertiesFlag, propList);
  }

  /**
   * Every getter below follows the same three steps as this one: testProperty with the name, a
   * by-name lookup with the identical string, then conversion. When a property is renamed, both
   * strings and the name in the log message have to change together.
   */
  public long WriteCacheHitRatio()
  throws Exception
  {
    // The initial 0 only satisfies Java's definite-assignment rule; it is never returned for a
    // failed read, because the catch block rethrows.
    long rval = (long)0;
    // testProperty runs before the try block, so anything it throws reaches the caller without the
    // EV_WriteCache log entry written below.
    testProperty("WriteCacheHitRatio");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheHitRatio").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      // The tag and message name the CIM class EV_WriteCache, the same class name
      // JEV_WriteCacheFactory matches, not this Java class.
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheHitRatio in class EV_WriteCache","EV_WriteCache");
      // Rethrowing the original exception lets callers tell a failed read apart from a genuine
      // value of 0.
      throw ex;
    }
    return rval;
  }

  public long PageSize()
  throws Exception
  {
    long rval = (long)0;
    testProperty("PageSize");
    try
    {
      rval = _naviObject.getPropertyByName("PageSize").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property PageSize in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * The accessor chosen for each property sets the Java return type: getAsBool and boolean here,
   * getAsUInt and long for the sizes, counts and percentages.
   */
  public boolean IsWriteCacheMirrored()
  throws Exception
  {
    boolean rval = false;
    testProperty("IsWriteCacheMirrored");
    try
    {
      rval = _naviObject.getPropertyByName("IsWriteCacheMirrored").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheMirrored in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * HighWaterMark and LowWaterMark are separate reads returned as they are; no ordering between
   * the two is checked here.
   */
  public long HighWaterMark()
  throws Exception
  {
    long rval = (long)0;
    testProperty("HighWaterMark");
    try
    {
      rval = _naviObject.getPropertyByName("HighWaterMark").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property HighWaterMark in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long LowWaterMark()
  throws Exception
  {
    long rval = (long)0;
    testProperty("LowWaterMark");
    try
    {
      rval = _naviObject.getPropertyByName("LowWaterMark").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property LowWaterMark in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * The page counts, percentages and flush counters that follow are returned without scaling, so a
   * percent value of 45 comes back as 45, not 0.45.
   */
  public long NumberOfWritePages()
  throws Exception
  {
    long rval = 0;
    testProperty("NumberOfWritePages");
    try
    {
      rval = _naviObject.getPropertyByName("NumberOfWritePages").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfWritePages in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long NumberOfPeerWritePages()
  throws Exception
  {
    long rval = 0;
    testProperty("NumberOfPeerWritePages");
    try
    {
      rval = _naviObject.getPropertyByName("NumberOfPeerWritePages").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfPeerWritePages in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long NumberOfUnassignedPages()
  throws Exception
  {
    long rval = 0;
    testProperty("NumberOfUnassignedPages");
    try
    {
      rval = _naviObject.getPropertyByName("NumberOfUnassignedPages").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfUnassignedPages in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long PercentDirtyPages()
  throws Exception
  {
    long rval = 0;
    testProperty("PercentDirtyPages");
    try
    {
      rval = _naviObject.getPropertyByName("PercentDirtyPages").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property PercentDirtyPages in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long PercentPagesOwned()
  throws Exception
  {
    long rval = 0;
    testProperty("PercentPagesOwned");
    try
    {
      rval = _naviObject.getPropertyByName("PercentPagesOwned").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property PercentPagesOwned in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long HighWaterMarkFlushOnCount()
  throws Exception
  {
    long rval = 0;
    testProperty("HighWaterMarkFlushOnCount");
    try
    {
      rval = _naviObject.getPropertyByName("HighWaterMarkFlushOnCount").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property HighWaterMarkFlushOnCount in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long IdleFlushOnCount()
  throws Exception
  {
    long rval = 0;
    testProperty("IdleFlushOnCount");
    try
    {
      rval = _naviObject.getPropertyByName("IdleFlushOnCount").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IdleFlushOnCount in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long LowWaterMarkFlushOffCount()
  throws Exception
  {
    long rval = 0;
    testProperty("LowWaterMarkFlushOffCount");
    try
    {
      rval = _naviObject.getPropertyByName("LowWaterMarkFlushOffCount").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property LowWaterMarkFlushOffCount in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long WriteCacheFlushCount()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheFlushCount");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheFlushCount").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheFlushCount in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long WriteCacheBlocksFlushes()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheBlocksFlushes");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheBlocksFlushes").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheBlocksFlushes in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * The three max-size getters read three separate properties; this class computes no relation
   * between them.
   */
  public long WriteCacheMaxSize()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheMaxSize");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheMaxSize").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSize in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long WriteCacheMaxSizeBase()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheMaxSizeBase");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheMaxSizeBase").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSizeBase in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public long WriteCacheMaxSizeWithGWCAEnabled()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheMaxSizeWithGWCAEnabled");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheMaxSizeWithGWCAEnabled").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSizeWithGWCAEnabled in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public boolean WriteCacheEnable()
  throws Exception
  {
    boolean rval = false;
    testProperty("WriteCacheEnable");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheEnable").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheEnable in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * WriteCacheState comes back as a raw unsigned number; no mapping from its values to named
   * states is defined in this class.
   */
  public long WriteCacheState()
  throws Exception
  {
    long rval = 0;
    testProperty("WriteCacheState");
    try
    {
      rval = _naviObject.getPropertyByName("WriteCacheState").getValue().getAsUInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property WriteCacheState in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  /**
   * The Supported and Enabled flags are read independently; nothing here checks that an enabled
   * flag implies its supported flag.
   */
  public boolean IsVaultFaultOverrideSupported()
  throws Exception
  {
    boolean rval = false;
    testProperty("IsVaultFaultOverrideSupported");
    try
    {
      rval = _naviObject.getPropertyByName("IsVaultFaultOverrideSupported").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideSupported in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public boolean IsVaultFaultOverrideEnabled()
  throws Exception
  {
    boolean rval = false;
    testProperty("IsVaultFaultOverrideEnabled");
    try
    {
      rval = _naviObject.getPropertyByName("IsVaultFaultOverrideEnabled").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideEnabled in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public boolean IsGWCASupported()
  throws Exception
  {
    boolean rval = false;
    testProperty("IsGWCASupported");
    try
    {
      rval = _naviObject.getPropertyByName("IsGWCASupported").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsGWCASupported in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  public boolean IsGWCAEnabled()
  throws Exception
  {
    boolean rval = false;
    testProperty("IsGWCAEnabled");
    try
    {
      rval = _naviObject.getPropertyByName("IsGWCAEnabled").getValue().getAsBool();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsGWCAEnabled in class EV_WriteCache","EV_WriteCache");
      throw ex;
    }
    return rval;
  }

  // Methods
  public boolean UpdateWriteCache(JEV_WriteCache RightHandSide)
  throws Exception
  {
    // false is returned both when executeMethod yields null and when it yields false. Only a
    // failure converting the result is logged here; exceptions from executeMethod itself pass to
    // the caller unlogged.
    boolean rval = false;
    // Parameters
    Param parm1 = null;
    // Only the other object's instance name is sent, not its property values. RightHandSide and
    // the object returned by its getNaviObject must be non-null, or a NullPointerException is
    // thrown at this line.
    parm1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
    INaviActualParameter[] parms = new INaviActualParameter[] { parm1 };
    // An empty ParamArrayList is passed along with parms and is not read after the call, so
    // nothing placed in it is used.
    ParamArrayList plist = new ParamArrayList();
    INaviValue nrval = _naviObject.executeMethod("UpdateWriteCache", parms, plist);
    // A null reply is treated as no answer and leaves the default false in place.
    if(nrval != null)
    {
      try
      {
        rval = nrval.getAsBool();
      }
      catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method UpdateWriteCache" +  "obtaining return result","UpdateWriteCache");
        throw ex;
      }
    }
    return rval;
  }

  /**
   * Sends temp as a parameter named temp to the PageSizeConvert method through executeMethod. The
   * conversion itself is done by that call, not by this class; this method only reads the reply
   * with getAsUInt.
   */
  public long PageSizeConvert(long temp)
  throws Exception
  {
    long rval = (long)0;
    // Parameters
    Param parm1 = null;
    parm1 = new Param("temp", temp);
    INaviActualParameter[] parms = new INaviActualParameter[] { parm1 };
    ParamArrayList plist = new ParamArrayList();
    INaviValue nrval = _naviObject.executeMethod("PageSizeConvert", parms, plist);
    if(nrval != null)
    {
      try
      {
        rval = nrval.getAsUInt();
      }
      catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method PageSizeConvert" +  "obtaining return result","PageSizeConvert");
        throw ex;
      }
    }
    // A result of 0 can mean either a converted value of 0 or a null reply; callers cannot tell
    // the two apart.
    return rval;
  }

}
