package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadableView;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTable;

/**
 * StatusView shows the Status column of the download list,
 * made of a JProgressBar and a label.
 */
public class StatusView extends FxPanel
{
    private Downloadable _downloadable = null;
    private JProgressBar _progressBar;
    private FxLabel _label = new FxLabel();
    private DownloadableView _downloadableView = new DownloadableView(); // used
                                                                         // to
                                                                         // localize
                                                                         // the
                                                                         // descriptive
                                                                         // status
                                                                         // strings.
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("CulhamDownloadWizard");

    public StatusView()
    {
        super();
        _progressBar = new JProgressBar(0, 100);
        _progressBar.setValue(0);
        _progressBar.setStringPainted(true);
        _progressBar.setPreferredSize(new Dimension(100, 20));
        setLayout(new GridBagLayout());
        GridBagConstraints constraint = new GridBagConstraints();
        constraint.gridx = GridBagConstraints.RELATIVE;
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.fill = GridBagConstraints.BOTH;
        add(_label, constraint); // this is first so it is at the top
        constraint.gridy = 1;
        constraint.insets = new Insets(1, 1, 1, 1);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        add(_progressBar, constraint);
        setOpaque(false); // allows row color to show behind this component.
    }

    /**
     * Display rules: a local file (it has a file but no container) shows only an empty label.
     * Otherwise the label and progress bar are set from the downloadable's state.
     */
    public void setDownloadable(CulhamDownloadable downloadable, JTable table, boolean isSelected)
    {
        _downloadable = downloadable;
        // if this is local, then there can be no staging, so we just set the label:
        if (downloadable.getFile() != null && downloadable.getFileContainer() == null) {
        	_progressBar.setVisible(false);
            _label.setVisible(true);
            _label.setText(null);
            setSelected(isSelected, table);
        	return;
        }
        
        long progress = downloadable.getProgress();
        long max = downloadable.getSize();
        int iProgress, iMax;
        
        // JProgressBar only takes int values, so long sizes are clamped. For example,
        // 5,000,000,000 bytes becomes 2,147,483,647.
        if(progress > Integer.MAX_VALUE)
        	iProgress = Integer.MAX_VALUE;
        else
        	iProgress = (int)progress;
        
        if (max > Integer.MAX_VALUE)
        {
        	iMax = Integer.MAX_VALUE;
        	iProgress = (int)((double)progress / max * Integer.MAX_VALUE);
        }
        else
        	iMax = (int)max;
        
        // With an unknown size (0), the bar shows the localized "downloading" text instead of a
        // percentage.
        if (iMax == 0)
        {
            String downloading = _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_DOWNLOADING");
            _progressBar.setString(downloading);
        }
        else
        {
            _progressBar.setString(null);
        }
        _progressBar.setMaximum(iMax);
        _progressBar.setValue(iProgress);
        _progressBar.setVisible(false); // default behavior is progress bar is
                                        // hidden unless we're actively
                                        // downloading.
        String status;

        // init failed is the most important exception to handle
        // --- will over ride other exceptions
        if (downloadable.isInitFailed()) {
        	status = _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_INIT_FAILED");
        }
        else if (downloadable.isSkipped())
        {
            status = _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_SKIPPED");
        }
        else
        {
            status = _downloadableView.getStatusString(downloadable);  // otherwise the user will get the status of what is happening
        }

        _label.setVisible(true);

        if (downloadable.isInitFailed()) {
            _progressBar.setVisible(false);
            _label.setVisible(true);
        }
        else
        {
            int intStatus = downloadable.getStatus();

            // status codes: 1 shows the progress bar, 4 shows it with its current text, 2 gets a trailing space
            if (intStatus == 1)
            {
                _progressBar.setVisible(true);
                _label.setVisible(false);
            }
            else if (intStatus == 4)
            {
                _progressBar.setVisible(true);
                _progressBar.setString(_progressBar.getString());
                _label.setVisible(false);
            }
            else if (intStatus == 2)
            {
                status += " ";
            }
        }

        // A non-empty error string is applied last. It replaces the status text and hides the bar,
        // even when the status had made the bar visible.
        String error = _downloadableView.getErrorString(downloadable);
        if (error != null && !error.equals(""))
        {
            status = error;
            _progressBar.setVisible(false);
            _label.setVisible(true);
        }

        // The text is set even when the label is hidden, so it is ready if a later state shows the
        // label.
        _label.setText(status);
        setSelected(isSelected, table);
    }

    /**
     * Makes the label opaque and gives it the table's selection colors
     * if this is selected, otherwise the table's normal colors.
     *
     * @param isSelected        is this component is selected in the table view?
     * @param table             need to give the component a way to get at the table to query for colors.
     */
    public void setSelected(boolean isSelected, JTable table) {
        // The panel itself is transparent. The opaque label carries the selection colors, while
        // the row background shows around the bar.
        _label.setOpaque(true);

        if (isSelected) {
            _label.setBackground( table.getSelectionBackground() );
            _label.setForeground( table.getSelectionForeground() );
        }
        else {
            _label.setBackground( table.getBackground() );
            _label.setForeground( table.getForeground() );
        }
    }
}
