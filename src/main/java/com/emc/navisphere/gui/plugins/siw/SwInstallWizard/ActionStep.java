package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.FontFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

/**
 * Abstract step for Pump task wizard step.
 * 
 */

public abstract class ActionStep extends JNfxWizardStep {

    /** title of the description area */
    protected TitledBorder _descriptionTitle;
    /**
     * Each step instance has its own manager for the PUMP bundle.
     */
    protected JNfxResourceManager rscMgr = new JNfxResourceManager("PUMP");

    /** description area */
    protected JTextArea _introduction;

    /** panel for verification result area */
    protected JPanel _actionPanel;

    /** panel for all the operation buttons */
    protected Box _operationPanel;

    /** Label of the statusbar */
    protected JLabel _navigationInfo;
    protected SwInstallWizardData _data = null;


    /**
     * Builds the layout. The protected panels stay null until this runs, so subclasses must call
     * it before using them.
     */
    protected void jbInit() {
        setLayout(new BorderLayout());

        this._descriptionTitle = new TitledBorder("");
        this._descriptionTitle.setTitleFont(FontFactory.BOLD_FONT);

        // create the introduction part of the step contents
        this._introduction = BlendedTextArea.create(new JLabel());

        // Horizontal scrolling is off; a vertical bar appears only when the introduction
        // overflows.
        JScrollPane infoPanel = new JScrollPane(this._introduction, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoPanel.setBorder(this._descriptionTitle);

        // create the dynamic verification result part of the step contents
        this._actionPanel = new JPanel();
        TitledBorder border = new TitledBorder(rscMgr.getString("PUMP_RESULT_RECOMMENDATION_TITLE"));
        border.setTitleFont(FontFactory.BOLD_FONT);
        this._actionPanel.setBorder(border);

        // build the step contents
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, infoPanel, this._actionPanel);
        splitPane.setBorder(null);
        splitPane.setDividerSize(4);
        // The divider starts 160 pixels down, giving the introduction that much height at first.
        splitPane.setDividerLocation(160);
        add(splitPane);

        // create the panel for operation buttons and navigation info
        Box lowerBox = Box.createVerticalBox();

        this._operationPanel = Box.createHorizontalBox();
        lowerBox.add(this._operationPanel);
        // Leaves a 5 pixel gap between the buttons and the status bar.
        lowerBox.add(Box.createRigidArea(new Dimension(0, 5)));

        Box statusbarBox = Box.createHorizontalBox();
        // The status bar stays 30 pixels high and may stretch up to Short.MAX_VALUE wide.
        statusbarBox.setPreferredSize(new Dimension(0, 30));
        statusbarBox.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));

        statusbarBox.add(Box.createRigidArea(new Dimension(3, 0)));
        this._navigationInfo = new JLabel();
        statusbarBox.add(this._navigationInfo);

        lowerBox.add(statusbarBox);

        // build the dialog
        add(lowerBox, BorderLayout.SOUTH);
    }

    @Override
    public JNfxWizardData getDataModel() {
        return this._data;
    }

    public void setDataModel(JNfxWizardData dataModel) {
        // Any other JNfxWizardData type throws ClassCastException here; null is stored as is.
        this._data = (SwInstallWizardData) dataModel;
    }
}
