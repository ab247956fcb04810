/*
 * Supplies the software installation wizard with agent-update checks and file-open dialogs. Two
 * overloads decide whether host agents need updating: one reads SP A's management address from the
 * subsystem, fetches the agent revision there and hands it to the other, which compares it with
 * the agent revision on each centralized monitoring host. The public dialog methods build
 * extension or name filters and share one private routine that runs the chooser and appends the
 * chosen files to the caller's list. The nested handler keeps an auto-commit toggle selected
 * unless the user confirms a warning, using revision conditions read from the configuration.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.common.CLARAlert;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.ConditionUtility;
import com.emc.navisphere.gui.plugins.siw.common.FileNameSensitiveExampleFileFilter;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.StorageSystemSensitiveExampleFileFilter;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.scopeservice.IFxScope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.filechooser.FileFilter;

public class SwInstallWizardHelper {

    /**
     * Resource bundle for the wizard's strings, loaded in the constructor and used for filter
     * descriptions.
     */
    private JNfxResourceManager _rscMgr = null;

    public SwInstallWizardHelper() {
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    }

    /**
     * 
     * @return if agent updating is necessary
     */
    public static boolean isAgentUpdateRequired(String flareRevision, CLARAlert.CLARalertSetup sp) {

        // Returns true as soon as one centralized monitor's host agent compares as older than
        // flareRevision; monitors whose revision cannot be read are skipped, and no monitoring, a
        // blank revision, no older agent or any exception all give false.
        String methodName = "SwInstallWizardHelper.isAgentUpdateRequired()";

        // Without centralized monitoring there are no monitor hosts to update, so no update is
        // needed.
        if (sp == null || !sp.hasCentralizedMonitoring())
            return false;

        if (flareRevision == null || flareRevision.equals("")) {
            JNfxLog.ERROR("Invalid SPAgent Rev: " + flareRevision, methodName);
            return false;
        }

        try {

            JEM_SA[] centralizedMonitor = sp.centralizedMonitors;

            for (int i = 0; i < centralizedMonitor.length; i++) {

                JEM_SA monitor = centralizedMonitor[i];
                // The revision is read from the monitor's host through the CIMOM cluster of that
                // monitor's own object.
                String agentRev = CLARAlert.getAgentRevision(monitor.HostName(),
                        monitor.getNaviObject().getInstanceName().getCimomCluster());
                if (agentRev == null) {
                    JNfxLog.ERROR("Error getting host agent revision", methodName);
                    continue;
                }

                // Only result code 3 counts; any other comparison result moves on to the next
                // monitor.
                int agentRevRelease = SIWUtility.compareReleases(flareRevision, agentRev, true);
                if (agentRevRelease == 3) {
                    // agent rev < flareRevision
                    return true;
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, methodName);
            return false;

        }
        return false;
    }

    /**
     * check to see if agent update is required
     */
    public static boolean isAgentUpdateRequired(JEV_Subsystem jevSubsystem, CLARAlert.CLARalertSetup sp) {
        // Finds the agent revision at SP A's network admin address and passes it as the reference
        // revision to the string overload, so the answer is whether any centralized monitor host
        // runs an agent older than that SP's. A null setup, no monitoring, a null subsystem, a
        // missing feature or SP entry, or any exception yields false.
        String methodName = "SwInstallWizardHelper.isAgentUpdateRequired()";
        if (sp == null || !sp.hasCentralizedMonitoring())
            return false;

        if (jevSubsystem == null) {
            JNfxLog.ERROR("Subsystem is null ", methodName);
            return false;
        }
        try {

            // feature 5 is the network administration feature
            JEV_NetworkAdminFeature iNetworkAdminFeature = JEV_NetworkAdminFeatureFactory
                    .Create(jevSubsystem.GetFeatureByID(5L).getNaviObject(), true);
            if (iNetworkAdminFeature == null) {
                JNfxLog.ERROR("Cannot create EV_NetworkAdminFeature instance.", methodName);
                return false;
            }

            // get status of the spNetAdmin
            JEV_SPNetAdmin destNetAdminSPA;

            // Only the NetAdminIP property is requested, and the first returned entry is taken as
            // SP A.
            JEV_SPNetAdmin[] spNetAdmin = iNetworkAdminFeature.EV_HasSPANetworkAdmin(new String[] {
                    "NetAdminIP" });
            if (spNetAdmin == null || spNetAdmin.length <= 0) {
                JNfxLog.ERROR("Cannot get EV_SPNetAdmin from EV_NetworkAdminFeature.", methodName);
                return false;
            }

            destNetAdminSPA = spNetAdmin[0];
            String spAgentAddr = destNetAdminSPA.NetAdminIP();
            // The SP address is resolved through the subsystem's own CIMOM cluster rather than a
            // monitor's.
            com.emc.navisphere.commapi.services.cimomManager.ICimomCluster cimomCluster = jevSubsystem.getNaviObject().getInstanceName().getCimomCluster();
            String agentRev = CLARAlert.getAgentRevision(spAgentAddr, cimomCluster);
            // A null revision is logged by the callee and treated as no update needed.
            return isAgentUpdateRequired(agentRev, sp);

        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured: " + e, methodName);
            return false;
        }

    }

    /**
     * Show open NDU file dialog
     * 
     * @param arrOpenFiles
     *            List of files to be added
     * @param parent
     *            Handle to the parent component
     * @param strLastDirectory
     *            Last directory it was opened with
     * @return true if files were valid and chosen, else false
     */
    public boolean showFileOpenDialog(ArrayList<File> arrOpenFiles, JPanel parent,
            String strLastDirectory, INaviObject naviObj, IFxScope scope) {
        // The model number, when the subsystem object and wrapper can be obtained, makes the list
        // filter storage-system sensitive; otherwise the filter receives null.
        INaviObject objSubsys = SubsystemInfo.getSubsystemObj(naviObj);
        String strXPInfo = null;
        if (objSubsys != null) {
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(objSubsys, new String[] {
                    "ModelNumberString", "Id", "Name" });
            if (subsystem != null) {
                strXPInfo = SIWUtility.getModelNumber(subsystem);
            }
        }

        // Zip packages are offered only for Piranha subsystems or when the CIMOM is older than
        // 6.19.0; for example a 6.18 CIMOM shows zip files in both filters.
        boolean isPirhaSubsystem = SubsystemInfo.isPiranhaSubsys(naviObj);
        boolean isLegacyCmiApp = !JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObj,
                "6.19.0");

        StorageSystemSensitiveExampleFileFilter fftFileList = new StorageSystemSensitiveExampleFileFilter(strXPInfo);
        fftFileList.addExtension("ena");
        fftFileList.addExtension("lst");
        fftFileList.addExtension("pbu");
        if (isPirhaSubsystem || isLegacyCmiApp) {
            fftFileList.addExtension("zip");
        }
        // The description is resolved by NameChooserUtil from the scope and these two resource
        // keys.
        fftFileList.setDescription(NameChooserUtil.getString(scope,
                "WIZARD_FILTER_FILE_LISTFILE_LEGACY", "WIZARD_FILTER_FILE_LISTFILE_CULHAM"));

        // The second filter adds ndu to the same extensions, so a plain ndu file is visible only
        // under it.
        ExampleFileFilter fftFileAll = new ExampleFileFilter();
        fftFileAll.addExtension("ena");
        fftFileAll.addExtension("lst");
        fftFileAll.addExtension("pbu");
        fftFileAll.addExtension("ndu");
        if (isPirhaSubsystem || isLegacyCmiApp) {
            fftFileAll.addExtension("zip");
        }

        fftFileAll.setDescription(_rscMgr.getString("WIZARD_FILTER_FILE_ALLFILE"));

        // Both filters are offered with multi-selection and the accept-all entry; the list filter
        // is preselected because it is passed first.
        return _showFileOpenDialog(arrOpenFiles, parent, strLastDirectory, true, true, fftFileList,
                fftFileAll);
    }

    /**
     * Show HotFix open NDU file dialog
     * 
     * @param arrOpenFiles
     *            List of files to be added
     * @param parent
     *            Handle to the parent component
     * @param strLastDirectory
     *            Last directory it was opened with
     * @return true if files were valid and chosen, else false
     */
    public boolean showHotFixFileOpenDialog(ArrayList<File> arrOpenFiles, JPanel parent,
            String strLastDirectory) {
        // Offers only ndu files under the hot-fix description, plus the accept-all entry, with
        // multi-selection.
        ExampleFileFilter fftFileList;

        fftFileList = new ExampleFileFilter();
        fftFileList.addExtension("ndu");
        fftFileList.setDescription(_rscMgr.getString("WIZARD_FILTER_HOT_FIX"));

        return _showFileOpenDialog(arrOpenFiles, parent, strLastDirectory, true, true, fftFileList);
    }

    /**
     * Show open NDU file dialog (generic)
     * 
     * @param arrOpenFiles
     *            List of files to be added
     * @param parent
     *            Handle to the parent component
     * @param strLastDirectory
     *            Last directory it was opened with
     * @return true if files were valid and chosen, else false
     */
    private boolean _showFileOpenDialog(ArrayList<File> arrOpenFiles, JPanel parent,
            String strLastDirectory, boolean bMultiSelection, boolean bAcceptAll,
            FileFilter... fftFileFilters) {
        // Appends the choices to arrOpenFiles without clearing it. On approval it returns true in
        // multi-selection mode even if no file came back, and in single mode only when a file was
        // chosen; cancel or error returns false and leaves the list unchanged.
        JNfxFileChooser jfcFileChooser;
        boolean bResult = false;
        int iReturnVal;

        // A null or empty start directory falls back to the user's home directory.
        if (null == strLastDirectory || 0 == strLastDirectory.length()) {
            strLastDirectory = System.getProperty("user.home");
        }
        jfcFileChooser = new JNfxFileChooser(strLastDirectory);
        jfcFileChooser.setMultiSelectionEnabled(bMultiSelection);
        // Turning the accept-all filter off before adding the custom filters and back on
        // afterwards puts it after them in the list.
        jfcFileChooser.setAcceptAllFileFilterUsed(false);

        for (FileFilter ff : fftFileFilters) {
            jfcFileChooser.addChoosableFileFilter(ff);
        }
        jfcFileChooser.setAcceptAllFileFilterUsed(bAcceptAll);

        // Re-enabling accept-all can make it the current filter, so the first custom filter is
        // selected explicitly; with no filters passed this step is skipped.
        if (fftFileFilters.length > 0) {
            jfcFileChooser.setFileFilter(fftFileFilters[0]);
        }
        // Directories can be navigated but not returned as selections.
        jfcFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        iReturnVal = jfcFileChooser.showOpenDialog(parent);

        if (iReturnVal == JFileChooser.APPROVE_OPTION) {
            if (bMultiSelection) {
                File[] selectedFiles = jfcFileChooser.getSelectedFiles();
                for (int i = 0; i < selectedFiles.length; i++) {
                    arrOpenFiles.add(selectedFiles[i]);
                }
                bResult = true;
            } else {
                File file = jfcFileChooser.getSelectedFile();
                if (file != null) {
                    arrOpenFiles.add(file);
                    bResult = true;
                }
            }
        }

        return bResult;
    }

    /*
     * ODFU
     */

    /**
     * Show open NDU file dialog (general)
     * 
     * @param arrOpenFiles
     *            List of files to be added
     * @param parent
     *            Handle to the parent component
     * @param strLastDirectory
     *            Last directory it was opened with
     * @return true if files were valid and chosen, else false
     */
    public boolean showODFUFirmwareOpenDialog(ArrayList<File> arrOpenFiles, JPanel parent,
            String strLastDirectory) {
        // Same dialog as the hot-fix one, but with the firmware package description.
        ExampleFileFilter fftFileList;

        fftFileList = new ExampleFileFilter();
        fftFileList.addExtension("ndu");
        fftFileList.setDescription(_rscMgr.getString("WIZARD_FILTER_FIRMWARE_PACKAGE"));

        return _showFileOpenDialog(arrOpenFiles, parent, strLastDirectory, true, true, fftFileList);
    }

    public boolean showDriveConversionFirmwareOpenDialog(ArrayList<File> arrOpenFiles,
            JPanel parent, String strLastDirectory, boolean bMultiSelection) {

        // Built from a description, a glob and a regular expression; the expression accepts names
        // such as DriveConversionPre01.ndu and rejects any name not ending in .ndu.
        FileFilter fftFileList = new FileNameSensitiveExampleFileFilter(
                _rscMgr.getString("WIZARD_FILTER_DRIVE_CONVERSION_FIRMWARE_PACKAGE"),
                "DriveConversionPre*.ndu", ".*DriveConversionPre.*\\.ndu$");

        // Accept-all is off, so this name filter is the only one offered; the caller decides on
        // multi-selection.
        return _showFileOpenDialog(arrOpenFiles, parent, strLastDirectory, bMultiSelection, false,
                fftFileList);
    }


    /**
     * Listener for an auto-commit toggle: when the user clears it while auto-commit applies, it
     * shows a warning and re-selects the button unless the dialog returns 16.
     */
    public static class AutoCommitHandler implements ActionListener {

        /**
         * Own resource manager, since the nested class is static and cannot reach the outer
         * _rscMgr.
         */
        JNfxResourceManager _resources = new JNfxResourceManager("SWInstallationWizard");

        private IFxCoreLogger _logger = null;

        /**
         * Stays false if a constructor returns early, which makes actionPerformed do nothing.
         */
        private boolean _initialized = false;
        private JToggleButton _button;
        private String _currentFlareRev;
        private String _installingFlarePkgRev;
        private boolean _needAutoCommitForR31 = false;
        /**
         * Message pattern formatted with the install revision as argument {0}.
         */
        private String _warningMsg;

        public AutoCommitHandler(JToggleButton button, String currentFlareRev,
                String installingFlarePkgRev) {
            // Looks up the matching configuration condition for the two revisions; in this
            // constructor the warning is a resource key and is resolved here.
            _logger = FxCoreLogManager.getCoreLogger(this);

            if (button == null) {
                _logger.error("Parameter button is null");
                return;
            }
            _button = button;

            if (currentFlareRev == null || currentFlareRev.isEmpty()) {
                _logger.error("Parameter currentFlareRev is null");
                return;
            }
            _currentFlareRev = currentFlareRev;

            // One-element arrays act as out parameters filled by metAutoCommitCondition.
            boolean[] needAutoCommit = { false };
            String[] warningMsg = { "" };

            if (metAutoCommitCondition(_currentFlareRev, installingFlarePkgRev, needAutoCommit,
                    warningMsg)) {
                _needAutoCommitForR31 = needAutoCommit[0];
                _installingFlarePkgRev = installingFlarePkgRev;
                _initialized = true;
                _warningMsg = _resources.getString(warningMsg[0]);
            }
        }

        // Use a new Constructor, when the condition values are provided
        public AutoCommitHandler(JToggleButton button, boolean needAutoCommit,
                String installFlareRev, String warningMsg) {
            // Takes a precomputed result and uses warningMsg as the message text itself, without a
            // resource lookup.
            _logger = FxCoreLogManager.getCoreLogger(this);

            if (button == null) {
                _logger.error("Parameter button is null");
                return;
            }
            _button = button;

            _needAutoCommitForR31 = needAutoCommit;
            if (_needAutoCommitForR31) {
                // An install revision is required only when auto-commit is needed, because it
                // fills the warning text.
                if (installFlareRev == null || installFlareRev.isEmpty()) {
                    _logger.error("Parameter installFlareRev is null");
                    return;
                }
                _installingFlarePkgRev = installFlareRev;
            }

            _warningMsg = warningMsg;

            _initialized = true;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Reacts only when the toggle has just become unselected; selecting it again needs no
            // confirmation.
            if (_initialized && _needAutoCommitForR31 && !_button.isSelected()) {
                if (JNfxMessageBox.showWarningMessage(
                        MessageFormat.format(_warningMsg, _installingFlarePkgRev),
                        _resources.getString("WIZARD_CANCEL_AUTO_COMMIT_WARNING_TITLE")) != 16) {
                    // Any answer other than 16 reverses the user's change by re-selecting the
                    // button.
                    _button.setSelected(true);
                }
            }
        }

        public static boolean metAutoCommitCondition(String currentFlareRev,
                String installFlareRev, boolean[] needAutoCommit) {
            // Overload for callers that do not need the warning key.
            return metAutoCommitCondition(currentFlareRev, installFlareRev, needAutoCommit, null);
        }

        public static boolean metAutoCommitCondition(String currentFlareRev,
                String installFlareRev, boolean[] needAutoCommit, String[] warningMsg) {
            // Null or empty out arrays are replaced by local ones so the method can still run, but
            // the caller then cannot read those results.
            if (needAutoCommit == null || needAutoCommit.length <= 0) {
                needAutoCommit = new boolean[1];
            }
            if (warningMsg == null || warningMsg.length <= 0) {
                warningMsg = new String[1];
            }

            needAutoCommit[0] = false;
            warningMsg[0] = "";

            // get conditionList from ColuConfig
            ArrayList<HashMap<String, String>> conditionList = (ArrayList) ColuConfigManager.getInstance()
                    .getNodeAttributeHashMapListByXPath("//AutoCommit/Condition");
            if (conditionList == null) {
                // No condition provided in ColuConfig
                FxCoreLogManager.getCoreLogger(SwInstallWizardHelper.class).warning(
                        "Since conditionList is null, auto-commit is disabled by default.");
                // Returns true with needAutoCommit[0] still false, so the first constructor
                // initializes the handler with auto-commit off.
                return true;
            }

            String fromFlare = "";
            String toFlare = "";

            // find the first condition matching both revisions
            for (int i = 0; i < conditionList.size(); i++) {
                HashMap<String, String> condition = conditionList.get(i);

                // Each condition holds fromRevisionRange, toRevisionRange and warningMsg; the
                // current revision must fall in the first range and the install revision in the
                // second. If only the second condition fits both, it sets true and supplies its
                // warning key, and later conditions are not checked.
                fromFlare = condition.get("fromRevisionRange");
                toFlare = condition.get("toRevisionRange");
                if (ConditionUtility.matchFlareRevRange(fromFlare, currentFlareRev)
                        && ConditionUtility.matchFlareRevRange(toFlare, installFlareRev)) {
                    needAutoCommit[0] = true;
                    warningMsg[0] = condition.get("warningMsg");
                    break;
                }
            }
            // Reached with or without a match; the outcome is carried in the out arrays, not in
            // the return value.
            return true;
        }
    }

    /**
     * Reads the file list saved for this wizard data through LocalSavedFileListAccessor.
     */
    public static List<File> getPreviouslySelectedFiles(SwInstallWizardData data) {
        return new LocalSavedFileListAccessor(data).getPreviouslySelectedFiles();
    }
}
