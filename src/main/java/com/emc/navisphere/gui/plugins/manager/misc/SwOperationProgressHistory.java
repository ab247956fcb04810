package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * This panel shows software operation progress and results of SP configuration operations.
 * It listens on all SPs relative to the specified subsystem for the following operations:
 * Install Software, Uninstall Software, Revert Software and Commit Software
 * </p> 
 */

/**
 * This class is used to display a list of events for the software install.
 */
public class SwOperationProgressHistory extends JNfxDialog implements INaviObserver {


    private JNfxResourceManager 	_rscMgr 					= null;  
	private JNfxVersionManager  	_versionManager				= JNfxVersionManager.getInstance();

    // input to this panel
	private INaviObject     		_objSubsys                  = null;
	private String					_sysName					= "";
	/**
	 * Poll threads write this flag and the animation loop reads it. When it is true, the animation
	 * stays on frame 0.
	 */
	private boolean					_nduOpComplete				= false;
	/**
	 * OK, Cancel and Close clear this flag. Every poll thread loops until it becomes false.
	 */
	private volatile boolean		_bDialogAlive				= true;
	/**
	 * Set when the animation loop has been started, so that only one loop runs per dialog.
	 */
	private boolean					_bAnimationStarted			= false;
	

	private NDUHelper				_nduHelper					= new NDUHelper();
	/**
	 * This is U+2713, the check mark. A row ending with it is a step reported done.
	 */
	private char					_cUnicodeChkMark			= 0x2713;
	private char[]					_value						= {_cUnicodeChkMark};
	private String					_strCheckMark				= new String(_value);

    private Border _swOpStatusPanelBorder 						= null;
    private Border _graphicsPanelBorder							= null;
    private BorderLayout _swOpStatusPanelBorderLayout			= new BorderLayout();
    private BorderLayout _summaryPanelBorderLayout				= new BorderLayout();
    private BorderLayout _statusPanelBorderLayout				= new BorderLayout();
    private BorderLayout _graphicsPanelBorderLayout				= new BorderLayout();
    private BorderLayout _opInfoPanelBorderLayout				= new BorderLayout();	
	private BorderLayout _opNamePanelBorderLayout				= new BorderLayout();
	private BorderLayout _pkgInfoPanelBorderLayout				= new BorderLayout();

    private JPanel       _swOpStatusPanel						= new JPanel();
    private JPanel       _summaryPanel							= new JPanel();
    private JPanel       _statusPanel							= new JPanel();
    private JPanel       _graphicsPanel							= new JPanel();
    private JPanel       _opInfoPanel							= new JPanel();
	private JPanel       _opNamePanel							= new JPanel();
    private JPanel       _pkgInfoPanel							= new JPanel();
	
	private JTextArea	 _operationText 						= new JTextArea();
	private JTextArea	 _operationNameText						= new JTextArea();

	private JTextArea	 _packageText 							= new JTextArea();
	private JTextArea	 _packageListText						= new JTextArea();

    private JNfxTable    _swOpStatusTable		 				= new JNfxTable();
	private JNfxTableModel _swOpStatusTableModel                = new JNfxTableModel();

	private JScrollPane  _jScrollPane1     						= new JScrollPane();
	private JScrollPane  _jScrollPaneHist     					= new JScrollPane();

    // animated icon
    private JLabel         _iconLabel       					= new JLabel();
	private ImageIcon		_initialIcon  						= new ImageIcon();
	/**
	 * _totalImages must equal this array's length, because the modulo in _showStatusImage uses it
	 * to index _icon.
	 */
	private ImageIcon[] _icon        							= new ImageIcon[8];
	private int         _currentImage     						= 0;
	private int         _totalImages  		   					= 8;
	
	private IFxCoreLogger       _logger                          = null;


	/**
	* <p>
	* SwOperationProgressHistory constructor.
	* </p> 
	*
	* @parm   objSubsys   The subsystem node 
 	*/
    public SwOperationProgressHistory(INaviObject objSubsys) throws Exception {

		try
		{
			// The logger is created first so that the catch below can log. A failure in jbInit is
			// logged and then thrown to the caller.
			_getLogger();
			// the input
			_objSubsys = objSubsys;

			jbInit();
		}
		catch(Exception e)
		{
		   _logger.error("Exception occurred: " + e.getMessage(),
		                   SwOperationProgressHistory.class.getSimpleName(),
		                   "SwOperationProgressHistory()");
		   throw e;
		}

    }  // end constructor

	/**
	 * The logger is named after the runtime class, created on the first call and reused after
	 * that.
	 */
	private IFxCoreLogger _getLogger() 
	{
	    if (_logger == null) 
		{
			 FxCoreLogManager.getInstance();
			 _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		}
	    return _logger;
	}

