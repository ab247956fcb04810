package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/* NumberField is used to restrict the number of digits that the user can input.All non-digit
 * input is simply ignored.
 */
public class NumberField extends JTextField {
    private List<NumberFieldListener> _listeners;
    
    /**
     * numOfDigits also sets the column count, and insertString drops inserts at offsets at or
     * beyond it.
     */
    public NumberField(int numOfDigits){
        super( numOfDigits);
        _listeners = new ArrayList<NumberFieldListener>();
    }
    
    /**
     * Duplicates are kept and notified once per registration.
     */
    public void addNumberFiledListener(NumberFieldListener listener) {
        _listeners.add(listener);
    }
    
    public void removeNumberFiledListener(NumberFieldListener listener) {
        _listeners.remove(listener);
    }
    
    private void _fireValueChanged() {
        for (NumberFieldListener listener : _listeners) {
            listener.onValueChanged(getText());
        }
    }
    
    public Document createDefaultModel() {
        return new NumberDocument();
    }
    
    public class NumberDocument extends PlainDocument {
        
        /*
         * Inserts only the digits of the incoming string, copied into a new char[].
         */
        public void insertString(int offset, String str, AttributeSet as) throws BadLocationException {
            if (str == null) {
                return;
            }
            // Ignore input at offsets beyond the column count of the field
            if (offset >= NumberField.this.getColumns()) {
                return;
            }

            // Non-digits are dropped, e.g. "12a3" inserts "123". Listeners still fire when nothing
            // survives.
            char[] source = str.toCharArray();
            char[] result = new char[source.length];
            int index = 0;
            for (int i = 0; i < result.length; i++) {
                if (Character.isDigit(source[i]) && getLength() + index < NumberField.this.getColumns()) {
                    result[index++] = source[i];
                }
            }

            super.insertString(offset, new String(result, 0, index), as);
            _fireValueChanged();
        }
        
        @Override
        public void remove(int offset, int length) throws BadLocationException {
            // Listeners get the whole field text after every removal.
            super.remove(offset, length);
            _fireValueChanged();
        }
    }
}
