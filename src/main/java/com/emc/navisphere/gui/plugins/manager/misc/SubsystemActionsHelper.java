/*
 * Publishes a message in the SystemPropertyTab category that carries a tab descriptor such as
 * GENERAL_TAB or CACHE_TAB, so listeners on that category learn of a tab change.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;

public class SubsystemActionsHelper
{

  //helper method to fire properties change event for SystemPropertyTabMessageMap
  //from other objects
  public static void fireTabChangeEvent(long tabDescriptor)
  {
    IFxMessageService mService = (IFxMessageService)FxServiceFactory.
                          getService("MessageService");
  	// If no message service is registered, the event is silently dropped.
  	if (mService != null)
  	{
  	  mService.publishMessage(
  				new FxMessage(SystemPropertyTabMessageMap.CATEGORY, tabDescriptor, null));
  	}
  }

}
