/*
 * Holds the shared state and logic behind dialog panels that build or edit a mirror group. It
 * keeps an available-mirrors table and a selected-mirrors table, and each row is backed by a
 * MirrorPairInfo. Observer callbacks on the subsystem, the mirror feature, each mirror and an
 * optional passed group feed handlers that add, remove or rename rows and keep
 * _mirrorPairInfoVector in step. Every candidate pair must pass _isMirrorPairAvailable, which
 * chains the image filter, the subclass mirror-type test, a remote create-group check and the
 * chosen remote array. SelectionPanelListener keeps all selected rows on one remote array and caps
 * their count. Deregister methods read the observer fields that the register methods store, so
 * registration must come first.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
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
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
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
import com.emc.navisphere.logging.JNfxLog;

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
 * Subclasses supply _addMirrorToAllVectors and _matchesMirrorTypeSelection. The table filling,
 * observer bookkeeping and validation all live here and work on the protected fields below.
 */
abstract public class BaseCreateGroupPanel extends JNfxPanel implements INaviObserver {

    /**
     * Upper bound, in characters after trimming, that _isDescriptionValid accepts: a 256-character
     * description passes and 257 fails.
     */
    protected static final int MAX_GROUP_DESCRIPTION_LENGTH = 256;
    /**
     * Looks up localized strings by key for table cells, role labels and error messages. It is
     * read without a check, so it must be set before those paths run.
     */
    protected JNfxResourceManager _rscMgr;
    
    // the JNfxDialog parent of this panel -- used to check user's
    // validation as needed
    protected JNfxDialog _parent = null;
    
    // this will be null mostly but may contain a MirrorGroup passed
    // in from the UI.  
    protected JNavi_MirrorGroup _passedGroup = null;
        
    // table containing mirrors that can be added to Mirror Views Group
    protected JNfxTable _availableTable = null;
    /**
     * Each row stores a MirrorPairInfo as its item data, alongside two display strings: the mirror
     * name and the remote name.
     */
    protected JNfxTableModel _availableTableModel = new JNfxTableModel();

    // table containing Mirrors selected to be added to the Group
    protected JNfxTable _selectedTable = null;
    /**
     * The item data of these rows is what _getSelectedMirrorInfo returns, in row order.
     */
    protected JNfxTableModel _selectedTableModel = new JNfxTableModel();

    // filter combo box
    JComboBox _filterByCombo = null;
    /**
     * Set once an add has been accepted. While true, fireChange prunes available rows whose remote
     * array differs from _selectedRemoteArrayWWN, and the filter combo stays disabled.
     */
    protected boolean _bfilteronChange = false;

    // utility object
    protected BaseViewUtility _utility = null;
    
    // vector of all of the leaf subsystems
    protected JEV_Subsystem[] _subsystemArray = null;
    
    // title to be for the dialog
    protected String _dialogTitle = "";

    /**
     * Holds one GroupInfo per mirror group of the feature. _initializeGroupInfoVector fills it and
     * _clearGroupInfoVector empties it.
     */
    protected Vector _groupInfoVector = new Vector();

    // vector of Mirrors and their corresponding Secondary
    protected Vector _mirrorPairInfoVector = new Vector();

    // this holds mirrors without their secondaries
    // needed to match "leave" observer events
    protected Vector _mirrorInfoVector = new Vector();

    // the current subsystem -- can be null
    protected JEV_Subsystem _passedSubsystem = null;
    /**
     * Passed as the local subsystem WWN to each MirrorPairInfo built in the image enter and leave
     * handlers, so it decides which side of a pair counts as local.
     */
    protected String _passedSubsystemWWN = "";

    /**
     * Source of the group list, the per-group mirror limit and the member group lookup. It must be
     * non-null before _deregisterMirrorFeatureObservers, _initializeGroupInfoVector or the
     * member-enter handler run.
     */
    protected JNavi_MirrorFeature _mirrorFeature = null;
    
    // Subsystem observers
    protected CIMObserverProperty _subsystemChangeObserver = null;
    
    // mirror feature observers
    protected CIMObserverProperty _availableMirrorEnterObserver = null;
    protected CIMObserverProperty _availableMirrorLeaveObserver = null;

    // allows us to register for mirror group information
    protected CIMObserverProperty _groupChangeObserver = null;
    /**
     * Stored so _deregisterMirrorFeatureObservers can remove them from _passedGroup. Only
     * _registerGroupObservers sets them.
     */
    protected CIMObserverProperty _groupMemberEnterObserver = null;
    protected CIMObserverProperty _groupMemberLeaveObserver = null;

    /**
     * Group name input. Its trimmed text is what _isGroupNameValid checks and what the
     * group-change handler overwrites.
     */
    protected JTextField jGroupNameField = new JTextField();
    protected JTextArea jDescriptionField = new JTextArea();

    /**
     * A trimmed name of 1 to 32 characters passes _isGroupNameValid; an empty name or a
     * 33-character name fails.
     */
    protected final static int MAX_GROUP_NAME_LENGTH = 32;
    
    /**
     * Values for _groupTypeSelection. _getCurrentRecoveryPolicy reads the sync panel only for
     * GROUPTYPE_SYNC and reads the periodic panel for any other value.
     */
    protected final static int GROUPTYPE_SYNC = 1;
    protected final static int GROUPTYPE_PERIODIC = 2;
    /**
     * Starts at periodic, so the periodic panel must exist before _getCurrentRecoveryPolicy is
     * called unless a subclass switches this to sync.
     */
    int _groupTypeSelection = GROUPTYPE_PERIODIC;

    // periodic/synchronous group parameters panels
    protected SyncMirrorSecondaryImagePropPanel _syncParametersPanel = null;
    protected PeriodicMirrorSecondaryImagePropPanel _periodicParametersPanel = null;

    protected BaseMirrorSecondaryImagePropPanel _baseParametersPanel = null;
    
    protected final static int SYNC_MIRROR = 0;
    protected final static int PERIODIC_MIRROR = 1;
    
    // holds the remote subsystem of the selected mirror.  as more
    // mirrors get selected from the list, this will control what
    // mirrors can be added
    protected String _selectedRemoteArrayWWN = "";
    
    /**
     * Values for _filterSelection. _matchesFilterSelection compares them against whether the
     * pair's primary image is on the local subsystem.
     */
    protected final static int PRIMARY_IMAGE = 1;
    protected final static int SECONDARY_IMAGE = 2;
    
    /**
     * Defaults to PRIMARY_IMAGE, so until it changes, only pairs whose primary is local pass the
     * availability chain.
     */
    int _filterSelection = PRIMARY_IMAGE;
        
    /**
     * When true, a newly entered secondary image is offered to the available table at once by
     * _update_mirrorImageEnterObserver; when false, the pair is only stored in the vector.
     */
    protected boolean _isPrimary = true;

    /**
     * Add/remove control between the two tables. Its listener enforces the group limits, and the
     * role methods toggle whether it ignores mouse clicks.
     */
    CreateEnableSelectionPanel selectionPanel = 
	      new CreateEnableSelectionPanel(new SelectionPanelListener());

    /**
     * Read-only labels that _update_groupChangeObserver fills from the group's ID, state,
     * condition and role.
     */
    JLabel jGroupIDData = new JLabel();
    JLabel jGroupStateData = new JLabel();
    JLabel jGroupConditionData = new JLabel();
    JLabel jGroupRoleData = new JLabel();

    /**
     * Group member objects. The member-leave handler drops every entry whose mirror, LU and image
     * WWNs all match the leaving member.
     */
    protected Vector _memberVector = new Vector();
        
    protected boolean _isSyncGroup = false;
    /**
     * _isPMGroup decides which parameter panel the group-change handler and the enable/disable
     * methods touch: the periodic one when true, the sync one otherwise.
     */
    protected boolean _isPMGroup = false;

    //////////////////  Observer processing  ////////////////////////////
    
    public void update(INaviObject sender, INaviObject objIC, CIMObserverProperty changeProp) {
    }    
    
    //////////////////// Internal Utility Methods /////////////////////

