package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

/**
 * A message box with check box
 */
public class JNfxMessageWithCheckBox extends JNfxMessageBox  implements ItemListener {

	private FxPanel messagePanel;
	private FxPanel motherPanel;
	/**
	 * Static, so the value set by showConfirmationMessageWithConfString and any later checkbox
	 * toggle is shared by every instance. It also decides which code a button code of 16 becomes.
	 */
	private static boolean _isCheckBoxSelected = true;
	/**
	 * Return codes that replace button code 16 in _showPane. They must differ from every button
	 * code the dialog can report.
	 */
	public static int YES_CHECK_BOX_UNCHECKED = 1024;
	public static int YES_CHECK_BOX_CHECKED = 999;
	
    public JNfxMessageWithCheckBox (){
        super();
        messagePanel = new FxPanel();
        motherPanel = new FxPanel();		
        
    }
	/** 
	 * Show a message box with a checkbox
	 * @param message the message text
	 * @param title the title
	 * @param checkBoxMsg the check box message. If null display "continue?"
	 * @param isCheckBoxSelected are we checked by default
	 * @return the status of the dialog
	 */
	public static int showConfirmationMessageWithConfString(String message, String title, String checkBoxMsg, boolean isCheckBoxSelected) {
		// Set before the dialog is built so that _showPane seeds the checkbox from it.
		_isCheckBoxSelected = isCheckBoxSelected;
		JNfxMessageWithCheckBox mcb = new JNfxMessageWithCheckBox();
		return mcb.showConfirmation(message, title, checkBoxMsg);
	}
	/**
	 * Show the message pane    
	 * @param pane the contents including the msgstring
	 * @param title the title for the msgbox
	 * @param expand whether to add the check box (or the continue label) below the message
	 * @param iconType one of ERROR_DIALOG,INFORMATION_DIALOG,QUESTION_DIALOG,WARNING_DIALOG    
	 * @param array array of buttons to attach to the dialog
	 * @param modal value to indicate whether this is a modal or non-modal dialog
	 * @param checkBoxMsg a checkbox string
	 * @return the code of the button pressed.Could be YES_CHECK_BOX_UNCHECKED or YES_CHECK_BOX_CHECKED
	 */
	protected int _showPane(JScrollPane pane, String title, boolean expand,
	int iconType, JButton[] array, boolean modal, String checkBoxMsg) {
		String showMsg = null;
		JPanel iconPanel;
		JLabel iconLabel;
		
		JNfxResourceManager rscMgr = new JNfxResourceManager("Framework");
		// The dialog is parented to the top-most window so it appears over the application.
		_msgDialog = _optionPane.createDialog(
				FxSwingUtilities.getTopMostWindow(), null);
		_msgDialog.setTitle(title);
		
		//this is a new panel used to align the contents of the box
		motherPanel.setLayout(new BorderLayout());
		pane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		//setup the JPanel that contains JLabel that displays the message
		messagePanel.setLayout(new BorderLayout());
		messagePanel.add(pane, BorderLayout.CENTER);
		
		//Check box for cofirm
        if (expand) {
        	//get the string and make a label out of it
        	FxCheckBox checkBox = null;

            // With a null checkBoxMsg, only a label is shown. The static flag then keeps the value
            // passed in, and a 16 is still remapped from it.
            if (checkBoxMsg != null){
            	//create a check box
        		checkBox = new FxCheckBox(checkBoxMsg);
        		// Registered before setSelected, so the static flag tracks the checkbox from its
        		// first state to its last.
        		checkBox.addItemListener(this);
				checkBox.setSelected (_isCheckBoxSelected); 
				messagePanel.add(checkBox, BorderLayout.SOUTH);
				
            } else {
				showMsg = rscMgr.getString ("JNFX_MESSAGE_BOX_CONTINUE");
				JLabel jlab = new JLabel();
				// Fallback text used when the resource has no entry for the key.
				if (null == showMsg)
					jlab.setText("Continue??");
				else
					jlab.setText( showMsg );
				messagePanel.add (jlab, BorderLayout.SOUTH); 
            } //else
        } //expand

        iconPanel = new JPanel();
        iconLabel = new JLabel();
        ImageIcon icon = _getIcon(iconType, rscMgr);
        iconLabel.setIcon(icon);
		iconPanel.add(iconLabel);
		//add the panel to the center of the mother panel
		motherPanel.add(messagePanel,BorderLayout.CENTER);
		// The icon column is added only when an icon exists, so otherwise the message uses the
		// full width.
		if ( icon != null) motherPanel.add (iconPanel,BorderLayout.WEST);

		_msgDialog.setResizable(true);
		// The dialog can be resized but never made smaller than 550x210 pixels.
		_msgDialog.setMinimumSize(new java.awt.Dimension(550, 210));
		_msgDialog.setModal(modal);

		if (null != array) {
			// A non-null button array must hold at least one button.
			array[0].requestFocus();
		}

		_optionPane.setMessage(motherPanel);
		_optionPane.setOptions(array);
		_optionPane.setMessageType(JOptionPane.DEFAULT_OPTION);
		_optionPane.setOptionType(JOptionPane.DEFAULT_OPTION);
		// When modal is true, this call blocks until the dialog closes, so the code below reads
		// the final choice.
		_msgDialog.setVisible(true);

		//The user has pressed 'X' (the close dialog button)
		if (null == _optionPane.getValue()) {
			// CLOSED_OPTION (-1) replaces any earlier code.
			_buttonSelected = JOptionPane.CLOSED_OPTION;
			super.closeWindow();
		}
        
        // Only code 16 is split by the checkbox state. Every other code, including CLOSED_OPTION,
        // is returned unchanged.
        if (_buttonSelected == 16 && ! _isCheckBoxSelected)
        	return YES_CHECK_BOX_UNCHECKED;
        else
        if (_buttonSelected == 16 && _isCheckBoxSelected)
        	return YES_CHECK_BOX_CHECKED;
        	
		return _buttonSelected;

	}
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		// Any state other than SELECTED clears the flag.
		if (e.getStateChange() == ItemEvent.SELECTED)
			_isCheckBoxSelected = true;
		else
			_isCheckBoxSelected = false;
		
	}
} //class
