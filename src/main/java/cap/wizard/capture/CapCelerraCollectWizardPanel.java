package cap.wizard.capture;

import cap.profiles.panels.OldCapProfilePanel;
import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.utility.JLabelledBrowser;
import com.emc.clariion.utility.JLabelledPasswordField;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Wizard panel for the Celerra capture settings.
 *
 * @see cap.wizard.OldCapWizard
 */
public class CapCelerraCollectWizardPanel extends OldCapProfilePanel implements OldCapWizardPanelInterface {

    /**
     * Set only by the wizard constructor; it stays null for the other two constructors, so the
     * finish button is touched only inside the wizard.
     */
    private OldCapWizard _wizardManager;
    private JLabelledTextField _celerraIpTF;
    private JLabelledTextField _celerraUserTF;
    private JLabelledPasswordField _celerraPasswordTF;
    private JLabelledBrowser _CelerraCaptureControl;
    private JCheckBox _collectCelerraDataCB;

    /**
     * @return Returns the collect Celerra Data check box.
     */
    public JCheckBox getCollectCelerraDataCB() {
        return _collectCelerraDataCB;
    }

    /**
     * Use in OldCapWizard
     * @param manager OldCapWizard manager.
     * @param name the name of this panel.
     */
    public CapCelerraCollectWizardPanel(OldCapWizard manager, String name) 
    {
        // Gives this panel the title "Celerra Capture"; the wizard name passed in is set
        // separately.
        super("Celerra Capture");
        _wizardManager = manager;
        setName( name );
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /**
     * Empty constructor for gui builder.
     */
    public CapCelerraCollectWizardPanel()
    {
    }
    
    /**
     * used for singular frame, like in control gui.
     * @param title the name of this panel.
     * @param owner parent JFrame, for JDialog.
     */
    public CapCelerraCollectWizardPanel(String title, JFrame owner) 
    {
        super(title, owner);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
    
    /**
     * Creat the Panel
     */
    @Override
    public void makePanel() 
    {
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _collectCelerraDataCB = new JCheckBox("Collect Celerra Data");
        top.add(_collectCelerraDataCB);
        add(top);

        _celerraIpTF = new JLabelledTextField("Celerra IP: ", 15);
        _celerraIpTF.setEditable(true);
        _celerraUserTF = new JLabelledTextField("Celerra User: ", 15);
        _celerraUserTF.setEditable(true);
        _celerraPasswordTF = new JLabelledPasswordField("Celerra Password: ", 15);
        add(_celerraIpTF);
        add(_celerraUserTF);
        add(_celerraPasswordTF);
        
        // The browser starts at the path from CAP_Settings, so a profile path appears only after
        // loadFromProfile.
        _CelerraCaptureControl =
                new JLabelledBrowser( this, "Celerra Capture path:", 25, CAP_Settings.getCelerraCapturePath(),
                "Select Executable", false );
        // Limits the file chooser to names ending in .exe.
        _CelerraCaptureControl.setFilters(new BrowserFilter[]{
            new BrowserFilter(".*.exe", "executable (*.exe)", "exe")});
        _CelerraCaptureControl.setText( CAP_Settings.getCelerraCapturePath() );
        add( _CelerraCaptureControl );        
    }

    /**
     * Load data from the given CapProfile object to the panel.
     * @param profile the data used in this capture session.
     */
    @Override
    public void loadFromProfile(CapProfile profile) 
    {
        if (profile != null) 
        {
            // The check box is copied only while visible. init hides it in the wizard, so there
            // the profile's collect flag is neither loaded nor saved.
            if (_collectCelerraDataCB.isVisible()) {
                _collectCelerraDataCB.setSelected(profile.isCollectCelerra());
            }
            _celerraIpTF.setText(profile.getCelerraIp());
            _celerraUserTF.setText(profile.getCelerraUsername());
            _celerraPasswordTF.setText(profile.getCelerraPwd());
            _CelerraCaptureControl.setFileName(profile.getCelerraCliPath());
        }

        // The finish button is enabled on every load, even when the profile is null.
        if ( _wizardManager != null )
            _wizardManager.setFinishButton( true );
    }

    /**
     * Save data from the panel to the given CapProfile object.
     * @param profile the data used in this capture session.
     * @return the CapProfile object with the newly updated value.
     */
    @Override
    public CapProfile saveToProfile( CapProfile profile )
    {
        if ( profile != null )
        {
            if (_collectCelerraDataCB.isVisible()) {
                profile.setCollectCelerra(_collectCelerraDataCB.isSelected());
            }
            profile.setCelerraCliPath( _CelerraCaptureControl.getText() );
            profile.setCelerraIp(_celerraIpTF.getText());
            profile.setCelerraUsername(_celerraUserTF.getText());
            // The profile stores the password as a String, so the char array from the field is
            // turned into one here.
            char[] passwordCharArray = _celerraPasswordTF.getPassword();
            String _stringCelerraPassword = new String (passwordCharArray);
            profile.setCelerraPwd (_stringCelerraPassword);
        }
        return profile;
    }
    
    /**
     * Verify the user entered input.
     * @param profile the data used in this capture session.
     * @return boolean value if the data are verified.
     */
    @Override
    public boolean verifyInput(CapProfile profile) 
    {
        // The IP and user checks run when the collect box is selected or hidden. A JCheckBox starts
        // unselected, and a hidden box is never set from the profile.
        if (!_collectCelerraDataCB.isVisible() || _collectCelerraDataCB.isSelected()) 
        {
            if (_celerraIpTF.getText().length() == 0) {
                Logger.report("Please specify the IP address/name of the Celerra Control Station");
                return false;
            } else {
                // The IP is trimmed before the ping, and the ping must succeed for verification to
                // pass.
                String ip = _celerraIpTF.getText().trim();
                if (!utils.ping(ip)) {
                    Logger.report("Celerra " + ip + " is unavailable");
                    return false;
                }
            }
            if (_celerraUserTF.getText().length() == 0) {
                Logger.report("Please specify the username to connect to the Celerra Control Station");
                return false;
            }
        }
        
        // The password is required whether or not the collect box is selected.
        char[] passwordCharArray = _celerraPasswordTF.getPassword();
        String _stringCelerraPassword = new String (passwordCharArray);
        if (_stringCelerraPassword == null || _stringCelerraPassword.length() == 0)
        {
            Logger.report("Please specify the password to connect to the Celerra Control Station");
             return false;
        }
        
        // A missing executable is only reported and does not fail verification.
        String name = _CelerraCaptureControl.getText();
        File file = new File(name);
        if (!file.exists()) {
            Logger.report("Unable to access " + file.getAbsolutePath());
        }
        return true;
    }

    /**
     * Perform back action before move to the previous panel.
     * @param data from the wizard 
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performBack(Object data)
    {
        return true;
    }

    /**
     * Perform next action before move to the next panel.
     * @param data from the wizard 
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performNext(Object data)
    {
        return true;
    }
    
    /**
     * Perform finish action before start collect.
     * @param data from the wizard 
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performFinish(Object data)
    {
        return true;
    }
    
    /**
     * Perform cancel action before quit the wizard.
     * @param data from the wizard 
     * @return boolean value whether a capture session can be carried out.
     */
    public boolean performCancel(Object data)
    {
        return true;
    }

    /**
     * Initialize the panel; hides the collect check box.
     * @param wizardData the data from the wizard.
     */
    public void init(Object wizardData)
    {
        _collectCelerraDataCB.setVisible(false);
    }

    /**
     * Additional configuration before drawing this panel.
     * @param wizardData the data from the wizard.
     */
    public void load(Object wizardData)
    {
        // Wizard data of any other type is ignored.
        if ( wizardData instanceof OldCaptureWizardData )
        {
            OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
            loadFromProfile(data.getProfile() ); 
        }
    }

    /**
     * Additional configuration before proceed to the next panel.
     * @param wizardData the data from the wizard.
     */
    public void perform(Object wizardData)
    {
    }

    /**
     * Verify the user entered input.
     * @param wizardData the data from the wizard.
     * @return boolean value if the data are verified.
     */
    public boolean verifyInput(Object wizardData)
    {
        // Wizard data of any other type passes verification.
        if ( wizardData instanceof OldCaptureWizardData )
        {
            OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
            return verifyInput(data.getProfile());
        }
        return true;
    }

    /**
     * Save data from the panel to the wizard data.
     * @param wizardData the data from the wizard.
     */
    public void save(Object wizardData)
    {
        if ( wizardData instanceof OldCaptureWizardData )
        {
            OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
            saveToProfile(data.getProfile() ); 
        }
    }

    /**
     * Finish action before the wizard is concluded.
     * @param wizardData the data from the wizard.
     */
    public void finishAction(Object wizardData)
    {
        if (wizardData instanceof OldCaptureWizardData) {
            OldCaptureWizardData data = (OldCaptureWizardData) wizardData;
        }
    }

    /**
     * What panel to go next?
     * @param data the data from the wizard.
     */
    public String getNextPanel(Object data)
    {
        return getName();
    }

    /**
     * Get the panel to be drawn.
     * @param data the data from the wizard.
     */
    public JPanel getPanel(Object data)
    {
        return this;
    }

}
