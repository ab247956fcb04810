package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class represents a checkbox and associated icon for a single (optional) action to be included/not included.
 */
public class WarningOptionPanel extends JPanel
{
    //private data
    private JCheckBox _option;
    JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");

    /**
     * Construction
     */
    public WarningOptionPanel(String sText, ActionListener actionListener)
    {
        // Lays out the icon and then the checkbox. The trailing glue keeps both pushed to the
        // left.
        this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        JLabel icon = new JLabel();
        // The fixed 20 by 20 size reserves room for the warning icon.
        icon.setPreferredSize(new Dimension(20, 20));
        // Show the icon
        icon.setOpaque(true);
        icon.setIcon(_rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON"));
        _option = new JCheckBox(sText);
        this.add(icon);
        this.add(_option);
        this.add(Box.createHorizontalGlue());
        // The constructor's listener is registered first. addListener adds more listeners, and
        // removeListener needs the same instance that was added.
        _option.addActionListener(actionListener);
    }

    /**
     * @param value
     */
    public void setSelected(boolean value)
    {
        // setSelected fires no ActionEvent, so the listeners do not run when the state is changed
        // from code.
        _option.setSelected(value);
    }

    /**
     * @return boolean value
     */
    public boolean isSelected()
    {
        return _option.isSelected();
    }

    /**
     * @param actionListener listener to add to the checkbox
     */
    public void addListener(ActionListener actionListener)
    {
        _option.addActionListener(actionListener);
    }

    /**
     * @param actionListener listener to remove from the checkbox
     */
    public void removeListener(ActionListener actionListener)
    {
        _option.removeActionListener(actionListener);
    }
}//WarningOptionPanel class
