/*
 * Provides the wizard step where the user sets SPCollect timing limits, whether the FBI process
 * runs, and the CLI communication mode and paths. putDataOnUi fills the fields from a
 * CapWizardProfileData, showing stored milliseconds as minutes or seconds. It also locks or
 * unlocks the FBI checkbox according to the manager's isForceFBI value. verifyInput runs
 * _checkErrors and can show the collected messages in a dialog. getDataFromUi converts the
 * editable fields back to milliseconds, sets the FBI flags, and copies the CLI settings into the
 * profile when one exists.
 */
package cap.utility;

import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility1.JCommsSelection;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UserConfigurationPlus extends CapWizardPanel {

    /**
     * Multiplying a Max Run Time in minutes by this gives milliseconds, so an entry of 30 is
     * stored as 1,800,000.
     */
    private  static final long TOTAL_TIMEOUT_FACTOR       = 1000*60;          // milliseconds per minute
    /**
     * Converts the No progress timeout from seconds to milliseconds, so 45 becomes 45,000.
     */
    private  static final long MAX_NO_PROGRESS_WAIT_FACTOR= 1000;
    /**
     * Converts the Check Interval from seconds to milliseconds in the same way.
     */
    private  static final long CHECK_INTERVAL_FACTOR      = 1000;
    private  static final long FBI_MONITOR_TIME_FACTOR    = 1000*60;

    /**
     * HTML tool tip for the Max Run Time field; the figures in it are display text only, and the
     * minimum that is actually checked comes from TIMEOUT_LIMIT.
     */
    private  static final String TOTAL_TIMEOUT_TIP        = 
        "<html>The Max Run Time is the approximate time (in minutes) that the wizard will run.<br>" +
        "This includes the time for the SPCollect and Zerodisk processes.<br>" +
        "The default is 30 minutes, and the minimum value allowed is 10 minutes,<br>" +
        "since the time needed for the SPCollect is assumed to be 10 minutes.<br>" +
        "The remainder of the time is allotted for the FBI/Zerodisk process." +
        "</html>";
        
    private  static final String NO_PROGRESS_TIMEOUT      =
        "<html>Maximum time any individual SPCollect step can run without responding.<br><br>" +
        "When SPCollect starts to run, it uses the No Progress Timeout (in seconds)<br>" +
        "to make sure that the process changes from one stage to the next within this time.<br>" +
        "If there is no progress, then it will abort automatically.</html>";
    /**
     * The estimated SPCollect duration in whole minutes, truncated by integer division (630,000
     * becomes 10); it is both the smallest Max Run Time _checkErrors accepts and the value
     * prefilled for FCO or software upgrade cases.
     */
    private static final long TIMEOUT_LIMIT = (CAP_Settings.getSpCollectEstimatedDuration() / TOTAL_TIMEOUT_FACTOR);
    /**
     * The wizard's maximum run time in whole minutes, prefilled as Max Run Time in the non-upgrade
     * case when FBI is not forced either way.
     */
    private static final long DEFAULT_TIMEOUT_LIMIT = CAP_Settings.getWizardProcMaxRun() / (1000*60);
    
    /**
     * Holds the communication mode and the NaviCli and secure CLI paths that are copied to and
     * from the profile; modes 0 and 2 skip the path existence check.
     */
    private JCommsSelection _cliMode;
    
    /**
     * Shown in minutes, stored in the wizard data in milliseconds.
     */
    private JLabelledTextField _totalTimeout;
    
    /**
     * Shown in seconds, stored in milliseconds.
     */
    private JLabelledTextField _maxNoProgressWait;
    
    /**
     * Shown in seconds, stored in milliseconds.
     */
    private JLabelledTextField _checkInterval;
    
    /**
     * Its checked and enabled state is set in putDataOnUi from isForceFBI; it is read back only
     * when isForceFBI returns 0.
     */
    private JCheckBox  _fbiRunProcess;

    /**
     * putDataOnUi always selects and hides it, and getDataFromUi stores true without reading it.
     */
    private JCheckBox  _fbiDoResize;
    
    /**
     * Set in putDataOnUi, true only when isPerformZeroDisk returns 1.
     */
    private boolean _zeroDiskEnabled = false;
    
    public UserConfigurationPlus(CapWizard manager, String name) {
        super(manager, name);
        // Builds every widget here, so the other methods can use the fields as soon as the panel
        // exists.
        _makePanel();
    }
    
    @Override
    public void getDataFromUi() {
        CapWizardProfileData data;
        CapProfile profile;
        long l;

        data = (CapWizardProfileData) this.getWizardData();
        
        // A field is written back only while editable. Text that does not parse falls back to the
        // settings default: "abc" yields getSpCollectTotalWait(), while "12" yields 720,000.
        if (_totalTimeout.isEditable()) {
            try { l = Long.parseLong(_totalTimeout.getText()) * TOTAL_TIMEOUT_FACTOR ; }
            catch (NumberFormatException e) { l = CAP_Settings.getSpCollectTotalWait(); }
            data.setTotalTimeout(l);
        }
            
        if (_maxNoProgressWait.isEditable()) {
            try { l = Long.parseLong(_maxNoProgressWait.getText()) * MAX_NO_PROGRESS_WAIT_FACTOR ; }
            catch (NumberFormatException e) { l = CAP_Settings.getSpCollectMaxProgressWait(); }
            data.setMaxNoProgressWait(l);
        }
            
        if (_checkInterval.isEditable()) {
            try { l = Long.parseLong(_checkInterval.getText()) * CHECK_INTERVAL_FACTOR ; }
            catch (NumberFormatException e) { l = CAP_Settings.getSpCollectDefaultCheckInterval(); }
            data.setCheckInterval(l);
        }
            
        // -1 forces the FBI run off and 1 forces it on, whatever the checkbox shows; only 0 takes
        // the user's choice, and any other value leaves the stored flag as it was.
        switch(this.getWizardManager().isForceFBI()) {
        case -1:
            data.setFbiRunProcess(false);
            break;
        case  0:
            data.setFbiRunProcess(_fbiRunProcess.isSelected());
            break;
        case  1:
            data.setFbiRunProcess(true);
            break;
        }
        
        // Stored as true unconditionally, matching the hidden checkbox that putDataOnUi always
        // selects.
        data.setFbiDoResize(true);
                
        profile = data.getProfile();
        // With no profile, the CLI mode and paths chosen on this panel are not saved anywhere.
        if (profile!=null) {
            profile.setCommsMode(_cliMode.getMode());
            profile.setNavicliPath(_cliMode.getNaviCli());
            profile.setSecureCliPath(_cliMode.getSecCli());
        }
    }

    @Override
    public void putDataOnUi(CapWizardData wizardData, boolean reset) {
        CapWizardProfileData data;
        
        data = (CapWizardProfileData) wizardData;
        
        // Only a return value of 1 enables zero disk; 0, -1 and anything else disable it.
        switch(this.getWizardManager().isPerformZeroDisk()) {
        case 1:
            _zeroDiskEnabled = true;
            break;
        default:
            _zeroDiskEnabled = false;
            break;
        }

        // Integer division truncates, so a stored 1,500 ms is shown as "1".
        _maxNoProgressWait.setText(Long.toString(data.getMaxNoProgressWait()     / 1000));
        _checkInterval.setText(Long.toString(data.getCheckInterval()             / 1000));
        // When FBI is forced, the stored total timeout is shown in minutes and the checkbox is
        // locked to the forced value. With 0, the stored total timeout is replaced by a preset
        // each time the panel is shown. An FCO or software upgrade gets TIMEOUT_LIMIT and a free,
        // unchecked box. Otherwise the field gets DEFAULT_TIMEOUT_LIMIT, and a CSI case is checked
        // and locked.
        switch(this.getWizardManager().isForceFBI()) {
        case -1:
            _totalTimeout.setText(Long.toString((data.getTotalTimeout()) / TOTAL_TIMEOUT_FACTOR));
            _fbiRunProcess.setSelected(false);
            _fbiRunProcess.setEnabled(false);
            break;
        case  0:
            if( data.isFCOorSoftwareUpgrade() == true )
            {
            	_totalTimeout.setText(Long.toString(TIMEOUT_LIMIT));
            	_fbiRunProcess.setSelected(false);
            	_fbiRunProcess.setEnabled(true);
            }
            else {
            	_totalTimeout.setText(Long.toString(DEFAULT_TIMEOUT_LIMIT));
            	_fbiRunProcess.setSelected(data.isCSICase());
            	_fbiRunProcess.setEnabled(! data.isCSICase());
            }
            break;
        case  1:
            _totalTimeout.setText(Long.toString((data.getTotalTimeout()) / TOTAL_TIMEOUT_FACTOR));
            _fbiRunProcess.setSelected(true);
            _fbiRunProcess.setEnabled(false);
            break;
        }
        
        _fbiDoResize.setSelected(true);
        _fbiDoResize.setVisible(false);
        
        CapProfile profile = data.getProfile();
        if (profile != null) {
            _cliMode.setMode(profile.getCommsMode());
            _cliMode.setNaviCli(profile.getNavicliPath());
            _cliMode.setSecCli(profile.getSecureCliPath());
        }
        
        // Next is always enabled here; bad input is caught later by verifyInput.
        data.setEnableNext(true);
    }

    @Override
    public boolean verifyInput(boolean displayWarning) {
        String      msg;
        
        // A null result means every check passed; otherwise msg holds one newline-prefixed line
        // per failed check.
        msg = _checkErrors();
        if (msg == null)
            return true;
        
        if (displayWarning) {
            JOptionPane.showMessageDialog(this, "Please fix the following errors:" + msg, 
                "The following errors were found...", JOptionPane.ERROR_MESSAGE);
        }
        
        return false;
    }

    /**
     * <p>Validates the panel's fields.</p>
     * @return the collected error messages, or null if there are none
     */
    private String _checkErrors() {
        boolean     allowNext = true;
        String      msg       = "";
        String      txt;
        
        if (_totalTimeout.isEditable()) {
            txt = _totalTimeout.getText();
            // Only unsigned digits pass, so empty text, a minus sign or a decimal point are
            // rejected.
            if (! txt.matches("^\\d+$")) {
                    msg += "\n\t- Max Run Time should be a positive number not less than " + TIMEOUT_LIMIT; 
                    allowNext = false;
            }
            
            long val = -1;
            try { 
                // A digit string too long for a long passes the regex but throws here, and the
                // catch turns that into the same error. The parsed value must reach TIMEOUT_LIMIT:
                // with a limit of 10, "5" fails and "10" passes.
                val = Long.parseLong(txt);
                if (val < TIMEOUT_LIMIT) {
                    msg += "\n\t- Max Run Time should be a positive number not less than " + TIMEOUT_LIMIT; 
                    allowNext = false;
                }
            } catch (Exception e) {
                msg += "\n\t- Max Run Time should be a positive number not less than " + TIMEOUT_LIMIT; 
                allowNext = false;
            }
        }

        if (_maxNoProgressWait.isEditable()) {
            txt = _maxNoProgressWait.getText();
            // Digits only; empty text is rejected.
            if (! txt.matches("^\\d+$")) {
                    msg += "\n\t- No progress timeout should be a positive number."; 
                    allowNext = false;
            }
        }
        
        if (_checkInterval.isEditable()) {
            txt = _checkInterval.getText();
            // Digits only; empty text is rejected.
            if (! txt.matches("^\\d+$")) {
                    msg += "\n\t- Check Interval should be a positive number.";
                    allowNext = false;
            }
        }

        // modes 2 and 0 do not need a NaviCli path
        if (_cliMode.getMode() != 2 && _cliMode.getMode() != 0) {
            // For every other mode, the text of the selector must name a path that exists on this
            // machine.
            if (!new File(_cliMode.getText()).exists()) {
                msg += "\n\t- Could not find the NaviCli path, please fix.";
                allowNext = false;
            }
        }
        
        // The messages start with a newline so they line up under the dialog's "Please fix the
        // following errors:" prefix.
        return allowNext ? null : msg;
    }
    
    /**
     * Runs on every click of the FBI checkbox and returns at once for a CSI case.
     */
    private void _fbiProcessClick() {
        boolean          checked;
        CapWizardProfileData data;
        
        data = (CapWizardProfileData) this.getWizardData();
        if (data.isCSICase())
            return;
        
        checked = _fbiRunProcess.isSelected();
    }
    
    private void _makePanel() {
        JPanel timeConfig;
        JPanel fbiConfig;
        JPanel pathsConfig;
        JPanel topPanel;
        
        timeConfig = new JPanel();
        timeConfig.setName("Timeout Configuration");
        timeConfig.setBorder(BorderFactory.createTitledBorder(timeConfig.getName()));
        // One column with as many rows as fields, each gap 5 pixels.
        timeConfig.setLayout(new GridLayout(0,1,5,5));
        
        _totalTimeout = new JLabelledTextField("Max Run Time (minutes):", 5, 4, TOTAL_TIMEOUT_TIP);
        timeConfig.add(_totalTimeout);

        _maxNoProgressWait = new JLabelledTextField("No progress timeout (seconds):", 5, 4, NO_PROGRESS_TIMEOUT);
        timeConfig.add(_maxNoProgressWait);

        _checkInterval = new JLabelledTextField("Check Interval (seconds):", 5, 4, "The Check Interval (in seconds) is the interval at which progress is checked during the SPCollect capture process.");
        timeConfig.add(_checkInterval);

        // FBI configuration
        fbiConfig = new JPanel();
        fbiConfig.setName("FBI Configuration");
        fbiConfig.setBorder(BorderFactory.createTitledBorder(fbiConfig.getName()));
        fbiConfig.setLayout(new GridLayout(0,1,5,5));

        _fbiRunProcess = new JCheckBox("Execute FBI process",false);
        fbiConfig.add(_fbiRunProcess);
        
        _fbiRunProcess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { _fbiProcessClick();}
        });

        // An empty box fills a grid row as a spacer.
        fbiConfig.add(Box.createHorizontalBox());
        
        JPanel t = new JPanel();
        t.setLayout(new GridLayout(0,2,5,5));
        _fbiDoResize = new JCheckBox("Perform FBI disk discovery",false);
        _fbiDoResize.setHorizontalTextPosition(JCheckBox.LEFT);
        t.add(_fbiDoResize);

        t.add(Box.createHorizontalBox());
        fbiConfig.add(t);
        
        topPanel = new JPanel();
        // Two equal columns put the timeout and FBI groups side by side.
        topPanel.setLayout(new GridLayout(0,2,0,0));
        topPanel.add(timeConfig);
        topPanel.add(fbiConfig);
        
        
        pathsConfig = new JPanel();
        pathsConfig.setName("Path Configuration");
        pathsConfig.setBorder(BorderFactory.createTitledBorder(pathsConfig.getName()));
        pathsConfig.setLayout(new BorderLayout());
        
        _cliMode = new JCommsSelection(this.getWizardManager(),0);
        pathsConfig.add(_cliMode, BorderLayout.CENTER);
        
        // Stacks the timeout/FBI row above the path selector.
        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        add(topPanel);
        add(pathsConfig);
    }
    
}
