package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Every overload funnels into the three-argument Create. Only that overload checks the class name.
 */
public class JNaviNPO_NPOFeatureFactory {
        /**
         * Factory method. Create a JNaviNPO_NPOFeature instance from a Navi object.
         *
         * @param naviObject
         */
        public static JNaviNPO_NPOFeature Create(INaviObject naviObject) {
            // No keys and no instance load.
            return Create(naviObject, false, null);
        }
    
        /**
         * Factory method. Create a JNaviNPO_NPOFeature instance from a Navi object.
         *
         * @param naviObject
         */
        public static JNaviNPO_NPOFeature Create(INaviObject naviObject,
                                                 boolean bLoadInstance) {
            return Create(naviObject, bLoadInstance, null);
        }
    
        /**
         * Factory method. Create a JNaviNPO_NPOFeature instance from a Navi object.
         *
         * @param naviObject
         * @param strKeys    An array of Strings that specifies the property names that will
         *                   be included in the properties of the JNaviNPO_NPOFeature instance.
         */
        public static JNaviNPO_NPOFeature Create(INaviObject naviObject,
                                                 String[] strKeys) {
            // Passing keys implies bLoadInstance true, unlike the single-argument form, which
            // passes false.
            return Create(naviObject, true, strKeys);
        }
    
        /**
         * Factory method. Create a JNaviNPO_NPOFeature instance from a Navi object.
         *
         * @param naviObject
         * @param strKeys    An array of Strings that specifies the property names that will
         *                   be included in the properties of the JNaviNPO_NPOFeature instance.
         */
        public static JNaviNPO_NPOFeature Create(INaviObject naviObject,
                                                 boolean bLoadInstance,
                                                 String[] strKeys) {
            JNaviNPO_NPOFeature jNPO_NPOFeature = null;
            // An exact class-name match is required, so subclasses and other classes get null
            // rather than a wrapper. A null naviObject throws here.
            if (naviObject.getInstanceName().getClassName().equals("NaviNPO_NPOFeature")) {
                jNPO_NPOFeature = new JNaviNPO_NPOFeature(naviObject, bLoadInstance, strKeys);
            }
            return jNPO_NPOFeature;
        }
}
