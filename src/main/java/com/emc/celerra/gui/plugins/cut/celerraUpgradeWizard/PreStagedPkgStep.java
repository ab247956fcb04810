/*
 * Drives the upgrade-wizard step that picks a staged upgrade package folder (a directory whose
 * name ends in .upg) and prepares it for use. updateDisplay shows a placeholder while it looks up
 * the last-used folder, taken from the browsed location or the repository XML, and then builds
 * radio buttons that offer that folder or a browse for another. On Next, PSPStepFlowHelper.getNext
 * either browses for and validates a new folder, or starts a worker. The worker checks the package
 * name, age, version lock and checksum, extracts the install manager and then forces the wizard
 * forward. The fields previousSelectedFile, versionApplicable and forceNext carry state between
 * these passes.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CelerraFileHandler.UPGRADE_FOLDER_VALIDATION;
import com.emc.celerra.util.CelerraRepositoryXMLHandler;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.celerra.util.ExtractionHandler;
import com.emc.celerra.util.PackageChecksumHelper;
import com.emc.celerra.util.PackageChecksumHelper.ChecksumValidationResult;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.IStepFlowHelper;
import com.emc.uniman.login.LoginUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * Wizard step whose UI is rebuilt on every updateDisplay. setDataModel must run before jbInit,
 * since jbInit hands _data to the flow helper's constructor. setResources must run before
 * updateDisplay, which reads strings from _rscMgr.
 */
public class PreStagedPkgStep extends JNfxWizardStep {
    /**
     * Folder-name suffix that marks a staged upgrade package. Paths are lowercased before it is
     * matched, so the test ignores case, and the suffix's position is used to cut the version out
     * of a folder name.
     */
    private static final String UPGRADE_DIRECTORY_SUFFIX = ".upg";
    private static final String UPGRADE_DIRECTORY_DESCRIPTION = "*" + UPGRADE_DIRECTORY_SUFFIX;
    private UpgradeWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Set by _selectUpgradePkg: true when the chooser is dismissed without approval, false on
     * approval. getNext reads it right after that call to tell a cancel apart from a bad
     * selection.
     */
    private boolean _cancelledSelection = false;

    //	package level info of the previous selected file
    private class UpgradePackageInfo {

        /**
         * The absolute path to the ".upg" folder in which the package resides.
         */
        private String path;
        /**
         * Target version reported by CelerraFileHandler.upgradeFolderValid through its
         * StringBuilder argument; it is compared with the cut host's from-version to decide
         * whether the package applies.
         */
        private String toVersion;

        /**
         * 
         * @param path The absolute path to the ".upg" folder in which the package resides.
         * @param toVersion The version the package upgrades to.
         */
        public UpgradePackageInfo(String path, String toVersion) {
            this.path = path;
            this.toVersion = toVersion;
        }

        /**
         * 
         * @return The absolute path to the ".upg" folder in which the package
         * resides.
         */
        public String getPath() {
            return path;
        }

        public String getToVersion() {
            return toVersion;
        }
    }

    /**
     * Package shown as the existing choice; null means none was found or the stored folder failed
     * validation. It is written by the updateDisplay worker and by a successful browse in getNext,
     * and read when building the panel and when downloading a checksum.
     */
    private UpgradePackageInfo previousSelectedFile = null;
    private JPanel _infoPanel;
    private ButtonGroup _buttonGroup;
    private JRadioButton _useExsitingSoftwareBtn;
    private JRadioButton _selNewSoftwareBtn;
    /**
     * Passed, together with _selectedPackages, to doUpdateDataModel when moving forward with the
     * existing package.
     */
    List<File> _preSelectedFiles = null;
    private IStepFlowHelper _flowHelper = null;
    private JLabel _infoLabel;
    private List<String> _selectedPackages;
    /**
     * Set by the extraction worker once the install manager is extracted, so that the next getNext
     * call skips the Next-button handling and takes the advancing branch; that branch clears it
     * again.
     */
    private boolean forceNext = false;
    /**
     * Rebuilt on each panel build: the bold version and path of the existing package, or empty
     * text when there is none.
     */
    JLabel versionSelected = null;
    /**
     * Cleared by _buildMainPanel when the found package can't be applied or isn't supported, which
     * greys out the existing-package button. Only getNext sets it back to true, at the start of
     * every call, and it recomputes the value after a browse.
     */
    private boolean versionApplicable = true;

    /**
     * Builds the fixed pieces once: the layout, the flow helper that handles Next, and the info
     * panel that is reused as the loading placeholder.
     */
    protected void jbInit() throws Exception {
        setLayout(new BorderLayout());
        _flowHelper = new PSPStepFlowHelper(_data);
        _infoPanel = _initInfoPanel();
    }

    @Override
    public void setDataModel(JNfxWizardData model) {
        _data = (UpgradeWizardData) model;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }

    /**
     * Does nothing in this class; the forward update for the existing package lives in
     * PSPStepFlowHelper.updateDataModel.
     */
    public void updateDataModel(boolean directForward) {
    }

    @Override
    public String getNext(boolean setStep) {
        // All Next handling is delegated to PSPStepFlowHelper, which may start background work and
        // return null to keep the wizard on this step.
        return _flowHelper.getNext(setStep);
    }

    public void updateDisplay() {
        // Every refresh starts over. The placeholder label replaces the old content, all
        // navigation buttons are disabled, and the lookup for a previously used package runs in
        // the worker; finished() then swaps in the full panel and re-enables navigation.
        removeAll();
        add(_infoPanel, BorderLayout.NORTH);
        // Setting panel to default gathering info
        // right after info panel is added the label is ready to be used.
        _setGatheringInfo();
        // disable navi buttons during gathering info process.
        _disableNaviButtons();

        _infoPanel.setName("UG_PreStage_GatheringInfoPanel_PNL_InfoPanel");
        _data.log("Loading or refreshing the Upgrade Packages selection step.");
        SwingWorker worker = new SwingWorker() {
            public Object construct() {
                _data.log("Finding the previously selected file");
                // The lookup reads the file system and the repository XML, so it runs in
                // construct() rather than during panel building; finished() builds the panel from
                // whatever this assigns.
                previousSelectedFile = checkPreviousSelectedFile();
                _data.log("The previously selected file is: " + previousSelectedFile);
                return null;
            }

            public void finished() {
                _populateMainPanel();
            }
        };
        worker.start();
    }

