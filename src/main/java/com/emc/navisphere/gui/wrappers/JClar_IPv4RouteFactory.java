/*
 * Creates a JClar_IPv4Route only for an object whose class name equals Clar_IPv4Route and
 * otherwise returns null. JClar_IPRouteFactory falls back to this check for objects that are not
 * exactly Clar_IPRoute.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_IPv4RouteFactory {
    /**
     * CreateClar_IPv4Route
     * 
     * @param obj
     */
    public static JClar_IPv4Route Create(INaviObject obj) {
          // Defaults to optional properties off and a null column list.
          return Create(obj, false, (String[])null);
    }
 
       /**
     * CreateClar_IPv4Route
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public static JClar_IPv4Route Create(INaviObject obj,
        boolean areOptionalNaviProperties) {
          return Create(obj, areOptionalNaviProperties, (String[])null);
    }
 
    public static JClar_IPv4Route Create(INaviObject obj, String[] cols) {
        // Supplying columns forces optional properties on.
        return Create(obj, true, cols);
    }
 
    /**
     * CreateClar_IPv4Route
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public static JClar_IPv4Route Create(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        JClar_IPv4Route _result = null;

        // This is an exact string match: a null obj fails with a NullPointerException, and any
        // other class name yields null.
        if (obj.getInstanceName().getClassName().equals("Clar_IPv4Route")) {
                _result = new JClar_IPv4Route(obj,
                                         areOptionalNaviProperties, cols);
        }

        return _result;
    }
 }
