/*
 * Shows the caller's message in a read-only, wrapping text area above a grid of combo boxes for
 * relocation rate and duration, then starts relocation on each pool. The duration choices are
 * hours 0 to 23 and minutes in 15-minute steps. initialize builds the layout. getRate and
 * getDurationMinutesSelection turn the current selections into numbers through AutoTieringHelper.
 * workerStartRelocations is meant for a background thread: it issues one start request per pool
 * and fills an error list, which getErrorMessages hands back for display. That list is shared
 * state that each run clears first.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AutoTieringStartRelocationPanel extends FxPanel
{
	private final String RELOCATION_START_RATE_COMMAND = "RATE";
	private final String RELOCATION_START_DURATION_HOURS_COMMAND = "STARTHOURS";
	private final String RELOCATION_START_DURATION_MINUTES_COMMAND = "STARTMINUTES";

	private FxLabel _relocationRateLabel = new FxLabel();
	private FxComboBox _relocationRateComboBox = new FxComboBox();
	private FxLabel _relocationDurationLabel = new FxLabel();
	private FxLabel _relocationDurationHoursLabel = new FxLabel();
	private FxLabel _relocationDurationMinutesLabel = new FxLabel();
	private FxComboBox _relocationDurationHoursComboBox = new FxComboBox();
	private FxComboBox _relocationDurationMinutesComboBox = new FxComboBox();
	
	protected static int _buttonSelected = -1;
	protected static FxOptionPane _optionPane = new FxOptionPane();
	private FxDialogView.FxDialogButtonPanel _parentButtonPanel = null;

	private String _message;
	private INaviObject[] _storagePools;
	private FxPanel _comboPanel = new FxPanel();
	private FxPanel _messagePanel = new FxPanel();
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("AutoTiering");
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	private AutoTieringHelper _atHelper = new AutoTieringHelper();
	/**
	 * Cleared at the start of each workerStartRelocations call. getErrorMessages returns this same
	 * list object rather than a copy.
	 */
	private ArrayList<String> _errorMessages = new ArrayList<String>();
	
	public AutoTieringStartRelocationPanel(AutoTieringStartRelocationDialog autoTieringStartRelocationDialog, FxDialogView.FxDialogButtonPanel parentButtonPanel)
    {
		super();
		// The message and pools are captured once here, so later changes made through the dialog
		// are not seen.
		_message = autoTieringStartRelocationDialog.getMessage();			
		_storagePools = autoTieringStartRelocationDialog.getStoragePools();
		_parentButtonPanel = parentButtonPanel;
    }

	public void initialize()
    {
	    super.initialize();

		// The 20-pixel vertical gap separates the regions of this panel.
		setLayout(new BorderLayout(0, 20));
		_initMsgPanel();
		_initComboPanel();
		
		// Message above combos is wrapped in NORTH and then WEST of nested BorderLayouts. This
		// keeps the block at its preferred size in the top-left corner instead of stretching to
		// fill the dialog.
		FxPanel messageComboPanel = new FxPanel(new BorderLayout());
		FxPanel northwestPanel = new FxPanel(new BorderLayout());
		FxPanel nwWestPanel = new FxPanel(new BorderLayout());
		
		messageComboPanel.add(_messagePanel, BorderLayout.NORTH);
		messageComboPanel.add(_comboPanel, BorderLayout.SOUTH);
		northwestPanel.add(messageComboPanel, BorderLayout.NORTH);
		nwWestPanel.add(northwestPanel, BorderLayout.WEST);
		add(nwWestPanel, BorderLayout.NORTH);		
    }

	// Message panel includes message provided by AutoTieringStartRelocationDialog
	private void _initMsgPanel()
	{
		// Six rows by forty columns sets the preferred size. Longer text wraps at word boundaries,
		// and the scroll pane adds bars only when needed.
		JTextArea panelMessageTextArea = new JTextArea(6, 40);
		panelMessageTextArea.setEditable(false);
		panelMessageTextArea.setWrapStyleWord(true);
		panelMessageTextArea.setBorder(new EmptyBorder(1,3,0,0));
		panelMessageTextArea.setText(_message);
		panelMessageTextArea.setLineWrap(true);
		
		JScrollPane scrollPane = new JScrollPane(panelMessageTextArea);
		scrollPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		// A non-opaque viewport and scroll pane let the parent background show around the text.
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setOpaque(false);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		_messagePanel.setLayout(new BorderLayout());
		_messagePanel.add(scrollPane, BorderLayout.CENTER);

	}
	
	private void _initComboPanel()
	{		
		// Relocation Rate Label & ComboBox
		_relocationRateLabel.setText(_bundle.getString("AUTOTIERING_START_RELOCATION_RATE_LABEL"));
		// Replaces the combo box from the field initializer. Only this instance is added to the
		// grid and read by getRate.
		_relocationRateComboBox = new FxComboBox();
		_relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_START_RELOCATION_RATE_HIGH_LABEL"));
		_relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_START_RELOCATION_RATE_MEDIUM_LABEL"));
		_relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_START_RELOCATION_RATE_LOW_LABEL"));
		// Items were added as High, Medium, Low, so index 1 is Medium. This applies only if the
		// default-throttle lookup below fails.
		_relocationRateComboBox.setSelectedIndex(1); // default medium		
		_relocationRateComboBox.setActionCommand(RELOCATION_START_RATE_COMMAND);
		
		// Relocation Duration Label & ComboBox
		_relocationDurationLabel.setText(_bundle.getString("AUTOTIERING_START_RELOCATION_DURATION_LABEL"));
		_relocationDurationHoursLabel.setText(_bundle.getString("AUTOTIERING_START_DURATION_HOURS_LABEL"));
		_relocationDurationMinutesLabel.setText(_bundle.getString("AUTOTIERING_START_DURATION_MINUTES_LABEL"));
		String[] baseItems = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",	"11",	"12", "13", "14", 
				"15", "16", "17", "18", "19", "20", "21", "22", "23"};
		String[] minuteItems = {"00", "15", "30", "45"};					
		_relocationDurationHoursComboBox.addItems(baseItems);
		_relocationDurationHoursComboBox.setActionCommand(RELOCATION_START_DURATION_HOURS_COMMAND);
		// The hour list starts at "0", so index 8 selects "8".
		_relocationDurationHoursComboBox.setSelectedIndex(8); // default 8 hours
		_relocationDurationMinutesComboBox.addItems(minuteItems);
		_relocationDurationMinutesComboBox.setActionCommand(RELOCATION_START_DURATION_MINUTES_COMMAND);



		_comboPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.anchor = GridBagConstraints.LINE_START;	
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;

		gbc.insets = new Insets(3, 5, 2, 5);
		gbc.gridx = 0;
		gbc.gridy = 0;
		_comboPanel.add(_relocationRateLabel, gbc);

		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets = new Insets(3, 20, 2, 5);
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the rate combo takes the rest
		// of row 0. It is reset to 1 for row 1.
		gbc.gridwidth = 0;
		_comboPanel.add(_relocationRateComboBox, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(3, 5, 2, 5);
		gbc.gridwidth = 1;
		_comboPanel.add(_relocationDurationLabel, gbc);

		gbc.gridx = 1;// Hours ComboBox
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(3, 20, 2, 5);
		_comboPanel.add(_relocationDurationHoursComboBox, gbc);

		gbc.gridx = 2; // Hours Label
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		// Zero left inset places each unit label directly after its combo box, while the combos
		// keep a 20-pixel left gap.
		gbc.insets = new Insets(3, 0, 2, 5);
		_comboPanel.add(_relocationDurationHoursLabel, gbc);

		gbc.gridx = 3; // Minutes ComboBox
		gbc.gridy = 1;
		gbc.insets = new Insets(3, 20, 2, 5);
		// Inherits fill NONE from the hours label, so the minutes combo stays at its preferred
		// width, unlike the hours combo.
		_comboPanel.add(_relocationDurationMinutesComboBox, gbc);

		gbc.gridx = 4; // Minutes Label
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(3, 0, 2, 5);
		_comboPanel.add(_relocationDurationMinutesLabel, gbc);

		int defaultRate = 0;
		try
		{
			// The feature's default throttle is converted to its display string and selected. Any
			// exception is logged, and the Medium default set above stays selected.
			defaultRate = (int) (AutoTieringHelper.workerGetAutoTieringFeature().defaultRelocationThrottle());
			String defaultRateString = _atHelper.convertRateToString(defaultRate);
			_relocationRateComboBox.setSelectedItem(defaultRateString);
		}
		catch (Exception e)
		{
			_logger.log(FxCoreLevel.ERROR, "Exception in AutoTieringStartRelocationPanel::_initComboPanel", e); 		
		}
		
	}
	
	/**
	 * Runs on the worker thread. Null pools are skipped. Pools with an active relocation are
	 * skipped without an error. Returns true only when no error message was collected. A pool that
	 * throws is logged and recorded as an error. An empty pool array returns true.
	 */
	public boolean workerStartRelocations(int rate, int durationHours)
	{		
    	_errorMessages.clear();
    	// The error pattern is always formatted with two arguments: the pool name and a reason.
    	String errorFormatString = _bundle.getString("AUTOTIERING_START_RELOCATION_ERROR_FORMAT");
    	MessageFormat formatter = new MessageFormat(errorFormatString);
    	
    	for (int ii=0; ii < _storagePools.length; ii++)
        {
    		INaviObject poolObject = _storagePools[ii];
    		if (poolObject != null)
            {
    			// This fallback name means an exception thrown before niceName() still reports
    			// which pool failed.
    			String atTaskName = String.valueOf(poolObject);
    			try
                {
        			JNaviProvision_ThinPool atTask = JNaviProvision_ThinPoolFactory.Create(poolObject);                        			
        			atTaskName = atTask.niceName();
        	    	boolean foundActiveTask = false;
        	    	
        	    	// See if a relocation is already active
                	JNaviAutoTiering_Task[] tasks = atTask.NaviStorage_HasAutoTieringTask(null);
                	if ((tasks != null) && (tasks.length > 0))
                    {
                	    JNaviAutoTiering_Task activeTask = tasks[0];                    	    
            			if ((activeTask != null) && _atHelper.isRelocationTaskActive(activeTask))
            			{
            				foundActiveTask = true;
            			}                    		    
                    }
                	if (foundActiveTask == false)
                	{
                		JNavi_Error status = null;
                		// The rate and duration are passed through exactly as the dialog supplied
                		// them.
                		status = atTask.StartTieringTaskForPool(1L, rate, durationHours);
                		// A null status is reported with the same unexpected-error text used for
                		// exceptions.
                		if(status == null)
                		{
                    		String sp = _bundle.getString("AUTOTIERING_START_RELOCATION_UNEXPECTED_ERROR");
                			String message = formatter.format(new Object[] {atTaskName, sp});
                			_errorMessages.add(message);                			
                		}
                		else if (!status.success()) 
                		{                		
                			String message = formatter.format(new Object[] {atTaskName, status.why()});
                			_errorMessages.add(message);
                		}
                	}
                    			
                }
    			catch (Exception e)
                {
    				_logger.log(FxCoreLevel.ERROR, "Exception starting Auto-Tiering Relocation for Pool", e); 
    				String sp = _bundle.getString("AUTOTIERING_START_RELOCATION_UNEXPECTED_ERROR");
    				_errorMessages.add(formatter.format(new Object[] {atTaskName, sp}));
                }
            }       	
        }
    	
		// Success depends only on whether any message was collected. Skipped and null pools add
		// none.
		boolean success = true;
    	if (_errorMessages.isEmpty() == false)
    	{
    		success = false;
    	}

    	return(success);
	}
	
	public int getRate()
	{
		int returnRate = 0;
		// The cast relies on the combo holding only the String items added in _initComboPanel.
		String rate = (String) _relocationRateComboBox.getSelectedItem();
		returnRate = _atHelper.convertStringToRate(rate);		
		return(returnRate);
	}
	
	public int getDurationMinutesSelection() throws NumberFormatException
	{
		int minutesDuration = 0;
		
		String hoursStr = (String)_relocationDurationHoursComboBox.getSelectedItem();
		String minutesStr = (String)_relocationDurationMinutesComboBox.getSelectedItem();		
		minutesDuration = _atHelper.convertHoursMinutesToInt(hoursStr, minutesStr);
		return(minutesDuration);
	}
	
	/**
	 * The caller gets the live list, which the next workerStartRelocations call clears.
	 */
	public ArrayList<String> getErrorMessages()
	{
		return(_errorMessages);
	}

}
