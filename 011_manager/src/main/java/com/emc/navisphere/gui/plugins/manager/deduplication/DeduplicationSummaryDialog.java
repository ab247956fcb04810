/*
 * Shows the system-wide deduplication state and a per-pool deduplication table for one storage
 * subsystem, with pause and resume controls at both feature and pool level. getInstance keeps one
 * shared dialog, rebinding it to the given subsystem with a new DeduplicationSummaryModel and
 * polling the thin feature before returning it. initialize builds the state panel and the table,
 * and wires each button to run a model pause or resume call through
 * DeduplicationHelper.executeDedupTask. The model reports back through stateChanged, which
 * re-reads button enablement and the state label, and refreshes the table after pool changes; it
 * uses widgets that only initialize creates.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication;

import com.emc.core.logging.FxCoreLevel;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

/**
 * Dialog gives overall summary of dedup statiscs
 *
 */
public class DeduplicationSummaryDialog extends FxDialogView implements DeduplicationSummaryModelListener
{
    /**
     * Bundle for this dialog's own border title, table title, column tooltips and help topic id.
     */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle(
                    "com.emc.navisphere.gui.plugins.manager.deduplication.resources.DeduplicationSummary");
    /**
     * Bundle shared with the thin pool properties, supplying the state caption and the pause and
     * resume button captions.
     */
    private FxResourceBundle _thinPoolPropertyBundle = FxResourceBundle.getBundle(
            "ThinPoolProperties");
    /**
     * Created by the first getInstance call and reused by every later call, which rebinds it
     * instead of building a new dialog.
     */
    private static DeduplicationSummaryDialog _instance = null;

    /**
     * The four buttons, the label and the table stay null until initialize runs.
     */
    private FxButton _pausePoolButton;
    private FxButton _resumePoolButton;
    private FxButton _pauseFeatureButton;
    private FxButton _resumeFeatureButton;
    private FxLabel _featureStateLabel;
    private FxTableControl _dedupTable;

    /**
     * Subsystem and model are replaced together whenever getInstance rebinds the shared dialog.
     */
    private JEV_SPSubsystem _subsys;
    private DeduplicationSummaryModel _model;


    /**
     * Get the shared instance of this dialog, bound to the given subsystem.
     * @param subsystem the subsystem whose deduplication state is shown
     * @return the dialog instance
     */
    public static DeduplicationSummaryDialog getInstance(JEV_SPSubsystem subsystem)
    {
        // On the first call the constructor does the binding; on later calls the same steps are
        // repeated by hand on the existing dialog.
        if (_instance == null)
        {
            _instance = new DeduplicationSummaryDialog(subsystem);
        } else
        {
            // if instance exists, rebind it to the subsystem with a fresh model
            _instance._subsys = subsystem;
            // The button listeners read the _model field when clicked, so after this line they act
            // on the new model.
            _instance._model = new DeduplicationSummaryModel(subsystem);
            // Same mask value the constructor sets, so a reused dialog shows the same buttons as a
            // new one.
            _instance.getButtonPanel().setButtonMask(9);
            // The new model must get the dialog as listener, or its pause and resume events would
            // never reach stateChanged.
            _instance._model.addListener(_instance);
        }
        // poll fresh data for the dialog
        try
        {
            // A failed poll is only logged; the dialog is still returned and shows whatever data
            // the model already has.
            subsystem.getThinFeature().Poll(true, true);
        } catch (Exception e)
        {
            LoggerFactory.getCoreLogger(DeduplicationSummaryDialog.class.getName())
                    .log(FxCoreLevel.ERROR, "Failed when poll data from array", e);
        }
        return _instance;
    }

    /**
     * Builds no widgets; the layout is created later in initialize.
     */
    public DeduplicationSummaryDialog(JEV_SPSubsystem subsystem)
    {
        this._subsys = subsystem;
        this._model = new DeduplicationSummaryModel(subsystem);
        this.getButtonPanel().setButtonMask(9);
        // Events delivered before initialize would reach stateChanged while its buttons and table
        // are still null.
        this._model.addListener(this);
    }

