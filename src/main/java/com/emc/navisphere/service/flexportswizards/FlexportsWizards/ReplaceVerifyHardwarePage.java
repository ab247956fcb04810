/*
 * Runs the verification step of a hardware replacement wizard and shows its progress in a shared
 * results document. On each forward entry, updateDisplay locks navigation and starts a worker. If
 * an SP was chosen, the worker reboots it through its peer, waits for it to answer pings and to be
 * managed again, enables write caching if needed, and polls the array; otherwise it waits for
 * replaced SFPs. It then checks each checked item and lists IO modules in unexpected states,
 * keeping the worst result in _configResult. done() reports that result, updateDataModel stores
 * it, and onFinishTask writes the overall replace outcome.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsTreeNodeInfo;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;
import com.emc.services.domainservice.IFxClusterScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class ReplaceVerifyHardwarePage extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private JNfxWizardResultsDocument _doc = null;
    private WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    private WizardNavigator _nav = null;
    private IFxCoreLogger _coreLogger = null;

    private boolean _isInvalidInput = false;
    /**
     * Overall verification result shared by the worker, _handlePageUpdatesOnFinish and
     * updateDataModel. The worker sets it to 2 and only lowers it. 0, 1 and 2 select the
     * COMPLETED_ERROR, COMPLETED_WARN and COMPLETED_SUCCESS messages.
     */
    private int _configResult = 0;
    /**
     * Collects each verification helper's IO module string; updateDataModel stores it under
     * "Errors".
     */
    private StringBuffer _sbErrorBuffer = new StringBuffer();
    /**
     * Cleared on each forward display and passed to the helper output methods in
     * _outputStatusStrings.
     */
    private ArrayList _listOfActions = new ArrayList();
    private JEV_ExpandableSubsystem _subsystem = null;
    private boolean _rebootSP = false;
    /**
     * Copy of the "WhichSPs" wizard value, read in updateDisplay only to pick the in-progress
     * message; the worker reads the value again itself.
     */
    private Long _whichSP = new Long(0);
    private Boolean _SFPs;
    private FlexportsWizardsData _data = null;
    /**
     * Set by _getSPObjects to the SP whose suffix matches the requested SP. It is not reset before
     * a search, so a device found on an earlier call stays set.
     */
    private JEV_SPDevice _objSP = null;
    /**
     * Set by _getSPObjects to the other SP, which issues the reboot.
     */
    private JEV_SPDevice _objPeerSP = null;
    private FlexportsArrayHelper _arrayHelper = null;

    private JScrollPane _summaryScrollPane = new JScrollPane();
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JTextArea _instructionText = new JTextArea();
    private JTextPane _summaryText = new JTextPane();
    private Border border1;
    private JPanel _summaryPanel = new JPanel();
    private JButton saveAsButton = new JButton();
    private JPanel saveAsPanel = new JPanel();
    private JLabel finishText = new JLabel();

    /**
     * With each reachability check allowed 10 seconds, one full ping cycle can take about 90 × 10
     * s = 15 minutes.
     */
    private static final int ITERATION_COUNT_PING = 90; // number of ping attempts
    private static final int ITERATION_COUNT_NAVI = 30; // poll every minute (up to 30 minutes)

    /**
     * Same fully qualified wizard name that _waitForSPToComeBackUp looks up when the user declines
     * to keep waiting.
     */
    final String REPLACEMENT_WIZARD = "com.emc.navisphere.service.flexportswizards." +
            "FlexportsWizards.FlexportsReplacementWizard";

    /**
     * jbInit - builds the page layout
     */
    protected void jbInit() {
        // Resources, logger, data model and array helper are captured once when the page is built;
        // updateDisplay refetches _data only if it is still null.
        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        _data = (FlexportsWizardsData) getDataModel();
        _arrayHelper = _data.getFlexportsArrayHelper();
        border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

        borderLayout1.setVgap(6);
        setLayout(borderLayout1);
        _instructionText.setBorder(border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());

        _summaryText.setFont(getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        // The text pane shows the data model's results document, so every appendMessage or
        // updateResultIcon on _doc appears here.
        _summaryText.setStyledDocument(getDataModel().getResultsDocument());

        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);

        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);

        // instantiates button and actionlistener
        // adds button to respective panel on pane
        saveAsButton.setText(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        saveAsPanel.add(finishText, BorderLayout.NORTH);
        // Save As passes the pane's full text to the file chooser helper with this page as parent.
        FileSelectionButtonListener fileListener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(fileListener);
        add(_instructionText, BorderLayout.NORTH);
        add(_summaryScrollPane, BorderLayout.CENTER);
        add(saveAsPanel, BorderLayout.SOUTH);
    }

    /**
     * _onSaveAsButton - purpose: starts the save as method
     */
    private void _onSaveAsButton() {
        String text = _summaryText.getText();

        _helper.onSaveAs(text, this);
    }

    /*
     * updateDisplay
     *
     * (non-Javadoc)
     *
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDisplay()
     */
    public void updateDisplay() {
        // Guards against updateDisplay running before jbInit has set _data.
        if (_data == null) {
            _data = (FlexportsWizardsData) getDataModel();
        }

        // Leaving the page backwards keeps the current results and does not start another
        // verification run.
        if (!isDirectionForward()) {
            return;
        }

        if (_listOfActions != null && _listOfActions.size() > 0) {
            _listOfActions.clear();
        }

        // Both values come from earlier wizard pages. "WhichSPs" decides between the SP reboot
        // path and the SFP path.
        _whichSP = (Long) _data.getWizardData("WhichSPs");
        _SFPs = (Boolean) _data.getWizardData("ReplaceSFPs");

        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }
        // Only Cancel stays usable while the worker runs; done() later re-enables Finish through
        // _handlePageUpdatesOnFinish.
        _nav.setFinishEnabled(false);
        _nav.setCancelEnabled(true);
        _nav.setBackEnabled(false);
        _nav.setNextEnabled(false);

        _doc = _data.getResultsDocument();

        // Remove any previous contents of the text pane
        try {
            _summaryText.setCaretPosition(0);
            _summaryText.removeAll();
            _doc.clearPage(false);
        }
        catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception clearing page.",
                    e);
        }

        // Moves caret to beginning of doc
        _summaryText.setCaretPosition(0);

        // Any WhichSPs value above 0, for example 1 or 2, shows the SLICS variant of the
        // in-progress message.
        _rebootSP = false;
        if ((_whichSP != null) && (_whichSP > 0)) {
            // Set flag for message to show when dlog comes up
            // saying that SP is rebooting
            _rebootSP = true;
        }

        if (!_rebootSP) {
            _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_IN_PROGRESS"),
                    0,
                    3);
        }
        else {
            _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_IN_PROGRESS_SLICS"),
                    0,
                    3);
        }
        _summaryText.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _doc.appendMessage(FlexportsWizardsData.NEW_LINE,
                0,
                -1);

        // The waits below add up to many minutes of sleeps and pings, so they run in
        // doInBackground. done() runs after it returns, reports the outcome and restores the
        // default cursor, which is set to wait here.
        FxCoreSwingWorker swingWorker = new FxCoreSwingWorker(
                "ReplaceVerifyHardwarePage()") {
            public Object doInBackground() { // step #1 background;

                int iconIndex;
                iconIndex = 2;
                // Each failure path sets the result to 0, and later checks only take the minimum,
                // so one failure cannot be raised back to success.
                _configResult = 2;

                // The items the user checked for replacement, as FlexportsTreeNodeInfo objects,
                // drive both verification loops below.
                ArrayList toStatus = (ArrayList) _data.getWizardData("CheckedCRUs");

                _subsystem = (JEV_ExpandableSubsystem) _data.getWizardData("Subsystem Wrapper");
                FlexportsArrayHelper arrayHelper = _data.getFlexportsArrayHelper();
                Long WhichSP = (Long) _data.getWizardData("WhichSPs");

                // Execution continues only when SP 1 or 2 was chosen, or when SFPs are being
                // replaced.
                if ((WhichSP.longValue() != 1L)
                        && (WhichSP.longValue() != 2L)
                        && !_SFPs.booleanValue()) {
                    // No SP to bring back and not an SFP replacement,
                    // so there is nothing to do
                    _coreLogger.log(FxCoreLevel.ERROR,
                            "Invalid SP so cannot bring SP online.");
                    return null;
                }

                int iconIndex2 = 0;

                // If an SP was replaced, reboot it through the peer SP and wait for it to come back.
                if ((_subsystem != null) && (WhichSP > 0)) {
                    // Each step appends a message and keeps its index, so its icon can be updated
                    // afterwards. The code uses icon 0 on the success path and icon 2 on failure.
                    iconIndex2 = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_GETTING_PEER_CONNECTION"),
                            0,
                            3);

                    // Right after a replacement the SP list may not be complete. The code then
                    // waits up to about 14 minutes for the cluster and retries once; the retry's
                    // return value is ignored, and the field checks below decide.
                    if (!_getSPObjects(WhichSP)) {
                        // Wait for the cluster state to go to GOOD before re-trying the getSPObjects.
                        _waitForClusterState();
                        _getSPObjects(WhichSP);
                    }

                    // Without both devices the SP cannot be rebooted through its peer, so
                    // verification ends with result 0.
                    if ((_objPeerSP == null) || (_objSP == null)) {
                        _coreLogger.error("Cannot get the Peer SP object to reboot the SP.");
                        _doc.updateResultIcon(iconIndex2,
                                0,
                                2);

                        _configResult = 0;
                        return null;
                    }
                    _doc.updateResultIcon(iconIndex2,
                            0,
                            0);

                    // Issue the RebootPeerSP command through the peer SP
                    try {
                        iconIndex2 = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_REBOOTING_PEER"),
                                0,
                                3);

                        _coreLogger.log(FxCoreLevel.ERROR,
                                "DEBUG: Issuing RebootPeerSP command.");
                        // The reboot is sent through the peer SP. A null return is treated like
                        // success, and only a non-null error whose Success() is false stops the
                        // run.
                        JEV_ERROR rc = _objPeerSP.RebootPeerSP();
                        if (rc != null) {
                            if (!rc.Success()) {
                                _coreLogger.log(FxCoreLevel.ERROR,
                                        "Failed to complete the Peer SP Reboot. Error: "
                                        + rc.Why());

                                _doc.updateResultIcon(iconIndex2,
                                        0,
                                        2);

                                _configResult = 0;
                                return null;
                            }
                        }

                        _coreLogger.log(FxCoreLevel.ERROR,
                                "DEBUG:  RebootPeerSP command returned with no error.");
                    }
                    catch (Exception e) {
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Exception caught while trying to reboot the peer SP.",
                                e);

                        _configResult = 0;
                        _doc.updateResultIcon(iconIndex2,
                                0,
                                2);
                        return null;
                    }


                    // Wait for the SP to answer pings and to be managed again.
                    boolean success = _waitForSPToComeBackUp(_objSP, iconIndex2);

                    // The SP is considered restored only if _waitForSPToComeBackUp saw it both
                    // pingable and managed.
                    try {
                        // If connection to SP was restored AND the Write Cache is not active,
                        // enable the Write Cache now.
                        if (success && !arrayHelper.isGWCAEnabled()) {
                            // Write cache is enabled only when the SP came back and isGWCAEnabled
                            // reports false. A null string from enableWriteCache means success;
                            // otherwise the string is shown and the result drops to 0.
                            iconIndex2 = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_ENABLE_CACHE"),
                                    0,
                                    3);

                            // If there is an array object, attempt to enable the Write Cache
                            if (arrayHelper != null) {
                                _coreLogger.log(FxCoreLevel.ERROR,
                                        "DEBUG: Issuing command to enable write cache.");
                                String errorString = arrayHelper.enableWriteCache();
                                if (errorString == null) {
                                    // The Cache was re-enabled
                                    _doc.updateResultIcon(iconIndex2,
                                            0,
                                            0);
                                }
                                else {
                                    _doc.updateResultIcon(iconIndex2,
                                            0,
                                            2);

                                    _doc.appendMessage(errorString,
                                            0,
                                            2);

                                    _configResult = 0;
                                }
                            }
                        }

                        // Force a poll so the array state is refreshed.
                        iconIndex2++;
                        _doc.appendMessage(FlexportsWizardsData.NEW_LINE,
                                0,
                                -1);
                        if (arrayHelper != null) {
                            if (_data.isQuietModeOn() == true) {
                                arrayHelper.enableResponse(_data);
                            }
                            _coreLogger.log(FxCoreLevel.ERROR,
                                    "Force a poll request.");

                            arrayHelper.doSubsystemPoll(true, null);
                        }
                    }
                    catch (Exception e) {
                        // A failure while enabling the cache or polling is only logged and does
                        // not change _configResult.
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Caught exception while waiting for SP to come back online.",
                                e);
                    }
                }

                // An SFP Replacement
                else {
                    try {
                        // 150 × 1000 ms is a fixed 2.5-minute wait for replaced SFPs before the SP
                        // states are checked.
                        Thread.sleep(150 * 1000);
                        JEV_ExpandableSubsystem subsystem = (JEV_ExpandableSubsystem) _data.getWizardData(
                                "Subsystem Wrapper");
                        if (subsystem != null) {
                            // Populate helper object with wrapper objects
                            FlexportsVerificationHelper helper1 = new FlexportsVerificationHelper(_arrayHelper);
                            // Both lookups pass 1 to the verification helper, which returns this
                            // SP and its peer from the subsystem.
                            JEV_SPDevice thisSP = helper1.getThisSPDevice(new Long(1), subsystem);
                            JEV_SPDevice otherSP = helper1.getPeerSPDevice(new Long(1), subsystem);

                            // If either SP is down, the user sees an error and the wizard window
                            // is asked to close.
                            if (helper1.isAtleastOneSPDown(thisSP, otherSP)) {
                                JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_REPLACE_SFP_SP_DOWN_ERROR"),
                                        _rscMgr.getString("FLEXPORTS_REPLACE_SFP_HARDWARE_TITLE"));
                                _data.getJNfxWizard().closeWindow();
                            }
                        }
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "SFP wait time for new hw.");
                    }
                    catch (Exception e) {
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Caught exception while waiting for replaced SFPs.",
                                e);
                    }
                }

                _data.putWizardData("stopCancel", new Boolean(false));

                if (arrayHelper != null) {
                    // A failed poll is only logged; verification below still runs on whatever
                    // state the wrappers hold.
                    if (!arrayHelper.doSubsystemPoll(true, null)) {
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Failed to complete the Subsystem Poll.");
                    }
                }

                // The named properties are requested with the cabinet list. Without a cabinet
                // nothing can be checked, so the result becomes 0.
                JEV_ExpandableCabinet[] cabArray = _subsystem.EV_HasExpandableCabinet(new String[] {
                        "NumberOfExpandableSPDevices",
                        "NumberOfIOModules",
                        "NumberOfIOCarriers"});

                if (cabArray == null) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                            "Cannot get the cabinet object.");

                    _configResult = 0;
                    return null;
                }

                // Only the first cabinet's IO modules are examined. A null list skips both the
                // per-item checks and the unexpected-module scan, leaving _configResult as it was.
                JEV_IOModuleDevice[] ioModuleList = cabArray[0].EV_HasIOModuleList(null);
                if (ioModuleList == null) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                            "No IO module objects found.");
                }
                else {
                    FlexportsVerificationHelper helper;
                    // Get the error and the message for each checked item.
                    for (int it = 0; it < toStatus.size(); it++) {
                        FlexportsTreeNodeInfo sInfo = (FlexportsTreeNodeInfo) toStatus.get(it);
                        helper = null;

                        // The helper is built from the node type. Type 2 uses the slot and
                        // transport type, type 3 uses the slot, physical port and port transport
                        // type, and type 4 uses the cabinet's IO carriers. Any other type leaves
                        // helper null.
                        if (sInfo.getNodeType() == 2) {
                            helper = new FlexportsVerificationHelper(_arrayHelper,
                                    sInfo.getSPSlotID(),
                                    sInfo.getTransportType(),
                                    ioModuleList);
                        }
                        // It is an ioModule replace.
                        else if (sInfo.getNodeType() == 3) {
                            helper = new FlexportsVerificationHelper(_arrayHelper,
                                    (int) sInfo.getSPSlotID(),
                                    (int) sInfo.getPhyscialPortID(),
                                    (int) sInfo.getPortTransportType(),
                                    ioModuleList);
                        }
                        else if (sInfo.getNodeType() == 4) {
                            JEV_IOCarrierDevice[] carrierArray = cabArray[0].EV_HasIOCarrierList(null);

                            helper = new FlexportsVerificationHelper(_arrayHelper,
                                    carrierArray);
                        }

                        // Display the messages in the output pane and get the result code.
                        int resultCode = _outputStatusStrings(helper,
                                sInfo.getSPID(),
                                sInfo,
                                _data.getWizardID());
                        // With item results 2, 1 and 2, _configResult ends at 1; a single 0 makes
                        // it 0.
                        if (helper != null) {
                            if (helper.getIOModuleString() != null) {
                                _sbErrorBuffer.append(helper.getIOModuleString());
                            }

                            if (resultCode < _configResult) {
                                _configResult = resultCode;
                            }

                            helper = null;
                        }
                        else {
                            // A null helper still went through _outputStatusStrings, which returns
                            // 2 for it, so only this log line marks the skipped item.
                            _coreLogger.log(FxCoreLevel.ERROR,
                                    "Error while getting the VerifyHelper.");
                        }
                    }

                    // IO modules that were empty before the replace, sit in a slot other than
                    // the replaced one and are now not in state 1 are reported as unexpected.
                    Vector toCompare = (Vector) _data.getWizardData("EmptyIOModuleList");
                    // Set when at least one module qualifies, which triggers the warning message
                    // below.
                    boolean foundExceptionModule = false;

                    StringBuffer moduleBuf = new StringBuffer();
                    JEV_ERROR rc = null;

                    if ((ioModuleList != null) && (ioModuleList.length > 0)) {
                        String locString = null;

                        for (int i = 0; i < ioModuleList.length; i++) {
                            // The inner loop runs once per checked item and stops at the first
                            // checked item whose slot differs, so a qualifying module is listed once.
                            for (int j = 0; j < toStatus.size(); j++) {
                                FlexportsTreeNodeInfo sInfo = (FlexportsTreeNodeInfo) toStatus.get(j);

                                try {
                                    // A slot string that cannot be parsed throws, is caught below,
                                    // and skips this module for this item only.
                                    if (Long.parseLong(ioModuleList[i].SPSlotIDAsString()) != sInfo.getSPSlotID()) {
                                        if (toCompare.contains(ioModuleList[i].getNaviObject())
                                                && (ioModuleList[i].DeviceState() != 1L)) {

                                            foundExceptionModule = true;
                                            // SPID 1 is labelled with the SPA resource string; any
                                            // other SPID gets the SPB string.
                                            if (ioModuleList[i].SPID() == 1L) {
                                                locString = _rscMgr.getString("FLEXPORT_WIZARD_SPA_STRING");
                                            }
                                            else {
                                                locString = _rscMgr.getString("FLEXPORT_WIZARD_SPB_STRING");
                                            }

                                            // Each qualifying module adds an entry of the form SP
                                            // label, "-", slot label and slot number, ended by
                                            // ";". Slot 3 on SPID 1 gives "<SPA string>-<slot
                                            // string>3;".
                                            moduleBuf.append(locString)
                                                    .append("-")
                                                    .append(_rscMgr.getString("FLEXPORT_SLOT_STRING"))
                                                    .append(Long.parseLong(ioModuleList[i].SPSlotIDAsString()))
                                                    .append(";");
                                            break;
                                        }
                                    }
                                }
                                catch (Exception e) {
                                    _coreLogger.log(FxCoreLevel.ERROR,
                                            "Couldn't get slot id.");
                                }
                            }
                        }
                    }

                    if (foundExceptionModule) {
                        String s = _rscMgr.getString("FLEXPORT_UNEXPECTED_IOMODULE_FORMAT");

                        // The whole concatenated list is passed as argument 0 of the resource
                        // pattern.
                        MessageFormat formatter = new MessageFormat(s);
                        String message = formatter.format(new Object[] { moduleBuf.toString() });
                        _doc.appendMessage(message,
                                0,
                                1);

                        // Unexpected modules turn a success of 2 into a warning of 1, while an
                        // error of 0 stays 0.
                        if (_configResult > 0) {
                            _configResult = 1;
                        }
                    }
                }

                // The worker returns no value; its outcome travels through _configResult,
                // _sbErrorBuffer and the results document.
                return null;
            }

            public void done() {
                // Runs after doInBackground has returned, so _configResult holds the final value
                // when the completion message is chosen.
                _handlePageUpdatesOnFinish();
                _summaryText.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };

        swingWorker.execute();

        // Puts the summary text pane into the scroll pane's viewport right after the worker is
        // started.
        _summaryScrollPane.getViewport().add(_summaryText, 0);
    }

    /**
     * _getSPObjects
     * @param sp the SP to bring back (1 or 2)
     * @return true if both the SP and its peer were found
     */
    private boolean _getSPObjects(long sp) {
        // Set peerSP to point to SP that is still up
        long peerSP = 1L;
        // The peer is the other SP. A request for 1 uses peer 2, a request for 2 uses peer 1, and
        // any other value also uses peer 1.
        if (sp == 1L) {
            peerSP = 2L;
        }

        // Get the SP objects.
        JEV_SPDevice[] SpDeviceList = _subsystem.EV_HasSP(new String[] {
                "DeviceSuffix"});

        // With no SP list, the fields keep their previous values and the caller sees false.
        if (SpDeviceList == null) {
            _coreLogger.log(FxCoreLevel.ERROR, "Cannot get the SP device objects.");

            return false;
        }

        // Populate the _objSP and _objPeerSP variables
        for (int i = 0; i < SpDeviceList.length; i++) {
            // -1 means the suffix could not be read, so that device matches neither the SP nor the
            // peer.
            long spSuffix = -1;
            try {
                spSuffix = SpDeviceList[i].DeviceSuffix();
            }
            catch (Exception e) {
                _coreLogger.exception(e);
            }

            if (sp == spSuffix) {
                _objSP = SpDeviceList[i];
            }
            if (peerSP == spSuffix) {
                _objPeerSP = SpDeviceList[i];
            }
        }

        // True only when both the requested SP and its peer have been found.
        if ((_objSP == null) || (_objPeerSP == null))
            return false;

        return true;
    }

    /**
     * waitForClusterState
     * Waits up to 10 minutes for the CIMOM cluster to reach the GOOD state, then 4 more minutes.
     */
    private void _waitForClusterState() {
        // Cluster state comes from the cluster object of the subsystem's instance name.
        ICimomCluster cluster = _subsystem.getNaviObject()
                .getInstanceName()
                .getCimomCluster();
        int iterate = 0;

        IFxClusterScope.ClusterState state = cluster.getClusterState();
        _coreLogger.log(FxCoreLevel.ERROR,
                "DEBUG:Cluster State = " + Integer.toString(state.getValue()));

        // The loop allows at most 10 one-minute sleeps. iterate counts up before sleeping, so an
        // interrupted sleep still uses one attempt. If the state is already GOOD, no loop wait
        // happens.
        while ((state != IFxClusterScope.ClusterState.GOOD) && (iterate < 10)) {
            // Wait for the cluster to be in a GOOD_STATE
            try {
                iterate++;
                _coreLogger.log(FxCoreLevel.ERROR,
                        "Sleeping for 1 minute.");
                Thread.sleep(1000 * 60);
                state = cluster.getClusterState();
            }
            catch (Exception e) {
                _coreLogger.log(FxCoreLevel.ERROR,
                        "Exception caught while waiting for Navisphere CIMOM.",
                        e);
            }
        }

        // Give the cluster 4 more minutes to settle before it is queried.
        try {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "DEBUG: Sleeping for 4 minute.");
            // This 4-minute wait runs whatever state was reached. Together with the loop, the
            // method can take about 14 minutes.
            Thread.sleep(1000 * 60 * 4);
        }
        catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Exception caught while waiting for Navisphere CIMOM.",
                    e);
        }

        try {//for debug purpose
            // The subsystem status is only logged for diagnosis, and any failure to read it is
            // ignored.
            String status = java.util.Arrays.toString(_subsystem.GetStatus());
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Subsystem Status:  " + status);
        }
        catch (Exception e) {
            // NOP
        }
    }

    /**
     * _waitForSPToComeBackUp
     * @param SP the SP that is expected to become managed again
     * @param iconIndex index of the message whose result icon is updated
     * @return true if the SP can be pinged and is managed again
     */
    private boolean _waitForSPToComeBackUp(JEV_SPDevice SP,
                                           int iconIndex) {
        JNfxWizard wizard = null; // Not used
        JNfxWizardStep wizardStep = null; // Not used

        boolean success = false;

        // Reads "WhichSPs" from the data model again instead of using _whichSP.
        Long whichSP = (Long) getDataModel().getWizardData("WhichSPs");

        if (whichSP <= 0) {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Cannot get the SP to ping.");

            return success;
        }

        if ((_subsystem != null) && (whichSP > 0)) {
            // Find the SP to ping.
            JEV_SPDevice objPingSP = null;
            JNfxWizard jNfxWizardObject = null;

            // A value of 1 pings SP 1, and any other positive value pings SP 2. The ping device is
            // built fresh from the subsystem, while the SP parameter is used only for the managed
            // check.
            if (whichSP.longValue() == 1L) {
                objPingSP = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(_subsystem.getNaviObject(),
                        1));
            }
            else {
                objPingSP = JEV_SPDeviceFactory.Create(SubsystemHelperClass.getSP(_subsystem.getNaviObject(),
                        2));
            }

            // Without a ping address nothing can be checked, so the step's icon is set to 2 and
            // false is returned.
            InetAddress hostAddress = _arrayHelper.getPingAddress(objPingSP);
            if (hostAddress == null) {
                _coreLogger.log(FxCoreLevel.ERROR,
                        "Error while getting the Ping Address of SP Device.");

                _doc.updateResultIcon(iconIndex,
                        0,
                        2);

                return success;
            }

            // Ping the SP; if it does not answer, ask the user how to go on
            success = _isSPPingable(hostAddress);
            // The first ping cycle can already take about 15 minutes. Only after it fails is the
            // user asked whether to keep waiting.
            if (!success) {
                // After one attempt to ping, if there is failure then prompt the user
                String cautionTitle = _rscMgr.getString("WIZARD_TITLE");
                int response = JNfxMessageBox.showWarningMessage(_rscMgr.getString("PING_SP_CONTINUE_MESSAGE"),
                        cautionTitle);
                // A response of 16 waits 5 minutes and runs one more full ping cycle. Any other
                // response closes the open replacement wizard for the current scope and leaves
                // success false.
                if (response == 16) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                            "DEBUG: Wait between pings.");
                    // Wait five minutes before pinging again
                    try {
                        Thread.sleep(1000 * 60 * 5);
                    }
                    catch (Exception ep) {
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Exception caught while waiting for SP to come up.",
                                ep);
                    }

                    _coreLogger.log(FxCoreLevel.ERROR,
                            "DEBUG: Start to ping SP again");
                    success = _isSPPingable(hostAddress);
                }
                else {
                    jNfxWizardObject = WizardUtilities.getOpenedWizardByNameForSubsystem("com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsReplacementWizard",
                            _data.getSVCHelper().getCurrentScope());
                    if (jNfxWizardObject != null) {
                        jNfxWizardObject.onClose();
                    }
                }
            }

            // The icon for the reboot step reflects only the ping outcome; the managed wait gets
            // its own message and icon below.
            if (!success) {
                _doc.updateResultIcon(iconIndex,
                        0,
                        2);
            }
            else {
                _doc.updateResultIcon(iconIndex,
                        0,
                        0);
            }

            // Once the SP can be pinged, wait up to 30 minutes for it to be managed again.
            if (success) {
                String naviStartString2 = _rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_OPERATION_WAITING");

                int naviStartIndex2 = _doc.appendMessage(naviStartString2,
                        0,
                        3);

                FlexportsArrayHelper arrayHelper = ((FlexportsWizardsData) getDataModel()).getFlexportsArrayHelper();
                boolean isManaged = false;
                int iterate = 0;
                // Checked once before the loop, so an SP that is already managed needs no sleep.
                isManaged = arrayHelper.isSPManaged(SP);

                // 30 one-minute polls give the documented 30-minute ceiling. An exception during a
                // poll still uses one iteration.
                while ((isManaged == false) && (iterate < ITERATION_COUNT_NAVI)) {
                    try {
                        iterate++;
                        // Wait for the SP to be managed
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "DEBUG:  Waiting up to 30 minutes for SP to be managed");
                        Thread.sleep(1000 * 60);
                        isManaged = arrayHelper.isSPManaged(SP);
                    }
                    catch (Exception e) {
                        _coreLogger.log(FxCoreLevel.ERROR,
                                "Exception caught while waiting for Navi SP isManaged property.",
                                e);
                    }
                }
                // An SP that answers pings but is not managed within the limit is reported as
                // failed, and false is returned.
                if (!isManaged) {
                    _doc.updateResultIcon(naviStartIndex2,
                            0,
                            2);
                    success = false;
                }
                else {
                    _doc.updateResultIcon(naviStartIndex2,
                            0,
                            0);
                }
            }
        }

        return success;
    }

    /**
     * _isSPPingable
     * @param hostAddress
     * @return true if the address answered within the allowed attempts
     */
    private boolean _isSPPingable(InetAddress hostAddress) {
        boolean returnValue = false;
        try {
            boolean canPing = false;
            int iterate = 0;

            // Stops at the first successful reachability check or after 90 attempts, each waiting
            // up to 10 seconds.
            while ((canPing == false) && (iterate < ITERATION_COUNT_PING)) {
                iterate++;
                canPing = hostAddress.isReachable(10000);
                _coreLogger.log(FxCoreLevel.ERROR,
                        "DEBUG:Pinging waiting for SP to come back up.");
            }

            if (canPing == true) {
                _coreLogger.log(FxCoreLevel.ERROR,
                        "Can ping: " + hostAddress.getHostAddress());
                returnValue = true;
            }
        }
        catch (Exception e) {
            // Any exception, such as one from isReachable, ends pinging and returns false.
            _coreLogger.log(FxCoreLevel.ERROR,
                    "exception caught");
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * _handlePageUpdatesOnFinish
     */
    private void _handlePageUpdatesOnFinish() {
        boolean bEnableFinish = false;
        // Values 0, 2 and 1 write the error, success and warning completion messages; any other
        // value writes none.
        if (_configResult == 0) {
            _doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_VERIFY_COMPLETED_ERROR"),
                    0,
                    0,
                    2);
        }
        else if (_configResult == 2) {
            _doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_VERIFY_COMPLETED_SUCCESS"),
                    0,
                    0,
                    0);
        }
        else if (_configResult == 1) {
            _doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_VERIFY_COMPLETED_WARN"),
                    0,
                    0,
                    1);
        }

        if (bEnableFinish) {
            if (_configResult == 0) {
                _nav.setBackEnabled(true);
                _nav.setFinishEnabled(false);
                _nav.setNextEnabled(false);
                _nav.setCancelEnabled(true);
            }
        }
        else {
            // With bEnableFinish false, this branch runs, so Finish becomes available whatever the
            // result was; Back is not changed.
            _nav.setNextEnabled(false);
            _nav.setFinishEnabled(true);
            _nav.setCancelEnabled(true);
        }
    }

    /**
     * Returns the helper's result capped at 2, or 2 when helper is null. A helper result of 1
     * gives 1, and a result of 3 still gives 2. The node type picks which helper output method
     * writes messages to _doc and _listOfActions; other types return 2 without output.
     */
    private int _outputStatusStrings(FlexportsVerificationHelper helper,
                                     long spID,
                                     FlexportsTreeNodeInfo sInfo,
                                     String wizardID) {
        int resultCode = 2;
        int resultCodePort = 2;
        if (helper == null) {
            return resultCode;
        }

        if (sInfo.getNodeType() == 2) {
            resultCodePort = helper._outputMessagesForEachSP(spID,
                    _doc,
                    _listOfActions,
                    wizardID);

            if (resultCodePort < resultCode) {
                resultCode = resultCodePort;
            }
        }
        else if (sInfo.getNodeType() == 3) {
            resultCodePort = helper._outputSFPMessagesForEachSP(spID,
                    _doc,
                    _listOfActions);
        }
        else if (sInfo.getNodeType() == 4) {
            resultCodePort = helper._outputCarrierStatusStringsForReplace(_doc,
                    _listOfActions,
                    sInfo.getSPID());
        }
        if (resultCodePort < resultCode) {
            resultCode = resultCodePort;
        }

        return resultCode;
    }

    /**
     * updateDataModel - stores the verification result in the data model.
     */
    public void updateDataModel(boolean bDirection) {
        // Stores the result only when moving forward, so the next steps read "HasError" as 0, 1 or
        // 2 together with the collected error strings.
        if (isDirectionForward()) {
            _isInvalidInput = false;
            FlexportsWizardsData data = (FlexportsWizardsData) getDataModel();
            data.putWizardData("HasError",
                    new Integer(_configResult));
            data.putWizardData("Errors",
                    _sbErrorBuffer);
        }
    }

    /*
     * getNext (non-Javadoc)
     *
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     */
    @Override
    public String getNext(boolean bDirection) {
        ArrayList al = new ArrayList(1);

        // When set, the extra "invalid" condition is passed to the state machine, which chooses
        // the next page from it and the direction.
        if (true == _isInvalidInput) {
            al.add("invalid");
        }
        return (getDataModel().getStateMachine().getNext(bDirection, al));
    }

    /**
     * onFinishTask - shows the overall replace result.
     */
    public void onFinishTask() {
        // Replaces this page's verification output with the overall replace result once Finish is
        // pressed.
        JNfxWizardResultsDocument doc = _data.getResultsDocument();

        try {
            // A failure to clear is only logged, and the result message is still written
            // afterwards.
            doc.clearPage(false);
        }
        catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Exception caught while trying to clear and internal buffer.",
                    e);
        }

        // Uses the same 0, 2 and 1 mapping as the verification outcome; any other return value
        // adds no completion message.
        int replaceResult = _data.displayFlexportsReplaceResults();

        if (replaceResult == 0) {
            doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_OPERATION_COMPLETED_ERROR"),
                    0,
                    0,
                    2);
        }
        else if (replaceResult == 2) {
            doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_OPERATION_COMPLETED_SUCCESSFULLY"),
                    0,
                    0,
                    0);
        }
        else if (replaceResult == 1) {
            doc.updateResultWithMessage(_data.getResources()
                            .getString("FLEXPORTS_REPLACE_OPERATION_COMPLETED_WARN"),
                    0,
                    0,
                    1);
        }
    }

    /**
     * Routes Save As clicks to _onSaveAsButton, which hands the summary pane's text to the file
     * chooser helper.
     */
    private class FileSelectionButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            _onSaveAsButton();
        }
    }
}