	/**
	* <p>
	* Composite procedure to initialize the panels, labels and buttons.
	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/
    private void jbInit() throws Exception {

		// set up resource manager for the panel
        _rscMgr = new JNfxResourceManager("SWInstall");
		if (_rscMgr == null)
		{
			return;
		}

		_sysName = _objSubsys.getPropertyByName("Name").getValue().getAsString();
		
		// create the main title icon and set the panel's title
		ImageIcon arraysIcon = _rscMgr.getIcon("JNFX_ICON_ARRAYS");
		// The subsystem name fills placeholder {0} of the title template.
		String strTemplate = _rscMgr.getString("SWINSTALL_OPERATION_HISTORY_TITLE2");				
		MessageFormat formatter = new MessageFormat(strTemplate);
		String sPanelTitle = formatter.format(new Object[] {_sysName });

		setTitle(sPanelTitle);
		setTitleIcon(arraysIcon);

        // Create the status panel 
		String strTitle = _rscMgr.getString("SWINSTALL_OPERATION_HISTORY_CURRENT_OPERATION_TITLE");
        _swOpStatusPanelBorder = BorderFactory.createCompoundBorder(
				 							   new TitledBorder(
				 													BorderFactory.createEtchedBorder(Color.white, new Color(134,134,134)), 
                                                                    strTitle
                                                               	    ),
                                        	   BorderFactory.createEmptyBorder(0,10,10,10));

        _swOpStatusPanel.setBorder(_swOpStatusPanelBorder);						     
        _swOpStatusPanel.setPreferredSize(new Dimension(600, 450));		
        _swOpStatusPanel.setLayout(_swOpStatusPanelBorderLayout);
        _swOpStatusPanelBorderLayout.setVgap(10); // a little whitespace between the layouts (top/bottom)

		_statusPanel.setLayout(_statusPanelBorderLayout);
		_statusPanel.setPreferredSize(new Dimension(575, 360));

		_summaryPanel.setLayout(_summaryPanelBorderLayout);
		_summaryPanel.setPreferredSize(new Dimension(575, 80));

        // Create a region for graphics	
		//
        _graphicsPanelBorder = BorderFactory.createEmptyBorder(5,5,5,5);
        _graphicsPanel.setLayout(_graphicsPanelBorderLayout);
		_graphicsPanel.setPreferredSize(new Dimension(75, 75));
        _graphicsPanel.setBorder(_graphicsPanelBorder);				

		_opInfoPanel.setLayout(_opInfoPanelBorderLayout);
		_opInfoPanel.setPreferredSize(new Dimension(490, 75));
		_opInfoPanelBorderLayout.setVgap(5);

		// create the operation name panel
		_opNamePanel.setLayout(_opNamePanelBorderLayout);
		_opNamePanel.setPreferredSize(new Dimension(480, 15));

		// create the package info panel
		_pkgInfoPanel.setLayout(_pkgInfoPanelBorderLayout);
		_pkgInfoPanel.setPreferredSize(new Dimension(480, 45));

		// create the scrollable pane for the package list text		
		_jScrollPane1.setPreferredSize(new Dimension(430, 45));  		
		_jScrollPane1.getViewport().setBackground(Color.WHITE);
		_jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
		_jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		_jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// create the current operation text
		_operationText.setEditable(false);
		_operationText.setOpaque(false);		
		_operationText.setText(_rscMgr.getString("SWINSTALL_OPERATION_STR"));				
		
		// create the current operation name
		_operationNameText.setEditable(false);
		_operationNameText.setOpaque(false);		
		// Initialize with an empty string.
		_operationNameText.setText("");				

		// create the package text
		_packageText.setEditable(false);
		_packageText.setOpaque(false);				
		_packageText.setText(_rscMgr.getString("SWINSTALL_PACKAGES_STR"));				


		// create the package list text		
		_packageListText.setLineWrap(true);
		_packageListText.setWrapStyleWord(true);
		_packageListText.setEditable(false);
		_packageListText.setOpaque(false);		

		// Initialize with an empty string.
		_packageListText.setText("");				

		// get the initial animated icon image
		String sAniImage = "SWINSTALL_ICON_" + Integer.toString(1);
		_initialIcon = _rscMgr.getIcon(sAniImage);

 		_iconLabel.setPreferredSize(new Dimension(70, 70));    			
		_iconLabel.setOpaque(true);
		_iconLabel.setIcon(_initialIcon);

		// get all the images
		for (int i=1; i <= 8 ; i++)
		{
		   // Resources SWINSTALL_ICON_1 to SWINSTALL_ICON_8 fill indices 0 to 7. The initial icon
		   // above is the same resource as frame 0.
		   sAniImage = "SWINSTALL_ICON_" + Integer.toString(i); 	
		   _icon[i-1] = _rscMgr.getIcon(sAniImage);
		}

		// the column header of the history table
		String[] sColHeaders = {_rscMgr.getString("SWINSTALL_OPERATION_HISTORY_TITLE")};
		
		// the components for current operation status
		_swOpStatusTableModel.setHeader(sColHeaders);
		_swOpStatusTable.setModel(_swOpStatusTableModel);

		// make the column wide enough to fill the scroll pane
		_swOpStatusTable.setColWidth(0,1000);

		_jScrollPaneHist.getViewport().setBackground(Color.WHITE);
		_jScrollPaneHist.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		_jScrollPaneHist.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// the  main panel
		_swOpStatusPanel.add(_summaryPanel, BorderLayout.NORTH);				
		_swOpStatusPanel.add(_statusPanel, BorderLayout.CENTER);				

		// the history data gui				
		_statusPanel.add(_jScrollPaneHist, BorderLayout.CENTER);		
		_jScrollPaneHist.getViewport().add(_swOpStatusTable, null);


		// build the summary panel
		// add the panels
		_summaryPanel.add(_graphicsPanel, BorderLayout.WEST);		
		_summaryPanel.add(_opInfoPanel, BorderLayout.CENTER);		

		// build the graphics panel
		_graphicsPanel.add(_iconLabel, BorderLayout.CENTER);
		
		// build the operation info panel
		_opInfoPanel.add(_opNamePanel, BorderLayout.NORTH);	
		_opInfoPanel.add(_pkgInfoPanel, BorderLayout.CENTER);	

		// build the operation name panel
		_opNamePanel.add(_operationText, BorderLayout.WEST);	
		_opNamePanel.add(_operationNameText, BorderLayout.CENTER);	

		// build the package info panel
		_pkgInfoPanel.add(_packageText, BorderLayout.WEST);	
		_pkgInfoPanel.add(_jScrollPane1, BorderLayout.CENTER);		

		_jScrollPane1.getViewport().add(_packageListText);

		// make the font of all the components in the package and operation text lables the
		// same as the main table
		//
		Font mainTableFont = _swOpStatusTable.getFont();
		_packageListText.setFont(mainTableFont);
		_packageText.setFont(mainTableFont);
		_operationNameText.setFont(mainTableFont);
		_operationText.setFont(mainTableFont);


		add(_swOpStatusPanel);
        showButtons(9);				

    }  //  end of the method jbInit()



	/**
	* <p>
	* Refresh the data in the panel. And set a waiting cursor until the
	* data is ready.
	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/
    public void onInit() {

		this.setPreferredSize(new Dimension(600, 450));				

		String strHelpTopic = _rscMgr.getString("SWPROGRESS_HISTORY_HELP_TOPIC");
		// set up panel help topic
		if (strHelpTopic == null)
		{
			_logger.error(_rscMgr.getString("SWINSTALL_STR_INITIALIZE_HELP_FAILED"),
					SwOperationProgressHistory.class.getSimpleName(),
					"OnInit()");
		}
		else
		{
			setF1HelpLink(strHelpTopic);
		}

		// The wait cursor stays until onReceivedData, which clears it even when initialisation
		// throws.
		setWaitCursor(true);
    } 


	/**
	* <p>
	* Treat an Ok like a cancel. 
 	* </p> 
	*
	* @parm   nothing
	*
	* @return true
 	*/
    public boolean onOk() {

		// Clearing the flag first lets poll threads stop at their next wake. _cleanUp then removes
		// the observer off the event thread and clears the rows in done().
		_bDialogAlive = false;
		_cleanUp();

		return true;
    }


	/**
	* <p>
	* Called when Cancel button is clicked. 
 	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/

    public void onCancel() {

		// This is the same shutdown as onOk.
		_bDialogAlive = false;
		_cleanUp();

    }
	

 	/**
	* <p>
	* Called when the close button is clicked
 	* </p> 
	*
	* @parm   	nothing
	*
	* @return 	boolean 	true - ok to close
 	*/
	public boolean onClose()
	{
		// This is the same shutdown as onOk.
		_bDialogAlive = false;
		_cleanUp();

		return true;
	}
	

	/**
	* <p>
	* Invoke the help for this dialog
	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/
	public void onHelp() 
	{
		JNfxHelp help = JNfxHelp.getInstance();
		if(null != help)
			help.showHelpForComponent(this);
		else
			_logger.error(_rscMgr.getString("SWINSTALL_STR_NO_HELP"),
				SwOperationProgressHistory.class.getSimpleName(),
				"onHelp()");
	}
    

	/**
	* <p>
	* Request data - no-op for this panel
 	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/

	public void onRequestData()
	{
	}


	/**
	* <p>
	* Received data, go an initialize the fields of the panel with the appropriate data
	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/

	public void onReceivedData()
	{
		try
		{
			_initializeControls();
		}
		catch(Exception e)
		{
		   _logger.error("Exception occurred: " + e.getMessage(),
		                SwOperationProgressHistory.class.getSimpleName(),
		                "onRequestData()");
		}

		setWaitCursor(false);
	}



	/**
	* <p>
	* Initialize the fields of the panel with the appropriate data.
	* </p> 
	*
	* @parm   nothing
	*
	* @return nothing
 	*/
    private void _initializeControls() {

		// Rows are cleared before any early return, so an unsupported subsystem never shows old
		// history.
		if (_swOpStatusTableModel.getRowCount() > 0)
		{
			_swOpStatusTableModel.removeAllRows();
		}

        if (null == _objSubsys) 
		{
            return;
        }

		// If the framework does not support object CIMOM access for this subsystem, no polling
		// happens and the table stays empty.
		if( !_versionManager.frameworkSupportsObjectCIMOM(_objSubsys))
		{
			return;
		}

		try
		{
			if (JEV_Subsystem.IsK10OrBeyond(_objSubsys))
			{

				// Polling starts only when the subsystem reports an NDU feature. Otherwise the
				// table stays empty and the icon keeps its initial image.
				INaviObject nduFeature = _getNDUFeature(_objSubsys);
                        
				// Have a valid NDU Feature ??
				if (null != nduFeature) 
				{
					// register a network observer for the _objSubsys so events can be tracked
					_registerSubSystemObserver(_objSubsys);
							
					// start the status panel annimation . 		
					_startanimation();
							
					_startSPthread(_objSubsys);		
				}	
				
			}
		}
		catch (Exception e)
		{
			_logger.debug("Exception occurred: " + e.getMessage(),
		                SwOperationProgressHistory.class.getSimpleName(),
		                "_initializeControls()");
		}

    } // end _initializeControls()


