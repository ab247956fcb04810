/*
 * Lets the user choose whether switch data is collected and which switch addresses are queried,
 * and copies those choices between the panel and a CapProfile as one page of the capture wizard.
 * makePanel builds the checkbox, a CapIpListManager address list and a button that empties the
 * list; it must run before any load, save or check. init hides the checkbox, and every later
 * method touches the checkbox only while it is visible, so after init the profile's collect flag
 * is neither shown nor changed here. getNextPanel moves on to the PANEL_COLLECT_CELERRA page when
 * the profile asks for it.
 */
package cap.profiles.panels;

import cap.CapIpListManager;
import cap.CapListManager;
import cap.wizard.OldCapWizard;
import cap.wizard.OldCapWizardPanelInterface;
import cap.wizard.capture.OldCaptureWizard;
import cap.wizard.capture.OldCaptureWizardData;

import com.emc.clariion.config.CapProfile;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class OldCapProfilePanelSwitches extends OldCapProfilePanel implements OldCapWizardPanelInterface {

    private OldCapWizard wizardManager;
    
    private CapListManager includedListManager;
    
    private JCheckBox collectSwitchDataCB;
    
    
    private JButton clearButton;
    
    
    /**
     * Exposes the checkbox so callers can read or change it; it stays null until makePanel runs.
     */
    public JCheckBox getCollectSwitchDataCB() {
		return collectSwitchDataCB;
	}

    public OldCapProfilePanelSwitches(OldCapWizard manager, String name) {
        // The title text goes to the parent, while the name argument becomes the component name
        // that getNextPanel returns.
        super("Switch Capture");
        wizardManager = manager;
        setName(name);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }   

    /**
     * Default constructor.
     */
    public OldCapProfilePanelSwitches() {
    }

    /**
     * Constructor with a panel name and an owning frame.
     * @param panelName name of the panel
     * @param owner JFrame of the owner (for styling).
     */
    public OldCapProfilePanelSwitches(String panelName, JFrame owner) {
        super(panelName, owner);
    }

    /**
     * Construct panel UI.
     */
    public void makePanel() {

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
        collectSwitchDataCB = new JCheckBox("Collect Switch Data");
        top.add(collectSwitchDataCB);
        
        clearButton = new JButton("Clear All");
        clearButton.setPreferredSize(new Dimension(75, 24));
        clearButton.setMnemonic('c');
        clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearButtonClick();
            }
        });
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.PAGE_AXIS));
        buttonPanel.add(clearButton);

        // Holds the switch addresses to query. loadFromProfile fills it, and saveToProfile and
        // verifyInput read it back as a Vector.
        includedListManager = new CapIpListManager();
        includedListManager.setBorder(BorderFactory.createTitledBorder("Switches to Query"));

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEADING));
        bottom.add(includedListManager);
        bottom.add(buttonPanel);
        
        // A fixed 280-pixel strut after the list and button widens the row's preferred size.
        bottom.add(Box.createHorizontalStrut(280));
                
        // Reapplies the vertical BoxLayout, which also covers the constructors that do not set
        // one.
        setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        add(top);
        add(bottom);
    }

    /**
     * Update UI elements with values from applicable fields in CapProfile structure.
     * 
     * @param profile 
     */
    public void loadFromProfile(CapProfile profile){
    	//Switch Data
    	if (profile != null) {
    		// The checkbox is refreshed only while it is visible; the address list is always
    		// replaced from the profile.
    		if (this.collectSwitchDataCB.isVisible()) {
    			collectSwitchDataCB.setSelected(profile.isCollectSwitches()); //*** CollectSwitchData
    		}
    		includedListManager.setList(profile.getSwitches()); //*** Switches to query
    		
    		
    		
    		//final buttons for the proper panel.
    		if (this.wizardManager != null) {
	    		// Loading this page also turns on the wizard's Finish button, and a profile with
	    		// limit control turns Quit off; nothing in this class turns Quit back on.
	    		this.wizardManager.setFinishButton(true);
	    		if (profile.isLimitControl()) {
	    			this.wizardManager.setQuitButton(false);
	    		}
    		}
    	}
    }
    
    /**
     * Update CapProfile structure given with applicable values from UI elements.
     * 
     * @param profile profile to save panel settings to
     */
    public CapProfile saveToProfile(CapProfile profile){
    	//Switch Data
    	if (profile != null) {
    		if (this.collectSwitchDataCB.isVisible()) {
	    		profile.setCollectSwitches(collectSwitchDataCB.isSelected());
    		}
    		
    		profile.setSwitchIpAddresses(this.includedListManager.getListAsVector());
    		// Any excluded switch addresses already in the profile are replaced with an empty list
    		// on every save.
    		profile.setExcludedSwitchIpAddresses(new Vector<>());
    	}
    	return profile;
    }

    /**
     * Verify that switches are given when switch data collection is selected.
     * 
     * @param profile
     * @return true if the input is valid, false otherwise
     */
    public boolean verifyInput(CapProfile profile) {
    	// Fails only when the checkbox is visible and checked and the list is empty: a message is
    	// reported and false is returned. Once init has hidden the checkbox, this check is skipped
    	// and the input always passes.
    	if (this.collectSwitchDataCB.isVisible() && this.collectSwitchDataCB.isSelected()) {
    		Vector inc = this.includedListManager.getListAsVector();
    		if (inc.size() == 0) {
    			if (this.collectSwitchDataCB.isVisible()) {
    				com.emc.clariion.utility.Logger.report("If you do not wish to specify any switches, please uncheck the 'Collect Switch Information' checkbox.");
    			} else {
    				com.emc.clariion.utility.Logger.report("No 'Switches to Query' defined.");
    				com.emc.clariion.utility.Logger.report("If you do not wish to specify any switches, please uncheck the 'Collect Switch Information' checkbox on the initial panel.");
    			}
    			return false;
    		}
    	}
    	return true;
    }
    
    
    /*
     * (non-Javadoc)
     * @see cap.wizard.OldCapWizardPanelInterface#performBack(java.lang.Object)
     */
	public boolean performBack(Object data) {
		return true;
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#performNext(java.lang.Object)
	public boolean performNext(Object data) {
		return true;
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#performFinish(java.lang.Object)
	public boolean performFinish(Object data) {
		return true;
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#performCancel(java.lang.Object)
	public boolean performCancel(Object data) {
		return true;
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#init(java.lang.Object)
	public void init(Object wizardData) {
		// Needs makePanel to have run first, because the checkbox is created there.
		this.collectSwitchDataCB.setVisible(false); //hide checkbox here.
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#load(java.lang.Object)
	public void load(Object wizardData) {
		// Any other data type is ignored, and the panel keeps its current contents.
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			loadFromProfile(data.getProfile());
		}		
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#perform(java.lang.Object)
	public void perform(Object data) {
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#verifyInput(java.lang.Object)
	public boolean verifyInput(Object wizardData) {
		// Delegates to the profile check for capture wizard data and accepts anything else.
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			return verifyInput(data.getProfile());
		}
		return true;
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#save(java.lang.Object)
	public void save(Object wizardData) {
		// saveToProfile changes the profile object held by the wizard data in place; its return
		// value is not needed here.
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			saveToProfile(data.getProfile());
		}	
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#finishAction(java.lang.Object)
	public void finishAction(Object wizardData) {
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#getNextPanel(java.lang.Object)
	public String getNextPanel(Object wizardData) {
		if (wizardData instanceof OldCaptureWizardData) {
			OldCaptureWizardData data = (OldCaptureWizardData)wizardData;
			// The profile is dereferenced directly here, so this path needs a non-null profile,
			// unlike load and save, which tolerate null. Without the flag, or for other data, the
			// panel's own name is returned.
			if (data.getProfile().isCollectCelerra()) {
				return OldCaptureWizard.PANEL_COLLECT_CELERRA;
			}
		}
		return getName();
	}

	//* (non-Javadoc)
	//* @see cap.wizard.OldCapWizardPanelInterface#getPanel(java.lang.Object)
	public JPanel getPanel(Object data) {
		return this;
	}

	/**
	 * Empties the switch list in place. This relies on the list's model being a DefaultListModel,
	 * because the cast throws ClassCastException for any other model.
	 */
	private void clearButtonClick() {
		((DefaultListModel)includedListManager.getList().getModel()).clear();
	}
}
