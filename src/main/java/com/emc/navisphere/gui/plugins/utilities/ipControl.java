/*
 * Builds a dotted address editor from a row of narrow digit fields separated by period labels,
 * four by default. The panel registers itself as the focus listener of every field: gaining focus
 * selects the field's text, and losing it clears and refocuses a field whose value is above 255. A
 * key adapter attached to each field after layout moves focus on once a field holds three digits
 * or a period is typed. Reads and writes go through each field's normalized text, so the address
 * is assembled from, or split into, exactly the configured number of parts.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class ipControl extends JPanel implements FocusListener
{
    private JPanel _ipPanel;
    /**
     * One text field per address part, in display order; sized once from the field count and never
     * resized.
     */
    private ipTextField[] _pos = null;
    private int _fldCnt;
    BorderLayout borderLayout1 = new BorderLayout();


    public ipControl()
    {
        this(4);
    }
    
    public ipControl(int fieldCount)
    {
        _fldCnt = fieldCount;
        _pos = new ipTextField[_fldCnt]; 
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred in ipControl.ipControl() ",
                              e.getMessage());
        }

        // Attached after jbInit because the adapter is added to each field built there.
        KeyAdapter kadapter = new defaultKeyAdapter();
        setKeyListener(kadapter);
    } 

    private void jbInit() throws Exception 
    {
        _ipPanel = new JPanel();
        for (int i=0; i < _fldCnt; i++)
        { _pos[i] = new ipTextField(); }
        // Borrows a standard text field's border so the row of borderless part fields looks like
        // one input box.
        Border border = (new JTextField()).getBorder();
        _ipPanel.setBorder(border);
        this.setLayout(borderLayout1);
        _ipPanel.add(_pos[0]);
        // Period labels go only between fields, so n fields produce n-1 separators.
        for (int i=1; i < _fldCnt; i++)
        {_ipPanel.add(new JLabel(".")); _ipPanel.add(_pos[i]); }
        for (int i=0; i < _fldCnt; i++)
        {_pos[i].addFocusListener(this); }
        _ipPanel.setBackground(Color.white);
        add(_ipPanel, BorderLayout.CENTER);
    } 
    public void focusGained(FocusEvent e)
    {
        ipTextField ip = null;
        
        ip = (ipTextField)e.getComponent();
        ip.setSelected(true);
        return;
    } 
    public void focusLost(FocusEvent e)
    {
        
        int num = -1;
        ipTextField ip = null;
        
        ip = (ipTextField)e.getComponent();
        String t = ip.getIpText();
        // An empty field may lose focus freely; completeness is checked later by isIpAddressLegal.
        if (t.equals("")) { return; }
        
        try
        {
            num = Integer.parseInt(t);
        }
        catch(NumberFormatException nfe)
        {
            // Unparsable text is forced above 255 so it takes the reject path below.
            num = 500;
        } 
        if (num > 255)
        {
            
            // Keeps focus in the bad field and empties it, so a value such as 300 is cleared and
            // must be retyped.
            ip.requestFocus(); ip.setText("");
            return;
        } 
        return;
    }
    
    
    public boolean isIpAddressLegal()
    {
        
        
        
        int num = 0;
        for(int i = 0; i < _fldCnt; i++)
        {
            String s = _pos[i].getIpText();
            
            
            if(s.length() == 0)
            { return false; } 
            
            
            try
            { num = Integer.parseInt(s); }
            catch(NumberFormatException nfe)
            { num = 500; } 
            if(num > 255)
            { return false; } 
            
            
            if(i == 0 && num == 0)
            { return false; } 
        } 
        return true;
    } 
    
    public void clear()
    {
        for(int i = 0; i < _fldCnt; i++)
        { _pos[i].setText(""); }
    } 
    public String getIpAddress()
    {
        StringBuffer sb = new StringBuffer(16);
        sb.append(_pos[0].getIpText());
        for(int x=1; x < _fldCnt; x++)
        { sb.append("."); sb.append(_pos[x].getIpText()); }
        return sb.toString(); 
    } 
    public String[] getIpAddressAsArray()
    {
        String[] result = new String[_fldCnt];
        for(int x=0; x < _fldCnt; x++)
        { result[x] = _pos[x].getIpText(); }
        return result;
    } 
    
    public boolean setIpAddress(String[] ip)
{
    boolean result = false;
    // Rejects null or an array whose length differs from the field count, leaving the fields
    // untouched.
    if ((ip != null) && (ip.length == _fldCnt))
    {
        for (int x=0; x < _fldCnt; x++)
        { _pos[x].setText(ip[x]); }
        result = true;
    }
    return result; 
} 
    
    public boolean setIpAddress(String s)
    {
        boolean result = false;
        
        if (s != null)
        {
            // StringTokenizer drops empty tokens, so 10..1.2 yields three tokens and is rejected
            // for four fields. Each accepted token passes through the field's document filter, so
            // a token that is not an integer of up to three characters leaves that field empty
            // while the method still returns true.
            StringTokenizer st = new StringTokenizer(s, ".");
            if (st.countTokens() == _fldCnt)
            {
                int cnt=0;
                while (st.hasMoreTokens())
                {
                    _pos[cnt].setText(st.nextToken()); cnt++; 
                } 
                result = true;
            } 
        } 
        return result; 
    } 
    public void setKeyListener(KeyAdapter kplistener)
{
    for(int x=0; x < _fldCnt; x++)
    {_pos[x].addKeyListener(kplistener); } 
} 

    
    
    
    
    
    
    
    /**
     * Identity test: true only if the object is one of this control's own part fields.
     */
    public boolean isChild(Object r0)
    {
        boolean result = false;
        
        
        
        
        
        if (r0 instanceof ipTextField) {
        for (int x=0; (x < _fldCnt); x++)
        {
            if (_pos[x] == (ipTextField)r0) {
            result = true;
            break; }
        }
        }
        
        
        return result;
    } 

    
    
    
    
    
    
    
    
    
    
    /**
     * Carries the panel's enable state down to the part fields and the background.
     */
    public void setEnabled(boolean TorF)
    {
        super.setEnabled(TorF);
        setControlEnabled(TorF);
        return; 
    } 
    
    
    
    
    
    
    
    
    
    
    /**
     * Greys the background when disabled; the fields keep black text through ipTextField's
     * disabled color.
     */
    public void setControlEnabled(boolean TorF)
    {
        Border b = null;
        if (TorF)
        { _ipPanel.setBackground(Color.white); }
        else
        { _ipPanel.setBackground(Color.lightGray); }
        for (int i=0; i < _fldCnt; i++)
        { _pos[i].setEnabled(TorF); }
        return; 
    } 
    public void setEditable(boolean TorF)
{
    for(int i = 0; i < _fldCnt; i++)
    { _pos[i].setEditable(TorF); }
    return; 
} 
}
