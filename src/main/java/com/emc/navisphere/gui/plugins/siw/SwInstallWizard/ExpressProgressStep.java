/*
 * Runs an ordered list of express install handlers as one wizard page and shows each handler's
 * live progress as an expandable task list, with a row per substep and an overall progress bar.
 * The first updateDisplay builds the page and asks the StepPlayer to play. From then on a
 * one-second Swing Timer calls StepPlayer.update, which drives the current StepBook, which in turn
 * polls its current SubStepBook; each level turns handler status into icons, labels and navigation
 * buttons. When the list ends or a step fails, the player stops the timer and stores a decision id
 * that getNext hands to the wizard's state machine. Multi-part installs rebuild the task list for
 * each part, keep the overall bar counting across parts and show start, elapsed and
 * estimated-remaining times.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMSUtility;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Needs setDataModel and setResources before jbInit and updateDisplay: jbInit reads the navigator
 * from the data model, and the first updateDisplay reads _rscMgr and _data to build the page.
 */
public class ExpressProgressStep extends JNfxWizardStep
{
    private JNfxResourceManager         _rscMgr                 = null;
    private SwInstallWizardData         _data                   = null;
    private WizardNavigator           _wizardNavigator;
    /**
     * Guards the one-time _initResources and _initDisplay work in updateDisplay; later entries
     * only replay the steps.
     */
    private boolean                     _bInit                  = false;
    /**
     * Set by updateDataModel and read by getNext, where true adds the CLARalertWarning follow-up
     * after a successful run.
     */
    private boolean                     _agentUpdateRequired    = false;

    /**
     * Status icons shared by step headers and substep rows; null until _initResources runs.
     */
    private ImageIcon                   _runningIcon            = null;
    private ImageIcon                   _successIcon            = null;
    private ImageIcon                   _warningIcon            = null;
    private ImageIcon                   _errorIcon              = null;

    private String                      _strPromptSuccess;
    private String                      _strPromptError;
    private String                      _strProptWait;
    private String                      _strWelcomeWait;
    private String                      _strWelcomeComplete;
    /**
     * Link texts that ExpandHandler.setExpanded swaps according to whether the panel is open.
     */
    private String                      _strClickToExpand;
    private String                      _strClickToHide;
    private JLabel                      _welcomeLabel;
    private JLabel                      _prompt;

    // header shown for multi-part installs
    private JLabel                      _infoHeader = new JLabel(" ");

    /**
     * Vertical box of task rows built by _createTaskSummaryPanel; replaced for each part of a
     * multi-part install, with _taskListPanel as its holder inside the scroll pane.
     */
    private Component                   _taskSummaryPanel       = null;
    private JPanel                      _taskListPanel;
    private JProgressBar                _overallProgressBar;
    private JPanel                      _overallProgressBarPanel;
    /**
     * Count of finished step slots fed to _overallProgressBar. It lives on the outer class so the
     * new StepPlayer made for each part keeps counting; only _reset zeroes it, for single installs
     * or the first part.
     */
    private int                         _currOverAllStep        = 0;
    /**
     * Shared constraints, used only by _populateTimePanel to place the time labels.
     */
    private GridBagConstraints _gbc = new GridBagConstraints() ;
    private JPanel                      _jTimePanel;
    private JLabel                      _estTimeRemaining;
    private JLabel                      _estTimeRemainingValue;
    /**
     * Seeded in _initDisplay as parts times EST_TIME_PER_PART_MILLS, lowered by one
     * UPDATE_PERIOD_IN_MILLS per timer tick, and recalculated from real elapsed time whenever a
     * part's step list is finished.
     */
    private long								_estTimeRemainingMills; // in milliseconds
    private JLabel                      _timeStarted;
    private JLabel                      _timeStartedValue;
    /**
     * Set once in _initDisplay, so elapsed and recalculated remaining times span all parts, not
     * just the current one.
     */
    private long                     _timeStartedMills;     // in milliseconds
    private JLabel                      _totalTimeElapsed;
    private JLabel                      _totalTimeElapsedValue;
	/**
	 * Used both as the timer period and as the amount taken off the remaining-time countdown on
	 * each tick, so the countdown tracks wall time.
	 */
	private static final int UPDATE_PERIOD_IN_MILLS = 1000; // 1 second
	private static final long EST_TIME_PER_PART_MILLS = 10L * 60L * 1000L; //  10 minutes
	/**
	 * Value the countdown jumps back to once it reaches zero or below, so the remaining-time field
	 * never shows zero or a negative value.
	 */
	private static final int EXTRA_ADJUST_TIME_FOR_MULTI_PART_NDU = 300000; // 5 minutes


    /**
     * Keys are handler ids; _setNextStepDecisionId looks up the failed step here, and a step
     * missing from the map yields an empty decision id.
     */
    private HashMap                     _errorStepIDs           = new HashMap();
    /**
     * Filled from _handlerIDsWithCancelDisabled; StepPlayer checks the running step's id against
     * it to decide whether Cancel stays enabled.
     */
    private HashSet                     _disabledCancelIDs      = new HashSet();
    private String                      _nextStepDecisionId     = "";       // next step id after an error, "OK" after normal completion
    /**
     * The timer action always calls whichever player this field holds, so replacing it for a new
     * part redirects polling without touching the timer action.
     */
    private StepPlayer                  _stepPlayer             = null;
    /**
     * The single polling timer, held by the outer class so stopping one player and starting
     * another never leaves two timers running.
     */
    private Timer                       _statusTimer            = null;


    private static final Color          infoHeaderBorderColor       = Color.gray;
    private static final Color          infoHorizontalLineColor     = Color.lightGray;
    private static final Color          infoVerticalLineColor       = Color.lightGray;
    private static final Color          hyperLinkColor              = Color.blue.darker();


    /* IDs of the handlers involved in the express install process in sequence
     */
    private String[] _handlerIDsRequiresSPRebootDisruptive = new String[]{
            "FileSelectionStep",
            "RunNSTStep",
            "InstallRulesRunStep",
            "SummaryStep",
            "SMSStep",
            "PostInstallTasksRunStep",
    };
    /**
     * Non-disruptive reboot sequence when pumps are not supported; _createTaskSummaryPanel may
     * copy it and insert BZRCheckStep just before SummaryStep.
     */
    private String[] _handlerIDsRequiresSPReboot = new String[]{
    		"FileSelectionStep",
    		"RunNSTStep",
    		"InstallRulesRunStep",
    		"ProcUtilizationCheckStep",
    		"SummaryStep",
    		"SMSStep",
    		"PostInstallTasksRunStep",
    };
    /**
     * Same as the reboot sequence above but with PumpCheckStep in place of
     * ProcUtilizationCheckStep, chosen when PumpCheckStep.isPumpSupported is true.
     */
    private String[] _handlerIDsRequiresSPRebootPump = new String[]{
    		"FileSelectionStep",
    		"RunNSTStep",
    		"InstallRulesRunStep",
    		"PumpCheckStep",
    		"SummaryStep",
    		"SMSStep",
    		"PostInstallTasksRunStep",
    };
    /**
     * Sequence for installs that need no reboot; it has no RunNSTStep and no pre-check step.
     */
    private String[] _handlerIDsRebootlessNDU = new String[]{
          "FileSelectionStep",
          "InstallRulesRunStep",
          "SummaryStep",
          "SMSStep",
          "PostInstallTasksRunStep",
    };
    /**
     * Steps during which Cancel is kept disabled while they run; copied into _disabledCancelIDs by
     * _initResources.
     */
    private String[] _handlerIDsWithCancelDisabled = new String[]{
          "FileSelectionStep",
          "SummaryStep",
          "SMSStep",
    };
    /**
     * First part of a multi-part install has four step slots and later parts (below) have three;
     * the overall bar maximum in StepPlayer._reset counts later parts as one slot fewer, matching
     * these lists.
     */
    private String[] _handlerIDsMultiPartNDUFirstTime = new String[]{
          "FileSelectionStep",
          "InstallRulesRunStep",
          "SummaryStep",
          "SMSStep",
    };
    private String[] _handlerIDsMultiPartNDU = new String[]{
            "FileSelectionStep",
            "SummaryStep",
            "SMSStep",
    };

