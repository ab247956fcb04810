package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
  * This class implements the "General" tab of the "Host Properties" dialog box
  * in the Navisphere Manager.
  */

public class HostPropGeneralPanel extends JPanel
{
    /********************************************
     * Constants
     ********************************************/

    protected static final int SYSTEM_COLUMN_WIDTH = 150;
    protected static final int TYPE_COLUMN_WIDTH = 130;
    protected static final int CONNECTION_COLUMN_WIDTH = 150;
    /********************************************
     * Private Variables
     ********************************************/

    private INaviObject _objectServer = null;
    private HostPropertiesDialog _hostPropertiesDialog = null;
    private String _hostName = null;
    private String _hostIPAddress = null;
    private String _hostOS = null;
    private int _hostState = 0;
    private JNfxResourceManager _rscMgr = null;
    private JNfxTable _systemsTable = null;
    private JNfxTableModel _systemsTableModel = null;

    private boolean _bPanelInitialized = false;

    // Instantiate GUI objects //
    private BorderLayout _generalTabPanelBorderLayout = new BorderLayout();
    private JPanel _labelPanel = new JPanel();
    private JPanel _systemsPanel = new JPanel();
    private JScrollPane _systemsJScrollPane = new JScrollPane();
    private BorderLayout _systemsPanelBorderLayout = new BorderLayout();
    private JPanel _leftPanel = new JPanel();
    private JPanel _rightPanel = new JPanel();
    private JPanel _labelPanelOS = new JPanel();
    private BorderLayout _labelPanelOSBorderLayout = new BorderLayout();
    private JLabel _hostLabelD = new JLabel();
    private JLabel _hostLabel = new JLabel();
    private JLabel _IPLabelD = new JLabel();
    private JLabel _IPLabel = new JLabel();
    private JLabel _OSLabelD = new JLabel();
    private JLabel _OSLabel = new JLabel();

    private Border _generalTabPanelBorder;
    private Border _cssTitledBorder;              // Connected systems
    private Border _cssTitledCompositeBorder;
    private Border _systemsJScrollPaneBorder;

    BorderLayout borderLayout1 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();


    /********************************************
     * Constructors
     ********************************************/