	/**
	* <p>
	* Method to start a thread for each SP to check the
	* status of NDU operations.
	* </p> 
	*
	* @param   subsystem - The subsystem node
	*
	* @return nothing
 	*/
	private void _startSPthread(INaviObject subsystem) {
        
	    try
        {
			String sModel = "";
			
			// A non-empty model string marks a legacy array. Legacy arrays get one poll thread per
			// host connection, with no IP matching.
			sModel = _nduHelper.isLegacyArray(subsystem);
			                                      
			// Is this a Legacy array
			if (sModel.length() > 0)
			{
				// this is a legacy array
				_startLegacySPThread(subsystem);
			}
			else  // must be >= K10
			{
				INaviAPI comm = CIMAPI.getInstance();

				INaviValue[] cimValue = null;
				String[] cimomUrl = new String[1];

				// Every CIMOM in the subsystem's cluster is asked in turn. A failure on one CIMOM,
				// subsystem or host connection is logged by its own catch, and the search moves
				// on.
				ICimom[] cimomList = subsystem.getInstanceName().getCimomCluster().getAllCimoms();
			
				for (int i = 0; i < cimomList.length; i++)
				{
					try
					{
						cimomUrl[0] = cimomList[i].getSecureURLasString();                  
						                  
						String[] subsystemFilter = null; 
						
						// Subsystems are enumerated with no filter string. The one to poll is
						// picked below by matching its host IP against the CIMOM URL text, as a
						// whole address rather than a bare substring.
						cimValue = comm.enumerateInstances("EV_SubSystem", subsystemFilter, cimomUrl);
							                         
						INaviObject []subsysList = CIMAPI.NaviValuesToNaviObjects(cimValue);
							                  
						for (int j = 0; j < subsysList.length; j++)
						{
							try
							{
								INaviObject subsysObj = subsysList[j];

								if (null == subsysObj) 
								{
									continue;
								}
									
								INaviValue[] cimHostConnVal = subsysObj.associators("EV_HasHostConnection", "", new String[]{"HostName", "DeviceName", "HostIP"});

								INaviObject []hostConnObj = CIMAPI.NaviValuesToNaviObjects(cimHostConnVal);		//HostConnections
								
								for (int k = 0; k < hostConnObj.length; k++)
								{
									try
									{
										INaviObject hostConnection = hostConnObj[k];
										
										if (null == hostConnection) 
										{
											continue;
										}
			
										String sDevicename = "";
										String sHostname = "";
										String sHostIP = "";
									
										INaviValue naviVal = SWInstallHelper.getPropertyValue(hostConnection, "DeviceName");       
										if (null != naviVal) 
										{
											sDevicename = naviVal.getAsString();
										}
										
										// get the HostName property value
										naviVal = SWInstallHelper.getPropertyValue(hostConnection, "HostName");       
										if (null != naviVal) 
										{
											sHostname = naviVal.getAsString();
										}
										
										// Get the HostIP property value
										naviVal = SWInstallHelper.getPropertyValue(hostConnection, "HostIP");       
										if (null != naviVal) 
										{
											sHostIP = naviVal.getAsString();
										}       
										
										// If we are in rsc mode, the cimomUrl is the rsc node IP;
										// get the actual SP IP here, to compare with the hostIP in the hostConnection
									
										String sActualSpIP = "";
										
										if (_nduHelper.IsLoggedInRscMode() == true)
										{   
											sActualSpIP = NDUHelper.getActualLocalSpIP(cimomUrl[0]);
										}   
										else
										{
											// we are in navi not rsc mode
											sActualSpIP = cimomUrl[0];
										}   
																				
										// check if the hostIP matches the URL that the subsystem was derived from
										// i.e. we have a match, start data gathering threads 
										// The sActualSpIP here is just a string representation of the IP Address
										// where as the sHostIP is embedded in the hostConnection. Parsing text 
										//
										if (_containsAddress(sActualSpIP, sHostIP))
										{
											// The thread polls the dialog's subsystem but reads
											// history from the NDU feature of the subsystem
											// matched on this CIMOM. Its CIMOM IP is empty, so its
											// calls go through the objects themselves rather than
											// to an explicit address.
											INaviObject nduFeature = _getNDUFeature(subsysObj);	
											// start the polling thread for the matching SP
							   				pollSPAndGetStatus pollSp =  new pollSPAndGetStatus(subsystem, hostConnection, nduFeature, sDevicename, sHostname, "");
											pollSp.init();
											pollSp.start();
											// Only the host connection loop is left. Other
											// subsystems from this CIMOM, and the other CIMOMs,
											// are still searched, so more threads may start.
											break;      // we have found the SP so exit this loop
										}			
									} 
									catch (Exception e)
									{
										_logger.error("Exception occurred: " + e.getMessage(),
										SwOperationProgressHistory.class.getSimpleName(),
										"startSPthread()");
									}        
								} 	        

							}
							catch (Exception e)
							{
								_logger.error("Exception occurred: " + e.getMessage(),
								SwOperationProgressHistory.class.getSimpleName(),
								"startSPthread()");
							}            
						}	// end for (j = 0 ....                             
					}	// end try
					catch (Exception e)
					{
						_logger.error("Exception occurred: " + e.getMessage(),
								SwOperationProgressHistory.class.getSimpleName(),
								"startSPthread()");
					}    
				}
			}
        }	// end of try
        catch (Exception e)
        {
			_logger.error("Exception occurred: " + e.getMessage(),
					SwOperationProgressHistory.class.getSimpleName(),
					"startSPthread()");
        }
    }


