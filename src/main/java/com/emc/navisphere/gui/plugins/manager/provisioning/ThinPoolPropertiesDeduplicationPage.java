/*
 * Builds the deduplication tab of a thin pool's properties dialog. It shows the system and pool
 * dedup state, a faulted-reason text, the tiering policy, the dedup rate, the optimal SP owner,
 * shared capacity and savings, along with pause, resume, dedup-now and refresh buttons. The page
 * keeps no pool data of its own: it reads every value from
 * ThinPoolPropertiesDeduplicationPageModel and registers itself as that model's listener. Button
 * handlers run their work through DeduplicationHelper.executeDedupTask, execute a command through
 * a prompt-dialog executor and then ask the model to refresh with a typed event, which
 * stateChanged uses to decide which widgets to update. Tiering and rate edits are pushed into the
 * model, the parent dialog is flagged when the model reports itself dirty, and applyChanges hands
 * the save to the model.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.common.command.executor.IManagerCommandExecutor;
import com.emc.navisphere.gui.common.command.executor.PromptDialogExecutor;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.DeduplicationCommandFactory;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.executor.DedupCommandDialogConfig;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.executor.DedupNowCommandDialogConfig;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * Reacts to model events through stateChanged; the other public methods mostly delegate straight
 * to the model, so the owning dialog can query and save the page without touching the model
 * directly.
 */
public class ThinPoolPropertiesDeduplicationPage extends FxPanel implements ThinPoolPropertyDedupPageModelListener {

    private static final long serialVersionUID = 1L;

    /**
     * The label that displays the state for the deduplication system. For
     * example, active.
     */
    protected FxLabel _dedupFeatureStateLabel;

    /**
     * The label that displays the deduplication state of the pool.
     */
    protected FxLabel _dedupStateLabel;

    /**
     * The button that allows the user pause deduplication on the pool.
     */
    protected FxButton _pauseButton;

    /**
     * The button that allows the user resumes deduplication on the pool.
     */
    protected FxButton _resumeButton;
    /**
     * The label that displays the pool leading SP owner.
     */
    protected FxLabel _optimalDedupLunSpOwnerLabel;

    /**
     * The label that displays the shared capacity.
     */
    protected FxLabel _shareCapacityLabel;

    /**
     * The label that displays the saving. That is, the amount of capacity that
     * has been reclaimed through deduplication.
     */
    protected FxLabel _savingLabel;

    /**
     * Read-only wrapping text area placed under the pool state value; refresh fills it with the
     * model's faulted-reason message, and init styles it without opacity or border so it reads
     * like a label.
     */
    protected JTextArea _jTextAreaDetails;

    /**
     * The button that updates the page with the most recent deduplication data.
     */
    protected FxButton _refreshButton;

    /**
     * The button that starts an immediate deduplication on the pool.
     */
    protected FxButton _dedupNowButton;

    /**
     * Holds the tiering controls; refresh sets either its auto-tier combo or its three placement
     * radio buttons, depending on _isAutoTieringSupported.
     */
    protected TieringPolicyPanel _tierPolicyPanel;

    /**
     * Starts true, so init always builds the tiering panel with auto-tiering on;
     * setAutoTieringSupport later changes both this flag and the panel, and refresh branches on
     * it.
     */
    protected boolean _isAutoTieringSupported = true;

    /**
     * The combo box that contains the deduplication rate options.
     */
    protected FxComboBox _rateCombo;

    /**
     * Owning dialog, used only to raise its modified flag when the model reports unsaved edits.
     */
    private JNfxTabbedDialog _parentDiag;

    /**
     * This default bundle is replaced by the manager passed to the constructor before init reads
     * any string.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ThinPoolProperties");
    /**
     * Kept from its initializer; it supplies only the detail caption under the pool state caption.
     */
    private JNfxResourceManager _rscLunMgr = new JNfxResourceManager("LunProperties");

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

    /**
     * Single source of every displayed value and target of every edit; the page never caches pool
     * data itself.
     */
    private ThinPoolPropertiesDeduplicationPageModel _model;

