package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Builds a LUN label of the form "name [number; extra; extra...]" from the node's properties. Each
 * loadLabel call rebuilds the list of label pieces from scratch.
 */
public class LUNLabelBuilder extends DefaultNaviNodeDisplayBuilder
{
  /********************************************************************************************
   *******************************  A t t r i b u t e s  **************************************
   ********************************************************************************************/

  private INaviObject _subSystemObject = null;

  private String _lunLabel = null;

  private Vector _labelPropArray = null;

  protected static IFxCoreLogger _logger;

  static
  {
    FxCoreLogManager logManager = FxCoreLogManager.getInstance();
    _logger = logManager
        .getCoreLogger("com.emc.navisphere.gui.jnfx.framework.LUNLabelBuilder");
  }

  /********************************************************************************************
   **************************  C o n s t r u c t o r s  ***************************************
   ********************************************************************************************/

  public LUNLabelBuilder()
  {
    super();
  }

  /********************************************************************************************
   *************************  P u b l i c   M e t h o d s  ************************************
   ********************************************************************************************/

  /**
   * This method returns the property names that we want for building our label, in the correct
   * order. Basically we get LUN number, Name, RG and type, usage and one piece of extra
   * information (drive type in this case).
   */
  public String[] getLabelProperties()
  {
    return new String[]
    { "Name",
      "HostDriveInfo",
      "LUNumber",
      "RaidType",
      "SnapCopyMembership",
      "RemoteMirrorStatus",
      "IsPSM",
      "Usage",
      "IsInCacheDirtyState",
      "DriveType",
      "DriveTypeList",
      "LUNNumber" };
  }

  /**
   * This method loads the label string and returns it to its caller.
   */
  public String loadLabel()
  {
    // _init must run first. It resolves the subsystem that the SnapView feature check needs and
    // creates the empty piece list that every later step appends to.
    _init();

    // Name and LUN number go in first so that formatLabelString can treat entries 0 and 1 as the
    // fixed head of the label. If either one is empty it is skipped, and the later pieces move
    // forward.
    String basicLabelPropArray = getBasicLabelProperties();
    getDetailedLabelProperties();

    formatLabelString();

    // _lunLabel is assigned only when at least two pieces were collected. Otherwise the previous
    // label is returned, which is null on the first call.
    return _lunLabel;
  }

  /**
   * This method initializes anything which is being used by this object.
   */
  private void _init()
  {
    TopLevelObjectManager topObjMgr = TopLevelObjectManager.getInstance();
    // The subsystem is looked up by this node's instance name. Only getSnapCopyMemReservedPool
    // reads it.
    _subSystemObject = topObjMgr.getSubsystem(getInstanceName());

    _labelPropArray = new Vector();
  }

  /**
   * This method releases any transient resources that this object used during loading the label.
   */
  public void unInitialize()
  {
    // loadLabel still works after this, because _init creates both fields again.
    _subSystemObject = null;
    _labelPropArray = null;
  }

  /**
   * Adds the name and the LUN number to the label properties array.
   * 
   * @return This method always returns an empty string.
   */
  protected String getBasicLabelProperties()
  {
    String elementName = getLabelString("Name");
    String lunNumber = getLUNNumber();

    // insert the LUN number and name
    _insertLabel(elementName);
    _insertLabel(lunNumber);

    return "";
  }

  /**
   * Adds the optional label strings to the label properties array. What are these strings? These
   * are clariion strings that can come back for usage, SnapCopyMembership and the drive type
   * extra information.
   */
  protected void getDetailedLabelProperties()
  {
    // ALU components get no detailed label properties.
    if (getInstanceName().classIsA("NaviALU_ALUComponent"))
      return;

    // Each getter may return null or "". _insertLabel drops both, so a missing value leaves its
    // piece out rather than adding an empty "; " slot.
    _insertLabel(getRaidType());
    _insertLabel(getLabelString("HostDriveInfo"));
    _insertLabel(getSnapCopyMemReservedPool());
    _insertLabel(getSnapCopyMemAllot());
    _insertLabel(getMirrorStatus());
    _insertLabel(getUsageString());
    _insertLabel(getDriveType());

    // Concrete LUs show no PSM or cache dirty state.
    if (!getInstanceName().classIsA("EV_ConcreteLU"))
    {
      // Add the show PSM state Label
      _insertLabel(getPSMLabel());

      // Cache Dirty State
      _insertLabel(getCacheDirtyState());
    }
  }

  protected String getLUNNumber()
  {
    String lunNumberString = "";
    String lunNumberPropName = "";

    // There are four possible classes needed to get the LUN number. Get the right one and then
    // run the getLabel string with the appropriated property name.
    if ( getInstanceName().classIsA("EV_ConcreteLU") ||
         getInstanceName().classIsA("EV_ThinLU") ||
         getInstanceName().classIsA("EV_DLU") ||
         getInstanceName().classIsA("EV_SnapLU") )
    {
      // These four classes hold the number under "LUNumber" and all others under "LUNNumber". Both
      // names are listed in getLabelProperties, so either one is fetched.
      lunNumberPropName = "LUNumber";
    }
    else
    {
      lunNumberPropName = "LUNNumber";
    }

    try
    {
      lunNumberString = getLabelString(lunNumberPropName);
    }
    catch ( Exception e)
    {
      _logger.log(FxCoreLevel.ERROR,"Unable to get LUN Number property Value", e);
    }

    return lunNumberString;
  }

