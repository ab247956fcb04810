/*
 * Wraps an extended-info object of a LUN and exposes two values from it. One is a WWN cut from the
 * object's "extendedinfokey" property. The other is a localized state text whose property is
 * chosen by the object's type name. The constructor stores the object and key only for the five
 * type names declared here. Both getters read only the fields set at construction.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviType;

/**
 * ExtendedInfoAdapter.
 */
public class ExtendedInfoAdapter {
    /**
     * Extended Info Object.
     */
    private INaviObject _naviObject;

    /**
     * EV_ExtendedInfoKey.
     */
    private String _key;

    /**
     * Type.
     */
    private String _type;

    /**
     * Snapview type.
     */
    public static final String SNAPVIEW_RESOURCE_NAME = "EV_SnapViewLUExtendedInfo";

    /**
     * PM type.
     */
    public static final String PM_EXTENDED_INFO_RESOURCE_NAME = "EV_PMExtendedInfo";

    /**
     * SM type.
     */
    public static final String SM_EXTENDED_INFO_RESOURCE_NAME = "EV_SynchronousExtendedInfo";

    /**
     * CLONE type.
     */
    public static final String CLONE_EXTENDED_INFO_RESOURCE_NAME = "EV_CloneExtendedInfo";

    /**
     * LUN Migration.
     */
    public static final String LUN_MIGRATION_EXTENDED_INFO_RESOURCE_NAME = "EV_LUNMigrationExtendedInfo";

    /**
     * Constructor.
     */
    public ExtendedInfoAdapter(INaviObject navObject, INaviType type) {
        super();
        // Null arguments leave all three fields null, so getWWN returns null and getAdditionalInfo
        // returns "".
        if (navObject == null || type == null) {
            // just in case, so we don't have an NPE
        } else {
            // _type is recorded for any type name, including unlisted ones, for which _naviObject
            // stays null.
            _type = type.getName();
            if (_type.equals(SNAPVIEW_RESOURCE_NAME) ||
                _type.equals(PM_EXTENDED_INFO_RESOURCE_NAME) ||
                _type.equals(SM_EXTENDED_INFO_RESOURCE_NAME) ||
                _type.equals(CLONE_EXTENDED_INFO_RESOURCE_NAME) ||
                _type.equals(LUN_MIGRATION_EXTENDED_INFO_RESOURCE_NAME)) {
                _naviObject = navObject;
                // The key is read once here, and getWWN uses only this cached string.
                _key = _naviObject.getPropertyValueByName("extendedinfokey");
                // A short or missing key is logged but still stored, and getWWN checks the same
                // 48-character bound again.
                if (_key == null || _key.length() < 48) {
                    FxCoreLogManager.getCoreLogger(getClass().getName()).
                            log(FxCoreLevel.ERROR,
                            "ExtendedInfoAdapter::constructor - Invalid key: " +
                                _key);
                }
            }
        }
    }

    /**
     * Get WWN.
     */
    public String getWWN() {
        if (_key == null || _key.length() < 48) {
            return null;
        }
        // Example: a 48-character key yields indices 0 to 46, which are its first 47 characters. A
        // 60-character key also yields its first 47 and drops the rest.
        return _key.substring(0, 47);
    }

    /**
     * Get Additional Info.
     */
    protected String getAdditionalInfo() {
        if (_type == null) {
            return "";
        }
        // Clone objects first try the IsCloneSource text. A non-empty result is returned, and a
        // null or empty one falls through to the CloneState lookup below.
        if (_type.equals(CLONE_EXTENDED_INFO_RESOURCE_NAME)) {
            try {
                String retval = _naviObject.getProperty("IsCloneSource")
                        .getDisplayBuilder().getLocalizedText();
                if (retval != null && retval.length() > 0) {
                    return retval;
                }
            }
            catch (Exception e) {
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(
                        FxCoreLevel.ERROR,
                        "ExtendedInfoAdapter::getAdditionalInfo - exception getting SnapState property ",
                        e);
                // A failure here ends the method with "" without trying CloneState.
                return "";
            }
        }
        String temp = "";
        // SnapView maps to SnapState, PM and synchronous mirror both map to MirrorState, clone
        // maps to CloneState, and migration maps to MigrationState.
        if (_type.equals(SNAPVIEW_RESOURCE_NAME)) {
            temp = "SnapState";
        } else if (_type.equals(PM_EXTENDED_INFO_RESOURCE_NAME) ||
            _type.equals(SM_EXTENDED_INFO_RESOURCE_NAME)) {
            temp = "MirrorState";
        } else if (_type.equals(CLONE_EXTENDED_INFO_RESOURCE_NAME)) {
            temp = "CloneState";
        } else if (_type.equals(LUN_MIGRATION_EXTENDED_INFO_RESOURCE_NAME)) {
            temp = "MigrationState";
        }

        try {
            if (temp == null) {
                return "";
            }
            // A missing property, or a null _naviObject for an unlisted type, throws here and ends
            // in the catch, which logs the property name and returns "".
            return _naviObject.getProperty(temp).getDisplayBuilder().
                    getLocalizedText();
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR,
                    "ExtendedInfoAdapter::getAdditionalInfo - exception getting property: " +
                    temp,
                    e);
            return "";
        }
    }
}
