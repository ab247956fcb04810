package com.emc.navisphere.service.urc.gui.utils;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.ImageIcon;

/**
 * Implementation of the URC resource bundle interface based on FX resource
 * bundle
 * 
 */
public class URCFxRscBundle implements IURCRscBundle {
    /**
     * Reference to the FX resource bundle
     */
    private FxResourceBundle _bundle = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.i18n.IURCRscBundle#getFormattedString(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public String getFormattedString(String key, Object... args) {
        // All lookups use _bundle directly, so initialize has to have run first.
        return this._bundle.getFormattedString(key, args);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.i18n.IURCRscBundle#getIcon(java.lang.String)
     */
    @Override
    public ImageIcon getIcon(String key) {
        // Icons are resolved through a bundle key.
        return this._bundle.getIconFromKey(key);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.i18n.IURCRscBundle#getString(java.lang.String)
     */
    @Override
    public String getString(String key) {
        return this._bundle.getString(key);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.i18n.IURCRscBundle#initialize(java.lang.String)
     */
    @Override
    public void initialize(String baseName) {
        // Must be called before any lookup method.
        this._bundle = FxResourceBundle.getBundle(baseName);
    }
}
