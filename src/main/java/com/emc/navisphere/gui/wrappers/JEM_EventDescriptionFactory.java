package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventDescriptionFactory {

    /**
     * Creates a JEM_EventDescription wrapper
     */
    public static JEM_EventDescription Create(INaviObject naviObject){
        return Create(naviObject, false, null);
    }

    /**
    * Creates a JEM_EventDescription wrapper and specifies whether the object's property cache is used
     */
    public static JEM_EventDescription Create(INaviObject naviObject, boolean cached){
        return Create(naviObject, cached, null);
    }

    /**
    * Creates a JEM_EventDescription wrapper and specifies the properties to fill
     */
    public static JEM_EventDescription Create(INaviObject naviObject, String[] properties){
        // Passing a property list always turns caching on. The one-argument form defaults to no
        // caching and no list.
        return Create(naviObject, true, properties);
    }

    /**
    * Creates a JEM_EventDescription wrapper if the object is an EM_EventDescription, otherwise returns null
     */
    public static JEM_EventDescription Create(INaviObject naviObject, boolean cached, String[] properties){
        JEM_EventDescription result = null;
        // An exact, case-sensitive class name match is required. Any other class yields null, so
        // callers must check the result.
        if(naviObject.getInstanceName().getClassName().equals("EM_EventDescription")) {
            result = new JEM_EventDescription(naviObject, cached, properties);
        }
        return result;
     }
}
