package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.common.JNfxWholeNumberField;
import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegResourceHelper;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Abstract delegate class that is provided for handling the common
 * functionalities of Customer and Contact Information fields.
 */
public abstract class ContactUtils extends JNfxWizardStep implements KeyListener, ItemListener {
    /** state name for WIZARD_CONFIGINFO step of the wizard */
    public static final String CONFIG_INFORMATION = "Config Information";

	//Constant defined to have textfield limit for textfields
	protected static final int FIELD_LIMIT_64  = 64;
	/**
	 * Maximum lengths passed to SVCTextField: 64 for names, address, city, state and zip, and 128
	 * for the two e-mail fields.
	 */
	protected static final int FIELD_LIMIT_128 = 128;
    protected JNfxResourceManager _rscMgr;

	/** The CustomerData instance containing the customer and contact data */
	private CustomerData _cdata;

	/** The label for the first name of customer field */
	private JLabel _firstNameLbl = null;

	/** The text field for the first name of customer */
	private SVCTextField _firstNameTxt = null;

	/** The label for the middle name of customer field */
	private JLabel _customerNameLbl = null;

	/** The text field for the middle name of customer */
	private SVCTextField _custmerNameTxt = null;

	/** The label for the last name of customer field */
	private JLabel _lastNameLbl = null;

	/** The text field for the last name of customer */
	private SVCTextField _lastNameTxt = null;

    /** The label for the customer city field */
	private JLabel _customerCityLbl = null;

	/** The text field for the customer city */
	private SVCTextField _customerCityTxt = null;

    /** The label for the customer country field */
	private JLabel _customerCountryLbl = null;

	 /** The combo for the customer country */
    private JComboBox _customerCountryCombo = null;

    /** The label for the customer state field */
	private JLabel _customerStateLbl = null;

    /**
     * The text field for the customer state. It is shown instead of the
     * state combo when the selected country is not the USA.
     */
    private SVCTextField _customerStateTxt = null;

    /** The combo for the customer state provinces */
    private JComboBox _customerStateCombo = null;

	/** The text field for the customer phone number */
	private JNfxWholeNumberField _phoneNumberTxt = null;

    /** The label for the customer phone number field */
	private JLabel _phoneNumberLbl = null;

	private SVCTextField _emailTxt = null;

	/**
	 * Label placed at row 5 beside _emailAddresTxt by _addEmail.
	 */
	private JLabel _emailLbl = null;

	/** The label for the customer zip number field */
	private JLabel _customerZipLbl = null;

	/** The text field for the customer zip number */
	private SVCTextField _customerZipTxt = null;

	/** The label for the business address 3 field */
	private JLabel _address3Lbl = null;

	/** The label for monadatory field */
	private JLabel _mondatoryLbl = null;

	/** The label for the business address 1 field */
	private JLabel _address1Lbl = null;

	/** The label for the business address 2 field */
	private JLabel _address2Lbl = null;

	/** The text field for the business address 3 */
	private SVCTextField _address3Txt = null;

	/** The text field for the email address */
	private SVCTextField _emailAddresTxt = null;

	/** The text field for the business address 1 */
	private SVCTextField _address1Txt = null;

	/** The text field for the business address 2 */
	private SVCTextField _address2Txt = null;

	/**
	 * The Label to validate the Email ID format if it is entered is wrong
	 */
	private JLabel _ivEmail = null;

	/**
	 * The RegUtilityWizardData instance to get the relavant data.	 
	 */
	protected RegUtilityWizardData _data = null;
	
	/** The JPanel instance that will be used to layout the content */
	private JPanel _jPanel = null;
	
	/**
	 * Created and selected in jbInit(JPanel), and read through _getSaveConfigChkSelection.
	 */
	private JCheckBox _saveConfigChk = null;
	
	/** Contains State List of USA */
	private ArrayList _stateList = new ArrayList();
	
	/** The instance of GridBagConstraints class available for the Delegate Class */
	GridBagConstraints gridBagConstraints;
	
	/**
	 * Pattern for E-mail validation
	 */
	public static final Pattern emailPattern = Pattern
			.compile("^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9]"
					+ "[\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$");

	/**
	 * Class constructor.
	 *
	 */
	public ContactUtils() {
        // Loaded in the constructor so labels, tooltips and the USA comparisons can use _rscMgr as
        // soon as the step exists.
        _rscMgr = RegUtilityResource.getResources();
    }

