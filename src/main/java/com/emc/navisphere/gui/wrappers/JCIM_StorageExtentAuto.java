/*
 * Wraps an INaviObject and exposes its storage-extent properties as typed Java getters, on top of
 * the state kept by JCIM_LogicalDevice. Every getter runs the same sequence: name the property,
 * pass that name to the inherited testProperty, then read it through the inherited _naviObject as
 * getPropertyByName, getValue and one typed conversion. Any exception from that read is logged
 * through JNfxLog under the category CIM_StorageExtent and then rethrown, so callers must handle
 * Exception. The class keeps no state of its own, so each call goes back to _naviObject, and the
 * array getters build a fresh Java array each time.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields; _naviObject and testProperty both come from the JCIM_LogicalDevice
 * superclass.
 */
public class JCIM_StorageExtentAuto extends JCIM_LogicalDevice
{

  /**
   * Each of the four constructors passes its arguments unchanged to the matching
   * JCIM_LogicalDevice constructor; clear and watchedProperties are only forwarded here, never
   * read.
   */
  public JCIM_StorageExtentAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_StorageExtentAuto(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_StorageExtentAuto(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_StorageExtentAuto(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

  /**
   * Reads DataOrganization with getAsInt and returns the number as delivered, with no range check
   * or mapping to names.
   */
  public int DataOrganization()
    throws Exception
  {
    final String PROPERTY = "DataOrganization";

    int DEFAULT = 0;

    // testProperty runs before and outside the try block, so anything it throws reaches the caller
    // without the error log entry written below.
    testProperty(PROPERTY);

    int rv;

    try
    {
      // Any link in this chain can fail; if a link returns null, the resulting
      // NullPointerException is caught by the same handler as a failed conversion.
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      // The message and category name CIM_StorageExtent rather than the Java class name, and every
      // getter here uses that same category, so log searches should use that string.
      JNfxLog.ERROR("Exception detected obtaining property DataOrganization in class CIM_StorageExtent", "CIM_StorageExtent");
      // Rethrowing the caught object keeps its type and stack trace; on failure the method never
      // returns a substitute value.
      throw (e);
    }

    return (rv);
  }

  /**
   * String getter; whatever getAsString yields, including an empty string, is passed straight
   * back.
   */
  public String Purpose()
    throws Exception
  {
    final String PROPERTY = "Purpose";

    String DEFAULT = "unavailable";

    testProperty(PROPERTY);

    String rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Purpose in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same int read path as DataOrganization, applied to Access.
   */
  public int Access()
    throws Exception
  {
    final String PROPERTY = "Access";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Access in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * String read of ErrorMethodology, with the same log-and-rethrow path on failure.
   */
  public String ErrorMethodology()
    throws Exception
  {
    final String PROPERTY = "ErrorMethodology";

    String DEFAULT = "unavailable";

    testProperty(PROPERTY);

    String rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ErrorMethodology in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Read through getAsUInt64 and returned as a Java long, which is signed and holds at most 2^63 -
   * 1.
   */
  public long BlockSize()
    throws Exception
  {
    final String PROPERTY = "BlockSize";

    long DEFAULT = 0;

    testProperty(PROPERTY);

    long rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsUInt64();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property BlockSize in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same unsigned 64-bit read as BlockSize; no product of the two is computed here, and a caller
   * that multiplies them works in signed long, where 512 * 2,097,152 = 1,073,741,824 fits but 2^9
   * * 2^60 does not.
   */
  public long NumberOfBlocks()
    throws Exception
  {
    final String PROPERTY = "NumberOfBlocks";

    long DEFAULT = 0;

    testProperty(PROPERTY);

    long rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsUInt64();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocks in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Another getAsUInt64 read, returned independently of NumberOfBlocks with no comparison between
   * the two.
   */
  public long ConsumableBlocks()
    throws Exception
  {
    final String PROPERTY = "ConsumableBlocks";

    long DEFAULT = 0;

    testProperty(PROPERTY);

    long rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsUInt64();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ConsumableBlocks in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Boolean getter via getAsBool; a value that cannot convert throws rather than returning false.
   */
  public boolean IsBasedOnUnderlyingRedundancy()
    throws Exception
  {
    final String PROPERTY = "IsBasedOnUnderlyingRedundancy";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsBasedOnUnderlyingRedundancy in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same boolean read path as IsBasedOnUnderlyingRedundancy.
   */
  public boolean SequentialAccess()
    throws Exception
  {
    final String PROPERTY = "SequentialAccess";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SequentialAccess in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Array getter: getAsArray yields INaviValue elements, each converted with getAsInt into a new
   * int[] in the same order, so three elements give an int[3]; an empty property array gives an
   * empty int[] rather than null.
   */
  public int[] ExtentStatus()
    throws Exception
  {
    final String PROPERTY = "ExtentStatus";

    int[] DEFAULT = null;

    testProperty(PROPERTY);

    int[] rv;

    try
    {
      INaviValue[] valAr = _naviObject.getPropertyByName(PROPERTY).getValue().getAsArray();

      // Sized from valAr so the loop bound matches the source exactly; if one element fails to
      // convert, the partly filled array is dropped and the caller receives the exception.
      rv = new int[valAr.length];

      for (int i = 0; i < rv.length; i++)
        rv[i] = valAr[i].getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExtentStatus in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Boolean read, identical in form to the other getAsBool getters.
   */
  public boolean NoSinglePointOfFailure()
    throws Exception
  {
    final String PROPERTY = "NoSinglePointOfFailure";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NoSinglePointOfFailure in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Int read returned as delivered; no relation to PackageRedundancy is enforced here.
   */
  public int DataRedundancy()
    throws Exception
  {
    final String PROPERTY = "DataRedundancy";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DataRedundancy in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same int read path, for PackageRedundancy.
   */
  public int PackageRedundancy()
    throws Exception
  {
    final String PROPERTY = "PackageRedundancy";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property PackageRedundancy in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Int read via getAsInt, for DeltaReservation.
   */
  public int DeltaReservation()
    throws Exception
  {
    final String PROPERTY = "DeltaReservation";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DeltaReservation in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Boolean read via getAsBool, for Primordial.
   */
  public boolean Primordial()
    throws Exception
  {
    final String PROPERTY = "Primordial";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Primordial in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Int read; the matching OtherNameFormat string is fetched by a separate getter and is not
   * consulted here.
   */
  public int NameFormat()
    throws Exception
  {
    final String PROPERTY = "NameFormat";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NameFormat in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Int read; OtherNameNamespace is likewise read separately.
   */
  public int NameNamespace()
    throws Exception
  {
    final String PROPERTY = "NameNamespace";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NameNamespace in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * String read, independent of the value NameNamespace returns.
   */
  public String OtherNameNamespace()
    throws Exception
  {
    final String PROPERTY = "OtherNameNamespace";

    String DEFAULT = "unavailable";

    testProperty(PROPERTY);

    String rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property OtherNameNamespace in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * String read, independent of the value NameFormat returns.
   */
  public String OtherNameFormat()
    throws Exception
  {
    final String PROPERTY = "OtherNameFormat";

    String DEFAULT = "unavailable";

    testProperty(PROPERTY);

    String rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property OtherNameFormat in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Int read of Usage; OtherUsageDescription is a separate call.
   */
  public int Usage()
    throws Exception
  {
    final String PROPERTY = "Usage";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    int rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Usage in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * String read via getAsString, for OtherUsageDescription.
   */
  public String OtherUsageDescription()
    throws Exception
  {
    final String PROPERTY = "OtherUsageDescription";

    String DEFAULT = "unavailable";

    testProperty(PROPERTY);

    String rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property OtherUsageDescription in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same element-by-element copy as ExtentStatus, giving an int[] of the same length and order.
   */
  public int[] ClientSettableUsage()
    throws Exception
  {
    final String PROPERTY = "ClientSettableUsage";

    int[] DEFAULT = null;

    testProperty(PROPERTY);

    int[] rv;

    try
    {
      INaviValue[] valAr = _naviObject.getPropertyByName(PROPERTY).getValue().getAsArray();

      rv = new int[valAr.length];

      for (int i = 0; i < rv.length; i++)
        rv[i] = valAr[i].getAsInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ClientSettableUsage in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Unsigned 64-bit read into a signed long, like BlockSize.
   */
  public long ExtentInterleaveDepth()
    throws Exception
  {
    final String PROPERTY = "ExtentInterleaveDepth";

    long DEFAULT = 0;

    testProperty(PROPERTY);

    long rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsUInt64();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExtentInterleaveDepth in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same getAsUInt64 path, for ExtentStripeLength.
   */
  public long ExtentStripeLength()
    throws Exception
  {
    final String PROPERTY = "ExtentStripeLength";

    long DEFAULT = 0;

    testProperty(PROPERTY);

    long rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsUInt64();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExtentStripeLength in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Boolean read; nothing here checks it against IsConcatenated.
   */
  public boolean IsComposite()
    throws Exception
  {
    final String PROPERTY = "IsComposite";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsComposite in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Boolean read via getAsBool, for IsConcatenated.
   */
  public boolean IsConcatenated()
    throws Exception
  {
    final String PROPERTY = "IsConcatenated";

    int DEFAULT = 0;

    testProperty(PROPERTY);

    boolean rv;

    try
    {
      rv = _naviObject.getPropertyByName(PROPERTY).getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsConcatenated in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

  /**
   * Same copy loop as ExtentStatus, but each element goes through getAsString into a new String[].
   */
  public String[] ExtentDiscriminator()
    throws Exception
  {
    final String PROPERTY = "ExtentDiscriminator";

    String[] DEFAULT = null;

    testProperty(PROPERTY);

    String[] rv;

    try
    {
      INaviValue[] valAr = _naviObject.getPropertyByName(PROPERTY).getValue().getAsArray();

      rv = new String[valAr.length];

      for (int i = 0; i < rv.length; i++)
        rv[i] = valAr[i].getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExtentDiscriminator in class CIM_StorageExtent", "CIM_StorageExtent");
      throw (e);
    }

    return (rv);
  }

}
