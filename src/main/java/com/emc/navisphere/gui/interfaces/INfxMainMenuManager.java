package com.emc.navisphere.gui.interfaces;

import javax.swing.JMenu;

/**
 * The index addMenu returns is the position removeMenu expects for that menu.
 */
public interface INfxMainMenuManager {

    /**
     * Adds a menu to the list of menus on our main menubar.
     * @param aMenu The menu to add.
     * @return The position where the menu is now located.
     */
    int addMenu(JMenu aMenu);

    /**
     * Removes the specified menu.
     * @param anIndex The position of the menu to remove.
     */
    void removeMenu(int anIndex);

}
