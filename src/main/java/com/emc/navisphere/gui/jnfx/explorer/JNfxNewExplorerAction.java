/*
 * Declares a public class with no fields or methods, only the implicit default constructor.
 */
package com.emc.navisphere.gui.jnfx.explorer;

public class JNfxNewExplorerAction { 
}
