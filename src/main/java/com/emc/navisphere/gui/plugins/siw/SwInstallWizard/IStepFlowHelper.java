/*
 * Contract for wizard steps: syncing the data model and naming neighbouring steps by direction.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

public interface IStepFlowHelper
{

	public abstract void updateDataModel(boolean updateFromDisplay);
	
	public abstract String getNext(boolean forward);
	
	public abstract String getPrevious(boolean forward);

}
