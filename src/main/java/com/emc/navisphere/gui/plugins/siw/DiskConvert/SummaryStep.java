/*
 * Shows the final disk conversion report in a wizard step, lets the user save that text to a file,
 * and, when the wizard finishes with the notify box checked, sends a drive-conversion activity
 * record through SVCUtil. setDataModel must run before jbInit, because building the panel
 * registers a wizard listener through the data model's wizard object. updateDisplay then fills the
 * report from the cached ConversionSummary and ticks the notify box, and it shows the reminder
 * dialog only on its first call. The save button and the finish listener both read state built
 * here: the report text area and the checkbox.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * <p/>
 * This class displays the final conversion summary information.
 */
@SuppressWarnings("serial")
public class SummaryStep extends JNfxWizardStep {

    private JLabel _summaryTitle;

    private JTextArea _reportPane;

    private JScrollPane _scrollPane;

    private JButton _saveAs;

    /**
     * Set by setDataModel; it is also where the finish listener gets the wizard object and the
     * scope.
     */
    private DiskConvertWizardData _data;

    /**
     * Cached from the data model in setDataModel, so this field keeps the summary object returned
     * at that moment.
     */
    private ConversionSummary _conversionSummary;

    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");

    private JLabel _registerMessage;

    private JCheckBox _notifyRegistrationCheckBox;

    /**
     * Extension given to the save dialog's filter; the first extension of the selected filter is
     * the one appended to file names.
     */
    private static final String TXT = "txt";

