/*
 * Shows the General tab of the NVRAM card dialog: a read-only two-row table of labels and values
 * for the card's hardware state and total memory. The table is built with empty values at
 * construction. updateControls fills the value column from card properties, and an observer on the
 * card's State property calls updateControls again on each change. The owning dialog calls
 * setObservers after building the page and deregisterObservers when it closes.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

public class NVRAMGeneralPage extends JPanel implements INaviObserver
{

	private JNfxResourceManager _rscMgr = null;

	private INaviObject _nvramObject = null;
	private CIMObserverProperty _nvramObserver = null;
	
	private JNfxTableModel _tableModel = null;
	private JNfxTable _jTable1;

	private BorderLayout _borderLayout1 = new BorderLayout();

	private IFxCoreLogger _logger = null;
	
	Border border1, border2;
	
	public NVRAMGeneralPage(INaviObject nvramObject)
	{
		super();
		
		_getLogger();
	
		// Construction failures are only logged, so a caller can get a page that lacks its table.
		_nvramObject = nvramObject;
		try {
			jbInit();
		} catch (Exception e) {
        	_logger.warning("Exception occurred: " + e.getMessage(), "NVRAMGeneralPage", "NVRAMGeneralPage()");
		}		
		
	}
	
	private IFxCoreLogger _getLogger()
	{
		if (_logger == null)
		{
	        FxCoreLogManager.getInstance();
	        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());		
		}
		return _logger;
	}
	
	/**
	 * The resource manager is created before _setTableData because the row labels come from it.
	 * The table is created inside _setTableData, so the table calls after it depend on this order.
	 */
	private void jbInit()throws Exception
	{
		// add string
		_rscMgr = new JNfxResourceManager("NVRAM");
		
		border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		border2 = BorderFactory.createEmptyBorder();
		
		// set Table data
		_setTableData();
		
		// set layout
	    this.setLayout(_borderLayout1);
	    
	    // disable
		_jTable1.setEnabled(false);
		// The table is disabled and given the panel's background so it shows as a plain label and
		// value display rather than an editable grid.
		_jTable1.setBackground(this.getBackground());
	    
	    // add components
	    this.setBorder(border1);
	    this.add(_jTable1, BorderLayout.CENTER);

		JNfxHelp helpSupport = JNfxHelp.getInstance();
		String helpTopic = _rscMgr.getString("JNFX_STR_HELP_GENERAL_TAB_NVRAM");
		// Help is registered only when the help service exists and the topic string is non-empty;
		// otherwise an error is logged and the page works without help.
		if ((helpSupport != null) && (0 < helpTopic.length())) {
			helpSupport.registerComponent(this, helpTopic);
		}
		else {
			_logger.error("NVRAM Card Properties General Tab: Could not initialize help.");
		}

	}

	 // set Table data
	private void _setTableData()
	{
		// create model
		_tableModel = new JNfxTableModel();		
		_tableModel.setHeader(2);
			
		// Row 0 is hardware state and row 1 is total memory, each with an empty value cell.
		// updateControls relies on this order when it fills column 1.
		Object[][] sampleData = new Object[2][2];
		Object[] head = null;
		
		// state
		head = new Object[2];
		head[0] = _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_LABEL");
		head[1] = "";
		sampleData[0] = head;
		
		// Total memory
		head = new Object[2];
		head[0] = _rscMgr.getString("NVRAM_PROPERTIES_TOTAL_MEMORY_LABEL");
		head[1] = "";
		sampleData[1] = head;

		_tableModel.addRows(sampleData);

		_jTable1 = new JNfxTable();
		_jTable1.setModel(_tableModel);
		_jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		_jTable1.setRowHeight(20);

	}
	
	/**
	 * Fills column 1 in row order. Any exception is logged, and an exception thrown before
	 * updateCol leaves the earlier values shown.
	 */
	public void updateControls()
	{
		// set display values
		try {
			String[] strData = new String[2];
			
			// save string
			strData[0] = _getHardwareStateString();
			
			String strFormat = _rscMgr.getString("NVRAM_PROPERTIES_CAPACITY_MB");
		    MessageFormat frmTitle = new MessageFormat(strFormat);
			
		    // The size is passed as a string, so MessageFormat inserts it without number grouping:
		    // 2048 appears as 2048 rather than 2,048. A failed read shows -1.
		    strData[1] = frmTitle.format(new Object[] { Integer.toString(_getTotalMemory()) });
			 
		    _tableModel.updateCol(1, strData);	
		 
		}
		catch (Exception e) {
			_logger.warning("Exception occurred: " + e.getMessage(), "NVRAMGeneralPage", "updateControls()");
		}
	}

	public void setObservers()
	{
		// register property changes
		INaviProperty[] naviProps = new INaviProperty[1];
		// Only the State property is watched here; the dialog itself watches the flags behind its
		// icon.
		naviProps[0] = _nvramObject.getPropertyByName("State");
		
		_nvramObserver = new CIMObserverProperty(1, naviProps, "", this);
		_nvramObject.registerNetworkObserver(_nvramObserver);
	
	}
	
	public void deregisterObservers()
	{
		_nvramObject.deregisterNetworkObserver(_nvramObserver);
	}
	

	 /**this is the update method which will receive property change updates when state of the NVRAM card changes
	 */
	public void update(INaviObject source, INaviObject inst, CIMObserverProperty p)
	{
		updateControls();	
	}
	
	private String _getHardwareStateString()
	{
		if(_nvramObject != null)
		{
			try
			{
				// HardCRUState values 0 to 3 map to their own strings, and any other value maps to
				// the invalid string. A failed read logs and returns null, and a null card also
				// gives null.
				int cardState = _nvramObject.getPropertyByName("HardCRUState").getValue().getAsInt();
				switch(cardState)
				{
					case 0:
						return _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_OK");
					
					case 1:
						return _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_NOT_PRESENT");
						
					case 2:
						return _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_FAULTED");
	
					case 3:
						return _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_BATTERY_NOT_READY");
						
					default:
						return _rscMgr.getString("NVRAM_PROPERTIES_HWSTATE_INVALID");
				}
			}
			catch (Exception e) {
				_logger.warning("Exception occurred: " + e.getMessage(), "NVRAMGeneralPage", "_getHardwareStateString()");
				return null;
			}
		}
		
		return null;
	}

	/**
	 * Returns PhysicalSize unchanged, or -1 when the card is null or the read throws, so a
	 * displayed -1 marks a value that could not be read.
	 */
	private int _getTotalMemory()
	{
		if(_nvramObject != null)
		{
			try
			{
				int totalSize = _nvramObject.getPropertyByName("PhysicalSize").getValue().getAsInt();
				return totalSize;
			}
			catch (Exception e) {
				_logger.warning("Exception occurred: " + e.getMessage(), "NVRAMGeneralPage", "_getTotalMemory()");
				return -1;
			}
		}
		
		return -1;
	}

}