    /**
     * Initialize this dialog
     */
    @Override
    public void initialize()
    {
        // The content panel uses a GridBagLayout: row 0 holds the feature state panel and row 1
        // the pool table.
        FxPanel cp = new FxPanel();
        this.setContentPanel(cp);
        cp.setLayout(new GridBagLayout());
        
        // refresh feature info
        _subsys.getThinFeature().refreshProperties(null);
        
        // construct upper panel
        FxPanel upperpanel = new FxPanel(new FlowLayout());
        upperpanel.setBorder(BorderFactory.createTitledBorder(_bundle
                .getString("SUMMARY_DIALOG_BORDER_TITLE")));
        // Replaces the centred FlowLayout passed to the constructor with a left-aligned one.
        upperpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        FxLabel state = new FxLabel(_thinPoolPropertyBundle
                .getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE"));
        upperpanel.add(state);
        // Text is read once here; afterwards it changes only on PAUSE_ON_FEATURE or
        // RESUME_ON_FEATURE events.
        _featureStateLabel = new FxLabel(_model.getFeatureStateText());
        upperpanel.add(_featureStateLabel);
        _pauseFeatureButton = new FxButton(_thinPoolPropertyBundle
                .getString("DEDUPLICATION_TAB_BUTTON_PAUSE"));
        // Initial enablement comes from the model, and stateChanged keeps it current after
        // feature-level events.
        _pauseFeatureButton.setEnabled(_model.isPauseFeatureButtonEnabled());
        // add listener to trigger pause dedup on feature level
        _pauseFeatureButton.addActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent evt)
                        {
                            // The click does not call the model directly; the pause call is
                            // wrapped in a Runnable handed to executeDedupTask.
                            DeduplicationHelper.executeDedupTask(new Runnable()
                                    {

                                        @Override
                                        public void run()
                                        {
                                            _model.pauseDedupFeature();
                                        }
                                    });
                        }
                    });
        upperpanel.add(_pauseFeatureButton);
        _resumeFeatureButton = new FxButton(_thinPoolPropertyBundle
                .getString("DEDUPLICATION_TAB_BUTTON_RESUME"));
        _resumeFeatureButton.setEnabled(_model.isResumeFeatureButtonEnabled());
        // add listener to trigger resume dedup on feature level
        _resumeFeatureButton.addActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent evt)
                        {
                            // Mirrors the pause button, handing the feature-level resume call to
                            // executeDedupTask.
                            DeduplicationHelper.executeDedupTask(new Runnable()
                                    {

                                        @Override
                                        public void run()
                                        {
                                            _model.resumeDedupFeature();
                                        }
                                    });
                        }
                    });
        upperpanel.add(_resumeFeatureButton);
        // add upper panel
        GridBagConstraints gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weightx = 1.0;
        // With weighty 0 this row only fills its width and gives all extra height to the table
        // row.
        gc.weighty = 0.0;
        gc.gridx = 0;
        gc.gridy = 0;
        cp.add(upperpanel, gc);

        // construct center table panel
        FxViewBlockPane centerPanel = new FxViewBlockPane();
        // The eight header tooltips set next must follow the table model's column order: name,
        // state, complete, rate, total, free and shared capacity, then saving.
        centerPanel.setDefaultControls(new String[]
                { "Refresh", "Filter",
                        "Export" });
        
        // set tool tips
        _model.getDedupTableModel().setHeaderToolTips(new String[]
                { _bundle.getString("SUMMARY_TABLE_COLUMN_NAME_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_STATE_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_COMPLETE_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_RATE_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_TOTAL_CAPACITY_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_FREE_CAPACITY_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_SHARE_CAPACITY_TOOLTIP"),
                        _bundle.getString("SUMMARY_TABLE_COLUMN_SAVING_TOOLTIP") });

        // construct table and listen to its selection
        _dedupTable = new FxTableControl(_model.getDedupTableModel());
        // The selection listener is given both model and table; stateChanged handles the
        // CHANGE_SELECTION case by re-reading only the pool button states.
        _dedupTable.getTable().getSelectionModel().addListSelectionListener(new DeduplicationPoolTableSelectListener(_model, _dedupTable));
        _dedupTable.setPreferredSize(new Dimension(800, 400));
        centerPanel.setContainer(_dedupTable);
        // The view block pane is initialized after its container is set and before its title is
        // set.
        centerPanel.initialize();
        centerPanel.setTitle(_bundle.getString("SUMMARY_TABLE_TITLE"));
        // add centerPanel
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1.0;
        // Weights of 1.0 in both directions give this row all spare space when the dialog is
        // resized.
        gc.weighty = 1.0;
        gc.gridx = 0;
        gc.gridy = 1;
        cp.add(centerPanel, gc);
        
        // add buttons for pools
        _pausePoolButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_PAUSE"));
        _dedupTable.getButtonPanel().add(_pausePoolButton);
        // Pool buttons start disabled and are enabled only when stateChanged asks the model after
        // a pool or selection event.
        _pausePoolButton.setEnabled(false);
        _pausePoolButton.addActionListener(new ActionListener()
            {    
                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    DeduplicationHelper.executeDedupTask(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // No pool is passed here; the model decides which pool the
                                    // pause applies to.
                                    _model.pauseDedupOnPool();
                                }
                    });
                }
        });
        _resumePoolButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_RESUME"));
        _dedupTable.getButtonPanel().add(_resumePoolButton);
        _resumePoolButton.setEnabled(false);
        _resumePoolButton.addActionListener(new ActionListener()
            {    
                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    DeduplicationHelper.executeDedupTask(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Like the pool pause button, the resume call goes through
                                    // executeDedupTask with no pool argument.
                                    _model.resumeDedupOnPool();
                                }
                    });
                }
        });
        
        // initialize the table explicitly
        _dedupTable.initialize();
        
        // The help topic is set before the superclass initialize runs.
        this.setHelpTopic(_bundle.getString("DEDUPLICATION_SUMMARY_HELP_ID"));
        super.initialize();
    }

    /**
     * Handle state changes from Model
     * @param event the state change event
     */
    @Override
    public void stateChanged(DeduplicationSummaryEvent event)
    {
        // when pause or resume happens on pool level, or when the selection of
        // table changed, update the pool buttons
        if (event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_POOL ||
                event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_POOL ||
                event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION)
        {
            // Pool pause, pool resume and selection events all re-read both pool buttons, so only
            // the actions the model allows stay enabled.
            _pausePoolButton.setEnabled(_model.isPausePoolButtonEnabled());
            _resumePoolButton.setEnabled(_model.isResumePoolButtonEnabled());
            // table only changes when pool infomration changes, not caused by
            // selection change
            if (event.getEventType() != DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION)
            {
                // Only pool pause and resume change the table contents; a selection change skips
                // the refresh.
                _dedupTable.refresh();
            }
        } else if (event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_FEATURE || event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_FEATURE)
        {
            // when pause or resume happens on feature level, update uppder panel
            _pauseFeatureButton.setEnabled(_model.isPauseFeatureButtonEnabled());
            // Feature-level events update only the upper panel; the table and pool buttons are
            // left as they are, and other event types are ignored.
            _resumeFeatureButton.setEnabled(_model.isResumeFeatureButtonEnabled());
            _featureStateLabel.setText(_model.getFeatureStateText());
        }
    }

}
