/*
 * Builds JNaviProvision_ThinPool wrappers only for objects whose instance class name is exactly
 * NaviProvision_ThinPool, and returns null for any other class. The shorter Create overloads fill
 * in defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_ThinPoolFactory {

    public JNaviProvision_ThinPoolFactory() {
    }

    public static JNaviProvision_ThinPool Create(INaviObject naviObject )  {
        return  Create( naviObject, false );
    }

    public static JNaviProvision_ThinPool Create(INaviObject naviObject, boolean bcopyProperties ) {
        return Create ( naviObject, bcopyProperties, null );
    }

    /**
     * Supplying a property list forces bcopyProperties to true.
     */
    public static JNaviProvision_ThinPool Create(INaviObject naviObject, String[] properties ) {
        return Create ( naviObject, true, properties );
    }

    public static JNaviProvision_ThinPool Create(INaviObject naviObject, boolean bcopyProperties, String[] properties ) {
        JNaviProvision_ThinPool jProvision_ThinPool = null;
        if( naviObject.getInstanceName().getClassName().equals("NaviProvision_ThinPool") )
            jProvision_ThinPool = new JNaviProvision_ThinPool( naviObject, bcopyProperties, properties );
        return jProvision_ThinPool;
    }
}
