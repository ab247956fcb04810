/*
 * A wizard page lists the storage system's virtual-config entries as a tree table, with top-level
 * server nodes and their managed servers as children, and lets the user add, edit or remove
 * entries through a credentials dialog. Changes are staged in three hashtables keyed by host name
 * (adds, edits, removals), and the tree is updated at the same time. jbInit builds the fixed
 * layout once. Each forward visit to updateDisplay rebuilds the tree model with
 * _constructTreeModel, binds it in _initializeTable and clears the staged maps. updateDataModel
 * publishes the maps as wizard data, and getNext picks the next state from "Management_Mode".
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.manager.vsi.CLARiiONLeafTreeNode;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsData;
import com.emc.navisphere.gui.plugins.manager.vsi.CredentialsDialog;
import com.emc.navisphere.gui.plugins.manager.vsi.ESXNodeBuilder;
import com.emc.navisphere.gui.plugins.manager.vsi.VCTreeTableModel;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTargetFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Listens to the core selection manager and forwards key events from the tree table to the cell
 * renderer; the page's visible state lives in the tree model and the three staging maps.
 */
public class ImportVSIAddRemoveVCSPage extends JNfxWizardStep implements ICoreSelectionChangeListener, KeyListener
{
    
    private JNfxTable _selectRAIDGroupTable = new JNfxTable(false);
    private JNfxTableModel _selectRAIDGroupTableModel = new JNfxTableModel();
    /**
     * Entries the user added in this visit, keyed by host name; the edit and remove listeners
     * consult it so that changes to a newly added entry stay in this map.
     */
    private Hashtable _credentialAddList = new Hashtable();
    /**
     * Edits to entries that were already present, keyed by host name; an entry is dropped from
     * here when the same host is later removed.
     */
    private Hashtable _credentialEditList = new Hashtable();
    /**
     * Entries marked for removal, keyed by host name; an added entry that is then removed is taken
     * out of the add map instead of being placed here.
     */
    private Hashtable _credentialRemoveList = new Hashtable();
    private JEV_SPSubsystem _subsystem = null;
    private boolean _bCreatingThinLUN = false;
    private JEV_RAIDGroupFeature _wRGFeature = null;
    private JNaviProvision_ThinFeature _wThinFeature = null;
    private JNaviSrv_ServerFeature _wServerFeature = null;
    private boolean _createRAIDGroupDlgInvoked = false;
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    private WizardData _data = null;
    /**
     * Read by getNext to choose the "invalid" transition; updateDataModel resets it to false on
     * each forward pass.
     */
    private boolean _isInvalidInput = false;
    
    private JNfxTreeTable _treeTable = null;
    private TreeTableCellRenderer _render = null;
    
    /**
     * Built anew by _constructTreeModel on each forward visit; it stays null until the first
     * successful build, and the tree-handling methods all reach the core model through it.
     */
    private VCTreeTableModel _nodeModel = null;
    private DefaultCoreSelectionManager _selectionMgr = null;
    private JTree _tree = null;
    
    private JScrollPane _treeTableScrollPane = new JScrollPane();
    private BorderLayout _borderLayout1 = new BorderLayout();
    
    private JTextArea _instructionText = new JTextArea();
    private Border _border1;
    private JPanel _controlPanel = new JPanel();
    private JButton _addVCSButton = new JButton();
    private JButton _editVCSButton = new JButton();
    private JButton _removeVCSButton = new JButton();
    private GridLayout _buttonGridLayout = new GridLayout();
    private JPanel _buttonPanel = new JPanel();
    private JPanel _topPanel = new JPanel();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private GridBagLayout _gbl = new GridBagLayout();
    private GridBagConstraints _c = new GridBagConstraints();
    private JLabel _spacer = new JLabel();

	/**
	 * Core model beneath _nodeModel; _getTopLevelNodes walks its root's children.
	 */
	private ICoreIDTreeModel _coreModel;
    