    /**
     * Only creates the label; _setGatheringInfo sets its text each time the step is shown.
     */
    private JPanel _initInfoPanel() {
        JPanel infoPanel = new JPanel(new BorderLayout());
        _infoLabel = new JLabel();
        infoPanel.add(_infoLabel, BorderLayout.CENTER);
        return infoPanel;
    }

    private void _setGatheringInfo() {
        _infoLabel.setText(_rscMgr.getString("GATHERING_INFO_LABEL"));
        _infoLabel.setName("UG_PreStage_GatheringInfoPanel_LBL_InfoLabel");
    }

    /**
     * Replaces the placeholder with the selection panel and the Next hint. _buildMainPanel must
     * run before the hint is chosen, because it sets the include-language-pack flag the hint
     * depends on. For example, an upgrade wizard whose folder holds language packages gets
     * PRESTAGED_PKG_NEXT_TEXT.
     */
    private void _populateMainPanel() {
        removeAll();
        JPanel mainPanel = _buildMainPanel();
        add(mainPanel, BorderLayout.CENTER);
        String nextText = null;
        if (_data.getWizardName().contains("UPGRADE_WIZARD") && _data.isIncludeLanguagePack()) {
            nextText = _rscMgr.getString("PRESTAGED_PKG_NEXT_TEXT");
        } else {
            nextText = _rscMgr.getString("CLICK_NEXT_TEXT");
        }
        JLabel nextLabel = new JLabel(nextText);
        add(nextLabel, BorderLayout.SOUTH);
        _enableNaviButtons();
        // The content was replaced after the component was shown, so layout and painting are
        // requested again explicitly.
        revalidate();
        repaint();

        mainPanel.setName("UG_PreStage_MainPanel_PNL_MainPanel");
        nextLabel.setName("UG_PreStage_MainPanel_LBL_NextLabel");
    }

