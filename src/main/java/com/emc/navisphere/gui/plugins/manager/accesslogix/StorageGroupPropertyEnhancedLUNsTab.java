/*
 * Builds and drives the LUN tab of a storage-group properties dialog: it lists LUs available on
 * the parent subsystem beside those already in the group, lets the user move LUs between the two
 * tables and pick a host LUN ID for new ones, and commits the difference through storage-group
 * methods. onSelected loads everything once, and LUFilter decides which LUs are offered. A
 * baseline vector of the group's original LUs is compared with the selected table by isPageDirty
 * to compute the added and removed sets. commitChanges runs the add and remove calls and queues
 * their outcomes, which getResults turns into keyed messages while repairing the baseline. Callers
 * must call isPageDirty before commitChanges and constructConfirmationMessages, since both read
 * the flags and sets it stores.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_CelerraDevice;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.gui.wrappers.WrapperUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Tab panel that also listens to the selection tree model, so that on folder-based subsystems LU
 * properties can be fetched as tree nodes arrive.
 */
public class StorageGroupPropertyEnhancedLUNsTab
    extends JPanel implements TreeModelListener
{
/**
 * Owns both the available view and the selected table; it is created by _initializeControls, so it
 * stays null until onSelected first runs.
 */
FolderSelectionPanel              _selectionPanel = null;
    /**
     * Replaced in _initializeControls by the selection panel's own selected-items model. Rows hold
     * name, LU ID, capacity, drive types and host LUN ID (column 4), with the LU object as the
     * row's item data.
     */
    JNfxTableModel          _tableModelSelectedLUNs = new JNfxTableModel();
    
    private   StorageGroupPropertyEnhancedDialog _objParent = null;
    private   FlowLayout              flowLayout4             = new FlowLayout();

    /**
     * True when the filter combo's second item is chosen. It widens LUFilter to LUs already mapped
     * to storage groups, and it makes newly added LUs be created with noShared set to false.
     */
    public boolean _allowLUsinOtherSG =false;
    
    /**
     * Set after the first populateData. It prevents reloading and makes isPageDirty report false
     * until the tab has been shown.
     */
    boolean _isInitialized = false;
    private SubsystemFeatureCacheManager mgr = null;

    /**
     * Set by isPageDirty and read by commitChanges and constructConfirmationMessages.
     */
    private   boolean                 _baddLuns = false;
    private   boolean                 _bremoveLuns = false;
     boolean                 IsPageDirty = false;
     public    boolean multiAddLun = false;
    /**
     * Rebuilt by _determineLUNsRemoved as the baseline LUs that no selected row still holds.
     */
    private   Vector<INaviObject>            _vRemovedLuns = null;
    /**
     * Rebuilt by _determineLUNsAdded with the row objects that are not in the baseline.
     * _vAddedLunsIdx holds each one's row index at that moment, which _addLuns uses to read its
     * host LUN ID.
     */
    private   Vector<INaviObject>            _vAddedLuns = null;
    private   Vector<Integer>                _vAddedLunsIdx = null;
    private   INaviObject            _parentSubsystem = null;
    /**
     * While false, selection changes do not mark the parent dialog modified; populateData clears
     * it during initial loading.
     */
    boolean                           _bProcessTableChangeListeners = true;
    /**
     * Outcomes of the add and remove calls made by commitChanges; getResults consumes and clears
     * them.
     */
    private Vector<SGresults>         _vResults = new Vector<SGresults>();
    boolean                           isLUNAdded = false;
    boolean                           isLUNRemoved = false;
    /**
     * LU objects fetched in batches by treeNodesInserted; cleanup clears it.
     */
    private Vector<INaviObject>      _lunMap = new Vector<INaviObject>();

    /**
     * Baseline of LUs known to be in the storage group. It is filled from the server, grows with
     * successful adds and shrinks with successful removes. It stays null until a non-empty group
     * is loaded or an add commit creates it.
     */
    private   Vector<INaviObject>            _vOrigLUNs = null;
    private   INaviObject             _objectStorageGroup = null;
    /**
     * Decides which subsystem LUs are offered; in the non-folder path its filtered-object list is
     * the content of the available table.
     */
    LUFilter                             _luFilter = null;
    private   FlowLayout              flowLayout1             = new FlowLayout();
    private   String                  _strSubsystemName       = "";

    private JPanel _filterPanel = new JPanel();
    private JLabel _filterLabel = new JLabel();
    private   JPanel _vluIdPanel = new JPanel();
    private   JPanel _vluIdLUNMsgPanel = new JPanel();
    private   JPanel _lunMsgPanel = new JPanel();
    private   SGUtil                  _sgUtil = null;
    private   BorderLayout            borderLayout1           = new BorderLayout();
    private   JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Cell editor for the host LUN ID column. Its items are an empty string followed by the IDs
     * that no other row uses.
     */
    private   JComboBox               jComboBoxHostID         = new JComboBox();
    private   JComboBox               _filterComboBox         = new JComboBox();

    /**
     * Feature object used by _isLUInAnotherStoragePool; when it is null, that check always answers
     * false.
     */
    private   INaviObject           _virtualArrayFeature    = null;
    private   IFxCoreLogger        _logger                 = null;
    private   JNfxResourceManager     _rscMgr                 = null;
    private JTextArea textPane = null;
    /**
     * One listener shared by the filter combo and the host ID combo; itemStateChanged tells them
     * apart by event source.
     */
    final ComboItemChangedListener _comboItemListener = new ComboItemChangedListener();
    
    /**
     * Copies the storage group, subsystem name, subsystem and SGUtil from the parent dialog. No
     * data is fetched here; that waits for onSelected.
     */
    public StorageGroupPropertyEnhancedLUNsTab(StorageGroupPropertyEnhancedDialog parent,
    		SubsystemFeatureCacheManager mgr, INaviObject featureToUse)
        throws Exception
    {
        _getLogger();
        _objParent=parent;
        _objectStorageGroup=parent._objectStorageGroup;
        _strSubsystemName=parent._strSubsystemName;
        _parentSubsystem=parent._parentSubsystem;
        _virtualArrayFeature = featureToUse;
        _sgUtil = parent.sgUtil;  
        this.mgr=mgr;
        jbInit();
        _getLogger();
    }
    
    /**
     * Lazily creates a logger named after the runtime class and caches it in _logger, which the
     * rest of the class reads directly.
     */
    private IFxCoreLogger _getLogger()
    {
        if( _logger == null )
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
        }
        
        return _logger;
    }
    
    /**
     * Only creates the resource manager; _initializeControls creates it again when the tab is
     * first shown.
     */
    private void jbInit() 
        throws Exception 
    {
        _rscMgr = new JNfxResourceManager("StorageGroup");
    }

    /**
     * Handles nodes added to the folder tree model, for which this tab registers only in the
     * folder path of populateData. Only the first child is checked for being an LU node. After
     * that, every extended-node child of class EV_LUN or EV_ConcreteLU is requested with the LU
     * property list, and every EV_SLU child with the SLU list, all in one batch. Each response's
     * first value is appended to _lunMap.
     */
    public void treeNodesInserted(TreeModelEvent e)
    {
      Object kid[] = e.getChildren();
      
      if(kid!=null&&kid[0] instanceof ExtendedCLARiiONTreeNode &&_isLUTreeNode((ExtendedCLARiiONTreeNode)kid[0]))
      {
      	final Object[] children=kid;
    
      	// The SLU list asks for SLUNumber instead of LUNumber and leaves out IsPublic.
      	final String      _LUProperties[] = new String[] {"Capacity", "DriveType", "Name", 
    		"LUNumber", "ObjectType", "UserVAWWNs", "IsPublic"};
      	final String      _SLUProperties[] = new String[] {"Capacity", "DriveType", "Name", 
    		 "ObjectType", "SLUNumber", "UserVAWWNs"};
    	try {
      	
      // Wraps the batch so it always runs on the event dispatch thread. It runs directly when
      // already on that thread; otherwise it goes through invokeAndWait, which throws if called
      // from the dispatch thread itself.
      class Worker
  	    implements Runnable 
  	    {
  		  Worker()
  		  {}

  		  
  		  public void run()
  		  {
  		   BatchGetInstanceRequest br=new BatchGetInstanceRequest();
  		   for(int i=0;i<children.length;i++)
  		   {
  		    if(children[i] instanceof ExtendedCLARiiONTreeNode)
  		    {
  		      CIMInstanceName co=(CIMInstanceName)((JNfxExtendedUserObject)((ExtendedCLARiiONTreeNode)children[i]).getUserObject()).getObject();
  		      if(co!=null)
  		      {
  		        if(co.getClassName().equalsIgnoreCase("EV_LUN")||co.getClassName().equalsIgnoreCase("EV_ConcreteLU"))
  		        {
  		          br.addRequest(new GetInstanceRequest(co, _LUProperties));
  		        }
  		        else if(co.getClassName().equalsIgnoreCase("EV_SLU"))
  		        {
  		         br.addRequest(new GetInstanceRequest(co, _SLUProperties));
  		        }  
  		      }
  		    }
  		   } 
  		   // One round trip serves all children, and the response rows come back indexed like the
  		   // requests.
  		   br.send();
  		   INaviValue[][] vg=br.getResponseValues();
  		   for(int i=0;i<vg.length;i++)
  		   {
  		    // A response that cannot be turned into an object is logged and skipped, so _lunMap
  		    // may gain fewer entries than there were children.
  		    try {
  		      INaviObject o=vg[i][0].getAsObject();
  		      _lunMap.add(o);
  		      
  		    } catch (NaviAPIException e) {
  		    	_logger.error("Exception in getAsObject."+"FolderPropertiesLunTab."+"treeNodesInserted");
  		    }
  		   }
  		  }
  	  }
      if(SwingUtilities.isEventDispatchThread())
      {
      (new Worker()).run();
      }
      else
        {
          SwingUtilities.invokeAndWait(new Worker());
        }
    	}
    	catch(Exception ee)
    	{
    		// Failures from invokeAndWait or from the batch itself are only logged; the tree
    		// insert still proceeds.
    		_logger.error("Exception in invokeAndWait."+"FolderPropertiesLunTab."+"treeNodesInserted");
    	}
      }
      
      
    }
    /**
     * Changed, removed and restructured nodes need no action here.
     */
    public void treeNodesChanged(TreeModelEvent e)
    {
    }
    public void treeNodesRemoved(TreeModelEvent e)
    {
    }
    public void treeStructureChanged(TreeModelEvent e)
    {
    }
    /**
     * True when the node's CIM class is EV_LUN, EV_SLU or EV_ConcreteLU, compared ignoring case.
     * It expects the user object to wrap a non-null CIMInstanceName.
     */
    private boolean _isLUTreeNode(ExtendedCLARiiONTreeNode etn)
    {
      boolean retval=false;
      CIMInstanceName co=(CIMInstanceName)((JNfxExtendedUserObject)etn.getUserObject()).getObject();
      if(co.getClassName().equalsIgnoreCase("EV_LUN")||co.getClassName().equalsIgnoreCase("EV_SLU")||co.getClassName().equalsIgnoreCase("EV_ConcreteLU"))
      {
          retval=true;
        
      }
      
      return retval;
         
    }
    /**
     * Loads the tab lazily on its first selection, showing the parent's wait cursor. Later calls
     * do nothing, so edits survive switching between tabs.
     */
    public void onSelected() {

        if (_isInitialized==false)
        {
        	_objParent.setWaitCursor(true);
            populateData();
            _objParent.setWaitCursor(false);
            _isInitialized=true;
        }
    }
 
    
    /**
     * Order matters here. _initializeControls must create the panel, filter and selected model
     * before anything else uses them, and the filter combo is filled first so the restricted
     * default mode applies. Without the folder feature, available LUs are fetched into the
     * filter's list and shown flat. With it, a sorted folder tree model is used and this tab
     * listens for inserted nodes. Exceptions are logged, and loading still continues to the
     * selection sync below.
     */
    private void populateData() {
        try {
            // Keeps the panel's change events during loading from flagging the dialog as modified.
            _bProcessTableChangeListeners = false;
            _initializeControls();
            _initFilterComboBox();
            if (mgr.getSubsystemFeatureByName(_parentSubsystem,"Navi_FolderConfigFeature")==null)
            {            
            // fill in available luns table
            _populateAvailableLUNsTable();
            _selectionPanel.setObjectsWire(_parentSubsystem, null, _luFilter);
            _initializeLUNsTab();
            _selectionPanel.populateData(); 
            }
            else
            {
            JnfxPopulatedTreeModel populatedModel=
                new FolderTreeTableXMLModel(_parentSubsystem).getPopulatedModel();
               _selectionPanel.setObjectsWire(_parentSubsystem, new DefaultCoreSortedTreeModel(populatedModel), _luFilter);
               _initializeLUNsTab();
               _selectionPanel.setDefaultFilterEnabled(true);
               // Registers for tree inserts so treeNodesInserted can batch-fetch LU properties.
               _selectionPanel.getSelectionTreeTableModel().getCoreModel().addTreeModelListener(this);
            }
            // Re-enabled before the selected table is filled and before the table listener is
            // attached.
            _bProcessTableChangeListeners = true;
            _populateSelectedLUNsTable();
            
            _tableModelSelectedLUNs.setSortableColumn(0, true);
            _populateAvailableHostIdComboBox("");
        } catch(Exception e) {
            _logger.error("Exception caught in populateData().  ",
                          e.getMessage() ,
                          "StorageGroupPropertyEnhancedLUNsTab");
        }
    
        // Feeds the loaded selected rows back to the panel, so the panel knows which LUs are
        // already chosen.
        Vector vItems = new Vector();
        for(int i=0; i < _tableModelSelectedLUNs.getRowCount(); i++)
    {
        vItems.add(_tableModelSelectedLUNs.getItemData(i));
    }
        _selectionPanel.setSelectedItems(vItems, false);
        
        // Attached last so that loading does not trigger it.
        _addTableChangeListeners();
    }
    
    
    private void _addTableChangeListeners()
    {
        SGTableModelListener l = new SGTableModelListener();

        _tableModelSelectedLUNs.addTableModelListener(l);
    }

    /**
     * Fetches every LU type associated with the subsystem through EV_HasLU and appends those that
     * pass LUFilter to the filter's object list. It never clears that list, so a caller that
     * refetches must clear it first, as the filter combo listener does. Property lists depend on
     * the CIMOM version: 6.5.0 or later also queries EV_ConcreteLU, 7.32.0 or later also queries
     * EV_SnapLU, and older versions ask for fewer properties. Without a subsystem it only toggles
     * the cursor.
     */
    public void _populateAvailableLUNsTable() 
    {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        if( _parentSubsystem != null ) {
        INaviValue lunValues[] = null;
        INaviValue slunValues[] = null;
        INaviValue values[] = null;
        // These stay null unless their version checks below pass.
        INaviValue snapluListValues[] = null;
        boolean bHasConcreteLUs = false;
        String     _LUProperties[] = new String[] {};
        String     _DLUProperties[] = new String[] {};
        String     _SLUProperties[] =	new String[] {};
        String     _NEWLUProperties[] = new String[] {"Name",
        		"LUNNumber",
        		"Capacity",
        		"RAIDType",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs",
        		"DriveType",
        		"DriveTypeList",
        		"LUNumber"};
        String     _NEWSLUProperties[] = new String[] {"Name",
        		"Capacity",
        		"SLUNumber",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs",
        		"SLUDriveTypeList",
        		"LUNumber"};
        String     _NEWCONCRETELUProperties[] = new String[] {"Name",
        		"Capacity",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs",
        		"DriveType",
        		"IsFaulted",
        		"IsTransitioning",
        		"LUNumber",
        		"DriveTypeList"};
        String     _PRERELEASEMPALIBLUNs[] =	new String[] {"Name",
        		"LUNNumber",
        		"Capacity",
        		"RAIDType",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs",
        		"DriveType"};
        String     _PRERELEASEMPALIBSLUNs[] =	new String[] {"Name",
        		"SLUNumber",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs"};
        String     _VALUPROPERTIES[] =	new String[] {"Name",
        		"LUNNumber",
        		"Capacity",
        		"RAIDType",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs"};
        String     _ORIGINALLUPROPERTIES[] =	new String[] {"Name",
        		"LUNNumber",
        		"Capacity",
        		"RAIDType",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType"
        };
        String     _ORIGINALSLUPROPERTIES[] =	new String[] {"Name",
        		"SLUNumber",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType"};
        
        String     _NEWSNAPLUProperties[] = new String[] {"Name",
        		"LUNNumber",
        		"Capacity",
        		"RAIDType",
        		"IsFaulted",
        		"IsTransitioning",
        		"IsPublic",
        		"WWN",
        		"ObjectType",
        		"UserVAWWNs",
        		"DriveType",
        		"DriveTypeList",
        		"LUNumber"};
        if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "7.32.0") )
        {
        	snapluListValues = _parentSubsystem.associators("EV_HasLU", "EV_SnapLU", _NEWSNAPLUProperties);
        }

        // Thresholds are tested from newest to oldest, so the first match wins. For example, a
        // 6.4.x CIMOM gets the pre-release lists and no EV_ConcreteLU query.
        if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.5.0") )
	  {
	    _LUProperties = _NEWLUProperties;
	    _SLUProperties = _NEWSLUProperties;
	    bHasConcreteLUs = true;
	  }
	  else if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.4.0") )
	  {
	    _LUProperties = _PRERELEASEMPALIBLUNs;
	    _SLUProperties  = _PRERELEASEMPALIBSLUNs;
	  }
	  else if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.1.0"))
	  {
	    _LUProperties = _VALUPROPERTIES;   
	    _SLUProperties = _PRERELEASEMPALIBSLUNs;
	  }
	  else
	  {
	    _LUProperties = _ORIGINALLUPROPERTIES;   
	    _SLUProperties = _ORIGINALSLUPROPERTIES;
	  }
        	lunValues = _parentSubsystem.associators("EV_HasLU", "EV_LUN", _LUProperties);
        	slunValues = _parentSubsystem.associators("EV_HasLU", "EV_SLU", _SLUProperties);
        	if( bHasConcreteLUs )
        	{
        		values = _parentSubsystem.associators("EV_HasLU", "EV_ConcreteLU", _NEWCONCRETELUProperties);
        	}
            INaviObject[] lunArray = CIMAPI.NaviValuesToNaviObjects(lunValues);
            INaviObject[] slunArray = CIMAPI.NaviValuesToNaviObjects(slunValues);
            INaviObject[] concreteluObjects = CIMAPI.NaviValuesToNaviObjects(values);
            INaviObject[] snapluObjects = CIMAPI.NaviValuesToNaviObjects(snapluListValues);
            _filterAndAddLusToAvailableTable(lunArray);
            _filterAndAddLusToAvailableTable(slunArray);
            _filterAndAddLusToAvailableTable(concreteluObjects);
            _filterAndAddLusToAvailableTable(snapluObjects);
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Copies the array and appends each object that LUFilter.pass accepts. Any exception, such as
     * Arrays.asList failing on a null array, is logged and skips the rest of that array.
     */
    private void _filterAndAddLusToAvailableTable( INaviObject[] luArray ) {

        try {
        	Iterator iter = new ArrayList<INaviObject>(Arrays.asList(luArray)).iterator();
        	
        	while (iter.hasNext()) {
            INaviObject obj = (INaviObject)iter.next();
            		
            if (_luFilter.pass(obj)) {
                _luFilter.getFilteredObjects().add(obj);
            } 
        	}
        } catch(Exception e) {
            _logger.error("Exception caught in OnRequestData().  ",
                          e.getMessage() ,
                          "StorageGroupPropertyEnhancedLUNsTab");
        }
    }

    /**
     * First removes the first filtered object whose instance name matches ignoring case. Then it
     * removes the first selected row whose item's string form equals the instance name string
     * exactly, stopping after one row.
     */
    void _removeLUfromTables(INaviObject luToRemove)
    {
        if( luToRemove != null && _luFilter.getFilteredObjects() != null ) {
            String luName = luToRemove.getInstanceName().toString();
            int count = _luFilter.getFilteredObjects().size();
            for( int i=0; i<count; i++ ) {
                INaviObject curObj = (INaviObject)_luFilter.getFilteredObjects().get(i);
                if( 0 == luName.compareToIgnoreCase(curObj.getInstanceName().toString()) ) {
                    _luFilter.getFilteredObjects().remove(curObj);
                    break;
                }
            }
            int rowCount = _tableModelSelectedLUNs.getRowCount();
            for( int i=0; i<rowCount; i++ ) {
                if( 0 == luName.compareTo(((INaviObject)_tableModelSelectedLUNs.getItemData(i)).toString()) ) {
                    _tableModelSelectedLUNs.removeRow(i);
                    return;
                }
            }
        }
    }

    /**
     * Extends the folder LU filter with this tab's rules: which LUs may be offered, the default
     * for column 4, and how the ID and capacity columns are formatted.
     */
    public class LUFilter  extends FolderLUFilter
    {

    	public LUFilter()
    	{
    		
    	}
    	
    	/**
    	 * Column 4 is the host LUN ID. Once _populateAvailableHostIdComboBox has run, the combo's
    	 * first item is the empty string, so new rows start without an ID.
    	 */
    	public Object getValueAt(Object o, int nCol)
        {
			if (4 == nCol)
				return jComboBoxHostID.getItemAt(0);
			else
				return super.getValueAt(o, nCol);

        }
    	/**
    	 * Tree folder nodes labelled "Private LUNs" or "Unowned LUNs" are hidden unless all LUs
    	 * are allowed. For a Navi object, one that JEV_VirtualArrayFeatureFactory can wrap is kept
    	 * only if it equals this storage group, again unless all LUs are allowed. An object that
    	 * cannot be wrapped as an LU passes, and LUs go through passfilter. Inputs with no Navi
    	 * object pass.
    	 */
    	public boolean pass(Object o)
    	{
    		String ss = null;
    		if(o instanceof DefaultCoreFilteredTreeModel.FilteredTreeNode)
    		{
    		  DefaultCoreFilteredTreeModel.FilteredTreeNode ftn=(DefaultCoreFilteredTreeModel.FilteredTreeNode)o;
    		  ss=ftn.getDisplayBuilder().getLabel();
    		}
        	  if(ss!=null && _allowLUsinOtherSG!=true)
        	  {
        		  if((ss.equalsIgnoreCase("Private LUNs"))||
        		     (ss.equalsIgnoreCase("Unowned LUNs")))
        		  {
        			  return false;
        		  }
        	  }
        	
    		INaviObject _obj = this.getNaviObject(o);
    		if(_obj != null)
    		{
    		Object object = JEV_VirtualArrayFeatureFactory.Create(_obj);
    		if((object!=null) && (_allowLUsinOtherSG != true))
    		{
    			if(!_obj.equals(_objectStorageGroup))
    			return false;
    		}
    		
    		JEV_LU obj = JEV_LUFactory.Create(_obj);
    		
    		if(obj == null)
    			return true;
    		else
    			return(passfilter(obj));
    		}
    		return true;
    	}
    	/**
    	 * Applies its rejection rules in order and returns as soon as one of them decides.
    	 */
    	private boolean passfilter(JEV_LU obj)
    	{
    		
    		// Objects of this device wrapper type are never offered.
    		if (obj instanceof JEV_CelerraDevice)
    	    {
    	      return false;
    	    }
    		
    		//applicability test for SLU 
    		if(obj instanceof JEV_SLU)
    		{
    			JEV_SLU sLU=(JEV_SLU)obj;
    			// The condition reduces to inSG && !_allowLUsinOtherSG. An SLU already mapped to
    			// some storage group is hidden unless all LUs are allowed; otherwise slufilter
    			// decides.
    			if(isSLUinSG(sLU)&&(isSLUinSG(sLU)==true &&_allowLUsinOtherSG)!=true)
    			     return false;
    			return slufilter(sLU);
    		    
    		}
    			
    		if( lufilter(obj) == false)
    		{
    			return false;
    		}
    	    
    		// In restricted mode, an LU that has user VA WWNs is shown only if it already is a row
    		// of the selected table. This keeps this group's own LUs visible while other groups'
    		// LUs disappear. For example, if LU A is a selected row and LU B is mapped elsewhere,
    		// both have WWNs, but only A passes.
    		if (!_allowLUsinOtherSG) {
    	            if ( isLUinSG(obj)) {
    	                boolean found = false;
    	                for (int i=0; i < _tableModelSelectedLUNs.getRowCount(); i++) {
    	                	INaviObject naviObj = (INaviObject)_tableModelSelectedLUNs.getItemData(i);
    	                	INaviObject naviObj2 = obj.getNaviObject();
    	                	if ( naviObj.equals(naviObj2) ) {
    	                    found = true;
    	                    break;
    	                }
    	                }
    	                return found;
    	            }
    	    }
    	
    		// Thin LUs whose CurrentState is 5 are rejected; a failed state read is logged and the
    		// LU goes on to the later checks.
    		if(obj instanceof JEV_ThinLU)
    		{
    			JEV_ThinLU tLU = (JEV_ThinLU)obj;
    			try {
					if(tLU.CurrentState()==5L)
					{
						return false;
					}
					
				} catch (Exception e) {
					
					_logger.error(e.toString()+"FolderPropertiesLunTab."+"passfilter");
				}
    		}
    		
    		// DLUs are accepted unless CurrentState is exactly 5, and a failed read also accepts
    		// them.
    		if(obj instanceof JEV_DLU)
    		{
    			JEV_DLU dLU = (JEV_DLU)obj;
    			try {
					if(dLU.CurrentState()!=5L)
					{
						return true;
					}
					
				} catch (Exception e) {
					_logger.error(e.toString()+"FolderPropertiesLunTab."+"passfilter");
					return true;
				}
    			return false;
    		}
    		
    		return true;
    		
    	}
    	/**
    	 * From CIMOM 6.6.0 on, the SLU's first snapshot info decides, and incremental ones are
    	 * hidden. No info, an older CIMOM or a failed read lets the SLU through.
    	 */
    	public boolean slufilter(JEV_SLU lu)
    	{
    		if(_versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.6.0")){
    			JNaviSnap_SnapShot sluSnapFeatureAry[] = lu.NaviSnap_SnapShotHasEV_SLUInfo(new String[] {"IsIncremental"});
    			if(sluSnapFeatureAry != null && sluSnapFeatureAry.length>0) {
    				JNaviSnap_SnapShot info = sluSnapFeatureAry[0];
    				try
    				{
    					if(info.IsIncremental())
    						return false;
    					else
    						return true;
    				}
    				catch(Exception e)
    				{
    					_logger.error("Exception in getting the IsIncremental property."+"FolderPropertiesLunTab."+"slufilter");
    				}
    			}
    		}
    				return true;
    	}
    	
    	
    	/**
    	 * Rejects non-public LUs and LUNs whose RAIDType is 6. A failed RAIDType read is logged
    	 * and passes, and a failed IsPublic read falls to the outer catch and also passes.
    	 */
    	public boolean lufilter(JEV_LU lu)
    	{
    		try
    		{
    			if(!lu.IsPublic())
                    return false;
    			if (lu instanceof JEV_LUN) 
    			{
    				JEV_LUN a_lun = (JEV_LUN)lu;
					try {
		                long RAIDType = a_lun.RAIDType();
		                if (RAIDType == 6L) {
		                    return false;
		                }
		            } catch(Exception e) {
					_logger.error("Exception in getting the RAIDType property."+"FolderPropertiesLunTab."+"lufilter");
				}
    		    return true;
    			}
    			 return true;
    			}
			catch (Exception e1) {
				_logger.error("Exception in getting the IsPublic property."+"FolderPropertiesLunTab."+"lufilter");
			}
    		return true;
       }
    	/**
    	 * True when UserVAWWNs is a non-empty array. A null array, an empty array or a failed read
    	 * all count as not mapped to any group.
    	 */
    	public boolean isLUinSG(JEV_LU lu)
        {
            try{
            String lunUserVaWwns[] = lu.UserVAWWNs();
            if( lunUserVaWwns==null||(lunUserVaWwns!=null && lunUserVaWwns.length<=0)) {
                return false;
            }
            return true;
            }
            catch(Exception e)
            {
            	_logger.error("Exception in getting the UserVAWWNs property."+"FolderPropertiesLunTab."+"isLUinSG");
            	return false;
            }
        }
    	
    	/**
    	 * Same test for SLUs, using GetUserVAWWNs.
    	 */
    	public boolean isSLUinSG(JEV_SLU lu)
        {
            try{
            String lunUserVaWwns[] = lu.GetUserVAWWNs();
            if( lunUserVaWwns==null||(lunUserVaWwns!=null && lunUserVaWwns.length<=0)) {
                return false;
            }
            return true;
            }
            catch(Exception e)
            {
            	_logger.error("Exception in getting the UserVAWWNs property."+"FolderPropertiesLunTab."+"isSLUinSG");
            	return false;
            }
        }

    	/**
    	 * Chooses the ID property by ObjectType: 32 reads LUNNumber, while 193, 296, 312, 317 and
    	 * 267 read LUNumber. Any other type or a missing property yields the MSG_NA_STR text. For
    	 * example, type 32 with LUNNumber 12 gives "12".
    	 */
    	public String getLUID(INaviObject obj) {
    		String theLUID =  _rscMgr.getString( "MSG_NA_STR" );
    		int theObjType = 0;
    		try
    		{
    			theObjType = obj.getPropertyByName("ObjectType").getValue().getAsInt();
    			if(theObjType == 193 )
    			{
    				theLUID = Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt());
    			}
    			else if(theObjType == 296 )
				{
					theLUID = Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt());
				}
    			else if(theObjType == 312 )
    				theLUID = Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt());
    			else if(theObjType == 32 )
    			{
    				theLUID = Integer.toString(obj.getPropertyByName("LUNNumber").getValue().getAsInt());
    			}
    			else if(theObjType == 317)
    			{
    				theLUID = Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt());
    			}
    			else if(theObjType == 267 )
    			{
    				theLUID = Integer.toString(obj.getPropertyByName("LUNumber").getValue().getAsInt());
    			}
    		}
    		catch(Exception e)
    		{
    			
    			_logger.debug("Cannot get LUNNumber or LUNumber Property."+
				"StorageGroupPropertyEnhancedLUNsTab");
    		}
    		return theLUID;
    	}
    	
    	
        /**
         * ObjectType 193 always shows the MSG_NA_STR text. Other types convert the Capacity string
         * with GetCapacityConvertedToGB, and any failure also yields that text.
         */
        public String getLUCapacity(INaviObject obj) {
            String theLUCapacity =  _rscMgr.getString( "MSG_NA_STR" );
            int theObjType =0;
            try
            {
            	theObjType = obj.getPropertyByName("ObjectType").getValue().getAsInt();
            	if(theObjType != 193)
            	{
            		theLUCapacity =  GetCapacityConvertedToGB(obj.getPropertyValueByName("Capacity"));
            	}
                
            }
            catch(Exception e)
            {
            	theLUCapacity = _rscMgr.getString( "MSG_NA_STR" );
            	_logger.debug("Cannot get Capacity Property. " +
				"StorageGroupPropertyEnhancedLUNsTab");
            }
            return theLUCapacity;
            
         }
    }

    /**
     * Reacts only to SELECTED events, so the DESELECTED event that accompanies each switch is
     * ignored.
     */
    private class ComboItemChangedListener 
        implements ItemListener 
    {
        public void itemStateChanged(ItemEvent evt) {
            if( evt.getStateChange() == ItemEvent.SELECTED )
            {
              if(evt.getItemSelectable() == _filterComboBox)
              {
                // Index 1 is the second item added in _initFilterComboBox, and any other index
                // restores restricted mode. Choosing index 1 also shows a not-recommended warning.
                if ( ((JComboBox)evt.getItemSelectable()).getSelectedIndex()==1 )
                {
                    _allowLUsinOtherSG = true;
                    _displayNotRecommendedConfigMess();
                } else {
                    _allowLUsinOtherSG = false;
                }
                StorageGroupPropertyEnhancedLUNsTab.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Without the folder feature, the available list is rebuilt from the server. The
                // filtered list is emptied first because _populateAvailableLUNsTable only appends,
                // and the panel's selection is then set again after repopulating.
                if(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_parentSubsystem,"Navi_FolderConfigFeature")==null)
                {
                    _luFilter.getFilteredObjects().removeAllElements();
                    _populateAvailableLUNsTable();
                    _selectionPanel.populateData();
                    Vector v = _selectionPanel.getSelectedItems();
                    if( v!=null && v.size()>0 ) {
                        _selectionPanel.setSelectedItems(v, false);
                    }
                }
                else
                {
                	try {
						// With the folder feature, the tree is kept and its nodes are retested
						// against the changed filter flag.
						changefilter();
					} catch (Exception e) {
						FxCoreLogManager.getInstance();
						FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "error occured changing comboselection", e);
					}
                    _selectionPanel.populateData();
                }
                StorageGroupPropertyEnhancedLUNsTab.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              }
              else if(evt.getItemSelectable() == jComboBoxHostID)
              {
            	  // An empty choice is ignored. A number is kept as the cell value, fireChange
            	  // recomputes which rows are editable, and the item list is rebuilt without that
            	  // number so another row cannot pick it.
            	  String str = ((JComboBox)evt.getItemSelectable()).
            	  getSelectedItem().toString();
            	  
            	  if(!(str.compareTo("")==0))
            	  {
            	   jComboBoxHostID.setSelectedItem(str);
            		_selectionPanel.fireChange();
            	  _populateAvailableHostIdComboBox(str);
            	  
            	  }
            	}
            }
        }
    }
    
 /**
  * Expects the selection panel's base tree model to be a DefaultCoreFilteredTreeModel; retestNodes
  * re-runs the filter over its nodes.
  */
 public void changefilter() {
		DefaultCoreFilteredTreeModel model = ((DefaultCoreFilteredTreeModel) (_selectionPanel.getSelectionPanel()
					.getTreeTableModel().getBaseModel()));
	    model.retestNodes();
	}
    
    /**
     * Listener handed to the selection panel; firePreChange accepts every change.
     */
    private class LUNSelectionPanelListener implements JNfxSelectionPanelListener
    {
        public boolean firePreChange(int pos) {
            return true;
        }

        /**
         * After any selection change, marks the parent modified (except while loading) and
         * recomputes which host LUN IDs may be edited. A row stays locked if it is in the
         * baseline, or if it was in the last computed added set with a non-empty ID. So the host
         * IDs of LUs already in the group cannot be changed here.
         */
        public void fireChange() {
            if( _bProcessTableChangeListeners )
            {
                _objParent.setModifiedFlag(true);
            }
        	_tableModelSelectedLUNs.clearEditableStates();
        	if(_selectionPanel.getSelectedItemsTable() != null)
            {
            for(int i=0; i < _tableModelSelectedLUNs.getRowCount(); i++)
            {
            	boolean bbFound = false;
            	INaviObject obj1 = FolderSelectionPanel.getNaviObject(_tableModelSelectedLUNs.getItemData(i));
            	boolean bFound = isContained(obj1, _vOrigLUNs);
            	if (isContained(obj1, _vAddedLuns) &&
            		!(_tableModelSelectedLUNs.getValueAt(i,4).toString().compareTo("")==0))
            		bbFound = true;
            	_selectionPanel.getSelectedItemsTable().getSelectedRow();
                if(!(bFound||bbFound))
                   _tableModelSelectedLUNs.setCellEditable(i, 4);
            }
            }
        }
    }

    /**
     * Holds the outcome of one commit step, tagged with the step that produced it. Removals store
     * a single result; adds store parallel arrays of results, objects and names.
     */
    protected class SGresults
    {
    	private INaviValue _result;
    	private int _sgTab;
    	private INaviValue[] _results;
    	private INaviObject[] _objects;
    	private String[]     _names;
    	private boolean _hasGroupResults = false;
    	
    	public final static int _GENERAL_TAB = 0;
		public final static int _LUN_REMOVE_TAB = 1;
		public final static int _LUN_ADD_TAB = 2;
		public final static int _HOST_REMOVE_TAB = 3;
		public final static int _HOST_ADD_TAB = 4;
    	
    	/**
    	 * Single-result form used for removals; hasGroupResults stays false.
    	 */
    	SGresults(INaviValue res, int sgTab)
    	{
    		_result = res;
    		_sgTab = sgTab;
    	}
    	/**
    	 * Grouped form used for adds, where index i of the results, objects and names all refer to
    	 * the same LU.
    	 */
    	SGresults(INaviValue[] results, INaviObject[] objects, int sgTab)
    	{
    		_results = results;
    		_objects = objects;
    		_sgTab = sgTab;
    		_hasGroupResults = true;
    		_setNames();
    	}
    	
    	/**
    	 * Reads each object's Name at construction so the names are ready for messages; it stays
    	 * null when there are no objects.
    	 */
    	private void _setNames()
        {
            if( _objects != null && _objects.length > 0 )
            {
                _names     = new String[_objects.length];
                for( int i=0; i<_objects.length; i++ )
                {
                    _names[i] = _objects[i].getPropertyValueByName("Name");
                }
            }
        }
        
    	public INaviValue getResult() {
    		return _result;
    	}
    	public INaviValue[] getResults() {
    		return _results;
    	}
    	public INaviObject[] getObjects() {
    		return _objects;
    	}
    	public String[]  getNames() {
    		return _names;
    	}
    	/**
    	 * @return Returns the hasGroupResults.
    	 */
    	boolean hasGroupResults() {
    		return _hasGroupResults;
    	}
    	public int getSGTab() {
    		return _sgTab;
    	}
    	
    }

    /**
     * tableChanged does nothing, so attaching this listener leaves the table's behaviour
     * unchanged.
     */
    private class SGTableModelListener
    implements TableModelListener {
        public void tableChanged(TableModelEvent evt)
        {
        }
    }
    
    /**
     * Linear scan using equals; a null vector counts as containing nothing.
     */
    private boolean isContained(INaviObject lunToRemoveFromTable,Vector<INaviObject> lunsInSelectedTable)
    {
    	boolean isContained = false;
        if(lunsInSelectedTable == null)
    		return isContained;
    	for(int i =0;i<lunsInSelectedTable.size();i++)
        {
            INaviObject currObj = lunsInSelectedTable.get(i);
            if(lunToRemoveFromTable.equals(currObj))
            {
                isContained = true;
                break;
            }
        }
        return isContained;
   }	 
    
     /**
      * Releases tab data when the dialog closes. Every step is nested under the _lunMap check. The
      * selection panel's onClose runs only when the filter exists, and the baseline and result
      * vectors are cleared and set to null.
      */
     void cleanup() {
        
        if (_lunMap != null) {
        	_lunMap.clear();
        	
        if (_luFilter != null) {
            if (_luFilter.getFilteredObjects() != null) {
            _luFilter.getFilteredObjects().clear();
        }
            _selectionPanel.onClose();
        }
        
        if (_vOrigLUNs != null) {
            _vOrigLUNs.clear();
            _vOrigLUNs = null;
        }
        if (_vResults != null) {
            _vResults.clear();
            _vResults = null;
        }
        
        }
    }
    
    
    
    /**
     * Reloads the selected table and the baseline from the storage group's EV_HasLU associations.
     * From 6.5.0 the group's properties are refreshed and one EV_LU query returns every type;
     * older CIMOMs query EV_LUN and EV_SLU separately with smaller property lists. Each LU found
     * is also added to the filter's object list.
     */
    public void _populateSelectedLUNsTable() 
    {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if( _objectStorageGroup != null ) {
            // The baseline is reset here and only recreated below when at least one LU is found,
            // so an empty group leaves it null.
            _vOrigLUNs = null;
            _selectionPanel.getSelectedItemsTableModel();
            _tableModelSelectedLUNs.removeAllRows();
	        
            INaviValue lunArray[] = null;
	        INaviValue slunArray[] = null;
	        String     _LUProperties[] = new String[] {};
	        String     _DLUProperties[] = new String[] {};
	        String     _SLUProperties[] =	new String[] {};
	        String     _NEWLUProperties[] = new String[] {"Name",
	        		"LUNumber",
	        		"Capacity",
	        		"IsPublic",
	        		"WWN",
	        		"ObjectType",
	        		"IsFaulted",
	        		"IsTransitioning",
	        		"LUNNumber",
	        		"DriveType",
	        		"DriveTypeList",
	        		"SLUNumber",
	        		"SLUDriveTypeList",
	        		"IsFileSystemLU"
	        		};
	        String     _PRERELEASEMPALIBLUNs[] =	new String[] {"Name",
	        		"LUNNumber",
	          		"Capacity",
	          		"RAIDType",
	          		"IsFaulted",
	          		"IsTransitioning",
	          		"IsPublic",
	          		"WWN",
	          		"ObjectType",
	          		"DriveType"};
	        String     _PRERELEASEMPALIBSLUNs[] =	new String[] {"Name",
	        		"SLUNumber",
	        		"IsFaulted",
	        		"IsTransitioning",
	        		"IsPublic",
	        		"WWN",
	        		"ObjectType"
	        		};
	        String     _ORIGINALLUPROPERTIES[] =	new String[] {"Name",
	        		"LUNNumber",
	        		"Capacity",
	        		"RAIDType",
	        		"IsFaulted",
	        		"IsTransitioning",
	        		"IsPublic",
	        		"WWN",
	        		"ObjectType"};
	        String     _ORIGINALSLUPROPERTIES[] =	new String[] {"Name",
	        		"IsPublic",
	        		"WWN",
	        		"ObjectType",
	        		"IsFaulted",
	        		"IsTransitioning",
	        		"SLUNumber"
	        };
	        if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.5.0") )
	  	  {
	  	    _LUProperties = _NEWLUProperties;
	  	    _objectStorageGroup.refreshProperties();
	  	    lunArray = _objectStorageGroup.associators("EV_HasLU", "EV_LU", _LUProperties);
	  	  }
	  	  else if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.4.0"))
	  	  {
	  	    _LUProperties = _PRERELEASEMPALIBLUNs;
	  	    _SLUProperties  = _PRERELEASEMPALIBSLUNs;
	  	    lunArray = _objectStorageGroup.associators("EV_HasLU", "EV_LUN", _LUProperties);
	  	    slunArray = _objectStorageGroup.associators("EV_HasLU", "EV_SLU", _SLUProperties);
	  	  }
	  	  else if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.1.0"))
	  	  {
	  	    _LUProperties = _ORIGINALLUPROPERTIES;   
	  	    _SLUProperties = _ORIGINALSLUPROPERTIES;
	  	    lunArray = _objectStorageGroup.associators("EV_HasLU", "EV_LUN", _LUProperties);
	  	    slunArray = _objectStorageGroup.associators("EV_HasLU", "EV_SLU", _SLUProperties);
	  	  }
	  	  else
	  	  {
	  	    _LUProperties = _ORIGINALLUPROPERTIES;   
	  	    _SLUProperties = _ORIGINALSLUPROPERTIES;
	  	    lunArray = _objectStorageGroup.associators("EV_HasLU", "EV_LUN", _LUProperties);
	  	    slunArray = _objectStorageGroup.associators("EV_HasLU", "EV_SLU", _SLUProperties);
	  	  }
		    INaviObject[] luObjects = CIMAPI.NaviValuesToNaviObjects(lunArray);
		    INaviObject[] sluObjects = CIMAPI.NaviValuesToNaviObjects(slunArray);
	        // On CIMOMs that pass the version manager's newer-version check, file-system LUs are
	        // kept out of the table and the baseline. An LU whose check throws is logged and also
	        // kept out.
	        if(_versionManager.IsCimomAtLeastDoradoVersion(_parentSubsystem))
	        {
	        	Vector v = new Vector();
	        	if (luObjects != null)
	        	{
	        		for (int i=0; i < luObjects.length; i++)
	        		{
	        			JEV_LU obj = JEV_LUFactory.Create(luObjects[i]);
	        			try {
							if (!obj.IsFileSystemLU())
							{
								v.add(luObjects[i]);
							}
						} catch (Exception e) {
							_logger.exception(e);
						}
	        		}
	        		luObjects = (INaviObject[]) v.toArray(new INaviObject[v.size()]);
	        	}
	        }
		    
		    // Sizes the baseline to the total count; for example, 3 LUs and 2 SLUs give a capacity
		    // of 5.
		    int counter = 0;
	        if( luObjects.length > 0 )
	          counter += luObjects.length;
	        if( sluObjects.length > 0 )
	          counter += sluObjects.length;
	        if( counter > 0 )
	           _vOrigLUNs = new Vector(counter);
	        _addLUSToSelectedTable( luObjects );
	        _addLUSToSelectedTable( sluObjects );
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Adds one row per non-null LU and records it in both the filter's list and the baseline. The
     * group's virtual LUN list is fetched once per call and matched by WWN to fill the host LUN ID
     * column. Any exception stops the remaining rows of this array and is logged at INFO level.
     */
    private void _addLUSToSelectedTable( INaviObject[] luArray ) {
    	
        try {
            Iterator iter = new Vector<INaviObject>(Arrays.asList(luArray)).iterator();
            
            String  theLUName     = "", 
			theHostLUN    = "", 
			theCapacity   = "", 
			theDiskFamily = "";

	  // Only each virtual LUN's WWN and virtual number are needed for the match.
	  String     _NEWSLUProperties[] = new String[] {"FlareLUNWWN",
	      "VirtualLUNNumber",};
	  INaviValue theVirtualLUNs[] = _objectStorageGroup.associators("EV_HasVLUList", "EV_VirtualLUN", _NEWSLUProperties);
	  while (iter.hasNext()) {
	      INaviObject obj = (INaviObject)iter.next();
	      if (obj != null) {

	      theHostLUN    = _luFilter.getLUID(obj);
	      theLUName     = obj.getPropertyValueByName("Name");
	      theCapacity   = _luFilter.getLUCapacity(obj);
	      // Empty when no virtual LUN matches, so the row shows no host ID.
	      String theVirtualLunID = _getVirtualLUNNumber(theVirtualLUNs, obj.getPropertyValueByName("WWN"));
	      theDiskFamily = DiskUtils.getDriveTypesAsString(obj);

	      _tableModelSelectedLUNs.addRow( new Object[] {theLUName,
		      theHostLUN,
		      theCapacity,
		      theDiskFamily,
		      theVirtualLunID}, obj);

		  _luFilter.getFilteredObjects().add(obj);
	      _vOrigLUNs.add(obj);
	      }
	  }
        } catch(Exception e) {
            _logger.log(FxCoreLevel.INFO, "Exception occurred in StorageGroupPropertyEnhancedLUNsTab::_addLUNSToSelectedTable()");
        }
    }
    
  /**
   * Returns the VirtualLUNNumber of the first entry whose FlareLUNWWN equals the LU's WWN ignoring
   * case; for example, "ab:cd" matches "AB:CD". No match, a null array or any read error gives the
   * empty string.
   */
  private String _getVirtualLUNNumber(INaviValue vLUNAry[], String luWWN)
  {
    String vLUNValue = "";
    try{
      for (int i = 0; i < vLUNAry.length; i++)
      {
    	INaviObject vluAryObj = vLUNAry[i].getAsObject();
        String flareWWN = vluAryObj.getPropertyValueByName("FlareLUNWWN");
        if (flareWWN.compareToIgnoreCase(luWWN) == 0)
        {
          vLUNValue = vluAryObj.getPropertyValueByName("VirtualLUNNumber");
          break;
        }
      }
    }catch(Exception e)
    {
     FxCoreLogManager.getInstance();
	 FxCoreLogManager.getCoreLogger( getClass().getName() ).log(FxCoreLevel.DEBUG, "error occured getting the virtualLUNNumber", e);
     _logger.debug("Exception occurred in  _getVirtualLUNNumber()" +
    	"StorageGroupPropertyEnhancedLUNsTab");
     vLUNValue = "";
    }
     return vLUNValue;
  }
  
  /**
   * Meaningful only after isPageDirty has computed the flag.
   */
  public boolean areLUNsBeingRemoved() {
      return _bremoveLuns;
  }
  
  public boolean areLUNsBeingAdded() {
      return _baddLuns;
  }
  /**
   * Rebuilds the host ID choices. The list is the empty item, then each ID from 0 to SGUtil's
   * maximum that no row holds in column 4 and that is not selectedID. For example, maximum 3, rows
   * holding "1" and "", and selectedID "2" give "", "0", "3". Column 4 values and selectedID must
   * be empty or decimal integers, because Integer.parseInt throws otherwise.
   */
  private void _populateAvailableHostIdComboBox(String selectedID)
    {
    
    jComboBoxHostID.removeAllItems();
    jComboBoxHostID.addItem("");
    int maxHostId = _sgUtil.getMaxHostID();
    
    for( int i=0; i<=maxHostId; i++ ) {
        boolean found = false;
        if( selectedID.compareTo("")==0 ||
        ( i != Integer.parseInt(selectedID)))        
        {
        for(int j=0; j < _tableModelSelectedLUNs.getRowCount(); j++) {		
            String hostLunID = _tableModelSelectedLUNs.getValueAt(j,4).toString();
            if( hostLunID.compareTo("") != 0 ) {
                if( i == Integer.parseInt(hostLunID) ) {
		    found=true;
                    break;
                }		
            }
        }
        if( found == false ) {
            jComboBoxHostID.addItem( Integer.toString(i) );
        	}
        
    	} else {
        found = true;   	
    	}
    }
}
    /**
     * Creates the selection panel, the filter and the selected-model reference. It then lays out
     * the filter row on top, the panel in the centre and the message area at the bottom. It must
     * run before every other loading step, because those steps dereference these objects.
     */
    private void _initializeControls() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _rscMgr = new JNfxResourceManager("StorageGroup");
        _selectionPanel= new FolderSelectionPanel(new LUNSelectionPanelListener());
    	_luFilter = new LUFilter();
        _tableModelSelectedLUNs = _selectionPanel.getSelectedItemsTableModel();
    	_filterPanel.setLayout(flowLayout4);
		flowLayout4.setAlignment(FlowLayout.LEFT);		
        _filterPanel.add(_filterLabel, null);
        _filterPanel.add(_filterComboBox, null);
    	_selectionPanel.setSelectionMode(1);
        //add all components
        _vluIdLUNMsgPanel.setLayout(new BorderLayout());
        _vluIdLUNMsgPanel.add(_vluIdPanel, BorderLayout.NORTH);
        _vluIdLUNMsgPanel.add(_lunMsgPanel, BorderLayout.SOUTH);
        
        this.setLayout(borderLayout1);
        this.add(_filterPanel, BorderLayout.NORTH);
        this.add(_selectionPanel, BorderLayout.CENTER);
        this.add(_vluIdLUNMsgPanel, BorderLayout.SOUTH);
        _vluIdPanel.setLayout(flowLayout1);
        // From 6.29.0 on, a red, read-only, word-wrapped text area shows the
        // STORAGEGROUPPROP_STR_MAX_LUN_MSG text below the tables.
        if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.29.0")==true ){
        	textPane = new JTextArea();
            textPane.setEditable(false);
            textPane.setVisible(true);
            textPane.setBorder(BorderFactory.createEtchedBorder());
            textPane.setLineWrap(true);
            textPane.setWrapStyleWord(true);
            textPane.setForeground(Color.RED);
            textPane.setBackground(SystemColor.control);
            textPane.setPreferredSize(new Dimension(550, 35));
            textPane.setText(_rscMgr.getString("STORAGEGROUPPROP_STR_MAX_LUN_MSG"));            

        	_lunMsgPanel.add(textPane,BorderLayout.SOUTH);
        }
    }

    /**
     * Item order defines the modes: index 0 is the restricted default and index 1 allows LUs from
     * other groups, which the combo listener tests by index.
     */
    private void _initFilterComboBox() {
        _filterComboBox.removeAllItems();
        _filterLabel.setText( _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_FILTERBY_LABEL") );
        _filterComboBox.addItem(makeObj( _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_FILETERBY_NOTINSG")));
        _filterComboBox.addItem(makeObj( _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_FILETERBY_ALL")));
        _filterComboBox.addItemListener( _comboItemListener );
    }

    /**
     * The available table shows four columns, and the selected table adds the host LUN ID as
     * column 4, edited through jComboBoxHostID. Column indices used elsewhere in this class depend
     * on this order.
     */
    private void _initializeLUNsTab() {
    	_selectionPanel.setAvailableTableTitle( _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_AVAILABLETABLE_TITLE") );
    	_selectionPanel.setSelectedTableTitle( _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_SELECTED_TABLE_TITLE") );    
    	String nameStr      = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TABLE_COLUMN_NAME");
    	String idStr        = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TABLE_COLUMN_ID");
    	String capacityStr  = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TABLE_COLUMN_CAPACITY");
    	String diskStr      = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TABLE_COLUMN_DRIVETYPE");
    	String hluStr       = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TABLE_COLUMN_HLU_ID");	
    	String[] luTableHeader = new String[] { nameStr, idStr,capacityStr, diskStr};
    	_selectionPanel.setHeader(luTableHeader);
        _luFilter.setDisplayColumns( luTableHeader );        
        String[] selectedLuTableHeader = new String[] { nameStr, idStr,capacityStr, diskStr, hluStr };
    	_selectionPanel.getSelectedItemsTableModel().setHeader(selectedLuTableHeader);
        _selectionPanel.getSelectedItemsTableModel().fireTableStructureChanged();
    	_selectionPanel.getSelectedItemsTable().setColumnEditor(4, jComboBoxHostID);
        jComboBoxHostID.addItemListener( _comboItemListener );
    }
    

    
    /**
     * Wraps a label in an object whose toString returns that label, so the combo shows the text
     * while items are told apart by identity and index.
     */
    private Object makeObj(final String item) {
        return new Object() {
     
            public String toString() {
                return item;
            }
        };
    }

    /**
     * Fills the STORAGEGROUPPROP_STR_DIALOG_TITLE pattern with the subsystem name and the group's
     * Name value; the title is empty when there is no group.
     */
    private String _getTitle() {
    String title = "";
    String titleFmtString = _rscMgr.getString("STORAGEGROUPPROP_STR_DIALOG_TITLE");
    MessageFormat mf = new MessageFormat(titleFmtString);
    if( _objectStorageGroup != null ) {
    title = mf.format(new Object[]{ _strSubsystemName, _objectStorageGroup.getPropertyByName("Name").getValue() });
    }
    return title;
    }
    
    /**
     * Recomputes the removed and added sets and both flags from the current tables on every call.
     * Before the tab has been shown it reports false and leaves them unchanged. Call it before
     * commitChanges or constructConfirmationMessages, which read what it stores.
     */
    public boolean isPageDirty() {
        if( _isInitialized == true )
        {
            IsPageDirty = false;
            _bremoveLuns = false;
            _baddLuns = false;
            if( _determineLUNsRemoved() == true )
            {
                IsPageDirty = true;
                _bremoveLuns = true;
            }
           if( _determineLUNsAdded() == true )
           {
                IsPageDirty = true;
                _baddLuns = true;
           }
           return IsPageDirty;
        }
        else 
        {
            return false;
        }
     }
    /**
     * Adds run before removes. Each uses the sets from the last isPageDirty and queues its outcome
     * in _vResults for getResults.
     */
    public void commitChanges()
    {
        if( _baddLuns == true) {
            _addLuns();
        }
        if( _bremoveLuns == true) {
            _removeLuns();
        }
    }
    /**
     * Shown when switching to the mode that lists LUs already mapped to other storage groups.
     */
    private void _displayNotRecommendedConfigMess() {
        String title = _getTitle();
    	JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEGROUPPROP_STR_NOTRECOMMENEDCONFIG"), title);
    }
/**
 * Sends all removed LUs in one RemoveLUs call, as an array of instance names. If the returned
 * error carries debugvalue1 18417, the user sees a bold warning plus the LU names. Only when that
 * dialog returns 16 are the same parameters sent to RemoveLUsWithoutRule; any other answer returns
 * without queuing a result. On success the LUs leave the baseline.
 */
private void _removeLuns()
{    
	 INaviObject luArray[] = new INaviObject[_vRemovedLuns.size()];
	 Object tmp = null;
	 
    for( int i=0; i<_vRemovedLuns.size(); i++ ) {
        luArray[i] = _vRemovedLuns.get(i);
    }
    
    Value[] values = new Value[ luArray.length ];
    
    for( int i=0; i<luArray.length; i++ ) {
        values[i] = new Value( luArray[i].getInstanceName() );
    }
    // The storage-group method receives a single array parameter named luList.
    Param param = new Param( "luList", values, "array" );
    INaviActualParameter actualParams[] = new INaviActualParameter[] { param };
    ParamArrayList paramArrayList = new ParamArrayList();
    INaviValue results = _objectStorageGroup.executeMethod("RemoveLUs", actualParams, paramArrayList);
    
    INaviObject naviError = WrapperUtility.CopyObjectFromValue( results, "EV_ERROR" );
    JNavi_Error error = null;
    try
    {
    	error = JNavi_ErrorFactory.Create(naviError, true);
    	INaviProperty p = error.getNaviObject().getPropertyByName("debugvalue1");
    	// A missing debugvalue1 property skips the confirmation, and the first call's result is
    	// used as it is.
    	if (null != p && p.getValue().getAsInt() == 18417) {
    		String nl = System.getProperty("line.separator");
    		StringBuffer msgBuff = new StringBuffer( error.why() );
    		msgBuff.append( nl ).append( nl );

			// specify formatting for the error message
			DefaultStyledDocument messageDoc = new DefaultStyledDocument();
			SimpleAttributeSet style = new SimpleAttributeSet();
			style.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);
			
			// add the error message
			messageDoc.insertString(messageDoc.getLength(), msgBuff.toString(), style);

			// construct the confirmation message
            ArrayList lunNamesArray = _sgUtil.getNames(_vRemovedLuns);
			StringBuffer confirmMsgBuff = new StringBuffer( _rscMgr.getString("STORAGEGROUPPROP_STR_REMOVE_LUN_FROM_CELERRA"));
			confirmMsgBuff.append( nl );
			confirmMsgBuff.append(StorageGroupUtility.getNamesToDisplay(lunNamesArray).toString());
			messageDoc.insertString(messageDoc.getLength(), confirmMsgBuff.toString(), null);
			
    		// display the confirmation dialog
			int ret = JNfxMessageBox.showStyledWarningMessage(messageDoc, _sgUtil.getTitle(), null,
						_rscMgr.getString("STORAGEGROUPPROP_CONF_BUTTON_LUN_REMOVE_TEXT"));
			if (16 != ret) {
    			return;
    		}
    		
    		// if the customer chooses to go forward with the operation, call RemoveLUsWithoutRule
			results = _objectStorageGroup.executeMethod("RemoveLUsWithoutRule",
								actualParams, paramArrayList);
    		error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue( results, "EV_ERROR" ), true);
    	}
		// Only a successful call shrinks the baseline; a failure leaves it for getResults to
		// report.
		if ( true == error.success() ) {
			for( int ii=0; ii<_vRemovedLuns.size(); ii++ ) {
				_vOrigLUNs.remove(_vRemovedLuns.get(ii));
			}
		}
		// Queued for getResults, which reports success or the failure reason.
		SGresults sgr = new SGresults( results, SGresults._LUN_REMOVE_TAB);
		_vResults.add( sgr );
    } catch( Exception e ) {
        // Exceptions from the error wrapper, the document or the dialog are logged, and no result
        // is queued.
        _logger.exception( e );
    }
}
    
/**
 * Adds each new LU with its own call. The LU is passed as an EV_LU instance name built from its
 * location and keys, with the host LUN ID read from column 4 of its saved row. From CIMOM 6.19.0,
 * CreateAndAddVLUB is used with noShared true unless all LUs are allowed; older versions use
 * CreateAndAddVLU. Results and objects are kept in parallel arrays.
 */
private void _addLuns()
{          
    if(  _vAddedLuns.size() > 0 ) {            
        Param param2 = null;
        Object tmp = null;
        INaviValue  results[]  = new INaviValue[_vAddedLuns.size()];
        INaviObject objs[] = new INaviObject[_vAddedLuns.size()];
        for (int ii=0; ii < _vAddedLuns.size(); ii++ ) {
            FolderSelectionPanel fsp = _selectionPanel;
            INaviObject naviObject=FolderSelectionPanel.getNaviObject((Object)_vAddedLuns.get(ii));
            INaviInstanceName in=naviObject.getInstanceName();
            CIMInstanceName cin=new CIMInstanceName(in.getLocation(), "EV_LU", in.getKeyProperties());
            param2 = new Param( "arrayLU", cin);
            Integer integerObject = _vAddedLunsIdx.get(ii);
            String vStr = "";
            // Uses the row index saved by _determineLUNsAdded, so the table must not be reordered
            // between isPageDirty and commit.
            Object tmpVal = _tableModelSelectedLUNs.getValueAt(integerObject.intValue(), 4);
            if(tmpVal != null){
                vStr = tmpVal.toString();
            }
            // For example, an empty cell sends -1 and "7" sends 7.
            int vInt = -1;
            if(vStr.length() > 0){
                vInt = Integer.parseInt(vStr);
            }

            Param vluNumberParm = new Param( "VirtualLUNNumber", vInt );
            ParamArrayList paramArrayList = new ParamArrayList();
            if( _versionManager.IsCimomAtLeastVersion(_parentSubsystem, "6.19.0") ) {
            boolean noShared=false;
            if(_allowLUsinOtherSG){
                noShared=false;
            }else{
                noShared=true;
            }
            Param vpParam = new Param("noShared",noShared);
            INaviActualParameter vluAddParm[] = {param2, vluNumberParm,vpParam};
            results[ii] = _objectStorageGroup.executeMethod("CreateAndAddVLUB", vluAddParm, paramArrayList);
            } else {
                INaviActualParameter vluAddParm[] = {param2, vluNumberParm};
                results[ii] = _objectStorageGroup.executeMethod("CreateAndAddVLU", vluAddParm, paramArrayList);
            }
            objs[ii]    = naviObject;
        }
        
        // Created here for a group that was empty when it was loaded.
        if(_vOrigLUNs == null) _vOrigLUNs = new Vector(_tableModelSelectedLUNs.getRowCount());
        
        // Successful adds join the baseline. A failed LU that _isLUInAnotherStoragePool reports as
        // already mapped is removed from the selected table, matched by string form, so the table
        // matches the server.
        for( int ii=0; ii<_vAddedLuns.size(); ii++ ) {
            if( results[ii] != null ) {
                ErrorWrapper ewarpper = new ErrorWrapper( results[ii] );
                if( ewarpper.getSuccess() == true )  {
                    _vOrigLUNs.add(FolderSelectionPanel.getNaviObject((Object)_vAddedLuns.get(ii)));
                }else{
                	INaviObject naviObject = FolderSelectionPanel.getNaviObject((Object)_vAddedLuns.get(ii));
                	if(_isLUInAnotherStoragePool(naviObject))
                	{
                		int itemCount =  _tableModelSelectedLUNs.getRowCount();
                		boolean found = false;
                		for (int i = 0; i < itemCount && !found; i++)
        	        	{
        	        		if(0==naviObject.toString().compareTo(((INaviObject)_tableModelSelectedLUNs.getItemData(i)).toString()))
        	        		{
        	        			_tableModelSelectedLUNs.removeRow(i);
        	        			found = true;
        	        		}
        	        	}
                	}
                }
            }
        }
        // All results are queued as one grouped entry, including any null ones.
        SGresults sgr = new SGresults( results, objs, SGresults._LUN_ADD_TAB );
        _vResults.add( sgr );
    }
}
/**
 * Returns false when there is no virtual array feature. From CIMOM 6.1.0 it answers from the
 * object's UserVAWWNs property, where a non-empty array means mapped. If the CIMOM is older, or
 * reading the property fails, it falls back to the feature's GetUserDefinedVAForLU method with the
 * LU's WWN; a non-null returned object means mapped. Any other exception yields false.
 */
private boolean _isLUInAnotherStoragePool(INaviObject naviObj)
{
	try
	{
		boolean isOwned = false;
		// Starts false, so the first test below depends only on the version.
		boolean bUseFallback = false;
	String wwn = naviObj.getPropertyValueByName("WWN");
	// check to see if LU is in another SG.
	if(_virtualArrayFeature != null)
	{
		if (!_versionManager.IsCimomAtLeastVersion(naviObj,"6.1.0") || bUseFallback)
	    {
	        bUseFallback = true;	        
	    }            
	    else
	    {
	    	try
			{
    	    	INaviProperty ivp = naviObj.getPropertyByName("UserVAWWNs");    	
    	    	INaviValue[] tempVal = ivp.getValue().getAsArray();
    	    	if(tempVal != null && tempVal.length > 0) {
    	             return true;
    	            }
    	    	else
    	    	{
    	    		return false;
    	    	}
			}
	    	catch(Exception e)
			{
	    		bUseFallback = true;
			}
	    }
		
		if( bUseFallback )
        {
	        ParamArrayList aList = new ParamArrayList();
	        Param aParam1 = new Param("luWWN", wwn);
	        INaviActualParameter actualParameter[] = new INaviActualParameter[] {aParam1};
	        INaviValue reval = _virtualArrayFeature.executeMethod("GetUserDefinedVAForLU", actualParameter, aList);
	        INaviObject theObject = null;
	        if( reval != null )
	        {
	        	theObject = reval.getAsObject();
	            if( theObject==null ) {
	            	
	            } else {
	            	isOwned = true;
	            }
	        }  
        }
	}
		return isOwned;
	}catch(Exception e){_logger.error("Exception caught in _isLUInAnotherStoragePool().  ", e.getMessage() ,
	  "StorageGroupPropertyEnhancedLUNsTab"); 
	  return false;
	}
}

/**
 * Returns false when there is no baseline. Otherwise it marks the parent modified, whether or not
 * anything changed, and collects baseline LUs that no selected row holds, compared with equals.
 * For example, baseline A, B, C and rows A, C give the removed set B.
 */
private boolean _determineLUNsRemoved() {
   
    if(_vOrigLUNs==null)
    {
        return false;
    }
    _objParent.setModifiedFlag(true);
    
    _vRemovedLuns = new Vector(_vOrigLUNs.size());
   
    if( _vOrigLUNs != null ) {
        for( int ii=0; ii<_vOrigLUNs.size(); ii++ ) {
            boolean bfound=false;
            INaviObject luToFind = _vOrigLUNs.get(ii);
            for( int jj=0; jj<_tableModelSelectedLUNs.getRowCount(); jj++ ) {
                INaviObject rowLu = FolderSelectionPanel.getNaviObject(_tableModelSelectedLUNs.getItemData(jj));
                if(rowLu != null)
                {
                	if( ((Object)rowLu).equals(luToFind) == true ) {
                		bfound = true;
                		break;
                	}
                }
            }
            if( bfound == false ) {
                _vRemovedLuns.add( luToFind );
            }
        }
    }
    
    if( _vRemovedLuns.size() > 0 ) 
        return true;
    else 
        return false;
}

/**
 * Marks the parent modified and collects each selected row whose object is not in the baseline,
 * together with its row index. For example, baseline A and rows A, D, E give D and E with indices
 * 1 and 2. Returns false when the panel has no selected-items table.
 */
private boolean _determineLUNsAdded() {
    _objParent.setModifiedFlag(true);

    _vAddedLuns = new Vector(_tableModelSelectedLUNs.getRowCount());
    _vAddedLunsIdx = new Vector(_tableModelSelectedLUNs.getRowCount());
    if( _selectionPanel.getSelectedItemsTable() != null ) {
        for( int ii=0; ii< _tableModelSelectedLUNs.getRowCount(); ii++ ) {
            boolean bfound=false;
            INaviObject luToFind = FolderSelectionPanel.getNaviObject(_tableModelSelectedLUNs.getItemData(ii));
            if( _vOrigLUNs != null ) {
                for( int jj=0; jj<_vOrigLUNs.size(); jj++ ) {
                    INaviObject curNaviObject = _vOrigLUNs.get(jj);            
                    if( luToFind != null && ((Object)luToFind).equals(curNaviObject) == true ) {
                        bfound = true;
                        break;
                    }
                }
            }
            if( bfound == false ) {
                _vAddedLuns.add( (INaviObject) _tableModelSelectedLUNs.getItemData(ii) ); 
                 //get original table index
                _vAddedLunsIdx.add(new Integer(ii));
            }
        }
        //check result
        if( _vAddedLuns.size() > 0 ) 
            return true;
        else 
            return false;
    } else {
        return false;
    }
}   
    
/**
 * Starts with SGUtil's added-LUNs message. When the subsystem has a snapshot feature, it appends
 * the snapshot warning built from the whole selected table.
 */
private String _getAddLUNsConfirmationMessage()
{
    StringBuffer buff = new StringBuffer();

    ArrayList lunNamesArray = _sgUtil.getNames(_vAddedLuns);
    buff.append(_sgUtil.getLUNsAddedMessage(lunNamesArray));
    // Snap Features - warn when a snapshot and its source LU are both in the storage group
    if (_hasSnapFeature(_parentSubsystem)) 
    {
        StringBuilder sameSg = new StringBuilder( _addSameLUNtoStorageGroup() );
        if (sameSg.length() > 0) 
        {
            buff.append("\n");
            buff.append("  ");
            buff.append(_rscMgr.getString("STORAGEGROUPPROP_STR_SAME_LUN"));
            buff.append("  ");
            buff.append( sameSg );
        }
    }
    return buff.toString();
}


/**
 * Looks the feature up through the shared feature cache service, using one feature name from CIMOM
 * 6.24.0 on and another before that. True when the cache returns an object.
 */
private boolean _hasSnapFeature( INaviObject subsystem ) {
    boolean foundFeature = false;
    INaviObject snapCopyFeature = null;
    SubsystemFeatureCacheManager cacheMgr = (SubsystemFeatureCacheManager)(Object)FxServiceFactory.getService("SubsystemFeatureCacheService");
    if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0")) {
        snapCopyFeature = cacheMgr.getSubsystemFeatureByName(subsystem, "NaviSnap_SnapViewFeature");
    } else {
        snapCopyFeature = cacheMgr.getSubsystemFeatureByName(subsystem, "EV_SnapCopyFeature");
    }
    if (snapCopyFeature != null) 
    {
        foundFeature = true;
    }

return foundFeature; 
}

/**
 * Splits the selected rows. Rows with ObjectType 193 whose source LU _getSrcLUN finds go into two
 * parallel vectors (source, row); all other rows go into normalLUs. A 193 row with no source is
 * dropped, and a missing ObjectType counts as 0. Any exception is logged and yields no warning.
 */
private String _addSameLUNtoStorageGroup()
{
    String warning="";
    try 
    {
        Vector normalLUs  = new Vector();   // LUs which are not snapshots
        Vector sluSrcLuVec  = new Vector(); // source LUs of the snapshots
        Vector sluLuVec = new Vector();     // the snapshots

        for(int i=0; i <_tableModelSelectedLUNs.getRowCount(); i++)
        {
            INaviObject obj1 = (INaviObject)_tableModelSelectedLUNs.getItemData(i);
            if (obj1!=null)
            {
                
                INaviProperty p = obj1.getPropertyByName("ObjectType");
                int luObjectType = 0;
                if (p != null)
                {
                    luObjectType = p.getValue().getAsInt();
                }
                if (luObjectType == 193)
                {
                    INaviObject srcObj = _getSrcLUN(obj1);  // find the source LU of the snapshot
                    if (srcObj != null)
                    {
                        sluSrcLuVec.addElement(srcObj);
                        sluLuVec.addElement(obj1);
                    }
                }
                else
                {                            
                    normalLUs.addElement(obj1);
                }
            }
        }            
        // Both vectors are filled together, so their sizes match whenever any pair was found.
        if ((sluSrcLuVec.size() > 0) && (sluSrcLuVec.size() == sluLuVec.size()))
        {
            // construct the warning message
            warning = _getWarningMessage(normalLUs, sluSrcLuVec, sluLuVec);
        }
        
    }
    catch(Exception e){
        _logger.error("Exception caught in _addSameLUNtoStorageGroup().  ", e.getMessage() ,"StorageGroupPropertyEnhancedLUNsTab");
    }
    
    return warning;
}

/**
 * Groups snapshots by their source. First, for each normal LU that is a source, it prints the
 * source name and then all its snapshot names, removing those pairs. Then the remaining snapshots
 * are grouped by source, and a group is printed only when that source has two or more. Example:
 * normal A, B with pairs (A,s1), (A,s2), (C,s3) gives one line for A with s1, s2 and nothing for
 * C. If no line is printed, the result is empty and the header text is dropped too.
 */
private String _getWarningMessage(Vector normalLUVec, Vector sluSrcLuVec, Vector sluLuVec )
{
    String warning = "";
    boolean wasPrinted = false;
    try 
    {
        warning = _rscMgr.getString("STORAGEGROUPPROP_STR_RECOMMEND_TEXT");

        int curIndex = -1;
        INaviObject srcLU, snapLU=null;
        for(int i=0; i < normalLUVec.size(); i++)
        {
            // indexOf uses equals, so a source matches only when its object equals the row object.
            curIndex = sluSrcLuVec.indexOf(normalLUVec.get(i));
            if (curIndex != -1)
            {
                wasPrinted = true;
                warning += "     ";
                warning += _rscMgr.getString("STORAGEGROUPPROP_STR_SOURCE_LUN");
                warning += "  ";
                srcLU = (INaviObject)normalLUVec.get(i);
                warning += srcLU.getPropertyByName("name").getValue().getAsString();
                warning += "   ";    // 3 spaces
                boolean first = true;
                while(curIndex != -1)
                {
                    snapLU = (INaviObject)sluLuVec.remove(curIndex);
                    sluSrcLuVec.remove(curIndex);
                    if (snapLU != null)
                    {
                        if (first)
                        {
                            warning += _rscMgr.getString("STORAGEGROUPPROP_STR_SNAPSHOT");
                            warning += "  ";
                            first = false;
                        }
                        else
                        {
                            warning += ", ";
                        }
                        warning += snapLU.getPropertyByName("name").getValue().getAsString();
                    }
                    // Looks for the next snapshot of the same source, since the removal has
                    // shifted the indices.
                    curIndex = sluSrcLuVec.indexOf(srcLU);
                }                
                // Each line ends with a newline followed by a carriage return.
                warning += '\n';
                warning += '\r';
            }
        }

        // print snapshot names with no source names in the warning
        curIndex = -1;
        // Takes the first remaining pair and prints it only if another snapshot shares its source;
        // a lone pair is dropped.
        while(sluSrcLuVec.size() > 0)
        {
            srcLU   = (INaviObject)sluSrcLuVec.remove(0);
            snapLU  = (INaviObject)sluLuVec.remove(0);
            curIndex = sluSrcLuVec.indexOf(srcLU);
            if (curIndex != -1)
            {
                wasPrinted = true;
                warning += "     ";
                warning += _rscMgr.getString("STORAGEGROUPPROP_STR_SNAPSHOT");
                warning += "  ";
                warning += snapLU.getPropertyByName("name").getValue().getAsString();
                while(curIndex != -1)
                {
                    snapLU = (INaviObject)sluLuVec.remove(curIndex);
                    sluSrcLuVec.remove(curIndex);
                    if (null!=snapLU)
                    {
                        warning += ", ";
                        warning += snapLU.getPropertyByName("name").getValue().getAsString();
                    }
                    curIndex = sluSrcLuVec.indexOf(srcLU);
                }
                warning += '\n';
                warning += '\r';
            }
        }
    }
    catch(Exception e)
    {
        _logger.error("Exception caught in _getWarningMessage().  ", e.getMessage() ,  "StorageGroupPropertyEnhancedLUNsTab");
    }
    if (!wasPrinted)
    {
        warning = "";
    }
    return warning;
}

/**
 * From CIMOM 6.24.0, follows the SLU's first snapshot info to its first source LU, asking only for
 * Name and WWN. Older CIMOMs take the first EV_HasTLU associator with its name. Returns null when
 * nothing is found.
 */
private INaviObject _getSrcLUN(INaviObject snapOrClonelu) throws NaviAPIException, Exception
{
    if( _versionManager.IsCimomAtLeastVersion(snapOrClonelu, "6.24.0") ) {
    
        JEV_LU[] lunWrapper = null;
    
        JNaviSnap_SnapShot[] sluInfoArray = null;
    
        sluInfoArray = JEV_SLUFactory.Create(snapOrClonelu).NaviSnap_SnapShotHasEV_SLUInfo(null);

        if(sluInfoArray!=null&&sluInfoArray.length>0){
        lunWrapper = sluInfoArray[0].NaviSnap_SnapShotHasSourceLU(new String[]{"Name", "WWN"});
        }

        if(lunWrapper!=null&&lunWrapper.length>0){
        return lunWrapper[0].getNaviObject();
        }else{
            return null;
        }
    }else{

        INaviObject srcLuAry[] = CIMAPI.NaviValuesToNaviObjects( 
                snapOrClonelu.associators("EV_HasTLU", "", new String[] { "name" }));
        if(srcLuAry!=null&&srcLuAry.length>0){
        return srcLuAry[0];
        }else{
            return null;
        }
    }
}

/**
 * Appends the confirmation text for pending changes to messageDoc, using the flags and sets from
 * the last isPageDirty. Removals come first; when hosts are also being removed, a combined
 * host-disconnect message replaces the plain removal message. Errors are logged and leave the
 * document as far as it was built.
 */
public void constructConfirmationMessages(DefaultStyledDocument messageDoc,
		ArrayList<String> hostsToBeRemoved) {
    try { 
        if(areLUNsBeingRemoved() == true)
        {
            ArrayList lunNamesArray = _sgUtil.getNames(_vRemovedLuns);
            if (hostsToBeRemoved != null && hostsToBeRemoved.size() > 0) {
            	String storageGroupName = "";
            	if (_objectStorageGroup != null) {
            		storageGroupName = _objectStorageGroup.getPropertyByName("Name").getValue().toString();
            	}
            	StorageGroupUtility.constructHostDisconnectFromLUNsMessage(messageDoc, lunNamesArray,
            				hostsToBeRemoved, storageGroupName); 
                messageDoc.insertString(messageDoc.getLength(), "\n\n", null);
            } else {
            	// construct the confirmation message for removing LUNs from storage group
            	StringBuffer buff = new StringBuffer(_sgUtil.getLUNsRemovedMessage(lunNamesArray));
            	messageDoc.insertString(messageDoc.getLength(), buff.toString()
            				+ "\n\n", null);
            }
        }
        
       	if(areLUNsBeingAdded() == true)
    	{
            String addLunsConfirmation = _getAddLUNsConfirmationMessage();
            messageDoc.insertString(messageDoc.getLength(), addLunsConfirmation + "\n\n", null);
            // When the subsystem has a rule feature, runs Navi_SGAddLUsRule from the CustomerRule
            // package synchronously. It passes a RuleParameter element that carries an SGWWN
            // attribute only when the group's WWName is non-empty.
            JRule_Feature _RuleFeature = NaviRuleHelper.GetRuleFeature(JEV_SubsystemFactory.Create(_parentSubsystem));
            RuleResultInfo resultInfo = null;
            if (_RuleFeature != null) {
                resultInfo = new RuleResultInfo();
                JNavi_Rule rule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(_RuleFeature, "CustomerRule"), "Navi_SGAddLUsRule");
                StringBuilder strBld = new StringBuilder("<RuleParameter ");
                
                String _sgwwn = JEV_VirtualArrayFactory.Create(_objectStorageGroup).WWName();
                if(_sgwwn != null && _sgwwn.length()>0){
                 strBld.append(NaviRuleHelper._getAttrStr("SGWWN",_sgwwn));
                }
     
                strBld.append("> ");
                strBld.append("</RuleParameter>");
                NaviRuleHelper.runRuleSync(rule, strBld.toString(), resultInfo);
            } 
            if (_RuleFeature != null) {
                // resultCode and defaultMsg are read as static members of RuleResultInfo rather
                // than from resultInfo. Code 3 appends each default message followed by a blank
                // line.
                if (RuleResultInfo.resultCode == 3) {
                    for (Object msg : RuleResultInfo.defaultMsg) {
                        messageDoc.insertString(messageDoc.getLength(), msg.toString(), null);
                        messageDoc.insertString(messageDoc.getLength(), "\n\n", null);
                    }
                }
            }
            // For a group whose VAType property is "5", and when ScopeUtility's unified-scope
            // check is false, the thin LU warning is appended once if any added LU is an
            // EV_ThinLU.
            if(String.valueOf(5).equals(_objectStorageGroup.getPropertyValueByName("VAType")) && !ScopeUtility.isUnifiedAndAtLeastSalmonRiver()) {
                //check thin_reserved add ThinLUN to SG
                for(Iterator ite = _vAddedLuns.iterator(); ite.hasNext();) {
                    INaviObject naviObj = (INaviObject)ite.next();
                    if(naviObj.classIsA("EV_ThinLU")) {
                        messageDoc.insertString(messageDoc.getLength(), _rscMgr.getString("STORAGEGROUPPROP_STR_NOTRECOMMENEDTHINLUN"), null);
                        messageDoc.insertString(messageDoc.getLength(), "\n\n", null);
                        break;
                    }
                }
            }
       }
    } catch (Exception e) {
        _logger.log(FxCoreLevel.ERROR, "Error in constructConfirmationMessages", e);
    }
}

/**
 * Turns queued commit outcomes into a table from message key to result object, and puts failure
 * reasons into messages under the same key. It then clears the queue, and it returns null when
 * nothing was queued. It also repairs the baseline so that a later isPageDirty reflects what the
 * server actually did.
 */
public Hashtable<String, INaviObject> getResults(Hashtable<String, String> messages) {
	Hashtable resultTable = null;
    if( _vResults != null && _vResults.size() > 0 ) {
        resultTable = new Hashtable(_vResults.size());
        INaviValue res = null;
        ErrorWrapper wrapper = null;
        for(int i=0; i < _vResults.size(); i++)
        {
            res = null;
            SGresults tempRes = _vResults.get(i);
            String messageKey = "";
            switch(tempRes.getSGTab())
            {
                case SGresults._LUN_REMOVE_TAB:
                    res = tempRes.getResult();
                    messageKey = _rscMgr.getString("STORAGEGROUPPROP_STR_REMOVE_LUNS_RESULTS");
                    if( res != null ) {
                            wrapper = new ErrorWrapper(res);
                        if(wrapper.getSuccess() == true) {
                        	// On success the removed set is emptied, and the result is stored
                        	// under the remove-results key.
                        	_vRemovedLuns.clear();
                        	IsPageDirty = false;
	                        try {
	                            resultTable.put(messageKey, res.getAsObject());
	                        } catch( NaviAPIException e ) {
	                            FxCoreLogManager.getInstance();
		                        FxCoreLogManager.getCoreLogger( getClass().getName() ).log(FxCoreLevel.ERROR, "error occured processing results for the _LUN_R_TAB.", e);
	                        }
                        } else {
                            // A failed removal keeps the removed LUs in the baseline, so the
                            // next isPageDirty reports them as removed again.
                            messages.put( messageKey, wrapper.Why() );
                            for( int jj=0; jj<_vRemovedLuns.size(); jj++ ) {
                                if( !isContained(_vRemovedLuns.get(jj), _vOrigLUNs) )
                                    _vOrigLUNs.add(_vRemovedLuns.get(jj));
                            }
                             _vRemovedLuns.clear();
                        }
                    }
                    break;

                case SGresults._LUN_ADD_TAB:
                    // The add batch counts as succeeded only when no LU's result failed. A
                    // failure falls into the per-LU split below.
                    res = tempRes.getResults()[0];
                    for( INaviValue r : tempRes.getResults() ) {
                        if( r != null && !new ErrorWrapper(r).getSuccess() ) {
                            res = r;
                            break;
                        }
                    }
                    messageKey = _rscMgr.getString("STORAGEGROUPPROP_STR_ADD_LUNS_RESULTS");
                    Vector rmvLunVec = new Vector();
                    // Collects the LUs whose own add failed.
                    if( res != null ) {

                    	try {
                            wrapper = new ErrorWrapper(res);
                            if( wrapper.getSuccess() == true) {
                               resultTable.put(messageKey, res.getAsObject());
                            } else {
                            	messages.put( messageKey, wrapper.Why() );
                            	ArrayList successObjNames = new ArrayList();
                            	ArrayList failureObjNames = new ArrayList();
	                            INaviValue successResults = null;
	                            INaviValue failureResults = null;
                            	// On a partial failure, LUs are split by their own results.
                            	// Failures are stored under a key naming them, with the first
                            	// failed result; successes get their own key with the first
                            	// successful result. For example, results ok, fail, ok for A, B, C
                            	// give one key for B and one for A and C.
                            	for(int jj =0; jj < tempRes.getResults().length; jj++)
	                            {
	                            	INaviObject obj = tempRes.getObjects()[jj];
	                            	String objName = tempRes.getNames()[jj];
	                                INaviValue results = tempRes.getResults()[jj];
	                                ErrorWrapper eWrapper = new ErrorWrapper(results);
	                                if (eWrapper.getSuccess()) 
	                                {
	                                   successObjNames.add(objName);
	                                   if (successResults == null) 
	                                   {
	                                       successResults = results;
	                                   }
	                                }
	                                else 
	                                {
	                                  rmvLunVec.add(obj);
	                                  failureObjNames.add(objName);
	                                  if (failureResults == null) 
	                                  {
	                                      failureResults = results;
	                                  }
	                                }
	                            }
                            	
                                resultTable.put(_getAddLUNPrependMessage(StorageGroupUtility.getNamesToDisplay(failureObjNames)), failureResults.getAsObject());
                                if(successObjNames.size()>0)
	                            {
                                    resultTable.put(_getAddLUNPrependMessage(StorageGroupUtility.getNamesToDisplay(successObjNames)), successResults.getAsObject());
                                }
                            }
                            
                        } catch( Exception e ) {
                            FxCoreLogManager.getInstance();
    	                    FxCoreLogManager.getCoreLogger( getClass().getName() ).log(FxCoreLevel.ERROR, "error occured processing results for the _LUN_ADD_TAB.", e);
                        }
                        // On failure, the failed LUs leave the baseline, so a later isPageDirty
                        // counts them as added again if they are still rows. If the split recorded
                        // none, for example because it threw, all added LUs are removed from the
                        // baseline.
                        if( wrapper.getSuccess() == true ) {
                            _vAddedLuns.clear();
                            IsPageDirty = false;
                        } else {
                            if(_vOrigLUNs == null) { _vOrigLUNs = new Vector(_tableModelSelectedLUNs.getRowCount()); }
                            if( rmvLunVec!=null && rmvLunVec.size()>0 ) {
                                for( int kk=0; kk<rmvLunVec.size(); kk++ ) {
                                    _vOrigLUNs.remove( (INaviObject)rmvLunVec.get(kk) );
                                }
                                rmvLunVec.clear();
                            } else {
                                for( int jj=0; jj<_vAddedLuns.size(); jj++ ) {
                                    _vOrigLUNs.remove(_vAddedLuns.get(jj));
                                }
                            }
                            _vAddedLuns.clear();
                        }
                    }
                    break;
            }
        }
        _vResults.clear();
    }
    // Clears the dirty flag only when the last isPageDirty found nothing to add or remove.
    if((!_bremoveLuns)&&(!_baddLuns)) IsPageDirty = false;
    return resultTable;
}

/**
 * Fills the ADDTOSG_STR_LUN_PREPEND_FMT pattern with the LU name list; getResults uses the result
 * as a result-table key.
 */
private String _getAddLUNPrependMessage( StringBuffer theLUNs ) {
    String message="";
    String messageFormatStr = _rscMgr.getString("ADDTOSG_STR_LUN_PREPEND_FMT");
    MessageFormat mF = new MessageFormat(messageFormatStr);
    message = mF.format(new Object[]{theLUNs.toString()});
    return message;
}

}
