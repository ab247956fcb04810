/*
 * Lets the user pick exactly two LUNs and allocates a write intent log on them through the sync
 * feature. setObjects builds the folder tree for the subsystem and sets up the table headers and
 * the two-item limit. It then fills _availableLUlist through populateAvailableTable. The folder
 * selection panel calls back into this object through pass, getValueAt, firePreChange and
 * fireChange, and pass shows only LUNs in _availableLUlist. applyChanges first runs the
 * vault-drive warning and the confirmation, then refreshes both selected LUNs and asks the sync
 * feature to allocate the log with their WWNs.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.ThinLunFolderSelectionFilter;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.utilities.i18n.FxCoreMessageFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Vector;

public class AllocateWILPanel extends JNfxPanel implements IViewFilter,
		JNfxSelectionPanelListener
{
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Passed to setMaxSelectedItems, so the folder panel never takes more than two LUNs.
	 */
	private static final int _REQ_SELECTED_WIL_LUNS = 2;
	private JNfxDialog _parent = null;
	private JEV_SPSubsystem _passedSubsystem = null;
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Used only to look up the sync feature held in _rmFeature.
	 */
	private SyncViewUtility _utility = new SyncViewUtility();
	private JNavi_SyncFeature _rmFeature = null;
	private JNfxTable _availableTable = null;
	private JNfxTableModel _availableTableModel = new JNfxTableModel();
	private JNfxTable _selectedTable = null;
	private JNfxTableModel _selectedTableModel = new JNfxTableModel();
	
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	/**
	 * Capacity values are block counts, so they are multiplied by this to get bytes.
	 */
	private final static double BYTES_PER_BLOCK = 512;
	private final static double BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0;

	private FolderSelectionPanel _folderselection = new FolderSelectionPanel();

	/**
	 * Holds the LUNs that passed every filter in populateAvailableTable. pass shows only nodes
	 * whose LU is in this list, and getFilteredObjects returns it.
	 */
	private Vector<JEV_LU> _availableLUlist = new Vector<JEV_LU>();
	/**
	 * The mirror's source LUN, which populateAvailableTable always skips. If it is null, no LUN is
	 * skipped for this reason.
	 */
	private JEV_LU _srcMirrorLun = null;
	private IFxCoreLogger _logger = null;	

	/**
	 * A failure in jbInit is only logged, so the panel can come back without its folder panel laid
	 * out. The data stays empty until setObjects is called.
	 */
	public AllocateWILPanel(JNfxDialog parent, JEV_SPSubsystem subsystem,
			JEV_LU srcLun)
	{
		_parent = parent;
		_passedSubsystem = subsystem;
		_srcMirrorLun = srcLun;
		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
	}

	private void jbInit() throws Exception
	{
		// Every header, label and message string in this panel comes from this resource bundle.
		_rscMgr = new JNfxResourceManager("AllocateWriteIntentLog");
		this.setLayout(borderLayout1);

		_folderselection.setSelectionMode(1);
		_folderselection.setPreferredSize(new Dimension(500, 330));
		// Routes this class's firePreChange and fireChange to the folder panel's selection events.
		_folderselection.setPanelSelectionListener(this);

		this.add(_folderselection, BorderLayout.CENTER);

	}

	/**
	 * Vetoes a column-0 change when the rows selected in the available table plus the rows already
	 * in the selected table exceed two, e.g. 1 + 2 = 3 is refused. It enables OK only when the
	 * selected table holds exactly two rows.
	 */
	private class SelectionPanelListener implements JNfxSelectionPanelListener
	{
		public boolean firePreChange(int column)
		{
			boolean rValue = true;
			if (column == 0)
			{
				JNfxTable availableTbl = getAvailableTable();
				JNfxTable selectedTbl = getSelectedTable();
				int preSelectCount = availableTbl.getSelectedRowCount()
						+ selectedTbl.getRowCount();
				if (preSelectCount > 2)
				{
					rValue = false;
				}
			}
			return rValue;
		}

		public void fireChange()
		{
			if (getSelectedTable().getRowCount() == 2)
			{
				enableOKButton(true);
			}
			else
			{
				enableOKButton(false);
			}
		}
	}

	/**
	 * Sets the four column headers and the titles of the two lists. It also swaps in fresh table
	 * models, so any rows in the old models are dropped.
	 */
	private void _initializeTables()
	{
		String hdrName = _rscMgr.getString("AWIL_HEADER_NAME");
		String hdrPoolName = _rscMgr.getString("AWIL_HEADER_STORAGE_POOL");
		String hdrSize = _rscMgr.getString("AWIL_HEADER_SIZE");
		String hdrDriveType= _rscMgr.getString("AWIL_HEADER_DRIVETYPE");

		String columnNames[] =
		{ hdrName, hdrPoolName, hdrSize, hdrDriveType };

		String lblAvailable = _rscMgr.getString("AWIL_AVAILABLE_LABEL");
		String lblSelected = _rscMgr.getString("AWIL_SELECTED_LABEL");

		_folderselection.setAvailableTableTitle(lblAvailable);
		_folderselection.setSelectedTableTitle(lblSelected);

		_availableTableModel = new JNfxTableModel();
		_selectedTableModel = new JNfxTableModel();

		_folderselection.setHeader(columnNames);
	}

	public void setObjects(JEV_SPSubsystem subsystem)
	{
		_passedSubsystem = subsystem;
		// _allocateWIL calls AllocateWriteIntentLog on this feature.
		_rmFeature = (JNavi_SyncFeature) _utility.GetRMFeature(subsystem);

		try
		{
			final JEV_SPSubsystem ssys = subsystem;
			JnfxPopulatedTreeModel fModel = new FolderTreeTableXMLModel(ssys
					.getNaviObject()).getPopulatedModel();
			DefaultCoreSortedTreeModel dsModel = new DefaultCoreSortedTreeModel(
					fModel);
			_folderselection.setObjectsWire(ssys.getNaviObject(), dsModel, this);
			
			// The thin-LUN filter is added to the base model only when the folder feature is
			// present.
			if (_folderselection.isFolderFeaturePresent())
			{				
				ThinLunFolderSelectionFilter tmpFilter=new ThinLunFolderSelectionFilter();
				
				DefaultCoreFilteredTreeModel thinselModel = (DefaultCoreFilteredTreeModel) _folderselection
						.getSelectionTreeTableModel().getBaseModel();

				thinselModel.addFilter(tmpFilter);
			}
			
			_folderselection.setDefaultFilterEnabled(true);

		}
		catch (Exception e)
		{
			_logger.exception(e);
		}

		// Runs even if the tree setup above threw. Errors from populateAvailableTable are
		// logged and can leave the list partly filled.
		_initializeControls();

		try
		{
			// Must run after the tree is wired, because the scan ends with
			// _folderselection.populateData.
			populateAvailableTable();
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
		_availableTableModel.setSortableColumn(0, true);
	}

	/**
	 * The property list is picked newest-first, so the first version test that passes wins. For
	 * example, a 7.32.0 server gets the list with SnapCount and SnapLunCount, which
	 * _isLUNAvailableForWIL reads for MLUs. Every branch replaces the empty default list.
	 */
	public void populateAvailableTable() throws Exception
	{		
		// Clear the existing table model without resetting the columns

		_availableTableModel.removeAllRows();

		String properties[] = new String[] {};

		if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "7.32.0"))
		{
			properties = new String[] 
	       { "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
			"UserVAWWNs", "NumberOfDrivers", "IsFaulted", "IsTransitioning",
			"ObjectType", "DriverNameList", "LUType", "isExpanding",
			"OpsType", "OpsState", "SnapCount", "SnapLunCount", "ElementSize"};
		}
		else if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.30.0"))
		{
			properties = new String[] 
		   { "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
				"UserVAWWNs", "NumberOfDrivers", "IsFaulted", "IsTransitioning",
				"ElementSize","ObjectType", "DriverNameList", "LUType",
				"isExpanding", "OpsType", "OpsState"};
		}
		else if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.29.0"))
		{
			properties = new String[] 
		   { "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
				"UserVAWWNs", "NumberOfDrivers", "IsFaulted", "IsTransitioning",
				"ObjectType", "DriverNameList", "LUType", "ElementSize" };
		}
		else if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.5.0"))
		{
			properties = new String[] 
		   { "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
				 "ElementSize", "NumberOfDrivers", "IsFaulted",
				"IsTransitioning", "WWN", "DriveType", "DriveTypeList",
				"ObjectType", "LUNNumber", "LUNumber",
				"DriverNameList", "LUType"};
		}
		else if(_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.4.0"))
		{
			properties = new String[] 
			{ "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
				"NumberOfDrivers", "IsFaulted", "IsTransitioning", "WWN",
				"DriveType", "ObjectType", "LUNNumber", "DriverNameList", 
				"ElementSize"};
		}
		else
		{
			properties = new String[] 
	        { "Name", "RAIDGroupID", "RAIDType", "Capacity", "IsPublic",
				"NumberOfDrivers", "IsFaulted", "IsTransitioning", "WWN",
				"ObjectType", "LUNNumber", "DriverNameList", "ElementSize" };
		}

		// retrieve only the wanted properties
		JEV_LU[] availableLUs = _passedSubsystem.EV_HasLU(properties);

		// At least one LU must be present for this dialog
		if (availableLUs != null && availableLUs.length > 0)
		{
			// See if Virtual Array is active or not so we can
			// filter the LUN list accordingly
			JEV_VirtualArrayFeature virtualArrayFeature =
					(JEV_VirtualArrayFeature) (Object) _passedSubsystem.GetFeatureByID(2);

			// A LUN is skipped if it is the source LUN, has object type 193, or has LUType 2 on
			// 6.9.0+ servers. It is also skipped if it has object type 32 with an element size
			// other than 128, holds under 128 MB, or fails _isLUNAvailableForWIL.
			for (int idx = 0; idx < availableLUs.length; idx++)
			{
				JEV_LU _availableLu = availableLUs[idx];

				// Never include the mirror in the listing of available items!
				if (_srcMirrorLun != null)
				{
					if (_srcMirrorLun.equals(_availableLu))
					{
						continue;
					}
				}

				// If ObjectType throws, the LUN is treated as type 32, so the element-size check
				// still applies to it.
				int currentlu_objectType = 32;
				try
				{
					currentlu_objectType=(int)_availableLu.ObjectType();
				}
				catch(Exception e)
				{
					//Do nothing use default
				}
				
				if(currentlu_objectType == 193){
					continue;
				}
				
				if (_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.9.0"))
				{
					if (_availableLu.LUType() == 2)
					{
						continue;
					}
				}				

				// A LUN of object type 32 is only usable with an element size of 128
				if (currentlu_objectType == 32)
				{
					// This ElementSize read sits outside the inner try. An exception here ends the
					// whole scan and is passed up to the caller.
					JEV_LUN currLU = JEV_LUNFactory.Create(_availableLu.getNaviObject());
					if(currLU.ElementSize() != 128){
						continue;
					}
				}

				// Get the LUN's size to filter out LUNs that are less than 128mb 
				// since a write intent log needs to be at least 128mb
				try
				{
					// For example, 262144 blocks × 512 / 1048576 = 128 MB, which is kept. 262143
					// blocks gives just under 128 MB, which is skipped.
					double lunSizeInMb = (_availableLu.Capacity() * BYTES_PER_BLOCK)
							/ (1024 * 1024);

					if (lunSizeInMb < 128)
					{
						continue;
					}

					// Check if the LUN meets criteria to be included in the listing of available
					// LUNS for use as a Write Intent Log
					if (_isLUNAvailableForWIL(_availableLu, virtualArrayFeature))
					{
						_availableLUlist.add(_availableLu);

						if (!_versionManager.IsCimomAtLeastVersion(_passedSubsystem.getNaviObject(), "6.29.0"))
						{
							// The returned string is discarded here. getValueAt calls the same
							// method for column 3.
							LUUtility.getCacheLUDriveTypeAsString(_availableLu.getNaviObject());
						}
					}
				}
				catch (Exception ex)
				{
					//Do nothing.
				}
			}
			
			_folderselection.populateData();
		}
	}

	/**
	 * Returns false without allocating if the user does not confirm. Otherwise it returns the
	 * allocation result.
	 */
	public boolean applyChanges() throws NaviAPIException, Exception
	{
		boolean b = _cfmWILAllocation();
		if (b)
		{
			boolean status = _allocateWIL();
			return status;

		}
		else
		{
			return false;
		}
	}

	/**
	 * Method used to initiate the allocation of a Write Intent Log for the two
	 * selected LUNs
	 * 
	 * @return boolean true if the allocation was initiated
	 */
	private boolean _allocateWIL()
	{
		// Starts as false, so any exception, migration or expansion returns false.
		boolean status = false;
		setWaitCursor(true);

		try
		{
			// Get LUN objects from the selected items
			Vector _seletedItemobjs = _folderselection.getSelectedItems();
			// Expects at least two selected items. With fewer, get throws, the catch logs it, and
			// false is returned.
			INaviObject firstLuObj = (INaviObject) _seletedItemobjs.get(0);
			INaviObject secondLuObj = (INaviObject) _seletedItemobjs.get(1);

			// create lun object of type base JEV_LU.
			JEV_LU firstLun = JEV_LUFactory.Create(firstLuObj);
			JEV_LU secondLun = JEV_LUFactory.Create(secondLuObj);

			String allocateWIL = _rscMgr.getString("AWIL_TITLE");
			SyncViewUtility util = new SyncViewUtility();

			// Make sure the attributes of LUN A and LUN B are up to date
			util.pollSubsystemOrFeature(_passedSubsystem);

			String b_attrs[] =
			{ "DriverNameList", "Capacity",
					"IsPublic", "WWN", "IsExpanding", "OpsType", "OpsState" };

			firstLun.refreshProperties(b_attrs);
			secondLun.refreshProperties(b_attrs);

			// Migration is checked before expansion, so a LUN doing both gets the migration
			// message.
			if (firstLun.IsMigrating() || secondLun.IsMigrating())
			{
				status = false;
				JNfxMessageBox.showErrorMessage(_rscMgr
						.getString("AWIL_ERROR_LU_MIGRATING_TO_LARGER_LU"), allocateWIL);
			}
			else if (!firstLun.IsExpanding() && !secondLun.IsExpanding())
			{
				// Allocate the Write Intent Log
				 if(JNfxMessageBox.showErrorMessage(_rmFeature.AllocateWriteIntentLog(firstLun.WWN(), 
							secondLun.WWN(), true, true).getNaviObject(), allocateWIL))
				 {
					  // Make sure the attributes of LUN A and LUN B are up to date
					  util.pollSubsystemOrFeature(_passedSubsystem);
					  // status becomes true only when showErrorMessage, given the allocation
					  // result, returns true. The subsystem is then polled again.
					  status = true;
				 }
			}
			else
			{
				status = false;
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("AWIL_ERROR_LU_EXPANDING_TO_LARGER_LU"), allocateWIL);
			
			}
		}
		catch (Exception ex)
		{
			_logger.exception(ex);
		}

		// Runs after the try because the catch logs every exception; status then stays false.
		setWaitCursor(false);
		return status;
	}

	/**
	 * 
	 * Query the user to confirm that the selected Write Intent Log LUNS are correct.
	 * 
	 * @return  boolean  true if the user confirmed the allocation; otherwise false
	 */
	private boolean _cfmWILAllocation()
	{
		// Starts as false. Only two CONTINUE choices in a row make it true.
		boolean status = false;

		// 16 is the CONTINUE button choice of the message boxes
		int btnChoice = 16;

      // check selected luns
      Vector _seletedItemobjs = _folderselection.getSelectedItems();
      INaviObject firstLunObj = (INaviObject) _seletedItemobjs.get(0);
      INaviObject secondLunObj = (INaviObject) _seletedItemobjs.get(1);
		// The first two selected items are wrapped as LUs so the vault-drive check can look at
		// both together.
		JEV_LU[] luList = new JEV_LU[2];
		luList[0] = JEV_LUFactory.Create(firstLunObj);
		luList[1] = JEV_LUFactory.Create(secondLunObj);

		boolean isOnVaultDrives=LunUtility.isOnVaultDrive(luList);

		// If neither LUN is on a vault drive, btnChoice keeps its default of 16 and the flow goes
		// straight to the confirmation.
		if(isOnVaultDrives){
			String vaultWarningMsg = _rscMgr.getString("AWIL_WARNING_LUNS_ON_VAULT_DRIVE");
			btnChoice = JNfxMessageBox.showWarningMessage(
					vaultWarningMsg,_rscMgr.getString("AWIL_TITLE"));
		}

		// When the user clicks CONTINUE, begin the allocation of the Write
		// Intent Log
		if (btnChoice == 16)
		{
			status = true;
			// The names come from getValueAt column 0, which returns null if Name throws.
			String firstLunName = (String) getValueAt(firstLunObj, 0);
			String secondLunName = (String) getValueAt(secondLunObj, 0);

			String titleMsg = _rscMgr.getString("AWIL_TITLE");
			String confirmMsg = _rscMgr.getString("AWIL_CONFIRMATION_FORMAT");
			MessageFormat form = new MessageFormat(confirmMsg);
			String msg = form.format(new Object[]
			{ firstLunName, secondLunName });

			btnChoice = JNfxMessageBox.showConfirmationMessage(msg, titleMsg);
			// Any button other than CONTINUE cancels the allocation.
			if (btnChoice != 16)
			{

				status = false;
			}
		}

		return status;
	}

	private void _initializeControls()
	{
		// initiallize  the table actually present in folder selection
		_initializeTables();

		// Runs after _initializeTables, which replaces the table models. It caps the folder panel
		// at two selected items.
		_folderselection.setMaxSelectedItems(_REQ_SELECTED_WIL_LUNS);
		// set the maxrow count to 2, for restricting the selection count.
	}

	public JNfxTableModel getSelectedTableModel()
	{
		return (_selectedTableModel);
	}

	public JNfxTableModel getAvailableTableModel()
	{
		return (_availableTableModel);
	}

	public JNfxTable getAvailableTable()
	{
		return (_availableTable);
	}

	public JNfxTable getSelectedTable()
	{
		return (_selectedTable);
	}

	public void enableOKButton(boolean enable)
	{
		_parent.setEnabled(1, enable);
	}

	/**
	 * filter unavailable luns from the list
	 * 
	 * @param lun
	 *           JEV_LU
	 * @param virtualArrayFeature
	 *           JEV_VirtualArrayFeature
	 * @return true if the LUN can be used for a Write Intent Log
	 */
	private boolean _isLUNAvailableForWIL(JEV_LU lun,
			JEV_VirtualArrayFeature virtualArrayFeature)
	{
		// The checks run cheapest-first and the first failing rule rejects the LUN. If any check
		// throws, the catch returns true, so the LUN stays listed.
		try
		{
			/*
				* LUN is not public and hence is not available
				*/
			if (lun.IsPublic() == false)
			{
				return false;
			}
			/*
			 * LUN is faulted and hence is not available
			 */
			if (lun.IsFaulted())
			{
				return false;
			}

			/*
			 * LUN is transitioning and hence is not available
			 */
			if (lun.IsTransitioning())
			{
				return false;
			}

			// For a JEV_MLU, any snapshot or snapshot LUN counts as in use.
			if (lun instanceof JEV_MLU)
			{
				/*
				 * LUN is enabled for SNAPs and hence is not available
				 */
				if (((JEV_MLU) lun).SnapCount() > 0
						|| ((JEV_MLU) lun).SnapLunCount() > 0)
				{
					return false;
				}
			}

			if (lun instanceof JEV_SnapLU)
				{
					return false;
				}

			if (_versionManager.IsCimomAtLeastVersion(lun.getNaviObject(),
					"6.30.0"))
			{
				// DLUs are rejected only when the server is at least 6.30.0.
				if (lun instanceof JEV_DLU)
				{
					return false;
				}
			}
			int currlu_objectType = (int) lun.ObjectType();

			// LUNs of RAID type 6 cannot be used for a Write Intent Log
			if (currlu_objectType == 32 && ((JEV_LUN) lun).RAIDType() == 6)
			{
				return false;
			}

			// Exclude LUNs that are assigned to a storage group
			if (virtualArrayFeature != null)
			{
				// On 6.29.0+ servers, a non-null first entry in UserVAWWNs means the LUN is in a
				// storage group. Older servers query the virtual array feature for each WWN
				// instead.
				if (_versionManager.IsCimomAtLeastVersion(_passedSubsystem
						.getNaviObject(), "6.29.0"))
				{
					String[] userVaWwns = lun.UserVAWWNs();

					if (userVaWwns != null && userVaWwns.length > 0)
					{
						if (userVaWwns[0] != null)
						{
							return false;
						}
					}
				}
				else
				{
					if (_isLUNInStorageGroup(lun, virtualArrayFeature))
					{
						return false;
					}
				}
			}

			// A LUN with one or more drivers is already in use by a layered feature and is
			// rejected.
			if (lun.NumberOfDrivers() > 0)
			{
				return false;
			}
			
			// Rejects a LUN that matches either of the first two selected items, so it is not
			// offered twice.
			if(_folderselection.getSelectedItems()!=null && _folderselection.getSelectedItems().size()>0){
				for(int i=0;i<2;i++){
					if(_folderselection.getSelectedItems().elementAt(i).equals(lun.getNaviObject()))
						return false;
				}				
			}

		}
		catch (Exception ex)
		{
			_logger.exception(ex);
			// default to true, if exception occurred. Should not happen
			return true;
		}
		return true;
	}

	/**
	 * Returns true only when the feature reports a user-defined virtual array for the LUN's WWN.
	 * An exception counts as not in a group, so the LUN stays listed.
	 */
	private boolean _isLUNInStorageGroup(JEV_LU lun,
			JEV_VirtualArrayFeature virtualArrayFeature)
	{
		// Initialize the return value for a negative result
		boolean isLUNInStorageGroup = false;

		try
		{
			if (virtualArrayFeature.GetUserDefinedVAForLU(lun.WWN()) != null)
			{
				isLUNInStorageGroup = true;
			}
		}
		catch (Exception ex)
		{
			// Just set the return value to false on an exception
			isLUNInStorageGroup = false;
		}

		return isLUNInStorageGroup;
	}

	private String _getDriveType(JEV_LU lun)
	{
		return DiskUtils.getDriveTypesAsString(lun.getNaviObject());
	}

	/**
	 * Removes the first selected item whose instance name matches obj. It uses the same index k in
	 * the selected-items table model, so it relies on rows and items being in the same order.
	 */
	public void repopulateSelectedTable(INaviObject obj) throws Exception
	{

		if (_folderselection.getSelectedItems() != null)
		{
			for (int k = 0; k < _folderselection.getSelectedItems().size(); k++)
			{
				JEV_LU obj1 = new JEV_LU(_folderselection.getSelectedItems()
						.elementAt(k));
				if (obj1 != null && obj1.getInstanceName().equals(obj.getInstanceName()))
				{
					_folderselection.getSelectedItemsTableModel().removeRow(k);
					break;
				}
			}
		}
	}
	
	/**
	 * Hides SnapView, virtual array and advanced-snaps feature nodes, and folders whose FolderType
	 * is 5. FolderType is refreshed first if the property has no value yet. Other CLARiiON nodes
	 * pass only when their LU is in _availableLUlist. Non-CLARiiON nodes, and nodes whose LU
	 * factory returns null, pass.
	 */
	public boolean pass(Object object) {
		boolean passFlag=true;
		JEV_LU obj=null;
		
		DefaultCoreFilteredTreeModel.FilteredTreeNode node=(DefaultCoreFilteredTreeModel.FilteredTreeNode)object;
		
		DefaultCoreIDTreeNode node1=(DefaultCoreIDTreeNode)node.getCoreTreeNode();
		if (node1 instanceof ExtendedCLARiiONTreeNode)
		{
			ExtendedCLARiiONTreeNode navinode = ((ExtendedCLARiiONTreeNode) node1);
			INaviInstanceName instanceName=navinode.getInstanceName();
			if (instanceName.classIsA("NaviSnap_SnapViewFeature")
					|| instanceName.classIsA("EV_VirtualArrayFeature")
					|| instanceName.classIsA("EMC_UEM_AdvancedSnapsBLService")) {
				return false;
			}
			try
			{
				if (instanceName.classIsA("Navi_Folder"))
				{
					INaviObject object1 = FolderSelectionPanel.getNaviObject(object);
					if(object1.getPropertyValueByName("FolderType")==null){
						String[] propertyNames=new String[]{"FolderType"};
						object1.refreshProperties(propertyNames);						
					}
					long folderType=object1.getPropertyByName("FolderType").getValue().getAsInt();
					if(folderType==5){
						return false;						
					}
				}
			}
			catch(Exception e)
			{
				// A failed folder-type lookup is only logged, and the node then goes through the
				// LU membership test.
				_logger.exception(e);
			}
			
			obj = JEV_LUFactory.Create(ObjectPool.getInstance().getOrCreateObject(instanceName));
		}
		
		if(obj==null)
			return true;
		else
			passFlag=_availableLUlist.contains(obj);
		
		return passFlag;
	}

	
	/**
	 * Supplies the four table cells. Column 0 is the name, and column 1 is the RAID group text for
	 * type 32 LUNs or the "not available" string otherwise. Column 2 is the size in GB and column
	 * 3 is the drive type. Any other column returns null.
	 */
	public Object getValueAt(Object object, int column) {
		Object value=null;
		String str_val=null;
		
		JEV_LU luObject=JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(object));
		
		if(luObject==null)
			return null;
		
		switch (column)
		{
			case 0:// Name
				try
				{
					value = luObject.Name();
				}
				catch(Exception e)
				{
					
				}
				break;
			case 1:// Storage Pool or RAIDGroup ID
				try
				{
					long objType=luObject.ObjectType();
					// The "not available" text is set first, so non-type-32 LUNs and failed
					// lookups still show something.
					str_val = _rscMgr.getString("AWIL_STR_DRIVE_TYPE_NA");
					if(objType==32)
					{
						long raidGroupId= ((JEV_LUN)luObject).RAIDGroupID();
						str_val=FxCoreMessageFormat.format(
								_rscMgr.getString("RAIDGROUPID_TEXT"), new Object[]{ raidGroupId });
					}
				}
				catch (Exception e)
				{
					_logger.exception(e);
				}	
				
				value=str_val;
				
				break;
			case 2:// Capacity
				long bytes = 0;
				try
				{
					// If Capacity throws, bytes stays 0 and the cell shows "0".
					bytes = luObject.Capacity();
				}
				catch (Exception e2)
				{
					//do nothing
				}
				
				DecimalFormat formatter = new DecimalFormat("###.###");
				
				// For example, 3000000 blocks × 512 / 1073741824 = 1.43051…, which formats as
				// "1.431". 4194304 blocks gives exactly "2".
				double gigabytes = (bytes * BYTES_PER_BLOCK) / (BYTES_PER_GB);
				
				str_val = formatter.format(gigabytes);
				value=str_val;
				
				break;
			case 3:// Drive Type
				str_val=LUUtility.getCacheLUDriveTypeAsString(luObject.getNaviObject());
				value=str_val;
				break;
		}
		
		return value;
	}

	public Vector getFilteredObjects()
	{
		return _availableLUlist;
	}

	/**
	 * Once two or more items are selected, a change on column 2 is refused with an error message.
	 * Any other column, or fewer selected items, is allowed.
	 */
	public boolean firePreChange(int column)
	{
		boolean rValue = true;
		if ((_folderselection.getSelectedItems() != null))
		{
			if (_folderselection.getSelectedItems().size() > 1)
			{
				_folderselection.getPanelSelectionListener();

				{	    
					if (column == 2)
				    {              
						
						String otitle = _rscMgr.getString("AWIL_TITLE");					
						String msg1= _rscMgr.getString("AWIL_ERROR_TWO_LUNS");									
						JNfxMessageBox.showErrorMessage(msg1,otitle);
						
						return false;                            
				    	
				    }     
				}
			}
		}
		
		return rValue;
	}
	/**
	 * OK is enabled only at exactly two selected items. A null selection list leaves the button as
	 * it is.
	 */
	public void fireChange()
	{
		if (_folderselection.getSelectedItems() != null)
		{
			if (_folderselection.getSelectedItems().size() == 2)
				enableOKButton(true);
			else
				enableOKButton(false);
		}
	}

	public void cleanUp()
	{
		// Clears LUUtility's shared map. populateAvailableTable and getValueAt both call
		// LUUtility.
		LUUtility.clearHashMap();
	}

}
