/*
 * Edits a CapProfile's three timing settings, shown in seconds and stored in milliseconds, plus a
 * flag that turns the total timeout on, as one page of the capture wizard. makePanel must run
 * first, because it creates every field that loadFromProfile, saveToProfile and verifyInput read.
 * The wizard's load fills the fields from the profile held in OldCaptureWizardData and records its
 * collectHost flag. save writes the fields back into that same profile, and getNextPanel uses the
 * recorded flag to choose the next page.
 */
package cap.profiles.panels;

import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;
import cap.wizard.capture.OldCaptureWizard;
import cap.wizard.capture.OldCaptureWizardData;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.service.svcframework.utility.WholeNumberField;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Implementation of OldCapProfilePanel for SP Collect settings.
 * 
 */
public class OldCapProfilePanelSpCollect extends OldCapProfilePanel implements OldCapWizardPanelInterface {
    
	/**
	 * These are seconds-to-milliseconds factors: saving multiplies the typed seconds by 1000, and
	 * loading divides the stored value by 1000 with truncation. For example, a stored 1500 shows
	 * as 1.
	 */
	private static final long TOTAL_TIMEOUT_WAIT_FACTOR = 1000L;
	private static final long MAX_NO_PROGRESS_WAIT_FACTOR = 1000L;
	private static final long CHECK_INTERVAL_FACTOR = 1000L;

    private OldCapWizard _panelManager;
    
    private WholeNumberField _timeoutTF;
    private WholeNumberField _totalTimeoutTF;
    private WholeNumberField _checkIntervalTF;
    private JCheckBox _enableTotalTimeoutCB;
    private JLabel _totalTimeoutLabel;
    /**
     * Copied from the wizard data in load and read by getNextPanel; it stays true if load never
     * receives an OldCaptureWizardData.
     */
    private boolean _hosts = true;

    /**
     * Primary constructor.
     * @param manager The CapWizard that manages this panel.
     * @param name String name for this panel.
     */
    public OldCapProfilePanelSpCollect(OldCapWizard manager, String name) {
        super(manager, name, null);
        _panelManager = manager;
    }

    /**
     * Default constructor.
     */
    public OldCapProfilePanelSpCollect() {
    }

    /**
     * Constructor with a panel name and an owning frame.
     * @param panelName Name for panel.
     * @param owner The JFrame that owns this panel (for styling).
     */
    public OldCapProfilePanelSpCollect(String panelName, JFrame owner) {
        super(panelName, owner);
    }

    /**
     * Construct panel UI.
     */
    public void makePanel() {

        // Two columns, with rows added as needed. Each setting fills the left cell and a
        // horizontal glue fills the right one, so components must be added in pairs to keep the
        // rows aligned.
        setLayout(new GridLayout(0,2));

        // No progress timeout field
        _timeoutTF=new WholeNumberField(10);
        _timeoutTF.setToolTipText("Maximum time any individual SPCollect step can run without responding.");
        add(makeHorizontalPanel(new JLabel("No progress timeout (seconds):"), _timeoutTF));
        add(Box.createHorizontalGlue());
 
        // Check interval field
        _checkIntervalTF=new WholeNumberField(10);
        _checkIntervalTF.setToolTipText("Interval of time between each query to the array on the status of the SPCollect.");
        add(makeHorizontalPanel(new JLabel("Check Interval (seconds):         "), _checkIntervalTF));
        add(Box.createHorizontalGlue());
        
        // Total timeout enable checkbox
        _enableTotalTimeoutCB = new JCheckBox("Enable total timeout");
        _enableTotalTimeoutCB.setToolTipText("Select to set a total amount of time either SPCollect generate process can run.");
        // Ties the total timeout label and field to the checkbox. setSelected in loadFromProfile
        // fires this listener only when the selected state actually changes, so loading true
        // enables both and loading false leaves or makes them disabled.
        _enableTotalTimeoutCB.addItemListener(new java.awt.event.ItemListener() {
         public void itemStateChanged(ItemEvent e) {
             if (e.getStateChange() == ItemEvent.SELECTED){
                 _totalTimeoutLabel.setEnabled(true);
                 _totalTimeoutTF.setEnabled(true);
             }
             if (e.getStateChange() == ItemEvent.DESELECTED){
                 _totalTimeoutLabel.setEnabled(false);
                 _totalTimeoutTF.setEnabled(false);
             }
         }
        });
        add(makeHorizontalPanel(_enableTotalTimeoutCB, Box.createHorizontalGlue()));
        add(Box.createHorizontalGlue());        
        
        // Total timeout value field
        _totalTimeoutTF=new WholeNumberField(10);
        _totalTimeoutTF.setToolTipText("Total amount of time an SPCollect capture can run.");
        // Starts disabled to match the checkbox, which is initially unchecked.
        _totalTimeoutTF.setEnabled(false);
        _totalTimeoutLabel = new JLabel("Total timeout (seconds):           ");
        _totalTimeoutLabel.setEnabled(false);
        add(makeHorizontalPanel(_totalTimeoutLabel, _totalTimeoutTF));
        add(Box.createHorizontalGlue());

        // Add padding.
        add(Box.createVerticalGlue());
        add(Box.createVerticalGlue());
    }

