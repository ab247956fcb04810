/*
 * Builds a Swing panel that shows an existing thin pool's ID, RAID type and capacity figures
 * inside a titled border, with a way to choose how many disks to add and the disk table panel
 * below. The constructor sets the inherited flags, scans the pool's disks and creates the
 * StoragePoolModel, then jbInit lays everything out. When isMRTSupported() is false, a plain
 * number-of-disks combo is shown; when it is true, the superclass's tier grouping and background
 * verify panels are used. Callers fill the panel through initDataLabels and initNumOfDisksCombo,
 * switch it on or off with enableControls, and read the choice back with getSelectedNumOfDisks and
 * isValidDiskCount.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*
 * Panel presenting the capacity information of an existing thin pool,
 * plus input to specify the number of disks to expand it with.
 */
public class ExpandThinPoolPanel extends CreateStoragePoolGeneralPanel {

	/**
	 * The highlight is white and the shadow is grey; the titled border below wraps it, and
	 * _setLabelText sets that title.
	 */
	private Border 								_thinPoolPropEtchedBorder	 		= BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

	private TitledBorder 						_thinPoolPropTitledBorder 	 		= new TitledBorder (_thinPoolPropEtchedBorder);

	private BorderLayout						_mainBorderLayout							= new BorderLayout();
	private BorderLayout						_thinPoolPropBorderLayout					= new BorderLayout(0, 5);
	private BorderLayout						_capacityLeftBorderLayout					= new BorderLayout(5, 0);
	private BorderLayout						_capacityRightBorderLayout					= new BorderLayout(5, 0);
	private BorderLayout						_diskComboBorderLayout						= new BorderLayout(5, 0);
	private BorderLayout						_upperDisksPanelLayout						= new BorderLayout();

	/**
	 * One row with two columns and a 15 px gap, holding the left and right capacity halves.
	 */
	private GridLayout 							_capacityGridLayout							= new GridLayout(1, 2, 15, 0);
	/**
	 * Each of the four label and data grids has three rows, so each label lines up with its value;
	 * for example, the left labels ID, user and available sit beside the left data column in the
	 * same order.
	 */
	private GridLayout 							_leftCapLabelGridLayout						= new GridLayout(3, 1, 5, 5);
	private GridLayout 							_leftCapDataGridLayout						= new GridLayout(3, 1, 5, 5);
	private GridLayout 							_rightCapLabelGridLayout					= new GridLayout(3, 1, 5, 5);
	private GridLayout 							_rightCapDataGridLayout						= new GridLayout(3, 1, 5, 5);

	private JPanel								_thinPoolPropPanel 							= new JPanel();
	private JPanel								_capacityPanel								= new JPanel();
	private JPanel								_capacityLeftPanel							= new JPanel();
	private JPanel								_capacityRightPanel							= new JPanel();
	private JPanel								_leftCapLabelPanel							= new JPanel();
	private JPanel								_leftCapDataPanel							= new JPanel();
	private JPanel								_rightCapLabelPanel							= new JPanel();
	private JPanel								_rightCapDataPanel							= new JPanel();
	private JPanel								_diskComboPanel								= new JPanel();

	private JPanel						 		_upperDisksPanel 			 				= new JPanel();

	private JLabel								_thinPoolIDLabel							= new JLabel();
	private JLabel								_thinPoolIDData								= new JLabel();
	private JLabel								_raidTypeLabel								= new JLabel();
	private JLabel								_raidTypeData								= new JLabel();
	private JLabel								_overCapLabel								= new JLabel();
	private JLabel								_overCapData								= new JLabel();
	private JLabel								_allocatedCapLabel							= new JLabel();
	private JLabel								_allocatedCapData							= new JLabel();
	private JLabel								_userCapLabel								= new JLabel();
	private JLabel								_userCapData								= new JLabel();
	private JLabel								_availCapLabel								= new JLabel();
	private JLabel								_availCapData								= new JLabel();
	private JLabel								_numOfDisksLabel							= new JLabel();

	/**
	 * Used only when isMRTSupported() is false. setSelectedNumOfDisksItem can make it editable so
	 * its editor shows a warning, and jbInit makes that text red when the combo is disabled.
	 */
	private JComboBox 							_numOfDisksCombo							= new JComboBox();
	/**
	 * Loaded in the constructor; removeNumDiskComboWarning removes the combo item equal to this
	 * text.
	 */
	private String  							_strNotEnoughDisks  						= null;
	/**
	 * Must not be null in the constructor, because _setHaveSmallSASFlash3Only dereferences it
	 * before jbInit runs.
	 */
	JNaviProvision_ThinPool 					_wThinPool		 							= null;