    /**
     * True until updateDisplay has shown the reminder once; after that it stays false for the life
     * of this step.
     */
    boolean popupFlag = true;

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    /**
     * Rebuilds the whole panel: the title at the top, a read-only word-wrapped report with a
     * right-aligned save button in the center, and the registration message and notify checkbox at
     * the bottom. removeAll runs first, so a second call does not stack duplicate components.
     */
    private void _initDisplay() {
        removeAll();
        setLayout(new BorderLayout());
        // add title label
        _summaryTitle = new JLabel(_rscMgr.getString("CONVERSION_REPORT_TITLE"));
        add(_summaryTitle, BorderLayout.NORTH);
        JPanel centerPanel = new JPanel(new BorderLayout());
        // add the report pane
        _reportPane = new JTextArea();
        _scrollPane = new JScrollPane();
        _saveAs = new JButton();
        _scrollPane.setMinimumSize(new Dimension(200, 200));
        _reportPane.setEditable(false);
        _reportPane.setMinimumSize(new Dimension(200, 200));
        _reportPane.setLineWrap(true);
        // wrap by word, instead of character
        _reportPane.setWrapStyleWord(true);

        _scrollPane.setViewportView(_reportPane);
        // Horizontal scrolling is turned off because line wrapping already fits the text to the
        // viewport width.
        _scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        centerPanel.add(_scrollPane, BorderLayout.CENTER);

        // add the save-as button
        _saveAs.setText(_rscMgr.getString("CONVERSION_REPORT_SAVE_AS"));
        _saveAs.setToolTipText(_rscMgr.getString("CONVERSION_REPORT_SAVE_AS_TOOLTIP"));
        _saveAs.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                _saveAsButtonActionPerformed();
            }
        });

        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(_saveAs);

        centerPanel.add(panel, BorderLayout.SOUTH);

        add(centerPanel, BorderLayout.CENTER);

        // Add Register task panel
        JPanel southPanel = new JPanel(new BorderLayout());
        // The provider name is the {0} argument for both the message label and the checkbox text
        // below.
        String registeredCode = RegCustomdata.getInstance().getServiceProviderName();
        String registerMessageMask = _rscMgr.getString("WIZARD_FINISH_STEP_UPDATE_EMC_MESSAGE");
        String messageText = MessageFormat.format(registerMessageMask, registeredCode);
        _registerMessage = new JLabel(messageText);
        southPanel.add(_registerMessage, BorderLayout.CENTER);

        // Add Notify task panel
        String checkBoxMessageMask = _rscMgr.getString("WIZARD_FINISH_NOTIFY_MESSAGE");
        String checkBoxText = MessageFormat.format(checkBoxMessageMask, registeredCode);
        _notifyRegistrationCheckBox = new JCheckBox(checkBoxText);
        // Starts unchecked; updateDisplay checks it when the step is shown.
        _notifyRegistrationCheckBox.setSelected(false);
        southPanel.add(_notifyRegistrationCheckBox, BorderLayout.SOUTH);

        add(southPanel, BorderLayout.SOUTH);

        // Registered last, after the checkbox exists; this call needs _data to be set already.
        _registrationActivity();
    }

    /**
     * Asks for a target file, adds the text filter's extension if it is missing, confirms before
     * overwriting an existing file, and writes the report pane's current text. Write failures show
     * an error dialog instead of throwing.
     */
    private void _saveAsButtonActionPerformed() {
        // create a file chooser
        JFileChooser fc = new JFileChooser();
        // set it to be a file only selection mode
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // accept all files
        fc.setAcceptAllFileFilterUsed(true);
        // set a FileFilter object
        fc.setFileFilter(new FileNameExtensionFilter(_rscMgr.getString("CONVERSION_REPORT_SAVE_FILE_FILTER"), TXT));
        int result = fc.showSaveDialog(this);
        File file = null;

        // Any result other than cancel or approve, such as a dialog error, also ends without
        // writing because neither branch runs.
        if (result == JFileChooser.CANCEL_OPTION) {
            return;
        } else if (result == JFileChooser.APPROVE_OPTION) {
            FileFilter filter = fc.getFileFilter();
            String expectedExtension = null;
            // When the accept-all filter is chosen, the filter is not a FileNameExtensionFilter,
            // so no extension is appended.
            if (filter instanceof FileNameExtensionFilter) {
                String[] expectedExtensions = ((FileNameExtensionFilter) filter).getExtensions();
                if ((expectedExtensions != null) && (expectedExtensions.length >= 1)) {
                    expectedExtension = "." + expectedExtensions[0];
                }
            }
            // get selected file
            file = fc.getSelectedFile();

            // The check ignores case: "report" becomes "report.txt", while "REPORT.TXT" is kept as
            // typed.
            if ((expectedExtension != null) &&
                    (!file.getName().toLowerCase().endsWith(expectedExtension))) {
                // append the specified file suffix
                file = new File(file.toString() + expectedExtension);
            }
            // check whether the filename is valid
            if (file == null || file.getName().equals("")) {
                JOptionPane.showMessageDialog(this, _rscMgr.getString("CONVERSION_REPORT_SAVE_FILE_DIALOG_INVALID_FILENAME"),
                        _rscMgr.getString("CONVERSION_REPORT_SAVE_FILE_DIALOG_INVALID_FILENAME"), JOptionPane.ERROR_MESSAGE);
                return;
            }

            boolean writeFile = true;
            // check whether file exists
            if (file.exists()) {
                Object[] options = {_rscMgr.getString("CONVERSION_REPORT_OK_OPTION"),
                        _rscMgr.getString("CONVERSION_REPORT_CANCEL_OPTION")};
                // The dialog returns the index of the chosen custom option, so OK (index 0)
                // matches OK_OPTION; choosing Cancel or closing the dialog skips writing.
                int ret = JOptionPane.showOptionDialog(null, _rscMgr.getString("CONVERSION_REPORT_SAVE_FILE_DIALOG_OVERWRITE"),
                        _rscMgr.getString("CONVERSION_REPORT_SAVE_FILE_DIALOG_OVERWRITE_CONFIRM"), JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                if (ret == JOptionPane.OK_OPTION) {
                    writeFile = true;
                } else {
                    writeFile = false;
                }
            }

            if (true == writeFile) {
                // open file and write the summary report to it
                BufferedWriter bufferedWriter = null;
                FileWriter fileWriter;
                try {
                    fileWriter = new FileWriter(file);
                    bufferedWriter = new BufferedWriter(fileWriter);
                    // write the content to it
                    String saveStringBuffer = _reportPane.getText();
                    bufferedWriter.write(saveStringBuffer);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(this, _rscMgr.getString("CONVERSION_REPORT_ERROR_OPENING_WRITING_FILE"),
                            _rscMgr.getString("CONVERSION_REPORT_ERROR"), JOptionPane.ERROR_MESSAGE);
                } finally {
                    if (bufferedWriter != null) {
                        try {
                            // Closing the buffered writer flushes the text; a failure here gets
                            // the same error dialog as a failed write.
                            bufferedWriter.close();
                        } catch (IOException e) {
                            JOptionPane.showMessageDialog(this, _rscMgr.getString("CONVERSION_REPORT_ERROR_OPENING_WRITING_FILE"),
                                    _rscMgr.getString("CONVERSION_REPORT_ERROR"), JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
    }

    protected void jbInit() {
        _initDisplay();
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (DiskConvertWizardData) data;
        _conversionSummary = _data.getConversionSummary();
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Each call regenerates the report text and checks the notify box again, even if the user
     * unchecked it on an earlier visit.
     */
    public void updateDisplay() {
        _notifyRegistrationCheckBox.setSelected(true);
        String summaryContent = _conversionSummary.generateSummaryContent();
        _reportPane.setText(summaryContent);

        // show the reminder message only the first time
        if (popupFlag) {
            // Deferred with invokeLater, so the modal reminder opens after the current event
            // handling finishes instead of blocking this update.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JNfxMessageBox.showMessage(_rscMgr.getString("WIZARD_REMINDER_DLG_MSG"),
                            _rscMgr.getString("WIZARD_REMINDER_TITLE"));

                }
            });
            // and then not pop up any more
            popupFlag = false;
        }

    }

    /**
     * This step writes nothing back to the data model, whether or not the wizard is cancelled.
     */
    public void updateDataModel(boolean cancel) {

    }

    /**
     * Attaches a listener that acts only when the wizard finishes; cancelling does nothing.
     */
    private void _registrationActivity() {
        _data.getWizardObject().addWizardListener(new WizardListener() {
            public void canceled() {
            }

            public void finished(Object wizardResult) {
                // The box must still be checked at finish time; if it is unchecked, no activity is
                // sent.
                if (null == _notifyRegistrationCheckBox || _notifyRegistrationCheckBox.isSelected() == false) {
                    return;
                }

                String activityStatus = null;
                // Any completed disk counts as success: 1 completed disk gives "Success", and 0
                // gives "Failure".
                if (_conversionSummary.getCompletedDisks() > 0) {
                    activityStatus = "Success";
                } else {
                    activityStatus = "Failure";
                }

                //Set keyInfo parameters
                String[] keyInfoNames = new String[]{"activityType", "activityStatus", "SCOPE"};

                String activityType = "J2B_DRIVE_CONVERSION";
                String scope = _data.getScope().getScopeUniqueID();

                String[] activityValues = new String[]{activityType, activityStatus, scope};

                try {
                    // Any failure here is only logged, so finishing the wizard is not interrupted
                    // and the user sees no error.
                    SVCUtil.chainToARU(keyInfoNames, activityValues);
                } catch (Exception ex) {
                    _logger.exception("Exception occurred in Conversion Summary step: " + ex.toString(), ex);
                }
            }
        });

    }

}
