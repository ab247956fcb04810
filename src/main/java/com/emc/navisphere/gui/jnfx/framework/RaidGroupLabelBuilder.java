/*
 * Builds the tree label and icon for a RAID group node. loadLabel checks the subsystem for the
 * EV_PowerSavingFeature feature and records the result in _isPSSupported. It then fills one of
 * three resource patterns with the group ID, the RAID type text, the drive types and, if the group
 * is eligible, a power saving note. loadIcon reads the same flag, so it can only show the spindown
 * icon once loadLabel has run and set it.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 * Label builder for building up RAID group node labels. Used in LUN View pages.
 */
public class RaidGroupLabelBuilder extends DefaultNaviNodeDisplayBuilder
{
  /**
   * Static and shared by every instance; it supplies the default label pattern and the RAID type
   * strings.
   */
  private static JNfxResourceManager rscMgr = new JNfxResourceManager(
      "Framework");

  private JNfxResourceManager _psRscMgr = new JNfxResourceManager("PowerSavings");

  private boolean _isPSSupported = false;

  private boolean _isPSEligible = false;

  /**
   * Returns the properties needed for creating the label.
   * 
   * @return String array of the properties
   */
  public String[] getLabelProperties()
  {
    // IsRGPowerSavingEligible is read only on the power saving path in loadLabel and loadIcon.
    return new String[]
    { "RAIDGroupID", "RAIDType", "DriveType", "DriveTypeList",
        "IsRGPowerSavingEligible" };
  }

  public void configure(Object parent, Node e) throws Exception
  {
    super.configure(parent, e);
  }

  /**
   * Load the label text.
   * 
   * @return String display id of node.
   */
  public String loadLabel()
  {
    String label = "";
    INaviObject naviObj = getNaviObject();
    JEV_RAIDGroup rg = JEV_RAIDGroupFactory.Create(naviObj);
    
    // Power saving is supported when the subsystem has the EV_PowerSavingFeature feature.
        
    TopLevelObjectManager man = TopLevelObjectManager.getInstance();
    // When the wrapper can't be created, subsys stays null and power saving is treated as
    // unsupported.
    INaviObject subsys = rg != null ? man.getSubsystem(rg.getInstanceName()) : null;

    if (subsys != null && SubsystemFeatureCacheManager.getInstance()
        .getSubsystemFeatureByName(subsys, "EV_PowerSavingFeature") != null)
    {    
      // Only ever set to true here, so once a subsystem reports the feature the flag stays set for
      // this builder.
      _isPSSupported = true;
    }
    
    if (rg != null)
    {
      try
      {
        String labelPattern = rscMgr.getString("JNFX_RAID_GROUP_NODE_LABEL");
        
        String psLabel = "";        
        if (_isPSSupported)
        {
          _isPSEligible = rg.IsRGPowerSavingEligible();
          String psEligibleStr = _psRscMgr.getString("PS_STR_RG_ELIGIBLE_YES");
          // An empty psLabel means not eligible, and that picks the three-argument pattern below.
          psLabel = _isPSEligible ? psEligibleStr : "";
        }

        // We make sure that these two are present too
        if (naviObj.getPropertyByName("RAIDGroupID") != null
            && naviObj.getPropertyByName("RAIDType") != null)
        {
          // This branch runs only when RAIDGroupID and RAIDType both exist; otherwise the label
          // stays "".
          if ( _isPSSupported )
          {
            if (psLabel.length() == 0)
            {
              String psLabelPattern = _psRscMgr.getString("PS_STR_RG_NODE_LABEL2");
              // The type text comes from the key "EV_RAIDGroup_" plus the RAID type, so a type of
              // 5 looks up EV_RAIDGroup_5.
              label = MessageFormat.format(psLabelPattern, new String[]
              { Long.toString(rg.RAIDGroupID()),
                  rscMgr.getString("EV_RAIDGroup_" + rg.RAIDType()),
                  DiskUtils.getDriveTypesAsString(naviObj) });          
            }
            else
            {
              // The eligible case uses a fourth argument, the eligibility text.
              String psLabelPattern = _psRscMgr.getString("PS_STR_RG_NODE_LABEL3");
              label = MessageFormat.format(psLabelPattern, new String[]
              {
                  Long.toString(rg.RAIDGroupID()),
                  rscMgr.getString("EV_RAIDGroup_" + rg.RAIDType()),
                  DiskUtils.getDriveTypesAsString(naviObj),
                  psLabel
              });
            }            
          }
          else
          {          
            label = MessageFormat.format(labelPattern, new String[]
            { Long.toString(rg.RAIDGroupID()),
                rscMgr.getString("EV_RAIDGroup_" + rg.RAIDType()),
                DiskUtils.getDriveTypesAsString(naviObj) });
          }
        }
      }
      catch (Exception ex)
      {
        // Any failure is logged, and the label returned is "" because it is assigned only after
        // formatting succeeds.
        JNfxLog.ERROR(ex.toString(), "RaidGroupLabelBuilder::getLabel");
      }
    }
    return label;
  }

  public synchronized Icon loadIcon()
  {
    Icon rgIcon = super.loadIcon();
    // Relies on the flag that loadLabel sets; before that runs, the default icon is kept.
    if (_isPSSupported)
    {
      JEV_RAIDGroup rg = JEV_RAIDGroupFactory.Create(getNaviObject());
      try
      {
        // Eligibility is read again from a fresh wrapper rather than reused from loadLabel.
        _isPSEligible = rg.IsRGPowerSavingEligible();
        if (!_isPSEligible)
          return rgIcon;
        
        String rgIconKey = getLocalizedValue("JNFX_ICON_RAID_GROUP_SPINDOWN_16");
        JNfxResourceManager rm = JNfxResourceManager.getInstance();
        rgIcon = rm.getIcon(rgIconKey);
      }
      catch(Exception ex)
      {
        // If the lookup fails, the icon falls back to the default.
        rgIcon = super.loadIcon();
      }
    }
    return rgIcon;
  }
}
