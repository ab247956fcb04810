/*
 * Shows the upgrade tasks as rows in a scrollable grid, each with its name, a status icon button
 * and a retry button, above a pane with the selected task's description and failure. The
 * constructor sizes the per-row arrays from the data store's task list. populateGUI then builds
 * the rows and the header and refreshes. refreshGUI restyles every row from its task's status.
 * Status events from GetUpgradeTaskStatusJob, clicks on an icon button and clicks on retry each
 * update the current or detail task and then call refreshGUI; retry also asks the SMS to restart
 * the upgrade.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskStatusJob;
import com.emc.celerra.gui.plugins.cut.common.MessagePane;
import com.emc.celerra.jaxb.MessageType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

/**
 * This class implements GUI necessary for showing the detail information for
 * SMS tasks
 */
public class DetailMode implements IUpdateGUIListener {
    private JNfxResourceManager _rscMgr = null; // Resource Manager
    private JPanel _detailModeContainer;

    private JPanel _stepPanel;

    private JPanel _unScrollMenu;

    private JScrollPane _stepScrollPane;
    private JScrollPane _infoScrollPane;

    private JSplitPane _jSPDetailMode;

    /**
     * _stepLabel, _detailsButton and m_retryButton are parallel arrays indexed by the task's
     * position in m_tasks, and the buttons carry that index as their action command.
     */
    private JLabel _stepLabel[];

    private JLabel _step;

    private JLabel _details;

    private JLabel _retryLabel;

    private JButton _detailsButton[];

    private JButton m_retryButton[];

    private TaskDetailsPane m_taskDetailPane = new TaskDetailsPane();

    /**
     * Shared, mutable constraints reused by every row helper; GridBagLayout keeps its own copy on
     * each add, so each helper sets gridx, gridy, fill, anchor and insets itself before adding.
     */
    private GridBagConstraints _gBc = new GridBagConstraints();

    private Font _currentFont = (new JPanel()).getFont();

    /**
     * Bold copy of the default panel font, used for the column headings and for the name of a
     * running task.
     */
    private Font _headingFont = new Font(_currentFont.getFontName(), Font.BOLD,
            _currentFont.getSize());

    private DetailsButtonListener _dBL = new DetailsButtonListener();

    private RetryActionListener m_retryListener = new RetryActionListener();
    
    private static final int LABEL_STATUS_COL = 0;
    private static final int ICON_STATUS_COL = 1;
    private static final int BUTTON_INFO_COL = 2;
    private static final double DIVIDER_LOCATION = 0.75;
    private static final double RESIZE_WEIGHT = 0.5;

    /**
     * Task most recently reported by a status job; refreshGUI compares it by identity against the
     * entries of m_tasks.
     */
    private Task m_currentTask;

    /**
     * Task whose details are shown in the lower pane, or null until a row is chosen or a task
     * fails; its row's button gets the lowered border.
     */
    private Task m_detailTask;

    private SMS m_sms;

    private List m_tasks;

    /**
     * Maps a status string to its row icon; lookups here are case-sensitive, unlike the status
     * comparisons in refreshGUI.
     */
    private HashMap<String, ImageIcon> m_iconMap;

    private final JNfxResourceManager _commonRscMgr;

