package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

/**
 * Result step of the wizard. Shows the results of the snapshot operations and lets the user save them.
 */
public class SnapshotMountPointResultStep extends JNfxWizardStep {

    // members
    FxLabel _continueText = new FxLabel();
    FxButton _saveAsButton = new FxButton();
    FxPanel _southPanel = new FxPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    FxCheckBox _loopBackCheckBox = new FxCheckBox();
    FxTextPane _textPane = new FxTextPane();
    FxScrollPane _scrollPane = new FxScrollPane();
    JNfxResourceManager _rscMgr = null;
    BorderLayout layout1 = new BorderLayout();
    WizardNavigator _nav = null;

    /**
     * Constructor.
     * 
     */
    public SnapshotMountPointResultStep() {
        super();
    }

    /**
     * 
     * Overridden to initialize the component.
     * 
     * 
     * @throws Exception
     */
    protected void jbInit() throws Exception {
        // The step lays out the results in the center and the save controls to the south, with a
        // 20-pixel vertical gap.
        this.setLayout(layout1);
        SnapshotMountPointConfigurationWizardData data = (SnapshotMountPointConfigurationWizardData)getDataModel();

        _rscMgr = data.getResources();

        // Shares the wizard's results document, so messages appended during the snapshot
        // operations appear here without copying.
        _textPane.setStyledDocument(data.getResultsDocument());
        _textPane.setOpaque(false);
        _textPane.setEditable(false);

        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

        // Additional configuration for this step's JPanel
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));
        
        layout1.setVgap(20);
        
        _southPanel.setLayout(borderLayout1);
        _saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        _southPanel.add(_saveAsButton, BorderLayout.EAST);
        _southPanel.add(_continueText, BorderLayout.NORTH);

        // The save button writes the pane's current text through _helper.
        FileSelectionButtonListener saveAsButtonListener = new FileSelectionButtonListener();
        _saveAsButton.addActionListener(saveAsButtonListener);
        this.setBorder(BorderFactory.createEmptyBorder(0,0,15,0));
        this.add(_scrollPane, BorderLayout.CENTER);
        this.add(_southPanel, BorderLayout.SOUTH);
        
    }

    /**
     * Nothing to update in this step, nothing is stored in any data model.
     * 
     * @param isDisplayable this step is displayable.
     */
    public void updateDataModel(boolean isDisplayable) {
    }

    /**
     * Update the display. While the finish button is being processed, show the wait cursor and disable finish;
     * otherwise enable finish and saving.
     * 
     */
    public void updateDisplay() {
    	// Scroll the results back to the top on each refresh.
    	_textPane.setCaretPosition(0);
        // While finish is being processed, finish is disabled and the wait cursor is shown. The
        // save button's state is left unchanged in this branch.
        if (getWizardPanel().isProcessingFinishButton()) {
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            getDataModel().getWizardNavigator().setFinishEnabled(false);
            _continueText.setVisible(false);
            
        } else {
            getDataModel().getWizardNavigator().setFinishEnabled(true);
            _continueText.setVisible(true);
            _saveAsButton.setEnabled(true);
            setWaitCursor(false);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
            
        // A viewport holds a single view, so adding the pane again on each update replaces it
        // rather than stacking copies.
        _scrollPane.getViewport().add(_textPane, 0);
    }

    /**
     * Close the wizard on finish.
     * 
     */
    @Override
    public void onFinishTask() {
        super.onFinishTask();
        // Set after the base finish handling so the wizard closes once finishing completes.
        this.setCloseOnFinish(true);
    }
    // /////////////////////////////////////////////////////////////////////////
    /**
     * This listener handles user selection to save the results
     *  
     */
    private class FileSelectionButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e1) {
            _onSaveAsButton();
        }
    }
    
    private void _onSaveAsButton() {
        // Saves what the pane currently shows, so messages appended after the last refresh are
        // included.
        String resultsData = _textPane.getText();
        _helper.onSaveAs(resultsData, this);
    }
    
}
