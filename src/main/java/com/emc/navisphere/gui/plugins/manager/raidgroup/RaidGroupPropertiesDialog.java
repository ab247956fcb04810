package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JPanel;

/**
 * Tabbed properties dialog for a single RAID Group. It registers observers for RAID Group, LUN and
 * subsystem changes and must deregister them before it is disposed.
 */
public class RaidGroupPropertiesDialog extends JNfxTabbedDialog
        implements INaviObserver, INaviTopLevelObjectListener {

    ////////////////////////////////////////////////////////////////////////
    // Instance variables
    ////////////////////////////////////////////////////////////////////////

    public static final int PREFERRED_DIALOG_WIDTH      = 450;
    public static final int PREFERRED_DIALOG_HEIGHT     = 475;

    // Constants for dialog pages (tabs) 
    private static final int _GENERAL_TAB     = 0;
    private static final int _DISK_TAB        = 1;
    private static final int _PARTITION_TAB   = 2;

    private String                _strRGName        = null;
    /**
     * Starts empty so that the first non-null type string from RaidGroupUtil differs from it and
     * the title is built on the first refresh.
     */
    private String                _raidType         = ""; 
    private FxCoreSwingWorker     _sw               = null;
    /**
     * Starts at -1, which _getRaidState never returns, so the first _refreshDlgTitleAndIcon call
     * always sets both icons.
     */
    private int                   _raidGroupState   = -1;
    private int                   _nPiranhaType     = 0;
    private boolean               _bBigfootType     = false;

    protected int                                  _generalTabIndex = -1;
    protected int                                  _diskTabIndex = -1;
    protected int                                  _partitionTabIndex = -1;
    protected RaidGroupPropertiesGeneralTab  	    _generalTab;
    protected RaidGroupPropertiesDisksTab	    _disksTab;
    protected RaidGroupPropertiesPartitionsTab   _partitionsTab;

    // Initialize Resource Manager
    protected JNfxResourceManager     _rscMgr = null;
    RaidGroupUtil rgUtil = null;

    // Navi Objects
    INaviObject 			_raidGrpObj = null;
    INaviObject 		        _objectSubSystem = null;
    private INaviObject    		_parentRGFeatureObj = null;
    // TopLevelObjectManager
    private TopLevelObjectManager         _topMgr = null;

    // Observers
    private CIMObserverProperty _obsRaidGroupRemoval = null;
    private CIMObserverProperty _obsRaidGroupChange = null;
    private CIMObserverProperty _obsLunAddition = null;
    private CIMObserverProperty _obsLunRemoval = null;
    private CIMObserverProperty _obsDiskAddition = null;

    private boolean        _closedialog = false;
    private INaviValue      _errorVal  = null;
    private boolean         _bSuccess  = false;
    private boolean         _bChange   = false;
    private boolean         _bReadOnly = false;
    private int		    _whichTab = -1;
    private boolean         _bSetTopTab = false;
    protected boolean   _bisMCRActivated = false;
    

    ////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////

    public RaidGroupPropertiesDialog(boolean bSetReadOnly) throws Exception 
    {
	super();
	_bReadOnly = bSetReadOnly;
    }

    public RaidGroupPropertiesDialog() throws Exception 
    {
	super();
	_bReadOnly = false;
    }


    /**
     * whichTab takes one of the tab constants and is honoured only when bSetTopTab is true.
     */
    public RaidGroupPropertiesDialog(boolean bSetTopTab, int whichTab) throws Exception 
    {
	super();
	_bReadOnly = false;
	_bSetTopTab = bSetTopTab;
	_whichTab = whichTab;
    }

    ////////////////////////////////////////////////////////////////////////
    // Method onOK pre process.
    // Called before onOkTask when the OK button is pressed and before the Dialog
    // is closed. Usually here is where any requested changes are made to the
    // underlying objects.
    ////////////////////////////////////////////////////////////////////////
    public boolean onOkPreTask( ) 
    {
	_bChange = false;
	setEnabled(7, false);
	// Display the holding message and stop processing if necessary
	if (null != _generalTab)
	{	
	    if(true == _generalTab.isPageDirty)
	    {
		//Get user confirmation for changes 
		if(false == _displayConfirmation() )
		{
		    // Returning true here still lets onOkTask run, but _bChange was just cleared, so no
		    // change is sent to the array.
		    return true;
		}
		// Set WaitCursor
		setCursor(Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
	    }
	}
	// Return true which allows processing to continue to onOkTask()
	return true;
    }


    ////////////////////////////////////////////////////////////////////////
    // Method onOk.
    // Called when the OK button is pressed and all open views are closed.
    ////////////////////////////////////////////////////////////////////////
    public void onOkTask( ) 
    {
	_bSuccess = true;    
	
	if(null != _generalTab) {
            // This condition has no braces, so it guards only the _applyChangesWire call. The
            // deregister check below runs whenever the general tab exists, and _bSuccess is still
            // true from above when nothing was applied.
            if(true == _generalTab.isPageDirty &&
               true == _bChange) 
		//okTask
		_bSuccess = _applyChangesWire(true);
		if(true == _bSuccess &&
		   false == _generalTab.isPageDirty )
		    // deregister the observers.
		    _deRegisterObservers();
	}
	return ;
    }

    ////////////////////////////////////////////////////////////////////////
    // Method onOK post process.
    // Called before the Dialog is closed, after onOK is completed. 
    ////////////////////////////////////////////////////////////////////////
    public boolean onOkTaskFinished( ) 
    {
	
	if( false == _bChange ) 
	    setChangeEventFlag( false );

	if(true == _bChange && null != _errorVal ) {
		//Display error dialog
	    _displayErrorSuccessMessage(_errorVal);
	}

	// Restore buttons
	setEnabled(3, true);

	if(null != _generalTab)
	    if(true == _generalTab.isPageDirty)
		setEnabled(4,true);


	// Restore the Cursor 
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	// Return true if dialog should be closed
	if(null != _generalTab)
            if(false == _generalTab.isPageDirty &&
               true == _bSuccess)
		return true;
		
	return false;
    }


    ////////////////////////////////////////////////////////////////////////
    // This method is called when the Apply button is pressed and before the
    // onApplyTask() method is called
    ////////////////////////////////////////////////////////////////////////
    public boolean onApplyPreTask( ) 
    {

	// Stays false when the user declines or nothing is dirty, which stops the framework from
	// calling onApplyTask.
	boolean confirmClicked = 
	    false ;
	// Disable the dialog buttons
	setEnabled(7, false);

	if(null != _generalTab && true == _generalTab.isPageDirty) {
		//Get user confirmation for changes 
		if(false == _displayConfirmation() ) {
		     setEnabled(7, true);
		} else {
		    setCursor(Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
		    confirmClicked = true ;
		}
	    }
	    else
		setEnabled(3, true);

	// If true, then continue to onApplyTask    
        return confirmClicked;
    }

    ////////////////////////////////////////////////////////////////////////
    // This is the task to perform when the Apply button is pressed.
    // This method is called in a separate (non-GUI) thread.
    ////////////////////////////////////////////////////////////////////////
    public void onApplyTask( ) 
    {
	_bSuccess = _applyChangesWire(false);	
    }

    ////////////////////////////////////////////////////////////////////////
    // This method is called as a post process on the GUI thread after the
    // onApplyTask method has finished.
    ////////////////////////////////////////////////////////////////////////
    public boolean onApplyTaskFinished( ) 
    {
	//UpdatePropertyPanel regardless of the _bSuccess 
	
	if (null != _errorVal) {
	    //Display error dialog
	    _displayErrorSuccessMessage(_errorVal);
	}

	// Restore buttons
	setEnabled(3, true);
	if(null != _generalTab)
	    if(true == _generalTab.isPageDirty)
		setEnabled(4, true);

	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	// Returns the result of the last _applyChangesWire call, which onApplyTask stored in
	// _bSuccess.
	return _bSuccess;
    }

     ////////////////////////////////////////////////////////////////////////
    // This method is called when the Dialog is closed
    ////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onClose( ) 
    {
	// Observers are removed before the base class closes the dialog, so no callbacks reach a
	// closed dialog.
	_deRegisterObservers();

	return super.onClose();
    }

    private boolean _displayConfirmation() 
    {
	String strMessage = _generalTab.GetUpdateMessage();
	StringBuffer message =  new StringBuffer( _rscMgr.getString("RG_STR_CONFIRM_CHANGES"));
	message.append(System.getProperty("line.separator"));
	message.append(strMessage);
	String sConf = _rscMgr.getString("RG_STR_DIALOG_TITLE");

	// Only a return value of 16 counts as confirmation. Any other answer leaves _bChange false, so
	// the OK path skips _applyChangesWire and the Apply path stops before onApplyTask.
	if (JNfxMessageBox.showConfirmationMessage(message.toString(),sConf) == 16) 
	{
		_bChange = true;
	} else {
		_bChange = false;
	}

	return _bChange;

    }

	 ////////////////////////////////////////////////////////////////////////
    // This method is called when the Help button is pressed
    ////////////////////////////////////////////////////////////////////////
    public void onHelp()
    {
        int tab = -1;
        JPanel panel = null;
        JNfxHelp help = null;
        
        // Get the index of the selected tab
        tab = getTopTab(0);
        // The tab indices are matched against the tab constants, which works only while
        // onReceivedData adds the tabs in the order general, disks, partitions.
        switch (tab)
        {
            case _GENERAL_TAB:
            panel = _generalTab;
            break;
            
            case _DISK_TAB:
            panel = _disksTab;
            break;

            case _PARTITION_TAB:
            panel = _partitionsTab;
            break;
            
            default:
            break;
        }
        
        if (null == panel)
        {
            JNfxLog.ERROR("Unable to find context for help", "RaidGroupPropertiesDialog::onHelp()");
            return;
        }
        
        // Get the Help Manager
        help = JNfxHelp.getInstance();
        if (null != help)
        {
            // Launch the help viewer with the content specific to the component passed in
	    	try {
		       help.showHelpForComponent(panel);
	    	} catch(Exception e) {
	    	    // Only the disks tab tells the user that no help page exists. A missing page for
	    	    // the other tabs is only logged.
	    	    if( panel == _disksTab ) {
		 	String strHeading = "No Help Page defined for Disk Tab";
		 	String strPrefix = "Raid Group Properties Dialog";
	     	   	JNfxMessageBox.showMessage(strHeading, strPrefix);
	    	    }else {
			JNfxLog.ERROR("Unable to find help page", "RaidGroupPropertiesDialog::onHelp()");
		    }
		}
        }
        else
        {
            JNfxLog.ERROR("Unable to launch Help Manager", "RaidGroupPropertiesDialog::onHelp()");
        }
    }
    
    ////////////////////////////////////////////////////////////////////////
    // This method is called when a dialog instance is created
    ////////////////////////////////////////////////////////////////////////
    private void jbInit() throws Exception 
    {
	onInit();
    }

    ////////////////////////////////////////////////////////////////////////
    // Initialize the dialog. The names, locations, style and contents of all
    // subcomponents should be defined here
    ////////////////////////////////////////////////////////////////////////
    public void onInit() 
    {
	_rscMgr = new JNfxResourceManager("RGProperties");    
	// Check return code
	if (null == _rscMgr) 
	{
	    JNfxLog.ERROR("Unable to create resource manager", "RaidGroupPropertiesDialog.onInit()");
	    dispose();
	    return;
	}
	    
	// Get the RAID Group object.
	_raidGrpObj 	    = _naviObjects[ 0 ];
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,PREFERRED_DIALOG_HEIGHT));
	// Set buttons and layout
        setButtonLocation    ("South");
        showButtons          (15);
        // if in read_only mode disable the change buttons
        if(true == isReadOnly())
	    setEnabled           (5, false);
    }

    ////////////////////////////////////////////////////////////////////////
    // This method is called in a non GUI-THREAD.
    // All of the server requests should be issued here.
    ////////////////////////////////////////////////////////////////////////
    public void onRequestData() 
    {
	INaviValue[]      nv = null;

	// Get parent subsystem for RG
	_naviObjects = new INaviObject[1];
	_naviObjects[0] = _raidGrpObj;
	// Refresh the RAID Group object properties
	_raidGrpObj.refreshProperties( null );

        // Get the parent subsystem
        nv = _raidGrpObj.associators("EV_HasParentSubsystem", "",
				     RaidGroupUtil.PropertyList.SubSystemPropertyList);
        INaviObject []  objects = CIMAPI.NaviValuesToNaviObjects(nv);
        if(null != objects && objects.length>0) {
	    _objectSubSystem = objects[0];
	    //Check for MCR
	    _bisMCRActivated = SubsystemHelperClass.isMCRActivated(_objectSubSystem);
	    if(_objectSubSystem!= null) {
		// rgUtil is created only when a parent subsystem is found. The title refresh, the
		// observers and the update and removal callbacks all call rgUtil, so none of them may run
		// before this point.
		rgUtil = new RaidGroupUtil(this);    
		_refreshDlgTitleAndIcon();
		_registerObservers();
		
		// Read here, off the GUI thread, so that onReceivedData can pass the values to the general
		// tab without a server call.
		_nPiranhaType = SubsystemInfo.getPiranhaSubsysType(_objectSubSystem);
		_bBigfootType = SubsystemInfo.isBigfootSubsys(_objectSubSystem);
	    }
	}
    }
	
    ////////////////////////////////////////////////////////////////////////
    // This method is called after onRequestDataFinished() is called in a
    // non-GUI thread. Add subcomponents to your window. This
    // method is analogous to the WM_INITDIALOG command.
    ////////////////////////////////////////////////////////////////////////

    public void onReceivedData() 
    {
	if(_raidGrpObj == null || _objectSubSystem == null) {
	
	    String sTitle = _rscMgr.getString("RG_STR_PROPERTIES_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("RG_STR_PROPERTIES_ERR_BAD_RG"), sTitle);
	    destroyWindow();
	    return;
	}
	// General Tab:
	_generalTab = new RaidGroupPropertiesGeneralTab(this);
	if (null != _generalTab)
	    {
		// Pass the Piranha subsystem type to the general tab
		_generalTab.setPiranhaFlag(_nPiranhaType);
	    }
        _generalTabIndex = addTab(_generalTab,_rscMgr.getString("RG_STR_GENERAL_PAGE_LABEL"));

	// Bind and add the DisksTab
	_disksTab = new RaidGroupPropertiesDisksTab(this, _objectSubSystem);
        _diskTabIndex = addTab(_disksTab,_rscMgr.getString("RG_STR_DISK_PAGE_LABEL"));

	// Add partitionsTab
	_partitionsTab = new RaidGroupPropertiesPartitionsTab(this);
        _partitionTabIndex = addTab(_partitionsTab,_rscMgr.getString("RG_STR_PARTITION_PAGE_LABEL"));

	// Only the disk and partition tabs are brought to the front, using the indices that addTab
	// returned. The general tab and any unknown value leave the default tab showing.
	if (_bSetTopTab)
	{
		switch(_whichTab)
		{
			case _DISK_TAB:
			setTopTab(_diskTabIndex);
			break;
			
			case _PARTITION_TAB:
			setTopTab(_partitionTabIndex);
			break;
			
			case _GENERAL_TAB:
			default:
			break;
		}		
	}

    }
    
    ////////////////////////////////////////////////////////////////////////
    // Apply changes to a RAID Group.
    // Makes the commApi call to change the RAID Group and keeps the
    // returned result in _errorVal.
    //	
    // Return value
    //	boolean		True if CIM succesfully changed the RAID Group else false.
    ////////////////////////////////////////////////////////////////////////////////
        private boolean _applyChangesWire(boolean bWaitCursor)
        {
	    boolean bSuccess = false;
	    // Make the CIM call to change the RAID Group
	    boolean bAutoDestroy = _generalTab.GetAutoDestroyStatus();
	    int priority     = _generalTab.GetExpnDefrgmtPriority();
	    // The returned value is kept in _errorVal so the GUI-thread finished handlers can show it
	    // after this non-GUI call ends. A null result counts as failure.
	    _errorVal = rgUtil.changeRaidGroup(bAutoDestroy , priority );
	    // Check results
	    if(_errorVal != null) {
			ErrorWrapper errWrapper = new ErrorWrapper(_errorVal);
			bSuccess = errWrapper.getSuccess();
	    }

	    return bSuccess;
    }
    	////////////////////////////////////////////////////////////////////////////////
    // Display error and success message 
    // On success the subsystem is polled and the data re-initialized.
    ////////////////////////////////////////////////////////////////////////////////
    private boolean  _displayErrorSuccessMessage(INaviValue messageVal) {

	String sNL = System.getProperty("line.separator");
	String sTitle = _rscMgr.getString("RG_STR_DIALOG_TITLE");				
	if(JNfxMessageBox.showErrorMessage(messageVal, sTitle)) {
	    // Re-initialize data
	    _pollSubsystem( _objectSubSystem);
	    _generalTab.UpdateMemberVariables();
	    // Cleared so that a later OK or Apply does not show the same result again.
	    _errorVal  = null;
	    setChangeEventFlag( true );
	    return true;
	}
	else 
	    {
		setChangeEventFlag( false );
		return false;
	    }	
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // _pollSubsystem
    //	polls the subsystem (with CIM_InvokeMethod)
    // NOTE: 	this method does not handle interrupts or errors
    /////////////////////////////////////////////////////////////////////////////////////////
    private void _pollSubsystem( INaviObject obj ) 
    {
	// The parameter list is not read after the call.
	ParamArrayList	paramlist = new ParamArrayList();

	// call the CIM_InvokeMethod
	obj.executeMethod("Update", new INaviActualParameter[0], paramlist);
    }
	


    ////////////////////////////////////////////////////////////////////////
    // Register all of the observers requested
    ////////////////////////////////////////////////////////////////////////
    private void _registerObservers( ) 
    {
	INaviValue nv;
    	            
	// Register for property change for RG 
	if( _raidGrpObj != null ) 
	    {
		_obsRaidGroupChange = 
		    new CIMObserverProperty(1,
                                            null, null, this);
		    nv = _raidGrpObj.registerNetworkObserver(_obsRaidGroupChange);
		    try {
			    // On any failure the observer field is set to null, so _deRegisterObservers skips
			    // an observer that was never registered.
			    if(nv.getAsBool() == false) {
				_obsRaidGroupChange = null;
				JNfxLog.ERROR("Failure to register Raid Group change observer",
					      "RaidGroupPropertiesDialog::_registerObservers()");
			    }
			} catch(Exception e) {
			    _obsRaidGroupChange = null;
			    StringBuffer sMsg = new StringBuffer("Failure to register Raid Group change observer");
			    sMsg.append(e.getMessage());
			    JNfxLog.ERROR(sMsg.toString(), "RaidGroupPropertiesDialog::_registerObservers()");
			}
	    }

    	// Register for Lun Addition for RG Subsystem
	    if( _objectSubSystem != null )
	    {
		// Lun Addition 
		_obsLunAddition = new CIMObserverProperty (2,
					null, "EV_Lun", this);
			nv = _objectSubSystem.registerNetworkObserver(_obsLunAddition);
			
			try {
			    if(nv.getAsBool() == false) {
				_obsLunAddition = null;
				JNfxLog.ERROR("Failure to register LUN addition observer",
					      "RaidGroupPropertiesDialog::_registerObservers()");
			    }
			} catch(Exception e) {
			    _obsLunAddition = null;
			    StringBuffer sMsg = new StringBuffer("Failure to register LUN addition observer");
			    sMsg.append(e.getMessage());
			    JNfxLog.ERROR(sMsg.toString(), "RaidGroupPropertiesDialog::_registerObservers()");
			}
			    
		}

	   // Register for Lun Deletion for RG Subsystem
	   if( _objectSubSystem != null ) {
		// Lun Deletion 
	       _obsLunRemoval = new CIMObserverProperty (3,
				null, "EV_Lun", this);
	       nv = _objectSubSystem.registerNetworkObserver(_obsLunRemoval);
    				
	       try {
		       if(nv.getAsBool() == false) {
			_obsLunRemoval = null;
			JNfxLog.ERROR("Failure to register LUN removal observer",
				      "RaidGroupPropertiesDialog::_registerObservers()");
		       }
		   } catch(Exception e) {
		       _obsLunRemoval = null;
		       StringBuffer sMsg = new StringBuffer("Failure to register LUN removal observer");
		       sMsg.append(e.getMessage());
		       JNfxLog.ERROR(sMsg.toString(), "RaidGroupPropertiesDialog::_registerObservers()");

		    }
	   }

	// Register for RG removal at Feature level
	_parentRGFeatureObj = _getParentFeatureObj();
	if(_parentRGFeatureObj != null ) 
	    {
		_obsRaidGroupRemoval = new CIMObserverProperty(3,
                                            null, "EV_RAIDGroup", this);
		nv = _parentRGFeatureObj.registerNetworkObserver(_obsRaidGroupRemoval);
    				    
		try {
			if(nv.getAsBool() == false) {
			    _obsRaidGroupRemoval = null;
				JNfxLog.ERROR("Failure to register Raid Group removal observer",
					      "RaidGroupPropertiesDialog::_registerObservers()"); 
			}
		} catch(Exception e) {
			_obsRaidGroupRemoval = null;
			StringBuffer sMsg = new StringBuffer("Failure to register Raid Group removal observer");
			sMsg.append(e.getMessage());
			JNfxLog.ERROR(sMsg.toString(), "RaidGroupPropertiesDialog::_registerObservers()");
		}
	    }

	// Listen for removal of the subsystem
	_topMgr =  TopLevelObjectManager.getInstance();

    	if( _topMgr != null ) 
	    {
    		_topMgr.addTopLevelObjectListener("EV_Subsystem", this );
	    }
    }

    public void update(INaviObject source, 
		       INaviObject target,
		       CIMObserverProperty type) 
    {

	if(type.isMatch(_obsRaidGroupChange))
	    {
		// Refresh the title, the general tab and the disk tab
		_refreshDlgTitleAndIcon();
                _generalTab.populateData();
		_disksTab.populateData(true);
	    }
	if((type.isMatch(_obsLunAddition) || type.isMatch(_obsLunRemoval)) &&
		target != null) 
	    {
		// If the LUN belongs to this RG then refresh the data
		if(rgUtil.getValueAsInt(target,"RAIDGroupID") == rgUtil.getValueAsInt(_raidGrpObj,"RAIDGroupID"))
		    _partitionsTab.populateData(true);
	    }
	if(type.isMatch(_obsRaidGroupRemoval) && target != null ) 
	    {
		// If the raid group that destroyed is this raid group then destroy the 
		// properties dialog
		if(rgUtil.getValueAsInt(target,"RAIDGroupID") == rgUtil.getValueAsInt(_raidGrpObj,"RAIDGroupID")) 
		    {
			// deregister the observers before leaving
		        _deRegisterObservers();
			dispose();
		    }
	    }
    }

        ////////////////////////////////////////////////////////////////////////
// Deregister all of the observers . This method should be
// called when the dialog no longer needs the observers.
////////////////////////////////////////////////////////////////////////		
private void _deRegisterObservers()
{
    if(_raidGrpObj != null )
	{
	    if(_obsRaidGroupChange != null )
		_raidGrpObj.deregisterNetworkObserver(_obsRaidGroupChange);
	}
    if( _objectSubSystem != null )
    {
	if( _obsLunAddition != null )
	    _objectSubSystem.deregisterNetworkObserver( _obsLunAddition);
	if( _obsLunRemoval != null )
	    _objectSubSystem.deregisterNetworkObserver( _obsLunRemoval);
    }
    if(_parentRGFeatureObj != null && _obsRaidGroupRemoval != null )
	_parentRGFeatureObj.deregisterNetworkObserver(_obsRaidGroupRemoval);	

    if(_topMgr != null  ) 
	_topMgr.removeTopLevelObjectListener("EV_Subsystem", this );
    
}
    // INaviTopLevelObjectListener
    public void notifyObjectAdded(INaviObject naviObject,
                                  String classname,
                                  IFxDomainScope scope) {
    }

    public void notifyObjectRemoved(INaviObject naviObject,
                                    String classname,
                                    IFxDomainScope scope) {

        // Deregister all the observers and destroy the properties dialog.
        if(naviObject != null ) 
        {
            String subsystemID = rgUtil.getValueAsString(naviObject,"Id");
            // Fires for any removed top-level subsystem. The dialog closes only when the removed
            // Id matches its own subsystem.
            if(subsystemID.equals(rgUtil.getValueAsString(_objectSubSystem,"Id"))) {
		_deRegisterObservers();
		dispose();
	    }
        }
    }
    ////////////////////////////////////////////////////////////////////////
    // The onTabSelected() method is called when the user selects a different 
    // tab. This would set the help context for each tab.
    ////////////////////////////////////////////////////////////////////////
    public void onTabSelected(int nTabIndex) 
    {
        // nTabIndex is matched against the tab constants, so the help link depends on the order in
        // which the tabs were added.
        String strHelpLink = null;
        //Set the help id for F1, depending upon which tab is selected
        switch(nTabIndex) {
	    // General
            case  _GENERAL_TAB:
                strHelpLink = _rscMgr.getString("RG_STR_HELP_GENERAL_TAB");
		if(_generalTab != null)
		    _generalTab.onSelected();
		break;
	    // DISK TAB
            case _DISK_TAB:
                strHelpLink = _rscMgr.getString("RG_STR_HELP_DISK_TAB");
		if(_disksTab != null)
		    _disksTab.onSelected();
		break;
	    // PARTITION TAB
            case _PARTITION_TAB:
                strHelpLink = _rscMgr.getString("RG_STR_HELP_PARTITION_TAB");
		if( _partitionsTab != null ) 
		    _partitionsTab.onSelected();
		break;
	    default:
		    //should never happen, but just in case
		JNfxLog.ERROR("Unknown Tab.","RaidGroupPropertiesDialog::onTabSelected()");
		break;
        } //switch   
        //Set F1 to open with given help page
        if(strHelpLink != null && strHelpLink.length() > 0){
            setF1HelpLink(strHelpLink);
        }else{
            JNfxLog.ERROR("Could not initialize help", "RaidGroupPropertiesDialog::onTabSelected()");
        }
    }


        private INaviObject 
	_getParentFeatureObj()
    {
	if(_raidGrpObj != null)
        {   
            // Takes the first associated feature object and returns null when there is none, in
            // which case no removal observer is registered.
            INaviValue[] nv = _raidGrpObj.associators("EV_HasParentFeature", "", new String[]{});
            INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(nv);
            if(objs != null && objs.length > 0)
            {   
                return objs[0];
            }
        }   
	return null;	
    }

    private void _refreshDlgTitleAndIcon()
    {
	final int TYPE_STRING_INDEX  = 0;
	final int DESC_ICON_INDEX    = 1;
	final int TITLE_ICON_INDEX   = 2;

	String     []rgTypeAndIconAsStr = rgUtil.getRgTypeAndIconAsString();
	// The title is rebuilt only when the RAID type string changes, and a null type string leaves
	// the current title as it is.
	if(rgTypeAndIconAsStr[TYPE_STRING_INDEX] != null &&
	   !rgTypeAndIconAsStr[TYPE_STRING_INDEX].equals(_raidType)) {
	    _raidType = rgTypeAndIconAsStr[TYPE_STRING_INDEX]; 
	    String sTitleFmt = _rscMgr.getString("RG_STR_DIALOG_TITLE_FORMAT");
	    MessageFormat mf = new MessageFormat(sTitleFmt);
	    String sSubsysName = rgUtil.getSubSystemName();
	    String sRgId       = Integer.toString(rgUtil.getValueAsInt(_raidGrpObj, "RAIDGroupID"));
	    Object args[] = new Object[] { sSubsysName, sRgId};
	    setTitle(mf.format(args));
	}

	// The transitioning check runs after the LUN scan and overrides it, so a RAID Group with a
	// faulted LUN that is also transitioning returns 1, not 2.
	int newState = _getRaidState();
	// Icons are reloaded only on a state change. With _raidGroupState at -1 and a new state of 0,
	// the icons are set; a later refresh that again returns 0 leaves them alone.
	if(newState != _raidGroupState) {
	    _raidGroupState = newState;
	    if(rgTypeAndIconAsStr[DESC_ICON_INDEX] != null)
		setDescriptionIcon(_rscMgr.getIcon(rgTypeAndIconAsStr[DESC_ICON_INDEX],
						   _raidGroupState));
	    if(rgTypeAndIconAsStr[TITLE_ICON_INDEX] != null)
		setTitleIcon(_rscMgr.getIcon(rgTypeAndIconAsStr[TITLE_ICON_INDEX],
					     _raidGroupState));
	}
    }


    // Returns 0 when normal, 2 when a LUN on the RG is faulted,
    // 1 when the RG is transitioning.
    private int _getRaidState()
    {
        INaviObject objList[];
        INaviValue[] nv = null;
        int state = 0;
	// Get all the Lun on RG
	if(_raidGrpObj != null) {
	    // Requests only the IsFaulted property, which is all the scan below reads.
	    nv = _raidGrpObj.associators("EV_HasLun", "", new String[]{"IsFaulted"});
	    objList = CIMAPI.NaviValuesToNaviObjects(nv);
	    int nTmp = 0;
	    boolean bfaulted = false;
	    
	    // The scan stops at the first faulted LUN. No LUNs, or only null entries, leave the state
	    // at 0.
	    if(null != objList && objList.length > 0) {
		for ( nTmp = 0; nTmp < objList.length; ++nTmp) 	{
		    INaviObject LunsOnRG = objList[nTmp];
		    if(LunsOnRG != null) {
			bfaulted = rgUtil.getValueAsBool(LunsOnRG, "IsFaulted");
			if(bfaulted == true) {
			    state = 2;
			    break;
			}
		    }
		}
	    }
	}
	if(_raidGrpObj != null) {
	    if(rgUtil.getValueAsBool(_raidGrpObj,"IsTransitioning"))
		state = 1;
	}

	return state;
    }


    public boolean isReadOnly()
    {
	return _bReadOnly;
    }

    /**
     * Returns null until onRequestData has found the parent subsystem.
     */
    INaviObject getSubsys() {
	return _objectSubSystem;
    }
}
