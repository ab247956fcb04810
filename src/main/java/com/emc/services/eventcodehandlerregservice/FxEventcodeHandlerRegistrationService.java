package com.emc.services.eventcodehandlerregservice;

import com.emc.core.servicemgr.IFxServiceManager;

import java.util.HashMap;
import java.util.Map;

//====================================================================================================
public class FxEventcodeHandlerRegistrationService implements IFxEventcodeHandlerRegistrationService
{
	/**
	 * Key is eventCode, then ':', then sn as decimal text. The map is null until startup and again
	 * after shutDown, so register, unregister and lookup must run between them.
	 */
	private HashMap<String, IFxEventCodeActionHandler> _eventcodeHanlderRegMap = null;

    //----------------------------------------------------------------------------------------------------
    public String getName()
    {
        return SERVICE_ID;
    }
    //----------------------------------------------------------------------------------------------------
    public void shutDown()
	{
		_eventcodeHanlderRegMap = null;		
	}

    //----------------------------------------------------------------------------------------------------
    public void startup(
        IFxServiceManager serviceManager,
		Map<String, String> startupParams)
	{
		_eventcodeHanlderRegMap = new HashMap<String, IFxEventCodeActionHandler>();
	}
	//------------------------------------------------------------------------------------------------
	// IFxEventcodeHandlerRegistrationService implementation
	//------------------------------------------------------------------------------------------------
	public void registerEventCodeHandler(String eventCode, long sn, IFxEventCodeActionHandler actionHandler)
	{
		// Example: eventCode "E100" with sn 7 is stored under "E100:7". Registering the same pair
		// again replaces the earlier handler.
		_eventcodeHanlderRegMap.put(eventCode + ":" + sn, actionHandler);
	}
	//------------------------------------------------------------------------------------------------	
	public void unregisterEventCodeHandler(String eventCode, long sn)
	{
		_eventcodeHanlderRegMap.remove(eventCode + ":" + (sn));
	}
	//------------------------------------------------------------------------------------------------
	public IFxEventCodeActionHandler getActionHandler(String eventCode, long sn)
	{
		// Returns null when no handler is registered for the pair.
		return _eventcodeHanlderRegMap.get(eventCode + ":" + (sn));
	}	
}
