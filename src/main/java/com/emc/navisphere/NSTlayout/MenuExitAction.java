/*
 * Exit menu action that is always enabled and visible and only publishes a message for other
 * components to act on.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;

/**
 * <p>
 * This class performs the action to exit the application.
 * </p>
 */
public class MenuExitAction implements IFxActionHandler {

  public void performAction(IFxActionSource[] fxActionSourceArray) {
     
            IFxMessageService _msgService = (IFxMessageService) FxServiceFactory.getInstance()
                    .getService("MessageService");
            // Publishes id 2 with no payload on the LoginServiceMap topic; any exit handling is
            // done by subscribers.
            _msgService.publishMessage(new FxMessage("LoginServiceMap", 2L));

  }

  public int getDisplayEffectMask(IFxActionSource[] fxActionSourceArray) {
           // Enabled and visible
           return 3;
  }
  
}
