/*
 * Shows the General tab of a virtual machine properties dialog: caption and value labels for the
 * VM name, guest host name, guest IP addresses and guest OS, above a table of storage systems. The
 * public constructor runs the private one, which builds the widgets through jbInit. It then wraps
 * the VM object, registers help and creates the table. populateControls, called later, fills the
 * labels from the VM wrapper. It then builds table rows by merging the dialog's managed subsystems
 * with those connected to servers that match the dialog's server object, tagging each row with a
 * connection kind. Only subsystems holding a LUN named in the dialog's LUN usages are kept.
 */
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
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;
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

public class VMPropGeneralPanel extends JPanel
{
   /** the vm that holds the information */
   private JNaviSrv_VMComputerSystem _wVirtualMachine = null;
   /**
    * Supplies the managed subsystems, the server object and the LUN usages that populateControls
    * reads; when null, the table is left empty.
    */
   private VMPropertiesDialog        _vmPropertiesDialog = null;
   private int        _hostState   = 0;
   /**
    * Created first thing in jbInit; every caption, header, title and connection-kind string in
    * this panel is read from it.
    */
   private JNfxResourceManager _rscMgr       = null;

   private JNfxTable                 _systemsTable         = null;
   private JNfxTableModel            _systemsTableModel    = null;
   /**
    * Set at the end of populateControls and read by isInitialized, so it is true once population
    * has run, even if parts of it failed and were logged.
    */
   private boolean                   _bPanelInitialized = false; 

   BorderLayout borderLayout1 = new BorderLayout();

   // column widths of the systems table
   protected static final int SYSTEM_COLUMN_WIDTH      = 150;
   protected static final int TYPE_COLUMN_WIDTH        = 130;
   protected static final int CONNECTION_COLUMN_WIDTH  = 150;

   // General tab layout
   private BorderLayout _generalTabPanelBorderLayout = new BorderLayout();
   private JPanel       _labelPanel                  = new JPanel();
   private JPanel       _systemsPanel                = new JPanel();
   private JScrollPane  _systemsJScrollPane          = new JScrollPane();
   private BorderLayout _systemsPanelBorderLayout    = new BorderLayout();
   private JPanel       _leftPanel              = new JPanel();
   private JPanel       _rightPanel             = new JPanel();

   // Labels for left - right panel
   private JPanel       _labelPanelOS          = new JPanel();
   private BorderLayout _labelPanelOSBorderLayout = new BorderLayout();
   private JLabel       _hostLabelD            = new JLabel();
   private JLabel       _hostLabel             = new JLabel();
   private JLabel       _vmLabelD		   = new JLabel();
   private JLabel       _vmLabel		   = new JLabel();   
   private JLabel       _IPLabelD              = new JLabel();
   private JLabel       _IPLabel               = new JLabel();    
   private JLabel       _OSLabelD              = new JLabel();
   private JLabel       _OSLabel               = new JLabel();       

   // Borders
   private Border _generalTabPanelBorder          = null;
   private Border _cssTitledBorder                = null;
   private Border _cssTitledCompositeBorder       = null;
   private Border _systemsJScrollPaneBorder       = null;
   GridLayout gridLayout1 = new GridLayout();
   GridLayout gridLayout2 = new GridLayout();


   // private constructor
   private VMPropGeneralPanel()
   {

      try
      {
      	 jbInit();
      } catch( Exception e )
      {
         e.printStackTrace();
      }
   }

   // main constructor
   public VMPropGeneralPanel( INaviObject vmObj,
                               VMPropertiesDialog vmDialog )
   {
      // Must come first: jbInit creates _rscMgr and sets the BorderLayout on _systemsPanel, and
      // both are needed by the help lookup and by _initializeTable below.
      this();
      
      // The wrapper's getters supply the four label values later read by populateControls.
      _wVirtualMachine = JNaviSrv_VMComputerSystemFactory.Create( vmObj );
      // link the properties dialog object so it can
      // access other TabPanels
      _vmPropertiesDialog = vmDialog;
      
      //
      // Add our help keyword to the help system
      //
      JNfxHelp          help      = JNfxHelp.getInstance();
      String            keyword   = _rscMgr.getString( "VMPROP_HELP_STR_GENERAL_TAB" );
      
      // Help is registered only when a help instance exists and the resource string is non-empty;
      // otherwise a message goes to standard error and the panel still works without help.
      if (help != null && keyword.length()>0)
      {
         help.registerComponent( this, keyword );
      }
      else
      {
         System.err.println("Virtual Machine Properties General Tab: Could not initialize help.");
      }
      
      // initialize our tables
      _initializeTable();
   }

