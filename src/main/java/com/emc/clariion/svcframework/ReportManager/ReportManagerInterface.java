/*
 * Declares what a report manager offers the Swing window layer: binding a display pane, resetting
 * or showing a report chosen by its menu item text, and contributing toolbar, View menu and popup
 * items.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.WindowManager.DisplayPane;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

public interface ReportManagerInterface {

    public void setDisplay(DisplayPane display);

    public void resetReport(String menuItemText);

    public void displayReport(String menuItemText);

    public void addToolsToToolBar(JToolBar toolbar);

    public JMenu getViewMenu();

    public void populatePopupMenu(JPopupMenu popup);

}
