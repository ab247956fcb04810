/*
 * Sets a value in column 1 of a child node created with null elements through
 * JNfxDefaultTreeTableModel, then reads the same column back and expects the same string.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;

public class JNfxDefaultTreeTableModelTest {

    @Test
    public void valueSetOnNodeWithoutElementsIsReadBackFromSameColumn() {
        JNfxTreeTableNode root = new JNfxTreeTableNode("root");
        JNfxTreeTableNode node = new JNfxTreeTableNode(null, null, true);
        root.add(node);
        JNfxDefaultTreeTableModel model = new JNfxDefaultTreeTableModel(root, new String[] { "Name", "Size" });

        model.setValueAt("10 GB", node, 1);

        assertEquals("10 GB", model.getValueAt(node, 1));
    }
}
