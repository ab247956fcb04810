/*
 * An empty class declaration with no fields or methods.
 */
package com.emc.navisphere.gui.jnfx.framework;

public class JNfxModeAction {
}
