/*
 * Declares an empty public class with no fields or methods.
 */
package com.emc.navisphere.gui.jnfx.explorer;

public class JNfxExplorer {

}
