/*
 * A wizard step that shows the user's chosen source storage as a fully expanded tree table and,
 * when Next is pressed, does connection work on a background worker. It first tries to set up
 * iSCSI connections from the launching array to the iSCSI-capable parent arrays of the selected
 * LUs. It then optionally verifies connections, and finally passes a mask list to the data model's
 * state machine to pick the next step. The background work records its outcome in the
 * _bInvalidStorageName and _bStorageIsReachable fields, which getNext reads and resets after the
 * modal progress window has been shown. updateDisplay must run before getNext, since it builds
 * _storageNodeModel, which _buildSubsystemList walks.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNode;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNodeModel;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeTable;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Wizard step whose display state is rebuilt by updateDisplay and whose outcome is published to
 * DmWizardData through updateDataModel and getNext.
 */
public class SelectedSourceLUNStep extends JNfxWizardStep
{
    /**
     * Facility name passed to the IscsiZoneBuilder when this step creates one.
     */
    private static final String FACILITY_NAME = "SANCopy";
    /**
     * Set by _displayProgressPanel on each Next press and closed by the worker's done() through
     * _dismissProgressPanel; null until the first Next.
     */
    private SANCopyProgressMonitorPanel _progressPanel = null;

    /**
     * Property list used when creating the source subsystem wrapper just to reach its SAN Copy
     * feature.
     */
    private static final String[] NO_PROPS = {""};    
    /**
     * Property list for the SP device wrappers whose DeviceSuffix() is read when refreshing
     * connections.
     */
    private static final String[] DEVICE_SUFFIX_PROPS = {"DeviceSuffix"};

    JPanel jPanel1 = new JPanel();
    JTextArea jSelectDestText = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its state is copied into the data model by updateDataModel; updateDisplay clears and
     * disables it when the user entered a WWN.
     */
    JCheckBox _verifyConnectionsCheckbox = new JCheckBox();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    public JNfxResourceManager _rscMgr;

    /**
     * Width given to column 0 of the tree table.
     */
    protected static final int LUNID_COLUMN_WIDTH = 80;

    TreeNode _root = null;
    TreeNode _sourceStorageNode = null;
    TreeNodeModel _storageNodeModel = null;
    TreeTable _treeTable = null;
    JTree _storageTree = null;

    /**
     * Cleared by _conditionallyVerifyConnections when the verification result says connections
     * cannot be verified; getNext turns it into an "invalid" mask entry and sets it back to true
     * so the next press starts fresh.
     */
    boolean _bStorageIsReachable = true;
    /**
     * Set by _displayErrorMessage when the iSCSI precheck fails; getNext consumes it, resets it,
     * and sends only "invalid" to the state machine.
     */
    boolean _bInvalidStorageName = false;
    
    /**
     * Rebuilt on every _conditionallyConfigureIscsiConnection call, with the launching array
     * removed before it is handed to the zone builder.
     */
    private ArrayList _targetSubsystemList = null;

