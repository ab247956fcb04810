/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.emc.navisphere.gui.jnfx.framework.userpreference;

public class JNfxUserPreferenceDialog {
}
