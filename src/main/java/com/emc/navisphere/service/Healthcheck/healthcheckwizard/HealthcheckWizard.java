package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;

/**
 * This is the main wizard for the health check.
 */

public class HealthcheckWizard extends JNfxWizard implements StateMachine
{
    private HealthcheckWizardData _wizardData = null;
    private JNfxResourceManager    _rscMgr = null;
    private String                 _wizardTitle = null;
    /**
     * Set by cleanup before closeWindow, so a later onClose skips the close-and-cleanup path and
     * resources are not reset twice.
     */
    private boolean				   _closing = false;

    public HealthcheckWizard(JNfxWizardData dataModel)
    {
        super(dataModel);
        init(dataModel);
    }

    public HealthcheckWizard(JNfxWizardData dataModel, INaviObject naviObj)
    {
        super(dataModel, naviObj);
        init(dataModel);
    }

    public HealthcheckWizard(JNfxWizardData dataModel, IFxScope scope)
    {
        super(dataModel, scope);
        init(dataModel);
    }


    /**
     * Indicates the name of the step that comes after the current step.
     * This call is only invoked if the developer sets an explicit navigation
     * template.
     *
     * @param forward The user is navigating in a forward direction.
     * @param hint A string setup by the JNfxWizardStep that can be used
     * to communicate step specific navigation decisions.
     * @returns The name of the next step to navigate to.
     */
    public String getNext(boolean forward, ArrayList hint)
    {
        // Always null.
        return null;
    }

    /**
     * Indicates the name of the State that comes before the current step.
     * This call is only invoked if the developer sets an explicit navigation
     * template.
     *
     * @param forward The user is navigating in a forward direction.
     * @returns The name of the next step to navigate to.
     */
    public String getPrevious(boolean forward)
    {
        // Always null.
        return null;
    }

    /**
     * Cancel button was pressed
     */
    public void cancel()
    {
    	cleanup();
    }

    /**
     * Finish button was pressed
     */
    public void finish()
    {
    	cleanup();
    }

    /**
     * close window event
     * @return whether this is a go or nogo to close
     */
    @Override
    public boolean onClose()
    {
    	// Closing is never vetoed. The close path runs only once per wizard.
    	if(!_closing)
    	{
    		super.onClose();
            cleanup();
    	}
    	return true;
    }

    /**
     * Releases the data model and resets the shared HCK resources, then closes. _closing must be
     * set before closeWindow so onClose does not repeat this.
     */
    public void cleanup()
    {
        _wizardData    = null;

        //Reset the HCK resources
		HCKResources.resetResources();

		_closing = true;
        closeWindow();
    }

    /**
     * this is the launching point of the health check wizard.
     * The wizard is shown modeless and closes
     * on either a cancel or finish button.
     * @param data - IN Data for the wizard.
     */
    public static void launchHealthcheckWizard(final HealthcheckWizardData data)
    {
    	// The start entry is logged before any setup, so it appears even if the title lookup or
    	// window display fails.
    	SVCLogger.addLogEntry(0, 0, utils.getActionId(), "Successfully started");

        // Set up resources bundle and data model
        HealthcheckWizardData dataModel = data;
        JNfxResourceManager rscMgr = dataModel.getResources();

        //Change the wizard title if this is to collect diagnostic data
        String wizardTitleId = "";
        // The "spCollect" action gets the diagnostic-capture title. Every other action gets the
        // standard title.
        if (utils.getActionId().equals("spCollect"))
        {
        	wizardTitleId = "WIZARD_DIAGNOSTIC_DATA_CAPTURE_TITLE";
        }
        else
        {
        	wizardTitleId = "WIZARD_TITLE";
        }

        String wizardTitle = rscMgr.getString(wizardTitleId);

        //Add the array name to the title
        final String titleWithSubsystemName = dataModel.getSVCHelper().getTitleWithArrayName(wizardTitle); 

        //If a block component is degraded, run the wizard without a scope
        if (dataModel.getSVCHelper().isBlockComponentDegraded())
        {
			 //Create and initialize the wizard
			 final HealthcheckWizard wizardDlgBlockDegraded = new HealthcheckWizard(dataModel);

			 //Add a listener to the wizard to close the dialog when finish or cancel is hit
			 wizardDlgBlockDegraded.addWizardListener(new WizardListener()
			 {
				public void finished(Object object)
				{
					SVCLogger.addLogEntry(0, 1, utils.getActionId(), "Successfully completed");
					wizardDlgBlockDegraded.closeWindow();
				}
				public void canceled()
				{
					SVCLogger.addLogEntry(0, 1, utils.getActionId(), "Terminated by the user");
					wizardDlgBlockDegraded.closeWindow();
				}
			 });

			 //Set the title
			 wizardDlgBlockDegraded.setTitle(titleWithSubsystemName);

			//Show the window
		    try 
		    {
		        // The subsystem object is passed both as the owner and as the single selected
		        // object.
		        INaviObject subsystemNaviObject = data.getSVCHelper().getSubsystemNaviObject();

				//Run the wizard window modeless
		        wizardDlgBlockDegraded.showModelessWindow(subsystemNaviObject,
		        									      new INaviObject[]{subsystemNaviObject},
															false);
		    }
		    catch(Exception ex)
		    {
				// Any failure while showing the window is reported only through this message box,
				// and the wizard is not shown.
				JNfxMessageBox.showInternalErrorMessage(rscMgr.getString("WIZARD_HEALTHCHECK_UTILITY_DIALOG"));
		    }
        }
        else 
        {
			 //Get the scope and create a new wizard within this scope
			 IFxScope currentScope = dataModel.getSVCHelper().getCurrentScope();
		     // Same as the degraded branch, except the wizard is bound to the current scope.
		     final HealthcheckWizard wizardDlg = new HealthcheckWizard(dataModel, currentScope);

			 //Add a listener to the wizard to close the dialog when finish or cancel is hit
			 wizardDlg.addWizardListener(new WizardListener()
			 {
				// Both listeners close the window directly. The log entry is what distinguishes
				// completion from cancellation.
				public void finished(Object object)
				{
					SVCLogger.addLogEntry(0, 1, utils.getActionId(), "Successfully completed");
					wizardDlg.closeWindow();
				}
				public void canceled()
				{
					SVCLogger.addLogEntry(0, 1, utils.getActionId(), "Terminated by the user");
					wizardDlg.closeWindow();
				}
			 });

			 //Set the title
			 wizardDlg.setTitle(titleWithSubsystemName);

			//Show the window
		    try 
		    {
		        INaviObject subsystemNaviObject = data.getSVCHelper().getSubsystemNaviObject();

				//Run the wizard window modeless
		        wizardDlg.showModelessWindow(subsystemNaviObject,
		        							 new INaviObject[]{subsystemNaviObject},
											 false);
		    }
		    catch(Exception ex)
		    {
				JNfxMessageBox.showInternalErrorMessage(rscMgr.getString("WIZARD_HEALTHCHECK_UTILITY_DIALOG"));
		    }
        }
    }

    /**
     * Throws ClassCastException for a data model of another type. _wizardTitle always uses
     * WIZARD_TITLE, even for the "spCollect" action.
     */
    private void init(JNfxWizardData dataModel)
    {
        _wizardData = (HealthcheckWizardData)dataModel;
        _rscMgr       = _wizardData.getResources();
        _wizardTitle  = _rscMgr.getString("WIZARD_TITLE");
    }
}
