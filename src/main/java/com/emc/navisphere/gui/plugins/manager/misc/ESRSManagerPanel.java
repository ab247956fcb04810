/*
 * Swing panel for viewing and changing ESRS settings on one of two SPs, SPA or SPB: support
 * credentials, a proxy server, a policy manager and that manager's own proxy. The constructor
 * builds four stacked titled sections inside a scroll pane, and init wires the listeners and fills
 * the sections from an AgentStatus call on SPA. Listeners compare the widgets with the parsed
 * status in _screenData, keep one modified flag per section and push their union to the owning
 * dialog. That dialog drives preAction to validate and confirm, action to send ConfigureESRS,
 * displayResultMessage to report the result, and onClose to drop the listeners.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviESRS_Configurator;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Widgets live in fields so the section builders, listeners, validators and _getParamList can
 * share them; the inner listener classes read and change that shared state directly from the Swing
 * event thread.
 */
public class ESRSManagerPanel extends JPanel{

	private static final long serialVersionUID = -5188300693279643835L;
	/**
	 * Owning dialog: it receives the panel's modified flag, is polled through isOperationProgress
	 * while the wait dialog is up, and is the component the wait dialog is centred on.
	 */
	private ESRSManagerDialog _esrManagerDialog;
	
	private JPanel _spPanel;
	private JPanel _spCredPanel;
	private JPanel _proxyPanel;
	private JPanel _policyPanel;
	
	private JLabel _spLabel;
	private JRadioButton _spaRadioButton;
	private JRadioButton _spbRadioButton;
	private JLabel _statusLabel;
	private JLabel _currentStatusLabel;
	private JLabel _reprovisionLabel;
	private JCheckBox _reprovisionCheckBox;
	private ButtonGroup _spRadioGroup;
	
	private JLabel _spCredLabel;
	private JLabel _spCredTypeLabel;
	private JRadioButton _powerlinkRadioButton;
	private JRadioButton _rsaRadioButton;
	private JLabel _spUserNameLabel;
	private JTextField _spUserNameText;
	private JLabel	_spPasswdLabel;
	private JPasswordField _spPasswordField;
	private ButtonGroup _spCredRadioGroup;
	
	private JCheckBox _proxyServerCheckBox;
	private JLabel _proxyServerLabel;
	private JLabel _proxyProtocolLabel;
	private JRadioButton _proxyHTTRadioButton;
	private JRadioButton _proxySOCKSRadioButton;
	private JLabel _proxyAddressLabel;
	private JLabel _proxyPortLabel;
	private JTextField _proxyPortText;
	
	
	private JLabel _isproxyCredRequiredLabel;
	private JCheckBox _isproxyCredRequiredCheckBox;
	
	
	private JLabel _proxyUsernameLabel;
	private JTextField _proxyUserNameText;
	private JLabel _proxyPasswordLabel;
	private JPasswordField _proxyPasswordField;
	private ButtonGroup _proxyRadioGroup;
	private JTextField _proxyAddressText;
	
	
	private JCheckBox _policyManagerCheckBox;
	private JLabel _isSecureLabel;
	private JCheckBox _isSecureCheckBox;
	private JLabel _policyManagerAddressLabel;
	private JLabel _policyPortLabel;
	private JCheckBox _proxyPolicyServerCheckBox;
	private JLabel _proxyPolicyProtocolLabel;
	private JRadioButton _proxyPolicyHTTPRadioButton;
	private JRadioButton _proxyPolicySOCKSRadioButton;
	private JLabel _proxyPolicyAddressLabel;
	private JLabel _proxyPolicyPortLabel;
	private JLabel _proxyPolicyUsernameLabel;
	private JLabel _proxyPolicyPasswordLabel;
	private JTextField _policyPortText;
	private JTextField _proxyPolicyPortText;
	private JTextField _proxyPolicyUsernameText;
	private JPasswordField _proxyPolicyPasswordField;
	private ButtonGroup _proxyPolicyRadioGroup;
	private JTextField _policyManagerAddressText;
	private JTextField _proxyPolicyAddressText;
	
	private JCheckBox _ispolicyCredRequiredCheckBox;
	private JLabel _ispolicyCredRequiredLabel;
	
	/**
	 * Each listener is created once here so that _deregisterActionListeners can remove the very
	 * same instances that _registerActionListeners added.
	 */
	private ProxyServerESRSCheckBoxActionListener 	_proxyServerESRSCheckBoxActionListener = new ProxyServerESRSCheckBoxActionListener();
	private PolicyManagerESRSCheckBoxActionListener _policyManagerESRSCheckBoxActionListener = new PolicyManagerESRSCheckBoxActionListener();
	private ProxyNeedCredCheckBoxActionListener _proxyCredRequiredkBoxActionListener = new ProxyNeedCredCheckBoxActionListener();
	private PolicyNeedCredCheckBoxActionListener _policyCredRequiredCheckBoxActionListener = new PolicyNeedCredCheckBoxActionListener();
	private PolicyManagerSecureCheckBoxActionListener _policyManagerSecureCheckBoxActionListener = new PolicyManagerSecureCheckBoxActionListener();
	private ProxyPolicyManagerServerCheckBoxActionListener _proxyPolicyManagerServerCheckBoxActionListener = new ProxyPolicyManagerServerCheckBoxActionListener();
	private ReProvisionCheckBoxActionListener   	_reProvisionCheckBoxActionListener 	= new ReProvisionCheckBoxActionListener();
	private TextFieldKeyCredentials 				_textFieldKeyCredential 			= new TextFieldKeyCredentials();
	private TextFieldKeyProxy						_textFieldKeyProxy					= new TextFieldKeyProxy();
	private TextFieldKeyPolicy						_textFieldKeyPolicy					= new TextFieldKeyPolicy();
	private TextFieldKeyPolicyProxy					_textFieldKeyPolicyProxy			= new TextFieldKeyPolicyProxy();
	private OptionChoiceForSP						_optionChoiceForSP					= new OptionChoiceForSP();
	private OptionChoiceForCredProtocol				_optionChoiceForCredProtocol		= new OptionChoiceForCredProtocol();
	private OptionChoiceForProxyProtocol			_optionChoiceForProxyProtocol		= new OptionChoiceForProxyProtocol();
	private OptionChoiceForPolicyProtocol			_optionChoiceForPolicyProtocol		= new OptionChoiceForPolicyProtocol();
	
	/**
	 * _rscMgr supplies every visible string and message; _naviError holds the result of the last
	 * ConfigureESRS call until action or displayResultMessage clears it.
	 */
	private JNfxResourceManager       _rscMgr        	= null;
	private JNavi_Error				  _naviError   		= null;
	/**
	 * Configurators for each SP, handed in through init; only their instance names are used, as
	 * the target object of the CIM method calls.
	 */
	private JNaviESRS_Configurator 	  _spaObject 		= null;
	private JNaviESRS_Configurator 	  _spbObject 		= null;
	/**
	 * Status parsed from the last AgentStatus call; the modified checks compare widgets against it
	 * and the section setters restore values from it. It starts with defaults because
	 * _setDefaultValues reads its protocol fields before any call is made.
	 */
	private AgentStatus 			  _screenData   	= new AgentStatus();
	/**
	 * Addresses the CIM calls are sent to; they must be set through the setters before init, which
	 * queries SPA with _spaAddress.
	 */
	private String 					  _spaAddress;
	private String 					  _spbAddress;
	/**
	 * _lastSP names the SP whose status is on screen and starts as "SPA" to match the default
	 * radio choice, so clicking SPA right after init does not reload; _currentSP is the SP just
	 * picked.
	 */
	private String 					  _lastSP 			= "SPA";
	private String					  _currentSP 		= "";
	/**
	 * Per-section modified flags recomputed by the listeners; _setDialogModified reports their OR
	 * to the dialog, and getConfirmationMsg and _getParamList read them to decide what to add or
	 * remove.
	 */
	private boolean 				  _isCredModified	= false;
	private boolean 				  _isProxyModified 	= false;
	private boolean					  _isPolicyModified = false;
	private boolean 				  _isPolicyProxyModified = false;
	/**
	 * Message for the user: the first validation failure, the result text of a successful
	 * configure, or an exception text; it is set back to null once shown.
	 */
	private String					  _lastMsg 			= null;
	/**
	 * Holds the four section panels in one column at gridy 0 to 3 and becomes the view of the
	 * scroll pane.
	 */
	private JPanel 					  _mainPanel		= null;
	/**
	 * Set by _getParamList when a first provision is being sent, meaning credentials typed without
	 * reprovision, and read by _showProvisionMessage to pick the success text.
	 */
	private boolean                   _provisionFlag	= false;
	
	/**
	 * Plain value holder for one SP's parsed status; reprovision is assigned nowhere but the
	 * constructor, so it stays false.
	 */
	private class AgentStatus{
		
		private boolean  				 connectStatus;
		private String   				 connectStatusDescrption;
		private String 					 proxyIP;
		private String 					 proxyPort;
		private String 					 policyIP;
		private String 					 policyPort;
		private String 					 policyProxyIP;
		private String 					 policyProxyPort;
		private boolean					 proxyStatus = false;
		private boolean 				 policyStatus = false;
		private boolean					 isPolicySecure = false;
		private boolean 				 reprovision;
		private String					 proxyProtocol;
		private String 					 policyProxyProtocol;
		private boolean 		 		 policyProxyStatus;
		
		/**
		 * Defaults describe an SP with nothing configured: empty addresses and ports, HTTP for
		 * both proxies, and 8090 as the policy port, the same value the secure-checkbox listener
		 * uses for the non-secure case.
		 */
		public AgentStatus(){
			 connectStatus = false;
			 connectStatusDescrption = "";
			 proxyIP = "";
			 proxyPort = "";
			 policyIP = "";
			 policyPort = "8090";
			 policyProxyIP = "";
			 policyProxyPort = "";
			 proxyStatus = false;
			 policyStatus = false;
			 isPolicySecure = false;
			 reprovision = false;
			 proxyProtocol = "http";
			 policyProxyProtocol = "http";
			 policyProxyStatus = false;
		}
	}
	
	/**
	 * Builds the whole widget tree; configurators and listeners arrive later through init, so no
	 * handler runs during construction. An exception in _jbInit is only logged, leaving a partly
	 * built panel.
	 */
	public ESRSManagerPanel(ESRSManagerDialog esrsManagerDialog, JNfxResourceManager rscMgr){
		_esrManagerDialog = esrsManagerDialog;
		_rscMgr = rscMgr;
		_mainPanel = new JPanel();
		GridBagLayout gbl_mainPanel = new GridBagLayout();
		// One column, 560 pixels wide with weight 1, so each section stretches to the full width;
		// the four row weights are 0, so the rows keep their preferred heights.
		gbl_mainPanel.columnWidths = new int[]{560, 0};
		gbl_mainPanel.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_mainPanel.rowWeights = new double[]{0.0,0.0,0.0,0.0};
		_mainPanel.setLayout(gbl_mainPanel);
		try {
			_jbInit();
		} catch (Exception e) {
			JNfxLog.ERROR(e.toString(), "ESRSManagerPanel::ESRSManagerPanel()");
		}
	}
	
	/**
	 * Adds the sections in row order 0 to 3, wraps _mainPanel in a scroll pane and sizes it from
	 * the screen height; _setDefaultValues runs last because it touches widgets in all four
	 * sections.
	 */
	private void _jbInit() throws Exception{
		
		_initializeSPPanel();
		_initializeSupportCredPanel();
		_initializeProxyServerPanel();
		_initializePolicyProxyPanel();
		JScrollPane scrollpane = new JScrollPane();
		this.add(scrollpane, BorderLayout.CENTER);
		_mainPanel.revalidate();
		scrollpane.setViewportView(_mainPanel);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Scroll height by screen height: 400 up to 600 pixels, 615 above 600 up to 768, 600 above
		// 768; so a 768-pixel screen gets 615 and a 1080-pixel screen gets 600.
		int height = 400;
		if(d.height > 600 && d.height <= 768)
			height = 615;
		else if (d.height > 768)
			height = 600;
		
		scrollpane.setPreferredSize(new Dimension(600, height));
		scrollpane.revalidate();
		_setDefaultValues();
		
	}
	
	/**
	 * Call once, after the SP addresses are set: it registers the listeners, stores both
	 * configurators and shows SPA's status. Each extra call would add every listener again, while
	 * onClose removes one registration of each.
	 */
	public void init(JNaviESRS_Configurator spaConfigurator, JNaviESRS_Configurator spbConfigurator){
		
		_registerActionListeners();
		_spaObject 	  = spaConfigurator;
		_spbObject	  = spbConfigurator;
		_getSPAgentStatus(this._spaObject, this._spaAddress, "SPA");
		// setStatusLabel also reloads the proxy and policy sections from the fresh _screenData
		// through _setSupportCredFields.
		setStatusLabel(_screenData.connectStatus);
		
	}
	
