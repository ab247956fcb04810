package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for the class <CODE>NaviNetwork_Feature</CODE>.
 */
public class JNaviNetwork_Feature extends JNaviNetwork_FeatureAuto {

    /**
     * Constructor - accepts the underlying INaviObject.
     *
     * @param obj - the object being encapsulated
     */
    public JNaviNetwork_Feature(INaviObject obj) {
        // The feature factory, and through it both association lookups, build this type, so
        // members added here apply to every feature wrapper they return.
        super(obj);
    }

    /**
     * Constructor - accepts the underlying INaviObject and a retrieval flag.
     *
     * @param obj - the object being encapsulated
     * @param actuallyRetrieve - the retrieval flag passed on to the base class
     */
    public JNaviNetwork_Feature(INaviObject obj, boolean actuallyRetrieve) {
        super(obj, actuallyRetrieve);
    }

    /**
     * Constructor - accepts the underlying INaviObject and the qualifiers used to construct it.
     *
     * @param obj - the object being encapsulated
     * @param qualifiers - the qualifiers
     */
    public JNaviNetwork_Feature(INaviObject obj, String[] qualifiers) {
        super(obj, qualifiers);
    }

    /**
     * Constructor - accepts the underlying INaviObject, a retrieval flag and the qualifiers used to construct it.
     *
     * @param obj - the object being encapsulated
     * @param actuallyRetrieve - the retrieval flag passed on to the base class
     * @param qualifiers - the qualifiers
     */
    public JNaviNetwork_Feature(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        super(obj, actuallyRetrieve, qualifiers);
    }
}
