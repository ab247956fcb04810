package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This class represents the content of the advanced SAN Copy connections dialog,
 * listing the connection paths of an HBA port.
 */
public class SanCopyConnectionsAdvancedPanel extends JNfxPanel
{
	private SanCopyConnectionsAdvancedDialog _parentDialog		= null;

	/** the subsystem object */
	private JEV_Subsystem _wObjSubsystem	= null;

	/** the storage group object */
	private JEV_VirtualArray _wObjStorageGroup	= null;

	/** HBA Port Info. object */
	private HBAPortInfo 	_hbaPortInfo = null;
	private	String			_strInitiatorSystem = null;

	/** jnfx resource manager */
	private JNfxResourceManager 	_rscMgr = null;
	
	private boolean		_bIsConnected = true;
	    
	/** Did the advanced selection change */
    private	boolean		_bIsPageDirty = false;

	/** Process Events from Listener */
    private	boolean		_bProcessListenerEvents = true;

    /**
     *	The model of the table that holds the ports list
     */
    private JNfxTableModel _portsTableModel	= new JNfxTableModel();
    
    /**
     *	The data for the table
     */
    private ArrayList _tableData = null;

	/**
	 *	The table that holds the ports list
	 */
	JNfxTable _jTablePorts = new JNfxTable();

	//{{BEGIN_GUI_BUILDER_MEMBER_VARIABLES}
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel _jPanelMain = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelText = new JPanel();
	BorderLayout borderLayoutText = new BorderLayout();	
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    TitledBorder titledBorderConnectionPaths;
    Border border7;
    JTextArea jTextHeader = new JTextArea();
    JPanel jPanelConnectionPath = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPanePorts = new JScrollPane();
    Border border8;
	//}}

    /**
	 * Constructor for the SanCopyConnectionsAdvancedPanel object. 
     * Builds the UI for this panel.
	 *
	 * @param parentWizard
	 *            the dialog containing this panel
	 */
	public SanCopyConnectionsAdvancedPanel(SanCopyConnectionsAdvancedDialog parentWizard) 
	{
		super();
 		_parentDialog = parentWizard;

       	// Any failure is only logged, which can leave a partly built panel whose table lacks its
       	// model and listener.
       	try
		{
			jbInit();
			_initializeControls();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsAdvancedPanel.SanCopyConnectionsAdvancedPanel() constructor" );
		}
	}

