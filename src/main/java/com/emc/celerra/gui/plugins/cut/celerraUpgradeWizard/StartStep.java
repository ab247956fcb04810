/*
 * Runs the opening step of an upgrade wizard: on first display it shows a "gathering info"
 * placeholder, then a background worker reads the host's upgrade state and configuration, rewrites
 * the resume and next labels when an upgrade is paused or running, and enables Next. When the
 * worker ends, displayGUI replaces the placeholder with the description, conflict warning,
 * attributes table and the two labels. setResources and setDataModel must be called first, and
 * jbInit must build the labels before init or displayGUI touch them. getNext passes a resume input
 * to the wizard's state machine when the stored state and package flag call for it.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.common.AttributesTable;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class StartStep extends JNfxWizardStep {

    private JNfxResourceManager _rscMgr = null;
    private UpgradeWizardData _data = null;
    /**
     * Filled in by the background worker; stays null until then, which getNext checks for.
     */
    private String state = null;
    /**
     * Only ever set to true, never reset by this class.
     */
    private boolean havePKG = false;

    // GUI components
    protected JLabel nextLabel = null;
    protected JLabel resumeLabel = null;

    // variables
    private boolean m_initialized = false;
    private JLabel warningUpgradeMessageLabel = null;
    
  protected void jbInit() {
	  nextLabel = new JLabel(_rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_TEXT"));
      nextLabel.setName("UG_Start_MainPanel_LBL_nextLabel");
	  resumeLabel = new JLabel();
      resumeLabel.setName("UG_Start_MainPanel_LBL_resumeLabel");
      
      warningUpgradeMessageLabel = new JLabel();
      warningUpgradeMessageLabel.setText(_rscMgr.getString("WARNING_UPGRADE_CONFLICT"));
      // Black line border with 5 pixels of padding on every side around the warning text.
      Border compound = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(5, 5, 5, 5));
      warningUpgradeMessageLabel.setBorder(compound);
	  warningUpgradeMessageLabel.setName("UG_Start_MainPanel_LBL_warningUpgradeLabel");
  }

	 /**
	 * getCenterPanel
	 *
	 * @return JPanel Contains the center panel of the mainPanel
	 */
	private JPanel getCenterPanel() {
		// Returns the attributes panel
	    JPanel _attributesPanel = new AttributesTable(_data, _rscMgr);

	    return _attributesPanel;
	}

	/**
	 *
	 * @param resources JNfxResourceManager
	 */
	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	private void setGatheringInfo()
	{
    JPanel infoPanel = new JPanel(new BorderLayout());
    JLabel _infoLabel = new JLabel(_rscMgr.getString("GATHERING_INFO_LABEL_WELCOME_STEP")); 
    infoPanel.add(_infoLabel,BorderLayout.CENTER);
    // Temporary content; displayGUI's removeAll discards it once loading ends.
    this.add(infoPanel,BorderLayout.CENTER);
	}

	/**
	 * Shows the gathering-info panel and starts loading on the first display.
	 */
	public void updateDisplay() {

	    if (!m_initialized) {
	        setGatheringInfo();
	        init();
	    }
	    
	    revalidate();
		repaint();
	}

  public void init(){
      // Next stays disabled until both remote calls succeed; after a failure the error dialog
      // closes the wizard instead.
      _data.getWizardNavigator().setNextEnabled(false);
      m_initialized = true;

      FxCoreSwingWorker sw = new FxCoreSwingWorker(){
          public Object doInBackground() {
              try{
                  // check if resuming
                  GetStateResponse gsRes = CelerraAPIHelper.checkState(_rscMgr, _data.getCutHost(), _data.getWizardName());
                  // Compared below against "paused" and "running" and kept for getNext.
                  state = CelerraAPIHelper.getStateString(gsRes);
                  
                  _data.debug("Upgrade StartStep state = " + state);

                  String havePkgValue = gsRes.getHavePKG();
	              // Case-insensitive, so "TRUE" also counts; null or any other value leaves the
	              // flag as it was.
	              if (havePkgValue != null && havePkgValue.equalsIgnoreCase("true"))
	            	  havePKG = true;

				  _data.debug("Upgrade package has been transferred to Celerra : " + havePKG);
                  
                  if(state.equals("paused") || state.equals("running")){
                      String strToset = _rscMgr.getString(
                              "WIZARD_START_STEP_RESUME_UPGRADE_CLICK_NEXT_TEXT");
                      // The resource text's {0} placeholder receives the target version, e.g. a
                      // pattern "Resume upgrade to {0}" with version "X" yields "Resume upgrade to
                      // X".
                      MessageFormat msgFormat = new MessageFormat(strToset);
                      Object[] objs = new Object[] {
                              gsRes.getToVersion()
                              };
                      String msg = msgFormat.format(objs);
                      
                      resumeLabel.setText(msg);
                      Border border = BorderFactory.createTitledBorder("");
                      resumeLabel.setBorder(border);
                      nextLabel.setText(_rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_RESUME_TEXT"));
                      _data.log("Upgrade is being resumed.");
                  }

                  // The configuration is stored on the host's primary login so it is held beyond
                  // this step.
                  GetCelerraConfigurationResponse gccRes = CelerraAPIHelper.getCelerraConfigurationResponse(_data.getCutHost(), "false");
                  _data.getCutHost().getPrimaryLogin().setCelConfigurationResponse( gccRes );
                  
                  // Reached only when both remote calls returned without throwing.
                  _data.getWizardNavigator().setNextEnabled(true);
                  _data.getWizardNavigator().requestNextFocus();
              }
              catch(CelerraException ce){
                  
                  // A CelerraException supplies its own display message; any other exception gets
                  // the generic message built below.
                  DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(),ce.getDisplayMessage());
              }
              catch(Exception e){
                  MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCusError();
                  DisplayMessage message = new DisplayMessage(ccmdMessage);
                  DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(),message);
                  
              }
              return null;
          };
          
          // Calls displayGUI without checking whether the background work failed.
          public void done(){
              displayGUI();
          }
      }; // end of swingworker inner class
      
      sw.execute();

      
  }
  
  public void displayGUI(){
      // Clears the gathering-info placeholder before the final layout is built.
      this.removeAll();
      setLayout(new BorderLayout());      
      JPanel staticPanel = new JPanel(new BorderLayout());
      JLabel jDescriptionLabel = new JLabel(
              _rscMgr.getString(
                      "WIZARD_START_STEP_DESCRIPTION"));    
      staticPanel.add(jDescriptionLabel, BorderLayout.NORTH);
      staticPanel.add(warningUpgradeMessageLabel, BorderLayout.SOUTH);
      this.add(staticPanel, BorderLayout.NORTH);      
      JPanel panel = new JPanel();
	    panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
	    c.gridy = 1;
	    // Adds 220 pixels of internal horizontal padding so the attributes table is wider than its
	    // preferred size.
	    c.ipadx = 220;
	    panel.add(getCenterPanel(),
	            c); 
	    this.add(panel, BorderLayout.CENTER);    
        JPanel nextPanel = new JPanel();
        nextPanel.setLayout(new BorderLayout());
        // Has no text unless the worker found a paused or running upgrade.
        nextPanel.add(resumeLabel,BorderLayout.NORTH);
        nextPanel.add(nextLabel,BorderLayout.SOUTH);
        this.add(nextPanel,BorderLayout.SOUTH);
        jDescriptionLabel.setName("UG_Welcome_MainPanel_LBL_Description");
        panel.setName("UG_Welcome_MainPanel_PNL_CenterPanel");
        this.revalidate();
        this.repaint();

  }	

	/**
	 * Updates the DataModel with changed made in the UI
	 *
	 * @param bDirectForward Controls if Back or Next button was used
	 */
	public void updateDataModel(boolean bDirectForward) {
	}

    @Override
    public void setDataModel(JNfxWizardData model) {
    	// Throws ClassCastException if the wizard supplies any other data type.
    	_data = (UpgradeWizardData) model;
    }
    @Override
    public  JNfxWizardData getDataModel(){
      return _data;
    }
    @Override
    public String getNext(boolean setStep){
      ArrayList<String> userInput = new ArrayList<String>();
      // With setStep false the state machine always receives null input.
      if(setStep){
          if (state != null) {
        	  // Resume is chosen only when both hold: state "paused" with havePKG true adds
        	  // "ResumeUpgrade", while "running" without a transferred package falls through to
        	  // null input.
        	  if ( (state.equals("paused") || state.equals("running")) && havePKG) {
        		  userInput.add("ResumeUpgrade");
        		  return _data.getStateMachine().getNext(setStep, userInput);
        	  }
          }
      }
       
      return _data.getStateMachine().getNext(setStep, null);
    }
}
