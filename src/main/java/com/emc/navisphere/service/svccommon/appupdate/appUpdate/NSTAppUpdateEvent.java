/*
 * Base class for the update status events built by the event factory. It holds the status-bar
 * icon, tooltip and pop-up title that a subclass passes in, and answers every enable query with
 * false, so subclasses override only the actions they allow. updateDisplayPanel does nothing here;
 * the subclasses shown override it to switch the update panel to one view. The tooltip can be
 * replaced after construction through _setToolTipText.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;

import javax.swing.ImageIcon;

public abstract class NSTAppUpdateEvent
extends NSTUpdateEvent
{
    /**
     * The icon may stay null; unlike the two strings, it gets no default.
     */
    private ImageIcon _icon = null;
    private String    _tooltip = "";
    private String    _popupTitle = "";
    
    //========================================================================
    // constructor NSTAppUpdateEvent
    //------------------------------------------------------------------------
    protected NSTAppUpdateEvent(ImageIcon icon, String tooltip, String popupTitle)
    {
        _icon     = icon;
        // Null becomes an empty string, so right after construction getToolTipText never returns
        // null. _setToolTipText applies no such check, so a null set there is returned as it is.
        _tooltip  = tooltip != null ? tooltip : "";
        // The same null-to-empty rule applies to the pop-up title, which has no setter.
        _popupTitle  = popupTitle != null ? popupTitle : "";
    }
    
    //========================================================================
    // method: updateDisplayPanel
    //------------------------------------------------------------------------
    public void updateDisplayPanel(NSTUpdatePanel updatePanel){}
    
    //========================================================================
    // method: getToolTipText
    //------------------------------------------------------------------------
    @Override
    public String getToolTipText() {return _tooltip;}
    
    //========================================================================
    // method: getAppUpdatePopUpTitle
    //------------------------------------------------------------------------
    @Override
    public String getAppUpdatePopUpTitle() {return _popupTitle;}
    
    //========================================================================
    // method: getStatusBarIcon
    //------------------------------------------------------------------------
    @Override
    public ImageIcon getStatusBarIcon() {return _icon;}
    
    //========================================================================
    // method: isCheckEnabled
    //------------------------------------------------------------------------
    @Override
    public boolean isCheckEnabled() {return false;}
    
    //========================================================================
    // method: isDownloadEnabled
    //------------------------------------------------------------------------
    @Override
    public boolean isDownloadEnabled() {return false;}
    
    //========================================================================
    // method: isInstallEnabled
    //------------------------------------------------------------------------
    @Override
    public boolean isInstallEnabled() {return false;}
    
    //========================================================================
    // method: _setToolTipText
    //------------------------------------------------------------------------
    @Override
    protected void _setToolTipText(String toolTipText) {_tooltip = toolTipText;}
}
