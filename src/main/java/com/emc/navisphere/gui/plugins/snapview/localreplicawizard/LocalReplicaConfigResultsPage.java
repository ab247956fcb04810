package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * <p>
 * Title: LocalReplicaConfigResultsPage</p>
 */
public class LocalReplicaConfigResultsPage extends JNfxWizardStep
{
    /**
     * Constructor
     */
    public LocalReplicaConfigResultsPage() {
    }
    
    /**
     * The text pane shows the data model's results document itself, so clearing that document in
     * getNext also empties this view.
     */
    protected void jbInit() {
        setLayout(layout1);

        LocalReplicaConfigWizardData dataModel = 
            (LocalReplicaConfigWizardData)getDataModel();
        _rscMgr = dataModel.getResources();
        _textPane.setStyledDocument(dataModel.getResultsDocument());


        _textPane.setOpaque(false);
        _textPane.setEditable(false);
        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));
        layout1.setVgap(20);


        _loopBackCheckBox.setText(_rscMgr.getString("LOOP_BACK_TEXT"));
        // The loop-back box starts unchecked and hidden. updateDisplay shows it only when
        // "repetitionCheckBox" is true.
        _loopBackCheckBox.setSelected(false);

        CheckBoxActionListener checkBoxListener = new CheckBoxActionListener();
        _loopBackCheckBox.addActionListener(checkBoxListener);
        _loopBackCheckBox.setVisible(false);

        _southPanel.setLayout(borderLayout1);
        _saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        _southPanel.add(_saveAsButton, BorderLayout.EAST);

        _southPanel.add(_loopBackCheckBox, BorderLayout.SOUTH);
        _southPanel.add(_continueText, BorderLayout.NORTH);

        FileSelectionButtonListener listener =
            new FileSelectionButtonListener();
        _saveAsButton.addActionListener(listener);
        
        setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        
        add(_scrollPane, BorderLayout.CENTER);
        add(_southPanel, BorderLayout.SOUTH);
    }

    private void _onSaveAsButton() {
        String text = _textPane.getText();
        _helper.onSaveAs(text, this);
    }
    /**
     * "repetitionCheckBox" must hold a Boolean before this page is shown, because the value is
     * unboxed directly in the if test.
     */
    public void updateDisplay() {
        // set caret at the top of the document
        _textPane.setCaretPosition(0);

        Boolean loopBackVisible = null;

        loopBackVisible = 
            (Boolean)
                ((WizardData)getDataModel()).getWizardData("repetitionCheckBox");

        // If the repetitionCheckBox was selected
        // then display JCheckBox loopBackCheckBox
        if (loopBackVisible)
        {
            _loopBackCheckBox.setVisible(true);  
            // The box is visible but disabled here. It is enabled only in the not-finishing branch
            // below, so it cannot be checked while finish runs.
            _loopBackCheckBox.setEnabled(false);
		}	
        else
        {
            _loopBackCheckBox.setVisible(false);
        }

        // If we're processing the finish, then the panel should be disabled.
        //
        if(getWizardPanel().isProcessingFinishButton())
        {
            // While finish is processing, the page shows a wait cursor and Finish is disabled so
            // it cannot be pressed twice.
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            getDataModel().getWizardNavigator().setFinishEnabled(false);
            _continueText.setVisible(false); // to finish: messsage
        }
        else
        {
            getDataModel().getWizardNavigator().setFinishEnabled(true);
            _continueText.setVisible(true); // to finish: messsage
            if(loopBackVisible)
            {
                _loopBackCheckBox.setEnabled(true);
            }
            _saveAsButton.setEnabled(true);
            
            setWaitCursor(false);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        
        // The text pane is put back into the viewport at index 0 on every display.
        _scrollPane.getViewport().add(_textPane, 0);
    }
    
    public void updateDataModel(boolean valid) {
    }
    
    /**
     * method will loop back to the raidType page if the check box was checked
     */ 
    public String getNext(boolean isForward)
    {
        // If the loopBackCheckBox is selected, then we move back to the raid type page
        if (_loopBackCheckBox.isSelected())
        {
            boolean notFlag = false;
            String prevStep = null;
    
            // step back until the raidconfig page or the first page is reached
            while(!notFlag)
            {
                // The loop ends only when getPrevious(true) returns null or a step named
                // "raidconfig", matched ignoring case.
                prevStep = getPrevious(true);
                if (prevStep == null || (prevStep.compareToIgnoreCase("raidconfig") == 0) )
                {
                    notFlag = true;
                }
            }
            
            // If the raidconfig page was found, loop back to it
            if (prevStep != null)
            {
                // The following flag is to indicate the raidconfig page that
                // we are moving back from the result page
                ((WizardData)getDataModel()).putWizardData("repetitionFlagChecked",
                                                           new Boolean(true));
    
                // reset the checkbox value to unchecked
                _loopBackCheckBox.setSelected(false);
                
                // reset values

                try {
                    
                    ((WizardData)getDataModel()).getResultsDocument().clearPage(false);
                    
                }
                catch (Exception e) {
                    // A failure to clear the results is only logged, and the loop-back still goes
                    // ahead.
                    JNfxLog.handleException(e, 
                                            "LocalReplicaConfigResultsPage.getNext()");
                }

		        // ready to loop back
                return super.getPrevious(true);
            }
    
            // No "raidconfig" step was found, so null is returned and the box stays checked.
            return null;
        }
        return super.getNext(isForward);
    }
    
    //
    // Called when the finish button is pushed
    //
    public void onFinishTask() 
    {
		super.onFinishTask();
		// This is set after the base finish work, so the wizard closes once finish completes.
		setCloseOnFinish(true);
    }
    
    
    /*******************************
     * Begin Inner Class Definitions
     *******************************/
    private class FileSelectionButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            _onSaveAsButton();
        }
    }
    
    class CheckBoxActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // get the source of the event
            if (e.getSource() == _loopBackCheckBox)
            {
                // retreive the wizard navigator to enable/disable buttons
                if (_nav == null)
                {
                    // The navigator is fetched on the first click and reused after that.
                    _nav = getDataModel().getWizardNavigator();
                }

                // if the check box is selected, then next button has to be enabled
                if (_loopBackCheckBox.isSelected())
                {
                    // Next is enabled only while the box is checked, because on this page Next
                    // only means loop back.
                    _nav.setNextEnabled(true);
                }
                else
                {
                    // check box is not checked so next shouldn't be enabled
                    _nav.setNextEnabled(false);
                }
            }
        }
    }

    /*****************************
     * Begin Attribute Definitions
     *****************************/
    JLabel _continueText = new JLabel();
    JButton _saveAsButton = new JButton();
    JPanel _southPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    JCheckBox _loopBackCheckBox = new JCheckBox();
    JTextPane _textPane = new JTextPane();
    JScrollPane _scrollPane = new JScrollPane();
    JNfxResourceManager _rscMgr = null;
    BorderLayout layout1 = new BorderLayout();
    WizardNavigator _nav = null;
}
