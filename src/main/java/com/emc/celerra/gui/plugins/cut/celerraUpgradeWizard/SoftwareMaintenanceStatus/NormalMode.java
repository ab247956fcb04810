/*
 * Builds and drives the normal-mode view of the software maintenance status screen. It is a
 * vertical split pane: the top panel lists milestones with labels for their remaining time, and
 * the bottom panel holds the blade reboot table, a warning label and a Reboot button. The
 * constructor lays out the panes and milestone rows. After that, every change arrives through
 * updateGUI, which reacts to controller and job events: it adopts a reboot controller, builds the
 * blade table once the list job ends, feeds blade status into the table, and clears the bottom
 * panel when a sequence ends. The Reboot button handler shares m_rebootBladeController, rbt and
 * rebootInProgress with these event paths, and every event ends by recomputing milestone
 * estimates.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetRebootBladeStatusJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetRebootBladesListJob;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.RebootBladeController;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.UpgradeController;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Normal mode - top of split pane:
 * Milestone Status Panel (Watch Milestones) area of Software Maintenance Status screen.
 * Bottom of split pane:
 * Table of Blades (Reboot Blades(s) area) with check boxes, Blade names, Status including
 * progress meter and Reboot button.
 *
 */
public class NormalMode implements IUpdateGUIListener
{
    /**
     * Bundle passed in by the caller; every screen string and the primary-blade confirmation text
     * come from it.
     */
    private JNfxResourceManager                     _rscMgr = null;
    /**
     * Separate bundle used here only for the success check-mark icon on finished milestones.
     */
    private final JNfxResourceManager               _commonRscMgr = new JNfxResourceManager( "CelerraSMSRsc" );
    private final CelerraDataStore                  _CdS;
    private JPanel                                  _jNormalMode = null;
    private JPanel                                  _jBladesMode = null;  // does include Blades Table and Text
    public  JPanel                                  _NormalModeContainer = null; // contains splitPane
    private JSplitPane                              splitPane   = null;
    private JScrollPane                             bladePane = null;
    /**
     * Proportional divider position, so the milestone panel gets 20% of the split height, for
     * example 100 px of a 500 px pane.
     */
    private final double                            DIVIDER_LOCATION = 0.20;
    /**
     * On resize, 10% of any extra height goes to the milestone panel and the rest to the blade
     * panel.
     */
    private final double                            RESIZE_WEIGHT = 0.10;
    public  JButton                                 reboot      = null;
    private  JPanel                                 buttonPanel = null;
    /**
     * Set when a non-empty reboot list is handed to the controller; cleared when a blade list job
     * ends or the reboot sequence ends.
     */
    private  boolean                                rebootInProgress = false;
    private SMS                                     sms         = null;   // A link back up to the parent

    /**
     * Null until a blade list job ends and again after the reboot sequence ends; status events are
     * applied only while it is non-null.
     */
    private RebootBladesTable                       rbt         = null;
    /**
     * Set only by a sequence-started event from a RebootBladeController and cleared when that
     * sequence ends; the table build and the Reboot handler both read it.
     */
    private RebootBladeController                   m_rebootBladeController;
    /**
     * One entry per milestone in the data store's order, null for hidden milestones, so index i
     * always lines up with milestone i in updateMilestoneEstimates.
     */
    private List                                    m_milestoneEstTimeLabels;
    private CutHost                                 m_cutHost;
    private boolean                                 isCelerra;

    private static String                           BLADES_REBOOT_DIALOG_DESC = "BLADES_REBOOT_DIALOG_DESC";
    private static String                           BLADES_REBOOT_DIALOG_TITLE = "BLADES_REBOOT_DIALOG_TITLE";

    /**
     * Joined with the upper-cased milestone id to form a resource key, for example id
     * stop_serving_files gives MILESTONE_STOP_SERVING_FILES.
     */
    private static String                           MILESTONE_NAME_PREFIX = "MILESTONE_";


