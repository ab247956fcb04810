/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.emc.navisphere.gui.common.base;

public class JNfxInternalFrame {
}
