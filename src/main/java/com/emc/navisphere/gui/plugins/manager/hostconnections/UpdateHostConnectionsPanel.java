package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortListFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

public class UpdateHostConnectionsPanel extends JPanel implements INaviObserver
{
    private static String STR_MANAGEMENT = "~management";
    /**
     * A map entry whose target WWN equals this value is placed under the "~management" VA of its
     * own feature instead of being matched by WWN.
     */
    private static String STR_DEFAULT_TARGET_WWN = "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:03";

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private UpdateHostConnectionsDialog _parentDialog = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("HostConnections");
    private StringBuffer _errorMsgBuf = null;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Maps a subsystem name to a Vector of its VAType 3 virtual arrays. It is keyed by the
     * subsystem name, and the subsystem-rename handler in this class re-keys it.
     */
    Hashtable _connectedVAs = new Hashtable(); // stores VAs connected to selected host
    Vector _connectedSubsys = new Vector(); // stores subsystems accessible by the host.
    private String _hostName = null;
    private int errorCount = 0;
    private JNfxTreeTableNode _root = null; // parent node

    // model data for the left tree table
    private TreeNodeModel _storageNodeModel = null; // model for left tree table

    // left tree table
    private JNfxTreeTable _treeTable = null;
    private JTree _storageTree = null;

    // scroll pane for the left tree table
    private JScrollPane jScrollPane = new JScrollPane();

    // Observer Manager to register/deregister observers
    private ObserverManager _observerManager = new ObserverManager();

    // registered observers.
    CIMObserverProperty _addObserver = null;
    CIMObserverProperty _removeObserver = null;
    CIMObserverProperty _TMEchangeObserver = null;
    CIMObserverProperty _HBAchangeObserver = null;
    CIMObserverProperty _addHBAPortListObserver = null;
    CIMObserverProperty _removeHBAPortListObserver = null;
    CIMObserverProperty _removeHBAPortObserver = null;
    CIMObserverProperty _addHBAPortObserver = null;
    InitiatorOptionsWrapper options = null;
    /**
     * This flag is static, so it is shared by every panel instance. It is set by
     * _changeInitiatorRecordsWire and cleared in the worker's done().
     */
    private static boolean _bChangeInitiatorSuccess = false;

