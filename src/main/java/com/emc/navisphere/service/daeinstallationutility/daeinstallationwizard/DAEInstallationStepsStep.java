/*
 * Wizard step that shows the list of DAE installation steps as read-only text in a scroll pane,
 * with a centered label below it. jbInit builds the layout once and loads the resource manager.
 * updateDisplay refills the text from the WIZARD_DAE_STEPS_STEP resource, and updateDataModel
 * drops the last summary entry from the wizard data when it is called with false.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class DAEInstallationStepsStep extends JNfxWizardStep
{
    private JLabel _jLabelGraphic;
    private JScrollPane _jScrollPane1;
    private JTextPane _jStepsListPane;
    private JNfxResourceManager _rscMgr;
    private DAEInstallationWizardData _data = null;


    public DAEInstallationStepsStep()
    {
         
    }

    // add the contents of a Step pane
    protected void jbInit() throws Exception
    {
        // updateDisplay reads its string through this manager, so jbInit must run before
        // updateDisplay or that call throws NullPointerException.
        _rscMgr = DAEInstallationUtility.getResources();
        _jScrollPane1 = new JScrollPane();
        _jStepsListPane = new JTextPane();
        _jLabelGraphic = new JLabel();
        this.setLayout(new GridBagLayout());
        _jStepsListPane.setEditable(false);
        _jStepsListPane.setOpaque(false);
        _jScrollPane1.setViewportView(_jStepsListPane);
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();

        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        // The padding makes the scroll pane's minimum size larger than the text pane asks for, and
        // weighty 0.9 gives it most of any spare height. The label row below has no weighty, so it
        // keeps its padded height.
        gridBagConstraints11.ipadx = 356;
        gridBagConstraints11.ipady = 196;
        gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.weighty = 0.9;
        this.add(_jScrollPane1, gridBagConstraints11);
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
 
        _jLabelGraphic.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints21.ipadx = 126;
        gridBagConstraints21.ipady = 10;
        this.add(_jLabelGraphic, gridBagConstraints21);
    }

    /**
     * With false, the newest summary string is removed, and an empty summary list is left as it
     * is; with true nothing happens.
     */
    public void updateDataModel(boolean isNodeChanged)
    {
        if (!isNodeChanged)
        {
           ((DAEInstallationWizardData) this.getDataModel()).removeLastSummaryInfo();
        }
    }

    public void updateDisplay()
    {

        _jStepsListPane.setText(_rscMgr.getString("WIZARD_DAE_STEPS_STEP"));
    }
    
    public static void main(String[] args)
    {
        DAEInstallationStepsStep stepsStep = new DAEInstallationStepsStep();
    }
   
}
