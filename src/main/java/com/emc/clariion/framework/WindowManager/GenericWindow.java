/*
 * Builds an application frame from WindowProperties: a toolbar on top, and a vertical split with
 * the DisplayPane above a StatusPane. The uses_tabs property picks the display pane's mode, and
 * the window hands itself to the window manager under its Window_Name property. It installs a
 * UserAuthenticator as the default Authenticator. Finally it creates the DisplayObject by
 * reflection from the given class name and links that object back to this window.
 */
package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ReportManager.ReportManagement;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility.UserAuthenticator;

import java.awt.BorderLayout;
import java.net.Authenticator;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * GenericWindow gives templated access to the WindowObject,
 * DisplayObject and DisplayPane.  DisplayPane will be the
 * main panel where all output to the Generic Window will
 * be sent.
 */
public class GenericWindow extends JFrame implements IWindow{
    private DisplayObject _displayObject; //Must be set via constructor
    private WindowProperties _windowProperties;
    private JToolBar _toolBar = new JToolBar();
    private DisplayPane _displayPane;
    private  StatusPane _statusPane = new StatusPane();
    private JSplitPane _splitPane;
    private static Debuggable debug = new Debuggable(GenericWindow.class.getName(),false);
    
    public GenericWindow(String className,WindowProperties windowProperties) {
    	super();		
		// Must be assigned before the DisplayPane is built, because that constructor reads this
		// window's properties.
		_windowProperties = windowProperties;
		String usesTabs = _windowProperties.getProperty("uses_tabs");
		// Only the value "true", in any case, gives the tabbed layout.
		_displayPane = new DisplayPane(this, usesTabs.equalsIgnoreCase("true") ? true : false);				
		_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,_displayPane,_statusPane);
		Framework.getInstance().getWindowManager().manageWindow(_windowProperties.getProperty("Window_Name"), (IWindow)this);

		JPanel contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(new BorderLayout());			
		_splitPane.setOneTouchExpandable(true); 
		// Resize weight 1.0 gives all extra height to the display pane, so the status pane keeps
		// its size.
		_splitPane.setResizeWeight(1.0);
		_splitPane.setDividerSize(10);	
		getToolbar().setBorderPainted(true);
		getToolbar().setFloatable(false);
		contentPane.add(getToolbar(), BorderLayout.PAGE_START);
		contentPane.add(_splitPane,BorderLayout.CENTER);			
		// Enable authentication dialog to be used on this window
		UserAuthenticator authenticator = new UserAuthenticator(this);
		// Authenticator.setDefault is global to the JVM, so the most recently built window's
		// authenticator answers every authentication request.
		Authenticator.setDefault(authenticator);	
    	try{
			// className must name a DisplayObject subclass that has an accessible no-argument
			// constructor.
			Class myClass = Class.forName(className);
			_displayObject = (DisplayObject)myClass.newInstance();
			_displayObject._window=this;
    	} catch (Exception e) {
			// Reflection failures are logged only when debugging is on, and other exceptions are
			// always logged. In every failure case getDisplayObject returns null.
			if ((e instanceof java.lang.ClassNotFoundException) || (e instanceof InstantiationException) || (e instanceof IllegalAccessException)) {
				if (debug.getDebug()) Logger.report(e);
			} else {
				Logger.report(e);
			}
    	}
    }

    public GenericWindow(String className,String applicationName){
    	this(className,new WindowProperties(applicationName));
    }
     
    public GenericWindow(){
    	// Falls back to a plain DisplayObject and the application name UNKNOWN.
    	this(DisplayObject.class.getName(),"UNKNOWN");
    }
    
    public DisplayObject getDisplayObject(){
        return _displayObject;
    }

    public DisplayPane getDisplayPane(){
        return _displayPane;
    }

    public JToolBar getToolbar(){
        return _toolBar;
    }
    
    public JSplitPane getSplitPane(){
    	return _splitPane;
    }

    public StatusPane getStatusPane(){
    	return _statusPane;
    }

    public ReportManagement getReportManager(){
        return Framework.getInstance().getReportManager();
    }
    
    /**
     * Each call creates a new dialog that searches this window's display pane.
     */
    public SearchDialog getSearchDialog(boolean isModal){
    	return new SearchDialog(this,_displayPane,isModal);
    }
    
    public WindowProperties getWindowProperties(){
    	return _windowProperties;
    }
}
