/*
 * Exposes web help as a service. Startup picks an index page, and setHelpIndexPage creates or
 * reuses a single FxWebHelp and points it at that page. The show methods forward to that helper.
 * Between shutDown and the next setHelpIndexPage the helper is null, so show requests are dropped
 * without notice.
 */
package com.emc.services.helpservice;

import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Map;

//====================================================================================================
public class FxHelpService implements IFxHelpService
{
	/**
	 * Local dependencies.
	 */
	private FxWebHelp _webHelp = null; 

   //----------------------------------------------------------------------------------------------------
   public void startup(IFxServiceManager serviceManager, Map<String, String> startupParams)
   {
	   // The indexPage startup parameter overrides the default page; FxWebHelp later resolves the
	   // page against the code base and the locale.
	   String indexPage = startupParams.get("indexPage");
	   if (indexPage == null)
	   {
		   indexPage = "integrated/welcome.htm";
	   }
	   setHelpIndexPage(indexPage);
   }
   //----------------------------------------------------------------------------------------------------
   public void shutDown()
   {
	   if (null != _webHelp)
	  	  {
		   _webHelp.deinit();
		   _webHelp = null;
	  	  }
   }
   //----------------------------------------------------------------------------------------------------
	public String getName()
	{
		return HELP_SERVICE_NAME;
	}
   //----------------------------------------------------------------------------------------------------
	// IFxHelpService implementation
	//----------------------------------------------------------------------------------------------------
	public void setHelpIndexPage(String startPage)
	{
		// The helper is created lazily, so calling this after shutDown restores help without a new
		// startup.
		if (null == _webHelp)
			_webHelp = new FxWebHelp();
		_webHelp.setIndexPage(startPage);
	}
   //----------------------------------------------------------------------------------------------------
	public void showHelpForTopic(String topic)
	{
		// A topic is shown as a context target, so FxWebHelp looks it up by target name in the
		// help map file.
		if (null != _webHelp)
			_webHelp.showHelp(IFxHelpService.HELP_CONTEXT_TARGET, topic);
	}
   //----------------------------------------------------------------------------------------------------
	public void showHelp(int command, String parameter)
	{
		if (null != _webHelp)
			_webHelp.showHelp(command, parameter);
	}
   //----------------------------------------------------------------------------------------------------
}
