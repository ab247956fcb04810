/*
 * Presents a wizard step where the user picks flex ports on I/O modules and sets each port's role.
 * It pairs each SPA module with the SPB module at the same index and offers a port as one table
 * row. jbInit builds the layout and table once. Each forward entry to updateDisplay reloads the
 * SPA and SPB config maps from wizard data, rebuilds the rows, selects one and draws that module's
 * graphics; the selection listener redraws when a different row is picked. Checkbox edits
 * re-evaluate Next through tableChanged, updateDataModel stores selected and unselected ports on
 * Next, and getNext sends the flow through the SFP hardware page when more ports are checked than
 * were pre-checked or a flag set while populating is present.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsGraphicsHelper;
import com.emc.navisphere.service.flexportswizards.IOModuleConfigInfo;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

/**
 * Registers itself as listener on its own table model, so every row add, remove or checkbox edit
 * re-evaluates whether Next is enabled.
 */
public class SelectPortsPage extends JNfxWizardStep implements TableModelListener
{
	//define constants for setting graphics
	private static final int NUM_ROWS_HORIZONTAL = 2,
						 	NUM_COLS_HORIZONTAL = 1,
						 	NUM_ROWS_VERTICAL   = 1,
						 	NUM_COLS_VERTICAL   = 2;
						 							
	private static final int NUM_DREADNOUGHT_IOMODULES_PER_ROW = 4;
	private static final int ARRAYLIST_DREADNOUGHT_SPB_INDEX = 0,
							 ARRAYLIST_DREADNOUGHT_SPA_INDEX	= 6;



	//column constants
	private final int COLUMN_CHECKBOX = 0; // checkbox
	/**
	 * Column 4 holds the role text shown to the user; it is edited through _typeComboBox, and
	 * updateDataModel turns it back into a number.
	 */
	private final int COLUMN_ROLE     = 4; // user selectable port type	


	/**
	 * Row whose graphics were last drawn, -1 before any; the selection listener redraws only when
	 * the selected row differs from it.
	 */
	private int         _previousSelectedLocation = -1;


	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _coreLogger = null;
	private FlexportsArrayHelper _arrayHelper = null;
	private FlexportsGraphicsHelper _graphicsHelper = null;
	
	//store navigator for local caching
	private WizardNavigator _nav = null;
	

	/**
	 * Both maps are keyed by a decimal string ("0", "1", ...) and hold IOModuleConfigInfo values.
	 * _populateTable looks them up by module index and _setupGraphics by slot id, so the two must
	 * line up.
	 */
	HashMap _SPACurrentConfigInfo = null;
	HashMap _SPBCurrentConfigInfo = null;

	/**
	 * Read from the "Subsystem Type" wizard value in updateDisplay and left at 0 if that value is
	 * absent; it picks the grid shape and icon path in _setupGraphics and one label in
	 * _populateTable.
	 */
	long _subsystemType = 0;
	
	private boolean _columnsSized = false; // Flag indicating whether the columns in the table have been sized yet.
	
	int _numNodes = 0;
	/**
	 * Number of rows _populateTable checked by default; _gotoHardwareInstallPortsPage compares the
	 * user's final checked count against it.
	 */
	private int _defaultSelectedRows = 0;
	
	Border _border1;
	Border _border2;
	Border _border3;
	Border _border4;
	BorderLayout _borderLayout1 = new BorderLayout();
	BorderLayout _borderLayout2 = new BorderLayout();
	BorderLayout _borderLayout3 = new BorderLayout();
	BorderLayout _borderLayout4 = new BorderLayout();
	BorderLayout _borderLayout5 = new BorderLayout();
	GridLayout _gridLayout1 = new GridLayout();
	FlowLayout _flowLayout1 = new FlowLayout();
	FlowLayout _flowLayout2 = new FlowLayout();
	BorderLayout _borderLayout6 = new BorderLayout();
	BorderLayout _borderLayout7 = new BorderLayout();
	BorderLayout _borderLayout8 = new BorderLayout();

	JTextArea _instructionText = new JTextArea();
    /**
     * Created in jbInit; onDestroy calls into it, so jbInit must have run before onDestroy.
     */
    JNfxLink _troubleshootingLink = null;

    //table components
	JNfxTable _selectPortsTable = new JNfxTable(false);
	/**
	 * Besides its five visible values, each row carries item data Integer[]{slotId,
	 * physicalPortId}, which _setupGraphics and updateDataModel read back.
	 */
	JNfxTableModel _selectPortsTableModel = new JNfxTableModel();
	JLabel _spaceLabel = new JLabel(" ");
	
	JLabel _SPBGraphicLabel = new JLabel();
	JLabel _SPAGraphicLabel = new JLabel();
	JLabel _SPBGraphicIconLabel = new JLabel();
	JLabel _SPAGraphicIconLabel = new JLabel();


	JScrollPane _IOModuleScrollPane = new JScrollPane();

	JPanel _instructionPanel = new JPanel();
	JPanel _linkPanel = new JPanel();
	JPanel _tablePanel = new JPanel();
	JPanel _textPanel = new JPanel();
	JPanel _IOModulesPanel = new JPanel();
	JPanel _flowPanelSPB = new JPanel();
	JPanel _flowPanelSPA = new JPanel();
	JPanel _gridPanel = new JPanel();
	JPanel _SPGraphics = new JPanel();
	JPanel _SPAGraphics = new JPanel();
	JPanel _SPBGraphics = new JPanel();

