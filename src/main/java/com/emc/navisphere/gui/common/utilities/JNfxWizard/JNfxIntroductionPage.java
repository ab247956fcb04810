package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * First page of a wizard: shows the description as wrapped, read-only text and leaves next-step
 * choice to the base class.
 */
public class JNfxIntroductionPage extends JNfxWizardStep
{

	/**
	 * Unused here; the text area takes the panel's own font instead.
	 */
	JLabel label1 = new JLabel();
	/**
	 * Build the component's GUI using the thread that instantiated it.
	 */
	protected void jbInit()
	{
		this.setLayout(new BorderLayout());
		JTextArea introductionText = new JTextArea(getDescription());
		introductionText.setFont(this.getFont());
		introductionText.setMargin(new Insets(30,20,5,5));
		introductionText.setOpaque(false);
		introductionText.setEditable(false);
        // Not focusable, so keyboard focus skips the text and goes to the wizard controls.
        introductionText.setFocusable(false);
		introductionText.setLineWrap(true);
		introductionText.setWrapStyleWord(true);
		
		add(introductionText);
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
     * Return the next step we are advancing to
     * @param advance       should we commit forward moving
     *
     */
    public String getNext(boolean advance) {       return super.getNext(advance);}

}
