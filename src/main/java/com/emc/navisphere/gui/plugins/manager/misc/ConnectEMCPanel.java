/*
 * Swing panel that loads notification settings (encryption, ESRS, email, FTP, HTTPS) from one of
 * two SPs, lets the user edit them, and writes the same settings to both. Before updateScreen
 * runs, init must have registered the listeners, populatePreTask must have filled the combos, and
 * the address setters and getESRSStatus must have set addresses and agent status. updateScreen
 * then fetches GetEMCData, parses it into _screenData and pushes it into the widgets. Each edit
 * fires a listener that compares the widgets with _screenData and sets the owning dialog's
 * modified flag. preAction validates and asks for confirmation, action serializes the widgets into
 * Section$Key:value strings for both sides, and displayLastMsg reports the shared
 * _lastMsg/_naviError state.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviESRS_Configurator;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConnectEMC;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The panel holds the widgets and also the loaded baseline and the message state. Callers read
 * results through the boolean returns of preAction and action, and through displayLastMsg.
 */
public class ConnectEMCPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Owning dialog. preAction and action read its modified flag, and every listener and
	 * updateScreen write that flag.
	 */
	private ConnectEMCDialog _connectEMCDialog;
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Error object from the latest backend call. It is shared by loading, agent-status, write and
	 * display code, and it is cleared after it has been shown or consumed.
	 */
	private JNavi_Error _naviError = null;
	/**
	 * Obtained from the navi object in init and used only by getESRSStatus to query the agent
	 * status.
	 */
	private JNaviESRS_Configurator _esrConfigurator = null;
	/**
	 * Wrappers for the two SP endpoints. Reads use one of them, chosen by _selectedIP, and action
	 * writes through both.
	 */
	private JNaviESRS_ConnectEMC _spaConnectEmc = null;
	private JNaviESRS_ConnectEMC _spbConnectEmc = null;
	private INaviObject _obj = null;
	/**
	 * Mode string given to init. The value "SPB" selects the B wrapper and address for reads and
	 * status; any other value selects A, and null ends in the caught-exception path.
	 */
	private String _selectedIP = null;
	private JComboBox _emcPriorityComboBox;
	private JLabel _emcPriorityLabel;
	private JLabel _esrsStatusLabel;
	/**
	 * Text to report later. Null means nothing to show, and action sets it to "" before writing.
	 */
	private String _lastMsg = null;
	private boolean _engMode = false;
	private String _spaAddress;
	private String _spbAddress;
	/**
	 * Agent status from getESRSStatus; it stays false unless a status query succeeds. When false,
	 * the ESRS combo is disabled, _getData always sends ESRS Disabled, and the ESRS choice is left
	 * out of the modified check and the validation.
	 */
	boolean _esrsStatus = false;
	/**
	 * Baseline of the stored values in their wire form ("Primary", "Failover", "Disabled").
	 * _retriveConnectEmcData replaces it on each load, and _isModified compares the widgets
	 * against it.
	 */
	private ConnectEMCData _screenData = new ConnectEMCData();
	/**
	 * Raw "key:value" lines returned by GetEMCData. A new vector is created on each load.
	 */
	private Vector<String> _outputdata = null;

	/**
	 * The listener objects are kept as fields so that _deregisterActionListeners can remove the
	 * same instances that _registerActionListeners added.
	 */
	private TextFieldKeyProxy _textFieldKeyProxy = new TextFieldKeyProxy();
	private EMCPriorityComboBoxActionListener _emcPriorityComboBoxActionListener = new EMCPriorityComboBoxActionListener();
	private EmailPriorityComboBoxActionListener _emailPriorityComboBoxActionListener = new EmailPriorityComboBoxActionListener();
	private TextFieldKeyFtp _textFieldKeyFtp = new TextFieldKeyFtp();
	private TextFieldKeyHttps _textFieldKeyHttps = new TextFieldKeyHttps();
	private FTPPriorityComboBoxActionListener _ftpPriorityComboBoxActionListener = new FTPPriorityComboBoxActionListener();
	private HTTPSUserPriorityComboBoxActionListener _httpsUserPriorityComboBoxActionListener = new HTTPSUserPriorityComboBoxActionListener();
	private RSAEnabledCheckBoxActionListener _rsaEnabledCheckBoxActionListener = new RSAEnabledCheckBoxActionListener();

	private BorderLayout borderLayout1 = new BorderLayout();
	private javax.swing.border.TitledBorder titledBorder1;
	private javax.swing.border.TitledBorder titledBorder2;
	private javax.swing.border.TitledBorder titledBorder3;
	private javax.swing.border.TitledBorder titledBorder4;
	private javax.swing.border.TitledBorder titledBorder5;
	private javax.swing.border.TitledBorder titledBorder7;
	private JPanel _mainPanel = new JPanel();
	private JPanel _esrsPanel = new JPanel();
	private BorderLayout _b1MainPanel = new BorderLayout();
	private BorderLayout _b1esrsPanel = new BorderLayout();
	private JPanel _esrsPriorityPanel = new JPanel();
	private JPanel _emailPanel = new JPanel();
	private JPanel _emailPriorPanel;
	private JLabel _emailPriorityLabel;
	private JComboBox _emailPriorityComboBox;
	private JPanel _emailCompPanel;
	private JPanel _emailServPanel;
	private JLabel _emailServerLabel;
	private JTextField _emailServerPrimaryText;
	private JPanel _emailSubjPanel;
	private JPanel _emailRecipPanel;
	private JPanel _emailSendPanel;
	private JLabel _emailSubjectLabel;
	private JTextField _emailSubjectText;
	private JLabel _emailRecipentLabel;
	private JTextField _emailRecipentText;
	private JLabel _emailSenderAddressLabel;
	private JTextField _emailSenderAddressText;
	private JPanel _esrsCompPanel;

	private JPanel _rsaEncryptionPanel = new JPanel();
	private BorderLayout _rsaBorderPanel = new BorderLayout();
	private JCheckBox _enableEncryptionCheckBox;
	private JLabel _enableEncryptionLabel;
	private JPanel _firstPanel = new JPanel();

	private JPanel _ftpPanel = new JPanel();
	private BorderLayout _ftpBorderPanel = new BorderLayout();
	private JPanel _ftpCompPanel;
	private JLabel _ftpPriorityLabel;
	private JPanel _ftpPriorPanel;
	private JComboBox _ftpPriorityComboBox;
	private JLabel _ftpServerHostNameLabel;
	private JPanel _ftpServerHostNamePanel;
	private JTextField _ftpServerHostNameText;
	private JPanel _httpsPanel = new JPanel();
	private JPanel _httpsCompPanel;
	private JLabel _httpsPriorityLabel;
	private JPanel _httpsPriorPanel;
	private JComboBox _httpsPriorityComboBox;
	private JLabel _httpsServerHostNameLabel;
	private JLabel _httpsServerHostNameLabelExample;
	private JPanel _httpsServerHostNamePanel;
	private JTextField _httpsServerHostNameText;
	private BorderLayout _httpsBorderPanel = new BorderLayout();

	// constructor
	public ConnectEMCPanel(ConnectEMCDialog inDlg, JNfxResourceManager inRsrcMgr) {
		// This GridBagLayout on _mainPanel is replaced by a BoxLayout in _initializePanel, so only
		// the later layout governs the final arrangement.
		_connectEMCDialog = inDlg;
		_rscMgr = inRsrcMgr;
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWidths = new int[] { 560, 0 };
		gridBagLayout1.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
		gridBagLayout1.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0 };
		_mainPanel.setLayout(gridBagLayout1);
		// Any exception while building the widgets is swallowed, so a failure leaves a partly
		// built panel and is not reported.
		try {
			_jbInit();
		} catch (Exception ex) {
		}

	}

	// Initialization
	private void _jbInit() throws Exception {
		// Only widget construction happens here. No data is loaded and no listeners are attached
		// until init and updateScreen run.
		this._initializePanel();
	}

	/**
	 * Binds the panel to its object and wrappers and attaches the edit listeners. Each call adds
	 * every listener again, and onClose removes them through _deregisterActionListeners.
	 */
	public void init(INaviObject navObject, String Currentmode, JNaviESRS_ConnectEMC inSpAConnectEmc,
			JNaviESRS_ConnectEMC inSpBConnectEmc) {
		_obj = navObject;
		_selectedIP = Currentmode;
		// The configurator stored here is required by getESRSStatus, so init has to run before the
		// status query.
		_esrConfigurator = ConnectEMCUtil.getESRSConfigurator(_obj);
		_spaConnectEmc = inSpAConnectEmc;
		_spbConnectEmc = inSpBConnectEmc;
		// Once these listeners are attached, the setSelectedItem calls made during updateScreen
		// also fire the combo listeners.
		_registerActionListeners();
	}

	/**
	 * Creates the titled borders, wraps _mainPanel in a scroll pane, and stacks the five sections
	 * in a fixed order: encryption, ESRS, email, FTP, HTTPS.
	 */
	private void _initializePanel() {
		titledBorder1 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("ESRS_TEXT"));
		titledBorder2 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("EMAIL_TEXT"));
		titledBorder3 = new TitledBorder(BorderFactory.createEmptyBorder());

		titledBorder4 = new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("FTP_TEXT"));
		titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString("HTTPS_TEXT"));

		titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
				_rscMgr.getString(""));

		this.setLayout(borderLayout1);
		JScrollPane scrollPane = new JScrollPane();
		this.add(scrollPane, BorderLayout.CENTER);
		_mainPanel.setPreferredSize(new Dimension(520, 500));
		_mainPanel.revalidate();
		scrollPane.setViewportView(_mainPanel);

		// The scroll height is chosen from the screen height. For example, a 768-pixel screen
		// gives 615, a 1080-pixel screen gives 600, and a screen of 600 pixels or less gives 400.
		int height = 400;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		if (dim.height > 600 && dim.height <= 768)
			height = 615;
		else if (dim.height > 768)
			height = 600;
		else
			height = 400;
		scrollPane.setPreferredSize(new Dimension(500, height));
		scrollPane.revalidate();
		// The vertical BoxLayout makes each section added to _firstPanel and _mainPanel sit below
		// the previous one.
		_mainPanel.setLayout(new BoxLayout(_mainPanel, BoxLayout.Y_AXIS));

		_firstPanel.setLayout(new BoxLayout(_firstPanel, BoxLayout.Y_AXIS));
		_firstPanel.setBorder(titledBorder7);
		_mainPanel.add(_firstPanel);
		// The add order here sets the top-to-bottom order of the sections on screen.
		_firstPanel.add(_initializeRSAPanel());
		_firstPanel.add(_initializeESRSPanel());
		_firstPanel.add(_initializeEmailPanel());
		_firstPanel.add(_initializeFTPPanel());
		_firstPanel.add(_initializeHTTPSPanel());
	}

	// RSA encryption
	private JPanel _initializeRSAPanel() {
		// setLayout is called three times on this panel; only the final GridBagLayout takes
		// effect, and the BorderLayout vgap set just before it has no effect.
		_rsaEncryptionPanel.setBorder(titledBorder3);
		_rsaBorderPanel.setVgap(10);
		_rsaEncryptionPanel.setLayout(_rsaBorderPanel);
		BoxLayout boxLayout1 = new BoxLayout(_rsaEncryptionPanel, BoxLayout.Y_AXIS);
		_rsaEncryptionPanel.setLayout(boxLayout1);

		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWeights = new double[] { 1.0 };
		gridBagLayout1.rowWeights = new double[] { 1.0 };
		_rsaEncryptionPanel.setLayout(gridBagLayout1);

		// ENABLE ENCRYPTION LABEL
		_enableEncryptionLabel = new JLabel(_rscMgr.getString("ENABLE_ENCRYPTION_TEXT"));
		GridBagConstraints _enableEncryptionLabelConstraints1 = new GridBagConstraints();
		_enableEncryptionLabelConstraints1.anchor = GridBagConstraints.WEST;
		// The 70-pixel left inset indents the label, and the 350-pixel right inset on the checkbox
		// keeps the checkbox close to the label rather than stretched across the row.
		_enableEncryptionLabelConstraints1.insets = new Insets(0, 70, 0, 0);
		_enableEncryptionLabelConstraints1.gridx = 0;
		_enableEncryptionLabelConstraints1.gridy = 0;
		_rsaEncryptionPanel.add(_enableEncryptionLabel, _enableEncryptionLabelConstraints1);

		// ENABLE ENCRYPTION CHECKBOX
		_enableEncryptionCheckBox = new JCheckBox("");
		GridBagConstraints _enableEncryptionCheckBoxConstraints2 = new GridBagConstraints();
		_enableEncryptionCheckBoxConstraints2.gridwidth = 2;
		_enableEncryptionCheckBoxConstraints2.anchor = GridBagConstraints.WEST;
		_enableEncryptionCheckBoxConstraints2.insets = new Insets(0, 0, 0, 350);
		_enableEncryptionCheckBoxConstraints2.gridx = 1;
		_enableEncryptionCheckBoxConstraints2.gridy = 0;
		_rsaEncryptionPanel.add(_enableEncryptionCheckBox, _enableEncryptionCheckBoxConstraints2);
		return _rsaEncryptionPanel;
	}

	// ESRS panel
	private JPanel _initializeESRSPanel() {
		// Puts the label, the priority combo and the status label in a single GridBag row inside
		// the bordered section.
		_esrsPanel.setBorder(titledBorder1);
		_b1esrsPanel.setVgap(10);
		_esrsPanel.setLayout(_b1esrsPanel);
		_esrsPanel.add(_esrsPriorityPanel, BorderLayout.CENTER);

		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWeights = new double[] { 1.0 };
		gridBagLayout1.rowWeights = new double[] { 1.0 };
		_esrsPriorityPanel.setLayout(gridBagLayout1);

		_esrsCompPanel = new JPanel();
		GridBagConstraints _esrsCompPanelConstraints1 = new GridBagConstraints();
		_esrsCompPanelConstraints1.insets = new Insets(10, 20, 10, 10);
		_esrsCompPanelConstraints1.fill = GridBagConstraints.BOTH;
		_esrsCompPanelConstraints1.gridx = 0;
		_esrsCompPanelConstraints1.gridy = 0;
		_esrsPriorityPanel.add(_esrsCompPanel, _esrsCompPanelConstraints1);

		GridBagLayout gridBagLayout2 = new GridBagLayout();
		// Fixed widths of 142 and 55 for the label and combo columns; the third column takes the
		// spare width (weight 1.0) for the status label.
		gridBagLayout2.columnWidths = new int[] { 142, 55, 29, 0 };
		gridBagLayout2.rowHeights = new int[] { 22, 0 };
		gridBagLayout2.columnWeights = new double[] { 0.0, 0.0, 1.0, Double.MIN_VALUE };
		gridBagLayout2.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		_esrsCompPanel.setLayout(gridBagLayout2);

		// ESRS PRIORITY COMBO BOX
		_emcPriorityLabel = new JLabel(_rscMgr.getString("ESRS_PRIORITY_TEXT"));
		GridBagConstraints _emcPriorityLabelConstraints1 = new GridBagConstraints();
		_emcPriorityLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emcPriorityLabelConstraints1.insets = new Insets(0, 0, 0, 5);
		_emcPriorityLabelConstraints1.gridx = 0;
		_emcPriorityLabelConstraints1.gridy = 0;
		_esrsCompPanel.add(_emcPriorityLabel, _emcPriorityLabelConstraints1);
		_emcPriorityLabel.setAlignmentX(RIGHT_ALIGNMENT);

		_emcPriorityComboBox = new JComboBox();
		GridBagConstraints _emcPriorityComboBoxConstraints1 = new GridBagConstraints();
		_emcPriorityComboBoxConstraints1.anchor = GridBagConstraints.NORTHWEST;
		_emcPriorityComboBoxConstraints1.insets = new Insets(0, 0, 0, 5);
		_emcPriorityComboBoxConstraints1.gridx = 1;
		_emcPriorityComboBoxConstraints1.gridy = 0;
		_esrsCompPanel.add(_emcPriorityComboBox, _emcPriorityComboBoxConstraints1);
		_emcPriorityComboBox.setBounds(new Rectangle(20, 50, 0, 0));
		// Three visible rows match the three items that populatePreTask adds to each priority
		// combo.
		_emcPriorityComboBox.setMaximumRowCount(3);
		_emcPriorityComboBox.setAlignmentX(10.0F);

		_esrsStatusLabel = new JLabel(_rscMgr.getString("ESRS_DISABLED_MESSG"));
		GridBagConstraints _esrsStatusLabelConstraints1 = new GridBagConstraints();
		_esrsStatusLabelConstraints1.anchor = GridBagConstraints.WEST;
		_esrsStatusLabelConstraints1.gridx = 2;
		_esrsStatusLabelConstraints1.gridy = 0;
		_esrsCompPanel.add(_esrsStatusLabel, _esrsStatusLabelConstraints1);
		_esrsStatusLabel.setAlignmentX(0.5f);
		_esrsStatusLabel.setForeground(Color.BLUE);
		// The status label starts hidden. _updateEmailPanel shows it whenever the agent status is
		// false.
		_esrsStatusLabel.setVisible(false);
		return _esrsPanel;
	}

	// Loading all the elements of the EMAIL PANEL
	private JPanel _initializeEmailPanel() {
		// EMAIL PANEL
		_emailPanel.setBorder(titledBorder2);
		// Column 0 holds right-aligned labels and column 1 holds a sub-panel per input. Rows 0 to
		// 4 are priority, server, subject, recipient and sender, each with a 5-pixel bottom gap
		// except the last.
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWidths = new int[] { 438, 0 };
		gridBagLayout1.rowHeights = new int[] { 122, 0 };
		gridBagLayout1.columnWeights = new double[] { 0.0, Double.MIN_VALUE };
		gridBagLayout1.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		_emailPanel.setLayout(gridBagLayout1);

		_emailCompPanel = new JPanel();
		_emailCompPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		GridBagConstraints _emailCompPanelConstraints1 = new GridBagConstraints();
		_emailCompPanelConstraints1.insets = new Insets(10, 5, 10, 5);
		_emailCompPanelConstraints1.anchor = GridBagConstraints.NORTH;
		_emailCompPanelConstraints1.fill = GridBagConstraints.HORIZONTAL;
		_emailCompPanelConstraints1.gridx = 0;
		_emailCompPanelConstraints1.gridy = 0;
		_emailPanel.add(_emailCompPanel, _emailCompPanelConstraints1);

		GridBagLayout gridBagLayout2 = new GridBagLayout();
		gridBagLayout2.columnWeights = new double[] { 0.0, 0.0 };
		gridBagLayout2.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0 };
		_emailCompPanel.setLayout(gridBagLayout2);

		// EMAIL PRIORITY LABEL
		_emailPriorityLabel = new JLabel(_rscMgr.getString("EMAIL_PRIORITY_TEXT"));
		GridBagConstraints _emailPriorityLabelConstraints1 = new GridBagConstraints();
		_emailPriorityLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emailPriorityLabelConstraints1.insets = new Insets(0, 40, 5, 5);
		_emailPriorityLabelConstraints1.gridx = 0;
		_emailPriorityLabelConstraints1.gridy = 0;
		_emailCompPanel.add(_emailPriorityLabel, _emailPriorityLabelConstraints1);

		_emailPriorPanel = new JPanel();
		GridBagConstraints _emailPriorPanelConstraints2 = new GridBagConstraints();
		_emailPriorPanelConstraints2.anchor = GridBagConstraints.WEST;
		_emailPriorPanelConstraints2.fill = GridBagConstraints.VERTICAL;
		_emailPriorPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_emailPriorPanelConstraints2.gridx = 1;
		_emailPriorPanelConstraints2.gridy = 0;
		_emailCompPanel.add(_emailPriorPanel, _emailPriorPanelConstraints2);
		GridBagLayout gridBagLayout3 = new GridBagLayout();
		gridBagLayout3.columnWeights = new double[] { 0.0 };
		gridBagLayout3.rowWeights = new double[] { 0.0 };
		_emailPriorPanel.setLayout(gridBagLayout3);

		// EMAIL PRIORITY COMBO
		_emailPriorityComboBox = new JComboBox();
		GridBagConstraints _emailPriorityComboBoxConstraints1 = new GridBagConstraints();
		_emailPriorityComboBoxConstraints1.insets = new Insets(0, 0, 0, 5);
		_emailPriorityComboBoxConstraints1.anchor = GridBagConstraints.WEST;
		_emailPriorityComboBoxConstraints1.fill = GridBagConstraints.VERTICAL;
		_emailPriorityComboBoxConstraints1.gridx = 0;
		_emailPriorityComboBoxConstraints1.gridy = 0;
		_emailPriorPanel.add(_emailPriorityComboBox, _emailPriorityComboBoxConstraints1);
		_emailPriorityComboBox.setMaximumRowCount(3);

		// EMAIL SERVER LABEL
		_emailServerLabel = new JLabel(_rscMgr.getString("EMAIL_SERVER"));
		GridBagConstraints _emailServerLabelConstraints1 = new GridBagConstraints();
		_emailServerLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emailServerLabelConstraints1.insets = new Insets(0, 0, 5, 5);
		_emailServerLabelConstraints1.gridx = 0;
		_emailServerLabelConstraints1.gridy = 1;
		_emailCompPanel.add(_emailServerLabel, _emailServerLabelConstraints1);

		_emailServPanel = new JPanel();
		GridBagConstraints _emailServPanelConstraints2 = new GridBagConstraints();
		_emailServPanelConstraints2.anchor = GridBagConstraints.WEST;
		_emailServPanelConstraints2.fill = GridBagConstraints.BOTH;
		_emailServPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_emailServPanelConstraints2.gridx = 1;
		_emailServPanelConstraints2.gridy = 1;
		_emailCompPanel.add(_emailServPanel, _emailServPanelConstraints2);
		GridBagLayout gridBagLayout4 = new GridBagLayout();
		gridBagLayout4.columnWeights = new double[] { 0.0 };
		gridBagLayout4.rowWeights = new double[] { 0.0 };
		_emailServPanel.setLayout(gridBagLayout4);

		// EMAIL SERVER TEXTFIELD
		_emailServerPrimaryText = new JTextField();
		GridBagConstraints _emailServerPrimaryTextConstraints3 = new GridBagConstraints();
		_emailServerPrimaryTextConstraints3.insets = new Insets(0, 0, 0, 50);
		_emailServerPrimaryTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_emailServerPrimaryTextConstraints3.gridx = 0;
		_emailServerPrimaryTextConstraints3.gridy = 0;
		_emailServPanel.add(_emailServerPrimaryText, _emailServerPrimaryTextConstraints3);
		// Twenty-five columns sets the preferred width of each email text field; the 50-pixel
		// right inset keeps them clear of the border.
		_emailServerPrimaryText.setColumns(25);

		// SUBJECT LABEL
		_emailSubjectLabel = new JLabel(_rscMgr.getString("SUBJECT_TEXT"));
		GridBagConstraints _emailSubjectLabelConstraints1 = new GridBagConstraints();
		_emailSubjectLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emailSubjectLabelConstraints1.insets = new Insets(0, 0, 5, 5);
		_emailSubjectLabelConstraints1.gridx = 0;
		_emailSubjectLabelConstraints1.gridy = 2;
		_emailCompPanel.add(_emailSubjectLabel, _emailSubjectLabelConstraints1);

		_emailSubjPanel = new JPanel();
		GridBagConstraints _emailSubjPanelConstraints2 = new GridBagConstraints();
		_emailSubjPanelConstraints2.fill = GridBagConstraints.BOTH;
		_emailSubjPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_emailSubjPanelConstraints2.gridx = 1;
		_emailSubjPanelConstraints2.gridy = 2;
		_emailCompPanel.add(_emailSubjPanel, _emailSubjPanelConstraints2);
		GridBagLayout gridBagLayout5 = new GridBagLayout();
		gridBagLayout5.columnWeights = new double[] { 0.0 };
		gridBagLayout5.rowWeights = new double[] { 0.0 };
		_emailSubjPanel.setLayout(gridBagLayout5);

		// SUBJECT TEXT
		_emailSubjectText = new JTextField();
		GridBagConstraints _emailSubjectTextConstraints3 = new GridBagConstraints();
		_emailSubjectTextConstraints3.insets = new Insets(0, 0, 0, 50);
		_emailSubjectTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_emailSubjectTextConstraints3.gridx = 0;
		_emailSubjectTextConstraints3.gridy = 0;
		_emailSubjPanel.add(_emailSubjectText, _emailSubjectTextConstraints3);
		_emailSubjectText.setColumns(25);

		// RECEPIENT ADDRESS LABEL
		_emailRecipentLabel = new JLabel(_rscMgr.getString("RECEIPENT_ADDRESS"));
		GridBagConstraints _emailRecipentLabelConstraints1 = new GridBagConstraints();
		_emailRecipentLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emailRecipentLabelConstraints1.insets = new Insets(0, 0, 5, 5);
		_emailRecipentLabelConstraints1.gridx = 0;
		_emailRecipentLabelConstraints1.gridy = 3;
		_emailCompPanel.add(_emailRecipentLabel, _emailRecipentLabelConstraints1);

		// RECEIPENT ADDRESS PANEL
		_emailRecipPanel = new JPanel();
		GridBagConstraints _emailRecipPanelConstraints2 = new GridBagConstraints();
		_emailRecipPanelConstraints2.fill = GridBagConstraints.BOTH;
		_emailRecipPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_emailRecipPanelConstraints2.gridx = 1;
		_emailRecipPanelConstraints2.gridy = 3;
		_emailCompPanel.add(_emailRecipPanel, _emailRecipPanelConstraints2);
		GridBagLayout gridBagLayout6 = new GridBagLayout();
		gridBagLayout6.columnWeights = new double[] { 0.0 };
		gridBagLayout6.rowWeights = new double[] { 0.0 };
		_emailRecipPanel.setLayout(gridBagLayout6);

		// RECEIPENT ADDRESS TEXT
		_emailRecipentText = new JTextField();
		GridBagConstraints _emailRecipentTextConstraints3 = new GridBagConstraints();
		_emailRecipentTextConstraints3.insets = new Insets(0, 0, 0, 50);
		_emailRecipentTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_emailRecipentTextConstraints3.gridx = 0;
		_emailRecipentTextConstraints3.gridy = 0;
		_emailRecipPanel.add(_emailRecipentText, _emailRecipentTextConstraints3);
		_emailRecipentText.setColumns(25);

		// SENDER ADDRESS LABEL
		_emailSenderAddressLabel = new JLabel(_rscMgr.getString("SENDER_EMAIL_TEXT"));
		GridBagConstraints _emailSenderAddressLabelConstraints1 = new GridBagConstraints();
		_emailSenderAddressLabelConstraints1.anchor = GridBagConstraints.EAST;
		_emailSenderAddressLabelConstraints1.insets = new Insets(0, 0, 0, 5);
		_emailSenderAddressLabelConstraints1.gridx = 0;
		_emailSenderAddressLabelConstraints1.gridy = 4;
		_emailCompPanel.add(_emailSenderAddressLabel, _emailSenderAddressLabelConstraints1);

		_emailSendPanel = new JPanel();
		GridBagConstraints _emailSendPanelConstraints2 = new GridBagConstraints();
		_emailSendPanelConstraints2.fill = GridBagConstraints.BOTH;
		_emailSendPanelConstraints2.gridx = 1;
		_emailSendPanelConstraints2.gridy = 4;
		_emailCompPanel.add(_emailSendPanel, _emailSendPanelConstraints2);
		GridBagLayout gridBagLayout7 = new GridBagLayout();
		gridBagLayout7.columnWeights = new double[] { 0.0 };
		gridBagLayout7.rowWeights = new double[] { 0.0 };
		_emailSendPanel.setLayout(gridBagLayout7);

		// SENDER ADDRESS TEXT
		_emailSenderAddressText = new JTextField();
		GridBagConstraints _emailSenderAddressTextConstraints3 = new GridBagConstraints();
		_emailSenderAddressTextConstraints3.insets = new Insets(0, 0, 0, 50);
		_emailSenderAddressTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_emailSenderAddressTextConstraints3.gridx = 0;
		_emailSenderAddressTextConstraints3.gridy = 0;
		_emailSendPanel.add(_emailSenderAddressText, _emailSenderAddressTextConstraints3);
		_emailSenderAddressText.setColumns(25);
		return _emailPanel;
	}

	// Loading all the elements of the FTP PANEL
	private JPanel _initializeFTPPanel() {
		_ftpPanel.setBorder(titledBorder4);
		_ftpBorderPanel.setVgap(10);
		_ftpPanel.setLayout(_ftpBorderPanel);

		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWidths = new int[] { 438, 0 };
		gridBagLayout1.rowHeights = new int[] { 80, 0 };
		gridBagLayout1.columnWeights = new double[] { 0.0, Double.MIN_VALUE };
		gridBagLayout1.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		_ftpPanel.setLayout(gridBagLayout1);

		_ftpCompPanel = new JPanel();
		_ftpCompPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		GridBagConstraints _ftpCompPanelConstraints1 = new GridBagConstraints();
		_ftpCompPanelConstraints1.insets = new Insets(10, 5, 10, 5);
		_ftpCompPanelConstraints1.anchor = GridBagConstraints.NORTH;
		_ftpCompPanelConstraints1.fill = GridBagConstraints.HORIZONTAL;
		_ftpCompPanelConstraints1.gridx = 0;
		_ftpCompPanelConstraints1.gridy = 0;
		_ftpPanel.add(_ftpCompPanel, _ftpCompPanelConstraints1);

		GridBagLayout gridBagLayout2 = new GridBagLayout();
		gridBagLayout2.columnWeights = new double[] { 0.0, 0.0 };
		gridBagLayout2.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0 };
		_ftpCompPanel.setLayout(gridBagLayout2);

		// FTP PRIORITY LABEL
		_ftpPriorityLabel = new JLabel(_rscMgr.getString("FTP_PRIORITY_TEXT"));

		GridBagConstraints _ftpPriorityLabelConstraints1 = new GridBagConstraints();
		_ftpPriorityLabelConstraints1.anchor = GridBagConstraints.EAST;
		_ftpPriorityLabelConstraints1.insets = new Insets(0, 40, 5, 5);
		_ftpPriorityLabelConstraints1.gridx = 0;
		_ftpPriorityLabelConstraints1.gridy = 0;
		_ftpCompPanel.add(_ftpPriorityLabel, _ftpPriorityLabelConstraints1);

		_ftpPriorPanel = new JPanel();
		GridBagConstraints _ftpPriorPanelConstraints2 = new GridBagConstraints();
		_ftpPriorPanelConstraints2.anchor = GridBagConstraints.WEST;
		_ftpPriorPanelConstraints2.fill = GridBagConstraints.VERTICAL;
		_ftpPriorPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_ftpPriorPanelConstraints2.gridx = 1;
		_ftpPriorPanelConstraints2.gridy = 0;
		_ftpCompPanel.add(_ftpPriorPanel, _ftpPriorPanelConstraints2);
		GridBagLayout gridBagLayout3 = new GridBagLayout();
		gridBagLayout3.columnWeights = new double[] { 0.0 };
		gridBagLayout3.rowWeights = new double[] { 0.0 };
		_ftpPriorPanel.setLayout(gridBagLayout3);

		// FTP PRIORITY COMBO
		_ftpPriorityComboBox = new JComboBox();
		GridBagConstraints _ftpPriorityComboBoxConstraints1 = new GridBagConstraints();
		_ftpPriorityComboBoxConstraints1.insets = new Insets(0, 0, 0, 5);
		_ftpPriorityComboBoxConstraints1.anchor = GridBagConstraints.WEST;
		_ftpPriorityComboBoxConstraints1.fill = GridBagConstraints.VERTICAL;
		_ftpPriorityComboBoxConstraints1.gridx = 0;
		_ftpPriorityComboBoxConstraints1.gridy = 0;
		_ftpPriorPanel.add(_ftpPriorityComboBox, _ftpPriorityComboBoxConstraints1);
		_ftpPriorityComboBox.setMaximumRowCount(3);

		// FTP HOST NAME LABEL
		_ftpServerHostNameLabel = new JLabel(_rscMgr.getString("FTP_SEVER_HOSTNAME_TEXT"));
		GridBagConstraints _ftpServerHostNameLabelConstraints1 = new GridBagConstraints();
		_ftpServerHostNameLabelConstraints1.anchor = GridBagConstraints.EAST;
		_ftpServerHostNameLabelConstraints1.insets = new Insets(0, 0, 5, 5);
		_ftpServerHostNameLabelConstraints1.gridx = 0;
		_ftpServerHostNameLabelConstraints1.gridy = 1;
		_ftpCompPanel.add(_ftpServerHostNameLabel, _ftpServerHostNameLabelConstraints1);

		_ftpServerHostNamePanel = new JPanel();
		GridBagConstraints _ftpServerHostNamePanelConstraints2 = new GridBagConstraints();
		_ftpServerHostNamePanelConstraints2.anchor = GridBagConstraints.WEST;
		_ftpServerHostNamePanelConstraints2.fill = GridBagConstraints.BOTH;
		_ftpServerHostNamePanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_ftpServerHostNamePanelConstraints2.gridx = 1;
		_ftpServerHostNamePanelConstraints2.gridy = 1;
		_ftpCompPanel.add(_ftpServerHostNamePanel, _ftpServerHostNamePanelConstraints2);

		GridBagLayout gridBagLayout4 = new GridBagLayout();
		gridBagLayout4.columnWeights = new double[] { 0.0 };
		gridBagLayout4.rowWeights = new double[] { 0.0 };
		_ftpServerHostNamePanel.setLayout(gridBagLayout4);

		// FTP HOST NAME TEXTFIELD
		_ftpServerHostNameText = new JTextField();
		GridBagConstraints _ftpServerHostNameTextConstraints3 = new GridBagConstraints();
		// The 150-pixel right inset makes the host field narrower within its cell than the email
		// fields, which use 50.
		_ftpServerHostNameTextConstraints3.insets = new Insets(0, 0, 0, 150);
		_ftpServerHostNameTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_ftpServerHostNameTextConstraints3.gridx = 0;
		_ftpServerHostNameTextConstraints3.gridy = 0;
		_ftpServerHostNamePanel.add(_ftpServerHostNameText, _ftpServerHostNameTextConstraints3);
		_ftpServerHostNameText.setColumns(25);

		return _ftpPanel;
	}

	// Loading all the elements of the HTTPS PANEL
	private JPanel _initializeHTTPSPanel() {
		// Has the same two-row structure as the FTP section, plus a third row in column 1 that
		// holds the example label under the host field.
		_httpsPanel.setBorder(titledBorder5);
		_httpsBorderPanel.setVgap(10);
		_httpsPanel.setLayout(_httpsBorderPanel);

		GridBagLayout gridBagLayout1 = new GridBagLayout();
		gridBagLayout1.columnWidths = new int[] { 438, 0 };
		gridBagLayout1.rowHeights = new int[] { 80, 0 };
		gridBagLayout1.columnWeights = new double[] { 0.0, Double.MIN_VALUE };
		gridBagLayout1.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		_httpsPanel.setLayout(gridBagLayout1);

		_httpsCompPanel = new JPanel();
		_httpsCompPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		GridBagConstraints _httpsCompPanelConstraints1 = new GridBagConstraints();
		_httpsCompPanelConstraints1.insets = new Insets(10, 5, 10, 5);
		_httpsCompPanelConstraints1.anchor = GridBagConstraints.NORTH;
		_httpsCompPanelConstraints1.fill = GridBagConstraints.HORIZONTAL;
		_httpsCompPanelConstraints1.gridx = 0;
		_httpsCompPanelConstraints1.gridy = 0;
		_httpsPanel.add(_httpsCompPanel, _httpsCompPanelConstraints1);

		GridBagLayout gridBagLayout2 = new GridBagLayout();
		gridBagLayout2.columnWeights = new double[] { 0.0, 0.0 };
		gridBagLayout2.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0 };
		_httpsCompPanel.setLayout(gridBagLayout2);

		// HTTPS PRIORITY LABEL
		_httpsPriorityLabel = new JLabel(_rscMgr.getString("HTTPS_PRIORITY_TEXT"));
		GridBagConstraints _httpsPriorityLabelConstraints1 = new GridBagConstraints();
		_httpsPriorityLabelConstraints1.anchor = GridBagConstraints.EAST;
		_httpsPriorityLabelConstraints1.insets = new Insets(0, 40, 5, 5);
		_httpsPriorityLabelConstraints1.gridx = 0;
		_httpsPriorityLabelConstraints1.gridy = 0;
		_httpsCompPanel.add(_httpsPriorityLabel, _httpsPriorityLabelConstraints1);

		_httpsPriorPanel = new JPanel();
		GridBagConstraints _httpsPriorPanelConstraints2 = new GridBagConstraints();
		_httpsPriorPanelConstraints2.anchor = GridBagConstraints.WEST;
		_httpsPriorPanelConstraints2.fill = GridBagConstraints.VERTICAL;
		_httpsPriorPanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_httpsPriorPanelConstraints2.gridx = 1;
		_httpsPriorPanelConstraints2.gridy = 0;
		_httpsCompPanel.add(_httpsPriorPanel, _httpsPriorPanelConstraints2);
		GridBagLayout gridBagLayout3 = new GridBagLayout();
		gridBagLayout3.columnWeights = new double[] { 0.0 };
		gridBagLayout3.rowWeights = new double[] { 0.0 };
		_httpsPriorPanel.setLayout(gridBagLayout3);

		// HTTPS PRIORITY COMBO
		_httpsPriorityComboBox = new JComboBox();
		GridBagConstraints _httpsPriorityComboBoxConstraints1 = new GridBagConstraints();
		_httpsPriorityComboBoxConstraints1.insets = new Insets(0, 0, 0, 5);
		_httpsPriorityComboBoxConstraints1.anchor = GridBagConstraints.WEST;
		_httpsPriorityComboBoxConstraints1.fill = GridBagConstraints.VERTICAL;
		_httpsPriorityComboBoxConstraints1.gridx = 0;
		_httpsPriorityComboBoxConstraints1.gridy = 0;
		_httpsPriorPanel.add(_httpsPriorityComboBox, _httpsPriorityComboBoxConstraints1);
		_httpsPriorityComboBox.setMaximumRowCount(3);

		// HTTPS HOST NAME LABEL
		_httpsServerHostNameLabel = new JLabel(_rscMgr.getString("HTTPS_SEVER_HOSTNAME_TEXT"));
		GridBagConstraints _httpsServerHostNameLabelConstraints1 = new GridBagConstraints();
		_httpsServerHostNameLabelConstraints1.anchor = GridBagConstraints.EAST;
		_httpsServerHostNameLabelConstraints1.insets = new Insets(0, 0, 5, 5);
		_httpsServerHostNameLabelConstraints1.gridx = 0;
		_httpsServerHostNameLabelConstraints1.gridy = 1;
		_httpsCompPanel.add(_httpsServerHostNameLabel, _httpsServerHostNameLabelConstraints1);

		_httpsServerHostNamePanel = new JPanel();
		GridBagConstraints _httpsServerHostNamePanelConstraints2 = new GridBagConstraints();
		_httpsServerHostNamePanelConstraints2.anchor = GridBagConstraints.WEST;
		_httpsServerHostNamePanelConstraints2.fill = GridBagConstraints.BOTH;
		_httpsServerHostNamePanelConstraints2.insets = new Insets(0, 0, 5, 0);
		_httpsServerHostNamePanelConstraints2.gridx = 1;
		_httpsServerHostNamePanelConstraints2.gridy = 1;
		_httpsCompPanel.add(_httpsServerHostNamePanel, _httpsServerHostNamePanelConstraints2);
		GridBagLayout gridBagLayout4 = new GridBagLayout();
		gridBagLayout4.columnWeights = new double[] { 0.0 };
		gridBagLayout4.rowWeights = new double[] { 0.0 };
		_httpsServerHostNamePanel.setLayout(gridBagLayout4);

		// HTTPS HOST NAME TEXTFIELD
		_httpsServerHostNameText = new JTextField();
		GridBagConstraints _httpsServerHostNameTextConstraints3 = new GridBagConstraints();
		_httpsServerHostNameTextConstraints3.insets = new Insets(0, 0, 0, 150);
		_httpsServerHostNameTextConstraints3.anchor = GridBagConstraints.NORTHWEST;
		_httpsServerHostNameTextConstraints3.gridx = 0;
		_httpsServerHostNameTextConstraints3.gridy = 0;
		_httpsServerHostNamePanel.add(_httpsServerHostNameText, _httpsServerHostNameTextConstraints3);
		_httpsServerHostNameText.setColumns(25);

		// HTTPS HOST NAME EXAMPLE LABEL
		_httpsServerHostNameLabelExample = new JLabel(_rscMgr.getString("HTTPS_SEVER_HOSTNAME_EXAMPLE"));
		GridBagConstraints _httpsServerHostNameLabelExampleConstraints1 = new GridBagConstraints();
		// SOUTHWEST anchoring puts the example text at the lower left of its cell, under the host
		// name field.
		_httpsServerHostNameLabelExampleConstraints1.anchor = GridBagConstraints.SOUTHWEST;
		_httpsServerHostNameLabelExampleConstraints1.insets = new Insets(0, 0, 5, 5);
		_httpsServerHostNameLabelExampleConstraints1.gridx = 1;
		_httpsServerHostNameLabelExampleConstraints1.gridy = 2;
		_httpsCompPanel.add(_httpsServerHostNameLabelExample, _httpsServerHostNameLabelExampleConstraints1);

		return _httpsPanel;
	}

	/**
	 * Must run before updateScreen and before any listener fires. setSelectedItem on these
	 * non-editable combos ignores text that is not in the list, and every listener calls
	 * getSelectedItem().toString(), which needs a selection. The items are added in the order
	 * Primary, Secondary, Default, and nothing removes them, so calling this twice duplicates
	 * them.
	 */
	public void populatePreTask() {
		// Adding ESRS PRIORITY COMBO BOX values
		_emcPriorityComboBox.addItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		_emcPriorityComboBox.addItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		_emcPriorityComboBox.addItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));

		// Adding EMAIL PRIORITY COMBO BOX VALUES
		_emailPriorityComboBox.addItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		_emailPriorityComboBox.addItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		_emailPriorityComboBox.addItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));

		// Adding FTP PIORITRY COMBO BOX VALUES
		_ftpPriorityComboBox.addItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		_ftpPriorityComboBox.addItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		_ftpPriorityComboBox.addItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));

		// Adding HTTPS PIORITY COMBO BOX VALUES
		_httpsPriorityComboBox.addItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		_httpsPriorityComboBox.addItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		_httpsPriorityComboBox.addItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
	}

	// Checks whether the screen values differ from the loaded settings.
	private boolean _isModified() {
		// Maps each combo to the stored form (Primary text to "Primary", Secondary text to
		// "Failover", anything else to "Disabled") and compares it with _screenData. It returns
		// true at the first difference, checking in order: encryption, ESRS (only when the agent
		// status is true), email, FTP, HTTPS.
		String emcPriority = "";
		String emailPriority = "";
		String ftpPriority = "";
		String httpsPriority = "";

		if (_enableEncryptionCheckBox.isSelected() != _screenData.enableEncryption) {
			return true;
		} else {
			if (_esrsStatus) {
				if (_emcPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
					emcPriority = "Primary";
				} else if (_emcPriorityComboBox.getSelectedItem().toString()
						.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
					emcPriority = "Failover";
				} else {
					emcPriority = "Disabled";
				}

				if (!emcPriority.equals(_screenData.emcPriority)) {
					return true;
				}
			}

			if (_emailPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
				emailPriority = "Primary";
			} else if (_emailPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
				emailPriority = "Failover";
			} else {
				emailPriority = "Disabled";
			}

			// Text is trimmed before the comparison. If the stored subject is "Alert" and the user
			// types "Alert ", the trimmed values are equal and the panel is not marked modified.
			if (!emailPriority.equals(_screenData.emailPriority)
					|| !_emailServerPrimaryText.getText().trim().equals(_screenData.emailServerPrimary)
					|| !_emailRecipentText.getText().trim().equals(_screenData.emailRecipent)
					|| !_emailSenderAddressText.getText().trim().equals(_screenData.emailSenderAddress)
					|| !_emailSubjectText.getText().trim().equals(_screenData.emailSubject)) {
				return true;
			} else {
				if (_ftpPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
					ftpPriority = "Primary";
				} else if (_ftpPriorityComboBox.getSelectedItem().toString()
						.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
					ftpPriority = "Failover";
				} else {
					ftpPriority = "Disabled";
				}

				if (!ftpPriority.equals(_screenData.ftpPriority)
						|| !_ftpServerHostNameText.getText().trim().equals(_screenData.ftpServerName)) {
					return true;
				} else {
					if (_httpsPriorityComboBox.getSelectedItem().toString()
							.equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
						httpsPriority = "Primary";
					} else if (_httpsPriorityComboBox.getSelectedItem().toString()
							.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
						httpsPriority = "Failover";
					} else {
						httpsPriority = "Disabled";
					}

					if (!httpsPriority.equals(_screenData.httpsPriority)
							|| !_httpsServerHostNameText.getText().trim().equals(_screenData.httpsServerName)) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
	}

	/**
	 * If nothing changed, returns true without validation or a prompt. Otherwise areFieldsValid
	 * both validates the fields and asks the user to confirm, and its result decides whether the
	 * dialog proceeds.
	 */
	public boolean preAction() {
		if (!_connectEMCDialog.isModified()) {
			return true;
		}

		else {
			return areFieldsValid();
		}
	}

	// Registration of ActionListener
	private void _registerActionListeners() {
		// EMAIL LISTENERS FOR BUTTON
		_emailServerPrimaryText.addKeyListener(_textFieldKeyProxy);
		// All four email fields share one key listener instance; FTP and HTTPS each have their
		// own. Every listener ends up recomputing the modified flag.
		_emailRecipentText.addKeyListener(_textFieldKeyProxy);
		_emailSenderAddressText.addKeyListener(_textFieldKeyProxy);
		_emailSubjectText.addKeyListener(_textFieldKeyProxy);
		_emailPriorityComboBox.addActionListener(_emailPriorityComboBoxActionListener);
		_emcPriorityComboBox.addActionListener(_emcPriorityComboBoxActionListener);

		// FTP LISTENERS FOR BUTTON
		_ftpServerHostNameText.addKeyListener(_textFieldKeyFtp);
		_ftpPriorityComboBox.addActionListener(_ftpPriorityComboBoxActionListener);

		// HTTPS LISTENERS FOR BUTTON
		_httpsServerHostNameText.addKeyListener(_textFieldKeyHttps);
		_httpsPriorityComboBox.addActionListener(_httpsUserPriorityComboBoxActionListener);

		// RSA LISTENERS FOR BUTTONS
		_enableEncryptionCheckBox.addActionListener(_rsaEnabledCheckBoxActionListener);
	}

	/**
	 * Removes exactly the listener instances held in the fields, so the registration and removal
	 * lists must stay in step when listeners are added.
	 */
	private void _deregisterActionListeners() {
		_emailServerPrimaryText.removeKeyListener(_textFieldKeyProxy);
		_emailRecipentText.removeKeyListener(_textFieldKeyProxy);
		_emailSenderAddressText.removeKeyListener(_textFieldKeyProxy);
		_emailSubjectText.removeKeyListener(_textFieldKeyProxy);
		_emailPriorityComboBox.removeActionListener(_emailPriorityComboBoxActionListener);
		_emcPriorityComboBox.removeActionListener(_emcPriorityComboBoxActionListener);
		_ftpServerHostNameText.removeKeyListener(_textFieldKeyFtp);
		_ftpPriorityComboBox.removeActionListener(_ftpPriorityComboBoxActionListener);
		_httpsServerHostNameText.removeKeyListener(_textFieldKeyHttps);
		_httpsPriorityComboBox.removeActionListener(_httpsUserPriorityComboBoxActionListener);
		_enableEncryptionCheckBox.removeActionListener(_rsaEnabledCheckBoxActionListener);
	}

	// Writes the settings to both SPs
	public boolean action() {
		// An unmodified dialog clears any pending message so that displayLastMsg shows nothing,
		// and reports success without contacting either side.
		if (!_connectEMCDialog.isModified()) {
			_naviError = null;
			_lastMsg = null;
			return true;
		}
		// A single serialized array is built once and sent unchanged to both sides.
		String[] Inputdata = _getData();
		_lastMsg = "";

		// A is written first, then B. Because both calls overwrite _naviError and _lastMsg, those
		// fields reflect the B call when the two results are combined.
		boolean spaSuccess = _setCoonectEMCData(_spaConnectEmc, _spaAddress, Inputdata);
		boolean spbSuccess = _setCoonectEMCData(_spbConnectEmc, _spbAddress, Inputdata);

		return _getSuccessStatusAndSetConfirmMessage(spaSuccess, spbSuccess);
	}

	/**
	 * Success requires a non-null error object whose success() is true. On a reported failure,
	 * _lastMsg takes why(). If the call throws, _naviError is not reassigned, so it keeps its
	 * earlier value.
	 */
	private boolean _setCoonectEMCData(JNaviESRS_ConnectEMC spConnEmc, String spaddr, String[] Inputdata) {
		boolean success = false;
		try {
			_naviError = ConnectEMCUtil.setConnectEMCData(spConnEmc, spaddr, Inputdata);
			_lastMsg = "";
			if (_naviError != null && _naviError.success()) {
				success = true;
			} else {
				success = false;
				_lastMsg = (_naviError != null) ? _naviError.why() : "";
			}
		} catch (Exception e) {
			JNfxLog.ERROR(e.toString(), "ConnectEMCPanel::action()");
			success = false;
		}
		return success;
	}

	/**
	 * Returns false only when both writes failed, so one successful side is enough. For example, A
	 * true and B false returns true, with _lastMsg set from B's why(). The method always clears
	 * _naviError, so displayLastMsg afterwards shows only _lastMsg.
	 */
	private boolean _getSuccessStatusAndSetConfirmMessage(boolean testSpAddress, boolean testSpbAddress) {
		boolean success = true;
		try {
			if (!testSpAddress && !testSpbAddress) {
				// When both sides fail, a message containing "Caller not privileged" is kept as it
				// is; otherwise it is replaced by the current error's why().
				if (!_lastMsg.contains("Caller not privileged") && _naviError != null)
					_lastMsg = _naviError.why();
				success = false;
			} else if (_naviError != null) {
				_lastMsg = _naviError.why();
			}
		} catch (Exception ex) {
			_lastMsg = ex.toString();
			JNfxLog.ERROR(_lastMsg, "ConnectEMCPanel::action()");
			JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), "Manage ConnectEMC on SP");
		}
		_naviError = null;
		return success;
	}

	/**
	 * Wraps the entries of outputData as an array parameter named "Outputdata", calls GetEMCData
	 * on the wrapper's instance at spAddr, and turns the returned value into an error object. It
	 * then copies every string of the returned "Outputdata" parameter into the _outputdata field.
	 * The only caller passes _outputdata itself, so the caller's vector is the one filled.
	 */
	public JNavi_Error _retreiveConnectEMCData(JNaviESRS_ConnectEMC connECmc, String spAddr, Vector outputData)
			throws Exception {
		JNavi_Error JNaviError = null;

		// Running the GetEMCData method
		Value[] InputdataDefs = new Value[outputData.size()];
		// The caller passes a freshly created empty vector, so this input array is empty on the
		// load path.
		for (int i = 0; i < outputData.size(); i++) {
			InputdataDefs[i] = new Value((String) outputData.elementAt(i));
		}

		Param Inputdata = new Param("Outputdata", InputdataDefs, "array");
		INaviActualParameter[] inputParams = new INaviActualParameter[1];
		inputParams[0] = Inputdata;

		ParamArrayList outputParams = new ParamArrayList();
		INaviValue result = null;
		result = CIMAPI.getInstance().executeMethod(spAddr, connECmc.getInstanceName(), "GetEMCData", inputParams,
				outputParams);
		// A null result leaves the return value null. _getConnectEMCData then hits a
		// NullPointerException on success(), which it catches and reports as a configuration
		// failure.
		if (result != null) {
			try {
				JNaviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetEMCData obtaining return result", "GetEMCData");
				throw ex;
			}
		}

		INaviActualParameter[] naviActualParms = null;
		naviActualParms = (INaviActualParameter[]) outputParams
				.toArray(new INaviActualParameter[outputParams.size()]);
		for (int I = 0; I < naviActualParms.length; I++) {
			// Only the parameter named exactly "Outputdata" is read. An array value contributes
			// one line per element and a scalar value contributes a single line.
			if (naviActualParms[I] != null && naviActualParms[I].getName().compareTo("Outputdata") == 0) {
				try {
					if (naviActualParms[I].getValue().getType().isArray()) {
						INaviValue[] std_array = null;
						std_array = naviActualParms[I].getValue().getAsArray();
						for (int X = 0; X < std_array.length; X++) {
							_outputdata.add(std_array[X].getAsString());
						}
					} else
						_outputdata.add(naviActualParms[I].getValue().getAsString());

				} catch (Exception ex) {
					JNfxLog.ERROR("Exception retrieving output parameter Outputdata in method GetEMCData",
							"GetEMCData");
					throw ex;
				}
			}
		}
		return JNaviError;
	}

	/**
	 * Serializes the widgets into eleven "Section$Key:value" strings in a fixed order: encryption,
	 * ESRS, then email priority, server, recipient, sender and subject, then FTP priority and
	 * host, then HTTPS priority and URL. With encryption checked and the agent status false, the
	 * first two entries are "Encryption$BsafeEncrypt:yes" and "ESRS$Notification:Disabled".
	 */
	private String[] _getData() {
		String emcPriority = "";
		String emailPriority = "";
		String ftpPriority = "";
		String httpsPriority = "";
		String emailServer = "";
		String emailRecep = "";
		String emailSender = "";
		String emailSubject = "";
		String ftpServer = "";
		String httpsServer = "";
		String rsaEncrypt = "no";

		// ENABLE ENCRYPTION
		if (_enableEncryptionCheckBox.isSelected()) {
			rsaEncrypt = "yes";
		}

		// EMAIL TAB
		if (!(_emailPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DISABLE_COMBO_TEXT")))) {
			emailServer = _emailServerPrimaryText.isEnabled() ? _emailServerPrimaryText.getText().trim() : "";
			emailRecep = _emailRecipentText.isEnabled() ? _emailRecipentText.getText().trim() : "";
			emailSender = _emailSenderAddressText.isEnabled() ? _emailSenderAddressText.getText().trim() : "";
			emailSubject = _emailSubjectText.isEnabled() ? _emailSubjectText.getText().trim() : "";
		}

		// EMC PRIORITY
		if (_esrsStatus) {
			if (_emcPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
				emcPriority = "Primary";
			} else if (_emcPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
				emcPriority = "Failover";
			} else {
				emcPriority = "Disabled";
			}
		} else
			emcPriority = "Disabled";

		// EMAIL PRIORITY
		if (_emailPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
			emailPriority = "Primary";
		} else if (_emailPriorityComboBox.getSelectedItem().toString()
				.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
			emailPriority = "Failover";
		} else {
			emailPriority = "Disabled";
		}

		// FTP TAB
		if (!(_ftpPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DISABLE_COMBO_TEXT")))) {
			if (_ftpPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
				ftpPriority = "Primary";
			} else if (_ftpPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
				ftpPriority = "Failover";
			}
			// A disabled host field is sent as an empty string, which matches the cleared state
			// the user sees.
			ftpServer = _ftpServerHostNameText.isEnabled() ? _ftpServerHostNameText.getText().trim() : "";
		} else
			ftpPriority = "Disabled";

		// HTTPS TAB
		if (!(_httpsPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DISABLE_COMBO_TEXT")))) {
			if (_httpsPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("PRIMARY_COMBO_TEXT"))) {
				httpsPriority = "Primary";
			} else if (_httpsPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT"))) {
				httpsPriority = "Failover";
			}
			httpsServer = _httpsServerHostNameText.isEnabled() ? _httpsServerHostNameText.getText().trim() : "";
		} else
			httpsPriority = "Disabled";

		// Each key uses '$' between section and name and ':' before the value.
		// _retriveConnectEmcData parses exactly these keys, so renaming one here breaks the round
		// trip.
		String[] mydata = {
				"Encryption" + "$" + "BsafeEncrypt" + ":" + rsaEncrypt, "ESRS" + "$" + "Notification" + ":"
						+ emcPriority,
				"Email" + "$" + "Notification" + ":" + emailPriority,
				"Email" + "$" + "EmailServer" + ":" + emailServer,
				"Email" + "$" + "EmailAddress" + ":" + emailRecep,
				"Email" + "$" + "EmailSender" + ":" + emailSender,
				"Email" + "$" + "EmailSubject" + ":" + emailSubject,
				"FTP" + "$" + "Notification" + ":" + ftpPriority, "FTP" + "$" + "IPAddress" + ":" + ftpServer,
				"HTTPS" + "$" + "Notification" + ":" + httpsPriority,
				"HTTPS" + "$" + "URL" + ":" + httpsServer };

		return mydata;
	}

	/**
	 * Starts from a fresh ConnectEMCData so that missing keys keep their defaults, then fills
	 * fields from each line. Lines without ':' and unknown keys are skipped, and for a repeated
	 * key the last line wins.
	 */
	private ConnectEMCData _retriveConnectEmcData(Vector<String> output) {
		String[] temp;
		_screenData = new ConnectEMCData();
		for (int index = 0; index < output.size(); index++) {
			temp = output.get(index).toString().split(":", 2);
			if (temp.length == 2) {
				if (temp[0].equals("ESRS$Notification")) {
					// An empty or blank priority is stored as "Disabled", so the combo then shows
					// the default entry. A non-blank value is kept untrimmed.
					if (temp[1].trim().length() > 0)
						_screenData.emcPriority = temp[1];
					else
						_screenData.emcPriority = "Disabled";
				} else if (temp[0].equals("Email$Notification")) {
					if (temp[1].trim().length() > 0)
						_screenData.emailPriority = temp[1];
					else
						_screenData.emailPriority = "Disabled";
				} else if (temp[0].equals("Email$EmailServer")) {
					_screenData.emailServerPrimary = temp[1];
				} else if (temp[0].equals("Email$EmailAddress")) {
					_screenData.emailRecipent = temp[1];
				} else if (temp[0].equals("Email$EmailSender")) {
					_screenData.emailSenderAddress = temp[1];
				} else if (temp[0].equals("Email$EmailSubject")) {
					_screenData.emailSubject = temp[1];
					// A blank stored subject is replaced by the SUBJECT_DEFAULT_TEXT resource.
					// _isModified then compares against that default, not against the blank value.
					if (_screenData.emailSubject.trim().length() == 0)
						_screenData.emailSubject = _rscMgr.getString("SUBJECT_DEFAULT_TEXT");
				} else if (temp[0].equals("FTP$Notification")) {
					if (temp[1].trim().length() > 0)
						_screenData.ftpPriority = temp[1];
					else
						_screenData.ftpPriority = "Disabled";
				} else if (temp[0].equals("FTP$IPAddress")) {
					_screenData.ftpServerName = temp[1];
				} else if (temp[0].equals("HTTPS$Notification")) {
					if (temp[1].trim().length() > 0)
						_screenData.httpsPriority = temp[1];
					else
						_screenData.httpsPriority = "Disabled";
				} else if (temp[0].equals("HTTPS$URL")) {
					_screenData.httpsServerName = temp[1];
				} else if (temp[0].equals("Encryption$BsafeEncrypt")) {
					// "yes" in any case gives true, any other non-blank value gives false, and a
					// blank value gives true. If the key is absent, the field keeps its default of
					// false.
					if (temp[1].trim().length() > 0) {
						if (temp[1].equalsIgnoreCase("yes"))
							_screenData.enableEncryption = true;
						else
							_screenData.enableEncryption = false;
					} else
						_screenData.enableEncryption = true;
				}
			}
		}
		return _screenData;
	}

	// Loads the current ConnectEMC settings from the selected SP
	private boolean _getConnectEMCData() {
		// Reads from B when _selectedIP is "SPB" and from A otherwise. On failure, _lastMsg holds
		// either the backend's why() or the CONFIRM_MESSAGE_CONFIG_FAIL resource, and the boolean
		// result goes unused by updateScreen.
		boolean success = false;
		_outputdata = new Vector<String>();
		try {
			if (_selectedIP.equals("SPB")) {
				_naviError = _retreiveConnectEMCData(_spbConnectEmc, _spbAddress, _outputdata);
			} else {
				_naviError = _retreiveConnectEMCData(_spaConnectEmc, _spaAddress, _outputdata);
			}

			// A successful read clears both message fields, so nothing is displayed after a clean
			// load.
			if (_naviError.success()) {
				success = true;
				_lastMsg = null;
				_naviError = null;
			} else {
				_lastMsg = _naviError.why();
			}
		} catch (NullPointerException nullPointEx) {
			_lastMsg = _rscMgr.getString("CONFIRM_MESSAGE_CONFIG_FAIL");
			success = false;
		} catch (Exception ex) {
			_lastMsg = _rscMgr.getString("CONFIRM_MESSAGE_CONFIG_FAIL");
			success = false;
		}
		// Parsing runs even after a failed read, so _screenData is rebuilt from whatever lines
		// arrived, possibly none. With no lines, the screen falls back to all defaults.
		_retriveConnectEmcData(_outputdata);

		return success;
	}

	/**
	 * Queries the agent status through the configurator on the side chosen by _selectedIP.
	 * _esrsStatus changes only when the query reports success, so a failed query keeps the
	 * previous value (false at first). _lastMsg takes why() even on success. The obj argument is
	 * not read.
	 */
	public boolean getESRSStatus(INaviObject obj) {
		boolean success = false;
		Vector statusvector = new Vector();
		boolean[] AgentStatus = { false };
		JNavi_Error[] engNavError = { null };

		String spAdd = "";
		if (_selectedIP.equals("SPB")) {
			spAdd = getSpbAddress();
		} else {
			spAdd = getSpaAddress();
		}

		try {
			// AgentStatus is a one-element array so that the utility can write the status back
			// into it.
			_naviError = ConnectEMCUtil.getAgentStatus(statusvector, AgentStatus, spAdd, _esrConfigurator);
			if (_naviError.success()) {
				success = true;
			}
			_lastMsg = _naviError.why();
		} catch (Exception ex) {
			_lastMsg = ex.toString();
			JNfxLog.ERROR(_lastMsg, "ConnectEMCPanel::getESRSStatus()");
			success = false;
		}
		if (success)
			_esrsStatus = AgentStatus[0];

		return success;
	}

	/**
	 * Reloads from the backend, enables the ESRS combo only when the agent status is true, then
	 * selects the matching entries and fills the text in every section.
	 */
	public void updateScreen() {
		_getConnectEMCData();
		_emcPriorityComboBox.setEnabled(_esrsStatus);

		if (_screenData.emcPriority.equals("Primary")) {
			_emcPriorityComboBox.setSelectedItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		} else if (_screenData.emcPriority.equals("Failover")) {
			_emcPriorityComboBox.setSelectedItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		} else {
			_emcPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		}
		_updateEmailPanel();
		_updateFTPPanel();
		_updateHTTPSPanel();
		_updateEncryptionPanel();
		// The setSelectedItem calls above fire the combo listeners, which recompute the modified
		// flag and toggle field enablement. Clearing the flag last means a fresh load never counts
		// as an edit.
		_connectEMCDialog.setModifiedFlag(false);
	}

	/**
	 * Clears the messages right after refreshing, so a failure text left by _getConnectEMCData or
	 * getESRSStatus is dropped and not displayed.
	 */
	public void updateConnectEMCPanel() {
		updateScreen();
		_lastMsg = null;
		_naviError = null;
	}

	private void _updateEmailPanel() {
		// Resets to the default entry and empty text first, so no value from an earlier load
		// survives into this one.
		_resetEmailPanel();
		if (_screenData.emailPriority.equals("Primary")) {
			_emailPriorityComboBox.setSelectedItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		} else if (_screenData.emailPriority.equals("Failover")) {
			_emailPriorityComboBox.setSelectedItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		} else {
			_emailPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		}

		_emailServerPrimaryText.setText(_screenData.emailServerPrimary);
		_emailSubjectText.setText(_screenData.emailSubject);
		_emailRecipentText.setText(_screenData.emailRecipent);
		_emailSenderAddressText.setText(_screenData.emailSenderAddress);
		// Shows the ESRS-disabled hint when the agent status is false. It sits here because
		// updateScreen runs this update on every load.
		_esrsStatusLabel.setVisible(!_esrsStatus);
	}

	private void _updateFTPPanel() {
		_resetFTPPanel();

		if (_screenData.ftpPriority.equals("Primary")) {
			_ftpPriorityComboBox.setSelectedItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		} else if (_screenData.ftpPriority.equals("Failover")) {
			_ftpPriorityComboBox.setSelectedItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		} else {
			_ftpPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		}

		_ftpServerHostNameText.setText(_screenData.ftpServerName);
	}

	private void _updateHTTPSPanel() {
		_resetHTTPSPanel();

		if (_screenData.httpsPriority.equals("Primary")) {
			_httpsPriorityComboBox.setSelectedItem(_rscMgr.getString("PRIMARY_COMBO_TEXT"));
		} else if (_screenData.httpsPriority.equals("Failover")) {
			_httpsPriorityComboBox.setSelectedItem(_rscMgr.getString("SECONDARY_COMBO_TEXT"));
		} else {
			_httpsPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		}

		_httpsServerHostNameText.setText(_screenData.httpsServerName);
	}

	private void _updateEncryptionPanel() {
		// The box is first checked and then unchecked when the stored flag is false. Either change
		// fires the checkbox listener during the load, before updateScreen clears the flag.
		_enableEncryptionCheckBox.setSelected(true);
		if (!_screenData.enableEncryption)
			_enableEncryptionCheckBox.setSelected(false);
	}

	private void _resetEmailPanel() {
		_emailPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));

		_emailServerPrimaryText.setText("");
		_emailSubjectText.setText("");
		_emailRecipentText.setText("");
		_emailSenderAddressText.setText("");
	}

	private void _resetFTPPanel() {
		_ftpPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		_ftpServerHostNameText.setText("");
	}

	private void _resetHTTPSPanel() {
		_httpsPriorityComboBox.setSelectedItem(_rscMgr.getString("DEFAULT_COMBO_TEXT"));
		_httpsServerHostNameText.setText("");
	}

	/**
	 * A non-null error with a nonzero errorCode takes priority: it is shown from its own object
	 * and the method returns. Otherwise _lastMsg, if set, is shown as a plain message when
	 * modalDialog is true, or logged and shown as an error. Both fields are always cleared, so
	 * each message is shown once.
	 */
	public void displayLastMsg(boolean modalDialog) {
		String title = _rscMgr.getString("CONNECTEMC_TITLE");
		try {
			if (_naviError != null) {
				if (_naviError.errorCode() != 0) {
					JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);
					_naviError = null;
					_lastMsg = null;
					return;
				}
			}
		} catch (Exception ex) {
			// If reading the error code throws, the exception is only logged and the method falls
			// through to show _lastMsg.
			JNfxLog.ERROR("Exception getting error code: " + ex.getMessage(), "ESRSManagerPanel::displayLastMsg()");
		}

		if (_lastMsg != null) {
			if (modalDialog)
				JNfxMessageBox.showMessage(_lastMsg, title);
			else {
				JNfxLog.ERROR(_lastMsg, "ESRSManagerPanel::displayLastMsg()");
				JNfxMessageBox.showErrorMessage(_lastMsg, title);
			}
		}

		_naviError = null;
		_lastMsg = null;
	}

	public void onClose() {
		// Removes the listeners that init attached, so later events on the widgets no longer
		// update the dialog.
		_deregisterActionListeners();
	}

	public void setEngineeringMode(boolean value) {
		_engMode = value;
	}

	private class TextFieldKeyProxy extends KeyAdapter {
		/**
		 * keyReleased fires after the character is already in the field, so _isModified sees the
		 * new text.
		 */
		public void keyReleased(KeyEvent e) {
			_connectEMCDialog.setModifiedFlag(_isModified());
		}
	}

	private class RSAEnabledCheckBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent inEvt) {
			// Toggling encryption is the first check in _isModified, so this alone can set the
			// flag to true.
			_connectEMCDialog.setModifiedFlag(_isModified());
		}
	}

	private class EMCPriorityComboBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			_connectEMCDialog.setModifiedFlag(_isModified());
		}
	}

	private class TextFieldKeyFtp extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			_connectEMCDialog.setModifiedFlag(_isModified());
		}
	}

	private class TextFieldKeyHttps extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			_connectEMCDialog.setModifiedFlag(_isModified());
		}
	}

	private class EmailPriorityComboBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			_connectEMCDialog.setModifiedFlag(_isModified());
			// Any email choice other than the default entry enables the four email fields; the
			// default entry disables them, which in turn makes _getData send empty email values.
			if (!(_emailPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("DEFAULT_COMBO_TEXT"))))

			{
				_enableEmail(true);
			} else {
				_enableEmail(false);
			}
		}
	}

	private class FTPPriorityComboBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			_connectEMCDialog.setModifiedFlag(_isModified());
			// A non-default FTP choice enables the host field and the default entry disables it.
			// The HTTPS listener below does the same for its field.
			if (!(_ftpPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DEFAULT_COMBO_TEXT"))))

				_enableFTP(true);
			else
				_enableFTP(false);
		}
	}

	private class HTTPSUserPriorityComboBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			_connectEMCDialog.setModifiedFlag(_isModified());
			if (!(_httpsPriorityComboBox.getSelectedItem().toString()
					.equals(_rscMgr.getString("DEFAULT_COMBO_TEXT"))))

				_enableHTTPS(true);
			else
				_enableHTTPS(false);
		}
	}

	/**
	 * Returns true to let the dialog proceed and false to stop it. An invalid panel shows the
	 * error and clears _lastMsg, returning false. A valid panel asks for confirmation, and a
	 * result of 64 returns false while any other result returns true.
	 */
	public boolean areFieldsValid() {
		String title = _rscMgr.getString("CONNECTEMC_TITLE");
		boolean componentsValid = true;

		componentsValid = _isConnectEMCPanelValidValues();

		// ask for confirmation when valid, otherwise show the error
		if (componentsValid) {
			// The confirmation prompt is shown only after every check has passed, so the user
			// never confirms an invalid configuration.
			int result = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("CONFIRMATION_MESSG"), title);
			if (result == 64) {
				return false;
			} else {
				return true;
			}
		} else {
			JNfxLog.ERROR(_lastMsg, "ConnectEMCPanel::areFieldsValid()");
			JNfxMessageBox.showErrorMessage(_lastMsg, title);
			_lastMsg = null;
		}

		return componentsValid;
	}

	/**
	 * Collects the selected priority texts (ESRS only when the agent status is true), then checks
	 * in order: duplicates, a Secondary without a Primary, and the email, FTP and HTTPS fields. It
	 * stops at the first failure, with _lastMsg set. For example, email Secondary with every other
	 * protocol on default fails with NO_PRIMARY.
	 */
	private boolean _isConnectEMCPanelValidValues() {
		ArrayList<String> priorStatusArrayList = new ArrayList<String>();

		// ESRS
		if (_esrsStatus)
			priorStatusArrayList.add(_emcPriorityComboBox.getSelectedItem().toString());

		// EMAIL
		priorStatusArrayList.add(_emailPriorityComboBox.getSelectedItem().toString());

		// FTP
		priorStatusArrayList.add(_ftpPriorityComboBox.getSelectedItem().toString());

		// HTTPS
		priorStatusArrayList.add(_httpsPriorityComboBox.getSelectedItem().toString());

		// checks for duplicate Primary or Secondary
		if (!checkForSinglePrimaryAndSecondary(priorStatusArrayList))
			return false;

		// Checks that a Secondary is not set without a Primary
		if (!checkForPrimary(priorStatusArrayList)) {
			_lastMsg = _rscMgr.getString("NO_PRIMARY");
			return false;
		}

		// Validations for EMAIL
		if (!validateEmailProtocol())
			return false;

		// Validations for FTP
		if (!validateFTPProtocol())
			return false;

		// Validations for HTTPS
		if (!validateHTTPSProtocol())
			return false;

		return true;
	}

	/**
	 * Runs only for a non-default HTTPS choice. The checks go in order: not blank, valid prefix,
	 * valid custom location, then the host part from getHTTPSServer must be a legal IP address or
	 * a valid FQDN. Each failure sets the message and moves focus to the field.
	 */
	private boolean validateHTTPSProtocol() {
		if (!(_httpsPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DEFAULT_COMBO_TEXT")))) {
			if (ESRSManagerUtil.isTextFieldEmpty(_httpsServerHostNameText)) {
				_lastMsg = _rscMgr.getString("HTTPS_SEVER_HOSTNAME_TEXT") + " " + _rscMgr.getString("BLANK_MSSG");
				_httpsServerHostNameText.grabFocus();
				return false;
			} else {
				if (!ConnectEMCUtil.isValidHTTPSPreFix(_httpsServerHostNameText.getText().trim())) {
					_lastMsg = _rscMgr.getString("HTTPS_SEVER_HOSTNAME_TEXT") + " "
							+ _rscMgr.getString("FIELD_INVALID");
					_httpsServerHostNameText.grabFocus();
					return false;
				} else {
					if (!ConnectEMCUtil.isCustomHTTPSLocationValid(_httpsServerHostNameText.getText().trim())) {
						_lastMsg = _rscMgr.getString("HTTPS_SEVER_HOSTNAME_TEXT") + " "
								+ _rscMgr.getString("FIELD_INVALID");
						_httpsServerHostNameText.grabFocus();
						return false;
					} else {
						if (!NetUtil.isIpAddressLegal(
								ConnectEMCUtil.getHTTPSServer(_httpsServerHostNameText.getText().trim()))) {
							if (!ConnectEMCUtil
									.isFQDNValid(ConnectEMCUtil.getHTTPSServer(_httpsServerHostNameText.getText().trim()))) {
								_lastMsg = _rscMgr.getString("HTTPS_SEVER_HOSTNAME_TEXT") + " "
										+ _rscMgr.getString("FIELD_INVALID");
								_httpsServerHostNameText.grabFocus();
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Runs only for a non-default FTP choice. The host must be non-blank and either a legal IP
	 * address or a valid FQDN; the FQDN test applies only when the IP test fails.
	 */
	private boolean validateFTPProtocol() {
		if (!(_ftpPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DEFAULT_COMBO_TEXT")))) {
			if (ESRSManagerUtil.isTextFieldEmpty(_ftpServerHostNameText)) {
				_lastMsg = _rscMgr.getString("FTP_SEVER_HOSTNAME_TEXT") + " " + _rscMgr.getString("BLANK_MSSG");
				_ftpServerHostNameText.grabFocus();
				return false;
			} else {
				if (!NetUtil.isIpAddressLegal(_ftpServerHostNameText.getText().trim())) {
					if (!ConnectEMCUtil.isFQDNValid(_ftpServerHostNameText.getText().trim())) {
						_lastMsg = _rscMgr.getString("FTP_SEVER_HOSTNAME_TEXT") + " "
								+ _rscMgr.getString("FIELD_INVALID");
						_ftpServerHostNameText.grabFocus();
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Runs only for a non-default email choice and checks the server, recipient, sender and
	 * subject in that order. The server must be an IP address or FQDN; the recipient and sender
	 * must pass the length and address checks; the subject is checked for blankness and length.
	 */
	private boolean validateEmailProtocol() {
		if (!(_emailPriorityComboBox.getSelectedItem().toString().equals(_rscMgr.getString("DEFAULT_COMBO_TEXT")))) {
			if (ESRSManagerUtil.isTextFieldEmpty(_emailServerPrimaryText)) {
				_lastMsg = _rscMgr.getString("EMAIL_SERVER") + " " + _rscMgr.getString("BLANK_MSSG");
				_emailServerPrimaryText.grabFocus();
				return false;
			} else {
				if (!NetUtil.isIpAddressLegal(_emailServerPrimaryText.getText().trim())) {
					if (!ConnectEMCUtil.isFQDNValid(_emailServerPrimaryText.getText().trim())) {
						_lastMsg = _rscMgr.getString("EMAIL_SERVER") + " " + _rscMgr.getString("FIELD_INVALID");
						_emailServerPrimaryText.grabFocus();
						return false;
					}
				}
			}

			if (ESRSManagerUtil.isTextFieldEmpty(_emailRecipentText)) {
				_lastMsg = _rscMgr.getString("RECEIPENT_ADDRESS") + " " + _rscMgr.getString("BLANK_MSSG");
				_emailRecipentText.grabFocus();
				return false;
			} else {
				// A true result from isTextFieldLengthValid with limit 256 is what produces the
				// length-exceeded message, with "256" appended to the text.
				if (ConnectEMCUtil.isTextFieldLengthValid(_emailRecipentText, 256)) {
					_lastMsg = _rscMgr.getString("RECEIPENT_ADDRESS") + _rscMgr.getString("LENTH_EXCEEDS") + 256;
					_emailRecipentText.grabFocus();
					return false;
				} else {
					if (!ConnectEMCUtil.isEmailValid(_emailRecipentText.getText())) {
						_lastMsg = _rscMgr.getString("RECEIPENT_ADDRESS") + " " + _rscMgr.getString("FIELD_INVALID");
						return false;
					}
				}
			}

			if (ESRSManagerUtil.isTextFieldEmpty(_emailSenderAddressText)) {
				_lastMsg = _rscMgr.getString("SENDER_EMAIL_TEXT") + " " + _rscMgr.getString("BLANK_MSSG");
				_emailSenderAddressText.grabFocus();
				return false;
			} else {
				if (ConnectEMCUtil.isTextFieldLengthValid(_emailSenderAddressText, 256)) {
					_lastMsg = _rscMgr.getString("SENDER_EMAIL_TEXT") + _rscMgr.getString("LENTH_EXCEEDS") + 256;
					_emailSenderAddressText.grabFocus();
					return false;
				} else {
					if (!ConnectEMCUtil.isEmailValid(_emailSenderAddressText.getText())) {
						_lastMsg = _rscMgr.getString("SENDER_EMAIL_TEXT") + " " + _rscMgr.getString("FIELD_INVALID");
						_emailSenderAddressText.grabFocus();
						return false;
					}
				}
			}

			if (ESRSManagerUtil.isTextFieldEmpty(_emailSubjectText)) {
				_lastMsg = _rscMgr.getString("SUBJECT_TEXT") + " " + _rscMgr.getString("BLANK_MSSG");
				_emailSubjectText.grabFocus();
				return false;
			} else {
				if (ConnectEMCUtil.isTextFieldLengthValid(_emailSubjectText, 256)) {
					_lastMsg = _rscMgr.getString("SUBJECT_TEXT") + _rscMgr.getString("LENTH_EXCEEDS") + 256;
					_emailSubjectText.grabFocus();
					return false;
				}
			}

		}
		return true;
	}

	// checks priority status fields
	private boolean checkForPrimary(ArrayList<String> priorStatusArrayList) {
		if (priorStatusArrayList.contains(_rscMgr.getString("SECONDARY_COMBO_TEXT"))
				&& !(priorStatusArrayList.contains(_rscMgr.getString("PRIMARY_COMBO_TEXT")))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * For each non-default entry, searches the later entries for an equal one and stops at the
	 * first repeat, leaving str as the repeated text. For example, [Primary, Secondary, Primary]
	 * stops at index 0 and sets SINGLE_PRIMARY_MESSG. Repeated default entries are skipped and
	 * never count.
	 */
	private boolean checkForSinglePrimaryAndSecondary(ArrayList<String> priorStatusList) {
		String str = null;
		boolean isRepeated = false;
		for (int iterator = 0; iterator < priorStatusList.size();) {
			str = priorStatusList.get(iterator);
			if (str.equals(_rscMgr.getString("DEFAULT_COMBO_TEXT"))) {
				iterator++;
			} else {
				for (int i = iterator + 1; i < priorStatusList.size(); i++) {
					if (priorStatusList.get(i).equals(str)) {
						isRepeated = true;
						break;
					}
				}
				if (isRepeated)
					break;
				iterator++;
			}
		}
		// A repeat of text that is neither Primary nor Secondary returns false without changing
		// _lastMsg.
		if (isRepeated) {
			if (str.equals(_rscMgr.getString("PRIMARY_COMBO_TEXT")))
				_lastMsg = _rscMgr.getString("SINGLE_PRIMARY_MESSG");
			else if (str.equals(_rscMgr.getString("SECONDARY_COMBO_TEXT")))
				_lastMsg = _rscMgr.getString("SINGLE_SECONDARY_MESSG");
			return false;
		} else {
			return true;
		}
	}

	private void _enableFTP(boolean flag) {
		// Disabling a field changes both what the user can edit and what _getData sends, because a
		// disabled field is serialized as an empty string.
		_ftpServerHostNameText.setEnabled(flag);
	}

	private void _enableHTTPS(boolean flag) {
		_httpsServerHostNameText.setEnabled(flag);
	}

	/**
	 * All four email fields are switched together, so they are always in the same enabled state.
	 */
	private void _enableEmail(boolean flag) {
		_emailServerPrimaryText.setEnabled(flag);
		_emailRecipentText.setEnabled(flag);
		_emailSenderAddressText.setEnabled(flag);
		_emailSubjectText.setEnabled(flag);
	}

	/**
	 * The addresses must be set before getESRSStatus, updateScreen or action, because those read
	 * them directly with no fallback.
	 */
	public String getSpaAddress() {
		return _spaAddress;
	}

	public void setSpaAddress(String spaAddress) {
		_spaAddress = spaAddress;
	}

	public String getSpbAddress() {
		return _spbAddress;
	}

	public void setSpbAddress(String spbAddress) {
		_spbAddress = spbAddress;
	}

	/**
	 * Holds one load's stored values in wire form. Priorities default to "Disabled", text to "",
	 * and enableEncryption to false; the parser sets enableEncryption to true when the stored
	 * value is blank.
	 */
	private class ConnectEMCData {
		private String emcPriority = "Disabled";
		private String emailPriority = "Disabled";
		private String emailServerPrimary = "";
		private String emailSubject = "";
		private String emailRecipent = "";
		private String emailSenderAddress = "";

		private String ftpPriority = "Disabled";
		private String ftpServerName = "";

		private String httpsPriority = "Disabled";
		private String httpsServerName = "";

		private boolean enableEncryption;
	}
}
