package com.emc.navisphere.gui.jnfx.framework.statusbar;

/**
 * The INfxStatusbarWidget interface for adding individual components to the
 * navisphere statusbar.
 * 
 */

public interface INfxStatusbarWidget extends Comparable {

    /**
     * Initializes the class and sets the defaults.
     * 
     * @param location
     * @param position
     */
    public void init(String location, int position);

    /**
     * Returns the position of this widget in a window.
     * 
     * @return position.
     */
    public int getWidgetPosition();

    /**
     * Returns the location of this widget in a window.
     * 
     * @return location.
     */
    public String getWidgetLocation();
    /**
     * 
     * uninitializes the statusbar components
     */
    public void unInit();
}
