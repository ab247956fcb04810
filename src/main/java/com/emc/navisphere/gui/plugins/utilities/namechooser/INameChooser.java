package com.emc.navisphere.gui.plugins.utilities.namechooser;

/**
 * Chooses between an old and a new resource key. NameChooserUtil asks it once per lookup.
 */
public interface INameChooser {
    /**
     * Return true to use the new string.
     * Return false to use the old string.
     * @return whether the new string should be used
     */
    boolean useNewName();
}
