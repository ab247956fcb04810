package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * The folder tree table of the folder selection: the folders and their LUNs of one subsystem.
 * The model chain is sorted model, filtered model (the base model, carrying the selection
 * filters), then the folder tree table model shown by the tree table.
 */
public class FolderTreeTablePanel extends JPanel {

    private JNfxTreeTable _treeTable = null;
    private FolderTreeTableModel _treeTableModel = null;
    private JPanel _tablePanel = null;

    public FolderTreeTablePanel() {
        super(new BorderLayout());
        try {
            _treeTable = new JNfxTreeTable();
        } catch (Exception e) {
            JNfxLog.ERROR("Unable to create the folder tree table: " + e, "FolderTreeTablePanel()");
        }
    }

    /**
     * Show the nodes of the sorted model; any model shown before is cleaned up.
     */
    public void initializeModel(DefaultCoreSortedTreeModel sortedModel) throws Exception {
        DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortedModel);
        FolderTreeTableModel treeTableModel = new FolderTreeTableModel(filteredModel, 0);

        cleanup();
        _treeTableModel = treeTableModel;
        // the tree column draws through a selection manager on the core model, as in SPPortsPanel
        DefaultCoreSelectionManager selectionMgr = new DefaultCoreSelectionManager(_treeTableModel.getCoreModel());
        _treeTableModel.setSelectionManager(selectionMgr);
        _treeTable.setTreeTableCellRenderer(new TreeTableCellRenderer(selectionMgr, _treeTableModel, _treeTable));
        _treeTable.setModel(_treeTableModel);
        // the root (the system) is hidden: its folders are loaded at once
        ICoreIDTreeModel coreModel = _treeTableModel.getCoreModel();
        coreModel.expand((ICoreIDTreeNode) coreModel.getRoot());

        if (_tablePanel != null) {
            remove(_tablePanel);
        }
        _tablePanel = _treeTable.getComp();
        _tablePanel.setOpaque(false);
        add(_tablePanel, BorderLayout.CENTER);
        revalidate();
    }

    public JNfxTreeTable getTreeTable() {
        return _treeTable;
    }

    /**
     * @return the tree drawing the tree column; its mouseClicked handles the "More" and
     *         "Show All" links (null before initializeModel)
     */
    public TreeTableCellRenderer getRender() {
        JTree tree = _treeTable.getTree();
        return (tree instanceof TreeTableCellRenderer) ? (TreeTableCellRenderer) tree : null;
    }

    /**
     * @return the model shown, or null before initializeModel
     */
    public FolderTreeTableModel getTreeTableModel() {
        return _treeTableModel;
    }

    /**
     * Detach the models from their base models.
     */
    public void cleanup() {
        if (_treeTableModel != null) {
            try {
                ((DefaultCoreFilteredTreeModel) _treeTableModel.getBaseModel()).cleanup();
                _treeTableModel.cleanup();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception: " + e, "FolderTreeTablePanel.cleanup()");
            }
        }
    }
}