    // handler ids for the current install type, chosen when the task panel is built
    private String[] _handlerIDs =null;

    // timer action: refreshes the time fields and the step visuals
    private Action _updateTableAction = new AbstractAction()
    {
        // Runs as the javax.swing.Timer callback on the Swing event thread, so it updates
        // components directly. The time fields change only for multi-part installs while the time
        // panel is visible; the step update runs on every tick.
        public void actionPerformed( ActionEvent unused )
        {
        	// multi-part install: update elapsed and estimated remaining time
        	if (_data.bIsMultiPartNDU && _jTimePanel.isVisible()){
         		// Elapsed time is measured from the start of the whole multi-part install, not of
         		// the current part.
         		String strTotalTimeElapsed = SMSUtility.processTime(System.currentTimeMillis() - _timeStartedMills);
         		_totalTimeElapsedValue.setText(strTotalTimeElapsed);

         		_estTimeRemainingMills -= UPDATE_PERIOD_IN_MILLS;
         		// Example: with 1,000 ms left, the tick brings the value to 0, so it is reset to
         		// 300,000 ms before being formatted.
         		if (_estTimeRemainingMills <= 0 ){
         			 // if Est time is less than zero, we put it back to EXTRA_ADJUST_TIME_FOR_MULTI_PART_NDU
         			_estTimeRemainingMills = EXTRA_ADJUST_TIME_FOR_MULTI_PART_NDU;
         		}
         		_estTimeRemainingValue.setText(SMSUtility.processTime(_estTimeRemainingMills));

        	}
            // Runs after the time fields; during this call a finished part can replace _stepPlayer
            // and restart the timer, and the next tick then reaches the new player.
            _stepPlayer.update();
        }
    };

    /**
     * Separator placed between task rows: a one-pixel line along the top edge across the full
     * width.
     */
    private class HorizontalLineComponent extends JComponent
    {
        public void paintComponent( Graphics g )
        {
            g.setColor( infoHorizontalLineColor );
            g.drawLine( 0, 0, this.getWidth(), 0 );
        }
    }

    /**
     * Draws a one-pixel line down the left edge across the full height.
     */
    private class VerticalLineComponent extends JComponent
    {
        public void paintComponent( Graphics g )
        {
            g.setColor( infoVerticalLineColor );
            g.drawLine( 0, 0, 0, this.getHeight() );
        }
    }

    /**
     * Paints its content scaled by scalingFactor with quality rendering hints. Only painting is
     * scaled, so the label keeps the layout size of the unscaled icon; substep status icons use
     * 0.8.
     */
    private class ScaledLabel extends JLabel
    {
        double scalingFactor = 1.0;
        RenderingHints hints = new RenderingHints( null );

        ScaledLabel( double scalingFactor )
        {
            this.scalingFactor = scalingFactor;
            hints.put( RenderingHints.KEY_RENDERING,            RenderingHints.VALUE_RENDER_QUALITY );
            hints.put( RenderingHints.KEY_FRACTIONALMETRICS,    RenderingHints.VALUE_FRACTIONALMETRICS_ON );
            hints.put( RenderingHints.KEY_ALPHA_INTERPOLATION,  RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY );
            hints.put( RenderingHints.KEY_COLOR_RENDERING,      RenderingHints.VALUE_COLOR_RENDER_QUALITY );
        }

        public void paintComponent( Graphics g )
        {
            Graphics2D g2 = (Graphics2D)g;
            // Scaling is applied before JLabel paints, so icon and text shrink towards the
            // component's top-left corner.
            g2.scale( scalingFactor, scalingFactor );
            g2.setRenderingHints( hints );
            super.paintComponent( g2 );
        }
    }

    /**
     * Widgets for one substep row, plus the index that the handler's getExpressSubStep methods
     * take; StepBook calls update only for the substep it is currently on.
     */
    private class SubStepBook
    {
        JPanel              panel;
        JLabel              iconLabel;
        JLabel              label;
        JProgressBar        progressBar;
        JLabel              timeTakenLabel;
        JLabel              timeRemainingLabel;
        IExpressInstallHandler  expressInstallHandler;
        int                 subStepIndex            = 0;
        /**
         * True once a tick has seen SUCCESS or WARNING with progress at 100, which lets the next
         * tick show the final icon; cleared whenever the row is shown as running.
         */
        boolean             paintedFullProgress     = false;

        SubStepBook( String stepName, IExpressInstallHandler expressInstallHandler, int subStepIndex )
        {
            this.expressInstallHandler  = expressInstallHandler;
            this.subStepIndex           = subStepIndex;

            // Status icon drawn at 80 percent of its size.
            iconLabel                   = new ScaledLabel( 0.8 );
            label                       = new JLabel( stepName, null, SwingConstants.LEADING );
            timeRemainingLabel          = new JLabel();
            timeTakenLabel              = new JLabel();
            progressBar                 = new JProgressBar( 0, 100 );
            {
                progressBar.setStringPainted( true );

                // fixed progress bar height
                Dimension pd = progressBar.getPreferredSize();
                // Fixes only the bar height at 14 pixels; the width stays at the bar's own
                // preferred width.
                pd.height = 14;
                progressBar.setPreferredSize(pd);
            }

            // A new row starts in the not-run look: no icon, greyed label, hidden bar and hidden
            // time labels.
            reset();
        }

        /**
         * Called from the constructor and from StepBook.reset; paintedFullProgress is cleared
         * after the visuals so a new run again waits for a full bar before showing success.
         */
        void reset()
        {
            int status = 0;
            _setVisualStatus( status );
            _setVisualTimeFields( false );
            paintedFullProgress = false;
        }

        // update visuals, return status
        int update()
        {
            // Progress is applied before status so the bar already shows 100 on the tick where the
            // switch below holds SUCCESS back.
            int progress = expressInstallHandler.getExpressSubStepProgress( subStepIndex );
            progressBar.setValue(
                progress
            );

            // The returned status can differ from the handler's. Trace: tick 1 reports SUCCESS at
            // progress 100, the row is shown as running, the flag becomes true and RUNNING is
            // returned; tick 2 reports SUCCESS again, the success icon appears and SUCCESS is
            // returned. SUCCESS at progress below 100 keeps returning RUNNING until a tick sees
            // 100. NOT_RUN and unknown values change nothing and are returned unchanged.
            int status  = expressInstallHandler.getExpressSubStepStatus( subStepIndex );
            switch (status) {
                case IExpressInstallHandler.STATUS_RUNNING:
                    _setVisualStatus( status );
                    _setVisualTimeFields( true );
                    paintedFullProgress = false;
                    break;
                case IExpressInstallHandler.STATUS_SUCCESS:
                    // we want to make sure that substep's 100% progress is visible,
                    // hence this trick
                    if (paintedFullProgress) {
                        _setVisualStatus( status );
                    }
                    else {
                        // _setVisualStatus(RUNNING) clears paintedFullProgress, so the flag has to
                        // be set after that call, as done here.
                        status = IExpressInstallHandler.STATUS_RUNNING;
                        _setVisualStatus( status );
                        if (progress == 100) {
                            paintedFullProgress = true;
                        }
                    }
                    _setVisualTimeFields( false );
                    break;
                case IExpressInstallHandler.STATUS_FAILED:
                    _setVisualStatus( status );
                    _setVisualTimeFields( false );
                    break;
                // WARNING gets the same one-tick hold as SUCCESS, so a warning row also shows a
                // full bar before its warning icon.
                case IExpressInstallHandler.STATUS_WARNING:
                    // we want to make sure that substep's 100% progress is visible,
                    // hence this trick
                    if (paintedFullProgress) {
                        _setVisualStatus( status );
                    }
                    else {
                        status = IExpressInstallHandler.STATUS_RUNNING;
                        _setVisualStatus( status );
                        if (progress == 100) {
                            paintedFullProgress = true;
                        }
                    }
                    _setVisualTimeFields( false );
            }

            return status;
        }

