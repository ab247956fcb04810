package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;

public class TemplateMessageHelper
{
    /**
     * Publishes a "MONITOR" message with code 1 and no payload; does nothing when no message
     * service is registered.
     */
    public static void postActionMessage(Object event)
    {
        //Let other GUI components know that an action just took place on profile(s),
        //so they can refresh themselves if necessary.
        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if(msgService != null)    
        {
            FxMessage msg = new FxMessage("MONITOR", 1L, null);
            msgService.publishMessage(msg);
        }
    }
}
