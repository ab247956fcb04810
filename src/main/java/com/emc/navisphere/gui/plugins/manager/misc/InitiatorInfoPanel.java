/*
 * Shows read-only details of one initiator-to-SP-port connection in a two-column Swing panel, with
 * resource-string labels on the left and non-editable text fields on the right. The constructor
 * builds the layout through jbInit and initializeControls, then keeps three objects from its
 * array: a virtual-array feature object, a target map entry and a subsystem. populateControls
 * reads the entry's host initiator port, initiator options, virtual array and SP port over CIM and
 * writes the results into the fields, using defaults when a call fails. registerObservers attaches
 * the panel to the feature object so that update repopulates it on change notices, and onClose
 * detaches it.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.ConnectivityStatusHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBASPPortState;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InitiatorInfoPanel
    extends JNfxPanel
    implements INaviObserver
{

    /**
     * Subsystem object taken from objects[2]; populateControls refreshes its flex port flag before
     * each check.
     */
    private INaviObject _objectSubsys;
    /**
     * Feature object taken from objects[0]; it supplies system-wide default options and system
     * types, and observers are registered on it.
     */
    private INaviObject _objectVAFeat;

    /**
     * Target map entry taken from objects[1]; the HBA port, SP port and virtual array lookups all
     * start from it.
     */
    private INaviObject _objectTME;

    /**
     * Shared version manager that decides between the plain CIM calls and the A or B variants that
     * also take a portal group ID.
     */
    private JNfxVersionManager _versionManager =  JNfxVersionManager.getInstance();
    /**
     * Both resource managers are created in jbInit, so they stay null until the constructor has
     * run it.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Created lazily by _getLogger; the constructor calls that first so its catch block has a
     * logger.
     */
    private IFxCoreLogger       _logger        = null;
    private JNfxResourceManager _flexportrscMgr = null;

    /**
    * Constructor for InitiatorInfoPanel.
    */
    public InitiatorInfoPanel(INaviObject[] objects, boolean engineeringMode)
    {
        //initialize the logger instance.
        _getLogger();

        try
        {
            // _engMode must be set before jbInit, because jbInit ends in initializeControls, which
            // reads it to decide whether the engineering rows are added.
            _engMode = engineeringMode;
            jbInit();

            //storing the naviobject for later use.
            _objectVAFeat = objects[0];
            // The array needs at least three entries in this order; a shorter one throws inside
            // the try, is logged, and leaves the remaining object fields null.
            _objectTME = objects[1];
            _objectSubsys = objects[2];
        }
        catch (Exception e)
        {
            _logger.exception(e, "InitiatorInfoPanel", "InitiatorInfoPanel()");
        }
    }


    /**
     * Get the logger for this class, creating it on first use
     * 
     * @return instance of logger object
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            // The result of getInstance is discarded; only the static getCoreLogger lookup
            // supplies the logger.
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }

        return _logger;
    }


    /**
     * The two grids below both use one column and the same gaps, so the label in row n lines up
     * with the field in row n.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel _jServerNameLabel = new JLabel();
    JTextField _jServerNameField = new JTextField();
    JLabel _jIPAddressLabel = new JLabel();
    JTextField _jIPAddressField = new JTextField();
    JLabel _jInitiatorTypeLabel = new JLabel();
    JTextField _jInitiatorTypeField = new JTextField();
    JLabel _jHBATypeLabel = new JLabel();
    JTextField _jHBATypeField = new JTextField();
    JLabel _jArrayCommPathLabel = new JLabel();
    JTextField _jArrayCommPathField = new JTextField();
    JLabel _jFailoverLabel = new JLabel();
    JTextField _jFailoverField = new JTextField();
    JLabel _jUnitSerialNumberLabel = new JLabel();
    JTextField  _jUnitSerialNumberField = new JTextField();
    JLabel _jStorageGroupLabel = new JLabel();
    JTextField _jStorageGroupField = new JTextField();
    JLabel _jDeviceLabel = new JLabel();
    JTextField _jDeviceField = new JTextField();
    JLabel _jHostIDLabel = new JLabel();
    JTextField _jHostIDField = new JTextField();
    JLabel _jDriverLabel = new JLabel();
    JTextField _jDriverField = new JTextField();
    JLabel _jVendorLabel = new JLabel();
    JTextField _jVendorField = new JTextField();
    JLabel _jModelLabel = new JLabel();
    JTextField _jModelField = new JTextField();
    /**
     * SP port rows for WWN, physical location, logical port and iSCSI attributes; their label
     * texts also come from the connectivity bundle.
     */
    JLabel _spportWWN = new JLabel();
    JTextField _jspportWWN = new JTextField();
    JLabel _spportLocation = new JLabel();
    JTextField _jspportLocation = new JTextField();
    JLabel _logicalVPort = new JLabel();
    JTextField  _jLogicalVPort = new JTextField();
    JLabel _iscsiAttributes = new JLabel();
    JTextField _jIscsiAttributes = new JTextField();
    JPanel _gridPanel = new JPanel();
    GridLayout gridLayout1 = new GridLayout();

    JPanel _labelGrid = new JPanel();
    GridLayout gridLayout2 = new GridLayout();


    /**
     * Builds the static part of the panel: loads both bundles, sets the layouts, fills label
     * texts, makes every field read-only and finally lays out the rows.
     */
    private void jbInit() throws Exception
    {
        // Labels and most texts come from ConnectivityStatusRsc; the SP names and the flex port
        // location pattern come from PortPropertiesRsc.
        _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
        _flexportrscMgr = new JNfxResourceManager("PortPropertiesRsc");
        setLayout(borderLayout1);
        _gridPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        // With rows set to 0, GridLayout adds as many rows as components while the column count
        // stays at one.
        gridLayout1.setRows(0);
        gridLayout1.setVgap(5);
        _labelGrid.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(0);
        gridLayout2.setVgap(5);

        // Fields fill the centre and labels sit to the west, forming the two visible columns.
        add(_gridPanel, BorderLayout.CENTER);
        add(_labelGrid, BorderLayout.WEST);


        //populate the labels.
        _jServerNameLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_HOSTNAME"));
        _jIPAddressLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_IPADDRESS"));
        _jInitiatorTypeLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_INITIATOR_TYPE"));
        _jHBATypeLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_HBA_TYPE"));
        _jArrayCommPathLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_ARRAYCOMMPATH"));
        _jFailoverLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_FAILOVERMODE"));
        _jUnitSerialNumberLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_UNITSERIALNUMBER"));
        _jStorageGroupLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_STORAGEGROUP"));
        _jDeviceLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_DEVICE"));
        _jHostIDLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_HOSTID"));
        _jDriverLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_DRIVER"));
        _jVendorLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_VENDOR"));
        _jModelLabel.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_LABEL_MODEL"));
        _spportWWN.setText(_rscMgr.getString("SP_PORT_WWN"));
        _spportLocation.setText(_rscMgr.getString("SP_PORT_PHYSICAL_LOCATION"));
        _logicalVPort.setText(_rscMgr.getString("SP_PORT_LOGICAL_REPRESENTATION"));
        _iscsiAttributes.setText(_rscMgr.getString("REGISTER_HBA_STR_ATTRIBUTES"));

        
        // Be sure that the JTextBoxes will not accept input
        _jServerNameField.setEditable(false);
        _jIPAddressField.setEditable(false);
        _jInitiatorTypeField.setEditable(false);
        _jHBATypeField.setEditable(false);
        _jArrayCommPathField.setEditable(false);
        _jFailoverField.setEditable(false);
        _jUnitSerialNumberField.setEditable(false);
        _jStorageGroupField.setEditable(false);
        _jDeviceField.setEditable(false);
        _jHostIDField.setEditable(false);
        _jDriverField.setEditable(false);
        _jVendorField.setEditable(false);
        _jModelField.setEditable(false);
        _jspportWWN.setEditable(false);
        _jspportLocation.setEditable(false);
        _jLogicalVPort.setEditable(false);
        _jIscsiAttributes.setEditable(false);

        // Lays out the rows now, so the labels show even before populateControls has been called.
        initializeControls();
    }


    /**
    * Populate the controls with the values returned
    * by a call to the given naviObject.
    */
    public void populateControls()
    {
        // Every step runs inside this one try, so an unexpected exception stops filling the
        // remaining fields, leaves those already set, and is only logged.
        try {
            // 0xff is the type shown when neither the CIM call nor the system defaults below
            // supply one.
            long initiatorType = 0xff;

            JEV_TargetMapEntry tme = JEV_TargetMapEntryFactory.Create(_objectTME);
            // Without a target map entry nothing can be shown, so the fields keep their previous
            // text.
            if (tme == null) {
                _logger.error("Null JEV_TargetMapEntry object is created.");
                return;
            }

            String[] hostInitiatorPortProps = new String[]
                    {
                        "HostName", "IPAddress", "HostID", "HBAModelDescription",
                        "DeviceDriverName", "VendorDescription", "NumberOfTargetMapEntries",
                        "SPPortID"
                    };
            // Only the first port returned is used for the rest of the method.
            JEV_HBAPort[] hbaPort = tme.EV_HasHostInitiatorPort(hostInitiatorPortProps);

            if (hbaPort == null || hbaPort.length <= 0 || hbaPort[0] == null) {
                _logger.error("Cannot get EV_HBAPort from EV_TargetMapEntry.");
                return;
            }

            // The SP port ID of this entry selects which SP port's settings every per-port call
            // below reads.
            long spPortID = tme.SPPortID();
            long portalGroupID = 0L;
            // When this capability check passes, each per-port call below uses the A or B variant
            // with the portal group ID; otherwise the plain variant with only the SP port ID is
            // used.
            boolean bCheckCapability = _versionManager.doesCimomSupport(_objectTME, 13);
            JEV_HBAPort jHBAPort = hbaPort[0];

            // Get the initiator type
            try {
                if (bCheckCapability) {
                    // PortalGroupID is read only on this path; otherwise it stays 0.
                    portalGroupID = tme.PortalGroupID();
                    initiatorType = jHBAPort.GetInitiatorTypeA(spPortID, portalGroupID);
                }
                else {
                    initiatorType = jHBAPort.GetInitiatorType(spPortID);
                }
            }
            catch (Exception ex) {
                // Keep 0xff as the initiator type if could not get it from CIMOM
                _logger.exception(ex, "InitiatorInfoPanel", "populateControls()" +
                        ", getting the initiator type");
            }

            // Get initiator options
            InitiatorOptionsWrapper initOptions = new InitiatorOptionsWrapper(false, 0, false);
            try {
                // The options call fills this four-slot array, which InitiatorOptionsWrapper then
                // decodes; if the call throws, initOptions keeps the (false, 0, false) defaults
                // built above.
                long[] args = new long[4];
                if (bCheckCapability)
                    jHBAPort.GetInitiatorOptionsA(spPortID, portalGroupID, args);
                else
                    jHBAPort.GetInitiatorOptions(spPortID, args);
                initOptions = new InitiatorOptionsWrapper(args);
                
                // Get failover mode
                String sFailoverMode = String.valueOf(
                        InitiatorHelper.getClientModeFromFlareMode(
                            initOptions.getAutoTrespassMode()));
                // The auto-trespass value from the options is mapped to the client's failover mode
                // before it is displayed.
                _jFailoverField.setText(sFailoverMode);

                // Get the default system type
                boolean bIsDefaultSystemType = true;
                try {
                    if (bCheckCapability)
                        bIsDefaultSystemType = jHBAPort.IsDefaultSystemTypeA(spPortID, portalGroupID);
                    else
                        bIsDefaultSystemType = jHBAPort.IsDefaultSystemType(spPortID);
                }
                catch (Exception ex) {
                    // A failed lookup counts as the default system type, so the block below takes
                    // the system-wide type.
                    bIsDefaultSystemType = true;
                    _logger.exception(ex, "InitiatorInfoPanel", "populateControls()" +
                            ", getting the default system type.");
                }

                boolean bUseSystemOption = initOptions.getUseSystemOptions();
                // Per-initiator values are replaced by the feature object's defaults; for example,
                // UseSystemOptions true with DefaultLunZ true shows the enabled text in the Array
                // CommPath row even if the port reported false. A default system type replaces
                // initiatorType with CurrentSystemType, and a 0 there falls back to
                // ConfiguredSystemType.
                if (bIsDefaultSystemType || bUseSystemOption) {
                    // get the system settings
                    if (bUseSystemOption) {
                        // If any of these property reads throws, the catch below keeps whatever
                        // options were set up to that point.
                        boolean bSystemLunZ = _objectVAFeat.getPropertyByName("DefaultLunZ").getValue().getAsBool();
                        initOptions.setSupportsLunZ(bSystemLunZ);
                        int iSystemAutoTrespass = _objectVAFeat.getPropertyByName("DefaultAutoTrespass").getValue().getAsInt();
                        initOptions.setAutoTrespassMode(iSystemAutoTrespass);
                        boolean bSystemIsLunSNInVpdp80 = _objectVAFeat.getPropertyByName("DefaultIsLunSNInVpdp80").getValue().getAsBool();
                        initOptions.setVpdp80IsLun(bSystemIsLunSNInVpdp80);
                    }
                    if (bIsDefaultSystemType) {
                        initiatorType = _objectVAFeat.getPropertyByName("CurrentSystemType").getValue().getAsInt();
                    }
                    if (initiatorType == 0L)
                        initiatorType = _objectVAFeat.getPropertyByName("ConfiguredSystemType").getValue().getAsInt();
                }
            }
            catch (Exception ex) {
                // Keep the default options if could not get them from CIMOM
                _logger.error(ex.toString(),"InitiatorInfoPanel","_populateControls()");
            }

            // Get the FNM server name and IP address if exist
            String sHostName = "";
            String sIPAddress = "";
            // The per-SP-port host name and IP are fetched only when the CIMOM meets the version
            // check and the port has more than one target map entry; with one entry this block is
            // skipped and the port's own values are shown.
            if (_versionManager.IsCimomAtLeastVersion(jHBAPort.getNaviObject(), "6.5.0") &&
                    jHBAPort.NumberOfTargetMapEntries() > 1L) {
                JEV_HBASPPortState hbaSPPortState = null;
                try {
                    if (bCheckCapability) {
                        hbaSPPortState = jHBAPort.GetHBASPPortStatePointerByIDA(
                            spPortID, portalGroupID);
                    }
                    else {
                        hbaSPPortState = jHBAPort.GetHBASPPortStatePointerByID(spPortID);
                    }
                    if (hbaSPPortState != null) {
                        sHostName = hbaSPPortState.HostName();
                        sIPAddress = hbaSPPortState.IPAddress();
                    }
                    else {
                        _logger.error("Null got from CIMOM call EV_HBAPort.GetHBASPPortStatePointerByID()");
                    }
                }
                catch (Exception ex) {
                    // Ignore the exception if getting them from CIMOM failed
                    _logger.exception(ex, "InitiatorInfoPanel", "populateControls()" +
                            ", getting the hba SP Port State pointer");
                }
            }
            // An empty host name, whether from skipping, a null state or a failed call, replaces
            // both host name and IP with the port's own values, even if an IP was found.
            if (sHostName.length() == 0) {
                sHostName = jHBAPort.HostName();
                sIPAddress = jHBAPort.IPAddress();
            }

            // Populate the user interface
            _jServerNameField.setText(sHostName);
            _jIPAddressField.setText(sIPAddress);

            // Get the Initiator Type
            _jInitiatorTypeField.setText(
                    InitiatorHelper.getStringForInitiator((int)initiatorType));


            // Set the HBA Type
            boolean bHostInitiatorPort = true;
            // Starts as true, so a failed IsAttachedHost lookup shows the host text rather than
            // the array text.
            try {
                bHostInitiatorPort = jHBAPort.GetParentHost().IsAttachedHost();
            }
            catch (Exception ex) {
                _logger.exception(ex, "InitiatorInfoPanel",
                        "getting the IsAttachedHost property");
            }
            String sHost = _rscMgr.getString("CONNECTIVITY_STATUS_STR_INITIATOR_TYPE_HOST");
            String sArray = _rscMgr.getString("CONNECTIVITY_STATUS_STR_INITIATOR_TYPE_ARRAY");
            _jHBATypeField.setText(bHostInitiatorPort ? sHost : sArray);

            //Array COmm Path
            String sEnabled = _rscMgr.getString("CONNECTIVITY_STATUS_STR_ENABLED");
            String sDisabled = _rscMgr.getString("CONNECTIVITY_STATUS_STR_DISABLED");
            // LunZ support, after any system-option override above, picks the enabled or disabled
            // text.
            _jArrayCommPathField.setText((initOptions.getSupportsLunZ())? sEnabled : sDisabled);

            //unitserialnumber
            String array = _rscMgr.getString("CONNECTIVITY_STATUS_STR_ARRAY");
            String lun   = _rscMgr.getString("CONNECTIVITY_STATUS_STR_LUN");
            // Vpdp80IsLun true shows the LUN text, false shows the array text.
            _jUnitSerialNumberField.setText((initOptions.getVpdp80IsLun())? lun : array);

            //# Get the virtual array that this unit
            //# comes from.  If the VA type is 3, then this
            //# is a storage group, otherwise, it's not a storage
            //# group
            String[] vaProperties = new String[] {"Name", "VAType"};
            INaviObject[] virtualArrays = CIMAPI.NaviValuesToNaviObjects(
                    _objectTME.associators("EV_HasVirtualArray", "EV_VirtualArray", vaProperties));

            // Stays the none text unless the first associated virtual array has VAType 3.
            String sStorageGroupName = _rscMgr.getString("INITIATOR_INFO_STR_NONE");

            if (virtualArrays.length > 0 && virtualArrays != null && virtualArrays[0] != null)
            {
                int vaType = virtualArrays[0].getPropertyByName("VAType").getValue().getAsInt();

                if(vaType == 3)    // 3 = storage group
                {
                    sStorageGroupName = virtualArrays[0].getPropertyByName("Name").getValue().getAsString();
                }
            }

            String sUnknown = _rscMgr.getString("INITIATOR_INFO_STR_NONE");


            String[] spPortProps = new String[]
                    {
                        "FabricWWN", "NameServerWWN", "PortType", "PortWWN", "PortID",
                        "SPID"
                    };
            // Only the first SP port is used, and its WWN is shown with one leading space.
            JEV_SPPort[] spPorts = tme.EV_HasSPPort(spPortProps);
            if ((spPorts != null) && (spPorts[0] != null)) {
                // Put the PortWWN in the info panel
                String spPortWWN = spPorts[0].PortWWN();
                _jspportWWN.setText(" " + spPortWWN);
            }

            // Set the physical location of the SP Port in info panel

            // Check whether Flex port feature is available or not
            _objectSubsys.refreshProperties(
                    new String[] { "IsFlexPortHardwareSupported" });
            // The flex port flag is re-read just before this, so the check below sees its current
            // value rather than an older cached one.
            JEV_Subsystem jSubsys = JEV_SubsystemFactory.Create(_objectSubsys);

            // The flex port path needs SP ports, the version check and hardware support; if it is
            // taken but returns no flex port, the location field keeps its earlier text and the
            // plain SP port path below is not tried.
            if ((spPorts != null) && _versionManager.IsCimomAtLeastVersion(_objectSubsys, "6.28.0") &&
                jSubsys.IsFlexPortHardwareSupported()){
                JEV_FlexPort[] flexPort = spPorts[0].EV_HasFlexPort(
                    new String[] { "IOModuleSuffix", "PhysicalPortID", "SPID",
                                   "IsPersisted", "LogicalPortID", "Isfaulted",
                                   "PortRole", "PortState", "PortSubState",
                                   "TransportType", "PortUsage" });

                if ((flexPort != null) && (flexPort[0] != null)) {
                    long physicalPortID = flexPort[0].PhysicalPortID();

                    // EV_FlexPort.IOModuleSuffix starts from 4, need to subtract 4,
                    // then divide 2 to get IOModule number
                    long ioModuleNum = (flexPort[0].IOModuleSuffix() - 4) / 2;

                    // Example: IOModuleSuffix 8 and PhysicalPortID 2 on SPID 1 give module (8 - 4)
                    // / 2 = 2 with the SP A text and port 2; a suffix of 9 also gives 2 through
                    // integer division.
                    String spFullName = _getSPString((int)flexPort[0].SPID());
                    String sSpPortPhysicalLocation = _formatFlexportPhysicalLocation(
                        spFullName, (int)ioModuleNum, (int)physicalPortID); 
                    _jspportLocation.setText(sSpPortPhysicalLocation);
                }
            } // have flex port hardware support and object is at least 6.28.0
            else if ((spPorts != null) && (spPorts[0] != null)) {
                // have SP port but no Flex port support
                String spFullName = _getSPString((int)spPorts[0].SPID());
                // Without flex port support the location uses the SP port's own PortID and the
                // connectivity bundle's pattern.
                String sSpPortPhysicalLocation = _formatSPPortPhysicalLocation(
                        spFullName, (int)spPorts[0].PortID());
                _jspportLocation.setText(sSpPortPhysicalLocation);
            }

            ConnectivityStatusHelper connHelper = new ConnectivityStatusHelper();
            // The logical port and iSCSI attribute strings are built by the helper from the target
            // map entry.
            _jLogicalVPort.setText(connHelper.getSPPortIDString(tme));
            _jIscsiAttributes.setText(connHelper.getIscsiAttrString(tme));
            

            // If in engineering mode, then set the Model, Driver and Vendor
            if (_engMode)
            {
                 // Engineering mode shows the storage group name as found, even for a migration
                 // group.
                 _jStorageGroupField.setText(sStorageGroupName);

                // Clearing first means a value that comes back null leaves its field blank instead
                // of keeping text from an earlier populate.
                _jHostIDField.setText("");
                _jDeviceField.setText("");
                _jDriverField.setText("");
                _jModelField.setText("");
                _jVendorField.setText("");


                _jHostIDField.setText(jHBAPort.HostID());
                String sDevice;
                // The device name follows the same capability switch as the calls above: variant B
                // with the portal group ID, or variant A with only the SP port ID.
                if (bCheckCapability) {
                    sDevice = jHBAPort.GetDeviceDriverNameB(spPortID, portalGroupID);
                }
                else {
                    sDevice = jHBAPort.GetDeviceDriverNameA(spPortID);
                }
                if (sDevice != null)
                {
                    _jDeviceField.setText(sDevice);
                }

                String sDriver = jHBAPort.DeviceDriverName();
                if (sDriver != null)
                {
                    _jDriverField.setText(sDriver);
                }

                String sHBADesc = jHBAPort.HBAModelDescription();
                if (sHBADesc != null)
                {
                    _jModelField.setText(sHBADesc);
                }

                String sVendor = jHBAPort.VendorDescription();
                if (sVendor != null)
                {
                    _jVendorField.setText(sVendor);
                }
            }
            else
            {
                // Outside engineering mode a VAType 4 array is shown as an empty field instead of
                // the none text.
                if(virtualArrays.length > 0 && virtualArrays[0] != null &&
                   virtualArrays[0].getPropertyByName("VAType").getValue().getAsInt() == 4)    // 4 = migration group
                {
                    _jStorageGroupField.setText("");
                }
                else
                {
                    _jStorageGroupField.setText(sStorageGroupName);
                }
           }

        }
        catch (Exception ex) {
            _logger.error("Error occurred in _populateControls: " + ex.getMessage(), "InitiatorInfoPanel", "_populateControls()");
        }
    }


    /**
     * Register for events that need to be observed
     */
    public void registerObservers()
    {
            // Nothing is registered if the feature object was never set. Types 2 and 3 are limited
            // to EV_TargetMapEntry, type 1 has no class filter, and all three deliver to update.
            if (_objectVAFeat != null)
            {
                CIMObserverProperty cimObserverHost = new CIMObserverProperty (2, null, "EV_TargetMapEntry", this);
                CIMObserverProperty cimObservertme = new CIMObserverProperty (3, null, "EV_TargetMapEntry", this);
                CIMObserverProperty cimObserver = new CIMObserverProperty (1, null, null, this);

                _objectVAFeat.registerNetworkObserver(cimObserverHost);
                _objectVAFeat.registerNetworkObserver(cimObservertme);

                _objectVAFeat.registerNetworkObserver(cimObserver);
            }
    }

    /**
    * Inits the controls on the panel.
    */
    public void initializeControls()
    {
        // Let's remove whatever was left over
        _gridPanel.removeAll();
        _labelGrid.removeAll();

        // Each label is added together with its field; keep this pairing, since the two grids line
        // up only by insertion order.
        _labelGrid.add(_jServerNameLabel, null);
        _gridPanel.add(_jServerNameField, null);

        _labelGrid.add(_jIPAddressLabel, null);
        _gridPanel.add(_jIPAddressField, null);

        _labelGrid.add(_jInitiatorTypeLabel, null);
        _gridPanel.add(_jInitiatorTypeField, null);

        _labelGrid.add(_jHBATypeLabel, null);
        _gridPanel.add(_jHBATypeField, null);

        _labelGrid.add(_jArrayCommPathLabel, null);
        _gridPanel.add(_jArrayCommPathField, null);

        _labelGrid.add(_jFailoverLabel, null);
        _gridPanel.add(_jFailoverField, null);

        _labelGrid.add(_jUnitSerialNumberLabel, null);
        _gridPanel.add(_jUnitSerialNumberField,null);

        _labelGrid.add(_jStorageGroupLabel, null);
        _gridPanel.add(_jStorageGroupField, null);

        _labelGrid.add(_spportWWN, null);
        _gridPanel.add(_jspportWWN, null);

        _labelGrid.add(_spportLocation, null);
        _gridPanel.add(_jspportLocation, null);

        _labelGrid.add(_logicalVPort, null);
        _gridPanel.add(_jLogicalVPort, null);

        _labelGrid.add(_iscsiAttributes, null);
        _gridPanel.add(_jIscsiAttributes, null);

        // If we are in engineering mode, then put the host ID, device, model, driver and vendor on the panel
        if(_engMode)
        {
            // The five engineering rows go at the bottom; populateControls fills them only when
            // _engMode is set.
            _labelGrid.add(_jHostIDLabel, null);
            _gridPanel.add(_jHostIDField, null);

            _labelGrid.add(_jDeviceLabel, null);
            _gridPanel.add(_jDeviceField, null);

            _labelGrid.add(_jDriverLabel, null);
            _gridPanel.add(_jDriverField, null);

            _labelGrid.add(_jModelLabel, null);
            _gridPanel.add(_jModelField, null);

            _labelGrid.add(_jVendorLabel, null);
            _gridPanel.add(_jVendorField, null);
        }
    }


    /**
     * Deregister listeners from the vaFeat object
     */
    private void _deRegisterObservers()
    {
        // Builds properties with the same types, class filters and observer as registerObservers;
        // change the two methods together so each registration has a matching removal.
        if (_objectVAFeat != null)
        {
            CIMObserverProperty cimObserverHost = new CIMObserverProperty(
                2, null, "EV_TargetMapEntry",
                this);
            CIMObserverProperty cimObservertme = new CIMObserverProperty(
                3, null, "EV_TargetMapEntry",
                this);
            CIMObserverProperty cimObserver = new CIMObserverProperty(1, null, null, this);

            _objectVAFeat.deregisterNetworkObserver(cimObserverHost);
            _objectVAFeat.deregisterNetworkObserver(cimObservertme);
            _objectVAFeat.deregisterNetworkObserver(cimObserver);

        }
    }

    /**
     * The method that gets called when a Observer indication gets sent back
     * to the application. Repopulates the controls for the registered
     * indication types when a source object is given.
     */
    public void update
            (INaviObject cimSource,
            INaviObject cimTarget,
            CIMObserverProperty info)
    {
        try
        {
            // Only the three registered types trigger a refresh, and a null source is ignored;
            // each refresh rereads everything over CIM.
            if ((info.getType() == 2) ||
                (info.getType() == 3) ||
                (info.getType() == 1))
            {
                if (cimSource != null)
                {
                   populateControls();
                }
            }
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
        }
    }

    /**
     * Handle the onEngineeringMode event.
     * Re-inits the controls and populates them again.
     */
    public void onEngineeringMode()
    {
         // Both calls read _engMode, so the rows and values follow the mode it holds when this
         // runs; the layout comes first so populate fills fields that are already on the panel.
         initializeControls();
         populateControls();
    }


    /**
     * Called when this tab is closed
     */
    @Override
    public boolean onClose()
    {
        // Always returns true after removing the observers added by registerObservers.
        _deRegisterObservers();
        return true;
    }

    /**
     * Fills the PortPropertiesRsc location pattern with {0} the SP text, {1} the IO module number
     * and {2} the physical port number, in argument order.
     */
    private String _formatFlexportPhysicalLocation(
        String sSpStr, int ioModuleNum, int physicalPort)
    {
        String ioModuleStr = String.valueOf(ioModuleNum);
        String physicalPortStr = String.valueOf(physicalPort);
        String defPortPhysicalLoc = _flexportrscMgr.getString("PORTMGMT_PHYSICAL_LOCATION");
        MessageFormat mfPortPhysicalLoc = new MessageFormat(defPortPhysicalLoc);
        Object[] argsPortPhysicalLoc = { sSpStr, ioModuleStr, physicalPortStr };
        return mfPortPhysicalLoc.format(argsPortPhysicalLoc);
    }

    /**
     * Like the flex port version, but uses the connectivity bundle's pattern with two arguments:
     * {0} the SP text and {1} the port ID.
     */
    private String _formatSPPortPhysicalLocation(String sSpStr, int physicalPort)
    {
        String physicalPortStr = String.valueOf(physicalPort);
        String defPortPhysicalLoc = _rscMgr.getString("CONNECTIVITY_SP_PORT_PHYSICAL_LOCATION");
        MessageFormat mfPortPhysicalLoc = new MessageFormat(defPortPhysicalLoc);
        Object[] argsPortPhysicalLoc = { sSpStr, physicalPortStr };
        return mfPortPhysicalLoc.format(argsPortPhysicalLoc);
    }

    /**
     * Maps SPID 1 to the SP A text and 2 to the SP B text; any other value returns null, which
     * MessageFormat writes as the word null in the location.
     */
    private String _getSPString(int spValue)
    {
        String result = null;
        switch (spValue) {
            case 1:
                result = _flexportrscMgr.getString("PORTMGMT_SPA");
                break;
            case 2:
                result = _flexportrscMgr.getString("PORTMGMT_SPB");
                break;
            default:
                break;
        }
        return result;
    }
}
