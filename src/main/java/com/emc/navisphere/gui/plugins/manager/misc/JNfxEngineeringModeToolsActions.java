/*
 * An empty class that declares no fields or methods.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

public class JNfxEngineeringModeToolsActions
{
}
