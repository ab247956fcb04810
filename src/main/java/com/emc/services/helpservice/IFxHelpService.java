package com.emc.services.helpservice;

import com.emc.core.servicemgr.IFxService;

//====================================================================================================
public interface IFxHelpService extends IFxService 
{	
	public static final String HELP_SERVICE_NAME = "HelpService";
	
	/**
	 * Command codes for showHelp. In FxWebHelp, DISPLAY_INDEX_PAGE, DISPLAY_TOPIC and DISPLAY_TOC
	 * all open the plain index page.
	 */
	public static final int DISPLAY_INDEX_PAGE = -1; // only index page
	public static final int DISPLAY_TOPIC = 0;
	public static final int DISPLAY_TOC = 1;
	
	// help using help id map file
	public static final int HELP_CONTEXT_ID = 15;
	/**
	 * A target is a name from the map file, whereas HELP_CONTEXT_ID needs a numeric id.
	 */
	public static final int HELP_CONTEXT_TARGET = 16;
	public static final int HELP_CONTEXT_URL = 17;
	
	/**
	 * Set the Home page of the help. 
	 * @param startPage Cannot be local, means path is always from the codeBase path
	 */
	void setHelpIndexPage(String startPage);
	
	void showHelpForTopic(String topic);
	
	void showHelp(int command, String parameter);    

}
