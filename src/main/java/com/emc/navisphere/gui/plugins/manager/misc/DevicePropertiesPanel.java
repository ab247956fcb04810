/*
 * Builds a Swing properties panel for one storage-system device, showing a state icon, a state
 * sentence and, for some device types, small read-only tables of port speeds, enclosure and drive
 * type, I/O module protocol or connector part numbers. The constructor lays out the fixed
 * components through jbInit; populate then drives everything else. It stores the device, settles
 * _deviceType and _deviceName, finds the parent subsystem, sets the owning dialog's title, icon
 * and state label, and finally calls _displaySpsCablingStatus, which swaps the cabling label for
 * type-specific tables. The helpers share their results through fields rather than return values,
 * so call order matters. BEPortObject is fetched in populate before the display and state methods
 * read it. _cabinetType is set by _getEnclosureType before the four-argument _setTableData reads
 * it. jTable1 is rebuilt by each table builder just before it is added.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.DeviceSpeedConverter;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_CabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_NestLoopState;
import com.emc.navisphere.gui.wrappers.JEV_NestLoopStateFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.helpservice.IFxHasHelpSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Help support comes from getHelpTopic, which returns the topic key read from the resource bundle
 * in jbInit.
 */
public class DevicePropertiesPanel extends FxPanel implements IFxHasHelpSupport 
{   
    // Utility variables
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Layout of the panel itself; jbInit gives it a 5-pixel horizontal gap between the icon column
     * (WEST) and the text area (CENTER).
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel stateLabel = new JLabel();
    /**
     * Created in jbInit as an empty border with 20/20/10/10 insets around the whole panel.
     */
    Border border1;
    /**
     * Loaded in jbInit from the "DeviceProperties" bundle; every label, format string and icon
     * lookup in the panel goes through it, so it must exist before populate runs.
     */
    private JNfxResourceManager _rscMgr;
    /**
     * The dialog whose title populate sets; only the one-argument constructor assigns it.
     */
    private DeviceProperties            _parent             = null;
    /**
     * The same object passed to populate, cast to CIMObject so that typed property getters such as
     * getIntProperty and classIsA can be used.
     */
    private CIMObject                   _device             = null;    // The device object
    /**
     * The uncast reference to the populated device; _getDeviceProtocol reads through this one
     * rather than _device.
     */
    private INaviObject 		        _naviObject         = null;
    /**
     * The value 12 acts as "not yet set": populate reads DeviceType from the device only while the
     * field still holds 12, so a type given through setDeviceType before populate wins.
     */
    private int                         _deviceType         = 12;       // The type of the device
    /**
     * Starts as the device's Name property and may be replaced by a composed name; it is
     * substituted into the title and into the state sentence.
     */
    private String                      _deviceName         = "";       // The device name
    /**
     * Filled by _getEnclosureType and read by the four-argument _setTableData to decide which rows
     * to show; it stays 0 until that read succeeds.
     */
    private int                         _cabinetType;                   // The cabinet type.    
    /**
     * Found by _setParentStorageSystem and left null when no association leads to a subsystem; the
     * title and the speed-table checks read it.
     */
    private INaviObject                 _parentSubsystem = null;
    /**
     * Centre area of the panel: the state label sits at its top, and the cabling label or the
     * tables take the remaining slots.
     */
    JPanel jPanel1 = new JPanel();
    /**
     * Shows the battery cabling text for device type 5; every other path blanks it, hides it, and
     * usually removes it from jPanel1.
     */
    JLabel spsCablingStatusLabel = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * West column that holds only the state icon at its top.
     */
    JPanel jPanel2 = new JPanel();
    JLabel stateIcon = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Replaced by each _set*TableData call, so only the model for the most recently built table is
     * kept.
     */
    private JNfxTableModel _tableModel = null;
    /**
     * Null until one of the _set*TableData methods builds it; _displaySpsCablingStatus adds it to
     * _mainPanel straight after building it.
     */
    private JNfxTable      jTable1;
    /**
     * Container for jTable1; it is added to jPanel1 only on the paths that build a table.
     */
    private FxPanel        _mainPanel = new FxPanel();
    BorderLayout           borderLayout4 = new BorderLayout();
    /**
     * Created in jbInit but attached to _mainPanel only on the port path that also shows connector
     * information.
     */
    private TitledBorder _titledBorderPortSpeed = null;
    /**
     * Holds the connector table; it gets its titled border in jbInit but is added to jPanel1 only
     * when _jTableConnector was built.
     */
    private JPanel _jPanelConnector    = new JPanel();
    private TitledBorder _titledBorderConnector = null;
    private Border _borderPortSpeed    = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    private Border _borderConnector    = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    private BorderLayout _borderlayoutConnector = new BorderLayout();
    /**
     * Built only by _displayConnectorInfo; it stays null when the port wrapper is missing or a
     * property read fails, and _displaySpsCablingStatus checks it for null before adding it.
     */
    private JNfxTableModel _tableModelConnector = null;
    private JNfxTable      _jTableConnector = null;
    /**
     * Set in populate for flex ports that pass the version check, and null when there is no
     * nest-loop-state association. _displaySpsCablingStatus reads it for port speeds and
     * _getStateString reads it for the SFP state, so it must be fetched before either runs.
     */
    private JEV_NestLoopState BEPortObject             = null;
    
    
    // Logger
    private IFxCoreLogger _logger = null;    		
    
