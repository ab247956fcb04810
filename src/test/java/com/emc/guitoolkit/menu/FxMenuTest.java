/*
 * Checks that a menu whose first two entries are separators hides both of them once its menu
 * source is set, here to null.
 */
package com.emc.guitoolkit.menu;

import static org.junit.Assert.assertFalse;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

/**
 * A menu that starts with two separators before its first item.
 */
public class FxMenuTest {
    @Test
    public void leadingSeparatorsAreAllHidden() {
        FxMenu menu = new FxMenu();
        JPopupMenu.Separator first = new JPopupMenu.Separator();
        JPopupMenu.Separator second = new JPopupMenu.Separator();
        menu.add(first);
        menu.add(second);
        menu.add(new JMenuItem("Properties"));
        // Setting the source, even null, is the step that updates separator visibility.
        menu.setMenuSource(null);
        assertFalse(first.isVisible());
        assertFalse(second.isVisible());
    }
}