	/**
	* <p>
	* Method to start a thread for each legacy array SP to check the
	* status of NDU operations.
	* </p> 
	*
	* @param   subsystem - The legacy subsystem node
	*
	* @return nothing
 	*/
	private void _startLegacySPThread(INaviObject subsystem) 
	{
	    try
        {
			INaviObject []hostConnObj = null;

			if (null != subsystem)
			{
				// Every host connection gets its own thread, and all threads share this one NDU
				// feature.
				hostConnObj = CIMAPI.NaviValuesToNaviObjects(subsystem.associators("EV_HasHostConnection", "", new String[]{"HostName", "DeviceName"}));
				INaviObject nduFeature = _getNDUFeature(subsystem);

				for (int k = 0; k < hostConnObj.length; k++)
				{
					INaviObject hostConnection = hostConnObj[k];       
					
					if (null == hostConnection) 
					{
						continue;
					}
			
					String sDevicename = "";
					String sHostname = "";
				
					INaviValue naviVal = SWInstallHelper.getPropertyValue(hostConnection, "DeviceName");       
					if (null != naviVal) 
					{
						sDevicename = naviVal.getAsString();
					}
					// get the HostName property value
					naviVal = SWInstallHelper.getPropertyValue(hostConnection, "HostName");       
					if (null != naviVal) 
					{
						sHostname = naviVal.getAsString();
					}
					
					// start a polling thread for this SP
					pollSPAndGetStatus pollSp =  new pollSPAndGetStatus(subsystem, hostConnection, nduFeature, sDevicename, sHostname, "");
					pollSp.init();
					pollSp.start();
				}
	            
			}
        }	// end of try
        catch (NaviAPIException e)
        {
			// Only NaviAPIException is caught here. Anything else reaches the outer catch in
			// _startSPthread and ends the loop over connections. Threads already started keep
			// running.
			_logger.debug("Exception occurred: " + e.getMessage(),
		                SwOperationProgressHistory.class.getSimpleName(),
		                "startLegacySPThread()");
        }
       
    }


	/**
	* <p>
	* Inner thread class to poll the SP for NDU events.
	* </p> 
	*
 	*/
	private class pollSPAndGetStatus extends Thread
	{
		INaviObject _subsystem = null;
    		
		INaviObject _spDevice = null;
		INaviObject _nduFeature = null;			
		
		String _sDevicename = "";
		String _sHostname = "";
		String _sCimomIP = "";
		boolean _nduComplete = false;
		boolean _pollStatus = true;

		public pollSPAndGetStatus()
	   { }

		/**
		* <p>
		* Thread constructor.
		* </p> 
		*
		* @param 	subsystem		Subsytem node
		*			spDevice		SP device object
		*			nduFeature		NDU Feature object
		*			deviceName		device name of SP
		*			hostname		hostname of SP
		*			cimomIP			IP of SP
 		*/
		public pollSPAndGetStatus(INaviObject subsystem, INaviObject spDevice, INaviObject nduFeature, String deviceName, String hostName, String cimomIP)
		{					
			this._subsystem = subsystem;				
			this._spDevice = spDevice;				
			this._nduFeature = nduFeature;		
			this._sDevicename = deviceName;
			this._sHostname = hostName;				
			this._sCimomIP = cimomIP;				
			this._nduComplete = false;	  
			this._pollStatus = true;
			
		}	// end of the constructor pollSPAndGetStatus()
			

		/**
		* <p>
		* Initialize Thread method.
		* </p> 
		*
		* @param 	nothing
		*
		*@return nothing
 		*/
		public void init()
		 {
				// Callers pass an empty CIMOM IP, so these threads are named
				// "pollSPAndGetStatus[]".
				setName("pollSPAndGetStatus" + "[" + _sCimomIP + "]");
		 }


		/**
		* <p>
		* Overridden run method for pollSPAndGetStatus. 
		* </p> 
		*
		* @param 	nothing
		*
		*@return nothing
 		*/
		public void run()
		{
			_nduComplete = false;
			
			// Keep checking until the dialog is closed.
 			while ( _bDialogAlive == true )
			{
				try
				{
					// History is read only after a poll that reports Success. A failed poll skips
					// the table update for this round.
					_pollStatus = true;                                    
					
					// Call the poll method
					_pollStatus = _pollSP(_subsystem, _sDevicename, _sHostname, _sCimomIP);
		
					// if poll did not return an error then get ndu current step + completed,  get ndu history
					if ( _pollStatus )
					{
							// The returned completion flag is only stored. The loop keeps polling
							// every 30 seconds until the dialog closes, even after the operation
							// completes.
							_nduComplete = _createRowEntry(_subsystem, _nduFeature, _sCimomIP);
					} 
					
					// sleep for 30 seconds then do it again !!
					try
					{
						// _bDialogAlive is checked only after this sleep, so a thread can keep
						// running for up to 30 seconds after the dialog closes.
						Thread.sleep(30000);
					}
					catch(InterruptedException e)
					{                        
						// An interrupt only cuts the wait short. The loop still ends only through
						// _bDialogAlive.
						_logger.debug("Exception occurred: " + e.getMessage(),
	                				SwOperationProgressHistory.class.getSimpleName(),
	                				"pollSPAndGetStatuss::run()");
					}                        
		
				}	// end of try ...
				catch (Exception e)
				{
					_logger.debug("Exception occurred: " + e.getMessage(),
				                SwOperationProgressHistory.class.getSimpleName(),
				                "pollSPAndGetStatuss::run()");
				}                
			
			}	// end of while
    	
		} 	// end run
		
	} 	// end of the inner thread class pollSPAndGetStatuss



	/**
	* <p>
	* Create and add a new row to the table.
	* If the new entry already exists in the table
	* change the checkmark to true.
	* </p> 
	*
	* @param 	subsystem	Subsystem node
	*			nduFeature	NDUFeature object
	*			cimomIP		IP of SP
	*
	* @return true if the NDU operation is complete
 	*/
	private synchronized boolean _createRowEntry(INaviObject subsystem, INaviObject nduFeature, String cimomIP)

	{
		//If a valid NDUFeature was not passed in, invoke _getNDUFeature
		if (nduFeature == null)
		 {
			 // Callers may pass null. The feature is then looked up again and may still be null.
			 // In that case both readers return without output, sOpInfo stays empty, and the
			 // result counts as complete.
			 nduFeature = _getNDUFeature(subsystem);
		 }
		 
		 // The method is synchronized so that poll threads for several SPs fetch and publish one
		 // at a time. The table itself is changed later, on the event thread.
		 Vector vNduStepList = new Vector();	
		 Vector vNduStepCompleted = new Vector();	
		 Vector vSubsTotalList = new Vector();	
		 Vector vSubsCompletedList = new Vector();	
		 // Slot 0 is the done flag and slot 1 is the operation name. Empty strings mean nothing
		 // was read.
		 String[] sOpInfo = {"", ""};
		 String[] sPkgOpInfo = new String[2];

		 // The vector vPkgInfoList contains the list of packages associated with an NDU operation.
		 Vector vPkgInfoList = new Vector();
     	
		 _getPkgInfoList(nduFeature, sPkgOpInfo, vPkgInfoList);
		
		_getNDUHistory(cimomIP, nduFeature, vNduStepList, vNduStepCompleted, vSubsTotalList, vSubsCompletedList, sOpInfo);
		Vector vNduStepDone = new Vector();
		
		// A step counts as done when its completed substep count equals its total. For example, 3
		// of 3 gives "True" and 2 of 3 gives "False". These derived flags drive the table;
		// vNduStepCompleted is filled but not passed on.
		for (int i = 0; i< vSubsTotalList.size(); i++)
			{
				Integer objTotal = (Integer)vSubsTotalList.get(i);
				Integer objCompleted = (Integer)vSubsCompletedList.get(i);

				if ((objTotal != null) && (objCompleted != null))
				{							
							if (objTotal.intValue() == objCompleted.intValue())
							{
								vNduStepDone.add("True");
							}
							else
							{
								vNduStepDone.add("False");
							}
				}
			}
			
		    // an empty operation name means there is no operation to show
			if (sOpInfo[1].length() > 0)
			{
				// An empty name comes from opcode 0, or from a call that returned no Operation
				// output. That case is treated as complete below.
				_updateOperationText(sOpInfo[1], vPkgInfoList);
				_updateProgressHistory(vNduStepList, vNduStepDone);
								
				// if we get a complete then we are done so return true, else false
				// InProgressTrueDoneFalse = true, still going		
				if (sOpInfo[0].compareTo("True") == 0)
				{
					// Slot 0 is "True" only when InProgressTrueDoneFalse came back false, which
					// means the operation is no longer running.
					_nduOpComplete = true;
				}
				else
				{
				 	_nduOpComplete = false;
				}
			}
			else
				_nduOpComplete = true;
			
			// _nduOpComplete is shared by all poll threads and the animation loop. The thread that
			// ran last decides its value; because the method is synchronized, the threads do not
			// interleave while setting it.
			if (_nduOpComplete == true)
			{
				// operation completed: scroll to the bottom of the history panel.
				_scrollToBottomOfHistoryTable();			
			}
			
			return _nduOpComplete;
				
    } 		

