/*
 * Builds display data for logical units from their properties: a state number, a 16-pixel icon
 * picked by object and RAID type with an optional state overlay, and a drive-type string.
 * Drive-type strings are cached in a static map keyed by unique ID, created on first use and
 * dropped by clearHashMap. Failures are logged and the methods fall back to default results.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.HashMap;

import javax.swing.ImageIcon;

public class LUUtility {
	public static JNfxResourceManager _rscMgrFramework = new JNfxResourceManager(
			"Framework");
	public static JNfxResourceManager _rscMgrSnap = new JNfxResourceManager(
			"Snapview");
	public static JNfxResourceManager _rscMgrLUNProp = new JNfxResourceManager(
			"LunProperties");

	/**
	 * Unique ID to drive-type string; null until the first lookup or after clearHashMap.
	 */
	private static HashMap _hmDriveType = null; 
	
	public LUUtility() {
		
	}

	
    /**
     * Returns 2 when IsFaulted is true, else 1 when IsTransitioning is true, else 0; fault wins
     * when both are set, a missing property counts as false, and an exception leaves 0.
     */
    public static int getLUState(INaviObject lunObject)
    {
        int i = 0;
        try {
            boolean b = false;
            INaviValue lunIsFaulted = getPropertyValue(lunObject, "IsFaulted");
            if (null != lunIsFaulted)
                b = lunIsFaulted.getAsBool();

            boolean b2 = false;
            INaviValue lunTransition = getPropertyValue(lunObject, "IsTransitioning");
            if (null != lunTransition)
                b2 = lunTransition.getAsBool();

            if (b)
                i = 2;
            else if (b2)
                i = 1;
            else
                i = 0;
        }
        catch (Exception e) {
            System.out.println("Error occurred in LunPropertyDialog.getLunState");
        }
        return i;
    }

    public static ImageIcon getLUIcon(INaviObject lunObject, boolean showState)
    {
        ImageIcon lunIcon = null;

        int overlayIconPosition = -1;
        // With showState false the overlay position stays -1; otherwise it is the getLUState code.
        if (showState) overlayIconPosition = getLUState(lunObject);
        try
        {
            int objectType = lunObject.getPropertyByName("ObjectType").getValue().getAsInt();
            // Type 193 takes the snap-copy icon with no overlay; types 32 and 267 take an overlay;
            // any other type returns null.
            if (objectType == 193)
            {
                lunIcon = _rscMgrSnap.getIcon("JNFX_ICON_SNAPCOPY_16");
            }
            else if (objectType == 32)
            {
                String iconKey = null;

                int raidType = lunObject.getPropertyByName("RAIDType").getValue().getAsInt();
                // RAID types 1 and 8 share the RAID5 icon; unknown types fall back to the plain
                // LUN icon.
                switch (raidType) {
                case 1:
                    iconKey = "LUNPROPERTY_ICON_RAID5_16";
                    break;
                case 2:
                    iconKey = "LUNPROPERTY_ICON_RAIDDISK_16";
                    break;
                case 3:
                    iconKey = "LUNPROPERTY_ICON_RAID1_16";
                    break;
                case 4:
                    iconKey = "LUNPROPERTY_ICON_RAID0_16";
                    break;
                case 5:
                    iconKey = "LUNPROPERTY_ICON_RAID3_16";
                    break;
                case 6:
                    iconKey = "LUNPROPERTY_ICON_RAIDHOTSPARE_16";
                    break;
                case 7:
                    iconKey = "LUNPROPERTY_ICON_RAID10_16";
                    break;
                case 8:
                    iconKey = "LUNPROPERTY_ICON_RAID5_16";
                    break;
                default:
                    iconKey = "LUNPROPERTY_ICON_LUN_16";
                }

                lunIcon = _rscMgrLUNProp.getIcon(iconKey, overlayIconPosition);
            }
            else if (objectType == 267)
            {
                String iconKey = "JNFX_ICON_ALU_16";

                lunIcon = _rscMgrFramework.getIcon(iconKey, overlayIconPosition);

            }
        }
        catch (Exception e)
        {
            // The exception is logged and lunIcon is returned as it stood, null unless getIcon had
            // already returned.
            LUUtility.handleException(e, "LUUtility.getLUIcon");
        }

        return lunIcon;
    }

	/**
	 * Returns null when the object has no such property, so callers must null-check before reading
	 * the value.
	 */
	public static INaviValue getPropertyValue(INaviObject object, String key) {
		INaviProperty property = object.getPropertyByName(key);
		if (null != property) {
			return property.getValue();
		} else {
			return null;
		}
	}

	public static void handleException(Exception e, String location) {
		JNfxLog.ERROR("caught exception " + e.getMessage(), location);
	}

	/**
	 * The first call for a unit computes and stores its string, and later calls read it from the
	 * map. When the lookup throws, the N/A string is returned and nothing is cached, so the next
	 * call tries again.
	 */
	public static String getCacheLUDriveTypeAsString(INaviObject luObject) {
		String strDriveType = _rscMgrLUNProp.getString("LUNPROPERTY_STR_NA") ;
		if (_hmDriveType == null)
		   _hmDriveType = new HashMap();
	
		try {
			if (!_hmDriveType.containsKey(luObject.getUniqueID())) { 
				strDriveType = DiskUtils.getDriveTypesAsString(luObject);
				_hmDriveType.put(luObject.getUniqueID(), strDriveType);
			} else {
			 	strDriveType = (String) _hmDriveType.get(luObject.getUniqueID());			
			}
			
		} catch (Exception e) {
	     JNfxLog.DEBUG("Cannot get DriveType Property.", "StorageGroupPropDialog");
		}
				
	    return strDriveType;
	}
	
	/**
	 * Drops the whole cache; the next getCacheLUDriveTypeAsString call starts a new map.
	 */
	public static void clearHashMap() {
		if (_hmDriveType != null)
		   _hmDriveType = null;
	}
}
