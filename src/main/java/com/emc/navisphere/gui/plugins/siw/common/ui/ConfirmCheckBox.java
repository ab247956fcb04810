package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <p>Title: ConfirmCheckBox</p>
 * Class used to place a check box with a checked listener and with an icon and
 * description 
 */
public class ConfirmCheckBox extends JPanel {

	// Is checked statuse..
	private boolean _bIsSelected = false;
	// The CheckBox object
	private JCheckBox _optionCheckBox = null;
	/** Logger to do the logging. */
	private IFxCoreLogger _logger = null;
	
	/**
	 * Instantiates a new Confirm From component.
	 *	
	 * @param optionText text of the check box
	 * @param description description 
	 * @param icon the icon for the dialog
	 * @param warningTitle String warning dialog titile
	 * @param warningMsg String warning dialog message
	 */
	public ConfirmCheckBox(
			String optionText, 
			String description, 
			ImageIcon icon,
			String warningTitle,
			String warningMsg) {
		
		_logger = FxCoreLogManager.getCoreLogger(this);

		setLayout(new BorderLayout());
		
		JPanel panelTop = new JPanel();
		JPanel panelIcon = new JPanel();
		JPanel panelText = new JPanel();

		JLabel iconLabel = new JLabel();
		
		panelTop.setLayout(new BorderLayout());
		panelIcon.setLayout(new BorderLayout());
		panelText.setLayout(new BorderLayout());
		
		panelTop.setPreferredSize(new Dimension(425, 40));

		iconLabel.setPreferredSize(new Dimension(20, 20));
		iconLabel.setIcon(icon);
		iconLabel.setOpaque(false);

		// The description takes this panel's background and font as they are at construction time.
		JTextArea descriptionText = BlendedTextArea.create(this);
		descriptionText.setText(description);
		descriptionText.setPreferredSize(new Dimension(70, 40));
		descriptionText.setMinimumSize(new Dimension(70, 40));
		panelText.add(descriptionText, BorderLayout.CENTER);
		
		panelIcon.add(iconLabel, BorderLayout.CENTER);
		
		_optionCheckBox = new JCheckBox(optionText);
		_optionCheckBox.setVisible(true);
		_optionCheckBox.setSelected(false);
		// The confirming listener is attached before any caller can add its own through
		// addActionListener.
		addCheckedActionListener(warningMsg, warningTitle);

		panelTop.add(_optionCheckBox, BorderLayout.CENTER);
		panelTop.add(panelIcon, BorderLayout.WEST);

		add(panelTop, BorderLayout.NORTH);
		add(panelText, BorderLayout.CENTER);
	}

	/**
	 * Is checked method
	 * 
	 * @return true if the check box is checked 
	 */
	public boolean isChecked() {
		// Returns the confirmed state, not the raw box state. The two differ while the dialog is
		// open or after the tick is undone.
		return _bIsSelected;
	}
	
	/**
	 * Add action listener to the check box. The listener will popup a dialog
	 * when user checks the box. And depending on the answer from user, 
	 * the box will keep the check state or get back to un-check state
	 * 
	 * @param warningMsg the message for the warning dialog
	 * @param warningTitleMsg the title for the warning dialog
	 */
	private void addCheckedActionListener(final String warningMsg, final String warningTitleMsg) {
		_optionCheckBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event)
			{
				if (event.getSource() != _optionCheckBox) {
					return;
				}
				
				if (_optionCheckBox.isSelected()) {
					// Skips the dialog when the selection is already confirmed, so it is not shown
					// twice.
					if (!_bIsSelected) {
						int answer = JNfxMessageBox.showConfirmationMessage2(warningMsg, warningTitleMsg);
						// 16 is the "Yes" answer of the confirmation box
						if (16 == answer) {
							_bIsSelected = true;
							_logger.logalways(warningTitleMsg + ": Select 'Yes'");
						} else {
							// Any answer other than 16 undoes the tick, so the box and
							// _bIsSelected stay in step.
							_optionCheckBox.setSelected(false);
							_bIsSelected = false;
							_logger.logalways(warningTitleMsg + ": Select 'No'");
						}						
					}
				} else {
					// Unchecking needs no confirmation.
					_bIsSelected = false;
					_logger.logalways(_optionCheckBox.getText() + ": Uncheck");
				}	
			}
		});
	}
	
	/**
	 * Add an ActionListener on the check box.
	 * Note: normally you do not want to add an action listener on the check box
	 *        since the highest priority is to fire a message box when user checked the box
	 * @param listener - the Action Listener
	 */
	public void addActionListener(ActionListener listener) {
		// These listeners see every click, including ones the dialog later reverts. Read isChecked
		// rather than the box state.
		_optionCheckBox.addActionListener(listener);
	}
	
	/**
	 * Remove an ActionListener on the check box.
	 * @param listener - the Action Listener
	 */
	public void removeActionListener(ActionListener listener) {
		_optionCheckBox.removeActionListener(listener);
	}
}
