package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_RAIDGroupFeature wrappers only for objects whose class name is exactly
 * EV_RAIDGroupFeature.
 */
public class JEV_RAIDGroupFeatureFactory {

    public static JEV_RAIDGroupFeature Create(INaviObject obj) {
        // Defaults to no display properties and no trend properties.
        return Create(obj, false);

    } //end of Create

    public static JEV_RAIDGroupFeature Create(INaviObject obj, boolean x) {
        return Create(obj, x, null);
    } //end of Create

    public static JEV_RAIDGroupFeature Create(INaviObject obj, String[] trendProp) {
        // Passing trend properties always asks for display properties too.
        return Create(obj, true, trendProp);
    } //end of Create

    public static JEV_RAIDGroupFeature Create(INaviObject obj, boolean x, String[] trendProp) {
        JEV_RAIDGroupFeature retVal = null;
        // Any other class name gives null, not an exception.
        if (obj.getInstanceName().getClassName().equals("EV_RAIDGroupFeature")) {
            retVal = new JEV_RAIDGroupFeature(obj, x, trendProp);
        } //end of if
        return retVal;
    } //end of Create
} //end of class JEV_RAIDGroupFeatureFactory.java
