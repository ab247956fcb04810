/*
 * Builds the customer-contact wizard step: a mandatory company name row above the contact rows
 * supplied by ContactUtils, filled from and saved back to the business data in the wizard data.
 * jbInit lays out the rows and then fills them from stored data. updateDisplay enables Next only
 * when the company name and the inherited checks pass, and updateDataModel saves only valid input.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegResourceHelper;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

public class CustomerContact extends ContactUtils {

    private JLabel _companyLbl               = null;
    private SVCTextField  _companyNameTxt = null;
        
    /**
     * Business data being edited; replaced by a newly built object each time input is stored.
     */
    private CustomerData _businessData;

    /**
     * Order matters: the parent is set up first, and the business data is handed to it before any
     * rows are built. Stored values are filled in only after every row exists.
     */
    protected void jbInit() throws Exception 
    {
        super.jbInit(this);
        this.setLayout(new GridBagLayout());
        
        _data = getWizardData();
        _businessData = _data.getBusinessData();
        super.setContactData(_businessData);
          
        _companyLbl = new JLabel();
        _companyNameTxt= new SVCTextField(1, 64);

        _companyLbl.setText(RegResourceHelper.getMandatoryFormatString("WIZARD_CC_COMAPANY_NAME"));
        _companyNameTxt.setToolTipText(_rscMgr.getString("WIZARD_CC_COMAPANY_NAME"));
        
        // The company name takes row 0, with its label in column 0 and the text field in column 1;
        // the inherited row helpers are called after it.
        gridBagConstraints             = new GridBagConstraints();
        gridBagConstraints.gridx       = 0; 
        gridBagConstraints.gridy       = 0; 
        gridBagConstraints.anchor      = GridBagConstraints.LINE_START;
        gridBagConstraints.fill        = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx     = 1.0;
        gridBagConstraints.insets      = new Insets(0, 10, 5, 0);

        this.add(_companyLbl, gridBagConstraints);
        _companyNameTxt.addKeyListener(this);
        
        gridBagConstraints          = new GridBagConstraints();
        gridBagConstraints.gridx    = 1;
        gridBagConstraints.gridy    = 0;
        gridBagConstraints.fill     = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx  = 1.0;
        gridBagConstraints.insets   = new Insets(0,0,5,15); 

        this.add(_companyNameTxt, gridBagConstraints);
        
        _addFirstName();
        _addMiddleName();
        _addLastName();
        _addEmail (RegResourceHelper.getMandatoryFormatString("WIZARD_CC_CUSTOMER_EMAIL"),"WIZARD_CC_CUSTOMER_EMAIL");
        _addPhoneNumber (RegResourceHelper.getMandatoryFormatString("WIZARD_CC_CUSTOMER_PHONE"),"WIZARD_CC_CUSTOMER_PHONE");
        _addAddress1  (RegResourceHelper.getMandatoryFormatString("WIZARD_CC_CUSTOMER_ADD1"),"WIZARD_CC_CUSTOMER_ADD1");
        _addAddress2  (RegResourceHelper.getOptionalFormatString("WIZARD_CC_CUSTOMER_ADD2"),"WIZARD_CC_CUSTOMER_ADD2");
        _addAddress3  (RegResourceHelper.getOptionalFormatString("WIZARD_CC_CUSTOMER_ADD3"),"WIZARD_CC_CUSTOMER_ADD3");
        _addCity();
        _addCountry();
        _addStateProvince();
        _addZipPostalCode();
        _addMondatary();        
        _addVerticalGlue();
        _populateStoredData();
    }

   protected void _populateStoredData() {
       // The parent fills its own fields first; the company name is then set from the same
       // business data.
       super._populateStoredData(null);     
       _companyNameTxt.setText(_businessData.getCompanyName());
   }
   
   public void updateDisplay() {
       _enableFinishButton(false);
       _enablePreviousButton(true);
       _enableCancelButton(true);
       _data.getWizardNavigator().requestNextFocus();
       if(! _isValidUserInput()) {
           _enableNextButton(false);
       } else {
           _enableNextButton(true);
       }
   }
    
   
   /**
    * Invalid input is not stored, so the wizard data keeps its previous business data.
    */
   public void updateDataModel(boolean bFinishButtonPressed ) {
       // only store user input if it is valid
       if (_isValidUserInput()) {
             _storeUserInputData();
             getWizardData().storeBusinessData(_businessData);
         } 
     }

   /**
    * A blank or whitespace-only company name fails at once; otherwise the parent's checks decide.
    */
   protected boolean _isValidUserInput() {
       if (_companyNameTxt.getText().trim().length() == 0) {
           return false;
       }  
       return super._isValidUserInput();
   }
   
   /**
     * Stores the user input into the business data.
     */
    protected void _storeUserInputData() {
        
       // The company name is set after the rebuild because _businessData now refers to the new
       // object.
       _businessData = super._constructUserInputData(null);
       _businessData.setCompanyName(_companyNameTxt.getText());        
    }   
    
}
