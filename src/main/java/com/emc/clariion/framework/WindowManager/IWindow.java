/*
 * Gives windows one view of a window's display object, display and status panes, toolbar, split
 * pane, report manager, properties, and search dialogs.
 */
package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.framework.ReportManager.ReportManagement;
import com.emc.clariion.utility.StatusPane;

import javax.swing.JSplitPane;
import javax.swing.JToolBar;

public interface IWindow {
	public DisplayObject getDisplayObject();
	public DisplayPane getDisplayPane();
	public JSplitPane getSplitPane();
	public StatusPane getStatusPane();
    public ReportManagement getReportManager();
	public JToolBar getToolbar();
	public SearchDialog getSearchDialog(boolean isModal);
    
	public WindowProperties getWindowProperties();
}
