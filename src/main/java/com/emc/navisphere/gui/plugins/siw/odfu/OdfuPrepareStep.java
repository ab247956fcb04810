package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.task.ITask;
import com.emc.navisphere.gui.plugins.siw.common.task.ITaskListener;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskFinishedInfo;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskPausedInfo;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskStartedInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.task.DownloadTask;
import com.emc.navisphere.gui.plugins.siw.odfu.task.NduRuleTask;
import com.emc.navisphere.gui.plugins.siw.odfu.task.OdfuDryRunTask;
import com.emc.navisphere.gui.plugins.siw.odfu.task.OdfuPrepareTask;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * Prepares the disk firmware upgrade: downloads the firmware chosen from the support site (when
 * the upgrade takes it from there), runs the array's rules for an upgrade without reboot and
 * qualifies each applicable firmware file against the disks with a trial run on the array
 * (OdfuPrepareTask with its sub tasks). The trial run results go to the wizard data, where the
 * firmware selection step reads them; Next is enabled once the tasks finished and may continue.
 */
public class OdfuPrepareStep extends JNfxWizardStep implements ITaskListener
{
    private JNfxResourceManager _rscMgr = null;
    private ODFUWizardData _data = null;
    private OdfuPrepareTask _prepareTask = null;
    private JLabel _continueLabel = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    protected void jbInit()
    {
        setLayout(new BorderLayout());
        _continueLabel = new JLabel(_rscMgr.getString("ODFU_PREPARE_STEP_NAVI_CONTINUE"));
        _continueLabel.setVisible(false);
        add(_continueLabel, BorderLayout.SOUTH);
    }

    /**
     * Going forward starts the tasks again (the firmware on the array may have changed); coming
     * back from a later step keeps the results.
     */
    public void updateDisplay()
    {
        _data.getWizardNavigator().setNextEnabled(false);
        if (_prepareTask != null && !_data.getDryRunResults().isEmpty())
        {
            _data.getWizardNavigator().setNextEnabled(true);
            return;
        }
        if (_prepareTask != null)
        {
            remove(_prepareTask.getDisplayable());
        }
        List<ITask> tasks = new ArrayList<ITask>();
        if (_data.getUpgradeType() == ODFUWizardData.UpgradeType.INSTALL_FROM_POWERLINK
            && !_data.getDownloadUpfFiles().isEmpty())
        {
            tasks.add(new DownloadTask(_data));
        }
        tasks.add(new NduRuleTask(_data.getSubsystem()));
        tasks.add(new OdfuDryRunTask(_data));
        _prepareTask = new OdfuPrepareTask(tasks);
        _prepareTask.addTaskListener(this);
        _continueLabel.setVisible(false);
        add(_prepareTask.getDisplayable(), BorderLayout.CENTER);
        revalidate();
        repaint();
        _prepareTask.start();
    }

    public void updateDataModel(boolean forward)
    {
    }

    public void onTaskStarted(ITask task, TaskStartedInfo info)
    {
        _data.getWizardNavigator().setNextEnabled(false);
    }

    public void onTaskPaused(ITask task, TaskPausedInfo info)
    {
        _logger.warning("The preparation of the disk firmware upgrade paused at " + task.taskTitle());
    }

    public void onTaskFinished(ITask task, TaskFinishedInfo info)
    {
        boolean canContinue = info.canContinue() && !_data.getDryRunResults().isEmpty();
        _continueLabel.setVisible(canContinue);
        _data.getWizardNavigator().setNextEnabled(canContinue);
    }

    public void setDataModel(JNfxWizardData data)
    {
        _data = (ODFUWizardData) data;
    }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }
}
