/*
 * Provides the wizard step that records the engagement type and number, the user's name, company
 * and email, the site ID and name, the activity type and free-text remarks. putDataOnUi either
 * clears every field, with both combo boxes back on "Select", or fills them from a
 * CapWizardProfileData. getDataFromUi copies all ten values back as raw text. verifyInput gates
 * the wizard on checkErrors, whose rules for the engagement number depend on the selected
 * engagement type. Changing that type also updates the tool tip on the number field.
 */
package cap.utility;

import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.JLabelledTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Constructs panel to set case number, user and site registration details
 */


public class UserRegistration extends CapWizardPanel {
	
	/** List of activity types */
	private static final String[] ACTIVITYTYPE_LIST = {"Select", "New Install", 
		"Hardware Upgrade", "Software Upgrade", "FCO", "Hardware Replacement",	"Configuration Change", 
		"Configuration Review", "Other"};
	
	/**
	 * checkErrors matches these labels by exact text and caseTypeClick by index (1 and 2), so
	 * reordering or renaming entries needs both methods updated; "Select" at index 0 always fails
	 * validation.
	 */
	private static final String[] CASETYPE_LIST = {"Select","CSI Service Request",
        "CSI Task Number", "PAS Number", "Other"};

	/**
	 * Its current label decides which format rule, if any, applies to caseNumber.
	 */
	private JLabelledComboBox caseType								        = null;

    /**
     * Its required format depends on the engagement type: exact length for service requests, a
     * digit range for task numbers and a minimum for PAS numbers; "Other" has no check.
     */
    private JLabelledTextField caseNumber											= null;
    
    private JLabelledTextField firstName									= null;
    
    private JLabelledTextField lastName									= null;
       
    private JLabelledTextField companyName                        = null;
    
    private JLabelledTextField emailAddress									= null;
    
    /**
     * Free text that checkErrors does not validate.
     */
    private JEditorPane remarks												= null;
    
    private JLabelledComboBox activityType								= null;
    
    /**
     * Must be non-empty to pass validation.
     */
    private JLabelledTextField siteID                           = null;

    /**
     * Must be non-empty to pass validation.
     */
    private JLabelledTextField siteName                        = null;
    
    /**
     * <p>Constructor to setup screen and tie to other screens</p>
     */
    public UserRegistration(CapWizard manager, String name) {
        super(manager, name);
        // All fields must exist before the wizard calls any of the data or validation methods.
        makePanel();
    }
    
    @Override
    public void getDataFromUi() {
        CapWizardProfileData    data;
        
        data = (CapWizardProfileData) this.getWizardData();
        
        // Values are copied as typed, without trimming; format checks happen only in verifyInput.
        data.setCaseType(caseType.getText());
        data.setCaseNumber(caseNumber.getText());
        data.setFirstName(firstName.getText());
        data.setLastName(lastName.getText());
        data.setEmailAddress(emailAddress.getText());
        data.setCompanyName(companyName.getText());
        data.setSiteID(siteID.getText());
        data.setSiteName(siteName.getText());
        data.setActivityType(activityType.getText());
        data.setRemarks(remarks.getText());
    }
    
    @Override
    public void putDataOnUi(CapWizardData wizardData, boolean reset) {
        CapWizardProfileData    data;
        
        data = (CapWizardProfileData) wizardData;
        
        if (reset) {
            // Resetting both combo boxes to "Select" means validation fails until the user picks
            // an engagement and an activity type.
            caseType.setText("Select");
            caseNumber.setText("");
            firstName.setText("");
            lastName.setText("");
            emailAddress.setText("");
            companyName.setText("");
            siteID.setText("");
            siteName.setText("");
            activityType.setText("Select");
            remarks.setText("");
        }
        else {
            caseType.setText(data.getCaseType());
            caseNumber.setText(data.getCaseNumber());
            firstName.setText(data.getFirstName());
            lastName.setText(data.getLastName());
            emailAddress.setText(data.getEmailAddress());
            companyName.setText(data.getCompanyName());
            siteID.setText(data.getSiteID());
            siteName.setText(data.getSiteName());
            activityType.setText(data.getActivityType());
            remarks.setText(data.getRemarks());
        }
        
        // Next is always enabled here; verifyInput is what blocks bad input.
        data.setEnableNext(true);
    }

