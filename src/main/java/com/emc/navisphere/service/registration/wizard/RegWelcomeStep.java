package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JNaviArrayReg_Feature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPI;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * <p>Description: Welcome dialog of the Registration Utility Wizard</p>
 */

public class RegWelcomeStep extends JNfxWizardStep implements INaviSecurityListener, ActionListener  {

    /**
     * Cached data model, filled by getWizardData() or updateDisplay(). The _enable*Button helpers
     * read it directly, so one of those must have run first.
     */
    private RegUtilityWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    private JRadioButton  _captureDataBtn = null;
    private JRadioButton _sendSavedXmlBtn = null;

    /**
     * When set, a login moves the wizard to the next step.
     */
    private boolean _welcomeFlg = false;

    /**
     * Set once updateDataModel has been called.
     */
    private boolean _dataFlg = false;

    /**
     * Set when needArrayRegistration has shown an error and closed the window. getNext then skips
     * the confirmation dialog.
     */
    private boolean _regError = false;

    private JLabel _sendSavedXmlLabel = null;

    /**
     * Constructor for creating a new instance of RegWelcomeStep.
     */
    public RegWelcomeStep() {
        // The security listener is registered at construction. Only onDestroy removes it, so
        // notifications continue until onDestroy is called.
        SVCLogger.addLogEntry(0, 0, "ARU", "Successfully started");
        _welcomeFlg = false;
        _rscMgr = RegUtilityResource.getResources();
        _registerSecurityListener();
    }

    /**
     * Add this class to the listener list
     */
    private void _registerSecurityListener() {
        NaviSecurityInformation.getInstance().addListener(this);
    }

    /**
     * Remove this class from the listener list
     */
    private void _removeSecurityListener() {
        NaviSecurityInformation.getInstance().removeListener(this);
    }

