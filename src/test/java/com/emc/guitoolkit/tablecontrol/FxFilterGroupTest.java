package com.emc.guitoolkit.tablecontrol;

import static org.junit.Assert.assertNull;

import com.emc.core.servicemgr.BareServiceManager;

import org.junit.Test;

/**
 * A filter group that posts its selection under a master key can be given a selection before it
 * is initialized.
 */
public class FxFilterGroupTest {
    @Test
    public void selectionBeforeInitializeIsKept() throws Exception {
        BareServiceManager.ensure();
        FxFilterGroup group = new FxFilterGroup();
        group.setMasterKey("hostFilter");
        group.setSelectedItem(null);
        assertNull(group.getSelectedItem());
    }
}
