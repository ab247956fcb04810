/*
 * Declares an empty class with no fields or methods.
 */
package com.emc.navisphere.gui.jnfx.framework;

public class DomainLabelBuilder 
{
}
