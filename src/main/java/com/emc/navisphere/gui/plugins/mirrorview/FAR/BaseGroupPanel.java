/*
 * Abstract base for a mirror group panel. It keeps mirror pair records in vectors, shows the
 * eligible ones in an available table and the group's members in a selected table, and moves rows
 * between the two through the selection panel listener. Remote change notifications reach the
 * _update_* handlers, which rebuild pair records, rename rows, add or drop members and refresh the
 * group labels and schedule controls. Observers are registered either in batches through
 * _observerManager or directly on the group, and each set is removed the same way it was added.
 * Whether a pair is offered depends on the filter fields, so those fields are set before the
 * tables are filled.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMemberFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMGroup;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Subclasses supply the mirror type test and the way a mirror enters the vectors. Table upkeep,
 * observer registration and the change handlers are shared here and act on the protected fields
 * below.
 */
public abstract class BaseGroupPanel extends JNfxPanel implements INaviObserver {

	protected JNfxResourceManager								_rscMgr;
	/**
	 * Upper bound checked by _isGroupNameValid on the trimmed name: a 32-character name passes and
	 * a 33-character name fails.
	 */
	protected static final int								MAX_GROUP_NAME_LENGTH = 32;
    /**
     * Upper bound checked by _isDescriptionValid on the trimmed text; an empty description is
     * allowed.
     */
    protected static final int     							MAX_GROUP_DESCRIPTION_LENGTH = 256;
	
    protected JNfxDialog _parent 					                = null;
	/**
	 * The group being shown, or null. _deregisterMirrorFeatureObservers and the force check in
	 * firePreChange skip their group work when it is null.
	 */
	protected JNavi_MirrorGroup        								_passedGroup = null;

	/**
	 * Each row holds the mirror name and the remote subsystem, with a MirrorPairInfo as the row's
	 * item data; the selected model is read back by _getSelectedMirrorInfo.
	 */
	protected JNfxTable                                             _availableTable    = null;
	protected JNfxTableModel                                        _availableTableModel    = new JNfxTableModel();

    protected JNfxTable                                             _selectedTable   = null;
    protected JNfxTableModel                                        _selectedTableModel = new JNfxTableModel();
    
	JComboBox                                               _filterByCombo = null;
	/**
	 * Set once rows from one remote array are accepted into the selected table; while it is set,
	 * fireChange prunes available rows from other arrays. It is cleared when the whole selected
	 * table is chosen for a change.
	 */
	protected boolean                                       _bfilteronChange = false;

	protected BaseViewUtility                               _utility = null;
	protected JEV_Subsystem[]                               _subsystemArray = null;
	protected String                                        _dialogTitle = "";

	
	/**
	 * GroupInfo records filled by _initializeGroupInfoVector and emptied, after observer removal,
	 * by _clearGroupInfoVector.
	 */
	protected Vector                                        _groupInfoVector  = new Vector();
	/**
	 * Every known MirrorPairInfo. The available table is refilled from this vector, so a pair
	 * missing here cannot come back when the filter resets.
	 */
	protected Vector                                        _mirrorPairInfoVector  = new Vector();
	/**
	 * MirrorInfo records; clearing this vector through _clearMirrorVector also deregisters all
	 * observers held by _observerManager.
	 */
	protected Vector                                        _mirrorInfoVector  = new Vector();
	protected JEV_Subsystem                                 _passedSubsystem = null;

	/**
	 * Local array WWN given to each MirrorPairInfo built in the observer handlers; it decides
	 * which side of a pair counts as local.
	 */
	protected String 										_passedSubsystemWWN  = "";
	protected JNavi_MirrorFeature                           _mirrorFeature = null;

	  // OBSERVERS FOR THIS DIALOG (Batch based observer manager)
    protected CIMObserverProperty     _subsystemChangeObserver    = null;
    protected CIMObserverProperty     _availableMirrorEnterObserver = null;
    protected CIMObserverProperty     _availableMirrorLeaveObserver = null;
    /**
     * The change, enter and leave observers for the group are registered directly on the group,
     * not through _observerManager, and _deregisterMirrorFeatureObservers removes them from the
     * group.
     */
    protected CIMObserverProperty     _groupChangeObserver    = null;
    protected CIMObserverProperty     _groupMemberEnterObserver = null;
    protected CIMObserverProperty     _groupMemberLeaveObserver = null;

	
	
    protected JTextField jGroupNameField = new JTextField();
    protected JTextArea  jDescriptionField = new JTextArea();

    protected static final int GROUPTYPE_SYNC = 1;
    protected static final int GROUPTYPE_PERIODIC = 2;
    /**
     * Chooses which parameter panel _getCurrentRecoveryPolicy reads; any value other than
     * GROUPTYPE_SYNC reads the periodic panel.
     */
    int                        _groupTypeSelection = GROUPTYPE_PERIODIC;
    
    // sync mirror parameters  
	protected SyncMirrorSecondaryImagePropPanel             _syncParametersPanel = null;

	// periodic mirror parameters  
	protected PeriodicMirrorSecondaryImagePropPanel         _periodicParametersPanel = null;
	protected  BaseMirrorSecondaryImagePropPanel   			_baseParametersPanel = null; 
	
    protected static final int SYNC_MIRROR  = 0;
    protected static final int PERIODIC_MIRROR  = 1;
	/**
	 * Remote array that the selected rows belong to. While it is empty, _matchesRemoteSubsystemWWN
	 * accepts every pair, and firePreChange fills it from the first highlighted available row.
	 */
	protected String 			_selectedRemoteArrayWWN   = "";
		

    protected static final int PRIMARY_IMAGE = 1;
    protected static final int SECONDARY_IMAGE = 2;
	/**
	 * Primary/secondary filter read by _matchesFilterSelection; the default shows pairs whose
	 * source image is on the local array.
	 */
	int                                                     _filterSelection = PRIMARY_IMAGE;
	

	/**
	 * When false, _update_mirrorImageEnterObserver still records new pairs but does not offer them
	 * to the available table.
	 */
	protected boolean                                    _isPrimary = true;
	
    /**
     * Holds the batch-registered observers. Each ObserverRequest is handed this manager so it can
     * later be removed per object or all at once.
     */
    protected ObserverManager                           _observerManager = new ObserverManager();


    protected IFxCoreLogger                             _coreLogger;

    /**
     * Built with the SelectionPanelListener below: its firePreChange can refuse a change and its
     * fireChange prunes the available table afterwards.
     */
    EnablableSelectionPanel selectionPanel = new EnablableSelectionPanel(new SelectionPanelListener());


    public BaseGroupPanel() {
        // The logger is keyed by the runtime class name, so messages from a subclass carry the
        // subclass's name.
        _coreLogger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
        
    }
    
    public void update(INaviObject objectThatChanged, INaviObject optionalAssoc, CIMObserverProperty Trigger) {
        
    }
    
    JLabel jGroupIDData        = new JLabel();
    JLabel jGroupStateData     = new JLabel();
    JLabel jGroupConditionData = new JLabel();
    JLabel jGroupRoleData = new JLabel();

    /**
     * Members of the shown group. _update_groupMemberLeaveObserver removes each entry whose
     * mirror, image and LU WWNs all match the member that left.
     */
    protected Vector  _memberVector = new Vector();
    protected boolean _isSyncGroup = false;
    /**
     * Picks the periodic parameter panel instead of the sync panel in the enable/disable code and
     * in the group refresh.
     */
    protected boolean _isPMGroup = false;

    
    /**
     * utility function for adding a mirror to a table
     * 
     * @param mirrorPairInfo the mirror pair to be added to the table
     * @param model the table model to which the mirror should be added
     */
    protected void _addMirrorToList(MirrorPairInfo mirrorPairInfo, 
    								 JNfxTableModel model) {
        boolean           found = false;
        JEV_Subsystem     subsystem;
        String            mirrorName;
        JNavi_MirrorSource mirror;
        try {
        	mirror = mirrorPairInfo.getMirror();
        	mirrorName = mirror.Name();
            subsystem = null;
            // Make sure not already there
            for (int i = 0; found == false && i < model.getRowCount(); i++) {
	  			MirrorPairInfo rowMirrorPairInfo = (MirrorPairInfo)model.getItemData(i);
                if (rowMirrorPairInfo.equals(mirrorPairInfo) == true) {
                    found = true;
                }
            }
            // The check above uses MirrorPairInfo.equals, so a pair that already has a row is
            // skipped and its _inTable flag is left as it was.
            if (found == false) {
            	// the subsystemWWN should be that of the remote system
            	String targetWWN = null;
            	// The second column names the other array. When the local array holds the source
            	// image, the target is the secondary image's WWN; otherwise it is the source
            	// image's WWN. For example, with the source on A and the secondary on B, a panel
            	// for A shows B and a panel for B shows A.
            	if( _passedSubsystem.WWN().equals(mirror.SourceImageWWN()) ) {
            		targetWWN = mirrorPairInfo._secondaryImage.ImageWWN();
            	} else {
            		targetWWN = mirror.SourceImageWWN();
            	}
                subsystem = _utility.ConvertArrayWWNtoSubsystem(targetWWN, _subsystemArray);
                // Falls back to the raw WWN when that array is not in _subsystemArray.
                String subsystemString = (subsystem != null)? subsystem.Name() : targetWWN;
                Object[] rowAsObject = new String[] {mirrorName, subsystemString};
                model.addRow(rowAsObject, mirrorPairInfo);
                mirrorPairInfo._inTable = true;
            }
        } catch (Exception e) {
            // Any failure while reading the mirror is logged and no row is added.
            _coreLogger.exception("_addMirrorToList", e);
        }
    }