  protected String getRaidType()
  {
    final String PREFIX = "EV_LUN_";
    String raidType = null;

    JNfxResourceManager rm = new JNfxResourceManager("Framework");
    String label = null;
    String raidTypeString = getLabelString("RaidType");
    if (raidTypeString != null)
    {
      Object[] messageArgument =
      { PREFIX, raidTypeString };

      // Text is looked up only when the "Framework" bundle is loaded. Otherwise null is returned
      // and the piece is left out.
      if (rm.isPackageBundleSet())
      {
        // try to find string locale-specific string for SP + value
        StringBuffer out = new StringBuffer();
        // The key is the prefix followed by the raw value, e.g. RaidType "5" gives the key
        // "EV_LUN_5".
        MessageFormat formatter = new MessageFormat("{0}{1}");
        String stringKey = formatter.format(messageArgument, out,
            null).toString();
        label = rm.getString(stringKey);

        // if no locale-specific string found use default
        if (label == null || label.equals(stringKey))
        {
          label = rm.getString(PREFIX);
        }

        raidType = label;
      }
    }

    rm = null;
    label = null;

    return raidType;
  }

  protected String getSnapCopyMemReservedPool()
  {
    String lstr = null;
    String retStr = null;
    int psToUse = 0;
    String resKey = "";

    // Membership values 1 and 2 produce text only when the subsystem supports this feature. Values
    // 3 and 4 produce text regardless.
    boolean isSnapViewSupported = FeatureUtility.isSubsystemFeatureSupported(
        _subSystemObject, 6);

    JNfxResourceManager rm = new JNfxResourceManager("SnapViewNodes");
    lstr = getLabelString("SnapCopyMembership");

    if (null != lstr)
    {
      if (isSnapViewSupported == true)
      {
        if (lstr.equals("1"))
          retStr = rm.getString("SVN_SNAPSHOTACTIVE");
        else if (lstr.equals("2"))
          retStr = rm.getString("SVN_SNAPSHOTINACTIVE");
      }

      if (lstr.equals("3"))
        retStr = rm.getString("SVN_RESERVEDPOOL");
      else if (lstr.equals("4"))
        retStr = rm.getString("SVN_RESERVEDPOOL");

    }
    rm = null;
    lstr = null;

    return retStr;
  }

  protected String getSnapCopyMemAllot()
  {
    String retStr = null;
    String lstr = null;
    try
    {
      lstr = getLabelString("SnapCopyMembership");
      JNfxResourceManager rm = new JNfxResourceManager("Framework");

      if (lstr != null)
      {
        // For values 3 and 4 this adds a second piece next to the reserved-pool text. Any other
        // value gives "", which is dropped.
        if (lstr.equals("3"))
          retStr = rm.getString("FREE");
        else if (lstr.equals("4"))
          retStr = rm.getString("ALLOCATED");
        else
          retStr = "";

      }

    }
    catch (Exception ex)
    {
      _logger.log(FxCoreLevel.ERROR,"Error getting SnapCopy", ex);
    }
    lstr = null;

    return retStr;
  }

  protected String getMirrorStatus()
  {
    // get mirror status
    JNfxResourceManager rm;
    String PREFIX = "EV_LUN_RM_STATUS_";
    String label = null;
    String retStr = null;
    String rmStatus = "";
    StringBuffer out;

    try
    {
      rm = new JNfxResourceManager("MirrorViewNodes");
      rmStatus = getLabelString("RemoteMirrorStatus");

      Object[] messageArgument =
      { PREFIX, rmStatus };

      if (rm.isPackageBundleSet())
      {
        // try to find string locale-specific string for SP + value
        out = new StringBuffer();
        MessageFormat formatter = new MessageFormat("{0}{1}");
        // This uses the same key scheme as getRaidType, e.g. status "2" gives
        // "EV_LUN_RM_STATUS_2", with a fallback to the bare prefix.
        String stringKey = formatter.format(messageArgument, out,
            null).toString();
        label = rm.getString(stringKey);

        // if no locale-specific string found use default
        if (label == null || label.equals(stringKey))
        {
          label = rm.getString(PREFIX);
        }

        retStr = label;
      }
    }
    catch( Exception e )
    {
      _logger.log(FxCoreLevel.ERROR, "Error getting Mirror status", e);
    }

    return retStr;
  }

  protected String getDriveType()
  {
      return DiskUtils.getDriveTypesAsString(getNaviObject());
  }

