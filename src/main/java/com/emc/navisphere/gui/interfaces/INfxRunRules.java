package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.util.ArrayList;

/**
 * In order that other part of the software (the ones that may have no direct reference to Run Rules interface) can
 * ask Run Rules to run
 */
public interface INfxRunRules {

    /**
     * Returns an int; aTargetArray is a raw ArrayList with no declared element type.
     */
    public int runAll(INaviObject obj, ArrayList aTargetArray); 
}
