package com.emc.navisphere.gui.plugins.utilities.wizard;

/**
 * This interface abstracted the common behaviour of inheritable wizards.
 *
 */

public interface IInheritableWizard {
    /**
     * Gets the decoration of undecorated wizard's title
     * @return The undecorated wizard's title
     */
    String getUndecoratedWizardTitle();
    String getCloseConfirmationTitle();
    String getCloseConfirmationMessage();
}
