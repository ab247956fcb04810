/*
 * Closing confirmation page: an intro message at the top and a click-Finish hint at the bottom,
 * with glue between them. updateDisplay leaves only Finish enabled. updateDataModel clears the
 * registration flag on the array registration feature when the data is valid, customer data was
 * not skipped, and the feature exists. getNext builds the same kind of candidate list as the other
 * steps, but returns null directly when there is no state machine. Every button helper reads
 * _data, which updateDisplay sets through getWizardData first.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JLabel;

public class SuccessOperation extends JNfxWizardStep {

    /**
     * Wizard data container ref
     */
    private RegUtilityWizardData _data = null;

    /**
     * Resource manager for the registration utility
     */

    private JNfxResourceManager _rscMgr = RegUtilityResource.getResources();

    /**
     * Components of the panel
     */

    private JLabel _introLabel;

    /**
     * Placed in row 2 so it ends up at the bottom of the page, below the glue.
     */
    private JLabel _clickFinishLabel;

    /**
     * component initialization method
     * 
     * @throws Exception
     */

    protected void jbInit() throws Exception {

        _introLabel = new JLabel();

        setLayout(new GridBagLayout());

        _introLabel.setText(_rscMgr.getString("WIZARD_SUCCESS_OPERATION_INTRO"));
        GridBagConstraints gridconst = new GridBagConstraints();
        gridconst.gridx = 0;
        gridconst.gridy = 0;
        gridconst.fill = GridBagConstraints.HORIZONTAL;
        gridconst.anchor = GridBagConstraints.FIRST_LINE_START;
        gridconst.weightx = 1.0;
        gridconst.insets = new Insets(0, 5, 10, 5);
        add(_introLabel, gridconst);

        GridBagConstraints gridcons3 = new GridBagConstraints();
        gridcons3.gridx = 0;
        gridcons3.gridy = 1;
        gridcons3.fill = GridBagConstraints.HORIZONTAL;
        gridcons3.anchor = GridBagConstraints.FIRST_LINE_START;
        gridcons3.weightx = 1.0;
        // The glue and the finish label both carry weighty 1, so spare height is split between
        // rows 1 and 2. LAST_LINE_START then keeps the label at the bottom of its own cell, which
        // is also the bottom of the page.
        gridcons3.weighty = 1.0;
        gridcons3.insets = new Insets(0, 0, 0, 0);
        add(Box.createVerticalGlue(), gridcons3);

        GridBagConstraints gridcons4 = new GridBagConstraints();
        gridcons4.gridx = 0;
        gridcons4.gridy = 2;
        gridcons4.fill = GridBagConstraints.HORIZONTAL;
        gridcons4.anchor = GridBagConstraints.LAST_LINE_START;
        gridcons4.weightx = 1.0;
        gridcons4.weighty = 1.0;
        gridcons4.insets = new Insets(0, 5, 10, 5);
        _clickFinishLabel = new JLabel();
        _clickFinishLabel
                .setText(_rscMgr.getString("WIZARD_SUCCESS_OPERATION_CLICK_FINISH"));
        add(_clickFinishLabel, gridcons4);

    }

    /**
     * display initialization method
     */

    public void updateDisplay() {
        _data = getWizardData();
        // Finish is the only way out of this page: Back, Cancel and Next are all disabled.
        _enableFinishButton(true);
        this._enablePreviousButton(false);
        _enableCancelButton(false);
        _enableNextButton(false);

    }

    /**
     * data model update method
     */

    public void updateDataModel(boolean validData) {
        // The registration flag is touched only for valid data; an invalid update does nothing.
        if (validData) {
            try {
                _data = getWizardData();
                // Reset the Registration Flag status
                if (!_data.isSkipCustomerData()
                        && _data.getJNaviArrayRegFeature() != null) {
                    _data.getJNaviArrayRegFeature().ClearRegistrationFlag();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), //$NON-NLS-1$
                        "SuccessOperation.updateDataModel()");
            }
        }
    }

    /**
     * State navigation validation method
     */

    public String getNext(boolean validData) {

        RegUtilityWizardData wizData = (RegUtilityWizardData) getDataModel();
        ArrayList nextstates = new ArrayList();
        try {
            // _validData is the inherited flag. When it is set, one empty-named candidate is
            // added; otherwise the list stays empty.
            if (_validData) {
                nextstates.add(""); // add all next states when data is valid. //$NON-NLS-1$
            }
            StateMachine s = wizData.getStateMachine();
            // A missing state machine returns null without logging. Other nulls, such as a null
            // data model, are still caught below as NullPointerException.
            if (s == null) {
                return null;
            } else {
                return s.getNext(validData,
                        nextstates);
            }
        } catch (NullPointerException e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), //$NON-NLS-1$
                    "SuccessOperation.getNext()");
            return null;
        }

    }

    /******************************************************
     * Local utilities
     *******************************************************/

    /**
     * enable/disable next button
     * 
     * @param flag
     *            (true to enable/false to disable
     */

    private void _enableNextButton(boolean flag) {
        // Requires _data to be set already by updateDisplay or getWizardData.
        _data.getWizardNavigator().setNextEnabled(flag);
    }

    /**
     * enable/disable cancel button
     * 
     * @param flag
     *            (true to enable/false to disable
     */

    private void _enableCancelButton(boolean flag) {
        _data.getWizardNavigator().setCancelEnabled(flag);
    }

    /**
     * enable/disable finish button (in wizard navigator)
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
     * get Wizard Data model container
     *************************************************************************/

    private RegUtilityWizardData getWizardData() {
        // Fetches and casts the data model once, so every later call returns the same cached
        // container.
        if (_data == null) {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }
}