   //*************************************************************************
   // PUBLIC Methods
   //*************************************************************************

   // are we ready to go
   public boolean isInitialized()
   {
 	  return _bPanelInitialized;
   }

   // called after dialog creation has started
   protected void populateControls()
   {
   	   //
   	   // Populate Left and Right panel from the virtual machine
   	   //
   	   try
   	   {
	        // All four labels are set inside one try, so an exception from one getter leaves that
	        // label and the ones after it unset. Each value passes through convertUnknown before
	        // display, and the IP list is first reduced by extractGuestIPs.
	        _setHostName( HostPropUtils.convertUnknown( _wVirtualMachine.GuestServerName() ) );
	        _setIPAddress( HostPropUtils.convertUnknown( HostPropUtils.extractGuestIPs( _wVirtualMachine.GuestServerIPs() ) ) );
	        _setOSInfo( HostPropUtils.convertUnknown( _wVirtualMachine.GuestServerOS() ) );
	        _setVMName( HostPropUtils.convertUnknown( _wVirtualMachine.VMName() ) );
   	   }
   	   catch( Exception e )
   	   {
            JNfxLog.handleException(e, "VMPropGeneralPanel.populateControls" );
   	   }

       //
       // add all managed and connected subsystems to table
       //
       if ( _vmPropertiesDialog != null )
       {
       	  Vector  topLevelSystems      = new Vector();
          Vector  managedSubsystems    = null;
          Vector  connectedSystems     = null;
          Vector  vector               = null;
          Vector  subsystems           = new Vector();
          int  managedSubsystemSize  = 0;
          INaviObject naviObject        = null;
          Enumeration enumeration      = null;
          int  counter               = 0;
          int  index                 = 0;
          INaviObject subsystem         = null;
          INaviInstanceName naviObjectName = null;
          	  
          // get the already managed subsystems
          managedSubsystems = _vmPropertiesDialog.getManagedSubsystems();
          
          if( managedSubsystems == null )
             managedSubsystemSize = 0;
          else
          {
             managedSubsystemSize = managedSubsystems.size();
             subsystems = managedSubsystems;
          }
          
          // initialize managed array
          ArrayList managedConnected = new ArrayList();
          // managedConnected is kept parallel to subsystems: entry i holds the connection kind of
          // subsystem i. It starts with one "managed" tag per managed subsystem.
          for( int i = 0; i < managedSubsystemSize; i++)
              managedConnected.add( _rscMgr.getString( "VMPROP_GEN_HOST_MANAGED" ) );
          
          // get list of connected NaviObjects
          connectedSystems = _getConnectedSubsystems( _vmPropertiesDialog.getServerObject().getNaviObject() );
          if( connectedSystems != null )
          {
        	  int connectedCount = (connectedSystems == null) ? 0 : connectedSystems.size();
        	  
        	  // initialize this vector to the list of connected systems
        	  vector = connectedSystems;
        	  index = 0;
        	  
        	  // Worked example: managed [A, B], connected [B, C]. Tags start [managed, managed]; B
        	  // matches at position 1, which becomes "both"; C matches nothing and is appended,
        	  // giving subsystems [A, B, C] and tags [managed, both, data].
        	  for( int i = 0; i<connectedCount; i++ )
        	  {
                naviObject = (INaviObject) vector.elementAt( index++ );
                int bManagedAndConnected = 0;
                
                //
                // For each connectedSystems, iterate over subsystems to see if instance names are equal
                //
                if( managedSubsystems != null )
                {
                   // the managed subsystems head the list of subsystems
                   subsystems = managedSubsystems;
                     
                   // Now that we have managed subsystems and connected ones lets
                   // make sure we didn't already add them
                   enumeration   = managedSubsystems.elements();
                   bManagedAndConnected        = 0;
                   int  managedCount = 0;
                   
                   while( enumeration.hasMoreElements() )
                   {
                      // check if we already exist in the managed system list
                      subsystem     = (INaviObject) enumeration.nextElement();
                      // Whole instance names are compared, not display names, so a management
                      // server that shares a storage system's name is not taken for it.
                      naviObjectName   = naviObject.getInstanceName();
                      // now compare entire instance names since it is possible that
                      // the management server(s) name is the same as the raid system
                      // name
                      if( subsystem.getInstanceName().equals( naviObjectName ) )
                      {
                         bManagedAndConnected = 1;
                         // substitute this item with "managed and data"
                         managedConnected.set( managedCount, _rscMgr.getString( "VMPROP_GEN_HOST_BOTH" ) ); 
			                break;
                      }
                      // Counts positions in managedSubsystems so the matching tag in
                      // managedConnected can be replaced; the break stops it at the first match.
                      managedCount++;
		             }
                }
                
                // add if not managed
				    if( bManagedAndConnected == 0 )
                {
                   // Without managed subsystems, subsystems is still the empty Vector created
                   // above, so every connected system lands here tagged "data".
                   subsystems.addElement( naviObject );
                   // connection type is data since it was in our array list
                   managedConnected.add( _rscMgr.getString( "VMPROP_GEN_HOST_DATA" ) );
                }
        	   }
          }
          
          //
          // COUNT ALL SUBSYSTEMS
          //
          if( subsystems != null )
          {
              counter = subsystems.size();
              if( counter > 0 )
              {
                  // Resets the read position used by the fill loop below. If there are no
                  // subsystems, filteredRaidsList stays empty and the fill loop never reads index.
                  index = 0;
              }
          }
          
          //
          // WALK LUN USAGES TO FILTER OUT UNWANTED RAIDS
          //
          JNaviSrv_VMLunUsage[] lunUsages = _vmPropertiesDialog.getLunUsageObject();
          // Collects each subsystem at most once, in the order it first matches a LUN WWN.
          // Subsystems holding none of the VM's LUNs are left out of the table.
          Vector filteredRaidsList = new Vector();
          // An exception anywhere in the walk is logged and ends it; subsystems matched before the
          // failure are still shown.
          try {
        	  if ((lunUsages != null) && (lunUsages.length > 0)) {
        		  for (int i=0; i<lunUsages.length; i++) {
        			  JNaviSrv_VMLunUsage usage = lunUsages[i];
        			  if (usage.LunWWNs() != null) {
        				  String[] lunWWNs = usage.LunWWNs();
        				  if(lunWWNs != null && lunWWNs.length > 0) {
        					  for (int j=0; j<lunWWNs.length; j++) {
        						  String wwn = lunWWNs[j];
        						  // Tests every subsystem for every WWN of every usage: a
        						  // subsystem is kept when GetLUByWWN finds a LUN for that WWN,
        						  // and the contains check stops duplicates.
        						  for (int k=0; k<counter; k++) {
          	        	              naviObject = (INaviObject) subsystems.elementAt( k );
          	        	              if(JEV_SPSubsystemFactory.Create(naviObject).GetLUByWWN(wwn) !=null && !filteredRaidsList.contains(naviObject))
          	        	            	  filteredRaidsList.add(naviObject);
        						  }
        					  }
        				  }
        			  }
        		  }
        	  }
          } catch (Exception e) {
              JNfxLog.handleException(e, "VMPropGeneralPanel.populateControls" );
          }
          
          //
          // FILL TABLE
          //
          _systemsTableModel.removeAllRows();
          int lunSubsystemSize = filteredRaidsList.size();
          String name, desc, type = null;
          for( int i=0; i<lunSubsystemSize; i++ ) {
        	      naviObject = (INaviObject) filteredRaidsList.elementAt( index++ );
   	              // for each item fill in table
   	              name = HostPropUtils.getStringPropertyValue( naviObject, "Name" );
   
   	              desc = SubsystemInfo.getSubsysTypeString( naviObject );
   	              // indexOf finds the subsystem's position in the merged list, and the parallel
   	              // managedConnected list gives its tag at that same position.
   	              type = (String) managedConnected.get( subsystems.indexOf( naviObject ) );	
   	            
   	              // add the row to the table
   	              _systemsTableModel.addRow( new String[]{ name, desc, type } );
           }
       }
       else
       {
           // The labels are still filled above even without a dialog; only the table is cleared
           // and the error logged.
           _systemsTableModel.removeAllRows();
           JNfxLog.ERROR("VMPropertiesDialog is null", "VMPropGeneralPanel::populateControls()");
       }

   	   // Initialize panel
       _bPanelInitialized = true;
   }

