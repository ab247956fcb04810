/*
 * Details window for one SAN Copy session: it titles itself with the subsystem and session names,
 * hosts a SessionStatusDetailsPanel, and closes itself when the session or its subsystem goes
 * away. The dialog framework calls onInit, which builds the panel and registers observers. It then
 * calls onRequestData so the panel fetches server data, and onReceivedData to redraw it and
 * restore the cursor. Observers go through one ObserverManager plus a top-level object listener,
 * and onOk or onClose releases both. update and notifyObjectRemoved receive server notifications
 * and call closeWindow when one matches this dialog's objects.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

public class SessionStatusDetailsDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener {

	/**
	 * Created in onInit only when a copy descriptor is present; it stays null otherwise, so the
	 * data callbacks check for it.
	 */
	private SessionStatusDetailsPanel _dmfStatusDetailsPanel;
	/**
	 * Subsystem whose name heads the title and whose removal closes the dialog; it also supplies
	 * the SAN Copy feature object.
	 */
	private JEV_Subsystem _wObjSubsystem = null;
	private JNaviSC_SCFeature _wdmfFeatureObj = null;
	public JNfxResourceManager _rscMgr = null;
	private INaviObject _objMultiHostRaidxx = null;
	/**
	 * Session shown by this dialog; its instance name identifies which removal notification closes
	 * the window.
	 */
	public JNaviSC_SCCopyDescriptor wObjCopyDescriptor = null;
	public String strCopyDescriptorName = "";
	private TopLevelObjectManager _topMgr = null;

	/**
	 * Notification objects created in _registerObservers; their deregistration goes through
	 * _observerManager.
	 */
	private CIMObserverProperty _obsCopyDescriptorRemoval = null;
	private CIMObserverProperty _obsCopyDescriptorChange = null;
	private CIMObserverProperty _obsDMFStatusChange = null;
    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    /**
     * Tracks every observer this dialog registers, so deregisterAllObservers can remove them in
     * one call.
     */
    private ObserverManager _observerManager = new ObserverManager();

	/*****************************************************************************
	 *						SessionStatusDetailsDialog constructor
	 *****************************************************************************/	
	public SessionStatusDetailsDialog(JEV_Subsystem jevSubsystem, JNaviSC_SCCopyDescriptor wObjCopyDescriptor, String strCopyDescriptorName) {
		super();

		// Only stores the arguments and loads resources; the panel and observers are created
		// later, in onInit.
		try {
			_wObjSubsystem = jevSubsystem;
			this.wObjCopyDescriptor = wObjCopyDescriptor;
			this.strCopyDescriptorName = strCopyDescriptorName;
			jbInit();
		} catch(Exception e) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsDialog: "+ e.getMessage(), "DataMoverUI");
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *																jbInit
	 *****************************************************************************/	
	void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("DataMover");
		if(_rscMgr == null) return;
		// Initial size is 450 by 325 pixels.
		this.setPreferredSize( new Dimension( 450, 325));
	}
	/*****************************************************************************/

	/*************************************************
	 * onInit
	 *************************************************/	
	public void onInit() {
		try
		{
			// Change cursor to hour glass
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Making sure we have valid objects to work with
			if(null != wObjCopyDescriptor)
			{
				// A null property list refreshes all properties before the title and panel read
				// them.
				wObjCopyDescriptor.refreshProperties(null);

				_setDialogHeader();
				_setButtons();

				// Add Dialog panel
				_dmfStatusDetailsPanel = new SessionStatusDetailsPanel(this);
				// The panel receives this dialog first and, after addPanel, the descriptor to
				// display.
				addPanel(_dmfStatusDetailsPanel);

				// Send work objects to Dialog Panel
				_dmfStatusDetailsPanel.setObjects(wObjCopyDescriptor);

				// Register Help Topic
				_registerHelp();

				// The manager must be set before _registerObservers, which skips the subsystem
				// listener when it is null.
				_topMgr = TopLevelObjectManager.getInstance();
				// The removal observer is registered on the subsystem's SAN Copy feature.
				_wdmfFeatureObj = _wObjSubsystem.GetSCFeature();

				// Registering observers
				_registerObservers();
			}
		}
		catch(Exception ex)
		{
			JNfxLog.DEBUG("Exception occured in SessionStatusDetailsDialog.onInit: " + ex.getMessage(), "DataMoverUI");
			// On failure, the wait cursor set above is reset here so the window does not stay
			// busy.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	/*************************************************/

	/*************************************************
	* onRequestData()
	**************************************************/
	public void onRequestData() {

		// Fetching server data
		if(null != _dmfStatusDetailsPanel)
			_dmfStatusDetailsPanel.fetchDataFromServer();
	}
	/*************************************************/

	/*************************************************
	* onReceivedData()
	**************************************************/
	public void onReceivedData() {

	    // The panel exists only when onInit created it, which happens only when the descriptor is
	    // non-null.
	    if(null != _dmfStatusDetailsPanel)
	        _dmfStatusDetailsPanel.updateDialog();

		// Change cursor to default cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	/*************************************************/

	/*****************************************************************************
	 *							_registerHelp
	 *****************************************************************************/	
	private void _registerHelp() {
		// An empty help topic leaves the F1 link unset and only prints a console message.
		String strContextId = _rscMgr.getString("DM_SESSION_STATUS_DETAILS_HELP_TOPIC");
		if(strContextId.length() > 0) {							
			this.setF1HelpLink(strContextId);
		} else {
			System.out.println("SessionStatusDetailsDialog._registerHelp: Could not initialize help");			
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						_registerObservers
	 *****************************************************************************/	
	private void _registerObservers() {
		if (_topMgr != null)
		{
			// Listens for subsystem removals so that notifyObjectRemoved can close the dialog.
			_topMgr.addTopLevelObjectListener("EV_Subsystem", this);
		}

        // Removal observer type and class depend on the server version: 6 with
        // NaviSC_SCCopyDescriptor on 6.24.0 and later, 3 with EV_CopyDescriptor before that.
        if (versionManager.IsCimomAtLeastVersion(wObjCopyDescriptor.getNaviObject(), "6.24.0")) {
            _obsCopyDescriptorRemoval = new CIMObserverProperty(6, null, "NaviSC_SCCopyDescriptor", this);
        }
        else {
			_obsCopyDescriptorRemoval = new CIMObserverProperty(3, null, "EV_CopyDescriptor", this);
        }
		
		// Without the feature object, neither the removal observer nor the change observer is
		// registered.
		if(null != _wdmfFeatureObj)
		{
			_observerManager.registerObserver(_wdmfFeatureObj.getNaviObject(), _obsCopyDescriptorRemoval);

			if(null != wObjCopyDescriptor)
			{
				INaviProperty[] objProperties = new INaviProperty[1];
                if (versionManager.IsCimomAtLeastVersion(wObjCopyDescriptor.getNaviObject(), "6.24.0")) {
                    // Watches only the percent-complete property, using the spelling that matches
                    // the server version.
                    objProperties[0] = wObjCopyDescriptor.getNaviObject().getPropertyByName("percentComplete");
                }
                else {
					objProperties[0] = wObjCopyDescriptor.getNaviObject().getPropertyByName("PercentComplete");
                }
				// Type 1 observer on that single property; update ignores type 1 notifications, so
				// progress changes never close the dialog.
				_obsCopyDescriptorChange = new CIMObserverProperty(1, objProperties,
								null, this);
				_observerManager.registerObserver(wObjCopyDescriptor.getNaviObject(), _obsCopyDescriptorChange);
			}
		}
	}
	/*****************************************************************************/

	private void _deregisterObservers()
	{
		if( _topMgr != null )
		{
			_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
		}
		// Removes the removal and change observers that were registered through this manager.
		_observerManager.deregisterAllObservers();
	}

	/*****************************************************************************
	 *						update
	 *****************************************************************************/	
	public void update( INaviObject object, INaviObject related, CIMObserverProperty observerProperty) {
		// Any exception raised while checking the notification is logged, and the dialog stays
		// open.
		try
		{
			// Close the dialog when the copy descriptor is deleted
			if((observerProperty.getType() != 1) && 
					(observerProperty.getType() == 6))
			{					
				// Only this dialog's copy descriptor in the notification closes the dialog.
				if((null != related) && (related.classIsA("NaviSC_SCCopyDescriptor"))
						&& related.getInstanceName().equals(wObjCopyDescriptor.getNaviObject().getInstanceName()))
				{
					// The instance-name comparison tells this session apart from other descriptors
					// removed under the same feature.
					closeWindow();
				}
			}
		} catch( Exception ex ) {
			JNfxLog.DEBUG("Exception occurred in Session Status Details Dialog::update: " +
					ex.getMessage(), "DataMoverUI");
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *					notifyObjectAdded
	 *****************************************************************************/	
	public void notifyObjectAdded(INaviObject object, String objType, IFxDomainScope currentScope)
	{
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						notifyObjectRemoved
	 *****************************************************************************/	
	public void notifyObjectRemoved(INaviObject object, String objType, IFxDomainScope currentScope)
	{
		// Only an EV_Subsystem removal whose object equals this dialog's subsystem closes it; all
		// other removals are ignored.
		if((objType.equals("EV_Subsystem")) && (object.equals(_wObjSubsystem)))
		{
			closeWindow();
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						onOk
	 *****************************************************************************/	
	public boolean onOk()
	{
		// Remove observers
		_deregisterObservers();
		// Deregistering here stops server notifications to this dialog once OK is pressed.
		return true;
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						onHelp
	 *****************************************************************************/	
	public void onHelp(){
		JNfxHelp jnfxHlp = JNfxHelp.getInstance();
		if(null != jnfxHlp){
			jnfxHlp.showHelpForComponent(this);
		} else {
			// Reached only when no help manager instance is available; help is then reported on
			// the error stream instead.
			System.err.println("Data Mover - " +
					"SessionStatusDetailsDialog: Unable to launch Help Manager.");
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						onClose
	 *****************************************************************************/	
	public boolean onClose(){
		// Same cleanup as onOk, so either way of leaving the dialog removes the listener and the
		// observers.
		_deregisterObservers();
		return true;
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						_setDialogHeader
	 *****************************************************************************/	
	private void _setDialogHeader() {
		try
		{ 
			// Get subsystem name to show in dialog caption
			_wObjSubsystem.refreshProperties(new String[] { "Name" });
			String strName = _wObjSubsystem.Name();

			String strPattern = _rscMgr.getString("DM_SESSION_STATUS_DETAILS_DIALOG_TITLE");
			String[] args = new String[]{strName, strCopyDescriptorName};
			// MessageFormat fills the title pattern with the subsystem name as argument 0 and the
			// session name as argument 1. On any error, the title is left unset and the error is
			// logged.
			String strFinalMessage = new MessageFormat(strPattern).format(args);

			this.setTitle(strFinalMessage); 
			this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
		} catch( Exception ex ) {            
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsDialog._setDialogHeader: "+
					ex.getMessage(), "DataMoverUI");
		}
	}
	/*****************************************************************************/

	/*****************************************************************************
	 *						_setButtons
	 *****************************************************************************/	
	private void _setButtons() {
		showButtons(9);
		// Listener is created but not attached to any button
		StandardButtonListener listener = new StandardButtonListener();
	}
	/*****************************************************************************/

	/****************************************************************************
	 *                         StandardButtonListener
	 *************************************************************************/
	private class StandardButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			Object source = e.getSource();
		}
	}
	/*******************************************************************************/
}
