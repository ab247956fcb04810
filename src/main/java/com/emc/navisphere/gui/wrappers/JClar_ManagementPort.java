/*
 * Concrete wrapper over JClar_ManagementPortAuto that declares no fields or methods of its own, so
 * every accessor it offers is inherited from that class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ManagementPort extends JClar_ManagementPortAuto {
    /**
     * 
     * @param obj
     */
    public JClar_ManagementPort(INaviObject obj) {
        // Each of the four constructors forwards its arguments unchanged to the matching
        // superclass constructor.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_ManagementPort(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_ManagementPort(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_ManagementPort(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 }
