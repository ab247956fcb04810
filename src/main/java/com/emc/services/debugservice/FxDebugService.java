package com.emc.services.debugservice;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxTabbedPane;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * This service hides / shows a tabbed view containing services
 * metrics and debug information.
 */
final public class FxDebugService implements IFxDebugService
{	
	/** The service manager */
	private IFxServiceManager _mgr;
	
	/** Hold a handle to our message service */
	private IFxMessageService _msgService = null;
	
	/** Listener for debug mode change messages */
	private FxMessageSubscriber _listener = null;
	
	/** Our main debug view */ 
	private FxView _debugViewFrame = null;
	
	/** Debug panels are added into this */
	private FxTabbedPane _tabPane = new FxTabbedPane();

	/**
	 * _mgr stays null until startup runs, and getDebugMode and the view's canClose both
	 * dereference it, so neither may be reached before startup.
	 */
	public FxDebugService()
	{
		_mgr = null;
	}
	
	/**
     * Start the service
     * 
     * @param mgr The service manager.
     * @param  props The service properties.
     */
	public void startup(final IFxServiceManager mgr, final Map<String, String> props)
	{
		// The manager is stored before the Swing-root check because getDebugMode reads it.
		_mgr = mgr;
		
		// If GUI toolkit not loaded then do not load this service.
		if (_mgr.getApplicationRoot() instanceof IFxSwingRoot)
		{
			// Get a handle to the message service
			_msgService = (IFxMessageService)_mgr.getService("MessageService");
			
			// Is debug mode currently active ?
			FxMode debugMode = getDebugMode();

			// Display the debug mode frame ?
			if (debugMode != null && debugMode.isModeActive())
			{
				// No message has arrived yet at startup, so the initial mode state is read
				// directly. Later changes come only through the listener.
				displayTabPane(true);
			}
			
			// Register to listen for when the debug mode changes
			// Notifications are delivered on the EDT.
			_listener = new ModeMessageListener(4L);
			
			// Listen for those messages
			if (_msgService != null)
			{
				// Without a message service the frame reflects only the mode state at startup.
				// Shutdown relies on _listener being set whenever _msgService is.
				_msgService.subscribe("ModeService", _listener);
			}	
		}
	}
 	
	/**
	 * Return the debug mode if it exists.  Returns null if the mode
	 * service is not active or if the debug mode is not found in
	 * the mode service.
	 * 
	 * @return FxMode - The debug mode.
	 */
	private FxMode getDebugMode()
	{
		FxMode ret = null;
		// Returns null when no mode service is registered; callers must check for it.
		final IFxModeService modeService = (IFxModeService)_mgr.getService("ModeService");
		if (modeService != null)
		{
			ret = modeService.getMode("DEBUG_MODE");
		}
		return ret;	
	}
	
	/**
     * Called to add a tabbed panel.
     * 
     * @param  panel IFxDebugPanel to add.
     * @return true if the panel is successfully added, false otherwise.
     * 
     * @see com.emc.services.debugservice.IFxDebugPanel
     */
	@Override
	public boolean addDebugPanel(final IFxDebugPanel panel)
	{
		boolean ret = false;
		
		// Only panels that are also Components can become tabs. A panel already in the pane is
		// rejected, so adding it twice returns false the second time.
		if (panel != null &&
			panel instanceof Component &&
			!_tabPane.containsSection(panel) )
		{
			_tabPane.addTab(panel.getName(), (Component)panel);
			ret = true;
		}
		return ret;
	}
	
	/**
     * Called to remove a tabbed panel.
     * 
     * @param  panel IFxDebugPanel to remove.
     * @return true if the panel is successfully removed, false otherwise.
     * 
     * @see com.emc.services.debugservice.IFxDebugPanel
     */
	@Override
	public boolean removeDebugPanel(final IFxDebugPanel panel)
	{
		boolean ret = false;
		
		if (panel != null)
		{
			ret = _tabPane.removeTab(panel);
		}
		
		return ret;
	}
	
	/**
     * Display or hide the main debug frame.
     * 
     * @param  show True to show the tab, hide otherwise.
     */
	private void displayTabPane(final boolean show)
	{
		// Should we create / show ?
		if (show && _debugViewFrame == null)
		{
			// The frame is built at most once; showing again while it is open does nothing.
			_debugViewFrame = new FxDebugView(_tabPane);
			
			// Set the size and add the view
			_debugViewFrame.showContainer(getFrameTitle()).setSize(500, 500);
		}
		else if (!show && _debugViewFrame != null)
		{
			// This is a programmatic shutdown and user does not need to confirm
			_debugViewFrame.forceClose();
			// Clearing the field lets a later show build a new frame around the same tab pane, so
			// panels added earlier reappear.
			_debugViewFrame = null;
		}
	}
	
	/**
	    Create a title for our debugger frame
	*/
	private String getFrameTitle()
	{
	    // Assumes the mode service holds DEBUG_MODE whenever the frame is shown. The title names
	    // that mode's key code.
	    return "Ctrl+Shift+" + KeyEvent.getKeyText(getDebugMode().getModeKey()) + " to disable debug mode.";
	}
	
	/** 
       <h3>Summary</h3>
		<p>Stop the service. When this call returns, the service must have stopped.</p>
     */
	public void shutDown()
	{
		// Clean up we're done
		if (_msgService != null)
		{
			_msgService.unSubscribe(_listener);
		}
		
		// Did we have our window open ?
		if (_debugViewFrame != null)
		{
			// forceClose bypasses canClose, so no confirmation dialog appears during shutdown.
			_debugViewFrame.forceClose();
			_debugViewFrame = null;
		}
	}	
	
	/**
     * Get the user-friendly alias name of this object.
     * 
     * @return Name of the object.
     */
    public String getName()
    {
    	return "DebugService";
    }

    /**
     * Internal view frame for the debug service.
     */
    private class FxDebugView extends FxView
	{
		/**
	     * Constructor from an IFxView, which could be of any classes.
	     * 
	     * @param  viewport Linked view
	     */
		public FxDebugView(IFxView viewport)
		{
			super(viewport);
		}

		/**
		 * Called to verify that the view can be closed. Asks whether debug mode
		 * should be disabled and never lets the view close by itself.
		 * 
		 * @return always false.
		 */
		public boolean canClose()
		{
			// User has hit the X so lets confirm that he wants to disable debug mode
			if (FxOptionPane.showConfirmDialog(
					"Would you like to disable debug mode?", 
						"Information", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION)
			{
				// Get a handle to the mode service
				final IFxModeService modeService = (IFxModeService)_mgr.getService("ModeService");
				// This only changes the mode; the frame closes when the mode-change listener calls
				// displayTabPane(false).
				modeService.setModeActiveState("DEBUG_MODE", false);
			}
			
			// We want to handle this ourselves, so return false
			return false;
		}
	}
    
    /**
	 * Receive Mode change messages
	 */
	private final class ModeMessageListener extends FxMessageSubscriber
	{
		public ModeMessageListener(long timeout)
		{
			// The timeout comes from startup (4L). EDT delivery keeps displayTabPane on the Swing
			// thread.
			super(timeout, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}
		
		public void onProcessMessage(final IFxMessage message)
		{
			if (message != null)
			{
				// Every message on the ModeService topic is assumed to carry an FxMode; any other
				// payload fails the cast.
				final FxMode mode = (FxMode)message.getPayload();
				if (mode.getModeName().equals("DEBUG_MODE"))
				{
					// Repeated messages with the same state are no-ops because displayTabPane
					// checks whether the frame exists.
					displayTabPane(mode.isModeActive());
				}
			}
		}
	}
}