    /**
     * Implemented by subclasses to add a mirror's records to the vectors.
     * _update_mirrorOwnerGroupChanged passes it fresh batch objects and does not send them
     * afterwards.
     */
    protected abstract void _addMirrorToAllVectors( JNavi_MirrorSource mirror, 
    		                          BatchObserverRequest observerRequest,
    		                          BatchAssociatorRequest associatorRequest) ;

    /**
     * utility function for adding a group member whose mirror is missing to a table
     * 
     * @param member the group member to be added to the table
     * @param model the table model to which the member should be added
     */
    protected void _addMirrorToList(JNavi_MirrorGroupMember member, 
    								 JNfxTableModel model) {
        boolean           found = false;
        String            mirrorName;
        
        try {
        	
        	// A member whose mirror object is missing gets its name from the member and the local
        	// subsystem, and its record is built from the member's stored WWNs only.
        	mirrorName = BaseViewUtility.getMirrorNameForMemberWithMissingMirror(member, _passedSubsystem);
        	
        	MirrorPairInfo mirrorPairInfoForMemberWithMissingMirror = _getMirrorPairInfoForMemberWithMissingMirror(member, mirrorName);
        	
        	String availableString = null;
        	// Make sure not already there
            for (int i = 0; found == false && i < model.getRowCount(); i++) {
	  			MirrorPairInfo rowMirrorPairInfo = (MirrorPairInfo)model.getItemData(i);
                if (rowMirrorPairInfo.equals(mirrorPairInfoForMemberWithMissingMirror) == true) {
                    found = true;
                }
            }
            if (found == false) {
            	// The second column shows the resource text for an unavailable array instead of a
            	// subsystem name, because there is no mirror to resolve one from.
            	availableString = _rscMgr.getString("GROUPPROPERTIES_UNAVAILABLE");
            	
                Object[] rowAsObject = new String[] {mirrorName, availableString};
                model.addRow(rowAsObject, mirrorPairInfoForMemberWithMissingMirror);
                mirrorPairInfoForMemberWithMissingMirror._inTable = true;
            }
        } catch (Exception e) {
            _coreLogger.exception("_addMirrorToList", e);
        }
    }

	/**
	 * builds the mirror pair info for a group member whose mirror is missing
	 * 
	 * @param member the group member
	 * @param mirrorName the name to show for the member
	 * @return the mirror pair info, marked as in a group
	 * @throws Exception if a member property cannot be read
	 */
	protected MirrorPairInfo _getMirrorPairInfoForMemberWithMissingMirror(
			JNavi_MirrorGroupMember member, String mirrorName)
			throws Exception {
		// The string constructor leaves _mirror null, so equals compares this record by its
		// mirror, image and LU WWN. inGroup is passed as true.
		String subSystemWWN = member.SubsystemWWN();
        String mirrorWWN = member.MirrorWWN();
        String imageWWN = member.ImageWWN();
        String lunWWN = member.luWWN();
        MirrorPairInfo mirrorPairInfoForMemberWithMissingMirror = new MirrorPairInfo(subSystemWWN, 
        		mirrorWWN, imageWWN, lunWWN, mirrorName, true);
		return mirrorPairInfoForMemberWithMissingMirror;
	}

    /*
     * locates and removes instances of the mirror passed in from all vectors
     * 
     * @param removeMirror the mirror being removed
     */
    protected void _removeMirrorFromAllVectors(JNavi_MirrorSource removeMirror) {
    	// Records are matched by mirror WWN only, so every pair record of that mirror is dropped
    	// whatever its image. The table rows are not touched here.
    	String mirrorWWNToBeRemoved = "";
        try {
        	mirrorWWNToBeRemoved = removeMirror.MirrorWWN();
        } catch(Exception e) {
        	_coreLogger.exception("_removeMirrorFromAllVectors", e);
        }
    	
        Iterator iter = _mirrorPairInfoVector.iterator();

        while (iter.hasNext() == true) {
        	MirrorPairInfo pairInfo = (MirrorPairInfo) iter.next();
        	if( pairInfo.getMirrorWWN().equals(mirrorWWNToBeRemoved) ){
        		iter.remove();
        	}
        }

        Iterator iterator = _mirrorInfoVector.iterator();
        while (iterator.hasNext() == true) {
            MirrorInfo mirrorListInfo = (MirrorInfo) iterator.next();
            try {
	            if (mirrorListInfo.getMirror().MirrorWWN().equals(mirrorWWNToBeRemoved)) {
	                iterator.remove();
	            }
            } catch(Exception e) {
            	// A failure while reading one entry is logged and that entry is kept.
            	_coreLogger.exception("_removeMirrorFromAllVectors", e);
            }
        }
    }

    /**
     * returns TRUE if the remote array supports group creation and FALSE otherwise
     * 
     * @param info the mirror pair info corresponding to the mirror to be tested
     */
    protected boolean _canCreateGroupOnRemoteSubsystem(MirrorPairInfo info) {
        boolean canCreateGroup = false;
        
        try {
	        // get the remote subsystem from the array WWN
	        JEV_Subsystem subSystem = _utility.ConvertArrayWWNtoSubsystem(info.getRemoteArrayWWN(), _subsystemArray);
	         if (subSystem != null) {
	            // check to see if it supports groups
	            int retValue = _utility.testCreateGroup(subSystem.getNaviObject());
	            if (1 == retValue) {
	                canCreateGroup = true;
	            }
	        }
        } catch(Exception e) {
        	_coreLogger.exception("_canCreateGroupOnRemoteSubsystem", e);
        }
        return canCreateGroup;
    }

    /**
     * returns true if the Image subsystem of the mirror passed in matches the filter selection
     * 
     * @param info the mirror pair that the primary/secondary filter should be run against
     */
    protected boolean _matchesFilterSelection(MirrorPairInfo info) {
        // Exactly two cases pass: a pair with a local source under PRIMARY_IMAGE, and a pair with
        // a remote source under SECONDARY_IMAGE.
        boolean matchesFilterSelection = false;
        boolean primarySubsystem = info.primaryIsLocal();
        
        if (primarySubsystem == true && _filterSelection == PRIMARY_IMAGE) {
            matchesFilterSelection = true;
        } else if (primarySubsystem == false && _filterSelection == SECONDARY_IMAGE) {
            matchesFilterSelection = true;
        }
        return matchesFilterSelection;
    }


    protected boolean _matchesRemoteSubsystemWWN(MirrorPairInfo info) {
        // Accepts every pair while no remote array has been chosen. Otherwise the pair's remote
        // array WWN must equal the chosen one, so a pair whose remote WWN is null passes only in
        // the first case.
        boolean matchesFilterSelection = false;
        
        try {
	        if (_selectedRemoteArrayWWN.equals("")) {
	            matchesFilterSelection = true;
	        } else if (_selectedRemoteArrayWWN.equals(info.getRemoteArrayWWN())) {
	            matchesFilterSelection = true;
	        }
        } catch(Exception e) {
        	this._coreLogger.exception("_matchesRemoteSubsystemWWN", e);
        }
        return matchesFilterSelection;
    }

    // constructs and runs a confirmation dialog for the given operation
    protected boolean _cfmOperation(String operation, boolean enableWaitCursor) {
        // Shows a confirmation box with the dialog title.
        boolean ok = false;
        int result = JNfxMessageBox.showConfirmationMessage(operation, _dialogTitle);
        // Only the return code 16 is taken as confirmation.
        if (result == 16) ok = true;
        // The wait cursor is turned on whenever it is requested, whether or not the user
        // confirmed.
        if(enableWaitCursor) {
        	this.setWaitCursor(true);
        }
        return ok;
    }

    protected void _clearGroupInfoVector() {
        if (_groupInfoVector != null) {
        	Iterator iter = _groupInfoVector.iterator();
        	while(iter.hasNext()) {
        		GroupInfo groupInfo = (GroupInfo)iter.next();
        		JNavi_MirrorGroup cimGroup = groupInfo._group;
                // Only groups whose _obsChange was set are deregistered; the vector is emptied
                // either way.
                if (groupInfo._obsChange  != null) {
                    cimGroup.deregisterNetworkObserver(groupInfo._obsChange);
                }
        	}
        	_groupInfoVector.clear();
        }
    }
    
    protected void _clearMirrorPairVector() {
        if (_mirrorPairInfoVector != null) {
        	Iterator iter = _mirrorPairInfoVector.iterator();
        	while(iter.hasNext()) {
        		MirrorPairInfo pairInfo = (MirrorPairInfo)iter.next();
                JNavi_MirrorSource cimMirror = pairInfo._mirror;
        	}
        	// Empties the pair records only. The table models keep their rows; _clearMirrorTable
        	// empties those.
        	_mirrorPairInfoVector.clear();
        }
    }
    
    protected void _clearMirrorTable(JNfxTableModel model) {
    	// Removes the rows only; the vectors and each record's _inTable flag stay as they are.
    	model.removeAllRows();
    }


    /**
     * clears mirror vector and deregisters mirror and mirror image observers
     */
    protected void _clearMirrorVector() {
        if (_mirrorInfoVector != null) {

        	// Observer removal runs before the clear, and neither step runs when the vector is
        	// null.
        	_deregisterMirrorObservers();

        	_mirrorInfoVector.clear();
        }

    }

