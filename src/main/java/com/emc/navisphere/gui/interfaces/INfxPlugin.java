package com.emc.navisphere.gui.interfaces;

/**
 * initialize and uninitialize form a pair; getInstance returns an INfxPlugin, which need not be
 * this object.
 */
public interface INfxPlugin {

    /**
     * This should be invoked to initialized the plugin
     */
    void initialize();

    /**
     * Ask plugin to uninitialize
     */
    void uninitialize();

    /**
     * Return an instance of plugin class
     */

    INfxPlugin getInstance();
}
