package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * JEV_VirtualArrayState Factory class
 */

public class JEV_VirtualArrayStateFactory {

    /**
     * Creates an instance of a navio for the type JEV_VirtualArrayState.
     * Note: constructor should be used to create a subclassed instance.
     * 
     * @param   naviOBJ - the base navio.
     * 
     * @return  the JEV_VirtualArrayState.
     */
     
    public static JEV_VirtualArrayState Create (INaviObject naviOBJ) {
        // Default form: keysOnly false and no prefetch list, so the object is populated in full.
        return Create(naviOBJ, false, null);
    }
    
    /**
     * Creates an instance of a navio for the type JEV_VirtualArrayState.
     * Note: constructor should be used to create a subclassed instance.
     * 
     * @param   naviOBJ - the base navio.
     * @param   keysOnly - indicates if only populate the keys.
     * 
     * @return  the JEV_VirtualArrayState.
     */
     
    public static JEV_VirtualArrayState Create (INaviObject naviOBJ, boolean keysOnly) {
        return Create(naviOBJ, keysOnly, null);
    }
    
    /**
     * Creates an instance of a navio for the type JEV_VirtualArrayState.
     * Note: constructor should be used to create a subclassed instance.
     * 
     * @param   naviOBJ - the base navio.
     * @param   propertyArray - array of properties to prefetch.
     * 
     * @return  the JEV_VirtualArrayState.
     */
     
    public static JEV_VirtualArrayState Create (INaviObject naviOBJ, String[] propertyArray) {
        // Supplying a property list always implies keysOnly true, with the listed properties
        // prefetched.
        return Create(naviOBJ, true, propertyArray);
    }
    
    /**
     * Creates an instance of a navio for the type JEV_VirtualArrayState.
     * Note: constructor should be used to create a subclassed instance.
     * 
     * @param   naviOBJ - the base navio.
     * @param   keysOnly - indicates if only populate the keys.
     * @param   propertyArray - array of properties to prefetch.
     * 
     * @return  the JEV_VirtualArrayState.
     */
     
    public static JEV_VirtualArrayState Create (INaviObject naviOBJ, boolean keysOnly, String[] propertyArray) {
        JEV_VirtualArrayState theObject = null;
        // Match is exact and case-sensitive on the class name. Any other class yields null, so
        // callers must check. naviOBJ must be non-null.
        if (naviOBJ.getInstanceName().getClassName().equals("EV_VirtualArrayState")) {
            theObject = new JEV_VirtualArrayState(naviOBJ, keysOnly, propertyArray);
        }
        
        return theObject;
    }

}
