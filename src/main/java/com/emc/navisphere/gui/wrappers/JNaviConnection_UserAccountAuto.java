/*
 * Wraps one provider-side user account object. Six getters read userID, initiatorName, userName,
 * local, password and ascii. Two remote methods change the password or delete the user, and one
 * lookup finds the related feature objects. Each getter calls testProperty before reading the
 * property by name, and it logs and rethrows any failure. The two methods send named Param objects
 * through executeMethod and wrap any returned value as a JNavi_Error. All access goes through the
 * inherited _naviObject, and this class holds no state of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class declares no fields; the constructors only forward to JEV_BASE.
 */
public class JNaviConnection_UserAccountAuto extends JEV_BASE {

    /**
     * PUBLIC CTOR
     */
    public JNaviConnection_UserAccountAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviConnection_UserAccountAuto(INaviObject naviObject,
            boolean validateParms) {
        super(naviObject, validateParms);
    }

    public JNaviConnection_UserAccountAuto(INaviObject naviObject,
            String[] requestedProperties) {
        super(naviObject, requestedProperties);
    }

    public JNaviConnection_UserAccountAuto(INaviObject naviObject,
            boolean validate_properties, String[] requestedProperties) {
        super(naviObject, validate_properties, requestedProperties);
    }

    /**
     * GetPropertyuserID
     */
    public String userID() throws Exception {
        String value = "unavailable";
        // testProperty runs first, so whatever check it makes on "userID" happens before the
        // provider is queried.
        this.testProperty("userID");
        // get the property value from the provider
        try {
            // On success the "unavailable" seed is replaced; on failure the catch block rethrows,
            // so the seed is never returned.
            value = _naviObject.getPropertyByName("userID").getValue()
                    .getAsString();
        }
        catch (Exception exc) {
            // The exception is logged under the class name and then rethrown unchanged, so the
            // caller still sees the original cause.
            JNfxLog.ERROR(
                "Exception detected obtaining property userID in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End userID get

    /**
     * GetPropertyinitiatorName
     */
    public String initiatorName() throws Exception {
        String value = "unavailable";
        this.testProperty("initiatorName");
        // get the property value from the provider
        try {
            value = _naviObject.getPropertyByName("initiatorName").getValue()
                    .getAsString();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property initiatorName in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End initiatorName get

    /**
     * GetPropertyuserName
     */
    public String userName() throws Exception {
        String value = "unavailable";
        this.testProperty("userName");
        // get the property value from the provider
        try {
            value = _naviObject.getPropertyByName("userName").getValue()
                    .getAsString();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property userName in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End userName get

    /**
     * GetPropertylocal
     */
    public boolean local() throws Exception {
        // The false seed cannot be told apart from a real false value, but it is never returned,
        // because a failed read throws.
        boolean value = false;
        this.testProperty("local");
        // get the property value from the provider
        try {
            // The property is read with getAsBool; as in the string getters, any exception is
            // logged and rethrown.
            value = _naviObject.getPropertyByName("local").getValue()
                    .getAsBool();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property local in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End local get

    /**
     * GetPropertypassword
     */
    public String password() throws Exception {
        String value = "unavailable";
        this.testProperty("password");
        // get the property value from the provider
        try {
            // The password property is read and returned as a string in the same way as userID.
            value = _naviObject.getPropertyByName("password").getValue()
                    .getAsString();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property password in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End password get

    /**
     * GetPropertyascii
     */
    public boolean ascii() throws Exception {
        boolean value = false;
        this.testProperty("ascii");
        // get the property value from the provider
        try {
            value = _naviObject.getPropertyByName("ascii").getValue()
                    .getAsBool();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property ascii in class NaviConnection_UserAccount",
                "NaviConnection_UserAccount");
            throw exc;
        }
        return value;
    }// End ascii get

    /**
     * modifyPassword(String newPassword, boolean ascii) throws Exception
     */
    public JNavi_Error modifyPassword(String newPassword, boolean ascii)
            throws Exception {
        JNavi_Error returnval = null;
        // The new password travels as a named string parameter, and the ascii flag as a separate
        // boolean parameter.
        Param param = new Param("newPassword", newPassword);
        Param param2 = new Param("ascii", ascii);
        INaviActualParameter[] parameters = { param, param2 };
        ParamArrayList list = new ParamArrayList();
        // An empty ParamArrayList goes along with the inputs and is not read after the call.
        INaviValue obj = _naviObject.executeMethod("modifyPassword", parameters,
            list);

        // A null result is returned as null; otherwise it is copied as a Navi_Error and wrapped,
        // with failures logged and rethrown.
        if (obj != null) {
            try {
                returnval = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(obj, "Navi_Error"), true);
            }
            catch (Exception exc) {
                JNfxLog.ERROR("Exception generated in method modifyPassword"
                        + "obtaining return result", "modifyPassword");
                throw exc;
            }
        }
        return returnval;
    }

    /**
     * deleteUser() throws Exception
     */
    public JNavi_Error deleteUser() throws Exception {
        JNavi_Error returnval = null;
        // deleteUser takes no arguments, so an empty parameter array is sent; the account is
        // identified by the wrapped object itself.
        INaviActualParameter[] parameters = {};
        ParamArrayList list = new ParamArrayList();
        INaviValue obj = _naviObject
                .executeMethod("deleteUser", parameters, list);

        if (obj != null) {
            try {
                returnval = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(obj, "Navi_Error"), true);
            }
            catch (Exception exc) {
                JNfxLog.ERROR("Exception generated in method deleteUser"
                        + "obtaining return result", "deleteUser");
                throw exc;
            }
        }
        return returnval;
    }

    /**
     * NaviConnection_Feature instances associated through
     * NaviConnection_FeatureHasUserAccount, or null if there are none.
     */
    public JNaviConnection_Feature[] NaviConnection_FeatureHasUserAccount(
            String[] requestedProperties) {
        // The result is null rather than an empty array when nothing is associated, so callers
        // must check before iterating.
        JNaviConnection_Feature[] results = null;
        // associators fetches related NaviConnection_Feature objects, limited to
        // requestedProperties, and each one is wrapped through JNaviConnection_FeatureFactory.
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviConnection_FeatureHasUserAccount",
                    "NaviConnection_Feature", requestedProperties));
        if (obj != null && obj.length != 0) {
            int size = obj.length;
            results = new JNaviConnection_Feature[size];
            for (int i = 0; i < size; i++) {
                results[i] = JNaviConnection_FeatureFactory
                        .Create(obj[i], requestedProperties);
            }
        }
        return results;
    }// End method NaviConnection_FeatureHasUserAccount

} /* end JNaviConnection_UserAccountAuto */
