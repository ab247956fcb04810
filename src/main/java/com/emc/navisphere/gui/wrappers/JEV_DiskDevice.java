/*
 * Adds display and ordering logic on top of the disk device accessors inherited from
 * JEV_DiskDeviceAuto. Devices compare by bus, prefix and suffix, and location strings are built
 * from the same values. When the connected CIMOM reports a high enough version, the location uses
 * the bank slot string instead of the numeric suffix. Drive type codes, single or in sets, become
 * localized text through the shared static resource manager, and getLocalizedPropertyValue routes
 * the DriveType property through that mapping. Each string-building method logs failures and
 * returns an empty string, a fallback label or null instead of throwing.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Arrays;

public class JEV_DiskDevice extends JEV_DiskDeviceAuto implements Comparable {

    private static double ONE_K = 1024.0;

    /**
     * One resource manager, built from the name DiskProperties, is shared by all instances and the
     * static helpers; every localized string in this class comes from it.
     */
    protected static JNfxResourceManager _diskRscMgr = new JNfxResourceManager("DiskProperties");
    ;

    //-----------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------
    public JEV_DiskDevice(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_DiskDevice(INaviObject naviObject, boolean keep) {
        super(naviObject, keep);
    }

    public JEV_DiskDevice(INaviObject naviObject, String[] keepList) {
        super(naviObject, keepList);
    }

    public JEV_DiskDevice(INaviObject naviObject, boolean keep, String[] keepList) {
        super(naviObject, keep, keepList);
    }

    /**
     * Orders by bus, then prefix, then suffix, each time taking the argument's value minus this
     * one's. As a result, a device with a larger bus sorts before one with a smaller bus. If any
     * read throws, the error is logged and rethrown as an IllegalStateException.
     */
    public int compareTo(Object o) {

        // An argument that is not a JEV_DiskDevice fails this cast with a ClassCastException
        // before the try block is reached.
        JEV_DiskDevice device = (JEV_DiskDevice) o;
        long diff = 0;
        try {
            diff = device.BusID() - BusID();
            if (diff == 0) {
                diff = device.PrefixAsInteger() - PrefixAsInteger();
                if (diff == 0) {
                    diff = device.SuffixAsInteger() - SuffixAsInteger();
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(), "JEV_DiskDevice:compareTo");
            throw new IllegalStateException(e.toString(), e);
        }
        // Example: this device on bus 2 and the argument on bus 0 give 0 - 2 = -2, so this device
        // sorts first.
        return (int) diff;
    }

    /**
     * Calls the remote PassTieredServiceCheck with no parameters and copies the reply into an
     * EV_ERROR-classed object wrapped with keep set to true. A null reply returns null, and a
     * failure while wrapping is logged and rethrown.
     */
    public JEV_ERROR PassTieredServiceCheck()
            throws Exception {
        JEV_ERROR res = null;
        String methodName = "PassTieredServiceCheck";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];

        ParamArrayList ResArray = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, actParams, ResArray);
        if (retVal != null) {
            try {
                res = JEV_ERRORFactory.Create(com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method PassTieredServiceCheckobtaining return result", "PassTieredServiceCheck");

                throw e;
            }
        }

        return res;
    }

    /**
     * return the BE_D version of the disk
     */
    public String getDiskBEDAsString() {

        // Builds bus_prefix_suffix; for example, bus 1, prefix 0 and suffix 5 give 1_0_5. On newer
        // CIMOM versions the last part is the bank slot string instead.
        StringBuffer loc = new StringBuffer();

        try {
            loc.append(Long.toString(BusID()));
            loc.append("_");
            loc.append(Long.toString(PrefixAsInteger()));
            loc.append("_");
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "7.31.25")) {
                // BankSlotString is refreshed from the remote object before being read, so a stale
                // cached value is not used.
                refreshProperties(new String[]{"BankSlotString"});
                loc.append(BankSlotString());
            } else {
                loc.append(Long.toString(SuffixAsInteger()));
            }
        } catch (Exception e) {
            JNfxLog.handleException(e, "JEV_DiskDevice::getDiskBEDAsString");
            // Any failure discards the partly built text, so callers get either the full location
            // or an empty string.
            loc = new StringBuffer();
        }

        return loc.toString();

    }

    /**
     * Fills the localized JNFX_STR_DISK_LONG_LOCATION_FORMART pattern with arguments 0, 1 and 2:
     * the bus, the prefix, and either the bank slot string or the suffix. Unlike
     * getDiskBEDAsString, it reads the bus through BusAsInteger and does not refresh
     * BankSlotString first. Any failure is logged and yields an empty string.
     */
    public String getDiskBEDAsLongString() {
        try {
            MessageFormat formatter = new MessageFormat(_diskRscMgr.getString("JNFX_STR_DISK_LONG_LOCATION_FORMART"));
            Object[] objs = new Object[3];
            objs[0] = BusAsInteger();
            objs[1] = PrefixAsInteger();
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "7.31.25")) {
                objs[2] = BankSlotString();
            } else {
                objs[2] = SuffixAsInteger();
            }
            return formatter.format(objs);

        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(), "JEV_DiskDevice::getDiskBEDAsString");
            return "";
        }
    }

    /**
     * @param propName name of the property to localize
     * @return localized property string
     */
    public String getLocalizedPropertyValue(String propName, boolean bFormat) {
        // Only DriveType is translated here; other property names go to the parent class. If
        // reading or translating throws, the error is logged and null is returned.
        String results = null;

        try {
            if (propName.equals("DriveType")) {
                results = getDriveTypeAsString(DriveType());
            } else {
                results = super.getLocalizedPropertyValue(propName, bFormat);
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(getClass().getName())
                    .log(FxCoreLevel.ERROR, "getLocalizedPropertyValue Error", e);
        }
        return results;
    }

    /**
     * Translates each code, sorts the labels alphabetically and joins them with a comma and a
     * space, so {5, 0} and {0, 5} give the same text. A null or empty array, or any exception,
     * produces the not-available label.
     */
    public static String getDriveTypesAsString(long driveTypes[]) {
        String[] driveTypeStrings = null;

        String typeStr;
        try {
            if (driveTypes == null || driveTypes.length == 0) {
                typeStr = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
            } else {
                driveTypeStrings = new String[driveTypes.length];
                for (int t = 0; t < driveTypes.length; t++) {
                    driveTypeStrings[t] = getDriveTypeAsString(driveTypes[t]);
                }

                // sort these so that they'll always come out in the same order
                Arrays.sort(driveTypeStrings);

                typeStr = driveTypeStrings[0];
                for (int i = 1; i < driveTypes.length; i++) {
                    typeStr += ", " + driveTypeStrings[i];
                }
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(JEV_DiskDevice.class)
                    .log(FxCoreLevel.ERROR, "getLocalizedPropertyValue Error", e);
            typeStr = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
        }

        return typeStr;
    }

    /**
     * Maps a drive type code to its localized label, narrowing the long to int for the switch.
     * Codes with no case, such as 3 or 15, fall to the not-available label. If the resource lookup
     * throws, the error is logged and null is returned.
     */
    public static String getDriveTypeAsString(long dt) {
        String results = null;

        try {
            switch ((int) dt) {
                case 0:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL");
                    break;
                case 1:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA");
                    break;
                case 2:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA2");
                    break;
                case 4:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NORTHSTAR_SATA");
                    break;
                case 5:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS");
                    break;
                case 6:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_FC_FLASH");
                    break;
                case 7:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SATA2_FLASH");
                    break;
                case 8:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SATA_FLASH");
                    break;
                case 9:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH");
                    break;
                case 10:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NL_SAS");
                    break;
                case 11:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_2");
                    break;
                case 12:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_3");
                    break;
                case 13:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_4");
                    break;
                case 14:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_MAX");
                    break;

                default:
                    results = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
                    break;
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(JEV_DiskDevice.class)
                    .log(FxCoreLevel.ERROR, "getLocalizedPropertyValue Error", e);
        }

        return results;

    }

}
