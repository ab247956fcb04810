/*
 * Edits the Action column of the download status table by showing a button whose label
 * DownloadableView picks for the row's Downloadable. A click runs the labelled action on an
 * FxCoreSwingWorker. For a cancel, the worker calls cancelDownload on the shared
 * PowerlinkServices, and once that call succeeds, done() sets the file container to status 6. For
 * a view, the worker opens the downloaded file through JNfxBrowserLauncher. Editing is stopped as
 * soon as the worker is started, so the table never waits for the action to finish.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxBrowserLauncher;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadableView;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * <p/>
 * A cell editor for editing the informative and contextual 'Action' values.
 */

public class ActionCellEditor extends AbstractCellEditor implements TableCellEditor {
    
    /**
     * One panel and one button serve every row; getTableCellEditorComponent relabels them for
     * whichever row is being edited.
     */
    private ActionView      _actionView = new ActionView();
    /**
     * Set by getTableCellEditorComponent and read by the click listener, so a click acts on the
     * row last handed to the editor.
     */
    private Downloadable           _downloadable;
    private DownloadableView       _downloadableView = new DownloadableView();
    /**
     * Stays null when getInstance throws here; the lookup is tried again when a cancel runs.
     */
    private static PowerlinkServices _powerlinkServices = null;
    private JButton                _actionButton;
    
    /**
     * Runs once when the class is loaded, and the result is shared by every editor instance.
     */
    static
    {
        try {
            _powerlinkServices = PowerlinkServices.getInstance();
        } catch (Exception ex) {
        }
    }    

    public ActionCellEditor(JTable table) {

        // The listener is attached to the shared button only once, here, so the same listener
        // serves every later edit.
        _actionButton = _actionView.getButton();
        
        _actionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // perform the button's current action asynchronously
                final Downloadable downloadable = _downloadable;
                // The row and the label are both copied at click time, so relabelling the shared
                // button for another row before the worker runs does not change what this click
                // does.
                final String actionText = _actionButton.getText();
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    // Written on the worker thread in doInBackground and read in done(), hence
                    // volatile.
                    private volatile boolean _cancelled = false;

                    // The action is chosen from the button text when the button is clicked, not from the
                    // downloadable's state. Path and name are joined without a separator, so
                    // getFilePath() must end with one.
                    public Object doInBackground() {
                        JNfxFileContainer fileContainer = downloadable.getFileContainer();
                        String newStatus = actionText;

                        if (_downloadableView.isActionCancel(newStatus)) {
                            try {
                                if (_powerlinkServices == null) {
                                    _powerlinkServices = PowerlinkServices.getInstance();
                                }
                                _powerlinkServices.cancelDownload(fileContainer);
                                _cancelled = true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (_downloadableView.isActionView(newStatus)) {
                            JNfxBrowserLauncher.openPdfFile(fileContainer.getFilePath() + fileContainer.getFileName());
                        }

                        return null;
                    }

                    // Runs after the background action. Only a cancel changes the status, and it
                    // is set only when cancelDownload succeeded.
                    public void done() {
                        JNfxFileContainer fileContainer = downloadable.getFileContainer();
                        String newStatus = actionText;

                        if (_downloadableView.isActionCancel(newStatus) && _cancelled) {
                            fileContainer.setStatus(6);
                        }

                    }
                };

                worker.execute();

                // Ends the edit right after the worker is started, without waiting for the cancel
                // or the view to complete.
                fireEditingStopped();
            }
        });
    }

    public Component getTableCellEditorComponent(JTable table,
            Object value,
            boolean isSelected, int row, int column) {

        // The cell value must be a Downloadable; any other value fails this cast.
        _downloadable = (Downloadable)value;

        String newAction = _downloadableView.getActionName(_downloadable);

        // A null action name means the row has nothing to act on, so the button is hidden and the
        // panel is painted in the table's selection colours.
        if (newAction != null) {
            _actionButton.setVisible(true);
            _actionButton.setText(newAction);
            return _actionView;
        } else {
            _actionButton.setVisible(false);
            _actionButton.setText(null);
            _actionView.setSelected(true, table);
            return _actionView;
        }
    }

    /*
     * (non-JavaDoc)
     * @see javax.swing.CellEditor#getCellEditorValue()
     */
    public Object getCellEditorValue() {
        // Returns the edited Downloadable itself rather than the button text, so the model gets
        // back the same row object.
        return _downloadable;
    }

    public boolean stopCellEditing() {
        return super.stopCellEditing();
    }
}