	/**
	* <p>
	* Method to obtain the packages affected by the NDU operation.
	* </p> 
	*
	* @param 	feature	NDUFeature object
	*			sPkgOpInfo Array to hold operation complete flag and operation name
	*			vPkgInfoList Vector to hold the package information objects
	*
	* @return nothing
 	*/
	private void _getPkgInfoList(INaviObject feature, String[] sPkgOpInfo, Vector vPkgInfoList) 
	{
	   	if (feature != null)
		{
			try
			{
				INaviValue naviRetVal = null;
				INaviValue[] nduHistoryPackageList = null;
				INaviValue[] commitPackageList = null;
				
				boolean bReturnStatus = false;
				
				Param param1 = new Param("InProgressTrueDoneFalse", false);
				Param param2 = new Param("nduHistorySuiteNameList", nduHistoryPackageList, "array");
				Param param3 = new Param("nduHistorySuiteVersionList", commitPackageList, "array");
				Param param4 = new Param("nduHistorySuiteGenerationList", commitPackageList, "array");
				//Operation values:
				//INSTALL 			4
				//UNINSTALL 		5
				//COMMIT 			1
				//REVERT 			2
				//OPERATION_UNKNOWN 0
				Param param5 = new Param("Operation", 0);  

				INaviActualParameter[] params = {param1, param2, param3, param4, param5};
				
				// Outputs come back in paramHolder and are matched by name below, so their order
				// there does not matter.
				ParamArrayList paramHolder = new ParamArrayList();

				//Call GetNDUHistorySuiteInfoList          
				naviRetVal = feature.executeMethod("GetNDUHistorySuiteInfoList", params, paramHolder);
				
				boolean bMethodStatus = false;

				// !!! for the return value of the method call
				if (naviRetVal != null)
				{
					try
					{
						bMethodStatus = naviRetVal.getAsBool();
					}  
					catch (Exception e)
					{
						_logger.debug("Exception occurred: " + e.getMessage(),
										SwOperationProgressHistory.class.getSimpleName(),
										"getPkgInfoList()");
					} 

					// !!! make sure either the method or the parameters have a true/false result
					if ((bMethodStatus == true) && (paramHolder.size() > 0))
					{
					    
						// Outputs are read only when the call itself returned true. A return value
						// that cannot be read as a boolean counts as false, and then nothing is
						// read.
						for (int i = 0; i < paramHolder.size(); i++) 
						{
							INaviActualParameter param = (INaviActualParameter) paramHolder.get(i);

							if (param != null) 
							{
								INaviValue value = param.getValue();

								if (value != null)
								{
									// InProgressTrueDoneFalse
									if (param.getName().equals("InProgressTrueDoneFalse"))
									{
										// Slot 0 holds "True" when the operation is done, which is
										// the inverse of the flag read here.
										bReturnStatus = value.getAsBool();

										if (bReturnStatus == true)
										{
											sPkgOpInfo[0] = "False";	// still in progress
										}
										else
										{
											sPkgOpInfo[0] = "True";								
										} 								
									}
									else if (param.getName().equals("Operation"))
									{
										int iOpCode = value.getAsInt();
										
										String sTempStr = null;
										sTempStr = _getOperationAsString(iOpCode);
										sPkgOpInfo[1] = sTempStr;
								
									}	 

									else if (param.getName().equals("nduHistorySuiteNameList"))
									{
										// get the array	
										INaviValue[] nduHistorySuiteNameList = value.getAsArray();

										if ((nduHistorySuiteNameList != null) && (nduHistorySuiteNameList.length > 0))
										{
											for (int k = 0; k < nduHistorySuiteNameList.length; k++)
											{
												vPkgInfoList.add(nduHistorySuiteNameList[k].getAsString());
											}										
										}
										
									}	

									
								} // end if value
								
							} // end if param
						} 	// end for
						
					}	// end if method status and arraysize 

				} // end if naviRetVal != null
				
			} // end try
			catch (NaviAPIException e)
			{
				// Only NaviAPIException is caught here. Other exceptions reach the poll thread's
				// catch, and that round's update is skipped.
				_logger.debug("Exception occurred: " + e.getMessage(),
		                SwOperationProgressHistory.class.getSimpleName(),
		                "_getPkgInfoList()");
			}
		
		} // end if feature	


	}	// end _getPkgInfoList()