   private void _initializeTable()
   {
	   // Three columns whose headers come from the resource bundle; the rows added in
	   // populateControls follow this order.
	   _systemsTableModel = new JNfxTableModel();

	   // Set Header
       String[] theHeaders =
       {
          _rscMgr.getString( "VMPROP_GEN_COL_STR_SYSNAME" ),
          _rscMgr.getString( "VMPROP_GEN_COL_STR_SYSTYPE" ),
          _rscMgr.getString( "VMPROP_GEN_COL_STR_CONNECTTYPE" )
       };
       _systemsTableModel.setHeader( theHeaders );

       // The table's component goes in the centre of _systemsPanel, which relies on the
       // BorderLayout set in jbInit.
       _systemsTable = new JNfxTable( true );

       // Set our model to it
       _systemsTable.setModel( _systemsTableModel );

       // Set our sorter
       _systemsTable.setTableSortable( );
       
       // Set properties
       _systemsTable.setEnabled(false);

       // Add to our panel
       _systemsPanel.add( _systemsTable.getComp(), BorderLayout.CENTER );

   }

   private void _setHostName( String s )
   {
	   _hostLabel.setText( s );    	   
   }

   private void _setVMName( String s )
   {
	   _vmLabel.setText( s );    	   
   }   
   
   private void _setIPAddress( String s )
   {
	   _IPLabel.setText( s );    	   
   }

