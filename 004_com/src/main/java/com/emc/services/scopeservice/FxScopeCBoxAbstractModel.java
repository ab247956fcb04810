package com.emc.services.scopeservice;

import com.emc.guitoolkit.component.FxComboBox;

import javax.swing.DefaultComboBoxModel;

/**
 * Base of the scope selector combo box models. The model fills itself from the scope service
 * and follows its messages; it is tied to the combo box that shows it.
 */
public abstract class FxScopeCBoxAbstractModel extends DefaultComboBoxModel
{
    /**
     * Fills the model and subscribes to the scope service.
     */
    protected abstract void initialize();

    /**
     * Ties the model to the combo box showing it.
     */
    public abstract void setComboBox(FxComboBox combo);

    /**
     * @return the number of rows the combo box shows without scrolling
     */
    public abstract int getMaxRowsInComboBox();

    /**
     * Unsubscribes from the scope service.
     */
    public abstract void cleanup();
}
