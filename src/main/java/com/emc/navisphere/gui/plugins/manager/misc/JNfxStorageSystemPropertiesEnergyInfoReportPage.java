package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.environment.EIRInputPowerModel;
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
 * Properties page showing input power values from EIRInputPowerModel followed by a status line,
 * with a Refresh button.
 */
public class JNfxStorageSystemPropertiesEnergyInfoReportPage extends FxPanel
{	
	protected JNfxStorageSystemPropertiesDialog		_parentDialog = null;	// parent dialog box
	private JEV_ExpandableSubsystem _wSubsystem = null;
	protected JNfxResourceManager					_rscMgr = null;	// resource manager for text strings
	private IFxCoreLogger                           _logger = null;

	private FxPanel _inputPowerPanel				= null;	
	private FxPanel _buttonPanel 					= null;
	private FxPanel _mainPanel 						= null;	

	private FxButton _refreshButton 				= null;
	
	private EIRInputPowerModel _powerModel 			= null;
	private int _powerRow							= 0;
	private int _powerColumn						= 0;

	/**
	 * Without a subsystem the model and panels are never created and the page stays empty.
	 */
	public JNfxStorageSystemPropertiesEnergyInfoReportPage(JNfxStorageSystemPropertiesDialog parentDialog) 
	{
		_getLogger();
		_rscMgr = new JNfxResourceManager("StorageSystemProperties");
		_parentDialog = parentDialog;
		_wSubsystem = JEV_ExpandableSubsystemFactory.Create(_parentDialog.getSubsystem());
		if (_wSubsystem != null)
		{
			_powerModel = new EIRInputPowerModel(_wSubsystem);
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
	
	/**
	 * Called from the button listener on the event thread, so the page waits for the model refresh
	 * before the labels are rebuilt.
	 */
	private void _onRefreshButton()
	{
		_powerModel.refreshValues();
		_addValuesToPanels();
	}
		
	private void _addValuesToPanels()
	{		
		_inputPowerPanel.removeAll();
		
		
		// The extra row holds the status label added after the value cells.
		GridLayout columnLayout = new GridLayout(_powerRow+1,_powerColumn);
		_inputPowerPanel.setLayout(columnLayout);
		
		ArrayList values = _powerModel.getValues();
		Object a[] = null;
		
		// getValues must hold at least rows times columns entries, or get(i) throws.
		for (int i=0; i< (_powerRow * _powerColumn); i++)
		{
			JLabel valueLabel = new JLabel((String)values.get(i));
			_inputPowerPanel.add(valueLabel);
		}
		JLabel statusLabel = new JLabel(_powerModel.getStatus());
		_inputPowerPanel.add(statusLabel);
		_inputPowerPanel.revalidate();
		_inputPowerPanel.repaint();
		
		// A new border is set on every rebuild.
		TitledBorder powerBorder = new TitledBorder(_rscMgr.getString("JNFX_STR_ENVIRONMENT_INPUTPOWER_TITLE"));
		_inputPowerPanel.setBorder(powerBorder);						
	}
		
	private void _setUpPanels()
	{		
		
		 
		// a panel to display the 'input power' information
		_inputPowerPanel = new FxPanel();
		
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
		
		// Must be read before _addValuesToPanels below; with both still 0 only the status label
		// would be added.
		_powerRow = _powerModel.getNumberOfRows();
		_powerColumn = _powerModel.getNumberOfColumns();
		
		// panel used for the main layout of all the panels
		BorderLayout mainLayout = new BorderLayout();		
		
		// main layout manager is Border
		BorderLayout layout = new BorderLayout();
		
		// set the layout for the main panel (which holds the input power panel)
		_mainPanel.setLayout(mainLayout);
		
		// set the layout for this panel (which holds the main panel and the button)
		this.setLayout(layout);
		
		// The first build calls no refreshValues, so it shows whatever the model holds after
		// construction.
		_addValuesToPanels();
	
		this.setBorder(new TitledBorder(_rscMgr.getString("JNFX_STR_ENVIRONMENT_MAIN_TITLE")));
		
		// add the panel that shows the input power data to the main panel						
		_mainPanel.add(_inputPowerPanel,BorderLayout.NORTH);
							
		// add the button to the bottom of its panel
		_buttonPanel.add(_refreshButton,BorderLayout.SOUTH);
		
		// add the main panel to this page, at the North
		this.add(_mainPanel, BorderLayout.NORTH);
		
		// add the button panel in the West
		this.add(_buttonPanel, BorderLayout.WEST);
	}
}