    /**
     * Gets an instance of the logger, constructing it if necessary.
     * 
     * @return	The core logger the class uses. 
     */
    private IFxCoreLogger _getLogger()
    {
        // Created on first use and reused afterwards, so the logger is keyed by the runtime class
        // name.
        if (_logger == null)
        {
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName()); 
        }
        return _logger;
    }    
    
    // Help id of the panel.
    private String _helpTopic;
    
    /**
     * Constructor
     */
    public DevicePropertiesPanel() 
    {
        // Any exception from jbInit is logged only at debug level. The panel then keeps whatever
        // layout was done before the failure, and fields such as _rscMgr or _helpTopic may still
        // be null.
        try 
        {
            jbInit();
        } 
        catch (Exception e) 
        {
            _getLogger().debug("Exception in DeviceProperties while calling jbInit() method");
        }
    }
    
    /**
     * Constructor.
     * 
     * @param parent    The parent frame
     */
    public DevicePropertiesPanel(DeviceProperties parent)
    {
        // Chaining to the no-argument constructor builds the layout before the parent dialog is
        // remembered.
        this();
        
        //Remember the parent frame
        _parent = parent;
    }
    
    /**
     * Builds the layout, borders and help topic of the panel.
     */    
    private void jbInit() throws Exception 
    {
        // Load the resources
        _rscMgr = new JNfxResourceManager("DeviceProperties"); 

         // Set up the borders
        border1 = BorderFactory.createEmptyBorder(20,20,10,10);
        // jPanel1 stacks the state label (NORTH) above the cabling label (CENTER); later code
        // reuses the CENTER and NORTH slots for tables once the cabling label is removed.
        jPanel1.setLayout(borderLayout2);
        this.setLayout(borderLayout1);
        this.setBorder(border1);
        jPanel2.setLayout(borderLayout3);
        borderLayout1.setHgap(5);
        // Text area in the centre and icon column in the west, with the 5-pixel gap from
        // borderLayout1 between them.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(stateLabel, BorderLayout.NORTH);
        jPanel1.add(spsCablingStatusLabel,BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(stateIcon, BorderLayout.NORTH);
        _mainPanel.setLayout(borderLayout4);
        // Border titles come from the resource bundle, so _rscMgr must be created before these
        // lines.
        _titledBorderPortSpeed = new TitledBorder(_borderPortSpeed,_rscMgr.getString("DEVICEPROPERTIES_STR_PORT_SPEED_LABEL"));
        _jPanelConnector.setLayout(_borderlayoutConnector);
        _titledBorderConnector = new TitledBorder(_borderConnector,_rscMgr.getString("DEVICEPROPERTIES_STR_CONNECTOR_LABEL"));
        // The connector panel is given its border now, but it appears only if
        // _displaySpsCablingStatus later finds a connector table to add.
        _jPanelConnector.setBorder(_titledBorderConnector);
        //Set the help topic.
        _helpTopic = _rscMgr.getString("DEVICEPROPERTIES_PROPERTY_HELP_ID");
    
    }
    
    /**
     * The main accessor for populating the components.
     * 
     * @param navi      The device 
     */
    public void populate(INaviObject navi) 
    {
         // Remember the device object.
        _device = (CIMObject)navi;
         // Kept uncast because _getDeviceProtocol passes it to the version manager and the I/O
         // module factory.
         _naviObject =navi;
         
        // Any exception in the steps below stops the rest of the population and shows one generic
        // message dialog, so a failure in an early step leaves the title, icon and labels unset.
        try 
        {
            // Get the device name
            _deviceName = _device.getPropertyValueByName("Name");
            // Only the sentinel value 12 triggers a read from the device, so a type set earlier
            // with setDeviceType is kept.
            if(_deviceType == 12)
              {
                _deviceType = _device.getIntProperty("DeviceType");
            }  
            
            //If it is a back-end port, build its name from the SP and port IDs
            if (_deviceType == 901)
            {
                // Flex ports that pass the version check are named from SPID and physical/logical
                // port IDs; every other type-901 device is named from Suffix and VirtualBusID.
                if (_device.classIsA("EV_FlexPort")&& 
                     _versionManager.IsCimomAtLeastVersion(_device, "6.28.0")) 
                {

                   // Fetched here, before the display and state methods run, because both read
                   // BEPortObject for speeds and SFP state.
                   BEPortObject            = _getBEPortObject(_device);

                    JEV_FlexPort flexPort = JEV_FlexPortFactory.Create(_device);
                    long spid = flexPort.SPID();
                    String spidName = null;

                    // SPID 1 selects the A label and any other value, including 0, selects the B
                    // label.
                    if (spid == 1) {
                        spidName = _rscMgr.getString("DEVPROP_SPID_A");
                    } else {
                        spidName =  _rscMgr.getString("DEVPROP_SPID_B");
                    }
                    long physicalPortID = flexPort.PhysicalPortID();
                    long logicalPortID = flexPort.LogicalPortID();
                       
                    String sPropertyTitle =
                        _rscMgr.getString("DEVPROP_TITLE_FLEET_BEPORT");
                    MessageFormat messageFormat = new MessageFormat(sPropertyTitle);

                    // The argument order matches placeholders {0} to {3} of the title format. For
                    // example, SPID 1, physical port 2 and logical port 0 give {A label, 2, A
                    // label, 0}.
                    _deviceName =
                         messageFormat.format(new Object[]{spidName, new Long(physicalPortID), spidName, new Long(logicalPortID)});
                } 
                else {


                      // Suffix 1 selects the A label and any other suffix the B label; the format
                      // gets {spName, VirtualBusID} as {0} and {1}.
                      int suffix = _device.getIntProperty("Suffix");
                      int virtualID = _device.getIntProperty("VirtualBusID");
                      String spName = null;

                    if (suffix == 1)
                      {
                        spName =  _rscMgr.getString("DEVPROP_SPID_A");
                    }  
                    else
                    {
                        spName =  _rscMgr.getString("DEVPROP_SPID_B");
                    }
                
                    String sPropertyTitle = _rscMgr.getString("DEVPROP_TITLE_BEPORT");
                    MessageFormat messageFormat = new MessageFormat(sPropertyTitle);

                    _deviceName =
                         messageFormat.format(new Object[]{spName, new Integer(virtualID)});

                }
            }
            else if (_deviceType == 14)
            {
                // Type 14 names come from _constructSubFRUName, which prefixes some subdevice
                // types with the SP label and returns an empty or "unknown" name for others.
                _deviceName = _constructSubFRUName(_device);
            }
            else
            {
                _deviceName = _device.getPropertyValueByName("Name");
            }
            
            // Get the parent storage system
            _setParentStorageSystem();
            
            // Get the icon image
            _getIconString(true);
            
            // Construct the title
            int nCount = 9;    
            // _parentSubsystem must have been found by the call above; if it is null this line
            // throws, and the generic catch shows the error dialog without setting the title.
            String sStorageName = _parentSubsystem.getPropertyValueByName("Name");
            String sTitle = _rscMgr.getString("DEVPROP_TITLE_FMT");
            MessageFormat messageFormat = new MessageFormat(sTitle);
            // {0} is the storage-system name and {1} the device name chosen above.
            String title = messageFormat.format(new Object[]{sStorageName,_deviceName});
            // Needs _parent, so this panel must have been built with the one-argument constructor.
            _parent.setTitle(title);
            
            // Set the image for the device
            int iState = getIconState(_device);
            // The large variant is used for the panel; with bSmallFlag false the key ends in
            // "_32", for example "JNFX_ICON_FAN_32" for type 2.
            String imageName = _getIconString(false);
            // The resource manager combines the icon key with the numeric state from getIconState
            // to pick the image.
            stateIcon.setIcon(_rscMgr.getIcon(imageName, iState));
        
            // Set the state label
            stateLabel.setText(_getStateString());
            
            // Spare/SPS cabling status
             _displaySpsCablingStatus();
                  
                   
        } 
        catch (NaviAPIException ex) 
        {
            // Display the error
            JOptionPane.showMessageDialog(null, "A Navisphere exception has been caught");
        }
        catch (Exception ex)
        {
            // Display the error
            JOptionPane.showMessageDialog(null, "A Navisphere exception has been caught");
        }         
    }
        
    /** 
     * Returns the image state for a device.  
     *
     * @param navi  The navi object to determine the state for
     *
     * @return      The image state for the device
     */
    public int getIconState(INaviObject navi)
    {
        // Prepare for error processing
        int nImageState = 0;
        
        // Get the image state based on the device type
        if (_deviceType == 900)
        {           
          // A cabinet that needs attention gets the needs-attention image state
            if (JEV_CabinetFactory.Create(_device).isNeedsAttentionState())
            {
                // A cabinet in needs-attention state gets the fixed image state 11 instead of the
                // state the resource manager derives from the object.
                nImageState = 11;
            }
            else
            {
                // Otherwise the state comes from the resource manager for the passed object, as it
                // does for every non-cabinet type.
                nImageState = _rscMgr.getState(navi);
            }            
            
        }
        else
        {
            // The default image state is the state of the device
            nImageState = _rscMgr.getState(navi);
        }
        
        // Return the requested image state
        return nImageState;
    }

    /**
     * Returns the icon string based on the size.
     * 
     * @param bSmallFlag TRUE to return the small icon, FALSE to return the large.
     * 
     * @return          The specified icon.
     * 
     * @throws Exception The operation failed.
     */
    private String _getIconString(boolean bSmallFlag) throws Exception
    {
        // Prepare for error processing
        String pUIValue = "", sName;

        // Only handling common devices or the ones of interest to user
        switch (_deviceType)
        {
            // Each handled device type maps to one icon key prefix, and the size suffix is
            // appended after the switch.
            case 2 : 
                pUIValue = "JNFX_ICON_FAN";
                break;

            case 3 :
                pUIValue = "JNFX_ICON_POWER";
                break;

            case 5 :
                pUIValue = "JNFX_ICON_BATTERY";
                break;

            case 9 :
                pUIValue = "JNFX_ICON_LLC";
                break;               

            // Type 14 picks its icon by subdevice type 0 to 3. A null wrapper or any other
            // subdevice type leaves the prefix empty, so the result is just "_16" or "_32".
            case 14 : 

                // Determine the subdevice type
                JEV_SPSubDevice spDevice = JEV_SPSubDeviceFactory.Create(_device);
                
                if (spDevice != null)
                {
                    long subdeviceType = spDevice.SPSubDeviceType();
                    if (subdeviceType == 0)
                    {
                        pUIValue = "JNFX_ICON_CPU_MODULE";
                    }
                    else if (subdeviceType == 1)
                    {
                        pUIValue = "JNFX_ICON_IO_MODULE";
                    }
                    else if (subdeviceType == 2)
                    {
                        pUIValue = "JNFX_ICON_MANAGEMENT_MODULE";
                    }       
                    else if (subdeviceType == 3)
                    {
                        pUIValue = "JNFX_ICON_DIMMS";
                    }
                }
                break;

            case 17 : 
                pUIValue = "JNFX_ICON_INTERPOSER";
                break;

            case 18 : 
                pUIValue = "JNFX_ICON_IO_MODULE";
                break;

            case 20 : 
                pUIValue = "JNFX_ICON_SSC";
                break;

            case 900 : 
                pUIValue = "JNFX_ICON_ENCLOSURE_DAE";
                break;

            case 901 : 
                pUIValue = "JNFX_ICON_SPPORT";
                break;                
            
            // Unhandled types yield "Invalid_16" or "Invalid_32", which the resource manager then
            // receives as the icon key.
            default : 
                pUIValue = "Invalid";
                break;
        }
         
        
        //    Get the name of the image
      if (bSmallFlag)
         sName = pUIValue + "_16";
      else
         sName = pUIValue + "_32";

      // Return the image string
      return sName;
    }    
    
   /**
    * Update the displays for SPS cabling status
    *     
    * 
    */
   private void _displaySpsCablingStatus()
   {
      // The device type decides what replaces the cabling label in jPanel1: cabling text (5), a
      // speed table (9, 901), a protocol table (18), an enclosure table (900), or nothing.
      switch(_deviceType)
      {           
       case 5:
         // Newer versions report an integer CablingState with specific cable causes; older ones
         // report only the boolean IsCablingStatusOkay.
         if(_versionManager.IsCimomAtLeastVersion(_device, "6.4.0"))
          {
             try {
               // If reading or translating CablingState throws, the catch below falls back to the
               // boolean property, and if that also throws, the label shows the unknown text.
               int batteryCabling = _device.getIntProperty("CablingState");
               String statusMessage = TranslateCableStateToString(batteryCabling);
               spsCablingStatusLabel.setText(statusMessage); 
               // BatteryType is read after the text is set; for types 1 and 3 the label is removed
               // from jPanel1 altogether, so the text is never shown.
               int batteryType = _device.getIntProperty("BatteryType");
               if(batteryType == 1 || batteryType == 3)
               {
                  jPanel1.remove(spsCablingStatusLabel);
               }
               
           }
           catch (Exception ex) 
           {
             // If the cabling state can't be read, fall back to the
             // IsCablingStatusOkay property.
             try {
                // SPS Cabling OK
                boolean cablingValid = _device.getBooleanProperty("IsCablingStatusOkay");

                // Display a valid cabling sign
                if(cablingValid)
                {
                   // Fallback path: the boolean only allows valid or invalid text, without the
                   // cable-specific detail of the integer state.
                   spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_VALID"));
                }
                else                 
                {
                   spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID"));                   
                }
           }
           catch (Exception exp) 
           {
                spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_UNKNOWN"));
           }
           
         }
         
         }
         else {
            // SPS Cabling OK
            try {
                // Older versions go straight to the boolean property; a read failure shows the
                // unknown text.
                boolean cablingValid = _device.getBooleanProperty("IsCablingStatusOkay");

                // Display a valid cabling sign
                if(cablingValid)
                {
                   spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_VALID"));
                }
                else                 
                {
                   spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID"));                   
                }
           }
           catch (Exception exp) 
           {
                spsCablingStatusLabel.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_UNKNOWN"));
           }
         }
         
          break;             
       case 9:
       case 901: 
           // Ports hide the cabling label in every case, whether or not the speed table is shown
           // afterwards.
           spsCablingStatusLabel.setText("");
           spsCablingStatusLabel.setVisible(false);
           spsCablingStatusLabel.setSize(0, 0);
           
           // The speed table is shown only when the version check passes and isBigfootSubsys is
           // false for the parent subsystem.
           if(_versionManager.IsCimomAtLeastVersion(_device, "6.22.0") && 
                !SubsystemInfo.isBigfootSubsys(_parentSubsystem))
           {
               String symbCurrSpeed = null;
                   String symbMaxSpeed = null;
                   //If it is a flex port, the speeds come from its nest loop state
                   if (_device.classIsA("EV_FlexPort")&& 
                         _versionManager.IsCimomAtLeastVersion(_device, "6.28.0")) 
                   {                      
                    try
                    {
                       // If no nest-loop-state object was found in populate, both speeds stay null
                       // and the table rows show no value.
                       if(BEPortObject!= null)
                      {
                        // The raw speed code is converted by DeviceSpeedConverter and divided by
                        // 1000 before formatting. A converted value of 8000 becomes 8 and is shown
                        // through the capacity format, while a value of 0 shows the not-available
                        // text.
                        symbCurrSpeed = _formatAsGbs(DeviceSpeedConverter.getDeviceSpeedValue((int)BEPortObject.CurrentSpeed()) / 1000);
                        symbMaxSpeed = _formatAsGbs(DeviceSpeedConverter.getDeviceSpeedValue((int)BEPortObject.MaximumSpeed()) / 1000);
                      }
                     
                    }
                    catch (Exception exp) {
                        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).error("caught navi exception on getting speed.");                    
                    }
                }
                else
                 {
                   // Non-flex ports and type-9 devices get their current speed from DiskUtils; the
                   // maximum comes from DiskUtils for type 9 and from the static nest-loop-state
                   // reader for type 901.
                   symbCurrSpeed = DiskUtils.getCurrentSpeedAsString(_device);
                   if(_deviceType == 9)
                       symbMaxSpeed = DiskUtils.getMaxSpeedAsString(_device);                   
                   else
                   {
                       symbMaxSpeed = _formatAsGbs(DeviceSpeedConverter.getDeviceSpeedValue((int)JEV_NestLoopState.MaximumSpeed(_device)) / 1000);
                   }                 
                 }
                // The cabling label must leave jPanel1 before _mainPanel takes the NORTH slot.
                jPanel1.remove(spsCablingStatusLabel); 
           
                // Rebuilds jTable1 and _tableModel; this must happen before jTable1 is added to
                // _mainPanel just below.
                _setTableData (symbCurrSpeed, symbMaxSpeed);
                 jPanel1.add(_mainPanel,BorderLayout.NORTH);
                  _mainPanel.add(jTable1,BorderLayout.WEST);
                  jTable1.autoAdjustColumns();

          

                // Displays HD connector info

                 if(_versionManager.IsCimomAtLeastVersion(_device, "7.31.0") && (!_device.classIsA("EV_LCCDevice")))
                 {
                     _displayConnectorInfo();
                     // Replaces the empty border that _setTableData gave _mainPanel with the "port
                     // speed" titled border, so the speed and connector tables are labelled alike.
                     _mainPanel.setBorder(_titledBorderPortSpeed);  
                     // _displayConnectorInfo leaves the field unset when the port or its
                     // properties cannot be read; in that case no connector panel is added.
                     if (_jTableConnector != null)
                     {
                         jPanel1.add(_jPanelConnector,BorderLayout.CENTER);
                         _jPanelConnector.add(_jTableConnector,BorderLayout.WEST);
                     }
                 }
                    // Refreshes the panel after components were removed and added, so the new
                    // tables appear without another layout pass from outside.
                    this.updateUI();
           }
           break;
         
           case 18 :
               // A null wrapper skips the table entirely, since the condition below checks for
               // null before any other test.
               JEV_IOModuleDevice ioModDevice = JEV_IOModuleDeviceFactory.Create(_device);
               try {
                   //Onboard I/O modules do not display the protocol table
                   if (ioModDevice != null && 
                           (!(_versionManager.IsCimomAtLeastVersion(_device, "7.31.0")) || 
                           ioModDevice.SLICClass() != 2))
                   {
               // Get the protocol for the slot if it is available.
               String deviceProtocol = _getDeviceProtocol();
               // An empty protocol, which _getDeviceProtocol returns for several device states and
               // for any failure, leaves the label in place and builds no table.
               if (deviceProtocol.length() != 0)
                  {
                  spsCablingStatusLabel.setText("");
                  spsCablingStatusLabel.setVisible(false);
                  spsCablingStatusLabel.setSize(0, 0);
                   jPanel1.remove(spsCablingStatusLabel);   
                    _setSlotTableData (deviceProtocol);
                   // Unlike the port path, the slot table goes into the CENTER slot that the
                   // removed cabling label held.
                   jPanel1.add(_mainPanel,BorderLayout.CENTER);
                    _mainPanel.add(jTable1,null);
                    jTable1.autoAdjustColumns();
                    this.updateUI();
            }
                   }
               }catch (Exception exp) {
                   // Any exception here, such as from reading SLICClass or building the table, is
                   // logged and the panel keeps whatever was added before it.
                   FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).error("caught navi exception on getting SLICClass." );
            }
               break; 
                
          case 900:
           spsCablingStatusLabel.setText("");
           spsCablingStatusLabel.setVisible(false);
           spsCablingStatusLabel.setSize(0, 0);

         // Must run before the four-argument _setTableData because it also sets _cabinetType,
         // which decides the row layout. The variable receives the cabinet name from the
         // "Framework" bundle, or null if the read fails.
         String sDriveType = _getEnclosureType();
           String sEnclosureType = "";
        String sDiskType = "";

           
            if(_versionManager.IsCimomAtLeastVersion(_device, "6.22.0")) 
                   {
               // Holds the drive-type string from DiskUtils and is passed as the third argument,
               // which fills the DRIVE_DTYPE row.
               sEnclosureType = DiskUtils.getEnclosureDriveTypeAsString(_device);
                  jPanel1.remove(spsCablingStatusLabel); 
                  
                  
              // When isBigfootSubsys is true, the speed arguments are empty strings, so any speed
              // rows the cabinet type selects show blank values.
              if(SubsystemInfo.isBigfootSubsys(_parentSubsystem))
                  _setTableData (sDiskType,sDiskType,sEnclosureType,sDriveType);
             else
                 {
                  String symbCurrSpeed = DiskUtils.getCurrentSpeedAsString(_device);
                 String symbMaxSpeed = DiskUtils.getMaxSpeedAsString(_device);
                 _setTableData (symbCurrSpeed,symbMaxSpeed,sEnclosureType,sDriveType);
             }


                  // The table goes into the CENTER slot freed by removing the cabling label, and
                  // updateUI refreshes the panel.
                  jPanel1.add(_mainPanel,BorderLayout.CENTER);
                  _mainPanel.add(jTable1,null);
                  jTable1.autoAdjustColumns();
                 this.updateUI();
           }
          break;
        
       // All other types simply hide and blank the cabling label, with no table.
       default:
           spsCablingStatusLabel.setText("");
           spsCablingStatusLabel.setVisible(false);
           spsCablingStatusLabel.setSize(0, 0);
           
           break;          
            
      }
        
   }
   
   /**
    * Get the enclosure type 
    * 
    */

   private String _getEnclosureType()
   {
        // Resources holding the cabinet names
        JNfxResourceManager rscMgr = new JNfxResourceManager("Framework");
        
        // The enclosure type name
        String sEnclosureType = null;
      
      // Look up the cabinet name based on the cabinet type
      try
      {       _cabinetType= _device.getPropertyByName("NaviCabinetType").getValue().getAsInt();
          // Type 17 uses the X1 key, types 901 to 929 use "EV_Cabinet_" plus the number (905 gives
          // "EV_Cabinet_905"), and everything else, including 900 and 930, uses the 899 key.
          if (_cabinetType == 17) 
             sEnclosureType = rscMgr.getString("EV_Cabinet_X1");
          else if (_cabinetType > 900 && _cabinetType < 930)
         {                
          sEnclosureType = rscMgr.getString("EV_Cabinet_" + _cabinetType);                    
         }
        else
         {
          sEnclosureType = rscMgr.getString("EV_Cabinet_899");
         }      
      }
      catch (Exception e)
      {
         // Log it
        FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception("Caught navi exception on getting NaviCabinetType.", e);  
         }      
           // Null when NaviCabinetType could not be read; in that case _cabinetType also keeps its
           // previous value (0 on first use).
           return sEnclosureType;
   }
   
   /**
    * Turns a whole-number speed into display text. Zero maps to the not-available string; any
    * other value is formatted with pattern "#" and inserted as {0} of the capacity format, so 8
    * becomes the format with "8".
    */
   private String _formatAsGbs(long value)
   {
      String sCapacity = null;
      
      if (value == 0)
      {
         sCapacity = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
      }
      else
      {         
         String sCapFormat = _rscMgr.getString("DEVICEPROPERTIES_STR_CAPACITY_FORMAT");
         DecimalFormat df = new DecimalFormat("#");
         sCapacity = MessageFormat.format(sCapFormat, new Object[] {df.format(value)});        
      }
      
        return sCapacity;
   }


   private JEV_NestLoopState _getBEPortObject(INaviObject naviObj)
   {
      // Only these properties are requested for the associated nest-loop-state objects.
      String[] propNames = {     
                       "VirtualBusId",
                       "Suffix",
                       "CurrentSpeed",                                                         
                   "IsFaulted",
                       "AllowedSpeedList",
                       "SFPState"
                  };
      
      //Array of NestLoopStates objects.
      INaviObject nlsobjects[] = CIMAPI.NaviValuesToNaviObjects(naviObj.associators("EV_HasNestLoopState", "EV_NestLoopState", propNames ));
    
      JEV_NestLoopState nestLoopObject = null; 
      // Only the first associated object is used; null or an empty result leaves the return value
      // null, which callers check before use.
      if (nlsobjects != null && nlsobjects.length != 0)
      {
            nestLoopObject = JEV_NestLoopStateFactory.Create(nlsobjects[0]);
      }
      return nestLoopObject;
   }
    
    /**
     * Sets the parent storage system
     * 
     */
    private void _setParentStorageSystem()
    {
        // Prepare for error processing
        INaviObject    parentPool[], subsystemPool[];
        
        //A flex port reaches its storage system through its I/O module device.
        if (_device.classIsA("EV_FlexPort") && 
              _versionManager.IsCimomAtLeastVersion(_device, "6.28.0")) 
        {
             // Flex ports reach the subsystem through their first I/O module device; an empty or
             // null module list leaves _parentSubsystem unchanged.
             JEV_IOModuleDevice ioModuleDeviceArray[] = JEV_FlexPortFactory.Create(_device).EV_HasIOModuleDevice(new String[0]);
             if (ioModuleDeviceArray != null && ioModuleDeviceArray.length > 0)
             {

                //Only the first subsystem is used. 
                 JEV_Subsystem subArray[] = ioModuleDeviceArray[0].EV_HasSubsystem(new String[] {"Name"});
                 // Only the first subsystem of that module is used, and only its Name property is
                 // requested, which is all the title needs.
                 if (subArray != null && subArray.length > 0)
                   {
                    _parentSubsystem = subArray[0].getNaviObject();
                }

            }
        }
        
        else {
        
            // Get the parent cabinet
            parentPool = CIMAPI.NaviValuesToNaviObjects(_device.associators("EV_HasCabinet", "", null));
            
            // Check the pool count
            if (parentPool.length > 0)
            {
                // Get the parent storage system
                subsystemPool = CIMAPI.NaviValuesToNaviObjects(parentPool[0].associators("EV_HasSubsystem", "", null));
                
                // Check the pool count
                if (subsystemPool.length > 0)
                {
                    // Remember the parent storage system
                    _parentSubsystem = subsystemPool[0];
                }
            }
            else
            {
                // Get the parent storage system via EV_HasSubsystem
                subsystemPool = CIMAPI.NaviValuesToNaviObjects(_device.associators("EV_HasSubsystem", "", null));
                
                // Check the pool count
                if (subsystemPool.length > 0)
                {
                    // Remember the parent storage system
                    _parentSubsystem = subsystemPool[0];
                }
                else
                {
                    // Get the parent storage via the parent SP
                    parentPool = CIMAPI.NaviValuesToNaviObjects(_device.associators("EV_HasParentSP", "", null));
                    
                    // Check the pool count
                    if (parentPool.length > 0)
                    {
                        // Get the parent storage system
                        subsystemPool = CIMAPI.NaviValuesToNaviObjects(parentPool[0].associators("EV_HasSubsystem", "", null));
                    }
                    
                    // Check the pool count
                    if (subsystemPool.length > 0)
                    {
                        // Remember the parent storage system
                        _parentSubsystem = subsystemPool[0];
                    }
                }
            }            
        }
        
    }

    /** 
     * Builds the device's state string.
     * 
     */
    private String _getStateString()
    {
        // Prepare for error processing
        String  stateString = null;
        
        
        // Generate the requested string.
        try
        {
            // Display the fault string        
            switch(_deviceType)            
            {
                // These types share one check order: the first true flag among faulted,
                // transitioning, empty, not ready and testing decides the text. Only when none is
                // set and the version check passes are the not-supported and not-fully-seated
                // flags consulted, before falling back to normal.
                case 2:
                case 3:
                case 5:
                case 9:
                case 17:
                case 20:
                    if (_device.getBooleanProperty("IsFaulted"))
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_FAULTED_STATE");
                    }
                    else if(_device.getBooleanProperty("IsTransitioning"))
                    {
                         stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_TRANSITIONING_STATE");
                    }
                    else if(_device.getBooleanProperty("IsEmpty"))
                    {
                         stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_EMPTY_STATE");
                    }
                    else if(_device.getBooleanProperty("IsNotReady"))
                    {
                         stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NOTREADY_STATE");
                    }
                    else if(_device.getBooleanProperty("IsTesting"))
                    {
                         stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_TESTING_STATE");
                    }
                    else if (_versionManager.IsCimomAtLeastVersion(_device, "6.22.0"))
                        {
                            // check if it is NOT supported device
                            if(_device.getBooleanProperty("IsNotSupported"))
                            {
                                stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_SUPPORTED_STATE");
                            }
                            // not fully seated
                            else if(_device.getBooleanProperty("IsNotFullySeated"))
                            {
                                stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_FULLY_SEATED");
                            }
                            // good state
                            else
                            {
                                stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NORMAL_STATE");
                            }
                            
                    }
                    else
                    {
                    stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NORMAL_STATE");
                    }
                    break; 
                // Reading the wrapper throws if the factory returns null, and the catch below then
                // yields the unknown-state text.
                case 14 : 

                // Get the subdevice
                JEV_SPSubDevice subDevice = JEV_SPSubDeviceFactory.Create(_device);
                
                // Format according to the subdevice type
                if(subDevice.SPSubDeviceType() == 3)
                {
                    // DIMM subdevices return their own fully formatted text here, skipping the
                    // final {0} device-name formatting at the end of the method.
                    stateString = _getDIMMSStateString(subDevice);
                    return stateString;
                }
                else
                {
                    // Removed takes precedence over faulted, and faulted over empty.
                    if(subDevice.IsRemoved())
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_REMOVED_STATE"); 
                    } 
                    else if(subDevice.IsFaulted())
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_FAULTED_STATE"); 
                    }
                    else if(subDevice.IsEmpty())
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_EMPTY_STATE");
                    }   
                    else
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NORMAL_STATE");
                    }
                    break;
                }


                case 18:
                {
                    // For an onboard module (SLICClass 2 after the version check) the device name
                    // is replaced here, which affects the state sentence; the dialog title,
                    // already set in populate, keeps the earlier name.
                    JEV_IOModuleDevice ioModDevice = JEV_IOModuleDeviceFactory.Create(_device);
                    if (_versionManager.IsCimomAtLeastVersion(_device, "7.31.0") &&
                           ioModDevice.SLICClass() == 2)
                    {
                       _deviceName  = _rscMgr.getString("DEVICEPROPERTIES_STR_ONBOARD_IOMODULE"); 
                    }                      

                    if (ioModDevice.IsRemoved())
                    {
                       stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_REMOVED_STATE"); 
                    }
                    else if (ioModDevice.IsFaulted())
                    {
                       stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_FAULTED_STATE"); 
                    }                    
                    else if (ioModDevice.IsEmpty())
                    {
                       stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_EMPTY_STATE");
                    }
                    else if(ioModDevice.DeviceState() == 16)
                    {
                       stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_MISSING_STATE");
                    }
                    else if(ioModDevice.DeviceState() == 11)
                    {
                         stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_SUPPORTED_STATE");
                    }
                    else
                    {
                       stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NORMAL_STATE");
                    }
                }
                    break;
                    
                // Cabinets check faulted, then transitioning, then needs attention; this is the
                // same needs-attention test that getIconState uses for the icon.
                case 900:
                    if (_device.getBooleanProperty("IsFaulted"))
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_FAULTED_STATE");
                    }
                    else if (_device.getBooleanProperty("IsTransitioning"))
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_TRANSITIONING_STATE");
                    }
                    else if (JEV_CabinetFactory.Create(_device).isNeedsAttentionState())
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NEEDS_ATTN_STATE");
                    }
                    else
                    {
                        stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NORMAL_STATE");
                    }
                    break;
                    
                case 901:
                    {
                        // Stays -1 when the property read fails or when a flex port has no
                        // nest-loop-state object, which selects the invalid-state text below.
                        long state = -1;
                        try
                        {
                            if (_device.classIsA("EV_FlexPort")&& 
                                    _versionManager.IsCimomAtLeastVersion(_device, "6.28.0"))
                            {

                              if(BEPortObject!= null)
                              {
                                state = BEPortObject.SFPState();
                              }                            
                            }
                            else
                            {
                                state = _device.getUIntProperty("SFPState");
                            }
                        } 
                        catch(Exception e)
                        {
                            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).error("caught navi exception on getting SFPState ");
                        }
                         // SFP state 1 gives faulted, 2 removed, 3 OK and -1 invalid; any other
                         // value, including 0, gives the "no SFP or connector" text.
                         if (state == 1) 
                         {
                            stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_FAULTED_SFP_OR_HD_CONNECTOR_STATE");
                         }
                         else if (state == 2) 
                        {
                            stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_REMOVED_SFP_OR_HD_CONNECTOR_STATE");                              
                         } 
                         else if (state == 3) 
                        {
                            stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_OK_SFP_OR_HD_CONNECTOR_STATE");
                         }
                         else if (state == -1) 
                         {
                              stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_INVALID_SFP_OR_HD_CONNECTOR_STATE");
                        }
                        else                        
                        {
                               stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_NO_SFP_OR_HD_CONNECTOR_STATE");
                        }
                        String metadataName = null;
                        // The connector kind defaults to the copper text and switches to the
                        // HD-connector text only when the flex port's TransportType is 3.
                        metadataName = _rscMgr.getString("DEVICEPROPERTIES_STR_COPPER_SPF");
                        
                        //The connector kind is taken from the port's transport type.
                         JEV_FlexPort port = _getFlexPortWrapper();
                        if(port != null)
                        {
                            long transportType = port.TransportType();
                            if(transportType == 3)
                            {
                                metadataName = _rscMgr.getString("DEVICEPROPERTIES_STR_HD_CONNECTOR");
                            }
                       }

                       // Port texts take two arguments, {0} the connector kind and {1} the device
                       // name, and return here without the final one-argument formatting.
                       MessageFormat hdFormat = new MessageFormat(stateString);
                       stateString = hdFormat.format (new Object[] {metadataName, _deviceName});
                          return stateString;

                       }
                // Types not listed, including 12 when no type was ever read, get the unknown-state
                // text.
                default:
                    // Set the state string to unknown
                    stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_UNKNOWN_STATE");
                    break;
            }
        } 
        catch (NaviAPIException ex)
        {
            // Any read failure falls back to the unknown-state text, which is still formatted with
            // the device name below.
            stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_UNKNOWN_STATE");
        }
        catch (Exception ex)
        {
            stateString = _rscMgr.getString("DEVICEPROPERTIES_STR_UNKNOWN_STATE");
        } 
            
        // Build the requested string.
        MessageFormat stateFormat = new MessageFormat(stateString);
        // Every state text except the DIMM and port cases reaches this line, so their resource
        // strings use {0} for the device name.
        stateString = stateFormat.format (new Object[] {_deviceName});

        // Return the requested string.
        return stateString;
    }
    
    /** 
     * Gets the DIMMS state
     * 
     * @param device            The EV_SPSubDevice object for which a state is generated.
     * 
     * @return                  The state of the device.
     */
    private String _getDIMMSStateString(JEV_SPSubDevice device)
    {
        // Prepare the return state String
        String  state = "DEVICEPROPERTIES_STR_DIMMS_UNKNOWN_STATE";
        
        // Compute state string
        try
        {
            // Get the device
            long fruState = device.FRUState();
            // SPID 1 gives the A label and 2 the B label; any other value leaves the SP text empty
            // in the message.
            long spid = device.SPID();
            
            String  sSP = "";
            if(spid == 1)
            {
                sSP = _rscMgr.getString("DEVPROP_SPID_A"); 
            }
            else if(spid == 2)
            {
                sSP = _rscMgr.getString("DEVPROP_SPID_B");
            }
            
            // Format according to the subdevice type
            String sFormatKey = "";
            Object[] args = null;
            if (device.IsFaulted())                
            {
                // Fault texts are chosen by FRUState: 2 uses the "all" text with just the SP, 11
                // to 14 name a pair of slots, and any other value names one slot.
                if (fruState == 2)
                {
                    sFormatKey = _rscMgr.getString("DEVICEPROPERTIES_STR_DIMM_FAULT_STATE_ALL");
                    args = new Object[1];
                    args[0] = sSP;
                    
                }
                else if (fruState >= 11 && fruState <= 14)
                {
                    sFormatKey = _rscMgr.getString("DEVICEPROPERTIES_STR_DIMMS_FAULT_STATE");
                    args = new Object[3];
                    
                    if (fruState == 11)
                    {
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_0");
                        args[1] = _rscMgr.getString("DEVICEPROPERTIES_STR_1");
                    }
                    else if (fruState == 12)
                    {
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_2");
                        args[1] = _rscMgr.getString("DEVICEPROPERTIES_STR_3");
                    }
                    else if (fruState == 13)
                    {
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_4");
                        args[1] = _rscMgr.getString("DEVICEPROPERTIES_STR_5");
                    }
                    else if (fruState == 14)
                    {
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_6");
                        args[1] = _rscMgr.getString("DEVICEPROPERTIES_STR_7");
                    }
                    
                    args[2] = sSP;
                }                                    
                else
                {
                    // States 3 to 10 map to single slot labels 0 to 7, that is FRUState minus 3;
                    // any other value leaves {0} null, which MessageFormat prints as "null".
                    sFormatKey = _rscMgr.getString("DEVICEPROPERTIES_STR_DIMM_FAULT_STATE");
                    
                    args = new Object[2];
                    if (fruState == 3)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_0");
                    else if ( fruState == 4)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_1");
                    else if ( fruState == 5)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_2");
                    else if ( fruState == 6)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_3");
                    else if ( fruState == 7)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_4");
                    else if ( fruState == 8)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_5");
                    else if ( fruState == 9)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_6");
                    else if ( fruState == 10)
                        args[0] = _rscMgr.getString("DEVICEPROPERTIES_STR_7");
                    
                    args[1] = sSP;
                }
                
            }
            else
            {                
                // A non-faulted DIMM group shows the normal text with only the SP label as {0}.
                sFormatKey = _rscMgr.getString("DEVICEPROPERTIES_STR_DIMMS_NORMAL_STATE");
                args = new Object[1];
                args[0] = sSP;
            }  
            
            state = MessageFormat.format(sFormatKey, args);           
            
        }
        catch (Exception ex)
        {
            // Any exception, including a failed wrapper read, gives the resolved unknown-state
            // text.
            state = _rscMgr.getString("DEVICEPROPERTIES_STR_DIMMS_UNKNOWN_STATE");
        }
        
        // Return the requested string.
        return state;
    }


   
   //Translate cable state to string.
   private String TranslateCableStateToString(int batteryCablingState)
   {
      String sMessage = null;
      
      // A separate resource manager on the same "DeviceProperties" bundle that _rscMgr uses.
      JNfxResourceManager rscMgr = new JNfxResourceManager("DeviceProperties");      
      
      // Values 0 to 4 of CableStates each map to a specific message; any other value, including 5,
      // gives the unknown text.
      if(CableStates.stateValid == batteryCablingState)
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_VALID");
      }
      else if(CableStates.statePWRCable1 == batteryCablingState)
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID_PWR_CABLE_1");
      }
      else if(CableStates.statePWRCable2 == batteryCablingState)
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID_PWR_CABLE_2");
      }
      else if(CableStates.stateSerialCable == batteryCablingState)
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID_SERIAL_CABLE");
      }
      else if(CableStates.stateMultipleCable == batteryCablingState)
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_INVALID_MULTIPLE_CABLE");
      }
      else
      {
         sMessage = rscMgr.getString("DEVICEPROPERTIES_STR_CABLING_UNKNOWN");         
      }
      return sMessage;
   }

   
    /**
     * Retrieves the I/O Module protocol label for the I/O module device.
     *    
     */
     
   private String _getDeviceProtocol()
   {   
     // set default value to empty
     String tmpKBA = "";

      // Protocol labels come from the "FrameworkStorage" bundle, not the panel's own bundle.
      JNfxResourceManager rscMgr = new JNfxResourceManager("FrameworkStorage");

      try
      {         
         // Get I/O module type
         if(_versionManager.IsCimomAtLeastVersion(_naviObject, "6.28.0"))
         {
              JEV_IOModuleDevice ioModDevice = JEV_IOModuleDeviceFactory.Create(_naviObject);
            if(ioModDevice != null)
            {
               
               // Device states 11, 16 and 1 all return an empty protocol, which makes the caller
               // skip the table.
               if  (ioModDevice.DeviceState() == 11)
              {
                 tmpKBA = "";
                 
              }
                   else if (ioModDevice.DeviceState() == 16)
               {
                 tmpKBA = "";
                 
              }  
              else if (ioModDevice.DeviceState() == 1)
              {
                   tmpKBA = "";
                   
              }                
              else   
              {
                 
                    long protocolType = ioModDevice.TransportType();
                    // For newer versions where the module's subsystem reports IsFleetOrBeyond, the
                    // module's own SLICLabel is shown as is; otherwise the label is chosen from
                    // TransportType.
                    if(_versionManager.IsCimomAtLeastVersion(_naviObject, "6.29.0") &&
                        ioModDevice.GetSubsystem()!=null && ioModDevice.GetSubsystem().IsFleetOrBeyond())
                    {
                        tmpKBA = ioModDevice.SLICLabel();
                    }
                    else
                    {
                    // Transport type 1 maps to FC, 2 to iSCSI, 4 to FCoE and 3 to SAS; any other
                    // value leaves the protocol empty.
                    if (protocolType == 1)
                    {   
                        tmpKBA = rscMgr.getString("JNFX_FC_IO_MODULE");                             
                    }
                    else if (protocolType == 2)
                    {
                        tmpKBA = rscMgr.getString("JNFX_ISCSI_IO_MODULE");                    
                    }
                    else if (protocolType == 4)
                    {
                        tmpKBA = rscMgr.getString("JNFX_FCOE_IO_MODULE");                    
                    }
                    else if (protocolType == 3)
                    {
                        tmpKBA = rscMgr.getString("JNFX_SAS_IO_MODULE");
                    }
                    }
              }  
            }
            else
            {
               FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_getDeviceProtocol Error", "Creating EV_IOModuelDevice wrapper failed");
            }
         }
      }
      catch (Exception ex)
      {
         // Failures are logged and the protocol stays empty, so the caller builds no table.
         FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_getDeviceProtocol Error", ex);
      } 
      
      return tmpKBA;
   }
   
   
    /**
     * Builds a one-row, two-column table of the I/O-module label and protocol into new jTable1 and
     * _tableModel objects. The table is disabled so it reads as plain text, and it takes the panel
     * background.
     */
    private void _setSlotTableData (String sDeviceProtocol)
    {
      _tableModel = new JNfxTableModel();
      //header 2 = table header tags
        _tableModel.setHeader(2);
      Object[][] rows = new Object[1][2];                   
      rows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_IOMODULE_LABEL"), sDeviceProtocol};
      _tableModel.addRows(rows);
        
      // Set the table data and then display it
      jTable1 = new JNfxTable();
        jTable1.setModel(_tableModel);
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTable1.setRowHeight(20);
        jTable1.setEnabled(false);
        jTable1.setBackground(this.getBackground());  
        
      // Don't display border
      _mainPanel.setBorder(BorderFactory.createEmptyBorder());              
        
    } //_setSlotTableData

    
     
     /**
      * Two rows, current speed then maximum speed; either value may be null when the speeds could
      * not be read, and the row then shows no value.
      */
     private void _setTableData (String symbCurrSpeed, String symbMaxSpeed)
    {
      _tableModel = new JNfxTableModel();
      //header 2 = table header tags
        _tableModel.setHeader(2);
      Object[][] rows = new Object[2][2];                   
      rows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_CSPEED"), symbCurrSpeed};
      rows[1] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_MSPEED"), symbMaxSpeed};      
      _tableModel.addRows(rows);
        
      // Set the table data and then display it
      jTable1 = new JNfxTable();
        jTable1.setModel(_tableModel);
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTable1.setRowHeight(20);
        jTable1.setEnabled(false);
        jTable1.setBackground(this.getBackground());  
        
      // Don't display border
      _mainPanel.setBorder(BorderFactory.createEmptyBorder());              
        
    } //_setTableData

     /**
      * The row layout depends on _cabinetType, so _getEnclosureType must have run first. Twelve
      * listed types show four rows (speeds plus both type rows), eleven listed types show only the
      * enclosure row, and all others show the two type rows. For example, 905 gives four rows,
      * while 0 from a failed read gives two.
      */
     private void _setTableData (String symbCurrSpeed, String symbMaxSpeed, String sEnclosureType, String sDriveType)
     {
       _tableModel = new JNfxTableModel();
       //header 2 = table header tags
         _tableModel.setHeader(2);

     // Cabinets that show the speeds, drive type and enclosure type
     if (_cabinetType == 17 || _cabinetType == 905 || _cabinetType == 907 ||
             _cabinetType == 908 || _cabinetType == 913 || _cabinetType == 916 ||
             _cabinetType == 920 || _cabinetType == 918 || _cabinetType == 919 ||
             _cabinetType == 921 || _cabinetType == 923 || _cabinetType == 929) {        
         Object[][] rows = new Object[4][2];                   
         rows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_CSPEED"), symbCurrSpeed};
         rows[1] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_MSPEED"), symbMaxSpeed};      
         // The DRIVE_DTYPE row shows the third argument and the ENCLOSURE_DTYPE row the fourth; at
         // the caller these carry the DiskUtils drive type and the cabinet name.
         rows[2] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_DTYPE"), sEnclosureType};
         rows[3] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_ENCLOSURE_DTYPE"), sDriveType};
         _tableModel.addRows(rows);
         }
     // Cabinets that show only the enclosure type
     else if(_cabinetType == 902 || _cabinetType == 904 || _cabinetType == 906 || 
             _cabinetType == 909 || _cabinetType == 910 || _cabinetType == 911 ||
             _cabinetType == 914 || _cabinetType == 915 || _cabinetType == 917 ||
             _cabinetType == 912 || _cabinetType == 922)
     {
         Object[][] rows = new Object[1][2];                   
         rows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_ENCLOSURE_DTYPE"), sDriveType};      
         _tableModel.addRows(rows);
     }
     else
     {
         Object[][] rows = new Object[2][2];                
         rows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_DRIVE_DTYPE"), sEnclosureType};
         rows[1] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_ENCLOSURE_DTYPE"), sDriveType};      
         _tableModel.addRows(rows);
     }

       // Set the table data and then display it
       jTable1 = new JNfxTable();
         jTable1.setModel(_tableModel);
         jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
         jTable1.setRowHeight(20);
         jTable1.setEnabled(false);
         jTable1.setBackground(this.getBackground());  

       // Don't display border
       _mainPanel.setBorder(BorderFactory.createEmptyBorder());              

     } //_setTableData

     
         
    /**
     * Builds _jTableConnector with four rows of SFP part and serial numbers from the flex port.
     * When the port is missing or a read throws, only a debug log is written and the field keeps
     * its previous value.
     */
    private void _displayConnectorInfo() 
    {   
        _tableModelConnector = new JNfxTableModel();
        
        //header 2 = table header tags
        _tableModelConnector.setHeader(2);
        Object[][] connectorRows = new Object[4][2];   
        
        
        JEV_FlexPort port = _getFlexPortWrapper();

        try
        {
           if(port != null)
              {

              // The four SFP properties are refreshed before being read, so the table shows
              // current values.
              String [] propNames = 
            { 
              "SFPEMCPartNumber",
              "SFPEMCSerialNumber",
              "SFPVendorPartNumber",
              "SFPVendorSerialNumber"
            };      
         
            // refresh properties
            port.refreshProperties(propNames);             
                 
        
                    String cEMCpartNum = port.SFPEMCPartNumber();
                    String cEMCserialNum = port.SFPEMCSerialNumber();
                    String cVENDORpartNum = port.SFPVendorPartNumber();
                    String cVENDORserialNum = port.SFPVendorSerialNumber();
                    
                    // An empty property is shown as the not-available text instead of a blank
                    // cell.
                    if(cEMCpartNum.equals(""))
                      { cEMCpartNum = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_AVAILABLE");  }
                    if(cEMCserialNum.equals(""))
                      { cEMCserialNum = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_AVAILABLE");  }
                    if(cVENDORpartNum.equals(""))
                      { cVENDORpartNum = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_AVAILABLE");  }
                    if(cVENDORserialNum.equals(""))
                      { cVENDORserialNum = _rscMgr.getString("DEVICEPROPERTIES_STR_NOT_AVAILABLE");  }
            
                
             connectorRows[0] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_CONNECTOR_EMC_PART_NUMBER_LABEL"), cEMCpartNum};
             connectorRows[1] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_CONNECTOR_EMC_SERIAL_NUMBER_LABEL"), cEMCserialNum};
             connectorRows[2] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_CONNECTOR_VENDOR_PART_NUMBER_LABEL"), cVENDORpartNum};
             connectorRows[3] = new Object[] {_rscMgr.getString("DEVICEPROPERTIES_STR_CONNECTOR_VENDOR_SERIAL_NUMBER_LABEL"), cVENDORserialNum};
             
            _tableModelConnector.addRows(connectorRows);
              
                 
            //store connectorRows into jTable Array
             _jTableConnector = new JNfxTable();
                _jTableConnector.setModel(_tableModelConnector);
                _jTableConnector.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                _jTableConnector.setRowHeight(20);
                // Fixed widths of 150 and 300 pixels are set for the label and value columns.
                _jTableConnector.setColWidth(0, 150);
                _jTableConnector.setColWidth(1, 300);
                _jTableConnector.setEnabled(false);
                _jTableConnector.setBackground(this.getBackground()); 
              }
            } catch (Exception exp) {
              _getLogger().debug("Exception in DeviceProperties while calling _displayConnectorInfo() method");
          }
      
    }
  
  //Obtain flex port wrapper - if the device is not a flex port,
  //go through its nest loop state
  private JEV_FlexPort _getFlexPortWrapper()
  {
     JEV_FlexPort results = null;
     try
     {
        // A flex port is wrapped directly; any other device is treated as a nest-loop state whose
        // associated flex port is fetched. Exceptions are logged and give null.
        if(_device.classIsA("EV_FlexPort"))
        {
              results = JEV_FlexPortFactory.Create(_device);
        }
        else
              //using Associator
              results =  JEV_NestLoopStateFactory.Create(_device).GetFlexPort();
     }
     catch(Exception exception)
     {
        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_getFlexPortWrapper Error", 
              exception);      
     }
     return results;
  }

  //Naming subfrus based on SPA or SPB in front.
  private String _constructSubFRUName(INaviObject device)
  {
     String deviceName = "";
     try
     {
        JEV_SPSubDevice spDevice = JEV_SPSubDeviceFactory.Create(device);
        if(spDevice != null)
        {
            long subdeviceType = spDevice.SPSubDeviceType();
            // Subdevice types 0 and 3 are shown as the SP label, as {0}, followed by the device
            // name, as {1}. Types 1 and 2 use the plain name, and any other type or a null wrapper
            // gives an empty name.
            if(subdeviceType == 0 || subdeviceType == 3)
            {
                String sPropertyTitle = _rscMgr.getString("DEVICEPROPERTIES_STR_SPSUBDEVICE");
                MessageFormat messageFormat = new MessageFormat(sPropertyTitle);  
                
                long spid = spDevice.SPID();
                String spidName = "";
                // SPID 1 gives A, 2 gives B, and any other value leaves the prefix empty.
                if(spid == 1)
                {
                    spidName = _rscMgr.getString("DEVPROP_SPID_A");
                }
                else if(spid == 2)
                {
                    spidName = _rscMgr.getString("DEVPROP_SPID_B");
                }                
                deviceName =  messageFormat.format(new Object[] {spidName, spDevice.Name()});
            }
            else if(subdeviceType == 2 || subdeviceType == 1)
                deviceName = spDevice.Name();
        }
     } catch(Exception exception){
        // Any read failure gives the "unknown sub-FRU" text as the name.
        deviceName = _rscMgr.getString("DEVICEPROPERTIES_STR_SUBFRU_UNKNOWN");
     }
    return deviceName;
  }
  
  /**
    * Set device type
    * @param type The device type.
    */
public void setDeviceType(int type)
{
    // Takes effect only when called before populate, which reads DeviceType from the device only
    // while the field still holds 12; passing 12 restores that lookup.
    _deviceType = type;
}

    /*
     * Implements the IFxHasHelpSupport interface
     */
    @Override
    public String getHelpTopic() 
    {
        // Null if jbInit failed before the topic was read from the bundle.
        return _helpTopic;
    }  
    /**
     *
     * Battery cabling states
     */
   public static class CableStates
    {
       /**
        * CablingState values compared by TranslateCableStateToString; 0 to 4 each have their own
        * message, and any other value gets the unknown-cabling text.
        */
       public static final int stateValid = 0; 
       public static final int statePWRCable1 = 1;
       public static final int statePWRCable2 = 2;
       public static final int stateSerialCable = 3;
       public static final int stateMultipleCable = 4;
       public static final int stateUnkonw = 5; 
    }    
    
}
