package com.emc.navisphere.gui.plugins.siw.HealthCheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/** This is the dialog that displays rule name, pass/fail, and details
 * information when a user clicks on the "info" button.
 * 
 */
public class HealthCheckDialog extends JNfxDialog{

	private static final long serialVersionUID = -6340103763250472577L;

	/** Defines how many milliseconds to wait before the refresh timer fires
	 * This is the frequency to check with the Rule Manager to see if the Rule Manager has
	 *  the results ready for the rules or not. 
	 */
	private static final int DELAY = 1000;
	
	/** Once rules are being run, the task using the swing timer which gets the results
	 *  from the rule manager is called every second and this tasks adds to results
	 *  a time interval by the no of times the timer fires (DELAY*UPDATE_RESULTS_FREQUENCY). 
	 *  The actual results are obtained by the rule manager once in 5(UPDATE_RESULTS_FREQUENCY) ticks.
	 */
	private static final int UPDATE_RESULTS_FREQUENCY = 5;

	/** defines the int value for status of a rule is success
	 */
	private static final int STATUS_SUCCESS = 2;
	
	/** defines the int value for status of a rule is warning
	 */
	private static final int STATUS_WARNING = 4;
	
	/** defines the int value for status of a rule is fail
	 */
	private static final int STATUS_FAILED = 3;
	
	/** defines the int value for status of a rule is running
	 */
	private static final int STATUS_RUNNING = 1;
	
	/** defines the int value for status of a rule when it is not yet determined
	 */
	private static final int STATUS_INVALID = -1;

	/** defines the int value for sstatus of a rule when it has not yet been run. 
	 */
	private static final int STATUS_NOT_RUN = 0;
	
	/** defines the int value for status of a rule when it is not applicable. 
	 */
	private static final int STATUS_NA = 5;
	
	/** defines the int value for status of a rule when it is unknown.
	 */
	private static final int STATUS_UNKNOWN = 6;

	/** maximum value of the progress bar
	 */
	private static final int PROGBAR_MAX_VALUE = 1000;
	
	/** number of milliseconds in a second
	 */
	private static final int MILLISECONDS_IN_SECOND = 1000;

	/** defines column index for rule labels column
	 */
	private static final int LABEL_STATUS_COL = 0;

	/** defines column index for icon status column
	 */
	private static final int ICON_STATUS_COL = 1;

	/** defines column index for the rerun button column
	 */
	private static final int BUTTON_FIX_COL = 2;

	/** height of a rule row, used to scroll to a failed rule
	 */
	private static final int ROW_HEIGHT = 24;
	
	/** expected run time of all rules in seconds, used by the progress bar
	 */
	private static final double EXPECTED_TIME = 60.0;

	/** Defines a double precision value for the JSplit pane that separates
	 * the top and bottom components.  The top component is allocated 75%
	 * of the space, and the bottom component 25%.
	 */
	private static final double DIVIDER_LOCATION = 0.75;

	/** Defines a double precision value for the JSplit pane that divides the vertical
	 * space between the top and bottom components.  By default each JScrollPane
	 * is allocated 50% of the space, and if the JSplitPane changes size
	 * they keep the same percentages.
	 */
	private static final double RESIZE_WEIGHT = 0.5;
	
	/** defines default font of rule string and icon
	 */
	private Font _currentFont = this.getFont();
	
	/** bold font for headings and the highlighted rule
	 */
	private Font _headingFont =
	      new Font( _currentFont.getFontName(), Font.BOLD, _currentFont.getSize());
	
	/** resource manager class variable 
	 */
	private JNfxResourceManager _rscMgr = null;

	/** timer object
	 */
	private Timer _myRefreshTimer;
	
	/** Splits the rules pane on top from the details pane at the bottom.
	 */
	private JSplitPane _splitPane;

	/** Top panel on the screen holds the scroller within a scroller 
	 *  where we actually see the status of the rules.
	 */
	private MyScrollPane _rulesScrollPane = null;

	/** bottom panel on the screen holds the title, legend within a scroller 
	 *  where we actually see the rules details. 
	 */
	private JScrollPane _infoScrollPane = null;
	
	/** panel to contain the rules details
	 */
	private JPanel _rulesPanel = null;
	
	/** panel to hold the rerun button
	 */
	private JPanel _rulesRerunPane = null;
	 
	/** panel to hold the rules scroll pane and the rerun pane
	 */
	private JPanel _rulesAndRunPane = null;
	
	/** progress panel where the timer can be seen which indicates progress
	 * periodically.
	 */
	private ProgressPanel _progressPanel = null;
	
	/** buttons which are used to display the details for respective rules
	 */
	private JButton[] _infoButtonArray;
	
	/** Details button which is currently selected
	 */
	private JButton _detailsButton = null;

	/** Re-run button
	 */
	private JButton _rerunButton = null;
    
	/** Label containing the name of the rule identifier
	 */
	private JLabel _ruleLabelArray[];

	/** array of all the rules
	 */
	private String[] _rulesIds = null;

	/** array of all the rule results
	 */
	private int _rulesResults[] = null;
	
	/** array of all the rules icons
	 */
	private int _iconStatus[] = null;
	
	/** instance from the RuleMgrFactory which invokes the singleton methods
	 */
	private IRuleMgr _ruleMgr = null;

	/** current scope object
	 */
	private IFxScope _scope = null;
	
	/** object of inner class Rule Button Listener
	 */
	private final InfoButtonListener _ruleInfoButtonListener 
		= new InfoButtonListener();

	/** object of inner class Rerun Button Listener
	 */
	private final RerunButtonListener _rerunButtonListener
	= new RerunButtonListener();
	
	/** used when a rule job is running, so buttons perpetually don't get hit 
	 */
	private boolean _bIgnoreInfoButtons = true;

	/** rules array size
	 */
	private int _iNumRules = 0;
	
	/** grid bag constraints
	 */
	private GridBagConstraints gbcRules = new GridBagConstraints();
	
	/** Icon for "rule running"
	 */
	private ImageIcon _runningIcon = null;
	
	/** Icon for "rule success"
	 */
	private ImageIcon _successIcon = null;
	
	/** Icon for "rule warning"
	 */
	private ImageIcon _warningIcon = null;

	/** Icon for "rule error"
	 */
	private ImageIcon _errorIcon = null;
	
	/** Icon for "no icon"
	 */
	private ImageIcon _noIcon = null;

	/** Icon for "unauthorized icon"
	 */
	private ImageIcon _unauthorizedIcon = null;
	
	/** Icon for "unknownIcon"
	 */
	private ImageIcon _unknownIcon = null;

	/** Icon for "unavailable Icon"
	 */
	private ImageIcon _unavailableIcon = null;

	/** String that will be displayed in the info area
	 */
	private String _textForInformation = new String( "" );
	
	/** JtextPane object which will displayed in JScrollPane
	 */
	private JEditorPane _infoDetails = null;
	
	/** To indicate whether rules are running or not
	 */
	private boolean _bRulesRunning = false;
	
	/** Boolean flag to indicate whether we should present the end-of-run
	 * message now or later.
	 */
	private boolean _bNoMoreWelcomes = false;
	
	/** Boolean flag used by initInfoPanel to know whether to configure
	 * the info area panel now, or later.
	 */
	private boolean _bInfoInitialized = false;
	
	/** set to true if initRulesPanel has been called once.
	 */
	private boolean _bPanelInitComplete = false;
	
	/** grid bag layout object
	 */
	private GridBagLayout _gBL = new GridBagLayout();
	
	/** rule name label
	 */
	private JLabel _ruleNameLabel = null;
	
	/** details label
	 */
	private JLabel _detailsLabel = null;
	
	/** used to put a blank label at the bottom of the details panel - 
	 * HEADER 
	 */
	private JLabel _emptyHeaderName = new JLabel(); 
	