	public ExpandThinPoolPanel(ProvisioningDiskTablePanel diskPanel, String poolName, JEV_SPSubsystem subsystem, JNaviProvision_ThinPool pool)
	throws Exception {

		// These inherited fields must be set before jbInit, since _setLabelText reads _rscMgr and
		// _addComponents adds _diskPanel.
		_rscMgr 										= new JNfxResourceManager("CreateStoragePool");
		_logger 										= FxCoreLogManager.getCoreLogger(getClass().getName());
		_diskPanel 										= diskPanel;
		_isDisplayDriveTypeAllowed 						= false ;
		_isDisplayRGTypeAllowed 					    = true ;				
		_bCreateHotSpare 								= false;
		_isHeterogeneousDiskSelectionSupported			= true;
		_isDiskTierGroupingSupported					= true;
		_showDistributionPanel							= false;
		this._wSubsystem								= subsystem;
		_wThinPool 					     				= pool;
		// Any exception from this scan propagates out of the constructor, unlike the exceptions
		// from jbInit.
		_setHaveSmallSASFlash3Only(_wThinPool);
		// The model has to exist before jbInit, because both jbInit and _addComponents branch on
		// isMRTSupported().
		_storagePoolModel                               = new StoragePoolModel(_wSubsystem, false);
		_strNotEnoughDisks								= _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");


		// Failures here are only logged, so the panel is still constructed even if it is partly
		// laid out.
		try {
			jbInit(poolName);
		}
		catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * The tier grouping panel is created before _addComponents because that method adds
	 * _numberOfDisksExtendedPanel when isMRTSupported() is true.
	 */
	protected void jbInit(String poolName) throws Exception {  

		_setLayout();

		if(_storagePoolModel.isMRTSupported() == true) {
			JNaviAutoTiering_TierInfo[] tierInfoArray = null;
			if(_wThinPool != null) {
				tierInfoArray = _wThinPool.NaviStorage_HasTierInfo(null);
			} else {
				_logger.error("Null thin pool in ExpandThinPoolPanel.jbInit()");
			}
			
			// Called even when tierInfoArray stayed null because the pool was null.
			_createNumberOfDisksTierGroupingPanel(tierInfoArray);
		}

		_setLabelText(poolName);
		_addComponents();

		// Set disabled text color to red
		JTextField numOfDisksComboEditor = (JTextField) _numOfDisksCombo.getEditor().getEditorComponent();
		// The cast relies on the combo's default editor component being a JTextField. The red
		// disabled color is what makes the warning item stand out after the combo has been
		// disabled.
		numOfDisksComboEditor.setDisabledTextColor(Color.RED);

	}

	/**
	 * Sets the values shown in the data labels.
	 */
	protected void initDataLabels(long raidType, long overSubCapacity, long allocatedCapacity, long userCapacity, long poolId, long availCapacity) {

		// A RAID type of 0 is treated as unknown and shows the not-available text.
		if(raidType != 0L) {
			_raidTypeData.setText(JNfxConversions.getEnumRAIDTypeAsString(raidType));
		} else {
			_raidTypeData.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_NOT_AVAIL"));
		}

		// A pool ID of 0 is valid; only a negative ID shows the not-available text.
		if(poolId >= 0L) {
			_thinPoolIDData.setText(Long.toString(poolId));
		} else {
			_thinPoolIDData.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_NOT_AVAIL"));
		}

		// Over-subscription is shown only when it is positive. The null text set otherwise is what
		// enableControls checks to keep this pair greyed out.
		if(overSubCapacity > 0L) {
			_overCapData.setText(JNfxConversions.formatCapacity(overSubCapacity,2,true));
			_overCapLabel.setEnabled(true);
			_overCapData.setEnabled(true);
		}
		else {
			_overCapData.setText(null);
			_overCapLabel.setEnabled(false);
			_overCapData.setEnabled(false);
		}

		// Every capacity is formatted with 2 decimals, and a value of zero is still shown.
		_allocatedCapData.setText(JNfxConversions.formatCapacity(allocatedCapacity,2,true));

		_userCapData.setText(JNfxConversions.formatCapacity(userCapacity,2,true));

		_availCapData.setText(JNfxConversions.formatCapacity(availCapacity,2,true));
	}

	/*
	 * Initialize number of disks combo.
	 * @param vDisksCntCombo  Number of disks combo items.
	 * @param isEnabled  Enable/disable the combo.
	 */
	protected boolean initNumOfDisksCombo(Vector vDisksCntCombo, boolean isEnabled, long raidType) {
		// Clearing first means each call replaces the items rather than adding to them.
		_numOfDisksCombo.removeAllItems();

		// If there are items.
		if (null != vDisksCntCombo && vDisksCntCombo.size() > 0) {
			// Add items in combo.
			for (Iterator it = vDisksCntCombo.iterator();it.hasNext();)
				_numOfDisksCombo.addItem(it.next());

			// Select "Best Practice" item, if exists.
			for (Iterator iter = vDisksCntCombo.iterator(); iter.hasNext();) {
				// Get item.
				String value = (String) iter.next();

				// if Best practice.
				if (value.contains(_rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE"))) {
					// Select it.
					_numOfDisksCombo.setSelectedItem(value);
					// The first item whose text contains the best-practice marker is selected. If
					// none matches, the combo keeps its default selection, which is the first item
					// added.
					break;
				}
			}

			if(isEnabled)
				_numOfDisksCombo.setEnabled(true);
			else
				_numOfDisksCombo.setEnabled(false);

			// Both branches return true.
			return true;
		}
		else
		{
			//adding the warning message to the end of the combo.
			setSelectedNumOfDisksItem(0,raidType);
			// Example: with an empty or null vector, setSelectedNumOfDisksItem(0, raidType) finds
			// no item with a count of 0 in the now empty combo. It appends the warning text
			// followed by the RAID type name and selects it, and disabling the combo then shows
			// that text in red.
			_numOfDisksCombo.setEnabled(false);
			return true;
		}
	}

	/*
	 *  Checks the disk count against the items of the number of disks combo.
	 */
	@Override
	boolean isValidDiskCount(int numDiskToCheck) {
		// Valid only when the count matches one of the combo's items, as judged by the superclass
		// helper.
		return isValidValueOfCommboBox(_numOfDisksCombo,numDiskToCheck);
	}

	/**
	 * Adds the specified item listener to items of combo box.
	 * @param listener  Listener associated with combo box.
	 */
	protected void addItemListener(ItemListener listener) {
		_numOfDisksCombo.addItemListener(listener);
	}

	/**
	 * Removes the specified item listener from items of combo box.
	 * @param listener  Listener associated with combo box.
	 */
	protected void removeItemListener(ItemListener listener) {
		_numOfDisksCombo.removeItemListener(listener);
	}

	/**
	 * Gets selected number of disks from combo.
	 */
	@Override
	protected String getSelectedNumOfDisks() {
		// Get selected number of disks from combo box.
		Object selectedDiskCount = _numOfDisksCombo.getSelectedItem();

		// Return number of disks.
		return (null != selectedDiskCount ? selectedDiskCount.toString() : null);
	}

	@Override
	protected void enableNumOfDisksComboBox(boolean isEmc) {
		// The local combo is always updated directly; the superclass's disk count controls are
		// updated as well only when isMRTSupported() is true.
		_numOfDisksCombo.setEnabled(isEmc);
		if(_storagePoolModel.isMRTSupported() == true) {
			super.enableNumOfDisksComboBox(isEmc);
		}
	}

	/**
	 * @param isActive    True if Pool/LUN is active.
	 * @return Nothing
	 *
	 * Enable controls for this pool/lun is active.
	 */
	protected void enableControls(boolean isActive, boolean isEmc) {

		// Labels and values follow isActive unconditionally; the disk count controls and the
		// over-subscription pair have their own rules below.
		_raidTypeLabel.setEnabled(isActive);
		_allocatedCapLabel.setEnabled(isActive);
		_raidTypeData.setEnabled(isActive);
		_allocatedCapData.setEnabled(isActive);
		_userCapLabel.setEnabled(isActive);
		_thinPoolIDLabel.setEnabled(isActive);
		_availCapLabel.setEnabled(isActive);
		_userCapData.setEnabled(isActive);
		_thinPoolIDData.setEnabled(isActive);
		_availCapData.setEnabled(isActive);

		_numOfDisksLabel.setEnabled(isActive);

		if(_storagePoolModel.isMRTSupported() == true) {
			super.enableControls(isActive, 1, isEmc, true);
		} else {
			// Without tier grouping, the combo is enabled only when both isEmc and isActive are
			// true.
			if(isEmc) {
				_numOfDisksCombo.setEnabled(isActive);
			}
			else {
				_numOfDisksCombo.setEnabled(false);
			}
		}

		// The over-subscription pair can be enabled only if initDataLabels gave it text. A value
		// of zero keeps it disabled whatever isActive is.
		if ((null != _overCapData.getText()) && _overCapData.getText().length() != 0) {
			_overCapLabel.setEnabled(isActive);
			_overCapData.setEnabled(isActive);
		}
		else
		{
			_overCapLabel.setEnabled(false);
			_overCapData.setEnabled(false);
		}
	}

	/**
	 * Selects number of disks item from number of disks combo.
	 * @param numDisks  Number of disks to select.
	 */
	protected void setSelectedNumOfDisksItem(int numDisks,long raidType) {
		String numDisksToSelect = null;
		// A numDisks of -1, which is also the error value of getNumDisksFromText, leaves the combo
		// untouched.
		if (null != _numOfDisksCombo && -1 != numDisks) {
			for (int i = 0;i < _numOfDisksCombo.getItemCount();i++) {
				String comItem 	= (String) _numOfDisksCombo.getItemAt(i);
				// getNumDisksFromText parses the first whitespace-separated token, so an item such
				// as "8 disks" yields 8, and an item without a leading integer yields -1 and never
				// matches.
				int comItemValInt = ProvisioningHelper.getNumDisksFromText(comItem);
				if (numDisks == comItemValInt) {
					numDisksToSelect = comItem;
					break; // Quit loop.
				}
			}
			String strNotEnoughDisk = _rscMgr.getString("EXPANDTHINPOOL_STR_NOT_ENOUGH_DISKS");
			String raidTypeValue = JNfxConversions.getEnumRAIDTypeAsString(raidType);

			if(numDisksToSelect == null) {
				//need to add the warning to the end, once.
				_numOfDisksCombo.removeItem(strNotEnoughDisk+" "+raidTypeValue);
				_numOfDisksCombo.addItem(strNotEnoughDisk+" "+raidTypeValue);
				_numOfDisksCombo.setSelectedItem(strNotEnoughDisk+" "+raidTypeValue);
				// Making the combo editable lets the warning appear in the editor text field,
				// which jbInit colors red when disabled.
				_numOfDisksCombo.setEditable(true);
			} else {
				//if it was already added then just remove it.
				_numOfDisksCombo.removeItem(strNotEnoughDisk+" "+raidTypeValue);
				_numOfDisksCombo.setSelectedItem(numDisksToSelect);
				_numOfDisksCombo.setEditable(false);
			}

		}
	}

	//remove the other disks warning message
	protected void removeNumDiskComboWarning() {
		_numOfDisksCombo.removeItem(_strNotEnoughDisks);
	}

	/**
	 * Only assigns layout managers; _addComponents adds the children.
	 */
	private void _setLayout() {

		setLayout(_mainBorderLayout);

		_thinPoolPropPanel.setLayout(_thinPoolPropBorderLayout);
		_thinPoolPropPanel.setBorder(_thinPoolPropTitledBorder);

		_capacityPanel.setLayout(_capacityGridLayout);
		_capacityLeftPanel.setLayout(_capacityLeftBorderLayout);
		_capacityRightPanel.setLayout(_capacityRightBorderLayout);
		_leftCapLabelPanel.setLayout(_leftCapLabelGridLayout);
		_leftCapDataPanel.setLayout(_leftCapDataGridLayout);
		_rightCapLabelPanel.setLayout(_rightCapLabelGridLayout);
		_rightCapDataPanel.setLayout(_rightCapDataGridLayout);

		_diskComboPanel.setLayout(_diskComboBorderLayout);

		_upperDisksPanel.setLayout(_upperDisksPanelLayout);

	}

	/**
	 * 
	 * @param poolName - value of the thin pool name to insert into the panel border text
	 */
	private void _setLabelText(String poolName) {
		
		//set the border label
		String borderLabel = _rscMgr.getString("EXPANDTHINPOOL_STR_BORDER_TITLE_DEFAULT");
		// With a pool name, the formatted title receives the name as its single argument; a null
		// name keeps the default title.
		if(poolName != null){
			Object[] values = {poolName};
			MessageFormat form = new MessageFormat (_rscMgr.getString("EXPANDTHINPOOL_STR_BORDER_TITLE"));
			borderLabel = form.format(values)	;
		}
		_thinPoolPropTitledBorder.setTitle(borderLabel);
		
		
		_raidTypeLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_RAIDTYPE_LABEL"));
		_overCapLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_OVERSUB_LABEL"));
		_allocatedCapLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_ALLOCATED_LABEL"));
		_userCapLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_USER_LABEL"));
		_thinPoolIDLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_POOL_ID_LABEL"));
		_availCapLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_AVAILABLE_LABEL"));
		_numOfDisksLabel.setText(_rscMgr.getString("EXPANDTHINPOOL_STR_NUM_OF_DISKS_LABEL"));

	}

	private void _addComponents() {

		// Grid cells fill in the order they are added, so the left half comes before the right
		// half; the left data panel can still be filled afterwards.
		_thinPoolPropPanel.add(_capacityPanel,BorderLayout.CENTER);

		_capacityPanel.add(_capacityLeftPanel);
		_capacityLeftPanel.add(_leftCapLabelPanel,BorderLayout.WEST);
		_leftCapLabelPanel.add(_thinPoolIDLabel,null);
		_leftCapLabelPanel.add(_userCapLabel,null);
		_leftCapLabelPanel.add(_availCapLabel,null);

		_capacityPanel.add(_capacityRightPanel);
		_capacityLeftPanel.add(_leftCapDataPanel,BorderLayout.CENTER);
		_leftCapDataPanel.add(_thinPoolIDData,null);
		_leftCapDataPanel.add(_userCapData,null);
		_leftCapDataPanel.add(_availCapData,null);

		_capacityRightPanel.add(_rightCapLabelPanel,BorderLayout.WEST);
		// The right column lists RAID type, allocated and over-subscription, which mirrors the
		// right data rows.
		_rightCapLabelPanel.add(_raidTypeLabel,null);
		_rightCapLabelPanel.add(_allocatedCapLabel,null);
		_rightCapLabelPanel.add(_overCapLabel,null);

		_capacityRightPanel.add(_rightCapDataPanel,BorderLayout.CENTER);
		_rightCapDataPanel.add(_raidTypeData,null);
		_rightCapDataPanel.add(_allocatedCapData,null);
		_rightCapDataPanel.add(_overCapData,null);

		_thinPoolPropPanel.add(_diskComboPanel,BorderLayout.SOUTH);

		// Without tier grouping, the label and combo sit in the disk combo row; with it,
		// _numberOfDisksExtendedPanel takes their place below the pool properties.
		if(_storagePoolModel.isMRTSupported() == false) {
			_diskComboPanel.add(_numOfDisksLabel, BorderLayout.WEST);
		}

		if(_storagePoolModel.isMRTSupported() == false) {
			_diskComboPanel.add(_numOfDisksCombo, BorderLayout.CENTER);
		}

		_upperDisksPanel.add(_thinPoolPropPanel,BorderLayout.NORTH);

		if(_storagePoolModel.isMRTSupported() == true) {
			_upperDisksPanel.add(_numberOfDisksExtendedPanel, BorderLayout.CENTER);	
		}

		add(_upperDisksPanel, BorderLayout.NORTH); 
		// The disk table fills the remaining center space below the upper panels.
		add(_diskPanel,BorderLayout.CENTER);

		if(_storagePoolModel.isMRTSupported() == true) {
			// The verify panel is initialised by the superclass before it is added to the south
			// position.
			super.initBackgroundVerifyPanel();
			add(_backgroundVerifyCheckboxPanel, BorderLayout.SOUTH);
		}

	}

	protected void _setHaveSmallSASFlash3Only(JNaviProvision_ThinPool thinPool) throws Exception {
		// Only the DriveType and Capacity properties are requested. The flag becomes true as soon
		// as one disk has drive type 12, and it stays false for an empty array.
		JEV_DiskDevice[] diskArray = thinPool.NaviProvision_ThinPoolHasDisks(new String[] {"DriveType","Capacity"});

		for (JEV_DiskDevice disk : diskArray) {
			// drive type 12: SAS Flash 3
			if (disk.DriveType() == 12L) {
				_haveSmallSASFlash3Only = true;
				return;
			}
		}
		_haveSmallSASFlash3Only = false;
	}
}
