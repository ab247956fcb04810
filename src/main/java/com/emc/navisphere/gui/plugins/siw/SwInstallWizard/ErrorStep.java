package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Wizard step that reports a failure: a description naming the system, the error title, and a
 * scrollable error message when one exists.
 */
public class ErrorStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private SwInstallWizardData _data = null;
    private String _title = "";


    /**
     * Get the title of the wizard step.
     *
     * @return the title of the wizard step
     */
    public String getStepTitle() {
        return _title;
    }

    /**
     * Set the title of the wizard step.
     */
    public void setStepTitle(String title) {
        _title = title;
    }


    /**
     * Get the data model for the wizard step.
     *
     * @return the data model
     */
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Set the data model for the wizard step.
     */
    public void setDataModel(JNfxWizardData data) {
        _data = (SwInstallWizardData) data;
    }

    /**
     * Initialize the resource manager for the wizard step.
     *
     * @param rscManager The resource manager for the wizard step. This manager is initialized by the wizard implementation,
     *                   so that its locale and resource bundle name are correspond to the wizard's ones, and all resource
     *                   classes of the wizard step should get their resources through this resource manager, or through
     *                   (a subclass of) JNfxResourceManager derived from the origin one. After the resource classes of the wizard
     *                   step get their resources from the given resource manager, they can preload a large number of resources,
     *                   giving priority to the resources the wizard step mostly uses.
     * @see JNfxResourceManager
     */
    public void setResources(JNfxResourceManager rscManager) {
        _rscMgr = rscManager;
    }

    /**
     * Update the display elements (such as UI controls) of the wizard step according the current setting of
     * the wizard data.
     */
    public void updateDisplay() {
        // Panels are rebuilt on every display because the layout depends on whether the wizard
        // data currently holds an error message.
        _removePanels();
        _addPanels();
        // Back is forced off in express install before the check below, so the "click Back" hint
        // is hidden there.
        if (_data.isInExpressInstall()) {
            _data.getWizardNavigator().setBackEnabled(false);
        }
        // The hint label follows the navigator's Back state and must be set after the express
        // install override above.
        if(_data.getWizardNavigator().getBackEnabled()) {
            _clickBackLabel.setVisible(true);
        } else {
            _clickBackLabel.setVisible(false);
        }
    }

    /**
     * Update the wizard data model according to the current setting of the input element of the wizard step.
     */
    public void updateDataModel(boolean next) {
    }

    /**
     * Get the name of the next step, depending on the change of the data model in the current step.
     *
     * @return The reference to the next step, or null if the next step is the one next to the current one in
     *         order.
     */
    public String getNext(boolean next) {
        return null;
    }

    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout InstallFailedPanelBorderLayout = new BorderLayout();
    BorderLayout IconPanelBorderLayout = new BorderLayout();
    BorderLayout ErrorPanelBorderLayout = new BorderLayout();
    BorderLayout ErrorTitlePanelBorderLayout = new BorderLayout();
    BorderLayout ErrorMsgPanelBorderLayout = new BorderLayout();
    BorderLayout BottomPanelBorderLayout = new BorderLayout();
    JPanel InstallFailedPanel = new JPanel();
    JPanel IconPanel = new JPanel();
    JPanel ErrorPanel = new JPanel();
    JPanel ErrorTitlePanel = new JPanel();
    JPanel ErrorMsgPanel = new JPanel();
    JPanel BottomPanel = new JPanel();
    JTextArea jInstallFailedText = BlendedTextArea.create(this);
    JTextArea jErrorTitleText = BlendedTextArea.create(this);
    JTextArea jErrorMsgText = BlendedTextArea.create(this);
    JScrollPane jScrollPane1 = new JScrollPane();
    JLabel iconLabel = new JLabel();

    private JLabel _clickBackLabel = null;

    /**
     * Create a new instance of the UI component of the wizard step.
     */
    public ErrorStep() {
    }

    protected void jbInit() {
        try {
            this.setLayout(thisBorderLayout);
            InstallFailedPanel.setLayout(InstallFailedPanelBorderLayout);
            IconPanel.setLayout(IconPanelBorderLayout);
            ErrorPanel.setLayout(ErrorPanelBorderLayout);
            ErrorTitlePanel.setLayout(ErrorTitlePanelBorderLayout);
            ErrorMsgPanel.setLayout(ErrorMsgPanelBorderLayout);
            BottomPanel.setLayout(BottomPanelBorderLayout);
            InstallFailedPanel.setPreferredSize(new Dimension(375, 50));
            ErrorPanel.setPreferredSize(new Dimension(375, 250));
            ErrorTitlePanel.setPreferredSize(new Dimension(375, 50));
            ErrorMsgPanel.setPreferredSize(new Dimension(375, 250));
            BottomPanel.setPreferredSize(new Dimension(375, 50));
            jInstallFailedText.setPreferredSize(new Dimension(70, 50));
            jInstallFailedText.setMinimumSize(new Dimension(70, 50));
            _clickBackLabel = new JLabel(_rscMgr.getString("WIZARD_ERROR_STEP_INSTRUCTION"));
            // Stays hidden until updateDisplay finds Back enabled.
            _clickBackLabel.setVisible(false);
            ImageIcon icon = _rscMgr.getIcon("WIZARD_ERROR_ICON_STR");
            iconLabel = new JLabel("", icon, SwingConstants.LEFT);
            // Make icon label have transparent bg
            iconLabel.setOpaque(false);
            iconLabel.setPreferredSize(new Dimension(50, 50));
            jErrorTitleText.setPreferredSize(new Dimension(70, 50));
            jErrorTitleText.setMinimumSize(new Dimension(70, 50));
            jScrollPane1.setPreferredSize(new Dimension(325, 275));
            jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
            jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            IconPanel.add(iconLabel, BorderLayout.CENTER);
            InstallFailedPanel.add(jInstallFailedText, BorderLayout.CENTER);
            InstallFailedPanel.add(IconPanel, BorderLayout.WEST);
            ErrorTitlePanel.add(jErrorTitleText, BorderLayout.CENTER);
            ErrorMsgPanel.add(jScrollPane1, BorderLayout.CENTER);
            // The message text sits in the viewport so long messages scroll as needed in both
            // directions.
            jScrollPane1.getViewport().add(jErrorMsgText, null);
            BottomPanel.add(_clickBackLabel, BorderLayout.CENTER);
            // The panels are first added here, and updateDisplay later removes and re-adds them
            // with fresh text.
            _addPanels();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ErrorStep.jbInit()");
        }
    }

    private void _removePanels() {
        try {
            ErrorPanel.removeAll();
            // removeAll also detaches the top-level panels from this step. _addPanels puts them
            // back.
            this.removeAll();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ErrorStep._removePanels()");
        }
    }

    private void _addPanels() {

        String descriptionKey = "";
        // The error parent and the summary string must be non-null, or toUpperCase throws.
        String errorParent = _data.getErrorParent();
        String summaryStr = _rscMgr.getString("WIZARD_SUMMARY_STR");
        // The comparison ignores case. Errors raised from the summary step get the general
        // description, and all others get a stop message for conversion (mode 11) or install.
        if (errorParent.toUpperCase().compareTo(summaryStr.toUpperCase()) == 0) {
            descriptionKey = "WIZARD_ERROR_STEP_DESCRIPTION";
        } else {
            // operation mode 11: conversion
            if (_data.checkOperationMode(11)) {
                descriptionKey = "WIZARD_ERROR_STOP_CONVERSION";
            } else {
                descriptionKey = "WIZARD_ERROR_STOP_INSTALL";
            }
        }
        String descriptionFormat = _rscMgr.getString(descriptionKey);
        MessageFormat formatter = new MessageFormat(descriptionFormat);
        // The system name fills {0} of whichever description pattern was chosen.
        String description = formatter.format(new Object[]{_data.getSysName()});
        jInstallFailedText.setText(description);
        jErrorTitleText.setText(_data.getErrorTitle());
        String errorMsg = _data.getErrorMsg();
        jErrorMsgText.setText(errorMsg);
        // With a message, the title goes NORTH and the message CENTER. Without one, the title
        // alone takes CENTER.
        if (errorMsg != null) {
            ErrorPanel.add(ErrorTitlePanel, BorderLayout.NORTH);
            ErrorPanel.add(ErrorMsgPanel, BorderLayout.CENTER);
        } else {
            ErrorPanel.add(ErrorTitlePanel, BorderLayout.CENTER);
        }
        this.add(InstallFailedPanel, BorderLayout.NORTH);
        this.add(ErrorPanel, BorderLayout.CENTER);
        this.add(BottomPanel, BorderLayout.SOUTH);
    }
}