        /**
         * Shows the handler's remaining and taken time strings only when enabled, that is while
         * the row runs, and only if they are non-empty; otherwise they are cleared and hidden, and
         * GridBagLayout gives hidden labels no space.
         */
        private void _setVisualTimeFields( boolean enabled )
        {
            String s = expressInstallHandler.getExpressSubStepEstimatedTimeRemainingString( subStepIndex );
            if (enabled && s != null && s.length() > 0) {
                timeRemainingLabel.setText( s );
                timeRemainingLabel.setVisible(true);
            }
            else {
                timeRemainingLabel.setText( null );
                timeRemainingLabel.setVisible(false);
            }

            s = expressInstallHandler.getExpressSubStepTimeTakenString( subStepIndex );
            if (enabled && s != null && s.length() > 0) {
                timeTakenLabel.setText( s );
                timeTakenLabel.setVisible(true);
            }
            else {
                timeTakenLabel.setText( null );
                timeTakenLabel.setVisible(false);
            }
        }

        /**
         * Only the running state shows the progress bar; each final state replaces it with an
         * icon, and NOT_RUN clears the icon and greys the label. Unknown status values leave the
         * row unchanged.
         */
        private void _setVisualStatus( int status )
        {
            switch (status) {
                case IExpressInstallHandler.STATUS_NOT_RUN:
                    label.setEnabled(false);
                    iconLabel.setIcon( null );
                    progressBar.setVisible( false );
                    break;
                case IExpressInstallHandler.STATUS_RUNNING:
                    iconLabel.setIcon( _runningIcon );
                    label.setEnabled(true);
                    progressBar.setVisible( true );
                    this.paintedFullProgress = false;
                    break;
                case IExpressInstallHandler.STATUS_SUCCESS:
                    iconLabel.setIcon( _successIcon );
                    label.setEnabled(true);
                    progressBar.setVisible( false );
                    break;
                case IExpressInstallHandler.STATUS_FAILED:
                    iconLabel.setIcon( _errorIcon );
                    label.setEnabled(true);
                    progressBar.setVisible( false );
                    break;
                case IExpressInstallHandler.STATUS_WARNING:
                    iconLabel.setIcon( _warningIcon );
                    label.setEnabled(true);
                    progressBar.setVisible( false );
                    break;
            }
        }
    }

    /*
     * Each step consists of a header with a status icon and an expandable panel of substeps
     */
    private class StepBook
    {
        /**
         * Handler id, used as the key into _errorStepIDs and _disabledCancelIDs.
         */
        String              id;
        IExpressInstallHandler  expressInstallHandler;
        JLabel              statusIconLabel;
        JLabel              headerLabel;
        /**
         * Last component returned by getExpressStepExpandedComponent; update compares it by
         * reference to notice that the handler handed out a different component.
         */
        Component           expansionProgressPanel;
        JPanel              expansionPanel;
        SubStepBook[]       substeps;
        ExpandHandler       expandHandler;
        /**
         * Index of the substep being polled; it equals substeps.length once every substep is done,
         * at which point the handler's step status takes over.
         */
        int                 currentSubStep          = 0;
        /**
         * False until startExpressStep has been called for this run; StepPlayer.playSteps clears
         * it to start the step again when the page is re-entered.
         */
        boolean             hasStarted              = false;
        /**
         * Set when the last substep first reports success, so one more tick passes with the
         * running icon before the step moves on.
         */
        boolean             paintedSuccess          = false;

        /**
         * The array is sized by the caller; its slots are filled by _createSubStepsPanel through
         * addSubStep.
         */
        StepBook( String id, int numOfSubSteps, IExpressInstallHandler expressInstallHandler )
        {
            this.id                     = id;
            this.expressInstallHandler  = expressInstallHandler;
            substeps                    = new SubStepBook[numOfSubSteps];
        }

        void addSubStep( int index, SubStepBook substep )
        {
            substeps[index] = substep;
        }

        /**
         * Returns the header and every existing substep row to the not-run look and clears the
         * counters. It needs statusIconLabel and headerLabel, which _createTaskComponent sets
         * before the player's _reset runs.
         */
        void reset()
        {
            _setVisualStatus( IExpressInstallHandler.STATUS_NOT_RUN );
            currentSubStep = 0;
            for(int i = 0; i < substeps.length; i++) {
                if (substeps[i] != null) {
                    substeps[i].reset();
                }
            }

            // reset state
            hasStarted = false;
            paintedSuccess = false;
        }

        // update visuals, return status
        int update()
        {
            int status = IExpressInstallHandler.STATUS_SUCCESS;

            /*
             * If necessary, rebuild the substeps to match the expansion panel built by the handler
             */
            Component progressPanel = expressInstallHandler.getExpressStepExpandedComponent();
            // A handler with no substep names is treated as one unnamed substep, as in
            // _createTaskComponent; an empty array is kept here instead, giving zero rows, after
            // which the handler's step status is used directly.
            String[]  subStepNames = expressInstallHandler.getExpressSubSteps();
            if (subStepNames == null) {
                subStepNames = new String[]{ "" };
            }
                   
            // Rebuild when the handler changes its substep count or returns a different expanded
            // component object. Example: names grow from 1 to 3, so a 3-slot array and a new grid
            // are built, the expansion panel is refilled and polling restarts at substep 0.
            if ( (subStepNames.length != substeps.length) || (progressPanel != expansionProgressPanel) ) {
                this.expansionProgressPanel = progressPanel;
                // Must be assigned before _createSubStepsPanel, which places the new rows into
                // this array through addSubStep.
                this.substeps = new SubStepBook[subStepNames.length];

                JPanel substepsPanel = _createSubStepsPanel( expressInstallHandler, this, subStepNames );
                _updateExpansionPanel( expansionPanel, progressPanel, substepsPanel );
                currentSubStep = 0;
            }

            // Entered while substeps remain, or on the first tick of a run even if all substeps
            // are done, so startExpressStep is always called once per run.
            if ( (currentSubStep < substeps.length) || !hasStarted ) {
                if (!hasStarted) {
                    // A handler already reporting SUCCESS is not switched to running, so a
                    // finished step neither shows the running icon nor expands its panel again.
                    if (expressInstallHandler.getExpressStepStatus() != IExpressInstallHandler.STATUS_SUCCESS) {
                        _setVisualStatus( IExpressInstallHandler.STATUS_RUNNING );
                    }
                    // Called once per run because hasStarted is set right after; it runs inside
                    // the timer callback on the event thread.
                    expressInstallHandler.startExpressStep();
                    hasStarted = true;
                }

                boolean bWait = true;
                // Normally one substep is polled per tick; a finished substep that is not last, or
                // a null slot, lets the loop move straight on to the next index in the same tick.
                while (bWait && (currentSubStep < substeps.length)) {
                    if (substeps[currentSubStep] != null) {
                        bWait = false;
                        status = substeps[currentSubStep].update();
                        switch (status) {
                            case IExpressInstallHandler.STATUS_NOT_RUN:
                                // do nothing
                                break;
                            case IExpressInstallHandler.STATUS_RUNNING:
                                _setVisualStatus( status );
                                break;
                            case IExpressInstallHandler.STATUS_SUCCESS:
                                // this substep has finished, show success appearance for last substep only
                                if (paintedSuccess || (currentSubStep < substeps.length - 1) ) {
                                    paintedSuccess = false;
                                    bWait = true;
                                    currentSubStep++;
                                }
                                else {
                                    // we want to make sure that substep's 100% progress is visible,
                                    // hence this trick
                                    paintedSuccess = true;
                                    statusIconLabel.setIcon( _runningIcon );    // last moment setting to RUNNING, 'status' returned is RUNNING below; last substep will be set to success at next update
                                    status = IExpressInstallHandler.STATUS_RUNNING;
                                }
                                break;
                            case IExpressInstallHandler.STATUS_FAILED:
                                _setVisualStatus( status );
                                break;
                            case IExpressInstallHandler.STATUS_WARNING:
                                _setVisualStatus( status );
                                break;
                        }

                        if (status == IExpressInstallHandler.STATUS_FAILED) {
                            break;  // stop updating on error
                        }
                    }
                    else {
                        currentSubStep++;
                    }
                }
            }

            // Once past the last substep, the handler's overall status decides the result, which
            // may still be WARNING or FAILED even when every substep succeeded.
            if (currentSubStep >= substeps.length) {
                status = expressInstallHandler.getExpressStepStatus();
                _setVisualStatus( status );
            }

            return status;
        }

