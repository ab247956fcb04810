/*
 * Shows a read-only text summary of the wizard's settings and lets the user save that text to a
 * file. Each time the step is shown, updateDisplay fills the text area from the configuration and
 * profile summaries in EmWizardData. The Save As button passes the current text, together with
 * this step, to WizardFileChooserHelper.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class SummaryStep extends JNfxWizardStep
{
	//GUI-related objects
	JPanel jLabel1 				= new JPanel();
	JScrollPane jScrollPane1 	= new JScrollPane();
	BorderLayout borderLayout1 	= new BorderLayout();
	JTextArea jTextAreaSummary 	= new JTextArea();
	Border border1;
	private JNfxResourceManager rscMgr  = null;
	JButton saveAsButton = new JButton();
	JPanel southPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	
	// working objects
    WizardFileChooserHelper _helper = new WizardFileChooserHelper(); 

	//GUI initialization method
	protected void jbInit()
	{
		try
		{
			rscMgr 		= new JNfxResourceManager("EmPropertyRsc");
			// The Save As label comes from the separate WizardFileChooser resource bundle, not
			// from EmPropertyRsc.
			JNfxResourceManager fileBundle = new JNfxResourceManager("WizardFileChooser");
			
			border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
			// jLabel1 holds no components; its 5-pixel top and bottom empty border only adds space
			// at the top of the step.
			jLabel1.setBorder(border1);
				
			this.setLayout(borderLayout1);
			// The text area is disabled, and disabled text would otherwise use the look-and-feel's
			// disabled colour, so the disabled text colour is set to black to keep the summary
			// readable.
			jTextAreaSummary.setEnabled(false);
			jTextAreaSummary.setDisabledTextColor(Color.black);
			jTextAreaSummary.setBackground(Color.lightGray);			
			jTextAreaSummary.setEditable(false);			
			jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());			
	
			this.add(jLabel1,  BorderLayout.NORTH);
			this.add(jScrollPane1, BorderLayout.CENTER);
			jScrollPane1.getViewport().add(jTextAreaSummary, null);
			southPanel.setLayout(borderLayout4);
			saveAsButton.setText(fileBundle.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
			// This mnemonic is fixed in code rather than read from a resource.
			saveAsButton.setMnemonic('S');
			southPanel.add(saveAsButton,  BorderLayout.EAST);
			FileSelectionButtonListener buttonListener = new FileSelectionButtonListener();
			saveAsButton.addActionListener(buttonListener);
			this.add(southPanel,  BorderLayout.SOUTH);
		}
		catch(Exception e){
			e.printStackTrace();
		 }
	}//end jbInit

	//display field data
	public void updateDisplay() 
	{
	    EmWizardData dataModel = (EmWizardData)getDataModel(); 

		String config  = dataModel.getConfigurationSummary();
		String profile = dataModel.getProfileSummary();		
		// The two summaries are joined directly, with no separator added here; the text is rebuilt
		// on every visit, so it shows the latest choices.
		jTextAreaSummary.setText(config+profile);
	}
	
	//update data model for this wizard step. No data in the data model
	//needs to be updated. Merely to comply with the basic wizard structure
	public void updateDataModel(boolean bShowMessage)
	{
	    EmWizardData dataModel  = (EmWizardData)getDataModel(); 
	}

	private class FileSelectionButtonListener implements ActionListener{
		public void actionPerformed(ActionEvent ie){
			_onSaveAsButton();		    	
		}		    	
	}
	
	private void _onSaveAsButton()
	{
		// Saves exactly what is displayed, that is, the text as of the last updateDisplay.
		String data = jTextAreaSummary.getText();		
		_helper.onSaveAs(data, this);	
	}

	
}//end class SummaryStep
