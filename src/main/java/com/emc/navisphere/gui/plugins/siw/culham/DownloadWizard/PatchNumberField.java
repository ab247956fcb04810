/*
 * Text field for a patch number that starts at "0". When focus leaves, it replaces any text that
 * Integer.parseInt rejects with "0".
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.navisphere.gui.plugins.siw.common.ui.NumberField;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

class PatchNumberField extends NumberField {

    private static final long serialVersionUID = 4581112532044152286L;

    /**
     * Always returns true, so focus is never held. For example, "" or "12a" become "0", while "-3"
     * and "007" stay as typed.
     */
    private InputVerifier patchNumberVerifier = new InputVerifier() {

        @Override
        public boolean verify(JComponent input) {
            JTextField field = (JTextField) input;
            String text = field.getText();
            try {
                @SuppressWarnings("unused")
                int i = Integer.parseInt(text);
            } catch (NumberFormatException exception) {
                field.setText("0");
            }
            return true;
        }

    };

    public PatchNumberField(int columns) {
        super(columns);
        setInputVerifier(patchNumberVerifier);
        setText("0");
    }
}
