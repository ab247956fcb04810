package com.emc.clariion.svcframework.WindowManager;

import com.emc.clariion.svcframework.ReportManager.ReportManagement;
import com.emc.navisphere.service.svcframework.utility.StatusPane;

import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * The IWindow interface defines actions that are associated with the index panel
 * such as how the panel should be rendered and an interface for search activities within
 * the display panel.
 */
public interface IWindow
{
    /**
     * Get the display object the window has.
     * 
     * @return DisplayObject
     */
    public DisplayObject getDisplayObject();
    /**
     * Get the display pane object in the window.
     * 
     * @return DisplayPane
     */
    public DisplayPane getDisplayPane();
    /**
     * Get the JSplitPane associated with this window.
     * 
     * @return JSplitPane
     */
    public JSplitPane getSplitPane();  
    
    /**
     * Get the status pane associated with this window.
     * 
     * @return StatusPane
     */
    public StatusPane getStatusPane();
    /**
     * Get the report manager associated with this window.
     * 
     * @return ReportManagement
     */
    public ReportManagement getReportManager();
    /**
     * Get the tool bar associated with this window.
     * 
     * @return JToolBar
     */
    public JToolBar getToolbar();
    /**
     * Get the search dialog associated with this window.
     * 
     * @param modal
     * @return SearchDialog
     */
    public SearchDialog getSearchDialog(boolean modal);
    /**
     * Get the window properties for this window.
     * 
     * @return WindowProperties
     */
    public WindowProperties getWindowProperties();
}
