package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

/**
 *  Page to insert replacement SFP(s) and verify completion of the I/O Module
 *  replacement
 */
public class VerifySFPHardwarePage extends JNfxWizardStep {

    JNfxResourceManager _rscMgr = null;
    IFxCoreLogger _coreLogger = null;
    private WizardNavigator _nav = null;
    JNfxWizardResultsDocument _doc = null;
    private WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    JEV_ExpandableSubsystem _subsystem = null;
    FlexportsWizardsData _flexData = null;
    JEV_IOModuleDevice [] _IOModules = null;

// Constants to track the state of the configuration results
    private static final int SUCCESS = 2;
    /**
     * The values must stay ordered ERROR < WARNING < SUCCESS because every check merges its result
     * by keeping the smaller number.
     */
    private static final int WARNING = 1;
    private static final int ERROR = 0;
    
    private static final int NDU_DELAY = 60*10;

    boolean _isInvalidInput = false;
    
    private boolean _bError = false;
    private String _error = null;
    private CountDownLatch _persistLatch = null;
    
    int _configResult = ERROR;

    FlexportsArrayHelper _arrayHelper = null;
    StringBuffer _sbErrorBuffer = new StringBuffer();
    ArrayList _listOfActions = new ArrayList();
    private StringBuffer _sbResolutionBuffer = new StringBuffer();
    ArrayList _selectedPortInfo = null;
    ArrayList _unSelectedPorts = null;

    private boolean _verifyComplete = false;

    JScrollPane _summaryScrollPane = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextArea _instructionText = new JTextArea();
    JTextPane _summaryText = new JTextPane();
    Border border1;
    JPanel _summaryPanel = new JPanel();
    JButton saveAsButton = new JButton();
    JPanel saveAsPanel = new JPanel();
    JLabel finishText = new JLabel();

    Boolean isLibraOrBetter = false; // used to tell we are on Libra or above