    /**
     * Builds the static layout: instruction text at the top, then a grid row holding the tree
     * table, the button column and a spacer; the tree table itself is added later by
     * _initializeTable.
     */
    protected void jbInit()
    {
        _rscMgr = getResources();
        // The cast requires the wizard's data model to be an ImportVSIWizardData, otherwise jbInit
        // fails with a ClassCastException.
        _data = (ImportVSIWizardData)getDataModel();
        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        
        this.setLayout(_borderLayout1);
        
        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setFocusable(false);
        
        try
        {
            // If the description can't be read, the failure is logged and the instruction area
            // stays empty.
            _instructionText.setText(getDescription());
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.jbinit(), could not get description");
        }
        
        _controlPanel.setLayout(_gbl);
        _addVCSButton.setText(_rscMgr.getString("WIZARD_ADD_BUTTON"));
        // charAt(0) requires a non-empty mnemonic resource string; an empty one throws
        // StringIndexOutOfBoundsException.
        _addVCSButton.setMnemonic(_rscMgr.getString("WIZARD_ADD_BUTTON_MNEMONIC").charAt(0));
        _editVCSButton.setText(_rscMgr.getString("WIZARD_EDIT_BUTTON"));
        _editVCSButton.setMnemonic(_rscMgr.getString("WIZARD_EDIT_BUTTON_MNEMONIC").charAt(0));
        // Edit and Remove start disabled; vcsListListener enables them only when a non-leaf node
        // is selected.
        _editVCSButton.setEnabled(false);        
        
        _removeVCSButton.setText(_rscMgr.getString("WIZARD_REMOVE_BUTTON"));
        _removeVCSButton.setMnemonic(_rscMgr.getString("WIZARD_REMOVE_BUTTON_MNEMONIC").charAt(0));
        _removeVCSButton.setEnabled(false);
        
        _buttonGridLayout.setColumns(1);
        _buttonGridLayout.setRows(3);
        _buttonGridLayout.setVgap(5);

        _buttonPanel.setLayout(_buttonGridLayout);
        _buttonPanel.setPreferredSize(new Dimension(90,70));        
        
        _topPanel.setLayout(_borderLayout4);
        _borderLayout1.setVgap(10);
        _buttonPanel.add(_addVCSButton);
        _buttonPanel.add(_editVCSButton);
        _buttonPanel.add(_removeVCSButton);
        
        _treeTableScrollPane.setMinimumSize(new Dimension(350, 260));
        
        _c.gridx = 0;
        _c.gridy = 0;
        _c.weightx = .25;   
        _c.weighty = .25;
        _c.fill = GridBagConstraints.BOTH;
        _c.anchor = GridBagConstraints.FIRST_LINE_START;
        _controlPanel.add(_treeTableScrollPane, _c);
        
        // _c is reused for every cell, so every field the earlier cell set carries over unless it
        // is overwritten here.
        _c.gridx = 1;
        _c.gridy = 0;
        _c.weightx = .25;   
        _c.weighty = .25;
        _c.fill = GridBagConstraints.NONE;     
        _c.anchor = GridBagConstraints.NORTHWEST;   
        _c.insets = new Insets(0,5,0,0);
        _controlPanel.add(_buttonPanel, _c);
        
        // Insets must be reset because the button cell set a 5-pixel left inset on the shared
        // constraints.
        _c.insets = new Insets(0,0,0,0);
        _c.gridx = 2;
        _c.gridy = 0;
        // The hidden spacer has weight 1 against .25 for each of the other cells, so it takes most
        // extra room; for 300 extra pixels it gets 200 and the other two cells get 50 each.
        _c.weightx = 1;   
        _c.weighty = 1;    
        _spacer.setVisible(false);
        _controlPanel.add(_spacer, _c);
        
        _topPanel.setPreferredSize(new Dimension(200,50));
        this.add(_topPanel, BorderLayout.NORTH);
        _treeTableScrollPane.getViewport().setBackground(Color.WHITE);
        _topPanel.add(_instructionText, BorderLayout.NORTH);
        this.add(_controlPanel, BorderLayout.CENTER);
        _addVCSButton.addActionListener(new AddVCSActionListener());
        _removeVCSButton.addActionListener(new RemoveVCSActionListener());
        _editVCSButton.addActionListener(new EditVCSActionListener());
    }