   private void _setOSInfo( String s )
   {
	   _OSLabel.setText( s );
   }
   
   /*
    * private Unused methods
    */
   
   // get osinfo from object
   private String _retrieveOSInfo( INaviObject naviObject )
   {
	   // associators
       INaviObject[]  osObject       = null;      
       // Follows the EV_HasOperatingSystem association and uses only the first object returned.
       osObject   = CIMAPI.NaviValuesToNaviObjects( naviObject.associators( "EV_HasOperatingSystem", "", null ) );
       String osName    = null;
       String osVersion = null;
       // Starts as the localized unknown string, so an object with no OS association, or no OS
       // name, still yields displayable text.
       String osInfo    = _rscMgr.getString( "VMPROP_STR_UNKNOWN" );
       
       if ( osObject != null && osObject.length>0 )
       {
            INaviObject osobject = osObject[0];
            if (osobject != null)
            {
                osName = HostPropUtils.getStringPropertyValue(osobject, "OSName");
                osVersion = HostPropUtils.getStringPropertyValue(osobject, "OSVersionAsString");
                if (osName != null)               
                	osInfo = osName;

                // The version is appended after a space, e.g. OSName "Linux" with
                // OSVersionAsString "5.4" gives "Linux 5.4"; a version without a name is appended
                // to the unknown string.
                if (osVersion != null)               	
                    osInfo = osInfo + " " + osVersion;	
            }
       }
       
       return osInfo;
   }
   
   /**
    * Finds every top-level EV_Server whose IPAddress string equals the given object's, exact and
    * case-sensitive, and gathers the EV_Subsystem objects each reaches through
    * EV_HasConnectedSubsystem.
    */
   private Vector _getConnectedSubsystems( INaviObject naviObject )
   {
       String        ipAddress     = null;
       Vector        subsystems      = new Vector();
       
       
       if (naviObject != null)
       {   
	       try
	       {
	       	   // get the ip address
	       	   ipAddress = naviObject.getPropertyByName( "IPAddress" ).getValue().getAsString();
	       	   // get list of servers from manager
       		   INaviObject[] topLevelSystems = TopLevelObjectManager.getInstance().getTopLevelObjectInstances( "EV_Server" );
	           ArrayList topLevelObjects = new ArrayList( Arrays.asList( topLevelSystems ) );	       	
	           Iterator allServers = topLevelObjects.iterator();
	           while (allServers.hasNext()) {
	               // Each server has its own try, so one server with a missing property or failing
	               // association is logged and skipped while the scan goes on.
	               try {
	            	  INaviObject server = (INaviObject) allServers.next();
	            	  // now if we have a connected server by ip address then obtain the connected subsystems
	            	  // servers without an ip address are additionally matched by their unique key
	            	  String servernIPAddress = server.getPropertyByName( "IPAddress" ).getValue().getAsString();
	            	  // compare the two
	            	  if (ipAddress.compareTo( servernIPAddress )==0) {
	            		  // if ip was unknown we still do not know if they are unique
	            		  if(ipAddress.equalsIgnoreCase( "UNKNOWN" ) ) {
	               	          // When both addresses read "UNKNOWN" the address proves nothing, so
	               	          // the server only counts if its UniqueKeyFromObject equals that of
	               	          // the given object.
	               	          Object uniqueKeyFromObj = naviObject.getPropertyValueByName( "UniqueKeyFromObject" );
	               	          Object serverUniqueKey  = server.getPropertyValueByName( "UniqueKeyFromObject" );
	               	          // if the same object then ip's are the same too
	               	          if( uniqueKeyFromObj.equals( serverUniqueKey ) ) {
	                	           // Using Associators, determine the list of connected system
		                     	           final INaviObject[] connectedObjects = CIMAPI.NaviValuesToNaviObjects(server.associators("EV_HasConnectedSubsystem", "EV_Subsystem", null ));
	 	    	                   if( connectedObjects != null ) {
		                    	       for( int i = 0; i < connectedObjects.length; i++ )
   	                                         subsystems.addElement( connectedObjects[i] );
                  		        }
	               	          }
                           }
                           else {
             	               // Using Associators, determine the list of connected system
            	               final INaviObject[] connectedObjects = CIMAPI.NaviValuesToNaviObjects(server.associators("EV_HasConnectedSubsystem", "EV_Subsystem", null ));
            	               if( connectedObjects != null ) {
              	                   for( int i = 0; i < connectedObjects.length; i++ )
  	                                       subsystems.addElement( connectedObjects[i] );
	                           }
                           }
	            	  }
	               }
	               catch( Exception e )
	               {
                       JNfxLog.ERROR("Exception occured while populating LUNs", "HostPropGeneralPanel::_getConnectedSubsystems()");
	               }
	           }
	       }
	       catch( Exception e )
	       {
	           JNfxLog.ERROR("Exception occured while getting IPAddress of Server", "HostPropGeneralPanel::_getConnectedSubsystems()");
	       }
       }
       
       // An empty result becomes null; populateControls checks for null before walking the list.
       if( subsystems.size() <= 0 )
           subsystems = null;
       
       return subsystems;
   }
   