	/**
	 * Set the value of contact data.
	 * @param cdata the CustomerData instance
	 * 
	 */
	protected void setContactData(CustomerData cdata) {
		// Must be called before _addCountry and _addStateProvince, which read _cdata without a
		// null check. _populateStoredData keeps this instance when passed null.
		_cdata = cdata;
	}

	/**
     * Initializes the components to be displayed.
     * 
     * @throws Exception
     */
    protected void jbInit() throws Exception {
    }

	/**
     * Initializes the components to be displayed based on the state
     * 
	 * @param jPanel the JPanel in which the content should be added
	 * @throws Exception
	 * 
	 */
    protected void jbInit(JPanel jPanel) throws Exception {
		// get the RegUtilityWizardData instance
		_data = getWizardData();

		// Get the Jpanel which cotains all views.
		_jPanel = jPanel;		

		// create the label for the first name from the resources
		_firstNameLbl = new JLabel();

        // create the text field for the first name of customer
        _firstNameTxt =
                new SVCTextField(1,
                		FIELD_LIMIT_64);

		// create the label for the middle name from the resources
		_customerNameLbl = new JLabel();

        // create the text field for the middle name of customer
        _custmerNameTxt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// create label for the last name from the resources
		_lastNameLbl = new JLabel();

        // create the text field for the last name of customer
        _lastNameTxt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// create the label for city from the resources
		_customerCityLbl = new JLabel();

        // create the text field for the city of customer
        _customerCityTxt =
                new SVCTextField(1, FIELD_LIMIT_64);

        // create the label for country from the resources
        _customerCountryLbl = new JLabel();

        // Create the combo for the customer Country
        _customerCountryCombo = new JComboBox();

        // create the label for state(name) from the resources
        _customerStateLbl = new JLabel();

        // create the text field for the state name of customer
        _customerStateTxt =
                new SVCTextField(1, FIELD_LIMIT_64);

        // Create the combo for the customer State Provinces
        _customerStateCombo = new JComboBox();

        // createthe label for customer email from the resources
        _emailLbl = new JLabel();

        // create the text field for the email of customer
        _emailTxt =
                new SVCTextField(1, FIELD_LIMIT_128);

		// createthe label for zip from the resources
		_customerZipLbl = new JLabel();

        // create the text field for the zip number of customer
        _customerZipTxt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// create the label for mondatory from the resources
		_mondatoryLbl = new JLabel();

        // create the text field for the email address of customer
        _emailAddresTxt =
                new SVCTextField(1,
                        FIELD_LIMIT_128);

		// create the label for the phone number field from the resources
		_phoneNumberLbl = new JLabel();

		// create the text field for the phone number field of customer
		_phoneNumberTxt = new JNfxWholeNumberField();

        // createthe label for address 1 from the resources
        _address1Lbl = new JLabel();

        // create the text field for the address 1 of customer
        _address1Txt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// createthe label for address 2 from the resources
		_address2Lbl = new JLabel();

        // create the text field for the address 2 of customer
        _address2Txt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// createthe label for address 3 from the resources
		_address3Lbl = new JLabel();

        // create the text field for the address 3 of customer
        _address3Txt =
                new SVCTextField(1, FIELD_LIMIT_64);

		// create the error label to be displayed for invalid E-mail ID
		_ivEmail = new JLabel();

        // create the check box
        _saveConfigChk = new JCheckBox();

		// set it as selected by default
		_saveConfigChk.setSelected(true);

	}

	/**
	 * Return the state of the checkbox "Save my information and continue"
	 * 
	 * @returns for the save check box true/false. If unchecked False otherwise
	 * 
	 */
	protected boolean _getSaveConfigChkSelection() {
		// Requires jbInit(JPanel) to have created the check box. jbInit selects it, so this reads
		// true until the user clears it.
		return _saveConfigChk.isSelected();
	}

