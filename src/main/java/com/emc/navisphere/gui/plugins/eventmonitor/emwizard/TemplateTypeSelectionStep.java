/*
 * Asks which agent version the event templates target, using two radio buttons in one ButtonGroup,
 * and stores the answer in EmWizardData as template version 2 for the newer choice or 1 for the
 * earlier one. updateDisplay selects the button that matches the stored version. updateDataModel
 * reads the choice back and rejects version 2 when the CIMOM is older than 6.2.0. getNext passes
 * that outcome to the state machine.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class TemplateTypeSelectionStep extends JNfxWizardStep {

    BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
    ButtonGroup group = new ButtonGroup();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JRadioButton jRadioButtonPre62 = new JRadioButton();
    JPanel jPanel1 = new JPanel();
    JRadioButton jRadioButton62 = new JRadioButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
	Border border2;
	private JNfxResourceManager rscMgr = null;
    JTextArea jTextArea1 = new JTextArea();
    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Unlike the other steps' jbInit methods, exceptions here are not caught and go to the caller.
     */
    protected void jbInit() throws Exception {
		rscMgr 		= new JNfxResourceManager("EmPropertyRsc");
		
        border1 = BorderFactory.createEmptyBorder(0,5,20,5);
        border2 = BorderFactory.createEmptyBorder(5,0,5,0);
        this.setLayout(borderLayout1);
        // One column and two rows stack the radio buttons vertically, with the earlier version
        // first.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        jRadioButtonPre62.setText(rscMgr.getString("LABEL_61_EARLIER_STR"));
        jRadioButtonPre62.setMnemonic((rscMgr.getString("MNEMONIC_e").toCharArray())[0]);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridLayout1);
        jRadioButton62.setText(rscMgr.getString("LABEL_62_NEWER_STR"));
        jRadioButton62.setMnemonic((rscMgr.getString("MNEMONIC_g").toCharArray())[0]);
        // The newer option is the default until updateDisplay applies the stored version.
        jRadioButton62.setSelected(true);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jTextArea1.setText(rscMgr.getString("LABEL_AGENT_VERSION_QUESTION_STR"));
        // A non-editable, word-wrapping text area shows the multi-line question, borrowing the
        // radio button font and the label background so it looks like a label.
        jTextArea1.setFont(jRadioButton62.getFont());
        jTextArea1.setBackground(UIManager.getColor("Label.background"));
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        this.add(jPanel2, java.awt.BorderLayout.CENTER);
        jPanel2.add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jRadioButtonPre62, null);
        jPanel1.add(jRadioButton62, null);
        this.add(jPanel3,  BorderLayout.NORTH);
        jPanel3.add(jTextArea1, java.awt.BorderLayout.CENTER);
        // Grouping makes the two buttons mutually exclusive, so selecting one clears the other.
        group.add(jRadioButtonPre62);
        group.add(jRadioButton62);
    }//end jbInit

    //display field data
	public void updateDisplay() 
	{
		 // Any stored value other than 2 selects the earlier-version button.
		 if(((EmWizardData)getDataModel()).getTemplateVersion() == 2)
             jRadioButton62.setSelected(true);
		 else
			 jRadioButtonPre62.setSelected(true);
	}
	
	//update data model for this wizard step
	public void updateDataModel(boolean bShowMessage)
	{
		EmWizardData dataModel  = (EmWizardData)getDataModel(); 
		
		int version;
		
		_validData = true;  
		
		// The newer button maps to 2, and the earlier one maps to 1.
		if(jRadioButton62.isSelected())
			version = 2;
		else
			version = 1;

		// Version 2 with a CIMOM below 6.2.0 is refused: the stored version stays unchanged and
		// _validData is false, so getNext sends "invalid". Version 1 is accepted whatever the
		// CIMOM version.
		if(!dataModel.IsCimomAtLeast("6.2.0") && version == 2) {
		   if(bShowMessage)					    	 	    
			JNfxMessageBox.showErrorMessage(dataModel.getResources().getString(
		    "UI_CIMOM_VERSION_MISMATCH_ERR_MSG"),  dataModel.getResources().getString("WIZARD_TITLE_STR"));
		   _validData = false;
		} else {
			dataModel.setTemplateVersion(version); 
			_validData = true;
		}
	}

	//return the next state based on user input
	public String getNext (boolean forward)
	{
		EmWizardData dataModel = (EmWizardData)getDataModel();
		ArrayList list = new ArrayList();

		try{
			// Only the "invalid" token is ever added here; an empty list stands for valid input.
			if(_validData == false)
			  list.add("invalid");

			return dataModel.getStateMachine().getNext(forward, list);
		} catch (NullPointerException e) {
			// A NullPointerException while reaching the data model or its state machine returns
			// null instead of a next state.
			System.out.println("EmTypeStep: Error occurred in getNext()" + e.getMessage());
			return null;
		}
	}//end getNext()
}
