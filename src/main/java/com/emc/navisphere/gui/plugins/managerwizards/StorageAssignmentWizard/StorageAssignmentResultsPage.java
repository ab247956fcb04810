/*
 * A wizard step that shows the data model's results document in a read-only text pane and offers a
 * Save As button that passes the shown text to a file chooser helper. jbInit builds the layout and
 * needs a data model of type StorageAssignmentWizardData already set. updateDisplay switches the
 * page between two states: while Finish is being processed it empties the document, shows wait
 * cursors and disables Finish; otherwise it restores the default cursor, re-enables Finish and
 * shows the closing message.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

public class StorageAssignmentResultsPage extends JNfxWizardStep
{
    /**
     * Message telling the user how to finish; it is hidden while Finish is being processed.
     */
    private JLabel _continueText = new JLabel();
    private JTextPane _textPane = new JTextPane();
    private JScrollPane _scrollPane = new JScrollPane();
    private BorderLayout layout = new BorderLayout();
    JButton saveAsButton = new JButton();
    JPanel southPanel = new JPanel();
    BorderLayout southLayout = new BorderLayout();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();


    
    /**
     * Two resource managers are used: one for the file chooser button text, and the wizard's own
     * for the closing message.
     */
    protected void jbInit() {
    	
    	JNfxResourceManager manager = new JNfxResourceManager("WizardFileChooser");
        setLayout(layout);
        _textPane.setOpaque(false);
        _continueText.setOpaque(false);
        _scrollPane.setOpaque(false);
        southPanel.setOpaque(false);  
        
        // The cast fails with ClassCastException if the wizard was built with any other data model
        // type.
        StorageAssignmentWizardData dataModel = 
            (StorageAssignmentWizardData)getDataModel();
        JNfxResourceManager resources = dataModel.getResources();

        // The pane shares the model's results document, so text written to that document appears
        // here without copying.
        _textPane.setStyledDocument(dataModel.getResultsDocument());
        _textPane.setEditable(false);  
        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _continueText.setText(resources.getString("TO_FINISH_MESSAGE"));

        // Leaves 20 pixels between the scrolling results and the bottom row.
        layout.setVgap(20);
        setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        add(_scrollPane, BorderLayout.CENTER);
        
        southPanel.setLayout(southLayout);
        saveAsButton.setText(manager.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
        saveAsButton.setMnemonic('S');
        southPanel.add(saveAsButton, BorderLayout.EAST);   
        southPanel.add(_continueText, BorderLayout.WEST);
        
        //add a listener to open a file chooser dialog to save the results
        FileSelectionButtonListener listener = new FileSelectionButtonListener();     
        saveAsButton.addActionListener(listener);
        add(southPanel, BorderLayout.SOUTH);
    }
    
    
    public void updateDisplay() {

        // Moves the caret to the start so the view begins at the top of the results.
        _textPane.setCaretPosition(0);
        
        JNfxWizardResultsDocument resultsDocument = 
            ((WizardData)getDataModel()).getResultsDocument();

        // Clearing the shared document lets the Finish run write its results into an empty
        // document; disabling Finish keeps it from starting a second run.
        if (getWizardPanel().isProcessingFinishButton()) {
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            try {
                resultsDocument.remove(0, resultsDocument.getLength());
            }
            catch (BadLocationException e) {
                // A failed clear is only logged, and the page still switches to its processing
                // state.
                JNfxLog.handleException(e, "StorageAssignmentResultsPage.UpdateDisplay()");
            }
            _scrollPane.getViewport().add(_textPane, 0);
            getDataModel().getWizardNavigator().setFinishEnabled(false);
            _continueText.setVisible(false);
        }
        else {
            // Processing is over, so Finish is enabled again.
            getDataModel().getWizardNavigator().setFinishEnabled(true);
            _continueText.setVisible(true);
            setWaitCursor(false);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }


    /**
     * The page collects no input, so there is nothing to write back.
     */
    public void updateDataModel(boolean value) {};

    public String getNext(boolean forward) {
        return super.getNext(forward);
    }


    public void onFinishTask() {
        // Finishing from this page closes the wizard.
        setCloseOnFinish(true);
        super.onFinishTask();
    }
    
    /**
     * On clicking the Save as ... button
     *
     */
    private void _onSaveAsButton() {
    	//get the contents of the text pane, i.e the results
    	String text = _textPane.getText();
    	// Saves the text exactly as it is shown, passing this page to the helper.
    	_helper.onSaveAs(text, this);
  
    }
    
    /**
     * Sends Save As clicks to _onSaveAsButton.
     */
    private class FileSelectionButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent evt) {
			_onSaveAsButton();
		}

    }
        
}
