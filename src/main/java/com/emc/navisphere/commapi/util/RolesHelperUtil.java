/*
 * Decides whether the user's roles permit an action. An instance holds required role numbers,
 * parsed from a comma-separated string or an array when one is given. It also holds the user's
 * roles, read once at construction from the object's cluster credentials or, without an object,
 * from NaviSecurityInformation. rolesAllowed and isMenuVisible pass when any required role
 * matches, or when the user has no role list at all. validateAllRoles instead demands an exact
 * match of role sets.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.loginservice.IFxCredential;

import java.util.ArrayList;

public class RolesHelperUtil {

    /**
     * These are the required roles when no mask is given; any non-empty mask first resets all ten
     * slots to -1, then fills them from the front.
     */
    private int[] _securityRoles = { 0, 1, 2, 8, 16, 32, 64, 128, 256, -1 };

    private ArrayList _naviRoles = null;

    public RolesHelperUtil(String mask, INaviObject obj) {
        _rolesHelperUtil(mask, obj);
    }

    public RolesHelperUtil(String[] mask, INaviObject obj) {
        _rolesHelperUtil(mask, obj);
    }

    public RolesHelperUtil(String mask) {
        _rolesHelperUtil(mask, null);
    }

    public RolesHelperUtil(String[] mask) {
        _rolesHelperUtil(mask, null);
    }

    /**
     * Splits on commas without trimming, so "2, 8" yields " 8", which fails to parse and becomes
     * -1. A null or empty string skips parsing but still loads the user's roles.
     */
    private void _rolesHelperUtil(String mask, INaviObject obj) {
        if (mask != null && mask.length() > 0) {
            String[] tmpStr = mask.split(",");
            _rolesHelperUtil(tmpStr, obj);
        }
    }

    /**
     * Example: {"2","8"} gives {2, 8, -1, ..., -1}; entries past the tenth are ignored.
     */
    private void _rolesHelperUtil(String[] mask, INaviObject obj) {
        if (mask != null && mask.length > 0) { //Reset all the roles ..
            for (int i = 0; i < _securityRoles.length; i++) {
                _securityRoles[i] = -1;
            }
            //Now load with roles from user ..
            for (int i = 0; i < mask.length && i < _securityRoles.length; i++) {
                String role = mask[i];
                _securityRoles[i] = _roleStringToInt(role);
            }
        }
        _naviRoles = _getRoles(obj);
    }

    public boolean rolesAllowed() {
        boolean retStatus = _validateRoles(_securityRoles, _naviRoles);
        return retStatus;
    }
    
    public boolean rolesAllowed(java.util.ArrayList aList) {
        boolean retStatus = _validateRoles(_securityRoles, aList);
        return retStatus;
    }

    // A null menu name is always visible; otherwise the configured roles decide
    public boolean isMenuVisible(String menuName) {
        boolean menuVisible = true;
        if (menuName!=null)
        {
            boolean retStatus = _validateRoles(_securityRoles, _naviRoles);
            menuVisible = retStatus;
        }
        return menuVisible;
    }
    
    public static boolean isRolePresent(int[] secRoles, INaviObject obj) {
        return _validateRoles(secRoles, _getRoles(obj));
    }

    public static boolean isAllRolesPresent(int[] secRoles, INaviObject obj) {
        return validateAllRoles(secRoles, _getRoles(obj));
    }

    public static ArrayList getRole(INaviObject obj) {
        return _getRoles(obj);
    }

    /**
     * True only when the object's user has exactly the single role 4; a null role list gives
     * false, unlike the any-match check.
     */
    public static boolean isSecAdmin(INaviObject obj) {
        ArrayList roles = _getRoles(obj);
        boolean status = false;
        if (roles != null) {
            status =
                    validateAllRoles(new int[] { 4 }, roles);
        }

        return status;
    }

    /**
     * Applies the same check to the global security information, and only when it is initialized
     * and logged in; any exception is logged and counts as false.
     */
    public static boolean isSecAdmin() {
        boolean returnValue = false;

        try {
            NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
            if (secInfo.isSecurityInitialized() && secInfo.isLoggedIn() &&
                secInfo.hasOnlyRole(4)) {
                returnValue = true;
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "RolesHelperUtil.isSecAdmin()");
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * With an object, roles come from the credentials of its instance name's cluster, and only a
     * NaviUserCredential supplies them; other credential types or an exception give null. Without
     * an object, the global singleton's roles are returned.
     */
    private static ArrayList _getRoles(INaviObject obj) {
        ArrayList rolesArray = null;
        if (obj != null) {
            try {
                //Validate Roles here in the NaviSecurityCredential ..
                IFxCredential credential =
                    obj.getInstanceName().getCimomCluster().getUserCredentials();
                if (credential instanceof NaviUserCredential) {
                    rolesArray = ((NaviUserCredential)credential).getRoles();
                }
            } catch (Exception e) {
                JNfxLog.ERROR(e.getMessage(), "RolesHelperUtil._getRoles()");
            }
        } else {
            rolesArray = NaviSecurityInformation.getInstance().getRoles();
        }
        return rolesArray;
    }

    /**
     * Any-match check. A null or empty naviRoles, or a null userRoles, counts as allowed. Entries
     * are compared through toString and parseInt, so Integer and numeric String entries both work;
     * userRoles {2, 8, -1} with naviRoles [8] gives true. An unparsable entry ends the scan with
     * whatever was found so far.
     */
    private static boolean _validateRoles(int[] userRoles, ArrayList naviRoles) {
        boolean status = false;
        try {
            boolean hasRoles = true;
            if (null == naviRoles) { //Backward Compatibility ..
                hasRoles = false;
            } else if (naviRoles.isEmpty()) {
                hasRoles = false;
            }

            if (hasRoles && userRoles != null) {
                for (int i = 0; i < userRoles.length; i++) {
                    for (int j = 0; j < naviRoles.size(); j++) {
                        if (userRoles[i] ==
                            Integer.parseInt(naviRoles.get(j).toString())) {
                            status = true;
                            break;
                        }
                    }
                }
            } else {
                status = true;
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "RolesHelperUtil._validateRoles()");
        }
        return status;
    }

    public static boolean validateAllRoles(int userRole, ArrayList naviRoles) {
        return validateAllRoles(new int[] { userRole }, naviRoles);
    }

    /**
     * All-match check. A null or empty naviRoles, or a null userRoles, gives false. Sizes must be
     * equal and each entry of naviRoles must appear in userRoles, so {4} against [4] is true and
     * {4} against [4, 8] is false. Entries must be Integer objects; any other type throws
     * ClassCastException, which is caught and yields false.
     */
    public static boolean validateAllRoles(int[] userRoles, ArrayList naviRoles) {
        boolean status = false;
        int matchedRolesCount = 0;
        try {
            boolean hasRoles = true;
            if (null == naviRoles) { //Backward Compatibility ..
                hasRoles = false;
            } else if (naviRoles.isEmpty()) {
                hasRoles = false;
            }

            if (hasRoles && userRoles != null) {
                if (naviRoles.size() != userRoles.length) {
                    return false;
                }
                for (int j = 0; j < naviRoles.size(); j++) {
                    for (int i = 0; i < userRoles.length; i++) {
                        if (userRoles[i] == ((Integer)naviRoles.get(j)).intValue()) {
                            matchedRolesCount++;
                            break;
                        }
                    }
                }
                if (matchedRolesCount == naviRoles.size()) {
                    status = true;
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "RolesHelperUtil.validateAllRoles()");
        }
        return status;
    }

    private int _roleStringToInt(String role) {
        int roleValue = -1;
        try {
            roleValue = Integer.parseInt(role);
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "RolesHelperUtil._roleStringToInt()");
        }
        return roleValue;
    }

}
