/*
 * Declares a class with no fields, constructors or methods at all.
 */
package com.emc.navisphere.gui.jnfx.framework.window;

public class JNfxCascadeWindowAction {
}
