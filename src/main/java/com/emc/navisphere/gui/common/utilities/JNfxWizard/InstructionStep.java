package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * 
 * 	A simple text only step.
 */
public class InstructionStep extends JNfxWizardStep
{
	/**
	 * Never added to the panel; it only supplies the default label font for the text below.
	 */
	JLabel label1 = new JLabel();
	/**
	 * Build the component's GUI using the thread that instantiated it.
	 */
	protected void jbInit()
	{
		this.setLayout(new BorderLayout());
		
		// The text is the step description, shown read-only and transparent so it looks like a
		// label but wraps long text on word boundaries.
		JTextArea instructionText = new JTextArea(getDescription());
		instructionText.setFont(label1.getFont());
		// Insets are top, left, bottom, right: 30 pixels above the text, 20 to its left.
		instructionText.setMargin(new Insets(30,20,5,5));
		instructionText.setOpaque(false);
		instructionText.setEditable(false);
		instructionText.setLineWrap(true);
		instructionText.setWrapStyleWord(true);
		
		add(instructionText);
	}

	/**
	 * Update display with data model values.
	 * 
	 */
	public void updateDisplay() {}

	/**
	 * Update data model with user changes.
	 * 
	 * @param isNext	true if advancing to next step.
	 */
	public void updateDataModel(boolean isNext) {}

    /**
	 * Determine the next step.
     * @param advance   move to the next step
     *
	 */
	public String getNext(boolean advance) { return((JNfxStateMachine)getDataModel().getStateMachine()).getNext(advance, null); }

    /**
     * Return the step we just came from
     * @param advance       should we commit backward moving
     *
     */
    public String getPrevious(boolean advance) {       return((JNfxStateMachine)getDataModel().getStateMachine()).getPrevious(advance);}

}
