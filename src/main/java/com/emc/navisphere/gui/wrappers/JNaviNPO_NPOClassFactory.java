/*
 * Builds JNaviNPO_NPOClass wrappers. The shorter overloads fill in defaults and delegate to the
 * four-argument Create; the String[] overload forces initProperties to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNPO_NPOClassFactory {

    public static JNaviNPO_NPOClass Create( INaviObject targetNaviObject ) {
        return Create( targetNaviObject, false, null );
    }

    public static JNaviNPO_NPOClass Create( INaviObject targetNaviObject, boolean initProperties ) {
        return Create( targetNaviObject, initProperties, null );
    }

    public static JNaviNPO_NPOClass Create( INaviObject targetNaviObject, String[] propsNeeded ) {
        return Create( targetNaviObject, true, propsNeeded );
    }

    public static JNaviNPO_NPOClass Create( INaviObject targetNaviObject, boolean initProperties, String[] propsNeeded ) {

       JNaviNPO_NPOClass obj;

        obj = null;

        // Returns null unless the instance name's class is exactly NaviNPO_NPOClass. A null
        // targetNaviObject throws here.
        if( targetNaviObject.getInstanceName().getClassName().equals( "NaviNPO_NPOClass" ) ) {
            obj = new JNaviNPO_NPOClass( targetNaviObject, initProperties, propsNeeded );
        }

        return obj;

    }

}
