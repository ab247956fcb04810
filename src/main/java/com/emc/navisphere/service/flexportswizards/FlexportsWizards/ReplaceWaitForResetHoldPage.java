/*
 * Runs one step of a wizard that holds a storage processor (SP) in reset. When the step is entered
 * going forward, it clears a shared results document, locks navigation and starts a background
 * worker. The worker checks that the peer SP is managed, disables the write cache, asks this SP to
 * reset and hold, and then pings the SP until it stops answering, writing each step's status into
 * the results document shown in the summary pane. The outcome is kept in _configResult (0 error, 1
 * warning, 2 success), which the done callback turns into a closing message and a navigation
 * state. getNext later feeds an "invalid" event to the wizard's state machine once the hold
 * request has succeeded, and the Save As button writes the summary out as text.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

@SuppressWarnings({"serial", "unused"})
public class ReplaceWaitForResetHoldPage extends JNfxWizardStep
{
   private JNfxResourceManager    _rscMgr                 = null;

   // Results document taken from the data model. It is fetched lazily in updateDisplay, so
   // _disableCache and the worker depend on updateDisplay having run first.
   private JNfxWizardResultsDocument _doc                    = null;

   private WizardFileChooserHelper _helper                  = new WizardFileChooserHelper();

   private WizardNavigator        _nav                    = null;

   private IFxCoreLogger _coreLogger             = null;

   // Set true once the reset-and-hold request reports success. getNext turns it into an "invalid"
   // event for the state machine, and updateDataModel clears it when the wizard moves forward.
   private boolean                _isInvalidInput         = false;
   // Outcome of the background run: 0 error, 1 warning, 2 success. The worker thread writes it and
   // done() reads it to pick the closing message and the buttons to enable.
   private int                _configResult           = 0;

   private FlexportsWizardsData       _data                = null;
   
   private FlexportsArrayHelper _arrayHelper = null;

   // Ping address of this SP. The worker sets it before the reset, and _checkForResetComplete
   // probes it.
   private InetAddress _addr = null;
   
   // Set true only when the SP stopped answering pings after the hold request. It is set false
   // when the request failed or the SP stayed reachable.
   private boolean _heldInResetComplete = false;
   

    /**
     * 
     * This the Summary Scroller pane
     * 
     */
    private JScrollPane _summaryScrollPane = new JScrollPane();

    /**
     * 
     * Parent Panel Layout
     */
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    
    /**
     * 
     * Intro Instruction TextArea
     * 
     */
    private JTextArea     _instructionText = new JTextArea();

    /**
     * 
     * This the Verification Summary TextPane
     * 
     */
    private JTextPane _summaryText = new JTextPane();

    /**
     * 
     * Border Helpers
     * 
     */
    private Border border1;

    /**
     * 
     * This is the Verification Summary Pane
     * 
     */
    private JPanel _summaryPanel = new JPanel();

    /**
     * 
     * Save As Button and Panel
     * 
     */

    private JButton saveAsButton = new JButton();
    private JPanel saveAsPanel = new JPanel();

    private JLabel           finishText         = new JLabel();

    private ObserverManager   _obsMgr              = new ObserverManager();
   


    /**
     * Method Name: jbInit()
     * 
     * Description: main class layout
     */

    protected void jbInit()
      {

 
        // The array helper is taken from the data model here and reused by _disableCache and by
        // the worker.
        _rscMgr = getResources();

        _coreLogger               = FxCoreLogManager.getCoreLogger(getClass().getName());

        FlexportsWizardsData fpWizData = (FlexportsWizardsData) getDataModel();
        _arrayHelper = fpWizData.getFlexportsArrayHelper();
      
        border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        borderLayout1.setVgap(6);
        
        this.setLayout(borderLayout1);


        /*
         * Define the introText panel
         */
        _instructionText.setBorder(border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());

        /*
         * Summary text section
         */
        _summaryText.setFont(getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        // The summary pane shows the data model's results document as its own model, so every
        // appendMessage and updateResultIcon call made elsewhere appears here.
        _summaryText.setStyledDocument(fpWizData.getResultsDocument());
        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.setBackground(Color.lightGray);

        /*
         * Setup Save as Panel, and buttons
         */
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);
        saveAsButton.setText(_rscMgr.getString("FLEXPORTS_REPLACE_VERIFY_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        saveAsPanel.add(finishText, BorderLayout.NORTH);

        /**
         * 
         * Set the listeners for the buttons
         * 
         */
        FileSelectionButtonListener listener = new FileSelectionButtonListener();
        
        saveAsButton.addActionListener(listener);
        
        /**
         * 
         * Add it all to the main parent panel
         * 
         */
        this.add(_instructionText, BorderLayout.NORTH);
        // The scroll pane starts empty; updateDisplay puts _summaryPanel into its viewport on each
        // forward visit.
        this.add(_summaryScrollPane, BorderLayout.CENTER);
        this.add(saveAsPanel, BorderLayout.SOUTH);

   }

   private class FileSelectionButtonListener implements ActionListener
   {
      public void actionPerformed(ActionEvent evt)
      {
         _onSaveAsButton();
      }
   }

   private void _onSaveAsButton()
   {
      // Saves only the plain text of the summary pane, without icons or styling, through the
      // file-chooser helper.
      String text =_summaryText.getText();
      
      _helper.onSaveAs(text, this);
   }
    
    
   /**
    * When moving forward, clears the results document and starts
    * bringing the SP down.
    */
   public void updateDisplay()
   {        
       if (_data == null)
       {
           _data = (FlexportsWizardsData) getDataModel();
       }
       
       if (_data == null)
       {
           _data = (FlexportsWizardsData) getDataModel();
       }
       
       // Arriving at this page by going back does nothing, so the reset-and-hold starts only on a
       // forward visit.
       if (isDirectionForward())
       {
            if (_doc == null)
            {
                _doc = _data.getResultsDocument();
            }

            // make sure we clear the document before redoing all this stuff
            // since
            // the user could have re-run the test and re-visted this page.
            try
            {
                _doc.remove(0, _doc.getLength());
            }
            catch (BadLocationException e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to clear and internal buffer.", e);
            }

            _summaryText.setCaretPosition(0);

            if (_nav == null)
            {
                _nav = getDataModel().getWizardNavigator();
            }

            // Every navigation button except Cancel stays locked while the worker runs. done()
            // re-enables Next or Back depending on the outcome.
            _nav.setFinishEnabled(false);
            _nav.setCancelEnabled(true);
            _nav.setBackEnabled(false);
            _nav.setNextEnabled(false);
            
            // done() puts the default cursor back when the worker finishes.
            _summaryText.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));    

            // _checkForResetComplete later updates the icon at index 0, which is the first entry
            // appended after the clear.
            _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_RESETHOLD_OPERATION_IN_PROGRESS"), 0, 3);
            _doc.appendMessage(FlexportsWizardsData.NEW_LINE, 0, -1);

            _summaryScrollPane.getViewport().add(_summaryPanel);
            
    
           // Returns at once, because the work runs on the worker thread; the page is finished off
           // in done().
           _bringSPDown();
    
    
         }
       
   }
    

   // Appends the disable-cache line and sets its icon. When GWCA is enabled the cache is left
   // alone: the line gets icon 1 and a warning, and _configResult drops to 1. Otherwise
   // disableWriteCache returns null on success, which gives icon 0 and leaves the result
   // untouched. Any other return is an error message, which gives icon 2, shows the message and
   // sets the result to 0. Icon codes 0, 1 and 2 stand for success, warning and error, as done()
   // also uses them.
   private void _disableCache()
   {
      int queuedTransaction = 0;

      int index = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_RESETHOLD_OPERATION_DISABLE_CACHE_NOW"), 0, 3);

      if (_arrayHelper.isGWCAEnabled())
      {
         _doc.updateResultIcon(index, queuedTransaction, 1);
         _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_RESETHOLD_OPERATION_DISABLE_CACHE_WARNING"), 5, -1);

         _configResult = 1;
      }
      else
      {
          String success = _arrayHelper.disableWriteCache();
          if (success == null)
          {

              _doc.updateResultIcon(index, queuedTransaction, 0);

          } else
          {
              _doc.updateResultIcon(index, queuedTransaction, 2);
              _doc.appendMessage(success, 5, -1);

              _configResult = 0;
          }
          
      }

   }

    
   // Starts the background run. doInBackground does the array calls and the ping loop off the
   // calling thread, and done() runs afterwards to post the final message and restore navigation.
   private void _bringSPDown()
   {

      /*
       * Create the Worker Thread that disables the write cache, holds the SP
       * in reset and waits for it to stop answering pings
       */

       
      FxCoreSwingWorker worker = new FxCoreSwingWorker("ReplaceWaitForResetHoldPage::BringSPDown")
      {
         @Override
         public Object doInBackground()
         {
            // Starts at success. Each later step can only lower the value, never raise it.
            _configResult = 2;

            int newLineTest = 0;

            JEV_ExpandableSubsystem subSystem = (JEV_ExpandableSubsystem)_data.getWizardData("Subsystem Wrapper");
            Long whichSPs                     = (Long)_data.getWizardData("WhichSPs");

            // whichSPs tells FlexportsVerificationHelper which SP is this one and which is the
            // peer.
            if (subSystem != null && whichSPs > 0)
            {
               
               FlexportsVerificationHelper helper = new FlexportsVerificationHelper(_arrayHelper);

               // get the two objects for the two different SP's
               JEV_SPDevice thisSP = helper.getThisSPDevice(whichSPs, subSystem);
               JEV_SPDevice peerSP = helper.getPeerSPDevice(whichSPs, subSystem);    
               
               // IsManaged is refreshed on both SPs so that the check below reads the current
               // state.
               thisSP.refreshProperties( new String[] { "IsManaged" });
               peerSP.refreshProperties( new String[] { "IsManaged" });
               _addr = _arrayHelper.getPingAddress(thisSP);
               
               try
               {
	              // If the peer SP is not managed, the run stops before the cache or this SP is
	              // touched: an error box is shown, the wizard window closes and the result is set
	              // to 0. An exception while reading the property is only logged, and the run goes
	              // on.
	              if ( !peerSP.IsManaged() )
	              {
	            	 JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_REPLACE_SP_DOWN_ERROR"),
	            	         _rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_RESET_HOLD_WAIT_TITLE"));
	            	 _data.getJNfxWizard().closeWindow();
	            	 _configResult = 0;
	            	 return null;
	              }
               }
               catch(Exception e)
               {
            	   _coreLogger.exception(e);
               }
               
        	   // A cache warning or error is recorded in the result, but the reset-and-hold below
        	   // still proceeds.
        	   _disableCache();               

               _coreLogger.log(FxCoreLevel.DEBUG, "DEBUG:  bringing down the SP.");
        	   
        	   int index2 = _doc.appendMessage(_rscMgr.getString("FLEXPORTS_REPLACE_RESETHOLD_OPERATION_RESETHOLD_NOW"), 0, 3);
               
               JEV_ERROR error = null;
               
               if(_arrayHelper != null)
               {
            	   // Array responses are switched off before the reset request. The failure paths
            	   // below switch them back on, and only in quiet mode.
            	   _arrayHelper.disableResponse(_data);
               }
               
               try
               {
                  // If this throws, error stays null, the result handling below is skipped and the
                  // run is marked as an error.
                  error = thisSP.ResetAndHoldSP(1L);
               }
               catch (Exception e)
               {
                  _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to hold SP.", e);
                  if(_arrayHelper != null && _data.isQuietModeOn())
                  {
                     _arrayHelper.enableResponse(_data);
                  }
                  _configResult = 0;
                  _doc.updateResultIcon(index2, newLineTest, 2);
               }


               if (error != null)
               {
                  boolean success = false;
                  String errorMessage = null;

                  // If reading Success() throws, success stays false and the run is handled as a
                  // failed request.
                  try
                  {
                     success = error.Success();
                  	 errorMessage = error.Why();
                  }
                  catch (Exception e)
                  {
                     _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting success property.", e);
                  }
                  
                  if (!success)
                  {
                	 if(_arrayHelper != null && _data.isQuietModeOn())
                	 {
                  	    _arrayHelper.enableResponse(_data);
                     }
                     _configResult = 0;
                     _coreLogger.log(FxCoreLevel.ERROR,"Failed to the Hold and Reset Request. Error: "+errorMessage);

                     _doc.updateResultIcon(index2, newLineTest, 2);
                     _doc.appendMessage(errorMessage, 5, -1);
                     _heldInResetComplete = false;
                  }
                  else
                  {
                	  _coreLogger.log(FxCoreLevel.ERROR, "DEBUG: thisSPDevice.ResetAndHoldSP returned no error.");

                      _doc.updateResultIcon(index2, newLineTest, 0);
                      // Records stopCancel in the wizard data once this SP has accepted the hold.
                      _data.putWizardData("stopCancel", new Boolean(true));
                      
                      _isInvalidInput = true;

                      int resetResult = _checkForResetComplete();
                      // Example: with GWCA enabled the result is 1. If the SP still answers pings,
                      // resetResult is 0; since 0 < 1 and 1 >= 1, the result becomes 0. If the SP
                      // went down, resetResult is 2 and the warning stays. A result that is
                      // already 0 is never raised.
                      if( resetResult < 1 && _configResult >= 1)
                      {
                    	  _configResult = resetResult;
                      }
                      
                  }
               }
              
            }
            return null;
         }//end doInBackground()
         
         

         @Override
         public void done()
         {
            _summaryText.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));    

            // The final icon code runs opposite to the result code: error uses icon 2, success
            // icon 0 and warning icon 1.
            if (_configResult == 0)
            {
               _doc.updateResultWithMessage(_data.getResources().getString("FLEXPORTS_REPLACE_RESETHOLD_COMPLETED_ERROR"), 0, 0, 2);
            }
            else if (_configResult == 2)
            {
               _doc.updateResultWithMessage(_data.getResources().getString("FLEXPORTS_REPLACE_RESETHOLD_COMPLETED_SUCCESS"), 0, 0, 0);
            }
            else if (_configResult == 1)
            {
               _doc.updateResultWithMessage(_data.getResources().getString("FLEXPORTS_REPLACE_RESETHOLD_COMPLETED_WARN"), 0, 0, 1);
            }

            // On error only Back is re-enabled, so the user can return and retry. On success or
            // warning Next is enabled, and Back stays disabled as updateDisplay left it.
            if (_configResult == 0)
            {
               _nav.setBackEnabled(true);
               _nav.setFinishEnabled(false);
               _nav.setNextEnabled(false);
               _nav.setCancelEnabled(true);
            }
            else
            {
               _nav.setNextEnabled(true);
               _nav.setFinishEnabled(false);
               _nav.setCancelEnabled(true);
            }

         }
      };
      worker.execute();
   }
    

   // Clears _isInvalidInput on forward moves. The test uses isDirectionForward() rather than the
   // newDirection argument.
   public void updateDataModel(boolean newDirection)
   {
      /*
       * Clear the invalid input flag when moving forward
       */

      if (isDirectionForward())
      {

         _isInvalidInput = false;

      }
      
   }
   
   @Override
   public String getNext(boolean nextDirectionIsForward)
   {
      /*
       * Get the Next Step in the List for the State Machine
       */
      ArrayList eventList = new ArrayList(1);

      // The event list stays empty unless the hold succeeded, so the state machine takes its
      // default transition otherwise.
      if(true == _isInvalidInput)
      {
         eventList.add("invalid");
      }

      // All observers are dropped each time the next step is computed.
      _obsMgr.deregisterAllObservers();

      return getDataModel().getStateMachine().getNext(nextDirectionIsForward, eventList);
   }

   
   
   
   /**
    * Pings the SP until it stops answering or the wait time runs out.
    * Returns 2 if the SP went down, 0 if it is still reachable.
    */
   private int _checkForResetComplete()
   {
	   
	   boolean canPing = true;
	   Integer timeoutMS = 5000;
	   Integer msTimeToWaitInSeconds = 1800;  // 30 minute
	   // Integer math: 1800 / (5000 / 1000) = 360 probes of up to 5 s each, about 30 minutes.
	   // loopCount counts every probe, including those that end in an IOException.
	   int numberOfLoopIterations = msTimeToWaitInSeconds/( timeoutMS/1000);
	   int loopCount = 0;
	   FlexportsWizardsData data = _data;
	   int result = 2;
	   
	   // The loop ends as soon as a single probe fails to reach the SP, or when the probe budget
	   // is used up.
	   while((canPing) && (loopCount < numberOfLoopIterations))
	   {
		   
		   _coreLogger.log(FxCoreLevel.ERROR, "Pinging");
		   
		   try
		   {
			   // isReachable returns false when there is no answer within timeoutMS, which ends
			   // the loop. An IOException leaves canPing at its previous value, so probing goes
			   // on.
			   canPing = _addr.isReachable(timeoutMS);
			   
			   loopCount++;
		   }
		   catch(IOException e)
		   {
			   _coreLogger.exception(e);
			   loopCount++;
		   }
		   
	   }

	   int i = 0;
	   // The SP stopped answering, so the first entry gets the success icon and the result stays
	   // 2.
	   if(canPing == false)
	   {
		   _coreLogger.log(FxCoreLevel.ERROR, "Cannot ping: "+_addr.getHostAddress());
        _coreLogger.log(FxCoreLevel.ERROR, "Successful Reset&Hold: "+_addr.getHostAddress());
	    _doc.updateResultIcon(i, 0, 0); 
          _heldInResetComplete = true;     

   }
	   else
	   {
		   // The SP is still reachable after every probe, so the first entry gets the error icon
		   // and 0 is returned.
		   _coreLogger.log(FxCoreLevel.ERROR, "Unsuccessful Reset&Hold: "+_addr.getHostAddress());
	    _doc.updateResultIcon(i, 0, 2);
	       _heldInResetComplete = false;
           result = 0;
	   }
	   
	   return result;
   }
  
}
