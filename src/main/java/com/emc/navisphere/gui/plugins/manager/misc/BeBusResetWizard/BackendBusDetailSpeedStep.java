/*
 * Shows, as one wizard step, the current, maximum and rescan speeds of every enclosure and disk on
 * the back-end buses, in two tables filtered by a bus combo and an enclosure combo. jbInit builds
 * the panel once. updateDisplay rebuilds the description and the bus combo only when the data
 * model holds a different bus-information object. From there the combos' item listener drives
 * _populateTable, which reads the buses again and keeps the rows that _passFilter accepts.
 * Description text and row tooltips are chosen by indexing string-key arrays with a bus's rescan
 * state, and clicking a disk's type cell opens that disk's properties.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.manager.misc.JNfxDiskPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;

public class BackendBusDetailSpeedStep extends BackEndBusBaseStep implements ListSelectionListener
{
	private JComboBox _busCombo			= null;
	private JComboBox _encCombo			= null;
	private JTextArea _jDescriptionText = null;
	private JNfxTableModel _encTableModel = null;
	private JNfxTableModel _diskTableModel = null;
	private JNfxTable _jEncTable = null;
	private JNfxTable _jDiskTable = null;
    /**
     * Static, so one localized "All" string is shared by every instance and reset by each jbInit;
     * combo items equal to it mean no filter.
     */
    private static String _strLocalizedAll = null;
	/**
	 * updateDisplay compares this by reference, so the description and combos are rebuilt only
	 * when the data model hands out a different bus-information object.
	 */
	private BackendBusInformation _currentInformation = null;
	/**
	 * A single listener serves both combos and tells them apart by event source; it is kept so
	 * onDestroy can remove it.
	 */
	private ComboboxActionListener _comboListener = null;
	//////////////////////////////////////////////////////////////////
	public static final int TYPE_ENCLOSURE_TABLE_LOCATION            = 0;
	/**
	 * Column indices into the enclosure table; they must match both the header order in jbInit and
	 * the rowData order in _populateTable, because tooltips read cells through them.
	 */
	public static final int ID_ENCLOSURE_TABLE_LOCATION              = 1;
	public static final int BUS_ID_ENCLOSURE_TABLE_LOCATION			 = 2;
	public static final int CURRENT_SPEED_ENCLOSURE_TABLE_LOCATION   = 3;
	public static final int MAXIMUM_SPEED_ENCLOSURE_TABLE_LOCATION   = 4;
	public static final int RESCAN_SPEED_ENCLOSURE_TABLE_LOCATION    = 5;

	/**
	 * Column indices into the disk table, in the same order as its header and the rowData array
	 * built in _populateTable.
	 */
	public static final int   TYPE_DISK_TABLE_LOCATION             = 0;
	public static final int   DISK_TABLE_LOCATION                  = 1;
	public static final int   BUS_ID_DISK_TABLE_LOCATION           = 2;
	public static final int   ENCLOSURE_ID_DISK_TABLE_LOCATION     = 3;
	public static final int   CURRENT_SPEED_DISK_TABLE_LOCATION    = 4;
	public static final int   MAXIMUM_SPEED_DISK_TABLE_LOCATION    = 5;
	public static final int   RESCAN_SPEED_DISK_TABLE_LOCATION     = 6;
	/////////////////////////////////////////////////////////////////

	public static final String[] BUS_CHANGE_STATE_DESCRIPTION_STRINGS = {
		"SYSTEM_CHANGE_MAY_OCCUR_DETAIL",
		"SYSTEM_CHANGE_WILL_OCCUR_DETAIL",
		"SYSTEM_NO_CHANGE_ALL_SAME_SPEED_DETAIL",
		"SYSTEM_NO_CHANGE_LIMITING_DEVICE_DETAIL" };
	/**
	 * This array and the ones before and after it are indexed directly by a rescan state, so each
	 * must keep four entries in the same state order; a state outside 0 to 3 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] DISK_CHANGE_STATE_TOOLTIP_STRINGS = {
		"DISK_CHANGE_MAY_OCCUR",
		"DISK_CHANGE_WILL_OCCUR",
		"DISK_NO_CHANGE_ALL_SAME_SPEED",
		"DISK_NO_CHANGE_LIMITING_DEVICE" };
	public static final String[] ENCLOSURE_CHANGE_STATE_TOOLTIP_STRINGS = {
		"ENCLOSURE_CHANGE_MAY_OCCUR",
		"ENCLOSURE_CHANGE_WILL_OCCUR",
		"ENCLOSURE_NO_CHANGE_ALL_SAME_SPEED",
		"ENCLOSURE_NO_CHANGE_LIMITING_DEVICE" };
		
	/**
	 * Builds the panel with no data: description and filter row on top, the two tables stacked in
	 * the middle, and instruction text at the bottom. The tables are filled later through the
	 * combos.
	 */
	protected void jbInit() throws Exception
	{
		super.jbInit();

		// Must be set before any combo is filled, since populateBusCombo, the item listener and
		// _passFilter all compare against it.
		_strLocalizedAll = getResources().getString("ALL");
		_jDescriptionText = new JTextArea();
		_jDescriptionText.setBorder(null);
		setDefaultProperties(_jDescriptionText);
		// Provisional text; updateDisplay replaces it with the formatted rescan-state description.
		_jDescriptionText.setText(getDescription());

		JTextArea instructionText = new JTextArea();
		instructionText.setBorder(null);
		setDefaultProperties(instructionText);
		instructionText.setText(getResources().getString("WIZARD_SPEED_DETAIL_INSTRUCTION"));

		///////////////////////////
		// for enclosures
		// //////////////////////
		String[] encTableHeader = {
			getResources().getString("ENCLOSURE_TYPE"),
			getResources().getString("ENCLOSURE_ID"),
			getResources().getString("BUS_ID"),
			getResources().getString("CURRENT_ENCLOSURE_SPEED"),
			getResources().getString("MAXIMUM_ENCLOSURE_SPEED"),
			getResources().getString("RESCAN_SPEED")
		};
		_encTableModel = new JNfxTableModel();
		_encTableModel.setHeader(encTableHeader);
		_jEncTable = new EnclosureTable();

		_jEncTable.setModel(_encTableModel);
		_jEncTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		_jEncTable.setTableSortable();
		_jEncTable.setRowSelectionAllowed(false);
		/////////////////////////////////////
		// for disks
		/////////////////////////////////
		String[] diskTableHeader = {
			getResources().getString("DISK_TYPE"),
			getResources().getString("DISK"),
			getResources().getString("BUS_ID"),
			getResources().getString("ENCLOSURE_ID"),
			getResources().getString("CURRENT_DISK_SPEED"),
			getResources().getString("MAXIMUM_DISK_SPEED"),
			getResources().getString("RESCAN_SPEED")
		};
		_diskTableModel = new JNfxTableModel();
		_diskTableModel.setHeader(diskTableHeader);
		_jDiskTable = new DiskTable();

		_jDiskTable.setModel(_diskTableModel);
		_jDiskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		_jDiskTable.setTableSortable();
		// Rows are not highlighted, but a click still updates the selection model, and
		// valueChanged depends on that.
		_jDiskTable.setRowSelectionAllowed(false);
		// Clicks in the disk table reach valueChanged through this listener; onDestroy removes it.
		_jDiskTable.getSelectionModel().addListSelectionListener(this);
				//////////////////////////////////////////////////////////////////////////
		// set the background color for the table and panel to white
		//////////////////////////////////////////////////////////////////////////
		JScrollPane jEncScrollPane = new JScrollPane();
		JScrollPane jDiskScrollPane = new JScrollPane();

		jEncScrollPane.getViewport().setBackground(Color.white);
		jDiskScrollPane.getViewport().setBackground(Color.white);

		jEncScrollPane.getViewport().add(_jEncTable, null);
		jDiskScrollPane.getViewport().add(_jDiskTable, null);

		////////////////////////////////////////////////////////////////////////////////////
		// Add the combo boxes
		////////////////////////////////////////////////////////////////////////////////////
		JLabel busLabel = new JLabel(getResources().getString("BUS_COMBO_LABEL"));
		_busCombo = new JComboBox();
		_busCombo.setToolTipText(getResources().getString("BUS_FILTER_TOOLTIP"));
		_comboListener = new ComboboxActionListener();
		_busCombo.addItemListener(_comboListener);

		JLabel encLabel = new JLabel(getResources().getString("ENCLOSURE_COMBO_LABEL"));
		_encCombo = new JComboBox();
		_encCombo.setToolTipText(getResources().getString("ENCLOSURE_FILTER_TOOLTIP"));
		// Stays disabled until a specific bus is chosen, because enclosure numbers are listed per
		// bus.
		_encCombo.setEnabled(false);
		_encCombo.addItemListener(_comboListener);

		JPanel headerPanel = new JPanel();

		FlowLayout flayout = new FlowLayout(FlowLayout.CENTER);

		flayout.setHgap(10);
		flayout.setVgap(10);
		headerPanel.setLayout(flayout);
		headerPanel.add(busLabel);
		headerPanel.add(_busCombo);
		headerPanel.add(encLabel);
		headerPanel.add(_encCombo);


		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());

		JPanel descriptionPanel = new JPanel(new BorderLayout());
		descriptionPanel.add(_jDescriptionText);
		topPanel.add(descriptionPanel, BorderLayout.NORTH);
		topPanel.add(headerPanel, BorderLayout.SOUTH);
		
		JPanel tablePanel = new JPanel();
		// Two rows and one column, so each table gets half of the centre height.
		GridLayout grid = new GridLayout(2,1);

		grid.setVgap(10);
		tablePanel.setLayout(grid);
		tablePanel.add(jEncScrollPane);
		tablePanel.add(jDiskScrollPane);

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BorderLayout());
		FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);

		flow.setHgap(10);
		flow.setVgap(10);
		BorderLayout border2 = new BorderLayout();

		border2.setVgap(10);
		JPanel midPanel = new JPanel();
		JPanel buttonPanel = new JPanel();

		midPanel.setLayout(border2);
		buttonPanel.setLayout(flow);

		bottomPanel.add(buttonPanel, BorderLayout.NORTH);
		bottomPanel.add(midPanel, BorderLayout.CENTER);

		midPanel.add(instructionText);
		
		BorderLayout border = new BorderLayout();

		border.setVgap(10);
		setLayout(border);

		add(topPanel, BorderLayout.NORTH);
		add(tablePanel, BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);
	} // end jbinit

	public void onDestroy()
	{
		super.onDestroy();
		// Each null check guards a listener removal in case jbInit never created that component.
		if(_busCombo != null)
			_busCombo.removeItemListener(_comboListener);

		if(_encCombo != null)
			_encCombo.removeItemListener(_comboListener);
		if(_jDiskTable != null)
			_jDiskTable.getSelectionModel().removeListSelectionListener(this);
	}

	public void updateDisplay()
	{
		BackendBusInformation info = _dataModel.getBusInformation();
		// A reference comparison rather than equals: showing the same object again keeps the
		// user's current filters.
		if(info != _currentInformation)
		{
			_currentInformation = info;
			// The rescan state picks one of four description keys, and the resource text's {0} is
			// filled with the count of devices that can change; for example, a count of 3 is
			// formatted as "3".
			String strKey = BUS_CHANGE_STATE_DESCRIPTION_STRINGS[
				_dataModel.getBusInformation().getRescanState()];
			String description = getResources().getString(strKey);
				description = MessageFormat.format(
					description,
					new Object[] {
						Integer.toString(_dataModel.getBusInformation().getCanChangeCount()) 
					});
			_jDescriptionText.setText(description);
			// Adding "All" to the emptied bus combo selects it, and through the item listener that
			// clears the enclosure combo and reloads both tables.
			populateBusCombo();
		}

	} // end updateDisplay

	/**
	 * Builds the transition labels and leaves the final choice to the state machine. A changed
	 * system adds "DeviceChange" and shows the change message only when moving forward. Otherwise,
	 * "ResetNotAllowed" is added when resets are not allowed and engineering mode is off; with
	 * neither, the list is empty.
	 */
	public String getNext(boolean fwd)
	{
		ArrayList as = new ArrayList();
		if(_dataModel.getBusInformation().hasSystemChanged())
		{
			as.add("DeviceChange");
			if(fwd)
			{
				displayChangeMessage();
			}
		}
		else
			if ( ( ! _dataModel.getBusInformation().isResetAllowed() )
            && ( ! _dataModel.getEngineeringMode() ) )
		{
			as.add( "ResetNotAllowed" );
		}

		return _dataModel.getStateMachine().getNext(fwd, as);
	}

	/** Handle the list selection events for the disk table;
	 *  a selection in the disk type column opens the disk properties
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		if(e != null)
		{
			ListSelectionModel lsm =(ListSelectionModel) e.getSource();
			// Only the final event of a selection gesture is acted on.
			if(lsm.getValueIsAdjusting() == false)
			{
				// Column 0 holds the hyperlink-styled drive type; a click in any other column only
				// clears the selection.
				if(0 == _jDiskTable.getSelectedColumn())
					_handleDetailsButton();

				// Clearing lets a second click on the same cell fire again; the event this
				// clearing raises finds no selected row, so _handleDetailsButton opens nothing.
				lsm.clearSelection();
	         }
    	}
	}

   /**
    * Acts only on SELECTED events, so the DESELECTED events raised while a combo is emptied or
    * changed are ignored.
    */
   protected class ComboboxActionListener implements  ItemListener
   {
		public void itemStateChanged(ItemEvent itemEvent)
		{       // this method is called when any item is selected in this
           // combo
           if (itemEvent == null)
           {
               return;
           }

           if (itemEvent.getStateChange() != ItemEvent.SELECTED)
               return;

           if (itemEvent.getSource() == _busCombo)
           {
               // A specific bus refills the enclosure combo; adding its "All" entry selects it,
               // and that enclosure event reloads the tables.
               if(!_busCombo.getSelectedItem().equals(_strLocalizedAll))
               {
                   _populateEnclosureCombo();
               }
               else
               {       // clear out the cabinet combo selection all
                   // An empty enclosure combo has a null selection, which _passFilter treats like
                   // "All".
                   _encCombo.removeAllItems();
                   _encCombo.setEnabled(false);
                   _populateTable();
               }
            }
            else if (itemEvent.getSource() == _encCombo)
            {
               _populateTable();
            }

       }

	}

	/**
	 * Table whose tooltip text is chosen by the row's bus rescan state and filled from the row's
	 * cells. The message is computed once per hovered row and cached; DiskTable overrides the two
	 * hook methods.
	 */
	protected class EnclosureTable extends JNfxTable
	{
		protected int    _nCurrentRow     = -1;
		protected String _strMessage      = null;
		protected BackendBusInformation _busInformation = null;

		public void tableChanged(TableModelEvent e)
		{
			// New table data invalidates the cached row, so the next hover rebuilds the message.
			_nCurrentRow = -1;
			super.tableChanged(e);
		}
		
		public String getToolTipText(MouseEvent event)
		{
			if(event != null)
			{
				Point loc = event.getPoint();
				int   row = rowAtPoint(loc);

				// Over no row, the last message is returned unchanged, which is null before the
				// first hover.
				if( row >= 0 )
				{
					if(row == _nCurrentRow)
					{
						return _strMessage;
					}
					
					_nCurrentRow = row;
					// Fetched on the first hover and kept for the table's life.
					if(_busInformation == null)
						_busInformation = BackendBusDetailSpeedStep.this._dataModel.getBusInformation();

					String subst[] = _getSubstituteValues();
					_strMessage = BackendBusDetailSpeedStep.this.getResources().getString( _getResourceString() );
					_strMessage = MessageFormat.format(_strMessage,(Object[]) subst);
					// Example: for state 1, the key ENCLOSURE_CHANGE_WILL_OCCUR is looked up, its
					// {0} to {3} are filled from _getSubstituteValues, and the result is split for
					// display by breakHTMLToolTip.
					_strMessage = BackendBusWizardHelper.breakHTMLToolTip(_strMessage);
				}
           }
			return _strMessage;
       }
	
		/**
		 * Placeholders: {0} is the enclosure number, {1} is the bus's current speed as a raw
		 * number rather than display text, {2} is the bus ID and {3} is the maximum-speed cell
		 * text.
		 */
		protected String[] _getSubstituteValues()
		{
				String strEncID = (String) 
					getValueAt(_nCurrentRow, ID_ENCLOSURE_TABLE_LOCATION);
				String busID  = (String) 
					getValueAt(_nCurrentRow,BUS_ID_ENCLOSURE_TABLE_LOCATION);
				BackendBusInformation.Bus bus = _busInformation.getBus(busID);
				long lSystemSpeed = bus.getCurrentBusSpeed();
                String strMax = (String)
                    getValueAt( _nCurrentRow,
                    MAXIMUM_SPEED_ENCLOSURE_TABLE_LOCATION );
				return new String[] {
					strEncID, Long.toString(lSystemSpeed), busID, strMax };
		}
		
		protected String _getResourceString()
		{
				String busID  = (String) 
					getValueAt(_nCurrentRow,BUS_ID_ENCLOSURE_TABLE_LOCATION);
				BackendBusInformation.Bus bus = _busInformation.getBus(busID);
				// The bus supplies the state, so every enclosure on one bus uses the same tooltip
				// key.
				int nState = bus.getRescanState();
				return ENCLOSURE_CHANGE_STATE_TOOLTIP_STRINGS[nState];
		}

	}

	/**
	 * Rebuilds the bus filter with "All" first, then each bus ID in decimal in getBuses order, and
	 * finally selects "All".
	 */
	public void populateBusCombo()
	{

		_busCombo.removeAllItems();
		_busCombo.addItem(_strLocalizedAll);
		BackendBusInformation.Bus[] buses = 
			_dataModel.getBusInformation().getBuses();
		for(int idx = 0; idx < buses.length; idx++)
		{
			_busCombo.addItem(Long.toString(buses[idx].getBusID()));
		}
		_busCombo.setSelectedIndex(0);

	}
   /** populate the enclosure combo box with cabinets on this bus
    */
   protected void _populateEnclosureCombo()
   {
       // clear out the cabinet combo
       _encCombo.removeAllItems();

       // add in the ALL item to the cabinet combo
       _encCombo.addItem(_strLocalizedAll);

       // Get the array of cabinets on the selected bus
       // and add an item for each of them
       String strBusID = (String) _busCombo.getSelectedItem();
       BackendBusInformation.Bus bus = _dataModel.getBusInformation().getBus(strBusID);
		// Each cabinet is read inside its own try, so one that fails is logged and skipped while
		// the rest are still listed.
		JEV_DAECabinet[] cabinets = bus.getCabinetsOnBus();

       for (int nIndex = 0; nIndex < cabinets.length; nIndex++)
       {
   			try
   			{
					JEV_Cabinet cabinet = (JEV_Cabinet) cabinets[nIndex];
				    long nID = cabinet.EnclosureID();
				    // The listed number is EnclosureID minus 7, the same arithmetic _populateTable
				    // uses for strEncID, so combo text and row values compare equal in
				    // _passFilter; for example, an ID of 10 is listed as "3".
				    long nEnc = nID - 7L;
					_encCombo.addItem(Long.toString(nEnc));
   			}
   			catch (Exception e)
   			{
				JNfxLog.ERROR(e.toString(), "BackendBusDetailSpeedStep::populateEnclosureCombo");
   			}
       }

       // With "All" selected, _passFilter narrows rows by bus only.
       _encCombo.setSelectedIndex(0);
       _encCombo.setEnabled(true);

   } // end _populateEnclosureCombo

	/**
	 * Rebuilds both tables from every bus, adding only the rows _passFilter accepts; each row
	 * keeps its cabinet or disk as item data. Any exception is logged and stops the rebuild, and
	 * rows added so far remain.
	 */
	protected void _populateTable()
	{
		try
		{
			// populate the  table with enclosures
			BackendBusInformation.Bus[] buses = _dataModel.getBusInformation().getBuses();
			_encTableModel.removeAllRows();
			_diskTableModel.removeAllRows();
	
			for(int idx = 0; idx < buses.length; idx++)
			{
				// First add all the enclosures on the bus.
				BackendBusInformation.Bus bus = buses[idx];
				JEV_DAECabinet[] cabinets = bus.getCabinetsOnBus();
				for(int cidx = 0; cidx < cabinets.length; cidx++)
				{
					JEV_DAECabinet cabinet = cabinets[cidx];
					
					String strEN = BackendBusWizardHelper._getDAECabinetType(cabinet);
		
					String strDriveType = "";
		
					long busID = cabinet.BusID();
			        // A bus ID of -1 is shown as 0; disks get the same mapping so their filter
			        // strings agree.
			        if (busID == -1) busID = 0;
					String strBusID = Long.toString(busID);
					String strCurrentSpeed = 
						BackendBusWizardHelper.getSpeedDisplayString(cabinet.CurrentSpeed());
					String strMaxSpeed     = 
						BackendBusWizardHelper.getSpeedDisplayString(cabinet.MaximumSpeed());
					String strRescanSpeed = 
						BackendBusWizardHelper.getSpeedDisplayString(bus.getRescanSpeed());
					
					long encNumber = cabinet.EnclosureID() - 7L;
					String strEncID = Long.toString(encNumber);
					////////////////////////////////////
					// add the disks on the cabinet
					////////////////////////////////////
					JEV_DiskDevice[] disks = bus.getDisksInCabinet(cabinet);
					for( int didx = 0; didx < disks.length; didx++)
					{
						JEV_DiskDevice disk = disks[didx];
						strDriveType = DiskUtils.getDriveTypesAsString(disk.getNaviObject());
						String strDiskID     = disk.SuffixAsString();
						long diskBusID      = disk.BusAsInteger();if(diskBusID == -1) diskBusID = 0;
						String strDiskBus	 = Long.toString(diskBusID);
						// The disk's prefix is compared with the enclosure combo text, so it has
						// to match the strEncID numbering for the enclosure filter to keep the
						// disk.
						String diskEncNumber= disk.PrefixAsString();
						String strDiskCurrentSpeed = 
							BackendBusWizardHelper.getSpeedDisplayString(disk.CurrentSpeed());
						String strDiskMaxSpeed = 
							BackendBusWizardHelper.getSpeedDisplayString(disk.MaximumSpeed());
						String strDiskRescanSpeed = 
							BackendBusWizardHelper.getSpeedDisplayString(bus.getRescanSpeed());
						if(_passFilter(strDiskBus, diskEncNumber))
						{
							// Only the drive-type cell is hyperlink-formatted; it is column 0,
							// where DiskTable shows a hand cursor and valueChanged reacts.
							strDriveType = _getHyperLinkLook(strDriveType);
							Object[] rowData = {
									strDriveType,
									strDiskID,
									strDiskBus,
									diskEncNumber,
									strDiskCurrentSpeed,
									strDiskMaxSpeed,
									strDiskRescanSpeed };
							_diskTableModel.addRow(rowData, disk);
						}
					}
					// The enclosure row is added after its disks and passes through the same
					// filter.
					if(_passFilter(strBusID, strEncID))
					{
						Object[] rowData ={strEN,
								strEncID,
								strBusID,
								strCurrentSpeed,
								strMaxSpeed,
								strRescanSpeed};
						_encTableModel.addRow(rowData, cabinet);
					}
				}	
			}
					
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.toString(), "BackendBusDetailSpeedStep::populateTableModel");
		}
	}
	
	/**
	 * Wraps the text as the {0} argument of the HYPERLINK_TEXT resource pattern.
	 */
	protected String _getHyperLinkLook(String strText)
	{
		String strReturn = 	MessageFormat.format(
			_dataModel.getResources().getString("HYPERLINK_TEXT"),
			new Object[]{strText});
		return strReturn;
	}
	/**
	 * Opens a modal properties dialog for the disk attached to the selected row. With no row
	 * selected or no attached disk, nothing opens; errors are logged.
	 */
	protected void _handleDetailsButton()
	{
		JEV_DiskDevice disk = null;
		try
		{
			int row = _jDiskTable.getSelectedRow();
			if(row >= 0)
			{
				disk =(JEV_DiskDevice)_diskTableModel.getItemData(row);
				if(disk != null)
				{
					JNfxDiskPropertiesDialog diskProperties = 
					new JNfxDiskPropertiesDialog(disk.getNaviObject());
            		diskProperties.showButtons(1);
					diskProperties.showModalWindow(null);

				}
			}	
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.toString(), "BackendBusDetailSpeedStep::handleDetailsButton");
		}
			
	}
	/**
	 * Returns false when a specific bus or enclosure is chosen and differs from the row's value;
	 * null or "All" means no restriction. Example: with bus "1" and enclosure "All", a row on bus
	 * "1" and enclosure "2" passes, while one on bus "0" fails.
	 */
	protected boolean _passFilter(String strBus, String strEnc)
	{
		boolean bRet = true;
		String strEnclosure = (String) _encCombo.getSelectedItem();
		String strBusID = (String) _busCombo.getSelectedItem();
		
		if(strBusID != null && !strBusID.equals(_strLocalizedAll))
		{
			if(strBus.equals(strBusID) == false)
				bRet = false;
		}

		if(strEnclosure != null && !strEnclosure.equals(_strLocalizedAll))
		{
			if(strEnc.equals(strEnclosure) == false)
				bRet =false;
		}
		return bRet;
	}
	/**
	 * Reuses the cached-tooltip logic for disks and adds a hand cursor over the clickable type
	 * column.
	 */
	protected class DiskTable extends EnclosureTable
   {
      protected void processMouseMotionEvent(MouseEvent e)
      {
         if (0 == columnAtPoint(e.getPoint()))
         {
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
         }
         else
         {
            setCursor(Cursor.getDefaultCursor());
	      }
         // Passing the event on keeps normal motion handling, including tooltip tracking.
         super.processMouseMotionEvent(e);
	   }
	/**
	 * Placeholders, all read from the row's cells: {0} is the disk ID, {1} the current speed text,
	 * {2} the bus ID and {3} the maximum speed text.
	 */
	protected String[] _getSubstituteValues()
	{
			String strID = (String)
			getValueAt(_nCurrentRow, DISK_TABLE_LOCATION);
			String strCurrentSpeed = (String) getValueAt(_nCurrentRow, CURRENT_SPEED_DISK_TABLE_LOCATION);
			String strOwnBusID = (String) getValueAt(_nCurrentRow, BUS_ID_DISK_TABLE_LOCATION);
			String strDiskSpeed = (String)getValueAt(_nCurrentRow,MAXIMUM_SPEED_DISK_TABLE_LOCATION);
			return new String[] { strID, strCurrentSpeed , strOwnBusID, strDiskSpeed};
	}
	/**
	 * Same bus-state lookup as the enclosure table, but it indexes the disk tooltip keys.
	 */
	protected String _getResourceString()
	{
		    String busID  = (String)
					getValueAt(_nCurrentRow,BUS_ID_DISK_TABLE_LOCATION);
			BackendBusInformation.Bus bus = _busInformation.getBus(busID);
			int nState = bus.getRescanState();
			return DISK_CHANGE_STATE_TOOLTIP_STRINGS[nState];
		}
	}
}