   /*
    * General Tab
    */   
   private void jbInit() throws Exception    
   {
    // Created before anything else in this method, because every label text and border title below
    // reads from it.
    _rscMgr     = new JNfxResourceManager( "VMProperties" );
   	
     //
	// Borders
    _generalTabPanelBorder          = new TitledBorder(BorderFactory.createEmptyBorder(), "");
	_cssTitledBorder                = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString( "VMPROP_GEN_STR_CONNECTED_SYSTEMS" ));
	// Pads the titled etched border with 10 pixels inside on the left, bottom and right, and none
	// on top.
	_cssTitledCompositeBorder       = BorderFactory.createCompoundBorder(_cssTitledBorder,BorderFactory.createEmptyBorder(0,10,10,10));
	_systemsJScrollPaneBorder       = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
	
	// panel layout
	this.setLayout( _generalTabPanelBorderLayout );
	// organize systempanel
	_systemsPanel.setBorder( _cssTitledCompositeBorder );
	_systemsPanel.setLayout( _systemsPanelBorderLayout );
  	_labelPanel.setLayout(borderLayout1);

	// Labels on left and Right panel
	_leftPanel.setLayout( gridLayout1);
	_rightPanel.setLayout( gridLayout2 );
    _labelPanelOS.setLayout( _labelPanelOSBorderLayout );
    _hostLabelD.setText( _rscMgr.getString( "VMPROP_GEN_STR_HOSTNAME" ) );
    _vmLabelD.setText( _rscMgr.getString( "VMPROP_GEN_STR_VMNAME" ) );
    _IPLabelD.setText( _rscMgr.getString( "VMPROP_GEN_STR_IPADDRESS" ) );    
    _OSLabelD.setText( _rscMgr.getString( "VMPROP_GEN_STR_OS" ) );    
 	
	// Viewport
	_systemsJScrollPane.getViewport().setBackground(Color.white);
	_systemsJScrollPane.setBorder(_systemsJScrollPaneBorder);


    // Both label columns use four-row grids with 5-pixel gaps, one row per caption/value pair.
    gridLayout1.setHgap(5);
    gridLayout1.setRows(4);
    gridLayout1.setVgap(5);
    gridLayout2.setColumns(1);
    gridLayout2.setHgap(5);
    gridLayout2.setRows(4);
    gridLayout2.setVgap(5);


    this.setBorder(_generalTabPanelBorder);
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(5);
    _generalTabPanelBorderLayout.setHgap(5);
    _generalTabPanelBorderLayout.setVgap(5);


    // this
    this.add(_labelPanel, BorderLayout.NORTH);
    // Captions sit in the fixed-width WEST column and values in the CENTER column, which takes the
    // remaining width.
    _labelPanel.add(_leftPanel, BorderLayout.WEST);
    _labelPanel.add(_rightPanel, BorderLayout.CENTER);
    // Left
	_leftPanel.add(_vmLabelD, null);    
    // Captions and values are added in the same order (VM, host, IP, OS), so each row's caption
    // lines up with its value in the right-hand grid.
    _leftPanel.add(_hostLabelD, null);
    _leftPanel.add(_IPLabelD, null);
    _leftPanel.add(_OSLabelD, null);
    // Right
    _rightPanel.add(_vmLabel, null);    
    _rightPanel.add(_hostLabel, null);
    _rightPanel.add(_IPLabel, null);
    _rightPanel.add(_OSLabel, null);

    // The systems panel fills the centre, below the label block, and takes the space left over.
    this.add(_systemsPanel, BorderLayout.CENTER );


   } 
   
   

}
