/*
 * Builds and runs the "Snapshots" page of the LUN properties dialog. It shows the LUN's snapshot
 * count, consistency group name, allocated and subscribed snapshot capacity, an auto-delete
 * checkbox, a snapshot table and a host mount point table. The constructor only wraps the LUN in a
 * JEV_MLU, and all widgets are built once, on the first onSetActive. Toggling the checkbox
 * compares its state with the LUN's HarvestPriority and records the result in
 * _isAutoDeleteModified. buildConfirmationString and applyChanges read that flag to produce
 * confirmation text and to write the new setting through SetAdvancedSnapsProperties.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroup;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointTableWidget.LUNHostMountPointsTableWidget;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * The main panel in the LUN Properties dialog responsible for containing
 * the LUN "Snapshots" property page.
 */
public class LUNPropertiesSnapshotsPage extends JPanel implements ActionListener {

	/**
	 * Created first in the constructor, before the try block, so the catch handler can always log
	 * through it.
	 */
	private IFxCoreLogger _logger = null;
	
	/**
	 * The LUN for which to retrieve the properties.
	 */
	protected INaviObject _objectLun = null;
	
	/**
	 * The LUN property dialog object.
	 */
	private LunPropertyDialog _objParent = null;

	/**
	 * True if the page has been initialized.
	 */
	private boolean _bInitialized = false;    

	/**
	 * The resource manager for the local resources
	 */
	protected JNfxResourceManager _rscMgr = null;

	/**
	 * Layout managers
	 */
	private GridLayout _gridLayout1 = null;
	
	private GridLayout _gridLayout2 = null;
	
	private GridLayout _gridLayout3 = null;
	
	private GridLayout _gridLayout4 = null;
	
	private FxPanel _leftPanel = null;
	
	private FxPanel _rightPanel = null;
	
	private FxPanel _leftPanel1 = null;
	
	private FxPanel _rightPanel1 = null;
	
	private FxPanel _snapshotSummaryPanel = null;
	
	private FxPanel _snapshotSummaryPanelRight = null;
	
	private FxPanel _snapshotSummaryPanelLeft = null;
	
	private FxPanel _snapshotSummaryPanelCenter = null;
	
	private FxPanel _chkBoxPanel = null;

	/**
	 * Protected, like the value labels below, so subclasses can reach the widgets that
	 * populateControls fills.
	 */
	protected FxCheckBox autoDeleteCheckbox = null;
	
	private FxPanel _snapshotsTablePanel = null;
	
	private FxLabel _numberOfSnapshotslbl = null;
	
	private FxLabel _snapshotAllocatedCapacitylbl = null;
	
	private FxLabel _snapshotSubscribedCapacitylbl = null;
	
	private FxLabel _consistencyGrouplbl = null;
	
	protected FxLabel numberOfSnapshots = null;
	
	protected FxLabel snapshotAllocatedCapacity = null;
	
	protected FxLabel snapshotSubscribedCapacity = null;
	
	protected FxLabel consistencyGroup = null;	

	/**
	 * Written only by _handleAutoDelete. It is read by actionPerformed, buildConfirmationString
	 * and applyChanges, so all three agree on whether there is a pending change.
	 */
	private boolean _isAutoDeleteModified = false;

	private VNXSnapshotTableWidget tableWidget = null;
	
	private LUNHostMountPointsTableWidget hmpTableWidget = null;
   
	/**
	 * The clariion lun wrapper object.
	 */
	private JEV_MLU _snapshotLU = null;

	/**
	 * If the page is dirty, the value is true.
	 */
	private boolean _isPageDirty;

