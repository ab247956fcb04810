/*
 * Exposes six int-valued properties of a wrapped INaviObject as getters, on top of
 * JCIM_Synchronized. Each getter passes the property name to the inherited testProperty, then
 * reads _naviObject.getPropertyByName(name).getValue().getAsInt(). Any exception from that read is
 * logged through JNfxLog under CIM_StorageSynchronized and rethrown, and the four constructors
 * only forward their arguments to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_StorageSynchronizedAuto extends JCIM_Synchronized
{

  public JCIM_StorageSynchronizedAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_StorageSynchronizedAuto(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_StorageSynchronizedAuto(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_StorageSynchronizedAuto(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

  public int CopyType()
    throws Exception
  {
    final String PROPERTY = "CopyType";

    int DEFAULT = 0;

    // testProperty sits outside the try block, so its exceptions pass to the caller unlogged.
    testProperty(PROPERTY);

    int rv;

    try
    {
      // The int is returned exactly as delivered; this class maps no codes to names and checks no
      // range.
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      // The category is the string CIM_StorageSynchronized, the same text for all six getters, not
      // the Java class name.
      JNfxLog.ERROR("Exception detected obtaining property CopyType in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      // Rethrows the original exception after logging, so the caller sees its real type and never
      // a default value.
      throw (e);
    }

    return (rv);
  }

  public int ReplicaType()
    throws Exception
  {
    final String PROPERTY = "ReplicaType";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ReplicaType in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      throw (e);
    }

    return (rv);
  }

  /**
   * The class keeps no copy, so each call reads SyncState from _naviObject again.
   */
  public int SyncState()
    throws Exception
  {
    final String PROPERTY = "SyncState";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SyncState in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      throw (e);
    }

    return (rv);
  }

  public int CopyPriority()
    throws Exception
  {
    final String PROPERTY = "CopyPriority";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CopyPriority in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      throw (e);
    }

    return (rv);
  }

  public int CopyMethodology()
    throws Exception
  {
    final String PROPERTY = "CopyMethodology";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CopyMethodology in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      throw (e);
    }

    return (rv);
  }

  /**
   * Read as an int through getAsInt like the other five getters, not as a boolean.
   */
  public int UndiscoveredElement()
    throws Exception
  {
    final String PROPERTY = "UndiscoveredElement";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property UndiscoveredElement in class CIM_StorageSynchronized", "CIM_StorageSynchronized");
      throw (e);
    }

    return (rv);
  }

}
