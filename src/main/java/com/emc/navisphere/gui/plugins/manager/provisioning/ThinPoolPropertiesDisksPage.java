package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Panel for Drives tab.
 *
 */
public class ThinPoolPropertiesDisksPage extends JPanel implements ActionListener {

	/**
	 * Drives tab of the thin pool properties dialog. It lists the pool's disks, shows raw capacity
	 * and opens the expand dialog.
	 */
	private  JPanel _panelTable = new JPanel();
	private  JPanel _panelButton = new JPanel();
	private  JPanel _panelCapacity = new JPanel();

	private JLabel jLabelRawCapLbl = new JLabel();
	protected JLabel jLabelRawCap = new JLabel();

	protected JButton expandButton = new JButton();
	
	private JNfxTable _diskTable = new JNfxTable();
	protected JNfxTableModel tableModel = new JNfxTableModel();
	
	private JEV_DiskDevice _thinPoolDisks[] = null;

	private ThinPoolPropertyDialog _parentDiag = null;
	
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = null;
	
	private JNaviProvision_ThinPool _wThinPool = null;
	
	private boolean _bInitialized = false;
	

	public void setObject(JNaviProvision_ThinPool tPool){
		_wThinPool = tPool;	
	}
	
	/**
	 * Fetches the disks on the calling thread. Unlike updateDisksPage(), it does not fill the
	 * table.
	 */
	public void setAPIs(){
		this._getDisks();
		if(_thinPoolDisks == null){
			_logger.error("Cannot get disks");
		}
	}
	
	public void updateDisksPage(){
		// Disks load only once. Later calls do nothing after done() has set _bInitialized.
		if(!_bInitialized){
			_parentDiag.setWaitCursor(true);
            ((FxCoreSwingWorker) new FxCoreSwingWorker("ThinPoolPropertiesDisksPage::onSetActive") {
				
				@Override
				public Object doInBackground() {
					// The background thread fetches disks. done() then fills the table and clears
					// the wait cursor on the Swing thread.
					if(_thinPoolDisks != null){
						_thinPoolDisks = null;
					}
					_getDisks();		
					return null;
				}

				@Override
				public void done() {
                    populateData();
                    _bInitialized = true;
                    _parentDiag.setWaitCursor(false);
				}
			}).execute();
		}	
	}
		
	
	/**
	 * Constructor.
	 * @param parentDiag ThinPoolPropertyDialog object.
	 * @param rscMgr resource manager.
	 */
	public ThinPoolPropertiesDisksPage(ThinPoolPropertyDialog parentDiag, JNfxResourceManager rscMgr){
		
		_parentDiag = parentDiag;	
		
		_rscMgr = rscMgr;	
		
		try {
			jbInit();
		} catch (Exception e) {
			// _logger is null until onInit() assigns it, so a failure before that point is not
			// logged.
			if(_logger != null){
				_logger.exception(e);
			}
		}
	}
	
	/**
	 * Constructor.
	 * @param parentDiag ThinPoolPropertyDialog object.
	 */
	public ThinPoolPropertiesDisksPage(ThinPoolPropertyDialog parentDiag){
		
		_parentDiag = parentDiag;	
		
		// This constructor takes its resources from the parent dialog, so the dialog's rscMgr must
		// already be set.
		_rscMgr = parentDiag.rscMgr;
		
		try {
			jbInit();
		} catch (Exception e) {
			if(_logger != null){
				_logger.exception(e);
			}
		}
	}
	
	
	/**
	 * Assembles the basic layout.
	 * @exception Exception
	 */
	public void jbInit() throws Exception{
		onInit();
	}
	

	/**
	 * Called from the jbInit method.
	 * @exception Exception
	 */
	public void onInit() throws Exception {
	    
		_logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());