    protected void jbInit() {

        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getCoreLogger(this);

        _arrayHelper =
            ((FlexportsWizardsData)getDataModel()).getFlexportsArrayHelper();
       
        border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        borderLayout1.setVgap(6);
        this.setLayout(borderLayout1);

        // Initialize TextArea Instruction
        _instructionText.setBorder(border1);
        _instructionText.setFont(this.getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());

        //
        // set the documents
        //
        _summaryText.setFont(this.getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        // get the current document for the error summary wizard step
        WizardData data = getDataModel();
        _summaryText.setStyledDocument(data.getResultsDocument());

        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText,  BorderLayout.CENTER);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);
        saveAsButton.setText(
        _rscMgr.getString("FLEXPORTS_VERIFY_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        saveAsPanel.add(finishText, BorderLayout.NORTH);

        // add the button listeners
        FileSelectionButtonListener fslLocal = new FileSelectionButtonListener();

        saveAsButton.addActionListener(fslLocal);

        //
        // add the components to the view
        //
        this.add(_instructionText, BorderLayout.NORTH);
        this.add(_summaryScrollPane, BorderLayout.CENTER);
        this.add(saveAsPanel, BorderLayout.SOUTH);

    }

    private class FileSelectionButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            _onSaveAsButton();
        }

    }

    private void _onSaveAsButton() {
        // Local variables
        String strResults;

        //
        // gather the results string
        //
        strResults = _summaryText.getText();

        //
        // call the file chooser helper
        //
        _helper.onSaveAs(strResults, this);

    }

    /**
     *  Perform actions based on the navigation direction:
     *
     *      forward:  createWorkerthread + pause + refresh the subsystem polling
     */
    public void updateDisplay() {

        WizardData data;

        // if we're moving forward, perform our logic - otherwise do nothing.
        //
        _summaryText.setCaretPosition(0);
        if (isDirectionForward()) {
            // 
            // First clear out the actions of a previous pass
            //
            if (!_isInvalidInput) {
                // Actions left from an earlier pass would otherwise be repeated in the resolution
                // strings.
                if(_listOfActions!=null && _listOfActions.size()> 0) {
                    _listOfActions.clear();
                }
               
            // get the wizard data
            //
                data = getDataModel();
                _flexData = (FlexportsWizardsData)getDataModel();
                // reset the variable tracking Offline I/O modules
                _flexData.clearOfflineFCIOModule();
                // The results document is fetched once and reused on later passes.
                if (_doc == null) {
                    _doc = data.getResultsDocument();
                }

                try {
                    // The shared results document is emptied so each pass starts from a blank
                    // summary. A BadLocationException is logged and the pass continues.
                    _doc.remove(0, _doc.getLength());
                }
                catch(BadLocationException e) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                        "Exception caught while trying to use the results document.",
                        e);
                }

                // Grab this environment information up front
                //
                _subsystem = (JEV_ExpandableSubsystem)data.getWizardData("Subsystem Wrapper");
                if (_nav == null) {
                    _nav = getDataModel().getWizardNavigator();
                }
 
                //
                // disable all navigation buttons since we are going to spawn off
                //  a thread to perform our processing and we dont' want the user
                //  navigating or trying anything else.
                //
                _nav.setNextEnabled(false);
                // Navigation stays disabled until done() calls _handlePageUpdatesOnFinish, which
                // re-enables Next, Back and Cancel.
                _nav.setFinishEnabled(false);
                _nav.setCancelEnabled(false);
                _nav.setBackEnabled(false);
                
                // The run starts optimistic. Each check below can only lower this value.
                _configResult = SUCCESS;

                _selectedPortInfo = (ArrayList)
                    data.getWizardData("SelectedPortInfo");
            
                _unSelectedPorts = (ArrayList)
                    data.getWizardData("UnSelectedPortInfo");

                _doc.appendMessage(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_OPERATION_IN_PROGRESS"), 
                                    0,
                                    3);
                FxCoreSwingWorker task = new FxCoreSwingWorker() {
                
                    public Object doInBackground() {

                        int index;
                        int messageEntry;
                        int status;
                        Integer []           tmpSelectedIOModules = null;

                        //  Provide a 2.5 minute sleep under the hope that it
                        //  gives the array time to stabilize and addition
                        //  configuration changes don't occur during our
                        //  sleep time
                        //
                        try {
                            // The returned entry index is used to update the icon of this same
                            // message once the wait ends.
                            messageEntry = _doc.appendMessage(
                                _rscMgr.getString("FLEXPORTS_VERIFY_PREPARING_FOR_VERIFICATION"),
                                0, 3);
                            // if the wizard is in invalid state don't sleep
                            if(!_isInvalidInput) {
                                Thread.sleep(150 * 1000);
                            }
                            // If the sleep throws, this update is skipped. The exception is only
                            // logged and verification carries on with the poll.
                            _doc.updateResultIcon(messageEntry, 
                                                  0,
                                                  0);
                        } catch (Exception exp) {
                            _coreLogger.log(FxCoreLevel.ERROR,
                                "Caught exception while waiting for " +
                                "new hardware.", exp);
                        }

                        if (_arrayHelper != null) {
                            // A failed poll is only logged. The checks below still run.
                            boolean bFresh_Poll_Status = _arrayHelper.doSubsystemPoll(true, null);
                            if (!bFresh_Poll_Status) {
                                _coreLogger.log( FxCoreLevel.ERROR,
                                                 "Failed to complete the Subsystem Poll.");
                            }
                        }
                        
                        // Now get the EV_HasExpandableCabinet
                        // 
                        JEV_ExpandableCabinet[] _cabinets = 
                            _subsystem.EV_HasExpandableCabinet(
                                    new String [] { "NumberOfExpandableSPDevices", 
                                    "NumberOfIOModules", 
                                    "NumberOfIOCarriers"});
                         // only the first cabinet is used
                         _IOModules = _cabinets[0].EV_HasIOModuleList(null);
                        
                        // If the _IOModules is null then we can not move forward
                        // at all with the operation
                        if(_IOModules == null) {
                           
                            _coreLogger.error("Exception caught while trying to get " +
                                    "the I/O Module objects.");
                           _configResult = ERROR;
                           // done() still runs after this early return, so the page updates and
                           // navigation comes back.
                           return null;
                        
                        }
                       // Now check to see if the we are on Libra or above
                       isLibraOrBetter = _arrayHelper.isLibraOrBetter();
                        //
                        // now loop over each port that originally changed protocols
                        //
                        // clear out the Error String Buffer
                        _sbErrorBuffer.delete(0, _sbErrorBuffer.length());
                        for (index = 0; index < _selectedPortInfo.size(); index++) {
                            FlexportsVerificationHelper verObj = null;    

                            // Each entry must be an Integer[] with at least three elements. They
                            // are passed in order to the verification helper.
                            Integer[] currentPortInfo = 
                                (Integer[])_selectedPortInfo.get(index);
                            verObj = new FlexportsVerificationHelper(_arrayHelper,
                                currentPortInfo[0].intValue(), currentPortInfo[1].intValue(),
                                currentPortInfo[2].intValue(), _IOModules);
                            
                            // Write the status strings for this ports 
                            status = _outputStatusStrings(verObj);

                            _sbErrorBuffer.append(verObj.getIOModuleString());
                            // The status constants are ordered so that a worse result is a smaller
                            // number. Keeping the minimum gives the worst outcome over all ports,
                            // so one ERROR port makes the whole run ERROR even if later ports
                            // succeed.
                            if(status < _configResult) {
                                _configResult = status;
                            }
                            // clear out the object
                            verObj = null;
                        }
                      
                      // When no I/O modules were selected, the SLIC check is run with null instead
                      // of a list.
                      tmpSelectedIOModules = (Integer []) _flexData.getWizardData("SelectedIOModules");
                      ArrayList intSelectedModules = new ArrayList(_IOModules.length);

                      // get the current port info that needs to be verified
                      FlexportsVerificationHelper verHelper = new FlexportsVerificationHelper(_arrayHelper);
                      if(tmpSelectedIOModules != null)
                      {
                        for(index=0; index<tmpSelectedIOModules.length; index++) {
                         
                         intSelectedModules.add(Integer.valueOf(tmpSelectedIOModules[index].intValue()));
                        
                        }
                        
                     // Now that we have wrote out all the possible sfp errors check for
                        // the SLICs that need to be initialized by the user
                        status = verHelper.checkForNewUninitializedSLICS(
                                                                        _IOModules, intSelectedModules, _doc,
                                                                        _sbErrorBuffer, _listOfActions, 1, _arrayHelper);
                        if(status < _configResult) {
                                       _configResult = status;
                                     }
                         
                      } else {
                         
                       status = verHelper.checkForNewUninitializedSLICS(_IOModules,
                       null, 
                       _doc, 
                       _sbErrorBuffer, 
                       _listOfActions, 
                       1, 
                       _arrayHelper);
                       if(status < _configResult) {
                           _configResult = status;
                         }
                     }
                      
                    
                      // now check if new Uninitialized ports are present
                        status = verHelper.checkForNewUninitializedPorts(
                                                                         _IOModules,
                                                                         _unSelectedPorts,
                                                                         _doc,
                                                                         _sbErrorBuffer,
                                                                         _flexData,
                                                                         _listOfActions);
                        if(status < _configResult) {
                            _configResult = status;
                         }
 
                        return null;
                    }
                
                    // This runs after the background work, including its early return, and
                    // re-enables Save As.
                    public void done(){
                        _handlePageUpdatesOnFinish();
                        saveAsButton.setEnabled(true);
                    }
                }; // End of inner class


            //
            // disable the save button while verifying
            //
                saveAsButton.setEnabled(false);
               task.execute();
                _summaryScrollPane.getViewport().add(_summaryText, 0);
            
            } else {
                // Add the message to the result document
                finishText.setText(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_NEXT_TEXT"));
             
                //
                // Enable the navigation buttons
                //
                _nav.setNextEnabled(true);
                _nav.setBackEnabled(true);
                _nav.setCancelEnabled(true);
                _nav.setFinishEnabled(false);            
            }
        }
    }

    /**
     * This maps the final _configResult to the closing message. Resolution strings are added only
     * for ERROR and only when actions were recorded. _sbResolutionBuffer is kept for the error
     * dialog in updateDataModel.
     */
    final void _handlePageUpdatesOnFinish() {

        // Now update the results document.
        // Update the results based on whether or not conflicts were found.
        if (_configResult == ERROR) {
            // Add the message to the result document
            _doc.updateResultWithMessage( 
                        _rscMgr.getString("FLEXPORTS_VERIFY_SFP_COMPLETED_ERROR"),
                        0,
                        0,
                        2);
            _sbResolutionBuffer.delete(0,_sbResolutionBuffer.length());
            if(_listOfActions!=null && _listOfActions.size()>0)                
            {
                FlexportsVerificationHelper tempHelper = new FlexportsVerificationHelper(_arrayHelper);
                // The buffer is emptied first so resolutions from an earlier run are not repeated.
                _sbResolutionBuffer.delete(0,_sbResolutionBuffer.length());
                // build the buffer string
                _sbResolutionBuffer.append(tempHelper.outputResolutionStrings(_listOfActions));
                // Add the message to the result document
                _doc.appendMessage( _sbResolutionBuffer.toString(), 
                          0, -1);
            }            
        }
        else if (_configResult == SUCCESS) {
            // Add the message to the result document
            _doc.updateResultWithMessage( 
                        _rscMgr.getString("FLEXPORTS_VERIFY_SFP_COMPLETED_SUCCESS"),
                        0,
                        0,
                        0);
        } else if (_configResult == WARNING) {
            // Add the message to the result document
            _doc.updateResultWithMessage( 
                        _rscMgr.getString("FLEXPORTS_VERIFY_SFP_COMPLETED_WARN"),
                        0,
                        0,
                        1);        
            
        }

        finishText.setText(_rscMgr.getString("FLEXPORTS_VERIFY_SFP_NEXT_TEXT"));
     

        //
        // re-enable the next button so they can move forward/finish
        //
        _nav.setNextEnabled(true);
        _nav.setBackEnabled(true);
        _nav.setCancelEnabled(true);
        _nav.setFinishEnabled(false);

        }

    
    /**
     * This checks the port on SP 1 and then SP 2 and returns the worse of the two statuses. A null
     * helper yields SUCCESS. An offline FC I/O module is recorded by SP slot in the wizard data,
     * which updateDisplay clears at the start of each pass.
     */
    final int _outputStatusStrings(FlexportsVerificationHelper verify) {

        
        int status1 = SUCCESS;
        int status2 = SUCCESS;

        if(verify != null) {
            status1 = verify._outputSFPMessagesForEachSP(
                1L, _doc, _listOfActions);
            if(status1 < status2) {
                status2 = status1;
            }
            status1 = verify._outputSFPMessagesForEachSP(
                2L, _doc, _listOfActions);
            if(status1 < status2) {
                status2 = status1;
            }
        // if the offlineFCIOModule is set true
        // then add the sp id having the issue
        if(verify.isOfflineFCIOModule()){
          _flexData.addOfflineFCIOModule(verify.getSPSlotID());
        }

      }

        return status2;
    
    }

    /**
     *  Set the configuration state, confirm the reboot with the user and
     *  persist the port configuration
     *
     *  @param fNewFWDir - boolean
     */
    public void updateDataModel(boolean fNewFWDir) {


        // The flag is reset on every call, including backward moves, so only the checks below can
        // make the page invalid again.
        _isInvalidInput = false;

        if (isDirectionForward() ) {
            FlexportsWizardsData data =
                    (FlexportsWizardsData)getDataModel();

            try {
              
              //Confirm with the user if verification was not successful
              if (_configResult != ERROR) {
                
                String title = _rscMgr.
                getString("WIZARD_TITLE");
                
                //Display the message to confirm if reboot should still continue
                if ((JNfxMessageBox.showConfirmationMessage(
                      _rscMgr.getString("FLEXPORTS_VERIFY_SFP_WARNING_REBOOT"),
                      title))
                      == 64) { // Else continue with the reboot.
                   //We dont want the page to go forward
                      _isInvalidInput = true;
                      return;
                }
                
                //turn off the flashing if page moving forward 
                Boolean flashOn = (Boolean)data.getWizardData("flashOn");
                // A missing "flashOn" entry counts as off.
                if(flashOn!=null && flashOn) {
                    // _IOModules is filled only by the verification worker, so it is null if that
                    // worker has not finished or found no modules.
                    if(_IOModules != null) {
                        for(int i=0; i< _IOModules.length; i++) {
                            _IOModules[i].FlashLEDs(false);
                        }
                    } else {
                        _coreLogger.log( FxCoreLevel.WARNING,
                                "Cannot get the I/O Modules objects to turn " +
                                "flashing off.");
                    }
                }
                
                // Error out if NDU In Processing
                if (data.isAnyActiveNDUProcessing()) {
                  _isInvalidInput = true;
                  JNfxMessageBox.showErrorMessage((_rscMgr.
                      getString("FLEXPORTS_NDU_INPROCESSING_ERROR")),
                      title);
                  return;
                }
                
                _isInvalidInput = false;
                // reboot the array
                
                //
                // Set the cursor to indicate we are doing work.
                //
                setWaitCursor(true);
                _bError = false;
                final CountDownLatch persistLatch = new CountDownLatch(1);
                _persistLatch = persistLatch;
                
                // Disable the responses and persist the port configuration
                FxCoreSwingWorker myTask = new FxCoreSwingWorker("VerifySFPHardwarePage::PersistPortConfiguration in getNext()") {
                  
                  JEV_ERROR             error = null;
                  
                  public Object doInBackground() {
                    try {
                      if(_arrayHelper != null) {
                        // Responses are disabled before PersistPortConfiguration is requested.
                        _arrayHelper.disableResponse(_flexData);
                      }
                      
                      int iNDU_Delay = NDU_DELAY;
                      //allow NDUDelay to be set for easeofuse
                      Integer tmpDelay = (Integer)_flexData.getWizardData("NDUDelay");
                      if(tmpDelay!=null) {
                        iNDU_Delay = tmpDelay.intValue();
                      }
                      // Now have the subsystem reboot
                      error = _subsystem.PersistPortConfiguration(iNDU_Delay);
                      
                      // A null JEV_ERROR counts as success. An explicit failure or an exception
                      // sets _bError, which getNext reads to show _error and route to the invalid
                      // state.
                      if (error != null && error.Success() == false) {
                        //extract the error message from the event
                        _error = error.Why().toString();
                        _coreLogger.log( FxCoreLevel.ERROR,
                            "Failed to complete the Coordinated Reboot request." +
                            " Error: " + _error);
                        _bError = true;
                        //re-enable the responses
                        if(_arrayHelper != null && _flexData.isQuietModeOn()) {
                          _arrayHelper.enableResponse(_flexData);
                        }
                      }
                    } catch (Exception exception) {
                      // Handle Exception
                      _coreLogger.log(FxCoreLevel.ERROR,
                          "Exception caught while trying to instigate the reboot.", exception);
                      _error = String.valueOf(exception);
                      _bError = true;
                      if(_arrayHelper != null && _flexData.isQuietModeOn()) {
                        _arrayHelper.enableResponse(_flexData);
                      }
                    } finally {
                      persistLatch.countDown();
                    }
                    return null;
                  }
                  
                  public void done() {
                  }
                };
                
                //
                // Execute the task to persist the port configuration
                //
                myTask.execute();
              } else {
                // The error dialog is queued with invokeLater rather than shown before this method
                // returns.
                SwingUtilities.invokeLater( new Runnable() {
                    
                    public void run() {
                      // _sbErrorBuffer holds the I/O module strings collected per port during
                      // verification. _sbResolutionBuffer holds the resolution text built in
                      // _handlePageUpdatesOnFinish, and it is empty unless actions were recorded.
                      Object[]        formatObjs = { _sbErrorBuffer.toString()
                      };
                      // Build the title legend
                      String   strTitle = _rscMgr.getString
                      (
                                                     "FLEXPORTS_VERIFY_SFP_ERRORS_CANNOT_CONTINUE"
                      );
                      
                      MessageFormat mf  = new MessageFormat( strTitle);
                      
                      StringBuffer    sbErrorBuffer  = new StringBuffer(mf.format(formatObjs));
                      
                      // update this buffer with information
                      sbErrorBuffer.append(_sbResolutionBuffer);
                      
                      JNfxMessageBox.showErrorMessage
                      (
                                                            sbErrorBuffer.toString(),
                                                            _rscMgr.getString("WIZARD_TITLE")
                      );
                    }
                });
                // The page is marked invalid and Back is enabled so the user can go back and run
                // verification again. Next still routes to "invalid".
                _isInvalidInput = true;
                //Enable the back button if some errors and let user try verification again
                _nav.setBackEnabled(true);
              }
            }
            catch (Exception e) {
                // Any exception in this method is only logged, and _isInvalidInput keeps whatever
                // value it had when the exception was thrown.
                _coreLogger.log(FxCoreLevel.ERROR,
                    "Exception caught while building title string.", e);
            }
        }
    }

   
   /**
    * <code>getNext</code>
    * check for the _isInvalidInput flag to make sure if the data is valid
    * other wise overwrite the next page to as the error page.
    * @param forward boolean whether its forward or backward movement.
    * @return String returns the next page name associated with this page.
    */
   @Override
   public String getNext(boolean forward) {
     
     // Navigation has three outcomes. Invalid input goes to "invalid" in either direction. A
     // failed persist shows the stored error and also goes to "invalid". Otherwise the page lands
     // on "persistWait", either directly from the superclass or by asking the state machine for
     // it.
     ArrayList list = new ArrayList(1);
     
     //if the state is invalid then we need to return that state name on any
     //navigation be it back, next, or finish buttons.
     if (true == _isInvalidInput) {
       // The same "invalid" state is requested for every navigation while the flag is set.
       list.add("invalid");
       return getDataModel().getStateMachine().getNext(forward, list);
     }
     
     // wait for the persist request started in updateDataModel, so _bError is final
     if (null != _persistLatch) {
       try {
         _persistLatch.await();
       } catch (InterruptedException e) {
         _coreLogger.log(FxCoreLevel.ERROR, "Interrupted while waiting for the persist request.", e);
       }
     }
     
     //clear the wait cursor
     setWaitCursor(false);
     
     if (true == _bError) {
       //set the error state
       list.add("invalid");
       //have the wizard show the error message
       String title = _rscMgr.getString("WIZARD_TITLE");
       JNfxMessageBox.showErrorMessage(_error, title);
       return getDataModel().getStateMachine().getNext(forward, list);
     }
     
     //call the super method anyway
     String nextPage = super.getNext(true);
     
     
     //check if we made it to the persistWait state. If so we return that
     //state instead of any other considerations.
     if ((null != nextPage) && (nextPage.compareToIgnoreCase("persistWait") == 0)) {
       //we got the desired state so return it.
       setWaitCursor(false); //remove the hourglass
       // The hourglass is removed here as well before the page moves on to "persistWait".
       return nextPage;
     }
     
     //otherwise we return the persistWait state
     list.add("persistWait");
     return getDataModel().getStateMachine().getNext(forward, list);
   }
}
