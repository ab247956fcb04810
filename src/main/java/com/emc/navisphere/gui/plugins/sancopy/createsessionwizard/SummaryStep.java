package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Final wizard step: it shows the session summary read-only, and the wizard finishes only when the
 * operation status passes.
 */
public class SummaryStep extends JNfxWizardStep
{

    JPanel jLabel1 = new JPanel();   
    JScrollPane jScrollPane1 = new JScrollPane();  
    BorderLayout borderLayout1 = new BorderLayout();
	JTextArea jSummaryInstructionText = new JTextArea();
    JTextArea jTextAreaSummary = new JTextArea();
    Border border1;

    protected void jbInit()
    {
		try
		{		
			// Get instruction string from Resource File       
			JNfxResourceManager rsc = new JNfxResourceManager("DmPropertyRsc");
			jSummaryInstructionText.setText(rsc.getString("DM_SUMMARY_STEP_INSTRUCTION"));
			// Style 1 is Font.BOLD.
			java.awt.Font font = new java.awt.Font("Dialog", 1, 11);
			jSummaryInstructionText.setFont(font);
			// Only the 85 pixel height matters here, because BorderLayout.NORTH stretches the
			// width to the panel.
			jSummaryInstructionText.setPreferredSize(new Dimension(80, 85));
			jSummaryInstructionText.setLineWrap(true);
			jSummaryInstructionText.setWrapStyleWord(true);
			jSummaryInstructionText.setEditable(false);
			jSummaryInstructionText.setBackground(Color.lightGray);

			border1 = BorderFactory.createEmptyBorder(5,0,5,0);    	
			jLabel1.setBorder(border1);        

			setLayout(borderLayout1);  
			// The area is disabled so it cannot be focused or edited; the disabled text color is
			// set to black so the summary stays readable.
			jTextAreaSummary.setEnabled(false);
			jTextAreaSummary.setDisabledTextColor(Color.black);
			jTextAreaSummary.setBackground(Color.lightGray);
			jTextAreaSummary.setEditable(false);


			jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
			this.add(jSummaryInstructionText, BorderLayout.NORTH);
			this.add(jScrollPane1,  BorderLayout.CENTER);
			// The summary sits in the scroll pane viewport, so a long summary scrolls while the
			// instructions stay above it.
			jScrollPane1.getViewport().add(jTextAreaSummary, null);

		}
		catch(Exception e)
		{
            // A failure here is only logged, so the step may show with part of its layout.
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SummaryStep._jbInit()");
		}
	}


	public SummaryStep()
	{

	}

	/**
	 *Implements the inherited abstract method.
	 *All the processing is done in onFinishTask; this only disables the finish button.
	 *@param bBackButton
	 */
	public void updateDataModel(boolean bBackButton)
	{
		DmWizardData wizardData = (DmWizardData)this.getDataModel();
		//nothing to do except to disable the finish button to disable the 
		//automatic processing of onFinishTask in JNfxWizardDlg
		if(bBackButton)
		{
			wizardData.getWizardNavigator().setFinishEnabled(false);
			repaint();    			        	        		
		}
	}


	
	/**
	 * Updates the Display on the fly
	 */
    public void updateDisplay()
    {
		// Runs each time the step is shown and replaces the whole summary text.
		DmWizardData wizardData = (DmWizardData)this.getDataModel();

		// Get & display the summary
		String ResultStr = wizardData.getSessionSummary();

		jTextAreaSummary.setText(ResultStr);
		// Position the caret to the beginning
		jTextAreaSummary.setCaretPosition(0);
    }


    public void onFinishTask()
    {
		// When the status fails, super.onFinishTask is skipped and the wizard stays open.
		DmWizardData wizardData = (DmWizardData)this.getDataModel();
		// check if operation status is PASS - finish else do not finish.
		if(wizardData.getOperationStatus())
			super.onFinishTask();
	}



}
