/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.emc.navisphere.gui.common.utilities;

public class JNfxDesktopPane
{
} //JNfxDesktopPane
