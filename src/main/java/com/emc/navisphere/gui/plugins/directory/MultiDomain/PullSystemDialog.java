/*
 * Declares a public class with no members, so it has only Java's implicit no-argument constructor.
 */
package com.emc.navisphere.gui.plugins.directory.MultiDomain;

public class PullSystemDialog {

}
