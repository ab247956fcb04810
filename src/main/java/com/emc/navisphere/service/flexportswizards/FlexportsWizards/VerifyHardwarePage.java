/*
 * Verifies newly installed I/O modules and carriers, then decides whether the wizard can move on
 * and whether a coordinated reboot must be requested first. Going forward, updateDisplay clears
 * the shared results document and starts a background worker. The worker pauses, polls the
 * subsystem, checks each selected module slot and any carriers, and keeps the smallest result code
 * in _configResult. Its done() writes the summary and re-enables navigation. updateDataModel then
 * shows an error box, or confirms and starts the reboot on a second worker that counts down
 * _rebootLatch. getNext reads the flags these steps leave behind, waits on that latch and chooses
 * the next page through the state machine.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

public class VerifyHardwarePage extends JNfxWizardStep {
    private static final int TYPE_FIBRE = 0;
    private static final int TYPE_ISCSI = 1;
    /**
     * Default delay passed to CoordinatedReboot when the wizard data holds no "NDUDelay" entry.
     */
    private static final int NDU_DELAY = 600;

    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _coreLogger  = null;
    private WizardNavigator _nav = null;
    private JNfxWizardResultsDocument _doc = null;
    private WizardFileChooserHelper _helper = new WizardFileChooserHelper();

    /**
     * Set by updateDataModel when the page must not advance and reset at the start of every
     * updateDataModel call. When true, getNext routes with the "invalid" action and updateDisplay
     * skips re-verification.
     */
    private boolean _isInvalidInput = false;
    /**
     * Written by the reboot worker and read by getNext only after _rebootLatch.await(). The latch
     * countdown makes the worker's writes visible to the waiting thread.
     */
    private boolean _bError = false;
    private String _error = null;
    /**
     * A new latch is created for each reboot request. It stays null when no reboot was started,
     * and getNext then does not wait.
     */
    private CountDownLatch _rebootLatch = null;

    /**
     * Starts as VERIFY_ERROR, so updateDataModel treats the page as failed until a verification
     * run has stored a result. Each forward run resets it to VERIFY_GOOD and lowers it to any
     * smaller code a check returns.
     */
    private int _configResult = FlexportsVerificationHelper.VERIFY_ERROR;
    /**
     * Collects the per-module text from the verification helpers. updateDataModel formats it into
     * the error box when verification fails.
     */
    private StringBuffer _sbErrorBuffer = new StringBuffer();
    /**
     * Resolution actions that the helpers add while writing status messages. On error,
     * _handlePageUpdatesOnFinish turns them into resolution text.
     */
    private ArrayList _listOfActions = new ArrayList();
    /**
     * Filled only on the error path of _handlePageUpdatesOnFinish and appended to the error box
     * built in updateDataModel.
     */
    private StringBuffer _sbResolutionBuffer = new StringBuffer();

    /**
     * This starts true on every forward verification run. It is cleared on the carrier page or when any
     * selected module reports transport type 1 on both SPs, and it decides whether a reboot is
     * needed.
     */
    boolean _iSCSIOnly = true;

    private JEV_ExpandableSubsystem _subsystem = null;
    private FlexportsVerificationHelper _verifyHelper = null;
    private FlexportsArrayHelper _arrayHelper = null;
    /**
     * These three flags are set to true in updateDisplay, and nothing in this class sets them back
     * to false. A value stays set for later runs on the same page instance.
     */
    private boolean _isCarrier = false;
    private boolean _isCarrierAndSlic = false;
    private boolean _isCarrierOnly = false;
    private FlexportsWizardsData _flexData = null;
    private boolean _isMirrorViewEnabled = false;

    JScrollPane _summaryScrollPane = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextArea _instructionText = new JTextArea();
    JTextPane _summaryText = new JTextPane();	
    Border border1;
    JPanel _summaryPanel = new JPanel();
    JButton saveAsButton = new JButton();
    JPanel saveAsPanel = new JPanel();
    JLabel finishText = new JLabel();
    /**
     * Refreshed from the array helper inside the verification worker before the module checks run.
     */
    Boolean isLibraOrBetter = false; // add for passing onto SLIC inventory helper 
    
    /**
     * Builds the page layout: instruction text on top, results pane in the centre, save button and
     * finish text at the bottom. Resources and the array helper must be fetched first, because the
     * later steps read strings from them and the verification helper is built with the helper.
     */
    protected void jbInit() {		

        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        _flexData = (FlexportsWizardsData)getDataModel();
        _arrayHelper = _flexData.getFlexportsArrayHelper();
        // Cached once when the page is built; it is not re-read on later runs.
        _isMirrorViewEnabled = _arrayHelper.isMirrorViewEnabled();
        border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

        // page panel

        borderLayout1.setVgap(6);
        this.setLayout(borderLayout1);	

        _instructionText.setBorder(border1);
        _instructionText.setFont(this.getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        _summaryText.setFont(this.getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);

        WizardData dm = (WizardData) getDataModel();
        // The pane shows the data model's own results document, so every message the workers
        // append to _doc appears here without further copying.
        _summaryText.setStyledDocument(dm.getResultsDocument());

        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        // Putting the panel into the viewport lets the results text scroll when it grows past the
        // visible area.
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);
        saveAsButton.setText(_rscMgr.getString("FLEXPORTS_VERIFY_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        saveAsPanel.add(finishText, BorderLayout.NORTH);
        // The save button writes out the pane's current text, whatever verification has appended
        // so far.
        FileSelectionButtonListener fsbl = new FileSelectionButtonListener();
        saveAsButton.addActionListener(fsbl);
        this.add(_instructionText, BorderLayout.NORTH);
        this.add(_summaryScrollPane, BorderLayout.CENTER);
        this.add(saveAsPanel, BorderLayout.SOUTH);

        _verifyHelper = new FlexportsVerificationHelper(_arrayHelper);
    }

    private class FileSelectionButtonListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            _onSaveAsButton();
        }
    }

    /**
     * Passes the plain text of the results pane to the file chooser helper, with this page as the
     * dialog parent.
     */
    private void _onSaveAsButton() {
        String strData = _summaryText.getText();
        _helper.onSaveAs(strData, this);
    }

    public void updateDisplay() { 
        // Runs only when the user moves forward onto the page. Returning with the Back button
        // changes nothing here.
        if (isDirectionForward())
        {
            // if we haven't found any errors so far, continue processing
            if (false == _isInvalidInput)
            {
                //first, assume only iscsi ports changed
                _iSCSIOnly = true;
                // Actions left from an earlier run are dropped so that resolution text reflects
                // only this run.
                if (null != _listOfActions && _listOfActions.size() > 0)
                {
                    _listOfActions.clear();
                }
                _sbErrorBuffer.delete(0, _sbErrorBuffer.length());		
                WizardData dm = (WizardData) getDataModel();
                _doc = dm.getResultsDocument();

                try
                {
                    // Clears the results document before new messages are appended. A
                    // BadLocationException is only logged, and verification still runs on top of
                    // any old content.
                    _doc.remove(0, _doc.getLength());
                }            		
                catch (BadLocationException ble)
                {
                    _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to use the results document.", ble);
                }

                // Each selection may be missing from the wizard data, so every Boolean is checked
                // for null before it is unboxed.
                Boolean bIsIOInstalled = (Boolean) dm.getWizardData("IOModuleInstallSelected");
                Boolean bIsSFPInstalled = (Boolean) dm.getWizardData("SFPInstallSelected");
                Boolean bIsCarrierInstalled = (Boolean) dm.getWizardData("carrierInstallSelected");

                // Carrier-only means carrier selected and both SFP and I/O module explicitly
                // deselected. For example carrier=true, SFP=false, IO=null leaves _isCarrierOnly
                // false.
                if ( (null != bIsCarrierInstalled) && (true == bIsCarrierInstalled)
                        && (null != bIsSFPInstalled) && (false == bIsSFPInstalled)
                        && (null != bIsIOInstalled) && (false == bIsIOInstalled))
                {
                    _isCarrierOnly = true;
                }

                // The carrier page ID takes precedence over the combined check. On that page
                // _iSCSIOnly is cleared, so getNext takes its reboot branch, which leads to the
                // carrier routing rather than the no-reboot routing.
                if (0 == this.getID().compareToIgnoreCase("VerifyCarrierHardware"))
                {
                    _isCarrier = true;
                    _iSCSIOnly = false;
                }
                else if ( (null != bIsCarrierInstalled) && ( (true == bIsCarrierInstalled )
                        && (null != bIsIOInstalled) && (true == bIsIOInstalled)))
                {
                    _isCarrierAndSlic = true;
                }
                _nav = getDataModel().getWizardNavigator();

                // All four navigation buttons stay disabled while the worker runs. done()
                // re-enables them through _handlePageUpdatesOnFinish.
                if (null != _nav)
                {
                    _nav.setNextEnabled(false);
                    _nav.setFinishEnabled(false);
                    _nav.setCancelEnabled(false);
                    _nav.setBackEnabled(false);
                }
                else
                {
                    _nav = getDataModel().getWizardNavigator();
                }	

                // initialize _configResult at GOOD each time and we will try and see if
                // we encounter any WARNING or ERROR in the I/O Module verification
                _configResult = FlexportsVerificationHelper.VERIFY_GOOD;

                // This subsystem wrapper is used by the worker to fetch cabinets and later by the
                // reboot worker to request CoordinatedReboot.
                _subsystem = (JEV_ExpandableSubsystem) dm.getWizardData("Subsystem Wrapper");

                //output operation in progress txt to both Doc and Panel
                if (true == _isCarrierAndSlic)
                    _doc.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_BOTH_OPERATION_IN_PROGRESS"), 0, 3);
                else if (true == _isCarrier)
                    _doc.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_CARRIER_OPERATION_IN_PROGRESS"), 0, 3);
                else
                    _doc.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_OPERATION_IN_PROGRESS"), 0, 3);

                // create a thread and use it to wait for SPs to come back online and then proceed with I/O verification
                FxCoreSwingWorker worker = new FxCoreSwingWorker()
                {				
                    // Runs off the event thread in this order: pause, subsystem poll, cabinet
                    // fetch, module checks, then carrier checks. Every check lowers _configResult
                    // when it returns a smaller code.
                    public Object doInBackground()
                    {
                        int i = 0;
                        // The pause is 150000 ms, which is 150 seconds, before the subsystem is
                        // polled.
                        long lPauseTime = 150000L;
                        try
                        {
                            _doc.appendMessage(FlexportsWizardsData.NEW_LINE, 0, -1); // now output message to the doc
                            int index = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_PREPARING_FOR_VERIFICATION"), 0, 3);
                            if (false == _isInvalidInput)
                            {
                                Thread.sleep(lPauseTime);
                            }
                            // Marks the preparing line in the document once the pause has ended or
                            // been cut short.
                            _doc.updateResultIcon(index, 0, 0);
                        }
                        catch(Exception e)
                        {
                            _coreLogger.log(FxCoreLevel.ERROR, "Caught exception while waiting for new hardware.", e);
                        }

                        //not sure whether to poll in data model or here
                        if ( (null != _arrayHelper) && (_arrayHelper.doSubsystemPoll(true, null) == false))
                        {
                            _coreLogger.log(FxCoreLevel.ERROR, "Failed to complete the Subsystem Poll.");
                        }

                        // Only the first cabinet returned is inspected, for modules and carriers
                        // alike.
                        JEV_ExpandableCabinet[] cabinet = _subsystem.EV_HasExpandableCabinet(new String[] { "NumberOfExpandableSPDevices", "NumberOfIOModules", "NumberOfIOCarriers"});
                        JEV_IOModuleDevice[] ioModules = cabinet[0].EV_HasIOModuleList(null);
                        // When no module list comes back, the method logs and returns.
                        // _configResult then stays VERIFY_GOOD from the reset in updateDisplay.
                        if (null != ioModules)
                        {
                            FlexportsVerificationHelper verifyHelper = null;
                            Object obj = null;

                            // Parallel arrays: the entry at index i in SelectedIOModuleTypes is
                            // the type of the slot at the same index in SelectedIOModules.
                            Integer[] iowIndecies = (Integer[])_flexData.getWizardData("SelectedIOModules");
                            Integer[] iowTypes = (Integer[])_flexData.getWizardData("SelectedIOModuleTypes");

                            // pass the status of array to verification routine in order to support SLICS on Libra
                            isLibraOrBetter = _arrayHelper.isLibraOrBetter();
                            // Records the selected slots so that checkForNewUninitializedSLICS
                            // receives them. On the carrier page the list stays empty.
                            ArrayList newIOModulePositions = new ArrayList(ioModules.length);
                            // The carrier page skips per-module checks and goes straight to the
                            // carrier checks below.
                            if (false == _isCarrier)
                            {
                                _sbErrorBuffer.delete(0, _sbErrorBuffer.length());
                                // we need to know that if any other I/O slot has errors
                                if (null != iowIndecies)
                                {
                                    for (i = 0; i < iowIndecies.length; i++)
                                    {
                                        int iSlot = iowIndecies[i].intValue();
                                        newIOModulePositions.add(Integer.valueOf(iSlot));
                                        long lModuleIndex = iowIndecies[i].intValue();
                                        int iSlotType = iowTypes[i].intValue();
                                        verifyHelper = new FlexportsVerificationHelper(_arrayHelper, iowIndecies[i].intValue(), iSlotType, ioModules);
                                        // Two entries, [0] and [1], are read from this result. A
                                        // null or shorter array throws inside the try and is only
                                        // logged.
                                        JEV_IOModuleDevice[] SPs = verifyHelper.getSPIOModuleInfo(lModuleIndex, ioModules);
                                        try
                                        {
                                            long lTransport = SPs[0].TransportType();
                                            long lTransport1 = SPs[1].TransportType();
                                            // transport type 1 on both SPs
                                            if ( (1L == lTransport) && (1L == lTransport1))
                                            {
                                                // A single module reporting transport type 1 on both
                                                // entries is enough to require the reboot path
                                                // later.
                                                _iSCSIOnly = false;
                                            }
                                        }
                                        catch(Exception e)
                                        {
                                            _coreLogger.log(FxCoreLevel.ERROR, "Cannot get the I/O Module type.");
                                        }
                                        // Writes the status lines for both SPs of this module and
                                        // returns the smaller of their two codes.
                                        int iResult = _outputStatusStrings(verifyHelper, _flexData.getWizardID());
                                        _sbErrorBuffer.append(verifyHelper.getIOModuleString());
                                        // The smallest code wins. For example, if the run holds
                                        // VERIFY_GOOD and a module returns a smaller code, that
                                        // code is kept for all later comparisons.
                                        if (iResult < _configResult)
                                        {
                                            _configResult = iResult;
                                        }
                                        obj = null;
                                    }
                                }

                                // now check for uninitialized IO modules
                                verifyHelper = new FlexportsVerificationHelper(_arrayHelper);
                                // Argument 0 is passed here and 2 on the carrier path. Its result
                                // is merged the same way as the per-slot results.
                                int iResult = verifyHelper.checkForNewUninitializedSLICS(ioModules, newIOModulePositions, _doc, _sbErrorBuffer, _listOfActions, 0, _arrayHelper);
                                if (iResult < _configResult)
                                {
                                    _configResult = iResult;
                                }
                            }

                            // check for Carrier installation
                            if ( (true == _isCarrier) || (true == _isCarrierAndSlic))
                            {
                                JEV_IOCarrierDevice[] ioCarriers = cabinet[0].EV_HasIOCarrierList(null);
                                // Returning here skips the remaining checks. done() still runs and
                                // reports whatever _configResult holds so far.
                                if (null == ioCarriers)
                                {
                                    _coreLogger.error("No I/O module carrier objects found.");
                                    return null;
                                }
                                verifyHelper = new FlexportsVerificationHelper(_arrayHelper, ioCarriers);
                                int iResult = verifyHelper._outputCarrierStatusStrings(_doc, _listOfActions);
                                _sbErrorBuffer.append(verifyHelper.getIOModuleString());
                                if (iResult < _configResult)
                                {
                                    _configResult = iResult;
                                }

                                // now check for uninitialized IO modules
                                iResult = verifyHelper.checkForNewUninitializedSLICS(ioModules, newIOModulePositions, _doc, _sbErrorBuffer, _listOfActions, 2, _arrayHelper);
                                if (iResult < _configResult)
                                {
                                    _configResult = iResult;
                                }
                                obj = null;
                            }
                        }
                        else
                        {
                            _coreLogger.log(FxCoreLevel.ERROR, "No I/O Modules found in the cabinet.");
                        }
                        return null;
                    }
                    // Runs on the event thread after doInBackground returns, including after an
                    // early return. The summary and buttons are therefore always restored.
                    public void done()
                    {
                        _handlePageUpdatesOnFinish();
                        saveAsButton.setEnabled(true);
                    }
                };
                // Kept disabled while the worker runs, so a partial result cannot be saved. done()
                // enables it again.
                saveAsButton.setEnabled(false);
                worker.execute();
            }
            else //error occured in an earlier step and the user intends to go back
            {
                // since there is no update on the page itself, the navigator buttons must be reset
                if ( (false == _isCarrier) && (false == _iSCSIOnly))
                {
                    finishText.setText(_rscMgr.getString("FLEXPORTS_VERIFY_NEXT_TEXT"));
                }
                _nav.setNextEnabled(true);
                _nav.setFinishEnabled(false);
                _nav.setCancelEnabled(true);
                _nav.setBackEnabled(true);
                _summaryText.setCaretPosition(0);
            }
        }
    }

    /**
     * Writes the final summary for the run and restores navigation. The message set is chosen with
     * the same combined, carrier, plain precedence as the in-progress message.
     */
    private void _handlePageUpdatesOnFinish()
    {
        String sSuccess = null;
        String sError = null;
        String sWarn = null;

        if (true == _isCarrierAndSlic)
        {
            sError = _rscMgr.getString("FLEXPORTS_VERIFY_BOTH_COMPLETED_ERROR");
            sSuccess = _rscMgr.getString("FLEXPORTS_VERIFY_BOTH_COMPLETED_SUCCESS");
            sWarn = _rscMgr.getString("FLEXPORTS_VERIFY_BOTH_COMPLETED_WARN");
        }
        else if (true == _isCarrier)
        {
            sError = _rscMgr.getString("FLEXPORTS_VERIFY_CARRIER_COMPLETED_ERROR");
            sSuccess = _rscMgr.getString("FLEXPORTS_VERIFY_CARRIER_COMPLETED_SUCCESS");
            sWarn = _rscMgr.getString("FLEXPORTS_VERIFY_CARRIER_COMPLETED_WARN");
        }
        else
        {
            sError = _rscMgr.getString("FLEXPORTS_VERIFY_COMPLETED_ERROR");
            sSuccess = _rscMgr.getString("FLEXPORTS_VERIFY_COMPLETED_SUCCESS");
            sWarn = _rscMgr.getString("FLEXPORTS_VERIFY_COMPLETED_WARN");
        }

        // On error, the last argument to updateResultWithMessage is 2, with 0 for success and 1
        // for warning below. Any other code writes no summary line.
        if (_configResult == FlexportsVerificationHelper.VERIFY_ERROR)
        {
            _doc.updateResultWithMessage(sError, 0, 0, 2);
            if (_listOfActions != null && _listOfActions.size() > 0)
            {
                FlexportsVerificationHelper verifyHelper = new FlexportsVerificationHelper(_arrayHelper);
                // The buffer is cleared before appending so that repeated runs do not stack old
                // resolution text into the error box.
                _sbResolutionBuffer.delete(0, _sbResolutionBuffer.length());
                _sbResolutionBuffer.append(verifyHelper.outputResolutionStrings( _listOfActions));
                _doc.appendMessage(_sbResolutionBuffer.toString(), 0, -1);
            }
        }
        else
        {
            if (_configResult == FlexportsVerificationHelper.VERIFY_GOOD)
            {
                _doc.updateResultWithMessage(sSuccess, 0, 0, 0);
            }
            else if (_configResult == FlexportsVerificationHelper.VERIFY_WARNING)
            {
                _doc.updateResultWithMessage(sWarn, 0, 0, 1);
            }
        }
        // Next is enabled even on error. updateDataModel then blocks leaving by setting
        // _isInvalidInput.
        _nav.setNextEnabled(true);
        _nav.setFinishEnabled(false);
        _nav.setCancelEnabled(true);
        _nav.setBackEnabled(true);
        _summaryText.setCaretPosition(0);

        // The finish text appears only when a reboot would be needed: not the carrier page, at
        // least one module with transport type 1 on both SPs, and no error.
        if ( (true == _isCarrier) || (true == _iSCSIOnly) || (_configResult == FlexportsVerificationHelper.VERIFY_ERROR))
        {
        }
        else
           finishText.setText(_rscMgr.getString("FLEXPORTS_VERIFY_NEXT_TEXT"));  // user is not supposed to exit on Completion Page if carrier only

        // Carrier-only runs end the wizard here: Finish replaces Next, overriding the button state
        // set just above.
        if (true == _isCarrierOnly)
        {
            _nav.setNextEnabled(false);  // user to exit
            _nav.setFinishEnabled(true);
        }
    }

    /**
     * Returns VERIFY_ERROR for a null helper. Otherwise it returns the smaller of the codes for SP
     * index 1 and SP index 2, starting from VERIFY_GOOD.
     */
    private int _outputStatusStrings(FlexportsVerificationHelper verifyHelper, String sPageID)
    {
        int iRetVal = FlexportsVerificationHelper.VERIFY_ERROR;    	
        if (null != verifyHelper)
        {
            iRetVal = FlexportsVerificationHelper.VERIFY_GOOD;
            long index = 1L;
            int iResult = verifyHelper._outputMessagesForEachSP(index, _doc, _listOfActions, sPageID);
            if (iResult < iRetVal)
            {
                iRetVal = iResult;
            }

            index = 2L;
            iResult = verifyHelper._outputMessagesForEachSP(index, _doc, _listOfActions, sPageID);
            if (iResult < iRetVal)
            {
                iRetVal = iResult;
            }
        }
        return iRetVal;
    }

    /**
     * Decides whether the page may be left going forward. It shows an error box for a failed
     * verification, or asks about the reboot and starts it when one is needed. _isInvalidInput is
     * reset first and set again only by a blocking outcome.
     */
    public void updateDataModel(boolean isInit) {
        _isInvalidInput = false;
        if (isDirectionForward())
        {
            FlexportsWizardsData data = (FlexportsWizardsData)getDataModel();
            try
            {
                String sTitle = _rscMgr.getString("WIZARD_TITLE");
                // Formats the resource pattern with the collected module text as its one argument,
                // then appends the resolution text built in _handlePageUpdatesOnFinish.
                if (_configResult == FlexportsVerificationHelper.VERIFY_ERROR)
                {
                    String[] text = new String[1];
                    text[0] = _sbErrorBuffer.toString();
                    String sString = _rscMgr.getString("FLEXPORTS_ERRORS_CANNOT_CONTINUE");

                    MessageFormat mf = new MessageFormat(sString);
                    StringBuffer sb = new StringBuffer(mf.format(text));
                    sb.append(_sbResolutionBuffer);

                    JNfxMessageBox.showErrorMessage(sb.toString(), sTitle);
                    _isInvalidInput = true;
                }
                else
                {
                    // The reboot question is asked only when verification did not fail, this is
                    // not the carrier page, and a module reported transport type 1 on both SPs.
                    if ( (false == _isCarrier) && (false == _iSCSIOnly))
                    {
                        // When the array supports skipping the reboot, nothing is done here, and
                        // getNext takes its no-reboot route.
                        if (_arrayHelper.skipRebootOnlySupported())
                        {
                            // complete the wizard
                        }
                        else
                        {
                            // need to instigate the reboot
                            int iResult = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("FLEXPORTS_WARNING_REBOOT"), sTitle);
                            // A confirmation result of 64 keeps the user on this page. Any other
                            // answer proceeds to the reboot request.
                            if (64 == iResult)
                            {
                                _isInvalidInput = true; // force user to stay on this page
                            }
                            else
                            {
                                // A reboot is refused while the data model reports an active NDU,
                                // and the user stays on the page.
                                if (false == data.isAnyActiveNDUProcessing())
                                {
                                    _isInvalidInput = false;
                                    setWaitCursor(true);
                                    _bError = false;
                                    // The final local is captured by the worker, and the field
                                    // lets getNext wait on the same latch.
                                    final CountDownLatch rebootLatch = new CountDownLatch(1);
                                    _rebootLatch = rebootLatch;
                                    // request the coordinated reboot on a worker thread
                                    FxCoreSwingWorker cThread = new FxCoreSwingWorker("VerifyHardwarePage::CoordinateReboot in getNext()") {
                                        public Object doInBackground()
                                        {
                                            try
                                            {
                                                // Responses are disabled before the reboot request.
                                                // They are re-enabled here only on a failure with
                                                // quiet mode on.
                                                if (_arrayHelper != null)
                                                    _arrayHelper.disableResponse(_flexData);
                                                JEV_ERROR error = null;
                                                int delay = NDU_DELAY;// default value if it is not specified in the argument
                                                // A wizard-supplied "NDUDelay" overrides the default
                                                // delay.
                                                Integer NDUDelay = (Integer)_flexData.getWizardData("NDUDelay");
                                                if(NDUDelay != null)
                                                    delay = NDUDelay.intValue(); 
                                                // instigate the actual reboot
                                                error = _subsystem.CoordinatedReboot(delay);

                                                // A null error result is treated as success.
                                                if ( (null != error) && (!error.Success()))
                                                {
                                                    _error = error.Why().toString();
                                                    _coreLogger.log(FxCoreLevel.ERROR, "Failed to complete the Coordinated Reboot request. Error: " + _error);
                                                    // errors on NDU need to be shown after the fact
                                                    _bError = true;
                                                    //Enable the response from LIC
                                                    if (null != _arrayHelper && _flexData.isQuietModeOn())
                                                        _arrayHelper.enableResponse(_flexData);
                                                }
                                            }
                                            catch(Exception e)
                                            {
                                                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to instigate the reboot.", e);
                                                _error = e.toString();
                                                _bError = true;
                                                if (null != _arrayHelper && _flexData.isQuietModeOn())
                                                    _arrayHelper.enableResponse(_flexData);
                                            }
                                            finally
                                            {
                                                // Counting down in finally releases getNext even
                                                // when the request throws, so its await cannot block
                                                // for ever.
                                                rebootLatch.countDown();
                                            }
                                            return null;
                                        }
                                        public void done()
                                        {
                                        }
                                    };
                                    cThread.execute();
                                }
                                else
                                {
                                    _isInvalidInput = true;                                	
                                    String sPrompt = _rscMgr.getString("FLEXPORTS_NDU_INPROCESSING_ERROR");
                                    JNfxMessageBox.showErrorMessage(sPrompt, sTitle);
                                }
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // Any exception in this block is only logged, and _isInvalidInput keeps the value
                // it had when the exception was thrown.
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while building title string.", e);
            }
        }
    }

    @Override
    public String getNext(boolean isInit) {
        // Actions passed to the state machine; at most one entry is added on each path.
        ArrayList listOfActions = new ArrayList(1);
        // A blocked page goes to whatever the state machine maps to the "invalid" action.
        if (true == _isInvalidInput)
        {
            listOfActions.add("invalid");	
            return getDataModel().getStateMachine().getNext(isInit, listOfActions);
        }
        else
        {
            //determine if only ISCSI ports affected and thus no reboot request required
            try
            {
                // No-reboot route. The default next page is checked with isInit false. If it is
                // not "rebootWait", the default is used. Otherwise "ConfigureSFPs" is routed so
                // the reboot wait page is skipped.
                if ( (true == _iSCSIOnly) || (_arrayHelper.skipRebootOnlySupported()))
                {
                    //return the next page based on user input
                    String sNext = null;
                    sNext = super.getNext(false);
                    if ( null != sNext && (0 != sNext.compareToIgnoreCase("rebootWait") ) )
                    {
                        return super.getNext(isInit);
                    }

                    listOfActions.add("ConfigureSFPs");
                    return getDataModel().getStateMachine().getNext(isInit, listOfActions);
                }
                else
                {
                    // reboot flow
                    WizardData wizardData = (WizardData)getDataModel();
                    // The carrier page takes no reboot wait. "ConfigureSFPs" is added only when
                    // SFP installation was selected. A missing selection throws on unboxing and
                    // falls to the catch below.
                    if (true == _isCarrier)
                    {
                        Boolean bIsIOInstalled = (Boolean) wizardData.getWizardData("IOModuleInstallSelected");
                        // check for ConfigureSFPs page
                        boolean isSFPsInstalled = ((Boolean)(getDataModel().getWizardData("SFPInstallSelected"))).booleanValue();
                        if (isSFPsInstalled == true)
                            listOfActions.add("ConfigureSFPs");
                        return getDataModel().getStateMachine().getNext(isInit, listOfActions);
                    }

                    // return RebootWaitData
                    if (null != _rebootLatch)
                        _rebootLatch.await();
                    setWaitCursor(false);

                    // check for error on the reboot command
                    if (true == _bError)
                    {
                        listOfActions.add("invalid");	
                        String sTitle = _rscMgr.getString("WIZARD_TITLE");
                        JNfxMessageBox.showErrorMessage(_error, sTitle);
                        return getDataModel().getStateMachine().getNext(isInit, listOfActions);
                    }

                    String sNext = null;
                    // Uses the default next page when it is already "rebootWait". Otherwise the
                    // state machine is asked with "rebootWait" so that the wait page follows the
                    // reboot.
                    sNext = super.getNext(true);
                    if (null != sNext && (0 == sNext.compareToIgnoreCase("rebootWait") ) )
                    {
                        return sNext;
                    }

                    listOfActions.add("rebootWait");
                    return getDataModel().getStateMachine().getNext(isInit, listOfActions);
                }
            }
            catch(Exception e)
            {
                // Covers an interrupted await as well as any routing failure. The wait cursor is
                // reset and the default next page is used.
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to instigate the reboot.", e);
                setWaitCursor(false);
                return super.getNext(isInit);
            }
        }
    }

    //handle the finish button.
    public void onFinishTask()
    {
        // Runs only when a previous page ID exists. It clears the shared results document and lets
        // the data model redisplay the install results.
        String sNext = getPrevious(true);
        if (null != sNext)
        {
            // get the data model updated with the information from the page
            FlexportsWizardsData data = (FlexportsWizardsData)getDataModel();

            // clear out the document and start over. assume all data handling on previous pages handled already
            JNfxWizardResultsDocument doc = data.getResultsDocument();
            try
            {
                doc.remove(0, doc.getLength());
            }
            catch (Exception e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while clearing out the wizard document.", e);
            }

            int iSuccess = FlexportsVerificationHelper.VERIFY_GOOD;
            data.displayFlexportsInstallResults();
            return;
        }
        else
        {
            // With no previous page ID, nothing is cleared or displayed; the failure is only
            // logged.
            _coreLogger.log(FxCoreLevel.ERROR, "Error while getting getPrevious id in VerifyHardwarePage::onFinishTask()");
        }
    }
}