	/**
	 * Constructor. 
	 */
	public LUNPropertiesSnapshotsPage(LunPropertyDialog objParent , final INaviObject objectLun ) {
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName()) ;
    	try
    	{ 		
            // If any step in this block throws, the exception is only logged, and fields assigned
            // after the failing step stay null.
            _objectLun = objectLun ;
            _objParent = objParent;
			
			_rscMgr = new JNfxResourceManager("LunProperties");

            if (_objectLun != null){
                // With a null LUN the wrapper stays null. Methods that test _snapshotLU then skip
                // their work, and the others fall into their catch blocks.
                _snapshotLU = JEV_MLUFactory.Create(_objectLun);
            }
            
    	} catch (Exception e) {
			_logger.exception("Exception occurred", e, "LunPropertiesSnapshotsPage", "LunPropertiesSnapshotsPage()") ;       		
    	}
	}

	/**
	 * This method is invoked when the user switches to this page. 
	 * The page will be initilized if it has not yet been initialized.  
	 */ 
	public void onSetActive() 
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The flag is set before the build, so controls are created once per page instance. Later
		// activations do not refresh the displayed values.
		if( !_bInitialized )
		{
			_bInitialized = true;  
			_initializeControls();
		}
		
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Initialize the necessary fields and properties of the GUI widgets 
	 * on the page.
	 */        
    private void _initializeControls()
    {
    	setLayout( new BorderLayout() );
		// Zero rows and one column let the grid take any number of components, stacked vertically
		// with a 5-pixel gap. Each caption column then lines up row by row with its value column.
		_gridLayout1 = new GridLayout();
		_gridLayout1.setColumns(1);
		_gridLayout1.setRows(0);
		_gridLayout1.setVgap(5);
		
		_gridLayout2 = new GridLayout();
		_gridLayout2.setColumns(1);
		_gridLayout2.setRows(0);
		_gridLayout2.setVgap(5);
		
		_gridLayout3 = new GridLayout();
		_gridLayout3.setColumns(1);
		_gridLayout3.setRows(0);
		_gridLayout3.setVgap(5);
		
		_gridLayout4 = new GridLayout();
		_gridLayout4.setColumns(1);
		_gridLayout4.setRows(0);
		_gridLayout4.setVgap(5);
		
		_snapshotSummaryPanel = new FxPanel();
		_snapshotSummaryPanelRight = new FxPanel();
		_snapshotSummaryPanelLeft = new FxPanel();
		_snapshotSummaryPanelCenter = new FxPanel();
		// Two equal columns: the count and consistency group half is added first, at the left, and
		// the capacity half second, at the right.
		_snapshotSummaryPanelCenter.setLayout(new GridLayout(0,2));
		_snapshotSummaryPanel.setLayout(new BorderLayout());
		_snapshotSummaryPanelRight.setLayout(new BorderLayout(5, 0));
		_snapshotSummaryPanelLeft.setLayout(new BorderLayout(5, 0));
	    Border etched = BorderFactory.createEtchedBorder(
	    		Color.white, 
	    		new Color(148, 145, 140));
	    String title = _rscMgr.getString("SNAPSHOTS_TAB_SNAPSHOT_SUMMARY_BORDER_TITLE");
	    _snapshotSummaryPanel.setBorder(new TitledBorder(etched, title));
		
		_numberOfSnapshotslbl = new FxLabel(_rscMgr.getString("SNAPSHOTS_TAB_NUMBER_OF_SNAPSHOTS"));
		_snapshotAllocatedCapacitylbl = new FxLabel(_rscMgr.getString("SNAPSHOTS_TAB_SNAPSHOT_ALLOCATED_CAPACITY"));
		_snapshotSubscribedCapacitylbl = new FxLabel(_rscMgr.getString("SNAPSHOTS_TAB_SNAPSHOT_SUBSCRIBED_CAPACITY"));
		_consistencyGrouplbl = new FxLabel(_rscMgr.getString("SNAPSHOTS_TAB_CONSISTENCY_GROUP"));
		
		numberOfSnapshots = new FxLabel("");
		snapshotAllocatedCapacity = new FxLabel("");
		snapshotSubscribedCapacity = new FxLabel("");
		consistencyGroup = new FxLabel("");
		
		_leftPanel = new FxPanel();
		_leftPanel.setLayout(_gridLayout1);
		_rightPanel = new FxPanel();
		_rightPanel.setLayout(_gridLayout2);
		_leftPanel1 = new FxPanel();
		_leftPanel1.setLayout(_gridLayout3);
		_rightPanel1 = new FxPanel();
		_rightPanel1.setLayout(_gridLayout4);
		
		// Captions and values are added in matching order to paired panels. Swapping an add on one
		// side would put a caption beside the wrong value.
		_leftPanel.add(_snapshotAllocatedCapacitylbl,null);
		_leftPanel.add(_snapshotSubscribedCapacitylbl,null);
		
		_rightPanel.add(snapshotAllocatedCapacity,null);
		_rightPanel.add(snapshotSubscribedCapacity,null);
		
		_leftPanel1.add(_numberOfSnapshotslbl,null);
		_leftPanel1.add(_consistencyGrouplbl,null);
		
		_rightPanel1.add(numberOfSnapshots,null);
		_rightPanel1.add(consistencyGroup,null);
		
		_snapshotSummaryPanelRight.add(_leftPanel,BorderLayout.WEST);
		_snapshotSummaryPanelRight.add(_rightPanel,BorderLayout.CENTER );
		
		_snapshotSummaryPanelLeft.add(_leftPanel1,BorderLayout.WEST);
		_snapshotSummaryPanelLeft.add(_rightPanel1,BorderLayout.CENTER);
	
		_chkBoxPanel = new FxPanel(new BorderLayout());
		autoDeleteCheckbox = new FxCheckBox(_rscMgr.getString("SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_CHKBOX"));
		// The page itself handles the checkbox's actions and routes them to actionPerformed.
		autoDeleteCheckbox.addActionListener(this);
		autoDeleteCheckbox.setToolTipText(_rscMgr.getString("SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_CHKBOX_TOOLTIP"));
		_chkBoxPanel.add(autoDeleteCheckbox, BorderLayout.NORTH);
		
		// Must run after the value labels and checkbox above exist, since it writes into them.
		populateControls();
		
		_chkBoxPanel.setBorder(new EmptyBorder(5,0,0,0));
		_snapshotSummaryPanelCenter.add(_snapshotSummaryPanelLeft);
		_snapshotSummaryPanelCenter.add(_snapshotSummaryPanelRight);
		_snapshotsTablePanel = new FxPanel(new BorderLayout());
		_snapshotSummaryPanel.add(_snapshotSummaryPanelCenter, BorderLayout.NORTH);
		_snapshotSummaryPanel.add(_chkBoxPanel,BorderLayout.SOUTH);
		
		// Both widgets are built from the same LUN object held in _objectLun.
		tableWidget = createSnapTable();
		hmpTableWidget = createHostMPTable();
		_snapshotsTablePanel.add(tableWidget,BorderLayout.CENTER);
		_snapshotsTablePanel.add(hmpTableWidget,BorderLayout.SOUTH);
		
		// Preferred sizes are set on both each widget and its inner table control, so the table
		// area keeps room for both tables.
		tableWidget.setPreferredSize(new Dimension(330,200));
		tableWidget.getTableControl().setPreferredSize(new Dimension(330,190));
		hmpTableWidget.setPreferredSize(new Dimension(230,200));
		hmpTableWidget.getTableControl().setPreferredSize(new Dimension(230,190));
		
		this.add(_snapshotSummaryPanel, BorderLayout.NORTH);
		this.add(_snapshotsTablePanel, BorderLayout.CENTER);
							
    }

	/**
	 * Create a new Snapshots table to view snapshots
	 * @return the created VNXSnapshotTableWidget object
	 */
	protected VNXSnapshotTableWidget createSnapTable(){
		// Protected factory, so a subclass can supply a different snapshot table for the same LUN.
		return new VNXSnapshotTableWidget(_objectLun);
	}

	/**
	 * Create a new Host Mount points table to view host info
	 * @return the created LUNHostMountPointsTableWidget object
	 */
	protected LUNHostMountPointsTableWidget createHostMPTable(){
		return new LUNHostMountPointsTableWidget(_objectLun);
	}
	
	/**
	 * Public and repeatable: fills the summary labels first, then sets the checkbox from the LUN's
	 * current HarvestPriority.
	 */
	public void populateControls(){
		populateSnapshotSummaryFields();
		populateAutoDeleteCheckboxField();
	}
	
	/**
	 * Fills in the fields of the snapshot summary panel.
	 */
	protected void populateSnapshotSummaryFields(){
		 
		long allocatedCapacity = 0; 
		long subscribedCapacity = 0; 
		String autoDeleteOnString = "";
		String allocCapacity = "";		
		long numSnapshots = 0;
		
		try {
			// If the call throws, including when the wrapper is null, the count stays 0 and "0" is
			// shown.
			numSnapshots = _snapshotLU.SnapCount();
		} catch (Exception e) {
			_logger.exception(e, "SnapCount", "_populateSnapshotSummaryFields");
		}
		numberOfSnapshots.setText( new Long(numSnapshots).toString());
		
		// Only the ElementName property is requested. Only the first returned group is shown, and
		// an empty or null result shows the not-applicable text.
		JEMC_UEM_ConsistencyGroup arrayCG[]= (_snapshotLU != null) ? _snapshotLU.EMC_UEM_CGToMemberLUAssoc(new String[] {"ElementName"}) : null;
		
		if (arrayCG!=null && arrayCG.length>0 && arrayCG[0]!=null){
			
			JEMC_UEM_ConsistencyGroup cg = arrayCG[0];
			try {
				// If the property lookup throws, the label keeps its empty initial text.
				INaviProperty property = cg.getNaviObject().getPropertyByName("ElementName");
				if (property!=null) {
					consistencyGroup.setText(property.getValue().getAsString());
				}
			} catch (NaviAPIException e) {
				_logger.exception(e, "LUNPropertiesSnapshotsPage", "_populateSnapshotSummaryFields");
			}
		}
		else
		{
			consistencyGroup.setText(_rscMgr.getString("SNAPSHOTS_TAB_CONSISTENCY_GROUP_NA"));
		}
		
		try {
			
			// If the first call throws, both capacities stay 0. If only the second throws, the
			// allocated value is kept and the subscribed value stays 0.
			allocatedCapacity = _snapshotLU.SecondaryConsumedCapacity();
			subscribedCapacity = _snapshotLU.SecondarySubscribedCapacity();
			
		} catch (Exception e) {
			_logger.exception("Exception occurred", e, "LunPropertiesSnapshotsPage", "LunPropertiesSnapshotsPage()");
		}
		
		// Both values are formatted and shown first. The dedup check below may then overwrite
		// them.
		allocCapacity = JNfxConversions.formatCapacity( allocatedCapacity, 2, true );
		String subscCapacity = JNfxConversions.formatCapacity( subscribedCapacity, 2, true );
				
		snapshotAllocatedCapacity.setText(allocCapacity);
		snapshotSubscribedCapacity.setText(subscCapacity);

		try{
			//if dedup enabled, Secondary Consumed & Subscribed values can't be fetched
			if(_snapshotLU.IsDedupEnabled()){
				// Reuses the consistency group's not-applicable string for both capacity labels.
				snapshotAllocatedCapacity.setText(_rscMgr.getString("SNAPSHOTS_TAB_CONSISTENCY_GROUP_NA"));
				snapshotSubscribedCapacity.setText(_rscMgr.getString("SNAPSHOTS_TAB_CONSISTENCY_GROUP_NA"));
			}
		}catch (Exception e) {
			_logger.exception("Exception occurred", e, "LunPropertiesSnapshotsPage", "LunPropertiesSnapshotsPage()");
		}
		
	}
	
	/**
	 * To populate the Auto-Delete box under Snapshot Summary.
	 */
	protected void populateAutoDeleteCheckboxField() {
		try {
			if (_snapshotLU!=null) {
				// 0 unchecks the box and any other value, for example 1 or 2, checks it. With no
				// wrapper, the box keeps its default state.
				long autoDeleteEnabled = _snapshotLU.HarvestPriority();
				if (autoDeleteEnabled == 0) {
					autoDeleteCheckbox.setSelected(false);
				} else {
					autoDeleteCheckbox.setSelected(true);
				}
			}
		} catch(Exception e) {
			_logger.exception(e, "LUNPropertiesSnapshotPage", "_populateAutoDeleteCheckboxField");
		}
	}

	/**
	 * Listener for events in snapshots page
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only checkbox events recompute the modified state, but any event re-applies the dirty
		// marking below.
		if(e.getSource() == autoDeleteCheckbox)
		{
			_handleAutoDelete();
		}

		// Only raises the flags. Toggling back to the stored state clears _isAutoDeleteModified
		// but leaves the parent's flag and this page's dirty flag set.
		if (_isAutoDeleteModified == true)
		{
			_objParent.setModifiedFlag(true);
			setIsPageDirty(true);
		} 
	}

	/**
	 * To check state of auto-delete checkbox
	 */
	private void _handleAutoDelete() {
		// -1 matches neither 0 nor 1. With no wrapper or a failed read, any checkbox state
		// therefore counts as modified.
		long harvestPriority = -1;
		if (_snapshotLU != null) {
			try {
				// The value is re-read from the array before comparing, so a change made elsewhere
				// is taken into account. Example: stored 0, box checked, 1 differs from 0, so
				// modified. Unchecked again, 0 equals 0, so not modified.
				_snapshotLU.refreshProperties(new String[]{"HarvestPriority"});
				harvestPriority = _snapshotLU.HarvestPriority();
		
			} catch (Exception e) {
				_logger.exception(e, "SnapshotMountPointPropertiesGeneralPage", "_handleAutoDelete");
			}
		}
		// The comparison is numeric, so a stored priority other than 0 or 1 never matches either
		// checkbox state.
		if (harvestPriority==_getAutoDelete()) {
			_isAutoDeleteModified = false;
		} else {
			_isAutoDeleteModified = true;
		}

	}

	/**
	 * Using the state of auto-delete checkbox, to get value.
	 * @return auto-delete value
	 */
	private long _getAutoDelete() {
		// Maps the checkbox to the value written by applyChanges: checked gives 1, unchecked gives
		// 0.
		long autoDelete = 1;
		if(!autoDeleteCheckbox.isSelected())
		{
			autoDelete = 0;
		}
		return autoDelete;		
	}
	
	/**
	 * If the page is dirty, value is true.
	 */
	public boolean getIsPageDirty() {
		return _isPageDirty;
	}

	/**
	 * To set the isPageDirty flag.
	 */
	public void setIsPageDirty(boolean isPageDirty) {
		_isPageDirty = isPageDirty;
	}

	/**
	 * If the auto-delete setting has been modified, builds the confirmation
	 * text for its new state and marks the page dirty.
	 * @return the confirmation text, empty if nothing was modified
	 */
	public String buildConfirmationString()
	{	
		String confirmation = "";
		try {
			// The text depends on the checkbox's state now, not on its state when the change was
			// detected.
			if (true == _isAutoDeleteModified) {
				if(autoDeleteCheckbox.isSelected())
				{
					confirmation = _rscMgr.getString(
					"SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_CHECKED");
				}
				else
				{
				confirmation = _rscMgr.getString(
				"SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_UNCHECKED");
				}
				// As a side effect, building a non-empty confirmation also marks the page dirty.
				_isPageDirty = true;
			}
		} catch(Exception e) {
			_logger.exception(e);
		}
		return confirmation;
	}

	/**
	 * If auto delete field has been modified, there is an option to apply the same here.
	 * @return the error details, empty if none
	 */
	public String applyChanges()
	{		
		StringBuffer detailedErrMsg = new StringBuffer("");
		if (_isAutoDeleteModified) {
			try {
				// Writes the checkbox value, a fixed 0, and the LUN's current
				// IsAdvsnapAttachedAllowed value in one call. A null result is treated as success.
				JEV_ERROR result = _snapshotLU.SetAdvancedSnapsProperties(_getAutoDelete(),0,_snapshotLU.IsAdvsnapAttachedAllowed());
				if (result != null && !result.Success()) {
					detailedErrMsg.append(result.Why());
				}
			} catch (Exception e) {
				_logger.exception(e, "LUNPropertiesSnapshotsPage", "_applyChanges");
				// A thrown exception is reported as a localized message rather than the exception
				// text.
				detailedErrMsg.append(_rscMgr.getString("SET_ADVANCED_SNAPS_PROPERTIES_EXCEPTION"));
			}
		}
		// An empty string means either nothing was modified or the write succeeded.
		return detailedErrMsg.toString();
	}

	/**
	 * The help system should be initialized on this page.
	 */
	public void registerHelp()
	{
		// The topic ID comes from the resource bundle. An empty ID, like a missing help instance,
		// only logs an error and leaves the page unregistered.
		final String LUN_SNAPSHOTS_HELP_TOPIC_ID = _rscMgr.getString( "LUN_SNAPSHOTS_HELP_TOPIC_ID" ) ;
		JNfxHelp help = JNfxHelp.getInstance() ;

		if ( null == help || 0 == LUN_SNAPSHOTS_HELP_TOPIC_ID.length() )
		{
			JNfxLog.ERROR( "Could not initialize help" , LUNPropertiesSnapshotsPage.class.getSimpleName() + "::registerHelp()" ) ;
		}
		else
		{
			help.registerComponent( this , LUN_SNAPSHOTS_HELP_TOPIC_ID ) ;     
		}   
	}
}
