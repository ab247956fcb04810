/*
 * Final wizard step that shows the mirror operation results in a read-only text pane, lets the
 * user save that text to a file, and controls the Finish button. jbInit takes its resources and
 * results document from the wizard data model and builds the layout. updateDisplay switches
 * between a busy state and a ready-to-finish state each time the step is refreshed. onFinishTask
 * uninitializes the data model before the base finish handling and then marks the wizard to close.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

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
import javax.swing.JTextPane;

public class MirrorviewResultsPage extends JNfxWizardStep {
    JLabel         _continueText = new JLabel();
    JTextPane      _textPane     = new JTextPane();
    JScrollPane    _scrollPane   = new JScrollPane();
    JNfxResourceManager _rscMgr  = null;
    BorderLayout mainLayout      = new BorderLayout();
    JButton saveAsButton         = new JButton();
    JPanel  southPanel           = new JPanel();
    BorderLayout southLayout     = new BorderLayout();

    String _listFileDirectory = null;
    /**
     * One helper is reused for every Save As press; it receives the pane's text and this step.
     */
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();

    /***********************************************************
     * jbInit()
     * Initialize the UI components
     **********************************************************/
    protected void jbInit()
    {

    	// Initialize
        setLayout(mainLayout);

    	// The cast assumes the wizard's model is a MirrorviewWizardData; any other model throws
    	// ClassCastException before any component is set up.
    	MirrorviewWizardData dataModel = (MirrorviewWizardData) this.getDataModel();

        _rscMgr = dataModel.getResources(); 
		// The pane shares the data model's results document object, so content added to that
		// document shows up here.
		_textPane.setStyledDocument(dataModel.getResultsDocument());		
        _textPane.setOpaque(false);
        _textPane.setEditable(false);

        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));        
        
        // Leaves 20 pixels between the centered results area and the south panel.
        mainLayout.setVgap(20);
        
        // Set up the south panel with the Save As... button
        southPanel.setLayout(southLayout);
        saveAsButton.setText(_rscMgr.getString("WIZARD_RESULTS_STEP_SAVE_AS"));
        southPanel.add(saveAsButton, BorderLayout.EAST);
        FileSelectionButtonListener listener = new FileSelectionButtonListener(); 
        saveAsButton.addActionListener(listener);
        // The continue prompt sits below the Save As row inside the south panel.
        southPanel.add(_continueText, BorderLayout.SOUTH);
        add(southPanel, BorderLayout.SOUTH);
        // A 15 pixel empty strip along the bottom edge only.
        setBorder(BorderFactory.createEmptyBorder(0,0,15,0));

        this.add(_scrollPane, BorderLayout.CENTER);
    }

    /***********************************************************
     * updateDisplay()
     * Refresh the results view and the finish state
     **********************************************************/
    public void updateDisplay()
    {
	    // Moving the caret to offset 0 brings the view back to the top of the results on each
	    // refresh.
	    _textPane.setCaretPosition(0);
	    ((WizardData)this.getDataModel()).getResultsDocument();
	    
        // While Finish is still being processed, the step shows a wait cursor, keeps Finish
        // disabled and hides the continue prompt; otherwise it does the reverse, so the user can
        // finish only once processing ends.
        if (getWizardPanel().isProcessingFinishButton()) {
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Adding at index 0 makes the results pane the viewport's view; this happens only in
            // the processing branch.
            _scrollPane.getViewport().add(_textPane, 0);
        	getDataModel().getWizardNavigator().setFinishEnabled(false);
        	this._continueText.setVisible(false);
        } else {
        	getDataModel().getWizardNavigator().setFinishEnabled(true);
        	this._continueText.setVisible(true);
            setWaitCursor(false);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    } // end updateDisplay()

 

    /*****************************************************
     * updateDataModel()
     *****************************************************/
    public void updateDataModel(boolean isNext)
    {
    }

    /**        
     * Handles when the Save As button is pressed
     *
     */
    private class FileSelectionButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e) {
        	_onSaveAsButton();
        }//end of actionPerformed
    }//end of class FileSelectionButtonListener

    /**
     * getText returns the document's plain text, so the saved file has no styling.
     */
    private void _onSaveAsButton() {
        String saveas = _textPane.getText();
        _helper.onSaveAs(saveas, this);
    }

    public String getNext(boolean isNext) {
    	return super.getNext(isNext);
    }
    
    public void onFinishTask() {
    	((MirrorviewWizardData) this.getDataModel()).unInitialize();
    	super.onFinishTask();
    	// Set after the base finish handling so the wizard closes once finishing completes.
    	setCloseOnFinish(true);
    }

} // end MirrorviewResultsPage
