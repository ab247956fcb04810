/*
 * Builds a Swing tab that lists the LUNs a host can reach and, for the selected LUN, shows block
 * counters split between the storage processor that owns it and the other one. populateControls
 * fills the table. It matches the host's IP address against every registered server, then walks
 * each matching server's connected subsystems; where access control is on, it walks only the
 * virtual arrays known to the host's HBA port list. Selecting a row, pressing Refresh or receiving
 * an observer callback all end in _populateActiveInfo, which sets the six _str fields and then
 * copies them into the detail labels. Network observers for added or removed LUs are registered on
 * the server object, and per-LUN and per-SP observers are kept in two ObserverManagers;
 * onDialogClosing removes all of them.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the main panel for Active/Active Path Information tab.
 */
public class ActiveActivePagePanel extends JPanel
        implements INaviObserver {

  //Panels used in layout.
  private JPanel _toptitlePanel = null;
  private JPanel _botomtitlePanel = null;
  private JPanel _redirectorPanel = null;
  private JPanel _redirectorTitlePanel = null;
  private JPanel _redirectorContentPanel = null;
  private JPanel _IOBlockPanel = null;
  private JPanel _optimalTitlePanel = null;
  private JPanel _nonOptimalTitlePanel = null;
  /**
   * _OptimalPanel holds the two optimal titles and _nonOptimalPanel, placed beside it, holds the
   * optimal values; likewise _optimalContentPanel holds the non-optimal titles and
   * _nonOptimalContentPanel their values, so the field names describe position rather than
   * content.
   */
  private JPanel _OptimalPanel = null;
  private JPanel _nonOptimalPanel = null;
  private JPanel _optimalContentPanel = null;
  private JPanel _nonOptimalContentPanel = null;
  private JPanel _refreshPanel = null;
  private JButton _refreshButton = null;

  //Borders and layouts
  private TitledBorder _titleBoder1 = null;
  private TitledBorder _titleBoder2 = null;
  private TitledBorder _titleBoder3 = null;
  private BorderLayout _borderLayout1 = null;
  private BorderLayout _borderLayout2 = null;
  private BorderLayout _borderLayout3 = null;
  private BorderLayout _borderLayout4 = null;
  private BorderLayout _borderLayout5 = null;
  private BorderLayout _borderLayout6 = null;
  private BorderLayout _borderLayout7 = null;
  /**
   * jbInit sets each of these grids to one column of two rows, so every panel that uses one stacks
   * a read line over a write line, or a count line over a start-time line.
   */
  private GridLayout _gridLayout1 = null;
  private GridLayout _gridLayout2 = null;
  private GridLayout _gridLayout3 = null;
  private GridLayout _gridLayout4 = null;
  private GridLayout _gridLayout5 = null;

  private JLabel _redirectorReassignmentTitle = null;
  private JLabel _timeofLastRedirectorReassignmenTitle = null;
  private JLabel _optimalReadTitle = null;
  private JLabel _optimalWriteTitle = null;
  private JLabel _unOptimalReadTitle = null;
  private JLabel _unOptimalWriteTitle = null;
  /**
   * These value labels start empty and are only written at the end of _populateActiveInfo; the
   * title labels above them get their text once from resources in jbInit.
   */
  private JLabel _redirectorReassignment = null;
  private JLabel _statisticsLoggingStartTime = null;
  private JLabel _optimalRead = null;
  private JLabel _unOptimalRead = null;
  private JLabel _optimalWrite = null;
  private JLabel _unOptimalWrite = null;
  /**
   * Hold the text last computed by _populateActiveInfo; it sets these fields first and then copies
   * them into the labels, so between calls they describe the LUN shown last.
   */
  private String _strOptimalRead = " ";
  private String _strNonOptimalRead = " ";
  private String _strOptimalWrite = " ";
  private String _strNonOptimalWrite = " ";
  private String _strRedirectorReassignment = " ";
  private String _strTimeofStatisticsLogging = " ";

  //Table
  private JNfxVersionManager _versionManager = null;
  private JNfxTable _lunTable = null;
  private JNfxTableModel _lunsTableModel = null;
  private HostPropertiesDialog _hostPropertiesDialog = null;
  private JNfxResourceManager _LUNrscMgr = null;
  /**
   * Server whose LUNs are listed; when it is null the table stays empty and _registerObservers
   * registers nothing with it.
   */
  private INaviObject _objServer = null;
  /**
   * Wrapper built in the two-argument constructor; its IPAddress is the key used to pick matching
   * registered servers and to find this host's HBA port list on an access-controlled subsystem.
   */
  private JEV_Server _wServer = null;
  /**
   * Assigned only inside the Refresh worker, to the object whose properties it rereads.
   */
  private INaviObject _objLUN = null;	//the current selected LUN in table
  /**
   * Typed view of the LU last shown through the type-32 branch of _populateActiveInfo, used there
   * to read the per-SP counters and trespass count.
   */
  private JEV_LUN objLUN = null;
  /**
   * Overwritten by _fetchAndAddLUNEntry each time it reads LUs directly from a subsystem, so after
   * a fill it refers to the last such subsystem.
   */
  private JEV_SPSubsystem _spSubsystem = null;

  private JNfxResourceManager _rscMgr = null;

  /**
   * Collect the per-LUN Name/CurrentOwner observers and the per-SP statistics-logging observers
   * that _addEntryForLUN registers, so _deregisterObservers can drop each group with one call.
   */
  ObserverManager _lunchangeObserverManager = new ObserverManager();
  ObserverManager _syschangeObserverManager = new ObserverManager();
  /**
   * While these are false, _addEntryForLUN registers observers for each new LUN; populateControls
   * clears them for its first fill and sets them afterwards, so later table rebuilds triggered by
   * update register none.
   */
  private boolean _lunsChangeObserversSet = false;
  private boolean _sysChangeObserversSet = false;
  /**
   * Becomes true at the start of populateControls and is reported by isInitialized.
   */
  private boolean _bPanelInitialized = false;
  /**
   * The four network observers are kept in fields so _deregisterObservers can hand the same
   * instances back to the server that _registerObservers registered.
   */
  private CIMObserverProperty _obsLUNAdded = null;
  private CIMObserverProperty _obsLUNRemoved = null;
  private CIMObserverProperty _obsConcreteLUAdded = null;
  private CIMObserverProperty _obsConcreteLURemoved = null;
  /**
   * Created on first use by _getLogger and reused afterwards.
   */
  private IFxCoreLogger _logger = null;


  /**
   * Constructor
   */
  public ActiveActivePagePanel() {
    super();
    // The logger is fetched before jbInit because the catch block below writes to it; a layout
    // failure is logged here rather than thrown to the caller.
    try {
      _getLogger();
      jbInit();
    } catch (Exception e) {
      _logger.error("Exception occurred", "Host Properties Active/Acitve Tab", "ActiveActivePagePanel()");
    }
  }

  /**
   * Constructor
   */
  public ActiveActivePagePanel(INaviObject navisphereServer, HostPropertiesDialog hostPropertiesDialog) {
    // Delegating to the no-argument constructor builds the whole layout before the server and
    // dialog are stored; the table stays empty until populateControls is called.
    this();
    // After this() the logger is normally already set, so this call only creates it if it is still
    // null.
    _getLogger();
    _hostPropertiesDialog = hostPropertiesDialog;
    _objServer = navisphereServer;
    // The wrapper is only built when a server is given; _populateLUNTable returns early when
    // _objServer is null, so _wServer is not read in that case.
    if (_objServer != null) {
      _wServer = JEV_ServerFactory.Create(_objServer);
    }
  }

  private IFxCoreLogger _getLogger() {
    // Creates one logger named after the runtime class on the first call and returns the same
    // instance on later calls.
    if (_logger == null) {
      FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }
    return _logger;
  }

  /**
   * Initiate all panels ,tables and buttons on main panel.
   */
  public void jbInit()
          throws Exception {

    //Declare some info object.
    _versionManager = JNfxVersionManager.getInstance();
    // HostProperties supplies the labels, titles and most icons; the LunProperties manager is used
    // only in _getLUIcon to look up type-32 LUN icons by image ID.
    _rscMgr = new JNfxResourceManager("HostProperties");
    _LUNrscMgr = new JNfxResourceManager("LunProperties");

    //Declare all panles.
    _toptitlePanel = new JPanel();
    _botomtitlePanel = new JPanel();
    _redirectorPanel = new JPanel();
    _redirectorTitlePanel = new JPanel();
    _redirectorContentPanel = new JPanel();
    _IOBlockPanel = new JPanel();
    _optimalTitlePanel = new JPanel();
    _nonOptimalTitlePanel = new JPanel();
    _OptimalPanel = new JPanel();
    _nonOptimalPanel = new JPanel();
    _optimalContentPanel = new JPanel();
    _nonOptimalContentPanel = new JPanel();
    _refreshPanel = new JPanel();
    _refreshButton = new JButton();

    //Declare all titles and content of the labels.
    _redirectorReassignmentTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_REDIRECTOR_COUNTER"));
    _timeofLastRedirectorReassignmenTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_STATISTICS_LOGGING_START_TIME_COUNTER"));
    _optimalReadTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_OPTIMAL_READ_COUNTER"));
    _optimalWriteTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_OPTIMAL_WIRTEN_COUNTER"));
    _unOptimalReadTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_NON_OPTIMAL_READ_COUNTER"));
    _unOptimalWriteTitle = new JLabel(_rscMgr.getString("HOSTPROP_STR_NON_OPTIMAL_WIRTEN_COUNTER"));
    _redirectorReassignment = new JLabel();
    _statisticsLoggingStartTime = new JLabel();
    _optimalRead = new JLabel();
    _unOptimalRead = new JLabel();
    _optimalWrite = new JLabel();
    _unOptimalWrite = new JLabel();

    //Declare borderLayout objects
    _borderLayout1 = new BorderLayout();
    _borderLayout2 = new BorderLayout();
    _borderLayout3 = new BorderLayout();
    _borderLayout4 = new BorderLayout();
    _borderLayout5 = new BorderLayout();
    _borderLayout6 = new BorderLayout();
    _borderLayout7 = new BorderLayout();

    //Declare GridLayout objects
    _gridLayout1 = new GridLayout();
    _gridLayout2 = new GridLayout();
    _gridLayout3 = new GridLayout();
    _gridLayout4 = new GridLayout();
    _gridLayout5 = new GridLayout();

    //Generical setup.
    _gridLayout1.setColumns(1);
    _gridLayout1.setRows(2);
    _gridLayout2.setColumns(1);
    _gridLayout2.setRows(2);
    _gridLayout3.setColumns(1);
    _gridLayout3.setRows(2);
    _gridLayout4.setColumns(1);
    _gridLayout4.setRows(2);
    _gridLayout5.setColumns(1);
    _gridLayout5.setRows(2);

    //Setup top title panel of whole layout with titled border.
    _titleBoder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("HOSTPROP_STR_LUN_INFO"));
    _toptitlePanel.setBorder(_titleBoder1);
    _toptitlePanel.setLayout(_borderLayout1);
    // This must run before the table is added to the top panel below, because it is what creates
    // _lunTable and its model.
    _setupLUNTable();

    //Setup Refresh button panel.
    _refreshButton.setText(_rscMgr.getString("HOSTPROP_STR_REFRESH"));
    String mnemonicString = _rscMgr.getString("HOSTPROP_STR_REFRESH_MNEMONIC");
    // The mnemonic is the first character of the localized mnemonic string, so it follows the
    // resource file rather than the button text.
    _refreshButton.setMnemonic(mnemonicString.charAt(0));
    _refreshPanel.setBounds(new Rectangle(0, 0, 10, 10));
    _refreshPanel.setLayout(_borderLayout7);
    _toptitlePanel.add(_lunTable.getComp(), BorderLayout.CENTER);

    //Setup botom title panel of whole layout with titled border.
    String detailLunInfoPattern = _rscMgr.getString("HOSTPROP_STR_FMT_DETAILED_LUN_INFO_FOR_ACTIVE");
    MessageFormat fmt = new MessageFormat(detailLunInfoPattern);
    Object[] args = {""};
    String detailLunInfoTabTitle = fmt.format(args);
    _titleBoder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), detailLunInfoTabTitle);
    _botomtitlePanel.setBorder(_titleBoder2);
    _botomtitlePanel.setLayout(_borderLayout2);

    //Setup Panel to cover redirector info.
    _redirectorPanel.setLayout(_borderLayout3);
    _redirectorTitlePanel.setLayout(_gridLayout1);
    _redirectorTitlePanel.add(_redirectorReassignmentTitle, null);
    _redirectorTitlePanel.add(_timeofLastRedirectorReassignmenTitle, null);
    _redirectorContentPanel.setLayout(_gridLayout2);
    _redirectorContentPanel.add(_redirectorReassignment, null);
    _redirectorContentPanel.add(_statisticsLoggingStartTime, null);
    _redirectorPanel.add(_redirectorTitlePanel, BorderLayout.WEST);
    _redirectorPanel.add(_redirectorContentPanel, BorderLayout.CENTER);

    //Setup botom center panel with title border.
    _titleBoder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("HOSTPROP_STR_TOTAL_BLOCKS"));
    _IOBlockPanel.setBorder(_titleBoder3);
    _IOBlockPanel.setLayout(_borderLayout4);

    //Setup Panels to cover Optimal and NonOptimal I/O Blocks.
    _optimalTitlePanel.setLayout(_borderLayout5);
    _nonOptimalTitlePanel.setLayout(_borderLayout6);
    _OptimalPanel.setLayout(_gridLayout2);
    _OptimalPanel.add(_optimalReadTitle, null);
    _OptimalPanel.add(_optimalWriteTitle, null);
    _nonOptimalPanel.setLayout(_gridLayout3);
    _nonOptimalPanel.add(_optimalRead, null);
    _nonOptimalPanel.add(_optimalWrite, null);
    _optimalTitlePanel.add(_OptimalPanel, BorderLayout.WEST);
    _optimalTitlePanel.add(_nonOptimalPanel, BorderLayout.CENTER);
    _optimalContentPanel.setLayout(_gridLayout4);
    _optimalContentPanel.add(_unOptimalReadTitle, null);
    _optimalContentPanel.add(_unOptimalWriteTitle, null);
    _nonOptimalContentPanel.setLayout(_gridLayout5);
    _nonOptimalContentPanel.add(_unOptimalRead, null);
    _nonOptimalContentPanel.add(_unOptimalWrite, null);
    _nonOptimalTitlePanel.add(_optimalContentPanel, BorderLayout.WEST);
    _nonOptimalTitlePanel.add(_nonOptimalContentPanel, BorderLayout.CENTER);
    _IOBlockPanel.add(_optimalTitlePanel, BorderLayout.WEST);
    _IOBlockPanel.add(_nonOptimalTitlePanel, BorderLayout.CENTER);
    _IOBlockPanel.add(_refreshPanel, BorderLayout.SOUTH);
    // The listener only forwards the event, keeping the background refresh logic in
    // refreshButton_actionPerformed.
    _refreshButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        refreshButton_actionPerformed(e);
      }
    });

    // The table is the center of this panel and the details sit at the south, so when the dialog
    // grows the table gets the extra space and the detail area keeps its preferred height.
    _botomtitlePanel.add(_redirectorPanel, BorderLayout.NORTH);
    _botomtitlePanel.add(_IOBlockPanel, BorderLayout.CENTER);
    setLayout(new BorderLayout());
    this.add(_toptitlePanel, BorderLayout.CENTER);
    this.add(_botomtitlePanel, BorderLayout.SOUTH);
    // Placing the button at the west of its row keeps it at its preferred width instead of
    // stretching across the panel.
    _refreshPanel.add(_refreshButton, BorderLayout.WEST);
  }

  /**
   * Returns true if the panel has been initialized, and false if it has not.
   *
   * @return true if is initialized.
   */
  public boolean isInitialized() {
    // True once populateControls has started, even if filling the table then failed.
    return _bPanelInitialized;
  }

  /**
   * Called when the dialog is closing.  Use this method to do cleanup like deregister Observers.
   */
  public void onDialogClosing() {
    // Nothing else in this class removes the network, per-LUN or per-SP observers, so the owning
    // dialog must call this when it closes or they stay registered and keep calling update.
    _deregisterObservers();
  }

  /**
   * This method is called whenever an observed object is changed, added or removed.
   *
   * @param subject The object modifed.
   * @param object  The related object.
   * @param prop    The observer property describing the change.
   */
  public void update(INaviObject subject, INaviObject object, CIMObserverProperty prop) {
    // Callbacks without a subject are ignored; prop.getType() selects between 1 for a property
    // change and 2 or 3 for an object being added or removed.
    if (subject == null) {
      return;
    }
    switch (prop.getType()) {
      // property change
      case 1:
        // A change to a watched property re-renders the rows whose instance name matches the
        // subject and refreshes the detail area for the selected row.
        _updateLUNInfo(subject);
        int[] sels = _lunTable.getSelectedRows();
        if (sels.length > 0) {
          _populateActiveInfo((JEV_LU) _lunsTableModel.getItemData(sels[0]));
        }
        break;

      // object added or removed
      case 2:
      case 3:
        // The selected LU is remembered before the table is cleared; the rebuilt table can have
        // different rows, so the selection is restored by instance name rather than by row index.
        sels = _lunTable.getSelectedRows();
        JEV_LU selectedLU = null;
        if (sels.length > 0) {
          selectedLU = (JEV_LU) _lunsTableModel.getItemData(sels[0]);
        }
        _lunsTableModel.removeAllRows();
        // By this point populateControls has set both observer flags, so the rebuild adds rows for
        // new LUs but registers no new per-LUN or per-SP observers.
        _populateLUNTable();
        // If nothing was selected or the old LU is gone, this falls back to the first row, or to
        // no selection in an empty table.
        _setLUNSelectioninTable(selectedLU);
        sels = _lunTable.getSelectedRows();
        if (sels.length > 0) {
          _populateActiveInfo((JEV_LU) _lunsTableModel.getItemData(sels[0]));
        }
        break;
    }
  }

  /**
   * Populate controls with LUN information.
   */
  protected void populateControls() {
    // Order matters here: the flags are cleared only for this first fill so _addEntryForLUN
    // registers per-LUN and per-SP observers for every LUN it adds, then set so that rebuilds from
    // update do not register duplicates.
    _bPanelInitialized = true;
    _registerObservers();
    _lunsChangeObserversSet = false;
    _sysChangeObserversSet = false;
    _populateLUNTable();
    // Sorting on the name column is enabled only after the rows have been added.
    _lunsTableModel.setSortableColumn(0, true);
    _lunsChangeObserversSet = true;
    _sysChangeObserversSet = true;
  }

  /**
   * _populateLUNTable is called after the dialog window is up. It populates
   * the LUN table as found in a virtual array or a subsystem.
   */
  private void _populateLUNTable() {
    //if no server passed, don't populate
    if (_objServer == null) {
      return;
    }

    try {
      // The host IP is compared exactly, and case-sensitively, with each registered server's IP,
      // and every server with the same IP contributes its connected subsystems. Example: two
      // registered servers at this IP linked to the same array make the array be walked twice, but
      // _addEntryForLUN skips LUs already listed by instance name.
      String hostIP = _wServer.IPAddress();
      INaviObject[] getServerList
              = TopLevelObjectManager.getInstance().
              getTopLevelObjectInstances("EV_Server");
      List serverNavObjects = new ArrayList(Arrays.asList(getServerList));
      Iterator it = serverNavObjects.iterator();
      //iterate through all registered servers
      while (it.hasNext()) {
        // A failure for one server is logged and the loop moves on to the next; a failure before
        // the loop, such as reading the host IP, ends the whole fill.
        try {
          JEV_Server wConnectServer;
          wConnectServer = JEV_ServerFactory.Create((INaviObject) it.next());

          String serverIP = wConnectServer.IPAddress();
          if (hostIP.compareTo(serverIP) == 0) {
            JEV_Subsystem[] subSys = wConnectServer.EV_HasConnectedSubsystem(null);
            if (subSys != null && subSys.length > 0) {
              for (int i = 0; i < subSys.length; i++) {
                //for each storage system found, get LUNs
                JEV_Subsystem ss = subSys[i];
                if (ss != null) {
                  _addLUNsFromStorageSystem(ss);
                }
              }
            }
          }
        } catch (Exception ee) {
          _logger.error("Exception occurred while getting Storage systems",
                  "ActiveActivePagePanel", "_populateLUNTable()");
        }
      }
    } catch (Exception eee) {
      _logger.error("Exception occurred while getting IPAddress of Server", "ActiveActivePagePanel", "_populateLUNTable()");
    }
  }

  /**
   * Add entry for each LUN in storage system.
   *
   * @param ss
   */
  private void _addLUNsFromStorageSystem(JEV_Subsystem ss) {
    final JEV_Subsystem subsystem = ss;
    if (subsystem != null) {
      // Feature ID 2 is fetched and cast to the virtual-array feature. When it is absent or its
      // access control is off, the else branch lists every LU of the subsystem instead of
      // filtering by virtual array.
      final long ACCESSCONTROLFEATUREID = 2;
      JEV_VirtualArray va = null;
      try {
        JEV_VirtualArrayFeature virtualArrayFeature =
                (JEV_VirtualArrayFeature) (Object) subsystem.GetFeatureByID(ACCESSCONTROLFEATUREID);
        boolean accessControls = (virtualArrayFeature != null) && virtualArrayFeature.IsAccessControlEnabled();
        if ((virtualArrayFeature != null) && accessControls) {
          // Access control is enabled; find this server among the attached hosts
          JEV_HBAPortList hbaPort = null;
          try {
            String serverIP = _wServer.IPAddress();
            String[] ATTRIBUTE_HOSTADDRESS = {"HostIPAddress"};
            // Only the first HBA port list whose HostIPAddress equals the server IP, ignoring
            // case, is used. When the returned array is null or its first entry is null, no list
            // is searched, hbaPort stays null and this subsystem adds no LUs.
            JEV_HBAPortList[] hbaPorts = virtualArrayFeature.EV_HasAttachedHost(ATTRIBUTE_HOSTADDRESS);
            if ((hbaPorts != null) && (hbaPorts[0] != null)) {
              for (int i = 0; i < hbaPorts.length; i++) {
                if (serverIP.compareToIgnoreCase(hbaPorts[i].HostIPAddress()) == 0) {
                  hbaPort = hbaPorts[i];
                  break;
                }
              }
            }
          } catch (Exception ee) {
            _logger.error("Exception occurred while getting attached hosts", "ActiveActuvePagePanel", "_addLUNsForStorageSystem()");
            // Any failure while looking up attached hosts is treated like finding none, so this
            // subsystem contributes nothing.
            hbaPort = null;
          }

          /*
           * If server isn't attached to the storage system, don't display furthermore.
           */
          if (hbaPort != null) {
            String[] ATTRIBUTE_VATYPE = {"VAType"};
            JEV_VirtualArray[] virtualArray = hbaPort.EV_HasKnownVAList(ATTRIBUTE_VATYPE);
            for (int i = 0; i < virtualArray.length; i++) {
              va = virtualArray[i];
              // vaType starts at 6 so that a failed VAType read leaves a value outside 1, 3 and 5,
              // and that virtual array is skipped rather than listed.
              long vaType = 6;
              try {
                vaType = va.VAType();
              } catch (Exception ee) {
                _logger.error("Exception occurred while getting virtual array", "ActiveActuvePagePanel", "_addLUNsForStorageSystem");
              }
              // only virtual arrays of types 3, 5 or 1 are to be considered
              if ((vaType == 3) ||
                      (vaType == 5) ||
                      (vaType == 1)) {
                // Each qualifying virtual array adds its LUs; an LU reachable through two of them
                // is still listed once, because _addEntryForLUN checks instance names.
                _fetchAndAddLUNEntry(va, subsystem);
              }
            }
          }
        }
        // no Access-Control Feature or Access Control not enabled
        else {
          // Passing a null virtual array makes _fetchAndAddLUNEntry read the LUs directly from the
          // subsystem.
          _fetchAndAddLUNEntry(null, subsystem);
        }
      } catch (Exception ae) {
        // Other failures for this subsystem are logged here, so the caller's loop continues with
        // the remaining subsystems.
        _logger.exception(ae);
      }
    }

  }

  /**
   * Adds entries for the LUNs of the virtual array or, if none given, of the subsystem.
   *
   * @param va
   * @param ss
   */
  private void _fetchAndAddLUNEntry(JEV_VirtualArray va, JEV_Subsystem ss) {
    String[] ATTRIBUTE_NONE = {};
    JEV_LU[] luns = null;
    // These properties are fetched with the LUs, including the per-SP block counters and trespass
    // count that _populateActiveInfo reads. The refresh list in refreshButton_actionPerformed also
    // includes the two per-SP trespass entries.
    final String[] ATTRIBUTE_LUNTABLE =
            {"Name",
                    "WWN",
                    "LUNNumber",
                    "Capacity",
                    "RAIDType",
                    "ObjectType",
                    "CurrentOwner",
                    "LUNumber",
                    "HostBlocksReadSPA",
                    "HostBlocksReadSPB",
                    "HostBlocksWrittenSPA",
                    "HostBlocksWrittenSPB",
                    "ImplicitTrespasses",
                    "StatsLoggingStartTime",
                    "ImplicitTrespasses_SPA",
                    "ImplicitTrespasses_SPB"};

    // A virtual array takes precedence when given; otherwise the subsystem is cast to
    // JEV_SPSubsystem, stored in _spSubsystem and asked for its LUs.
    if (va != null) {
      luns = va.EV_HasLU(ATTRIBUTE_LUNTABLE);
    } else if (ss != null) {
      _spSubsystem = (JEV_SPSubsystem) ss;
      if (_spSubsystem != null) {
        luns = _spSubsystem.EV_HasLU(ATTRIBUTE_LUNTABLE);
      }
    }

    //for each lun, if lun not already registered add
    if ((luns != null) && (luns.length > 0)) {
      for (int i = 0; i < luns.length; i++) {
        JEV_LU lun = luns[i];
        if (lun != null) {
          _addEntryForLUN(lun);
        }
      }
    }

    // After each batch, row 0 is selected if there are rows but no selection; that change reaches
    // LUSelectionListener, which fills the detail area for the first LUN.
    if (_lunTable.getRowCount() > 0 && _lunTable.getSelectedRow() < 0) {
      _lunTable.setRowSelectionInterval(0, 0);
    }
    _lunTable.requestFocusInWindow();
  }

  /**
   * Adds entry for LUN if it is not already in the LUN table.
   *
   * @param lun LUN
   */
  private boolean _addEntryForLUN(JEV_LU lun) {
    // A LUN already in the table, matched by instance name, is skipped entirely, so repeated calls
    // during one fill neither duplicate rows nor register observers twice.
    boolean added = false;

    //if lun not already registered.
    if ((lun != null) && (_getLUNTableIndexByLUN(lun) == -1)) {
      //Add Observer for LUN.
      if ((false == _lunsChangeObserversSet) && (!lun.getNaviObject().classIsA("EV_SLU"))) {
        // The type-1 observer watches Name and CurrentOwner, so renames and ownership moves come
        // back through update as property changes; LUs whose class is EV_SLU get no such observer.
        INaviProperty pName = lun.getNaviObject().getPropertyByName("Name");
        INaviProperty propCurrOwner = lun.getNaviObject().getPropertyByName("CurrentOwner");
        INaviProperty[] iNaviPropertys = new INaviProperty[]{pName, propCurrOwner};
        CIMObserverProperty lunObserver = new CIMObserverProperty(1, iNaviPropertys, null, this);
        _lunchangeObserverManager.registerObserver(lun.getNaviObject(), lunObserver);
      }

      //Add Observer for Subsystem.
      if (!_sysChangeObserversSet && lun != null) {
        // Takes the first parent subsystem, lists its SPs and registers a statistics-logging
        // observer only on the SP whose DeviceSuffix equals the LUN's CurrentOwner; if
        // CurrentOwner cannot be read, -1 is compared instead.
        long currLunOwner = -1;
        JEV_SPSubsystem[] subSystems = lun.EV_HasParentSubsystem(null);
        if (null != subSystems && subSystems.length > 0) {
          JEV_SPSubsystem ss = subSystems[0];
          if (null != ss) {
            String[] SPPROPS = {"DeviceSuffix", "IsStatisticsLoggingEnabled"};
            JEV_SPDevice[] spDevices = ss.EV_HasSP(SPPROPS);

            if (spDevices != null) {
              long spIndex = -1;
              try {
                currLunOwner = lun.CurrentOwner();
              } catch (Exception ee) {
                _logger.error("Exception occurred: failed to get current owner of LUN", "_isStatsListDataAvailable", "_addEntryForLUN()");
              }
              for (int i = 0; i < spDevices.length; i++) {
                JEV_SPDevice sp = spDevices[i];
                // The SP properties are reread before DeviceSuffix is compared, so the match uses
                // current values rather than those fetched with the SP list.
                sp.refreshProperties(SPPROPS);
                if (null != sp) {
                  try {
                    spIndex = sp.DeviceSuffix();
                  } catch (Exception ee) {
                    _logger.error("Exception occurred: failed to get owner of LUN", "_isStatsListDataAvailable", "_addEntryForLUN()");
                  }
                  if (currLunOwner == spIndex) {
                    try {
                      INaviProperty propStats = sp.getNaviObject().getPropertyByName("IsStatisticsLoggingEnabled");
                      INaviProperty[] iNaviPropertys = new INaviProperty[]{propStats};
                      CIMObserverProperty sysObserver = new CIMObserverProperty(1, iNaviPropertys, null, this);
                      _syschangeObserverManager.registerObserver(sp.getNaviObject(), sysObserver);
                    } catch (Exception ee) {
                      _logger.exception(ee);
                    }
                  }
                }
              }
            }
          }
        }
      }
      /* set LUN table row with lun */
      _setLunTableRow(lun, -1);
    }
    return added;
  }

  /**
   * Returns the table index corresponding to this LUN in the LUN table.
   *
   * @param lun
   * @return An int index of LUN in LUN table
   */
  private int _getLUNTableIndexByLUN(JEV_LU lun) {
    // Rows match on instance name, not object identity; if the row count cannot be read it counts
    // as zero rows, and the result is -1.
    int rowCount = 0;
    try {
      rowCount = _lunTable.getRowCount();
    } catch (Exception ee) {
      _logger.exception(ee);
    }

    //Search LUN table for a LUN object that matches this one.
    int index = -1;
    for (int i = 0; i < rowCount; i++) {
      JEV_LU storedLun = (JEV_LU) _lunsTableModel.getItemData(i);
      if (storedLun != null &&
              lun.getInstanceName().equals(storedLun.getInstanceName())) {
        index = i;
        break;
      }
    }
    return index;
  }


  /**
   * _setupLUNTable creates the LUN table.
   */
  private void _setupLUNTable() {
    /* Setup table header */
    String[] columns = {
            _rscMgr.getString("HOSTPROP_ATF_COL_STR_LUNNAME"),
            _rscMgr.getString("HOSTPROP_ATF_COL_STR_LUNID"),
            _rscMgr.getString("HOSTPROP_ATF_COL_STR_OPTIMAL_PATH")
    };

    // The three columns are the LUN name with its icon, the LUN ID and the optimal path, filled in
    // that order by _setLunTableRow.
    _lunsTableModel = new JNfxTableModel();
    _lunsTableModel.setHeader(columns);

    /* Setup table */
    _lunTable = new JNfxTable();
    _lunTable.setModel(_lunsTableModel);
    _lunTable.setTableSortable();
    // Single selection means the detail area always describes exactly one LUN.
    _lunTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // This listener is what turns a row selection into the detail display and the bottom panel's
    // title.
    LUSelectionListener luSelectionModel = new LUSelectionListener();
    _lunTable.getSelectionModel().addListSelectionListener(luSelectionModel);
    _lunTable.setFocusable(true);
  }

  /*
   * ActionListener on Refresh button.
   * Refreshes the properties of the selected LUN and polls its subsystem again.
   */
  void refreshButton_actionPerformed(ActionEvent e) {
    // The rereading and polling run in doInBackground and the display update in done. The LU
    // wrapper is held in a field, so done shows the LUN that was refreshed even if the selection
    // changed meanwhile.
    FxCoreSwingWorker worker = new FxCoreSwingWorker() {
      JEV_LU lunObject = null;

      @Override
      public Object doInBackground() {
        String NAME = "Name";
        String WWN = "WWN";
        String LUN_NUMBER = "LUNNumber";
        String CAPACITY = "Capacity";
        String RAID_TYPE = "RAIDType";
        String OBJECT_TYPE = "ObjectType";
        String CURROWNER = "CurrentOwner";
        String LUNUMBER = "LUNumber";
        String HOSTBLOCKSREADSPA = "HostBlocksReadSPA";
        String HOSTBLOCKSREADSPB = "HostBlocksReadSPB";
        String HOSTBLOCKSWRITTENSPA = "HostBlocksWrittenSPA";
        String HOSTBLOCKSWRITTENSPB = "HostBlocksWrittenSPB";
        String IMPLICITTRESPASSES = "ImplicitTrespasses";
        String STATS_LOGGING_START_TIME = "StatsLoggingStartTime";

        // This is the same property list that _fetchAndAddLUNEntry uses, so the refreshed object
        // again holds the per-SP counters and trespass counts that _populateActiveInfo reads.
        final String[] ATTRIBUTE_LUNTABLE = {NAME, WWN, LUN_NUMBER, CAPACITY, RAID_TYPE,
                OBJECT_TYPE, CURROWNER, LUNUMBER, HOSTBLOCKSREADSPA, HOSTBLOCKSREADSPB, HOSTBLOCKSWRITTENSPA, HOSTBLOCKSWRITTENSPB, IMPLICITTRESPASSES, STATS_LOGGING_START_TIME,
                "ImplicitTrespasses_SPA", "ImplicitTrespasses_SPB"};

        // The selected row is read when the background step starts, and _objLUN records which
        // object was refreshed.
        int selectedRow = _lunTable.getSelectedRow();
        lunObject = (JEV_LU) _lunsTableModel.getItemData(selectedRow);
        _objLUN = lunObject.getNaviObject();

        // The owning subsystem is looked up before the LU is refreshed; it is needed for the poll
        // that follows.
        INaviObject subsystem = LunUtility.getSubsystemforLun(_objLUN);
        _objLUN.refreshProperties(ATTRIBUTE_LUNTABLE);

        //pollSubsystem
        try {
          // Subsystems whose CIMOM is at least the version checked here get a performance poll,
          // while older ones get a full subsystem poll. A poll failure is only logged, and done
          // still redraws the details.
          if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.28.0")) {
            SubsystemInfo.performancePoll(subsystem);
          } else {
            SubsystemInfo.pollSubsystem(subsystem);
          }
        } catch (Exception e1) {
          _logger.error("Exception occurred", "LunPropertiesStatisticsPage", "jButtonRefresh_actionPerformed()");
        }
        return null;
      }

      @Override
      public void done() {
        // Redraws the detail labels from the refreshed wrapper.
        _populateActiveInfo(lunObject);
      }
    };
    worker.execute();
  }

  /**
   * This registers observers to LUNs added to or removed from the server.
   */
  private void _registerObservers() {
    // Type 2 and type 3 observers on the server report added and removed EV_LUN and EV_ConcreteLU
    // objects, which update handles by rebuilding the table. They are created even without a
    // server but are registered only when one exists.
    _obsLUNAdded = new CIMObserverProperty(2, null, "EV_LUN", this);
    _obsLUNRemoved = new CIMObserverProperty(3, null, "EV_LUN", this);

    if (_objServer != null) {
      _objServer.registerNetworkObserver(_obsLUNAdded);
      _objServer.registerNetworkObserver(_obsLUNRemoved);
    }

    _obsConcreteLUAdded = new CIMObserverProperty(2, null, "EV_ConcreteLU", this);
    _obsConcreteLURemoved = new CIMObserverProperty(3, null, "EV_ConcreteLU", this);

    if (_objServer != null) {
      _objServer.registerNetworkObserver(_obsConcreteLUAdded);
      _objServer.registerNetworkObserver(_obsConcreteLURemoved);
    }
  }

  /**
   * This deregisters observers to changes in the LUN and changes to the
   * associated virtual array or subsystem.
   */
  private void _deregisterObservers() {
    // Each observer is removed using the instance stored in its field; a null field means
    // _registerObservers has not run, as when the dialog closes before populateControls.
    if (_objServer != null) {
      if (_obsLUNAdded != null) {
        _objServer.deregisterNetworkObserver(_obsLUNAdded);
      }
      if (_obsLUNRemoved != null) {
        _objServer.deregisterNetworkObserver(_obsLUNRemoved);
      }
      if (_obsConcreteLUAdded != null) {
        _objServer.deregisterNetworkObserver(_obsConcreteLUAdded);
      }
      if (_obsConcreteLURemoved != null) {
        _objServer.deregisterNetworkObserver(_obsConcreteLURemoved);
      }
    }
    // Clearing both managers drops every per-LUN and per-SP observer that _addEntryForLUN
    // registered.
    if (_lunchangeObserverManager != null) {
      _lunchangeObserverManager.deregisterAllObservers();
    }
    if (_syschangeObserverManager != null) {
      _syschangeObserverManager.deregisterAllObservers();
    }
  }

  /**
   * Sets one row in LUN table with LUN.
   *
   * @param lun LUN
   * @param row int row on LUN table
   */
  private void _setLunTableRow(JEV_LU lun, int row) {
    // The name and path both start as the unknown text, so a failed read still produces a readable
    // row.
    String lunPath = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
    String lunName = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
    long currentOwner = -1;

    try {
      lunName = lun.Name();
    } catch (Exception ee) {
      _logger.error("Exception occurred while getting LUN Name", "ActiveActuvePagePanel", "_setLunTableRow");
    }
    long lunObjectType = 0;
    try {
      // If the object type cannot be read it stays 0, which matches none of the types handled
      // here: the LUN ID then comes from LUNumber, no icon is chosen and the owner stays -1.
      lunObjectType = (int) lun.ObjectType();
    } catch (Exception ee) {
      _logger.error("Exception occurred while getting objectType", "ActiveActuvePagePanel", "_setLunTableRow()");
    }

    /*
     * Don't add the ALU which is not ready for Management.
     */

    final int NOT_READY_FOR_MGMT = 0xC1;
    // Rows whose object type equals NOT_READY_FOR_MGMT are neither added nor updated; when called
    // with a row index, that existing row keeps its old contents.
    boolean readyForMgt = true;

    if ((int) lunObjectType == NOT_READY_FOR_MGMT) {
      readyForMgt = false;
    }

    String lunID;
    if (readyForMgt) {
      lunID = _getLUNID(lun, (int) lunObjectType);
      ImageIcon lunIcon = _getLUIcon(lun, lunObjectType);
      // Label with LUN name and icon for display in the table.
      JNfxIconLabel tableDisplayLabel = new JNfxIconLabel(lunName, lunIcon);
      // Determine optimal path, based on current owner.
      currentOwner = _getOwner(lun);
      // For type 267, owner 0 maps to SPA and 1 to SPB; for the other types, 1 maps to SPA and 2
      // to SPB. Any other owner, including -1 from _getOwner, leaves the path unknown. Example: a
      // type-32 LUN with owner 2 and a type-267 LUN with owner 1 both show SPB.
      if ((int) lunObjectType == 267) {
        if (currentOwner == 0) {
          lunPath = _rscMgr.getString("HOSTPROP_STR_SPA");
        } else if (currentOwner == 1) {
          lunPath = _rscMgr.getString("HOSTPROP_STR_SPB");
        }
      } else if (currentOwner == 1) {
        lunPath = _rscMgr.getString("HOSTPROP_STR_SPA");
      } else if (currentOwner == 2) {
        lunPath = _rscMgr.getString("HOSTPROP_STR_SPB");
      }
      Object[] tableRow = {tableDisplayLabel, lunID, lunPath};
      /**
       * If row is -1, add row for LUN.
       */
      if (row == -1) {
        // A row index of -1 appends a new row. In both cases the LU is stored as the row's item
        // data, which every getItemData lookup in this class reads back.
        _lunsTableModel.addRow(tableRow, lun);
        /* else update row corresponding to LUN */
      } else {
        _lunsTableModel.updateRow(row, tableRow, lun);
      }
    }
  }

  /**
   * This method gets the LUNID of the given JEV_LU.
   *
   * @param lun           the JEV LUN
   * @param lunObjectType the type of lun as defined in CIM Object Types.
   * @return The human-readable LUNID
   */
  private String _getLUNID(JEV_LU lun, int lunObjectType) {
    // Returns the empty string when lun is null or its ID property cannot be read.
    String lunID = "";
    int luObjectType = lunObjectType;

    if (lun != null) {
      try {
        // The type is read again from the LU here rather than taken from the parameter.
        switch ((int) lun.ObjectType()) {
          case 32:
            JEV_LUN uniLun = (JEV_LUN) (Object) lun;
            lunID = Long.toString(uniLun.LUNNumber());
            break;
          case 267:
            JEV_ConcreteLU concreteLU = JEV_ConcreteLUFactory.Create(lun.getNaviObject());
            // For type 267 the number comes from the first ALU associated with the concrete LU.
            JNaviALU_ALU[] alus = concreteLU.NaviALU_ALUHasConcreteLU(new String[]{"LUNNumber"});
            lunID = Long.toString(alus[0].LUNNumber());
            break;
          default:
            // Every type not handled above uses LUNumber.
            lunID = Long.toString(lun.LUNumber());
            break;
        }
      } catch (Exception nex) {
        _logger.debug("Cannot get LUNNumber or LUNumber Property.", "ActiveActuvePagePanel", "_getLUNID");
      }
    }
    return lunID;
  }

  /**
   * Returns the icon based on the LU and Object Type.
   *
   * @param lunObjectType the object type identifier
   * @return The appropriate icon, or null if the type has none.
   */
  private ImageIcon _getLUIcon(JEV_LU lun, long lunObjectType) {
    ImageIcon lunIcon = null;

    try {
      // Type 32 takes its icon from the first image ID that LunUtility returns; types 267, 296/312
      // and 315 use fixed icons, and any other type or a failed lookup returns null.
      if (lunObjectType == 32) {
        //Icon for the uni lun, as given by its image ID.
        String[] imageString = LunUtility.getImageID(lun.getNaviObject());
        lunIcon = _LUNrscMgr.getIcon(imageString[0]);
      } else if (lunObjectType == 267)//ALUN
      {
        lunIcon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
      } else if ((lunObjectType == 296) || (lunObjectType == 312)) {
        lunIcon = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");
      } else if (lunObjectType == 315) {
        lunIcon = _rscMgr.getIcon("JNFX_ICON_LUN_16");
      }
    } catch (Exception ee) {
      _logger.error("Exception occurred while getting lunIcon", "HostPropStoragePanel", "_getLUIcon()");
    }
    return lunIcon;
  }

  /**
   * Returns current owner of lun.
   *
   * @param lun lun from LUN table
   * @return current owner of lun
   */
  private long _getOwner(JEV_LU lun) {
    // Callers treat -1 as an unknown owner. Types 32, 296 and 312 read CurrentOwner from the LU
    // itself, type 267 reads it from its first ALU association, and every other type keeps -1.
    long currentOwner = -1;
    if (lun != null) {
      try {
        if (lun.ObjectType() == 32) {
          currentOwner = lun.CurrentOwner();
        } else if (lun.ObjectType() == 267) {
          JEV_ConcreteLU concreteLU = JEV_ConcreteLUFactory.Create(lun.getNaviObject());
          // The association is fetched with its counters as well, although only CurrentOwner is
          // read here.
          JNaviALU_ALU[] childLuns = concreteLU.NaviALU_ALUHasConcreteLU(new String[]{"NiceName", "ALUID", "LUNNumber",
                  "CurrentOwner", "HostBlocksReadSPA", "HostBlocksReadSPB", "HostBlocksWrittenSPA",
                  "HostBlocksWrittenSPB", "ImplicitTrespasses", "StatsLoggingStartTime"});
          currentOwner = childLuns[0].CurrentOwner();
        } else
        {
          if ((lun.ObjectType() == 296) || (lun.ObjectType() == 312)) {
            currentOwner = lun.CurrentOwner();
          }
        }
      } catch (Exception ee) {
        _logger.error("Exception occurred while getting LUN Owner", "HostPropStoragePanel", "_getOwner()");
      }
    }
    return currentOwner;
  }

  /*
   * Show the Active/Active path information of the LUN.
   */
  private void _populateActiveInfo(JEV_LU lun) {
    // A null LU leaves both the fields and the labels as they were.
    if (lun != null) {
      try {
        int lunObjectType = 0;
        lunObjectType = (int) lun.ObjectType();	//cast from long to int
        /*Statistics Logging is not enabled, all the value shall show as "N/A".
         */
        if (!_isStatsListDataAvailable(lun)) {
          // When the owning SP does not report statistics logging as enabled, all six values show
          // not available, whatever the LU type.
          _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        } else if (lunObjectType == 32) {
          // For type 32 the optimal figures are the owning SP's counters and the non-optimal
          // figures the other SP's. Example: owner 2 with HostBlocksReadSPB 500 and
          // HostBlocksReadSPA 20 shows 500 as the optimal read and 20 as the non-optimal read.
          String strTemp = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");

          objLUN = (JEV_LUN) (Object) lun;
          long currentOwner = _getOwner(lun);
          long implicitTrespasses = objLUN.ImplicitTrespasses();

          long lunTime = 0;
          // The start time comes from the first parent subsystem; a value of 0 or less leaves the
          // not-available text, and a positive value is shown as an ISO date-time string.
          JEV_SPSubsystem[] subSystems = lun.EV_HasParentSubsystem(null);
          if ((JEV_Subsystem) subSystems[0] != null) {
            lunTime = (long) ((JEV_Subsystem) subSystems[0]).StatsLoggingStartTime();
          }
          if (lunTime > 0) {
            JNfxTime aTime = new JNfxTime();
            strTemp = JNfxTime.getISODateTimeString(lunTime, true, false);
          }
          long SPAOptimalRead = 0;
          long SPAOptimalWrite = 0;
          long SPANonOptimalRead = 0;
          long SPANonOptimalWrite = 0;
          // Owner 1 makes SPA the optimal side, the same mapping _setLunTableRow uses for this
          // type's path column.
          if (currentOwner == 1) {
            SPAOptimalRead = objLUN.HostBlocksReadSPA();
            SPAOptimalWrite = objLUN.HostBlocksWrittenSPA();
            SPANonOptimalRead = objLUN.HostBlocksReadSPB();
            SPANonOptimalWrite = objLUN.HostBlocksWrittenSPB();
            _strOptimalRead = new Long(SPAOptimalRead).toString();
            _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
            _strOptimalWrite = new Long(SPAOptimalWrite).toString();
            _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
            _strRedirectorReassignment = new Long(implicitTrespasses).toString();
            _strTimeofStatisticsLogging = strTemp;

          } else if (currentOwner == 2) {
            SPAOptimalRead = objLUN.HostBlocksReadSPB();
            SPAOptimalWrite = objLUN.HostBlocksWrittenSPB();
            SPANonOptimalRead = objLUN.HostBlocksReadSPA();
            SPANonOptimalWrite = objLUN.HostBlocksWrittenSPA();

            _strOptimalRead = new Long(SPAOptimalRead).toString();
            _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
            _strOptimalWrite = new Long(SPAOptimalWrite).toString();
            _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
            _strRedirectorReassignment = new Long(implicitTrespasses).toString();
            _strTimeofStatisticsLogging = strTemp;

          } else {
            // An owner other than 1 or 2, such as -1 from _getOwner, gives no optimal side, so
            // every value shows not available.
            _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          }
        } else if (lunObjectType == 267)//ALUN
        {
          /* The stats for the ALUN are taken from the ALU association of its
           * concrete lun.
           */
          long currentOwner = _getOwner(lun);
          // For type 267 the counters and trespass count come from the first ALU association
          // rather than from the LU itself, and the start time from the concrete LU's first parent
          // subsystem.
          JEV_ConcreteLU concreteLU = JEV_ConcreteLUFactory.Create(lun.getNaviObject());
          String strTemp = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          JNaviALU_ALU naviALU_ALU = null;
          naviALU_ALU = concreteLU.NaviALU_ALUHasConcreteLU(new String[]{"NiceName", "ALUID", "LUNNumber",
                  "CurrentOwner", "HostBlocksReadSPA", "HostBlocksReadSPB", "HostBlocksWrittenSPA",
                  "HostBlocksWrittenSPB", "ImplicitTrespasses", "StatsLoggingStartTime"})[0];
          if (naviALU_ALU != null) {
            long implicitTrespasses = naviALU_ALU.ImplicitTrespasses();
            long lunTime = 0;
            JEV_SPSubsystem[] subSystems = concreteLU.EV_HasParentSubsystem(null);
            if ((JEV_Subsystem) subSystems[0] != null) {
              lunTime = (long) ((JEV_Subsystem) subSystems[0]).StatsLoggingStartTime();
            }
            if (lunTime > 0) {
              JNfxTime aTime = new JNfxTime();
              strTemp = JNfxTime.getISODateTimeString(lunTime, true, false);
            }
            long SPAOptimalRead = 0;
            long SPAOptimalWrite = 0;
            long SPANonOptimalRead = 0;
            long SPANonOptimalWrite = 0;
            // Here owner 0 means SPA is optimal and owner 1 means SPB, matching this type's path
            // mapping in _setLunTableRow.
            if (currentOwner == 0) {
              SPAOptimalRead = naviALU_ALU.HostBlocksReadSPA();
              SPAOptimalWrite = naviALU_ALU.HostBlocksWrittenSPA();
              SPANonOptimalRead = naviALU_ALU.HostBlocksReadSPB();
              SPANonOptimalWrite = naviALU_ALU.HostBlocksWrittenSPB();
              _strOptimalRead = new Long(SPAOptimalRead).toString();
              _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
              _strOptimalWrite = new Long(SPAOptimalWrite).toString();
              _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
              _strRedirectorReassignment = new Long(implicitTrespasses).toString();
              _strTimeofStatisticsLogging = strTemp;
            } else if (currentOwner == 1) {
              SPAOptimalRead = naviALU_ALU.HostBlocksReadSPB();
              SPAOptimalWrite = naviALU_ALU.HostBlocksWrittenSPB();
              SPANonOptimalRead = naviALU_ALU.HostBlocksReadSPA();
              SPANonOptimalWrite = naviALU_ALU.HostBlocksWrittenSPA();
              _strOptimalRead = new Long(SPAOptimalRead).toString();
              _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
              _strOptimalWrite = new Long(SPAOptimalWrite).toString();
              _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
              _strRedirectorReassignment = new Long(implicitTrespasses).toString();
              _strTimeofStatisticsLogging = strTemp;
            } else {

              _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
              _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
              _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
              _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
              _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
              _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            }
          }
        } //end of ALUN
        else if ((lunObjectType == 296) || (lunObjectType == 312)) {

          JEV_ThinLU thinLU = null;
          JEV_DLU dLU = null;

          // Type 312 is read through JEV_DLU and type 296 through JEV_ThinLU; for both, the
          // trespass count shown is getSumofImplicitTrespasses rather than a single counter.
          if (lunObjectType == 312) {
            dLU = (JEV_DLU) lun;
          } else {
            thinLU = (JEV_ThinLU) lun;
          }
          String strTemp = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");

          long currentOwner = _getOwner(lun);
          long implicitTrespasses = 0;
          if (thinLU != null) {
            implicitTrespasses = thinLU.getSumofImplicitTrespasses();
          } else if (dLU != null) {
            implicitTrespasses = dLU.getSumofImplicitTrespasses();
          }
          long lunTime = 0;
          JEV_SPSubsystem[] subSystems = lun.EV_HasParentSubsystem(null);
          if ((JEV_Subsystem) subSystems[0] != null) {
            lunTime = (long) ((JEV_Subsystem) subSystems[0]).StatsLoggingStartTime();
          }
          // Unlike the ISO string used for types 32 and 267, this branch formats the start time
          // with the default locale's medium date and short time.
          if (lunTime > 0) {
            JNfxTime aTime = new JNfxTime();
            Calendar cal = aTime.getCalendarFromTime(lunTime);
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            strTemp = df.format(cal.getTime());
          }
          long SPAOptimalRead = 0;
          long SPAOptimalWrite = 0;
          long SPANonOptimalRead = 0;
          long SPANonOptimalWrite = 0;
          // The owner mapping matches type 32: 1 makes SPA optimal, 2 makes SPB optimal, and
          // anything else shows not available.
          if (currentOwner == 1) {
            if (thinLU != null) {
              SPAOptimalRead = thinLU.HostBlocksReadSPA();
              SPAOptimalWrite = thinLU.HostBlocksWrittenSPA();
              SPANonOptimalRead = thinLU.HostBlocksReadSPB();
              SPANonOptimalWrite = thinLU.HostBlocksWrittenSPB();
            } else if (dLU != null) {
              SPAOptimalRead = dLU.HostBlocksReadSPA();
              SPAOptimalWrite = dLU.HostBlocksWrittenSPA();
              SPANonOptimalRead = dLU.HostBlocksReadSPB();
              SPANonOptimalWrite = dLU.HostBlocksWrittenSPB();
            }
            _strOptimalRead = new Long(SPAOptimalRead).toString();
            _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
            _strOptimalWrite = new Long(SPAOptimalWrite).toString();
            _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
            _strRedirectorReassignment = new Long(implicitTrespasses).toString();
            _strTimeofStatisticsLogging = strTemp;

          } else if (currentOwner == 2) {
            if (thinLU != null) {
              SPAOptimalRead = thinLU.HostBlocksReadSPB();
              SPAOptimalWrite = thinLU.HostBlocksWrittenSPB();
              SPANonOptimalRead = thinLU.HostBlocksReadSPA();
              SPANonOptimalWrite = thinLU.HostBlocksWrittenSPA();
            } else if (dLU != null) {
              SPAOptimalRead = dLU.HostBlocksReadSPB();
              SPAOptimalWrite = dLU.HostBlocksWrittenSPB();
              SPANonOptimalRead = dLU.HostBlocksReadSPA();
              SPANonOptimalWrite = dLU.HostBlocksWrittenSPA();
            }
            _strOptimalRead = new Long(SPAOptimalRead).toString();
            _strNonOptimalRead = new Long(SPANonOptimalRead).toString();
            _strOptimalWrite = new Long(SPAOptimalWrite).toString();
            _strNonOptimalWrite = new Long(SPANonOptimalWrite).toString();
            _strRedirectorReassignment = new Long(implicitTrespasses).toString();
            _strTimeofStatisticsLogging = strTemp;

          } else {
            _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
            _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          }

        }//end of thin lun & DLU
        else {
          // Object types not handled above have no per-SP statistics here, so all six values show
          // not available.
          _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
          _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        }
      } catch (Exception ee) {
        _logger.error("Exception occurred: failed to get current owner of LUN",
                "Host Properties Active/Acitve Tab", "_populateActiveInfo()");
        // Any exception in the branches above is logged under an owner-lookup message and sets all
        // six values to not available.
        _strOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        _strNonOptimalRead = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        _strOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        _strNonOptimalWrite = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        _strRedirectorReassignment = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
        _strTimeofStatisticsLogging = _rscMgr.getString("HOSTPROP_STR_NOT_AVAILABLE");
      }

      // The labels are written only after a branch or the catch has set the fields. The four
      // spaces after the optimal values separate them from the non-optimal titles in the next
      // column.
      _redirectorReassignment.setText(_strRedirectorReassignment);
      _statisticsLoggingStartTime.setText(_strTimeofStatisticsLogging);
      _optimalRead.setText(_strOptimalRead + "    ");	//set space as gap
      _unOptimalRead.setText(_strNonOptimalRead);
      _optimalWrite.setText(_strOptimalWrite + "    ");
      _unOptimalWrite.setText(_strNonOptimalWrite);
    }
  }

  /*
   * Set LUN selection from LUN table.
   * If specified LUN is null, set selection to the first row.
   * otherwise set selection to row that contains the specified LUN. 
   */

  private void _setLUNSelectioninTable(JEV_LU lun) {
    // Rows match on instance name; setting the selection fires LUSelectionListener, which redraws
    // the details and the title.
    if (lun != null) {
      for (int row = 0; row < _lunsTableModel.getRowCount(); row++) {
        JEV_LU aLun = (JEV_LU) _lunsTableModel.getItemData(row);
        if (aLun.getInstanceName().equals(lun.getInstanceName())) {
          _lunTable.setRowSelectionInterval(row, row);
          return;
        }
      }
    }
    //if want to set another LUN as selected which is not in the LUN table
    if (_lunsTableModel.getRowCount() > 0) {
      // Used when lun is null or no longer listed; an empty table is left with no selection.
      _lunTable.setRowSelectionInterval(0, 0);
    }
  }

  /*
   * Update (Refresh) the LUN info for Active/Active tab panel.
   */
  private void _updateLUNInfo(INaviObject obj) {
    // The detail area for the selected row is refreshed before any rows are re-rendered.
    int[] sels = _lunTable.getSelectedRows();
    if (sels.length > 0) {
      _populateActiveInfo((JEV_LU) _lunsTableModel.getItemData(sels[0]));
    }

    // Only rows whose instance name equals the changed object's are re-rendered in place; when
    // none matches, only the detail area changes.
    for (int row = 0; row < _lunsTableModel.getRowCount(); row++) {
      JEV_LU aLun = (JEV_LU) _lunsTableModel.getItemData(row);
      //update row corresponding to this LUN
      if (aLun.getInstanceName().equals(obj.getInstanceName())) {
        _setLunTableRow(aLun, row);
      }
    }
  }

  /*
   * Check whether StatsLoggingEnabled is enabled.
   */
  private boolean _isStatsListDataAvailable(JEV_LU lun) throws NaviAPIException {
    // Returns true only when an SP of the LU's first parent subsystem has a DeviceSuffix equal to
    // the LU's CurrentOwner and reports statistics logging enabled. Example: owner 2 with no SP at
    // suffix 2 returns false, and all values show not available.
    long currLunOwner = -1;
    boolean bSPStatsEnabled = false;

    if (lun != null) {
      JEV_SPSubsystem[] subSystems = lun.EV_HasParentSubsystem(null);
      if (null != subSystems && subSystems.length > 0) {
        JEV_SPSubsystem ssSystem = subSystems[0];
        if (null != ssSystem) {
          String[] SPPROPS = {"DeviceSuffix", "IsStatisticsLoggingEnabled"};
          JEV_SPDevice[] spDevices = ssSystem.EV_HasSP(SPPROPS);

          if (spDevices != null) {
            long spIndex = -1;
            try {
              currLunOwner = lun.CurrentOwner();
            } catch (Exception ee) {
              _logger.error("Exception occurred: failed to get current owner of LUN", "ActiveActivePagePanel", "_isStatsListDataAvailable");
            }
            for (int i = 0; i < spDevices.length; i++) {
              JEV_SPDevice sp = spDevices[i];
              // The SP properties are reread so the check uses the current logging state rather
              // than the state fetched with the SP list.
              sp.refreshProperties(SPPROPS);
              if (null != sp) {
                try {
                  spIndex = sp.DeviceSuffix();
                } catch (Exception ee) {
                  _logger.error("Exception occurred: failed to get owner of LUN", "ActiveActivePagePanel", "_isStatsListDataAvailable");
                }
                if (currLunOwner == spIndex) {
                  try {
                    // If the flag cannot be read, logging counts as disabled.
                    bSPStatsEnabled = sp.IsStatisticsLoggingEnabled();
                  } catch (Exception e1) {
                    bSPStatsEnabled = false;
                  }
                }
              }
            }
          }
        }
      }
    }
    return bSPStatsEnabled;
  }

  /**
   * Class LUSelectionListener handles LUN table selection actions.
   */
  private class LUSelectionListener implements ListSelectionListener {
    public LUSelectionListener() {
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
      try {
        // If there are rows but the selection has been cleared, row 0 is reselected first; this
        // re-enters the listener, and this call then also shows row 0.
        if (_lunTable.getRowCount() > 0 && _lunTable.getSelectedRow() < 0) {
          _lunTable.setRowSelectionInterval(0, 0);
        }
        int row = _lunTable.getSelectedRow();
        // The wait cursor is shown while the details load; this relies on the dialog passed to the
        // two-argument constructor.
        _hostPropertiesDialog.setWaitCursor(true);

        if (row >= 0) {
          JEV_LU lun = (JEV_LU) _lunsTableModel.getItemData(row);
          if (lun != null) {
            _populateActiveInfo(lun);
            String detailLunInfoPattern = _rscMgr.getString("HOSTPROP_STR_FMT_DETAILED_LUN_INFO_FOR_ACTIVE");
            MessageFormat fmt = new MessageFormat(detailLunInfoPattern);
            // The title uses the text of the column-0 label, which _setLunTableRow sets to the LUN
            // name.
            Object[] args = new Object[]{((JNfxIconLabel) _lunsTableModel.getValueAt(row, 0)).getText()};
            String detailLunInfoTabTitle = fmt.format(args);
            // The bottom panel is repainted so the changed border title appears at once.
            _titleBoder2.setTitle(detailLunInfoTabTitle);
            _botomtitlePanel.repaint();
          }
        }
        _hostPropertiesDialog.setWaitCursor(false);
      } catch (Exception ee) {
        // A failure is only logged, and the previous details stay in place.
        _logger.error("Exception occurred: failed to get LUN",
                "Host Properties Active/Acitve Tab", "LUSelectionListener::valueChanged()");
      }
    }// end of valueChanged
  }// end of LUSelectionListener
}// end of ActiveActivePagePanel