    /**
     * Widgets are created empty here; populateData (or a REFRESH event from the model) must run
     * before any label shows pool data.
     */
    public ThinPoolPropertiesDeduplicationPage(JNfxTabbedDialog diag,
            JNfxResourceManager rscMgr, ThinPoolPropertiesDeduplicationPageModel model) {
        _parentDiag = diag;
        _rscMgr = rscMgr;
        _model = model;
        _model.addListener(this);

        init();
    }

    /**
     * Outer grid has three rows: the system-state line (row 0), the titled properties box (row 1)
     * and the refresh/dedup-now buttons (row 2). The properties box has its own grid: state and
     * detail in rows 0-1, tiering in row 2, rate in row 3, SP owner in row 4 and capacity in row
     * 5.
     */
    private void init() {
        setLayout(new GridBagLayout());

        // layout the top line "system deduplication state = inactive"
        FxPanel dedupFeatureStatePanel = new FxPanel();
        dedupFeatureStatePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // This one constraints object is reused for every outer row, so any field set here still
        // applies to later adds unless it is reset.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.anchor = GridBagConstraints.WEST;
        add(dedupFeatureStatePanel, gbc);

        dedupFeatureStatePanel.add(
                new FxLabel(_rscMgr.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE")));
        _dedupFeatureStateLabel = new FxLabel();
        dedupFeatureStatePanel.add(_dedupFeatureStateLabel);
        // layout others in the GridBagLayout
        FxPanel lunPanel = new FxPanel();
        lunPanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("DEDUPLICATION_TAB_BORDER_PROPERTIES")));
        lunPanel.setLayout(new GridBagLayout());

        // Row 1 inherits weightx 1.0 and the insets from row 0 and now also fills both ways, so
        // the properties box stretches with the tab.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridy += 1;
        add(lunPanel, gbc);

        FxLabel jLabel = new FxLabel(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_STATE"));
        GridBagConstraints gbcInner = new GridBagConstraints();

        gbcInner.gridx = 0;
        gbcInner.gridy = 0;
        gbcInner.anchor = GridBagConstraints.WEST;
        gbcInner.insets = new Insets(5, 5, 5, 5);
        lunPanel.add(jLabel, gbcInner);

        // Detail caption goes in column 0, row 1, under the state caption; unlike the other
        // strings it comes from the LUN bundle.
        FxLabel highLabel = new FxLabel(_rscLunMgr.getString("DEDUP_TAB_DEDUP_STATE_DETAIL_TEXT"));
        gbcInner.gridy += 1;
        lunPanel.add(highLabel, gbcInner);

        // Resetting gridy to 0 and moving gridx from 0 to 1 puts the state value beside its
        // caption; the wider left inset sets it apart from the caption column.
        _dedupStateLabel = new FxLabel();
        gbcInner.gridy = 0;
        gbcInner.gridx += 1;
        gbcInner.insets = new Insets(5, 10, 5, 5);
        lunPanel.add(_dedupStateLabel, gbcInner);

        // add jtextcomponent to show the contents of pool details
        _jTextAreaDetails = new JTextArea();
        _jTextAreaDetails.setEditable(false);
        _jTextAreaDetails.setOpaque(false); // as same as JLabel
        _jTextAreaDetails.setLineWrap(true);
        _jTextAreaDetails.setWrapStyleWord(true);

        // Dedup tab: make the JTextArea font-size same with JLabel's font size
        _jTextAreaDetails.setFont(getFont());
        // Remove the border, so it does not look like a separate component
        _jTextAreaDetails.setBorder(BorderFactory.createEmptyBorder());
        // An initial size gives the wrapped text a width to lay out against before the layout
        // manager sizes it.
        _jTextAreaDetails.setSize(268, 600);
        // The faulted-reason text sits in column 1, row 1, beneath the state value.
        gbcInner.gridy += 1;
        lunPanel.add(_jTextAreaDetails, gbcInner);

        gbcInner.insets = new Insets(5, 5, 5, 5);
        // layout the pause and resume button.
        FxPanel pauseResumePanel = new FxPanel();
        pauseResumePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        _pauseButton = new FxButton(_rscMgr.getString("DEDUPLICATION_TAB_BUTTON_PAUSE"));
        // Resolves the pool only when clicked, executes the pause command behind a prompt dialog,
        // then asks for a PAUSE refresh so that stateChanged updates only the buttons and the
        // state label.
        _pauseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {

                        JNaviProvision_ThinPool pool = _model.getPool();
                        IManagerCommand cmd = DeduplicationCommandFactory.getInstance()
                                .getPauseDedupOnPoolCommand(pool);
                        ((IManagerCommandExecutor) new PromptDialogExecutor(new DedupCommandDialogConfig())).execute(cmd);

                        // Update the page
                        _model.refresh(ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.PAUSE);

                    }
                });
            }
        });
        pauseResumePanel.add(_pauseButton);

        // Mirrors the pause handler with the resume command and a RESUME event.
        _resumeButton = new FxButton(_rscMgr.getString("DEDUPLICATION_TAB_BUTTON_RESUME"));
        _resumeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {

                        JNaviProvision_ThinPool pool = _model.getPool();

                        IManagerCommand cmd = DeduplicationCommandFactory.getInstance()
                                .getResumeDedupOnPoolCommand(pool);
                        ((IManagerCommandExecutor) new PromptDialogExecutor(new DedupCommandDialogConfig())).execute(cmd);

                        // Update the page
                        _model.refresh(ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.RESUME);

                    }
                });
            }

        });
        pauseResumePanel.add(_resumeButton);

        // gridx moves from 1 to 2 and gridheight 2 makes the button panel span rows 0-1 beside the
        // state value and detail text; weightx 1.0 gives this column the spare width.
        gbcInner.gridx += 1;
        gbcInner.gridy = 0;
        gbcInner.fill = GridBagConstraints.HORIZONTAL;
        gbcInner.gridheight = 2;
        gbcInner.insets = new Insets(0, 5, 5, 5);
        gbcInner.anchor = GridBagConstraints.NORTHWEST;
        gbcInner.weightx = 1.0;
        lunPanel.add(pauseResumePanel, gbcInner);

        // add Tiered Auto Location option
        gbcInner.weightx = 0.0;
        // gridy jumps from 0 to 2 past the two rows the buttons span; weightx and gridheight are
        // reset so later cells neither claim width nor span rows.
        gbcInner.gridx = 0;
        gbcInner.gridy += 2;
        gbcInner.gridwidth = 1;
        gbcInner.gridheight = 1;
        gbcInner.insets = new Insets(5, 5, 5, 5);

        // A wrapping text area is used for the tiering caption so that long text breaks across
        // lines instead of widening column 0.
        JTextArea details = new JTextArea();
        details.setEditable(false);
        details.setOpaque(false); // as same as JLabel
        details.setLineWrap(true);
        details.setWrapStyleWord(true);

        // Dedup tab: make the JTextArea font-size same with JLabel's font size
        details.setFont(getFont());
        // Remove the border, so it does not look like a separate component
        details.setBorder(BorderFactory.createEmptyBorder());

        details.setText(_rscMgr.getString("DEDUPLICATION_TAB_LABLE_LUN_TIERING"));

        lunPanel.add(details, gbcInner);

        gbcInner.gridx += 1;
        // The flag is still its initial true here; the constructor has no way to build the panel
        // without auto-tiering, so setAutoTieringSupport adjusts it afterward.
        _tierPolicyPanel = new TieringPolicyPanel(_isAutoTieringSupported, true, true);
        lunPanel.add(_tierPolicyPanel, gbcInner);
        // Any change in the auto-tier options copies all three selections (policy, placement and
        // combo option) into the model together, so the model never holds a mix of old and new
        // values.
        _tierPolicyPanel.getFastAutoTierOptionsPanel().addGeneralActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                _model.setAutoTieringPolicy(_tierPolicyPanel.getFastAutoTierOptionsPanel()
                        .getSelectedAutoTieringPolicy());
                _model.setDataPlacementPreference(_tierPolicyPanel.getFastAutoTierOptionsPanel()
                        .getSelectedDataPlacement());

                _model.setTieringPolicyOption(_tierPolicyPanel.getFastAutoTierOptionsPanel().getSelectedComboOption());
            }
        });

        // Layout the rate combo box
        gbcInner.gridx = 0;
        // Row 3 holds the rate caption in column 0 and the combo in column 1, with no fill so the
        // combo keeps its natural width.
        gbcInner.gridy += 1;
        FxLabel rateLabel = new FxLabel(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_RATE"));
        lunPanel.add(rateLabel, gbcInner);

        gbcInner.gridx += 1;
        gbcInner.fill = GridBagConstraints.NONE;
        gbcInner.insets = new Insets(5, 10, 5, 5);
        // The combo's items come from the pool; its listener turns the selected text back into a
        // number and narrows it to int for the model.
        _rateCombo = DeduplicationHelper.populateRateComboBox(_model.getPool());
        // JComboBox.setSelectedItem fires action events, so the selection made in refresh also
        // passes through this listener into setDedupRate.
        _rateCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                long newRate = DeduplicationHelper.getRateAsNumber((String) _rateCombo.getSelectedItem());
                _model.setDedupRate((int) newRate);
            }
        });
        lunPanel.add(_rateCombo, gbcInner);

        // layout the Optimal Dedup LUN SP Owner.
        FxPanel newOptOwnerPanel = new FxPanel();
        // Row 4 spans both columns; weighty 1.0 lets this row share the box's spare height with
        // the capacity row below.
        gbcInner.gridx = 0;
        gbcInner.gridy += 1;
        gbcInner.gridwidth = 2;
        gbcInner.weighty = 1.0;
        gbcInner.fill = GridBagConstraints.HORIZONTAL;
        gbcInner.insets = new Insets(5, 5, 5, 5);
        lunPanel.add(newOptOwnerPanel, gbcInner);
        newOptOwnerPanel.setLayout(new GridBagLayout());

        // A fresh constraints object for the nested panel: the caption is anchored west in column
        // 0, and the value goes to column 1 with weightx 1.0 anchored east, so it is pushed to the
        // right edge.
        GridBagConstraints localgbc = new GridBagConstraints();

        localgbc.gridx = 0;
        localgbc.gridy = 0;
        localgbc.ipady = 5;
        localgbc.anchor = GridBagConstraints.WEST;
        newOptOwnerPanel.add(new FxLabel(_rscMgr.getString("OPTIMAL_DEDUP_LUN_SP_OWNER")), localgbc);

        localgbc.gridx += 1;
        localgbc.gridy = 0;
        localgbc.anchor = GridBagConstraints.EAST;
        localgbc.weightx = 1.0;
        _optimalDedupLunSpOwnerLabel = new FxLabel();
        newOptOwnerPanel.add(_optimalDedupLunSpOwnerLabel, localgbc);

        // layout the shared capacity and saving labels in the bottom of the
        // details panel.
        FxPanel totalcapacityPanel = new FxPanel();

        // Row 5 uses the same span, weight and fill as row 4, so the two summary panels line up
        // and split the extra height equally.
        gbcInner.gridx = 0;
        gbcInner.gridy += 1;
        gbcInner.gridwidth = 2;
        gbcInner.weighty = 1.0;
        gbcInner.fill = GridBagConstraints.HORIZONTAL;
        gbcInner.insets = new Insets(5, 5, 5, 5);
        lunPanel.add(totalcapacityPanel, gbcInner);
        totalcapacityPanel.setLayout(new GridBagLayout());

        localgbc = new GridBagConstraints();

        localgbc.gridx = 0;
        localgbc.gridy = 0;
        localgbc.ipady = 5;
        localgbc.anchor = GridBagConstraints.WEST;
        totalcapacityPanel.add(new FxLabel(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_SHARED_CAPACITY")),
                localgbc);

        localgbc.gridx += 1;
        localgbc.gridy = 0;
        localgbc.anchor = GridBagConstraints.EAST;
        localgbc.weightx = 1.0;
        _shareCapacityLabel = new FxLabel();
        totalcapacityPanel.add(_shareCapacityLabel, localgbc);

        // The savings row resets weightx to 0 so that, as in the first row, only the value column
        // takes the spare width.
        localgbc.gridx = 0;
        localgbc.gridy += 1;
        localgbc.weightx = 0.0;
        localgbc.anchor = GridBagConstraints.WEST;
        totalcapacityPanel.add(new FxLabel(_rscMgr.getString("DEDUPLICATION_TAB_LABEL_SAVINGS")), localgbc);

        localgbc.gridx += 1;
        localgbc.gridy = 1;
        localgbc.anchor = GridBagConstraints.EAST;
        localgbc.weightx = 1.0;
        _savingLabel = new FxLabel();
        totalcapacityPanel.add(_savingLabel, localgbc);

        // layout the refresh button.
        gbc.gridx = 0;
        // gridy moves from 1 to 2; weighty 1.0 with a NORTHWEST anchor lets this last row absorb
        // leftover height, keeping the content above it packed at the top.
        gbc.gridy += 1;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 5, 5, 5);
        gbc.anchor = GridBagConstraints.NORTHWEST;

        _refreshButton = new FxButton(_rscMgr.getString("DEDUPLICATION_TAB_BUTTON_REFRESH"));
        // Refresh sends no command; it only requests a REFRESH event, which makes stateChanged
        // reload every widget.
        _refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        _model.refresh(ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.REFRESH);
                    }
                });
            }
        });

        // layout both refresh button and dedup now button in a panel
        FxPanel refreshNdedupNowPanel = new FxPanel();
        refreshNdedupNowPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        refreshNdedupNowPanel.add(_refreshButton);

        _dedupNowButton = new FxButton(_rscMgr.getString("DEDUPLICATION_TAB_BUTTON_DEDUP_NOW"));
        // Uses a confirm command and its own dialog config, with an extra true flag passed to the
        // executor; the DEDUP_NOW event afterward updates the same widgets as pause and resume.
        _dedupNowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                DeduplicationHelper.executeDedupTask(new Runnable() {
                    public void run() {
                        JNaviProvision_ThinPool pool = _model.getPool();

                        IConfirmCommand confirmCmd = DeduplicationCommandFactory.getInstance().getDedupNowOnPoolCommand(
                                pool);

                        ((IManagerCommandExecutor) new PromptDialogExecutor(new DedupNowCommandDialogConfig(), true))
                                .execute(confirmCmd);

                        // Update the page
                        _model.refresh(ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.DEDUP_NOW);

                    }
                });
            }
        });

        refreshNdedupNowPanel.add(_dedupNowButton);

        // The refresh button is never added on its own; it reaches the page only inside this panel
        // at outer row 2.
        add(refreshNdedupNowPanel, gbc);
    }

    public ThinPoolPropertiesDeduplicationPageModel getModel() {
        return _model;
    }

    /**
     * Initial load path: runs a REFRESH through the same helper as the buttons, so every label and
     * selection is filled in stateChanged.
     */
    protected void populateData() {
        DeduplicationHelper.executeDedupTask(new Runnable() {
            public void run() {
                _model.refresh(ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.REFRESH);
            }
        });
    }

    /**
     * Reports the model's dirty state; the page keeps no modified flag of its own.
     */
    public boolean hasPageBeenModified() {
        return _model.isModelDirty();
    }

    /**
     * Must run after construction, since init creates _tierPolicyPanel; the flag also selects
     * which controls refresh sets.
     */
    public void setAutoTieringSupport(boolean isSupported) {
        _isAutoTieringSupported = isSupported;
        _tierPolicyPanel.setAutoTieringSupport(isSupported);
    }

    /**
     * Returns whatever string the model's save produces; this page adds nothing to it.
     */
    public String applyChanges() {
        return _model.applyChanges();
    }

    public void resetDirtyPage() {
        // nothing to do;
    }

    /**
     * Dispatches on event type. PAUSE, RESUME and DEDUP_NOW update the three buttons and the state
     * label; CHANGE_RATE and CHANGE_TIER_OPTION only flag the dialog; REFRESH reloads everything
     * and then flags the dialog if needed. Any other type is ignored, and the dialog flag is only
     * ever set to true here, never cleared.
     */
    public void stateChanged(ThinPoolPropertyDedupPageEvent event) {
        if (event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.PAUSE
                || event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.RESUME) {
            // Update the page UI
            // to repaint UI
            _pauseButton.setEnabled(_model.isPauseButtonEnable());
            _resumeButton.setEnabled(_model.isResumeButtonEnable());
            _dedupStateLabel.setText(_model.getDedupState());
            _dedupNowButton.setEnabled(_model.isDedupNowButtonEnable());
        } else if (event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.CHANGE_RATE
                || event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.CHANGE_TIER_OPTION) {
            if (_model.isModelDirty()) {
                _parentDiag.setModifiedFlag(true);
            }
        } else if (event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.REFRESH) {
            // Dirtiness is checked after reloading, so edits still held in the model after a
            // refresh keep the dialog marked as modified.
            refresh();
            if (_model.isModelDirty()) {
                _parentDiag.setModifiedFlag(true);
            }
        } else if (event.getType() == ThinPoolPropertyDedupPageEvent.ThinPoolPropertyDedupPageEventType.DEDUP_NOW) {
            // Update the page UI
            // to repaint UI
            _pauseButton.setEnabled(_model.isPauseButtonEnable());
            _resumeButton.setEnabled(_model.isResumeButtonEnable());
            _dedupNowButton.setEnabled(_model.isDedupNowButtonEnable());
            _dedupStateLabel.setText(_model.getDedupState());
        }
    }

    /**
     * Copies every model value into the widgets, including the rate and tiering selections, so the
     * page shows the model's current state.
     */
    private void refresh() {
        _dedupFeatureStateLabel.setText(_model.getDedupFeatureState());
        _dedupStateLabel.setText(_model.getDedupState());
        _jTextAreaDetails.setText(_model.getFaultedReasonMessage());
        _pauseButton.setEnabled(_model.isPauseButtonEnable());
        _resumeButton.setEnabled(_model.isResumeButtonEnable());
        _dedupNowButton.setEnabled(_model.isDedupNowButtonEnable());

        // reset the tiering policy combo box selection
        if (_isAutoTieringSupported) {
            _tierPolicyPanel.getFastAutoTierOptionsPanel().setOptionIndexByAutoTieringAndDataPlacement(
                    _model.getAutotieringPolicy(),
                    _model.getDataPlacementPreference());
        } else {
            // data placement preference: 3 = highest, 2 = lowest, 1 = optimized
            int dataPlacement = _model.getDataPlacementPreference();
            // Placement values other than 3, 2 or 1 leave whichever radio button was already
            // selected.
            if (dataPlacement == 3) {
                _tierPolicyPanel.getHighestRadioButton().setSelected(true);
            } else if (dataPlacement == 2) {
                _tierPolicyPanel.getLowestRadioButton().setSelected(true);
            } else if (dataPlacement == 1) {
                _tierPolicyPanel.getOptimizedButton().setSelected(true);
            }
        }

        // reset the dedup rate combo box selection
        switch (_model.getDedupRate()) {
            // Rate 1 selects low and 3 selects high; any other value, including 2 or 0, falls to
            // medium. The selection only takes if these strings equal the items
            // populateRateComboBox added.
            case 1:
                _rateCombo.setSelectedItem(_rscMgr.getString("DEDUPLICATION_RATE_LOW"));
                break;
            case 3:
                _rateCombo.setSelectedItem(_rscMgr.getString("DEDUPLICATION_RATE_HIGH"));
                break;
            default:
                _rateCombo.setSelectedItem(_rscMgr.getString("DEDUPLICATION_RATE_MEDIUM"));
                break;
        }

        // Capacity and savings arrive from the model as display strings and are shown as they are.
        _shareCapacityLabel.setText(_model.getSharedCapacityValue());
        _savingLabel.setText(_model.getSavingValue());

        _optimalDedupLunSpOwnerLabel.setText(_model.getPoolLeadingOwner());
    }

    /**
     * Gets the user strings to be displayed in the confirmation dialog.
     * 
     * @return List<String> The string list to be included in the confirmation
     *         dialog window.
     */

    public List<String> getConfirmationStringList() {
        // Supplies the lines for the dialog's confirmation window straight from the model.
        return _model.getConfirmationString();
    }

    /**
     * Go through model's implementation
     */
    public boolean hasDedupTieringChanged() {
        // The answer comes entirely from the model, not from the current widget selections.
        return _model.hasDedupTieringChanged();

    }

    /**
     * Returns the model's policy, which is what the tiering listener last copied in or what the
     * model last loaded.
     */
    public long getSelectedTieringPolicy() {
        return _model.getAutotieringPolicy();
    }

    /**
     * Returns the model's placement value; in refresh, 3, 2 and 1 map to the highest, lowest and
     * optimized radio buttons.
     */
    public long getSelectedDataPlacementPreference() {
        return _model.getDataPlacementPreference();
    }

}
