/*
 * Declares the service, registered under SERVICE_ID, that stores and looks up event-code action
 * handlers by an event code plus a numeric sn.
 */
package com.emc.services.eventcodehandlerregservice;

import com.emc.core.servicemgr.IFxService;

public interface IFxEventcodeHandlerRegistrationService extends IFxService 
{
	public String SERVICE_ID = "EventcodeHandlerRegistration";
	
	public void registerEventCodeHandler(String eventCode, long sn, IFxEventCodeActionHandler actionHandler);
	
	public void unregisterEventCodeHandler(String eventCode, long sn);
	
	public IFxEventCodeActionHandler getActionHandler(String eventCode, long sn);
}