    /**
	 * Add first name field to the panel layout
	 * 
	 */
	protected void _addFirstName() {
        // set localized text for name
        _firstNameLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_FNAME"));

        // set the tool tip
		_firstNameTxt.setToolTipText(_rscMgr
				.getString("WIZARD_CC_CUSTOMER_FNAME"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		// All _add* methods share one grid: labels in column 0, inputs in column 1. Rows 2 to 16
		// hold first name, middle name, last name, e-mail, phone, address 1 to 3, city, country,
		// state, zip, the mandatory note, the e-mail error and the save check box. Reusing a row
		// puts two components in one cell.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		// Labels get a 10-pixel left margin and inputs a 15-pixel right margin; every row has 3
		// pixels below it.
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_firstNameLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_firstNameTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_firstNameTxt, gridBagConstraints);

	}

	/**
	 * Add middle name field to the panel layout
	 * 
	 */
	protected void _addMiddleName() {
		// set localized text for name
		_customerNameLbl.setText(RegResourceHelper
				.getOptionalFormatString("WIZARD_CC_CUSTOMER_MNAME"));

		// set the tool tip
		_custmerNameTxt.setToolTipText(_rscMgr
				.getString("WIZARD_CC_CUSTOMER_MNAME"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_customerNameLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_custmerNameTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_custmerNameTxt, gridBagConstraints);

	}

	/**
	 * Add last name field to the panel layout
	 * 
	 */
	protected void _addLastName() {
        // set localized text for name
        _lastNameLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_LNAME"));

        // set the tool tip
		_lastNameTxt.setToolTipText(_rscMgr
				.getString("WIZARD_CC_CUSTOMER_LNAME"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_lastNameLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_lastNameTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_lastNameTxt, gridBagConstraints);

	}

	/**
	 * Add email address field to the panel layout
	 * 
	 * @param emailLabelKey the label to be used for the email address
	 * @param tooltipKey the tool tip to be used for email address
	 * 
	 */
	protected void _addEmail(String emailLabelKey, String tooltipKey) {
		
		// The one-argument overload puts emailLabelKey on the label as given, without a resource
		// lookup, so callers pass display text. Only the tooltip key is resolved through _rscMgr.
		_addEmail(emailLabelKey);

		// set the tool tip
		_emailAddresTxt.setToolTipText(_rscMgr
		                .getString(tooltipKey));

	}
	
	/**
	 * Add email address field to the panel layout
	 * 
	 * @param emailLabelKey the label to be used for the email address
	 * 
	 */
	protected void _addEmail(String emailLabelKey) {

		// set the label text
		_emailLbl.setText(emailLabelKey);

		// add up the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_emailLbl, gridBagConstraints);

		// add up the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);

		// add the key listner to check enablement of next button.
		_emailAddresTxt.addKeyListener(this);

		_jPanel.add(_emailAddresTxt, gridBagConstraints);

		// Clears any earlier invalid-address message whenever the field is laid out.
		_ivEmail.setText("");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 15 places the error message below the mandatory-fields note at row 14 and above the
		// save check box at row 16.
		gridBagConstraints.gridy = 15;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_ivEmail, gridBagConstraints);

	}

	/**
	 * Add phone number field to the panel layout
	 * 
	 * @param phoneLabelKey the label to be used for the phone number
	 * @param tooltipKey the tool tip to be used for phone number
	 * 
	 */
	protected void _addPhoneNumber(String phoneLabelKey, String tooltipKey) {
		
		// As with e-mail, the label gets phoneLabelKey as given; only tooltipKey is looked up.
		_addPhoneNumber(phoneLabelKey);
		
		// set the tool tip
		_phoneNumberTxt.setToolTipText(_rscMgr.getString(tooltipKey));

	}
	
	/**
	 * Add phone number field to the panel layout
	 * 
	 * @param phoneLabelKey the label to be used for the phone number
	 * 
	 */
	protected void _addPhoneNumber(String phoneLabelKey) {

		// set the label text
		_phoneNumberLbl.setText(phoneLabelKey);

		// add up the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_phoneNumberLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_phoneNumberTxt.addKeyListener(this);

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_phoneNumberTxt, gridBagConstraints);

	}

	/**
	 * Add address1 field to the panel layout.
	 * 
	 * @param address1LabelKey the label to be used for the address 1
	 * @param tooltipKey a tool tip to be used for the address 1
	 * 
	 */
	protected void _addAddress1(String address1LabelKey, String tooltipKey) {
		_addAddress1(address1LabelKey);
		
		// set the tool tip
		_address1Txt.setToolTipText(_rscMgr.getString(tooltipKey));
	
	}
	
	/**
	 * Add address1 field to the panel layout
	 * 
	 * @param address1LabelKey the label to be used for the address 1
	 * 
	 */
	protected void _addAddress1(String address1LabelKey) {


		// set the label text
		_address1Lbl.setText(address1LabelKey);

		// add up the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_address1Lbl, gridBagConstraints);
		// add the key listner to check enablement of next button.
		_address1Txt.addKeyListener(this);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_address1Txt, gridBagConstraints);

	}

