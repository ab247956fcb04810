/*
 * Declares an empty deprecated class with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

@Deprecated
public class SPPropertiesMemoryData {
}
