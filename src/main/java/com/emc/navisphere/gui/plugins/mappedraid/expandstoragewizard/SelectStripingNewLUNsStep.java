/*
 * Declares an empty class in the wizard package, with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

public class SelectStripingNewLUNsStep
{
}