    /**
     * Registers event listeners with UI elements and lays out the components on the panel.
     */
    protected void jbInit() throws Exception {
        _captureDataBtn = new JRadioButton();
        _sendSavedXmlBtn = new JRadioButton();
        JScrollPane spWelcomeText = new JScrollPane();
        JTextPane taJNaviArrayReg_WelcomeText = new JTextPane();
        JLabel _captureDataLabel = new JLabel();
        _sendSavedXmlLabel = new JLabel();
        // The group makes the capture and send-saved-XML options mutually exclusive.
        ButtonGroup singleChoiceBtnGroup = new ButtonGroup();
        singleChoiceBtnGroup.add(_captureDataBtn);
        singleChoiceBtnGroup.add(_sendSavedXmlBtn);

        setLayout(new GridBagLayout());

        // Get the welcome string and add the service provider name
        String welcomeText = _rscMgr.getString("WIZARD_WELCOME_DIALOG_TEXT");
        // The service provider name fills placeholder {0}. The same one-element array is reused
        // for the capture and send labels below.
        MessageFormat mf = new MessageFormat(welcomeText);
        Object[] objectArray = { RegCustomdata.getInstance().getServiceProviderName() };
        taJNaviArrayReg_WelcomeText.setText(mf.format(objectArray));

        // Setup welcome text
        spWelcomeText.setBorder(null);
        // Horizontal scrolling is off, so only vertical scrolling is offered for the welcome text.
        spWelcomeText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        taJNaviArrayReg_WelcomeText.setEditable(false);
        taJNaviArrayReg_WelcomeText.setOpaque(false);
        spWelcomeText.setViewportView(taJNaviArrayReg_WelcomeText);
        GridBagConstraints gbcWelcomeText = new GridBagConstraints();
        gbcWelcomeText.gridx = 0;
        gbcWelcomeText.gridy = 0;
        gbcWelcomeText.fill = GridBagConstraints.BOTH;
        gbcWelcomeText.anchor = GridBagConstraints.FIRST_LINE_START;
        // The welcome text takes all extra space, and the rows below keep their preferred height.
        gbcWelcomeText.weightx = 1.0;
        gbcWelcomeText.weighty = 1.0;
        add(spWelcomeText, gbcWelcomeText);

        // Set up radio button - configuration capture option
        _captureDataBtn.setSelected(true);
        _captureDataBtn.setText(_rscMgr.getString("WIZARD_WELCOME_DIALOG_RBUTTON1_TEXT"));
        _captureDataBtn.setPreferredSize(new Dimension(91, 25));
        GridBagConstraints gbcCaptureDataBtn = new GridBagConstraints();
        gbcCaptureDataBtn.gridx = 0;
        gbcCaptureDataBtn.gridy = 1;
        gbcCaptureDataBtn.fill = GridBagConstraints.HORIZONTAL;
        gbcCaptureDataBtn.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcCaptureDataBtn.insets = new Insets( 5, 0, 0, 0 );   // Top, Left, Bottom, Right
        // Both radio buttons report to actionPerformed, which re-enables Next.
        _captureDataBtn.addActionListener(this);

        String captureText =_rscMgr.getString("WIZARD_WELCOME_DIALOG_RBLABEL1_TEXT");
        mf = new MessageFormat(captureText);
        _captureDataLabel.setText(mf.format(objectArray));
        GridBagConstraints gbcCaptureDataLabel = new GridBagConstraints();
        gbcCaptureDataLabel.gridx = 0;
        gbcCaptureDataLabel.gridy = 2;
        gbcCaptureDataLabel.fill = GridBagConstraints.HORIZONTAL;
        gbcCaptureDataLabel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcCaptureDataLabel.insets = new Insets(0, 40, 5, 0); // Top, Left, Bottom, Right

        // Set up radio button - send saved XML file option
        _sendSavedXmlBtn.setText(_rscMgr.getString("WIZARD_WELCOME_DIALOG_RBUTTON2_TEXT"));
        _sendSavedXmlBtn.setPreferredSize(new Dimension(91, 25));
        GridBagConstraints gbcSendSavedXmlBtn = new GridBagConstraints();
        gbcSendSavedXmlBtn.gridx = 0;
        gbcSendSavedXmlBtn.gridy = 3;
        gbcSendSavedXmlBtn.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcSendSavedXmlBtn.fill = GridBagConstraints.HORIZONTAL;
        gbcSendSavedXmlBtn.insets = new Insets( 5, 0, 0, 0 );   // Top, Left, Bottom, Right
        _sendSavedXmlBtn.addActionListener(this);

        String sendSavedXmlText =_rscMgr.getString("WIZARD_WELCOME_DIALOG_RBLABEL2_TEXT");
        mf = new MessageFormat(sendSavedXmlText);
        _sendSavedXmlLabel.setText(mf.format(objectArray));
        GridBagConstraints gbcSendSavedXmlLabel = new GridBagConstraints();
        gbcSendSavedXmlLabel.gridx = 0;
        gbcSendSavedXmlLabel.gridy = 4;
        gbcSendSavedXmlLabel.fill = GridBagConstraints.HORIZONTAL;
        gbcSendSavedXmlLabel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcSendSavedXmlLabel.insets = new Insets( 0, 40, 50, 0 );   // Top, Left, Bottom, Right
        add(_captureDataBtn, gbcCaptureDataBtn);
        add(_captureDataLabel, gbcCaptureDataLabel);
        add(_sendSavedXmlBtn, gbcSendSavedXmlBtn);
        add(_sendSavedXmlLabel, gbcSendSavedXmlLabel);
    }

    /**
     *  Remove this class from the listener list
     */
    public void onDestroy(){
        _removeSecurityListener();
    }

    /**
      * Sets the state of the navigation buttons and disables the saved XML option
      * when the Customer Data screen is skipped.
      */
     public void updateDisplay() {
         _data = this.getWizardData();

         // When the customer screen is skipped, the saved-XML option is disabled. Nothing here
         // enables it again.
         if (_data.isSkipCustomerData()){
           // If the Save button is earlier enabled, then disabled this, as user has no control in Skip Customer Data Screen
           _sendSavedXmlBtn.setEnabled(false);
           _sendSavedXmlLabel.setEnabled(false);
         }

         // This is the first step, so Previous and Finish are off while Next and Cancel are on.
         _enableFinishButton(false);
         _enablePreviousButton(false);
         _enableCancelButton(true);
         _enableNextButton(true);
         _data.getWizardNavigator().requestNextFocus();
     }


     /**
      * Marks that the data model has been updated.
      */
     public void updateDataModel(boolean committable) {
         _dataFlg = true;
     }

