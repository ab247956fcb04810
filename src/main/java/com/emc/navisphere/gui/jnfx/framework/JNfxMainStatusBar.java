/*
 * Declares an empty class; it has no fields or methods.
 */
package com.emc.navisphere.gui.jnfx.framework;

public class JNfxMainStatusBar {
}
