/*
 * Builds the report wizard's results page, with a read-only results text pane in a scroll pane
 * above a Save As button and several instruction labels. The labels and button are then shown or
 * hidden as the wizard's finish processing starts and ends. jbInit reads its resources and flags
 * from the shared ReportWizardData model, and it writes a computed reports directory back into
 * that model. updateDisplay has two cases. While Finish is processing, it shows a wait cursor and
 * disables Save As and Finish. Afterwards, unless close-on-finish was set, it reveals the
 * messages, may open each output file in a browser, and restores Finish and the cursor.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class ReportWizardResultsPage extends JNfxWizardStep {
    private IFxCoreLogger _logger =
            FxCoreLogManager.getCoreLogger(this.getClass());

    JLabel _continueText = new JLabel();
    JLabel _openBrowserText1 = new JLabel();
    JLabel _openBrowserText2 = new JLabel();
    JLabel _saveAsCSVText = new JLabel();
    JLabel _saveAsXMLText1 = new JLabel();
    JLabel _saveAsXMLText2 = new JLabel();
    JLabel _clickLinkText = new JLabel();
    JPanel _instructionPanel = new JPanel();
    JPanel _instruction1Panel = new JPanel();
    JPanel _instruction2Panel = new JPanel();
    JTextPane _textPane = new JTextPane();
    JScrollPane _scrollPane = new JScrollPane();
    JNfxResourceManager _rscMgr = null;
    BorderLayout layout1 = new BorderLayout();
    BorderLayout layout2 = new BorderLayout();
    BorderLayout layout6 = new BorderLayout();
    BorderLayout layout3 = new BorderLayout();
    JButton saveAsButton = new JButton();
    JPanel saveAsPanel = new JPanel();
    BorderLayout layout4 = new BorderLayout();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    JPanel southPanel = new JPanel();
    BorderLayout layout5 = new BorderLayout();
    /**
     * The TRUE default is replaced in jbInit by the model's "isR32ReportsRequired" entry. The
     * results document is loaded into the text pane only when that entry is false.
     */
    private Boolean _isR32ReportsRequired = Boolean.TRUE;

    protected void jbInit() {

        this.setLayout(layout1);
        ReportWizardData dataModel =
                (ReportWizardData)getDataModel();
        _rscMgr = dataModel.getResources();
        _isR32ReportsRequired =
                (Boolean)dataModel.getWizardData("isR32ReportsRequired");
        if(_rscMgr == null) {
            _logger.error("null for resource manager in ReportWizardSummaryPage.jbInit()");
        }

        // Every label, panel and pane is made non-opaque, so the step's own background shows
        // behind them.
        _openBrowserText1.setOpaque(false);
        _openBrowserText2.setOpaque(false);
        _saveAsCSVText.setOpaque(false);
        _saveAsXMLText1.setOpaque(false);
        _saveAsXMLText2.setOpaque(false);
        _clickLinkText.setOpaque(false);
        _continueText.setOpaque(false);
        _instructionPanel.setOpaque(false);
        _instruction1Panel.setOpaque(false);
        _instruction2Panel.setOpaque(false);
        _textPane.setOpaque(false);
        _scrollPane.setOpaque(false);
        southPanel.setOpaque(false);

        _openBrowserText1.setText(_rscMgr.getString("RESULT_OPEN_BROWSER_MESSAGE1"));
        _openBrowserText2.setText(_rscMgr.getString("RESULT_OPEN_BROWSER_MESSAGE2"));

        // Set the message for the processing complete panel
        //
        String userHome = System.getProperty("user.home");
        // MessageFormat fills placeholders {0} and {1} of the resource pattern with the platform
        // separator. For example, the pattern "a{0}b{1}c" gives "a/b/c" on Unix, and the result is
        // then appended to the user's home directory and a separator.
        String saveAsXmlMessage = new MessageFormat(_rscMgr.getString("RESULT_SAVE_AS_XML_MESSAGE2")).format(
                new Object[] {File.separator, File.separator});
        String reportsDir = userHome + File.separator + saveAsXmlMessage;
        _saveAsXMLText1.setText(_rscMgr.getString("RESULT_SAVE_AS_XML_MESSAGE1"));
        _saveAsXMLText2.setText(reportsDir + ".");
        // The computed directory is published in the shared model under KEY_REPORTS_DIR, as well
        // as being shown to the user followed by a period.
        dataModel.putWizardData(ReportWizardData.KEY_REPORTS_DIR, reportsDir);
        _clickLinkText.setText(_rscMgr.getString("RESULT_CLICK_LINK_MESSAGE"));
        _saveAsCSVText.setText(_rscMgr.getString("RESULT_SAVE_AS_CSV_MESSAGE"));
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));

        _instructionPanel.setLayout(layout2);
        _instructionPanel.add(_openBrowserText1, BorderLayout.NORTH);
        _instructionPanel.add(_openBrowserText2, BorderLayout.CENTER);
        _instructionPanel.add(_clickLinkText, BorderLayout.SOUTH);

        _instruction1Panel.setLayout(layout6);
        layout6.setVgap(1);
        layout6.setHgap(1);
        _instruction1Panel.add(_saveAsXMLText1, BorderLayout.NORTH);
        _instruction1Panel.add(_saveAsXMLText2, BorderLayout.SOUTH);

        _instruction2Panel.setLayout(layout3);
        layout3.setVgap(10);
        layout3.setHgap(10);
        // The outer instruction panel stacks the XML save hint at the top, the browser
        // instructions in the middle and the continue text at the bottom.
        _instruction2Panel.add(_instruction1Panel, BorderLayout.NORTH);
        _instruction2Panel.add(_instructionPanel, BorderLayout.CENTER);
        _instruction2Panel.add(_continueText, BorderLayout.SOUTH);

        // Insert the formatted text
        //
        if(_isR32ReportsRequired != true) {
            _textPane.setStyledDocument(dataModel.getResultsDocument());
        }
        _textPane.setOpaque(false);
        _textPane.setEditable(false);        
        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _scrollPane.getViewport().setBackground(Color.white);
        _scrollPane.getViewport().add(_textPane);
        saveAsPanel.setLayout(layout4);
        // The button is disabled just below and is enabled only in updateDisplay, once finish
        // processing ends and every report succeeded.
        saveAsButton.setText(_rscMgr.getString("RESULT_SAVE_AS_BUTTON"));
        // The mnemonic is the first character of the MNEMONIC_S resource, so that resource must
        // not be empty.
        saveAsButton.setMnemonic(_rscMgr.getString("MNEMONIC_S").charAt(0));

        // Set save as button
        //
        saveAsButton.setEnabled(false);
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);

        // Clicks go through the inner listener to _onSaveAsButton.
        FileSelectionButtonListener listener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(listener);
        southPanel.setLayout(layout5);
        layout5.setVgap(5);
        southPanel.add(saveAsPanel, BorderLayout.NORTH);
        southPanel.add(_instruction2Panel, BorderLayout.CENTER);
        // The empty border leaves 15 pixels below the page and no margin on the other sides.
        this.setBorder(BorderFactory.createEmptyBorder(0, 0,15, 0));
        this.setLayout(layout1);
        layout1.setVgap(10);
        this.add(_scrollPane, BorderLayout.CENTER);
        this.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Joins the output file paths from the model into one text and passes it to the file chooser
     * helper to save.
     */
    private void _onSaveAsButton() {
        StringBuffer _sbResultText = new StringBuffer();

        Vector outputFiles = (Vector)((ReportWizardData)getDataModel()).
                getWizardData(ReportWizardData.KEY_OUTPUT_FILE_PATH);
        // When the model has no output-path vector, the helper receives an empty string.
        if(outputFiles != null) {
            for(int kvector = 0; kvector < outputFiles.size(); kvector++) {

                // Each path is followed by two NEW_LINE values, so for "a.xml" and "b.xml" the
                // text is a.xml, two NEW_LINE, b.xml, two NEW_LINE.
                _sbResultText.append((String)outputFiles.get(kvector));
                _sbResultText.append(WizardUtilities.NEW_LINE);
                _sbResultText.append(WizardUtilities.NEW_LINE);
            }
        }

        _helper.onSaveAs(_sbResultText.toString(), this);
    }

    /**
     * Called to refresh the page. The wizard panel's finish-processing state selects between the
     * busy branch and the completion branch.
     */
    public void updateDisplay() {
        ReportWizardData _data = (ReportWizardData) getDataModel();
        Boolean launchBrowser =
                (Boolean)_data.getWizardData(ReportWizardData.KEY_LAUNCH_BROWSER);
        Boolean saveAsCSV =
                (Boolean)_data.getWizardData(ReportWizardData.KEY_SAVE_AS_CSV);
        // Setting the caret to 0 keeps the results text scrolled to its start.
        _textPane.setCaretPosition(0);

        // Perform the following actions only if the finish button was pressed
        //
        if(getWizardPanel().isProcessingFinishButton() == true) {
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            saveAsButton.setEnabled(false);

            // Display the _textPane in the scrollpane
            //
            _scrollPane.getViewport().add(_textPane, 0);
            // The browser instructions are hidden when no browser launch was requested. All other
            // hints are hidden until processing completes.
            if(launchBrowser == false) {
                _openBrowserText1.setVisible(false);
                _openBrowserText2.setVisible(false);
            }

            _saveAsCSVText.setVisible(false);
            _saveAsXMLText1.setVisible(false);
            _saveAsXMLText2.setVisible(false);
            _clickLinkText.setVisible(false);
            _continueText.setVisible(false);

            // disable the finish button
            //
            _data.getWizardNavigator().setFinishEnabled(false);
        } else if (getCloseOnFinish() == false) {

            // This branch runs after processing, and only when onFinishTask has not set
            // close-on-finish.
            Boolean allReportsSuccess =
                    (Boolean)_data.getWizardData(ReportWizardData.KEY_CHECK_SUCCESSFUL_REPORT);
            // Save As and the XML hints appear only when every report succeeded. Otherwise they
            // stay as the busy branch left them.
            if (allReportsSuccess == true) {
                saveAsButton.setEnabled(true);
                _saveAsXMLText1.setVisible(true);
                _saveAsXMLText2.setVisible(true);
                _clickLinkText.setVisible(true);
            }

            _continueText.setVisible(true);
            // When a launch was requested, the "open browser" instructions are hidden because each
            // output file is opened directly instead.
            if(launchBrowser.booleanValue() == true) {
                _openBrowserText1.setVisible(false);
                _openBrowserText2.setVisible(false);

                // Launch the saved XML file in a browser window
                //
                Vector outputFiles =
                        (Vector) _data.getWizardData(ReportWizardData.KEY_OUTPUT_FILE_PATH);
                if(outputFiles != null) {
                    for(int k = 0; k < outputFiles.size(); k++) {
                        String xmlFile = (String)outputFiles.get(k);
                        try {
                            // Each path is passed as-is to the browser launcher. An IOException is
                            // logged and the loop goes on to the next file.
                            FxBrowserLauncher.openURL(xmlFile);
                        } catch(IOException e) {
                            JNfxLog.handleException(e,
                                    "ReportWizardResultsPage.updateDisplay()");
                        }
                    }
                }
            }

            // Re-enable the finish button
            //
            _data.getWizardNavigator().setFinishEnabled(true);
            // Clears the wait cursor set in the busy branch, matching the text pane's cursor reset
            // on the next line.
            setWaitCursor(false);

            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /** updateDatamodel() is not used in this step. **/
    public void updateDataModel(boolean direction) {
        // This step has nothing to write to the model in either direction.
        return;
    }

    @Override
    public void onFinishTask() {
        // Setting close-on-finish makes updateDisplay skip its completion branch, so the browser
        // launch and Save As enabling do not run.
        setCloseOnFinish(true);
    }

    /**
     * Forwards the Save As button's action events to _onSaveAsButton.
     */
    private class FileSelectionButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            _onSaveAsButton();
        }
    }
}

// End ReportWizardResultsPage.java
