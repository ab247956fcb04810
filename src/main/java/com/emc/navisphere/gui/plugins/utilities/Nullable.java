package com.emc.navisphere.gui.plugins.utilities;

/**
 * Marker interface.
 */
public interface Nullable {

}
