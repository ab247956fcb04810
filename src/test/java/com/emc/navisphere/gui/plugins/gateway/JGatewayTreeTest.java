/*
 * Checks two pieces of the gateway tree, each built and used on the event thread. One test fires
 * the tree's SHIFT_F10 action with no row selected and expects the selection to stay empty. The
 * other renders two nodes in turn with one renderer and expects the second, icon-less node to
 * leave the renderer with no icon.
 */
package com.emc.navisphere.gui.plugins.gateway;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The gateway tree of the legacy management dialog: its Shift+F10 key and its node renderer.
 */
public class JGatewayTreeTest {

    @Test
    public void shiftF10WithNoRowSelectedDoesNothing() throws Exception {
        // An assertion that fails inside invokeAndWait reaches the test as an
        // InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(() -> {
            JGatewayTree tree = new JGatewayTree(false);
            // Calls the bound action directly with a synthetic event rather than sending a key
            // press.
            tree.getActionMap().get("SHIFT_F10").actionPerformed(new ActionEvent(tree, 0, "SHIFT_F10"));
            assertEquals(0, tree.getSelectionCount());
        });
    }

    @Test
    public void aGatewayWithoutIconIsDrawnWithoutTheIconOfTheRowBefore() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // One renderer serves every row, as a JTree reuses it, so state left from one call can
            // show up in the next.
            JGatewayTreeCellRenderer renderer = new JGatewayTreeCellRenderer();
            JTree tree = new JTree();
            ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            renderer.getTreeCellRendererComponent(tree, new JGatewayTreeNode(
                new JGatewayTreeNodeInfo("Gateway A", "1", new String[] { "10.0.0.1" }, icon), null),
                false, false, false, 0, false);
            // assertSame checks identity: the renderer must use the node's own icon object.
            assertSame(icon, renderer.getIcon());
            // A second node with a null icon, rendered at row 1 right after the first.
            renderer.getTreeCellRendererComponent(tree, new JGatewayTreeNode(
                new JGatewayTreeNodeInfo("Gateway B", "2", new String[] { "10.0.0.2" }, null), null),
                false, false, false, 1, false);
            // Null, not the icon left over from row 0.
            assertNull(renderer.getIcon());
        });
    }
}
