package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JTextArea;

/**
 * <p>This class handles the welcome page of Report Wizard
 */
public class ReportWizardWelcomeStep extends JNfxWizardStep {

    private ReportWizardData 	_data = null;
 	private JNfxResourceManager
     _rscMgr			= null;
    private IFxCoreLogger
	_logger				= FxCoreLogManager.getCoreLogger(this.getClass());
    private Boolean 
    _isR32ReportsRequired = new Boolean(true);

    protected void jbInit() throws Exception {
        String strDescription = null;
        
        _rscMgr = getResources();
        _data 	= ((ReportWizardData) getDataModel());
        // The wizard data must hold isR32ReportsRequired before this step builds; a null value
        // throws when it is unboxed in the if below.
        _isR32ReportsRequired = (Boolean) _data.getWizardData("isR32ReportsRequired");
        if(_isR32ReportsRequired) {
        	strDescription = _rscMgr.getString("INTRO_REPORT_SECTIONS_DESCRIPTION");
        } else {
        	strDescription = _rscMgr.getString("INTRO_DESCRIPTION");
        }
        
        if (_rscMgr == null) {
        	_logger.error("null for resource manager in ReportWizardWelcomeStep::jbInit()");
        }

        // create layout
        this.setLayout(new BorderLayout());

        JTextArea textArea = new JTextArea();
        textArea.setText(strDescription);
        textArea.setFont(getFont());
        // Margins are 30 top, 20 left, 5 bottom and 5 right.
        Insets margin = new Insets(30, 20, 5, 5);
        textArea.setMargin(margin);
        textArea.setOpaque(false);
        textArea.setEditable(false);
        // Not focusable, so keyboard focus skips the read-only description.
        textArea.setFocusable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        this.add(textArea);
    }

    /**
     * Update datamodel with information collected on wizard page
     * @param bSuccessfulResult did user exit step with result SUCCESS (true) or not (false)?
     */
    public void updateDataModel(boolean bSuccessfulResult) {
        // (we shouldn't have to do anything here, for this step)
    }

    /**
     * Updates information displayed in the wizard page
     */
    public void updateDisplay() {
        // (we shouldn't have to do anything here, for this step)
    }
}
