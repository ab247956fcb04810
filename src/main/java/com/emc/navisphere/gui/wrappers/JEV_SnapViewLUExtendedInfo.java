package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The JEV_SnapViewLUExtendedInfo wrapper is a safe programming interface
 * to the CIM_EV_SNAPVIEWLUEXTENDEDINFO functionality.
 */
public class JEV_SnapViewLUExtendedInfo extends JEV_SnapViewLUExtendedInfoAuto {
    
    /**
     * Constructs an wrapper for the given INaviObject.
     *
     * @param naviObject the INaviObject that needs to be wrapped.
     */
    public JEV_SnapViewLUExtendedInfo(INaviObject naviObject) {
        // Every constructor only forwards to JEV_SnapViewLUExtendedInfoAuto, and this class adds
        // no state of its own.
        super(naviObject);
    }
    
    /**
     * Constructs an wrapper
     *
     * @param naviObject   the INaviObject that needs to be wrapped.
     * @param pollingOnly  flag to indicate whether or not to access non-polled properties
     *                     of the object.
     */
    public JEV_SnapViewLUExtendedInfo(INaviObject naviObject, boolean pollingOnly) {
        // pollingOnly reaches the superclass as its isPolling argument.
        super(naviObject, pollingOnly);
    }
    
    /**
     * Constructs an wrapper propagating the list of ignored properties.
     *
     * @param naviObject        the INaviObject that needs to be wrapped.
     * @param ignoredProperties a list of ignored properties.
     */
    public JEV_SnapViewLUExtendedInfo(INaviObject naviObject, String[] ignoredProperties) {
        super(naviObject, ignoredProperties);
    }
    
    /**
     * Constructs an wrapper propagating the list of ignored properties.
     * The pollingOnly flag indicated whether or not to access non-polled properties
     * of the object.
     *
     * @param naviObject the INaviObject that needs to be wrapped.
     * @param pollingOnly  flag to indicate whether or not to access non-polled properties
     *                        of the object.
     * @param ignoredProperties a list of ignored properties.
     */
    public JEV_SnapViewLUExtendedInfo(INaviObject naviObject, boolean pollingOnly, String[] ignoredProperties) {
        // This is the form the factory uses, so changes to construction belong here first.
        super(naviObject, pollingOnly, ignoredProperties);
    }
    
}
