/*
 * Shows a wizard page with a fixed problem description and a fixed resolution, both read from the
 * utility's resource strings. jbInit stacks the widgets in one GridBag column. Row 0 holds the
 * intro, rows 1 and 3 hold blank labels indented by 10 pixels, and rows 2 and 4 hold the problem
 * and resolution panes indented by 20 pixels. Moving forward appends a problem summary to the
 * wizard data and marks that an error occurred. Moving back removes the last summary entry.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextPane;

public class DAEProblemResolutionStep extends JNfxWizardStep 
{	
	private JLabel _labProblem = null;
	private JLabel _labResolution = null;
	private JTextPane _textIntro = null;
	private JTextPane _textProblem = null;
	private JTextPane _textResolution = null;
	private JNfxResourceManager _rscMgr = null;
	private String _summaryString;
	private DAEInstallationWizardData _data = null;
	
	/**
	 * This only builds and places the widgets; the problem and resolution texts are filled in
	 * later by updateDisplay.
	 */
	protected void jbInit() throws Exception 
	{
		_rscMgr = DAEInstallationUtility.getResources();
		_textIntro = new JTextPane();		
		_textProblem = new JTextPane();
		_textResolution  = new JTextPane();		
		_labProblem = new JLabel();		
		_labResolution = new JLabel();		
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints grid;
		
		_textIntro.setEditable(false);
		_textIntro.setText(_rscMgr.getString("WIZARD_PROBRES_INTRO"));
		_textIntro.setOpaque(false);
		 
		// The intro and both text panes share weighty 0.3, so extra vertical space is split
		// equally among them while the labels keep their natural height.
		grid = new GridBagConstraints();
		grid.fill = GridBagConstraints.BOTH;
        grid.anchor=GridBagConstraints.WEST;
        grid.weightx = 1.0;
        grid.weighty = 0.3;        
        add(_textIntro, grid);   
		
		_textProblem.setEditable(false);
		_textProblem.setOpaque(false);		
		
		grid= new GridBagConstraints();
		grid.gridx = 0;
		grid.gridy = 2;
		grid.fill = GridBagConstraints.BOTH;
		grid.anchor = GridBagConstraints.WEST;
		grid.weightx = 1.0;
		grid.weighty = 0.3;
		grid.insets = new Insets(0, 20, 0, 0);
		add(_textProblem,grid);
		
		_textResolution.setEditable(false);
		_textResolution.setOpaque(false);
		
		grid = new GridBagConstraints();
		grid.gridx = 0;
		grid.gridy = 4;
		grid.fill = GridBagConstraints.BOTH;
		grid.anchor = GridBagConstraints.WEST;
		grid.weightx = 1.0;
		grid.weighty = 0.3;
		grid.insets = new Insets(0, 20, 0, 0);
		add(_textResolution,grid);
		
		_labProblem.setText("");
		
		grid = new GridBagConstraints();
		grid.gridx = 0;
		grid.gridy = 1;
		grid.anchor = GridBagConstraints.WEST;
		grid.insets = new Insets(0, 10, 0, 0);
		this.add(_labProblem,grid);
		
		_labResolution.setText("");
		
		grid = new GridBagConstraints();
		grid.gridx = 0;
		grid.gridy = 3;
		grid.anchor = GridBagConstraints.WEST;
		grid.insets = new Insets(0, 10, 0, 0);
		add(_labResolution,grid);
		
	}
		
	public void updateDataModel(boolean isNext)
	{
		// The summary is the problem title, an underline string and the problem text joined in
		// that order.
		if(isNext) {
			_summaryString = new String();
			_summaryString = _rscMgr.getString("WIZARD_SUMMARY_STR_PROBLEM_TITLE");			
			_summaryString += _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
			_summaryString += _rscMgr.getString("WIZARD_SUMMARY_STR_PROBLEM");
	
			_getWizardData().addSummaryInfo(_summaryString);
	
			// The error flag is set on every forward move through this page and is never cleared
			// here.
			_getWizardData().setErrorOccurred(true);
		}
		else {
			// Going back assumes the last summary entry is the one this step added on its forward
			// move.
			_getWizardData().removeLastSummaryInfo();
		}
	}

	public DAEProblemResolutionStep() {
		super();
	}

	/**
	 * The same generic problem and resolution texts are shown every time; nothing in the wizard
	 * data affects them.
	 */
	public void updateDisplay()
	{		
		_textResolution.setText(_rscMgr.getString("WIZARD_PROBRES_RES_EVERYTHING"));		
		_textProblem.setText(_rscMgr.getString("WIZARD_PROBRES_EVERYTHING"));		
	}
	
    /**
     * This casts the data model to the DAE wizard's data type on first use and caches it.
     */
    private DAEInstallationWizardData _getWizardData(){
    	if(_data == null){
    		_data = (DAEInstallationWizardData)getDataModel();
    	}
    	return _data;
    }
}