    protected void _addMirrorToList(MirrorPairInfo mpi, JNfxTableModel tm) {
	// Adds the pair only if no row already equals it under MirrorPairInfo.equals, so repeated
	// enter events do not duplicate rows. The second column shows the far side's subsystem name
	// when a member of _subsystemArray matches its WWN, else the raw WWN. An exception before
	// addRow is logged and no row is added.
	JNavi_MirrorSource mirror = mpi.getMirror();
	try {
	    String mirrorName = mirror.Name();
            boolean itemInModel = false;

            for (int i=0; !itemInModel && i<tm.getRowCount(); i++) {
                MirrorPairInfo mpi2 = (MirrorPairInfo)tm.getItemData(i);
                if( mpi2.equals(mpi) )
                    itemInModel = true;                    
            }

            if( !itemInModel ) {
                String secondaryName = null;
                JEV_Subsystem secondarySubsystem = null;
                String tmpStr = null;

                // If the mirror's source image is on _passedSubsystem, the far side is the
                // secondary image's array. If the pair is seen from the secondary side, the far
                // side is the source image.
                if ( _passedSubsystem.WWN().equals(mirror.SourceImageWWN())) {
                    tmpStr = mpi.getImage().ImageWWN();
                }
                else {
                    tmpStr = mirror.SourceImageWWN();
                }
                secondarySubsystem = _utility.ConvertArrayWWNtoSubsystem(tmpStr, _subsystemArray);
                if( secondarySubsystem != null ) {
                    secondaryName = secondarySubsystem.Name();
                }
                else {
                    secondaryName = tmpStr;
                }

                tm.addRow(new String[] {mirrorName, secondaryName}, mpi);
                // Records that the pair now has a row in some table.
                mpi.setInTable(true);
            }
        } catch (Exception e) {
            BaseViewUtility.logException(e, "_addMirrorToList", "GroupPanel");
        }
    }
        
    /**
     * Subclass hook called from _update_mirrorOwnerGroupChanged after _removeMirrorFromAllVectors,
     * to rebuild the vector entries for one mirror.
     */
    abstract protected void _addMirrorToAllVectors(JNavi_MirrorSource mirror);
    
    protected void _addMirrorToList(JNavi_MirrorGroupMember member, JNfxTableModel tm) {
	try {
	    // Builds a row for a member whose mirror object is not loaded. The name comes from the
	    // member through BaseViewUtility, and the pair is built from the member's raw WWNs, so
	    // equality falls back to comparing WWNs and the LU.
	    String mirrorName = BaseViewUtility.getMirrorNameForMemberWithMissingMirror(member, _passedSubsystem);
	    MirrorPairInfo mpi = _getMirrorPairInfoForMemberWithMissingMirror(member, mirrorName);
            
            boolean itemInModel = false;
            for (int i=0; !itemInModel && i<tm.getRowCount(); i++) {
                MirrorPairInfo mpi2 = (MirrorPairInfo)tm.getItemData(i);
                if( mpi2.equals(mpi) )
                    itemInModel = true;                    
            }

            if( !itemInModel ) {
                // Without the mirror object no remote name can be resolved, so the second column
                // shows the localized unavailable text.
                String secondaryName = _rscMgr.getString("GROUPPROPERTIES_UNAVAILABLE");
                      
                tm.addRow(new String[] {mirrorName, secondaryName}, mpi);
                mpi.setInTable(true);
            }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_addMirrorToList", "BaseGroupPanel");
	}
    }
    
    /**
     * Wraps the member's subsystem, mirror, image and LU WWNs in a pair that has no mirror or
     * secondary objects. Such pairs compare by those strings in equals and report inGroup as true.
     */
    protected MirrorPairInfo _getMirrorPairInfoForMemberWithMissingMirror(JNavi_MirrorGroupMember member, String name) throws Exception {
	String localSubsystemWWN = member.SubsystemWWN();
	String mmWWN = member.MirrorWWN();
	String imageWWN = member.ImageWWN();
	String luWWN = member.luWWN();
	MirrorPairInfo mpi = new MirrorPairInfo(localSubsystemWWN, mmWWN, imageWWN, luWWN, name, true);	
	return mpi;
    }
    
    /**
     * Drops every entry for the given mirror WWN from both vectors, whatever its secondary image.
     * If reading the WWN fails, the error is logged and the scans still run with the initial
     * value.
     */
    protected void _removeMirrorFromAllVectors(JNavi_MirrorSource mirror) {
	
	// remove from _mirrorPairInfoVector

	String mirrorWWN = "";
	try {
	    mirrorWWN = mirror.MirrorWWN();
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_removeMirrorFromAllVectors", "BaseGroupPanel");
	}

	// Iterator.remove lets entries be deleted during the walk without a
	// ConcurrentModificationException.
	Iterator itr = _mirrorPairInfoVector.iterator();
	while (itr.hasNext()) {
	    MirrorPairInfo mpi = (MirrorPairInfo)itr.next();
	    String mpiMirrorWWN = mpi.getMirrorWWN();
	    if (mpiMirrorWWN.equals(mirrorWWN)) {
		itr.remove();
	    }
	}
	
	itr = _mirrorInfoVector.iterator();
	while (itr.hasNext()) {
	    MirrorInfo mi = (MirrorInfo)itr.next();
	    // Each entry is read in its own try, so one unreadable mirror does not stop the scan.
	    try {
		String myMirrorWWN = mi.getMirror().MirrorWWN();
		if (myMirrorWWN.equals(mirrorWWN)) {
		    itr.remove();
		}		
	    } catch (Exception e) {
		BaseViewUtility.logException(e, "_removeMirrorFromAllVectors", "BaseGroupPanel");
	    }
	}
    }
        
    /**
     * True only when the pair's remote WWN maps to a subsystem in _subsystemArray and the
     * utility's create-group test on that subsystem returns 1. An unknown remote array or any
     * exception gives false.
     */
    protected boolean _canCreateGroupOnRemoteSubsystem(MirrorPairInfo mpi) {
	boolean canCreate = false;
        
	try {
	    String remoteArrayWWN = mpi.getRemoteArrayWWN();
	    JEV_Subsystem remoteSubsystem = _utility.ConvertArrayWWNtoSubsystem(remoteArrayWWN, _subsystemArray);
	    if (remoteSubsystem != null &&
                        _utility.testCreateGroup(remoteSubsystem.getNaviObject()) == 1) {
	
		canCreate = true;
	    }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_canCreateGroupOnRemoteSubsystem", "BaseGroupPanel");
	}
	return canCreate;
    }
    
    /**
     * Pairs whose primary is local pass under PRIMARY_IMAGE and all other pairs pass under
     * SECONDARY_IMAGE; any other _filterSelection value passes nothing.
     */
    protected boolean _matchesFilterSelection(MirrorPairInfo mpi) {
	boolean matches = false;
	
	boolean isPrimary = mpi.primaryIsLocal();
	if (isPrimary && _filterSelection == PRIMARY_IMAGE) {
	    matches = true;
	} else if (!isPrimary && _filterSelection == SECONDARY_IMAGE) {
	    matches = true;
	}
	return matches;
    }
        
    /**
     * An empty _selectedRemoteArrayWWN accepts every pair. That is the state before the first
     * accepted add and after the selected table is fully emptied. Otherwise the pair's remote
     * array WWN must match exactly, and a null remote WWN fails.
     */
    protected boolean _matchesRemoteSubsystemWWN(MirrorPairInfo mpi) {
	boolean matches = false;
	try {
	    if (_selectedRemoteArrayWWN.equals("")) {
		matches = true;
	    } else {
		if (_selectedRemoteArrayWWN.equals(mpi.getRemoteArrayWWN())) {
		    matches = true;
		}
	    }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_matchesRemoteSubsystemWWN", "BaseGroupPanel");
	}	    
	return matches;
    }
    
    /**
     * Returns true only when the confirmation box returns 16. The wait cursor is set whenever wait
     * is true, whatever the answer, so the caller must turn it off.
     */
    protected boolean _cfmOperation (String message, boolean wait) {
	boolean ok = false;
	if (JNfxMessageBox.showConfirmationMessage(message, _dialogTitle) == 16) {
	    ok = true;
	}

	// put up the wait cursor when requested
	if (wait) {
	    setWaitCursor(true);
	}
	
	return ok;

    }
            
        
    /**
     * Deregisters each stored group change observer from its group, skipping entries whose
     * observer was never set, then empties the vector.
     */
    protected void _clearGroupInfoVector() {
	// deregister all group observers
	if (_groupInfoVector != null) {
	    for (Iterator gitr = _groupInfoVector.iterator(); gitr.hasNext();) {
		GroupInfo gi = (GroupInfo)gitr.next();
		JNavi_MirrorGroup group = gi.getGroup();
		if (gi._obsChange != null) {
		    group.deregisterNetworkObserver(gi._obsChange);
		}
	    }
	    _groupInfoVector.clear();
	}
    }
    
    
    /**
     * Empties _mirrorPairInfoVector; a null vector is left alone.
     */
    protected void _clearMirrorPairVector() {	

	if (_mirrorPairInfoVector != null) {
	    for (Iterator gitr = _mirrorPairInfoVector.iterator(); gitr.hasNext();) {
		MirrorPairInfo mpi = (MirrorPairInfo)gitr.next();
                JNavi_MirrorSource mirror = mpi.getMirror();
	    }
	    _mirrorPairInfoVector.clear();
	}	
    }
    
