package com.emc.navisphere.gui.plugins.utilities;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class defaultKeyAdapter extends KeyAdapter
{
    public void keyReleased(KeyEvent e)
    {
        
        // The adapter is only attached to ipTextField fields, so this cast holds; on any other
        // component it throws.
        ipTextField ip = (ipTextField)e.getComponent();
        String t = ip.getIpText();
        // Move to the next field once it is full or a period ends a non-empty entry
        if ((e.getKeyText(e.getKeyCode()).compareTo("Shift") != 0) &&
         (Character.isDigit(e.getKeyChar()) || (e.getKeyChar() == '.')) &&
         ((t.length() == 3) || ((ip.periodTyped()) && (t.length() != 0))))
        {
            
            ip.transferFocus();
        }
        return;
    }
}
