package com.emc.navisphere.gui.interfaces;

/**
 * getCurrentRole returns a bare int role id. Compare it against the constants in the SystemTree
 * class rather than fixed numbers, since the listed names may not match that class.
 */
public interface INfxRole {
    /**
     * This will help you to check if the user is logged in or not.
     * @return boolean result true if the user is logged in in Navi GUI false otherwise.
     */
    public boolean isLoggedIn();

    /**
     * API to get the current user configured role. The role could be one of the following:
     * <ol>
     * <li>com.emc.navisphere.gui.common.controlpanel.SystemTree.ROLE_STORAGE_ADMIN</li>
     * <li>com.emc.navisphere.gui.common.controlpanel.SystemTree.ROLE_SECURITY_ADMIN</li>
     * <li>com.emc.navisphere.gui.common.controlpanel.SystemTree.ROLE_MONITOR</li>
     * <li>com.emc.navisphere.gui.common.controlpanel.SystemTree.ROLE_AUDITOR</li>
     * <li>com.emc.navisphere.gui.common.controlpanel.SystemTree.ROLE_MANAGER</li>
     * </ol>
     * @return int role. The role id. The above sited constants may or may not be correct. Please
     * check the com.emc.navisphere.gui.common.controlpanel.SystemTree class if needed.
     */
    public int getCurrentRole();
}
