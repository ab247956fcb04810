/*
 * Builds a Swing panel that runs a ping or traceroute from a storage processor, or from one of its
 * iSCSI ports, to a target address, then shows the replies as they arrive. The constructor builds
 * every control disabled. setUserButtons supplies the start button, and it must come before
 * init(selectedObj), which resolves the backend objects and registers listeners on that button.
 * updatePanel then fills in defaults and enables the controls when a backend exists. One of three
 * backends carries a run: the new-arch diagnostic object when _vportSupport is set, else the SP
 * connection feature in generic mode, else the port's network portal. A background worker starts
 * the command, and a second worker polls for results every delay seconds and appends formatted
 * rows on the event thread; _commandID, _pingArgs and _threadInterrupted (under _threadLock) tie
 * these steps together.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxIconAnimator;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ComponentHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkInterface;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkPortal;
import com.emc.navisphere.gui.wrappers.JNaviConnection_PingResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Diagnostic;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_DiagnosticResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Feature;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The button toggles between start and stop: StartButtonActionListener decides what to do by
 * comparing the button's text to the two resource strings, and the workers switch that text.
 */
public class PingPanel extends JPanel 
 {

    // Constants
    private static final int OUT_OF_RANGE   = -1;

 	/**
 	 * Icons PING_ICON_1 to PING_ICON_8 are loaded into a zero-based array and cycled by
 	 * _iconAnimator while a command runs.
 	 */
 	private static final int  TOTAL_ANIMATION_IMAGES = 8;

	// Packet size
	private static final int MIN_PKT_SIZE       = 0;
	/**
	 * The packet size spinner steps by 32 from the default of 32, between 0 and 2048 inclusive.
	 */
	private static final int MAX_PKT_SIZE       = 2048;
	private static final int DEFAULT_PKT_SIZE   = 32;
	private static final int PKT_SIZE_INC       = 32;

	/**
	 * The count spinner runs from 1 to 10 pings; it is disabled in traceroute mode and while the
	 * run-continuously box is checked.
	 */
	private static final int MIN_COUNT      	= 1;
	private static final int MAX_COUNT      	= 10;
	private static final int DEFAULT_COUNT  	= 4;
	private static final int COUNT_INC          = 1;

    /* This is timeout in seconds */
    private static final int MIN_TIMEOUT        = 1;
	/**
	 * The timeout is shown in seconds but is multiplied by 1000 before every start call, so the
	 * default of 3 is sent as 3000 milliseconds.
	 */
	private static final int MAX_TIMEOUT        = 15;
    private static final int DEFAULT_TIMEOUT    = 3;
	private static final int TIMEOUT_INC        = 1;

	// Delay is seconds
	private static final int MIN_DELAY          = 1;
	/**
	 * The delay is passed to the backend and also sets the polling interval of
	 * _waitForPingResults, so a delay of 2 means a results fetch roughly every 2 seconds.
	 */
	private static final int MAX_DELAY          = 10;
	private static final int DEFAULT_DELAY      = 1;
	private static final int DELAY_INC          = 1;

	// Time to live
	private static final int TTL                = 30;

	// Ping dialog combo box dimensions
    private static final int COMBOBOX_WIDTH     = 149;
    /**
     * These are minimum sizes: the source combo box and the target box both take the larger of
     * these values and the target box's own preferred size, so the two fields line up.
     */
    private static final int COMBOBOX_HEIGHT    = 26;

    private boolean _engMode = false;
	/**
	 * The owning dialog reports the panel's mode flags in the constructor and has its OK button
	 * disabled while a command runs and re-enabled when it ends.
	 */
	private PingDialog _pingDialog = null;

    // Resource manager
    private JNfxResourceManager _rscMgr = null;

    /**
     * In generic mode the selected object is an SP device; otherwise it is an iSCSI port and is
     * copied into _portObj.
     */
    private INaviObject  _selectedObj = null;
	private INaviObject  _spDeviceObj = null;
    /**
     * Wrapper for the SP device, refreshed with its Name and DeviceSuffix in _initSPInformation.
     */
    private JEV_SPDevice spDeviceWrapperObj = null;

	// iSCSI port properties
	private INaviObject _portObj = null;
    /**
     * First portal of the port, used only to poll results in portal mode, while _networkPortal
     * starts and terminates the command.
     */
    private JNaviConnection_NetworkPortal _portalObj = null;        // Old Arch only

    // Old Arch Generic ping support
    private JNaviConnection_NetworkPortal _networkPortal = null;    // Old Arch
    /**
     * Used to start, poll and terminate generic pings and, in old-arch generic mode, to list the
     * SP's network interfaces.
     */
    private JNaviConnection_Feature _connectionFeature = null;      // Old Arch

    // Subsystem properties
    private INaviObject  _subsystemObj = null;
    /**
     * Set when doesCimomSupport reports capability 11 for the selected object; it takes priority
     * over _genericPing when choosing a backend and also decides how _readPingData computes the SP
     * ID.
     */
    private boolean _vportSupport = false;

    // New Arch Diagnostic support
    private JNaviNetwork_Feature      _wNetworkFeature = null;      // New Arch
    private JNaviNetwork_SPNetAdmin   _wSpNetAdmin = null;          // New Arch
    /**
     * First diagnostic object of the network feature; a null value makes new-arch start and stop
     * fail with a localized message.
     */
    private JNaviNetwork_Diagnostic   _wDiagnostic = null;          // New Arch

    // SP/port properties
    private int     _spID = OUT_OF_RANGE;                           // SP ID is 1 base.
    /**
     * Port number of the selected port, left at OUT_OF_RANGE in generic mode or when the lookup
     * fails.
     */
    private int     _portID = OUT_OF_RANGE;
    /**
     * Either the device's own Name in generic mode or the localized SPA or SPB string in port
     * mode.
     */
    private String  _spName = null;

    // IP properties
    private String[]  _mgmtPortIPs = null;      // Management port IP-- used to determine what IPs are iSCSI portal IPs.
    /**
     * Raw list of source address strings; it becomes null when the old-arch lookup has no
     * connection feature or throws, and _populateSrcAddComboBox then adds only the empty entry.
     */
    private ArrayList       _networkInterfaces;      // List of source IPs
    private boolean         _isIPv6Supported = false;
    private boolean         _isDNSSupported = false;
    /**
     * Filled by getMgmtPortIPs, so it keeps OUT_OF_RANGE in port mode, where that method is not
     * called.
     */
    private int             _ipv6Mode = OUT_OF_RANGE;
    private boolean         _traceroute = false;
    private boolean         _genericPing = false;
    /**
     * When set and in traceroute mode, the MTU check box replaces the count controls and a checked
     * box sends pingType 3 or the MTU flag.
     */
    private boolean          _isIscsiMTUSupported = false;
    /**
     * These two flags hold the enabled state of the packet size spinner and the MTU box while
     * _setAllControls(false) disables them in traceroute-with-MTU mode, so _setAllControls(true)
     * restores what the user had rather than enabling both.
     */
    private boolean          _statePktSizeSpinner = true;
    private boolean          _stateMtuCheckBox    = true;
                                        
	// Locale
	private boolean _isI18NErrorCodeSupported = false;


    /**
     * One-element array used as an out parameter: the start calls fill it, polling returns null
     * while it is null, and a successful terminate clears it.
     */
    private String[] _commandID = { null } ;

	// Global components
	private ipControl2 _targetAddrBox = new ipControl2();
	private JLabel _sourceAddrLabel;
	/**
	 * Holds ComboObj entries; the first entry is always the empty address, meaning no source is
	 * given.
	 */
	private JComboBox _sourceAddrComboBox = new JComboBox();

	// Global components: Options panel
	private JLabel _pktSizeLabel = null;
	/**
	 * Its text field is made non-editable in _initializeControls, so its value changes only
	 * through the arrows and stays within the model range.
	 */
	private JSpinner _pktSizeSpinner = 
		new JSpinner(new SpinnerNumberModel(DEFAULT_PKT_SIZE,
											MIN_PKT_SIZE, MAX_PKT_SIZE,						
								 			PKT_SIZE_INC));
    // Used to enable and disable the background of the spinner when the mtu 
    // checkbox is clicked.
    private JSpinner.DefaultEditor _pktSizeSpinnerEditor;
    /**
     * Background colour captured from the spinner's editor field so that _pktSizeSpinnerSetEnabled
     * can restore it after graying the field.
     */
    private Color _pktSizeSpinnerBGColor;									

	private JSpinner _countSpinner =
		new JSpinner(new SpinnerNumberModel(DEFAULT_COUNT,
                                            MIN_COUNT, MAX_COUNT, 
								            COUNT_INC));

    private JSpinner _timeoutSpinner =
        new JSpinner(new SpinnerNumberModel(DEFAULT_TIMEOUT,
                                            MIN_TIMEOUT, MAX_TIMEOUT,
									        TIMEOUT_INC));

    private JSpinner _delaySpinner =
        new JSpinner(new SpinnerNumberModel(DEFAULT_DELAY,
                                            MIN_DELAY, MAX_DELAY,
									        DELAY_INC));

    private JCheckBox _runContCheckBox = new JCheckBox();
    /**
     * Its item listener disables the packet size spinner while checked, since the MTU run chooses
     * the sizes itself.
     */
    private JCheckBox _mtuCheckBox = new JCheckBox();

	// Global components: Results panel
    private JTextArea _pingTextArea = new JTextArea(8, 40);

	// Animation
 	private ImageIcon[] _animationIcons = new ImageIcon[TOTAL_ANIMATION_IMAGES];
	/**
	 * Drives the icon on the animation label; it is started with each run and stopped when the run
	 * fails to start or its polling ends.
	 */
	private JNfxIconAnimator _iconAnimator = null;

    /**
     * Supplied by the dialog through setUserButtons; only the first button of the array is used.
     */
    private JButton _startButton  = null;

	// Thread
	private FxCoreSwingWorker _waitThread = null;
	/**
	 * Worker that terminates the running command; onClose waits on its monitor for up to 500
	 * milliseconds.
	 */
	private FxCoreSwingWorker _stopThread = null;
    /**
     * Set under _threadLock by the stop worker to make the polling loop return, then reset once
     * polling has ended.
     */
    private boolean _threadInterrupted = false;
    /**
     * When set, the polling worker's done() leaves _waitThread in place for the stop worker to
     * clear.
     */
    private boolean _stopButtonPressed = false;		
	/**
	 * Monitor object for every read and write of _threadInterrupted.
	 */
	private String _threadLock = "Lock";

	// Error message
    private String _lastMsg = null;
	/**
	 * Result of the last start or terminate call; _displayLastMsg prefers it over _lastMsg when
	 * its errorCode is nonzero.
	 */
	private JNavi_Error _naviError = null;	// Used to get the error code

	// Listeners
    private PingModifiedKeyAdapter _pingKeyAdapter = new PingModifiedKeyAdapter();
	/**
	 * The listeners are held in fields so that _deregisterActionListeners can remove the same
	 * instances that were added.
	 */
	private SourceComboActionListener _sourceComboActionListener = new SourceComboActionListener();
    private StartButtonActionListener _startActionListener = new StartButtonActionListener();
    private RunContChangeListener _runContChangeListener = new RunContChangeListener();
    private mtuItemListener _mtuItemListener = new mtuItemListener();

	// ComboObj: ComboBox object
	private class ComboObj
	{
		String 	sourceIPAddress;
		/**
		 * Drives updateMTUControls: the MTU box is enabled only when the selected source counts as
		 * an iSCSI portal.
		 */
		boolean isIscsiPortal;

		/**
		 * The empty entry and any address found in the SP's management address list count as
		 * non-portal, and every other address counts as a portal; with _mgmtPortIPs null, every
		 * non-empty address counts as a portal.
		 */
		public ComboObj(String sourceIPAddress)
		{
			this.sourceIPAddress = sourceIPAddress;

			if (sourceIPAddress.equals(""))
			{
				isIscsiPortal = false;
			}
			else if ((_mgmtPortIPs != null) && NetUtil.doesListContainIPAddress(_mgmtPortIPs , sourceIPAddress))
			{
				isIscsiPortal = false;
			}
			else
			{
				isIscsiPortal = true;
			}
		}

		/**
		 * The combo box displays the raw address, so the default entry shows as a blank row.
		 */
		public String toString()
		{
			return sourceIPAddress;
		}
	}

    /**
     * Snapshot of the controls that _readPingData takes before each start; the polling loop reads
     * its delay after the start.
     */
    private class PingArgs
    {
        /**
         * SP ID as sent to the backend; only the diagnostic and generic paths set or use it.
         */
        long spID = OUT_OF_RANGE;
        String srcAddr = "";
		String targetAddr = "";
		int pktSize = DEFAULT_PKT_SIZE;
		int count = DEFAULT_COUNT;
		int timeout = DEFAULT_TIMEOUT;
		int delay   = DEFAULT_DELAY;
		/**
		 * True only when MTU is supported and the box is checked; it chooses pingType 3 and the
		 * MTU results header.
		 */
		boolean mtu = false;
        boolean runCont = false;
    }

	/**
	 * One poll's output: only the array for the current mode is filled. When a poll returns no
	 * rows, both keep their single null element, so the append step runs and skips the null entry.
	 */
	private class PingResults
	{
        boolean inProgress = false;
        JNaviConnection_PingResult[] data = { null };
		JNaviNetwork_DiagnosticResult[] diagData = { null };
	}

    /**
     * Shared between the start worker, the polling worker and the result formatting.
     */
    PingArgs _pingArgs = new PingArgs();
	
	// Construction and initialization
	public PingPanel(PingDialog pingDialog)
	{
		// The mode flags must be known before jbInit, because the control layout differs for
		// traceroute and MTU support.
		_pingDialog = pingDialog;
        _traceroute = pingDialog.isTraceroute();
        _genericPing = pingDialog.isGenericPing();
        _isIscsiMTUSupported = pingDialog.isIscsiMTUSupported();

		jbInit();
	}
	
	/**
	 * The resource manager must exist first, because building the controls reads their strings and
	 * icons; every control then starts disabled until updatePanel.
	 */
	private void jbInit()
	{
		_initResourceMgrs();
		_initializeControls();
		_setAllControls(false);
	}
	
    /**
     * The button starts disabled; the key adapter enables it once the target address is legal.
     */
    public void setUserButtons(JButton[] userBans)
	{
		if (userBans != null && userBans.length > 0)
		{
			_startButton = userBans[0];
			_startButton.setEnabled(false);
			_startButton.setText(_rscMgr.getString("PING_START_BUTTON_TEXT"));
		}
	}

    /**
     * Resolves the subsystem, SP, port and backend objects for the selection, then wires the
     * listeners, which needs _startButton from setUserButtons.
     */
    public void init(INaviObject selectedObj)
    {
        _selectedObj = selectedObj;
        _initObjects();
        _registerActionListeners();
    }

    /**
     * Always returns true. In port mode without vport support there is no source choice, so the
     * source row is hidden; controls are enabled only when the backend for the current mode was
     * found, using the same test as the key adapter.
     */
    public boolean updatePanel()
    {
        // Port based ping has no source address selection.
        if (!_genericPing && !_vportSupport)
        {
            _sourceAddrLabel.setVisible(false);
            _sourceAddrComboBox.setVisible(false);
        }

		_populateControls();
 
		if ((_genericPing && (_connectionFeature != null))  ||
            ((_portalObj != null) && (_networkPortal != null)) ||
			(_vportSupport && (_wNetworkFeature != null)))
        {
            _setAllControls(true);
        }
        
        return true;
    }
 
	public int getPortID()
	{
		return _portID;
	}

    public String getSpName()
	{
		return _spName;
	}

    public void setEngineeringMode(boolean engMode)
	{
        _engMode = engMode;
	}

	/**
	 * Asks any running command to stop, waits up to half a second on the stop worker's monitor,
	 * and then detaches the listeners.
	 */
	public void onClose()
	{		
		_stopPing();
        if (_stopThread != null)
        {
            try
            {
                synchronized (_stopThread)
                {
                    _stopThread.wait(500);
                }
            }
            catch (Exception e) {/* ignore */}
        }
        
		_deregisterActionListeners();
	}

	/**
	 * Shows at most one error dialog: an error whose code is nonzero is shown through its own
	 * object; otherwise _lastMsg is shown if it is set. Both are cleared afterwards so the same
	 * error is not shown twice.
	 */
	private void _displayLastMsg()
	{
		String errTitle;
		if (_traceroute)
		{
			errTitle = _rscMgr.getString("TRACEROUTE_STR_ERROR_TITLE");
		}
		else
		{
			errTitle = _rscMgr.getString("PING_STR_ERROR_TITLE");
		}
		
		if (_naviError != null)
		{
		    try
			{
                // If reading the code throws, the exception is logged and _lastMsg is still shown.
                if (_naviError.errorCode() != 0x0)
				{
					JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), errTitle);
					_naviError = null;
					_lastMsg = null;
					return;
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception getting error code: " + e.toString(), "PingPanel::_displayLastMsg()");
			}
        }

        if (_lastMsg != null)
        {
			JNfxMessageBox.showErrorMessage(_lastMsg, errTitle);
        }
		_naviError = null;
		_lastMsg   = null;
	}

	// GUI driver functions
	private void _initResourceMgrs()
	{
        // Resource manager
		_rscMgr = new JNfxResourceManager("PortPropertiesRsc");
	}

	/**
	 * Builds a top row with the animation and the source and target fields, an options box with
	 * spinners, and a results box with a scrolling text area; the options rows differ for ping,
	 * traceroute and traceroute with MTU.
	 */
	private void _initializeControls()
	{
        this.setLayout(new BorderLayout());

		JPanel topPanel = new JPanel(new BorderLayout());
		JPanel animationPanel = new JPanel(new BorderLayout());
		
		// Load the icons
		for (int j=1; j<=TOTAL_ANIMATION_IMAGES; j++)
		{
			// Icon names are one-based while the array is zero-based, so PING_ICON_1 lands in slot
			// 0 and is the icon shown first.
			String iconName = "PING_ICON_" + Integer.toString(j);
			_animationIcons[j-1] = _rscMgr.getIcon(iconName);
		}
		
		JLabel animationLabel = new JLabel();
		animationLabel.setIcon(_animationIcons[0]);
		animationPanel.add(animationLabel, BorderLayout.CENTER);
		_iconAnimator = new JNfxIconAnimator(animationLabel, _animationIcons);
		
		_sourceAddrLabel = new JLabel(_rscMgr.getString("PING_STR_SOURCE_ADDRESS"),
									  		SwingConstants.RIGHT);

		
		
        // Starts from the target box's own preferred size and raises it to at least 149 by 26,
        // then gives the same size to both fields.
        Dimension cbDimension = _targetAddrBox.getPreferredSize();
        cbDimension.width =  Math.max(cbDimension.width,  COMBOBOX_WIDTH);
        cbDimension.height = Math.max(cbDimension.height, COMBOBOX_HEIGHT);
		
		
		JLabel targetAddrLabel = new JLabel(_rscMgr.getString("PING_STR_TARGET_ADDRESS"),
       	 						  		SwingConstants.RIGHT);
		
		JLabel spacerLabel = new JLabel(" ");
		
		_sourceAddrComboBox.setPreferredSize(cbDimension);
        _targetAddrBox.setPreferredSize(cbDimension);
        JPanel controlPanel = new JPanel(new BorderLayout());
        controlPanel.add(_targetAddrBox, BorderLayout.EAST);
        
		// Set up our group panel
		JPanel boxPanel = new JPanel(new GridBagLayout());
		// Shared constraint object; each cell below resets gridx, gridy and weightx before adding.
		GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0,5,5,5);

        // Row 0, column 0 spacer
		gbc.gridx   = 0;
		gbc.gridy   = 0;
		// Only the spacer in column 0 takes extra width, which pushes the labels and fields to the
		// right edge.
		gbc.weightx = 1;
		boxPanel.add(new JLabel(" "), gbc);
		
		// Row 0, column 1: Source address label
		gbc.gridx   = 1;
		gbc.gridy   = 0;
		gbc.weightx = 0;
		boxPanel.add(_sourceAddrLabel, gbc);

        // Row 0, column 2: Source address combo box
		gbc.gridx   = 2;
		gbc.gridy   = 0;
		gbc.weightx = 0;
		boxPanel.add(_sourceAddrComboBox, gbc);
		
        // Row 1, column 1: Target address label
		gbc.gridx   = 1;
		gbc.gridy   = 1;
		gbc.weightx = 0;
		boxPanel.add(targetAddrLabel, gbc);

        // Row 1, column 2: Target address box
		gbc.gridx   = 2;
		gbc.gridy   = 1;
		gbc.weightx = 0;
		boxPanel.add(_targetAddrBox, gbc);
		
		// Row 2, column 1: spacer
		gbc.gridx   = 1;
		gbc.gridy   = 2;
		gbc.weightx = 0;
		boxPanel.add(spacerLabel, gbc);

        // Left to right, top to bottom:
        //      [Animation]         Source: [LabelCombo]
        //                          Target: [LabelCombo]
        //                          ---a spacer---
		topPanel.add(animationPanel, BorderLayout.WEST);		
		topPanel.add(boxPanel, BorderLayout.CENTER);
		
		// Middle panel, consisting of two sub-panels		
		JPanel midPanel = new JPanel(new BorderLayout());

		// Options panel containing packet size, timeout, count, and
		// delay
		final int GRID_ROWS = 3;
		final int GRID_COLUMNS = 1;
		final int GRID_INNER_PAD_X = 5;
		final int GRID_INNER_PAD_Y = 5;
		
		// Three rows are reserved, but the third, the run-continuously row, is added only for
		// ping.
		JPanel optionsPanelInner = new JPanel(new GridLayout(GRID_ROWS, GRID_COLUMNS,
													   GRID_INNER_PAD_X, GRID_INNER_PAD_Y)); 
													   
		TitledBorder optionsBorder = 
			new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,
												 new Color(148, 145, 140)),
                                                 _rscMgr.getString("PING_STR_OPTIONS_PANEL"));
            optionsPanelInner.setBorder(optionsBorder);
	
        // The editor is kept only when it is a DefaultEditor; its field's colour is the one
        // restored when the MTU box is unchecked.
        JComponent spinnerComponent = null;
        spinnerComponent = _pktSizeSpinner.getEditor();
        if (spinnerComponent instanceof JSpinner.DefaultEditor) {
            _pktSizeSpinnerEditor = (JSpinner.DefaultEditor)spinnerComponent;
            _pktSizeSpinnerBGColor = _pktSizeSpinnerEditor.getTextField().getBackground();
        }

        // Set the spinner to noneditable
        JFormattedTextField pktField =
            ((JSpinner.DefaultEditor)_pktSizeSpinner.getEditor()).getTextField();
        // Every spinner field is made read-only so its value changes only through the arrows, and
        // is painted white so it does not look disabled.
        JFormattedTextField timeoutField =
            ((JSpinner.DefaultEditor)_timeoutSpinner.getEditor()).getTextField();
        JFormattedTextField countField =
            ((JSpinner.DefaultEditor)_countSpinner.getEditor()).getTextField();
        JFormattedTextField delayField =
            ((JSpinner.DefaultEditor)_delaySpinner.getEditor()).getTextField();

        pktField.setEditable(false);
        timeoutField.setEditable(false);
        countField.setEditable(false);
        delayField.setEditable(false);
        pktField.setBackground(Color.white);
        timeoutField.setBackground(Color.white);
        countField.setBackground(Color.white);
        delayField.setBackground(Color.white);

		// Row 1: Packet size and timeout spinners
		JPanel optionsPanelSubInner = new JPanel(new GridLayout(1, 4, 
													     GRID_INNER_PAD_X, GRID_INNER_PAD_Y)); 	
		// Kept in a field so _pktSizeSpinnerSetEnabled can gray it together with the spinner.
		_pktSizeLabel = new JLabel(_rscMgr.getString("PING_STR_PACKET_SIZE"));
		JLabel timeoutLabel = new JLabel(_rscMgr.getString("PING_STR_TIMEOUT"));

		optionsPanelSubInner.add(_pktSizeLabel);
		optionsPanelSubInner.add(_pktSizeSpinner);					
		optionsPanelSubInner.add(timeoutLabel);
		optionsPanelSubInner.add(_timeoutSpinner);

		// Row 2: Count and delay spinners
		JPanel optionsPanelSubInner2 = new JPanel(new GridLayout(1, 4, 
                                                           GRID_INNER_PAD_X, GRID_INNER_PAD_Y)); 	

        final JLabel countLabel = new JLabel(_rscMgr.getString("PING_STR_COUNT"));
		JLabel delayLabel = new JLabel(_rscMgr.getString("PING_STR_DELAY"));
        _mtuCheckBox.setText(_rscMgr.getString("PING_STR_MTU_TEXT"));
        // Ping shows count; traceroute with MTU puts the MTU box and a blank label in that slot;
        // traceroute without MTU adds the count controls, which the next lines hide.
        if (!_traceroute)
        {
            optionsPanelSubInner2.add(countLabel);
            optionsPanelSubInner2.add(_countSpinner);
        }
        else
        {
            if (_isIscsiMTUSupported)
            {
                final JLabel spacerLabel2 = new JLabel("");

                optionsPanelSubInner2.add(_mtuCheckBox);
                optionsPanelSubInner2.add(spacerLabel2);
            }
            else
            {
                optionsPanelSubInner2.add(countLabel);
	            optionsPanelSubInner2.add(_countSpinner);
            }
        }
        // In traceroute the count controls are never visible, whichever branch added them.
        countLabel.setVisible(!_traceroute);
        _countSpinner.setVisible(!_traceroute);

		optionsPanelSubInner2.add(delayLabel);
		optionsPanelSubInner2.add(_delaySpinner);

        // Row 3: Run continuously check box
        JPanel optionsPanelSubInner3 = new JPanel(new GridLayout(1, 1,
                                                           GRID_INNER_PAD_X, GRID_INNER_PAD_Y));

        optionsPanelInner.add(optionsPanelSubInner);
        optionsPanelInner.add(optionsPanelSubInner2);

        // Run continuously applies only to ping, so traceroute omits the third options row.
        if (!_traceroute)
        {
            _runContCheckBox.setText(_rscMgr.getString("PING_STR_CONTINUOUSLY"));
            _runContCheckBox.setVisible(!_traceroute);
            optionsPanelSubInner3.add(_runContCheckBox);
            optionsPanelInner.add(optionsPanelSubInner3);
        }

		// Ping results display panel
		JPanel resultsPanelInner = new JPanel(new BorderLayout());
		TitledBorder resultsBorder = 
			new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,
												 new Color(148, 145, 140)),
												 _rscMgr.getString("PING_STR_RESULTS_PANEL"));
		resultsPanelInner.setBorder(resultsBorder);

		// Results can only grow through appends, and wrapping with no horizontal scroll bar keeps
		// long error lines readable.
		_pingTextArea.setLineWrap(true);
		_pingTextArea.setEditable(false);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().setBackground(Color.white);
		scrollPane.getViewport().add(_pingTextArea, null);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		resultsPanelInner.add(scrollPane, BorderLayout.CENTER);

		midPanel.add(optionsPanelInner, BorderLayout.NORTH);
		midPanel.add(resultsPanelInner, BorderLayout.CENTER);

        if (_genericPing && _traceroute && _isIscsiMTUSupported)
        {
            // At initial time, disable the mtu check box, until a user selects
            // a portal allowing us to enable this check box.
            _mtuCheckBox.setEnabled(false);
        }

		this.add(topPanel, BorderLayout.NORTH);		
		this.add(midPanel, BorderLayout.CENTER);		
	}
	
    /**
     * Resets every option to its default and clears the target. The source list is filled only
     * when there is a source choice, and IPv6 and DNS names are allowed in the target only as far
     * as the subsystem supports them.
     */
    private void _populateControls()
    {
		// Populate the combo box with source addresses
        if (_genericPing || _vportSupport)
        {
		    _populateSrcAddComboBox();
        }

		// Gather and display transferable data
		// Target address		
		_targetAddrBox.setIpAddress("");
        if (NetUtil.canDoIPv6(_isIPv6Supported, _ipv6Mode))
        {
            // If the target is IPv6 capable, enable IPv6 along with IPv6 zone IDs.
            _targetAddrBox.setIPv6Allowed(true);
            // Zone IDs are allowed only with IPv6, for link-local targets; the false branch leaves
            // the zone ID setting unchanged.
            _targetAddrBox.setIPv6ZoneIdAllowed(true);
        }
        else
        {
            _targetAddrBox.setIPv6Allowed(false);
        }

        // Target address box depends on whether DNS name resolution is supported
        _targetAddrBox.setNameAllowed(_isDNSSupported);
		        
        // Packet size
		_pktSizeSpinner.setValue(new Integer(DEFAULT_PKT_SIZE));

		// Count
		_countSpinner.setValue(new Integer(DEFAULT_COUNT));
	
        // Timeout
        _timeoutSpinner.setValue(new Integer(DEFAULT_TIMEOUT));
	
        // Delay
        _delaySpinner.setValue(new Integer(DEFAULT_DELAY));

        // runCont
        _runContCheckBox.setSelected(false);
    }
	
	/**
	 * Copies the controls into _pingArgs. The SP ID differs by backend: with SP DeviceSuffix 2,
	 * the vport path sends 2 and the older generic path sends 1. Portal mode leaves spID and
	 * srcAddr as they were, since that call takes neither.
	 */
	private void _readPingData()
	{
        // Source address
        if (_genericPing || _vportSupport)
        {
		    // The default empty entry yields "", which means no source address.
		    _pingArgs.srcAddr = _sourceAddrComboBox.getSelectedItem().toString();
            if (_vportSupport)
            {
                    // For vport enabled subsystems, the spID is the true one
                    _pingArgs.spID = _spID;
            }
            else
            {
                    // For pre-vport enabled subsystems, the spID is subtracted by 1.
                    _pingArgs.spID = _spID - 1;			            	
            }
        }

		// Target address		        
		_pingArgs.targetAddr = _targetAddrBox.getIpAddress();

		// Spinner values and run continuously flag
        try
		{
            // If a cast fails, the remaining fields keep their previous values and the error is
            // only logged.
            _pingArgs.count     = ((Integer)_countSpinner.getModel().getValue()).intValue();
            _pingArgs.delay     = ((Integer)_delaySpinner.getModel().getValue()).intValue();
            _pingArgs.pktSize   = ((Integer)_pktSizeSpinner.getModel().getValue()).intValue();
            _pingArgs.timeout   = ((Integer)_timeoutSpinner.getModel().getValue()).intValue();
            _pingArgs.runCont   = _runContCheckBox.isSelected();
		}
        catch (Exception e)
		{
			String msg = e.toString();
			// This should never happen due to the way the panel and spinner
            // work but is here just in case.
			JNfxLog.ERROR("Invalid input value: " + msg, "PingPanel::readPingData()");
        }

		// A checked box counts only when MTU is supported; otherwise mtu is forced to false.
		if (_isIscsiMTUSupported && _mtuCheckBox.isSelected())
		{
			_pingArgs.mtu = _mtuCheckBox.isSelected();
		}	
		else
		{
			_pingArgs.mtu = false;
		}
	}

	/**
	 * Enables or disables the input controls and puts focus on the source combo box or on the
	 * target box. In traceroute, count and run continuously stay disabled. With MTU support,
	 * disabling saves the two enabled states first and enabling restores them.
	 */
	private void _setAllControls(boolean state)
	{
		_targetAddrBox.setControlEnabled(state);
        if (_genericPing || _vportSupport)
        {
            _sourceAddrComboBox.setEnabled(state);

            // Set the focus on the source combo box
            if (state)
            {
                _sourceAddrComboBox.requestFocus();
            }
        }
        else
        {
            if (state)
            {
                _targetAddrBox.requestFocus();
            }
        }
		
		if (_traceroute)
		{
            _runContCheckBox.setEnabled(false);
            _countSpinner.setEnabled(false);
            if (_isIscsiMTUSupported)
            {
                if (state)
                {
                    // The restore puts back the saved states; for generic traceroute with MTU, the
                    // first save in jbInit records the box as disabled until a portal source is
                    // picked.
                    _mtuCheckBox.setEnabled(_stateMtuCheckBox);
                    _pktSizeSpinner.setEnabled(_statePktSizeSpinner);
                }
                else
                {
                    _stateMtuCheckBox = _mtuCheckBox.isEnabled();
                    _statePktSizeSpinner = _pktSizeSpinner.isEnabled();
                    _mtuCheckBox.setEnabled(false);
                    _pktSizeSpinner.setEnabled(false);
                }
            }
            else
            {
                _pktSizeSpinner.setEnabled(state);
            }
		}
		else
		{
            _runContCheckBox.setEnabled(state);
			// Count stays disabled while run continuously is checked, since there is no fixed
			// count then.
			_countSpinner.setEnabled(state && !_runContCheckBox.isSelected());
			_pktSizeSpinner.setEnabled(state);
		}
        _timeoutSpinner.setEnabled(state);
        _delaySpinner.setEnabled(state);
	}

	/**
	 * Must run after setUserButtons, because _startButton is dereferenced here.
	 */
	private void _registerActionListeners()
	{
		_sourceAddrComboBox.addKeyListener(_pingKeyAdapter);
		_sourceAddrComboBox.addActionListener(_sourceComboActionListener);
		_targetAddrBox.setKeyListener(_pingKeyAdapter);
		_startButton.addActionListener(_startActionListener);
        _runContCheckBox.addChangeListener(_runContChangeListener);
        _mtuCheckBox.addItemListener(_mtuItemListener);
	}

	private void _deregisterActionListeners()
	{
        _sourceAddrComboBox.removeKeyListener(_pingKeyAdapter);
		_sourceAddrComboBox.removeActionListener(_sourceComboActionListener);
        _targetAddrBox.removeKeyListener(_pingKeyAdapter);
        _startButton.removeActionListener(_startActionListener);
        _runContCheckBox.removeChangeListener(_runContChangeListener);
        _mtuCheckBox.removeItemListener(_mtuItemListener);
	}
	
	/**
	 * Generic mode reads the SP's Name, DeviceSuffix and management addresses, which also fills
	 * _ipv6Mode. Port mode takes the SPID from the port and names it SPA when the ID is 1,
	 * otherwise SPB. If the port lookup throws, the method returns with the name "" and the ID
	 * OUT_OF_RANGE.
	 */
	private void _initSPInformation()
	{	
        _spName = "";
        _spID = OUT_OF_RANGE;
    	if (_genericPing)
    	{
			if (_spDeviceObj != null)
			{					
				try
				{
					spDeviceWrapperObj = JEV_SPDeviceFactory.Create(_spDeviceObj, true, null);
					String[] attrList = new String[]{"Name", "DeviceSuffix"};
					spDeviceWrapperObj.refreshProperties(attrList);
					_spName = spDeviceWrapperObj.Name();
					// DeviceSuffix is used as the one-based SP ID, so 1 is SPA.
					_spID = (int) spDeviceWrapperObj.DeviceSuffix();
					// Needs _isIPv6Supported and _subsystemObj, which _initObjects sets before
					// calling this method.
					_mgmtPortIPs = getMgmtPortIPs(spDeviceWrapperObj);

				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Failed reading SP properties: " + e.toString(), "PingPanel::_initSPInformation()");
				}
			}
        }
        else if (_portObj != null)
        {
			try
			{
				_spID = (int)(JEV_SPPortFactory.Create(_portObj, true, null).SPID());
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Failed to get SP ID: " + e.toString(), "PingPanel::_initSPInformation()");
				return;
			}

            // Initialize the SP Name
            if (_spID == 1)
            {
                _spName = _rscMgr.getString("ISCSI_STR_SPA");
            }
            else
            {
                _spName = _rscMgr.getString("ISCSI_STR_SPB");
            }
        }
	}

	/**
	 * Resets the port ID, then reads PortID from the port wrapper; a failure is logged and the ID
	 * stays OUT_OF_RANGE.
	 */
	private void _initPortProperties()
	{
		_portID = OUT_OF_RANGE;

        if (_portObj != null)
        {
            try
            {
                _portID = (int) JEV_SPPortFactory.Create
                                (_portObj, true, null).PortID();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Failed to get port ID: " + e.toString(), "PingPanel::_initPortProperties()");
                return;
            }
        }
	}

    /**
     * Resolves the subsystem, features and SP details for the selection. In generic mode
     * _initSPInformation runs before _getSpNetAdmin, which matches on the _spID it sets. The
     * source list comes from the SP's virtual-port addresses, the port's iSCSI front-end addresses
     * or the old connection interfaces, depending on mode.
     */
    private void _initObjects()
    {
		_vportSupport = JNfxVersionManager.getInstance().doesCimomSupport
			(_selectedObj, 11);

        if (_genericPing)
        {
            _spDeviceObj = _selectedObj;
            _initSubsystemObj();
            _isIPv6Supported = NetUtil.getIsIPv6Supported(_subsystemObj);
            // DNS names are accepted as targets only in generic mode and only when the version
            // check passes.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_subsystemObj, "7.32.0"))
			{
				_isDNSSupported = true;
			}
			_initConnectionFeature();
            _initSPInformation();

            if (_vportSupport)
            {
                // New arch support
                _getNetworkFeature();
                _getDiagnostic();
                _getSpNetAdmin();
                _networkInterfaces = _getSpVirtualPortIPAddresses();
            }
            else
            {
                // Old arch support
                _networkInterfaces = _getNetworkInterfaces();          
            }
        }
        else
        {
            _portObj = _selectedObj;
            _initSubsystemObj();
            _isIPv6Supported = NetUtil.getIsIPv6Supported(_subsystemObj);
            _initConnectionFeature();

            if (_vportSupport)
            {
                // New arch support
                _getNetworkFeature();
                _getDiagnostic();
                _getSpNetAdmin();

                // On new arch, the source choices are the addresses of this port's first iSCSI
                // front-end network port.
                JEV_SPPort wports = JEV_SPPortFactory.Create(_portObj, true, null);
                _networkInterfaces = _getSPPortVirtualPortIPAddresses(wports);
            }
            else
            {
                _initPortalObj();
                _initNetworkPortal();
            }

            _initPortProperties();            
            _initSPInformation();
        }

		// Controls whether result rows carry an error code that can be looked up as a localized
		// message.
		_isI18NErrorCodeSupported = JNfxVersionManager.getInstance().doesCimomSupport(
				_subsystemObj, 5);
    }

	private void _initSubsystemObj()
	{        
		_subsystemObj = null;
        _subsystemObj = SubsystemInfo.getSubsystemObj(_selectedObj);
        if (_subsystemObj == null)
        {
			JNfxLog.ERROR("Failed to get the subsystem object", "PingPanel::_initSubsystemObj()");
        }
	}

	private void _initConnectionFeature()
	{        
        _connectionFeature = null;
        _connectionFeature = SubsystemInfo.getConnectionFeature(_subsystemObj);
        if (_connectionFeature == null)
        {
            JNfxLog.ERROR("Failed to get the ConnectionFeature object", "PingPanel::_initConnectionFeature()");
        }
	}
	
	/**
	 * Takes the first portal of the port and keeps it for polling results; if the port has none, a
	 * log entry is written and the field stays null.
	 */
	private void _initPortalObj()
	{        
		_portalObj = null;
		JNaviConnection_NetworkPortal[] naviPortalObjs = null;
        
        if (_portObj == null)
        {
            return;
        }
        
        JEV_SPPort wport = JEV_SPPortFactory.Create(_portObj, true, null);
		naviPortalObjs = wport.NaviConnection_PortalHasPort(null);

		if (naviPortalObjs != null && naviPortalObjs.length > 0)
		{
			_portalObj = naviPortalObjs[0];
		}
		else
		{  
			JNfxLog.ERROR("Failed to initialized portal object", "PingPanel::_initPortalObj()");
		}
	}

    /**
     * Makes the same portal query through a directly built wrapper; the first portal found becomes
     * the object that starts and terminates portal-mode commands and whose address is checked
     * against the target.
     */
    private void _initNetworkPortal()
    {        
        _networkPortal = null;
        
        if (_portObj != null)
        {
			JNaviConnection_NetworkPortal[] nps = null;
            JEV_SPPort wport = new JEV_SPPort(_portObj);
            nps = wport.NaviConnection_PortalHasPort(null);

            if (nps != null && nps.length > 0)
		    {
			    _networkPortal = nps[0];
			    if (_networkPortal != null)
			    {
				    return;
			    }
            }

			JNfxLog.ERROR("Failed to initialized network portal object", "PingPanel::_getNetworkPortal()");
		}
    }

	private void _populateSrcAddComboBox()
	{
		String sourceIPAddress = "";
        InetAddress ip = null;

		if (_sourceAddrComboBox != null)
		{
			// Add default "" 
			_sourceAddrComboBox.addItem(new ComboObj(""));

			if (_networkInterfaces != null && _networkInterfaces.size() > 0)
			{
                for (int i=0; i <  _networkInterfaces.size(); i++)
				{
					sourceIPAddress = (String)_networkInterfaces.get(i);
                    ip = null;

					// There may be cases where virtual port has loopback
					// or any local network address
					try
					{
						ip = InetAddress.getByName(sourceIPAddress);
					}
					catch(Exception e)
					{
						JNfxLog.ERROR("Exception getting InetAddress: " + e, "PingPanel::_populateSrcAddComboBox()");
					}

                    if ( ip != null && !ip.isLoopbackAddress() && !ip.isAnyLocalAddress() )
                    {
						_sourceAddrComboBox.addItem(new ComboObj(sourceIPAddress));
					}
				}
			}
			else
			{
                JNfxLog.ERROR("Failed to initialized networkInterfaces array", "PingPanel::_populateSrcAddComboBox()");
			}
		}
	}



    /**
     * Old-arch source list: interface addresses whose zero-based spid equals _spID minus 1, so SPA
     * (ID 1) keeps the interfaces with spid 0. Returns null when the feature is missing or a read
     * throws, and an empty list when nothing matches.
     */
    private ArrayList _getNetworkInterfaces()
    {        
		JNaviConnection_NetworkInterface[] naviInterfaces = null;
        ArrayList ipList = new ArrayList();
        
        if (_connectionFeature == null)
        {
            _lastMsg = _rscMgr.getString("PING_STR_CONNECTION_FEATURE_UNINITIALIZED");
			return null;
        }       
            
        naviInterfaces = _connectionFeature.NaviConnection_FeatureHasNetworkInterface(null);
    
		if (naviInterfaces != null && naviInterfaces.length > 0)
		{
            for (int i=0, spID = _spID - 1;  i<naviInterfaces.length; i++) 
            {
                try 
                {
                    if( naviInterfaces[i].spid() == spID) 
                    {
                        ipList.add(naviInterfaces[i].intfAddress()); 
                    } 
                }
                catch(Exception e) 
                {
                    JNfxLog.ERROR("Failed to get network interfaces: " + e.toString(), 
                                   "PingPanel::_getNetworkInterfaces()");
                    return null;
					}
				}
			}
  
        return ipList;
    }

    /**
     * Wraps the network feature of the subsystem; if there is none, _wNetworkFeature stays null
     * and the diagnostic and SP admin lookups return at once.
     */
    private void _getNetworkFeature()
    {
        INaviObject        wFeature = null;
        wFeature = null;

        wFeature = NetUtil.getNaviNetworkFeature(_subsystemObj);

        if (wFeature == null)
        {
            JNfxLog.ERROR("Could not get NaviNetwork_Feature",
                "PingPanel._getNetworkFeature()");
                return;
        }

        _wNetworkFeature = JNaviNetwork_FeatureFactory.Create(wFeature);
    }

    /**
     * Picks the first SP admin entry whose SPID equals _spID; an entry whose SPID read throws is
     * logged and skipped, and no match leaves _wSpNetAdmin null.
     */
    private void _getSpNetAdmin()
    {
        JNaviNetwork_SPNetAdmin[] wSpNetAdminList = null;

        if (_wNetworkFeature == null)
        {
            return;
        }

        wSpNetAdminList = _wNetworkFeature.NaviNetwork_FeatureHas_SPNetAdmin(null);
                                                                       
        if (wSpNetAdminList == null)
        {                              
            JNfxLog.ERROR("Could not get wSpNetAdminList",
                "PingPanel._getSpNetAdmin()");
            return;
        }

        // For all SPs in the array and see if SP ID matches the SPID for 
        // the port we are looking at.
        if (wSpNetAdminList != null)
        {
            for (int i=0; i<wSpNetAdminList.length; i++)
            {
                JNaviNetwork_SPNetAdmin wSp = wSpNetAdminList [i];
                if (wSp != null)
                {
                    try
                    {
                        if (_spID == wSp.SPID())
                        {
                            _wSpNetAdmin = wSp;
                            break;
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Could not find wSpNetAdmin: " + e,
                            "PingPanel._getSpNetAdmin()");
                    }
                }
            }
        }

        if (_wSpNetAdmin == null)
        {
            JNfxLog.ERROR("Could not find wSpNetAdmin",
                "PingPanel._getSpNetAdmin()");
            return;
        }
    }

    /**
     * Uses the first diagnostic object; none found leaves _wDiagnostic null, which later fails
     * start and stop with a localized message.
     */
    private void _getDiagnostic()
    {
        JNaviNetwork_Diagnostic[] wDignosticList = null;

        if (_wNetworkFeature == null)
        {
            return;
        }

        wDignosticList = _wNetworkFeature.NaviNetwork_FeatureHas_Diagnostic(null);
        if (wDignosticList == null || wDignosticList.length == 0)
        {
            JNfxLog.ERROR("Could not get JNaviNetwork_Diagnostic",
                "PingPanel._getDiagnostic()");
            return;
        }

        _wDiagnostic = wDignosticList[0];
    }

	/**
	 * Collects the addresses of every network port under the SP's admin object. If _wSpNetAdmin is
	 * null the call throws, the exception is logged, and an empty list is returned.
	 */
	private ArrayList _getSpVirtualPortIPAddresses()
    {
        ArrayList ips = new ArrayList();
        java.lang.String[] attributes;
        JClar_NetworkPort[] wNetworkPortList = null;

        try
        {
            attributes = new java.lang.String[] {"NetworkAddresses"};
            wNetworkPortList = 
                _wSpNetAdmin.NaviNetwork_SPNetAdminHas_NetworkPort(attributes);
            
            // For all network ports in the list get the IP addresses.
            if (wNetworkPortList != null)
            {                
                for (int i=0; i<wNetworkPortList.length; i++)
                {
                    JClar_NetworkPort wNetworkPort = 
                                  wNetworkPortList [i];

                    if (wNetworkPort != null)
                    {
                        ips.addAll(_getNetworkPortVirtualPortIPAddresses(wNetworkPort));
                    }
                }               
            }
        }
        catch (Exception e)
        {
            // We may not find a port-- this should never happen... log an
            // error and continue.
            JNfxLog.ERROR("Could not find network addresses: " + e,
                "PingPanel._getSpVirtualPortIPAddresses()");
        }
        
        return ips;
    }

    /**
     * Only the first iSCSI front-end network port of the given port contributes addresses; none
     * found gives an empty list.
     */
    private ArrayList _getSPPortVirtualPortIPAddresses(JEV_SPPort wPort)
    {
        ArrayList ips = new ArrayList();
        JClar_NetworkPort[] wiSCSIFEPort = null;

        try
        {
            // Get the iSCSI FE network port of this port

            java.lang.String[] attributes = {"NetworkAddresses"};
            wiSCSIFEPort = wPort.Clar_NetworkPortHas_iSCSIFEPort(attributes);

            if (wiSCSIFEPort != null && wiSCSIFEPort.length > 0)
            {
                ips.addAll (_getNetworkPortVirtualPortIPAddresses(wiSCSIFEPort[0]));
            }
        }
        catch (Exception e)
        {
            // We may not find a port-- this should never happen... log an
            // error and continue.
            JNfxLog.ERROR("Could not get network addresses: " + e,
                "PingPanel._getSPPortVirtualPortIPAddresses()");
        }
        
        return ips;
    }
 
    /**
     * Copies the port's NetworkAddresses into a new list; a null array or a failed read gives an
     * empty list.
     */
    private ArrayList<String> _getNetworkPortVirtualPortIPAddresses(JClar_NetworkPort port)
    {
        ArrayList<String> ips = new ArrayList<String>();
        String[] IPs = null;

        try                  
        {
			if ((IPs = port.NetworkAddresses()) != null)
            {
                for (int j=0; j<IPs.length; j++)
                {
					ips.add(IPs[j]);
                }
            }
        }
        catch (Exception e) 
        {
            // We may not find a port-- this should never happen... log an
            // error and continue.
            JNfxLog.ERROR("Could not get network addresses: " + e,
				"PingPanel._getNetworkPortVirtualPortIPAddresses()");
        }

		return ips;
    }

	/**
	* Reads the management port IP addresses of the given SP and records
	* its IPv6 mode.
	* @return An Array of management port IP addresses.
	*/
	public String[] getMgmtPortIPs(JEV_SPDevice wSp)
	{
		String[] ips = null;

		String[] spAttributes = null;
        String[] ipv6Attributes = null;
        String[] attributesList = null;
		// The subsystem feature with this ID is the one wrapped as the network admin feature
		// below.
		long featureIID = 5;
        
        // IPv6-capable subsystems also need the IPv6 mode and the link-local and global addresses,
        // so that all of the SP's management addresses are known.
        if (_isIPv6Supported)
        {
            ipv6Attributes = new String[] {"NetAdminIP",
                                           "NetAdminIPv6Mode",
                                           "NetAdminIPv6LinkLocalIP",
                                           "NetAdminIPv6GlobalUnicastIP"};
            attributesList = ipv6Attributes;
        }
        else
        {
            spAttributes = new String[] {"NetAdminIP"};
            attributesList = spAttributes;
        }
		
        JEV_Subsystem wSubsystem = JEV_SubsystemFactory.Create(_subsystemObj);
		JEV_Feature pFeature = null;

		try
		{
			pFeature = wSubsystem.GetFeatureByID(featureIID);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Unable to get feature from ID : " +
					     e.toString(),
					     "PingPanel.getMgmtPortIP()");
			return null;
		}

		if (pFeature != null && wSp!=null)
		{
			JEV_NetworkAdminFeature netAdminFeature = 
				JEV_NetworkAdminFeatureFactory.Create(pFeature.getNaviObject());

			long spSuffix = 0;
			try
			{
				spSuffix = wSp.DeviceSuffix();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Unable to get DeviceSuffix : " +
						     e.toString(),
						     "PingPanel.getMgmtPortIP()");
				return null;
			}

			JEV_SPNetAdmin[] spAdminObjArray = null;
            // SPA	
			if( spSuffix == 1) 
			{
			    spAdminObjArray = netAdminFeature.EV_HasSPANetworkAdmin(attributesList);
			}	
            // SPB
            else 
            {
			    spAdminObjArray = netAdminFeature.EV_HasSPBNetworkAdmin(attributesList);
            }  

			if( spAdminObjArray != null && spAdminObjArray.length > 0)
			{
				try
				{
					// Only the first admin object is read; a failure here is logged and leaves the
					// result null.
					_ipv6Mode = NetUtil.getIPv6Mode(spAdminObjArray[0].getNaviObject(), _isIPv6Supported);
				    ips = NetUtil.getSPIPAddresses(spAdminObjArray[0].getNaviObject(), _isIPv6Supported);
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Unable to get NetAdminIP : " +
							     e.toString(),
							     "PingPanel.getMgmtPortIP()");
				}
			}
		}

		return ips;
	}

	/**
	 * Disables the inputs, starts the animation, and issues the command in a worker. On success
	 * the button becomes Stop, the header is written and polling starts; on failure the OK button,
	 * controls and animation are restored and the error is shown.
	 */
	private void _startPing()
	{	
		_setAllControls(false);
		_iconAnimator.start();

		FxCoreSwingWorker sw = new FxCoreSwingWorker() {
		// Written by doInBackground and read by done, which decides whether to begin polling or to
		// report the failure.
		boolean success = false;
			public Object doInBackground() {
				success = _doPingCommand();
                return null;
			}
			public void done() {
				if(success){
				    String stopButtonText = _rscMgr.getString("PING_STOP_BUTTON_TEXT");
				    _startButton.setText(stopButtonText);
		            String headerStr;
		            // The MTU header has different columns, so it follows the mtu value captured
		            // for this run.
		            if (_pingArgs.mtu)
		            {
			            headerStr = _rscMgr.getString("PING_STR_RESULTS_MTU_HEADER");
		            }
		            else
		            {
			            headerStr = _rscMgr.getString("PING_STR_RESULTS_HEADER");
		            }		            
		            _pingTextArea.setText(headerStr + "\n");
		            _waitForPingResults();				
			       
				}else{
							_pingDialog.enableOKButton(true);
							_setAllControls(true);
							_iconAnimator.stop();
							_displayLastMsg();
						}		
			}
		};

		sw.execute();
	}

	/**
	 * Reads the options, then starts the command on the first available backend: diagnostic when
	 * vport is supported, else the connection feature in generic mode, else the network portal.
	 * Returns true only when the returned error object reports success; otherwise _lastMsg holds
	 * its why(), a fixed unexpected-error string or the exception text.
	 */
	private boolean _doPingCommand()
	{
		boolean status = false;

		_readPingData();
		try
		{
            // Cleared first so that, if the start fails, no ID from an earlier run is polled or
            // terminated.
            _commandID[0] = null;

            if (_vportSupport)
            {
                // New arch support
                if (_wDiagnostic == null)
                {
                    _lastMsg = _rscMgr.getString("PING_STR_DIAGNOSTIC_UNINITIALIZED");
                    return false;
                }

				// The diagnostic API takes a type code instead of a traceroute flag: 1 for ping, 2
				// for traceroute and 3 for traceroute with MTU.
				int pingType = 0;

				if (_traceroute)
				{
					if (_pingArgs.mtu)
					{
						pingType = 3;
					}
					else
					{
						pingType = 2;
					}
				}
				else
				{
					pingType = 1;
				}

                _naviError = _wDiagnostic.Start((int)_pingArgs.spID,             // Virtual Port SP ID 
                                                _pingArgs.srcAddr,          // Source address
                                                _pingArgs.targetAddr,       // Target address
                                                pingType,                   // Ping type
                                                _pingArgs.pktSize,          // Packet size
                                                _pingArgs.count,            // Count
                                                _pingArgs.timeout * 1000,   // Command timeout in milliseconds
                                                _pingArgs.delay,            // Delay in seconds
												TTL,                        // Time to live
                                                _pingArgs.runCont,          // Run continuously flag
                                                false,                      // Clear previous results flag
                                                _commandID);                // Command ID
            }
            else if (_genericPing)
            {
                if (_connectionFeature == null)
                {
                    // Generic Ping: SP based
                    _lastMsg = _rscMgr.getString("PING_STR_CONNECTION_FEATURE_UNINITIALIZED");
                    return false;
                }
                
                _naviError = _connectionFeature.pingNetworkNode(_pingArgs.spID,         // Port SP ID 
                                                              _pingArgs.srcAddr,   // Source address
                                                              _pingArgs.targetAddr,// Target address
                                                              _traceroute,         // Indicates ping or traceroute
                                                              _pingArgs.pktSize,   // Packet size
                                                              _pingArgs.count,     // Count
                                                              _pingArgs.timeout * 1000, // Command timeout in milliseconds
                                                              _pingArgs.delay,     // Delay in seconds
															  TTL,                 // Time to live
                                                              _pingArgs.runCont,   // Run continuously flag
                                                              _pingArgs.mtu,       // MTU flag
                                                              false,               // Clear previous results flag
                                                              _commandID);         // Command ID
            }
            else
            {
                // Ping based on network portal
                if (_networkPortal == null)
                {
                    _lastMsg = _rscMgr.getString("PING_STR_NETWORK_PORTAL_UNINITIALIZED");
                    return false;
                }

    			// The portal pings from its own address, so neither source nor SP ID is passed.
    			_naviError = _networkPortal.pingNetworkNode(_pingArgs.targetAddr,  // Target address
                                                         _traceroute,  // Indicates ping or traceroute
                                                         _pingArgs.pktSize,    // Packet size
                                                         _pingArgs.count,      // Count
                                                         _pingArgs.timeout * 1000,  // Command timeout in milliseconds
                                                         _pingArgs.delay,      // Delay in seconds
														 TTL,                  // Time to live
                                                         _pingArgs.runCont,    // Run continuously flag
                                                         _pingArgs.mtu,        // MTU flag
                                                         false,                // Clear previous results flag
                                                         _commandID);          // Command ID			

            }

            if (_naviError != null)
            {
                if ( _naviError.success()  )
                {                
                    status = true;
                }
                else
                {
                    _lastMsg = _naviError.why();
                }
            }
            else
            {
                _lastMsg = _rscMgr.getString("PING_STR_UNEXPECTED_ERROR");
            }
        }
        catch (Exception e)
		{
            _lastMsg = e.toString();
        }

        if (!status)
        {
            JNfxLog.ERROR("Ping network noded failed: " + _lastMsg, "PingPanel::_doPingCommand()");
        }

		return status;
	}

	/**
	 * Polls in a worker until the backend stops reporting progress. The first fetch is immediate,
	 * and each later one waits _pingArgs.delay seconds, checking _threadInterrupted after every
	 * one-second sleep; with delay 2, fetches come at about 0, 2 and 4 seconds. Rows are handed to
	 * the event thread, and done() restores the UI.
	 */
	private void _waitForPingResults()
	{
		_waitThread = new FxCoreSwingWorker() {
			public Object doInBackground() {
				// A zero first wait means the first fetch follows the start at once.
				final int INITIAL_DELAY = 0;
				int waitTime = INITIAL_DELAY;
				boolean stillInProgress = true;
				java.lang.Object[] tmpresults;

				while (stillInProgress)
				{
					synchronized(_threadLock)
					{
						// Should not reach here unless already interrupted
						if (_threadInterrupted)
						{
							return null;
						}
					}
					
					// Wait patiently
					for (int k=0; k<waitTime; k++)
					{
						try
						{
							Thread.sleep(1000);
						}
						catch (Exception e)
						{
							// Should not reach here unless the thread is killed
							return null;
						}

						synchronized(_threadLock)
						{
							// Should not reach here unless the other thread already interrupted
							if (_threadInterrupted)
							{
								return null;
							}
						}
					}

					// Use the interval specified in the args
					waitTime = _pingArgs.delay;

					// The command ID drives this call, so an ID cleared by a successful terminate
					// makes it return null and ends the loop.
					PingResults results = _doGetPingResults();
					
					// Should never happen unless program error
					if (results == null)
					{
						// Null means no command ID, no backend object, or a failed fetch, and
						// polling stops without showing a message.
						return null;
					}
						
					// The rows of this last poll are still appended before the loop exits.
					if (!results.inProgress)
					{
						stillInProgress = false;
					}

					// The array is chosen by mode, because _doGetPingResults fills only the array
					// for the current backend.
					if( _vportSupport ) tmpresults = results.diagData;
					else 				tmpresults = results.data;
					
					// A final copy is needed for the anonymous Runnable; appending on the event
					// thread keeps Swing calls off the worker.
					final java.lang.Object[] resultObjs = tmpresults;
					/*
					 * Queue the result updates on to the EDT so that no deadlocks occur
					 * and program does not hang.
					 */
					if( resultObjs != null && resultObjs.length > 0)					
					{
						SwingUtilities.invokeLater(new Runnable() {
							public void run()
							{
								_appendResults(resultObjs);
							}
						});
					}
				}
				return null;
			}
			// Runs when polling ends normally or through stop: it re-enables the controls, the OK
			// button and the start button, and resets the button text.
			public void done() {
				_setAllControls(true);
	            _pingDialog.enableOKButton(true);
	            _startButton.setEnabled(true);
	
	            _iconAnimator.stop();
	            _startButton.setText(_rscMgr.getString("PING_START_BUTTON_TEXT"));
	
	            // After a stop, the stop worker still waits on _waitThread and clears it itself,
	            // so it must not be cleared here.
	            if (!_stopButtonPressed)
	            {
	                // This object is not used anymore so, it will be null
	                _waitThread = null;
	            }
			}
		};
		_waitThread.execute();

	}

	/**
	 * Fetches the current rows for _commandID from the backend used to start it, except that
	 * portal mode polls _portalObj. The backend fills the Vector and the progress flag; the rows
	 * are copied into the typed array for the mode.
	 */
	private PingResults _doGetPingResults()
	{
		// A one-element array serves as the out parameter for the in-progress flag.
		boolean stillInProgress[] = { false };
        Vector results = new Vector();

        if (_vportSupport)
        {
            if ((_wDiagnostic == null) || (_commandID[0] == null))
            {
                return null;
            }

            try
            {
                _wDiagnostic.GetResults(_commandID[0], 
                                  stillInProgress, 
                                  results);
            }
            catch (Exception e)
            {
                _lastMsg = e.toString();
                JNfxLog.ERROR("Failed to get ping results: " + _lastMsg,
                              "PingPanel::_doGetPingResults()");
                return null;
            }
        }
        else if (_genericPing)
        {
            if ((_connectionFeature == null) || (_commandID[0] == null))
            {
                return null;
            }

            try
            {
                _connectionFeature.getCommandResults(_commandID[0], 
                                                   stillInProgress, 
                                                   results);
            }
            catch (Exception e)
            {
                _lastMsg = e.toString();
                JNfxLog.ERROR("Failed to get ping results: " + _lastMsg,
                              "PingPanel::_doGetPingResults()");
                return null;
            }
        }
        else
        {
            if ((_portalObj == null) || (_commandID[0] == null))
            {
                return null;
            }

            try
            {
                _portalObj.getCommandResults(_commandID[0], 
                                           stillInProgress, 
                                           results);
            }
            catch (Exception e)
            {
                _lastMsg = e.toString();
                JNfxLog.ERROR("Failed to get ping results: " + _lastMsg,
                              "PingPanel::_doGetPingResults()");
                return null;
            }
        }

		PingResults result = new PingResults();
        result.inProgress = stillInProgress[0]; 
        // With no rows, both arrays keep their default single null element.
        if (results.size() > 0)
        {
            if (_vportSupport)
            {
                result.diagData = new JNaviNetwork_DiagnosticResult[results.size()];
                for (int i=0; i<results.size(); i++)
                {                    
                    result.diagData[i] = (JNaviNetwork_DiagnosticResult)results.get(i);
                }
            }
            else
            {
                result.data = new JNaviConnection_PingResult[results.size()];
                for (int i=0; i<results.size(); i++)
                {                    
                    result.data[i] = (JNaviConnection_PingResult)results.get(i);
                }
            }
        }
                
        return result;
	}

	/**
	 * Formats each row into one text line. The result number is centered in 5 columns; a success
	 * adds the address in 43, size in 9, time in 10 and TTL in 6; an error adds its text instead.
	 * Null entries are skipped, and an unknown type or exception on one row is logged while the
	 * rest are still shown.
	 */
	private void _appendResults(java.lang.Object[] resultObjs)
	{
		if (resultObjs == null)
		{
			return;
		}

		for (int i=0; i<resultObjs.length; i++)
		{
            String outputStr = "";
			long  resultNum = -1;
			String ipAddress = "";
            long packetSize= -1;
			long time = -1;
			long ttl = -1;
			long errorCode = -1;

		    String errorStr = "";
			try
            {
				if( resultObjs[i] != null )
	            {
					if( resultObjs[i] instanceof JNaviConnection_PingResult)
					{
						JNaviConnection_PingResult tmp = (JNaviConnection_PingResult)resultObjs[i];
						resultNum 	= tmp.resultNumber();
						ipAddress 	= tmp.IPAddress();
						packetSize 	= tmp.packetSize();
						time 		= tmp.time();
						ttl 		= tmp.ttl();
						errorStr 	= tmp.error();
                        // The error code is read only when supported; otherwise it stays -1 and is
                        // never consulted.
                        if (_isI18NErrorCodeSupported)
                        {
                            errorCode = tmp.errorCode();
                        }
					}
					else if( resultObjs[i] instanceof JNaviNetwork_DiagnosticResult)
					{
						JNaviNetwork_DiagnosticResult tmp = (JNaviNetwork_DiagnosticResult)resultObjs[i];
						resultNum 	= tmp.ResultNumber();
						ipAddress 	= tmp.Target();
						packetSize 	= tmp.PacketSize();
						time 		= tmp.Time();
						ttl 		= tmp.TTL();
						errorStr 	= tmp.Error();
                        if (_isI18NErrorCodeSupported)
						{
                            errorCode 	= tmp.ErrorCode();
						}
					}
					else
					{
						JNfxLog.ERROR("Unexpected ping result", "PingPanel::_appendResults()");
						continue;
					}
	
					// Casting to int truncates any value outside the int range.
					outputStr += _pad((int)resultNum,5);
		            
					// Error string can only be one thing:
					//     1) A generic message (typically an error message from the system)
					//     2) An Err ID, which has a corresponding error message.

					if (errorStr == null || errorStr.equals(""))
					{
						// No errors: show ipAddress, packetSize, time, ttl
						outputStr +=
							_pad(ipAddress, 43) +
							_pad((int) packetSize, 9) +
							_pad((int) time,      10) +
							_pad((int) ttl,       6);
					}
					else
					{
						if (_isI18NErrorCodeSupported)
						{
						    // A code of 0 means the backend supplied only text, which is shown as
						    // is.
						    if( errorCode == 0)
						    {
						    	// no error code: show by errorStr and prepend resultNum
						    	outputStr += errorStr;
						    }
						    else
						    {
							    // Look up the message for the error code
								ComponentHelper helper = new ComponentHelper();
								String errorMessage = helper.lookUpI18NMessage(errorCode);
	
							    // A missing or empty lookup falls back to the backend's own error
							    // text.
							    if (errorMessage == null || errorMessage.equals(""))
							    {
									// No message for this code: show the generic error message.
								    errorMessage = errorStr;
							    }
							    
						        // The MTU error format depends on the box's state at display time,
						        // not on _pingArgs.mtu.
						        if (_mtuCheckBox.isSelected())
								{
									String pSize = Long.toString(packetSize);
									String resultString = _rscMgr.getString("PING_STR_MTU_ERROR_FORMAT");
									String translateString = _rscMgr.getString("PING_STR_MTU_TAG");

									// Pattern arguments are {0} the message, {1} the packet size
									// and {2} the translated MTU tag.
									MessageFormat form = new MessageFormat(resultString);
									Object[] args = {errorMessage, pSize, translateString};

								    outputStr += form.format(args);
								}
								else
								{
									outputStr += errorMessage;
								}
							}
						}
						else
						{
							if (_mtuCheckBox.isSelected())
							{
								String pSize = Long.toString(packetSize);
								String resultString = _rscMgr.getString("PING_STR_MTU_ERROR_FORMAT");
								String translateString = _rscMgr.getString("PING_STR_MTU_TAG");

								MessageFormat form = new MessageFormat(resultString);
								Object[] args = {errorStr, pSize, translateString};

								outputStr += form.format(args);
							}
							else
							{
								outputStr += errorStr;
							}
						}
					}
				_pingTextArea.append(outputStr + "\n");
				}
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Got an exception : " + e.toString(),
							  "PingPanel::_appendResults()");
                continue;
			}
        }
	}
	
	
	
	
	/**
	 * Formats the number in decimal, then centers it as a string.
	 */
	private String _pad(int value, int width)
	{
		String str = Integer.toString(value);
		return _pad(str,width);
	}

	/**
	 * Centers the text in width columns and puts the odd extra space on the right: "7" in 5 gives
	 * "  7  ", and "12" in 5 gives " 12  ". Text longer than the width makes both counts zero or
	 * negative, so it is returned unpadded.
	 */
	private String _pad(String str, int width)
	{
		String space = "";
		String result = "";

		int totalSpaces = width - str.length();
		int spaceBeforeEachSide = totalSpaces / 2;
		int remainder = totalSpaces % 2;

		for (int k=spaceBeforeEachSide; k>0; k--)
		{
			space += " ";
		}
		result = space + str;

		space = "";
		for (int k = spaceBeforeEachSide + remainder; k>0; k--)
		{
			space += " ";

		}
		result += space;

		return result;
	}

	/**
	 * Disables the button, then either just resets the flag when no polling worker exists, or
	 * terminates the command in a worker. After a successful terminate it sets the flag so polling
	 * quits, waits for that worker, and resets the flag; a failed terminate shows the error, and
	 * polling continues until the backend finishes, when the button is re-enabled.
	 */
	private void _stopPing()
	{
		_startButton.setEnabled(false);

		if (_waitThread == null)
		{
			synchronized(_threadLock)
            {
                _threadInterrupted = false;
            }			
		}
        else
        {
		
			_stopThread = new FxCoreSwingWorker() {
			boolean success = false;
			public Object doInBackground() {					
					success = _doTerminatePingCommand();

		            if (success)
		            {
		                // Wait for results thread quit
		                synchronized(_threadLock)
		                {
		                    // The flag being set already means another stop is in progress, so
		                    // this one returns.
		                    if (_threadInterrupted)
		                    {
		                        return null; // Should not reach here since _waitThread should not get killed.
		                    }
		                    
		                    _threadInterrupted = true;
		                }

		                if (_waitThread != null)
		                {
							// The polling loop checks the flag after each one-second sleep and
							// before each fetch, so it returns within about a second plus any
							// fetch already under way.
							_waitThread.getObject();												
							_waitThread = null;
		                }

		                synchronized(_threadLock)
		                {
		                    _threadInterrupted = false;
		                }			
		            }
		            return null;
				}
				public void done() {
					if (!success) {
						_displayLastMsg();
					}
				}
			};
			_stopThread.execute();
		}
	}

	/**
	 * Sends terminate for _commandID to the same backend that started it. Success clears the ID,
	 * which also makes any further poll return null; failures leave a message in _lastMsg and are
	 * logged.
	 */
	private boolean _doTerminatePingCommand()
	{
		boolean status = false;

        if (_vportSupport)
        {
            // New arch support
            if (_wDiagnostic == null)
            {
                _lastMsg = _rscMgr.getString("PING_STR_DIAGNOSTIC_UNINITIALIZED");
                return false;
            }

            try
            {
                _naviError = _wDiagnostic.Terminate( _commandID[0] );
                if (_naviError != null)
                {
                    if ( _naviError.success()  )
                    {                
						_commandID[0] = null;
                        status = true;
                    }
                    else
                    {
                        _lastMsg = _naviError.why();                    
                    }
                }
            }
            catch (Exception e)
			{
                _lastMsg = e.toString();
            }
        }
        else if (_genericPing)
        {        
            if (_connectionFeature == null)
            {
                // Generic Ping: SP based
                _lastMsg = _rscMgr.getString("PING_STR_CONNECTION_FEATURE_UNINITIALIZED");
                return false;
            }
            
            try
            {
                _naviError = _connectionFeature.terminateCommand(_commandID[0]);
                if (_naviError != null)
                {
                    if ( _naviError.success()  )
                    {
                        _commandID[0] = null;
                        status = true;
                    }
                    else
                    {
                        _lastMsg = _naviError.why();
                    }
                }
            }
            catch (Exception e)
            {
                _lastMsg = e.toString();
            }
        }
        else
        {
            // Ping based on network portal
            if (_networkPortal == null)
            {
                _lastMsg = _rscMgr.getString("PING_STR_NETWORK_PORTAL_UNINITIALIZED");
                return false;
            }

            try
            {
                _naviError = _networkPortal.terminateCommand(_commandID[0]);
                if (_naviError != null)
                {
                    if ( _naviError.success()  )
                    {
                        _commandID[0] = null;
                        status = true;
                    }
                    else
                    {
                        _lastMsg = _naviError.why();                    
                    }
                }
            }
            catch (Exception e)
            {
                _lastMsg = e.toString();
            }
        }

        if (!status)
        {
            JNfxLog.ERROR("Terminate ping command failed: " + _lastMsg, "PingPanel::_doTerminatePingCommand()");
        }

		return status;
	}

    /**
     * For generic traceroute with MTU support, enables the mtu check box
     * only when the selected source address is an iSCSI portal address.
     */
    private void updateMTUControls()
    {
        // Applies only to generic traceroute with MTU support; in other modes the MTU box is left
        // alone.
        if ( _traceroute && _isIscsiMTUSupported && _genericPing )
        {
			if ((((ComboObj)_sourceAddrComboBox.getSelectedItem()).isIscsiPortal))
            {
                _mtuCheckBox.setEnabled(true);
            }
            else
            {
                // Unchecking fires the item listener when the box was checked; the explicit call
                // re-enables the packet size spinner even when it was already unchecked.
                _mtuCheckBox.setSelected(false);
                _mtuCheckBox.setEnabled(false);
                _pktSizeSpinnerSetEnabled(true);
            }
        }
    }

	// Validation methods
	boolean _areIpFieldsValid()
	{
        String  sourceIPAddress = "";
		String	targetIPAddress = "";

        if (_genericPing || _vportSupport)
        {
			ComboObj co = (ComboObj)_sourceAddrComboBox.getSelectedItem();
            if( co != null) sourceIPAddress = co.sourceIPAddress;
            else 			sourceIPAddress = "";
        }
        else try
        {
            // In portal mode the source is the portal's own address; if reading it throws, the
            // source stays "" and only the target is checked.
            sourceIPAddress = _networkPortal.IPAddress();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception getting _networkPortal.IPAddress: " + e, "PingPanel::_areIpFieldsValid()");
        }

		targetIPAddress = _targetAddrBox.getIpAddress();
        if (targetIPAddress == null || targetIPAddress.length() == 0) {
    		JNfxMessageBox.showErrorMessage(_rscMgr.getString("PING_STR_EMPTY_IP_ADDR_ERROR"), _rscMgr.getString("PING_STR_ERROR_TITLE"));
        	return false;
		}

        // Invalid target address
		if( !_targetAddrBox.isIpAddressLegal()) {
			String errorMsg;
			if (_isDNSSupported)
			{
				errorMsg = _rscMgr.getString("PING_STR_INVALID_TARGET_ERROR");
			}
			else
			{
				errorMsg = _rscMgr.getString("PING_STR_INVALID_TARGET_IP_ADDR_ERROR");
			}

			JNfxMessageBox.showErrorMessage( errorMsg, _rscMgr.getString("PING_STR_ERROR_TITLE"));
			return false;
		}

        // With no source, the backend chooses the interface, so there is no family to compare.
        if (sourceIPAddress.length() == 0)
	        return true;

		// Target is a DNS name and the source is IPv4 or IPv6
		// All DNS names will work on any valid port or network device
		if (_isDNSSupported && NetUtil.isIpAddressLegalName(targetIPAddress))
		{
			return true;
		}

		// IPv4 to IPv4
		if (NetUtil.isIpAddressLegalV4(targetIPAddress) && NetUtil.isIpAddressLegalV4(sourceIPAddress))
		{
			return true;
		}
		else if (NetUtil.isIpAddressLegalV6(targetIPAddress) && NetUtil.isIpAddressLegalV6(sourceIPAddress))
		{
			return true;
		}
		else
		{
			JNfxMessageBox.showErrorMessage( _rscMgr.getString("PING_STR_IP_VERSION_MISMATCH_ERROR"), _rscMgr.getString("PING_STR_ERROR_TITLE"));
			return false;
		}
	}
	
	/**
	 * Changes the label and field background along with the spinner, graying the field while
	 * disabled and restoring the colour captured at build time when enabled.
	 */
	private void _pktSizeSpinnerSetEnabled(boolean state)
	{
		if (state)
		{
			_pktSizeSpinner.setEnabled(true);
            _pktSizeLabel.setEnabled(true);
            _pktSizeSpinnerEditor.getTextField().setBackground(_pktSizeSpinnerBGColor);
		}
        else
		{
			_pktSizeSpinner.setEnabled(false);
            _pktSizeLabel.setEnabled(false);
            _pktSizeSpinnerEditor.getTextField().setBackground(Color.lightGray);
		}
    }
	
	// Listener classes
	private class SourceComboActionListener implements ActionListener
    {
    	/**
    	 * Picking a different source can change whether the MTU box is allowed.
    	 */
    	public void actionPerformed(ActionEvent e)
		{
			updateMTUControls();
        }
    }

	private class PingModifiedKeyAdapter extends KeyAdapter
	{
		/**
		 * After each key the start button follows the legality of the target, but only when a
		 * backend for the current mode exists; the MTU state is refreshed as well.
		 */
		public void keyReleased(KeyEvent e)
		{
			if (_startButton != null && 
				((_portalObj != null && _networkPortal != null) || (_genericPing && _connectionFeature != null) ||
				(_vportSupport && _wNetworkFeature != null)))
			{
				_startButton.setEnabled(_targetAddrBox.isIpAddressLegal());
            }

			updateMTUControls();						
		}
    }

	private class StartButtonActionListener implements ActionListener
    {
    	/**
    	 * Chooses start or stop by comparing the button text to the two resource strings. A start
    	 * must pass validation, then disables the dialog's OK button until polling ends.
    	 */
    	public void actionPerformed(ActionEvent e)
        {
			if (_startButton == null)
				return;

			String actionCommand = _startButton.getText();

            if (actionCommand.equals(_rscMgr.getString("PING_START_BUTTON_TEXT")))
			{
				if (!_areIpFieldsValid())
				{
					return;
				}

				_pingDialog.enableOKButton(false);
                _stopButtonPressed = false;
				_startPing();
            }
            else if (actionCommand.equals(_rscMgr.getString("PING_STOP_BUTTON_TEXT")))
			{
				_stopButtonPressed = true;
				_stopPing();
			}
        }
    }

     private class RunContChangeListener implements ChangeListener
    {
    	public void stateChanged(ChangeEvent e)
		{
			// This toggles count without checking whether the controls as a whole are enabled;
			// _setAllControls applies the same rule when it enables them.
			_countSpinner.setEnabled(!_runContCheckBox.isSelected());
		}
	}

    private class mtuItemListener implements ItemListener
    {
		/**
		 * A checked MTU box disables the packet size controls; unchecking re-enables them.
		 */
		public void itemStateChanged(ItemEvent e) 
		{
			if (_mtuCheckBox.isSelected())
			{
				_pktSizeSpinnerSetEnabled(false);
			}
			else
			{
				_pktSizeSpinnerSetEnabled(true);
			}
		}
	}
}
