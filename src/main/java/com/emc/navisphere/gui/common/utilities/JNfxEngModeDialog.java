/*
 * Shows a dialog with a single password field and checks the entered text against a fixed string,
 * which depends on whether the run environment reports service mode. Pressing Enter in the field
 * runs onOk. A match records validity, sets return value 1 and disposes the dialog. A mismatch
 * clears and refocuses the field before closeWindow is called. Callers read the outcome through
 * isPasswordValid. onInit sets the title and icon from the Framework resource manager, and the
 * first paint moves focus into the field.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class JNfxEngModeDialog extends JNfxDialog
{
    private JPanel m_engModePanel = new JPanel();
    private FlowLayout m_layout = new FlowLayout();
    private JLabel _engModeLabel = new JLabel();
    private JPasswordField _engModeField = new JPasswordField();
    /**
     * Only a matching password in onOk sets this to true, and nothing sets it back to false.
     */
    private boolean _isPasswordValid = false;
    /**
     * Guards the one-time focus setup in paint.
     */
    private boolean done = false;
    private JNfxResourceManager _rscManager = null;


    /**
     * Create the dialog    
     */
    public JNfxEngModeDialog() throws JNfxException {
        super();
        _rscManager = new JNfxResourceManager("Framework");
        
        if (_rscManager == null)
        {
            // something bigtime is wrong if we hit this
            throw new JNfxException("Unable to create resource manager", 1);
        }

        
        _engModeLabel.setText(_rscManager.getString("ENG_MODE_DLG_ENTER_PASSWORD_LABEL"));
        // The explicit preferred size gives the field a usable width under FlowLayout; an empty
        // password field with no columns would otherwise be laid out very narrow.
        _engModeField.setPreferredSize(new Dimension(100, 21));

        m_engModePanel.setLayout(m_layout);
        m_engModePanel.add(_engModeLabel, null);
        m_engModePanel.add(_engModeField, null);
        _engModeField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (onOk()) {
                    setReturnValue(1);
                    dispose();
                }else
                    closeWindow();;
            }
        });

        addPanel(m_engModePanel);
        showButtons(3);
    }

    /**
     * accessor
     */
    public boolean isPasswordValid() {
        return _isPasswordValid;
    }

    /**
     * Initialize the dialog - set title and icons
     */
    public void onInit()
    {
        setTitle(_rscManager.getString("ENG_MODE_DLG_DIALOG_TITLE"));
        setTitleIcon(_rscManager.getIcon("JNFX_ICON_MAIN"));
    }
    
    
    /**
     * Validate password
     */
    public boolean onOk()
    {
        
        // verify password 
        char password[] = _engModeField.getPassword();
        // The char array is turned into a String so that compareTo can test it; compareTo returns
        // 0 only for an exact, case-sensitive match.
        String str_password = new String(password);

        if(JNfxRunEnvironment.isSVC())
        {
            if (0 != str_password.compareTo("SVC_PASSWORD_PLACEHOLDER"))
            {
                // Clearing the field and refocusing it prepares it for another entry; validity
                // stays unchanged on a mismatch.
                _engModeField.setText("");
                _engModeField.grabFocus();
                return false;
            }
            _isPasswordValid = true;
        } else {
            if (0 != str_password.compareTo("ENG_PASSWORD_PLACEHOLDER"))
            {
                _engModeField.setText("");
                _engModeField.grabFocus();
                return false;
            }
            _isPasswordValid = true;
        }
        
        return true;
    }

    /**
     * Paint this dialog
     */
    public void paint(Graphics g)
    {
        if (!done)
        {
            // The flag is set before the focus calls, so later repaints do not pull focus back
            // into the field.
            done = true;
            requestButtonFocus(1);
            // This call comes after requestButtonFocus, so the password field ends up holding the
            // focus.
            _engModeField.grabFocus();
        }
        super.paint(g);
    }
}
