/*
 * First wizard page, where the user chooses between checking the live system configuration and
 * checking a configuration file picked from disk. The UI is built lazily on the first
 * updateDisplay, after setResources and setDataModel have supplied the resource manager and the
 * URCWizardData it reads. A default option is chosen from login state, system support and degraded
 * mode; after that, radio-button and browser events keep the Next button matched to a usable
 * choice. On leaving, updateDataModel stores the choice and getNext routes the state machine.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.SystemReports.util.filebrowse.BrowsePanel;
import com.emc.navisphere.service.SystemReports.util.filebrowse.CommonXMLValidator;
import com.emc.navisphere.service.urc.gui.utils.URCUtility;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class WelcomeStep extends JNfxWizardStep implements ActionListener {
	private JNfxResourceManager _rscMgr = null;
	
	private IFxCoreLogger _logger = null;
	
	private URCWizardData _data = null;
	
	//center panel, show option
	private FxPanel _optionPanel = null;
	
	//option "perform live configuration check"
	private String ACTION_ONLINE = "actionOnline";	
	/**
	 * ACTION_ONLINE is both this button's action command and the value getNext compares the
	 * group's selection against.
	 */
	private JRadioButton _buttonOnline = null;
	
	//option "use local file"
	private String ACTION_LOCAL = "actionLocal";
	private JRadioButton _buttonLocal = null;
	private ButtonGroup _buttonGroup = null;
	/**
	 * File picker for the local option; its events reach actionPerformed, which treats an
	 * "InvalidFileSelection" command as a bad pick.
	 */
	private BrowsePanel _confRepositoryBrowser = null;

	//South text: Click next button
	private JLabel _nextLabel = null;
	
	//panel has been initialized
	private boolean _initialized = false;
	
	//topic id
	private String _contextSensitiveHelpFileName = "USM_URC_WELCOME_HELP";
	
	protected void jbInit(){
		_logger = FxCoreLogManager.getCoreLogger(this);
	}
	
	/**
	 * The trouble flag is not used. The local branch relies on a file being chosen, which is the
	 * only case where this step enables Next for that option. The live branch clears the file, so
	 * later steps see a null path.
	 */
	public void updateDataModel(boolean trouble) {
		
		if( _buttonLocal.isSelected() ){
			_data.setSystemConfFile( _confRepositoryBrowser.getSelectedFile().getAbsolutePath() );
			_data.setOnlineCheck(false);
		}
		else{
			_data.setSystemConfFile(null);
			_data.setOnlineCheck(true);
		}
		
		if( _data.getSystemConfFile() != null ){
			_logger.debug("Path for system configuration file: " + _data.getSystemConfFile());
		}
		else{
			_logger.debug("Path for system configuration file is not set");
		}
	}
	
	/**
	 * Builds the page once. If onInit throws, the error is logged and _initialized stays false, so
	 * the next call tries again.
	 */
	public void updateDisplay() {
		
		if( false == _initialized ){
			try{
				onInit();
				_initialized = true;
			}
			catch( Exception ex ){
				_logger.exception(ex);
			}
		}
	}
	
	/**
	 * Needs _rscMgr and _data already set, because the option panel reads resources and the
	 * default repository. _setDefaultButtonSelection runs last because it touches the buttons, the
	 * browser and _nextLabel created above.
	 */
	public void onInit() throws Exception{
		
		//set layout
		setLayout( new BorderLayout() );
		
		//north text: welcome
		JLabel northLabel = new JLabel();
		northLabel.setText( _rscMgr.getString("WIZARD_WELCOME_STEP_DESCRIPTION") );
		add( northLabel, BorderLayout.NORTH );
		
		//south text: click next button
		_nextLabel = new JLabel( _rscMgr.getString("CLICK_NEXT_TEXT"));
		_nextLabel.setVisible( false );
		
		//building option panel
		_buildOptionPanel();
		add( _optionPanel, BorderLayout.CENTER );
		add( _nextLabel, BorderLayout.SOUTH );
				
		_setDefaultButtonSelection();
	}
	
	public void setDataModel( JNfxWizardData data ){
		super.setDataModel(data);
		_data = (URCWizardData) data;
	}
	
	public JNfxWizardData getWizardData() {
		return _data;
	}

	/**
	 * Example: going forward with the live option passes ["CaptureSystemConfiguration"] to the
	 * state machine as a transient state; going back, or using the local option, passes null. A
	 * group selection always exists, because _setDefaultButtonSelection selects one button.
	 */
	public String getNext( boolean forward ){
		
		ArrayList<String> transientStates = null;
				
		if( forward == true && 
			_buttonGroup.getSelection().getActionCommand().equalsIgnoreCase(ACTION_ONLINE)){
			
			transientStates = new ArrayList<String>();
			
			transientStates.add( "CaptureSystemConfiguration" );
			
			return _data.getStateMachine().getNext( forward, transientStates );
		}
		
		return _data.getStateMachine().getNext(forward, null);
	}
	
	public void setResources(JNfxResourceManager rsc) {
		super.setResources(rsc);
		_rscMgr = rsc;
	}
	
	/**
	 * Serves both radio buttons and the browser. After enabling the browser or queuing an error
	 * box, Next is recomputed: on for the live option, or for the local option once a file is
	 * selected, and the "click next" label follows the same flag.
	 */
	public void actionPerformed(ActionEvent e) {
		
		String evtCmd = e.getActionCommand();
		
		if( evtCmd.equals(ACTION_ONLINE)){
			_confRepositoryBrowser.setEnabled(false);
		}
		else if( evtCmd.equals(ACTION_LOCAL)){
			_confRepositoryBrowser.setEnabled(true);
		}
		else if( evtCmd.equals("InvalidFileSelection") ){
			 // Posted to the event queue so the error box opens after the current event has been
			 // handled.
			 SwingUtilities.invokeLater( new Runnable(){
				 public void run(){
					JNfxMessageBox.showErrorMessage( _rscMgr.getString("BAD_FILE_SELECTION"), _rscMgr.getString("BAD_FILE_SELECTION_TITLE"));
				 }
			 });
		}
		
		boolean isEnableNext = false;
		if( _buttonOnline.isSelected() ){
			isEnableNext = true;
		}
		else if( _buttonLocal.isSelected() && ( _confRepositoryBrowser.getSelectedFile() != null ) ){
			isEnableNext = true;
		}
		
		_data.getWizardNavigator().setNextEnabled(isEnableNext); 
		_nextLabel.setVisible(isEnableNext);
	}
	
	/**
	 * Creates the radio buttons, their group and the browser, then stacks them in one column under
	 * the intro text and the learn-more link. The browser starts disabled and opens in the shared
	 * default repository.
	 */
	private void _buildOptionPanel() throws Exception {	
		
		//north text: please select one option
		JPanel northPanel = new JPanel( new BorderLayout() );		
		northPanel.add( new FxLabel( _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_TEXT") ), BorderLayout.NORTH );
		
		JLabel learnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName);
		northPanel.add(learnMoreLabel, BorderLayout.BEFORE_LINE_BEGINS);
		
		//online button
		_buttonOnline = new JRadioButton( _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_ONLINE") );
		_buttonOnline.setAlignmentX( Component.LEFT_ALIGNMENT );
		_buttonOnline.setVerticalTextPosition( SwingConstants.TOP );
		_buttonOnline.setActionCommand(ACTION_ONLINE);
		_buttonOnline.addActionListener(this);
		
		//offline button		
		_buttonLocal = new JRadioButton(_rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_OFFLINE"));
		_buttonLocal.setAlignmentX( Component.LEFT_ALIGNMENT );
		_buttonLocal.setVerticalTextPosition( SwingConstants.TOP );
		_buttonLocal.setActionCommand(ACTION_LOCAL);
		_buttonLocal.addActionListener(this);

		//group the buttons
		_buttonGroup = new ButtonGroup();
		_buttonGroup.add( _buttonOnline );
		_buttonGroup.add( _buttonLocal );
		
		//constructing browser: disable at the beginning
		_confRepositoryBrowser = new BrowsePanel(
										new CommonXMLValidator(_rscMgr.getString("WIZARD_WELCOME_STEP_FILTER_DESCRIPTION"),false), 
										_rscMgr.getString("WIZARD_WELCOME_STEP_BROWSE_BUTTON"), 
										_rscMgr.getString("WIZARD_WELCOME_STEP_BROWSE_BUTTON_TOOLTIP"),
										_rscMgr.getString("WIZARD_WELCOME_STEP_BROWSER_SPINNER_TITLE"),
										_rscMgr.getString("WIZARD_WELCOME_STEP_BROWSER_SPINNER_MESSAGE")
										);
		_confRepositoryBrowser.addActionListener(this);
		_confRepositoryBrowser.setEnabled(false);
		_confRepositoryBrowser.setDefaultDirectory( new File(_data.getDefaultRepository()));
		
		//text for the offline option
		_setOfflineOptionStatus( true, false );
		
		//build option panel
		_optionPanel = new FxPanel( new GridBagLayout() );
		
		//build note text above the radio button
 
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		// gridx 0 with a RELATIVE gridy puts each added component on the next row. The constraints
		// are reused and only their insets change, so a left inset of 20 indents the buttons and
		// 40 indents the browser further, under the local button.
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.insets = new Insets(10, 0,0,0);
		_optionPanel.add( northPanel, gbc );

		gbc.insets = new Insets(10,20,0,0);		
		_optionPanel.add( _buttonOnline, gbc );
		
		gbc.insets = new Insets(10,20,0,0);
		_optionPanel.add( _buttonLocal, gbc );
		
		gbc.insets = new Insets(10,40,0,0);
		_optionPanel.add( _confRepositoryBrowser, gbc );
				
		//add a panel for filling the blank spaces
		JPanel fillerPanel = new JPanel();
		// A 1x1 filler with weights of 1 takes all spare room, keeping the real rows packed at the
		// top-left.
		fillerPanel.setPreferredSize( new Dimension(1,1) );
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		_optionPanel.add( fillerPanel, gbc );
	}
	
	/**
	 * The live option is refused when not logged in and the scope is neither file nor unified,
	 * when logged in but the system is reported unsupported, or when a merged scope is degraded.
	 * The first matching reason becomes the button's disabled text. Example: logged in, supported
	 * and not degraded selects the live option with Next on.
	 */
	private void _setDefaultButtonSelection(){	
		
		IFxScope scope = _data.getScope();
		boolean isSelectOnline = false;
		String disableReason = null;
		
		if( false == NaviSecurityInformation.getInstance().isLoggedIn() &&
				false == ScopeUtility.isFileOrUnified(scope)){
			
			_logger.info("USM is not logged in to any system");
			isSelectOnline = false;
			disableReason = _rscMgr.getString("WIZARD_WELCOME_STEP_ONLINE_DISABLED_NOT_LOGIN");
		}
		else if ( NaviSecurityInformation.getInstance().isLoggedIn() &&
				  false == URCUtility.isSystemSupported(scope) ){
			
			_logger.warning("URC is not supported on target system");
			isSelectOnline = false;
			disableReason = _rscMgr.getString("WIZARD_WELCOME_STEP_ONLINE_DISABLED_UNSUPPORTED");
		}
		else if ( (scope instanceof MergedScope) == true &&
				  ((MergedScope)scope).isDegraded() == true){
			
			_logger.warning("Target system is on degraded mode");			
			isSelectOnline = false;
			disableReason = _rscMgr.getString("WIZARD_WELCOME_STEP_ONLINE_DISABLED_DEGRADE");
		}
		else{
			isSelectOnline = true;
		}
		
		if(isSelectOnline == true){			
			_enableOnlineOption();
			_buttonOnline.setSelected(true);
			_data.getWizardNavigator().setNextEnabled(true);
			_nextLabel.setVisible(true);
			
			//unselect the other option
			_buttonLocal.setSelected(false);
		}
		else{
			// select offline option, disable online option
			_disableOnlineOption(disableReason);
			_buttonLocal.setSelected(true);
			_confRepositoryBrowser.setEnabled(true);
			// Next stays off and the label stays hidden until a file is picked, which
			// actionPerformed detects.
			_data.getWizardNavigator().setNextEnabled(false);
		}		
	}
	
	/**
	 * The template gets the option text as argument 0 and the reason as argument 1.
	 */
	private void _disableOnlineOption( String reason ){
		_buttonOnline.setEnabled(false);
		String templateText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_ONLINE_DISABLED");
		String opText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_ONLINE_TEXT");		
		_buttonOnline.setText(MessageFormat.format(templateText, opText, reason));
	}
	
	/**
	 * Same template scheme as the disabled form, with only the option text as argument 0.
	 */
	private void _enableOnlineOption(){
		_buttonOnline.setEnabled(true);
		String templateText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_ONLINE_ENABLED");
		String opText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_ONLINE_TEXT");	
		_buttonOnline.setText(MessageFormat.format(templateText, opText));
	}
		
	/**
	 * Called with (true, false) while the panel is built, so the local button is enabled but its
	 * browser stays off until that option is picked. The offline label is the format pattern here,
	 * and OFFLINE_TEXT is its argument.
	 */
	private void _setOfflineOptionStatus( boolean isEnabled, boolean isBrowserEnabled){
		_buttonLocal.setEnabled( isEnabled );
		
		String templateText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_OFFLINE_TEXT");
		String localText = null;
		
		if( isEnabled ){
			localText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_OFFLINE");
		}
		else{
			localText = _rscMgr.getString("WIZARD_WELCOME_STEP_OPTION_OFFLINE_DISABLED");
		}
		
		_buttonLocal.setText( MessageFormat.format(localText, templateText) );
		
		//browser is enabled on demand
		_confRepositoryBrowser.setEnabled(isBrowserEnabled);
	}
}
