/*
 * Builds JEV_HBAPortList wrappers; the shorter overloads fill in defaults, and only an object
 * whose class name is exactly EV_HBAPortList gets a wrapper, any other gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HBAPortListFactory{

    public static JEV_HBAPortList Create(INaviObject no) {
        return Create( no, false, null);
    }//end Create()

    public static JEV_HBAPortList Create(INaviObject no, boolean indicator) {
        return Create( no, indicator, null);
    }

    /**
     * Supplying an association list forces indicator to true.
     */
    public static JEV_HBAPortList Create(INaviObject no, String[] associationList) {
            return Create( no, true, associationList);
    }

    public static JEV_HBAPortList Create(INaviObject no, boolean indicator, String[] associationList) {
        JEV_HBAPortList ret = null;
        if ( no.getInstanceName().getClassName().equals("EV_HBAPortList")) {
            ret = new JEV_HBAPortList(no, indicator, associationList);
        }
        return ret;
    }//end Create()
}