    @Override
    public boolean verifyInput(boolean displayWarning) {
        String      msg;
        
        // A null result means every rule passed; otherwise msg holds one newline-prefixed line per
        // failed rule.
        msg = checkErrors();
        if (msg == null)
            return true;
        
        if (displayWarning) {
            JOptionPane.showMessageDialog(this, "Please fix the following errors:" + msg, 
                "The following errors were found...", JOptionPane.ERROR_MESSAGE);
        }
        
        return false;
    }

    /**
     * <p>Validates the registration fields.</p>
     * @return the collected error messages, or null if there are none
     */
    private String checkErrors() {
        boolean allowNext = true;
        String msg = "";
        String txt;
        String caseTypeText = caseType.getText();
        
                
        if (caseTypeText.equals("Select")) {
            msg += "\n\t- Engagement type must be specified.";
            allowNext = false;
        }
        
        // if case number is typed in, make sure it is the correct length
        // only check situations where validation is needed.
        if (caseTypeText.equals("CSI Service Request")) {
            txt = caseNumber.getText();
            // Exactly eight digits: "12345678" passes, while "1234567" and "123456789" fail.
            if (! txt.matches("^\\d{8}$")) {
                    msg += "\n\t- The CSI Service Request number supplied should be 8 numeric digits.";
                    allowNext = false;
            }
        }
        if (caseTypeText.equals("CSI Task Number")) {
            txt = caseNumber.getText();
            // From six to eight digits: "123456" and "12345678" pass, while "12345" and
            // "123456789" fail.
            if (! txt.matches("^\\d{6,8}$")) {
                msg += "\n\t- The CSI Task number supplied should be 6 or more numeric digits.";
                allowNext = false;
        }

        }
        else if (caseTypeText.equals("PAS Number")) {
            txt = caseNumber.getText();
            // Six or more digits with no upper bound, so "123456789012" passes.
            if (! txt.matches("^\\d{6,}$")) {
                msg += "\n\t- The PAS Project number supplied should be at least 6 numeric digits.";
                allowNext = false;
            }
        }
        
        txt = companyName.getText();
        // Only empty text fails; a name made only of spaces passes.
        if (txt.length() <= 0) {
            msg += "\n\t- A company name must be specified.";
            allowNext = false;
        }
        
        // need something in the email address that is separated with '@' 
        txt = emailAddress.getText();
        // At least one character on each side of an "@": "a@b" passes, while "@b" and "a@" fail.
        if (! txt.matches("^.+@.+$")){
            msg += "\n\t- A valid email address is needed.";
            allowNext = false;
        }
        
        // need something in the site ID
        txt = siteID.getText();
        // Empty text fails; whitespace alone passes.
        if (txt.length() == 0) {
            msg += "\n\t- A valid site id is needed.";
            allowNext = false;
        }
        
        // and site name should not be empty
        txt = siteName.getText();
        if (txt.length() == 0) {
            msg += "\n\t- A valid site name is needed.";
            allowNext = false;
        }
        

        String activityString = activityType.getText();
        // The placeholder "Select" counts as no activity chosen.
        if (activityString.equals("Select")) {
            msg += "\n\t- Activity type must be specified.";
            allowNext = false;
        }
        
        return allowNext ? null : msg;
    }
    
