/*
 * Contract for a wizard that also handles logout, exposing its CelerraWizardData and recording
 * which of the CANCELSOURCE codes caused it to be cancelled.
 */
package com.emc.celerra.gui.plugins.cut.common;

import com.emc.services.loginservice.IFxLogoutHandler;

public interface ICelerraWizard extends IFxLogoutHandler
{
	static public final int CANCELSOURCE_WIZARD_CLOSE = 0; 
	static public final int CANCELSOURCE_FINISH = 1; 
	static public final int CANCELSOURCE_DIALOG = 2; 
	static public final int CANCELSOURCE_LOGOUT = 3; 
	
	CelerraWizardData getWizardData();	
	int getCancelSource();
	void setCancelSource(int cancelSource);
}
