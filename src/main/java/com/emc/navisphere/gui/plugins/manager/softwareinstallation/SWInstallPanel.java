/*
 * Builds a Swing form where the user picks an install file, one or more storage systems,
 * optionally disks, and reboot, delay, force-disruptive and primary-SP options; on Next it either
 * starts an NDU install through SWInstaller in a background worker or runs a firmware download
 * through SWUIHelper. The panel also acts as an INaviObserver: each selected system or disk gets a
 * change observer and a removal observer, kept per object in a map so they can be deregistered,
 * and update() routes their events to handlers that edit or drop table rows. Flags derived from
 * the first selected system (_bIsNDU, _bIsX1Lite, SP state) and the disk-firmware flag decide
 * which controls are enabled or visible. After any selection change the handlers recompute them in
 * the same order: NDU flag, X1-Lite flag, SP state, SP display, control states.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallListFile;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements INaviObserver so that the CIMObserverProperty instances registered in
 * registerSubsystemObserver and registerDiskObserver can call back into update().
 */
public class SWInstallPanel extends JPanel implements INaviObserver
{
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Objects handed in by the caller; getData classifies the whole array as systems (type 0) or
	 * disks (type 1) and fills the tables from it.
	 */
	private INaviObject[] _objectList = null;
	/**
	 * This and the next three helpers stay null until _initializeControls runs at the end of the
	 * constructor, so every method that uses them depends on construction having finished.
	 */
	private SWInstallHelper swInstallHelper = null;
	private SubsystemInfo subInfoHelper = null;
	private NDUHelper nduHelper = null;
	private SWUIHelper swUIHelper = null;
	/**
	 * Starts at 2, which matches neither the system (0) nor the disk (1) branch, so populate
	 * leaves the disk checkbox untouched until getData replaces this value.
	 */
	private int objectType = 2;
	/**
	 * These four fields hold only the most recently registered observers; the per-object pairs
	 * used for deregistration live in the two maps below.
	 */
	private CIMObserverProperty _obsSubsysRemoval = null;
	private CIMObserverProperty _obsSubsysChange = null;
	private CIMObserverProperty _obsDiskRemoval = null;
	private CIMObserverProperty _obsDiskChange = null;
	/**
	 * Maps each watched INaviObject to a two-element CIMObserverProperty array, change observer at
	 * index 0 and removal observer at index 1, the order the deregister methods read back.
	 */
	private HashMap _subsysObservers = new HashMap();
	private HashMap _diskObservers = new HashMap();
        /**
         * Set from the first system row by _setX1LiteFlag; while true the force-disruptive panel
         * stays hidden.
         */
        private boolean _bIsX1Lite = false;
	/**
	 * True when the first system supports feature 8, and also when no system is selected; it makes
	 * Browse single-select and locks the reboot, local-file and License controls.
	 */
	private boolean _bIsNDU = false;
        /**
         * Directory of the last file chosen in Browse, with its trailing separator; _doNDU passes
         * it to getFileList because multi-file selections put only bare quoted names in the text
         * field.
         */
        private String _strDirectory = "";
	/**
	 * Mirrors the disk firmware checkbox; processOnNext takes the firmware download path when it
	 * is true, and many enable/visibility decisions branch on it.
	 */
	private boolean _bDiskFirmwareDownload = false;
	private boolean _bEngineeringMode = false;
	/**
	 * Seeded by the constructor, then rewritten by the delay checkbox and delay field handlers;
	 * passed with _nduDelayAmt to the confirm dialog and SWInstaller.
	 */
	private boolean delayNdu = false;
	/**
	 * Becomes true only after the user accepts the force-disruptive warning, and is reset to false
	 * on every change of that checkbox.
	 */
	private boolean _bForceDisruptive = false;
	/**
	 * Set once the background install has been started; processOnNext then returns without
	 * restoring the cursor or controls. Nothing in this class resets it.
	 */
	private boolean _upgradeStatus = false;
        /**
         * 0 means no primary SP chosen, 1 SP A, 2 SP B, as computed by _setPrimarySPDeviceSuffix
         * and passed to SWInstaller.init.
         */
        private int _iPrimarySpDSuffix = 0;
        /**
         * This and the next three fields are filled by _getSpNamesAndState and read by
         * _displaySpNamesAndState and _setPrimarySPDeviceSuffix.
         */
        private boolean bSpAIsOperational = false;
        private boolean bSpBIsOperational = false;
        private String strSPANameAndState = "";
        private String strSPBNameAndState = "";
        private int _nduDelayAmt = 0;
        /**
         * Owning dialog; supplies the Next and License buttons, the dialog-level engineering mode
         * and closeWindow, so it must be set before jbInit runs.
         */
        private SWInstallDialog _ownerFrame = null;
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	Border border7;
	Border border8;
	Border border9;
	Border border10;
	Border border11;
	Border border12;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	BorderLayout _mainPanelBorderLayout = new BorderLayout();
	BorderLayout _panelTopMostBorderLayout = new BorderLayout();
	BorderLayout _topPanelBorderLayout = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout _southPanelBorderLayout = new BorderLayout();
	BorderLayout _centerPanelBorderLayout = new BorderLayout();
	BorderLayout _subsystemsPanelBorderLayout = new BorderLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	BorderLayout _disksPanelBorderLayout = new BorderLayout();
	BorderLayout _diskFirmwareCheckBoxPanelBorderLayout = new BorderLayout();
	BorderLayout _disksSelectionPanelBorderLayout = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	GridLayout gridLayout2 = new GridLayout();
	BorderLayout _bottomPanelBorderLayout = new BorderLayout();
	BorderLayout _firmwareOptionsPanelBorderLayout = new BorderLayout();
	GridLayout _rebootOptionsPanelFlowLayout = new GridLayout(0, 3, 2, 0);
	BorderLayout _delayPanelBorderLayout = new BorderLayout();
	BorderLayout _bottomSouthPanelBorderLayout = new BorderLayout();
	BorderLayout _disruptivePanelBorderLayout = new BorderLayout();
	BorderLayout _thisSPOnlyPanelBorderLayout = new BorderLayout();

	private JPanel _panelTopMost   = new JPanel();
	private JPanel _fileNamePanel  = new JPanel();
	private JPanel _fileNameButtonPanel  = new JPanel();
	private JPanel _southPanel     = new JPanel();
	private JPanel _centerPanel    = new JPanel();
	private JPanel _subsystemsPanel     = new JPanel();
	private JPanel _selectSubsystemsButtonPanel    = new JPanel();
	private JPanel jPanel1                         = new JPanel();
	private JPanel _disksPanel                     = new JPanel();
	private JPanel _diskFirmwareCheckBoxPanel      = new JPanel();
	private JPanel _disksSelectionPanel            = new JPanel();
	private JPanel _disksButtonPanel               = new JPanel();
	private JPanel jPanel2                         = new JPanel();
	private JPanel _bottomPanel                    = new JPanel();
	private JPanel _firmwareOptionsPanel           = new JPanel();
	private JPanel _rebootOptionsPanel             = new JPanel();
	private JPanel _delayPanel                     = new JPanel();
	private JPanel _bottomSouthPanel               = new JPanel();
	private JPanel _disruptivePanel                = new JPanel();
	private JPanel _thisSpOnlyPanel                = new JPanel();
	private JTextField _filenameTextField          = new JTextField();
	private JScrollPane _filenameScrollPane        = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER,
	                                                                        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	private JButton _browseButton                  = new JButton();
	private JNfxTable _subsystemTable              = new JNfxTable();
	private JButton _selectSystemsButton             = new JButton();
	private JButton _selectDisksButton             = new JButton();
	private JButton _removeSystemsButton            = new JButton();
	private JNfxTable _disksTable                  = new JNfxTable();
	private JCheckBox _diskFirmwareCheckbox          = new JCheckBox();
	private JScrollPane _disksScrollPane           = new JScrollPane();
	private JButton _removeDisksButton             = new JButton();
	private JCheckBox _fileAccessedLocallyCheckbox      = new JCheckBox();
	private JRadioButton _warmRebootRadioButton      = new JRadioButton();
	private JRadioButton _hardRebootRadioButton      = new JRadioButton();
	private JRadioButton _noRebootRadioButton        = new JRadioButton();
	private JCheckBox _delayCheckbox             = new JCheckBox();
	/**
	 * The text of this field is parsed as an integer on every key release by
	 * delayField_keyReleased.
	 */
	private IntegerTextField _delayField               = new IntegerTextField(0,1140);
        private JCheckBox _disruptiveNduChkbox        = new JCheckBox();
        private JRadioButton _SPARadioButton      = new JRadioButton();
        private JRadioButton _SPBRadioButton      = new JRadioButton();
        
        /**
         * System table model: column 0 name with icon, column 1 type string used as the
         * consistency baseline, column 2 software; each row's item data is the INaviObject. Its
         * row count gates Next and the disk Select button.
         */
        private JNfxTableModel _selSubsysModel = new JNfxTableModel();
	/**
	 * Disk table model with six columns, the state column hidden in the view; item data per row is
	 * the disk INaviObject.
	 */
	private JNfxTableModel _selDiskModel = new JNfxTableModel();


