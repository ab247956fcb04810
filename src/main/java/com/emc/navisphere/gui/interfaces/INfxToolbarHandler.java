/*
 * Empty marker interface; it declares no methods, so implementing it requires nothing.
 */
package com.emc.navisphere.gui.interfaces;

public interface INfxToolbarHandler {

}