    public NormalMode(SMS sms, CelerraDataStore dataStore, JNfxResourceManager rscMgr,
            CutHost cutHost, boolean isCelerra)
    {
        this.sms = sms;
        _rscMgr  = rscMgr;
        _CdS = dataStore;
        m_cutHost = cutHost;
        this.isCelerra = isCelerra;

        // The milestone panel is filled right away; the blade panel stays empty until updateGUI
        // builds it from job events.
        _jNormalMode   = new JPanel(new GridBagLayout());
        _jBladesMode   = new JPanel(new BorderLayout());
        _NormalModeContainer = new JPanel(new BorderLayout());
        splitPane  = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _jNormalMode, _jBladesMode);
        // A proportional location has no effect while the pane still has zero height, which is why
        // the resize listener below applies it again.
        splitPane.setDividerLocation(DIVIDER_LOCATION);
        // On the first resize with a real height, the 20% split is applied and the listener
        // removes itself, so later drags by the user are not overridden.
        splitPane.addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent ce)
        {
            if (splitPane.getHeight() > 0)
            {
                splitPane.setDividerLocation(DIVIDER_LOCATION);
                splitPane.removeComponentListener(this);
            }
        }});
        splitPane.setResizeWeight(RESIZE_WEIGHT);
        _NormalModeContainer.add(splitPane, BorderLayout.CENTER);
        reboot = new JButton();
        reboot.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent ae)
        {
            m_cutHost.getLogger().debug("Reboot ActionListener command:" + ae.getActionCommand());

            // The button appears only after buildRbtScreen runs, which needs the controller that a
            // sequence-started event sets.
            String bladeType = m_rebootBladeController.getBladeType();

            // Only primary blades get a confirmation prompt, matching the primary warning shown
            // above the table; other blade types reboot at once.
            if ("primary".equalsIgnoreCase(bladeType))
            {
                // 16 is the "yes" answer of the confirmation dialog
                if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString(BLADES_REBOOT_DIALOG_DESC),
                                    _rscMgr.getString(BLADES_REBOOT_DIALOG_TITLE))
                                        != 16)
                {
                    m_cutHost.getLogger().debug("User clicked No on Reboot Confirmation Dialog");
                    return;
                }
            }

            performBladeReboot();
        }});
        reboot.setName("UG_SMS_BladesMode_BTN_Reboot");
        buttonPanel  = new JPanel(new FlowLayout());
        buttonPanel.setName("UG_SMS_BladesMode_PNL_ButtonPanel");
        _jNormalMode.setName("UG_SMS_NormalMode_PNL_NormalMode");
        _jBladesMode.setName("UG_SMS_NormalMode_PNL_BladesMode");
        splitPane.setName("UG_SMS_NormalMode_SPP_SplitPane");

        // add milestones with estimated times of completion as labels
        displayInitialMilestoneEstimates();
    }

    private JPanel addButtonAndLabel(String buttonName, String labelText, String bladeType)
    {
        // The panel is cleared first so that rebuilding the blade screen does not stack duplicate
        // labels and buttons; the same reboot button is reused each time.
        buttonPanel.removeAll();
        reboot.setText(buttonName);
        // set the font so the button text displays bold
        reboot.setFont(reboot.getFont().deriveFont(Font.BOLD));
        // Re-enabled here because performBladeReboot disables it while a reboot runs.
        reboot.setEnabled(true);
        buttonPanel.add(new JLabel(labelText));
        buttonPanel.add(reboot);
        return buttonPanel;
    }

    /**
     * Rebuilds the whole bottom panel each time a blade list job ends: a new table over the data
     * store's blade list, a warning at the top, the scrolling table in the center and the Reboot
     * row at the bottom.
     */
    private void buildRbtScreen()
    {
        _jBladesMode.removeAll();

        String bladeType = m_rebootBladeController.getBladeType();

        List bladeList = _CdS.getBladeList();

        rbt = new RebootBladesTable( _rscMgr,
                                             bladeType, 
                                             bladeList, 
                                             this);

        // Applies the current statuses at once, so the table does not wait for the first status
        // event.
        rbt.updateRebootStatus(bladeList);

        // Create the warning label for primary blade selection
        if ( bladeType.equalsIgnoreCase( "primary" ))
        {
            String _loseFileAccessMessage = _rscMgr.getString("CELERRA_PRIMARY_WARNING_BLADEINFO");
            MessageFormat msgFormat = new MessageFormat(_loseFileAccessMessage);
            // The placeholder gets whole minutes of service outage; for example, stop at 600 s and
            // resume at 1500 s gives 15.
            String msg = msgFormat.format(new Object[] {getTimeFileAccessUnavailable()});
            JLabel      bLabel = new JLabel(msg, JLabel.CENTER);
            _jBladesMode.add(bLabel, BorderLayout.NORTH);
            bLabel.setName("UG_SMS_BladesMode_TXA_LoseFileAccessMessage");
        }
        else
        {
            String _standbyWarning = _rscMgr.getString("CELERRA_STANDBY_WARNING_BLADEINFO");
            JLabel      bLabel = new JLabel(_standbyWarning, JLabel.CENTER);
            _jBladesMode.add(bLabel, BorderLayout.NORTH);
            bLabel.setName("UG_SMS_BladesMode_TXA_StandbyWarning");
        }

        bladePane = new  JScrollPane(rbt);
        _jBladesMode.add(bladePane, BorderLayout.CENTER);
        _jBladesMode.add(addButtonAndLabel(
                             _rscMgr.getString("REBOOT"),
                             _rscMgr.getString("REBOOT_LABEL"),
                             bladeType),
                         BorderLayout.SOUTH);

        // Needed after removeAll and add, so the layout is recomputed and the new components show.
        _jBladesMode.revalidate();
        _jBladesMode.repaint();
        bladePane.setName("UG_SMS_NormalMode_SCP_BladePane");
    }

    /**
     * Reboots the blades checked in the table; with nothing checked it only logs, and the button
     * stays enabled.
     */
    private void performBladeReboot()
    {
        List rebootList = rbt.createRebootList();

        if (!rebootList.isEmpty())
        {
            // disable the reboot button during reboot
            reboot.setEnabled(false);
            // Matches the button background to the container panel while it is disabled.
            reboot.setBackground(getPanel().getBackground());

            rebootInProgress = true;

            // Progress and completion come back later as job events through updateGUI.
            m_rebootBladeController.rebootBlades(rebootList);  // do the reboot
            m_cutHost.getLogger().debug("NormalMode: performBladeReboot list size:"
                                                + rebootList.size());
        }
        else
        {
            m_cutHost.getLogger().debug("NormalMode performBladeReboot list is empty");
        }
    }

    public boolean rebootInProgress()
    {
        return rebootInProgress;
    }

    /**
     * Returns the top level panel of the normal mode
     *
     * @return the JPanel that contains the split pane
     */
    public JPanel getPanel()
    {
        _NormalModeContainer.setName("UG_NormalMode_MainPanel_PNL_NormalMode");
        return _NormalModeContainer;
    }

    /**
     * Remaining time is estimated minus elapsed seconds for each visible milestone; hidden
     * milestones are skipped, so their null label entries are never touched. Index i assumes the
     * milestone list has the same order and length as when the labels were built.
     */
    private void updateMilestoneEstimates()
    {
        // update the milestones dynamically...
        List milestoneList = _CdS.getMilestones();

        // update milestones with estimated times of completion as labels

        if (milestoneList.size() > 0)
        {
            for (int i = 0; i < milestoneList.size(); i++)
            {
                Milestone milestone = (Milestone) milestoneList.get(i);

                String visible = milestone.getVisible();

                if (visible == null || !visible.trim().equalsIgnoreCase("false"))
                {
                    JLabel estTimeLabel = (JLabel) m_milestoneEstTimeLabels.get(i);
                    ProgressType progress = milestone.getProgress();
                    int initialEstTime = progress.getTimeEstimated().intValue();
                    int elapsedTime = progress.getTimeElapsed().intValue();

                    int estCompletionTime = initialEstTime - elapsedTime;

                    if (estCompletionTime > 0)
                    {
                        String estMilestoneText = _rscMgr.getString( "MILESTONE_COMPLETED" );

                        int mins = (estCompletionTime / 60);
                        int secs = (estCompletionTime % 60);

                        // Whole minutes are floored, so 225 s remaining shows 3 and 119 s shows 1;
                        // below 60 s, the seconds text gets the full remaining count, for example
                        // 45.
                        if (mins > 0)
                        {
                            String message = _rscMgr.getString("MILESTONE_EST_IN_MINS");
                            MessageFormat msgFormat = new MessageFormat(message);

                            Object[] msgArgs = { Integer.toString(mins) };

                            estMilestoneText = msgFormat.format(msgArgs);
                        }
                        else
                        {
                            String message = _rscMgr.getString("MILESTONE_EST_IN_SECS");
                            MessageFormat msgFormat = new MessageFormat(message);

                            Object[] msgArgs = { Integer.toString(estCompletionTime) };

                            estMilestoneText = msgFormat.format(msgArgs);
                        }

                        estTimeLabel.setText(estMilestoneText);
                    }
                    else
                    {
                        // At zero or below, the text is cleared so only the check-mark icon shows,
                        // for example estimated 300 and elapsed 320.
                        estTimeLabel.setText(null);

                        // Draw green checkMark Icon
                        ImageIcon _successIcon = _commonRscMgr.getIcon("SUCCESS_ICON");
                        estTimeLabel.setIcon(_successIcon);
                    }
                }
            }
        }
        // Repaints the top panel so the updated labels show.
        _jNormalMode.repaint();
    }

    /**
     * Outage minutes are the resume milestone's estimate minus the stop milestone's estimate; each
     * group of ids lists alternatives, and a group with no matching milestone counts as 0.
     */
    private int getTimeFileAccessUnavailable()
    {
        // Time file access unavailable in minutes = (resume_serving_files time - stop_serving_files time)

        int stopFile = getEstimatedMilestoneTime("stop_serving_files",
                "File_service_disruption_begins",
                "File_service_disruption_begins_when_you_initiate_reboot");

        int startFile = getEstimatedMilestoneTime(
                "resume_serving_files",
                "File_service_disruption_ends");

        // Float division lets the value round rather than truncate: stop 600 s and resume 1530 s
        // give 15.5, which rounds to 16.
        int ret = Math.round((startFile - stopFile) / 60.0f);
        
        return ret;
    }

    /**
     * Try to return the expected milestone time (in seconds) for an ID or IDs of a milestone.
     * If not found, returns 0.
     *
     * @param milestoneIDs  one or more ID strings
     * @return 0 | integer number of seconds
     */
    private int getEstimatedMilestoneTime(String... milestoneIDs)
    {
        // Returns 0 when the list is null or nothing matches.
        int timeEst = 0;

        List<Milestone> milestoneList = _CdS.getMilestones();

        if (milestoneList == null)
        {
            return (timeEst);
        }

        // The outer loop runs over milestones, so the first milestone in list order that matches
        // any id wins, not the first id given; ids compare case-insensitively and null ids are
        // skipped.
        for (Milestone ms : milestoneList)
        {
            for (String id : milestoneIDs)
            {
                if ((id != null) && (id.equalsIgnoreCase(ms.getId())))
                {
                    timeEst = ms.getProgress().getTimeEstimated().intValue();
                    return (timeEst);
                }
            }
        }
        return (timeEst);
    }

    /**
     * Adds one grid row per visible milestone, with the name in column 0 and an empty time label
     * in column 1, then fills the times.
     */
    private void displayInitialMilestoneEstimates()
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0, 5, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = GridBagConstraints.WEST;

        List milestones = _CdS.getMilestones();

        // Keeps the label list parallel to the milestone list.
        m_milestoneEstTimeLabels = new ArrayList(milestones.size());

        for (int i = 0; i < milestones.size(); i++)
        {
            Milestone m = (Milestone) milestones.get(i);

            String visible = m.getVisible();

            // skip milestones whose visible = false
            if (visible != null && visible.trim().equalsIgnoreCase("false"))
            {
                // A null placeholder keeps the indexes aligned without adding a row.
                m_milestoneEstTimeLabels.add(null);
            }
            else
            {
                // The row is the milestone index, so hidden milestones leave gaps in the row
                // numbers, and GridBagLayout lays out no row for those unused indexes.
                gbc.gridy = i;
                gbc.gridx = 0;

                // Get milestone name from resource bundle.  If a new milestone was defined,
                // but is not yet available in the resource bundle, then display MILESTONE name
                // from CelerraData.
                String key = MILESTONE_NAME_PREFIX +
                        m.getId().toUpperCase();
                String name = _rscMgr.getString(key);
                if ( key.equalsIgnoreCase(name) )
                {
                    name = m.getName();
                }

                JLabel msNameLabel =
                    new JLabel(name);
                // Names and times use the panel font enlarged by two points.
                Font largerFont = _jNormalMode.getFont().deriveFont( (float) (_jNormalMode.getFont().getSize() + 2));
                msNameLabel.setFont( largerFont);
                _jNormalMode.add(msNameLabel, gbc);

                gbc.gridx = 1;

                JLabel estTimeLabel = new JLabel();
                estTimeLabel.setFont( largerFont);
                m_milestoneEstTimeLabels.add(estTimeLabel);

                _jNormalMode.add(estTimeLabel, gbc);
                estTimeLabel.setName("UG_SMS_NormalMode_LBL_EstimatedTimeValue");
            }
        }

        // If an upgrade is being done, then create the Learn More label.
        if ( _CdS.isDoUpgrade() )
        {
            // Default help key, replaced by the Celerra key when isCelerra is set.
            String helpString = "SA_LM_CLIENT_APPS_VNX_HELP";
            if ( isCelerra )
            {
                helpString = "SA_LM_CLIENT_APPS_CELERRA_HELP";
            }

            JLabel learnMore = LearnMoreLabel.create( _rscMgr.getString( "LEARN_MORE_TEXT" ) + " " +
                _rscMgr.getString( "ABOUT_REBOOT_IMPACT" ),
                helpString );
            gbc.gridx = 0;
            // A relative row places the link after the last row added so far, below the milestone
            // rows.
            gbc.gridy = GridBagConstraints.RELATIVE;
            _jNormalMode.add(learnMore, gbc);
        }

        // Shows the initial times right away instead of waiting for the first event.
        updateMilestoneEstimates();
    }

    /**
     * This method takes an update GUI event - either from the reboot blades list job,
     * the status job, or the handle new incoming data - and takes appropriate actions
     * to show the changes
     *
     * @param e    UpdateGUI event containing details of what to change
     */
    @Override
    public void updateGUI(UpdateGUIEvent e)
    {
        // The source and data decide the action; the event type alone is not enough.
        Object source = e.getSource();
        Object data = e.getDataObject();

        // Since we don't know exactly which object this is, probe a little
        String s = (source == null) ? "null" : source.getClass().getSimpleName();
        String d = (data == null) ? "null" : data.getClass().getSimpleName();
        m_cutHost.getLogger().debug("NormalMode [" + e.getEventType() + "] source: "
                + source + " data: " + data);

        // event types: 1 = sequence started, 2 = sequence ended, 5 = task ended
        if (e.getEventType() == 1)
        {
            // Adopting the controller registers this view for its later job events and starts the
            // blade list job, whose task-ended event builds the table.
            if (source instanceof RebootBladeController)
            {
                // Start of get blades list
                m_cutHost.getLogger().debug("UpdateGUIEvent NormalMode"
                               + " sequence started rebootBladeController");

                m_rebootBladeController = (RebootBladeController) source;
                m_rebootBladeController.addUpdateGUIListener(this);
                m_rebootBladeController.startGetBladesListJob();
            }
        }
        else if (e.getEventType() == 2)
        {
            if (source instanceof RebootBladeController)
            {
                m_cutHost.getLogger().debug("UpdateGUIEvent NormalMode"
                               + " sequence ended rebootBladeController");
                // An exception in the data goes to the parent's error dialog; any other data is
                // only logged.
                if (data instanceof CelerraException)
                {
                    CelerraException celEx = (CelerraException) data;
                    sms.showErrorDialog(celEx);
                }
                else if (data == "Abort requested")
                {
                    m_cutHost.getLogger().debug("Reboot blade task failed");
                }
                else
                {
                    m_cutHost.getLogger().debug("Blades successfully rebooted");
                }

                // re-enable after reboot blades done
                // TODO: re-enable after all other steps done?
                sms.enableShowStepsBox(true);

                // After any reboot sequence ends, the bottom panel, table and controller are
                // dropped, so rebooting again needs a new sequence-started event.
                _jBladesMode.removeAll();
                _jBladesMode.repaint();

                rbt = null;
                rebootInProgress = false;
                // Unregisters before the reference is dropped, so this view gets no further events
                // from that controller.
                m_rebootBladeController.removeUpdateGUIListener(this);
                m_rebootBladeController = null;
            }
            else if (source instanceof UpgradeController)
            {
                // Only null data counts as a successful end of the upgrade; non-null data is
                // ignored here.
                if (data == null)
                {
                    m_cutHost.getLogger().debug("UpgradeController returned end of upgrade");

                    // On success, set time file access unavailable
                    int temp = getTimeFileAccessUnavailable();
                    // Stores the outage minutes on the parent's data object.
                    sms._data.setTimeFileAccessUnavailable(temp);

                    m_cutHost.getLogger().debug("Upgrade ended"
                            + " TimeFileAccessUnavailable:" + temp);

                    String successStepText = _rscMgr.getString("UPGRADE_SUCCESS_MSG_NEXT_STEP");

                    JLabel successStepLabel = new JLabel(successStepText);
                    // TODO - maybe set font

                    _jBladesMode.removeAll();
                    // The blade panel now shows only the next-step message.
                    _jBladesMode.add(successStepLabel, BorderLayout.CENTER);
                    _NormalModeContainer.revalidate();
                    _NormalModeContainer.repaint();
                }
            }
        }
        else if (e.getEventType() == 5)
        {
            if (source instanceof GetRebootBladesListJob)
            {
                m_cutHost.getLogger().debug("UpdateGUIEvent NormalMode"
                               + " task ended rebootBladesList");

                // Building the table marks the blade list as ready; no reboot is running until the
                // button is pressed.
                buildRbtScreen();
                rebootInProgress = false;
            }
            else if (source instanceof GetRebootBladeStatusJob)
            {
                m_cutHost.getLogger().debug("UpdateGUIEvent NormalMode"
                               + " task ended rebootBladeStatus");
            }
        }

        // Status data is handled for any event type from the status job; it is cast to a blade
        // list without checks and ignored while no table exists.
        if (source instanceof GetRebootBladeStatusJob)
        {
            List<Blade> bladeList = (List<Blade>) data;
            if (rbt != null)
            {
                rbt.updateRebootStatus(bladeList);
            }
        }

        // Every event, whatever its type, refreshes the milestone times.
        updateMilestoneEstimates();
    }

    public CutHost getCutHost()
    {
        return m_cutHost;
    }
}
