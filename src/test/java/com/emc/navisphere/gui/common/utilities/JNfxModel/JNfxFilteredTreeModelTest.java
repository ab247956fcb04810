/*
 * Wraps a sorted tree model in JNfxFilteredTreeModel without setting a filter, then reports a
 * change of the root on the underlying model. It expects exactly one treeNodesChanged event at the
 * filtered model's listener.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.Test;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;

public class JNfxFilteredTreeModelTest {

    @Test
    public void changeOfRootReachesListenersWhenNoFilterIsSet() {
        JNfxTreeTableNode root = new JNfxTreeTableNode("root");
        root.add(new JNfxTreeTableNode("child"));
        JNfxDefaultSortedTreeModel base = new JNfxDefaultSortedTreeModel(root);
        JNfxFilteredTreeModel filtered = new JNfxFilteredTreeModel(base);
        final List<TreeModelEvent> changes = new ArrayList<TreeModelEvent>();
        // Only change events are recorded; the other three callbacks do nothing.
        filtered.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { changes.add(e); }
            public void treeNodesInserted(TreeModelEvent e) { }
            public void treeNodesRemoved(TreeModelEvent e) { }
            public void treeStructureChanged(TreeModelEvent e) { }
        });

        base.nodeChanged(root);

        // Exactly one event, so a change on the base model is neither dropped nor delivered twice.
        assertEquals(1, changes.size());
    }
}
