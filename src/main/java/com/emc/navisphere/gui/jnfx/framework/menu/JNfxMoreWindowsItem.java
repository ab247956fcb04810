/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.emc.navisphere.gui.jnfx.framework.menu;

public class JNfxMoreWindowsItem 
{
	

}