    /**
     * Update UI elements with values from applicable fields in CapProfile structure.
     * 
     * @param currentProfile 
     */
    public void loadFromProfile(CapProfile currentProfile) {

    	// _timeoutTF values
    	_timeoutTF.setText(Long.toString(currentProfile.getMaxNoProgressWait()/MAX_NO_PROGRESS_WAIT_FACTOR));
	    // _checkIntervalTF values
        _checkIntervalTF.setText(Long.toString(currentProfile.getCheckInterval()/CHECK_INTERVAL_FACTOR));
        // _totalTimeoutTF value
	    _totalTimeoutTF.setText(Long.toString(currentProfile.getTotalTimeOutWait()/TOTAL_TIMEOUT_WAIT_FACTOR));
	    // _enableTotalTimeoutCB Checkbox value
	    _enableTotalTimeoutCB.setSelected(currentProfile.isEnableTotalTimeoutWait());
    }

    /**
     * Update CapProfile structure given with applicable values from UI elements.
     * 
     * @param currentProfile 
     */
    public CapProfile saveToProfile(CapProfile currentProfile) {
    	// Each field is parsed and scaled on its own. A field that is empty or not a whole number
    	// falls back to its CAP_Settings default instead of throwing: "30" stores 30000, while
    	// "abc" stores the default. The product is plain long arithmetic, so digits above
    	// Long.MAX_VALUE/1000 wrap around.
    	long val;
		try {
			val=Long.parseLong(_checkIntervalTF.getText())*CHECK_INTERVAL_FACTOR;
		} catch (java.lang.NumberFormatException e) {
			val=CAP_Settings.getSpCollectDefaultCheckInterval();
		}
		currentProfile.setCheckInterval(val);

		try {
			val=Long.parseLong(_timeoutTF.getText())*MAX_NO_PROGRESS_WAIT_FACTOR;
		} catch (java.lang.NumberFormatException e) {
			val=CAP_Settings.getSpCollectMaxProgressWait();
		}
		currentProfile.setMaxNoProgressWait(val);

		try {
			// Parsed even while the total timeout is disabled. The value is stored apart from the
			// enable flag, so it is kept and shown again when the box is later checked.
			val=Long.parseLong(_totalTimeoutTF.getText())*TOTAL_TIMEOUT_WAIT_FACTOR;
		} catch (java.lang.NumberFormatException e) {
			val=CAP_Settings.getSpCollectTotalWait();
		}
		currentProfile.setTotalTimeOutWait(val);
		
		currentProfile.setEnableTotalTimeoutWait(_enableTotalTimeoutCB.isSelected());
		return currentProfile;
    }

    /**
     * Verify checkInterval, timeOut, totalTimeOut input
     * 
     * @param currentProfile 
     * 
     * @return true if all fields are filled in, false if any is empty
     */
    public boolean verifyInput(CapProfile currentProfile) {
    	// Checks only that each field has text after trimming. Text that will not parse still
    	// passes, and saveToProfile later replaces it with a default; both messages go through
    	// Logger before returning false.
    	if (_checkIntervalTF.getText().trim().length() == 0 
    	|| _timeoutTF.getText().trim().length() == 0 
    	|| _totalTimeoutTF.getText().trim().length() == 0 )	{
    		com.emc.clariion.utility.Logger.report("No progress timeout, Check interval and Total timeout must be specified");
    		com.emc.clariion.utility.Logger.report("Please enter the valid values");
    		return false;
    	}
    	return true;
    }
    
    /**
     * The navigation hooks accept every request, so this page never blocks Back, Next, Finish or
     * Cancel.
     */
    public boolean performBack(Object data) {
		return true;
	}

	public boolean performNext(Object data) {
		return true;
	}

	public boolean performFinish(Object data) {
		return true;
	}

	public boolean performCancel(Object data) {
		return true;
	}

	public void init(Object wizardData) {
	}

	public void load(Object wizardData) {
		// Any other data type is ignored, leaving the fields and _hosts unchanged.
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			_hosts = data.collectHost;
			loadFromProfile(data.getProfile());
		}
	}

	public void perform(Object data) {
	}

	/**
	 * Accepts any wizard data without consulting the field checks of the CapProfile overload.
	 */
	public boolean verifyInput(Object wizardData) {
		return true;
	}

	public void save(Object wizardData) {
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			saveToProfile(data.getProfile());
		}
	}

	public void finishAction(Object wizardData) {
	}

	public String getNextPanel(Object wizardData) {
		// With host collection requested, the wizard moves to the host panel; otherwise this
		// returns the panel's own name.
		if(_hosts){
			return OldCaptureWizard.PANEL_COLLECT_HOST;
		}
		return getName();
	}

	public JPanel getPanel(Object data) {
		return this;
	}
}
