/*
 * Wizard page where the user picks how to send the registration: by email or by saving a file.
 * Above the choice it shows a warning icon with a connection error message. jbInit lays out the
 * page. updateDisplay greys out the save choice when the save option flag is set, and disables
 * Back when customer data is skipped. updateDataModel submits the email registration when the data
 * is valid and email is chosen. getNext turns the same radio choice into the candidate next state,
 * "Success Operation" or "Save Registration". The button helpers depend on _data, which
 * updateDisplay fills through getWizardData.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SelectTransport extends JNfxWizardStep {
    /******************************************
     * data container
     *****************************************/
    private RegUtilityWizardData _data = null;

    /******************************************
     * resource manager of the utility
     *****************************************/

    private JNfxResourceManager _rscMgr = RegUtilityResource.getResources();

    /**************************************************
     * class data
     **************************************************/

    private JPanel _upperPanel;

    /**
     * Shown to the left of the error text in the upper panel.
     */
    private JLabel _warnIcon;

    /**
     * Holds the fixed default connection error text set in jbInit; nothing in this class changes
     * it afterwards.
     */
    private JLabel _cntErrorLabel;

    private JPanel _lowerPanel;

    /**
     * Explains the save choice with the wizard title and upload page URL; its enabled state
     * follows the save radio button in updateDisplay.
     */
    private JLabel _saveFileLabel;

    private JRadioButton _selectEmailBtn;

    private JRadioButton _selectSaveBtn;

    /**
     * Makes the two transport radio buttons mutually exclusive.
     */
    private ButtonGroup _selectTransportGroup;

    private JLabel _clickNextLabel;

    /**************************************************
     * component initialization method
     **************************************************/

    protected void jbInit() throws Exception {

        _upperPanel = new JPanel();
        _warnIcon = new JLabel();
        _cntErrorLabel = new JLabel();
        _selectEmailBtn = new JRadioButton();
        _selectSaveBtn = new JRadioButton();
        _saveFileLabel = new JLabel();
        _clickNextLabel = new JLabel();

        _selectTransportGroup = new ButtonGroup();
        _selectTransportGroup.add(_selectEmailBtn);
        _selectTransportGroup.add(_selectSaveBtn);

        // Email is preselected, so one transport is already chosen before the user touches
        // anything.
        _selectEmailBtn.setSelected(true);

        /*
         * Set primary panel layout
         */

        setLayout(new GridBagLayout());

        /*
         * Upper panel initialization
         */

        _upperPanel.setLayout(new GridBagLayout());
        _upperPanel.setBorder(BorderFactory.createEmptyBorder());

        _warnIcon.setIcon(_rscMgr.getIcon("WARNING_ICON"));
        GridBagConstraints gridconst = new GridBagConstraints();
        gridconst.gridx = 0;
        gridconst.gridy = 0;
        gridconst.fill = GridBagConstraints.HORIZONTAL;
        gridconst.anchor = GridBagConstraints.FIRST_LINE_START;
        // A zero horizontal weight keeps the icon column at its natural width, so all extra width
        // goes to the error label in column 1.
        gridconst.weightx = 0;
        gridconst.insets = new Insets(0, 0, 0, 5);
        _upperPanel.add(_warnIcon, gridconst);

        GridBagConstraints gridcons1 = new GridBagConstraints();
        gridcons1.gridx = 1;
        gridcons1.gridy = 0;
        gridcons1.fill = GridBagConstraints.HORIZONTAL;
        gridcons1.anchor = GridBagConstraints.FIRST_LINE_START;
        gridcons1.weightx = 1.0;
        gridcons1.insets = new Insets(0, 0, 0, 0);
        _cntErrorLabel.setText(_rscMgr
                .getString("WIZARD_CONNTION_ERROR_DEFAULT"));
        _upperPanel.add(_cntErrorLabel, gridcons1);

        // gridcons1 is reused after being added to _upperPanel. GridBagLayout stores its own copy
        // of constraints when a component is added, so these changes affect only where the upper
        // panel sits on the page.
        gridcons1.gridx = 0;
        gridcons1.gridy = 0;
        gridcons1.fill = GridBagConstraints.HORIZONTAL;
        gridcons1.anchor = GridBagConstraints.FIRST_LINE_START;
        gridcons1.weightx = 1.0;
        gridcons1.weighty = 0;
        gridcons1.insets = new Insets(0, 10, 10, 10);
        add(_upperPanel, gridcons1);

        GridBagConstraints gbConstraints = new GridBagConstraints();
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 1;
        gbConstraints.fill = GridBagConstraints.VERTICAL;
        gbConstraints.weighty = 1;
        // The glue in row 1 takes all spare height, pushing the lower panel and the click-next
        // label to the bottom of the page.
        add(Box.createVerticalGlue(), gbConstraints);

        /*
         * Lower panel initialization
         */

        _lowerPanel = new JPanel();
        _lowerPanel.setLayout(new GridBagLayout());

        GridBagConstraints gridconst2 = new GridBagConstraints();
        gridconst2.anchor = GridBagConstraints.LAST_LINE_START;
        gridconst2.gridx = 0;
        // Row 2 of the page sits below the glue. The gridy values inside the lower panel form a
        // separate grid.
        gridconst2.gridy = 2;
        gridconst2.fill = GridBagConstraints.HORIZONTAL;
        gridconst2.weightx = 1.0;
        gridconst2.insets = new Insets(0, 10, 10, 10);
        _lowerPanel.setBorder(BorderFactory.createEtchedBorder());

        add(_lowerPanel, gridconst2);

        _selectEmailBtn.setText(_rscMgr
                .getString("WIZARD_SELECT_TRANSPORT_EMAIL"));
        GridBagConstraints gridconst3 = new GridBagConstraints();
        gridconst3.gridx = 0;
        // The lower panel uses rows 1, 3 and 4. GridBagLayout gives unused rows no height, so only
        // their order matters: email, then save, then the save explanation.
        gridconst3.gridy = 1;
        gridconst3.fill = GridBagConstraints.HORIZONTAL;
        gridconst3.weightx = 1.0;
        gridconst3.anchor = GridBagConstraints.FIRST_LINE_START;
        gridconst3.insets = new Insets(0, 10, 10, 0);
        _lowerPanel.add(_selectEmailBtn, gridconst3);

        _selectSaveBtn.setText(_rscMgr
                .getString("WIZARD_SELECT_TRANSPORT_SAVE_FILE"));
        GridBagConstraints gridconst4 = new GridBagConstraints();
        gridconst4.gridx = 0;
        gridconst4.gridy = 3;
        gridconst4.fill = GridBagConstraints.HORIZONTAL;
        gridconst4.weightx = 1.0;
        gridconst4.anchor = GridBagConstraints.FIRST_LINE_START;
        gridconst4.insets = new Insets(0, 10, 0, 0);
        _lowerPanel.add(_selectSaveBtn, gridconst4);

        // In this pattern {0} receives the wizard title and {1} receives the upload page URL, in
        // the order of params below.
        MessageFormat formatter1 = new MessageFormat(_rscMgr
                .getString("WIZARD_SELECT_TRANSPORT_SAVE_HYPERLINK")); //$NON-NLS-1$

        Object[] params = {
                _rscMgr.getString("SUPPORT_INFO_UPDATE_WIZARD_TITLE"),//$NON-NLS-1$
                RegCustomdata.getInstance().getUploadPageURLCX() };
        _saveFileLabel.setText(formatter1.format(params));

        GridBagConstraints gridconst5 = new GridBagConstraints();
        gridconst5.gridx = 0;
        gridconst5.gridy = 4;
        gridconst5.fill = GridBagConstraints.HORIZONTAL;
        gridconst5.anchor = GridBagConstraints.FIRST_LINE_START;
        gridconst5.insets = new Insets(0, 10, 10, 0);
        _lowerPanel.add(_saveFileLabel, gridconst5);

        /*
         * click next label
         */

        GridBagConstraints gridconst6 = new GridBagConstraints();
        gridconst6.anchor = GridBagConstraints.LAST_LINE_START;
        gridconst6.gridx = 0;
        // Row 3 puts the click-next hint below the lower panel, as the last item on the page.
        gridconst6.gridy = 3;
        gridconst6.fill = GridBagConstraints.HORIZONTAL;
        gridconst6.weightx = 1.0;
        gridconst6.insets = new Insets(0, 10, 10, 10);

        _clickNextLabel.setText(_rscMgr
                .getString("WIZARD_SELECT_TRANSPORT_CLICK_NEXT"));
        add(_clickNextLabel, gridconst6);

    }

    /**************************************************
     * display initialization method
     **************************************************/

    public void updateDisplay() {

        _data = getWizardData();
        
        // When the save option flag is set, the save radio button and its explanation are greyed
        // out. setEnabled does not change which radio button is selected.
        if(_data.getSaveOptionFlg()){
        	_selectSaveBtn.setEnabled(false);
            _saveFileLabel.setEnabled(false);
        }else{
        	_selectSaveBtn.setEnabled(true);
            _saveFileLabel.setEnabled(true);
        }
        
        _enableFinishButton(false);

        // When customer data is skipped, Back is disabled, so this page acts as the first page the
        // user can return to.
        if (_data.isSkipCustomerData()) {
            _enablePreviousButton(false);
        } else {
            _enablePreviousButton(true);
        }

        _data.getWizardNavigator().requestNextFocus();
        _enableCancelButton(true);

        // Next is enabled whatever the selection, because the radio group always holds one choice.
        _enableNextButton(true);

    }

    /**************************************************
     * Data model update method
     **************************************************/

    public void updateDataModel(boolean validData) {
        // The email registration is submitted from here, and only when the data is valid and email
        // is chosen. The save choice sends nothing from this page.
        if (validData && _selectEmailBtn.isSelected()) {
        	//Submits email registration
            getWizardData().getRegistrationAPI().emailRegistration();
        }
    }

    /**************************************************
     * State navigation validation method
     **************************************************/

    public String getNext(boolean validData) {
        RegUtilityWizardData wizData = (RegUtilityWizardData) getDataModel();
        ArrayList nextstates = new ArrayList();
        try {
            // A candidate is added only when both the inherited _validData and the validData
            // parameter are true; otherwise the state machine gets an empty list.
            if (_validData && validData) {
            	//Redirect to next state based on the user selection
                if (_selectEmailBtn.isSelected()) {
                    // The candidate is a state name handed to the state machine. For example, with
                    // email selected the list is ["Success Operation"], and with save selected it
                    // is ["Save Registration"].
                    nextstates.add("Success Operation"); //$NON-NLS-1$
                } else {
                    nextstates.add("Save Registration"); //$NON-NLS-1$
                }
            }
            wizData.getStateMachine();
            return (wizData.getStateMachine()).getNext(validData, nextstates);

        } catch (NullPointerException e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), //$NON-NLS-1$
                    "SelectTransport.getNext()"); //$NON-NLS-1$
            return null;
        }

    }

    /******************************************************
     * Local utilities
     ******************************************************/

    /**
     * enable/disable next button
     * 
     * @param flag
     *            (true to enable/false to disable
     */

    private void _enableNextButton(boolean flag) {
        // All four helpers require _data to be set already by updateDisplay.
        _data.getWizardNavigator().setNextEnabled(flag);
    }

    /**
     * enable/disable cancel button
     * 
     * @param flag
     *            (true to enable/false to disable)
     */

    private void _enableCancelButton(boolean flag) {
        _data.getWizardNavigator().setCancelEnabled(flag);
    }

    /**
     * enable/disable finish button
     * 
     * @param flag
     *            (true to enable/false to disable)
     */

    private void _enableFinishButton(boolean flag) {
        _data.getWizardNavigator().setFinishEnabled(flag);

    }

    /**
     * enable/disable previous button
     * 
     * @param flag
     *            (true to enable/false to disable)
     */

    private void _enablePreviousButton(boolean flag) {
        _data.getWizardNavigator().setBackEnabled(flag);

    }

    /**************************************************************************
     * get wizard Data model container
     *************************************************************************/

    private RegUtilityWizardData getWizardData() {

        // Fetches and casts the data model once and caches it in _data.
        if (_data == null) {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }
}
