package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventFactory {

    /**
    * Creates a JEM_Event wrapper
     */
    public static JEM_Event Create(INaviObject naviObject){
        return Create(naviObject, false, null);
    }

    /**
    * Creates a JEM_Event wrapper and specifies whether the object's property cache is used
     */
    public static JEM_Event Create(INaviObject naviObject, boolean cached){
        return Create(naviObject, cached, null);
    }

    /**
    * Creates a JEM_Event wrapper and specifies the properties to fill
     */
    public static JEM_Event Create(INaviObject naviObject, String[] properties){
        // Passing a property list always turns caching on, matching the other factories.
        return Create(naviObject, true, properties);
    }

    /**
    * Creates a JEM_Event wrapper, falling back to the NT and SP event factories for other classes
     */
    public static JEM_Event Create(INaviObject naviObject, boolean cached, String[] properties){
        JEM_Event result = null;

        // Order matters: an EM_Event is wrapped directly, and the NT and SP factories are tried
        // only while no wrapper has been made.
        if(naviObject.getInstanceName().getClassName().equals("EM_Event")) {
            result = new JEM_Event(naviObject, cached, properties);
        }

        if(result==null) {
            result  = JEM_NTEventFactory.Create(naviObject, cached, properties);
        }

        if(result==null) {
            result  = JEM_SPEventFactory.Create(naviObject, cached, properties);
        }

        // Null when neither this class name nor either fallback factory accepts the object.
        return result;
    }
}