	/**
	 * SP section: row 0 holds the SPA/SPB choice, row 1 the status text, row 2 the reprovision
	 * checkbox, which setStatusLabel enables only for a connected SP.
	 */
	private void _initializeSPPanel(){
		
		_spPanel = new JPanel();
		GridBagConstraints gbc_spPanel = new GridBagConstraints();
		gbc_spPanel.fill = GridBagConstraints.BOTH;
		gbc_spPanel.insets = new Insets(0, 0, 5, 0);
		gbc_spPanel.gridx = 0;
		gbc_spPanel.gridy = 0;
		_mainPanel.add(_spPanel, gbc_spPanel);
		_spPanel.setBorder(new TitledBorder(null, _rscMgr.getString("SP_TEXT"), TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagLayout gbl_spPanel = new GridBagLayout();
		gbl_spPanel.columnWidths = new int[]{46, 46, 0, 0};
		gbl_spPanel.rowHeights = new int[]{14, 0, 0, 0};
		gbl_spPanel.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_spPanel.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		_spPanel.setLayout(gbl_spPanel);

		_spLabel = new JLabel(_rscMgr.getString("SELECT_SP_TEXT"));
		_spLabel.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_spLabel = new GridBagConstraints();
		gbc_spLabel.anchor = GridBagConstraints.EAST;
		gbc_spLabel.insets = new Insets(10, 0, 5, 5);
		gbc_spLabel.gridx = 0;
		gbc_spLabel.gridy = 0;
		_spPanel.add(_spLabel, gbc_spLabel);
		
		_spaRadioButton = new JRadioButton(_rscMgr.getString("SPA_TEXT"));
		GridBagConstraints gbc_spaRadioButton = new GridBagConstraints();
		gbc_spaRadioButton.anchor = GridBagConstraints.WEST;
		gbc_spaRadioButton.insets = new Insets(10, 0, 5, 5);
		gbc_spaRadioButton.gridx = 1;
		gbc_spaRadioButton.gridy = 0;
		_spPanel.add(_spaRadioButton, gbc_spaRadioButton);
		
		_spbRadioButton = new JRadioButton(_rscMgr.getString("SPB_TEXT"));
		GridBagConstraints gbc_spbRadioButton = new GridBagConstraints();
		gbc_spbRadioButton.insets = new Insets(10, 0, 5, 0);
		gbc_spbRadioButton.gridx = 2;
		gbc_spbRadioButton.gridy = 0;
		_spPanel.add(_spbRadioButton, gbc_spbRadioButton);
		
		_statusLabel = new JLabel(_rscMgr.getString("STATUS_TEXT"));
		GridBagConstraints gbc_statusLabel = new GridBagConstraints();
		gbc_statusLabel.insets = new Insets(0, 0, 5, 5);
		gbc_statusLabel.anchor = GridBagConstraints.EAST;
		gbc_statusLabel.gridx = 0;
		gbc_statusLabel.gridy = 1;
		_spPanel.add(_statusLabel, gbc_statusLabel);
		
		// Shows the not-running text until setStatusLabel replaces it with the parsed description.
		_currentStatusLabel = new JLabel(_rscMgr.getString("ESRS_NOT_RUNNING_STATUS"));
		GridBagConstraints gbc_currentStatusLabel = new GridBagConstraints();
		gbc_currentStatusLabel.gridwidth = 2;
		gbc_currentStatusLabel.anchor = GridBagConstraints.WEST;
		gbc_currentStatusLabel.insets = new Insets(0, 5, 5, 5);
		gbc_currentStatusLabel.gridx = 1;
		gbc_currentStatusLabel.gridy = 1;
		_spPanel.add(_currentStatusLabel, gbc_currentStatusLabel);
		
		_reprovisionLabel = new JLabel(_rscMgr.getString("RE_PROVISION_TEXT"));
		GridBagConstraints gbc_reprovisionLabel = new GridBagConstraints();
		gbc_reprovisionLabel.anchor = GridBagConstraints.EAST;
		gbc_reprovisionLabel.insets = new Insets(0, 0, 15, 5);
		gbc_reprovisionLabel.gridx = 0;
		gbc_reprovisionLabel.gridy = 2;
		_spPanel.add(_reprovisionLabel, gbc_reprovisionLabel);
		
		_reprovisionCheckBox = new JCheckBox("");
		GridBagConstraints gbc_reprovisionCheckBox = new GridBagConstraints();
		gbc_reprovisionCheckBox.gridwidth = 2;
		gbc_reprovisionCheckBox.anchor = GridBagConstraints.WEST;
		gbc_reprovisionCheckBox.insets = new Insets(0, 1, 15, 5);
		gbc_reprovisionCheckBox.gridx = 1;
		gbc_reprovisionCheckBox.gridy = 2;
		_spPanel.add(_reprovisionCheckBox, gbc_reprovisionCheckBox);
		
		// The group keeps SPA and SPB mutually exclusive; action and updateScreen pick the
		// configurator from whichever of the two is selected.
		_spRadioGroup = new ButtonGroup();
		_spRadioGroup.add(_spaRadioButton);
		_spRadioGroup.add(_spbRadioButton);
		
	}
	
	/**
	 * Support credentials section: a type choice between two radio buttons, then user name and
	 * password rows; setStatusLabel and the reprovision listener decide whether these widgets are
	 * enabled.
	 */
	private void _initializeSupportCredPanel(){
		
		_spCredPanel = new JPanel();
		_spCredPanel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), _rscMgr.getString("SUPPORT_CREDENTIALS_TEXT"), TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_spCredPanel = new GridBagConstraints();
		gbc_spCredPanel.insets = new Insets(0, 0, 5, 0);
		gbc_spCredPanel.fill = GridBagConstraints.BOTH;
		gbc_spCredPanel.gridx = 0;
		gbc_spCredPanel.gridy = 1;
		_mainPanel.add(_spCredPanel, gbc_spCredPanel);
		GridBagLayout gbl_spCredPanel = new GridBagLayout();
		gbl_spCredPanel.columnWidths = new int[]{46, 46, 0, 0};
		gbl_spCredPanel.rowHeights = new int[]{14, 0, 0, 0};
		gbl_spCredPanel.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_spCredPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0};
		_spCredPanel.setLayout(gbl_spCredPanel);
		
		_spCredLabel = new JLabel(_rscMgr.getString("SUPPORT_CREDENTIALS_DETAIL_TEXT"));
		_spCredLabel.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_spCredLabel = new GridBagConstraints();
		gbc_spCredLabel.anchor = GridBagConstraints.WEST;
		gbc_spCredLabel.gridwidth = 3;
		gbc_spCredLabel.insets = new Insets(10, 10, 5, 25);
		gbc_spCredLabel.gridx = 0;
		gbc_spCredLabel.gridy = 0;
		_spCredPanel.add(_spCredLabel, gbc_spCredLabel);
		
		_spCredTypeLabel = new JLabel(_rscMgr.getString("CREDENTIALS_TYPE_TEXT"));
		GridBagConstraints gbc_spCredTypeLabel = new GridBagConstraints();
		gbc_spCredTypeLabel.anchor = GridBagConstraints.EAST;
		gbc_spCredTypeLabel.insets = new Insets(0, 40, 5, 5);
		gbc_spCredTypeLabel.gridx = 0;
		gbc_spCredTypeLabel.gridy = 1;
		_spCredPanel.add(_spCredTypeLabel, gbc_spCredTypeLabel);
		
		_powerlinkRadioButton = new JRadioButton(_rscMgr.getString("POWERLINK_TEXT"));
		GridBagConstraints gbc_powerlinkRadioButton = new GridBagConstraints();
		gbc_powerlinkRadioButton.insets = new Insets(0, 8, 5, 5);
		gbc_powerlinkRadioButton.gridx = 1;
		gbc_powerlinkRadioButton.gridy = 1;
		_spCredPanel.add(_powerlinkRadioButton, gbc_powerlinkRadioButton);
		
		_rsaRadioButton = new JRadioButton(_rscMgr.getString("RSA_SECUREID_TEXT"));
		GridBagConstraints gbc_rsaRadioButton = new GridBagConstraints();
		gbc_rsaRadioButton.anchor = GridBagConstraints.WEST;
		gbc_rsaRadioButton.insets = new Insets(0, 0, 5, 0);
		gbc_rsaRadioButton.gridx = 2;
		gbc_rsaRadioButton.gridy = 1;
		_spCredPanel.add(_rsaRadioButton, gbc_rsaRadioButton);
		
		_spUserNameLabel = new JLabel(_rscMgr.getString("USERNAME_TEXT"));
		GridBagConstraints gbc_spUserNameLabel = new GridBagConstraints();
		gbc_spUserNameLabel.anchor = GridBagConstraints.EAST;
		gbc_spUserNameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_spUserNameLabel.gridx = 0;
		gbc_spUserNameLabel.gridy = 2;
		_spCredPanel.add(_spUserNameLabel, gbc_spUserNameLabel);
		
		_spUserNameText = new JTextField();
		_spUserNameText.setColumns(20);
		GridBagConstraints gbc_spUserNameText = new GridBagConstraints();
		gbc_spUserNameText.gridwidth = 2;
		gbc_spUserNameText.insets = new Insets(0, 8, 5, 5);
		gbc_spUserNameText.fill = GridBagConstraints.HORIZONTAL;
		gbc_spUserNameText.gridx = 1;
		gbc_spUserNameText.gridy = 2;
		_spCredPanel.add(_spUserNameText, gbc_spUserNameText);
		
		_spPasswdLabel = new JLabel(_rscMgr.getString("PASSWORD_TEXT"));
		GridBagConstraints gbc_spPasswdLabel = new GridBagConstraints();
		gbc_spPasswdLabel.anchor = GridBagConstraints.EAST;
		gbc_spPasswdLabel.insets = new Insets(0, 0, 15, 5);
		gbc_spPasswdLabel.gridx = 0;
		gbc_spPasswdLabel.gridy = 3;
		_spCredPanel.add(_spPasswdLabel, gbc_spPasswdLabel);
		
		_spPasswordField = new JPasswordField();
		_spPasswordField.setColumns(20);
		GridBagConstraints gbc__spPasswordField = new GridBagConstraints();
		gbc__spPasswordField.gridwidth = 2;
		gbc__spPasswordField.insets = new Insets(0, 8, 15, 5);
		gbc__spPasswordField.fill = GridBagConstraints.HORIZONTAL;
		gbc__spPasswordField.gridx = 1;
		gbc__spPasswordField.gridy = 3;
		_spCredPanel.add(_spPasswordField, gbc__spPasswordField);
		
		// Grouping the two type buttons keeps one selected at a time; _setSupportCredFields
		// reselects the first one every time it runs.
		_spCredRadioGroup = new ButtonGroup();
		_spCredRadioGroup.add(_powerlinkRadioButton);
		_spCredRadioGroup.add(_rsaRadioButton);
		
	}
	
	/**
	 * Proxy section: the enabling checkbox and its help text in rows 0 and 1, protocol in row 2,
	 * address and port in rows 3 and 4, then a credentials-required checkbox with user name and
	 * password in rows 5 to 7.
	 */
	private void _initializeProxyServerPanel(){
		
		_proxyPanel = new JPanel();
		_proxyPanel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), _rscMgr.getString("PROXY_SERVER_HEADER_TEXT"), TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_proxyPanel = new GridBagConstraints();
		gbc_proxyPanel.insets = new Insets(0, 0, 5, 0);
		gbc_proxyPanel.fill = GridBagConstraints.BOTH;
		gbc_proxyPanel.gridx = 0;
		gbc_proxyPanel.gridy = 2;
		_mainPanel.add(_proxyPanel, gbc_proxyPanel);
		GridBagLayout gbl_proxyPanel = new GridBagLayout();
		gbl_proxyPanel.columnWidths = new int[]{46, 46, 0, 0};
		gbl_proxyPanel.rowHeights = new int[]{0, 14, 0, 0, 0, 0, 0, 0, 0};
		gbl_proxyPanel.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_proxyPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		_proxyPanel.setLayout(gbl_proxyPanel);
		
		_proxyServerCheckBox = new JCheckBox(_rscMgr.getString("PROXY_SERVER_CHECK_TEXT"));
		GridBagConstraints gbc_proxyServerCheckBox = new GridBagConstraints();
		gbc_proxyServerCheckBox.anchor = GridBagConstraints.WEST;
		gbc_proxyServerCheckBox.gridwidth = 3;
		gbc_proxyServerCheckBox.insets = new Insets(10, 5, 5, 5);
		gbc_proxyServerCheckBox.gridx = 0;
		gbc_proxyServerCheckBox.gridy = 0;
		_proxyPanel.add(_proxyServerCheckBox,gbc_proxyServerCheckBox);

		_proxyServerLabel = new JLabel(_rscMgr.getString("PROXY_SERVER_DETAIL_TEXT"));
		_proxyServerLabel.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_proxyServerLabel = new GridBagConstraints();
		gbc_proxyServerLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyServerLabel.gridwidth = 3;
		gbc_proxyServerLabel.insets = new Insets(0, 5, 5, 5);
		gbc_proxyServerLabel.gridx = 0;
		gbc_proxyServerLabel.gridy = 1;
		_proxyPanel.add(_proxyServerLabel, gbc_proxyServerLabel);
		
		_proxyProtocolLabel = new JLabel(_rscMgr.getString("PROTOCOL_TEXT"));
		GridBagConstraints gbc_proxyProtocolLabel = new GridBagConstraints();
		gbc_proxyProtocolLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyProtocolLabel.insets = new Insets(0, 90, 5, 5);
		gbc_proxyProtocolLabel.gridx = 0;
		gbc_proxyProtocolLabel.gridy = 2;
		_proxyPanel.add(_proxyProtocolLabel, gbc_proxyProtocolLabel);
		
		_proxyHTTRadioButton = new JRadioButton(_rscMgr.getString("HTTP_TEXT"));
		GridBagConstraints gbc_proxyHTTRadioButton = new GridBagConstraints();
		gbc_proxyHTTRadioButton.anchor = GridBagConstraints.WEST;
		gbc_proxyHTTRadioButton.insets = new Insets(0, 0, 5, 5);
		gbc_proxyHTTRadioButton.gridx = 1;
		gbc_proxyHTTRadioButton.gridy = 2;
		_proxyPanel.add(_proxyHTTRadioButton, gbc_proxyHTTRadioButton);
		
		_proxySOCKSRadioButton = new JRadioButton(_rscMgr.getString("SOCKS_TEXT"));
		GridBagConstraints gbc_proxySOCKSRadioButton = new GridBagConstraints();
		gbc_proxySOCKSRadioButton.anchor = GridBagConstraints.WEST;
		gbc_proxySOCKSRadioButton.insets = new Insets(0, 0, 5, 0);
		gbc_proxySOCKSRadioButton.gridx = 2;
		gbc_proxySOCKSRadioButton.gridy = 2;
		_proxyPanel.add(_proxySOCKSRadioButton, gbc_proxySOCKSRadioButton);
		
