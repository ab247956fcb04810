/*
 * Checks that setValueAt and getValueAt on TreeNodeModel use the same column index on a node's
 * values.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Vector;

import org.junit.Test;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;

public class TreeNodeModelTest
{
    @Test
    public void setValueAtWritesTheColumnGetValueAtReads()
    {
        // Raw collections are enough here, since the test never reads the model's lists.
        TreeNodeModel model = new TreeNodeModel(new ArrayList(), new Vector());
        // an initiator row has five elements, one fewer than the model's six columns
        JNfxTreeTableNode initiator = new JNfxTreeTableNode(
                new String[] { "wwn", "SP A-0", "Fibre", "No", "Yes" }, null, true);

        model.setValueAt("Yes", initiator, 3);
        // Column 5 is one past the five-element row, so this write must not throw.
        model.setValueAt("array1", initiator, 5);

        assertEquals("Yes", model.getValueAt(initiator, 3));
        // A column never written keeps its value: Fibre, at index 2.
        assertEquals("Fibre", model.getValueAt(initiator, 2));
    }
}