		this.setLayout(new BorderLayout(5, 5));
		this.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));

		_panelTable.setLayout(new BorderLayout());
		
		_panelButton.setLayout(new BorderLayout());
		_panelCapacity.setLayout(new BorderLayout(5, 5));
		
		//Setup text for Buttons
		expandButton.setText(_rscMgr.getString("THINPOOL_STR_DISKS_EXPAND_BUTTON"));
		// The mnemonic resource must be non-empty, because only its first character is used.
		expandButton.setMnemonic(_rscMgr.getString("THINPOOL_STR_DISKS_EXPAND_BUTTON_MNEMONIC").charAt(0));
	
		jLabelRawCapLbl.setText(_rscMgr.getString("THINPOOL_STR_DISKS_CAPACITY_RAW"));
		
		add(_panelTable, BorderLayout.CENTER);
		_panelTable.add(_diskTable.getComp(), BorderLayout.CENTER);


		add(_panelButton, BorderLayout.SOUTH);
		_panelButton.add(expandButton, BorderLayout.EAST);
		
		_panelButton.add(_panelCapacity, BorderLayout.WEST);
		_panelCapacity.add(jLabelRawCapLbl, BorderLayout.WEST);
		_panelCapacity.add(jLabelRawCap, BorderLayout.CENTER);

		_addControlAdapters();
	}
	
	/**
	 * Adds an ActionListener to the button.
	 */
	private void _addControlAdapters(){
		expandButton.addActionListener(this);
	}
	
	/**
	 * Invoked when an action occurs.
	 * @param ActionEvent event
	 */
	public void actionPerformed(ActionEvent event){
		if (event.getSource() == expandButton) {
			// The button is re-enabled as soon as showModelessWindow returns. It is not re-checked
			// against updateExpandButton().
			_enableExpandButton(false);
			
			// Set up parameters required by the "Expand" dialog.
			INaviObject wObject = _wThinPool.getNaviObject();
			INaviObject[] wObjects = { wObject };
			
			// Open the dialog.
			ExpandThinPoolDialog expandDialog = new ExpandThinPoolDialog();
			
			try {
				expandDialog.showModelessWindow(wObjects[0], wObjects, false);
			}
			catch (Exception e) {
				_logger.exception(e);
			}
			
			_enableExpandButton(true);
		}
	}

	
	/**
	 * Calls the Navisphere APIs that return the disks.
	 */
	private void _getDisks(){
		try {
			// The column list requested from the pool. Name, Product and Capacity are read again
			// in _getDiskData. On failure _thinPoolDisks becomes null, and the table shows a
			// placeholder row.
			_thinPoolDisks = _wThinPool.NaviProvision_ThinPoolHasDisks(
					new String[] { 
							"Name", 
							"DiskState", 
							"Capacity", 
							"DriveType",
							"Product",
							"IsExpanding",
							"IsForeign",							
							"IsCritical",
							"BusID",
							"PrefixAsInteger",
							"SuffixAsInteger",					
							} );		
		} catch (Exception e) {
			_logger.exception(e);
			_thinPoolDisks = null;

		}
		
	}
	
	protected void populateData(){
		// The header and model are set before rows are added.
		this.setTable();
		this._populateCapacity();
		this._populateTableModel();
		this.updateExpandButton();
	}	
	
	/**
	 * Populates the table with data.
	 */
	private void _populateTableModel() {
		// Remove all rows from the table.
		if (tableModel.getRowCount() != 0){
			tableModel.removeAllRows();
		}
		
		// Set default content if we couldn't get any disks.
		if (_thinPoolDisks == null) {
			_logger.error("No disks set to array");
			// One placeholder cell for each of the five columns set up in setTable().
			Object[] unavailable = { 
					_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"),
					_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"),
					_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"),
					_rscMgr.getString("THINPOOL_STR_UNAVAILABLE"),
					_rscMgr.getString("THINPOOL_STR_UNAVAILABLE")}; 
			
			tableModel.addRow(unavailable, unavailable);
		}
		
		// Otherwise, add a row for each disk of the given Thin Pool.
		else{
			
			// Sorting is off while rows are added and turned back on after the last row.
			tableModel.setSortEnabled(false);
			
			for (int loop = 0; loop < _thinPoolDisks.length; loop++){
				JEV_DiskDevice disk = _thinPoolDisks[loop];
				
				Object[] data = _getDiskData(disk);
				tableModel.addRow(data, disk);
				
			}
			tableModel.setSortEnabled(true);
		}
	}
	
	
	/**
	 * Given a disk, this will return Row Data for the Table entry for the disk.
	 * @param disk Disk object
	 * @return Object[] Object array of table entries.
	 */
	private Object[] _getDiskData(JEV_DiskDevice disk){
		JNfxIconLabel diskName = null;
		String diskState = null;
		String driveType = null;
		String product = null;
		String capacity = null;

		diskName = _getDiskNameWithIcon(disk);
		
		diskState = DiskUtils.getDiskState(disk.getNaviObject());
		
		driveType = DiskUtils.getDriveTypeAsString(disk.getNaviObject());	

		try {
			product = disk.getLocalizedPropertyValue("Product", false);
		} catch (Exception e) {
			_logger.exception(e);
			product = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
		}

		try {
			// Disk capacity is converted from megabytes to gigabytes
			capacity = JNfxConversions.formatCapacity(JNfxConversions.convertUnits(disk.Capacity(),
							1, 3),
							2, true);
		} catch (Exception e) {
			_logger.exception(e);
			capacity = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
		}
		
		// This order must match the header order in setTable(): name, state, capacity, drive type,
		// model.
		return new Object[] { diskName, diskState, capacity, driveType, product };
	}
		
	/**
	 * Given a disk, this obtains its name and associates the appropriate icon to it.
	 * @param JEV_DiskDevice disk The given disk.
	 * @return JNfxIconLabel the disk name with its icon.
	 */
	private JNfxIconLabel _getDiskNameWithIcon(JEV_DiskDevice disk){
		ImageIcon diskIcon = _rscMgr.getIcon("JNFX_ICON_DISK_16", disk.getNaviObject());
		String diskName = null;
		JNfxIconLabel diskNameWithIcon = null;

		try {
			diskName = disk.getLocalizedPropertyValue("Name", false);
		} catch (Exception e) {
			_logger.exception(e);
		}

		// A name that is null, or that failed to load, is shown as the unavailable text.
		if (diskName == null) {
			diskName = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
		}
	
		diskNameWithIcon = new JNfxIconLabel(diskName, diskIcon, disk);
		return diskNameWithIcon;
	}
	
	/**
	 * Set up the layout for the table.
	 */
	protected void setTable(){
		
		tableModel.setHeader(new String [] { 
				_rscMgr.getString("THINPOOL_STR_DISKS_TABLE_TITLE_NAME"), 
				_rscMgr.getString("THINPOOL_STR_DISKS_TABLE_TITLE_STATE"), 
				_rscMgr.getString("THINPOOL_STR_DISKS_TABLE_TITLE_CAPACITY"),
				_rscMgr.getString("THINPOOL_STR_DISKS_TABLE_TITLE_DRIVE_TYPE"), 
				_rscMgr.getString("THINPOOL_STR_DISKS_TABLE_TITLE_MODEL") 
		});

		_diskTable.setModel(tableModel);
		
		_diskTable.setTableSortable();
		
		// Starting widths by column index. AUTO_RESIZE_ALL_COLUMNS then spreads any extra width
		// across all five columns.
		_diskTable.setColWidth(0, 150);
		_diskTable.setColWidth(1, 55);
		_diskTable.setColWidth(2, 62);
		_diskTable.setColWidth(3, 62);
		_diskTable.setColWidth(4, 100);
				
		_diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	}
	
	/**
	 * Populates the section containing information about capacity.
	 */
	private void _populateCapacity(){
	
		String rawCapacity = null;

		try {
            rawCapacity = JNfxConversions.formatCapacity(
                                                         _wThinPool.physicalCapacity(),
                                                         2,
                                                         true);
        } catch (Exception e) {
            _logger.exception(e);
            rawCapacity = _rscMgr.getString("THINPOOL_STR_UNAVAILABLE");
        }
		jLabelRawCap.setText(rawCapacity);
	}
	
	/**
	 * Sets the Expand Button's enabled state.
	 * @param enabled  true or false
	 */
	private void _enableExpandButton(boolean enabled){
		expandButton.setEnabled(enabled);
	}

	/**
	 * Updates the Expand Button's enabled state from the thin pool.
	 */
	public void updateExpandButton()
	{
		if(_wThinPool != null){

			boolean bEnable = false;
			try{
				bEnable =  ProvisioningHelper.isThinPoolExpandEnabled(_wThinPool);
			}catch(Exception e){
				_logger.exception(e);
				// If the check fails, the button keeps its current state.
				return;
			}

			_enableExpandButton(bEnable);
	
		}
	}
	
	/**
	 * Frees resources and init all variables back to default state.
	 */
	public void cleanUp(){

		
		// Every field used later is nulled, so any later call, including a pending
		// updateDisksPage() worker, fails. Call this only after the page is finished.
		this.expandButton.removeActionListener(this);
		this._rscMgr = null;
		this._parentDiag = null;
		this._logger = null;
		this._wThinPool = null;	
		this._diskTable = null;
		this._thinPoolDisks = null;
		this.tableModel = null;
		this.expandButton = null;
	}
	
}
