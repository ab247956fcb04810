/*
 * Last wizard step: it shows where downloads were saved and leaves only Finish enabled. Its panel
 * is built lazily on the first updateDisplay. setResources and setDataModel must therefore both be
 * called before the step is first shown, because onInit reads the resource manager and
 * updateDisplay reads the data model's navigator.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class DownloadCompleteStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr;

    private CulhamDownloadWizardData _data;

    private IFxCoreLogger _logger;
    private WizardNavigator _wizardNavigator;

    private boolean _bInit = false;

    protected void jbInit() {
    }

    /**
     * onInit - initialize the panel.
     */
    public void onInit() {
        // Builds the layout: the repository path line on top, the instructions below it, and an
        // empty footer label at the bottom.
        _logger = FxCoreLogManager.getCoreLogger(this);

        FxPanel mainPanel = new FxPanel(); 
        FxPanel centerPanel = new FxPanel();
        JLabel instructionsLabel = new JLabel();

        JLabel footerLabel = new JLabel();
        JLabel repositoryLabel = new JLabel();
        
        // The path from getDownloadRepository fills the first format argument of the localized
        // pattern.
        repositoryLabel.setText(new MessageFormat(_rscMgr.getString("WIZARD_DOWNLOAD_COMPLETE_STEP_REPOSITORY_LOCATION")).format(new String[] {CulhamDownloadWizardData.getDownloadRepository()}));

        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(20, 0, 0, 0));
        instructionsLabel.setText(_rscMgr.getString("WIZARD_DOWNLOAD_COMPLETE_STEP_INSTRUCTIONS"));
        centerPanel.add(instructionsLabel, BorderLayout.NORTH);
        
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(repositoryLabel, BorderLayout.NORTH);
        mainPanel.add(centerPanel, BorderLayout.CENTER);

        setLayout(new BorderLayout());

        add(mainPanel, BorderLayout.NORTH);
        add(footerLabel, BorderLayout.SOUTH);
    }

    public void setResources(JNfxResourceManager resourceManager) {
        _rscMgr = resourceManager;
    }


    /**
     * The _bInit flag makes onInit run only once, however often the step is shown, while the
     * navigator buttons are reset on every visit.
     */
    public void updateDisplay() {
        if (!_bInit) {
            _bInit = true;
            onInit();
        }
        _wizardNavigator = _data.getWizardNavigator();

        _wizardNavigator.setFinishEnabled(true);
        _wizardNavigator.setCancelEnabled(false);
        _wizardNavigator.setNextEnabled(false);
    }

    /**
     * Empty: the step stores nothing into the data model when it is left.
     */
    public void updateDataModel(boolean bPrevious) {
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (CulhamDownloadWizardData)data;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }
}
