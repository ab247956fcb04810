package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Used to Create specific DsaFeature objects. Normally, only called internal
 * to the wrapper.
 */
public class JEV_DsaFeatureFactory {

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @return JEV_DsaFeature Wrapper for a valid DsaFeature object.
     */
    public static JEV_DsaFeature Create(INaviObject naviObj) {

        // Create with validated members flagged as false
        return Create(naviObj, false, null);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if all cached properties are valid
     *
     * @return JEV_DsaFeature Wrapper for a valid DsaFeature object.
     */
    public static JEV_DsaFeature Create(INaviObject naviObj, boolean validProps) {

        // Create with the given valid flag
        return Create(naviObj, validProps, null);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validPropertyNames Property names to validate
     *
     * @return JEV_DsaFeature Wrapper for a valid DsaFeature object.
     */
    public static JEV_DsaFeature Create(INaviObject naviObj,
                String[] validPropertyNames) {

        // Create specifying the members are valid
        return Create(naviObj, true, validPropertyNames);
    }

    /**
     * Create the wrapper for the given server object.
     *
     * @param naviObj Server reference to the object.
     *
     * @param validProps true if properties named in validate property names
     *                   are valid
     * @param validPropertyNames Property names to validate
     *
     * @return JEV_DsaFeature Wrapper for a valid DsaFeature object, or null
     *         if the object is not an EV_DsaFeature.
     */
    public static JEV_DsaFeature Create (INaviObject naviObj,
                boolean validProps, String[] validPropertyNames) {

        JEV_DsaFeature toReturn = null;

        // Construct the wrapper only for EV_DsaFeature instances
        if (naviObj.getInstanceName().getClassName().equals("EV_DsaFeature")) {

            toReturn = new JEV_DsaFeature(naviObj, validProps, validPropertyNames);
        }

        // Yield wrapper to caller
        return toReturn;
    }
}