    /**
     * Binds the freshly built _nodeModel to the freshly built _treeTable and sets headers,
     * selection mode and column widths; it must run after _constructTreeModel, which creates both
     * objects.
     */
    private void _initializeTable()
    {
        try
        {
            String[] headers = {  _rscMgr.getString("TABLE_NAME"),
                                  _rscMgr.getString("TABLE_IP"),
                                  _rscMgr.getString("TABLE_OS") };
            
            // Before the scroll pane is laid out the viewport width is 0, which makes every column
            // width 0.
            int tableWidth = _treeTableScrollPane.getViewport().getWidth();
            
            // Each column gets 30% of the viewport width; for a 500-pixel viewport that is 150
            // pixels each, with 50 pixels left unassigned.
            int nameColWidth    = (int)(tableWidth * 0.3);
            int ipColWidth      = (int)(tableWidth * 0.3);
            int oSColWidth      = (int)(tableWidth * 0.3);
            
            _nodeModel.setHeader(headers);
            
            _treeTable.setModel(_nodeModel);            
            // A viewport holds a single view, so adding the new tree table replaces the one from
            // an earlier visit.
            _treeTableScrollPane.getViewport().add(_treeTable);
            
            _treeTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            // The listener is attached to the new table's selection model; tables from earlier
            // visits are dropped along with their listeners.
            _treeTable.getSelectionModel().addListSelectionListener(new vcsListListener());
            _treeTable.getTree().setRootVisible(false);
            _treeTable.setColumnSelectionAllowed(false);
            _treeTable.setColWidth(0, nameColWidth);
            _treeTable.setColWidth(1, ipColWidth);
            _treeTable.setColWidth(2, oSColWidth);   
            _treeTable.getTree().setShowsRootHandles(true);
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage._initializeTable");
        }
    }    
    
    /**
     * Refreshes the page when it is shown: it caches the navigator once, rereads the storage
     * system, and rebuilds the tree only when moving forward.
     */
    public void updateDisplay()
    {
        try
        {
            if(_nav == null)
            {
                _nav = _data.getWizardNavigator();
            }
            
            // The storage system must have been placed in the wizard data by an earlier step; a
            // null value makes _constructTreeModel throw, and the exception is logged.
            _subsystem = (JEV_SPSubsystem)_data.getWizardData("storage system");

            getDataModel();             
            
            // Moving back onto this page keeps the current tree and staged changes; only a forward
            // arrival discards them and reloads from the storage system.
            if(isDirectionForward())
            {    
                _constructTreeModel(_subsystem.getNaviObject());
            
                _initializeTable();
                
                // The maps are cleared after the rebuild, so the staged changes always match the
                // tree that was just reloaded.
                _credentialAddList.clear();
                _credentialEditList.clear();
                _credentialRemoveList.clear();            
           }            
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.updateDisplay()");
        }        
    } 
    
    /**
     * Clears the RAID group table model and logs an error when no storage system is set; no rows
     * are added.
     */
    void _populateTable()
    {       
        getDataModel();
        
        try
        {  
            _selectRAIDGroupTableModel.removeAllRows();
            
            if(_subsystem == null)
            {
                JNfxLog.ERROR("Invalid storage system", "ImportVSIAddRemoveVCSPage._populateTable()");
            }
            
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage._populateTable()");
        }
    }
    
    /**
	 *
	 * Creates a Tree Model.
	 *
	 *
	 **/
    public void _constructTreeModel(INaviObject subsystem) throws Exception
	{
        // 1. get information about the device
        INaviObject wServerFeaturePersistant =
                                    SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                                                        _subsystem.getNaviObject(), "NaviSrv_ServerFeature");
            
        // Without a server feature the method returns before building anything, so _nodeModel and
        // _treeTable keep whatever an earlier visit left in them.
        if (null == wServerFeaturePersistant)
        {
            JNfxLog.ERROR("Invalid Server Feature encountered", "ImportVSIAddRemoveVCSPage._constructTreeModel()");
            return;
        }
        
        _wServerFeature = JNaviSrv_ServerFeatureFactory.Create(wServerFeaturePersistant);        
            
        // Refresh the Virtual Configs for the device
        String[] wProperties = { "Vendor" };
        
        // Fetches the virtual configs with only the "Vendor" property requested.
        JNaviSrv_VirtualConfig[] wVirtualConfigs = _wServerFeature.NaviSrv_FeatureHasVirtualConfig(wProperties);
        
        // A null or empty result is logged and the tree is not rebuilt.
        if ( (null == wVirtualConfigs) || (wVirtualConfigs.length == 0) )
        {
            JNfxLog.ERROR("Invalid Server Feature encountered", "ImportVSIAddRemoveVCSPage._constructTreeModel()");
            return;
        }

