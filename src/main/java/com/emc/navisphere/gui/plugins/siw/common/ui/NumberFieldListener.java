/*
 * Callback receiving NumberField's full text after each insert or remove.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

public interface NumberFieldListener {
    public void onValueChanged(String text);
}
