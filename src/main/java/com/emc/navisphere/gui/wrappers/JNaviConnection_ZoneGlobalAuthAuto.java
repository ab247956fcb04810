/*
 * Wraps one global authentication object, held in the inherited _naviObject, behind typed Java
 * calls. Getters call testProperty with the property name, then read and convert the named
 * property, and on failure log under NaviConnection_ZoneGlobalAuth and rethrow. Operations pack
 * named Param values, call the server method of the same name through executeMethod, and turn a
 * non-null reply into a JNavi_Error, returning null otherwise. One association method lists the
 * related NaviConnection_Feature objects.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviConnection_ZoneGlobalAuthAuto extends JEV_BASE
{
    /**
     * Each constructor hands its arguments unchanged to JEV_BASE, which decides what preload and
     * the property list do.
     */
    public JNaviConnection_ZoneGlobalAuthAuto(INaviObject target)
    {
        super(target);
    }
    public JNaviConnection_ZoneGlobalAuthAuto(INaviObject target, boolean preload)
    {
        super(target, preload);
    }
    public JNaviConnection_ZoneGlobalAuthAuto(INaviObject target, String[] preloadProperties)
    {
        super(target, preloadProperties);
    }
    public JNaviConnection_ZoneGlobalAuthAuto(INaviObject target, boolean preload, String[] preloadProperties)
    {
        super(target, preload, preloadProperties);
    }
    public String  id() throws java.lang.Exception
    {
        String returnValue="unavailable";
        // The same literal serves as both the testProperty argument and the lookup key, so a
        // rename must change both.
        testProperty("id");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("id");
            INaviValue value = property.getValue();
            // Any exception from the lookup, the value or the conversion is logged and rethrown as
            // the same object, so the caller sees the original type.
            returnValue = value.getAsString();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property id in class NaviConnection_ZoneGlobalAuth","NaviConnection_ZoneGlobalAuth");
            throw ex;
        }
        return returnValue;
    }
    public String  userName() throws java.lang.Exception
    {
        String returnValue="unavailable";
        testProperty("userName");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("userName");
            INaviValue value = property.getValue();
            returnValue = value.getAsString();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property userName in class NaviConnection_ZoneGlobalAuth","NaviConnection_ZoneGlobalAuth");
            throw ex;
        }
        return returnValue;
    }
    public String  password() throws java.lang.Exception
    {
        String returnValue="unavailable";
        testProperty("password");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("password");
            INaviValue value = property.getValue();
            returnValue = value.getAsString();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property password in class NaviConnection_ZoneGlobalAuth","NaviConnection_ZoneGlobalAuth");
            throw ex;
        }
        return returnValue;
    }
    public boolean  ascii() throws java.lang.Exception
    {
        boolean returnValue=false;
        testProperty("ascii");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("ascii");
            INaviValue value = property.getValue();
            // ascii is read through getAsBool and follows the same check, read, log and rethrow
            // steps as the string getters.
            returnValue = value.getAsBool();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ascii in class NaviConnection_ZoneGlobalAuth","NaviConnection_ZoneGlobalAuth");
            throw ex;
        }
        return returnValue;
    }
    public long  authUsage() throws java.lang.Exception
    {
        long returnValue=0;
        testProperty("authUsage");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("authUsage");
            INaviValue value = property.getValue();
            // The result of getAsUInt is stored in a long, the return type of authUsage.
            returnValue = value.getAsUInt();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property authUsage in class NaviConnection_ZoneGlobalAuth","NaviConnection_ZoneGlobalAuth");
            throw ex;
        }
        return returnValue;
    }
    public JNavi_Error enableAuth(boolean activate) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // A single boolean goes out under the key activate. Exceptions from executeMethod reach
        // the caller without logging, and only failures while converting a non-null reply are
        // logged.
        Param param1 = new Param("activate", activate);
        INaviActualParameter _parameters[] = { param1 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("enableAuth", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                // The reply is copied into an object of class Navi_Error and then wrapped by
                // JNavi_ErrorFactory, with true passed as the factory's boolean argument.
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method enableAuthobtaining return result","enableAuth");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error modifyAuth(String userName, String password, boolean ascii, boolean activate) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        Param param1 = new Param("userName", userName);
        Param param2 = new Param("password", password);
        Param param3 = new Param("ascii", ascii);
        // Unlike the zone version of modifyAuth, the fourth value here is the boolean activate
        // rather than a usage number, and the four keys go out in the order shown.
        Param param4 = new Param("activate", activate);
        INaviActualParameter _parameters[] = { param1,  param2,  param3,  param4 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("modifyAuth", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method modifyAuthobtaining return result","modifyAuth");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error modifyAuth(String userName, String password, boolean ascii) throws java.lang.Exception
    {
       JNavi_Error _result = null;

       // Short form that delegates to the four-argument modifyAuth with activate fixed at true and
       // returns its result unchanged, null included.
       _result = modifyAuth(userName, password, ascii, true);
       return _result;
    }

    public JNavi_Error destroyAuth() throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // destroyAuth takes no arguments, but executeMethod still gets an empty parameter array
        // and an empty output list.
        INaviActualParameter _parameters[] = { };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("destroyAuth", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method destroyAuthobtaining return result","destroyAuth");
                throw exception;
            }
        }
        return _result;
    }

    public JNaviConnection_Feature[] NaviConnection_FeatureHasZoneGlobalAuth(String attributes[])
    {
        JNaviConnection_Feature _objects[] = null;
        // Follows the association NaviConnection_FeatureHasZoneGlobalAuth to
        // NaviConnection_Feature objects, limited to the given attribute names.
        INaviValue[] targetReturnValue = _naviObject.associators("NaviConnection_FeatureHasZoneGlobalAuth", "NaviConnection_Feature", attributes);
        INaviObject[] _arrayObjects = CIMAPI.NaviValuesToNaviObjects(targetReturnValue);
        // A null or empty result returns null rather than an empty array; otherwise each object is
        // wrapped through JNaviConnection_FeatureFactory with the same attributes, in the order
        // returned.
        if ((_arrayObjects !=null) && (_arrayObjects.length != 0))
        {
            int size = _arrayObjects.length;
            _objects = new JNaviConnection_Feature[size];
            for (int i = 0;i< size;i++)
                _objects[i] = JNaviConnection_FeatureFactory.Create(_arrayObjects[i], attributes);
        }
        return _objects;
    }
}
