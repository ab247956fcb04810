/*
 * Builds and updates the progress display for a three-step run: a details panel with one row per
 * step (status icon, description, time, estimate suffix) and a totals panel with elapsed and
 * remaining time. getDetailsPanel and getTotalsPanel create the labels and store them in _details
 * and _totals. start, normalUpdate, updateAll, abort and refresh then rewrite those labels from
 * the shared DisplayStep array, so both panel methods must run first, or those calls hit null
 * labels. The constructor picks either the health-check or the diagnostic-data-capture texts, and
 * the synchronized methods share _currentStep and the label arrays.
 */
package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This class is responsible to display to what step is being done to the
 * progress panel in the HealthCheck wizard.  The 3 managed steps are:
 * 		checking system
 * 		capture configuration
 * 		report generation (health check) or zip generation (diagnostic data capture)
 * 
 * It also dynamically updates the elapsed and remaining time for each step
 * and for the total.
 */
public class HCKDisplaySteps {

	/**
	 * Details columns by index: 0 status icon, 1 step description, 2 time, 3 estimate suffix.
	 */
	public final static int DETAILS_NUMBER_OF_COLS = 4;
	public final static int NUMBER_OF_STEPS = 3;
	private boolean _isDiagnosticDataCollect = false;

    /**
     * Column header keys indexed like the columns; only indexes 1 and 2 are read, so the null
     * entries are never looked up.
     */
    private final static String[] DETAIL_TITLE_STRINGS = {null,
    	    "WIZARD_HEALTHCHECK_ANALYSYS_LABEL_DETAILS",
    	    "WIZARD_HEALTHCHECK_ANALYSYS_LABEL_DURATION",
            null};
	
	private static final String[] HEALTHCHECK_DETAIL_STRINGS = 
    	{"WIZARD_HEALTHCHECK_ANALYSYS_SYSTEM_CHECK_TEXT",
    	 "WIZARD_HEALTHCHECK_ANALYSYS_CAPTURING_CONFIG_TEXT",
    	 "WIZARD_HEALTHCHECK_ANALYSYS_GENERATING_REPORT_TEXT"};
	
	private static final String[] DIAGNOSTIC_DATA_CAPTURE_DETAIL_STRINGS = 
			{"WIZARD_HEALTHCHECK_ANALYSYS_SYSTEM_CHECK_TEXT",
			 "WIZARD_DIAGNOSTIC_DATA_CAPTURE_ANALYSYS_CAPTURING_CONFIG_TEXT",
			 "WIZARD_DIAGNOSTIC_DATA_ANALYSYS_GENERATING_ZIP_TEXT"};

    /**
     * Static, so the constructor of the most recently built instance decides which texts every
     * instance and the static getDetails use.
     */
    private static String[] DETAIL_STRINGS =
   		HEALTHCHECK_DETAIL_STRINGS;

	private static final String[] HEALTHCHECK_TOOLTIP_STRINGS = 
    	{"WIZARD_HEALTHCHECK_ANALYSYS_SYSTEM_CHECK_TOOLTIP",
    	 "WIZARD_HEALTHCHECK_ANALYSYS_CAPTURING_CONFIG_TOOLTIP",
    	 "WIZARD_HEALTHCHECK_ANALYSYS_GENERATING_REPORT_TOOLTIP"};  
	
	private final static String[] TOTALS_STRINGS =
		{"WIZARD_HEALTHCHECK_ANALYSYS_LABEL_ELAPSED_TIME_TEXT",
  	     "WIZARD_HEALTHCHECK_ANALYSYS_LABEL_TIME_REMAINING_TEXT"};

    private final static String[] DIAGNOSTIC_DATA_CAPTURE_TOOLTIP_STRINGS =
	    {"WIZARD_HEALTHCHECK_ANALYSYS_SYSTEM_CHECK_TOOLTIP",
    "WIZARD_DIAGNOSTIC_DATA_CAPTURE_ANALYSYS_CAPTURING_CONFIG_TOOLTIP",
    "WIZARD_DIAGNOSTIC_DATA_CAPTURE_ANALYSYS_GENERATING_ZIP_TOOLTIP"};	
	
	
	private static final String BLANK = "     ";
	/**
	 * Labels indexed [step][column], filled by getDetailsPanel.
	 */
	private JLabel [][]_details = null;
	private JLabel [] _totals = null;
	private JNfxResourceManager _rscMgr = null;
	private DisplayStep[] _steps = null;
	/**
	 * Index of the row that normalUpdate treats as active; it only ever moves forward by one.
	 */
	private int _currentStep = 0;
	
