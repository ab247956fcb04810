/*
 * Shows a waiting page in a FlexPorts wizard while a reboot-driven NDU starts, then hands the page
 * over to a software-maintenance status panel. On a forward arrival, updateDisplay disables every
 * navigation button and starts a background worker that polls the subsystem until an NDU is
 * active. When one is found, the worker reads both SP URLs from the CIMOM cluster, builds an SMS
 * object with this page as its step and swaps that panel in on the event thread. setButtonsEnabled
 * later uses newUnitializedSFPs to choose between waiting for both SP CIMOMs and offering Next
 * toward SFP configuration, or offering Finish at once. _isInvalidInput and the SFPInstallSelected
 * wizard entry become the tags getNext hands to the state machine, while updateDataModel and
 * onFinishTask record the outcome.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SMSStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.services.domainservice.IFxClusterMember;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class RebootWaitPage extends SMSStep {
    private JNfxResourceManager _rscMgr = null;

    private String _waiting = null;

    private IFxCoreLogger _coreLogger = null;

    /**
     * Set when the NDU never starts, when SMS construction throws or when the worker fails;
     * getNext turns it into the "invalid" tag, and each forward arrival in updateDisplay clears
     * it.
     */
    private boolean _isInvalidInput = false;

    private WizardNavigator wizardNavigator = null;

    /**
     * Alias of this page, set in jbInit, through which the worker and the event-thread runnables
     * replace components and hand the page to the SMS constructor.
     */
    private RebootWaitPage _present = null;

    private JInternalFrame jIF = null;

    private FlexportsWizardsData _data = null;

    private JNfxWizard _wizardDlg = null;

    private JEV_ExpandableSubsystem _subsystem = null;

    private String _wizardTitle = null;

    private FlexportsArrayHelper _arrayHelper = null;

    /**
     * Read once in jbInit from the array helper; it decides whether newUnitializedSFPs checks
     * TransportType codes or SLICType codes.
     */
    private boolean isTaurusOrBetter = false;

    /**
     * Both SP URLs are filled by the background worker from the first two CIMOM cluster members
     * and pinged later by setButtonsEnabled; they stay null if no NDU became active.
     */
    private URL _spAUrl = null;

    private URL _spBUrl = null;

    /**
     * Highest retry count setButtonsEnabled tolerates after its first failed ping. Because the
     * count rises before each 10-second sleep, the wait fails on the 31st retry, after roughly 310
     * seconds.
     */
    public static final int CIMOM_PING_LIMIT = 30;

    /**
     * Component initialization.
     */
    public void jbInit() {
        _rscMgr = new JNfxResourceManager(
                "FlexportsInstallationWizard");
        _waiting = _rscMgr.getString("FLEXPORT_WAITING_NDU_START");
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        // getDataModel returns _data, so setDataModel must have run before jbInit, or there is no
        // object here to supply the array helper.
        _arrayHelper = ((FlexportsWizardsData) getDataModel())
                .getFlexportsArrayHelper();
        _present = this;

        _data = (FlexportsWizardsData) getDataModel();
        _wizardDlg = _data.getJNfxWizard();
        wizardNavigator = _data.getWizardNavigator();

        setLayout(new BorderLayout());
        _wizardTitle = _rscMgr.getString("WIZARD_TITLE");

        isTaurusOrBetter = _arrayHelper.isTaurusOrBetter();
        // The SMSStep window listener is attached only when the container is an IFxViewContainer;
        // any other container gets no listener.
        Container cont = getContainer();
        if (cont instanceof IFxViewContainer) {
            IFxViewContainer frameContainer = (IFxViewContainer) cont;
            frameContainer.addWindowListener(this.new SMSStepWindowListener(
                    ));
        }

        // Back is off from the start, and updateDisplay turns it off again on each forward visit.
        wizardNavigator.setBackEnabled(false);
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (FlexportsWizardsData) data;
    }

    /**
     * Returns the data container of this wizard step.
     */
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Check whether new SFPs are uninitialized.
     * 
     * @return Whether SFP installation was selected or uninitialized SFPs were found.
     */
    private boolean newUnitializedSFPs() {
        // An explicit SFP installation choice skips the hardware scan; the entry is unboxed
        // directly, so it has to be present.
        if (((Boolean) _data.getWizardData("SFPInstallSelected"))
                .booleanValue()) {
            return true;
        }
        Integer[] selectedIOModules = (Integer[]) _data
                .getWizardData("SelectedIOModules");
        // Takes the first expandable cabinet and asks for its SP, I/O module and carrier counts.
        // This relies on _subsystem, which the updateDisplay worker assigns only after it sees an
        // active NDU.
        JEV_ExpandableCabinet cabinet = _subsystem
                .EV_HasExpandableCabinet(new String[] {
                        "NumberOfExpandableSPDevices",
                        "NumberOfIOModules",
                        "NumberOfIOCarriers" })[0];
        JEV_IOModuleDevice[] ioModuleObjects = cabinet
                .EV_HasIOModuleList(null);
        // Without module objects the answer is false, so setButtonsEnabled offers Finish instead
        // of waiting for the CIMOMs.
        if (ioModuleObjects == null) {
            _coreLogger
                    .error("Cannot get the I/O Module objects to check for uninitialized SFPs."); //$NON-NLS-1$
            return false;
        }

        // Determine which SFPs are new and uninitialized
        for (int i = 0; i < ioModuleObjects.length; i++) {
            try {
                // First test for each module: its type code (TransportType before Taurus, SLICType
                // from Taurus on) must be one of the listed values, and the module must report
                // unpersisted flex ports.
                if ((((!isTaurusOrBetter) && (ioModuleObjects[i]
                        .TransportType() == 0x02))
                        || (isTaurusOrBetter && ((ioModuleObjects[i]
                                .SLICType() == 0x02)
                                || (ioModuleObjects[i].SLICType() == 0x08)
                                || (ioModuleObjects[i].SLICType() == 0x20) || (ioModuleObjects[i]
                                .SLICType() == 0x10))))
                        && (ioModuleObjects[i].NumberOfUnPersistedFlexPorts() > 0)) {
                    return true;
                }

            } catch (Exception e) {
                // A failed property read is logged, and the module still goes through the slot
                // check below.
                _coreLogger.exception(e);
            }
            FlexportsWizardsData data = _data;
            // Second test: only modules whose SP slot ID equals one of the SelectedIOModules
            // entries are inspected further.
            for (int j = 0; j < selectedIOModules.length; j++) {
                long spSlotId = 0;
                try {
                    // If the slot ID cannot be read or parsed, spSlotId stays 0, so the module is
                    // compared as slot 0.
                    spSlotId = Long.parseLong(ioModuleObjects[i]
                            .SPSlotIDAsString(_arrayHelper
                                    .getNumberOfIOModules()));
                } catch (Exception e) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                            "Exception caught while getting the SP.", e); //$NON-NLS-1$
                }
                if (spSlotId == selectedIOModules[j]) {
                    try {
                        // This test uses a different set of type codes from the first. For a
                        // matching module, any flex port that is not persisted and has PortState 0
                        // makes the answer true.
                        if (((!isTaurusOrBetter)
                                && (ioModuleObjects[i].TransportType() == 0x01))
                                || (isTaurusOrBetter && ((ioModuleObjects[i]
                                        .SLICType() == 0x01)
                                        || (ioModuleObjects[i].SLICType() == 0x04) || (ioModuleObjects[i]
                                        .SLICType() == 0x1000)))) {

                            JEV_FlexPort[] flexPortObjects = ioModuleObjects[i]
                                    .EV_HasFlexPortList(new String[] {
                                            "PortState", "IsPersisted", "PhysicalPortID" });
                            if (flexPortObjects != null) {
                                Arrays.sort(flexPortObjects,
                                        data.flexPortCompartor);
                                for (int k = 0; k < flexPortObjects.length; k++) {
                                    if (!flexPortObjects[k].IsPersisted()) {
                                        if ((flexPortObjects[k].PortState() != 2)
                                                && (flexPortObjects[k]
                                                        .PortState() == 0)) {
                                            return true;
                                        }
                                    }
                                }

                            } else {
                                // No flex ports for this IO Module.
                                _coreLogger
                                        .log(FxCoreLevel.ERROR,
                                                "Error while getting the FlexPorts objects."); //$NON-NLS-1$
                            }
                        }
                    } catch (Exception e) {
                        // An error on one module is logged, and scanning continues with the next
                        // selected slot and module.
                        _coreLogger
                                .log(FxCoreLevel.ERROR,
                                        "Exception caught while trying to get the I/O module properties", e); //$NON-NLS-1$
                    }
                }
            }
        }
        // False is returned only after every module fails both tests.
        return false;
    }

    /**
     * According to the type of the panel set the next button accordingly this
     * could trigger a job if it was that kind of panel
     */
    public void updateDisplay() {
        int cimomPing = 0;
        if (wizardNavigator == null) {
            // The navigator is fetched again if it is still null, so the button calls below have a
            // target.
            wizardNavigator = _data.getWizardNavigator();
        }
        // Only a forward arrival starts the wait; coming back leaves the current contents and
        // buttons unchanged.
        if (isDirectionForward()) {
            // All buttons stay off during the wait; setButtonsEnabled turns Next or Finish and
            // Cancel back on. A repeated visit starts with the input marked valid again.
            _isInvalidInput = false;
            wizardNavigator.setNextEnabled(false);
            wizardNavigator.setBackEnabled(false);
            wizardNavigator.setFinishEnabled(false);
            wizardNavigator.setCancelEnabled(false);
            JLabel waitingLabel = new JLabel(_waiting);
            waitingLabel.setHorizontalAlignment(JLabel.CENTER);
            // The page content becomes a centred waiting label until the worker swaps in the SMS
            // panel.
            _present.removeAll();
            _present.add(waitingLabel);
            try {
                FxCoreSwingWorker uS = new FxCoreSwingWorker(
                        "VerifySFPHardwarePage::PersistPortConfiguration in getNext()") {
                    // Kept across loop passes so polling stops as soon as an NDU is seen.
                    boolean nduActive = false;

                    public Object doInBackground() {
                        try {
                            // Poll the subsystem until an NDU is active, at most 5 times
                            for (int ping = 0; (ping < 5) && (!nduActive); ping++) {
                                FlexportsWizardsData data2 = _data;

                                // Each pass sleeps 10 seconds before polling, so giving up takes
                                // about 50 seconds. A failed poll is only logged, and the NDU
                                // check still runs.
                                Thread.sleep(10000);
                                if ((_arrayHelper != null)
                                        && (!_arrayHelper.doSubsystemPoll(true, null))) {
                                    _coreLogger
                                            .log(FxCoreLevel.ERROR,
                                                    "Failed to complete the Subsystem Poll."); //$NON-NLS-1$
                                }
                                nduActive = _data.isAnyActiveNDUProcessing();
                            }
                            if (nduActive) {
                                _subsystem = (JEV_ExpandableSubsystem) _data
                                        .getWizardData("Subsystem Wrapper"); //$NON-NLS-1$
                                // Assumes the CIMOM cluster has at least two members: index 0
                                // serves as SP A and index 1 as SP B for the later heartbeat
                                // checks.
                                IFxClusterMember[] clusterMembers = _subsystem
                                        .getInstanceName().getCimomCluster()
                                        .getAllClusterMembers();
                                _spAUrl = clusterMembers[0].getURL();
                                _spBUrl = clusterMembers[1].getURL();

                                try {
                                    // The SMS object gets this page as its step. If construction
                                    // fails, the input is marked invalid and an internal error is
                                    // shown on the event thread, with Next and Cancel enabled.
                                    _sms = new SMS(_subsystem.getNaviObject(), _present);
                                } catch (Exception e) {
                                    _coreLogger.log(FxCoreLevel.ERROR,"Exception occurred creating SMS object: "+e, "PersistWaitPage");
                                    _isInvalidInput = true;
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            JNfxMessageBox.showInternalErrorMessage("Software Maintenance Status");
                                            enableExitButtons();
                                        }
                                    });
                                    return null;
                                }

                                // invokeAndWait holds the worker until the SMS panel has been
                                // added and revalidated, so updateSMSPanel runs only after the
                                // panel is on the page.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        _present.removeAll();
                                        JPanel p = _sms.getPanel();
                                        // The status panel gets a fixed preferred size of 400 by
                                        // 400.
                                        p.setPreferredSize(new Dimension(400, 400));
                                        _present.add(p, BorderLayout.CENTER);
                                        _present.revalidate();
                                        _present.repaint();
                                    }
                                });
                                _sms.updateSMSPanel();

                            } else {

                                // After five polls with no active NDU, the input is marked
                                // invalid, so getNext follows the "invalid" tag once the user
                                // presses Next.
                                _isInvalidInput = true;
                                final String title = _wizardTitle;
                                // Dialog to indicate the Initialization could not
                                // begin.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        JNfxMessageBox
                                                .showErrorMessage(
                                                        _rscMgr.getString("FLEXPORT_NDU_INITIALIZATION_NOT_START"),
                                                        title);
                                        enableExitButtons();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // The error is logged, the input is marked invalid and Next and
                            // Cancel are enabled.
                            _coreLogger.log(FxCoreLevel.ERROR,
                                    "Exception caught while trying to instigate the reboot.", e); //$NON-NLS-1$
                            _isInvalidInput = true;
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    enableExitButtons();
                                }
                            });
                        }
                        return null;
                    }

                    public void done() {
                    }
                };
                // execute returns at once, so updateDisplay does not wait for any of the polling.
                uS.execute();
            } catch (Exception e) {
                // Only a failure to create or start the worker lands here; errors inside
                // doInBackground are handled there.
                _coreLogger.log(FxCoreLevel.ERROR,
                        "Caught exception while waiting for NDU activating.",
                        e); //$NON-NLS-1$
            }
        }

    }

    /**
     * Stores the reboot result when moving forward.
     */
    public void updateDataModel(boolean isForward) {
        if (isForward) {
            // Only forward moves store a value, and only once the SMS object exists; RebootResult
            // takes its installation status.
            if (_sms != null) {
                boolean installationStatus = _sms.getInstallationStatus();
                _data.putWizardData("RebootResult", installationStatus);

                // With quiet mode on, the helper's responses are re-enabled here and again in
                // onFinishTask.
                if (_arrayHelper != null && _data.isQuietModeOn()) {
                    _arrayHelper.enableResponse(_data);
                }
            }
        }
    }

    /**
     * Depending on where we are we determine what is the next step
     * 
     * @return
     */
    public String getNext(boolean isForward) {
        try {
            ArrayList tagList = new ArrayList(1);

            // The invalid tag takes priority. Otherwise ConfigureSFPs is added when
            // SFPInstallSelected is true, which setButtonsEnabled sets after both CIMOMs answer.
            if (true == _isInvalidInput) {
                tagList.add("invalid");
            } else {
                if (((Boolean)((WizardData)getDataModel()).getWizardData("SFPInstallSelected")).booleanValue()) {
                    tagList.add("ConfigureSFPs");
                }
            }
            return (getDataModel().getStateMachine().getNext(isForward,
                    tagList));
        } catch (NullPointerException e) {
            // A NullPointerException, for example from a missing SFPInstallSelected entry or state
            // machine, is logged, and null is returned as the next step.
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Exception caught while getting the next page.", e); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * Fills the results document when the wizard finishes.
     */
    public void onFinishTask() {
        FlexportsWizardsData data = null;

        // Without a previous step id, nothing is written to the results document.
        if (getPrevious(true) != null) {
            data = (FlexportsWizardsData) getDataModel();
        } else {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Error while getting getPrevious id in RebootWaitPage::onFinishTask()()"); //$NON-NLS-1$
            return;
        }

        JNfxWizardResultsDocument doc = data.getResultsDocument();

        try {
            // The whole results document is cleared before displayFlexportsInstallResults writes
            // it; a failed clear is logged, and writing goes ahead anyway.
            doc.remove(0, doc.getLength());
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR,
                    "Exception caught while clearing out the wizard document.", //$NON-NLS-1$
                    e);
        }

        int headingsize = 2;

        data.displayFlexportsInstallResults();
        if (_arrayHelper != null && _data.isQuietModeOn()) {
            _arrayHelper.enableResponse(_data);
        }
    }

    /**
     * a mechanism to know whether cancel is to be enabled or disabled
     * 
     * @return
     */
    public boolean getCancelState() {
        return (true);
    }

    public void setTitleOfStep(final String title) {
        _wizardDlg.setTitle(title);
    }

    public boolean isOfflineInstall() {
        return false;
    }

    public boolean isInExpressInstall() {
        return false;
    }
    
    /**
     * Reached on every failure path in the worker by way of the event thread, so the user can
     * still leave the wizard; Finish stays disabled.
     */
    private void enableExitButtons() {
        wizardNavigator.setNextEnabled(true);
        wizardNavigator.setCancelEnabled(true);
    }

    public void setButtonsEnabled(boolean isForward) {
        // With new uninitialized SFPs, Next and Cancel come on only after both SP CIMOMs answer;
        // otherwise Finish and Cancel come on at once.
        if (newUnitializedSFPs()) {
            int waitCount = 0;

            // Blocks the calling thread: one immediate check, then a 10-second sleep before each
            // retry until both SPs answer or CIMOM_PING_LIMIT is passed.
            boolean isUP = _areSPsCimomUp(_spAUrl, _spBUrl);
            try {
                while (!isUP) {
                    waitCount++;
                    Thread.sleep(10000);
                    isUP = _areSPsCimomUp(_spAUrl, _spBUrl);
                    if (!isUP && (waitCount > CIMOM_PING_LIMIT)) {
                        throw new Exception("Failed to bring the SP cimom up.");
                    }
                }

                // Setting this entry makes getNext add the ConfigureSFPs tag.
                _data.putWizardData("SFPInstallSelected",
                        Boolean.valueOf(true));
                wizardNavigator.setNextEnabled(true);
                wizardNavigator.setCancelEnabled(true);
            } catch (final Exception e) {
                // On a timeout or any other error, the user sees the reboot-failed message, and
                // the wizard window is closed.
                JNfxMessageBox
                        .showErrorMessage(_rscMgr
                                .getString("FLEXPORT_REBOOT_FAILED"),
                                _data.getWizardTitle());
                _coreLogger
                        .log(FxCoreLevel.ERROR,
                                "Exception caught while enabling the next button.", //$NON-NLS-1$
                                e);
                FlexportsWizardsData data = _data;
                data.getJNfxWizard().closeWindow();

            }
        } else {
            wizardNavigator.setFinishEnabled(true);
            wizardNavigator.setCancelEnabled(true);
        }

    }
    
    /**
     * Returns the id of the previous step.
     */
    public String getPrevious(boolean isForward) {
        return (getDataModel().getStateMachine().getPrevious(isForward));
    } 

    /**
     * While the frame is iconified, the wizard title shows the SMS completion percentage, and the
     * title is restored when the frame is opened again; nothing happens before the SMS object
     * exists.
     */
    public class SMSStepInternalFrameAdapter extends InternalFrameAdapter {
        public void internalFrameDeiconified(InternalFrameEvent e) {
            if (_sms != null) {
                _wizardDlg.setTitle(_wizardTitle);
            }
        }

        public void internalFrameIconified(InternalFrameEvent e) {
            if (_sms != null) {
                _wizardDlg.setTitle(_sms.getpercentCompleted());
            }
        }
    }
    
    /**
     * Ping the SP to make sure it is up again.
     * @return Whether the two SPs are up.
     */
    private boolean _areSPsCimomUp(URL spAUrl, URL spBUrl) {
        boolean isUP = false;
        INaviValue spAValue = null;
        INaviValue spBValue = null;
        // Each SP gets a single heartbeat, and the answer is true only when both return a value.
        // An exception from either call, including one from a null URL, leaves at least one value
        // null, so the answer is false.
        try {
            spAValue = CIMAPI.getInstance().heartBeat(spAUrl.toString(), true, 1, null);
            spBValue = CIMAPI.getInstance().heartBeat(spBUrl.toString(), true, 1, null);
        } catch (Exception e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception while checking the cimom status", e);
        }
        if ((spAValue != null) && (spBValue != null)) {
            isUP = true;
        }
        return isUP;
    }

}
