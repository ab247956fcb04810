package com.emc.navisphere.gui.jnfx.explorer;

import static org.junit.Assert.*;

import org.junit.Test;

public class JNfxResultsPanelTableModelTest {

    @Test
    public void emptyTableStillNamesAColumnClass() {
        // a results table with nothing selected yet has no rows
        JNfxResultsPanelTableModel model = new JNfxResultsPanelTableModel();
        assertEquals(String.class, model.getColumnClass(1));
    }
}
