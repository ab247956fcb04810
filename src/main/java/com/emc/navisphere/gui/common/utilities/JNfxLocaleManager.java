/*
 * Declares an empty class with no fields or methods.
 */
package com.emc.navisphere.gui.common.utilities;

public class JNfxLocaleManager
{
}
