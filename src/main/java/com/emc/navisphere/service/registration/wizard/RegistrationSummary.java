/*
 * Wizard step that waits for the array configuration capture to finish, then builds the
 * registration data and files and lets the user go on or open the generated XML. updateDisplay
 * caches the wizard data and API helper, starts the capture itself when customer data is skipped,
 * shows the summary text and registers this panel for capture notifications. The capture result is
 * handled at once if capture has already completed, or later in notifyCaptureComplete, and on
 * success both paths call packRegistrationData. getNext checks the generated file, starts
 * registration on the first forward request and, once registration has finished, routes the state
 * machine by its outcome. The button helpers and handlers read _data and _regAPIhelper, which
 * updateDisplay sets.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.JNfxModeManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationxml.CustomerDataGenerator;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.ARUFileValidator;
import com.emc.navisphere.service.svccommon.utils.IRegistrationCallback;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPI;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/*---------------------------------------------------------------------------
 *This class Summarizes the Registration file summary.
 *---------------------------------------------------------------------------*/
public class RegistrationSummary extends AbstractRegWizardStep implements IRegistrationCallback 
{
    /**
     * Cached wizard data model, filled lazily by getWizardData; the _enable helpers read it
     * directly, so it must be set before any of them runs.
     */
    private RegUtilityWizardData _data = null;

    private JNfxResourceManager _rscMgr = null;

    private JButton _detailsButton;
    private JLabel _inProgressLabel;
    private JLabel _summaryTextLabel;

    /**
     * Taken from the registration API on every updateDisplay; supplies the XML file name and the
     * capture status that the handlers and getNext read.
     */
    private RegistrationAPIHelper _regAPIhelper = null;
    /**
     * Keeps repeated updateDisplay calls from attaching the details listener more than once;
     * without it each revisit would add one more viewer per click.
     */
    private boolean isListenerAdded = false;
    private IFxCoreLogger _logger = null;

