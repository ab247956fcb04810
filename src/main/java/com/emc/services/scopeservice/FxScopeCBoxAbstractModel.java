package com.emc.services.scopeservice;

import javax.swing.DefaultComboBoxModel;

/**
 * Base of the scope selector combo box models. The model fills itself from the scope service
 * and follows its messages.
 */
public abstract class FxScopeCBoxAbstractModel extends DefaultComboBoxModel
{
}
