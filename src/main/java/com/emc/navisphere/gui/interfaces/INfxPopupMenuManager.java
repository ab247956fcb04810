package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

import java.awt.Component;

/**
 * Both showMenu overloads differ only in the array's element type; x and y are coordinates
 * relative to parent, and page is a String.
 */
public interface INfxPopupMenuManager {

    /**
     * Popup context menu given an array of INfxObjects
     */
    public  void showMenu (
        INfxObject[] Objects,
        Component parent,
        int x,
        int y,
        String page
    );

    /**
     * Popup context menu given an array of INaviInstanceName
     */
    public  void showMenu (
        INaviInstanceName[] Objects,
        Component parent,
        int x,
        int y,
        String page
    );

}
