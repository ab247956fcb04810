/*
 * Confirmation step of the language package wizard. Each time it is shown, it rebuilds its panel
 * from the wizard data: the selected packages, an estimated duration in minutes and, on a dual CS
 * host, a warning. The task list behind that estimate is built here, chosen by host type, and each
 * task is given a display name from the resource manager. Moving forward stores the list in the
 * data model for the install step, and moving back clears it. setDataModel and setResources must
 * be called before updateDisplay, which reads both.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;

public class CheckPackageStep  extends JNfxWizardStep {
    private List<LanguagePackageTask> _taskList = null;
    private LanguagePackageWizardData _data = null;
    private JNfxResourceManager       _rscMgr = null;

    protected void jbInit() throws Exception {
        this.setLayout(new BorderLayout());
    }

    public void updateDisplay() {
        // From here the user can only confirm with Next or go back; Finish stays off.
        getWizardPanel().getWizardNavigator().setBackEnabled(true); 
        getWizardPanel().getWizardNavigator().setNextEnabled(true);
        getWizardPanel().getWizardNavigator().setFinishEnabled(false);
       
        // The whole display is rebuilt on every visit, so old components are dropped first;
        // without this, repeated visits would stack labels.
        this.removeAll();
        // Information about the selected language packages.
        String installedPackages = LanguagePackageUtil.formatLanguagePackages(
            _data.getLanguagePackageList());
        String installInfo = MessageFormat.format(
            _rscMgr.getString("SELECTED_LANG_PKG_INFO"),
            installedPackages);
        JLabel installInfoLabel = new JLabel(installInfo);
        
        // Rebuilt on each display, so a package selection changed after going back is picked up
        // here.
        _taskList = _initTaskList();
        _generateTaskNames();
        long estimation = _calculateTotalTime(_taskList);

        // Estimated duration of the operation, in minutes.
        JLabel estimationLabel = new JLabel(MessageFormat.format(
            _rscMgr.getString("ESTIMATED_TIME_INFO"),
            estimation));

        Box infoPanel = Box.createVerticalBox();
        infoPanel.add(installInfoLabel);
        infoPanel.add(Box.createVerticalStrut(30));
        infoPanel.add(estimationLabel);

        JLabel nextLabel =
            new JLabel(_rscMgr.getString("CONFIRMATION_NEXT"));


        this.add(infoPanel, BorderLayout.NORTH);
        this.add(nextLabel, BorderLayout.SOUTH);

        if (_data.getCutHost().isDualCS()) {
            JLabel warningLabel =
                new JLabel(_rscMgr.getString("CONFIRMATION_WARNING_INFO"));
            warningLabel.setIcon(ISiwConstants.WARNING_ICON);
            warningLabel.setVerticalTextPosition(JLabel.TOP);

            this.add(warningLabel, BorderLayout.CENTER);
        }
    }

    public void updateDataModel(boolean directForward) {
        if (directForward) {
            // Only a forward move hands the tasks to the data model; any other move sets the list
            // to null so no old list is left behind.
            _data.setTaskList(_taskList);
        } else {
            _data.setTaskList(null);
        }
    }


    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    @Override
    public void setDataModel(JNfxWizardData model) {
        _data = (LanguagePackageWizardData) model;
    }

    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }

    private List<LanguagePackageTask> _initTaskList() {
        if (_data.getCutHost().isDualCS()) {
            return LanguagePackageTask.dualCSTaskList(
                _data.getLanguagePackageList());
        } else {
            return LanguagePackageTask.singleCSTaskList(
                _data.getLanguagePackageList());
        }
    }

    private void _generateTaskNames() {
        for (LanguagePackageTask task : _taskList) {
            task.setName(_generateTaskName(task));
        }
    }

    /**
     * Builds the resource key TASK_<ID>_NAME from the upper-cased task id; for example, id "abc"
     * gives the key TASK_ABC_NAME.
     */
    private String _generateTaskName(LanguagePackageTask task) {
        StringBuilder builder = new StringBuilder();
        builder.append("TASK_");
        builder.append(task.getId().toUpperCase());
        builder.append("_NAME");

        return _rscMgr.getString(builder.toString());
    }

    /**
     * Adds up each task's estimated seconds and converts to whole minutes by integer division, so
     * 150 s in total yields 2, and anything under 60 s yields 0.
     */
    private long _calculateTotalTime(List<LanguagePackageTask> taskList) {
        long timeSumInSecond = 0;
        for (LanguagePackageTask task : taskList) {
            timeSumInSecond += 
                task.getProgress().getTimeEstimated().longValue();
        }            
        return timeSumInSecond / 60;
    }
}