    /**
     * The lowered border marks the row whose details are open, and the raised one marks all other
     * rows; both instances are shared by every button.
     */
    private static final Border s_loweredBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);

    private static final Border s_raisedBorder = new BevelBorder(BevelBorder.RAISED); 

    /**
     * Constructor
     * 
     * @param sms the SMS instance in which the task statuses are presented
     * 
     * @param dataStore contains tasks which we will present here
     * 
     * @param rscMgr Resource manager instance to retrieve embedded text
     */
    public DetailMode(SMS sms, CelerraDataStore dataStore, JNfxResourceManager rscMgr) {
        // Second resource bundle, used for the icons and the welcome text, while rscMgr supplies
        // the labels and tooltips.
        _commonRscMgr = new JNfxResourceManager ("CelerraSMSRsc");
        m_sms = sms;
        m_tasks = dataStore.getTasks();
        _rscMgr = rscMgr;
        initIconMap();
        final int numOfTasks = m_tasks.size();
        // The task list must hold at least one task, since the first becomes the initial current
        // task. The arrays are only allocated here and filled by populateGUI, which must run
        // before refreshGUI or updateGUI.
        m_currentTask = (Task) m_tasks.get(0);
        m_detailTask = null;
        _detailsButton = new JButton[numOfTasks];
        m_retryButton = new JButton[numOfTasks];
        _stepLabel = new JLabel[numOfTasks];
        _stepScrollPane = new JScrollPane();
        _stepScrollPane.getViewport().setBackground(Color.white);
        _stepScrollPane
                .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        _stepScrollPane
                .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        _stepScrollPane.getVerticalScrollBar().setUnitIncrement(21);
        _infoScrollPane = new JScrollPane();
        _infoScrollPane.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        _jSPDetailMode = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                _stepScrollPane, _infoScrollPane);
        _jSPDetailMode.setDividerLocation(DIVIDER_LOCATION);
        // A proportional divider location only takes effect once the split pane has a size, so
        // this listener sets it again on the first resize with a nonzero height and then removes
        // itself, leaving later placement to the user and the resize weight.
        _jSPDetailMode.addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent ce)
        {
            if (_jSPDetailMode.getHeight() > 0)
            {
                _jSPDetailMode.setDividerLocation(DIVIDER_LOCATION);
                _jSPDetailMode.removeComponentListener(this);
            }
        }});
        // Extra height from a resize is split equally between the step list and the detail pane.
        _jSPDetailMode.setResizeWeight(RESIZE_WEIGHT);
        _stepPanel = new JPanel();
        _detailModeContainer = new JPanel(new BorderLayout());
        // Start with the welcome text until a task is selected.
        m_taskDetailPane.reset();
    }

    /**
     * Initialize step labels, detail buttons, their actionListener, text area,
     * variables of the gridBagLayouts and add panel to main container panel
     */
    public void populateGUI() {
        // Rows must exist before the header, because the header sizes its retry column from the
        // first retry button and the dummy row reads every step label's width.
        _initStepPanel();
        _setColumnHeader();
        _stepScrollPane.getViewport().add(_stepPanel, BorderLayout.CENTER);
        _infoScrollPane.getViewport().add(m_taskDetailPane);
        _detailModeContainer.add(_jSPDetailMode, BorderLayout.CENTER);
        // refreshGUI needs the buttons and the retry heading created above.
        refreshGUI();
        _stepPanel.setName("UG_SMS_DetailMode_PNL_StepPanel");
        m_taskDetailPane.setName("UG_SMS_DetailMode_TXAm_taskDetailPane");
        _stepScrollPane.setName("UG_SMS_DetailMode_SCP_StepScrollPane");
        _infoScrollPane.setName("UG_SMS_DetailMode_SCP_InfoScrollPane");
        _jSPDetailMode.setName("UG_SMS_DetailMode_SPP_SplitPane");
    }
    
    /**
    * This method should be called whenever the info in the data store 
    * changes.  It will refresh each row of the detail mode display.
    */
    public void refreshGUI() {
        boolean anyRetry = false;
        for (int i = 0; i < m_tasks.size(); i++) {
            Task t = (Task) m_tasks.get(i);
            String status = t.getStatus();
            // A task with no status yet is drawn as not run.
            if (status == null) {
                status = "not_run";
            }
            ImageIcon icon = m_iconMap.get(status);
            // Statuses outside the four map keys fall back to the check box icon, including
            // differently cased ones: "FAILED" gets the check box icon here but still shows the
            // retry button below.
            if (icon == null) {
                icon = _commonRscMgr.getIcon("CHECKBOX_ICON");
            }
            _detailsButton[i].setIcon(icon);
            
            // Only failed rows show retry, so the button disappears as soon as the status changes.
            boolean enableRetry = status.equalsIgnoreCase("failed");
            m_retryButton[i].setVisible(enableRetry);
            // This header label is shared by all rows, so after the loop it is shown when any
            // row shows a retry button.
            anyRetry = anyRetry || enableRetry;

            // Only the running task's name is bold, and every other status resets the font, so a
            // row loses the bold once it stops running. Succeeded, failed and all other statuses
            // each get their own tooltip.
            if (status.equalsIgnoreCase("running")) {
                _stepLabel[i].setFont(_headingFont);
            } else {
                if (status.equalsIgnoreCase("succeeded")) {
                    _stepLabel[i].setFont(_currentFont);
                    _detailsButton[i].setToolTipText(_rscMgr
                            .getString("DETAIL_TASK_SUCCESS_TOOLTIP_TEXT"));
                } else {
                    if (status.equalsIgnoreCase("failed")) {
                        _stepLabel[i].setFont(_currentFont);
                        _detailsButton[i].setToolTipText(_rscMgr
                            .getString("DETAIL_TASK_FAILURE_TOOLTIP_TEXT"));
                    } else {
                        _stepLabel[i].setFont(_currentFont);
                        _detailsButton[i].setToolTipText(_rscMgr
                                .getString("SMS_DETAIL_BUTTON_TOOL_TIP"));
                    }
                }
            }
            
            // Identity comparison, so the lowered border follows the exact Task object that was
            // chosen.
            if (t == m_detailTask) {
                _detailsButton[i].setBorder (s_loweredBorder);
            } else {
                _detailsButton[i].setBorder (s_raisedBorder);
            }

            // Keeps the running task in view. This only fires when the job delivered the same Task
            // instance that sits in m_tasks and its status is exactly lowercase "running".
            if ((t == m_currentTask) && "running".equals(t.getStatus())) {
                Rectangle visible = _stepLabel[i].getVisibleRect();
                Rectangle bounds = _stepLabel[i].getBounds();
                // When the label is shown at full height (visible height equals bounds height), y
                // becomes 0; otherwise the requested rectangle starts 40 pixels down in the
                // label's coordinates. x is reset to 0 so the view is asked for the row's left
                // edge.
                visible.y = (bounds.height - visible.height == 0) ? 0 : 40;
                visible.x = 0;
                _stepLabel[i].scrollRectToVisible(visible);
            }
        }
        // Repaint the whole container so that icon, font, border and visibility changes appear
        // together.
        _retryLabel.setVisible(anyRetry);
        _detailModeContainer.repaint();
    }

    /**
     * Built once in the constructor; the keys are the lowercase status strings, and any other
     * value gets the fallback icon in refreshGUI.
     */
    private void initIconMap() {
        m_iconMap = new HashMap<String, ImageIcon>();
        m_iconMap.put("not_run", _commonRscMgr.getIcon("CHECKBOX_ICON"));
        m_iconMap.put("running", _commonRscMgr.getIcon("RUNNING_ICON"));
        m_iconMap.put("succeeded", _commonRscMgr.getIcon("SUCCESS_ICON"));
        m_iconMap.put("failed", _commonRscMgr.getIcon("ERROR_ICON"));
    }

    private void updateTaskDetails() {
        // m_detailTask must not be null here; revalidate is needed because setTask replaced the
        // pane's children.
        m_taskDetailPane.setTask(m_detailTask);
        m_taskDetailPane.revalidate();
        m_taskDetailPane.repaint();
    }

    /**
     * Returns the main container panel for Detail Mode
     */
    public JPanel getPanel() {
        _detailModeContainer.setName("UG_DetailMode_MainPanel_PNL_DetailMode");
        return _detailModeContainer;
    }

    /**
     * Holds rows only after populateGUI has run.
     */
    public JPanel getStepPanel() {
        if (_stepPanel == null)
            return null;
        else
            return _stepPanel;
    }

    /**
     * Initialize the step panel for step labels, detail button and its
     * actionListener, variables of the gridBagLayouts
     */
    private void _initStepPanel() {
        _stepPanel.setLayout(new GridBagLayout());
        int numOfTasks = m_tasks.size();
        // Each task fills grid row i: the name in column 0, the icon button in column 1 and the
        // retry button in column 2.
        for (int i = 0; i < numOfTasks; i++) {
            _initStepLabels(i);
            _addDetailsButton(i);
            addRetryButton(i);
        }
    }

    /*
     * Initialize step labels
     */
    private void _initStepLabels(int i) {
        Task t = (Task) m_tasks.get(i);
        _stepLabel[i] = new JLabel(t.getName());
        _stepLabel[i].setToolTipText(t.getName());
        _gBc.fill = GridBagConstraints.HORIZONTAL;
        _gBc.gridx = LABEL_STATUS_COL;
        _gBc.gridy = i;
        _gBc.anchor = _gBc.WEST;
        _gBc.insets = new Insets(0, 5, 0, 0);
        _stepPanel.add(_stepLabel[i], _gBc);
        _stepLabel[i].setName("UG_SMS_DetailMode_LBL_StepLabel");
    }

    /*
     * Initialize detail button
     */
    private void _addDetailsButton(final int iButtonIndex) {
        _detailsButton[iButtonIndex] = new JButton();
        // This per-button border is replaced by one of the shared static borders on the first
        // refreshGUI.
        _detailsButton[iButtonIndex].setBorder (new BevelBorder (BevelBorder.RAISED));
        _detailsButton[iButtonIndex].setToolTipText(_rscMgr
                .getString("SMS_DETAIL_BUTTON_TOOL_TIP"));
        _detailsButton[iButtonIndex].addActionListener(_dBL);
        // The row index as text is the action command, which DetailsButtonListener parses back to
        // find the task; one listener serves all rows.
        _detailsButton[iButtonIndex].setActionCommand("" + iButtonIndex);
        _gBc.fill = GridBagConstraints.NONE;
        _gBc.gridx = ICON_STATUS_COL;
        _gBc.gridy = iButtonIndex;
        _gBc.anchor = _gBc.CENTER;
        _gBc.insets = new Insets(0, 0, 0, 5);
        _stepPanel.add(_detailsButton[iButtonIndex], _gBc);
        _detailsButton[iButtonIndex].setName("UG_SMS_DetailMode_BTN_DetailsButton");
    }

    /* Initialize Retry button */
    private void addRetryButton (final int iButtonIndex) {
        m_retryButton[iButtonIndex] = new JButton (_rscMgr
            .getString("SMS_RETRY_BUTTON_LABEL"));
        m_retryButton[iButtonIndex].setToolTipText(_rscMgr
            .getString("SMS_RETRY_BUTTON_TOOL_TIP"));
        m_retryButton[iButtonIndex].addActionListener(m_retryListener);
        m_retryButton[iButtonIndex].setActionCommand("" + iButtonIndex);
        // Hidden until refreshGUI sees that the task failed.
        m_retryButton[iButtonIndex].setVisible(false); 
        _gBc.fill = GridBagConstraints.NONE;
        _gBc.gridx = BUTTON_INFO_COL;
        _gBc.gridy = iButtonIndex;
        _gBc.anchor = _gBc.CENTER;
        _gBc.insets = new Insets(0, 0, 0, 5);
        _stepPanel.add (m_retryButton[iButtonIndex], _gBc);
        m_retryButton[iButtonIndex].setName("UG_SMS_DetailMode_BTN_RetryButton");
    }

    /**
     * Set the column header for step panel
     */
    private void _setColumnHeader() {
        // The header is a separate GridBagLayout panel, set as the scroll pane's column header so
        // it stays in place while rows scroll. Its columns line up with the rows only because of
        // the matching widths set here and in _addDummyRow.
        _unScrollMenu = new JPanel();
        _unScrollMenu.setLayout(new GridBagLayout());
        _unScrollMenu.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        _step = new JLabel(_rscMgr.getString("STEP_COLUMN_HEADING"));
        _details = new JLabel(_rscMgr.getString("DETAIL_COLUMN_HEADING"));
        _retryLabel = new JLabel();
        _retryLabel.setVisible (false);
        _step.setFont(_headingFont);
        _details.setFont(_headingFont);
        GridBagConstraints gBc = new GridBagConstraints();
        gBc.fill = GridBagConstraints.HORIZONTAL;
        gBc.insets = new Insets(0, 0, 0, 0);
        gBc.anchor = _gBc.WEST;
        gBc.gridx = LABEL_STATUS_COL;
        gBc.gridy = 0;
        gBc.insets = new Insets(0, 5, 0, 0);
        _unScrollMenu.add(_step, gBc);
        gBc.gridx = ICON_STATUS_COL;
        gBc.gridy = 0;
        gBc.fill = GridBagConstraints.NONE;
        gBc.anchor = GridBagConstraints.CENTER;
        gBc.insets = new Insets(0, 0, 0, 5);
        _details.setHorizontalAlignment(SwingConstants.CENTER);
        _unScrollMenu.add(_details, gBc);
        gBc.gridx = BUTTON_INFO_COL;
        gBc.gridy = 0;
        gBc.fill = GridBagConstraints.NONE;
        gBc.anchor = GridBagConstraints.CENTER;
        gBc.insets = new Insets(0, 0, 0, 5);
        // Requires m_retryButton[0], so at least one row must exist. The empty retry heading gets
        // the retry button's preferred width and zero height, which reserves the third header
        // column.
        JButton retryButton = m_retryButton[0];
        int width = (int) retryButton.getPreferredSize().getWidth();
        _retryLabel.setPreferredSize(new Dimension(width, 0));
        _unScrollMenu.add (_retryLabel, gBc);
        _addDummyRow();
        _stepScrollPane.setColumnHeaderView(_unScrollMenu);
        _unScrollMenu.setName("UG_SMS_DetailMode_PNL_UnScrollMenu");
        _step.setName("UG_SMS_DetailMode_LBL_Step");
        _details.setName("UG_SMS_DetailMode_LBL_Details");
        _retryLabel.setName ("UG_SMS_DetailMode_LBL_Retry");
    }

    /*
     * Add dummy row to set the preferred size of status label and details
     * label. Basically compare the preferred size of status labels and details
     * label and then take the higher value to set the preferred size of dummy
     * row
     */
    private void _addDummyRow() {
        int height = 0;
        int labelWidth;
        int numOfTasks = m_tasks.size();
        JLabel dummy1 = new JLabel();
        JLabel dummy2 = new JLabel();
        if ((_details != null) && (_step != null)) {
            // The name column width is the larger of 290 and the widest task name, plus 20. For
            // example, names 150 and 320 pixels wide give 340, while names all under 290 give 310.
            int width = 290;
            for (int i = 0; i < _stepLabel.length; i++) {
                labelWidth = (int) _stepLabel[i].getPreferredSize().getWidth();
                width = (width > labelWidth) ? width : labelWidth;
            }
            width = width + 20;
            for (int i = 0; i < m_tasks.size(); i++) {
                Dimension prefDimension = _stepLabel[i].getPreferredSize();
                prefDimension.setSize(width, prefDimension.height);
                // Every name label, and the Step heading below, gets this width, so both grids
                // size column 0 the same.
                _stepLabel[i].setPreferredSize(prefDimension);
            }
            height = (int) _step.getPreferredSize().getHeight();
            _step.setPreferredSize(new Dimension(width, height));
            // These invisible zero-height labels go in an extra row after the last task (gridy
            // numOfTasks). They force column 0 of the step grid to the name width and column 1 to
            // the Details heading width, matching the header.
            dummy1.setPreferredSize(new Dimension(width, 0));
            width = (int) _details.getPreferredSize().getWidth();
            dummy2.setPreferredSize(new Dimension(width, 0));
            JButton retryButton = m_retryButton[0];
            width = (int) retryButton.getPreferredSize().getWidth();
            _retryLabel.setPreferredSize(new Dimension(width, 0));
            _gBc.gridx = LABEL_STATUS_COL;
            _gBc.gridy = numOfTasks;
            _gBc.anchor = _gBc.WEST;
            _gBc.insets = new Insets(0, 5, 0, 0);
            _gBc.fill = GridBagConstraints.HORIZONTAL;
            _stepPanel.add(dummy1, _gBc);
            _gBc.gridx = ICON_STATUS_COL;
            _gBc.gridy = numOfTasks;
            _gBc.anchor = _gBc.CENTER;
            _gBc.insets = new Insets(0, 0, 0, 5);
            _gBc.fill = GridBagConstraints.NONE;
            _stepPanel.add(dummy2, _gBc);
        }
    }

    /*
     * This class contains actionPerformed to take action when details button is
     * clicked
     */
    private class DetailsButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            String action = ae.getActionCommand();
            // The command is the row index set in _addDetailsButton; refreshGUI then moves the
            // lowered border to this row.
            int index = Integer.parseInt(action);
            m_detailTask = (Task) m_tasks.get(index);
            updateTaskDetails();
            refreshGUI();
        }
    }

    /*
     * This class contains actionPerformed to take action when retry button is
     * clicked
     */
    private class RetryActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            String action = ae.getActionCommand();
            int index = Integer.parseInt(action);
            Task retryTask = (Task) m_tasks.get(index);
            // The task is reset locally first, so the row drops its retry button and the detail
            // pane drops the failure before the SMS restarts the upgrade.
            retryTask.setStatus("not_run");
            retryTask.setFailure(null);
            if (retryTask == m_detailTask) {
                updateTaskDetails();
            }
            refreshGUI();
            m_sms.retryUpgrade();
        }
    }

    public void updateGUI(UpdateGUIEvent e) {
        Object source = e.getSource();
        // Events from other sources are ignored.
        if (source instanceof GetUpgradeTaskStatusJob) {
            GetUpgradeTaskStatusJob taskStatusJob = (GetUpgradeTaskStatusJob) source;
            m_currentTask = (Task) taskStatusJob.getUpdatedDataObject();
            // A failure brings up its details automatically, replacing whichever row the user had
            // selected.
            if ("failed".equalsIgnoreCase(m_currentTask.getStatus())) {
                m_detailTask = m_currentTask;
                updateTaskDetails();
            }
            refreshGUI();
        }
    }

    private class TaskDetailsPane extends JPanel {

        public TaskDetailsPane() {
            super();
        }

        /**
         * Replaces all content on each call: the description goes on top in a titled border, and a
         * failure, if present, fills the rest through a MessagePane. t must not be null.
         */
        public void setTask(Task t) {
            removeAll();
            setLayout(new BorderLayout());

            JLabel taskDescription = new JLabel();
            // HTML text lets the label wrap at the width set by getPreferredSize.
            taskDescription.setText("<html> " + t.getDescription() + " </html>");
            String taskDescTitle = 
                _rscMgr.getString("DETAIL_TASK_DESCRIPTION_LABEL");
            Border titleBorder = BorderFactory.createTitledBorder(taskDescTitle);
            Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
            Border compoundBorder = BorderFactory.createCompoundBorder(emptyBorder, titleBorder);
            taskDescription.setBorder(compoundBorder);
            add (taskDescription, BorderLayout.NORTH);

            MessageType failure = t.getFailure();
            if (failure != null) {
                List messageList = new ArrayList();
                messageList.add (failure);
                MessagePane messagePane = new MessagePane();
                messagePane.setMessages(messageList);
                add (messagePane, BorderLayout.CENTER);
            }
        }

        public Dimension getPreferredSize() {
            Dimension d = super.getPreferredSize();
            Dimension scrollD = _infoScrollPane.getViewport().getSize();
            // Tracks the viewport width less 10 pixels, so that with the horizontal scroll bar
            // disabled the content wraps instead of overflowing; the height still comes from the
            // layout.
            d.width = scrollD.width - 10;
            return d;
        }

        public void reset() {
            removeAll();
            setLayout(new BorderLayout());
            String welcomeMsg = _commonRscMgr.getString("WELCOME_MESSAGE");
            // Non-editable, transparent and word-wrapping, so the welcome message reads like plain
            // text on the panel until a task is selected.
            JTextArea textArea = new JTextArea(welcomeMsg);
            textArea.setFont(_currentFont);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setEditable(false);
            textArea.setOpaque(false);
            add(textArea, BorderLayout.CENTER);
        }
    }
}
