/*
 * Publishes an FxMessage built from "NaviDialogOrWizard", 1L and null through the message service,
 * and does nothing if that service lookup returns null. The window argument is not passed on.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;

public class JNfxMessageHelper
{
    public static void postActionMessage(Object aWindow)
    {
        IFxMessageService driverService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if(null != driverService)
            driverService.publishMessage(new FxMessage("NaviDialogOrWizard", 1L, null));
    }
}