	/**
	 * Add address2 field to the panel layout
	 * 
	 * @param address2LabelKey the label to be used for the address 2
	 * @param tooltipKey a tool tip to be used for the address 2
	 * 
	 */
	protected void _addAddress2(String address2LabelKey, String tooltipKey) {

		_addAddress2(address2LabelKey);
		
		// set the tool tip
		_address2Txt.setToolTipText(_rscMgr.getString(tooltipKey));
	}
	
	/**
	 * Add address2 field to the panel layout
	 * 
	 * @param address2LabelKey the label to be used for the address 2
	 * 
	 */
	protected void _addAddress2(String address2LabelKey) {


		// set the label text
		_address2Lbl.setText(address2LabelKey);

		// add up the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_address2Lbl, gridBagConstraints);
		// add the key listner to check enablement of next button.
		_address2Txt.addKeyListener(this);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_address2Txt, gridBagConstraints);

	}

	/**
	 * Add address3 field to the panel layout
	 * 
	 * @param address3labelKey the label to be used for the address 3
	 * @param tooltipKey a tool tip to be used for the address 3
	 * 
	 */
	protected void _addAddress3(String address3labelKey, String tooltipKey) {

		_addAddress3(address3labelKey);

		// set the tool tip
	    _address3Txt.setToolTipText(_rscMgr.getString(tooltipKey));

	}
	
	/**
	 * Add address3 field to the panel layout
	 * 
	 * @param address3labelKey the label to be used for the address 3
	 * 
	 */
	protected void _addAddress3(String address3labelKey) {
	
		// set the label text
		_address3Lbl.setText(address3labelKey);

		// add up the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		add(_address3Lbl, gridBagConstraints);
		// add the key listner to check enablement of next button.
		_address3Txt.addKeyListener(this);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_address3Txt, gridBagConstraints);
	}

	/**
	 * Add city field to the panel layout
	 * 
	 */
	protected void _addCity() {
        // set localized text for name
        _customerCityLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_CITY"));

        // set the tool tip
		_customerCityTxt.setToolTipText(_rscMgr
				.getString("WIZARD_CC_CUSTOMER_CITY"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_customerCityLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_customerCityTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_customerCityTxt, gridBagConstraints);

	}

	/**
	 * Add Country field to the panel layout
	 * 
	 */
	protected void _addCountry() {

        // set localized text for name
        _customerCountryLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_COUNTRY"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_customerCountryLbl, gridBagConstraints);

		// add the combo
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_customerCountryCombo, gridBagConstraints);

		// The list is filled and preselected before the listener is attached. Otherwise loading
		// the countries would fire itemStateChanged, which resets the state fields and calls
		// _enableNextButton.
		_addCountryList();

		_customerCountryCombo.addItemListener(this);

	}
	
	/**
	 * Add Field for Providing State filed 
	 * depending upon Country selected to the panel layout
	 * 
	 */
	protected void _addStateProvince() {

        // set localized text for name
        _customerStateLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_STATE"));

		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_customerStateLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_customerStateTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		// The state text field and the state combo share cell (1,12), and only one is visible at a
		// time. The field starts hidden; _addStateList swaps the two when the selected country is
		// not the USA.
		_customerStateTxt.setVisible(false);
		_jPanel.add(_customerStateTxt, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_customerStateCombo, gridBagConstraints);

		// This reads the country combo's selection, so _addCountry must run before this method.
		// With an empty country combo getSelectedItem returns null and the call fails.
		_addStateList();
	}

	/**
	 * Add postal/zip code field to the panel layout
	 * 
	 */
	protected void _addZipPostalCode() {
	
        // set localized text for name
        _customerZipLbl.setText(RegResourceHelper
                .getMandatoryFormatString("WIZARD_CC_CUSTOMER_ZIP"));
        
        // set the tool tip
		_customerZipTxt.setToolTipText(_rscMgr
				.getString("WIZARD_CC_CUSTOMER_ZIP"));
		
		// add the field to the layout
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		_jPanel.add(_customerZipLbl, gridBagConstraints);

		// add the key listner to check enablement of next button.
		_customerZipTxt.addKeyListener(this);

		// add the text field
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 0, 3, 15);
		_jPanel.add(_customerZipTxt, gridBagConstraints);

	}
	/**
	 * Add mondatory field to the panel layout
	 * 
	 */
	protected void _addMondatary() {

		/** add mondatory string to the layout. */

		Object[] messageArguments = { _rscMgr
				.getString("WIZARD_FIELD_MANDATORY") };

		// MessageFormat replaces {0} in the pattern with the WIZARD_FIELD_MANDATORY text. A single
		// quote in the pattern starts a quoted section, so literal apostrophes must be doubled.
		MessageFormat messageForms = new MessageFormat(_rscMgr
				.getString("WIZARD_FIELD_MANDATORY_STRING"));
		_mondatoryLbl.setText(messageForms.format(messageArguments));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.insets = new Insets(0, 10, 3, 0);
		// Spans both the label and the input column.
		gridBagConstraints.gridwidth = 2;
		add(_mondatoryLbl, gridBagConstraints);

	}

	
	/**
	 * Add the check box for saving the information
	 * 
	 */
	protected void _addSaveConfigCheckbox() {
        _saveConfigChk.setText(_rscMgr.getString("WIZARD_SAVE_INFO_CHKBOX_LBL"));
        gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		
		   gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // REMAINDER makes the check box the last cell of its row, spanning from column 0 across
        // the rest.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 10, 1, 0);
        add(_saveConfigChk, gridBagConstraints);		
	}

	
	/**
	 * Apply a layout component to provide visualization for extra space in the
	 * panel.  
	 */
	protected void _addVerticalGlue() {
		
		// create the vertical glue to look better
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
		// Weight 1 gives this glue all extra vertical space, keeping the rows above packed at the
		// top.
		gridBagConstraints.weighty = 1.0;
		add(Box.createVerticalGlue(), gridBagConstraints);
	}
	
	
	
	/**
	 * Add the List of Countries in the Combo 
	 *  
	 */
	protected void _addCountryList() {
		
		
		// Sorting a copy leaves COUNTRY_ITEMS in its own order. Collections.sort uses natural
		// ordering, so the entries must be mutually Comparable; for strings the order is by
		// character code, which puts uppercase before lowercase.
		ArrayList sortedItems = new ArrayList();
		for ( int counter = 0; counter < RegResourceHelper.COUNTRY_ITEMS.length; counter++ ){
			sortedItems.add(RegResourceHelper.COUNTRY_ITEMS[counter]);			
		}
		Collections.sort(sortedItems);
		
		for( int index=0 ;index<sortedItems.size(); index++ ){
			_customerCountryCombo.addItem(sortedItems.get(index));
		}
		// The combo's preferred width is computed from this single, unsorted first entry rather
		// than from every item.
		_customerCountryCombo.setPrototypeDisplayValue(RegResourceHelper.COUNTRY_ITEMS[0]);
		
		// getCountryName() must not return null. Matching ignores case, and if several entries
		// match, the last one wins. When none matches, the combo keeps the first sorted entry,
		// which the combo model selected when the first item was added.
		if ( _cdata.getCountryName().length() > 0 ) {
			for( int index1=0 ;index1<sortedItems.size() ; index1++) {
				if((sortedItems.get(index1).toString()).compareToIgnoreCase(_cdata.getCountryName()) == 0) {
					_customerCountryCombo.setSelectedItem(sortedItems.get(index1));
				}
			}
		}
		else {		
			
			// A non-editable JComboBox ignores setSelectedItem for a value not in its list. Unless
			// this resource string equals an entry exactly, the first sorted country stays
			// selected.
			_customerCountryCombo.setSelectedItem(
					_rscMgr.getString("WIZARD_COUNTRY_US"));
			
		}
		
	}
	
	
	/**
	 * Add the List of States in the combo
	 *  
	 */
	protected void _addStateList() {
		
		// _stateList is a field and is never cleared, so this method must run once per instance. A
		// second call appends every state again to both the list and the combo.
		for ( int count = 0; count < RegResourceHelper.STATE_ITEMS.length; count++ ){
			
				_stateList.add(RegResourceHelper.STATE_ITEMS[count]);			
		}
		Collections.sort(_stateList);
		for( int index=0 ;index<_stateList.size(); index++ ){
			_customerStateCombo.addItem(_stateList.get(index));
		}
		
		if ( _customerCountryCombo.getSelectedItem().toString().equalsIgnoreCase(
				_rscMgr.getString("WIZARD_CC_USA"))){
			
			if ( _cdata.getStateName().length() > 0 ) {	
				for( int index1=0 ;index1<_stateList.size(); index1++) {
					if((_stateList.get(index1).toString()).compareToIgnoreCase(_cdata.getStateName()) == 0) {
						_customerStateCombo.setSelectedItem(_stateList.get(index1));
					}
				}
			}
			else {		
				// An empty stored state selects the first sorted state, so the USA branch always
				// leaves a selection. A stored name not in the list also leaves the first state
				// selected.
				_customerStateCombo.setSelectedItem(_stateList.get(0));
			}
			
		} 
		else {
			// The state text replaces the combo for any country other than the USA, compared
			// case-insensitively with the WIZARD_CC_USA text.
			_customerStateTxt.setVisible(true);
			_customerStateCombo.setVisible(false);
			
			if ( _cdata.getStateName().length() > 0 ) {	
				_customerStateTxt.setText(_cdata.getStateName());
				
			} 
			else {				
				_customerStateTxt.setText("");				
			}
		}
		
	}
	
	
	/**
	 * Populate the stored information from the _cdata data object.
	 * 
	 * @param cdata the CustomerData instance
	 * 
	 */
	protected void _populateStoredData(CustomerData cdata) {

		// A null argument keeps the instance from setContactData; if none was set, the calls below
		// fail.
		if ( null != cdata) {
			_cdata = cdata;
		}

		_firstNameTxt.setText(_cdata.getFirstName());
		_custmerNameTxt.setText(_cdata.getMiddleName());
		_lastNameTxt.setText(_cdata.getLastName());
		_customerCityTxt.setText(_cdata.getCityName());
		
	    // Sets the raw stored state. The end of this method overwrites it with the trimmed value
	    // for countries other than the USA.
	    _customerStateTxt.setText(_cdata.getStateName());
		
		_customerZipTxt.setText(_cdata.getZipNumber());
		_emailAddresTxt.setText(_cdata.getEmailAddress());
		_phoneNumberTxt.setText(_cdata.getPhoneNumber());

		// put all the address fields
		_address1Txt.setText(_cdata.getBusinessAddress1());
		_address2Txt.setText(_cdata.getBusinessAddress2());
		_address3Txt.setText(_cdata.getBusinessAddress3());
		
		// Selecting the country fires itemStateChanged. That handler resets the state combo to its
		// first entry, or clears the state text and disables Next, so the state must be restored
		// after this line, as the branch below does. This match is exact, so a stored name that
		// differs in case or is not in the list leaves the previous selection.
		_customerCountryCombo.setSelectedItem(_cdata.getCountryName().trim());
		
		if( _cdata.getCountryName().trim().equalsIgnoreCase(
				_rscMgr.getString("WIZARD_CC_USA"))) {
		// This runs after the country change above, so the listener's reset to the first state
		// does not overwrite the stored state. A name not in the combo leaves that first state
		// selected.
		_customerStateCombo.setSelectedItem(_cdata.getStateName().trim());
		} else {
			_customerStateTxt.setText(_cdata.getStateName().trim());
		}
	}

	/**
	 * Check whether all mandatory fields have been filled in.
	 * 
	 * @return boolean
	 */
	protected boolean _isValidUserInput() {
		// Returns false at the first empty mandatory field; the order of the checks does not
		// change the result. Text is trimmed, so whitespace only counts as empty. Middle name and
		// address lines 2 and 3 are optional, and the e-mail format is not checked here.
		boolean _nextEnabled = true;

		// First name is MUST
		if (_firstNameTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}

		// Last is MUST
		if (_lastNameTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}

		if (_customerCityTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}
		
		// The state is required only outside the USA, because for the USA the combo always holds a
		// selection. getSelectedItem must not be null here.
		if ( (! (_customerCountryCombo.getSelectedItem().toString().trim()
				.equalsIgnoreCase(_rscMgr.getString("WIZARD_CC_USA")))) &&
				(_customerStateTxt.getText().trim().length() == 0)) {
			_nextEnabled = false;
			return _nextEnabled;
		}
		
		if (_customerZipTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}
		
		if (_emailAddresTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}

		if (_phoneNumberTxt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}

		// Address is MUST
		if (_address1Txt.getText().trim().length() == 0) {
			_nextEnabled = false;
			return _nextEnabled;
		}

		return _nextEnabled;
	}

	/**
	 * Get the CustomerData object to store the user input.
	 * 
	 * @param cdata the CustomerData instance
	 * @returns CustomerData
	 * 
	 */
	protected CustomerData _constructUserInputData(CustomerData cdata) {

		// When cdata is given it is filled in place and returned, so every holder of that instance
		// sees the new values. A fresh object is made only for null.
		CustomerData custData = new CustomerData();
		if ( null != cdata) {
			custData = cdata;
		}

		// acquire customer data
		custData.setFirstName(_firstNameTxt.getText());
		custData.setMiddleName(_custmerNameTxt.getText());
		custData.setLastName(_lastNameTxt.getText());
		custData.setCityName(_customerCityTxt.getText());
		// Country and zip are trimmed, and the state only when it comes from the USA combo. All
		// other fields are stored exactly as typed.
		custData.setCountryName(_customerCountryCombo.getSelectedItem()
				.toString().trim());
		custData.setEmailAddress(_emailAddresTxt.getText());
		custData.setPhoneNumber(_phoneNumberTxt.getText());

	
		custData.setBusinessAddress1(_address1Txt.getText());
		custData.setBusinessAddress2(_address2Txt.getText());
		custData.setBusinessAddress3(_address3Txt.getText());
		
		if( _customerCountryCombo.getSelectedItem().toString().trim()
				.equalsIgnoreCase(_rscMgr.getString("WIZARD_CC_USA")) ) {
			custData.setStateName(_customerStateCombo.getSelectedItem().
					toString().trim());
		} else {
			custData.setStateName(_customerStateTxt.getText());
		}

		custData.setZipNumber(_customerZipTxt.getText().trim());

		
		
		return custData;
		
	}

	/**
     * Returns the next state based on the user selection.
	 * @param next a boolean value TRUE denoting Next state & FALSE denoting
     * Previous state
     * 
	 * @return a String value denoting the next state
	 */
	public String getNext(boolean next) {

		// Read directly from getDataModel, not from the _data cache.
		RegUtilityWizardData model = (RegUtilityWizardData) getDataModel();

        // set the boolean denoting the back click
		model.setBackClick(true);

        // list of the states selected for the state machine
		ArrayList selectedState = new ArrayList();

		try {
			// nothing to do when moving back
			if (next == false) {
				// Moving back skips validation and returns null.
				return null;
			}

			// The && skips the e-mail check until every mandatory field is filled, so the error
			// label is set only then. On success the label is cleared here, since
			// validateEmailAddress never clears it.
			if (_isValidUserInput() && (validateEmailAddress())) {
				// Display empty space to indicate Valid Email Format
				_ivEmail.setText("");
			
				// clear the save option in the model
				model.setSaveOption(false);
				selectedState.add(CONFIG_INFORMATION);
			} else {
				// "invalid" is the selection passed to the state machine when the input fails; the
				// machine decides where it leads.
				selectedState.add("invalid");
			}

            // obtain the state machine defined in the Data model
			return model.getStateMachine().getNext(next, selectedState);
		} catch (NullPointerException nullPointerEX) {
			JNfxLog
					.ERROR("Exception occurred: " + nullPointerEX.getMessage(),
							"ContactUtils.getNext()");
			return null;
		}
	}

	
	/**
	 * Enable the next button for the wizard window.
	 * 
	 * @param enabled boolean flag to denote Next button status.
	 */
	protected void _enableNextButton(boolean enabled) {
		// _data must be set first, through jbInit(JPanel) or updateDisplay; otherwise this throws
		// NullPointerException.
		_data.getWizardNavigator().setNextEnabled(enabled);
	}

	/**
	 * Enable the cancel button for the wizard window.
	 * 
	 * @param enabled boolean flag to denote Cancel button status.
	 */
	protected void _enableCancelButton(boolean enabled) {
		_data.getWizardNavigator().setCancelEnabled(enabled);
	}

	/**
	 * Enable the finish button for the wizard window.
	 * 
	 * @param enabled boolean flag to denote Finish button status.
	 */
	protected void _enableFinishButton(boolean enabled) {
		_data.getWizardNavigator().setFinishEnabled(enabled);
	}

	/**
	 * Enable the previous button for the wizard window.
	 * 
	 * @param enabled boolean flag to denote Previous button status.
	 */
	protected void _enablePreviousButton(boolean enabled) {
		_data.getWizardNavigator().setBackEnabled(enabled);
	}

	/**
	 * Retrieve the data model used for keeping the properties
	 * 
	 * @return RegUtilityWizardData
	 */
	protected RegUtilityWizardData getWizardData() {

		// Cached after the first call, so later calls return the same model even if getDataModel
		// would return another.
		if (null == _data) {
			_data = (RegUtilityWizardData) getDataModel();

		}
		return _data;

	}

	
	/**
	 * Listener method for the changed State.
	 */
	@Override
    public void itemStateChanged(ItemEvent evt) {

		// JComboBox fires one event for the deselected item and one for the selected item. Both
		// read the current selection, so this branch runs twice with the same outcome. Choosing
		// the USA always resets the state to the first entry.
		if ( ( ((JComboBox)evt.getSource()).getSelectedItem().toString()
				.equalsIgnoreCase( _rscMgr.getString("WIZARD_CC_USA") ) ) ) {
			_customerStateTxt.setVisible(false);
			_customerStateCombo.setVisible(true);
			_customerStateCombo.setSelectedItem(_stateList.get(0));
			
			if (_isValidUserInput() == false) {
				_enableNextButton(false);
				
			} else {
				_enableNextButton(true);
			}
			
		} else {
			_customerStateTxt.setVisible(true);
			_customerStateTxt.setText("");
			_customerStateCombo.setVisible(false);
			// Next is disabled because the state text was just cleared, and a state is required
			// outside the USA.
			_enableNextButton(false);		
		}
	}

	/**
	 * This method is invoked whenever the panel is displayed to enable the
	 * buttons based on their state validity.
	 */
	public void updateDisplay() {
		_data = getWizardData();
		_enableFinishButton(false);
		_enablePreviousButton(true);
		_enableCancelButton(true);
		_data.getWizardNavigator().requestNextFocus();
		
		// Recomputes Next each time the panel is shown, so the button matches the current field
		// contents.
		if (_isValidUserInput() == false) {
			_enableNextButton(false);
		} else {
			_enableNextButton(true);
		}
		
	}
	

	/**
	 *  Sets the Editable & Enable/Disable properties 
	 *  of the text fields and combos of the panel.
	 */
	protected void _processTextFields(boolean enable) {
		
		// Making the text fields (non) editable
		_firstNameTxt.setEditable(enable);
		_custmerNameTxt.setEditable(enable);
		_lastNameTxt.setEditable(enable);
		_customerCityTxt.setEditable(enable);
		_customerStateTxt.setEditable(enable);
		_emailAddresTxt.setEditable(enable);
		_phoneNumberTxt.setEditable(enable);
		_address1Txt.setEditable(enable);
		_address3Txt.setEditable(enable);
		_address2Txt.setEditable(enable);
		_customerZipTxt.setEditable(enable);
		_emailTxt.setEditable(enable);
		
		// Enabling/Disabling the text fields
		_firstNameTxt.setEnabled(enable);
		_custmerNameTxt.setEnabled(enable);
		_lastNameTxt.setEnabled(enable);
		_customerCityTxt.setEnabled(enable);
		_customerStateTxt.setEnabled(enable);
		_emailAddresTxt.setEnabled(enable);
		_phoneNumberTxt.setEnabled(enable);
		_address1Txt.setEnabled(enable);
		_address3Txt.setEnabled(enable);
		_address2Txt.setEnabled(enable);
		_customerZipTxt.setEnabled(enable); 
		_emailTxt.setEnabled(enable);	
		_customerCountryCombo.setEnabled(enable);
		_customerStateCombo.setEnabled(enable);
};
        
	public void ContactupdateDisplay() {
	};
	
	/**
	 * Validate the Email Address format which is in form of X@XX.XXX
	 *    
	 */
	boolean validateEmailAddress() {
		
		Matcher matcher = emailPattern.matcher(_emailAddresTxt.getText());
		
		boolean matchFound = matcher.find();
		if (!matchFound) {		
			// The message stays until getNext accepts the input or _addEmail runs again; nothing
			// here clears it.
			_ivEmail.setText(_rscMgr.getString("WIZARD_CC_INVALID_EMAIL_ID"));
		}
		return matchFound;
	}

	/**
	 * KeyListner interface implementation
	 */
	
	@Override
    public void keyTyped(KeyEvent key) {
	}

	
	/**
	 * {@inheritDoc} Nothing is done when a key is pressed.
	 */
	@Override
    public void keyPressed(KeyEvent key) {
	}

	/**
	 * {@inheritDoc} Its method is used to enable "Next button" when a key is released
	 * from textfield(or combo) and validate the entered data
	 */
	@Override
    public void keyReleased(KeyEvent key) {
		
		// Runs after every key release in the fields that registered this listener, so Next
		// follows the mandatory-field rule as the user types. The e-mail format is checked only in
		// getNext.
		if (_isValidUserInput()) {
			_enableNextButton(true);
		} else {
			_enableNextButton(false);
		}

	}

}