	public HCKDisplaySteps(DisplayStep[] steps) {
		_steps = steps;
		_rscMgr = HCKResources.getResources();
		_details = new JLabel[NUMBER_OF_STEPS][DETAILS_NUMBER_OF_COLS];
		_totals = new JLabel[2];
		
		// Any action id other than "spCollect" falls back to the health-check texts and tooltips.
		if(utils.getActionId().equals("spCollect")){
          DETAIL_STRINGS = DIAGNOSTIC_DATA_CAPTURE_DETAIL_STRINGS;
          _isDiagnosticDataCollect = true;
		} else {
          DETAIL_STRINGS = HEALTHCHECK_DETAIL_STRINGS;  
		}
	}

	/** Gets the total amount of time taken for this operation */
	public long getActualDuration() {
		long milli = 0L;
		for(int i = 0; i < _steps.length; i++) {
			milli += _steps[i].getActualDuration();
		}
		return milli;
	}

	/** Gets the estimated total amount of time for this operation */
	public long getEstimatedDuration() {
		// Same per-step sum as getActualDuration, except that an unfinished step counts at least
		// its expected time. For example, a step running 2 minutes with a 5-minute expectation
		// adds 5 minutes, while a finished step adds its measured time.
		long milli = 0L;
		for(int i = 0; i < _steps.length; i++) {
			long temp = _steps[i].getActualDuration();
			if (!_steps[i].hasCompleted() &&
				temp < _steps[i].getTimeToComplete())
			{
				temp = _steps[i].getTimeToComplete();
			}
			milli += temp;
		}
		return milli;
	}

	public JPanel getDetailsPanel() {
		JPanel detailsPanel = new JPanel();
		if (_isDiagnosticDataCollect)
		{
			detailsPanel.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_ANALYSYS_BORDER_TITLE")));
		}
		else 
		{
			detailsPanel.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_BORDER_TITLE")));
		}

		// Header labels go on grid row 0 and the step rows on 1 to 3, so each step row sits below
		// its column title.
		detailsPanel.setLayout(new GridBagLayout());
		
		//Populating Labels on column headers
		for(int col = 1; col < HCKDisplaySteps.DETAILS_NUMBER_OF_COLS - 1; col++){
			//create label
			JLabel lbl = new JLabel();
			lbl.setBackground(detailsPanel.getBackground());
			lbl.setText(_rscMgr.getString(DETAIL_TITLE_STRINGS[col]));
			
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridx = col;
			gbc.insets = new Insets(10, 5, 7, 5);
			//first column - Details, fill hPan space
			if(col == 1){
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.weightx = 1.0d;			
			} else {
				gbc.fill = GridBagConstraints.NONE;
			}
			gbc.weighty = 1.0d;
			
			//place the label here
			detailsPanel.add(lbl, gbc);			
		}
		
		//Populating steps details
		for(int row = 0; row < HCKDisplaySteps.NUMBER_OF_STEPS; row++){
			// Each label's constraints are built fresh; valueInsets is shared by reference with
			// gbc2, so the left and right insets set in the switch still apply when the label is
			// added.
			for(int col = 0; col < HCKDisplaySteps.DETAILS_NUMBER_OF_COLS; col++) {				
				Insets valueInsets = new Insets(5, 5, 5, 5);
				//check if last row
				if (row == HCKDisplaySteps.NUMBER_OF_STEPS - 1){
					// Extra bottom space below the last step row.
					valueInsets.bottom = 20;
				}
				
				GridBagConstraints gbc2 = new GridBagConstraints();
				gbc2.anchor = GridBagConstraints.LINE_START;
				gbc2.gridx = col;
				gbc2.gridy = row+1;
				gbc2.insets = valueInsets;
				gbc2.weighty = 1.0d;
				JLabel lblVal = new JLabel();
				lblVal.setBackground(detailsPanel.getBackground());
				
				switch(col) {
					case 0:
						SVCUtil.setIconLabel(7, lblVal);
						//add left inset
						valueInsets.left = 10;
						gbc2.fill = GridBagConstraints.NONE;
						break;
	
					case 1:
						lblVal.setText(_rscMgr.getString(DETAIL_STRINGS[row]));
		                gbc2.fill = GridBagConstraints.HORIZONTAL;
		                gbc2.weightx = 1.0d;
						break;
	
					case 2:
						lblVal.setText(utils.getTimeAsString(_steps[row].getTimeToComplete()));
		                gbc2.fill = GridBagConstraints.NONE;
						break;
	
					case 3:
						String nfActual = null;
						if (_steps[row].hasCompleted()) {
							nfActual = BLANK;
						} else {
							nfActual = _rscMgr.getString( "WIZARD_HEALTHCHECK_ANALYSYS_LABEL_EST_EXT");
						}
						
						lblVal.setText(nfActual);
						//add right inset
						valueInsets.right = 10;
		                gbc2.fill = GridBagConstraints.NONE;
						break;
				}
				
				//place the label here
				detailsPanel.add(lblVal, gbc2);	
				
				// Stored under the instance lock so the synchronized update methods see the
				// finished labels.
				synchronized(this) {
					_details[row][col] = lblVal;	
				}
			}
			
			//set tooltip, if any
			String strTooltip = null;
            if(!_isDiagnosticDataCollect) 
            {
    			strTooltip = HEALTHCHECK_TOOLTIP_STRINGS[row];
            } 
            else 
            {
    			strTooltip = DIAGNOSTIC_DATA_CAPTURE_TOOLTIP_STRINGS[row];            	    
            }
        
    		if (strTooltip != null) {
    			// The tooltip goes on the description label of the row.
    			_details[row][1].setToolTipText(
    				_rscMgr.getString(strTooltip));
    		}
		}
		
		return detailsPanel;
	}
	