        /**
         * Running expands the step's panel and success collapses it, in each case only when an
         * expand handler exists; failed and warning only swap the icon and leave the panel open or
         * closed as it was.
         */
        private void _setVisualStatus( int status )
        {
            switch (status) {
                case IExpressInstallHandler.STATUS_NOT_RUN:
                    statusIconLabel.setIcon( null );
                    statusIconLabel.setEnabled( false );
                    headerLabel.setEnabled( false );
                    break;
                case IExpressInstallHandler.STATUS_RUNNING:
                    statusIconLabel.setText( null );
                    statusIconLabel.setIcon( _runningIcon );
                    statusIconLabel.setEnabled( true );
                    headerLabel.setEnabled( true );
                    if ( (expansionPanel != null) && (expandHandler != null) ) {
                        expandHandler.setExpanded(true);              
                    }
                    break;
                case IExpressInstallHandler.STATUS_SUCCESS:
                    statusIconLabel.setText( null );
                    statusIconLabel.setIcon( _successIcon );
                    if ( (expansionPanel != null) && (expandHandler != null) ) {
                        expandHandler.setExpanded(  false );    // collapsed;
                    }
                    break;
                case IExpressInstallHandler.STATUS_FAILED:
                    statusIconLabel.setIcon( _errorIcon );
                    break;
                case IExpressInstallHandler.STATUS_WARNING:
                    statusIconLabel.setIcon( _warningIcon );
                    break;
            }
        }
    }

    /**
     * Walks the step slots in order, one StepBook per handler id whose handler has an express
     * step; empty slots are passed over as finished. It holds the step index and sets the
     * navigation buttons and prompts, while the timer and overall counter belong to the outer
     * class.
     */
    private class StepPlayer
    {
        /**
         * Sized to _handlerIDs.length; a slot stays null when its handler is missing or has no
         * express step.
         */
        StepBook[]  stepBookList;
        int         currStep    = 0;
        int         currSubStep = 0;
        /**
         * Tells the first playSteps call, which resets all rows, apart from later calls, which
         * resume or redisplay.
         */
        boolean     bInit       = false;


        /**
         * Must be called before addStep; _createTaskSummaryPanel calls it before building any task
         * row.
         */
        public void createStepBook( int numSteps )
        {
            stepBookList = new StepBook[numSteps];
        }

        public void addStep( int index, StepBook stepBook )
        {
            stepBookList[index] = stepBook;
        }

        // start updating contents of the step book, only on first entry, then due to timer triggering
        public void playSteps()
        {
            // First entry: rows and counters are reset, the running state is shown with an empty
            // id, which is not in _disabledCancelIDs so Cancel is enabled, and polling starts.
            if ( !bInit ) {     // init state
                bInit = true;
                _reset();
                _setVisualStatus( IExpressInstallHandler.STATUS_RUNNING, "" );
                _startUpdateTimer();
            }
            else if (currStep < stepBookList.length) {
                // Re-entry with steps left, for example after a failure: clearing hasStarted makes
                // the next tick call startExpressStep again for the same step, continuing from its
                // current substep index.
                stepBookList[currStep].hasStarted = false;
                _setVisualStatus( IExpressInstallHandler.STATUS_RUNNING, "" );
                _startUpdateTimer();
            }
            else { // finished state
                // Re-entry after every step has finished only shows the success state again; no
                // timer is started.
                _setVisualStatus( IExpressInstallHandler.STATUS_SUCCESS, "" );
            }
        }

        /**
         * The overall bar is reset only for single installs or the first part of a multi-part
         * install; later parts keep its value and maximum so progress accumulates.
         */
        private void _reset()
        {
            currStep        = 0;
            currSubStep     = 0;

            _overallProgressBarPanel.setVisible( true );
            _overallProgressBar.setVisible( true );

            for (int i = 0; i < stepBookList.length; i++) {
                if (stepBookList[i] != null) {
                    stepBookList[i].reset();
                }
            }
            if( !_data.bIsMultiPartNDU ) {
                // One bar unit per step slot. Example: the rebootless list has 5 ids, so the
                // maximum is 5 and each finished step adds 20 percent.
                _overallProgressBar.setMaximum( stepBookList.length );
                _overallProgressBar.setValue(0);
                _currOverAllStep = 0;
                _jTimePanel.setVisible(false);                         // hide time panel
            } else if ( _data.bIsMultiPartNDU && _data.indexMultiPartInstall == 0 ) {
                // First-part slots plus one slot fewer for every later part. Example: 3 parts with
                // 4 first-part slots give 4 + 3 × 2 = 10.
                _overallProgressBar.setMaximum( stepBookList.length + ( stepBookList.length - 1 ) * (_data.totalNumOfPkgs - 1) );
                _overallProgressBar.setValue(0);
                _currOverAllStep = 0;
                _populateTimePanel();
                _jTimePanel.setVisible( true );
            }
            // in other condition, do not reset ( show the progress )
        }

        // lays out the time panel
        private void _populateTimePanel()
        {
            // Places three caption and value pairs in grid rows 1 to 3: captions in column 0 with
            // no horizontal weight, values in column 1 taking the spare width; weighty 1 spreads
            // the rows over any extra height.
            _jTimePanel.setBorder( new EmptyBorder( 5 , 0, 0, 0) );

            _gbc.weighty = 1;
            _gbc.insets = new Insets( 0, 0, 3, 2 );
            _gbc.anchor = GridBagConstraints.WEST;
            // set _timeStartedLabel at first column
            _gbc.gridx = 0;
            _gbc.gridy = 1;
            _gbc.gridwidth = 1;
            _gbc.weightx = 0;
            _jTimePanel.add( _timeStarted , _gbc );
            // set _timeStartedValue at second column
            _gbc.gridx = 1;
            _gbc.gridy = 1;
            _gbc.weightx = 1;
            _jTimePanel.add( _timeStartedValue , _gbc );
            // set _totalTimeElapsed at first column
            _gbc.gridx = 0;
            _gbc.gridy = 2;
            _gbc.weightx = 0;
            _jTimePanel.add( _totalTimeElapsed , _gbc );

            // set _totalTimeElapsedValue at second column
            _gbc.gridx = 1;
            _gbc.gridy = 2;
            _gbc.weightx = 1;
            _jTimePanel.add( _totalTimeElapsedValue , _gbc );

            // set _estTimeRemaining at first column
            _gbc.gridx = 0;
            _gbc.gridy = 3;
            _gbc.weightx = 0;
            _jTimePanel.add(_estTimeRemaining  , _gbc );

            // set _estTimeRemainingValue at second column
            _gbc.gridx = 1;
            _gbc.gridy = 3;
            _gbc.weightx = 1;
            _jTimePanel.add( _estTimeRemainingValue , _gbc );

        }
        /**
         * Stops the shared timer; does nothing when the timer field is already null.
         */
        public void stop()
        {
            _stopUpdateTimer();
        }

