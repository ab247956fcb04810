/*
 * Contract for showing and closing a dialog in response to connection loss and recovery messages.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.services.messageservice.IFxMessage;

public interface IConnectionLossAction {
    
    public boolean showOnConnectionLoss(final IFxMessage msg);
    
    public  void closeOnConnectionRecover(final IFxMessage msg);
}
