/*
 * Shows two titled progress bars for the language package installation: one for the task now
 * running and one for the whole run. Each bar has a remaining-time title and a hidden red label
 * for a task that runs longer than expected. Both bars read times straight from the tasks'
 * progress data, so each update recomputes from the shared task list rather than keeping its own
 * counts. populateGUI must be called once after construction to create the bars. After that,
 * updateGUI, called for each controller event, switches the current task when the event carries
 * one and refreshes both bars.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus.SMSUtility;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Task;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.LoggerFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

/**
 * This class is the progress panel gives the installation progress
 * information to the user.
 */
public class InstallProgressPanel extends JPanel
    implements IUpdateGUIListener {
    /**
     * Never null or empty, as the constructor enforces, so index 0 is always valid.
     */
    private List<LanguagePackageTask> _taskList;
    private TaskProgressBar _taskProgress;
    private OverallProgressBar _overallProgress;

    /**
     * Task shown by the task bar; it starts at the first task and then follows the task carried by
     * events.
     */
    private Task _currentTask;


    private JNfxResourceManager _resourceManager;
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);


    /**
     * Constructor of the UI.
     * @param taskList
     *       The task list.
     * @param rscMgr
     *       The resource manager.
     */
    public InstallProgressPanel(List<LanguagePackageTask> taskList,
                                JNfxResourceManager rscMgr) {
        // Rejected at once, with a severe log entry and an IllegalArgumentException, because
        // populateGUI reads the first task.
        if (taskList == null || taskList.isEmpty()) {
            _logger.severe("The language pack install task list " +
                           "should not be empty!");
            throw new IllegalArgumentException("taskList is null or empty.");
        }

        _taskList = taskList;
        _resourceManager = rscMgr;
        // Two rows: the task bar above the overall bar, in the order populateGUI adds them.
        setLayout(new GridLayout(2, 1));
        this.setMaximumSize(this.getPreferredSize());
    }

    /**
     * Populates the GUI from the existing task list.
     */
    public void populateGUI() {
        // Keeps a current task already set by an event; otherwise it starts at the first task.
        if (_currentTask == null) {
            _currentTask = _taskList.get(0);
        }
        _taskProgress = new TaskProgressBar();
        this.add(_taskProgress);
        _taskProgress.update();
        
        // calculate the estimated time
        int overallEstTime = 0;
        // The overall estimate is the sum of each task's estimate, fixed at this point; for
        // example, tasks of 120 and 300 give 420.
        for (Task task : _taskList) {
            overallEstTime += task.getProgress().getTimeEstimated().intValue();
        }
        
        _overallProgress = new OverallProgressBar(overallEstTime);
        this.add(_overallProgress);
        _overallProgress.update();
    }

    // IUpdateGUIListener
    @Override
    public void updateGUI(UpdateGUIEvent e) {
        // set the current task when the event carries a task.
        Object source = e.getDataObject();
        // Events without a task still refresh both bars, using the previous current task.
        if (source instanceof Task) {
            _currentTask = (Task) source;
        }
        _taskProgress.update();
        _overallProgress.update();
        // event type 6: the task takes longer than expected
        if (6 == e.getEventType()) {
            _taskProgress.showTaskTooLongLabel(true);
        } else {
            // Any other event type hides the label again, so it shows only after a type 6 event
            // and until the next event of another type.
            _taskProgress.showTaskTooLongLabel(false);
        }

        this.repaint();
    }


    /**
     * Progress bar of the currently running task.
     */
    private class TaskProgressBar extends InstallProgressBar {
        private String _timeRemainingText =
            _resourceManager.getString("PM_TASK_TIME_REMAINING");

        @Override
        public void update() {
            ProgressType progress = _currentTask.getProgress();
            int estimatedTime      = progress.getTimeEstimated().intValue();
            int elapsedTime        = progress.getTimeElapsed().intValue();
            // Goes negative once elapsed passes the estimate; for example, 60 estimated and 90
            // elapsed gives -30.
            int remainingTime      = estimatedTime - elapsedTime;

            // Update title
            MessageFormat msgFormat = new MessageFormat(_timeRemainingText);
            // The remaining time is multiplied by 1000 before formatting, and the task name and
            // that time fill the resource pattern.
            Object[] msgArgs =
                {_currentTask.getName(),SMSUtility.processTime(remainingTime * 1000)};
            this.setTitle(msgFormat.format(msgArgs));
            // A zero estimate becomes 1 so the bar has a nonzero range; the title above was
            // already built from the original value.
            estimatedTime = (estimatedTime == 0) ? 1 : estimatedTime;
            this.setProgressMax(estimatedTime);
            this.setProgressValue(elapsedTime);
        }
    }

    private class OverallProgressBar extends InstallProgressBar {
        private String _upgradeTimeRemainingText =
            _resourceManager.getString("PM_UPGRADE_TIME_REMAINING");
        private int _estimatedOveralltime;

        public OverallProgressBar(int estimatedOverallTime) {
            _estimatedOveralltime = estimatedOverallTime;
        }

        @Override
        public void update() {
            // Elapsed time is summed over all tasks on every update; for example, a finished task
            // at 120 and a running one at 45 give 165.
            int elapsedTime = 0;
            for (Task task : _taskList) {
                elapsedTime += task.getProgress().getTimeElapsed().intValue();
            }
            // Measured against the fixed estimate from populateGUI; for example, 420 - 165 = 255.
            int remainingTime      = _estimatedOveralltime - elapsedTime;

            // Update title
            MessageFormat msgFormat =
                new MessageFormat(_upgradeTimeRemainingText);
            Object[] msgArgs = {SMSUtility.processTime(remainingTime * 1000)};
            
            this.setTitle(msgFormat.format(msgArgs));
            this.setProgressMax(_estimatedOveralltime);
            this.setProgressValue(elapsedTime);
        }
    }


    /**
     * This class is the base class of the install progress bar.
     */
    private abstract class InstallProgressBar extends JPanel {
        private JProgressBar    _progressBar;
        private TitledBorder    _border;
        private JLabel          _taskTooLongLabel;

        /**
         * The title starts empty until a subclass's update fills it, and the too-long label sits
         * above the bar, hidden at first.
         */
        public InstallProgressBar() {
            this.setLayout(new BorderLayout());
            _border = BorderFactory.createTitledBorder("");
            this.setBorder(_border);

            // create the TaskTooLong label
            _taskTooLongLabel = new JLabel(
               _resourceManager.getString("TASK_TIME_LONGER_THAN_EXPECTED"));
            _taskTooLongLabel.setForeground(Color.RED);
            _taskTooLongLabel.setVisible(false);
            this.add(_taskTooLongLabel, BorderLayout.NORTH);
            
            _progressBar = new JProgressBar();
            // The minimum is fixed at 0; subclasses set the maximum and the value, and the painted
            // string shows the percentage.
            _progressBar.setMinimum(0);
            _progressBar.setStringPainted(true);
 
            this.add(_progressBar, BorderLayout.SOUTH);
            this.revalidate();
            this.repaint();
        }

        public void setTitle(String text) {
            _border.setTitle(text);
        }

        public void setProgressMax(int maxValue) {
            _progressBar.setMaximum(maxValue);
        }

        public void setProgressValue(int value) {
            _progressBar.setValue(value);
        }

        /**
         * Revalidated because showing or hiding the label changes the panel's height.
         */
        public void showTaskTooLongLabel(boolean visible) {
            _taskTooLongLabel.setVisible(visible);
            this.revalidate();
            this.repaint();
        }

        /**
         * Recomputes the title, maximum and value from the current task data.
         */
        public abstract void update();
    }
}
