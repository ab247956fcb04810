package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_IPRouteFactory {
    /**
     * CreateClar_IPRoute
     * 
     * @param obj
     */
    public static JClar_IPRoute Create(INaviObject obj) {
          return Create(obj, false, (String[])null);
    }
 
       /**
     * CreateClar_IPRoute
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public static JClar_IPRoute Create(INaviObject obj,
        boolean areOptionalNaviProperties) {
          return Create(obj, areOptionalNaviProperties, (String[])null);
    }
 
    /**
     * Unlike the one- and two-argument forms, this overload turns optional properties on.
     */
    public static JClar_IPRoute Create(INaviObject obj, String[] cols) {
        return Create(obj, true, cols);
    }
 
    /**
     * CreateClar_IPRoute
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public static JClar_IPRoute Create(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        JClar_IPRoute _result = null;

        // If this object is exactly a Clar_IPRoute,
        // use JClar_IPRoute class
        if (obj.getInstanceName().getClassName().equals("Clar_IPRoute")) {
                _result = new JClar_IPRoute(obj,
                                         areOptionalNaviProperties, cols);
        }
        // else try the Clar_IPv4Route and Clar_IPv6Route factories
        else {
            // Both factories below also require an exact class name, so at most one matches. Any
            // other class yields null.
            if (_result == null)
	        _result = JClar_IPv4RouteFactory.Create(obj,
				      areOptionalNaviProperties, cols);
            if (_result == null)
	        _result = JClar_IPv6RouteFactory.Create(obj,
				      areOptionalNaviProperties, cols);
        }

        return _result;
    }
}
