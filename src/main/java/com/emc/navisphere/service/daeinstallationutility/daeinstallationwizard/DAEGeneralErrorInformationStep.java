/*
 * Shows the page reached after a general failure. It has an intro message, a read-only pane
 * holding the array helper's last error message, and a button that saves that text to a file.
 * jbInit builds the layout and caches the wizard data, which updateDisplay then uses directly, so
 * jbInit must run first. getNext returns the summary step whatever the direction, and the page
 * records nothing in the data model.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextPane;

public class DAEGeneralErrorInformationStep
        extends JNfxWizardStep
{
    private JTextPane detailTextPane;

    private JTextPane introTextPane;

    private JButton saveDetailsButton;

    private DAEInstallationWizardData _data = null;

    protected void jbInit() throws Exception
    {
        introTextPane = new JTextPane();
        saveDetailsButton = new JButton();
        detailTextPane = new JTextPane();

        this.setLayout(new GridBagLayout());

        // The introduction pane
        introTextPane.setEditable(false);
        introTextPane.setText(DAEInstallationUtility.getResources().getString("WIZARD_GENERAL_ERROR_INTRO"));
        introTextPane.setOpaque(false);
        // The intro sits in row 0, the details pane in row 1 taking all the spare space, and the
        // save button in row 2 at the right.
        GridBagConstraints introPaneConstraints = new GridBagConstraints();
        introPaneConstraints.gridx = 0;
        introPaneConstraints.gridy = 0;
        introPaneConstraints.fill = GridBagConstraints.HORIZONTAL;
        introPaneConstraints.weightx = 1.0;
        introPaneConstraints.weighty = 0.2;
        introPaneConstraints.insets = new Insets(0, 0, 21, 0);
        this.add(introTextPane, introPaneConstraints);

        // The save details button
        saveDetailsButton.setText(DAEInstallationUtility.getResources().getString("WIZARD_DETAILS_SAVE_DETAILS"));
        GridBagConstraints saveDetailsButtonConstraints = new GridBagConstraints();
        saveDetailsButtonConstraints.gridx = 0;
        saveDetailsButtonConstraints.gridy = 2;
        saveDetailsButtonConstraints.anchor = GridBagConstraints.EAST;
        saveDetailsButtonConstraints.insets = new Insets(23, 0, 0, 0);
        this.add(saveDetailsButton, saveDetailsButtonConstraints);

        // The details pane
        detailTextPane.setAutoscrolls(false);
        GridBagConstraints detailPaneConstraints = new GridBagConstraints();
        detailPaneConstraints.gridx = 0;
        detailPaneConstraints.gridy = 1;
        detailPaneConstraints.fill = GridBagConstraints.BOTH;
        detailPaneConstraints.weightx = 1.0;
        detailPaneConstraints.weighty = 1.0;
        this.add(detailTextPane, detailPaneConstraints);
        
        // Set the state of the buttons
        getWizardData();
        _data.getWizardNavigator().setNextEnabled(false);
        _data.getWizardNavigator().setCancelEnabled(false);
        // At build time Finish is the only enabled button; updateDisplay later changes this so
        // only Next is enabled.
        _data.getWizardNavigator().setFinishEnabled(true);
        _data.getWizardNavigator().setBackEnabled(false);

        saveDetailsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _saveActionPerformed();
            }
        });
    }

    /**
     * No data is recorded in either direction.
     */
    public void updateDataModel(boolean bForward)
    {
    }

    private DAEInstallationWizardData getWizardData()
    {
        if (null == _data)
        {
            _data = (DAEInstallationWizardData) getDataModel();
        }
        return _data;
    }

    public void updateDisplay()
    {
        // Set the state of the buttons
        _data.getWizardNavigator().setNextEnabled(true);
        // When shown, only Next is left enabled, and with getNext fixed it leads to the summary
        // step.
        _data.getWizardNavigator().setCancelEnabled(false);
        _data.getWizardNavigator().setFinishEnabled(false);
        _data.getWizardNavigator().setBackEnabled(false);

        // The error text is fetched again each time the page is shown, and the pane is then made
        // read-only.
        detailTextPane.setText(getWizardData().getDAEArrayHelper().getLastErrorMsg());
        detailTextPane.setEditable(false);        
    }

    /**
     * This should always return the name of the summary step
     * 
     * @param forward
     *            forward(true)/backward(false) the step is executing
     * 
     * @return The name of the step to execute
     */
    @Override
    public String getNext(boolean forward)
    {
        // The step name is the same for forward and backward moves.
        return "summaryStep";
    }

    public static void main(String[] args)
    {
        // Constructs the step and discards it.
        new DAEGeneralErrorInformationStep();
    }

    // ========================= SAVE ACTION PERFORMED ===========================

    /**
     * Event handler for the save details button. Saves the contents of the
     * details pane to a user specified file.
     */
    private void _saveActionPerformed()
    {
        // A new utility instance does the save, receiving this page and the pane's current text.
        DAEInstallationUtility util = new DAEInstallationUtility();
        util.saveTextToFile(this, detailTextPane.getText());
    }

}
