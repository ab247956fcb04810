/*
 * Converts between the GUI's IPv4 and IPv6 mode codes and the address-origin codes used in
 * settings XML, and between mode codes and localized labels. The four code converters are static.
 * The label methods need an instance, whose constructor loads the labels from the "SPProperties"
 * resources. For any code they do not recognize, the converters return the no-change value shared
 * by all four NO_CHANGE constants.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class CalNetworkHelper {

    public static final int EV_IPV4_MODE_DISABLED = 0;

    public static final int EV_IPV4_MODE_AUTO_DHCP = 1;

    public static final int EV_IPV4_MODE_MANUAL = 2;

    public static final int EV_IPV4_MODE_INVALID = -1;

    /**
     * Mode and origin no-change constants share one value. A no-change mode therefore falls to the
     * default branch of the converter and comes back as the no-change origin with the same number.
     */
    public static final int EV_IPV4_MODE_NO_CHANGE = 12345678;

    public static final int EV_IPV4_ORIGIN_NO_CHANGE = 12345678;

    public static final int EV_IPV6_MODE_DISABLED = 0;

    public static final int EV_IPV6_MODE_AUTOMATIC = 1;

    public static final int EV_IPV6_MODE_MANUAL = 2;

    public static final int EV_IPV6_MODE_INVALID = -1;

    public static final int EV_IPV6_MODE_NO_CHANGE = 12345678;

    public static final int EV_IPV6_ORIGIN_NO_CHANGE = 12345678;

    public static final int PORT_SPEED_DUPLEX_INVALID_CODE = -1;

    private JNfxResourceManager _rscMgr = null;

    /**
     * These labels stay empty strings until initRsc replaces them with resource text.
     */
    private String _strIPv4ConfigDisabled = "";

    private String _strIPv4ConfigAutoDHCP = "";

    private String _strIPv4ConfigManual = "";

    private String _strIPv6ConfigDisabled = "";

    private String _strIPv6ConfigAutomatic = "";

    private String _strIPv6ConfigManual = "";

    private String _strTBD = "";

    public CalNetworkHelper() {
        initRsc();
    }

    /**
     * Called by the constructor. It loads each mode label by key, so the label converters below
     * depend on it having run.
     */
    void initRsc() {
        _rscMgr = new JNfxResourceManager("SPProperties");
        _strIPv4ConfigDisabled = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV4_MODE_DISABLED");
        _strIPv4ConfigAutoDHCP = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV4_MODE_AUTO_DHCP");
        _strIPv4ConfigManual = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV4_MODE_MANUAL");
        _strIPv6ConfigDisabled = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_DISABLED");
        _strIPv6ConfigAutomatic = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_AUTO");
        _strIPv6ConfigManual = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_MANUAL");
        _strTBD = _rscMgr.getString("SP_STR_NETWORK_PAGE_IPV6_MODE_TBD");
    }

    /**
     * The long mode is cast to int before matching, so values outside the int range are truncated
     * first. For example, mode 1 (DHCP) maps to origin 1, and mode 0 maps to origin 5.
     */
    public static int getAddressOriginFromIPv4Mode(long ipv4Mode) {
        int ret = EV_IPV4_ORIGIN_NO_CHANGE;
        // address origins: 5 = off, 0 = manual, 1 = autoconfigured
        switch ((int) ipv4Mode) {
            case EV_IPV4_MODE_DISABLED:
                ret = 5;
                break;
            case EV_IPV4_MODE_MANUAL:
                ret = 0;
                break;
            case EV_IPV4_MODE_AUTO_DHCP:
                ret = 1;
                break;
                // should not reach default case
            default:
                ret = EV_IPV4_ORIGIN_NO_CHANGE;
        }

        return ret;
    }

    /**
     * This is the inverse of the method above: origin 0 becomes manual (2), 1 becomes DHCP, 5
     * becomes disabled, and anything else becomes no-change.
     */
    public static int getIPv4ModeFromAddressOrigin(int ipv4AddrOrg) {
        int ret = EV_IPV4_MODE_NO_CHANGE;
        switch (ipv4AddrOrg) {
            case 5:
                ret = EV_IPV4_MODE_DISABLED;
                break;
            case 0:
                ret = EV_IPV4_MODE_MANUAL;
                break;
            case 1:
                ret = EV_IPV4_MODE_AUTO_DHCP;
                break;
                //should not reach default case
            default:
                ret = EV_IPV4_MODE_NO_CHANGE;
        }
        return ret;
    }

    /**
     * Mode 2 (manual) maps to origin 2, mode 1 maps to 3, and mode 0 maps to 5. These IPv6 codes
     * differ from the IPv4 origins 0 and 1.
     */
    public static int getAddressOriginFromIPv6Mode(long ipv6Mode) {
        int ret = EV_IPV6_ORIGIN_NO_CHANGE;
        // address origins: 5 = off, 2 = manual, 3 = autoconfigured
        switch ((int) ipv6Mode) {
            case EV_IPV6_MODE_DISABLED:
                ret = 5;
                break;
            case EV_IPV6_MODE_MANUAL:
                ret = 2;
                break;
            case EV_IPV6_MODE_AUTOMATIC:
                ret = 3;
                break;
            default:
                ret = EV_IPV6_ORIGIN_NO_CHANGE;
        }
        return ret;
    }

    /**
     * Origin 3 becomes automatic, 2 becomes manual, 5 becomes disabled, and any other value,
     * including the IPv4 origins 0 and 1, becomes no-change.
     */
    public static int getIPv6ModeFromAddressOrigin(int ipv6AddrOrg) {
        int ret = EV_IPV6_MODE_NO_CHANGE;
        switch (ipv6AddrOrg) {
            case 5:
                ret = EV_IPV6_MODE_DISABLED;
                break;
            case 2:
                ret = EV_IPV6_MODE_MANUAL;
                break;
            case 3:
                ret = EV_IPV6_MODE_AUTOMATIC;
                break;
            default:
                ret = EV_IPV6_MODE_NO_CHANGE;
        }
        return ret;
    }

    // IPv6 settings utility methods
    public String ipv6ModeToString(long ipv6Mode) {
        // Any mode other than automatic or manual, including invalid and no-change, is shown with
        // the disabled label.
        String ret = "";
        if (ipv6Mode == EV_IPV6_MODE_AUTOMATIC) {
            ret = _strIPv6ConfigAutomatic;
        } else if (ipv6Mode == EV_IPV6_MODE_MANUAL) {
            ret = _strIPv6ConfigManual;
        } else {
            ret = _strIPv6ConfigDisabled;
        }
        return ret;
    }

    /**
     * Null or empty input means no change. A string matching none of the loaded labels gives the
     * invalid code -1.
     */
    public long ipv6ModeStringToLong(String ipv6ModeString) {
        long ret = EV_IPV6_MODE_INVALID;
        if ((null == ipv6ModeString) || ipv6ModeString.equals("")) {
            ret = EV_IPV6_MODE_NO_CHANGE;
        } else if (ipv6ModeString.equals(_strIPv6ConfigAutomatic)) {
            ret = EV_IPV6_MODE_AUTOMATIC;
        } else if (ipv6ModeString.equals(_strIPv6ConfigManual)) {
            ret = EV_IPV6_MODE_MANUAL;
        } else if (ipv6ModeString.equals(_strIPv6ConfigDisabled)) {
            ret = EV_IPV6_MODE_DISABLED;
        }
        return ret;
    }

    //ipv4 settings utility methods
    public String ipv4ModeToString(long ipv4Mode) {
        // As in the IPv6 version, every mode except DHCP and manual falls back to the disabled
        // label.
        String ret = "";
        if (ipv4Mode == EV_IPV4_MODE_AUTO_DHCP) {
            ret = _strIPv4ConfigAutoDHCP;
        } else if (ipv4Mode == EV_IPV4_MODE_MANUAL) {
            ret = _strIPv4ConfigManual;
        } else {
            ret = _strIPv4ConfigDisabled;
        }
        return ret;
    }

    /**
     * Null or empty input gives no-change, known labels give their mode, and any other text gives
     * invalid (-1).
     */
    public long ipv4ModeStringToLong(String ipv4String) {
        long ret = EV_IPV4_MODE_INVALID;
        if ((null == ipv4String) || ipv4String.equals("")) {
            ret = EV_IPV4_MODE_NO_CHANGE;
        } else if (ipv4String.equals(_strIPv4ConfigManual)) {
            ret = EV_IPV4_MODE_MANUAL;
        } else if (ipv4String.equals(_strIPv4ConfigDisabled)) {
            ret = EV_IPV4_MODE_DISABLED;
        } else if (ipv4String.equals(_strIPv4ConfigAutoDHCP)) {
            ret = EV_IPV4_MODE_AUTO_DHCP;
        }
        return ret;
    }
}
