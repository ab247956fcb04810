package com.emc.services.modeservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * A list of message identifiers and constants used by the {@link FxModeService} class.
 * <P>
 * {@docRoot}
 */
public class FxModeMessageMap extends FxAbstractMessageMap
{
    /**
     * Fired when a mode is added to the FX framework.
     */
    public static final long MODE_ADDED = 1L;

    /**
     * Fired when a mode is removed from the FX framework.
     */
    public static final long MODE_REMOVED = 2L;

    /**
     * Fired when an active state value of a particular FxMode is changed.
     */
    public static final long MODE_STATE_CHANGE = 4L;

    /**
     * FxModeService both publishes and subscribes under this category. Any listener for mode
     * added, removed or state change messages must use this name.
     */
    public static final String CATEGORY = "ModeService";

    public String getCategory()
    {
        return CATEGORY;
    }
}