		_proxyAddressLabel = new JLabel(_rscMgr.getString("PROXY_ADDRESS_TEXT"));
		GridBagConstraints gbc_proxyAddressLabel = new GridBagConstraints();
		gbc_proxyAddressLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyAddressLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyAddressLabel.gridx = 0;
		gbc_proxyAddressLabel.gridy = 3;
		_proxyPanel.add(_proxyAddressLabel, gbc_proxyAddressLabel);
		
		_proxyAddressText = new JTextField();
		_proxyAddressText.setColumns(29);
		GridBagConstraints gbc_proxyAddressText = new GridBagConstraints();
		gbc_proxyAddressText.gridwidth = 2;
		gbc_proxyAddressText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyAddressText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyAddressText.gridx = 1;
		gbc_proxyAddressText.gridy = 3;
		_proxyPanel.add(_proxyAddressText, gbc_proxyAddressText);
		
		_proxyPortLabel = new JLabel(_rscMgr.getString("PORT_TEXT"));
		GridBagConstraints gbc_proxyPortLabel = new GridBagConstraints();
		gbc_proxyPortLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPortLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPortLabel.gridx = 0;
		gbc_proxyPortLabel.gridy = 4;
		_proxyPanel.add(_proxyPortLabel, gbc_proxyPortLabel);
		
		_proxyPortText = new JTextField();
		GridBagConstraints gbc_proxyPortText = new GridBagConstraints();
		gbc_proxyPortText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyPortText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPortText.gridx = 1;
		gbc_proxyPortText.gridy = 4;
		_proxyPanel.add(_proxyPortText, gbc_proxyPortText);
		
		_isproxyCredRequiredLabel = new JLabel(_rscMgr.getString("CRED_REQUIRED_CHECK_LABEL"));
		GridBagConstraints gbc_isproxyCredRequiredLabel = new GridBagConstraints();
		gbc_isproxyCredRequiredLabel.anchor = GridBagConstraints.EAST;
		gbc_isproxyCredRequiredLabel.insets = new Insets(0, 0, 5, 5);
		gbc_isproxyCredRequiredLabel.gridx = 0;
		gbc_isproxyCredRequiredLabel.gridy = 5;
		_proxyPanel.add(_isproxyCredRequiredLabel, gbc_isproxyCredRequiredLabel);
		
		_isproxyCredRequiredCheckBox = new JCheckBox("");
		GridBagConstraints gbc_isproxyCredRequiredCheckBox = new GridBagConstraints();
		gbc_isproxyCredRequiredCheckBox.anchor = GridBagConstraints.WEST;
		gbc_isproxyCredRequiredCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_isproxyCredRequiredCheckBox.gridx = 1;
		gbc_isproxyCredRequiredCheckBox.gridy = 5;
		_proxyPanel.add(_isproxyCredRequiredCheckBox, gbc_isproxyCredRequiredCheckBox);
		
		_proxyUsernameLabel = new JLabel(_rscMgr.getString("USERNAME_TEXT"));
		GridBagConstraints gbc_proxyUsernameLabel = new GridBagConstraints();
		gbc_proxyUsernameLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyUsernameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyUsernameLabel.gridx = 0;
		gbc_proxyUsernameLabel.gridy = 6;
		_proxyPanel.add(_proxyUsernameLabel, gbc_proxyUsernameLabel);
		
		_proxyUserNameText = new JTextField();
		_proxyUserNameText.setColumns(20);
		GridBagConstraints gbc_proxyUserNameText = new GridBagConstraints();
		gbc_proxyUserNameText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyUserNameText.gridwidth = 2;
		gbc_proxyUserNameText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyUserNameText.gridx = 1;
		gbc_proxyUserNameText.gridy = 6;
		_proxyPanel.add(_proxyUserNameText, gbc_proxyUserNameText);
		
		_proxyPasswordLabel = new JLabel(_rscMgr.getString("PASSWORD_TEXT"));
		GridBagConstraints gbc_proxyPasswordLabel = new GridBagConstraints();
		gbc_proxyPasswordLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPasswordLabel.insets = new Insets(0, 0, 15, 5);
		gbc_proxyPasswordLabel.gridx = 0;
		gbc_proxyPasswordLabel.gridy = 7;
		_proxyPanel.add(_proxyPasswordLabel, gbc_proxyPasswordLabel);
		
		_proxyPasswordField = new JPasswordField();
		GridBagConstraints gbc_proxyPasswordField = new GridBagConstraints();
		gbc_proxyPasswordField.gridwidth = 2;
		gbc_proxyPasswordField.insets = new Insets(0, 5, 15, 5);
		gbc_proxyPasswordField.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPasswordField.gridx = 1;
		gbc_proxyPasswordField.gridy = 7;
		_proxyPanel.add(_proxyPasswordField, gbc_proxyPasswordField);
		_proxyPasswordField.setColumns(10);
		
