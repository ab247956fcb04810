/*
 * Declares a public class with no members beyond Java's implicit no-argument constructor.
 */
package com.emc.navisphere.gui.jnfx.framework.toolbar;

public class JNfxShowToolbarAction
{

}
