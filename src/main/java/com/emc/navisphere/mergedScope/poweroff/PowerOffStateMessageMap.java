package com.emc.navisphere.mergedScope.poweroff;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * Provides power-off state message map components.
 */
public class PowerOffStateMessageMap extends FxAbstractMessageMap
{
    /** Category of messages used to convey power-off state changes to the user interface. */
    public static final String CATEGORY = "power-off-state";

    /** Power-off state has changed. */
    public static final long POWER_OFF_STATE_CHANGED = 0x0000000000000001l;

    /**
     * @return Category in which the messages in this map are defined
     */
    @Override
    public String getCategory()
    {
        // Subscribers on this category, such as the display status, receive
        // POWER_OFF_STATE_CHANGED with the affected scope as the payload.
        return CATEGORY;
    }
}