    /**
     * Lays out the instruction text at the top, the scroll pane in the centre and the verify
     * checkbox at the bottom; the tree table is put into the scroll pane later by
     * _initializeStorageTree.
     */
    protected void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("DataMover");

        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);
        this.setLayout(borderLayout3);

        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel1.setLayout(borderLayout2);

        jSelectDestText.setText(_rscMgr.getString("DM_SELECTDEST_STEP_INSTRUCTION"));
        jSelectDestText.setPreferredSize(new Dimension(80, 50));
        jSelectDestText.setLineWrap(true);
        jSelectDestText.setWrapStyleWord(true);
        jSelectDestText.setEditable(false);
        jSelectDestText.setBackground(Color.lightGray);
        Font font = new Font("Dialog", Font.BOLD, 11);
        jSelectDestText.setFont(font);

        jPanel2.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);

        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jSelectDestText, BorderLayout.NORTH);
        this.add(jScrollPane1, BorderLayout.CENTER);
        _verifyConnectionsCheckbox.setText(_rscMgr
                .getString("DM_SELECTDEST_STEP_VERIFY"));
        // The mnemonic is the first character of the localized mnemonic string.
        _verifyConnectionsCheckbox.setMnemonic(_rscMgr.getString(
                "DM_SELECTDEST_STEP_VERIFY_MNEMONIC_V").charAt(0));

        jPanel2.add(_verifyConnectionsCheckbox);
        this.add(jPanel2, BorderLayout.SOUTH);

    }

    /**
     * Initializes the storage tree showing the user's selected source items.
     */
    private void _initializeStorageTree()
    {
        DmWizardData dModel = (DmWizardData) getDataModel();
        TreeTable srcDestTree = dModel.getSourceDestTree();
        Vector v = dModel.getSelectedSourceStorage();

        ArrayList data = dModel.getSelectedSourceStorageData();
        // create the treetable from the data model
        if(data != null &&
           data.size() > 0)
        {
            // A new model is built only when there is selected source data; otherwise the model
            // from an earlier call is reused.
            _storageNodeModel = new TreeNodeModel(data, v, srcDestTree);
        }

        _treeTable = new TreeTable(_storageNodeModel);

        // Publishes the freshly built tree table and the current checkbox state to the data model,
        // so later steps see this tree.
        updateDataModel(false);

        _root = (TreeNode) _storageNodeModel.getRoot();
        // get the JTree component from treetable
        _storageTree = _treeTable.getTree();
        // set the tree in treetable with data model
        _treeTable.setData(dModel);

        _treeTable.updateUI();
        // Adding to the viewport replaces whatever view an earlier updateDisplay call put there.
        jScrollPane1.getViewport().add(_treeTable, null);

        // configure selection and resizing of the treetable
        _treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Auto-resize is off so the fixed LUN ID column width set below is kept.
        _treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // set the renderer for the JTree
        DmTreeCellRenderer renderer = new DmTreeCellRenderer();
        _storageTree.setCellRenderer(renderer);

        _treeTable.setColWidth(0, LUNID_COLUMN_WIDTH);

        // expand all the nodes in the storage tree
        for(int irow = _storageTree.getRowCount() - 1; irow >= 0; irow--)
        {
            // Rows are walked from last to first: expanding a row only inserts rows below it, so
            // the indices of rows not yet visited stay valid.
            TreePath path = _storageTree.getPathForRow(irow);
            TreePath test = new TreePath(path.getPath());
            _storageTree.expandPath(test);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDisplay()
     */
    public void updateDisplay()
    {
        DmWizardData dModel = (DmWizardData) getDataModel();

        // When a WWN was entered by hand, verification is not offered, so the box is cleared as
        // well as disabled and updateDataModel will store false.
        if(dModel.getEnteredWWN())
        {
            this._verifyConnectionsCheckbox.setSelected(false);
            this._verifyConnectionsCheckbox.setEnabled(false);
        }
        else
        {
            this._verifyConnectionsCheckbox.setEnabled(true);
        }

        // The tree is rebuilt from the data model on every display, so changes made in earlier
        // steps show up.
        _initializeStorageTree();

        TreeNode _root = (TreeNode) _storageTree.getModel().getRoot();
        // Lets the tree node logic enable or disable Next from the data model's current state.
        TreeNode.setNextButtonState(dModel);
    }

    /**
     * Update the datamodel
     */
    public void updateDataModel(boolean forCancel)
    {
        DmWizardData dModel = (DmWizardData) getDataModel();

        // The stored tree table is the one later read back as the source/destination tree by
        // _initializeStorageTree.
        dModel.setSourceDestTree(_treeTable);
        
        dModel.setIsUserVerifyingConnections(_verifyConnectionsCheckbox.isSelected());
    }
    
    /**
     * Runs on the worker thread. It returns quietly when the launching system is unknown or not
     * iSCSI-enabled. Otherwise it builds the target list without the initiator array and, if
     * targets remain, checks the initiator array name and requires at least one SP with a low
     * iSCSI port. It then builds the iSCSI zones and refreshes connections on each local SP,
     * showing one formatted error when either stage fails.
     */
    private void _conditionallyConfigureIscsiConnection()
    {
        final String methodName = "SelectedSourceLUNStep._conditionallyConfigureIscsiConnection()";
        
        DmWizardData dWizardData = (DmWizardData)getDataModel();

        INaviObject sysAgent = dWizardData.wSubsystemDMFLaunchedFrom.getNaviObject();
        
        if( sysAgent == null)
        {
        	JNfxLog.ERROR("cannot identify system for which wizard was launched", methodName);
        	return;
        }
        
        if(!SubsystemInfo.isISCSIEnabled(sysAgent))
        {
            return;
        }
        
        _targetSubsystemList = _buildSubsystemList();
        
        // Removes the launching array from its own target list so no connection is made from an
        // array to itself.
        _removeInitiatorFromTargetList(dWizardData.wSubsystemDMFLaunchedFrom);
        
        if((_targetSubsystemList != null) && (_targetSubsystemList.size() > 0))
        {
        	// User name validity check
        	JEV_Subsystem sysObj = JEV_SubsystemFactory.Create(sysAgent, false);
        	if (null == sysObj)
        	{
        		JNfxLog.ERROR("Can't make wrapper for initiator subsystem", methodName);
        		return;
        	}
        	// collect all invalid iscsi user names
        	List<String> invalidNameList = new ArrayList<String>();
        	String arrayName = "";
        	try
        	{
        		arrayName = sysObj.Name();
        	}
        	catch( Exception eX)
        	{
        		JNfxLog.ERROR("Cannot get source/destination array name:" + eX.getMessage(), 
        				methodName);
        		// Every precheck failure reported through _displayErrorMessage sets
        		// _bInvalidStorageName, so getNext skips verification and masks the step as
        		// "invalid".
        		_displayErrorMessage("DM_WIZARD_ISCSI_PRECHECK_ERROR_GOT_ARRAY_NAME", null);
        		return;
        	}
        	if( null == arrayName)
        	{
        		JNfxLog.ERROR("Got empty get source/destination array name", 
        				methodName);
        		_displayErrorMessage("DM_WIZARD_ISCSI_PRECHECK_ERROR_GOT_ARRAY_NAME", null);
        		return;
        	}
        	if (!IscsiHelper.isValidUserName(arrayName))
        	{
        		invalidNameList.add(arrayName);
        	}
        	
        	if (!invalidNameList.isEmpty())
        	{
        		_displayErrorMessage("DM_WIZARD_ISCSI_PRECHECK_ERROR_INVALD_CHAR", 
        				invalidNameList);
        		return;
        	}
        	
        	
            JEV_SPDevice[] devices = SubsystemInfo.getSpDevices(sysObj, null);
            if( (null == devices) || (devices.length <= 0) )
            {
                JNfxLog.ERROR("SP devices of initiator array are inaccessible", methodName);
                return;
            }

            boolean bSanCopyPortFound = false;
            // Stops at the first SP device that has a low iSCSI port; one such port is enough to
            // go on.
            for(int index = 0; index < devices.length; index++)
            {
                if (SPPort.getLowIscsiPortOnSp(devices[index]) != null) {
                    bSanCopyPortFound = true;
                    break;
                }
            }

            // Do not create iSCSI connections if none of the SP ports
            // on the initiating array can be used for SAN Copy iSCSI transfer.
            if(!bSanCopyPortFound)
            {
                JNfxLog.DEBUG("Ignore creating iSCSI connection when no SAN Copy port",
                    methodName);
                return;
            }

            boolean bZoneSuccess = false;
            boolean bUpdateConnSuccess = false;
            
            // The builder is kept in the data model, so a repeated Next press reuses it and only
            // swaps in the new target list.
            IscsiZoneBuilder zoneBuilder = dWizardData.getZoneBuilder();
            if(zoneBuilder == null)
            {
                // Connections use the SP_CROSS strategy across the target subsystems.
                zoneBuilder = new IscsiZoneBuilder(FACILITY_NAME, sysAgent, _targetSubsystemList, IscsiZoneBuilder.ConnectionStrategy.SP_CROSS, true);
                dWizardData.setZoneBuilder(zoneBuilder);
            }
            else
            {
            	zoneBuilder.updateTargetSubsystemList(_targetSubsystemList);
            }
            
            bZoneSuccess = zoneBuilder.build();
            
            if(bZoneSuccess)
            {
                // refresh connection states
                JEV_Subsystem sourceDmSys = JEV_SubsystemFactory.Create(sysAgent, NO_PROPS);
                if(sourceDmSys != null)
                {
                    JNaviSC_SCFeature scFeature = sourceDmSys.GetSCFeature();
                    if(scFeature != null)
                    {
                        // just refresh on the local array
                        JEV_SPDevice[] spDevices = SubsystemInfo.getSpDevices(sourceDmSys, DEVICE_SUFFIX_PROPS);
                        if (spDevices != null)
                        {
                            try
                            {
                                for (int idx = 0 ; idx < spDevices.length ; ++idx)
                                {                           
                                    //Upate connections based on device suffix
                                    boolean bSpSuccess = scFeature.UpdateConnections(spDevices[idx].DeviceSuffix()).success();
                                    // Ends true only if every SP's update succeeded; index 0 seeds
                                    // the value from the first result. For results true then
                                    // false, it goes true, then false. If spDevices or scFeature
                                    // is null, it stays false.
                                    bUpdateConnSuccess = (idx == 0 || bUpdateConnSuccess) && bSpSuccess;
                                }
                            }
                            catch(Exception ex)
                            {
                                JNfxLog.ERROR(ex.toString(),methodName);
                            }
                        }
                    }
                }
            }

            // Any zone build failure or connection refresh that did not end in success produces
            // one dialog. The pattern receives {0} the SAN Copy system name, {1} the system the
            // builder blamed and {2} the builder's error text.
            if(!bZoneSuccess || !bUpdateConnSuccess)
            {
                String srcArray = dWizardData.getSanCopySystemName();
                String errorArray = zoneBuilder.getErrorSystem();
                String errorMsg = zoneBuilder.getErrorMessage();
                Object values[] = { srcArray, errorArray, errorMsg };
                String errorMsgPattern = _rscMgr.getString("DM_WIZARD_ISCSI_ERROR_FORMAT");

                JNfxMessageBox.showErrorMessage((new MessageFormat(errorMsgPattern)
                        ).format(values), _rscMgr.getString("DM_WIZARD_ISCSI_ERROR_TITLE"));
            }
        }
    }
    
    /**
     * Uses the iterator's remove so entries can be dropped while walking the list. Every entry
     * that compares equal to the initiator is removed. An entry whose comparison throws is logged
     * and kept.
     */
    private void _removeInitiatorFromTargetList(JEV_Subsystem initiator)
    {   
        if(_targetSubsystemList == null)
        {
            return;
        }
        
        Iterator itr = _targetSubsystemList.iterator();
        while(itr.hasNext())
        {
            JEV_Subsystem subsystem = (JEV_Subsystem)itr.next();
            try
            {
                if(subsystem.compareTo(initiator) == 0)
                {
                    itr.remove();
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception while getting subsystem name. " + e, 
                        "SelectedSourceLUNStep._removeInitiatorFromTargetList");
            }
        }   
    }

    /**
     * Collects the iSCSI-capable parent subsystems of the selected source LUs in a list.
     */
    private ArrayList _buildSubsystemList()
    {
        String methodName = "SelectedSourceLUNStep._buildTargetSpList()";

        ArrayList spList = new ArrayList();

        DmWizardData dWizardData = (DmWizardData)getDataModel();
        if(dWizardData == null
           || _storageNodeModel == null)
        {
        	JNfxLog.ERROR("null data model or storage node model", methodName);
            return spList;
        }

        TreeNode storageRoot = (TreeNode)_storageNodeModel.getRoot();
        
        if(storageRoot == null) 
        {
        	JNfxLog.ERROR("null storage node model", methodName);
            return spList;
        }

        int numStorageRootNodeChildren 
            = _storageNodeModel.getChildCount(storageRoot);
        
        if(numStorageRootNodeChildren <= 0)
        {
        	JNfxLog.ERROR("No source objects selected", methodName);
	    return spList;
        }

        JEV_SPSubsystem srcDevice = null;

        // If selected subsystem is a source subsystem
        if(dWizardData.getIsSrcSubsysLaunchedSubsys())
        {
            for( int i = 0; i < numStorageRootNodeChildren; i++ )
            {
                TreeNode subsysNode 
                    = (TreeNode)_storageNodeModel.getChild(storageRoot, i);

                int numLuNodeChildren 
                    = _storageNodeModel.getChildCount(subsysNode);
                
                JEV_LU jevLu = null;
                TreeNode childTreeNode = null;
                Object luListObj = null;
                for (int l=0;l<numLuNodeChildren;l++)
                {
                    childTreeNode = (TreeNode)_storageNodeModel.getChild(subsysNode, l);
                    
                    luListObj = childTreeNode.getAssociatedWrapperObj();

                    // Children of subsystem nodes are cast straight to JEV_LU here, without the
                    // instanceof check used in the LUN-launched branch.
                    jevLu = (JEV_LU)luListObj;
                    
                    _enlistSubsystemFromLuObj(spList, jevLu);
                }                
            }
        }

        // Source LUN launched wizard
        else
        {
            TreeNode childTreeNode = 
                (TreeNode)_storageNodeModel.getChild(storageRoot, 0);
                            
            Object luListObj = childTreeNode.getAssociatedWrapperObj();

            if(luListObj instanceof JEV_LU)
            {
                _enlistSubsystemFromLuObj(spList, (JEV_LU)luListObj);
            }            
        }
        
        return spList;

    }
    
    /**
     * Adds the LU's single parent subsystem only when it has an iSCSI front end. A null LU is
     * ignored, and an LU with no parent or more than one is logged and adds nothing.
     */
    private void _enlistSubsystemFromLuObj(ArrayList subsystemList, JEV_LU jevLu)
    {
        if(jevLu == null)
        {
            return;
        }

        String methodName = "SelectedSourceLUNStep._enlistSpFromLuObj()";

        JEV_SPSubsystem[] subsys = jevLu.EV_HasParentSubsystem( null );

        if( (subsys != null) && (subsys.length > 0) )
        {
            if(subsys.length > 1)
            {
        	JNfxLog.ERROR("LU has more than one parent subsystem!", 
        		methodName);
        	return;
            }

            JEV_Subsystem subsysObj = subsys[0];
            if(subsysObj != null
               && subsysObj.hasIscsiFrontEnd())
            {
                subsystemList.add(subsysObj);
            }
        }
        else
        {
            JNfxLog.ERROR("No SP subsystem wrapper", methodName);
            return;
        }

    }
    
    /**
     * Does nothing unless the user ticked the verify box. The result decides _bStorageIsReachable,
     * and its statement is shown to the user whether or not connections can be verified.
     */
    private void _conditionallyVerifyConnections()
    {
        DmWizardData dWizardData = (DmWizardData)getDataModel();
        
        if(!dWizardData.getIsUserVerifyingConnections())
        {
            return;
        }
        
        String errorMessage = null;
        
        DmWizardData.VerifyConnectionsResult result = dWizardData.verifyConnections();

        _bStorageIsReachable = result.getCanVerify();
        
        JNfxMessageBox.showMessage(result.getVerifiabilityStatement(), _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE"));

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     */
    public String getNext(boolean bNext)
    {
        // With bNext true, the background work runs before the mask is built. With bNext false,
        // the work is skipped and the mask reflects the flags as they stand. If the name check
        // failed, the mask is just "invalid". Otherwise it can hold "invalid" for unreachable
        // storage and "NewConnection", and always ends with "Incremental" or "Full". For example,
        // a valid name, reachable storage, a new connection and a full copy give ["NewConnection",
        // "Full"].
        final DmWizardData dWizardData = (DmWizardData) getDataModel();

        ArrayList maskList = new ArrayList();
        
        if(bNext)
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _conditionallyConfigureIscsiConnection();
                    
                    // Verification is skipped when the name precheck failed or a new iSCSI
                    // connection was just created.
                    if(!_bInvalidStorageName
                       && !dWizardData.hasCreatedNewIscsiConnection())
                    {
                        _conditionallyVerifyConnections();
                    }
                    return null;
                }
                
                /**
                 * Dismisses the progress panel once the background work has finished.
                 */
                public void done()
                {
                    _dismissProgressPanel();
                }
            };
        
            // The worker is started before the modal progress window is shown; its done() callback
            // closes that window.
            worker.execute();
            _displayProgressPanel(_rscMgr.getString("DM_CREATE_CONNECTION_PROGRESS_BORDER_TITLE"), 
                    _rscMgr.getString("DM_PROGRESS_PANEL_TITLE"));
        }
        
        try
        {
            
            if(_bInvalidStorageName)
            {
                // The flag is reset once consumed, so a later press is not stuck on "invalid"
                // unless the precheck fails again.
                _bInvalidStorageName = false;
                maskList.add("invalid");
            }
            else
            {
                if(!_bStorageIsReachable)
                {
                    _bStorageIsReachable = true;
                    maskList.add("invalid");
                }

                if(dWizardData.hasCreatedNewIscsiConnection())
                {
                    maskList.add("NewConnection");
                }

                if(dWizardData.getIsIncremental())
                {
                    maskList.add("Incremental");
                }
                else
                {
                    maskList.add("Full");
                }
            }
            
            return dWizardData.getStateMachine().getNext(bNext, maskList);
            
        }
        catch (java.lang.NullPointerException e)
        {
            JNfxLog.ERROR("Null Pointer Exception occurred: " + e.toString(), 
                    "SelectedSourceLUNStep:getNext()");
            return null;
        }
    }


    private void _displayProgressPanel(String sBorderTitle, String sPanelTitle)
    {
        // A new panel is made on each call, replacing the reference that _dismissProgressPanel
        // will close.
        _progressPanel = new SANCopyProgressMonitorPanel(sBorderTitle, sPanelTitle,
                    false);
        _progressPanel.setPreferredSize(new Dimension(300, 50));

        try
        {
            // Shown with a null owner; any exception from showing it is logged and not rethrown.
            _progressPanel.showModalWindow(null);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "selectedSourceLUNStep.getNext()");
        }
    }
    
    private void _dismissProgressPanel()
    {
        // Guards against a worker finishing when no panel has been assigned.
        if(_progressPanel != null)
        {
            _progressPanel.done();
        }                
    }
    
    /**
     * @param messageKey
     * @param invalidNames
     */
    private void _displayErrorMessage(String messageKey, List<String> invalidNames)
    {
        _bInvalidStorageName = true;
        
        String title = _rscMgr.getString("DM_WIZARD_ISCSI_PRECHECK_ERROR_TITLE");
        String message = _rscMgr.getString(messageKey);
        if (null != invalidNames)
        {
        	String invalidNameStr = StringUtility.join(invalidNames, ",");
        	message = MessageFormat.format(message, invalidNameStr, IscsiHelper.VALID_ISCSI_NAME_CHARS);
        }

        JNfxMessageBox.showErrorMessage(message, title);
        
    }
}
