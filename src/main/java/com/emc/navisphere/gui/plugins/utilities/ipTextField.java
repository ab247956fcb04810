/*
 * Borderless, transparent three-column field for one address part, backed by the filtering
 * document so that it holds only short integers.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.logging.JNfxLog;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

class ipTextField extends JTextField
{
    private static byte _col = 3;
    public ipTextField()
    {
        
        
        super(new ipPlainDocument(), null, _col); 
        
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder());
        setSelectionColor(Color.blue); 
        setSelectedTextColor(Color.white);
        // Keeps the text readable in black when the field is disabled.
        setDisabledTextColor(Color.black);
    } 
    
    
    
    
    
    
    /**
     * Selects all text by anchoring the caret at 0 and moving it to the end; false does nothing.
     */
    void setSelected(boolean registered)
    {
        if (registered)
        {
            
            
            setCaretPosition(0); 
            moveCaretPosition(getDocument().getLength());
        }
    }







String getIpText()
{
    
    
    
    Object obj = null;
    String result = "";
    
    try
    {
        String str = getDocument().getText(0, getDocument().getLength());
        if ((str != null) && (str.length() > 0)) { 

            // A round trip through parseInt normalizes the text, e.g. 007 becomes 7; a parse
            // failure is logged and yields an empty string.
            result = Integer.toString(Integer.parseInt(str)); 
            
        }
    }
    catch(Exception ex)
    {
        JNfxLog.ERROR("Exception occurred in ipControl.getIpText() ", 
                      ex.getMessage());
    } 
    return result;
} 




public boolean periodTyped()
{
    ipPlainDocument doc = (ipPlainDocument)getDocument();
    // Delegates to the document, which also clears the flag.
    return doc.periodTyped();
} 
}