    /**
     * Removes every row, but the pairs stay in the vectors, so the table can be refilled from
     * them.
     */
    protected void _clearMirrorTable( JNfxTableModel model ) {
        model.removeAllRows();
    }
    
    /**
     * Deregisters each entry's observers before clearing, so no callback later arrives for a
     * mirror this panel no longer tracks.
     */
    protected void _clearMirrorVector() {

	// deregister all mirror observers
	if (_mirrorInfoVector != null) {
	    for (Iterator gitr = _mirrorInfoVector.iterator(); gitr.hasNext();) {
		MirrorInfo mi = (MirrorInfo)gitr.next();
		_deregisterMirrorObservers(mi);
	    }
	    _mirrorInfoVector.clear();
	}	
    }
	
    /**
     * Each of the four observers is deregistered only if it was created, so this can be called on
     * a MirrorInfo that never went through _registerMirrorObservers.
     */
    protected void _deregisterMirrorObservers(MirrorInfo mi) {
	JNavi_MirrorSource mirror = mi.getMirror();

	if (mi._obsChange != null) {
	    mirror.deregisterNetworkObserver(mi._obsChange);
	}
	if (mi._enterObserver != null) {
	    mirror.deregisterNetworkObserver(mi._enterObserver);
	}
	if (mi._leaveObserver != null) {
	    mirror.deregisterNetworkObserver(mi._leaveObserver);
	}
        if (mi._GrpChgProp != null) {
            mirror.deregisterNetworkObserver(mi._GrpChgProp);
        }
    }    
	
    /**
     * Runs in this order: subsystem observers, then the feature and passed-group observers, then
     * the per-mirror observers, clearing the mirror vector as it goes.
     */
    protected void _deregisterAllObservers() {
	_deregisterSubsystemObservers();
	_deregisterMirrorFeatureObservers();
	_clearMirrorVector();
    }

    /**
     * Skipped when no subsystem was passed; otherwise the stored change observer field is passed
     * as it stands.
     */
    protected void _deregisterSubsystemObservers() {
	if( null != _passedSubsystem ) {
	    _passedSubsystem.deregisterNetworkObserver(_subsystemChangeObserver);
	}
    }

    /**
     * Requires _mirrorFeature to be set. Both feature-level observer fields are deregistered,
     * whether or not they were registered; the group observers are deregistered from the passed group.
     */
    protected void _deregisterMirrorFeatureObservers() {
	_mirrorFeature.deregisterNetworkObserver(_availableMirrorEnterObserver);
	_mirrorFeature.deregisterNetworkObserver(_availableMirrorLeaveObserver);
	// _groupChangeObserver guards all three because _registerGroupObservers creates the three
	// together.
	if (null != _passedGroup && null != _groupChangeObserver) {
	    _passedGroup.deregisterNetworkObserver(_groupChangeObserver);
	    _passedGroup.deregisterNetworkObserver(_groupMemberEnterObserver);
	    _passedGroup.deregisterNetworkObserver(_groupMemberLeaveObserver);
	}
    }
     
    /**
     * Builds and stores a Name-property observer for the passed subsystem, then logs any failed
     * registration through _processRegDeregError. Nothing happens without a subsystem.
     */
    protected void _registerSubsystemObservers() {
	if( null != _passedSubsystem ) {
	    _subsystemChangeObserver = _getSubsystemChangeProperties(_passedSubsystem);
	    _processRegDeregError(_passedSubsystem.registerNetworkObserver(_subsystemChangeObserver),
		    "register subsystem change observer");
	}
    }

    /**
     * Observes only the subsystem's Name property. It also assigns the result to
     * _subsystemChangeObserver, so calling it replaces whatever observer the field held.
     */
    protected CIMObserverProperty _getSubsystemChangeProperties(JEV_Subsystem subsystem) {
	INaviProperty[] properties;
	INaviObject naviObj = subsystem.getNaviObject();
	properties = new INaviProperty[1];
	properties[0] = naviObj.getPropertyByName("Name");
	_subsystemChangeObserver = new CIMObserverProperty(
							   1, properties, null, this);
	return _subsystemChangeObserver;
    }	
	
    /**
     * Registers two observers scoped to Navi_MirrorSource on the given feature and stores both in
     * fields for later deregistration. It does not set _mirrorFeature, which the deregistration
     * uses.
     */
    protected void _registerMirrorFeatureObservers(JNavi_MirrorFeature mirrorFeature) {

	CIMObserverProperty prop;
	_availableMirrorEnterObserver = new CIMObserverProperty(
								5, null, "Navi_MirrorSource", this);
	prop = _availableMirrorEnterObserver;
	_processRegDeregError(mirrorFeature.registerNetworkObserver(prop),
                "Enter mirror observer on mirror feature");
				
	_availableMirrorLeaveObserver = new CIMObserverProperty(
								6, null, "Navi_MirrorSource", this);
	prop = _availableMirrorLeaveObserver;
	_processRegDeregError(mirrorFeature.registerNetworkObserver(prop),
                "Leave mirror observer on mirror feature");
    }

    /**
     * Creates the change observer and the Navi_MirrorGroupMember enter and leave observers on the
     * given group. Deregistration removes these fields from _passedGroup, so a group other than
     * that one keeps its observers.
     */
    protected void _registerGroupObservers(JNavi_MirrorGroup group) {

	CIMObserverProperty prop;

	_groupChangeObserver = new CIMObserverProperty(1,
						       null, null, this);
	_processRegDeregError(group.registerNetworkObserver(_groupChangeObserver),
                "Change group observer on group");

	_groupMemberEnterObserver = new CIMObserverProperty(
							    5, null,"Navi_MirrorGroupMember", this);
	prop = _groupMemberEnterObserver;
	_processRegDeregError(group.registerNetworkObserver(prop),
                "Enter group observer on group");

	_groupMemberLeaveObserver = new CIMObserverProperty(
							    6, null, "Navi_MirrorGroupMember", this);
	prop = _groupMemberLeaveObserver;
	_processRegDeregError(group.registerNetworkObserver(prop),
                "Leave group observer on group");
    }

    /**
     * Registers four observers on one mirror and keeps each on the MirrorInfo for
     * _deregisterMirrorObservers: a Name change observer, Navi_SecondaryMirrorImage enter and
     * leave observers, and an OwnerGroupID change observer. Only the first registration result is
     * checked and logged.
     */
    protected void _registerMirrorObservers(MirrorInfo mi) {

	JNavi_MirrorSource mirror = mi.getMirror();
	CIMObserverProperty prop;
	INaviProperty[] properties = null;

	properties = new INaviProperty[1];
	properties[0] = mirror.getNaviObject().getPropertyByName("Name");
	mi._obsChange = new CIMObserverProperty(1,
						properties, null, this);
	prop = mi._obsChange;
	_processRegDeregError(mirror.registerNetworkObserver(prop),
                "Change observer on mirror");

	mi._enterObserver = new CIMObserverProperty(
						    5, null, "Navi_SecondaryMirrorImage", this);
	prop = mi._enterObserver;
	mirror.registerNetworkObserver(prop);

	mi._leaveObserver = new CIMObserverProperty(
						    6, null, "Navi_SecondaryMirrorImage", this);
	prop = mi._leaveObserver;
	mirror.registerNetworkObserver(prop);
	
	// get ONLY changes to the OwnerGroupID property 
	INaviObject obj = mirror.getNaviObject();
	properties[0] = obj.getPropertyByName("OwnerGroupID");
	String cname = obj.getInstanceName().getClassName();
	prop = new CIMObserverProperty(1,
                                       properties, cname, this);

	mi._GrpChgProp = prop;
	mirror.registerNetworkObserver(prop);	
    }
    
    // this method processes the output from a register and deregister
    // type call.
    protected void _processRegDeregError(INaviValue value, String msg) {
	// Logs "Exception occurred in" plus msg when the returned value cannot be read as a boolean,
	// and "Failed to" plus msg when it reads false. A true result logs nothing, and nothing is
	// thrown back to the caller.
	int result = 0;
	boolean regok = false;
	try {
	    regok = value.getAsBool();
	} catch (Exception e) {
	    String errmsg = "Exception occurred in " + msg;
	    JNfxLog.ERROR(errmsg, "Create Group Panel");
	    return;
	}

	if (regok == false) {
	    String errmsg = "Failed to " + msg;
	    JNfxLog.ERROR(errmsg, "Create Group Panel");
	}   
    }

	   
    // returns the trimmed group name
    protected String _getGroupName() {
	// Leading and trailing blanks are dropped, so "  abc " counts as a 3-character name in
	// _isGroupNameValid.
	return jGroupNameField.getText().trim();
    }

    /**
     * Returns the item data of every selected-table row in row order, in a new Vector each call.
     * An empty table gives an empty vector.
     */
    protected Vector _getSelectedMirrorInfo() {
	Vector v = new Vector();
	// cycle through selected table and return selected mirrors in
	// a vector
	if(_selectedTableModel.getRowCount() > 0) {
	    for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
		v.add(_selectedTableModel.getItemData(i));
	    }
	}