	/**
	 * Resolves the current description keys to display text without needing an instance or its
	 * panels.
	 */
	public static String [] getDetails() {
		JNfxResourceManager rscMgr = HCKResources.getResources();
		String [] retVal = new String[DETAIL_STRINGS.length];
		for(int i = 0; i < retVal.length; i++) {
			retVal[i] = rscMgr.getString(DETAIL_STRINGS[i]);
		}
		return retVal;
	}

	public JPanel getTotalsPanel() {
		JPanel totalsPanel = new JPanel();
		totalsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		totalsPanel.setLayout(new GridBagLayout());
		
		//Labels
		JLabel lblTitle = new JLabel();
		lblTitle.setText(_rscMgr.getString(TOTALS_STRINGS[0]));
		GridBagConstraints gbcLblTitle = new GridBagConstraints();
		gbcLblTitle.anchor = GridBagConstraints.LINE_START;
		gbcLblTitle.gridx = 0;
		gbcLblTitle.gridy = 0;
		gbcLblTitle.insets = new Insets(10, 10, 2, 5);
		gbcLblTitle.fill = GridBagConstraints.HORIZONTAL;
		gbcLblTitle.weightx = 1.0d;
		gbcLblTitle.weighty = 1.0d;
		totalsPanel.add(lblTitle, gbcLblTitle);
		
		JLabel lblRemaining = new JLabel();
		lblRemaining.setText(_rscMgr.getString(TOTALS_STRINGS[1]));
		GridBagConstraints gbcLblRemaining = new GridBagConstraints();
		gbcLblRemaining.anchor = GridBagConstraints.LINE_START;
		gbcLblRemaining.gridx = 0;
		gbcLblRemaining.gridy = 1;
		gbcLblRemaining.insets = new Insets(2, 10, 10, 5);
		gbcLblRemaining.fill = GridBagConstraints.HORIZONTAL;
		gbcLblRemaining.weightx = 1.0d;
		gbcLblRemaining.weighty = 1.0d;
		totalsPanel.add(lblRemaining, gbcLblRemaining);
		
		//Values
		JLabel lblTitleVal = new JLabel();
		// Initial texts shown until the first refresh overwrites them.
		lblTitleVal.setText("00:00:00"); 
		GridBagConstraints gbcLblTitleVal= new GridBagConstraints();
		gbcLblTitleVal.anchor = GridBagConstraints.LINE_START;
		gbcLblTitleVal.gridx = 1;
		gbcLblTitleVal.gridy = 0;
		gbcLblTitleVal.insets = new Insets(10, 5, 2, 10);
		gbcLblTitleVal.fill = GridBagConstraints.NONE;
		gbcLblTitleVal.weighty = 1.0d;
		totalsPanel.add(lblTitleVal, gbcLblTitleVal);
		// Index 0 holds the elapsed value, index 1 the remaining value; refresh writes both.
		_totals[0] = lblTitleVal;
		
		JLabel lblRemainingVal = new JLabel();
		lblRemainingVal.setText("00:15:00"); 
		GridBagConstraints gbcLblRemainingVal = new GridBagConstraints();
		gbcLblRemainingVal.anchor = GridBagConstraints.LINE_START;
		gbcLblRemainingVal.gridx = 1;
		gbcLblRemainingVal.gridy = 1;
		gbcLblRemainingVal.insets = new Insets(2, 5, 10, 10);
		gbcLblRemainingVal.fill = GridBagConstraints.NONE;
		gbcLblRemainingVal.weighty = 1.0d;
		totalsPanel.add(lblRemainingVal, gbcLblRemainingVal);
		_totals[1] = lblRemainingVal;
		
		return totalsPanel;
	}

	

