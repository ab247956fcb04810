package com.emc.navisphere.service.SystemReports;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizard;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;

import org.w3c.dom.Node;

/*
 * Action used to launch SystemReports wizard from Service Utilities dashboard.
 */
public class ServiceUtilSystemReportsActions extends JNfxAction implements
		WizardListener
{

	/**
	 * Cached between invocations so a second launch reuses the open wizard; cleanup() sets it back
	 * to null once the wizard finishes or is canceled.
	 */
	SystemReportsWizard wizard = null;

	public ServiceUtilSystemReportsActions(Node xmlData) throws Exception
	{
		super(xmlData);
	}

	public int getDisplayEffectMask(IFxActionSource[] source)
	{
		return DISPOP_ENABLE;
	}

	/**
	 * Launches the wizard when the action is invoked.
	 */
	public void performAction(IFxActionSource[] source)
	{
		// Log entry indicating wizard has begun
		SVCLogger.addLogEntry(0, 0, "SRW", "Successfully started");
		
		SystemReportsWizardData wizardData = new SystemReportsWizardData(getCurrentScope());
		
		// Stays null when the helper has no subsystem, and is then passed as-is to
		// showModelessWindow, both directly and inside the one-element array.
		INaviObject naviObj = null;
		JEV_Subsystem subsystem = wizardData.getSVCHelper().getSubsystem();
		// A new wizardData is built on every call, but an existing wizard keeps the data it was
		// created with; only the error message below uses the new one.
		if (wizard == null)
		{
			if(subsystem != null){
				naviObj = subsystem.getNaviObject();
				wizard = new SystemReportsWizard(wizardData, naviObj);
				
			}else
				wizard = new SystemReportsWizard(wizardData);
			
			// Registering here is what makes finished() and canceled() run, and so what clears the
			// cached wizard.
			wizard.addWizardListener(this);
		}
		try
		{
			wizard.showModelessWindow(naviObj, new INaviObject[]{naviObj}, false);
		}
		catch (Exception e)
		{
			FxCoreLogManager.getCoreLogger(this).exception(e);
			JNfxMessageBox.showInternalErrorMessage(wizardData.getResources()
					.getString("WIZARD_SYSTEM_REPORTS_DIALOG"));
		}
	}

	/*
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener#finished(java.lang.Object)
	 */
	public void finished(Object result)
	{
		// Log entry indicating system reports wizard completed
		SVCLogger.addLogEntry(0, 1, "SRW", "Successfully completed");
		
		cleanup();
	}

	/*
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener#canceled()
	 */
	public void canceled()
	{
		// Log entry indicating system reports wizard was cancelled
		SVCLogger.addLogEntry(0, 2, "SRW", "Terminated by the user");
		
		cleanup();
		
	}

	/*
	 * Close any currently existing instance and set to null. 
	 */
	private void cleanup()
	{
		if ( wizard != null ) 
			((FxView) wizard).close();
		
		wizard = null;
	}

}
