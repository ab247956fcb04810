package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Final step. It shows a text summary of the stored servers, storage system and LUNs, can save
 * that text, and runs the assignment on Finish.
 */
public class StorageAssignmentSummaryPage extends JNfxWizardStep {

    JNfxResourceManager _rscMgr = null;
    boolean _isInvalidInput = false;

    // UI components
    JScrollPane _summaryScrollPane = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea _instructionText = new JTextArea();
    JTextArea _summaryText = new JTextArea();
    Border border1;
    JPanel _summaryPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton saveAsButton = new JButton();
    JPanel southPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();

    // used to handle 'SAVE AS' button actions.
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();

    /**
     * Handles 'Save As' button actions.
     */
    private void _onSaveAsButton() {
        // Saves the text as currently shown, which is the summary built on the last forward
        // arrival.
        final String summaryText = _summaryText.getText();

        _helper.onSaveAs(summaryText, this);
    }

    /**
     * Initialize the UI components for this step.
     */
    protected void jbInit() {
        _rscMgr = getResources();
        JNfxResourceManager rscMgrFileDlg =
                new JNfxResourceManager("WizardFileChooser");

        border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        this.setLayout(borderLayout1);
        _instructionText.setOpaque(false);
        _summaryText.setOpaque(false);
        southPanel.setOpaque(false);
        _instructionText.setBorder(border1);
        _instructionText.setFont(this.getFont());
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(this.getDescription());
        _instructionText.setFocusable(false);
        _summaryText.setFont(this.getFont());
        _summaryText.setEditable(false);
        _summaryText.setLineWrap(true);
        _summaryText.setWrapStyleWord(true);
        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);
        _summaryScrollPane.
                setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);
        this.add(_instructionText, BorderLayout.NORTH);
        this.add(_summaryScrollPane, BorderLayout.CENTER);
        southPanel.setLayout(borderLayout4);
        saveAsButton.
                setText(rscMgrFileDlg.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
        saveAsButton.setMnemonic('S');
        southPanel.add(saveAsButton, BorderLayout.EAST);

   	FileSelectionButtonListener dsb
                            = new FileSelectionButtonListener();
  	saveAsButton.addActionListener((ActionListener)dsb);

        this.add(southPanel, BorderLayout.SOUTH);
   }


    /**
     * Update the UI components based on event change in the data model.
     * For Back events, don't generate and save text because data model might be
     * in inconsistent state.
     */
    public void updateDisplay() {
        // The summary is rebuilt only on forward arrival. A backward arrival keeps the earlier
        // text.
        if (isDirectionForward()) {
            _setSummaryText(_getSummaryText());
        }
    }

    /**
     * This helper method sets the document text based on the summaryData
     * argument.
     * @param summaryData the data to set in the document as summary
     */
        private void _setSummaryText(LabelValuePair[] summaryData) {

        // A null array leaves the current text unchanged.
        if (summaryData == null) {
            return;
        }

        StringBuffer summaryText = new StringBuffer(100);
        // Each item is formatted with the label as argument {0} and the value as argument {1}.
        MessageFormat fmt = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
        for (int i = 0; i < summaryData.length; i++) {
            summaryText.append(fmt.format(new Object[] {summaryData[i].sbLabel.toString(),
                                                        summaryData[i].sbValue.toString()}));
            // Two line breaks leave a blank line between items.
            summaryText.append(WizardUtilities.NEW_LINE);
            summaryText.append(WizardUtilities.NEW_LINE);
        }

        _summaryText.setText(summaryText.toString());
        // Moves the caret to the start so the view opens at the top of the summary.
        _summaryText.setCaretPosition(0);
    }

    /**
     * Helper method to bundle summary text data into an array.
     * @return summary text data.
     */
    private LabelValuePair[] _getSummaryText() {
        // grab informations from the data model
        ArrayList summaryContentList = new ArrayList(10);

        LabelValuePair labelValuePair;
        StorageAssignmentWizardData dataModel
                = (StorageAssignmentWizardData) getDataModel();

        // get data from data model for the summary page
        JEV_SPSubsystem storageSystem
                        = (JEV_SPSubsystem)dataModel.getWizardData("storage system");
        // These keys must match the ones other steps write; "servers" is stored by the select
        // server page.
        ArrayList servers = (ArrayList)dataModel.getWizardData("servers");
        ArrayList luns = (ArrayList)dataModel.getWizardData("LUNs");

        // populate servers summary
        try {
            // When no servers are stored, the summary has no servers entry. Each host name gets
            // its own indented line, so the value starts below the label. For example, hosts a and
            // b give NEW_LINE, indent, "a", NEW_LINE, indent, "b".
            if (servers != null) {
                labelValuePair = new LabelValuePair();
                labelValuePair.sbLabel.append(_rscMgr.getString(
                                                      "SUMMARY_SERVERS"));
                StringBuffer tmpBuf = new StringBuffer();
                JEV_Server svrObj = null;
                for (int i = 0; i < servers.size(); i++) {
                    svrObj = (JEV_Server)servers.get(i);
                    tmpBuf.append(WizardUtilities.NEW_LINE);
                    tmpBuf.append(_rscMgr.getString("SUMMARY_INDENT"));
                    tmpBuf.append(svrObj.HostName());
                }
                // The preset empty buffer is replaced by the built one.
                labelValuePair.sbValue = tmpBuf;
                summaryContentList.add(labelValuePair);
            }
        } catch (Exception e) {
            // The entry is added only after the loop, so an exception drops the whole servers
            // entry. The other sections are still built.
            JNfxLog.handleException(e,
                    "processing servers in StorageAssignmentSummaryPage._getSummaryText()");
        }

        // get storage system summary from data model and store in the summary table
        try {
            // There is no null guard here. A missing storage system makes Name() throw, and the
            // entry is skipped after logging.
            labelValuePair = new LabelValuePair();
            labelValuePair.sbLabel.append(_rscMgr.getString(
                                                  "SUMMARY_STORAGE_SYSTEM"));
            labelValuePair.sbValue.append(storageSystem.Name());
            summaryContentList.add(labelValuePair);
        } catch (Exception e) {
           JNfxLog.handleException(e,
                   "processing storage systems in StorageAssignmentSummaryPage._getSummaryText()");
        }

        // get LUN summary from data model and store in the summary table
        try {
            // Same layout as the servers entry. No stored LUNs means no LUN entry.
            if (luns != null) {
                labelValuePair = new LabelValuePair();
                labelValuePair.sbLabel.append(_rscMgr.getString(
                                                      "SUMMARY_LUN_NAME"));
                StringBuffer tmpBuf = new StringBuffer();
                JEV_LU tmpLU = null;

                for (int i = 0; i < luns.size(); i++) {
                    tmpLU = (JEV_LU)luns.get(i);
                    tmpBuf.append(WizardUtilities.NEW_LINE);
                    tmpBuf.append(_rscMgr.getString("SUMMARY_INDENT"));
                    tmpBuf.append(tmpLU.Name());
                }
                labelValuePair.sbValue = tmpBuf;
                summaryContentList.add(labelValuePair);
            }
        } catch (Exception e) {
            JNfxLog.handleException(e,
                    "processing LUN name in StorageAssignmentSummaryPage._getSummaryText()");
        }

        // Bundle the summary content via the list in array.
        LabelValuePair[] summaryArray
                                = (LabelValuePair[])summaryContentList.toArray(
                                new StorageAssignmentSummaryPage.LabelValuePair[0]);

        // Entries come in the order servers, storage system, LUNs. Missing or failed sections are
        // left out, so the array can hold zero to three pairs.
        return summaryArray;
    }

    /**
     * Store data in data model.
     *
     * @param back - This is not used in this method.
     */
    public void updateDataModel(boolean back) {
    }

    /**
     * Intercept the getNext method to see what is about to happen.
     *
     * @param forward - the direction to go
     * @return String - the direction of the next page.
     */
    public String getNext(boolean forward) {
        String direction = super.getNext(forward);

        return direction;
    }

    /**
     * Invoked when the Finish button is pushed (after user validation).
     * Processes finish task.   */
        public void onFinishTask() {
        // get reference of the data model and resultsDocument
        StorageAssignmentWizardData dataModel =
                (StorageAssignmentWizardData)this.
                getDataModel();
        JNfxWizardResultsDocument results = dataModel.getResultsDocument();

        // Perform the storage assignments, handle errors, if any
        int retVal = dataModel.performAssignment();

        // Result codes: 1 means completed with errors, 0 means success, 2 means aborted. Any other
        // value adds no message. Each message is inserted at position 0, 0, ahead of existing
        // content.
        if (retVal == 1) {
            // completed with errors: generate error message
            results.insertMessageAt(dataModel.getResources().
                                                        getString(
                                                                "RESULTS_OPERATION_COMPLETED_WITH_ERRORS"),
                                                        0, 0,
                                                        2);
        } else if (retVal == 0) {
            // completed successfully: generate message
            results.insertMessageAt(dataModel.getResources().
                                    getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"),
                                    0, 0,
                                    0);
        } else if (retVal == 2) {
            // aborted: generate message
            results.insertMessageAt(dataModel.getResources().
                                    getString("RESULTS_OPERATION_ABORTED"),
                                    0, 0,
                                    2);
        }

    }

    /**
     * Wrapper class that holds name/value pairs for the summary table.
     */
    private class LabelValuePair {
        /**
         * Both buffers start empty; 10 is only the initial capacity.
         */
        public StringBuffer sbLabel = new StringBuffer(10);
        public StringBuffer sbValue = new StringBuffer(10);
    }

    /**
     * Listener for the 'SAVE AS' button.
     */
  private class FileSelectionButtonListener implements ActionListener
     {                                     // FileSelectionButtonListener
   	  public void actionPerformed(ActionEvent e)
   	  {                                   // actionPerformed
              _onSaveAsButton();

   	  }                                   // actionPerformed

     }                                     // FileSelectionButtonListener


}
