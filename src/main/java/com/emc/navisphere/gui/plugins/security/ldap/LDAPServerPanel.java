/*
 * Builds the Swing form for one LDAP server entry inside a configure dialog, and moves its values
 * between the controls and a server wrapper. The constructor takes the wrapper and mode from the
 * parent dialog and checks for management version 7.32.0 or later. That check decides whether the
 * domain name field and certificate table exist and which controls start disabled. The dialog then
 * calls initializeListeners and populateData, uses isDataValid and getChanges to check edits
 * against the saved values, and calls saveFieldValues or resetFields. A nested table panel parses
 * the certificate text through a background worker and shares this panel's certificate fields.
 */
package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.CertificateAddDialog;
import com.emc.navisphere.gui.plugins.security.CertificatePropertiesDialog;
import com.emc.navisphere.gui.plugins.security.SecurityUtilities;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNaviSec_Certificate;
import com.emc.navisphere.gui.wrappers.JNaviSec_CertificateFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumnModel;

/**
 * State lives in plain fields that the inner listener classes and the certificate table panel read
 * and write directly. The certificate strings are also read by the worker that updateCertPanel
 * starts.
 */
public class LDAPServerPanel extends JPanel
{
	/**
	 * Supplies the server wrapper, the mode and the LDAP feature, and receives modified-flag and
	 * server-type notifications. When it is null the constructor returns before building anything,
	 * so the panel stays empty.
	 */
	private LDAPConfigureDialog _parentDlg = null;
	/**
	 * Source of the stored server settings. When it is null, populateData returns at once and
	 * loadData returns null.
	 */
	private JNaviCA_LDAPServer _wServerWrapper = null;
	/**
	 * Copied from the parent dialog and refreshed by resetFields. Mode 1 is the only mode in which
	 * populateData loads the address and certificate and records saved values. Mode 0 is the only
	 * mode in which a protocol change rewrites the port. On newer servers with a wrapper, modes 0
	 * and 2 start with most fields disabled.
	 */
	private int _mode = -1;
	// dns(r32) manage the upgrade/downlevel scenario
	private boolean _isDNSSupported = false;
	/**
	 * Set together with _isDNSSupported, and only when the version check passes. It gates the
	 * domain name field, the certificate table, chain validation and the disabled-field layout.
	 */
	private boolean _isAtLeastR32 = false;
	/**
	 * While this is false in mode 0, choosing a protocol overwrites the port with that protocol's
	 * default. resetFields sets it back to false.
	 */
	private boolean _bPortNumDirty = false; // set once the user edits the
											// port number
	private boolean _bPwdDirty = false; // need to know so we don't accidentally
										// set something the user didn't ask for.
	private JNfxResourceManager _rscMgr = null;

	/*
	 * Saved values of everything on this form.
	 */
	private String _oldServerIP = null;
	/**
	 * Stays -1 until populateData in mode 1 or saveFieldValues stores a port. hasPortNumChanged
	 * maps an empty port field to -1, so a blank field matches this starting value.
	 */
	private int _oldPortNum = -1;
	/**
	 * Stays -1 until set. It is compared with the 0, 1 or -1 code that _getServerTypeSelection
	 * derives from the combo.
	 */
	private int _oldServerType = -1;
	/**
	 * Stays -1 until set. It is compared with the 1, 0 or -1 code that getProtocolSelection
	 * derives from the combo.
	 */
	private int _oldProtocol = -1;
	// dns attrs
	private String _oldDomainName = new String("");
	/**
	 * The saved texts start as empty strings, so before any save an empty field compares as
	 * unchanged. populateData in mode 1 copies whatever the wrapper returned into them, and the
	 * change checks compare with String.equals.
	 */
	private String _oldBindDN = new String("");
	private String _oldBindPwd = new String("");
	private String _oldConfirmPwd = new String("");
	private String _oldUserPath = new String("");
	private String _oldGroupPath = new String("");
	
	/**
	 * Certificate text as of the last save. hasCertificateChanged compares
	 * _certificateBase64String against it.
	 */
	private String _oldCertificateBase64 = new String("");
	
	
	/**
	 * Each layout object is attached to exactly one panel in _setupLayout, which sets its gaps
	 * first. _borderLayout1 lays out this panel itself.
	 */
	private BorderLayout _borderLayout1 = new BorderLayout();
	private BorderLayout _borderLayout2 = new BorderLayout();
	private BorderLayout _borderLayout3 = new BorderLayout();
	private BorderLayout _borderLayout4 = new BorderLayout();
	private BorderLayout _borderLayout5 = new BorderLayout();
	private BorderLayout _borderLayout6 = new BorderLayout();
	private BorderLayout _borderLayout7 = new BorderLayout();
	private BorderLayout _borderLayout8 = new BorderLayout();
	private BorderLayout _borderLayout9 = new BorderLayout();
	private BorderLayout _borderLayout10 = new BorderLayout();
	private BorderLayout _borderLayout11 = new BorderLayout();
	private BorderLayout _borderLayout12 = new BorderLayout();
	private BorderLayout _borderLayout13 = new BorderLayout();

	/**
	 * Single-column grids for the label stacks: four rows beside address, type, domain and bind
	 * DN, two beside port and protocol, and two beside the passwords.
	 */
	private GridLayout _gridLayout1 = new GridLayout();
	private GridLayout _gridLayout2 = new GridLayout();
	private GridLayout _gridLayout3 = new GridLayout();

	/**
	 * Leading alignment keeps the certificate button at the start edge of its row.
	 */
	private FlowLayout _flowLayout = new FlowLayout(FlowLayout.LEADING);

	/**
	 * Label column of the first section. Its rows must stay in the same order as the controls
	 * nested in _ipServerDNCompPanel, so that each label lines up with its field.
	 */
	private JPanel _ipServerDNLabelPanel = new JPanel();
	private JPanel _ipServerDNCompPanel = new JPanel();
	private JPanel _ipServerTypeCompPanel = new JPanel();
	private JPanel _bindDNCompPanel = new JPanel();

	/**
	 * Sits on the east side of the first section's control area and holds its own label column, so
	 * port and protocol form a small block to the right of the address fields.
	 */
	private JPanel _portNumProtocolPanel = new JPanel();
	private JPanel _portNumProtocolLabelPanel = new JPanel();
	private JPanel _portNumProtocolCompPanel = new JPanel();

	private JPanel _passwordLabelPanel = new JPanel();
	private JPanel _passwordCompPanel = new JPanel();
	private JPanel _groupSearchPathPanel = new JPanel();
	private JPanel _userSearchPathPanel = new JPanel();

	private JPanel _addCertificatePanel = new JPanel();

	// first sections
	private JPanel _section1Panel = new JPanel();
	// second section
	private JPanel _section2Panel = new JPanel();
	// third section
	private JPanel _section3Panel = new JPanel();

	// panel to group up the rest
	private JPanel _topPanel = new JPanel();
	
	/**
	 * Built only on 7.32.0 or later servers, and null otherwise. updateCertPanel and loadData test
	 * for that null.
	 */
	private CertificatePromptCertificatePanel _certTablePanel = null;

	// labels
	private JLabel _ipLabel = new JLabel();
	private JLabel _domainNameLabel = new JLabel();
	private JLabel _bindDNLabel = new JLabel();
	private JLabel _serverTypeLabel = new JLabel();
	private JLabel _exampleLabel1 = new JLabel();
	private JLabel _protocolLabel = new JLabel();
	private JLabel _portNumLabel = new JLabel();
	private JLabel _bindPassLabel1 = new JLabel();
	private JLabel _bindPassLabel2 = new JLabel();
	private JLabel _userSearchPathLabel = new JLabel();
	private JLabel _exampleLabel2 = new JLabel();
	private JLabel _groupSearchPathLabel = new JLabel();

	// controls
	private JTextField _textPortNum = new JTextField(new ValidateDocument(0,
			65535, _parentDlg), "", 5);
	/**
	 * Accepts names rather than IPv4 addresses. isDataValid checks it with isIpAddressLegalName.
	 */
	private ipControl2 _domainName = new ipControl2(ipControl2.ALLOW_NAME);
	private JTextField _textBindDN = new JTextField();
	private JPasswordField _pwdBindPwd = new JPasswordField();
	private JPasswordField _pwdConfirmPwd = new JPasswordField();
	private JTextField _textUserPath = new JTextField();
	private JTextField _textGroupPath = new JTextField();
	// dns ip server is either an ipv4 address or a name
	private ipControl2 _ipServer = new ipControl2(ipControl2.ALLOW_IPV4);
	/**
	 * _initializeControls adds LDAPS first, then LDAP. The selection is turned back into a code by
	 * comparing its text with the same resource strings.
	 */
	private JComboBox _comboProtocol = new JComboBox();
	/**
	 * Holds LDAP then Active Directory, which _getServerTypeSelection maps to 0 and 1.
	 */
	private JComboBox _comboServerType = new JComboBox();
	/**
	 * One shared listener serves both combos and the certificate button, and tells them apart by
	 * comparing the event source by identity.
	 */
	private GeneralActionListener _actionListner = new GeneralActionListener();
	private FxButton _addCertificateBtn = new FxButton();
	
