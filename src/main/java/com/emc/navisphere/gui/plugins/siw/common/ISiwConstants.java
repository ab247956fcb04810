/*
 * Shares icons and a short text from the SIWCommon resource bundle, loaded once when the interface
 * initializes, since interface fields are static and final.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import javax.swing.Icon;

public interface ISiwConstants {
    JNfxResourceManager SIW_COMMOM_RSC_MGR = new JNfxResourceManager("SIWCommon");

    Icon RUNNING_ICON = SIW_COMMOM_RSC_MGR.getIcon("RUNNING_ICON");
    Icon SUCCESS_ICON = SIW_COMMOM_RSC_MGR.getIcon("SUCCESS_ICON");
    /**
     * Here and for several constants below, the constant name differs from its resource key.
     */
    Icon SMALL_ERROR_ICON = SIW_COMMOM_RSC_MGR.getIcon("ERROR_ICON");
    Icon LARGE_ERROR_ICON = SIW_COMMOM_RSC_MGR.getIcon("LARGE_ERROR_ICON_STR");
    Icon WARNING_ICON = SIW_COMMOM_RSC_MGR.getIcon("WARNING_ICON");
    Icon SMALL_SERVICE_ONLY_ICON = SIW_COMMOM_RSC_MGR.getIcon("SMALL_SERVICE_ONLY_ICON");
    Icon PAUSED_ICON = SIW_COMMOM_RSC_MGR.getIcon("PAUSE_ICON");
    String NOT_AVAILABLE_SHORT = SIW_COMMOM_RSC_MGR.getString("NOT_AVAILABLE_SHORT");
}
