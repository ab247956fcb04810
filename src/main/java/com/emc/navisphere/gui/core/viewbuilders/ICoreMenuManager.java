package com.emc.navisphere.gui.core.viewbuilders;

/**
 * Marker interface for a menu manager returned by a display builder.
 */
public interface ICoreMenuManager {

}
