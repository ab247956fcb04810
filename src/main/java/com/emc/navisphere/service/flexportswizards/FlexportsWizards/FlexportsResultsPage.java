package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;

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
 * The last step will display the summary of the process (i.e what needs to be
 * redone, upon failure. In the case this wizard is successful, then it will
 * just display a summary).
 */
public class FlexportsResultsPage extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    
    JLabel _continueText = new JLabel();
    JButton _saveAsButton = new JButton();
    JPanel _southPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JCheckBox _ARURegistrationCheckBox = new JCheckBox();
    JTextPane _textPane = new JTextPane();
    JScrollPane _scrollPane = new JScrollPane();
    BorderLayout layout1 = new BorderLayout();

    private WizardNavigator _nav = null;
    private WizardData _data = null;
    private WizardFileChooserHelper _helper = new WizardFileChooserHelper();
    private IFxCoreLogger _coreLogger = null;
    private boolean _isCeleraEnabled = false;

    protected void jbInit() {
        setLayout(layout1);

        // fetch resourceManager
        FlexportsWizardsData dataModel = (FlexportsWizardsData) getDataModel();
        _rscMgr = dataModel.getResources();

        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        // The pane shows the data model's results document itself, so text written to that
        // document appears here without a refresh.
        _textPane.setStyledDocument(dataModel.getResultsDocument());
        _textPane.setOpaque(false);
        _textPane.setEditable(false);

        _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

        _continueText.setText(_rscMgr
                .getString("FLEXPORTS_TO_FINISH_MESSAGE"));

        layout1.setVgap(20);
        _southPanel.setLayout(borderLayout1);

        _saveAsButton
                .setText(_rscMgr.getString("FLEXPORTS_RESULTS_STEP_SAVE_AS"));
        _southPanel.add(_saveAsButton, BorderLayout.EAST);

        _ARURegistrationCheckBox.setText(_rscMgr
                .getString("FLEXPORTS_LAUCH_ARU"));
        _ARURegistrationCheckBox.setSelected(false);

        _southPanel.add(_continueText, BorderLayout.NORTH);
        _southPanel.add(_ARURegistrationCheckBox, BorderLayout.SOUTH);
        // Hidden and unticked until updateDisplay shows it, so getNext launches nothing before the
        // results are ready.
        _ARURegistrationCheckBox.setVisible(false);

        // add listener to the button
        FileSelectionButtonListener listener = new FileSelectionButtonListener();
        _saveAsButton.addActionListener(listener);

        // Layout the components
        setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
        this.add(_scrollPane, BorderLayout.CENTER);
        this.add(_southPanel, BorderLayout.SOUTH);

    }

    /**
     * Called if "SaveAs" button is pressed
     */
    private void _onSaveAsButton() {
        // Only the plain text of the styled results document is handed to the save helper.
        String text = _textPane.getText();
        _helper.onSaveAs(text, this);
    }

    /**
     * Updates the display so the user sees the changes made to the model
     */
    public void updateDisplay() {
        // Moves the caret to the start so the results are shown from the top on each display.
        _textPane.setCaretPosition(0);
        FlexportsWizardsData dataModel = (FlexportsWizardsData) getDataModel();
        // While the finish button is being processed, disable the finish
        // button and keep the wait cursor on.
        if (this.getWizardPanel().isProcessingFinishButton()) {
            setWaitCursor(true);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            // Disable the finish button while processing change
            this.getDataModel().getWizardNavigator().setFinishEnabled(false);

            _continueText.setVisible(false);
        }
        else {
            // Enable the finish button.
            this.getDataModel().getWizardNavigator().setFinishEnabled(true);
            
            // Display, select and enable the ARU registration check box
            _ARURegistrationCheckBox.setSelected(true);
            _ARURegistrationCheckBox.setVisible(true);
            _ARURegistrationCheckBox.setEnabled(true);

            _continueText.setVisible(true);
            
            // Always enable the _saveAsButton here.
            _saveAsButton.setEnabled(true);

            setWaitCursor(false);
            _textPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        
        // Add the _textPane to the viewport TOP
        _scrollPane.getViewport().add(_textPane, 0);
    }

    /**
     * Nothing to update to the dataModel
     */
    public void updateDataModel(boolean forward) {
    }

    /**
     * If the ARU check box is selected, launch ARU.
     */
    public String getNext(boolean forward) {

        /**
         * Launch ARU (Array Registration utility).
         */
        if (_ARURegistrationCheckBox.isSelected()) {
            INaviTool naviTool = NaviToolsManager.getInstance().getNaviTool(
                    "Reg");

            Param resourceName = new Param("registrationInfo",
                    1);

            Param activityParam = null;
            // A missing FlexportsInstall value counts as an installation. Only an explicit false
            // selects the replacement activity.
            Boolean isInstallation = (Boolean) getDataModel().getWizardData("FlexportsInstall");
            if(isInstallation != null && isInstallation == false)
                activityParam = new Param("activityType", "IOMSFP_REPLACEMENT");
            else
                activityParam = new Param("activityType", "IOMSFP_INSTALLATION");
            
            // Parameters for the ARU registration activity.
            ParamArrayList aruParams = null;
            aruParams = new ParamArrayList();
            // Registration is tied to the array by the scope's unique ID.
            Param param = new Param("SCOPE",
                    ((FlexportsWizardsData) getDataModel())
                            .getScope().getScopeUniqueID());
            
            aruParams.add(resourceName);
            aruParams.add(activityParam);
            aruParams.add(param);
            try {
                
                // Set before the tool starts so the wizard closes on finish, even if the launch
                // then throws and is only logged.
                setCloseOnFinish(true);

                naviTool.start(aruParams, null);
            }
            catch (Exception exception) {
                
                _coreLogger
                        .log(FxCoreLevel.ERROR,
                                "Exception caught while trying to get the next step.",
                                exception);
            }
            
            // Whenever the check box is ticked, this returns null instead of the default next
            // step, even after a failed launch.
            return null;
        }
        else {
            return super.getNext(forward);
        }
    }
    
    public void onFinishTask() {
        
        setCloseOnFinish(true);
    }

    private class FileSelectionButtonListener implements ActionListener {

        /**
         * Called when user pressed a button
         * 
         * @param event
         *            ActionEvent
         */
        public void actionPerformed(ActionEvent event) {

            _onSaveAsButton();
        }
    }

}
