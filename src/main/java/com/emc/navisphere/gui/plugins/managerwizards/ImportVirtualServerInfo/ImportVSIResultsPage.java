/*
 * Final wizard step that shows the wizard's styled results document in a read-only scrolling pane.
 * Its Save As button hands the pane's plain text to a file chooser helper. updateDisplay switches
 * between a waiting state while the Finish button is being processed and a normal state in which
 * Finish is enabled. onFinishTask sets close-on-finish before delegating to the base class.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ImportVirtualServerInfo;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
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

public class ImportVSIResultsPage extends JNfxWizardStep
{
    JLabel               _continueText   = new JLabel();
    JTextPane            _textPane       = new JTextPane();
    JScrollPane          _scrollPane     = new JScrollPane();
    JNfxResourceManager  _rscMgr         = null;
    BorderLayout         mainLayout      = new BorderLayout();
    JButton              _saveAsButton   = new JButton();
    JPanel               _southPanel     = new JPanel();
    BorderLayout         _southLayout    = new BorderLayout();
    WizardFileChooserHelper _helper      = new WizardFileChooserHelper();
    /**
     * Static, but reassigned by every constructor call; the name looked up is always this class's
     * name.
     */
    private static IFxCoreLogger _logger = null;

	
    /**
     * 	
     * 	Default Constructor
     *  
     **/
    public ImportVSIResultsPage()
    {
        // The returned instance is not used; the call just runs before the logger lookup.
        FxCoreLogManager.getInstance();
        
        _logger = FxCoreLogManager.getCoreLogger( getClass().getName() ) ;

    }

    /**
     * 	
     *  Builds the page's components
     * 
     */    
    protected void jbInit()
    {
        this.setLayout( mainLayout );
        
        // this resource manager is used only for the save as button text.
        JNfxResourceManager fcResources = new JNfxResourceManager( "WizardFileChooser" );
        // The page reads its resources and results document from the wizard data, so the data
        // model must be set before jbInit runs.
        ImportVSIWizardData data = (ImportVSIWizardData)getDataModel();

        _rscMgr = data.getResources();
        // The pane displays the results document object itself, so text added to that document
        // later shows up without copying.
        _textPane.setStyledDocument( data.getResultsDocument() );
        _textPane.setOpaque( false );
        _textPane.setEditable( false );
        _scrollPane.setBorder( BorderFactory.createLoweredBevelBorder() );
        _continueText.setText( _rscMgr.getString( "TO_FINISH_MESSAGE" ) );
        // 20 px vertical gap between the results area and the bottom row.
        mainLayout.setVgap( 20 );
        
        this.setBorder( BorderFactory.createEmptyBorder( 0, 0, 15, 0 ) );

        // The scroll pane starts empty; updateDisplay puts the text pane into its viewport.
        this.add( _scrollPane, BorderLayout.CENTER );
        
        _southPanel.setLayout( _southLayout );
        // The button text comes from the separate WizardFileChooser bundle, and its mnemonic is
        // fixed to 'S' whatever the text's language.
        _saveAsButton.setText( fcResources.getString( "WIZARD_FILE_DIALOG_SAVE_AS_TITLE" ) );
        _saveAsButton.setMnemonic( 'S' );
        
        _southPanel.add( _saveAsButton, BorderLayout.EAST );
        _southPanel.add( _continueText, BorderLayout.WEST );

        FileSelectionButtonListener buttonListener = new FileSelectionButtonListener();

        _saveAsButton.addActionListener( buttonListener );
        
        this.add( _southPanel, BorderLayout.SOUTH );
    }    // end jbInit
    
	
    /**
     * 	
     * 		when the save as button is pushed 
     * 	
     **/
    
    private void _on_saveAsButton()
    {
        // getText returns the document's plain text, so styling is dropped from the saved file.
        String docContents = _textPane.getText();
        
        _helper.onSaveAs( docContents, this );
    }    // end _on_saveAsButton
    
	
	
	/**
	* 
	* 	called every time the wizard navigates to this page.
	* 
	**/
	
	public void updateDisplay()
	{
		// reset the caret before the text pane is placed back in the viewport
		_textPane.setCaretPosition(0);                                         
		WizardData data = (WizardData)getDataModel();
		data.getResultsDocument();
		
		
		// While Finish is being processed, the page shows wait cursors, disables Finish and hides
		// the continue hint; otherwise it reverses all three.
		if( getWizardPanel().isProcessingFinishButton() )
		{
			setWaitCursor( true );
			_textPane.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
			
			getDataModel().getWizardNavigator().setFinishEnabled( false );
			_continueText.setVisible( false );
		}
		else
		{
			getDataModel().getWizardNavigator().setFinishEnabled( true );
			_continueText.setVisible( true );
			
			setWaitCursor( false );
			
			_textPane.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
		}
		
		// A viewport holds a single view, so adding the pane each time sets it as that view rather
		// than stacking copies.
		_scrollPane.getViewport().add(_textPane, 0);
	} 


	/**
	* 	
	* 	not using this method
	* 
	**/
	
	public void updateDataModel( boolean flag )
    {

    }

	/**
	* 
	*  returns the next step as decided by the base class
	* 
	**/
	
	public String getNext( boolean flag )
	{
		return super.getNext( flag );	
	}

	/**
	* 
	* 	sets the close on finish flag to true.
	* 
	**/
	
	public void onFinishTask()
	{	
		// The flag is set before the base finish runs, so that step already sees it.
		setCloseOnFinish( true );
		super.onFinishTask();
	}
	
	
    
    /**
     * Forwards each Save As click to _on_saveAsButton.
     */
    private class FileSelectionButtonListener implements ActionListener
    {
        public void actionPerformed( ActionEvent e )
        {
            _on_saveAsButton();
        }
    }    // end FileSelectionButtonListener
}
