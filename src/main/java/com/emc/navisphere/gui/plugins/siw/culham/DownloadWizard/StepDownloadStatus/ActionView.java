/*
 * Panel holding a single button that serves as both the renderer and the editor component of the
 * Action column; it stays transparent until setSelected paints it with the table's colours.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * <p/>
 * View for viewing the informative and contextual 'Action' values.
 */
 
public class ActionView extends JPanel {

    private JButton       _actionButton = new JButton();

    public ActionView ()
    {
        _actionButton.setMargin(new Insets(0,2,0,2));
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        // Default GridBagConstraints centre the single button in the panel at its preferred size.
        gridBagConstraints = new GridBagConstraints();
        this.add(_actionButton, gridBagConstraints);

        this.setOpaque(false);
    }

    public void setText(String text)
    {
        _actionButton.setText(text);
    }

    public JButton getButton()
    {
        return _actionButton;
    }

    public void setSelected(boolean isSelected, JTable table)
    {
        // Once made opaque the panel stays opaque; each call only changes which pair of table
        // colours it uses.
        this.setOpaque(true);
        if (isSelected)
        {
            this.setBackground(table.getSelectionBackground());
            this.setForeground(table.getSelectionForeground());
        }
        else
        {
            this.setBackground(table.getBackground());
            this.setForeground(table.getForeground());
        }
    }
}