    /**
     * Holds the front-end and back-end texts in that order; _populateTable installs it as the
     * editor of the role column.
     */
    private JComboBox _typeComboBox = new JComboBox();


	//array family indicators, taken from the array helper
    boolean isLibraOrBetter = true;
    /**
     * Copied from the array helper in jbInit and read when rows and graphics are built.
     */
    boolean isSentry = false;
    boolean isArgonaut = false;
    

	JPanel _flowPanelSPAB = new JPanel();

    FlowLayout _flowLayout3 = new FlowLayout();


	/**
	 * Builds the page: text and help link at the top, port table in the centre, SP graphics on the
	 * right. getDataModel must already return a FlexportsWizardsData holding an array helper, or
	 * the cast or the flag reads throw.
	 */
	protected void jbInit()
	{
		_rscMgr = getResources();
		_coreLogger = FxCoreLogManager.getCoreLogger(this);
		
		FlexportsWizardsData fpData = (FlexportsWizardsData) getDataModel();
		
		//stash a local instance of the array helper
		_arrayHelper = fpData.getFlexportsArrayHelper();
		
		isLibraOrBetter = _arrayHelper.isLibraOrBetter();
		isSentry = _arrayHelper.isSentry();
		isArgonaut = _arrayHelper.IsArgonaut();

		
		_border1 = BorderFactory.createEmptyBorder(5,0,5,0);
		_border2 = BorderFactory.createLineBorder(Color.GRAY, 2);
		_border3 = BorderFactory.createLineBorder(Color.BLUE, 2);
		_border4 = BorderFactory.createEmptyBorder(2,2,2,2);
		_borderLayout1.setHgap(5);
		_borderLayout1.setVgap(5);
		this.setLayout(_borderLayout1);
		_instructionText.setBorder(_border1);
		_instructionText.setFont(getFont());
		_instructionText.setOpaque(false);
		_instructionText.setEditable(false);
		_instructionText.setLineWrap(true);
		_instructionText.setWrapStyleWord(true);
		_instructionText.setText(getDescription());
		_instructionText.setFocusable(false);
		// Swing moves a component that is added to a new parent, so after the next lines the text
		// area lives only in _instructionPanel.
		this.add(_instructionText);
		_instructionPanel.setLayout(_borderLayout2);
		_instructionPanel.add(_instructionText, BorderLayout.CENTER);
		_linkPanel.setLayout(_borderLayout3);
        // The help ID is resolved on each click, so it follows the array helper's version at that
        // moment.
        _troubleshootingLink = new JNfxLink(_rscMgr.getString("FLEXPORT_WIZARD_TROUBLESHOOTING_LINK"))
        {
            public void handleClick()
            {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(
                        _getHelpFileIDBasedOnRelease());
            }
        };
        
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);

		_textPanel.setLayout(_borderLayout4);
		_textPanel.add(_instructionPanel, BorderLayout.NORTH);
		_textPanel.add(_linkPanel, BorderLayout.CENTER);
		this.add(_textPanel, BorderLayout.NORTH);
		_tablePanel.setLayout(_borderLayout5);
		_tablePanel.add(_IOModuleScrollPane, BorderLayout.CENTER);
		_tablePanel.add(_spaceLabel, BorderLayout.SOUTH);
		// Matching the viewport to the table background keeps the empty area below the last row
		// looking like part of the table.
		_IOModuleScrollPane.getViewport().setBackground(_selectPortsTable.getBackground());
		_IOModuleScrollPane.getViewport().add(_selectPortsTable);   		

		_tablePanel.setPreferredSize(new Dimension(180,220));
		this.add(_tablePanel, BorderLayout.CENTER);
		
		// A maximum row count of 2 shows both role choices in the popup without a scrollbar.
		_typeComboBox.setMaximumRowCount(2);
		_typeComboBox.setEnabled(true);
		_typeComboBox.addItem(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_FRONT_END"));
		_typeComboBox.addItem(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_BACK_END"));

		_SPAGraphics.setLayout(_borderLayout6);
		_SPBGraphics.setLayout(_borderLayout7);
		_SPGraphics.setLayout(_borderLayout8);
		//panel on the right showing the SP graphics of the selected module
		_SPGraphics.setPreferredSize(new Dimension(268, 312));
		this.add(_SPGraphics, BorderLayout.EAST);
		// Runs last because it uses _rscMgr and _coreLogger, which are set at the top of this
		// method.
		_initializeTable();
	}

    /**
     * Checks the newest version first: a version of 7.33.0 or later gets the first override key,
     * 7.31.0 up to below 7.33.0 gets the second, and anything older keeps the default. Testing
     * 7.31.0 first would also catch 7.33 arrays and hide the newest key.
     */
    private String _getHelpFileIDBasedOnRelease()
    {
        FlexportsWizardsData fpData = (FlexportsWizardsData) getDataModel();
        String retVal = "IOMSFP_INSTALL_SELECT_PORTS_HELP";

        if (fpData.getFlexportsArrayHelper().isCimomAtLeastVersion("7.33.0"))
        {
            retVal = "IOMSFP_INSTALL_VNX2_SELECT_PORTS_HELP";
        }
        else if (fpData.getFlexportsArrayHelper().isCimomAtLeastVersion("7.31.0"))
        {
            retVal = "IOMSFP_INSTALL_VNX_SELECT_PORTS_HELP";
        }
        return retVal;
    }

	/**
	 * Sets five columns (checkbox with blank header, module, port, module type, role), single
	 * selection so the graphics show one module, and this page as model listener. An exception is
	 * logged and leaves the table partly set up.
	 */
	private void _initializeTable()
	{
		try
		{
			String columnNames[] = new String[5];
			columnNames[0] = "";
			columnNames[1] = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_IOMODULE_ID");
			columnNames[2] = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_PORT_NUM");
			columnNames[3] = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_IOMODULE_TYPE");
			columnNames[4] = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_PORT_TYPE");
			_selectPortsTableModel.setHeader(columnNames);
			_selectPortsTable.setModel(_selectPortsTableModel);
			_selectPortsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionListener listSelLsnr = new TableSelectionListener();
			_selectPortsTable.getSelectionModel().addListSelectionListener(listSelLsnr);
			_selectPortsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			_selectPortsTable.setTableSortable();
			_selectPortsTableModel.addTableModelListener(this);

			_selectPortsTable.setRowHeight(25);
			_selectPortsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			_selectPortsTable.setRowMargin(3);
			_selectPortsTable.setShowHorizontalLines(true);
			_selectPortsTable.setShowVerticalLines(true);
			// to allow an immediate 'space' to select/deselect
	 		_selectPortsTable.setSurrendersFocusOnKeystroke(true);
		}
		catch(Exception e) 
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to initialize the port table", e);
		}
	}