    public RegistrationSummary()
    {
        super();
        _rscMgr = RegUtilityResource.getResources();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass());
    }

    /**
     * Builds a single-column GridBagLayout: summary text in row 0, the details button
     * right-aligned in row 1, vertical glue with weighty 1.0 in row 2 that takes all spare height,
     * and the progress label in row 4, which the glue pushes to the bottom. Row 3 holds nothing
     * and so takes no height.
     */
    protected void jbInit() throws Exception
    {
        _summaryTextLabel = new JLabel();
        _inProgressLabel = new JLabel();
        _detailsButton = new JButton();

        // Set up layout manager.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints constraints = null;

        setLayout(gridbag);

        // _summaryTextLabel...
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(0, 10, 0, 0);

        add(_summaryTextLabel, constraints);

        // _detailsButton...
        _detailsButton.setText(_rscMgr.getString("WIZARD_REG_SUMMARY_DETAILS_BUTTON"));
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.insets = new Insets(10, 0, 10, 20);
        _detailsButton.setToolTipText(_rscMgr.getString("WIZARD_REG_SUMMARY_DETAILS_BUTTON_TOOLTIP"));

        add(_detailsButton, constraints);

        // Glue that fills up all of the vertical space.
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.weighty = 1.0;

        add(Box.createVerticalGlue(), constraints);

        // _inProgressLabel...
        _inProgressLabel.setText(_rscMgr.getString("WIZARD_CI_DATA_PROCESSING"));

        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 4;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LAST_LINE_START;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(0, 10, 10, 0);

        add(_inProgressLabel, constraints);
    }

    public void updateDisplay()
    {
        _data = getWizardData();
        _regAPIhelper = _data.getRegistrationAPI().getRegistrationAPIHelper();

        if (!isListenerAdded)
        {
            _detailsButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)                           
                {
                    // The helper field is read when the button is clicked, so the viewer opens the
                    // file name of the helper set by the latest updateDisplay.
                    ViewConfigXmlFile.display(_regAPIhelper.getRegXmlFileName());
                }
            });
            isListenerAdded = true;
        }

        // When customer data is skipped this step starts the configuration capture itself, using a
        // callback that is stored in the data model so the getConfigCaptureCallback calls below
        // find it.
        if (_data.isSkipCustomerData())
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ConfigCaptureCallback cb = new ConfigCaptureCallback()
            {
                // An aborted capture closes this step before the base callback handles it; every
                // other status goes straight to the base handling.
                public void notifyCaptureComplete(ConfigCaptureData ccd)
                {
                    // delegate should be applied only for "CaptureAborted" case.
                    if (ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted == ccd
                                    .getConfigCaptureStatus())
                    {
                        RegistrationSummary.this.close();
                    }
                    super.notifyCaptureComplete(ccd);
                }
                
            };
            _data.storeConfigCaptureCallback(cb);
                        
            RegistrationAPI usrInfo = _data.getRegistrationAPI();
            
            if (usrInfo.hasValidIp()) 
            {
                _data.storeRegistrationAPI(usrInfo);
                usrInfo.startArrayCapture(cb);
            }
        }

        // The pattern gets two arguments: argument 0 is the service provider name, argument 1 is a
        // single space when customer data is skipped, otherwise the WIZARD_REG_SUMMARY_INFO_APP1
        // text.
        String summaryInfo = _rscMgr.getString("WIZARD_REG_SUMMARY_INFO");
        Object summaryValues[] = new Object[2];
        MessageFormat formatter = new MessageFormat(summaryInfo);

        summaryValues[0] = RegCustomdata.getInstance().getServiceProviderName();

        if (_data.isSkipCustomerData())
        {
            summaryValues[1] = " ";
        }
        else
        {
            summaryValues[1] = _rscMgr.getString("WIZARD_REG_SUMMARY_INFO_APP1");
        }

        _summaryTextLabel.setText(formatter.format(summaryValues));
        // Back and Finish stay off on this step and Cancel stays on while capture runs; Next and
        // Details are set below from the capture state.
        _enablePreviousButton(false);

        _enableFinishButton(false);
        _enableCancelButton(true);

        _data.getWizardNavigator().requestNextFocus();

        // Register this panel as a callback for config capture events.
        _data.getConfigCaptureCallback().forwardNotification(this);
        // Capture may already have completed before this step was shown, so its result is handled
        // here much as notifyCaptureComplete does, except that the progress label is cleared
        // instead of showing the next-step text and an aborted status changes nothing.
        if (_data.getConfigCaptureCallback().isCaptureComplete())
        {
            // XML file is already generated
            if ( _regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess)
            {
                boolean validXML = packRegistrationData();
                if (null != _inProgressLabel)
               _inProgressLabel.setText("");                
                
                // Details and Next are enabled even after this error, so the user can still open
                // the file; getNext checks the file again before moving on.
                if (!validXML)
                {
                	SVCLogger.addLogEntry(0, 3,
            				"ARU", "Registration file is not generated successfully");
                	JOptionPane.showMessageDialog(
                            this,
                            _rscMgr.getString("WIZARD_NOT_CONTAIN_BLOCK_ERROR"),
                            _rscMgr.getString("WIZARD_CC_ERROR_HEADER"),
                            JOptionPane.ERROR_MESSAGE);
                }
                _detailsButton.setEnabled(true);                
                _enableNextButton(true);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            else if ((_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed)||
            		(_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown)) // if capture utility Aborted abnormally
            {
            	// A failed or unknown capture ends the wizard: the error dialog is shown first,
            	// then the window is closed.
            	JOptionPane.showMessageDialog(
                        this,
                        _rscMgr.getString("WIZARD_CC_ERROR"),
                        _rscMgr.getString("WIZARD_CC_ERROR_HEADER"),
                        JOptionPane.ERROR_MESSAGE);
            	getWizardPanel().closeWindow();
                SVCLogger.addLogEntry(0, 3, "ARU", "Error occured");
                
            }            
        	
        }
        else
        {
            // Capture still running: wait cursor, with Details and Next off until
            // notifyCaptureComplete turns them back on.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            _detailsButton.setEnabled(false);            
            _enableNextButton(false);
        }
    }

    /**
     * Acts only when going back after registration has finished, and then only re-validates the
     * generated registration XML through the helper; every other call changes nothing.
     */
    public void updateDataModel(boolean isBackButtonHit)
    {

        if (isBackButtonHit && isRegFinished())
        {
            // Validate the contents of the generated registration file.
            RegUtilityWizardData wizData = getWizardData();
            RegistrationAPI regAPI = wizData.getRegistrationAPI();
            RegistrationAPIHelper regAPIHelper = regAPI.getRegistrationAPIHelper();

            regAPIHelper.validateXML();
        }
    }

    /**
     * Returns the next step name, or null to stay on this step; going back returns null. Going
     * forward, the file named by the helper must pass ARUFileValidator, otherwise an error is
     * shown and logged. If registration has not finished it is started and null is returned, so a
     * later forward request reaches the routing. Once finished, "Success Operation" or "Select
     * Transport" is passed to the state machine according to isRegSuccess. A NullPointerException,
     * such as from _regAPIhelper not yet set, is logged and gives null.
     */
    public String getNext(boolean forwardFlag)
    {
        RegUtilityWizardData wizData = (RegUtilityWizardData) getDataModel();
        ArrayList flags = new ArrayList();
        try
        {

            if (!forwardFlag)
            {

                return null;
            }
            
            String fileName = _regAPIhelper.getRegXmlFileName();
            ARUFileValidator configFile = new ARUFileValidator(fileName);

             _validData = configFile.isValid();
            if (!_validData)
            {

                // The message is the invalid-file text, a newline, then the full file name.
                StringBuffer message = new StringBuffer(_rscMgr.getString("WIZARD_INVALID_FILE_MESSAGE"));

                message.append("\n");
                message.append(fileName);
                JNfxMessageBox.showErrorMessage(message.toString(), _rscMgr.getString("WIZARD_INVALID_FILE"));

                _logger.error("The file selected is an invalid configuration file. File Name: " + fileName);

                return null;
            }

            if (!isRegFinished())
            {

                // Registration has not finished yet; start it and stay on this step.
                startRegistration();

                return null;
            }

            if (isRegSuccess())
            {

                flags.add("Success Operation");

            }
            else
            {

                flags.add("Select Transport");

            }
            wizData.getStateMachine();
            return wizData.getStateMachine().getNext(forwardFlag, flags);
        }
        catch (NullPointerException npe)
        {

            JNfxLog.ERROR("Exception occurred: " + npe.getMessage(), "RegistrationSummary.getNext()");
        }

        return null;
    }

    /**
     * Each of these four helpers forwards to the wizard navigator through _data, so getWizardData
     * must have run first.
     */
    private void _enableNextButton(boolean enableFlag)
    {
        _data.getWizardNavigator().setNextEnabled(enableFlag);
    }

    private void _enableCancelButton(boolean enableFlag)
    {
        _data.getWizardNavigator().setCancelEnabled(enableFlag);
    }

    private void _enableFinishButton(boolean enableFlag)
    {
        _data.getWizardNavigator().setFinishEnabled(enableFlag);
    }

    private void _enablePreviousButton(boolean enableFlag)
    {
        _data.getWizardNavigator().setBackEnabled(enableFlag);
    }

    /**
     * @return The wizard's data model
     */
    private RegUtilityWizardData getWizardData()
    {
        // The data model is fetched and cast only on first use and reused afterwards.
        if (_data == null)
        {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }

    /**
     * Same action as the details button listener: opens the viewer on the helper's current
     * registration XML file.
     */
    public void actionPerformed(ActionEvent ae)
    {
        ViewConfigXmlFile.display(_regAPIhelper.getRegXmlFileName());
    }

    /**
     * Receives capture completion once updateDisplay has registered this panel through
     * forwardNotification, and acts only if the callback reports completion. Success builds the
     * registration data under the next-step text and enables Details and Next; failed or unknown
     * shows an error and closes the window; aborted restores the cursor, turns off Finish, Back
     * and Next and shows the canceled text, leaving Cancel enabled from updateDisplay.
     */
    public void notifyCaptureComplete(ConfigCaptureData ccd)
    {
        if (_data.getConfigCaptureCallback().isCaptureComplete())
        {
            // XML file is already generated
            if (_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess)
            {                                
                String nextInfo      = _rscMgr.getString("WIZARD_REG_SUMMARY_NEXT_INFO");
                _inProgressLabel.setText(nextInfo);
                boolean validXML = packRegistrationData();
                if (!validXML)
                {
                	SVCLogger.addLogEntry(0, 3,
            				"ARU", "Registration file is not generated successfully");
                	JOptionPane.showMessageDialog(
                            this,
                            _rscMgr.getString("WIZARD_NOT_CONTAIN_BLOCK_ERROR"),
                            _rscMgr.getString("WIZARD_CC_ERROR_HEADER"),
                            JOptionPane.ERROR_MESSAGE);
                }
                
                _detailsButton.setEnabled(true);                
                _enableNextButton(true);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            else if ((_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed)||
            		(_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown)) // if capture utility Aborted abnormally
            {
            	JOptionPane.showMessageDialog(
                        this,
                        _rscMgr.getString("WIZARD_CC_ERROR"),
                        _rscMgr.getString("WIZARD_CC_ERROR_HEADER"),
                        JOptionPane.ERROR_MESSAGE);
            	getWizardPanel().closeWindow();
                SVCLogger.addLogEntry(0, 3, "ARU", "Error occured");
            }
            else if (_regAPIhelper.getCaptureUtilityStatus()==ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted)
            {
            	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            	
                _enableFinishButton(false);
                _enablePreviousButton(false);
                _enableNextButton(false);
                
                String  canceled     = _rscMgr.getString("WIZARD_CI_CONFIGURATION_CANCELED");
                _inProgressLabel.setText(canceled);
                
                _logger.info("Capture canceled in RegistrationSummary");
            }
        }
    }

    //create registration xml file
    private boolean packRegistrationData() 
    {
    	// Builds two data sets. customerData keeps business and site contact only when the site
    	// contact's save flag is on, and performed-by only when its own flag is on; it feeds
    	// CustomerDataGenerator. RegData goes to the registration API with all four parts
    	// normally, or only performed-by when customer data is skipped. A false return comes
    	// before any packing or XML generation; both callers reset the cursor afterwards, so the
    	// wait cursor set here does not linger.
    	CustomerData bCustomer = null;
    	CustomerData sCustomer = null;
    	PerformedByData perData = null;
    	
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        RegUtilityWizardData wizData = getWizardData();
        RegistrationAPI regAPI = wizData.getRegistrationAPI();
        RegistrationAPIHelper regAPIHelper = regAPI.getRegistrationAPIHelper();  
       // Example: site contact save flag off and performed-by flag on give customerData with null
       // business and site, the performed-by data and the service parameters.
       if (_data.getSiteContactData().getSaveCustomerInfo())
       {
    	 bCustomer = _data.getBusinessData();
    	 sCustomer = _data.getSiteContactData();
       }
       if (_data.getActivityPerformedByData().getSavePerformedByInfo())
       {
    	   perData = _data.getActivityPerformedByData();
       }
      ArrayRegistrationData customerData 
         = new ArrayRegistrationData(
        		 bCustomer,sCustomer,
        		 perData,
        		 _data.getServiceParametersData()
        		 );
		
		ArrayRegistrationData RegData = null;
		        
        if (!_data.isSkipCustomerData())
        {
       	  RegData 
        	 = new ArrayRegistrationData(
                  _data.getBusinessData(),
                  _data.getSiteContactData(),
                  _data.getActivityPerformedByData(),
                  _data.getServiceParametersData()
                  );        			
        }
        else 
        {
          RegData 
      	  = new ArrayRegistrationData(
                 null,
                 null,
                 _data.getActivityPerformedByData(),
                 null
                 );
    	}

        JNfxModeManager jnfxObj = (JNfxModeManager) JNfxLiveObjectTable.getObject("JNfxModeManager");

       
        regAPI.setArrayRegistrationData(RegData);
        
        if (!regAPI.processRegistrationData())
        	return false;
        else
        {
         // Packing runs before the customer data XML is generated; the generator is given the
         // helper's working directory, activity type and registration file path.
         regAPI.packRegistrationData();
         String _selectedPath = regAPIHelper.getWorkingDirectory();
         String _activityType =regAPIHelper.getActivityType();
         String _regFilePath = regAPIHelper.getRegFilePath();   
 			CustomerDataGenerator _regXMLGenerator = new CustomerDataGenerator(customerData, _selectedPath,
                    _activityType,_regFilePath);
            _regXMLGenerator.generateCustomerDataXML();	
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        return true;
        }
    }
}
