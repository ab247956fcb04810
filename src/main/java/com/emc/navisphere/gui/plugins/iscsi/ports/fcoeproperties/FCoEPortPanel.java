/*
 * Builds and maintains a Swing properties page for one FCoE front-end port, hosted inside an
 * FCoEPortDialog, whose text fields are all non-editable. The constructor lays out every control
 * in a disabled state. init then reads the SP port, the optional flex port, the FCoE port, and its
 * virtual ports with their FC endpoints into cached fields, registers observers, and closes the
 * dialog if no FCoE port was obtained. updatePanel copies the cached fields into the controls and
 * enables them, observer callbacks to update re-read the FCoE port values and repopulate, and
 * onClose deregisters the observers.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JClar_FCEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_FCoEPort;
import com.emc.navisphere.gui.wrappers.JClar_SPEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FCoEPortPanel extends JPanel implements INaviObserver {

   /**
    * Shared by all instances and used to check the CIMOM version of the port object; the connector
    * panel and SFP data are only handled when that check passes.
    */
   private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

   private static final int OUT_OF_RANGE = -1;
   private boolean _engMode = false;
   /**
    * Owning dialog, which receives enable states and the modified flag; init and _setAllControls
    * call it without a null check, so it must be supplied.
    */
   private FCoEPortDialog _fcoeDialog = null;
   private JNfxResourceManager _rscMgr = null;
   private JNfxResourceManager _spMgr = null;
   /**
    * Looked up lazily from the port object on the first _initPortProperties call and then kept.
    */
   private INaviObject _Subsystem = null;

   private INaviObject _portObj = null;
   /**
    * First FCoE port associated with the SP port; if it stays null after _initPortProperties, init
    * shows an error and closes the dialog.
    */
   private JClar_FCoEPort _wFCoEPort = null;
   /**
    * Parallel to _wFCEndpointList: index i of that array holds the FC endpoint found for element i
    * of this one, or null.
    */
   private JClar_VirtualPort[] _wVirtualPortList = null;
   private JClar_FCEndpoint[] _wFCEndpointList = null;
   private JEV_FlexPort _wFlexPort = null;

   private ObserverManager _observerManager = null;
   /**
    * Both IDs stay -1 until the SP port properties are read; getSpName and getSPSuffix treat any
    * value other than 1, including -1, as SP B.
    */
   private long _spID = -1;
   private long _portID = -1;

   /**
    * Set only when a flex port wrapper exists and its PhysicalPortID refresh succeeds;
    * _hasFlexPorts is set true at the same point.
    */
   private long _physicalID = -1;
   private boolean _hasFlexPorts = false;

   /**
    * Compared case-insensitively with the display speed in updatePanel to detect a port whose
    * actual speed is zero.
    */
   private final String ZEROSPEED = "0";
   /**
    * Cleared after the first updatePanel call, so the zero-speed warning can appear at most once
    * per panel.
    */
   private boolean _firstPass = true;

   private String _macAddress;
   /**
    * Starts as an empty string so that updatePanel can call equalsIgnoreCase on it even when the
    * FCoE port was never read.
    */
   private String _actualPortSpeed = "";

   private long _lRequestedSpeed = -1;   //Selected speed by user
   private boolean _isAutoNegotiateEnabled;
   private int _portType = -1;

   /**
    * Starts empty; _arePortSpeedChangesAllowed requires it to contain at least one entry.
    */
   private ArrayList _availSpeedList = new ArrayList();

   /**
    * When true, update ignores observer notifications so pending edits are not overwritten.
    */
   private boolean _isPageDirty = false;


   private static final int DEFAULT_MTU_SIZE = 1500;

   private String[] _availMTUListStrings = null;
   private long[] _availMTUListValues = null;
   private boolean _validMTU = true;
   /**
    * Holds -1 until read from the FCoE port; mtuValueToString would show that as "-1".
    */
   private long _actualMTUValue = -1;
   private String _actualMTUString;


   /**
    * Generic handle for the MTU control; the layout code adds whatever component this references,
    * which is currently the read-only text field.
    */
   private JComponent _mtuField = null;
   private JTextField _mtuTextField = new JTextField();
   private JTextField _macAddressText = new JTextField();
   private JTextField _actualPortSpeedText = new JTextField(5);

   /**
    * Generic handle for the selected-speed control; it currently references the read-only text
    * field below.
    */
   private JComponent _selectedSpeedField = null;
   private JTextField _selectedSpeedTextField = new JTextField();

   /**
    * A pending message and error, both consumed and cleared by displayLastMsg.
    */
   private String _lastMsg = null;
   private JNavi_Error _naviError = null;

   /**
    * _portObj is stored before jbInit because _initializeControls checks the CIMOM version against
    * it.
    */
   public FCoEPortPanel(FCoEPortDialog fcoeDialog, INaviObject portObject) {

      _fcoeDialog = fcoeDialog;
      _portObj = portObject;

      jbInit();
   }

   /**
    * Resource managers come first because every label reads its text from _rscMgr. The controls
    * must exist before _setAllControls touches the table and buttons. Field initializers declared
    * further down, such as the table and connector labels, have already run by the time the
    * constructor body executes.
    */
   private void jbInit() {
      _initResourceMgrs();
      _initializeControls();
      _setAllControls(false);
   }

   /**
    * Replaces the port object given to the constructor and wraps the flex object, then loads
    * properties. Observers are registered only after properties are loaded so they can target the
    * FCoE port and the first virtual port and endpoint that were found. The modified flag is
    * cleared before a possible close.
    */
   public void init(INaviObject portObject, INaviObject flexObject) {

      _portObj = portObject;
      _wFlexPort = JEV_FlexPortFactory.Create(flexObject);
      boolean errorGettingPortProperties = false;
      try {
         _initPortProperties();
         
         // A missing FCoE port counts as a failure even without an exception, but observers and
         // listeners are still registered before the dialog is closed.
         if (_wFCoEPort == null) {
            errorGettingPortProperties = true;
         } 
         
         _registerObservers();
         _registerActionListeners();
      } catch (Exception e) {
         JNfxLog.ERROR("Exception " + e, "FCoEPortPanel.init()");
         errorGettingPortProperties = true;
      }

      //If we have problems getting port properties at init, close the dialog..
      _fcoeDialog.setModifiedFlag( false );
      // When init fails, onClose is not called here; closing is left to the dialog.
      if ( errorGettingPortProperties  ) {
         String errMsgTitle = _rscMgr.getString("FCOE_STR_MESSAGE_TITLE");
         JNfxMessageBox.showErrorMessage(_rscMgr.getString("FCOE_STR_ERROR_GETTING_PORT_PROPERTIES"), errMsgTitle);
         _fcoeDialog.close();
      }
   }

   /**
    * Fills the controls from the cached fields, then enables them. The warning appears only on the
    * first call, and only when auto-negotiation is off and the display speed equals "0". The
    * method always returns true.
    */
   public boolean updatePanel() {
      _populateControls();
      _setAllControls(true);
      
      if (_firstPass && !_isAutoNegotiateEnabled && _actualPortSpeed.equalsIgnoreCase(ZEROSPEED)) {
         // show the port speed warning only the first time the page is refreshed
         String errMsgTitle = _rscMgr.getString("FCOE_STR_MESSAGE_TITLE");
         String msg = _rscMgr.getString("FCOE_STR_PORT_PROP_INIT_PORT_SPEED_WARNING");
         JNfxMessageBox.showMessage(msg, errMsgTitle);
      }
      // Cleared whether or not the warning was shown, so later refreshes from update or repeated
      // calls never show it.
      _firstPass = false;
      return true;
   }

   public long getPortID() {
      return _portID;
   }

   public long getPhysicalID() {
      return _physicalID;
   }

   public boolean hasFlexPorts() {
      return _hasFlexPorts;
   }

   /**
    * Maps the SP ID to a display name: 1 gives the SPA string, and any other value, for example 2
    * or the unread -1, gives the SPB string.
    */
   public String getSpName() {
      String spName;

      if (_spID == 1) {
         spName = _rscMgr.getString("FCOE_STR_SPA");
      } else {
         spName = _rscMgr.getString("FCOE_STR_SPB");
      }

      return spName;
   }

   /**
    * Uses the same mapping as getSpName, but returns the suffix strings instead.
    */
   public String getSPSuffix() {
      String spSuffix = null;

      if (_spID == 1) {
         spSuffix = _rscMgr.getString("FCOE_STR_SPA_SUFFIX");
      } else {
         spSuffix = _rscMgr.getString("FCOE_STR_SPB_SUFFIX");
      }

      return spSuffix;
   }


   /**
    * Plain decimal conversion with no unit and no special case, so for example 1500 becomes "1500"
    * and an unread -1 becomes "-1".
    */
   public String mtuValueToString(long mtuValue) {
      String mtuString;

         mtuString = Long.toString(mtuValue);

      return mtuString;
   }

   public void setEngineeringMode(boolean engMode) {
      _engMode = engMode;
   }

   /**
    * Stops observer callbacks for this panel; deregistering is null-safe if init failed before
    * observers were created.
    */
   public void onClose() {
      _deregisterObservers();
      _deregisterActionListeners();
   }

   /**
    * A stored error with a non-zero code wins: it is shown from its navi object, both stored
    * values are cleared, and the method returns early. If reading the error code throws, the
    * exception is logged and _lastMsg is shown instead, as an info box when infoOnly is true and
    * as an error box otherwise. Both values are cleared at the end, so each message is shown at
    * most once.
    */
   public void displayLastMsg(boolean infoOnly) {

      String errMsgTitle = _rscMgr.getString("FCOE_STR_MESSAGE_TITLE");

      if (_naviError != null) {
         try {
            if (_naviError.errorCode() != 0) {
               JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), errMsgTitle);
               _naviError = null;
               _lastMsg = null;
               return;
            }
         } catch (Exception e) {
            JNfxLog.ERROR("Exception getting error code: " + e.toString(), "FCoEPortPanel::displayLastMsg()");
         }
      }

      if (_lastMsg != null) {
         if (infoOnly) {
            JNfxMessageBox.showMessage(_lastMsg, errMsgTitle);
         } else {
            JNfxMessageBox.showErrorMessage(_lastMsg, errMsgTitle);
         }
      }

      _naviError = null;
      _lastMsg = null;
   }

   /**
    * Names of the resource bundles. All strings on this page come from _rscMgr.
    */
   private void _initResourceMgrs() {
      _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
      _spMgr = new JNfxResourceManager("SPProperties");
   }

   /**
    * Places the physical properties at the top. The virtual ports table fills the center, with the
    * connector panel below it. When the version check fails, _connectorPanel stays null and the
    * wrapper stays empty.
    */
   private void _initializeControls() {
      this.setLayout(new BorderLayout());

      JPanel topPanel = new JPanel(new BorderLayout());

      JPanel physProps = this._createPhysicalPropertiesPanel();
      JPanel virtualPorts = this._createVirtualPortsPanel();
      
      // The same version check appears in _populateConnectorControls and _initPortProperties;
      // changing one without the others would leave the SFP data read but not shown, or shown but
      // never read.
      if ( _versionManager.IsCimomAtLeastVersion( _portObj, "7.31.0" )) {
         this._createConnectorPanel();
      }

      topPanel.add(physProps, BorderLayout.SOUTH);

      JPanel bottomPanel = new JPanel(new BorderLayout());

      JPanel connectorWrapper = new JPanel(new BorderLayout());

      if ( _connectorPanel != null ) {
         connectorWrapper.add(_connectorPanel, BorderLayout.NORTH);
      } 

      JPanel southPanel = new JPanel();

      southPanel.setLayout(new BorderLayout());
      southPanel.add(virtualPorts, BorderLayout.CENTER);
      southPanel.add(connectorWrapper, BorderLayout.SOUTH);

      this.add(topPanel, BorderLayout.NORTH);
      this.add(southPanel, BorderLayout.CENTER);

   }
   /**
    * Builds a titled group containing a three-row grid with labels in column 0 and read-only
    * fields in column 1. AWT moves a component when it is added to a second container, so the
    * selected-speed label and field end up only in the grid, not in portSpeedPanel.
    */
   private JPanel _createPhysicalPropertiesPanel() {

      JLabel macAddressLbl = new JLabel(_rscMgr.getString("FCOE_STR_ENODE_MAC_ADDRESS"));
      _macAddressText.setPreferredSize(new Dimension(120, 24));
      _macAddressText.setEditable(false);

      JLabel portSpeedLbl = null;
      JPanel portSpeedPanel = null;

      portSpeedPanel = new JPanel(new BorderLayout());

      portSpeedLbl = new JLabel(_rscMgr.getString("FCOE_STR_PORT_SPEED_ACTUAL"));
      _actualPortSpeedText.setPreferredSize(new Dimension(120, 24));
      _actualPortSpeedText.setEditable(false);

      JLabel selectedSpeedLbl = new JLabel(_rscMgr.getString("FCOE_STR_PORT_SPEED_SELECTED"));
      _selectedSpeedTextField.setPreferredSize(new Dimension(120, 24));
      _selectedSpeedTextField.setEditable(false);
      JPanel selectedSpeedPanel = new JPanel(new BorderLayout());
      JPanel selectedSpeedWrapper = new JPanel(new BorderLayout());
      JPanel selectedSpeedFlowWrapper = new JPanel(new BorderLayout());

      _selectedSpeedField = _selectedSpeedTextField;

      selectedSpeedPanel.add(selectedSpeedLbl, BorderLayout.SOUTH);

      selectedSpeedFlowWrapper.add(_selectedSpeedField, BorderLayout.WEST);
      selectedSpeedWrapper.add(selectedSpeedFlowWrapper, BorderLayout.SOUTH);

      portSpeedPanel.add(selectedSpeedPanel, BorderLayout.WEST);
      portSpeedPanel.add(selectedSpeedWrapper, BorderLayout.EAST);


      JPanel physicalPortsInfoPanel = new JPanel(new BorderLayout());
      physicalPortsInfoPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("FCOE_STR_PHYSICAL_PORT_PROPERTIES_LABEL")));

      // MTU Labels and text fields
      JLabel mtuLbl = new JLabel(_rscMgr.getString("FCOE_STR_MTU_LABEL"));
      _mtuTextField.setPreferredSize(new Dimension(120, 24));
      _mtuTextField.setEditable(false);
      _mtuField = _mtuTextField;

      JPanel portPropertiesPanel = new JPanel(new GridBagLayout());
      portPropertiesPanel.setBorder(new EmptyBorder(0, 0, 2, 0));
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(1, 2, 1, 2);

      // Grid rows: 0 holds the MAC address, 1 the selected speed (which displays the actual speed
      // text), and 2 the MTU.
      gbc.gridx = 0;
      gbc.gridy = 0;
      portPropertiesPanel.add(macAddressLbl, gbc);
      gbc.gridx = 1;
      gbc.gridy = 0;
      portPropertiesPanel.add(_macAddressText, gbc);
      gbc.gridx = 0;
      gbc.gridy = 1;
      portPropertiesPanel.add(selectedSpeedLbl, gbc);
      gbc.gridx = 1;
      gbc.gridy = 1;
      portPropertiesPanel.add(_selectedSpeedField, gbc);
      gbc.gridx = 0;
      gbc.gridy = 2;
      portPropertiesPanel.add(mtuLbl, gbc);
      gbc.gridx = 1;
      gbc.gridy = 2;
      portPropertiesPanel.add(_mtuField, gbc);
     

      // portSpeedLbl is never added to a container, yet its preferred width still takes part in
      // the maximum, so its text can widen the three visible labels.
      _adjustEqualWidths(new JComponent[] {
                macAddressLbl, portSpeedLbl, selectedSpeedLbl, mtuLbl
            });

      physicalPortsInfoPanel.add(portPropertiesPanel, BorderLayout.WEST);


      return physicalPortsInfoPanel;
   }

   /**
    * Fills in the four SFP caption labels and adds each one followed by its value label to a
    * titled grid panel stored in _connectorPanel. The value labels are filled later by
    * _populateConnectorControls.
    */
   private void _createConnectorPanel() {
      _emcPartNumberLabel.setText(_rscMgr.getString("FCOE_STR_SFP_CONNECTOR_EMC_PART_NUMBER_LABEL"));
      _emcSerialNumberLabel.setText(_rscMgr.getString("FCOE_STR_SFP_CONNECTOR_EMC_SERIAL_NUMBER_LABEL"));
      _vendorPartNumberLabel.setText(_rscMgr.getString("FCOE_STR_SFP_CONNECTOR_VENDOR_PART_NUMBER_LABEL"));
      _vendorSerialNumberLabel.setText(_rscMgr.getString("FCOE_STR_SFP_CONNECTOR_VENDOR_SERIAL_NUMBER_LABEL"));

      _connectorPanel = new JNfxGridBagPanel("");
      _connectorPanel.addComp( _emcPartNumberLabel ); 
      _connectorPanel.addCompLn( _emcPartNumberValueLabel );
      _connectorPanel.addComp( _emcSerialNumberLabel );  
      _connectorPanel.addCompLn( _emcSerialNumberValueLabel );
      _connectorPanel.addComp( _vendorPartNumberLabel );
      _connectorPanel.addCompLn( _vendorPartNumberValueLabel );
      _connectorPanel.addComp( _vendorSerialNumberLabel );
      _connectorPanel.addCompLn( _vendorSerialNumberValueLabel );
      
      TitledBorder titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("FCOE_STR_SFP_CONNECTOR_LABEL"));
      _connectorPanel.setBorder( titledBorder );
   }

   /**
    * Works in two passes: first it finds the widest preferred width, then it sets that width on
    * every component while keeping each preferred height. For example, labels 80 and 120 pixels
    * wide both become 120. Null entries are skipped in both passes.
    */
   private void _adjustEqualWidths(JComponent[] comps) {
      int maxWidth = 0;

      // Find the largest width
      for (int i = 0; i < comps.length; i++) {
         if (comps[i] == null) {
            continue;
         }

         Dimension sizeDim = comps[i].getPreferredSize();

         if (sizeDim.width > maxWidth) {
            maxWidth = sizeDim.width;
         }
      }

      // Set the width of all to the largest
      for (int i = 0; i < comps.length; i++) {
         if (comps[i] == null) {
            continue;
         }

         Dimension sizeDim = comps[i].getPreferredSize();
         sizeDim.width = maxWidth;
         comps[i].setPreferredSize(sizeDim);
      }
   }

   /**
    * Pushes cached fields into the controls. The virtual port table is rebuilt before the button
    * states are recomputed, because the rebuild clears and restores the row selection that the
    * buttons depend on.
    */
   private void _populateControls() {
      _macAddressText.setText(_macAddress);
      _populateFCoEPortSpeedControls();
      _populateMTUControls();
      _populateConnectorControls();
      _populateVirtualPortData();
      _setVirtualPortsButtonStates();
   }


   private void _populateFCoEPortSpeedControls() {
      String notApplicableStr = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

      // The selected-speed field displays the actual speed read from the FCoE port.
      _selectedSpeedTextField.setText(_actualPortSpeed);
   }

   private void _populateMTUControls() {
      String notApplicableStr = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

      _mtuTextField.setText(_actualMTUString);
   }

   /**
    * Same version check as in _initializeControls; the value labels only exist in a visible panel
    * when it passes.
    */
   private void _populateConnectorControls() {
      if ( _versionManager.IsCimomAtLeastVersion( _portObj, "7.31.0" )) {
         _emcPartNumberValueLabel.setText(_emcPartNumberValueStr);
         _emcSerialNumberValueLabel.setText(_emcSerialNumberValueStr);
         _vendorPartNumberValueLabel.setText(_vendorPartNumberValueStr);
         _vendorSerialNumberValueLabel.setText(_vendorSerialNumberValueStr);
      }
   }

  public void setAllControls(boolean enabled) {
    _setAllControls(enabled);
  }

   /**
    * Disabling turns off the table and all three virtual port buttons. Enabling recomputes the
    * properties and remove buttons from the current selection and leaves the add button unchanged.
    * Dialog controls 1, 2 and 8 follow the enabled value. Control 4 is only disabled here; on
    * enable, the dialog's modified flag is set from isModified instead.
    */
   private void _setAllControls(boolean enabled) {
      _virtualPortsTable.setEnabled(enabled);
      if (enabled) {
         _setVirtualPortsButtonStates();
      } else {
         _vportConfButton.setEnabled(enabled);
         _vportAddButton.setEnabled(enabled);
         _vportRemoveButton.setEnabled(enabled);
      }

      _fcoeDialog.setEnabled(1, enabled);

      if (enabled) {
         _fcoeDialog.setModifiedFlag(isModified());
      } else {
         _fcoeDialog.setEnabled(4, enabled);
      }

      _fcoeDialog.setEnabled(2, enabled);
      _fcoeDialog.setEnabled(8, enabled);
   }

   private FCoEIModifiedKeyAdapter _keyListener = new FCoEIModifiedKeyAdapter();
   private FCoEModifiedActionListener _actionListener = new FCoEModifiedActionListener();
   private void _registerActionListeners() {
   }

   private void _deregisterActionListeners() {
   }

   /**
    * Works in three independent stages. Flex port errors are logged and loading continues. An SP
    * port error, including an empty FCoE port array whose element 0 access throws, is logged and
    * returns early with _wFCoEPort left null, which init then reports. The last stage reads the
    * FCoE port values and builds the virtual port and endpoint arrays. Without an FCoE port, the
    * MAC address comes from the SP port.
    */
   private void _initPortProperties() {
      String notApplicableStr = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
      JEV_SPPort wSPPort;

      if (_portObj != null) {

         if ( _Subsystem == null ) {
            _Subsystem = SubsystemInfo.getSubsystemObj(_portObj );

         }

         wSPPort = JEV_SPPortFactory.Create(_portObj);

         String[] refreshProperties = {"PortID", "SPID", "FabricWWN", "PortWWN", "MacAddress",
                                       "IsFrontEndLinkUp", "NameServerWWN", "PortType",
                                       "PortIPAddress", "Alias", "UniqueKeyFromObject",
                                       "RequestedSpeed"
                                      };

         try {

            if (_wFlexPort != null) {
               _wFlexPort.refreshProperties(new String[] {"PhysicalPortID"});
               // The value is narrowed to int and then widened back to long.
               _physicalID = (int)_wFlexPort.PhysicalPortID();
               _hasFlexPorts = true;
               
               // SFP connector data is read only through the flex port, so ports without one leave
               // the connector strings null.
               if ( _versionManager.IsCimomAtLeastVersion( _portObj, "7.31.0" )) {
                  _getConnectorInfo();   
               } 
            }
         } catch (Exception e) {
            JNfxLog.ERROR("Exception getting flex port properties", "FCoEPortPanel._initPortProperties()");
         }

         try {
            wSPPort.refreshProperties(refreshProperties);
            _spID = wSPPort.SPID();
            _portID = wSPPort.PortID();

            JClar_FCoEPort[] wFCoEPortArray = null;

            wFCoEPortArray = wSPPort.Clar_FCoEPortHas_FCoEFEPort(null);
            if (wFCoEPortArray != null) {
               // Only the first associated FCoE port is used.
               _wFCoEPort = wFCoEPortArray[0];
            }

         } catch (Exception e) {
            JNfxLog.ERROR("Exception during wSPPort.Clar_FCoEPortHas_FCoEFEPort", "FCoEPortPanel._initPortProperties()");
            return;
         }

         try {
            if (_wFCoEPort != null) {
               _macAddress = _wFCoEPort.MACAddress();
               _portType = _wFCoEPort.PortType();
               _actualPortSpeed = SPPort.getDisplaySpeed(_wFCoEPort.Speed(), _portType);
               _actualMTUValue = _wFCoEPort.ActiveMaximumTransmissionUnit();
               _actualMTUString = mtuValueToString(_actualMTUValue);
               _wVirtualPortList = _wFCoEPort.Clar_FCoEPortHas_VirtualPort(null);
               if ( _wVirtualPortList != null ) {
                  // Sized to match the virtual port list so indexes line up; a slot stays null
                  // when no endpoint of class Clar_FCEndpoint is found.
                  _wFCEndpointList = new JClar_FCEndpoint[_wVirtualPortList.length];
                  for ( int i = 0; i < _wVirtualPortList.length; i++ ) {
                     JClar_VirtualPort vp = _wVirtualPortList[i];
                     if ( vp != null ) {
                        JClar_SPEndpoint[] spepArray = vp.Clar_VirtualPortHas_SPEndpoint(null);
                        if (spepArray != null) {
                              for ( int j = 0; j < spepArray.length; j++ ) {
                                 JClar_SPEndpoint sepntP = spepArray[j];
                                 // The class name is checked before the cast, and the first
                                 // matching endpoint wins because of the break.
                                 if ( sepntP != null && sepntP.getInstanceName().getClassName().equals("Clar_FCEndpoint")) {
                                    JClar_FCEndpoint fcepoint = (JClar_FCEndpoint)(Object)sepntP;
                                    _wFCEndpointList[i] = fcepoint;
                                    break;
                                 }
                              }
                           }
                        }
                  }
               }    

            } else {
               // Fallback when the SP port has no FCoE port; the other speed and MTU fields keep
               // their defaults.
               _macAddress = wSPPort.MacAddress();

            }

         } catch (Exception e) {
            JNfxLog.ERROR("Failed to get port properties: " + e.toString(), "FCoEPortPanel::_initPortProperties()");
         }
      }
   }

   /**
    * Refreshes the four SFP properties on the flex port and replaces any null or empty value with
    * the not-available string, so the labels never show blank. If an exception occurs, it is
    * logged, and values assigned before the failure are kept while the rest stay as they were.
    */
   private void _getConnectorInfo() {
     try {
       if (_wFlexPort != null) {
         _wFlexPort.refreshProperties(new String[] {
                                      "SFPEMCPartNumber",
                                      "SFPEMCSerialNumber",
                                      "SFPVendorPartNumber",
                                        "SFPVendorSerialNumber"});
         
         _emcPartNumberValueStr = _wFlexPort.SFPEMCPartNumber();
         
         _emcSerialNumberValueStr = _wFlexPort.SFPEMCSerialNumber();
         
         _vendorPartNumberValueStr = _wFlexPort.SFPVendorPartNumber();
         
         _vendorSerialNumberValueStr = _wFlexPort.SFPVendorSerialNumber();
         
         if ( _emcPartNumberValueStr == null || _emcPartNumberValueStr.equals("") )
                  _emcPartNumberValueStr = _rscMgr.getString("FCOE_STR_NOT_AVAILABLE_LABEL");
               if ( _emcSerialNumberValueStr == null || _emcSerialNumberValueStr.equals("") )
                  _emcSerialNumberValueStr = _rscMgr.getString("FCOE_STR_NOT_AVAILABLE_LABEL");
               if ( _vendorPartNumberValueStr == null || _vendorPartNumberValueStr.equals("") )
                  _vendorPartNumberValueStr = _rscMgr.getString("FCOE_STR_NOT_AVAILABLE_LABEL");
               if ( _vendorSerialNumberValueStr == null || _vendorSerialNumberValueStr.equals("") )
                  _vendorSerialNumberValueStr = _rscMgr.getString("FCOE_STR_NOT_AVAILABLE_LABEL");
      
              }
           } catch (Exception e) {
             JNfxLog.ERROR("FCoEPortPanel: Error occurred _getConnectorInfo", "FCoEPortPanel._getConnectorInfo()");
           }
   }

   /**
    * Re-reads only the FCoE port's scalar values from the existing wrapper. The virtual port and
    * endpoint arrays are not rebuilt, so the table is always repopulated from the lists captured
    * during init.
    */
   private void _workerUpdatePortProperties() {
      try {
         if (_wFCoEPort != null) {
            _macAddress = _wFCoEPort.MACAddress();
            _portType = _wFCoEPort.PortType();
            _actualPortSpeed = SPPort.getDisplaySpeed(_wFCoEPort.Speed(), _portType);
            _actualMTUValue = _wFCoEPort.ActiveMaximumTransmissionUnit();
            _actualMTUString = mtuValueToString(_actualMTUValue);

         }
      } catch (Exception e) {
         JNfxLog.ERROR(e.toString(), "FCoEPortPanel::_workerUpdatePortProperties()");
      }
   }

   /**
    * Speed changes need at least one offered speed and at least one virtual port row in the table.
    */
   private boolean _arePortSpeedChangesAllowed() {
      return (false == _availSpeedList.isEmpty() && _virtualPortsTable.getRowCount() > 0);
   }

   /**
    * MTU changes need at least one virtual port row in the table.
    */
   private boolean _areMTUChangesAllowed() {
      return (_virtualPortsTable.getRowCount() > 0);
   }

   /**
    * Always reports no changes, so every place that consults it sets the dialog's modified flag to
    * false.
    */
   public boolean isModified() {
      return false;
   }

  /**
   * Copies the cached actual speed into _actualPortSpeedText.
   */
  void updatePortSpeedControls() {
    _actualPortSpeedText.setText(_actualPortSpeed);
  }

   public void setFocus() {}
   /**
    * The update method is called when we receive an update to one of our observed objects.
    * The panel is refreshed unless the page or the dialog holds unsaved changes.
    */
   public void update(INaviObject subject, INaviObject source, CIMObserverProperty observerProperty) {
      // If we do not have a valid subject, just return.
      if (subject == null) {
         // A null subject is ignored.
         return;
      }

      // Skip the refresh while there are pending changes, otherwise they would be overwritten.
      if (_isPageDirty || _fcoeDialog.isModified() == true) {
         // Skip this notification
         return;
      }
      // Re-reads the port values and repopulates the controls. The controls are re-enabled only
      // while the dialog's OK button is enabled, so a background update cannot re-enable a page
      // the dialog has disabled.
      _workerUpdatePortProperties();
      _populateControls();
      if (_fcoeDialog.getOKButton().isEnabled()) {
         _setAllControls(true);
      }
   }

   /**
    * Maps the selected row back to its virtual port wrapper through the row's item data, then
    * looks up the matching FC endpoint in the parallel array. If no match is found, the endpoint
    * stays null. A modeless properties dialog is then opened for the port and that virtual port.
    * Any exception is logged and no dialog opens.
    */
   private void _doVirtualPortProperties() {
     try {
     int idx = _virtualPortsTable.getSelectedRow();
     if ( idx != -1 ) {
         JClar_VirtualPort vport = (JClar_VirtualPort)_virtualPortsTableModel.getItemData(idx);
        
        INaviObject virtualPortObj = vport.getNaviObject();
        INaviObject[] objects = new INaviObject[] { _portObj, virtualPortObj };

        FCoEVirtualPortDialog vportDialog = null;
        JClar_FCEndpoint fep = null;
        if ( _wVirtualPortList != null ) {
           for ( int i = 0; i < _wVirtualPortList.length; i++ ) {
              JClar_VirtualPort vp = _wVirtualPortList[i];
              // Identity comparison works because each table row's item data is the same wrapper
              // object taken from _wVirtualPortList.
              if ( vp != null && vp == vport ) {
                  if ( _wFCEndpointList != null ) {
                      fep = _wFCEndpointList[i];
                      break;
                  }
              }
           }
        }
        vportDialog = new FCoEVirtualPortDialog(_wFCoEPort, vport, fep );
        vportDialog.showModelessWindow(virtualPortObj,objects,false);
       }
     } catch (Exception e ) {
        JNfxLog.ERROR("Exception: " + e, "FCoEPortPanel._doVirtualPortProperties");
     }
   }

   private JButton _vportConfButton;
   private JButton _vportAddButton;
   private JButton _vportRemoveButton;

   private boolean _checkIncompleteConfig = true;
   /**
    * Stays null unless _createConnectorPanel ran, which _initializeControls checks before adding
    * it to the layout.
    */
   private JNfxGridBagPanel _connectorPanel = null;
   private JLabel _emcPartNumberLabel = new JLabel();
   private JLabel _emcPartNumberValueLabel = new JLabel();
   private JLabel _emcSerialNumberLabel = new JLabel();
   private JLabel _emcSerialNumberValueLabel = new JLabel();
   private JLabel _vendorPartNumberLabel = new JLabel();
   private JLabel _vendorPartNumberValueLabel = new JLabel();
   private JLabel _vendorSerialNumberLabel = new JLabel();
   private JLabel _vendorSerialNumberValueLabel = new JLabel();
   /**
    * SFP values filled by _getConnectorInfo and copied into the value labels by
    * _populateConnectorControls.
    */
   private String _emcPartNumberValueStr = null;
   private String _emcSerialNumberValueStr = null;
   private String _vendorPartNumberValueStr = null;
   private String _vendorSerialNumberValueStr = null;

   /**
    * Both instances are replaced in _createVirtualPortsPanel; they exist so that the fields are
    * non-null from the moment of construction.
    */
   private JNfxTable _virtualPortsTable = new JNfxTable(true);
   private JNfxTableModel _virtualPortsTableModel = new JNfxTableModel();
   /**
    * Creates a sortable, single-selection table with three columns: virtual port label, VLAN ID,
    * and FC endpoint MAC. Selecting a row enables the properties and remove buttons, and clearing
    * the selection disables them. Only the properties button is placed in the button panel.
    */
   private JPanel _createVirtualPortsPanel() {
     
      _virtualPortsTableModel  = new JNfxTableModel();
      String[] vportsHeaders = new String[3];
      
      vportsHeaders[0] = _rscMgr.getString("FCOE_STR_VIRTUAL_PORT_COLUMN_HEADER");
      vportsHeaders[1] = _rscMgr.getString("FCOE_STR_VLAN_ID_COLUMN_HEADER");
      vportsHeaders[2] = _rscMgr.getString("FCOE_STR_MAC_ADDRESS_COLUMN_HEADER");
      _virtualPortsTableModel.setHeader(vportsHeaders);

      
      _virtualPortsTable = new JNfxTable(true);
      _virtualPortsTable.setModel( _virtualPortsTableModel );
      _virtualPortsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      _virtualPortsTable.setTableSortable();
      _virtualPortsTable.setRowSelectionAllowed( true );
      _virtualPortsTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      _virtualPortsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

         public void valueChanged(ListSelectionEvent e) {
               // Skips intermediate selection events so the buttons update once per final
               // selection.
               if ( e.getValueIsAdjusting() ) return;
               int idx = _virtualPortsTable.getSelectedRow();
               _vportConfButton.setEnabled(idx != -1);
                     _vportRemoveButton.setEnabled(idx != -1);
            }
         });

      JPanel vportsTablePanel = new JPanel(new BorderLayout());
      vportsTablePanel.setBorder(new EmptyBorder(5,5,5,5));
      vportsTablePanel.add(_virtualPortsTable.getComp(),BorderLayout.CENTER);

      _vportConfButton = new JButton(_rscMgr.getString("FCOE_STR_VIRTUAL_PORT_PROPERTIES_BUTTON"));
      _vportConfButton.setEnabled(false);
      _vportConfButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
               _doVirtualPortProperties();
         }
      });
      
      
      _vportAddButton = new JButton(_rscMgr.getString("FCOE_STR_VIRTUAL_PORT_ADD_BUTTON"));
      _vportAddButton.setEnabled(false);
      _vportAddButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
         }
      });
      
      _vportRemoveButton = new JButton(_rscMgr.getString("FCOE_STR_VIRTUAL_PORT_DELETE_BUTTON"));
      _vportRemoveButton.setEnabled(false);
      _vportRemoveButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
         }
      });


      JPanel buttonPanel = new JPanel( new FlowLayout(FlowLayout.TRAILING) );
      buttonPanel.add( _vportConfButton );
      JPanel vportsPanel = new JPanel(new BorderLayout());
      vportsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                             _rscMgr.getString("FCOE_STR_VIRTUAL_PORT_PROPERTIES_LABEL")));
      vportsPanel.add(vportsTablePanel, BorderLayout.CENTER);
      vportsPanel.add(buttonPanel,BorderLayout.SOUTH);
      return vportsPanel;
   }

   private void _setVirtualPortsButtonStates() {
      try {
         int idx = _virtualPortsTable.getSelectedRow();
         _vportConfButton.setEnabled( idx != -1 );
         _vportRemoveButton.setEnabled( idx != -1 );
      }  catch (Exception e) {}
   }

   /**
    * Remembers the selected virtual port by its number, clears the table, and adds one row per
    * non-null virtual port. It then reselects the row with the same number. For example, if port 3
    * was selected, the rebuilt row whose VirtualPortNumber is 3 becomes selected again. A null
    * list disables the table and leaves it empty.
    */
   private void _populateVirtualPortData() {
      try {
         long selectedVirtualPortNumber = -1;
         int idx = _virtualPortsTable.getSelectedRow();
         if ( idx != -1 ) {
            JClar_VirtualPort vport = (JClar_VirtualPort)_virtualPortsTableModel.getItemData(idx);
            selectedVirtualPortNumber = vport.VirtualPortNumber();
         }
         _virtualPortsTableModel.removeAllRows();
         
         if (_wVirtualPortList == null) {
            _virtualPortsTable.setEnabled(false);
         } else {
            for (int i = 0; i < _wVirtualPortList.length; i++ ) {
               JClar_VirtualPort vport = null;
               JClar_FCEndpoint fcepoint = null;
               // A null slot passes null, and _populateVirtualPortsTableEntry then adds no row for
               // it.
               if ( _wVirtualPortList != null && _wVirtualPortList[i] != null )
                  vport = _wVirtualPortList[i];
               if ( _wFCEndpointList != null && _wFCEndpointList[i] != null )
                  fcepoint = _wFCEndpointList[i];
               _populateVirtualPortsTableEntry(vport,fcepoint);
            }   
         
            // restore the previous selection on the row holding the same virtual port
            if ( selectedVirtualPortNumber != -1 ) {
               for ( int i = 0; i < _virtualPortsTableModel.getRowCount(); i++ ) {
                  if ( ((JClar_VirtualPort)_virtualPortsTableModel.getItemData(i)).VirtualPortNumber() == selectedVirtualPortNumber ) {
                     _virtualPortsTable.setRowSelectionInterval( i, i );
                     break;
                  }
               }   
            }
         }   
      }  catch (Exception e) {
        JNfxLog.ERROR("Exception: " + e, "FCoEPortPanel._populateVirtualPortData");
      }

   }

   /**
    * Adds one row holding the formatted port label, the VLAN text, and the endpoint MAC, which is
    * empty when there is no endpoint. The wrapper is stored as the row's item data. An exception
    * while reading one port is logged and only that row is skipped.
    */
   private void _populateVirtualPortsTableEntry(JClar_VirtualPort vport, JClar_FCEndpoint fcepoint) {
      
     if ( vport != null ) {
      
        try {
           String virtPortNumber = Long.toString(vport.VirtualPortNumber());
     
           String tempStr = _rscMgr.getString("FCOE_STR_VIRTUAL_PORT_NUMBER_LABEL");
           MessageFormat portNumMsgFormat = new MessageFormat(tempStr);
           
           // The number is passed as a String, so MessageFormat inserts it as is instead of
           // applying locale number grouping.
           tempStr = portNumMsgFormat.format(new Object[]{virtPortNumber});
           boolean usesDiscoveredVlan = vport.IsUsingDiscoveredVLAN();
           int vid = vport.VLANNumber();
           String vlan = vlanNumberToString(vid);
           
           
           String mac = "";
           
           if ( fcepoint != null ) {
              mac = fcepoint.MACAddress();
           }
           
           if (vport != null) {
              Object[] rowData = new Object[] {tempStr,vlan,mac};
              _virtualPortsTableModel.addRow(rowData, vport);
           } 
           
         
        } catch (Exception e ) {
           JNfxLog.ERROR("Exception: " + e, "FCoEPortPanel._populateVirtualPortsTableEntry");
        }
     }

   }


   // VLAN number is stored and displayed to the user as string of integers, example:"2" is displayed       
   public String vlanNumberToString(int vlanNumber) {

      String vlanStr = "";

      // Values at or below 0, or at or above 4095, are treated as not applicable.
      if ((vlanNumber <= 0) || (vlanNumber >= 4095)) {
         vlanStr = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

      } else {
         vlanStr = Integer.toString(vlanNumber);
      }

      return vlanStr;
   }
  
   /**
    * Set up routines to register objects for the data observer manager.
    */
   private void _registerObservers() {

      // Register each object that we intend to use, so that if it is under observation we can update
      // the information for the user..

      // First create the observation manager;
      _observerManager = new ObserverManager();
      // Collects up to three observer requests into one batch: the FCoE port's properties, and the
      // number and VLAN of the first virtual port only, and the WWN of the first FC endpoint only.
      // Each request names this panel as the observer, so notifications arrive through update, and
      // the batch is sent in the background.
      BatchObserverRequest observerList = new BatchObserverRequest();
      ObserverRequest obsRequest = null;
      
      if (_wFCoEPort != null) {
         String[] observedProps = new String[] {"Name","SPID", "WWN",
                                                "MACADDRESS","PortType",
                                                "Speed","ActiveMaximumTransmissionUnit"};
         INaviProperty[] naviAffectedProperties = ObserverRequest.getProperties(observedProps);
         obsRequest = new ObserverRequest(_wFCoEPort.getInstanceName(),naviAffectedProperties,this,1,_observerManager);
         observerList.addRequest(obsRequest);   
      }

      // Only index 0 is observed, so changes to other virtual ports do not trigger update.
      if ( _wVirtualPortList != null && _wVirtualPortList.length > 0 && _wVirtualPortList[0] != null ) {
          String[] obsProps = new String[] {"VirtualPortNumber", "VLANNumber"};
          INaviProperty[] naviAffectedProperties = ObserverRequest.getProperties(obsProps);
          obsRequest = new ObserverRequest(_wVirtualPortList[0].getInstanceName(),naviAffectedProperties,this,1,_observerManager);
          observerList.addRequest(obsRequest);        
      }

      if ( _wFCEndpointList != null && _wFCEndpointList.length > 0 && _wFCEndpointList[0] != null ) {
          String[] obsProps = new String[] {"WWN"};
          INaviProperty[] naviAffectedProperties = ObserverRequest.getProperties(obsProps);
          obsRequest = new ObserverRequest(_wFCEndpointList[0].getInstanceName(),naviAffectedProperties,this,1,_observerManager);
          observerList.addRequest(obsRequest);        
      }
   
      observerList.sendInBackground();
   }

   /**
    * Safe to call when init failed before _registerObservers created the manager.
    */
   private void _deregisterObservers() {
      if (_observerManager != null) _observerManager.deregisterAllObservers();
   }

   /**
    * Forwards the current isModified result to the dialog after each key release; does nothing
    * without a dialog.
    */
   private class FCoEIModifiedKeyAdapter extends KeyAdapter {
      public void keyReleased(KeyEvent e) {
         if ( _fcoeDialog == null ) return;
         _fcoeDialog.setModifiedFlag( isModified() );
      }
   }

   /**
    * Forwards the current isModified result to the dialog after each action event; does nothing
    * without a dialog.
    */
   private class FCoEModifiedActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e ) {
         if ( _fcoeDialog == null ) return;
         _fcoeDialog.setModifiedFlag( isModified() );
      }
   }



}