     /**
      * Called when Next button is clicked
      * @return The name of the next step to go to.
      */
     public String getNext(boolean isForward) {

         // Check if the back button was previously clicked
         RegUtilityWizardData data = this.getWizardData();
         // Receives the single step name that is handed to the state machine.
         ArrayList nagivationSteps = new ArrayList();

         if(isForward){

             try{

                 if(_captureDataBtn.isSelected()){
                        // Check if Back button is pressed,if it is, then the ConfigCapture has already been initiated
                        if(data.getBackClick()){

                          if (!data.isSkipCustomerData()){
                                nagivationSteps.add("customerContact");
                          }else{
                              nagivationSteps.add("Registration Summary");
                          }

                          return data.getStateMachine().getNext(isForward, nagivationSteps);
                        }else{

                            // This is the first time, so Launch ConfigCapture
                            boolean returnVal = true;

                            if(returnVal){

                                 // This call may show an error, close the window and set
                                 // _regError.
                                 boolean needRegFeature = needArrayRegistration();

                                 if(needRegFeature) {
                                      return invokeNextScreen(data, nagivationSteps, isForward);
                                }else{
                                  // For managed storage, the user can cancel this operation
                                  if(!data.isSkipCustomerData()) {
                                      // After a registration error the window is already closing,
                                      // so no dialog is shown and null is returned.
                                      if (!_regError){
                                         Object[] options = { _rscMgr.getString("WIZARD_YES_OPTION"), _rscMgr.getString("WIZARD_NO_OPTION")};

                                         // Any answer other than Yes, including dismissing the
                                         // dialog, closes the wizard window.
                                         int answer = JOptionPane.showOptionDialog(this, _rscMgr.getString("WIZARD_WELCOME_DIALOG_CONFIRM_MEG"),
                                                                                   _rscMgr.getString("WIZARD_CC_CONFIRM_HEADER"),
                                                                                   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

                                                       switch(answer){

                                                              case JOptionPane.YES_OPTION:
                                                                  return invokeNextScreen(data, nagivationSteps, isForward);
                                                              default:
                                                                  this.getWizardPanel().closeWindow();
                                                                  break;
                                                            }

                                           }

                                      }else {
                                          // With the customer screen skipped, the wizard proceeds
                                          // without asking for confirmation.
                                          return invokeNextScreen(data, nagivationSteps, isForward);
                                      }

                            }
                            // Reached when the wizard is being closed; no next step is given.
                            return null;
                         }

                    }

                 }else if (_sendSavedXmlBtn.isSelected()) {

                        nagivationSteps.add(RegUtilityWizardData.UPLOAD_XML);
                        data.getStateMachine();
                        return data.getStateMachine().getNext(isForward, nagivationSteps);

                 }

                }catch(NullPointerException npe){
                    // A null met anywhere in step selection is logged, and getNext returns null.
                    JNfxLog.ERROR("Exception occurred: " + npe.getMessage(), "WelcomeStep.getNext()");
               }
         }

         return null;
    }

    private String invokeNextScreen(RegUtilityWizardData data, ArrayList navigationSteps, boolean isForward){


        // On an aborted capture, Back, Next and Finish are disabled, leaving Cancel as the only
        // way out. The inherited handling still runs afterwards.
        ConfigCaptureCallback configCaptureCallback = new ConfigCaptureCallback(){

            public void notifyCaptureComplete(ConfigCaptureData ccData) {
                if ( ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted == ccData.getConfigCaptureStatus()) {

                    // _data is the same object as the data argument when this is reached through
                    // getNext, because getWizardData caches it.
                    _data.getWizardNavigator().setBackEnabled(false);
                    _data.getWizardNavigator().setNextEnabled(false);
                    _data.getWizardNavigator().setFinishEnabled(false);
                    JNfxLog.DEBUG("Registration canceled", "RegWelcomeStep.invokeNextScreen()");
                }

                super.notifyCaptureComplete(ccData);

            }
       };

       // The callback is stored even when no capture is started below.
       data.storeConfigCaptureCallback(configCaptureCallback);

       // Capture starts only when an ARUHelper exists (a non-SEND launch), on a forward move, and
       // when the API reports a valid IP. The wizard advances either way.
       if(data.getARUHelper() != null){
           if(isForward){
              RegistrationAPI registrationAPI = data.getRegistrationAPI();
              if(registrationAPI.hasValidIp()){
                  data.storeRegistrationAPI(registrationAPI);
                  registrationAPI.startArrayCapture(configCaptureCallback);
              }
           }
      }

      // The next step is the customer contact screen, or the summary when that screen is skipped.
      if (!data.isSkipCustomerData()){
          navigationSteps.add(RegUtilityWizardData.CUSTOMER_CONTACT);
      }else{
          navigationSteps.add(RegUtilityWizardData.REGISTRATION_SUMMARY);
      }

      data.getStateMachine();
      return data.getStateMachine().getNext(isForward, navigationSteps);

    }

    /**
     * Overridden method from INaviSecurityListener for notifying security information
     */
    public void loginChanged(boolean loggedIn, int numberLoggedIn){
        // The parameters are ignored, and the login state is read from NaviSecurityInformation.
        // The step advances once per setting of _welcomeFlg, and never when the customer screen is
        // skipped.
        if (NaviSecurityInformation.getInstance().isLoggedIn()){
            if (_welcomeFlg && !getWizardData().isSkipCustomerData()){
                _welcomeFlg = false;
                _wizard.forceNextStep();
            }
        }
    }

    /**
     * Overridden method from INaviSecurityListener for notifying security information
     */
    public void roleChanged(INaviRole naviRole){
        // do nothing at the moment
    }

    /**
     * Enable or disable the Next button
     */
    private void _enableNextButton(boolean enableNextBtn) {
        _data.getWizardNavigator().setNextEnabled(enableNextBtn);
    }

    /**
     * Enable or disable the Cancel button
     */
    private void _enableCancelButton(boolean enableCancelBtn) {
        _data.getWizardNavigator().setCancelEnabled(enableCancelBtn);
    }

    /**
     * Enable or disable the Finish button
     */
    private void _enableFinishButton(boolean enableFinishBtn) {
        _data.getWizardNavigator().setFinishEnabled(enableFinishBtn);
    }

    /**
     * Enable or disable the Previous button
     */
    private void _enablePreviousButton(boolean enablePreviousBtn) {
        _data.getWizardNavigator().setBackEnabled(enablePreviousBtn);
    }

    private RegUtilityWizardData getWizardData(){

          // The data model is fetched on first use and cached.
          if(_data == null)
              _data = (RegUtilityWizardData)getDataModel();
         return _data;
    }


    /** Checks if the selected array object requires registration.
     *  If the registration feature can't be found, an error is shown,
     *  the wizard is closed and the error flag is set.
     *
     *  @return boolean value indicating whether registration is needed.
     */
    public boolean needArrayRegistration() {
        boolean returnVal = false;

        // Check the Registration Information for the selected object
           SVCHelper helper = this.getWizardData().getSVCHelper();
           // A null feature means the registration state can't be determined, which is handled as
           // an error below.
           JNaviArrayReg_Feature arrayRegFeature = helper.getArrayRegFeature();
           if(arrayRegFeature != null){

               this.getWizardData().setJNaviArrayRegFeature(arrayRegFeature);
               try{
                   // An exception from NeedsRegistration is logged and treated as not needing
                   // registration.
                   if(arrayRegFeature.NeedsRegistration()) {
                       // If Registration is required
                       returnVal = true;
                   }else {

                       //If Registration is not required
                       returnVal = false;
                                    }
               }catch(Exception e){
                   JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "WelcomeStep.needArrayRegistration()");
               }
           }
           else{
               // Error in finding the Array Reg Feature
                SVCLogger.addLogEntry(0, 3, "ARU", "Error occured");
                // Security administrators get a message that NameChooserUtil selects from two
                // resource keys. Other users get the generic capture error.
                if(helper.isSecAdmin()) {
                    JNfxMessageBox.showErrorMessage(NameChooserUtil.getString(_data.getScope(), "WIZARD_SECADMIN_ERROR_LEGACY", "WIZARD_SECADMIN_ERROR_CULHAM"),
                             _rscMgr.getString("WIZARD_SECADMIN_ERROR_HEADER"));
                }else {
                     JNfxMessageBox.showErrorMessage(_rscMgr.getString("WIZARD_CC_ERROR"), _rscMgr.getString("WIZARD_CC_ERROR_HEADER"));
                }
                this.getWizardPanel().closeWindow();
                // The flag is set after closing the window, and getNext reads it to skip the
                // confirmation dialog.
                _regError = true;
           }

        return returnVal;

    }

    /**
     * Overridden method from ActionListener to enable the Next button
     */
    public void actionPerformed(ActionEvent e){
       // Selecting either option enables Next.
       _enableNextButton(true);
    }

}
