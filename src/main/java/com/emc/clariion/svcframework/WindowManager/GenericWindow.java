package com.emc.clariion.svcframework.WindowManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ReportManager.ReportManagement;
import com.emc.navisphere.service.svcframework.utility.Logger;
import com.emc.navisphere.service.svcframework.utility.StatusPane;
import com.emc.navisphere.service.svcframework.utility.UserAuthenticator;

import java.awt.BorderLayout;
import java.net.Authenticator;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * The GenericWindow class is the default class for all windows.
 * 
 */
public class GenericWindow extends JFrame implements IWindow
{
    /**
     * Filled in by reflection at the end of the constructor; stays null if that step fails.
     */
    private DisplayObject _displayObject;
    private WindowProperties _windowProperties;
    private JToolBar _toolBar = new JToolBar();
    private DisplayPane _displayPane;
    private StatusPane _statusPane = new StatusPane();
    private JSplitPane _splitPane;
    
    private static Debuggable debug = new Debuggable ("com.emc.clariion.svcframework.WindowManager.GenericWindow",
                                                      false);
    
    /**
     * Constructor for the main window of the application.
     * 
     * @param displayObject_Class The classname of the GenericDisplayObject class to instantiate.
     * @param windowProperties The appplications windowProperties.
     * 
     */
    public GenericWindow (String displayObject_Class, WindowProperties windowProperties)
    {
        _windowProperties = windowProperties; 
        
        // determine if tabs or multi-panel should be used
        String tabs = _windowProperties.getProperty(WindowProperties.USES_TABS); 
        // Only the value "true", in any case, passes true to DisplayPane. The properties must
        // contain USES_TABS, because the value is used here without a null check.
        _displayPane = new DisplayPane(this, tabs.equalsIgnoreCase ("true"));
        _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _displayPane, _statusPane);
        
        // The window is registered before the display object is created, so getWindow can find it
        // by name even if the reflective load below fails.
        Framework.getInstance().getWindowManager().manageWindow (_windowProperties.getProperty(WindowProperties.WINDOW_NAME), this);
    
        JPanel contentPane = (JPanel)getContentPane ();
        contentPane.setLayout (new BorderLayout ());

        _splitPane.setOneTouchExpandable(true);
        // A resize weight of 1.0 gives all extra height to the display pane, so the status pane
        // keeps its size when the window grows.
        _splitPane.setResizeWeight(1.0);
        _splitPane.setDividerSize(10);
        getToolbar().setBorderPainted (true);
        getToolbar().setFloatable(false);
       
        contentPane.add (getToolbar(), BorderLayout.PAGE_START);
        contentPane.add(_splitPane, BorderLayout.CENTER);

        // This replaces the default Authenticator for the whole JVM. The most recently constructed
        // window handles credential prompts for every URL connection in the process.
        Authenticator.setDefault (new UserAuthenticator(this));
        
        try 
        {   
            Class displayObjectClass = Class.forName (displayObject_Class);
            _displayObject = (DisplayObject)displayObjectClass.newInstance();
            // The display object gets its back-reference to this window before anything else uses
            // it.
            _displayObject._window = this;
        }
        catch (Exception ex)
        {
            // Reflection failures are logged only when debug is on. Every other exception is
            // always logged. In either case construction finishes with _displayObject left null.
            if (ex instanceof ClassNotFoundException
                    || ex instanceof InstantiationException
                    || ex instanceof IllegalAccessException)
            {
                if (debug.getDebug())
                {
                    Logger.report (ex);
                }
            }
            else
            {
                Logger.report (ex);
            }
        }
    }
    
    /**
     * Constructor for the main window of the application.
     * 
     * @param displayObject_Class The classname of the GenericDisplayObject class to instanciate.
     * @param windowName The name of the window.
     * 
     */
    public GenericWindow (String displayObject_Class, String windowName)
    {
    	this(displayObject_Class, new WindowProperties(windowName));
    }
    /**
     * Default constructor for a application window.  This constructor 
     * will cause the wnd_name to be set to UNKNOWN and the first window 
     * object within the display pane will be empty.
     * 
     */
    public GenericWindow ()
    {
        // The base DisplayObject class gives an empty first display object.
        this (DisplayObject.class.getName(), "UNKNOWN");
    }
    /**
     * Get the display object the window has.
     * 
     * @return DisplayObject
     */
    public DisplayObject getDisplayObject ()
    {
        return _displayObject;
    }
    /**
     * Get the display pane object in the window.
     * 
     * @return DisplayPane
     */
    public DisplayPane getDisplayPane()
    {
        return _displayPane;
    }
    /**
     * Get the tool bar associated with this window.
     * 
     * @return JToolBar
     */
    public JToolBar getToolbar ()
    {
        return _toolBar;
    }
    /**
     * Get the JSplitPane associated with this window.
     * 
     * @return JSplitPane
     */
    public JSplitPane getSplitPane()
    {
        return _splitPane;
    }
    /**
     * Get the status pane associated with this window.
     * 
     * @return StatusPane
     */
    public StatusPane getStatusPane()
    {
        return _statusPane;
    }
    
    /**
     * Get the application's reportManager
     */   
    public ReportManagement getReportManager()
    {
        return Framework.getInstance().getReportManager();
    }
    
    public SearchDialog getSearchDialog(boolean modal)
    {
    	// Each call builds a new dialog that searches through the display pane, so search history
    	// and options are not kept between calls.
    	return new SearchDialog(this, _displayPane, modal);
    }
    
    /**
     * Get the window properties for this window.
     * 
     * @return WindowProperties
     */
    public WindowProperties getWindowProperties ()
    {
        return _windowProperties;
    }
}
