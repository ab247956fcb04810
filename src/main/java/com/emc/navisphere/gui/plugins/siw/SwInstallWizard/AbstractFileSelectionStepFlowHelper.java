/*
 * Runs the software install wizard's file-selection step. doUpdateDataModel saves the chosen
 * package names, checks that the packages can be installed, gathers file-selection warnings,
 * probes for rebootless rules and can refresh the planning info. It records the outcome in three
 * private flags, and doGetNext turns those flags into the names of the next steps, so the update
 * must run first. The nested utility's static helpers read and write the shared
 * SwInstallWizardData that the flow passes in.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.CelerraChecker;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.FileSelectionWarningEvaluatorFactory;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.IPackageWarningEvaluator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.WarningItem;
import com.emc.navisphere.gui.plugins.siw.common.FlareRevUtility;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class AbstractFileSelectionStepFlowHelper implements IStepFlowHelper {

    /**
     * Shared wizard model, handed to every nested helper call below; subclasses reach it directly.
     */
    protected SwInstallWizardData data;
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");

    /**
     * Set by checkFileSelectionWarnings in doUpdateDataModel; makes doGetNext add
     * "FileSelectionWarning".
     */
    private boolean _hasWarning = false;

    /**
     * Only true when the reboot is skipped and a rebootless rule set was found; doGetNext then
     * adds "RunRebootlessRules".
     */
    private boolean _hasRebootlessRules = false;
    // should let doGetNext() to return the error step,
    // if there is any installable check errors occur
    private boolean _bErrorOccurs = false;


    /**
     * The flags start false, so doGetNext called before doUpdateDataModel gives steps for a clean
     * selection.
     */
    public AbstractFileSelectionStepFlowHelper(SwInstallWizardData data) {
        this.data = data;
    }

    /**
     * Package names are saved before the installable check, so they are stored even when that
     * check fails.
     */
    protected void doUpdateDataModel(List<File> selectedFiles, List<String> originalFileNames, boolean validateSelections) {
        // save the current selected packages names
        FileSelectionStepFlowUtility.saveSelectedPkgNames(data, selectedFiles);
        //check selected packages are installable from their original names
        //the file names are got from the UI text fields,
        //whereas the selected packages many be renamed file names
        _bErrorOccurs = new InstallableChecker(data).checkInstallable(originalFileNames);
        // On failure the warning and rebootless flags keep their values from any earlier call, but
        // doGetNext ignores them once the error flag is set.
        if(_bErrorOccurs){
            return;
        }
        
        // need set _hasWarning before call doGetNext()
        _hasWarning = FileSelectionStepFlowUtility.checkFileSelectionWarnings(data, selectedFiles);

        // This probe is skipped when installable errors were found, since the method has already
        // returned.
        _hasRebootlessRules = FileSelectionStepFlowUtility.checkForRebootlessRules(data);

        // When false, the planning info keeps its previous file selection and no change detection
        // is done.
        if (validateSelections) {
            FileSelectionStepFlowUtility.updateFileSelection(data, selectedFiles, _hasRebootlessRules, true);
        }
    }

    /**
     * Order matters: "Error" stands alone and nothing else is added. Otherwise the list is an
     * optional "FileSelectionWarning", then either the reboot path or the rebootless path.
     * Example: warnings found, reboot required, a major upgrade from a rev below 04.31 and a
     * Celerra present gives ["FileSelectionWarning", "NeedsCelerraCheck", "RequiresSPReboot"].
     * With the reboot skipped, no warnings and no rebootless rules, the list is empty.
     */
    protected ArrayList<String> doGetNext() {
        ArrayList<String> strVec = new ArrayList<String>();
        if(_bErrorOccurs){
            strVec.add("Error");
            return strVec;
        }
        if (_hasWarning) {
            strVec.add("FileSelectionWarning");

        }
        if (!data.getSkipReboot()) {
            String flareRev = data.getFlareRev();
            String oeRev = RuleUtilities.getSelectedOeRevision(data.getRuleMgr().getRuleHelper().getUserSelectedPackageList());
            // The Celerra check is only run for a major upgrade whose current flare rev is below
            // 04.31.000.0.0.
            if(SwInstallUtility.isFlareMajorVersionUpgrade(flareRev, oeRev)
                && FlareRevUtility.isFlareRevInRange(flareRev, "<04.31.000.0.0")){
                data.checkCelerraAttached();
                CelerraChecker.Result result = data.getCelerraCheckResult();
                // An uncertain MIGHT_HAVE_CELERRA result is treated like a confirmed Celerra.
                if (result==CelerraChecker.Result.HAS_CELERRA
                        ||result==CelerraChecker.Result.MIGHT_HAVE_CELERRA){
                    strVec.add("NeedsCelerraCheck");
                }
            }
            strVec.add("RequiresSPReboot");
        } else if (_hasRebootlessRules) {
            strVec.add("RunRebootlessRules");
        }

        return strVec;
    }

    @Override
    public String getPrevious(boolean bUpdateDataModel) {
        // Backward navigation is not supported by this helper; any call throws.
        throw new UnsupportedOperationException();
    }

    protected static class FileSelectionStepFlowUtility {

        public static final void updateFileSelection(SwInstallWizardData data,
                                            List<File> selFiles,
                                            boolean bHasRebootlessRules,
                                            boolean bUpdatePlanningInfo) {
            // A fresh info object is built on each call and replaces the old one on the planning
            // info below.
            SWInstallPlanningInfo.FileSelectionInfo fileSelectionInfo = new SWInstallPlanningInfo.FileSelectionInfo();

            fileSelectionInfo.requiresSPReboot = !data.getSkipReboot();
            fileSelectionInfo.requiresMultiPartNDU = data.bIsMultiPartNDU;
            // A saved count of zero is stored as 1, so the planning info never records zero
            // packages.
            if (data.totalNumOfPkgs == 0) {
                // no package count saved; count as a single package
                fileSelectionInfo.totalNumOfPkgs = 1;
            }
            else {
                fileSelectionInfo.totalNumOfPkgs = data.totalNumOfPkgs;
            }
            boolean fileSelectionsChanged = false;

            SWInstallPlanningInfo pi = data.getPlanningInfo(data.getSysId());
            SWInstallPlanningInfo.FileSelectionInfo oldFileSelectionInfo = pi.fileSelectionInfo;

            // If there is no earlier selection or selFiles is null, the new info gets no file
            // entries and the selection counts as unchanged.
            if (oldFileSelectionInfo != null && selFiles != null) {
                // determine if the selected file paths are changed
                if (oldFileSelectionInfo.fileSelections.size() == selFiles.size()) {

                    // With equal sizes, the selection counts as changed only when some old path
                    // matches no new path, ignoring case.
                    for (int i = 0; i < oldFileSelectionInfo.fileSelections.size(); i++) {
                        SWInstallPlanningInfo.FileInfo info = (SWInstallPlanningInfo.FileInfo) oldFileSelectionInfo.fileSelections.get(i);

                        boolean found = false;
                        for (File f : selFiles) {
                            // case insensitive path compare
                            if (info.path.equalsIgnoreCase(f.getPath())) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            fileSelectionsChanged = true;
                            break;
                        }
                    }
                }
                else {
                    // A different number of files always counts as a change.
                    fileSelectionsChanged = true;
                }

                // Entries are added in the order of selFiles.
                for (File f : selFiles) {
                    String path = f.getPath();
                    SWInstallPlanningInfo.FileInfo fileInfo = new SWInstallPlanningInfo.FileInfo(path);
                    fileSelectionInfo.addFileSelection(fileInfo);
                }
            }

            // True only when the reboot is skipped and no rebootless rules were found.
            boolean planningRulesCompleted = data.getSkipReboot() && !bHasRebootlessRules;

            // Set the new file selection info on the planning info before updating it further
            pi.fileSelectionInfo = fileSelectionInfo;
            data.setSWInstallPlanningInfo(pi);

            if (fileSelectionsChanged) {
                // A changed file set clears the selections already held by the planning info.
                pi.clearSelections();
            }

            // Mark planning end state if planning rules are completed.
            if (planningRulesCompleted) {
                pi.planningRulesInfo.setRulesCompleted(true);
            }

            // Update flow control
            if (bUpdatePlanningInfo) {
                // Passes the change flag and completion state so the wizard's flow control can
                // react to them.
                data.setPlanningFileSelectionInfo(fileSelectionInfo, fileSelectionsChanged, planningRulesCompleted);
            }
        }

        /**
         * Returns true when any warning was added during this call.
         */
        public static final boolean checkFileSelectionWarnings(SwInstallWizardData data, List<File> selFiles) {
            boolean hasWarning = false;

            // Clearing first stops warnings from earlier calls from piling up. On FC hardware the
            // list is left empty, which is why the early return gives false.
            data.removeAllFileSelectionWarnings();

            //The file selection warnings are not applicable for FC hardware.
            if (data.getRuleMgr().getRuleHelper().isFCHardware()) {
                return false;
            }

            //check UPF file exist
            for (File f : selFiles) {
                // The name is lower-cased before the UPF test, so the check ignores case.
                String path = f.getName().toLowerCase();
                if (BundleFileHelper.isUPFFile(path)) {
                    WarningItem item = new WarningItem(
                            _rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_UPF_WARNING_TITLE"),
                            _rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_UPF_WARNING_DETAIL"));
                    data.addFileSelectionWarning(item);
                    // At most one UPF warning is added, however many UPF files are selected.
                    break;
                }
            }

            Vector packageList = data.getRuleMgr().getRuleHelper().getUserSelectedPackageList();
            // Each evaluator checks the user-selected package list and adds at most one warning.
            for (IPackageWarningEvaluator evaluator : FileSelectionWarningEvaluatorFactory.createEvaluators(data)) {
                WarningItem item = evaluator.getWarningItem(packageList);
                if (item != null) {
                    data.addFileSelectionWarning(item);
                }
            }

            if (data.getEngineeringMode() && checkForInstallFileEnablerOnBlockOnlySystem(data)) {
                WarningItem warningItem = new WarningItem(_rscMgr.getString("WIZARD_FILESELECTION_INSTALL_FILE_ENABLER_ON_BLOCK_TITLE"), _rscMgr.getString("WIZARD_FILESELECTION_INSTALL_FILE_ENABLER_ON_BLOCK_DETAIL"));
                data.addFileSelectionWarning(warningItem);
            }

            // Counts the UPF, evaluator and file-enabler warnings gathered above.
            if (data.getAllFileSelectionWarning().size() > 0) {
                hasWarning = true;
            }

            return hasWarning;
        }

        /**
         * Only base file names are saved, without directories. A null list saves an empty vector.
         */
        public static final void saveSelectedPkgNames(SwInstallWizardData data, List<File> selFiles) {
            Vector<String> selectedPkgs = new Vector<String>();
            if (selFiles != null) {
                for (File f : selFiles) {
                    selectedPkgs.add(f.getName());
                }
            }

            // save the selected packages
            data.setSelectedPkgs(selectedPkgs);
        }

        public static final boolean checkForRebootlessRules(SwInstallWizardData data) {
            boolean bHasRebootlessRules = false;

            // With a reboot planned, rebootless rules do not apply, so no rule manager is created.
            if (!data.getSkipReboot()) {
                return false;
            }

            IRuleMgr ruleMgr = RuleMgrFactory.CreateRebootlessRuleMgr(data.getSubsystems());

            // Run the rebootless rules based on the engineering mode.
            ruleMgr.setEngMode(data.getEngineeringMode());

            // Any non-null result for the "rebootless"/"all" lookup counts as having rebootless
            // rules.
            if (ruleMgr.getLatestRules("rebootless", "all") != null) {
                bHasRebootlessRules = true;
            }

            return bHasRebootlessRules;
        }


        /**
         * Checks whether a file enabler package is selected on a block only system.
         * 
         * @param data
         * @return true if a selected package is a file enabler on a block only system.
         */
        public static boolean checkForInstallFileEnablerOnBlockOnlySystem(SwInstallWizardData data) {
            // Systems that are not block-only never trigger this warning.
            if (!ScopeUtility.isBlockComponentOnly(data.getScope())) {
                return false;
            }
            Vector vPkg = data.getRuleMgr().getRuleHelper().getUserSelectedPackageList();
            // Returns at the first file-enabler package. An exception on one package is logged,
            // and the loop moves on to the next.
            for (Object obj : vPkg) {
                JEV_NDUSoftwarePackage pi = JEV_NDUSoftwarePackageFactory.Create((INaviObject)obj);
                JEV_NDUSoftwarePackage pkgInfo = null;
                try {
                    pkgInfo = pi;
                    if (BundleFileHelper.isFileEnabler(pkgInfo.Name())) {
                        return true;
                    }

                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception occured" + ex.toString(), "FileSelectionStepFlowUtility.checkForInstallFileEnablerOnBlockOnlySystem()");
                }
            }
            return false;
        }

    }

}