	/**
	 * Only unfinished steps are touched. DisplayStep.abort turns a step that never ran into
	 * STEP_ERROR and a running one into STEP_ABORT. For a step that was never started, the start
	 * time is null, so its shown duration is 0.
	 */
	public synchronized void abort()
	{
		// abort all steps
		for(int i = 0; i < NUMBER_OF_STEPS && i < _steps.length; i++) {
			// Steps already finished keep their icon and measured time.
			if (!_steps[i].hasCompleted())
			{
				_steps[i].abort();
				JLabel lblVal = _details[i][0];
				_steps[i].getIcon(lblVal);
				_details[i][2].setText(utils.getTimeAsString(_steps[i].getActualDuration()));
				_details[i][3].setText(BLANK);
			}
		}
		refresh();
	}

	/**
	 * Returns the text to display for the next step
	 */
	public synchronized String normalUpdate(int stepNumber) {
		String retVal = "";
		// When the index is out of range, the totals are still refreshed and an empty text is
		// returned.
		if ((_currentStep < 0) ||
			   _currentStep >= NUMBER_OF_STEPS ||
			   _currentStep >= _steps.length) {
				   refresh();
				   return retVal;
			   }

		JLabel lblVal = _details[_currentStep][2];
		// A different step number means the active step has ended. Its row is finalised and the
		// index moves to the next row, which is one step even if stepNumber is further ahead. The
		// step's status itself is not changed here, so callers set it on the DisplayStep
		// beforehand.
		if (_currentStep != stepNumber) {
			// Previous step completion
			lblVal = _details[_currentStep][0];
			_steps[_currentStep].getIcon(lblVal);
			_details[_currentStep][2].setText(utils.getTimeAsString(_steps[_currentStep].getActualDuration()));
			_details[_currentStep][3].setText(BLANK);

			// Initialize next step
			_currentStep++;
			if (_currentStep >= NUMBER_OF_STEPS ||
				_currentStep >= _steps.length) 
			{
				// Past the last row nothing is active, and later calls take the early return
				// above.
				retVal = ""; // no step to do
			} else {
				lblVal = _details[_currentStep][0];
				_steps[_currentStep].getIcon(lblVal);
				// The returned text is the next step's description as shown in its row.
				retVal = _details[_currentStep][1].getText();
			}
		} else {
			//show progress
			lblVal.setText(utils.getTimeAsString(_steps[_currentStep].getTimeToComplete()));
			retVal = _details[_currentStep][1].getText();
		}
		
		refresh();
		return retVal;
	}

	public synchronized void refresh() {
		//Update Total Labels w/ new values
		long milli = (long) Math.floor(getActualDuration()/1000);
		String str = utils.getTimeAsString(milli * 1000);
		_totals[0].setText(str);
		str = utils.getTimeAsString(getEstimatedDuration() - milli * 1000);
		_totals[1].setText(str);
	}
	
	
	public synchronized void start() {
		// Resets the run: DisplayStep.setCompleted(STEP_NOT_RUN) clears each step's start time
		// when its status changes. Only the first step is then started; later steps are started by
		// the caller.
		_currentStep = 0;
		// Initial setting up of steps;
		for(int i = 0; i < NUMBER_OF_STEPS && i < _steps.length; i++) {
			DisplayStep step = _steps[i];
			step.setCompleted(DisplayStep.STEP_NOT_RUN);
			if (i == 0) {
				step.start();
			}
			// The raw estimate string is shown as given, not reformatted through
			// utils.getTimeAsString.
			_details[i][2].setText(step.getInitialTimeEstimate());
			step.getIcon(_details[i][0]);
			_details[i][3].setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_LABEL_EST_EXT"));
		}
	}
	
	
	public synchronized void updateAll() {
		// display status of all steps
		for(int i = 0; i < NUMBER_OF_STEPS && i < _steps.length; i++) {
			DisplayStep step = _steps[i];
			step.getIcon(_details[i][0]);
			
			JLabel lblVal = _details[i][2];
			// A finished step shows its measured duration and hides the estimate suffix. A running
			// or pending step shows its expected time and keeps the suffix.
			if (step.hasCompleted())
			{
				lblVal.setText(utils.getTimeAsString(step.getActualDuration()));
				_details[i][3].setText(BLANK);
			} else {
				lblVal.setText(utils.getTimeAsString(step.getTimeToComplete()));
			}
		}
	}
}