        // Only the first virtual config is used as the source of the tree.
        JNaviSrv_VirtualConfig virtualConfig=wVirtualConfigs[0]; 
		// The node structure comes from the XML node description, and display builders are
		// resolved from the given resource path.
		JnfxPopulatedTreeModel pTreeModel = new FolderTreeTableXMLModel(virtualConfig.getNaviObject(),"/treetable/vsi/nodes/vctreetablenodes.xml","treetable/vsi/treetabledisplaybuilders").getPopulatedModel();
		// Layering: the populated model is wrapped for sorting, then for filtering, and finally in
		// the tree-table model with column 0 as the tree column.
		DefaultCoreSortedTreeModel sortedModel= new DefaultCoreSortedTreeModel(pTreeModel);
		DefaultCoreFilteredTreeModel filterModel= new DefaultCoreFilteredTreeModel(sortedModel);
		_nodeModel= new VCTreeTableModel(filterModel,0);
		
		_treeTable=new JNfxTreeTable();
		
		// The selection manager watches the core model and notifies this page through
		// selectionChanged.
		_selectionMgr=new DefaultCoreSelectionManager(_nodeModel.getCoreModel());
		_selectionMgr.addSelectionListener(this);
		
		_nodeModel.setSelectionManager(_selectionMgr);
		
		// The renderer receives the selection manager, model, table, scroll pane and root pane;
		// mouse and key events for it arrive through the listeners added below.
		_render = new TreeTableCellRenderer(_selectionMgr,_nodeModel,_treeTable,_treeTableScrollPane,getRootPane());
		
		_treeTable.setTreeTableCellRenderer(_render);
		
		_treeTable.setModel(_nodeModel);
		
		_tree=_treeTable.getTree();
		
		_treeTable.addMouseListener(new NodeSelectionListener());
		_treeTable.addKeyListener(this);
		
		_coreModel=_nodeModel.getCoreModel();
		
		// The comparator can only be set after _nodeModel exists, because the tree-table model is
		// itself the comparator.
		sortedModel.setComparator(_nodeModel);
		
