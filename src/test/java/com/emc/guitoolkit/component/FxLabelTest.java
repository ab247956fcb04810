package com.emc.guitoolkit.component;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Labels compared for sorting, one of them without text.
 */
public class FxLabelTest {
    @Test
    public void labelWithoutTextSortsBeforeLabelWithText() {
        FxLabel noText = new FxLabel();
        noText.setText(null);
        assertTrue(noText.compareTo(new FxLabel("Pool")) < 0);
    }
}
