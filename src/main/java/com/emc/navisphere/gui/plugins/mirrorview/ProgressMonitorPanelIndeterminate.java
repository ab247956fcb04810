package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

/**
 * ProgressMonitorPanelIndeterminate is the panel that is used to display
 * an indeterminate progress bar.
 */
@SuppressWarnings("serial")
public class ProgressMonitorPanelIndeterminate extends com.emc.navisphere.gui.common.base.JNfxPanel {
    /**
     * Constructs an object for ProgressMonitorPanelIndeterminate, given a
     * description for the progress meter and a title for the window
     *
     * @param iDescription the description for the progress meter
     * @param iTitle       the title for the window
     */
    public ProgressMonitorPanelIndeterminate(String iDescription, String iTitle) {
        _title = iTitle;
        _progBarDescription = iDescription;

        // jbInit runs from the constructor, so _title and _progBarDescription must be assigned
        // before it.
        jbInit();
    }

    /**
     * Initializes the instance with various variables
     */
    protected void jbInit() {
        try {
            // This replaces the panel created by the field initializer.
            progPanel = new JPanel();
            setLayout(new BorderLayout());
            setTitle(_title);
            progBar.setPreferredSize(new Dimension(300, 20));

            // Set the progress bar as indeterminate
            progBar.setIndeterminate(true);

            progPanel.setLayout(new BorderLayout());
            progPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _progBarDescription));
            progPanel.add(progBar, BorderLayout.CENTER);

            this.add(progPanel, BorderLayout.CENTER);
        } catch (Exception e) {
            // Failures are only logged, so the panel may be left partly built.
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ProgressMonitorPanelIndeterminate.jbInit()");
        }
    }

    /**
     * Returns true if we are DONE
     */
    public boolean onClose() {
        // Closing is refused until done() has been called.
        return isDone;
    }

    public boolean isClosable() {
        return isDone;
    }

    /**
     * Marks the operation as done and closes the window
     */
    public void done() {
        // isDone is set before closeWindow, so onClose and isClosable already report true.
        isDone = true;
        closeWindow();
    }

    /**
     * Sets the description for the progress bar
     */
    public void setProgDescription(String newDescription) {
        // The title is changed by installing a new TitledBorder with the same colours used in
        // jbInit.
        progPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), newDescription));
        progPanel.updateUI();
        progPanel.repaint();
        progPanel.validate();
    }

    /**
     * Progress bar panel
     */
    JPanel progPanel = new JPanel();

    /**
     * Progress bar
     */
    JProgressBar progBar = new JProgressBar();

    /**
     * Title for the panel
     */
    String _title;

    /**
     * Description for the progress bar
     */
    String _progBarDescription;

    /**
     * Boolean that shows we are DONE
     */
    boolean isDone = false;
}
