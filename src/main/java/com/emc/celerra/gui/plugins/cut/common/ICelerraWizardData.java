/*
 * Accessors every wizard data object offers: its title, name and host, plus that host's logger and
 * the wizard log path.
 */
package com.emc.celerra.gui.plugins.cut.common;

import com.emc.celerra.util.CutHost;

import org.apache.log4j.Logger;

public interface ICelerraWizardData
{
	String getWizardTitle();
	void setWizardTitle(String s);
	CutHost getCutHost();
	void setCutHost(CutHost cutHost);
	
	Logger getLogger();
	String getLogPath();
	String getWizardName();
	void setWizardName(String wizardName);

}