		// HTTP and SOCKS exclude each other; the protocol listener refills port and address
		// whenever either button is clicked.
		_proxyRadioGroup = new ButtonGroup();
		_proxyRadioGroup.add(_proxyHTTRadioButton);
		_proxyRadioGroup.add(_proxySOCKSRadioButton);
		
	}
	
	/**
	 * Policy manager section: rows 0 to 3 hold the enabling checkbox, secure flag, address and
	 * port; rows 4 to 10 hold the proxy used for the policy manager, laid out like the proxy
	 * section.
	 */
	private void _initializePolicyProxyPanel(){
		
		_policyPanel = new JPanel();
		_policyPanel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), _rscMgr.getString("POLICY_MANAGER_HEADER_TEXT"), TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 70, 213)));
		GridBagConstraints gbc_policyPanel = new GridBagConstraints();
		gbc_policyPanel.insets = new Insets(0, 0, 5, 0);
		gbc_policyPanel.fill = GridBagConstraints.BOTH;
		gbc_policyPanel.gridx = 0;
		gbc_policyPanel.gridy = 3;
		_mainPanel.add(_policyPanel, gbc_policyPanel);
		GridBagLayout gbl_policyPanel = new GridBagLayout();
		gbl_policyPanel.columnWidths = new int[]{46, 46, 0, 0};
		gbl_policyPanel.rowHeights = new int[]{0, 0, 0, 14, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_policyPanel.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_policyPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		_policyPanel.setLayout(gbl_policyPanel);
		
		_policyManagerCheckBox = new JCheckBox(_rscMgr.getString("POLICY_MANAGER_CHECK_TEXT"));
		GridBagConstraints gbc_policyManagerCheckBox = new GridBagConstraints();
		gbc_policyManagerCheckBox.gridwidth = 3;
		gbc_policyManagerCheckBox.anchor = GridBagConstraints.WEST;
		gbc_policyManagerCheckBox.insets = new Insets(10, 0, 5, 5);
		gbc_policyManagerCheckBox.gridx = 0;
		gbc_policyManagerCheckBox.gridy = 0;
		_policyPanel.add(_policyManagerCheckBox, gbc_policyManagerCheckBox);
		
		_isSecureLabel = new JLabel(_rscMgr.getString("POLICY_SECURE_CHECK_TEXT"));
		GridBagConstraints gbc_isSecureLabel = new GridBagConstraints();
		gbc_isSecureLabel.anchor = GridBagConstraints.EAST;
		gbc_isSecureLabel.insets = new Insets(0, 5, 5, 5);
		gbc_isSecureLabel.gridx = 0;
		gbc_isSecureLabel.gridy = 1;
		_policyPanel.add(_isSecureLabel, gbc_isSecureLabel);
		
		_isSecureCheckBox = new JCheckBox("");
		GridBagConstraints gbc_isSecureCheckBox = new GridBagConstraints();
		gbc_isSecureCheckBox.anchor = GridBagConstraints.WEST;
		gbc_isSecureCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_isSecureCheckBox.gridx = 1;
		gbc_isSecureCheckBox.gridy = 1;
		_policyPanel.add(_isSecureCheckBox, gbc_isSecureCheckBox);
		
		_policyManagerAddressLabel = new JLabel(_rscMgr.getString("POLICY_MANAGER_ADDRESS_TEXT"));
		GridBagConstraints gbc_policyManagerAddressLabel = new GridBagConstraints();
		gbc_policyManagerAddressLabel.anchor = GridBagConstraints.EAST;
		gbc_policyManagerAddressLabel.insets = new Insets(0, 5, 5, 5);
		gbc_policyManagerAddressLabel.gridx = 0;
		gbc_policyManagerAddressLabel.gridy = 2;
		_policyPanel.add(_policyManagerAddressLabel, gbc_policyManagerAddressLabel);
		
		_policyManagerAddressText = new JTextField();
		_policyManagerAddressText.setColumns(29);
		GridBagConstraints gbc_policyManagerAddressText = new GridBagConstraints();
		gbc_policyManagerAddressText.insets = new Insets(0, 5, 5, 5);
		gbc_policyManagerAddressText.fill = GridBagConstraints.HORIZONTAL;
		gbc_policyManagerAddressText.gridwidth = 2;
		gbc_policyManagerAddressText.gridx = 1;
		gbc_policyManagerAddressText.gridy = 2;
		_policyPanel.add(_policyManagerAddressText, gbc_policyManagerAddressText);
		
		_policyPortLabel = new JLabel(_rscMgr.getString("PORT_TEXT"));
		_policyPortLabel.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_policyPortLabel = new GridBagConstraints();
		gbc_policyPortLabel.anchor = GridBagConstraints.EAST;
		gbc_policyPortLabel.insets = new Insets(0, 0, 5, 5);
		gbc_policyPortLabel.gridx = 0;
		gbc_policyPortLabel.gridy = 3;
		_policyPanel.add(_policyPortLabel, gbc_policyPortLabel);
		
		_policyPortText = new JTextField();
		GridBagConstraints gbc_policyPortText = new GridBagConstraints();
		gbc_policyPortText.fill = GridBagConstraints.HORIZONTAL;
		gbc_policyPortText.insets = new Insets(0, 5, 5, 5);
		gbc_policyPortText.gridx = 1;
		gbc_policyPortText.gridy = 3;
		_policyPanel.add(_policyPortText, gbc_policyPortText);
		
		_proxyPolicyServerCheckBox = new JCheckBox(_rscMgr.getString("POLICY_MANAGER_PROXY_CHECK_TEXT"));
		GridBagConstraints gbc_proxyPolicyServerCheckBox = new GridBagConstraints();
		gbc_proxyPolicyServerCheckBox.anchor = GridBagConstraints.WEST;
		gbc_proxyPolicyServerCheckBox.gridwidth = 3;
		gbc_proxyPolicyServerCheckBox.insets = new Insets(0, 10, 5, 0);
		gbc_proxyPolicyServerCheckBox.gridx = 0;
		gbc_proxyPolicyServerCheckBox.gridy = 4;
		_policyPanel.add(_proxyPolicyServerCheckBox, gbc_proxyPolicyServerCheckBox);
		
		_proxyPolicyProtocolLabel = new JLabel(_rscMgr.getString("PROTOCOL_TEXT"));
		GridBagConstraints gbc_proxyPolicyProtocolLabel = new GridBagConstraints();
		gbc_proxyPolicyProtocolLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPolicyProtocolLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPolicyProtocolLabel.gridx = 0;
		gbc_proxyPolicyProtocolLabel.gridy = 5;
		_policyPanel.add(_proxyPolicyProtocolLabel, gbc_proxyPolicyProtocolLabel);
		
		_proxyPolicyHTTPRadioButton = new JRadioButton(_rscMgr.getString("HTTP_TEXT"));
		GridBagConstraints gbc_proxyPolicyHTTPRadioButton = new GridBagConstraints();
		gbc_proxyPolicyHTTPRadioButton.anchor = GridBagConstraints.WEST;
		gbc_proxyPolicyHTTPRadioButton.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPolicyHTTPRadioButton.gridx = 1;
		gbc_proxyPolicyHTTPRadioButton.gridy = 5;
		_policyPanel.add(_proxyPolicyHTTPRadioButton, gbc_proxyPolicyHTTPRadioButton);
		
		_proxyPolicySOCKSRadioButton = new JRadioButton(_rscMgr.getString("SOCKS_TEXT"));
		GridBagConstraints gbc_proxyPolicySOCKSRadioButton = new GridBagConstraints();
		gbc_proxyPolicySOCKSRadioButton.anchor = GridBagConstraints.WEST;
		gbc_proxyPolicySOCKSRadioButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPolicySOCKSRadioButton.insets = new Insets(0, 0, 5, 0);
		gbc_proxyPolicySOCKSRadioButton.gridx = 2;
		gbc_proxyPolicySOCKSRadioButton.gridy = 5;
		_policyPanel.add(_proxyPolicySOCKSRadioButton, gbc_proxyPolicySOCKSRadioButton);
		
		_proxyPolicyAddressLabel = new JLabel(_rscMgr.getString("PROXY_ADDRESS_TEXT"));
		GridBagConstraints gbc_proxyPolicyAddressLabel = new GridBagConstraints();
		gbc_proxyPolicyAddressLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPolicyAddressLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPolicyAddressLabel.gridx = 0;
		gbc_proxyPolicyAddressLabel.gridy = 6;
		_policyPanel.add(_proxyPolicyAddressLabel, gbc_proxyPolicyAddressLabel);
		
		_proxyPolicyAddressText = new JTextField();
		GridBagConstraints gbc_proxyPolicyAddressText = new GridBagConstraints();
		gbc_proxyPolicyAddressText.gridwidth = 2;
		gbc_proxyPolicyAddressText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyPolicyAddressText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPolicyAddressText.gridx = 1;
		gbc_proxyPolicyAddressText.gridy = 6;
		_policyPanel.add(_proxyPolicyAddressText, gbc_proxyPolicyAddressText);
		_proxyPolicyAddressText.setColumns(25);
		
		_proxyPolicyPortLabel = new JLabel(_rscMgr.getString("PORT_TEXT"));
		GridBagConstraints gbc_proxyPolicyPortLabel = new GridBagConstraints();
		gbc_proxyPolicyPortLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPolicyPortLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPolicyPortLabel.gridx = 0;
		gbc_proxyPolicyPortLabel.gridy = 7;
		_policyPanel.add(_proxyPolicyPortLabel, gbc_proxyPolicyPortLabel);
		
		_proxyPolicyPortText = new JTextField();
		GridBagConstraints gbc_proxyPolicyPortText = new GridBagConstraints();
		gbc_proxyPolicyPortText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyPolicyPortText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPolicyPortText.gridx = 1;
		gbc_proxyPolicyPortText.gridy = 7;
		_policyPanel.add(_proxyPolicyPortText, gbc_proxyPolicyPortText);
		_proxyPolicyPortText.setColumns(10);
		
		_ispolicyCredRequiredLabel = new JLabel(_rscMgr.getString("CRED_REQUIRED_CHECK_LABEL"));
		GridBagConstraints gbc_ispolicyCredRequiredLabel = new GridBagConstraints();
		gbc_ispolicyCredRequiredLabel.anchor = GridBagConstraints.EAST;
		gbc_ispolicyCredRequiredLabel.insets = new Insets(0, 0, 5, 5);
		gbc_ispolicyCredRequiredLabel.gridx = 0;
		gbc_ispolicyCredRequiredLabel.gridy = 8;
		_policyPanel.add(_ispolicyCredRequiredLabel, gbc_ispolicyCredRequiredLabel);
		
		_ispolicyCredRequiredCheckBox = new JCheckBox("");
		GridBagConstraints gbc_ispolicyCredRequiredCheckBox = new GridBagConstraints();
		gbc_ispolicyCredRequiredCheckBox.anchor = GridBagConstraints.WEST;
		gbc_ispolicyCredRequiredCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_ispolicyCredRequiredCheckBox.gridx = 1;
		gbc_ispolicyCredRequiredCheckBox.gridy = 8;
		_policyPanel.add(_ispolicyCredRequiredCheckBox, gbc_ispolicyCredRequiredCheckBox);
		
		_proxyPolicyUsernameLabel = new JLabel(_rscMgr.getString("USERNAME_TEXT"));
		GridBagConstraints gbc_proxyPolicyUsernameLabel = new GridBagConstraints();
		gbc_proxyPolicyUsernameLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPolicyUsernameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_proxyPolicyUsernameLabel.gridx = 0;
		gbc_proxyPolicyUsernameLabel.gridy = 9;
		_policyPanel.add(_proxyPolicyUsernameLabel, gbc_proxyPolicyUsernameLabel);
		
		_proxyPolicyUsernameText = new JTextField();
		GridBagConstraints gbc_proxyPolicyUsernameText = new GridBagConstraints();
		gbc_proxyPolicyUsernameText.gridwidth = 2;
		gbc_proxyPolicyUsernameText.insets = new Insets(0, 5, 5, 5);
		gbc_proxyPolicyUsernameText.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPolicyUsernameText.gridx = 1;
		gbc_proxyPolicyUsernameText.gridy = 9;
		_policyPanel.add(_proxyPolicyUsernameText, gbc_proxyPolicyUsernameText);
		_proxyPolicyUsernameText.setColumns(25);
		
		_proxyPolicyPasswordLabel = new JLabel(_rscMgr.getString("PASSWORD_TEXT"));
		GridBagConstraints gbc_proxyPolicyPasswordLabel = new GridBagConstraints();
		gbc_proxyPolicyPasswordLabel.anchor = GridBagConstraints.EAST;
		gbc_proxyPolicyPasswordLabel.insets = new Insets(0, 0, 15, 5);
		gbc_proxyPolicyPasswordLabel.gridx = 0;
		gbc_proxyPolicyPasswordLabel.gridy = 10;
		_policyPanel.add(_proxyPolicyPasswordLabel, gbc_proxyPolicyPasswordLabel);
		
		_proxyPolicyPasswordField = new JPasswordField();
		GridBagConstraints gbc_proxyPolicyPasswordField = new GridBagConstraints();
		gbc_proxyPolicyPasswordField.gridwidth = 2;
		gbc_proxyPolicyPasswordField.insets = new Insets(0, 5, 15, 5);
		gbc_proxyPolicyPasswordField.fill = GridBagConstraints.HORIZONTAL;
		gbc_proxyPolicyPasswordField.gridx = 1;
		gbc_proxyPolicyPasswordField.gridy = 10;
		_policyPanel.add(_proxyPolicyPasswordField, gbc_proxyPolicyPasswordField);
		_proxyPolicyPasswordField.setColumns(25);
		
		_proxyPolicyRadioGroup = new ButtonGroup();
		_proxyPolicyRadioGroup.add(_proxyPolicyHTTPRadioButton);
		_proxyPolicyRadioGroup.add(_proxyPolicySOCKSRadioButton);
		
	}

	/**
	 * Starting state before any status is known: SPA, the first credential type and HTTP for both
	 * proxies are chosen, and every optional section is unchecked with its fields disabled and
	 * blank.
	 */
	private void _setDefaultValues(){
		
		_spaRadioButton.setSelected(true);
		_powerlinkRadioButton.setSelected(true);
		_proxyHTTRadioButton.setSelected(true);
		_proxyPolicyHTTPRadioButton.setSelected(true);
		_proxyServerCheckBox.setSelected(false);
		_policyManagerCheckBox.setSelected(false);
		_proxyPolicyServerCheckBox.setSelected(false);
		_setProxyFields(false);
		_setPolicyManagerFields(false);
		_setProxyPolicyManagerFields(false);
		_setProxyNeedCredFields(false);
		_setPolicyNeedCredFields(false);
		
	}
	
	/**
	 * Enables or disables the proxy widgets and refills them: on true the port and address come
	 * from _updateProxyPort, on false both are blanked. The credentials checkbox is unticked and
	 * its fields cleared on both paths, so proxy credentials must be retyped after every toggle.
	 */
	private void _setProxyFields(boolean flag){
		
		_proxyHTTRadioButton.setEnabled(flag);
		_proxySOCKSRadioButton.setEnabled(flag);
	    // The radio is set from the stored protocol before _updateProxyPort runs, so enabling the
	    // section shows the stored address and port rather than a default.
	    if(_screenData.proxyProtocol.equals("http"))
	    	_proxyHTTRadioButton.setSelected(true);
	    else
	    	_proxySOCKSRadioButton.setSelected(true);
	    
		_proxyAddressText.setEnabled(flag);
		_proxyPortText.setEnabled(flag);
		_isproxyCredRequiredCheckBox.setEnabled(flag);
		_isproxyCredRequiredCheckBox.setSelected(false);
		_setProxyNeedCredFields(false);
		if(flag){
			_updateProxyPort();
		}else{
			_proxyPortText.setText("");
			_proxyAddressText.setText("");
		}
		
	}
	
	/**
	 * Enables or disables the policy manager widgets; on true they show the stored address, port
	 * and secure flag, on false they are blanked and the secure box unticked.
	 */
	private void _setPolicyManagerFields(boolean flag){
		
		_isSecureCheckBox.setEnabled(flag);
		_policyManagerAddressText.setEnabled(flag);
		_policyPortText.setEnabled(flag);
		_proxyPolicyServerCheckBox.setEnabled(flag);	
		// The policy-proxy checkbox is unticked here but its fields keep their state; callers
		// follow with _setProxyPolicyManagerFields, and in _setSupportCredFields that later call
		// ticks it again from the stored IP.
		_proxyPolicyServerCheckBox.setSelected(false);
		_setPolicyNeedCredFields(false);
		if(flag){
			_policyManagerAddressText.setText(_screenData.policyIP);
			_policyPortText.setText(_screenData.policyPort);	
			_isSecureCheckBox.setSelected(_screenData.isPolicySecure);
		}else{
			_policyPortText.setText("");
			_policyManagerAddressText.setText("");
			_isSecureCheckBox.setSelected(false);
		}
		
	}
	
	/**
	 * Same pattern as _setProxyFields for the policy manager's proxy: radio from the stored
	 * protocol, credentials checkbox unticked, then stored or default values when enabled and
	 * blank fields when not.
	 */
	private void _setProxyPolicyManagerFields(boolean flag){
		
		_proxyPolicyHTTPRadioButton.setEnabled(flag);
		_proxyPolicySOCKSRadioButton.setEnabled(flag);
		if(_screenData.policyProxyProtocol.equals("http"))
			_proxyPolicyHTTPRadioButton.setSelected(true);
		else
			_proxyPolicySOCKSRadioButton.setSelected(true);
		    	
		_proxyPolicyAddressText.setEnabled(flag);
		_proxyPolicyPortText.setEnabled(flag);
		_ispolicyCredRequiredCheckBox.setEnabled(flag);
		_ispolicyCredRequiredCheckBox.setSelected(false);
		// The address is cleared first; _updatePolicyProxyPort writes it back only when the stored
		// protocol matches the selected radio and a stored port exists.
		_proxyPolicyAddressText.setText("");
		if(flag)
			_updatePolicyProxyPort();
		else{
			_proxyPolicyPortText.setText("");
			_proxyPolicyAddressText.setText("");
		}
		
	}
	
	/**
	 * Runs the three section validators in order, stopping at the first failure, then asks for
	 * confirmation with the list of pending operations. On failure the message in _lastMsg is
	 * logged, shown and cleared; the failing validator has already moved focus to the bad field.
	 */
	public boolean areFieldsValid(){
		
		String messageTitle = _rscMgr.getString("MESSAGE_TITLE");
		_esrManagerDialog.getMessageTitle();
		
		boolean valid = true;
		valid = _isEMCCredentialPanelValidValues();
		if(valid == true)
			valid = _isProxyPanelValidValues();
		if(valid == true)
			valid = _isPolicyPanelValidValues();
		if(valid == true){
			// Only a return of 16 from the confirmation box keeps the result true; any other
			// answer cancels the apply without an error message.
			int option = JNfxMessageBox.showConfirmationMessage(getConfirmationMsg(),messageTitle);
			if(option != 16)
				valid = false;
		}
		else{
			JNfxLog.ERROR(_lastMsg, "ESRSManagerPanel::areFieldsValid()");
			JNfxMessageBox.showErrorMessage(_lastMsg, messageTitle);
			_lastMsg = null;
		}
		return valid;
	}
	
	/**
	 * Lists one line per pending change under the operation header: provision or reprovision, then
	 * proxy, then policy manager and its proxy. Example: an SP that is not connected, with a proxy
	 * newly ticked and its credentials box ticked, yields the header, the provision line and the
	 * add-proxy-with-credentials line.
	 */
	private String getConfirmationMsg(){
		
		StringBuffer msg = new StringBuffer(_rscMgr.getString("ESRS_OPERATION"));
		// A connected SP gets a reprovision line only when that box is ticked; an SP that is not
		// connected always gets a provision line.
		if(_screenData.connectStatus){
			if(_reprovisionCheckBox.isSelected())
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_REPROVISION"));
		}else{
			msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_PROVISION"));
		}
		if(_isProxyModified){
			// Removal is chosen only when the stored status had the proxy on and the box is now
			// off; any other proxy change, including edits to a kept proxy, is described as an
			// add.
			if(_screenData.proxyStatus && !_proxyServerCheckBox.isSelected()){
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_REMOVE_PROXY"));
			}
			else if(_isproxyCredRequiredCheckBox.isSelected()){
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_PROXY_CRED"));
			}
			else	
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_PROXY"));
		}
		// The policy decisions are worked out first and combined below, so a single line can
		// describe the manager and its proxy together.
		boolean add_pm = false, remove_pm = false, add_policy_proxy= false,remove_policy_proxy = false;
		if(_isPolicyModified){
			if(_screenData.policyStatus && !_policyManagerCheckBox.isSelected())
				remove_pm = true;
			else
				add_pm = true;
		}
		if(_isPolicyProxyModified){
			if(_screenData.policyProxyStatus && !_proxyPolicyServerCheckBox.isSelected())
				remove_policy_proxy = true;
			else
				add_policy_proxy = true;
		}
		// Removing the manager hides any proxy change. Adding the manager while its proxy is
		// removed gives two lines, adding it with a proxy gives one combined line with or without
		// proxy credentials, and a proxy change alone gives its own add or remove line.
		if(remove_pm){
			msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_REMOVE_PM"));
		}
		else if(add_pm){
			if(remove_policy_proxy){
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_REMOVE_POLICY_PROXY"));
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_PM"));
			}
			else if(add_policy_proxy){
				if(_ispolicyCredRequiredCheckBox.isSelected())
					msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_WITH_PROXY_CRED"));
				else
					msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_WITH_PROXY"));
			}	
			else
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_ADD_PM"));
		}
		else if(add_policy_proxy){
			if(_ispolicyCredRequiredCheckBox.isSelected())
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_PM_PROXY_CRED"));
			else
				msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_PM_PROXY"));
		}
		else if(remove_policy_proxy)
			msg = msg.append("\n - "+_rscMgr.getString("ESRS_OPER_REMOVE_POLICY_PROXY"));
			
		return msg.toString();
		
	}
	
	/**
	 * Support credentials are required unless the SP is connected and reprovision is unticked.
	 * User name then password are checked, each first for emptiness and then by the
	 * ESRSManagerUtil range check, on the trimmed user name and the untrimmed password.
	 */
	private boolean _isEMCCredentialPanelValidValues(){
		
		if(_screenData.connectStatus && !_reprovisionCheckBox.isSelected()){
			//already provisioned: credentials are not required
		}else{
			if (ESRSManagerUtil.isTextFieldEmpty(_spUserNameText)) {
				_lastMsg = _rscMgr.getString("SUPPORT_USERNAME_EMPTY");
				_spUserNameText.grabFocus();
				return false;
			}
			else if(!ESRSManagerUtil.checkUserFieldValidity(_spUserNameText.getText().trim())){
				_lastMsg = _rscMgr.getString("SUPPORT_USERNAME_RANGE");
				_spUserNameText.grabFocus();
				return false;
			}
			
			if (ESRSManagerUtil.isPasswordFieldEmpty(_spPasswordField)) {
				_lastMsg = _rscMgr.getString("SUPPORT_PASSWORD_EMPTY");
				_spPasswordField.grabFocus();
				return false;
			}
			else if(!ESRSManagerUtil.checkPasswordFieldValidity(new String(_spPasswordField.getPassword()))){
				_lastMsg = _rscMgr.getString("SUPPORT_PASSWORD_RANGE");
				_spPasswordField.grabFocus();
				return false;
			}
		}
		
		return true;
		
	}
	
	/**
	 * Checked only when the proxy box is ticked: address, then port, then user name and password
	 * if the credentials box is ticked. Each failure sets _lastMsg, focuses the field and returns
	 * false at once.
	 */
	private boolean _isProxyPanelValidValues(){
		
		if(_proxyServerCheckBox.isSelected()){
			
			if(_proxyAddressText.getText().trim().length() == 0){
				_lastMsg = _rscMgr.getString("PROXY_ADDRESS_EMPTY");
				_proxyAddressText.grabFocus();
				return false;
			}
			else if(!ConnectEMCUtil.isFQDNValid(_proxyAddressText.getText().trim()) && !NetUtil.isIpAddressLegal(_proxyAddressText.getText().trim())){
				_lastMsg = _rscMgr.getString("PROXY_ADDRESS_INVALID");
				_proxyAddressText.grabFocus();
				return false;
			}
			
			if (ESRSManagerUtil.isTextFieldEmpty(_proxyPortText)) {
				_lastMsg = _rscMgr.getString("PROXY_PORT_EMPTY");
				_proxyPortText.grabFocus();
				return false;
			}
			else if(!ESRSManagerUtil.checkPortValidity(_proxyPortText.getText().trim())){
				_lastMsg = _rscMgr.getString("PROXY_PORT_RANGE");
				_proxyPortText.grabFocus();
				return false;
			}
			
			if(_isproxyCredRequiredCheckBox.isSelected()){
						
				if(ESRSManagerUtil.isTextFieldEmpty(_proxyUserNameText)){
					_lastMsg = _rscMgr.getString("PROXY_USERNAME_EMPTY");
					_proxyUserNameText.grabFocus();
					return false;
				}
				else if(!ESRSManagerUtil.checkUserFieldValidity(_proxyUserNameText.getText().trim())){
					_lastMsg = _rscMgr.getString("PROXY_USERNAME_RANGE");
					_proxyUserNameText.grabFocus();
					return false;
				}
			
				if(ESRSManagerUtil.isPasswordFieldEmpty(_proxyPasswordField)){
					_lastMsg = _rscMgr.getString("PROXY_PASSWORD_EMPTY");
					_proxyPasswordField.grabFocus();
					return false;
				}
				else if(!ESRSManagerUtil.checkPasswordFieldValidity(new String(_proxyPasswordField.getPassword()))){
					_lastMsg = _rscMgr.getString("PROXY_PASSWORD_RANGE");
					_proxyPasswordField.grabFocus();
					return false;
				}
				
			}
			
		}
		return true;
	}
	
	/**
	 * Checked only when the policy manager box is ticked; after the manager's own address and port
	 * it delegates to _isPolicyProxyPanelValidValues, so the manager's proxy is not validated
	 * while the manager is off.
	 */
	private boolean _isPolicyPanelValidValues(){
		
		if(_policyManagerCheckBox.isSelected()){
			
			if(_policyManagerAddressText.getText().trim().length() == 0){
				_lastMsg = _rscMgr.getString("POLICY_ADDRESS_EMPTY");
				_policyManagerAddressText.grabFocus();
				return false;
			}
			else if(!ConnectEMCUtil.isFQDNValid(_policyManagerAddressText.getText().trim()) && !NetUtil.isIpAddressLegal(_policyManagerAddressText.getText().trim())){
				_lastMsg = _rscMgr.getString("POLICY_ADDRESS_INVALID");
				_policyManagerAddressText.grabFocus();
				return false;
			}
			
			if (ESRSManagerUtil.isTextFieldEmpty(_policyPortText)) {
				_lastMsg = _rscMgr.getString("POLICY_PORT_EMPTY");
				_policyPortText.grabFocus();
				return false;
			}
			else if(!ESRSManagerUtil.checkPortValidity(_policyPortText.getText().trim())){
				_lastMsg = _rscMgr.getString("POLICY_PORT_RANGE");
				_policyPortText.grabFocus();
				return false;
			}
			
			if(!_isPolicyProxyPanelValidValues())
				return false;
			
		}
		return true;
		
	}

	/**
	 * Same checks as the proxy section for the policy manager's proxy, with their own message
	 * keys; it is reached only through _isPolicyPanelValidValues.
	 */
	private boolean _isPolicyProxyPanelValidValues(){
		
		if(_proxyPolicyServerCheckBox.isSelected()){
			
			if(_proxyPolicyAddressText.getText().trim().length() == 0){
				_lastMsg = _rscMgr.getString("POLICY_PROXY_ADDRESS_EMPTY");
				_proxyPolicyAddressText.grabFocus();
				return false;
			}
			else if(!ConnectEMCUtil.isFQDNValid(_proxyPolicyAddressText.getText().trim()) && !NetUtil.isIpAddressLegal(_proxyPolicyAddressText.getText().trim())){
				_lastMsg = _rscMgr.getString("POLICY_PROXY_ADDRESS_INVALID");
				_proxyPolicyAddressText.grabFocus();
				return false;
			}
			
			if (ESRSManagerUtil.isTextFieldEmpty(_proxyPolicyPortText)) {
				_lastMsg = _rscMgr.getString("POLICY_PROXY_PORT_EMPTY");
				_proxyPolicyPortText.grabFocus();
				return false;
			}
			else if(!ESRSManagerUtil.checkPortValidity(_proxyPolicyPortText.getText().trim())){
				_lastMsg = _rscMgr.getString("POLICY_PROXY_PORT_RANGE");
				_proxyPolicyPortText.grabFocus();
				return false;
			}
			
			if(_ispolicyCredRequiredCheckBox.isSelected()){
						
				if(ESRSManagerUtil.isTextFieldEmpty(_proxyPolicyUsernameText)){
					_lastMsg = _rscMgr.getString("POLICY_PROXY_USERNAME_EMPTY");
					_proxyPolicyUsernameText.grabFocus();
					return false;
				}
				else if(!ESRSManagerUtil.checkUserFieldValidity(_proxyPolicyUsernameText.getText().trim())){
					_lastMsg = _rscMgr.getString("POLICY_USERNAME_RANGE");
					_proxyPolicyUsernameText.grabFocus();
					return false;
				}
			
				if(ESRSManagerUtil.isPasswordFieldEmpty(_proxyPolicyPasswordField)){
					_lastMsg = _rscMgr.getString("POLICY_PROXY_PASSWORD_EMPTY");
					_proxyPolicyPasswordField.grabFocus();
					return false;
				}
				else if(!ESRSManagerUtil.checkPasswordFieldValidity(new String(_proxyPolicyPasswordField.getPassword()))){
					_lastMsg = _rscMgr.getString("POLICY_PASSWORD_RANGE");
					_proxyPolicyPasswordField.grabFocus();
					return false;
				}
				
			}
			
		}
		return true;
	}
	
	/**
	 * Called before the dialog applies: an unmodified dialog passes straight through with no
	 * prompt, otherwise the fields are validated and confirmed.
	 */
	public boolean preAction(){
		
		if(!_esrManagerDialog.isModified())
			return true;
		else
			return areFieldsValid();
	}
	
	/**
	 * Hooks each checkbox and radio to its action listener and the text fields to key listeners;
	 * the proxy and policy-proxy user name and password fields get no key listener, so typing
	 * there leaves the modified flags as they are.
	 */
	private void _registerActionListeners(){
		
		_reprovisionCheckBox.addActionListener(this._reProvisionCheckBoxActionListener);
		_proxyServerCheckBox.addActionListener(this._proxyServerESRSCheckBoxActionListener);
		_policyManagerCheckBox.addActionListener(this._policyManagerESRSCheckBoxActionListener);
		_isSecureCheckBox.addActionListener(this._policyManagerSecureCheckBoxActionListener);
		_proxyPolicyServerCheckBox.addActionListener(this._proxyPolicyManagerServerCheckBoxActionListener);
		
		_spUserNameText.addKeyListener(this._textFieldKeyCredential);
		_spPasswordField.addKeyListener(this._textFieldKeyCredential);
		_proxyPortText.addKeyListener(this._textFieldKeyProxy);
		_proxyAddressText.addKeyListener(this._textFieldKeyProxy);
		_policyPortText.addKeyListener(this._textFieldKeyPolicy);
		_policyManagerAddressText.addKeyListener(_textFieldKeyPolicy);
		_proxyPolicyPortText.addKeyListener(this._textFieldKeyPolicyProxy);
		_proxyPolicyAddressText.addKeyListener(_textFieldKeyPolicyProxy);
		
		_isproxyCredRequiredCheckBox.addActionListener(this._proxyCredRequiredkBoxActionListener);
		_ispolicyCredRequiredCheckBox.addActionListener(this._policyCredRequiredCheckBoxActionListener);
		
		_spaRadioButton.addActionListener(this._optionChoiceForSP);
		_spbRadioButton.addActionListener(this._optionChoiceForSP);
		_powerlinkRadioButton.addActionListener(this._optionChoiceForCredProtocol);
		_rsaRadioButton.addActionListener(this._optionChoiceForCredProtocol);
		_proxyHTTRadioButton.addActionListener(this._optionChoiceForProxyProtocol);
		_proxySOCKSRadioButton.addActionListener(this._optionChoiceForProxyProtocol);
		_proxyPolicyHTTPRadioButton.addActionListener(this._optionChoiceForPolicyProtocol);
		_proxyPolicySOCKSRadioButton.addActionListener(this._optionChoiceForPolicyProtocol);
		
	}
	
	/**
	 * Removes exactly the instances added by _registerActionListeners; onClose calls it.
	 */
	private void _deregisterActionListeners(){
		
		_reprovisionCheckBox.removeActionListener(this._reProvisionCheckBoxActionListener);
		_proxyServerCheckBox.removeActionListener(this._proxyServerESRSCheckBoxActionListener);
		_policyManagerCheckBox.removeActionListener(this._policyManagerESRSCheckBoxActionListener);
		_isSecureCheckBox.removeActionListener(this._policyManagerSecureCheckBoxActionListener);
		_proxyPolicyServerCheckBox.removeActionListener(this._proxyPolicyManagerServerCheckBoxActionListener);
		
		_spUserNameText.removeKeyListener(this._textFieldKeyCredential);
		_spPasswordField.removeKeyListener(this._textFieldKeyCredential);
		_proxyPortText.removeKeyListener(this._textFieldKeyProxy);
		_proxyAddressText.removeKeyListener(this._textFieldKeyProxy);
		_policyPortText.removeKeyListener(this._textFieldKeyPolicy);
		_policyManagerAddressText.removeKeyListener(_textFieldKeyPolicy);
		_proxyPolicyPortText.removeKeyListener(this._textFieldKeyPolicyProxy);
		_proxyPolicyAddressText.removeKeyListener(_textFieldKeyPolicyProxy);
		
		_isproxyCredRequiredCheckBox.removeActionListener(this._proxyCredRequiredkBoxActionListener);
		_ispolicyCredRequiredCheckBox.removeActionListener(this._policyCredRequiredCheckBoxActionListener);
		
		_spaRadioButton.removeActionListener(this._optionChoiceForSP);
		_spbRadioButton.removeActionListener(this._optionChoiceForSP);
		_powerlinkRadioButton.removeActionListener(this._optionChoiceForCredProtocol);
		_rsaRadioButton.removeActionListener(this._optionChoiceForCredProtocol);
		_proxyHTTRadioButton.removeActionListener(this._optionChoiceForProxyProtocol);
		_proxySOCKSRadioButton.removeActionListener(this._optionChoiceForProxyProtocol);
		_proxyPolicyHTTPRadioButton.removeActionListener(this._optionChoiceForPolicyProtocol);
		_proxyPolicySOCKSRadioButton.removeActionListener(this._optionChoiceForPolicyProtocol);
		
	}
	
	/**
	 * Applies the form to the selected SP and returns true at once when the dialog is unmodified.
	 * On a zero error code _lastMsg takes the result text and true is returned; on a non-zero code
	 * false is returned and _naviError is kept for displayResultMessage.
	 */
	public boolean action(){
		
		if(!_esrManagerDialog.isModified())
			return true;
		
		// The wait dialog is queued on the event thread before the blocking configure call and
		// closes once the owning dialog's isOperationProgress turns false.
		buildLoading();
		
		JNaviESRS_Configurator configurator;
		String address;
		// The configurator and address follow whichever SP radio is selected at this moment.
		if (_spaRadioButton.isSelected()) {
			configurator = _spaObject;
			address = _spaAddress;
		} else {
			configurator = _spbObject;
			address = _spbAddress;
		}
		
		try{
			_configureESRS(configurator, address);
			// If _configureESRS left _naviError null, this call throws and the catch below records
			// the exception text and returns false.
			if(_naviError.errorCode() != 0){
				_lastMsg = null;
				return false;
			}
			else if(_naviError.errorCode() == 0){
				// why() holds the result text that displayResultMessage shows; clearing _naviError
				// lets that method go straight to _lastMsg.
				_lastMsg = _naviError.why();
				_naviError = null;
				return true;
			}
			_lastMsg = _naviError.why();
		}
		catch(Exception e){
			_lastMsg = e.toString();
			JNfxLog.ERROR(_lastMsg, "ESRSManagerPanel::action()");
			if(_naviError != null)
				JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), "Manage ESRS on SP");
		}
		
		return false;
		
	}
	
	/**
	 * Enables or disables the proxy user name and password and clears both on either path, so a
	 * typed password is dropped on every toggle.
	 */
	private void _setProxyNeedCredFields(boolean needProxyCred){
		
		_proxyUserNameText.setEnabled(needProxyCred);
		_proxyPasswordField.setEnabled(needProxyCred);
		_proxyUserNameText.setText("");
		_proxyPasswordField.setText("");
		
	}
	
	/**
	 * Same as _setProxyNeedCredFields, for the policy manager's proxy credentials.
	 */
	private void _setPolicyNeedCredFields(boolean needPolicyCred){
		
		_proxyPolicyUsernameText.setEnabled(needPolicyCred);
		_proxyPolicyPasswordField.setEnabled(needPolicyCred);
		_proxyPolicyUsernameText.setText("");
		_proxyPolicyPasswordField.setText("");
		
	}
	
	/**
	 * Reloads the status of the selected SP unconditionally, unlike the SP radio listener, which
	 * reloads only on a change, then clears every modified flag and both proxy credential
	 * sections.
	 */
	public void updateScreen(){
		
		if(_spaRadioButton.isSelected()){
			_currentSP = "SPA";
			_getSPAgentStatus(_spaObject, _spaAddress, "SPA");
		}else{
			_currentSP = "SPB";
			_getSPAgentStatus(_spbObject, _spbAddress, "SPB");
		}
		setStatusLabel(_screenData.connectStatus);
		_resetModifiedFlag();
		_lastSP = _currentSP;
		_setProxyNeedCredFields(false);
		_setPolicyNeedCredFields(false);
	}
	
	/**
	 * Fills proxy port and address from the stored status and the selected radio. When the radio
	 * matches the stored protocol the stored values are shown; otherwise, or with no stored port,
	 * the address is blanked and the port becomes 3128 for HTTP or 1080 for SOCKS. Example: stored
	 * HTTP on 8080, picking SOCKS gives 1080, picking HTTP again restores 8080.
	 */
	private void _updateProxyPort(){
		
		if(_screenData.proxyPort.length() > 0){
			if(_screenData.proxyProtocol.equals("http")){
				if(_proxyHTTRadioButton.isSelected()){
					_proxyPortText.setText(_screenData.proxyPort);
					_proxyAddressText.setText(_screenData.proxyIP);
				}else{
					_proxyPortText.setText("1080");
					_proxyAddressText.setText("");
				}
			}else{
				if(_proxyHTTRadioButton.isSelected()){
					_proxyPortText.setText("3128");
					_proxyAddressText.setText("");
				}else{
					_proxyPortText.setText(_screenData.proxyPort);
					_proxyAddressText.setText(_screenData.proxyIP);
				}
			}
		}else{
			if(_proxyHTTRadioButton.isSelected())
				_proxyPortText.setText("3128");
			else
				_proxyPortText.setText("1080");
			
			_proxyAddressText.setText("");
		}
		
	}
	
	/**
	 * Mirror of _updateProxyPort for the policy manager's proxy, with the same defaults of 3128
	 * and 1080.
	 */
	private void _updatePolicyProxyPort(){
		
		if(_screenData.policyProxyPort.length() > 0){
			if(_screenData.policyProxyProtocol.equals("http")){
				if(this._proxyPolicyHTTPRadioButton.isSelected()){
					_proxyPolicyPortText.setText(_screenData.policyProxyPort);
					_proxyPolicyAddressText.setText(_screenData.policyProxyIP);
				}else{
					_proxyPolicyPortText.setText("1080");
					_proxyPolicyAddressText.setText("");
				}
			}else{
				if(_proxyPolicyHTTPRadioButton.isSelected()){
					_proxyPolicyPortText.setText("3128");
					_proxyPolicyAddressText.setText("");
				}else{
					_proxyPolicyPortText.setText(_screenData.policyProxyPort);
					_proxyPolicyAddressText.setText(_screenData.policyProxyIP);
				}
			}
		}else{
			if(_proxyPolicyHTTPRadioButton.isSelected())
				_proxyPolicyPortText.setText("3128");
			else
				_proxyPolicyPortText.setText("1080");
			
			_proxyPolicyAddressText.setText("");
		}
		
	}
	
	/**
	 * Refreshes the status line and sections from the current _screenData without a new
	 * AgentStatus call.
	 */
	public void updatePanel(){
		
		setStatusLabel(_screenData.connectStatus);
		
	}
	
	/**
	 * Shows the parsed description, not the status argument, and sets up the credential section:
	 * when connected, reprovision can be ticked and credentials are locked; when not, reprovision
	 * is locked and credentials open. The reprovision box is left unticked on both paths.
	 */
	private void setStatusLabel(boolean status){
		
		_currentStatusLabel.setText(_screenData.connectStatusDescrption);
		if(status){
			_reprovisionCheckBox.setSelected(false);
			_reprovisionCheckBox.setEnabled(true);
			_setSupportCredFields(false);
		}else{
			_reprovisionCheckBox.setSelected(false);
			_reprovisionCheckBox.setEnabled(false);
			_setSupportCredFields(true);
		}
		
	}
	
	/**
	 * Reports the outcome of action. A non-zero error code shows the error and stops; otherwise
	 * _lastMsg is shown as information plus the provision text when showMsg is true, or logged and
	 * shown as an error when false. Both fields are cleared at the end.
	 */
	public void displayResultMessage(boolean showMsg){
		try {
			// A fixed one-second pause on the caller's thread before any message appears.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		String messageTitle = _rscMgr.getString("MESSAGE_TITLE");
		if (_naviError != null) {
			try {
				if (_naviError.errorCode() != 0) {
					JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), messageTitle);
					String msg = _naviError.why();
					// An error whose text contains "ERROR: 2997" also gets a dedicated message and
					// reopens the reprovision box with the password cleared.
					if(msg != null && msg.contains("ERROR: 2997")){
						JNfxMessageBox.showMessage(_rscMgr.getString("ERROR_2997_MEESAGE"),	messageTitle);
						_enableReprovision();
					}
					_naviError = null;
					_lastMsg = null;
					return;
				}
			}
			catch (Exception e) {
				JNfxLog.ERROR("Exception getting error code: " + e.getMessage(), "ESRSManagerPanel::displayLastMsg()");
			}
		}
		if (_lastMsg != null) {
			if (showMsg) {
				JNfxMessageBox.showMessage(_lastMsg, messageTitle);
				_showProvisionMessage();
			}
			else
			{
				JNfxLog.ERROR(_lastMsg, "ESRSManagerPanel::displayLastMsg()");
				JNfxMessageBox.showErrorMessage(_lastMsg, messageTitle);
			}
		}

		_naviError = null;
		_lastMsg = null;
		
	}
	
	/**
	 * Chooses a per-SP success text: the provision text when the last _getParamList set
	 * _provisionFlag, otherwise the reprovision text if that box is ticked; no box appears when
	 * neither applies.
	 */
	private void _showProvisionMessage(){
		
		String message = "";
		String messageTitle = _rscMgr.getString("MESSAGE_TITLE");
		if(_spaRadioButton.isSelected()){
			if(_provisionFlag)
				message = _rscMgr.getString("PROVISION_SUCCESS_MESSAGE_SPA");
			else if(_reprovisionCheckBox.isSelected())
				message = _rscMgr.getString("REPROVISION_SUCCESS_MESSAGE_SPA");
		}else{
			if(_provisionFlag)
				message = _rscMgr.getString("PROVISION_SUCCESS_MESSAGE_SPB"); 
			else if(_reprovisionCheckBox.isSelected())
				message = _rscMgr.getString("REPROVISION_SUCCESS_MESSAGE_SPB");
		}
		if(message.length() > 0)
			JNfxMessageBox.showMessage(message, messageTitle);
		
	}
	
	/**
	 * Removes the listeners added by init; pair each init with one onClose.
	 */
	public void onClose(){
		_deregisterActionListeners();
	}
	
	/**
	 * Besides enabling or disabling and clearing the credential widgets, this resets the proxy,
	 * policy manager and policy-proxy sections from _screenData, so unsaved edits there are lost
	 * whenever reprovision is toggled or the status reloads.
	 */
	private void _setSupportCredFields(boolean flag){
		
		_powerlinkRadioButton.setEnabled(flag);
		_rsaRadioButton.setEnabled(flag);
		_spUserNameText.setEnabled(flag);
		_spPasswordField.setEnabled(flag);
		// The first credential type is reselected, which is the state _isCredPanelModified treats
		// as unchanged.
		_powerlinkRadioButton.setSelected(true);
		_spUserNameText.setText("");
		_spPasswordField.setText("");
		
		// A section counts as configured when its stored IP is non-empty, not by its stored status
		// flag.
		if(_screenData.proxyIP.length() > 0){
			_proxyServerCheckBox.setSelected(true);
			_setProxyFields(true);
		}else{
			_proxyServerCheckBox.setSelected(false);
			_setProxyFields(false);
		}
		// Order matters: _setPolicyManagerFields unticks the policy-proxy box, and the block after
		// it ticks that box again when a policy-proxy IP is stored.
		if(_screenData.policyIP.length() > 0){
			_policyManagerCheckBox.setSelected(true);
			_setPolicyManagerFields(true);
		}else{
			_policyManagerCheckBox.setSelected(false);
			_setPolicyManagerFields(false);
		}
		if(_screenData.policyProxyIP.length() > 0){
			_proxyPolicyServerCheckBox.setSelected(true);
			_setProxyPolicyManagerFields(true);
		}else{
			_proxyPolicyServerCheckBox.setSelected(false);
			_setProxyPolicyManagerFields(false);
		}
		
	}
	
	/**
	 * Builds the ConfigureESRS parameters from the widgets. Disabled or unticked sections send
	 * empty strings, false or 0, and the add and remove flags come from the modified flags and the
	 * stored status. It also sets _provisionFlag as a side effect.
	 */
	private INaviActualParameter[] _getParamList(){

		INaviActualParameter param = null;
		INaviActualParameter param1 = null;
		INaviActualParameter param2 = null;
		INaviActualParameter param3 = null;
		INaviActualParameter param4 = null;
		INaviActualParameter param5 = null;
		INaviActualParameter param6 = null;
		INaviActualParameter param7 = null;
		INaviActualParameter param8 = null;
		INaviActualParameter param9 = null;
		INaviActualParameter param10 = null;
		INaviActualParameter param11 = null;
		INaviActualParameter param12 = null;
		INaviActualParameter param13 = null;
		INaviActualParameter param14 = null;
		INaviActualParameter param15 = null;
		INaviActualParameter param16 = null;
		INaviActualParameter param17 = null;
		INaviActualParameter param18 = null;
		INaviActualParameter param19 = null;
		INaviActualParameter param20 = null;
		INaviActualParameter param21 = null;
		INaviActualParameter param22 = null;

		// installDir and siteId are sent empty and list as true on every call.
		param = new Param("installDir", "");
		param1 = new Param("siteId", "");
		param2 = new Param("list", true);
		
		boolean addproxy = false, removeproxy = false,  addPolicy = false, removePolicy = false, addPolicyProxy = false, removePolicyProxy = false;
		String password = new String();
		
		// Reset on each call; it is set again near the end only for a first provision.
		_provisionFlag = false;
		//EMC Credentials Param
		param3 = new Param("reprovision", this._reprovisionCheckBox.isSelected());
		// Credentials are read only while the user name field is enabled, as setStatusLabel or the
		// reprovision listener leave it; otherwise blanks are sent and password stays empty.
		if (_spUserNameText.isEnabled()){
			// emcuser is true when the second credential type is chosen instead of the first.
			boolean sso = !( _powerlinkRadioButton.isSelected());
			password = new String(_spPasswordField.getPassword());
			param4 = new Param("emcuser", sso);
			param5 = new Param("user", _spUserNameText.getText());
			param6 = new Param("password", password);
		} else{
			param4 = new Param("emcuser", false);
			param5 = new Param("user", "");
			param6 = new Param("password", "");
		}
				
		//Proxy Server Param
		if (_proxyServerCheckBox.isSelected()) {
			// The protocol is sent as "--http" or "--socks", following the radio.
			String protocolType = "";
			if(_proxyHTTRadioButton.isSelected())
				protocolType = "--http";
			else
				protocolType = "--socks";
			param7 = new Param("proxyprotocoltype", protocolType);
			param8 = new Param("proxyhost", _proxyAddressText.getText());
			// Non-numeric text throws NumberFormatException here; areFieldsValid checks the port
			// through checkPortValidity before an apply reaches this point.
			param9 = new Param("proxyport", Integer.parseInt(_proxyPortText.getText()));
			if(_isproxyCredRequiredCheckBox.isSelected()){
				String pass = new String(_proxyPasswordField.getPassword());
				param10 = new Param("proxyuser", _proxyUserNameText.getText());
				param11 = new Param("proxypassword", pass);
			}else{
				param10 = new Param("proxyuser", "");
				param11 = new Param("proxypassword", "");
			}
		} else{
			param7 = new Param("proxyprotocoltype", "");
			param8 = new Param("proxyhost", "");
			param9 = new Param("proxyPort", 0);
			param10 = new Param("proxyuser", "");
			param11 = new Param("proxypassword", "");
		}
		
		// Policy Manager
		if(_policyManagerCheckBox.isSelected()){
			param12= new Param("secure", _isSecureCheckBox.isSelected());
			param13 = new Param("host", _policyManagerAddressText.getText());
			param14 = new Param("port", Integer.parseInt(_policyPortText.getText()));
			if(_proxyPolicyServerCheckBox.isSelected()){
				String protocolType = "";
				if(_proxyPolicyHTTPRadioButton.isSelected())
					protocolType = "--http";
				else
					protocolType = "--socks";
				param15 = new Param("policyproxyprotocoltype", protocolType);
				param16 = new Param("policyproxyport", Integer.parseInt(_proxyPolicyPortText.getText()));
				param17 = new Param("policyproxyhost", _proxyPolicyAddressText.getText());
				if(_ispolicyCredRequiredCheckBox.isSelected()){
					String pass = new String(_proxyPolicyPasswordField.getPassword());
					param18 = new Param("policyproxyuser", _proxyPolicyUsernameText.getText());
					param19 = new Param("policyproxypassword", pass);
				}else{
					param18 = new Param("policyproxyuser", "");
					param19 = new Param("policyproxypassword", "");
				}
			}else{
				param15 = new Param("policyproxyprotocoltype", "");
				param16 = new Param("policyproxyport", 0);
				param17 = new Param("policyproxyhost", "");
				param18 = new Param("policyproxyuser", "");
				param19 = new Param("policyproxypassword", "");
			}
			
		}else{
			param12= new Param("secure", false);
			param13 = new Param("host", "");
			param14 = new Param("port", 0);
			param15 = new Param("policyproxyprotocoltype", "");
			param16 = new Param("policyproxyport", 0);
			param17 = new Param("policyproxyhost", "");
			param18 = new Param("policyproxyuser", "");
			param19 = new Param("policyproxypassword", "");
		}

		// Dropping a proxy that was on sends removeproxy, except under reprovision, where neither
		// flag is set; any other proxy change sends addproxy. With no proxy change, reprovision
		// still sends addproxy when the box is ticked, so the proxy is set again.
		if(_isProxyModified){
			if(_screenData.proxyStatus && !_proxyServerCheckBox.isSelected()){
				if(_reprovisionCheckBox.isSelected())
					removeproxy = false;
				else
					removeproxy = true;
			}
			else
				addproxy = true;
		}
		else{
			if(_reprovisionCheckBox.isSelected()){
				if(_proxyServerCheckBox.isSelected())
					addproxy = true;
			}
		}
		// Policy manager and its proxy follow the same rule as getConfirmationMsg: remove when
		// turned off from an enabled state, otherwise add, with no reprovision exception.
		if(_isPolicyModified){
			if(_screenData.policyStatus && !_policyManagerCheckBox.isSelected())
				removePolicy = true;
			else
				addPolicy = true;
		}
		if(_isPolicyProxyModified){
			if(_screenData.policyProxyStatus && !_proxyPolicyServerCheckBox.isSelected())
				removePolicyProxy = true;
			else
				addPolicyProxy = true;
		}
		// Removing the manager already covers its proxy, so only removepm is sent when both would
		// be removed.
		if(removePolicy && removePolicyProxy)
			removePolicyProxy = false;
		// A first provision is one without reprovision where both the user name text and the
		// password read above are non-empty; because password stays empty when the field was
		// disabled, a connected SP does not set the flag.
		if(!_reprovisionCheckBox.isSelected()){
			if(this._spUserNameText.getText().length() > 0 && password.length() > 0)
				_provisionFlag = true;
		}
		param20 = new Param("addproxy", addproxy);
		param21 = new Param("removeproxy", removeproxy);
		param22 = new Param("addpm", addPolicy);
		INaviActualParameter param23 = new Param("removepm",removePolicy);
		INaviActualParameter param24 = new Param("addpolicyproxy",addPolicyProxy);
		INaviActualParameter param25 = new Param("removepolicyproxy",removePolicyProxy);
		
		// The array order, not the variable numbering, is the order sent: user comes before
		// emcuser, the policy proxy host before its port, and installDir, siteId and list are
		// appended last.
		INaviActualParameter[] paramObjList = {param3, param5, param4,
					param6, param7,param8, param9, param10, param11,
					param12, param13, param14, param15, param17, param16, param18, param19,
					param20, param21, param22, param23, param24, param25, param, param1, param2};
		
		return paramObjList;
		
	}
	
	/**
	 * Calls AgentStatus on one SP and replaces _screenData with the parsed result. The input list
	 * is always sent empty, and reprovision is always sent as false; both are filled only from the
	 * outputs. Any exception is logged and swallowed, and _screenData is then reset to the
	 * defaults, as when no status lines come back. The currentSP argument is not read.
	 */
	private void _getSPAgentStatus(JNaviESRS_Configurator obj, String address, String currentSP){
		
		try{
			// The same Vector is reused after the call to collect the returned status lines.
			Vector agentStatusList = new Vector();
			boolean[] _reprovision = { false };
			
			Value[] values = new Value[agentStatusList.size()];
			for (int i = 0; i < agentStatusList.size(); i++) {
				values[i] = new Value((String) agentStatusList.elementAt(i));
			}
			
			Param param = new Param("agentStatusList", values, "array");
			Param param2 = new Param("reprovision", _reprovision[0]);
			INaviActualParameter[] paramObjList = { param, param2 };
			INaviActualParameter[] output_params = null;
			
			ParamArrayList outputs = new ParamArrayList();
			// Blocking CIM call on the caller's thread; outputs is filled in place.
			CIMAPI.getInstance().executeMethod(address, obj.getInstanceName(), "AgentStatus", paramObjList, outputs);

			int size = outputs.size();
			output_params = new INaviActualParameter[size];
			output_params = (INaviActualParameter[]) outputs.toArray(output_params);
			INaviValue[] nVals;
			for (int i = 0; i < output_params.length; i++){
				if (output_params[i] != null){
					// agentStatusList may come back as an array of strings or as a single string;
					// both end up as lines in the Vector.
					if (output_params[i].getName().compareTo("agentStatusList") == 0){
						try {
							if (output_params[i].getValue().getType().isArray()) {
								nVals = output_params[i].getValue().getAsArray();
								for (int j = 0; j < nVals.length; j++)
									agentStatusList.add(nVals[j].getAsString());
							} else {
								agentStatusList.add(output_params[i].getValue().getAsString());
							}
						} catch (Exception ex){
							JNfxLog.ERROR("Exception retrieving output parameter agentStatusList in method AgentStatus", "ESRSManagerPanel::getSPAgentStatus()");
							throw ex;
						}
					}
					if (output_params[i].getName().compareTo("reprovision") == 0){
						try {
							if (output_params[i].getValue().getType().isArray()) {
								nVals = output_params[i].getValue().getAsArray();
								// Only the first element of an array-valued reprovision output is
								// read; an empty array throws and falls into the outer reset.
								for (int j = 0; j < 1; j++)
									_reprovision[j] = nVals[j].getAsBool();
							} else {
								_reprovision[0] = output_params[i].getValue().getAsBool();
							}
						} catch (Exception ex){
							JNfxLog.ERROR("Exception retrieving output parameter reprovision in method AgentStatus", "AgentStatus");
							_reprovision[0] = false;
							throw ex;
						}
					}
				}
			}			
			// Any status line at all yields a parsed record whose connectStatus is the returned
			// reprovision flag; no lines gives a fresh default record with the not-running
			// description.
			if(agentStatusList != null && agentStatusList.size() > 0){
				_screenData = _getTranslatedBackendData(agentStatusList, _reprovision[0]);
			}
			else{
				_screenData = new AgentStatus();
				_screenData.connectStatus = false;
				_screenData.connectStatusDescrption = _rscMgr.getString("ESRS_NOT_RUNNING_STATUS");
			}
			
		}
		catch(Exception exception){
			JNfxLog.ERROR("Exception retrieving output parameter agentStatusList in method AgentStatus", "ESRSManagerPanel::getSPAgentStatus()");
			_screenData = new AgentStatus();
			_screenData.connectStatus = false;
			_screenData.connectStatusDescrption = _rscMgr.getString("ESRS_NOT_RUNNING_STATUS");
		}
		
	}
	
	/**
	 * Sends ConfigureESRS with the parameters from _getParamList and turns a non-null return value
	 * into _naviError. Exceptions from the call are logged and swallowed, so on failure _naviError
	 * keeps whatever it held before.
	 */
	private void _configureESRS(JNaviESRS_Configurator obj, String address){
		
		INaviValue value = null;
		// Built outside the try, so a parse failure in _getParamList reaches action instead of
		// being swallowed here.
		INaviActualParameter[] paramObjList = _getParamList();
		ParamArrayList outputs = new ParamArrayList();
		// The shared CIM timeout is raised to 300 for this call only; finally restores the saved
		// value on every path.
		int oldTimeout = CIMAPI.getInstance().getTimeout();
		try{
			CIMAPI.getInstance().setTimeout(300);
			value = CIMAPI.getInstance().executeMethod(address, obj.getInstanceName(), "ConfigureESRS", paramObjList, outputs);
			if (value != null){
				try {
					// A result that cannot be converted is rethrown to the outer catch, which logs
					// it a second time and leaves _naviError unchanged.
					_naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
						
				} catch (Exception e){
					JNfxLog.ERROR("Exception generated in method configureESRS obtaining return result", "ESRSManagerPanel::configureESRS()");
					throw e;
				}
			}
		}
		catch(Exception exception){
			JNfxLog.ERROR("Exception generated in method configureESRS obtaining return result", "ESRSManagerPanel:configureESRS");
		}
		finally{
			CIMAPI.getInstance().setTimeout(oldTimeout);
		}
		
	}
	
	/**
	 * Parses "key: value" lines into a new AgentStatus, splitting each at its first colon and
	 * skipping unknown keys and lines with no colon. connectStatus is the reprovision flag
	 * returned by AgentStatus, not anything read from the lines.
	 */
	private AgentStatus _getTranslatedBackendData(Vector data, boolean _reprovision){
		
		AgentStatus foo = new AgentStatus();
		foo.connectStatus = _reprovision;
		String connectingTo = null;
		for(int i = 0; i < data.size(); i++){
			String value = (String)data.get(i);
			// Limit 2 keeps any later colons in the value, which the "IP:" parsing below needs.
			String[] token = value.toString().split(":",2);
			if(token.length == 2){
				// Keys must match exactly, so no space may sit between the key and its colon.
				if(token[0].equals("Connecting To")){
					connectingTo = token[1].trim();
					if(connectingTo.length() == 0){
						connectingTo = _rscMgr.getString("ESRS_NOT_RUNNING_STATUS");
					}
				}
				else if(token[0].equals("Connection Status")){
					// An empty status text falls back to the Connecting To value, known only if
					// that line came earlier, else the description becomes null; a non-empty text
					// keeps its leading space.
					if(token[1].trim().length() > 0){
						foo.connectStatusDescrption = token[1];
					}
					else{
						foo.connectStatusDescrption = connectingTo;
					}
				}
				else if(token[0].equals("Proxy Server")){
					// The proxy line must contain "Enabled" for any of its details to be read;
					// otherwise proxyStatus is false and the defaults stay.
					value = token[1];
					if(value.contains("Enabled")){
						foo.proxyStatus = true;
						if(value.contains("IP:")){
							token = value.split("IP:", 2);
							if(token.length == 2)
								foo.proxyIP = _getValue(token);
						}
						if(value.contains("port")){
							token = value.split("port ",2);
							if(token.length == 2)
								foo.proxyPort =	_getValue(token);
						}
						if(value.contains("SOCKS"))
							foo.proxyProtocol = "socks";
					}
					else{
						foo.proxyStatus = false;
					}
				}
				else if(token[0].equals("Policy Manager")){
					value = token[1];
					if(value.contains("Enabled")){
						foo.policyStatus = true;
						if(value.contains("IP:")){
							token = value.split("IP:", 2);
							if(token.length == 2)
								foo.policyIP = _getValue(token);
						}
						// The first "IP:" and first "port " in the line are taken, so the
						// manager's own values must appear before its proxy's; semicolons are
						// stripped, so "port 8090;" gives "8090".
						if(value.contains("port")){
							token = value.split("port ",2);
							if(token.length == 2){
								String tmp = _getValue(token);
								tmp = tmp.replaceAll(";", "");
								foo.policyPort = tmp;
							}
						}
						// A "Proxy IP:" marker turns on the policy proxy; its IP and port are read
						// only from the text after that marker.
						if(value.contains("Proxy IP:")){
							foo.policyProxyStatus = true;
							token = value.split("Proxy IP:", 2);
							if(token.length == 2){
								foo.policyProxyIP =	_getValue(token);
							}
							if(token[1].contains("port")){
								token = token[1].split("port ",2);
								if(token.length == 2){
									String tmp = _getValue(token);
									tmp = tmp.replaceAll(";", "");
									foo.policyProxyPort = tmp;
								}
							}
						}
						// Both checks look at the whole line, so "SOCKS" anywhere sets the proxy
						// protocol and "SSL Enabled" anywhere sets the secure flag.
						if(value.contains("SOCKS"))
							foo.policyProxyProtocol = "socks";
						if(value.contains("SSL Enabled"))
							foo.isPolicySecure = true;
					}
					else{
						foo.policyStatus = false;
					}
				}
				else if(token[0].equals("SSL")){
					
				}
				else if(token[0].equals("Remote Sessions")){
					
				}
			}
		}
		
		return foo;
		
	}
	
	private String _getValue(String[] token){
		String temp = token[1];
		token = temp.split(" ",2);
		temp = token[0];
		temp = temp.replaceAll(",", "");
		return temp;
	}
	
	/**
	 * Any one section flag set marks the whole dialog modified; all four clear unmarks it.
	 */
	private void _setDialogModified(){
		if(_isCredModified || _isProxyModified || _isPolicyModified || _isPolicyProxyModified)
			_esrManagerDialog.setModifiedFlag(true);
		else
			_esrManagerDialog.setModifiedFlag(false);
	}
	
	/**
	 * Credentials count as unchanged only when reprovision matches the stored flag, both fields
	 * are empty (the user name after trimming) and the first type is selected; since the stored
	 * flag stays false, ticking reprovision alone marks a change.
	 */
	private void _isCredPanelModified(){
		
		if(_reprovisionCheckBox.isSelected() == _screenData.reprovision && !(this._spUserNameText.getText().trim().length() > 0) &&
				!(new String(_spPasswordField.getPassword()).length() > 0) && _powerlinkRadioButton.isSelected())
			_isCredModified = false;
		else
			_isCredModified = true;
		
	}
	
	/**
	 * Modified when the checkbox differs from the stored proxy status; when both are on, a
	 * different protocol, port text, address text or a ticked credentials box counts; when both
	 * are off, nothing else is looked at.
	 */
	private void _isProxyModified(){
		
		if(!(_screenData.proxyStatus == _proxyServerCheckBox.isSelected())){
			_isProxyModified = true;
			return;
		}
		else{
			if(_proxyServerCheckBox.isSelected()){
				// Text comparisons are exact, so a trailing space typed after the stored address
				// marks the section modified.
				if((!_isProxyProtocolModified() && _proxyPortText.getText().equals(_screenData.proxyPort) && _proxyAddressText.getText().equals(_screenData.proxyIP)) && !_isproxyCredRequiredCheckBox.isSelected())
					_isProxyModified = false;
				else
					_isProxyModified = true;
			}
			else
				_isProxyModified = false;
		}
		
	}
	
	/**
	 * Maps the radio to "http" or "socks" and compares that with the stored protocol string.
	 */
	private boolean _isProxyProtocolModified(){
		
		String tmp = "http";
		if(!this._proxyHTTRadioButton.isSelected())
			tmp = "socks";
		if(!_screenData.proxyProtocol.equals(tmp))
			return true;
		else
			return false;
		
	}
	
	/**
	 * Same rule for the policy manager, with the secure flag and the proxy's state added; when the
	 * checkbox matches the stored status, the call below also refreshes _isPolicyProxyModified as
	 * a side effect.
	 */
	private void _setPolicyModified(){
		
		if(!(_screenData.policyStatus == _policyManagerCheckBox.isSelected())){
			_isPolicyModified = true;
			return;
		}
		else{
			if(_policyManagerCheckBox.isSelected()){
				boolean proxy_config = _isPolicyProxyModified(_screenData);
				if((_screenData.isPolicySecure == _isSecureCheckBox.isSelected() && _policyManagerAddressText.getText().equals(_screenData.policyIP) && _policyPortText.getText().equals(_screenData.policyPort)) && (!proxy_config))
					_isPolicyModified = false;
				else
					_isPolicyModified = true;
			}
			else
				_isPolicyModified = false;
		}
		
	}
	
	/**
	 * Works out the policy proxy's modified state against data, stores it in
	 * _isPolicyProxyModified and returns it; several listeners call it only for that stored
	 * result.
	 */
	private boolean _isPolicyProxyModified(AgentStatus data){
		
		if(!(data.policyProxyStatus == _proxyPolicyServerCheckBox.isSelected())){
			_isPolicyProxyModified = true;
			return true;
		}
		else{
			if(_proxyPolicyServerCheckBox.isSelected()){
				if((_proxyPolicyAddressText.getText().equals(data.policyProxyIP) && _proxyPolicyPortText.getText().equals(data.policyProxyPort)) && (!_isPolicyProxyProtocolModified()) && (!_ispolicyCredRequiredCheckBox.isSelected()))
					_isPolicyProxyModified = false;
				else
					_isPolicyProxyModified = true;
			}
			else
				_isPolicyProxyModified = false;
		}
		return _isPolicyProxyModified;
		
	}
	
	/**
	 * Policy-proxy counterpart of _isProxyProtocolModified.
	 */
	private boolean _isPolicyProxyProtocolModified(){
		
		String tmp = "http";
		if(!this._proxyPolicyHTTPRadioButton.isSelected())
			tmp = "socks";
		if(!_screenData.policyProxyProtocol.equals(tmp))
			return true;
		else
			return false;
		
	}
	
	/**
	 * Clears all section flags and the dialog's flag; used after each status reload, since the
	 * screen then matches _screenData again.
	 */
	private void _resetModifiedFlag(){
		_isCredModified = false;
		_isProxyModified = false;
		_isPolicyModified = false;
		_isPolicyProxyModified = false;
		_esrManagerDialog.setModifiedFlag(false);
	}
	
	public String getSpaAddress() {
		return _spaAddress;
	}

	/**
	 * Setters for the SP addresses; they must run before init and take effect on the next status
	 * or configure call.
	 */
	public void setSpaAddress(String _spaAddress) {
		this._spaAddress = _spaAddress;
	}

	public String getSpbAddress() {
		return _spbAddress;
	}

	public void setSpbAddress(String _spbAddress) {
		this._spbAddress = _spbAddress;
	}

	/**
	 * Shows a modal wait dialog until the owning dialog reports that no operation is in progress.
	 * The work is posted with invokeLater, so this method returns at once; inside the runnable,
	 * setVisible blocks until done disposes the dialog.
	 */
	public void  buildLoading() {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {

				final JDialog _msgDialog = new JDialog();
				JPanel _tmpPanel = new JPanel(new GridBagLayout());
				_tmpPanel.add(new JLabel(_rscMgr.getString("WAIT_MESSAGE")),new GridBagConstraints());
				_msgDialog.getContentPane().add(_tmpPanel);
				_msgDialog.setSize(350, 100);
				_msgDialog.setLocationRelativeTo(_esrManagerDialog);
				// The user cannot close the wait dialog; only the worker's done removes it.
				_msgDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				_msgDialog.setModal(true);
				_msgDialog.setTitle(_rscMgr.getString("MESSAGE_INPROGRESS_TITLE"));

				SwingWorker<Void, Integer> worker = new SwingWorker<Void, Integer>() {

					// Polls every 100 ms on a background thread; the do-while sleeps at least once
					// even if the operation has already finished.
					protected Void doInBackground() throws InterruptedException {

						// wait while the operation is still in progress
						do {
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} while (_esrManagerDialog.isOperationProgress());
						
						return null;
					}

					protected void process() {

					}

					// done runs on the event thread after the polling loop ends and disposes the
					// modal dialog, which lets setVisible below return.
					protected void done() {
						//Your work is completed, then take out the waiting dialog for sure.
						_msgDialog.dispose();
					}
				};
					// The worker starts before setVisible because a modal setVisible does not
					// return until the dialog is disposed.
					worker.execute();
					_msgDialog.setVisible(true);
			}
		});
	}
	
	/**
	 * Reacts to SPA or SPB clicks. A real change of SP reloads that SP's status and resets the
	 * screen and flags; a click on the SP already shown only clears the two proxy credential
	 * sections.
	 */
	private class OptionChoiceForSP implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			// The status query runs synchronously inside this handler, so the wait cursor covers
			// it.
			setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
			if(_spaRadioButton.isSelected()){
				_currentSP = "SPA";
				if(!_currentSP.equals(_lastSP)){
				_getSPAgentStatus(_spaObject, _spaAddress, "SPA");
				setStatusLabel(_screenData.connectStatus);
				_resetModifiedFlag();
				_lastSP = _currentSP;
				}
			}else{
				_currentSP = "SPB";
				if(!_currentSP.equals(_lastSP)){
				_getSPAgentStatus(_spbObject, _spbAddress, "SPB");
				setStatusLabel(_screenData.connectStatus);
				_resetModifiedFlag();
				_lastSP = _currentSP;
				}
			}
			// These run on every click, so even reselecting the shown SP disables and clears any
			// typed proxy credentials.
			_setProxyNeedCredFields(false);
			_setPolicyNeedCredFields(false);
			setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		}
		
	}
	
	/**
	 * Changing the credential type discards the typed user name and password and recomputes the
	 * credentials flag.
	 */
	private class OptionChoiceForCredProtocol implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			_spUserNameText.setText("");
			_spPasswordField.setText("");
			_isCredPanelModified();
			_setDialogModified();
		}
	
	}
	
	/**
	 * A protocol click refills port and address for that protocol before the proxy flag is
	 * recomputed, so going back to the stored protocol can clear the flag again.
	 */
	private class OptionChoiceForProxyProtocol implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			_updateProxyPort();
			_isProxyModified();
			_setDialogModified();
		}
	
	}
	
	/**
	 * Policy-proxy counterpart: refill port and address for the chosen protocol, then recompute
	 * that section's flag.
	 */
	private class OptionChoiceForPolicyProtocol implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			_updatePolicyProxyPort();
			_isPolicyProxyModified(_screenData);
			_setDialogModified();
		}
	
	}
	
	/**
	 * Ticking reprovision opens the credential fields and unticking locks them; both paths also
	 * reload the proxy and policy sections from _screenData through _setSupportCredFields.
	 */
	private class ReProvisionCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_reprovisionCheckBox.isSelected())
				_setSupportCredFields(true);
			else
				_setSupportCredFields(false);
			_isCredPanelModified();
			_setDialogModified();
		}
		
	}
	
	/**
	 * Toggles the proxy section through _setProxyFields and recomputes its flag from the refreshed
	 * fields.
	 */
	private class ProxyServerESRSCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_proxyServerCheckBox.isSelected())
				_setProxyFields(true);
			else{
				_setProxyFields(false);
				_setProxyNeedCredFields(false);
			}
			_isProxyModified();
			_setDialogModified();
		}
		
	}
	
	/**
	 * Ticking the manager restores its stored values and ticks its proxy again only if a proxy was
	 * stored; unticking locks both and refreshes the policy-proxy flag before the manager flag is
	 * worked out.
	 */
	private class PolicyManagerESRSCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_policyManagerCheckBox.isSelected()){
				_setPolicyManagerFields(true);
				_proxyPolicyServerCheckBox.setSelected(_screenData.policyProxyStatus);
				_setProxyPolicyManagerFields(_screenData.policyProxyStatus);
			}else{
				_setPolicyManagerFields(false);
				_setProxyPolicyManagerFields(false);
				_setPolicyNeedCredFields(false);
				_isPolicyProxyModified(_screenData);
			}
			_setPolicyModified();
			_setDialogModified();
		}
		
	}
	
	/**
	 * Ticking marks the proxy modified at once, since the modified check treats a ticked
	 * credentials box as a change; unticking recomputes the flag from the other fields.
	 */
	private class ProxyNeedCredCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_isproxyCredRequiredCheckBox.isSelected()){
				_setProxyNeedCredFields(true);
				_isProxyModified = true;
				_setDialogModified();
			}else{
				_setProxyNeedCredFields(false);
				_isProxyModified();
				_setDialogModified();
			}
			
		}
		
	}

	/**
	 * Toggles the policy-proxy credential fields, which are cleared on both paths, and recomputes
	 * that section's flag, which treats a ticked box as a change.
	 */
	private class PolicyNeedCredCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_ispolicyCredRequiredCheckBox.isSelected())
				_setPolicyNeedCredFields(true);
			else
				_setPolicyNeedCredFields(false);
			_isPolicyProxyModified(_screenData);
			_setDialogModified();
		}
		
	}
	
	/**
	 * Picks a port for the secure choice: the stored port when the box matches the stored flag,
	 * otherwise 8443 for secure and 8090 for non-secure. Example: stored non-secure on 8090,
	 * ticking gives 8443 and unticking restores 8090.
	 */
	private class PolicyManagerSecureCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_isSecureCheckBox.isSelected()){
				if(_screenData.isPolicySecure)
					_policyPortText.setText(_screenData.policyPort);
				else
					_policyPortText.setText("8443");
			}else{
				if(_screenData.isPolicySecure)
					_policyPortText.setText("8090");
				else
					_policyPortText.setText(_screenData.policyPort);
			}
			_setPolicyModified();
			_setDialogModified();
		}
		
	}
	
	/**
	 * Toggles the policy manager's proxy fields, clearing its credentials on untick, and
	 * recomputes its flag.
	 */
	private class ProxyPolicyManagerServerCheckBoxActionListener implements ActionListener{

		public void actionPerformed(ActionEvent arg0) {
			if(_proxyPolicyServerCheckBox.isSelected())
				_setProxyPolicyManagerFields(true);
			else{
				_setProxyPolicyManagerFields(false);
				_setPolicyNeedCredFields(false);
			}
			_isPolicyProxyModified(_screenData);
			_setDialogModified();
		}
	
	}
	
	/**
	 * Each key release in the support user name or password recomputes the credentials flag.
	 */
	private class TextFieldKeyCredentials extends KeyAdapter {
		
		public void keyReleased(KeyEvent keyevent) {
			_isCredPanelModified();
			_setDialogModified();
		}
	}
	
	/**
	 * Key releases in the proxy address or port recompute the proxy flag.
	 */
	private class TextFieldKeyProxy extends KeyAdapter {
		
		public void keyReleased(KeyEvent keyevent) {
			_isProxyModified();
			_setDialogModified();
		}
	}
	
	/**
	 * This listener reacts on keyReleased, like the other key listeners here.
	 */
	private class TextFieldKeyPolicy extends KeyAdapter {
		
		/**
		 * Key releases in the policy manager address or port recompute the manager flag and,
		 * through it, the policy-proxy flag.
		 */
		public void keyReleased(KeyEvent keyevent) {
			_setPolicyModified();
			_setDialogModified();
		}
	}
	
	/**
	 * Key releases in the policy-proxy address or port recompute its flag.
	 */
	private class TextFieldKeyPolicyProxy extends KeyAdapter {
		
		public void keyReleased(KeyEvent keyevent) {
			_isPolicyProxyModified(_screenData);
			_setDialogModified();
		}
	}
	
	/**
	 * Called after an error containing "ERROR: 2997": ticks and enables reprovision, clears the
	 * password and marks the SP connected, so validation and the confirmation text treat the next
	 * apply as a reprovision. setSelected fires no ActionEvent, so the reprovision listener does
	 * not run here.
	 */
	private void _enableReprovision(){
		_reprovisionCheckBox.setEnabled(true);
		_reprovisionCheckBox.setSelected(true);
		_spPasswordField.setText("");
		_spPasswordField.grabFocus();
		_screenData.connectStatus = true;
	}
	
}
