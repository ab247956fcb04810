/*
 * Single free-form text field for an IPv4 or IPv6 address, optionally with a zone suffix or a host
 * name, as chosen by bit flags. An inner document filters each insertion character by character
 * against the current flags, and full validation of the assembled text is delegated to NetUtil
 * checks. Both the filter and the validators read the flags live, so changing them through the
 * setters affects the next keystroke and the next legality check without rebuilding the field.
 * Inner versions of the document and text field shadow the package-level classes of the same
 * names.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ipControl2 extends JPanel
{
    
    
    
    
    private JPanel _ipPanel;
    private ipTextField _ipField = null;
    private boolean _allowIPv4 = true;
    private boolean _allowIPv6 = true;
    private boolean _allowIPv6ZoneId = false;
    private boolean _allowName = false;          
    
    /**
     * Bit values combined with | for the constructor; e.g. ALLOW_IPV4 | ALLOW_NAME is 9.
     */
    public static int ALLOW_IPV4 = 1;            
    public static int ALLOW_IPV6 = 2;            
    public static int ALLOW_IPV6_ZONE_ID = 4;    
    public static int ALLOW_NAME = 8;            
    public static int ALLOW_ALL = (ALLOW_IPV4 | ALLOW_IPV6 | ALLOW_NAME |
                                   ALLOW_IPV6_ZONE_ID);

    /**
     * Placeholder text that the document accepts whole at offset 0, even when its characters would
     * fail the filter.
     */
    private String _strTBD = "TBD";




    
    
    public ipControl2()
    {
        // The default accepts IPv4 and IPv6 with zone IDs, but not host names.
        this((ALLOW_IPV4 | ALLOW_IPV6 | ALLOW_IPV6_ZONE_ID));
    } 
    
    public ipControl2(int allowFlags)
    {
        try
        {
            _ipField = new ipTextField(30);
            _ipPanel = new JPanel(new BorderLayout());
            _ipPanel.setBackground(Color.white);

            setLayout(new BorderLayout());
            add(_ipPanel, BorderLayout.CENTER);
            _ipPanel.add(_ipField, BorderLayout.CENTER);

            // Each flag is set when its bit is present; e.g. 3 enables IPv4 and IPv6 only.
            _allowIPv4 = ((allowFlags & ALLOW_IPV4) == ALLOW_IPV4);
            _allowIPv6 = ((allowFlags & ALLOW_IPV6) == ALLOW_IPV6);
            _allowIPv6ZoneId = ((allowFlags & ALLOW_IPV6_ZONE_ID) == ALLOW_IPV6_ZONE_ID);
            _allowName = ((allowFlags & ALLOW_NAME) == ALLOW_NAME);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred in ipControl2() constructor ", 
                          e.toString());
        }
    }
    
    public void setIPv4Allowed(boolean b)
    {
        _allowIPv4 = b;
    }
    
    public boolean isIPv4Allowed()
    {
        return _allowIPv4;
    }
    
    public void setIPv6Allowed(boolean b)
    {
        _allowIPv6 = b;
    }
    
    public boolean isIPv6Allowed()
    {
        return _allowIPv6;
    }
    
    public void setIPv6ZoneIdAllowed(boolean b)
    {
        _allowIPv6ZoneId = b;
    }
    
    public boolean isIPv6ZoneIdAllowed()
    {
        return _allowIPv6ZoneId;
    }
    
    public void setNameAllowed(boolean b)
    {
        _allowName = b;
    }
    
    public boolean isNameAllowed()
    {
        return _allowName;
    }
    
    
    
    
    public boolean isIpAddressLegal()
    {
        boolean result = false;
        // Short-circuits in the order IPv4, IPv6, name; a form is tried only when its flag is set.
        if ((_allowIPv4 && isIpAddressLegalV4()) ||
            (_allowIPv6 && isIpAddressLegalV6()) ||
            (_allowName && isIpAddressLegalName()))
        {
            result = true;
        }
        return result;
    }
    
    public boolean isIpAddressLegalV4()
    {
        return NetUtil.isIpAddressLegalV4(getIpAddress());
    }
    
    public boolean isIpAddressLegalV6()
    {
        String ipAddr = getIpAddress();
        // With zone IDs allowed, everything from the first % is dropped before validation, so
        // fe80::1%eth0 is checked as fe80::1; otherwise the text is passed on unchanged.
        if (_allowIPv6ZoneId)
        {
            
            int idx = ipAddr.indexOf('%');
            if (idx != -1)
            {
                ipAddr = ipAddr.substring(0,idx);
            }
        }
        return NetUtil.isIpAddressLegalV6(ipAddr);
    }
    
    public boolean isIpAddressLegalName()
    {
        String name = getIpAddress();
        // Re-checks the flag so a direct caller gets false when names are disallowed.
        if (_allowName)
        {
            return NetUtil.isIpAddressLegalName(name);
        }
        return false;
    }
    
    public void clear()
    {
        _ipField.setText("");
    }
    
    public String getText()
    {
        return _ipField.getText();
    }
    
    public void setText(String s)
    {
        _ipField.setText(s);
    }

    public void setTbdText(String s)
    {
        if (s != null)
        {
            _strTBD = s;
        }
    }

    public String getTbdText()
    {
        return _strTBD;
    }

    public String getIpAddress()
    {
        // Leading and trailing blanks are trimmed before any validation or splitting.
        return _ipField.getText().trim();
    } 
    
    public String[] getIpAddressAsArray()
    {
        return NetUtil.getIpAddressAsArray(getIpAddress());
    }
    
    public boolean setIpAddress(String[] ip)
    {
        char delimChar;
        // The delimiter follows the single allowed family; with both families allowed, eight parts
        // mean IPv6 and any other count means IPv4.
        if ( !isIPv6Allowed())
        {
            delimChar = '.';
        }
        else if ( !isIPv4Allowed())
        {
            delimChar = ':';
        }
        else
        {
            delimChar = ip.length == 8 ? ':' : '.';    
        }
        
        
        
        
        
        
        StringBuilder ipBuf = new StringBuilder(30);
        for (int x=0; (x < ip.length); x++)
        {
            if (x > 0)
            {
                ipBuf.append(delimChar);
            }
            ipBuf.append(ip[x]);
        }
        // An array of empty parts (only delimiters joined) clears the field.
        _ipField.setText(ipBuf.length() == ip.length - 1 ? "" : ipBuf.toString());
        return true;
    } 

    
    public boolean setIpAddress(String s)
    {
        
        
        
        
        
        
        // These empty-address renderings from the four-part form become an empty field instead of
        // being passed to the filter as text.
        if (s.equals(" . . . ") || s.equals("..."))
        {
            s = "";
        }
        _ipField.setText(s);
        return true;
    } 
    
    public void setKeyListener(KeyAdapter kplistener)
    {
        _ipField.addKeyListener(kplistener);
return;
    } 
    
    public boolean isChild(Object child)
    {
        boolean result = false;
        // Identity test against the one text field.
        if (child == _ipField)
        {
            result = true;
        }
        return result;
    } 
    
    public void setEnabled(boolean TorF)
    {
        super.setEnabled(TorF);
        setControlEnabled(TorF);
    } 
    
    public void setControlEnabled(boolean TorF)
    {
        
        _ipField.setEnabled(TorF);
        if (TorF)
        {
            _ipPanel.setBackground(Color.white);
        }
        else
        {
            _ipPanel.setBackground(Color.lightGray);
        }
    } 
    public void setEditable(boolean TorF)
    {
        _ipField.setEditable(TorF);
        return; 
    } 
    public boolean isEditable()
    {
        return _ipField.isEditable();
    } 
    public JTextField getTextField() { return _ipField; }
    
    
    /**
     * Character filter for the field; the zone index marks where a % sits so that text after it is
     * not checked.
     */
    class ipPlainDocument extends PlainDocument
    {
        int ipv6ZoneIdDelimiterIndex;
        
        ipPlainDocument()
        {
            ipv6ZoneIdDelimiterIndex = -1;
        }
        
        
        private boolean _isValidText(int offset, String s)
        {
            // The placeholder is accepted only as a whole string at the start.
            if ((offset == 0) && (s != null) && (s.equals(_strTBD)))
            {
                return true;
            }
            
            // With IPv6 allowed, a-f count as digits; otherwise only 0-9 do.
            int base = (_allowIPv6 ? 16 : 10);
            for (int x=0; x < s.length(); x++)
            {
                char c = s.charAt(x);
                
                
                
                
                // Name characters pass first, so with names allowed a period or letter skips the
                // family checks below.
                if ((_allowName) && (Character.isLetter(c) || Character.isDigit(c) || 
                                     (c == '.') || (c == '-') || (c == '_')))
                {
                    
                    continue;
                }
                
                
                
                
                
                
                
                
                
                else if ((ipv6ZoneIdDelimiterIndex < 0) ||
                         ((offset + x) <= ipv6ZoneIdDelimiterIndex))
                {
                    // Only characters at or before an existing % are checked; anything after it,
                    // e.g. eth0 in fe80::1%eth0, is inserted unchecked.
                    if (c == '.')
                    {
                        if ( !_allowIPv4)
                        {
                            
                            return false;
                        }
                    }
                    else if (c == ':')
                    {
                        if ( !_allowIPv6)
                        {
                            
                            return false;
                        }
                    }
                    else if (c == '%')
                    {
                        if ( !_allowIPv6 || !_allowIPv6ZoneId)
                        {
                            return false;
                        }
                        // Recording the position lets the rest of this same string bypass the
                        // checks as zone text.
                        ipv6ZoneIdDelimiterIndex = offset + x;
                    }
                    else if (Character.digit(c, base) == -1)
                    {
                        return false;
                    }
                }
            }
            return true;
        }
        public void insertString(int offset, String s, AttributeSet attr) 
        throws BadLocationException
        {
            
            // Recomputed on every insert because removals are not tracked and may have deleted the
            // %.
            ipv6ZoneIdDelimiterIndex = getText(0, getLength()).indexOf('%');
            if (_isValidText(offset, s))
            {
                super.insertString(offset, s, attr);
} }
    }
    
    class ipTextField extends JTextField
{
    public ipTextField(int cols)
    {
        // Width of 30 columns with the filtering document; this inner class resolves before the
        // package-level ipTextField.
        super(new ipPlainDocument(), null, cols);
        setSelectionColor(Color.blue); 
        setSelectedTextColor(Color.white);
    } 
}
}