    /**
     * <p>Builds the registration panel layout.</p>
     */
    private void makePanel() {
               
    	// create the ComboBox and add listener to ComboBox
        caseType = new JLabelledComboBox("Engagement Type", CASETYPE_LIST, 4);
        // Each change of the engagement type refreshes the case number's tool tip.
        caseType.addItemListener(
                new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        caseTypeClick();
                    }
                }
            );
        
        // create a text field for case ID
        caseNumber = new JLabelledTextField("Engagement Number:", 20, 4, 
                "Set the 8-digit case number.");
        
        // text field for First Name
        firstName = new JLabelledTextField("User's First Name:", 20, 4, 
                "Enter the First Name of the person doing the activity");
        
        // text field for Last Name
        lastName = new JLabelledTextField("User's Last Name:",20,4, "Enter the Last Name of the person doing the activity");

        // text field for Company Name
        companyName = new JLabelledTextField("Company Name: ",20,4);
        
        // text field for email address
        emailAddress = new JLabelledTextField("Email Address:",20,4,"Email address of person performing operation.");
        
        siteID = new JLabelledTextField("Site ID:", 20,4);
        
        siteName = new JLabelledTextField("Site Name:", 20, 4);
        
        // wizard user selects activity type from ComboBox
        activityType = new JLabelledComboBox("Activity Type", ACTIVITYTYPE_LIST, 4);
        

        // this is a text area where the user can add comments.
        remarks = new JEditorPane();
        // Remarks are not checked by checkErrors and are saved as typed.
        remarks.setToolTipText("Enter any remarks or comments associated with this case number.");
        remarks.setEditable(true);
        
        // Passing null makes the editor inherit its container's traversal keys, so Tab and
        // Shift+Tab move focus out of the remarks box instead of being typed into it.
        remarks.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        remarks.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

        // build up the user screen
        JPanel userConfig = new JPanel();
        userConfig.setName("User Registration");
        userConfig.setBorder(BorderFactory.createTitledBorder(userConfig.getName()));
        userConfig.setLayout( new GridLayout(0,1,5,5));
        userConfig.add(caseType);
        userConfig.add(caseNumber);
        
        



        // An empty box takes one grid row as a spacer between groups.
        userConfig.add(Box.createHorizontalBox());
        
        userConfig.add(firstName);
        userConfig.add(lastName);
        
        userConfig.add(Box.createHorizontalBox());
        
        userConfig.add(companyName);
        userConfig.add(emailAddress);
        
        
        // build up the site configuration panel
        JPanel siteConfig = new JPanel();
        siteConfig.setName("Site Registration");
        siteConfig.setBorder(BorderFactory.createTitledBorder(siteConfig.getName()));
        
        
        // A vertical box keeps the site fields at their preferred heights rather than stretching
        // them to equal grid rows.
        siteConfig.setLayout(new BoxLayout(siteConfig, BoxLayout.Y_AXIS));
        
        siteConfig.add(siteID);
        siteConfig.add(siteName);
        // A fixed 20-pixel gap separates the site fields from the activity type.
        siteConfig.add(Box.createVerticalStrut(20));
        siteConfig.add(activityType);
        
        // build up the remark panel
        JPanel remarkPanel = new JPanel();
        remarkPanel.setName("Remarks");
        remarkPanel.setBorder(BorderFactory.createTitledBorder(remarkPanel.getName()));
        remarkPanel.setLayout(new BorderLayout());    
        JScrollPane scrollPane = new JScrollPane(remarks);
        // The scroll pane lets long remarks scroll inside the fixed panel.
        remarkPanel.add(scrollPane, BorderLayout.CENTER);
        
        // stack site registration and remarks on top of each other
        // on right side.
        JPanel rhs = new JPanel();
        rhs.setLayout(new BorderLayout());
        rhs.add(siteConfig, BorderLayout.NORTH);
        // With the site group in NORTH and the remarks in CENTER, any extra height goes to the
        // remarks.
        rhs.add(remarkPanel, BorderLayout.CENTER);
        
               
        // put the two remaining panel nodes on a common panel with  two zero margins
        JPanel master = new JPanel();
        // Two equal columns place the user group on the left and the site and remarks on the
        // right.
        master = new JPanel(new GridLayout(0,2,0,0));

        master.add(userConfig);
               
        master.add(rhs);
        
        this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
        this.add(master);
        
    }

    /**
     * <p>Updates the case number tool tip for the selected engagement type.</p>
     */
    private void caseTypeClick() {
        String toolTip = null;

        // Index 1 selects the eight-digit hint and index 2 the six-digit one; any other index
        // leaves the tip null, which removes the tool tip from the number field.
        switch (caseType.getSelectedIndex()) {
            case 1:
                toolTip = "Set the 8-digit case number.";
                break;
            case 2:
                toolTip = "Set the case number (at least 6 digits).";
        }
        caseNumber.setToolTipText(toolTip);

    }    

}
