package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

/**
 * Properties page listing encryption mode, status and percentage as label and value pairs in a
 * grid, with a Refresh button that fetches them again.
 */
public class JNfxStorageSystemPropertiesEncryptionPage extends FxPanel 
{

	private static final long serialVersionUID = -8008941893319984388L;

	protected JNfxStorageSystemPropertiesDialog		_parentDialog = null;	// parent dialog box
	private JEV_ExpandableSubsystem _wSubsystem = null;
	protected JNfxResourceManager					_rscMgr = null;	// resource manager for text strings
	private IFxCoreLogger                           _logger = null;

	private FxPanel _encryptionDataPanel 			= null;
	private FxPanel _buttonPanel 					= null;
	private FxPanel _mainPanel 						= null;	

	private FxButton _refreshButton 				= null;
	
	private EncryptDataModel _encryptionModel 		= null;
	private int _encryptionDataRow					= 0;
	private int _encryptionDataColumn				= 0;

	/**
	 * When the factory returns no subsystem, the model and panels are never created, so the page
	 * stays empty and the refresh methods must not be reached.
	 */
	public JNfxStorageSystemPropertiesEncryptionPage(JNfxStorageSystemPropertiesDialog parentDialog) 
	{
		// Must run first, because the else branch below logs through _logger.
		_getLogger();
		_rscMgr = new JNfxResourceManager("StorageSystemProperties");
		_parentDialog = parentDialog;
		_wSubsystem = JEV_ExpandableSubsystemFactory.Create(_parentDialog.getSubsystem());
		if (_wSubsystem != null)
		{
			_encryptionModel = new EncryptDataModel(_wSubsystem);
			_setUpPanels();
		}
		else
			_logger.debug("Did not get a subsystem and so cannot show the environment information");
	}
	