    /**
     * deregisters mirror and mirror image observers
     */
    protected void _deregisterMirrorObservers() {
        if (_observerManager != null) {
        	_observerManager.deregisterAllObservers();
        }
    }
    
    protected void _deregisterAllObservers() {
    	// Removes subsystem observers first, then feature and group observers, then all remaining
    	// manager observers together with the mirror records.
    	_deregisterSubsystemObservers();
        _deregisterMirrorFeatureObservers();
    	_clearMirrorVector();
    }

    protected void _deregisterSubsystemObservers() {
    	if(null != this._passedSubsystem) {
    		// Removes the manager-held observers keyed by the subsystem's object, which is the key
    		// the Name watch from _registerSubsystemObservers was sent with.
    		this._observerManager.deregisterAllObserversForObject(_passedSubsystem.getNaviObject());
    	}
    }
    
    protected void _deregisterMirrorFeatureObservers() {
    	if (_mirrorFeature != null) {
    		// The feature's enter and leave watches were sent through the manager, so they are
    		// removed there by object.
    		this._observerManager.deregisterAllObserversForObject(_mirrorFeature.getNaviObject());
    	}
    	// The group observers were registered on the group itself, so they are deregistered there.
    	if (null != _passedGroup && null != _groupChangeObserver) {
    		// The change observer stands for all three, since _registerGroupObservers creates them
    		// together.
    		_passedGroup.deregisterNetworkObserver(_groupChangeObserver);
    		_passedGroup.deregisterNetworkObserver(_groupMemberEnterObserver);
    		_passedGroup.deregisterNetworkObserver(_groupMemberLeaveObserver);
    	}
    }

    protected void _registerSubsystemObservers() {
        if (null != _passedSubsystem) {
        	// A batch of one request that watches the subsystem's Name property with kind 1. It is
        	// sent in the background, and the manager is passed in so the request can be removed
        	// by object later.
        	BatchObserverRequest obsRequest = new BatchObserverRequest();
        	INaviProperty[] inp = new INaviProperty[1];
			inp[0] = _passedSubsystem.getNaviObject().getPropertyByName("Name");
        	ObserverRequest  subsystemRequest = new ObserverRequest(_passedSubsystem.getInstanceName(), 
        			inp, this, 1, _observerManager );
        	obsRequest.addRequest(subsystemRequest);
			obsRequest.sendInBackground();        	
            
        }
    }

    protected CIMObserverProperty _getSubsystemChangeProperties(JEV_Subsystem cimSubsystem) {
        INaviProperty[] properties = new INaviProperty[1];
        properties[0] = cimSubsystem.getNaviObject().getPropertyByName("Name");
        // Builds the same Name watch as a direct observer property and keeps it in
        // _subsystemChangeObserver; it is not registered here.
        _subsystemChangeObserver = new CIMObserverProperty(1, properties,
                                                           null, this);
        return _subsystemChangeObserver;
    }
    
	/**
	 * Registers observers for the mirror feature object, specifically the
	 * enter and leave observers for the set of mirrors
	 */
	protected void _registerMirrorFeatureObservers( JNavi_MirrorFeature cimMirrorFeature) {
		if (cimMirrorFeature != null) {
			BatchObserverRequest obsRequest = new BatchObserverRequest();
			
			// register observer for enter into the set of mirrors 
       	 	ObserverRequest genericMirrorCreateObsRequest = new ObserverRequest(cimMirrorFeature.getInstanceName(),
                    "Navi_MirrorSource", this, 5, _observerManager);
       	 	obsRequest.addRequest(genericMirrorCreateObsRequest);
       	 	
			// register observer for leave from the set of mirrors
       	 	ObserverRequest genericMirrorDestroyObsRequest = new ObserverRequest(cimMirrorFeature.getInstanceName(),
                    "Navi_MirrorSource", this, 6, _observerManager);        
       	 	obsRequest.addRequest(genericMirrorDestroyObsRequest);       	 
       	 	
			// A single background send carries both requests.
			obsRequest.sendInBackground();
       }
	}
    
    protected void _registerGroupObservers(JNavi_MirrorGroup cimGroup) {
        // A change observer with no property filter, then enter and leave observers on the member
        // class. Each registration result is checked, and a failure is only logged, so the later
        // registrations still run.
        _groupChangeObserver = new CIMObserverProperty(1, null, null, this);
        INaviValue returnVal = null;
        returnVal = cimGroup.registerNetworkObserver(_groupChangeObserver);
        _processRegDeregError(returnVal, "Change group observer on group");
        
        // Watch for new members joining the Group
        _groupMemberEnterObserver = new CIMObserverProperty(5, null, "Navi_MirrorGroupMember", this);
        returnVal = cimGroup.registerNetworkObserver(_groupMemberEnterObserver);
        _processRegDeregError(returnVal, "Enter group observer on group");
        
        _groupMemberLeaveObserver = new CIMObserverProperty(6, null, "Navi_MirrorGroupMember", this);
        returnVal = cimGroup.registerNetworkObserver(_groupMemberLeaveObserver);
        _processRegDeregError(returnVal, "Leave group observer on group");
    }
    
    protected void _registerMirrorObservers(JNavi_MirrorSource cimMirror, BatchObserverRequest obsRequest) {
        // Adds four requests to the caller's batch without sending it: a Name watch, enter and
        // leave watches on the secondary images, and an OwnerGroupID watch. The caller sends the
        // batch once all mirrors are added.
        ObserverRequest mirrorObserver        = null;
        ObserverRequest secondaryEnterObserver   = null;
        ObserverRequest secondaryLeaveObserver   = null;
    	INaviProperty[] inp = new INaviProperty[1];
        inp[0] = cimMirror.getNaviObject().getPropertyByName("Name");
        mirrorObserver = new ObserverRequest(cimMirror.getInstanceName(), 
        		inp, this, 1, _observerManager);
        obsRequest.addRequest(mirrorObserver);        
        
        secondaryEnterObserver = new ObserverRequest(cimMirror.getInstanceName(), "Navi_SecondaryMirrorImage",
                                             this, 5, _observerManager);
        obsRequest.addRequest(secondaryEnterObserver);
        secondaryLeaveObserver = new ObserverRequest(cimMirror.getInstanceName(), "Navi_SecondaryMirrorImage",
                                             this, 6, _observerManager);
        obsRequest.addRequest(secondaryLeaveObserver);        
        
        inp = new INaviProperty[] {cimMirror.getNaviObject().getPropertyByName("OwnerGroupID")};
        mirrorObserver = new ObserverRequest(cimMirror.getInstanceName(), inp, this, 1, _observerManager);
        obsRequest.addRequest(mirrorObserver);
        
        
    }

    protected void _registerMirrorObservers(MirrorInfo mirrorListInfo, BatchObserverRequest obsRequest) {
        JNavi_MirrorSource cimMirror = mirrorListInfo.getMirror();

        _registerMirrorObservers(cimMirror, obsRequest);

    }

    protected void _processRegDeregError(INaviValue returnVal, String msg) {
        int rc = 0;
        boolean returnCode = true;
        try {
            // A null result, or one that cannot be read as a boolean, is logged as an exception
            // message; a false result is logged as a failure. In neither case does the caller
            // stop.
            returnCode = returnVal.getAsBool();
        } catch (Exception e) {        	
            _coreLogger.error("Exception occurred in " + msg );
            return;
        }
        if (returnCode == false) {
        	_coreLogger.error("Failed to " + msg );
        }
    }

    /**
     * return the value of the group name field in the create group panel
     */
    protected String _getGroupName() {
        // The text is trimmed, so surrounding spaces do not count toward the 32-character limit.
        String groupName = jGroupNameField.getText().trim();
        return groupName;
    }

 
    /**
     * returns a vector of MirrorPairInfo objects representing the mirror objects currently in the selected mirror table
     */
    protected Vector _getSelectedMirrorInfo() {
        // Returns the item data in row order; an empty table gives an empty vector, never null.
        Vector infoVector = new Vector();
        if (_selectedTableModel.getRowCount() > 0) {
            for (int row=0; row < _selectedTableModel.getRowCount(); row++) {
                infoVector.add(_selectedTableModel.getItemData(row));
            }
        }
        return infoVector;
    }


