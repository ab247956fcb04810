package com.emc.celerra.startup.baseutil.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the messages of one resource bundle. A missing bundle or key gives the key itself, so a
 * caller always has text to show.
 */
public class MessageRetriever {

    private ResourceBundle m_bundle = null;

    /**
     * @param bundleName the base name of the bundle, e.g. "com.emc.x.resource.strings"
     */
    public MessageRetriever(String bundleName) {
        try {
            m_bundle = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            m_bundle = null;
        }
    }

    /**
     * @return the message of the key, or the key when the bundle lacks it
     */
    public String getMessage(String key) {
        if (m_bundle == null || key == null) {
            return key;
        }
        try {
            return m_bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
