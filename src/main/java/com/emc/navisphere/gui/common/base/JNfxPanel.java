package com.emc.navisphere.gui.common.base;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Container;
import java.util.Arrays;

import javax.swing.ImageIcon;

/**
 * Base class for view panes and dialogs in the user interface.
 * Subclasses build their controls, override onInit(), onRequestData(),
 * onReceivedData() and onClose() as needed, and are shown through the
 * showModelessWindow() and showModalWindow() methods.
 */

public class JNfxPanel extends FxView {
	protected boolean 				_engMode 		= false;
	protected INaviObject []		_naviObjects 	= null;
	protected INaviObject []		_panelObjects 	= null;
	protected String 				_viewTitle 		= null;
	protected ImageIcon				_icon			= null;
	
	/**
	 * Set the title
	 */
	public void setTitle(String title) {
		_viewTitle = title;
		setContainerTitle(title);
	}
	
	/**
	 * Query the title
	 */
	public String getTitle() {
		return _viewTitle;
	}
	
	/**
	 * Set the title of the containing window
	 */	
	protected void setContainerTitle(String title) {
		Container container = getContainer();
    
		if ((container != null) && (container instanceof IFxViewContainer)) {
			IFxViewContainer fxContainer = (IFxViewContainer)container;
       
			// A null title leaves the container's current title unchanged; the field still becomes
			// null.
			if (title != null) {
				fxContainer.setTitle(title);        
			}
		}
	}
	
	/**
	 * Get the title of the containing window
	 */
	protected String getContainerTitle() {
		Container container = getContainer();
    
		if ((container != null) && (container instanceof IFxViewContainer)) {
			IFxViewContainer fxContainer = (IFxViewContainer)container;
			return fxContainer.getTitle();        
		}
    
		// Returns an empty string rather than null when the view is not hosted in an
		// IFxViewContainer.
		return "";
	}
  
	/**
	 * Set the f1 help link; does nothing here
	 */
	public void setF1HelpLink(String helpValue) {
	}
	
	/**
	 * Set the icon of the containing window
	 */
	protected void setContainerIcon(ImageIcon image) {
		if (image != null) {
			
			Container container = getContainer();
			
			if (container != null && container instanceof IFxViewContainer) {
				IFxViewContainer pFxContainer = (IFxViewContainer)container;
				if (null != pFxContainer) {
					pFxContainer.setIconImage(image.getImage());
				}
			}
		}
	}
    
	/**
	 * Intialize the dialog
 	 */
	@Override
	public void initialize() {
		// The engineering mode flag is read from the superclass before onInit runs, so subclasses
		// can rely on _engMode inside onInit.
		_engMode = super.getEngineeringMode();
		
		// An exception from onInit is logged and swallowed, so super.initialize() and the title
		// and icon setup below still run.
		try { 
			// User initialization
			onInit();
		} catch (Exception ge) {
			FxCoreLogManager.getCoreLogger(this).exception(ge);
		}

		// Super class initialization
		super.initialize();
		
		// A title or icon set before the container existed was only stored in the fields; after
		// super.initialize() both are applied to the container here.
		setContainerTitle(getTitle());
		setContainerIcon(getTitleIcon());		
	}	
	
	/**
	 * onInit will be called to allocate any user resources and initialize the view after derieved classes have been constructed
	 */	
	public void 		onInit() throws Exception{
	}
	
	
	/**
	 * Starts in modeless mode
	 */	
	public final void showModelessWindow(INaviObject msgObject, INaviObject[] dataObjects) throws Exception{
		showModelessWindow(msgObject, dataObjects, false);
	}
	
	/**
	 * Starts in modeless mode; the passive flag is not used
	 */
	public final void showModelessWindow(INaviObject msgObject, INaviObject[] dataObjects, boolean passive) throws Exception{
	
		if(msgObject != null) {
			@SuppressWarnings("unused")
			String key = msgObject.getInstanceName().toString();
			
			// _panelObjects is replaced only for a non-null msgObject; with null it keeps whatever
			// an earlier call stored.
			_panelObjects = new INaviObject[1];
			_panelObjects[0] = msgObject;      
		}
	
		// Define self
		_naviObjects = dataObjects;
		
		// Display
		showModelessContainer("");	
	}

