/*
 * Lays out a single labelled text field for a folder name at the top of a padded panel.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Content of FolderPropertiesDialog: the name of a user defined folder.
 */
public class FolderPropertiesPanel extends JPanel {

    private JLabel _nameLabel = new JLabel("Name:");
    private JTextField _nameField = new JTextField();

    public FolderPropertiesPanel() {
        // The row sits in NORTH of the outer BorderLayout, so the field keeps its preferred height
        // at the top instead of stretching to fill the dialog.
        super(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Within the row, the label in WEST keeps its own width, and the field in CENTER takes the
        // rest.
        JPanel row = new JPanel(new BorderLayout(5, 5));
        row.add(_nameLabel, BorderLayout.WEST);
        row.add(_nameField, BorderLayout.CENTER);
        add(row, BorderLayout.NORTH);
    }
}