    public UpdateHostConnectionsPanel(UpdateHostConnectionsDialog parentDialog)
    {
        try
        {
            _parentDialog = parentDialog;
            jbInit();
        } catch (Exception exception)
        {
            // A layout failure is only logged, and the panel is still created.
            JNfxLog.DEBUG("Error Processing Jbinit", "UpdateHostConnectionsPanel: jbInit()");
        }
    }

    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jScrollPane.getViewport().setBackground(Color.white);
        this.add(jScrollPane, BorderLayout.CENTER);
    }

    /**
     * constructNodesWire must run before this. Without a node model, _initializeStorageTree
     * returns early and the panel stays empty.
     */
    public void populate()
    {
        // by default disable the command buttons
        _initializeStorageTree();
        enableDisableButton();
    }

    /**
     * Enable/Disable the reconnect button. Enable button if 
	 * there is only one VA  available for the host/subsystem selected.
     */
    public void enableDisableButton()
    {
        // By default disable buttons unless a supported host/subsystem is selected.
        if (_parentDialog != null)
        {
            // Reconnect is off unless the model exists and at least one subsystem has exactly one
            // storage-group VA recorded. For example, entries of sizes 2 and 1 enable it, while a
            // single entry of size 2 does not.
            _parentDialog._buttonArray[0].setEnabled(false); // disable Reconnect button
            if (_storageNodeModel != null)
            {
                Enumeration enum1 = _connectedVAs.elements();
                while (enum1.hasMoreElements())
                {
                    Vector vas = (Vector)enum1.nextElement();
                    if (vas.size() == 1) // Found only one VA available 
                    {
                        _parentDialog._buttonArray[0].setEnabled(true); // enable Reconnect button
                        break;
                    }
                }
            }
        }
    }

    /**
     * constructs the child nodes for the virtual arrays and subsystems. The same
     * virtual array will be the parent node for different host initiators.
     * 
     * @param arrays Virtual Array
     * @param subsys Parent subsystem
     * 
     * @param feature Parent feature
     * 
     * @return JNfxTreeTableNode[] the child nodes.
     */
    private JNfxTreeTableNode[] _constructSGNodesWire(JEV_VirtualArray[] arrays, JEV_SPSubsystem subsys,
            JEV_VirtualArrayFeature feature)
    {
        String[] nodeValues = null;
        // Entries line up with arrays by index. A slot stays null when its VA already has a node,
        // is named "~physical", or failed while being built.
        JNfxTreeTableNode[] vaNodeArray = new JNfxTreeTableNode[arrays.length];
        for (int ii = 0; ii < arrays.length; ii++)
        {
            try
            {
                JEV_VirtualArray vao = arrays[ii];
                // Each VA is identified by its navi object, so one reached through several HBA
                // port lists gets only one node, one rename observer and one _connectedVAs entry.
                if (_treehasVAObject(vao) == true)
                {
                    vaNodeArray[ii] = null; // node already exist.
                } else
                {
                    Vector objects = new Vector();
                    ArrayList dataColumn = new ArrayList();
                    String name = vao.Name();
                    // Dont' model virtual arrays that refer to the entire storage system.
                    if (!name.equals("~physical"))
                    {
                        String subSystemName = subsys.Name(); // get the storage system name.
                        // There are six columns: VA name, four blanks for the initiator columns,
                        // and the subsystem name. This matches the six column widths set in
                        // _initializeStorageTree.
                        nodeValues = new String[]
                        {
                                name, "", "", "", "", subSystemName
                            };
                        dataColumn.add(nodeValues);
                        // create a custom object containing the VA object and feature object
                        virtualArrayAndFeature vf = new virtualArrayAndFeature();
                        vf._feature = feature;
                        vf._vaObj = vao;
                        vf._subsystem = subsys;
                        objects.add(vf); // store the object.
                        // store the subsystem and its storage group VAs.
                        if ((int)vao.VAType() == 3)
                        {
                            if (_connectedVAs.containsKey(subSystemName))
                            {
                                Vector vas = (Vector)_connectedVAs.get(subSystemName);
                                vas.add(vao);
                            } else
                            {
                                Vector vas = new Vector();
                                vas.add(vao);
                                _connectedVAs.put(subSystemName, vas);
                            }
                            // register observer for renaming VA
                            INaviProperty[] changeProperty =
                            {
                                vao.getNaviObject().getPropertyByName("Name")
                                };
                            CIMObserverProperty virtArrayObserver = new CIMObserverProperty(
                                    1, changeProperty, null, this);
                            _observerManager.registerObserver(vao.getNaviObject(), virtArrayObserver);
                        }
                        // Construct the node and add it to the node list.
                        JNfxTreeTableNode vaNode = new JNfxTreeTableNode(nodeValues, vf, false);
                        vaNodeArray[ii] = vaNode;
                        // The first modelled VA creates the model from its own column data. Every
                        // later VA node is attached to that model's root.
                        if (_storageNodeModel == null)
                        {
                            _storageNodeModel = new TreeNodeModel(dataColumn, objects);
                        } else
                        {
                            JNfxTreeTableNode tmpRoot = (JNfxTreeTableNode)_storageNodeModel.getRoot();
                            tmpRoot.add(vaNode);
                        }
                    }
                }
            } catch (Exception exception)
            {
                JNfxLog.ERROR("Exception constructing top level storage nodes.",
                        "UpdateHostConnectionsPanel._constructSGNodesWire()");
            }
        } // end FOR
        return vaNodeArray;
    } // end _constructSGNodesWire()

    /**
     * Registers observers for HBAPorts defined in the HBAPortList for the given
     * Server/host
     * 
     * @param list The EV_HBAPortList
     */
    private void _registerPortObserversWire(INaviObject[] list)
    {
        if (list != null)
        {
            // The observer fields are replaced on every call. Each registration made through
            // _observerManager keeps its own instance, so the fields only hold the latest pair.
            _removeHBAPortObserver = new CIMObserverProperty(3, null,
                    "EV_HBAPort", this);
            _addHBAPortObserver = new CIMObserverProperty(2, null,
                    "EV_HBAPort", this);
            for (int ii = 0; ii < list.length; ii++)
            {
                _observerManager.registerObserver(list[ii], _removeHBAPortObserver);
                _observerManager.registerObserver(list[ii], _addHBAPortObserver);
            }
        }
    }

    /**
     * Builds the left side tree table for the hosts/initiators and VAs/subsystems
     * attached to the host.
     * 
     * @param hosts Vector of Servers/hosts
     * 
     */
    public void constructNodesWire(Vector hosts)
    {
        INaviObject serverObj;
        JEV_SPSubsystem[] subsysInfo;
        // This is set when any subsystem reached has access control disabled. The warning is shown
        // once after all hosts are processed, not once per subsystem.
        int accessLogixNotEnabled = 0;
        // For the selected Server, get the EV_SPSubsystem objects associated 
        // with the server and other properties.
        for (int serverIdx = 0; serverIdx < hosts.size(); serverIdx++)
        {
            try
            {
                serverObj = (INaviObject)hosts.get(serverIdx);
                // Change the INaviObject to JEV_Server object
                JEV_ServerFactory.Create(serverObj, true);
                // Obtain all EV_HBAPortList objects associated with this Server
                INaviObject[] hbaPortLists = _getHBAPortListsWire(serverObj);
                if ((hbaPortLists != null) && (hbaPortLists.length > 0))
                {
                    for (int nn = 0; nn < hbaPortLists.length; nn++)
                    {
                        // Change the INaviObject to JEV_HBAPortList object
                        JEV_HBAPortList portList = JEV_HBAPortListFactory.Create(hbaPortLists[nn],
                                true);
                        // Get the VAs connected to these HBAPorts of EV_HBAPortList
                        JEV_VirtualArray[] varray = portList.EV_HasKnownVAList(null);
                        if (varray != null && varray.length > 0)
                        {
                            // Get the Subsystem associated witht the VA
                            subsysInfo = varray[0].EV_HasParentSubsystem(new String[]
                            {
                                    "Name",
                                    "UniqueKeyFromObject"
                                });
                            // Get the Feature associated with this Subsystem
                            JEV_VirtualArrayFeature arrayFeature = (JEV_VirtualArrayFeature)(Object)subsysInfo[0].GetFeatureByID(2);
                            // Verify that the access control feature of this array is enabled 
                            if (!arrayFeature.IsAccessControlEnabled())
                            {
                                accessLogixNotEnabled = 1;
                            }
                            // Construct the VA nodes
                            _constructSGNodesWire(varray, subsysInfo[0], arrayFeature);
                            // Get the EV_TragetMapEntry of EV_HBAPortList
                            JEV_TargetMapEntry[] tmeList = portList.EV_HasTMEList(null);
                            if ((tmeList != null) && (tmeList.length > 0))
                            {
                                // Construct the HBAPort nodes and attach them to VA nodes.
                                _addInitiatorNode(tmeList, arrayFeature);
                            }
                            if (!_connectedSubsys.contains(subsysInfo[0].getNaviObject()))
                            {
                                _connectedSubsys.add(subsysInfo[0].getNaviObject());
                                _registerSubsystemObserversWire(subsysInfo[0].getNaviObject());
                                _registerTMEAddRemoveObserversWire(arrayFeature.getNaviObject());
                            }
                        }
                        _registerPortObserversWire(hbaPortLists);
                    }
                }
            } catch (Exception exception)
            {
                JNfxLog.ERROR("Exception thrown when constructing the tree nodes.",
                        "UpdateHostConnectionsPanel.constructNodesWire()");
            }
        }
        if (accessLogixNotEnabled != 0)
            JNfxMessageBox.showWarningMessage(_rscMgr.getString("HOST_CONNECTIONS_ACCESS_LOGIX_DISABLED"),
                    _parentDialog.getTitle());
    }

    /**
     * Builds the left side tree table with the corresponsing HBAPorts that are
     * attached to the VAs selected by the user.
     * 
     * @param tmeList The EV_TargetMapEntry object
     * @param arrayFeature The EV_VirtualArrayFeature object
     */
    private void _addInitiatorNode(JEV_TargetMapEntry[] tmeList, JEV_VirtualArrayFeature arrayFeature)
    {
        JEV_TargetMapEntry tme;
        JEV_VirtualArray[] varray;
        ArrayList sgNodeList;
        // Six is the fallback when VAType cannot be read. Since it is neither 1 nor 3, such
        // initiators get the blue icon unless they are defined but not logged in.
        int vaTypeValue = 6;
        boolean foundVAObj = false;
        // Nothing is attached until the model exists, i.e. until at least one VA node has been
        // built.
        if (_storageNodeModel != null)
        {
            sgNodeList = _storageNodeModel.getNodelist();
            if (tmeList != null)
            {
                for (int ii = 0; ii < tmeList.length; ii++)
                {
                    // Connect the hba port to the existing va object in the
                    // tree, pick the first one in this case.
                    tme = tmeList[ii];
                    foundVAObj = false;
                    String wwnTarget = "";
                    try
                    {
                        wwnTarget = tme.TargetWWN();
                    } catch (Exception exe)
                    {}
                    // Loop through the VA list and assign the TMEs.
                    for (int jj = 0; jj < sgNodeList.size(); jj++)
                    {
                        JNfxTreeTableNode vaNode = (JNfxTreeTableNode)sgNodeList.get(jj);
                        virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
                        JEV_VirtualArray vaObj = vf._vaObj;
                        JEV_VirtualArrayFeature feature = vf._feature;
                        String vaTarget = "";
                        String vaName = "";
                        try
                        {
                            // Get the VAs info from the objects
                            vaTarget = vaObj.WWName();
                            vaName = vaObj.Name();
                            vaTypeValue = (int)vaObj.VAType();
                        } catch (Exception exe)
                        {
                            JNfxLog.ERROR("Exception thrown when obtaining VAType property",
                                    "UpdateHostConnectionsPanel._addInitiatorNode()");
                        }
                        // The first VA node wins. It matches either on the map entry's target WWN,
                        // or on the default target WWN together with the "~management" name and
                        // the same feature object.
                        if (wwnTarget.equals(vaTarget))
                        {
                            // Construct the HBAPort node and add it to the VA node
                            JNfxTreeTableNode initiatorNode = _constructInitiatorNodeWire(tme, vaTypeValue);
                            vaNode.add(initiatorNode);
                            foundVAObj = true;
                            break;
                        } else if (wwnTarget.equals(STR_DEFAULT_TARGET_WWN) && vaName.equals(STR_MANAGEMENT)
                                && arrayFeature.getNaviObject().equals(feature.getNaviObject()))
                        {
                            JNfxTreeTableNode initiatorNode = _constructInitiatorNodeWire(tme, vaTypeValue);
                            vaNode.add(initiatorNode);
                            foundVAObj = true;
                            break;
                        }
                    }
                    // For an unmatched entry, a node is built for the entry's own virtual array
                    // and the initiator is hung under it.
                    if (!foundVAObj)
                    {
                        // Get the array and feature associated with this Initiator Node.
                        varray = tme.EV_HasVirtualArray(null);
                        if ((varray != null) && varray.length > 0)
                        {
                            // Get the Subsystem associted to the EV_VirtualArray
                            JEV_SPSubsystem[] subsys = varray[0].EV_HasParentSubsystem(new String[]
                            {
                                "Name"
                            });
                            // Obtain feature associated to the TME
                            JEV_VirtualArrayFeature[] features = tme.EV_HasParentFeature(null);
                            if ((subsys != null) && subsys.length > 0 && features != null
                                    && features.length > 0)
                            {
                                try
                                {
                                    // Get the value representing the VA Type
                                    vaTypeValue = (int)varray[0].VAType();
                                } catch (Exception exe)
                                {}
                                JNfxTreeTableNode[] nodes = _constructSGNodesWire(varray, subsys[0],
                                        features[0]);
                                if ((nodes != null) && (nodes.length > 0) && (nodes[0] != null))
                                {
                                    JNfxTreeTableNode initiatorNode = _constructInitiatorNodeWire(tme,
                                            vaTypeValue);
                                    nodes[0].add(initiatorNode);
                                    initiatorNode.setParent(nodes[0]);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check the current node model and returns true if the passed in VA is 
     * already in tree.
     * 
     * @param vao The EV_VirtualArray object to look for in the tree.
     * 
     * @return Boolean value
     */
    private boolean _treehasVAObject(JEV_VirtualArray vao)
    {
        // With no model yet, no VA can be in the tree.
        if (_storageNodeModel == null)
            return false;
        // Obtain the current nodes in tree and search for the VA object
        ArrayList sgNodeList = _storageNodeModel.getNodelist();
        for (int ii = 0; ii < sgNodeList.size(); ii++)
        {
            JNfxTreeTableNode vaNode = (JNfxTreeTableNode)sgNodeList.get(ii);
            virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
            JEV_VirtualArray vaObj = vf._vaObj;
            // Nodes are compared by the underlying navi object, not by the wrapper instance.
            if (vaObj.getNaviObject().equals(vao.getNaviObject()))
                return true;
        }
        return false;
    }

    /**
     * Action button that is launched when the reconnect button is clicked 
     * 
     */
    public void onReconnect()
    {
        FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() { public Object doInBackground() {
                // errorCount is shared with _changeInitiatorRecordsWire, which increments it per
                // failed initiator. It must be reset at the start of every run.
                errorCount = 0;
                String tmpVAName = null ;
                Object previousFeature = null ;
                Object previousSubsystem = null ;
                // _errorMsgBuf exists only for one reconnect run: it is created here and set to
                // null in done(). _changeInitiatorRecordsWire appends to it, so that method must
                // only be called from inside this worker.
                _errorMsgBuf = new StringBuffer();
                ArrayList sgNodeList = _storageNodeModel.getNodelist();// Obtain all of the VA nodes.
                for (int idx = 0; idx < sgNodeList.size(); idx++)
                {
                    JNfxTreeTableNode vaNode = (JNfxTreeTableNode)sgNodeList.get(idx);
                    virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
                    JEV_VirtualArrayFeature feature = vf._feature;
                    JEV_VirtualArray vaObj = vf._vaObj;
                    try
                    {
                        tmpVAName = vaObj.Name();
                    } catch (Exception exe)
                    {}
                    // For those that has VA Name equal "management", 
                    // reconnect their initiators to the single storage group VA.
                    if (tmpVAName.equals(STR_MANAGEMENT))
                    {
                        String subsysName = _storageNodeModel.getSubsystemName(vaNode);
                        Vector vas = (Vector)_connectedVAs.get(subsysName);
                        // _connectedVAs only ever receives VAs of VAType 3 (see
                        // _constructSGNodesWire). Reconnect therefore needs exactly one such VA
                        // for the node's subsystem name.
                        if ((vas != null) && (vas.size() == 1)) // Found only one VA available for tmpHost/subsystem.
                        {
                            JEV_VirtualArray va = (JEV_VirtualArray)vas.get(0);
                            if (feature != null)
                            {
                                // Every child of a management VA node is an initiator node
                                // carrying an InitiatorRecord, and each one is moved to the single
                                // VA.
                                Object[] hbanodes = _storageNodeModel.getChildren(vaNode);
                                for (int kk = 0; kk < hbanodes.length; kk++)
                                {
                                    InitiatorRecord initiatorRec = (InitiatorRecord)((JNfxTreeTableNode)hbanodes[kk]).getAssociatedObj();
                                    _changeInitiatorRecordsWire(initiatorRec._tme, initiatorRec._hbaPort,
                                            va, feature);
                                }
                                try
                                {
                                    // The subsystem is polled once per management VA node after
                                    // all of its initiators were handled. A poll failure is only
                                    // logged and does not count as an error.
                                    SubsystemInfo.pollSubsystem(vf._subsystem.getNaviObject());
                                } catch (Exception exe)
                                {
                                    JNfxLog.ERROR("Exception:" + exe.getMessage(),
                                            "UpdateHostCOnnectionsPanel.onReconnect");
                                }
                            }
                        } else if ((vas != null) && (vas.size() > 1))
                        {
                            String str = _rscMgr.getString("HOST_CONNECTIONS_STR_RECONNECT_RETURN");
                            MessageFormat connectionFormat = new MessageFormat(str);
                            String tmpErrorString =
                                    _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_MULITPLE_SG_ERROR");
                            String errorString = connectionFormat.format(new Object[]
                            {
                                    subsysName, tmpVAName, tmpErrorString
                            });
                            _errorMsgBuf.append(errorString);
                        } else
                        {
                            String str = _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_NO_SG_ERROR");
                            MessageFormat connectionFormat = new MessageFormat(str);
                            String errorString = connectionFormat.format(new Object[]
                            {
                                    subsysName
                            });
                            _errorMsgBuf.append(errorString);
                            // Having no storage-group VA for the subsystem is the only case here
                            // that counts as an error.
                            errorCount++;
                        }
                    } // end IF checking for VA name == "management"
                } // end FOR
                return null;
            }
            public void done() {
                // On success, the generic success text is shown only when nothing was appended.
                // After any reconnect, the buffer already holds one result line per initiator, and
                // that is shown instead.
                if (errorCount > 0)
                    JNfxMessageBox.showErrorMessage(_errorMsgBuf.toString(),
                            _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE"));
                else
                {
                    String msgStr = _rscMgr.getString("HOST_CONNECTIONS_STR_SUCCESS");
                    if (!_errorMsgBuf.toString().equals(""))
                        msgStr = _errorMsgBuf.toString();
                    JNfxMessageBox.showMessage(msgStr, _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE"));
                }
                JNfxMessageHelper.postActionMessage(null);
                if (_bChangeInitiatorSuccess)
                    _bChangeInitiatorSuccess = false; // reset flag
                _parentDialog._buttonArray[0].setEnabled(true);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                _errorMsgBuf = null;
            }
        };
        // The worker is built first but only executed after the user confirms. On cancel, the
        // button is re-enabled and nothing is sent to the array.
        if (_confirmReconnect() == true)
        {
            _parentDialog._buttonArray[0].setEnabled(false);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            swingWorker.execute();
        } else
        {
            _parentDialog._buttonArray[0].setEnabled(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Shows a confirmation message to the user to make sure that the selected
     * VA is in synch with the selected tmpHost.
     * @return The boolean value of the users response.
     */
    private boolean _confirmReconnect()
    {
        String str = _rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_HOST_FORMAT");
        StringBuffer buf = new StringBuffer(str);
        buf.append(_rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_RECONNECT_WARNING"));
        buf.append(_rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_CONSISTENT_SETTINGS_WARNING"));
        String title = _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE");
        int answer = JNfxMessageBox.showConfirmationMessage(buf.toString(), title);
        // Only a return value of 16 from the confirmation box counts as agreement; every other
        // answer cancels the reconnect.
        if (answer == 16)
            return true;
        else
            return false;
    }

    /**
     * Updates the left side tree table with the changes made.
     */
    private void _updateTree()
    {
        // update storage tree
        enableDisableButton();
        // The nodes are changed in place, so the tree UI is refreshed explicitly to show added,
        // moved or removed rows.
        _treeTable.getTree().updateUI();
        _treeTable.repaint();
    }

    /**
     * Builds the initial tree at the dialog's first invocation.
     *
     */
    private void _initializeStorageTree()
    {
        if (_storageNodeModel == null)
            return;
        _treeTable = new JNfxTreeTable(_storageNodeModel);
        _root = (JNfxTreeTableNode)_storageNodeModel.getRoot();
        // get a reference to the tree from the treeTable
        _storageTree = _treeTable.getTree();
        _storageTree.addTreeExpansionListener(new javax.swing.event.TreeExpansionListener()
            {
            public void treeExpanded(TreeExpansionEvent event)
            {

                if (event.getPath().getLastPathComponent() instanceof JNfxTreeTableNode)
                    ((JNfxTreeTableNode)event.getPath().getLastPathComponent()).setExpandedState(true);
            }

            public void treeCollapsed(TreeExpansionEvent event)
            {
                if (event.getPath().getLastPathComponent() instanceof JNfxTreeTableNode)
                    ((JNfxTreeTableNode)event.getPath().getLastPathComponent()).setExpandedState(false);
            }
        });
        // add treetable to the left scroll pane
        jScrollPane.getViewport().add(_treeTable, null);
        _treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // allow only one selection
        DmTreeCellRenderer cellRenderer = new DmTreeCellRenderer(); // custom renderer
        _storageTree.setCellRenderer(cellRenderer); // setup renderer

        _treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // turn off auto resize
        // Setting the column width of tree table
        _treeTable.setColWidth(0, 310);
        _treeTable.setColWidth(1, 50);
        _treeTable.setColWidth(2, 35);
        _treeTable.setColWidth(3, 90);
        _treeTable.setColWidth(4, 70);
        _treeTable.setColWidth(5, 100);
        // expand all of the nodes
        for (int ii = _storageTree.getRowCount() - 1; ii >= 0; ii--)
        {
            TreePath tpath = _storageTree.getPathForRow(ii);
            TreePath newPath = new TreePath(tpath.getPath());
            _storageTree.expandPath(newPath);
        }
    }

    /**
     * creates an HBAPort node. Calls the more inclusive
     * construct method with the given HostInitiatorPort object.
     * 
     * @param tme       EV_TargetMapEntry
     * @param vaTypeValue The VA type value
     * 
     * @return JNfxTreeTableNode the created node.
     */
    private JNfxTreeTableNode _constructInitiatorNodeWire(JEV_TargetMapEntry tme, int vaTypeValue)
    {
        JEV_HBAPort[] hbaPortInfo = tme.EV_HasHostInitiatorPort(new String[]
        {
                "HostName", "IPAddress", "WWN",
                "HostID", "UniqueKeyFromObject",
                "ObjectType", "PortType"
            });
        // Returns null when the map entry reports no host initiator port.
        if ((hbaPortInfo != null) && (hbaPortInfo.length > 0))
        {
            return _constructInitiatorNodeWire(tme, hbaPortInfo[0], vaTypeValue);
        }
        return null;
    }

    /**
     *  Creates the node for the HBAPort. Assigns icons and values determined by
     *  the status of the EV_TargetMapEntry.
     * 
     * @param tme       The EV_TargetMapEntry.
     * @param hbaPort   The HostInitiatorPort object
     * @param vaTypeValue  The value for the VA Type property
     * 
     * @return JNfxTreeTableNode  The resulting JNfxTreeTableNode.
     */
    private JNfxTreeTableNode _constructInitiatorNodeWire(JEV_TargetMapEntry tme, JEV_HBAPort hbaPort,
            int vaTypeValue)
    {
        JNfxTreeTableNode hbaPortNode = null;
        InitiatorRecord initiatorRecord = new InitiatorRecord();
        initiatorRecord._hbaPort = hbaPort;
        initiatorRecord._tme = tme;
        try
        {
            // Get values of properties required to populate the node.
            int portID = (int)tme.SPPortID();
            String wwn = hbaPort.WWN();
            String tmpHost = null;
            boolean isDefined = tme.IsDefined();
            boolean isLoggedIn = tme.IsLoggedIn();
            // Use EV_HasSPPort to get SPid and SPPort PortType
            JEV_SPPort[] tmeList = tme.EV_HasSPPort(new String[]
            {
                    "SPID", "PortType"
                });
            // Without an SP port, spID stays 0, giving the unknown SP label, and the port type
            // column stays null.
            int spID = 0;
            String portTypeString = null;
            if ((tmeList != null) && (tmeList.length > 0))
            {
                spID = (int)tmeList[0].SPID();
                if (tmeList[0] != null)
                {
                    SPPort sp = new SPPort(tmeList[0]);
                    portTypeString = sp.getPortTypeAsString();
                } else
                {
                    portTypeString = SPPort.portTypeToString(0);
                    JNfxLog.ERROR("Port wrapper associated with TME is null", 
                            "UpdateHostConectionsPanel._constructInitiatorNodeWire()");
                }
            }
            String spName = "";
            // An SP ID of 1 is labelled SP A and 2 is labelled SP B; any other value is labelled
            // unknown.
            if (spID == 1)
                spName = _rscMgr.getString("HOST_CONNECTIONS_STR_SP_A");
            else if (spID == 2)
                spName = _rscMgr.getString("HOST_CONNECTIONS_STR_SP_B");
            else
                spName = _rscMgr.getString("HOST_CONNECTIONS_STR_UNKNOWN");
            String wwname = new String(wwn);
            String tmpSPID = spName + "-" + String.valueOf(portID / 2);
            tmpHost = hbaPort.HostName();
            String strDefined =
                    (isDefined) ? _rscMgr.getString("HOST_CONNECTIONS_STR_YES")
                            : _rscMgr.getString("HOST_CONNECTIONS_STR_NO"); 
            String strLoggedIn =
                    (isLoggedIn) ? _rscMgr.getString("HOST_CONNECTIONS_STR_YES")
                            : _rscMgr.getString("HOST_CONNECTIONS_STR_NO"); 
            String[] newValues =
            {
                    wwname, tmpSPID, portTypeString, strLoggedIn, strDefined
                };
            // Construct the node and add it to the node and data value list.
            hbaPortNode = new JNfxTreeTableNode(newValues, initiatorRecord, true);
            JNfxTreeTableNode tmpNode = null;
            // register the changes to property for this hba port
            _registerChangeObserversWire(initiatorRecord);
            // Set the icon based on the login state and the VA type
            if (isDefined && !isLoggedIn)
                hbaPortNode.setIconString("JNFX_ICON_HBAPORT_GHOST");
            else if (vaTypeValue == 1)
                hbaPortNode.setIconString("JNFX_ICON_HBAPORT_RED");
            else if (isDefined && isLoggedIn && (vaTypeValue == 3))
                hbaPortNode.setIconString("JNFX_ICON_HBAPORT");
            else
                hbaPortNode.setIconString("JNFX_ICON_HBAPORT_BLUE");
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Exception thrown constructing initiator nodes",
                    "UpdateHostConnectionsPanel._constructInitiatorNodeWire()");
        }
        return hbaPortNode;
    }

    /**
     * Change the initiator records on the array. Handles
     * exception checking and errorbox messages. This method is executed when
     * the Reconnect buttno is clicked.
     * 
     * @param tme  The EV_TargetMapEntry
     * @param hbaPort The HostInitiatorPort object
     * @param va The VA object
     * @param feature The Feature object
     */
    private void _changeInitiatorRecordsWire(JEV_TargetMapEntry tme, JEV_HBAPort hbaPort,
            JEV_VirtualArray va, JEV_VirtualArrayFeature feature)
    {
        // change initiator record and move the TargetMapEntry to the new VA
        try
        {
            String str = _rscMgr.getString("HOST_CONNECTIONS_STR_RECONNECT_RETURN");
            MessageFormat connectionFormat = new MessageFormat(str);
            
            String vaObjName = va.Name();
            // Despite its name, this holds the target VA's WWN. It is the value handed to
            // ChangeVirtualArray as newVAWWN.
            String strHostName = va.WWName();
            String hbaPortWwn = hbaPort.WWN();
            // The initiator record is changed first and the map entry is moved second. The move is
            // still attempted when the first call returns a failure. A result is only reported
            // when both calls returned a value.
            INaviValue updateInitiatorValue = _changeInitiatorWire(va, tme, hbaPort, feature);// Change initiator
            INaviValue updateVirtualArrayValue = _changeVirtualArrayWire(tme, strHostName);// Update the VA
            if ((updateVirtualArrayValue != null) && (updateInitiatorValue != null))
            {
                ErrorWrapper updateVirtualArrayRet = new ErrorWrapper(updateVirtualArrayValue);
                ErrorWrapper updateInitiatorRet = new ErrorWrapper(updateInitiatorValue);
                StringBuffer returnMessage = new StringBuffer();
                boolean success = false;
                // If both are success, show success message, else construct error
                // messages from the ErrorWrappers.
                success = (updateVirtualArrayRet.getSuccess() && updateInitiatorRet.getSuccess()) ? true
                        : false;
                if (!success)
                {
                    if (!updateInitiatorRet.getSuccess())
                    {
                        // A debug value of 19777 at index 1 is reported with the user-cancelled
                        // text instead of the wrapper's own reason.
                        if (updateInitiatorRet.getDebugValue(1) == 19777)// error codde
                        {
                            returnMessage.append(_rscMgr.getString("HOST_CONNECTIONS_STR_STATUS_REG_INITR_USER_CANCELLED"));
                        } else
                        {
                            returnMessage.append(updateInitiatorRet.Why());
                        }
                    }
                    if (!updateVirtualArrayRet.getSuccess())
                    {
                        returnMessage.append("\n");
                        returnMessage.append(updateVirtualArrayRet.Why());
                    }
                    // When the initiator change failed but the VA move succeeded, a warning is
                    // added and the shared static flag is set. done() clears the flag after the
                    // reconnect run.
                    if (!updateInitiatorRet.getSuccess() && updateVirtualArrayRet.getSuccess())
                    {
                        returnMessage.append("\n");
                        returnMessage.append(_rscMgr.getString("HOST_CONNECTIONS_WORNING_MESSAGE"));
                        _bChangeInitiatorSuccess = true;
                    }
                    // One failed initiator counts as a single error, even when both calls failed.
                    // Any error makes done() show the whole buffer as an error box.
                    errorCount++;
                } else
                {
                    returnMessage.append(_rscMgr.getString("HOST_CONNECTIONS_STR_SUCCESS"));
                }
                String strReturnMessage = returnMessage.toString();
                String errorString = connectionFormat.format(new Object[]
                {
                        hbaPortWwn, vaObjName, strReturnMessage
                    });
                _errorMsgBuf.append(errorString);
            }
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Exception thrown when changing initiator records",
                    "UpdateConnectionsPanel._changeInitiatorRecordsWire()");
            errorCount++;
        }
    }

    /**
     * Obtains all the EV_HBAPortList objects based on the EV_Server. 
     * 
     * @param serverInfo  The EV_Server object
     * 
     * @return INaviObject[] 
     */
    private INaviObject[] _getHBAPortListsWire(INaviObject serverInfo)
    {
        INaviObject[] hbaPortLists = null;
        try
        {
            hbaPortLists = CIMAPI.NaviValuesToNaviObjects(serverInfo.associators("EV_HasHBAPortLists",
                    "EV_HBAPortList", null));
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Exception thrown getting HBAPortList object.",
                    "UpdateHostConnectionsPanel._getHBAPortLists()");
        }
        // Null on failure; callers treat null and an empty array alike.
        return hbaPortLists;
    }

    /**
     * an observer so we can be informed as soon as there is a name change
     * associated with the subsystem.
     * 
     * @param subsystem  The EV_SPSubsystem object
     */
    private void _registerSubsystemObserversWire(INaviObject subsystem)
    {
        // register for changes to the name property
        INaviProperty[] changeProperty =
        {
                subsystem.getPropertyByName("Name")
            };
        CIMObserverProperty subsystemObserver = new CIMObserverProperty(
                1, changeProperty, null, this);
        _observerManager.registerObserver(subsystem, subsystemObserver);
    }

    /**
     * Registers observer for the change of important properties(SPPortID, 
     * IsDefined, IsLoggedIn, TargetWWN) of the EV_TargetMapEntry.  Calls
     * this method at construction
     * 
     * @param initiatorRecord	the HBAPort and EV_TargetMapEntry to observer
     */
    private void _registerChangeObserversWire(InitiatorRecord initiatorRecord)
    {
        INaviObject tmeObj = initiatorRecord._tme.getNaviObject();
        INaviObject hbaObj = initiatorRecord._hbaPort.getNaviObject();
        INaviProperty[] naviPropertyChange =
        {
                tmeObj.getPropertyByName("SPPortID"),
                tmeObj.getPropertyByName("IsDefined"),
                tmeObj.getPropertyByName("IsLoggedIn"),
                tmeObj.getPropertyByName("TargetWWN")
            };
        // One property observer is registered per map entry. The field only keeps the most recent
        // one.
        _TMEchangeObserver = new CIMObserverProperty(1,
                naviPropertyChange, null, this);
        _observerManager.registerObserver(tmeObj, _TMEchangeObserver);
    }

    /**
     * Registers the observers for addition and removal of TargetMapEntries.
     * 
     * @param tmeObject The feature object
     */
    private void _registerTMEAddRemoveObserversWire(INaviObject tmeObject)
    {
        if (tmeObject != null)
        {
             _addObserver = new CIMObserverProperty(2, null,
                    "EV_TargetMapEntry", this);
             _removeObserver = new CIMObserverProperty(3, null,
                    "EV_TargetMapEntry", this);
            _observerManager.registerObserver(tmeObject, _addObserver);
            _observerManager.registerObserver(tmeObject, _removeObserver);
        }
    }

    /**
     * Deregisters all the observers.
     */
    public void deRegisterObservers()
    {
        if (_observerManager != null)
        {
            _observerManager.deregisterAllObservers();
        }
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.commapi.interfaces.INaviObserver#update(com.emc.navisphere.commapi.interfaces.INaviObject, com.emc.navisphere.commapi.interfaces.INaviObject, com.emc.navisphere.commapi.cimapi.CIMObserverProperty)
     */
    public void update(INaviObject observed, INaviObject changed, CIMObserverProperty property)
    {
        try
        {
            // These type codes follow the ones this class registers: 2 and 3 for the class-scoped
            // add and remove observers, and 1 for the property-change observers.
            if (property.getType() == 2)// Something added
            {
                if (changed.getPropertyByName("ObjectType").getValue().getAsInt() == 133)// Target map entry
                    _processTMEAddObserver(changed);
                else if (changed.getPropertyByName("ObjectType").getValue().getAsInt() == 132)// HBA Port List
                {
                    _observerManager.registerObserver(changed, _HBAchangeObserver);
                }
            } else if (property.getType() == 3)// Something removed
            {
                if (changed.getPropertyByName("ObjectType").getValue().getAsInt() == 133)// Target map entry
                    _processTMERemovalObserver(changed);
                else if (changed.getPropertyByName("ObjectType").getValue().getAsInt() == 132)
		{
                    _observerManager.deregisterObserver(changed.getInstanceName(),
                            _HBAchangeObserver);
		}
            } else if (property.getType() == 1)// something changed
            {
                // The order of checks matters. Anything that is neither a subsystem nor ObjectType
                // 126 or 132 is handled as a target map entry change.
                if (observed.classIsA("EV_Subsystem")) // Subsystem changed
                    _processSubsystemChangeObserver(observed);
                else if (observed.getPropertyByName("ObjectType").getValue().getAsInt() == 126) // Top-level VAs changed
                    _processVAChangeObserver(observed);
                else if (observed.getPropertyByName("ObjectType").getValue().getAsInt () != 132) // Targetmap entry changed
                    _processTMEChangeObserver(observed);
            }
            // enable/disable the reconnect button also;
            enableDisableButton();
        } catch (Exception exception)
        {
            // Exceptions are logged at debug level and dropped; the tree keeps its last state.
            JNfxLog.DEBUG("Error occurred in update", "UpdateHostConnectionsPanel::update");
        }
    }

    /**
     * An event that a new TargetMapEntry has been added. If its initiator
     * belongs to the selected host, the new node is inserted into the tree
     * table.
     * 
     * @param hbaObj  The EV_TargetMapEntry object to add to the tree table.
     */
    private void _processTMEAddObserver(INaviObject hbaObj)
    {
        try
        {
            // Update tree
            if (hbaObj != null)
            {
                // create a new EV_TargetMapEntry based on the hbaObj
                JEV_TargetMapEntry tme = JEV_TargetMapEntryFactory.Create(hbaObj, true);
                JEV_HBAPort[] hbaPortInfo = tme.EV_HasHostInitiatorPort(new String[]
                {
                    "IPAddress"
                });
                if ((hbaPortInfo == null) || hbaPortInfo.length <= 0)
                    return;
                String ip = hbaPortInfo[0].IPAddress();
                String prospectiveIP =
                        _parentDialog.getSelectedHost().getPropertyValueByName("IPAddress");
                // A new map entry is only shown when its initiator port's IP address equals that
                // of the host selected in the dialog.
                if (ip.equals(prospectiveIP))
                {
                    JEV_VirtualArrayFeature[] feature = tme.EV_HasParentFeature(null);
                    if ((feature != null) && feature.length > 0)
                    {
                        // construct node and add to node list.
                        _addInitiatorNode(new JEV_TargetMapEntry[]
                        {
                            tme
                        }, feature[0]);
                        _updateTree();
                    }
                }
            }
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Exception when processing TME Addition", "HostConnectionsPanel");
        }
    }

    /**
     * The event that the subsystem has change subsystem nameupdates the tree table.
     * 
     * @param observed The EV_SPSubsystem object that is changed.
     */
    private void _processSubsystemChangeObserver(INaviObject observed)
    {
        String name = null;
        try
        {
            name = observed.getPropertyValueByName("Name");
            // Modify tree nodes to match the changed name for this subsystem
            if (_storageNodeModel != null)
            {
                ArrayList nodeList = _storageNodeModel.getNodelist();
                for (int ii = 0; ii < nodeList.size(); ii++)
                {
                    JNfxTreeTableNode vaNode = (JNfxTreeTableNode)nodeList.get(ii);
                    virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
                    // Every VA node of the renamed subsystem gets the new name, and its subsystem
                    // wrapper is rebuilt from the observed object.
                    if (observed.equals(vf._subsystem.getNaviObject()))
                    {
                        String oldName = _storageNodeModel.getSubsystemName(vaNode);
                        if ((oldName != null) && !oldName.equals(name) && _connectedVAs.containsKey(oldName))
                        {
                            _connectedVAs.put(name, _connectedVAs.get(oldName));
                            _connectedVAs.remove(oldName);
                        }
                        _storageNodeModel.setSubsystemName(vaNode, name);
                        JEV_SPSubsystem subsys = JEV_SPSubsystemFactory.Create(observed, true);
                        vf._subsystem = subsys;
                        vaNode.setAssociatedObj(vf);
                    }
                }
                _updateTree();
            }
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Error processing subsystem Change Observer",
                    "UpdateHostConnectionsPanel.processSubsystemChange");
        }
    }

    /**
     * The event that the VA has changed name updates the tree table.
     * 
     * @param observed The EV_VirtualArray object that has changed
     */
    private void _processVAChangeObserver(INaviObject observed)
    {
        String name = null;
        try
        {
            name = observed.getPropertyValueByName("Name");
            // Modify tree node to match the changed name for this VA
            if (_storageNodeModel != null)
            {
                ArrayList nodeList = _storageNodeModel.getNodelist();
                for (int ii = 0; ii < nodeList.size(); ii++)
                {
                    JNfxTreeTableNode vaNode = (JNfxTreeTableNode)nodeList.get(ii);
                    virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
                    // Only VA nodes whose navi object is the observed one are renamed.
                    if (observed.equals(vf._vaObj.getNaviObject()))
                    {
                        _storageNodeModel.setVAName(vaNode, name);
                        JEV_SPSubsystem subsys = JEV_SPSubsystemFactory.Create(vf._subsystem.getNaviObject(), true);
                        vf._subsystem = subsys;
                        vaNode.setAssociatedObj(vf);
                    }
                }
                _updateTree();
            }
        } catch (Exception exception)
        {
            JNfxLog.ERROR("Error processing subsystem Change Observer",
                    "UpdateHostConnectionsPanel.processSubsystemChange");
        }
    }

    /**
     * The event that a TargetMapEntry has been removed. Updates 
     * the tree table.
     * 
     * @param naviObj The EV_TargetMapEntry object to remove
     */
    private void _processTMERemovalObserver(INaviObject naviObj)
    {
        Object[] hbanodes = null;
        if (naviObj != null)
        {
            ArrayList sgNodeList = _storageNodeModel.getNodelist();
            for (int idx = 0; idx < sgNodeList.size(); idx++)
            {
                JNfxTreeTableNode vaNode = (JNfxTreeTableNode)sgNodeList.get(idx);
                hbanodes = _storageNodeModel.getChildren(vaNode);
                for (int jj = 0; jj < hbanodes.length; jj++)
                {
                    JNfxTreeTableNode child = (JNfxTreeTableNode)hbanodes[jj];
                    // If found target map entry for initiator reconfigure, then
                    // remove it from the subsytem.
                    if (naviObj.equals(((InitiatorRecord)child.getAssociatedObj())._tme.getNaviObject()))
                    {
                        vaNode.remove(child);
                        if (vaNode.getChildCount() == 0)
                            _root.remove(vaNode);
                    }
                } // end FOR
            } // end FOR
            _updateTree();
        } // end IF
    } // end _processTMERemovalObserver()

    /**
     * An event that the TargetMapEntry of EV_HBAPort has changed updates the
     * tree table.
     * 
     * @param observed  The EV_TargetMapEntry object that has changed
     */
    private void _processTMEChangeObserver(INaviObject observed)
    {
        JEV_VirtualArrayFeature feature;
        JNfxTreeTableNode parentNode, oldParent, HBAPortNode;
        String hostVAObjName;
        String strHostName, strArrayName;
        JEV_TargetMapEntry tme;
        JEV_VirtualArray[] varray;
        JEV_SPSubsystem[] subsysInfo;
        ArrayList sgNodeList;// VA Node list
        int vaTypeValue = 6;
        // parentNode is the VA node the entry now targets within the same feature, and oldParent
        // is the node currently holding its initiator. The scan stops once both are known.
        tme = JEV_TargetMapEntryFactory.Create(observed, true);
        // Get the dependent feature
        JEV_VirtualArrayFeature[] features = tme.EV_HasParentFeature(null);
        if ((features != null) && features.length > 0)
        {
            boolean foundHbaNode = false;// found subsytem/HBAPortNode
            parentNode = null;
            oldParent = null;
            HBAPortNode = null;
            strHostName = "";
            try
            {
                strHostName = tme.TargetWWN();
            } catch (Exception exe)
            {}
            // Loop through VA node list
            sgNodeList = _storageNodeModel.getNodelist();// Obtain all of the VA nodes.
            for (int idx = 0; idx < sgNodeList.size(); idx++)
            {
                JNfxTreeTableNode vaNode = (JNfxTreeTableNode)sgNodeList.get(idx);
                virtualArrayAndFeature vf = (virtualArrayAndFeature)vaNode.getAssociatedObj();
                feature = vf._feature;
                if (feature.getNaviObject().equals(features[0].getNaviObject()))
                {
                    strArrayName = "";
                    hostVAObjName = "";
                    try
                    {
                        strArrayName = vf._vaObj.WWName();
                        hostVAObjName = vf._vaObj.Name();
                        vaTypeValue = (int)vf._vaObj.VAType();
                    } catch (Exception exe)
                    {
                        JNfxLog.ERROR("Exception thrown getting vaType property.",
                                "UpdateHostConnectionsPanel._processTMEChangeObserver()");
                    }
                    if (strArrayName.equals(strHostName))
                    {
                        parentNode = vaNode;
                    } else if (strHostName.equals(STR_DEFAULT_TARGET_WWN)
                            && (hostVAObjName.equals(UpdateHostConnectionsPanel.STR_MANAGEMENT)))
                    {
                        parentNode = vaNode;
                    }
                    if (!foundHbaNode)
                    {
                        Object[] hbanodes = _storageNodeModel.getChildren(vaNode);
                        for (int jj = 0; jj < hbanodes.length; jj++)
                        {
                            JNfxTreeTableNode child = (JNfxTreeTableNode)hbanodes[jj];
                            if (observed == ((InitiatorRecord)child.getAssociatedObj())._tme.getNaviObject())
                            {
                                HBAPortNode = child;
                                oldParent = vaNode;
                                foundHbaNode = true;
                            }
                        } // end FOR
                    } // end IF
                } // end IF
                if ((parentNode != null) && foundHbaNode)
                {
                    break;
                }
            }
            // When the target VA node is found but the initiator node is not, nothing is changed
            // here.
            if (parentNode != null)
            {
                // If found subsys but couldn't find HBAPort, then most likely
                // reconfigurig a new host and this is a TME add item.
                if (HBAPortNode != null)
                {
                    // If the parent is unchanged, the node is rebuilt so its columns and icon
                    // reflect the new SP port, definition and login state. A node moved to another
                    // parent keeps the values and icon it was built with.
                    if (oldParent == parentNode)
                    {
                        // rebuild node in place.
                        parentNode.remove(HBAPortNode);
                        HBAPortNode = _constructInitiatorNodeWire(tme, vaTypeValue);
                        parentNode.add(HBAPortNode);
                        HBAPortNode.setParent(parentNode);
                    } else
                    {
                        // move HBAPort node from oldParent to new parent
                        parentNode.add(HBAPortNode);
                        HBAPortNode.setParent(parentNode);
                    }
                    // The old VA node is dropped once its last initiator has left.
                    if (oldParent.getChildCount() == 0)
                        _root.remove(oldParent);
                }
            } else
            {
                // Didn't find the sub-system parent
                // VA is possibly removed. Add new VA node and new subsystem, if necessary
                // add it to treetable.
                varray = tme.EV_HasVirtualArray(null);
                if ((varray != null) && varray.length > 0)
                {
                    // Get the Subsystem knowing the array                    
                    subsysInfo = varray[0].EV_HasParentSubsystem(new String[]
                    {
                        "Name"
                    });
                    features = tme.EV_HasParentFeature(null);
                    if ((subsysInfo != null) && subsysInfo.length > 0 && features != null
                            && features.length > 0)
                    {
                        JNfxTreeTableNode[] nodes = _constructSGNodesWire(varray, subsysInfo[0],
                                features[0]);
                        if ((nodes != null) && (nodes[0] != null))
                        {
                            // remove the HBAPort node from its old VA node
                            if (HBAPortNode != null)
                                oldParent.remove(HBAPortNode);
                            HBAPortNode = _constructInitiatorNodeWire(tme, vaTypeValue);
                            nodes[0].add(HBAPortNode);
                            HBAPortNode.setParent(nodes[0]);
                        } // end IF
                    } // end IF
                } // end IF
            } // end IF-ELSE
        } // end IF features
        _updateTree();
    } // end _processTMEChangeObserver()
    /**
     * Changes the virtual array to which the TargetMapEntry is assigned.
     * 
     * @param tme   The TargetMapEntry to be updated.
     * @param newVAWWN  The VA associated with the TargetMapEntry.
     * 
     * @return INaviValue
     */
	public INaviValue _changeVirtualArrayWire(JEV_TargetMapEntry tme, String newVAWWN) throws Exception
    {
        INaviActualParameter[] actParameters = null;
        Param paramNewVAWWN = null;
        paramNewVAWWN = new Param("newVAWWN", newVAWWN);
        actParameters = new INaviActualParameter[]
        {
            paramNewVAWWN
        };
        ParamArrayList paramList = new ParamArrayList();
        // ChangeVirtualArray is invoked on the map entry with the single newVAWWN parameter.
        // Exceptions are left to the caller.
        return tme.getNaviObject().executeMethod("ChangeVirtualArray", actParameters, paramList);
    }

    /**
     * Changes the values of the properties associated with the TargetMapEntry's 
     * VA to which the host is being assigned.
     *  
     * @param newVirtualArray The VA to be associated with the Host.
     * @param tme The TargetMapEntry to be configured.
     * 
     * @param hbaPort The HBAPort associated with the TME. 
     * @param feature The feature to be associated with the initiator TME.
     * 
     * @return INaviValue object
     */
    public INaviValue _changeInitiatorWire(JEV_VirtualArray newVirtualArray,
            JEV_TargetMapEntry tme, JEV_HBAPort hbaPort,
            JEV_VirtualArrayFeature feature)
    {
        INaviValue naviReturnValue = null;
        // Initiator options are copied from an initiator already in the target VA: the first map
        // entry of that VA and its first HBA port. The reconnected record therefore inherits that
        // entry's settings, not the ones it had before.
        JEV_TargetMapEntry[] tmeList = newVirtualArray.EV_HasMapEntry(null);
        // The result stays null when the target VA has no map entries or when its first entry has
        // no HBA port; a failure in any step below is passed on to the caller. The caller then
        // appends no message and counts no error for this initiator.
        if ((tmeList != null) && (tmeList.length > 0))
        {
            JEV_HBAPort[] hbaPortList = tmeList[0].EV_HasHostInitiatorPort(null);
            if ((hbaPortList != null) && (hbaPortList.length > 0))
            {
                try
                {
                    int portID = (int)tmeList[0].SPPortID();
                    // When the CIMOM supports capability 13, the "A" variants are used, and they
                    // take the portal group ID as well as the port ID. Otherwise the portal group
                    // stays 0 and is never read.
                    boolean isCimomAParams = _versionManager.doesCimomSupport(tmeList[0].getNaviObject(),
                            13);
                    long portalGroupID = 0;
                    if (isCimomAParams)
                        portalGroupID = tmeList[0].PortalGroupID();
                    // Set the default initiator options
                    options = new InitiatorOptionsWrapper(false, 0, false);
                    long[] initOptions = new long[4];
                    // Obtain the iniiator settings for the target HBAPort
                    if (isCimomAParams)
                        hbaPortList[0].GetInitiatorOptionsA(portID, portalGroupID, initOptions);
                    else
                        hbaPortList[0].GetInitiatorOptions(portID, initOptions);
                    // Configure the initiator settings based on the CIM values
                    // obtained.
                    options = new InitiatorOptionsWrapper(initOptions);
                    long sgPortID = tme.SPPortID();
                    long sgPortalGroupID = tme.PortalGroupID();
                    long storageInitiType = 0xff;
                    if (isCimomAParams)
                        storageInitiType = hbaPort.GetInitiatorTypeA(sgPortID, sgPortalGroupID);
                    else
                        storageInitiType = hbaPort.GetInitiatorType(sgPortID);
                    String tmpHostName = hbaPort.HostName();// get hostname
                    String ipAddressToConfigure = hbaPort.IPAddress();// get IP address
                    // get iSCSIEnabled flag from the feature's parent subsystem
                    boolean isISCSIEnabled = SubsystemInfo.isISCSIEnabled(feature.EV_HasParentSubsystem(null)[0].getNaviObject());
                    // Configure the initiator with the updated values.
                    naviReturnValue = InitiatorHelper.changeInitiatorRecord(feature.getNaviObject(),
                            tme.getNaviObject(), options, (int)storageInitiType, tmpHostName,
                            ipAddressToConfigure, true, isISCSIEnabled);
                } catch (Exception exception)
                {
                    throw new RuntimeException(exception);
                }
            }
        }
        return naviReturnValue;
    }

    /**
     * Container inner class holds the HBAPort and EV_TargetMapEntry for that port.
     */
    private class InitiatorRecord
    {
        private JEV_TargetMapEntry _tme = null;
        private JEV_HBAPort _hbaPort = null;

        public InitiatorRecord()
        {
            super();
        }
    }

    /**
     * Inner class contains the EV_VirtualArray, EV_Feature, and EV_SPSubsystem 
     * for the target VA.
     */
    private class virtualArrayAndFeature
    {
        private JEV_VirtualArray _vaObj = null;
        private JEV_VirtualArrayFeature _feature = null;
        private JEV_SPSubsystem _subsystem = null;

        public virtualArrayAndFeature()
        {
            super();
        }
    }
}
