/*
 * Shows the wizard's results document in a read-only text pane and lets the user save its plain
 * text to a file. jbInit binds the pane to the data model's results document and builds the
 * layout. updateDisplay then switches the step between two states, depending on whether the wizard
 * panel is processing the Finish button. While Finish runs, it clears the document, shows a wait
 * cursor and disables Finish and Save As; otherwise it re-enables them. Back and Cancel are
 * disabled in both states.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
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

public class ResultStep extends JNfxWizardStep
{
    
    JLabel         _continueText = new JLabel(  );
    JTextPane      _textPane      = new JTextPane(); 
    JScrollPane    _scrollPane  = new JScrollPane(  );
    JNfxResourceManager  _rscMgr = null;
    BorderLayout   _layout1     = new BorderLayout(  );
    JButton saveAsButton = new JButton();
    JPanel southPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Helper that _onSaveAsButton hands the plain document text to, along with this step.
     */
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    /**
     * Fetched lazily on the first updateDisplay call and reused after that; null until then.
     */
    private WizardNavigator    _nav = null;
    
    protected void jbInit(  ) {
        setLayout( _layout1 );
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        _rscMgr = data.getResources();
        
        // The pane shares the data model's results document rather than holding its own text.
        // Whatever is written into that document shows here, and it is also what Save As reads.
        _textPane.setStyledDocument(data.getResultsDocument());
        _textPane.setOpaque(false);
        _textPane.setEditable(false);
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));
        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        southPanel.setLayout(borderLayout4);
        southPanel.add(_continueText, BorderLayout.WEST);
        saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        // Only the first character of the resource string is used. The string must not be empty,
        // or charAt(0) throws.
        saveAsButton.setMnemonic(_rscMgr.getString("SAVE_AS_BUTTON_MNEMONIC").charAt(0));
        southPanel.add(saveAsButton, BorderLayout.EAST);
        FileSelectionButtonListener saveAsBtnListener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(saveAsBtnListener);
        setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        add(_scrollPane, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Overrides JNfxWizardStep.updateDisplay().
     */
    public void updateDisplay( )
    {
        ExpandStorageWizardData data = (ExpandStorageWizardData) getDataModel();
        // The navigator is looked up once and cached in _nav.
        if( null == _nav )
        {
            _nav = getDataModel( ).getWizardNavigator( );
        }
        // Set in both branches, so the user can never go back or cancel from this step.
        _nav.setBackEnabled( false );
        _nav.setCancelEnabled( false );
        // The branch depends only on whether the wizard panel is currently handling Finish.
        if (getWizardPanel().isProcessingFinishButton())
        {
            // clear the previous results while the finish task runs
            setWaitCursor(true);
            _textPane.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
            
            try
            {
                // Removes the whole content, from offset 0 for getLength characters. An empty
                // document removes nothing. A BadLocationException is logged and the rest of the
                // display update still runs.
                data.getResultsDocument().remove(0, data.getResultsDocument().getLength());
            }
            catch (BadLocationException e)
            {
                JNfxLog.handleException(e, "ResultsStep.UpdateDisplay()");
            }
            _scrollPane.getViewport().add(_textPane,0);
            _nav.setFinishEnabled( false );
            saveAsButton.setEnabled(false);
            _continueText.setVisible(false);
            // Moves the caret to the start so the view opens at the top of the new results.
            _textPane.setCaretPosition(0);
            _scrollPane.getViewport().add(_textPane,0);
        }
        else
        {
            // Finish is not running, so the controls and the default cursor are restored.
            _nav.setFinishEnabled( true );
            saveAsButton.setEnabled(true);
            _continueText.setVisible(true);
            setWaitCursor(false);
            _textPane.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

            
        }
    }

    /** 
     * Overrides JNfxWizardStep.updateDataModel().
     */
    public void updateDataModel( boolean bigfootType )
    {
    }
    
   
    /**
     * Overrides JNfxWizardStep.onFinishTask(). 
     */
    public void onFinishTask( )
    {
        // Asks for the wizard to close on finish before delegating to the base finish handling.
        setCloseOnFinish( true );
        super.onFinishTask( );
    }
     
    /**
     * Reads the full document text as an unstyled string and passes it to the helper. Any
     * exception, whether from reading or from saving, is logged and not rethrown.
     */
    private void _onSaveAsButton() 
    {
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        // Get the document text.
        String textToBeSaved = null;
        int length = data.getResultsDocument().getLength();
        try {
            textToBeSaved = data.getResultsDocument().getText(0,length);
            _helper.onSaveAs(textToBeSaved, this); 
        } catch (Exception e) {
            JNfxLog.handleException(e, "ResultsStep._onSaveAsButton()");
        }
    }  
    
 
    /**
     * Implements ActionListener for the saveAs button. 
     */
    private class FileSelectionButtonListener implements ActionListener 
    {
	/**
	 * Each click goes straight to _onSaveAsButton.
	 */
	public void actionPerformed( ActionEvent e) 
	{ 
		_onSaveAsButton(); 
	}
    }  
    

}