	return v;
    }
    
    /**
     * Trims before measuring, so a 260-character entry ending in 10 spaces counts as 250 and
     * passes.
     */
    protected boolean _isDescriptionValid() {
        boolean isValid = false;
        int MAX_GROUP_DESC_LENGTH_NAVI = MAX_GROUP_DESCRIPTION_LENGTH;
        String desc = jDescriptionField.getText().trim();
        if ( desc.length() <= MAX_GROUP_DESC_LENGTH_NAVI ) {
            isValid = true;
        }
        return isValid;
    }

    protected boolean _isGroupNameValid() {
	boolean isValid = false;
	String n = _getGroupName();
	int l = n.length();
	if (l > 0 && l <= MAX_GROUP_NAME_LENGTH) {
	    isValid = true;
	}
	return isValid;
    }
	
    /**
     * Appends one GroupInfo per group the feature reports to whatever the vector already holds, so
     * a refresh needs _clearGroupInfoVector first. A null array adds nothing.
     */
    protected void _initializeGroupInfoVector() {
        JNavi_MirrorGroup[] mirrorGroupArray = _mirrorFeature.Navi_MirrorFeatureHasMirrorGroups(null);

        if( mirrorGroupArray != null ) {
            JNavi_MirrorGroup mirrorGroup = null;

            for( int i = 0 ; i < mirrorGroupArray.length ; i++ ) {
                mirrorGroup = mirrorGroupArray[i];
                GroupInfo gi = new GroupInfo(mirrorGroup);
                _groupInfoVector.add(gi);
            }
        }
    }
    
    // 1 = automatic, 2 = manual
    protected int _getCurrentRecoveryPolicy() {
	// Reads the auto button of the panel that matches _groupTypeSelection: selected gives 1 and
	// anything else gives 2, so -1 is never returned.
	int currentPolicy = -1;
	
	if (_groupTypeSelection == GROUPTYPE_SYNC) {
	    if (_syncParametersPanel.getAutoButton().isSelected()) {
		currentPolicy = 1;
	    } else {
		currentPolicy = 2;
	    }
	} else {
	    if (_periodicParametersPanel.getAutoButton().isSelected()) {
		currentPolicy = 1;
	    } else {
		currentPolicy = 2;
	    }
	}
	
	return currentPolicy;
    }

    // 2 = high, 1 = medium, 0 = low
    protected int _getCurrentSyncRate() {
	// Checks high, then medium. With neither selected the result is 0, so low is also the result
	// when no button is selected.
	int rate = -1;
	
	if (_periodicParametersPanel.getHighButton().isSelected()) {
	    rate = 2;
	} else if (_periodicParametersPanel.getMediumButton().isSelected()) {
	    rate = 1;
	} else {
	    rate = 0;
	}
	return rate;
    }


    /**
     * Marks the dialog modified on each key release once the OK button is enabled or the dialog is
     * already modified. That flag stops _update_groupChangeObserver from overwriting the user's
     * text.
     */
    void _descriptionField_keyReleased( KeyEvent e ) {
    	if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
            try {
        	_parent.setModifiedFlag(true);
            } catch (Exception ex) {
        	JNfxLog.ERROR("Group Description", "BaseGroupPanel");
            }
        }
    }

    /**
     * Applies the same modified-flag rule as the description field.
     */
    void jGroupNameField_keyReleased(KeyEvent e) {
	if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
	    try {
		_parent.setModifiedFlag(true);
	    } catch (Exception ex){
		JNfxLog.ERROR("Group Name", "BaseGroupPanel");
	    }
	}	
    }
	
    void _availableTable_mouseClicked(MouseEvent e) {
    	if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
        }
    }

    void _selectedTable_mouseClicked(MouseEvent e) {
    	if (_parent.getOKButton().isEnabled() || _parent.isModified()) {
        }
    }
    
    //  Dialog Status updater panels
    protected void _displayErrorMessage(String message) {
	// Both message helpers title their box with _dialogTitle.
	JNfxMessageBox messagebox = new JNfxMessageBox();
	messagebox.showError(message, _dialogTitle, true);
    }

    protected void _displaySuccessMessage(String message) {
	JNfxMessageBox messagebox = new JNfxMessageBox();
	messagebox.showMessage(message, _dialogTitle);
    }

    /**
     * The box always shows the same fixed text and title, not the exception's own message.
     */
    protected void _handleException(Exception ex) {
	//display general message
        String msg = "caught exception";
	String title = "CreateGroupPanel";
	JNfxMessageBox.showErrorMessage(msg, title);
    }


    /**
     * Offers every stored pair of the given mirror, one per secondary image, to the available
     * table, and each still goes through _isMirrorPairAvailable. Pairs not yet in
     * _mirrorPairInfoVector are not offered.
     */
    protected void _populateAvailableTable(JNavi_MirrorSource evmirror) {
        
	try {
	    String mirrorWWN = evmirror.MirrorWWN();

            // populate the table from the vector
            Iterator itr = _mirrorPairInfoVector.iterator();
            while (itr.hasNext()) {
                MirrorPairInfo mpi = (MirrorPairInfo)itr.next();
                String omi = mpi.getMirrorWWN();
                if (mirrorWWN.equals(omi)) {
                    this._populateAvailableTable(mpi);
                }
            }
        } catch (Exception e) {
            BaseViewUtility.logException(e, "_populateAvailableTable", "BaseGroupPanel");
        }
    }
    
    /**
     * Adds the pair to the available table only when the whole availability chain accepts it;
     * _addMirrorToList skips duplicates.
     */
    protected void _populateAvailableTable(MirrorPairInfo mpi) {

        JNavi_MirrorSource mirror = mpi.getMirror();

	// check that this mirror/image pair can be added to a group
	if (_isMirrorPairAvailable(mpi)) {
	    _addMirrorToList(mpi, _availableTableModel);
	}
    }
	
    /**
     * Subclass test for whether the pair's mirror kind matches the current type selection. It is
     * the second filter in _isMirrorPairAvailable.
     */
    abstract protected boolean _matchesMirrorTypeSelection(MirrorPairInfo mpi);
    
    /**
     * A pair is available only when its mirror has exactly two images and it is not marked in a
     * group. It must then pass, in order, the image filter, the mirror-type test, the remote
     * create-group check and the chosen-remote match. The remote query runs only after the local
     * tests pass. A mirror with three images, or any exception, gives false.
     */
    protected boolean _isMirrorPairAvailable(MirrorPairInfo mpi) {
	boolean avail = false;

	JNavi_MirrorSource mirror = mpi.getMirror();
	try {
	    long numImages = mirror.NumberOfImagesInMirror();
	    if (numImages == 2 &&
		!mpi.inGroup()) {
	
		if (_matchesFilterSelection(mpi)) {
		    if (_matchesMirrorTypeSelection(mpi)) {
			if (_canCreateGroupOnRemoteSubsystem(mpi)) {
			    if (_matchesRemoteSubsystemWWN(mpi)) {
				avail = true;
			    }
			}
		    }
		}
	    }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_isMirrorPairAvailable", "BaseGroupPanel");
	}
	return avail;
    }
    
    /**
     * Compares the remote array WWN of each selected available row with that of the first selected
     * row and returns true at the first difference. Zero or one selected rows give false. For
     * example, remotes A, A, B give true, and A, A give false.
     */
    protected boolean _selectedMultipleRemoteArrays() {
	boolean multiple = false;
	try {
	    
	    // if more than one is selected
	    int numSelected = _availableTable.getSelectedRowCount();
	    if (numSelected > 1) {	    
		
		// get all of the mirrors selected
		int[] rows = _availableTable.getSelectedRows();
		if (rows != null && rows.length > 1) {
		    Object obj = _availableTableModel.getItemData(rows[0]);
		    MirrorPairInfo mpi = (MirrorPairInfo)obj; 
		    String remoteArrayWWN = mpi.getRemoteArrayWWN();
		    
		    // check that all selected mirrors refer to the same remote subsystem
		    for (int i = 1; i < rows.length; i++) {
			obj = _availableTableModel.getItemData(rows[i]);
			mpi = (MirrorPairInfo)obj;
			String next = mpi.getRemoteArrayWWN();
			if (!remoteArrayWWN.equals(next)) {
			    multiple = true;
			    break;
			}
		    }
		}
	    }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_selectedMultipleRemoteArrays", "BaseGroupPanel");
	}
	
	return multiple;
    }
    
    /**
     * Removes rows whose pair matches both the mirror WWN and the image WWN; rows for other images
     * of the same mirror stay.
     */
    protected void _removeMirrorFromList(String mirrorWWN, String imageWWN, JNfxTableModel tm) {
	for (int i = 0; i < tm.getRowCount(); i++) {
	    MirrorPairInfo omi = (MirrorPairInfo)tm.getItemData(i);
	    String avail_mirrorWWN = omi.getMirrorWWN();
	    String avail_imageWWN = omi.getImageWWN();
	    if (avail_mirrorWWN.equals(mirrorWWN) &&
		avail_imageWWN.equals(imageWWN)) {
		tm.removeRow(i);
	    }
	}
    }
    
    /**
     * Matches rows by CIM instance name of the mirror, so rows for any secondary image of that
     * mirror match.
     */
    protected void _removeMirrorFromList(JNavi_MirrorSource mirror, JNfxTableModel tm) {
	JNavi_MirrorSource tmirror;
	
	for (int i = 0; i < tm.getRowCount(); i++) {
	    MirrorPairInfo omi = (MirrorPairInfo)tm.getItemData(i);
	    tmirror = omi.getMirror();
	    if (tmirror.getInstanceName().equals(mirror.getInstanceName())) {
		tm.removeRow(i);
	    }
	}
    
    }
    // remove specific MirrorPairInfo from given JNfxTableModel
    protected void _removeMirrorFromList(MirrorPairInfo mpi, JNfxTableModel tm) throws Exception {

            // A pair whose mirror object is null throws here, before any row is compared.
            JNavi_MirrorSource mirror = mpi.getMirror();
            String name = mirror.Name();
	    boolean foundItem = false;
	    for (int i = 0; !foundItem && i < tm.getRowCount(); i++) {
		MirrorPairInfo omi = (MirrorPairInfo)tm.getItemData(i);
		if (omi.equals(mpi)) {
		    tm.removeRow(i);
		}
	    }
    }
    
    //////////// Observer Processing ///////////////////////
    
    protected void _update_subsystemChangeObserver(INaviObject sender, INaviObject objIC) {
    }
    
    /**
     * Builds a wrapper for the leaving mirror and removes all its entries from both vectors; table
     * rows are not touched here.
     */
    protected void _update_availableMirrorLeaveObserver(INaviObject sender, INaviObject objIC) {
	JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(objIC, null);
	_removeMirrorFromAllVectors(mirror);
    }
    
    protected void _update_mirrorImageEnterObserver(INaviObject sender, INaviObject objIC) {
	
	// sender is the mirror and objIC is the secondary image that entered. The pair is built
	// against _passedSubsystemWWN and stored only once, because contains relies on
	// MirrorPairInfo.equals.
	JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sender, null);
	JNavi_SecondaryMirrorImage secondary = JNavi_SecondaryMirrorImageFactory.Create(objIC, null);
	MirrorPairInfo mpi = new MirrorPairInfo(_passedSubsystemWWN, mirror, secondary);
	 
	if (!_mirrorPairInfoVector.contains(mpi)) {
	    _mirrorPairInfoVector.add(mpi);
	}

        // when the sent in subsystem is expected to be the primary, do that when
	// for mirrors where that's the case.  if the sent in subsystem
	// is one of the secondary images, then let _matchesFilterSelection() catch 
        // it later			
			    
        if (_isPrimary) {
            _populateAvailableTable(mpi);
        }
    }

    protected void _update_mirrorImageLeaveObserver(INaviObject sender, INaviObject objIC) {

	    // Removes the pair built from the mirror and the leaving secondary from the vector and
	    // from each table, stopping at the first match in each table. Vector.remove also drops
	    // only the first equal entry.
	    JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sender, null);
	    JNavi_SecondaryMirrorImage secondary = 
                JNavi_SecondaryMirrorImageFactory.Create(objIC, null);
	    MirrorPairInfo mpi = new MirrorPairInfo(_passedSubsystemWWN, mirror, secondary);
            
	    _mirrorPairInfoVector.remove(mpi);
	    
	    // remove from _available table
	    for (int i = 0; i < _availableTableModel.getRowCount(); i++) {
		    MirrorPairInfo mpitmp = (MirrorPairInfo)_availableTableModel.getItemData(i);
		    if (mpitmp.equals(mpi)) {
			    _availableTableModel.removeRow(i);
                            break;
		    }
	    }
	    
	    // remove from _selected table
	    for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
		    MirrorPairInfo mpitmp = (MirrorPairInfo)_selectedTableModel.getItemData(i);
		    if (mpitmp.equals(mpi)) {
			    _selectedTableModel.removeRow(i);
                            break;
		    }
	    }
    }

    // refreshes the mirror name in both tables when the mirror changes
    protected void _update_mirrorChangeObserver(INaviObject sender) {

	// check the name and update appropriately
        JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sender, null);
	String mirrorWWN = "";
	String mirrorName = "";
	try {
	    mirrorWWN = mirror.MirrorWWN();
	    mirrorName = mirror.Name();
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_update_mirrorChangeObserver", "BaseGroupPanel");
	}
	
	// find this mirror in the tables and update the name
	
	// _availableTableModel
	for (int i = 0; i < _availableTableModel.getRowCount(); i++) {
	    // Every row of the mirror, one per secondary image, gets the new name in column 0, while
	    // column 1 keeps the remote name.
	    MirrorPairInfo mpi = (MirrorPairInfo)_availableTableModel.getItemData(i);
	    String tmirrorWWN = mpi.getMirrorWWN();
	    if (mirrorWWN.equals(tmirrorWWN)) {
		_availableTableModel.setValueAt(mirrorName, i, 0);
	    }
	}
	
	// _selectedTableModel
	for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
	    MirrorPairInfo mpi = (MirrorPairInfo)_selectedTableModel.getItemData(i);
	    String tmirrorWWN = mpi.getMirrorWWN();
	    if (mirrorWWN.equals(tmirrorWWN)) {
		_selectedTableModel.setValueAt(mirrorName, i, 0);
	    }
	}
    }	
    
    /**
     * Used when the passed group's role is not primary. It disables both tables, the add/remove
     * clicks, the parameter controls of the panel chosen by _isPMGroup, the description and the
     * name, leaving the group view-only.
     */
    protected void _setGroupControlsForNonPrimary() {
	
	// disable the table row selection
	_availableTable.setEnabled(false);
	_selectedTable.setEnabled(false);
	selectionPanel.setIgnoreSelectionMouseClick(true);
	
	
	// gray out all of the group parameters
	if (_isPMGroup) {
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
	
	// gray out description
	jDescriptionField.setEnabled(false);
	
	// gray out group name
	jGroupNameField.setEnabled(false);
    }
	
    /**
     * Reverses _setGroupControlsForNonPrimary except for the group name field, which stays as it
     * was.
     */
    protected void _setGroupControlsForPrimary() {
	// enable the table row selection
	_availableTable.setEnabled(true);
	_selectedTable.setEnabled(true);
	selectionPanel.setIgnoreSelectionMouseClick(false);
	
	
	// enable all of the group parameters
	if (_isPMGroup) {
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
	
	// enable description
	jDescriptionField.setEnabled(true);
	
    }
        		
    // refresh the group controls from the changed group
    protected void _update_groupChangeObserver(INaviObject sender) {

	// Refreshes name, ID, state and condition every time. Description and schedule settings are
	// copied only while the dialog is unmodified, so edits in progress are kept. Sync rate,
	// recovery policy and role are read from _passedGroup rather than from sender. Any exception
	// is logged and skips the rest, including the role update.
	JNavi_MirrorGroup group = JNavi_MirrorGroupFactory.Create(sender, null);

        try {

            // jGroupNameField
            String gname = group.Name();
            jGroupNameField.setText(gname);

	    // jGroupIDData
	    String gid = group.GroupID();
	    jGroupIDData.setText(gid);

	    // jGroupStateData
	    long gstate = group.GroupState();
	    // State and condition codes are narrowed to int and turned into text by the utility.
	    jGroupStateData.setText(_utility.GroupStateAsString((int)gstate));

	    // jGroupConditionData
	    long gcond = group.GroupCondition();
	    jGroupConditionData.setText(_utility.GroupConditionAsString((int)gcond));
	    
	    if (!_parent.isModified()) {

		// jDescriptionField
		String gdesc = group.Description();
		jDescriptionField.setText(gdesc);
	    }


	    if (!_parent.isModified()) {
		if (_isPMGroup) {
		    JNavi_PMGroup pmgroup  = (JNavi_PMGroup)group;

		    // sync rate: 2 = high, 1 = medium, 0 = low
                    int psyncrate = (int)((JNavi_PMGroup)_passedGroup).SyncRate();
		    if (psyncrate == 2) {
			_periodicParametersPanel.getHighButton().setSelected(true);
		    } else if (psyncrate == 1){
			_periodicParametersPanel.getMediumButton().setSelected(true);
		    } else if (psyncrate == 0){
			_periodicParametersPanel.getLowButton().setSelected(true);
		    } else {
                        JNfxLog.ERROR("Got invalid sync rate -- defaulting to high", "GroupPropertiesPanel");
                        _periodicParametersPanel.getHighButton().setSelected(true);

                    }

		    // policy: 1 = automatic, 2 = manual
		    int ppolicy = (int)_passedGroup.RecoveryPolicy();
		    // A policy other than 1 or 2 leaves both buttons as they were.
		    if (ppolicy == 1){
			_periodicParametersPanel.getAutoButton().setSelected(true);
		    } else if (ppolicy == 2) {
			_periodicParametersPanel.getManualButton().setSelected(true);
		    }
		    
		    // schedule type
		    String[] scheduleTypes = pmgroup.UpdateScheduleTypes();
		    String[] updatePeriods = pmgroup.UpdatePeriods();

                    // The count is the shorter array's length, so mismatched arrays never index
                    // past either end; a null array leaves it at 0 and nothing changes. For
                    // example, 3 types and 2 periods give 2, which the cap below lowers to 1.
                    int numItems = 0;
 		    
                    if (scheduleTypes != null && updatePeriods != null)
                    {
		    if (scheduleTypes.length < updatePeriods.length)
			numItems = scheduleTypes.length;
		    else 
			numItems = updatePeriods.length;
                    }
               
                    // only the first schedule entry is applied
                    if (numItems > 1)
                        numItems = 1;
                    
                    // schedule types: 4 = manual, 1 = begin last, 0 = end last
                    for (int i=0; i< numItems; i++) {
			// Each branch selects one schedule radio button and then runs the panel's own checkbox
			// handler, as a click would. A type other than 4, 1 or 0 changes nothing. A
			// non-numeric entry throws and is caught by the outer handler.
			if (Integer.parseInt(scheduleTypes[i]) == 4) {

			    _periodicParametersPanel.manual.setSelected(true);
			    _periodicParametersPanel.jCheckBox_actionPerformed(null);

			} else if (Integer.parseInt(scheduleTypes[i]) == 1) {

			    // convert seconds to minutes
			    _periodicParametersPanel.beginLast.setSelected(true);
			    // Integer division truncates: a period of 900 seconds shows 15, and 90 shows 1.
			    String stminutes = Integer.toString(Integer.parseInt(updatePeriods[i])/60);
			    _periodicParametersPanel.beginLastField.setText(stminutes);
			    _periodicParametersPanel.jCheckBox_actionPerformed(null);

			} else if(Integer.parseInt(scheduleTypes[i]) == 0){

			    _periodicParametersPanel.endLast.setSelected(true);
			    String stminutes = Integer.toString(Integer.parseInt(updatePeriods[i])/60);
			    _periodicParametersPanel.endLastField.setText(stminutes);
			    _periodicParametersPanel.jCheckBox_actionPerformed(null);

			}
		    }

		}
	    }
		
	    // jGroupRoleData
	    if (_utility.isGroupPrimary(_passedGroup)) {
		// The role decides whether the controls filled above stay editable.
		jGroupRoleData.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPROLE_PRIMARY"));
		_setGroupControlsForPrimary();
	    } else {
		jGroupRoleData.setText(_rscMgr.getString("GROUPPROPERTIES_GROUPROLE_SECONDARY"));
		_setGroupControlsForNonPrimary();
	    }
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_update_groupChangeObserver", "BaseGroupPanel");    
	}
    }
	    	
    /**
     * Looks up the member's group ID through the feature from its mirror, image and LU WWNs and
     * acts only when it equals the passed group's ID, so it needs both _mirrorFeature and
     * _passedGroup. A member whose pair is stored moves from the available table to the selected
     * table. Otherwise a placeholder row built from the member's WWNs goes into the selected
     * table.
     */
    protected void _update_groupMemberEnterObserver(INaviObject sender, INaviObject objIc) {
	JNavi_MirrorGroupMember member = JNavi_MirrorGroupMemberFactory.Create(objIc, null);
	
	try {
	    JNavi_MirrorFeature mirrorFeature = _mirrorFeature;
	    String memberGroupID = "";
	    memberGroupID =  mirrorFeature.GetGroupIDByMemberInfo(member.MirrorWWN(), member.ImageWWN(), member.luWWN());
	    
	    if (memberGroupID.equals(_passedGroup.GroupID())) {
		// if this is ours, get the MirrorPairInfo, add it to _selected
		// and remove it from _available
		
		MirrorPairInfo mpinfo = null;
		// Stops at the first stored pair with the same mirror and image WWN; the LU WWN is not
		// compared here.
		for (Iterator gitr = _mirrorPairInfoVector.iterator(); mpinfo == null && gitr.hasNext();) {
		    MirrorPairInfo tmpi = (MirrorPairInfo)gitr.next();
		    String tmirrorWWN = tmpi.getMirrorWWN();
		    String timageWWN = tmpi.getImageWWN();
		    if (member.MirrorWWN().equals(tmirrorWWN) && member.ImageWWN().equals(timageWWN)) {
			mpinfo = tmpi;
		    }
		}
		
		if (null != mpinfo) {
		    _addMirrorToList(mpinfo, _selectedTableModel);
		    _removeMirrorFromList(mpinfo, _availableTableModel);		    
		} else {
		    _addMirrorToList(member, _selectedTableModel);
		}
	    }
	} catch (Exception e) {    
	    BaseViewUtility.logException(e, "_update_groupMemberEnterObserver", "BaseGroupPanel");    
	}
	
    }
    
    /**
     * Removes the first selected row, and every _memberVector entry, whose mirror, LU and image
     * WWNs all match the leaving member. A failed read of the member is logged and the scans still
     * run. The pair is not put back into the available table here.
     */
    protected void _update_groupMemberLeaveObserver(INaviObject sender, INaviObject objIc) {
	JNavi_MirrorGroupMember member = JNavi_MirrorGroupMemberFactory.Create(objIc, null);

        String memberMirrorWWN = "";
	String memberImageWWN = "";
	String memberLuWWN = "";
	
	try {
	    memberMirrorWWN = member.MirrorWWN();
	    memberImageWWN =  member.ImageWWN();
	    memberLuWWN = member.luWWN();
        } catch (Exception e) {
            BaseViewUtility.logException(e, "_update_groupMemberLeaveObserver", "BaseGroupPanel");    
        }

	
	    // cycle through table and remove items that match this
	    for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
		MirrorPairInfo mpi = (MirrorPairInfo)_selectedTableModel.getItemData(i);
		String tmpWWN = mpi.getMirrorWWN();
		String tmiwwn = mpi.getLocalLUWWN();
		String timage = mpi.getImageWWN();
		if (memberMirrorWWN.equals(tmpWWN) && memberLuWWN.equals(tmiwwn) &&
		    memberImageWWN.equals(timage)) {
		    _selectedTableModel.removeRow(i);
                    break;
		}	    
	    }
	    
	    // cycle through members and remove this member from its vector
	    for (Iterator itr = _memberVector.iterator(); itr.hasNext();) {
		JNavi_MirrorGroupMember tmember = (JNavi_MirrorGroupMember)itr.next();
		try {
		    String tmpWWN = tmember.MirrorWWN();
		    String tmiwwn = tmember.luWWN();
		    String timage = tmember.ImageWWN();
		    if (memberMirrorWWN.equals(tmpWWN) && memberLuWWN.equals(tmiwwn) &&
			memberImageWWN.equals(timage)) {
			itr.remove();
		    }
		} catch (Exception e2) {
		    BaseViewUtility.logException(e2, "_update_groupMemberLeaveObserver", "BaseGroupPanel");    	    
		}
	    }
    }
        
    /**
     * Reacts to an OwnerGroupID change on a mirror. Any value other than the fixed one compared
     * below removes the mirror's rows from the available table. That fixed value instead rebuilds
     * the mirror's vector entries through the subclass hook and offers its pairs to the available
     * table again. If the property cannot be read, the ID stays empty and the remove branch runs.
     */
    protected void _update_mirrorOwnerGroupChanged(INaviObject sender) {
        String ownerGroupID = "";
	try {
	    ownerGroupID = sender.getPropertyByName("OwnerGroupID").getValue().getAsString();
	} catch (Exception e) {
	    BaseViewUtility.logException(e, "_update_mirrorOwnerGroupChanged", "BaseGroupPanel");    	
	}

        if (false == ownerGroupID.equals( "00:00:00:00:00:00:00:00:00:00:00:00" )) {

            // remove the mirror of interest
            JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sender, null);
                
            _removeMirrorFromList(mirror, _availableTableModel);
        }
        // handle "00:00:00:00:00:00:00:00:00:00:00:00"
        else {

            // this will add all mirror pairs for this mirror to the vectors
            JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(sender, null);
            // Removing first means the hook starts from no entries for this mirror.
            _removeMirrorFromAllVectors(mirror);
            _addMirrorToAllVectors(mirror);
                    
            // populate the available table with any mirrors that should now 
            // appear there based on this mirror's OwnerGroupID change
            _populateAvailableTable(mirror);
        }
    }
        
    //  Data Structures required for Create/View Group Panels
    protected class GroupInfo {
	/**
	 * Wraps one mirror group with an optional change observer, which _clearGroupInfoVector
	 * deregisters when it is set.
	 */
	protected JNavi_MirrorGroup _group;
	protected CIMObserverProperty _obsChange;
	GroupInfo(JNavi_MirrorGroup group) {
	    _group = group;
	    _obsChange = null;
	}
	public JNavi_MirrorGroup getGroup() { return _group; }
	/**
	 * Returns null if the name cannot be read.
	 */
	public String toString() {
	    String name = null;
	    try {
		name = _group.Name();
	    } catch (Exception e) {
		BaseViewUtility.logException(e, "GroupInfo.toString", "BaseGroupPanel");    
	    }
	    return name;
	}
	/**
	 * Groups are equal when their GroupID values are equal, compared null-safely through
	 * Objects.equals. A non-GroupInfo argument or a failed read is logged and gives false.
	 */
	public boolean equals(Object obj) {
	    boolean equal = false;
	    try {
		GroupInfo info = (GroupInfo)obj;
		if (Objects.equals(this._group.GroupID(), info._group.GroupID())) {
		    equal = true;
		}
	    } catch (Exception e) {
		BaseViewUtility.logException(e, "GroupInfo.equals", "BaseGroupPanel");    	
		equal = false;
	    }
	    return equal;
	}
    }

    // subclass of MirrorPairInfo used for the _mirrorInfoVector entries
    protected class MirrorInfo extends MirrorPairInfo {
	/**
	 * Set by _registerMirrorObservers and removed by _deregisterMirrorObservers; each stays null
	 * until registered.
	 */
	protected CIMObserverProperty _obsChange = null;
	protected CIMObserverProperty _enterObserver = null;
	protected CIMObserverProperty _leaveObserver = null;
        protected CIMObserverProperty _GrpChgProp;


	MirrorInfo(JNavi_MirrorSource mirror) {
	    // With a null subsystem WWN, the base constructor finds the source WWN unequal to it, so
	    // primaryIsLocal is false and the remote array WWN becomes the source image's WWN.
	    super(null, mirror, null);
	}

	MirrorInfo(String subsystemWWN, JNavi_MirrorSource mirror) {
	    super(subsystemWWN,  mirror, null);
	}

	public JNavi_MirrorSource getMirror() { return _mirror;}
	public String toString() {
	    String name = null;
	    try {
		name = _mirror.Name();
	    } catch (Exception e) {
		BaseViewUtility.logException(e, "mirrorinfo.toString", "BaseGroupPanel");
	    }
	    return name;
	}
		    
	/**
	 * Compares only mirror WWNs, so one MirrorInfo stands for every pair of its mirror; any read
	 * failure gives false.
	 */
	public boolean equals(Object obj) {
	    boolean equal = false;
	    MirrorPairInfo mpi = (MirrorPairInfo)obj;
	    try {
		String amirrorWWN = this._mirror.MirrorWWN();
		String bmirrorWWN = mpi._mirror.MirrorWWN();
		if (amirrorWWN.equals(bmirrorWWN)) {
		    equal = true;
		}
	    } catch (Exception e) {
		equal = false;
		JNfxLog.ERROR("Unable to get mirror/image WWN in equals() of MirrorInfo", "BaseGroupPanel");
	    }
	    return equal;
	}
    }

    /**
     * Describes one mirror, seen from the local subsystem and paired with one secondary image:
     * which side is local, the local LU, the remote array and the image WWN. It is the row item of
     * both tables and the element of _mirrorPairInfoVector.
     */
    protected class MirrorPairInfo {
	protected JNavi_MirrorSource _mirror;
	protected JNavi_SecondaryMirrorImage _secondaryImage;
	private String _mirrorWWN;
	private String _imageWWN;
	private String _name;
	private String _localLUWWN;
	private String _remoteArrayWWN;
	/**
	 * _inTable is set by _addMirrorToList. _inGroup is true after the WWN constructor and false
	 * after the object constructor, and setInGroup can change it.
	 */
	protected boolean _inTable;
	private boolean _inGroup;
	private boolean _primaryIsLocal;
	private String _localSubSystemWWN;

	// try to create a mirror pair using all data since not all mirrors
	// may be loaded
	MirrorPairInfo(String localSubsystemWWN, String mirrorWWN, String imageWWN, String localLUWWN, String name, boolean inGroup) {
	    // Used when a member's mirror object is unavailable. There are no objects and no remote
	    // array, and primaryIsLocal stays false, so equals compares the mirror, image and LU WWNs
	    // instead.
	    _localSubSystemWWN = localSubsystemWWN;
	    _localLUWWN = localLUWWN;
	    _inGroup = inGroup;
	    _imageWWN = imageWWN;
	    _mirrorWWN = mirrorWWN;
	    _name = name;
	}
	
	MirrorPairInfo(String localSubSystemWWN, JNavi_MirrorSource mirror, JNavi_SecondaryMirrorImage secondary) {
	    // Derives every WWN from the mirror. If the source image is not on the local subsystem,
	    // the local LU comes from the secondary on the local subsystem and the remote array is the
	    // source. Otherwise the local LU is the mirror's own LU and the remote array is the given
	    // secondary's WWN.
	    _mirror = mirror;
	    _secondaryImage = secondary;
	    _localSubSystemWWN = localSubSystemWWN;

            String propertyName = null;
	    try {		
		String primaryWWN = _mirror.SourceImageWWN();
		_mirrorWWN = _mirror.MirrorWWN();
		if (!primaryWWN.equals(localSubSystemWWN)) {
		    // the local subsystem holds a secondary image
		    _primaryIsLocal = false;
		    JNavi_SecondaryMirrorImage[] secImages = _mirror.Navi_MirrorSourceHasSecondary(null);
		    // Stops at the first secondary on the local subsystem; if none matches, the local LU
		    // WWN stays null.
		    for (int i = 0; i< secImages.length; i++) {
			String tmpWWN = secImages[i].ImageWWN();
			if (tmpWWN.equals(localSubSystemWWN)) {
                            // this should only have one property
                            propertyName = "WWN";
                            String[] properties = new String[1];
                            properties[0] = propertyName;
			    _localLUWWN = secImages[i].Navi_SecondaryHasLUs(properties)[0].WWN();
			    break;
			}
		    }
		    _remoteArrayWWN = primaryWWN;
		} else {
		    propertyName = "WWN";
		    String[] properties = new String[1];
		    properties[0] = propertyName;
		    _localLUWWN = _mirror.Navi_MirrorSourceHasLUs(properties)[0].WWN();
		    _primaryIsLocal = true;
		    if (_secondaryImage != null) {
			_remoteArrayWWN = _secondaryImage.ImageWWN();
		    } else {
			_remoteArrayWWN = null;
		    }
		}

		// set the image WWN in case the secondary of interest is not
		// the second of the array; this means the user selected the primary
		if (_secondaryImage != null) {
		    _imageWWN = _secondaryImage.ImageWWN();

		    // if imageWWN == localSubSystemWWN, then this is the primary
		    // and we need to reset the imageWWN to be that of the
		    // second element containing THE secondary
		    if (_imageWWN.equals(_localSubSystemWWN)) {
			// For example, from the secondary side with local L, source P and the entered
			// secondary on L, imageWWN starts as L and is replaced by P, the same value as the
			// remote array.
			_imageWWN = _remoteArrayWWN;
		    }
		}		
		
	    } catch (Exception e) {
		// A failed read is logged and the fields not yet assigned stay null.
		BaseViewUtility.logException(e, "MirrorPairInfo.MirrorPairInfo", "BaseGroupPanel");
	    }
	    // The flags are reset after the try, so they hold even when reading the mirror failed.
	    _inTable = false;
	    _inGroup = false;
	}
	
	public String getMirrorWWN() { return _mirrorWWN;}
	public String getImageWWN() { return _imageWWN; }
	public String getLocalLUWWN() { return _localLUWWN; }
	public String getRemoteArrayWWN() { return _remoteArrayWWN; }	
	public JNavi_MirrorSource getMirror() { return _mirror; }
	/**
	 * Returns the live name from the mirror when there is one, else the name given to the WWN
	 * constructor; a failed read returns null.
	 */
	public String getName() { 
	    if (_mirror != null) {
		String name = null;
		try {
		    name = _mirror.Name();
		} catch (Exception e) {
		    BaseViewUtility.logException(e, "MirrorPairInfo.getName", "BaseGroupPanel");
		}
		return name;
	    } else {
		return _name;
	    }
	}
	
	public JNavi_SecondaryMirrorImage getImage() { return _secondaryImage; }
	public boolean inTable() { return _inTable; }
	public boolean inGroup() { return _inGroup; }
	public void setInTable(boolean bool) { _inTable = bool; }
	public void setInGroup(boolean bool) { _inGroup = bool; }
	public boolean primaryIsLocal() { return _primaryIsLocal; }	
	
	public String toString() {
	    String name = null;
	    try {
		name = _mirror.Name();
	    } catch (Exception e) {
		BaseViewUtility.logException(e, "MirrorPairInfo.toString", "BaseGroupPanel");
	    }
	    return name;
	}
		    
	public boolean equals(Object obj) {
	    // Starts as equal. With mirror objects on both sides, the mirror WWNs must match, and
	    // image WWNs are compared only when both pairs carry a secondary, so a pair without one
	    // equals every pair of its mirror. Otherwise the stored mirror, image and LU WWNs must all
	    // match. Any exception, including a non-MirrorPairInfo argument, gives false.
	    boolean equal = true;
	    try {
		MirrorPairInfo mpi = (MirrorPairInfo)obj;
		if (_mirror != null && mpi._mirror != null) {

                    if ( _mirror.MirrorWWN().equals(mpi._mirror.MirrorWWN()) == false ) {
                        equal = false;
                    }
                    else {
                        if( (_secondaryImage != null) && (mpi._secondaryImage != null) ) {
                            if( _secondaryImage.ImageWWN().equals(mpi._secondaryImage.ImageWWN()) == false ) {
                                equal = false;
                            }
                        }
                    }
		} else {
		    if (_mirrorWWN.equals(mpi.getMirrorWWN()) &&
			_imageWWN.equals(mpi.getImageWWN()) &&
			_localLUWWN.equals(mpi.getLocalLUWWN())) {
			equal = true;
		    } else {
			equal = false;
		    }
		}
	    } catch (Exception e) {
		equal = false;
		JNfxLog.ERROR("Unable to get mirror/image WWN in equals() of MirrorPairInfo", "BaseGroupPanel");
	    }
	    return equal;
	}
    }

    /**
     * Guards moves between the tables: firePreChange decides whether a move may go ahead, and
     * fireChange prunes the available table afterwards.
     */
    protected class SelectionPanelListener implements JNfxSelectionPanelListener {
	// dir: 0 = add, 1 = remove
	public boolean firePreChange(int dir) { 
	    boolean bContinue = true;

	    // Any attempted move marks the dialog modified, even one that is then refused.
	    _parent.setModifiedFlag(true);

	    // when adding
	    if (dir == 0) {
	    	// get the number of selected items
		int numberSelected = 0;
		int maxMirrorsinaGroup;
		try {
		    // Falls back to 16 when the feature cannot report its limit.
		    maxMirrorsinaGroup = (int)_mirrorFeature.MaxNumberOfMirrorsPerGroup();
		} catch (Exception e) {
		    maxMirrorsinaGroup = 16; 
		    JNfxLog.ERROR("Unable to get max mirrors per group", "BaseGroupPanel -- SelectionPanelListener()");
		}
		// Counts the rows already selected plus the rows about to be added. For example, with a
		// limit of 16, 14 selected and 3 highlighted make 17, so the move is refused and the limit
		// is shown in the message.
		if (_selectedTableModel.getRowCount() + _availableTable.getSelectedRowCount() > maxMirrorsinaGroup) {
		    String tmpMsg = _rscMgr.getString("GROUP_ERROR_TOO_MANY_MIRRORS_SELECTED");
            MessageFormat formatter = new MessageFormat(tmpMsg);
            Integer _maxMirrors = new Integer(maxMirrorsinaGroup);
            Object[] args = new Object[1];
            args[0] = _maxMirrors;
		    String msg = formatter.format(args);
                    JNfxMessageBox.showErrorMessage(msg, _dialogTitle);
		    bContinue = false;
		}
		
		// check that user has only picked mirrors from one remote subsystem
		else if (_selectedMultipleRemoteArrays()) {
		    JNfxMessageBox.showErrorMessage(_rscMgr.getString("GROUP_ERROR_MULTIPLE_REMOTE_ARRAYS"), _dialogTitle);
		    bContinue = false;
		} else {
		
		    // disable the filterBy combo box
			_filterByCombo.setEnabled(false);
			// From the first accepted add onward, the image filter is locked and fireChange
			// removes available rows for other remote arrays.
			_bfilteronChange = true;
			
			// if there is no remote array WWN, then set it based on the 
			// first item selected
			if (_selectedRemoteArrayWWN.equals("")) {
			    // The first highlighted row fixes the remote array that the available table is
			    // narrowed to.
			    int[] rows = _availableTable.getSelectedRows();
			    
			    // if we have an item that we are adding to the _selected list
			    if (rows != null && rows.length > 0) {
				// get the remoteArrayWWN
				MirrorPairInfo mi = (MirrorPairInfo)_availableTableModel.getItemData(rows[0]);
				_selectedRemoteArrayWWN = mi.getRemoteArrayWWN();
			    }
			}
		}
	    } else {
		
		// all items are selected in the selected table
		if (_selectedTable.getSelectedRowCount() == _selectedTable.getRowCount()) {
		    // Removing every selected row unlocks the filter and forgets the chosen remote array.
		    // It then refills the available table from the vector, skipping pairs equal to a
		    // selected row at that moment. Removing only some rows keeps the lock.
		    _bfilteronChange = false;
		    
			_filterByCombo.setEnabled(true);
			_selectedRemoteArrayWWN = "";
			
			// refill the _available table from the mirror pair vector
			Iterator itr = _mirrorPairInfoVector.iterator();
			while (itr.hasNext()) {
			    MirrorPairInfo mpi = (MirrorPairInfo)itr.next();
			    boolean alreadyInSelected = false;

			    // add the mirror pair to the available table
			    // if it isn't already in the selected one
			    for (int i=0; !alreadyInSelected && 
                                    i<_selectedTableModel.getRowCount(); i++) {
				MirrorPairInfo mpitmp = (MirrorPairInfo)_selectedTableModel.getItemData(i);
				if (mpitmp.equals(mpi)) {
                                    alreadyInSelected = true;
                                }
			    }
			    if (!alreadyInSelected) {
				_populateAvailableTable(mpi);
			    }
			}
		}
	    }
	    
	    // if we're removing from an existing group, we need to check more
            if (null != _passedGroup) {

                try {

                    // when removing from a scrambled group, check whether
                    // any selected item is a MirrorInfo
                    if (dir == 1 &&
                        _utility.isGroupScrambled(_passedGroup)) {
		
                        int tmpFlag = 0;
            int[] rows = _selectedTable.getSelectedRows();
                        
            if (rows != null && rows.length > 0) {
	    
                            for (int i = 0; i < rows.length; i++) {
                                Object obj = _selectedTableModel.getItemData(rows[i]);
                                if (obj instanceof MirrorInfo) {
                                    tmpFlag = 1;
                                    break;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    BaseViewUtility.logException(e, "firePreChange", "SelectionPanelListener");    
                }
            }
	    return bContinue;
	}

	public void fireChange() {
	    
	    // Runs after each move and does nothing until an add has set the lock. The walk goes from
	    // the last row down so a removal does not shift rows still to be checked, and a row with a
	    // null remote WWN is dropped too.
	    if (_bfilteronChange) {
		// drop rows whose remote array differs from the selected one
		for (int i = _availableTableModel.getRowCount()-1; i >= 0 ; i--) {
		    MirrorPairInfo mpi = (MirrorPairInfo)_availableTableModel.getItemData(i);
		    String rawid = mpi.getRemoteArrayWWN();
		    if (!_selectedRemoteArrayWWN.equals(rawid)) {
			_availableTableModel.removeRow(i);
		    }
		}
	    }
	}
    }
    
    /**
     * Pairs an update type code with a text value that defaults to empty; two UpdateInfo objects
     * are equal when both parts match.
     */
    protected class UpdateInfo {
	private int _updateType;
	private String _updateValue;
	UpdateInfo(int updateType) {
	    _updateType = updateType;
	    _updateValue = "";
	}
	UpdateInfo(int updateType, String updateValue) {
	    _updateType = updateType;
	    _updateValue = updateValue;
	}
	public int getUpdateType() { return _updateType; }
	public String getUpdateValue() { return _updateValue;}
	public boolean equals(Object obj) {
	    boolean equal = false;
	    UpdateInfo info = (UpdateInfo)obj;
	    if (this._updateType == info._updateType &&
		this._updateValue.equals(info._updateValue)) {
		equal = true;
	    }
	    return equal;
	}
    }
}
