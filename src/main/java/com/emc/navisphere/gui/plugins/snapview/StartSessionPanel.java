/*
 * Provides the Swing panel in which the user names a SnapView session, picks its modes and chooses
 * the source LUs to start it on, then starts it on the subsystem. setObjects stores the subsystem,
 * optional source LU and feature wrappers and fills the candidate list, either directly or through
 * a folder tree model. processRequestData builds the LU-to-snapshot-name table and registers LU
 * create/delete observers, and processReceivedData then sets up the mode checkboxes and fills the
 * selection panel. The FolderSelectionPanel calls back pass, getValueAt and getFilteredObjects to
 * decide which rows appear and what they show, while update and treeNodesInserted keep
 * _availableLUNsForSession current. confirmStartSessionWire validates and asks for confirmation;
 * applyChangesPreTask, applyChangesWire and applyChangesTaskFinished then run the start across the
 * UI and a worker thread.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * This display dialog contains a dual list control from which Luns can be
 * picked for startsession
 */
public class StartSessionPanel extends JPanel implements INaviObserver, IViewFilter,
        JNfxSelectionPanelListener, TreeModelListener
{
    /** The subsystem object */
    private JEV_SPSubsystem _wObjectSubsystem = null;
    /** The subsystem navi object */
    private INaviObject _objectSubsystem = null;
    /** The source LUN object */
    private JEV_LU _wObjectSrcLUN = null;
    /** The INaviSnapView feature object */
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;
    /** The resource manager object */
    private JNfxResourceManager _rscMgr = null;
    /** Persistent Supported */
    private boolean _isPersistenceSupported = false;
    /** Consistent Supported */
    private boolean _isConsistentSupported = false;
    /** Simulation Supported */
    private boolean _isSimulationSupported = false;
    /** Flag to indicate if the user launched from Subsystem */
    private boolean _launchedFromSubsystem = false;   
    /** Flag to indicate if this is actually a Piranha subsys */
    private boolean _isPiranha = false; 
    /** Parent Dialog */
    private JNfxDialog _parentDialog;
    
    /**
     * Candidate source LUs for the available table. setObjects fills it when there is no folder
     * feature, update adds and removes entries on LU events, and treeNodesInserted appends to it.
     * Every element is cast to JEV_LU by update and getFilteredObjects, so only JEV_LU wrappers
     * may be added.
     */
    private Vector<Object> _availableLUNsForSession = new Vector<Object>();
    /** Initialize result */
    private boolean _bInitResult = false;
    /** Start Session Result String */
    private String _strStartSessionResult = null;
    /** Multi-error result */
    private JNavi_Error _wObjectMultiError = null;
    /** Left-Right selection panel */
    private FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();

    /** Max length of session name */
    private static final int MAX_SESSION_LENGTH = 255;

    /**
     * Singleton used for every CIMOM version gate in this panel; destroy drops the reference, so
     * no version check may run after it.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * The listeners are held in fields only so that destroy can release them.
     */
    private KeyListener sessionNameTextFieldKeyListener = null;
    private ActionListener simulationCheckBoxActionListener = null;
    private ActionListener persistentCheckBoxActionListener = null;
    private ActionListener consistentCheckBoxActionListener = null;    
    
    /**
     * Layout and component fields that jbInit configures and nests: jPanelNorth holds the name
     * row, jPanelModes the checkboxes, and both sit above _selectablePanel inside containedPanel.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelNorth = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelCenter = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelCNorth = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel containedPanel = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel northPanel = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanelCCenter = new JPanel();
    JPanel jPanelModes = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    /**
     * The titled borders are built in jbInit rather than here because their titles come from
     * _rscMgr, which jbInit creates.
     */
    TitledBorder titledBorder1;
    JCheckBox jCheckboxSimulation = new JCheckBox();
    JCheckBox jCheckboxPersistent = new JCheckBox();
    JCheckBox jCheckboxConsistent = new JCheckBox();
    TitledBorder titledBorder2;
    JTextField jTextSessionName = new JTextField();
    JLabel jLabel1 = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    /** Stores the Source LUN WWN and the SnapShot names associated with it */
    private Hashtable<String, String> _snapshotLUTable = new Hashtable<String, String>();
    /** Observer manager for the LU observers registered by this panel */
    private ObserverManager _observerManager = null;
    // use this for logging
    private IFxCoreLogger _logger = null;

    /**
     * The parent dialog is kept so typing, checkbox clicks and table changes can mark it modified;
     * any jbInit failure is passed to handleException instead of escaping the constructor, and
     * getInitializeResult then reports false.
     */
    public StartSessionPanel(StartSessionDialog par)
    {
        try {
            _parentDialog = par;
            jbInit();
        } catch (Exception ex)
        {
            SnapViewUtility.handleException("StartSessionPanel",	
			"StartSessionPanel", ex);
        }
    }

    /**
     * Adds one snapshot name under a key, joining with the SV_COMMA resource text and no space:
     * putting "A" then "B" under key K stores "A", then "A" + SV_COMMA + "B". Needs _rscMgr, so it
     * can only run after jbInit.
     */
    private void _addSLUtoHashTable(String sluKey, String sluName) 
    {
    	// The stored value is a String, so toString just returns the joined names built so far.
    	Object sluNames = _snapshotLUTable.get(sluKey);
    	if (sluNames == null)
    		_snapshotLUTable.put(sluKey, sluName);
    	else
    	{
    		StringBuffer sb = new StringBuffer(sluNames.toString());
    		sb.append(_rscMgr.getString("SV_COMMA"));
    		sb.append(sluName);
    		_snapshotLUTable.put(sluKey, sb.toString());
    	}    		    		
    }

    /**
     * storeSnapShotNamesForLUsWire - will build a lookup table so that when someone asks
     * for the SLU name of a particular LUN, we can query this table. Updates this _snapshotLUTable,
     * which is keyed off the WWN of the source LUN.
     */
    public void storeSnapShotNamesForLUsWire()
    {
		// The subsystem's CIMOM version picks where the LU-to-snapshot mapping comes from: 6.24.0
		// or later reads the feature's snapshots, anything older uses each SLU's TLUWWN property.
		boolean bIsNewSnapViewSupported = _versionManager.IsCimomAtLeastVersion(_objectSubsystem, 
						"6.24.0");

        // A single associators call fetches every EV_SLU of the subsystem with Name, WWN and
        // TLUWWN; both branches below reuse this array.
        INaviObject[] allSLUObjects = 	// get all the SLUs from this sub
        	CIMAPI.NaviValuesToNaviObjects(_objectSubsystem.associators("EV_HasLU", "EV_SLU",
        				new String[] { "Name", "WWN", "TLUWWN" }));

		// older subsystem: key the table off the target LUN WWN of each SLU
        if (!bIsNewSnapViewSupported)
        {
			// Each SLU is keyed by its TLUWWN, so getValueAt, which looks up by the LU's WWN,
			// finds the snapshot names for that LU.
			for (int i = 0; i < allSLUObjects.length; i++) 	// loop through all SLU objs
				_addSLUtoHashTable(allSLUObjects[i].getPropertyValueByName("TLUWWN"), 
													allSLUObjects[i].getPropertyValueByName("Name"));
        }
        else 		// for newer subsystem we use the SnapShots (SLU)
		{	 
			// newer subsystem, go thru NaviSnap_SnapShots to get those that belong to this LUN
			JNaviSnap_SnapShot[] allSLUs = 
								_wObjectSVFeature.NaviSnap_FeatureHasSnapShot(new String[] { "SourceLUWWN", "SnapShotWWN" });
			// For each snapshot, all SLU objects are scanned for one whose WWN equals the snapshot
			// WWN ignoring case; a snapshot with SnapShotWWN "ab1" matches an SLU whose WWN is
			// "AB1", and that SLU's Name is added under the snapshot's SourceLUWWN.
			if (allSLUs != null && allSLUs.length > 0)
			{
				for (int i = 0; i < allSLUs.length; i++) 	// The SLU will have the SourceLUWWN of the LUN
				{
					// The try sits inside the loop, so a failure on one snapshot is reported and
					// the next snapshot is still processed.
					try {
							// The table key is the source LU WWN, held in strSnapShotWWN;
							// strSLUWWN holds the snapshot WWN used only for matching.
							String strSnapShotWWN = allSLUs[i].SourceLUWWN();	// this is the LUN SLU is for
							String strSLUWWN = allSLUs[i].SnapShotWWN();  	// this is the Snap Name WWN

							// find the SLU object matching this snapshot and record its name
							for (int j = 0; j < allSLUObjects.length; j++)
							{
								if (allSLUObjects[j].getPropertyValueByName("WWN").compareToIgnoreCase(strSLUWWN) == 0)
									_addSLUtoHashTable(strSnapShotWWN, allSLUObjects[j].getPropertyValueByName("Name"));
							}
						} catch (Exception ex)
						{
							SnapViewUtility.handleException("StartSessionPanel",
							"storeSnapShotNamesForLUsWire", ex);
						}						
        		}
			}
		}
    }

    /**
     * method - update - This routine is called back when an LU is created
     * or deleted.
     * 
     * @param parentObject -
     *            the parent object of the CIM Instance on which the
     *            update occurred (subsystem, for example)
     * @param childObject -
     *            the object that was created or deleted
     * @param propertyObject -
     *            the observer property describing the change
     */
    public void update(INaviObject parentObject, INaviObject childObject,
            CIMObserverProperty propertyObject)
    {   
    	// we are getting an update from our EV_LUs, verify that CImObserverProperty is 
    	// Create (0x02), Delete (0x03)
    	JEV_LU luObject = new JEV_LU(childObject);

    	// Event type 3 is treated as a deletion: the LU with the same instance name is removed
    	// from the candidates, the panel is refilled and the LU is dropped from the selected
    	// table. Only the four LU classes are handled.
    	if (propertyObject.getType() == 3)    		
    	{
    		if ( childObject.classIsA("EV_LUN") ||
    			 childObject.classIsA("EV_ConcreteLU") ||
    			 childObject.classIsA("EV_ThinLU") ||
    			 childObject.classIsA("EV_DLU") )  
    		{
    			// The size is read once; this holds because the loop breaks right after the single
    			// removal.
    			for (int idx = 0, size = _availableLUNsForSession.size();
	    			idx < size; idx++)
				{   					
    				JEV_LU objCurrentLUN = (JEV_LU)_availableLUNsForSession.elementAt(idx);

					// Comparison is by instance name because the wrapper built from childObject is
					// a new object, not the one stored in the vector.
					if ((luObject.getInstanceName()).equals(objCurrentLUN.getInstanceName()))
					{
						// remove it from the available LUNs
						_availableLUNsForSession.removeElementAt(idx);	
						// this will call pass() for all LUs, so removed one won't be shown.
						_selectablePanel.populateData();
						//Removing the LUNs from the Selected Table when the LUNs get deleted
						_removeLUNfromSelectedTable(luObject);
						// Stops at the first match; continuing would read shifted indexes against
						// the stale size.
						break;    					
					}
				}    			
    		}
    	}			
    			
    	// create, make sure we verify CIMOBserver type	
        if (propertyObject.getType() == 2)
		{
    		// Event type 2 is treated as a creation: the new LU is added only if it is one of the
    		// four LU classes, passes isLUNValid and has not reached the maximum session count for
    		// the feature.
    		if ((childObject.classIsA("EV_LUN") ||
	    		 childObject.classIsA("EV_ConcreteLU") ||
	    		 childObject.classIsA("EV_ThinLU") ||
	    		 childObject.classIsA("EV_DLU")) &&
    			 SnapViewUtility.isLUNValid(luObject) && 
    			 !SnapViewUtility.sourceLUNHasMaxSessions(luObject, _wObjectSVFeature))
    		{
    			// add the one that was created
    			_availableLUNsForSession.add(luObject);
    			// Refilling makes pass see the new member of _availableLUNsForSession, so the LU
    			// appears in the available table.
    			_selectablePanel.populateData();
    		}
		}
	}
    
    /**
     * method - processRequestData
     */
    public void processRequestData()
    {
		// Must run after setObjects, since it reads _objectSubsystem, _wObjectSVFeature and
		// _wObjectSrcLUN, which setObjects sets.
		try 
    	{
            // A launch from the subsystem builds the full snapshot-name table and watches LU
            // events; a launch from one LU only records that LU's snapshot names.
            if (_launchedFromSubsystem)
            {
            	storeSnapShotNamesForLUsWire();
            	
                // Registration request for various LU events
				BatchObserverRequest request = new BatchObserverRequest();				

				// Register for deletion and creations of LUNs
				request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
	            											"EV_LUN", this, 
	            											2, _observerManager));
				// Each LU class is registered twice, once for event type 2 and once for type 3,
				// and every registration goes through _observerManager so
				// deregisterLUNObserversWire and destroy can remove them all together.
				request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
	            											"EV_LUN", this,
	            											3, _observerManager));
				
				// The concrete, thin and direct LU classes are watched only on CIMOM 6.5.0 or
				// later; older subsystems report EV_LUN events only.
				if (_versionManager.IsCimomAtLeastVersion(_objectSubsystem,
							"6.5.0")) 
				{
					//  Register for deletion and creations of Concrete LUNs
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_ConcreteLU", this, 
							2, _observerManager));
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_ConcreteLU", this, 
							3, _observerManager));
					
					//  Register for deletion and creations of Thin LUNs
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_ThinLU", this, 
							2, _observerManager));
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_ThinLU", this, 
							3, _observerManager));
					
					//  Register for deletion and creations of Direct LUNs
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_DLU", this, 
							2, _observerManager));
					request.addRequest(new ObserverRequest(_objectSubsystem.getInstanceName(),
							"EV_DLU", this, 
							3, _observerManager));
				}

				// Registration is sent in the background, so this method returns without waiting
				// for the observers to be in place.
				request.sendInBackground();	// do this in the background
            }
            else if (_wObjectSrcLUN != null)
            {
            	// The table gets a single entry keyed by the source LU's WWN, which setObjects
            	// refreshed for this lookup.
            	StringBuffer sluName = _getSLUNames(_wObjectSrcLUN);
            	_snapshotLUTable.put(_wObjectSrcLUN.WWN(), sluName.toString());
            }            
        } catch (Exception ex)
        {
            SnapViewUtility.handleException("StartSessionPanel",
				"processRequestData", ex);
        }        
    }

    /**
     * method - processReceivedData
     */
    public void processReceivedData()
    {
        // Must follow setObjects, because _initializeDialog dereferences _wObjectSubsystem and the
        // feature wrapper.
        _initializeDialog();
        if (_wObjectSrcLUN != null)
        {
        	// When launched from an LU, that LU is placed in the selected table in advance.
        	Vector selectedItems = new Vector(3);
            selectedItems.add(this._wObjectSrcLUN.getNaviObject());
            _selectablePanel.setSelectedItems(selectedItems);        	
        }
        // Restores the default cursor that jbInit replaced with the wait cursor.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * method - jbInit - This routine does all the initialization definitions
     */
    void jbInit() throws Exception
    {
        // The logger is created first so that the failure branch below can log.
        FxCoreLogManager man = null;
		man = FxCoreLogManager.getInstance();		
		_logger = man.getCoreLogger(this.getClass().getName());
    	// Every label, mnemonic and message in this panel is looked up in the "Snapview" resource
    	// set through this manager.
    	_rscMgr = new JNfxResourceManager("Snapview");
        if (null == _rscMgr) {
            _logger.error("Unable to create resource manager");
            _bInitResult = false;
            return;
        }
        _observerManager = new ObserverManager();
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
							Color.white, new Color(134, 134, 134)), 
            					_rscMgr.getString("SV_SESSION_PROP_STR_MODES"));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
							Color.white, new Color(134, 134, 134)), 
            					_rscMgr.getString("SV_SESSION_PROP_STR_AVAIL"));
        this.setLayout(borderLayout1);
        containedPanel.setLayout(borderLayout4);
        northPanel.setLayout(borderLayout5);
        jCheckboxSimulation.setText(_rscMgr.getString("SV_STARTSESSION_STR_SIMULATION"));
        // All three checkboxes share jCheckBox_actionPerformed, which only marks the dialog as
        // modified.
        simulationCheckBoxActionListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox_actionPerformed(e);
            }
        };
        jCheckboxSimulation.addActionListener(simulationCheckBoxActionListener);
        // The mnemonic is the first character of the resource text; an empty resource string would
        // make charAt(0) throw StringIndexOutOfBoundsException, which the constructor routes to
        // handleException.
        jCheckboxSimulation.setMnemonic(
                _rscMgr.getString("SV_STARTSESSION_STR_SIMULATION_MNEMONIC").charAt(0));
        // All three mode checkboxes start hidden; _initializeDialog shows only those the subsystem
        // supports.
        jCheckboxSimulation.setVisible(false);
        jCheckboxPersistent.setText(_rscMgr.getString("SV_STARTSESSION_STR_PERSISTENCE"));
        jCheckboxPersistent.setMnemonic(
                _rscMgr.getString("SV_STARTSESSION_STR_PERSISTENT_MNEMONIC").charAt(0));
        jCheckboxPersistent.setVisible(false);
        persistentCheckBoxActionListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox_actionPerformed(e);
            }
        };
        jCheckboxPersistent.addActionListener(persistentCheckBoxActionListener);
        jCheckboxConsistent.setText(_rscMgr.getString("SV_STARTSESSION_STR_CONSISTENT"));
        jCheckboxConsistent.setMnemonic(
                _rscMgr.getString("SV_STARTSESSION_STR_CONSISTENT_MNEMONIC").charAt(0));
        jCheckboxConsistent.setVisible(false);
        consistentCheckBoxActionListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox_actionPerformed(e);
            }
        };
        jCheckboxConsistent.addActionListener(consistentCheckBoxActionListener);
        jPanelNorth.setLayout(borderLayout2);
        jPanelCenter.setLayout(borderLayout3);
        jPanelCNorth.setLayout(borderLayout6);
        jPanelCNorth.setToolTipText("");
        jPanelModes.setBorder(titledBorder1);
        jPanelModes.setToolTipText("");
        jPanelModes.setLayout(gridLayout1);
        jPanelCCenter.setLayout(borderLayout8);
        jPanelCCenter.setBorder(titledBorder2);
        jPanelCCenter.setPreferredSize(new Dimension(300, 120));
        this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
        jLabel1.setText(_rscMgr.getString("SV_STARTSESSION_STR_SESSION_NAME"));
        // With rows set to 1, GridLayout ignores the column count and derives columns from the
        // component count, so the three checkboxes lie in one row of three cells, or two cells
        // once the simulation box is removed.
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(1);
        gridLayout1.setVgap(5);
        borderLayout6.setHgap(5);
        borderLayout6.setVgap(5);
        borderLayout2.setHgap(5);
        jPanelNorth.add(jTextSessionName, BorderLayout.CENTER);
        jPanelNorth.add(jLabel1, BorderLayout.WEST);
        jPanelModes.add(jCheckboxPersistent, null);
        jPanelModes.add(jCheckboxConsistent, null);
        jPanelModes.add(jCheckboxSimulation, null);
        jPanelCNorth.add(jPanelModes, BorderLayout.CENTER);
        // Any key typed in the session name marks the parent dialog as modified.
        sessionNameTextFieldKeyListener = new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                jTextSessionName_keyTyped(e);
            }
        };
        jTextSessionName.addKeyListener(sessionNameTextFieldKeyListener);
        _selectablePanel.setSelectionMode(1);
        _selectablePanel.setAvailableTableTitle(_rscMgr.getString("SV_SESSION_PROP_STR_AVAIL"));
        // Sizes chosen in jbInit; the available table title and the later header come from the
        // resource set.
        _selectablePanel.setPreferredSize(new Dimension(450, 300));
        northPanel.add(jPanelNorth, BorderLayout.NORTH);
        northPanel.add(jPanelCNorth, BorderLayout.CENTER);
        containedPanel.add(northPanel, java.awt.BorderLayout.NORTH);
        containedPanel.add(_selectablePanel, java.awt.BorderLayout.CENTER);
        this.add(containedPanel, java.awt.BorderLayout.CENTER);

        // The wait cursor stays until processReceivedData has filled the panel.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Set only when every step above completed; an exception earlier leaves it false.
        _bInitResult = true;
    }

    /**
     * Decides which mode checkboxes are shown, their starting state and whether the user can
     * change them, then fills the selection panel; needs the subsystem and feature wrappers from
     * setObjects.
     */
    private void _initializeDialog()
    {
        _isPiranha = TopLevelObjectManager.isPiranhaSubsys(_wObjectSubsystem.getNaviObject()); 
        
        // When simulation is unsupported the checkbox is removed from the panel rather than
        // hidden, and since it is never selected getSimMode then returns false.
        _isSimulationSupported = getSimulationFlag();
        if (!_isSimulationSupported) {
            jPanelModes.remove(jCheckboxSimulation);
        } else {
            jCheckboxSimulation.setVisible(true);
            jCheckboxSimulation.setEnabled(true);
            jCheckboxSimulation.setSelected(false);
        }

        _isPersistenceSupported = getPersistenceFlag();
        if (_isPersistenceSupported)
        {
            jCheckboxPersistent.setVisible(true);
            // On a subsystem TopLevelObjectManager reports as _isPiranha, persistence is forced on
            // and locked.
            if (_isPiranha)
            {
                jCheckboxPersistent.setSelected(true);
                jCheckboxPersistent.setEnabled(false);
            }
            else
            {
                jCheckboxPersistent.setSelected(false);
                // Otherwise, CIMOM 6.23.0 or later also forces persistence on and locks it; older
                // subsystems leave it unchecked and editable.
                if (_versionManager.IsCimomAtLeastVersion(
                	_wObjectSubsystem.getNaviObject(), 
                	"6.23.0"))
                {
                	// newer subsystems always start persistent sessions
                	jCheckboxPersistent.setVisible(true);
                	jCheckboxPersistent.setSelected(true); 	
                	jCheckboxPersistent.setEnabled(false);
                }
            }
        }

        _isConsistentSupported = getConsistentFlag();
        if (_isConsistentSupported)
        {
            jCheckboxConsistent.setVisible(true);
            // Consistent mode starts unchecked in every case and is locked only when _isPiranha is
            // true.
            if (_isPiranha)
            {
                jCheckboxConsistent.setSelected(false);
                jCheckboxConsistent.setEnabled(false);
            }
            else
            {
                jCheckboxConsistent.setSelected(false);
            }
        }
        // Two columns, matching getValueAt: column 0 is the LU name and column 1 its snapshot
        // names.
        _selectablePanel.setHeader(new String[] {
            _rscMgr.getString("SV_STARTSESSION_STR_COL_SRCLUN_TITLE"),
			_rscMgr.getString("SV_STARTSESSION_STR_COL_SNAPSHOTS_TITLE")
        });
		// The selection listener is attached after the first fill, so fireChange and firePreChange
		// respond only to later changes.
		_selectablePanel.populateData();
		_selectablePanel.setPanelSelectionListener(this);
    }
    
    /**
     * Stores the wrappers and loads candidates; with a null subsystem nothing else is stored. The
     * presence of Navi_FolderConfigFeature chooses between a flat LU list and a folder tree model.
     */
    public void setObjects(JEV_SPSubsystem objectSubsystem,
            JEV_LU objectSrcLUN, JNaviSnap_SnapViewFeature objectSnapView,
            boolean launchedFromSubsystem) throws Exception
    {
        this._wObjectSubsystem = objectSubsystem;
        if (_wObjectSubsystem != null)
        {
            this._objectSubsystem = _wObjectSubsystem.getNaviObject();
            this._wObjectSrcLUN = objectSrcLUN;
            this._wObjectSVFeature = objectSnapView;
            this._launchedFromSubsystem = launchedFromSubsystem;

			// The WWN is refreshed because processRequestData keys the snapshot-name table by it.
			if (_wObjectSrcLUN != null)
				_wObjectSrcLUN.refreshProperties(new String[] { "WWN" });

            // Without the folder feature the candidate LUs are fetched now and pass filters rows
            // by membership in that list.
            if (SubsystemFeatureCacheManager.getInstance()
                    .getSubsystemFeatureByName(_wObjectSubsystem.getNaviObject(),
                            "Navi_FolderConfigFeature") == null) 			
            {
                _availableLUNsForSession = _getAvailableLUNsForSessionWire();
                _selectablePanel.setObjectsWire(_wObjectSubsystem.getNaviObject(),
                                                                                null, this);
            } else {                
                // With the folder feature the panel gets a sorted tree model and this panel
                // listens to it, so LU nodes inserted later reach treeNodesInserted; pass then
                // judges each LU with _isLUValid. A failure here is only logged, leaving the panel
                // without a model.
                try {
                    FolderTreeTableXMLModel folderModel = new FolderTreeTableXMLModel(_wObjectSubsystem
                            .getNaviObject());
                    JnfxPopulatedTreeModel jnfxPopulatedTreeModel = folderModel.getPopulatedModel();
                    DefaultCoreSortedTreeModel model = 
                        new DefaultCoreSortedTreeModel(jnfxPopulatedTreeModel);
                    _selectablePanel.setObjectsWire(_wObjectSubsystem.getNaviObject(),
                                                                                    model, this);
                    _selectablePanel.getSelectionTreeTableModel().getCoreModel()
                                                                        .addTreeModelListener(this);
                } catch (Exception ex)
                {
                    _logger.error("Exception caught in setObjects: "
                            + ex.getMessage());
                }
                
            }            
        }
    }

    /**
     * Returns the text as typed, untrimmed; length and character checks happen in _isDataValid.
     */
    public String getSessionName()
    {
        return jTextSessionName.getText();
    }

    /**
     * @return the basestring for message display
     */
    public String getMode()
    {
    	// Fills the SV_SESSION_MODE pattern with five arguments: 0, 2 and 4 are the persistence,
    	// consistent and simulation labels, 1 and 3 the separators. With persistent and simulation
    	// chosen the array is [persistence, "", "", comma, simulation], so one comma sits between
    	// the two labels.
    	String temp1 = null; 
    	String temp2 = "";
    	
		String smode = _rscMgr.getString("SV_SESSION_MODE");
		MessageFormat mf = new MessageFormat(smode);

	    Object elements[] = new Object[5]; 
	   	elements[1] = temp2;
	   	elements[3] = temp2;

		if (getPerMode())
		{
			elements[0] = _rscMgr.getString("SV_STARTSESSION_STR_PERSISTENCE");
		}
		else
			elements[0] = temp2;

		if (getConsMode())
		{
			elements[2] = _rscMgr.getString("SV_STARTSESSION_STR_CONSISTENT");
			// The separator before the consistent label is added only when a persistence label
			// precedes it.
			if (getPerMode())
				elements[1] = _rscMgr.getString("SV_COMMA");
		}
		else
			elements[2] = temp2;

		if (getSimMode())
		{
			elements[4] = _rscMgr.getString("SV_STARTSESSION_STR_SIMULATION");
			// A separator before simulation is added when either earlier label is present.
			if (getPerMode() || getConsMode())
				elements[3] = _rscMgr.getString("SV_COMMA");
		}
		else
			elements[4] = temp2;

		temp1 = mf.format(elements);        
        return temp1;
    }

    /**
     * Joins the names of the selected LUs with SV_COMMA and a space, so A, B and C give "A" +
     * comma + " B" + comma + " C". A name that cannot be read is logged and left out, but its
     * separator is still written.
     */
    public String getLUs() 
    {        
    	Vector selectedLUs = _selectablePanel.getSelectedItems();
		int cnt = 0;
		if (selectedLUs != null) 
			cnt = selectedLUs.size();

		StringBuffer buff = new StringBuffer(100); // stringbuffer
		JEV_LU objectSelectedLUN;
		
		for (int i = 0; i < cnt; i++) 
		{			
			// The factory builds the wrapper for the object's LU subtype, so Name works for each
			// kind.
			objectSelectedLUN = JEV_LUFactory.Create((INaviObject)selectedLUs.elementAt(i));			
			try {
				buff.append(objectSelectedLUN.Name());
			} catch (Exception ex) {
				_logger.debug("Error occured while getting the Name property");
			}
			
			if (i < cnt - 1) {
				buff.append(_rscMgr.getString("SV_COMMA")).append(" ");
			}
		}		
    	return buff.toString();    	    	
    }

    public boolean getSimMode()
    {
        return jCheckboxSimulation.isSelected();
    }

    public boolean getPerMode()
    {
        return jCheckboxPersistent.isSelected();
    }

    /**
     * No version gate here; the flag starts true, so a failed query reports persistence as
     * supported.
     */
    public boolean getPersistenceFlag()
    {
        boolean ans = true;
		try {
			ans = _wObjectSVFeature.IsPersistenceSupported();
		} catch (Exception ex)
		{
			_logger.debug("Error occured while getting the IsPersistenceSupported property");
		}
        return ans;
    }

    public boolean getConsMode()
    {
        return jCheckboxConsistent.isSelected();
    }

    /**
     * Consistent start is queried only on CIMOM 6.18.0 or later; older subsystems and failed
     * queries give false.
     */
    public boolean getConsistentFlag()
    {
        boolean ans = false;
        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),
                "6.18.0")) {
        	try {
				ans = _wObjectSVFeature.IsConsistentStartSupported();
			} catch (Exception ex)
			{
				_logger.debug(
					"Error occured while getting the IsConsistentStartSupported property");
			}
        }
        return ans;
    }
    

    /**
     * Below CIMOM 6.4.0 simulation is reported as supported without a query; on newer ones a
     * failed query also leaves true.
     */
    public boolean getSimulationFlag()
    {
        boolean ans = true;
        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),
                "6.4.0")) {
        	try {
				ans = _wObjectSVFeature.IsSimulationSupported();
			} catch (Exception ex)
			{
				_logger.debug("Error occured while getting the IsSimulationSupported property");
			}
        }
        return ans;
    }

    /**
     * A failed query reports multi-session as unsupported.
     */
    public boolean getMultiSessionFlag()
    {
        boolean ans = false;
		try {
			ans = _wObjectSVFeature.IsMultiSessionSupported();
		} catch (Exception ex)
		{
			_logger.debug("Error occured while getting the IsMultiSessionSupported property");
		}
        return ans;
    }

    /**
     * A failed query reports the global pool as unused, which sends applyChangesWire and the cache
     * count down the per-SP path.
     */
    public boolean getGlobalPoolFlag()
    {
        boolean ans = false;
		try {
			ans = _wObjectSVFeature.IsUsingGlobalLUNPool();
		} catch (Exception ex)
		{
			_logger.debug("Error occured while getting the IsUsingGlobalLUNPool property");
		}
        return ans;
    }
    
    /*
     * Retrieves the snapshot names associated with the given LU as a
     * separator-delimited list.
     */
    private StringBuffer _getSLUNames(JEV_LU objectMutatedLU)
    {
    	StringBuffer buff = new StringBuffer();
    	boolean bVersionSupport = true; 
    	String strSeperator = _rscMgr.getString("SV_COMMA");
		JEV_SLU[] snapShots = null;
		
		if (_wObjectSubsystem != null)
			bVersionSupport = _versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(),
			        "6.5.0");        
		if (bVersionSupport) 
		{
			try {
				if (_versionManager.IsCimomAtLeastVersion(
						objectMutatedLU.getNaviObject(), "6.24.0")) 
				{
					JNaviSnap_SnapShot[] jSnapshots = objectMutatedLU.NaviSnap_SnapShotHasSourceLU
										(new String[] { "Name" });
					// Names are written only when the array exists and its first element is
					// non-null.
					if (jSnapshots != null && jSnapshots[0] != null) {
						for (int i = 0; i < jSnapshots.length; i++) {
							buff.append(jSnapshots[i].Name());
							if (i < jSnapshots.length - 1) {
								buff.append(strSeperator).append(" ");
							}
						}
					}
				} else {	
					String[] allSLUNames = objectMutatedLU.AllSLUNames();
					if (allSLUNames != null && allSLUNames.length > 0) {
						for (int i = 0; i < allSLUNames.length; i++) {
							buff.append(allSLUNames[i]);
							if (i < allSLUNames.length - 1) {
								buff.append(strSeperator).append(" ");
							}
						}
					}
					// Clears the local reference only; the buffer already holds the names.
					allSLUNames = null;
				}
			} catch (Exception ex)
			{
				_logger.debug("Error occured while getting the AllSLUNames property");
			}
		} else {			
			// Passing null asks for the association without naming properties.
			snapShots = 
					objectMutatedLU.EV_HasSLUList(null);

			// A null list yields a single space rather than an empty buffer.
			if (null != snapShots) 
				{ if (snapShots.length > 0) 
					{
						int snapCount = snapShots.length;
						// An exception partway through leaves the names gathered so far in the
						// buffer.
						try {
							for (int i = 0; i < snapCount; i++)
								{
									buff.append(snapShots[i].Name());
									if (i < snapCount - 1)
										{
											buff.append(_rscMgr.getString("SV_COMMA")).append(" ");
										}
								}
						} catch (Exception ex)
						{
							_logger.debug("Error occured while getting the Name property");
						}
					}
				} 
			else 
				buff.append(" ");
		}
		// The caller converts the buffer with toString before storing it.
		return buff;
    }

	/** 
	 * applyChangesPreTask - This method is executed on the UI before the starting the
	 * applyChanges(). Make the panel non editable and display wait cursor.
	 */
	public void applyChangesPreTask() 
	{
		// Disabling the name field keeps the name read by applyChangesWire from changing while the
		// start runs.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		jTextSessionName.setEnabled(false);
	}    

	/** 
	 * applyChangesWire - This method is executed on a separate thread other than Event 
	 * Dispatch thread and used for performing remote calls to start the session.
	 */
	public boolean applyChangesWire()
    {
        // Result is true only when CreateSession returns an error object reporting success.
        boolean bSuccess = false;
        // Reset so that applyChangesTaskFinished can tell whether CreateSession produced a result
        // on this run.
        _wObjectMultiError = null;
        try {
        	
			// step 1: check if the multisession flag is set
			boolean bIsMulti = _wObjectSVFeature.IsMultiSessionSupported();

			// step 2: get perm & cons & sim
			boolean bIsSimulated = getSimMode();

			// step 3: get sessionName
			String strSession = jTextSessionName.getText();

			// step 4: get LUNX WWN values in array for each LUNx selected	
			int i;
			JEV_LU objAvailableLU;
			Vector selectedLUs = _selectablePanel.getSelectedItems();
			int cnt = selectedLUs.size();
			String [] astrLUNXWWNs   = new String [cnt]; // one for each
			// SLU WWNs are gathered only for single-session features; in multi-session mode the
			// array stays null.
			String [] astrSLUXWWNs = (bIsMulti)?null: new String [cnt];
			// Index 0 and 1 stand for the two SPs and are reached as CurrentOwner minus one.
			boolean [] bSlotUsed = new boolean [2];	// SPA & SPB
			int [] iNumLUs = new int[2];
	
			int iSP;
			
			for (i=0;i<cnt;i++)
			{
				INaviObject foo = (INaviObject)selectedLUs.get(i);
				// CurrentOwner is refreshed so the per-SP counts below use the LU's current owner.
				foo.refreshProperties(new String[] {  
									"CurrentOwner" });
				objAvailableLU = JEV_LUFactory.Create(foo);
	
				astrLUNXWWNs[i] = objAvailableLU.WWN();
				
				// get the corresponding SLU temp name
				if (!bIsMulti)
				{
					// In single-session mode every selected LU must have an SLU; the first one's
					// WWN is used, and a missing SLU ends the start with
					// SV_STARTSESSION_STR_PHASE2_SLU_ERR before any session request.
					JEV_SLU[] slus = SnapViewUtility.getSLUsByLUN(_wObjectSVFeature, 
													objAvailableLU);
					// no SLU found for this LUN
					if (null == slus)
					{
						_strStartSessionResult = 
								_rscMgr.getString("SV_STARTSESSION_STR_PHASE2_SLU_ERR");
						return false; 
					}
					else
						astrSLUXWWNs[i] = slus[0].WWN();
				}
				
				if (!bIsSimulated)
				{
					// Owners other than 1 or 2 are not counted toward either SP.
					iSP = (int) objAvailableLU.CurrentOwner();	// get the owner
	
					// Single-session mode only marks the SP as used; multi-session mode counts,
					// per SP, the selected LUs that have no session yet and so need a cache LUN.
					if (iSP == 1 || 
								iSP == 2)
					{ 
						// if we can only use one LUN for cache
						if (!bIsMulti)
							bSlotUsed[iSP - 1] = true;						
						else
						{
							// count LUNs that have no session yet
							if (SnapViewUtility.getNumberOfSessions
								(objAvailableLU, _wObjectSVFeature) <= 0)
								++iNumLUs[iSP-1];
						}
					}
				}
			}	

			// Simulation skips the cache check and CreateSession alike, so a simulated start
			// returns false here.
			if (bIsSimulated == false)
			{
				boolean bSufficient = true;
	
				// Holds available cache LUNs per SP, or the pool count in slot 0 and zero in slot
				// 1 when a global pool is in use.
				int [] iNum = _getAvailableCacheLUNsOnEachSPWire();		// wire call
		
				// the global pool flag is only queried on 6.24.0 and later
				boolean bGlobalPoolFlag = false;	// declare bGlobalPoolFlag here
			
				// The global pool flag is read only on CIMOM 6.24.0 or later; older features use
				// the per-SP rule.
				if (_versionManager.IsCimomAtLeastVersion(_wObjectSVFeature.getNaviObject(),	
						"6.24.0"))
				{
					bGlobalPoolFlag = this.getGlobalPoolFlag();	// wire call
				}

				if (bGlobalPoolFlag == true)
				{	// we are using one global pool, whose LU count is in iNum[0]
					// With a global pool only totals matter: iNum = [3, 0] and iNumLUs = [2, 2]
					// gives 3 < 4, so the start is refused.
					if ((iNum[0] + iNum[1]) < (iNumLUs[0] + iNumLUs[1]))
						bSufficient = false;
				}
				else	// regular cache partition
				{
					if (bIsMulti == true)	// are we MULTISESSION or not
					{	// sufficient LUs in both SPs
						// Each SP must cover its own demand: iNum = [2, 1] and iNumLUs = [1, 2]
						// fails because SPB has 1 but needs 2.
						if ((iNum[0] < iNumLUs[0])  || (iNum[1] < iNumLUs[1]))
							bSufficient = false;					
					}
					else	// not multi session! (Regular Sessions)
					{
						// In single-session mode iNumLUs stays zero, so the deciding test is the
						// next one: an SP that owns a selected LU but has zero cache LUNs, such as
						// bSlotUsed[0] true with iNum[0] = 0, refuses the start.
						if ((iNum[0] < iNumLUs[0]) || (iNum[1] < iNumLUs[1]))
							bSufficient = false;
					    else
						if (((iNum[0] == 0) && (bSlotUsed[0] == true)) || ((iNum[1] == 0) && (bSlotUsed[1] == true)))
							bSufficient = false;
					}
				}

				// step 5: if success then call CreateSessionWire else error msg
				if (bSufficient) 
				{
					// CreateSession receives the consistent choice only when consistent start is
					// supported, otherwise false.
					if (bIsMulti)
						_wObjectMultiError = _wObjectSVFeature.CreateSession
						 (astrLUNXWWNs, strSession, getPerMode(),
						    (_isConsistentSupported?getConsMode():false));
				}
				else
					_strStartSessionResult = _rscMgr.getString("SV_STARTSESSION_STR_ERR_NO_CACHE");
			}
				
			// Without an error object, success stays false.
			if (_wObjectMultiError != null)
				bSuccess = _wObjectMultiError.success();			
			
			// After a successful start the subsystem and features are polled so later reads
			// reflect the new session.
			if (bSuccess)
			{
				// refresh the subsystem and feature state after the session start
				SnapViewUtility.pollSubsystemAndFeatures(_wObjectSubsystem);
			}
        } catch (Exception ex)
        {
			// Any exception from the wire calls above ends here and yields false.
			SnapViewUtility.handleException("StartSessionPanel",
				"applyChangesWire", ex);
			bSuccess = false;
        }
        return bSuccess;
    }
    
    /** 
     * applyChangesTaskFinished This method is executed on the
     *                          UI once Start session operation is finished.
     * 
     */
    public void applyChangesTaskFinished(boolean bSucess)
    {
        // Only a successful start launched from the subsystem clears the name and checkboxes for
        // another session.
        if (bSucess && _launchedFromSubsystem)
        {
            _resetDialogTaskFinished(bSucess);            
        }
         
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		jTextSessionName.setEnabled(true);
        // Without an error object the stored message from the SLU or cache check is shown;
        // otherwise the result of the error object is displayed.
        if (_wObjectMultiError == null)
            JNfxMessageBox.showErrorMessage(_strStartSessionResult,
                    _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
        else
            SnapViewUtility.displayResultMessage(_wObjectMultiError, 
                    _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
                    
        // clear the action message
		JNfxMessageHelper.postActionMessage(null);
    }

    /**
     * Shows the confirmation dialog and returns its option; when validation fails the error has
     * already been shown and 64 is returned without a dialog.
     */
    public int confirmStartSessionWire() throws Exception
    {
        String strDialogMessage = null;
        int selectedOption;

        if (_isDataValid())
        {
        	// are we replacing a Session
			String sName = getSessionName();

			// A name that already exists uses the CONFIRM2 pattern with the name and LUs; a new
			// name uses CONFIRM1, which also includes the mode text.
			if (_doesSessionExist(sName))
			{
				String smsg = _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_CONFIRM2");
				MessageFormat mf = new MessageFormat(smsg);

				strDialogMessage = mf.format(new Object [] {
									sName, getLUs() });
			}
			else
			{
				String str = _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_CONFIRM1");
				MessageFormat mf = new MessageFormat(str);

				strDialogMessage = mf.format(new Object [] {
									sName, getMode(), getLUs() });
			}
            selectedOption = JNfxMessageBox.showConfirmationMessage(strDialogMessage,
                    _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
        } else
            selectedOption = 64;
        return selectedOption;
    }

    /**
     * Any failure while looking up the session is reported and treated as the session not
     * existing.
     */
    private boolean _doesSessionExist(String sesName) 
    {
    	boolean retValue = false;

    	try {
			if (_wObjectSVFeature.GetSessionByName(sesName) != null)
				retValue = true;
		} catch (Exception ex)
		{
			SnapViewUtility.handleException("StartSessionPanel",
			"_doesSessionExist", ex);
			retValue = false;
		}
		 
		return retValue;
    }

    /**
     * Checks in a fixed order: length, invalid characters, empty name or no selected LU, then each
     * LU for migration and expansion; the first failure shows its message and returns false.
     */
    private boolean _isDataValid()
    {
        String s = jTextSessionName.getText();
        int cnt = 0;
		Vector selectedLUs = _selectablePanel.getSelectedItems();
		if (selectedLUs != null) 
			cnt = selectedLUs.size(); 

        // The limit applies to the untrimmed text; 256 characters fail with 255 in the message,
        // while a name of only spaces passes here and fails the empty check below.
        if (s.length() > MAX_SESSION_LENGTH)
        {
        	String str = _rscMgr.getString("SV_STARTSESSION_STR_IS_SESSION_LENGTH_VALID_ERR");
			MessageFormat mf = new MessageFormat(str);
			Object arguments[] = new Object[1];
			arguments[0] = Integer.toString(MAX_SESSION_LENGTH);                   
			
			JNfxMessageBox.showErrorMessage(mf.format(arguments),
					_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
            return false;
        }

        /* invalid characters warning */
        if (SnapViewUtility.hasInvalidCharacter(s)) 
        {
			JNfxMessageBox.showErrorMessage(
				_rscMgr.getString("SV_SNAPSHOT_PROP_STR_IS_CHAR_VALID_ERR"),
				_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
			return false;
		}

        // A null selection leaves cnt at 0 and is caught here, so the branch below reads a
        // non-null vector.
        if (0 == s.trim().length() || 0 == cnt)
        {
            JNfxMessageBox.showErrorMessage(
					_rscMgr.getString("SV_STARTSESSION_STR_IS_DATA_VALID_ERR"),
					_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
            return false;
        }
        else if (selectedLUs.size() > 0)
        {
        	// A failed poll is only logged; the migration and expansion checks then use the cached
        	// LU state.
        	try {
        		//poll the subsystem to get the latest state of LUN
        		SnapViewUtility.pollSubsystemAndFeatures(_wObjectSubsystem);
        		} catch(Exception e)
        		{
        			_logger.debug("Exception caught in _isDataValid: " + e.getMessage());
        		}

			for (int nI = 0; nI < selectedLUs.size(); nI++)
			{
				JEV_LU objCurrentLUN = 
					JEV_LUFactory.Create((INaviObject)selectedLUs.elementAt(nI));				
				if (true == SnapViewUtility.isLUNMigrating(objCurrentLUN))
					{
						JNfxMessageBox.showErrorMessage(
							_rscMgr.getString("SV_STARTSESSION_STR_ERR_MIGRATING_GROWING"),
							_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
						return false;						
					}						
				if (true == SnapViewUtility.isLUNExpanding(objCurrentLUN))
					{
						JNfxMessageBox.showErrorMessage(
							_rscMgr.getString("SV_STARTSESSION_STR_ERR_EXPANDING_GROWING"),
							_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
						return false;
					}						
			}
		}
        return true;
    }

    void jTextSessionName_keyTyped(KeyEvent e)
    {
        // Any keystroke, even one that changes nothing, marks the dialog modified.
        _parentDialog.setModifiedFlag(true);
    }
    
    /**
     * @desc Called after start session is performed.
     * 
     * @param taskSucceeded
     */
    private void _resetDialogTaskFinished(boolean taskSucceeded)
    { 
        // Called only after a successful subsystem launch, so the second part of the condition
        // holds there.
        if (_wObjectMultiError == null || (taskSucceeded && _launchedFromSubsystem))        
        {
	            jTextSessionName.setText("");
	            // The reset leaves persistence checked and locked when _isPiranha is false, and
	            // only unchecks it when _isPiranha is true.
	            if (_isPersistenceSupported) 
	            {
					if (!_isPiranha)
					{
			            jCheckboxPersistent.setSelected(true);
			            jCheckboxPersistent.setEnabled(false);
					}
					else
						jCheckboxPersistent.setSelected(false);
	            }
	
	            if (_isSimulationSupported) 
	               jCheckboxSimulation.setSelected(false);
	
	            if (_isConsistentSupported) 
	               jCheckboxConsistent.setSelected(false);
		}
    }    
           
    /**
     * Returns [pool count, 0] with a global pool, otherwise [SPA cache, SPB cache], taking only
     * the first cache group in each. A failure is logged and leaves the slots not yet set at zero,
     * which makes the capacity checks in applyChangesWire fail whenever any LU needs cache.
     */
    private int[] _getAvailableCacheLUNsOnEachSPWire()
    {
        int[] numLUs = new int[2];

		String[] nameProperty = { "NumberOfLUs" };		
		// wire call
		try {
			boolean bGlobalPoolFlag = this.getGlobalPoolFlag();
	
			if (bGlobalPoolFlag == true)
			{	// get pool
				// Only the first cache pool returned is counted.
				numLUs[0] = (int) _wObjectSVFeature.NaviSnap_FeatureHasCachePool(nameProperty)[0]
						.NumberOfLUs(); // this is what we are interested in
				numLUs[1] = 0;
			}
			else
			{	// get corresponding caches
				numLUs[0] = (int) _wObjectSVFeature.NaviSnap_FeatureHasSPACache(nameProperty)[0]
						.NumberOfLUs();	// ignore any more groups
				numLUs[1] = (int) _wObjectSVFeature.NaviSnap_FeatureHasSPBCache(nameProperty)[0]
						.NumberOfLUs();
			}
		} catch (Exception ex)
		{
			_logger.debug("Error occured while getting the NumberOfLUs property");
		}
        return numLUs;
    }

    void jCheckBox_actionPerformed(ActionEvent e)
    {
        _parentDialog.setModifiedFlag(true);
    }
    
    /**
     * False when jbInit did not complete, for instance when it threw.
     */
    public boolean getInitializeResult()
    {
        return _bInitResult;
    }

    /**
     * Get set of LUs that are available for session.
     *  
     */
    private Vector<Object> _getAvailableLUNsForSessionWire()
    {
        String sessionCount = "";
        String slunames = "";

        if (_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),
                "6.5.0"))
        {
            sessionCount = "SessionCount";
            slunames = "AllSLUNames";
        }
        Vector<Object> availableLUNs = new Vector<Object>();
        JEV_LU[] luNX = _wObjectSubsystem.EV_HasLU(new String[] { "Name", "WWN",
                "isBinding", "IsPublic", "IsTransitioning", "CurrentOwner", 
                "ObjectType", "RAIDType", sessionCount, slunames });

        if (luNX != null) 
        {
            for (int i = 0; i < luNX.length; i++)
            {
                JEV_LU objectMutatedLU = luNX[i];
                if (_isLUValid(objectMutatedLU)) {
                    availableLUNs.add(objectMutatedLU);
                }
            }
        }
        return availableLUNs;
    }
    
    /**
     * Checks whether the LU can be used as a session source: it must be valid,
     * below the maximum number of sessions and neither migrating nor expanding.
     */
    private boolean _isLUValid(JEV_LU objLU) 
    {    	
        // The same test pass applies in folder mode, so both modes admit LUs by the same rule,
        // apart from the folder-mode LUs added by treeNodesInserted.
        if (true == SnapViewUtility.isLUNValid(objLU, false) &&
        		false == SnapViewUtility.sourceLUNHasMaxSessions(objLU,
                                                                                         _wObjectSVFeature) &&
                false == SnapViewUtility.isLUNMigratingOrExpanding(objLU))
        {
            return true;
        } else
            return false;
    }

    /*
     * Will determine if the item being passed is a valid LUN for an item in the SelectionPanel available LU
     * table.
     */
    public boolean pass(Object o) 
    {
		// Decides row visibility in order: the feature node is hidden, the consistency-group
		// folder node is hidden by its display text, a Navi_Folder is shown unless its FolderType
		// is 4, any other non-LU object is shown, and an LU is judged by the current mode.
		JEV_LU objLU = null;
		FolderSelectionPanel sp = _selectablePanel;
		INaviObject naviObject = sp.getNaviObject(o);
		objLU = JEV_LUFactory.Create(naviObject);
		
		// Always return false for NaviSnap_SnapViewFeature instance name
		if ((naviObject.getInstanceName().getClassName()).compareToIgnoreCase("NaviSnap_SnapViewFeature") == 0) {
			return false;
		}

		//Return false for the advanced snapshots consistency group folder node
		if ((naviObject.getInstanceName().getClassName()).compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService") == 0) {
		    // A resource manager for "SnapViewNodes" is created on each call to read the folder
		    // label.
		    JNfxResourceManager _rsrMgr = new JNfxResourceManager("SnapViewNodes");
		    if (o.toString().trim().equals(
		                _rsrMgr.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER"))) {
		        return false;
		    }
		}
		
		try {
			if ((naviObject.getInstanceName().getClassName())
					.compareToIgnoreCase("Navi_Folder") == 0) {
				String folderType = naviObject
						.getPropertyValueByName("FolderType");
				long value = naviObject.getPropertyByName(
						"FolderType").getValue().getAsInt();
				// A folder with no FolderType value is shown.
				if ((folderType == null) || (value != 4)) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception exp) {
			// A failure in the folder check is logged and evaluation continues with the LU checks
			// below.
			_logger.error("Exception caught in pass() for Navi_Folder:");
		}
		
		// The factory returns null for objects that are not LUs, and such rows are shown.
		if (objLU == null) {
			return true;
		}
		if (SubsystemFeatureCacheManager.getInstance()
				.getSubsystemFeatureByName(_wObjectSubsystem.getNaviObject(),
						"Navi_FolderConfigFeature") == null) {
			// Flat mode shows an LU only if Vector.contains finds it, through the wrapper's
			// equals, among the candidates.
			return _availableLUNsForSession.contains(objLU);
		} else {
			return _isLUValid(objLU);
		}
    }

    /*
     * Will return the value of column at row in the table for row i.
     */
    public Object getValueAt(Object o, int i) 
    {
    	// Column 0 gives the LU name and column 1 the snapshot names from _snapshotLUTable by WWN,
    	// or "" when none are stored; for a non-LU object, or when reading a property fails, null
    	// is returned.
    	INaviObject naviObject = null;
    	String value = null;
    	
    	naviObject = 
	        _selectablePanel.getNaviObject(o);
	    
		JEV_LU objLU = JEV_LUFactory.Create(naviObject);
		
		if (objLU != null){			
			try {
				switch (i) {
				case 0:
					value = objLU.Name();
					break;
				case 1:					
					Object temp = (Object) _snapshotLUTable.get(objLU.WWN());
					if (temp == null)
						value = "";
					else
						value = temp.toString();
					break;
				default:
					value = "";	// return something
					break;						
				}
			} catch (Exception ex)
			{
				_logger.debug("Caught Exception");
			}
		}					
		return value;
    }

    /*
     * Returns a list of navi objects for the right table.
     */
    public Vector<INaviObject> getFilteredObjects() 
    {
    	// Converts the candidate wrappers to their navi objects in the same order.
    	Vector<INaviObject> vRet =
		    new Vector<INaviObject>(_availableLUNsForSession.size());
        for (int i = 0 ,size = _availableLUNsForSession.size(); i < size ; i++){
        	JEV_LU lun = 
		        (JEV_LU)_availableLUNsForSession.elementAt(i);
			
			vRet.add(lun.getNaviObject());
		}
        return vRet;
    }

	/**
	 * Never vetoes a change in the selection panel.
	 */
	public boolean firePreChange(int idx) 
	{
		return true;
	}

	/*
	 * Event fired when rows are added or removed from the tables.
	 */
	public void fireChange() 
	{
		// Any row added to or removed from the tables marks the dialog modified.
		_parentDialog.setModifiedFlag(true);
	}
	
	/**
	 * Handle LUNs that are deleted from the available lun table:
	 * remove them from the selected lun table.
	 */
	
	private void _removeLUNfromSelectedTable (JEV_LU luObject)
	{
		 if (_selectablePanel.getSelectedItems() !=null){  
		 for(int idx=0;idx<_selectablePanel.getSelectedItems().size();idx++)
		  {
			 
			// Each selected item is rewrapped so its instance name can be compared with the
			// deleted LU's.
			JEV_LU SelectedLun = new JEV_LU(_selectablePanel.getSelectedItems().elementAt(idx));
		      if(SelectedLun!=null && SelectedLun.getInstanceName().equals(luObject.getInstanceName()))
		      {
	        	  _selectablePanel.getSelectedItemsTableModel().removeRow(idx);
	          
		          break;
		      } }}
	}
	
	/**
	 * Deregisters the LU creation and deletion observers registered in processRequestData.
	 */
	public void deregisterLUNObserversWire()
	{
		// Removes every observer registered through _observerManager in processRequestData.
		if (_observerManager != null)
			_observerManager.deregisterAllObservers();
	}

	/**
	 * Releases the selection panel, tables and references and deregisters observers; afterwards
	 * pass, getValueAt, update and the version checks would read null fields, so no callback or
	 * request may run on this panel.
	 */
	public void destroy() 
	{
		// clean up memory
		if (_selectablePanel != null)
		{
			_selectablePanel.onClose();
			_selectablePanel = null;
		}
        if(_snapshotLUTable != null)
        {
            _snapshotLUTable.clear();
            _snapshotLUTable = null;
        }
        if(_availableLUNsForSession != null)
        {
            _availableLUNsForSession.clear();
            _availableLUNsForSession = null;
        }
		_wObjectSubsystem = null;
		_objectSubsystem = null;
		_wObjectSrcLUN = null; 		
		_wObjectSVFeature = null;
		_rscMgr = null; 
		_versionManager = null;
		
		// This runs after the other references are cleared; _observerManager itself stays set.
		_observerManager.deregisterAllObservers();
		sessionNameTextFieldKeyListener = null;
		simulationCheckBoxActionListener = null;
		persistentCheckBoxActionListener = null;
		consistentCheckBoxActionListener = null;
		_strStartSessionResult = null;		
		_wObjectMultiError = null;
        _parentDialog = null;
	}    

	/*
	 * A non-persistent session cannot be started on a Piranha or
	 * Bigfoot subsystem.
	 */

	private boolean _subsystemCanStartNonPersistentSession() 
	{
		if (TopLevelObjectManager.isPiranhaSubsys(_objectSubsystem) ||
				TopLevelObjectManager.isBigfootSubsys(_objectSubsystem))
			return false;
		else
			return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeModelListener#treeNodesChanged(javax.swing.event.TreeModelEvent)
	 */
	public void treeNodesChanged(TreeModelEvent e) {		
	}

	/**
	 * The node's user object wraps a CIMInstanceName; a node counts as an LU when its class is one
	 * of the four LU classes, compared ignoring case.
	 */
	private boolean _isLUTreeNode(ExtendedCLARiiONTreeNode node) {
	    CIMInstanceName objectName = 
                (CIMInstanceName)((JNfxExtendedUserObject)node.getUserObject()).
                                                                    getObject();
        if (!objectName.getClassName().equalsIgnoreCase("EV_LUN") &&
                !objectName.getClassName().equalsIgnoreCase("EV_ConcreteLU") &&
                !objectName.getClassName().equalsIgnoreCase("EV_ThinLU") &&
                !objectName.getClassName().equalsIgnoreCase("EV_DLU")) {
            return false;
        } else {
        	return true;
        }
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.event.TreeModelListener#treeNodesInserted(javax.swing.event.TreeModelEvent)
	 */
	public void treeNodesInserted(final TreeModelEvent e) {		
		// Only the first inserted child decides whether the batch is handled; if it is an LU node,
		// every LU child in the event is fetched in one batch request and appended to the
		// candidate list.
		Object objChildren[] = e.getChildren();
		if (objChildren == null) {
			return;
		}
        if (objChildren[0] instanceof ExtendedCLARiiONTreeNode) {
        	final ExtendedCLARiiONTreeNode node = 
        		(ExtendedCLARiiONTreeNode)objChildren[0]; 
        	if (_isLUTreeNode(node)){
		        String sessionCount = "";
		        String slunames = "";
        	    
		        if (_versionManager.IsCimomAtLeastVersion(
		                _wObjectSubsystem.getNaviObject(),
		                "6.5.0"))
		        {
		            sessionCount = "SessionCount";
		            slunames = "AllSLUNames";
		        }
		        // The same properties _getAvailableLUNsForSessionWire requests, minus Name, with
		        // the same 6.5.0 gate for the last two.
		        final String luxPropertyArray[] = 
		            new String[] { "WWN", "isBinding", "IsPublic", "IsTransitioning", "CurrentOwner", 
		                "ObjectType", "RAIDType", sessionCount, slunames };
    	    	final Object children[] = objChildren;     		        

    	    	// Worker runs on the event thread, so the candidate list that Swing callbacks read
    	    	// is changed on that thread.
    	    	class Worker implements Runnable{

    	    		public void run() {
		                BatchGetInstanceRequest request = 
		                    new BatchGetInstanceRequest();
    	    	    	for (int i = 0; i < children.length; i++ ){ 
    	    	    		if (children[i] instanceof ExtendedCLARiiONTreeNode){
    	    	    		    ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)children[i]; 
    	                        CIMInstanceName objectName = 
    	                            (CIMInstanceName)((JNfxExtendedUserObject)node.getUserObject()).
    	                                                                                getObject();
    	    	    			if ( objectName != null && 
    	    	    					(objectName.getClassName().equalsIgnoreCase("EV_LUN") ||
    	                                    objectName.getClassName().equalsIgnoreCase("EV_ConcreteLU") ||
    	                                    objectName.getClassName().equalsIgnoreCase("EV_ThinLU") ||
    	                                    objectName.getClassName().equalsIgnoreCase("EV_DLU")))
    		    	    	        {
    		    	    	        	request.addRequest(new GetInstanceRequest(objectName, 
    		    	                        luxPropertyArray));
    	    	    		    } 		    			
    	    	    		}
    	            } 
		                // The responses are read right after send; the first value in each row is
		                // taken as the LU object.
		                request.send();		                
		                INaviValue[][] returnedLUNProperties = request
		                        .getResponseValues();
		                for (int i = 0; i < returnedLUNProperties.length; i++) {
                            try {
                                INaviObject objectMutatedLU = returnedLUNProperties[i][0]
                                		.getAsObject();
                                // Added without _isLUValid; in folder mode pass applies that test
                                // when the row is shown.
                                _availableLUNsForSession.add(new JEV_LU(objectMutatedLU));
                            } catch (NaviAPIException ex) {
                                _logger.error("Exception in getAsObject.");
                            }
    	    	    	}

    	    	    }	    			    		
    	    	}
    	    	try{
    	    	// Already on the event thread the worker runs inline, since invokeAndWait cannot
    	    	// be called from that thread; otherwise the caller blocks until it finishes.
    	    	if (SwingUtilities.isEventDispatchThread()){
    	    		(new Worker()).run();
    	    	}
    	    	else {
    	    		SwingUtilities.invokeAndWait( new Worker());		 
    	    	}	    			
    	    	}catch (Exception exp){
    	    		_logger.error("Exception in invokeAndWait.");
    	    	}
        	}
    	}
    }

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeModelListener#treeNodesRemoved(javax.swing.event.TreeModelEvent)
	 */
	public void treeNodesRemoved(TreeModelEvent e) {		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeModelListener#treeStructureChanged(javax.swing.event.TreeModelEvent)
	 */
	public void treeStructureChanged(TreeModelEvent e) {		
	}
}
