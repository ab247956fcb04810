package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.WindowManager.DisplayPane;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * This interface outlines functions needed for a structure that will display and
 * manage reports
 */
public interface ReportManagerInterface
{
	/**
	 * Sets the display onto which a report can be displayed
	 *
	 * @param display a DisplayPane
	 */
	public void setDisplay(DisplayPane display);

	/**
	 * Reset report to default state
	 * @param reportName
	 */
	public void resetReport(String reportName);
	/**
	 * Display the named report
	 * @param reportName
	 */
	public void displayReport(String reportName);

	/**
	 * Add tools to a toolbar
	 *
	 * @param toolBar
	 */
	public void addToolsToToolBar(JToolBar toolBar);

	/**
	 * return a new view menu with options for this base.
	 */
	public JMenu getViewMenu();

	/**
	 * add menu items to a popup menu
	 *
	 * @param popup
	 */
	public void populatePopupMenu(JPopupMenu popup);
}
