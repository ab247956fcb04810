/*
 * Checks on the Swing event thread that CellRenderer.deSelectRow removes a CIMInstanceName from
 * the renderer's selected rows when given the instance's lower-cased toString. The result leaves
 * invokeAndWait through an AtomicBoolean and is asserted on the test thread.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviProperty;

/**
 * The ticks of the folder selection tree.
 */
public class CellRendererTest {

    @Test
    public void deselectingARowByItsNameRemovesItsTick() throws Exception {
        final AtomicBoolean ticked = new AtomicBoolean(true);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CellRenderer renderer = new CellRenderer(null);
                CIMInstanceName lun = new CIMInstanceName("", "EV_LUN", new INaviProperty[0]);
                renderer.getselectedRows().add(lun);
                // The key is lower-cased, so removal is expected to match it whatever letter case
                // toString produces.
                renderer.deSelectRow(lun.toString().toLowerCase());
                ticked.set(renderer.getselectedRows().contains(lun));
            }
        });
        assertTrue("the row is still ticked", !ticked.get());
    }
}