	private void _getLogger()
	{
		if (_logger == null)
		{
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());				
		}
	}
	
	private void _onRefreshButton()
	{	
		_addValuesToPanels();
	}
		
	private void _addValuesToPanels()
	{			
		// refreshValues runs in doInBackground and the labels are rebuilt only in done, after it
		// has returned, so the grid is filled from one complete fetch.
		FxCoreSwingWorker sw = new FxCoreSwingWorker("Retrieving CBE Data")
		{
			public Object doInBackground()
			{
				_encryptionModel.refreshValues();
				return null;
			}
			public void done()
			{
				_encryptionDataPanel.removeAll();		
								
				// One row more than the data needs: 3 rows by 2 columns gives a 4 by 2 grid
				// holding 6 labels.
				GridLayout columnLayout = new GridLayout((_encryptionDataRow+1),_encryptionDataColumn);
				_encryptionDataPanel.setLayout(columnLayout);
				
				ArrayList values = _encryptionModel.getValues();
				
				// Reads rows times columns entries, 3 * 2 = 6, which must not exceed the size of
				// getValues or get(i) throws.
				for (int i=0; i< (_encryptionDataRow * _encryptionDataColumn); i++)
				{
					JLabel valueLabel = new JLabel((String)values.get(i));
					_encryptionDataPanel.add(valueLabel);
				}			
				_encryptionDataPanel.revalidate();
				_encryptionDataPanel.repaint();
			}
		};				
		sw.execute();		
	}
		
	private void _setUpPanels()
	{		
		
		 
		// a panel to display the encryption information
		_encryptionDataPanel = new FxPanel();
		
		// a panel to manage the layout of the other panels and the button panel
		_mainPanel = new FxPanel();		
		
		// a panel that contains the button
		_buttonPanel = new FxPanel();
		BorderLayout buttonPanelLayout = new BorderLayout();
		_buttonPanel.setLayout(buttonPanelLayout);
		
		_refreshButton = new FxButton();
		_refreshButton.setText(_rscMgr.getString("JNFX_STR_REFRESH_BUTTON"));
		_refreshButton.addActionListener(new ActionListener() 
		{ 
			public void actionPerformed(ActionEvent e) 
			{
            	if(e.getSource() == _refreshButton)
            	{
            		_onRefreshButton();
            	}
            }
        });		
		
		// Must be read before the _addValuesToPanels call below; with both still 0 the loop adds
		// no labels.
		_encryptionDataRow = _encryptionModel.getNumberOfRows();
		_encryptionDataColumn = _encryptionModel.getNumberOfColumns();
		
		// panel used for the main layout of all the panels
		BorderLayout mainLayout = new BorderLayout();		
		
		// main layout manager is Border
		BorderLayout layout = new BorderLayout();
		
		// set the layout for the main panel (which holds the encryption data panel)
		_mainPanel.setLayout(mainLayout);
		
		// set the layout for this panel (which holds the main panel and the button)
		this.setLayout(layout);
		
		// Starts the first fetch; the labels are filled in when the worker finishes, which can be
		// after the panels below are laid out.
		_addValuesToPanels();
	
		this.setBorder(new TitledBorder(_rscMgr.getString("")));
		
		// add the panel that shows the encryption data to the main panel						
		_mainPanel.add(_encryptionDataPanel,BorderLayout.NORTH);
							
		// add the button to the bottom of its panel
		_buttonPanel.add(_refreshButton,BorderLayout.SOUTH);
		
		// add the main panel to this page, at the North
		this.add(_mainPanel, BorderLayout.NORTH);
		
		// add the button panel in the West
		this.add(_buttonPanel, BorderLayout.WEST);
	}
	
	// a model class for encryption information
	private class EncryptDataModel
	{			
		private JEV_ExpandableSubsystem _subsystem;			
		
		private String _encryptionModeLabel					= null;
		private String _encryptionStatusLabel          		= null;
		private String _encryptionPercentageLabel          	= null;
		
		private int _numberOfRows							= 0;
		private int _numberOfColumns						= 0;
		
		private String _encryptionModeValue          		= null;
		private String _encryptionStatusValue          		= null;
		private String _encryptionPercentageValue          	= null;
						
		
		private JNfxResourceManager   				_rscMgr = new JNfxResourceManager("StorageSystemProperties");

		public EncryptDataModel(JEV_ExpandableSubsystem subsystem)
		{
			// Calls the enclosing page's _getLogger; the page sets the logger before creating the
			// model, so this does nothing.
			_getLogger();
			// we want to get this subsystem's data on encryption. The 'model' handles all of this
			_subsystem = subsystem;
									
			// set the number of rows and columns for grid layout
			initGrid();			
			
			// set labels
			initLabels();
		}
		
		// initialize the labels for these values
		private void initLabels()
		{						
			_encryptionModeLabel			= _rscMgr.getString("JNFX_STR_ENCRYPTION_MODE_LBL");
			_encryptionStatusLabel			= _rscMgr.getString("JNFX_STR_ENCRYPTION_STATUS_LBL");
			_encryptionPercentageLabel		= _rscMgr.getString("JNFX_STR_ENCRYPTION_PERCENT_LBL");
		}
		
		/**
		 * Six cells in total, one for each entry returned by getValues.
		 */
		private void initGrid()
		{
			_numberOfRows 					= 3;
			_numberOfColumns 				= 2;
		}
		
		// refresh the values from CBE
		public void refreshValues()
		{	
			_encryptionModeValue = CBEUtilities.getEncryptionMode(_subsystem);
			_encryptionStatusValue = CBEUtilities.getEncryptionStatus(_subsystem);
			_encryptionPercentageValue = CBEUtilities.getEncryptionPct(_subsystem);
		}
		
		// return an ArrayList of the various encryption information values/labels
		public ArrayList<String> getValues()
		{
			ArrayList<String> encryptionValues = new ArrayList<String>();
			
			encryptionValues.add(_encryptionModeLabel);			
			encryptionValues.add(_encryptionModeValue);
			encryptionValues.add(_encryptionStatusLabel);			
			encryptionValues.add(_encryptionStatusValue);
			encryptionValues.add(_encryptionPercentageLabel);			
			encryptionValues.add(_encryptionPercentageValue);
									
			return encryptionValues;
		}
		
		
		// returns the number of rows for the encryption information
		public int getNumberOfRows()
		{
			return _numberOfRows;
		}
		
		// returns the number of columns for the encryption infomation
		public int getNumberOfColumns()
		{
			return _numberOfColumns;
		}		
	}
}
