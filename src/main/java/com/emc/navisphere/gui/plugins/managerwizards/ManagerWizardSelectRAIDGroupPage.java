/*
 * Wizard step that lets the user pick one storage pool for a new LUN: a RAID group list for
 * regular LUNs, or a thin pool list when the wizard data marks thin LUNs as both supported and
 * being created. On each forward visit updateDisplay sets that mode, rebuilds the table's headers
 * and column widths, and reloads the rows from the subsystem's feature object, keeping each pool
 * as the row's item data. Next is enabled only while exactly one row is selected. updateDataModel
 * then checks the pick, writes the pool and its feature into the wizard data and sets
 * _isInvalidInput, which getNext passes to the wizard state machine. Row buttons open a property
 * dialog, and the New button opens the create dialog and reloads the table.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableButtonMouseListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.manager.provisioning.ThinPoolPropertyDialog;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ManagerWizardSelectRAIDGroupPage extends JNfxWizardStep {

    private JNfxTable      _selectRAIDGroupTable = new JNfxTable(false);
    private JNfxTableModel _selectRAIDGroupTableModel = new JNfxTableModel();
    private JEV_SPSubsystem          _subsystem = null;
	
	/**
	 * Mode flag read by nearly every method here; it is reset in updateDisplay on each visit, so
	 * it must be set before the table is built or read.
	 */
	private boolean _bCreatingThinLUN = false;
    /**
     * Set while loading RAID groups and handed to the wizard data in updateDataModel, so it holds
     * the feature from the most recent load.
     */
    private JEV_RAIDGroupFeature       _wRGFeature = null;
    /**
     * Set while loading thin pools; also polled after the create dialog closes and used for the
     * thin LUN count check.
     */
    private JNaviProvision_ThinFeature _wThinFeature = null;
    /**
     * Set once, on the first click of the New button, and mirrored into the wizard data under
     * "createRGDlgInvoked"; later clicks leave it as is.
     */
    private boolean        _createRAIDGroupDlgInvoked = false;
    /**
     * Guards against adding the mouse and selection listeners again, since _initializeTable runs
     * on every forward visit.
     */
    private boolean        _tableListenersAdded = false;
	
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    private WizardData _data = null;
    /**
     * Result of the last updateDataModel check; getNext turns true into the "invalid" input for
     * the state machine.
     */
    private boolean _isInvalidInput = false;
    private JScrollPane _RAIDGroupScrollPane = new JScrollPane();
    private BorderLayout _borderLayout1 = new BorderLayout();
    private JTextArea _instructionText = new JTextArea();

    private Border _border1;
    private JPanel _controlPanel = new JPanel();
    private JButton _newRAIDGroupButton = new JButton();
    private JPanel _buttonPanel = new JPanel();
    private BorderLayout _borderLayout2 = new BorderLayout();
    private BorderLayout _borderLayout3 = new BorderLayout();
    private JPanel _topPanel = new JPanel();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private JPanel _helpPanel = new JPanel();
    private BorderLayout _borderLayout5 = new BorderLayout();
	private JNfxHelpLink helpLink = new JNfxHelpLink();
    private JPanel _linkPanel = new JPanel();
    private BorderLayout _borderLayout6 = new BorderLayout();
   
	/**
	 * Static, so every instance shares these header labels; jbInit reloads them from the resources
	 * each time a page is built.
	 */
	private static String THIN_POOL_NAME = "";
	private static String RAID_GROUP_ID  = "";

    protected void jbInit() {
	// The resource manager has to be fetched first, because the static header labels and all later
	// text lookups go through it.
	_rscMgr = this.getResources(); 
	THIN_POOL_NAME = _rscMgr.getString("SELECT_THIN_POOL_NAME");
	RAID_GROUP_ID = _rscMgr.getString("SELECT_RAID_GROUP_ID");
        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        this.setLayout(_borderLayout1);
        
        // make all transparent
        _instructionText.setOpaque(false);
        _controlPanel.setOpaque(false);
        _buttonPanel.setOpaque(false);
        _topPanel.setOpaque(false);
        _helpPanel.setOpaque(false);
        helpLink.setOpaque(false);
        _linkPanel.setOpaque(false);
        _RAIDGroupScrollPane.setOpaque(false);
        
        // The instruction area is shown as a read-only, word-wrapped label that takes no focus, so
        // keyboard focus moves past it to the table and buttons.
        _instructionText.setBorder(_border1);
        _instructionText.setFont(this.getFont());
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setFocusable(false);
         
        // A failed description lookup is only logged, so the page still builds, just with an empty
        // instruction area.
        try 
        {
            _instructionText.setText(this.getDescription());
        } 
        catch (Exception e) 
        {
            JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage.jbinit(), could not get description");
        }
        _controlPanel.setLayout(_borderLayout2);
        _newRAIDGroupButton.setText(_rscMgr.getString("SELECT_RAID_GROUP_NEW_RAID_GROUP_BTN_LABEL"));
        _newRAIDGroupButton.setMnemonic('R');
        _buttonPanel.setLayout(_borderLayout3);
        _topPanel.setLayout(_borderLayout4);
        _helpPanel.setLayout(_borderLayout5);
        helpLink.setLinkText(_rscMgr.getString("SELECT_RAID_GROUP_RAID_TYPE_HELP_LINK"));
        helpLink.setHelpTopic(_rscMgr.getString("SELECT_RAID_GROUP_HELP_ID"));
        _borderLayout1.setVgap(10);
        _borderLayout4.setVgap(10);
        _linkPanel.setLayout(_borderLayout6);
        // Layout: the instructions and help link sit at the top; the center holds the New button
        // above the scrolling table.
        this.add(_controlPanel, BorderLayout.CENTER);
        _controlPanel.add(_buttonPanel, BorderLayout.NORTH);
        _buttonPanel.add(_newRAIDGroupButton, BorderLayout.EAST);
        _controlPanel.add(_RAIDGroupScrollPane, BorderLayout.CENTER);
        this.add(_topPanel, BorderLayout.NORTH);
	_RAIDGroupScrollPane.getViewport().setBackground(_selectRAIDGroupTable.getBackground());
	_RAIDGroupScrollPane.getViewport().add(_selectRAIDGroupTable);
        _topPanel.add(_instructionText, BorderLayout.NORTH);
        _topPanel.add(_helpPanel,BorderLayout.SOUTH);
        _helpPanel.add(_linkPanel, BorderLayout.CENTER);
        _linkPanel.add(helpLink, BorderLayout.WEST);
        
        //add listeners
        _newRAIDGroupButton.addActionListener(new NewRGActionListener());
    }

    /**
     * Initializes the RAID Group table.
     */
    private void _initializeTable() {
	
	try
	{
		String header1 = _rscMgr.getString("SELECT_RAID_GROUP_RAID_TYPE");
		String header2 = _rscMgr.getString("SELECT_RAID_GROUP_DRIVE_TYPE");
		String header3 = _rscMgr.getString("SELECT_RAID_GROUP_FREE_GB");
		String header4 = null;
		String header5 = _rscMgr.getString("SELECT_STORAGE_POOL_PROPERTIES");
		
		// Both modes build six headers in the same order, differing only in the first column (pool
		// name or RAID group ID) and the fifth (total capacity or contiguous free space), so the
		// row arrays built later must match this order.
		if (_bCreatingThinLUN) 
		{
	        String header6 = _rscMgr.getString("SELECT_THIN_POOL_TOTAL_CAPACITY");
			String[] headerArray = { THIN_POOL_NAME, header1, header2, header3, header6, header5 };
			_selectRAIDGroupTableModel.setHeader(headerArray);
		} 
		else 
		{
		    header4 = _rscMgr.getString("SELECT_RAID_GROUP_CONTIGUOUS_GB");
			header5 = _rscMgr.getString("SELECT_STORAGE_POOL_PROPERTIES");
			String[] headerArray = { RAID_GROUP_ID, header1, header2, header3, header4, header5 };
			_selectRAIDGroupTableModel.setHeader(headerArray);
					
		}
		_selectRAIDGroupTable.setModel(_selectRAIDGroupTableModel);
		_selectRAIDGroupTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Without this guard, each forward visit would add another mouse and selection listener,
        // and every click or selection would be handled more than once.
        if (!_tableListenersAdded)
        {
            _selectRAIDGroupTable.addMouseListener(new JNfxTableButtonMouseListener(_selectRAIDGroupTable));
		_selectRAIDGroupTable.getSelectionModel().addListSelectionListener(new TableListener());
            _selectRAIDGroupTable.setTableSortable();
            _tableListenersAdded = true;
        }
        
        // Allow resizing of the last column only!
        _selectRAIDGroupTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// Adjust the width of the columns
		
		int totalWidth = _RAIDGroupScrollPane.getWidth();
		// Widths are worked out from the scroll pane's current width: the first and last columns
		// get fixed widths, and columns 1 to 4 split what is left by 20/18/28/34 percent, which
		// adds up to all of it. For example, a 600-pixel pane in RAID group mode leaves
		// 600-30-82=488, giving 97, 87, 136 and 165 after the int casts drop the fractions. While
		// the pane still has width 0, these values come out negative.
		int radioButtonColWidth = 30;
		if (_bCreatingThinLUN)
			radioButtonColWidth = 60;
			
		int buttonColWidth = 82;
		// Columns 1-4 share the remaining width by fixed ratios
		int colWidth = (int)((totalWidth - radioButtonColWidth - buttonColWidth) * .20);

		int colWidth2 = (int)((totalWidth - radioButtonColWidth - buttonColWidth) * .18);
		
		int colWidth3 = (int)((totalWidth - radioButtonColWidth - buttonColWidth) * .28);

		int colWidth4 = (int)((totalWidth - radioButtonColWidth - buttonColWidth) * .34);
		
		
		_selectRAIDGroupTable.setColWidth(0, radioButtonColWidth);
		_selectRAIDGroupTable.setColWidth(1, colWidth);
		_selectRAIDGroupTable.setColWidth(2, colWidth2);
		_selectRAIDGroupTable.setColWidth(3, colWidth3);
		_selectRAIDGroupTable.setColWidth(4, colWidth4);
		_selectRAIDGroupTable.setColWidth(5, buttonColWidth);
		
	}
	
	catch (Exception ex) 
	{
	    JNfxLog.handleException(ex, "ManagerWizardSelectRAIDGroupPage._initializeTable");
	}

    } // End _initializeTable()

    /**
     * Updates the display
     */
    public void updateDisplay() 
    {
	try {
            // The navigator is fetched lazily on the first display, because the TableListener and
            // the end of this method both need it.
            if (_nav == null) 
            {
               	_nav = this.getDataModel().getWizardNavigator();
         	}
		
	    WizardData data = (WizardData)this.getDataModel();
	    Boolean thinSupported = (Boolean)data.getWizardData("ThinFeatureSupported");
	    _bCreatingThinLUN = false;
		
	    // Thin mode needs both flags to be Boolean.TRUE; a missing or false value for either
	    // leaves the page in RAID group mode.
	    if (null != thinSupported  && thinSupported.booleanValue() == true)
	    {
		Boolean bCreatingThinLUN = (Boolean)data.getWizardData("CreatingThinLUN");
		if (bCreatingThinLUN != null && bCreatingThinLUN.booleanValue() == true)
		{
	        	_bCreatingThinLUN = true;
		} 
		
	    }
		
	    // The table is rebuilt only when moving forward, so coming back from a later step keeps
	    // the earlier rows and selection.
	    if (this.isDirectionForward()) 
	    {
	    	_initializeTable();
           	_selectRAIDGroupTableModel.setSortableColumn(-1, true);
		_populateTable();
		_selectRAIDGroupTableModel.setSortableColumn(0, true);
		
		// if only one storage pool is displaying, let's select the first (only) element by default
		if (_selectRAIDGroupTable.getRowCount() == 1)
		{
		  _selectRAIDGroupTable.setRowSelectionInterval(0, 0);
		}
	    } 
	    // This runs in both directions, so the Next state always matches the current selection,
	    // including one kept from an earlier visit.
	    _nav.setNextEnabled(_shouldNextBeEnabled());
        }
	catch (Exception e) 
	{
	    JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage.updateDisplay()");
	}
    } // End updateDisplay

    // Populate the table with RAID Groups or Thin Pools
    void _populateTable() 
    {
	    WizardData data = (WizardData) this.getDataModel();
        try 
        {  
	    // Rows are cleared first, so reloading after the create dialog shows the current pools
	    // rather than adding to the old ones.
	    _selectRAIDGroupTableModel.removeAllRows();
	    
	    _subsystem = (JEV_SPSubsystem)data.getWizardData("storage system");
	    
	    // A missing subsystem is only logged here; the populate methods then call it and throw,
	    // and their catch blocks log that, leaving the table empty.
	    if (_subsystem == null) 
	    {
		JNfxLog.ERROR("Invalid storage system",
			      "ManagerWizardSelectRAIDGroupPage._populateTable()");
	    }

	    // The first column's header is set again here as well as in _initializeTable, because this
	    // method also runs from the New button without _initializeTable.
	    if (_bCreatingThinLUN)
            {
			_selectRAIDGroupTable.getColumnModel().getColumn(0).setHeaderValue(THIN_POOL_NAME);
			_populateTableWithThinPools();
	    }
	    else
            { 
			_selectRAIDGroupTable.getColumnModel().getColumn(0).setHeaderValue(RAID_GROUP_ID);
		        _populateTableWithRAIDGroups(); 
	    }
	    	    	    
        } 
        catch (Exception e) 
        {
	 JNfxLog.handleException(e,
				 "ManagerWizardSelectRAIDGroupPage._populateTable()");
	}
    } 

    // Populate the table with RAID Groups
    private void _populateTableWithRAIDGroups() 
    {
		try {
			INaviObject features =
				SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(),
										 "EV_RAIDGroupFeature");
			if (features == null) 
			{
				JNfxLog.ERROR("Invalid RAID Group feature encountered",
					  "ManagerWizardSelectRAIDGroupPage._populateTableWithRAIDGroups()");
			}
	 
		    // The feature wrapper is kept in a field so updateDataModel can store it in the wizard
		    // data alongside the chosen RAID group.
		    _wRGFeature = JEV_RAIDGroupFeatureFactory.Create(features);
	    // Define the fields to be found on each _RAIDGroup
		    String fields[] = { "RAIDGroupID",
				    "RAIDType",
				        "DriveType",
				    "RGFreeSpace",
				    "LargestUnboundSegmentSize",
				    "NumberOfDisks",
				    "LegalNumberOfLUNs",
				    "NumberOfLUNs",
				    "DriveTypeList",
				    "IsPrivate" };

				    // Get the RAID groups
		    JEV_RAIDGroup[] RAIDGroupList = _applyFilters(_wRGFeature.EV_HasRAIDGroup(fields));

		    //Add each RAIDGroup to table            
		    if (RAIDGroupList != null && RAIDGroupList.length > 0) 
		    {
				// Private RAID groups are skipped here, and _addRGToTable skips some RAID types as
				// well, so the row count can be lower than the array length.
				for (int i = 0; i < RAIDGroupList.length; i++) 
				{
					// Exclude private RAID Groups
					if (!RAIDGroupList[i].IsPrivate()) 
					{
						_addRGToTable(RAIDGroupList[i]);
					}
				}
		    }
		} 
		catch (Exception e) 
		{
		    JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage._populateTableWithRAIDGroups()");
		}
    } // End _populateTableWithRAIDGroups()

    // Populate the table with Thin Pools
    private void _populateTableWithThinPools() 
    {
		try 
		{
			INaviObject features =
				SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(),
										 "NaviProvision_ThinFeature");
			if (features == null) 
			{
				JNfxLog.ERROR("Invalid Thin feature encountered",
					  "ManagerWizardSelectRAIDGroupPage._populateTableWithThinPools()");
			}
	 
		    _wThinFeature = JNaviProvision_ThinFeatureFactory.Create(features);
		    
		    // Only these properties are requested for each thin pool; name, RAID type, drive
		    // types, free and total capacity are read when the rows are built.
		    String fields[] = { 
					"niceName",
					"raidType",
					"driveTypeList",
					"usableSize",
					"userCapacity",
					"freeCapacity",
					"totalCapacity",
					"ThinPoolID",
					"poolState"
		    };
		    
		    // Get the Thin Pools
		    JNaviProvision_ThinPool[] ThinPoolList = _wThinFeature.NaviProvision_ThinFeatureHasThinPools(fields);

	     	// Add each Thin Pool to table            
		    if (ThinPoolList != null) 
		    {
				for (int i = 0; i < ThinPoolList.length; i++) 
				{
				    _addThinPoolToTable(ThinPoolList[i]);
				}
		   }
	       } 
	       catch (Exception e) 
	       {
		      JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage._populateTableWithThinPools()");
	       }
    } // End _populateTableWithThinPools()

    /**
     * Adds a _RAIDGroup to the table row.
     * @param _RAIDGroup the _RAIDGroup to add
     */
    private void _addRGToTable(JEV_RAIDGroup _RAIDGroup) 
    {
		try 
		{
		    long id = _RAIDGroup.RAIDGroupID();
		    long raidType = _RAIDGroup.RAIDType();
		    long freeSpace = _RAIDGroup.RGFreeSpace();
		    long contiguousSpace = _RAIDGroup.LargestUnboundSegmentSize();
		    
		    // Capacities are formatted with two decimals, and the same formatting call is used for
		    // both capacity columns so they stay consistent.
		    String rgID = new String(Long.toString(id));
		    String rgRaidType = new String(JNfxConversions.getBitmapRAIDTypeAsString(raidType));
		    String rgDriveType = new String(DiskUtils.getDriveTypesAsString(_RAIDGroup.getNaviObject()));
		    String rgFreeSpace = new String(JNfxConversions.formatCapacity(freeSpace,2,
		    	                                                                                         true));  
		    String rgContiguousSpace =  new String(JNfxConversions.formatCapacity(contiguousSpace,2, 
		    	                                                                                               true)); 

		// Each row gets its own properties button; its listener works out the row from the click
		// position rather than from the button object.
		JButton lblSelect = new JButton(_rscMgr.getString("SELECT_STORAGE_POOL_PROPERTIES_ELIPSIS"));
		lblSelect.addMouseListener(new ButtonMouseListener());
		
		// RAID Groups of bitmap RAID type 32 are not listed
		if (32L != raidType)
		{
			
		    // The order matches the RAID group headers: ID, RAID type, drive type, free,
		    // contiguous, properties.
		    Object[] rowData = new Object[] {
					             rgID, 
					             rgRaidType, 
					             rgDriveType,
					             rgFreeSpace,
						     rgContiguousSpace,
		      			             lblSelect
		    };

	            // The RAID group is attached as the row's item data; updateDataModel and the
	            // button listener get it back with getItemData.
	            _selectRAIDGroupTableModel.addRow(rowData, _RAIDGroup);
         	}
		} 
		catch (Exception e) 
		{
		    JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage._addRGToTable()");
		}
    } // End _addRGToTable

    /**
     * Adds a Thin Pool to the table row.
     * @param ThinPool the Thin Pool to add
     */
    private void _addThinPoolToTable(JNaviProvision_ThinPool ThinPool) 
    {
		try 
		{
		    String poolName = ThinPool.niceName(); 
		    
		    long raidType = ThinPool.raidType();
		    
 		    long freeCapacity = ThinPool.freeCapacity();
 		    long totalCapacity = ThinPool.totalCapacity();
		    
		    
		    // Thin pools report an enumerated RAID type, so the enum converter is used here, not
		    // the bitmap converter used for RAID groups.
		    String poolRAIDType = new String(JNfxConversions.getEnumRAIDTypeAsString(raidType));
		    String poolDriveType = new String(DiskUtils.getDriveTypesAsString(ThinPool.driveTypeList()));
		    
		    String poolFreeCapacity = new String(JNfxConversions.formatCapacity(freeCapacity,2,
		    	                                                                                         true));  
		    String poolTotalCapacity =  new String(JNfxConversions.formatCapacity(totalCapacity,2, 
		    	                                                                                               true)); 

		JButton lblSelect = new JButton(_rscMgr.getString("SELECT_STORAGE_POOL_PROPERTIES_ELIPSIS"));
		lblSelect.addMouseListener(new ButtonMouseListener());
		
		    // The order matches the thin pool headers: name, RAID type, drive type, free, total
		    // capacity, properties.
		    Object[] rowData = new Object[] {
					             poolName, 
					             poolRAIDType, 
					             poolDriveType,
					             poolFreeCapacity,
						         poolTotalCapacity,
		      			         lblSelect
		    };

         _selectRAIDGroupTableModel.addRow(rowData, ThinPool);
		} 
		catch (Exception e) 
		{
		     JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage._addThinPoolToTable()");
		}
    } // end _addThinPoolToTable
    

    /**
     * Applies filter to the RAID Group.
     * @param all the RAID Group that should be filtered
     */
    JEV_RAIDGroup[] _applyFilters(JEV_RAIDGroup[] all) {
	// Any non-null "FilterByRAIDType" value, whatever it holds, produces an empty array; otherwise
	// the same array object is returned unchanged.
	ArrayList filtered = new ArrayList();

	if (null != getDataModel().getWizardData("FilterByRAIDType")) {
	    // A RAID type filter yields no RAID Groups
	    return (JEV_RAIDGroup[]) filtered.toArray(new JEV_RAIDGroup[0]);
	} else {
	    return all;
	}
    } // End _applyFilters

    /**
     * Determines whether next button is enabled
     * @return boolean
     */
    private boolean _shouldNextBeEnabled() 
    {
		// Table with single selection should have one selected row
		if (_selectRAIDGroupTable.getSelectedRowCount() == 1) 
		{
	    	// With single selection mode set on the table, the count is only ever 0 or 1, so this
	    	// is true exactly when a row is selected.
	    	return true;
		}
		return false;
    } // End _shouldNextBeEnabled()

    /**
     * Stores the selected storage pool in the wizard data model
     * when moving forward.
     * @param forward unused, the direction is taken from the wizard
     */
    public void updateDataModel(boolean forward) 
    {
    	// Validation and storing happen only on forward moves; going back leaves the wizard data
    	// and _isInvalidInput as they were.
    	if (this.isDirectionForward()) 
	{
	    WizardData data = (WizardData)this.getDataModel();

	    // The flag is cleared before each check, so a failure from an earlier attempt does not
	    // block a later, valid one.
	    _isInvalidInput = false;
	    JEV_RAIDGroup RAIDGroup = null;
		JNaviProvision_ThinPool thinPool = null;
	    try 
	    { 
			// A storage pool must be selected
			if (_selectRAIDGroupTable.getSelectedRowCount() == 0) 
			{
		    		String title = _rscMgr.getString("WIZARD_TITLE");
		    		String msg = _rscMgr.getString("SELECT_STORAGE_POOL_MUST_SELECT_AT_LEAST_ONE");
		    		JNfxMessageBox.showErrorMessage(msg,title);
		    		_isInvalidInput = true;
			}
	
			int row = _selectRAIDGroupTable.getSelectedRow();

			if (_bCreatingThinLUN)
			{
					thinPool = (JNaviProvision_ThinPool)_selectRAIDGroupTableModel.getItemData(row);

					if (_wThinFeature !=  null)
					{
						// Thin mode checks the array-wide thin LUN count against its maximum; at
						// or above the limit, an error is shown and the method returns before
						// anything is stored.
						long nMaxLUNs = _wThinFeature.MaxThinLUs();
 						
						if (_wThinFeature.NumberOfThinLUs() >= nMaxLUNs)
						{
							String title = _rscMgr.getString("WIZARD_TITLE");
			    			String msg = _rscMgr.getString("SELECT_RAID_GROUP_HAS_MAX_LUNS");
			    			JNfxMessageBox.showErrorMessage(msg,title);
			    			_isInvalidInput = true;
			    			return;
						}
					}
						
					data.putWizardData("ThinPoolObj", thinPool);
					data.putWizardData("ThinPoolFeature", (Object)_wThinFeature);
			} 
	    	else 
	    	{
				// The RAID group is stored before its limits are checked, so the wizard data holds
				// it even when the checks below fail.
				RAIDGroup = (JEV_RAIDGroup) _selectRAIDGroupTableModel.getItemData(row);

	    		// Put RAIDGroup into wizard data model
	    		data.putWizardData("RAIDGroup", RAIDGroup);

                // check for max LUNs
                long nMaxLUNs = RAIDGroup.GetMaxLUNsToBind();
                // if max luns is 0, no more LUNs can be bound in this RAID Group
                if (nMaxLUNs != 0)
                {
                    // The full check compares formatted text, so free space that rounds to "0 GB"
                    // at two decimals counts as full. The feature is still stored afterward, and
                    // getNext blocks the move through _isInvalidInput.
                    long nFreeSpace = RAIDGroup.RGFreeSpace();
                    String rgFreeSpace = new String(JNfxConversions.formatCapacity(nFreeSpace,2, false)); 

                    if (rgFreeSpace.equalsIgnoreCase("0 GB"))
                    {
                        String title = _rscMgr.getString("WIZARD_TITLE");
                        String msg = _rscMgr.getString("SELECT_RAID_GROUP_HAS_MAXSIZE_LUN");
                        JNfxMessageBox.showErrorMessage(msg,title);
                        _isInvalidInput = true;
    
                    }
                    // Put RAIDGroup Feature into wizard data model
                    data.putWizardData("RAIDGroupFeature", (Object)_wRGFeature);
                    }
                    else 
                    {
                        //
    					// RAID Group has max luns!
    					//
    					String title = _rscMgr.getString("WIZARD_TITLE");
    					// This path covers a RAID group whose bindable LUN count is 0; it returns
    					// without storing the feature.
    					String msg = _rscMgr.getString("SELECT_RAID_GROUP_HAS_MAX_LUNS");
    					
    					JNfxMessageBox.showErrorMessage(msg,title);
    					_isInvalidInput = true;
                     return;
	        	}
			}
		}
		catch (Exception e) 
		{
	    	JNfxLog.handleException(e, "ManagerWizardSelectRAIDGroupPage.updateDataModel()");
		}

    }

    } // End updateDataModel

    /**
     * Gets the next state to go to
     * @param forward forward or backward buttons
     */
    @Override
    public String getNext(boolean forward) {
		try 
		{
	 		// The list carries the page's input for the state machine's transition: it is empty
	 		// for a valid page and holds "invalid" after a failed check.
	 		ArrayList l = new ArrayList(1);
	 		if( true == _isInvalidInput )
                	{
	    			l.add("invalid");
                  	}
           		// A null data model or state machine throws a NullPointerException, which is
           		// logged, and null is returned as the next state.
           		return (this.getDataModel().getStateMachine().getNext(forward, l));
		} 
		catch(NullPointerException npe) 
		{
			JNfxLog.handleException(npe,"ManagerWizardSelectRAIDGroupPage.getNext()");
			return null;
		}
    } // End getNext

    /**
     * Releases the help link and clears the table rows when the page is destroyed.
     */
    public void onDestroy() 
    {
		// release the help link and the table rows
		helpLink.onDestroy();
		_selectRAIDGroupTableModel.removeAllRows();
    } // End onDestroy


    /**
     * Opens the properties dialog of the storage pool in the clicked row.
     */
    private class ButtonMouseListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
	    try {
		// The row comes from the click's y coordinate divided by the fixed row height; for
		// example, a row height of 16 and y=40 give row 2.
		int row = e.getY() / _selectRAIDGroupTable.getRowHeight();
		if (_bCreatingThinLUN)
		{
		    JNaviProvision_ThinPool obj = (JNaviProvision_ThinPool)_selectRAIDGroupTableModel.getItemData(row);
		    if (null == obj) 
		    {
			JNfxLog.ERROR("Couldn't get the Thin Pool from the table","ManagerWizardSelectRAIDGroupPage.ButtonMouseListener()");
			return;
		    }
		    // The thin pool dialog opens modelessly with the pool as both the main object and the
		    // single-item list; the wait cursor covers only the time it takes to open.
		    ThinPoolPropertyDialog dlg = new ThinPoolPropertyDialog();
		    INaviObject[] objPassedIn = new INaviObject[1];
		    objPassedIn[0] = obj.getNaviObject();
		    setWaitCursor(true);
		    dlg.showModelessWindow(objPassedIn[0], objPassedIn, false);
		    setWaitCursor(false);
		    return;
		}
		else
		{
		    // This path does not null-check the item; a failed lookup ends in the catch block
		    // below, which logs it.
		    JEV_RAIDGroup obj = (JEV_RAIDGroup)_selectRAIDGroupTableModel.getItemData(row);
		    RaidGroupPropertiesDialog d = new RaidGroupPropertiesDialog(true);
		    INaviObject[] objPassedIn = new INaviObject[1];
		    objPassedIn[0] = obj.getNaviObject();
		    setWaitCursor(true);
		    d.showModelessWindow(objPassedIn[0], objPassedIn, false);
		    setWaitCursor(false);	
		    return;
		}
	    } catch (Exception anyException) {
		JNfxLog.handleException(anyException, "ManagerWizardSelectRAIDGroupPage.ButtonMouseListener()");
	    }
	}					
    } // End class ButtonMouseListener
    
    /**
     * Opens the create storage pool dialog and refreshes the table.
     */
    private class NewRGActionListener implements java.awt.event.ActionListener 
    {
        @Override
        public void actionPerformed(ActionEvent e) 
		{
			setWaitCursor(true);
			try 
			{
            	// The first click records in the wizard data that the create dialog was used;
            	// later clicks skip this.
            	if (!_createRAIDGroupDlgInvoked) 
				{
    				_createRAIDGroupDlgInvoked = true;
    				Boolean obj = new Boolean(_createRAIDGroupDlgInvoked);
    				WizardData data = getDataModel();
    				data.putWizardData("createRGDlgInvoked", obj);
				}
				INaviObject rgFeature = null;
				CreateStoragePoolDialog d = null;
				// The first argument chooses what the dialog creates: 1 in thin mode and 0 for
				// regular LUNs, so the new pool matches what this table lists.
				if (_bCreatingThinLUN)  // Thin LUN
				{
					d = new CreateStoragePoolDialog(1, true);
				}
				else  // Regular LUN
				{
					d = new CreateStoragePoolDialog(0, true);
				}
				// Opening the dialog needs the subsystem loaded by _populateTable; before that,
				// this call throws and the catch block logs it.
				INaviObject obj = _subsystem.getNaviObject();
				// Show modal CreateStoragePoolDialog
				d.showModalWindow(new INaviObject[] { obj });
                // Poll the Thin Feature to get updated properties.
 				if (_wThinFeature !=  null)
				{
					// The thin feature is polled before the reload so a newly created thin pool
					// appears in the list.
					_wThinFeature.Poll(true,true);
				}
				// Since the dialog is modal, this reload runs only after the dialog closes;
				// _initializeTable is not called again, so headers and column widths stay as they
				// were.
				_populateTable();
			}					
			catch (Exception anyException) 
			{
	    		JNfxLog.handleException(anyException, "ManagerWizardSeleceRAIDGroup.NewRGActionListener.actionPerformed");
			}
			// This sits outside the try block, so the normal cursor comes back even when opening
			// the dialog or reloading fails.
			setWaitCursor(false);
      	}
   } // End class NewRGActionListener
	

    /**
     * Enables the Next button when exactly one row is selected.
     */
    private class TableListener implements ListSelectionListener
    {
	@Override
	public void valueChanged(ListSelectionEvent e)
	{
	    // Every selection change, whether from the user or from code, updates Next, so it follows
	    // the selection until updateDataModel checks it again.
	    _nav.setNextEnabled(_shouldNextBeEnabled());
	}
    } // End class TableListener

} // End Class ManagerWizardSelectRAIDGroupPage