	/**
	 * Base64 certificate or chain currently shown, empty when there is none. loadData replaces it,
	 * as does setCertificateBase64String and the table panel once a chosen chain validates.
	 */
	private String _certificateBase64String = "";
	/**
	 * Chain picked in the add dialog that has not been validated yet. The table panel copies it
	 * into _certificateBase64String only after IsaValidChain reports success.
	 */
	private String _certChainb64String = "";
	/**
	 * One-shot request flag, set together with _certChainb64String. The table panel's loadData
	 * clears it before validating, so each chosen chain is checked once.
	 */
	private boolean _shouldValidateChain = false;

	/**
	 * Five-pixel margin on every side of the whole panel.
	 */
	private Border _border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);

	/**
	 * Reads the wrapper, mode and version flags before building any control, because jbInit and
	 * its helpers branch on them. Any exception from the version check or the layout code is
	 * logged and swallowed, which can leave a partly built panel.
	 */
	public LDAPServerPanel(LDAPConfigureDialog parentDlg)
	{
		super();

		_parentDlg = parentDlg;
		if (null == _parentDlg)
		{
			JNfxLog.ERROR("Parent dialog was null",
					"LDAPServerPanel constructor");
			return;
		}

		_wServerWrapper = _parentDlg.getServerConnection();
		_mode = _parentDlg.getMode();

		// get the software revision information to manage upgrade/downlevel
		// scenario
		try
		{
			// Only 7.32.0 or later turns on both flags. Otherwise they stay false and the older
			// layout, without a domain name field or certificate table, is built.
			JNfxVersionManager vMgr = JNfxVersionManager.getInstance();
			if (vMgr.IsCimomAtLeastVersion(_parentDlg.getLDAPFeature()
					.getNaviObject(), "7.32.0"))
			{
				_isDNSSupported = true;
				_isAtLeastR32 = true;
			}
			// Called after the version check so that every layout branch sees the final flags.
			jbInit();
		}
		catch (Exception e)
		{
			JNfxLog.handleException(e, "LDAPServerPanel ctor");
		}
	}

	/**
	 * Steps run in order: labels get their text, layouts are attached, panels are filled, then the
	 * combos get items and enabled states. If the resource manager cannot be opened, none of this
	 * runs and the panel gets no layout or content.
	 */
	private void jbInit() throws Exception
	{
		_rscMgr = LDAPUtilities.getRscMgr();
		if (null == _rscMgr)
		{
			JNfxLog.ERROR("Could not open Security string resource file",
					"LDAPServerPanel.jbInit()");
			return;
		}
		// The port starts at the LDAPS default, which matches LDAPS being the first protocol item
		// and so the starting selection.
		_textPortNum.setText(_rscMgr.getString("LDAP_SECURITY_STR_PORTNUM_DEFAULT_LDAPS"));
		_initializeLabels();
		_setupLayout();
		_setupPanels();
		_initializeControls();

		// no certificate feature
		if (SecurityUtilities.getCertificateFeature() == null)
			_addCertificateBtn.setVisible(false);

		// Only the top panel is added, at NORTH, so the form keeps its preferred height and any
		// extra space stays empty below it.
		this.setLayout(_borderLayout1);
		this.setBorder(_border1);
		this.add(_topPanel, BorderLayout.NORTH);
	}

	/**
	 * Nests the panels into three sections inside _topPanel. Section 1 holds address, type, domain
	 * and bind DN, with port and protocol to the east. Section 2 holds the two password fields.
	 * Section 3 holds the search paths and the certificate area. Blank labels keep the label and
	 * control columns aligned when the domain name is not shown.
	 */
	private void _setupPanels()
	{
		_ipServerDNLabelPanel.add(_ipLabel);
		_ipServerDNLabelPanel.add(_serverTypeLabel);
		// On older servers a blank label fills the domain name row, so the four-row label grid
		// still lines up with the controls beside it.
		if (_isAtLeastR32) {
			_ipServerDNLabelPanel.add(_domainNameLabel);
		} else {
			// add a placeholder
			_ipServerDNLabelPanel.add(new JLabel(" "));
		}
		_ipServerDNLabelPanel.add(_bindDNLabel);

		_section1Panel.add(_exampleLabel1, BorderLayout.SOUTH);
		_section1Panel.add(_ipServerDNCompPanel, BorderLayout.CENTER);

		_portNumProtocolLabelPanel.add(_portNumLabel);
		_portNumProtocolLabelPanel.add(_protocolLabel);
		_portNumProtocolPanel.add(_portNumProtocolCompPanel,
				BorderLayout.CENTER);

		_ipServerDNCompPanel.add(_ipServerTypeCompPanel,BorderLayout.CENTER);
		_portNumProtocolPanel.add(_portNumProtocolLabelPanel, BorderLayout.WEST);	
		
		_ipServerTypeCompPanel.add(_ipServer, BorderLayout.NORTH);
		_ipServerTypeCompPanel.add(_comboServerType, BorderLayout.CENTER);

		_section1Panel.add(_ipServerDNLabelPanel, BorderLayout.WEST);
		_ipServerDNCompPanel.add(_bindDNCompPanel, BorderLayout.SOUTH);
		// Matching blank on the control side, so the bind DN field stays level with its label on
		// older servers.
		if (_isAtLeastR32) {
			_bindDNCompPanel.add(_domainName, BorderLayout.NORTH);
		} else {
			_bindDNCompPanel.add(new JLabel(" "), BorderLayout.NORTH);
		}
		_bindDNCompPanel.add(_textBindDN, BorderLayout.CENTER);
		
		_ipServerDNCompPanel.add(_portNumProtocolPanel, BorderLayout.EAST);

		_passwordLabelPanel.add(_bindPassLabel1);
		_passwordLabelPanel.add(_bindPassLabel2);

		_section2Panel.add(_passwordLabelPanel, BorderLayout.WEST);
		_section2Panel.add(_passwordCompPanel, BorderLayout.CENTER);

		_topPanel.add(_section3Panel, BorderLayout.SOUTH);
		_topPanel.add(_section1Panel, BorderLayout.NORTH);

		_section3Panel.add(_groupSearchPathPanel, BorderLayout.CENTER);

		_userSearchPathPanel.add(_userSearchPathLabel, BorderLayout.NORTH);
		_userSearchPathPanel.add(_textUserPath, BorderLayout.CENTER);
		_userSearchPathPanel.add(_exampleLabel2, BorderLayout.SOUTH);

		_groupSearchPathPanel.add(_textGroupPath, BorderLayout.CENTER);
		_groupSearchPathPanel.add(_groupSearchPathLabel, BorderLayout.NORTH);

		_passwordCompPanel.add(_pwdBindPwd, BorderLayout.NORTH);
		_passwordCompPanel.add(_pwdConfirmPwd, BorderLayout.SOUTH);

		_topPanel.add(_section2Panel, BorderLayout.CENTER);

		// Port above protocol, in the same order as their labels in the two-row grid.
		_portNumProtocolCompPanel.add(_comboProtocol, BorderLayout.SOUTH);		
		_portNumProtocolCompPanel.add(_textPortNum, BorderLayout.CENTER);

		_section3Panel.add(_userSearchPathPanel, BorderLayout.NORTH);

		_addCertificatePanel.add(_addCertificateBtn);
		JPanel certPanel = new JPanel(new BorderLayout());
		
		// dns server only
		if (_isAtLeastR32 == true)
		{
			// The table panel is created and initialized before it is sized, because initialize
			// builds its resource manager, columns and content.
			_certTablePanel = new CertificatePromptCertificatePanel();
			_certTablePanel.initialize();
			Dimension certTableSize = (new JLabel("sample")).getPreferredSize();
			// The preferred height is three and a half text lines, truncated to int. For example,
			// a label height of 15 gives 52.5, stored as 52. The width is that of the sample
			// label.
			certTableSize.height *= 3.5;
			_certTablePanel.setPreferredSize(certTableSize);
			certPanel.add(_certTablePanel, BorderLayout.CENTER);
			certPanel.setBorder(new CompoundBorder(new EmptyBorder(3, 0, 0, 0), 
					new TitledBorder(_rscMgr.getString("LDAP_SECURITY_STR_CERTIFICATE"))));
		}
		// The button row is added whether or not the table exists, so older servers still get the
		// add button.
		certPanel.add(_addCertificatePanel, BorderLayout.SOUTH);
		_section3Panel.add(certPanel, BorderLayout.SOUTH);
	}

	/**
	 * The address label wording follows _isDNSSupported. All other text comes straight from the
	 * resource file, including the domain name label, which is only placed on newer servers.
	 */
	private void _initializeLabels()
	{
		if (_isDNSSupported)
			_ipLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_IPADDR_OR_NAME"));
		else
			_ipLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_IPADDR"));
		_serverTypeLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_SERVER_TYPE"));
		_portNumLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_PORTNUM"));
		_protocolLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL"));
		_domainNameLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_DOMAIN_NAME"));
		_bindDNLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_BINDDN"));
		_exampleLabel1.setText(_rscMgr.getString("LDAP_SECURITY_STR_BINDDN_EXAMPLE"));
		_bindPassLabel1.setText(_rscMgr.getString("LDAP_SECURITY_STR_BINDPWD"));
		_bindPassLabel2.setText(_rscMgr.getString("LDAP_SECURITY_STR_CONFIRM_PWD"));
		_userSearchPathLabel.setText(_rscMgr
				.getString("LDAP_SECURITY_STR_USER_SEARCH"));
		_exampleLabel2.setText(_rscMgr
				.getString("LDAP_SECURITY_STR_USER_SEARCH_EXAMPLE"));
		_groupSearchPathLabel.setText(_rscMgr.getString("LDAP_SECURITY_STR_GROUP_SEARCH"));
		_addCertificateBtn.setText(_rscMgr.getString("LDAP_SECURITY_STR_ADD_CERTIFICATE"));
	}

	/**
	 * Sets grid sizes and gaps, then attaches the layouts and top insets that align the label
	 * columns with their fields.
	 */
	private void _setupLayout()
	{
		_gridLayout1.setColumns(1);
		_gridLayout1.setRows(4);
		_gridLayout2.setColumns(1);
		_gridLayout2.setRows(2);
		_gridLayout3.setColumns(1);
		_gridLayout3.setRows(2);
		
		_borderLayout2.setHgap(10);
		_borderLayout2.setVgap(5);
		_borderLayout3.setHgap(5);
		_borderLayout3.setVgap(5);
		_borderLayout4.setVgap(5);
		_borderLayout5.setHgap(5);
		_borderLayout6.setVgap(5);
		_borderLayout7.setVgap(10);
		_borderLayout8.setHgap(5);
		_borderLayout9.setVgap(5);
		_borderLayout10.setVgap(5);
		_borderLayout13.setVgap(5);
		_flowLayout.setVgap(5);
		
		_ipServerDNLabelPanel.setBorder(new EmptyBorder(3, 0, 0, 0));
		_ipServerDNLabelPanel.setLayout(_gridLayout1);
		_ipServerDNCompPanel.setLayout(_borderLayout2);
		_portNumProtocolPanel.setLayout(_borderLayout3);
		_bindDNCompPanel.setLayout(_borderLayout4);
		_portNumProtocolLabelPanel.setBorder(new EmptyBorder(3, 0, 0, 0));
		_portNumProtocolLabelPanel.setLayout(_gridLayout2);
		_portNumProtocolCompPanel.setLayout(_borderLayout13);
		_section1Panel.setLayout(_borderLayout5);
		_ipServerTypeCompPanel.setLayout(_borderLayout6);
		_topPanel.setLayout(_borderLayout7);
		_section2Panel.setLayout(_borderLayout8);
		_passwordLabelPanel.setLayout(_gridLayout3);
		_passwordCompPanel.setLayout(_borderLayout9);
		_section3Panel.setLayout(_borderLayout10);
		_userSearchPathPanel.setLayout(_borderLayout11);
		_groupSearchPathPanel.setLayout(_borderLayout12);
		_addCertificatePanel.setLayout(_flowLayout);

	}

	/**
	 * Item order here defines what the text-matching helpers and populateData expect. The address
	 * field gets a fixed preferred size and, on newer servers, name input.
	 */
	private void _initializeControls()
	{
		_comboProtocol.addItem(_rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_LDAPS"));
		_comboProtocol.addItem(_rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_LDAP"));
		_comboServerType.addItem(_rscMgr.getString("LDAP_SECURITY_STR_SERVER_TYPE_LDAP"));
		_comboServerType.addItem(_rscMgr.getString("LDAP_SECURITY_STR_SERVER_TYPE_AD"));
		
		// use the ipControl to get a common preferred size
		ipControl ipcontrol = new ipControl();
		// The ipControl is only measured. Its preferred size is given to _ipServer so the address
		// field matches a plain address control's width.
		Dimension dim = ipcontrol.getPreferredSize();
		_ipServer.setPreferredSize(dim);
		if (_isDNSSupported)
		{
			// Lets the address field accept host names, matching the address-or-name label chosen
			// in _initializeLabels.
			_ipServer.setNameAllowed(true);
		}
		// In modes 0 and 2 on a newer server with a wrapper, only the address field and the
		// certificate button stay usable. The other values are filled from the wrapper by
		// populateData.
		if (_isAtLeastR32 && (_mode == 0 || _mode == 2) && _wServerWrapper != null)
		{
			_setEnabledStatesForAlternateServer();
		}
	}

	/**
	 * Leaves _ipServer and the certificate button enabled and disables every other input control.
	 * Nothing in this class enables them again.
	 */
	private void _setEnabledStatesForAlternateServer() {
		_textPortNum.setEnabled(false);
		_domainName.setEnabled(false);
		_textBindDN.setEnabled(false);
		_pwdBindPwd.setEnabled(false);
		_pwdConfirmPwd.setEnabled(false);
		_textUserPath.setEnabled(false);
		_textGroupPath.setEnabled(false);
		_comboServerType.setEnabled(false);
		_comboProtocol.setEnabled(false);	
	}

	/**
	 * Kept apart from construction, so the owning dialog decides when edits start setting the
	 * modified flag. ipControl2 takes its listener through setKeyListener rather than
	 * addKeyListener. A second call registers every listener again.
	 */
	protected void initializeListeners()
	{
		ServerPanelModifiedKeyAdapter modifier = new ServerPanelModifiedKeyAdapter();

		_ipServer.setKeyListener(modifier);
		_textPortNum.addKeyListener(modifier);

		_domainName.setKeyListener(modifier);
		_textBindDN.addKeyListener(modifier);
		_pwdBindPwd.addKeyListener(modifier);
		_pwdConfirmPwd.addKeyListener(modifier);
		_textUserPath.addKeyListener(modifier);
		_textGroupPath.addKeyListener(modifier);

		_comboServerType.addActionListener(_actionListner);
		_comboProtocol.addActionListener(_actionListner);
		_addCertificateBtn.addActionListener(_actionListner);

	}

	/**
	 * Detaches the shared listener from the server type combo while populateData sets its
	 * selection. This keeps a reload from showing the server warning or calling serverTypeChanged.
	 * The protocol combo stays attached.
	 */
	protected void populateDataFromUpdate()
	{
		_comboServerType.removeActionListener(_actionListner);
		populateData();
		_comboServerType.addActionListener(_actionListner);
	}

	/**
	 * Reads each setting from the wrapper through LDAPUtilities and copies only non-null texts and
	 * codes other than -1 into the controls, so an unavailable value leaves the field as it was.
	 * Only mode 1 also fills the address and certificate and records saved values. Every path that
	 * gets past the first check ends by clearing the modified flag.
	 */
	protected void populateData()
	{
		// Nothing is loaded without a wrapper, or in mode 0 on an older server, and the modified
		// flag is left untouched in those cases.
		if ((_isAtLeastR32 == false && _mode == 0)  || _wServerWrapper == null)
		{
			return;
		}
		String serverIP = null;
		int portNum = -1;
		String bindDN = null;
		String bindPwd = null;
		String userPath = null;
		String groupPath = null;
		int serverType = -1;
		int protocol = -1;
		String domainName = null;

		// The address is loaded only in mode 1, and modes 0 and 2 keep whatever _ipServer holds.
		// The bind password is loaded in modes 0 and 1, and in mode 2 only on a newer server.
		if (_mode == 1)
		{
			serverIP = LDAPUtilities.getProviderURL(_wServerWrapper);
			bindPwd = LDAPUtilities.getBindPassword();
		}
		else if (_mode == 0)
		{
			bindPwd = LDAPUtilities.getBindPassword();

		}
		else if (_mode == 2 && _isAtLeastR32)
		{
			bindPwd = LDAPUtilities.getBindPassword();			
		}

		portNum = LDAPUtilities.getPortNumber(_wServerWrapper);
		serverType = LDAPUtilities.getServerType(_wServerWrapper);
		protocol = LDAPUtilities.getProtocol(_wServerWrapper);

		if (_isAtLeastR32 == true)
		{
			domainName = LDAPUtilities.getDomainName(_wServerWrapper);
			// The certificate is read only in mode 1. A CertChain property, when the object has
			// one, replaces the certificate file value. If reading that property fails, the
			// failure is logged and the file value stays.
			if (_mode == 1) {

				_certificateBase64String = LDAPUtilities.getServerCertFile(_wServerWrapper);
				INaviProperty prop = _wServerWrapper.getNaviObject().getPropertyByName("CertChain");
				if(prop != null)
				{
					try {
						_certificateBase64String =  prop.getValue().getAsString();
					} catch (Exception e) {
						JNfxLog.ERROR(e.getMessage(), "LDAPServerPanel::populateData");
					}
				}
				// Starts the background parse and table refill without waiting, so the table can
				// fill after populateData has returned.
				updateCertPanel();
			}
		}
		bindDN = LDAPUtilities.getBindDN(_wServerWrapper);
		userPath = LDAPUtilities.getUserSearchPath(_wServerWrapper);
		groupPath = LDAPUtilities.getGroupSearchPath(_wServerWrapper);

		if (null != serverIP)
		{
			_ipServer.setIpAddress(serverIP);
		}
		if (portNum != -1)
		{
			_textPortNum.setText(Integer.toString(portNum));
		}
		// Code 0 selects the LDAP item and 1 the Active Directory item. Any other code has no
		// matching text.
		if (serverType != -1)
		{
			String serverTypeText = null;
			if (serverType == 0)
			{
				serverTypeText = _rscMgr
						.getString("LDAP_SECURITY_STR_SERVER_TYPE_LDAP");
			}
			else if (serverType == 1)
			{
				serverTypeText = _rscMgr
						.getString("LDAP_SECURITY_STR_SERVER_TYPE_AD");
			}
			_comboServerType.setSelectedItem(serverTypeText);
		}
		// The protocol codes run opposite to the item order: 1 is LDAPS, the first item, and 0 is
		// LDAP.
		if (protocol != -1)
		{
			String protocolText = null;
			if (protocol == 1)
			{
				protocolText = _rscMgr
						.getString("LDAP_SECURITY_STR_PROTOCOL_LDAPS");
			}
			else if (protocol == 0)
			{
				protocolText = _rscMgr
						.getString("LDAP_SECURITY_STR_PROTOCOL_LDAP");
			}
			_comboProtocol.setSelectedItem(protocolText);
		}
		if (null != domainName)
		{
			_domainName.setText(domainName);
		}
		if (null != bindDN)
		{
			_textBindDN.setText(bindDN);
		}
		// The same value goes into both password fields, so the match check in isDataValid passes
		// without retyping.
		if (null != bindPwd)
		{
			_pwdBindPwd.setText(bindPwd);
			_pwdConfirmPwd.setText(bindPwd);
		}
		if (null != userPath)
		{
			_textUserPath.setText(userPath);
		}
		if (null != groupPath)
		{
			_textGroupPath.setText(groupPath);
		}

		// save the config data as current.
		if (_mode == 1)
		{
			_oldServerIP = serverIP;
			_oldPortNum = portNum;
			_oldServerType = serverType;
			_oldProtocol = protocol;
			if (_isAtLeastR32)
			{
				// On older servers no domain name was read, so the saved one keeps its earlier
				// value.
				_oldDomainName = domainName;
			}
			_oldBindDN = bindDN;
			_oldBindPwd = bindPwd;
			_oldConfirmPwd = bindPwd;
			_oldUserPath = userPath;
			_oldGroupPath = groupPath;
			_oldCertificateBase64 = _certificateBase64String;
		}

		// Setting combo selections above fires GeneralActionListener, which marks the dialog
		// modified. Clearing the flag last means loading does not count as an edit.
		_parentDlg.setModifiedFlag(false);
		return;
	}

	/**
	 * Validates all fields of the form.
	 * 
	 * @return an empty string if all data is valid, otherwise an error string
	 *         describing the error to the user
	 */
	protected String isDataValid()
	{
		// Every field is checked and each failure's message is appended, so several problems are
		// reported at once. Within one field only the first failing rule counts, in the order
		// missing, too long, then containing the LDAP_QUOTE character.
		StringBuffer errMsg = new StringBuffer();
		// The forbidden character comes from the resource file. It is searched for with indexOf in
		// the untrimmed text.
		String invalidCh = _rscMgr.getString("LDAP_QUOTE");

		String strBindPwd = new String(_pwdBindPwd.getPassword());
		String strConfirmPwd = new String(_pwdConfirmPwd.getPassword());

		/* ip address - if it isn't there, then make them put one in */
		if (false == _ipServer.isIpAddressLegal()

		)
		{
			// The message wording follows the same DNS flag as the field label.
			if (_isDNSSupported)
			{
				errMsg.append(_rscMgr.getString("LDAP_SECURITY_STR_INVALID_IPADDR_OR_NAME"));
			}
			else
			{

				errMsg.append(_rscMgr.getString("LDAP_SECURITY_STR_INVALID_IPADDR"));
			}
		}

		/* port num */
		if (_textPortNum.getText().trim().length() < 1)
		{
			// Only emptiness is checked here. The field's document was built with bounds 0 and
			// 65535.
			errMsg.append(_rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_PORTNUM"));
		}
		// dns domain name check
		if (_isAtLeastR32) {			
			// On newer servers the domain name is required, may have at most 64 characters after
			// trimming, and must pass isIpAddressLegalName. For example, a 65-character name gets
			// only the length message.
			if (_domainName.getText().trim().length() < 1) {
				errMsg.append(_rscMgr
						.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_DOMAIN_NAME"));
			} else if (_domainName.getText().trim().length() > 64)
			{
				String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_DOMAIN_NAME");
				Object[] errArgs = { new Integer(64)
				};
				java.text.MessageFormat format = new java.text.MessageFormat(
						errMsgFormat);
				errMsg.append(format.format(errArgs));
			}
			else if (false == _domainName.isIpAddressLegalName()) 
			{
					errMsg.append(_rscMgr
						.getString("LDAP_SECURITY_STR_INVALID_FIELD_DOMAIN_NAME"));
			}
		}
		
		/* bind dn */
		if (_textBindDN.getText().trim().length() < 1)
		{
			// Bind DN, bind password, user path and group path each allow up to 512 characters.
			// Lengths use trimmed text except for the password, whose spaces count.
			errMsg.append(_rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_BINDDN"));
		}
		else if (_textBindDN.getText().trim().length() > 512)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_BINDDN");
			Object[] errArgs =
			{ new Integer(512) };
			java.text.MessageFormat format = new java.text.MessageFormat(
					errMsgFormat);
			errMsg.append(format.format(errArgs));
		}
		else if (_textBindDN.getText().indexOf(invalidCh) != -1)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			Object[] errArgs = {

			_rscMgr.getString("LDAP_SECURITY_STR_BINDDN") };
			java.text.MessageFormat format = new java.text.MessageFormat(
					errMsgFormat);
			errMsg.append(format.format(errArgs));

		}

		/* bind password */
		if (strBindPwd.length() < 1)
		{
			// The password is not trimmed, so its spaces count toward both the emptiness and
			// length checks.
			errMsg.append(_rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_BINDPWD"));
		}
		else if (strBindPwd.length() > 512)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_BINDPWD");
			Object[] errArgs =
			{ new Integer(512) };
			java.text.MessageFormat format = new java.text.MessageFormat(
					errMsgFormat);
			errMsg.append(format.format(errArgs));
		}
		else if (strBindPwd.indexOf(invalidCh) != -1)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			Object[] errArgs = {

			_rscMgr.getString("LDAP_SECURITY_STR_BINDPWD") };
			java.text.MessageFormat format = new java.text
					.MessageFormat(errMsgFormat);
			errMsg.append(format.format(errArgs));

		}

		/* user search path */
		if (_textUserPath.getText().trim().length() < 1)
		{
			// The user search path is required, unlike the group path.
			errMsg.append(_rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_USERPATH"));
		}
		else if (_textUserPath.getText().trim().length() > 512)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_USERPATH");
			Object[] errArgs =
			{ new Integer(512) };
			java.text.MessageFormat format = new java.text.MessageFormat(
					errMsgFormat);
			errMsg.append(format.format(errArgs));
		}
		else if (_textUserPath.getText().indexOf(invalidCh) != -1)
		{
			String errMsgFormat = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			Object[] errArgs = {

			_rscMgr.getString("LDAP_SECURITY_STR_USER_SEARCH") };
			java.text.MessageFormat format = new java.text
					.MessageFormat(errMsgFormat);
			errMsg.append(format.format(errArgs));

		}

		/* group search path */
		if (_textGroupPath.getText().trim().length() > 0)
		{
			// skip this field if nothing was entered
			if (_textGroupPath.getText().trim().length() > 512)
			{
				// The group path is optional, and blank text skips its checks. getGroupSearchPath
				// then returns the user path instead.
				String errMsgFormat = _rscMgr
						.getString("LDAP_SECURITY_STR_INVALID_LENGTH_GRPPATH");
				Object[] errArgs =
				{ new Integer(512) };
				java.text.MessageFormat format = new java.text
						.MessageFormat(errMsgFormat);
				errMsg.append(format.format(errArgs));
			}
			else if (_textGroupPath.getText().indexOf(invalidCh) != -1)
			{
				String errMsgFormat = _rscMgr
						.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
				Object[] errArgs = {

				_rscMgr.getString("LDAP_SECURITY_STR_GROUP_SEARCH") };
				java.text.MessageFormat format = new java.text
						.MessageFormat(errMsgFormat);
				errMsg.append(format.format(errArgs));

			}

		}

		// check that passwords match
		if (0 != strBindPwd.compareTo(strConfirmPwd))
		{
			// compareTo returns 0 only for identical strings, so case and spaces matter. On a
			// mismatch both password fields are cleared as a side effect of validating, and the
			// user must type the password twice again.
			errMsg.append(_rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_CONFIRM_PASSWORD"));
			_pwdBindPwd.setText("");
			_pwdConfirmPwd.setText("");

		}

		// An empty string means every check passed.
		return (errMsg.toString());
	}

	/**
	 * Builds one confirmation text by appending a formatted resource message, in form order, for
	 * each field whose change check differs from the saved values. The domain name is included
	 * only on newer servers, and the password only in mode 1.
	 */
	protected String getChanges()
	{
		String changes = "";

		if (hasIPAddressChanged())
		{
			String strIpAddrText = null;
			if (_isDNSSupported)
				strIpAddrText = _rscMgr.getString("LDAP_SECURITY_STR_IPADDR_OR_NAME_CONFIRMATION");
			else
				strIpAddrText = _rscMgr.getString("LDAP_SECURITY_STR_IPADDR_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strIpAddrText);
			Object[] frmtArgs =
			{ _ipServer.getIpAddress() };
			changes += frmtr.format(frmtArgs);
		}
		if (hasPortNumChanged())
		{
			String strPortNumText = _rscMgr.getString("LDAP_SECURITY_STR_PORTNUM_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strPortNumText);
			Object[] frmtArgs =
			{ _textPortNum.getText().trim() };
			changes += frmtr.format(frmtArgs);

		}
		if (hasServerTypeChanged())
		{
			Object objServerType = _comboServerType.getSelectedItem();
			String strServerType = "";
			if (objServerType!=null)
				strServerType = objServerType.toString();

			String strServerTypeText = _rscMgr.getString("LDAP_SECURITY_STR_SERVER_TYPE_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strServerTypeText);
			Object[] frmtArgs =
			{ strServerType.trim() };
			changes += frmtr.format(frmtArgs);		
		}
		if (hasProtocolChanged())
		{
			Object objProtocol = _comboProtocol.getSelectedItem();
			String strProtocol = "";
			if (objProtocol!=null)
				strProtocol = objProtocol.toString();
			String strProtocolText = _rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strProtocolText);
			Object[] frmtArgs =
			{ strProtocol.trim() };
			changes += frmtr.format(frmtArgs);

		}
		if (_isAtLeastR32 && hasDomainNameChanged())
		{
			String strDomainNameText = _rscMgr
				.getString("LDAP_SECURITY_STR_DOMAIN_NAME_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strDomainNameText);
			Object[] frmtArgs =
			{ _domainName.getText().trim() };
			changes += frmtr.format(frmtArgs);
		}
		if (hasBindDNChanged())
		{
			String strBindDNText = _rscMgr.getString("LDAP_SECURITY_STR_BINDDN_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strBindDNText);
			Object[] frmtArgs =
			{ _textBindDN.getText().trim() };
			changes += frmtr.format(frmtArgs);

		}
		// The password value is never put into the summary, only a fixed message.
		if (hasBindPwdChanged()
				&& (_mode == 1))
		{
			String strBindPwdText = _rscMgr.getString("LDAP_SECURITY_STR_BINDPWD_CONFIRMATION");
			changes += strBindPwdText;

		}
		if (hasUserSearchChanged())
		{
			String strUserSearchText = _rscMgr.getString("LDAP_SECURITY_STR_USER_SEARCH_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strUserSearchText);
			Object[] frmtArgs =
			{ _textUserPath.getText().trim() };
			changes += frmtr.format(frmtArgs);

		}
		if (hasGroupSearchChanged())
		{
			String strGroupSearchText = _rscMgr.getString("LDAP_SECURITY_STR_GROUP_SEARCH_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strGroupSearchText);
			Object[] frmtArgs =
			{ _textGroupPath.getText().trim() };
			changes += frmtr.format(frmtArgs);

		}
		
		// Certificate changes are detected by comparing base64 text, not the parsed table rows.
		if (hasCertificateChanged())
		{
			String strCertificateChangedText = _rscMgr.getString("LDAP_SECURITY_STR_CERTIFICATE_CONFIRMATION");
			java.text.MessageFormat frmtr = new java.text.MessageFormat(
					strCertificateChangedText);
			Object[] frmtArgs =
			{ _textGroupPath.getText().trim() };
			changes += frmtr.format(frmtArgs);

		}
		return (changes);
	}

	// 1 = LDAPS, 0 = LDAP, -1 = unknown
	private int getProtocolSelection()
	{
		// Matching is by display text against the resource strings, so it depends on the combo
		// items being exactly the strings added in _initializeControls.
		String formProtocolText = _comboProtocol.getSelectedItem().toString();
		if (null != formProtocolText)
		{
			if (formProtocolText.equals(_rscMgr
					.getString("LDAP_SECURITY_STR_PROTOCOL_LDAPS")))
			{
				return 1;
			}
			else if (formProtocolText.equals(_rscMgr
					.getString("LDAP_SECURITY_STR_PROTOCOL_LDAP")))
			{
				return 0;
			}

		}

		return -1;

	}

	// 0 = LDAP, 1 = Active Directory, -1 = unknown
	private int _getServerTypeSelection()
	{
		// As with the protocol, the code is derived by comparing display text with the resource
		// strings used to fill the combo.
		String formTypeText = _getServerTypeSelectionStr();
		if (null != formTypeText)
		{
			if (formTypeText.equals(_rscMgr
					.getString("LDAP_SECURITY_STR_SERVER_TYPE_LDAP")))
			{
				return 0;
			}
			else if (formTypeText.equals(_rscMgr
					.getString("LDAP_SECURITY_STR_SERVER_TYPE_AD")))
			{
				return 1;
			}

		}

		return -1;
	}

	private String _getServerTypeSelectionStr()
	{
		// toString always yields a String, so the instanceof test passes for any selected item.
		Object typeValue = _comboServerType.getSelectedItem().toString();
		if (typeValue instanceof String)
		{
			return (String) typeValue;
		}

		return null;
	}

	// remember the current field values as the saved ones
	protected void saveFieldValues()
	{
		// Reads values back through the getters, so saved texts are trimmed and the saved group
		// path is the user path when the group field is blank. The port is parsed with
		// Integer.parseInt, so the port field must hold a number when this runs.
		String serverIP = getProviderUrl();
		int portNum = getPortNumber();
		int serverType = getServerType();
		int protocol = getProtocol();
		String domainName = getDomainName();
		String bindDN = getBindDn();
		String bindPwd = getBindPassword();
		// The confirm value is saved as the bind password, since validation requires the two to
		// match.
		String confirmPwd = bindPwd;
		String userPath = getUserSearchPath();
		String groupPath = getGroupSearchPath();

		_oldServerIP = serverIP;
		_oldPortNum = portNum;
		_oldServerType = serverType;
		_oldProtocol = protocol;
		_oldDomainName = domainName;
		_oldBindDN = bindDN;
		_oldBindPwd = bindPwd;
		_oldConfirmPwd = confirmPwd;
		_oldUserPath = userPath;
		_oldGroupPath = groupPath;
		_oldCertificateBase64 = _certificateBase64String;

	}

	/**
	 * Rereads mode and wrapper from the parent and clears the address. On older servers every
	 * other field goes back to its default: LDAP type, LDAPS protocol, LDAPS default port and
	 * empty texts. On newer servers the fields keep their text and are disabled. Resetting the
	 * port flag lets protocol changes drive the default port again.
	 */
	protected void resetFields()
	{
		_wServerWrapper = _parentDlg.getServerConnection();
		_mode = _parentDlg.getMode();
		_bPortNumDirty = false;
		_ipServer.clear();
		if (_isAtLeastR32 == false)
		{
			_comboServerType.setSelectedItem(_rscMgr.getString("LDAP_SECURITY_STR_SERVER_TYPE_LDAP"));
			_comboProtocol.setSelectedItem(_rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_LDAPS"));
			_textPortNum.setText(_rscMgr.getString("LDAP_SECURITY_STR_PORTNUM_DEFAULT_LDAPS"));
			_domainName.setText("");
			_textBindDN.setText("");
			_pwdBindPwd.setText("");
			_pwdConfirmPwd.setText("");
			_textUserPath.setText("");
			_textGroupPath.setText("");
		} else 
		_setEnabledStatesForAlternateServer();
		
		// The saved certificate is kept. After a reset, hasCertificateChanged therefore reports a
		// change whenever non-empty certificate text had been saved.
		_certificateBase64String = "";
		if (_isAtLeastR32 == true)
		{
			// On newer servers the button goes back to its add label and the table rows are
			// removed.
			_addCertificateBtn.setText(_rscMgr.getString("LDAP_SECURITY_STR_ADD_CERTIFICATE"));
			_certTablePanel.resetFields();
		}
		
	}
	
	/**
	 * Replaces the certificate text and refreshes the table and button label through the worker.
	 * The saved certificate value is left alone.
	 */
	protected void setCertificateBase64String(String base64String) {
		_certificateBase64String = base64String;
		updateCertPanel();
	}
	
	/**
	 * Does nothing on older servers, where the table panel is null. Otherwise the worker's
	 * doInBackground step runs the table panel's loadData, which reads the shared certificate
	 * strings and may show error dialogs. Its done step then refills the rows and sets the button
	 * label.
	 */
	protected void updateCertPanel() {
		if (_certTablePanel == null)
			return;
		
		FxCoreSwingWorker swingWorker = new FxCoreSwingWorker()	{
            public Object doInBackground()
            {
            	_certTablePanel.loadData();
                return null;
            }
            public void done() {
            	_certTablePanel.populateData();
            	// The label reflects the certificate text after loadData, which may have just
            	// taken a validated chain. Empty text gives the add label and any other text the
            	// change label.
            	if (_certificateBase64String != null && _certificateBase64String.length() > 0)
                	_addCertificateBtn.setText(_rscMgr.getString("LDAP_SECURITY_STR_CHANGE_CERTIFICATE"));
                else
                	_addCertificateBtn.setText(_rscMgr.getString("LDAP_SECURITY_STR_ADD_CERTIFICATE"));
            }
        };
        swingWorker.execute();
	}


	protected int getServerType()
	{
		return _getServerTypeSelection();
	}

	/**
	 * Integer.parseInt throws NumberFormatException for empty or non-numeric text. Callers depend
	 * on isDataValid having rejected an empty port first.
	 */
	protected int getPortNumber()
	{
		return Integer.parseInt(_textPortNum.getText().trim());
	}

	protected int getProtocol()
	{
		return getProtocolSelection();
	}

	/**
	 * Returns the address or name exactly as the control reports it, with no trimming here.
	 */
	protected String getProviderUrl()
	{
		return _ipServer.getIpAddress();
	}

	protected String getDomainName()
	{
		return _domainName.getText().trim();
	}

	protected String getBindDn()
	{
		return _textBindDN.getText().trim();
	}

	/**
	 * Untrimmed, unlike the text getters, so leading and trailing spaces are kept.
	 */
	protected String getBindPassword()
	{
		return new String(_pwdBindPwd.getPassword());
	}

	protected String getUserSearchPath()
	{
		return _textUserPath.getText().trim();
	}

	/**
	 * Falls back to the user search path when the group field is blank. For example, group text of
	 * two spaces with user text ou=People returns ou=People.
	 */
	protected String getGroupSearchPath()
	{
		if (_textGroupPath.getText().trim().length() > 0)
			return _textGroupPath.getText().trim();
		else
			return _textUserPath.getText().trim();
	}

	/**
	 * String.equals returns false for a null saved address, so this reports a change as long as
	 * nothing has been saved.
	 */
	protected boolean hasIPAddressChanged()
	{
		boolean retVal = false;
		String strServerIP = _ipServer.getIpAddress();
		retVal = !(strServerIP.equals(_oldServerIP));
		return (retVal);
	}

	/**
	 * An empty port counts as -1, matching the starting saved port. For example, with a saved port
	 * of 636, the text 389 gives true and the text 636 gives false.
	 */
	protected boolean hasPortNumChanged()
	{
		boolean retVal = false;
		String strPortNum = _textPortNum.getText().trim();

		if (strPortNum.length() < 1)
			strPortNum = "-1";
		retVal = (Integer.parseInt(strPortNum) != _oldPortNum);

		return (retVal);
	}

	/**
	 * Compares codes, so a selection whose text matches no resource string gives -1 and is
	 * compared as such.
	 */
	protected boolean hasServerTypeChanged()
	{
		boolean retVal = false;
		int nServerType = _getServerTypeSelection();
		retVal = (nServerType != _oldServerType);
		return (retVal);
	}

	/**
	 * Compares the 1, 0 or -1 protocol code with the saved code.
	 */
	protected boolean hasProtocolChanged()
	{
		boolean retVal = false;
		int nProtocol = getProtocolSelection();
		retVal = (nProtocol != _oldProtocol);
		return (retVal);
	}
	
	/**
	 * Compares trimmed text. A null saved domain name makes this report a change.
	 */
	protected boolean hasDomainNameChanged()
	{
		boolean retVal = false;
		String strDomainName = _domainName.getText().trim();
		retVal = !(strDomainName.equals(_oldDomainName));
		return (retVal);
	}

	protected boolean hasBindDNChanged()
	{
		boolean retVal = false;
		String strBindDN = _textBindDN.getText().trim();
		retVal = !(strBindDN.equals(_oldBindDN));
		return (retVal);
	}

	/**
	 * Compares the raw password, spaces included.
	 */
	protected boolean hasBindPwdChanged()
	{
		boolean retVal = false;
		String strBindPwd = new String(_pwdBindPwd.getPassword());
		retVal = !(strBindPwd.equals(_oldBindPwd));
		return (retVal);
	}

	/**
	 * Checks the confirm field against _oldConfirmPwd, which every save sets equal to the saved
	 * password.
	 */
	protected boolean hasConfirmPwdChanged()
	{
		boolean retVal = false;
		String strConfirmPwd = new String(_pwdConfirmPwd.getPassword());
		retVal = !(strConfirmPwd.equals(_oldConfirmPwd));
		return (retVal);
	}

	protected boolean hasUserSearchChanged()
	{
		boolean retVal = false;
		String strUserSearchPath = _textUserPath.getText().trim();
		retVal = !(strUserSearchPath.equals(_oldUserPath));
		return (retVal);
	}

	protected boolean hasGroupSearchChanged()
	{
		boolean retVal = false;
		String strGroupSearchPath = _textGroupPath.getText().trim();
		retVal = !(strGroupSearchPath.equals(_oldGroupPath));
		return (retVal);
	}
	
	/**
	 * A null current certificate reports no change, whatever was saved.
	 */
	protected boolean hasCertificateChanged()
	{
		boolean retVal = false;
		if(_certificateBase64String != null)
		retVal = !(_certificateBase64String.equals(_oldCertificateBase64));
		return (retVal);
	}

	/**
	 * Becomes true the first time the key adapter wipes a loaded password in mode 1.
	 */
	protected boolean isPwdDirty()
	{
		return (_bPwdDirty);
	}
	
	public String getCertificateBase64String() {
		return _certificateBase64String;
	}
	
	/**
	 * Refreshes _certificateBase64String from the wrapper: the server certificate file, or on
	 * newer servers the CertChain property in its place. It does not touch the table, and its
	 * return value carries no data. It returns early without a table panel, which means on older
	 * servers, or without a wrapper.
	 */
	public Object loadData() {
		if (_certTablePanel == null  || _wServerWrapper == null)
			return null;
		
		_certificateBase64String = LDAPUtilities.getServerCertFile(_wServerWrapper);
		
		if (_isAtLeastR32 == true)
		{
			// the certificate chain property, if present, takes precedence over the cert file
			INaviProperty prop = _wServerWrapper.getNaviObject().getPropertyByName("CertChain");
			if(prop != null)
			{
				try {
					_certificateBase64String =  prop.getValue().getAsString();
				} catch (Exception e) {
					JNfxLog.ERROR(e.getMessage(), "LDAPServerPanel::loadData");
				}
			}
		}
		
		return null;
	}


	// This is the certificate panel for the dialog configuration
	class CertificatePromptCertificatePanel extends JPanel
	{
		/**
		 * Shadows the outer _rscMgr. initialize loads it from the security resource file, not the
		 * LDAP one.
		 */
		private JNfxResourceManager _rscMgr = null;

		private JNfxTable _certificateTable = new JNfxTable(true);
		private JNfxTableModel _certificateTableModel = new JNfxTableModel();
		private JNfxTextFieldCellRenderer _issuedByCellRenderer = new JNfxTextFieldCellRenderer();
		private JNfxTextFieldCellRenderer _issuedFromCellRenderer = new JNfxTextFieldCellRenderer();
		private JNfxTextFieldCellRenderer _validFromCellRenderer = new JNfxTextFieldCellRenderer();
		private JNfxTextFieldCellRenderer _expiresOnCellRenderer = new JNfxTextFieldCellRenderer();

		private IFxCoreLogger _logger = null;


		/**
		 * Filled by loadData. populateData turns each entry into a row and keeps the object as
		 * that row's item for the double-click handler.
		 */
		private ArrayList<JNaviSec_Certificate> _wCertificates = new ArrayList<JNaviSec_Certificate>();

		/**
		 * Column indexes used to attach renderers. They must match the order of the header names
		 * set in initialize.
		 */
		protected class certificateColumns
		{
			protected static final int ISSUED_BY = 0;
			protected static final int ISSUED_TO = 1;
			protected static final int VALID_FROM = 2;
			protected static final int EXPIRES_ON = 3;
		}

		/**
		 * Empty. initialize must run before any other method, as _setupPanels ensures, or the
		 * logger and resource manager stay null.
		 */
		public CertificatePromptCertificatePanel()
		{

		}

		/**
		 * Builds the four-column sortable table and its renderers and adds the table to this
		 * panel. If the security resource file cannot be opened it stops early, and the logger is
		 * already set at that point.
		 */
		public void initialize()
		{
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
			_rscMgr = SecurityUtilities.getRscMgr();
			if(null == _rscMgr)
			{
				JNfxLog.ERROR("Could not open Security string resource file",
						"LDAPServerPanel::CertificatePromptCertificatePanel::jbInit()");
				return;
			}

			// configure the certificate table
			String[] columnNames =
			{ _rscMgr.getString("ISSUED_BY_TEXT"),
					_rscMgr.getString("ISSUED_TO_TEXT"),
					_rscMgr.getString("VALID_FROM_TEXT"),
					_rscMgr.getString("EXPIRES_ON_TEXT") };

			_certificateTableModel.setHeader(columnNames);
			_certificateTable.setModel(_certificateTableModel);
			_certificateTable.setEnabled(true);
			_certificateTable.setTableSortable();
			_certificateTable.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			TableColumnModel tableColumnModel = _certificateTable
					.getColumnModel();

			tableColumnModel.getColumn(certificateColumns.ISSUED_BY)
					.setCellRenderer(_issuedByCellRenderer);
			tableColumnModel.getColumn(certificateColumns.ISSUED_TO)
					.setCellRenderer(_issuedFromCellRenderer);
			tableColumnModel.getColumn(certificateColumns.VALID_FROM)
					.setCellRenderer(_validFromCellRenderer);
			tableColumnModel.getColumn(certificateColumns.EXPIRES_ON)
					.setCellRenderer(_expiresOnCellRenderer);

			this.setLayout(new BorderLayout());
			this.add(_certificateTable.getComp(), BorderLayout.CENTER);
			
			// A double click on a row opens that certificate's properties.
			LDAPServerPanel.CertificatePromptCertificatePanel.DoubleClickListener doubleClickListener = 
					new LDAPServerPanel.CertificatePromptCertificatePanel.DoubleClickListener();
				_certificateTable.addMouseListener(doubleClickListener);

			return;
		}
		
		/**
		 * Gets a certificate feature object for management revision 7.32.0 and returns early if
		 * there is none. On newer servers a freshly chosen chain is validated once and adopted
		 * only on success. Then _wCertificates is cleared and the current text is parsed, with
		 * ParseCertificatesEx on newer servers and ParseCertificates otherwise. It returns null in
		 * every path.
		 */
		protected Object loadData()
		{			
			Object obj = null;

			JNfxVersionManager.getInstance();
                                           
			// certificates are retrieved through the management revision of
			// the certificate feature
			JNaviSec_CertificateFeature certFeature = SecurityUtilities.getCertificateFeature(_parentDlg.getLDAPFeature().getNaviObject());
			String strManagementRevision = "7.32.0";
			
			JNaviSec_CertificateFeature wCertFeatureMgmtRev = 
					SecurityUtilities.getCertificateFeatureManagingRev(strManagementRevision, certFeature);
			if (null == wCertFeatureMgmtRev)
			{
				return(obj);
			}						

			try 
			{
				if (LDAPServerPanel.this._isAtLeastR32 == true)
				{
					// Clearing the flag before checking means a failed chain is not retried on the
					// next refresh. The previous certificate text stays in place, and the early
					// return skips reparsing.
					if (_shouldValidateChain == true){
						_shouldValidateChain = false;
						if (_certChainb64String != null && _certChainb64String.length() > 0)
						{
							JNavi_Error navierr = 
								wCertFeatureMgmtRev.IsaValidChain(_certChainb64String);
							if (navierr == null)
							{
								_logger.error("IsaValidChain returned null. - LDAPServerPanel::"+
										"CertificatePromptCertificatePanel::loadData");
								JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERROR_ISAVALIDCHAIN_FAILED"), 
										_rscMgr.getString("ERROR_PARSE_CERTIFICATE_TITLE"));
								return(obj);
							}
							else if(navierr.success() == false)
							{
								_logger.error("Not a valid certificate chain. - LDAPServerPanel::"+
										"CertificatePromptCertificatePanel::loadData");
								JNfxMessageBox.showErrorMessage(navierr.getNaviObject(), 
										_rscMgr.getString("ERROR_PARSE_CERTIFICATE_TITLE"));
								return(obj);
							} else {
								_certificateBase64String = _certChainb64String;
							}
						}
					}
				}
				
				// The list is cleared even when there is no certificate text, so empty text yields
				// an empty table.
				_wCertificates.clear();
				JNavi_Error navierr = null;
				
				if (_certificateBase64String != null && _certificateBase64String.length() > 0) {
					if (LDAPServerPanel.this._isAtLeastR32 == true)
						navierr = wCertFeatureMgmtRev.ParseCertificatesEx(_certificateBase64String, _wCertificates);
					else
						navierr = wCertFeatureMgmtRev.ParseCertificates(_certificateBase64String, _wCertificates);
					
					// The failure is reported but not returned, and populateData still runs with
					// the list as it stands.
					if (navierr == null || navierr.success() == false)
					{
						_logger.error("Failed to parse the certificate. - LDAPServerPanel::CertificatePromptCertificatePanel::loadData");
						JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERROR_PARSE_CERTIFICATE_FAILED"), 
								_rscMgr.getString("ERROR_PARSE_CERTIFICATE_TITLE"));
					}

				}
			}
			catch (Exception e)
			{
				_logger.exception("LDAPServerPanel::::CertificatePromptCertificatePanel::loadData", e);
				return(obj);
			}
			
			return obj;
		}

		/**
		 * Rebuilds every row from _wCertificates. For both subject and issuer it shows the common
		 * name unless that equals the not-available text, ignoring case. Failing that it shows the
		 * organization, and failing that the organization unit without a further check. For
		 * example, a subject with no common name but organization Acme shows Acme. Exceptions are
		 * logged and keep the rows already added.
		 */
		protected void populateData()
		{
			_certificateTableModel.removeAllRows();
			try
			{		
				ArrayList<JNaviSec_Certificate> wCertificates = _wCertificates;
				if (null != wCertificates)
				{
					int numCerts = wCertificates.size();
					if (numCerts > 0)
						for (JNaviSec_Certificate cert : wCertificates) {
							String issuedBy = "";
							String issuedFrom = "";
							String strNotAvailable = _rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE");
							/* issued to */
							if (cert.subjectCommonName().compareToIgnoreCase(
									strNotAvailable) != 0)
								issuedFrom = cert.subjectCommonName();
							else if (cert.subjectOrganization().compareToIgnoreCase(
									strNotAvailable) != 0)
								issuedFrom = cert.subjectOrganization();
							else
								issuedFrom = cert.subjectOrganizationUnit();
							/* issued by */
							if (cert.issuerCommonName().compareToIgnoreCase(
									strNotAvailable) != 0)
								issuedBy = cert.issuerCommonName();
							else if (cert.issuerOrganization().compareToIgnoreCase(
									strNotAvailable) != 0)
								issuedBy = cert.issuerOrganization();
							else
								issuedBy = cert.issuerOrganizationUnit();
							Object[] data =
								{ issuedBy, issuedFrom, cert.startDateString(),
									cert.expirationDateString() };
							// The certificate object is stored with the row so the double-click
							// handler can get it back.
							_certificateTableModel.addRow(data, cert);
						}
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR(
						e.getMessage(),
						"LDAPServerPanel::CertificatePromptCertificatePanel::populateData");
			}
		}

		/**
		 * Removes only the rows. _wCertificates keeps its contents until the next loadData.
		 */
		protected void resetFields()
		{
			_certificateTableModel.removeAllRows();
		}
		
		/**
		 * Internal class for handling certificate double click action
		 */
		private class DoubleClickListener implements MouseListener {
			/**
			 * Acts only on double clicks whose source is a JNfxTable. When several rows are
			 * selected, the first selected row's certificate is shown. The properties dialog is
			 * modal, and any exception from showing it is logged.
			 */
			public void mouseClicked(MouseEvent evt) {
				JNfxTable table = null;
				if (evt.getClickCount() == 2 && evt.getSource() instanceof JNfxTable)
					table = (JNfxTable) evt.getSource();
				else
					return;

				int[] selectedRows = table.getSelectedRows();

				TableRow[] tableRows = _certificateTableModel
						.getTableRows(selectedRows);

				if (null != tableRows && tableRows.length > 0)
					if (null != tableRows[0] && tableRows[0].getItem() != null
							&& tableRows[0].getItem() instanceof JNaviSec_Certificate) {
						JNaviSec_Certificate certObj = (JNaviSec_Certificate) tableRows[0]
								.getItem();
						// show the certificate properties dialog
						CertificatePropertiesDialog frmCertProperties = new CertificatePropertiesDialog(
								certObj);
						try {
							frmCertProperties
									.showModalContainer(frmCertProperties
											.getTitle());
						} catch (Exception e) {
							JNfxLog.ERROR(
									e.getMessage(),
									"LDAPServerPanel::CertificatePromptCertificatePanel::DoubleClickListener show certificate properties.");
						}
					}

			}
			public void mouseEntered(MouseEvent evt) {
			}

			public void mouseExited(MouseEvent evt) {
			}

			public void mousePressed(MouseEvent evt) {
			}

			public void mouseReleased(MouseEvent evt) {
			}

		}
		
	}


	/*
	 * Inner Classes. These don't need to see anything not related to the form
	 * they are processing.
	 */
	
	private class GeneralActionListener implements ActionListener
	{
		public GeneralActionListener()
		{
		}

		/**
		 * Every event from either combo or the button first marks the dialog modified. A server
		 * type change warns in every mode except 0 and passes the new code to the parent. The
		 * button opens the certificate dialog. A protocol change in mode 0 adjusts the port unless
		 * the user has typed one.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if (_parentDlg != null)
			{
				_parentDlg.setModifiedFlag(true);
			}
			if (e.getSource() == _comboServerType)
			{
				int type = _getServerTypeSelection();
				String strType = _getServerTypeSelectionStr();
				if (_mode != 0)
				{
					_comboServerType.hidePopup();
					String warningText = _rscMgr.getString("LDAP_SECURITY_STR_SERVER_WARNING");
					java.text.MessageFormat fmtr = new java.text.MessageFormat(
							warningText);
					JNfxMessageBox.showMessage(fmtr.format(new Object[]
					{ strType }), _rscMgr
							.getString("LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE"));

				}
				// Any code other than 1, including -1, is reported to the parent as 0.
				if (type == 1)
				{
					_parentDlg
							.serverTypeChanged(1);
				}
				else
				{
					_parentDlg
							.serverTypeChanged(0);
				}

			}
			else if(e.getSource() == _addCertificateBtn)
			{
				// warn for downlevel
				try {
					// On older servers the user is warned first, with the subsystem name and id in
					// the message, and can cancel. If building the warning throws, the exception
					// is logged and the dialog still opens.
					if (_isAtLeastR32 == false) {
						JEV_Subsystem subSystem = SecurityUtilities
								.getSubsystem();
						String initialMessage = _rscMgr
								.getString("LDAP_ADD_CERTIFICATE_WARNING_HEAD");
						String name = subSystem.Name();
						String core = subSystem.Id();
						String warningMsg = initialMessage + name + '(' + core
								+ ")\n"
								+ _rscMgr
										.getString("LDAP_ADD_CERTIFICATE_WARNING_BODY");
						String title = _rscMgr
								.getString("LDAP_CERTIFICATE_CONFIGURATION_WARNING_TITLE");
						int nWarningResult = JNfxMessageBox.showWarningMessage(
								warningMsg, title);
						// 64: the user declined the warning
						if (nWarningResult == 64) {
							return;
						}
					}
				} catch (Exception e2) {
					JNfxLog.handleException(e2, "Add certificate button clicked");
				}

				// launch dialog allowing users to select/add certificate
				CertificateAddDialog frmCertAdd = new CertificateAddDialog();
				// On newer servers the dialog only picks a certificate, starting from the current
				// text. On older servers it runs without those settings and nothing is stored here
				// afterwards.
				if (_isAtLeastR32 == true)
				{
					frmCertAdd.setOnlyGetCertificate(true);
					frmCertAdd.setCertificateBase64String(_certificateBase64String);
				}
				frmCertAdd.showModalContainer(frmCertAdd.getTitle());

				// save base64 if exists
				if (_isAtLeastR32 == true) {
					String tmpstr = frmCertAdd.getCertificateBase64String();
					if (tmpstr != null && tmpstr.length() > 0)
					{
						// Only non-empty text that differs from the current text starts
						// validation: it is parked in _certChainb64String with the flag set, and
						// the table panel's loadData adopts it once it validates. Picking the same
						// text again does nothing.
						if (!_certificateBase64String.equals(tmpstr))
						{
							_certChainb64String  = tmpstr;
							_shouldValidateChain = true;
							updateCertPanel();
						}
					}
				}

			}
			// This test runs after the branches above for every event. It matches only a protocol
			// combo event in mode 0 while the user has not typed in the port.
			if ((_mode == 0) && 
					(!_bPortNumDirty)	&& 
					(e.getSource() == _comboProtocol)
				)
			
			{
				// Choosing LDAPS sets its default port without a prompt. Choosing LDAP asks for
				// confirmation. Declining switches the combo back to LDAPS, which fires this
				// listener again and sets the LDAPS port.
				int protocolType = getProtocolSelection();
				if (protocolType == 1)
				{
					_textPortNum.setText(_rscMgr.getString("LDAP_SECURITY_STR_PORTNUM_DEFAULT_LDAPS"));
				}
				else
				{
					int result;
					String warningText = _rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_DIRE_WARNING");
					_comboProtocol.hidePopup();
					result = JNfxMessageBox.showWarningMessage(warningText,

					_rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE"));
					// 16: the user accepted the warning
					if (result == 16)
					{
						_textPortNum.setText(_rscMgr.getString("LDAP_SECURITY_STR_PORTNUM_DEFAULT_LDAP"));
					}
					else
					{
						_comboProtocol.setSelectedItem(_rscMgr.getString("LDAP_SECURITY_STR_PROTOCOL_LDAPS"));
					}

				}
			}
			
		}

	}

	/**
	 * Shared by every text and password field. It marks the dialog modified and tracks port and
	 * password edits for the action listener and the mode 1 password handling.
	 */
	private class ServerPanelModifiedKeyAdapter extends KeyAdapter
	{
		public ServerPanelModifiedKeyAdapter()
		{
		}

		/**
		 * Fires on the release of any key in a watched field, including keys that change nothing,
		 * such as arrows.
		 */
		@Override
		public void keyReleased(KeyEvent e)
		{
			if (_parentDlg != null)
				_parentDlg.setModifiedFlag(true);

			// Once the user has typed in the port, mode 0 protocol changes stop overwriting it.
			if (e.getSource() == _textPortNum)
			{
				_bPortNumDirty = true;
			}
			else
			{
				if ((_pwdBindPwd == e.getSource())
						|| (_pwdConfirmPwd == e.getSource()))
				{
					// In mode 1 the fields start with the loaded password. The first Backspace or
					// Delete in either field wipes both at once, so the loaded value cannot be
					// partly edited. This happens only once, because _bPwdDirty then stays true.
					if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
								|| (e.getKeyCode() == KeyEvent.VK_DELETE))
					{
						if(!_bPwdDirty && (_mode == 1))
						{
							// we haven't changed the password
							// so clear it out (if the user hasn't already)
							_pwdBindPwd.setText("");
							_pwdConfirmPwd.setText("");
							_bPwdDirty= true;
						}
					}
				}
			}
		}
			
	}


	/**
	 * Define in only one place locations and rules for data input into these
	 * fields.
	 */
	private class ValidateDocument extends JNfxValidateDocument
	{

		/**
		 * At its only use the bounds are 0 and 65535. The dialog argument there is null, since
		 * field initializers run before the constructor body sets _parentDlg.
		 */
		ValidateDocument(int minValue, int maxValue, JNfxDialog parentDlg)
		{
			super(minValue, maxValue, parentDlg);
		}

		/**
		 * Overridden to report false instead of the base class answer.
		 */
		@Override
		public boolean getProcessListener()
		{

			return (false);
		}

		/**
		 * Overridden with an empty body, so edits through this document set no dirty flag here.
		 * The key adapter marks the dialog modified instead.
		 */
		@Override
		public void setDirtyFlag(boolean dirty)
		{
		}

	}

}