        // invoked on timer update
        public void update()
        {
            // For an empty slot stepStatus stays SUCCESS and id stays empty, so the slot counts as
            // a finished step in the switch below.
            int stepStatus = IExpressInstallHandler.STATUS_SUCCESS;
            String id = "";

            if (currStep < stepBookList.length) {
                if (stepBookList[currStep] != null) {
                    StepBook stepBook = stepBookList[currStep];
                    stepStatus = stepBook.update();
                    id = stepBook.id;
                }

                // NOT_RUN has no case, so the player waits on the same step until the next tick.
                // SUCCESS and WARNING advance one slot without changing visuals; the following
                // step is polled on the next tick.
                switch (stepStatus) {
                    case IExpressInstallHandler.STATUS_RUNNING:
                        _setVisualStatus( IExpressInstallHandler.STATUS_RUNNING, id );
                        break;
                    case IExpressInstallHandler.STATUS_WARNING:
                    case IExpressInstallHandler.STATUS_SUCCESS:
                        currStep++;
                        _currOverAllStep++;
                        _overallProgressBar.setValue( _currOverAllStep );
                        break;
                    case IExpressInstallHandler.STATUS_FAILED:
                        _setVisualStatus( IExpressInstallHandler.STATUS_FAILED, id );
                        _overallProgressBar.setVisible( false );
                        _overallProgressBarPanel.setVisible(false);
                        _setNextStepDecisionId(stepStatus);
                        _stopUpdateTimer();
                        break;
                }
            }
            else if( _data.bIsMultiPartNDU &&                                              // Not ready to return success yet, update information.
                     _data.indexMultiPartInstall < _data.totalNumOfPkgs
                   ){
                // A part's list is done but parts remain: elapsed time divided by
                // indexMultiPartInstall, times the parts left. Example: 40 minutes elapsed, index
                // 2, 5 packages give 20 minutes × 3 = 60 minutes; then the list is rebuilt for the
                // next part.
                long diffMills = (System.currentTimeMillis() - _timeStartedMills) /_data.indexMultiPartInstall ;
                _estTimeRemainingMills = diffMills *  (_data.totalNumOfPkgs - _data.indexMultiPartInstall );
                _updateDisplayMultiPartNDU();
            }
            else {
                // Every slot is done; stepStatus is still its SUCCESS default here, so the
                // decision id becomes "OK".
                _setVisualStatus( IExpressInstallHandler.STATUS_SUCCESS, id );

                _overallProgressBar.setVisible( false );
                _overallProgressBarPanel.setVisible( false );
                _stopUpdateTimer();
                _setNextStepDecisionId(stepStatus);

                // multi-part install: show the completion header
                if (_data.bIsMultiPartNDU ) {
                    // MessageFormat fills {0} with indexMultiPartInstall and {1} with
                    // totalNumOfPkgs; unlike the header shown while running, the index is not
                    // increased by one.
                    String s = _rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_INFO_HEADER_2");
                    MessageFormat sMessageFormat = new MessageFormat(s);
                    String firstReplace = String.valueOf(_data.indexMultiPartInstall);
                    String secondReplace = String.valueOf(_data.totalNumOfPkgs);
                    _infoHeader.setText(sMessageFormat.format(new String[] { firstReplace, secondReplace }));
                }
            }
        }

        /**
         * Back is always disabled. While running Next is off and Cancel is off only for ids in
         * _disabledCancelIDs; after success only Next is on; after failure Next and Cancel are on
         * and the timer stops. Other status values change nothing. Needs _wizardNavigator from
         * jbInit.
         */
        private void _setVisualStatus( int stepStatus, String id )
        {
            switch (stepStatus) {
                case IExpressInstallHandler.STATUS_RUNNING:
                    _wizardNavigator.setBackEnabled( false );
                    _wizardNavigator.setNextEnabled( false );
                    _wizardNavigator.setCancelEnabled( !_disabledCancelIDs.contains( id ) );
                    _overallProgressBar.setVisible( true );
                    _overallProgressBarPanel.setVisible( true );
                    _prompt.setText( _strProptWait );
                    setWaitCursor( true );
                    break;
                case IExpressInstallHandler.STATUS_SUCCESS:
                    _wizardNavigator.setBackEnabled( false );
                    _wizardNavigator.setNextEnabled( true );
                    _wizardNavigator.setCancelEnabled( false );
                    _overallProgressBar.setVisible( false );
                    _overallProgressBarPanel.setVisible( false );
                    _welcomeLabel.setText( _strWelcomeComplete  );
                    _prompt.setText( _strPromptSuccess );
                    setWaitCursor( false );
                    break;
                case IExpressInstallHandler.STATUS_FAILED:
                    _wizardNavigator.setBackEnabled( false );
                    _wizardNavigator.setNextEnabled( true );
                    _wizardNavigator.setCancelEnabled( true );
                    _overallProgressBar.setVisible( false );
                    _overallProgressBarPanel.setVisible( false );
                    _welcomeLabel.setText( null );
                    _prompt.setText( _strPromptError );
                    setWaitCursor( false );
                    _stopUpdateTimer();
                    _setNextStepDecisionId( stepStatus );
                    break;
            }
        }

        /**
         * On failure currStep still points at the failing slot, which holds a StepBook, since only
         * a StepBook can report FAILED.
         */
        private void _setNextStepDecisionId( int stepStatus )
        {
            if (stepStatus == IExpressInstallHandler.STATUS_FAILED) {
                // special error step decisions
                String stepID = stepBookList[currStep].id;
                String nextID = (String)_errorStepIDs.get( stepID );
                if (nextID == null) {
                    nextID = "";    // next step follows current step
                }
                _nextStepDecisionId = nextID;
            }
            else {
                // normal next step decision flow
                _nextStepDecisionId = "OK";
            }
        }
    }

    /**
     * Builds nothing; the page's widgets are created by the first updateDisplay.
     */
    public ExpressProgressStep()
    {
    }

    /**
     * Reads the navigator from the data model, so setDataModel must come first; with no data model
     * the NullPointerException is caught and logged and _wizardNavigator stays null.
     */
    protected void jbInit()
    {
        try {
            _wizardNavigator = getDataModel().getWizardNavigator();
        }
        catch (Exception ex) {
            JNfxLog.ERROR( "Exception occurred: " + ex, "ExpressProgressStep.jbInit()" );
        }
    }

    /**
     * Returns the SwInstallWizardData stored by setDataModel as the base type.
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    /**
     * Any data model that is not a SwInstallWizardData makes the cast throw ClassCastException.
     */
    public void setDataModel( JNfxWizardData data )
    {
        _data = (SwInstallWizardData) data;
    }

    public void setResources( JNfxResourceManager rscMgr )
    {
        _rscMgr = rscMgr;
    }

    /**
     * Loads icons and strings and fills _errorStepIDs and _disabledCancelIDs; must run before
     * _initDisplay, whose labels read these strings.
     */
    private void _initResources()
    {
        _runningIcon    = _rscMgr.getIcon( "EXPRESS_PROGRESS_TASK_RUNNING_ICON" );
        _successIcon    = _rscMgr.getIcon( "EXPRESS_PROGRESS_TASK_SUCCESS_SMALL_ICON" );
        _warningIcon    = _rscMgr.getIcon( "EXPRESS_PROGRESS_TASK_WARNING_ICON" );
        _errorIcon      = _rscMgr.getIcon( "EXPRESS_PROGRESS_TASK_ERROR_ICON" );

        _strWelcomeWait     = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_WELCOME_WAIT" );
        _strWelcomeComplete = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_WELCOME_COMPLETE" );
        _strProptWait       = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_PROMPT_WAIT" );
        _strPromptSuccess   = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_PROMPT_SUCCESS" );
        _strPromptError     = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_PROMPT_ERROR" );
        _strClickToExpand   = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_EXPAND_STR" );
        _strClickToHide     = _rscMgr.getString( "WIZARD_EXPRESS_PROGRESS_STEP_COLLAPSE_STR" );

        // where to go next if error with a step, keyed by id
        _errorStepIDs.put( "FileSelectionStep",                "FileSelectionStepError" );
        _errorStepIDs.put( "RunNSTStep",                       "RunNSTStepError" );
        _errorStepIDs.put( "InstallRulesRunStep",              "InstallRulesRunStepError" );
        _errorStepIDs.put( "PumpCheckStep",                    "PumpCheckStepError" );
        _errorStepIDs.put( "ProcUtilizationCheckStep",         "ProcUtilizationCheckStepError" );
        // BZRCheckStep has an error page because _createTaskSummaryPanel may insert it into the
        // reboot sequence.
        _errorStepIDs.put( "BZRCheckStep",                     "BZRCheckStepError" );
        _errorStepIDs.put( "SummaryStep",                      "SummaryStepError" );
        _errorStepIDs.put( "SMSStep",                          "SMSStepError" );
    	_errorStepIDs.put( "PostInstallTasksRunStep",          "PostInstallTasksRunStepError" );

        // steps where we don't allow users to cancel
        for (int i = 0; i < _handlerIDsWithCancelDisabled.length; i++) {
            _disabledCancelIDs.add( _handlerIDsWithCancelDisabled[i] );
        }

    }

    /**
     * Every entry to this page calls playSteps: the first starts the run, later ones resume a
     * stopped step or show the finished state again.
     */
    public void updateDisplay()
    {
        if ( !_bInit ) {
            _bInit = true;
            _initResources();
            _initDisplay();
        }
        _stepPlayer.playSteps(); // see .update() for future update
    }

    /**
     * Stops the polling timer; before the first updateDisplay there is no player and nothing to
     * stop.
     */
    public void onDestroy() {
    	if (_stepPlayer != null) {
    		_stepPlayer.stop();
    	}
    }

