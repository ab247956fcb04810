/*
 * Shows and edits an event monitor's configuration: the network timeout, the maximum log file size
 * and, for a centralized monitor, the set of monitored hosts. With the wizard constructor, the
 * values are passed in directly, and onOkTask only collects and checks them for the getters. With
 * the object constructor, onRequestData reads the values from the monitor's configuration,
 * onReceivedData loads them into the controls, and onOkTask sends commands to a copy of that
 * configuration and saves it. Outside the dialog the log size is held in bytes, but while editing
 * it is held as a count of KB or MB. The 100, 75 and 50 MB choices appear only when
 * showHundredMBLog accepts the subsystem or the agent revision. onInit must run before
 * onRequestData, because initializeData and the read-error path use the configuration panel and
 * the resource manager that jbInit creates.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.DefaultSpinModel;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.DefaultSpinRenderer;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.JSpinnerField;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class MonitorPropertiesDlg extends JNfxDialog 
{
    private IFxCoreLogger _logger = null;
    /**
     * Log size choices, largest first, in whichever unit the radio buttons pick; only the
     * constructors fill it.
     */
    private DefaultComboBoxModel _logSizeComboModel = new DefaultComboBoxModel();
    private int _nTimeOut = 0;
    /**
     * Holds bytes when first read from the caller or the configuration, then a count of KB or MB
     * after conversion for display, then bytes again once onOkTask runs, so the unit getLogSize
     * returns depends on when it is called.
     */
    private int _nLogSize = 0;
    /**
     * Hosts as given to the wizard constructor or as read from the configuration; for a
     * centralized monitor they are copied into _newMonitoredHosts.
     */
    private ArrayList<String> _monitoredHosts = new ArrayList<String>();
    /**
     * Built by updateConfigurationPanelchanges from the panel's changes; onOkTask turns these
     * lists into RemoveHost and AddHost commands.
     */
    private ArrayList<HostInfo> _removeHostList = null;
    private ArrayList<HostInfo> _addHostList = null;
    private MonitorConfigurationPanel _monitorConfigurationPanel = null;
    /**
     * Hosts offered for selection and hosts already selected, both handed to the configuration
     * panel by onReceivedData.
     */
    private ArrayList<HostInfo> _choicesList = new ArrayList<HostInfo>();
    private ArrayList<HostInfo> _selectedList = new ArrayList<HostInfo>();
    /**
     * Working list of monitored host names; it is kept only for monitor type 0 and is what
     * getMonitoredHosts returns.
     */
    private ArrayList<String> _newMonitoredHosts = new ArrayList<String>();
    /**
     * 1 means the size is in MB and 0 means it is in KB.
     */
    private int _nLogSizeType = 0;
    /**
     * 0 is a centralized monitor, which gets the host list; for any other value the host controls
     * are disabled.
     */
    private int _nMonitorType = 0;
    private JNfxResourceManager _rscMgr;
    /**
     * Set as soon as onOkTask runs, whether or not the values pass the size checks.
     */
    private boolean _bOK = false;
    private DefaultSpinModel _timeOutModel = null;
    /**
     * Appended to the title, and left out of the host choices when it equals a subsystem name.
     */
    private String _strMonitorHost = null;
    private INaviObject _naviObject;
	/**
	 * Set by showHundredMBLog when a subsystem is given; onOkTask reads it again to decide whether
	 * the 25 MB limit applies.
	 */
	private JEV_Subsystem sub_system = null;
	private int _numHosts = 0;
	/**
	 * When true, onOkTask stops after collecting the values and writes nothing to the monitor.
	 */
	private boolean _fromWizard = false;
    /**
     * Cleared by onOkTask when a size check fails, so that the caller keeps the dialog open.
     */
    public boolean _bClose = true;

    /**
     * Constructor used by the wizard.
     */
    public MonitorPropertiesDlg(int type, int timeout, int size, String[] monitoredHosts, String hostName) {
        super();
        _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        _nMonitorType = type;
        _emu = new EmUtil();
        // Retrieve subsystem and agent version for revision checking
        INaviObject subSystem = null;
        String hostId = null;
        String agentVersion = null;
        // The first monitored host serves both to look up a subsystem and as the host id for the
        // revision check; with no hosts, only the agent version can enable the larger sizes.
        if(monitoredHosts != null && monitoredHosts.length > 0) {
        	subSystem = _emu.getSubsystemByName(monitoredHosts[0]);
        	hostId = monitoredHosts[0];
        }
        // For EMCpower only.
        if (hostName != null) {
        	String ip = _emu.getIPAddressFromEvserverByHostName(hostName);
        	agentVersion = _emu.getAgentRevision(ip);
        }
        // The larger choices are added first so the model stays in descending order: 100, 75, 50,
        // 25, 15, 10, 5.
        if(showHundredMBLog(subSystem, hostId, agentVersion)) {
        	_logSizeComboModel.addElement(new Integer(100));
            _logSizeComboModel.addElement(new Integer(75));
            _logSizeComboModel.addElement(new Integer(50));
        }
        _logSizeComboModel.addElement(new Integer(25));
        _logSizeComboModel.addElement(new Integer(15));
        _logSizeComboModel.addElement(new Integer(10));
        _logSizeComboModel.addElement(new Integer(5));

        // Example: 26214400 bytes gives 25 MB with type 1, while 512000 bytes gives 0 MB and then
        // 500 KB with type 0. A nonzero size below 1024 bytes matches neither branch and leaves a
        // size of 0 in KB.
        if (size != 0) {
            // Size given in bytes
            int sizeMb = size / (1024 * 1024);
            if (sizeMb >= 1) {
                _nLogSizeType = 1;
                _nLogSize = sizeMb;
            } else {
                int sizeKb = size / 1024;
                if (sizeKb >= 1) {
                    _nLogSizeType = 0;
                    _nLogSize = sizeKb;
                }
            }
        } else {
            // No size set: default to 25 MB
            _nLogSize = 25;
            _nLogSizeType = 1;
        }
        _nTimeOut = timeout;
        if (monitoredHosts != null) {
            for (int count = 0; count < monitoredHosts.length; count++) {
                _monitoredHosts.add(monitoredHosts[count]);
            }
        }
        // Only a centralized monitor edits a host list, so the working copy is seeded only in that
        // case.
        if (_nMonitorType == 0) {
            if (_monitoredHosts != null) {
                for (int count = 0; count < _monitoredHosts.size(); count++) {
                    _newMonitoredHosts.add(_monitoredHosts.get(count));
                }
            }
        }
        _fromWizard = true;
    }

    /**
     * Reads the host id and the IsCentralized flag from the monitor object. A subsystem is looked
     * up only for a non-centralized monitor, so a centralized one relies on its agent revision for
     * the larger sizes; the values themselves are read later by onRequestData.
     */
    public MonitorPropertiesDlg(INaviObject naviObject) {
        super();
        this._logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass()
            .getName());
        _emu = new EmUtil();

        _naviObject = naviObject;
        String hostId = _naviObject.getPropertyValueByName("HostId");
        String isCentralizedStr = _naviObject.getPropertyValueByName("IsCentralized");
        INaviObject subSystem = null;
        if (isCentralizedStr.equalsIgnoreCase("false")) {
        	subSystem = TopLevelObjectManager.getSubsystembyEmsa(naviObject);
        }
        if(showHundredMBLog(subSystem, hostId, null)) {
        	_logSizeComboModel.addElement(new Integer(100));
            _logSizeComboModel.addElement(new Integer(75));
            _logSizeComboModel.addElement(new Integer(50));
        }
        _strMonitorHost = _naviObject.getPropertyValueByName("HostName");
        _logSizeComboModel.addElement(new Integer(25));
        _logSizeComboModel.addElement(new Integer(15));
        _logSizeComboModel.addElement(new Integer(10));
        _logSizeComboModel.addElement(new Integer(5));

    }
    
    private boolean _allowHundredMB = false;
    /**
     * Returns true when the larger log sizes may be offered and stores the answer in
     * _allowHundredMB for onOkTask. A subsystem wrapper that reports IsFleetOrBeyond decides at
     * once. Otherwise, when hostId names a known agent, that agent's revision is fetched through
     * its IP and replaces agentVersion, and _revisionCheck judges whichever revision is left.
     * Lookup failures are logged, and the answer stays false unless a later step sets it.
     */
    private boolean showHundredMBLog(INaviObject subSystem, String hostId, String agentVersion) {
        _allowHundredMB = false;    
        
        // Remote
        if (subSystem != null) {
	        // The wrapper is kept in the field even when the check below fails.
	        sub_system = JEV_SubsystemFactory.Create(subSystem);
			try {
				if (sub_system != null && sub_system.IsFleetOrBeyond()) {
					_allowHundredMB = true;
					return _allowHundredMB;
				}
			} catch (Exception e) {
				_logger.debug(e.getMessage());
			}
        }
        // Local
        String revision = agentVersion;
        TopLevelObjectManager topLevelObjectManager = TopLevelObjectManager.getInstance();
        JEV_Server host = null;
        
        // If the host lookup or the IP read throws, revision keeps the value that was passed in.
        if(hostId != null) {
        	INaviObject agent = topLevelObjectManager.getEVServerById(hostId);
        	if(agent != null) {
        		host = JEV_ServerFactory.Create(agent);
        		try {
        			if(host != null) {
        				String ip = host.IPAddress();
        				revision = _emu.getAgentRevision(ip);
        			}
        		} catch(Exception e) {
        			_logger.error(e.getMessage());
        		}
        	}
        }
        if(revision != null) {
        	_allowHundredMB = _revisionCheck(revision);
        	return _allowHundredMB;
        } else {
        	return _allowHundredMB;
        }
    }
    
    /**
     * Accepts a major.minor revision when major is above 6, or when major is at least 6 and minor
     * is at least 28. For example, 6.28.1 and 7.0 pass and 6.27 fails, while a string without a
     * dot fails at once; only the first two parts are parsed.
     */
    private boolean _revisionCheck(String version) {
    	if(version == null || !version.contains(".") ) {
    		return false;
    	}
    	String[] revision = version.split("\\.");
    	int major = new Integer(revision[0]);
    	int minor = new Integer(revision[1]);
    	if(minor >= 28 && major >= 6) {
			return true;
		} else {
    		if(major > 6) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Layout errors are only logged, which can leave the dialog partly built.
     */
    public void onInit() {
        try {
            jbInit();
        } catch (Exception e) {
            _logger.debug(e.getMessage());
        }
    }

    /**
     * Builds the controls using texts from the EventMonitorRsc resources. It creates a timeout row
     * whose spinner is added to jPanel13 later, a log size row with the combo box and the KB and
     * MB radio buttons, and a monitored hosts panel holding the MonitorConfigurationPanel that
     * initializeData and onReceivedData use.
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), _rscMgr
                .getString("LOG_FILE_SIZE"));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), _rscMgr
                .getString("NETWORK_TIMEOUT_STR"));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)),
                _rscMgr.getString("MONITORED_HOSTS"));
        this.setLayout(borderLayout1);
        this.borderLayout1.setHgap(20);
        this.borderLayout1.setVgap(20);
        jPanel3.setLayout(borderLayout3);
        jPanel8.setLayout(flowLayout1);
        jPanel6.setLayout(borderLayout6);
        jPanel6.setBorder(titledBorder1);
        jPanel5.setLayout(flowLayout2);
        jPanel5.setBorder(titledBorder4);
        jPanel2.setLayout(borderLayout5);
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(titledBorder2);
        jRadioButtonMb.setText(_rscMgr.getString("STR_MB"));
        jRadioButtonMb.setMnemonic((_rscMgr.getString("STR_M")).charAt(0));
        jRadioButtonKb.setText(_rscMgr.getString("STR_KB"));
        jRadioButtonKb.setMnemonic((_rscMgr.getString("STR_K")).charAt(0));
        borderLayout6.setHgap(5);
        borderLayout6.setVgap(5);
        borderLayout5.setHgap(5);
        borderLayout5.setVgap(5);
        jComboBoxLogSize.setModel(_logSizeComboModel);
        jComboBoxLogSize.setEnabled(true);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jPanel11.setLayout(borderLayout7);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        jLabel3.setText(_rscMgr.getString("LABEL_MAXIMUM_LOG_FILE_STR"));
        jLabel2.setText(_rscMgr.getString("LABEL_SECOND_STR"));
        jLabel1.setText(_rscMgr.getString("LABEL_NETWORK_TIMEOUT_STR"));
        add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jPanel11, null);
        jPanel11.add(jPanel12, BorderLayout.EAST);
        jPanel12.add(jLabel2, null);
        jPanel11.add(jPanel13, BorderLayout.CENTER);
        jPanel11.add(jPanel14, BorderLayout.WEST);
        jPanel14.add(jLabel1, null);
        jPanel2.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jPanel8, BorderLayout.NORTH);
        jPanel8.add(jLabel3, null);
        jPanel8.add(jPanel9, null);
        jPanel9.add(jComboBoxLogSize, null);
        jPanel8.add(jPanel10, null);
        jPanel10.add(jRadioButtonKb, null);
        jPanel10.add(jRadioButtonMb, null);
        // The button group makes the KB and MB choices mutually exclusive.
        radioGroupLogSize.add(jRadioButtonMb);
        radioGroupLogSize.add(jRadioButtonKb);
        _monitorConfigurationPanel = new MonitorConfigurationPanel(this);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        if (null != _monitorConfigurationPanel) {
            jPanel1.add(_monitorConfigurationPanel, BorderLayout.CENTER);
        }
        this.showButtons(11);
    }

    /**
     * For a centralized monitor, fills _choicesList with subsystems that are not yet monitored and
     * _selectedList with the hosts already monitored. If the subsystem service is missing, it
     * returns before filling either list.
     */
    public void initializeData() {
        if (_nMonitorType == 0) {
            // populate the subsystem choices, look at multiple ips
            // get all subsystems
            // pass them into the panel
            try {
                _subsysService = (EVSubsystemService)FxServiceFactory
                        .getService("SubsystemService");
                if (null == _subsysService) {
                    return;
                }
                INaviObject[] subsystems = _subsysService.getAllSubsystems();
                if ((subsystems != null) && (subsystems.length > 0)) {
                    for (int count = 0; count < subsystems.length; count++) {
                        // Get name
                        String subsystemName = "";
                        if (null != subsystems[count]) {
                            // A subsystem of another class keeps an empty name, yet it can still
                            // be offered under its addresses.
                            if (subsystems[count].classIsA("EV_Subsystem")) {
                                subsystemName = subsystems[count].getPropertyValueByName("Name");
                            }
                            
                            ICimomCluster cimomClusterString = subsystems[count]
                                .getInstanceName().getCimomCluster(); // for agent mode

                            String cimomIPAddresses = WizardUtilities
                                    .getCIMOMAddresses(cimomClusterString);

                            String[] addresses = null;
                            String address1 = "";
                            String address2 = "";
                            // Only the first two addresses the panel extracts are used in the
                            // duplicate check below; for example, a subsystem whose second address
                            // is already monitored is not offered.
                            if (!cimomIPAddresses.isEmpty()) {
                                addresses = _monitorConfigurationPanel
                                        .getIPAddress(cimomIPAddresses);
                                if ((addresses != null) && (addresses.length > 0)) {
                                    if (addresses.length > 1) {
                                        address1 = addresses[0];
                                        address2 = addresses[1];
                                    } else if (addresses.length == 1) {
                                        address1 = addresses[0];
                                    }
                                }
                            } 
                            // Skip hosts already monitored and the monitor host itself
                            boolean add = true;
                            if (_newMonitoredHosts.contains(subsystemName)
                                    || (address1.isEmpty() ? false : _newMonitoredHosts
                                            .contains(address1))
                                    || (address2.isEmpty() ? false : _newMonitoredHosts
                                            .contains(address2))) {
                                add = false;
                            } else {
                                // The monitor host is compared only with the subsystem name, not
                                // with its addresses.
                                if (_strMonitorHost != null
                                        && (_strMonitorHost
                                                .compareTo(subsystemName) == 0)) {
                                    add = false;
                                }
                            }
                            if (add) {
                                HostInfo hostInfo = new HostInfo(subsystemName, cimomIPAddresses);
                                _choicesList.add(hostInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop; the choices gathered so far are kept, and the
                // selected list below is still rebuilt.
                _logger.debug(e.getMessage());
            }
            // Initialize selected hosts
            _selectedList.clear();
            for (int count = 0; count < _newMonitoredHosts.size(); count++) {
                String hostName = _newMonitoredHosts.get(count);
                HostInfo hostInfo = new HostInfo(hostName);
                if (!_selectedList.contains(hostInfo)) {
                    _selectedList.add(hostInfo);
                }
            }
 
        }
    }

    private EmUtil _emu = null;
    private EVSubsystemService _subsysService = null;
    /**
     * Loads the timeout, the size and the host list from the monitor's configuration object, and
     * sets the monitor type from IsCentralized. It then fills the host lists for type 0 and
     * converts the byte size into a unit count for display. If no configuration object comes back,
     * nothing is read and the size defaults to 25 MB.
     */
    public void onRequestData() {
        INaviObject emconfigProxy = _emu.getEmconfig(_naviObject);
        if (emconfigProxy != null) {
            INaviProperty networkTimeout = emconfigProxy
                    .getPropertyByName("NetworkTimeout");
            INaviProperty monitorLogFileMaxSize = emconfigProxy
                    .getPropertyByName("MonitorLogFileMaxSize");
            INaviProperty isCentralizedProp = _naviObject
                    .getPropertyByName("IsCentralized");

            try {
                // Get the num of monitored hosts
                _numHosts = emconfigProxy.getPropertyByName("NumberOfMonitoredHosts")
                        .getValue().getAsInt();
                // Hosts are fetched one at a time with GetMonitoredHostAt, for index 0 up to
                // NumberOfMonitoredHosts minus one.
                for (int index = 0; index < _numHosts; index++) {
                    INaviValue result = _emu.executeCommand(
                            emconfigProxy,
                            "GetMonitoredHostAt", "index", index);
                    _monitoredHosts.add(result.getAsString());
                }
                _nTimeOut = networkTimeout.getValue().getAsInt();
                _nLogSize = monitorLogFileMaxSize.getValue().getAsInt();
                if (true == isCentralizedProp.getValue().getAsBool()) { // Centralized Monitor
                    _nMonitorType = 0;

                } else {
                    _nMonitorType = 1;
                }
                if (_nMonitorType == 0) {
                    if (_monitoredHosts != null) {
                        for (int count = 0; count < _monitoredHosts.size(); count++) {
                            _newMonitoredHosts.add(_monitoredHosts.get(count));
                        }
                    }
                }
            } catch (Exception e) {
                // A read failure shows the busy message and returns, so initializeData and the
                // size conversion below are both skipped.
                String errorTitle = _rscMgr
                        .getString("ERR_READ_CONFIG_TITLE");
                String errorText = _rscMgr.getString("MSG_MONITOR_BUSY_STR");
                JNfxMessageBox.showErrorMessage(errorText, errorTitle);
                _logger.debug(e.getMessage());
                return;
            }
        }
        
        if (_nMonitorType == 0) {
        	initializeData();
        }
        
        // Example: 26214400 bytes gives 25 MB, and 83886080 bytes gives 80 MB, which is above 75
        // and so is shown as 100. 512000 bytes gives 500 KB. Division truncates, so 27262976 bytes
        // shows as 26 MB.
        if (_nLogSize != 0) {
            // Size read in bytes
            int sizeMb = _nLogSize / (1024 * 1024);
            if (sizeMb >= 1) {
                _nLogSizeType = 1;
                _nLogSize = sizeMb;
                if( _nLogSize > 75 ) {
                	_nLogSize = 100;
                }
            } else {
                int sizeKb = _nLogSize / 1024;
                if (sizeKb >= 1) {
                    _nLogSizeType = 0;
                    _nLogSize = sizeKb;
                }
            }
        } else {
            // No size set: default to 25 MB
            _nLogSize = 25;
            _nLogSizeType = 1;
        }

    }

    /**
     * Loads the controls from the values read by onRequestData. For type 0 the panel receives the
     * choice and selected lists; otherwise its controls are disabled. The radio buttons follow
     * _nLogSizeType and the combo box follows the size.
     */
    public void onReceivedData() {
        String helpTopic = null;
        helpTopic = _rscMgr.getString("MONITOR_PROPERTIES_STR_HELP");
        if (_nMonitorType == 0) {
            _monitorConfigurationPanel.setData(_choicesList, _selectedList);
            _monitorConfigurationPanel.populateControls();
            addPanel(jPanel3);
        } else {
            _monitorConfigurationPanel._disbleControls();
        }
        if (_nLogSizeType == 1) {
            jRadioButtonMb.setSelected(true);
            jRadioButtonKb.setSelected(false);
        } else {
            jRadioButtonMb.setSelected(false);
            jRadioButtonKb.setSelected(true);
        }
        // A size that is not in the list, such as 26, is set directly as the selected item, so it
        // is shown even though it is not one of the choices.
        int selIndex = _logSizeComboModel.getIndexOf(new Integer(_nLogSize));
        if (selIndex >= 0) {
            jComboBoxLogSize.setSelectedIndex(selIndex);
        } else {
            _logSizeComboModel.setSelectedItem(new Integer(_nLogSize));
        }
        String strTitle = _rscMgr.getString("MONITOR_PROPERTIES_DLG_TITLE");
        // Produces a title of the form title -- hostname.
        if (_strMonitorHost != null) {
            String strTitle1 = strTitle + " -- ";
            strTitle = strTitle1 + _strMonitorHost;
        }
        setTitle(strTitle);
        ImageIcon icon = _rscMgr
                .getIcon("DEFAULT_ICON_STR");
        if (icon != null) {
            setTitleIcon(icon);
        }

        // The spinner is built here rather than in jbInit so that it starts from the timeout
        // loaded by onRequestData.
        _timeOutModel = new DefaultSpinModel(_nTimeOut, 10.0, 10.0, 600.0, true);
        jCSpinTimeOut = new JSpinnerField(_timeOutModel, new DefaultSpinRenderer(), new DecimalFormat(), true);
        jCSpinTimeOut.setMinimumSize(new Dimension(50,21));
        jCSpinTimeOut.setPreferredSize(new Dimension(50,21));
        jPanel13.add(jCSpinTimeOut, null);
        if (null != helpTopic) {
            setF1HelpLink(helpTopic);
        } else {
            _logger
                    .error("Could not initialize help.");
        }
    }

    /**
     * The timeout as read from the configuration or, after onOkTask, as taken from the spinner.
     */
    public int getTimeOut() {
        return _nTimeOut;
    }

    /**
     * Returns a count of KB or MB before onOkTask and a byte count after it; for example, 25 MB
     * comes back as 26214400.
     */
    public int getLogSize() {
        return _nLogSize;
    }
    
    /**
     * Returns a fresh array, so changing it does not touch the working list.
     */
    public String[] getMonitoredHosts() {
        String[] newMonitoredHosts = new String[_newMonitoredHosts.size()];
        for(int i=0; i<_newMonitoredHosts.size(); i++) {
            newMonitoredHosts[i] = _newMonitoredHosts.get(i);
        }
        return newMonitoredHosts;
    }

    /**
     * Reads the chosen size and timeout, checks the size, and merges host changes for type 0.
     * Unless the dialog came from the wizard, it then sends the new values and host changes to a
     * copy of the configuration and saves it.
     */
    public void onOkTask() {
        super.setChangeEventFlag(false);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            _bOK = true;
            try {
                // Converts the unit count to bytes: 25 with MB gives 26214400, and 500 with KB
                // gives 512000. If reading a control throws, the earlier values are kept.
                _nLogSize = ((Integer) _logSizeComboModel.getSelectedItem())
                        .intValue();
                if (jRadioButtonKb.isSelected()) {
                    _nLogSize *= 1024;
                } else {
                    _nLogSize *= (1024 * 1024);
                }

                _nTimeOut = ((int) _timeOutModel.getRange(0)
                        .getValue());
            } catch (Exception e) {
                _logger.debug(e.getMessage());
            }
            
            // Check the maximum log file size.
            if (_nLogSize > 100 * 1024 * 1024) { //100M
            	_bClose = false;  // Not to close dialog
        		String invalidDataTitle = _rscMgr.getString("INVALID_DATA_TITLE");
        		// Exceeds the maximum of 100MB.
        		JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_LOG_SIZE_OUT_OF_RANGE_100M_STR"), invalidDataTitle);
            } else if((sub_system == null || !sub_system.IsFleetOrBeyond()) && _nMonitorType != 0) {
        		if (_nLogSize > 25 * 1024 * 1024) {
        			if(!_allowHundredMB) {
        				_bClose = false;  // Not to close dialog
        				String invalidDataTitle = _rscMgr.getString("INVALID_DATA_TITLE");
        				// Exceed the maximum of 25MB. 
        				JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_LOG_SIZE_OUT_OF_RANGE_STR"), invalidDataTitle);
        			}
        		}
        	}
            
            // Brings _newMonitoredHosts and the add and remove lists up to date before they are
            // returned or sent.
            if (_nMonitorType == 0) {
                updateConfigurationPanelchanges();
            }

            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // Wizard callers read the results through the getters, so nothing is sent to the
            // monitor.
            if(_fromWizard) {
            	return;
            }
            
            INaviObject configProxy = null;
            try {
                // Commands go to a copy of the configuration, while the save call below acts on
                // the monitor object.
                configProxy = _emu.getCopyOfEmconfig(_naviObject);
                this.setWaitCursor(true);
                _emu.executeCommand(configProxy,
                        "SetNetworkTimeout", "timeout", _nTimeOut);
                _emu.executeCommand(configProxy,
                        "SetMonitorLogFileMaxSize", "maxEntries", _nLogSize);
                /* EMC Power */
                if (_nMonitorType == 0) {
                    if (null != _addHostList) {
                    	for(Iterator it = _addHostList.iterator(); it.hasNext(); ) {
                    		HostInfo myhostInfo = (HostInfo)it.next();
                    		// A host without an IP is added by name. A comma-separated IP string
                    		// adds each trimmed, non-empty address, and a single IP is added
                    		// trimmed.
                    		String currentIP = myhostInfo.getIP();
                    		if(currentIP == null || currentIP.isEmpty()) {
                    			_emu.executeCommand(configProxy, "AddHost", "hostName", myhostInfo.getHostName());
                    		} else {
                    			// Check for the multiple address string
                    			if(currentIP.contains(",")) {
		                    		String[] ipList = _monitorConfigurationPanel.getIPAddress(currentIP);
		                    		if(ipList != null && ipList.length > 0) {
		                    			for(int count = 0; count < ipList.length; count++) {
		                    				if(!ipList[count].trim().isEmpty()) {
		                    					_emu.executeCommand(configProxy, "AddHost",
						                          "hostName", ipList[count].trim());
		                    				}
		                    			}
		                    		}
                    			} else {
                    				_emu.executeCommand(configProxy, "AddHost",
			                          "hostName", currentIP.trim());
                    			}
                    		}
                    	}
                    }
                    if (null != _removeHostList) {
                    	Iterator it = _removeHostList.iterator();
                    	// Collects the addresses already removed, so a later entry whose name
                    	// equals one of them is skipped. A subsystem found by name has each of its
                    	// CIMOM addresses removed; otherwise the name itself is removed.
                    	ArrayList tempHosts = new ArrayList();
                    	while(it.hasNext()) {
                    		HostInfo hostInfo = (HostInfo)it.next();
                    		String name = hostInfo.getHostName();
                    		// May have multiple addresses
                    		if(!tempHosts.contains(name)) {
	                       		INaviObject subsystem = _subsysService.getSubsystem(name);
	            				if(subsystem != null) {
	            					String cimomIPAddresses = WizardUtilities.getCIMOMAddresses(subsystem.getInstanceName().getCimomCluster());
	            					String[] ipL = _monitorConfigurationPanel.getIPAddress(cimomIPAddresses);
	                        		if(ipL != null && ipL.length > 0) {
	                        			for(int i = 0; i < ipL.length; i++) {
		                        			if(!ipL[i].isEmpty()) {
		                        				_emu.executeCommand(configProxy, "RemoveHost", "hostName", ipL[i]);
		                        				if(!tempHosts.contains(ipL[i])) {
		                        					tempHosts.add(ipL[i]);
		                        				}
		                        			}
	                        			}
	                        		}
	                       		} else {
		                        	_emu.executeCommand(configProxy, "RemoveHost",
		                                "hostName", hostInfo.getHostName());
	                       		}
                    		}
                    	}
                    }
                }

                // The title pattern is formatted with the monitor host name as its first argument,
                // and _showErrorMessage shows it only when the save reports failure.
                INaviValue result = _emu.saveConfiguration(_naviObject);
                String emsaName = _naviObject.getPropertyValueByName("HostName");
                String errorTitle = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE2");                
                MessageFormat form = new MessageFormat(errorTitle);
                errorTitle = form.format(new Object[] {emsaName}, new StringBuffer(), null).toString();
                _showErrorMessage(result, errorTitle);
                JNfxMessageHelper.postActionMessage(null);
                this.setWaitCursor(false);
            } catch (NaviAPIException nae) {
                String errorTitle = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");                
                String errorText = _rscMgr.getString("MSG_MONITOR_BUSY_STR");                
                JNfxMessageBox.showErrorMessage(errorText, errorTitle);
                if (configProxy != null) {
                    _emu.unlockConfig(configProxy);
                }
            }
            _bClose = true;  // Yes, we can close dialog
    }

    /**
     * True once onOkTask has run, even if a size check failed.
     */
    public boolean getOKFlag() {
        return _bOK;
    }

    /**
     * Opens help for the dialog's help button; without a help manager, only an error is logged.
     */
    public void onHelp() {
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (null != helpManager) {
            helpManager.showHelpForComponent(getHelpButton());
        } else {
            _logger
                    .error("Error in onHelp, no Help Manager");
        }
    }

    /**
     * Asks the configuration panel for the hosts added and removed, and keeps those lists for
     * onOkTask. It then applies them by name to _newMonitoredHosts: an added name goes in once and
     * a removed name is taken out. For example, the list a, b with c added and a removed becomes
     * b, c.
     */
    public void updateConfigurationPanelchanges() {
        if (_nMonitorType == 0) {
            _addHostList = new ArrayList<HostInfo>();
            _removeHostList = new ArrayList<HostInfo>();

            _monitorConfigurationPanel.getDirectoryChanges(_addHostList,
                    _removeHostList);
            for (Iterator it = _addHostList.iterator(); it.hasNext();) {
            	HostInfo hostInfo = (HostInfo)it.next();
                String name = hostInfo.getHostName();
                if (!_newMonitoredHosts.contains(name)) {
                    _newMonitoredHosts.add(name);
                }
            }
            for (Iterator it = _removeHostList.iterator(); it.hasNext();) {
                HostInfo hostInfo = (HostInfo)it.next();
                String name = hostInfo.getHostName();
                if (_newMonitoredHosts.contains(name)) {
                    _newMonitoredHosts.remove(name);
                }
            }
        }
        
    }

    /**
     * Affects the title and the host choices only if called before onRequestData and
     * onReceivedData.
     */
    public void setMonitorHost(String currentHost) {
        _strMonitorHost = currentHost;
    }

    /**
     * Returns true only when the ErrorWrapper reports success. On failure it shows the result
     * under the given title, and an exception from the wrapper is logged and yields false.
     */
    private boolean _showErrorMessage(INaviValue result, String errorTitle) {
        boolean bRet = false;
        try {
            ErrorWrapper errorWrapper = new ErrorWrapper(result);
            if (errorWrapper.getSuccess() == false) {
                JNfxMessageBox.showErrorMessage(result, errorTitle);
            } else {
                if (errorWrapper.getSuccess())
                    bRet = true;
            }
        } catch (Exception e) {
            _logger.debug(e.getMessage());
        }

        return bRet;
    }

    /**
     * Swing parts assembled by jbInit; jCSpinTimeOut stays null until onReceivedData creates it.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder4;
    TitledBorder titledBorder2;
    javax.swing.ButtonGroup radioGroupLogSize = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JRadioButton jRadioButtonMb = new JRadioButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel10 = new JPanel();
    JRadioButton jRadioButtonKb = new JRadioButton();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout(5, 5);
    JComboBox jComboBoxLogSize = new JComboBox();
    JButton jButtonModify = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel11 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel12 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel13 = new JPanel();
    JSpinnerField jCSpinTimeOut = null;
    JPanel jPanel14 = new JPanel();
    JLabel jLabel1 = new JLabel();
}
