package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegResourceHelper;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class SiteContact extends ContactUtils implements ActionListener {

    private JLabel _SiteIdLbl = null;

    private JCheckBox _CustomerContactChk = null;

    private SVCTextField _SiteIdTxt = null;

    private CustomerData _csdata = null;

    /**************************************************************************
     * Initializes the panel component and adds subcomponents
     * 
     * @throws Exception
     *************************************************************************/
    protected void jbInit() throws Exception {

        super.jbInit(this);
        _data = getWizardData();

        if (_data.getSiteContactData() != null) {
        	//If user data already exist copy the data into _csdata
            _csdata = _data.getSiteContactData();
        }
        super.setContactData(_csdata);

        setLayout(new GridBagLayout());
        _SiteIdLbl = new JLabel();
        _SiteIdTxt = new SVCTextField(1, 64);
        _CustomerContactChk = new JCheckBox();
        _CustomerContactChk.setSelected(true);
        //Sets Identical to Customer check box for site details option
        _CustomerContactChk.setText(RegResourceHelper
                .getOptionalFormatString("WIZARD_ISD_CHK_STRING")); //$NON-NLS-1$
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 1, 3, 0);

        add(_CustomerContactChk, gridBagConstraints);
        _CustomerContactChk.addActionListener(this);

        //sets Site Id label for Site contact details
        _SiteIdLbl.setText(RegResourceHelper
                .getOptionalFormatString("WIZARD_ISD_ID")); //$NON-NLS-1$
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        add(_SiteIdLbl, gridBagConstraints);

        //adds Site Id text box to panel
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 3, 15);
        add(_SiteIdTxt, gridBagConstraints);

        //adds First Name text box to panel
        super._addFirstName();
        //adds Middle Name text box to panel
        super._addMiddleName();
        // adds surname text box to panel
        super._addLastName();
        //adds Site email text box to panel
        super._addEmail(RegResourceHelper
                .getMandatoryFormatString("WIZARD_ISD_EMAIL")); //$NON-NLS-1$
        //adds Phone number text box to panel
        super._addPhoneNumber(RegResourceHelper
                .getMandatoryFormatString("WIZARD_ISD_PHONE")); //$NON-NLS-1$
        //adds Address 1 text box to panel
        super._addAddress1(RegResourceHelper
                .getMandatoryFormatString("WIZARD_ISD_ADD1")); //$NON-NLS-1$
        //adds Address 2 text box to panel
        super._addAddress2(RegResourceHelper
                .getOptionalFormatString("WIZARD_ISD_ADD2")); //$NON-NLS-1$
        //Adds Address 3 text box to panel
        super._addAddress3(RegResourceHelper
                .getOptionalFormatString("WIZARD_ISD_ADD3")); //$NON-NLS-1$
        //Adds City text box to panel
        super._addCity();
        //Adds Country drop box to panel
        super._addCountry();
        // Adds State combo box to panel
        super._addStateProvince();
        //Adds Zip Code text box to panel
        super._addZipPostalCode();
        //adds mondatory label
        super._addMondatary();
        //Adds Save information check box
        super._addSaveConfigCheckbox();

        //Adds vertical glue to align the panel
        super._addVerticalGlue();
    }

    /**
     * Populates UI data from a CustomerData object
     * @param csdata stored contact data
     */

    public void populateStoredData(CustomerData csdata) {
        super._populateStoredData(csdata);
        _SiteIdTxt.setText(csdata.getSiteID());
    }

    /**************************************************************************
     * Initializes the screen when this step is active in the wizard
     *************************************************************************/
    public void updateDisplay() {

        // user data was stored in data depot
        // for business contact or site contact, repopulate the data when it
        // comes back to this screen

        // set the check box based on user's previous choice
        // if user had checked this checkbox then set it in this screen

        if (_data.getSiteContactData().isDuplicateSiteInfo()) {
            _CustomerContactChk.setSelected(true);
        } else {
            _CustomerContactChk.setSelected(false);
        }

        // if the user has selected this check-box then copy business contact
        // to site contact elements and disable the text fields

        _setComponentValues();
        _enableFinishButton(false);
        _enablePreviousButton(true);
        _enableCancelButton(true);
        _data.getWizardNavigator().requestNextFocus();

        if (!_isValidUserInput()) {
            _enableNextButton(false);
        } else {
            _enableNextButton(true);
        }

    }

    /******************************************************************************************
     * Store User Input Data to the Data Depository
     *****************************************************************************************/
    protected void _storeUserInputData() {

        _csdata = super._constructUserInputData(_csdata);
        if (_CustomerContactChk.isSelected()) {
            _csdata.setDuplicateSiteInfo(true);
        } else {
            _csdata.setDuplicateSiteInfo(false);
        }
        _csdata.setSiteID(_SiteIdTxt.getText().trim());
        _data.storeSiteContactData(_csdata);
    }

    /******************************************************************************************
     * Update Wizard data Model with the user input
     ********************************************************************************************/

    public void updateDataModel(boolean validData) {
        _csdata.setSaveCustomerInfo(_getSaveConfigChkSelection());

        if (_isValidUserInput()) {
            _storeUserInputData();

        }

    }

    /**************************************************************************
     * To set the any change made in the screen by user
     *************************************************************************/
    public void actionPerformed(ActionEvent actionevent) {
        // refresh the fields according to the check box
        _setComponentValues();

    }

    /**************************************************************************
     * Local utility method to populate and enable/disable the text fields
     * according to the check box
     *************************************************************************/
    private void _setComponentValues() {
        if (_CustomerContactChk.isSelected()) {
        	//If user choose site contact details identical to business details
        	//Populate and disable UI elements with business details for site contact
            _csdata = _data.getBusinessData();
            _populateStoredData(_csdata);
            //Non editable
            _processTextFields(false);
        } else {
        	//If user choose different site details
        	//Populate site data in the UI elements for site contact
            _processTextFields(true);
            _csdata = _data.getSiteContactData();
            _populateStoredData(_csdata);
        }
        String siteId = _csdata.getSiteID();
        if (siteId != null && siteId.length() > 0) {
            _SiteIdTxt.setText(siteId);
        }
        _enableNextButton(_isValidUserInput());
    }

}