	/**
	 * Component initialization.
	 *
	 * @exception <code>Exception</code> e
	 *            when an error occurs
	 */
	private void jbInit() throws Exception 
	{
		//{{BEGIN_GUI_BUILDER_COMPONENT_INITIALIZATION}

		_rscMgr =  new JNfxResourceManager("DataMover");

		// borders used for group boxes
        border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        border2 = BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115));
        border3 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115)), "SP B"), BorderFactory.createEmptyBorder(5,5,5,5));
        border4 = BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115));
        border5 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115)), "SP A"), BorderFactory.createEmptyBorder(5,5,5,5));
        border6 = BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115));
        titledBorderConnectionPaths = new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 235),new Color(135, 133, 115)), _rscMgr.getString("DM_ADV_CONNECTIONS_CONNECTION_PATHS"));
        border7 = BorderFactory.createCompoundBorder(titledBorderConnectionPaths, BorderFactory.createEmptyBorder(5,5,5,5));
        border8 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(255, 255, 235),Color.white,new Color(135, 133, 115),new Color(94, 93, 80));
 		setLayout(borderLayout1);
		_jPanelMain.setLayout(borderLayout2);
		jPanelText.setLayout(borderLayoutText); 
		setBorder(border1);
		jTextHeader.setEditable(false);
		jTextHeader.setLineWrap(true);
		jTextHeader.setBackground(new Color(194, 191, 165));
		jTextHeader.setPreferredSize(new Dimension(390, 40));
		jPanelConnectionPath.setLayout(borderLayout3);
		jPanelConnectionPath.setBorder(border7);
		jScrollPanePorts.getViewport().setBackground(Color.white);
		jScrollPanePorts.setBorder(border8);
		add(_jPanelMain, BorderLayout.CENTER);
		_jPanelMain.add(jPanelText, BorderLayout.NORTH);
		jPanelText.add(jTextHeader, BorderLayout.CENTER);
		_jPanelMain.add(jPanelConnectionPath, BorderLayout.CENTER);
		jPanelConnectionPath.add(jScrollPanePorts, BorderLayout.CENTER);
		jScrollPanePorts.getViewport().add(_jTablePorts, null);
		
		//}}

 	}
	
    /**
     * Sets the objects whose connection paths the panel displays
    */
    public void setObject(boolean pbIsConnected, 
       				JEV_Subsystem pobjSubsystem, 
		       		JEV_VirtualArray pobjStorageGroup,
		       		HBAPortInfo		pHbaPortinfo,
		    		String			pStrInitiatorSystem)
    {
        // Stores references only; getControlsDataFromServer and updateControls read them, so this
        // must be called first.
        _bIsConnected = pbIsConnected;
		_wObjSubsystem = pobjSubsystem;
		_wObjStorageGroup = pobjStorageGroup;
		_hbaPortInfo = pHbaPortinfo;
		_strInitiatorSystem  = pStrInitiatorSystem;
    }

	/**
	 * gets the the data associated with all the controls in the panel from the server
	 */
	public void getControlsDataFromServer()
	{
		// Table model events raised during this call do not set the dirty flag.
		_bProcessListenerEvents = false;
		_getAllConnectionPaths();
		_bProcessListenerEvents = true;
	}

	/**
	 * updates the the data associated with all the controls in the panel
	 */
	public void updateControls()
	{
		// _tableData is null until getControlsDataFromServer has built it, so calling this first
		// adds no rows. Table model events raised while populating do not set the dirty flag.
		_bProcessListenerEvents = false;
		_populateTable();
		_bProcessListenerEvents = true;
		_setHeaderLabel();
	}

	/**
	 * get selected connection paths
	 *
	 * @return
	 *      ArrayList
	 */
	public ArrayList getSelectedConnectionPaths()
	{
	    ArrayList selectedConnectionPathList = new ArrayList();
		for(int x = 0; x < _portsTableModel.getRowCount(); x++ )
		{
			// Each row was added with its TMEInfo as item data, so the cast holds; this writes
			// into that stored TMEInfo, so the call changes state rather than only reading it.
			TMEInfo tmeInfo = (TMEInfo) _portsTableModel.getItemData(x); 
			tmeInfo.bCurrConnected = ((Boolean) _portsTableModel.getValueAt(x, 0)).booleanValue();
            selectedConnectionPathList.add(tmeInfo);
		}
		
		return selectedConnectionPathList;
	}

	/**
	 * checks the selection state of the connection paths; returns true as soon as one is checked
	 *
	 * @return
	 *      boolean
	 */
	public boolean isAnyConnectionPathSelected()
	{
	    boolean result = false;
		for(int x = 0; x < _portsTableModel.getRowCount(); x++ )
		{
			// Column 0 holds the Boolean checkbox value added in _populateTable.
			if(((Boolean) _portsTableModel.getValueAt(x, 0)).booleanValue())
            {
                result = true;
            }
		}
		return result;
	}

	/**
	 * Gets whether or not the page is dirty, we need to set a flag indicating dirtiness of page,
	 * then we will need to update the data when the Ok button is pressed.
	 * 
	 * @return
	 *      <code>boolean</code>
	 *          True if page is dirty, false otherwise.
	 */
	public boolean isDialogDirty()
	{
		return _bIsPageDirty;
	}

	/**
	 * Initialize the panel controls.
	 */
	private void _initializeControls()
	{
		_initializeTable();
	}

	/**
	 * Initialize the data table
	 */
	private void _initializeTable()
	{
		// Three columns: 0 is the checkbox and the only editable one, 1 the SP port ID, 2 the
		// connection type.
		_portsTableModel.setHeader(3);
		_portsTableModel.setColumnEditable(0);
		_jTablePorts.setModel( _portsTableModel );
		_jTablePorts.setColWidth( 0, 20);
		_jTablePorts.setColWidth( 1, 250);
		_jTablePorts.setRowSelectionAllowed(false);

	    _portsTableModel.addTableModelListener(new PortsModifiedTableModelListener());
	}
	
	/**
	 * While _bProcessListenerEvents is true, any model event at all marks the page dirty.
	 */
	private class PortsModifiedTableModelListener implements TableModelListener
	{
		public void tableChanged( TableModelEvent e )
		{
		    if(_bProcessListenerEvents)
		    {
			    _bIsPageDirty = true;
			}
		}
	}
		
	/**
	 * Populate the data table
	 */
	private void _populateTable()
	{
		// Null entries are skipped; rows keep the order of the port's TMEInfo list until column 1
		// is sorted.
		for( int x = 0; _tableData != null && x < _tableData.size(); x++ )
		{
			TableRowData data = (TableRowData) _tableData.get( x );

			if ( data != null )
			{
				_portsTableModel.addRow( new Object[] { data.bIsConnectionPathSelected, 
					                                    data.strConnectionPath, 
					                                    data.strConnectionType },
					                                    data.objTMEInfo);
			}
		}
		
		// Only the connection path column is made sortable.
		_portsTableModel.setSortableColumn(1, true);
	}


	/**
	 * Sets the panel header label text
	 */
	private void _setHeaderLabel()
	{
		String strActiveConnection = _rscMgr.getString("DM_ADV_CONNECTIONS_STR_LABEL_PORT_SELECTION");
		// set up our message format object so we can put in the appropriate values 
		MessageFormat MsgFormat1  = new MessageFormat(strActiveConnection);

		String strSubsystemName = "";

		try
		{
			strSubsystemName = _wObjSubsystem.Name();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsAdvancedPanel._setHeaderLabel()" );
		}

		// Argument order matches the resource: {0} subsystem name, {1} SCSI port name, {2}
		// initiator system.
		String strScsiPort = _hbaPortInfo.strPortName;
		String strSystem = _strInitiatorSystem;

		Object [] objArr = {strSubsystemName, strScsiPort, strSystem};
		String strLabel = MsgFormat1.format(objArr);
		
		jTextHeader.setFont(titledBorderConnectionPaths.getTitleFont());
		jTextHeader.setText(strLabel);
		// Replaces the background set in jbInit so the read-only header matches the panel.
		jTextHeader.setBackground(getBackground());
		jTextHeader.setWrapStyleWord( true );
	}

	/**
	 * Sets the connection paths border title text
	 */
	private void _setConnectionPathsBorderTitle()
	{
		String strConnectionPaths = _rscMgr.getString("DM_ADV_CONNECTIONS_CONNECTION_PATHS_ON");
		// set up our message format object so we can put in the appropriate values 
		MessageFormat MsgFormat  = new MessageFormat(strConnectionPaths);

		String strSubsystemName = "";

		try
		{
			strSubsystemName = _wObjSubsystem.Name();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsAdvancedPanel._setConnectionPathsBorderTitle()" );
		}

		Object [] objArr = {strSubsystemName};
		String strLabel = MsgFormat.format(objArr);
		
		// set the label
		titledBorderConnectionPaths.setTitle( strLabel );
	}

	/**
	 * get all connection paths and populate table data list
	 */
	private void _getAllConnectionPaths()
	{
		// A null list leaves _tableData null, and null entries are skipped, so every row holds a
		// TMEInfo.
		ArrayList tmeInfoList = _hbaPortInfo.objTmeInfoList;
		
		if(null != tmeInfoList)
		{
		    _tableData = new ArrayList();

			for(int x = 0; x < tmeInfoList.size(); x++)
			{
			    TMEInfo tmeInfo = (TMEInfo) tmeInfoList.get(x);
			    
			    if(null != tmeInfo)
			    {
			        _addConnectionPath(tmeInfo);
		        }
			}
		}
	}

	/**
	 * Method to add a connection path.
	 *
	 * @param tmeInfo
	 *	the TME info of the connection path
	 */
	 private void _addConnectionPath(TMEInfo tmeInfo)
	 {
		// The row shows the SP port ID derived from the TME, and its checkbox starts from the
		// path's current connection state.
		String sSPPortID = DataMoverHelper.getSPPortIDFromTME( tmeInfo.wobjTME );
		Boolean bIsConnectionPathSelected = new Boolean(_bIsConnected);

		TableRowData data = new TableRowData(new Boolean(tmeInfo.bCurrConnected), sSPPortID, tmeInfo);

		_tableData.add( data );  
	 }

	/**
	 * class for table row data
	 */
	private class TableRowData
	{
		/** is connection path selected? */
		Boolean		 			bIsConnectionPathSelected = null;
 		String		 			strConnectionPath = null;
 		String		 			strConnectionType = "";
 		Object		 			objTMEInfo = null;
  
		/**
		 * Constructor
		 */
		TableRowData(Boolean pbIsConnectionPathSelected, String pStrConnectionPath, Object pobjTMEInfo)
		{
			// Assumes objTMEInfo is a TMEInfo with a non-null wobjTME; otherwise the cast or the
			// call throws.
			bIsConnectionPathSelected = pbIsConnectionPathSelected;
			strConnectionPath = pStrConnectionPath;
			objTMEInfo = pobjTMEInfo;
			
	        INaviObject tmeObject = ((TMEInfo) objTMEInfo).wobjTME.getNaviObject();
	        
	        // SPPortType is fetched from the server only when the object does not already hold it.
	        if(null == tmeObject.getPropertyByName("SPPortType"))
	        {
	            tmeObject.refreshProperties(new String[] {"SPPortType"});
	        }

	        // create the TME wrapper
	        if(null == JEV_TargetMapEntryFactory.Create(tmeObject))
	        {
	            JNfxLog.ERROR("Wrapper creation failed.", "SanCopyConnectionsAdvancedPanel.TableRowData");
	        }
	        else
	        {
				// strConnectionType stays empty in both branches, so the type column is always
				// blank.
				strConnectionType = "";    
		    }
 		}
	}
}