    /**
     * returns TRUE of the user's description is valid 
     */
    protected boolean _isDescriptionValid() {
        boolean returnValue = false;
        String  description = jDescriptionField.getText().trim();
        // Length is measured after trimming: 256 characters pass and 257 fail.
        if (description.length() <= MAX_GROUP_DESCRIPTION_LENGTH) {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * returns TRUE of the user's group name is valid and FALSE otherwise
     */
    protected boolean _isGroupNameValid() {
        boolean returnValue = false;
        String groupName = _getGroupName();
        // A name that is empty after trimming, or longer than 32 characters, fails.
        if (groupName.length() > 0 && groupName.length() <= MAX_GROUP_NAME_LENGTH) {
            returnValue = true;
        }
        return returnValue;
    }

    protected void _initializeGroupInfoVector()
    {    	
    	BatchAssociatorRequest associatorRequest = new BatchAssociatorRequest();
        // One associator request from the mirror feature to its groups. Each response object is
        // wrapped as a JNavi_MirrorGroup and appended as a GroupInfo. The vector is not cleared
        // first, and _mirrorFeature must already be set.
        AssociatorRequest groupARequest = new AssociatorRequest(_mirrorFeature.getInstanceName(),
                                                        "Navi_MirrorFeatureHasMirrorGroups",
                                                        "Navi_MirrorGroup",
                                                        null);
        associatorRequest.addRequest(groupARequest);

        JNavi_MirrorGroup navigroup = null;
        GroupInfo groupListInfo = null;
        IRequest[] processedRequests = associatorRequest.getRequests();
        INaviObject[] responseObjects = null;
        // A null request array or a null response array is skipped and adds nothing.
        if (processedRequests != null) {        	
            for (int i=0;i<processedRequests.length;i++) {
                responseObjects = processedRequests[i].getResponseObjects();
                if (responseObjects != null) {
                    for (int j=0; j<responseObjects.length;j++){
                        navigroup = JNavi_MirrorGroupFactory.Create(responseObjects[j]);
                        groupListInfo = new GroupInfo(navigroup);
                        _groupInfoVector.add(groupListInfo);
                    }
                }
            }
        }
    }

    protected int _getCurrentRecoveryPolicy() {
        int           policy = -1;
        // Returns 1 when the active panel's auto button is selected and 2 otherwise;
        // _update_groupChangeObserver maps the same 1 and 2 back to the auto and manual buttons.
        if (_groupTypeSelection == GROUPTYPE_SYNC) {
            if (_syncParametersPanel.getAutoButton().isSelected() == true) {
                policy = 1;
            } else {
                policy = 2;
            }
        } else {
            if (_periodicParametersPanel.getAutoButton().isSelected() == true) {
                policy = 1;
            } else {
                policy = 2;
            }
        }
        return policy;
    }

    protected int _getCurrentSyncRate() {
        int           returnValue = -1;
        // Always reads the periodic panel: high gives 2, medium gives 1 and anything else gives 0,
        // the same codes _update_groupChangeObserver maps back to buttons.
        if (_periodicParametersPanel.getHighButton().isSelected() == true) {
            returnValue = 2;
        } else if (_periodicParametersPanel.getMediumButton().isSelected() == true) {
            returnValue = 1;
        } else {
            returnValue = 0;
        }
        return returnValue;
    }

	void _descriptionField_keyReleased(KeyEvent e) {
        // The dialog is marked modified only once it is already modified or its OK button is
        // enabled; a failure to set the flag is only logged.
        if ((_parent.getOKButton().isEnabled()) || (_parent.isModified() == true)) {
            try {
            	_parent.setModifiedFlag(true);
            } catch (Exception x) {
            	_coreLogger.error("Group");
            }
        }
	}

	void jGroupNameField_keyReleased(KeyEvent e) {
        // Same rule as the description field: the dialog is marked modified only if it already is
        // or OK is enabled.
        if ((_parent.getOKButton().isEnabled()) || (_parent.isModified() == true)) {
            try {
            	_parent.setModifiedFlag(true);
            } catch (Exception x) {
            	_coreLogger.error("Group Name");
            }
        }
	}
    
	void _availableTable_mouseClicked(MouseEvent e) {
	      if ((_parent.getOKButton().isEnabled()) || (_parent.isModified() == true)) {{}
	      }
	}
    
	void _selectedTable_mouseClicked(MouseEvent e) {
	      if ((_parent.getOKButton().isEnabled()) || (_parent.isModified() == true)) {{}
	      }
	}
    
    /**
     * wrapper for the JNavi Message box system
     */
    protected void _displayErrorMessage(String message) {
        JNfxMessageBox box = new JNfxMessageBox();
        // Shown with the panel's dialog title.
        box.showError(message, _dialogTitle, true);
    }

    /**
     * wrapper for the JNavi Message box system
     */
    protected void _displaySuccessMessage(String message) {
        JNfxMessageBox box = new JNfxMessageBox();
        // The static call shows the message under the dialog title.
        JNfxMessageBox.showMessage(message, _dialogTitle);
    }

    /**
     * wrapper for the JNavi Message box system in the case of an exception coming from some infrastructure call
     */
    protected void _handleException(Exception e) {
        JNfxMessageBox.showErrorMessage("caught exception", "CreateGroupPanel");
    }

	/**
	 * populates the available mirror's table based on a newly created mirror
	 * 
	 * @param mirror the mirror whose related exposed devices need to be added to the available mirror table
	 */
	protected void _populateAvailableTable(JNavi_MirrorSource mirror) {

		try {			
			// A mirror can have more than one pair record. Each record with the same mirror WWN is
			// offered to the available table, and only those that pass _isMirrorPairAvailable are
			// added.
			String mirrorWWNofSource = mirror.MirrorWWN();			
			Iterator iter = _mirrorPairInfoVector.iterator();			
			while (iter.hasNext() == true) {
				MirrorPairInfo mirrorPairInfo = (MirrorPairInfo)iter.next();			
				if (mirrorWWNofSource.equals(mirrorPairInfo.getMirrorWWN()) == true) {					
					_populateAvailableTable(mirrorPairInfo);
				}
			}
		} catch (Exception e) {
			_coreLogger.exception("_populateAvailableTable", e);
		}	
	}

	protected void _populateAvailableTable(MirrorPairInfo mirrorPairInfo) {
		JNavi_MirrorSource mirror = mirrorPairInfo.getMirror();
		
        // Duplicates are filtered inside _addMirrorToList, so calling this again for a pair that
        // is already shown adds nothing.
        if (_isMirrorPairAvailable(mirrorPairInfo) == true) {
        	_addMirrorToList(mirrorPairInfo, _availableTableModel);
        }
	}
	
	/**
	 * Subclass test for the mirror type. It is the fourth check in _isMirrorPairAvailable and runs
	 * only after the image count, group and filter checks pass.
	 */
	protected abstract boolean _matchesMirrorTypeSelection(MirrorPairInfo mirrorPairInfo);

	/**
	 * returns TRUE for mirror pairs that are available to be added to a group and FALSE for mirror pairs not available
	 * isMirrorPairAvailable means that 
	 * <ul>
	 * <li> the mirror has exactly two images
	 * <li> the mirror pair is not a member of another group
	 * <li> the mirror pair matches the filter and mirror type selections
	 * <li> the remote subsystem supports group creation
	 * <li> the remote subsystem matches the selected remote array
	 * </ul>
	 * 
	 * @param mirrorPairInfo the mirrorPairInfo that should be checked for availability
	 */
	protected boolean _isMirrorPairAvailable(MirrorPairInfo mirrorPairInfo) {
		
        boolean mirrorPairIsAvailable = false;
        JNavi_MirrorSource mirror = mirrorPairInfo.getMirror();
        try {
        	long numberOfImagesInMirror = mirror.NumberOfImagesInMirror();
    		// The checks run in order and stop at the first failure, so the remote subsystem query
    		// runs only for pairs that passed the local checks. A mirror with three images fails
    		// the first test even if everything else matches.
    		if(	numberOfImagesInMirror == 2 									// source image and only one secondary image
        		&&
        			mirrorPairInfo.inGroup() != true 							// not a member of any other group
    			&&
    				_matchesFilterSelection(mirrorPairInfo) == true			// passes filter selection criteria
    			&&
    				_matchesMirrorTypeSelection(mirrorPairInfo) == true 	// mirror pair has correct mirror type
    			&&
                    _canCreateGroupOnRemoteSubsystem(mirrorPairInfo) == true 	// remote subsystem supports group creation
                &&
                	_matchesRemoteSubsystemWWN(mirrorPairInfo)			    	// passes remote subsystem identifier selection criteria
                	) {
            	mirrorPairIsAvailable = true; 
            } 
		} catch(Exception e) {
			// A failure while reading the image count, including on a record with no mirror
			// object, makes the pair unavailable.
			this._coreLogger.exception("_isMirrorPairAvailable", e);
		}
        return mirrorPairIsAvailable;
	}
	
    protected boolean _selectedMultipleRemoteArrays() {
        boolean selectedMultipleRemoteArrays = false;
        try {
	        // Compares each highlighted available row's remote array WWN with the first row's.
	        // Rows from arrays A, A, B return true at the third row; zero or one highlighted row
	        // returns false.
	        int selectionCount = _availableTable.getSelectedRowCount();
	        if (selectionCount > 1) {
	            int[] values = _availableTable.getSelectedRows();
	            if (values != null && values.length > 1) {
	                MirrorPairInfo mirrorPairInfo = (MirrorPairInfo) _availableTableModel.getItemData(values[0]);
	                String remoteArrayWWN = mirrorPairInfo.getRemoteArrayWWN();
	                for (int i = 1; i < values.length; i++) {
		                mirrorPairInfo = (MirrorPairInfo) _availableTableModel.getItemData(values[i]);
		                if (remoteArrayWWN.equals(mirrorPairInfo.getRemoteArrayWWN()) == false) {
		                    selectedMultipleRemoteArrays = true;
		                    break;
		                }
	                }
	            }
            }
        } catch(Exception e) {
        	_coreLogger.exception("_selectedMultipleRemoteArrays", e);
        }
        return selectedMultipleRemoteArrays;
    }
    
	protected void _removeMirrorFromList(String mirrorWWN,
            							 String imageWWN, 
            							 JNfxTableModel model) {
        MirrorPairInfo     mirrorPairInfo = null;
        for (int i = 0; i < model.getRowCount(); i++) {
            mirrorPairInfo = (MirrorPairInfo) model.getItemData(i);
            String rowMirrorWWN = mirrorPairInfo.getMirrorWWN();
            String rowImageWWN = mirrorPairInfo.getImageWWN();
            // Rows are matched on both the mirror and the image WWN, so other pairs of the same
            // mirror stay.
            if (rowMirrorWWN.equals(mirrorWWN) == true && rowImageWWN.equals(imageWWN) == true) {
            	model.removeRow(i);
            }
	    }		
	}
    
    protected void _removeMirrorFromList(JNavi_MirrorSource mirror, JNfxTableModel model) {
        MirrorPairInfo     mirrorPairInfo = null;
        for (int i = 0; i < model.getRowCount(); i++) {
            mirrorPairInfo = (MirrorPairInfo) model.getItemData(i);
            // Matches by the mirror's instance name, so any pair row of that mirror is a
            // candidate, whatever its image.
            if (mirrorPairInfo.getMirror().getInstanceName().equals(mirror.getInstanceName()) == true) {
            	model.removeRow(i);
            }
	    }		
	}
	
    protected void _removeMirrorFromList(MirrorPairInfo mirrorPairInfo, JNfxTableModel model) throws Exception {

        JNavi_MirrorSource mirror = mirrorPairInfo.getMirror();
        // A failure while reading the mirror name is thrown to the caller; rows are matched with
        // MirrorPairInfo.equals.
        String removeMirrorName = mirror.Name();
        boolean mirrorFound = false;
        for (int i = 0; mirrorFound == false && i < model.getRowCount(); i++) {
            MirrorPairInfo rowMirrorPairInfo = (MirrorPairInfo) model.getItemData(i);
            if (rowMirrorPairInfo.equals(mirrorPairInfo) == true) {
            	model.removeRow(i);
            }
	    }		
	}

    protected void _update_subsystemChangeObserver(INaviObject objectThatChanged, INaviObject optionalAssoc ) {
    	
    }

    protected void _update_availableMirrorLeaveObserver(INaviObject objectThatChanged, INaviObject optionalAssoc ) {
        // The mirror that left arrives as the associated object. Only the vectors are cleaned
        // here; its table rows stay.
        JNavi_MirrorSource removeMirror = JNavi_MirrorSourceFactory.Create(optionalAssoc, null);
        _removeMirrorFromAllVectors(removeMirror);    	
    }
    
    protected void _update_mirrorImageEnterObserver(INaviObject objectThatChanged, INaviObject optionalAssoc ) {
    	
        JNavi_MirrorSource mirror = null;
        JNavi_SecondaryMirrorImage image = null;
        // The mirror is the changed object and the new secondary image is the associated one. The
        // pair is built against the local array WWN so its local and remote sides are worked out.
        mirror = JNavi_MirrorSourceFactory.Create(objectThatChanged, null);
        image = JNavi_SecondaryMirrorImageFactory.Create(optionalAssoc, null);	        
        MirrorPairInfo mirrorPairInfo = new MirrorPairInfo(_passedSubsystemWWN, mirror, image);
        // contains uses MirrorPairInfo.equals, so a repeated notice for the same mirror and image
        // adds no second record.
        if (_mirrorPairInfoVector.contains(mirrorPairInfo) == false) {
        	_mirrorPairInfoVector.add(mirrorPairInfo);
        }
        // The new pair is offered to the available table only on the primary side.
        if(_isPrimary) {
        	_populateAvailableTable(mirrorPairInfo);
        }
    }

    protected void _update_mirrorImageLeaveObserver(INaviObject objectThatChanged, INaviObject optionalAssoc ) {

		JNavi_MirrorSource mirror = null;
        JNavi_SecondaryMirrorImage image = null;
        mirror = JNavi_MirrorSourceFactory.Create(objectThatChanged, null);
        image = JNavi_SecondaryMirrorImageFactory.Create(optionalAssoc, null);	        
        MirrorPairInfo mirrorPairInfo = new MirrorPairInfo(_passedSubsystemWWN, mirror, image);
        // Vector.remove drops the first equal record. Each table then loses at most its first
        // equal row, and the break ends the loop before the reduced row count is passed.
        _mirrorPairInfoVector.remove(mirrorPairInfo);
        
        int rowCount = _availableTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
        	MirrorPairInfo paired = (MirrorPairInfo)_availableTableModel.getItemData(i);
        	if( paired.equals(mirrorPairInfo)) {
        		_availableTableModel.removeRow(i);
        		break;
        	}
        }
        
        rowCount = _selectedTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
        	MirrorPairInfo paired = (MirrorPairInfo)_selectedTableModel.getItemData(i);
        	if( paired.equals(mirrorPairInfo)) {
        		_selectedTableModel.removeRow(i);
        		break;
        	}
        }

    }

