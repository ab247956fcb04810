package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadableView;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p/>
 * A cell renderer for formating the informative and contextual 'Action' values
 * with the kind of button needed for the Status state of non-skipped
 * downloadables. A button is needed when the Status is either IN PROGRESS or
 * COMPLETED+VIEW. The button's text corresponds to CANCEL and VIEW, respectively.
 * 
 */
public class ActionCellRenderer extends DefaultTableCellRenderer {

    private ActionView              _actionView = new ActionView();
    private JButton                 _actionButton;

    private DownloadableView        _downloadableView = new DownloadableView();

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) { 

        // One ActionView is shared by every cell, so each branch must reset the button visibility
        // and background left by the previous cell. The value must be a CulhamDownloadable.
        CulhamDownloadable downloadable = (CulhamDownloadable)value;

        _actionButton = _actionView.getButton();

        // A null value gets no component at all.
        if (downloadable != null) {

            // Init failure is tested before skipped. Both hide the button and paint the panel with
            // the selection colours.
            if (downloadable.isInitFailed())
            {
                _actionButton.setVisible(false);
                _actionView.setSelected(true, table);
            }
            else if (downloadable.isSkipped())
            {
                _actionButton.setVisible(false);
                _actionView.setSelected(true, table);
            }
            else
            {
                Icon actionViewIcon = null;
                _actionButton.setVisible(true);
                _actionButton.setEnabled(true);
                String newAction = _downloadableView.getActionName(downloadable);
                if (newAction != null) {
                    _actionButton.setText(newAction);
                    _actionButton.setVisible(true);
                    _actionView.setSelected(false, table); //no blue background for rows with buttons
                } else {
                    // The hidden button keeps whatever text it had before; only the colours follow
                    // the selection here.
                    _actionButton.setVisible(false);
                    _actionView.setSelected(isSelected, table);
                }
            }
        
            return _actionView;
        }
        return null;
    }
}