	/**
	 * Fields are assigned before jbInit because jbInit already calls
	 * _enableDisableForceDisruptivePanel, which reads _ownerFrame, and _initializeControls reads
	 * the delay values. Any exception is only printed, leaving a partly built panel.
	 */
	public SWInstallPanel(int nduDelayAmt, boolean bNduDelay, SWInstallDialog owner,
                              JNfxResourceManager rscMgr, INaviObject[] objectList)
	{
		this._ownerFrame = owner;
		this._rscMgr = rscMgr;
		this._objectList = objectList;
                this._nduDelayAmt = nduDelayAmt;
		this.delayNdu = bNduDelay;
		try
		{
			// Layout must come first: _initializeControls sets the Next button and selects the
			// delay checkbox, whose item listener is registered inside jbInit.
			jbInit();
			_initializeControls();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Creates borders, sets mnemonics and texts from the resource manager, nests the panels and
	 * wires every listener; no helper objects exist yet when this runs.
	 */
	private void jbInit() throws Exception
	{
            border1 = BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134));
            this.setLayout(_mainPanelBorderLayout);
            this.setBorder(border1);
            _panelTopMost.setLayout(_panelTopMostBorderLayout); 
            // Titled etched border wrapped in a compound border that adds 5 pixels of empty
            // padding left and right; the systems, disks, reboot and delay panels use the same
            // pattern.
            border3 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), _rscMgr.getString("SWINSTALL_STR_FILENAME")),BorderFactory.createEmptyBorder(0, 5, 0, 5));
            _fileNamePanel.setLayout(_topPanelBorderLayout); 
            _fileNamePanel.setBorder(border3); 
            _topPanelBorderLayout.setHgap(5); 
            border4 = BorderFactory.createEmptyBorder(); 
            _fileNameButtonPanel.setLayout(borderLayout3); 
            _fileNameButtonPanel.setBorder(border4); 
            _filenameScrollPane.setBorder(border4); 
            // Re-evaluates the Next button on every key release in the filename field, so typing a
            // path enables Next without using Browse.
            TextKeyAdapter textfield_keyPressed = new TextKeyAdapter();
            _filenameTextField.addKeyListener(textfield_keyPressed); 
            _browseButton.setToolTipText(""); 
            _browseButton.setHorizontalTextPosition(SwingConstants.CENTER); 
            // The resource lookup may return null; then no mnemonic is set. Only the first
            // character of the returned string is used, the same pattern repeated for every button
            // below.
            String mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_B");
            if(null != mnemonic)
                _browseButton.setMnemonic(mnemonic.charAt(0)); 
            _browseButton.setText(_rscMgr.getString("SWINSTALL_STR_BROWSE_BUTTON")); 
            _southPanel.setLayout(_southPanelBorderLayout); 
            _centerPanel.setLayout(_centerPanelBorderLayout); 
            _centerPanel.setLayout(_centerPanelBorderLayout); 
            border7 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("SWINSTALL_STR_STORAGESYSTEMS")),BorderFactory.createEmptyBorder(0, 5, 0, 5));
            _subsystemsPanel.setBorder(border7); 
            // Fixed preferred height of 125 for both the systems area and the disks area keeps the
            // two tables the same size.
            _subsystemsPanel.setPreferredSize(new Dimension(523, 125)); 
            _subsystemsPanel.setLayout(_subsystemsPanelBorderLayout); 
            _subsystemsPanelBorderLayout.setHgap(5); 
            // One listener instance serves both tables; it tells them apart by comparing the event
            // source with each table's selection model. The disk table gets the same instance
            // below.
            TableSelectionListener diskTableSelectionListener = new TableSelectionListener();
	    _subsystemTable.getSelectionModel().addListSelectionListener(diskTableSelectionListener);	           
            _selectSubsystemsButtonPanel.setLayout(borderLayout1); 
            _selectSubsystemsButtonPanel.setBorder(border4); 
            jPanel1.setLayout(gridLayout1); 
            gridLayout1.setColumns(1); 
            gridLayout1.setRows(0); 
            gridLayout1.setVgap(5); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_T");
            if(null != mnemonic) 
                _selectSystemsButton.setMnemonic(mnemonic.charAt(0)); 
            _selectSystemsButton.setText(_rscMgr.getString("SWINSTALL_STR_SELECT")); 
            _removeSystemsButton.setText(_rscMgr.getString("SWINSTALL_STR_REMOVE")); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_R");
            if(null != mnemonic) 
                _removeSystemsButton.setMnemonic(mnemonic.charAt(0)); 
            _disksPanel.setLayout(_disksPanelBorderLayout); 
            _diskFirmwareCheckBoxPanel.setLayout(_diskFirmwareCheckBoxPanelBorderLayout); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_D"); 
            if(null != mnemonic)
                _diskFirmwareCheckbox.setMnemonic(mnemonic.charAt(0)); 
            _diskFirmwareCheckbox.setText(_rscMgr.getString("SWINSTALL_STR_DISK_FIRMWARE")); 
            border8 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)); 
            titledBorder2 = new TitledBorder(border8, _rscMgr.getString("SWINSTALL_STR_DISKS")); 
            border9 = BorderFactory.createCompoundBorder(titledBorder2,BorderFactory.createEmptyBorder(0, 5, 0, 5)); 
            _disksSelectionPanel.setBorder(border9); 
            _disksSelectionPanel.setLayout(_disksSelectionPanelBorderLayout); 
            _disksSelectionPanel.setPreferredSize(new Dimension(503, 125)); 
            _disksSelectionPanelBorderLayout.setHgap(5); 
            _disksScrollPane.setPreferredSize(new Dimension(400, 125)); 
            _disksScrollPane.getViewport().setBackground(Color.white); 
            _disksScrollPane.setBorder(BorderFactory.createLoweredBevelBorder()); 
	    _disksTable.getSelectionModel().addListSelectionListener(diskTableSelectionListener);
            _disksButtonPanel.setBorder(border4); 
            _disksButtonPanel.setLayout(borderLayout2); 
            jPanel2.setLayout(gridLayout2); 
            gridLayout2.setColumns(1); 
            gridLayout2.setRows(0); 
            gridLayout2.setVgap(5); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_E"); 
            if(null != mnemonic) 
               _selectDisksButton.setMnemonic(mnemonic.charAt(0)); 
            _selectDisksButton.setText(_rscMgr.getString("SWINSTALL_STR_SELECT")); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_M"); 
            if(null != mnemonic) 
                _removeDisksButton.setMnemonic(mnemonic.charAt(0));
            _removeDisksButton.setText(_rscMgr.getString("SWINSTALL_STR_REMOVE")); 
            _bottomPanel.setLayout(_bottomPanelBorderLayout); 
            _firmwareOptionsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), _rscMgr.getString("SWINSTALL_STR_FIRMWARE_OPTIONS"))); 
            _firmwareOptionsPanel.setLayout(_firmwareOptionsPanelBorderLayout); 
            _firmwareOptionsPanelBorderLayout.setHgap(5); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_F"); 
            if(null != mnemonic) 
                _fileAccessedLocallyCheckbox.setMnemonic(mnemonic.charAt(0)); 
            _fileAccessedLocallyCheckbox.setText(_rscMgr.getString("SWINSTALL_STR_FILE_LOCAL")); 
            _rebootOptionsPanel.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), _rscMgr.getString("SWINSTALL_STR_REBOOT_OPTIONS")),BorderFactory.createEmptyBorder(0, 5, 0, 5))); 
            _rebootOptionsPanel.setLayout(_rebootOptionsPanelFlowLayout); 
            _rebootOptionsPanelFlowLayout.setHgap(0); 
            _warmRebootRadioButton.setVerticalAlignment(SwingConstants.TOP); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_W"); 
            if(null != mnemonic) 
                _warmRebootRadioButton.setMnemonic(mnemonic.charAt(0)); 
            _warmRebootRadioButton.setText(_rscMgr.getString("SWINSTALL_STR_WARM_REBOOT")); 
	    
            _hardRebootRadioButton.setVerticalAlignment(SwingConstants.TOP); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_A");
            if(null != mnemonic) 
                _hardRebootRadioButton.setMnemonic(mnemonic.charAt(0)); 
            _hardRebootRadioButton.setText(_rscMgr.getString("SWINSTALL_STR_HARD_REBOOT")); 
	    
            _noRebootRadioButton.setVerticalAlignment(SwingConstants.TOP); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_O"); 
            if(null != mnemonic)
                _noRebootRadioButton.setMnemonic(mnemonic.charAt(0)); 
            _noRebootRadioButton.setText(_rscMgr.getString("SWINSTALL_STR_NO_REBOOT")); 
	    
            // The group keeps the three reboot buttons mutually exclusive; _checkRebootOption
            // still clears the others explicitly.
            ButtonGroup rebootOptionsButtonGroup = new ButtonGroup(); 
            rebootOptionsButtonGroup.add(_noRebootRadioButton); 
            rebootOptionsButtonGroup.add(_hardRebootRadioButton); 
            rebootOptionsButtonGroup.add(_warmRebootRadioButton); 
            border11 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)); 
            titledBorder3 = new TitledBorder(border11, _rscMgr.getString("SWINSTALL_STR_NDU_DELAY")); 
            border12 = BorderFactory.createCompoundBorder(titledBorder3,BorderFactory.createEmptyBorder(0, 5, 0, 5)); 
            _delayPanel.setBorder(border12); 
            _delayPanel.setLayout(_delayPanelBorderLayout); 
            _delayPanelBorderLayout.setHgap(5); 
            _delayCheckbox.setText(_rscMgr.getString("SWINSTALL_STR_ENABLE_DELAY")); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_Y");
            if(null != mnemonic) 
                _delayCheckbox.setMnemonic(mnemonic.charAt(0)); 
            _delayField.setColumns(6); 
            // The delay field starts with the default text from resources, disabled and read-only,
            // until the delay checkbox is ticked.
            _delayField.setText(_rscMgr.getString("SWINSTALL_STR_DEFAULT_DELAY")); 
            _delayField.setEnabled(false); 
            _delayField.setEditable(false); 
            JLabel secLabel = new JLabel(); 
            secLabel.setText(_rscMgr.getString("SWINSTALL_STR_SEC")); 
            // An ItemListener fires on programmatic setSelected changes as well as clicks, so
            // delayCheckbox_actionPerformed also runs when _initializeControls or the
            // force-disruptive handler changes the checkbox.
            _delayCheckbox.addItemListener(new java.awt.event.ItemListener() { 
                public void itemStateChanged(ItemEvent e) { 
                  delayCheckbox_actionPerformed(e); 
                } 
              });
            _delayField.addKeyListener(new KeyAdapter() { 
                public void keyReleased(KeyEvent ke)
                { 
                     delayField_keyReleased(ke); 
                }
             });
            _bottomSouthPanel.setLayout(_bottomSouthPanelBorderLayout); 
            _disruptivePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("SWINSTALL_STR_FORCE_DISRUPTIVE"))); 
            _disruptivePanel.setLayout(_disruptivePanelBorderLayout); 
            _disruptiveNduChkbox.setText(_rscMgr.getString("SWINSTALL_STR_ENABLE_FORCE_DISRUPTIVE")); 
            mnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_U"); 
            if(null != mnemonic)
               _disruptiveNduChkbox.setMnemonic(mnemonic.charAt(0)); 
            // Same as the delay checkbox: this handler also runs when code calls setSelected on
            // the disruptive checkbox, including the reversal inside the handler itself.
            _disruptiveNduChkbox.addItemListener(new java.awt.event.ItemListener() { 
                public void itemStateChanged(ItemEvent e) {
                  disruptiveNduChkbox_actionPerformed(e); 
                } 
              });
	    // Runs while _bEngineeringMode, _bDiskFirmwareDownload and _bIsX1Lite are still false, so
	    // the initial visibility depends only on the owner dialog's engineering mode.
	    _enableDisableForceDisruptivePanel();
            _thisSpOnlyPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("SWINSTALL_STR_SELECT_PRIMARY_SP"))); 
            _thisSpOnlyPanel.setLayout(_thisSPOnlyPanelBorderLayout); 
            // Groups the SP A and SP B buttons so at most one primary SP is selected.
            ButtonGroup _SPSelButtonGroup = new ButtonGroup(); 
            _SPSelButtonGroup.add(_SPARadioButton);
            _SPSelButtonGroup.add(_SPBRadioButton);
	    
	    // assemble the layout
            _fileNamePanel.add(_filenameScrollPane, BorderLayout.CENTER); 
            _fileNamePanel.add(_fileNameButtonPanel, BorderLayout.EAST); 
            // The filename field sits in a scroll pane whose horizontal bar is always shown, so
            // long multi-file strings can be scrolled.
            _filenameScrollPane.getViewport().add(_filenameTextField, null); 
            _fileNameButtonPanel.add(_browseButton, BorderLayout.NORTH); 
            _centerPanel.add(_subsystemsPanel, BorderLayout.NORTH); 
            _centerPanel.add(_disksPanel, BorderLayout.SOUTH); 
            _subsystemsPanel.add(_subsystemTable.getComp(), BorderLayout.CENTER); 
            _subsystemsPanel.add(_selectSubsystemsButtonPanel, BorderLayout.EAST); 
            _selectSubsystemsButtonPanel.add(jPanel1, BorderLayout.NORTH); 
            jPanel1.add(_selectSystemsButton, null); 
            jPanel1.add(_removeSystemsButton, null);
            _disksPanel.add(_diskFirmwareCheckBoxPanel, BorderLayout.NORTH); 
            _disksPanel.add(_disksSelectionPanel, BorderLayout.SOUTH); 
            _diskFirmwareCheckBoxPanel.add(_diskFirmwareCheckbox, BorderLayout.WEST); 
            _disksScrollPane.getViewport(); 
            _disksSelectionPanel.add(_disksScrollPane, BorderLayout.CENTER); 
            _disksSelectionPanel.add(_disksButtonPanel, BorderLayout.EAST); 
            _disksScrollPane.getViewport().add(_disksTable, null); 
            _disksButtonPanel.add(jPanel2, BorderLayout.NORTH); 
            jPanel2.add(_selectDisksButton, BorderLayout.NORTH); 
            jPanel2.add(_removeDisksButton, BorderLayout.SOUTH); 
            _bottomPanel.add(_firmwareOptionsPanel, BorderLayout.WEST); 
            _bottomPanel.add(_bottomSouthPanel,  BorderLayout.SOUTH); 
            _bottomPanel.add(_delayPanel,  BorderLayout.EAST); 
            _firmwareOptionsPanel.add(_fileAccessedLocallyCheckbox, BorderLayout.WEST); 
            _firmwareOptionsPanel.add(_rebootOptionsPanel,  BorderLayout.CENTER); 
            _bottomSouthPanel.add(_disruptivePanel, BorderLayout.WEST);
            _bottomSouthPanel.add(_thisSpOnlyPanel, BorderLayout.CENTER);
            _delayPanel.add(_delayCheckbox,  BorderLayout.NORTH); 
            _delayPanel.add(_delayField, BorderLayout.WEST); 
            _delayPanel.add(secLabel, BorderLayout.CENTER); 
            // Explicit indexes in the three-column grid put the buttons in the order none, hard,
            // warm in a single row.
            _rebootOptionsPanel.add(_noRebootRadioButton, 0); 
            _rebootOptionsPanel.add(_hardRebootRadioButton, 1); 
            _rebootOptionsPanel.add(_warmRebootRadioButton, 2); 
            _disruptivePanel.add(_disruptiveNduChkbox,  BorderLayout.WEST); 
            _thisSpOnlyPanel.add(_SPARadioButton, BorderLayout.NORTH);
            _thisSpOnlyPanel.add(_SPBRadioButton, BorderLayout.SOUTH);
	    
            _panelTopMost.add(_fileNamePanel, BorderLayout.NORTH); 
            _panelTopMost.add(_southPanel, BorderLayout.CENTER); 
            _southPanel.add(_centerPanel, BorderLayout.CENTER); 
            _southPanel.add(_bottomPanel, BorderLayout.SOUTH); 
            this.add(_panelTopMost, BorderLayout.NORTH); 
            
	    // One ActionListener dispatches by event source. Unlike item listeners, action events come
	    // from user clicks and not from setSelected, so code that changes these buttons does not
	    // reach their handlers.
	    SWInstallPanelButtonListener btnLsnr = new SWInstallPanelButtonListener();
	    _browseButton.addActionListener(btnLsnr);
	    _selectSystemsButton.addActionListener(btnLsnr);
	    _removeSystemsButton.addActionListener(btnLsnr);
	    _selectDisksButton.addActionListener(btnLsnr);
	    _removeDisksButton.addActionListener(btnLsnr);
	    _diskFirmwareCheckbox.addActionListener(btnLsnr);
            _SPARadioButton.addActionListener(btnLsnr);
            _SPBRadioButton.addActionListener(btnLsnr);
        }

        //populate already selected Subsystems or Disks
	void getData()
	{
		try
		{			
			// The type is taken for the whole array at once; 0 takes the system branch and 1 the
			// disk branch.
			objectType = swInstallHelper.getObjectType(_objectList);
			if (0 == objectType)
			{
                            // Subsystems selected
                            SWInstallHelper.refreshProperties(this._objectList, 81);
                            // Rows are added only when the helper reports the list consistent;
                            // otherwise the table stays empty while the flag below is still set.
                            if(swUIHelper.isListConsistent(_objectList, true))
                            {
                                // populate Systems table
                                swUIHelper.updateStorageSystemList(_objectList,
                                    _selSubsysModel);
                            }            
                            
                            _bDiskFirmwareDownload = false;
			}
			else if (1 == objectType)
			{
                            // disks selected
                            SWInstallHelper.refreshProperties(this._objectList, 4);

                            if(swUIHelper.isListConsistent(_objectList, false))
                            {
                                // Only the first disk's system is looked up, and that one system
                                // fills the system table.
                                INaviObject subSystem = SWInstallHelper.getSubsystemForDisk(this._objectList[0]);

                                // populate System Table
                                if(null != subSystem)
                                {
                                    SWInstallHelper.refreshProperties(subSystem, 81);
                                    swUIHelper.updateStorageSystemList(subSystem, 
                                        _selSubsysModel);
                                }

                                // populate Disk Table
                                swUIHelper.updateDisksList(this._objectList, 
                                    _selDiskModel);
                            }        
                            
                            _bDiskFirmwareDownload = true;
			}
			
			// These three must run after the tables are filled because each reads row 0 or the row
			// count of the system table.
			_setNDUFlag();
			_setX1LiteFlag();
			_getSpNamesAndState();
			
		}
		catch (Exception e)
		{
			// On failure the flags are still recomputed from whatever rows were added before the
			// exception; a second failure is only printed.
			System.out.println("Error occurred in SWInstallPanel.Populate()");
			try
			{
				_setNDUFlag();
				_setX1LiteFlag();
				_getSpNamesAndState();
			}
			catch (Exception e2)
			{
				System.out.println("Error occurred in SWInstallPanel.Populate()");
			}
		}
		return;
	}
	
	
        /**
         * Sets table headers and models, then sets the disk checkbox from objectType: unticked for
         * systems, ticked for disks. Finally it shows SP state, applies control states and Next
         * status and puts focus on the filename field.
         */
        void populate()
        {
          _initializeSystemTable();
          _initializeDiskTable();

          if(0 == objectType)
          {
            _diskFirmwareCheckbox.setSelected(false);
          }
          else if(1 == objectType)
          {
            _diskFirmwareCheckbox.setSelected(true);
            // Outside engineering mode, a disk selection whose first system is IsK10OrBeyond locks
            // the checkbox ticked so the disk download path cannot be turned off.
            if(false == _bEngineeringMode && 0 < _selSubsysModel.getRowCount() && 
                JEV_Subsystem.IsK10OrBeyond((INaviObject)_selSubsysModel.getItemData(0)))
            {
              _diskFirmwareCheckbox.setEnabled(false);
            }
          }
          // Uses the SP values computed in getData; the control state update must follow so the SP
          // and disk areas match the flags.
          _displaySpNamesAndState();
          _enableDisableControls();
          _updateNextButtonStatus();
          this._filenameTextField.requestFocus();
        }
	
        /**
         * Enabling the checkbox here overrides the lock set in populate; the disruptive panel is
         * re-evaluated because its visibility depends on this flag.
         */
        public void setEngineeringMode(boolean bEngineeringMode)
        {
          _bEngineeringMode = bEngineeringMode;
          _diskFirmwareCheckbox.setEnabled(bEngineeringMode);
	  _enableDisableForceDisruptivePanel();
        }
	
	
	/**
	 * Disables the dialog controls and shows a wait cursor, then takes the NDU path when the first
	 * system IsK10OrBeyond and disk download is off, and the firmware download path otherwise.
	 * With no system rows nothing runs and the controls are simply restored.
	 */
	public void processOnNext()
	{
		_changeControlsStateOnNext(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (0 < _selSubsysModel.getRowCount())
		{
			if (JEV_Subsystem.IsK10OrBeyond((INaviObject)_selSubsysModel.getItemData(0)) && 
				false == _bDiskFirmwareDownload)
			{
				// Example: the user cancels the confirm dialog, so _upgradeStatus stays false and
				// the code falls through to restore the cursor and controls. After an accepted
				// upgrade it returns here and the worker's done() closes the dialog.
				_doNDU();
				if (_upgradeStatus)
				{
                	return;
				}
			}
			else
			{
                _doFirmwareDownload();
			}
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		_changeControlsStateOnNext(true);
	}
	
	
        //disable certain buttons in the main dialog, so that user wont accidentally modify controls
	private void _changeControlsStateOnNext(boolean bEnable)
	{
		this._ownerFrame.getNextButton().setEnabled(bEnable);
		_browseButton.setEnabled(bEnable);
		_selectSystemsButton.setEnabled(bEnable);
		// The disk Select button is touched only while the disk table is enabled, so re-enabling
		// after Next cannot switch on disk selection that was deliberately disabled.
		if(_disksTable.isEnabled())
			_selectDisksButton.setEnabled(bEnable);
	}

	
        // Treat plugin as Observer, listener for Disk/Subsystem removal and Disk/Subsystem content change
        public void update(INaviObject nObj, INaviObject nObjXtra, CIMObserverProperty cimObsProp)
        {
          try
          {
            if(0 == swInstallHelper.getObjectType(nObj))                           // subsystem
            {
              if(cimObsProp.getType() == 3)
                _onSubsystemRemoval(nObj);                                         // handle Subsystem removal
              else if(cimObsProp.getType() == 1)
                _onSubsystemChanged(nObj);                                         // handle Subsystem content change
            }
            else if(1 == swInstallHelper.getObjectType(nObj))                      // disk
            {
              if(cimObsProp.getType() == 3)
                _onDiskRemoval(nObj);                                              // handle Disk removal
              else if(cimObsProp.getType() == 1)
                _onDiskChanged(nObj);                                              // handle Disk content change
            }
          }
          catch (NaviAPIException nav)
          {
             System.out.println("Error occurred in SWInstallPanel.Update()");
          }
        }
	
	
	/////////////
	// privates
	
        //initialize some variables/controls
	private void _initializeControls()
	{
            this.swInstallHelper = new SWInstallHelper();
            this.nduHelper = new NDUHelper();
            this.subInfoHelper = new SubsystemInfo();
            this.swUIHelper = new SWUIHelper(swInstallHelper, nduHelper, _rscMgr, this, 
                                                                          subInfoHelper); 
            _fileAccessedLocallyCheckbox.setSelected(true);
            _removeDisksButton.setEnabled(false);
            _removeSystemsButton.setEnabled(false);
            _browseButton.setEnabled(true);
            _checkRebootOption(1);                                                 // hard reboot
            _removeSystemsButton.setEnabled(false);
            _removeDisksButton.setEnabled(false);
            // Trace with delayNdu true and amount 30: setSelected(true) fires the item listener,
            // which enables the field and skips re-parsing because delayNdu is already true; the
            // next line then writes "30" into the field.
            if(this.delayNdu)
            {
          	this._delayCheckbox.setSelected(true);
                _delayField.setText(Integer.toString(_nduDelayAmt));
            }
            else
          	this._delayCheckbox.setSelected(false);
            // Next stays disabled until at least one system and a filename are present, as checked
            // by _updateNextButtonStatus.
            this._ownerFrame.getNextButton().setEnabled(false);
        }
	
	
        //browse file for one or more bundles - open a filechooser
	private void _onBrowseButton()
	{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            boolean bMultiSelect = true;
            if(_bIsNDU)
                bMultiSelect = false;

            ArrayList arrayList = new ArrayList();
            if(swUIHelper.showFileOpenDialog(bMultiSelect, arrayList, 
                                                  _filenameTextField.getText(), _bDiskFirmwareDownload, this))
            {
              File tempFile = null;
              String sStr = "";
              for(int index=0; index < arrayList.size(); index++)
              {
                tempFile = (File)arrayList.get(index);
                String fileName = tempFile.getPath();
                // Keeps everything up to and including the last separator; with several files each
                // iteration overwrites it, so the last file's directory wins. Example: /d/a.bin
                // gives /d/.
                _strDirectory = fileName.substring(0, 
                fileName.lastIndexOf(System.getProperty("file.separator"))+1);
                // With several files the field gets the names in quotes joined by single spaces,
                // for example "a.bin" "b.bin"; a single file keeps its full path.
                if(arrayList.size() > 1)
                {
                        String strPathName = "";
                    String strPathNamePart = "\"" + tempFile.getName();
                    strPathName = strPathNamePart;
                    strPathName += "\"";

                    if(index != 0)
                            sStr += " ";
                    sStr += strPathName;                   
                }
                else
                  sStr = tempFile.getPath();
              }
              _filenameTextField.setText(sStr);
              _updateNextButtonStatus();
            }
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

	
        //handle checkbox click
	private void _onDiskFirmwareCheck()
	{
            _bDiskFirmwareDownload = _diskFirmwareCheckbox.isSelected();
    	    if(_bDiskFirmwareDownload && _bEngineeringMode && _disruptiveNduChkbox.isSelected())
                  _disruptiveNduChkbox.setSelected(false);
            _enableDisableControls();
        }
	
	
        //enable/ disable some controls based on status of file and disk options selected
        private void _enableDisableControls()
        {
            if(_bIsNDU)
            {
              _enableDisableRebootOptions(false);
              _fileAccessedLocallyCheckbox.setEnabled(false);
              _ownerFrame.getLicenseButton().setEnabled(false);
              if(false == _bDiskFirmwareDownload)
              {
                _setDiskFieldsState(false);
              }
              else
                _setDiskFieldsState(true);
            }
            else
            {
              if(false == _bDiskFirmwareDownload)
              {
                _setDiskFieldsState(false);
                _fileAccessedLocallyCheckbox.setEnabled(true);
                _enableDisableRebootOptions(true);
                _ownerFrame.getLicenseButton().setEnabled(true);
              }
              else
              {
                _setDiskFieldsState(true);
                _fileAccessedLocallyCheckbox.setEnabled(true);
                _enableDisableRebootOptions(false);
                _ownerFrame.getLicenseButton().setEnabled(true);
              }
            }
            _enableDisableSPSelection();
	    _enableDisableForceDisruptivePanel();
        }
	
	/**
	 * Visible only when the owner dialog or this panel is in engineering mode, and disk download
	 * is off, and the first system is not X1-Lite.
	 */
	private void _enableDisableForceDisruptivePanel()
	{
          if((false == _ownerFrame.getEngineeringMode() && false == _bEngineeringMode) ||
		_bDiskFirmwareDownload || _bIsX1Lite)
	  {
            _disruptivePanel.setVisible(false);
	  }
          else
            _disruptivePanel.setVisible(true);
	}
	
	
        private void _enableDisableRebootOptions(boolean bEnable)
        {
          _noRebootRadioButton.setEnabled(bEnable);
          _warmRebootRadioButton.setEnabled(bEnable);
          _hardRebootRadioButton.setEnabled(bEnable);
        }
        
	
	/**
	 * Hidden for disk download and when NDUHelper reports an RSC-mode login.
	 */
	private void _enableDisableSPSelection()
	{
          if(_bDiskFirmwareDownload || nduHelper.IsLoggedInRscMode())
            _thisSpOnlyPanel.setVisible(false);
          else
            _thisSpOnlyPanel.setVisible(true);
        }
        
        //enable/disable the Disks(selections) field in the main dialog
	private void _setDiskFieldsState(boolean bEnable)
	{
          if(bEnable)
          {
            if(0 < _selSubsysModel.getRowCount())
              _selectDisksButton.setEnabled(true);
            else
              _selectDisksButton.setEnabled(false);
          }
          else
            _selectDisksButton.setEnabled(false);
          _setTableState(bEnable);
        }
	
	
        // Is the Subsystem X1-Lite
	private void _setX1LiteFlag()
	{
            this._bIsX1Lite = false;
            if(0 < _selSubsysModel.getRowCount() &&
                 subInfoHelper.IsX1LiteNonHa((INaviObject)_selSubsysModel.getItemData(0)))
            {
               _bIsX1Lite = true;
            }
	}
	
	
        // is NDU upgrade/ disk firmware downloading
        private void _setNDUFlag()
        {
          this._bIsNDU = false;
          try
          {
            if(0 < _selSubsysModel.getRowCount())
            {
              if(FeatureUtility.isSubsystemFeatureSupported(
                (INaviObject)_selSubsysModel.getItemData(0), 8))
              {
                this._bIsNDU = true;
              }
            }
            else
              this._bIsNDU = true; 
          }  
          catch(Exception e){}      
        }
	
	
        //select the radio button for the given reboot option (1 = hard, 2 = warm, 0 = none)
        private void _checkRebootOption(int FLAG)
        {
          if(FLAG == 1)
          {
		_hardRebootRadioButton.setSelected(true);
		_warmRebootRadioButton.setSelected(false);
		_noRebootRadioButton.setSelected(false);
           }
           else if(FLAG == 2)
           {
                  _warmRebootRadioButton.setSelected(true);
                  _noRebootRadioButton.setSelected(false);
                  _hardRebootRadioButton.setSelected(false);
           }
           else if(FLAG == 0)
           {
                  _noRebootRadioButton.setSelected(true);
                  _warmRebootRadioButton.setSelected(false);
                  _hardRebootRadioButton.setSelected(false);
           }
	}

	
	/**
	 * Shows the selection dialog, which edits the model in place and returns 1 on accept. On
	 * accept every row is checked against row 0's type column, and the software column is filled
	 * and observers registered per row.
	 */
	private void _onSelectSubsystems()
	{
            try
            {
                // Snapshot of the rows before the dialog edits the model, so the observers of the
                // previous selection can still be found and deregistered afterwards.
                INaviObject[] revertSubsysList = new INaviObject[this._selSubsysModel.getRowCount()];
                for(int index=0; index<this._selSubsysModel.getRowCount(); index++)
                    revertSubsysList[index] = (INaviObject)_selSubsysModel.getItemData(index);
                if(1 == swUIHelper.showSubsystemSelectionDialog(_selSubsysModel))
                {
                    String strBaseline = "";
                    INaviObject selSubsys = null;
                    for(int index=0; index<revertSubsysList.length; index++)
                    {
                        _deregisterSubsysObserver(revertSubsysList[index]);
                    }
                    for(int index=0; index<_selSubsysModel.getRowCount(); index++)
                    {
                        if(0 == index)
                        {
                            strBaseline = (String)_selSubsysModel.getRow(0)[1];
                        }
                        else
                        {
                            // Example: types X, X, Y fail at index 2; both tables are cleared, an
                            // error is shown, the flags are recomputed and the method returns
                            // without touching the Next button.
                            if(0 != strBaseline.compareTo((String)_selSubsysModel.getRow(index)[1]))
                            {
                                _selSubsysModel.removeAllRows();
                                _selDiskModel.removeAllRows();
                                _subsystemTable.revalidate();
                                _disksTable.revalidate();
                                String errorMsg = this._rscMgr.getString("SWINSTALL_STORAGE_SYSTEM_INCONSISTENT1");
                                errorMsg += SWInstallHelper.strNewLine;
                                errorMsg += this._rscMgr.getString("SWINSTALL_STORAGE_SYSTEM_INCONSISTENT2");
                                JNfxMessageBox.showErrorMessage(errorMsg, 
                                                          this._rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
				_setNDUFlag();
				_setX1LiteFlag();
				_getSpNamesAndState();
                                _displaySpNamesAndState();
                                _enableDisableControls();
                                return;
                            }
                        }

                        selSubsys = (INaviObject)_selSubsysModel.getItemData(index);
                        // Refreshes the two properties needed for the SP-support check before the
                        // software string is read.
                        selSubsys.refreshProperties(new String[]{"IsSPSupported", "ObjectType"});

						String strSoftware = "";
						if(swUIHelper.isSPSupported(selSubsys))
						{
							strSoftware = swInstallHelper.getSoftwareString(selSubsys);
                        }
						
						_selSubsysModel.setValueAt(strSoftware, index, 2);   // software column
						// Every kept row is registered again here, which is why the whole previous
						// selection was deregistered first.
						registerSubsystemObserver(selSubsys);
                    }
                    // Any change of systems clears the disk list, since the chosen disks belong to
                    // the earlier selection.
                    removeDiskFromTable(0,true);
					_setNDUFlag();
					_setX1LiteFlag();
					_getSpNamesAndState();
                    _displaySpNamesAndState();
                    _enableDisableControls();
                    _updateNextButtonStatus();
                }
            }
            catch(Exception e)
            {
                System.out.println("Error occurred in SWInstallPanel.onSelectSubsystems()");
            }
        }
	
	
        /**
         * Selected rows are removed from the highest index down so lower indexes stay valid;
         * example rows {1, 3}: 3 is removed first, then 1.
         */
        private void _onRemoveSubsystem()
        {
          int[] rows = _subsystemTable.getSelectedRows();
          for(int index=rows.length-1; index >= 0; index--)
          {
            removeSubsystemFromTable(rows[index],false);
          }
          removeDiskFromTable(0,true);
	  _setNDUFlag();
	  _setX1LiteFlag();
	  _getSpNamesAndState();
          _displaySpNamesAndState();
          _enableDisableControls();
          // The selection listener only ever enables this button, so removal disables it
          // explicitly once the selected rows are gone.
          this._removeSystemsButton.setEnabled(false);
          _updateNextButtonStatus();
        }
	
	
        /**
         * Same snapshot-and-deregister scheme as _onSelectSubsystems; the dialog gets the system
         * model too. Firmware revision, vendor and drive type are filled into columns 2, 3 and 5,
         * skipping any value that is null.
         */
        private void _onSelectDisks()
        {
        	
          try
          {
            INaviObject[] revertDiskList = new INaviObject[this._selDiskModel.getRowCount()];
	    for(int index=0; index<this._selDiskModel.getRowCount(); index++)
	    	revertDiskList[index] = (INaviObject)_selDiskModel.getItemData(index);
            if(1 == swUIHelper.showDiskSelectionDialog(_selDiskModel, _selSubsysModel))
            {
            	for(int index=0; index<revertDiskList.length; index++)
                {
                	_deregisterDiskObserver(revertDiskList[index]);
                }
            	INaviObject diskObject = null;
            	for(int index=0; index<_selDiskModel.getRowCount(); index++)
              	{
                	diskObject = (INaviObject)_selDiskModel.getItemData(index);
                	// Rows without an object get neither cell updates nor observers.
                	if(null!=diskObject)
                	{
                		INaviValue val = SWInstallHelper.getPropertyValue(diskObject, "ProductRevision");
        				if(null != val)
                   	 		_selDiskModel.updateCell(index, 2,          // firmware revision column
		                   	                             val.getAsString());
		                  
				        val = SWInstallHelper.getPropertyValue(diskObject, "Vendor");
        				if(null != val)
                   	 		_selDiskModel.updateCell(index, 3,          // manufacturer column
		                                             val.getAsString());

						String driveType = DiskUtils.getDriveTypesAsString(diskObject);
						if (null != driveType)
						{
							_selDiskModel.updateCell(index, 5,          // drive type column
							                         driveType);
						}
                    	registerDiskObserver(diskObject);
                	}
              	}
            }
          }  
          catch (NaviAPIException nav)
          {
            System.out.println("Error occurred in SWInstallPanel.onSelectDisk()");
          }
        }
	
	
        /**
         * Removes from the highest selected index down, as in _onRemoveSubsystem, then disables
         * the remove button.
         */
        private void _onRemoveDisks()
        {
          int[] rows = _disksTable.getSelectedRows();
          for(int index=rows.length-1; index >= 0; index--)
          {
            removeDiskFromTable(rows[index],false);
          }
          _removeDisksButton.setEnabled(false);
        }
	
	
	/**
	 * The change observer watches Name, IsFaulted and IsTransitioning. The removal observer takes
	 * no property list. Both are kept per object so deregistration can pass the same instances.
	 */
	void registerSubsystemObserver(INaviObject nObj)
	{
        INaviProperty[] arProperties = {
                          nObj.getPropertyByName("Name"),
                          nObj.getPropertyByName("IsFaulted"),
                          nObj.getPropertyByName("IsTransitioning")
                          };
      _obsSubsysChange = new CIMObserverProperty(1, arProperties, null, this);     // changed
      // The change observer is registered on the object itself; update() later receives this
      // object as nObj.
      nObj.registerNetworkObserver(_obsSubsysChange);

      if(nObj != null)
      {
      	_obsSubsysRemoval = new CIMObserverProperty(3, null, null, this);           // removed
        nObj.registerNetworkObserver(_obsSubsysRemoval);
      }
      // Array order is change then removal, matching the [0] and [1] reads in
      // _deregisterSubsysObserver.
      _subsysObservers.put(nObj, new CIMObserverProperty[]{_obsSubsysChange, _obsSubsysRemoval});
	}
	
	
	/**
	 * Deregisters the observer instances that were registered for this object. A null
	 * object is ignored.
	 */
	private void _deregisterSubsysObserver(INaviObject selSubsys)
	{
      if(null != selSubsys)
      {
        // remove both reads and clears the map entry; for an object never registered it returns
        // null and nothing is deregistered, so a repeat call has no effect.
        CIMObserverProperty[] arObs = (CIMObserverProperty[])_subsysObservers.remove(selSubsys);
        if(null != arObs && null != arObs[0])
          selSubsys.deregisterNetworkObserver(arObs[0]);
        if(null != arObs && null != arObs[1])
          selSubsys.deregisterNetworkObserver(arObs[1]);
      }
	}
	
	
	/**
	 * Disk counterpart of _deregisterSubsysObserver, using _diskObservers with the same null
	 * handling.
	 */
	private void _deregisterDiskObserver(INaviObject diskObject)
	{
      if(null != diskObject)
      {
            CIMObserverProperty[] arObs = (CIMObserverProperty[])_diskObservers.remove(diskObject);
            if(null != arObs && null != arObs[0])
              diskObject.deregisterNetworkObserver(arObs[0]);
          
            if(null != arObs && null != arObs[1])
              diskObject.deregisterNetworkObserver(arObs[1]);
      }
	}
	
	
        /**
         * Same scheme as registerSubsystemObserver, with the disk observer fields and map.
         */
        void registerDiskObserver(INaviObject nObj)
        {
          INaviProperty[] arProperties = {
                                          nObj.getPropertyByName("Name"),
                                          nObj.getPropertyByName("IsFaulted"),
                                          nObj.getPropertyByName("IsTransitioning")
                                         };
          _obsDiskChange = new CIMObserverProperty(1, arProperties, null, this);       // changed
          nObj.registerNetworkObserver(_obsDiskChange);

          if(nObj != null)
          {
            _obsDiskRemoval = new CIMObserverProperty(3, null, null, this);             // removed
            nObj.registerNetworkObserver(_obsDiskRemoval);
          }
          // Stored under the disk object so _deregisterDiskObserver can pass the exact instances
          // back.
          _diskObservers.put(nObj, new CIMObserverProperty[]{_obsDiskChange, _obsDiskRemoval});
        }
	
	
	/**
	 * Drops the row of a removed system, if still listed, and refreshes the SP labels; the NDU and
	 * X1-Lite flags and control states are not recomputed here.
	 */
	private void _onSubsystemRemoval(INaviObject nObj) throws NaviAPIException
	{
		int row = swUIHelper.getSubsystemRow(nObj, _selSubsysModel);
		if(-1 != row)
              removeSubsystemFromTable(row,false);
		_getSpNamesAndState();
        _displaySpNamesAndState();
	}
	
	/**
	 * Refreshes the name cell with the current icon and name; SP state is recomputed because a
	 * change of the watched properties can change which SP is reported unfunctional.
	 */
	private void _onSubsystemChanged(INaviObject nObj) throws NaviAPIException
	{
		int row = swUIHelper.getSubsystemRow(nObj, _selSubsysModel);
		if(-1 != row)
		this._selSubsysModel.updateCell(row, 0,                          // name column
	                          	                                     swInstallHelper.getSubsystemIconWithName(nObj));
	
		_getSpNamesAndState();
		_displaySpNamesAndState();
	}

	
	/**
	 * getDiskRow returns -1 when the disk is no longer listed, in which case nothing happens.
	 */
	private void _onDiskRemoval(INaviObject nObj) throws NaviAPIException
	{
		int diskRow = swUIHelper.getDiskRow(nObj, _selDiskModel);
		if(-1 != diskRow)
		  removeDiskFromTable(diskRow,false);
	}
	
	
	private void _onDiskChanged(INaviObject nObj) throws NaviAPIException
	{
		int diskRow = swUIHelper.getDiskRow(nObj, _selDiskModel);
		if(-1 != diskRow)
		  _selDiskModel.updateCell(diskRow, 
			                       0,                                 // name column
				                   swInstallHelper.getDiskIconWithName(nObj));
	}

	
        /**
         * With bAll the index is ignored and every row is deregistered and removed, which is why
         * callers pass (0, true); otherwise only the given row is deregistered and removed.
         */
        void removeSubsystemFromTable(int nIndex, boolean bAll)
	{
          if(bAll)
          {
            for(int index=0; index < _selSubsysModel.getRowCount(); index++)
	    {
		    if(null != (INaviObject)_selSubsysModel.getItemData(index))
				_deregisterSubsysObserver((INaviObject)_selSubsysModel.getItemData(index));
            }			     
            _selSubsysModel.removeAllRows();
            this._subsystemTable.revalidate();
          }
          else
          {
	    _deregisterSubsysObserver((INaviObject)_selSubsysModel.getItemData(nIndex));
            _selSubsysModel.removeRow(nIndex);
          }
        }

	
	/**
	 * Disk counterpart of removeSubsystemFromTable with the same bAll semantics.
	 */
	void removeDiskFromTable(int nIndex, boolean bAll)
	{
          if(bAll)
          {
            for(int index=0; index < _selDiskModel.getRowCount(); index++)
            {
			    if(null != (INaviObject)_selDiskModel.getItemData(index))
	              _deregisterDiskObserver((INaviObject)this._selDiskModel.getItemData(index));	    		
            }
            _selDiskModel.removeAllRows();
            this._disksTable.revalidate();
          }
          else
          {
	    _deregisterDiskObserver((INaviObject)_selDiskModel.getItemData(nIndex));
            _selDiskModel.removeRow(nIndex);
          }
        }
	
	
        /**
         * Needs at least one system row and a non-empty filename; selected disks play no part.
         */
        private void _updateNextButtonStatus()
        {
          if(0 < _selSubsysModel.getRowCount() && 0 < _filenameTextField.getText().length())
          	this._ownerFrame.getNextButton().setEnabled(true);
          else
          	this._ownerFrame.getNextButton().setEnabled(false);
        }


	/**
	 * Expands the filename text into paths using _strDirectory and requires each to be readable;
	 * the first unreadable file shows an error, refocuses the filename field and returns, leaving
	 * _upgradeStatus false.
	 */
	private void _doNDU()
	{
		if(0 < _selSubsysModel.getRowCount())
		{

                        Vector swFiles = swInstallHelper.getFileList(_filenameTextField.getText(), _strDirectory);
                        for(int i = 0; i < swFiles.size(); i++) 
                        {
                              File file = new File((String)swFiles.get(i));
                              if(false == file.canRead())
                              {
                                      String strTitle   = this._rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"); 
                                      String strMessage = this._rscMgr.getString("SWINSTALL_FILENOTFOUND_ERROR1");
                                      JNfxMessageBox.showErrorMessage(
                                              (new MessageFormat(strMessage).format(new Object[]{file.getAbsoluteFile()})), 
                                              strTitle );

                                      this._filenameTextField.requestFocus();
                                      return; 
                              }
                        }
                        _showInstallConfirmationDialog(swUIHelper.getSubsystemList(_selSubsysModel), swFiles);				
		}
	}
	
	
        /**
         * Sets the primary SP, expands list files, initializes SWInstaller and shows the modal
         * confirmation; only the upgrade button starts the background install.
         */
        private void _showInstallConfirmationDialog (Vector vSubsystem, Vector swFiles)
        {
          // Computed here because _displaySpNamesAndState selects radio buttons with setSelected,
          // which sends no action event, so the suffix could otherwise be stale.
          _setPrimarySPDeviceSuffix();
          final SWInstaller swInstaller = new SWInstaller();
          try {
            // The clone is needed because swFiles is cleared and refilled in place with the files
            // each path expands to.
            Vector allSwFiles = (Vector)swFiles.clone();
            swFiles.clear();
            for(int i = 0; i < allSwFiles.size(); i++)
            {
              /* This path name may be a software list file */
              SWInstallListFile listFile = new SWInstallListFile((String)allSwFiles.get(i));
              swFiles.addAll(listFile.getFiles());
            }
          }
          catch(Exception e)
          {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), 
                                        "SWInstallPanel:_showInstallConfirmationDialog()");
            String strTitle   = this._rscMgr.getString("SWINSTALL_LISTFILE_ERROR_BOX_TITLE"); 
            JNfxMessageBox.showErrorMessage(e.getMessage(), strTitle );
            // A list-file failure shows its message and stops before SWInstaller is initialized.
            return;
          }

          // init returning false ends the flow without a confirmation dialog.
          if(!swInstaller.init(swFiles, _nduDelayAmt,
                                                    _iPrimarySpDSuffix, _rscMgr))
            return;
        
          final SWInstallConfirmDialog confirmDlg = new SWInstallConfirmDialog(
                                     swInstaller, vSubsystem, _bForceDisruptive, delayNdu, _rscMgr);
          try
          {
            // A failure showing the dialog is only logged; the return value is still checked
            // below.
            confirmDlg.showModalWindow(null);
          }
          catch(Exception e)
          {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), 
                                    "SWInstallPanel:_showInstallConfirmationDialog()");
          }
          if(NDUHelper.UPGRADE_BUTTON == confirmDlg.getReturnValue())
          {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            (new FxCoreSwingWorker() 
                {
                    // The install over all systems runs in the worker's background method so the
                    // panel does not block while it proceeds.
                    public Object doInBackground()
                    {
                      return swInstaller.installOnAllSubs();
                    }
                    
                    // done() restores the cursor and reads the result; a null result returns
                    // without closing the dialog. Otherwise any result message is shown, success
                    // adds the initiated notice and the status window, and the owner dialog is
                    // closed either way.
                    public void done()
                    {  
                      SWInstallPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                      Object obj = this.getObject();
                      if (obj == null)
                        return;
                      SWInstaller.InstallationResults results = (SWInstaller.InstallationResults) obj;

                      if (results.message != null)
                      {
                        String title = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");
                        JNfxMessageBox.showMessage(results.message, title);
                      }
                        
                      if(results.success)
                      {
                          String title = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");
                          JNfxMessageBox.showMessage(
                                                   _rscMgr.getString("SWINSTALL_DETAILS_UPGRADE_INITIATED"),title);

                          // show software operation status
                          try 
                          {
                              SWOperationStatusDialog swOperationStatusDialog = new SWOperationStatusDialog();
                              swOperationStatusDialog.showModelessWindow(null, null, false);
                          }
                          catch (Exception e) 
                          {
                              JNfxMessageBox.showInternalErrorMessage("Software Operation Status");
                          }
                      }
                      _ownerFrame.closeWindow();
                    }
                    
                }).execute();
                
            // Set right after the worker starts, not when it finishes, so processOnNext returns at
            // once with the controls still disabled.
            _upgradeStatus = true;
          }
        }
        
        
    	/**
    	 * Runs a chain of checks that each end the download when they return false: the
    	 * write-cache message, the local file check when the local box is ticked, the license
    	 * dialog unless disk download is on, and the SP-unavailable warning for the chosen reboot
    	 * type.
    	 */
    	private void _doFirmwareDownload()
        {
            try
            {
                if(false == swUIHelper.showWriteCacheMessage(_selSubsysModel, this._bDiskFirmwareDownload))
                    return;
				
				String fileLocation = this.swInstallHelper.getFile(_filenameTextField.getText());
				if(_fileAccessedLocallyCheckbox.isSelected())
				{		
                     if(false == swUIHelper.isLocalFileExisting(fileLocation))
						return;
				}
                                if(false == this._bDiskFirmwareDownload)
                                {
                                  if(false == this.swInstallHelper.showLicenseDialog(this._bDiskFirmwareDownload))
                                      return; 
                                }
				int FLAG = _getRebootType();
				if(false == this.swInstallHelper.showSPUnavailableWarning(FLAG, this._bDiskFirmwareDownload))
                                  return;

                                // The status dialog is opened before the download starts and
                                // handed to the helper.
                                SWFirmwareDownloadStatusDialog swFwStatusDialog = this.showFirmwareDowloadStatusDialog();

                                // Maps the reboot type onto two booleans: 1 gives hard, 2 gives
                                // warm, 0 leaves both false.
                                boolean rebootHard = false, rebootWarm = false;
                                if(1 == FLAG)
                                  rebootHard = true;
                                else if(2 == FLAG)
                                  rebootWarm = true;

                                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                swUIHelper.doDownload(_selSubsysModel, _selDiskModel, swFwStatusDialog, 
                                  _bEngineeringMode, _bDiskFirmwareDownload,
                                  fileLocation, _fileAccessedLocallyCheckbox.isSelected(), rebootHard, rebootWarm);

                                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        	}
		catch (NaviAPIException nav)
		{
            System.out.println("Error occurred in SWInstallPanel.doFirmwareDownload()");
            JNfxMessageBox.showErrorMessage(nav.getMessage(),
                                            this._rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
		}
        }      
        
	
        /**
         * Returns the dialog even when showing it fails; the failure is only logged.
         */
        private SWFirmwareDownloadStatusDialog showFirmwareDowloadStatusDialog()
        {
          SWFirmwareDownloadStatusDialog dlg = new SWFirmwareDownloadStatusDialog();
          try
          {
            dlg.showModelessWindow(null, null, true);
          }
          catch(Exception e)
          {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), 
                            "SWInstallPanel:showFirmwareDowloadStatusDialog()");
          }
          return dlg;
        }


        // 1 = hard reboot, 2 = warm reboot, 0 = no reboot
        private int _getRebootType()
        {
          int FLAG = 0;
          if(_hardRebootRadioButton.isSelected())
            FLAG = 1;
          else if(_warmRebootRadioButton.isSelected())
            FLAG =  2;
          else if(_noRebootRadioButton.isSelected())
            FLAG = 0;
          return FLAG;
        }

        
        /**
         * Three columns; widths 100, 100 and 1500 leave almost all extra space to the software
         * column.
         */
        private void _initializeSystemTable()
        {
          this._selSubsysModel.setHeader(new String[]{
                                                          _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLNAME"),
                                                          _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLTYPE"),
                                                          _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLSOFTWARE")
                                                         });
          _subsystemTable.setModel(this._selSubsysModel);
          _subsystemTable.setTableSortable();
          _subsystemTable.setColWidth(0, 100);
          _subsystemTable.setColWidth(1, 100);
          _subsystemTable.setColWidth(2, 1500);
        }
	
	
        /**
         * Disabling also clears every disk row and greys the viewport with the panel background;
         * enabling restores a white viewport without touching rows.
         */
        private void _setTableState(boolean bEnable)
        {
          this._disksTable.setEnabled(bEnable);
          if(bEnable)
            _disksScrollPane.getViewport().setBackground(Color.white);
          else
          {
            removeDiskFromTable(0,true);
            _disksScrollPane.getViewport().setBackground(this.getBackground());
          }
        }
        
        
        /**
         * Column 1, the state column, stays in the model but is hidden in the view.
         */
        private void _initializeDiskTable()
        {
          this._selDiskModel.setHeader(new String[]{
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLNAME"),
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLSTATE"),
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLFIRMWAREREV"),
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLMANUFACTURER"),
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLCAPACITY"),
                                          _rscMgr.getString("SWINSTALL_DISK_TABLE_COLDRIVETYPE")
                                          });

          _disksTable.setModel(this._selDiskModel);

          _disksTable.setColWidth(0, 150);
          _disksTable.hideColumn(1);
          _disksTable.setTableSortable();
        }
	
	
	
        //enable the delay field when checked; otherwise reset it to the default delay
	void delayCheckbox_actionPerformed(ItemEvent e)
	{
          if(this._delayCheckbox.isSelected())
          {
            _delayField.setEnabled(true);
            _delayField.setEditable(true);
            if(false == delayNdu)
            {
              try
              {
                delayField_keyReleased(null);
              }
              catch(NumberFormatException nfe) {}
            }
	    // In engineering mode a delay and force disruptive are kept exclusive, so ticking the
	    // delay unticks force disruptive.
	    if(_bEngineeringMode && _disruptiveNduChkbox.isSelected())
		_disruptiveNduChkbox.setSelected(false);
           }
           else
           {
            _delayField.setText(_rscMgr.getString("SWINSTALL_STR_DEFAULT_DELAY"));
            _delayField.setEnabled(false);
            _delayField.setEditable(false);
            this._nduDelayAmt = 0;
            delayNdu = false;
           }
	}

	

	/**
	 * The key event is not used, which lets the checkbox handler call this with null. Empty text
	 * gives amount 0 and no delay; any other text is parsed as an int.
	 */
	void delayField_keyReleased(KeyEvent ke)
	{
          String maxDelayAmtStr = _delayField.getText();
          if(maxDelayAmtStr.length() != 0)
          {
            _nduDelayAmt = Integer.parseInt(maxDelayAmtStr);
            delayNdu = true;
          }
          else
          {
            _nduDelayAmt = 0;
            delayNdu = false;
          }

          
        }
        
	
	/**
	 * Every change clears _bForceDisruptive first. Ticking shows a warning, and only the return
	 * value 16 confirms; any other answer unticks the box, which fires this handler again and just
	 * clears the flag.
	 */
	void disruptiveNduChkbox_actionPerformed(ItemEvent e)
	{
		_bForceDisruptive = false;
		
		boolean reverseSelection = false;
		
		// If force disruptive was just checked
		if( this._disruptiveNduChkbox.isSelected() )
		{
			String strTitle = this._rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");
			String strMessage = this._rscMgr.getString("SWINSTALL_FORCE_DISRUPTIVE_WARNING1");
			strMessage += SWInstallHelper.strNewLine;
			strMessage +=SWInstallHelper.strNewLine; 
			strMessage += this._rscMgr.getString("SWINSTALL_FORCE_DISRUPTIVE_WARNING2");
			
			// Display warning and perform if continue is clicked
			if( 16 == JNfxMessageBox.showWarningMessage(strMessage, strTitle) )
			{
				_bForceDisruptive = true;
				
				// Unticking the delay fires its item handler, which resets the delay amount to 0
				// and delayNdu to false.
				if(this._delayCheckbox.isSelected())
				{
					this._delayCheckbox.setSelected(false);
				}
				if(this._diskFirmwareCheckbox.isSelected())
				{
					this._diskFirmwareCheckbox.setSelected(false);
					// The flag is written directly because setSelected on the disk checkbox sends
					// no action event, so _onDiskFirmwareCheck does not run.
					_bDiskFirmwareDownload = false;
				}
			}
			else
			{
				reverseSelection = true;
			}
		}
		try
		{
			if( reverseSelection )
			{
				this._disruptiveNduChkbox.setSelected(false);
			}
		}
		catch(Exception e1)
		{
          JNfxLog.DEBUG("Exception occurred: " + e1.getMessage(), 
                                      "SWInstallPanel:disruptiveNduChkbox_actionPerformed()");
		}
	}

        
        /**
         * Resets both SPs to not operational with plain names, then fills state only when exactly
         * one system is selected; with zero or several systems both stay not operational.
         */
        private void _getSpNamesAndState()
        {
          bSpAIsOperational = false;
          bSpBIsOperational = false;
          strSPANameAndState = _rscMgr.getString("SWINSTALL_SP_A");
          strSPBNameAndState = _rscMgr.getString("SWINSTALL_SP_B");;
          
          int iSubsysCount = _selSubsysModel.getRowCount(); 
          if(iSubsysCount == 1)
          {
            INaviObject subsys = (INaviObject)_selSubsysModel.getItemData(0);
            int iFailedSPDeviceSuffix = nduHelper.getSPDeviceSuffixUnfunctionalSP(subsys);
            // Example: suffix 1 marks SP A unfunctional, so B is operational and A's label becomes
            // its name, a space, then the bracketed not-managed text. A suffix other than 0, 1 or
            // 2 leaves both not operational.
            if(iFailedSPDeviceSuffix == 1)               // if spA is failed
            {
              bSpAIsOperational = false;
              bSpBIsOperational = true;
              MessageFormat mf = new MessageFormat("");
              strSPANameAndState = 
                    MessageFormat.format("{0} {1}{2}{3}", _rscMgr.getString("SWINSTALL_SP_A"),
		                         _rscMgr.getString("SWINSTALL_STR_OPEN_BRACKET"),
            			         _rscMgr.getString("SWINSTALL_STR_SP_NOT_MANAGED"),
				         _rscMgr.getString("SWINSTALL_STR_CLOSE_BRACKET"));
              
            }
            else if(iFailedSPDeviceSuffix == 2)          // if spB is failed
            {
              bSpBIsOperational = false;
              bSpAIsOperational = true;
              MessageFormat mf = new MessageFormat("");
              strSPBNameAndState = 
                    MessageFormat.format("{0} {1}{2}{3}", _rscMgr.getString("SWINSTALL_SP_B"),
		                         _rscMgr.getString("SWINSTALL_STR_OPEN_BRACKET"),
            			         _rscMgr.getString("SWINSTALL_STR_SP_NOT_MANAGED"),
				         _rscMgr.getString("SWINSTALL_STR_CLOSE_BRACKET"));
            }
            else if(iFailedSPDeviceSuffix == 0)            // all good
            {
              bSpAIsOperational = true;
              bSpBIsOperational = true;
            }
          }
        }
        
        
        /**
         * Copies the state into final locals for the Runnable, then on the event thread clears and
         * disables both buttons and re-enables and selects from the copies. SP A is preferred when
         * both are operational; with neither operational, neither is selected.
         */
        private void _displaySpNamesAndState()
        {
          final boolean bSpaIsFine = bSpAIsOperational;
          final boolean bSpbIsFine = bSpBIsOperational;
          final String strSPAState = strSPANameAndState;
          final String strSPBState = strSPBNameAndState;
          final String strTemp1 = _rscMgr.getString("SWINSTALL_SPA_MNEMONIC_S");
          final String strTemp2 = _rscMgr.getString("SWINSTALL_SPB_MNEMONIC_P");
          SwingUtilities.invokeLater(new Runnable() {
		public void run() {
                      _SPARadioButton.setText(strSPAState);
                      _SPBRadioButton.setText(strSPBState);
                      _SPARadioButton.setSelected(false);
                      _SPBRadioButton.setSelected(false);
                      _SPARadioButton.setEnabled(false);
                      _SPBRadioButton.setEnabled(false); 

                      if(bSpaIsFine)
		      {
		        _SPARadioButton.setEnabled(true);
        	         if(null != strTemp1) 
                            _SPARadioButton.setMnemonic(strTemp1.charAt(0));
		      }

                      if(bSpbIsFine)
                      {
                        _SPBRadioButton.setEnabled(true);
                        if(null != strTemp2)
                            _SPBRadioButton.setMnemonic(strTemp2.charAt(0));
                       } 

                      if(bSpaIsFine) 
                        _SPARadioButton.setSelected(true);
                      else if (bSpbIsFine)
                        _SPBRadioButton.setSelected(true);
                    }
          });
        }
        
        
        /**
         * Example: SP B selected and operational gives 2; a selected but non-operational SP gives
         * 0.
         */
        private void _setPrimarySPDeviceSuffix()
        {
          _iPrimarySpDSuffix = 0;
          if(_SPARadioButton.isSelected() && bSpAIsOperational)
            _iPrimarySpDSuffix = 1;
          else if(_SPBRadioButton.isSelected()&& bSpBIsOperational) 
            _iPrimarySpDSuffix = 2;
        }
	
	
	//////////////
	// privates 
	private class TextKeyAdapter extends KeyAdapter
	{
		/**
		 * An empty field disables Next directly; otherwise the full check also requires a selected
		 * system.
		 */
		public void keyReleased(KeyEvent e)
		{
			if( e.getSource() == _filenameTextField )
			{
				if( 0 < _filenameTextField.getText().length() )
				{
					_updateNextButtonStatus();                  
				}
				else
				{
					_ownerFrame.getNextButton().setEnabled(false);
				}
			}
			
		}
	}

	
	private class TableSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			// Reacts only to the final event of a selection gesture and only to a non-empty
			// selection; it never disables a remove button.
			if( false == e.getValueIsAdjusting() )
			{
				if( false == lsm.isSelectionEmpty() )
				{
					if( lsm.equals(_disksTable.getSelectionModel()) )
					{
						_removeDisksButton.setEnabled(true);
					}
					else if( lsm.equals(_subsystemTable.getSelectionModel()) )
					{
						_removeSystemsButton.setEnabled(true);
					}
				}
			}
		}
	}
	

	
	private class SWInstallPanelButtonListener implements ActionListener
	{
		/**
		 * Matches the source by identity against each registered control; both SP buttons just
		 * recompute the primary SP suffix.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			Object obj = evt.getSource();
			if( obj == _browseButton )
			{
				_onBrowseButton();
			}
			else if( obj == _selectDisksButton )
			{
				_onSelectDisks();
			}
			else if( obj == _removeDisksButton )
			{
				_onRemoveDisks();
			}
			else if( obj == _selectSystemsButton )
			{
				_onSelectSubsystems();
			}
			else if( obj == _removeSystemsButton )
			{
				_onRemoveSubsystem();
			}
			else if( obj == _diskFirmwareCheckbox )
			{
				_onDiskFirmwareCheck();
			}
                        else if( obj == _SPBRadioButton )
                        {
                          _setPrimarySPDeviceSuffix();
                        }
                        else if( obj == _SPARadioButton )
                        {
                          _setPrimarySPDeviceSuffix();
                        }
		}
	}
}
