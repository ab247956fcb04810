package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.ThinLunFolderSelectionFilter;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own network observer (update), as the view filter and cell source for the folder
 * selection tree (pass, getFilteredObjects, getValueAt) and as that panel's selection listener
 * (firePreChange, fireChange, isPageDirty, validateField).
 */
public class AddSecondaryPanel extends JNfxPanel
    implements INaviObserver, IViewFilter, JNfxSelectionPanelListener
{
	
	/**
	 * Owning dialog; its modified flag is set after applyChanges and on every selection change,
	 * and isPageDirty reads it back.
	 */
	private JNfxDialog _parent = null;
    /**
     * Local subsystem that holds the mirror; its sync or periodic mirror feature decides which
     * image types can still be added, and it is polled after a successful add.
     */
    private JEV_Subsystem _passedSubsystem = null;
    /**
     * Mirror that receives the new secondary image; its name fills the label and the messages, and
     * its WWN is passed to CanAddImage.
     */
    private JNavi_MirrorSource _passedMirror =  null;
    private JNaviClone_CloneFeature _cloneFeature = null;	
    private JNaviSnap_SnapViewFeature _snapViewFeature = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * True while _populateStorageCombo is refilling the combo, so the action events that addItem
     * and removeAllItems fire are ignored by onRequest and onReceived.
     */
    private boolean _bPopulatingStorageCombo = false;
    /**
     * Combo entry whose tree and LUN list are currently shown; onRequest and onReceived compare
     * the selection against it by reference and skip all work when it has not changed.
     */
    private SubsystemItemInfo _lastSubsystemItemSelected = null;
    // flag to indicate that a subsystem was eliminated from the subsystem list
    // because the master lun is thin and the eliminated subsystem does not
    // support thin luns.
    private boolean _bEliminatedSubsystem = false;
    
    // change observers
    private CIMObserverProperty _mirrorObserver = null;
    /**
     * The four _selectedRemoteSubsystem observers are the creation and deletion watchers used when
     * the remote cimom is older than 6.7.0; at most one subsystem owns them at a time because each
     * field holds a single registration.
     */
    private CIMObserverProperty _selectedRemoteSubsystemAddLunObserver = null;
    private CIMObserverProperty _selectedRemoteSubsystemRemoveLunObserver = null;
    private CIMObserverProperty _selectedRemoteSubsystemAddMetaLunObserver = null;
    private CIMObserverProperty _selectedRemoteSubsystemRemoveMetaLunObserver = null;
    /**
     * Enter/leave relationship observers on the remote mirror feature, used for cimoms at 6.7.0 or
     * later; update matches events against them to refresh the LUN list.
     */
    CIMObserverProperty _lunAdditionObserver = null;
    CIMObserverProperty _lunRemovalObserver = null;

    /**
     * Helper for back-end lookups (master LUN, master and parent subsystems, feature access, LUN
     * list population and polling).
     */
    private BaseViewUtility _utility = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    // layout
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel4 = new JPanel();
    TitledBorder titledBorder1;
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel _advancedPropPanel = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    ButtonGroup SyncRateGroup = new ButtonGroup();
    TitledBorder titledBorder5;
    ButtonGroup RecoveryPolicyGroup = new ButtonGroup();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    JCheckBox jInitialSyncRequired = new JCheckBox();
    /**
     * Full subsystem list handed to setObjects; the utility uses it to resolve master subsystems
     * and master mirror instances and to build the LUN list.
     */
    private JEV_Subsystem[] _subsystemList = null;
    // bytes per block 512
    private static final double BYTES_PER_BLOCK = 512.0;
    // bytes in GB
    private static final double BYTES_PER_GB = (1024.0*1024.0*1024.0);
    BorderLayout borderLayout8 = new BorderLayout();
    GridLayout gridLayout3 = new GridLayout();
    JLabel jLabel1 = new JLabel();
    GridLayout gridLayout4 = new GridLayout();
    JLabel jMirrorName = new JLabel();
    JLabel jOwnerSP = new JLabel();
    JLabel jLabelOwnerSP = new JLabel();
    BorderLayout borderLayout9 = new BorderLayout();
    JComboBox jSecondaryStorageSystemCombo = new JComboBox();
    JPanel jPanel11 = new JPanel();
    /**
     * Raw LUN array from the last population, before prefiltering; null when the remote system
     * returned no LUNs, which triggers the empty-list message.
     */
    private JEV_LU[] _lunArray = null;
    /**
     * Candidate remote systems; it is rebuilt from the combo contents when a system is dropped for
     * lacking thin support, so entry 0 matches the combo's first item.
     */
    private JEV_Subsystem[] _possibleSubsystems = null;
    // tabbed parameters
    SyncMirrorSecondaryImagePropPanel _syncParametersPanel = null;
    PeriodicMirrorSecondaryImagePropPanel _periodicParametersPanel = null;
    /**
     * Points at whichever of the sync or periodic panels is active; the recovery policy, sync rate
     * and initialize calls go through it.
     */
    BaseMirrorSecondaryImagePropPanel _baseParametersPanel = null;
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Chooses sync (1) or periodic (2) behaviour; other values build no parameter panel and make
     * the add and driver steps do nothing.
     */
    private int _mirrorType = 0;
    private int _currentOwnerSP = 0;
    /**
     * Master LUN of the mirror, looked up in _initializeControls; its owner SP fills the owner
     * label and a thin master filters out remote systems without thin support.
     */
    private JEV_LU _masterLunObject = null;
    FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();
    /**
     * LUNs that survived _preFilterLUNList; pass and getFilteredObjects read it, so it decides
     * which LUNs the tree can show.
     */
    private java.util.Vector _compareLuns = new java.util.Vector();
    
    private IFxCoreLogger _logger = null;
    
    /**
     * Recomputed from the remote mirror feature on each _populateLUNList call and used to decide
     * the thin warning and the thin LUN folder filter.
     */
    private boolean _bThinSupport = true; // THIN Luns are supported
  	/**
  	 * Builds the widget tree right away; any exception from building is only logged, so
  	 * construction never fails but the panel may be left half built.
  	 */
  	public AddSecondaryPanel(JNfxDialog parent, BaseViewUtility utility, int mirrorType)
    {
        try
        {
            _parent = parent;
            _utility = utility;
            _mirrorType = mirrorType;
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            // jbInit needs _mirrorType already set because it ends by creating the matching
            // parameter panel.
            jbInit();
        }
        catch (Exception e)
        {
            _handleException(e);
        }
    }


    /**
     * Lays out a north strip (three labels in jPanel3 on the west, three values in jPanel2 in the
     * centre) above a bordered centre area holding the LUN selection panel and, below it, the
     * advanced parameters panel.
     */
    void jbInit()
        throws Exception
    {
    	// load resources
        _rscMgr = 
            new JNfxResourceManager("AddSecondary");

        // titled borders
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("ASI_STR_SECONDARY_STORAGE"));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("ASI_STR_ADVANCED_PARAMS"));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("ASI_STR_SYNC_RATE"));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("ASI_STR_RECOVERY_POLICY"));
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(gridLayout4);
        jLabel2.setText(_rscMgr.getString("REMOTE_MIRROR_NAME"));
        jLabelOwnerSP.setText(_rscMgr.getString("ASI_STR_SP_OWNER_COLON"));
        jPanel3.setLayout(gridLayout3);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel4.setBorder(titledBorder1);
        jPanel4.setLayout(borderLayout5);
        _advancedPropPanel.setBorder(titledBorder3);
        _advancedPropPanel.setLayout(borderLayout7);
        // Initial synchronisation starts checked; clearing it makes _validateData show a warning
        // before the add goes ahead.
        jInitialSyncRequired.setSelected(true);
        jInitialSyncRequired.setText(_rscMgr.getString("INITIAL_SYNC_REQUIRED"));
        // The mnemonic is the first character of the resource string, so an empty string throws
        // here and the constructor only logs it.
        jInitialSyncRequired.setMnemonic(_rscMgr.getString("INITIAL_SYNC_REQUIRED_MNEMONIC").charAt(0));
        jPanel10.setLayout(borderLayout8);

        borderLayout1.setVgap(10);
        gridLayout3.setColumns(1);
        gridLayout3.setHgap(5);
        // Three rows, one each for the mirror name, the owner SP and the storage system combo,
        // matching gridLayout4 on the value side.
        gridLayout3.setRows(3);
        gridLayout3.setVgap(3);
        jLabel1.setText(_rscMgr.getString("SECONDARY_STORAGE_SYSTEM"));
        gridLayout4.setColumns(1);
        gridLayout4.setHgap(5);
        gridLayout4.setRows(3);
        gridLayout4.setVgap(3);
        // Fires for user selections and also when items are added to or removed from the combo in
        // code, which is why the handler checks _bPopulatingStorageCombo.
        jSecondaryStorageSystemCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent event)
            {
                jSecondaryStorageSystemCombo_actionPerformed(event);
            }
        });
        jPanel11.setLayout(borderLayout9);
        this.add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jMirrorName, null);
        jPanel2.add(jOwnerSP, null);
        jPanel2.add(jPanel11, null);
        // Combo sits on the west of its own BorderLayout panel so it keeps its preferred width
        // instead of filling the grid cell.
        jPanel11.add(jSecondaryStorageSystemCombo, BorderLayout.WEST);
        jPanel1.add(jPanel3, BorderLayout.WEST);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jLabelOwnerSP, null);
        jPanel3.add(jLabel1, null);
        this.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(_advancedPropPanel, BorderLayout.SOUTH);
        _advancedPropPanel.add(jPanel10, BorderLayout.NORTH);
        jPanel10.add(jInitialSyncRequired, BorderLayout.NORTH);
        _selectablePanel.setPreferredSize(new Dimension(500, 200));
        // Single selection lets _getSelectedLunItemInfo and the confirmation text rely on element
        // 0 of the selected items.
        _selectablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _selectablePanel.setAvailableTableTitle(_rscMgr.getString("ASI_STR_SEL_SEC_MIRROR_IMG_LUN"));
        jPanel4.add(_selectablePanel, BorderLayout.NORTH);
        // Must run after _selectablePanel is configured because it registers this panel as its
        // selection listener.
        _setupAdvancedPanel();
    }
    
    /**
     * setup the proper advanced panel depending on the
     * mirror type
     */
    private void _setupAdvancedPanel()
    {
    	// Registers this panel as the selection listener, then adds the parameter panel matching
    	// _mirrorType.
    	_selectablePanel.setPanelSelectionListener(this);
        
        if (_mirrorType == 1) // synchronous mirror
        {
            _initSyncPanel();
        }
        else if (_mirrorType == 2) // periodic mirror
        {
            _initPeriodicPanel();
        }
    }

    
	/**
	 * Initialize the synchronous panel
	 */
    private void _initSyncPanel()
    {
    	// Created at most once, so calling this again only re-points _baseParametersPanel at the
    	// existing panel.
    	if (_syncParametersPanel == null)
		{
			_syncParametersPanel = new SyncMirrorSecondaryImagePropPanel(this);
			// hide the progress bar
	        _syncParametersPanel.getSyncLabel().setVisible(false);
	        _syncParametersPanel.getSyncLabel().setEnabled(false);
	        _syncParametersPanel.getSyncLabelValue().setVisible(false);
	        _syncParametersPanel.getSyncLabelValue().setEnabled(false);
	        _syncParametersPanel.getProgressBar().setVisible(false);
	        _syncParametersPanel.getProgressBar().setEnabled(false);
			_advancedPropPanel.add(_syncParametersPanel);
		}
        // set the base parameter panel
		_baseParametersPanel = _syncParametersPanel;
    }

    /**
     * Initialize the periodic panel
     */
    private void _initPeriodicPanel()
    {
    	// Created at most once and added to the advanced panel before the properties-only fields
    	// are hidden.
    	if (_periodicParametersPanel == null)
		{
    		_periodicParametersPanel = new PeriodicMirrorSecondaryImagePropPanel(this);
			_advancedPropPanel.add(_periodicParametersPanel);
			// hide the fields that do not apply to properties panel mode
			_periodicParametersPanel.getPropertiesOnlyPanel().setVisible(false);
			_periodicParametersPanel.getPropertiesOnlyPanel().setEnabled(false);
		}
    	// set the base parameter panel
        _baseParametersPanel = _periodicParametersPanel;
    }
    
    
    /**
     * The onRequest method executes on a background thread and sets up the
     * selection tree for the newly selected remote subsystem.
     */
    private void onRequest()
    {
		// Runs inside the worker's doInBackground: when the combo holds a new remote system it
		// drops the observers of the previously shown system, builds that system's folder tree
		// model, wraps it in a sorted model and hands it to the selection panel with this panel as
		// filter. _lastSubsystemItemSelected is left unchanged so onReceived sees the same change
		// afterwards.
		try
		{
			SubsystemItemInfo subsystemItemInfo = _getSelectedSubsystemItemInfo();
			if ( !_bPopulatingStorageCombo && subsystemItemInfo != null)
			{
				// Reference comparison: reselecting the same entry does nothing, while an entry
				// rebuilt by _updateRemoteSubsystems counts as new.
				if (subsystemItemInfo != _lastSubsystemItemSelected)
				{
					_deregisterRemoteSubsystemObserver(
						_lastSubsystemItemSelected);			
					// deregister the add/remove lun observer
					_deregisterAvaliableLUObservers(_lastSubsystemItemSelected._subsystem);
					
					INaviObject iNaviObject = subsystemItemInfo._subsystem.getNaviObject(); 
					
				// Populate the tree
				   JnfxPopulatedTreeModel populatedTreeModel =
						new FolderTreeTableXMLModel(iNaviObject).getPopulatedModel();
				   DefaultCoreSortedTreeModel filteredTreeModel = 
						   new DefaultCoreSortedTreeModel(populatedTreeModel);
				   // Passing this makes the selection panel call pass and getValueAt on this class
				   // to filter nodes and fill cells.
				   _selectablePanel.setObjectsWire(iNaviObject, filteredTreeModel, this);
				   _selectablePanel.setDefaultFilterEnabled(true); //always turn on with the default
				}
			}
		}
		catch ( Exception ex )
		{
			_handleException(ex);
		}
    }
    
    /**
     * The onReceived method executes on the event thread and populates the Table/tree
     */
    private void onReceived()
    {
    	// Runs in the worker's done method on the event thread after onRequest. It resets the
    	// table headers, repopulates the LUN list, records the new selection, re-registers the
    	// subsystem change observer, shows the empty-list message when needed and finally moves
    	// the LUN add/remove observers to the new system.
    	try
        {
			// populate the new LUN list
			SubsystemItemInfo subsystemItemInfo = _getSelectedSubsystemItemInfo();
			if ( !_bPopulatingStorageCombo && subsystemItemInfo != null )
			{
				if (subsystemItemInfo != _lastSubsystemItemSelected)
				{
					_initLUNList();
					_populateLUNList();
					// set the last item selected
					_lastSubsystemItemSelected = subsystemItemInfo;
					// setup the change observer for the selected remote subsystem
					_registerRemoteSubsystemObserver(subsystemItemInfo);
					// display message if the lunlist is empty, so user knows why lunlist is empty
					_displayEmptyLUNListMessage();
					// setup the lun add/remove observers only for the selected remote subsystem
					_registerAvaliableLUObservers(subsystemItemInfo._subsystem);
				}
			}
        }
        catch ( Exception ex )
        {
            _handleException(ex);
        }
    }

	/**
     * using the helper class to execute any possible communication
     * with the back end store in a background thread
     *
     * @param event the ActionEvent.
     */
    void jSecondaryStorageSystemCombo_actionPerformed(ActionEvent event)
    {
		// The background step (onRequest) always finishes before the event-thread step
		// (onReceived), so the tree model is in place before the LUN list is filled.
		FxCoreSwingWorker worker = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				onRequest();
				return null;
			}
			public void done()
			{
				onReceived();
			}
		};
		worker.execute();
    }

    /**
     * init the page with the passed objects
     */
    public void setObjects(JEV_Subsystem parentSubsystem,
                           JNavi_MirrorSource mirrorObject, JEV_Subsystem[] subsystemList,
                           JEV_Subsystem[] possibleSubsystems)
	    throws NaviAPIException, Exception
    {
        // Must run before initiateAndPopulate, which reads these fields; the mirror observer is
        // registered here straight away, so update may fire before the controls are filled.
        _passedSubsystem = parentSubsystem;
        _passedMirror = mirrorObject;
        _subsystemList = subsystemList;
        _possibleSubsystems = possibleSubsystems;
        
        // register the mirror observer
        _registerMirrorObserver();
    }

    /**
     * intialize the controls
     */
    public void initiateAndPopulate()
        throws NaviAPIException, Exception
    {
        // Exceptions propagate to the caller, unlike most helpers here, which only log.
        _initializeControls();
    }

    /**
     * Update will be called when an object of interest changes.
     * The changes to which we need to respond are:
     *    1.  the parent ( source ) mirror object
     *    2.  luns of the remote subsystem are changed, added or removed
     */
    public void update(INaviObject iNaviObject,
                       INaviObject iNaviValueObject,
                       CIMObserverProperty selectedProperty)
    {
        // Checks in order: a mirror property change refreshes the name, owner and list; any event
        // on an EV_LUN or EV_ConcreteLU object, or a match on the lun enter/leave relationship
        // observers, repopulates the LUN list. Errors are logged and not rethrown to the notifier.
        try
        {
	        if (selectedProperty.isMatch(_mirrorObserver))
	        {
	            // refresh the LU list
	            _updateMirror(iNaviObject);
	        }
	        // update the lun list when a lun itself has changed
	        else if (iNaviObject.classIsA("EV_LUN") 
	            || iNaviObject.classIsA("EV_ConcreteLU") )
	        {
	            _updateLUNs(iNaviObject, iNaviValueObject, selectedProperty);
	        }
	        else if ((_lunAdditionObserver != null 
	            && selectedProperty.isMatch(_lunAdditionObserver)) 
	            || (_lunRemovalObserver != null 
	            && selectedProperty.isMatch(_lunRemovalObserver)))
	        {
	            _updateLUNs(iNaviObject, iNaviValueObject, selectedProperty);
	        }
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
        }
    }

    /**
     * refresh the mirror name, owner and lun list
     */
    private void _updateMirror(INaviObject iNaviMirrorObject)
    {
        // Rewraps the changed mirror by _mirrorType only to read its name; the owner SP still
        // comes from _masterLunObject, so _initializeControls must have run first.
        try
        {
            JNavi_MirrorSource mirrorObject = null;
            if (_mirrorType == 1) // synchronous mirror
            {
                mirrorObject = new JNavi_SyncMirrorSource(iNaviMirrorObject, true);
            }
            else if (_mirrorType == 2) // periodic mirror
            {
                mirrorObject = new JNavi_PMSource(iNaviMirrorObject, true);
            }
            
            if (mirrorObject != null)
            {
                // populate mirror name
                _initMirrorName(mirrorObject.Name());
                // populate current owner
                _currentOwnerSP = (int)_masterLunObject.CurrentOwner();
                _initOwnerSP(_currentOwnerSP);
                _populateLUNList(); // re-populate the LUN list
            }

        }
        catch (Exception e)
        {
            _handleException(e);
        }
    }

    /**
     * this method should be called when user adds or deletes
     * a remote subsystem.
     */
    private void _updateRemoteSubsystems(INaviObject iNaviObject,
        INaviObject iNaviValueObject, CIMObserverProperty selectedProperty)
    {
        // A null value object means the subsystem itself changed: the matching combo entry, found
        // by instance name, has its observers removed and is replaced by a fresh entry at the end
        // of the combo. A non-null value with no matched entry is treated as a LUN event on the
        // observed subsystem.
        try
        {
	        boolean bFoundSubsystem = false;
	        JEV_Subsystem eventSubsystem =
	            JEV_SubsystemFactory.Create(iNaviObject);
	        // Stops at the first entry whose instance name matches, so duplicates beyond it are
	        // left alone.
	        if (iNaviValueObject == null) // subsystem changed
	        {
	            for (int i=0; !bFoundSubsystem
	                && i < jSecondaryStorageSystemCombo.getItemCount(); i++)
	            {
	                SubsystemItemInfo subsystemItemInfo =
	                    (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(i);
	                if (subsystemItemInfo != null
	                    && subsystemItemInfo._subsystem.getInstanceName().equals(
	                    eventSubsystem.getInstanceName()))
	                {
	                    bFoundSubsystem = true;
	                    // remove the change observer for the remote subsystem
	                    _deregisterRemoteSubsystemObserver(subsystemItemInfo);
	                    // deregister the add/remove lun observer
	                    _deregisterAvaliableLUObservers(subsystemItemInfo._subsystem);
	                    // replace the remote subsystem entry
	                    jSecondaryStorageSystemCombo.removeItemAt(i);
	                    _addSubsystemToList(eventSubsystem);
	                }
	            }
	        }
	        // Entered only when no combo entry was replaced, so a subsystem change never also
	        // counts as a LUN event.
	        if (!bFoundSubsystem && iNaviValueObject != null) // LUN added or removed
	        {
	            // the event subsystem contains the updated object so it should be a
	            // selected subsystem since only selected subsystems' LUNs are observed
	            JEV_LUN affectedLUN = new JEV_LUN(iNaviValueObject);
	            // for now add the added LUN to the list, automatically defaulting other params
	            if (_selectedRemoteSubsystemAddLunObserver != null
	                && _selectedRemoteSubsystemAddLunObserver.isMatch(selectedProperty))
	            {
	                _addLUNToList(affectedLUN);
	            }

	            if (_selectedRemoteSubsystemAddMetaLunObserver != null
	                && _selectedRemoteSubsystemAddMetaLunObserver.isMatch(selectedProperty))
	            {
	                _addLUNToList(affectedLUN);
	            }

	            // should not occur
	            if (_selectedRemoteSubsystemRemoveLunObserver != null
	                && _selectedRemoteSubsystemRemoveLunObserver.isMatch(selectedProperty))
	            {
	            }

	            // should not occur
	            if (_selectedRemoteSubsystemRemoveMetaLunObserver != null
	                && _selectedRemoteSubsystemRemoveMetaLunObserver.isMatch(selectedProperty))
	            {
	            }
	        }
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }
    
    /**
     * this method should be called when user adds or deletes
     * an lu in the selected remote subsystem.  We should only 
     * receive notifications for luns of the selected remote subsystem.
     */
    private void _updateLUNs(INaviObject iNaviObject,
        INaviObject iNaviValueObject, CIMObserverProperty selectedProperty)
    {
        // Ignores which object changed and rebuilds the whole LUN list from the selected remote
        // system.
        try
        {
			// repopulate lun list
			_populateLUNList();
			
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }

    /**
     * Each step runs only if the one before returned true: quiet=false validation with messages,
     * the user's confirmation, enabling the remote driver on the chosen LUN, then the add itself.
     * The parent is marked modified whatever the outcome; the wait cursor is reset only when no
     * step throws.
     */
    public boolean applyChanges()
        throws NaviAPIException, Exception
    {
        boolean rc = false;

        setWaitCursor(true);
        if (_validateData(false)
            && _cfmAddRemoteImageOperation(_getAddRemoteImageCfmStr(), true)
            && _prepareRemoteLunForMirroring()
            && _addRemoteImage())
        {
            rc = true;
        }
        setWaitCursor(false);
        _parent.setModifiedFlag(true);

        return rc;
    }

    /**
     * add the remote image
     */
    private boolean _addRemoteImage()
        throws NaviAPIException, Exception
    {
        // Resolves which mirror object must receive the add, calls AddSecondaryImage with the
        // selected remote system's WWN and the LUN WWN, and on success polls both systems,
        // refreshes the list and reports success. On failure it reports the error and removes the
        // remote driver that _prepareRemoteLunForMirroring enabled. Returns false without any
        // message when no LUN is selected.
        boolean rc = false;

		JEV_Subsystem parentSubsystem = _getRemoteMirrorParentSubsystem();
        JEV_Subsystem masterSubsystem = _utility.GetMasterStorageSystemForMirror(
			parentSubsystem, _passedMirror, _subsystemList);
		SubsystemItemInfo subsystemItemInfo = _getSelectedSubsystemItemInfo();
		JEV_Subsystem secondarySubsystem = subsystemItemInfo._subsystem;
		// Despite the variable name this is the WWN of the chosen secondary system, which
		// AddSecondaryImage takes as its first argument.
		String parentSubsystemWWN = secondarySubsystem.WWN();
		LunItemInfo lunItemInfo = _getSelectedLunItemInfo();
		JEV_LU fullSecondaryLun = null;
		if (lunItemInfo != null)
		{
			fullSecondaryLun = lunItemInfo._lun;
			String[] secondaryWWNArray = new String[1];
			secondaryWWNArray[0] = fullSecondaryLun.WWN();
			JNavi_MirrorSource SourceMirror;
			// When either subsystem lookup returns null, the passed mirror is used as the source.
			if ((masterSubsystem != null) && (null != parentSubsystem))
			{
				// compareTo returning 0 means the WWNs are equal: the local parent is the master,
				// so the passed mirror can take the add directly; otherwise the utility finds the
				// master's mirror instance.
				if (0 == masterSubsystem.WWN().compareTo(parentSubsystem.WWN()))
				{
					SourceMirror = _passedMirror;
				}
				else
				{
					SourceMirror = _utility.GetMasterRemoteMirrorInstance(
						parentSubsystem, _passedMirror, _subsystemList);
				}
			}
			else
			{
				SourceMirror = _passedMirror;
			}
			// These three values come from the shared parameter panel; the periodic branch below
			// reads its own rate and policy from the periodic panel and uses only the sync flag.
			boolean bAutoRecoveryPolicy = _getRecoveryPolicyAuto();
			int SyncRate = _getSyncRate();
			boolean SyncRequired = _isSyncRequired();
			// 1 = automatic recovery, 0 = manual recovery
			int recoveryPolicy = 0;
			if (bAutoRecoveryPolicy)
			{
				recoveryPolicy = 1;
			}
			
            JNavi_Error info = null;
			if (_mirrorType == 1) // synchronous mirror
			{
                JNavi_SyncMirrorSource syncSource = null;
                try
                {
                    // A failed cast is swallowed, leaving syncSource null, so no call is made and
                    // info stays null, which leads to the failure branch.
                    syncSource = (JNavi_SyncMirrorSource)SourceMirror;
                }
                catch (Exception ex) {}
                
                // The sync rate passed here follows _getSyncRate's sync mapping, for example 1 for
                // Medium.
                if (syncSource != null)
                {
					info = syncSource.AddSecondaryImage(parentSubsystemWWN,
						secondaryWWNArray, recoveryPolicy, SyncRate,
						SyncRequired, 0L);
                }
			}
            else if (_mirrorType == 2) // periodic mirror
            {
                JNavi_PMSource PMSourceMirror = null;
                try
                {
                    // Same pattern as the sync branch: a mirror of the other type leaves this null
                    // and the add is reported as failed.
                    PMSourceMirror = (JNavi_PMSource)SourceMirror;
                }
                catch (Exception ex) {}
                
                if (PMSourceMirror != null)
                {
                    // The periodic add takes update type and period as one-element string arrays
                    // holding the integer values as text, e.g. {"2"}.
                    String UpdatePeriod[] = new String[1];
                    String UpdateType[] = new String[1];
                    UpdateType[0] = Integer.toString(
                        (int)_periodicParametersPanel.getUpdateType());
                    UpdatePeriod[0] = Integer.toString(
                        (int)_periodicParametersPanel.getUpdatePeriod());
                    long lSyncRate = _periodicParametersPanel.getSyncRate();
                    long lRecoveryPolicy = _periodicParametersPanel.getRecoveryPolicy();
                    // Copies SyncRequired unchanged; it is then passed as 1 when true and 0 when
                    // false.
                    boolean SyncRequiredFlag = SyncRequired == false?false:true;
                    
	                info = PMSourceMirror.AddSecondaryImage(
                        parentSubsystemWWN, secondaryWWNArray, lRecoveryPolicy,
                        UpdateType, UpdatePeriod, 
                        SyncRequiredFlag==true?1:0, lSyncRate);
				}
			}
            // A null result (no call made or a null return) counts as failure, just like an
            // unsuccessful one.
            if ((info != null) && (info.success()))
			{
				rc = true;
				// Polls the local system and the secondary system with its features, presumably so
				// both reflect the new image.
				_utility.pollSubsystemOrFeature(_passedSubsystem);
				_utility.pollSubsystemAndFeatures(secondarySubsystem);
                // repopulate the lun list
                try
                {
                    // A refresh error is only logged, so the success message is still shown.
                    _populateLUNList();
                }
                catch (Exception ex)
                {
                    _handleException(ex);
                }
                
                // display success message
                new JNfxMessageBox();
                String sMsg
                    = _rscMgr.getString("ASI_SUCCESS_MSG");
                // The resource pattern's first argument receives the mirror name.
                String displayMsg = new MessageFormat(sMsg).format(
                    new Object[] {_passedMirror.Name()});
                JNfxMessageBox.showMessage(displayMsg,
                    _rscMgr.getString("ASI_TITLE"));
			}
			else
			{
				String sMsg = _rscMgr.getString("ASI_ERR_ADD_FAILED");
                String errMsg = new MessageFormat(sMsg).format(
                    new Object[] {_passedMirror.Name()});
                // The failure message ends with the back end's reason when info is not null.
                _displayErrorMessage(info, errMsg);
				// if the image addition operation failed, we need to remove
				// the remote mirror driver from the lun since we enabled it
				// for remote mirroring in a previous operation
                JNavi_MirrorFeature RMfeature = null;
                // Picks the same feature type that _prepareRemoteLunForMirroring used to enable
                // the driver, so the rollback targets the same feature.
                if (_mirrorType == 1) // synchronous mirror
                {
                	RMfeature = subsystemItemInfo._subsystem.GetSyncRMFeature();
                }
                else if (_mirrorType == 2) // periodic mirror
                {
                	RMfeature = subsystemItemInfo._subsystem.GetPMRMFeature();
                }
                if (lunItemInfo != null && RMfeature != null)
                {
                	String wwn = lunItemInfo._lun.WWN();
	        		if (wwn != null)
	        		{
	        			RMfeature.RemoveRMDriverFromLUN(wwn);
	        		}
                }
			}
		}

        return rc;
    }

	/**
     * get the recovery policy
     */
    private boolean _getRecoveryPolicyAuto()
    	throws NaviAPIException, Exception
    {
        // True only when the automatic button of the active parameter panel is selected; any other
        // choice means manual recovery.
        boolean bRecoverPolicyAuto = false;
        if (_baseParametersPanel.getAutoButton().isSelected())
			bRecoverPolicyAuto = true;
        return bRecoverPolicyAuto;
    }

	/**
     * get the synchronization rate
     */
    private int _getSyncRate()
    	throws NaviAPIException, Exception
    {
        // Maps the rate buttons to numbers, reversed between mirror types: sync High=0, Medium=1,
        // Low=2; periodic High=2, Medium=1, Low=0. With no button selected it returns -1.
        int rate = -1;
        if (_mirrorType == 1) // synchronous mirror
		{
			if (_baseParametersPanel.getHighButton().isSelected())
	            rate = 0;
	        else if (_baseParametersPanel.getMediumButton().isSelected())
	            rate = 1;
	        else if (_baseParametersPanel.getLowButton().isSelected())
	            rate = 2;
		}
		else
		{
			if (_baseParametersPanel.getHighButton().isSelected())
	            rate = 2;
	        else if (_baseParametersPanel.getMediumButton().isSelected())
	            rate = 1;
	        else if (_baseParametersPanel.getLowButton().isSelected())
	            rate = 0;
		}
        
        return rate;
    }

	/**
     * is synchronization required
     */
    private boolean _isSyncRequired()
    	throws NaviAPIException, Exception
    {
        // Mirrors the initial synchronisation checkbox.
        boolean bSyncRequired = false;
        if (jInitialSyncRequired.isSelected())
            bSyncRequired = true;
        return bSyncRequired;
    }

    /**
     * the confirm add image message box
     */
    private boolean _cfmAddRemoteImageOperation(String message, boolean bAdd)
    	throws NaviAPIException, Exception
    {
        // Shows a confirmation dialog titled by ASI_TITLE; only a return code of 16 counts as
        // confirmation, and any other code stops applyChanges.
        boolean rc = false;
        // ask the user to confirm the operation
        int msgRc = JNfxMessageBox.showConfirmationMessage(message,
            _rscMgr.getString("ASI_TITLE"));
        if (msgRc == 16)
            rc = true;

        return rc;
    }

    /**
     * Preparing remote LUN for image addition:
     *    Enabling Remote mirror driver of the selected LUN
     */
    private boolean _prepareRemoteLunForMirroring()
    	throws NaviAPIException, Exception   
    {

        // Enables the remote mirror driver on the selected LUN through the sync or periodic
        // feature of the selected remote system. It returns false with no message when there is no
        // selected system, feature, LUN or WWN, and shows an error only when the driver call
        // fails.
        boolean rc = false;
        // Get the mirror feature from the subsystem object
		SubsystemItemInfo subsystemItemInfo = _getSelectedSubsystemItemInfo();
		if (subsystemItemInfo != null) {
			JNavi_MirrorFeature RMfeature = null;
			if (_mirrorType == 1) { // synchronous mirror
				RMfeature = subsystemItemInfo._subsystem.GetSyncRMFeature();
			} else if (_mirrorType == 2) { // periodic mirror
				RMfeature = subsystemItemInfo._subsystem.GetPMRMFeature();
			}
			if (RMfeature != null) {
				LunItemInfo lunItemInfo = _getSelectedLunItemInfo();
				if (lunItemInfo != null) {
					String wwn = lunItemInfo._lun.WWN();
					if (wwn != null) {
						JNavi_Error error = RMfeature.AddRemoteDriverToLUN(wwn);
						// A null error object is treated as a failure and leads to the error
						// dialog.
						if (error != null && error.success()) {
							rc = true;
						} else {
							String sMsg = _rscMgr.getString("ASI_ERR_ADD_FAILED");
							String errMsg = new MessageFormat(sMsg)
									.format(new Object[] { _passedMirror.Name() });
							_displayErrorMessage(error, errMsg);
						}
					}
				}
			}
		}
        return rc;
    }

    /**
     * Appends the back end's reason after a space; with a null info the message is shown with only
     * the trailing space.
     */
    private void _displayErrorMessage(JNavi_Error info, String message)
        throws NaviAPIException, Exception
    {
        JNfxMessageBox msgBox = new JNfxMessageBox();
        StringBuffer fullErrMsg = new StringBuffer(message);
        fullErrMsg.append(" ");

        if (info != null)
        {
            fullErrMsg.append(info.why());
        }

        msgBox.showError(fullErrMsg.toString(), _rscMgr.getString("ASI_TITLE"), true);
    }

    // build the confirmation string for add image operation
    private String _getAddRemoteImageCfmStr()
        throws NaviAPIException, Exception
    {
        // Fills the ASI_CFM_ADD1 pattern with the mirror name, LUN name and remote system name in
        // that order, e.g. {0}, {1}, {2}. It expects a LUN and system to be selected, which the
        // earlier _validateData step in applyChanges enforces for the LUN.
        String cfmStr, mirrorName, secondaryLUN, subsystemName;
        mirrorName = _passedMirror.Name();// mirror name
        secondaryLUN = _getSelectedLunItemInfo()._lun.Name();
        subsystemName = _getSelectedSubsystemItemInfo()._subsystemName;
        String sCfm = _rscMgr.getString("ASI_CFM_ADD1");
        MessageFormat confirmationMessage = new MessageFormat(sCfm);
        Object[] values = { mirrorName, secondaryLUN, subsystemName };
        cfmStr = confirmationMessage.format(values);
        
        return cfmStr;
    }

    //init all controls
    private void _initializeControls()
        throws NaviAPIException, Exception
    {
        // init mirror
        String mirror = _passedMirror.Name();
		// Captured before _populateStorageCombo, which can replace _possibleSubsystems when it
		// drops a system without thin support.
		JEV_Subsystem possibleSubsystemList[] = _possibleSubsystems;
        // init mirror name
        _initMirrorName(mirror);
        // The master LUN must be known before the combo is filled, because _addSubsystemToList
        // checks whether it is a thin LU.
        _masterLunObject = _utility.GetMasterLUNForMirror(_passedSubsystem,
			_passedMirror);
        // init current owner
        _currentOwnerSP = (int)_masterLunObject.CurrentOwner();
        _initOwnerSP(_currentOwnerSP);
        // init storage system combo
        _populateStorageCombo(possibleSubsystemList);
        //init selection panel and lun lists
        INaviObject iNaviObject = this._possibleSubsystems[0].getNaviObject();  
        // The tree is built from _possibleSubsystems[0], which matches the combo's first and
        // selected entry even after elimination, and fails if no candidate system remains.
        JnfxPopulatedTreeModel populatedTreeModel =
        	new FolderTreeTableXMLModel(iNaviObject).getPopulatedModel();
		DefaultCoreSortedTreeModel filteredTreeModel = 
			new DefaultCoreSortedTreeModel(populatedTreeModel);
		
        _selectablePanel.setObjectsWire(iNaviObject, filteredTreeModel, this);
        _selectablePanel.setDefaultFilterEnabled(true);
        // Headers first, then the data; the same order onReceived uses on later selections.
        _initLUNList();
        _populateLUNList();
		// display message if the lunlist is empty, so user knows why lunlist is empty
		_displayEmptyLUNListMessage();
        // init advanced panel
        _baseParametersPanel.initialize();
        // init buttons states
        _setButtonStates();
    }

    // init mirror name
    private void _initMirrorName(String mirrorName)
        throws NaviAPIException, Exception
    {
        // Shows the mirror name in the value column beside the REMOTE_MIRROR_NAME label.
        jMirrorName.setText(mirrorName);
    }

    // init current owner sp
    private void _initOwnerSP(int ownerSP)
        throws NaviAPIException, Exception
    {
        // Owner code 1 shows the SP A string, 2 the SP B string, and any other value the
        // not-available string.
        String sOwnerSP = null;
        if (ownerSP == 1) // SP A
        {
            sOwnerSP = _rscMgr.getString("ASI_STR_SP_A");
        }
        else if (ownerSP == 2) // SP B
        {
            sOwnerSP = _rscMgr.getString("ASI_STR_SP_B");
        }
        else
        {
            sOwnerSP = _rscMgr.getString("ASI_STR_SP_NA");
        }

        jOwnerSP.setText(sOwnerSP);
    }

    // populate the storage system combo
    private void _populateStorageCombo(JEV_Subsystem[] subsystemList)
        throws NaviAPIException, Exception
    {
        // Refills the combo with the listed systems while _bPopulatingStorageCombo silences the
        // combo handler, then records the combo's current selection as the last selected item so
        // the first real change is detected. The flag is also reset when an exception occurs, so
        // later combo events are not ignored.
        try
        {
            // disable add/remove listener
            _bPopulatingStorageCombo = true;
            JEV_Subsystem subsystem;
            // clear remote storage system combo and deregister remote
            // subsystem and lun-list change observers
            _clearStorageCombo();

            if (subsystemList != null)
            {
                for (int i=0; i<subsystemList.length; i++)
                {
                    subsystem = subsystemList[i];
                    _addSubsystemToList(subsystem);
                }
            }
            // Nothing in this panel resets the flag to false once a system has been dropped, so
            // from then on each refill rebuilds the array.
            if (_bEliminatedSubsystem)
            {
                // The array is resized to the combo's item count and refilled in combo order, so
                // it no longer contains the dropped systems.
                _possibleSubsystems = new JEV_Subsystem[jSecondaryStorageSystemCombo.getItemCount()];
                for (int j = 0; j < _possibleSubsystems.length; j++)
                {
                    SubsystemItemInfo subsystemItemInfo =
                        (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(j);
                    JEV_Subsystem eliminatedSub = subsystemItemInfo._subsystem;
                    _possibleSubsystems[j] = eliminatedSub;
                }
            }
            // set the last-selected subsystem to the currently
            // selected subsystem in the combo.
            _lastSubsystemItemSelected = _getSelectedSubsystemItemInfo();
            // re-enable add/remove listener
            _bPopulatingStorageCombo = false;
        }
        catch (Exception ex)
        {
            _bPopulatingStorageCombo = false;
            _handleException(ex);
        }
    }

    // add to the subsystem combo box
    private void _addSubsystemToList(JEV_Subsystem subsystem)
        throws NaviAPIException, Exception
    {
        // Skips systems already listed, by instance name. With a thin master LUN, a system whose
        // mirror feature reports no thin support is dropped and flagged; a system with no feature
        // is still added. Observers are registered before addItem because adding the first item
        // selects it.
        if (!_isSubsystemInList(subsystem, -1))
        {
        	if (_masterLunObject instanceof JEV_ThinLU)
        	{
            	// check to see that the selected subsystem supports thin luns
                // if it does not support thin luns. Do not add it.
            	JNavi_MirrorFeature rmFeature = subsystem.GetAnyRMFeature();
            	if (rmFeature != null)
            	{
            		if (!rmFeature.IsThinSupported())
                	{
                		_bEliminatedSubsystem = true;
                		return;
                	}
            	}
        	}
            SubsystemItemInfo subsystemItemInfo =
                new SubsystemItemInfo(subsystem);
            // setup the change observer for the remote subsystem
            _registerRemoteSubsystemObserver(subsystemItemInfo);
            // setup the lun add/remove observers only for the first remote subsystem,
            // which becomes the selected one
            if (jSecondaryStorageSystemCombo.getItemCount() == 0)
                _registerAvaliableLUObservers(subsystem);
            // The combo displays each entry through SubsystemItemInfo.toString, i.e. the system
            // name captured when the entry was built.
            jSecondaryStorageSystemCombo.addItem(subsystemItemInfo);
        }
    }

    // this method returns true if the specified remote subsystem
    // is already in the subsystem combo.
    private boolean _isSubsystemInList(
        JEV_Subsystem subsystem, int index)
        throws NaviAPIException, Exception
    {
        // Linear scan that stops at the first combo entry whose instance name equals the given
        // system's; the index argument does not affect the result.
        SubsystemItemInfo subsystemItemInfo = null;
        boolean bFoundSubsystem = false;
        int matchIndex = -1;

        for (int i=0; !bFoundSubsystem
            && i < jSecondaryStorageSystemCombo.getItemCount(); i++)
        {
            subsystemItemInfo =
                (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(i);
            if (subsystemItemInfo._subsystem.getInstanceName().equals(
                subsystem.getInstanceName()))
            {
                bFoundSubsystem = true;
                matchIndex = i;
            }
        }

        return bFoundSubsystem;

    }

    // clear remote storage system combo and deregister remote subsystem
    // and lun-list change observers
    private void _clearStorageCombo()
        throws NaviAPIException, Exception
    {
        // Drops the LUN-list observers of the selected system first, then the change observer of
        // every entry, and only then empties the combo; emptying first would lose the entries
        // whose observers must be released.
        SubsystemItemInfo subsystemItemInfo =
            (SubsystemItemInfo)jSecondaryStorageSystemCombo.getSelectedItem();
        if (subsystemItemInfo != null)
        {
            // deregister the lun-add and lun-remove observers for the
            // selected remote subsystem
            JEV_Subsystem subsystem = subsystemItemInfo._subsystem;
            if (subsystem != null)
                _deregisterAvaliableLUObservers(subsystem);
        }
        // deregister the remote subsystem observers for all remote subsystems
        for (int i=0; i < jSecondaryStorageSystemCombo.getItemCount(); i++)
        {
            subsystemItemInfo =
                (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(i);
            // unregister the remote subsystem change observer
            _deregisterRemoteSubsystemObserver(subsystemItemInfo);
        }
        // clear subsystem combo
        jSecondaryStorageSystemCombo.removeAllItems();
    }

    /**
     * init LUN list
     */
    private void _initLUNList() throws NaviAPIException, Exception
    {
        // Five columns, in the order getValueAt serves them: name, LUN number, capacity, drive
        // type and owner SP.
        String sHeader1 = _rscMgr.getString("ASI_LUN_TABLE_HEADER_NAME");
        String sHeader2 = _rscMgr.getString("ASI_LUN_TABLE_HEADER_ID");
        String sHeader3 = _rscMgr.getString("ASI_LUN_TABLE_HEADER_CAPACITY");
        String sHeader4 = _rscMgr.getString("ASI_LUN_TABLE_HEADER_DRIVETYPE");
        String sHeader5 = _rscMgr.getString("ASI_STR_SP_OWNER");
        
        String[] m_columnNames = { sHeader1, sHeader2, sHeader3, sHeader4, sHeader5 };
        _selectablePanel.setHeader(m_columnNames);
    }
    
    /**
     * populate LUN list
     */
    private void _populateLUNList()
        throws NaviAPIException, Exception
    {   
        // build LUN list from the remote system
		SubsystemItemInfo subsystemItemInfo =
			_getSelectedSubsystemItemInfo();
		// Does nothing when no remote system is selected. Otherwise it checks thin support and
		// image availability, may add a thin LUN folder filter, loads the remote LUNs through the
		// utility, prefilters them into _compareLuns and refreshes the selection panel.
		if (subsystemItemInfo != null)
		{
			JEV_Subsystem remoteSubsystem = subsystemItemInfo._subsystem;
            JNavi_MirrorFeature myMirrorFeature = null;
            JNavi_MirrorFeature theirMirrorFeature = null;
            // The feature type follows the passed mirror's class, not _mirrorType.
            if(_passedMirror instanceof JNavi_SyncMirrorSource)
            {
                myMirrorFeature = _passedSubsystem.GetSyncRMFeature();
                theirMirrorFeature = remoteSubsystem.GetSyncRMFeature();
            }
            else
            {
                myMirrorFeature = _passedSubsystem.GetPMRMFeature();
                theirMirrorFeature = remoteSubsystem.GetPMRMFeature();
            }
			// Support for thin LUNs is read from the remote system's feature, not from the local
			// one.
			_bThinSupport = theirMirrorFeature.IsThinSupported();
			// check which image types can still be added to the mirror
            boolean s2avail = myMirrorFeature.CanAddImage(2L, _passedMirror.MirrorWWN());
            // s2avail and s3avail are the local feature's CanAddImage answers for image type
            // arguments 2 and 0 on this mirror.
            boolean s3avail = myMirrorFeature.CanAddImage(0L, _passedMirror.MirrorWWN());
            
			// check to see if this is a THIN lun for the first image & thin is not supported but the image is available
			if ((false == _bThinSupport) && s2avail && (!s3avail))
			{	
				new JNfxMessageBox();
				String msg = _rscMgr.getString("SELECT_SECONDARY_DOESNOT_SUPPORT_THIN");
				JNfxMessageBox.showMessage(msg,	_rscMgr.getString("ASI_TITLE"));
				// Returning here leaves _lunArray and the panel contents from the previous
				// population untouched.
				return;
			} 
			
            // check to see if the folder filter should be applied.
            if(_selectablePanel.isFolderFeaturePresent())
            {
                // filter out thin luns if the remote does not support thin,
                // if image type 2 is not available, or if the local mirror
                // feature does not support thin
                if ((false == _bThinSupport) || (false == s2avail) || (false == myMirrorFeature.IsThinSupported()))
                {
                    // The thin filter is added to the tree's base filtered model when the remote
                    // or local feature lacks thin support or type 2 is not available.
                    ThinLunFolderSelectionFilter thinFolderFilter = new ThinLunFolderSelectionFilter();
                    ((DefaultCoreFilteredTreeModel)_selectablePanel.getSelectionTreeTableModel().getBaseModel()).addFilter(thinFolderFilter);
                }
            }
            
            // Clone and snap features of the remote system are fetched here for _preFilterLUNList
            // to read.
            _cloneFeature = 
                BaseViewUtility.getCloneFeature(remoteSubsystem.getNaviObject());
            _snapViewFeature =
            	BaseViewUtility.getSVFeature(remoteSubsystem.getNaviObject());
            
			// populate lun list
            Vector lunList = new Vector();
            // The utility fills lunList, and element 0 holds the whole LU array.
            _utility.PopulateAddRemoteSecondaryImageDialogLun(
                remoteSubsystem, _passedMirror, lunList, _subsystemList);
            
            if (!lunList.isEmpty())
            {
                //add all lun into the DefaultTreeTableModel data[][].
                _lunArray = (JEV_LU[])lunList.elementAt(0);
                
                // prefilter the LUN list
                _preFilterLUNList(remoteSubsystem);
                
                // populateData re-reads the tree through pass and getValueAt, which use the
                // _compareLuns list just rebuilt.
                _selectablePanel.populateData();
            
                if(_selectablePanel.isFolderFeaturePresent())
                {
                	// With folder support the tree view is shown and the flat selected panel is
                	// hidden; without it the visibility is reversed.
                	_selectablePanel.setSelectedPanelVisibile(false);
                	_selectablePanel.setAvailableTreePanelVisible(true);
                } 
                else
                {
                	_selectablePanel.setSelectedPanelVisibile(true);
                	_selectablePanel.setAvailableTreePanelVisible(false);
                }
            }
            else 
            {
				// A null array makes _displayEmptyLUNListMessage report an empty list.
				_lunArray = null;
            }
            
            // Clearing drops the vector's reference to the LU array, which _lunArray still holds.
            lunList.clear();
            lunList = null;
		}
    }

    /**
     * Rebuilds _compareLuns from _lunArray, skipping LUs that are migrating or expanding, snap LUs
     * on cimoms at 7.32.0 or later, LUs with the K10CloneAdmin driver that are not the source of
     * any clone view, LUs with the K10CpmAdmin driver, and LUs whose snap session is rolling back.
     */
    private void _preFilterLUNList(JEV_Subsystem subsystem)
        throws Exception
    {
		_compareLuns = new Vector();
	    String propsArray[] = new String[] {"SourceLUs"};
        JNaviClone_CloneView[] views = null;
        java.util.ArrayList sourceLUWWNs = null;
        if (_cloneFeature != null)
        {
            // Only the SourceLUs property is requested for each clone view.
            views = _cloneFeature.NaviClone_FeatureHasViews(propsArray);
            
            if (views != null)
            {
                sourceLUWWNs = 
                    new java.util.ArrayList(views.length);
                
                // collect the WWN of the Source lu of each clone view
                for (int i=0; i < views.length; i++)
                {
                    String[] sourceLUs = views[i].SourceLUs();
                    // Views with an empty source list are skipped; otherwise only the first source
                    // LU's WWN is collected.
                    if (sourceLUs.length > 0)
                    {
                        sourceLUWWNs.add(sourceLUs[0]);
                    }
                }
            }
        }   
        if (_lunArray != null)
        {
			for (int i = 0; i < _lunArray.length; i++)
			{
			    //filter by LU State
				if (_lunArray[i].IsMigrating() || _lunArray[i].IsExpanding())
					continue;

                // on newer cimoms, filter out snap LUs
                if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(),
                    "7.32.0")
                    && _lunArray[i] instanceof JEV_SnapLU)
                {
                    continue;
                }
				//filter by Driver Name List
                String[] driverNames = _lunArray[i].DriverNameList();
                // binarySearch is only meaningful on a sorted array, so the driver names are
                // sorted first.
                java.util.Arrays.sort(driverNames);
                
                // Example: an LU listing K10CloneAdmin whose WWN is a collected source WWN stays;
                // with the same driver but no matching WWN, or with no clone views at all, it is
                // skipped.
                if (Arrays.binarySearch(driverNames, "K10CloneAdmin") >= 0
                	&& (null == sourceLUWWNs
                		|| !sourceLUWWNs.contains(_lunArray[i].WWN())))
                {
        	        continue;
                }
                
                if (Arrays.binarySearch(driverNames, "K10CpmAdmin") >= 0)
                {
                	continue;
                }
                
                {
                	// filter out snapview sessions that are rolling back
                	if (_snapViewFeature != null 
                		&& _snapViewFeature.IsLUNRollingBack(_lunArray[i].WWN()))
                	{
                		continue;
                	}
                }

                {
                	if (Arrays.binarySearch(driverNames, "K10CpmAdmin") >= 0)
                	{
                		continue;
                	}
                }
                
			    // LUs reaching this point are the ones pass lets into the tree.
			    _compareLuns.add(_lunArray[i]);

                // The returned string is discarded; getValueAt makes the same call for column 3.
                LUUtility.getCacheLUDriveTypeAsString(_lunArray[i].getNaviObject());
			}
        }
    }
    
    /**
     * @return 0, index of the single item that will be auto selected
     */
    private int _getAutoSelectLUNIndex()
    	throws NaviAPIException, Exception
    {
    	// Always returns index 0.
    	int index = 0;
    	
    	return index;
    }
    
    // add lun object to the lun list
    private void _addLUNToList(JEV_LU lun)  throws NaviAPIException, Exception
    {
        // Capacity is in 512-byte blocks and is shown in GB with three decimals: 2097152 blocks ×
        // 512 = 1073741824 bytes, divided by 1024³ gives "1.000" followed by the GB suffix.
        String sLunName = lun.Name();
        String sLunId = Integer.toString((int)lun.LUNumber());
        double tempCap = (double)lun.Capacity() * BYTES_PER_BLOCK;
        tempCap = tempCap / BYTES_PER_GB;
        DecimalFormat df = new DecimalFormat("0.000");
        StringBuffer result = new StringBuffer("");
        df.format(tempCap, result, new FieldPosition(0));
        result.append(_rscMgr.getString("GB"));
        String sLunCapacity = result.toString();        
        String sLunDriveType = DiskUtils.getDriveTypesAsString(lun.getNaviObject());        

        String[] rowData = { sLunName, sLunId, sLunCapacity, sLunDriveType };
        LunItemInfo lunItemInfo = new LunItemInfo(lun);
        // Each appended LUN gets its own change observer, held in its LunItemInfo.
        _registerLUNObserver(lunItemInfo);
        
        // _lunArray is replaced by a new array one longer than before, with the LUN last; a null
        // array becomes a one-element array.
        ArrayList lunArrayList = new ArrayList();
        if(_lunArray == null)
        {
            lunArrayList.add(lun);    
        }
        else
        {
	        for(int i=0;i <_lunArray.length;i++)
	        {
	            lunArrayList.add(_lunArray[i]);
	        }
	        
	        lunArrayList.add(lun);
        }
        _lunArray = (JEV_LU[])lunArrayList.toArray(new JEV_LU[lunArrayList.size()]);			
    }

    // get the remote mirror parent subsystem for selected LUN.
    private JEV_Subsystem _getRemoteMirrorParentSubsystem()
        throws NaviAPIException, Exception
    {
        // Delegates to the utility; the result is compared with the master system in
        // _addRemoteImage.
        JEV_Subsystem parentSubsystem = 
            _utility.GetParentStorageSystemForMirror(_passedMirror);
        return parentSubsystem;
    }
    
    // function to enable/disable buttons
    private void _setButtonStates()
        throws NaviAPIException, Exception
    {
		// Runs validation with quiet=true, so no dialog appears here.
		if (_validateData(true))
		{
		}
    }

    /**
     * register the mirror observer
     */
    private void _registerMirrorObserver()
        throws NaviAPIException, Exception
    {
        // Replaces any previous mirror observer with a property-change observer (type 1) on the
        // mirror's Name, Size and NumberOfImagesInMirror properties; update routes matches to
        // _updateMirror.
        if (_mirrorObserver != null)
            _deregisterMirrorObserver();
        // Use property watcher to catch changes to the
        // property properties listed in propList.
        INaviProperty propname = _passedMirror.getNaviObject().getPropertyByName("Name");
        INaviProperty propsize = _passedMirror.getNaviObject().getPropertyByName("Size");
        INaviProperty propnoi = _passedMirror.getNaviObject().getPropertyByName("NumberOfImagesInMirror");
        INaviProperty[] propeties =
            new INaviProperty[3];
        propeties[0] = propname;
        propeties[1] = propsize;
        propeties[2] = propnoi;
        // 1 = property change observer
        _mirrorObserver =
            new CIMObserverProperty(1, propeties, null, this);
        _processRegDeregError(
            _passedMirror.registerNetworkObserver(_mirrorObserver),
            "register mirror change observer");
    }

    /**
     * deregister the mirror observer
     */
    private void _deregisterMirrorObserver()
        throws NaviAPIException, Exception
    {
        // Does nothing when no observer is registered; the field is cleared after the attempt so a
        // second call is harmless.
        if (_mirrorObserver != null)
        {
            _processRegDeregError(
                _passedMirror.deregisterNetworkObserver(_mirrorObserver),
                "deregister mirror change observer");
            _mirrorObserver = null;
        }
    }
    
    //register lun observer for the listed lun
    private void _registerLUNObserver(LunItemInfo lunItemInfo)
    {
    	// Replaces any prior observer for this item with one that watches Name, LUNumber and
    	// Capacity, plus DriveTypeList when the cimom passes the 6.22.0 check or else DriveType
    	// when it passes the 6.4.0 check. Only one drive type property is added because the newer
    	// version is tested first. Failures are logged.
    	CIMObserverProperty changeProperty;
    	try
    	{
    		_deregisterLUNObserver(lunItemInfo);
    		JEV_LU lun = lunItemInfo._lun;
    		// Use property watcher to catch changes to the
			// properties listed in propList.
    		ArrayList propertyList = new ArrayList(3);
    		INaviProperty propname = lun.getNaviObject().getPropertyByName("Name");
			INaviProperty propnum = lun.getNaviObject().getPropertyByName("LUNumber");
			INaviProperty propcap =	lun.getNaviObject().getPropertyByName("Capacity");
			propertyList.add(propname);
			propertyList.add(propnum);
			propertyList.add(propcap);
			// add cached properties if cimom is at the minimum
			if (_versionManager.IsCimomAtLeastVersion(
				lun.getNaviObject(), "6.22.0"))
			{
				propertyList.add(lun.getNaviObject().getPropertyByName(
					"DriveTypeList"));
			}
			else if (_versionManager.IsCimomAtLeastVersion(
				lun.getNaviObject(), "6.4.0"))
			{
				propertyList.add(lun.getNaviObject().getPropertyByName(
					"DriveType"));
			}
			INaviProperty[] propeties = (INaviProperty[])
				propertyList.toArray(new INaviProperty[0]);
			changeProperty =
				new CIMObserverProperty(1, propeties, null, this);
			if (changeProperty != null)
			{
				// The property is stored before registration so _deregisterLUNObserver can find it
				// later.
				lunItemInfo.setChangeProperty(changeProperty);
				_processRegDeregError(lun.registerNetworkObserver(changeProperty),
					"register lun change observer");
			}
    	}
    	catch (Exception ex)
    	{
    		_handleException(ex);
    	}
    }

    //deregister lun observer for the listed lun
    private void _deregisterLUNObserver(LunItemInfo lunItemInfo)
    {
        // Does nothing when the item has no stored observer, and clears the stored reference after
        // deregistering.
        CIMObserverProperty changeProperty;
        try
        {
            changeProperty = lunItemInfo.getChangeProperty();
            if(changeProperty != null)
            {
                JEV_LU lun = lunItemInfo._lun;
                _processRegDeregError(lun.getNaviObject().deregisterNetworkObserver(changeProperty),
                    "deregister lun change observer");
                lunItemInfo.setChangeProperty(null);
            }
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }

    /**
     * For cimoms at 6.7.0 or later, registers enter (5) and leave (6) relationship observers for
     * EV_LU on the remote mirror feature found by the utility; older cimoms get the four
     * creation/deletion observers on the subsystem. A null subsystem is checked only on the older
     * branch.
     */
    private void _registerAvaliableLUObservers(JEV_Subsystem subsystem)
    {
    	// need to get the feature from the passed subsystem
        if (_versionManager.IsCimomAtLeastVersion(
            subsystem.getNaviObject(), "6.7.0"))
        {
			// With no remote mirror feature, no relationship observers are registered.
			JNavi_MirrorFeature remoteRMFeature = _utility.GetRMFeature(subsystem);
			if (remoteRMFeature != null)
			{
				// 5 = enter relationship, 6 = leave relationship
				_lunAdditionObserver = new CIMObserverProperty(5, null, "EV_LU", this);
				_processRegDeregError(
					remoteRMFeature.registerNetworkObserver(_lunAdditionObserver),
					"register lun EnterRelationShip observer");
				_lunRemovalObserver = new CIMObserverProperty(6, null, "EV_LU", this);
				_processRegDeregError(
					remoteRMFeature.registerNetworkObserver(_lunRemovalObserver),
					"register lun leaveRelationShip observer");
			}
        }
        else if (null != subsystem)
        {
            _registerRemoteSubsystemLunObservers(subsystem);
        }
    }

    /**
     * Undoes _registerAvaliableLUObservers using the same version test, so it must be given the
     * same system the observers were registered on. A null system does nothing, and each field is
     * cleared after its deregistration.
     */
    private void _deregisterAvaliableLUObservers(JEV_Subsystem subsystem)
    {
        JNavi_MirrorFeature remoteRMFeature = null;
        if (subsystem != null)
        {
            if (_versionManager.IsCimomAtLeastVersion(
                subsystem.getNaviObject(), "6.7.0"))
            {
				remoteRMFeature = _utility.GetRMFeature(subsystem);
				if (remoteRMFeature != null)
				{
					if (_lunAdditionObserver != null)
					{
						_processRegDeregError(
							remoteRMFeature.deregisterNetworkObserver(
                            _lunAdditionObserver),
							"deregister lun enterrelationship observer");
						_lunAdditionObserver = null;
					}
					if (_lunRemovalObserver != null)
					{
						_processRegDeregError(
							remoteRMFeature.deregisterNetworkObserver(
                            _lunRemovalObserver),
							"deregister lun leaverelationship observer");
						_lunRemovalObserver = null;
					}
				}
            }
            else
            {
                _deregisterRemoteSubsystemLunObservers(subsystem);
            }
        }
    }

    /**
     * Builds an object-creation observer (type 2) whose class name comes from the EV_LUN resource
     * string rather than a literal.
     */
    private CIMObserverProperty
        _getSubsystemLunListAdditionProperties(JEV_Subsystem subsystem)
    {
        CIMObserverProperty nameProp = null;
        // 2 = object creation observer
        nameProp = new CIMObserverProperty(
            2, null, _rscMgr.getString("EV_LUN"),
            this);
        return nameProp;
    }

    /**
     * Deletion counterpart (type 3) of the LUN creation observer above, with the class name from
     * the same resource key.
     */
    private CIMObserverProperty
        _getSubsystemLunListRemovalProperties(JEV_Subsystem subsystem)
    {
        CIMObserverProperty nameProp = null;
        // 3 = object deletion observer
        nameProp = new CIMObserverProperty(
            3, null, _rscMgr.getString("EV_LUN"),
            this);
        return nameProp;
    }

    /**
     * Creation observer (type 2) for the class named by the EV_ConcreteLU resource string.
     */
    private CIMObserverProperty
        _getSubsystemMetaLunListAdditionProperties(
        JEV_Subsystem subsystem)
    {
        CIMObserverProperty nameProp = null;
        nameProp = new CIMObserverProperty(
            2, null, _rscMgr.getString("EV_ConcreteLU"),
            this);
        return nameProp;
    }

    /**
     * Deletion observer (type 3) for the class named by the EV_ConcreteLU resource string.
     */
    private CIMObserverProperty
        _getSubsystemMetaLunListRemovalProperties(
        JEV_Subsystem subsystem)
    {
        CIMObserverProperty nameProp = null;
        nameProp = new CIMObserverProperty(
            3, null, _rscMgr.getString("EV_ConcreteLU"),
            this);
        return nameProp;
    }

    // set remote subsystem change observer
    private void _registerRemoteSubsystemObserver(SubsystemItemInfo subsystemItemInfo)
    {
        // Registers a property-change observer on the system's Name and stores it in the combo
        // entry; deregistering first keeps re-registration from adding a second observer.
        CIMObserverProperty subsystemChangeProperty;
        try
        {
            _deregisterRemoteSubsystemObserver(subsystemItemInfo);
            INaviProperty propName = subsystemItemInfo._subsystem.
                getNaviObject().getPropertyByName("Name");
            INaviProperty[] subsystemProperties = new INaviProperty[1];
            subsystemProperties[0] = propName;
            subsystemChangeProperty =
                new CIMObserverProperty(
                1, subsystemProperties, null, this);
            if (subsystemChangeProperty != null)
            {
                subsystemItemInfo.setChangeProperty(subsystemChangeProperty);
                _processRegDeregError(
                    subsystemItemInfo._subsystem.registerNetworkObserver(subsystemChangeProperty),
                    "register subsystem change observer");
            }
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }

    // remove remote subsystem change observer
    private void _deregisterRemoteSubsystemObserver(SubsystemItemInfo subsystemItemInfo)
    {
        // Does nothing for an entry without a stored observer; otherwise deregisters it and clears
        // the reference.
        if (subsystemItemInfo.getChangeProperty() != null)
        {
            _processRegDeregError(
                subsystemItemInfo._subsystem.deregisterNetworkObserver(subsystemItemInfo.getChangeProperty()),
                "deregister subsystem change observer");
            subsystemItemInfo.setChangeProperty(null);
        }
    }

    // register lun observers for the selected remote subsystem
    // we register 4 separate observers: 1. add LUN, 2.remove LUN, 3.add
    // meta LUN, and 4.remove meta LUN.
    private void _registerRemoteSubsystemLunObservers(
        JEV_Subsystem subsystem)
    {
        // Older-cimom scheme: creation and deletion observers for EV_LUN always, and for
        // EV_ConcreteLU only when the cimom passes the 6.5.0 check. Any observers already held are
        // released first.
        try
        {
            _deregisterRemoteSubsystemLunObservers(subsystem);
            _selectedRemoteSubsystemAddLunObserver =
                new CIMObserverProperty(
                2, null,
                "EV_LUN", this);
            _processRegDeregError(
                subsystem.registerNetworkObserver(_selectedRemoteSubsystemAddLunObserver),
                "register lun addition observer");
            _selectedRemoteSubsystemRemoveLunObserver =
                new CIMObserverProperty(
                3, null,
                "EV_LUN", this);
            _processRegDeregError(
                subsystem.registerNetworkObserver(_selectedRemoteSubsystemRemoveLunObserver),
                "register lun removal observer");
            if (_versionManager.IsCimomAtLeastVersion(
                subsystem.getNaviObject(), "6.5.0"))
            {
                _selectedRemoteSubsystemAddMetaLunObserver =
                    new CIMObserverProperty(
                    2, null, "EV_ConcreteLU", this);
                _processRegDeregError(
                    subsystem.registerNetworkObserver(_selectedRemoteSubsystemAddMetaLunObserver),
                    "register metalun addition observer");
                _selectedRemoteSubsystemRemoveMetaLunObserver =
                    new CIMObserverProperty(
                    3, null, "EV_ConcreteLU", this);
                _processRegDeregError(
                    subsystem.registerNetworkObserver(_selectedRemoteSubsystemRemoveMetaLunObserver),
                    "register metalun removal observer");
            }
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }

    // deregister lun observer for the selected remote subsystem
    // there are 4 separate observers to deregister: 1. add LUN, 2.remove LUN, 3.add meta LUN,
    // and 4.remove meta LUN.
    private void _deregisterRemoteSubsystemLunObservers(
        JEV_Subsystem subsystem)
    {
        // Each field is cleared right after its deregistration call, before the result is logged,
        // so a failed deregistration still drops the reference. Observers are deregistered from
        // the system given, which must be the one they were registered on.
        CIMObserverProperty changeProperty;
        INaviValue valObject;
        try
        {
            changeProperty = null;
            if (_selectedRemoteSubsystemAddLunObserver != null)
            {
                valObject = subsystem.deregisterNetworkObserver(_selectedRemoteSubsystemAddLunObserver);
                _selectedRemoteSubsystemAddLunObserver = null;
                _processRegDeregError(valObject, "deregister lun addition observer");
            }

            if (_selectedRemoteSubsystemRemoveLunObserver != null)
            {
                valObject = subsystem.deregisterNetworkObserver(_selectedRemoteSubsystemRemoveLunObserver);
                _selectedRemoteSubsystemRemoveLunObserver = null;
                _processRegDeregError(valObject, "deregister lun removal observer");
            }

            if (_selectedRemoteSubsystemAddMetaLunObserver != null)
            {
                valObject = subsystem.deregisterNetworkObserver(_selectedRemoteSubsystemAddMetaLunObserver);
                _selectedRemoteSubsystemAddMetaLunObserver = null;
                _processRegDeregError(valObject, "deregister metalun addition observer");
            }

            if (_selectedRemoteSubsystemRemoveMetaLunObserver != null)
            {
                valObject = subsystem.deregisterNetworkObserver(_selectedRemoteSubsystemRemoveMetaLunObserver);
                _selectedRemoteSubsystemRemoveMetaLunObserver = null;
                _processRegDeregError(valObject, "deregister metalun removal observer");
            }
        }
        catch (Exception ex)
        {
            _handleException(ex);
        }
    }

    /**
     * Returns null when the combo has no selection (index -1), for example while it is empty.
     */
    private SubsystemItemInfo _getSelectedSubsystemItemInfo()
        throws NaviAPIException, Exception
    {
        SubsystemItemInfo subsystemItemInfo = null;
        int iSelectedIndex = jSecondaryStorageSystemCombo.getSelectedIndex();
        if (iSelectedIndex >= 0)
            subsystemItemInfo = (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(iSelectedIndex);
        return subsystemItemInfo;
    }


    /**
     * is data in panel valid
     *
     * @param quiet true if, in case of exception or error, just exit and do not display messages.
     */
    private boolean _validateData(boolean quiet)
        throws NaviAPIException, Exception
    {
        // With an empty selection it returns false, showing ASI_LUN_REQUIRED unless quiet. When
        // not quiet and initial sync is unchecked, a warning is shown and a return code of 64
        // cancels. Example: a LUN selected, the box cleared and 64 returned gives false, so
        // applyChanges stops before confirmation.
        boolean rc = true;
        //verify at least one selection.
        java.util.Vector selected = _selectablePanel.getSelectedItems();
        String str = null;
        if(null == selected || selected.size() == 0)
        {
    		rc = false;
    		if (!quiet)
    		{
    			JNfxMessageBox.showErrorMessage(_rscMgr.getString("ASI_LUN_REQUIRED"),
    				_rscMgr.getString("ASI_TITLE"));
    			return rc;
    		}
        }
        if (!_isSyncRequired() && !quiet)
        {
			str = _rscMgr.getString("ASI_WARNING_INITIAL_SYNC_TITLE");
            int cancel = JNfxMessageBox.showWarningMessage(_rscMgr.getString("ASI_WARNING_INITIAL_SYNC"),
            	str);
            if (cancel == 64)
                rc = false;
            return rc;
		}

        return rc;
    }

    // return the lun item info selected in the lun-list
    private LunItemInfo _getSelectedLunItemInfo()
        throws NaviAPIException, Exception
    {
        // Wraps the first selected tree object as an LU in a new LunItemInfo, so the item carries
        // no change observer; returns null when nothing is selected.
        java.util.Vector selected = _selectablePanel.getSelectedItems();
        JEV_LU lu = null;
        LunItemInfo lunItemInfo = null;
        if (selected.size() > 0)
        {           
        	INaviObject ino = (INaviObject)selected.elementAt(0);
            lu = JEV_LUFactory.Create(ino);
            lunItemInfo = new LunItemInfo(lu);
        }
        return lunItemInfo;
    }

	/**
     * standard method for exception handling.
     *
     * @param ex the exception caught
     */
    private void _handleException(Exception ex)
    {
        // Only logs; callers carry on after the failure.
        _logger.exception(ex);
    }


    /**
     * log a failed observer registration or deregistration
     */
    private void _processRegDeregError(INaviValue valObject, String zErrMsg)
    {
    	// Reads the registration result as a boolean; a result that cannot be read (including a
    	// null one) is logged as an exception, and false is logged as "Failed to " plus the
    	// action, e.g. "Failed to register mirror change observer".
    	boolean bOperationSucceeded = false;
        try
        {
        	bOperationSucceeded = valObject.getAsBool();
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
            return;
        }

        if (!bOperationSucceeded)
        {
            _logger.error("Failed to " + zErrMsg);
        }
    }
    /**
     * called when the panel is being closed.
     */
    public boolean onClose()
    {
        // Deregisters observers and clears LUUtility's map; errors are logged and the panel still
        // reports that it may close.
        try 
	    {
			_deregisterObservers();
			LUUtility.clearHashMap();
	    } 
	    catch (Exception ex) 
	    {
			_logger.exception(ex);
	    }
        return true;
    }

    /**
     * deregister observers
     */
    private void _deregisterObservers()
        throws NaviAPIException, Exception
    {
        // deregister mirror observer for the local system
        _deregisterMirrorObserver();

        // deregister the lun observers for the selected remote system.
        SubsystemItemInfo subsystemItemInfo = _getSelectedSubsystemItemInfo();
        // The LUN-list observers belong only to the selected system, while every combo entry has
        // its own change observer to release.
        if (subsystemItemInfo != null)
        {
            // deregister the lun addition and removal observers
             _deregisterAvaliableLUObservers(subsystemItemInfo._subsystem);
        }
        // deregister the remote subsystem change observers for all remote subsystems
        for (int i=0; i < jSecondaryStorageSystemCombo.getItemCount(); i++)
        {
            SubsystemItemInfo itemInfo =
                (SubsystemItemInfo)jSecondaryStorageSystemCombo.getItemAt(i);
            if (itemInfo != null)
                _deregisterRemoteSubsystemObserver(itemInfo);
        }
    }

    /**
     *  This class holds an item (table row) worth of
     *  information to populate a LunItem.
     */
    private class LunItemInfo
    {
        /**
         * Pairs a LUN with the change observer registered for it so the observer can be found and
         * deregistered later.
         */
        private JEV_LU _lun;
        private CIMObserverProperty _changeProperty;
        
        LunItemInfo(JEV_LU lun)
            throws NaviAPIException, Exception
        {
            // build the item from the back end store
            _lun = lun;
            _changeProperty = null;
        }


        public CIMObserverProperty getChangeProperty()
        {
            return _changeProperty;
        }
        public void setChangeProperty( CIMObserverProperty changeObserver )
        {
            _changeProperty = changeObserver;
        }
    }

    /**
     *  This class holds an item (table row) worth of
     *  information to populate the subsystem item
     *  within the subsystem selection combo box.
     */
    private class SubsystemItemInfo
    {
        /**
         * One combo entry: the remote system, its name read once at construction, and its change
         * observer. A renamed system shows its new name only after the entry is rebuilt, as
         * _updateRemoteSubsystems does.
         */
        private JEV_Subsystem _subsystem;
        private String _subsystemName;
        private CIMObserverProperty _changeProperty;

        SubsystemItemInfo(JEV_Subsystem subsystem)
            throws NaviAPIException, Exception
        {
            // build the item from the back end store
            _subsystem = subsystem;
            _subsystemName = subsystem.Name();
            _changeProperty = null;
        }

        /**
         * JComboBox renders entries through toString, so this is the text the user sees.
         */
        public String toString()
        {
            return _subsystemName;
        }
        public CIMObserverProperty getChangeProperty()
        {
            return _changeProperty;
        }
        public void setChangeProperty( CIMObserverProperty changeObserver )
        {
            _changeProperty = changeObserver;
        }
    }

	/***
	 * Folder panel interface methods
	 */

	public boolean pass(Object o)
	{
    	// Tree filter: nodes of the snap view feature class are hidden, and so is the snapshot
    	// consistency group folder under the EMC_UEM_AdvancedSnapsBLService class, matched by its
    	// display text. Nodes that resolve to an LU pass only when that LU is in _compareLuns; all
    	// other nodes pass.
    	JEV_LU lu = null;
        DefaultCoreIDTreeNode temp = null;
        INaviObject navO = FolderSelectionPanel.getNaviObject(o);
        
        String className = navO.getInstanceName().getClassName();
        // SnapView feature nodes are not passed
        if(0 == className.compareToIgnoreCase("NaviSnap_SnapViewFeature"))
        {
            return false;
        }
       
        if (0 == className.compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService")) 
        {
            // the snapshot consistency group folder is not passed
            JNfxResourceManager rscMgrSnapView = new JNfxResourceManager("SnapViewNodes");
            // The node text is trimmed before comparison with the resource string.
            if (o.toString().trim().equals(rscMgrSnapView.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER")))
            {
                return false;
            }
        }
       
        // The node is cast to a filtered tree node, so other node types throw here.
        temp = (DefaultCoreIDTreeNode) 
        	((DefaultCoreFilteredTreeModel.FilteredTreeNode)o).getCoreTreeNode();
        if(temp instanceof ExtendedCLARiiONTreeNode)
        {
        	// Since we know that the LU manager is returns a wrapper for the LUNO
        	INaviInstanceName instanceName = 
        		((ExtendedCLARiiONTreeNode)temp).getInstanceName();
        	// The instance name is resolved through the shared object pool, and the factory may
        	// return null for objects that are not LUs.
        	INaviObject evObject = ObjectPool.getInstance().getOrCreateObject(instanceName);
        	lu  = JEV_LUFactory.Create(evObject);
        }
        
        // A null LU covers both nodes of other tree classes and objects the factory does not treat
        // as LUs.
        if(lu == null)
        {
        	return true; // this is not a LUN, let it through
        }
	    else
	    {
	        return _compareLuns.contains(lu);
	    }
	}

	/**
	 * Returns the navi objects of the prefiltered LUs in _compareLuns order, or an empty vector
	 * when none survived.
	 */
	public Vector getFilteredObjects()
	{
        // return the navi objects of the filtered luns
		Vector managedObjects = new Vector();
		for(int i=0; i< _compareLuns.size(); i++)
        {
            INaviObject obj = ((JEV_LU) _compareLuns.elementAt(i)).getNaviObject();
			managedObjects.add(obj);
        }
        
		return managedObjects;
	}

	/**
	 * Supplies cell values in the column order set by _initLUNList; a non-LU node yields null, an
	 * unknown column an empty string, and an exception leaves the value null after logging.
	 */
	public Object getValueAt(Object o, int columbIndex)
	{
        JEV_LU lu = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(o));
        Object objValueAt = null;
        if(lu != null)
        {
	        try
	        {
				switch (columbIndex)
				{
				case 0: //lun name
	                objValueAt = lu.Name();
	                break;              
	                
				case 1: //lunumber
					int nWK = (int) lu.LUNumber();
	                // Boxed so the column can sort numerically rather than as text.
	                objValueAt = new Integer(nWK);
	                break;
	                
				case 2://capacity in GB
	                // Same conversion as _addLUNToList: 4194304 blocks × 512 / 1024³ is shown as
	                // "2.000" plus the GB suffix.
	                double tempCap = lu.Capacity();
	                // LUM is reporting capacity in Blocks and not bytes
	                tempCap = tempCap * BYTES_PER_BLOCK;
	                tempCap = tempCap / BYTES_PER_GB;
	                DecimalFormat df = new DecimalFormat("0.000");
	                StringBuffer result = new StringBuffer("");
	                df.format(tempCap, result, new FieldPosition(0));
	                result.append(_rscMgr.getString("GB"));
	                objValueAt = result.toString();
	
		        	break;
		        
		        case 3://LUN type
	                objValueAt = LUUtility.getCacheLUDriveTypeAsString(lu.getNaviObject());
	                break;
		        
	            case 4://current owner
	                // Same owner mapping as _initOwnerSP: 1 is SP A, 2 is SP B, any other value
	                // not available.
	                int ownerSP = (int)lu.CurrentOwner();
	                // init current owner
	                String sOwnerSP = null;
	                if (ownerSP == 1) // SP A
	                {
	                    sOwnerSP = _rscMgr.getString("ASI_STR_SP_A");
	                }
	                else if (ownerSP == 2) // SP B
	                {
	                    sOwnerSP = _rscMgr.getString("ASI_STR_SP_B");
	                }
	                else
	                {
	                    sOwnerSP = _rscMgr.getString("ASI_STR_SP_NA");
	                }
	                objValueAt = sOwnerSP;
	                break;
	
				default:
					objValueAt = "";
					break;		
				}
	        }
	        catch (Exception e)
	        {
	        	_logger.exception(e);
	        }
		}
		return objValueAt;
	}
	
	/**
	 * Selection changes are never vetoed.
	 */
	public boolean firePreChange(int column)
	{		
		return true; // no pre check needs to take place
	}
	
	/**
	 * Every selection change marks the owning dialog as modified.
	 */
	public void fireChange()
	{
		_parent.setModifiedFlag(true);
	}
	
	 /**
	  * We cannot assume that the table model/selection panel knows whether or not the 
	  * page has been modified since it does not handle edits ( just selection ) so 
	  * we ask the parent.
	  * */
	public boolean isPageDirty()
	{ 
		 // Dirty state lives in the parent dialog because the selection panel only tracks
		 // selection.
		 return _parent.isModified();
	}
	
	/**
	 * Validate any field in the gui that is editable
	 */
	public boolean validateField()
	{
		// Only the periodic panel has editable fields to check; in sync mode it is never created,
		// so this returns true.
		if (null != _periodicParametersPanel)
	    {
	        if (!_periodicParametersPanel.validateUpdateField())
	        	return false;
	    }
		return true; // all fields valid
	}

	/**
	 * Display a message to user to let them know why the LUN list is empty.
	 */
	private void _displayEmptyLUNListMessage()
	{
		// Checks _lunArray, the list before prefiltering, so a list whose LUs were all filtered
		// out does not count as empty and shows no message.
		boolean isListEmpty = false;
		if ((_lunArray == null) || (_lunArray.length == 0))
			isListEmpty = true;
    	JNfxMessageBox msgBox = new JNfxMessageBox();	
		if (isListEmpty)
		{
			JNfxMessageBox.showMessage(_rscMgr.getString("ASI_ERR_NO_LUNS"),_rscMgr.getString("ASI_TITLE"));
		}
	}
}
