package com.emc.guitoolkit.component;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;

import org.junit.Test;

/**
 * A button whose mnemonic text from the bundle is blank.
 */
public class FxButtonTest {
    @Test
    public void blankMnemonicSetsNoMnemonic() {
        JButton button = new JButton("OK");
        FxButton.setMnemonic("  ", button);
        assertEquals(0, button.getMnemonic());
    }
}
