/*
 * Shows the application-update state in a four-row Swing panel and swaps the action of its single
 * button to match that state. The panel registers itself with the update service looked up by
 * name. Each NSTAppUpdateEvent it receives calls back into one of the show methods, either at
 * construction through getCurrentEvent or later through eventOccurred. Those methods reset the
 * labels, icon, progress bar, help target and button. The button is handed to the hosting dialog
 * rather than placed in the panel, and its actions call the service to check, download or install.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateInstructionLink;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.appupdate.OnlineUpdate;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

/**
 * Implements the update-check listener so the service can push state events to it. Every show
 * method writes to components built in _init, so none of them may run before _init has finished.
 */
public class NSTUpdatePanel extends FxPanel
    implements INSTUpdateCheckEventListener
{

    /**
     * The resources must be assigned before _init, because _init reads icons and texts from them.
     * The service must be looked up before _init, because _init registers this panel with it. When
     * the dialog is null, the button is still created but is not added to any container here.
     */
    public NSTUpdatePanel(NSTUpdateDialog dialog, AppUpdateResources resources)
    {
        _updateMgr = null;
        _appResources = null;
        _introText1 = null;
        _introPanel2 = null;
        _icon = null;
        _introText2Panel = null;
        _introText2 = null;
        _statusPanel = null;
        _statusLabel = null;
        _updateButton = null;
        _progressPanel = null;
        _downloadProgBar = null;
        _instructionLink = null;
        _instructionPanel = null;
        _updateDlg = null;
        _introText1Panel = null;
        _outerStatusPanel = null;
        _coreLogger = null;
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        // The service is fetched under the name WebservicesCatalogService and cast; a service of
        // another type under that name would fail here with ClassCastException.
        _updateMgr = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");
        _appResources = resources;
        _init();
        if(dialog != null)
        {
            _updateDlg = dialog;
            _updateDlg.addButton(_updateButton);
        }
        // A current event that is not an NSTAppUpdateEvent, including null, leaves the panel with
        // the appearance _init gave it.
        NSTUpdateEvent nsttupdateevent = _updateMgr.getCurrentEvent();
        if(nsttupdateevent instanceof NSTAppUpdateEvent)
            _updateDisplay((NSTAppUpdateEvent)nsttupdateevent);
    }

    /**
     * Only NSTAppUpdateEvent subtypes change the display, and other events are ignored. Any
     * exception from the redraw is logged at ERROR with its message and swallowed, so it never
     * reaches the service that delivered the event.
     */
    public void eventOccurred(SVCEvent svcevent)
    {
        try
        {
            if(svcevent instanceof NSTAppUpdateEvent)
                _updateDisplay((NSTAppUpdateEvent)svcevent);
        }
        catch(Exception exception)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception " + exception.getMessage(), "NSTUpdatePanel::eventOccurred");
        }
    }

    /**
     * Undoes the addEventListener call made in _init; without it, the panel keeps receiving events
     * after it is discarded.
     */
    public void deRegisterObserver()
    {
        _updateMgr.removeEventListener(this);
    }

    /**
     * Like the other methods that bind a check action, it replaces the button's action outright,
     * and Swing then takes the button label from the action name and its enabled state from the
     * action.
     */
    public void showEMCConnectionFailure()
    {
        _icon.setVisible(false);
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateConnectionFailureStatusText());
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateCheckNowButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                _updateMgr.performCheckInEDT(false);
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * Gives the same display as showShouldRemind. The two reminder events differ only in their
     * tooltip text and in ShouldNotRemindEvent turning off the popup tooltip.
     */
    public void showShouldNotRemind()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateStatusNotAvailable());
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateCheckNowButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                _updateMgr.performCheckInEDT(false);
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    public void showShouldRemind()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateStatusNotAvailable());
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateCheckNowButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                _updateMgr.performCheckInEDT(false);
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * The status text is formatted with the arguments from _getArgs at the moment this state is
     * shown.
     */
    public void showUpdateAvailForDownload()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateAvailForDownloadStatusText(_getArgs()));
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateAvailForDownloadButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                // Catalog info is read when the button is clicked, not when the state is shown, so
                // the file name is built from the product and app version strings current at click
                // time.
                OnlineUpdate onlineupdate = _updateMgr.getCatalogInfo();
                String productVersion = onlineupdate.getProductVersionValue();
                String appVersion = onlineupdate.getAppVersionValue();
                String downloadFileName = NSTUpdateUtil.getDownloadFileName(productVersion, appVersion);
                _updateMgr.performDownloadInEDT(downloadFileName);
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _instructionLink.setHelpTarget("APP_UPDATE_DOWNLOAD_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * Restores the warning icon and the second intro text that showNoDiskSpaceAvailable or
     * showInvalidChecksum may have replaced, then makes both visible. Clicking the button runs
     * _verifyInstall, which checks the install file again before installing.
     */
    public void showUpdateAvailForInstall()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateAvailForInstallStatusText(_getArgs()));
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateAvailForInstallButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                _verifyInstall();
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _instructionLink.setHelpTarget("APP_UPDATE_INSTALL_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setIcon(_appResources.getAppUpdateIconWarning24());
        _introText2.setText(_appResources.getAppUpdateAvailForInstallIntro2());
        _icon.setVisible(true);
        _introText2.setVisible(true);
    }

    /**
     * Disables the button and only changes its label; setText leaves the action bound by an
     * earlier show method attached to the button.
     */
    public void showUpdateChecking()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateCheckingStatusText());
        _updateButton.setText(_appResources.getAppUpdateCheckNowButtonText());
        _updateButton.setEnabled(false);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    public void showNoDiskSpaceAvailable()
    {
        _introText1.setText(_getIntroTextWithVersion());
        // This replaces the icon image and second intro text set in _init. showUpdateAvailForInstall
        // restores them; the other show methods only toggle their visibility.
        _icon.setIcon(_appResources.getAppUpdateIconDownloadUnsuccessful24());
        _introText2.setText(_appResources.getAppUpdateDownloadUnSuccessful());
        _statusLabel.setText(_appResources.getAppUpdateDiskSpaceAvailForInstall(_getArgs()));
        _icon.setVisible(true);
        _introText2.setVisible(true);
        _downloadProgBar.setVisible(false);
        _updateButton.setEnabled(false);
    }

    /**
     * Gives the same failure display as showNoDiskSpaceAvailable, with a checksum message in the
     * status line. The button is disabled and the help target is left as it was.
     */
    public void showInvalidChecksum()
    {
        _icon.setIcon(_appResources.getAppUpdateIconDownloadUnsuccessful24());
        _introText2.setText(_appResources.getAppUpdateDownloadUnSuccessful());
        _statusLabel.setText(_appResources.getAppUpdateInvalidChecksum());
        _icon.setVisible(true);
        _introText2.setVisible(true);
        _downloadProgBar.setVisible(false);
        _updateButton.setEnabled(false);
    }

    /**
     * Re-enables the button under the download label using setText, so a click runs whichever
     * action an earlier setAction call bound.
     */
    public void showUpdateDownloadFailed()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateDownloadFailedStatusText(_getArgs()));
        _updateButton.setText(_appResources.getAppUpdateAvailForDownloadButtonText());
        _updateButton.setEnabled(true);
        _instructionLink.setHelpTarget("APP_UPDATE_DOWNLOAD_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * Called with a value already rounded by UpdateDownloadingEvent. The progress bar model clamps
     * it to the 0 to 100 range set in _init, and the bar paints the fixed string from _init
     * instead of a percentage.
     */
    public void showUpdateDownloading(int percent)
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateAvailForDownloadStatusText(_getArgs()));
        _updateButton.setText(_appResources.getAppUpdateAvailForDownloadButtonText());
        _updateButton.setEnabled(false);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(true);
        _downloadProgBar.setEnabled(false);
        _downloadProgBar.setValue(percent);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * Besides binding a check action, this method also enables the button explicitly.
     */
    public void showUpdateNotAvailable()
    {
        _introText1.setText(_getIntroTextWithVersion());
        _statusLabel.setText(_appResources.getAppUpdateNoUpdateAvailableStatusText());
        AbstractAction abstractaction = new AbstractAction(_appResources.getAppUpdateCheckNowButtonText()) {

            public void actionPerformed(ActionEvent actionevent)
            {
                _updateMgr.performCheckInEDT(false);
            }

        };
        abstractaction.setEnabled(true);
        _updateButton.setAction(abstractaction);
        _updateButton.setEnabled(true);
        _instructionLink.setHelpTarget("APP_UPDATE_CHECK_HELP");
        _downloadProgBar.setVisible(false);
        _icon.setVisible(false);
        _introText2.setVisible(false);
    }

    /**
     * Builds the four equal-height GridLayout rows in order: the first intro line, the icon with
     * the bold second intro, the status label with the help link under it, and the progress bar.
     * The button is created and sized here but not added to this panel. Registration with the
     * service comes last, after every component exists.
     */
    private void _init()
    {
        setLayout(new GridLayout(4, 1));
        setBorder(BorderFactory.createRaisedBevelBorder());
        _introText1 = new FxLabel();
        _introText1.setFont(getFont());
        _introText1.setOpaque(false);
        _introText1Panel = new FxPanel(new BorderLayout());
        _introText1Panel.add(_introText1, "Center");
        _introText1Panel.setBorder(BorderFactory.createEmptyBorder(20, 10, 0, 10));
        add(_introText1Panel);
        _introPanel2 = new FxPanel();
        _introPanel2.setLayout(new BorderLayout());
        _icon = new FxLabel();
        // The starting image and text match the install-ready state. Other states hide them, and
        // the failure states replace them.
        _icon.setIcon(_appResources.getAppUpdateIconWarning24());
        _introPanel2.add(_icon, "Before");
        _introText2Panel = new FxPanel();
        _introText2Panel.setLayout(new BorderLayout());
        _introText2 = new FxLabel();
        Font font = getFont();
        // Style value 1 is Font.BOLD, so the second intro line is a bold copy of the panel font.
        _introText2.setFont(font.deriveFont(1));
        _introText2.setOpaque(false);
        _introText2.setText(_appResources.getAppUpdateAvailForInstallIntro2());
        _introText2.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 0));
        _introText2Panel.add(_introText2, "Center");
        _introPanel2.add(_introText2Panel, "Center");
        _introPanel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(_introPanel2);
        _statusPanel = new FxPanel(new BorderLayout());
        _statusPanel.setBorder(new EtchedBorder());
        _statusLabel = new FxLabel();
        _statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 5));
        _statusPanel.add(_statusLabel);
        _instructionPanel = new FxPanel(new BorderLayout());
        _instructionLink = new NSTUpdateInstructionLink(_appResources.getAppUpdateManualUpdateInstructionLabel(), "APP_UPDATE_CHECK_HELP");
        _instructionPanel.add(_instructionLink);
        _instructionPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 5));
        // The Last position puts the help link below the status label, inside the etched box.
        _statusPanel.add(_instructionPanel, "Last");
        _outerStatusPanel = new FxPanel(new BorderLayout());
        _outerStatusPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        _outerStatusPanel.add(_statusPanel, "Center");
        add(_outerStatusPanel);
        _progressPanel = new FxPanel(new BorderLayout());
        _downloadProgBar = new JProgressBar(0, 100);
        _downloadProgBar.setStringPainted(true);
        // Because string painting is on, this fixed text is shown on the bar in place of the
        // percentage.
        _downloadProgBar.setString(_appResources.getAppUpdateDownloadingProgress());
        _progressPanel.add(_downloadProgBar, "First");
        _progressPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(_progressPanel);
        _updateButton = new FxButton();
        // Keeps the button's natural height but fixes its width at 150 pixels, so a change of
        // label does not resize it.
        int height = (int)_updateButton.getPreferredSize().getHeight();
        _updateButton.setPreferredSize(new Dimension(150, height));
        _updateMgr.addEventListener(this);
    }

    /**
     * Delegates to the event, which picks the show method. For null it falls back to a
     * not-available status with the button enabled. Both paths then revalidate and repaint,
     * because label texts and visibility change size and layout.
     */
    private void _updateDisplay(NSTAppUpdateEvent event)
    {
        if(event != null)
        {
            event.updateDisplayPanel(this);
        } else
        {
            _statusLabel.setText(_appResources.getAppUpdateStatusNotAvailable());
            _icon.setVisible(false);
            _introText2.setVisible(false);
            _downloadProgBar.setVisible(false);
            _updateButton.setEnabled(true);
        }
        revalidate();
        repaint();
    }

    /**
     * Installs only when an install file is found and the confirmation returns 16; any other
     * answer does nothing. With no file, it shows an error dialog whose result is ignored, then
     * switches back to the download state so the file can be fetched again.
     */
    private void _verifyInstall()
    {
        File file = NSTUpdateUtil.getInstallFile();
        if(file != null)
        {
            int answer = JNfxMessageBox.showConfirmationMessage(_appResources.getAppUpdateInstallConfirmMessage(), _appResources.getAppUpdateInstallConfirmTitle());
            if(answer == 16)
                _updateMgr.performInstall(file);
        } else
        {
            FxOptionPane.showConfirmDialog(this, _appResources.getAppInstallUnsuccessfullMessage(), _appResources.getAppUpdateUpdateDialogTitle(), -1, 0);
            showUpdateAvailForDownload();
        }
    }

    /**
     * For example, when NSTUpdateUtil reports no product version, the intro is built from the
     * getAppUpdateValueNaLc text instead of null.
     */
    private String _getIntroTextWithVersion()
    {
        String productVersion = NSTUpdateUtil.getProductVersion();
        if(productVersion == null)
            productVersion = _appResources.getAppUpdateValueNaLc();
        return _appResources.getAppUpdateIntro(productVersion);
    }

    /**
     * Each show method that formats a status calls this afresh, passing the file-size unit text
     * from the resources.
     */
    private Object[] _getArgs()
    {
        return NSTUpdateUtil.getUpdate_VerFileSizeLoc(_appResources.getAppUpdateFileSizeUom());
    }

    /**
     * The shared update service: it supplies the current event, keeps the listener registration
     * and receives every button action.
     */
    private INSTAutoUpdateService _updateMgr;
    private AppUpdateResources _appResources;
    private FxLabel _introText1;
    private FxPanel _introPanel2;
    private FxLabel _icon;
    private FxPanel _introText2Panel;
    private FxLabel _introText2;
    private FxPanel _statusPanel;
    private FxLabel _statusLabel;
    /**
     * The single button whose action is swapped for each state; the dialog hosts it, not this
     * panel.
     */
    private FxButton _updateButton;
    private FxPanel _progressPanel;
    /**
     * Visible only while downloading; its range is 0 to 100.
     */
    private JProgressBar _downloadProgBar;
    private NSTUpdateInstructionLink _instructionLink;
    private FxPanel _instructionPanel;
    /**
     * Stays null when the panel is built without a dialog.
     */
    private NSTUpdateDialog _updateDlg;
    private FxPanel _introText1Panel;
    private FxPanel _outerStatusPanel;
    private IFxCoreLogger _coreLogger;
}
