/*
 * Checks that a DefaultCorePopulatedTreeModel wrapped around a DefaultCoreIDTreeModel passes a
 * node change on to its own listeners. The wrapper is built, the listener added and the change
 * fired inside one invokeAndWait on the Swing event thread. Anything thrown there is collected in
 * errors instead of escaping. The main thread then expects no errors and exactly one
 * treeNodesChanged event.
 */
package com.emc.navisphere.gui.core.tree;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.Test;

import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeModel;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.viewbuilders.DefaultCoreDisplayBuilderFactory;

public class DefaultCorePopulatedTreeModelTest {

    @Test
    public void nodeChangeFiredOnTheEventThreadReachesListeners() throws Exception {
        DefaultCoreIDTreeNode root = new DefaultCoreIDTreeNode("root");
        final DefaultCoreIDTreeNode child = new DefaultCoreIDTreeNode("a");
        root.add(child);
        final DefaultCoreIDTreeModel base = new DefaultCoreIDTreeModel(root);
        // Plain ArrayLists suffice because invokeAndWait returns only after the runnable has
        // finished, so the main thread reads both lists after every write to them.
        final List<TreeModelEvent> changes = new ArrayList<TreeModelEvent>();
        final List<Throwable> errors = new ArrayList<Throwable>();

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    DefaultCorePopulatedTreeModel model =
                        new DefaultCorePopulatedTreeModel(base, new DefaultCoreDisplayBuilderFactory());
                    model.addTreeModelListener(new TreeModelListener() {
                        public void treeNodesChanged(TreeModelEvent e) { changes.add(e); }
                        public void treeNodesInserted(TreeModelEvent e) { }
                        public void treeNodesRemoved(TreeModelEvent e) { }
                        public void treeStructureChanged(TreeModelEvent e) { }
                    });
                    // a Swing model fires its events on the event thread
                    base.nodeChanged(child);
                } catch (Throwable t) {
                    // Catching Throwable here lets the assertion below report the failure
                    // directly; otherwise invokeAndWait would rethrow it wrapped in an
                    // InvocationTargetException.
                    errors.add(t);
                }
            }
        });

        // The errors list is used as the message, so a failing run shows what was thrown.
        assertEquals("" + errors, 0, errors.size());
        assertEquals(1, changes.size());
    }
}
