package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;

import javax.swing.JLabel;

/**
 * FinishStep - The final step of the Planning Wizard.  It shows a description and
 *              only allows the user to finish.
 */
public class FinishStep extends JNfxWizardStep
{
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _wizardNavigator;
    private PlanningWizardData _data = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();


    public FinishStep()
    {
    }


    /**
     * Initializes this JPanel.
     */
    protected void jbInit()
    {
        this.setLayout(borderLayout1);
    }


    /**
     * Method from JNfxWizardStep.  This method sets the resource manager.
     * @param resourceManager JNfxResourceManager
     */
    public void setResources(JNfxResourceManager resourceManager)
    {
        _rscMgr = resourceManager;
    }


    /**
     * This method sets up the display for this step with the appropriate title and text.
     */
    public void updateDisplay()
    {
        // This is fetched here rather than in jbInit, so it comes from the data model set through
        // setDataModel.
        _wizardNavigator = _data.getWizardNavigator();

        jDescriptionLabel.setText(_rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION"));
        // Adding the same label again on a later visit does not duplicate it, because AWT removes
        // a component from its current parent before adding it.
        this.add(jDescriptionLabel, BorderLayout.NORTH);

        // Only Finish stays available. Next and Cancel are turned off, and Back is left unchanged.
        _wizardNavigator.setFinishEnabled(true);
        _wizardNavigator.setNextEnabled(false);
        _wizardNavigator.setCancelEnabled(false);
    }


    /**
     * Used to update the wizard data model.  This step is simply a "finished" step and does not
     * require updating the wizard data model.
     * @param wizardNext boolean
     */
    public void updateDataModel(boolean wizardNext)
    {
    }


    /**
     * This method sets the PlanningWizardData for this step.
     * @param dataModel JNfxWizardData
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (PlanningWizardData)dataModel;
    }


    /**
     * This method returns the PlanningWizardData for this step.
     * @return JNfxWizardData
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
}