    private HostPropGeneralPanel()
    {
        try
        {
            // jbInit must run before anything else because it creates _rscMgr, which the public
            // constructor and _initializeTable read right after this(). If jbInit throws, the
            // exception is only printed and construction goes on.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The layout already exists here. This constructor stores its arguments, registers help and
     * builds the empty table. The panel counts as initialized only after populateControls has run.
     */
    public HostPropGeneralPanel(INaviObject objectServer,
                                HostPropertiesDialog hostPropertiesDialog)
    {
        // Call the default constructor
        this();

        // Initialize the object
        _objectServer = objectServer;
        _hostPropertiesDialog = hostPropertiesDialog;

        // Register online help for this panel
        JNfxHelp helpInstance = JNfxHelp.getInstance();
        String helpContextId = _rscMgr.getString("HOSTPROP_HELP_STR_GENERAL_TAB");
        // Help is not registered, and a message goes to stderr, when there is no help instance or
        // the resource gives an empty context id.
        if ((helpInstance == null) || (helpContextId.length() <= 0))
        {
            System.err.println("Host Properties General Tab: Could not initialize help.");
        }
        else
        {
            helpInstance.registerComponent(this, helpContextId);
        }


        // Initialize table structure
        _initializeTable();
    }

    /********************************************
     * Public Methods
     ********************************************/

    /**
     * Returns true if this panel is successfully initialized; false otherwise.
     */
    public boolean isInitialized()
    {
        // This becomes true only at the end of populateControls, never at construction.
        return (_bPanelInitialized);
    }

    /**
     * Populates the GUI controls on this panel with values from the
     * object port or network server from which this panel was instantiated.
     */

    protected void populateControls()
    {
        // Host Name //
        String strHostName = "";
        strHostName = HostPropUtils.getStringPropertyValue(_objectServer, "HostName");
        _setHostName(strHostName);

        // IP Address //
        String strIPAddress = "";
        strIPAddress = HostPropUtils.getStringPropertyValue(_objectServer, "IPAddress");
        _setIPAddress(strIPAddress);

        // Operating System //
        String strOSInfo = _rscMgr.getString("HOSTPROP_STR_UNKNOWN");

        // Only the first server associated through EV_HasAttachedServer supplies the OS text. With
        // none, the "unknown" resource string stays.
        INaviObject[] objectArray = CIMAPI.NaviValuesToNaviObjects(
            _objectServer.associators("EV_HasAttachedServer", "", null));
        if (objectArray != null && objectArray.length > 0)
        {
            INaviObject objectServer = objectArray[0];
            if (objectServer != null)
                strOSInfo = _retrieveOSInfo(objectServer);
        }
        _setOSInfo(strOSInfo);

        // Managed and connected systems //
        Vector vectorSystemsToDisplay = new Vector(); // Holds the systems to be displayed in the table
        Vector vectorSystemsTemp = new Vector();      // Temp vector to hold managed systems
        Object systemsObject = null;                  // Current connected system
        int nTotalSystems = 0;
        int m=0;

        // building a vector of the managed systems
        if (_hostPropertiesDialog != null)
            vectorSystemsTemp = _hostPropertiesDialog.getManagedSubsystems();

        // A null managed list counts as zero managed systems.
        int nVectorSystemsTemp = (vectorSystemsTemp == null) ? 0 :
            vectorSystemsTemp.size();

        // the managed systems are displayed first, even when no system is connected; they are
        // copied, so appending connected systems leaves the dialog's managed list unchanged
        if (vectorSystemsTemp != null)
            vectorSystemsToDisplay.addAll(vectorSystemsTemp);

        // This list holds one connection label per table row, index-aligned with
        // vectorSystemsToDisplay. Managed systems start with the "managed" label. Each
        // connected-only system gets a "data" label at the moment it is appended to the display
        // list, so both lists keep the same length.
        ArrayList vectorSystemsMarked = new ArrayList();// used for "managed" or "both" designation

        for (m=0; m < nVectorSystemsTemp; m++)
            vectorSystemsMarked.add(_rscMgr.getString("HOSTPROP_GEN_HOST_MANAGED"));

        // building a vector of the connected systems
        Vector vectorSystemsConnected = new Vector();

        // Without a dialog, connected systems are looked up directly from the server. That lookup
        // returns null rather than an empty Vector when nothing is found.
        if (_hostPropertiesDialog != null)
            vectorSystemsConnected = _hostPropertiesDialog.getConnectedSubsystems();
        else
            vectorSystemsConnected = _getConnectedSubsystems(_objectServer);

        if (vectorSystemsConnected != null)
        {
            int nConnectedSystems = (vectorSystemsConnected == null) ? 0 : vectorSystemsConnected.size();
            int nCSIndex = 0;
            int n = 0;
            Enumeration enumerationSystems = vectorSystemsConnected.elements();

            for (n=0;n < nConnectedSystems; n++)
            {
                // need a boolean to keep track of whether this system has already been listed as managed-also
                boolean bAtLeastManaged = false;

               // nCSIndex advances in step with n, so this is element n.
               systemsObject = vectorSystemsConnected.elementAt(nCSIndex++);
               // A managed system that is also connected is not listed
               // again with only the connected status; its managed entry
               // is marked as both instead.
               if (vectorSystemsTemp != null)
               {
                   // vectorSystemsToDisplay starts with the managed systems, so
                   // connected-only systems are appended after the managed ones. For example,
                   // managed [A, B] and connected [B, C] give the rows A "managed", B "both", C
                   // "data".
                   for (int k = 0; k < vectorSystemsTemp.size(); k++)
                    {
                       //if the connected systems name matches one of the managed systems
                       // don't add it to the vectorSystemsToDisplay
                       INaviObject connectedSystem = (INaviObject) systemsObject;
                       INaviInstanceName instz=connectedSystem.getInstanceName();

                        // Systems are matched by instance name. Only the first matching managed
                        // entry is relabeled, because the break ends the search.
                        if (((INaviObject) vectorSystemsTemp.elementAt(k)).getInstanceName().equals( instz)
                                )
                        {
                            // it's managed AND connected
                            bAtLeastManaged = true;
                            vectorSystemsMarked.set(k,_rscMgr.getString("HOSTPROP_GEN_HOST_BOTH"));
                            break;
                        }
                    }
               }
               // if this connected system does not show up
               // also as a managed system, then add it
               // to the list of instances to display on this panel.
                if (bAtLeastManaged == false) {

                    vectorSystemsToDisplay.addElement((INaviObject) systemsObject);
                    //add the identifier
                    vectorSystemsMarked.add(_rscMgr.getString("HOSTPROP_GEN_HOST_DATA"));

                }
            }
        }

        int nSystemsArrCounter = 0;// used when adding elements to _table

         INaviObject arraySystem = null;

        // retrieve the total number of systems
        if (vectorSystemsToDisplay != null)
        {

            nTotalSystems = vectorSystemsToDisplay.size();
            if(nTotalSystems > 0)
                nSystemsArrCounter = 0;


        }

        // The state is 0 unless a flag is set. IsFaulted (1) takes precedence over IsTransitioning
        // (2). With a null server the state stays 0. The value goes to the dialog's setIconState
        // below.
        _hostState = 0;
        if (null != _objectServer)
        {
            if (HostPropUtils.getBooleanPropertyValue(_objectServer, "IsFaulted"))
                _hostState = 1;
            else if (HostPropUtils.getBooleanPropertyValue(_objectServer, "IsTransitioning"))
                _hostState = 2;
        }

        // empty the table
        _systemsTableModel.removeAllRows();

        // populate the table of connected systems
        String strName;
        String strType;
        String strConnectionType;

        // nSystemsArrCounter stays equal to i, so row i uses display entry i and label i. The
        // table was emptied first, so calling populateControls again replaces rows instead of
        // duplicating them.
        for (int i = 0; i < nTotalSystems; i++)
        {
            // Retrieve data for this system //
            arraySystem = (INaviObject) vectorSystemsToDisplay.elementAt(nSystemsArrCounter++);
            strName = HostPropUtils.getStringPropertyValue(arraySystem, "Name");

            // Translate and display type string
            strType=    SubsystemInfo.getSubsysTypeString(arraySystem);
            String s = (String) vectorSystemsMarked.get(i);
            _systemsTableModel.addRow(new String[] {strName, strType, s });

        }// end for
        // The icon state is pushed only when a dialog exists.
        if (_hostPropertiesDialog != null)
            _hostPropertiesDialog.setIconState(_hostState);

        // Panel has been initialized //
        _bPanelInitialized = true;
    }

    /********************************************
     * Private Methods
     ********************************************/

    private void _initializeTable()
    {
        // Create the Table Model and initialize its contents //
        _systemsTableModel= new JNfxTableModel();
        // The column order must match the three-string rows added in populateControls: name, type,
        // connection label.
        String[] strCols = new String[]
        {
            _rscMgr.getString("HOSTPROP_GEN_COL_STR_SYSNAME"),
            _rscMgr.getString("HOSTPROP_GEN_COL_STR_SYSTYPE"),
            _rscMgr.getString("HOSTPROP_GEN_COL_STR_CONNECTTYPE")
        };
        _systemsTableModel.setHeader(strCols);

        // Create the Table and set the table model //
        _systemsTable = new JNfxTable(true);
        _systemsTable.setModel(_systemsTableModel);
        _systemsTable.setTableSortable();
        _systemsTable.setEnabled(false);
        _systemsPanel.add(_systemsTable.getComp(), BorderLayout.CENTER);
    }

    private void _setHostName(String strHostName)
    {
        _hostLabel.setText(strHostName);
    }

    private void _setIPAddress(String strIPAddress)
    {
        _IPLabel.setText(strIPAddress);
    }

    private void _setOSInfo(String strOSInfo)
    {
        _OSLabel.setText(strOSInfo);
    }

    /**
     * Builds "<OSName> <OSVersionAsString>" from the first EV_HasOperatingSystem association; for
     * example, name "X" and version "2.1" give "X 2.1". If the name is null but a version exists,
     * the version is appended to the unknown text. With no association, the unknown text alone is
     * returned.
     */
    private String _retrieveOSInfo(INaviObject objectServer)
    {
        String strOSInfo = _rscMgr.getString("HOSTPROP_STR_UNKNOWN");

        INaviObject[] objectArray = CIMAPI.NaviValuesToNaviObjects(
            objectServer.associators("EV_HasOperatingSystem", "", null));

        if (objectArray != null && objectArray.length > 0)
        {
            INaviObject objectOS = objectArray[0];
            if (objectOS != null)
            {
                String strOSName = HostPropUtils.getStringPropertyValue(objectOS, "OSName");
                String strOSVersion = HostPropUtils.getStringPropertyValue(objectOS, "OSVersionAsString");

                if (strOSName != null)
                    strOSInfo = strOSName;
                if (strOSVersion != null)
                    strOSInfo += " " + strOSVersion;
            }
        }

        return(strOSInfo);
    }

    /**
     * Collects the EV_HasConnectedSubsystem subsystems of every top-level EV_Server whose
     * IPAddress string equals this server's, including this server if it is in the top-level list.
     * Returns null instead of an empty Vector when nothing is found.
     */
    private Vector _getConnectedSubsystems(INaviObject objectServer)
    {
        Vector vectorSubsystems = new Vector();

        int n = 0;
        int z = 0;

        if (objectServer != null)
        {
            try
            {
                // If reading this server's IPAddress throws, the outer catch logs the error and
                // the method returns null.
                String strServerIPAddress =  objectServer.getPropertyByName("IPAddress").getValue().getAsString();

                INaviObject[] serverArray =
                    TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
                // A null instance array makes the list construction throw. The outer catch then
                // leaves the result empty, so null is returned.
                ArrayList serversVector = new ArrayList(Arrays.asList(serverArray));

                Iterator i = serversVector.iterator();
                while (i.hasNext())
                {
                    // A failure on one server is logged and the scan continues with the next one,
                    // so one bad entry does not drop the other servers' subsystems.
                    try
                    {
                        // The address comparison is case-sensitive, but the "UNKNOWN" check
                        // ignores case. Without the key check, every host reporting UNKNOWN would
                        // pick up every other such host's subsystems.
                        INaviObject aServer = (INaviObject) i.next();

                        // Same IP address; an "UNKNOWN" address also needs a matching unique key
                        if ((strServerIPAddress.compareTo(aServer.getPropertyByName("IPAddress").getValue().getAsString()) == 0) &&
                           ((strServerIPAddress.equalsIgnoreCase("UNKNOWN") == false) ||
                            (objectServer.getPropertyValueByName("UniqueKeyFromObject").equals(aServer.getPropertyValueByName("UniqueKeyFromObject")))))
                        {
                            // get the subsystems
                            INaviObject[] subsystemArray = CIMAPI.NaviValuesToNaviObjects(
                                aServer.associators("EV_HasConnectedSubsystem", "EV_Subsystem", null));
                            if (subsystemArray != null)
                            {
                                for (z=0; z < subsystemArray.length; z++)
                                    vectorSubsystems.addElement(subsystemArray[z]);
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        JNfxLog.ERROR("Exception occured while populating LUNs",
                            "HostPropFailoverPanel::_populateLUNList()");
                    }
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception occured while getting IPAddress of Server",
                    "HostPropFailoverPanel::_populateLUNList()");
            }
        }

        // populateControls checks for this null before using the result.
        if (vectorSubsystems.size() <= 0)
            return(null);

        return(vectorSubsystems);
    }


    /********************************************
     * Miscellaneous
     ********************************************/

    private void jbInit() throws Exception
    {
        // This must come first, because the border title and label texts below are read from this
        // resource manager.
        _rscMgr = new JNfxResourceManager("HostProperties");
        _generalTabPanelBorder = new TitledBorder(BorderFactory.createEmptyBorder(),"");
        _cssTitledBorder  = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), _rscMgr.getString("HOSTPROP_GEN_STR_CONNECTED_SYSTEMS"));
        _cssTitledCompositeBorder = BorderFactory.createCompoundBorder(_cssTitledBorder,BorderFactory.createEmptyBorder(0,10,10,10));
        _systemsJScrollPaneBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
        setLayout(_generalTabPanelBorderLayout);
        _systemsPanel.setBorder(_cssTitledCompositeBorder);
        _systemsPanel.setLayout(_systemsPanelBorderLayout);
        _labelPanel.setLayout(borderLayout1);
        _leftPanel.setLayout(gridLayout1);
        _rightPanel.setLayout(gridLayout2);
        _labelPanelOS.setLayout(_labelPanelOSBorderLayout);
        _hostLabelD.setText(_rscMgr.getString("HOSTPROP_GEN_STR_HOSTNAME"));
        _IPLabelD.setText(_rscMgr.getString("HOSTPROP_GEN_STR_IPADDRESS"));
        _OSLabelD.setText(_rscMgr.getString("HOSTPROP_GEN_STR_OS"));
        _systemsJScrollPane.getViewport().setBackground(Color.white);
        _systemsJScrollPane.setBorder(_systemsJScrollPaneBorder);
        setBorder(_generalTabPanelBorder);
        gridLayout1.setHgap(5);
        // Both grids have three rows, and their labels are added in the same order (host, IP, OS),
        // so each caption lines up with its value.
        gridLayout1.setRows(3);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);
        _generalTabPanelBorderLayout.setHgap(5);
        _generalTabPanelBorderLayout.setVgap(5);
        add(_labelPanel, BorderLayout.NORTH);
        _labelPanel.add(_leftPanel, BorderLayout.WEST);
        _labelPanel.add(_rightPanel, BorderLayout.CENTER);
        _leftPanel.add(_hostLabelD, null);
        _leftPanel.add(_IPLabelD, null);
        _leftPanel.add(_OSLabelD, null);
        _rightPanel.add(_hostLabel, null);
        _rightPanel.add(_IPLabel, null);
        _rightPanel.add(_OSLabel, null);
        add(_systemsPanel, BorderLayout.CENTER);
    }
}
