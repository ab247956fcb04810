/*
 * Welcome step of the upgrade wizard. On first display it shows a waiting panel, disables Next and
 * runs a background worker that reads the host's upgrade state and package flag and stores the
 * control station configuration. When the worker returns, displayGUI puts in the resume and next
 * labels. A paused or running upgrade waits for the user; any other known state moves on by a
 * simulated Next click. getNext turns the stored state and package flag into input for the
 * wizard's state machine. setResources and setDataModel must run before jbInit and updateDisplay,
 * which read _rscMgr and _data.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.WaitingMessagePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class CulhamStartStep extends JNfxWizardStep {
	private JNfxResourceManager _rscMgr = null;
    private UpgradeWizardData _data = null;
    private String state = null;
    private boolean havePKG = false;
    private JLabel nextLabel = null;
    private JLabel resumeLabel = null;
    private boolean m_initialized = false;
    private JLabel warningUpgradeMessageLabel =null;
    
    /**
     * Only creates the labels. They are not added to the panel until displayGUI, and the worker in
     * init rewrites their text, so this must run before init.
     */
    protected void jbInit(){
    	this.setLayout(new BorderLayout());
        
        nextLabel =  new JLabel(_rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_TEXT"));
        nextLabel.setName("UG_Start_MainPanel_LBL_nextLabel");
        resumeLabel = new JLabel(_rscMgr.getString("WIZARD_START_STEP_NO_PREVIOUS_FILE_INSTALLATION"));
        resumeLabel.setName("UG_Start_MainPanel_LBL_resumeLabel");
        warningUpgradeMessageLabel = new JLabel();
        warningUpgradeMessageLabel.setText(_rscMgr.getString("WARNING_UPGRADE_CONFLICT"));
        warningUpgradeMessageLabel.setBorder(
          	   BorderFactory.createCompoundBorder(
                   BorderFactory.createLineBorder(Color.black), 
                   BorderFactory.createEmptyBorder(5,5,5,5)));
        warningUpgradeMessageLabel.setName("UG_Start_MainPanel_LBL_warningUpgradeLabel");
        
        
        
    }
    
	
    public void setResources(JNfxResourceManager resources){
        _rscMgr = resources;
    }
    
    /**
     * The waiting panel stays in NORTH until displayGUI calls removeAll.
     */
    private void setGatheringInfo() {
        this.add(new WaitingMessagePanel(
            _rscMgr.getString("GATHERING_INFO_LABEL_WELCOME_STEP")), 
            BorderLayout.NORTH);
    }

    public void updateDisplay(){
    	// init sets m_initialized, so the background query runs once; later calls only revalidate
    	// and repaint.
    	if (!m_initialized){
    		setGatheringInfo();
    		init();
    	}
    	
        revalidate();
        repaint();
    }    
    
    public void init(){		
		// Next stays disabled until the worker succeeds. On a CelerraException it is not
		// re-enabled and the wizard is closed instead.
		_data.getWizardNavigator().setNextEnabled(false);
		m_initialized = true;
		FxCoreSwingWorker sw = new FxCoreSwingWorker() {
			public Object doInBackground() {
				try{
					GetStateResponse gsRes = CelerraAPIHelper.checkState(_rscMgr, _data.getCutHost(), _data.getWizardName());
					
					// If the state check throws before this line, state stays null, which
					// displayGUI and getNext treat as no known state.
					state = CelerraAPIHelper.getStateString(gsRes);
					_data.debug("Upgrade StartStep state = " + state);
					String s = gsRes.getHavePKG();
					// Only the text "true", in any case, sets havePKG; null or any other value
					// leaves it false.
					if (s != null && s.equalsIgnoreCase("true")) {
						havePKG = true;
					}
					_data.debug("Upgrade package has been transferred to Celerra : "+ havePKG);
			        
					//no error from check state means we can proceed with the rest of the flow
			    	if (state.equals("paused") || state.equals("running")){
			    		// For a paused or running upgrade, the target version from getToVersion
			    		// fills argument 0 of the resource's MessageFormat pattern.
			    		String labelFormat = _rscMgr.getString("WIZARD_START_STEP_RESUME_UPGRADE_CLICK_NEXT_TEXT");
			    		MessageFormat msgFormat = new MessageFormat(labelFormat);
			    		Object[] formatArgs = {gsRes.getToVersion()};
			    		String text = msgFormat.format(formatArgs);
			    		resumeLabel.setText(text);
			    		nextLabel.setText(_rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_RESUME_TEXT"));
						_data.log("Upgrade is being resumed.");
			    	}
			        //Now get control station info to be used later
				     GetCelerraConfigurationResponse gccRes = CelerraAPIHelper.getCelerraConfigurationResponse(_data.getCutHost(), "false");
			    	 // The configuration is kept on the host's primary login; Next is re-enabled
			    	 // only after this call also succeeds.
			    	 _data.getCutHost().getPrimaryLogin().setCelConfigurationResponse(gccRes);

			    	_data.getWizardNavigator().setNextEnabled(true);
			    	_data.getWizardNavigator().requestNextFocus();
			    	
				} catch (CelerraException ce) {
		    	  DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), 
				          ce.getDisplayMessage());
		    	}
				return null;
			}
		    		
			public void done(){
		    	displayGUI();	
			}
		};
		sw.execute();
        
    }

	public void displayGUI()
	{
		// Clears the waiting panel before laying out the two labels again.
		this.removeAll();
		this.setLayout(new BorderLayout());
		this.add(resumeLabel, BorderLayout.NORTH);
		this.add(nextLabel, BorderLayout.SOUTH);

		
		
        revalidate();
        repaint();
        
        // A null state means the check failed, so there is no auto-advance. A known state other
        // than paused or running has nothing to ask the user.
        if (state != null && !_isResumable()){
        	//Since we are not displaying any input step, and there is only one possible path to the next step
        	//we can simply simulate a click on the Next button to proceed to the next step
        	_simulateNextButtonClick();
        }
	}
	
    /**
     * invokeLater defers the click until the current event has finished. Next is enabled first
     * because a disabled button ignores doClick. The cast assumes the navigator is a
     * ButtonNavigator.
     */
    private void _simulateNextButtonClick() {
    	//invoke later so the simulated click happens only after we return so control without exiting the current thread
    	SwingUtilities.invokeLater(new Runnable(){
    		public void run() {
            	ButtonNavigator navigator = (ButtonNavigator)_data.getWizardNavigator();
            	navigator.setNextEnabled(true);
            	navigator.getNextButton().doClick();
    		}
    	});
	}

	public void updateDataModel(boolean bDirectForward) 
	{ 
    	/*data model already set in setDataModel()
    	  nothing else we have to do here
    	 */
	}
    
    public void setDataModel(JNfxWizardData model){
        _data = (UpgradeWizardData)model;
    }
    
    public JNfxWizardData getDataModel(){
        return _data;
    }
    
	public String getNext(boolean setStep)
    {
		// The list stays empty unless setStep is true, the state is paused or running and the
		// package is already on the system. A resumable upgrade without a package therefore yields
		// no input.
		ArrayList<String> userInput = new ArrayList<String>();
		

        if (setStep && state != null && _isResumable()){
    		if (havePKG){
    			userInput.add("ResumeUpgrade");
    		}
    	}

        return _data.getStateMachine().getNext(setStep, userInput);
    }

    private boolean _isResumable()
    {
    	// Callers check state for null first, since equals on a null state would throw.
    	return state.equals("paused") || state.equals("running");
		
    }

}