	/**
	 * Shows modal window for the given message object and data objects
	 */
	public final void showModalWindow(INaviObject msgObject, INaviObject[] dataObjects) throws Exception{
		
		// The modal variants clear the wait cursor before showing; the modeless variants leave it
		// as it is.
		setWaitCursor(false);
		if (msgObject != null) {
    		_panelObjects = new INaviObject[1];
    		_panelObjects[0] = msgObject;      
		}
		
		// Define self
		_naviObjects = dataObjects;

		// Display
		showModalContainer("");
	}

	
	/**
	 * Shows modal window
	 */
	public final void showModalWindow(INaviObject[] dataObjects) throws Exception {
		
		setWaitCursor(false);
		// Define self
		_naviObjects = dataObjects;

		// Display
		showModalContainer("");
	}

	
	/**
	 * Shows the view in modeless mode with the given timeout.
	 */
	public final void showModelessWindow(INaviObject msgObject, INaviObject[] dataObjects, long timeout) throws Exception {
		
		if (msgObject != null) {
			@SuppressWarnings("unused")
			String key  = msgObject.getInstanceName().toString();
			
			_panelObjects = new INaviObject[1];
			_panelObjects[0] = msgObject;
		}
		 
		// Define self
		_naviObjects = dataObjects;
		
		// Display
		showContainer("", null, timeout);
	}
	
	
	/**
	 * Retrieves the title icon
	 */
	public ImageIcon getTitleIcon() {
		return _icon;
	}
			
	
	/**
	 * Sets the title icon
	 */
	public void setTitleIcon(ImageIcon icon) {
		_icon = icon;
		setContainerIcon(icon);		
	}
	
	
	/**
	 * Load model data into view by calling onRequestData
	 */
	protected Object loadData() {
		// Always returns null, so updateView gets a null context; onReceivedData takes no context
		// anyway.
		onRequestData();
		return null;
	}
	
	/**
	 * Update the view by calling onReceivedData
	 */
	protected void updateView(Object context) {
		onReceivedData();
	}
	
	/**
	 * onRequestData will be called to query any data needed by the view
	 */
	public void onRequestData() {
		// Derived classes should override request data to retrieve their information
	}
	/**
	 * Derived classes should override to update the view with received data
	 */
	public void onReceivedData() {
	}

	/**
	 * Returns whether the view may be closed, as decided by onClose
	 */
	public boolean canClose(){		
		// Closing is allowed only when onClose returns true; any cleanup a subclass does in
		// onClose runs here, even if the close is then refused.
		return onClose();
	}
	
	/**
	 * Derived classes should override onClose to perform close against data model
	 */
	public boolean onClose() {
		return true;
	}
	
	/**
	 * Closes the view
	 */
	public void closeWindow() {	
		close();
	}
	
	/**
	 * Closes the view
	 */
	public void destroyWindow() {
		close();
	}
	

	/**
	 * dispose entry point redirects to close()
	 */
	public final void dispose() {
		// dispose is final and ends in the same close() as closeWindow and destroyWindow.
		close();	
	}	
	
	/**
	 * Close the view
	 */	
	@Override
	public boolean close() {
		return super.close();
	}
	
	
	/**
	 * Uninitialize the view
	 */
	@Override
	public void unInitialize() {	
		super.unInitialize();
	}
	
	public final void cancelDataThreads() {
		
	}
	

	
	/**
	 * Make the cursor WAIT 
	 */
	public void setWaitCursor(boolean bSet) {
		JNfxRunEnvironment.setWaitCursor(bSet);
	}
	
	/**
	 * Override equals so that it compares window types and object type ids
	 */
	@Override
	public boolean equals(Object obj) {
		boolean bRc = false;
		
		if (obj != null && obj instanceof JNfxPanel) {
			
			JNfxPanel 			tmpDlg 			= (JNfxPanel)obj;
			
			// Equality requires the exact same runtime class, so a subclass instance never equals
			// a base-class instance.
			if (obj.getClass().getName().equals(this.getClass().getName())) {
			
				if (tmpDlg._naviObjects != null) {
					// Arrays.equals compares element by element with each element's equals, and
					// treats two null arrays as equal.
					bRc = Arrays.equals(tmpDlg._naviObjects, _naviObjects);
				} else {
					bRc = Arrays.equals(tmpDlg._panelObjects, _panelObjects);
				}
			}
		}
		
		return bRc;
	}
	
	/**
	 * getWindowType retrieves the class name
	 */
	public final String getWindowType() {
		return _getClassname();
	}
	
	// whether fireChangeEvent posts an action message
	private boolean 	_needTofireChangeEvent = true;
	
	/**
	 * Set whether a change event should be fired
	 */
	public void setChangeEventFlag(boolean event){
		_needTofireChangeEvent = event;
	}
	

	/**
	 * Post a change event if the change event flag is set
	 */
	public void fireChangeEvent(){
		// The flag starts true, so change events are posted until setChangeEventFlag(false) is
		// called.
		if (_needTofireChangeEvent) {
			JNfxMessageHelper.postActionMessage(null);
		}
	}
	
	
	/**
	 * Retrieves classname
	 */
	private final String _getClassname() {
		return this.getClass().getName();
	}

	/**
	 * Override to make specialized modifications in implementations if so desired
	 */
	public void	onEngineeringMode(){
		
		// Default, do nothing
	}
	
	/**
	 * onEngineeringMode sets the engineering mode flag
	 */
	public void onEngineeringMode(boolean isOn)  {
		// The flag is stored before the hook runs, so onEngineeringMode() already sees the new
		// value.
		_engMode = isOn;
		onEngineeringMode();
	}
	
	
	static String subClassName = null;
	static long starttime = 0;
	
}
