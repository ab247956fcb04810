/*
 * Runs a wizard step that checks the names of the primary and secondary storage systems, then sets
 * up MirrorView connections between them on a background worker and shows the result.
 * doInBackground looks for an existing connection and, when there is none, tries iSCSI and/or
 * fibre logins through _handleConnection, which can create zones in both directions and poll both
 * arrays. It records its outcome in shared flag fields, and done reads those flags to choose the
 * message and which navigation buttons to re-enable. updateDataModel and getNext use
 * _forwardToStep, _isInvalidName and _allowConnectionTypeChoice to decide whether the page re-runs
 * and which branch the state machine takes.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.mirrorview.CommonUtility;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class MirrorviewLoginProgressPage extends JNfxWizardStep {
    /**
     * Set by done when the worker ends with a blocking error or an exception.
     */
    private boolean _isInvalidInput = false;

    // State specific layouts.
    private BorderLayout mainLayout = new BorderLayout();

    private BorderLayout textLayout = new BorderLayout();

    private BorderLayout progLayout = new BorderLayout();

    // State specific components
    private JPanel mainPanel = new JPanel();

    private JPanel textPanel = new JPanel();

    private JPanel progPanel = new JPanel();

    private JTextArea textArea = new JTextArea();

    private JProgressBar pgBar = new JProgressBar();

    /**
     * Taken from getResources in jbInit; every message on this page is looked up through it by
     * tag.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Resource tag for the worker's error message. It is set only through setErrorTag, which also
     * raises _bError.
     */
    private String _errTag = null;

    /**
     * True only when both systems are combo systems and both the iSCSI and the fibre logins
     * succeeded; getNext then adds the "allowConnectionTypeChoice" condition.
     */
    private boolean _allowConnectionTypeChoice = false;

    /**
     * Set when iSCSI zone creation fails or the iSCSI login state is not 3 after polling.
     */
    private boolean _iSCSILoginFailure = false;

    private boolean _fibreLoginFailure = false;

    /**
     * Results of creating the source-to-destination zone and the reverse zone. updateDataModel
     * reads them to decide whether to record that no zones were created.
     */
    private boolean _bPrimaryZoneCreationStatus = false;

    private boolean _bSecondaryZoneCreationStatus = false;

    /**
     * Error text from the zone utility after a failed zone creation; done shows it inside the
     * iSCSI failure message.
     */
    private String _zoneCreationErr = null;

    /**
     * Raised by setErrorTag and by the combo case where only iSCSI failed; done checks it before
     * _bException.
     */
    private boolean _bError = false;

    /**
     * Set when doInBackground catches any exception; done then shows the internal error text.
     */
    private boolean _bException = false;

    /**
     * When true, done shows the error but still re-enables Next, so the user can go on with the
     * other connection type.
     */
    private boolean _bIgnoreError = false;

    private WizardData _data = null;

    private WizardNavigator _nav = null;

    /**
     * Cleared by updateDataModel when the user moves forward and set again when moving back;
     * updateDisplay does nothing while it is false.
     */
    private boolean _forwardToStep = true;

    /**
     * Set by _displayErrorMessage; updateDataModel then returns early and getNext routes to the
     * "invalid" condition.
     */
    private boolean _isInvalidName = false;

    /**
     * Last login state read from the mirror feature. Only 3 is treated as success, and
     * _initVariables sets it to -1 before each run.
     */
    private long _loggedIn = 5L;

    /**
     * Zones built during iSCSI setup. It is the same list stored in the wizard data under "new
     * zones", so zones from an earlier run are kept.
     */
    private ArrayList _zoneList = null;

    private static final boolean PB_TEST = false;

    /**
     * Builds the static layout: a text panel in the centre for messages and a padded progress
     * panel at the bottom. The text area and progress bar are added later, only when needed.
     */
    protected void jbInit() {
        _rscMgr = getResources();
        _data = getDataModel();

        mainPanel.setLayout(mainLayout);
        textPanel.setLayout(textLayout);
        progPanel.setLayout(progLayout);

        textArea.setBackground(getBackground());
        textArea.setFont(getFont());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        // Fixed preferred size of 300 by 250 keeps room for wrapped multi-line error messages.
        Dimension dim = new Dimension(300, 250);
        textPanel.setPreferredSize(dim);
        textPanel.setBackground(getBackground());

        progPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        mainPanel.add(textPanel, BorderLayout.CENTER);
        mainPanel.add(progPanel, BorderLayout.SOUTH);

        add(mainPanel);
    }


    // This method is used to enable or disable the step buttons
    private void _enableStepButtons(boolean option) {
        // The navigator is fetched lazily and cached. done later uses _nav directly and relies on
        // this call having run when the worker started.
        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }

        _nav.setNextEnabled(option);
        _nav.setBackEnabled(option);
        _nav.setCancelEnabled(option);
        // Finish stays disabled whatever the option, because this page never ends the wizard.
        _nav.setFinishEnabled(false);
    }


    /**
     * A combo system has both a fibre and an iSCSI front end.
     */
    private boolean _isComboSystem(JEV_Subsystem subsystem) {
        if (subsystem.hasFibreFrontEnd() && subsystem.hasIscsiFrontEnd()) {
            return true;
        } else {
            return false;
        }
    }

    public void updateDataModel(boolean forward) {
        // Inverted on purpose: going forward clears the flag so the page is not rebuilt when it is
        // shown again, and going back sets it so the logins run again.
        _forwardToStep = !forward;

        if (forward) {
            // After a bad array name nothing is written; the invalid condition in getNext handles
            // routing.
            if(_isInvalidName) {
                 JNfxLog.DEBUG("Invalid character in Storage System Name. Retrying...", "MirrorviewLoginProgressPage.updateDataModel()");
                 return;
            }
            

            // Example: on a fibre-only path no zones are made, both statuses stay false after
            // _initVariables, so false is written. When both zones were created, nothing is
            // written here and the true stored by _handleConnection stays.
            if (!(_bPrimaryZoneCreationStatus && _bSecondaryZoneCreationStatus)) {
                JNfxLog.ERROR("Error creating zones", "MirrorviewLoginProgressPage.updateDataModel()");
                _data.putWizardData("were zones created", new Boolean(false));
            }
        }
    }

    private void setPrimaryCreationStatus(boolean bValue) {
        _bPrimaryZoneCreationStatus = bValue;
    }

    private void setSecondaryCreationStatus(boolean bValue) {
        _bSecondaryZoneCreationStatus = bValue;
    }

    private void setZoneCreationErr(String errMsg) {
        _zoneCreationErr = errMsg;
    }

    private String getZoneCreationErr() {
        return _zoneCreationErr;
    }

    /**
     * Stores the list back into the wizard data after each addition so the data model always holds
     * the current list.
     */
    private void _addToZoneList(IscsiZoneBuilder builder) {
        _zoneList.add(builder);
        _data.putWizardData("new zones", _zoneList);

    }

    /**
     * Synchronized on this page. For type 2 (iSCSI) it may create zones in both directions and
     * then poll until logged in; for any other type it only reads the fibre login state. It
     * reports failure through the failure flags rather than by throwing. Exceptions from sleeping,
     * polling or the feature calls go to the caller.
     */
    private synchronized void _handleConnection(String sourceSPWWN, String destSPWWN, int connType) throws Exception {
        JNavi_MirrorFeature mfObj = (JNavi_MirrorFeature) _data
                .getWizardData("primary feature name");
        // Test an ISCSI connection
        if (connType == 2) {
            // Zones are created only when the current iSCSI login state to the destination is not
            // 3.
            _loggedIn = mfObj.GetMirroringCMILoggedInState(destSPWWN, 2L);
            if (_loggedIn != 3L) {
                // The list is taken from the wizard data when present, so zones from a previous
                // attempt are appended rather than replaced.
                _zoneList = (ArrayList) _data.getWizardData("new zones");
                if (_zoneList == null) {
                    _zoneList = new ArrayList();
                }
                CommonUtility utilityObj = ((MirrorviewWizardData)_data).getUtilityInstance();
                // Creates the source-to-destination zone synchronously; its status and error
                // message are read from the same utility object right after.
                utilityObj.createZoneDBEntriesSynchronous(sourceSPWWN, destSPWWN);
                setPrimaryCreationStatus(utilityObj.getZoneCreationStatus());
                // On the first failed zone creation the method returns at once. The secondary
                // status stays false and the polling below is skipped.
                if (!_bPrimaryZoneCreationStatus) {
                    _iSCSILoginFailure = true;
                    setZoneCreationErr(utilityObj.getZoneCreationErrMsg());
                    JNfxLog.ERROR("Error creating primary zone", "MirrorviewLoginProgressPage._handleConnection()");
                    return;
                } else {
                    _addToZoneList(utilityObj.getCreatedZoneInstance());
                }
                // Creates the reverse zone, destination to source, so both arrays can log in to
                // each other.
                utilityObj.createZoneDBEntriesSynchronous(destSPWWN, sourceSPWWN);
                setSecondaryCreationStatus(utilityObj.getZoneCreationStatus());
                if (!_bSecondaryZoneCreationStatus) {
                    _iSCSILoginFailure = true;
                    setZoneCreationErr(utilityObj.getZoneCreationErrMsg());
                    JNfxLog.ERROR("Error creating secondary zone", "MirrorviewLoginProgressPage._handleConnection()");
                    return;
                } else {
                	_addToZoneList(utilityObj.getCreatedZoneInstance());
                }

                // Both ISCSI zones were created; mark them as created and
                // flag them for rollback.
                if (_bPrimaryZoneCreationStatus && _bSecondaryZoneCreationStatus) {
                    _data.putWizardData("were zones created", new Boolean(true));
                    _data.putWizardData("rollback", new Boolean(true));
                }
            } // End of if (_loggedIn != logged in)
            // Example: if the state stays 4, the loop runs three times, sleeping 5 seconds and
            // polling both arrays each time. That is about 15 seconds in all, and the result then
            // counts as a failure because it is not 3.
            int counts = 0;
            _loggedIn = mfObj.GetMirroringCMILoggedInState(destSPWWN, 2L);
            // Force a poll of both arrays while the login state is still pending
            while ((_loggedIn == 5L || _loggedIn == 4L)
                    && counts < 3) {
                counts++;
                JNfxLog.DEBUG("Inside MirrorviewLoginProgressPage._handleConnection().", "Forced the poll "+counts+"time(s). Going to sleep for 5 seconds.");
                Thread.sleep(5000);
                _forcePoll(CommonUtility.ConvertArrayWWNtoSubsystem(sourceSPWWN).getNaviObject(),
                        CommonUtility.ConvertArrayWWNtoSubsystem(destSPWWN).getNaviObject());
                _loggedIn = mfObj.GetMirroringCMILoggedInState(destSPWWN, 2L);
            }
            // Any state other than 3 after polling, including one still pending, marks the iSCSI
            // login as failed.
            if (_loggedIn != 3L) {
                _iSCSILoginFailure = true;
            }
        } // End of if (connType == ISCSI)
        else {
        	// Fibre logins are checked once with type 1: no zones are created and no polling is
        	// done.
        	_loggedIn = mfObj.GetMirroringCMILoggedInState(destSPWWN, 1L);
            if (_loggedIn != 3L) {
                _fibreLoginFailure = true;
            }

        }
    }

    /**
     * Each array is polled in its own try block, so a failure on the primary still lets the
     * secondary be polled. Exceptions are only logged.
     */
    private void _forcePoll(INaviObject primary, INaviObject secondary) {
        try {
            SubsystemInfo.pollSubsystem(primary);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown while poling local subsystem", "MirrorViewLoginProgressPage._forcePoll()");
        }
        try {
            SubsystemInfo.pollSubsystem(secondary);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown while poling remote subsystem", "MirrorViewLoginProgressPage._forcePoll()");
        }
    }

    // Returns the connection type (fibre or ISCSI) supported by the
    // non-combo system
    private int _getSupportedMedia(JEV_Subsystem localSubsystem, JEV_Subsystem remoteSubsystem) {

        // Picks the non-combo system: if the local system is combo, the remote one decides.
        // Example: local has both front ends and remote has only iSCSI, so the remote is checked,
        // has no fibre, and 2 is returned.
        JEV_Subsystem storageSystem = _isComboSystem(localSubsystem) ? remoteSubsystem : localSubsystem;
        if (storageSystem.hasFibreFrontEnd()) {
            return 1;
        } else {
            return 2;
        }
    }

    // Utility method to initialize all the class variables to their default
    // values
    private void _initVariables() {
        // Called at the start of each worker run so flags and error text from an earlier run do
        // not affect the new result.
        setPrimaryCreationStatus(false);
        setSecondaryCreationStatus(false);
        _iSCSILoginFailure = false;
        _fibreLoginFailure = false;
        _isInvalidInput = false;
        _allowConnectionTypeChoice = false;
        this._loggedIn = -1L;
        this._bError = false;
        this._bException = false;
        this._errTag = null;
        this._bIgnoreError = false;
    }

    // Since it takes a long time to initiate the login(s), this method
    // explicitly acitvates a worker thread and returns the display control
    // to the UI thread immediately so that the progress icon can be updated
    // appropriately. This avoids having the login? in the UI thread.
    public void updateDisplay() {
        // Skipped after a forward move, so returning to this page from a later step does not
        // repeat the logins.
        if (!_forwardToStep) {
            return;
        }
        // Clears the previous attempt's name error and text before checking again.
        _isInvalidName = false;
        
        textPanel.removeAll();
        textPanel.revalidate();
        textPanel.repaint();
        
        final JEV_SPSubsystem storageSystem = (JEV_SPSubsystem) _data
                .getWizardData("storage system");
        final JEV_SPSubsystem secondarySystem = (JEV_SPSubsystem) _data
                .getWizardData("Secondary");
        String localStorageSystemName = "";
        String remoteStorageSystemName = "";
        // If either name cannot be read, an error message is shown and no worker is started.
        try {
            localStorageSystemName = storageSystem.Name();
            remoteStorageSystemName = secondarySystem.Name();
        } catch (Exception e) {
            JNfxLog.ERROR("Cannot get source/destination array name:" + e.getMessage(), "MirrorViewLoginProcessPage.updateDisplay");
            _displayErrorMessage("ISCSI_LOGIN_FAILURE_CANNOT_GET_ARRAY_NAME", null);
            return;
        }
        if (localStorageSystemName == null || remoteStorageSystemName == null) {
            JNfxLog.ERROR("Got empty get source/destination array name", "MirrorViewLoginProcessPage.updateDisplay");
            _displayErrorMessage("ISCSI_LOGIN_FAILURE_CANNOT_GET_ARRAY_NAME", null);
            return;
        }
        // Both names are checked before reporting, so the message lists every invalid name.
        // Example: with both invalid, the text gets "A, B".
        List invalidNames = new ArrayList();
        if (!IscsiHelper.isValidUserName(localStorageSystemName)) {
            invalidNames.add(localStorageSystemName);
            JNfxLog.WARNING("Primary array name " + localStorageSystemName + " contains invalid characters", "MirrorViewLoginProcessPage.updateDisplay");
        }
        if (!IscsiHelper.isValidUserName(remoteStorageSystemName)) {
            invalidNames.add(remoteStorageSystemName);
            JNfxLog.WARNING("Secondary array name " + remoteStorageSystemName + " contains invalid characters", "MirrorViewLoginProcessPage.updateDisplay");
        }
        if (!invalidNames.isEmpty()) {
            _displayErrorMessage("ISCSI_LOGIN_FAILURE_INVALID_ARRAY_NAME", invalidNames);
            return;
        }

        // Reached only with two valid names, and only then can the login worker start.
        _setupLoginsAsRequired();
    }

    /**
     * Marks the page as invalid, so getNext sends the wizard down the "invalid" path instead of
     * going on.
     */
    private void _displayErrorMessage(String resourceItem, List arrayNames) {
        _isInvalidName = true;
        
        String errString = _rscMgr.getString(resourceItem);
        if (arrayNames != null) {
            String names = StringUtility.join(arrayNames, ", ");
            // Fills the resource text's first placeholder with the joined names and the second
            // with the allowed iSCSI name characters. With null names, the resource text is shown
            // unformatted.
            errString = MessageFormat.format(errString, names, IscsiHelper.VALID_ISCSI_NAME_CHARS);
        }
        textArea.setText(errString);
        
        // The text area is added again here because updateDisplay removed everything from the text
        // panel.
        textPanel.add(textArea, BorderLayout.SOUTH);
        
        textPanel.revalidate();
        textPanel.repaint();
    }

    private void _setupLoginsAsRequired() {
        // The worker starts only if the wizard data says login creation has not yet been tried;
        // the worker's done method records completion there.
        if (((MirrorviewWizardData) _data).loginCreationAlreadyTried() == false) {
            setWaitCursor(true);
            // All buttons stay disabled until done decides which ones to re-enable.
            _enableStepButtons(false);

            // Final locals let the anonymous worker refer to the shared bar and text area.
            final JProgressBar progBar = pgBar;
            final JTextArea progText = textArea;

            String finalString = _rscMgr.getString("LOGIN_COMPLETE");
            String InitString = _rscMgr.getString("LOGIN_IN_PROGRESS");

            // Need the jProgressBar to be a part of the dialog.
            textPanel.add(progText, BorderLayout.SOUTH);
            // Indeterminate because the time for login and polling is not known in advance.
            progBar.setIndeterminate(true);

            progText.setText(InitString);
            progPanel.add(progBar);

            FxCoreSwingWorker loginWorker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // Runs in the worker, so every flag that done reads is freshly reset for this
                    // attempt.
                    _initVariables();

                    JEV_SPSubsystem storageSystem = (JEV_SPSubsystem) _data
                            .getWizardData("storage system");
                    JEV_SPSubsystem secondarySystem = (JEV_SPSubsystem) _data
                            .getWizardData("Secondary");
                    String srcSPWWN = storageSystem.WWN();
                    String destSPWWN = secondarySystem.WWN();

                    // Next determine whether any connection?
                    try {
                        // An existing fibre (1) or iSCSI (2) connection to the destination stops
                        // the wizard with MV_CONNECTION_ALREADY_EXISTS, and no logins are
                        // attempted.
                        if (BaseViewUtility
                                .isAnyConnection(storageSystem, secondarySystem, destSPWWN, 1)
                                || BaseViewUtility.isAnyConnection(storageSystem, secondarySystem, destSPWWN,
                                        2)) {
                            _allowConnectionTypeChoice = false;
                            setErrorTag("MV_CONNECTION_ALREADY_EXISTS");
                            return null;
                        } else {
                            int connType;
                            // check if both storageSystem and secondarySystem
                            // are combo.
                            if (_isComboSystem(storageSystem) && _isComboSystem(secondarySystem)) {
                                // iSCSI is tried first, then fibre. Each call sets only its own
                                // failure flag, so both outcomes are known for the checks below.
                                _handleConnection(srcSPWWN, destSPWWN, 2);
                                _handleConnection(srcSPWWN, destSPWWN, 1);
                                // With both failing, the error is NO_LOGINS_EXIST. With only iSCSI
                                // failing, fibre (1) becomes the connection type and the error is
                                // shown but can be ignored. With only fibre failing, iSCSI (2)
                                // becomes the type with FIBRE_LOGIN_FAILURE, also ignorable.
                                if (_fibreLoginFailure || _iSCSILoginFailure) {
                                    if (_fibreLoginFailure && _iSCSILoginFailure) {
                                        setErrorTag("NO_LOGINS_EXIST");
                                        return null;
                                    } else if (_iSCSILoginFailure) {
                                        _data.putWizardData("connection type", new Integer(
                                                1));
                                        _bError = true;
                                        _bIgnoreError = true;
                                        return null;
                                    } else if (_fibreLoginFailure) {
                                        _data.putWizardData("connection type", new Integer(
                                                2));
                                        setErrorTag("FIBRE_LOGIN_FAILURE");
                                        _bIgnoreError = true;
                                        return null;
                                    } else {
                                        // should never get here
                                        return null;
                                    }
                                } else {
                                    // Both logins worked, so the user gets to pick the connection
                                    // type on a later step.
                                    _allowConnectionTypeChoice = true;
                                    return null;
                                }
                            } // End of if (_isComboSystem(storageSystem) &&
                            // _isComboSystem(secondarySystem))
                            else {
                                // On a non-combo pair, only the media the non-combo system
                                // supports is tried.
                                _allowConnectionTypeChoice = false;
                                connType = _getSupportedMedia(storageSystem, secondarySystem);
                                // The login is attempted only when there is no existing connection
                                // of that type.
                                if (!BaseViewUtility.isAnyConnection(storageSystem, secondarySystem, destSPWWN,
                                        connType)) {
                                    _handleConnection(srcSPWWN, destSPWWN, connType);
                                }
                                // On this path, any failed login stops the wizard with
                                // NO_LOGINS_EXIST_CREATE_ONE, which is not ignorable.
                                if (_fibreLoginFailure || _iSCSILoginFailure) {
                                    setErrorTag("NO_LOGINS_EXIST_CREATE_ONE");
                                    return null;
                                } else if (_iSCSILoginFailure) {
                                    _data.putWizardData("connection type", new Integer(
                                            1));
                                    return null;
                                } else if (_fibreLoginFailure) {
                                    _data.putWizardData("connection type", new Integer(
                                            2));
                                    return null;
                                } else {
                                    return null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the connection checks, zone creation, sleeping or
                        // polling ends the attempt as an internal error.
                        _bException = true;
                        return null;
                    }
                }

                // Turns the flags left by doInBackground into a message. _bError takes precedence
                // over _bException, and only the success case and ignorable errors re-enable Next.
                public void done() {
                    // When iSCSI failed, the iSCSI message is shown first, even if fibre also
                    // failed.
                    if (_bError) {
                        if (_iSCSILoginFailure) {
                            String zoneErr = getZoneCreationErr();
                            String fibreAllowed = null;
                            String unknown = _rscMgr.getString("ISCSI_LOGIN_FAILURE_UNKNOWN_ALLOW_FIBRE");
                            String loginErr = _rscMgr.getString("ISCSI_LOGIN_FAILURE_ALLOW_FIBRE");
                            // Example: on combo systems the iSCSI zone fails with a message and
                            // fibre works, so the text becomes ISCSI_LOGIN_FAILURE, then the zone
                            // error, then the text saying fibre is allowed. With no zone error,
                            // the unknown variant is used.
                            if (zoneErr == null) {
                                fibreAllowed = unknown;
                            } else if (_bIgnoreError) {
                                fibreAllowed = zoneErr + loginErr;
                            } else {
                                fibreAllowed = zoneErr;
                            }
                            progText.setText(_rscMgr.getString("ISCSI_LOGIN_FAILURE") + fibreAllowed);
                        } else if (_fibreLoginFailure) {
                            progText.setText(geti18NErrorString());
                        } else {
                            progText.setText(finalString);
                        }

                        // Ignorable errors turn all step buttons back on. Other errors leave Next
                        // disabled and offer only Back and Cancel.
                        if (_bIgnoreError) {
                            _enableStepButtons(true);
                        } else {
                            // The names are needed only to format the "already exists" message. If
                            // they cannot be read, they stay empty strings.
                            String localArrayName = "";
                            String remoteArrayName = "";
                            String msg = "";
                            try {
                                JEV_SPSubsystem tmpSystem = (JEV_SPSubsystem) _data
                                        .getWizardData("storage system");
                                localArrayName = tmpSystem.Name();
                                tmpSystem = (JEV_SPSubsystem) _data.getWizardData("Secondary");
                                remoteArrayName = tmpSystem.Name();
                            } catch (Exception e) {
                            }
                            String errStr = geti18NErrorString();
                            // In this branch _bError came from setErrorTag, because the only other
                            // path that sets it also sets _bIgnoreError, so _errTag is not null
                            // here.
                            if (_errTag.equalsIgnoreCase("MV_CONNECTION_ALREADY_EXISTS")) {
                                MessageFormat msgFmt = new MessageFormat(errStr);
                                msg = msgFmt.format(new Object[] { localArrayName, remoteArrayName });
                            } else if (_fibreLoginFailure && !_iSCSILoginFailure) {
                                msg = errStr;
                            } else {
                                // unknown, propogate the unknown exception
                                // error
                                msg = getZoneCreationErr();
                                if (msg == null) {
                                    msg = _rscMgr.getString("ISCSI_LOGIN_FAILURE_UNKNOWN");
                                }
                                msg = _rscMgr.getString("ISCSI_LOGIN_FAILURE") + msg;
                            }
                            progText.setText(msg);
                            _isInvalidInput = true;
                            _nav.setBackEnabled(true);
                            _nav.setCancelEnabled(true);
                        }
                    } else if (_bException) {
                        String errStr = _rscMgr.getString("INTERNAL_ERROR_CREATING_LOGINS");
                        progText.setText(errStr);
                        _isInvalidInput = true;
                        _nav.setBackEnabled(true);
                        _nav.setCancelEnabled(true);
                    } else {
                        progText.setText(finalString);
                        _enableStepButtons(true);
                    }
                    // The cleanup runs on every outcome, so the cursor and progress bar never stay
                    // in the busy state.
                    setWaitCursor(false);
                    textPanel.revalidate();
                    textPanel.repaint();
                    // The bar is removed once the result is shown; a new run adds it back to the
                    // progress panel.
                    progPanel.remove(progBar);
                    progPanel.revalidate();
                    progPanel.repaint();
                    ((MirrorviewWizardData) _data).setLoginCreationComplete(true);
                }
            };
            // Returns at once, so the UI can show the progress bar while the worker runs.
            loginWorker.execute();

        }
    }

    /**
     * Every error tag also raises _bError, so done always takes its error branch for a tagged
     * result.
     */
    private void setErrorTag(String errTag) {
        _bError = true;
        _errTag = errTag;
    }

    /**
     * Looks up the message text for the current _errTag in the resources.
     */
    private String geti18NErrorString() {
        return _rscMgr.getString(_errTag);
    }

    /**
     * Get next state.
     * 
     * @return next state
     * @see JNfxWizardStep#getNext(boolean)
     * @param forward
     *            step direction
     */
    @Override
    public String getNext(boolean forward) {
        try {
            // The conditions are passed to the state machine. "invalid" wins over
            // "allowConnectionTypeChoice", and an empty list means the default transition.
            ArrayList conditions = new ArrayList(1);

            // Routing away after an invalid name also clears the flag and re-arms _forwardToStep,
            // so the names are checked again when the page comes back.
            if (true == _isInvalidName) {
                _isInvalidName = false;
                _forwardToStep = true;
                conditions.add("invalid");
            } else if (true == _allowConnectionTypeChoice) {
                conditions.add("allowConnectionTypeChoice");
            }
            // A NullPointerException anywhere in this lookup is logged and null is returned as the
            // next state.
            return getDataModel().getStateMachine().getNext(forward, conditions);
        } catch (NullPointerException e) {
            JNfxLog.handleException(e, "MirrorviewLoginProgressPage.getNext()");
        }
        return (null);
    }
}