  protected String getPSMLabel()
  {
    String retStr = null;
    int psToUse = 0;

    JNfxResourceManager rm;
    INaviObject naviLun = getNaviObject();

    try
    {
      rm = new JNfxResourceManager("Framework");
      // If the IsPSM property is missing, a warning is logged and the piece is left out.
      if (naviLun.getPropertyByName("IsPSM") != null)
      {
        boolean isPSM = naviLun.getPropertyByName("IsPSM").getValue().getAsBool();
        if (isPSM && rm.isPackageBundleSet())
        {
          retStr = rm.getString("PSMLABEL");
        }

        rm = null;
      }
      else
      {
        _logger.log(FxCoreLevel.WARNING, "IsPSM property is null on INaviObject " );
      }
    }
    catch (Exception ex)
    {
      _logger.log(FxCoreLevel.ERROR, "Error getting PSM Label ", ex);
    }

    return retStr;
  }

  protected String getUsageString()
  {
    String retStr = null;
    String lstr = null;
    try
    {
      lstr = getLabelString("Usage");
      JNfxResourceManager rm = new JNfxResourceManager("Framework");

      if (lstr != null)
      {
        // Only usage value 4 produces text. Every other value gives "", which is dropped.
        if (lstr.equals("4"))
          retStr = rm.getString("WRITEINTENTLOG");
        else
          retStr = "";

      }

    }
    catch (Exception ex)
    {
      _logger.log(FxCoreLevel.ERROR,"Error in usageString", ex);
    }
    lstr = null;

    return retStr;
  }

  /**
   * Inserts a label into the label array for later "assembly"
   */
  private void _insertLabel(String processedLabel)
  {
    // Null and empty are treated alike and never stored, so the list holds only non-empty text.
    if (processedLabel == null)
      processedLabel = "";

    if (!processedLabel.equals(""))
    {
      _labelPropArray.add(processedLabel);
    }
  }

  /**
   * Assembles the final label for the LUN by tacking the pieces stored in the label array on
   * after the basic node label (LUN number, Name).
   */
  protected void formatLabelString()
  {
    // construct label string
    String FORMAT_STRING = "{0} [{1}";
    // Example: pieces "LUN_A", "7", "RAID5" build the pattern "{0} [{1}; {2}]" and the label
    // "LUN_A [7; RAID5]".
    int extraArgs = _labelPropArray.size();
    if (extraArgs > 1)
    {
      // The first two entries are already in the format string; the rest are added with ";".
      String[] messageArguments = new String[extraArgs];
      int argIndex = 0;
      for (; argIndex < 2; argIndex++)
      {
        messageArguments[argIndex] = _labelPropArray.get(argIndex).toString();
      }

      for (; argIndex < extraArgs; argIndex++)
      {
        // Placeholder numbers match list positions and continue from 2.
        FORMAT_STRING += "; {" + argIndex + "}";
        messageArguments[argIndex] = _labelPropArray.get(argIndex).toString();
      }
      FORMAT_STRING = FORMAT_STRING + "]";

      // Piece text goes in as arguments rather than into the pattern, so quotes or braces in a
      // name are not parsed as format syntax.
      _lunLabel = MessageFormat.format(FORMAT_STRING, messageArguments);

      messageArguments = null;
    }

  }

  /** get value of a property as string. */
  protected String getLabelString(String propName)
  {
    // Returns the property value, or null when the lookup throws. Callers treat null and "" the
    // same, as absent.
    String val = "";
    try
    {
      val = getNaviObject().getPropertyValueByName(propName);
    }
    catch (Exception ex)
    {
      _logger.log(FxCoreLevel.ERROR, "Unable to get property Value for " + propName, ex);
      val = null;
    }
    return val;
  }

  /**
   * This method fetches the "IsInCacheDirtyState" property bool and returns the
   * "LUN_CACHE_DIRTY" resource string if the property is true.
   * 
   * @return String which contains information
   */
  protected String getCacheDirtyState()
  {
    String retStr = "";
    INaviObject naviLun = getNaviObject();

    // make sure we are supported
    if (_versionManager.IsCimomAtLeastVersion(naviLun, "6.8.0"))
    {
      try
      {
        if (naviLun.getPropertyByName("IsInCacheDirtyState") != null)
        {
          boolean isPSM = naviLun.getPropertyByName("IsInCacheDirtyState").getValue().getAsBool();
          JNfxResourceManager rm = new JNfxResourceManager("Framework");
          if (isPSM)
          {
            retStr = rm.getString("LUN_CACHE_DIRTY");
          }
          else
            retStr = "";
        }
        else
        {
          _logger.log(FxCoreLevel.ERROR, "IsInCacheDirtyState is null in INaviObject");
        }
      }
      catch (Exception ex)
      {
        _logger.log(FxCoreLevel.ERROR, "Error in  CacheDirtyState()", ex);
      }
    }
    return retStr;
  }

  /**
   * Load the compare string so it is based on actual name and not display label.
   */
  protected void loadCompareStrings()
  {
    // Sort keys come from the raw Name rather than the display label, which carries bracketed
    // extras. When Name is null or empty, the default keys are used.
    INaviObject obj = getNaviObject();
    String strCompare = obj.getPropertyValueByName("Name");
    if (strCompare != null && strCompare.length() > 0)
      _compareStrings = JNfxStringUtils.getSplitStringNumeric(strCompare);
    else
    {
      _logger.log(FxCoreLevel.ERROR, "The Name property is missing in the NaviObject");
      super.loadCompareStrings();
    }

  }
}
