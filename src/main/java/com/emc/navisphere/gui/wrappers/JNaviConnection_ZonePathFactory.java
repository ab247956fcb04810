package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JNaviConnection_ZonePath wrappers. Every overload ends in the three-argument Create, so
 * its class check applies to all of them.
 */
public class JNaviConnection_ZonePathFactory {

/************************************************************************************************************
  *  Create( naviObj)
  *  constructs a GUI Proxy Object using the NaviObject 'naviObj'
  * @param  naviObj INaviObject
  * @return JNaviConnection_ZonePath
  *****************************************************************************************************************/
    public static JNaviConnection_ZonePath Create (INaviObject naviObj) {
        // No property limit, and doNotRegister is false.
        return JNaviConnection_ZonePathFactory.Create(naviObj, false, (String [])null);

    }
/************************************************************************************************************
  *  Create( naviObj, doNotRegister)
  *  constructs a GUI Proxy Object using the NaviObject 'naviObj'
  * @param  naviObj INaviObject
  * @return JNaviConnection_ZonePath
  *****************************************************************************************************************/
    public static JNaviConnection_ZonePath Create (INaviObject naviObj, boolean doNotRegister) {
        // Only the flag is chosen by the caller. The property list stays null.
        return JNaviConnection_ZonePathFactory.Create(naviObj, doNotRegister, (String [])null);

    }
/************************************************************************************************************
  *  Create( naviObj, propertyArray)
  *  constructs a GUI Proxy Object using the NaviObject 'naviObj'
  *  limits the property from the NaviObject by only keeping those whose names are contained within the 'propertyArray' parameter
  * @param   naviObj INaviObject
  * @param   propertyArray String []
  * @return  JNaviConnection_ZonePath
  *****************************************************************************************************************/
    public static JNaviConnection_ZonePath Create (INaviObject naviObj, String [] propertyArray) {
        // Passing a property list also forces doNotRegister to true, unlike the one-argument form.
        return JNaviConnection_ZonePathFactory.Create(naviObj, true, propertyArray);

    }
/************************************************************************************************************
  *  Create( naviObj, doNotRegister, propertyArray)
  *  constructs a GUI Proxy Object using the NaviObject 'naviObj'; returns null if it is not a NaviConnection_ZonePath
  *  limits the property from the NaviObject by only keeping those whose names are contained within the 'propertyArray' parameter
  * @param   naviObj INaviObject
  * @param   propertyArray String []
  * @return  JNaviConnection_ZonePath
  *****************************************************************************************************************/
    public static JNaviConnection_ZonePath Create (INaviObject naviObj, boolean doNotRegister, String [] propertyArray) {
        JNaviConnection_ZonePath ranField = null;
        // The class name must match exactly, including case; any other class yields null. A null
        // naviObj throws NullPointerException here.
        if (naviObj.getInstanceName().getClassName().equals("NaviConnection_ZonePath"))
            ranField = new JNaviConnection_ZonePath(naviObj, doNotRegister, propertyArray);
        return ranField;

    }
}
