/*
 * Asks for a service mode key in a password field and checks it with SIWUtility when OK is
 * pressed; callers read the outcome afterwards through isPasswordValid. Labels, title and icon
 * come from the SWInstallationWizard resource bundle.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ServiceModeDialog extends JNfxDialog 
{
    private JPanel _servModePanel = new JPanel();
    private FlowLayout _layout = new FlowLayout();
    private JLabel _servModeLabel = new JLabel();
    private JPasswordField _servModeField = new JPasswordField();
    private boolean _isPasswordValid = false;
    /**
     * Makes the default-button and focus setup in paint happen only on the first paint, once the
     * dialog is on screen.
     */
    private boolean done = false;
    private JNfxResourceManager _rscManager = null;
    
    public ServiceModeDialog() {
       super();
       _rscManager = new JNfxResourceManager("SWInstallationWizard");
       _servModeLabel.setText(_rscManager.getString("SERVICE_MODE_DLG_ENTER_KEY_LABEL")); 
       _servModeField.setPreferredSize( new Dimension(100,21) );
       _servModePanel.setLayout( _layout );
       _servModePanel.add( _servModeLabel, null );
       _servModePanel.add( _servModeField, null );
       addPanel( _servModePanel );
       showButtons( 3 );
    }
    
    public boolean isPasswordValid(){
        return _isPasswordValid;
    }
    
    public void onInit(){
      setTitle( _rscManager.getString("SERVICE_MODE_DLG_DIALOG_TITLE"));   
      setTitleIcon( _rscManager.getIcon("SERVICE_MODE_DLG_ICON") );
    }
    
    /**
     * A valid key sets the flag and returns true. An invalid key clears the field, refocuses it
     * and returns false, leaving the flag at its last value.
     */
    public boolean onOk() {
        
        char[] buffer = _servModeField.getPassword();
        String servModePassword = new String(buffer);
        if( SIWUtility.isServiceModeKeyValid(servModePassword) ){
            _isPasswordValid = true;
            return true;
        }
        _servModeField.setText("");
        _servModeField.grabFocus();
        return false;
     }
    
    public void paint(Graphics g) {
        if( done == false ){
            done = true;
            setDefaultButton( getOKButton() );
            requestButtonFocus( 1 );
            _servModeField.grabFocus();
        }
        super.paint(g);
    }
}
