package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Task to process rules within a bundle.
 */
public class UpdateRuleTask {

    private IRuleMgr _ruleMgr = null;
    
    private JNfxResourceManager _rscMgr;
    
    /**
     * The language files coming from the bundle.
     */
    private ArrayList<File> _langFilesForUpdatedRules;

    /**
     * The rules files coming from the bundle.
     */
    private ArrayList<File> _ruleFilesForUpdateRules;

    /**
     * Constructor. 
     * @param ruleMgr - Rule manager
     */
    public UpdateRuleTask(IRuleMgr ruleMgr) {
        _rscMgr = new JNfxResourceManager("SIWCommon");
        
        // These lists are only ever appended to. A second execute on the same instance keeps the
        // files found by earlier calls.
        _langFilesForUpdatedRules = new ArrayList<File>();
        
        _ruleFilesForUpdateRules = new ArrayList<File>();

        _ruleMgr = ruleMgr;
    }
    
    /**
     * Extract all the bundle files and see if there are updated
     * rules files/language resource file in them. If so, save them
     *  for update rules later.
     *  
     * @param bundleFileList The local bundle files.
     */
    private void _initRuleAndLangFilesFromBundle(List<String> bundleFileList) {
        // A null or empty list skips only the bundles; the directory is still scanned.
        if (bundleFileList == null || bundleFileList.isEmpty()) {
            return;
        }

        for (String bundleFile : bundleFileList) {
            boolean success = BundleFileHelper.getRulesFileFromBundleFile(
                    bundleFile,
                    _ruleFilesForUpdateRules,
                    _langFilesForUpdatedRules);

            // A bundle that fails is logged, and the remaining bundles are still processed.
            if (!success) {
                JNfxLog.ERROR("Unable to extract rules from " + bundleFile, "UpdateRuleTask._initRuleAndLangFilesFromBundle()");
            }
        }
    }

    /**
     * Walks through the given directory to
     * find rule files and language resource file for updating.
     * 
     * @param dir The given directory.
     */
    private void _initRuleAndLangFilesFromDir(String dir) {
        int ruleFiles = BundleFileHelper.getNumRuleFilesInDir(dir);

        // Only a directory with at least one rule file is read, so language files in a directory
        // without rules are ignored.
        if (ruleFiles > 0) {
            boolean success = BundleFileHelper.getRulesFileFromDir(
                    dir,
                    _ruleFilesForUpdateRules,
                    _langFilesForUpdatedRules);

            if (!success) {
                JNfxLog.ERROR("Unable to update rules from " + dir, "UpdateRuleTask._initRuleAndLangFilesFromDir()");
            }
        }
    }

    /**
     * progMonitor must not be null. Rules come from the bundles first, then from the directory.
     */
    public void execute(List<String> bundleFileList, String dir, IProgressMonitor progMonitor) {
        _initRuleAndLangFilesFromBundle(bundleFileList);
        
        _initRuleAndLangFilesFromDir(dir);
        
        // The maximum is one step per rule file. A file that fails is logged and adds no step, so
        // the bar can end short of the maximum.
        progMonitor.setMaxProgress(_ruleFilesForUpdateRules.size());
        
        progMonitor.updateProgressMessage(
                _rscMgr.getString("UPDATE_RULES_PROGRESS_MESSAGE"), false);
        
        // Add rules in update rules files into the rule manager.
        for (int fileInd = 0; fileInd < _ruleFilesForUpdateRules.size(); fileInd++) {
            File file = _ruleFilesForUpdateRules.get(fileInd);
            try {
                _ruleMgr .addRules(file);
                progMonitor.addToProgress(1);

            } catch (Exception exception) {
                JNfxLog.ERROR("Exception in updating rules " + exception.toString(), "UpdateRuleTask.updateRules()");
            }
        }

        // If necessary, update the language files.
        if (_langFilesForUpdatedRules.size() > 0) {
            File[] keyFiles = new File[_langFilesForUpdatedRules.size()];
            keyFiles = _langFilesForUpdatedRules.toArray(keyFiles);
            
            RuleHelper ruleHelper = _ruleMgr.getRuleHelper();
            if (ruleHelper != null) {
                ruleHelper.getSIWRulesRscMgr()
                    .updateLangFiles(keyFiles);
            }
        }
    }
}
