/*
 * Abstract base for mirror property panels. Subclasses build their controls in initialize and
 * report the required image count as text, as a number, and through the combo box that selects it.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public abstract class BaseMirrorPropPanel extends JPanel
{

    /***************************************************************************
     * Constructor
     */
    public BaseMirrorPropPanel()
    {
    }

    // Methods
    public abstract void initialize();
    public abstract String getRequiredImagesString();
    public abstract int getRequiredImages();
    public abstract JComboBox getMinimumRequiredImagesCombo();

}