    /**
     * Lays out a single column: gridx 0 with gridy RELATIVE puts each added component on the next
     * row. As side effects it points the cut host at the found folder, decides versionApplicable
     * and records whether language packages are included.
     */
    private JPanel _buildMainPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;	// text label, strech horizontally
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        JLabel descLbl = null;
        JLabel versionTipLbl = null;
        String version = "";
        if (previousSelectedFile != null) {
            String filePath = previousSelectedFile.getPath();
            String toVersion = previousSelectedFile.getToVersion();
            _data.log("Try to use upgrade folder: " + filePath);
            descLbl = new JLabel(_rscMgr.getString("WIZARD_PRESTAGED_PKG_STEP_DESCRIPTION"));
            String fromVersion = _data.getCutHost().getFromVersion();
            // The extraction worker in getNext later reads this folder back from the cut host, so
            // the existing-package path is fixed here, at display time.
            _data.getCutHost().setPathToUpgradeFolder(filePath);
            // The version is the last path segment up to the suffix. For /repo/8.1.3.upg,
            // lastIndexOf(separator)+1 starts at the 8 and the lowercased indexOf(".upg") ends
            // just before the dot, giving 8.1.3.
            version = filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1, filePath.toLowerCase().indexOf(UPGRADE_DIRECTORY_SUFFIX));
            String versionSelectedString = "<HTML> <b>" + version + "   [ " + filePath + " ]</HTML>";
            versionSelected = new JLabel(versionSelectedString.toString());
            // Checked in order, so at most one tip is shown. An identical version only warns and
            // keeps the package usable, while a non-applicable or unsupported target also clears
            // versionApplicable.
            if (null != fromVersion && fromVersion.equals(toVersion)) {
                versionTipLbl = new JLabel(_rscMgr.getString("IDENTICAL_UPGRADE_PKG_SELECTED"));
            } else if (!verifyVersionApplicable(fromVersion, toVersion)) {
                versionTipLbl = new JLabel(_rscMgr.getString("VNX_PKG_CANNOT_BE_APPLIED_TO_CELERRA"));
                versionApplicable = false;
            } else if (!LoginUtil.isVersionSupported(toVersion)) {
                versionTipLbl = new JLabel(_rscMgr.getString("HIGHER_UPGRADE_PKG_SELECTED"));
                versionApplicable = false;
            }
        } else {
            versionSelected = new JLabel("");
            descLbl = new JLabel(_rscMgr.getString("WIZARD_PRESTAGED_NO_PKG"));
        }
        // A top inset of 10 spaces out the text rows; the radio buttons below switch to a left
        // indent of 10 instead.
        gbc.insets = new Insets(10, 0, 0, 0);
        mainPanel.add(descLbl, gbc);
        descLbl.setName("UG_PreStage_MainPanel_LBL_Description");
        mainPanel.add(versionSelected, gbc);
        if (null != versionTipLbl) {
            mainPanel.add(versionTipLbl, gbc);
        }
        JLabel instructionLbl = new JLabel(_rscMgr.getString("WIZARD_PRESTAGED_PKG_STEP_SELECT_LABEL"));
        mainPanel.add(instructionLbl, gbc);
        instructionLbl.setName("UG_PreStage_MainPanel_LBL_SelectInstruction");

        gbc.insets = new Insets(0, 10, 0, 0);
        _buttonGroup = new ButtonGroup();
        _useExsitingSoftwareBtn = new JRadioButton(_rscMgr.getString("UPGRADE_EXSITING_PKG_AVAILABLE_LABEL"));
        _useExsitingSoftwareBtn.setEnabled(true);
        _useExsitingSoftwareBtn.setVerticalTextPosition(SwingConstants.TOP);
        _buttonGroup.add(_useExsitingSoftwareBtn);
        mainPanel.add(_useExsitingSoftwareBtn, gbc);

        // The existing package is preselected only when it is also applicable. Its sub-labels
        // describe what it contains, with a language line only when the folder holds language
        // packages.
        if (previousSelectedFile != null && versionApplicable) {
            _useExsitingSoftwareBtn.setSelected(true);
            /* Next lines generate info for UI */
            JLabel langLbl = null;
            List<String> langNames = CelerraFileHandler.getLanguagePackages(previousSelectedFile.getPath());
            if (langNames.size() > 0) {
                langLbl = new JLabel(_rscMgr.getString("UPGRADE_EXSITING_PKG_LANGUAGE_LABEL"));
            }
            JLabel includeLbl = new JLabel(_rscMgr.getString("UPGRADE_EXSITING_PKG_INCLUDING_LABEL"));
            JLabel upgradeLbl = new JLabel(_rscMgr.getString("UPGRADE_EXSITING_PKG_UPGRADE_LABEL"));
            gbc.insets = new Insets(0, 20, 0, 0);	// Indent as sub items of top radio button.
            mainPanel.add(includeLbl, gbc);
            gbc.insets = new Insets(0, 30, 0, 0);
            mainPanel.add(upgradeLbl, gbc);
            if (langLbl != null) {
                mainPanel.add(langLbl, gbc);
                // Recorded in the data model here because _populateMainPanel and getNext both
                // choose their path from this flag.
                _data.setIncludeLanguagePack(true);
            } else {
                _data.setIncludeLanguagePack(false);
            }
            gbc.insets = new Insets(0, 10, 0, 0);
        }
        _selNewSoftwareBtn = new JRadioButton(_rscMgr.getString("SELECT_ANOTHER_UPGRADE_SOFTWARE_PKG_LABEL"));
        _selNewSoftwareBtn.setVerticalTextPosition(SwingConstants.TOP);
        // With nothing usable to offer, the browse option is forced on and the existing option is
        // disabled and greyed, so browsing is the only choice left.
        if (previousSelectedFile == null || !versionApplicable) {	// Unselectable button in this case
            _data.log("Do not use previously selected upgrade file:");
            if (previousSelectedFile == null) {
                _data.log("No previously selected file.");
            }
            if (!versionApplicable) {
                _data.log("Version not applicable.");
            }
            _selNewSoftwareBtn.setSelected(true);
            _useExsitingSoftwareBtn.setForeground(new Color(128, 128, 128));// Use disabled default color
            _useExsitingSoftwareBtn.setEnabled(false);
        }
        _buttonGroup.add(_selNewSoftwareBtn);
        mainPanel.add(_selNewSoftwareBtn, gbc);

        _useExsitingSoftwareBtn.setName("UG_PreStage_MainPanel_BTN_UseExsitingSoftware");
        _selNewSoftwareBtn.setName("UG_PreStage_MainPanel_BTN_SelNewSoftware");

        JPanel jp = new JPanel();
        // The filler takes all spare weight in both directions, which pushes every earlier row to
        // the top-left instead of spreading them over the panel.
        jp.setPreferredSize(new Dimension(1, 1));	// extreme small, as last component, to keep other components at top
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        mainPanel.add(jp, gbc);	// NOTE THIS LINE IS VERY IMPORTANT - keep components top aligned.

        jp.setName("UG_PreStage_MainPanel_PNL_FillExtraSpace");

        return mainPanel;
    }

    /**
     * Called while the lookup runs, so the user can't leave or cancel the step while the panel is
     * half built; _enableNaviButtons undoes it.
     */
    private void _disableNaviButtons() {
        WizardNavigator _wizardNavigator = getDataModel().getWizardNavigator();
        _wizardNavigator.setFinishEnabled(false);
        _wizardNavigator.setBackEnabled(false);
        _wizardNavigator.setCancelEnabled(false);
        _wizardNavigator.setNextEnabled(false);
    }

    /**
     * Finish stays off on this step. Back is off in the file health-check interface mode, which
     * matches enableButtons.
     */
    private void _enableNaviButtons() {
        WizardNavigator _wizardNavigator = getDataModel().getWizardNavigator();
        _wizardNavigator.setFinishEnabled(false);
        _wizardNavigator.setNextEnabled(true);
        _wizardNavigator.setCancelEnabled(true);
        if (_data.checkWizardMode(UpgradeWizardData.WizardMode.FILE_HEALTH_CHECK_INTERFACE)) {
            _wizardNavigator.setBackEnabled(false);
        } else {
            _wizardNavigator.setBackEnabled(true);
        }
        _data.getWizardNavigator().requestNextFocus();
    }

    /**
     * A browsed location, when set, wins over the path stored for the host in the repository XML.
     * The folder is then validated, which also fills toVersionBuf with the target version. Any
     * result other than VALID_UPGRADE_FOLDER, or any exception such as a missing XML, yields null,
     * meaning there is no existing package.
     */
    private UpgradePackageInfo checkPreviousSelectedFile() {
        String filePath = null;
        try {
            if (_data.getBrowsedUpgradePkgLocation() == null) {
                String host = _data.getCutHost().getPrimaryLogin().getHost();
                filePath = (new CelerraRepositoryXMLHandler(_data.getCutHost())).getUpgradePathFromRepositoryXml(host);
            } else {
                filePath = _data.getBrowsedUpgradePkgLocation();
            }
            _data.log("The Selected package is under directory: " + filePath);

            File file = new File(filePath);
            StringBuilder toVersionBuf = new StringBuilder();
            UPGRADE_FOLDER_VALIDATION pkgValid = CelerraFileHandler.upgradeFolderValid(file, _data.getLogger(), toVersionBuf);

            return (pkgValid == UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER ? (new UpgradePackageInfo(filePath, toVersionBuf.toString())) : null);
        } catch (Exception e) {
            _data.log("No cut package xml available.", e);
            return null;
        }
    }

    /**
     * Returns false as soon as one package file is older than ten days. Only pkg_*.tar files and
     * .iso files without "apps" in the name count, so a folder holding only other files returns
     * true.
     */
    private boolean isPackageWithinTenDays(String selectedUpgPkgPath) {
        File file = new File(selectedUpgPkgPath);
        // Ten days is 10 * 24 * 60 * 60 * 1000 = 864,000,000 ms; a file last modified before now
        // minus this value counts as old.
        long tenDays = (long) 10 * 24 * 60 * 60 * 1000;
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - tenDays;
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            if (fileName.matches("pkg_[.0-9a-zA-Z_\\-]*.tar")
                    || (fileName.endsWith(".iso") && !fileName.contains("apps"))) {
                if (files[i].lastModified() < delta) {
                    _data.log("This file is more than ten days old: " + fileName);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles the Next button for this step. getNext has three outcomes: start the extraction
     * worker and stay (returning null), return the state machine's answer after a browse, or
     * advance.
     */
    private class PSPStepFlowHelper extends AbstractFileSelectionStepFlowHelper {

        public PSPStepFlowHelper(UpgradeWizardData data) {
            super(data);
        }

        /**
         * Applies the pre-selected files and packages only on a direct forward move, with the
         * existing package present and chosen.
         */
        public void updateDataModel(boolean directForward) {
            if (directForward && previousSelectedFile != null && _useExsitingSoftwareBtn.isSelected()) {
                doUpdateDataModel(_preSelectedFiles, _selectedPackages);
            }
        }

        @Override
        public String getNext(boolean setStep) {
            // The upgrade state defaults to an empty string when the login has no state response;
            // if reading it fails, the wizard is closed with the error.
            String state = "";
            GetStateResponse stateRes = _data.getCutHost().getPrimaryLogin().getStateResponse();
            try {
                if (stateRes != null) {
                    state = CelerraAPIHelper.getStateString(stateRes);
                }
            } catch (CelerraException ce) {
                DialogHelper.showErrorMessageAndCloseWizard(
                        getWizardPanel(), ce.getDisplayMessage());
            }

            // Reset on every call so that a rejection from an earlier panel doesn't persist; the
            // browse branch recomputes it for the newly chosen folder.
            versionApplicable = true;

            ArrayList<String> userInputForNextStep = new ArrayList<>();

            // forceNext true means the worker already prepared the package, and setStep false
            // means the caller only asks where Next would lead. Both go to the else branch, which
            // picks the next step without touching any files.
            if (!forceNext && setStep) {
                if (_useExsitingSoftwareBtn.isSelected()) {
                    userInputForNextStep.add("UseExistingSoftware");//Select the upgrading software

                    // Runs the Next work for the existing package. getNext returns null right
                    // away, and the worker later advances the wizard itself through forceNextStep
                    // when extraction succeeds.
                    SwingWorker worker = new SwingWorker() {
                        boolean extractIM = false;
                        boolean lockTaken = false;
                        // Read once, when the worker is created; this is the folder
                        // _buildMainPanel set on the cut host.
                        String upgradeFolder = _data.getCutHost().getPathToUpgradeFolder();

                        public Object construct() {
                            _data.debug("A worker Thread started for extraction ");
                            // Back and Next stay disabled and the wait cursor shows until
                            // finished() runs.
                            enableButtons(false);
                            _data.getJNfxWizard().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                            try {
                                _data.debug("Upgrade folder selected in PreStagedPackageStep: " + upgradeFolder);
                                String selectedFileForUpgrade = null;
                                File file = new File(upgradeFolder);

                                // The first listed file matching pkg_*.tar is taken as the
                                // package; other files in the folder are ignored here.
                                if (file.isDirectory()) {
                                    File[] files = file.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        if (files[i].getName().matches("pkg_[.0-9a-zA-Z_\\-]*.tar")) {
                                            selectedFileForUpgrade = files[i].getName();
                                            _data.log("Upgrade package: " + upgradeFolder + File.separatorChar
                                                    + selectedFileForUpgrade);
                                            break;
                                        }
                                    }
                                }
                                // Each check from here to the lock shows its own dialog and
                                // returns null. finished() then selects the browse option and
                                // restores the cursor, because an early return skips the cursor
                                // reset after the try.
                                if (null == selectedFileForUpgrade) {
                                    _data.log("No upgrade package found in :" + upgradeFolder);
                                    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningNoUpgradePkgFound();
                                    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
                                    DialogHelper.showWarningMessageDialog(_data.getJNfxWizard(), dmessage);
                                    return null;
                                }
                                // Names containing pkg_5. are rejected, for example
                                // pkg_5.6.50.tar.
                                if (!verifyValidVersion(selectedFileForUpgrade)) {
                                    _data.log("Invalid pre 6.0 upgrade package selected: " + selectedFileForUpgrade);
                                    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningInvalidPre6_0_Version();
                                    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
                                    DialogHelper.showWarningMessageDialog(_data.getJNfxWizard(), dmessage);
                                    return null;
                                }
                                // Blocks only when an upgrade is paused or running and this
                                // package name lacks its target version; see verifyPausedVersion.
                                if (!verifyPausedVersion(selectedFileForUpgrade)) {
                                    _data.log("Invalid upgrade package selected for paused upgrade: " + selectedFileForUpgrade);
                                    MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorInvalidSelectedVersionPaused();
                                    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
                                    DialogHelper.showErrorMessageWithoutClosingWizard(_data.getJNfxWizard(), dmessage);
                                    return null;
                                }
                                if (!isPackageWithinTenDays(upgradeFolder)) {
                                    String message = _rscMgr.getString("OLD_PACKAGE_TEXT");
                                    String title = _rscMgr.getString("OLD_PACKAGE_TITLE");
                                    _data.debug("Package is over ten days old.");
                                    // A dialog result of 64 stops the step here; any other result
                                    // goes on with the older package.
                                    if (JNfxMessageBox.showConfirmationMessage(message, title) == 64) {
                                        _data.log("User did not accept a package more than ten days old: " + upgradeFolder);
                                        return null;
                                    }
                                }

                                // The same version cut as in _buildMainPanel. This string is the
                                // key of the lock shared across upgrade tasks.
                                String upgVersion = upgradeFolder.substring(upgradeFolder.lastIndexOf(File.separatorChar) + 1, upgradeFolder.toLowerCase().indexOf(UPGRADE_DIRECTORY_SUFFIX));
                                _data.debug("Version locked by puhc : " + upgVersion);
                                // A non-null result names the task already holding this version,
                                // so the step stops without taking the lock. Otherwise the version
                                // is recorded on the cut host and registered for this host, and
                                // lockTaken lets the finally block release it if a later step
                                // fails.
                                if (CutServiceUtils.checkVersionLockedOnUpgradTask(upgVersion) != null) {
                                    _data.log("This  upgrade version package is in use, by  " + CutServiceUtils.checkVersionLockedOnUpgradTask(upgVersion));
                                    MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUpgradeVersionLockedInUse();
                                    DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
                                    DialogHelper.showErrorMessageWithoutClosingWizard(
                                            getWizardPanel(), dmessage);
                                    return null;
                                } else {
                                    _data.getCutHost().setLockedVersion(upgVersion);
                                    CutServiceUtils.addVersionUsedForUpgradeTask(upgVersion, _data.getCutHost().getPrimaryLogin().getHost());
                                    lockTaken = true;
                                }

                                // Loops so that a newly downloaded checksum is validated again.
                                // NO_CHECKSUM asks the user, INVALID reports the failing files and
                                // stops, and VALID leaves the loop.
                                boolean tryValidation = true;
                                while (tryValidation) {
                                    ChecksumValidationResult validationResult = PackageChecksumHelper.getInstance(_data).validatePackageChecksum(upgradeFolder);
                                    if (ChecksumValidationResult.ValidationCase.NO_CHECKSUM.equals(validationResult.getValidationCase())) {
                                        String title = _rscMgr.getString("NO_CHECKSUM_WARNING_TITLE");
                                        String message = _rscMgr.getString("NO_CHECKSUM_WARNING_TEXT");
                                        String confirmMessage = _rscMgr.getString("NO_CHECKSUM_WARNING_CONFIRMATION");
                                        MessageFormat messageFormat = new MessageFormat(message);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        List<String> failedFiles = validationResult.getFailedFiles();
                                        // Failed entries are shown by file name only, one "- name"
                                        // line each, and the joined text fills the {0} placeholder
                                        // of the message pattern.
                                        for (String filename : failedFiles) {
                                            stringBuilder.append("- ");
                                            stringBuilder.append(filename.substring(filename.lastIndexOf(File.separator) + 1));
                                            stringBuilder.append("\n");
                                        }
                                        Object[] formatArgs = {stringBuilder.toString()};
                                        String text = messageFormat.format(formatArgs);
                                        _data.log("No checksum for " + upgradeFolder);

                                        int choice = JNfxMessageBox.showConfirmationMessageWithConfString(
                                                text,
                                                title,
                                                confirmMessage);

                                        // A result of 64 accepts the package without a checksum;
                                        // 16 downloads the checksum and runs validation again; any
                                        // other value abandons the step.
                                        if (choice == 64) {
                                            _data.log("User ignored package validation: "
                                                    + upgradeFolder);
                                            tryValidation = false;
                                        } else if (choice != 16) {
                                            return null;
                                        } else {
                                            if (!_downloadChecksumForSelectedPackage()) {
                                                _data.log("Could not download the checksum for " + upgradeFolder);
                                                return null;
                                            } else {
                                                tryValidation = true;
                                            }
                                        }
                                    } else if (ChecksumValidationResult.ValidationCase.INVALID.equals(validationResult.getValidationCase())) {
                                        String message = _rscMgr.getString("INVALID_CHECKSUM_ERROR_TEXT");
                                        String title = _rscMgr.getString("INVALID_CHECKSUM_ERROR_TITLE");
                                        MessageFormat messageFormat = new MessageFormat(message);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        List<String> failedFiles = validationResult.getFailedFiles();
                                        for (String filename : failedFiles) {
                                            stringBuilder.append("- ");
                                            stringBuilder.append(filename.substring(filename.lastIndexOf(File.separator) + 1));
                                            stringBuilder.append("\n");
                                        }
                                        Object[] formatArgs = {stringBuilder.toString()};
                                        String text = messageFormat.format(formatArgs);

                                        _data.log(upgradeFolder + " is not valid.");
                                        JNfxMessageBox.showErrorMessage(text, title);

                                        return null;
                                    } else if (ChecksumValidationResult.ValidationCase.VALID.equals(validationResult.getValidationCase())) {
                                        _data.log(upgradeFolder + " is valid.");
                                        tryValidation = false;
                                    }
                                }
                                _data.debug("PreStagedPackageStep - Extraction IM path = " + upgradeFolder);

                                // The full path of the matched tar, for example
                                // /repo/8.1.3.upg/pkg_8.1.3.tar, is what install_mgr is extracted
                                // from.
                                String selectedUpgPkgPath = upgradeFolder + File.separatorChar + selectedFileForUpgrade;

                                (new ExtractionHandler()).extractInstallManager(_data.getCutHost(), selectedUpgPkgPath);
                                // Set only after extraction returns without error. finished() uses
                                // it to decide whether to advance, and the finally block uses it
                                // to decide whether to keep the lock.
                                extractIM = true;
                                _data.debug("Install_mgr extracted from upgrade package and copied to celerra.");

                                // Storing the folder in the repository XML lets a later display
                                // find it through checkPreviousSelectedFile. A failure here is
                                // only logged and doesn't undo the extraction.
                                try {
                                    String host = _data.getCutHost().getPrimaryLogin().getHost();
                                    (new CelerraRepositoryXMLHandler(_data.getCutHost())).writeUpgradePathToRepositoryXml(host, upgradeFolder);
                                } catch (Exception e) {
                                    _data.log("Error in writing selected upgrade package to cut_installpackage.xml");
                                }

                            } catch (CelerraException e) {

                                _data.log("Error extracting install_mgr from the upgrade package. ", e);
                                DialogHelper.showErrorMessageWithoutClosingWizard(
                                        getWizardPanel(), e.getDisplayMessage());
                            } finally {
                                // This finally block runs on every exit from the try, including
                                // the early returns for failed checks. The version lock is
                                // released here for health-check wizards, and in any wizard when
                                // the lock was taken above but extraction did not complete;
                                // otherwise it stays on the cut host after this step.
                                if (_data.getWizardName().contains("HEALTH_CHECK_WIZARD") || (lockTaken && !extractIM)) {
                                    CutServiceUtils.removeVersionUsedByUpgradeTask(_data.getCutHost().getLockedVersion(), _data.getCutHost().getPrimaryLogin().getHost());
                                    _data.log("Removing the lock on the VersionUsedByUpgradeTask : " + _data.getCutHost().getLockedVersion());
                                    _data.getCutHost().setLockedVersion(null);
                                }
                            }

                            // Reached only when the try completes or a CelerraException is caught;
                            // early returns skip it, and finished() restores the cursor instead.
                            _data.getJNfxWizard().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                            return null;
                        }

                        // On success, forceNext is set before forceNextStep so that getNext, when
                        // called again, takes the advancing branch instead of starting another
                        // worker. On failure, the browse option is selected so that the next Next
                        // opens the chooser.
                        public void finished() {
                            enableButtons(true);
                            if (extractIM) {
                                _data.debug("Force next step from here.Forwarding to PUHC checks step");
                                forceNext = true;
                                getWizardPanel().forceNextStep();
                            } else {
                                _selNewSoftwareBtn.setSelected(true);
                                _data.getJNfxWizard().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                            }
                        }
                    };

                    worker.start();

                    return null;
                } else if (_selNewSoftwareBtn.isSelected()) {
                    // Browse path: the chooser's result is validated again, this time capturing
                    // the version. Each outcome returns the state machine's answer for
                    // selectNewSoftware without moving the step, because setStep is passed as
                    // false.
                    _data.log("User opted to select another upgrade package");
                    String pathForanotherpackageByBrowse = "";
                    File selectedFile = _selectUpgradePkg();

                    if (_cancelledSelection) {
                        // A cancel clears any earlier browsed location, so the next display falls
                        // back to the path stored in the repository XML.
                        _data.log("User cancels the package selection dialog");
                        _data.setBrowsedUpgradePkgLocation(null);
                        enableButtons(true);
                        userInputForNextStep.add("selectNewSoftware");//Cancel Button
                        return _data.getStateMachine().getNext(false, userInputForNextStep);
                    }

                    // Validating here captures the target version through toVersionBuf, which the
                    // chooser's own check passes as null.
                    StringBuilder toVersionBuf = new StringBuilder();

                    if (CelerraFileHandler.upgradeFolderValid(selectedFile, _data.getLogger(), toVersionBuf)
                            != CelerraFileHandler.UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER) {
                        String path = selectedFile == null ? "No folder selected" : selectedFile.getPath();
                        _data.log("Selected upgrade package folder : " + path);
                        enableButtons(true);
                        _data.setBrowsedUpgradePkgLocation(null);
                        _selNewSoftwareBtn.setSelected(true);
                        userInputForNextStep.add("selectNewSoftware");				//Select the software for upgrading.
                        MessageInstanceInterface ccmdMessage = com.emc.nas.ccmd.cut.status.download.MessageFactory.makeErrorInvalidUpgradePackage();
                        DisplayMessage message = new DisplayMessage(ccmdMessage);
                        DialogHelper.showWarningMessageDialog(_data.getJNfxWizard(), message);
                        return _data.getStateMachine().getNext(false, userInputForNextStep);
                    }

                    if (null != selectedFile) {
                        // Keeping the folder as both the existing package and the browsed location
                        // means the next display offers it again, preselected when applicable.
                        pathForanotherpackageByBrowse = selectedFile.getPath();
                        previousSelectedFile = new UpgradePackageInfo(selectedFile.getAbsolutePath(), toVersionBuf.toString());
                    } else {
                        _data.log("Selected file is null.");
                    }
                    _data.log("Selected upgrade package folder :" + pathForanotherpackageByBrowse);
                    _data.setBrowsedUpgradePkgLocation(pathForanotherpackageByBrowse);
                    String fromVersion = _data.getCutHost().getFromVersion();
                    // Applicability is recomputed for the new folder. For example, a 6.0 system
                    // with a 7.x target gives false, and the existing option is disabled again.
                    versionApplicable = verifyVersionApplicable(fromVersion, previousSelectedFile.getToVersion());
                    versionApplicable = versionApplicable && LoginUtil.isVersionSupported(previousSelectedFile.getToVersion());
                    if (versionApplicable) {
                        _useExsitingSoftwareBtn.setEnabled(true);
                        _useExsitingSoftwareBtn.setSelected(true);
                    } else {
                        _useExsitingSoftwareBtn.setEnabled(false);
                        _selNewSoftwareBtn.setSelected(true);
                    }
                    userInputForNextStep.add("selectNewSoftware");				//Select the software for upgrading.
                    return _data.getStateMachine().getNext(false, userInputForNextStep);
                }
            } else {
                // Advancing branch. A paused or running upgrade goes to resume; a folder with
                // language packages goes to package selection; otherwise the upgrade pack alone is
                // chosen and any language packs are cleared.
                forceNext = false;
                if (state.equals("paused") || state.equals("running")) {
                    _data.log("Paused state detected; advance wizard to upgrade screen");
                    userInputForNextStep.add("ResumeUpgrade");	// Paused state steps to install screen
                } else if (_data.isIncludeLanguagePack()) {
                    _data.log("Language packages included; advance wizard to select package screen");
                    userInputForNextStep.add("selectPackages");
                } else {
                    _data.setSelectedUpgradePack(true);
                    _data.clearLanguagePacks();
                    userInputForNextStep.add("UseExistingSoftware");//Select the upgrading software
                }
            }
            return _data.getStateMachine().getNext(setStep, userInputForNextStep);
        }
    }

    private boolean verifyValidVersion(String selectedFileForUpgrade) {
        // Rejects any name containing pkg_5.; a name such as pkg_8.1.3.tar passes.
        boolean isValid = (selectedFileForUpgrade.indexOf("pkg_5.") < 0);
        return isValid;
    }

    //Verify the from version and to version along with selected upgrade package
    private boolean verifyVersionApplicable(String fromVersion, String toVersion) {
        // A missing version on either side counts as not applicable.
        if ((fromVersion == null) || (toVersion == null)) {
            _data.debug("Empty version");
            return false;
        }
        // A from-version of 5.6.x or 6.x marks the older system, and only the first character of
        // toVersion is parsed as the target major. From 6.0.41 to 7.0.1 gives isCelerra true and
        // target 7, so false; from 7.1 to 8.1 gives true, since isCelerra is false.
        boolean isCelerra = (fromVersion.startsWith("5.6") || fromVersion.startsWith("6."));
        int target = Integer.parseInt(toVersion.substring(0, 1));
        boolean isNonCelerraPkg = (target > 6);
        return !isCelerra || !isNonCelerraPkg;
    }

    private boolean verifyPausedVersion(String selectedFileForUpgrade) {
        // Returns false in just one case: an upgrade wizard whose login reports a paused or
        // running state with a known target version that the package name doesn't contain. Every
        // check it can't perform is treated as passing.
        boolean isUpgrade = _data.getWizardName().contains("UPGRADE_WIZARD");
        if (!isUpgrade) {
            return true;	// no restriction on other types
        }
        GetStateResponse gsRes = _data.getCutHost().getPrimaryLogin().getStateResponse();
        if (gsRes == null) {
            return true;	// error condition, cannot verify
        }

        boolean isPaused = false;
        String version = null;
        try {
            String state = CelerraAPIHelper.getStateString(gsRes);
            // "paused" is matched ignoring case and "running" exactly, and either one counts as
            // paused here.
            if (state != null && (state.equalsIgnoreCase("paused") || state.equals("running"))) {
                isPaused = true;
                version = gsRes.getToVersion();
                _data.log("toVersion=" + version);
            }
        } catch (CelerraException e) {
            _data.log("Exception while getting state or version : " + e.getMessage());
        }

        if (!isPaused) {
            return true;	// this rule only applies to paused state.
        }
        if (version == null) {
            return true;	// cannot verify
        }

        _data.log("Verifying selected upgrade package, " + selectedFileForUpgrade + ", for version " + version);
        // A plain substring test: target 8.1.3 against pkg_8.1.3.tar gives index 4, so the package
        // is allowed.
        int index = selectedFileForUpgrade.indexOf(version);
        if (index >= 0) {
            return true;	// Allowed when the upgrade package name contains the version being upgraded to.
        } else {
            return false;
        }
    }

    /**
     * Downloads the checksum of the selected package.
     *
     * @return <code>true</code> if the checksum was downloaded and saved
     * correctly, otherwise <code>false</code>.
     */
    private boolean _downloadChecksumForSelectedPackage() {
        try {
            // Uses previousSelectedFile's folder; _buildMainPanel set the cut host's upgrade
            // folder, which the worker validates, from the same path.
            boolean success = PackageChecksumHelper.getInstance(_data).downloadPackageChecksum(previousSelectedFile.getPath());
            if (success) {
                return true;
            } else {
                // A false result and an exception both log and show the same generic download
                // error, and the caller then abandons the step.
                _data.log("Could not find checksum in catalog or failed to save it.");
                _showDownloadChecksumError();
                return false;
            }
        } catch (Exception ex) {
            _data.log("Exception happens when trying to download checksum: ", ex);
            _showDownloadChecksumError();
            return false;
        }
    }

    private void _showDownloadChecksumError() {
        String title = _rscMgr.getString("DOWNLOAD_CHECKSUM_ERROR_TITLE");
        String pattern = _rscMgr.getString("DOWNLOAD_CHECKSUM_ERROR_TEXT");
        String reason = _rscMgr.getString("DOWNLOAD_CHECKSUM_ERROR_OTHER_REASON");
        // The error pattern's {0} is filled with the generic reason text.
        String message = MessageFormat.format(pattern, reason);

        JNfxMessageBox.showErrorMessage(message, title);
    }

    /**
     * This is used to select a browsable upgrade package. Start at repository
     * location, let user select a package.
     *
     * @return the selected folder, or <code>null</code> if the selection was
     * cancelled or no repository is available.
     */
    private File _selectUpgradePkg() {
        int returnVal = 0;
        String browsedefaultLoc = "";
        try {
            // The chooser starts in the repository for the system type. Without a repository the
            // wizard is closed and null is returned, leaving _cancelledSelection as it was.
            if (_data.isCelerraSystem()) {
                browsedefaultLoc = CelerraFileHandler.getCelerraRepositoryLocation();
            } else {
                browsedefaultLoc = CelerraFileHandler.getVNXRepositoryLocation();
            }
        } catch (CelerraException e) {
            // No repository directory
            _data.log("selectUpgradePkg Exception", e);
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
            DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
            // display errror and terminate.
            DialogHelper.showErrorMessageAndCloseWizard(
                    _data.getJNfxWizard(), dmessage);
            return null;
        }
        // FileChooser.readOnly is read while the chooser's UI is built, so it is set only for
        // construction and then put back, leaving other choosers unchanged.
        Object oldValue = UIManager.get("FileChooser.readOnly");
        UIManager.put("FileChooser.readOnly", Boolean.TRUE);
        UpgradeFileChooser chooser = new UpgradeFileChooser(browsedefaultLoc);
        UIManager.put("FileChooser.readOnly", oldValue);
        // Only the .upg filter is offered and only directories can be chosen; whether the dialog
        // approves is decided by UpgradeFileChooser.approveSelection.
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new UPGFilter());

        chooser.setFileSelectionMode(JNfxFileChooser.DIRECTORIES_ONLY);

        returnVal = chooser.showOpenDialog(PreStagedPkgStep.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            _cancelledSelection = false;
            return chooser.getSelectedFile();
        } else {
            _cancelledSelection = true;
            return null;
        }
    }

    /**
     * Filter in the .upg folder.
     *
     */
    private class UPGFilter extends FileFilter {

        @Override
        public boolean accept(File file) {
            // Any directory is listed so the user can navigate, plus files that sit directly
            // inside a folder whose name ends in .upg.
            return (file.isDirectory() || (file.getParent() != null && file.getParent().toLowerCase().endsWith(
                    UPGRADE_DIRECTORY_SUFFIX)));
        }

        @Override
        public String getDescription() {
            return UPGRADE_DIRECTORY_DESCRIPTION;
        }
    }

    private class UpgradeFileChooser extends JNfxFileChooser {

        public UpgradeFileChooser(String path) {
            super(path);
        }

        public void approveSelection() {
            // The dialog closes only once a folder validates: firing APPROVE_SELECTION closes it,
            // while showing an error and returning leaves it open for another choice. A file
            // inside a .upg folder is swapped for its parent folder before approval.
            File selectedFile = getSelectedFile();
            String title = _rscMgr.getString("INVALID_UPGRADE_FOLDER_TITLE");
            String message = "";
            String action = _rscMgr.getString("INVALID_FOLDER_ACTION");

            if (selectedFile.isDirectory()) {
                UPGRADE_FOLDER_VALIDATION isUpgradeFolderValid = CelerraFileHandler.upgradeFolderValid(
                        selectedFile, _data.getLogger(), null);
                // The error text comes from getErrorMessage for the specific validation result.
                if (isUpgradeFolderValid != UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER) {
                    message = getErrorMessage(isUpgradeFolderValid);
                    JNfxMessageBox.showErrorMessage(message, title);
                } else {
                    fireActionPerformed(JFileChooser.APPROVE_SELECTION);
                }
            } else if (selectedFile.isFile()
                    && selectedFile.getParent() != null
                    && selectedFile.getParent().toLowerCase().endsWith(UPGRADE_DIRECTORY_SUFFIX)) {
                // Only folders are expected here; a file inside a .upg folder is
                // handled by validating and selecting its parent folder.
                _data.log("Should not get to here! A file is selected.");
                UPGRADE_FOLDER_VALIDATION isUpgradeFolderValid = CelerraFileHandler.upgradeFolderValid(
                        selectedFile.getParentFile(), _data.getLogger(), null);
                if (isUpgradeFolderValid != UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER) {
                    message = _rscMgr.getString("INVALID_FILE_IN_UPGRADE_FOLDER_TEXT");
                    JNfxMessageBox.showErrorMessage(message + action, title);
                } else {
                    setSelectedFile(selectedFile.getParentFile());
                    fireActionPerformed(JFileChooser.APPROVE_SELECTION);
                }
            } else {
                message = _rscMgr.getString("INVALID_SELECTION");
                JNfxMessageBox.showErrorMessage(message + action, title);
            }
        }

        /**
         * Treats entering a directory ending with .upg as choosing it: the
         * directory becomes the selected file (if nothing is selected yet) and
         * the selection is validated and approved instead of navigating into it.
         *
         * @param dir the directory to switch to
         */
        @Override
        public void setCurrentDirectory(File dir) {
            // Any other directory, and a null one, falls through to normal navigation.
            if ((dir != null)
                    && dir.getPath().toLowerCase().endsWith(UPGRADE_DIRECTORY_SUFFIX)) {
                // Select the target when it is not selected (yet). And use APPROVE_SELECTION
                if (getSelectedFile() == null) {
                    setSelectedFile(dir);
                }
                approveSelection();
            } else {
                super.setCurrentDirectory(dir);
            }
        }
    };

    /**
     * Maps each validation failure to its message key; any other value, VALID_UPGRADE_FOLDER
     * included, gets the internal-error text.
     */
    public String getErrorMessage(UPGRADE_FOLDER_VALIDATION error) {
        switch (error) {
            case FOLDER_NOT_EXIST:
                return _rscMgr.getString("INVALID_FOLDER_FOLDER_NOT_EXIST");
            case NOT_UPG_FOLDER:
                return _rscMgr.getString("INVALID_FOLDER_NOT_UPG_FOLDER");
            case INVALID_TAR_FILE:
                return _rscMgr.getString("INVALID_FOLDER_INVALID_TAR_FILE");
            case INVALID_TAR_FILE_NUMBER:
                return _rscMgr.getString("INVALID_FOLDER_INVALID_TAR_FILE_NUMBER");
            case INVALID_ISO_FILE_NUMBER:
                return _rscMgr.getString("INVALID_FOLDER_INVALID_ISO_FILE_NUMBER");
            default:
                return _rscMgr.getString("INVALID_FOLDER_INTERNAL_ERROR");
        }
    }

    /**
     * Changes only Back and Next. Back stays off in file health-check interface mode even when
     * enabling.
     */
    private void enableButtons(boolean enable) {
        _data.debug("PUHC- Extraction Buttons state: " + enable);
        _data.getWizardNavigator().setBackEnabled(enable && !_data.checkWizardMode(UpgradeWizardData.WizardMode.FILE_HEALTH_CHECK_INTERFACE));
        _data.getWizardNavigator().setNextEnabled(enable);
    }
}
