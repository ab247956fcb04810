/*
 * Shows the wizard's results document in a read-only scrolling text pane, with a Save As button
 * that passes the pane's text to a file-chooser helper. jbInit loads the resource manager and
 * wizard data, builds the components, then turns off Next and Back so the user cannot leave this
 * last step. updateDisplay switches between a busy state, while the wizard panel is processing the
 * Finish button, and an idle state that enables Finish. onFinishTask releases the wizard data,
 * runs the base finish handling and marks the wizard to close.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

public class CreateSnapshotCGResultsPage extends JNfxWizardStep
{	
    // keep track of rsc manager so we can load strings
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
	
	// UI elements
	private FxPanel _componentsPanel = null;
	private FxScrollPane _scrollPane = null;
	private FxTextPane _textPane = null;
	private BorderLayout _borderLayout2 = null;
	private BorderLayout _borderLayout1 = null;
	private FxButton _saveAsButton = null;
	private FxLabel _guideLbl = null;
	
	// member variables
	private WizardFileChooserHelper _helper = null;
	private CreateSnapshotCGWizardData _wizardData = null;

    /**
     * Method to create panels 
     */
	protected void jbInit()
	{
        _rscMgr = getResources();        
		// Must be set before _initializeComponents, because the text pane reads its document from
		// getResultsDocument on this object.
		_wizardData = (CreateSnapshotCGWizardData)getDataModel();
		
		// initialize UI elements
		_initializeComponents();
				
		// The navigator comes from the data model the first time this runs; later calls keep the
		// existing one.
		if (_nav == null)
		        _nav = _wizardData.getWizardNavigator();
		
		// This page has no Next or Back, so Finish is the only way forward once updateDisplay
		// enables it.
		_nav.setNextEnabled(false);
        _nav.setBackEnabled(false);
	}

	/**
	 * Method to initialize UI widgets
	 */
	private void _initializeComponents()
	{	    
	    _helper = new WizardFileChooserHelper();
	    _borderLayout2 = new BorderLayout();
	    _borderLayout1 = new BorderLayout();
	    _componentsPanel = new FxPanel(_borderLayout2);

	    _textPane = new FxTextPane();
        // The pane displays the data model's own styled document, so its content is whatever that
        // document holds.
        _textPane.setStyledDocument(_wizardData.getResultsDocument());
        _textPane.setOpaque(false);
        _textPane.setEditable(false);
        _scrollPane = new FxScrollPane(_textPane);
        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _saveAsButton = new FxButton();
        _saveAsButton.setText(_rscMgr.getString("RESULTS_SAVE_AS"));
        _guideLbl = new FxLabel(_rscMgr.getString("RESULTS_GUIDE_LBL"));
        
        _componentsPanel.add(_saveAsButton, BorderLayout.EAST);
        _componentsPanel.add(_guideLbl, BorderLayout.SOUTH);
        
        // add handlers
        FileSelectionButtonListener listener = new FileSelectionButtonListener();
        _saveAsButton.addActionListener(listener);
        
        _borderLayout1.setVgap(20);
        this.setLayout(_borderLayout1);
        this.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        this.add(_scrollPane, BorderLayout.CENTER);
        this.add(_componentsPanel, BorderLayout.SOUTH);
	}
	
	
	/**
	 * Method to handle clicks on the "Save As" button
	 */
	private void _onSaveAsButton()
	{
	    // getText returns the pane's plain text, without styles, so only the text itself is handed
	    // to the helper.
	    String dataToSave = _textPane.getText();
	    _helper.onSaveAs(dataToSave, this);
	}

	
	/**
	 * Method to handle any display updates
	 */
	public void updateDisplay()
	{
	    // Scrolls back to the start of the results each time the page is shown.
	    _textPane.setCaretPosition(0);

	    // While Finish is being processed, the page shows a wait cursor, hides the guide label and
	    // disables Finish; otherwise it reverses each of these.
	    if (getWizardPanel().isProcessingFinishButton())
	    {
	        FxHourGlassService.setWaitCursor(true);
	        _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	        _scrollPane.getViewport().add(_textPane, 0);
	        _nav.setFinishEnabled(false);
	        _guideLbl.setVisible(false);
	    }
	    else
	    {   
	        _nav.setFinishEnabled(true);
	        _guideLbl.setVisible(true);
	        FxHourGlassService.setWaitCursor(false);
	        _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    }
	}

	
	/**
	 * Method to update the model
	 * @param goingforward true when moving to the next page
	 */
	public void updateDataModel(boolean goingforward)
	{
	}
	
	
	/**
	 * Method to release the wizard data and close the wizard on finish
	 */
	public void onFinishTask() 
	{
	    // The wizard data is released before the base finish handling and before close-on-finish
	    // is set.
	    _wizardData.unInitialize();

	    super.onFinishTask();
        setCloseOnFinish(true);
	}

	
	/**
	 * Forwards Save As button clicks to _onSaveAsButton.
	 */
	private class FileSelectionButtonListener implements ActionListener
	{
	    public void actionPerformed(ActionEvent evt)
	    {	        
	        _onSaveAsButton();
	    }
	}
}