	/**
	 * Rebuilds every row from the two config maps. It walks indices 0 to SPA-map size minus 1 and
	 * fetches the same index from the SPB map, so both maps must hold every one of those keys.
	 */
	private void _populateTable()
	{
		FlexportsWizardsData fpData = (FlexportsWizardsData)getDataModel();
		_selectPortsTableModel.removeAllRows();
		
		if ((_SPACurrentConfigInfo != null) && (_SPBCurrentConfigInfo != null))
		{
			// Declared outside the loops: if a getter below throws, the values from the previous
			// module or port carry over, and on the first pass they stay -1.
			int spaDeviceState = -1,
			    spaTransportType = -1;
			int spbDeviceState = -1,
			    spbTransportType = -1;
			long spaPortState = -1,
				 spbPortState = -1,
				 spaPortSubState = -1,
				 spbPortSubState = -1,
				 spaPortTransportType = -1,
				 spaPortRole = -1,
				 spbPortRole = -1;
			int physicalPortId = -1;
			boolean isPortPersisted = false;
			boolean isPersistedPartner = false;
			// Model index of the next row; it advances only after a row was really added, so
			// setCellEditable and getCellRenderer address the row just created.
			int row = 0;
			// Reset on each rebuild so the default count matches the fresh rows.
			_defaultSelectedRows = 0;	
			int spaSlicType = -1;
			int spbSlicType = -1;
			for(int mIndex = 0; mIndex < _SPACurrentConfigInfo.size(); mIndex++)
			{
				JEV_IOModuleDevice superModule = ((IOModuleConfigInfo)_SPACurrentConfigInfo.get(Integer.toString(mIndex)))._IOModule;
				JEV_IOModuleDevice superModule2 = ((IOModuleConfigInfo)_SPBCurrentConfigInfo.get(Integer.toString(mIndex)))._IOModule;
				//get local handles of port objects for processing
				JEV_FlexPort [] arrayB = superModule2.EV_HasFlexPortList(null);
				JEV_FlexPort [] arrayA = superModule.EV_HasFlexPortList(null);

				try
				{
					// SLIC types are read only on Libra-or-better arrays; otherwise they stay -1
					// for the whole rebuild.
					spaTransportType = (int)superModule.TransportType();
					spbTransportType = (int)superModule2.TransportType();
					if (isLibraOrBetter)
					{
						spaSlicType = (int)superModule.SLICType();
						spbSlicType = (int)superModule2.SLICType();
					}
					spaDeviceState = (int)superModule.DeviceState();
					spbDeviceState = (int)superModule2.DeviceState();
				}
				catch(Exception e)
				{
					_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get IO Module DeviceState and TransportType.", e);
				}

				// Modules failing _validIOModule get no rows at all.
				if(_validIOModule(spaDeviceState, spbDeviceState, superModule, superModule2, spaTransportType, spbTransportType, spaSlicType, spbSlicType))
				{
					StringBuffer modulesBuffer = null;
					try 
					{
						// Picks the module label: the onboard text for isSentry with SLIC class 2,
						// the base-module text for subsystem 923 with class 3, and otherwise the
						// node text plus index, for example index 3 gives "<node text> 3". A
						// failing SLICClass call falls back to the last form.
						if(isSentry && (superModule.SLICClass() == 2))
						{
							modulesBuffer = new StringBuffer(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_ONBOARD")); 
						}
						else if ((_subsystemType == 923) && (superModule.SLICClass() == 3))
						{
							modulesBuffer = new StringBuffer(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_BASEMODULE")); 						
						}
						else
						{
							modulesBuffer = new StringBuffer(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE")); 
							modulesBuffer.append(" "); 
							modulesBuffer.append(Integer.toString(mIndex)); 
						}
					} 
					catch(Exception e)
					{
						_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get IO Module Slic Class",e);
						modulesBuffer = new StringBuffer(_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"));
						modulesBuffer.append(" ");
						modulesBuffer.append(Integer.toString(mIndex));
					}
					String carrierModuleType = null;
					String ioModuleType = null;
					// Older arrays name the module by transport type through the graphics helper;
					// newer ones use the SLIC labels, replaced by the mixed text on isSentry class
					// 2. Only the SPA value reaches the table; the SPB value feeds the symmetry
					// check.
					if ( !isLibraOrBetter )
					{ 
						carrierModuleType = _graphicsHelper._getTransportTypeAsString(spaTransportType);
						ioModuleType = _graphicsHelper._getTransportTypeAsString(spbTransportType);
					}
					else
					{
						try
						{
							carrierModuleType = superModule.SLICLabel();
							ioModuleType = superModule2.SLICLabel();
							
							if(isSentry && superModule.SLICClass() == 2)
							{
								carrierModuleType = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_MIXED");
								ioModuleType = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_MIXED");
							}
						}
						catch(Exception ex)
						{
							_coreLogger.exception(ex);
						}
						
					}

					// Null-safe comparison: both null counts as equal, one null or differing
					// strings logs the warning; rows are still built either way.
					if (carrierModuleType == null ? ioModuleType != null : !carrierModuleType.equals(ioModuleType))
					{
						_coreLogger.warning("The I/O module types are not symmetrical.");
					}
					
					if(arrayA != null && arrayB != null)
					{
						// Sorting both arrays with the same comparator makes index pIndex refer to
						// matching SPA and SPB ports. The loop is bounded by the SPB length, so
						// the SPA array must be at least as long.
						Arrays.sort(arrayA, FlexportsWizardsData.flexPortCompartor);
						Arrays.sort(arrayB, FlexportsWizardsData.flexPortCompartor);			
						for(int pIndex = 0; pIndex < arrayB.length; pIndex++)
						{
							try
							{
								spaPortState = arrayA[pIndex].PortState();
								spbPortState = arrayB[pIndex].PortState();
								spaPortSubState = arrayA[pIndex].PortSubState();
								spbPortSubState = arrayB[pIndex].PortSubState();
								spaPortTransportType = arrayA[pIndex].TransportType();
								spaPortRole = arrayA[pIndex].PortRole();
								spbPortRole = arrayB[pIndex].PortRole();
								isPortPersisted = arrayA[pIndex].IsPersisted();
								isPersistedPartner = arrayB[pIndex].IsPersisted();
								physicalPortId = (int)arrayA[pIndex].PhysicalPortID();
							}
							catch(Exception e)
							{
								_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get Port role and State.", e);
							}

							// A port gets a row when either side is unpersisted and not in state
							// 2, or either side is in state 2. Example: SPA persisted in state 5,
							// SPB unpersisted in state 5, gives a row; both persisted and neither
							// in state 2 gives none.
							if ((!isPortPersisted && spaPortState != 2) || (!isPersistedPartner && spbPortState != 2)
									|| spaPortState == 2 || spbPortState == 2)
							{
								Boolean bVal = Boolean.FALSE;
								// Default check: true when neither module has transport type 1 or
								// the helper supports skip-reboot-only. Otherwise, with both
								// substates nonzero, true only on isSentry or IsArgonaut arrays
								// with either substate 1; with either substate 0, true. Each true
								// adds to _defaultSelectedRows.
								if (((spaTransportType != 1) && (spbTransportType != 1)) || _arrayHelper.skipRebootOnlySupported())
								{
									bVal = Boolean.TRUE;
									_defaultSelectedRows++;
									// Sets the wizard flag that _gotoHardwareInstallPortsPage
									// reads; this method only ever stores TRUE and never clears
									// it.
									if (spaSlicType == 8 && spaPortState == 2)
									{
										fpData.putWizardData("poseidonInstalledWithNoSFP", Boolean.TRUE);
									}
								}
								else if (spaPortSubState != 0 && spbPortSubState != 0)
								{
									if ((_arrayHelper.isSentry() || _arrayHelper.IsArgonaut())
											&& (spaPortSubState == 1 || spbPortSubState == 1))
									{
										bVal = Boolean.TRUE;
										_defaultSelectedRows++;
									}
								}
								else
								{
									bVal = Boolean.TRUE;
									_defaultSelectedRows++;
								}

								String portRole;
								// Back end if either side has role 2, else front end;
								// updateDataModel maps this text back to 2 or 1.
								if (spaPortRole != 2 && spbPortRole != 2)
								{
									portRole = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_FRONT_END");
								}
								else
								{
									portRole = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_BACK_END");
								}
								StringBuffer flexPortsBuffer = new StringBuffer(_rscMgr.getString("FLEXPORT_WIZARD_PORT_NODE"));
								flexPortsBuffer.append(" ");
								flexPortsBuffer.append(Integer.toString(physicalPortId));
								// Value order must match the column order set in _initializeTable.
								Object[] rowValues = {bVal, modulesBuffer.toString(), flexPortsBuffer.toString(), carrierModuleType, portRole};
								try
								{
									// The slot id comes from the SPA module. If it doesn't parse,
									// the row is not added and row is not advanced, so later rows
									// keep correct indices.
									int slotId = Integer.parseInt(superModule.SPSlotIDAsString(_arrayHelper.getNumberOfIOModules()));
									// This item data is what _setupGraphics and updateDataModel
									// read back for the row.
									_selectPortsTableModel.addRow(rowValues, new Integer[] {slotId, physicalPortId});
								}
								catch(Exception e)
								{
									_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get I/O Module Slot ID.", e);
									continue;
								}

								//the role can only be chosen when neither the module nor the port fixes it
								if (spaTransportType != 2 && spbTransportType != 2
										&& ((!isSentry && !isArgonaut) || (spaPortTransportType != 1 && spaPortTransportType != 4))
										&& spaPortRole != 2 && spaPortRole != 1 && spbPortRole != 2 && spbPortRole != 1)
								{
									_selectPortsTableModel.setCellEditable(row, COLUMN_ROLE);
								}

								// Identity comparison is sound because bVal only ever holds the
								// Boolean.TRUE or Boolean.FALSE constants. Pre-checked rows keep a
								// non-editable checkbox and enable Next; unchecked rows get an
								// editable checkbox, so the user can only add ports.
								if(bVal == Boolean.TRUE)
								{
									TableCellRenderer t = _selectPortsTable.getCellRenderer(row, COLUMN_CHECKBOX);
									if(t instanceof JCheckBox )
									{
										((JCheckBox)t).setEnabled(false);
									}
									_nav.setNextEnabled(true);
								}
								else
								{
									_selectPortsTableModel.setCellEditable(row, COLUMN_CHECKBOX);
								}
								row++;
							}
						}
					}
					else
					{
						_coreLogger.log(FxCoreLevel.ERROR, "Error while getting FlexPorts objects of SPA & SPB.");
					}
					// Set once per valid module; the same combo box serves every row of the role
					// column.
					_selectPortsTable.setColumnEditor(COLUMN_ROLE, _typeComboBox);
				}
			}
		}
		else 
		{
			_coreLogger.error("Cannot get the I/O module and port configuration information.");
		}
	}

	/**
	 * Decides whether a module pair gets rows. If neither transport type (status2, status3) is 1,
	 * or skip-reboot-only is supported, the answer is whether either module has unpersisted flex
	 * ports; example: 0 on SPA and 2 on SPB gives true. Otherwise, or if that call throws, both
	 * device states must differ from 1 and neither module may be uninitialized.
	 */
	private boolean _validIOModule(int status, int status1, JEV_IOModuleDevice superModule, JEV_IOModuleDevice superModule2, 
											  int status2, int status3, int slicType, int slicType1)
	{
		if (((status2 != 1) && (status3 != 1)) || _arrayHelper.skipRebootOnlySupported())
		{
			try
			{
				if ((superModule.NumberOfUnPersistedFlexPorts() > 0) || (superModule2.NumberOfUnPersistedFlexPorts() > 0))
				{
					return true;
				}
				return false;
			}
			catch (Exception e) 
			{
				_coreLogger.exception(e);
			}
		}
		if (status != 1 && status1 != 1 && 
			!_arrayHelper.checkForUninitializedIOModules(superModule) && 
			!_arrayHelper.checkForUninitializedIOModules(superModule2))
		{
			return true;
		}
		return false;
	}

	/**
	 * Also fires while rows are added or removed during _populateTable. _nav is null until the
	 * first updateDisplay, so the check avoids calls before the navigator is cached.
	 */
	public void tableChanged(TableModelEvent e)
	{
		try
		{
			if (_nav != null)
			{
				_nav.setNextEnabled(_shouldNextBeEnabled());
			}
		}
		catch(Exception ex)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to set the Next state.", ex);
		}
	}

	/**
	 * Next is enabled exactly when at least one row has its checkbox checked.
	 */
	private boolean _shouldNextBeEnabled()
	{
		if (_selectPortsTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE).length > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Only ever enables Next here; disabling is left to tableChanged and updateDisplay. Column 0
	 * is the checkbox column.
	 */
	private class TableSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			Integer [] selRows = _selectPortsTable.getRowsWithValue(0, Boolean.TRUE);
			if (selRows.length > 0)
			{
				_nav.setNextEnabled(true);
			}

			//redraw the graphics when a different row gets selected
			int selectedRow = _selectPortsTable.getSelectedRow();
			if ((_previousSelectedLocation != selectedRow) && (selectedRow != -1))
			{
				_setupGraphics();
				_previousSelectedLocation = selectedRow;
			}
		} 
	}
	
	/**
	 * Draws the selected row's module for both SPs. A row must be selected: the slot id comes from
	 * that row's item data and is used as the key into both config maps. Module attributes,
	 * subsystem type and SLIC class pick the grid shape and either helper-built or fixed icons.
	 */
	private void _setupGraphics()
	{
		long spBStatus = -1,
			 spAStatus = -1;
		long SPBDeviceState = -1,
			 SPADeviceState = -1;

		long SPASlicType = -1,
			 SPBSlicType = -1;
			 
		long spaSlicClass = -1,
			 spbSlicClass = -1;
		
		_flowPanelSPB.setLayout(_flowLayout1);
		_flowPanelSPA.setLayout(_flowLayout2);
		_gridPanel.setLayout(_gridLayout1);
		_flowPanelSPAB.setLayout(_flowLayout3);

		int selectedRow = _selectPortsTable.getSelectedRow();
		// Updated here too, so a direct call from updateDisplay keeps the listener from redrawing
		// the same row.
		_previousSelectedLocation = selectedRow;
		Integer[] lVals = (Integer[])_selectPortsTableModel.getItemData(selectedRow);
		int slotId = lVals[0];

		// No separator is added: slot 2 gives "<SPB text>2".
		_SPBGraphicLabel.setText(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_SPBNODE") + Integer.toString(slotId));
		// Adding a component that already has a parent first removes it, so repeated calls don't
		// pile up labels.
		_flowPanelSPB.add(_SPBGraphicLabel);

		_SPAGraphicLabel.setText(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_SPANODE") + Integer.toString(slotId));
		_flowPanelSPA.add(_SPAGraphicLabel);

		if ((_SPACurrentConfigInfo != null) && (_SPBCurrentConfigInfo != null))
		{
	 		IOModuleConfigInfo configInfoB = (IOModuleConfigInfo)_SPBCurrentConfigInfo.get(Integer.toString(slotId));
	 		IOModuleConfigInfo configInfoA = (IOModuleConfigInfo)_SPACurrentConfigInfo.get(Integer.toString(slotId));
			if(configInfoB != null && configInfoA != null)
			{
	 			JEV_IOModuleDevice superModuleB = configInfoB._IOModule;
	 			JEV_IOModuleDevice superModuleA = configInfoA._IOModule;
		 		try
				{
					spBStatus = superModuleB.TransportType();
					spAStatus = superModuleA.TransportType();

					// SLIC class is read only on Libra-or-better arrays that are isSentry or
					// subsystem 923; otherwise it stays -1, which steers the branches below.
					if(isLibraOrBetter)
					{
						SPBSlicType = superModuleB.SLICType();
						SPASlicType = superModuleA.SLICType();
						if(isSentry || (_subsystemType == 923))
						{
							spaSlicClass = superModuleA.SLICClass();
							spbSlicClass = superModuleB.SLICClass();
						}
					}
					SPBDeviceState = superModuleB.DeviceState();
					SPADeviceState = superModuleA.DeviceState();

					// Acts as a check: if the SPA slot string is not an integer, the catch logs
					// and returns before anything is laid out.
					Integer.parseInt(superModuleA.SPSlotIDAsString(_arrayHelper.getNumberOfIOModules()));
				}
				catch(Exception e) 
				{
					_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get IO Module TransportType..", e);
					return;
				}
			}
			else
			{
				// Drawing continues with the -1 defaults; the icon branch below then fails inside
				// its own try and is logged.
				_coreLogger.log(FxCoreLevel.ERROR, "Error while getting the configInfoA & configInfoB objects.");
			}

	 		// Subsystems 915, 923 and 922 place SPB and SPA side by side (1 by 2), 914 stacks them
	 		// (2 by 1), and 918/919 use 1 by 2 unless SPA SLIC class is 2, which gives 1 by 1.
	 		// Other values keep the grid's earlier settings.
	 		if((_subsystemType == 915) ||
		   	   (_subsystemType == 923) ||
		   	   (_subsystemType == 922))
	 		{
				_gridLayout1.setRows(NUM_ROWS_VERTICAL);
				_gridLayout1.setColumns(NUM_COLS_VERTICAL);
	 		}
			else if(_subsystemType == 914)
	 		{
				_gridLayout1.setRows(NUM_ROWS_HORIZONTAL);
				_gridLayout1.setColumns(NUM_COLS_HORIZONTAL);
	 		}
			else if(_subsystemType == 918 || _subsystemType == 919)
			{
				if(spaSlicClass != 2)				
				{
					_gridLayout1.setRows(NUM_ROWS_VERTICAL);
					_gridLayout1.setColumns(NUM_COLS_VERTICAL);
				}
				else
				{
					_gridLayout1.setRows(NUM_ROWS_VERTICAL);
					_gridLayout1.setColumns(NUM_COLS_HORIZONTAL);					
				}
			}

			// Chooses which panel goes into the centre of the graphics area below.
			boolean spicialCase = false;
	 		try 
			{
				// General path: helper-built icons per side. Base module on 923 and class 2 on
				// isSentry use one fixed resource icon for both sides instead. If no branch
				// matches, no icons are set in this call.
				if((_subsystemType == 915) || 
				   (_subsystemType == 923 && spaSlicClass != 3) ||
				   (_subsystemType == 922) ||
				   (_subsystemType == 914) ||
				   (isSentry && (spaSlicClass != 2)))
	 			{
					ImageIcon SPAIcon = _graphicsHelper._getLargeIOModuleIcon(_subsystemType, spAStatus, SPASlicType, SPADeviceState, 
										configInfoA._IOModule.NumberOfFlexPorts(), configInfoA._portsHash, spaSlicClass);
					ImageIcon SPBIcon = _graphicsHelper._getLargeIOModuleIcon(_subsystemType, spBStatus, SPBSlicType, SPBDeviceState, 
										configInfoB._IOModule.NumberOfFlexPorts(), configInfoB._portsHash, spbSlicClass);

	 				// Each side's panel is sized to its icon so FlowLayout does not wrap or
	 				// squeeze it.
	 				_flowPanelSPB.setPreferredSize(new Dimension(SPBIcon.getIconWidth(), SPBIcon.getIconHeight()));
	 				_flowPanelSPA.setPreferredSize(new Dimension(SPAIcon.getIconWidth(), SPAIcon.getIconHeight()));
					
					if ((_subsystemType == 915) ||
					    (_subsystemType == 923) ||
						(_subsystemType == 922) ||
						(_subsystemType == 918) ||
						(_subsystemType == 919))
					{
						_SPGraphics.setPreferredSize(new Dimension(225, 200));
					}
					else
					{
						_SPGraphics.setPreferredSize(new Dimension(200, 150));
					}
	 				_SPBGraphicIconLabel.setIcon(SPBIcon);
	 				_SPAGraphicIconLabel.setIcon(SPAIcon);
	 				_flowPanelSPB.add(_SPBGraphicIconLabel);
	 				_flowPanelSPA.add(_SPAGraphicIconLabel);
	 				// SPB is added first, so it sits on the left or on top.
	 				_gridPanel.add(_flowPanelSPB);
	 				_gridPanel.add(_flowPanelSPA);
	 			}
				else if(_subsystemType == 923 && spaSlicClass == 3)
				{
					_displayMezzAndBM("FLEXPORTS_SELECT_PORTS_BASEMODULE", "FLEXPORT_WIZARD_ICON_JETFIRE_BASE_MODULE");
					spicialCase = true;
				}
				else if(isSentry && (spaSlicClass == 2))
				{
					_displayMezzAndBM("FLEXPORTS_SELECT_PORTS_ONBOARD", "FLEXPORT_WIZARD_ICON_MEZZANINE_A");
					spicialCase = true;
				}
	 		}
	 		catch (Exception e) 
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception Caught while getting the icon information.", e);
			}
	 		
			if(spicialCase == true)
	 		{
				_SPGraphics.add(_flowPanelSPAB, BorderLayout.CENTER);
	 		}
	 		else
	 		{
				_SPGraphics.add(_gridPanel, BorderLayout.CENTER);
	 		}
		} 
		else 
		{
			_coreLogger.error("Cannot get the I/O Module and port configuration information.");
		}
	}
	
	/**
	 * Shows the same fixed icon for both SPs. Heights get 25 extra pixels for the label that
	 * shares each flow panel, SPA is placed before SPB, and the labels are rewritten to SP label
	 * plus message text, replacing the slot number set by _setupGraphics.
	 */
	private void _displayMezzAndBM(String firstHalfMessageKey, String iconKey)
	{
			ImageIcon SPAIcon = _rscMgr.getIcon(iconKey);
			ImageIcon SPBIcon = _rscMgr.getIcon(iconKey);

			_flowPanelSPB.setPreferredSize(new Dimension(SPBIcon.getIconWidth(), SPBIcon.getIconHeight() + 25));
			_flowPanelSPA.setPreferredSize(new Dimension(SPAIcon.getIconWidth(), SPAIcon.getIconHeight() + 25));
			_SPGraphics.setPreferredSize(new Dimension(225, 200));

			_SPBGraphicIconLabel.setIcon(SPBIcon);
			_SPAGraphicIconLabel.setIcon(SPAIcon);
			_flowPanelSPB.add(_SPBGraphicIconLabel);
			_flowPanelSPA.add(_SPAGraphicIconLabel);
			_flowPanelSPAB.add(_flowPanelSPA);
			_flowPanelSPAB.add(_flowPanelSPB);
			_SPGraphics.setPreferredSize(new Dimension(225, 200));
			

			_SPBGraphicLabel.setText(_rscMgr.getString("SPB_LABEL") + " " + _rscMgr.getString(firstHalfMessageKey));
			_SPAGraphicLabel.setText(_rscMgr.getString("SPA_LABEL") + " " + _rscMgr.getString(firstHalfMessageKey));
	}
	

	
	/**
	 * Example: 2 rows pre-checked and the user checks one more gives 3 > 2, so true. With no extra
	 * checks it is still true when the wizard flag set by _populateTable is TRUE.
	 */
	private boolean _gotoHardwareInstallPortsPage() {
		
		WizardData data = this.getDataModel();
		Integer[] selectedRows = _selectPortsTable.getRowsWithValue
	                    (COLUMN_CHECKBOX, Boolean.TRUE);
		//more ports selected than were checked by default
		if( ( selectedRows.length > _defaultSelectedRows) ) {
			return true;
		} else {
			//a poseidon module without SFP was detected
			Boolean gotoHardwareInstl = (Boolean)data.getWizardData("poseidonInstalledWithNoSFP");
			
			if( gotoHardwareInstl != null && gotoHardwareInstl ) {
				return true;
			}
				
		}
		
		return false;
	}

	/**
	 * The state machine receives a one-entry task list naming the SFP page; otherwise the default
	 * next step applies.
	 */
	public String getNext(boolean  direction)
	{
		ArrayList tasksReq = new ArrayList(1);
		//route through the SFP hardware install page when needed
		if(_gotoHardwareInstallPortsPage()) {
			tasksReq.add("HardwareInstallSFPPage");
		    return getDataModel().getStateMachine().getNext(direction, tasksReq);
		}
		
		return super.getNext(direction);
	}
	
	/**
	 * Caches the navigator on first call and disables Back when the previous state is
	 * "rebootWait", compared ignoring case. Only forward entries reload data and rebuild the
	 * table; returning from a later page keeps the rows and checks as the user left them. Next is
	 * recomputed in both cases.
	 */
	public void updateDisplay()
	{
		if (_nav == null)
		{
		    // cache the navigator for later use
		    _nav = this.getDataModel().getWizardNavigator();
		}
		if(getDataModel().getStateMachine().getPrevious(false).compareToIgnoreCase("rebootWait")==0)
		{
			_nav.setBackEnabled(false);
		}

		if(isDirectionForward())
	 	{
			FlexportsWizardsData fpData = (FlexportsWizardsData) this.getDataModel();
			_arrayHelper = fpData.getFlexportsArrayHelper();
			 Long tempLong = (Long)fpData.getWizardData("Subsystem Type"); 
			 if ( tempLong != null )
			 {
			   _subsystemType = tempLong.longValue(); 
			 }
			// Runs before the two config maps are read back from wizard data.
			_arrayHelper.getConfigInfo(fpData);
			_SPACurrentConfigInfo = (HashMap)fpData.getWizardData("SPA Current Config");
			_SPBCurrentConfigInfo = (HashMap)fpData.getWizardData("SPB Current Config");
			_graphicsHelper = _arrayHelper.getGraphicsHelper();
			if (!_columnsSized)
			{
				// Fractions 6, 22, 22, 22 and 28 percent add up to the full width: a 500-pixel
				// pane gives 30, 110, 110, 110 and 140. Done once per page instance.
				int totalWidth = _IOModuleScrollPane.getWidth();
				int moduleColWidth = (int)(totalWidth * 0.06);	
				int portColWidth = (int)(totalWidth * 0.22);
				int roleColWidth = (int)(totalWidth * 0.22);
				int typeColWidth = (int)(totalWidth * 0.22); 
				int valueColWidth = (int)(totalWidth * 0.28); 
				_selectPortsTable.setColWidth(COLUMN_CHECKBOX, moduleColWidth);
				_selectPortsTable.setColWidth(COLUMN_CHECKBOX + 1, portColWidth);
				_selectPortsTable.setColWidth(COLUMN_CHECKBOX + 2, roleColWidth);
				_selectPortsTable.setColWidth(COLUMN_CHECKBOX + 3, typeColWidth);
				_selectPortsTable.setColWidth(COLUMN_CHECKBOX + 4, valueColWidth);
				_columnsSized = true;
			}
			// The rebuild runs between these calls, so rows are added with the sort column at -1
			// and column 1 is applied afterwards.
			_selectPortsTableModel.setSortableColumn(-1,true);
			_populateTable();
			_selectPortsTableModel.setSortableColumn(1, true);
			Integer [] selRows = _selectPortsTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
			// Selects the first checked row, or else the first row; the selection listener may
			// draw the graphics right away.
			if (selRows.length == 0)
			{
				// no row was selected, so select the first row if there is one
				if (_selectPortsTable.getRowCount() > 0)
				{
					_selectPortsTable.setRowSelectionInterval(0, 0);
				}
			}
			else
			{
				int rowIndex = selRows[0].intValue();
				_selectPortsTable.setRowSelectionInterval(rowIndex, rowIndex);
			
			}
			// Draws even if the listener already did, so the graphics follow the fresh config
			// maps.
			if (_selectPortsTable.getSelectedRow() != -1)
			{
				_setupGraphics();
			}
		}
		_nav.setNextEnabled(_shouldNextBeEnabled());
	}

	/**
	 * Only on Next: stores "SelectedPortInfo" as triples {slotId, portId, role} with role 2 for
	 * back end and 1 otherwise, and "UnSelectedPortInfo" as pairs {slotId, portId}.
	 */
	public void updateDataModel(boolean isNext)
	{
		_rscMgr.getString("FLEXPORTS_WIZARD_TITLE");
		WizardData wizardData = this.getDataModel();
		
		if( isNext ) {
			Integer [] selRows = _selectPortsTable.getRowsWithValue(COLUMN_CHECKBOX, Boolean.TRUE);
			ArrayList selectedPortsInfo = new ArrayList(selRows.length);
			ArrayList unselectedPortsInfo = new ArrayList((_selectPortsTable.getRowCount() -
												selRows.length));	
			if(selRows.length > 0) {
				for(int i=0; i < selRows.length ; i++)
				{
					Integer [] selRowsData = (Integer[])_selectPortsTableModel.getItemData(selRows[i]);
					Integer [] selectedPortInfo = new Integer[3];
					
					selectedPortInfo[0] = selRowsData[0];
					selectedPortInfo[1] = selRowsData[1];
					Object lobj = _selectPortsTableModel.getValueAt(selRows[i].intValue(), COLUMN_ROLE);
					
					// The role is matched against the back-end text ignoring case; any other text
					// counts as front end.
					if(((String)lobj).compareToIgnoreCase(_rscMgr.getString("FLEXPORTS_SELECT_PORTS_BACK_END")) == 0)
						selectedPortInfo[2] = Integer.valueOf(2);
					else
						selectedPortInfo[2] = Integer.valueOf(1);
					selectedPortsInfo.add(selectedPortInfo);
				}
			}
			//send unselected ports
			for (int i=0; i<_selectPortsTableModel.getRowCount(); i++) {
				if (((Boolean)_selectPortsTableModel.getValueAt(i,COLUMN_CHECKBOX)).booleanValue()==false) {
					Integer [] selRowsData = (Integer[])_selectPortsTableModel.getItemData(i);
					//no role info for unselected ports
					Integer [] selectedPortInfo = new Integer[2];
					selectedPortInfo[0] = selRowsData[0];
					selectedPortInfo[1] = selRowsData[1];
					unselectedPortsInfo.add(selectedPortInfo);
				}
			}
			wizardData.putWizardData("SelectedPortInfo", selectedPortsInfo);
			wizardData.putWizardData("UnSelectedPortInfo", unselectedPortsInfo);
		}
	}

	/**
	 * Drops the rows and the references held by this page; _troubleshootingLink must exist, which
	 * jbInit ensures.
	 */
	public void onDestroy()
	{
		_troubleshootingLink.onDestroy();
		_selectPortsTableModel.removeAllRows();
		_SPAGraphicIconLabel = null;
		_SPBGraphicIconLabel = null;
		_SPACurrentConfigInfo= null;
		_SPBCurrentConfigInfo = null;
		_arrayHelper = null;
		_graphicsHelper = null;
	}
}