		// Expanding the root loads its children, which are the top-level entries shown because the
		// root row is hidden.
		_coreModel.expand((ICoreIDTreeNode)_coreModel.getRoot());
		
	}
    
	/**
	 * On forward moves it copies the values of each staging map into a new ArrayList under
	 * "VCS_Credentials", "VCS_Removals" and "VCS_Edits"; Hashtable iteration order is unspecified,
	 * so list order is arbitrary.
	 */
	public void updateDataModel(boolean direction)
	{
        if(isDirectionForward())
        {
            _isInvalidInput = false;
        
            try
            {
                _data.putWizardData("VCS_Credentials", new ArrayList(_credentialAddList.values()));
                _data.putWizardData("VCS_Removals", new ArrayList(_credentialRemoveList.values()));
                _data.putWizardData("VCS_Edits", new ArrayList(_credentialEditList.values()));
            }
            
            catch(Exception ex)
            {
                JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.updateDataModel()");
            }
        }
    } 

    
    /**
     * Passes the state machine a one-element list, either "invalid" or the current
     * "Management_Mode" value, and returns the state it selects; a NullPointerException is logged
     * and yields null.
     */
    public String getNext(boolean direction) 
	{
        try
        {
            ArrayList list = new ArrayList(1);
            
            if (true == _isInvalidInput)
                list.add("invalid");
            else
                list.add(_data.getWizardData("Management_Mode"));
  
            return (getDataModel().getStateMachine().getNext(direction, list));
        }
        catch (NullPointerException npe)
        {
            JNfxLog.handleException(npe, "ImportVSIAddRemoveVCSPage.getNext()");
        }

		return (null);
	} 
    
    /**
     * Collects the host name of each top-level entry so that the add dialog knows which servers
     * already exist.
     */
    private ArrayList _getTopLevelNodes() throws Exception
    {
        ArrayList tempList = new ArrayList();
        
        CLARiiONTreeNode root = (CLARiiONTreeNode)_coreModel.getRoot();
        Enumeration rootChildNodes = root.children();      
        
        while(rootChildNodes.hasMoreElements())
        {
            // Each child's user object must be an ExtendedUserObject; any other type throws, and
            // the add listener logs the failure.
            ExtendedUserObject userObject=(ExtendedUserObject)((CLARiiONTreeNode)rootChildNodes.nextElement()).getUserObject(); 
            Object object = null;
            object = userObject.getObject();
            // Entries loaded from the storage system carry a CIM name and are resolved through the
            // object pool, with only "Server" refreshed; entries added in this visit carry
            // CredentialsData and give their host name directly. Other object types are skipped.
            if(object instanceof CIMInstanceName)
            {
                CIMInstanceName name=(CIMInstanceName)object; 
		        INaviObject xServerinstance = ObjectPool.getInstance().getOrCreateObject(name);
                JNaviSrv_PollTarget servers = JNaviSrv_PollTargetFactory.Create(xServerinstance);  
                servers.refreshProperties(new String[]{"Server"});                
                tempList.add(servers.Server());    
            }
            else if (object instanceof CredentialsData)
                tempList.add(((CredentialsData)object).getHostName());
        }
        
        return tempList;
    }
    
    /**
     * Routes table clicks on the "more" placeholder row to the renderer and passes every mouse
     * exit to it.
     */
    private class NodeSelectionListener implements MouseListener
    {
      
      public void mouseClicked(MouseEvent e)
		{
            _treeTable.getTree().getRowForLocation(e.getX(),e.getY());
            // The closest path is used, so a click below the last row resolves to the nearest row
            // rather than to nothing.
            TreePath path=_treeTable.getTree().getClosestPathForLocation(e.getX(),e.getY());
            
            if (path!=null)
            {
                Object lastPath=path.getLastPathComponent(); 
                if(lastPath instanceof DefaultCoreMoreTreeModel.MoreTreeNode)
                    _render.mouseClicked(e);
            }
        }
	  	public void mousePressed(MouseEvent e)
		{}
	  
	  	public void mouseReleased(MouseEvent e)
		{}
	  
  		public void mouseEntered(MouseEvent e)
		{}
	  
  		public void mouseExited(MouseEvent e)
		{
			_render.mouseExited(e);
		}  
        
    }
    
    private class VCSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
        }
    }
    
    private class vcsListListener implements ListSelectionListener
    {
	
        /**
         * Enables Edit and Remove only for a selected non-leaf node such as a top-level entry;
         * leaves, other node types and an empty selection leave both disabled.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            _editVCSButton.setEnabled(false);
            _removeVCSButton.setEnabled(false);
            
            // Returns null when nothing is selected, which fails the instanceof test below.
            Object o = getLastpathObjectInTree();       
            
            if(o instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode)
            {      
                if(((DefaultCoreMoreTreeModel.MoreModelTreeNode)o).getCoreTreeNode().isLeaf())
                {
                    _editVCSButton.setEnabled(false);
                    _removeVCSButton.setEnabled(false);
                } 
                else
                {
                    _editVCSButton.setEnabled(true);
                    _removeVCSButton.setEnabled(true);                
                }
            }     
        }  
    }   
    
    private class AddVCSActionListener implements ActionListener
    {
	    /**
	     * Opens the add dialog in mode 1 with the known host names; on success it puts the new
	     * node at the top of the tree and stages it under its host name.
	     */
	    public void actionPerformed(ActionEvent e)
        {
            setWaitCursor(true);
            
            try
            {   
                CredentialsDialog addDialog = null;
                CredentialsData credData = null;
               
                addDialog = new  CredentialsDialog(1, _subsystem, null);
                addDialog.setExistingServers(_getTopLevelNodes());
                addDialog.showModalWindow(null);
                
                // A cancelled dialog leaves the tree and the staging maps unchanged.
                if(addDialog.getSuccess() == true)
                {
                    credData = addDialog.getCredentialsData();
                    
                    _addNodeToTree(credData);
                   
                    if ( !_credentialAddList.containsKey(credData))
                        _credentialAddList.put(credData.getHostName(), credData);      
                }
            }
            catch(Exception ex)
            {    
                JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed");
            }  
            
            // The cursor reset sits after the catch, so it also runs when the add fails.
            setWaitCursor(false); 
        }
    }   
    
    private class EditVCSActionListener implements ActionListener
    {
	    /**
	     * Builds CredentialsData for the selected entry, shows the edit dialog, stages the result
	     * and replaces the tree node.
	     */
	    public void actionPerformed(ActionEvent e)
        {
            setWaitCursor(true);         
            
            try
            {
                CredentialsDialog editDialog=null;
                
                Object selObj = _getObjectForSelectedTreeNode();
                
                if(selObj != null)
                {
                    // get device obj and get credentials and descript  
                    CredentialsData editCredData = null;
                    
                    if(selObj instanceof INaviObject)
                    {
                        // For an entry loaded from the storage system, the dialog is seeded with
                        // its server name, its description, empty strings for the two credential
                        // fields, and its managed servers read from the tree.
                        JNaviSrv_PollTarget editClient = JNaviSrv_PollTargetFactory.Create((INaviObject)selObj ); 
                        JEV_Server[] managedList = _getChildrenObjectsForSelectedTreeNode();
                        editCredData = new CredentialsData(editClient.Server(), "", "", editClient.Description(), true, managedList);
                    }
                    else if (selObj instanceof CredentialsData)
                        editCredData = (CredentialsData)selObj;
                    
                    editDialog = new CredentialsDialog(1, _subsystem, null, editCredData);
                }
                
                editDialog.showModalWindow(null);
                
                if(editDialog.getSuccess() == true)
                {
                    CredentialsData editCreds = editDialog.getCredentialsData();
                    
                    // Drops any earlier edit for the same host name before the new one is stored.
                    for(Enumeration en = _credentialEditList.elements(); en.hasMoreElements(); )
                    {
                        CredentialsData temp = (CredentialsData)en.nextElement();
                        
                        if(temp.getHostName().compareTo(editCreds.getHostName()) == 0)
                        {
                            _credentialEditList.remove(temp.getHostName());
                            break;
                        }
                    }
                    
                    // Editing a host that was added in this visit updates its add entry; for
                    // example, adding "hostA" and then editing it leaves "hostA" only in the add
                    // map, carrying the new data.
                    if ( _credentialAddList.containsKey(editCreds.getHostName()) ) 
                        _credentialAddList.put(editCreds.getHostName(), editCreds);
                    else
                        _credentialEditList.put(editCreds.getHostName(), editCreds);
                    
                    // The swap removes the current selection and inserts the edited node, so the
                    // selection must still be on the edited entry when the worker runs.
                    _swapNodesInTree(editCreds);
                }       
            }   
            catch(Exception ex)
            {
                JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.EditVCSActionListener.actionPerformed");
            }
      
            setWaitCursor(false);
        } 
    }   
    
    /**
     * Returns the last component of the tree's selection path, or null when nothing is selected.
     */
    public Object getLastpathObjectInTree()
    {
        Object lastObjPath=null;
        
        TreePath path=_treeTable.getTree().getSelectionPath();
        
        if (path!=null)
        {
            lastObjPath=path.getLastPathComponent(); 
        }
        
        return lastObjPath;
    } 
    
    /**
     * Works through a worker whose done() applies the removal on the event thread. The wait cursor
     * is cleared right after execute(), not when the work finishes.
     */
    private class RemoveVCSActionListener implements ActionListener
    {
	    public void actionPerformed(ActionEvent e)
        {
            setWaitCursor(true);
            
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                // Runs on the event thread once the empty background step has finished, so the
                // tree and maps are changed there.
                public void done()
                {
                    try 
                    {
                        Object removeObject = _getObjectForSelectedTreeNode();
                        
                        if(removeObject != null)
                        {
                            // A loaded entry is resolved through the pool, its "Server" and
                            // "Description" are refreshed, and it is staged for removal with empty
                            // credential fields.
                            if(removeObject instanceof INaviObject)
                            {
                                JNaviSrv_PollTarget client = JNaviSrv_PollTargetFactory.Create((INaviObject)removeObject); 
                                
                                client.refreshProperties(new String[]{"Server", "Description"}); 
                                CredentialsData data = new CredentialsData(client.Server(), "", "", client.Description(), true, null);
                                _credentialRemoveList.put(data.getHostName(), data);
                            }  
                            else if (removeObject instanceof CredentialsData)
                            {
                                // Removing a host added in this visit cancels the add rather than
                                // staging a removal; for example, add "hostB" then remove it and
                                // neither map holds "hostB".
                                if ( _credentialAddList.containsKey(((CredentialsData)removeObject).getHostName()) )
                                    _credentialAddList.remove(((CredentialsData)removeObject).getHostName());
                                else
                                    _credentialRemoveList.put(((CredentialsData)removeObject).getHostName(), (CredentialsData)removeObject);
                                
                                // Any pending edit for the removed host is discarded so that it
                                // isn't published as well.
                                if ( _credentialEditList.containsKey( ((CredentialsData)removeObject).getHostName()) )
                                    _credentialEditList.remove( ((CredentialsData)removeObject).getHostName());
                            }
                            
                            // The node is removed from the tree only after the maps are updated,
                            // because the selection is read to identify the entry.
                            _removeCurrentTreeSelection();
                        } 
                    }   
                    catch(Exception ex)
                    {
                        JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.RemoveVCSActionListener.actionPerformed");   
                    }
                }
            
                public Object doInBackground()
                {
                    return null;
                }
            };
            
            worker.execute();            
            
            setWaitCursor(false);
        } 
    }
    
    /**
     * Private twin of getLastpathObjectInTree; it returns the selected path's last node, or null.
     */
    private Object _getLastpathObjectInTree()
    {
        Object lastObjPath=null;
        
        TreePath path=_treeTable.getTree().getSelectionPath();
        
        if (path!=null)
        {
            lastObjPath=path.getLastPathComponent(); 
        }
        
        return lastObjPath;
    }
    
    /**
     * Maps the selection to its backing object: a CIM name is resolved to a pooled INaviObject,
     * CredentialsData is returned as is, and anything else, including no selection, gives null.
     */
    private Object _getObjectForSelectedTreeNode()
    {        
        Object selectedReturnObj = null;
        Object selTreeNode = _getLastpathObjectInTree();                

        if (selTreeNode!=null && selTreeNode instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode)
        {
            Object userObj1 = ((DefaultCoreMoreTreeModel.MoreModelTreeNode)selTreeNode).getCoreTreeNode().getUserObject();
            ExtendedUserObject extUserObj1=(ExtendedUserObject)userObj1;
            ExtendedUserObject extUserObj=null;
            Object object=null;
            object=extUserObj1.getObject();
            
            if(object instanceof CIMInstanceName)
            {
                CIMInstanceName name = (CIMInstanceName)object; 
                INaviObject xServerinstance = ObjectPool.getInstance().getOrCreateObject(name);
                selectedReturnObj = xServerinstance;                
            } 
            else if (object instanceof CredentialsData)
            {
                selectedReturnObj = object;
            }
        }
        
        return selectedReturnObj;
    } 
     
    /**
     * Removes the selected node's children and then the node. Synchronized because the swap
     * worker calls it off the event thread. A selection that is not a
     * MoreModelTreeNode throws here and is only logged.
     */
    private synchronized void _removeCurrentTreeSelection()
    {
        try
        {
            DefaultCoreMoreTreeModel.MoreModelTreeNode currentSelectionTree = (DefaultCoreMoreTreeModel.MoreModelTreeNode)_getLastpathObjectInTree();
            CLARiiONTreeNode selectedNode = (CLARiiONTreeNode)currentSelectionTree.getCoreTreeNode();
            CLARiiONXMLModel nodeModel = (CLARiiONXMLModel)_nodeModel.getCoreModel();
            
            // The children are cleared from the core model first, and then the selected node is
            // detached from its parent.
            nodeModel.removeAllChildren(selectedNode);
            nodeModel.removeNodeFromParent(selectedNode);
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage._removeCurrentTreeSelection");
        }
    }
    
    /**
     * Finds the managed servers under the selected entry; it returns null for no selection, for
     * other node types, or when the lookup finds nothing or fails.
     */
    private JEV_Server[] _getChildrenObjectsForSelectedTreeNode()
    {        
        JEV_Server[] selectedReturnObj = null;
        Object selTreeNode = _getLastpathObjectInTree();       

        try
        {
            if (selTreeNode!=null && selTreeNode instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode)
            {
                DefaultCoreMoreTreeModel.MoreModelTreeNode moreNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode)selTreeNode;
                Object userObj1 = moreNode.getCoreTreeNode().getUserObject();
                
                // If the user object is CredentialsData, its stored managed-server array is
                // returned.
                if(userObj1 instanceof CredentialsData)
                {
                    selectedReturnObj = ((CredentialsData)userObj1).getManagedServers();
                }
                else if (moreNode.isExpanded())
                {
                    Enumeration e = moreNode.children();
                    ArrayList tempList = new ArrayList();
                    
                    while(e.hasMoreElements())
                    {
                        ExtendedUserObject node = (ExtendedUserObject)((DefaultCoreMoreTreeModel.MoreModelTreeNode)e.nextElement()).getUserObject();
                        CIMInstanceName name = (CIMInstanceName)node.getObject(); 
                        JEV_Server jevServer = JEV_ServerFactory.Create(ObjectPool.getInstance().getOrCreateObject(name));
                        tempList.add(jevServer);                
                    }
                    
                    selectedReturnObj = (JEV_Server[])tempList.toArray(new JEV_Server[tempList.size()]);
                    
                }
                else
                {
                    // For a collapsed node the tree children are not read; the managed servers are
                    // looked up with ESXNodeBuilder using the storage system's VC object and the
                    // entry's server name.
                    CIMInstanceName name = (CIMInstanceName)((ExtendedUserObject)userObj1).getObject(); 
                    INaviObject obj = ObjectPool.getInstance().getOrCreateObject(name);
                    JNaviSrv_PollTarget client = JNaviSrv_PollTargetFactory.Create(obj);
                    
                    INaviObject[] managedVMs = ESXNodeBuilder.getManagedESXServers(ImportVSIWizardData.getVCObject(_subsystem), client.Server());
                    
                    if(managedVMs != null)
                    {
                        selectedReturnObj = new JEV_Server[managedVMs.length];
                        
                        for(int i=0; i < managedVMs.length; i++)
                        {
                            selectedReturnObj[i] = JEV_ServerFactory.Create(managedVMs[i]);
                        }
                    }
                }
            } 
        }
        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.EditVCSActionListener._getChildrenObjectsForSelectedTreeNode");
        }
        
        return selectedReturnObj;
    }           
        
    /**
     * Builds a top-level node that holds CredentialsData, attaches one leaf per managed server,
     * inserts it at index 0 under the root, expands it and selects it.
     */
    private void _addNodeToTree(CredentialsData credData)
	{
	    ArrayList childList = new ArrayList();
	    CLARiiONXMLModel nodeModel = null;

		try
		{                       
	    	CLARiiONTreeNode node = new CLARiiONTreeNode(credData,"NaviSrv_VirtualCenter",null);
		    node.setExpanded();
			nodeModel = (CLARiiONXMLModel)_nodeModel.getCoreModel();  
            CLARiiONTreeNode rootNode = (CLARiiONTreeNode)nodeModel.getRoot();
			
            JEV_Server[] children = credData.getManagedServers();
            
            if(children != null)
            {
                for(int i=0; i < children.length; i++)
                {
                    // Children are leaf nodes that don't allow children, so vcsListListener keeps
                    // Edit and Remove disabled when one of them is selected.
                    CLARiiONLeafTreeNode childNode = new CLARiiONLeafTreeNode(children[i].getNaviObject(), "ClientNaviSrv_PollTarget", null);
                    childNode.setAllowsChildren(false);
        		    childList.add(childNode);
                }
            
                childList.trimToSize();
                // Children are inserted into the new node before that node is attached to the
                // root; a null managed list gives a node with no children.
                nodeModel.insertNodesInto(childList, node);
            }
            
            nodeModel.insertNodeInto(node, rootNode, 0);
            nodeModel.expand(node);
            
            // The root is hidden and the new node sits at index 0, so row 0 is the node just
            // added.
            _tree.setSelectionRow(0);   
        }
   		catch (Exception x)
		{
			JNfxLog.handleException(x,"ImportVSIAddRemoveVCSPage._addNodeToTree");
		}
    }
    
    /**
     * Replaces the selected node with one built from cdata; the removal and insertion run inside
     * the worker's background step, and done does nothing.
     */
    private synchronized void _swapNodesInTree(final CredentialsData cdata)
	{
                
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                _removeCurrentTreeSelection();
                _addNodeToTree(cdata);
                return null;
            }
            
            public void done()
            {}
        };
        
        worker.execute();
	}
    
    /**
     * Clears the RAID group table model when the page is destroyed.
     */
    public void onDestroy()
    {
        _selectRAIDGroupTableModel.removeAllRows();
    }   
    
    /**
     * Required by ICoreSelectionChangeListener and registered in _constructTreeModel; button state
     * is driven by vcsListListener instead.
     */
    public void selectionChanged(TreePath objPath)
	{
	} 

    /**
     * This listener is registered only on a tree table created after _render, so _render is set
     * whenever key events arrive.
     */
    public void keyTyped(KeyEvent e)
    {
        _render.keyTyped(e);
    }
    public void keyPressed(KeyEvent e) 
    {
        _render.keyPressed(e);
    }  
    public void keyReleased(KeyEvent e)
    {
        _render.keyReleased(e);
    }  
 
}
