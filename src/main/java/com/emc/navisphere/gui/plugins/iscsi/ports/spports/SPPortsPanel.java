/*
 * Shows the SP ports of one storage object in a single-selection tree table and opens the
 * property, ping and traceroute dialogs for the selected port. Callers must run constructTreeModel
 * first, which builds the model chain, the tree table, a shared selection manager and the
 * renderer. Only then can they run populate, which sets the column headers, puts the table in the
 * scroll pane, expands it and selects a row. Each button handler turns the selected row into a
 * pooled INaviObject and acts only when that object is an EV_SPPort. A selection listener tells
 * the parent dialog to enable its buttons for leaf rows and disable them for other rows.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.PingDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.TracerouteDialog;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class SPPortsPanel extends JPanel implements TreeWillExpandListener {

    /**
     * Owner dialog whose button states the selection listener sets through setButtonStates.
     */
    private SPPortsDialog _parentDialog = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Null until constructTreeModel runs; populate and the handlers rely on it, and expandTree
     * returns early while it or _render is null.
     */
    private SPPortTreeNodeModel _nodeModel = null;
    private JNfxTreeTable _treeTable = null;
    /**
     * Supplies the three localized column headers set in _initializeSPTreeTable.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SPPorts");
    private DefaultCoreSelectionManager _selectionMgr = null;
    private TreeTableCellRenderer _render = null;

    public SPPortsPanel(SPPortsDialog parentDialog) {
        super();
        _parentDialog = parentDialog;
        // A failure in jbInit is only logged, so construction never fails from it and the panel is
        // returned even if the layout step threw.
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured in panel constructor","SPPortsPanel");
        }
    }

    public void onPropertybtnClicked() {
        INaviObject sppObject = _getINaviObjectForSelectedTreeNode();
        // Nothing happens when no row is selected, the row does not resolve to an object, or the
        // object is not an EV_SPPort.
        if(sppObject!=null && sppObject.classIsA("EV_SPPort")) {
            final INaviObject finalSPPobject = sppObject;
            try {
                // The three version checks against the port's CIMOM, with arguments 4, 3 and 6,
                // become the ISCSIDialog constructor flags in that order; any exception from them
                // or from the dialog is logged at DEBUG and no dialog opens.
                boolean ipv4support = JNfxVersionManager.getInstance().doesCimomSupport(finalSPPobject,4);
                boolean ipv6support = JNfxVersionManager.getInstance().doesCimomSupport(finalSPPobject,3);
                boolean mndu_version_support = JNfxVersionManager.getInstance().doesCimomSupport(finalSPPobject,6);
                ISCSIDialog iscsiDialog = new ISCSIDialog(ipv4support,ipv6support,mndu_version_support);
                iscsiDialog.showModelessWindow(finalSPPobject, new INaviObject[]{finalSPPobject}, false);
            } catch(Exception ex7) {
                JNfxLog.DEBUG("Error occurred in dialog", "ISCSIPortsPanel::onPropertybtnClicked");
            }
        }
    }

    public void onPingbtnClicked() {
        INaviObject sppObject = _getINaviObjectForSelectedTreeNode();
        if(sppObject!=null && sppObject.classIsA("EV_SPPort")) {
            final INaviObject finalSPPobject = sppObject;
            try {
                // Ping needs no version check; a failure to build or show the dialog is only
                // logged.
                PingDialog pingDialog = new PingDialog();
                pingDialog.showModelessWindow(finalSPPobject, new INaviObject[]{finalSPPobject}, false);
            } catch(Exception ex7) {
                JNfxLog.DEBUG("Error occurred in dialog", "ISCSIPortsPanel::onPingbtnClicked");
            }
        }
    }

    public void onTracebtnClicked() {
        INaviObject sppObject = _getINaviObjectForSelectedTreeNode();
        if(sppObject!=null && sppObject.classIsA("EV_SPPort")) {
            final INaviObject finalSPPobject = sppObject;
            try {
                // A single check, with argument 6, supplies the TracerouteDialog flag.
                boolean ipv6support = JNfxVersionManager.getInstance().doesCimomSupport(finalSPPobject,6);
                TracerouteDialog tracerouteDialog = new TracerouteDialog(ipv6support);
                tracerouteDialog.showModelessWindow(finalSPPobject, new INaviObject[]{finalSPPobject}, false);
            } catch(Exception ex7) {
                JNfxLog.DEBUG("Error occurred in dialog", "ISCSIPortsPanel::onTracebtnClicked");
            }
        }
    }


    /**
     * Walks from the selected tree path to a pooled object: the last path component must be a
     * MoreModelTreeNode whose core node holds an ExtendedUserObject wrapping a CIMInstanceName,
     * and that name is looked up or created in the ObjectPool. Any other shape, or no selection,
     * yields null.
     */
    private INaviObject _getINaviObjectForSelectedTreeNode() {

        INaviObject sppObject = null;
        Object sppObj = getLastpathObjectInTree();
        if (sppObj instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            Object userObject = (((DefaultCoreMoreTreeModel.MoreModelTreeNode) sppObj).getCoreTreeNode()).getUserObject();
            Object lobj = null;

            if (userObject instanceof ExtendedUserObject) {
                Object obj = ((ExtendedUserObject) userObject).getObject();
                if (obj instanceof CIMInstanceName) {
                    CIMInstanceName sppCimObjName = (CIMInstanceName) obj;
                    sppObject = ObjectPool.getInstance().getOrCreateObject(sppCimObjName);
                }
            }
        }
        return sppObject;

    }

    /**
     * Requires constructTreeModel to have run; otherwise _nodeModel is null and
     * _initializeSPTreeTable throws NullPointerException.
     */
    public void populate() {
        _initializeSPTreeTable();
    }

    public void constructTreeModel(INaviObject iNaviObj) throws Exception {

        JnfxPopulatedTreeModel populatedModel;
        // Nodes come from the XML layout resource for the given object; the populated model is
        // wrapped first in a sorting model, then a filtering model, and the node model reads the
        // filtered view.
        populatedModel = new FolderTreeTableXMLModel(iNaviObj,"/treetable/iscsispportSelection/nodes/spporttreetablenodes.xml").getPopulatedModel();

        DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(populatedModel);
        DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortedModel);
        _nodeModel = new SPPortTreeNodeModel(filteredModel, 0);

        _treeTable = new JNfxTreeTable();

        // One selection manager over the core model is shared by the node model and the renderer,
        // so both work from the same selection.
        _selectionMgr = new DefaultCoreSelectionManager(_nodeModel.getCoreModel());

        _nodeModel.setSelectionManager(_selectionMgr);

        _render = new TreeTableCellRenderer(_selectionMgr, _nodeModel, _treeTable, new SPPortDialogTreeRenderer());
        _treeTable.setTreeTableCellRenderer(_render);

        _treeTable.setModel(_nodeModel);

        ICoreIDTreeModel coreModel = _nodeModel.getCoreModel();
        ICoreIDTreeNode coreRoot = (ICoreIDTreeNode) coreModel.getRoot();
        // Only the root is expanded here; deeper levels are opened later by expandTree, called
        // from populate.
        coreModel.expand(coreRoot);
    }

    public void expandTree(int expandFrom, int expandToID) {
        if (_nodeModel == null || _render == null) {
            return;
        }
        // The path always starts at the node model's root; expandFrom and expandToID pass straight
        // through to the renderer.
        TreeNode tn = (TreeNode) (_nodeModel.getRoot());
        TreePath path = new TreePath(tn);
        _render.expandPath(path, expandFrom, expandToID);
    }

    private void _initializeSPTreeTable() {

        String[] headers = new String[3];
        headers[0] = _rscMgr.getString("SP_PORTS");
        headers[1] = _rscMgr.getString("SP_PORTS_IP_ADDRESS");
        headers[2] = _rscMgr.getString("SP_PORTS_INITIATOR_NAME");

        _nodeModel.setHeader(headers);

        _treeTable.setModel(_nodeModel);

        // The tree table is added to the scroll pane only here, so nothing shows in the panel
        // until populate runs.
        jScrollPane1.getViewport().add(_treeTable);
        _treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Registered before the initial row selection below, so selecting that row already drives
        // the parent's button states.
        _treeTable.getSelectionModel().addListSelectionListener(new initiatorListListener());
        expandTree(2, 2);
        _treeTable.setColumnSelectionAllowed(false);
        // Selects the second row (index 1); the table needs at least two rows, since JTable
        // rejects an index outside its row count.
        _treeTable.setRowSelectionInterval(1,1);        
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jScrollPane1.getViewport().setBackground(Color.white);
        this.add(jScrollPane1, BorderLayout.CENTER);       
    }

    public void treeWillExpand(TreeExpansionEvent event) {
    }

    /**
     * Throwing ExpandVetoException vetoes every collapse for any tree that reports to this
     * listener, keeping expanded rows open.
     */
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        throw new ExpandVetoException(event);
    }

    /**
     * Returns null when no tree row is selected; _treeTable must exist, so this also depends on
     * constructTreeModel having run.
     */
    public Object getLastpathObjectInTree() {
        Object lastObject = null;
        TreePath path = _treeTable.getTree().getSelectionPath();
        if (path != null) {
            lastObject = path.getLastPathComponent();
        }
        return lastObject;
    }

    private class initiatorListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            Object sppObj = getLastpathObjectInTree();
            // Rows that are not a MoreModelTreeNode, and an empty selection, leave the buttons in
            // their previous state.
            if (sppObj instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
             ICoreIDTreeNode treeNode = (((DefaultCoreMoreTreeModel.MoreModelTreeNode) sppObj).getCoreTreeNode());
             // Leaf rows enable the parent's buttons and any non-leaf row disables them.
             if (treeNode.isLeaf()) {
                 _parentDialog.setButtonStates(true);
             }
             else {
                 _parentDialog.setButtonStates(false);
             }

        }
    }
}
}
