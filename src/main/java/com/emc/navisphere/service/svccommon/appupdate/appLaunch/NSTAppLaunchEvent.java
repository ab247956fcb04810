/*
 * Base for app-launch update events: it holds the status-bar icon, tooltip and pop-up title given
 * at construction, and reports check, download and install as all disabled, while
 * updateDisplayPanel does nothing here.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;

import javax.swing.ImageIcon;

public abstract class NSTAppLaunchEvent extends NSTUpdateEvent {
    private ImageIcon _icon                                    = null;
    private String    _tooltip                                 = "";
    private String    _popupTitle                              = "";

    protected NSTAppLaunchEvent(ImageIcon icon, String tooltip, String title) {
        _icon = icon;
        // A null argument becomes an empty string, so the getters return empty text rather than
        // null for it.
        _tooltip = (tooltip == null) ? "" : tooltip;
        _popupTitle = (title == null) ? "" : title;
    }

    @Override
    public String getToolTipText() {
        return _tooltip;
    }

    @Override
    public String getAppUpdatePopUpTitle() {
        return _popupTitle;
    }

    @Override
    public ImageIcon getStatusBarIcon() {
        return _icon;
    }

    public void updateDisplayPanel(NSTLaunchPanel panel) {
    }

    @Override
    public boolean isCheckEnabled() {
        return false;
    }

    @Override
    public boolean isDownloadEnabled() {
        return false;
    }

    @Override
    public boolean isInstallEnabled() {
        return false;
    }

    @Override
    protected void _setToolTipText(String text) {
        _tooltip = text;
    }
}
