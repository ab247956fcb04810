package com.emc.navisphere.gui.plugins.gateway;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The gateway tree of the legacy management dialog: its Shift+F10 key and its node renderer.
 */
public class JGatewayTreeTest {

    @Test
    public void shiftF10WithNoRowSelectedDoesNothing() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JGatewayTree tree = new JGatewayTree(false);
            tree.getActionMap().get("SHIFT_F10").actionPerformed(new ActionEvent(tree, 0, "SHIFT_F10"));
            assertEquals(0, tree.getSelectionCount());
        });
    }
}