	/**
	* <p>
	* Method to set the text to display the operation name and the 
	* affected packages.
	* </p> 
	*
	* @param 	sOpname	Name of operation
	*			vPkgInfoList Vector to hold the package information objects
	*
	* @return nothing
 	*/
	private void _updateOperationText(final String sOpName, final Vector vPkgInfoList)
	{
		// The text components are changed only on the event thread.
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					_updateOperationText(sOpName, vPkgInfoList);
				}
			});
			return;
		}
		// An empty name or an empty package list leaves the previous text, so the last known
		// operation stays visible.
		if ((sOpName != null) && (sOpName.length() > 0))
		{		
			_operationNameText.setText(sOpName);	
		}

		// Convert the vector to a string for the text object.
		StringBuffer sbPkgNameList = new StringBuffer();
		
		if (vPkgInfoList != null)
		{
			if (vPkgInfoList.size() > 0)
			{
				// Names are joined with ", ". For example, A, B and C give "A, B, C".
				for (int i = 0; i < vPkgInfoList.size(); i++)
				{
					sbPkgNameList.append(vPkgInfoList.elementAt(i).toString());	
					if (i < vPkgInfoList.size() - 1)
					{
						sbPkgNameList.append(", ");
					}				
				}		
			}
		}
		
		if (sbPkgNameList.length() > 0)
		{
			_packageListText.setText(sbPkgNameList.toString());
		}


	}	// end _updateOperationText()

	
	/**
	* <p>
	* Method to create an invoke the thread object which updates the
	* GUI with status data.
	* </p> 
	*
	* @param 	vNduStepList vector containing list of NDU operations
	*			vNduStepComplete vector containing completed status of each NDU step
	*
	* @return nothing
 	*/
	private synchronized void _updateProgressHistory( final Vector vNduStepList, final Vector vNduStepCompleted)
	{
		
		// There must be entries in the completed list for
		// every entry in the number of history steps list.
		if ( vNduStepList.size() != vNduStepCompleted.size())
		{
			// If the lengths differ, names would pair with the wrong flags. This poll's update is
			// dropped and the next poll tries again.
			return;
		}
		
	    // The worker's background thread only queues the table change, and the change itself runs
	    // on the event thread.
	    FxCoreSwingWorker worker = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				_updateTable(vNduStepList, vNduStepCompleted);
				return null;
			}
	    	    
			public void done() 
			{
			} 
			
		};	// end  FxCoreSwingWorker

		worker.execute();

	} 	// end _updateProgressHistory ()

	
	/**
	* <p>
	* Method to add the operation name and checkmark or ".".
	* </p> 
	*
	* @param 	vNduStepList vector containing list of NDU operations
	*			vNduStepComplete vector containing completed status of each NDU step
	*
	* @return nothing
 	*/
	private void _updateTable( final Vector vNduStepList, final Vector vNduStepCompleted)
	{
			
		// All table model changes happen on the event thread, in poll order.
		SwingUtilities.invokeLater(new Runnable()
	    {
			public void run()
			{
				
				String sStatusTrue = "True";

				//
				// If we just successfully completed an operation
				// then the TableModel could still be set with entries
				// from the last operation. 
			
				// If the row count is > the step list size, we must
				// have completed a different operation than
				// was last completed; clear the rowcount.
				if (_swOpStatusTableModel.getRowCount() > vNduStepList.size()) 
				{	
					_swOpStatusTableModel.removeAllRows();
				}
					
				// Row i tracks step i and changes once per poll. A step still running gains a dot
				// each time, so "Backup" becomes "Backup." and then "Backup..". When the step is
				// done a check mark is appended, giving "Backup..✓". A row whose text no longer
				// contains its step name is rewritten from scratch.
				for (int i = 0; i < vNduStepCompleted.size(); i++)
				{
						String sStatusDone = (String)vNduStepCompleted.get(i) ;
						String sStepName = (String)vNduStepList.get(i); 

						// write the step name and end with the corresponding status
						if (sStatusDone.compareTo(sStatusTrue) == 0)
						{	
							// check if rowcount >= current row value
							if ( _swOpStatusTableModel.getRowCount() >= i+1)
							{
									// get the text of the current row 
								String sLastTableValue = _swOpStatusTableModel.getValueAt(i,0).toString();				

								// look for the step name at index i in the row text
								int iCheckMarkIndex = sLastTableValue.indexOf(sStepName);
							
								// if we did not find a match for the row with what is in the step list,
								// then write the data and a check mark 
								if (iCheckMarkIndex == -1)
								{
										// replace the row
										_updateTableRow(sStepName, _strCheckMark, i);
								}
								else
								{
									// look for check at end
									if (sLastTableValue.endsWith(_strCheckMark) == false)
									{
										// replace the row
										_updateTableRow(sLastTableValue, _strCheckMark, i);
									}                              
								}
							}
							else
							{
                          
								// just add the entry			
								_addTableRow(sStepName.toString(), _strCheckMark);
							}
						
						}
						else
						{
							// check if rowcount >= current row value
							if ( _swOpStatusTableModel.getRowCount() >= i+1)
							{
								// get the text of the current row 
								String sLastTableValue = _swOpStatusTableModel.getValueAt(i,0).toString();				

								// look for the step name at index i in the row text												
								int iCheckMarkIndex = sLastTableValue.indexOf(sStepName);									
								
								// if we did not find a match for the row with what is in the step list,
								// then write the step name and a dot 
								if (iCheckMarkIndex == -1)
								{
									// replace the row with a dots row
									_updateTableRow(sStepName, ".", i);
								}
								else
								{
									// test against the check mark 
									int iCheckMark =  sLastTableValue.indexOf(_strCheckMark);
									
									// If a row already ends in a check mark and the step is
									// reported not done again, the row starts over as the step
									// name plus a single dot.
									if (iCheckMark != -1)
									{
										// the row has a check mark: restart it with a dot
										_updateTableRow(sStepName, ".", i);
									}
									else
									{
										// append another dot to the row
										_updateTableRow(sLastTableValue, ".", i);
									}
								}
							}		
							else
							{
								 // just add the entry			
								 _addTableRow(sStepName, ".");								
							
							}
						}	// end else
						
				}	// end for	
		               
			}	// end run

	    });	// end invokeLater

	}	// end _updateTable()


	/**
	 * <p>
	 * Update a row in the table.
	 * </p>
	 *
	 * @param 	tableData column data
	 *			mark tag to add to end of data
	 *			rowValue value of row
	 *
	 * @return none.
	 */
	private void _updateTableRow(String sTableData, String sMark, int iRowValue)
	{
		MessageFormat fmt = new MessageFormat("");
		// This pattern only concatenates. For example, "Backup." and "." give "Backup..".
		String sRowValue = MessageFormat.format("{0}{1}", sTableData, sMark);
	
		_swOpStatusTableModel.updateRow(iRowValue,new Object[]{sRowValue});
		_swOpStatusTableModel.fireTableCellUpdated(iRowValue,0);

	} 	// end _updateTableRow()	 


	/**
	 * <p>
	 * Add a row to the table.
	 * </p>
	 *
	 * @param 	tableData column data
	 *			mark tag to add to end of data
	 *
	 * @return none.
	 */
	private void _addTableRow(String sTableData, String sMark)
	{
		MessageFormat fmt = new MessageFormat("");
		String sRowValue = MessageFormat.format("{0}{1}", sTableData, sMark);
	
		_swOpStatusTableModel.addRow(new Object[]{sRowValue});

		// The new row is the last one, at index count minus 1.
		int iRow = _swOpStatusTableModel.getRowCount();
		_swOpStatusTableModel.fireTableCellUpdated((iRow - 1),0);

	} 	

	/**
	* <p>
	* Method to poll the SP for NDU events.
	* </p> 
	*
	* @param 	subsystem		Subsytem node
	*			sDevicename		device name of SP
	*			sHostname		hostname of SP
	*			sCimomIP		IP of SP
	*
	*@return true if the poll succeeded
 	*/
	private boolean _pollSP(INaviObject subsystem, String sDevicename, String sHostname, String sCimomIP) 
	{
		boolean bMethodStatus = false;

		try
		{	
			Param Param2 = new Param("ignoreFrequency", true);
			Param Param3 = new Param("forceHardwarePoll", true);
			Param Param4 = new Param("hostName", sHostname);
			Param Param5 = new Param("deviceName", sDevicename);
											
			INaviActualParameter[] PollAPs = {Param2,Param3,Param4,Param5};
		   
			ParamArrayList polldParamHolder = new ParamArrayList();							
            INaviValue naviRetVal = null;
            
            // An empty CIMOM IP, which is what both thread starters pass, sends Poll through the
            // subsystem object. Otherwise Poll goes to that address through the CIMAPI singleton.
            if (sCimomIP.length() != 0)
            {
                //Invoke Poll with sCimomIP
                naviRetVal = ((INaviAPI)(CIMAPI.getInstance())).executeMethod(sCimomIP, subsystem.getInstanceName(), "Poll", PollAPs, polldParamHolder);
            }
            else
            {
                naviRetVal = subsystem.executeMethod("Poll", PollAPs, polldParamHolder);
            }
				
			// The poll counts as successful only when the returned object has a Success property
			// that reads true. A null return, a missing object or any exception leaves the result
			// false.
			if (naviRetVal != null)
			{ 
				// have a valid NaviObject
				INaviObject bEnumArray = naviRetVal.getAsObject();           
			    
				if (bEnumArray != null)
				{   				      
					// make sure we have a success message
					bMethodStatus = bEnumArray.getPropertyByName("Success").getValue().getAsBool();      				               					
				} // end if bEnumArray
					
			} // end if naviVal
						
		} 	// end try
		catch (Exception e)
	    {
			_logger.debug("Exception occurred: " + e.getMessage(),
                SwOperationProgressHistory.class.getSimpleName(),
                "_pollSP()");
			
		}
	        
		return bMethodStatus;
    
	}	// end _pollSP()


	/**
	* <p>
	* Method to obtain the current step and completed list
	* of the NDU operation. 
	* </p> 
	*
	* @param 	sCimomIP	IP of SP
	*			feature			NDUFeature object
	*			vNduStepList 	The names of the steps
	*			vNduStepCompleted Flags to denote if each step is complete
	*			vSubsTotalList	Total number of substeps in each step
	*			vSubsCompletedList Number of substeps completed in each step
	*			sOpInfo 	Operation complete flag and operation name
	*
	* @return nothing
 	*/
	private void _getNDUHistory(String sCimomIP, INaviObject feature, Vector vNduStepList, Vector vNduStepCompleted, 
                              Vector vSubsTotalList, Vector vSubsCompletedList, String[] sOpInfo) 
	{
	   	if (feature != null)
		{
			try
			{
				INaviValue naviRetVal = null;
				INaviValue[] nduHistoryStepList = null;
				INaviValue[] substepsCompletedList = null;
				INaviValue[] substepsTotalList = null;
				INaviValue[] stepCompletedList = null;
				
				boolean bReturnStatus = false;
				
				Param param1 = new Param("InProgressTrueDoneFalse", false);
				Param param2 = new Param("nduHistoryStepList", nduHistoryStepList, "array");
				Param param3 = new Param("substepsCompletedList", substepsCompletedList, "array");
				Param param4 = new Param("substepsTotalList", substepsTotalList, "array");
				Param param5 = new Param("stepCompletedList", stepCompletedList, "array");
				//Operation values:
				//INSTALL 			4
				//UNINSTALL 		5
				//COMMIT 			1
				//REVERT 			2
				//OPERATION_UNKNOWN 0
				Param param6 = new Param("Operation", 0);  

				INaviActualParameter[] params = {param1, param2, param3, param4, param5, param6};

				ParamArrayList paramHolder = new ParamArrayList();

                // An empty IP, which is what the poll threads pass, calls the method through the
                // feature object itself.
                if (sCimomIP.length() != 0)
                {
                    //Invoke GetNDUHistoryOperationList with sCimomIP
                    naviRetVal = ((INaviAPI)(CIMAPI.getInstance())).executeMethod(sCimomIP, feature.getInstanceName(), "GetNDUHistoryOperationList", params, paramHolder);
                }
                else
                {
                    naviRetVal = feature.executeMethod("GetNDUHistoryOperationList", params, paramHolder);
                }
				
				boolean bMethodStatus = false;


				// !!! for the return value of the method call
				if (naviRetVal != null)
				{
					try
					{
						bMethodStatus = naviRetVal.getAsBool();
					}  
					catch (Exception e)
					{
						_logger.debug("Exception occurred: " + e.getMessage(),
										SwOperationProgressHistory.class.getSimpleName(),
										"_getNDUHistory()");
					} 

					// !!! make sure either the method or the parameters have a true/false result
					if ((bMethodStatus == true) && (paramHolder.size() > 0))
					{
					    
						// As in _getPkgInfoList, outputs are read by name, and only after the call
						// returned true.
						for (int i = 0; i < paramHolder.size(); i++) 
						{
							INaviActualParameter param = (INaviActualParameter) paramHolder.get(i);

							if (param != null) 
							{
								INaviValue value = param.getValue();

								if (value != null)
								{
									// InProgressTrueDoneFalse
									if (param.getName().equals("InProgressTrueDoneFalse"))
									{
										// Slot 0 holds "True" when the operation is done, which is
										// the inverse of the flag read here.
										bReturnStatus = value.getAsBool();

										if (bReturnStatus == true)
										{
											sOpInfo[0] = "False";	// still in progress
										}
										else
										{
											sOpInfo[0] = "True";								
										} 								
									}
									else if (param.getName().equals("Operation"))
									{
										int iOpCode = value.getAsInt();
										
										String sTempStr = null;
										sTempStr = _getOperationAsString(iOpCode);
										sOpInfo[1] = sTempStr;
									}	 
									else if (param.getName().equals("nduHistoryStepList"))
									{
										// get the array	
										INaviValue[] nduHistoryStepList2 = value.getAsArray();

										if ((nduHistoryStepList2 != null) && (nduHistoryStepList2.length > 0))
										{
											for (int k = 0; k < nduHistoryStepList2.length; k++)
											{
												vNduStepList.add(nduHistoryStepList2[k].getAsString());
											}										
										}
										
									}	 
									else if (param.getName().equals("stepCompletedList"))
									{
										// get the array	
										INaviValue[] stepCompletedList2 = value.getAsArray();

										if ((stepCompletedList2 != null) && (stepCompletedList2.length > 0))
										{
											String sTrue = "True";
											String sFalse = "False";
											
											
											for (int k = 0; k < stepCompletedList2.length; k++)
											{
											    if(stepCompletedList2[k].getAsBool() == true)
												{
												   vNduStepCompleted.add(sFalse);
												}
												
												else
												{
												    vNduStepCompleted.add(sTrue);													
												}
											}										
										}
										
									}
									else if (param.getName().equals("substepsTotalList"))  // vSubsTotalList
									{
										// get the array	
										INaviValue[] substepsTotalList2 = value.getAsArray();
		         
										if ((substepsTotalList2 != null) && (substepsTotalList2.length > 0))
										{
											for (int k = 0; k < substepsTotalList2.length; k++)
											{
												int iTotalSubSteps = substepsTotalList2[k].getAsInt();
												vSubsTotalList.add(new Integer(iTotalSubSteps));
											}										
										}
										
									}
									else if (param.getName().equals("substepsCompletedList"))
									{
										// get the array	
										INaviValue[] substepsCompletedList2 = value.getAsArray();

										if ((substepsCompletedList2 != null) && (substepsCompletedList2.length > 0))
										{
											for (int k = 0; k < substepsCompletedList2.length; k++)
											{

												int iCompletedSubsteps = substepsCompletedList2[k].getAsInt();
												
												vSubsCompletedList.add(new Integer(iCompletedSubsteps));												
											}										
										}
									}
								}	// end if value
								
							} // end if param
						} 	// end for
						
					}	// end if method status and arraysize 

				} // end if naviRetVal != null
				
			} // end try
			catch (NaviAPIException e)
			{
				// Only NaviAPIException is caught here. Other exceptions reach the poll thread's
				// catch.
				_logger.debug("Exception occurred: " + e.getMessage(),
	                SwOperationProgressHistory.class.getSimpleName(),
	                "_getNDUHistory()");
			}
		
		} // end if feature	

	}	// end _getNDUHistory()


	/**
	* <p>
	* Method to translate an OpCode to a String.
	* </p> 
	*
	* @param 	iOptCode integer type of operation code
	*
	* @return returns the String of the operation
 	*/
	private String _getOperationAsString(int iOptCode)
	{
		
		String sOpname = "";
		
		// Code 0 yields an empty name, which _createRowEntry treats as no operation to show. Codes
		// other than 0, 1, 2, 4 and 5 get the unknown-operation string.
		switch (iOptCode) {
		
			case 4:
				sOpname = _rscMgr.getString("SWINSTALL_STR_INSTALL");
				break;
			case 5:
				sOpname = _rscMgr.getString("SWINSTALL_STR_UNINSTALL");
				break;
				case 1:
				sOpname = _rscMgr.getString("SWINSTALL_STR_COMMIT");
				break;
			case 2:
				sOpname = _rscMgr.getString("SWINSTALL_STR_REVERT");
				break;
			case 0:
				break;
			default:
				sOpname = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
				break;
		}
		
		return sOpname;
	}	// end _getOperationAsString()


	/**
	 * True when sAddr occurs in sText with no address character directly before or after it.
	 */
	private static boolean _containsAddress(String sText, String sAddr)
	{
		if ((sText == null) || (sAddr == null) || (sAddr.length() == 0))
		{
			return false;
		}
		for (int iPos = sText.indexOf(sAddr); iPos != -1; iPos = sText.indexOf(sAddr, iPos + 1))
		{
			int iEnd = iPos + sAddr.length();
			char cBefore = (iPos > 0) ? sText.charAt(iPos - 1) : ' ';
			char cAfter = (iEnd < sText.length()) ? sText.charAt(iEnd) : ' ';
			if (!Character.isLetterOrDigit(cBefore) && (cBefore != '.') && (cBefore != ':')
				&& !Character.isLetterOrDigit(cAfter) && (cAfter != '.'))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null when the lookup throws, and callers treat null as no NDU feature.
	 */
	private INaviObject _getNDUFeature(INaviObject subsystem)
	{
		INaviObject  nduFeature = null;
		
		try
		{
			nduFeature = _nduHelper.getNDUFeature(subsystem);
		}
		catch (Exception e)
		{
			_logger.debug("Exception occurred: " + e.getMessage(),
	                SwOperationProgressHistory.class.getSimpleName(),
	                "_getNDUFeature()");
		}	
		
		return nduFeature;

	}

	/**
	 * This callback is left empty on purpose; all progress comes from polling.
	 */
	public void update(INaviObject source, INaviObject target, CIMObserverProperty propertyInfo)
	{
	}

	/**
	* <p>
	* Helper routine to set the subsystem observer.
	* </p> 
	*
	* @param 	subsystem - Subsystem object to add the observer to.
	*
	* @return nothing
 	*/
	private void _registerSubSystemObserver(INaviObject subsystem) 
	{
		try
		{
			INaviProperty[] prop = new INaviProperty[3];
			prop[0] = subsystem.getPropertyByName("Name"); 				
			prop[1] = subsystem.getPropertyByName("IsFaulted"); 
			prop[2] = subsystem.getPropertyByName("IsTransitioning"); 
		
			// The observer watches Name, IsFaulted and IsTransitioning. update() ignores these
			// notifications, so progress comes only from the poll threads.
			CIMObserverProperty cimObserverProperty = new CIMObserverProperty(1, prop, "", this);
	
			subsystem.registerNetworkObserver(cimObserverProperty);
		}  // end try
		catch (Exception e)
		{
			_logger.debug("Exception occurred: " + e.getMessage(),
                SwOperationProgressHistory.class.getSimpleName(),
                "_registerSubSystemObserver()");			
		}


	}	// end _registerSubSystemObserver



	/**
	* <p>
	* Helper routine to remove the subsystem observer.
	* </p> 
	*
	* @param 	subsystem - Subsystem object for the observer.
	*
	* @return nothing
 	*/
	private void _deRegisterSubSystemObserver(INaviObject subsystem) 

	{
		if (subsystem != null)
		{
			INaviProperty[] prop = new INaviProperty[3];		
			prop[0] = subsystem.getPropertyByName("Name"); 				
			prop[1] = subsystem.getPropertyByName("IsFaulted"); 
			prop[2] = subsystem.getPropertyByName("IsTransitioning"); 
		
			// The observer is rebuilt with the same properties and arguments used in
			// _registerSubSystemObserver.
			CIMObserverProperty cimObserverProperty = new CIMObserverProperty(1, prop, "", this);

			subsystem.deregisterNetworkObserver(cimObserverProperty);
		}
	}	// end _deRegisterSubSystemObserver()


	/**
	* <p>
	* Helper function to free resources.
	* </p> 
	*
	* @param 	none
	*
	* @return nothing
 	*/
	private void _cleanUp()
	{
        FxCoreSwingWorker worker = new FxCoreSwingWorker() 
        {

            public Object doInBackground() {

                setModifiedFlag(false);
            
				_deRegisterSubSystemObserver(_objSubsys);

                return null;
            }

            // Rows are removed only after the background step that deregisters the observer has
            // run.
            public void done() {

				// release the rows of the history table
				if (_swOpStatusTableModel.getRowCount() > 0)
				{
					_swOpStatusTableModel.removeAllRows();
				}

            } 
            
        };

        worker.execute();

	}	// end _cleanUp()


	 /**
	 * startanimation
	 *
	 */

	private void _startanimation()
	{
			// Only one animation loop runs per dialog.
			if (_bAnimationStarted)
			{
				return;
			}
			_bAnimationStarted = true;
			// The animation loop runs on the worker's background thread until the dialog is
			// closed.
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {

				public Object doInBackground() {

					_showStatusImage();
					return null;
				}

				public void done() 
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
						
						}
					});
				} 

			};

			worker.execute();

	} 	// end _startanimation() 

	private void _setIconLater(final ImageIcon icon)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_iconLabel.setIcon(icon);
			}
		});
	}

 	private void _showStatusImage()
	{
		// The loop ends once the dialog is closed. Every 250 ms it shows frame 0 if the table is
		// empty or the operation is complete. Otherwise it shows the next frame, wrapping from 7
		// back to 0.
		while(_bDialogAlive)
		{
            if (_nduOpComplete == false)
            {
                if (_swOpStatusTableModel.getRowCount() <= 0)
                {
                    _currentImage = 0;
                    _setIconLater(_icon[_currentImage]);
                }
                else
                {  
                    
                    _setIconLater(_icon[_currentImage]);
                    //loop over array of icon stages
                    _currentImage = (_currentImage+1) % _totalImages;
                }
            }
            else
            {
                _currentImage = 0;
                _setIconLater(_icon[_currentImage]);
            }
            
            try
            {
                // time between image updates
                Thread.sleep(250);
            }
                catch(InterruptedException e)
            { }
   		}  // while(true)   

  } 		// end _showStatusImage()
  
  private void _scrollToBottomOfHistoryTable()
  {
		// The scroll pane is changed only on the event thread.
		if (!SwingUtilities.isEventDispatchThread())
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					_scrollToBottomOfHistoryTable();
				}
			});
			return;
		}
		/* Re-position viewport to bottom of the log */
		Rectangle rect = _jScrollPaneHist.getViewport().getViewRect();
		int iMaxHeight = _jScrollPaneHist.getVerticalScrollBar().getHeight();
		int iMaxValue = _jScrollPaneHist.getVerticalScrollBar().getMaximum();
		// The view moves down by the scroll bar's maximum less its height. For example, a maximum
		// of 800 and a height of 200 shift the rectangle by 600 pixels.
		int iNewHeight = iMaxValue - iMaxHeight;
		Rectangle newRect = new Rectangle(rect.x, rect.y + iNewHeight, rect.width, rect.height);
		_jScrollPaneHist.getViewport().scrollRectToVisible(newRect);				
		_jScrollPaneHist.invalidate();
 		_jScrollPaneHist.repaint();
  }

} // end class SwOperationProgressHistory
