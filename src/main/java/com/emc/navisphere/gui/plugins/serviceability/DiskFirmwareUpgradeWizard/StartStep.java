package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StartStep extends JNfxWizardStep
{
  // private data
  private JNfxResourceManager _rscMgr                   = null;
  private DiskFirmwareUpgradeWizardData _data          = null;
  private DiskFWHelper _helper                          = null;
  
  // assorted UI field
  JPanel northPanel = new JPanel();
  JPanel centerPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea introductionText = new JTextArea();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel southPanel = new JPanel();

  /**
   * Initialize
   * 
   */
  protected void jbInit()
  {
    //
    // Retrieves dataModel associated with the wizard.
    //
    _data = (DiskFirmwareUpgradeWizardData)getDataModel();
    // The cast fails if the wizard's data model is not a DiskFirmwareUpgradeWizardData.
    _helper = _data.getHelper();
    
    //
    // Retrieves resource manager.
    //
    _rscMgr = _data.getResources();

    //
    // Sets layout
    //
    this.setLayout(borderLayout1);
    
    //
    // Localized UI strings
    //
    introductionText.setText(_rscMgr.getString("WIZARD_START_STEP_INTRODUCTION")); 
    _helper.setTextAreaAsStep(this, introductionText, true);
     
    //
    // intiaiize the UI fields
    //
    northPanel.setLayout(borderLayout2);
    centerPanel.setLayout(borderLayout3);
    borderLayout1.setHgap(0);
    borderLayout1.setVgap(10);
    borderLayout3.setVgap(10);
    jPanel1.setLayout(borderLayout4);
    jPanel2.setLayout(borderLayout5);
    borderLayout5.setHgap(5);
    borderLayout5.setVgap(0);
    jPanel3.setLayout(borderLayout6);
    jPanel4.setLayout(borderLayout7);
   
    borderLayout4.setHgap(5);
    borderLayout4.setVgap(0);
    
    //
    // Adds panel
    //
    this.add(northPanel, BorderLayout.NORTH);
    this.add(centerPanel, BorderLayout.CENTER);
    northPanel.add(introductionText, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.WEST);
    centerPanel.add(jPanel1, BorderLayout.NORTH);
    centerPanel.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel4, BorderLayout.WEST);
    this.add(southPanel, BorderLayout.WEST);
  }

  /**
   * Updates data to the data model.
   *
   param forward the navigation direction; TRUE means forward.
   */
  public void updateDataModel(boolean forward) {}

  /**
   * Updates display from the data model.
   */

  public void updateDisplay()
  {
    // Enable next button as default
    _data.getWizardNavigator().setNextEnabled(true);
    
    // Disable finish step 
    _data.getWizardNavigator().setFinishEnabled(false);
  }

  /**
   * Gets next step from the state machine.
   *
   param forward the navigation direction; TRUE means forward.
   */
  public String getNext(boolean forward)
  {
    // An empty list passes no override property; a failed check adds "InitialChecksFailed".
    ArrayList overridePropertyArray = new ArrayList();

    // Initial checks run only when moving forward, so going back from this step is never blocked
    // by them.
    if (forward == true)
    {
      // run initial checks
      String errMsg = _runInitialChecks();
      
      // The error text is stored in the data model before the state machine is asked, so it is set
      // by the time the next step is chosen.
      if (errMsg != null)
      {
        // Set error message 
        _data.setErrorMessage(errMsg);
          
        // Add property
        overridePropertyArray.add("InitialChecksFailed");
      }
    }

    return _data.getStateMachine().getNext(forward, overridePropertyArray);
  }

  /**
   * Run initial checks
   */
  private String _runInitialChecks()
  {
    String errMsg = null;
    DiskFWHelper helper = _data.getHelper();
    
    //
    // Verify array model, error out if not supported.
    //
    errMsg = helper.verifyArrayModel(_data);
    // A model failure returns at once and the SP checks are skipped.
    if (errMsg != null)
    {
      return errMsg;
    }
    
    //
    // find out the SPs to proceed.
    //
    ArrayList sps = helper.determineSPs(_data);
    
    // When determineSPs returns null, no SP check runs and errMsg is still null from the model
    // check, so the step moves on.
    if (sps != null)
    {
      //
      // SPs availability
      //
      errMsg = helper.verifySPs(sps);
      // The SP failure keeps its own detail on a new line after the generic cannot-proceed text.
      if (errMsg != null)
        errMsg = _rscMgr.getString("FWINSTALL_STR_INSTALL_DOWNLOAD_CANNOT_PROCEED") + "\n" + errMsg;
    }
        
    // 
    // Null when all checks passed
    //
    return errMsg;
  }
}