    /*
     * Multi-part install: refreshes the header and rebuilds the task list for the next part
     */
    private void _updateDisplayMultiPartNDU(){
    	// {0} gets indexMultiPartInstall + 1 and {1} gets totalNumOfPkgs; example: index 1 of 3
    	// packages gives 2 and 3.
    	String s = _rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_INFO_HEADER_1");
    	MessageFormat sMessageFormat = new MessageFormat(s);
    	String firstReplace = String.valueOf(_data.indexMultiPartInstall + 1 );
    	String secondReplace = String.valueOf(_data.totalNumOfPkgs);
    	_infoHeader.setText(sMessageFormat.format( new String[] { firstReplace , secondReplace } ));

    	_stepPlayer.stop() ;            // stop the old player's timer
        // The new player starts with bInit false, so playSteps below runs _reset and starts a new
        // timer. It must exist before _createTaskSummaryPanel, which registers step books in
        // _stepPlayer.
        _stepPlayer = new StepPlayer();
    	_taskSummaryPanel = _createTaskSummaryPanel();
    	// Old rows are swapped for the new part's rows; revalidate and repaint are needed because
    	// the panel is already on screen.
    	_taskListPanel.removeAll();
        _taskListPanel.add( _taskSummaryPanel, BorderLayout.NORTH );
        _taskListPanel.revalidate();
        _taskListPanel.repaint();
        _stepPlayer.playSteps();
    }
    /**
     * Builds the page once: optional header, scrollable task list, overall bar with the time panel
     * under it, welcome and prompt labels. _stepPlayer must exist before _createTaskSummaryPanel,
     * which registers step books in it.
     */
    private void _initDisplay()
    {
        _welcomeLabel = new JLabel( _strWelcomeWait );
        _welcomeLabel.setBorder(
                new EmptyBorder( 0, 0, 10, 0 )
        );
        if( this._data.bIsMultiPartNDU ) {
        	String s = _rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_INFO_HEADER_1");
        	MessageFormat sMessageFormat = new MessageFormat(s);
        	String firstReplace = String.valueOf(_data.indexMultiPartInstall + 1 );
        	String secondReplace = String.valueOf(_data.totalNumOfPkgs);
        	_infoHeader.setText(sMessageFormat.format( new String[] { firstReplace , secondReplace } ));
        }

        _infoHeader.setFont(
                _infoHeader.getFont().deriveFont( Font.BOLD )
        );
        _infoHeader.setBorder(
                new CompoundBorder(
                        new LineBorder( infoHeaderBorderColor ),
                        new EmptyBorder( 2, 5, 2, 2 )
                )
        );

        /*
         * Initialize progress panel data persistence and rendering
         */
        this._stepPlayer = new StepPlayer();
        _taskSummaryPanel = _createTaskSummaryPanel();
               
	    _taskListPanel = new JPanel( new BorderLayout() );
        _taskListPanel.add( this._taskSummaryPanel, BorderLayout.NORTH );

        // Scrollable pane
        JScrollPane  taskTableScrollPane = new JScrollPane( _taskListPanel );

        // time panel displaying
        _jTimePanel = new JPanel(new GridBagLayout());
        // construct displaying label component
		_estTimeRemaining = new JLabel(_rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_EST_TIME_REMAINING"));
		_timeStarted = new JLabel(_rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_TIME_STARTED"));
		_totalTimeElapsed = new JLabel(_rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_TIME_ELAPSED"));
		_estTimeRemainingValue = new JLabel();
		_timeStartedValue = new JLabel();
		_totalTimeElapsedValue = new JLabel();

		// Multi-part installs record the start time and seed the estimate at totalNumOfPkgs times
		// 10 minutes; example: 3 packages give 1,800,000 ms.
		if ( _data.bIsMultiPartNDU ) {
    		Calendar c = Calendar.getInstance();
    		c.setTimeInMillis(System.currentTimeMillis());
    		_timeStartedMills = c.getTimeInMillis();

    		_timeStartedValue.setText( JNfxTime.getISODateTimeString( _timeStartedMills, false, false ) );

    		_estTimeRemainingMills = (( _data.totalNumOfPkgs ) * EST_TIME_PER_PART_MILLS );
    		_estTimeRemainingValue.setText(SMSUtility.processTime(_estTimeRemainingMills));

		}

        // overallProgressBar initialization
        String progressLabelString = _rscMgr.getString("WIZARD_EXPRESS_PROGRESS_STEP_OVERALL_PROGRESS_LABEL");
        JLabel progressLabel = new JLabel( progressLabelString );
        progressLabel.setBorder( new EmptyBorder(0 , 0 ,0 ,5) );
        _overallProgressBar = new JProgressBar(); // initial min:0, max:100 default
        _overallProgressBar.setStringPainted( true );
        _overallProgressBarPanel = new JPanel( new BorderLayout() );
        _overallProgressBarPanel.setBorder(
                new EmptyBorder( 20, 10, 20, 10 )
        );
        _overallProgressBarPanel.add( progressLabel, BorderLayout.WEST );
        _overallProgressBarPanel.add( _overallProgressBar, BorderLayout.CENTER );
        // The time panel sits inside the bar panel, so hiding the bar panel on completion or
        // failure also hides the times.
        _overallProgressBarPanel.add(_jTimePanel, BorderLayout.SOUTH);
        // time panel is hidden initially
        _jTimePanel.setVisible(false);

        JPanel taskMonitorPanel = new JPanel( new BorderLayout() );
        if ( _data.bIsMultiPartNDU )       // header only for multi-part installs
        	taskMonitorPanel.add( _infoHeader, BorderLayout.NORTH );
        taskMonitorPanel.add( taskTableScrollPane, BorderLayout.CENTER );
        taskMonitorPanel.add( _overallProgressBarPanel, BorderLayout.SOUTH );

        // Starts with the success text; playSteps replaces it with the wait text as soon as the
        // run begins.
        _prompt = new JLabel( _strPromptSuccess );
        JPanel promptPanel = new JPanel( new BorderLayout() );
        promptPanel.setBorder(
                new EmptyBorder( 10, 0, 5, 0 )
        );
        promptPanel.add( _prompt, BorderLayout.NORTH );

        JPanel progressPanel = new JPanel( new BorderLayout() );
        progressPanel.setBorder(
                new EmptyBorder( 0, 0, 5, 0 )
        );
        progressPanel.add( _welcomeLabel, BorderLayout.NORTH );
        progressPanel.add( taskMonitorPanel, BorderLayout.CENTER );
        progressPanel.add( promptPanel, BorderLayout.SOUTH );

        // Replaces anything already on this step with the single progress panel.
        removeAll();
        setLayout( new BorderLayout() );
        add( progressPanel, BorderLayout.CENTER );

    }

    /*
     * Force a column of a given JNfxTableModel to be the same width as the longest component in that column.
     */
    private void _fixColumnWidth( JNfxTableModel tableModel, int column )
    {
        // Two passes: find the widest preferred width among the column's JComponent cells, then
        // give that width to each of them, keeping each height. Example: names 80 and 120 pixels
        // wide both become 120. Null and non-component cells are skipped; if none qualify nothing
        // changes.
        int width = 0;
        for(int row = 0; row < tableModel.getRowCount(); row++) {
            Object value = tableModel.getValueAt( row, column );
            if (value instanceof JComponent) {
                Dimension pd = ((JComponent)value).getPreferredSize();
                if (pd.width > width) {
                    width = pd.width;
                }
            }
        }
        for(int row = 0; row < tableModel.getRowCount(); row++) {
            Object value = tableModel.getValueAt( row, column );
            if (value instanceof JComponent) {
                JComponent c = (JComponent)value;
                Dimension pd = c.getPreferredSize();
                pd.width = width;
                c.setPreferredSize( pd );
            }
        }
    }

    /*
     * Builds the task list for the current install type; the 2 column table model is used to align widths.
     */
    private Component _createTaskSummaryPanel()
    {
        // Checks in order: first part of a multi-part install, later parts, reboot-required
        // installs split into disruptive, pump-supported and plain, and otherwise the rebootless
        // list.
        if( _data.bIsMultiPartNDU  && _data.indexMultiPartInstall == 0 ){                // multi-part install, first part only
            _handlerIDs   = _handlerIDsMultiPartNDUFirstTime;
        }
        else if( _data.bIsMultiPartNDU ){
        	_handlerIDs   = _handlerIDsMultiPartNDU;
        }
        else if ( _data.bExpressRequiresSPReboot ) {
        	/*
        	 * If bExpressRequiresSPReboot, having two version of the express install steps
        	 */
        	if ( _data.getDisruptive() ) {
        		_handlerIDs = _handlerIDsRequiresSPRebootDisruptive;
        	} else {
        		
                if ( PumpCheckStep.isPumpSupported(_data) ) {
                    _handlerIDs = _handlerIDsRequiresSPRebootPump;
                } else {
                	_handlerIDs = _handlerIDsRequiresSPReboot;
                }
        		                
                /*
        		 * Add a BZR step before the summary step if it is needed for the target release
        		 */
            	ArrayList stepIds = new ArrayList(Arrays.asList( _handlerIDs ));
            	// The shared array is copied into a new list, so inserting BZRCheckStep never
            	// alters the field arrays and repeated builds do not add it twice. Inserting at
            	// SummaryStep's index puts it just before SummaryStep, which both lists reaching
            	// here contain.
            	int stepIndex = stepIds.indexOf("SummaryStep");
            	
                String modelType = _data.getHWModel();
                String targetRev = _data.getFlareRev();

                // BZRCheckStep is added only when all three conditions hold.
                if (_data.getEngineeringMode() &&
                    _data.getNduOperationConfirmed() &&
                    BzrCheckStep.needBZRCheck(modelType, targetRev)) {
                    stepIds.add(stepIndex, "BZRCheckStep");
                }
            	
            	// toArray with a zero-length String array returns a new String array of the list's
            	// size.
            	_handlerIDs = (String[])stepIds.toArray(new String[0]);
        	}
        } else {
        	_handlerIDs = _handlerIDsRebootlessNDU;
        }

        // configuration contexts
        String            sysID   = _data.getSysId();
        // One planning info object for this system, handed to every handler below.
        SWInstallPlanningInfo planningInfo        = _data.getPlanningInfo( sysID );

        Box               taskSummaryPanel = Box.createVerticalBox();

        // aggregate info over columns
        JNfxTableModel tableModel = new JNfxTableModel();
        // Two columns; column 0 receives each step's name label and column 1 only null.
        tableModel.setHeader( 2 );

        // One slot per id, including ids whose handler is missing or has no express step; those
        // slots stay null and count as finished steps.
        _stepPlayer.createStepBook( _handlerIDs.length );       // set array size
        for(int i = 0; i < _handlerIDs.length; i++) {
            String handlerID = _handlerIDs[i];

            // Get the expressInstallHandler assigned to an id
            IExpressInstallHandler expressInstallHandler = _data.getExpressInstallHandler( handlerID );
            if (expressInstallHandler != null) {

                // Each handler gets this system's planning info and has its status reset before
                // its row is built, also on every rebuild for a later part.
                expressInstallHandler.setPlanningInfo( planningInfo );
                expressInstallHandler.resetStatus();

                if (expressInstallHandler.hasExpressStep()) {
                    // The loop index is passed as the slot, so player slots line up with positions
                    // in _handlerIDs.
                    taskSummaryPanel.add( _createTaskComponent( handlerID, expressInstallHandler, tableModel, i ) );
                    taskSummaryPanel.add( new HorizontalLineComponent() );
                }
            }
        }

        // Runs after all rows exist so every name label in column 0 gets the widest width.
        _fixColumnWidth( tableModel, 0 );
        _fixColumnWidth( tableModel, 1 );

        return taskSummaryPanel;
    }

    /**
     * Builds one task row: a header with status icon, bold name and expand link, plus a
     * collapsible panel holding the handler's component above the substep grid, all tied to a new
     * StepBook registered at slot row.
     */
    private JPanel _createTaskComponent( String id, IExpressInstallHandler expressInstallHandler, JNfxTableModel tableModel, int row )
    {
    	
        String            handlerName       = expressInstallHandler.getExpressStepName();
        Component         expansionComponent= expressInstallHandler.getExpressStepExpandedComponent();
        String[]          subSteps          = expressInstallHandler.getExpressSubSteps();

        if ( (subSteps == null) || (subSteps.length == 0) ) {
            subSteps = new String[]{ "" }; // substeps have length of 1
        }

        // After the placeholder above, subSteps has at least one entry, so bHasSubStep is true and
        // numOfSubSteps is at least 1.
        boolean bHasSubStep = (( subSteps != null ) && ( subSteps.length > 0 ));
        int numOfSubSteps = (subSteps != null) ? subSteps.length : 0;

        StepBook stepBook = new StepBook( id, numOfSubSteps, expressInstallHandler );

        JPanel substepsPanel = _createSubStepsPanel( expressInstallHandler, stepBook, subSteps );

        _stepPlayer.addStep( row, stepBook );

        // the expansion panel contains the 'expansion component' at the top and one row per installation step
        JPanel expansionPanel = _createTaskExpansionPanel( expansionComponent, substepsPanel );
        if (bHasSubStep) {
            expansionPanel.setVisible( false );             // collapsed initially
        }
        // The handler's component is kept so StepBook.update can notice by reference when the
        // handler hands out a different one.
        stepBook.expansionPanel             = expansionPanel;
        stepBook.expansionProgressPanel     = expansionComponent;

        // click to expand link
        JLabel clickToExpandLabel = new JLabel( this._strClickToExpand );
        clickToExpandLabel.setForeground( hyperLinkColor );

        // Starts with the success icon, and its preferred size is frozen at that measurement so
        // switching icons, or clearing the icon for NOT_RUN, keeps the header layout in place.
        JLabel buttonLabel = new JLabel( _successIcon );
        buttonLabel.setOpaque( false );
        buttonLabel.setBorder( null );
        buttonLabel.setPreferredSize( buttonLabel.getPreferredSize() );

        JLabel nameLabel = new JLabel( handlerName );
        nameLabel.setFont( nameLabel.getFont().deriveFont( Font.BOLD ) );
        // Kept so StepBook can grey or enable the name with the step's status.
        stepBook.headerLabel = nameLabel;

        JLabel blankLabel = new JLabel( _successIcon );
        blankLabel.setOpaque( false );
        blankLabel.setBorder( null );

        // containers
        Box taskPanelHeader = Box.createHorizontalBox();
        if (bHasSubStep) {
            taskPanelHeader.add( buttonLabel );
            stepBook.statusIconLabel = buttonLabel;
        }
        else {
            taskPanelHeader.add( blankLabel );
            stepBook.statusIconLabel = blankLabel;
        }

        taskPanelHeader.add( Box.createHorizontalStrut( 3 ) );
        taskPanelHeader.add( nameLabel );
        taskPanelHeader.add( Box.createHorizontalStrut( 10 ) );
        // Glue pushes the expand link to the right end of the header.
        taskPanelHeader.add( Box.createHorizontalGlue() );
        JPanel buttonPanel = new JPanel( new BorderLayout() );

        taskPanelHeader.add( buttonPanel );

        if (bHasSubStep) {
            // click to expand link, add to layout
            taskPanelHeader.add( clickToExpandLabel );
        }

        // Only the name label goes into the table model, so _fixColumnWidth can give all step
        // names one width.
        tableModel.addRow( new Object[]{
            nameLabel, null
        });

        JPanel taskButtonPanel = new JPanel( new BorderLayout() );
        taskButtonPanel.setOpaque( false );
        taskButtonPanel.setBorder(
                new EmptyBorder( 3, 5, 3, 10 )
        );
        taskButtonPanel.add( taskPanelHeader, BorderLayout.CENTER );

        if (bHasSubStep) {
            // One handler listens on both the header panel and the icon; a click on the icon
            // reaches the icon's listener, a click elsewhere in the header reaches the panel's.
            // Stored on the StepBook so status changes can open or close the panel.
            ExpandHandler eh = new ExpandHandler( buttonLabel, clickToExpandLabel, expansionPanel );
            stepBook.expandHandler = eh;
            taskButtonPanel.addMouseListener( eh );
            buttonLabel.addMouseListener( eh );
        }

        Box taskComponentPanel = Box.createVerticalBox();
        taskComponentPanel.add( taskButtonPanel, BorderLayout.NORTH );
        if (bHasSubStep) {
            taskComponentPanel.add( expansionPanel,  BorderLayout.CENTER );
        }

        JPanel wrapperPanel = new JPanel( new BorderLayout() );
        wrapperPanel.add( taskComponentPanel, BorderLayout.NORTH );

        return wrapperPanel;
    }

    /**
     * Indents the expansion content 25 pixels under the step header; the content itself is filled
     * by _updateExpansionPanel.
     */
    private JPanel _createTaskExpansionPanel( Component expansionProgressPanel, JPanel substepsPanel )
    {
        JPanel panel = new JPanel( new BorderLayout() );
        panel.setBorder(
                new EmptyBorder( 2, 25, 15, 10 )
        );
        _updateExpansionPanel( panel, expansionProgressPanel, substepsPanel );
        return panel;
    }

    /**
     * Clears and refills the panel: the handler's component, indented another 20 pixels, at the
     * top and the substep grid in the center; either may be null. Used both for the first build
     * and by StepBook.update's rebuild.
     */
    private void _updateExpansionPanel( JPanel panel, Component expansionProgressPanel, JPanel substepsPanel )
    {
        panel.removeAll();

        if (expansionProgressPanel != null) {
            JPanel p = new JPanel( new BorderLayout() );
            p.setBorder(
                    new EmptyBorder( 0, 20, 0, 0 )
            );
            p.add( expansionProgressPanel, BorderLayout.CENTER );

            panel.add( p, BorderLayout.NORTH );
        }

        if (substepsPanel != null) {
            panel.add( substepsPanel, BorderLayout.CENTER );
        }
    }

    // builds the grid of substep rows and registers them in the step book
    private JPanel _createSubStepsPanel( IExpressInstallHandler expressInstallHandler, StepBook stepBook, String[] subSteps )
    {
        // Each named substep takes three grid rows: icon, name and bar in columns 0 to 2, then
        // remaining and taken time below the bar in column 2. Example: substep 0 uses rows 0 to 2
        // and substep 1 starts at row 3. A null name adds no SubStepBook, leaving a null slot that
        // StepBook.update skips, and uses one row.
        JPanel panel = new JPanel( new GridBagLayout() );
        panel.setBorder(
                new EmptyBorder( 2, 22, 5, 10 )
        );

        int row = 0;
        int col = 0;

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets  = new Insets( 0, 0, 0, 10 );
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor  = GridBagConstraints.LINE_START;
        gbc.gridx   = col;
        gbc.gridy   = row;

        for(int i = 0; i < subSteps.length; i++) {
            String substepName  = subSteps[i];

            // Only a null entry fails this test.
            if (substepName instanceof String) {
                String stepName = substepName;
                stepBook.addSubStep( i, new SubStepBook( stepName, expressInstallHandler, i ) );
                panel.add( stepBook.substeps[i].iconLabel, gbc );
                gbc.gridx++;
                panel.add( stepBook.substeps[i].label, gbc );
                gbc.gridx++;
                panel.add( stepBook.substeps[i].progressBar, gbc );
                gbc.gridy++;
                panel.add( stepBook.substeps[i].timeRemainingLabel, gbc );
                gbc.gridy++;
                panel.add( stepBook.substeps[i].timeTakenLabel, gbc );
            }

            // add glue
            gbc.weightx = 1;
            gbc.weighty = 1;
            panel.add( new JLabel(""), gbc );

            gbc.weightx = 0;
            gbc.weighty = 0;
            gbc.gridx   = col;
            gbc.gridy++;
        }

        return panel;
    }

    /**
     * Any running timer is stopped first, so only one timer ever calls the update action; the
     * first tick comes after 200 ms and then every 1,000 ms. Shares this object's lock with
     * _stopUpdateTimer.
     */
    private synchronized void _startUpdateTimer()
    {
        if (_statusTimer != null) {
            _statusTimer.stop();
        }
        // trigger updates every second
        _statusTimer = new Timer( UPDATE_PERIOD_IN_MILLS, _updateTableAction );

        _statusTimer.setInitialDelay(200);
        _statusTimer.start();
    }

    private synchronized void _stopUpdateTimer()
    {
        // Clearing the field lets a later start build a fresh timer and makes a second stop do
        // nothing.
        if (_statusTimer != null) {
            _statusTimer.stop();
            _statusTimer = null;
        }
    }

    /**
     * Shows or hides one expansion panel on left click and keeps the link text in step; StepBook
     * also calls setExpanded directly when the step's status changes.
     */
    private class ExpandHandler extends MouseAdapter
    {
        JComponent  tablePanel;
        JLabel      clickToExpand;
        JLabel      expandButton;

        ExpandHandler( JLabel button, JLabel clickToExpand, JComponent tablePanel )
        {
            this.expandButton = button;
            this.tablePanel = tablePanel;
            this.clickToExpand = clickToExpand;
        }

        public void mouseClicked( MouseEvent me )
        {
            if (me.getButton() == MouseEvent.BUTTON1) { // trigger on left-click only
                // Toggles from the panel's current visibility, so a click after StepBook opened or
                // closed the panel still flips it correctly.
                boolean bNewVisibleState = !tablePanel.isVisible();
                setExpanded( bNewVisibleState );
            }
        }

        public void setExpanded( boolean b ) {
            tablePanel.setVisible(b);
            clickToExpand.setText( b ? _strClickToHide : _strClickToExpand );
        }
    };

    /**
     * Only when enabled: the flag is cleared, then the first bundle or LST package among the
     * selected ones triggers a single agent-update check over the subsystems and ends the scan.
     * With no such package, or a null package list, the flag stays false.
     */
    public void updateDataModel( boolean bEnabled )
    {
        /*
         * For each package selected, see if we need to do an agent update
         */
        if ( bEnabled ) {
            _agentUpdateRequired = false;                                   // default
            Vector selectedPkgs = _data.getSelectedPkgs();
            if ( selectedPkgs == null ) {
                return;
            }

            for ( int i = 0; i < selectedPkgs.size(); i++ ) {
                String packagePath = (String)selectedPkgs.get( i );
                if ( BundleFileHelper.isBundleFile(packagePath) || BundleFileHelper.isLSTFile(packagePath) ) {
                    _agentUpdateRequired = SwInstallWizardHelper.isAgentUpdateRequired(
                                JEV_SubsystemFactory.Create( _data.getSubsystems() ),
                                _data.getCLARalertSetup()
                    );
                    return;
                }
            }
        }
    }

    // after success, insert the follow-up steps; after an error, go to the step's error page
    public String getNext( boolean bNext )
    {
        // if an error step id was set, pass that on;
        // otherwise, collect the follow-up steps;
        // the state machine resolves the final next step
        ArrayList nextStepDecisionColliding = new ArrayList();
        // Going back passes an empty list. Going forward after success may add up to three
        // follow-ups in this order: uncommitted packages, the CLARalertWarning step, then one pump
        // step, with auto restore taking precedence over manual. Otherwise the stored error page
        // id goes in alone, which is empty when the failed step has no mapped page or the run has
        // not finished.
        if (bNext) {    // moving forward
            if (_nextStepDecisionId.equalsIgnoreCase( "OK" ) ) {
                if ( _data.hasUncommittedPkgs() ) {                                     // insert additional uncommited packages step
                    nextStepDecisionColliding.add( "ShowPostInstallTasksRunStep" );
                }

                // agent update needs a CLARalert warning
                if ( _agentUpdateRequired ) {
                    nextStepDecisionColliding.add( "CLARalertWarning" );
                }

                // add pump manual and auto restore related steps:
                if ( _data.getPumpInfo().hasAutoFixedTasks() ) {
                	nextStepDecisionColliding.add( "PumpAutoRestore" );
                }
                else if ( _data.getPumpInfo().hasManualFixedTasks() ) {
                    nextStepDecisionColliding.add( "NextPumpManualRestore" );
                }
            }
            else {
                nextStepDecisionColliding.add( this._nextStepDecisionId );
            }
        }

        // The state machine picks the final step id from the direction and the collected
        // decisions.
        String result = _data.getStateMachine().getNext( bNext, nextStepDecisionColliding );
        return result;
    }

}
