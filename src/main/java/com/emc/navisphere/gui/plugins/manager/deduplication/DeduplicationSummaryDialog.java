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
 * This class is a singleton implementation of the FxDialogView view for showing
 * the deduplication information
 */
public class DeduplicationSummaryDialog extends FxDialogView implements DeduplicationSummaryModelListener {

    // Resource bundle for this dialog as well as the common resource bundle for thin pool properties
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.manager.deduplication.resources.DeduplicationSummary");
    private FxResourceBundle _thinPoolPropertyBundle = FxResourceBundle.getBundle("ThinPoolProperties");

    // The singleton instance
    private static DeduplicationSummaryDialog _instance = null;

    // The navisphere object for the storage system
    private JEV_SPSubsystem _subsys;

    // The model for the dialog
    private DeduplicationSummaryModel _model;

    // Variables for the buttons and labels that we need to control
    private FxButton _pausePoolButton;
    private FxButton _resumePoolButton;
    private FxButton _pauseFeatureButton;
    private FxButton _resumeFeatureButton;
    private FxLabel _featureStateLabel;

    // The dedup summary table
    private FxTableControl _dedupTable;

    /**
     * Gets the singleton instance of this class
     *
     * @param subsys
     */
    public static DeduplicationSummaryDialog getInstance(JEV_SPSubsystem subsys) {
        // The first call constructs the dialog. Later calls replace the subsystem and model, reset
        // the button mask and register the dialog on the new model. Button handlers read _model
        // when clicked, so they act on the new model.
        if (_instance == null) {
            _instance = new DeduplicationSummaryDialog(subsys);
        } else {
            // Even if we are using the existing dialog, we need to update the model and
            // create a new listener
            _instance._subsys = subsys;
            _instance._model = new DeduplicationSummaryModel(subsys);
            _instance.getButtonPanel().setButtonMask(9);
            _instance._model.addListener(_instance);
        }
        // Poll for the latest data.  If this fails, we just go with the data currently
        // in cache
        try {
            // Runs after the model is set up. A failed poll is only logged, and the dialog opens
            // with cached data.
            subsys.getThinFeature().Poll(true, true);
        } catch (Exception e) {
            LoggerFactory.getCoreLogger(DeduplicationSummaryDialog.class.getName()).log(FxCoreLevel.ERROR, "Failed when poll data from array", e);
        }
        return _instance;
    }

    /**
     * Constructor.
     *
     * @param [parameter] subsys is the subsystem.
     */
    public DeduplicationSummaryDialog(JEV_SPSubsystem subsys) {
        super();
        _subsys = subsys;
        _model = new DeduplicationSummaryModel(_subsys);
        // Button mask 9 is also set in getInstance; the two must stay in step.
        this.getButtonPanel().setButtonMask(9);
        _model.addListener(this);
    }

