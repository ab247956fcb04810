/*
 * Concrete wrapper that JClar_IPv4AssignmentFactory builds for objects whose class name is
 * Clar_IPv4Assignment. It adds nothing to JClar_IPv4AssignmentAuto, so its Address, SubnetMask and
 * Gateway readers are inherited.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_IPv4Assignment extends JClar_IPv4AssignmentAuto {
    /**
     * 
     * @param obj
     */
    public JClar_IPv4Assignment(INaviObject obj) {
        // All four constructors forward their arguments unchanged to the superclass.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPv4Assignment(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPv4Assignment(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPv4Assignment(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 }