	/** used to put a blank label at the bottom of the details panel - 
	 * HEADER 
	 */
	private JLabel _emptyHeaderDetails = new JLabel();
	
	/*
	 * Used to put a blank label at the bottom of the details panel
	 */
	private JLabel _emptyName = new JLabel();

	/** used to put a blank label at the bottom of the details panel
	 */
	private JLabel _emptyDetails = new JLabel();
	
	/** set to true if updateDisplay has been called once.
	 */
	private boolean _bInit = false;
	
	/** number of times the ActionListener refresh timer runs
	 */
	private int _timeoutCounter = 0;
	
	/** logger object 
	 */
	static private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(HealthCheckDialog.class.getName());

	private String _sysName = "";
	
	private String strTitle = "";
	
	private INaviObject _objSubsys = null;
   
	/* names of the systems that have an open health check dialog */
	private static ArrayList<String> _hcDialogList = new ArrayList<String>();
	
	/** Task that runs via a swing timer.  Every UPDATE_RESULTS_FREQUENCY ticks it
	 *   fetches the rule results, otherwise it only updates the progress panel.
	 */
	private ActionListener _timeoutRefreshTask = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent anEvent) {
			try {
				// The timer does not repeat, so every tick has to re-arm it. With DELAY 1000 and
				// UPDATE_RESULTS_FREQUENCY 5, four ticks out of five only advance the progress
				// panel, and results are fetched on every fifth tick, about every 5 seconds.
				if( (++_timeoutCounter % UPDATE_RESULTS_FREQUENCY) != 0 ) {
					// dispose() clears progressScreen once a run has finished, so a later tick
					// skips the progress update.
					if( _progressPanel != null && _progressPanel.progressScreen != null ) {
						_progressPanel.update();
					}
					_fireRefreshTimer();
					return;
				}
			} catch( Exception e ) {
				JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "HealthCheckDialog::_timeoutRefreshTask");
			}

			// Request the rule results in the background:
			new FxCoreSwingWorker() {

				@SuppressWarnings("synthetic-access")
				public Object doInBackground() {
					// This runs off the event thread; done() reads the array afterwards on the
					// event thread.
					_rulesResults = _ruleMgr.getRunResults(); 
					return null;
				}

				@SuppressWarnings("synthetic-access")
				public void done() {
					try {
						int iIndexStoppingRule = -1;
						_bRulesRunning = false;

						//
						// Here's the support for "SOE":
						//  The first failure with stopOnError stops the testing for all the rest.
						//  Disable all rules after that, display the remaining status of the rules,
						//  and actually enable rerun and close buttons.
						//

						iIndexStoppingRule = _isAnyStopOnError();
						// A failed stop-on-error rule ends the polling, because this branch
						// returns without re-arming the timer. The finally block below still runs,
						// so the icons are refreshed on this path too.
						if (iIndexStoppingRule != -1) {
							// Meaning that a 'stop on error' rule has failed, just halt work
							_adjustForSOEfailure();
							_setIgnoreInfoButtons(false);

							// Write the message as the header:
							String strHeader = _rscMgr.getString("INSTALL_RULES_CHECK_HALTED");
							_setTextForHeading(strHeader);
							
							// Write the message into the info box given via info button:
							String strHaltMessage = _buildTheHaltMessage(iIndexStoppingRule);
							// Swap the progress screen for the details pane. This must come before
							// dispose(), which clears progressScreen.
							_infoScrollPane.getViewport().remove(_progressPanel.progressScreen);
							_infoScrollPane.getViewport().add(_infoDetails);
							_progressPanel.dispose();
							_setTextForInformation(strHaltMessage);
							_setButtonsEnabled(true);
							setWaitCursor(false);
							return;
						}

						//
						// Now, basic scenario. Currently polling the completion status from the test engine:
						//  no rules running, and all results status filled in. Error and warnings are enabled
						//  and rerun and close buttons.
						//

						_bRulesRunning = _isAnyRuleRunning();
						_progressPanel.update();
						// Keep polling while any rule reports running, or reports a status not
						// listed in _isAnyRuleRunning.
						if( _bRulesRunning == true ) {
							_fireRefreshTimer();
							return;
						}

						// Wait until every rule icon shows a final status.
						if( _isIconStatusFinal() == false ) {
							_fireRefreshTimer();
							return;
						}
						_logger.warning("End run rule");
						// The first completion of a run writes the summary; any later completion
						// in the same run only appends the done text. updateDisplay resets the
						// flag for each run.
						if( _bNoMoreWelcomes == false ) {
							_bNoMoreWelcomes = true;
							String strHeader = _rscMgr.getString("INSTALL_RULES_CHECK_COMPLETE");

							_setTextForHeading(strHeader);
							String strWelcome = _buildWelcomeMessage();
							_setTextForInformation(strWelcome);
						} else {
							_addTextForInformation(_rscMgr.getString("INSTALL_RULES_CHECK_DONE"));
						}
						_infoScrollPane.getViewport().remove(_progressPanel.progressScreen);
						_infoScrollPane.getViewport().add(_infoDetails);
						_progressPanel.dispose();
						_setIgnoreInfoButtons(false);
						_setButtonsEnabled(true);

						// Scroll the rules pane to the first failed rule, taking rows as
						// ROW_HEIGHT pixels high. Rule index 3 scrolls to 72.
						for (int iFailedRule = 0 ; iFailedRule < _iNumRules ; iFailedRule++) {
							if (_rulesResults[iFailedRule] == HealthCheckDialog.STATUS_FAILED) {
								_rulesScrollPane.getVerticalScrollBar().setValue(iFailedRule * ROW_HEIGHT);
								break;
							}
						}
						setWaitCursor(false);
					} catch( Exception e ) {
						JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "HealthCheckDialog::_timeoutRefreshTask");
						return;
					} finally {
						// This runs even after the early returns above, so the icons always show
						// the latest fetched results.
						_doRulesDataUpdate();
					}
				}
			}.execute();
		}
	};
	
	///////////////////////////////////////////////////////////////////////////
	// Static methods / creation / destruction
	///////////////////////////////////////////////////////////////////////////
	public static boolean isAlreadyOpened( INaviObject obj ) {
		String sysName="";
		try{
		sysName = obj.getPropertyByName("Name").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception occurred: " + e, "HealthCheckDialog::isAlreadyOpened");

		}
		// Dialogs register their system name in jbInit and remove it in onCancel and onClose.
		if( _hcDialogList.contains(sysName) ) {
			return true;
		}
		
		return false;		
	}
	
	/** Creates the dialog for the given storage system.
	 */
	public HealthCheckDialog(INaviObject objSubsys) {
		_objSubsys = objSubsys; 
		jbInit();
	}
	/** init method to set values for titles and other values 
	 * to the corresponding variables
	 */
	protected void jbInit() {
		try{
			_rscMgr = new JNfxResourceManager("InstallRulesRsc");
			
			// current scope, later handed to the rule manager
		    _scope = ScopeUtility.getCurrentScope();

		    // One timer is reused for every tick. _fireRefreshTimer makes it one-shot and restarts
		    // it, so polling stops as soon as a tick does not re-arm it.
		    _myRefreshTimer = new Timer( DELAY, _timeoutRefreshTask );
		    
			// The details pane renders the resource strings as HTML.
			_infoDetails = new JEditorPane("text/html","");
			_infoDetails.setEditable(false);
			_infoDetails.setOpaque(false);

			this.setLayout( new BorderLayout() );
			
			_rulesScrollPane = new MyScrollPane();
			_rulesScrollPane.getViewport().setBackground(Color.white);
			_rulesScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			_rulesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			
			_infoScrollPane = new JScrollPane();
			_setTextForHeading( _rscMgr.getString("DETAIL_BORDER_TITLE"));
			_infoScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			
			_rulesScrollPane.setMinimumSize(new Dimension(400, 100));
			_infoScrollPane.setMinimumSize(new Dimension(400, 100));
			
			_rulesPanel = new JPanel();
			
			_infoScrollPane.getViewport().add( _infoDetails );
			JPanel aPanel = new JPanel();
			aPanel.setBorder(BorderFactory.createLineBorder(Color.GRAY));

			aPanel.add( _rulesPanel, BorderLayout.NORTH );
			_rulesScrollPane.getViewport().add( aPanel );
			
			_rulesRerunPane = new JPanel(new GridBagLayout());
			_rulesRerunPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));

			_rulesAndRunPane = new JPanel();
			_rulesAndRunPane.setLayout( new BorderLayout() );
			_rulesAndRunPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));

			_rulesAndRunPane.add(_rulesScrollPane, BorderLayout.CENTER);
			_rulesAndRunPane.add(_rulesRerunPane, BorderLayout.SOUTH);

			/* splitter pane */
			_splitPane = new JSplitPane( JSplitPane.VERTICAL_SPLIT, _rulesAndRunPane, _infoScrollPane );

			// Initially allocate DIVIDER_LOCATION of the space to the top component
			// and the rest to the bottom component.
			_splitPane.setDividerLocation( DIVIDER_LOCATION );

		     // Top and bottom components should get extra space in the ratio RESIZE_WEIGHT.
		  	_splitPane.setResizeWeight( RESIZE_WEIGHT );

			this.add( _splitPane, BorderLayout.CENTER );
			
			// If this lookup throws, the catch below skips the registration, the title and the
			// buttons.
			_sysName = _objSubsys.getPropertyByName("Name").getValue().getAsString();
			// The list keeps duplicates, and onCancel/onClose remove one occurrence each, so each
			// open dialog accounts for exactly one entry.
			_hcDialogList.add(_sysName);
			
			String sDlgTitle = _rscMgr.getString( "HEALTH_CHECK_TITLE" );
			// The title resource takes the system name as argument {0}.
			strTitle = new MessageFormat( sDlgTitle ).format( new Object[] {_sysName} );
			setTitleOfDialog(null);

			showButtons(2);

		} catch( Exception e ) {
			JNfxLog.ERROR("Exception occurred: " + e, "HealthCheckDialog.jbInit()");
		}
	}

	/** Builds the column header row of the rules pane.
	 */
	private void _setColumnHeader() {
		// First build up some basic components...
		JPanel header = new JPanel();
		header.setLayout( new GridBagLayout() );
		_ruleNameLabel = new JLabel( _rscMgr.getString( "INSTALL_RULES_RULE_COL_HEADING" ), JLabel.RIGHT );
		_detailsLabel = new JLabel( _rscMgr.getString( "INSTALL_RULES_DETAILS_COL_HEADING" ), JLabel.CENTER );
		_ruleNameLabel.setFont( _headingFont );
		_detailsLabel.setFont( _headingFont );
		
		
		// ...then add them to the header row. This row will be eventually added to
		// the top of the scroll pane and won't be affected if the info pane changes.
		_setRow( header, 0, _ruleNameLabel, _detailsLabel );

		// Finally, add an empty row whose widths keep the header aligned with
		// the rules rows.
		_setRow( header, 1, _emptyHeaderName, _emptyHeaderDetails );
		// The header lives in the column header viewport, a separate container from _rulesPanel.
		// Its columns line up with the rule rows only through the empty labels, whose widths
		// _buildAndAddObjectsToPanel copies from the widest cells.
		_rulesScrollPane.setColumnHeaderView( header );
	}
	
	/** sets the empty row
	 */
	private void _setRulesEmptyRow() {
		_setRow( _rulesPanel, _iNumRules, _emptyName, _emptyDetails );
	}

	/** Given a panel and two components, and construct
	 * a horizontal line out of the two.  Use padding between the two
	 * to look good.
	 * @param pane JPanel object
	 * @param whichRow int value
	 * @param name JComponent object
	 * @param details JComponent object
	 */
	private void _setRow( JPanel pane, int whichRow, JComponent name, JComponent details ) {
		// A new constraints object is made on each call; GridBagLayout copies the constraints when
		// a component is added.
		GridBagConstraints gbcHeader = new GridBagConstraints();
		gbcHeader.insets = new Insets( 0, 0, 0, 5 );
		gbcHeader.anchor = GridBagConstraints.EAST;
		gbcHeader.gridx = LABEL_STATUS_COL;
		gbcHeader.gridy = whichRow;
		pane.add( name, gbcHeader );
		gbcHeader.insets = new Insets( 0, 0, 0, 5 );
		gbcHeader.anchor = GridBagConstraints.CENTER;
		gbcHeader.gridx = ICON_STATUS_COL;
		gbcHeader.gridy = whichRow;
		pane.add( details, gbcHeader );
	}
	
	/** In the off chance that we're asked to display empty results, show one
	 * graceful message to the user.
	 * No rules found!
	 */
	private void _showNoRulesMessage() {
		String strMessage = _rscMgr.getString("HEALTH_CHECK_NO_RULES_MESSAGE");
		String strServiceProvider = RegCustomdata.getInstance().getServiceProviderName();
		JNfxMessageBox.showErrorMessage(MessageFormat.format(strMessage, strServiceProvider), 
				_rscMgr.getString("HEALTH_CHECK_NO_RULES_TITLE"));
		return;
	}
	
	/** Loads the rules on the first call, then (re)builds the rules panel
	 * and starts running the rules.
	 */
	public void updateDisplay() {
		// The first call only starts a background load of the rules and returns. Its done() sets
		// _bInit and calls this method again on the event thread, and that second call builds the
		// panel and starts the run.
		if( _bInit == false ) { // Gracefully create the list of strings from the rule manager
			FxCoreSwingWorker workerInit = new FxCoreSwingWorker() {

				@SuppressWarnings("synthetic-access")
				public Object doInBackground() {
					try {
						_workerInitRules();
					} catch( Exception e ) {
						JNfxLog.ERROR("Exception in FxCoreSwigWorker: " + e, "HealthCheckDialog::updateDisplay");
					}
					return null;
				}

				@SuppressWarnings("synthetic-access")
				public void done() {
					_bInit = true;
					updateDisplay();
				}
				
			};
			workerInit.execute();
			return;
		}
		
		_logger.warning("Displaying HealthCheckDialog");
		// This must run before _resetPanelObjects, which discards the _ruleLabelArray that
		// _resetRow indexes to un-bold the highlighted row.
		_resetRow();

		try{
		// The first build loads the icons and the column header. Later calls (rerun) clear the old
		// rows and rebuild them from a freshly loaded rule list.
		if( _bPanelInitComplete ) {
			_enableInfoButtons();
			_initIconStatus();
			_resetPanelObjects();
			_updatePanel();
		} else {
			_initRulesPanel();
			_bPanelInitComplete = true;
		}
		_bNoMoreWelcomes = false;
		_setTextForHeading( _rscMgr.getString("DETAIL_BORDER_TITLE") );
		// With no rules there is nothing to poll. The timer is not started, rerun stays disabled
		// and an error box is shown.
		if( _rulesIds == null || _rulesIds.length <= 0 ) {
			_setTextForHeading( _rscMgr.getString("INSTALL_RULES_CHECK_HALTED") );
			_setTextForInformation( _buildWelcomeMessage() );
			_infoDetails.setText( _textForInformation );
			_infoDetails.setCaretPosition(0);
			setWaitCursor(false);
			_setButtonsEnabled( true );
			_rerunButton.setEnabled( false );
			_showNoRulesMessage();
		} else {
			_logger.warning("Begin to run rules");
			// The rules run in a background worker, and the timer polls their results.
			_runRules();
			_fireRefreshTimer();
		}
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception occurred: " + e, "HealthCheckDialog::updateDisplay");
		}
	}
	
	/** timer is started
	 */
	private void _fireRefreshTimer() {
		// One-shot: each tick decides whether to re-arm, so the chain stops when a run ends or
		// halts.
		_myRefreshTimer.setRepeats( false );
		_myRefreshTimer.start();
	}
	
	/** sets the button are enabled
	 * @param isEnabled boolean value
	 */
	private void _setButtonsEnabled( boolean isEnabled ) {
		if( _rerunButton != null )
			_rerunButton.setEnabled( isEnabled );
	}

	
	/** Build the text which will be displayed after the rule check run has completed:
	 * the number of failed rules, else the number of rules with warnings, else that
	 * all rules passed.
	 * @return String
	 */
	private String _buildWelcomeMessage() {
		String strWelcome = null;
		String strBottomLine = null;
		String strTotalFailureMessage = null;
		String strTotalWarningMessage = null;
		String strFixups = null;
		String strSuccintMessage = null;
		String strDetailsAbove = null;
		int nRules = 0;
		int nFailedRules = 0;
		int nWarningRules = 0;
		
		nFailedRules = _howManyRulesHaveStatus( STATUS_FAILED );
		nWarningRules = _howManyRulesHaveStatus( STATUS_WARNING );
		
		strTotalFailureMessage = _rscMgr.getString("INSTALL_RULES_FAIL_WARNING");
		MessageFormat strFormatter = new MessageFormat( strTotalFailureMessage );		
		
		// With no rules the no-rules text is returned, and the file-degraded prefix is not added.
		if( _iNumRules==0 ) {
			strSuccintMessage 	= _rscMgr.getString("HEALTH_CHECK_INFO_NO_RULES_RUN");
		} else {
			// Construct the second line of the display message
			if( nFailedRules > 0 ) {
				String numOfFailures					= _rscMgr.getString("HEALTH_CHECK_ERROR_FOUND");
				String uhOh								= String.valueOf(nFailedRules);
				String goHereForErrorDetail 		= _rscMgr.getString("HEALTH_CHECK_RULES_INFO_CLICK_ERROR");
				String infoShownInGrayedArea	= _rscMgr.getString("HEALTH_CHECK_RULES_INFO_SHOWN_HERE");
				
				// The arguments are {0} the label, {1} the count, {2} the can-continue text (empty
				// for failures), {3} where to click and {4} where the details appear.
				strSuccintMessage 		 		= strFormatter.format(new Object[]{numOfFailures, uhOh, "", goHereForErrorDetail, infoShownInGrayedArea});
			} 
			else if( nWarningRules > 0 ) {
				String numOfWarnings					= _rscMgr.getString("INSTALL_RULES_INFO_WARNINGS_FOUND");
				String uhOh								= String.valueOf(nWarningRules);
				String canContinue					= _rscMgr.getString("INSTALL_RULES_INFO_CAN_CONTINUE");
				String goHereForWarningDetail	= _rscMgr.getString("INSTALL_RULES_INFO_CLICK_WARNING");
				String infoShownInGrayedArea	= _rscMgr.getString("INSTALL_RULES_INFO_SHOWN_HERE");
				
				strSuccintMessage	 				= strFormatter.format(new Object[]{numOfWarnings, uhOh, canContinue, goHereForWarningDetail, infoShownInGrayedArea});
			} 
			else {
				strSuccintMessage 				= _rscMgr.getString("HEALTH_CHECK_RULES_INFO_ALL_PASSED");
			}	
			if (_scope instanceof MergedScope) {
				MergedScope mergedScope = (MergedScope) _scope;

				// Prefix a warning when a unified or file-only system is degraded
				// and its file side is not logged in or not managed.
				IMergedScopeSystemConnection.SystemType systemType = mergedScope
						.getSystemType();

				// The file-degraded text is prefixed only for unified or file-only systems that
				// are degraded and whose file side is not logged in or not managed.
				if ((systemType == IMergedScopeSystemConnection.SystemType.UNIFIED || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY)
						&& mergedScope.isDegraded()) {
					if (!mergedScope
							.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
							|| !mergedScope
									.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE)) {
						String fileDegradedMessage = "";

						fileDegradedMessage = _rscMgr
								.getString("HEALTH_CHECK_FILE_DEGRADED");
						strSuccintMessage = fileDegradedMessage
								+ strSuccintMessage;
					}
				}
			} 			
		}
		return strSuccintMessage;
	}
	
	/** In the case of a 'stop on error' halt condition, message that the 
	 *  test has stopped on the indicated rule.
	 * @param iIndexStoppingRule int value
	 * @return String
	 */
	private String _buildTheHaltMessage(int iIndexStoppingRule) {
		String strHaltMessage = null;
		String strShownHereWarning = null;
		String strClickErrorDetail = null;
		String strMustPassRule = null;
		String strRuleTitle = null;
		
		strClickErrorDetail = _rscMgr.getString("HEALTH_CHECK_RULES_INFO_CLICK_ERROR");
		strShownHereWarning = _rscMgr.getString("HEALTH_CHECK_RULES_INFO_SHOWN_HERE");
		strMustPassRule = _rscMgr.getString("HEALTH_CHECK_RULES_HALT_INFO");
		// The title is looked up by the rule's position, not by its id.
		strRuleTitle = _getRuleTitle(iIndexStoppingRule);		
		
		String ruleFormatErrorFound = _rscMgr.getString("HEALTH_CHECK_RULES_HALT_FMT");
		MessageFormat strFormatter = new MessageFormat( ruleFormatErrorFound );
		strHaltMessage = strFormatter.format(new Object[]{strRuleTitle, strMustPassRule, strClickErrorDetail, strShownHereWarning});
					
		return strHaltMessage;
	}
	
	/** Get the list of rules to display from the rules engine, and have it
	 * granulefy the list down to the applicable components for this
	 * platform/configuration. This object will be called once to build out the
	 * display of how rules results initially as not-yet-run.
	 */
	private void _workerInitRules() {		
		_ruleMgr = RuleMgrFactory.CreateHealthCheckRuleMgr(_objSubsys);
		_ruleMgr.getRuleHelper().setScope( _scope );
		// This is called from a worker thread in updateDisplay. A null rule list leaves _iNumRules
		// at 0.
		_rulesIds = _ruleMgr.getLatestRules("healthCheck","all");
		_iNumRules = ((_rulesIds != null) ? _rulesIds.length : 0);
	}

	/** Support initiation of the render values, regular size of text and icons,
	 * bold size of fonts, the column header, add the
	 * rule console panel.
	 */
	private void _initRulesPanel() {
		_rulesPanel.setLayout( _gBL );
	    _runningIcon		= _rscMgr.getIcon("INSTALL_RULES_RUNNING_ICON");
		_successIcon		= _rscMgr.getIcon("INSTALL_RULES_SUCCESS_ICON");
		_warningIcon		= _rscMgr.getIcon("INSTALL_RULES_WARNING_ICON");
		_errorIcon			= _rscMgr.getIcon("INSTALL_RULES_ERROR_ICON");		
		_noIcon				= _rscMgr.getIcon("INSTALL_RULES_NO_ICON");
		_unauthorizedIcon = _rscMgr.getIcon("INSTALL_RULES_UNAUTHORIZED_ICON");
		_unknownIcon 	= _rscMgr.getIcon("INSTALL_RULES_UNKNOWN");
		_unavailableIcon = _rscMgr.getIcon("INSTALL_RULES_NA");

		_setColumnHeader();
		_buildAndAddObjectsToPanel();
	}
	
	/** Reload the rules from the rule manager and rebuild the rules panel.
	 */
	private void _updatePanel()	{
		// This is the rerun path, which reloads the rule list. A null list is logged and treated
		// as zero rules.
		_ruleMgr.setEngMode(false);
		_rulesIds = _ruleMgr.getLatestRules("healthCheck", "all");

		if(_rulesIds!=null ){
			_iNumRules=_rulesIds.length;
		}
		else { 
			_iNumRules=0;
			JNfxLog.ERROR("There are no rule id's available", "HealthCheckDialog::_updatePanel()");
		}

		_buildAndAddObjectsToPanel();
  	}


	/** Reset the objects on the screen when starting a rules run
	 * from the Install rules page.
	 */
	private void _resetPanelObjects()	{
		_infoButtonArray = null;
		_ruleLabelArray = null;

		// Let the rules mgr get fully disposed here also:
		_ruleMgr.resetRulesArray();
		// Remove the old rows and the rerun pane before _buildAndAddObjectsToPanel adds new ones.
		_rulesPanel.removeAll();
		_rulesRerunPane.removeAll();		
  	}

	
	/** Build all the buttons, labels, and icons to be displayed and
	 * place them on the panel, initially showing running.
	 */
	private void _buildAndAddObjectsToPanel() {
		// The arrays are sized for the current rule list, and every loop over the rules is bounded
		// by _iNumRules, which must equal their length.
		_infoButtonArray = new JButton[ _iNumRules ];
		_ruleLabelArray = new JLabel[ _iNumRules ];
		_iconStatus = new int[ _iNumRules ];
		
		_initIconStatus();		
		_initRuleLabels();
		_initButtonArrays();

		// The empty row's labels carry the column widths. Header and rule rows share these widths,
		// so they line up.
		_setRulesEmptyRow();
		int nWidth = _getMaxWidth( _ruleNameLabel, _ruleLabelArray );
		// Add 30 pixels of padding to the name column: a widest label of 170 gives 200.
		nWidth += 30;
		_setPreferredWidth( nWidth, _emptyHeaderName );//dummy field used to justify columnns
		_setPreferredWidth( nWidth, _emptyName );
		nWidth = _getMaxWidth( _detailsLabel, _infoButtonArray );
		_setPreferredWidth( nWidth, _emptyHeaderDetails );
		_setPreferredWidth( nWidth, _emptyDetails );
		
		_addRerunButton();
		_initInfoArea();
	}

	
	/** Given a column header, and collection of components, collect sizes so that
	 * a total width of the column can be calculated.
	 * @param columnHeader JLabel oject
	 * @param components JComponent object
	 */
	private int _getMaxWidth( JLabel columnHeader, JComponent[] components ) {
		// Initial value is width of header:
		int nWidth = columnHeader.getPreferredSize().width;
		int i = 0;
		// The result is the largest preferred width among the header and the cells; with no cells
		// it is the header width.
		for( i = 0; i < components.length; i++ ) {
			Dimension dims = components[i].getPreferredSize();
			if( nWidth < dims.width ) {
				nWidth = dims.width;
			}
		}
		return nWidth;
	}
	
	/** Get the preferred size of this component, and replace the with
	 * with the new provided with.
	 * @param newWidth int value
	 * @param aLabel JComponent object
	 */
	private void _setPreferredWidth( int newWidth, JComponent aLabel ) {
		// Only the width changes; the preferred height is kept.
		Dimension dims = aLabel.getPreferredSize();
		dims.width = newWidth;
		aLabel.setPreferredSize( dims );
	}
	
	
	/** When clicking on a different row, remove the border
	 * on the previous remaining row, i.e. reset the row.
	 */
	private void _resetRow() {
		if( _detailsButton != null ) {
			GridBagConstraints gbcResults = _gBL.getConstraints( _detailsButton );
			// Rule rows start at gridy 1, so gridy - 1 is the rule index.
			_ruleLabelArray[gbcResults.gridy-1].setFont( _currentFont );
			_detailsButton.setBorder( new BevelBorder(BevelBorder.RAISED) );
			_detailsButton = null;
		}
	}
	
	
	/** For this row, display it highlighted within the details panel.
	 * @param action ActionEvent object
	 */
	private void _resetAndHighLightRowOnClickingDetails(ActionEvent action) {
		//First, turn off the rows that are currently on. 
		_resetRow();

		// Then, show that the user is aware of the current row detailed,
		// by changing its label font, and making the button looked pushed.
		_detailsButton = (JButton) action.getSource();
		_detailsButton.setBorder( new SoftBevelBorder(BevelBorder.LOWERED) );
		GridBagConstraints gbcResults = _gBL.getConstraints( _detailsButton );
		// Only one row is bold at a time, since _resetRow above clears the previous one.
		_ruleLabelArray[gbcResults.gridy-1].setFont( _headingFont );
	}
  
	
	/** When an info button is pressed, show the details of the rule, followed by
	* instructions, and a <b> bold </b> heading with the rule title and its status.
	* @param ruleId rule id value
	*/		
	private void _doCommonInfoAction(String ruleId) {
		try {
			_setTextForInformation(_getInfoRuleSpecifics(ruleId));
			_infoDetails.setText("");
			_infoDetails.setText(_textForInformation);
			_infoDetails.setCaretPosition(0);

			String strStatusText = "";
			// Any status other than failed or warning gets the generic details text.
			if( _ruleMgr.getResult(ruleId) == STATUS_FAILED ) {
				strStatusText = _rscMgr.getString("INSTALL_RULES_STATUS_FAILED");
			} else if( _ruleMgr.getResult(ruleId) == STATUS_WARNING ) {
				strStatusText = _rscMgr.getString("INSTALL_RULES_STATUS_WARNING");
			} else {// Dealing with an unlikely, N/A, or 'don't know' status value.  
				strStatusText = _rscMgr.getString("INSTALL_RULES_STATUS_DETAILS");
			}

			String strRuleTitle = null;
			
			String strUnParsedTitle = _rscMgr.getString("INSTALL_RULES_TEXT_FOR_HEADING");			
				MessageFormat strFormatter = new MessageFormat( strUnParsedTitle );
				strRuleTitle = strFormatter.format(new Object[]{_ruleMgr.getTitle(ruleId),strStatusText});

			_setTextForHeading(strRuleTitle,Color.BLACK);
		} catch( Exception e ) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "HealthCheckDialog::_doCommonInfoAction");
		}
	}
	
	/** Initialize the array of buttons & initially show them to be in
	 * a "running"-state, and add's the information file to notify as to
	 * what ruleId will be started for each button, and it will add the
	 * button represented by buttonIdx number to the display.
	 */
	private void _initButtonArrays() {
		//Place buttons onto panel and associate them with event listeners and messages:
		JButton tmpButton;
		for( int i = 0; i < _iNumRules; i++ ) {
			tmpButton = new JButton( _runningIcon );
			tmpButton.setMargin(new Insets(0, 0, 0, 0));
			tmpButton.setBorder( new BevelBorder(BevelBorder.RAISED) );
			tmpButton.setToolTipText( _rscMgr.getString("DETAIL_BUTTON_TOOL_TIP") );
			tmpButton.addActionListener( _ruleInfoButtonListener );
			// The rule id travels as the action command, and InfoButtonListener reads it back.
			tmpButton.setActionCommand( _rulesIds[i] );
			tmpButton.setVisible( true );
			_infoButtonArray[i] = tmpButton;
			_addInfoButton(i);
		}
	}
	/** Add the components onto the panel.  The info button will appear in the
	 * center in a row with the details button.  The row is declared based on the
	 * index of the button their associated with.  The buttons have already been
	 * created.
	 * @param buttonIdx - The ruleId of the column.
	 */
	private void _addInfoButton(int buttonIdx) {
		// gbcRules is shared, so each add sets every field it depends on. GridBagLayout copies the
		// constraints at add time.
		gbcRules.insets = new Insets( 0, 0, 2, 5 );
		gbcRules.anchor = GridBagConstraints.CENTER;
		gbcRules.gridwidth = 1;
		gbcRules.gridx = ICON_STATUS_COL;
		// Rule rows start at 1, matching the label rows and the gridy - 1 lookup in _resetRow.
		gbcRules.gridy = buttonIdx + 1;
		_rulesPanel.add(_infoButtonArray[buttonIdx], gbcRules);    
	}
	
	
	/** Add the components onto the panel.  At this time, that is the
	 * rerun button.
	 */
	private void _addRerunButton() {		
		_rerunButton  = new JButton( _rscMgr.getString("HEALTH_CHECK_RERUN_BUTTON_LABEL") );
		_rerunButton.addActionListener( _rerunButtonListener );
		_rerunButton.setVisible( true );
		// The button stays disabled until a run completes or halts.
		_rerunButton.setEnabled( false );
		
		JPanel panRerun = new JPanel();
		panRerun.add( _rerunButton );

		gbcRules.insets = new Insets( 2, 0, 2, 5 );
		gbcRules.anchor = GridBagConstraints.EAST;
		gbcRules.gridwidth = 1;
		gbcRules.gridx = BUTTON_FIX_COL;
		gbcRules.gridy = 0;
		_rulesRerunPane.add(panRerun, gbcRules);		

		gbcRules.anchor = GridBagConstraints.WEST;
		gbcRules.gridwidth = 1;
		
		gbcRules.gridx = BUTTON_FIX_COL;
		gbcRules.gridy = 0;
		gbcRules.insets = new Insets( 0, 0, 0, 0);
		// This overrides the gridx set just above, putting the filler in the column to the right
		// of the rerun button.
		gbcRules.gridx = BUTTON_FIX_COL+1;

		// The filler reserves the vertical scroll bar's width, so the rerun button lines up with
		// the rows above.
		FooterFiller footer = new FooterFiller( _rulesScrollPane );
		_rulesScrollPane.setFooter( _rulesRerunPane );
		_rulesRerunPane.add( footer, gbcRules );
	}
	
	/** Do prep work to cause the rules to be started via the Rules engine, do the work
	  *   in a panel-level method, reset and display the RulesButtons.
	  */
	private void _runRules() {
		_progressPanel = new ProgressPanel();
		_infoScrollPane.getViewport().add( _progressPanel.progressScreen );
		_splitPane.setDividerLocation(DIVIDER_LOCATION);
		// Detail clicks are ignored until the run completes or halts.
		_setIgnoreInfoButtons( true );
		
		FxCoreSwingWorker worker = new FxCoreSwingWorker() {

			public Object doInBackground() {
				_ruleMgr.runAllRules(false);
				return null;
			}


			// This is left empty because completion is detected by the timer polling the rule
			// manager.
			public void done() {
			}
			
		};
		worker.execute();
	}
	
	/** Adjust those rulesResults statuses which we don't understand.
	 */
	private void _adjustRulesResults()
	{
		for( int rule = 0; rule < _iNumRules; rule++ )
		{
			// The change is made in place on the fetched array, so counts and icons built from it
			// treat STATUS_INVALID as failed.
			if( _rulesResults[rule]==STATUS_INVALID )
			{
				// An undetermined result is shown as a failure.
				_rulesResults[ rule ] = STATUS_FAILED;
			}
		}
	}

	
	/** Action performed after the timer expires.  Update icons, update the
	 * result arrays, and change the text of the GUI for the rule detail
	 * hyperlink-like 'button'.
	 */
	private void _doRulesDataUpdate() {
		//set all rules results
		_adjustRulesResults();
		if( _rulesResults == null )
		{
			// Nothing to update, just return (unlikely).
		} else {
			// Update arrays representing status of update (e.g. Fail, Warn,
			// texts, etc.
			for( int rule = 0; rule < _iNumRules; rule++ ) {
				_setRuleIcon( rule );
			}			
		}
		// After all rules have been processed and updated, show the info text
		// from its beginning.
		_infoDetails.setText( _textForInformation );
		_infoDetails.setCaretPosition(0);		
	}
	
	/** Create a label with the title of each rule and add it to the
	 * rules panel in the row of its rule.
	 */
	private void _initRuleLabels() {
		//Place labels onto panel:
		JLabel tmpLabel;
		String strText = null;
		for( int i = 0; i < _iNumRules; i++ ) {
			tmpLabel = new JLabel();			
			tmpLabel.setHorizontalAlignment( JLabel.RIGHT );
			_ruleLabelArray[i] = tmpLabel;
			strText = _ruleMgr.getTitle( _rulesIds[i] );
			// A null title is set as it is.
			if( strText != null )
				strText = strText.trim();
			tmpLabel.setText( strText );
			gbcRules.insets = new Insets( 0, 0, 2, 5 );
			gbcRules.anchor = GridBagConstraints.EAST;
			gbcRules.gridwidth = 1;
			gbcRules.gridx = LABEL_STATUS_COL;
			gbcRules.gridy = i + 1;
			_rulesPanel.add( _ruleLabelArray[i], gbcRules );
		}	
	}
	
	/** Take due notice of the running results and set the
	 as changes in the status, and in the violations, for each set
	 of data for a given rule.
	 @param whichRuleId int value
	 */
	private void _setRuleIcon( int whichRuleId ) {
		int rulesResult = _rulesResults[whichRuleId];
		// The status is recorded even when no case below matches (for example STATUS_NOT_RUN), in
		// which case the icon is left unchanged. _isIconStatusFinal reads this array.
		_iconStatus[whichRuleId] = rulesResult;
		switch(rulesResult) {
			case STATUS_RUNNING:
				_infoButtonArray[whichRuleId].setIcon( _runningIcon );
				_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("DETAIL_BUTTON_RUNNING_TOOL_TIP") );
				break; 			
			case STATUS_SUCCESS:
				_infoButtonArray[whichRuleId].setIcon( _successIcon );
				_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("DETAIL_BUTTON_SUCCESS_TOOL_TIP") );
				break; 	
			case STATUS_FAILED:
				// A failed service-only rule shows the unauthorized icon instead of the error
				// icon.
				if( _ruleMgr.isServiceOnlyRule(_rulesIds[whichRuleId]) ) {
					_infoButtonArray[whichRuleId].setIcon( _unauthorizedIcon );
					_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("DETAIL_BUTTON_UNAUTHORIZED_TOOL_TIP") );
				} else {
					_infoButtonArray[whichRuleId].setIcon( _errorIcon );
					_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("DETAIL_BUTTON_ERROR_TOOL_TIP") );
				}
				break;
			case STATUS_WARNING:
				_infoButtonArray[whichRuleId].setIcon( _warningIcon );
				_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("DETAIL_BUTTON_WARN_TOOL_TIP") );
				break; 		
			case STATUS_NA:
				_infoButtonArray[whichRuleId].setIcon( _unavailableIcon);
				_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("RULE_NON_APPLICATION") );
				break; 		
			case STATUS_UNKNOWN:
				_infoButtonArray[whichRuleId].setIcon( _unknownIcon);
				_infoButtonArray[whichRuleId].setToolTipText( _rscMgr.getString("RULE_UNKNOWN") );
				break; 		
		}
	}

	
	/** Determine if there is any rule currently running, i.e. that the
	 * rules result has an element of "running", or an unrecognized status,
	 * found in it anywhere.
	 */
	private boolean _isAnyRuleRunning() {
		boolean x = false; // Proactive with false value
		int rule = 0;
		while( rule < _iNumRules ) {
			// STATUS_INVALID and any other unlisted value count as running, so polling continues.
			switch(_rulesResults[rule]) {
				case STATUS_NOT_RUN:
				case STATUS_SUCCESS:
				case STATUS_FAILED:
				case STATUS_WARNING:
				case STATUS_NA:
				case STATUS_UNKNOWN:
					x = false;
					rule++;
					break;
				case STATUS_RUNNING:
					return true;
				default:
					return true;
			}
		}
		return x;
	}
	
	/** Determine if there is any 'stop on error' which has failed.  If so, we
	 *   should halt the running of all the rest of the tests.
	 */
	private int _isAnyStopOnError() {
		int x = -1;
		for( int rule = 0; rule < _iNumRules; rule++)
		{
			// If there's a rule failure AND its 'stop on error' flag is set to true, then halt:
			if( _rulesResults[rule] == STATUS_FAILED && _ruleMgr.hasStopOnError(rule) ) {
				x = rule;
				break;
			}
		}
		return x;
		
	}

	/** Number of rules in  the status as it was sent by the function
	 * @param iStatus int value
	 */
	private int _howManyRulesHaveStatus(int iStatus) {
		int x = 0;
		int rule = 0;
		for( rule = 0; rule < _iNumRules; rule++ ) {
			if( _rulesResults[rule] == iStatus ) {
				x++;
			} 
		}
		return x;
	}
	
	/** Scan the icon status array: true only if every icon shows a final
	 * status (PASSED/WARNING/FAILED/N/A/UNKNOWN).
	 */
	private boolean _isIconStatusFinal() {
		boolean x = true;
		for( int iSeek = 0; iSeek < _iNumRules; iSeek++ ) {
			// STATUS_INVALID, set by _initIconStatus, and STATUS_NOT_RUN are not final, so the
			// first poll of a run never ends it. With no rules the result is true.
			int iCondition = _iconStatus[iSeek];
			if( iCondition == HealthCheckDialog.STATUS_SUCCESS )
				x = true;
			else if( iCondition == HealthCheckDialog.STATUS_WARNING )
				x = true;
			else if( iCondition == HealthCheckDialog.STATUS_FAILED )
				x = true;
			else if( iCondition == HealthCheckDialog.STATUS_NA )
				x = true;
			else if( iCondition == HealthCheckDialog.STATUS_UNKNOWN )
				x = true;
			else if( iCondition == HealthCheckDialog.STATUS_RUNNING )
				return false;
			else
				return false;
		}
		return x;
	}
	
	/** Initialize the status of all icons for the rule objects
	 * being displayed for the first time.
	 */
	private void _initIconStatus(){
		for( int i = 0; i < _iNumRules; i++ ) {
			_iconStatus[i] = STATUS_INVALID;
		}
	}

	/** Get the rule details and instructions to display on the screen.
	 * Instructions are left out when the rule passed.
	 * @param ruleId rule id value
	 */
	private String _getInfoRuleSpecifics(String ruleId) {
		String strFmt = _rscMgr.getString("HEALTH_CHECK_RULES_INFO_FORMAT");
		String strDetails;
		String strDesc;
		String strItem;
		int iFail;
		String strResult;
		String strInstr;

		strDesc = _ruleMgr.getDescription(ruleId);
		strItem = _rscMgr.getString("INSTALL_RULES_DESCRIPTION");
		String strDescBlock = MessageFormat.format( strFmt, strItem, strDesc);

		strDesc = _ruleMgr.getRuleMsg(ruleId);

		// A null rule message leaves out the result block.
		if( strDesc == null )
			strResult = "";
		else {
			strItem = _rscMgr.getString("INSTALL_RULES_RESULT");
			strResult = MessageFormat.format( strFmt, strItem, strDesc);
		}

			iFail = _ruleMgr.getResult( ruleId );
			strInstr = _ruleMgr.getInstructions( ruleId );
			// Instructions are left out for a passed rule, or when the rule has none.
			if( (iFail == STATUS_SUCCESS) || (strInstr==null) ) {
				strItem = "";
			}
			else {
				strItem = _rscMgr.getString("INSTALL_RULES_INSTRUCTIONS");
				strItem = MessageFormat.format( strFmt, strItem, strInstr);
			}

			String strCheckDuplicatesNote = "";
			strDetails = _rscMgr.getString("INSTALL_RULES_DETAILS_FORMAT");
			// The fourth argument is always empty.
			strDetails = MessageFormat.format( strDetails, strDescBlock, strResult, strItem, strCheckDuplicatesNote);

		return strDetails;
	} 	
	
	/** Set the title of the details pane border, in black.
	 * @param text String value
	 */
	private void _setTextForHeading( String text ) {
		_setTextForHeading( text, Color.BLACK);
	}
	
	/** Set the title of the details pane border in the given color.
	 * @param text String value
	 * @param color title color
	 */
	private void _setTextForHeading( String text, Color color) {
		// Create an object title and set it against the JScrollPane object.
		TitledBorder rulesTitle = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.GRAY), text,
				TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, _headingFont,color);
		_infoScrollPane.setBorder( rulesTitle );
	}

	/** Construct one big string which has multiple paragraphs in the detailsText
	 * and that means we're always setting the text to what we've received
	 * since the user has taken an action such as clicking on a button for a rule.
	 * @param text String value
	 */
	private void _setTextForInformation(String text) {
		_textForInformation = new String(text);
	}
	
	/** Construct an additional part to what is "already there" and append it
	 * to what is viewable on the screen.
	 * @param text String value
	 */
	private void _addTextForInformation(String text) {
		StringBuffer strTi = new StringBuffer(_textForInformation);
		strTi.append( text );
		_textForInformation = strTi.toString();
	}

	/** When set, clicks on the rules info buttons are ignored.
	 * @param ignoreButtons boolean value
	 */
	private void _setIgnoreInfoButtons(boolean ignoreButtons) {
		_bIgnoreInfoButtons = ignoreButtons;
	}

	/** Given the index position of the running rules, return the rule title
	 * @param whichRule
	 * @return
	 */
	private String _getRuleTitle( int whichRule ) {
		return _ruleMgr.getTitle( whichRule );
	}

	
	/** enable the info button
	 */
	private void _enableInfoButtons() {
		for( int i = 0; i < _iNumRules; i++ ) {
			_infoButtonArray[i].setEnabled( true );
		}
	}
	
	/** After a 'stop on error' halt, hide the rows whose result is not
	 * PASSED/WARNING/FAILED.
	 */
	private void _adjustForSOEfailure() {		
		for( int rule = 0; rule < _iNumRules; rule++ ) {
			int rulesResult = _rulesResults[rule];
			// Rules not reached before the halt (anything other than failed, warning or passed)
			// are hidden.
			if( rulesResult==STATUS_FAILED )
				continue;
			if( rulesResult==STATUS_WARNING )
				continue;
			if( rulesResult==STATUS_SUCCESS )
				continue;

			_infoButtonArray[rule].setIcon( _noIcon );
			_infoButtonArray[rule].setVisible( false );
			_ruleLabelArray[rule].setVisible( false);
		}		
	}

	/** Put the information text into the info area, the first time only.
	 */
	private void _initInfoArea() {
		// Disallow additional calls to this method. Once is sufficient.
		if( _bInfoInitialized==true ){
			return;
		}

		_bInfoInitialized = true;
		
		// The text shown is whatever _textForInformation holds at the first build.
		_infoDetails.setText( _textForInformation );
		_infoDetails.setCaretPosition( 0 );
		
	}
	
	//========== JNfxPage/Dialog interface methods ================
	
	
	/**
	 * Set the preferred size and show the wait cursor.
	 */
	 public void onInit() {
		 this.setPreferredSize( new Dimension(600,450) );
		 
		 setWaitCursor( true );
	}

	 /**
	  * Cancel pending operations.  Notify any threads that should
	  * be interrupted
	  */
	 public void onCancel() {
		 // Unregister the system so another dialog can be opened for it, and stop any rules still
		 // running.
		 _hcDialogList.remove(_sysName);
		
		if( null != _ruleMgr ) {
			_ruleMgr.stopAllRules();
	     }
	 }
	 
	 @Override
	 public boolean onClose() {

		 _hcDialogList.remove(_sysName);
		 
		if( null != _ruleMgr ) {
			_ruleMgr.stopAllRules();
	     }
		return true;
	 }
	 /**
	 * Prepare for pending operations to load data
	 */
	 public void onRequestData() {
		 setWaitCursor( true );
	}
	 
	 public void onReceivedData(){
		 updateDisplay();
	 }
	 
	 public void setTitleOfDialog(String name){
		if(name == null)
			setTitle(strTitle);
		else 
			setTitle(name);
	 }
	 
	 @Override
	 public void setWaitCursor(boolean bOn)  {
		 Cursor myCursor = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
		 
		 if( bOn == true )
			 myCursor = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
		 
		_splitPane.setCursor( myCursor );
	 }
	 
	 	/**
		   * Filler in the footer that takes the width of the scroll pane's
		   * vertical scroll bar.
		   */
		class FooterFiller extends JPanel {
			/** Scroll pane object
			 */
			JScrollPane scroller;
	
			/** constructor
			 * @param scroller JScrollPane object
			 */
			FooterFiller( JScrollPane scroller ) {
				this.scroller = scroller;
			}
	
			/** Get the preferred size
			 */
			@Override
			public Dimension getPreferredSize() {
				int extra = 0;
				JScrollBar vsb = scroller.getVerticalScrollBar();
				// The width follows the vertical scroll bar only while it is visible; a negative
				// width is clamped to 0.
				if( vsb != null && vsb.isVisible() ) {
					extra = vsb.getWidth();
					if( extra < 0 )
						extra = 0;
				}
				return new Dimension( extra, 0 );
			}
		}

	/** Shows the details of the rule whose info button was clicked.
	 */
	private class InfoButtonListener
	implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Clicks are dropped while rules run. The flag is set by _runRules and cleared when a
			// run completes or halts.
			if(_bIgnoreInfoButtons)
				return;
			_resetAndHighLightRowOnClickingDetails( e );
			String ruleId = e.getActionCommand();
			_doCommonInfoAction( ruleId );
		}
	}
	
	/** Runs the rules again when the rerun button is clicked.
	 */
	private class RerunButtonListener
	implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			setWaitCursor(true);
			_setButtonsEnabled( false );
			// With _bInit already set, updateDisplay rebuilds the rows and starts a new run.
			updateDisplay();
		}
	}

    /** defines JScrollpane for health check detail page
     */
	class MyScrollPane extends JScrollPane {
	  /** JComponent object
	   */
	  JComponent footer;
	  
	  /** set the footer
	   * @param bot JComponent object
	   */
	  public void setFooter( JComponent bot ) {
	    footer = bot;
	  }
	  
	  /** repaint the scroll pane, and also revalidate and repaint the footer
	   */
	  @Override
	  public void repaint() {
	    super.repaint();
	    if( footer != null ) {
	      // Revalidating the footer makes FooterFiller re-read the scroll bar width when the bar
	      // appears or disappears.
	      footer.revalidate();
	      footer.repaint();
	    }
	  }
	}

	/** Panel showing the progress of the rules run.
	 */
	private class ProgressPanel {
		/* defining various declarations */
		private JPanel progressScreen = null;
		private JPanel _infoPanel = null;
		private JProgressBar _progressBar = null;
		private JLabel _timeInfoMessage = null;
		private JLabel _information = null;
	
		/* defining variable symbol */
		private int _iSymbol = STATUS_NOT_RUN;
		/**
		 * The time fields start at zero; the constructor sets _previousTime.
		 */
		private long _previousTime = STATUS_NOT_RUN;
		private long _presentTime = STATUS_NOT_RUN;
		private long _timeDifference = STATUS_NOT_RUN;
	
		/* defining string format */
		private String _strFormat;
	
		/* defining MessageFormat */
		private MessageFormat _msgFormat;
	
		/* creating string array */
		private String _symbol[] = {"|", "/", "--", "\\"};
	
		/* creating progress bar screen */
	
		/** Interval timer panel holding the progress bar
	     */
		public ProgressPanel() {
			progressScreen = new JPanel( new BorderLayout() );
		/* creating a panel to insert into the progress screen panel */
		
			_infoPanel = new JPanel( new BorderLayout() );
			
			_progressBar = new JProgressBar();
			
			_strFormat = _rscMgr.getString("INSTALL_RULES_STATUS");
			_msgFormat = new MessageFormat(_strFormat);
			
			_timeInfoMessage = new JLabel( _rscMgr.getString("INSTALL_RULES_INPROGRESS") );
			
			_information = new JLabel();
			
			// Elapsed time is measured from construction. _runRules builds a new ProgressPanel for
			// each run, so every run starts its clock afresh.
			_previousTime = System.currentTimeMillis();
			_progressBar.setMinimum( 0 );
			// This matches PROGBAR_MAX_VALUE, which update() multiplies the progress fraction by.
			_progressBar.setMaximum( 1000 );
			
			_infoPanel.add( _information, BorderLayout.CENTER );
			_infoPanel.add( _progressBar, BorderLayout.SOUTH );
			
		
		progressScreen.add( _timeInfoMessage, BorderLayout.NORTH );
		progressScreen.add( _infoPanel, BorderLayout.CENTER );
		
	}

	/** Methods related to updating the progress bar and other status info
	 */
	public void update() {
		/* creating variables required for calculating time per rule */
		int iRulesCompleted = _ruleMgr.getRulesCompleted();
		double progress = 0;
		double timeElapsed = 0;
		double averageTimeForOneRule = 0;
		_presentTime = System.currentTimeMillis();
		_timeDifference = _presentTime - _previousTime;
	
		/* All rules are done: show a full bar.
		 */		
		if( iRulesCompleted == _iNumRules )
		{
			// When every rule has completed, including the case of zero rules, the bar is shown
			// full and no division by _iNumRules takes place.
			progress = PROGBAR_MAX_VALUE; // inorder to show 100% bar indicator on the progress  bar
		} else {
			/* compute the average time expected for one rule */
			averageTimeForOneRule = EXPECTED_TIME/_iNumRules;
			/* Compute expected percent complete */
			progress = (double)iRulesCompleted / (double)_iNumRules;
			// timeElapsed is still 0 here, so this test holds whenever there is at least one rule.
			// The bar then shows the smaller of two fractions: rules completed, and time elapsed
			// out of EXPECTED_TIME. Example: 4 of 10 rules done after 12 s gives 0.4 and 0.2, so
			// the bar shows 200 of 1000.
			if( timeElapsed < averageTimeForOneRule )
			{
				/* Determine the percent of time elapsed */
				timeElapsed = _timeDifference / (MILLISECONDS_IN_SECOND * EXPECTED_TIME);
				/* if timeElapsed is less than actual progress, then choose timeElapsed
				 * as the progress.
				 * This is done to moderate the speed of progress bar indicator to synchronize 
				 * with the expected output.
				 */
				if(timeElapsed < progress)
				{
					progress = timeElapsed;
				}
			}
			/* Multiply by max for display on bar */
			progress *= PROGBAR_MAX_VALUE;
		}
	
		/* Format message for display */
		Object[] args = {Integer.toString( iRulesCompleted ), Integer.toString( _iNumRules )};
		// The message shows the completed and total rule counts as {0} and {1}.
		String msg = _msgFormat.format(args);
	
		/* set value and text for the progress bar */
		_progressBar.setValue( (int)progress );
		// The %= 4 keeps the index within the four spinner symbols, so each update advances the
		// spinner one step and the counter never grows past 4.
		_information.setText( msg + _symbol[(_iSymbol %= 4)]);
		_iSymbol++;
		return;
	}
	
	/** dispose the progress screen
	 */
	public void dispose() {
		progressScreen.setVisible( false );
		// Callers remove progressScreen from its viewport before calling this, since the reference
		// is cleared here.
		progressScreen = null;
	  }
	}
}