    /**
     * Override FxDialogView.initialize() to do all initialization, such as
     * setting description area, content panel, layout etc.
     *
     * @return void.
     */
    public void initialize() {
        // Create the content panel for the dialog
        FxPanel panel = new FxPanel();
        setContentPanel(panel);
        panel.setLayout(new GridBagLayout());

        // Force the thin feature object to refresh its properties
        _subsys.getThinFeature().refreshProperties(null);

        // Create the panel that contains the feature level state information and pause/resume button
        FxPanel featurePanel = new FxPanel(new FlowLayout());
        featurePanel.setBorder(BorderFactory.createTitledBorder(_bundle.getString("SUMMARY_DIALOG_BORDER_TITLE")));
        featurePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        featurePanel.add(new FxLabel(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE")));
        _featureStateLabel = new FxLabel(_model.getFeatureStateText());
        featurePanel.add(_featureStateLabel);
        _pauseFeatureButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_PAUSE"));
        // Only initial states; after this the feature buttons and label change only through
        // stateChanged.
        _pauseFeatureButton.setEnabled(_model.isPauseFeatureButtonEnabled());
        _pauseFeatureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The click handler does not change the UI itself. Updates come back through
                // stateChanged when the model fires events.
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        _model.pauseDedupFeature();
                    }
                });
            }
        });
        featurePanel.add(_pauseFeatureButton);
        _resumeFeatureButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_RESUME"));
        _resumeFeatureButton.setEnabled(_model.isResumeFeatureButtonEnabled());
        _resumeFeatureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        _model.resumeDedupFeature();
                    }
                });
            }
        });
        featurePanel.add(_resumeFeatureButton);

        // Add it to the content pane
        GridBagConstraints panelConstraints = new GridBagConstraints();
        panelConstraints.fill = GridBagConstraints.HORIZONTAL;
        panelConstraints.weightx = 1.0;
        panelConstraints.weighty = 0.0;
        panelConstraints.gridx = 0;
        panelConstraints.gridy = 0;
        panel.add(featurePanel, panelConstraints);

        // Create the panel containing the table itself
        FxViewBlockPane tablePanel = new FxViewBlockPane();
        tablePanel.setDefaultControls(new String[]{"Refresh","Filter","Export"});

        // Create the espresso object that represents the table of deduplication pools
        _model.getDedupTableModel().setHeaderToolTips(new String[] {
            _bundle.getString("SUMMARY_TABLE_COLUMN_NAME_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_STATE_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_COMPLETE_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_RATE_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_TOTAL_CAPACITY_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_FREE_CAPACITY_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_SHARE_CAPACITY_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_SAVING_TOOLTIP"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_OPTIMAL_SP_OWNER_TOOLTIP")});
        _dedupTable = new FxTableControl(_model.getDedupTableModel());
        // Selection is pushed into the model. The pool buttons are then enabled or disabled only
        // in stateChanged.
        _dedupTable.getTable().getSelectionModel().addListSelectionListener(new DeduplicationPoolTableSelectListener(_model, _dedupTable));
        _dedupTable.setPreferredSize(new Dimension(800, 400));
        tablePanel.setContainer(_dedupTable);
        // The container must be set before the view block initializes.
        tablePanel.initialize();
        tablePanel.setTitle(_bundle.getString("SUMMARY_TABLE_TITLE"));

        // Add it to the main panel
        GridBagConstraints tableConstraints = new GridBagConstraints();
        tableConstraints.fill = GridBagConstraints.BOTH;
        tableConstraints.weightx = 1.0;
        tableConstraints.weighty = 1.0;
        tableConstraints.gridx = 0;
        tableConstraints.gridy = 1;
        panel.add(tablePanel, tableConstraints);

        // Add the pool buttons to the button panel of the table
        _pausePoolButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_PAUSE"));
        _dedupTable.getButtonPanel().add(_pausePoolButton);
        _pausePoolButton.setEnabled(false);  // Default until something is selected
        _pausePoolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        _model.pauseDedupOnPool();
                    }
                });
            }
        });
        _resumePoolButton = new FxButton(_thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_BUTTON_RESUME"));
        _dedupTable.getButtonPanel().add(_resumePoolButton);
        _resumePoolButton.setEnabled(false);  // Default until something is selected
        _resumePoolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        _model.resumeDedupOnPool();
                    }
                });
            }
        });

        // Fire off the table initialization since we created it ourselves
        _dedupTable.initialize();

        // Call the parent class initialize method
        this.setHelpTopic(_bundle.getString("DEDUPLICATION_SUMMARY_HELP_ID"));
        super.initialize();
    }

    /**
     * Handler for when the model changes
     *
     * @param event
     */
    public void stateChanged(DeduplicationSummaryEvent event) {
        // Handle the events
        if (event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_POOL
                || event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_POOL
                || event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION) {
            // Update the buttons
            _pausePoolButton.setEnabled(_model.isPausePoolButtonEnabled());
            _resumePoolButton.setEnabled(_model.isResumePoolButtonEnabled());

            if (event.getEventType() != DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION) {
                // The data in the table changed, so refresh it
                _dedupTable.refresh();
            }
        } else if (event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_FEATURE
                || event.getEventType() == DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_FEATURE) {
            // Update the buttons and labels
            _pauseFeatureButton.setEnabled(_model.isPauseFeatureButtonEnabled());
            _resumeFeatureButton.setEnabled(_model.isResumeFeatureButtonEnabled());
            _featureStateLabel.setText(_model.getFeatureStateText());
        }
    }
}
