/*
 * Declares an empty public class with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.directory;

public class DomainStateDialog {
}
