package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Page showing the results of the actions that will be taken.
 *
 */
public class StorageAllocationResultsPage extends JNfxWizardStep {
	private  JLabel _continueText = new JLabel();
	private JTextPane _textPane = new JTextPane();
	private JScrollPane _scrollPane = new JScrollPane();
	private JScrollPane _finishTextPane = new JScrollPane();
	private JPanel buttonPanel = new JPanel();
	private JPanel textPanel = new JPanel();
	private JTextArea area = new JTextArea();
	private JNfxResourceManager _rscMgr = null;
	private BorderLayout layout1 = new BorderLayout();
	private JButton _saveAsButton = new JButton();

	public StorageAllocationResultsPage() {
	}
	private JPanel _southPanel = new JPanel();
	private BorderLayout _borderLayout4 = new BorderLayout();

	/**
	 * <code>jbInit</code>
	 */
	protected void jbInit() {
		// The vertical gap of 20 separates the results scroll area in the center from the south
		// panel.
		setLayout(layout1);
		_textPane.setOpaque(false);
		_scrollPane.setOpaque(false);
		_finishTextPane.setOpaque(false);
		_southPanel.setOpaque(false);
		// This resource manager uses the "WizardFileChooser" bundle and is used only for the Save
		// As button title; all other text comes from the data model's resources.
		JNfxResourceManager rMgr = new JNfxResourceManager("WizardFileChooser");

		// The data model must be a StorageAllocationWizardData, or this cast throws.
		StorageAllocationWizardData dataModel = (StorageAllocationWizardData)getDataModel();
		// Get the resources and the results text.
		_rscMgr = dataModel.getResources();
		// The pane shows the data model's results document itself, so Save As writes out that
		// document's plain text.
		_textPane.setStyledDocument(dataModel.getResultsDocument());
		_textPane.setEditable(false);
		_scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

		// Set up the continue text.
		// Setup the text to tell the user to hit finish to continue
		area.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));
		// Make the text area look like a label.
		makeLabelStyle(area);
		layout1.setVgap(20);
		// Add the message to the UI
		_finishTextPane.getViewport().add(area,0);
		//Remove the EtchedBorder around it.
		_finishTextPane.setBorder(BorderFactory.createEmptyBorder());
		buttonPanel.add(_saveAsButton);
		// Setup the border for this class
		setBorder(BorderFactory.createEmptyBorder(0,0,15,0));
		// Add the scroll area with results.
		add(_scrollPane,BorderLayout.CENTER);
		/* South will be text to tell, "continue to finish", if we don't
		 * need to process. */
		_southPanel.setLayout(_borderLayout4);
		// Set up the save as button

		_saveAsButton.setText(rMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
		// Alt+S activates the Save As button.
		_saveAsButton.setMnemonic('S');
		_southPanel.add(buttonPanel, BorderLayout.EAST);
		//Set the text on the screen.
		_southPanel.add(_finishTextPane, BorderLayout.CENTER);
		// Now add the listeners
		FileSelectionButtonListener fsbl = new FileSelectionButtonListener();
		_saveAsButton.addActionListener(fsbl);
		add(_southPanel,BorderLayout.SOUTH);
	}

	// Makes the text area look like a read-only, wrapping label.
	private JTextArea makeLabelStyle(JTextArea l){
		if(l == null){
			return null;
		}
		l.setEditable(false);
		// A null cursor makes the text area inherit its parent's cursor, so it shows no text caret
		// and follows the page's wait cursor.
		l.setCursor(null);
		l.setOpaque(false);
		// Not focusable, so tabbing skips the message.
		l.setFocusable(false);
		l.setLineWrap(true);
		l.setWrapStyleWord(true);
		return l;
	}

	/**
	 * Listener and method for the save as button.
	 */
	private class FileSelectionButtonListener implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			_on_saveAsButton();
		}
	}

	WizardFileChooserHelper _helper = new WizardFileChooserHelper();

	/**
	 * _on_saveAsButton
	 * Handles the Save as button.
	 */
	private void _on_saveAsButton(){
		// Get the text from the text field.
		String text = _textPane.getText();
		// Both the results text and this page are handed to the shared file chooser helper.
		_helper.onSaveAs(text, this);
	}


	/**
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDataModel(boolean)
	 */
	public void updateDataModel(boolean b) {
		// This page has no information. It just shows the result.
	}

	/**
	 * <code>updateDisplay</code>
	 */
	public void updateDisplay() {
		// Moving the caret to the start scrolls the results back to the top each time the page is
		// shown.
		_textPane.setCaretPosition(0);
		WizardData dataModel = getDataModel();
		dataModel.getResultsDocument();
		// While Finish is being processed, Finish stays disabled and a wait cursor is shown;
		// otherwise Finish is re-enabled and the default cursor restored.
		if (getWizardPanel().isProcessingFinishButton()) {

			setWaitCursor(true);
			_textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			getDataModel().getWizardNavigator().setFinishEnabled(false);
			//Dont show this text if we are waiting
			_continueText.setVisible(false);
		} else {
			getDataModel().getWizardNavigator().setFinishEnabled(true);
			//Show this text when it's time to finish and I'm done.
			_continueText.setVisible(true);
			setWaitCursor(false);
			_textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		// Add the text that we got from the data model.
		_scrollPane.getViewport().add(_textPane, 0);
	}

	/**
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
	 */
	@Override
	public String getNext(boolean direction) {
		return super.getNext(direction);
	}

	/**
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#onFinishTask()
	 */
	@Override
	public void onFinishTask() {
		// Marks the wizard to close when finishing, before the base finish task runs.
		setCloseOnFinish(true);
		super.onFinishTask();
	}
}
