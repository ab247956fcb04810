/*
 * Wraps one management object, held in the inherited _naviObject, behind typed Java calls.
 * Property getters first call testProperty with the property name, then look the property up,
 * convert its value to a String, long or boolean, and log then rethrow any failure. Operation
 * methods pack their arguments into named Param values, run the server-side method of the same
 * name through executeMethod, and turn a non-null reply into a JNavi_Error, returning null when
 * there is no reply. The two association methods fetch related objects and wrap each one through
 * its factory, passing the caller's attribute list along.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviConnection_ZoneAuto extends JEV_BASE
{
    /**
     * Each constructor hands its arguments unchanged to JEV_BASE, so what preload and the property
     * list change is decided there and not in this class.
     */
    public JNaviConnection_ZoneAuto(INaviObject target)
    {
        super(target);
    }
    public JNaviConnection_ZoneAuto(INaviObject target, boolean preload)
    {
        super(target, preload);
    }
    public JNaviConnection_ZoneAuto(INaviObject target, String[] preloadProperties)
    {
        super(target, preloadProperties);
    }
    public JNaviConnection_ZoneAuto(INaviObject target, boolean preload, String[] preloadProperties)
    {
        super(target, preload, preloadProperties);
    }
    public String  zoneID() throws java.lang.Exception
    {
        String returnValue="unavailable";
        // The string given to testProperty is the same literal used as the lookup key below;
        // renaming a property means changing both, or the check and the read would refer to
        // different properties.
        testProperty("zoneID");
        try
        {
            // The read takes three steps: lookup, value, conversion. An exception from any of them
            // is logged under the class name NaviConnection_Zone and then rethrown as the same
            // object, so callers still see the original exception type.
            INaviProperty property = _naviObject.getPropertyByName("zoneID");
            INaviValue value = property.getValue();
            returnValue = value.getAsString();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property zoneID in class NaviConnection_Zone","NaviConnection_Zone");
            throw ex;
        }
        return returnValue;
    }
    public long  zoneAuthID() throws java.lang.Exception
    {
        long returnValue=0;
        testProperty("zoneAuthID");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("zoneAuthID");
            INaviValue value = property.getValue();
            // The result of getAsUInt is stored in a long, the return type this class uses for
            // zoneAuthID and authUsage alike.
            returnValue = value.getAsUInt();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property zoneAuthID in class NaviConnection_Zone","NaviConnection_Zone");
            throw ex;
        }
        return returnValue;
    }
    public String  name() throws java.lang.Exception
    {
        String returnValue="unavailable";
        testProperty("name");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("name");
            INaviValue value = property.getValue();
            returnValue = value.getAsString();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property name in class NaviConnection_Zone","NaviConnection_Zone");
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
            JNfxLog.ERROR("Exception detected obtaining property userName in class NaviConnection_Zone","NaviConnection_Zone");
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
            JNfxLog.ERROR("Exception detected obtaining property password in class NaviConnection_Zone","NaviConnection_Zone");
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
            // Boolean properties such as ascii and the two digest flags below are read through
            // getAsBool; otherwise they follow the same check, read, log and rethrow steps as the
            // string getters.
            returnValue = value.getAsBool();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ascii in class NaviConnection_Zone","NaviConnection_Zone");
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
            returnValue = value.getAsUInt();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property authUsage in class NaviConnection_Zone","NaviConnection_Zone");
            throw ex;
        }
        return returnValue;
    }
    public boolean  isHeaderDigestEnabled() throws java.lang.Exception
    {
        boolean returnValue=false;
        testProperty("isHeaderDigestEnabled");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("isHeaderDigestEnabled");
            INaviValue value = property.getValue();
            returnValue = value.getAsBool();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property isHeaderDigestEnabled in class NaviConnection_Zone","NaviConnection_Zone");
            throw ex;
        }
        return returnValue;
    }
    public boolean  isDataDigestEnabled() throws java.lang.Exception
    {
        boolean returnValue=false;
        testProperty("isDataDigestEnabled");
        try
        {
            INaviProperty property = _naviObject.getPropertyByName("isDataDigestEnabled");
            INaviValue value = property.getValue();
            returnValue = value.getAsBool();
        }
        catch (java.lang.Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property isDataDigestEnabled in class NaviConnection_Zone","NaviConnection_Zone");
            throw ex;
        }
        return returnValue;
    }
    public JNavi_Error setName(String name) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // The key sent is "name", the same key the name() getter reads.
        Param param1 = new Param("name", name);
        INaviActualParameter _parameters[] = { param1 };
        ParamArrayList outputParameters = new ParamArrayList();

        // Exceptions thrown by executeMethod itself are not caught in this method, so they reach
        // the caller without a log entry; only failures while converting the reply are logged.
        INaviValue targetReturnValue = _naviObject.executeMethod("setName", _parameters, outputParameters);
        // A null reply leaves _result null, so callers have to check for null before reading the
        // returned error object.
        if (targetReturnValue != null)
        {
            try
            {
                // The reply value is copied into an object of class Navi_Error before
                // JNavi_ErrorFactory wraps it, and true is passed as the factory's boolean
                // argument.
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method setNameobtaining return result","setName");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error modifyZone(String userName, String password, boolean ascii, long authUsage, boolean activateIsHeaderDigestEnabled, boolean activateIsDataDigestEnabled) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        Param param1 = new Param("userName", userName);
        Param param2 = new Param("password", password);
        Param param3 = new Param("ascii", ascii);
        Param param4 = new Param("authUsage", authUsage);
        // The six parameters go out in this fixed order. The two digest flags travel under the
        // shorter keys activateHeader and activateData rather than their Java argument names, and
        // authUsage keeps the key authUsage here, while modifyAuth and setAuthUsage send their
        // usage value under authValue.
        Param param5 = new Param("activateHeader", activateIsHeaderDigestEnabled);
        Param param6 = new Param("activateData", activateIsDataDigestEnabled);
        INaviActualParameter _parameters[] = { param1,  param2,  param3,  param4,  param5,  param6 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("modifyZone", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method modifyZoneobtaining return result","modifyZone");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error modifyAuth(String chapAuthUserName, String chapAuthPassword, boolean chapAuthDigestAscii, long authUsage) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        Param param1 = new Param("userName", chapAuthUserName);
        Param param2 = new Param("password", chapAuthPassword);
        Param param3 = new Param("ascii", chapAuthDigestAscii);
        // The CHAP-named Java arguments map to the plain keys userName, password and ascii, and
        // the authUsage argument is sent under the key authValue.
        Param param4 = new Param("authValue", authUsage);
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

    /**
     * Short form of modifyAuth that delegates to the four-argument version with authUsage fixed at
     * 1; the reply, whether null or an error object, is returned as it comes back.
     */
    public JNavi_Error modifyAuth(String chapAuthUserName, String chapAuthPassword, boolean chapAuthDigestAscii) throws java.lang.Exception
    {
       JNavi_Error _result = null;

       _result = modifyAuth(chapAuthUserName, chapAuthPassword, chapAuthDigestAscii, 1);
       return _result;
    }

    public JNavi_Error deleteAuth() throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // deleteAuth takes no arguments, but executeMethod still gets an empty parameter array
        // along with an empty output list.
        INaviActualParameter _parameters[] = { };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("deleteAuth", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method deleteAuthobtaining return result","deleteAuth");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error setAuthUsage(long authUsage) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // The key is authValue, as in modifyAuth, not the name authUsage that the getter and
        // modifyZone use.
        Param param1 = new Param("authValue", authUsage);
        INaviActualParameter _parameters[] = { param1 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("setAuthUsage", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method setAuthUsageobtaining return result","setAuthUsage");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error enableHeaderDigest(boolean activate) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // A single boolean goes out under the key activate; enableDataDigest below sends the same
        // key and differs only in the method name it calls.
        Param param1 = new Param("activate", activate);
        INaviActualParameter _parameters[] = { param1 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("enableHeaderDigest", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method enableHeaderDigestobtaining return result","enableHeaderDigest");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error enableDataDigest(boolean activate) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        Param param1 = new Param("activate", activate);
        INaviActualParameter _parameters[] = { param1 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("enableDataDigest", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method enableDataDigestobtaining return result","enableDataDigest");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error destroyZone() throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // destroyZone takes no arguments; like the other operations it returns null when the call
        // produces no value.
        INaviActualParameter _parameters[] = { };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("destroyZone", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method destroyZoneobtaining return result","destroyZone");
                throw exception;
            }
        }
        return _result;
    }

    public JNavi_Error createZonePath(JEV_SPPort[] FEPortList, JClar_VirtualPort[] VirtualPortList, String IPAddress, long IPPortNumber, String description) throws java.lang.Exception
    {
       JNavi_Error _result = null;

        // Each port wrapper is sent as its instance name, not as the wrapper object, and in the
        // caller's order. For example, two FE ports and one virtual port give a two-element
        // FEPortList and a one-element VirtualPortList. An empty array goes out as a zero-length
        // array, while a null array throws NullPointerException at .length before anything is
        // sent.
        Value _array[] = new Value[FEPortList.length];
        for (int i = 0;i< FEPortList.length;i++)
        {
            JEV_SPPort obj = FEPortList[i];
            _array[i] = new Value(obj.getNaviObject().getInstanceName());
        }
        // The third argument tags the parameter with the type string "array"; the virtual port
        // list below is built and tagged the same way.
        Param param1 = new Param("FEPortList", _array,"array");
        Value _array2[] = new Value[VirtualPortList.length];
        for (int i = 0;i< VirtualPortList.length;i++)
        {
            JClar_VirtualPort obj = VirtualPortList[i];
            _array2[i] = new Value(obj.getNaviObject().getInstanceName());
        }
        Param param2 = new Param("VirtualPortList", _array2,"array");
        Param param3 = new Param("IPAddress", IPAddress);
        // The port number is passed as a long alongside the plain string IP address and
        // description.
        Param param4 = new Param("IPPortNumber", IPPortNumber);
        Param param5 = new Param("description", description);
        INaviActualParameter _parameters[] = { param1,  param2,  param3,  param4,  param5 };
        ParamArrayList outputParameters = new ParamArrayList();

        INaviValue targetReturnValue = _naviObject.executeMethod("createZonePath", _parameters, outputParameters);
        if (targetReturnValue != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(targetReturnValue,"Navi_Error");
                _result = JNavi_ErrorFactory.Create(returnObject,true);
            }
            catch (java.lang.Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method createZonePathobtaining return result","createZonePath");
                throw exception;
            }
        }
        return _result;
    }

    public JNaviConnection_Feature[] NaviConnection_FeatureHasZone(String attributes[])
    {
        JNaviConnection_Feature _objects[] = null;
        // Asks for objects linked through the association NaviConnection_FeatureHasZone whose
        // class is NaviConnection_Feature, limited to the given attribute names.
        INaviValue[] targetReturnValue = _naviObject.associators("NaviConnection_FeatureHasZone", "NaviConnection_Feature", attributes);
        INaviObject[] _arrayObjects = CIMAPI.NaviValuesToNaviObjects(targetReturnValue);
        // A null or empty result returns null, not an empty array, so callers must check for null.
        // Otherwise each object is wrapped through JNaviConnection_FeatureFactory with the same
        // attribute list, in the order returned.
        if ((_arrayObjects !=null) && (_arrayObjects.length != 0))
        {
            int size = _arrayObjects.length;
            _objects = new JNaviConnection_Feature[size];
            for (int i = 0;i< size;i++)
                _objects[i] = JNaviConnection_FeatureFactory.Create(_arrayObjects[i], attributes);
        }
        return _objects;
    }
    public JNaviConnection_ZonePath[] NaviConnection_ZoneHasZonePath(String attributes[])
    {
        JNaviConnection_ZonePath _objects[] = null;
        // Same steps as the feature lookup, but it follows NaviConnection_ZoneHasZonePath to
        // NaviConnection_ZonePath objects, and it also returns null when no paths come back.
        INaviValue[] targetReturnValue = _naviObject.associators("NaviConnection_ZoneHasZonePath", "NaviConnection_ZonePath", attributes);
        INaviObject[] _arrayObjects = CIMAPI.NaviValuesToNaviObjects(targetReturnValue);
        if ((_arrayObjects !=null) && (_arrayObjects.length != 0))
        {
            int size = _arrayObjects.length;
            _objects = new JNaviConnection_ZonePath[size];
            for (int i = 0;i< size;i++)
                _objects[i] = JNaviConnection_ZonePathFactory.Create(_arrayObjects[i], attributes);
        }
        return _objects;
    }
}
