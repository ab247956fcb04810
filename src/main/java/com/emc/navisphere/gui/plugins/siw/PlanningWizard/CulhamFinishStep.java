/*
 * Shows the last page of the Culham planning wizard and chooses its text and buttons from the data
 * model's concatenated-file flag. When that flag is set and the wizard finishes, it hands the
 * wizard window and the selected package names to the data model's callback. setDataModel must
 * precede jbInit, because jbInit takes the navigator from the data, and setResources must precede
 * updateDisplay.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockPrepareCompletionInfo;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JLabel;

public class CulhamFinishStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private CulhamBlockPlanningWizardData _data = null;
    private WizardNavigator _nav = null;

    protected void jbInit() {
        setLayout(new BorderLayout());
        _nav = _data.getWizardNavigator();
    }

    public void setResources(JNfxResourceManager rscMgr) {
        _rscMgr = rscMgr;
    }

    public void updateDisplay() {
        // Clears the previous label so repeated visits do not stack descriptions; revalidate and
        // repaint then show the new one.
        removeAll();
        JLabel description = null;

        // With file preparation, Next and Cancel are enabled and Finish is disabled; in the
        // block-only case, Finish is the only one of these three buttons enabled.
        if (_data.isConcatFilePreparation()) {
            description = new JLabel(_rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION_WITH_FILE"));
            _nav.setNextEnabled(true);
            _nav.setFinishEnabled(false);
            _nav.setCancelEnabled(true);
        } else {
            description = new JLabel(_rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION_BLOCK_ONLY"));
            _nav.setNextEnabled(false);
            _nav.setFinishEnabled(true);
            _nav.setCancelEnabled(false);
        }

        add(description, BorderLayout.NORTH);
        revalidate();
        repaint();
    }

    public void updateDataModel(boolean backwardNext){
    }

    /**
     * Returns null in every case; the only side effect is the completion notice, sent when finish
     * is true, the concat flag is set and a callback exists.
     */
    public String getNext(boolean finish){
        if (finish && _data.isConcatFilePreparation()){
            INaviToolCallback callback = _data.getNaviToolCallback();

            if (callback != null){
                callback.notifyComplete(true, new BlockPrepareCompletionInfo(getWizardPanel(),
                        _data.getSelectedPackageFilename()));
            }
        }

        return null;
    }

    public void setDataModel(JNfxWizardData dataModel) {
        _data = (CulhamBlockPlanningWizardData)dataModel;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Holds the wizard window and package list exactly as passed in, without copying them, for the
     * callback's consumer.
     */
    private static class BlockPrepareCompletionInfo implements
            ICulhamBlockPrepareCompletionInfo {
        private JNfxWizard _wizard;
        private List<String> _selectedPkgs;

        public BlockPrepareCompletionInfo(JNfxWizard wizard,
                                          List<String> selectedPkgs){
            _wizard = wizard;
            _selectedPkgs = selectedPkgs;
        }

        public JNfxWizard getCulhamBlockPrepareWindow() {
            return _wizard;
        }

        /**
         * @return List
         */
        public List<String> getSelectedBlockPackages(){
            return _selectedPkgs;
        }
    }
}
