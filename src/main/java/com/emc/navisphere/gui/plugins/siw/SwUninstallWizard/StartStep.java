package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.PartnerConfig;
import com.emc.navisphere.gui.plugins.siw.common.StorageSystemInfoPanel;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerUtil;
import com.emc.navisphere.gui.plugins.siw.odfu.checker.SecurityChecker;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * First step of the uninstall wizard. The security checker gates the step, and once the step is
 * built it is not rebuilt unless engineering mode is turned on.
 */
public class StartStep extends JNfxWizardStep {

    /**
     * File Description
     *
     * The first step in the SW uninstall wizard.  GUI displays what the wizard can do,
     * the pre-requisits of running the wizard, and corresponding wait messages.
     **/


    private JNfxResourceManager _rscMgr = null;
    private SwUninstallWizardData _data = null;
    private String _title = "";

    BorderLayout borderLayout = new BorderLayout();    //    The grand father container layout
    private JPanel _mainPanel = new JPanel(new BorderLayout());
    private JPanel _stepsPanel = new JPanel(new BorderLayout());

    JLabel jDescriptionLabel = new JLabel();

    private StorageSystemInfoPanel _sysInfoPanel = null;

    BorderLayout IconPanelBorderLayout = new BorderLayout();
    JPanel IconPanel = new JPanel();
    JLabel iconLabel = new JLabel();
    JTextArea jDescriptionText = new JTextArea();
    private WizardNavigator _wizardNavigator;

    private boolean _bInit = false;


    /**
     * The navigator is taken from the data model, so setDataModel must run before this. Any
     * exception is logged and swallowed, which can leave the layout partly built.
     */
    protected void jbInit()
    {
        try
        {
            _wizardNavigator = getDataModel().getWizardNavigator();

            setLayout(borderLayout);
            IconPanel.setLayout(IconPanelBorderLayout);
            IconPanel.add(iconLabel, BorderLayout.NORTH);
            add(IconPanel, BorderLayout.NORTH);
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex, "StartStep.jbInit()");
        }

    } // end jbInit()





    // builds the step display; called by updateDisplay() until the step is initialized
    public void onInit()
    {
        // Needs setResources to have been called first; a null resource manager fails here.
        JLabel jLabel = new JLabel(_rscMgr.getString("WIZARD_START_STEP_DESCRIPTION"));
        JLabel jClickNext = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));

        //
        // System Description
        //
        jDescriptionLabel.setFont(this.getFont());
        jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        String swInstallation = _rscMgr.getString("WIZARD_START_STEP_DETAILS");
        jDescriptionLabel.setText(swInstallation);

        _stepsPanel.add(jClickNext, BorderLayout.SOUTH);

        // Create display to show Storage System and Storage Processor names
        // We will add it to the super panel and draw on to this panel.
        _sysInfoPanel = new StorageSystemInfoPanel(_data);

        JPanel gPanel = new JPanel(new BorderLayout());
        gPanel.add(_sysInfoPanel, BorderLayout.CENTER);
        gPanel.add( jLabel, BorderLayout.NORTH );

        _mainPanel.add(gPanel,BorderLayout.NORTH);

        // only when all system and SP info is available
        if (!_sysInfoPanel.hasUnavailableInfo())
        {
            // The steps panel and description are added only when no system or SP info is missing,
            // matching the Next rule in updateDisplay().
            _mainPanel.add(_stepsPanel, BorderLayout.CENTER);
            gPanel.add(jDescriptionLabel, BorderLayout.SOUTH);
        }



        //now the main display creation can continue...
        removeAll();
        // removeAll() clears the icon panel from jbInit and any checker failure display added
        // earlier, so only the main panel remains.
        add(_mainPanel,BorderLayout.CENTER);
    }


    @Override
    public void onDestroy()
    {
        // Runs whenever the step is destroyed, whatever the outcome: uninstall is disabled and the
        // partner config file deleted.
        PartnerConfig pHandler = PartnerConfig.getInstance();
        pHandler.disableUninstall();
        pHandler.deleteConfigFile();
    }


    public String getStepTitle()
    {
        return _title;
    }

    public void setStepTitle(String title)
    {
        _title = title;
    }

    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel (JNfxWizardData data)
    {
        _data = (SwUninstallWizardData)data;
    }
    
    @Override
	public void setResources(JNfxResourceManager rscManager)
    {
        _rscMgr = rscManager;
    }

    public void updateDisplay()
    {
        // After a successful build, later calls neither rerun the checker nor recompute the Next
        // state.
        if (this._bInit)
        {
                return;
        }

        //
        // Run the security checker
        //
        CheckerResult result = null;
        // A null result is treated like a pass.
        result = CheckerUtil.runCheckersUntilFail(new SecurityChecker(_data.getScope()));

        if (result != null && result.isFailed())
        {
            // _bInit stays false on failure, so the next updateDisplay() runs the checker again.
            add( result.getDisplayable(), BorderLayout.CENTER);

            // disable all buttons except the cancel
            _setNaviButtonsStatus(false);
        }
        else
        {
            //allow the creation of the other GUI steps to continue
            onInit();

            // and denote this step as already been initialized
            // so that updateDisplay returns early next time.
            this._bInit = true;
        }

        // _sysInfoPanel is still null when the checker failed and onInit() never ran, so Next
        // stays disabled in that case.
        if (_sysInfoPanel == null || _sysInfoPanel.hasUnavailableInfo())
        {
            _wizardNavigator.setNextEnabled(false);
        }
        else
        {
            _wizardNavigator.setNextEnabled(true);
        }
    }


    /**
     * bEnable only drives Next; Back and Finish are always disabled and Cancel always enabled.
     */
    private void _setNaviButtonsStatus(boolean bEnable)
    {
        WizardNavigator wizNavi = _data.getWizardNavigator();

        wizNavi.setBackEnabled(false);
        wizNavi.setCancelEnabled(true);
        wizNavi.setFinishEnabled(false);
        wizNavi.setNextEnabled(bEnable);
    }


    public void updateDataModel(boolean bApply)
    {
        if (!bApply) { return;}

        //nothing to update
    }

    public void onEngineeringModeChanged ()
    {
    	// Only switching engineering mode on forces a rebuild; switching it off leaves _bInit
    	// alone, so updateDisplay() returns early if already built.
    	if( _data.getEngineeringMode())
    	{
            _bInit = false;  //Force onInit() to be called
    	}
        // delegates to updateDisplay() which, in turn, calls onInit() once
        updateDisplay();
    }

} // end StartStep