    protected void _update_mirrorChangeObserver(INaviObject objectThatChanged) {
    	JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(objectThatChanged, null);
    	String wwn = "";
    	String mirrorName = "";
		try {
	    	wwn = mirror.MirrorWWN();
	    	mirrorName = mirror.Name();
		} catch (Exception e) {
	    	_coreLogger.exception("_update_mirrorChangeObserver", e);
		}
    	
        // Only column 0, the name, is rewritten, in each row of either table whose mirror WWN
        // matches. The remote column and the item data are kept.
        int rowCount = _availableTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
        	MirrorPairInfo paired = (MirrorPairInfo)_availableTableModel.getItemData(i);
        	String pairedWWN = paired.getMirrorWWN();
        	if(wwn.equals(pairedWWN)) {
        		_availableTableModel.setValueAt(mirrorName, i, 0);
        	}
        }

        rowCount = _selectedTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
        	MirrorPairInfo paired = (MirrorPairInfo)_selectedTableModel.getItemData(i);
        	String pairedWWN = paired.getMirrorWWN();
        	if(wwn.equals(pairedWWN)) {
        		_selectedTableModel.setValueAt(mirrorName, i, 0);
        	}
        }

    }
    
    /**
     *  Called when the Group Roles becomes Secondary
     */
    protected void _setGroupControlsForNonPrimary() {
    	// Locks both tables, selection clicks, the active parameter panel's buttons and fields,
    	// and the name and description fields, then turns on the selection panel's override
    	// checks.
    	_availableTable.setEnabled(false);
    	_selectedTable.setEnabled(false);
        selectionPanel.setIgnoreSelectionMouseClick(true);
        if(_isPMGroup) {
        	_periodicParametersPanel.getAutoButton().setEnabled(false);
        	_periodicParametersPanel.getManualButton().setEnabled(false);
        	_periodicParametersPanel.getHighButton().setEnabled(false);
        	_periodicParametersPanel.getMediumButton().setEnabled(false);
        	_periodicParametersPanel.getLowButton().setEnabled(false);
        	_periodicParametersPanel.manual.setEnabled(false);
        	_periodicParametersPanel.beginLast.setEnabled(false);
        	_periodicParametersPanel.beginLastField.setEnabled(false);
        	_periodicParametersPanel.endLast.setEnabled(false);
        	_periodicParametersPanel.endLastField.setEnabled(false);
        } else {
        	_syncParametersPanel.getAutoButton().setEnabled(false);
        	_syncParametersPanel.getManualButton().setEnabled(false);
        }
        jDescriptionField.setEnabled(false);
        jGroupNameField.setEnabled(false);
        selectionPanel.setOverrideChecks(true);
    }
    
    /**
     * Called when the Group Roles becomes Primary
     */
    protected void _setGroupControlsForPrimary() {
    	// Reverses the lock for the tables, selection clicks, parameter panel and description, and
    	// turns the override checks off. The group name field is left in whatever state it had.
    	_availableTable.setEnabled(true);
    	_selectedTable.setEnabled(true);
        selectionPanel.setIgnoreSelectionMouseClick(false);
        if(_isPMGroup) {
        	_periodicParametersPanel.getAutoButton().setEnabled(true);
        	_periodicParametersPanel.getManualButton().setEnabled(true);
        	_periodicParametersPanel.getHighButton().setEnabled(true);
        	_periodicParametersPanel.getMediumButton().setEnabled(true);
        	_periodicParametersPanel.getLowButton().setEnabled(true);
        	_periodicParametersPanel.manual.setEnabled(true);
        	_periodicParametersPanel.beginLast.setEnabled(true);
        	_periodicParametersPanel.beginLastField.setEnabled(true);
        	_periodicParametersPanel.endLast.setEnabled(true);
        	_periodicParametersPanel.endLastField.setEnabled(true);
        } else {
        	_syncParametersPanel.getAutoButton().setEnabled(true);
        	_syncParametersPanel.getManualButton().setEnabled(true);
        }
        jDescriptionField.setEnabled(true);
        selectionPanel.setOverrideChecks(false);
    }

    protected void _update_groupChangeObserver(INaviObject objectThatChanged)  {

    	// The name, ID, state and condition labels are always refreshed from the changed group.
    	JNavi_MirrorGroup cimGroup = JNavi_MirrorGroupFactory.Create(objectThatChanged, null);
    	
    	try {
    		jGroupNameField.setText (cimGroup.Name());
    		jGroupIDData.setText (cimGroup.GroupID());

			int groupState = (int) cimGroup.GroupState();
			jGroupStateData.setText (_utility.GroupStateAsString(groupState));
			
			int groupCondition = (int) cimGroup.GroupCondition();
			jGroupConditionData.setText (_utility.GroupConditionAsString(groupCondition));
			
			// is the dialog dirty?
			if(!_parent.isModified()) {
				// Editable fields are refreshed only while the dialog is unmodified, here and in
				// the block below, so edits the user has not yet applied are not overwritten.
				jDescriptionField.setText(cimGroup.Description());
			}
			
			if(!_parent.isModified()) {
				if(_isPMGroup) {
					 JNavi_PMGroup cimPMGroup = (JNavi_PMGroup) cimGroup;
					 // Sync rate and recovery policy are read from _passedGroup, while the
					 // schedule comes from the changed group. Codes 2, 1 and 0 select high, medium
					 // and low; any other code is logged and treated as high.
					 int groupSyncRate = (int) ((JNavi_PMGroup)_passedGroup).SyncRate();
					 if (groupSyncRate == 2)
					 {
						 _periodicParametersPanel.getHighButton().setSelected(true);
					 }
					 else if (groupSyncRate == 1)
					 {
						 _periodicParametersPanel.getMediumButton().setSelected(true);
					 }
					 else if (groupSyncRate == 0)
					 {
						 _periodicParametersPanel.getLowButton().setSelected(true);
					 }
					 else
					 {
						 _coreLogger.error("Got invalid sync rate -- defaulting to high");
						 _periodicParametersPanel.getHighButton().setSelected(true);
					 }
					 
					 // 1 selects auto and 2 selects manual; any other value leaves both buttons as
					 // they were.
					 int groupRecoveryPolicy = (int) _passedGroup.RecoveryPolicy();
					 if(groupRecoveryPolicy == 1)
						 _periodicParametersPanel.getAutoButton().setSelected(true);
					 else if (groupRecoveryPolicy == 2)
					 {
						 _periodicParametersPanel.getManualButton().setSelected(true);
					 }
					 
					 String[] scheduleTypeStrings = cimPMGroup.UpdateScheduleTypes();
					 String[] periodStrings = cimPMGroup.UpdatePeriods();
					 // The usable count is the shorter array's length, and it stays 0 when either
					 // array is null, so the loop below then does nothing.
					 int updateScheduleElemCount = 0;
					 
					 // avoid ArrayIndexOutOfBounds exception by matching elements
					 if (scheduleTypeStrings != null && periodStrings != null) {
						 if (scheduleTypeStrings.length < periodStrings.length)
							 updateScheduleElemCount = scheduleTypeStrings.length;
						 else
							 updateScheduleElemCount = periodStrings.length;
					 }
					 
					 // only the first schedule entry is applied
					 int scheduleCount = 1;
					 for (int i = 0; i < scheduleCount && i < updateScheduleElemCount; ++i) 
					 {
						 // Type 4 selects the manual box. Types 1 and 0 select the begin-last or
						 // end-last box and fill its field with the period divided by 60; for
						 // example, type "1" with period "3600" sets the begin-last field to "60".
						 // Each case then calls the panel's checkbox handler.
						 if (Integer.parseInt(scheduleTypeStrings[i]) == 4)
						 {
							 _periodicParametersPanel.manual.setSelected(true);
							 _periodicParametersPanel.jCheckBox_actionPerformed(null);
						 }
						 else if (Integer.parseInt(scheduleTypeStrings[i]) == 1)
						 {
							 _periodicParametersPanel.beginLast.setSelected(true);
							 String minutes = Integer.toString(Integer.parseInt(periodStrings[i]) / 60);
							 _periodicParametersPanel.beginLastField.setText(minutes);
							 _periodicParametersPanel.jCheckBox_actionPerformed(null);
						 }
						 else if (Integer.parseInt(scheduleTypeStrings[i]) == 0)
						 {
							 _periodicParametersPanel.endLast.setSelected(true);
							 String minutes = Integer.toString(Integer.parseInt(periodStrings[i]) / 60);
							 _periodicParametersPanel.endLastField.setText(minutes);
							 _periodicParametersPanel.jCheckBox_actionPerformed(null);
						 }
					 }				 
				}
			}
			
	        // The role label and the control lock follow _passedGroup, not the changed object.
	        if (_utility.isGroupPrimary(_passedGroup)) { 
	        	
	            this.jGroupRoleData.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPROLE_PRIMARY"));
	            this._setGroupControlsForPrimary();
	        } else {
	        	this.jGroupRoleData.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPROLE_SECONDARY"));
	        	this._setGroupControlsForNonPrimary();
	        }
		} catch(Exception e) {
    		// Any exception ends the refresh at that step, so later fields and the role keep their
    		// old values.
    		this._coreLogger.exception("_update_groupChangeObserver", e);
    	}
    }

    protected void _update_groupMemberEnterObserver(INaviObject objectThatChanged, INaviObject optionalAssoc )  {

    	JNavi_MirrorGroupMember member = JNavi_MirrorGroupMemberFactory.Create(optionalAssoc, null);
    	
    	try {
			// The feature maps the member's mirror, image and LU WWNs to a group ID; members of
			// other groups are ignored.
			String groupID = _mirrorFeature.GetGroupIDByMemberInfo(member.MirrorWWN(),
					                                               member.ImageWWN(),
					                                               member.luWWN());
			if (groupID.equals(this._passedGroup.GroupID()) == true) {
	    		MirrorPairInfo mirrorPairInfo = null;
				Iterator iter = _mirrorPairInfoVector.iterator();		
				// Looks for a known pair record with the same mirror and image WWN and stops at
				// the first match.
				while (mirrorPairInfo == null && iter.hasNext() == true) {
					MirrorPairInfo rowMirrorPairInfo = (MirrorPairInfo)iter.next();		
					String mirrorWWN = rowMirrorPairInfo.getMirrorWWN();
					String imageWWN = rowMirrorPairInfo.getImageWWN();
					
					if (member.MirrorWWN().equals(mirrorWWN) == true
							&& member.ImageWWN().equals(imageWWN) == true) {
						
						mirrorPairInfo = rowMirrorPairInfo;
					}
				}
				
				 // A known pair moves from the available table to the selected one. A member with
				 // no record gets a placeholder row built from its WWNs.
				 if (null != mirrorPairInfo) {
					_addMirrorToList(mirrorPairInfo, _selectedTableModel);
					_removeMirrorFromList(mirrorPairInfo, _availableTableModel);
				} else {
					_addMirrorToList(member, _selectedTableModel);
				}
		
			}
    	} catch (Exception e) {
    		this._coreLogger.exception("_update_groupMemberEnterObserver", e);
    	}
    }

    protected void _update_groupMemberLeaveObserver(INaviObject objectThatChanged, INaviObject optionalAssoc )  {
    	JNavi_MirrorGroupMember cimMember = JNavi_MirrorGroupMemberFactory.Create(optionalAssoc, null);
    	String mirrorWWN = "";
    	String imageWWN = "";
    	String lunWWN = "";
    	try {
	    	mirrorWWN = cimMember.MirrorWWN();
	    	imageWWN = cimMember.ImageWWN();
	    	lunWWN = cimMember.luWWN();
		} catch (Exception e) {
			this._coreLogger.exception("_update_groupMemberLeaveObserver", e);
		}
		
        MirrorPairInfo parseMirror = null;
        // The first selected row whose mirror, local LU and image WWNs all match is removed.
        // Matching members are then dropped from _memberVector. The pair is not put back into the
        // available table here.
        for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
    	    parseMirror = (MirrorPairInfo) _selectedTableModel.getItemData(i);
    	    String mirrorWWNPair = parseMirror.getMirrorWWN();
    	    String lunWWNPair = parseMirror.getLocalLUWWN();
    	    String imageWWNPair = parseMirror.getImageWWN();
    	    if (mirrorWWN.equals(mirrorWWNPair) && lunWWN.equals(lunWWNPair) && imageWWN.equals(imageWWNPair) ) {
        		_selectedTableModel.removeRow(i);
        		break;
    	    }

        }
        
        Iterator iter = _memberVector.iterator();		
		while (iter.hasNext() == true) {
			JNavi_MirrorGroupMember groupMember = (JNavi_MirrorGroupMember)iter.next();
			try {
				String mirrorWWNPair = groupMember.MirrorWWN();
	    	    String lunWWNPair = groupMember.luWWN();
	    	    String imageWWNPair = groupMember.ImageWWN();
	    	    if (mirrorWWN.equals(mirrorWWNPair) && lunWWN.equals(lunWWNPair) && imageWWN.equals(imageWWNPair) ) {
	                iter.remove();
	    	    }
			} catch (Exception e) {
				this._coreLogger.exception("_update_groupMemberLeaveObserver", e);
			}
		}

    }

	/**
	 * handles a change of the owner group of a mirror
	 * 
	 * @param objectThatChanged the mirror whose owner group changed
	 */
	protected void _update_mirrorOwnerGroupChanged(INaviObject objectThatChanged) {
		String ownerGroupID = "";
		try {
			// A failure while reading OwnerGroupID is logged, and the mirror then takes the
			// removal branch below.
			ownerGroupID = objectThatChanged.getPropertyByName("OwnerGroupID").getValue().getAsString();
		} catch (Exception e) {
			_coreLogger.exception("_update_mirrorOwnerGroupChanged", e);
		}
		if( ownerGroupID.equals("00:00:00:00:00:00:00:00:00:00:00:00") ) {
			/*
			 * if the owner group id is emptied, rebuild the mirror's entries and add it into available.
			 */
			JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(objectThatChanged, null);
			// Old records are removed first so the rebuild by _addMirrorToAllVectors does not
			// stand beside stale ones. The rebuilt records are then offered to the available
			// table.
			_removeMirrorFromAllVectors(mirror);
			BatchObserverRequest obsRequest = new BatchObserverRequest();
			BatchAssociatorRequest assRequest = new BatchAssociatorRequest();
			_addMirrorToAllVectors(mirror, obsRequest, assRequest);
			_populateAvailableTable(mirror);
		} else {
			/*
			 * if the owner group id is filled remove the mirror from available.
			 */
	        JNavi_MirrorSource mirror = null;
	        mirror = JNavi_MirrorSourceFactory.Create(objectThatChanged, null);
	        // Only the available table loses the mirror's rows; the vectors and the selected table
	        // are left as they are.
	        _removeMirrorFromList(mirror, _availableTableModel);
		}
	}
    
 

	/**
	 * Wraps a group and an optional change observer. Equality is by group ID, so two wrappers of
	 * the same group compare equal.
	 */
	protected class GroupInfo {

		GroupInfo(JNavi_MirrorGroup group) {
			_group = group;
			_obsChange = null;
		}
		public JNavi_MirrorGroup getGroup() {
			return _group;
		}

		protected JNavi_MirrorGroup        _group;       
	    protected CIMObserverProperty     _obsChange;  

		/**
		 * Returns the group name, or null if it cannot be read.
		 */
		public String toString() {
			String name = null;
			try {
				name = _group.Name();
			} catch (Exception e) {
				_coreLogger.exception("GroupInfo.toString", e);
			}
			return name;
		}
		
		/**
		 * An argument that is not a GroupInfo, or an unreadable ID, is logged and gives false; two
		 * null IDs compare equal.
		 */
		public boolean equals(Object object) {
			boolean result = false;
			try {
				GroupInfo groupInfo = (GroupInfo) object;
				if (Objects.equals(_group.GroupID(), groupInfo._group.GroupID())) {
					result = true;
				}
			} catch (Exception e) {
				_coreLogger.exception("GroupInfo.equals", e);
				result = false;
			}
			return result;
		}
	}

	/**
	 * Pair record built from a mirror alone. With a null array WWN the base constructor treats the
	 * source as remote. Equality is by mirror WWN only, so it equals a pair record of the same
	 * mirror that holds a mirror object, whatever the image.
	 */
	protected class MirrorInfo extends MirrorPairInfo {
	    protected CIMObserverProperty     _obsChange           = null;  
	    protected CIMObserverProperty     _enterObserver = null;
	    protected CIMObserverProperty     _leaveObserver = null;
	    protected CIMObserverProperty     _GrpChgProp;
	    
	    MirrorInfo(JNavi_MirrorSource cimMirror) {
	    	super(null, cimMirror, null);
	    }
	    
	    MirrorInfo(String arrayWWN, JNavi_MirrorSource cimMirror) {
	    	super(arrayWWN, cimMirror, null);
	    }//end of constructor
		
	    public JNavi_MirrorSource getMirror() {
	    	return(_mirror);
	    }
	    
	    public String toString() {
	    	String s = null;
	    	try {
	    		s = _mirror.Name();
	    	} catch(Exception e) {
	    		_coreLogger.exception("mirrorinfo.toString", e);
	    	}
	        return s;
	    }
	    
	    public boolean equals(Object o) {
	        boolean result = false;
	        MirrorPairInfo paired = (MirrorPairInfo)o;
			try {
				if (_mirror.MirrorWWN().equals(paired._mirror.MirrorWWN()) == true) {
				    result = true;
				}
			} catch (Exception e) {
				result = false;
				_coreLogger.error("Unable to get mirror/image WWN in equals() of MirrorInfo");
			}
	        return result;
	    }	    
	}//end of nested class MirrorInfo

	
	// capture all info for a mirror pair
	protected class MirrorPairInfo {

	    /**
	     * Set by the object constructor and by setMirror. When null, equality falls back to the
	     * stored WWN strings.
	     */
	    protected JNavi_MirrorSource                   _mirror;
	    protected JNavi_SecondaryMirrorImage           _secondaryImage;
	    private String                         _mirrorWWN;
	    private String                         _imageWWN;
	    private String                         _name;
	    private String                         _localLUWWN;
	    private String                         _remoteArrayWWN;
	    /**
	     * In the object constructor _inTable and _inGroup both start false; only the string
	     * constructor sets _inGroup when the record is built.
	     */
	    protected boolean                      _inTable;
	    private boolean                        _inGroup;
	    private boolean						_primaryIsLocal;
	    
	    /**
	     * MirrorPairInfo is a class which contains the information about a mirror pair
	     * and whether or not this mirror is already associated with a group
	     */
	    MirrorPairInfo(String arrayWWN, String mirrorWWN, String imageWWN, String localLUWWN, String name, boolean inGroup){
	    	// Leaves the mirror, the image, the remote array WWN and _primaryIsLocal unset, so
	    	// such a record is compared only by its stored strings.
	    	_localSubSystemWWN = arrayWWN;
	    	_localLUWWN = localLUWWN;
            _inGroup = inGroup;
            _imageWWN = imageWWN;
            _mirrorWWN = mirrorWWN;
            _name = name;
	    }
	
	    /**
	     * MirrorPairInfo is a class which contains the information about a mirror pair
	     * and whether or not this mirror is already associated with a group
	     */
	    MirrorPairInfo(String arrayWWN, JNavi_MirrorSource mirror, JNavi_SecondaryMirrorImage image){
	    		_mirror = mirror;
	    		_secondaryImage = image;
	    		_localSubSystemWWN = arrayWWN;
	    		String sourceArray = null;
	    		try {
	    			// The source image WWN is compared with the local array WWN to decide which
	    			// side is local.
	    			sourceArray = _mirror.SourceImageWWN();
	    			_mirrorWWN = _mirror.MirrorWWN();
	    			if (sourceArray.equals(arrayWWN) == true) {
	    			    // Local source: the local LU is the source's first LU, the pair is marked
	    			    // primary-local, and the remote array is the secondary image's WWN, or
	    			    // null when there is no image. If the LU lookup returns null,
	    			    // _primaryIsLocal stays false.
	    			    JEV_LU[] luArray = _mirror.Navi_MirrorSourceHasLUs(new String[]{"WWN"});
	    			    if (luArray != null) {
	    			    	_localLUWWN = luArray[0].WWN();
	    			    	_primaryIsLocal = true;
	    			    	if(_secondaryImage != null ) {
			                	_secondaryImage.refreshProperties(new String[]{"ImageWWN "});
			                	_remoteArrayWWN = _secondaryImage.ImageWWN();    			    		
	    			    	} else {
	    			    		_remoteArrayWWN = null;
	    			    	}
	    			    }
	    			} else {
	    				// if not local components will be unassigned.
	    				_primaryIsLocal = false;
	    			    // Remote source: the local LU comes from the secondary image on the local
	    			    // array, and the remote array is the source's.
	    			    JNavi_SecondaryMirrorImage[] secondaryImageArray = _mirror.Navi_MirrorSourceHasSecondary(null);
					    if (secondaryImageArray != null) {
					        for (int i=0; i < secondaryImageArray.length; i++) {
					            if (secondaryImageArray[i].ImageWWN().equals(arrayWWN) == true) {
					                JEV_LU[] luArray = secondaryImageArray[i].Navi_SecondaryHasLUs(new String[]{"WWN"});
					                _localLUWWN = luArray[0].WWN();
					                break;
					            }
					        }
					    }
	    				_remoteArrayWWN = sourceArray;
	    			}
	    			// The image WWN names the far side: if the secondary image is on the local
	    			// array, the remote array WWN is used instead. For example, local A, source B
	    			// and secondary on A give image WWN B.
	    			if (_secondaryImage != null) {
	    				_imageWWN = _secondaryImage.ImageWWN();
	    				if (_imageWWN.equals(_localSubSystemWWN) == true) {
	    					_imageWWN = _remoteArrayWWN;
	    				}
	    			}
	    		} catch(Exception e) {
	    			// A failure part-way leaves the later fields unset; the flags below are still
	    			// reset.
	    			_coreLogger.exception("MirrorPairInfo.MirrorPairInfo", e);
	    		}	    			
	    		_inTable = false;
	    		// This constructor takes no membership flag, so membership is set later through
	    		// setInGroup.
	    		_inGroup = false;

	    }

	    public String getMirrorWWN() {
	            return(_mirrorWWN);
	    }
	    
	    public String getImageWWN() {
            return(_imageWWN);
	    }

	    public String getLocalLUWWN() {
            return(_localLUWWN);
	    }
	    
	    public String getRemoteArrayWWN() {
            return(_remoteArrayWWN);
	    }
	    
        public String getLocalSubsystemWWN() {
            return(_localSubSystemWWN);
        }
	    
        public JNavi_MirrorSource getMirror() {
	        return(_mirror);
	    }
	    
	    /**
	     * Uses the live mirror's name when a mirror object is held, and the stored name otherwise.
	     */
	    public String getName() {
	    	if(_mirror != null) {
	    		String s = null;
	    		try {
	    			s = _mirror.Name();
	    		} catch(Exception e) {
	    			_coreLogger.exception("MirrorPairInfo.getName", e);
	    		}
	    		return s;
	    	}
	    	return _name;
	    }
	    
	    public JNavi_SecondaryMirrorImage getImage() {
	    	return(_secondaryImage);
	    }
	    
	    public boolean inTable() {
	    	return(_inTable);
	    }
	    
	    public boolean inGroup() {
	    	return(_inGroup);
	    }
	    
	    public void setInTable(boolean val) {
	    	_inTable = val;
	    }
	    
	    public void setInGroup(boolean val) {
	    	_inGroup = val;
	    }
	    
	    public void setMirror(JNavi_MirrorSource val) {
	    	_mirror = val;
	    }
	    
	    public void setImage(JNavi_SecondaryMirrorImage val) {
	    	_secondaryImage = val;
	    }
	    
	    public void setprimaryIsLocal(boolean val) {
	    	_primaryIsLocal = val;
	    }
	    
	    public void setRemoteArrayWWN(String remoteArrayWWN) {
			_remoteArrayWWN = remoteArrayWWN;
		}

		public void setLocalLUWWN(String localLUWWN) {
			_localLUWWN = localLUWWN;
		}

		public void setMirrorWWN(String mirrorWWN) {
			_mirrorWWN = mirrorWWN;
		}

		
		public boolean primaryIsLocal( ) {
	    	return(_primaryIsLocal);
	    }
		
		private String _localSubSystemWWN;

		public String toString() {
			String s = null;
			try {
				s = _mirror.Name();
			} catch(Exception e) {
				_coreLogger.exception("MirrorPairInfo.toString", e);
			}
			return s;
		}
	    
	    /**
	     * With no mirror object on either side, all three stored WWNs must match. With mirrors on
	     * both sides, the mirror WWNs must match, and image WWNs are compared only when both
	     * records hold an image, so a record without an image equals an image record of the same
	     * mirror.
	     */
	    public boolean equals(Object o) {
	        boolean result = true;
	        
	        try {
		        MirrorPairInfo paired = (MirrorPairInfo)o;
		        if(_mirror == null || paired._mirror == null) {
		        	if(_mirrorWWN.equals(paired.getMirrorWWN()) == false){
		        		return false;
		        	}
		        	if(_imageWWN.equals(paired.getImageWWN()) == false){
		        		return false;
		        	}
		        	if(_localLUWWN.equals(paired.getLocalLUWWN()) == false){
		        		return false;
		        	}
		        	return true;
		        } 
		        if (_mirror.MirrorWWN().equals(paired._mirror.MirrorWWN()) == false) {
	        		result = false; 
		        } else if(_secondaryImage != null && paired._secondaryImage != null) {
			        if (_secondaryImage.ImageWWN().equals(paired._secondaryImage.ImageWWN()) == false) {
			        	result = false; 
			        }
		        }
	        } catch (Exception e) {
	        	// A failed cast, a null stored WWN or an unreadable WWN counts as unequal.
	        	result = false;
	        	_coreLogger.error("Unable to get mirror/image WWN in equals() of MirrorPairInfo");
	        }
	        return result;
	    }
		
	}//end of nested class MirrorPairInfo

	/**
	 * Guards changes between the tables: firePreChange can refuse a change, and fireChange prunes
	 * the available table after one.
	 */
	protected class SelectionPanelListener implements JNfxSelectionPanelListener {

		public boolean firePreChange(int changeType) {

	    	boolean okToChange = true;
			
	    	// The dialog is marked modified before any check, so even a refused change leaves it
	    	// modified.
	    	_parent.setModifiedFlag(true);
	    	
	    	// Change type 0 acts on the highlighted available rows; any other type acts on the
	    	// highlighted selected rows.
	    	if(changeType == 0) {

	    		int maxMirrorsPerGroup = 0;
	    		try {
					// If the limit cannot be read it defaults to 16. With 15 rows already selected
					// and 2 highlighted, 17 exceeds 16 and the change is refused.
					maxMirrorsPerGroup = (int)_mirrorFeature.MaxNumberOfMirrorsPerGroup();					
				} catch (Exception e1) {
					maxMirrorsPerGroup = 16;
					_coreLogger.error("Unable to get max mirrors per group");
				}
		        int mirrorCount = _selectedTableModel.getRowCount() + _availableTable.getSelectedRowCount();
		        if (mirrorCount > maxMirrorsPerGroup) {
		        	String errorText = _rscMgr.getString("GROUP_ERROR_TOO_MANY_MIRRORS_SELECTED");
		        	JNfxMessageBox.showErrorMessage(new MessageFormat(errorText).format(new Object[] {new Integer(maxMirrorsPerGroup)}), _dialogTitle);
		        	okToChange = false;
		        } else if (_selectedMultipleRemoteArrays()) {
		            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUP_ERROR_MULTIPLE_REMOTE_ARRAYS"), _dialogTitle);
			        okToChange = false;
		        } else {
		        	// An accepted change locks the filter combo and turns on pruning by remote
		        	// array. The remote array is taken from the first highlighted row only if none
		        	// has been chosen yet.
		        	_filterByCombo.setEnabled(false);
		        	_bfilteronChange = true;
		            if (_selectedRemoteArrayWWN.equals("")) {
		    	        int[] rows = _availableTable.getSelectedRows();
		    	        if (rows != null && rows.length > 0) {
		    	        	MirrorPairInfo paired = (MirrorPairInfo) _availableTableModel.getItemData(rows[0]);
		    	        	_selectedRemoteArrayWWN = paired.getRemoteArrayWWN();
		    	        }
		            }
	    	    }
	    	} else {
	    		 // When the highlighted selected rows are all of the selected table's rows, the
	    		 // filter unlocks and the remote array choice clears. Each pair record not still
	    		 // in the selected table is then offered to the available table again.
	    		 if(_selectedTable.getSelectedRowCount()  == _selectedTable.getRowCount()) {
	    			 _bfilteronChange = false;
	    			 _filterByCombo.setEnabled(true);
	    			 _selectedRemoteArrayWWN = "";
	    			 Iterator iter = _mirrorPairInfoVector.iterator();		
	    			 while (iter.hasNext() == true) {
	    				 MirrorPairInfo mirrorPairInfo = (MirrorPairInfo)iter.next();		
	    				 // Do nothing if the mirror is already in the selected table
	    				 boolean tableContainsMirror = false;
		    			 for(int i = 0; tableContainsMirror == false && i < _selectedTableModel.getRowCount(); i++) {
			    			 if(((MirrorPairInfo)_selectedTableModel.getItemData(i)).equals(mirrorPairInfo) == true) {
			    				 tableContainsMirror= true;
			    			 }
		    			 }
		    		     if (tableContainsMirror == false) {
		    		    	  _populateAvailableTable(mirrorPairInfo);
		    			 }
	    			 }
	    		 }
	    	}
	    	if(null != _passedGroup) {
	            try {	            
			        boolean bForce = false;
			        // For a type 1 change on a scrambled group, force is needed if a highlighted
			        // row is a MirrorInfo, or a pair whose image WWN equals the not-applicable
			        // resource text. MirrorInfo is tested first because it is also a
			        // MirrorPairInfo.
			        if(changeType == 1 &&  _utility.isGroupScrambled(_passedGroup)) {
						int[] rows = _selectedTable.getSelectedRows();
						if (rows != null && rows.length > 0) {
							for (int i = 0; i < rows.length; i++) {
								if(_selectedTableModel.getItemData(rows[i]) instanceof MirrorInfo) {
			        				bForce = true;
			        				break;
			        			} else if (_selectedTableModel.getItemData(rows[i]) instanceof MirrorPairInfo) {
			        				MirrorPairInfo mpInfo = (MirrorPairInfo)_selectedTableModel.getItemData(rows[i]);
			        				if (Objects.equals(mpInfo.getImageWWN(), _rscMgr.getString("GROUPPROPERTIES_NOT_APPLICABLE"))) {
			        					bForce = true;
			        					break;
			        				}
								}
							}
						}
				        // Without the override flag such a change is refused with a warning.
				        if(0 == selectionPanel.getOverrideFlag() && true == bForce) {
				        	JNfxMessageBox.showMessage(_rscMgr.getString("GROUPPROPERTIES_WARNING_MIRROR_NOSECONDARIES_REMOVE_WITH_FORCE"), 
				        		_dialogTitle);
				        	okToChange = false;
				        }        	
			        }		        	
	            } catch (Exception e) {
					// A failure here is logged and does not change the decision made so far.
					_coreLogger.exception("firePreChange", e);	            	
	            }
	        }

	    	return okToChange;
		}

		public void fireChange() {
			
			// Runs only while pruning is on. It walks backwards so removing a row does not shift
			// rows not yet visited, and drops each available row whose remote array differs from
			// the chosen one.
			if(_bfilteronChange) {
				for(int i = _availableTableModel.getRowCount() - 1;i >= 0;i--) {
		        	MirrorPairInfo paired = (MirrorPairInfo)_availableTableModel.getItemData(i);
					String remoteArrayWWN = paired.getRemoteArrayWWN();
					if(_selectedRemoteArrayWWN != null && !_selectedRemoteArrayWWN.equals(remoteArrayWWN)) {
						_availableTableModel.removeRow(i);
					}
				}
			}
		}
		
	}
	
	/**
	 * Pairs an update type with a value, empty by default; two entries are equal when both the
	 * type and the value match.
	 */
	protected class UpdateInfo {
		private int _updateType;
		private String _updateValue;

		UpdateInfo(int updateType)
		{
		    _updateType = updateType;
		    _updateValue = "";
		}
		
		UpdateInfo(int updateType, String updateValue)
		{
		    _updateType = updateType;
		    _updateValue = updateValue;
		}

		public int getUpdateType() {
			return _updateType;
		}
		public String getUpdateValue() {
			return _updateValue;
		}

		public boolean equals(Object object) {
			boolean result = false;
			// The argument must be an UpdateInfo; anything else throws ClassCastException.
			UpdateInfo updateInfo = (UpdateInfo) object;
			if(_updateType == updateInfo._updateType && _updateValue.equals(updateInfo._updateValue)) {
				result = true;
			}
			return result;
		}

	}
	
}//end of class BaseGroupPanel
